package com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.XSSecureReports.RoutePlayback.CreateRouteWork.GetAddress;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm.RealmController;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import Utils.SessionPraference;
import fragments.HomeVehicle.VehicleDatabase;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;

/**
 * Static helpers shared by the whole app: texts of the chosen language, dialogs, screen opening,
 * view animations, reverse geocoding, session ids and small conversions.
 */
public class P {

    private static final String TAG = "P";
    /** Date-time form the server uses and the app stores. */
    public static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final int ANIM_MS = 300;

    /** Session keys that survive a log-out: the server chosen on this device and its language. */
    private static final String[] KEEP_ON_LOGOUT = {"hostname", "IsSetHost", "PARENT_ID", "parentname",
            "logoPath", "logoname", "showpoweredby", "textpoweredby", "LANG_ID", "LANG_NAME", "gcmid"};

    // ---------------------------------------------------------------- texts

    /**
     * Text of the chosen language stored under the content code; with none stored, the code itself.
     */
    public static String Lng(String code) {
        if (code == null) {
            return "";
        }
        SessionPraference session = GlobalApp.session;
        if (session != null) {
            String text = session.getStringData(code);
            if (isOk(text)) {
                return text;
            }
        }
        return code;
    }

    /** Same text lookup as {@link #Lng(String)}; callers pass codes and English phrases alike. */
    public static String ttf(String code) {
        return Lng(code);
    }

    // ---------------------------------------------------------------- checks

    /** A usable string: not null, not blank and not the session's "NA" for a missing value. */
    public static boolean isOk(String s) {
        return s != null && s.trim().length() > 0 && !SessionPraference.NONE.equals(s.trim())
                && !"null".equals(s.trim());
    }

