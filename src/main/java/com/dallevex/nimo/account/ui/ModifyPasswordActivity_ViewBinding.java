/*
 * Butter Knife binding for ModifyPasswordActivity. It stores the root, the phone number text, the
 * remind container and two button views in the activity's fields, and sets debouncing click
 * listeners that call sendSmsCodeClick and BindNowClick. unbind may run only once; it nulls those
 * fields and removes both listeners.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * Kept so unbind can remove this listener after the activity's field is nulled.
   */
  private View viewModifySend;

  private View viewBindNow;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Final so that both anonymous listeners can capture the activity.
   */
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    // Found untyped first because the same view also gets a listener. castView then checks that it
    // is a TextView and throws if not.
    view = Utils.findRequiredView(source, R.id.btn_modify_send, "field 'mBtnRebindPhone' and method 'sendSmsCodeClick'");
    target.mBtnRebindPhone = Utils.castView(view, R.id.btn_modify_send, "field 'mBtnRebindPhone'", TextView.class);
    viewModifySend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendSmsCodeClick();
      }
    });
    target.mLnRemindContainer = Utils.findRequiredViewAsType(source, R.id.ln_remind_container, "field 'mLnRemindContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_now, "field 'mBtnBindNow' and method 'BindNowClick'");
    target.mBtnBindNow = Utils.castView(view, R.id.btn_bind_now, "field 'mBtnBindNow'", TextView.class);
    viewBindNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BindNowClick();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLnRoot = null;
    target.mTvPhoneNumber = null;
    target.mBtnRebindPhone = null;
    target.mLnRemindContainer = null;
    target.mBtnBindNow = null;

    // Removing the listeners ends their hold on the activity through the captured target.
    viewModifySend.setOnClickListener(null);
    viewModifySend = null;
    viewBindNow.setOnClickListener(null);
    viewBindNow = null;
  }
}
