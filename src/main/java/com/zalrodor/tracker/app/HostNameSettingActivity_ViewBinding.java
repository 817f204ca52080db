/*
 * Connects a HostNameSettingActivity to its views. The constructor finds each required view under
 * the given root and stores the typed ones in the activity's fields. It attaches debounced click
 * listeners to the back image, the host card and the language card, and all three forward the
 * clicked view to target.onViewClicked. unbind can run once after construction: it nulls those
 * fields and detaches the three listeners.
 */
package com.zalrodor.tracker.app;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HostNameSettingActivity_ViewBinding implements Unbinder {
  private HostNameSettingActivity target;

  private View view2131297214;

  private View view2131297172;

  private View view2131296286;

  @UiThread
  public HostNameSettingActivity_ViewBinding(HostNameSettingActivity target) {
    // This form searches the window's decor view, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HostNameSettingActivity_ViewBinding(final HostNameSettingActivity target, View source) {
    this.target = target;

    View view;
    target.txtChangeHost = Utils.findRequiredViewAsType(source, R.id.txtChangeHost, "field 'txtChangeHost'", TView.class);
    target.txtChangeLanguage = Utils.findRequiredViewAsType(source, R.id.txtChangeLanguage, "field 'txtChangeLanguage'", TView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtConfiguration = Utils.findRequiredViewAsType(source, R.id.txtConfiguration, "field 'txtConfiguration'", TView.class);
    // imgBack is both a field and a click source, so it is found once as a plain View and then
    // cast, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // hostCard and LangCard get a listener but no activity field; the View is kept here only so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.hostCard, "method 'onViewClicked'");
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LangCard, "method 'onViewClicked'");
    view2131296286 = view;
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
    HostNameSettingActivity target = this.target;
    // target is cleared on the first call, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChangeHost = null;
    target.txtChangeLanguage = null;
    target.llMain = null;
    target.txtConfiguration = null;
    target.imgBack = null;

    view2131297214.setOnClickListener(null);
    view2131297214 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
  }
}
