/*
 * ButterKnife binding for DocComplaintListClass. It finds and casts the RecyclerView, upload
 * button, back image, noData text and TView title by id. Clicks on the button and on the back
 * image are routed to the activity's onClick(View). unbind nulls every bound field, removes both
 * click listeners, and throws if it is called a second time.
 */
package com.zalrodor.tracker.app.Complaints;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class DocComplaintListClass_ViewBinding implements Unbinder {
  private DocComplaintListClass target;

  /**
   * Kept so unbind can remove the upload button's click listener.
   */
  private View view2131296552;

  /**
   * Kept so unbind can remove the back image's click listener.
   */
  private View view2131297216;

  @UiThread
  public DocComplaintListClass_ViewBinding(DocComplaintListClass target) {
    // The one-argument form binds against the window's decor view, so setContentView must already
    // have run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocComplaintListClass_ViewBinding(final DocComplaintListClass target, View source) {
    this.target = target;

    View view;
    target.rcyclJobRuning = Utils.findRequiredViewAsType(source, R.id.recycleDooc, "field 'rcyclJobRuning'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnUpload, "field 'btnUpload' and method 'onClick'");
    target.btnUpload = Utils.castView(view, R.id.btnUpload, "field 'btnUpload'", TextView.class);
    view2131296552 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a rapid
    // double tap on upload reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBackDoc, "field 'imgBackDoc' and method 'onClick'");
    target.imgBackDoc = Utils.castView(view, R.id.imgBackDoc, "field 'imgBackDoc'", ImageView.class);
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocComplaintListClass target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyclJobRuning = null;
    target.btnUpload = null;
    target.imgBackDoc = null;
    target.noData = null;
    target.title = null;

    // Listeners are removed before the references are dropped, so neither view keeps calling into
    // the unbound activity.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
  }
}
