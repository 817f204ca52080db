/*
 * Binds DriverListActivity's six view fields by id and routes taps on the back icon and the add
 * button to the activity's onClick(View). The one-argument constructor searches the window's decor
 * view, so it must run after setContentView; a missing id or wrong view class throws
 * IllegalStateException. unbind() clears the fields, detaches both listeners and fails if called
 * twice.
 */
package fragments.assetinfo.driver.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class DriverListActivity_ViewBinding implements Unbinder {
  private DriverListActivity target;

  /**
   * Back icon kept only so unbind() can remove its listener; the next field holds the add button
   * for the same reason.
   */
  private View view7f0802d7;

  private View view7f090278;

  @UiThread
  public DriverListActivity_ViewBinding(DriverListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverListActivity_ViewBinding(final DriverListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Tback, "field 'Tback' and method 'onClick'");
    target.Tback = Utils.castView(view, R.id.Tback, "field 'Tback'", AppCompatImageView.class);
    view7f0802d7 = view;
    // A second tap arriving before clicks are re-enabled on the main thread is dropped, so one
    // quick double tap cannot call finish() or start AddDriverProfileActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, menu icon, list and empty-state layout are only looked up and stored; none of
    // them gets a listener here.
    target.Ttitle = Utils.findRequiredViewAsType(source, R.id.Ttitle, "field 'Ttitle'", AppCompatTextView.class);
    target.Tmenu1 = Utils.findRequiredViewAsType(source, R.id.Tmenu1, "field 'Tmenu1'", AppCompatImageView.class);
    target.recycleViewJobList = Utils.findRequiredViewAsType(source, R.id.recycle_viewJobList, "field 'recycleViewJobList'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_jobList, "field 'btnAddJobList' and method 'onClick'");
    target.btnAddJobList = Utils.castView(view, R.id.btn_add_jobList, "field 'btnAddJobList'", FloatingActionButton.class);
    view7f090278 = view;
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
    DriverListActivity target = this.target;
    // A second call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Tback = null;
    target.Ttitle = null;
    target.Tmenu1 = null;
    target.recycleViewJobList = null;
    target.noData = null;
    target.btnAddJobList = null;

    // The listeners hold the activity through the captured target, so they are cleared before the
    // view references are dropped.
    view7f0802d7.setOnClickListener(null);
    view7f0802d7 = null;
    view7f090278.setOnClickListener(null);
    view7f090278 = null;
  }
}
