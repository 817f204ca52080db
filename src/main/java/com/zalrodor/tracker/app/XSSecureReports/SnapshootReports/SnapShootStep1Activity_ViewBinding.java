/*
 * Binds SnapShootStep1Activity's eleven view fields to a layout and routes clicks on retry, exit
 * and back to its onViewClicked method. The constructor resolves each field by id and fails fast
 * if a view is missing or has the wrong type. It keeps the three clickable views so that unbind
 * can detach their listeners. unbind may run only once; it nulls the activity fields first and
 * then removes the listeners.
 */
package com.zalrodor.tracker.app.XSSecureReports.SnapshootReports;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class SnapShootStep1Activity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; once it is null, a second unbind throws.
     */
    private SnapShootStep1Activity target;

    private View errorTryAgainView;
    private View errorExitView;
    /**
     * Back has no field on the activity, so this is the only reference to it.
     */
    private View backView;

    @UiThread
    public SnapShootStep1Activity_ViewBinding(SnapShootStep1Activity target) {
        // Uses the decor view; the activity calls setContentView before binding, so the layout is
        // already in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SnapShootStep1Activity_ViewBinding(final SnapShootStep1Activity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name if the id is missing or the type
        // does not match.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.errorTitle = Utils.findRequiredViewAsType(source, R.id.errorTitle, "field 'errorTitle'", TView.class);
        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", CardView.class);
        target.cardProgressBar = Utils.findRequiredViewAsType(source, R.id.cardProgressBar, "field 'cardProgressBar'", CardView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TView.class);
        target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TView.class);
        target.txtTitleReport = Utils.findRequiredViewAsType(source, R.id.txtTitleReport, "field 'txtTitleReport'", TView.class);
        // Found as a plain View and then cast, so one instance serves as both the field and the
        // click source.
        view = Utils.findRequiredView(source, R.id.errorTryAgain, "field 'errorTryAgain' and method 'onViewClicked'");
        target.errorTryAgain = Utils.castView(view, R.id.errorTryAgain, "field 'errorTryAgain'", TView.class);
        errorTryAgainView = view;
        // All three listeners forward to onViewClicked, which picks the action by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.errorExit, "field 'errorExit' and method 'onViewClicked'");
        target.errorExit = Utils.castView(view, R.id.errorExit, "field 'errorExit'", TView.class);
        errorExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound without a listener; each lookup is independent, so the order of these steps does
        // not matter.
        target.txtProgressLoading = Utils.findRequiredViewAsType(source, R.id.txtProgressLoading, "field 'txtProgressLoading'", TView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SnapShootStep1Activity target = this.target;
        // Guards against unbinding twice, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.errorTitle = null;
        target.errorMessage = null;
        target.errorLayout = null;
        target.cardProgressBar = null;
        target.txtTitle = null;
        target.txtSubTitle = null;
        target.txtTitleReport = null;
        target.errorTryAgain = null;
        target.errorExit = null;
        target.txtProgressLoading = null;

        // Clearing the listeners stops the views from keeping a path to the activity through the
        // anonymous listeners that capture it.
        errorTryAgainView.setOnClickListener(null);
        errorTryAgainView = null;
        errorExitView.setOnClickListener(null);
        errorExitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
