/*
 * Finds SnapStep2Activity's views under a root view, stores them into the activity's fields, and
 * routes clicks on three of them to the activity's onViewClicked. unbind undoes both steps. The
 * constructor must run before the activity reads those fields, and unbind can run only once. The
 * three view fields keep the clicked views so unbind can remove their listeners later.
 */
package com.zalrodor.tracker.app.XSSecureReports.SnapshootReports;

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

public class SnapStep2Activity_ViewBinding implements Unbinder {
  private SnapStep2Activity target;

  /**
   * Holds the errorExit view (set where errorExit is bound) so unbind can clear its click
   * listener.
   */
  private View view2131296909;

  /**
   * Holds the errorTryAgain view so unbind can clear its click listener.
   */
  private View view2131296918;

  /**
   * Holds the back view, which has no field on the activity; this is its only reference, and
   * unbind uses it to clear the listener.
   */
  private View view2131296468;

  @UiThread
  public SnapStep2Activity_ViewBinding(SnapStep2Activity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SnapStep2Activity_ViewBinding(final SnapStep2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The text
    // names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.errorTitle, "field 'errorTitle'", TView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", CardView.class);
    target.cardProgressBar = Utils.findRequiredViewAsType(source, R.id.cardProgressBar, "field 'cardProgressBar'", CardView.class);
    // errorTryAgain is both a field and a click target, so it is looked up once, cast for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.errorTryAgain, "field 'errorTryAgain' and method 'onViewClicked'");
    target.errorTryAgain = Utils.castView(view, R.id.errorTryAgain, "field 'errorTryAgain'", TView.class);
    view2131296918 = view;
    // The debouncing listener drops rapid repeated clicks, so one tap reaches onViewClicked once.
    // All three listeners share the same handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.errorExit, "field 'errorExit' and method 'onViewClicked'");
    target.errorExit = Utils.castView(view, R.id.errorExit, "field 'errorExit'", TView.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtTitleReport = Utils.findRequiredViewAsType(source, R.id.txtTitleReport, "field 'txtTitleReport'", TView.class);
    target.txtProgressLoading = Utils.findRequiredViewAsType(source, R.id.txtProgressLoading, "field 'txtProgressLoading'", TView.class);
    // The back view gets only a listener, so nothing on the activity receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SnapStep2Activity target = this.target;
    // The target is taken into a local and the field cleared first, so a second unbind throws here
    // instead of running again on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSubTitle = null;
    target.recycleView = null;
    target.errorTitle = null;
    target.errorMessage = null;
    target.errorLayout = null;
    target.cardProgressBar = null;
    target.errorTryAgain = null;
    target.errorExit = null;
    target.txtTitleReport = null;
    target.txtProgressLoading = null;

    // Removing the listeners drops the anonymous listeners that keep a reference to the activity.
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
  }
}
