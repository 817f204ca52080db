package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.AttendanceTest.click;
import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrodor.tracker.app.Reminders.AddReminder.AddRemindersActivity;
import com.zalrodor.tracker.app.Reminders.AddReminder.AddRemindersDatabase.AlarmData;
import com.zalrodor.tracker.app.Reminders.AddReminder.AlarmBroadcastReceiver;
import com.zalrodor.tracker.app.Reminders.AddReminder.ReminderDetails;
import com.zalrodor.tracker.app.Reminders.ViewReminders.ViewRemindersActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm.RealmController;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reminders: ViewRemindersActivity as MainActivity's drawer item_reminders opens it. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Rule
    public ServerRule server = new ServerRule();

    private ActivityController<ViewRemindersActivity> list;

    @Before
    public void openReminders() {
        server.signIn("admin@fleet.example", "admin123");
        list = Robolectric.buildActivity(ViewRemindersActivity.class, new Intent(RuntimeEnvironment.getApplication(), ViewRemindersActivity.class)).setup();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** Taps a row of the open list dialog as a finger does (MyRecycleItemClick reads the touch). */
    private static void pickCategory(String name) {
        await("the categories", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.groups_rv) != null);
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.groups_rv);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (((TextView) row.findViewById(R.id.item_catTv)).getText().toString().equals(name)) {
                long now = SystemClock.uptimeMillis();
                rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 2, row.getTop() + 2, 0));
                rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.getLeft() + 2, row.getTop() + 2, 0));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no category " + name);
    }

    /** Fills the form: category, description, date and time of {@code when}; returns the form. */
    private AddRemindersActivity form(String category, String text, Calendar when, boolean repeating) {
        click(list.get().findViewById(R.id.remindersAdd));
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        AddRemindersActivity form = Robolectric.buildActivity(AddRemindersActivity.class, intent).setup().get();
        click(form.findViewById(R.id.valueRemtype));
        pickCategory(category);
        assertEquals(category, text(form, R.id.valueRemtype));
        ((EditText) form.findViewById(R.id.etDesc)).setText(text);
        if (repeating) {
            click(form.findViewById(R.id.tv_Multiple));
            int[] days = {R.id.daysun, R.id.daymon, R.id.daytues, R.id.daywed, R.id.daythur, R.id.dayfri, R.id.daysat};
            ((CheckBox) form.findViewById(days[when.get(Calendar.DAY_OF_WEEK) - 1])).setChecked(true);
        }
        click(form.findViewById(R.id.remDate));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DATE));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(form.findViewById(R.id.remTime));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return form;
    }

    private static Calendar at(int hoursFromNow) {
        Calendar when = Calendar.getInstance();
        when.add(Calendar.HOUR_OF_DAY, hoursFromNow);
        when.set(Calendar.SECOND, 0);
        when.set(Calendar.MILLISECOND, 0);
        return when;
    }

    /** Fires the alarm as AlarmManager would and opens the alert AlarmBroadcastReceiver starts. */
    private static ReminderDetails fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReminderDetails.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ReminderDetails.class, started).setup().get();
    }

    @Test
    public void addAOneTimeAndARepeatingReminderAndSeeThemFire() throws Exception {
        assertEquals(P.Lng("TXT_REMINDER"), text(list.get(), R.id.remindersTitle));
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.remindersNoData).getVisibility());

        // a one-time reminder
        Calendar once = at(2);
        AddRemindersActivity form = form("Vehicle service", "Oil change at the depot", once, false);
        click(form.findViewById(R.id.addreminder));
        assertTrue(form.isFinishing());
        List<AlarmData> saved = RealmController.getInstance(RuntimeEnvironment.getApplication()).getAllForRem();
        assertEquals(1, saved.size());
        assertEquals("ONETIME", saved.get(0).getRepeatType());
        assertEquals("Vehicle service", saved.get(0).getCategoryName());
        ShadowAlarmManager.ScheduledAlarm first = alarms().peekNextScheduledAlarm();
        assertEquals(once.getTimeInMillis(), first.getTriggerAtMs());
        assertEquals(0, first.getIntervalMs());

        // a repeating one on today's weekday
        Calendar weekly = at(1);
        AddRemindersActivity second = form("Insurance renewal", "Renew the truck insurance", weekly, true);
        click(second.findViewById(R.id.addreminder));
        assertTrue(second.isFinishing());
        AlarmData repeating = RealmController.getInstance(RuntimeEnvironment.getApplication()).getAllForRem().get(1);
        assertEquals("MULTIPLE", repeating.getRepeatType());
        assertEquals(String.valueOf(weekly.get(Calendar.DAY_OF_WEEK)), repeating.getRepeatDays());
        assertEquals(2, alarms().getScheduledAlarms().size());

        // both are listed when the list comes back
        list.pause().resume();
        RecyclerView rv = list.get().findViewById(R.id.remindersRv);
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = AttendanceTest.row(rv, 1);
        assertEquals("Insurance renewal", ((TextView) row.findViewById(R.id.itemReminderCategory)).getText().toString());
        assertEquals("Renew the truck insurance", ((TextView) row.findViewById(R.id.itemReminderText)).getText().toString());

        // each alarm opens the alert with its title and description
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            boolean daily = alarm.getIntervalMs() == AlarmManager.INTERVAL_DAY;
            ReminderDetails alert = fire(alarm);
            assertEquals(daily ? "Insurance renewal" : "Vehicle service", text(alert, R.id.remtitle));
            assertEquals(daily ? "Renew the truck insurance" : "Oil change at the depot", text(alert, R.id.remdesc));
            click(alert.findViewById(R.id.btngotit));
            assertTrue(alert.isFinishing());
        }
    }

    @Test
    public void aFormWithoutCategoryIsRefusedAndAnAlarmWithoutReminderOpensNothing() {
        click(list.get().findViewById(R.id.remindersAdd));
        AddRemindersActivity form = Robolectric.buildActivity(AddRemindersActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
        click(form.findViewById(R.id.addreminder));
        assertEquals(P.Lng("SELECT_CATEGORY"), ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
        assertTrue(alarms().getScheduledAlarms().isEmpty());

        // an alarm whose reminder is gone (deleted) starts no alert
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops the screens opened so far
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(RuntimeEnvironment.getApplication(), AlarmBroadcastReceiver.class).putExtra("REMID", "404"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
