package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.OfferServicesTest.click;
import static com.zalrodor.tracker.app.OfferServicesTest.next;
import static com.zalrodor.tracker.app.OfferServicesTest.row;
import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import PojoResponse.PojoCheckOut;
import fragments.VehicleCheckInActivity;
import fragments.tripmanager.TripManagerActivity;

/** The trip manager's tabs (TripManagerActivity) and the check-in summary with its filter (VehicleCheckInActivity). */
@RunWith(RobolectricTestRunner.class)
public class TripManagerTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Signs in as the fleet admin and opens the trip manager as the drawer's item_tripManager does. */
    private TripManagerActivity openTrips() {
        server.signIn("admin@fleet.example", "admin123");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(TripManagerActivity.class,
                new Intent(Robolectric.setupActivity(Activity.class), TripManagerActivity.class)).setup().get();
    }

    /** The trip list of a tab, once loaded. */
    private static RecyclerView tab(TripManagerActivity trips, int position) {
        ViewPager pager = trips.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = pager.getChildAt(position).findViewById(R.id.tripList);
        await("the trips", () -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void tabsListRunningAndFinishedTripsIncludingOneCheckedOut() {
        PojoCheckOut out = ServerRule.result(cb -> GlobalApp.getRestService().checkOut("101", "32", "", "Airport",
                "Depot yard", "", "", cb));
        assertEquals(1001, out.getCode());
        TripManagerActivity trips = openTrips();
        RecyclerView running = tab(trips, 0);
        assertEquals(2, running.getChildCount());
        assertEquals("TRP-183  Truck 02", row(running, 0, R.id.rowTitle));
        assertEquals("TRP-181  Van 01", row(running, 1, R.id.rowTitle));
        RecyclerView finished = tab(trips, 1);
        assertEquals(1, finished.getChildCount());
        assertEquals("TRP-182  Truck 01", row(finished, 0, R.id.rowTitle));
        String detail = row(finished, 0, R.id.rowDetail);
        assertTrue(detail.startsWith("Out ") && detail.endsWith(", 14.5 km"));
    }

    @Test
    public void summaryFiltersByVehicleAndTellsWhenThereAreNoTrips() {
        TripManagerActivity trips = openTrips();
        Toolbar toolbar = trips.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.tripSummary, 0);
        VehicleCheckInActivity summary = next(trips, VehicleCheckInActivity.class);
        RecyclerView list = summary.findViewById(R.id.rcyleTripSumary);
        TextView shown = summary.findViewById(R.id.txtShow);
        await("the trips", () -> list.getAdapter() != null);
        assertEquals("All vehicles: 2 trips", shown.getText().toString());

        click(summary.findViewById(R.id.imgFilterTrip));
        ListView names = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Truck 01", names.getAdapter().getItem(1));
        names.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Truck 01: 1 trips", shown.getText().toString());
        assertEquals("TRP-182  Truck 01", row(list, 0, R.id.rowTitle));
        click(shown);
        assertEquals("All vehicles: 2 trips", shown.getText().toString());

        synchronized (server.store()) {
            server.store().delete("trips", "status", "RUNNING");
            server.store().delete("trips", "status", "FINISHED");
        }
        SwipeRefreshLayout swipe = summary.findViewById(R.id.swipe);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        await("no trips", () -> summary.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals("All vehicles: 0 trips", shown.getText().toString());
    }
}
