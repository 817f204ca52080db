package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.DashboardTest.list;
import static com.zalrodor.tracker.app.DashboardTest.names;
import static com.zalrodor.tracker.app.DashboardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalrodor.tracker.app.XSSecureReports.LiveTracking.VehicleLiveTrackingActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fragments.HomeVehicle.Database.GroupTable;
import fragments.HomeVehicle.Database.VehicleTable;
import fragments.SearchVehicle.GetGroupsResultActivity;
import fragments.SearchVehicle.SearchVehicleActivity;

/** Search by name, by group, open or return a vehicle; the group picker. */
@RunWith(RobolectricTestRunner.class)
public class SearchVehicleTest {

    @Rule
    public ServerRule server = new ServerRule();

    private MainActivity main;

    @Before
    public void dashboard() {
        DashboardTest.resetDatabase();
        main = DashboardTest.openMain(server);
    }


    private static void type(Activity activity, String query, int rows) {
        ((EditText) activity.findViewById(R.id.edtSearchVehicle)).setText(query);
        ServerRule.await("the filter", () -> list(activity).getChildCount() == rows);
    }

    @Test
    public void searchByNameThenOpenTheVehicle() {
        main.findViewById(R.id.searchBtn).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchVehicleActivity.class.getName(), opened.getComponent().getClassName());
        SearchVehicleActivity search = Robolectric.buildActivity(SearchVehicleActivity.class, opened).setup().get();
        assertEquals(4, list(search).getChildCount());

        type(search, "VAN", 2);
        assertEquals(List.of("Van 01", "Van 02"), names(list(search), R.id.txtVehicleName));
        // no match: the message names the query and the earlier rows stay
        ((EditText) search.findViewById(R.id.edtSearchVehicle)).setText("bus");
        ServerRule.await("the error card", () -> search.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        assertTrue(text(search.findViewById(R.id.errorLayout), R.id.errorMessage).endsWith(" bus"));
        assertEquals(2, list(search).getChildCount());

        type(search, "01", 2);
        assertEquals(View.GONE, search.findViewById(R.id.errorLayout).getVisibility());
        list(search).getChildAt(1).performClick();
        Intent live = shadowOf(search).getNextStartedActivity();
        assertEquals(VehicleLiveTrackingActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("Van 01", ((VehicleTable) live.getBundleExtra("data").getSerializable("asset")).assetName);
    }

    @Test
    public void searchForResultReturnsTheVehicle() {
        Intent forResult = new Intent(main, SearchVehicleActivity.class).putExtra("forResult", true);
        SearchVehicleActivity search = Robolectric.buildActivity(SearchVehicleActivity.class, forResult).setup().get();
        type(search, "truck 02", 1);
        list(search).getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        VehicleTable chosen = (VehicleTable) shadowOf(search).getResultIntent().getSerializableExtra("data");
        assertEquals("32", chosen.assetID);
        assertEquals("1002", chosen.deviceID);
    }

    @Test
    public void groupMenuNarrowsTheListUntilTappedAgain() {
        SearchVehicleActivity search = Robolectric.buildActivity(SearchVehicleActivity.class).setup().get();
        search.findViewById(R.id.sort).performClick();
        PopupWindow popup = shadowOf(search.getApplication()).getLatestPopupWindow();
        ListView menu = LiveMapTest.find(popup.getContentView(), ListView.class);
        assertEquals(2, menu.getAdapter().getCount());
        assertEquals("Trucks", menu.getAdapter().getItem(0).toString());
        menu.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        EditText box = search.findViewById(R.id.edtSearchVehicle);
        assertEquals("Trucks", box.getText().toString());
        assertFalse(box.isEnabled());
        assertEquals(List.of("Truck 01", "Truck 02"), names(list(search), R.id.txtVehicleName));

        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.sort).performClick();
        assertTrue(box.isEnabled());
        assertEquals("", box.getText().toString());
        assertEquals(4, list(search).getChildCount());

        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.back).performClick();
        assertTrue(search.isFinishing());
    }

    /** Nothing in the app opens this picker; it is started here as a caller would, for a result. */
    @Test
    public void groupPickerFiltersAndReturnsTheGroup() {
        GetGroupsResultActivity picker = Robolectric.buildActivity(GetGroupsResultActivity.class).setup().get();
        assertEquals(2, list(picker).getChildCount());
        ((EditText) picker.findViewById(R.id.edtSearchVehicle)).setText("va");
        ServerRule.await("the filter", () -> list(picker).getChildCount() == 1);
        list(picker).getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(-1, shadowOf(picker).getResultCode());
        GroupTable group = (GroupTable) shadowOf(picker).getResultIntent().getSerializableExtra("data");
        assertEquals("22", group.assetGroupID);
        assertEquals("Vans", group.groupname);
    }
}
