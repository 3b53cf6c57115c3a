/*
 * Binds fourteen views of the verification-code screen to the activity's fields and connects five
 * buttons (resend, one, two, three and more) to the activity's click handlers through debounced
 * listeners. Each clickable view is looked up once, cast into its field, stored in a private field
 * here and given a listener that calls the matching handler. unbind must be called at most once.
 * It nulls the activity's view fields, detaches the five listeners and drops the stored views, so
 * the activity no longer holds views and the views no longer hold the activity.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;
import com.dallevex.nimo.account.ui.widget.VerificationInputView;

public class VerificationCodeInputActivity_ViewBinding implements Unbinder {
  private VerificationCodeInputActivity target;

  /**
   * The five stored views below exist only so unbind can reach them. Each one is set in the
   * constructor or the constructor throws, so none is null when unbind runs.
   */
  private View resendView;

  private View oneView;

  private View twoView;

  private View threeView;

  private View moreView;

  /**
   * Uses the activity window's decor view as the root, so setContentView must already have run.
   */
  public VerificationCodeInputActivity_ViewBinding(VerificationCodeInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerificationCodeInputActivity_ViewBinding(final VerificationCodeInputActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup throws if the id is missing from the layout or the view is not of the requested
    // class. The layout must therefore contain all fourteen views, even ones the activity hides.
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    // The field must accept the module's own VerificationInputView type, because the cast is
    // checked against that class.
    target.mVerifyView = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mVerifyView'", VerificationInputView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
    // The same view is both the mBtnResend field and the resend click target, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.btn_resend, "field 'mBtnResend' and method 'onResendSmsCodeClick'");
    target.mBtnResend = Utils.castView(view, R.id.btn_resend, "field 'mBtnResend'", Button.class);
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendSmsCodeClick();
      }
    });
    target.mLnUnloginContainer = Utils.findRequiredViewAsType(source, R.id.ln_unLogin_container, "field 'mLnUnloginContainer'", LinearLayout.class);
    target.mVoiceCode = Utils.findRequiredViewAsType(source, R.id.tv_voice_code, "field 'mVoiceCode'", TextView.class);
    target.mTvThirdLoginTips = Utils.findRequiredViewAsType(source, R.id.tv_third_login_tips, "field 'mTvThirdLoginTips'", TextView.class);
    target.mLnThirdLoginPanel = Utils.findRequiredViewAsType(source, R.id.ln_third_login_panel, "field 'mLnThirdLoginPanel'", LinearLayout.class);
    // The three numbered buttons and the more button repeat the resend pattern: find, cast into
    // the field, store for unbinding, then attach a debounced listener for their own handler.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'mBtnOne' and method 'btnOneClick'");
    target.mBtnOne = Utils.castView(view, R.id.btn_one, "field 'mBtnOne'", Button.class);
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'mBtnTwo' and method 'btnTwoClick'");
    target.mBtnTwo = Utils.castView(view, R.id.btn_two, "field 'mBtnTwo'", Button.class);
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'mBtnThree' and method 'btnThreeClick'");
    target.mBtnThree = Utils.castView(view, R.id.btn_three, "field 'mBtnThree'", Button.class);
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnThreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'morePlatformClick'");
    target.mBtnMore = Utils.castView(view, R.id.btn_more, "field 'mBtnMore'", Button.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.morePlatformClick();
      }
    });
    // This view is bound as a field only and gets no click handler here. The lookups do not depend
    // on each other, so their order does not matter.
    target.mTvPhoneFindLost = Utils.findRequiredViewAsType(source, R.id.tv_find_lost, "field 'mTvPhoneFindLost'", TextView.class);
  }

  @Override
  public void unbind() {
    VerificationCodeInputActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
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

    // The listeners are detached before the stored references are dropped, because each anonymous
    // listener captures the activity.
    resendView.setOnClickListener(null);
    resendView = null;
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
