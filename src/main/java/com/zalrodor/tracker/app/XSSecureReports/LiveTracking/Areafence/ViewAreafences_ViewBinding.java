/*
 * Connects ViewAreafences to its layout. The constructor finds each view by ID and stores it in
 * the activity's fields. It routes clicks on the add button and the back button to the activity's
 * single onClick, which tells them apart by ID. unbind reverses this by clearing the fields and
 * listeners; it may be called once, and a second call throws.
 */
package com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Areafence;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class ViewAreafences_ViewBinding implements Unbinder {
  private ViewAreafences target;

  private View btnAddAreafenceView;
  private View backView;

  @UiThread
  public ViewAreafences_ViewBinding(ViewAreafences target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAreafences_ViewBinding(final ViewAreafences target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or has the wrong type, so a layout change fails at
    // bind time rather than as a later null.
    target.Ttitle = Utils.findRequiredViewAsType(source, R.id.Ttitle, "field 'Ttitle'", TView.class);
    target.rvareafence = Utils.findRequiredViewAsType(source, R.id.areafencerv, "field 'rvareafence'", RecyclerView.class);
    target.tvnoareafence = Utils.findRequiredViewAsType(source, R.id.tvnoareafence, "field 'tvnoareafence'", TView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipeAreafence, "field 'swipeView'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAddAreafence, "field 'btnAddAreafence' and method 'onClick'");
    target.btnAddAreafence = Utils.castView(view, R.id.btnAddAreafence, "field 'btnAddAreafence'", FloatingActionButton.class);
    // The button is kept in its own field so unbind can remove its listener after the activity's
    // field is cleared.
    btnAddAreafenceView = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Tback, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAreafences target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Ttitle = null;
    target.rvareafence = null;
    target.tvnoareafence = null;
    target.swipeView = null;
    target.btnAddAreafence = null;

    btnAddAreafenceView.setOnClickListener(null);
    btnAddAreafenceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
