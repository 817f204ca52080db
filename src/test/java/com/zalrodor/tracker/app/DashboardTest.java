package com.zalrodor.tracker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrodor.tracker.app.AddDevice.ScanBarCodeActivity;
import com.zalrodor.tracker.app.XSSecureReports.LiveTracking.VehicleLiveTrackingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import PojoResponse.GetAccountUpdateResponse;
import Utils.Constants;
import fragments.FilterDashboardVehicles.FilterDashboardActivity;
import fragments.HomeVehicle.Database.DbVehicleController;
import fragments.HomeVehicle.Database.VehicleTable;
import fragments.HomeVehicle.VehicleDatabase;
import fragments.HomeVehicle.VehicleListFragment;
import fragments.HomeVehicle.VehicleUpdateService;
import stubserver.Store;

/** The dashboard list, its refresh service, drag order and filters. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The vehicle database is a static singleton: each test starts from an empty one. */
    @Before
    public void freshDatabase() {
        resetDatabase();
    }

    static void resetDatabase() {
        if (DbVehicleController.controller != null) {
            DbVehicleController.controller.close();
        }
        VehicleDatabase.database = null;
        DbVehicleController.controller = null;
    }


    /** Signs in, opens MainActivity as ServiceSelectionActivity does, and runs the service the dashboard starts. */
    static MainActivity openMain(ServerRule server) {
        server.signIn("admin@fleet.example", "admin123");
        server.session().storeStringData("SR_VOUCHER_TYPE", Constants.MODEXSSECURE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        runService(main);
        return main;
    }

    /** Runs VehicleUpdateService once when it was asked for (Robolectric records starts), and waits for the list. */
    static void runService(Activity activity) {
        boolean asked = false;
        Intent started;
        while ((started = shadowOf(activity.getApplication()).getNextStartedService()) != null) {
            asked |= started.getComponent() != null && started.getComponent().getClassName().equals(VehicleUpdateService.class.getName());
        }
        if (!asked) {
            return;
        }
        service = Robolectric.buildService(VehicleUpdateService.class).create().startCommand(0, 1);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeView);
        if (swipe != null) {
            ServerRule.await("the refresh broadcast", () -> !swipe.isRefreshing());
        }
    }

    private static ServiceController<VehicleUpdateService> service;

    /** Destroys the VehicleUpdateService, as Android does when the dashboard stops it (Robolectric only records stops). */
    static void stopService() {
        if (service != null) {
            service.destroy();
            service = null;
        }
    }

    static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycleView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<String> names(RecyclerView list, int id) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), id));
        }
        return names;
    }

    private static String row(RecyclerView list, String name, int id) {
        return text(list.getChildAt(names(list, R.id.txtAssetName).indexOf(name)), id);
    }

    /** What a pull on the list does: the layout's refresh listener runs. */
    static void pull(SwipeRefreshLayout swipe) {
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> order(Activity activity) {
        List<String> names = new ArrayList<>();
        for (VehicleTable v : VehicleDatabase.getInstance(activity).getVehiclesList()) {
            names.add(v.assetName);
        }
        return names;
    }

    private static VehicleListFragment fragment(MainActivity main) {
        return (VehicleListFragment) main.getSupportFragmentManager().findFragmentById(R.id.containerView);
    }

    @Test
    public void dashboardShowsTheAccountsVehiclesAndKeepsTheAccountTime() {
        MainActivity main = openMain(server);
        RecyclerView list = list(main);
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(names(list, R.id.txtAssetName).containsAll(List.of("Truck 01", "Truck 02", "Van 01", "Van 02")));
        assertEquals("LOST", row(list, "Van 02", R.id.status));
        assertEquals("MOVING", row(list, "Van 01", R.id.status));
        assertEquals(View.GONE, main.findViewById(R.id.layoutAddDevice).getVisibility());
        // the groups answer carries the account's change time, which the splash screen compares
        String known = server.session().getStringData("accountUpdateTime");
        synchronized (server.store()) {
            assertEquals(Store.str(server.store().find("accounts", "accountID", "11"), "lastUpdateTime"), known);
        }
        GetAccountUpdateResponse check = ServerRule.result(cb -> GlobalApp.getTestService().checkAccountUpdate("11", known, "101",
                "admin@fleet.example", "admin123", cb));
        assertEquals(1002, check.getSuccess());
    }

    @Test
    public void liveDataIsPolledAndA2003LogsOut() {
        MainActivity main = openMain(server);
        synchronized (server.store()) {
            server.store().find("users", "userID", "101").addProperty("password", "changed");
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        ServerRule.await("the log-out", () -> !"admin@fleet.example".equals(server.session().getStringData("UserID")));
        assertFalse("admin123".equals(server.session().getStringData("Password")));
    }

    @Test
    public void tapOpensLiveTrackingAndDragOrderIsKept() {
        // eleven vehicles, so that a text order of the priorities would put "10" before "2"
        synchronized (server.store()) {
            for (int i = 0; i < 7; i++) {
                JsonObject copy = server.store().find("vehicles", "assetID", "33").deepCopy();
                copy.addProperty("assetID", String.valueOf(40 + i));
                copy.addProperty("deviceID", String.valueOf(2000 + i));
                copy.addProperty("assetName", "Van " + (10 + i));
                server.store().insert("vehicles", copy);
            }
        }
        MainActivity main = openMain(server);
        RecyclerView list = list(main);
        assertEquals(11, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(VehicleLiveTrackingActivity.class.getName(), live.getComponent().getClassName());
        Bundle data = live.getBundleExtra("data");
        assertEquals(names(list, R.id.txtAssetName).get(0), ((VehicleTable) data.getSerializable("asset")).assetName);

        // the touch helper moves the last row to the top and reports the end of the drag twice
        fragments.HomeVehicle.VehicleAdapter adapter = (fragments.HomeVehicle.VehicleAdapter) list.getAdapter();
        List<String> expected = order(main);
        expected.add(0, expected.remove(10));
        for (int i = 10; i > 0; i--) {
            adapter.onItemMove(i, i - 1);
        }
        adapter.finishMoved();
        adapter.finishMoved();
        List<String> after = order(main);
        assertEquals(expected, after);
    }

    /** Opens the filter screen from the fab, lets it be set, and hands its answer to the dashboard. */
    private FilterDashboardActivity openFilter(MainActivity main, int from) {
        main.findViewById(from).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(FilterDashboardActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FilterDashboardActivity.class, intent).setup().get();
    }

    private void apply(MainActivity main, FilterDashboardActivity filter) {
        filter.findViewById(R.id.btnApplyFilter).performClick();
        assertTrue(filter.isFinishing());
        fragment(main).onActivityResult(100, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
    }

    @Test
    public void filterByGroupSpeedAndDistanceThenClearIt() {
        MainActivity main = openMain(server);
        FilterDashboardActivity filter = openFilter(main, R.id.fabSort);
        ((CheckBox) filter.findViewById(R.id.chkOverSpeed)).setChecked(true);
        ((EditText) filter.findViewById(R.id.edtOverSpeed)).setText("20");
        ((CheckBox) filter.findViewById(R.id.chkDistance)).setChecked(true);
        ((EditText) filter.findViewById(R.id.edtDistance)).setText("1");
        RecyclerView groups = filter.findViewById(R.id.groupRecycleView);
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 2000);
        assertEquals("2.  Vans", text(groups.getChildAt(1), R.id.txtGroupName));
        groups.getChildAt(1).performClick();
        apply(main, filter);

        RecyclerView list = list(main);
        assertEquals(List.of("Van 01"), names(list, R.id.txtAssetName));
        assertEquals(View.VISIBLE, main.findViewById(R.id.filterCardView).getVisibility());
        assertEquals("Vans", text(main.findViewById(R.id.filterCardView), R.id.filterGroupName));
        assertEquals("20 km/h ", text(main.findViewById(R.id.filterCardView), R.id.filterSpeedValue));
        assertEquals("1 km ", text(main.findViewById(R.id.filterCardView), R.id.filterDistanceValue));
        assertEquals(View.GONE, main.findViewById(R.id.fabSort).getVisibility());

        main.findViewById(R.id.filterDashboardCard).performClick();
        assertEquals(4, list(main).getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.filterCardView).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fabSort).getVisibility());
    }

    @Test
    public void pullRefreshesTheFilteredListAndItsImageShowsAll() {
        MainActivity main = openMain(server);
        FilterDashboardActivity filter = openFilter(main, R.id.fabSort);
        ((CheckBox) filter.findViewById(R.id.chkMoving)).setChecked(false);
        apply(main, filter);
        assertEquals(3, list(main).getAdapter().getItemCount());
        assertEquals("LOST", row(list(main), "Van 02", R.id.status));

        synchronized (server.store()) {
            server.store().find("vehicles", "deviceID", "1004").remove("lastReportMinutesAgo");
        }
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeView);
        pull(swipe);
        assertTrue(swipe.isRefreshing());
        runService(main);
        assertEquals("PARKED", row(list(main), "Van 02", R.id.status));

        main.findViewById(R.id.filterIMage).performClick();
        assertEquals(4, list(main).getAdapter().getItemCount());
    }

    @Test
    public void groupsWithoutVehiclesShowTheAddDeviceImage() {
        synchronized (server.store()) {
            server.store().delete("vehicles", "accountID", "11");
        }
        MainActivity main = openMain(server);
        assertEquals(0, list(main).getAdapter().getItemCount());
        View addDevice = main.findViewById(R.id.layoutAddDevice);
        assertEquals(View.VISIBLE, addDevice.getVisibility());
        addDevice.performClick();
        assertEquals(ScanBarCodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