    public static boolean isOk(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isOk(Object o) {
        if (o instanceof String) {
            return isOk((String) o);
        }
        if (o instanceof List) {
            return isOk((List<?>) o);
        }
        return o != null;
    }

    public static boolean shouldAskPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Stops the client's location updates to the listener, if it is connected, and disconnects it. */
    public static void disconnect(GoogleApiClient client, LocationListener listener) {
        if (client != null) {
            if (client.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(client, listener);
            }
            client.disconnect();
        }
    }

    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo service : services) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** 1 when on Wi-Fi, 2 on mobile data, 0 with no connection. */
    public static int net(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return 0;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 2;
        }
        return 0;
    }

    // ---------------------------------------------------------------- logs

    public static void rint(Object o) {
        Log.d(TAG, String.valueOf(o));
    }

    public static void demo(Object o) {
        Log.i(TAG, String.valueOf(o));
    }

    // ---------------------------------------------------------------- device and session

    @SuppressLint("HardwareIds")
    public static String androidKey(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String packageName(Context context) {
        return context.getPackageName();
    }

    /** Battery charge in percent, or -1 when unknown. */
    public static int getBatteryLevel(Context context) {
        Intent battery = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return -1;
        }
        return Math.round(level * 100f / scale);
    }

    /**
     * The ids of the logged-in user as the server calls expect them: [0] account id (accountID),
     * [1] user id (xssecure_userid), [2] registration id of the phone login (KEY_DRIVER_REGID).
     */
    public static String[] key(SessionPraference session) {
        return new String[]{
                session.getStringData("accountID"),
                session.getStringData("xssecure_userid"),
                session.getStringData("KEY_DRIVER_REGID")};
    }

    /**
     * Forgets the logged-in user: the session (except the chosen server and language id) and the
     * mobile-tracker store, the vehicle database and the inbox. The language texts go too, so the start reloads them.
     */
    public static void clearData(Context context) {
        SessionPraference session = SessionPraference.getIns(context);
        String[] kept = new String[KEEP_ON_LOGOUT.length];
        for (int i = 0; i < KEEP_ON_LOGOUT.length; i++) {
            kept[i] = session.getStringData(KEEP_ON_LOGOUT[i]);
        }
        boolean isSetHost = session.getBoolenData("IsSetHost");
        boolean isGcm = session.getBoolenData("isgcm");
        session.clear();
        for (int i = 0; i < KEEP_ON_LOGOUT.length; i++) {
            if (!SessionPraference.NONE.equals(kept[i])) {
                session.storeStringData(KEEP_ON_LOGOUT[i], kept[i]);
            }
        }
        session.storeBoolenData("IsSetHost", isSetHost);
        session.storeBoolenData("isgcm", isGcm);
        SharedPreference.getInstance(context).clearData();
        VehicleDatabase.getInstance(context).deleteVehicleDatabase();
        RealmController.getInstance(context).deleteNotifications();
    }

    /** Clears the user's data and opens the start screen (the launcher) as a new task. */
    public static void logout(Activity activity) {
        clearData(activity);
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) {
            activity.finish();
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    // ---------------------------------------------------------------- screens

    /** Opens the screen; with finishCaller the calling activity closes. */
    public static void open(Context context, Class<?> screen, boolean finishCaller) {
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (finishCaller && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** Opens the screen with the bundle under the extra "data". */
    public static void open(Context context, Class<?> screen, Bundle bundle) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("data", bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Leaves the app for the home screen; the app stays as it is. */
    public static void exitHome(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    // ---------------------------------------------------------------- dialogs

    public static void showDialog(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(Lng("TXT_OK"), null)
                .show();
    }

    /** A message shown at the bottom of the screen. */
    public static void showError(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View root = activity.findViewById(android.R.id.content);
        if (root != null) {
            Snackbar.make(root, String.valueOf(message), Snackbar.LENGTH_LONG).show();
        }
    }

    /** A dialog that can't be dismissed; its button closes the screen. */
    public static void finishDialog(final Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(Lng("TXT_OK"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    /** Asks before closing the screen. */
    public static void showExit(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(Lng("DO_YOU_WANT_TO_EXIT"))
                .setPositiveButton(Lng("TXT_EXIT"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton(Lng("TXT_CANCEL"), null)
                .show();
    }

    /** A wait dialog, already shown; the caller dismisses it. */
    public static ProgressDialog getDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(Lng("WAIT"));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** Lets the user pick the map's type from a menu under the view. */
    public static void showMapTypeWindow(Activity activity, final GoogleMap googleMap, View anchor) {
        PopupMenu menu = new PopupMenu(activity, anchor);
        menu.getMenu().add(0, GoogleMap.MAP_TYPE_NORMAL, 0, Lng("TXT_NORMAL"));
        menu.getMenu().add(0, GoogleMap.MAP_TYPE_SATELLITE, 1, Lng("TXT_SATELLITE"));
        menu.getMenu().add(0, GoogleMap.MAP_TYPE_TERRAIN, 2, Lng("TXT_TERRAIN"));
        menu.getMenu().add(0, GoogleMap.MAP_TYPE_HYBRID, 3, Lng("TXT_HYBRID"));
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (googleMap != null) {
                    googleMap.setMapType(item.getItemId());
                }
                return true;
            }
        });
        menu.show();
    }

    /** Points the user at the view with a short text. */
    public static void showCase(Activity activity, String text, View target) {
        new GuideView.Builder(activity)
                .setContentText(text)
                .setGravity(Gravity.center)
                .setDismissType(DismissType.outside)
                .setTargetView(target)
                .build()
                .show();
    }

    /** Shares a place: the name, the text, the address and a map link to lat,lng. */
    public static void shareLink(Activity activity, String name, String text, String address, String lat, String lng) {
        StringBuilder body = new StringBuilder();
        body.append(name).append('\n').append(text);
        if (isOk(address)) {
            body.append('\n').append(address);
        }
        body.append('\n').append("https://maps.google.com/maps?q=").append(lat).append(',').append(lng);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, name);
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        activity.startActivity(Intent.createChooser(intent, Lng("TXT_SHARE")));
    }

    // ---------------------------------------------------------------- animations (visibility is left to the caller)

    private static void translate(View view, float fromX, float toX, float fromY, float toY) {
        if (view == null) {
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_MS);
        view.startAnimation(animation);
    }

    private static void alpha(View view, float from, float to) {
        if (view == null) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(ANIM_MS);
        view.startAnimation(animation);
    }

    /** Slides the view in from below. */
    public static void upView(Context context, View view) {
        translate(view, 0, 0, 1, 0);
    }

    /** Slides the view in from below with a small overshoot. */
    public static void upViewAnimation(Context context, View view) {
        if (view == null) {
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(ANIM_MS * 2);
        animation.setInterpolator(new OvershootInterpolator());
        view.startAnimation(animation);
    }

    /** Slides the view in from above. */
    public static void downView(Context context, View view) {
        translate(view, 0, 0, -1, 0);
    }

    /** Slides the view down out of place. */
    public static void downViewZero(Context context, View view) {
        translate(view, 0, 0, 0, 1);
    }

    /** Slides the view in from above (a bar at the top coming back). */
    public static void downViewHide(Context context, View view) {
        translate(view, 0, 0, -1, 0);
    }

    /** Slides the view in from below (a bar at the bottom coming back). */
    public static void downViewHide1(Context context, View view) {
        translate(view, 0, 0, 1, 0);
    }

    /** Slides the view down out of sight (a bar at the bottom leaving). */
    public static void upViewHide1(Context context, View view) {
        translate(view, 0, 0, 0, 1);
    }

    /** Slides the view in from the left. */
    public static void leftToRight(Context context, View view) {
        translate(view, -1, 0, 0, 0);
    }

    public static void fadeIn(Context context, View view) {
        alpha(view, 0f, 1f);
    }

    public static void fadeOut(Context context, View view) {
        alpha(view, 1f, 0f);
    }

    /** Makes the view blink until another animation replaces it. */
    public static void blink(Context context, View view) {
        if (view == null) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(1f, 0.2f);
        animation.setDuration(500);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }

    // ---------------------------------------------------------------- positions

    public static LatLng convert(String lat, String lng) {
        return new LatLng(toDouble(lat), toDouble(lng));
    }

    public static LatLng convert(double lat, double lng) {
        return new LatLng(lat, lng);
    }

    private static double toDouble(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Compass bearing in degrees (0 = north, clockwise) from one point to the other. */
    public static double getBearing(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    // ---------------------------------------------------------------- reverse geocoding

    private static Address lookUp(Context context, LatLng position) {
        if (position == null) {
            return null;
        }
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> list = geocoder.getFromLocation(position.latitude, position.longitude, 1);
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "Geocoder failed", e);
        }
        return null;
    }

    private static String addressText(Address address) {
        StringBuilder text = new StringBuilder();
        if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
            text.append(address.getAddressLine(0));
        }
        if (address.getLocality() != null && text.indexOf(address.getLocality()) < 0) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(address.getLocality());
        }
        return text.toString();
    }

    /**
     * Looks the address up on a background thread and sends the handler one message: what 1 with
     * the text under "address", or what 0 when none is found.
     */
    public static void getAddressFromLocation(final LatLng position, Context context, final Handler handler) {
        final Context appContext = context.getApplicationContext();
        new Thread() {
            @Override
            public void run() {
                Address address = lookUp(appContext, position);
                String result = address == null ? null : addressText(address);
                Message message = Message.obtain(handler);
                if (isOk(result)) {
                    message.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("address", result);
                    message.setData(bundle);
                } else {
                    message.what = 0;
                }
                message.sendToTarget();
            }
        }.start();
    }

    /** Same lookup; the handler gets the Address itself (or none) under "address". */
    public static void getAddressFromLocationMath(final LatLng position, Context context, final GeocoderHandlerMath handler) {
        sendAddress(position, context, handler);
    }

    /** Same lookup; the handler (a GeocoderHandlerCallback) hands the Address to its screen. */
    public static void getAddressCallback(final LatLng position, Context context, final Handler handler) {
        sendAddress(position, context, handler);
    }

    private static void sendAddress(final LatLng position, Context context, final Handler handler) {
        final Context appContext = context.getApplicationContext();
        new Thread() {
            @Override
            public void run() {
                Address address = lookUp(appContext, position);
                Message message = Message.obtain(handler);
                message.what = address == null ? 0 : 1;
                Bundle bundle = new Bundle();
                bundle.putParcelable("address", address);
                message.setData(bundle);
                message.sendToTarget();
            }
        }.start();
    }

    /**
     * Writes the looked-up address into the view, unless a newer handler has since been made for
     * the same view (a list row bound again). Create it on the main thread.
     */
    public static class GeocoderHandler extends Handler {
        private final TextView view;

        public GeocoderHandler(TextView view) {
            this.view = view;
            if (view != null) {
                view.setTag(R.id.geocoder_request, this);
            }
        }

        @Override
        public void handleMessage(Message message) {
            String text;
            if (message.what == 1) {
                text = message.getData().getString("address");
            } else {
                text = Lng("NO_ADDRESS_FOUND");
            }
            if (view != null && view.getTag(R.id.geocoder_request) == this) {
                view.setText(text);
            }
        }
    }

    /**
     * Handler for {@link #getAddressFromLocationMath}; the caller overrides handleMessage and reads
     * the Address (or null) under "address".
     */
    public abstract static class GeocoderHandlerMath extends Handler {
        public GeocoderHandlerMath() {
            super();
        }
    }

    /** Passes the looked-up Address (or null) with the request id to the screen. */
    public static class GeocoderHandlerCallback extends Handler {
        private final GetAddress screen;
        private final int requestId;

        public GeocoderHandlerCallback(Activity activity, int requestId) {
            this.screen = activity instanceof GetAddress ? (GetAddress) activity : null;
            this.requestId = requestId;
        }

        @Override
        public void handleMessage(Message message) {
            Address address = message.getData().getParcelable("address");
            if (screen != null) {
                screen.onAddressLoaded(requestId, address);
            }
        }
    }

    // ---------------------------------------------------------------- dates and numbers

    /** The current time as the server writes it. */
    public static String now() {
        return new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH).format(new Date());
    }

    /** A time in milliseconds as the server writes it. */
    public static String timeToDate(long millis) {
        return new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH).format(new Date(millis));
    }

    /** The start of the given date's day ("yyyy-MM-dd 00:00:00"). */
    public static String fromDate(String date) {
        return datePart(date) + " 00:00:00";
    }

    /** The end of the given date's day ("yyyy-MM-dd 23:59:59"). */
    public static String toDate(String date) {
        return datePart(date) + " 23:59:59";
    }

    private static String datePart(String date) {
        String d = date == null ? "" : date.trim();
        int space = d.indexOf(' ');
        return space > 0 ? d.substring(0, space) : d;
    }

    /** True when the first server time is later than the second (or the second is unreadable). */
    public static boolean comparedate(String first, String second) {
        SimpleDateFormat format = new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH);
        Date a;
        try {
            a = format.parse(first);
        } catch (ParseException | NullPointerException e) {
            return false;
        }
        try {
            Date b = format.parse(second);
            return a.after(b);
        } catch (ParseException | NullPointerException e) {
            return true;
        }
    }

    /** Two digits: 5 gives "05". */
    public static String correctNumber(int number) {
        return number < 10 && number >= 0 ? "0" + number : String.valueOf(number);
    }

    /**
     * The number at the start of the text with two decimals ("12.5" and "12.5 km" give "12.50");
     * text that starts with no number stays as it is.
     */
    public static String twoPlaceNumber(String value) {
        if (value == null) {
            return "";
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*(-?\\d+(\\.\\d+)?)").matcher(value);
        if (m.find()) {
            return twoPlaceNumber(Double.parseDouble(m.group(1)));
        }
        return value;
    }

    public static String twoPlaceNumber(double value) {
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    /**
     * Splits the list into the given number of consecutive parts of (nearly) equal size; each part
     * after the first also starts with the last element of the part before it, so that parts drawn
     * (or routed) one by one join up.
     */
    public static <T> List<List<T>> chopIntoParts(List<T> list, int parts) {
        List<List<T>> result = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return result;
        }
        if (parts < 1) {
            parts = 1;
        }
        if (parts > list.size()) {
            parts = list.size();
        }
        int size = list.size() / parts;
        int rest = list.size() % parts;
        int from = 0;
        for (int i = 0; i < parts; i++) {
            int to = from + size + (i < rest ? 1 : 0);
            result.add(new ArrayList<>(list.subList(i == 0 ? from : from - 1, to)));
            from = to;
        }
        return result;
    }
}
