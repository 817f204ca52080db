/*
 * Butter Knife binding that fills the document row holder's image and upload-time fields from the
 * inflated row view when it is constructed. unbind() later nulls those fields, and it may run once
 * per binding.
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

public class AdapterClientDocumnt$ViewHolder_ViewBinding implements Unbinder {
  private AdapterClientDocumnt.ViewHolder target;

  @UiThread
  public AdapterClientDocumnt$ViewHolder_ViewBinding(AdapterClientDocumnt.ViewHolder target,
      View source) {
    this.target = target;

    target.imgDoc = Utils.findRequiredViewAsType(source, R.id.imgDoc, "field 'imgDoc'", ImageView.class);
    target.txtUploadTime = Utils.findRequiredViewAsType(source, R.id.txtUploadTime, "field 'txtUploadTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterClientDocumnt.ViewHolder target = this.target;
    // The cleared target marks the binding as spent, so a second unbind() throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDoc = null;
    target.txtUploadTime = null;
  }
}
