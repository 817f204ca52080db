package com.zalrodor.tracker.app.Reminders.ViewReminders;

import MYView.TView;

import Utils.DateFormate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.Reminders.AddReminder.AddRemindersActivity;
import com.zalrodor.tracker.app.Reminders.AddReminder.AddRemindersDatabase.AlarmData;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm.RealmController;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

/**
 * The reminders kept on the device; the add button opens AddRemindersActivity. The list is read
 * again each time the screen comes back.
 */
public class ViewRemindersActivity extends BaseActivity {

    private RecyclerView remindersRv;
    private TView remindersNoData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_reminders);
        remindersRv = findViewById(R.id.remindersRv);
        remindersNoData = findViewById(R.id.remindersNoData);
        ((TView) findViewById(R.id.remindersTitle)).setText(P.Lng("TXT_REMINDER"));
        remindersNoData.setText(P.Lng("NO_DATA_FOUND"));
        remindersRv.setLayoutManager(new LinearLayoutManager(activity));

        findViewById(R.id.remindersBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.remindersAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                P.open(activity, AddRemindersActivity.class, false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<AlarmData> list = RealmController.getInstance(activity).getAllForRem();
        if (list.size() > 0) {
            remindersRv.setVisibility(View.VISIBLE);
            remindersNoData.setVisibility(View.GONE);
            remindersRv.setAdapter(new ReminderAdapter(list));
        } else {
            remindersRv.setVisibility(View.GONE);
            remindersNoData.setVisibility(View.VISIBLE);
        }
    }

    static class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ViewHolder> {
        private final List<AlarmData> list;

        ReminderAdapter(List<AlarmData> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            AlarmData alarm = list.get(position);
            holder.category.setText(alarm.getCategoryName());
            holder.text.setText(alarm.getReminder());
            holder.when.setText(DateFormate.format_Date(alarm.getReminderDate()) + " " + alarm.getReminderTime());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            private final TView category, text, when;

            ViewHolder(View view) {
                super(view);
                category = view.findViewById(R.id.itemReminderCategory);
                text = view.findViewById(R.id.itemReminderText);
                when = view.findViewById(R.id.itemReminderWhen);
            }
        }
    }
}
