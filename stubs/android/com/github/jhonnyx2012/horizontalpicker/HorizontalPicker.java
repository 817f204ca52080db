// Stand-in for HorizontalPicker (com.github.jhonnyx2012.horizontalpicker): a month/year line, a Today button and a scrolling strip of days; picking a day tells the listener.
package com.github.jhonnyx2012.horizontalpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HorizontalPicker extends LinearLayout {
    private DatePickerListener listener;
    private int days = 120;
    private int offset = 7;
    private int dateSelectedColor = Color.DKGRAY;
    private int dateSelectedTextColor = Color.WHITE;
    private int monthAndYearTextColor = Color.DKGRAY;
    private int todayButtonTextColor = Color.DKGRAY;
    private int todayDateTextColor = Color.DKGRAY;
    private int todayDateBackgroundColor = Color.TRANSPARENT;
    private int unselectedDayTextColor = Color.DKGRAY;
    private int dayOfWeekTextColor = Color.DKGRAY;
    private boolean showTodayButton = true;

    private final List<LinearLayout> cells = new ArrayList<>();
    private TextView monthAndYear;
    private HorizontalScrollView scroller;
    private DateTime first;
    /** The selected day (start of day), read by tests. */
    public DateTime selected;

    public HorizontalPicker(Context context) {
        this(context, null);
    }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public HorizontalPicker setListener(DatePickerListener listener) {
        this.listener = listener;
        return this;
    }

    public HorizontalPicker setDays(int days) {
        this.days = days;
        return this;
    }

    public HorizontalPicker setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public HorizontalPicker setDateSelectedColor(int color) {
        dateSelectedColor = color;
        return this;
    }

    public HorizontalPicker setDateSelectedTextColor(int color) {
        dateSelectedTextColor = color;
        return this;
    }

    public HorizontalPicker setMonthAndYearTextColor(int color) {
        monthAndYearTextColor = color;
        return this;
    }

    public HorizontalPicker setTodayButtonTextColor(int color) {
        todayButtonTextColor = color;
        return this;
    }

    public HorizontalPicker setTodayDateTextColor(int color) {
        todayDateTextColor = color;
        return this;
    }

    public HorizontalPicker setTodayDateBackgroundColor(int color) {
        todayDateBackgroundColor = color;
        return this;
    }

    public HorizontalPicker setUnselectedDayTextColor(int color) {
        unselectedDayTextColor = color;
        return this;
    }

    public HorizontalPicker setDayOfWeekTextColor(int color) {
        dayOfWeekTextColor = color;
        return this;
    }

    public HorizontalPicker showTodayButton(boolean show) {
        showTodayButton = show;
        return this;
    }

    /** Builds the strip: days days, the first one offset days before today. */
    public void init() {
        removeAllViews();
        cells.clear();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout top = new LinearLayout(getContext());
        monthAndYear = new TextView(getContext());
        monthAndYear.setTextColor(monthAndYearTextColor);
        monthAndYear.setPadding((int) (12 * density), (int) (6 * density), 0, 0);
        top.addView(monthAndYear, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView today = new TextView(getContext());
        today.setText("Today");
        today.setTextColor(todayButtonTextColor);
        today.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), 0);
        today.setVisibility(showTodayButton ? VISIBLE : GONE);
        today.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(new DateTime());
            }
        });
        top.addView(today);
        addView(top);

        scroller = new HorizontalScrollView(getContext());
        scroller.setHorizontalScrollBarEnabled(false);
        LinearLayout strip = new LinearLayout(getContext());
        first = new DateTime().withTimeAtStartOfDay().minusDays(offset);
        for (int i = 0; i < days; i++) {
            final DateTime day = first.plusDays(i);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding((int) (10 * density), (int) (6 * density), (int) (10 * density), (int) (6 * density));
            TextView weekDay = new TextView(getContext());
            weekDay.setText(day.dayOfWeek().getAsShortText(Locale.getDefault()).substring(0, 1));
            weekDay.setGravity(Gravity.CENTER);
            TextView number = new TextView(getContext());
            number.setText(String.valueOf(day.getDayOfMonth()));
            number.setGravity(Gravity.CENTER);
            cell.addView(weekDay);
            cell.addView(number);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(day);
                }
            });
            cells.add(cell);
            strip.addView(cell);
        }
        scroller.addView(strip);
        addView(scroller);
        paint();
    }

    /** Selects the day (after the view is laid out) and tells the listener. */
    public void setDate(final DateTime date) {
        post(new Runnable() {
            @Override
            public void run() {
                select(date);
            }
        });
    }

    private void select(DateTime date) {
        DateTime day = date.withTimeAtStartOfDay();
        int index = first == null ? -1 : daysBetween(first, day);
        if (index < 0 || index >= cells.size()) {
            return;
        }
        selected = day;
        paint();
        final View cell = cells.get(index);
        scroller.post(new Runnable() {
            @Override
            public void run() {
                scroller.smoothScrollTo(Math.max(0, cell.getLeft() - (scroller.getWidth() - cell.getWidth()) / 2), 0);
            }
        });
        if (listener != null) {
            listener.onDateSelected(day);
        }
    }

    private static int daysBetween(DateTime from, DateTime to) {
        return org.joda.time.Days.daysBetween(from.toLocalDate(), to.toLocalDate()).getDays();
    }

    private void paint() {
        if (first == null) {
            return;
        }
        DateTime today = new DateTime().withTimeAtStartOfDay();
        DateTime shownMonth = selected != null ? selected : today;
        monthAndYear.setText(shownMonth.monthOfYear().getAsText(Locale.getDefault()) + " " + shownMonth.getYear());
        for (int i = 0; i < cells.size(); i++) {
            DateTime day = first.plusDays(i);
            LinearLayout cell = cells.get(i);
            TextView weekDay = (TextView) cell.getChildAt(0);
            TextView number = (TextView) cell.getChildAt(1);
            boolean isSelected = day.equals(selected);
            boolean isToday = day.equals(today);
            cell.setBackgroundColor(isSelected ? dateSelectedColor : isToday ? todayDateBackgroundColor : Color.TRANSPARENT);
            number.setTextColor(isSelected ? dateSelectedTextColor : isToday ? todayDateTextColor : unselectedDayTextColor);
            weekDay.setTextColor(isSelected ? dateSelectedTextColor : dayOfWeekTextColor);
        }
    }
}
