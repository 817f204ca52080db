/*
 * Fills the five view fields of a StoppageAdapter row holder from its item view and clears them
 * again on unbind. Each lookup throws if the id is absent or the view is of another class.
 */
package com.zalrodor.tracker.app.XSSecureReports.StoppageReport;

import MYView.TView;

import Utils.DottedLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class StoppageAdapter$ViewSpeed_ViewBinding implements Unbinder {
  private StoppageAdapter.ViewSpeed target;

  @UiThread
  public StoppageAdapter$ViewSpeed_ViewBinding(StoppageAdapter.ViewSpeed target, View source) {
    this.target = target;

    target.txtDeviceTime = Utils.findRequiredViewAsType(source, R.id.txtDeviceTime, "field 'txtDeviceTime'", TView.class);
    target.txtDistanceTravelled = Utils.findRequiredViewAsType(source, R.id.txtDistanceTravelled, "field 'txtDistanceTravelled'", TView.class);
    target.txtDeviceAddress = Utils.findRequiredViewAsType(source, R.id.txtDeviceAddress, "field 'txtDeviceAddress'", TView.class);
    target.dottedView = Utils.findRequiredViewAsType(source, R.id.dottedView, "field 'dottedView'", DottedLine.class);
    // The txtCount field is bound from the view with id imgFirstStart, and that view must be a
    // TView.
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.imgFirstStart, "field 'txtCount'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoppageAdapter.ViewSpeed target = this.target;
    // A second call finds target already null and throws, so each row holder may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDeviceTime = null;
    target.txtDistanceTravelled = null;
    target.txtDeviceAddress = null;
    target.dottedView = null;
    target.txtCount = null;
  }
}
