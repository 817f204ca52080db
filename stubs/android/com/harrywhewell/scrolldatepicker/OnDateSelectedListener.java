// Stand-in for ScrollDatePicker's OnDateSelectedListener (com.harrywhewell.scrolldatepicker).
package com.harrywhewell.scrolldatepicker;

import android.support.annotation.Nullable;

import java.util.Date;

public interface OnDateSelectedListener {
    void onDateSelected(@Nullable Date date);
}
