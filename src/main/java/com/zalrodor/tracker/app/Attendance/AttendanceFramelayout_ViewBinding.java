/*
 * Connects AttendanceFramelayout's annotated fields and click handler to views. The constructor
 * looks up each required view in the source tree, stores it on the target, and attaches debouncing
 * click listeners that forward to target.onClick. unbind reverses all of this and may run only
 * once. The one-argument constructor uses the window's decor view, so it must run after
 * setContentView.
 */
package com.zalrodor.tracker.app.Attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class AttendanceFramelayout_ViewBinding implements Unbinder {
  private AttendanceFramelayout target;

  private View backView;
  private View layoutDailyView;
  private View layoutMonthlyView;

  @UiThread
  public AttendanceFramelayout_ViewBinding(AttendanceFramelayout target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceFramelayout_ViewBinding(final AttendanceFramelayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the id is absent. A layout change
    // that drops one of these ids therefore fails at bind time instead of leaving a null field.
    target.viewdaily = Utils.findRequiredView(source, R.id.viewdaily, "field 'viewdaily'");
    target.viewmonthly = Utils.findRequiredView(source, R.id.viewmonthly, "field 'viewmonthly'");
    target.headingDaily = Utils.findRequiredViewAsType(source, R.id.headingDaily, "field 'headingDaily'", TextView.class);
    target.headingMonthly = Utils.findRequiredViewAsType(source, R.id.headingMonthly, "field 'headingMonthly'", TextView.class);
    // The same local is reused for the three clickable views. Each one is also kept in a field so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops further clicks posted before the first one is handled, so a
    // quick double tap on a tab runs one fragment transaction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutdaily, "method 'onClick'");
    layoutDailyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutmonthly, "method 'onClick'");
    layoutMonthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceFramelayout target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewdaily = null;
    target.viewmonthly = null;
    target.headingDaily = null;
    target.headingMonthly = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    backView.setOnClickListener(null);
    backView = null;
    layoutDailyView.setOnClickListener(null);
    layoutDailyView = null;
    layoutMonthlyView.setOnClickListener(null);
    layoutMonthlyView = null;
  }
}
