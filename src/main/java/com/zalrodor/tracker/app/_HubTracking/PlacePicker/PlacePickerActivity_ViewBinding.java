/*
 * Wires PlacePickerActivity's annotated fields and its click handler to views found in a source
 * view, and undoes this on unbind. The one-argument constructor uses the activity window's decor
 * view as the source. The two-argument constructor assigns each field and gives txtAddress,
 * btnPickAddress and back a debouncing listener that forwards to onViewClicked, keeping those
 * views for later cleanup. unbind clears the fields and listeners and may run only once.
 */
package com.zalrodor.tracker.app._HubTracking.PlacePicker;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class PlacePickerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PlacePickerActivity target;

  /**
   * Kept only so unbind can remove their listeners; the back view has no field in the activity, so
   * this is its only reference.
   */
  private View txtAddressView;
  private View btnPickAddressView;
  private View backView;

  @UiThread
  public PlacePickerActivity_ViewBinding(PlacePickerActivity target) {
    // The decor view spans the whole window, so every id inflated by setContentView can be found;
    // this needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlacePickerActivity_ViewBinding(final PlacePickerActivity target, View source) {
    this.target = target;

    // Fails with a message naming the field if the id is missing or the view has another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.centerImage = Utils.findRequiredViewAsType(source, R.id.centerImage, "field 'centerImage'", AppCompatImageView.class);
    View view;
    // The same view serves as the txtAddress field and as a click target, so it is looked up once.
    view = Utils.findRequiredView(source, R.id.txtAddress, "field 'txtAddress' and method 'onViewClicked'");
    target.txtAddress = Utils.castView(view, R.id.txtAddress, "field 'txtAddress'", TView.class);
    txtAddressView = view;
    // Suppresses clicks that repeat in quick succession before forwarding to onViewClicked, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPickAddress, "field 'btnPickAddress' and method 'onViewClicked'");
    target.btnPickAddress = Utils.castView(view, R.id.btnPickAddress, "field 'btnPickAddress'", TView.class);
    btnPickAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    // The back view only gets a click binding, with no field assignment.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacePickerActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a repeated call is caught by the check above.
    this.target = null;

    target.txtTitle = null;
    target.card = null;
    target.centerImage = null;
    target.txtAddress = null;
    target.btnPickAddress = null;
    target.bottomLayout = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    txtAddressView.setOnClickListener(null);
    txtAddressView = null;
    btnPickAddressView.setOnClickListener(null);
    btnPickAddressView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
