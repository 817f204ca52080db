/*
 * Binds TrackCouponActivity's list, header, progress and error views from its layout and routes
 * clicks on errorTryAgain, errorExit, backImage and fabCreateCoupon to its onViewClicked. Each
 * clickable view is kept in a private field so unbind can detach its listener, and unbind clears
 * all bindings exactly once.
 */
package com.zalrodor.tracker.app.XSSecureReports.TrackCoupon;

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

public class TrackCouponActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone, and any further unbind throws.
   */
  private TrackCouponActivity target;

  private View view2131296918;

  private View view2131296909;

  private View view2131296472;

  private View view2131296950;

  /**
   * Searches the window's decor view, so the content must already be set; TrackCouponActivity
   * calls ButterKnife.bind right after setContentView.
   */
  @UiThread
  public TrackCouponActivity_ViewBinding(TrackCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackCouponActivity_ViewBinding(final TrackCouponActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another class,
    // naming the field in the message.
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", CardView.class);
    target.txtAssetName = Utils.findRequiredViewAsType(source, R.id.txtAssetName, "field 'txtAssetName'", TView.class);
    target.txtAssetTimeRange = Utils.findRequiredViewAsType(source, R.id.txtAssetTimeRange, "field 'txtAssetTimeRange'", TView.class);
    target.txtAssetDate = Utils.findRequiredViewAsType(source, R.id.txtAssetDate, "field 'txtAssetDate'", TView.class);
    target.cardProgressBar = Utils.findRequiredViewAsType(source, R.id.cardProgressBar, "field 'cardProgressBar'", CardView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // errorTryAgain is both a field whose visibility the activity toggles and a click target, so
    // one lookup serves both the cast and the listener.
    view = Utils.findRequiredView(source, R.id.errorTryAgain, "field 'errorTryAgain' and method 'onViewClicked'");
    target.errorTryAgain = Utils.castView(view, R.id.errorTryAgain, "field 'errorTryAgain'", TView.class);
    view2131296918 = view;
    // Each listener forwards the clicked view so onViewClicked can choose the action by its id;
    // the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // errorExit, backImage and fabCreateCoupon have no fields in the activity and are fetched only
    // to attach their listeners.
    view = Utils.findRequiredView(source, R.id.errorExit, "method 'onViewClicked'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImage, "method 'onViewClicked'");
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabCreateCoupon, "method 'onViewClicked'");
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run only once: it nulls the activity's fields, then removes the four listeners, each of
   * which captures the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrackCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorMessage = null;
    target.errorLayout = null;
    target.txtAssetName = null;
    target.txtAssetTimeRange = null;
    target.txtAssetDate = null;
    target.cardProgressBar = null;
    target.recycleView = null;
    target.errorTryAgain = null;

    // The stored references exist only for this step; dropping them afterwards releases the views.
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
  }
}
