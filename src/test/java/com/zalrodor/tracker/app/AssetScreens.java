package com.zalrodor.tracker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import PojoResponse.AllAssetGroupDetailResponse;
import PojoResponse.AssetsDetailResponse;
import fragments.HomeVehicle.Database.DbVehicleController;
import fragments.HomeVehicle.VehicleDatabase;
import stubserver.Store;

/** What the asset tests share: signing in with the account's vehicles stored on the phone, following screens, taps and texts. */
final class AssetScreens {

    private AssetScreens() {
    }

    /**
     * Signs in as the fleet admin and stores the account's groups and vehicles on the phone as the
     * dashboard's update service does from the server's answers (a fresh database per test).
     */
    static void signInWithAssets(ServerRule server) {
        server.signIn("admin@fleet.example", "admin123");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        forgetAssets();
        VehicleDatabase db = VehicleDatabase.getInstance(RuntimeEnvironment.getApplication());
        Gson gson = new Gson();
        synchronized (server.store()) {
            for (JsonObject group : server.store().where("groups", "accountID", "11")) {
                db.saveGroups(gson.fromJson(group, AllAssetGroupDetailResponse.class));
            }
            List<AssetsDetailResponse> vehicles = new ArrayList<>();
            for (JsonObject vehicle : server.store().where("vehicles", "accountID", "11")) {
                JsonObject row = vehicle.deepCopy();
                row.addProperty("speed", "0");
                row.addProperty("latitude", "40.4168");
                row.addProperty("longitude", "-3.7038");
                vehicles.add(gson.fromJson(row, AssetsDetailResponse.class));
            }
            db.saveVehicleInformation(vehicles);
        }
    }

    /** Closes the phone's vehicle database, so that no other test sees these vehicles. */
    static void forgetAssets() {
        if (DbVehicleController.controller != null) {
            DbVehicleController.controller.close();
        }
        VehicleDatabase.database = null;
        DbVehicleController.controller = null;
    }

    /** Runs what the screens posted (e.g. ButterKnife's re-enabling of clicks, a dialog button's action). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that {@code from} started last, with the intent it used. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Lets frames and server answers run until the condition holds. */
    static void until(String what, java.util.function.BooleanSupplier condition) {
        ServerRule.await(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Taps a row of a RecyclerView with a touch down and up at its centre. */
    static void tapRow(RecyclerView list, int position) {
        until("row " + position, () -> list.getLayoutManager().findViewByPosition(position) != null);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the dialog on top, or null when none is showing. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Every text shown under the view (snackbars included, once the looper ran). */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** A stored field of the first row whose key field has the value. */
    static String stored(ServerRule server, String table, String key, String value, String field) {
        synchronized (server.store()) {
            return Store.str(server.store().find(table, key, value), field);
        }
    }
}
