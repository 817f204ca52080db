package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ReportsTest.rows;
import static com.zalrodor.tracker.app.ReportsTest.shown;
import static com.zalrodor.tracker.app.ReportsTest.text;
import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrodor.tracker.app.XSSecureReports.checkinout.CheckInOutActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import PojoResponse.DCheckInOut;
import PojoResponse.HCheckInOut;
import Utils.DateFormate;
import stubserver.Store;

/** The check-in/out list: runs of the vehicle between its route's ends. */
@RunWith(RobolectricTestRunner.class)
public class CheckInOutTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Opens the list with the bundle the report picker builds (vehicle, sDate, eDate). */
    static CheckInOutActivity open(String sDate, String eDate) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", SnapshotsTest.truck());
        bundle.putString("sDate", sDate);
        bundle.putString("eDate", eDate);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInOutActivity.class).putExtra("data", bundle);
        CheckInOutActivity list = Robolectric.buildActivity(CheckInOutActivity.class, intent).setup().get();
        await("the runs", () -> list.findViewById(R.id.cardProgressBar).getVisibility() == View.GONE);
        return list;
    }

    static String header(CheckInOutActivity list, int position) {
        RecyclerView view = list.findViewById(R.id.recycleView);
        RecyclerView.ViewHolder holder = view.getAdapter().createViewHolder(view, 0);
        view.getAdapter().bindViewHolder(holder, position);
        View route = holder.itemView.findViewById(R.id.txtRouteName);
        return route.getVisibility() == View.VISIBLE ? ((android.widget.TextView) route).getText().toString() : null;
    }

    @Test
    public void runsOfTheRouteAreListedUnderItsName() {
        long start = server.store().startMillis();
        String from = Store.format(start - 2 * 86_400_000L).substring(0, 16);
        String to = Store.format(start + 60_000L).substring(0, 16);
        CheckInOutActivity list = open(from, to);
        HCheckInOut runs = ServerRule.result(cb -> GlobalApp.getRestService().checkInOutReport("31", from, to, cb));
        // back from the airport to the depot, then out of the depot again (still under way); the
        // first trip to the airport starts with the track, away from the depot already
        assertEquals(2, rows(list));
        assertEquals("Truck 01", shown(list, R.id.txtTitle));
        assertEquals("Depot to airport", header(list, 0));
        assertEquals(null, header(list, 1));
        DCheckInOut first = runs.getData().get(0);
        assertTrue(Store.parse(first.getInDeviceTime()) <= start - 300 * 60_000L);
        assertEquals(DateFormate.formateServerDate(first.getInDeviceTime()), text(list, 0, R.id.txtDateIn));
        String taken = text(list, 0, R.id.txtTimeTaken);
        assertEquals(DateFormate.formatMSeconds(DateFormate.getTime(first.getOutDeviceTime(), first.getInDeviceTime())), taken);
        assertTrue(taken, taken.compareTo("00:05:00") > 0 && taken.compareTo("00:30:00") < 0);
        assertEquals("", text(list, 1, R.id.txtDateOut));
        assertEquals("", text(list, 1, R.id.txtTimeTaken));
    }

    @Test
    public void aPeriodWithoutRunsShowsTheServersMessage() {
        CheckInOutActivity list = open("2024-03-05 00:00", "2024-03-05 23:59");
        assertEquals(View.VISIBLE, list.findViewById(R.id.errorLayout).getVisibility());
        assertEquals("No check-in or check-out of Truck 01 in this time", shown(list, R.id.errorMessage));
    }
}
