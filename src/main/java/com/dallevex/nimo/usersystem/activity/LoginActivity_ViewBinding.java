/*
 * Binds LoginActivity's view fields to views found by id and routes their clicks to the activity's
 * handler methods. Each clickable view is looked up once and cast into the activity field, where
 * one exists. It is also kept in a private field here and given a debounced listener that forwards
 * to its handler. unbind nulls every activity field, then removes each stored view's click
 * listener and drops the view. A new clickable binding needs entries in both parts of unbind.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as spent.
   */
  private LoginActivity target;

  /**
   * Held only so unbind can detach listeners from the same view objects, since the activity's
   * fields are cleared first.
   */
  private View clearPhoneView;
  private View clearPasswordView;
  private View loginView;
  private View registerView;
  private View oneView;
  private View twoView;
  private View threeView;
  private View fourView;
  private View fiveView;
  private View moreView;
  private View forgetPasswordView;
  private View areaCodeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the whole window, so every required lookup fails unless the layout holding
    // these ids is already in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so each block stores it in its own field before the next
    // lookup overwrites it.
    View view;
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
    target.mTvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'mTvAreaCode'", TextView.class);
    target.mBtnLock = Utils.findRequiredViewAsType(source, R.id.btn_password_lock, "field 'mBtnLock'", ToggleButton.class);
    // The description names both the field and the method, so an error for a missing id says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.iv_clear_phone_text, "field 'mIvClearPhone' and method 'onClearPhoneClick'");
    target.mIvClearPhone = Utils.castView(view, R.id.iv_clear_phone_text, "field 'mIvClearPhone'", ImageView.class);
    clearPhoneView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // has been handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_psw_text, "field 'mIvClearPassword' and method 'onClearPswClick'");
    target.mIvClearPassword = Utils.castView(view, R.id.iv_clear_psw_text, "field 'mIvClearPassword'", ImageView.class);
    clearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearPswClick();
      }
    });
    target.mIvPswHide = Utils.findRequiredViewAsType(source, R.id.iv_psw_hide, "field 'mIvPswHide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'loginClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'registerClick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick();
      }
    });
    // The five platform buttons share onViewClicked and pass the clicked view p0, so the activity
    // must tell them apart by that view, for example by its id.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'mBtnOne' and method 'onViewClicked'");
    target.mBtnOne = Utils.castView(view, R.id.btn_one, "field 'mBtnOne'", Button.class);
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'mBtnTwo' and method 'onViewClicked'");
    target.mBtnTwo = Utils.castView(view, R.id.btn_two, "field 'mBtnTwo'", Button.class);
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'mBtnThree' and method 'onViewClicked'");
    target.mBtnThree = Utils.castView(view, R.id.btn_three, "field 'mBtnThree'", Button.class);
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_four, "field 'mBtnFour' and method 'onViewClicked'");
    target.mBtnFour = Utils.castView(view, R.id.btn_four, "field 'mBtnFour'", Button.class);
    fourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_five, "field 'mBtnFive' and method 'onViewClicked'");
    target.mBtnFive = Utils.castView(view, R.id.btn_five, "field 'mBtnFive'", Button.class);
    fiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "field 'mForgotPassword' and method 'forgetPasswordClick'");
    target.mForgotPassword = Utils.castView(view, R.id.btn_forget_password, "field 'mForgotPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPasswordClick();
      }
    });
    target.mLnContainer = Utils.findRequiredViewAsType(source, R.id.ln_container, "field 'mLnContainer'", LinearLayout.class);
    // ln_area_code is bound only to a method, with no activity field, so unbind only detaches its
    // listener.
    view = Utils.findRequiredView(source, R.id.ln_area_code, "method 'chooseAreaCodeClick'");
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAreaCodeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields can be cleared first because listener removal below uses this class's
    // own view fields, which still hold the views.
    target.mLnRoot = null;
    target.mEtMobile = null;
    target.mEtPassword = null;
    target.mIvFlag = null;
    target.mTvAreaCode = null;
    target.mBtnLock = null;
    target.mIvClearPhone = null;
    target.mIvClearPassword = null;
    target.mIvPswHide = null;
    target.mBtnLogin = null;
    target.mBtnRegister = null;
    target.mBtnOne = null;
    target.mBtnTwo = null;
    target.mBtnThree = null;
    target.mBtnFour = null;
    target.mBtnFive = null;
    target.mBtnMore = null;
    target.mForgotPassword = null;
    target.mLnContainer = null;

    // Removing each listener drops the anonymous listener's captured reference to the final target
    // activity held by that view.
    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    clearPasswordView.setOnClickListener(null);
    clearPasswordView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    fourView.setOnClickListener(null);
    fourView = null;
    fiveView.setOnClickListener(null);
    fiveView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
  }
}
