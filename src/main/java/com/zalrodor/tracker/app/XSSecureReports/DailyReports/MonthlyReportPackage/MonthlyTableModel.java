/*
 * Converts the activity's three lists into the shapes the table adapter consumes: column headers
 * from the statistic labels, row headers from the report dates, and one list of CellModel per
 * report record. The lists are held by reference and read each time a public getter runs, so the
 * getters reflect whatever the activity has put into them by then. Each getter builds a fresh list
 * on every call.
 */
package com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage;

import PojoResponse.MonthlyReportD;

import android.content.Context;

import com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage.TableHeaders.ColumnDatesList;
import com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage.TableHeaders.Columnheader;
import com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage.TableHeaders.RowVariablesList;
import com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage.TableHeaders.Rowheader;

import java.util.ArrayList;
import java.util.List;

public class MonthlyTableModel {

    private Context mContext;
    /**
     * Statistic labels; they become column headers.
     */
    private List<RowVariablesList> columnDatesLists;
    /**
     * Formatted report dates; they become row headers.
     */
    private List<ColumnDatesList> rowVariablesLists;
    private List<MonthlyReportD> celllist;

    MonthlyTableModel(Context mContext, List<RowVariablesList>columnDatesLists, List<ColumnDatesList> rowVariablesLists, List<MonthlyReportD> celllist) {
        this.mContext = mContext;
        this.columnDatesLists = columnDatesLists;
        this.rowVariablesLists = rowVariablesLists;
        this.celllist = celllist;
    }

    /**
     * This method creates Row Data of TableView
     */
    private List<Rowheader> getRowHeaderlist(int columnSize) {
        // One Rowheader per date, in list order.
        List<Rowheader> list = new ArrayList<>();
        for (int i = 0; i < rowVariablesLists.size(); i++) {
            Rowheader rowVariables = new Rowheader(rowVariablesLists.get(i).getColumnDates());
            list.add(rowVariables);
        }
        return list;
    }

    /**
     * This method creates Column Data of TableView
     *
     * @return List<Columnheader>
     */
    private List<Columnheader> getColumnHeaderlist() {

        List<Columnheader> list = new ArrayList<>();
        // One Columnheader per label, in list order.
        for (int i = 0; i < columnDatesLists.size(); i++) {
            Columnheader columnHeader = new Columnheader(columnDatesLists.get(i).getVariableNames());
            list.add(columnHeader);
        }
        return list;
    }

    /**
     * This is cell items list.
     */
    private List<List<CellModel>> getCelllist() {
        List<List<CellModel>> cellModelList = new ArrayList<>();

        // One row per record, built by that record's printFields and kept in the same order as the
        // row header dates.
        for (int i = 0; i < celllist.size(); i++) {
            MonthlyReportD reportD=celllist.get(i);
            cellModelList.add(reportD.printFields(celllist.get(i)));
        }
        return cellModelList;
    }

    public List<Rowheader> getRowHeaderList() {
        return getRowHeaderlist(1);
    }

    public List<Columnheader> getColumnHeaderList() {
        return getColumnHeaderlist();
    }

    public List<List<CellModel>> getCellList() {
        return  getCelllist();
    }
}
