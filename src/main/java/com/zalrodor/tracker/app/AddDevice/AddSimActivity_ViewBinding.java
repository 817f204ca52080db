/*
 * Wires AddSimActivity's annotated fields and its click handler to views in its layout, and undoes
 * that wiring on unbind. The one-argument constructor searches the window's decor view. The second
 * constructor looks up each id and stores it in the target's field. For the three clickable views
 * it also keeps a reference and installs a listener that forwards to target.onClick. unbind clears
 * the fields and listeners and can run only once.
 */
package com.zalrodor.tracker.app.AddDevice;

import MYView.EView;
import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class AddSimActivity_ViewBinding implements Unbinder {
    private AddSimActivity target;

    /**
     * Kept only so unbind can detach the click listeners; they hold, in order, the back, SIM type
     * and save views.
     */
    private View view2131296468;
    private View view2131298285;
    private View view2131296382;

    @UiThread
    public AddSimActivity_ViewBinding(AddSimActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddSimActivity_ViewBinding(final AddSimActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so a renamed or removed
        // view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", AppCompatImageView.class);
        view2131296468 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtDistanceHeading = Utils.findRequiredViewAsType(source, R.id.txt_distance_heading, "field 'txtDistanceHeading'", AppCompatTextView.class);
        target.toolbarAddSim = Utils.findRequiredViewAsType(source, R.id.toolbarAddSim, "field 'toolbarAddSim'", Toolbar.class);
        target.etnum = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etnum'", EView.class);
        view = Utils.findRequiredView(source, R.id.tv_selectsimtype, "field 'tvSelectsimtype' and method 'onClick'");
        target.tvSelectsimtype = Utils.castView(view, R.id.tv_selectsimtype, "field 'tvSelectsimtype'", TView.class);
        view2131298285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.adddevice, "field 'adddevice' and method 'onClick'");
        target.adddevice = Utils.castView(view, R.id.adddevice, "field 'adddevice'", TView.class);
        view2131296382 = view;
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
        AddSimActivity target = this.target;
        // The first unbind nulls target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.txtDistanceHeading = null;
        target.toolbarAddSim = null;
        target.etnum = null;
        target.tvSelectsimtype = null;
        target.adddevice = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold the activity through the anonymous listeners.
        view2131296468.setOnClickListener(null);
        view2131296468 = null;
        view2131298285.setOnClickListener(null);
        view2131298285 = null;
        view2131296382.setOnClickListener(null);
        view2131296382 = null;
    }
}
