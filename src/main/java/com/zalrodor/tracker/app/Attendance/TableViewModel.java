package com.zalrodor.tracker.app.Attendance;

import android.app.Activity;

import com.zalrodor.tracker.app.Attendance.Models.Cell;
import com.zalrodor.tracker.app.Attendance.ModelsStudenData.StudentNamePojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the month's dates, the people and their attendance into TableView lists: one column per
 * date (yyyy-MM-dd), one row per person, and a cell per person and date marked "P" when the date
 * is among the person's attendance dates, else "A".
 */
public class TableViewModel {

    private Activity activity;
    private List<Cell> dates;
    private List<StudentNamePojo> rows;
    private List<PojoMonthlyAttendanceD> data;

    public TableViewModel(Activity activity, List<Cell> dates, List<StudentNamePojo> rows, List<PojoMonthlyAttendanceD> data) {
        this.activity = activity;
        this.dates = dates;
        this.rows = rows;
        this.data = data;
    }

    public List<Cell> getColumnHeaderList() {
        return dates;
    }

    public List<StudentNamePojo> getRowHeaderList() {
        return rows;
    }

    public List<List<Cell>> getCellList() {
        List<List<Cell>> cells = new ArrayList<>();
        for (PojoMonthlyAttendanceD person : data) {
            List<String> present = person.getAttendanceDates();
            List<Cell> row = new ArrayList<>();
            for (Cell date : dates) {
                Cell cell = new Cell();
                cell.setCelldata(date.getCelldata());
                cell.setCellstatus(present != null && present.contains(date.getCelldata()) ? "P" : date.getCellstatus());
                row.add(cell);
            }
            cells.add(row);
        }
        return cells;
    }

    /** The person of a table row, for the row's route association id. */
    public PojoMonthlyAttendanceD getRowData(int rowPosition) {
        return data.get(rowPosition);
    }
}
