/*
 * Shows a month-by-month attendance table for one category. When the view is created, the fragment
 * fetches categories and, if any come back, opens a chooser; it then limits a month picker to the
 * current year. Picking a month expands that month into one entry per day, sends a "year-month"
 * request for the chosen category, and on a 1001 response builds name labels from the returned
 * records and fills the TableView. FIRSTTIME stays true until the first month request. While it is
 * true, the category chooser cannot be cancelled and picking a category does not fetch; after
 * that, a new pick refetches the last month sent.
 */
package com.zalrodor.tracker.app.Attendance;

import MYView.TView;

import PojoResponse.PojoAssignJob.PdCategoryType;
import PojoResponse.PojoAssignJob.PhCategoryType;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrodor.tracker.app.Attendance.Models.Cell;
import com.zalrodor.tracker.app.Attendance.ModelsStudenData.StudentNamePojo;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.jobPlan.Assignjob.Adapter.CategoryAdapter;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.harrywhewell.scrolldatepicker.MonthScrollDatePicker;
import com.harrywhewell.scrolldatepicker.OnDateSelectedListener;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Attendance_main extends Fragment {
    @BindView(R.id.tvdetail)
    TView tvdetail;
    private Activity activity;
    @BindView(R.id.heading_category)
    TView heading_category;
    @BindView(R.id.sppinerCategory)
    TView sppinerCategory;
    @BindView(R.id.month_picker)
    MonthScrollDatePicker mPicker;
    @BindView(R.id.content_container)
    TableView mTableView;
    private SessionPraference sessionPraference;
    @BindView(R.id.txtnoatteandance)
    TextView txtnoatteandance;
    @BindView(R.id.tvtotal)
    TView tvtotal;
    @BindView(R.id.tvnextyear)
    TView tvnextyear;
    @BindView(R.id.tvpreviousyear)
    TView tvpreviousyear;
    /**
     * Set once in onCreateView to the current calendar year. The year buttons pass year or year -
     * 1 to the picker but never change this field.
     */
    int year;
    List<PojoMonthlyAttendanceD> data;
    private List<StudentNamePojo> mstudentNamelist;
    private List<MyMonthlyAttenPojo> days;
    private List<Cell> mdatelist;
    private String categoryid;
    /**
     * True from onCreateView until getAttendanceMonthly first runs. showDialogCategory reads it to
     * decide whether the chooser can be cancelled and whether a pick triggers a fetch.
     */
    private boolean FIRSTTIME;
    private AbstractTableAdapter mTableViewAdapter;
    private TableViewModel mTableViewModel;
    /**
     * The last "year-month" string that was sent, such as "2024-3" for March 2024. A category
     * change reuses it; it stays null until a month is picked.
     */
    private String datetosend;

    /**
     * Shared by both requests. showdilog replaces it, and each callback dismisses whatever it
     * holds and sets it to null, so a later callback finds null and skips the dismiss.
     */
    private ProgressDialog dialog;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.attendance_main, null, false);

        unbinder= ButterKnife.bind(this, view);
        activity = getActivity();
        sessionPraference=new SessionPraference(activity);

        // Loads categories at once, so a category can be chosen before any month. The chooser
        // itself opens later, from the request's callback.
        selectClientType();

        year = Calendar.getInstance().get(Calendar.YEAR);
        setUpPicker(year);

        // Turns the chosen Date into the slash-separated day/month/year string that splitDate
        // parses. A null date is ignored.
        mPicker.getSelectedDate(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@Nullable Date date) {
                if (date != null) {
                    String datestring=DateFormate.dateToMonthYear(date);
                    String d=DateFormate.forsplidate(datestring);
                    splitDate(d);
                }
            }
        });

        // The category callback can only run after this method returns, so the first chooser
        // already sees this as true and cannot be dismissed without a pick.
        FIRSTTIME=true;
        txtnoatteandance.setVisibility(View.VISIBLE);
        txtnoatteandance.setText(P.Lng("CHOOSE_A_MONTH"));
        heading_category.setText(P.Lng("TXT_CATEGORY"));
        sppinerCategory.setHint(P.Lng("SELECT_CATEGORY"));
        tvdetail.setText(P.Lng("DOUBLE_TAP_TO_SEE_DETAILS"));

        return view;
    }

    /**
     * The year buttons toggle so that only one is visible at a time. "Next" shows the current year
     * and reveals "previous"; "previous" shows year - 1 and reveals "next". lay_category reloads
     * the categories and reopens the chooser.
     */
    @OnClick({R.id.lay_category, R.id.tvnextyear, R.id.tvpreviousyear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_category:
                selectClientType();
                break;
            case R.id.tvnextyear:
                tvnextyear.setVisibility(View.GONE);
                tvpreviousyear.setVisibility(View.VISIBLE);
                setUpPicker(year);
                break;
            case R.id.tvpreviousyear:
                tvnextyear.setVisibility(View.VISIBLE);
                tvpreviousyear.setVisibility(View.GONE);
                setUpPicker(year - 1);
                break;
        }
    }

    /**
     * Uses mdatelist from monthDateDaysList, along with mstudentNamelist and data from the latest
     * successful response. Each successful fetch replaces the model and adapter with new ones.
     */
    private void initializeTableView() {
        // Create TableView Model class to get cell items
        mTableViewModel = new TableViewModel(activity,mdatelist, mstudentNamelist,data);

        // Create TableView Adapter
        mTableViewAdapter = new MyTableViewAdapter(activity,mTableViewModel);

        mTableView.setAdapter(mTableViewAdapter);

        // Set all items to the TableView
        mTableViewAdapter.setAllItems(mTableViewModel.getColumnHeaderList(), mTableViewModel.getRowHeaderList(), mTableViewModel.getCellList());
    }

    /**
     * Restricts the picker to months 1 through 12 of year y.
     */
    private void setUpPicker(int y) {
        mPicker.setStartDate(1, y);
        mPicker.setEndDate(12, y);
        mPicker.setSelected(true);
    }

    /**
     * For "15/3/2024" this builds the 31 date cells for March 2024 and requests "2024-3"; the
     * month is not zero-padded. A non-numeric part throws NumberFormatException, and fewer than
     * three parts throws ArrayIndexOutOfBoundsException. The local year hides the field, which
     * stays unchanged.
     */
    private void splitDate(String d) {
        P.rint("MSG ** * "+d);
        String[] split = d.split("/");
        int day = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int year = Integer.parseInt(split[2]);

        // Called to refill days and mdatelist before the request is sent, so the table built on
        // success covers the same month. The returned list is not used here.
        monthDateDaysList(year,month,day);
        datetosend=year+"-"+month;
        getAttendanceMonthly(categoryid,datetosend);
    }

    public List<MyMonthlyAttenPojo> monthDateDaysList(int year, int month, int day) {

        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so March arrives as 3 and is set as 2.
        calendar.set(year, (month-1), day);
        DateFormatSymbols s = new DateFormatSymbols(Locale.US);
        // getWeekdays is indexed by Calendar.DAY_OF_WEEK values, 1 for Sunday through 7 for
        // Saturday, with index 0 unused, so the lookup below needs no offset.
        String[] weekDays = s.getWeekdays();
        int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");

        days = new ArrayList<MyMonthlyAttenPojo>();
        mdatelist = new ArrayList<Cell>();

        // For February 2024, maxDayOfMonth is 29, and the loop produces entries from "2024-02-01"
        // (Thursday) to "2024-02-29". Each entry gets a Cell whose status starts as "A".
        for (int i = 0; i < maxDayOfMonth; i++) {
            calendar.set(Calendar.DATE, i + 1);
            String dayOfWeek = weekDays[calendar.get(Calendar.DAY_OF_WEEK)];

            String outputString = outputFormat.format(calendar.getTime());

            MyMonthlyAttenPojo pojo=new MyMonthlyAttenPojo();
            pojo.setDaydate(outputString);
            pojo.setDayname(dayOfWeek);
            days.add(pojo);


            Cell cell=new Cell();
            cell.setCelldata(outputString);
            cell.setCellstatus("A");
            mdatelist.add(cell);
        }
        return days;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why every network callback checks
        // getView() before touching them.
        unbinder.unbind();
    }
    /**
     * Clears FIRSTTIME on every call. A 1001 code shows the table and the monthly total. Any other
     * code hides the table and shows the no-attendance text; a network failure does the same and
     * also shows a toast.
     */
    private void getAttendanceMonthly(String categoryid,String date) {
        showdilog();
        FIRSTTIME=false;
        GlobalApp.getRestService().getAttendanceMonthly(categoryid, sessionPraference.get("accountID"),date, new Callback<PojoMonthlyAttendanceH>() {
            @Override
            public void success(PojoMonthlyAttendanceH pojoMonthlyAttendanceH, Response response) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog=null;
                }
                if (getView() == null) {
                    return;
                }
                int code = pojoMonthlyAttendanceH.getCode();

                if (code==1001) {
                    txtnoatteandance.setVisibility(View.GONE);
                    mTableView.setVisibility(View.VISIBLE);
                    tvtotal.setText(P.Lng("TXT_TOTAL")+" "+pojoMonthlyAttendanceH.getMonthlyTotal());
                    data = pojoMonthlyAttendanceH.getData();
                    // Each record becomes one label: the name, a newline, then its total
                    // attendance in parentheses, for example "name\n(12)".
                    int size = data.size();
                    mstudentNamelist=new ArrayList<StudentNamePojo>();
                    for (int i = 0; i <size; i++) {
                        StudentNamePojo pojo=new StudentNamePojo();
                        pojo.setStudentName(data.get(i).getName()+"\n("+data.get(i).getTotalAttendance()+")");
                        mstudentNamelist.add(pojo);
                    }

                    initializeTableView();

                } else {
                    txtnoatteandance.setText(P.Lng("NO_ATTENDANCE_FOUND"));
                    txtnoatteandance.setVisibility(View.VISIBLE);
                    mTableView.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog=null;
                }
                if (getView() == null) {
                    return;
                }
                Toast.makeText(getActivity(), P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();

                txtnoatteandance.setText(P.Lng("NO_ATTENDANCE_FOUND"));
                txtnoatteandance.setVisibility(View.VISIBLE);
                mTableView.setVisibility(View.GONE);

            }
        });
    }
    /**
     * On code 1001, opens the chooser only when the list is non-empty, so an empty list shows
     * nothing. Any other code shows a toast instead.
     */
    public void selectClientType() {
        showdilog();
        GlobalApp.getRestService().selectCategory(sessionPraference.getStringData("accountID"), new Callback<PhCategoryType>() {
            @Override
            public void success(PhCategoryType phCategoryType, Response response) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog=null;
                }
                if (getView() == null) {
                    return;
                }
                int code = phCategoryType.getCode();
                if (code == 1001) {
                    List<PdCategoryType> listCategory = phCategoryType.getData();
                    if (listCategory.size() > 0) {
                        showDialogCategory(listCategory);
                    }

                } else {
                    Toast.makeText(getActivity(), P.Lng("NO_DATA_FOUND"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog=null;
                }
                if (getView() == null) {
                    return;
                }
                Toast.makeText(getActivity(), P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * A pick stores the category's name and id. Before the first month request it only records the
     * choice; after that, it refetches datetosend with the new category.
     */
    private void showDialogCategory(List<PdCategoryType> listcategory) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listviewcategory, null);
        alertDialogBuilder.setView(convertView);
        alertDialogBuilder.setTitle(P.Lng("SELECT_CATEGORY"));
        ListView listView = (ListView) convertView.findViewById(R.id.listviewcategoryy);
        CategoryAdapter adapter = new CategoryAdapter(getActivity(), listcategory);
        listView.setAdapter(adapter);
        final AlertDialog alertDialog = alertDialogBuilder.show();
        if (FIRSTTIME) {
            alertDialog.setCancelable(false);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                PdCategoryType dataBean = listcategory.get(arg2);
                sppinerCategory.setText(dataBean.getCategoryName());
                categoryid = dataBean.getCategoryID();
                if (!FIRSTTIME) {
                    getAttendanceMonthly(categoryid,datetosend);
                }

                alertDialog.dismiss();


            }
        });

    }

    /**
     * Creates a new non-cancelable progress dialog on every call and stores it in dialog,
     * replacing any reference already held there.
     */
    void showdilog() {
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage(P.Lng("WAIT"));
        dialog.setCancelable(false);
        dialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.rotate));
        dialog.show();

    }
}
