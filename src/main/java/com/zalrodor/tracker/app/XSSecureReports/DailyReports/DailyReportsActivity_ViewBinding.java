/*
 * Binds the views of the daily reports screen to fields of a DailyReportsActivity, and sends
 * clicks on eight of those views to the activity's single onViewClicked handler. The two-argument
 * constructor looks up every view by resource id under a root view and assigns it to the activity.
 * For each clickable view it installs a listener and keeps its own reference to that view. unbind
 * reverses the work: it nulls the activity's view fields, then detaches each stored listener.
 * Build one instance on the UI thread after the layout is inflated, and call unbind at most once,
 * because a second call throws.
 */
package com.zalrodor.tracker.app.XSSecureReports.DailyReports;

import MYView.TView;

import Utils.DottedLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;
import com.comix.overwatch.HiveProgressView;

/**
 * Holds the binding between one activity and its views; target is non-null from construction until
 * unbind, and that null/non-null state is how a repeated unbind is detected.
 */
public class DailyReportsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; the listeners below capture the activity
   * separately, so clearing this field alone does not release it.
   */
  private DailyReportsActivity target;

  /**
   * This field and the seven View fields after it exist only so unbind can remove the click
   * listeners. Two of the clicked views, backImage and llChangeMap, have no matching field on the
   * activity, so these references are the only ones held to them.
   */
  private View llChangeReportsView;

  private View errorTryAgainView;

  private View errorExitView;

  private View tvmonthlyreportView;

  private View tvdailyreportView;

  private View tvweeklyreportView;

  private View backImageView;

  private View llChangeMapView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the required lookups below will not find their ids.
   */
  @UiThread
  public DailyReportsActivity_ViewBinding(DailyReportsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup takes a description string, and ButterKnife's Utils uses it in the exception it
   * raises when the id is missing from source or the found view is not of the requested class.
   * Construction therefore stops at the first layout mismatch, and the fields assigned before it
   * stay set.
   */
  @UiThread
  public DailyReportsActivity_ViewBinding(final DailyReportsActivity target, View source) {
    this.target = target;

    View view;
    // All fields are filled in a fixed order, so a missing id names exactly one field in the
    // failure message; the activity's fields must be accessible (not private) from this package.
    target.layoutDWM = Utils.findRequiredViewAsType(source, R.id.layoutDWM, "field 'layoutDWM'", LinearLayout.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.errorTitle, "field 'errorTitle'", TView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", CardView.class);
    target.txtAssetName = Utils.findRequiredViewAsType(source, R.id.txtAssetName, "field 'txtAssetName'", TView.class);
    target.txtAssetTimeRange = Utils.findRequiredViewAsType(source, R.id.txtAssetTimeRange, "field 'txtAssetTimeRange'", TView.class);
    target.cardProgressBar = Utils.findRequiredViewAsType(source, R.id.cardProgressBar, "field 'cardProgressBar'", CardView.class);
    target.txtDeviceTime1 = Utils.findRequiredViewAsType(source, R.id.txtDeviceTime1, "field 'txtDeviceTime1'", TView.class);
    target.startI = Utils.findRequiredViewAsType(source, R.id.startI, "field 'startI'", TView.class);
    target.txtDeviceAddress1 = Utils.findRequiredViewAsType(source, R.id.txtDeviceAddress1, "field 'txtDeviceAddress1'", TView.class);
    target.txtDeviceTime2 = Utils.findRequiredViewAsType(source, R.id.txtDeviceTime2, "field 'txtDeviceTime2'", TView.class);
    target.endI = Utils.findRequiredViewAsType(source, R.id.endI, "field 'endI'", TView.class);
    target.txtDeviceAddress2 = Utils.findRequiredViewAsType(source, R.id.txtDeviceAddress2, "field 'txtDeviceAddress2'", TView.class);
    target.txtDeviceSpeed = Utils.findRequiredViewAsType(source, R.id.txtDeviceSpeed, "field 'txtDeviceSpeed'", TView.class);
    target.SpeedI = Utils.findRequiredViewAsType(source, R.id.SpeedI, "field 'SpeedI'", TView.class);
    target.txtDeviceOverSpeed = Utils.findRequiredViewAsType(source, R.id.txtDeviceOverSpeed, "field 'txtDeviceOverSpeed'", TView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.infoView, "field 'infoView'", LinearLayout.class);
    target.txtDeviceDistanceTravelled = Utils.findRequiredViewAsType(source, R.id.txtDeviceDistanceTravelled, "field 'txtDeviceDistanceTravelled'", TView.class);
    target.DistanceI = Utils.findRequiredViewAsType(source, R.id.DistanceI, "field 'DistanceI'", TView.class);
    target.txtChangeReport = Utils.findRequiredViewAsType(source, R.id.txtChangeReport, "field 'txtChangeReport'", TView.class);
    // Looked up without a type, so the field receives a plain View; use this form only when the
    // activity field is declared as View or a supertype the layout's view satisfies.
    target.viewChangeReport = Utils.findRequiredView(source, R.id.viewChangeReport, "field 'viewChangeReport'");
    // The field name and the id differ (llmapViewInfo versus mapViewInfo), so renaming either side
    // requires updating this line, not just matching names.
    target.llmapViewInfo = Utils.findRequiredViewAsType(source, R.id.mapViewInfo, "field 'llmapViewInfo'", LinearLayout.class);
    target.txtChangeMap = Utils.findRequiredViewAsType(source, R.id.txtChangeMap, "field 'txtChangeMap'", TView.class);
    target.txtDistanceTravelledPlayback = Utils.findRequiredViewAsType(source, R.id.txtDistanceTravelledPlayback, "field 'txtDistanceTravelledPlayback'", TView.class);
    target.viewChangeMap = Utils.findRequiredView(source, R.id.viewChangeMap, "field 'viewChangeMap'");
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    // Clickable views use a two-step pattern: find the raw view once, cast it for the field, and
    // reuse the same raw view for the listener and the stored reference, so all three refer to one
    // object.
    view = Utils.findRequiredView(source, R.id.llChangeReports, "field 'llChangeReports' and method 'onViewClicked'");
    target.llChangeReports = Utils.castView(view, R.id.llChangeReports, "field 'llChangeReports'", LinearLayout.class);
    llChangeReportsView = view;
    // Every listener forwards the clicked view itself, so onViewClicked receives the same call
    // from all eight views and must tell them apart by the view's id; the debouncing base class
    // suppresses rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorMap = Utils.findRequiredViewAsType(source, R.id.errorMap, "field 'errorMap'", TView.class);
    target.routePlayBackRl = Utils.findRequiredViewAsType(source, R.id.routePlayBackRl, "field 'routePlayBackRl'", RelativeLayout.class);
    target.myTab = Utils.findRequiredViewAsType(source, R.id.myTab, "field 'myTab'", RelativeLayout.class);
    // The error card's retry and exit controls route through the same handler as the report tabs,
    // so changes to onViewClicked's id switch affect error recovery too.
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
    target.txtReportType = Utils.findRequiredViewAsType(source, R.id.txtReportType, "field 'txtReportType'", TView.class);
    target.hintTravelled = Utils.findRequiredViewAsType(source, R.id.hintTravelled, "field 'hintTravelled'", TView.class);
    target.txtProgressLoading = Utils.findRequiredViewAsType(source, R.id.txtProgressLoading, "field 'txtProgressLoading'", TView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", HiveProgressView.class);
    target.txtNumberOfParking = Utils.findRequiredViewAsType(source, R.id.txtNumberOfParking, "field 'txtNumberOfParking'", TView.class);
    target.headingParking = Utils.findRequiredViewAsType(source, R.id.headingParking, "field 'headingParking'", TView.class);
    target.txtparkingTime = Utils.findRequiredViewAsType(source, R.id.txtparkingTime, "field 'txtparkingTime'", TView.class);
    target.txtmovingTime = Utils.findRequiredViewAsType(source, R.id.txtmovingTime, "field 'txtmovingTime'", TView.class);
    target.txtodoStart = Utils.findRequiredViewAsType(source, R.id.txtodoStart, "field 'txtodoStart'", TView.class);
    target.txtOdoend = Utils.findRequiredViewAsType(source, R.id.txtOdoend, "field 'txtOdoend'", TView.class);
    target.txtOverSpeedCount = Utils.findRequiredViewAsType(source, R.id.txtOverSpeedCount, "field 'txtOverSpeedCount'", TView.class);
    target.headingOverspeed = Utils.findRequiredViewAsType(source, R.id.headingOverspeed, "field 'headingOverspeed'", TView.class);
    target.txtidletime = Utils.findRequiredViewAsType(source, R.id.txtidletime, "field 'txtidletime'", TView.class);
    target.headingIdle = Utils.findRequiredViewAsType(source, R.id.headingIdle, "field 'headingIdle'", TView.class);
    target.countidletime = Utils.findRequiredViewAsType(source, R.id.countidletime, "field 'countidletime'", TView.class);
    target.headingParkedTime = Utils.findRequiredViewAsType(source, R.id.headingParkedTime, "field 'headingParkedTime'", TView.class);
    target.headingIdleTime = Utils.findRequiredViewAsType(source, R.id.headingIdleTime, "field 'headingIdleTime'", TView.class);
    target.headingMovedTime = Utils.findRequiredViewAsType(source, R.id.headingMovedTime, "field 'headingMovedTime'", TView.class);
    target.headingOdoMeter = Utils.findRequiredViewAsType(source, R.id.headingOdoMeter, "field 'headingOdoMeter'", TView.class);
    target.headingOdoMeterEnd = Utils.findRequiredViewAsType(source, R.id.headingOdoMeterEnd, "field 'headingOdoMeterEnd'", TView.class);
    target.headingTimesParked = Utils.findRequiredViewAsType(source, R.id.headingTimesParked, "field 'headingTimesParked'", TView.class);
    target.headingTimes = Utils.findRequiredViewAsType(source, R.id.headingTimes, "field 'headingTimes'", TView.class);
    target.headingTimesOverspeed = Utils.findRequiredViewAsType(source, R.id.headingTimesOverspeed, "field 'headingTimesOverspeed'", TView.class);
    // The three report-period tabs are bound in monthly, daily, weekly order; each gets its own
    // listener instance but they all reach the same handler.
    view = Utils.findRequiredView(source, R.id.tvmonthlyreport, "field 'tvmonthlyreport' and method 'onViewClicked'");
    target.tvmonthlyreport = Utils.castView(view, R.id.tvmonthlyreport, "field 'tvmonthlyreport'", TView.class);
    tvmonthlyreportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvdailyreport, "field 'tvdailyreport' and method 'onViewClicked'");
    target.tvdailyreport = Utils.castView(view, R.id.tvdailyreport, "field 'tvdailyreport'", TView.class);
    tvdailyreportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvweeklyreport, "field 'tvweeklyreport' and method 'onViewClicked'");
    target.tvweeklyreport = Utils.castView(view, R.id.tvweeklyreport, "field 'tvweeklyreport'", TView.class);
    tvweeklyreportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dotted-line fields are numbered 1 to 10, but their ids follow no single naming scheme
    // (dottedView, dotted2, dottedViewdistance, ...). The id-to-field pairing is set only here, so
    // reordering these lines changes which line each field controls.
    target.dottedView1 = Utils.findRequiredViewAsType(source, R.id.dottedView, "field 'dottedView1'", DottedLine.class);
    target.dottedView2 = Utils.findRequiredViewAsType(source, R.id.dotted2, "field 'dottedView2'", DottedLine.class);
    target.dottedView3 = Utils.findRequiredViewAsType(source, R.id.dottedViewdistance, "field 'dottedView3'", DottedLine.class);
    target.dottedView4 = Utils.findRequiredViewAsType(source, R.id.dotted3, "field 'dottedView4'", DottedLine.class);
    target.dottedView5 = Utils.findRequiredViewAsType(source, R.id.dottedViewMaxspeed, "field 'dottedView5'", DottedLine.class);
    target.dottedView6 = Utils.findRequiredViewAsType(source, R.id.dotted4, "field 'dottedView6'", DottedLine.class);
    target.dottedView7 = Utils.findRequiredViewAsType(source, R.id.dottedIdle, "field 'dottedView7'", DottedLine.class);
    target.dottedView8 = Utils.findRequiredViewAsType(source, R.id.dotted5, "field 'dottedView8'", DottedLine.class);
    target.dottedView9 = Utils.findRequiredViewAsType(source, R.id.dottedParked, "field 'dottedView9'", DottedLine.class);
    target.dottedView10 = Utils.findRequiredViewAsType(source, R.id.dotted6, "field 'dottedView10'", DottedLine.class);
    // Bound for its click only: the description names just the method, and no activity field is
    // assigned, so the stored View reference is needed to unregister the listener later.
    view = Utils.findRequiredView(source, R.id.backImage, "method 'onViewClicked'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only binding as backImage; the map toggle's label and divider are reached through
    // the separate txtChangeMap and viewChangeMap fields bound above.
    view = Utils.findRequiredView(source, R.id.llChangeMap, "method 'onViewClicked'");
    llChangeMapView = view;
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
    DailyReportsActivity target = this.target;
    // The target field serves as the already-unbound flag: the first call leaves it null, so any
    // later call fails here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so a call made while this one is still running sees
    // null and throws instead of releasing twice.
    this.target = null;

    // Nulls every activity field assigned in the constructor so the activity no longer holds the
    // view tree; a field added to the constructor also needs a line here, or it keeps its view
    // after unbind.
    target.layoutDWM = null;
    target.errorTitle = null;
    target.errorMessage = null;
    target.errorLayout = null;
    target.txtAssetName = null;
    target.txtAssetTimeRange = null;
    target.cardProgressBar = null;
    target.txtDeviceTime1 = null;
    target.startI = null;
    target.txtDeviceAddress1 = null;
    target.txtDeviceTime2 = null;
    target.endI = null;
    target.txtDeviceAddress2 = null;
    target.txtDeviceSpeed = null;
    target.SpeedI = null;
    target.txtDeviceOverSpeed = null;
    target.infoView = null;
    target.txtDeviceDistanceTravelled = null;
    target.DistanceI = null;
    target.txtChangeReport = null;
    target.viewChangeReport = null;
    target.llmapViewInfo = null;
    target.txtChangeMap = null;
    target.txtDistanceTravelledPlayback = null;
    target.viewChangeMap = null;
    target.scroll = null;
    target.llChangeReports = null;
    target.errorMap = null;
    target.routePlayBackRl = null;
    target.myTab = null;
    target.errorTryAgain = null;
    target.errorExit = null;
    target.txtReportType = null;
    target.hintTravelled = null;
    target.txtProgressLoading = null;
    target.progressBar = null;
    target.txtNumberOfParking = null;
    target.headingParking = null;
    target.txtparkingTime = null;
    target.txtmovingTime = null;
    target.txtodoStart = null;
    target.txtOdoend = null;
    target.txtOverSpeedCount = null;
    target.headingOverspeed = null;
    target.txtidletime = null;
    target.headingIdle = null;
    target.countidletime = null;
    target.headingParkedTime = null;
    target.headingIdleTime = null;
    target.headingMovedTime = null;
    target.headingOdoMeter = null;
    target.headingOdoMeterEnd = null;
    target.headingTimesParked = null;
    target.headingTimes = null;
    target.headingTimesOverspeed = null;
    target.tvmonthlyreport = null;
    target.tvdailyreport = null;
    target.tvweeklyreport = null;
    target.dottedView1 = null;
    target.dottedView2 = null;
    target.dottedView3 = null;
    target.dottedView4 = null;
    target.dottedView5 = null;
    target.dottedView6 = null;
    target.dottedView7 = null;
    target.dottedView8 = null;
    target.dottedView9 = null;
    target.dottedView10 = null;

    // Each anonymous listener captured the activity, so while a view still holds one, the view
    // keeps the activity reachable. Setting the listener to null breaks that link, and nulling the
    // stored reference drops this object's own hold on the view.
    llChangeReportsView.setOnClickListener(null);
    llChangeReportsView = null;
    errorTryAgainView.setOnClickListener(null);
    errorTryAgainView = null;
    errorExitView.setOnClickListener(null);
    errorExitView = null;
    tvmonthlyreportView.setOnClickListener(null);
    tvmonthlyreportView = null;
    tvdailyreportView.setOnClickListener(null);
    tvdailyreportView = null;
    tvweeklyreportView.setOnClickListener(null);
    tvweeklyreportView = null;
    // backImage and llChangeMap are released only here, since no activity field ever referred to
    // them.
    backImageView.setOnClickListener(null);
    backImageView = null;
    llChangeMapView.setOnClickListener(null);
    llChangeMapView = null;
  }
}
