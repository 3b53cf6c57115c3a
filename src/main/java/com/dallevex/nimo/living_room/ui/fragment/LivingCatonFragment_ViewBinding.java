package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

/**
 * Binds the bubble container and its text. Both ids are required, so a layout missing either
 * throws during binding.
 */
public class LivingCatonFragment_ViewBinding implements Unbinder {
  private LivingCatonFragment target;

  @UiThread
  public LivingCatonFragment_ViewBinding(LivingCatonFragment target, View source) {
    this.target = target;

    target.mCatonContainer = Utils.findRequiredViewAsType(source, R.id.ll_caton_container, "field 'mCatonContainer'", LinearLayout.class);
    target.mTxtMultiline = Utils.findRequiredViewAsType(source, R.id.txt_multiline, "field 'mTxtMultiline'", TextView.class);
  }

  @Override
  public void unbind() {
    LivingCatonFragment target = this.target;
    // Unbinding twice throws here instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCatonContainer = null;
    target.mTxtMultiline = null;
  }
}
