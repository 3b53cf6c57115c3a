/*
 * Binds the verification code input activity's views and its five clickable buttons, then releases
 * them. The constructor looks up each required view under a root and stores it in the activity. It
 * then attaches debouncing click listeners that call the resend handler, the three numbered button
 * handlers and morePlatformClick. unbind nulls the fields and removes those five listeners, and an
 * instance is meant to be bound once and unbound once on the UI thread.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.widget.VerificationInputView;

public class VerificationCodeInputActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, or null after unbind; the null check in unbind uses it to reject a second
   * call.
   */
  private VerificationCodeInputActivity target;

  /**
   * The five view fields here mirror the activity's button fields and exist only so unbind can
   * detach their listeners.
   */
  private View resendView;

  private View btnOneView;

  private View btnTwoView;

  private View btnThreeView;

  private View btnMoreView;

  @UiThread
  public VerificationCodeInputActivity_ViewBinding(VerificationCodeInputActivity target) {
    // Searches from the decor view, so the content layout must be in place before this runs or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeInputActivity_ViewBinding(
      final VerificationCodeInputActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view's type does not match; the quoted
    // text appears in that error.
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mVerifyView = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mVerifyView'", VerificationInputView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
    // Fetched once as a View because it serves both as a field and as a click source; castView
    // then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_resend, "field 'mBtnResend' and method 'onResendSmsCodeClick'");
    target.mBtnResend = Utils.castView(view, R.id.btn_resend, "field 'mBtnResend'", Button.class);
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // These handlers take no view argument, so each button gets its own listener instead of
        // one shared dispatch.
        target.onResendSmsCodeClick();
      }
    });
    target.mLnUnloginContainer = Utils.findRequiredViewAsType(source, R.id.ln_unLogin_container, "field 'mLnUnloginContainer'", LinearLayout.class);
    target.mVoiceCode = Utils.findRequiredViewAsType(source, R.id.tv_voice_code, "field 'mVoiceCode'", TextView.class);
    target.mTvThirdLoginTips = Utils.findRequiredViewAsType(source, R.id.tv_third_login_tips, "field 'mTvThirdLoginTips'", TextView.class);
    target.mLnThirdLoginPanel = Utils.findRequiredViewAsType(source, R.id.ln_third_login_panel, "field 'mLnThirdLoginPanel'", LinearLayout.class);
    // The three numbered buttons and the more button follow the same pattern, each routed to its
    // own handler; the debouncing listener drops rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'mBtnOne' and method 'btnOneClick'");
    target.mBtnOne = Utils.castView(view, R.id.btn_one, "field 'mBtnOne'", Button.class);
    btnOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnOneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'mBtnTwo' and method 'btnTwoClick'");
    target.mBtnTwo = Utils.castView(view, R.id.btn_two, "field 'mBtnTwo'", Button.class);
    btnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'mBtnThree' and method 'btnThreeClick'");
    target.mBtnThree = Utils.castView(view, R.id.btn_three, "field 'mBtnThree'", Button.class);
    btnThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnThreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'morePlatformClick'");
    target.mBtnMore = Utils.castView(view, R.id.btn_more, "field 'mBtnMore'", Button.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.morePlatformClick();
      }
    });
    target.mTvPhoneFindLost = Utils.findRequiredViewAsType(source, R.id.tv_find_lost, "field 'mTvPhoneFindLost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeInputActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so any later call to unbind hits the exception above.
    this.target = null;

    target.mLnRoot = null;
    target.mVerifyView = null;
    target.mTvCountDown = null;
    target.mTvRemind = null;
    target.mBtnResend = null;
    target.mLnUnloginContainer = null;
    target.mVoiceCode = null;
    target.mTvThirdLoginTips = null;
    target.mLnThirdLoginPanel = null;
    target.mBtnOne = null;
    target.mBtnTwo = null;
    target.mBtnThree = null;
    target.mBtnMore = null;
    target.mTvPhoneFindLost = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    resendView.setOnClickListener(null);
    resendView = null;
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    btnTwoView.setOnClickListener(null);
    btnTwoView = null;
    btnThreeView.setOnClickListener(null);
    btnThreeView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
