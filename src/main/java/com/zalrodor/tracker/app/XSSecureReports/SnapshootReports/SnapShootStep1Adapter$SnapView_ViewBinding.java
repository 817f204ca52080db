/*
 * Attaches the two time labels of one grid cell in SnapShootStep1Adapter to the holder's fields
 * and clears them on unbind. No click listeners are set here; the cell click is installed by the
 * holder itself.
 */
package com.zalrodor.tracker.app.XSSecureReports.SnapshootReports;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class SnapShootStep1Adapter$SnapView_ViewBinding implements Unbinder {
    private SnapShootStep1Adapter.SnapView target;

    @UiThread
    public SnapShootStep1Adapter$SnapView_ViewBinding(SnapShootStep1Adapter.SnapView target, View source) {
        this.target = target;

        target.txtFromTime = Utils.findRequiredViewAsType(source, R.id.txtFromTime, "field 'txtFromTime'", TView.class);
        target.txtToTime = Utils.findRequiredViewAsType(source, R.id.txtToTime, "field 'txtToTime'", TView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SnapShootStep1Adapter.SnapView target = this.target;
        // The first unbind nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtFromTime = null;
        target.txtToTime = null;
    }
}
