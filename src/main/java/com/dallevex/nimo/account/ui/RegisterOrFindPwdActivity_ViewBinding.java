/*
 * Binds a RegisterOrFindPwdActivity to its layout. Thirteen views are looked up and stored in
 * activity fields; four of those also get click listeners, and four further clickable views are
 * bound as fields too. The send-code button gets a listener without any field, which makes nine
 * click targets in all. Each tap goes through a debounced listener to a named activity method.
 * Every clicked view is also kept in a private field of this binding, so unbind can null the
 * activity's fields and then detach all nine listeners. unbind may be called only once.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;

public class RegisterOrFindPwdActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; cleared by unbind, and a null value marks the binding as already
   * released.
   */
  private RegisterOrFindPwdActivity target;

  /**
   * The nine view fields that follow hold the clickable views only so unbind can remove their
   * listeners; they are never read anywhere else in this class.
   */
  private View viewBindNow;

  private View viewProtocol;

  private View viewAreaCode;

  private View viewClearPhoneText;

  private View viewBtnOne;

  private View viewBtnTwo;

  private View viewBtnThree;

  private View viewBtnMore;

  private View viewSendCode;

  public RegisterOrFindPwdActivity_ViewBinding(RegisterOrFindPwdActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterOrFindPwdActivity_ViewBinding(final RegisterOrFindPwdActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in a fixed order, and any missing id or wrong view class throws at once, naming
    // the quoted field, so later fields stay unassigned when an earlier one fails.
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mLnRemindContainer = Utils.findRequiredViewAsType(source, R.id.ln_remind_container, "field 'mLnRemindContainer'", LinearLayout.class);
    // The bind-now view is stored as a TextView even though it acts as a button; castView checks
    // only that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_bind_now, "field 'mBtnBindNow' and method 'BindNowClick'");
    target.mBtnBindNow = Utils.castView(view, R.id.btn_bind_now, "field 'mBtnBindNow'", TextView.class);
    viewBindNow = view;
    // DebouncingOnClickListener passes only the first of several rapid taps to BindNowClick, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BindNowClick();
      }
    });
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mLnProtocol = Utils.findRequiredViewAsType(source, R.id.ln_protocol, "field 'mLnProtocol'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'protocolClick'");
    target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.protocolClick();
      }
    });
    // The protocol checkbox is bound as a field only; its checked state is read by the activity,
    // not reported through a listener here.
    target.mRbProtocol = Utils.findRequiredViewAsType(source, R.id.rb_protocol, "field 'mRbProtocol'", CheckBox.class);
    // Unlike the row of the same id in the rebind screen, this area-code row is kept both as an
    // activity field and as a click target.
    view = Utils.findRequiredView(source, R.id.ln_area_code, "field 'mLnAreaCode' and method 'chooseAreaCodeClick'");
    target.mLnAreaCode = Utils.castView(view, R.id.ln_area_code, "field 'mLnAreaCode'", LinearLayout.class);
    viewAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseAreaCodeClick();
      }
    });
    target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
    target.mTvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'mTvAreaCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_phone_text, "field 'mIvClearText' and method 'onClearClick'");
    target.mIvClearText = Utils.castView(view, R.id.iv_clear_phone_text, "field 'mIvClearText'", ImageView.class);
    viewClearPhoneText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClick();
      }
    });
    target.mTvThirdLoginTips = Utils.findRequiredViewAsType(source, R.id.tv_third_login_tips, "field 'mTvThirdLoginTips'", TextView.class);
    target.mLnThirdLoginPanel = Utils.findRequiredViewAsType(source, R.id.ln_third_login_panel, "field 'mLnThirdLoginPanel'", LinearLayout.class);
    // The three platform buttons and the more button follow the same pattern: cast to Button,
    // store the view for unbind, and forward taps to a handler of their own.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'mBtnOne' and method 'btnOneClick'");
    target.mBtnOne = Utils.castView(view, R.id.btn_one, "field 'mBtnOne'", Button.class);
    viewBtnOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnOneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'mBtnTwo' and method 'btnTwoClick'");
    target.mBtnTwo = Utils.castView(view, R.id.btn_two, "field 'mBtnTwo'", Button.class);
    viewBtnTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'mBtnThree' and method 'btnThreeClick'");
    target.mBtnThree = Utils.castView(view, R.id.btn_three, "field 'mBtnThree'", Button.class);
    viewBtnThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnThreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'morePlatformClick'");
    target.mBtnMore = Utils.castView(view, R.id.btn_more, "field 'mBtnMore'", Button.class);
    viewBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.morePlatformClick();
      }
    });
    // The send-code button has no activity field; viewSendCode is the only reference that lets
    // unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "method 'sendSmsCodeClick'");
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendSmsCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterOrFindPwdActivity target = this.target;
    // Calling unbind a second time throws rather than silently returning.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The activity's fields are nulled first, so the activity no longer holds the views once
    // unbind returns.
    target.mLnRoot = null;
    target.mLnRemindContainer = null;
    target.mBtnBindNow = null;
    target.mEtMobile = null;
    target.mLnProtocol = null;
    target.mTvProtocol = null;
    target.mRbProtocol = null;
    target.mLnAreaCode = null;
    target.mIvFlag = null;
    target.mTvAreaCode = null;
    target.mIvClearText = null;
    target.mTvThirdLoginTips = null;
    target.mLnThirdLoginPanel = null;
    target.mBtnOne = null;
    target.mBtnTwo = null;
    target.mBtnThree = null;
    target.mBtnMore = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep it reachable from the views.
    viewBindNow.setOnClickListener(null);
    viewBindNow = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
    viewClearPhoneText.setOnClickListener(null);
    viewClearPhoneText = null;
    viewBtnOne.setOnClickListener(null);
    viewBtnOne = null;
    viewBtnTwo.setOnClickListener(null);
    viewBtnTwo = null;
    viewBtnThree.setOnClickListener(null);
    viewBtnThree = null;
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
  }
}
