/*
 * Binds the tooltitle view of an AssessmentActivity layout to its field and sends debounced taps
 * on the backk view to the activity's no-argument onClick(); unbind() nulls the field, detaches
 * that listener and throws if called a second time.
 */
package com.zalrodor.tracker.app.FuelAssessment;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class AssessmentActivity_ViewBinding implements Unbinder {
  private AssessmentActivity target;

  private View view2131296476;

  @UiThread
  public AssessmentActivity_ViewBinding(AssessmentActivity target) {
    // Searches the whole window from its decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentActivity_ViewBinding(final AssessmentActivity target, View source) {
    this.target = target;

    View view;
    target.tooltitle = Utils.findRequiredViewAsType(source, R.id.tooltitle, "field 'tooltitle'", TView.class);
    view = Utils.findRequiredView(source, R.id.backk, "method 'onClick'");
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooltitle = null;

    view2131296476.setOnClickListener(null);
    view2131296476 = null;
  }
}
