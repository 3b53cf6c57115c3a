/*
 * Connects a RebindPhoneActivity to the views in its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also attaches debounced click
 * listeners that forward taps on the clear icon, the rebind button and the area-code row to the
 * activity's handler methods. unbind reverses this by nulling the activity's view fields and
 * removing the three listeners, and it may run only once per binding.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;

public class RebindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  private RebindPhoneActivity target;

  /**
   * Views that received click listeners are kept here so unbind can detach those listeners after
   * the activity's own fields are cleared.
   */
  private View viewClearPhoneText;

  private View viewRebindPhone;

  private View viewAreaCode;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public RebindPhoneActivity_ViewBinding(RebindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RebindPhoneActivity_ViewBinding(final RebindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the quoted field, if the id is missing from
    // source or the view is not of the given class, so a layout mismatch shows up here rather than
    // later as a null field.
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    target.mTvPhoneTips = Utils.findRequiredViewAsType(source, R.id.tv_phone_tips, "field 'mTvPhoneTips'", TextView.class);
    target.mRlPhoneInput = Utils.findRequiredViewAsType(source, R.id.rl_phone_input, "field 'mRlPhoneInput'", RelativeLayout.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
    target.mTvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'mTvAreaCode'", TextView.class);
    // The clear icon is looked up once and used twice: it is cast into mIvClearText and given the
    // listener that calls onClearClick.
    view = Utils.findRequiredView(source, R.id.iv_clear_phone_text, "field 'mIvClearText' and method 'onClearClick'");
    target.mIvClearText = Utils.castView(view, R.id.iv_clear_phone_text, "field 'mIvClearText'", ImageView.class);
    viewClearPhoneText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rebind_phone, "field 'mBtnRebindPhone' and method 'sendSmsCodeClick'");
    target.mBtnRebindPhone = Utils.castView(view, R.id.btn_rebind_phone, "field 'mBtnRebindPhone'", TextView.class);
    viewRebindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendSmsCodeClick();
      }
    });
    target.mTvPhoneFindLost = Utils.findRequiredViewAsType(source, R.id.tv_find_lost, "field 'mTvPhoneFindLost'", TextView.class);
    // The area-code row is wired only to chooseAreaCodeClick; no activity field holds it, so
    // viewAreaCode is its only reference here.
    view = Utils.findRequiredView(source, R.id.ln_area_code, "method 'chooseAreaCodeClick'");
    viewAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseAreaCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    RebindPhoneActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLnRoot = null;
    target.mTvPhoneNumber = null;
    target.mTvPhoneTips = null;
    target.mRlPhoneInput = null;
    target.mEtMobile = null;
    target.mIvFlag = null;
    target.mTvAreaCode = null;
    target.mIvClearText = null;
    target.mBtnRebindPhone = null;
    target.mTvPhoneFindLost = null;

    // Clearing the listeners drops the anonymous listeners that capture target, so these views
    // stop referring back to the activity.
    viewClearPhoneText.setOnClickListener(null);
    viewClearPhoneText = null;
    viewRebindPhone.setOnClickListener(null);
    viewRebindPhone = null;
    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
  }
}
