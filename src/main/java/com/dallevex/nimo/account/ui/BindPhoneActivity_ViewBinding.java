/*
 * Butter Knife view binding for BindPhoneActivity. The constructor looks up each required view in
 * the given root and stores it in the activity's fields, and unbind clears those fields exactly
 * once. It attaches no click listeners, so all input handling lives in the activity itself.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;
import com.dallevex.nimo.account.ui.widget.FixedWidthTextView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and doubles as the flag that blocks a second unbind.
   */
  private BindPhoneActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must be set before
   * binding or every lookup fails.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field in the quoted text if the id is missing from
   * the layout or the view is not of the given class. Binding therefore stops at the first bad
   * view and leaves the later fields unset.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mLnAreaCode = Utils.findRequiredViewAsType(source, R.id.ln_area_code, "field 'mLnAreaCode'", LinearLayout.class);
    target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
    target.mTvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'mTvAreaCode'", TextView.class);
    target.mIvClearText = Utils.findRequiredViewAsType(source, R.id.iv_clear_phone_text, "field 'mIvClearText'", ImageView.class);
    target.mTvPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_error_phone, "field 'mTvPhoneError'", TextView.class);
    target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mEtVerify'", EditText.class);
    target.mIvClearVerify = Utils.findRequiredViewAsType(source, R.id.iv_clear_verify, "field 'mIvClearVerify'", ImageView.class);
    // Cast to the custom FixedWidthTextView, so the layout must declare that class for this id.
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
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second call throws rather than doing nothing, which exposes double unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the view tree be freed even while the activity object is
    // still reachable.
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
