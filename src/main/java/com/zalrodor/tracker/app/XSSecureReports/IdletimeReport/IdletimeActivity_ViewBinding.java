/*
 * Connects IdletimeActivity's annotated fields to views in its layout and routes clicks on the
 * try-again, exit and back views to onViewClicked. The one-argument constructor uses the
 * activity's window decor view as the root to search. Each clickable view is kept in a field so
 * unbind can detach its listener; unbind also nulls every bound field on the activity and may run
 * only once.
 */
package com.zalrodor.tracker.app.XSSecureReports.IdletimeReport;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class IdletimeActivity_ViewBinding implements Unbinder {
  private IdletimeActivity target;

  /**
   * The three view fields keep the try-again, exit and back views, in that order, so unbind can
   * remove their listeners.
   */
  private View view7f0800bc;

  private View view7f0800b5;

  private View view7f0800b3;

  @UiThread
  public IdletimeActivity_ViewBinding(IdletimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdletimeActivity_ViewBinding(final IdletimeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is absent from the layout
    // or the view is not the declared type, so layout and field types must stay in step.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.errorTitle, "field 'errorTitle'", TView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", CardView.class);
    target.cardProgressBar = Utils.findRequiredViewAsType(source, R.id.cardProgressBar, "field 'cardProgressBar'", CardView.class);
    target.txtTitleReport = Utils.findRequiredViewAsType(source, R.id.txtTitleReport, "field 'txtTitleReport'", TView.class);
    // Found once and then cast, because the same view both fills a field and receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.errorTryAgain, "field 'errorTryAgain' and method 'onViewClicked'");
    target.errorTryAgain = Utils.castView(view, R.id.errorTryAgain, "field 'errorTryAgain'", TView.class);
    view7f0800bc = view;
    // The debouncing listener passes the tapped view to onViewClicked, which tells the buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.errorExit, "field 'errorExit' and method 'onViewClicked'");
    target.errorExit = Utils.castView(view, R.id.errorExit, "field 'errorExit'", TView.class);
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtProgressLoading = Utils.findRequiredViewAsType(source, R.id.txtProgressLoading, "field 'txtProgressLoading'", TView.class);
    // back is looked up only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0800b3 = view;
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
    IdletimeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSubTitle = null;
    target.recycleView = null;
    target.errorTitle = null;
    target.errorMessage = null;
    target.errorLayout = null;
    target.cardProgressBar = null;
    target.txtTitleReport = null;
    target.errorTryAgain = null;
    target.errorExit = null;
    target.txtProgressLoading = null;

    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
    view7f0800b3.setOnClickListener(null);
    view7f0800b3 = null;
  }
}
