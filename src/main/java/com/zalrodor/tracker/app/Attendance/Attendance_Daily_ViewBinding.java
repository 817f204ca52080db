/*
 * Binds an Attendance_Daily instance to its inflated layout. The constructor looks up each
 * required view by id, stores it in the target's fields, and connects two clickable views to the
 * target's onClick. unbind reverses all of this. The two click views are held in fields only so
 * that unbind can detach their listeners.
 */
package com.zalrodor.tracker.app.Attendance;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;
import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;

public class Attendance_Daily_ViewBinding implements Unbinder {
    private Attendance_Daily target;

    private View view7f09012a;
    private View view7f0902dc;

    @UiThread
    public Attendance_Daily_ViewBinding(final Attendance_Daily target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws if the id is missing from source or the view is not
        // of the given class, so a layout that drops or retypes one of these views fails here, at
        // bind time.
        target.picker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'picker'", HorizontalPicker.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.nodatafound = Utils.findRequiredViewAsType(source, R.id.nodatafound, "field 'nodatafound'", TView.class);
        target.routename = Utils.findRequiredViewAsType(source, R.id.routename, "field 'routename'", TextView.class);
        target.rlroutefilter = Utils.findRequiredViewAsType(source, R.id.rlroutefilter, "field 'rlroutefilter'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.imgcross, "method 'onClick'");
        view7f09012a = view;
        // The debouncing listener drops rapid repeat clicks. This view and btn_filter both reach
        // the same onClick, which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filter, "method 'onClick'");
        view7f0902dc = view;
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
        Attendance_Daily target = this.target;
        // this.target is cleared before the fields, so a second unbind call fails here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picker = null;
        target.rv = null;
        target.nodatafound = null;
        target.routename = null;
        target.rlroutefilter = null;

        view7f09012a.setOnClickListener(null);
        view7f09012a = null;
        view7f0902dc.setOnClickListener(null);
        view7f0902dc = null;
    }
}
