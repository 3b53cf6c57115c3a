/*
 * Binds the views of the set-password screen to the activity's fields and sends taps on the
 * clear-text icon and the register button to the activity's handlers through debounced listeners.
 * The constructor looks up each view by id in a source view. It keeps the two clickable views so
 * that unbind can detach their listeners. unbind clears everything once, and calling it a second
 * time throws.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View clearTextView;

  private View registerView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mBtnLock = Utils.findRequiredViewAsType(source, R.id.btn_password_lock, "field 'mBtnLock'", ToggleButton.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // One view serves as both a field and a click target, so it is looked up once and then cast.
    // The description string is what the error message names if the id is absent or the type is
    // wrong.
    view = Utils.findRequiredView(source, R.id.iv_clear_psw_text, "field 'mIvClearText' and method 'onClearClick'");
    target.mIvClearText = Utils.castView(view, R.id.iv_clear_psw_text, "field 'mIvClearText'", ImageView.class);
    clearTextView = view;
    // Butterknife's debouncing listener ignores repeat clicks in quick succession, so a double tap
    // does not run onClearClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    target.mIvPswHide = Utils.findRequiredViewAsType(source, R.id.iv_psw_hide, "field 'mIvPswHide'", ImageView.class);
    // The register button has no field in the activity, only a handler, so this class keeps the
    // view just to detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegisterClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // Because target is nulled right after this check, unbind is one-shot and a second call ends
    // here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLnRoot = null;
    target.mBtnLock = null;
    target.mEtPassword = null;
    target.mIvClearText = null;
    target.mIvPswHide = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners that capture target.
    clearTextView.setOnClickListener(null);
    clearTextView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
