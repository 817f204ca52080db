package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.evrencoskun.tableview.TableView;
import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;
import com.harrywhewell.scrolldatepicker.MonthScrollDatePicker;
import com.zalrodor.tracker.app.Attendance.AttenMonthDetails;
import com.zalrodor.tracker.app.Attendance.AttendanceFramelayout;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.Calendar;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** Attendance: AttendanceFramelayout as MainActivity's drawer item_attendance opens it. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    @Rule
    public ServerRule server = new ServerRule();

    private AttendanceFramelayout screen;
    /** The day of the seeded punches (log 95: Sam's pick), yyyy-MM-dd. */
    private String day;

    @Before
    public void openAttendance() {
        server.signIn("admin@fleet.example", "admin123");
        screen = Robolectric.buildActivity(AttendanceFramelayout.class, new Intent(RuntimeEnvironment.getApplication(), AttendanceFramelayout.class)).setup().get();
        synchronized (server.store()) {
            day = Store.str(server.store().find("attendance", "logID", "95"), "completionAt").substring(0, 10);
        }
    }

    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return screen.findViewById(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks a category in the open category dialog. */
    private static void category(String name) {
        await("the categories", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.listviewcategoryy) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listviewcategoryy);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (textOf(row).equals(name)) {
                list.performItemClick(row, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no category " + name);
    }

    private static String textOf(View row) {
        if (row instanceof TextView) {
            return ((TextView) row).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                all.append(textOf(((ViewGroup) row).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private RecyclerView dailyList() {
        return view(R.id.rv);
    }

    /** Taps the day in the date strip (176 days back to a few ahead). */
    private void pickDay(String date) {
        HorizontalPicker picker = view(R.id.datePicker);
        ViewGroup strip = (ViewGroup) ((ViewGroup) picker.getChildAt(1)).getChildAt(0);
        int back = Days.daysBetween(LocalDate.parse(date), LocalDate.now()).getDays();
        click(strip.getChildAt(176 - back));
    }

    /** Row i of the list as the adapter draws it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private String dailyNames() {
        RecyclerView rv = dailyList();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.append(text(row(rv, i), R.id.studentnamee)).append(";");
        }
        return names.toString();
    }

    @Test
    public void dailyAttendanceForAPickedDayAndCategory() {
        // the daily tab opens on today, which has no punches: the server's message
        assertEquals(P.Lng("TXT_DAILY"), text(screen.getWindow().getDecorView(), R.id.headingDaily));
        TextView none = view(R.id.nodatafound);
        await("today's answer", () -> none.getVisibility() == View.VISIBLE);
        assertEquals("No attendance on this day", none.getText().toString());

        pickDay(day);
        await("the day's list", () -> dailyList().getAdapter() != null && dailyList().getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, none.getVisibility());
        assertEquals("Sam Student;Lucy Learner;Oscar Officer;", dailyNames());
        View sam = row(dailyList(), 0);
        assertEquals("Depot to airport", text(sam, R.id.routename));
        assertEquals("Plaza Norte", text(sam, R.id.address));
        synchronized (server.store()) {
            assertEquals(Utils.DateFormate.formateServerDate(Store.str(server.store().find("attendance", "logID", "95"), "completionAt")), text(sam, R.id.valuepickup));
            assertEquals(Utils.DateFormate.formateServerDate(Store.str(server.store().find("attendance", "logID", "96"), "completionAt")), text(sam, R.id.valuedrop));
        }

        // the category filter (Student) leaves out the Service employee
        click(view(R.id.btn_filter));
        category("Student");
        View bar = view(R.id.rlroutefilter);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Student", text(bar, R.id.routename));
        await("the filtered list", () -> dailyList().getAdapter().getItemCount() == 2);
        assertEquals("Sam Student;Lucy Learner;", dailyNames());

        // clearing the filter shows everyone again
        click(view(R.id.imgcross));
        assertEquals(View.GONE, bar.getVisibility());
        await("the whole list", () -> dailyList().getAdapter().getItemCount() == 3);

        // the tabs swap the fragments; back closes the screen
        click(view(R.id.layoutmonthly));
        assertTrue(view(R.id.content_container) != null);
        assertEquals(View.VISIBLE, view(R.id.viewmonthly).getVisibility());
        assertEquals(View.GONE, view(R.id.viewdaily).getVisibility());
        category("Student");
        click(view(R.id.layoutdaily));
        assertEquals(View.VISIBLE, view(R.id.datePicker).getVisibility());
        click(view(R.id.back));
        assertTrue(screen.isFinishing());
    }

    private MonthScrollDatePicker months() {
        return view(R.id.month_picker);
    }

    private void pickMonth(int month) {
        click(((ViewGroup) months().getChildAt(0)).getChildAt(month - 1));
    }

    private TableRow tableRow(int index) {
        TableView table = view(R.id.content_container);
        TableLayout layout = (TableLayout) ((ViewGroup) ((ViewGroup) table.getChildAt(0)).getChildAt(0)).getChildAt(0);
        return (TableRow) layout.getChildAt(index);
    }

    private static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void monthlyTableAndOnePersonsDay() {
        // the monthly tab asks for a category first, then a month fills the table
        click(view(R.id.layoutmonthly));
        assertEquals(P.Lng("CHOOSE_A_MONTH"), text(screen.getWindow().getDecorView(), R.id.txtnoatteandance));
        category("Student");
        assertEquals("Student", text(screen.getWindow().getDecorView(), R.id.sppinerCategory));
        LocalDate date = LocalDate.parse(day);
        if (date.getYear() != Calendar.getInstance().get(Calendar.YEAR)) {
            click(view(R.id.tvpreviousyear));
        }
        pickMonth(date.getMonthOfYear());
        TableView table = view(R.id.content_container);
        await("the month's table", () -> table.getVisibility() == View.VISIBLE && tableRow(1) != null);
        int days = date.dayOfMonth().getMaximumValue();
        assertEquals(days + 1, tableRow(0).getChildCount());
        assertEquals(null, tableRow(3));
        TableRow sam = tableRow(1);
        String header = text(sam, R.id.attendance_rowheader_tv);
        assertTrue(header, header.startsWith("Sam Student\n("));
        assertEquals("Lucy Learner\n(1)", text(tableRow(2), R.id.attendance_rowheader_tv));
        View cell = sam.getChildAt(date.getDayOfMonth());
        assertEquals("P", text(cell, R.id.attendance_cell_tv));
        assertTrue(text(screen.getWindow().getDecorView(), R.id.tvtotal).startsWith(P.Lng("TXT_TOTAL") + " "));

        // another category reloads the same month (Service: only Oscar)
        click(view(R.id.lay_category));
        category("Service");
        await("the Service table", () -> tableRow(1) != null && text(tableRow(1), R.id.attendance_rowheader_tv).equals("Oscar Officer\n(1)"));
        assertEquals(P.Lng("TXT_TOTAL") + " 1", text(screen.getWindow().getDecorView(), R.id.tvtotal));
        click(view(R.id.lay_category));
        category("Student");
        await("the Student table", () -> text(tableRow(1), R.id.attendance_rowheader_tv).startsWith("Sam Student"));

        // a double tap on Sam's day opens his day's punches
        doubleTap(tableRow(1).getChildAt(date.getDayOfMonth()).findViewById(R.id.attendance_cell_tv));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(AttenMonthDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals(day, intent.getStringExtra("date"));
        assertEquals("1", intent.getStringExtra("routeAssociationId"));
        AttenMonthDetails details = Robolectric.buildActivity(AttenMonthDetails.class, intent).setup().get();
        RecyclerView rv = details.findViewById(R.id.rv);
        await("the punches", () -> rv.getAdapter() != null);
        assertEquals(Utils.DateFormate.format_Date(day), text(details.getWindow().getDecorView(), R.id.tooltitle));
        assertEquals(date.dayOfWeek().getAsText(java.util.Locale.US), text(details.getWindow().getDecorView(), R.id.toolsubtitle));
        assertEquals(2, rv.getAdapter().getItemCount());
        View pick = row(rv, 0);
        View drop = row(rv, 1);
        assertTrue(text(pick, R.id.tvtime).startsWith(P.Lng("TXT_CHECK_IN") + " "));
        assertEquals("Plaza Norte", text(pick, R.id.tvaddress));
        assertTrue(text(drop, R.id.tvtime).startsWith(P.Lng("TXT_CHECK_OUT") + " "));
        assertEquals("Airport gate", text(drop, R.id.tvaddress));
        click(details.findViewById(R.id.back));
        assertTrue(details.isFinishing());

        // an absent day opens with no punches
        int absent = 1;
        while (!text(tableRow(1).getChildAt(absent), R.id.attendance_cell_tv).equals("A")) {
            absent++;
        }
        doubleTap(tableRow(1).getChildAt(absent).findViewById(R.id.attendance_cell_tv));
        AttenMonthDetails empty = Robolectric.buildActivity(AttenMonthDetails.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        View nodata = empty.findViewById(R.id.tvnodata);
        await("the empty day", () -> nodata.getVisibility() == View.VISIBLE && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, ((RecyclerView) empty.findViewById(R.id.rv)).getAdapter());
    }

    @Test
    public void yearTogglesAndAMonthWithoutAttendance() {
        // the toggles show the previous and the current year (not fixed years)
        click(view(R.id.layoutmonthly));
        category("Student");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        click(view(R.id.tvpreviousyear));
        assertEquals(View.GONE, view(R.id.tvpreviousyear).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tvnextyear).getVisibility());
        assertTrue(((TextView) ((ViewGroup) months().getChildAt(0)).getChildAt(0)).getText().toString().endsWith(String.valueOf(year - 1)));
        // a month of last year has no punches: no attendance, no table
        pickMonth(1);
        await("the empty answer", () -> text(screen.getWindow().getDecorView(), R.id.txtnoatteandance).equals(P.Lng("NO_ATTENDANCE_FOUND")));
        assertEquals(View.GONE, view(R.id.content_container).getVisibility());
        click(view(R.id.tvnextyear));
        assertTrue(((TextView) ((ViewGroup) months().getChildAt(0)).getChildAt(11)).getText().toString().endsWith(String.valueOf(year)));
        assertFalse(view(R.id.tvnextyear).getVisibility() == View.VISIBLE);
    }
}
