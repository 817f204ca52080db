/*
 * Connects a LoginActivity to its layout. The constructor finds each required view under the root
 * and casts it into the matching activity field. The settings icon, password toggle, submit and
 * skip views each get a debounced listener that calls target.onViewClicked with the clicked view,
 * so one switch on view id handles all four. unbind clears every field and listener and may run
 * only once.
 */
package com.zalrodor.tracker.app;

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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131297221;

  private View view2131296541;

  private View view2131298098;

  private View view2131298002;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.backGround = Utils.findRequiredViewAsType(source, R.id.backGround, "field 'backGround'", ImageView.class);
    // A view that is both a field and a click source is found once as View, cast for the field,
    // and kept in a private field for unbind.
    view = Utils.findRequiredView(source, R.id.imgChangeSettings, "field 'imgChangeSettings' and method 'onViewClicked'");
    target.imgChangeSettings = Utils.castView(view, R.id.imgChangeSettings, "field 'imgChangeSettings'", AppCompatImageView.class);
    view2131297221 = view;
    // The debounced listener drops a repeat tap that arrives before the first one is handled, so a
    // double tap does not send two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.userid = Utils.findRequiredViewAsType(source, R.id.userid, "field 'userid'", EditText.class);
    target.userpass = Utils.findRequiredViewAsType(source, R.id.userpass, "field 'userpass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnPasswordVisible, "field 'btnPasswordVisible' and method 'onViewClicked'");
    target.btnPasswordVisible = Utils.castView(view, R.id.btnPasswordVisible, "field 'btnPasswordVisible'", AppCompatImageView.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TView.class);
    view2131298098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skipLogin, "field 'skipLogin' and method 'onViewClicked'");
    target.skipLogin = Utils.castView(view, R.id.skipLogin, "field 'skipLogin'", TView.class);
    view2131298002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are bound as fields only and get no click handling.
    target.txtServiceProvider = Utils.findRequiredViewAsType(source, R.id.txtServiceProvider, "field 'txtServiceProvider'", TView.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backGround = null;
    target.imgChangeSettings = null;
    target.logo = null;
    target.userid = null;
    target.userpass = null;
    target.btnPasswordVisible = null;
    target.submit = null;
    target.skipLogin = null;
    target.txtServiceProvider = null;
    target.llLogin = null;

    // Listeners are detached through the private references, which still hold the views after the
    // activity fields have been nulled.
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131298098.setOnClickListener(null);
    view2131298098 = null;
    view2131298002.setOnClickListener(null);
    view2131298002 = null;
  }
}
