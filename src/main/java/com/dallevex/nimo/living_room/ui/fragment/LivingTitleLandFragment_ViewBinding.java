/*
 * Wires the landscape title fragment's view fields to views found by id in a source view, and
 * clears them again on unbind. The constructor looks up each id with findRequiredViewAsType. That
 * call throws if a view is missing or has the wrong type, so the layout must contain every one of
 * these ids. unbind() nulls each field and drops the fragment reference. A second unbind() finds
 * the reference already null and throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.ShareImageView;
import com.dallevex.nimo.living_room.ui.widget.FollowText;

public class LivingTitleLandFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. It is set in the constructor and cleared in unbind(), so
   * a null value means the bindings are released.
   */
  private LivingTitleLandFragment target;

  @UiThread
  public LivingTitleLandFragment_ViewBinding(LivingTitleLandFragment target, View source) {
    this.target = target;

    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.titleContainer, "field 'mTitleContainer'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    target.mIvMultiline = Utils.findRequiredViewAsType(source, R.id.iv_multiline, "field 'mIvMultiline'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mIvShare'", ShareImageView.class);
    target.mSubscribe = Utils.findRequiredViewAsType(source, R.id.subscribe_layout, "field 'mSubscribe'", LinearLayout.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tvSubscribe, "field 'tvSubscribe'", TextView.class);
    target.followNewLin = Utils.findRequiredViewAsType(source, R.id.follow_lin, "field 'followNewLin'", LinearLayout.class);
    target.followText = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'followText'", FollowText.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local so the fields can still be nulled after this.target is
    // cleared. Clearing it first is what makes a repeated call fail.
    LivingTitleLandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContainer = null;
    target.mTvTitle = null;
    target.mIvSetting = null;
    target.mIvMultiline = null;
    target.mIvBack = null;
    target.mIvShare = null;
    target.mSubscribe = null;
    target.tvSubscribe = null;
    target.followNewLin = null;
    target.followText = null;
  }
}
