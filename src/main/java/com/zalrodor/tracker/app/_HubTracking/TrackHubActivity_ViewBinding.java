/*
 * Binds the views of a TrackHubActivity layout onto the activity's fields using ButterKnife's
 * lookup and cast helpers, and routes twelve clickable views to the activity's single
 * onViewClicked handler. The two-argument constructor does all the work. It finds each view by
 * resource id under a root view, casts it to the field's declared type and stores it on the
 * activity. For clickable views it also keeps the view in a private field here and attaches a
 * debouncing listener. unbind reverses this by nulling every bound activity field and detaching
 * every listener, and it may run only once per instance.
 */
package com.zalrodor.tracker.app._HubTracking;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Implements Unbinder so that whoever holds this object can release the bindings through unbind
 * without knowing the activity type.
 */
public class TrackHubActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; set in the constructor and cleared to null by unbind, which
   * uses that null to detect that the bindings are already gone.
   */
  private TrackHubActivity target;

  /**
   * Each ...Click field keeps a view that got a listener, so unbind can detach it later, including
   * views such as backImage and fabAccuracy that have no field on the activity.
   */
  private View menuSettingsClick;

  private View txtDestinationClick;

  private View fabBusDriverClick;

  private View fabSOSClick;

  private View fabHeartBeatClick;

  private View fabMobileTrackerClick;

  private View fabNavigationClick;

  private View btnStartRouteClick;

  private View bottomMessageTitleClick;

  private View btnStartNavigationClick;

  private View backImageClick;

  private View fabAccuracyClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; otherwise the required lookups below throw.
   */
  @UiThread
  public TrackHubActivity_ViewBinding(TrackHubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread, as annotated. Each Utils lookup throws IllegalStateException naming
   * the field quoted in its third argument when the id is missing under source or the view is not
   * of the requested class. A layout change that drops or retypes one of these ids therefore fails
   * here, not later with a null field.
   */
  @UiThread
  public TrackHubActivity_ViewBinding(final TrackHubActivity target, View source) {
    this.target = target;

    // Scratch reference for views that need both a field and a listener; it is overwritten at each
    // such view, so each one is copied into its own ...Click field straight away.
    View view;
    // findRequiredViewAsType does lookup and cast in one step, for views that only need to be
    // stored.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TView.class);
    target.textCode = Utils.findRequiredViewAsType(source, R.id.textCode, "field 'textCode'", EditText.class);
    // Clickable views take two steps: findRequiredView returns the untyped view needed for the
    // listener, and castView then checks it against the field type. The description names both the
    // field and the method, so a failure message also points at the handler.
    view = Utils.findRequiredView(source, R.id.menuSettings, "field 'menuSettings' and method 'onViewClicked'");
    target.menuSettings = Utils.castView(view, R.id.menuSettings, "field 'menuSettings'", AppCompatImageView.class);
    menuSettingsClick = view;
    // The anonymous listener captures target, so it keeps the activity reachable for as long as
    // the view holds it; unbind removes it for that reason. DebouncingOnClickListener drops a
    // click that arrives while an earlier click from any debouncing listener is still pending on
    // the main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same handler with itself as the argument, so
        // onViewClicked has to tell them apart, for example by comparing clickedView.getId() with
        // R.id.menuSettings.
        target.onViewClicked(clickedView);
      }
    });
    target.txtSource = Utils.findRequiredViewAsType(source, R.id.txtSource, "field 'txtSource'", TView.class);
    target.centerSource = Utils.findRequiredViewAsType(source, R.id.centerSource, "field 'centerSource'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txtDestination, "field 'txtDestination' and method 'onViewClicked'");
    target.txtDestination = Utils.castView(view, R.id.txtDestination, "field 'txtDestination'", TView.class);
    txtDestinationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.routeSDInfo = Utils.findRequiredViewAsType(source, R.id.route_S_D_Info, "field 'routeSDInfo'", RelativeLayout.class);
    target.txtSpeedValue = Utils.findRequiredViewAsType(source, R.id.txtSpeedValue, "field 'txtSpeedValue'", TView.class);
    // center1 is stored as a plain View with no cast, so any widget type under that id is
    // accepted.
    target.center1 = Utils.findRequiredView(source, R.id.center1, "field 'center1'");
    target.txtDistanceValue = Utils.findRequiredViewAsType(source, R.id.txtDistanceValue, "field 'txtDistanceValue'", TView.class);
    target.routeCalculationInformation = Utils.findRequiredViewAsType(source, R.id.routeCalculationInformation, "field 'routeCalculationInformation'", LinearLayout.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", RelativeLayout.class);
    // The floating buttons are cast to the support library FloatingActionButton; a layout that
    // uses another class under these ids throws here.
    view = Utils.findRequiredView(source, R.id.fabBusDriver, "field 'fabBusDriver' and method 'onViewClicked'");
    target.fabBusDriver = Utils.castView(view, R.id.fabBusDriver, "field 'fabBusDriver'", FloatingActionButton.class);
    fabBusDriverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabSOS, "field 'fabSOS' and method 'onViewClicked'");
    target.fabSOS = Utils.castView(view, R.id.fabSOS, "field 'fabSOS'", FloatingActionButton.class);
    fabSOSClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabHeartBeat, "field 'fabHeartBeat' and method 'onViewClicked'");
    target.fabHeartBeat = Utils.castView(view, R.id.fabHeartBeat, "field 'fabHeartBeat'", FloatingActionButton.class);
    fabHeartBeatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabMobileTracker, "field 'fabMobileTracker' and method 'onViewClicked'");
    target.fabMobileTracker = Utils.castView(view, R.id.fabMobileTracker, "field 'fabMobileTracker'", FloatingActionButton.class);
    fabMobileTrackerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabNavigation, "field 'fabNavigation' and method 'onViewClicked'");
    target.fabNavigation = Utils.castView(view, R.id.fabNavigation, "field 'fabNavigation'", FloatingActionButton.class);
    fabNavigationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStartRoute, "field 'btnStartRoute' and method 'onViewClicked'");
    // btnStartRoute is a TView rather than a Button, yet it still receives clicks, because
    // setOnClickListener also marks a view clickable.
    target.btnStartRoute = Utils.castView(view, R.id.btnStartRoute, "field 'btnStartRoute'", TView.class);
    btnStartRouteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // profilePic is cast to CircularImageView, so the layout must use that widget under this id.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profilePic, "field 'profilePic'", CircularImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TView.class);
    target.txtUserRating = Utils.findRequiredViewAsType(source, R.id.txtUserRating, "field 'txtUserRating'", TView.class);
    target.txtUserNumber = Utils.findRequiredViewAsType(source, R.id.txtUserNumber, "field 'txtUserNumber'", TView.class);
    target.txtUserTime = Utils.findRequiredViewAsType(source, R.id.txtUserTime, "field 'txtUserTime'", TView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.errorImage, "field 'errorImage'", AppCompatImageView.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.errorTitle, "field 'errorTitle'", TView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TView.class);
    target.errorTryAgain = Utils.findRequiredViewAsType(source, R.id.errorTryAgain, "field 'errorTryAgain'", TView.class);
    target.errorExit = Utils.findRequiredViewAsType(source, R.id.errorExit, "field 'errorExit'", TView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", CardView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bottomMessageTitle, "field 'bottomMessageTitle' and method 'onViewClicked'");
    target.bottomMessageTitle = Utils.castView(view, R.id.bottomMessageTitle, "field 'bottomMessageTitle'", TView.class);
    bottomMessageTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.crntAccurcy = Utils.findRequiredViewAsType(source, R.id.crntAccurcy, "field 'crntAccurcy'", TView.class);
    target.progressBottomBar = Utils.findRequiredViewAsType(source, R.id.progressBottomBar, "field 'progressBottomBar'", ProgressBar.class);
    target.popStudentProfileImage = Utils.findRequiredViewAsType(source, R.id.popStudentProfileImage, "field 'popStudentProfileImage'", AppCompatImageView.class);
    target.popStudentName = Utils.findRequiredViewAsType(source, R.id.popStudentName, "field 'popStudentName'", TView.class);
    target.popStudentNumber = Utils.findRequiredViewAsType(source, R.id.popStudentNumber, "field 'popStudentNumber'", TView.class);
    target.popStudentAddress = Utils.findRequiredViewAsType(source, R.id.popStudentAddress, "field 'popStudentAddress'", TView.class);
    target.popStudentStatus = Utils.findRequiredViewAsType(source, R.id.popStudentStatus, "field 'popStudentStatus'", TView.class);
    target.popStudentCard = Utils.findRequiredViewAsType(source, R.id.popStudentCard, "field 'popStudentCard'", CardView.class);
    target.mobileSyncControl = Utils.findRequiredViewAsType(source, R.id.mobileSyncControl, "field 'mobileSyncControl'", LinearLayout.class);
    target.mobileSyncSwitch = Utils.findRequiredViewAsType(source, R.id.mobileSyncSwitch, "field 'mobileSyncSwitch'", AppCompatImageView.class);
    target.deviceTimeTrack = Utils.findRequiredViewAsType(source, R.id.deviceTimeTrack, "field 'deviceTimeTrack'", TView.class);
    target.locationProgressbar = Utils.findRequiredViewAsType(source, R.id.locationProgressbar, "field 'locationProgressbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnStartNavigation, "field 'btnStartNavigation' and method 'onViewClicked'");
    target.btnStartNavigation = Utils.castView(view, R.id.btnStartNavigation, "field 'btnStartNavigation'", TView.class);
    btnStartNavigationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tvAccuracy, "field 'tvAccuracy'", TView.class);
    // backImage gets only a listener and no activity field, so its description names just the
    // method and no castView check is made; any view type under this id is accepted.
    view = Utils.findRequiredView(source, R.id.backImage, "method 'onViewClicked'");
    backImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern as backImage: fabAccuracy is never cast, and the activity sees it only as the
    // clickedView passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.fabAccuracy, "method 'onViewClicked'");
    fabAccuracyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * CallSuper obliges overriding subclasses to call this version; otherwise the activity fields
   * and listeners stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrackHubActivity target = this.target;
    // A second call throws rather than passing silently, because target is the only state marking
    // a live binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes the guard above fail on any later call, while the nulling
    // below works through the local copy.
    this.target = null;

    // Nulling each bound field lets the activity drop its references to the old view tree;
    // activity code that reads these fields after unbind gets null.
    target.recycleView = null;
    target.bottomSheet = null;
    target.txtTitle = null;
    target.textCode = null;
    target.menuSettings = null;
    target.txtSource = null;
    target.centerSource = null;
    target.txtDestination = null;
    target.routeSDInfo = null;
    target.txtSpeedValue = null;
    target.center1 = null;
    target.txtDistanceValue = null;
    target.routeCalculationInformation = null;
    target.cardTop = null;
    target.fabBusDriver = null;
    target.fabSOS = null;
    target.fabHeartBeat = null;
    target.fabMobileTracker = null;
    target.fabNavigation = null;
    target.btnStartRoute = null;
    target.profilePic = null;
    target.txtUserName = null;
    target.txtUserRating = null;
    target.txtUserNumber = null;
    target.txtUserTime = null;
    target.rl = null;
    target.errorImage = null;
    target.errorTitle = null;
    target.errorMessage = null;
    target.errorTryAgain = null;
    target.errorExit = null;
    target.errorLayout = null;
    target.rl1 = null;
    target.bottomMessageTitle = null;
    target.crntAccurcy = null;
    target.progressBottomBar = null;
    target.popStudentProfileImage = null;
    target.popStudentName = null;
    target.popStudentNumber = null;
    target.popStudentAddress = null;
    target.popStudentStatus = null;
    target.popStudentCard = null;
    target.mobileSyncControl = null;
    target.mobileSyncSwitch = null;
    target.deviceTimeTrack = null;
    target.locationProgressbar = null;
    target.btnStartNavigation = null;
    target.tvAccuracy = null;

    // Each stored click view has its listener removed and its reference cleared. The ...Click
    // fields are not null-checked, which works because the constructor either sets all twelve or
    // throws before an instance exists.
    menuSettingsClick.setOnClickListener(null);
    menuSettingsClick = null;
    txtDestinationClick.setOnClickListener(null);
    txtDestinationClick = null;
    fabBusDriverClick.setOnClickListener(null);
    fabBusDriverClick = null;
    fabSOSClick.setOnClickListener(null);
    fabSOSClick = null;
    fabHeartBeatClick.setOnClickListener(null);
    fabHeartBeatClick = null;
    fabMobileTrackerClick.setOnClickListener(null);
    fabMobileTrackerClick = null;
    fabNavigationClick.setOnClickListener(null);
    fabNavigationClick = null;
    btnStartRouteClick.setOnClickListener(null);
    btnStartRouteClick = null;
    bottomMessageTitleClick.setOnClickListener(null);
    bottomMessageTitleClick = null;
    btnStartNavigationClick.setOnClickListener(null);
    btnStartNavigationClick = null;
    backImageClick.setOnClickListener(null);
    backImageClick = null;
    // After this last detach the binding holds no views and no activity, and a later unbind throws
    // at the guard above.
    fabAccuracyClick.setOnClickListener(null);
    fabAccuracyClick = null;
  }
}
