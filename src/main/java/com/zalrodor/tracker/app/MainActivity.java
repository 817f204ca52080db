/*
 * Runs the main screen: a navigation drawer, a content container where fragments replace one
 * another, a toolbar with search, add and notification-badge icons, and a sliding "more" grid
 * panel. onCreate seeds the first-launch app mode, calls init() to find the views and the fragment
 * manager, requests user notices, wires the drawer and grid listeners, and opens the fragment
 * picked by the stored "currentTab". onResume then refreshes the badge, the localized labels and
 * the drawer items shown for the current app mode. The fields isDashboardSelected and
 * isMoreMenuClosed decide what the back key does. The Bluetooth LE service is bound and unbound
 * through the preferences callbacks, and its binder is kept in a field.
 */
package com.zalrodor.tracker.app;

import MYView.TView;

import PojoResponse.NoticeForUserResponse;
import PojoResponse.NoticesForUserHeader;

import Utils.SessionPraference;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app_user_type.UserTypeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.AddDevice.ScanBarCodeActivity;
import com.zalrodor.tracker.app.Attendance.AttendanceFramelayout;
import com.zalrodor.tracker.app.Complaints.ViewComplaintsActivity;
import com.zalrodor.tracker.app.FuelAssessment.AssessmentActivity;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.MyAccountPack.OfferSerivcesActivity;
import com.zalrodor.tracker.app.NotificationService.NotificationJobService;
import com.zalrodor.tracker.app.Reminders.ViewReminders.ViewRemindersActivity;
import com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Areafence.ViewAreafences;
import com.zalrodor.tracker.app.ble.BluetoothLEService;
import com.zalrodor.tracker.app.ble.devices.MyDeviceFragmnt;
import com.zalrodor.tracker.app.ble.preferences.PreferencesFragment;
import com.zalrodor.tracker.app.jobPlan.Assignjob.AdminJobListActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.SharedPreference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.firebase.iid.FirebaseInstanceId;

import fragments.AboutUsFragment;
import fragments.AddAlerts.AlertsFragment;
import fragments.AllOnMap.TrackAllFragment;
import fragments.HomeVehicle.VehicleListFragment;
import fragments.InboxFragment;
import fragments.SearchVehicle.SearchVehicleActivity;
import fragments.SettingsFragment;
import fragments.StatusFragment;
import fragments.assetinfo.AssetsFragment;
import fragments.route_association.CreatedRouteActivity;
import fragments.tripmanager.TripManagerActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Implements PreferencesFragment.OnPreferencesListener so that a hosted preferences fragment can
 * ask this activity to bind or unbind BluetoothLEService and to switch its foreground mode.
 */
public class MainActivity extends AppCompatActivity implements PreferencesFragment.OnPreferencesListener {
    public static final String TAG = MainActivity.class.toString();

    //region VARIABLE DECLARATION
    private AppCompatActivity activity;
    /**
     * Key/value store read throughout: label strings by key, "app_mode", "currentTab", the
     * "notification" count, "UserID", "PARENT_ID" and "logoPath".
     */
    private SessionPraference session;
    private NavigationView mNavigationView;
    private FragmentManager mFragmentManager;
    private DrawerLayout mDrawerLayout;
    private ImageView productIcon;
    private TView txtAppMode;
    private AppCompatImageView alertmsgNew;
    private AppCompatTextView txtNotificationCount, txt_tooltitle;
    /**
     * True while the dashboard counts as the shown page. It starts true because init() commits a
     * VehicleListFragment. The back key shows the exit prompt only while it is true; otherwise it
     * returns to the dashboard.
     */
    private Boolean isDashboardSelected = true;
    /**
     * False only while the grid panel is open; the back key closes the panel before doing anything
     * else.
     */
    private boolean isMoreMenuClosed = true;
    /**
     * Null until onServiceConnected receives a BackgroundBluetoothLEBinder; onForegroundChecked
     * dereferences it.
     */
    private BluetoothLEService service;

    /**
     * Second preference store, used here only for the app tour flags.
     */
    private SharedPreference sharedPreference;
    private GuideView mGuideView;
    /**
     * Kept in a field so the dismiss listener can retarget this same builder for each following
     * tour step.
     */
    private GuideView.Builder builder;

