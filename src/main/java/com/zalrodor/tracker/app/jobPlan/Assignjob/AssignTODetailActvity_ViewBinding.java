/*
 * Connects the AssignTODetailActvity fields to views found by id and sends clicks on txtCancel,
 * the RecyclerView and the floating add button to the activity's onClick. Each of those three
 * clickable views is also kept here, so unbind can detach its listener. unbind sets every bound
 * field on the activity to null and may run only once; a second call throws.
 */
package com.zalrodor.tracker.app.jobPlan.Assignjob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class AssignTODetailActvity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means this binding has already been
   * released.
   */
  private AssignTODetailActvity target;

  /**
   * Held only so unbind can remove this view's click listener; the next two fields serve the same
   * purpose.
   */
  private View view7f0a00b2;

  private View view7f0a00a1;

  private View view7f0a006a;

  @UiThread
  public AssignTODetailActvity_ViewBinding(AssignTODetailActvity target) {
    // The window's decor view is the lookup root, so setContentView must already have run, as it
    // does in onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignTODetailActvity_ViewBinding(final AssignTODetailActvity target, View source) {
    this.target = target;

    View view;
    // An id missing from the layout, or bound to a view of another type, makes the lookup throw
    // IllegalStateException with the field name in its message, which stops the activity at bind
    // time.
    target.toolbarJoblist = Utils.findRequiredViewAsType(source, R.id.toolbar_joblist, "field 'toolbarJoblist'", Toolbar.class);
    target.uniqueId = Utils.findRequiredViewAsType(source, R.id.uniqueId, "field 'uniqueId'", AppCompatTextView.class);
    target.assignJob = Utils.findRequiredViewAsType(source, R.id.assignJob, "field 'assignJob'", AppCompatTextView.class);
    target.clientName = Utils.findRequiredViewAsType(source, R.id.clientName, "field 'clientName'", AppCompatTextView.class);
    target.TcktNmbr = Utils.findRequiredViewAsType(source, R.id.TcktNmbr, "field 'TcktNmbr'", AppCompatTextView.class);
    target.jobTittle = Utils.findRequiredViewAsType(source, R.id.jobTittle, "field 'jobTittle'", AppCompatTextView.class);
    target.CategoryJob = Utils.findRequiredViewAsType(source, R.id.CategoryJob, "field 'CategoryJob'", AppCompatTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", AppCompatTextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", AppCompatTextView.class);
    // The view is fetched once, then cast into the field and given a listener, so the field and
    // the click source are the same object.
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClick'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", AppCompatTextView.class);
    view7f0a00b2 = view;
    // The debouncing listener ignores a click that arrives before the main thread runs the
    // re-enable posted by the previous debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtJobDate = Utils.findRequiredViewAsType(source, R.id.txtJobDate, "field 'txtJobDate'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.jobDetailLayout = Utils.findRequiredViewAsType(source, R.id.jobDetailLayout, "field 'jobDetailLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.recycle_viewAssignJobList, "field 'recycleViewAssignJobList' and method 'onClick'");
    target.recycleViewAssignJobList = Utils.castView(view, R.id.recycle_viewAssignJobList, "field 'recycleViewAssignJobList'", RecyclerView.class);
    view7f0a00a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_AssignjobList, "field 'btnAddAssignjobList' and method 'onClick'");
    target.btnAddAssignjobList = Utils.castView(view, R.id.btn_add_AssignjobList, "field 'btnAddAssignjobList'", FloatingActionButton.class);
    view7f0a006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgClient = Utils.findRequiredViewAsType(source, R.id.imgClient, "field 'imgClient'", ImageView.class);
  }

  /**
   * Reads target into a local and clears the field before setting the fields to null, so the check
   * above catches repeat calls.
   */
  @Override
  @CallSuper
  public void unbind() {
    AssignTODetailActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarJoblist = null;
    target.uniqueId = null;
    target.assignJob = null;
    target.clientName = null;
    target.TcktNmbr = null;
    target.jobTittle = null;
    target.CategoryJob = null;
    target.address = null;
    target.txtStatus = null;
    target.txtCancel = null;
    target.txtJobDate = null;
    target.topLayout = null;
    target.jobDetailLayout = null;
    target.recycleViewAssignJobList = null;
    target.btnAddAssignjobList = null;
    target.imgClient = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, so
    // these views no longer keep it reachable.
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
    view7f0a00a1.setOnClickListener(null);
    view7f0a00a1 = null;
    view7f0a006a.setOnClickListener(null);
    view7f0a006a = null;
  }
}
