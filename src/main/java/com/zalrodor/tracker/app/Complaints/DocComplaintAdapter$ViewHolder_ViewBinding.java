/*
 * Binds DocComplaintAdapter.ViewHolder's three row views from an item layout and clears them again
 * on unbind. The constructor looks each view up by id and casts it, so a missing or mistyped view
 * fails at bind time, not later.
 */
package com.zalrodor.tracker.app.Complaints;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class DocComplaintAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DocComplaintAdapter.ViewHolder target;

  @UiThread
  public DocComplaintAdapter$ViewHolder_ViewBinding(DocComplaintAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can null the fields of this same holder; once cleared, a second unbind
    // throws.
    this.target = target;

    target.imgDoc = Utils.findRequiredViewAsType(source, R.id.imgDoc, "field 'imgDoc'", ImageView.class);
    target.txtUploadTime = Utils.findRequiredViewAsType(source, R.id.txtUploadTime, "field 'txtUploadTime'", TextView.class);
    target.txtUploadby = Utils.findRequiredViewAsType(source, R.id.txtUploadby, "field 'txtUploadby'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocComplaintAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDoc = null;
    target.txtUploadTime = null;
    target.txtUploadby = null;
  }
}
