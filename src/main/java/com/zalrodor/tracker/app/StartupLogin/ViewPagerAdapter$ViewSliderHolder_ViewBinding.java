/*
 * Binds the image field of a ViewPagerAdapter slide holder to the R.id.image view inside its item
 * view; unbind sets the field back to null and throws if called twice.
 */
package com.zalrodor.tracker.app.StartupLogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class ViewPagerAdapter$ViewSliderHolder_ViewBinding implements Unbinder {
    private ViewPagerAdapter.ViewSliderHolder target;

    @UiThread
    public ViewPagerAdapter$ViewSliderHolder_ViewBinding(ViewPagerAdapter.ViewSliderHolder target, View source) {
        this.target = target;

        // This fails at bind time if the inflated item layout has no AppCompatImageView with this
        // id.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewPagerAdapter.ViewSliderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
    }
}
