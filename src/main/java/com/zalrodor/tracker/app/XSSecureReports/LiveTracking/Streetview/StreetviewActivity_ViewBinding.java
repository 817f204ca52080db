/*
 * Wires StreetviewActivity's title and back button. The constructor looks up both views, stores
 * the title in the activity and sends back clicks to onClick. unbind clears them and throws if it
 * is called a second time.
 */
package com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Streetview;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class StreetviewActivity_ViewBinding implements Unbinder {
  private StreetviewActivity target;

  private View backView;

  @UiThread
  public StreetviewActivity_ViewBinding(StreetviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StreetviewActivity_ViewBinding(final StreetviewActivity target, View source) {
    this.target = target;

    View view;
    target.Ttitle = Utils.findRequiredViewAsType(source, R.id.Ttitle, "field 'Ttitle'", TView.class);
    view = Utils.findRequiredView(source, R.id.Tback, "method 'onClick'");
    // Kept here only so unbind can detach the click listener, because the activity has no field
    // for this view.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before anything else is cleared, which is what makes any later call
    // fail at the check.
    StreetviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Ttitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
