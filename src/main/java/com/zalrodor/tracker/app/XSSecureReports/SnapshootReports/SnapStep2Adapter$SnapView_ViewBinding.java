/*
 * Binds the snapshot image and time views of one SnapStep2Adapter row holder from its item view,
 * and nulls them on unbind. A second unbind throws IllegalStateException.
 */
package com.zalrodor.tracker.app.XSSecureReports.SnapshootReports;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class SnapStep2Adapter$SnapView_ViewBinding implements Unbinder {
  private SnapStep2Adapter.SnapView target;

  @UiThread
  public SnapStep2Adapter$SnapView_ViewBinding(SnapStep2Adapter.SnapView target, View source) {
    this.target = target;

    // The view with id img_snap must be an AppCompatImageView, or the lookup throws.
    target.imgSnap = Utils.findRequiredViewAsType(source, R.id.img_snap, "field 'imgSnap'", AppCompatImageView.class);
    target.txtSnaptime = Utils.findRequiredViewAsType(source, R.id.txt_snaptime, "field 'txtSnaptime'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnapStep2Adapter.SnapView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSnap = null;
    target.txtSnaptime = null;
  }
}
