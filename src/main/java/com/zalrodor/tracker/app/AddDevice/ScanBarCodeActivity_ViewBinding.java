/*
 * Wires ScanBarCodeActivity's annotated fields and its shared click handler to views in its
 * layout, and reverses this on unbind. The constructor looks up each required id and fills the
 * target's view fields. It installs forwarding listeners on the verify view, the settings prompt
 * and the back view; back gets a listener but no field. unbind nulls the fields, detaches the
 * three listeners, and throws if called twice.
 */
package com.zalrodor.tracker.app.AddDevice;

import MYView.EView;
import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanBarCodeActivity_ViewBinding implements Unbinder {
    private ScanBarCodeActivity target;

    /**
     * References kept only for detaching listeners in unbind; they hold the verify view, the
     * permission prompt and the back view.
     */
    private View view2131297812;
    private View view2131297762;
    private View view2131296468;

    @UiThread
    public ScanBarCodeActivity_ViewBinding(ScanBarCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanBarCodeActivity_ViewBinding(final ScanBarCodeActivity target, View source) {
        this.target = target;

        View view;
        target.txtDistanceHeading = Utils.findRequiredViewAsType(source, R.id.txt_distance_heading, "field 'txtDistanceHeading'", AppCompatTextView.class);
        // The scanner view must exist in the layout as the ZXing type, because
        // findRequiredViewAsType casts it and throws if the view is missing or of another type.
        target.scanspace = Utils.findRequiredViewAsType(source, R.id.scanspace, "field 'scanspace'", ZXingScannerView.class);
        target.or = Utils.findRequiredViewAsType(source, R.id.or, "field 'or'", TView.class);
        target.enterImei = Utils.findRequiredViewAsType(source, R.id.enter_imei, "field 'enterImei'", EView.class);
        view = Utils.findRequiredView(source, R.id.proceed, "field 'proceed' and method 'onClick'");
        target.proceed = Utils.castView(view, R.id.proceed, "field 'proceed'", TView.class);
        view2131297812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.permheading, "field 'permheading' and method 'onClick'");
        target.permheading = Utils.castView(view, R.id.permheading, "field 'permheading'", TView.class);
        view2131297762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back is bound only for its click, because the activity declares no field for it, as its
        // description string shows.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296468 = view;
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
        ScanBarCodeActivity target = this.target;
        // target is cleared on the first call, so a repeated unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDistanceHeading = null;
        target.scanspace = null;
        target.or = null;
        target.enterImei = null;
        target.proceed = null;
        target.permheading = null;

        view2131297812.setOnClickListener(null);
        view2131297812 = null;
        view2131297762.setOnClickListener(null);
        view2131297762 = null;
        view2131296468.setOnClickListener(null);
        view2131296468 = null;
    }
}
