/*
 * Connects AddressLayout's annotated fields to the views of its layout and routes clicks on the
 * address field and the save button to AddressLayout.onClick. The constructor looks up each view,
 * failing if one is missing or of the wrong type, and keeps the two clickable views. unbind
 * reverses all of this and may be called only once.
 */
package com.zalrodor.tracker.app.jobPlan.Assignjob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class AddressLayout_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private AddressLayout target;

  /**
   * Held only so unbind can remove the click listener from the address field.
   */
  private View view2131296873;

  /**
   * Held only so unbind can remove the click listener from the save button.
   */
  private View view2131296555;

  @UiThread
  public AddressLayout_ViewBinding(AddressLayout target) {
    // Binds against the window's decor view so lookups cover the whole activity layout;
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressLayout_ViewBinding(final AddressLayout target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the description string names the
    // field in that error.
    target.imageMapPinAddressLayout = Utils.findRequiredViewAsType(source, R.id.image_mapPin_AddressLayout, "field 'imageMapPinAddressLayout'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_address_AddressLayout, "field 'editAddressAddressLayout' and method 'onClick'");
    target.editAddressAddressLayout = Utils.castView(view, R.id.edit_address_AddressLayout, "field 'editAddressAddressLayout'", AppCompatEditText.class);
    view2131296873 = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    target.cardviewAddressLayout = Utils.findRequiredViewAsType(source, R.id.cardview_addressLayout, "field 'cardviewAddressLayout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_SaveAddress_AddressLayout, "field 'btnSaveAddressAddressLayout' and method 'onClick'");
    target.btnSaveAddressAddressLayout = Utils.castView(view, R.id.btn_SaveAddress_AddressLayout, "field 'btnSaveAddressAddressLayout'", AppCompatButton.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.coordinareAddress = Utils.findRequiredViewAsType(source, R.id.coordinareAddress, "field 'coordinareAddress'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressLayout target = this.target;
    // A second unbind fails fast instead of running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageMapPinAddressLayout = null;
    target.editAddressAddressLayout = null;
    target.layoutAddress = null;
    target.cardviewAddressLayout = null;
    target.btnSaveAddressAddressLayout = null;
    target.coordinareAddress = null;

    // Detaching the listeners drops their references to the activity.
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
  }
}
