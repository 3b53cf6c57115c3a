/*
 * Binds seventeen views of the phone-binding activity to its fields, each found by id in a source
 * view and cast to the type its field expects. The single-argument constructor uses the window's
 * decor view, so the content view must already be set. No listeners are attached here; the only
 * link to the activity is the field writes. unbind clears every field once and fails if called
 * again, so each binding supports only one bind/unbind cycle.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.widget.FixedWidthTextView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The decor view holds the activity's whole hierarchy, so every id below can be found there
    // once the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view is of another class. The message string
    // names the field that failed.
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mLnAreaCode = Utils.findRequiredViewAsType(source, R.id.ln_area_code, "field 'mLnAreaCode'", LinearLayout.class);
    target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
    target.mTvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'mTvAreaCode'", TextView.class);
    target.mIvClearText = Utils.findRequiredViewAsType(source, R.id.iv_clear_phone_text, "field 'mIvClearText'", ImageView.class);
    target.mTvPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_error_phone, "field 'mTvPhoneError'", TextView.class);
    target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mEtVerify'", EditText.class);
    target.mIvClearVerify = Utils.findRequiredViewAsType(source, R.id.iv_clear_verify, "field 'mIvClearVerify'", ImageView.class);
    // The get-code view is bound as a FixedWidthTextView, so the layout must use that class for
    // tv_get_code.
    target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'mTvGetCode'", FixedWidthTextView.class);
    target.mVoiceCode = Utils.findRequiredViewAsType(source, R.id.tv_voice_code, "field 'mVoiceCode'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mIvClearPassword = Utils.findRequiredViewAsType(source, R.id.iv_clear_psw_text, "field 'mIvClearPassword'", ImageView.class);
    target.mTvPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_error_password, "field 'mTvPasswordError'", TextView.class);
    target.mBtnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'mBtnFinish'", TextView.class);
    target.mCommonTollBar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonTollBar'", Toolbar.class);
    target.mIvPswHide = Utils.findRequiredViewAsType(source, R.id.iv_psw_hide, "field 'mIvPswHide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.mLnRoot = null;
    target.mEtMobile = null;
    target.mLnAreaCode = null;
    target.mIvFlag = null;
    target.mTvAreaCode = null;
    target.mIvClearText = null;
    target.mTvPhoneError = null;
    target.mEtVerify = null;
    target.mIvClearVerify = null;
    target.mTvGetCode = null;
    target.mVoiceCode = null;
    target.mEtPassword = null;
    target.mIvClearPassword = null;
    target.mTvPasswordError = null;
    target.mBtnFinish = null;
    target.mCommonTollBar = null;
    target.mIvPswHide = null;
  }
}
