/*
 * ButterKnife binding for FuelFragment. The constructor finds the required RecyclerView, no-data
 * view and floating button in the inflated layout, assigns them to the fragment's fields, and
 * routes button clicks through a debouncing listener to the fragment's onClick. unbind reverses
 * this by clearing the fields and the listener.
 */
package com.zalrodor.tracker.app.FuelAssessment;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class FuelFragment_ViewBinding implements Unbinder {
  private FuelFragment target;

  private View fabSortView;

  @UiThread
  public FuelFragment_ViewBinding(FuelFragment target, View source) {
    this.target = target;

    target.fuelrv = Utils.findRequiredViewAsType(source, R.id.fuelrv, "field 'fuelrv'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TView.class);
    View view;
    // The button is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.fabSort, "method 'onClick'");
    fabSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FuelFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fuelrv = null;
    target.nodata = null;

    fabSortView.setOnClickListener(null);
    fabSortView = null;
  }
}
