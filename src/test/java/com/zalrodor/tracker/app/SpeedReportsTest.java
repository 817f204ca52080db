package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ReportsTest.DAY;
import static com.zalrodor.tracker.app.ReportsTest.TRACK;
import static com.zalrodor.tracker.app.ReportsTest.apply;
import static com.zalrodor.tracker.app.ReportsTest.choose;
import static com.zalrodor.tracker.app.ReportsTest.click;
import static com.zalrodor.tracker.app.ReportsTest.openReports;
import static com.zalrodor.tracker.app.ReportsTest.pickItem;
import static com.zalrodor.tracker.app.ReportsTest.pickTime;
import static com.zalrodor.tracker.app.ReportsTest.rows;
import static com.zalrodor.tracker.app.ReportsTest.shown;
import static com.zalrodor.tracker.app.ReportsTest.text;
import static com.zalrodor.tracker.app.ReportsTest.track;
import static com.zalrodor.tracker.app.ReportsTest.van;
import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.zalrodor.tracker.app.XSSecureReports.OverSpeedReport.OverSpeedReportActivity;
import com.zalrodor.tracker.app.XSSecureReports.ReportsActivity;
import com.zalrodor.tracker.app.XSSecureReports.SpeedAnalysis.SpeedReportActivity;
import com.zalrodor.tracker.app.XSSecureReports.StoppageReport.StoppageReportActivity;
import com.zalrodor.tracker.app.XSSecureReports.SummaryReports.SummaryReportActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import PojoResponse.DOverSpeed;

