/*
 * Connects an Attendance_main fragment to its inflated layout. The constructor fills the
 * fragment's view fields by id and routes clicks on the two year buttons and the category row to
 * the fragment's onClick; unbind clears those fields and listeners. tvnextyear and tvpreviousyear
 * are set on the target and also held here, while lay_category is held only here so its listener
 * can be detached. Binding must finish before the fragment uses these fields, and after unbind
 * they are null again.
 */
package com.zalrodor.tracker.app.Attendance;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;
import com.evrencoskun.tableview.TableView;
import com.harrywhewell.scrolldatepicker.MonthScrollDatePicker;

public class Attendance_main_ViewBinding implements Unbinder {
    private Attendance_main target;

    private View view7f0902f6;
    private View view7f0902fa;
    private View view7f090177;

    @UiThread
    public Attendance_main_ViewBinding(final Attendance_main target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has a different class,
        // so a layout mismatch fails during binding instead of surfacing later as a null field.
        target.heading_category = Utils.findRequiredViewAsType(source, R.id.heading_category, "field 'heading_category'", TView.class);
        target.tvdetail = Utils.findRequiredViewAsType(source, R.id.tvdetail, "field 'tvdetail'", TView.class);
        target.sppinerCategory = Utils.findRequiredViewAsType(source, R.id.sppinerCategory, "field 'sppinerCategory'", TView.class);
        target.mPicker = Utils.findRequiredViewAsType(source, R.id.month_picker, "field 'mPicker'", MonthScrollDatePicker.class);
        target.mTableView = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mTableView'", TableView.class);
        target.txtnoatteandance = Utils.findRequiredViewAsType(source, R.id.txtnoatteandance, "field 'txtnoatteandance'", TextView.class);
        target.tvtotal = Utils.findRequiredViewAsType(source, R.id.tvtotal, "field 'tvtotal'", TView.class);
        view = Utils.findRequiredView(source, R.id.tvnextyear, "field 'tvnextyear' and method 'onClick'");
        // The view is found once and then reused: castView types it for the field, and the same
        // reference receives the click listener.
        target.tvnextyear = Utils.castView(view, R.id.tvnextyear, "field 'tvnextyear'", TView.class);
        view7f0902fa = view;
        // The debouncing listener drops repeat clicks that arrive too quickly. Every bound view
        // forwards to the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvpreviousyear, "field 'tvpreviousyear' and method 'onClick'");
        target.tvpreviousyear = Utils.castView(view, R.id.tvpreviousyear, "field 'tvpreviousyear'", TView.class);
        view7f0902f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_category, "method 'onClick'");
        view7f090177 = view;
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
        Attendance_main target = this.target;
        // this.target is set to null before the fields are cleared, so a second unbind throws here
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.heading_category = null;
        target.tvdetail = null;
        target.sppinerCategory = null;
        target.mPicker = null;
        target.mTableView = null;
        target.txtnoatteandance = null;
        target.tvtotal = null;
        target.tvnextyear = null;
        target.tvpreviousyear = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, which
        // reference the fragment.
        view7f0902fa.setOnClickListener(null);
        view7f0902fa = null;
        view7f0902f6.setOnClickListener(null);
        view7f0902f6 = null;
        view7f090177.setOnClickListener(null);
        view7f090177 = null;
    }
}
