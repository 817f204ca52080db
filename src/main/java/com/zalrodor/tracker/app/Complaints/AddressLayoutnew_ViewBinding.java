/*
 * Binds the views of an AddressLayoutnew screen into its fields and sends clicks on the address
 * text and the save button to its onClick, then undoes all of it in unbind. The one-argument
 * constructor uses the window's decor view as the search root. The two-argument constructor does
 * the lookups, and each required lookup throws if its id is missing or has the wrong type. The two
 * clickable views are also kept here, so unbind can detach their listeners. unbind may succeed
 * only once.
 */
package com.zalrodor.tracker.app.Complaints;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class AddressLayoutnew_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which then reads a null here as "already cleared".
     */
    private AddressLayoutnew target;
    /**
     * Kept only so unbind can remove its click listener after the target fields are nulled.
     */
    private View btnSaveAddressClickView;
    private View editAddressClickView;

    @UiThread
    public AddressLayoutnew_ViewBinding(final AddressLayoutnew target) {
        // Searches from the decor view, so the activity's content view must already be set, or
        // every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressLayoutnew_ViewBinding(final AddressLayoutnew target, View source) {
        this.target = target;

        target.imageMapPinAddressLayout = Utils.findRequiredViewAsType(source, R.id.image_mapPin_AddressLayout, "field 'imageMapPinAddressLayout'", AppCompatImageView.class);
        // A single lookup serves both the typed field and the click listener; the description
        // string is what appears in the exception if the id is absent.
        View view = Utils.findRequiredView(source, R.id.edit_address_AddressLayout, "field 'editAddressAddressLayout' and method 'onClick'");
        target.editAddressAddressLayout = Utils.castView(view, R.id.edit_address_AddressLayout, "field 'editAddressAddressLayout'", TView.class);
        editAddressClickView = view;
        // Both click listeners forward the clicked view to the same target.onClick, so that method
        // receives either view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
        target.cardviewAddressLayout = Utils.findRequiredViewAsType(source, R.id.cardview_addressLayout, "field 'cardviewAddressLayout'", CardView.class);
        View view2 = Utils.findRequiredView(source, R.id.btn_SaveAddress_AddressLayout, "field 'btnSaveAddressAddressLayout' and method 'onClick'");
        target.btnSaveAddressAddressLayout = Utils.castView(view2, R.id.btn_SaveAddress_AddressLayout, "field 'btnSaveAddressAddressLayout'", AppCompatButton.class);
        btnSaveAddressClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.coordinareAddress = Utils.findRequiredViewAsType(source, R.id.coordinareAddress, "field 'coordinareAddress'", CoordinatorLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AddressLayoutnew target = this.target;
        // A second call to unbind fails here rather than touching views that were already
        // released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageMapPinAddressLayout = null;
        target.editAddressAddressLayout = null;
        target.layoutAddress = null;
        target.cardviewAddressLayout = null;
        target.btnSaveAddressAddressLayout = null;
        target.coordinareAddress = null;

        // Removing the listeners drops the anonymous classes, which hold the captured target, from
        // views that may outlive it.
        editAddressClickView.setOnClickListener(null);
        editAddressClickView = null;
        btnSaveAddressClickView.setOnClickListener(null);
        btnSaveAddressClickView = null;
    }
}
