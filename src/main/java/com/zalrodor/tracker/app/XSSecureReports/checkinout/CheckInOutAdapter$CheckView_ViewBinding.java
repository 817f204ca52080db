/*
 * Binds the seven text views of one check-in/check-out row to a CheckInOutAdapter.CheckView
 * holder, and later clears them. The holder's constructor reaches this class through
 * ButterKnife.bind(this, rowView). The constructor looks up each view by id under the row's root
 * view and stores it in the holder's matching field. unbind nulls the same fields and may run only
 * once.
 */
package com.zalrodor.tracker.app.XSSecureReports.checkinout;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class CheckInOutAdapter$CheckView_ViewBinding implements Unbinder {
  private CheckInOutAdapter.CheckView target;

  @UiThread
  public CheckInOutAdapter$CheckView_ViewBinding(CheckInOutAdapter.CheckView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not a TView, and
    // the message names the field. A layout that drops one of these ids therefore fails as soon as
    // the holder is built.
    target.txtDateOut = Utils.findRequiredViewAsType(source, R.id.txtDateOut, "field 'txtDateOut'", TView.class);
    target.txtOutAddres = Utils.findRequiredViewAsType(source, R.id.txtOutAddres, "field 'txtOutAddres'", TView.class);
    target.txtTimeTaken = Utils.findRequiredViewAsType(source, R.id.txtTimeTaken, "field 'txtTimeTaken'", TView.class);
    target.txtInAddress = Utils.findRequiredViewAsType(source, R.id.txtInAddress, "field 'txtInAddress'", TView.class);
    target.txtDateIn = Utils.findRequiredViewAsType(source, R.id.txtDateIn, "field 'txtDateIn'", TView.class);
    target.txtRouteName = Utils.findRequiredViewAsType(source, R.id.txtRouteName, "field 'txtRouteName'", TView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInOutAdapter.CheckView target = this.target;
    // The target is cleared before the fields, so a second unbind fails at once with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDateOut = null;
    target.txtOutAddres = null;
    target.txtTimeTaken = null;
    target.txtInAddress = null;
    target.txtDateIn = null;
    target.txtRouteName = null;
    target.count = null;
  }
}
