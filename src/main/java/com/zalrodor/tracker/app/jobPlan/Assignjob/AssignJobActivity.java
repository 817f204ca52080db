/*
 * Lets a user assign a job to a chosen client by filling in a date, a time, an estimate, a
 * category, a client and a description, then sending them to the REST service. onCreate fills in
 * today's date, the current time and an estimate of 30. The pickers and list dialogs then update
 * the fields, and addAssignJob sends the result. Picking a category stores categoryId, which the
 * client lookup sends, so the category should be chosen before the client. The year, month, day
 * and dob fields hold the job date, shared by onCreate, the date listener, the time check and the
 * submit. Each server callback treats code 1001 as success.
 */
package com.zalrodor.tracker.app.jobPlan.Assignjob;

import PojoResponse.PojoAssignJob.PdCategoryType;
import PojoResponse.PojoAssignJob.PdSelectClient;
import PojoResponse.PojoAssignJob.PhCategoryType;
import PojoResponse.PojoAssignJob.PhSelectClient;
import PojoResponse.PojoAssignJob.pojoAssignJob;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.jobPlan.Assignjob.Adapter.CategoryAdapter;
import com.zalrodor.tracker.app.jobPlan.Assignjob.Adapter.ClientAdapter;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The bound views below are filled by ButterKnife.bind in onCreate, so they are null before that
 * call.
 */
