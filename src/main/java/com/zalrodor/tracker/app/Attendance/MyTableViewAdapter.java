package com.zalrodor.tracker.app.Attendance;

import MYView.TView;

import Utils.DateFormate;

import android.app.Activity;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.tracker.app.Attendance.Models.Cell;
import com.zalrodor.tracker.app.Attendance.ModelsStudenData.StudentNamePojo;
import com.zalrodor.tracker.app.R;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.Date;

/**
 * Shows the monthly attendance table: dates across the top, people down the side, "P" (green) or
 * "A" (red) in the cells. A double tap on a cell opens AttenMonthDetails for that person and day.
 */
public class MyTableViewAdapter extends AbstractTableAdapter<Cell, StudentNamePojo, Cell> {

    private Activity activity;
    private TableViewModel model;

    public MyTableViewAdapter(Activity activity, TableViewModel model) {
        super(activity);
        this.activity = activity;
        this.model = model;
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        return new TextHolder(LayoutInflater.from(activity).inflate(R.layout.attendance_cell, parent, false), R.id.attendance_cell_tv);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel, int columnPosition, final int rowPosition) {
        TextHolder textHolder = (TextHolder) holder;
        final Cell cell = (Cell) cellItemModel;
        boolean present = "P".equals(cell.getCellstatus());
        textHolder.text.setText(cell.getCellstatus());
        textHolder.text.setTextColor(activity.getResources().getColor(present ? R.color.office_present : R.color.office_absent));
        final GestureDetector detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                openDetails(cell.getCelldata(), rowPosition);
                return true;
            }
        });
        textHolder.text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    private void openDetails(String date, int rowPosition) {
        Date day = DateFormate.getDateFromString(date);
        Intent intent = new Intent(activity, AttenMonthDetails.class);
        intent.putExtra("date", date);
        intent.putExtra("routeAssociationId", model.getRowData(rowPosition).getRouteAssociationId());
        intent.putExtra("day", day == null ? "" : new java.text.SimpleDateFormat("EEEE", java.util.Locale.US).format(day));
        activity.startActivity(intent);
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        return new TextHolder(LayoutInflater.from(activity).inflate(R.layout.attendance_columnheader, parent, false), R.id.attendance_columnheader_tv);
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItemModel, int columnPosition) {
        ((TextHolder) holder).text.setText(DateFormate.format_Date(((Cell) columnHeaderItemModel).getCelldata()));
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        return new TextHolder(LayoutInflater.from(activity).inflate(R.layout.attendance_rowheader, parent, false), R.id.attendance_rowheader_tv);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItemModel, int rowPosition) {
        ((TextHolder) holder).text.setText(((StudentNamePojo) rowHeaderItemModel).getStudentName());
    }

    @Override
    public View onCreateCornerView() {
        return LayoutInflater.from(activity).inflate(R.layout.attendance_corner, null);
    }

    @Override
    public int getCellItemViewType(int columnPosition) {
        return 1;
    }

    @Override
    public int getColumnHeaderItemViewType(int position) {
        return 1;
    }

    @Override
    public int getRowHeaderItemViewType(int position) {
        return 1;
    }

    class TextHolder extends AbstractViewHolder {
        final TView text;

        TextHolder(View itemView, int textId) {
            super(itemView);
            text = itemView.findViewById(textId);
        }
    }
}
