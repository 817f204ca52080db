/*
 * Wires a SpeedReportActivity's views to its fields and sends clicks on six views to its one
 * onViewClicked handler, then undoes both on unbind. The constructor looks up each id under a root
 * view, and ButterKnife's lookup throws if a required view is missing or has another type. Click
 * targets are kept in private fields, because unbind needs them to detach the listeners. The
 * target field is shared by both methods: the constructor sets it and unbind sets it back to null,
 * so a second unbind fails.
 */
package com.zalrodor.tracker.app.XSSecureReports.SpeedAnalysis;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class SpeedReportActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null in unbind; a null value means the bindings are already
   * cleared.
   */
  private SpeedReportActivity target;

  /**
   * Each of these six fields keeps a clickable view so that unbind can remove its listener; for
   * backImage and rlBotm these are the only references, since the activity has no fields for them.
   */
  private View bottomCloseView;
  private View viewBottomSheetView;
  private View errorTryAgainView;
  private View errorExitView;
  private View backImageView;
  private View rlBotmView;

  @UiThread
  public SpeedReportActivity_ViewBinding(SpeedReportActivity target) {
    // Searches the window's decor view, so any id in the activity's window can be found; the
    // content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeedReportActivity_ViewBinding(final SpeedReportActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception raised when the id is absent or the view is
    // not the given class.
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.errorTitle, "field 'errorTitle'", TView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", CardView.class);
    target.txtAssetName = Utils.findRequiredViewAsType(source, R.id.txtAssetName, "field 'txtAssetName'", TView.class);
    target.txtAssetTimeRange = Utils.findRequiredViewAsType(source, R.id.txtAssetTimeRange, "field 'txtAssetTimeRange'", TView.class);
    target.txtAssetDate = Utils.findRequiredViewAsType(source, R.id.txtAssetDate, "field 'txtAssetDate'", TView.class);
    target.cardProgressBar = Utils.findRequiredViewAsType(source, R.id.cardProgressBar, "field 'cardProgressBar'", CardView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.txtBTime = Utils.findRequiredViewAsType(source, R.id.txtBTime, "field 'txtBTime'", TView.class);
    target.txtBValue = Utils.findRequiredViewAsType(source, R.id.txtBValue, "field 'txtBValue'", TView.class);
    // A clickable view is found once as a plain View, then cast into the field, so the same object
    // also gets the listener below.
    view = Utils.findRequiredView(source, R.id.bottomClose, "field 'bottomClose' and method 'onViewClicked'");
    target.bottomClose = Utils.castView(view, R.id.bottomClose, "field 'bottomClose'", ImageView.class);
    bottomCloseView = view;
    // The debouncing listener ignores a repeat click that arrives before the first is dispatched,
    // then passes the view to the activity's shared handler, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBottomSheet, "field 'viewBottomSheet' and method 'onViewClicked'");
    target.viewBottomSheet = Utils.castView(view, R.id.viewBottomSheet, "field 'viewBottomSheet'", LinearLayout.class);
    viewBottomSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TView.class);
    target.txtReportType = Utils.findRequiredViewAsType(source, R.id.txtReportType, "field 'txtReportType'", TView.class);
    view = Utils.findRequiredView(source, R.id.errorTryAgain, "field 'errorTryAgain' and method 'onViewClicked'");
    target.errorTryAgain = Utils.castView(view, R.id.errorTryAgain, "field 'errorTryAgain'", TView.class);
    errorTryAgainView = view;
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
    // backImage is only wired for clicks; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.backImage, "method 'onViewClicked'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBotm, "method 'onViewClicked'");
    rlBotmView = view;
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
    SpeedReportActivity target = this.target;
    // Reading target into a local and nulling the field first makes any later unbind call throw
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.errorTitle = null;
    target.errorLayout = null;
    target.txtAssetName = null;
    target.txtAssetTimeRange = null;
    target.txtAssetDate = null;
    target.cardProgressBar = null;
    target.recycleView = null;
    target.txtBTime = null;
    target.txtBValue = null;
    target.bottomClose = null;
    target.viewBottomSheet = null;
    target.errorMessage = null;
    target.txtReportType = null;
    target.errorTryAgain = null;
    target.errorExit = null;
    target.txtProgressLoading = null;

    // Each listener captures the activity, so removing them stops the views from keeping it
    // reachable after unbind.
    bottomCloseView.setOnClickListener(null);
    bottomCloseView = null;
    viewBottomSheetView.setOnClickListener(null);
    viewBottomSheetView = null;
    errorTryAgainView.setOnClickListener(null);
    errorTryAgainView = null;
    errorExitView.setOnClickListener(null);
    errorExitView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
    rlBotmView.setOnClickListener(null);
    rlBotmView = null;
  }
}
