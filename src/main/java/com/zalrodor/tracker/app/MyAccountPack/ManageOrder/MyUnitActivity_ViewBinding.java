/*
 * Wires the order-management screen's views into a MyUnitActivity instance and removes that wiring
 * again afterwards. The constructor looks up each required view in the given root, casts it to its
 * field's type and stores it on the activity. It also attaches debounced click listeners to eight
 * views, and each listener forwards the clicked view to the single target.onViewClicked(View),
 * which tells them apart by the view passed in. unbind() clears every activity field and listener,
 * and it may run only once per binding.
 */
package com.zalrodor.tracker.app.MyAccountPack.ManageOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class MyUnitActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and it uses that null to spot a second
   * call.
   */
  private MyUnitActivity target;

  /**
   * One field is kept for each clickable view so unbind() can detach its listener later; only
   * addVoucherCard's view is also stored on the activity.
   */
  private View addVoucherCardView;

  private View tbackView;

  private View unitSettingView;

  private View unitShareView;

  private View unitResetView;

  private View driverModeView;

  private View mobileTrackerModeView;

  private View jobplanModeView;

  /**
   * Binds against the activity's window decor view, so the activity must already have set its
   * content view or the required lookups will fail.
   */
  @UiThread
  public MyUnitActivity_ViewBinding(MyUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Also accepts any root view, so the same field set can be filled from a view other than the
   * decor view.
   */
  @UiThread
  public MyUnitActivity_ViewBinding(final MyUnitActivity target, View source) {
    this.target = target;

    // Reused as scratch storage for each clickable view between its lookup and the listener setup.
    View view;
    // Each findRequiredViewAsType throws an IllegalStateException naming the field if the id is
    // absent from source or the view is the wrong type, so a layout change surfaces at bind time
    // and not later as a null.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    target.bottomTitle = Utils.findRequiredViewAsType(source, R.id.bottomTitle, "field 'bottomTitle'", TextView.class);
    target.mobileTrackerModeImage = Utils.findRequiredViewAsType(source, R.id.mobileTrackerModeImage, "field 'mobileTrackerModeImage'", ImageView.class);
    target.jobPlanImage = Utils.findRequiredViewAsType(source, R.id.jobPlanImage, "field 'jobPlanImage'", ImageView.class);
    target.driverModeImage = Utils.findRequiredViewAsType(source, R.id.driverModeImage, "field 'driverModeImage'", ImageView.class);
    target.addOrder = Utils.findRequiredViewAsType(source, R.id.addOrder, "field 'addOrder'", FloatingActionButton.class);
    // addVoucherCard is both a field and a click target, so it is looked up untyped first and then
    // cast. This lets the listener go on the raw view.
    view = Utils.findRequiredView(source, R.id.addVoucherCard, "field 'addVoucherCard' and method 'onViewClicked'");
    target.addVoucherCard = Utils.castView(view, R.id.addVoucherCard, "field 'addVoucherCard'", CardView.class);
    addVoucherCardView = view;
    // The debouncing listener drops a click that comes before the previous click has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Ttitle = Utils.findRequiredViewAsType(source, R.id.Ttitle, "field 'Ttitle'", AppCompatTextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.textResetVoucher = Utils.findRequiredViewAsType(source, R.id.text_reset_voucher, "field 'textResetVoucher'", TextView.class);
    target.txtResetDevice = Utils.findRequiredViewAsType(source, R.id.txt_reset_device, "field 'txtResetDevice'", TextView.class);
    target.txtMobileTrackerMode = Utils.findRequiredViewAsType(source, R.id.txt_mobile_tracker_mode, "field 'txtMobileTrackerMode'", TextView.class);
    target.txtDriverMode = Utils.findRequiredViewAsType(source, R.id.txt_driver_mode, "field 'txtDriverMode'", TextView.class);
    target.txtAddVoucher = Utils.findRequiredViewAsType(source, R.id.txt_add_voucher, "field 'txtAddVoucher'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.txtJobPlan = Utils.findRequiredViewAsType(source, R.id.txt_jobPlan, "field 'txtJobPlan'", TextView.class);
    // Tback, unitSeeting, unitShare, unitReset, driverMode, mobileTrackerMode and jobplanMode are
    // click targets only, with no activity field. Their views are kept here just so unbind() can
    // reach them.
    view = Utils.findRequiredView(source, R.id.Tback, "method 'onViewClicked'");
    tbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unitSeeting, "method 'onViewClicked'");
    unitSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unitShare, "method 'onViewClicked'");
    unitShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unitReset, "method 'onViewClicked'");
    unitResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driverMode, "method 'onViewClicked'");
    driverModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobileTrackerMode, "method 'onViewClicked'");
    mobileTrackerModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jobplanMode, "method 'onViewClicked'");
    jobplanModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Intended to be called once, when the activity's views are going away, so the activity no
   * longer holds them and the listeners no longer hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyUnitActivity target = this.target;
    // A second unbind() fails loudly rather than dereferencing the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that even a partly completed unbind counts as done.
    this.target = null;

    target.recycleView = null;
    target.errorText = null;
    target.errorLayout = null;
    target.toolbar = null;
    target.bottomSheet = null;
    target.bottomTitle = null;
    target.mobileTrackerModeImage = null;
    target.jobPlanImage = null;
    target.driverModeImage = null;
    target.addOrder = null;
    target.addVoucherCard = null;
    target.Ttitle = null;
    target.txtShare = null;
    target.textResetVoucher = null;
    target.txtResetDevice = null;
    target.txtMobileTrackerMode = null;
    target.txtDriverMode = null;
    target.txtAddVoucher = null;
    target.swipe = null;
    target.txtJobPlan = null;

    // Removing each listener breaks the reference from the view back to the activity captured by
    // the anonymous listener.
    addVoucherCardView.setOnClickListener(null);
    addVoucherCardView = null;
    tbackView.setOnClickListener(null);
    tbackView = null;
    unitSettingView.setOnClickListener(null);
    unitSettingView = null;
    unitShareView.setOnClickListener(null);
    unitShareView = null;
    unitResetView.setOnClickListener(null);
    unitResetView = null;
    driverModeView.setOnClickListener(null);
    driverModeView = null;
    mobileTrackerModeView.setOnClickListener(null);
    mobileTrackerModeView = null;
    jobplanModeView.setOnClickListener(null);
    jobplanModeView = null;
  }
}
