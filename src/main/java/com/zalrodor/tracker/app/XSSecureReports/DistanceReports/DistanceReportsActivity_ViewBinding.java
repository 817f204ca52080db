/*
 * Attaches DistanceReportsActivity's views and clicks. The one-argument constructor searches the
 * window's decor view. The two-argument one looks up each id under source, assigns the typed
 * fields, and on errorTryAgain, errorExit and back installs a debouncing listener that forwards to
 * onViewClicked. The three clickable views are kept here so unbind can detach their listeners
 * after nulling the activity's fields; unbind may run only once.
 */
package com.zalrodor.tracker.app.XSSecureReports.DistanceReports;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class DistanceReportsActivity_ViewBinding implements Unbinder {
  private DistanceReportsActivity target;

  /**
   * Kept only so unbind can remove the listeners; back has no field on the activity, so backView
   * is its only reference.
   */
  private View errorTryAgainView;

  private View errorExitView;

  private View backView;

  @UiThread
  public DistanceReportsActivity_ViewBinding(DistanceReportsActivity target) {
    // Uses the whole window as the search root, so it must run after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistanceReportsActivity_ViewBinding(final DistanceReportsActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.errorTitle, "field 'errorTitle'", TView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", CardView.class);
    target.cardProgressBar = Utils.findRequiredViewAsType(source, R.id.cardProgressBar, "field 'cardProgressBar'", CardView.class);
    target.txtTitleReport = Utils.findRequiredViewAsType(source, R.id.txtTitleReport, "field 'txtTitleReport'", TView.class);
    // The view is fetched untyped first because it is needed both as the typed field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.errorTryAgain, "field 'errorTryAgain' and method 'onViewClicked'");
    target.errorTryAgain = Utils.castView(view, R.id.errorTryAgain, "field 'errorTryAgain'", TView.class);
    errorTryAgainView = view;
    // The debouncing listener drops clicks that come too soon after one it just passed on, so a
    // fast double tap on Try again calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.errorExit, "field 'errorExit' and method 'onViewClicked'");
    target.errorExit = Utils.castView(view, R.id.errorExit, "field 'errorExit'", TView.class);
    errorExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtProgressLoading = Utils.findRequiredViewAsType(source, R.id.txtProgressLoading, "field 'txtProgressLoading'", TView.class);
    // The back view is needed only for its click, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DistanceReportsActivity target = this.target;
    // Throws on a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSubTitle = null;
    target.recycleView = null;
    target.errorTitle = null;
    target.errorMessage = null;
    target.errorLayout = null;
    target.cardProgressBar = null;
    target.txtTitleReport = null;
    target.errorTryAgain = null;
    target.errorExit = null;
    target.txtProgressLoading = null;

    // The listeners capture target, so the views keep the activity reachable until these lines
    // detach them.
    errorTryAgainView.setOnClickListener(null);
    errorTryAgainView = null;
    errorExitView.setOnClickListener(null);
    errorExitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
