/*
 * Binds MyJobInfoAdapter.VHolder's seven view fields to views found inside one row view, and sets
 * them back to null in unbind. Each lookup requires the id to exist with the stated type, or
 * construction throws. unbind succeeds only once per instance.
 */
package com.zalrodor.tracker.app.Voila.JobAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class MyJobInfoAdapter$VHolder_ViewBinding implements Unbinder {
  /**
   * Holds the view holder until unbind. Null afterwards means the bindings are already cleared.
   */
  private MyJobInfoAdapter.VHolder target;

  @UiThread
  public MyJobInfoAdapter$VHolder_ViewBinding(MyJobInfoAdapter.VHolder target, View source) {
    this.target = target;

    target.txtNameStudent = Utils.findRequiredViewAsType(source, R.id.txtNameStudent, "field 'txtNameStudent'", TextView.class);
    target.txtClassStu = Utils.findRequiredViewAsType(source, R.id.txtClassStu, "field 'txtClassStu'", TextView.class);
    target.txtPhoneStu = Utils.findRequiredViewAsType(source, R.id.txtPhoneStu, "field 'txtPhoneStu'", TextView.class);
    target.txtRollStu = Utils.findRequiredViewAsType(source, R.id.txtRollStu, "field 'txtRollStu'", TextView.class);
    target.jobStatus = Utils.findRequiredViewAsType(source, R.id.jobStatus, "field 'jobStatus'", TextView.class);
    // The profile picture field requires a CircularImageView, matching what MyJobInfoAdapter loads
    // its photo into.
    target.jobProfilePic = Utils.findRequiredViewAsType(source, R.id.jobProfilePic, "field 'jobProfilePic'", CircularImageView.class);
    target.txtStoppage = Utils.findRequiredViewAsType(source, R.id.txtStoppage, "field 'txtStoppage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJobInfoAdapter.VHolder target = this.target;
    // A repeated unbind throws rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNameStudent = null;
    target.txtClassStu = null;
    target.txtPhoneStu = null;
    target.txtRollStu = null;
    target.jobStatus = null;
    target.jobProfilePic = null;
    target.txtStoppage = null;
  }
}
