/*
 * Binds the six view fields of LivingTitleFragment from a source view and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which fails when a view is missing or
 * has the wrong type. unbind sets every field to null and drops the target, so calling it a second
 * time throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.ShareImageView;
import com.dallevex.nimo.libpayment.R;

public class LivingTitleFragment_ViewBinding implements Unbinder {
  private LivingTitleFragment target;

  @UiThread
  public LivingTitleFragment_ViewBinding(LivingTitleFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the failure message when the view cannot be found or cast.
    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'mTitleContainer'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ShareImageView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mLivingPortMultiline = Utils.findRequiredViewAsType(source, R.id.living_port_multiline, "field 'mLivingPortMultiline'", TextView.class);
  }

  @Override
  public void unbind() {
    LivingTitleFragment target = this.target;
    // A null target marks bindings that were already released; fields are cleared only on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContainer = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvBack = null;
    target.mTvStatus = null;
    target.mLivingPortMultiline = null;
  }
}
