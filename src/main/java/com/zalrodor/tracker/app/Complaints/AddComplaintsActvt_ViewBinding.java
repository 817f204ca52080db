/*
 * Butter Knife binding for the add-complaint screen. Its constructor fills the screen's view
 * fields and routes the asset, date, priority, address, back and submit clicks to the screen's
 * single onClick. It keeps its own references to the clickable views so that unbind() can detach
 * their listeners and null every field, and unbind() may run only once.
 */
package com.zalrodor.tracker.app.Complaints;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class AddComplaintsActvt_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second call is detected.
   */
  private AddComplaintsActvt target;

  /**
   * References kept only so unbind() can remove the listeners from exactly the views it attached
   * them to.
   */
  private View valueSelectAssetView;

  private View valueSelectDateView;

  private View valuePriorityView;

  private View tbackView;

  private View Addaddress;

  private View btnaddComplaintView;

  @UiThread
  public AddComplaintsActvt_ViewBinding(AddComplaintsActvt target) {
    // The activity form binds against the window's decor view, so every id is searched in the
    // whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddComplaintsActvt_ViewBinding(final AddComplaintsActvt target, View source) {
    this.target = target;

    // Reused for each clickable view; each one is cast into the screen's field, where it has one,
    // before its listener is attached.
    View view;
    target.Ttitle = Utils.findRequiredViewAsType(source, R.id.Ttitle, "field 'Ttitle'", TView.class);
    view = Utils.findRequiredView(source, R.id.valueSelectAsset, "field 'valueSelectAsset' and method 'onClick'");
    target.valueSelectAsset = Utils.castView(view, R.id.valueSelectAsset, "field 'valueSelectAsset'", TView.class);
    valueSelectAssetView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on submit does not start
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.valueSelectDate, "field 'valueSelectDate' and method 'onClick'");
    target.valueSelectDate = Utils.castView(view, R.id.valueSelectDate, "field 'valueSelectDate'", TView.class);
    valueSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.valuePriority, "field 'valuePriority' and method 'onClick'");
    target.valuePriority = Utils.castView(view, R.id.valuePriority, "field 'valuePriority'", TView.class);
    valuePriorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etComplaint = Utils.findRequiredViewAsType(source, R.id.et_complaint, "field 'etComplaint'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Addaddress, "field 'Addaddress' and method 'onClick'");
    target.Addaddress = Utils.castView(view, R.id.Addaddress, "field 'Addaddress'", TView.class);
    Addaddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and submit have no field on the screen, so their views are only found, and lookup still
    // fails if either id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.Tback, "method 'onClick'");
    tbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnaddComplaint, "method 'onClick'");
    btnaddComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddComplaintsActvt target = this.target;
    // A second unbind() throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Ttitle = null;
    target.valueSelectAsset = null;
    target.valueSelectDate = null;
    target.valuePriority = null;
    target.etComplaint = null;
    target.Addaddress = null;

    // Listeners are detached after the screen's fields are nulled; the detached views no longer
    // hold the anonymous listeners, which capture the screen.
    valueSelectAssetView.setOnClickListener(null);
    valueSelectAssetView = null;
    valueSelectDateView.setOnClickListener(null);
    valueSelectDateView = null;
    valuePriorityView.setOnClickListener(null);
    valuePriorityView = null;
    Addaddress.setOnClickListener(null);
    Addaddress = null;
    tbackView.setOnClickListener(null);
    tbackView = null;
    btnaddComplaintView.setOnClickListener(null);
    btnaddComplaintView = null;
  }
}
