/*
 * Connects ELockActivity's fields and click handling to its layout; ButterKnife.bind(this) in that
 * activity creates it with the window's decor view as the root. The constructor looks up each view
 * by id and stores it in the activity's field. It gives three views one click listener each: the
 * unlocking text, the status-check text and the back card. Each listener calls onViewClicked with
 * the tapped view. These three views are also kept here so unbind can remove their listeners after
 * clearing the activity's fields, and unbind may run only once.
 */
package com.zalrodor.tracker.app.XSSecureReports.elocksettings;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class ELockActivity_ViewBinding implements Unbinder {
  private ELockActivity target;

  private View unlockingView;

  private View checkUnlockingView;

  private View cardBackView;

  @UiThread
  public ELockActivity_ViewBinding(ELockActivity target) {
    // The one-argument form searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ELockActivity_ViewBinding(final ELockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so every id here must exist in
    // activity_elock_unlock. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.txtUnlocking, "field 'txtUnlocking' and method 'onViewClicked'");
    target.txtUnlocking = Utils.castView(view, R.id.txtUnlocking, "field 'txtUnlocking'", TView.class);
    unlockingView = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one. It passes
    // the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progUnlocking = Utils.findRequiredViewAsType(source, R.id.progUnlocking, "field 'progUnlocking'", ProgressBar.class);
    target.statusUnlocking = Utils.findRequiredViewAsType(source, R.id.statusUnlocking, "field 'statusUnlocking'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.txtCheckUnlocking, "field 'txtCheckUnlocking' and method 'onViewClicked'");
    target.txtCheckUnlocking = Utils.castView(view, R.id.txtCheckUnlocking, "field 'txtCheckUnlocking'", TView.class);
    checkUnlockingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progCheckUnlocking = Utils.findRequiredViewAsType(source, R.id.progCheckUnlocking, "field 'progCheckUnlocking'", ProgressBar.class);
    target.statusCheckUnlocking = Utils.findRequiredViewAsType(source, R.id.statusCheckUnlocking, "field 'statusCheckUnlocking'", AppCompatImageView.class);
    target.lockFinalStatusImage = Utils.findRequiredViewAsType(source, R.id.lockFinalStatusImage, "field 'lockFinalStatusImage'", AppCompatImageView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.firstRl, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.lastRl, "field 'rl2'", RelativeLayout.class);
    target.txtLockCount = Utils.findRequiredViewAsType(source, R.id.txtLockCount, "field 'txtLockCount'", TView.class);
    // The back card has no field in the activity; only its listener is bound, so the view is kept
    // here just for unbind.
    view = Utils.findRequiredView(source, R.id.cardBack, "method 'onViewClicked'");
    cardBackView = view;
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
    ELockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUnlocking = null;
    target.progUnlocking = null;
    target.statusUnlocking = null;
    target.txtCheckUnlocking = null;
    target.progCheckUnlocking = null;
    target.statusCheckUnlocking = null;
    target.lockFinalStatusImage = null;
    target.rl1 = null;
    target.rl2 = null;
    target.txtLockCount = null;

    // The listeners are removed as well as the fields cleared, because each listener holds the
    // activity as its target.
    unlockingView.setOnClickListener(null);
    unlockingView = null;
    checkUnlockingView.setOnClickListener(null);
    checkUnlockingView = null;
    cardBackView.setOnClickListener(null);
    cardBackView = null;
  }
}
