/*
 * Looks up views by id under a root view, stores them in JobDescActivity's fields, and sends
 * clicks on four of them to the activity's onClick; unbind later undoes both. The one-argument
 * constructor passes the window's decor view as the root, and the two-argument constructor does
 * every lookup. Each lookup fails with an exception naming the field in its quoted text if the id
 * is absent or the view has another type, so the layout must hold every id used here. The four
 * clickable views are also kept in this object so unbind can detach their listeners after it nulls
 * the activity's fields.
 */
package com.zalrodor.tracker.app.jobPlan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class JobDescActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private JobDescActivity target;

  /**
   * Views that received a click listener, held here because unbind nulls the matching activity
   * fields before it removes the listeners.
   */
  private View layUploadView;
  private View layComntView;
  private View imgNavgteMap2View;
  private View imgBackJobView;

  @UiThread
  public JobDescActivity_ViewBinding(JobDescActivity target) {
    // The decor view is the top of the window's hierarchy, so any id in the activity's content
    // view can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDescActivity_ViewBinding(final JobDescActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails at the first missing or wrongly typed id, and the fields before it stay set.
    target.txtAssgnAtRun = Utils.findRequiredViewAsType(source, R.id.txtAssgnAtRun, "field 'txtAssgnAtRun'", AppCompatTextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.txtTcktRun = Utils.findRequiredViewAsType(source, R.id.txtTcktRun, "field 'txtTcktRun'", TextView.class);
    target.txtDescRun = Utils.findRequiredViewAsType(source, R.id.txtDescRun, "field 'txtDescRun'", TextView.class);
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txtStartTime, "field 'txtStartTime'", TextView.class);
    target.layStartTime = Utils.findRequiredViewAsType(source, R.id.layStartTime, "field 'layStartTime'", LinearLayout.class);
    // Clickable views are found and cast in two steps so that the same View can be stored and
    // given a listener; the text names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.layUpload, "field 'layUpload' and method 'onClick'");
    target.layUpload = Utils.castView(view, R.id.layUpload, "field 'layUpload'", LinearLayout.class);
    layUploadView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, so the activity has to tell the views apart by
        // p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layComnt, "field 'layComnt' and method 'onClick'");
    target.layComnt = Utils.castView(view, R.id.layComnt, "field 'layComnt'", LinearLayout.class);
    layComntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.card1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'card1'", CardView.class);
    target.txtNameRun = Utils.findRequiredViewAsType(source, R.id.txtNameRun, "field 'txtNameRun'", AppCompatTextView.class);
    target.txtClientnum = Utils.findRequiredViewAsType(source, R.id.txtClientnum, "field 'txtClientnum'", AppCompatTextView.class);
    target.txtTypeRun = Utils.findRequiredViewAsType(source, R.id.txtTypeRun, "field 'txtTypeRun'", AppCompatTextView.class);
    target.textAddressRun = Utils.findRequiredViewAsType(source, R.id.textAddressRun, "field 'textAddressRun'", AppCompatTextView.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.layData, "field 'layData'", RelativeLayout.class);
    target.layCancel = Utils.findRequiredViewAsType(source, R.id.layCancel, "field 'layCancel'", LinearLayout.class);
    target.txtCncelTime = Utils.findRequiredViewAsType(source, R.id.txtCncelTime, "field 'txtCncelTime'", TextView.class);
    target.layCancel2 = Utils.findRequiredViewAsType(source, R.id.layCancel2, "field 'layCancel2'", LinearLayout.class);
    target.layFinish = Utils.findRequiredViewAsType(source, R.id.layFinish, "field 'layFinish'", LinearLayout.class);
    target.txtFinishTime2 = Utils.findRequiredViewAsType(source, R.id.txtFinishTime2, "field 'txtFinishTime2'", TextView.class);
    target.txtTimeTYpe = Utils.findRequiredViewAsType(source, R.id.txtTimeTYpe, "field 'txtTimeTYpe'", TextView.class);
    target.layFinish2 = Utils.findRequiredViewAsType(source, R.id.layFinish2, "field 'layFinish2'", LinearLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgNavgteMap2, "field 'imgNavgteMap2' and method 'onClick'");
    target.imgNavgteMap2 = Utils.castView(view, R.id.imgNavgteMap2, "field 'imgNavgteMap2'", ImageView.class);
    imgNavgteMap2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike imgNavgteMap2, this image is bound without a click listener.
    target.imgNavgteMap = Utils.findRequiredViewAsType(source, R.id.imgNavgteMap, "field 'imgNavgteMap'", ImageView.class);
    target.txtDistRun = Utils.findRequiredViewAsType(source, R.id.txtDistRun, "field 'txtDistRun'", AppCompatTextView.class);
    target.jobrun = Utils.findRequiredViewAsType(source, R.id.jobrun, "field 'jobrun'", RelativeLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.toolbarJob = Utils.findRequiredViewAsType(source, R.id.toolbarJob, "field 'toolbarJob'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgBackJob, "field 'imgBackJob' and method 'onClick'");
    target.imgBackJob = Utils.castView(view, R.id.imgBackJob, "field 'imgBackJob'", ImageView.class);
    imgBackJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cardCncelREasn = Utils.findRequiredViewAsType(source, R.id.cardCncelREasn, "field 'cardCncelREasn'", CardView.class);
    target.txtCncelReasn = Utils.findRequiredViewAsType(source, R.id.txtCncelReasn, "field 'txtCncelReasn'", TextView.class);
    target.txtUpload = Utils.findRequiredViewAsType(source, R.id.txtUpload, "field 'txtUpload'", TextView.class);
    target.imgUpload = Utils.findRequiredViewAsType(source, R.id.imgUpload, "field 'imgUpload'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtEstTime = Utils.findRequiredViewAsType(source, R.id.txtEstTime, "field 'txtEstTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling the field before clearing anything makes a second unbind
    // throw at once instead of running again.
    JobDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.txtAssgnAtRun = null;
    target.desc = null;
    target.txtTcktRun = null;
    target.txtDescRun = null;
    target.txtStartTime = null;
    target.layStartTime = null;
    target.layUpload = null;
    target.layComnt = null;
    target.card1 = null;
    target.txtNameRun = null;
    target.txtClientnum = null;
    target.txtTypeRun = null;
    target.textAddressRun = null;
    target.layData = null;
    target.layCancel = null;
    target.txtCncelTime = null;
    target.layCancel2 = null;
    target.layFinish = null;
    target.txtFinishTime2 = null;
    target.txtTimeTYpe = null;
    target.layFinish2 = null;
    target.layBottom = null;
    target.imgNavgteMap2 = null;
    target.imgNavgteMap = null;
    target.txtDistRun = null;
    target.jobrun = null;
    target.noData = null;
    target.toolbarJob = null;
    target.imgBackJob = null;
    target.cardCncelREasn = null;
    target.txtCncelReasn = null;
    target.txtUpload = null;
    target.imgUpload = null;
    target.progressBar = null;
    target.txtEstTime = null;

    // Each anonymous listener holds the final target, so removing the listeners also drops that
    // reference from the views.
    layUploadView.setOnClickListener(null);
    layUploadView = null;
    layComntView.setOnClickListener(null);
    layComntView = null;
    imgNavgteMap2View.setOnClickListener(null);
    imgNavgteMap2View = null;
    imgBackJobView.setOnClickListener(null);
    imgBackJobView = null;
  }
}
