/*
 * Looks up every view AddRouteActivity needs by id under a root view and stores each in the
 * activity's field with a checked cast. Clicks on three of those views are routed to the
 * activity's single onClick. The constructor must run after the layout is in place, since a
 * missing view or a wrong type fails at once. unbind reverses the work by clearing the activity's
 * fields and the three click listeners, and it can succeed only once.
 */
package com.zalrodor.tracker.app.Voila;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class AddRouteActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AddRouteActivity target;

  /**
   * The three clickable views are kept here so unbind can still remove their listeners after the
   * activity's own fields have been cleared.
   */
  private View view2131298214;

  private View view2131298217;

  private View view2131298210;

  @UiThread
  public AddRouteActivity_ViewBinding(AddRouteActivity target) {
    // Uses the window's decor view as the search root, so this form needs the content view set
    // first; otherwise each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRouteActivity_ViewBinding(final AddRouteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent under source or the view has another type.
    // The quoted text names the field in that error.
    target.jobAllIMage = Utils.findRequiredViewAsType(source, R.id.jobAllIMage, "field 'jobAllIMage'", AppCompatImageView.class);
    target.jobAll = Utils.findRequiredViewAsType(source, R.id.jobAll, "field 'jobAll'", AppCompatTextView.class);
    target.stripJobAll = Utils.findRequiredView(source, R.id.stripJobAll, "field 'stripJobAll'");
    target.trackAddRoute = Utils.findRequiredViewAsType(source, R.id.trackAddRoute, "field 'trackAddRoute'", LinearLayout.class);
    // Clickable views are found without a cast first so the same view can also be given a
    // listener. The description names both the field and onClick for the error message.
    view = Utils.findRequiredView(source, R.id.trackMainPanel, "field 'trackMainPanel' and method 'onClick'");
    target.trackMainPanel = Utils.castView(view, R.id.trackMainPanel, "field 'trackMainPanel'", LinearLayout.class);
    view2131298214 = view;
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // it. All three clickable views call the same onClick, which has to tell them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.warnText = Utils.findRequiredViewAsType(source, R.id.warnText, "field 'warnText'", AppCompatTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recycleoffer11 = Utils.findRequiredViewAsType(source, R.id.recycleoffer11, "field 'recycleoffer11'", RecyclerView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", RelativeLayout.class);
    target.imageMapPinAddressLayout = Utils.findRequiredViewAsType(source, R.id.image_mapPin_AddressLayout, "field 'imageMapPinAddressLayout'", AppCompatImageView.class);
    target.trackSourceMapTracking = Utils.findRequiredViewAsType(source, R.id.track_source_mapTracking, "field 'trackSourceMapTracking'", AppCompatTextView.class);
    target.layoutL1 = Utils.findRequiredViewAsType(source, R.id.layout_l1, "field 'layoutL1'", LinearLayout.class);
    target.wayPointTextMapTracking = Utils.findRequiredViewAsType(source, R.id.wayPointText_mapTracking, "field 'wayPointTextMapTracking'", AppCompatTextView.class);
    target.wayPointLayoutMapTracking = Utils.findRequiredViewAsType(source, R.id.wayPointLayout_mapTracking, "field 'wayPointLayoutMapTracking'", LinearLayout.class);
    target.trackDestinationMapTracking = Utils.findRequiredViewAsType(source, R.id.track_destination_mapTracking, "field 'trackDestinationMapTracking'", AppCompatTextView.class);
    target.layoutL2 = Utils.findRequiredViewAsType(source, R.id.layout_l2, "field 'layoutL2'", LinearLayout.class);
    target.panelLayout = Utils.findRequiredViewAsType(source, R.id.panelLayout, "field 'panelLayout'", LinearLayout.class);
    target.trackDistanceMapTracking = Utils.findRequiredViewAsType(source, R.id.track_distance_mapTracking, "field 'trackDistanceMapTracking'", AppCompatTextView.class);
    target.cardviewAddressLayout = Utils.findRequiredViewAsType(source, R.id.cardview_addressLayout, "field 'cardviewAddressLayout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.trackStart_mapTracking, "field 'trackStartMapTracking' and method 'onClick'");
    target.trackStartMapTracking = Utils.castView(view, R.id.trackStart_mapTracking, "field 'trackStartMapTracking'", AppCompatButton.class);
    view2131298217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trackFinish_mapTracking, "field 'trackFinishMapTracking' and method 'onClick'");
    target.trackFinishMapTracking = Utils.castView(view, R.id.trackFinish_mapTracking, "field 'trackFinishMapTracking'", AppCompatButton.class);
    view2131298210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // trackFinished only gets its field set here and receives no click listener, unlike
    // trackFinishMapTracking just above.
    target.trackFinished = Utils.findRequiredViewAsType(source, R.id.trackFinished, "field 'trackFinished'", AppCompatButton.class);
    target.coordinareAddress = Utils.findRequiredViewAsType(source, R.id.coordinareAddress, "field 'coordinareAddress'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRouteActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above still trips on a retry even if a later line
    // throws.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.jobAllIMage = null;
    target.jobAll = null;
    target.stripJobAll = null;
    target.trackAddRoute = null;
    target.trackMainPanel = null;
    target.warnText = null;
    target.progressBar = null;
    target.recycleoffer11 = null;
    target.bottomSheet = null;
    target.imageMapPinAddressLayout = null;
    target.trackSourceMapTracking = null;
    target.layoutL1 = null;
    target.wayPointTextMapTracking = null;
    target.wayPointLayoutMapTracking = null;
    target.trackDestinationMapTracking = null;
    target.layoutL2 = null;
    target.panelLayout = null;
    target.trackDistanceMapTracking = null;
    target.cardviewAddressLayout = null;
    target.trackStartMapTracking = null;
    target.trackFinishMapTracking = null;
    target.trackFinished = null;
    target.coordinareAddress = null;

    // Listeners are removed through the kept references because the activity's fields were nulled
    // above. Removing them also releases the captured target.
    view2131298214.setOnClickListener(null);
    view2131298214 = null;
    view2131298217.setOnClickListener(null);
    view2131298217 = null;
    view2131298210.setOnClickListener(null);
    view2131298210 = null;
  }
}
