/*
 * Binds the time, distance, address, dotted-line and count views of one SpeedAdapter row holder
 * from its item view. unbind nulls them, and a second call throws IllegalStateException.
 */
package com.zalrodor.tracker.app.XSSecureReports.SpeedAnalysis;

import MYView.TView;

import Utils.DottedLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class SpeedAdapter$ViewSpeed_ViewBinding implements Unbinder {
  private SpeedAdapter.ViewSpeed target;

  @UiThread
  public SpeedAdapter$ViewSpeed_ViewBinding(SpeedAdapter.ViewSpeed target, View source) {
    this.target = target;

    target.txtDeviceTime = Utils.findRequiredViewAsType(source, R.id.txtDeviceTime, "field 'txtDeviceTime'", TView.class);
    target.txtDistanceTravelled = Utils.findRequiredViewAsType(source, R.id.txtDistanceTravelled, "field 'txtDistanceTravelled'", TView.class);
    target.txtDeviceAddress = Utils.findRequiredViewAsType(source, R.id.txtDeviceAddress, "field 'txtDeviceAddress'", TView.class);
    // The dottedView lookup requires the view to be a DottedLine, or it throws.
    target.dottedView = Utils.findRequiredViewAsType(source, R.id.dottedView, "field 'dottedView'", DottedLine.class);
    // txtCount is bound from the view with id imgFirstStart, which must be a TView for the cast to
    // succeed.
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.imgFirstStart, "field 'txtCount'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedAdapter.ViewSpeed target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDeviceTime = null;
    target.txtDistanceTravelled = null;
    target.txtDeviceAddress = null;
    target.dottedView = null;
    target.txtCount = null;
  }
}
