/*
 * ButterKnife view binding for OtpActivity. The constructor finds each bound id in the source
 * view, casts it to the field's type and assigns it onto the activity. The three clickable views
 * get a DebouncingOnClickListener that forwards to onViewClicked. unbind clears every field and
 * listener, and calling it a second time throws IllegalStateException.
 */
package com.zalrodor.tracker.app;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;

public class OtpActivity_ViewBinding implements Unbinder {
  private OtpActivity target;

  private View txtOTPPhoneNumberView;
  private View btnVerifyOTPView;
  private View btnResendOTPView;

  @UiThread
  public OtpActivity_ViewBinding(OtpActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtpActivity_ViewBinding(final OtpActivity target, View source) {
    this.target = target;

    // One local is reused for the three clickable views. Each is also kept in a field so unbind
    // can detach its listener.
    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.backGround = Utils.findRequiredViewAsType(source, R.id.backGround, "field 'backGround'", ImageView.class);
    target.txtOTPheading = Utils.findRequiredViewAsType(source, R.id.txtOTPheading, "field 'txtOTPheading'", TView.class);
    view = Utils.findRequiredView(source, R.id.txtOTPPhoneNumber, "field 'txtOTPPhoneNumber' and method 'onViewClicked'");
    target.txtOTPPhoneNumber = Utils.castView(view, R.id.txtOTPPhoneNumber, "field 'txtOTPPhoneNumber'", TView.class);
    txtOTPPhoneNumberView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not send two OTP
    // checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.mPinView = Utils.findRequiredViewAsType(source, R.id.mPinView, "field 'mPinView'", PinView.class);
    target.llOTP = Utils.findRequiredViewAsType(source, R.id.llOTP, "field 'llOTP'", LinearLayout.class);
    target.OTPLayout = Utils.findRequiredViewAsType(source, R.id.OTPLayout, "field 'OTPLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnVerifyOTP, "field 'btnVerifyOTP' and method 'onViewClicked'");
    target.btnVerifyOTP = Utils.castView(view, R.id.btnVerifyOTP, "field 'btnVerifyOTP'", TView.class);
    btnVerifyOTPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResendOTP, "field 'btnResendOTP' and method 'onViewClicked'");
    target.btnResendOTP = Utils.castView(view, R.id.btnResendOTP, "field 'btnResendOTP'", TView.class);
    btnResendOTPView = view;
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
    OtpActivity target = this.target;
    // target doubles as the bound flag: once cleared, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backGround = null;
    target.txtOTPheading = null;
    target.txtOTPPhoneNumber = null;
    target.topLayout = null;
    target.mPinView = null;
    target.llOTP = null;
    target.OTPLayout = null;
    target.btnVerifyOTP = null;
    target.btnResendOTP = null;

    // Removing the listeners drops the views' references to the activity held through the click
    // callbacks.
    txtOTPPhoneNumberView.setOnClickListener(null);
    txtOTPPhoneNumberView = null;
    btnVerifyOTPView.setOnClickListener(null);
    btnVerifyOTPView = null;
    btnResendOTPView.setOnClickListener(null);
    btnResendOTPView = null;
  }
}
