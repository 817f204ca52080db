/*
 * Binds the views of a StoppageReportActivity layout to the activity's fields and sends taps on
 * six views to its onViewClicked method, and unbind undoes both. The constructor looks up each
 * view by id under a source root and casts it to the field's type. For clickable views it also
 * keeps a private reference, so the listener can be detached later. unbind may run only once after
 * binding. It nulls the target's view fields and removes every listener, so the views no longer
 * hold listeners that reference the activity.
 */
package com.zalrodor.tracker.app.XSSecureReports.StoppageReport;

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

public class StoppageReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it as the flag that the bindings are already cleared.
   */
  private StoppageReportActivity target;

  /**
   * This field and the five like it hold the views that got a click listener in the constructor.
   * They are kept only so unbind can detach those listeners.
   */
  private View view2131296509;

  private View view2131298842;

  private View view2131296918;

  private View view2131296909;

  private View view2131296472;

  private View view2131297898;

  @UiThread
  public StoppageReportActivity_ViewBinding(StoppageReportActivity target) {
    // Uses the window's decor view as the search root, so each required id must exist somewhere in
    // the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoppageReportActivity_ViewBinding(final StoppageReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent or the view has a
    // different type. The quoted description names the field in that message.
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.errorTitle, "field 'errorTitle'", TView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", CardView.class);
    target.txtAssetName = Utils.findRequiredViewAsType(source, R.id.txtAssetName, "field 'txtAssetName'", TView.class);
    target.txtAssetTimeRange = Utils.findRequiredViewAsType(source, R.id.txtAssetTimeRange, "field 'txtAssetTimeRange'", TView.class);
    target.txtAssetDate = Utils.findRequiredViewAsType(source, R.id.txtAssetDate, "field 'txtAssetDate'", TView.class);
    target.cardProgressBar = Utils.findRequiredViewAsType(source, R.id.cardProgressBar, "field 'cardProgressBar'", CardView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.txtBTime = Utils.findRequiredViewAsType(source, R.id.txtBTime, "field 'txtBTime'", TView.class);
    target.txtBValue = Utils.findRequiredViewAsType(source, R.id.txtBValue, "field 'txtBValue'", TView.class);
    // A view that has both a field and a click handler is looked up once. That same instance is
    // cast into the field, stored for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.bottomClose, "field 'bottomClose' and method 'onViewClicked'");
    target.bottomClose = Utils.castView(view, R.id.bottomClose, "field 'bottomClose'", ImageView.class);
    view2131296509 = view;
    // The debouncing listener ignores a second click that arrives before its queued re-enable has
    // run. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBottomSheet, "field 'viewBottomSheet' and method 'onViewClicked'");
    target.viewBottomSheet = Utils.castView(view, R.id.viewBottomSheet, "field 'viewBottomSheet'", LinearLayout.class);
    view2131298842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TView.class);
    target.txtReportType = Utils.findRequiredViewAsType(source, R.id.txtReportType, "field 'txtReportType'", TView.class);
    view = Utils.findRequiredView(source, R.id.errorTryAgain, "field 'errorTryAgain' and method 'onViewClicked'");
    target.errorTryAgain = Utils.castView(view, R.id.errorTryAgain, "field 'errorTryAgain'", TView.class);
    view2131296918 = view;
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
    target.txtProgressLoading = Utils.findRequiredViewAsType(source, R.id.txtProgressLoading, "field 'txtProgressLoading'", TView.class);
    // backImage and rlBotm get only a click handler and no activity field. The private view fields
    // are their only references here.
    view = Utils.findRequiredView(source, R.id.backImage, "method 'onViewClicked'");
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBotm, "method 'onViewClicked'");
    view2131297898 = view;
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
    StoppageReportActivity target = this.target;
    // A second call throws instead of silently passing. The target is copied to a local first so
    // the shared field can be nulled before the clearing starts.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each stored view loses its listener and is then dropped, so this binding keeps no view alive
    // after unbind.
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131298842.setOnClickListener(null);
    view2131298842 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
  }
}
