/*
 * Fills the four @BindView fields of AnchorStreamerDescEditActivity and clears them again. The
 * one-argument constructor searches the whole window, while the two-argument one looks up each ID
 * under the given source view and casts the result to the field's type. unbind nulls its own
 * target reference first, so a second call throws instead of clearing twice.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class AnchorStreamerDescEditActivity_ViewBinding implements Unbinder {
  private AnchorStreamerDescEditActivity target;

  @UiThread
  public AnchorStreamerDescEditActivity_ViewBinding(AnchorStreamerDescEditActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorStreamerDescEditActivity_ViewBinding(AnchorStreamerDescEditActivity target,
      View source) {
    this.target = target;

    // The quoted field name is passed along for error messages about this lookup.
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    target.mTvLength = Utils.findRequiredViewAsType(source, R.id.tv_text_length, "field 'mTvLength'", TextView.class);
    target.mIvClearText = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorStreamerDescEditActivity target = this.target;
    // target is reset before the fields are cleared, so any repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLnRoot = null;
    target.mEtDesc = null;
    target.mTvLength = null;
    target.mIvClearText = null;
  }
}
