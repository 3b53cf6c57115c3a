/*
 * Binds seventeen fields of RegisterOrFindPwdActivity to views found by id under a root view, and
 * attaches click listeners that call nine of its methods. Each required view is looked up under
 * the source root. Views that carry a handler are also kept in private fields so unbind can remove
 * their listeners. unbind nulls every bound field, detaches all nine listeners and throws if it is
 * called a second time.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.dallevex.nimo.R;

public class RegisterOrFindPwdActivity_ViewBinding implements Unbinder {
  private RegisterOrFindPwdActivity target;

  /**
   * Each of the nine View fields below holds a clickable view only so unbind can detach its
   * listener.
   */
  private View bindNowView;

  private View protocolView;

  private View areaCodeView;

  private View clearTextView;

  private View btnOneView;

  private View btnTwoView;

  private View btnThreeView;

  private View btnMoreView;

  private View sendCodeView;

  @UiThread
  public RegisterOrFindPwdActivity_ViewBinding(RegisterOrFindPwdActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterOrFindPwdActivity_ViewBinding(final RegisterOrFindPwdActivity target, View source) {
    // target is stored first because unbind treats a null target as the sign that bindings were
    // already cleared.
    this.target = target;

    View view;
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mLnRemindContainer = Utils.findRequiredViewAsType(source, R.id.ln_remind_container, "field 'mLnRemindContainer'", LinearLayout.class);
    // The description names both the field and the method, so an error for a missing id shows what
    // depends on it.
    view = Utils.findRequiredView(source, R.id.btn_bind_now, "field 'mBtnBindNow' and method 'BindNowClick'");
    // castView checks the found view against TextView, so any view extending TextView passes even
    // though the id is a button id.
    target.mBtnBindNow = Utils.castView(view, R.id.btn_bind_now, "field 'mBtnBindNow'", TextView.class);
    bindNowView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a quick double
    // tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BindNowClick();
      }
    });
    // Views without a handler are assigned directly and need no cleanup beyond nulling the field.
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mLnProtocol = Utils.findRequiredViewAsType(source, R.id.ln_protocol, "field 'mLnProtocol'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'protocolClick'");
    target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocolClick();
      }
    });
    // No listener is attached to the checkbox here; only the tv_protocol text gets a click
    // handler.
    target.mRbProtocol = Utils.findRequiredViewAsType(source, R.id.rb_protocol, "field 'mRbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ln_area_code, "field 'mLnAreaCode' and method 'chooseAreaCodeClick'");
    // A LinearLayout row is made clickable the same way as the buttons, with its handler on
    // chooseAreaCodeClick.
    target.mLnAreaCode = Utils.castView(view, R.id.ln_area_code, "field 'mLnAreaCode'", LinearLayout.class);
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAreaCodeClick();
      }
    });
    target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
    target.mTvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'mTvAreaCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_phone_text, "field 'mIvClearText' and method 'onClearClick'");
    target.mIvClearText = Utils.castView(view, R.id.iv_clear_phone_text, "field 'mIvClearText'", ImageView.class);
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    target.mTvThirdLoginTips = Utils.findRequiredViewAsType(source, R.id.tv_third_login_tips, "field 'mTvThirdLoginTips'", TextView.class);
    target.mLnThirdLoginPanel = Utils.findRequiredViewAsType(source, R.id.ln_third_login_panel, "field 'mLnThirdLoginPanel'", LinearLayout.class);
    // The three numbered buttons and the more button are bound alike, each to its own handler
    // method.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'mBtnOne' and method 'btnOneClick'");
    target.mBtnOne = Utils.castView(view, R.id.btn_one, "field 'mBtnOne'", Button.class);
    btnOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'mBtnTwo' and method 'btnTwoClick'");
    target.mBtnTwo = Utils.castView(view, R.id.btn_two, "field 'mBtnTwo'", Button.class);
    btnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'mBtnThree' and method 'btnThreeClick'");
    target.mBtnThree = Utils.castView(view, R.id.btn_three, "field 'mBtnThree'", Button.class);
    btnThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnThreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'morePlatformClick'");
    target.mBtnMore = Utils.castView(view, R.id.btn_more, "field 'mBtnMore'", Button.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.morePlatformClick();
      }
    });
    // btn_send_code has a handler but no activity field, so only sendCodeView keeps it.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "method 'sendSmsCodeClick'");
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsCodeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterOrFindPwdActivity target = this.target;
    // Calling unbind twice throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity let go of its views.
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

    // Every saved view is non-null here because findRequiredView throws during binding if an id is
    // missing.
    bindNowView.setOnClickListener(null);
    bindNowView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    btnTwoView.setOnClickListener(null);
    btnTwoView = null;
    btnThreeView.setOnClickListener(null);
    btnThreeView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
