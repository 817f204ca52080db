/*
 * Wires the views of a live-tracking screen's layout into fields of VehicleLiveTrackingActivity
 * and routes clicks from 31 views to that activity's single onViewClicked(View) handler. The
 * constructor looks each view up by resource id in a source view tree, casts it to the declared
 * field type, and assigns it straight onto the target's fields, so those fields must be
 * non-private. Views that take clicks are also kept in this object's own fields, so unbind() can
 * detach their listeners after the target's fields are cleared. The expected order is one
 * constructor call once the layout is inflated, then exactly one unbind() call.
 */
package com.zalrodor.tracker.app.XSSecureReports.LiveTracking;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

/**
 * Implements ButterKnife's Unbinder, so the activity holds this object as its handle for undoing
 * every assignment and listener made here. Each instance serves one activity and one view tree.
 */
public class VehicleLiveTrackingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind() call. unbind() tests it for null to tell
   * whether the bindings were already cleared.
   */
  private VehicleLiveTrackingActivity target;

  /**
   * These 31 fields hold every view given a click listener, so unbind() can reach them again. The
   * first 13 mirror target fields that unbind() clears before the listeners are detached.
   */
  private View txtDeviceTimeView;
  private View txtAssetLocationAddressView;
  private View fabVideoStreamView;
  private View fabELockSettingView;
  private View fabImmobilizerView;
  private View btnTripRecodingLiveView;
  private View recFinishView;
  private View aMapTypeView;
  private View aDashboardView;
  private View aShareView;
  private View aNavigationView;
  private View aReportsView;
  private View aMoreView;
  private View imgBackView;
  private View fabCurrentLocationView;
  /**
   * From here on the views have no matching field on the activity. This object is the only holder
   * of a reference to them, and it needs that reference to remove their listeners later.
   */
  private View nrRestaurantView;
  private View nrHotelView;
  private View nrATMView;
  private View nrFuelView;
  private View nrServiceStationView;
  private View nrHospitalView;
  private View nrParkingView;
  private View nrPoliceStationView;
  private View nrMyAssetsView;
  private View morAreaFenceView;
  private View morStartTripView;
  private View morTrafficView;
  private View morSpeakView;
  private View morAddAlertView;
  private View morNearMeView;
  private View closeBottomSheetView;

  /**
   * Must run on the main thread, like all view access in Android.
   */
  @UiThread
  public VehicleLiveTrackingActivity_ViewBinding(VehicleLiveTrackingActivity target) {
    // Uses the window's decor view as the search root, so the whole content hierarchy is searched.
    // setContentView must have been called before this, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the caller pick the root view to search, which the one-argument form sets to the decor
   * view. Each lookup below throws IllegalStateException if an id is missing or a view has the
   * wrong type. A layout change that drops any of these ids therefore fails here at bind time
   * instead of later with a null field.
   */
  @UiThread
  public VehicleLiveTrackingActivity_ViewBinding(final VehicleLiveTrackingActivity target,
      View source) {
    // Stored first so unbind() can later find the activity and see that the binding is live.
    this.target = target;

    // Reused scratch variable for each clickable view while its field is assigned and its listener
    // is attached.
    View view;
    // findRequiredViewAsType does the lookup and the checked cast in one call. The quoted string
    // names the field in the exception message when the id is absent or the type does not match.
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.layroot, "field 'layRoot'", CoordinatorLayout.class);
    target.txtAssetName = Utils.findRequiredViewAsType(source, R.id.txtAssetName, "field 'txtAssetName'", TView.class);
    // Views that both fill a field and take clicks use two steps. First the untyped lookup, whose
    // message names both the field and the handler, and then castView below, which checks the
    // type.
    view = Utils.findRequiredView(source, R.id.txtDeviceTime, "field 'txtDeviceTime' and method 'onViewClicked'");
    // castView throws IllegalStateException naming the field if the found view is not a TView. The
    // field is only assigned when the cast succeeds.
    target.txtDeviceTime = Utils.castView(view, R.id.txtDeviceTime, "field 'txtDeviceTime'", TView.class);
    // Kept here because unbind() nulls target.txtDeviceTime before it detaches listeners, so it
    // needs its own copy of the reference.
    txtDeviceTimeView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still waiting
    // for its turn on the main loop. This stops a fast double tap from running onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same handler and passes the clicked view.
        // The activity must tell the sources apart, presumably by the view's id, so adding a new
        // clickable view here also means handling it there.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are assigned with no listener. Nothing about them needs to be kept on
    // this object.
    target.txtSpeedValue = Utils.findRequiredViewAsType(source, R.id.txtSpeedValue, "field 'txtSpeedValue'", TView.class);
    target.txtDistanceValue = Utils.findRequiredViewAsType(source, R.id.txtDistanceValue, "field 'txtDistanceValue'", TView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Same field-plus-listener pattern as txtDeviceTime. The address text is both shown and
    // clickable.
    view = Utils.findRequiredView(source, R.id.txtAssetLocationAddress, "field 'txtAssetLocationAddress' and method 'onViewClicked'");
    target.txtAssetLocationAddress = Utils.castView(view, R.id.txtAssetLocationAddress, "field 'txtAssetLocationAddress'", TView.class);
    txtAssetLocationAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBottomBar = Utils.findRequiredViewAsType(source, R.id.cardBottomBar, "field 'cardBottomBar'", CardView.class);
    target.txtAssetDate = Utils.findRequiredViewAsType(source, R.id.txtAssetDate, "field 'txtAssetDate'", TView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TView.class);
    target.cardProgressBar = Utils.findRequiredViewAsType(source, R.id.cardProgressBar, "field 'cardProgressBar'", CardView.class);
    target.progressBarLocationAddress = Utils.findRequiredViewAsType(source, R.id.progressBarLocationAddress, "field 'progressBarLocationAddress'", ProgressBar.class);
    target.locationAddressIcon = Utils.findRequiredViewAsType(source, R.id.locationAddressIcon, "field 'locationAddressIcon'", AppCompatImageView.class);
    // The three FloatingActionButton views that follow each get a typed field and a click route to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.fabVideoStream, "field 'fabVideoStream' and method 'onViewClicked'");
    target.fabVideoStream = Utils.castView(view, R.id.fabVideoStream, "field 'fabVideoStream'", FloatingActionButton.class);
    fabVideoStreamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabELockSetting, "field 'fabELockSetting' and method 'onViewClicked'");
    target.fabELockSetting = Utils.castView(view, R.id.fabELockSetting, "field 'fabELockSetting'", FloatingActionButton.class);
    fabELockSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabImmobilizer, "field 'fabImmobilizer' and method 'onViewClicked'");
    target.fabImmobilizer = Utils.castView(view, R.id.fabImmobilizer, "field 'fabImmobilizer'", FloatingActionButton.class);
    fabImmobilizerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A run of display-only lookups with no listeners. Each one must still exist in the layout
    // with the stated type, or the constructor throws.
    target.topInformationView = Utils.findRequiredViewAsType(source, R.id.topInformationView, "field 'topInformationView'", RelativeLayout.class);
    target.txtDeviceTimeBottom = Utils.findRequiredViewAsType(source, R.id.txtDeviceTimeBottom, "field 'txtDeviceTimeBottom'", TView.class);
    target.bottomInformationView = Utils.findRequiredViewAsType(source, R.id.bottomInformationView, "field 'bottomInformationView'", LinearLayout.class);
    target.hintSpeed = Utils.findRequiredViewAsType(source, R.id.hintSpeed, "field 'hintSpeed'", TView.class);
    target.hintDistance = Utils.findRequiredViewAsType(source, R.id.hintDistance, "field 'hintDistance'", TView.class);
    target.txtProgressLoading = Utils.findRequiredViewAsType(source, R.id.txtProgressLoading, "field 'txtProgressLoading'", TView.class);
    // The field name differs from the layout id here (unreachable vs txtunreachable). When the
    // layout is edited, the id given to the lookup is the one that must match.
    target.txtunreachable = Utils.findRequiredViewAsType(source, R.id.unreachable, "field 'txtunreachable'", TView.class);
    target.txtMapType = Utils.findRequiredViewAsType(source, R.id.txtMapType, "field 'txtMapType'", TView.class);
    target.txtDashboard = Utils.findRequiredViewAsType(source, R.id.txtDashboard, "field 'txtDashboard'", TView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txtShare, "field 'txtShare'", TView.class);
    target.txtNavigation = Utils.findRequiredViewAsType(source, R.id.txtNavigation, "field 'txtNavigation'", TView.class);
    target.txtReports = Utils.findRequiredViewAsType(source, R.id.txtReports, "field 'txtReports'", TView.class);
    target.moreMenu = Utils.findRequiredViewAsType(source, R.id.moreMenu, "field 'moreMenu'", RelativeLayout.class);
    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", TView.class);
    target.moreImage = Utils.findRequiredViewAsType(source, R.id.moreImage, "field 'moreImage'", AppCompatImageView.class);
    target.inter = Utils.findRequiredViewAsType(source, R.id.inter, "field 'inter'", CardView.class);
    target.nrTxtRestaurant = Utils.findRequiredViewAsType(source, R.id.nrTxtRestaurant, "field 'nrTxtRestaurant'", TView.class);
    target.nrTxtHotel = Utils.findRequiredViewAsType(source, R.id.nrTxtHotel, "field 'nrTxtHotel'", TView.class);
    target.nrTxtATM = Utils.findRequiredViewAsType(source, R.id.nrTxtATM, "field 'nrTxtATM'", TView.class);
    target.nrTxtFuel = Utils.findRequiredViewAsType(source, R.id.nrTxtFuel, "field 'nrTxtFuel'", TView.class);
    target.nrTxtServiceStation = Utils.findRequiredViewAsType(source, R.id.nrTxtServiceStation, "field 'nrTxtServiceStation'", TView.class);
    target.nrTxtHospital = Utils.findRequiredViewAsType(source, R.id.nrTxtHospital, "field 'nrTxtHospital'", TView.class);
    target.nrTxtParking = Utils.findRequiredViewAsType(source, R.id.nrTxtParking, "field 'nrTxtParking'", TView.class);
    target.nrTxtPoliceStation = Utils.findRequiredViewAsType(source, R.id.nrTxtPoliceStation, "field 'nrTxtPoliceStation'", TView.class);
    target.nrTxtMyAssets = Utils.findRequiredViewAsType(source, R.id.nrTxtMyAssets, "field 'nrTxtMyAssets'", TView.class);
    target.nearInterView = Utils.findRequiredViewAsType(source, R.id.nearInterView, "field 'nearInterView'", CardView.class);
    target.morTxtStartTrip = Utils.findRequiredViewAsType(source, R.id.morTxtStartTrip, "field 'morTxtStartTrip'", TView.class);
    target.morTxtTraffic = Utils.findRequiredViewAsType(source, R.id.morTxtTraffic, "field 'morTxtTraffic'", TView.class);
    target.morTxtSpeak = Utils.findRequiredViewAsType(source, R.id.morTxtSpeak, "field 'morTxtSpeak'", TView.class);
    target.morTxtAddAlert = Utils.findRequiredViewAsType(source, R.id.morTxtAddAlert, "field 'morTxtAddAlert'", TView.class);
    target.morTxtNearMe = Utils.findRequiredViewAsType(source, R.id.morTxtNearMe, "field 'morTxtNearMe'", TView.class);
    target.titleBottomSheet = Utils.findRequiredViewAsType(source, R.id.titleBottomSheet, "field 'titleBottomSheet'", TView.class);
    target.morTxtAreaFence = Utils.findRequiredViewAsType(source, R.id.morTxtAreaFence, "field 'morTxtAreaFence'", TView.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", RelativeLayout.class);
    target.imageTraffic = Utils.findRequiredViewAsType(source, R.id.imageTraffic, "field 'imageTraffic'", AppCompatImageView.class);
    // Typed as AppCompatSeekBar even though the name starts with txt. The checked cast uses the
    // class given here, so the XML element must be a seek bar.
    target.txtRadiusSeekbar = Utils.findRequiredViewAsType(source, R.id.txtRadiusSeekbar, "field 'txtRadiusSeekbar'", AppCompatSeekBar.class);
    target.txtRadiusValue = Utils.findRequiredViewAsType(source, R.id.txtRadiusValue, "field 'txtRadiusValue'", TView.class);
    target.errorNoNearestAsset = Utils.findRequiredViewAsType(source, R.id.errorNoNearestAsset, "field 'errorNoNearestAsset'", TView.class);
    // The id recycleViewNearest fills the field recycleView. Renaming either side alone breaks the
    // binding.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleViewNearest, "field 'recycleView'", RecyclerView.class);
    target.nearListProgress = Utils.findRequiredViewAsType(source, R.id.nearListProgress, "field 'nearListProgress'", ProgressBar.class);
    target.llNearAssetLayout = Utils.findRequiredViewAsType(source, R.id.llNearAssetLayout, "field 'llNearAssetLayout'", LinearLayout.class);
    target.recTripInfo = Utils.findRequiredViewAsType(source, R.id.recTripInfo, "field 'recTripInfo'", RelativeLayout.class);
    target.recordingMain1 = Utils.findRequiredViewAsType(source, R.id.recordingMain1, "field 'recordingMain1'", CardView.class);
    target.recordingMain0 = Utils.findRequiredViewAsType(source, R.id.recordingMain0, "field 'recordingMain0'", RelativeLayout.class);
    // An ImageView that takes clicks. Its listener reaches the same onViewClicked as the text and
    // FAB views above.
    view = Utils.findRequiredView(source, R.id.btnTripRecodingLive, "field 'btnTripRecodingLive' and method 'onViewClicked'");
    target.btnTripRecodingLive = Utils.castView(view, R.id.btnTripRecodingLive, "field 'btnTripRecodingLive'", ImageView.class);
    btnTripRecodingLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recTripName = Utils.findRequiredViewAsType(source, R.id.recTripName, "field 'recTripName'", TView.class);
    // A TView that takes clicks. As with the other clickable views, its reference is kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.recFinish, "field 'recFinish' and method 'onViewClicked'");
    target.recFinish = Utils.castView(view, R.id.recFinish, "field 'recFinish'", TView.class);
    recFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recTripTimer = Utils.findRequiredViewAsType(source, R.id.recTripTimer, "field 'recTripTimer'", TView.class);
    target.recTripDistance = Utils.findRequiredViewAsType(source, R.id.recTripDistance, "field 'recTripDistance'", TView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    target.headingPower = Utils.findRequiredViewAsType(source, R.id.headingPower, "field 'headingPower'", TView.class);
    target.headingIgnition = Utils.findRequiredViewAsType(source, R.id.headingIgnition, "field 'headingIgnition'", TView.class);
    target.headingAC = Utils.findRequiredViewAsType(source, R.id.headingAC, "field 'headingAC'", TView.class);
    target.headingBattery = Utils.findRequiredViewAsType(source, R.id.headingBattery, "field 'headingBattery'", TView.class);
    target.powerValue = Utils.findRequiredViewAsType(source, R.id.powerValue, "field 'powerValue'", TView.class);
    target.ignitionValue = Utils.findRequiredViewAsType(source, R.id.ignitionValue, "field 'ignitionValue'", TView.class);
    target.acValue = Utils.findRequiredViewAsType(source, R.id.acValue, "field 'acValue'", TView.class);
    target.batteryValue = Utils.findRequiredViewAsType(source, R.id.batteryValue, "field 'batteryValue'", TView.class);
    target.imgstreetview = Utils.findRequiredViewAsType(source, R.id.imgstreetview, "field 'imgstreetview'", ImageView.class);
    // The id rldropview is bound to the field relativeLayout. The lookup goes by id, not by field
    // name.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rldropview, "field 'relativeLayout'", RelativeLayout.class);
    // The six LinearLayout items that follow (aMapType through aMore) are each both a target field
    // and a click source.
    view = Utils.findRequiredView(source, R.id.aMapType, "field 'aMapType' and method 'onViewClicked'");
    target.aMapType = Utils.castView(view, R.id.aMapType, "field 'aMapType'", LinearLayout.class);
    aMapTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aDashboard, "field 'aDashboard' and method 'onViewClicked'");
    target.aDashboard = Utils.castView(view, R.id.aDashboard, "field 'aDashboard'", LinearLayout.class);
    aDashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aShare, "field 'aShare' and method 'onViewClicked'");
    target.aShare = Utils.castView(view, R.id.aShare, "field 'aShare'", LinearLayout.class);
    aShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aNavigation, "field 'aNavigation' and method 'onViewClicked'");
    target.aNavigation = Utils.castView(view, R.id.aNavigation, "field 'aNavigation'", LinearLayout.class);
    aNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aReports, "field 'aReports' and method 'onViewClicked'");
    target.aReports = Utils.castView(view, R.id.aReports, "field 'aReports'", LinearLayout.class);
    aReportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aMore, "field 'aMore' and method 'onViewClicked'");
    target.aMore = Utils.castView(view, R.id.aMore, "field 'aMore'", LinearLayout.class);
    aMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener-only views start here. The message mentions only the handler, since no target field
    // is assigned. If the view is not found, the error names onViewClicked.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast is done for listener-only views. setOnClickListener exists on every View, so any
    // view type under this id is accepted.
    view = Utils.findRequiredView(source, R.id.fabCurrentLocation, "method 'onViewClicked'");
    fabCurrentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Starts the run of nine nr views that all feed onViewClicked. None of them is stored on the
    // activity, so these binding fields are their only retained references.
    view = Utils.findRequiredView(source, R.id.nrRestaurant, "method 'onViewClicked'");
    nrRestaurantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nrHotel, "method 'onViewClicked'");
    nrHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nrATM, "method 'onViewClicked'");
    nrATMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nrFuel, "method 'onViewClicked'");
    nrFuelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nrServiceStation, "method 'onViewClicked'");
    nrServiceStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nrHospital, "method 'onViewClicked'");
    nrHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nrParking, "method 'onViewClicked'");
    nrParkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nrPoliceStation, "method 'onViewClicked'");
    nrPoliceStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nrMyAssets, "method 'onViewClicked'");
    nrMyAssetsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Starts the run of mor views. They are also listener-only and follow the same find, store and
    // attach steps.
    view = Utils.findRequiredView(source, R.id.morAreaFence, "method 'onViewClicked'");
    morAreaFenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.morStartTrip, "method 'onViewClicked'");
    morStartTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.morTraffic, "method 'onViewClicked'");
    morTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.morSpeak, "method 'onViewClicked'");
    morSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.morAddAlert, "method 'onViewClicked'");
    morAddAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.morNearMe, "method 'onViewClicked'");
    morNearMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click binding. Together with the others it brings the listener count to 31, and
    // unbind() must clear each one.
    view = Utils.findRequiredView(source, R.id.closeBottomSheet, "method 'onViewClicked'");
    closeBottomSheetView = view;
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
    // Copied to a local so the field can be nulled at once, while the method still uses the local
    // to clear the activity's fields.
    VehicleLiveTrackingActivity target = this.target;
    // A second unbind() call finds null here and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other clearing, so a later unbind() sees the cleared state even if a step
    // below throws.
    this.target = null;

    // Every view field the constructor set on the activity is reset to null, which lets the view
    // hierarchy be released even while the activity object lives on. Code in the activity that
    // touches these fields after unbinding will see null.
    target.layRoot = null;
    target.txtAssetName = null;
    target.txtDeviceTime = null;
    target.txtSpeedValue = null;
    target.txtDistanceValue = null;
    target.toolBar = null;
    target.txtAssetLocationAddress = null;
    target.cardBottomBar = null;
    target.txtAssetDate = null;
    target.txtStatus = null;
    target.cardProgressBar = null;
    target.progressBarLocationAddress = null;
    target.locationAddressIcon = null;
    target.fabVideoStream = null;
    target.fabELockSetting = null;
    target.fabImmobilizer = null;
    target.topInformationView = null;
    target.txtDeviceTimeBottom = null;
    target.bottomInformationView = null;
    target.hintSpeed = null;
    target.hintDistance = null;
    target.txtProgressLoading = null;
    target.txtunreachable = null;
    target.txtMapType = null;
    target.txtDashboard = null;
    target.txtShare = null;
    target.txtNavigation = null;
    target.txtReports = null;
    target.moreMenu = null;
    target.txtMore = null;
    target.moreImage = null;
    target.inter = null;
    target.nrTxtRestaurant = null;
    target.nrTxtHotel = null;
    target.nrTxtATM = null;
    target.nrTxtFuel = null;
    target.nrTxtServiceStation = null;
    target.nrTxtHospital = null;
    target.nrTxtParking = null;
    target.nrTxtPoliceStation = null;
    target.nrTxtMyAssets = null;
    target.nearInterView = null;
    target.morTxtStartTrip = null;
    target.morTxtTraffic = null;
    target.morTxtSpeak = null;
    target.morTxtAddAlert = null;
    target.morTxtNearMe = null;
    target.titleBottomSheet = null;
    target.morTxtAreaFence = null;
    target.bottomSheetLayout = null;
    target.imageTraffic = null;
    target.txtRadiusSeekbar = null;
    target.txtRadiusValue = null;
    target.errorNoNearestAsset = null;
    target.recycleView = null;
    target.nearListProgress = null;
    target.llNearAssetLayout = null;
    target.recTripInfo = null;
    target.recordingMain1 = null;
    target.recordingMain0 = null;
    target.btnTripRecodingLive = null;
    target.recTripName = null;
    target.recFinish = null;
    target.recTripTimer = null;
    target.recTripDistance = null;
    target.llInfo = null;
    target.headingPower = null;
    target.headingIgnition = null;
    target.headingAC = null;
    target.headingBattery = null;
    target.powerValue = null;
    target.ignitionValue = null;
    target.acValue = null;
    target.batteryValue = null;
    target.imgstreetview = null;
    target.relativeLayout = null;
    target.aMapType = null;
    target.aDashboard = null;
    target.aShare = null;
    target.aNavigation = null;
    target.aReports = null;
    // The last activity field to clear. Any field added to the constructor needs a matching null
    // here.
    target.aMore = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds an
    // anonymous listener that captures the activity. The removal relies on every one of these
    // fields being non-null, which holds after a completed constructor.
    txtDeviceTimeView.setOnClickListener(null);
    txtDeviceTimeView = null;
    txtAssetLocationAddressView.setOnClickListener(null);
    txtAssetLocationAddressView = null;
    fabVideoStreamView.setOnClickListener(null);
    fabVideoStreamView = null;
    fabELockSettingView.setOnClickListener(null);
    fabELockSettingView = null;
    fabImmobilizerView.setOnClickListener(null);
    fabImmobilizerView = null;
    btnTripRecodingLiveView.setOnClickListener(null);
    btnTripRecodingLiveView = null;
    recFinishView.setOnClickListener(null);
    recFinishView = null;
    aMapTypeView.setOnClickListener(null);
    aMapTypeView = null;
    aDashboardView.setOnClickListener(null);
    aDashboardView = null;
    aShareView.setOnClickListener(null);
    aShareView = null;
    aNavigationView.setOnClickListener(null);
    aNavigationView = null;
    aReportsView.setOnClickListener(null);
    aReportsView = null;
    aMoreView.setOnClickListener(null);
    aMoreView = null;
    // Listener-only views are handled the same way. Without these stored references, their
    // listeners could not be removed, because the activity has no field pointing to them.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    fabCurrentLocationView.setOnClickListener(null);
    fabCurrentLocationView = null;
    nrRestaurantView.setOnClickListener(null);
    nrRestaurantView = null;
    nrHotelView.setOnClickListener(null);
    nrHotelView = null;
    nrATMView.setOnClickListener(null);
    nrATMView = null;
    nrFuelView.setOnClickListener(null);
    nrFuelView = null;
    nrServiceStationView.setOnClickListener(null);
    nrServiceStationView = null;
    nrHospitalView.setOnClickListener(null);
    nrHospitalView = null;
    nrParkingView.setOnClickListener(null);
    nrParkingView = null;
    nrPoliceStationView.setOnClickListener(null);
    nrPoliceStationView = null;
    nrMyAssetsView.setOnClickListener(null);
    nrMyAssetsView = null;
    morAreaFenceView.setOnClickListener(null);
    morAreaFenceView = null;
    morStartTripView.setOnClickListener(null);
    morStartTripView = null;
    morTrafficView.setOnClickListener(null);
    morTrafficView = null;
    morSpeakView.setOnClickListener(null);
    morSpeakView = null;
    morAddAlertView.setOnClickListener(null);
    morAddAlertView = null;
    morNearMeView.setOnClickListener(null);
    morNearMeView = null;
    // After this line, none of this object's fields points at a view or at the activity.
    closeBottomSheetView.setOnClickListener(null);
    closeBottomSheetView = null;
  }
}