/** The map reports: over-speed, speed, stoppage, summary. */
@RunWith(RobolectricTestRunner.class)
public class SpeedReportsTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Taps a row of the list as a finger does (MyRecycleItemClick reads the touch). */
    static void tapRow(FragmentActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycleView);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 2, row.getTop() + 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.getLeft() + 2, row.getTop() + 2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static GoogleMap map(FragmentActivity screen) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        await("the map", () -> map.get() != null);
        return map.get();
    }

    static BottomSheetBehavior sheet(FragmentActivity screen) {
        return BottomSheetBehavior.from(screen.findViewById(R.id.viewBottomSheet));
    }

    /** The sheet opens on a row tap with its time and value, one marker is placed; bottomClose folds it away. */
    static Marker tapAndClose(FragmentActivity screen, int position, String time, String value) {
        tapRow(screen, position);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(screen).getState());
        assertEquals(time, shown(screen, R.id.txtBTime));
        assertEquals(value, shown(screen, R.id.txtBValue));
        GoogleMap map = map(screen);
        assertEquals(1, map.markers.size());
        assertEquals(15f, map.getCameraPosition().zoom, 0);
        Marker marker = map.markers.get(0);
        click(screen, R.id.bottomClose);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet(screen).getState());
        assertEquals(0, sheet(screen).getPeekHeight());
        return marker;
    }

    static ReportsActivity vanReports(ServerRule server, String report) {
        track(server, "1003", DAY, TRACK);
        ReportsActivity reports = openReports(van(), false);
        choose(reports, P.Lng(report), DAY);
        return reports;
    }

    @Test
    public void overSpeedListsTheRunsAboveTheChosenLimitAndSharesOne() {
        ReportsActivity reports = vanReports(server, "TXT_OVERSPEED");
        pickTime(reports, R.id.selectFromTime, 7, 0);
        pickTime(reports, R.id.selectToTime, 7, 30);
        pickItem(reports, R.id.overSpeedSlotRl, 1);
        OverSpeedReportActivity overSpeed = apply(reports, OverSpeedReportActivity.class);
        assertEquals("Van 01", shown(overSpeed, R.id.txtAssetName));
        assertEquals("07:00 AM to 07:30 AM", shown(overSpeed, R.id.txtAssetTimeRange));
        assertEquals(1, rows(overSpeed));
        assertEquals("07:22 AM", text(overSpeed, 0, R.id.txtDeviceTime));
        assertEquals("70 km/h", text(overSpeed, 0, R.id.txtDistanceTravelled));
        assertEquals("2.30 km Travel in 00:02:00", text(overSpeed, 0, R.id.txtDistanceSpeed));

        Marker marker = tapAndClose(overSpeed, 0, "07:22 AM", "70 km/h");
        assertEquals("70", ((DOverSpeed) marker.getTag()).getSpeed());
        map(overSpeed).onMarkerClickListener.onMarkerClick(marker);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_shareTV).performClick();
        Intent share = shadowOf(overSpeed).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Van 01\n Speed  70 km/h at " + DAY + " 07:22:00"));
    }

    @Test
    public void overSpeedWithNoRunAboveTheLimitShowsNoDataAndExits() {
        ReportsActivity reports = vanReports(server, "TXT_OVERSPEED");
        pickItem(reports, R.id.overSpeedSlotRl, 2);
        OverSpeedReportActivity overSpeed = apply(reports, OverSpeedReportActivity.class);
        assertEquals("No data found for this period", shown(overSpeed, R.id.errorMessage));
        assertEquals(View.GONE, overSpeed.findViewById(R.id.errorTryAgain).getVisibility());
        click(overSpeed, R.id.backImage);
        assertTrue(overSpeed.isFinishing());
    }

    @Test
    public void speedReportSamplesOncePerSlot() {
        ReportsActivity reports = vanReports(server, "PAGE_SPEEDREPORTS");
        pickItem(reports, R.id.timSlotRl, 1);
        SpeedReportActivity speed = apply(reports, SpeedReportActivity.class);
        assertEquals(6, rows(speed));
        assertEquals("07:20 AM", text(speed, 2, R.id.txtDeviceTime));
        assertEquals("30 km/h", text(speed, 2, R.id.txtDistanceTravelled));
        assertEquals("3", text(speed, 2, R.id.imgFirstStart));
        tapAndClose(speed, 2, "07:20 AM", "30 km/h");
        click(speed, R.id.errorExit);
        assertTrue(speed.isFinishing());
    }

    @Test
    public void stoppageListsTheStopsOfAtLeastTheSlotAndRetryClearsTheError() {
        ReportsActivity reports = vanReports(server, "PAGE_STOPPAGEREPORT");
        pickItem(reports, R.id.timSlotRl, 4);
        GlobalApp.setRestAdapter("http://127.0.0.1:1");
        StoppageReportActivity stoppage = apply(reports, StoppageReportActivity.class);
        assertEquals(stoppage.getString(R.string.there_is_no_internet), shown(stoppage, R.id.errorMessage));
        GlobalApp.setRestAdapter(server.url());
        click(stoppage, R.id.errorTryAgain);
        await("the retried report", () -> ((RecyclerView) stoppage.findViewById(R.id.recycleView)).getAdapter() != null);
        assertEquals(View.GONE, stoppage.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(1, rows(stoppage));
        assertEquals("07:25 AM", text(stoppage, 0, R.id.txtDeviceTime));
        assertEquals("00:35:00", text(stoppage, 0, R.id.txtDistanceTravelled));
        tapAndClose(stoppage, 0, "07:25 AM", "00:35:00");
    }

    @Test
    public void summaryPagesThroughTheDayFromTheFirstPoint() {
        String[] drive = new String[50];
        for (int i = 0; i < drive.length; i++) {
            drive[i] = String.format("09:%02d 40 1 0 %.2f", i, 100 + i * 0.5);
        }
        track(server, "1003", DAY, drive);
        ReportsActivity reports = openReports(van(), false);
        choose(reports, P.Lng("PAGE_SUMMARYREPORT"), DAY);
        pickItem(reports, R.id.timSlotRl, 0);
        SummaryReportActivity summary = apply(reports, SummaryReportActivity.class);
        assertEquals(20, rows(summary));
        assertEquals("09:05 AM", text(summary, 5, R.id.txtDeviceTime));
        assertEquals("2.50 km", text(summary, 5, R.id.txtDistanceTravelled));
        assertEquals("40 km/h", text(summary, 5, R.id.txtDistanceSpeed));

        RecyclerView list = summary.findViewById(R.id.recycleView);
        list.scrollToPosition(19);
        await("page 2", () -> rows(summary) == 40);
        assertEquals("19.50 km", text(summary, 39, R.id.txtDistanceTravelled));
        GlobalApp.setRestAdapter("http://127.0.0.1:1");
        list.scrollToPosition(39);
        await("the failed page 3", () -> P.Lng("TXT_INTERNET_CONNECTION_ERROR").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(40, rows(summary));
        assertEquals(View.GONE, summary.findViewById(R.id.errorLayout).getVisibility());
        // the server is back: scrolling up and down again asks for page 3 again
        GlobalApp.setRestAdapter(server.url());
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(39);
        await("page 3", () -> rows(summary) == 50);
        tapAndClose(summary, 39, "09:39 AM", "40 km/h");
    }

    /** The device's geocoder of ShowRouteTest, but the day's first point answers only when let go. */
    @Implements(Geocoder.class)
    public static class SlowFirstPoint extends ShowRouteTest.Addresses {
        static final CountDownLatch letGo = new CountDownLatch(1);
        static final List<Thread> waiting = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        @Override
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            if (Math.abs(lat - 40.40) < 1e-9) {
                waiting.add(Thread.currentThread());
                try {
                    letGo.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            return super.getFromLocation(lat, lng, max);
        }
    }

    @Test
    @Config(shadows = SlowFirstPoint.class)
    public void aRowBoundAgainKeepsItsOwnAddress() throws InterruptedException {
        track(server, "1003", DAY, "09:00 40 1 0 100.00", "09:01 40 1 0 100.50");
        ReportsActivity reports = openReports(van(), false);
        choose(reports, P.Lng("PAGE_SUMMARYREPORT"), DAY);
        pickItem(reports, R.id.timSlotRl, 0);
        SummaryReportActivity summary = apply(reports, SummaryReportActivity.class);
        // one holder bound to the first row, then recycled for the second before the first's address comes
        RecyclerView list = summary.findViewById(R.id.recycleView);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        list.getAdapter().bindViewHolder(holder, 1);
        TextView address = holder.itemView.findViewById(R.id.txtDeviceAddress);
        await("the second row's address", () -> "Street 40.401 -3.701, Madrid".equals(address.getText().toString()));
        SlowFirstPoint.letGo.countDown();
        for (Thread late : new ArrayList<>(SlowFirstPoint.waiting)) {
            late.join();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Street 40.401 -3.701, Madrid", address.getText().toString());
    }
}
