/*
 * Connects MileageReportActivity's annotated fields to views found under a root view, and sends
 * clicks on back, errorExit and errorTryAgain to onViewClicked. The three clickable views are kept
 * in fields so that unbind can remove their listeners. unbind sets every bound field of the
 * activity to null and can succeed only once per binding.
 */
package com.zalrodor.tracker.app.XSSecureReports.MilageReports;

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

public class MileageReportActivity_ViewBinding implements Unbinder {
  private MileageReportActivity target;

  /**
   * These three views are kept because the activity has no field for back, and unbind needs each
   * view to clear its listener.
   */
  private View errorTryAgainView;

  private View errorExitView;

  private View backView;

  @UiThread
  public MileageReportActivity_ViewBinding(MileageReportActivity target) {
    // This constructor uses the activity window's decor view as the root, so every id must exist
    // in the content view that has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MileageReportActivity_ViewBinding(final MileageReportActivity target, View source) {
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
    // The view is looked up once and then used both for the field, through castView, and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.errorTryAgain, "field 'errorTryAgain' and method 'onViewClicked'");
    target.errorTryAgain = Utils.castView(view, R.id.errorTryAgain, "field 'errorTryAgain'", TView.class);
    errorTryAgainView = view;
    // DebouncingOnClickListener drops a click that comes right after another one before it
    // re-enables, so a quick double tap cannot start two retries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.errorExit, "field 'errorExit' and method 'onViewClicked'");
    target.errorExit = Utils.castView(view, R.id.errorExit, "field 'errorExit'", TView.class);
    errorExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtProgressLoading = Utils.findRequiredViewAsType(source, R.id.txtProgressLoading, "field 'txtProgressLoading'", TView.class);
    // back is bound only for its click handler. It has no field in the activity, so the lookup
    // message names just the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    MileageReportActivity target = this.target;
    // A second unbind throws here, because target was already set to null by the first call.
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

    // Listeners are removed before the views are released, so the removed anonymous listeners no
    // longer keep a reference to the activity.
    errorTryAgainView.setOnClickListener(null);
    errorTryAgainView = null;
    errorExitView.setOnClickListener(null);
    errorExitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