public class AssignJobActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.eployeeType_asignJob)
    AppCompatTextView eployeeTypeAsignJob;
    @BindView(R.id.lay_phone)
    LinearLayout layPhone;
    @BindView(R.id.category_asignJob)
    AppCompatTextView categoryAsignJob;
    @BindView(R.id.jobTime_asignJob)
    AppCompatEditText jobTimeAsignJob;
    @BindView(R.id.estimatedTime_asignJob)
    AppCompatEditText estimatedTimeAsignJob;
    @BindView(R.id.addDscrptn_asignJob)
    AppCompatEditText addDscrptnAsignJob;
    @BindView(R.id.btnAddAssignJob)
    AppCompatTextView btnAddAssignJob;
    String SlctdTime;
    @BindView(R.id.date_asignJob)
    AppCompatEditText dateAsignJob;
    @BindView(R.id.backHome)
    ImageView backHome;
    /**
     * jobId and assignTo come from the launching intent; categoryId and employeeId stay null until
     * the user picks from the category and client dialogs.
     */
    private String jobId, employeeId, categoryId, assignTo;
    private Activity activity;
    private SessionPraference sessionPraference;
    /**
     * Dialog id passed to showDialog and matched in onCreateDialog.
     */
    private static final int DATE_PICKER_ID = 1111;
    /**
     * Month is zero-based as in Calendar, so one is added whenever it is written into dob.
     */
    int year;
    int month;
    int day;
    /**
     * Job date as year-month-day without zero padding, so month index 2 and day 5 end in -3-5;
     * parsed by formatDate and joined to the time in addAssignJob.
     */
    String dob;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assign_job);
        ButterKnife.bind(this);
        activity = this;
        // The launching intent must carry a bundle extra named data, or the reads below fail on a
        // null bundle.
        Bundle bundle = getIntent().getBundleExtra("data");
        jobId = bundle.getString("uid");
        sessionPraference = new SessionPraference(activity);
        assignTo = bundle.getString("assignto");
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // default job date is today, in the same form the date picker produces
        dob = year + "-" + (month + 1) + "-" + day;
        String currentTime = DateFormate.getCurrentTime();
        // The current time text is split at spaces: the first part is shown as the date and the
        // second as the time, so it must contain a space.
        String[] s = currentTime.split(" ");
        String timee = s[1];
        String formattedtime = DateFormate.formatTime(timee);
        jobTimeAsignJob.setText(formattedtime);
        dateAsignJob.setText(DateFormate.format_Date(s[0]));
        // Default estimate, sent as typed text in addAssignJob.
        estimatedTimeAsignJob.setText("30");

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Activity keeps a dialog made here for each id and reuses it on later showDialog calls,
        // so this runs once per id; any other id gets null.
        switch (id) {
            case DATE_PICKER_ID:
                return new DatePickerDialog(this, pickerListener, year, month, day);
        }
        return null;
    }

    /**
     * Runs when a date is confirmed: it stores the date in the shared fields so the time check and
     * the submit use it, then shows it as dd-MMM-yyyy.
     */
    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
            int m = month + 1;
            dob = year + "-" + m + "-" + day;
            try {
                dateAsignJob.setText(formatDate(dob));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Reparses a yyyy-MM-dd string and writes it as day, short month name in the default locale
     * and year; SimpleDateFormat also accepts the unpadded month and day that dob holds, and
     * throws ParseException if the text doesn't match.
     */
    private static String formatDate(String inputDate) throws ParseException {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        Date d = s.parse(inputDate);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        return sdf.format(d);
    }


    @OnClick({R.id.btnAddAssignJob, R.id.eployeeType_asignJob, R.id.category_asignJob,
            R.id.jobTime_asignJob, R.id.backHome, R.id.estimatedTime_asignJob, R.id.date_asignJob})
    public void onClick(View view) {
        // The view id picks the action for every bound click.
        switch (view.getId()) {
            case R.id.backHome:
                finish();
                break;
            case R.id.estimatedTime_asignJob:
                break;
            case R.id.jobTime_asignJob:
                // The time picker opens at the current hour and minute in 12-hour mode, whatever
                // date is chosen.
                final Calendar currentTime = Calendar.getInstance();
                int hour = currentTime.get(Calendar.HOUR_OF_DAY);
                int minute = currentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(AssignJobActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker,int selectedHour, int selectedMinute) {
                       Calendar datetime = Calendar.getInstance();
                        Calendar c = Calendar.getInstance();
                        datetime.set(year, month, day, selectedHour, selectedMinute);

                       // The time is checked against now, on the chosen date.
                       if (datetime.getTimeInMillis() >= c.getTimeInMillis()) {
                            //it's after current
                            int hour = selectedHour % 12;
                           // Converts the 24-hour pick to 12-hour text: hour 0 becomes 12 am, 13
                           // with minute 5 becomes 01:05 pm, and 12 stays 12 pm.
                           SlctdTime = (String.format("%02d:%02d %s", hour == 0 ? 12 : hour,
                                    selectedMinute, selectedHour < 12 ? "am" : "pm"));
                            jobTimeAsignJob.setText(SlctdTime);
                        } else {
                            //it's before current
                            dialogAvailableTill();

                        }
                    }
                }, hour, minute, false);// 12 hour time
                mTimePicker.setTitle(P.Lng("SELECT_TIME"));
                mTimePicker.show();
                break;
            case R.id.date_asignJob:
                // showDialog returns at once, so the field shows the current dob as dd-MMM-yyyy
                // until a date is picked. The listener then replaces it with the new date.
                showDialog(DATE_PICKER_ID);
                try {
                    dateAsignJob.setText(formatDate(dob));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            // Opens the category list, whose choice sets the categoryId that the client lookup
            // sends.
            case R.id.category_asignJob:
                selectClientType();
                break;

            // Opens the client list; the chosen client's element id is stored as employeeId.
            case R.id.eployeeType_asignJob:
                selectClient();
                break;

            case R.id.btnAddAssignJob:
                addAssignJob();
                break;
        }
    }

    /**
     * Tells the user the picked time is earlier than now; the time field keeps its previous text
     * and OK only closes the alert.
     */
    private void dialogAvailableTill() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_availabletill, null);
        AlertDialog.Builder myDialog = new AlertDialog.Builder(this);
        myDialog.setView(view);
        myDialog.setTitle(P.Lng("TXT_ALERT"));
        AppCompatTextView txtTime = (AppCompatTextView) findViewById(R.id.txtTime);
        myDialog.setPositiveButton(P.Lng("TXT_OK"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        myDialog.show();
    }


    /**
     * Fetches clients for the current categoryId, which is null until a category is picked. A 1001
     * reply with items opens the picker, a 1001 reply with none shows nothing, any other code
     * shows a no-data toast, and a failed call shows a connection toast.
     */
    private void selectClient() {
        GlobalApp.getRestService().selectClient(categoryId, new Callback<PhSelectClient>() {
            @Override
            public void success(PhSelectClient phSelectClient, Response response) {
                if (phSelectClient.getCode() == 1001) {
                    final List<PdSelectClient> selectClients = phSelectClient.getData();
                    if (selectClients.size() > 0) {
                        showDialogClient(selectClients);
                    }
                } else {
                    Toast.makeText(activity, P.Lng("NO_DATA_FOUND"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The dialog is shown first so the item listener can close it through the returned
     * AlertDialog; a tap stores the client's name in the field and its element id in employeeId.
     */
    private void showDialogClient(final List<PdSelectClient> selectClients) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View dialoglayout = LayoutInflater.from(this).inflate(R.layout.listviewcity, null);
        dialog.setView(dialoglayout);
        dialog.setTitle(P.Lng("SELECT_CLIENT"));
        ListView listviewcity = (ListView) dialoglayout.findViewById(R.id.listviewcityy);
        listviewcity.setAdapter(new ClientAdapter(this, selectClients));
        final AlertDialog alertDialog = dialog.show();
        listviewcity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long arg3) {
                PdSelectClient client = selectClients.get(pos);
                eployeeTypeAsignJob.setText(client.getName());
                employeeId = client.getElementID();
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Fetches categories for the accountID kept in the session. A 1001 reply with items opens the
     * picker, an empty 1001 reply shows a no-data toast, other codes show nothing, and a failed
     * call shows a connection toast.
     */
    public void selectClientType() {
        String accountID = sessionPraference.getStringData("accountID");
        GlobalApp.getRestService().selectCategory(accountID, new Callback<PhCategoryType>() {
            @Override
            public void success(PhCategoryType categoryPojo, Response response) {
                if (categoryPojo.getCode() == 1001) {
                    final List<PdCategoryType> listcategory = categoryPojo.getData();
                    if (listcategory.size() > 0) {
                        showDialogCategory(listcategory);
                    } else {
                        Toast.makeText(activity, P.Lng("NO_DATA_FOUND"), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Works like showDialogClient: tapping a row sets the category text and categoryId, which
     * selectClient later sends.
     */
    private void showDialogCategory(final List<PdCategoryType> listcategory) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View dialoglayout = LayoutInflater.from(this).inflate(R.layout.listviewcategory, null);
        dialog.setView(dialoglayout);
        dialog.setTitle(P.Lng("SELECT_CATEGORY"));
        ListView listviewCategory = (ListView) dialoglayout.findViewById(R.id.listviewcategoryy);
        listviewCategory.setAdapter(new CategoryAdapter(this, listcategory));
        final AlertDialog alertDialog = dialog.show();
        listviewCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                PdCategoryType category = listcategory.get(position);
                categoryAsignJob.setText(category.getCategoryName());
                categoryId = category.getCategoryID();
                alertDialog.dismiss();
            }
        });
    }

    /**
     * The time text and dob are joined with a space, so a time of 03:15 pm is followed by a space
     * and dob. The joined text is sent with the estimate text, the session ELEMENTID, the
     * description, employeeId, jobId and assignTo.
     */
    public void addAssignJob() {
        String estimatedJobTime = jobTimeAsignJob.getText().toString();
        String estdtimejoined = estimatedJobTime + " " + dob;
        GlobalApp.getRestService().assignJob(employeeId, jobId,
                estimatedTimeAsignJob.getText().toString(),
                sessionPraference.getStringData("ELEMENTID"),
                addDscrptnAsignJob.getText().toString(),
                estdtimejoined, assignTo, new Callback<pojoAssignJob>() {
                    @Override
                    public void success(pojoAssignJob assignJobPojo, Response response) {
                        // A null body or response is ignored. Otherwise the server message is
                        // toasted whatever the code, and only code 1001 closes the screen.
                        if (assignJobPojo != null && response != null) {
                            if (assignJobPojo.getCode() == 1001) {
                                finish();
                            }
                            Toast.makeText(activity, "" + assignJobPojo.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
