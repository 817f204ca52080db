/*
 * Looks up JobListActivity's tab, pager, toolbar and two clickable views under a root view and
 * stores them in its fields. Clicks on the arrow and the header go to the activity's onClick.
 * unbind nulls the fields, removes the two listeners and throws if called twice.
 */
package com.zalrodor.tracker.app.jobPlan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class JobListActivity_ViewBinding implements Unbinder {
  private JobListActivity target;

  /**
   * Kept so that unbind can remove the listeners after it nulls the activity's fields.
   */
  private View imageArrowMyjobsView;
  private View myorderHeaderView;

  @UiThread
  public JobListActivity_ViewBinding(JobListActivity target) {
    // The decor view covers the whole window, so ids in the content view are found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobListActivity_ViewBinding(final JobListActivity target, View source) {
    this.target = target;

    View view;
    target.tabsMyjobs = Utils.findRequiredViewAsType(source, R.id.tabs_myjobs, "field 'tabsMyjobs'", TabLayout.class);
    target.viewpagerMyjobs = Utils.findRequiredViewAsType(source, R.id.viewpager_myjobs, "field 'viewpagerMyjobs'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.image_arrow_myjobs, "field 'imageArrowMyjobs' and method 'onClick'");
    target.imageArrowMyjobs = Utils.castView(view, R.id.image_arrow_myjobs, "field 'imageArrowMyjobs'", AppCompatImageView.class);
    imageArrowMyjobsView = view;
    // The debouncing listener ignores a second click until its re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myorder_header, "field 'myorderHeader' and method 'onClick'");
    target.myorderHeader = Utils.castView(view, R.id.myorder_header, "field 'myorderHeader'", RelativeLayout.class);
    myorderHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarMyjobs = Utils.findRequiredViewAsType(source, R.id.toolbar_myjobs, "field 'toolbarMyjobs'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobListActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsMyjobs = null;
    target.viewpagerMyjobs = null;
    target.imageArrowMyjobs = null;
    target.myorderHeader = null;
    target.toolbarMyjobs = null;

    // Removing the listeners drops the views' references to the activity held through the captured
    // target.
    imageArrowMyjobsView.setOnClickListener(null);
    imageArrowMyjobsView = null;
    myorderHeaderView.setOnClickListener(null);
    myorderHeaderView = null;
  }
}
