/*
 * Binds four views of AnchorStreamerDescEditActivity into its fields and clears them again. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches any given root. Each lookup throws, naming the field, if the id is missing or the view
 * has a different type. unbind may run only once: it nulls the fields, and a second call throws
 * IllegalStateException.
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

public class AnchorStreamerDescEditActivity_ViewBinding implements Unbinder {
  private AnchorStreamerDescEditActivity mTarget;

  public AnchorStreamerDescEditActivity_ViewBinding(AnchorStreamerDescEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnchorStreamerDescEditActivity_ViewBinding(AnchorStreamerDescEditActivity target,
      View source) {
    this.mTarget = target;

    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    target.mTvLength = Utils.findRequiredViewAsType(source, R.id.tv_text_length, "field 'mTvLength'", TextView.class);
    target.mIvClearText = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnchorStreamerDescEditActivity target = this.mTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mLnRoot = null;
    target.mEtDesc = null;
    target.mTvLength = null;
    target.mIvClearText = null;
  }
}
