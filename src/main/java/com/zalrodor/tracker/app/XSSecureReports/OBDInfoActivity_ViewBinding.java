/*
 * Connects OBDInfoActivity's annotated fields and its back click to views under a given root. The
 * constructor looks up each field by id and type and fails if a view is missing or of another
 * class. It routes Tback clicks to onViewClicked through a debouncing listener. unbind reverses
 * all of this: it clears every field, detaches the click listener and drops its own references. It
 * may be called only once per binding.
 */
package com.zalrodor.tracker.app.XSSecureReports;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class OBDInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that is how a second unbind is
   * detected.
   */
  private OBDInfoActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View tBackView;

  @UiThread
  public OBDInfoActivity_ViewBinding(OBDInfoActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OBDInfoActivity_ViewBinding(final OBDInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.Ttitle = Utils.findRequiredViewAsType(source, R.id.Ttitle, "field 'Ttitle'", AppCompatTextView.class);
    target.txtOBD = Utils.findRequiredViewAsType(source, R.id.txtOBD, "field 'txtOBD'", TView.class);
    target.txtCalculateValueLoad = Utils.findRequiredViewAsType(source, R.id.txtCalculateValueLoad, "field 'txtCalculateValueLoad'", TView.class);
    target.txtControlModelVoltage = Utils.findRequiredViewAsType(source, R.id.txtControlModelVoltage, "field 'txtControlModelVoltage'", TView.class);
    target.txtCoolentTemp = Utils.findRequiredViewAsType(source, R.id.txtCoolentTemp, "field 'txtCoolentTemp'", TView.class);
    target.txtEngineSpeed = Utils.findRequiredViewAsType(source, R.id.txtEngineSpeed, "field 'txtEngineSpeed'", TView.class);
    target.txtFuelPressure = Utils.findRequiredViewAsType(source, R.id.txtFuelPressure, "field 'txtFuelPressure'", TView.class);
    target.txtInstantFuelCm = Utils.findRequiredViewAsType(source, R.id.txtInstantFuelCm, "field 'txtInstantFuelCm'", TView.class);
    target.txtIntelTemp = Utils.findRequiredViewAsType(source, R.id.txtIntelTemp, "field 'txtIntelTemp'", TView.class);
    target.txtThrottle = Utils.findRequiredViewAsType(source, R.id.txtThrottle, "field 'txtThrottle'", TView.class);
    target.txtThrottleAP = Utils.findRequiredViewAsType(source, R.id.txtThrottleAP, "field 'txtThrottleAP'", TView.class);
    target.hintOBDSpeed = Utils.findRequiredViewAsType(source, R.id.hintOBDSpeed, "field 'hintOBDSpeed'", TView.class);
    target.hintCalculateValueLoad = Utils.findRequiredViewAsType(source, R.id.hintCalculateValueLoad, "field 'hintCalculateValueLoad'", TView.class);
    target.hintControlModelVoltage = Utils.findRequiredViewAsType(source, R.id.hintControlModelVoltage, "field 'hintControlModelVoltage'", TView.class);
    target.hintCoolentTemp = Utils.findRequiredViewAsType(source, R.id.hintCoolentTemp, "field 'hintCoolentTemp'", TView.class);
    target.hintEngineSpeed = Utils.findRequiredViewAsType(source, R.id.hintEngineSpeed, "field 'hintEngineSpeed'", TView.class);
    target.hintFuelPressure = Utils.findRequiredViewAsType(source, R.id.hintFuelPressure, "field 'hintFuelPressure'", TView.class);
    target.hintInstantFuelCm = Utils.findRequiredViewAsType(source, R.id.hintInstantFuelCm, "field 'hintInstantFuelCm'", TView.class);
    target.hintIntelTemp = Utils.findRequiredViewAsType(source, R.id.hintIntelTemp, "field 'hintIntelTemp'", TView.class);
    target.hintThrottle = Utils.findRequiredViewAsType(source, R.id.hintThrottle, "field 'hintThrottle'", TView.class);
    target.hintThrottleAP = Utils.findRequiredViewAsType(source, R.id.hintThrottleAP, "field 'hintThrottleAP'", TView.class);
    // Tback is not stored in any activity field. Only its click is wired, and the view is held
    // here so unbind can clean it up.
    view = Utils.findRequiredView(source, R.id.Tback, "method 'onViewClicked'");
    tBackView = view;
    // DebouncingOnClickListener filters out repeated clicks that come in quick succession, so a
    // burst of taps on back does not call onViewClicked many times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OBDInfoActivity target = this.target;
    // The target is copied into a local and the field is cleared before the fields are reset, so a
    // second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Ttitle = null;
    target.txtOBD = null;
    target.txtCalculateValueLoad = null;
    target.txtControlModelVoltage = null;
    target.txtCoolentTemp = null;
    target.txtEngineSpeed = null;
    target.txtFuelPressure = null;
    target.txtInstantFuelCm = null;
    target.txtIntelTemp = null;
    target.txtThrottle = null;
    target.txtThrottleAP = null;
    target.hintOBDSpeed = null;
    target.hintCalculateValueLoad = null;
    target.hintControlModelVoltage = null;
    target.hintCoolentTemp = null;
    target.hintEngineSpeed = null;
    target.hintFuelPressure = null;
    target.hintInstantFuelCm = null;
    target.hintIntelTemp = null;
    target.hintThrottle = null;
    target.hintThrottleAP = null;

    // Removing the listener stops a later click from calling into an activity whose view fields
    // are now null.
    tBackView.setOnClickListener(null);
    tBackView = null;
  }
}
