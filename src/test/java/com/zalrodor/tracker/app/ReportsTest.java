package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrodor.tracker.app.XSSecureReports.AcReports.AcReportActivity;
import com.zalrodor.tracker.app.XSSecureReports.DistanceReports.DistanceReportsActivity;
import com.zalrodor.tracker.app.XSSecureReports.IdletimeReport.IdletimeActivity;
import com.zalrodor.tracker.app.XSSecureReports.Ignition.IgnitionActivity;
import com.zalrodor.tracker.app.XSSecureReports.MilageReports.MileageReportActivity;
import com.zalrodor.tracker.app.XSSecureReports.ReportsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.VehicleTable;

/** The report picker and the list reports AC, distance, idle, ignition, mileage. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    static final String DAY = "2024-03-05";
    /** Van 01's stored track on DAY: "time speed ignition ac odometer". */
    static final String[] TRACK = {"07:00 0 0 0 100.00", "07:15 0 1 0 100.00", "07:20 30 1 1 102.50", "07:21 50 1 1 103.30",
            "07:22 70 1 1 104.50", "07:23 65 1 1 105.60", "07:24 40 1 1 106.30", "07:25 0 1 1 106.30", "07:40 0 0 0 106.30", "08:00 0 0 0 106.30"};

    @Rule
    public ServerRule server = new ServerRule();

    /** Stores track points of a device on a day (lat/lng step along a line). */
    static void track(ServerRule server, String deviceID, String day, String... points) {
        synchronized (server.store()) {
            for (int i = 0; i < points.length; i++) {
                String[] f = points[i].split(" ");
                JsonObject p = new JsonObject();
                p.addProperty("deviceID", deviceID);
                p.addProperty("deviceTime", day + " " + f[0] + ":00");
                p.addProperty("latitude", String.valueOf(40.40 + i / 1000.0));
                p.addProperty("longitude", String.valueOf(-3.70 - i / 1000.0));
                p.addProperty("speed", f[1]);
                p.addProperty("ignition", f[2]);
                p.addProperty("ac", f[3]);
                p.addProperty("odometer", f[4]);
                server.store().insert("trackPoints", p);
            }
        }
    }

    static VehicleTable van() {
        VehicleTable van = new VehicleTable();
        van.assetID = "33";
        van.deviceID = "1003";
        van.assetName = "Van 01";
        return van;
    }

    /** Opens the picker as VehicleLiveTrackingActivity.openReports does. */
    static ReportsActivity openReports(VehicleTable vehicle, boolean routePlayback) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", vehicle);
        bundle.putBoolean("routePlayback", routePlayback);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportsActivity.class).putExtra("data", bundle);
        return Robolectric.buildActivity(ReportsActivity.class, intent).setup().get();
    }

    /** Taps the report with the title in the list and sets the date picker to the day. */
    static void choose(ReportsActivity reports, String title, String day) {
        RecyclerView list = reports.findViewById(R.id.reportsRecycleView);
        View row = null;
        for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            row = ((TextView) item).getText().toString().equals(title) ? item : null;
        }
        row.performClick();
        String[] d = day.split("-");
        ((DatePicker) reports.findViewById(R.id.datePicker)).updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
    }

    /** Taps a view as the user does (ButterKnife takes one tap per main-loop turn, across tests too). */
    static void click(Activity activity, int viewId) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the index-th item of the list dialog the view opens (time slot, speed limit). */
    static void pickItem(Activity activity, int viewId, int index) {
        click(activity, viewId);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, index, index);
    }

    static void pickTime(Activity activity, int viewId, int hour, int minute) {
        click(activity, viewId);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps Apply and opens the screen it starts, waiting for its list or its error card. */
    static <T extends Activity> T apply(ReportsActivity reports, Class<T> screen) {
        click(reports, R.id.actionApplyDate);
        Intent next = shadowOf(reports).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        RecyclerView list = opened.findViewById(R.id.recycleView);
        await("the report", () -> list.getAdapter() != null || opened.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        return opened;
    }

    /** The text a row of the list shows in a view (the row is bound as the list binds it). */
    static String text(Activity screen, int position, int viewId) {
        RecyclerView list = screen.findViewById(R.id.recycleView);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }

    static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recycleView)).getAdapter().getItemCount();
    }

    static String shown(Activity screen, int viewId) {
        return ((TextView) screen.findViewById(viewId)).getText().toString();
    }

    @Test
    public void pickerListsTheReportsAndShowsTheInputsOfTheChosenOne() {
        ReportsActivity reports = openReports(van(), false);
        assertEquals(View.GONE, reports.findViewById(R.id.cardDateTimeSelection).getVisibility());
        choose(reports, P.Lng("TXT_OVERSPEED"), DAY);
        assertEquals(View.VISIBLE, reports.findViewById(R.id.cardDateTimeSelection).getVisibility());
        assertEquals(P.Lng("TXT_OVERSPEED"), shown(reports, R.id.reportName));
        assertEquals(View.VISIBLE, reports.findViewById(R.id.llTimeSelection).getVisibility());
        assertEquals(View.VISIBLE, reports.findViewById(R.id.overSpeedSlotRl).getVisibility());
        assertEquals(View.GONE, reports.findViewById(R.id.timSlotRl).getVisibility());
        choose(reports, P.Lng("PAGE_DISTANCEREPORTS"), DAY);
        assertEquals(View.GONE, reports.findViewById(R.id.llTimeSelection).getVisibility());
        click(reports, R.id.Tback);
        assertTrue(reports.isFinishing());
    }

    @Test
    public void pickedTimesSlotAndLimitGoOutInTheBundle() {
        ReportsActivity reports = openReports(van(), false);
        choose(reports, P.Lng("PAGE_STOPPAGEREPORT"), DAY);
        pickTime(reports, R.id.selectFromTime, 7, 5);
        pickTime(reports, R.id.selectToTime, 9, 30);
        pickItem(reports, R.id.timSlotRl, 3);
        assertTrue(shown(reports, R.id.txtFromTime).endsWith("07:05"));
        assertTrue(shown(reports, R.id.txtToTime).endsWith("09:30"));
        assertTrue(shown(reports, R.id.actionTimeSlot).endsWith("15 min"));
        pickItem(reports, R.id.overSpeedSlotRl, 0);
        assertEquals("40 km/h", shown(reports, R.id.edtOverSpeedSlot));
        click(reports, R.id.actionApplyDate);
        Bundle sent = shadowOf(reports).getNextStartedActivity().getBundleExtra("data");
        assertEquals("Van 01", ((VehicleTable) sent.getSerializable("data")).assetName);
        assertEquals(DAY + " 07:05", sent.getString("sDate"));
        assertEquals(DAY + " 09:30", sent.getString("eDate"));
        assertEquals("900", sent.getString("timeSlotSec"));
        assertEquals("900", sent.getString("timeSlot"));
        assertEquals("40", sent.getString("overSpeed"));
        assertEquals(DAY, sent.getString("onlyStartDate"));
    }

    @Test
    public void acReportListsTheAcOnSpans() {
        track(server, "1003", DAY, TRACK);
        ReportsActivity reports = openReports(van(), false);
        choose(reports, P.Lng("PAGE_ACREPORT"), DAY);
        pickTime(reports, R.id.selectFromTime, 7, 0);
        pickTime(reports, R.id.selectToTime, 8, 0);
        AcReportActivity ac = apply(reports, AcReportActivity.class);
        assertEquals("Van 01", shown(ac, R.id.txtTitle));
        assertEquals(1, rows(ac));
        assertEquals("07:20 AM", text(ac, 0, R.id.txtDeviceTime));
        assertEquals("07:40 AM", text(ac, 0, R.id.txtDeviceTimeOff));
        assertEquals("00:20:00", text(ac, 0, R.id.txtDistanceTravelled));
    }

    @Test
    public void noDataHidesRetryAndAFailedCallRetries() {
        ReportsActivity reports = openReports(van(), false);
        choose(reports, P.Lng("PAGE_DISTANCEREPORTS"), DAY);
        DistanceReportsActivity empty = apply(reports, DistanceReportsActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.errorLayout).getVisibility());
        assertEquals("No data found for this period", shown(empty, R.id.errorMessage));
        assertEquals(View.GONE, empty.findViewById(R.id.errorTryAgain).getVisibility());
        click(empty, R.id.errorExit);
        assertTrue(empty.isFinishing());

        track(server, "1003", DAY, TRACK);
        GlobalApp.setRestAdapter("http://127.0.0.1:1");
        DistanceReportsActivity failed = apply(reports, DistanceReportsActivity.class);
        assertEquals(failed.getString(R.string.there_is_no_internet), shown(failed, R.id.errorMessage));
        GlobalApp.setRestAdapter(server.url());
        click(failed, R.id.errorTryAgain);
        await("the retried report", () -> ((RecyclerView) failed.findViewById(R.id.recycleView)).getAdapter() != null);
        assertEquals(View.GONE, failed.findViewById(R.id.errorLayout).getVisibility());
        click(failed, R.id.back);
        assertTrue(failed.isFinishing());
    }

    @Test
    public void distanceReportGivesTheKmOfEachTrip() {
        track(server, "1003", DAY, TRACK);
        ReportsActivity reports = openReports(van(), false);
        choose(reports, P.Lng("PAGE_DISTANCEREPORTS"), DAY);
        DistanceReportsActivity distance = apply(reports, DistanceReportsActivity.class);
        assertEquals(1, rows(distance));
        assertEquals("6.30 km Travelled", text(distance, 0, R.id.txtDistanceTravelled));
        assertEquals("00:25:00", text(distance, 0, R.id.txtTimeTaken));
    }

    @Test
    public void idleReportKeepsTheSpansAsLongAsTheSlot() {
        track(server, "1003", DAY, TRACK);
        ReportsActivity reports = openReports(van(), false);
        choose(reports, P.Lng("PAGE_IDLETIMEREPORT"), DAY);
        pickItem(reports, R.id.timSlotRl, 1);
        IdletimeActivity five = apply(reports, IdletimeActivity.class);
        assertEquals(2, rows(five));
        assertEquals("07:15 AM", text(five, 0, R.id.txtDeviceTime));
        assertEquals("0.08", text(five, 0, R.id.txtDistanceTravelled));
        pickItem(reports, R.id.timSlotRl, 2);
        IdletimeActivity ten = apply(reports, IdletimeActivity.class);
        assertEquals(1, rows(ten));
        assertEquals("07:25 AM", text(ten, 0, R.id.txtDeviceTime));
        assertEquals("0.25", text(ten, 0, R.id.txtDistanceTravelled));
    }

    @Test
    public void ignitionReportListsTheIgnitionOnSpans() {
        track(server, "1003", DAY, TRACK);
        ReportsActivity reports = openReports(van(), false);
        choose(reports, P.Lng("PAGE_INGNITIONREPORT"), DAY);
        IgnitionActivity ignition = apply(reports, IgnitionActivity.class);
        assertEquals(1, rows(ignition));
        assertEquals("07:15 AM", text(ignition, 0, R.id.txtDeviceTime));
        assertEquals("00:25:00", text(ignition, 0, R.id.txtDistanceTravelled));
    }

    @Test
    public void mileageReportGivesKmAndFuelOfEachDay() {
        track(server, "1003", "2024-03-04", "10:00 0 0 0 90.00", "10:30 0 0 0 100.00");
        track(server, "1003", DAY, TRACK);
        ReportsActivity reports = openReports(van(), false);
        choose(reports, P.Lng("PAGE_MILEAGEREPORT"), DAY);
        MileageReportActivity mileage = apply(reports, MileageReportActivity.class);
        assertEquals(2, rows(mileage));
        assertEquals("10.00", text(mileage, 0, R.id.txtDistanceValue));
        assertEquals("6.30", text(mileage, 1, R.id.txtDistanceValue));
        assertEquals("0.70", text(mileage, 1, R.id.txtFuelValue));
        assertEquals("05 Mar 2024", text(mileage, 1, R.id.txtOnlyDate));
    }
}
