/*
 * Shows one vehicle's daily statistics for about the last month as a grid with one row per report
 * date and one column per statistic. onCreate builds the localized statistic labels, then
 * getBundleData reads the vehicle and end date from the launching intent, derives the start date
 * and calls getMonthlyDetailedReport. That request's success callback turns each returned day into
 * a row header, then initializeTableView hands the label list, the date list and the raw day
 * records to MonthlyTableModel and MonthlyTableAdapter. The header lists are fields shared across
 * these steps, so they must be filled before the table is initialized.
 */
package com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage;

import MYView.TView;

import PojoResponse.MonthlyReportD;
import PojoResponse.MonthlyReportH;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.Voila.VAlert;
import com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage.TableHeaders.ColumnDatesList;
import com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage.TableHeaders.RowVariablesList;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;

import fragments.HomeVehicle.Database.VehicleTable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MonthlyReportActivity extends AppCompatActivity {

    private AbstractTableAdapter mTableViewAdapter;
    private MonthlyTableModel mTableViewModel;
    private Activity activity ;
    private SessionPraference session ;
    @BindView(R.id.Ttitle)TView Ttitle;
    @BindView(R.id.nodata)TView nodata;
    @BindView(R.id.month_table)TableView mTableView;
    /**
     * Holds the statistic labels wrapped as RowVariablesList; MonthlyTableModel turns them into
     * column headers.
     */
    private List<RowVariablesList> columnDatesList;
    /**
     * Localized statistic labels in display order; each becomes the column header at the same
     * index.
     */
    private List<String> mylist = new ArrayList<>();
    /**
     * One formatted report date per returned record, in response order; these become row headers,
     * so row i labels the cells built from record i.
     */
    private List<ColumnDatesList> rowHeaderList ;
    /**
     * Raw day records from the successful response; null until the request succeeds.
     */
    private List<MonthlyReportD> cellList ;
    @BindView(R.id.tvassetname)TView tvassetname;
    @BindView(R.id.tvmonthdates)TView tvmonthdates;
    /**
     * Request parameters set in getBundleData; todate must parse as dd-MM-yyyy, and fromDate is
     * formatted the same way.
     */
    private String assetid;
    private String todate;
    private String fromDate;


    /**
     * Runs the whole load sequence: bind views, read the session, build the labels, then read the
     * intent data and start the request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_report);
        // Binding must come before any view field is used, since Ttitle is written two lines
        // below.
        ButterKnife.bind(this);
        activity =this;
        session= SessionPraference.getIns(activity);
        Ttitle.setText(P.Lng("PAGE_MONTHLYREPORT"));


        rowHeaderList = new ArrayList<>();
        columnDatesList = new ArrayList<>();

        // The table places each record's cells by column index under these labels, so this order
        // has to match the order of the cells built for each record.
        mylist.add(P.Lng("TXT_DISTANCE")+"("+ P.Lng("TXT_KM")+")");
        mylist.add(P.Lng("TXT_ENDTIME"));
        mylist.add(P.Lng("IDLE_TIME"));
        mylist.add(P.Lng("TXT_MAX_SPEED")+"("+ P.Lng("TXT_KM")+"/"+ P.Lng("H")+")");
        mylist.add(P.Lng("MAX_SPEED_TIME"));
        mylist.add(P.Lng("MOVED_TIME"));
        mylist.add(P.Lng("ODO_END")+"("+ P.Lng("TXT_KM")+")");
        mylist.add(P.Lng("ODO_START")+"("+ P.Lng("TXT_KM")+")");
        mylist.add(P.Lng("OVERSPEED_COUNT"));
        mylist.add(P.Lng("PARK_COUNT"));
        mylist.add(P.Lng("PARKED_TIME"));
        mylist.add(P.Lng("REPORT_DATE"));
        mylist.add(P.Lng("START_DEVICE_TIME"));
        mylist.add("Idle Count");

        mylist.add(P.Lng("START_ADDRESS"));
        mylist.add(P.Lng("END_ADDRESS"));
        mylist.add(P.Lng("MAX_SPEED_ADDRESS"));




        // Wraps each label so MonthlyTableModel can read it back through getVariableNames.
        for (int i=0;i<mylist.size();i++){
            RowVariablesList stockHeader = new RowVariablesList();
            stockHeader.setVariableNames(mylist.get(i));
            columnDatesList.add(stockHeader);
        }
        // Called last, so the label list is complete before the request that ends in
        // initializeTableView is sent.
        getBundleData();
    }

    /**
     * The launching intent must carry a bundle extra named data that holds a VehicleTable under
     * the key data and the end date string under sDate.
     */
    @SuppressLint("SetTextI18n")
    private void getBundleData() {
        Bundle coreBundle = getIntent().getBundleExtra("data");
        VehicleTable vehicle= (VehicleTable) coreBundle.getSerializable("data");
        assetid =vehicle.assetID;
        // The converted end date must come out as dd-MM-yyyy, the pattern used to parse it below.
        todate =DateFormate.getonlyDateDDMMMYYYY2(coreBundle.getString("sDate"));
        Date cc = null;
        try {
            cc = new SimpleDateFormat("dd-MM-yyyy").parse(todate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar c = Calendar.getInstance();
        c.setTime(cc);
        // Going back 30 days makes the requested range 31 calendar days long counting both ends,
        // e.g. an end on day 31 of a month gives a start on day 1 of that month.
        c.add(Calendar.DATE, -30);
        Date date = c.getTime();
        fromDate =new SimpleDateFormat("dd-MM-yyyy").format(date);


        tvassetname.setText(vehicle.assetName);
        // Both dates are reformatted for display only; the request still sends the dd-MM-yyyy
        // strings.
        tvmonthdates.setText(DateFormate.format_Date2(fromDate) +" to "+DateFormate.format_Date2(todate));

        getMonthlyDetailedReport();
    }

    /**
     * Must run only after cellList and rowHeaderList are filled, because the model builds its
     * header and cell lists from them when its getters are called below.
     */
    private void initializeTableView() {

        // Create TableView Model class  to set RowHeaderCell,ColumnHeaderCell and CellItems.
        mTableViewModel = new MonthlyTableModel(activity, columnDatesList, rowHeaderList, cellList);

        // Create TableView Adapter
        mTableViewAdapter = new MonthlyTableAdapter(activity, mTableViewModel);
        mTableView.setAdapter(mTableViewAdapter);

        // Sets all of the data into table.
        mTableViewAdapter.setAllItems(mTableViewModel.getColumnHeaderList(),mTableViewModel.getRowHeaderList(),mTableViewModel.getCellList());
    }

    /**
     * Shows a progress indicator, requests the report for the asset, date range and session
     * account, and hides the indicator in both callbacks.
     */
    private void getMonthlyDetailedReport() {
        final VAlert vAlert=new VAlert(activity);
        vAlert.showProgress();
            GlobalApp.getRestService().monthlyDetailedReport(assetid,fromDate,todate,session.get("accountID"),new Callback<MonthlyReportH>() {
                @Override
                public void success(MonthlyReportH model, Response response) {
                   vAlert.hideProgress();
                   // Code 1001 is the only response code treated as having data; any other code
                   // shows the server's message in place of the table.
                   if(model.getCode() == 1001){
                       nodata.setVisibility(View.GONE);
                       mTableView.setVisibility(View.VISIBLE);
                       cellList=model.getData();

                       // Builds one row header per record in the same order as cellList, so the
                       // date on row i matches the cells from record i.
                       for (int i=0;i<cellList.size();i++){
                           MonthlyReportD data= cellList.get(i);
                           data.getReportDate();
                           ColumnDatesList test = new ColumnDatesList();
                           test.setColumnDates(DateFormate.format_Date(data.getReportDate()));
                           rowHeaderList.add(test);
                       }
                       // Called only after every row header is added, so the model sees the
                       // complete date list.
                       initializeTableView();
                   }else{
                       nodata.setVisibility(View.VISIBLE);
                       mTableView.setVisibility(View.GONE);
                       nodata.setText(model.getMessage());
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    P.rint("MSG"+error.getMessage());
                    vAlert.hideProgress();
                    // A transport failure shows a fixed connection-error text; the error's own
                    // message goes only to P.rint.
                    nodata.setVisibility(View.VISIBLE);
                    mTableView.setVisibility(View.GONE);
                    nodata.setText(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                }
            });
    }


    /**
     * The back button closes the screen with no other cleanup.
     */
    @OnClick(R.id.Tback)
    public void onClick() {
         finish();
    }
}
