/*
 * Fills the eight text view fields of JobUpcmngAdapter.ViewHolder from a row view, and clears them
 * again on unbind. The constructor must run on the UI thread, and unbind may run only once.
 */
package com.zalrodor.tracker.app.jobPlan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

/**
 * None of these views gets a click listener, so unbind only has fields to clear.
 */
public class JobUpcmngAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JobUpcmngAdapter.ViewHolder target;

  @UiThread
  public JobUpcmngAdapter$ViewHolder_ViewBinding(JobUpcmngAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookups throw IllegalStateException when the row layout lacks an id or the view is not
    // an AppCompatTextView. The id txt_tcktValue differs in spelling from its field, so each id is
    // paired with its field explicitly.
    target.txtTcktValue = Utils.findRequiredViewAsType(source, R.id.txt_tcktValue, "field 'txtTcktValue'", AppCompatTextView.class);
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", AppCompatTextView.class);
    target.txtAdressValue = Utils.findRequiredViewAsType(source, R.id.txtAdressValue, "field 'txtAdressValue'", AppCompatTextView.class);
    target.txtTimeValue = Utils.findRequiredViewAsType(source, R.id.txtTimeValue, "field 'txtTimeValue'", AppCompatTextView.class);
    target.txtDetailValue = Utils.findRequiredViewAsType(source, R.id.txtDetailValue, "field 'txtDetailValue'", AppCompatTextView.class);
    target.txtAssByValue = Utils.findRequiredViewAsType(source, R.id.txtAssByValue, "field 'txtAssByValue'", AppCompatTextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", AppCompatTextView.class);
    target.txtEstTime = Utils.findRequiredViewAsType(source, R.id.txtEstTime, "field 'txtEstTime'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobUpcmngAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTcktValue = null;
    target.txtNameValue = null;
    target.txtAdressValue = null;
    target.txtTimeValue = null;
    target.txtDetailValue = null;
    target.txtAssByValue = null;
    target.txtTime = null;
    target.txtEstTime = null;
  }
}
