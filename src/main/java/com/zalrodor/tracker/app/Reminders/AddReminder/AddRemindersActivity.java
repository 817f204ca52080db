package com.zalrodor.tracker.app.Reminders.AddReminder;

import MYView.EView;
import MYView.TView;

import Utils.DateFormate;
import Utils.MyDatePicker;
import Utils.OnMyDateSelected;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.FuelAssessment.PaymentDialogAdapter;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.Reminders.AddReminder.AddRemindersDatabase.AlarmData;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm.RealmController;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Form for a reminder kept on the device. "Once" fires at one date and time (repeatType
 * "ONETIME"). "Multiple" fires on the ticked week days, either at a set time (repeatType
 * "MULTIPLE") or every interval between start-after and sleep-after until the end date
 * (repeatType ""), as AlarmBroadcastReceiver reads them. Saving stores an AlarmData through
 * RealmController and sets the alarm that sends its reminderID as "REMID".
 */
public class AddRemindersActivity extends BaseActivity implements OnMyDateSelected {

    @BindView(R.id.Tback)
    AppCompatImageView Tback;
    @BindView(R.id.Ttitle)
    TView Ttitle;
    @BindView(R.id.Tmenu1)
    AppCompatImageView Tmenu1;
    @BindView(R.id.valueRemtype)
    TView valueRemtype;
    @BindView(R.id.headingrem)
    TView headingrem;
    @BindView(R.id.etDesc)
    EView etDesc;
    @BindView(R.id.tv_Once)
    TView tvOnce;
    @BindView(R.id.tv_Multiple)
    TView tvMultiple;
    @BindView(R.id.tvTilldate)
    TView tvTilldate;
    @BindView(R.id.switchbutton)
    LinearLayout switchbutton;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.headingrefilldatetime)
    TView headingrefilldatetime;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.valuerefilldatetime)
    TView valuerefilldatetime;
    @BindView(R.id.remDate)
    RelativeLayout remDate;
    @BindView(R.id.img11)
    ImageView img11;
    @BindView(R.id.headingtime)
    TView headingtime;
    @BindView(R.id.rl5)
    RelativeLayout rl5;
    @BindView(R.id.valueretime)
    TView valueretime;
    @BindView(R.id.remTime)
    RelativeLayout remTime;
    @BindView(R.id.daymon)
    AppCompatCheckBox daymon;
    @BindView(R.id.daytues)
    AppCompatCheckBox daytues;
    @BindView(R.id.daywed)
    AppCompatCheckBox daywed;
    @BindView(R.id.daythur)
    AppCompatCheckBox daythur;
    @BindView(R.id.dayfri)
    AppCompatCheckBox dayfri;
    @BindView(R.id.daysat)
    AppCompatCheckBox daysat;
    @BindView(R.id.daysun)
    AppCompatCheckBox daysun;
    @BindView(R.id.lay_weekview)
    LinearLayout layWeekview;
    @BindView(R.id.setTimeRButton)
    RadioButton setTimeRButton;
    @BindView(R.id.setIntervalRButton)
    RadioButton setIntervalRButton;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.intervalImg)
    ImageView intervalImg;
    @BindView(R.id.setInterval)
    TView setInterval;
    @BindView(R.id.intervalLayout)
    RelativeLayout intervalLayout;
    @BindView(R.id.imgStartAfter)
    ImageView imgStartAfter;
    @BindView(R.id.headingStartAfter)
    TView headingStartAfter;
    @BindView(R.id.set_StartAfterMulti)
    TView setStartAfterMulti;
    @BindView(R.id.startAfterlayout_multi)
    RelativeLayout startAfterlayoutMulti;
    @BindView(R.id.imgSleepLayout)
    ImageView imgSleepLayout;
    @BindView(R.id.tvsleepAfter)
    TView tvsleepAfter;
    @BindView(R.id.set_sleepAfterMulti)
    TView setSleepAfterMulti;
    @BindView(R.id.lay_sleepAfterMulti)
    RelativeLayout laySleepAfterMulti;
    @BindView(R.id.lay_setInterval)
    RelativeLayout laySetInterval;
    @BindView(R.id.foreverlayout)
    RelativeLayout foreverlayout;
    @BindView(R.id.rlEndDate)
    RelativeLayout rlEndDate;
    @BindView(R.id.valueEndDate)
    TView valueEndDate;
    @BindView(R.id.set_interval)
    TView tvsetinterval;
    @BindView(R.id.headingtillDate)
    TView headingtillDate;
    @BindView(R.id.addreminder)
    TView addreminder;

    private static final int REM_DATE = 951;
    private static final int REM_TIME = 952;
    private static final int START_AFTER = 953;
    private static final int SLEEP_AFTER = 954;
    private static final int END_DATE = 955;

    private AlertDialog aldialog;
    /** The reminder categories to choose from, as getCategories answers them. */
    private List<PojoGetCategoriesD> categories = new ArrayList<>();
    private String categoryID, categoryName, reminderDate, reminderTime, startAfter, sleepAfter, tillDate;
    private boolean once = true;
    private long intervalMinutes;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addreminders);
        ButterKnife.bind(this);

        Ttitle.setText(P.Lng("TXT_REMINDER"));
        headingrem.setText(P.Lng("SELECT_CATEGORY"));
        etDesc.setHint(P.Lng("TXT_DESCRIPTION"));
        headingrefilldatetime.setText(P.Lng("TXT_DATE"));
        headingtime.setText(P.Lng("TXT_TIME"));
        setInterval.setText(P.Lng("TXT_INTERVAL"));
        headingStartAfter.setText(P.Lng("START_AFTER"));
        tvsleepAfter.setText(P.Lng("SLEEP_AFTER"));
        headingtillDate.setText(P.Lng("END_DATE"));
        tvTilldate.setText(P.Lng("FOREVER"));
        setStartAfterMulti.setText("00:00:00");
        setSleepAfterMulti.setText("00:00:00");
        startAfter = "00:00:00";
        sleepAfter = "00:00:00";

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showRows();
            }
        });
        showRows();
    }

    @OnClick({R.id.Tback, R.id.valueRemtype, R.id.tv_Once, R.id.tv_Multiple, R.id.tvTilldate, R.id.remDate, R.id.remTime,
            R.id.intervalLayout, R.id.startAfterlayout_multi, R.id.lay_sleepAfterMulti, R.id.lay_setInterval, R.id.rlEndDate, R.id.addreminder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Tback:
                finish();
                break;
            case R.id.valueRemtype:
                loadCategories();
                break;
            case R.id.tv_Once:
                once = true;
                showRows();
                break;
            case R.id.tv_Multiple:
                once = false;
                showRows();
                break;
            case R.id.remDate:
                MyDatePicker.showPicker(activity, P.Lng("TXT_DATE"), REM_DATE, true, this);
                break;
            case R.id.remTime:
                MyDatePicker.showPicker(activity, P.Lng("TXT_TIME"), REM_TIME, false, this);
                break;
            case R.id.intervalLayout:
            case R.id.lay_setInterval:
                intervalDialog();
                break;
            case R.id.startAfterlayout_multi:
                MyDatePicker.showPicker(activity, P.Lng("START_AFTER"), START_AFTER, false, this);
                break;
            case R.id.lay_sleepAfterMulti:
                MyDatePicker.showPicker(activity, P.Lng("SLEEP_AFTER"), SLEEP_AFTER, false, this);
                break;
            case R.id.rlEndDate:
                MyDatePicker.showPicker(activity, P.Lng("END_DATE"), END_DATE, true, this);
                break;
            case R.id.tvTilldate:
                // No end date: the reminder repeats for ever.
                tillDate = null;
                valueEndDate.setText("");
                break;
            case R.id.addreminder:
                saveReminder();
                break;
        }
    }

    /**
     * Once: date and time. Multiple: week days and the time-or-interval choice with its rows.
     */
    private void showRows() {
        tvOnce.setSelected(once);
        tvMultiple.setSelected(!once);
        tvOnce.setBackgroundResource(once ? R.color.colorPrimary : R.color.office_line);
        tvMultiple.setBackgroundResource(once ? R.color.office_line : R.color.colorPrimary);
        tvOnce.setTextColor(getResources().getColor(once ? R.color.white : R.color.primaryTextColor));
        tvMultiple.setTextColor(getResources().getColor(once ? R.color.primaryTextColor : R.color.white));

        boolean interval = !once && setIntervalRButton.isChecked();
        layWeekview.setVisibility(once ? View.GONE : View.VISIBLE);
        radioGroup.setVisibility(once ? View.GONE : View.VISIBLE);
        remDate.setVisibility(View.VISIBLE);
        remTime.setVisibility(interval ? View.GONE : View.VISIBLE);
        intervalLayout.setVisibility(interval ? View.VISIBLE : View.GONE);
        laySetInterval.setVisibility(interval ? View.VISIBLE : View.GONE);
        startAfterlayoutMulti.setVisibility(interval ? View.VISIBLE : View.GONE);
        laySleepAfterMulti.setVisibility(interval ? View.VISIBLE : View.GONE);
        foreverlayout.setVisibility(interval ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDateSelected(String strSelectedDate, int forID) {
        switch (forID) {
            case REM_DATE:
                reminderDate = DateFormate.parsefullDateAttnDateWise(strSelectedDate);
                valuerefilldatetime.setText(DateFormate.format_Date(strSelectedDate));
                break;
            case REM_TIME:
                reminderTime = strSelectedDate;
                valueretime.setText(strSelectedDate);
                break;
            case START_AFTER:
                startAfter = strSelectedDate;
                setStartAfterMulti.setText(strSelectedDate);
                break;
            case SLEEP_AFTER:
                sleepAfter = strSelectedDate;
                setSleepAfterMulti.setText(strSelectedDate);
                break;
            case END_DATE:
                tillDate = DateFormate.parsefullDateAttnDateWise(strSelectedDate);
                valueEndDate.setText(DateFormate.format_Date(strSelectedDate));
                break;
        }
    }

    /**
     * Ticked days as Calendar.DAY_OF_WEEK numbers (1 = Sunday), comma separated, e.g. "2,4".
     */
    private String getRepeatDays() {
        AppCompatCheckBox[] boxes = {daysun, daymon, daytues, daywed, daythur, dayfri, daysat};
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < boxes.length; i++) {
            if (boxes[i].isChecked()) {
                if (days.length() > 0) {
                    days.append(",");
                }
                days.append(i + 1);
            }
        }
        return days.toString();
    }

    private void saveReminder() {
        String text = etDesc.getText().toString().trim();
        boolean interval = !once && setIntervalRButton.isChecked();
        String repeatDays = getRepeatDays();
        if (!P.isOk(categoryName)) {
            show(P.Lng("SELECT_CATEGORY"));
            return;
        }
        if (!P.isOk(text)) {
            show(P.Lng("TXT_DESCRIPTION"));
            return;
        }
        if (!P.isOk(reminderDate)) {
            show(P.Lng("TXT_DATE"));
            return;
        }
        if (!interval && !P.isOk(reminderTime)) {
            show(P.Lng("TXT_TIME"));
            return;
        }
        if (!once && !P.isOk(repeatDays)) {
            show(P.Lng("SELECT_DAYS"));
            return;
        }
        if (interval && intervalMinutes <= 0) {
            show(P.Lng("TXT_INTERVAL"));
            return;
        }
        // AlarmBroadcastReceiver shows an interval reminder only before its sleep-after time
        if (interval && "00:00:00".equals(sleepAfter)) {
            show(P.Lng("SLEEP_AFTER"));
            return;
        }

        AlarmData alarm = new AlarmData();
        alarm.setReminderID(String.valueOf(System.currentTimeMillis()));
        alarm.setCategoryID(categoryID);
        alarm.setCategoryName(categoryName);
        alarm.setReminder(text);
        alarm.setRepeatType(once ? "ONETIME" : (interval ? "" : "MULTIPLE"));
        alarm.setReminderDate(reminderDate);
        alarm.setReminderTime(interval ? startAfter : reminderTime);
        // Without an end date an interval reminder runs on, so the till date is far ahead.
        alarm.setReminderTillDate(P.isOk(tillDate) ? tillDate : "9999-12-31");
        alarm.setReminderStartAfter(startAfter);
        alarm.setReminderSleepAfter(interval ? sleepAfter : "00:00:00");
        alarm.setRepeatDays(repeatDays);
        alarm.setRepeatInterval(String.valueOf(intervalMinutes));
        RealmController.getInstance(activity).saveAlarm(alarm);
        schedule(activity, alarm);
        finish();
    }

    /**
     * Sets the alarm that sends the reminder's id to AlarmBroadcastReceiver: once at its date and
     * time, daily at its time (the receiver checks the days), or every interval from its start.
     */
    public static void schedule(Context context, AlarmData alarm) {
        Date first = DateFormate.getDateFromString(alarm.getReminderDate() + " " + alarm.getReminderTime());
        if (first == null) {
            return;
        }
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        intent.putExtra("REMID", alarm.getReminderID());
        PendingIntent pending = PendingIntent.getBroadcast(context, alarm.getReminderID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if ("ONETIME".equals(alarm.getRepeatType())) {
            manager.set(AlarmManager.RTC_WAKEUP, first.getTime(), pending);
        } else if ("".equals(alarm.getRepeatType())) {
            long every = Long.parseLong(alarm.getRepeatInterval()) * 60 * 1000;
            manager.setRepeating(AlarmManager.RTC_WAKEUP, first.getTime(), every, pending);
        } else {
            manager.setRepeating(AlarmManager.RTC_WAKEUP, first.getTime(), AlarmManager.INTERVAL_DAY, pending);
        }
    }

    /** Asks the server for the account's reminder categories, then lets the user pick one. */
    private void loadCategories() {
        showP();
        GlobalApp.getRestService().getCategories(session.getStringData("accountID"), new Callback<PojoGetCategoriesH>() {
            @Override
            public void success(PojoGetCategoriesH h, Response response) {
                hideP();
                if (h.getCode() == 1001) {
                    categories = h.getData();
                    categoryDialog();
                } else {
                    show(h.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                hideP();
                show(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    private void categoryDialog() {
        showListDialog(P.Lng("SELECT_CATEGORY"), new DialogCategoriesAdapter(activity, categories), categories.size(), new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                categoryID = categories.get(position).getCategoryID();
                categoryName = categories.get(position).getCategoryName();
                valueRemtype.setText(categoryName);
                aldialog.dismiss();
            }
        });
    }

    private void intervalDialog() {
        final long[] minutes = {15, 30, 60, 120, 240};
        final List<String> names = new ArrayList<>();
        for (long m : minutes) {
            names.add(m < 60 ? m + " min" : (m / 60) + " h");
        }
        showListDialog(P.Lng("TXT_INTERVAL"), new PaymentDialogAdapter(activity, names), names.size(), new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                intervalMinutes = minutes[position];
                tvsetinterval.setText(names.get(position));
                aldialog.dismiss();
            }
        });
    }

    private void showListDialog(String title, RecyclerView.Adapter adapter, int size, MyRecycleItemClick.OnItemClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_groups, null);
        builder.setView(dialogView);
        aldialog = builder.create();

        RecyclerView rv = dialogView.findViewById(R.id.groups_rv);
        TView heading = dialogView.findViewById(R.id.heading_groups);
        TView nodata = dialogView.findViewById(R.id.tvnodata);
        heading.setText(title);
        nodata.setText(P.Lng("NO_DATA_FOUND"));
        nodata.setVisibility(size == 0 ? View.VISIBLE : View.GONE);

        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        rv.addOnItemTouchListener(new MyRecycleItemClick(activity, listener));
        aldialog.show();
    }

    private void show(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
