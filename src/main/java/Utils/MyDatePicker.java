package Utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Asks for a date or a time, starting at now, and passes the pick to the listener: a date as
 * "yyyy-M-d" (no zero padding), a time as "HH:mm:ss" (24 h, seconds 00).
 */
public class MyDatePicker {

    public static void showPicker(Activity activity, String title, final int requestId, boolean isDate, final OnMyDateSelected listener) {
        Calendar now = Calendar.getInstance();
        if (isDate) {
            DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    listener.onDateSelected(year + "-" + (month + 1) + "-" + dayOfMonth, requestId);
                }
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            dialog.setTitle(title);
            dialog.show();
        } else {
            TimePickerDialog dialog = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    listener.onDateSelected(String.format(Locale.ENGLISH, "%02d:%02d:00", hourOfDay, minute), requestId);
                }
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
            dialog.setTitle(title);
            dialog.show();
        }
    }
}
