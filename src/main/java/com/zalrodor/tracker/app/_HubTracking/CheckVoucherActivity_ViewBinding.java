/*
 * Connects CheckVoucherActivity's @BindView fields and its @OnClick handler to the views in a
 * layout, in the form ButterKnife binders take. The constructor finds each required view in source
 * and stores it on target. For the three buttons it also keeps the view locally and attaches a
 * debouncing listener that forwards to onViewClicked. unbind undoes all of this and can run only
 * once.
 */
package com.zalrodor.tracker.app._HubTracking;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class CheckVoucherActivity_ViewBinding implements Unbinder {
  private CheckVoucherActivity target;

  private View btnChangeProfileView;
  private View btnRetryView;
  private View btnExitView;

  /**
   * This form searches the activity's whole decor view, so it must run after setContentView.
   */
  @UiThread
  public CheckVoucherActivity_ViewBinding(CheckVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckVoucherActivity_ViewBinding(final CheckVoucherActivity target, View source) {
    this.target = target;

    View view;
    target.veImage = Utils.findRequiredViewAsType(source, R.id.veImage, "field 'veImage'", AppCompatImageView.class);
    target.veTitle = Utils.findRequiredViewAsType(source, R.id.veTitle, "field 'veTitle'", TView.class);
    // Buttons are found and cast in two steps because the raw View is also kept for unbind and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.btnChangeProfile, "field 'btnChangeProfile' and method 'onViewClicked'");
    target.btnChangeProfile = Utils.castView(view, R.id.btnChangeProfile, "field 'btnChangeProfile'", TView.class);
    btnChangeProfileView = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled, so a quick double tap on Retry starts only one check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.headingloadingconfig = Utils.findRequiredViewAsType(source, R.id.heading_loadingconfig, "field 'headingloadingconfig'", TView.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", TView.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btnExit, "field 'btnExit'", TView.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.veLayout = Utils.findRequiredViewAsType(source, R.id.veLayout, "field 'veLayout'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TView.class);
    target.bottomConfigLayout = Utils.findRequiredViewAsType(source, R.id.bottomConfigLayout, "field 'bottomConfigLayout'", LinearLayout.class);
  }

  /**
   * Clearing target first means a second call throws instead of clearing fields twice. Removing
   * the listeners stops the detached buttons from keeping a reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckVoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.veImage = null;
    target.veTitle = null;
    target.btnChangeProfile = null;
    target.headingloadingconfig = null;
    target.btnRetry = null;
    target.btnExit = null;
    target.veLayout = null;
    target.txtTitle = null;
    target.bottomConfigLayout = null;

    btnChangeProfileView.setOnClickListener(null);
    btnChangeProfileView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
