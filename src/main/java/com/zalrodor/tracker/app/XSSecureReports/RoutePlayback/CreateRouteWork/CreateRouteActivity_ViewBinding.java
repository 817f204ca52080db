/*
 * Connects CreateRouteActivity's eight view fields and its click handling to an inflated layout,
 * and later releases them. The constructor looks up each view by resource id inside a source view
 * and assigns it to the activity's field. For six of those views it also installs a listener that
 * forwards every click to the activity's single onClick method. The clickable views are kept in
 * this object's own fields so that unbind can detach their listeners. unbind may run at most once
 * after construction, and it clears both the activity fields and the listeners.
 */
package com.zalrodor.tracker.app.XSSecureReports.RoutePlayback.CreateRouteWork;

import MYView.EView;
import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class CreateRouteActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private CreateRouteActivity target;

    /**
     * Kept only so unbind can remove the listener; back and refresh have no activity field, so
     * these fields are their only reference.
     */
    private View txtSourceView;
    private View txtDestinationView;
    private View btnCreateRouteView;
    private View etRouteNameView;
    private View backView;
    private View refreshView;

    @UiThread
    public CreateRouteActivity_ViewBinding(CreateRouteActivity target) {
        // Binds against the window's decor view, so the activity must already have set its content
        // view or the required lookups below will throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateRouteActivity_ViewBinding(final CreateRouteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.tvAssetName = Utils.findRequiredViewAsType(source, R.id.tvAssetName, "field 'tvAssetName'", TView.class);
        target.tvTravelled = Utils.findRequiredViewAsType(source, R.id.tvTravelled, "field 'tvTravelled'", TView.class);
        // Clickable views are looked up once as a plain View, then cast for the field, so the
        // field and the listener share the same instance.
        view = Utils.findRequiredView(source, R.id.txtSource, "field 'txtSource' and method 'onClick'");
        target.txtSource = Utils.castView(view, R.id.txtSource, "field 'txtSource'", TView.class);
        txtSourceView = view;
        // The debouncing listener suppresses rapid repeated clicks, so one tap does not run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All six listeners pass the clicked view, so onClick has to tell them apart by
                // the view's id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtDestination, "field 'txtDestination' and method 'onClick'");
        target.txtDestination = Utils.castView(view, R.id.txtDestination, "field 'txtDestination'", TView.class);
        txtDestinationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvTotalStoppages = Utils.findRequiredViewAsType(source, R.id.tvTotalStoppages, "field 'tvTotalStoppages'", TView.class);
        view = Utils.findRequiredView(source, R.id.btnCreateRoute, "field 'btnCreateRoute' and method 'onClick'");
        target.btnCreateRoute = Utils.castView(view, R.id.btnCreateRoute, "field 'btnCreateRoute'", TView.class);
        btnCreateRouteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.etRouteName, "field 'etRouteName' and method 'onClick'");
        // Unlike the text fields, this one is cast to EView; a layout that uses another type here
        // throws during binding.
        target.etRouteName = Utils.castView(view, R.id.etRouteName, "field 'etRouteName'", EView.class);
        etRouteNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The field is named recyclerView but is filled from the waypointRecycle id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.waypointRecycle, "field 'recyclerView'", RecyclerView.class);
        // Back only gets a click listener; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.refresh, "method 'onClick'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateRouteActivity target = this.target;
        // A second unbind fails here instead of dereferencing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAssetName = null;
        target.tvTravelled = null;
        target.txtSource = null;
        target.txtDestination = null;
        target.tvTotalStoppages = null;
        target.btnCreateRoute = null;
        target.etRouteName = null;
        target.recyclerView = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listener, which captures the activity.
        txtSourceView.setOnClickListener(null);
        txtSourceView = null;
        txtDestinationView.setOnClickListener(null);
        txtDestinationView = null;
        btnCreateRouteView.setOnClickListener(null);
        btnCreateRouteView = null;
        etRouteNameView.setOnClickListener(null);
        etRouteNameView = null;
        backView.setOnClickListener(null);
        backView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
