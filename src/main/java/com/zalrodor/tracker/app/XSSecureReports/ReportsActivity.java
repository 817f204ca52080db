package com.zalrodor.tracker.app.XSSecureReports;

import MYView.TView;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.XSSecureReports.AcReports.AcReportActivity;
import com.zalrodor.tracker.app.XSSecureReports.DailyReports.DailyReportsActivity;
import com.zalrodor.tracker.app.XSSecureReports.DistanceReports.DistanceReportsActivity;
import com.zalrodor.tracker.app.XSSecureReports.IdletimeReport.IdletimeActivity;
import com.zalrodor.tracker.app.XSSecureReports.Ignition.IgnitionActivity;
import com.zalrodor.tracker.app.XSSecureReports.MilageReports.MileageReportActivity;
import com.zalrodor.tracker.app.XSSecureReports.OverSpeedReport.OverSpeedReportActivity;
import com.zalrodor.tracker.app.XSSecureReports.SnapshootReports.SnapShootStep1Activity;
import com.zalrodor.tracker.app.XSSecureReports.checkinout.CheckInOutActivity;
import com.zalrodor.tracker.app.XSSecureReports.SpeedAnalysis.SpeedReportActivity;
import com.zalrodor.tracker.app.XSSecureReports.StoppageReport.StoppageReportActivity;
import com.zalrodor.tracker.app.XSSecureReports.SummaryReports.SummaryReportActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.VehicleTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Report picker for one vehicle. The list names the reports; a tap opens the card with the date
 * and, as the report needs them, the from/to time, the time slot or the speed limit. Apply opens
 * the report screen with one "data" Bundle holding the vehicle and the chosen values.
 */
public class ReportsActivity extends AppCompatActivity {

    @BindView(R.id.Ttitle)
    AppCompatTextView Ttitle;
    @BindView(R.id.reportsRecycleView)
    RecyclerView reportsRecycleView;
    @BindView(R.id.reportName)
    TView reportName;
    @BindView(R.id.datePicker)
    DatePicker datePicker;
    @BindView(R.id.txtFromTime)
    TView txtFromTime;
    @BindView(R.id.selectFromTime)
    LinearLayout selectFromTime;
    @BindView(R.id.txtToTime)
    TView txtToTime;
    @BindView(R.id.selectToTime)
    LinearLayout selectToTime;
    @BindView(R.id.cardDateTimeSelection)
    CardView cardDateTimeSelection;
    @BindView(R.id.llTimeSelection)
    LinearLayout llTimeSelection;
    @BindView(R.id.actionApplyDate)
    TView actionApplyDate;
    @BindView(R.id.dateHint)
    TView dateHint;
    @BindView(R.id.hintOverSpeed)
    TView hintOverSpeed;
    @BindView(R.id.actionTimeSlot)
    TView actionTimeSlot;
    @BindView(R.id.timSlotRl)
    LinearLayout timSlotRl;
    @BindView(R.id.edtOverSpeedSlot)
    TView edtOverSpeedSlot;
    @BindView(R.id.overSpeedSlotRl)
    LinearLayout overSpeedSlotRl;

    /**
     * Time slots offered for the speed, stoppage, summary and idle reports; the seconds go out as
     * "timeSlotSec" and "timeSlot".
     */
    private static final String[] SLOT_NAMES = {"1 min", "5 min", "10 min", "15 min", "30 min", "1 hour"};
    private static final String[] SLOT_SECONDS = {"60", "300", "600", "900", "1800", "3600"};
    /**
     * Speed limits offered for the over-speed report, in km/h; the chosen one goes out as
     * "overSpeed".
     */
    private static final String[] SPEED_LIMITS = {"40", "60", "80", "100", "120"};

    private Activity activity;
    private VehicleTable vehicle;
    private Report selected;
    private String fromTime = "00:00";
    private String toTime = "23:59";
    private int slot = 1;
    private int speed = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        ButterKnife.bind(this);
        activity = this;

        Bundle bundle = getIntent().getBundleExtra("data");
        vehicle = (VehicleTable) bundle.getSerializable("data");
        boolean routePlayback = bundle.getBoolean("routePlayback");

        Ttitle.setText(P.ttf("TXT_REPORT"));
        dateHint.setText(P.ttf("Select date"));
        hintOverSpeed.setText(P.ttf("Speed limit"));
        datePicker.setMaxDate(System.currentTimeMillis());
        showTimes();

