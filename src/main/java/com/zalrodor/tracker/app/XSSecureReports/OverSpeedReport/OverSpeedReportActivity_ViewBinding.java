/*
 * Connects OverSpeedReportActivity's @BindView fields and its onViewClicked handler to the views
 * of its layout, and undoes both in unbind. The one-argument constructor searches the window's
 * decor view. The two-argument constructor looks up every view by id and fails if any is missing
 * or has the wrong type. The six clickable views are kept in fields so unbind can remove their
 * listeners after nulling the activity's fields.
 */
package com.zalrodor.tracker.app.XSSecureReports.OverSpeedReport;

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

public class OverSpeedReportActivity_ViewBinding implements Unbinder {
  private OverSpeedReportActivity target;

  /**
   * Kept only for unbind; backImage and rlBotm have no field in the activity, so these are the
   * only references to them here.
   */
  private View bottomCloseView;
  private View viewBottomSheetView;
  private View errorTryAgainView;
  private View errorExitView;
  private View backImageView;
  private View rlBotmView;

  @UiThread
  public OverSpeedReportActivity_ViewBinding(OverSpeedReportActivity target) {
    // The decor view covers the whole window, so the ids set by setContentView can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverSpeedReportActivity_ViewBinding(final OverSpeedReportActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so its lookup, cast and listener share one variable.
    View view;
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.errorTitle, "field 'errorTitle'", TView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", CardView.class);
    target.txtAssetName = Utils.findRequiredViewAsType(source, R.id.txtAssetName, "field 'txtAssetName'", TView.class);
    target.txtAssetTimeRange = Utils.findRequiredViewAsType(source, R.id.txtAssetTimeRange, "field 'txtAssetTimeRange'", TView.class);
    target.txtAssetDate = Utils.findRequiredViewAsType(source, R.id.txtAssetDate, "field 'txtAssetDate'", TView.class);
    target.cardProgressBar = Utils.findRequiredViewAsType(source, R.id.cardProgressBar, "field 'cardProgressBar'", CardView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.txtBTime = Utils.findRequiredViewAsType(source, R.id.txtBTime, "field 'txtBTime'", TView.class);
    target.txtBValue = Utils.findRequiredViewAsType(source, R.id.txtBValue, "field 'txtBValue'", TView.class);
    // Clickable views are fetched untyped first, so the same view can be cast into the field and
    // also get the listener.
    view = Utils.findRequiredView(source, R.id.bottomClose, "field 'bottomClose' and method 'onViewClicked'");
    target.bottomClose = Utils.castView(view, R.id.bottomClose, "field 'bottomClose'", ImageView.class);
    bottomCloseView = view;
    // DebouncingOnClickListener lets one click through and drops any that arrive before it
    // re-enables on the next frame, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    // The bottom sheet root is both a field, used by BottomSheetBehavior.from, and a click target.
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
    // backImage and rlBotm only carry the click handler, so they are found without a cast.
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
    OverSpeedReportActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the views from the activity; touching these fields after unbind throws
    // NullPointerException.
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

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listener that captured target.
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
