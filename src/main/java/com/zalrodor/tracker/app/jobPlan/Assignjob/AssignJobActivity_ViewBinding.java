/*
 * Connects AssignJobActivity to its layout for ButterKnife. The constructor finds each bound view,
 * stores it in the activity's field and gives seven of them a click listener that forwards to the
 * activity's onClick. The fields here keep those seven views so unbind can detach their listeners.
 * Binding must come after setContentView, as onCreate does, and unbind may run only once.
 */
package com.zalrodor.tracker.app.jobPlan.Assignjob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class AssignJobActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to refuse a second call.
   */
  private AssignJobActivity target;

  /**
   * Each of these view fields holds one view that got a click listener, kept so unbind can remove
   * it.
   */
  private View view2131296907;

  private View view2131296643;

  private View view2131297367;

  private View view2131296919;

  private View view2131296527;

  private View view2131296758;

  private View view2131296471;

  /**
   * Uses the window's decor view as the root for lookups, so the layout must already be set.
   */
  @UiThread
  public AssignJobActivity_ViewBinding(AssignJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignJobActivity_ViewBinding(final AssignJobActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // has another type, so a layout change that drops or retypes a view fails at bind time.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.eployeeType_asignJob, "field 'eployeeTypeAsignJob' and method 'onClick'");
    target.eployeeTypeAsignJob = Utils.castView(view, R.id.eployeeType_asignJob, "field 'eployeeTypeAsignJob'", AppCompatTextView.class);
    view2131296907 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs again after a
    // handled click, so quick repeat taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar, layPhone and the description field get no listener, so no view field is kept
    // for them.
    target.layPhone = Utils.findRequiredViewAsType(source, R.id.lay_phone, "field 'layPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.category_asignJob, "field 'categoryAsignJob' and method 'onClick'");
    target.categoryAsignJob = Utils.castView(view, R.id.category_asignJob, "field 'categoryAsignJob'", AppCompatTextView.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jobTime_asignJob, "field 'jobTimeAsignJob' and method 'onClick'");
    target.jobTimeAsignJob = Utils.castView(view, R.id.jobTime_asignJob, "field 'jobTimeAsignJob'", AppCompatEditText.class);
    view2131297367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.estimatedTime_asignJob, "field 'estimatedTimeAsignJob' and method 'onClick'");
    target.estimatedTimeAsignJob = Utils.castView(view, R.id.estimatedTime_asignJob, "field 'estimatedTimeAsignJob'", AppCompatEditText.class);
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addDscrptnAsignJob = Utils.findRequiredViewAsType(source, R.id.addDscrptn_asignJob, "field 'addDscrptnAsignJob'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btnAddAssignJob, "field 'btnAddAssignJob' and method 'onClick'");
    target.btnAddAssignJob = Utils.castView(view, R.id.btnAddAssignJob, "field 'btnAddAssignJob'", AppCompatTextView.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_asignJob, "field 'dateAsignJob' and method 'onClick'");
    target.dateAsignJob = Utils.castView(view, R.id.date_asignJob, "field 'dateAsignJob'", AppCompatEditText.class);
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backHome, "field 'backHome' and method 'onClick'");
    target.backHome = Utils.castView(view, R.id.backHome, "field 'backHome'", ImageView.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. Otherwise it clears target, nulls every bound
   * field and removes each click listener so the views no longer call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AssignJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.eployeeTypeAsignJob = null;
    target.layPhone = null;
    target.categoryAsignJob = null;
    target.jobTimeAsignJob = null;
    target.estimatedTimeAsignJob = null;
    target.addDscrptnAsignJob = null;
    target.btnAddAssignJob = null;
    target.dateAsignJob = null;
    target.backHome = null;

    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131297367.setOnClickListener(null);
    view2131297367 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
  }
}
