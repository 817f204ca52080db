/*
 * Binds the report screen's title, empty-state text, table and vehicle labels into
 * MonthlyReportActivity's fields, wires its back button to onClick, and undoes all of this in
 * unbind. The one-argument constructor looks views up under the window's decor view, so it only
 * works once setContentView has run. Each required lookup fails as soon as its id is missing or
 * the view has a different type.
 */
package com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;
import com.evrencoskun.tableview.TableView;

public class MonthlyReportActivity_ViewBinding implements Unbinder {
  private MonthlyReportActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131296316;

  @UiThread
  public MonthlyReportActivity_ViewBinding(MonthlyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthlyReportActivity_ViewBinding(final MonthlyReportActivity target, View source) {
    this.target = target;

    View view;
    target.Ttitle = Utils.findRequiredViewAsType(source, R.id.Ttitle, "field 'Ttitle'", TView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TView.class);
    target.mTableView = Utils.findRequiredViewAsType(source, R.id.month_table, "field 'mTableView'", TableView.class);
    target.tvassetname = Utils.findRequiredViewAsType(source, R.id.tvassetname, "field 'tvassetname'", TView.class);
    target.tvmonthdates = Utils.findRequiredViewAsType(source, R.id.tvmonthdates, "field 'tvmonthdates'", TView.class);
    view = Utils.findRequiredView(source, R.id.Tback, "method 'onClick'");
    view2131296316 = view;
    // Debouncing keeps rapid repeat taps from each calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyReportActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Ttitle = null;
    target.nodata = null;
    target.mTableView = null;
    target.tvassetname = null;
    target.tvmonthdates = null;

    view2131296316.setOnClickListener(null);
    view2131296316 = null;
  }
}
