/*
 * Binds the summary report screen's views to fields of a SummaryReportActivity and routes clicks
 * on six views to its onViewClicked method. The constructor looks up each view by resource id
 * under a source view, casts it to the field's declared type and stores it. Each clickable view is
 * also kept in a private field so its listener can be removed later. unbind reverses all of this
 * exactly once: it nulls the activity's view fields and detaches every listener, and the object
 * cannot be used again after that.
 */
package com.zalrodor.tracker.app.XSSecureReports.SummaryReports;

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

public class SummaryReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SummaryReportActivity target;

  /**
   * This field and the five below hold the clickable views (bottomClose, viewBottomSheet,
   * errorTryAgain, errorExit, backImage and rlBotm, in that order) only so unbind can clear their
   * click listeners.
   */
  private View view2131296509;

  private View view2131298842;

  private View view2131296918;

  private View view2131296909;

  private View view2131296472;

  private View view2131297898;

  /**
   * Uses the window's decor view as the search root, so every bound id must already exist in the
   * activity's content; the layout has to be set before this runs, on the UI thread.
   */
  @UiThread
  public SummaryReportActivity_ViewBinding(SummaryReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SummaryReportActivity_ViewBinding(final SummaryReportActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, carrying it from lookup through the cast to listener
    // registration.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.errorTitle, "field 'errorTitle'", TView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", CardView.class);
    target.txtAssetName = Utils.findRequiredViewAsType(source, R.id.txtAssetName, "field 'txtAssetName'", TView.class);
    target.txtAssetTimeRange = Utils.findRequiredViewAsType(source, R.id.txtAssetTimeRange, "field 'txtAssetTimeRange'", TView.class);
    target.txtAssetDate = Utils.findRequiredViewAsType(source, R.id.txtAssetDate, "field 'txtAssetDate'", TView.class);
    target.cardProgressBar = Utils.findRequiredViewAsType(source, R.id.cardProgressBar, "field 'cardProgressBar'", CardView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.txtBTime = Utils.findRequiredViewAsType(source, R.id.txtBTime, "field 'txtBTime'", TView.class);
    target.txtBValue = Utils.findRequiredViewAsType(source, R.id.txtBValue, "field 'txtBValue'", TView.class);
    // Views that are both a field and a click target are fetched once untyped, then cast for the
    // field, and the raw reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.bottomClose, "field 'bottomClose' and method 'onViewClicked'");
    target.bottomClose = Utils.castView(view, R.id.bottomClose, "field 'bottomClose'", ImageView.class);
    view2131296509 = view;
    // The debouncing base class suppresses clicks that follow too closely on a previous one, then
    // passes the clicked view on so the activity can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBottomSheet, "field 'viewBottomSheet' and method 'onViewClicked'");
    target.viewBottomSheet = Utils.castView(view, R.id.viewBottomSheet, "field 'viewBottomSheet'", LinearLayout.class);
    view2131298842 = view;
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
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.errorExit, "field 'errorExit' and method 'onViewClicked'");
    target.errorExit = Utils.castView(view, R.id.errorExit, "field 'errorExit'", TView.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtProgressLoading = Utils.findRequiredViewAsType(source, R.id.txtProgressLoading, "field 'txtProgressLoading'", TView.class);
    // backImage and rlBotm have no field in the activity; they are looked up only so a click
    // listener can be attached.
    view = Utils.findRequiredView(source, R.id.backImage, "method 'onViewClicked'");
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBotm, "method 'onViewClicked'");
    view2131297898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once, since a second call throws after target has been cleared;
   * subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    SummaryReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other work makes a repeated call fail at the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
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

    // Each anonymous listener captures target, so listeners are removed as well as the stored view
    // references dropped.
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
