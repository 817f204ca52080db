/*
 * Connects GetPackageActivity's eight view fields to the views in its layout and routes clicks on
 * the back view to the activity's no-argument onViewClicked, which finishes the screen. unbind()
 * clears those fields and the listener, and it may be called once.
 */
package com.zalrodor.tracker.app.MyAccountPack.MyPackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class GetPackageActivity_ViewBinding implements Unbinder {
  private GetPackageActivity target;

  private View tbackView;

  /**
   * Looks up views under the window decor view, so setContentView must already have run.
   */
  @UiThread
  public GetPackageActivity_ViewBinding(GetPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetPackageActivity_ViewBinding(final GetPackageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has the wrong
    // type.
    target.Ttitle = Utils.findRequiredViewAsType(source, R.id.Ttitle, "field 'Ttitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.addOrder = Utils.findRequiredViewAsType(source, R.id.addOrder, "field 'addOrder'", FloatingActionButton.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // Tback has no field of its own, and its view is kept only so unbind() can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.Tback, "method 'onViewClicked'");
    tbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, so the clicked view is not passed along.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetPackageActivity target = this.target;
    // A repeated unbind() throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Ttitle = null;
    target.toolbar = null;
    target.recycleView = null;
    target.errorText = null;
    target.note = null;
    target.errorLayout = null;
    target.addOrder = null;
    target.swipe = null;

    // Detaching the listener drops the click path's reference to the activity.
    tbackView.setOnClickListener(null);
    tbackView = null;
  }
}
