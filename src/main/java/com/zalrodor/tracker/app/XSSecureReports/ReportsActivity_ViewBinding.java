/*
 * Connects ReportsActivity's annotated view fields and six click targets to views under a given
 * root. The constructor looks up each field by id and type and fails on a missing or mismatched
 * view. Five clickable views are both stored in activity fields and wired to onViewClicked(View);
 * Tback is only wired. All six share that one handler, which receives the clicked view so it can
 * tell them apart. unbind clears every field, detaches all six listeners and may run only once.
 */
package com.zalrodor.tracker.app.XSSecureReports;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class ReportsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null so that a repeated call is caught.
   */
  private ReportsActivity target;

  /**
   * This field and the five after it each hold a clickable view so unbind can remove its listener.
   * Each is set in the constructor right before its listener is installed.
   */
  private View selectFromTimeView;

  private View selectToTimeView;

  private View actionApplyDateView;

  private View timSlotRlView;

  private View overSpeedSlotRlView;

  private View tBackView;

  @UiThread
  public ReportsActivity_ViewBinding(ReportsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportsActivity_ViewBinding(final ReportsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws on a missing id or a view of the wrong class, and names the field in the
    // error.
    target.Ttitle = Utils.findRequiredViewAsType(source, R.id.Ttitle, "field 'Ttitle'", AppCompatTextView.class);
    target.reportsRecycleView = Utils.findRequiredViewAsType(source, R.id.reportsRecycleView, "field 'reportsRecycleView'", RecyclerView.class);
    target.reportName = Utils.findRequiredViewAsType(source, R.id.reportName, "field 'reportName'", TView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
    target.txtFromTime = Utils.findRequiredViewAsType(source, R.id.txtFromTime, "field 'txtFromTime'", TView.class);
    // A view that is both a field and a click target is found once. It is then cast to the field's
    // type, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.selectFromTime, "field 'selectFromTime' and method 'onViewClicked'");
    target.selectFromTime = Utils.castView(view, R.id.selectFromTime, "field 'selectFromTime'", LinearLayout.class);
    selectFromTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the shared onViewClicked can branch on its id. The same
        // pattern repeats for every click target below.
        target.onViewClicked(p0);
      }
    });
    target.txtToTime = Utils.findRequiredViewAsType(source, R.id.txtToTime, "field 'txtToTime'", TView.class);
    view = Utils.findRequiredView(source, R.id.selectToTime, "field 'selectToTime' and method 'onViewClicked'");
    target.selectToTime = Utils.castView(view, R.id.selectToTime, "field 'selectToTime'", LinearLayout.class);
    selectToTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardDateTimeSelection = Utils.findRequiredViewAsType(source, R.id.cardDateTimeSelection, "field 'cardDateTimeSelection'", CardView.class);
    target.llTimeSelection = Utils.findRequiredViewAsType(source, R.id.llTimeSelection, "field 'llTimeSelection'", LinearLayout.class);
    // Unlike the other click targets stored in fields, which are LinearLayouts, actionApplyDate is
    // cast to TView.
    view = Utils.findRequiredView(source, R.id.actionApplyDate, "field 'actionApplyDate' and method 'onViewClicked'");
    target.actionApplyDate = Utils.castView(view, R.id.actionApplyDate, "field 'actionApplyDate'", TView.class);
    actionApplyDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dateHint = Utils.findRequiredViewAsType(source, R.id.dateHint, "field 'dateHint'", TView.class);
    target.hintOverSpeed = Utils.findRequiredViewAsType(source, R.id.hintOverSpeed, "field 'hintOverSpeed'", TView.class);
    target.actionTimeSlot = Utils.findRequiredViewAsType(source, R.id.actionTimeSlot, "field 'actionTimeSlot'", TView.class);
    // timSlotRl and overSpeedSlotRl are click targets. The nearby actionTimeSlot and
    // edtOverSpeedSlot are only stored and get no listener.
    view = Utils.findRequiredView(source, R.id.timSlotRl, "field 'timSlotRl' and method 'onViewClicked'");
    target.timSlotRl = Utils.castView(view, R.id.timSlotRl, "field 'timSlotRl'", LinearLayout.class);
    timSlotRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtOverSpeedSlot = Utils.findRequiredViewAsType(source, R.id.edtOverSpeedSlot, "field 'edtOverSpeedSlot'", TView.class);
    view = Utils.findRequiredView(source, R.id.overSpeedSlotRl, "field 'overSpeedSlotRl' and method 'onViewClicked'");
    target.overSpeedSlotRl = Utils.castView(view, R.id.overSpeedSlotRl, "field 'overSpeedSlotRl'", LinearLayout.class);
    overSpeedSlotRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tback has no activity field. It is only wired, and its view is kept in tBackView.
    view = Utils.findRequiredView(source, R.id.Tback, "method 'onViewClicked'");
    tBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportsActivity target = this.target;
    // The target is copied into a local and the field is cleared first, which is what makes a
    // second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Ttitle = null;
    target.reportsRecycleView = null;
    target.reportName = null;
    target.datePicker = null;
    target.txtFromTime = null;
    target.selectFromTime = null;
    target.txtToTime = null;
    target.selectToTime = null;
    target.cardDateTimeSelection = null;
    target.llTimeSelection = null;
    target.actionApplyDate = null;
    target.dateHint = null;
    target.hintOverSpeed = null;
    target.actionTimeSlot = null;
    target.timSlotRl = null;
    target.edtOverSpeedSlot = null;
    target.overSpeedSlotRl = null;

    // These six references are non-null only between construction and unbind. Detaching every
    // listener stops later clicks from reaching an activity whose view fields are now null.
    selectFromTimeView.setOnClickListener(null);
    selectFromTimeView = null;
    selectToTimeView.setOnClickListener(null);
    selectToTimeView = null;
    actionApplyDateView.setOnClickListener(null);
    actionApplyDateView = null;
    timSlotRlView.setOnClickListener(null);
    timSlotRlView = null;
    overSpeedSlotRlView.setOnClickListener(null);
    overSpeedSlotRlView = null;
    tBackView.setOnClickListener(null);
    tBackView = null;
  }
}
