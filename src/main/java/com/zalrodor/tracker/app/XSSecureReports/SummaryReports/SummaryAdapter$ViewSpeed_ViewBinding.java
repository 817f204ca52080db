/*
 * Binds the six row views of a SummaryAdapter.ViewSpeed holder to its fields, and clears those
 * fields again in unbind. Lookups run under the item view passed as source. A missing id or a
 * wrong view type fails at construction, and calling unbind a second time throws.
 */
package com.zalrodor.tracker.app.XSSecureReports.SummaryReports;

import MYView.TView;

import Utils.DottedLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class SummaryAdapter$ViewSpeed_ViewBinding implements Unbinder {
  private SummaryAdapter.ViewSpeed target;

  @UiThread
  public SummaryAdapter$ViewSpeed_ViewBinding(SummaryAdapter.ViewSpeed target, View source) {
    this.target = target;

    target.txtDeviceTime = Utils.findRequiredViewAsType(source, R.id.txtDeviceTime, "field 'txtDeviceTime'", TView.class);
    target.txtDistanceTravelled = Utils.findRequiredViewAsType(source, R.id.txtDistanceTravelled, "field 'txtDistanceTravelled'", TView.class);
    target.txtDistanceSpeed = Utils.findRequiredViewAsType(source, R.id.txtDistanceSpeed, "field 'txtDistanceSpeed'", TView.class);
    target.txtDeviceAddress = Utils.findRequiredViewAsType(source, R.id.txtDeviceAddress, "field 'txtDeviceAddress'", TView.class);
    target.dottedView = Utils.findRequiredViewAsType(source, R.id.dottedView, "field 'dottedView'", DottedLine.class);
    // The txtCount field is filled from the view with id imgFirstStart, and that view must be a
    // TView.
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.imgFirstStart, "field 'txtCount'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryAdapter.ViewSpeed target = this.target;
    // The target is nulled before its fields are cleared, so any later unbind call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDeviceTime = null;
    target.txtDistanceTravelled = null;
    target.txtDistanceSpeed = null;
    target.txtDeviceAddress = null;
    target.dottedView = null;
    target.txtCount = null;
  }
}
