/*
 * Fills the five text fields of one ignition report row holder from its item view and clears them
 * again on unbind. Each lookup throws an exception naming the field when the row layout lacks that
 * id or the view there is not a TView. No click listeners are set, so unbind only has to null the
 * fields and the stored target; a second unbind throws.
 */
package com.zalrodor.tracker.app.XSSecureReports.Ignition;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class IgnitionReportAdapter$IgnitionView_ViewBinding implements Unbinder {
  private IgnitionReportAdapter.IgnitionView target;

  @UiThread
  public IgnitionReportAdapter$IgnitionView_ViewBinding(IgnitionReportAdapter.IgnitionView target, View source) {
    this.target = target;

    target.txtDeviceTime = Utils.findRequiredViewAsType(source, R.id.txtDeviceTime, "field 'txtDeviceTime'", TView.class);
    target.txtDeviceTimeOff = Utils.findRequiredViewAsType(source, R.id.txtDeviceTimeOff, "field 'txtDeviceTimeOff'", TView.class);
    target.txtDistanceTravelled = Utils.findRequiredViewAsType(source, R.id.txtDistanceTravelled, "field 'txtDistanceTravelled'", TView.class);
    target.txtDeviceAddressOn = Utils.findRequiredViewAsType(source, R.id.txtDeviceAddressOn, "field 'txtDeviceAddressOn'", TView.class);
    target.txtDeviceAddressOff = Utils.findRequiredViewAsType(source, R.id.txtDeviceAddressOff, "field 'txtDeviceAddressOff'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IgnitionReportAdapter.IgnitionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDeviceTime = null;
    target.txtDeviceTimeOff = null;
    target.txtDistanceTravelled = null;
    target.txtDeviceAddressOn = null;
    target.txtDeviceAddressOff = null;
  }
}
