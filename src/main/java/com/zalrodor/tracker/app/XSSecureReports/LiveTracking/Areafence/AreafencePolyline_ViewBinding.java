/*
 * Butter Knife binding for AreafencePolyline. The constructor fills the activity's annotated view
 * fields and sends clicks on four views to its single onClick handler. unbind releases those
 * fields and listeners, and may be called only once.
 */
package com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Areafence;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class AreafencePolyline_ViewBinding implements Unbinder {
  private AreafencePolyline target;

  private View viewClear;
  private View viewSave;
  private View viewSearch;
  private View viewBack;

  @UiThread
  public AreafencePolyline_ViewBinding(AreafencePolyline target) {
    // Uses the window's decor view as the root, so this must run after setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreafencePolyline_ViewBinding(final AreafencePolyline target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the layout lacks the id, naming the field
    // in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.Ttitle, "field 'toolbarTitle'", TView.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TView.class);
    viewClear = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv3heading = Utils.findRequiredViewAsType(source, R.id.tv3heading, "field 'tv3heading'", TView.class);
    view = Utils.findRequiredView(source, R.id.areafence_save, "field 'areafenceSave' and method 'onClick'");
    target.areafenceSave = Utils.castView(view, R.id.areafence_save, "field 'areafenceSave'", TView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagesearch, "field 'imagesearch' and method 'onClick'");
    target.imagesearch = Utils.castView(view, R.id.imagesearch, "field 'imagesearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.Tback, "method 'onClick'");
    viewBack = view;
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
    AreafencePolyline target = this.target;
    // Nulling target makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.clear = null;
    target.tv3heading = null;
    target.areafenceSave = null;
    target.imagesearch = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
