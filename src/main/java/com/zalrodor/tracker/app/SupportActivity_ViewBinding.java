package com.zalrodor.tracker.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SupportActivity's fields and sends clicks on Tback and Tmenu1 to onClick.
 */
public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  private View viewTback;

  private View viewTmenu1;

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Tback, "field 'Tback' and method 'onClick'");
    target.Tback = Utils.castView(view, R.id.Tback, "field 'Tback'", AppCompatImageView.class);
    viewTback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Tmenu1, "field 'Tmenu1' and method 'onClick'");
    target.Tmenu1 = Utils.castView(view, R.id.Tmenu1, "field 'Tmenu1'", AppCompatImageView.class);
    viewTmenu1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.Ttitle = Utils.findRequiredViewAsType(source, R.id.Ttitle, "field 'Ttitle'", AppCompatTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Tback = null;
    target.Tmenu1 = null;
    target.Ttitle = null;
    target.webView = null;

    viewTback.setOnClickListener(null);
    viewTback = null;
    viewTmenu1.setOnClickListener(null);
    viewTmenu1 = null;
  }
}
