/*
 * Connects StartupLoginActivity's annotated fields to the views in its layout and sends clicks on
 * four of those views to onViewClicked. The constructor looks up each required view by id under
 * the source view, casts it to the field's type and assigns it. For each clickable view it also
 * keeps the view reference, so unbind can detach the listener later. unbind clears every field and
 * listener, and a second call throws.
 */
package com.zalrodor.tracker.app.StartupLogin;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class StartupLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private StartupLoginActivity target;

    /**
     * These are kept only so unbind can remove the listeners without looking the views up again.
     */
    private View btnLoginViewRef;
    private View changeCountryViewRef;
    private View skipLoginViewRef;
    private View imgChangeSettingsViewRef;

    @UiThread
    public StartupLoginActivity_ViewBinding(StartupLoginActivity target) {
        // The activity's decor view is the search root, so any view in the window's hierarchy can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartupLoginActivity_ViewBinding(final StartupLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description when the id is missing or has
        // another type, so a mismatched layout shows up at bind time.
        target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TView.class);
        btnLoginViewRef = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtCountryCode = Utils.findRequiredViewAsType(source, R.id.txtCountryCode, "field 'txtCountryCode'", TView.class);
        target.txtCountryname = Utils.findRequiredViewAsType(source, R.id.txtCountryname, "field 'txtCountryname'", TView.class);
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        // The same lookup, cast, keep and listen pattern repeats for each view in the @OnClick
        // list, and onViewClicked then branches on the view id.
        view = Utils.findRequiredView(source, R.id.imgChangeSettings, "field 'imgChangeSettings' and method 'onViewClicked'");
        target.imgChangeSettings = Utils.castView(view, R.id.imgChangeSettings, "field 'imgChangeSettings'", AppCompatImageView.class);
        imgChangeSettingsViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.skipLogin, "field 'skipLogin' and method 'onViewClicked'");
        target.skipLogin = Utils.castView(view, R.id.skipLogin, "field 'skipLogin'", TView.class);
        skipLoginViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtServiceProvider = Utils.findRequiredViewAsType(source, R.id.txtServiceProvider, "field 'txtServiceProvider'", TView.class);
        view = Utils.findRequiredView(source, R.id.changeCountry, "field 'changeCountry' and method 'onViewClicked'");
        target.changeCountry = Utils.castView(view, R.id.changeCountry, "field 'changeCountry'", LinearLayout.class);
        changeCountryViewRef = view;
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
        StartupLoginActivity target = this.target;
        // The target was already set to null by an earlier call, so unbinding twice throws instead
        // of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputEmail = null;
        target.btnLogin = null;
        target.txtCountryCode = null;
        target.txtCountryname = null;
        target.llLogin = null;
        target.logo = null;
        target.imgChangeSettings = null;
        target.skipLogin = null;
        target.txtServiceProvider = null;
        target.changeCountry = null;

        // Removing the listeners stops the views from holding references back to the activity.
        btnLoginViewRef.setOnClickListener(null);
        btnLoginViewRef = null;
        imgChangeSettingsViewRef.setOnClickListener(null);
        imgChangeSettingsViewRef = null;
        skipLoginViewRef.setOnClickListener(null);
        skipLoginViewRef = null;
        changeCountryViewRef.setOnClickListener(null);
        changeCountryViewRef = null;
    }
}
