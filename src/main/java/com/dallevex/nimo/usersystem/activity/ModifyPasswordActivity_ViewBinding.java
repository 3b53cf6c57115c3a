/*
 * Binds the password screen's views to its fields and wires the send and bind-now buttons to
 * sendSmsCodeClick and BindNowClick. The two clickable views are also kept in their own fields, so
 * unbind can detach their listeners after the activity's fields are nulled.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View sendSmsView;
  private View bindNowView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    View view;
    // The clickable view is found untyped and then cast, so one lookup serves both the field and
    // the listener. The description names both for the error the library raises when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_modify_send, "field 'mBtnRebindPhone' and method 'sendSmsCodeClick'");
    target.mBtnRebindPhone = Utils.castView(view, R.id.btn_modify_send, "field 'mBtnRebindPhone'", TextView.class);
    sendSmsView = view;
    // The debouncing listener drops a further click that arrives before the main thread re-arms
    // it, so a fast double tap calls sendSmsCodeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsCodeClick();
      }
    });
    target.mLnRemindContainer = Utils.findRequiredViewAsType(source, R.id.ln_remind_container, "field 'mLnRemindContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_now, "field 'mBtnBindNow' and method 'BindNowClick'");
    target.mBtnBindNow = Utils.castView(view, R.id.btn_bind_now, "field 'mBtnBindNow'", TextView.class);
    bindNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BindNowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLnRoot = null;
    target.mTvPhoneNumber = null;
    target.mBtnRebindPhone = null;
    target.mLnRemindContainer = null;
    target.mBtnBindNow = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    bindNowView.setOnClickListener(null);
    bindNowView = null;
  }
}
