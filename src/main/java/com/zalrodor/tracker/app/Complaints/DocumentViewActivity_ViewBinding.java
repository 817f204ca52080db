/*
 * ButterKnife binding for DocumentViewActivity. It looks up the TabLayout, ViewPager, back arrow,
 * header and toolbar by id and casts each, so a missing or mistyped view fails at bind time. A
 * click on the back arrow calls the activity's no-argument onClick. unbind nulls the fields,
 * removes the arrow's listener and refuses a second call.
 */
package com.zalrodor.tracker.app.Complaints;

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

public class DocumentViewActivity_ViewBinding implements Unbinder {
  private DocumentViewActivity target;

  /**
   * Kept so unbind can detach the back arrow's click listener.
   */
  private View view2131297197;

  @UiThread
  public DocumentViewActivity_ViewBinding(DocumentViewActivity target) {
    // Binds against the decor view, so the content view must be set first, as onCreate does before
    // calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentViewActivity_ViewBinding(final DocumentViewActivity target, View source) {
    this.target = target;

    View view;
    target.tabsMyjobs = Utils.findRequiredViewAsType(source, R.id.tabs_myjobs, "field 'tabsMyjobs'", TabLayout.class);
    target.viewpagerMyjobs = Utils.findRequiredViewAsType(source, R.id.viewpager_myjobs, "field 'viewpagerMyjobs'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.image_arrow_myjobs, "field 'imageArrowMyjobs' and method 'onClick'");
    target.imageArrowMyjobs = Utils.castView(view, R.id.image_arrow_myjobs, "field 'imageArrowMyjobs'", AppCompatImageView.class);
    view2131297197 = view;
    // Debounced, so rapid taps on the arrow reach onClick, and so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.myorderHeader = Utils.findRequiredViewAsType(source, R.id.myorder_header, "field 'myorderHeader'", RelativeLayout.class);
    target.toolbarMyjobs = Utils.findRequiredViewAsType(source, R.id.toolbar_myjobs, "field 'toolbarMyjobs'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentViewActivity target = this.target;
    // target is nulled on the first unbind, so any later call stops here with the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsMyjobs = null;
    target.viewpagerMyjobs = null;
    target.imageArrowMyjobs = null;
    target.myorderHeader = null;
    target.toolbarMyjobs = null;

    // Removing the listener stops the arrow from keeping a reference back into the activity after
    // unbind.
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
  }
}
