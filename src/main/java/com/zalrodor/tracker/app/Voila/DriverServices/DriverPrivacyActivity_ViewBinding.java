/*
 * Wires DriverPrivacyActivity's view fields and click handling to views found under a root view,
 * and undoes that wiring in unbind. The constructor fills each field with a required view of the
 * expected type. It sets listeners on the back and edit-SOS views that both forward to
 * onViewClicked, which switches on the clicked id. unbind clears the fields and both listeners. It
 * can succeed only once per instance.
 */
package com.zalrodor.tracker.app.Voila.DriverServices;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class DriverPrivacyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value is what marks the bindings as cleared.
     */
    private DriverPrivacyActivity target;

    /**
     * These two views are kept only so unbind can remove their listeners.
     */
    private View tbackView;
    private View cardEditSOSView;

    @UiThread
    public DriverPrivacyActivity_ViewBinding(DriverPrivacyActivity target) {
        // When given just the activity, the search root is its window's decor view, so every view
        // in the window is reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriverPrivacyActivity_ViewBinding(final DriverPrivacyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.Ttitle = Utils.findRequiredViewAsType(source, R.id.Ttitle, "field 'Ttitle'", AppCompatTextView.class);
        target.ckReboot = Utils.findRequiredViewAsType(source, R.id.ck_reboot, "field 'ckReboot'", AppCompatCheckBox.class);
        target.ckWake = Utils.findRequiredViewAsType(source, R.id.ck_wake, "field 'ckWake'", AppCompatCheckBox.class);
        target.ckWakeOnCharging = Utils.findRequiredViewAsType(source, R.id.ck_wake_on_charging, "field 'ckWakeOnCharging'", AppCompatCheckBox.class);
        target.ckAllowExit = Utils.findRequiredViewAsType(source, R.id.ck_allowExit, "field 'ckAllowExit'", AppCompatCheckBox.class);
        target.sosTitle = Utils.findRequiredViewAsType(source, R.id.sosTitle, "field 'sosTitle'", TView.class);
        target.sosValue = Utils.findRequiredViewAsType(source, R.id.sosValue, "field 'sosValue'", TView.class);
        view = Utils.findRequiredView(source, R.id.Tback, "method 'onViewClicked'");
        tbackView = view;
        // A debouncing listener drops a click that arrives while an earlier one is still pending,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardEditSOS, "method 'onViewClicked'");
        cardEditSOSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverPrivacyActivity target = this.target;
        // A second call to unbind fails here instead of touching already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so even a partly completed unbind is not
        // retried.
        this.target = null;

        target.Ttitle = null;
        target.ckReboot = null;
        target.ckWake = null;
        target.ckWakeOnCharging = null;
        target.ckAllowExit = null;
        target.sosTitle = null;
        target.sosValue = null;

        tbackView.setOnClickListener(null);
        tbackView = null;
        cardEditSOSView.setOnClickListener(null);
        cardEditSOSView = null;
    }
}
