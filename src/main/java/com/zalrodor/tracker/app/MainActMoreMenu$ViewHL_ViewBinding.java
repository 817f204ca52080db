/*
 * Fills a menu row holder by finding imageMenu and txtMenu under the row view and casting them
 * into the holder's fields. unbind nulls both fields and throws if called a second time; no
 * listeners are attached.
 */
package com.zalrodor.tracker.app;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActMoreMenu$ViewHL_ViewBinding implements Unbinder {
  private MainActMoreMenu.ViewHL target;

  @UiThread
  public MainActMoreMenu$ViewHL_ViewBinding(MainActMoreMenu.ViewHL target, View source) {
    this.target = target;

    // Both lookups are required, so a row layout missing either id fails as soon as the holder is
    // built.
    target.imageMenu = Utils.findRequiredViewAsType(source, R.id.imageMenu, "field 'imageMenu'", AppCompatImageView.class);
    target.txtMenu = Utils.findRequiredViewAsType(source, R.id.txtMenu, "field 'txtMenu'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActMoreMenu.ViewHL target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageMenu = null;
    target.txtMenu = null;
  }
}
