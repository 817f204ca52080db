/*
 * Connects a MainActivity to its layout. The constructor finds each required view under the root
 * and casts it into the matching activity field, including the more-menu RecyclerView, its close
 * icon, title and card. btnMenu alone gets a debounced click listener, and it calls the activity's
 * no-argument onViewClicked. unbind clears all eleven fields, detaches that one listener and may
 * run only once.
 */
package com.zalrodor.tracker.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131296540;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", ImageView.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnMenu, "field 'btnMenu' and method 'onViewClicked'");
    target.btnMenu = Utils.castView(view, R.id.btnMenu, "field 'btnMenu'", AppCompatImageView.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings, this handler passes no view, because there is only one click
        // source.
        target.onViewClicked();
      }
    });
    target.moreMenuRecycle = Utils.findRequiredViewAsType(source, R.id.moreMenuRecycle, "field 'moreMenuRecycle'", RecyclerView.class);
    target.moreMenuClose = Utils.findRequiredViewAsType(source, R.id.moreMenuClose, "field 'moreMenuClose'", AppCompatImageView.class);
    target.moreMenuTitle = Utils.findRequiredViewAsType(source, R.id.moreMenuTitle, "field 'moreMenuTitle'", TextView.class);
    target.cardMoreMenu = Utils.findRequiredViewAsType(source, R.id.cardMoreMenu, "field 'cardMoreMenu'", RelativeLayout.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", AppCompatImageView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", AppCompatImageView.class);
    // viewMenu and viewfilter are stored as plain View with no cast, so their layout type is not
    // checked.
    target.viewMenu = Utils.findRequiredView(source, R.id.viewMenu, "field 'viewMenu'");
    target.viewfilter = Utils.findRequiredView(source, R.id.viewfilter, "field 'viewfilter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settings = null;
    target.home = null;
    target.btnMenu = null;
    target.moreMenuRecycle = null;
    target.moreMenuClose = null;
    target.moreMenuTitle = null;
    target.cardMoreMenu = null;
    target.searchBtn = null;
    target.addBtn = null;
    target.viewMenu = null;
    target.viewfilter = null;

    // This is the only listener to detach, since btnMenu is the only view with click handling.
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
  }
}
