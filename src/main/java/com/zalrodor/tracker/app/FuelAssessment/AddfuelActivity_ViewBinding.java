/*
 * Connects the views of an AddfuelActivity layout to the activity's fields and sends taps on eight
 * of them to the activity's onClick(View). The constructor looks up each view by resource id under
 * a root view and assigns it to the matching target field. Each clickable view gets a debounced
 * listener and is also kept in a private field. unbind() reverses this: it nulls every target
 * field, detaches each stored listener and drops the stored views, and it may run only once per
 * binding. Both methods are marked for the UI thread.
 */
package com.zalrodor.tracker.app.FuelAssessment;

import MYView.EView;
import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class AddfuelActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private AddfuelActivity target;

  /**
   * Each clickable view has its own field because unbind() nulls the target's fields first, and
   * Tback, rl1, rl2, rl3 and rl5 have no target field at all.
   */
  private View view2131297065;

  private View view2131298311;

  private View view2131297884;

  private View view2131296316;

  private View view2131297883;

  private View view2131297888;

  private View view2131297889;

  private View view2131297891;

  @UiThread
  public AddfuelActivity_ViewBinding(AddfuelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddfuelActivity_ViewBinding(final AddfuelActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, and copied into that view's own field before the next lookup
    // overwrites it.
    View view;
    // Each required lookup throws IllegalStateException, quoting the field text, when the id is
    // absent under source or the view has the wrong type, so a layout change fails here at bind
    // time.
    target.Ttitle = Utils.findRequiredViewAsType(source, R.id.Ttitle, "field 'Ttitle'", TView.class);
    target.headingassetgroup = Utils.findRequiredViewAsType(source, R.id.headingassetgroup, "field 'headingassetgroup'", TView.class);
    target.valueassetgroup = Utils.findRequiredViewAsType(source, R.id.valueassetgroup, "field 'valueassetgroup'", TView.class);
    target.headingasset = Utils.findRequiredViewAsType(source, R.id.headingasset, "field 'headingasset'", TView.class);
    target.headinglitre = Utils.findRequiredViewAsType(source, R.id.headinglitre, "field 'headinglitre'", TView.class);
    target.valueasset = Utils.findRequiredViewAsType(source, R.id.valueasset, "field 'valueasset'", TView.class);
    target.etlitre = Utils.findRequiredViewAsType(source, R.id.etlitre, "field 'etlitre'", EView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EView.class);
    target.etreceiptnumber = Utils.findRequiredViewAsType(source, R.id.etreceiptnumber, "field 'etreceiptnumber'", EView.class);
    target.etManualMeterReadin = Utils.findRequiredViewAsType(source, R.id.etManualMeterReadin, "field 'etManualMeterReadin'", EView.class);
    target.headingpayment = Utils.findRequiredViewAsType(source, R.id.headingpayment, "field 'headingpayment'", TView.class);
    target.valuepayment = Utils.findRequiredViewAsType(source, R.id.valuepayment, "field 'valuepayment'", TView.class);
    target.etprice = Utils.findRequiredViewAsType(source, R.id.etprice, "field 'etprice'", EView.class);
    // Views that are both a field and a click target are found once and then cast, so the field
    // and the listener share the same view instance.
    view = Utils.findRequiredView(source, R.id.headingAmount, "field 'headingAmount' and method 'onClick'");
    target.headingAmount = Utils.castView(view, R.id.headingAmount, "field 'headingAmount'", TView.class);
    view2131297065 = view;
    // The debouncing listener drops further clicks on any debounced view until its re-enable step
    // has run on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the single onClick(View) has to tell the eight
        // sources apart, for example by view id.
        target.onClick(p0);
      }
    });
    target.valueAmount = Utils.findRequiredViewAsType(source, R.id.valueAmount, "field 'valueAmount'", TView.class);
    target.headingcomment = Utils.findRequiredViewAsType(source, R.id.headingcomment, "field 'headingcomment'", TView.class);
    target.headingreceipt = Utils.findRequiredViewAsType(source, R.id.headingreceipt, "field 'headingreceipt'", TView.class);
    target.headingmeter = Utils.findRequiredViewAsType(source, R.id.headingmeter, "field 'headingmeter'", TView.class);
    view = Utils.findRequiredView(source, R.id.tvsubmit, "field 'tvsubmit' and method 'onClick'");
    target.tvsubmit = Utils.castView(view, R.id.tvsubmit, "field 'tvsubmit'", TView.class);
    view2131298311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headingrefilldatetime = Utils.findRequiredViewAsType(source, R.id.headingrefilldatetime, "field 'headingrefilldatetime'", TView.class);
    target.valuerefilldatetime = Utils.findRequiredViewAsType(source, R.id.valuerefilldatetime, "field 'valuerefilldatetime'", TView.class);
    target.valueApprovedStatus = Utils.findRequiredViewAsType(source, R.id.valueApprovedStatus, "field 'valueApprovedStatus'", TView.class);
    target.etApprovedamount = Utils.findRequiredViewAsType(source, R.id.etApprovedamount, "field 'etApprovedamount'", EView.class);
    // The layout ids rl8, rl9 and rl10 feed the fields rlMeterReading, rlApprovedAmount and
    // rlApprovedStatus; renaming either side means changing both.
    target.rlMeterReading = Utils.findRequiredViewAsType(source, R.id.rl8, "field 'rlMeterReading'", RelativeLayout.class);
    target.rlApprovedAmount = Utils.findRequiredViewAsType(source, R.id.rl9, "field 'rlApprovedAmount'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl10, "field 'rlApprovedStatus' and method 'onClick'");
    target.rlApprovedStatus = Utils.castView(view, R.id.rl10, "field 'rlApprovedStatus'", RelativeLayout.class);
    view2131297884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tback, rl1, rl2, rl3 and rl5 are click targets only: the activity gets their taps but has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.Tback, "method 'onClick'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl1, "method 'onClick'");
    view2131297883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "method 'onClick'");
    view2131297888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "method 'onClick'");
    view2131297889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl5, "method 'onClick'");
    view2131297891 = view;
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
    AddfuelActivity target = this.target;
    // A second unbind() on the same binding throws here instead of running again, because target
    // was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's fields read null, so any later use of them in the activity
    // has to expect that.
    target.Ttitle = null;
    target.headingassetgroup = null;
    target.valueassetgroup = null;
    target.headingasset = null;
    target.headinglitre = null;
    target.valueasset = null;
    target.etlitre = null;
    target.etComment = null;
    target.etreceiptnumber = null;
    target.etManualMeterReadin = null;
    target.headingpayment = null;
    target.valuepayment = null;
    target.etprice = null;
    target.headingAmount = null;
    target.valueAmount = null;
    target.headingcomment = null;
    target.headingreceipt = null;
    target.headingmeter = null;
    target.tvsubmit = null;
    target.headingrefilldatetime = null;
    target.valuerefilldatetime = null;
    target.valueApprovedStatus = null;
    target.etApprovedamount = null;
    target.rlMeterReading = null;
    target.rlApprovedAmount = null;
    target.rlApprovedStatus = null;

    // Each listener is an anonymous class that holds the activity, so it is detached before the
    // stored view reference is dropped.
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
    view2131297884.setOnClickListener(null);
    view2131297884 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131297883.setOnClickListener(null);
    view2131297883 = null;
    view2131297888.setOnClickListener(null);
    view2131297888 = null;
    view2131297889.setOnClickListener(null);
    view2131297889 = null;
    view2131297891.setOnClickListener(null);
    view2131297891 = null;
  }
}
