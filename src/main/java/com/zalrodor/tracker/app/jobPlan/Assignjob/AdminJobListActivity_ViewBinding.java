/*
 * Connects AdminJobListActivity's annotated fields to its layout views and sends clicks on the add
 * button and the back icon to its onClick. The constructor fails on a missing or mistyped view and
 * keeps the two clickable views. unbind clears the fields and listeners and throws if called a
 * second time.
 */
package com.zalrodor.tracker.app.jobPlan.Assignjob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class AdminJobListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private AdminJobListActivity target;

  /**
   * Held only so unbind can remove the add button's click listener.
   */
  private View view2131296559;

  /**
   * Held only so unbind can remove the back icon's click listener.
   */
  private View view2131296316;

  @UiThread
  public AdminJobListActivity_ViewBinding(AdminJobListActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminJobListActivity_ViewBinding(final AdminJobListActivity target, View source) {
    this.target = target;

    View view;
    target.recycleViewJobList = Utils.findRequiredViewAsType(source, R.id.recycle_viewJobList, "field 'recycleViewJobList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_jobList, "field 'btnAddJobList' and method 'onClick'");
    target.btnAddJobList = Utils.castView(view, R.id.btn_add_jobList, "field 'btnAddJobList'", FloatingActionButton.class);
    view2131296559 = view;
    // Repeat clicks are ignored until the main thread has handled the previous one, so a double
    // tap starts CreateJob_Activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.Ttitle = Utils.findRequiredViewAsType(source, R.id.Ttitle, "field 'Ttitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.Tback, "field 'Tback' and method 'onClick'");
    target.Tback = Utils.castView(view, R.id.Tback, "field 'Tback'", AppCompatImageView.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvnodata = Utils.findRequiredViewAsType(source, R.id.tvnodata, "field 'tvnodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminJobListActivity target = this.target;
    // A second unbind fails fast instead of running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewJobList = null;
    target.btnAddJobList = null;
    target.noData = null;
    target.Ttitle = null;
    target.Tback = null;
    target.tvnodata = null;

    // Detaching the listeners drops their references to the activity.
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
  }
}
