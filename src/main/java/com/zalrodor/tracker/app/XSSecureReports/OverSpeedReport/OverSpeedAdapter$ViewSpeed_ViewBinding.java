/*
 * Binds the six views of one over-speed list row into an OverSpeedAdapter.ViewSpeed holder, and
 * clears them again. The constructor looks up each view by id under the row's root and casts it.
 * It fails if a view is missing or has the wrong type. unbind nulls every field and may run only
 * once per binding.
 */
package com.zalrodor.tracker.app.XSSecureReports.OverSpeedReport;

import MYView.TView;

import Utils.DottedLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class OverSpeedAdapter$ViewSpeed_ViewBinding implements Unbinder {
  private OverSpeedAdapter.ViewSpeed target;

  @UiThread
  public OverSpeedAdapter$ViewSpeed_ViewBinding(OverSpeedAdapter.ViewSpeed target, View source) {
    this.target = target;

    target.txtDeviceTime = Utils.findRequiredViewAsType(source, R.id.txtDeviceTime, "field 'txtDeviceTime'", TView.class);
    target.txtDistanceTravelled = Utils.findRequiredViewAsType(source, R.id.txtDistanceTravelled, "field 'txtDistanceTravelled'", TView.class);
    target.txtDeviceAddress = Utils.findRequiredViewAsType(source, R.id.txtDeviceAddress, "field 'txtDeviceAddress'", TView.class);
    target.txtDistanceSpeed = Utils.findRequiredViewAsType(source, R.id.txtDistanceSpeed, "field 'txtDistanceSpeed'", TView.class);
    target.dottedView = Utils.findRequiredViewAsType(source, R.id.dottedView, "field 'dottedView'", DottedLine.class);
    // The row counter text field is filled from the view with id imgFirstStart, which matches the
    // @BindView on txtCount.
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.imgFirstStart, "field 'txtCount'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverSpeedAdapter.ViewSpeed target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDeviceTime = null;
    target.txtDistanceTravelled = null;
    target.txtDeviceAddress = null;
    target.txtDistanceSpeed = null;
    target.dottedView = null;
    target.txtCount = null;
  }
}
