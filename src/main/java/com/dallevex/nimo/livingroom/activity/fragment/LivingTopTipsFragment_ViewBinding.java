/*
 * Binds the four @BindView fields of LivingTopTipsFragment to required, type-checked views under
 * the given root, and unbind sets them back to null. A missing id or a wrong view type fails at
 * bind time. Calling unbind a second time throws IllegalStateException.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LivingTopTipsFragment_ViewBinding implements Unbinder {
  private LivingTopTipsFragment target;

  @UiThread
  public LivingTopTipsFragment_ViewBinding(LivingTopTipsFragment target, View source) {
    this.target = target;

    target.llt_top_tips = Utils.findRequiredViewAsType(source, R.id.llt_top_tips, "field 'llt_top_tips'", LinearLayout.class);
    target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
    target.imv_ic_result = Utils.findRequiredViewAsType(source, R.id.imv_ic_result, "field 'imv_ic_result'", ImageView.class);
    target.txt_go = Utils.findRequiredViewAsType(source, R.id.txt_go, "field 'txt_go'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingTopTipsFragment target = this.target;
    // Because target is nulled right after this check, only the first unbind clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_top_tips = null;
    target.txt_tips = null;
    target.imv_ic_result = null;
    target.txt_go = null;
  }
}
