// Stand-in for ScrollDatePicker's MonthScrollDatePicker (com.harrywhewell.scrolldatepicker): a scrolling strip of months between a start and an end month; picking one tells the listener its first day.
package com.harrywhewell.scrolldatepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;

public class MonthScrollDatePicker extends HorizontalScrollView {
    private final LinearLayout strip;
    private int startMonth = 1;
    private int startYear = Calendar.getInstance().get(Calendar.YEAR);
    private int endMonth = 12;
    private int endYear = startYear;
    private OnDateSelectedListener listener;
    /** The picked month's first day, read by tests. */
    public Date selectedDate;

    public MonthScrollDatePicker(Context context) {
        this(context, null);
    }

    public MonthScrollDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip);
        build();
    }

    /** month 1-12 */
    public void setStartDate(int month, int year) {
        startMonth = month;
        startYear = year;
        build();
    }

    /** month 1-12 */
    public void setEndDate(int month, int year) {
        endMonth = month;
        endYear = year;
        build();
    }

    /** The listener hears of every month picked from now on. */
    public void getSelectedDate(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private void build() {
        strip.removeAllViews();
        selectedDate = null;
        float density = getResources().getDisplayMetrics().density;
        String[] names = new DateFormatSymbols().getShortMonths();
        int month = startMonth;
        int year = startYear;
        while (year < endYear || (year == endYear && month <= endMonth)) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month - 1, 1);
            final Date date = calendar.getTime();
            final TextView cell = new TextView(getContext());
            cell.setText(names[month - 1] + "\n" + year);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.DKGRAY);
            cell.setPadding((int) (14 * density), (int) (8 * density), (int) (14 * density), (int) (8 * density));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(cell, date);
                }
            });
            strip.addView(cell);
            month++;
            if (month > 12) {
                month = 1;
                year++;
            }
        }
    }

    private void pick(TextView cell, Date date) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView other = (TextView) strip.getChildAt(i);
            boolean on = other == cell;
            other.setBackgroundColor(on ? Color.DKGRAY : Color.TRANSPARENT);
            other.setTextColor(on ? Color.WHITE : Color.DKGRAY);
        }
        selectedDate = date;
        if (listener != null) {
            listener.onDateSelected(date);
        }
    }
}
