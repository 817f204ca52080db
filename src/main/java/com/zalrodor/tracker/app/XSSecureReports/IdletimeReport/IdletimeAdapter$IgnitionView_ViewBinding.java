/*
 * Fills the five text-view fields of an IdletimeAdapter.IgnitionView from the given item view,
 * failing with an exception if an id is absent or the view has the wrong type. unbind nulls those
 * fields and clears target, so calling it a second time throws IllegalStateException.
 */
package com.zalrodor.tracker.app.XSSecureReports.IdletimeReport;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class IdletimeAdapter$IgnitionView_ViewBinding implements Unbinder {
  private IdletimeAdapter.IgnitionView target;

  @UiThread
  public IdletimeAdapter$IgnitionView_ViewBinding(IdletimeAdapter.IgnitionView target,
      View source) {
    this.target = target;

    // Lookups search only the item view passed in, so these ids must exist in
    // item_ignition_reports.
    target.txtDeviceTime = Utils.findRequiredViewAsType(source, R.id.txtDeviceTime, "field 'txtDeviceTime'", TView.class);
    target.txtDeviceTimeOff = Utils.findRequiredViewAsType(source, R.id.txtDeviceTimeOff, "field 'txtDeviceTimeOff'", TView.class);
    target.txtDistanceTravelled = Utils.findRequiredViewAsType(source, R.id.txtDistanceTravelled, "field 'txtDistanceTravelled'", TView.class);
    target.txtDeviceAddressOn = Utils.findRequiredViewAsType(source, R.id.txtDeviceAddressOn, "field 'txtDeviceAddressOn'", TView.class);
    target.txtDeviceAddressOff = Utils.findRequiredViewAsType(source, R.id.txtDeviceAddressOff, "field 'txtDeviceAddressOff'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdletimeAdapter.IgnitionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDeviceTime = null;
    target.txtDeviceTimeOff = null;
    target.txtDistanceTravelled = null;
    target.txtDeviceAddressOn = null;
    target.txtDeviceAddressOff = null;
  }
}
