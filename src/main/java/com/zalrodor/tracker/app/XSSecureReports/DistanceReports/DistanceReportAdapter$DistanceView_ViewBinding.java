/*
 * Connects the nine child views of one distance-report list item to the fields of a
 * DistanceReportAdapter.DistanceView. The constructor looks up each view by id under source and
 * checks its class, so a missing id or wrong type fails there and the holder never starts with an
 * unset view. unbind reverses this by nulling every field and can run only once per binding.
 */
package com.zalrodor.tracker.app.XSSecureReports.DistanceReports;

import MYView.TView;

import Utils.DottedLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class DistanceReportAdapter$DistanceView_ViewBinding implements Unbinder {
  private DistanceReportAdapter.DistanceView target;

  @UiThread
  public DistanceReportAdapter$DistanceView_ViewBinding(DistanceReportAdapter.DistanceView target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message if this id is missing or has another
    // class.
    target.dottedView = Utils.findRequiredViewAsType(source, R.id.dottedView, "field 'dottedView'", DottedLine.class);
    target.imgFirstStart = Utils.findRequiredViewAsType(source, R.id.imgFirstStart, "field 'imgFirstStart'", AppCompatImageView.class);
    target.imgLastStop = Utils.findRequiredViewAsType(source, R.id.imgLastStop, "field 'imgLastStop'", AppCompatImageView.class);
    target.txtDeviceTime = Utils.findRequiredViewAsType(source, R.id.txtDeviceTime, "field 'txtDeviceTime'", TView.class);
    target.txtDeviceAddress1 = Utils.findRequiredViewAsType(source, R.id.txtDeviceAddress1, "field 'txtDeviceAddress1'", TView.class);
    target.txtDistanceTravelled = Utils.findRequiredViewAsType(source, R.id.txtDistanceTravelled, "field 'txtDistanceTravelled'", TView.class);
    target.txtTimeTaken = Utils.findRequiredViewAsType(source, R.id.txtTimeTaken, "field 'txtTimeTaken'", TView.class);
    target.txtDeviceAddress2 = Utils.findRequiredViewAsType(source, R.id.txtDeviceAddress2, "field 'txtDeviceAddress2'", TView.class);
    target.txtDeviceTime2 = Utils.findRequiredViewAsType(source, R.id.txtDeviceTime2, "field 'txtDeviceTime2'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistanceReportAdapter.DistanceView target = this.target;
    // A second unbind finds target already null and throws, so a double release shows up at once
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer points at the holder
    // even if a later line fails.
    this.target = null;

    target.dottedView = null;
    target.imgFirstStart = null;
    target.imgLastStop = null;
    target.txtDeviceTime = null;
    target.txtDeviceAddress1 = null;
    target.txtDistanceTravelled = null;
    target.txtTimeTaken = null;
    target.txtDeviceAddress2 = null;
    target.txtDeviceTime2 = null;
  }
}
