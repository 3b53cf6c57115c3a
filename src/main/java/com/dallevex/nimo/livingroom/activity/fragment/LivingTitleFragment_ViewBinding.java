/*
 * Binds the five @BindView fields of LivingTitleFragment to views found by id under the given
 * root, and unbind sets them back to null. findRequiredViewAsType fails if a view is missing or of
 * the wrong type, and the field text passed to it names the field in that error. Binding may be
 * released only once: a second unbind throws.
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
import com.dallevex.nimo.usersystem.widget.ShareImageView;

public class LivingTitleFragment_ViewBinding implements Unbinder {
  private LivingTitleFragment target;

  @UiThread
  public LivingTitleFragment_ViewBinding(LivingTitleFragment target, View source) {
    this.target = target;

    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.living_title_container, "field 'mTitleContainer'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.living_title, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.living_title_share, "field 'mIvShare'", ShareImageView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_game_living_title_back, "field 'mIvBack'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.living_replay, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingTitleFragment target = this.target;
    // The target is cleared before the fields, so any later unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContainer = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvBack = null;
    target.mTvStatus = null;
  }
}
