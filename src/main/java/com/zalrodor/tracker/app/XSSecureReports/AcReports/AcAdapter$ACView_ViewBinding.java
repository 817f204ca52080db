/*
 * Wires a row holder's five text fields to the views inside its inflated row, and clears them
 * again on unbind. The constructor must run on the UI thread with the row's root view as source,
 * and unbind may be called only once.
 */
package com.zalrodor.tracker.app.XSSecureReports.AcReports;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class AcAdapter$ACView_ViewBinding implements Unbinder {
  private AcAdapter.ACView target;

  @UiThread
  public AcAdapter$ACView_ViewBinding(AcAdapter.ACView target, View source) {
    this.target = target;

    // Each lookup searches the source view by id and casts the result to TView; ButterKnife's
    // required lookup throws if the id is absent, so the row layout must contain all five views.
    target.txtDeviceTime = Utils.findRequiredViewAsType(source, R.id.txtDeviceTime, "field 'txtDeviceTime'", TView.class);
    target.txtDeviceTimeOff = Utils.findRequiredViewAsType(source, R.id.txtDeviceTimeOff, "field 'txtDeviceTimeOff'", TView.class);
    target.txtDistanceTravelled = Utils.findRequiredViewAsType(source, R.id.txtDistanceTravelled, "field 'txtDistanceTravelled'", TView.class);
    target.txtDeviceAddressOn = Utils.findRequiredViewAsType(source, R.id.txtDeviceAddressOn, "field 'txtDeviceAddressOn'", TView.class);
    target.txtDeviceAddressOff = Utils.findRequiredViewAsType(source, R.id.txtDeviceAddressOff, "field 'txtDeviceAddressOff'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcAdapter.ACView target = this.target;
    // A second call to unbind fails here, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDeviceTime = null;
    target.txtDeviceTimeOff = null;
    target.txtDistanceTravelled = null;
    target.txtDeviceAddressOn = null;
    target.txtDeviceAddressOff = null;
  }
}
