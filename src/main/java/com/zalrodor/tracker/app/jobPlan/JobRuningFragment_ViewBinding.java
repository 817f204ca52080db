/*
 * Looks up the fragment's views by id in a given root view, stores them in the fragment's fields,
 * and sends clicks on five of them (layCancel, layFinish, layComnt, layUpload and imgNavgteMap) to
 * the fragment's single onClick. The constructor runs on the UI thread once the layout exists.
 * unbind reverses this by nulling every field and removing every listener, and it may be called
 * only once. The five View fields keep the clickable views so that unbind can still reach them
 * after it has cleared the fragment's fields.
 */
package com.zalrodor.tracker.app.jobPlan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class JobRuningFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null means the bindings are already cleared.
   */
  private JobRuningFragment target;

  /**
   * Each of these five View fields keeps one clickable view, because unbind nulls the fragment's
   * fields before it removes the listeners and so needs its own references.
   */
  private View view2131362233;

  private View view2131362189;

  private View view2131362162;

  private View view2131362246;

  private View view2131361967;

  /**
   * Every lookup throws IllegalStateException when source lacks the id or the view has another
   * type, and the message quotes the field text, so a layout missing any of these ids fails here
   * and not on later use. target is final because the click listeners capture it.
   */
  @UiThread
  public JobRuningFragment_ViewBinding(final JobRuningFragment target, View source) {
    this.target = target;

    View view;
    target.txtDescRun = Utils.findRequiredViewAsType(source, R.id.txtDescRun, "field 'txtDescRun'", TextView.class);
    // For a clickable view, the raw View is found once, cast for the fragment's field and kept for
    // unbind; the same three steps repeat for layFinish, layComnt, layUpload and imgNavgteMap.
    view = Utils.findRequiredView(source, R.id.layCancel, "field 'layCancel' and method 'onClick'");
    target.layCancel = Utils.castView(view, R.id.layCancel, "field 'layCancel'", LinearLayout.class);
    view2131362233 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // then passes the view to target.onClick, which has to tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layFinish, "field 'layFinish' and method 'onClick'");
    target.layFinish = Utils.castView(view, R.id.layFinish, "field 'layFinish'", LinearLayout.class);
    view2131362189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layComnt, "field 'layComnt' and method 'onClick'");
    target.layComnt = Utils.castView(view, R.id.layComnt, "field 'layComnt'", LinearLayout.class);
    view2131362162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layBottom gets no listener, so it is found and cast in one step with no saved reference.
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layUpload, "field 'layUpload' and method 'onClick'");
    target.layUpload = Utils.castView(view, R.id.layUpload, "field 'layUpload'", LinearLayout.class);
    view2131362246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtNameRun = Utils.findRequiredViewAsType(source, R.id.txtNameRun, "field 'txtNameRun'", AppCompatTextView.class);
    target.txtAssgnAtRun = Utils.findRequiredViewAsType(source, R.id.txtAssgnAtRun, "field 'txtAssgnAtRun'", AppCompatTextView.class);
    target.txtDistRun = Utils.findRequiredViewAsType(source, R.id.txtDistRun, "field 'txtDistRun'", AppCompatTextView.class);
    target.txtTypeRun = Utils.findRequiredViewAsType(source, R.id.txtTypeRun, "field 'txtTypeRun'", AppCompatTextView.class);
    target.textAddressRun = Utils.findRequiredViewAsType(source, R.id.textAddressRun, "field 'textAddressRun'", AppCompatTextView.class);
    target.txtClientnum = Utils.findRequiredViewAsType(source, R.id.txtClientnum, "field 'txtClientnum'", AppCompatTextView.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.layData, "field 'layData'", RelativeLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.txtTcktRun = Utils.findRequiredViewAsType(source, R.id.txtTcktRun, "field 'txtTcktRun'", TextView.class);
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txtStartTime, "field 'txtStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgNavgteMap, "field 'imgNavgteMap' and method 'onClick'");
    target.imgNavgteMap = Utils.castView(view, R.id.imgNavgteMap, "field 'imgNavgteMap'", ImageView.class);
    view2131361967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jobrun = Utils.findRequiredViewAsType(source, R.id.jobrun, "field 'jobrun'", RelativeLayout.class);
    target.txtHeadCancel = Utils.findRequiredViewAsType(source, R.id.txtHeadCancel, "field 'txtHeadCancel'", TextView.class);
    target.txtCncelReasn = Utils.findRequiredViewAsType(source, R.id.txtCncelReasn, "field 'txtCncelReasn'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtEstTime = Utils.findRequiredViewAsType(source, R.id.txtEstTime, "field 'txtEstTime'", TextView.class);
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    target.txtFinish = Utils.findRequiredViewAsType(source, R.id.txtFinish, "field 'txtFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobRuningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping these views alive once its view hierarchy
    // is gone.
    target.txtDescRun = null;
    target.layCancel = null;
    target.layFinish = null;
    target.layComnt = null;
    target.layBottom = null;
    target.layUpload = null;
    target.txtNameRun = null;
    target.txtAssgnAtRun = null;
    target.txtDistRun = null;
    target.txtTypeRun = null;
    target.textAddressRun = null;
    target.txtClientnum = null;
    target.layData = null;
    target.noData = null;
    target.txtTcktRun = null;
    target.txtStartTime = null;
    target.imgNavgteMap = null;
    target.jobrun = null;
    target.txtHeadCancel = null;
    target.txtCncelReasn = null;
    target.progressBar = null;
    target.txtEstTime = null;
    target.txtCancel = null;
    target.txtFinish = null;

    // Removing each listener drops the anonymous instance that captured target, so the views no
    // longer hold a path back to the fragment.
    view2131362233.setOnClickListener(null);
    view2131362233 = null;
    view2131362189.setOnClickListener(null);
    view2131362189 = null;
    view2131362162.setOnClickListener(null);
    view2131362162 = null;
    view2131362246.setOnClickListener(null);
    view2131362246 = null;
    view2131361967.setOnClickListener(null);
    view2131361967 = null;
  }
}
