/*
 * Binds the expense RecyclerView and the no-data text of an ExpenseFragment to its fields and
 * sends debounced taps on fabAddExpense to the fragment's onClick(); unbind() clears both fields
 * and that listener and throws on a second call.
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

public class ExpenseFragment_ViewBinding implements Unbinder {
  private ExpenseFragment target;

  private View view2131296947;

  @UiThread
  public ExpenseFragment_ViewBinding(final ExpenseFragment target, View source) {
    this.target = target;

    View view;
    target.expanserv = Utils.findRequiredViewAsType(source, R.id.expanserv, "field 'expanserv'", RecyclerView.class);
    target.nodataExpense = Utils.findRequiredViewAsType(source, R.id.nodataExpense, "field 'nodataExpense'", TView.class);
    view = Utils.findRequiredView(source, R.id.fabAddExpense, "method 'onClick'");
    view2131296947 = view;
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
    ExpenseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expanserv = null;
    target.nodataExpense = null;

    view2131296947.setOnClickListener(null);
    view2131296947 = null;
  }
}