        // The dashboard opens this screen for the daily report only.
        List<Report> reports = new ArrayList<>();
        reports.add(new Report(P.ttf("Daily Report"), DailyReportsActivity.class, false, false, false));
        if (!routePlayback) {
            reports.add(new Report(P.Lng("PAGE_SUMMARYREPORT"), SummaryReportActivity.class, false, true, false));
            reports.add(new Report(P.Lng("PAGE_DISTANCEREPORTS"), DistanceReportsActivity.class, false, false, false));
            reports.add(new Report(P.Lng("PAGE_SPEEDREPORTS"), SpeedReportActivity.class, false, true, false));
            reports.add(new Report(P.Lng("TXT_OVERSPEED"), OverSpeedReportActivity.class, true, false, true));
            reports.add(new Report(P.Lng("PAGE_STOPPAGEREPORT"), StoppageReportActivity.class, true, true, false));
            reports.add(new Report(P.Lng("PAGE_IDLETIMEREPORT"), IdletimeActivity.class, false, true, false));
            reports.add(new Report(P.Lng("PAGE_INGNITIONREPORT"), IgnitionActivity.class, true, false, false));
            reports.add(new Report(P.Lng("PAGE_ACREPORT"), AcReportActivity.class, true, false, false));
            reports.add(new Report(P.Lng("PAGE_MILEAGEREPORT"), MileageReportActivity.class, false, false, false));
            reports.add(new Report(P.Lng("PAGE_SCEERNSHOTS"), SnapShootStep1Activity.class, false, false, false));
            reports.add(new Report(P.ttf("Check In/Out"), CheckInOutActivity.class, true, false, false));
        }
        reportsRecycleView.setLayoutManager(new LinearLayoutManager(activity));
        reportsRecycleView.setAdapter(new ReportAdapter(reports));
        if (routePlayback) {
            selectReport(reports.get(0));
        }
    }

    /**
     * Shows the selection card with only the inputs the report reads.
     */
    private void selectReport(Report report) {
        selected = report;
        reportName.setText(report.name);
        llTimeSelection.setVisibility(report.time ? View.VISIBLE : View.GONE);
        timSlotRl.setVisibility(report.slot ? View.VISIBLE : View.GONE);
        overSpeedSlotRl.setVisibility(report.speed ? View.VISIBLE : View.GONE);
        cardDateTimeSelection.setVisibility(View.VISIBLE);
    }

    private void showTimes() {
        txtFromTime.setText(P.ttf("FROM_TIME") + " " + fromTime);
        txtToTime.setText(P.ttf("TO_TIME") + " " + toTime);
        actionTimeSlot.setText(P.ttf("Time slot") + " " + SLOT_NAMES[slot]);
        edtOverSpeedSlot.setText(SPEED_LIMITS[speed] + " km/h");
    }

    @OnClick({R.id.selectFromTime, R.id.selectToTime, R.id.actionApplyDate, R.id.timSlotRl, R.id.overSpeedSlotRl, R.id.Tback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Tback:
                finish();
                break;
            case R.id.selectFromTime:
                pickTime(true);
                break;
            case R.id.selectToTime:
                pickTime(false);
                break;
            case R.id.timSlotRl:
                new AlertDialog.Builder(activity).setItems(SLOT_NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        slot = i;
                        showTimes();
                    }
                }).show();
                break;
            case R.id.overSpeedSlotRl:
                new AlertDialog.Builder(activity).setItems(SPEED_LIMITS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        speed = i;
                        showTimes();
                    }
                }).show();
                break;
            case R.id.actionApplyDate:
                if (selected != null) {
                    openReport();
                }
                break;
        }
    }

    private void pickTime(final boolean isFrom) {
        String time = isFrom ? fromTime : toTime;
        int hour = Integer.parseInt(time.substring(0, 2));
        int minute = Integer.parseInt(time.substring(3, 5));
        new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int h, int m) {
                String picked = P.correctNumber(h) + ":" + P.correctNumber(m);
                if (isFrom) {
                    fromTime = picked;
                } else {
                    toTime = picked;
                }
                showTimes();
            }
        }, hour, minute, true).show();
    }

    /**
     * sDate and eDate are "yyyy-MM-dd HH:mm" (the whole day for reports without a time range),
     * onlyStartDate and onlyEndDate are "yyyy-MM-dd".
     */
    private void openReport() {
        String day = datePicker.getYear() + "-" + P.correctNumber(datePicker.getMonth() + 1) + "-" + P.correctNumber(datePicker.getDayOfMonth());
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", vehicle);
        bundle.putString("sDate", day + " " + (selected.time ? fromTime : "00:00"));
        bundle.putString("eDate", day + " " + (selected.time ? toTime : "23:59"));
        bundle.putString("onlyStartDate", day);
        bundle.putString("onlyEndDate", day);
        bundle.putString("timeSlotSec", SLOT_SECONDS[slot]);
        bundle.putString("timeSlot", SLOT_SECONDS[slot]);
        bundle.putString("overSpeed", SPEED_LIMITS[speed]);
        P.open(activity, selected.screen, bundle);
    }

    private static class Report {
        final String name;
        final Class<?> screen;
        final boolean time, slot, speed;

        Report(String name, Class<?> screen, boolean time, boolean slot, boolean speed) {
            this.name = name;
            this.screen = screen;
            this.time = time;
            this.slot = slot;
            this.speed = speed;
        }
    }

    private class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportView> {
        private final List<Report> reports;

        ReportAdapter(List<Report> reports) {
            this.reports = reports;
        }

        @Override
        public ReportView onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReportView(LayoutInflater.from(activity).inflate(R.layout.item_report_name, parent, false));
        }

        @Override
        public void onBindViewHolder(ReportView holder, int position) {
            holder.txtReportName.setText(reports.get(position).name);
        }

        @Override
        public int getItemCount() {
            return reports.size();
        }

        class ReportView extends RecyclerView.ViewHolder {
            TView txtReportName;

            ReportView(View itemView) {
                super(itemView);
                txtReportName = (TView) itemView.findViewById(R.id.txtReportName);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectReport(reports.get(getAdapterPosition()));
                    }
                });
            }
        }
    }
}
