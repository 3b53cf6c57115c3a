/*
 * Binds NickNameEditActivity's text field, clear icon, finish button and root layout from a root
 * view, and nulls them all on unbind. Each view is required, so a missing id or a wrong type stops
 * construction with an error that names the field.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class NickNameEditActivity_ViewBinding implements Unbinder {
  private NickNameEditActivity target;

  public NickNameEditActivity_ViewBinding(NickNameEditActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NickNameEditActivity_ViewBinding(NickNameEditActivity target, View source) {
    this.target = target;

    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
    target.mIvClearText = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
    target.mBtnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'mBtnFinish'", TextView.class);
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NickNameEditActivity target = this.target;
    // Unbinding twice throws IllegalStateException, because target is already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNickname = null;
    target.mIvClearText = null;
    target.mBtnFinish = null;
    target.mLnRoot = null;
  }
}
