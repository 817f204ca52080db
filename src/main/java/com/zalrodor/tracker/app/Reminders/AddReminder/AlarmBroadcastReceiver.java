/*
 * Handles a reminder alarm broadcast. It reads the reminder id from the intent, loads the matching
 * stored alarm through RealmController, and decides whether to open ReminderDetails with that
 * alarm's category name and text. The decision depends on the repeat type. ONETIME always opens
 * the screen. An empty type checks a date-time window and today's weekday. Any other type checks
 * today's weekday and the sleep-after time.
 */
package com.zalrodor.tracker.app.Reminders.AddReminder;

import Utils.DateFormate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalrodor.tracker.app.Reminders.AddReminder.AddRemindersDatabase.AlarmData;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm.RealmController;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.Calendar;
import java.util.List;

public class AlarmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The sender puts the reminder id under the REMID extra; if the extra is missing, the null
        // is passed on to getAlarmByID as it is.
        String reminderid = intent.getStringExtra("REMID");
        String flagtogo;
        String daysofWeek;
        Log.e("MSG * ", " alarmbroadcastreceiver REMID " + reminderid );
        RealmController addR = RealmController.getInstance(context);
        addR.getAllForRem();
        List<AlarmData> reminder = addR.getAlarmByID(reminderid);
        if (reminder.isEmpty()) return;
        AlarmData alarmData = new AlarmData();
        // If several records share the id, the last one wins.
        for (int ij = 0; ij < reminder.size(); ij++) {
            alarmData = reminder.get(ij);
        }

        flagtogo = alarmData.getRepeatType();
        // The repeat type must be non-null, since equalsIgnoreCase is called on it; because case
        // is ignored, onetime also takes this branch.
        if(flagtogo.equalsIgnoreCase("ONETIME")){
            Intent itReminderWakeup = new Intent(context, ReminderDetails.class);
            // A receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            itReminderWakeup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            itReminderWakeup.putExtra("alarmcode",flagtogo);
            itReminderWakeup.putExtra("ALARMTITLE", alarmData.getCategoryName());
            itReminderWakeup.putExtra("ALARMDESC", alarmData.getReminder());
            context.startActivity(itReminderWakeup);
        }else if(flagtogo.equalsIgnoreCase("")){
            String alldatetimes = alarmData.getReminderTillDate() + " "+alarmData.getReminderSleepAfter();
            String remdarattime = alarmData.getReminderDate()+ " "+alarmData.getReminderStartAfter();
            boolean flagdateandtime=  DateFormate.comparetwoDateTimes(alldatetimes);
            if(flagdateandtime){
                daysofWeek = alarmData.getRepeatDays();
                // repeatDays must hold comma-separated integers in Calendar's DAY_OF_WEEK
                // numbering, Sunday 1 to Saturday 7; a token with spaces or letters makes
                // Integer.parseInt throw. For example, 2,4,6 on a Wednesday (4) matches the second
                // token.
                String[]days = daysofWeek.split(",");//Splitting days
                Calendar c = Calendar.getInstance();
                int day = c.get(Calendar.DAY_OF_WEEK);

                    for (String day1 : days) {
                        if(day == Integer.parseInt(day1)){
                            // The screen opens only if comparetwoDateTimes rejects the start
                            // string and compareTwoTimes then accepts the sleep-after time.
                            boolean flagstart=  DateFormate.comparetwoDateTimes(remdarattime);
                            if(!flagstart){
                                P.rint("MSG ^^");
                                boolean flagtime = DateFormate.compareTwoTimes(alarmData.getReminderSleepAfter());
                                if(flagtime){
                                    P.rint("MSG ^*^");
                                    Intent itReminderWakeup = new Intent(context, ReminderDetails.class);
                                    itReminderWakeup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    itReminderWakeup.putExtra("alarmcode",flagtogo);
                                    itReminderWakeup.putExtra("ALARMTITLE", alarmData.getCategoryName());
                                    itReminderWakeup.putExtra("ALARMDESC", alarmData.getReminder());
                                    context.startActivity(itReminderWakeup);
                                }
                            }
                            // Stopping at the first matching day means a weekday listed twice
                            // still opens at most one screen per broadcast.
                            break;
                        }
                    }
            }
        }
        else{
            daysofWeek = alarmData.getRepeatDays();
            String sleepafter = alarmData.getReminderSleepAfter();
            String[]days = daysofWeek.split(",");//Splitting days
            Calendar c = Calendar.getInstance();
            int day = c.get(Calendar.DAY_OF_WEEK);

            for (String day1 : days) {
                if(day == Integer.parseInt(day1)){
                    // A sleep-after of exactly 00:00:00 skips the time check, so on a listed
                    // weekday the screen always opens; any other value must pass compareTwoTimes.
                    if(sleepafter.equalsIgnoreCase("00:00:00")){
                        Intent itReminderWakeup = new Intent(context, ReminderDetails.class);
                        itReminderWakeup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        itReminderWakeup.putExtra("alarmcode",flagtogo);
                        itReminderWakeup.putExtra("ALARMTITLE", alarmData.getCategoryName());
                        itReminderWakeup.putExtra("ALARMDESC", alarmData.getReminder());
                        context.startActivity(itReminderWakeup);
                    }else{
                        boolean sleepafter2 = DateFormate.compareTwoTimes(sleepafter);
                        if(sleepafter2){
                            Intent itReminderWakeup = new Intent(context, ReminderDetails.class);
                            itReminderWakeup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            itReminderWakeup.putExtra("alarmcode",flagtogo);
                            itReminderWakeup.putExtra("ALARMTITLE", alarmData.getCategoryName());
                            itReminderWakeup.putExtra("ALARMDESC", alarmData.getReminder());
                            context.startActivity(itReminderWakeup);
                        }
                    }
                    break;
                }
            }
        }
    }
}