    @BindView(R.id.btnMenu)
    AppCompatImageView btnMenu;
    @BindView(R.id.home)
    TextView home;
    @BindView(R.id.addBtn)
    AppCompatImageView addBtn;
    @BindView(R.id.settings)
    ImageView settings;
    @BindView(R.id.searchBtn)
    AppCompatImageView searchBtn;
    @BindView(R.id.cardMoreMenu)
    RelativeLayout cardMoreMenu;
    @BindView(R.id.moreMenuClose)
    AppCompatImageView moreMenuClose;
    @BindView(R.id.moreMenuTitle)
    TextView moreMenuTitle;
    @BindView(R.id.moreMenuRecycle)
    RecyclerView moreMenuRecycle;
    /**
     * Used only as the first tour target in the code shown.
     */
    @BindView(R.id.viewMenu)
    View viewMenu;
    /**
     * Last tour target; dismissing its step opens the colour dialog.
     */
    @BindView(R.id.viewfilter)
    View viewfilter;

    /**
     * Stores the service object only when the binder is the expected BackgroundBluetoothLEBinder
     * type. Any other binder is ignored, and a disconnect leaves the last reference in place.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof BluetoothLEService.BackgroundBluetoothLEBinder) {
                MainActivity.this.service = ((BluetoothLEService.BackgroundBluetoothLEBinder) service).service();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    //endregion

    //region INITIALIZATION
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: session must be loaded before the mode check, and init() must
        // run before the drawer listener and the tab switch, because both dereference
        // mNavigationView, txt_tooltitle and mFragmentManager, which init() assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Bind Your Resources on this
        ButterKnife.bind(this);
        // Alias used inside the anonymous listeners, where this would refer to the inner class.
        activity = MainActivity.this;
        session = SessionPraference.getIns(activity);
        sharedPreference = SharedPreference.getInstance(activity);

        // First launch: default to advanced mode and let the user pick a mode
        if (session.getInt("app_mode") == 0) {
            // Storing 3 makes appModeInit show the full "Advance" item set until the user picks
            // another mode. UserTypeActivity is started 2000 ms later, on the main thread's
            // looper, after onCreate has returned, so it opens on top of this screen.
            session.save("app_mode", 3);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(activity, UserTypeActivity.class));
                }
            }, 2000);

        }
        // Written on every create, overwriting any earlier value under this key.
        session.storeStringData("SR_VOUCHER_TYPE", "MODEXSSECURE");
        P.rint(FirebaseInstanceId.getInstance().getId());
        P.rint(FirebaseInstanceId.getInstance().getToken());
        init();
        getNoticeForUser();

        // The receiver is registered only when "isgcm" is true; onDestroy copes with the case
        // where it was never registered.
        if (session.getBoolenData("isgcm")) {
            registerReceiver(alertbroadcastReceiver, new IntentFilter("alertmessage"));
        }
        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // The flag is cleared for every item and set back only by item_home. Items that
                // start another activity clear it too, so pressing back after returning from one
                // goes to the dashboard instead of the exit prompt.
                mDrawerLayout.closeDrawers();
                isDashboardSelected = false;
                switch (menuItem.getItemId()) {
                    case R.id.item_home:
                        isDashboardSelected = true;
                        txt_tooltitle.setText(session.getStringData("PAGE_DASHBOARD").toUpperCase());
                        openFragment(new VehicleListFragment());
                        break;
                    case R.id.item_livemap:
                        txt_tooltitle.setText(session.getStringData("PAGE_LIVE").toUpperCase());
                        openFragment(new TrackAllFragment());
                        break;
                    case R.id.item_status:
                        txt_tooltitle.setText(session.getStringData("TXT_STATUS"));
                        openFragment(new StatusFragment());
                        break;
                    case R.id.item_ble:
                        txt_tooltitle.setText(session.getStringData("PAGE_BLE").toUpperCase());
                        openFragment(new MyDeviceFragmnt());
                        break;
                    case R.id.item_settings:
                        txt_tooltitle.setText(session.getStringData("MENU_SETTINGS").toUpperCase());
                        openFragment(new SettingsFragment());
                        break;
                    case R.id.item_reminders:
                        P.open(activity, ViewRemindersActivity.class, false);
                        break;
                    case R.id.item_help:
                        P.open(activity, SupportActivity.class, false);
                        break;
                    case R.id.item_complaints:
                        P.open(activity, ViewComplaintsActivity.class, false);
                        break;
                    case R.id.item_about:
                        P.open(activity, AboutUsFragment.class, false);
                        break;
                    case R.id.item_areafence:
                        P.open(activity, ViewAreafences.class, false);
                        break;
                    case R.id.item_inbox:
                        txt_tooltitle.setText(session.getStringData("TXT_INBOX").toUpperCase());
                        openFragment(new InboxFragment());
                        break;
                    case R.id.item_order:
                        P.open(activity, OfferSerivcesActivity.class, false);
                        break;
                    case R.id.item_myAsset:
                        P.open(activity, AssetsFragment.class, false);
                        break;
                    case R.id.item_jobPlan:
                        P.open(activity, AdminJobListActivity.class, false);
                        break;
                    case R.id.item_addRoute:
                        // The only drawer entry that calls startActivity directly instead of
                        // P.open.
                        Intent intent = new Intent(activity, CreatedRouteActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.item_tripManager:
                        P.open(activity, TripManagerActivity.class, false);
                        break;
                    case R.id.item_setAlerts:
                        P.open(activity, AlertsFragment.class, false);
                        break;
                    case R.id.item_attendance:
                        P.open(activity, AttendanceFramelayout.class, false);
                        break;
                    case R.id.item_assessment:
                        P.open(activity, AssessmentActivity.class, false);
                        break;
                    case R.id.item_share:
                        shareLink();
                        break;

                }
                // Returning false tells NavigationView not to show the tapped item as checked.
                return false;
            }
        });

        // Restores the page from the stored "currentTab": 0 is the dashboard, 1 the live map, 2
        // status and 3 the BLE device list. Any other value, including negatives, falls back to
        // the dashboard. The fragment opened here replaces the one init() committed, and each one
        // adds its own back stack entry.
        switch (session.getInt("currentTab")) {
            case 0:
                isDashboardSelected = true;
                txt_tooltitle.setText(session.getStringData("PAGE_DASHBOARD").toUpperCase());
                openFragment(new VehicleListFragment());
                break;
            case 1:
                txt_tooltitle.setText(session.getStringData("PAGE_LIVE").toUpperCase());
                openFragment(new TrackAllFragment());
                break;
            case 2:
                // Unlike the other cases, this title comes from a string resource, not from the
                // session.
                txt_tooltitle.setText(getResources().getString(R.string.dashboard_status));
                openFragment(new StatusFragment());
                break;
            case 3:
                txt_tooltitle.setText(session.getStringData("PAGE_BLE").toUpperCase());
                openFragment(new MyDeviceFragmnt());
                break;
            default:
                isDashboardSelected = true;
                txt_tooltitle.setText(session.getStringData("PAGE_DASHBOARD").toUpperCase());
                openFragment(new VehicleListFragment());
                break;
        }

        // Positions follow the order of getMenu()
        moreMenuRecycle.addOnItemTouchListener(new MyRecycleItemClick(this, new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The positions 0 to 7 must line up with the label order in getMenu() and the icon
                // array in setMenuAdapter(). Reordering one of the three without the others sends
                // taps to the wrong screen. Example: position 7 is the eighth label, TXT_SHARE,
                // and calls shareLink(). Positions past 7 match no case and do nothing.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(activity, CreatedRouteActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        P.open(activity, AssetsFragment.class, false);
                        break;
                    case 2:
                        P.open(activity, AdminJobListActivity.class, false);
                        break;
                    case 3:
                        P.open(activity, TripManagerActivity.class, false);
                        break;
                    case 4:
                        P.open(activity, OfferSerivcesActivity.class, false);
                        break;
                    case 5:
                        P.open(activity, AlertsFragment.class, false);
                        break;
                    case 6:
                        P.open(activity, SupportActivity.class, false);
                        break;
                    case 7:
                        shareLink();
                        break;
                }
            }
        }));

        // The tour dialog keeps appearing on each create until "apptour" is stored as true, which
        // both its Start and Skip buttons do.
        if (!sharedPreference.getBooleanValue("apptour")) {
            apptourDialog();
        }

        // Started on every create. startService on a service that is already running delivers
        // another start request instead of creating a second instance.
        Intent service = new Intent(activity, NotificationJobService.class);
        startService(service);
    }


    /**
     * Runs the guided tour as a chain: menu, then search, then the notification icon, then the
     * filter view, then the colour dialog. Each dismiss reads the id of the view just dismissed to
     * pick the next target. The build() call inside each case discards its result. The text set
     * after it takes effect in the build() after the switch, which produces the guide that is
     * actually shown.
     */
    private void showcase() {
        builder = new GuideView.Builder(activity)
                .setContentText(P.Lng("VIEW_MENUS"))
                .setGravity(Gravity.center)
                .setDismissType(DismissType.outside)
                .setTargetView(viewMenu)
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View view) {
                        switch (view.getId()) {
                            case R.id.viewMenu:
                                builder.setTargetView(searchBtn).build();
                                builder.setContentText(P.Lng("APPLY_SEARCH"));
                                break;
                            case R.id.searchBtn:
                                builder.setTargetView(alertmsgNew).build();
                                builder.setContentText(P.Lng("VIEW_NOTIFICATIONS"));
                                break;
                            case R.id.alertmsgNew:
                                builder.setTargetView(viewfilter).build();
                                builder.setContentText(P.Lng("APPLY_FILTER"));
                                break;
                            case R.id.viewfilter:
                                // Final step: the colour dialog replaces the next guide, so the
                                // method returns before another one is built.
                                showColorDialog();
                                return;
                        }
                        mGuideView = builder.build();
                        mGuideView.show();
                    }
                });
        mGuideView = builder.build();
        mGuideView.show();
    }

    /**
     * Rebuilds the grid panel and relabels the drawer items and groups from session strings. It
     * runs on every resume, so labels changed while another screen was open appear on return.
     * item_status is assigned twice, and the later TXT_STATUS title is the one that stays.
     * findItem must find every id listed, or setTitle is called on null.
     */
    private void uploadLanguage() {
        setMenuAdapter();
        Menu menu = mNavigationView.getMenu();
        menu.findItem(R.id.item_home).setTitle(session.getStringData("PAGE_DASHBOARD"));
        menu.findItem(R.id.item_livemap).setTitle(session.getStringData("PAGE_LIVE"));
        menu.findItem(R.id.item_status).setTitle(session.getStringData("PAGE_BLE"));
        menu.findItem(R.id.item_reminders).setTitle(P.Lng("REMINDERS"));
        menu.findItem(R.id.item_ble).setTitle(session.getStringData("PAGE_BLE"));
        menu.findItem(R.id.item_inbox).setTitle(session.getStringData("TXT_INBOX"));
        menu.findItem(R.id.item_about).setTitle(session.getStringData("PAGE_SUPPORTABOUTUS"));
        menu.findItem(R.id.item_complaints).setTitle(session.getStringData("PAGE_COMPLAINTS"));
        menu.findItem(R.id.item_areafence).setTitle(session.getStringData("TXT_AREAFENCE"));
        menu.findItem(R.id.item_settings).setTitle(session.getStringData("MENU_SETTINGS"));
        menu.findItem(R.id.item_status).setTitle(session.getStringData("TXT_STATUS"));
        menu.findItem(R.id.item_myAsset).setTitle(session.getStringData("TXT_MY_ASSETS"));
        menu.findItem(R.id.item_jobPlan).setTitle(session.getStringData("TXT_JOBPLAN"));
        menu.findItem(R.id.item_addRoute).setTitle(session.getStringData("TXT_ADD_ROUTE"));
        menu.findItem(R.id.item_tripManager).setTitle(session.getStringData("TXT_TRIP_MANAGER"));
        menu.findItem(R.id.item_order).setTitle(session.getStringData("TXT_ORDERS"));
        menu.findItem(R.id.item_setAlerts).setTitle(session.getStringData("PAGE_SET_ALERTS"));
        menu.findItem(R.id.item_help).setTitle(session.getStringData("MENU_SUPPORT"));
        menu.findItem(R.id.item_assessment).setTitle(session.getStringData("TXT_EXPENSEMANAGEMENT"));
        menu.findItem(R.id.item_attendance).setTitle(session.getStringData("TXT_ATTENDANCE"));
        menu.findItem(R.id.item_share).setTitle(session.getStringData("TXT_SHARE"));
        menu.findItem(R.id.group_myAccount).setTitle(session.getStringData("TXT_ACCOUNT"));
        menu.findItem(R.id.group_notifications).setTitle(session.getStringData("TXT_NOTIFICATIONS"));
        menu.findItem(R.id.group_more).setTitle(session.getStringData("TXT_MORE"));

        // Grid panel heading; it uses the same key as the drawer's "more" group.
        moreMenuTitle.setText(session.getStringData("TXT_MORE"));

    }

    /**
     * Sets the header mode label, its colour, and the visibility of ten optional drawer items from
     * "app_mode". Visibility stays set across resumes, so each mode case sets every one of the ten
     * items itself. That way, switching from mode 1 to mode 2 shows BLE and orders again. Mode 1
     * hides all ten, mode 2 shows those two and hides eight, and mode 3 shows all ten. Any other
     * value, such as 0, changes nothing and keeps whatever was set before. Items outside these
     * ten, such as home, inbox and settings, are never touched.
     */
    private void appModeInit() {
        int appMode = session.getInt("app_mode");
        Menu menu = mNavigationView.getMenu();
        switch (appMode) {
            case 1:
                txtAppMode.setText("BASIC");
                txtAppMode.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
                menu.findItem(R.id.item_livemap).setVisible(false);
                menu.findItem(R.id.item_status).setVisible(false);
                menu.findItem(R.id.item_ble).setVisible(false);
                menu.findItem(R.id.item_jobPlan).setVisible(false);
                menu.findItem(R.id.item_addRoute).setVisible(false);
                menu.findItem(R.id.item_tripManager).setVisible(false);
                menu.findItem(R.id.item_areafence).setVisible(false);
                menu.findItem(R.id.item_order).setVisible(false);
                menu.findItem(R.id.item_attendance).setVisible(false);
                menu.findItem(R.id.item_assessment).setVisible(false);

                break;
            case 2:
                txtAppMode.setText("Intermediate");
                txtAppMode.setTextColor(ContextCompat.getColor(activity, R.color.dark_yellow));
                menu.findItem(R.id.item_ble).setVisible(true);
                menu.findItem(R.id.item_order).setVisible(true);
                menu.findItem(R.id.item_livemap).setVisible(false);
                menu.findItem(R.id.item_status).setVisible(false);
                menu.findItem(R.id.item_jobPlan).setVisible(false);
                menu.findItem(R.id.item_addRoute).setVisible(false);
                menu.findItem(R.id.item_areafence).setVisible(false);
                menu.findItem(R.id.item_tripManager).setVisible(false);
                menu.findItem(R.id.item_attendance).setVisible(false);
                menu.findItem(R.id.item_assessment).setVisible(false);
                break;
            case 3:
                txtAppMode.setText("Advance");
                txtAppMode.setTextColor(ContextCompat.getColor(activity, R.color.status_green));
                menu.findItem(R.id.item_livemap).setVisible(true);
                menu.findItem(R.id.item_status).setVisible(true);
                menu.findItem(R.id.item_ble).setVisible(true);
                menu.findItem(R.id.item_jobPlan).setVisible(true);
                menu.findItem(R.id.item_addRoute).setVisible(true);
                menu.findItem(R.id.item_tripManager).setVisible(true);
                menu.findItem(R.id.item_order).setVisible(true);
                menu.findItem(R.id.item_livemap).setVisible(true);
                menu.findItem(R.id.item_areafence).setVisible(true);
                menu.findItem(R.id.item_status).setVisible(true);
                menu.findItem(R.id.item_jobPlan).setVisible(true);
                menu.findItem(R.id.item_addRoute).setVisible(true);
                menu.findItem(R.id.item_tripManager).setVisible(true);
                menu.findItem(R.id.item_attendance).setVisible(true);
                menu.findItem(R.id.item_assessment).setVisible(true);

                break;
            default:
                break;
        }
    }

    /**
     * Lays the panel out as a three-column grid. The adapter pairs the eight labels from getMenu()
     * with the eight icons below by index, so both must keep the same length and order as the
     * click positions in onCreate.
     */
    private void setMenuAdapter() {
        moreMenuRecycle.setLayoutManager(new GridLayoutManager(activity, 3));
        moreMenuRecycle.setAdapter(new MainActMoreMenu(activity, getMenu(), (new int[]{
                R.drawable.vc_add_circle, R.drawable.vc_car_menu, R.drawable.vc_jobplan_meun
                , R.drawable.vc_tripmanager, R.drawable.vc_myorder_menu, R.drawable.vc_bellalert,
                R.drawable.vc_support_menu, R.drawable.vc_share_menu}
        )));
    }

    /**
     * Builds the eight grid labels in click-position order: route, assets, job plan, trip manager,
     * orders, alerts, support and share.
     */
    private String[] getMenu() {
        List<String> menu = new ArrayList<>();
        menu.add(session.getStringData("TXT_ADD_ROUTE"));
        menu.add(session.getStringData("TXT_MY_ASSETS"));
        menu.add(session.getStringData("TXT_JOBPLAN"));
        menu.add(session.getStringData("TXT_TRIP_MANAGER"));
        menu.add(session.getStringData("TXT_ORDERS"));
        menu.add(session.getStringData("PAGE_SET_ALERTS"));
        menu.add(session.getStringData("MENU_SUPPORT"));
        menu.add(session.getStringData("TXT_SHARE"));
        return menu.toArray(new String[0]);
    }

    /**
     * Also runs right after onCreate on first display. The labels and the adapter are rebuilt
     * before appModeInit, and each visit re-reads the stored mode, so a mode picked in
     * UserTypeActivity takes effect on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setNotificationCount();
        uploadLanguage();
        appModeInit();
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that was never registered,
     * which happens when "isgcm" was false in onCreate. The catch absorbs that case. Nulling the
     * field stops a second unregister attempt.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (alertbroadcastReceiver != null) {
                unregisterReceiver(alertbroadcastReceiver);
                alertbroadcastReceiver = null;
            }
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Loads the stored logo URL as a Bitmap with disk and memory caching both turned off, so each
     * call fetches the image again. The SimpleTarget puts the result on the drawer header logo.
     */
    private void loadIcon() {
        Glide.with(this)
                .load(session.getStringData("logoPath"))
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        productIcon.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Looks up the toolbar, drawer and header views, fills the header with the user id, app
     * version and logo, and wires the toolbar and icon click listeners. It also assigns
     * mFragmentManager and commits the first VehicleListFragment into containerView with a back
     * stack entry. openFragment and the notification badge need these fields, so this must run
     * before them.
     */
    @SuppressLint("SetTextI18n")
    private void init() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mNavigationView = (NavigationView) findViewById(R.id.navigationHlp);
        // Header index 0 is the first header view attached to the NavigationView; the account
        // name, mode label and logo all live in it.
        View headerview = mNavigationView.getHeaderView(0);
        TextView jk_accountname = (TextView) headerview.findViewById(R.id.parentname);
        txtAppMode = (TView) headerview.findViewById(R.id.txtAppMode);
        productIcon = (ImageView) headerview.findViewById(R.id.parentlogo);
        TextView versionApp = (TextView) findViewById(R.id.versionApp);
        loadIcon();
        jk_accountname.setText(session.getStringData("UserID"));
        // Example: a versionName of "2.1" shows "version 2.1"; when the lookup fails, the text is
        // "version " with nothing after it.
        versionApp.setText("version " + version());

        // After UserTypeActivity closes, onResume runs appModeInit again and applies whichever
        // mode was stored.
        txtAppMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, UserTypeActivity.class));
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        });

        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.containerView, new VehicleListFragment()).addToBackStack(null).commit();

        alertmsgNew = (AppCompatImageView) findViewById(R.id.alertmsgNew);

        txtNotificationCount = (AppCompatTextView) findViewById(R.id.badge_txt);
        txt_tooltitle = (AppCompatTextView) findViewById(R.id.txt_tooltitle);
        // Opens the inbox, stores a count of 0 and refreshes the badge so it hides at once. The
        // flag is cleared so the back key returns to the dashboard.
        alertmsgNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_tooltitle.setText(session.getStringData("TXT_INBOX").toUpperCase());
                openFragment(new InboxFragment());
                isDashboardSelected = false;
                session.storeInt("notification", 0);
                setNotificationCount();
            }
        });
        moreMenuClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeMoreMenu();
            }
        });


        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                P.open(activity, SearchVehicleActivity.class, false);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                P.open(activity, ScanBarCodeActivity.class, false);
            }
        });
    }

    /**
     * Reads versionName for this app's own package. NameNotFoundException is caught and an empty
     * string is returned instead.
     */
    private String version() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    //endregion

    //region CUSTOM METHODS


    private void openFragment(Fragment fragment) {
        // Replaces whatever fragment is in containerView and pushes a back stack entry on every
        // call. mFragmentManager must already be set by init(). commit() schedules the change, and
        // calling it after the activity state is saved throws IllegalStateException.
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.containerView, fragment);
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commit();
    }

    /**
     * Shows the stored "notification" count on the badge. Zero or negative values hide it with
     * INVISIBLE, which keeps its layout space. Example: 3 shows "3" and -1 hides the badge.
     */
    void setNotificationCount() {
        int notification = session.getIntdata("notification");
        if (notification <= 0) {
            txtNotificationCount.setVisibility(View.INVISIBLE);
        } else {
            txtNotificationCount.setVisibility(View.VISIBLE);
            txtNotificationCount.setText(String.valueOf(notification));
        }
    }

    /**
     * Registered for the "alertmessage" action only when "isgcm" is set. It re-reads the count
     * from the session and does not read the intent, so a sender must store the new count before
     * broadcasting.
     */
    BroadcastReceiver alertbroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setNotificationCount();
        }
    };

    /**
     * Binds with BIND_AUTO_CREATE, which creates the service if it is not running. It must be
     * paired with onPreferencesStopped: unbindService without a live binding throws
     * IllegalArgumentException.
     */
    @Override
    public void onPreferencesStarted() {
        Intent service = new Intent(this, BluetoothLEService.class);
        bindService(service, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onPreferencesStopped() {
        unbindService(serviceConnection);
    }

    /**
     * Requires onServiceConnected to have delivered the binder already; until then service is
     * null.
     */
    @Override
    public void onForegroundChecked(boolean checked) {
        service.setForegroundEnabled(checked);
    }

    /**
     * An open grid panel is closed first. Otherwise the dashboard shows the exit prompt from
     * P.showExit, and any other page goes back to the dashboard. super is never called, so the
     * back key never pops the fragment back stack by itself.
     */
    @Override
    public void onBackPressed() {
        if (isMoreMenuClosed) {
            if (isDashboardSelected) {
                P.showExit(activity);
            } else {
                openDashboardFragment();
            }
        } else {
            closeMoreMenu();
        }
    }

    /**
     * Requests notices for the stored parent and user ids through the Retrofit callback API, and
     * the result arrives asynchronously. Only a success code of 1001 with a non-empty list shows a
     * NoticeAlert. Other codes, empty lists and network failures are ignored.
     */
    private void getNoticeForUser() {
        String parentId = session.getStringData("PARENT_ID");
        String userId = session.getStringData("UserID");
        GlobalApp.getRestService().getNotice(parentId, userId, new retrofit.Callback<NoticesForUserHeader>() {
            @Override
            public void success(NoticesForUserHeader noticesForUserHeader, Response response) {
                if (noticesForUserHeader.getSuccess() == 1001) {
                    List<NoticeForUserResponse> notices = noticesForUserHeader.getData();
                    if (notices.size() > 0) {
                        NoticeAlert noticeAlert = new NoticeAlert();
                        noticeAlert.showNoticeAlert(activity, notices, session.getStringData("UserID"));
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * Shares a plain-text message made of the app name and a store listing link built from this
     * package name, through a system chooser. Any exception, such as no activity able to handle
     * the chooser, is caught and nothing is shown.
     */
    private void shareLink() {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String shareMessage = getResources().getString(R.string.app_name) + " Tracking Application Download here \n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "&hl=en";
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(sendIntent, "Choose one"));
        } catch (Exception e) {
        }
    }

    //endregion

    //region CLICK EVENTS
    public void openDashboardFragment() {
        // Same steps as the drawer's home item. Setting the flag makes the next back press show
        // the exit prompt.
        isDashboardSelected = true;
        txt_tooltitle.setText(session.getStringData("PAGE_DASHBOARD").toUpperCase());
        openFragment(new VehicleListFragment());
    }

    public void openLiveMapFragment() {
        // Leaves isDashboardSelected unchanged, unlike openDashboardFragment.
        txt_tooltitle.setText(session.getStringData("PAGE_LIVE").toUpperCase());
        openFragment(new TrackAllFragment());
    }

    public void closeMoreMenu() {
        // The flag is set after hiding, so the back key stops targeting the panel only once it is
        // gone.
        P.downViewZero(activity, cardMoreMenu);
        cardMoreMenu.setVisibility(View.GONE);
        isMoreMenuClosed = true;
    }

    public void openMoreMenu() {
        // Made VISIBLE before P.upView is called with the panel. The flag makes the next back
        // press close the panel.
        cardMoreMenu.setVisibility(View.VISIBLE);
        P.upView(activity, cardMoreMenu);
        isMoreMenuClosed = false;
    }

    /**
     * Bound to btnMenu by the ButterKnife.bind call in onCreate.
     */
    @OnClick(R.id.btnMenu)
    public void onViewClicked() {
        openMoreMenu();
    }

    /**
     * Last tour step. The dialog cannot be cancelled, so only the "got it" view closes it. Its
     * heading includes the app name from resources.
     */
    public void showColorDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.colour_indication);
        dialog.setCancelable(false);
        dialog.show();
        TView headingcolorstatus = (TView) dialog.findViewById(R.id.headingcolorstatus);
        TView gotit = (TView) dialog.findViewById(R.id.gotit);
        headingcolorstatus.setText("Colours meanings in " + getResources().getString(R.string.app_name));
        gotit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();

                }
            }
        });
    }

    /**
     * Offers to start or skip the tour. Both buttons store "apptour" as true, so the dialog does
     * not appear on later creates. It cannot be cancelled, so one of the two buttons must be
     * tapped.
     */
    public void apptourDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tour);
        dialog.setCancelable(false);
        dialog.show();

        TView headingTour = (TView) dialog.findViewById(R.id.headingtour);
        TView startTour = (TView) dialog.findViewById(R.id.starttour);
        TView skipTour = (TView) dialog.findViewById(R.id.skiptour);
        ImageView appLogo = (ImageView) dialog.findViewById(R.id.tourapplogo);

        String appLogoUrl = session.getStringData("logoPath");
        // The stored logo is loaded only when the path is non-empty, with caching off and
        // ic_applogo as the placeholder. Otherwise the image view keeps whatever the dialog layout
        // gives it.
        if (!TextUtils.isEmpty(appLogoUrl))
            Glide.with(activity)
                    .load(appLogoUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_applogo)
                    .into(appLogo);

        startTour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tour starts before the dialog is dismissed; its first guide targets viewMenu
                // on the main screen.
                showcase();
                sharedPreference.StoreBoolean("apptour", true);
                dialog.dismiss();
            }
        });
        skipTour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping also stores three more flags as true, besides "apptour", which the
                // start button does not do.
                sharedPreference.StoreBoolean("apptour", true);
                sharedPreference.StoreBoolean("livetracking_activity", true);
                sharedPreference.StoreBoolean("settings_fragment", true);
                sharedPreference.StoreBoolean("iMOBILIZERAVAILABLE", true);
                dialog.dismiss();
            }
        });
    }

    //endregion
}
