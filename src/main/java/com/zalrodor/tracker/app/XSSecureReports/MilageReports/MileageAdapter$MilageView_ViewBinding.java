/*
 * Puts the four text views of one mileage list row into the matching fields of a MilageView
 * holder, found by resource id in the row view, and sets those fields back to null on unbind.
 */
package com.zalrodor.tracker.app.XSSecureReports.MilageReports;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class MileageAdapter$MilageView_ViewBinding implements Unbinder {
  private MileageAdapter.MilageView target;

  @UiThread
  public MileageAdapter$MilageView_ViewBinding(MileageAdapter.MilageView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or is not a TView,
    // and the field name text is used in that error message.
    target.txtOnlyTime = Utils.findRequiredViewAsType(source, R.id.txtOnlyTime, "field 'txtOnlyTime'", TView.class);
    target.txtOnlyDate = Utils.findRequiredViewAsType(source, R.id.txtOnlyDate, "field 'txtOnlyDate'", TView.class);
    target.txtDistanceValue = Utils.findRequiredViewAsType(source, R.id.txtDistanceValue, "field 'txtDistanceValue'", TView.class);
    target.txtFuelValue = Utils.findRequiredViewAsType(source, R.id.txtFuelValue, "field 'txtFuelValue'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageAdapter.MilageView target = this.target;
    // Unbind works only once, because target is set to null on the next line and a second call
    // ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOnlyTime = null;
    target.txtOnlyDate = null;
    target.txtDistanceValue = null;
    target.txtFuelValue = null;
  }
}
