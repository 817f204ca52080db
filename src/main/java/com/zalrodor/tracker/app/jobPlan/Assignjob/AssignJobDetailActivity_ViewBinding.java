/*
 * Fills an AssignJobDetailActivity's view fields from a layout and sends clicks on four of those
 * views to the activity's onClick. The constructor looks up each view by id and stores it on the
 * target. For each clickable view it also keeps its own reference, so unbind can detach that
 * view's listener later. unbind may run once; afterwards the target's view fields are null and
 * those four views no longer call into the activity.
 */
package com.zalrodor.tracker.app.jobPlan.Assignjob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class AssignJobDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and the clicks; set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private AssignJobDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the three View fields below serve
   * the same purpose for their views.
   */
  private View view7f0a0070;

  private View view7f0a004d;

  private View view7f0a0014;

  private View view7f0a003f;

  @UiThread
  public AssignJobDetailActivity_ViewBinding(AssignJobDetailActivity target) {
    // Uses the activity's window decor view as the lookup root, so the activity's layout must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignJobDetailActivity_ViewBinding(final AssignJobDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is absent from
    // source or the view has another type, so a layout that drops an id fails here at bind time.
    target.txtDescRun = Utils.findRequiredViewAsType(source, R.id.txtDescRun, "field 'txtDescRun'", TextView.class);
    // Clickable views are fetched and cast in two steps so the same View can be stored in the
    // field and given a listener; the description names the method as well, so a failure message
    // mentions both.
    view = Utils.findRequiredView(source, R.id.layComnt, "field 'layComnt' and method 'onClick'");
    target.layComnt = Utils.castView(view, R.id.layComnt, "field 'layComnt'", LinearLayout.class);
    view7f0a0070 = view;
    // The debouncing listener ignores a click that arrives before the main thread runs the
    // re-enable posted by the previous click. Each of the four listeners passes the tapped view,
    // so onClick tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtNameRun = Utils.findRequiredViewAsType(source, R.id.txtNameRun, "field 'txtNameRun'", AppCompatTextView.class);
    target.txtAssgnAtRun = Utils.findRequiredViewAsType(source, R.id.txtAssgnAtRun, "field 'txtAssgnAtRun'", AppCompatTextView.class);
    target.txtDistRun = Utils.findRequiredViewAsType(source, R.id.txtDistRun, "field 'txtDistRun'", AppCompatTextView.class);
    target.txtTypeRun = Utils.findRequiredViewAsType(source, R.id.txtTypeRun, "field 'txtTypeRun'", AppCompatTextView.class);
    target.textAddressRun = Utils.findRequiredViewAsType(source, R.id.textAddressRun, "field 'textAddressRun'", AppCompatTextView.class);
    target.txtClientnum = Utils.findRequiredViewAsType(source, R.id.txtClientnum, "field 'txtClientnum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.layUpload, "field 'layUpload' and method 'onClick'");
    target.layUpload = Utils.castView(view, R.id.layUpload, "field 'layUpload'", LinearLayout.class);
    view7f0a004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.txtTcktRun = Utils.findRequiredViewAsType(source, R.id.txtTcktRun, "field 'txtTcktRun'", TextView.class);
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txtStartTime, "field 'txtStartTime'", TextView.class);
    target.jobrun = Utils.findRequiredViewAsType(source, R.id.jobrun, "field 'jobrun'", RelativeLayout.class);
    target.txtHeadCancel = Utils.findRequiredViewAsType(source, R.id.txtHeadCancel, "field 'txtHeadCancel'", TextView.class);
    target.txtCncelReasn = Utils.findRequiredViewAsType(source, R.id.txtCncelReasn, "field 'txtCncelReasn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", AppCompatTextView.class);
    view7f0a0014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.textDistance, "field 'textDistance'", AppCompatTextView.class);
    target.cardCncelREasn = Utils.findRequiredViewAsType(source, R.id.cardCncelREasn, "field 'cardCncelREasn'", CardView.class);
    view = Utils.findRequiredView(source, R.id.imgBackAssgn, "field 'imgBackAssgn' and method 'onClick'");
    target.imgBackAssgn = Utils.castView(view, R.id.imgBackAssgn, "field 'imgBackAssgn'", ImageView.class);
    view7f0a003f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies target into a local and clears the field before anything else, so a repeated call hits
   * the null check and throws instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    AssignJobDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescRun = null;
    target.layComnt = null;
    target.txtNameRun = null;
    target.txtAssgnAtRun = null;
    target.txtDistRun = null;
    target.txtTypeRun = null;
    target.textAddressRun = null;
    target.txtClientnum = null;
    target.layUpload = null;
    target.noData = null;
    target.txtTcktRun = null;
    target.txtStartTime = null;
    target.jobrun = null;
    target.txtHeadCancel = null;
    target.txtCncelReasn = null;
    target.btnCancel = null;
    target.textDistance = null;
    target.cardCncelREasn = null;
    target.imgBackAssgn = null;

    // Each anonymous listener holds the final target; removing the listeners stops these views
    // from keeping the activity reachable.
    view7f0a0070.setOnClickListener(null);
    view7f0a0070 = null;
    view7f0a004d.setOnClickListener(null);
    view7f0a004d = null;
    view7f0a0014.setOnClickListener(null);
    view7f0a0014 = null;
    view7f0a003f.setOnClickListener(null);
    view7f0a003f = null;
  }
}
