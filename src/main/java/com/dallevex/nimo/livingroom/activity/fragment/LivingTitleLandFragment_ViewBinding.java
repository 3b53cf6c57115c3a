/*
 * Binds the fifteen view fields of LivingTitleLandFragment under the given root and clears them in
 * unbind. The title, container and replay-status ids are the same ones the portrait binding uses,
 * while back and share use landscape-specific ids. The landscape view adds setting, multiline,
 * follow, followed, subscribe and new/old follow containers. Each lookup is required and
 * type-checked, so a layout that lacks any of these ids or types fails at bind time. Calling
 * unbind a second time throws.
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

public class LivingTitleLandFragment_ViewBinding implements Unbinder {
  private LivingTitleLandFragment target;

  @UiThread
  public LivingTitleLandFragment_ViewBinding(LivingTitleLandFragment target, View source) {
    this.target = target;

    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.living_title_container, "field 'mTitleContainer'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.living_title, "field 'mTvTitle'", TextView.class);
    target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.living_land_setting, "field 'mIvSetting'", ImageView.class);
    // mIvMultiline is bound as a TextView, so the layout's living_land_multiline must be a
    // TextView or a subclass.
    target.mIvMultiline = Utils.findRequiredViewAsType(source, R.id.living_land_multiline, "field 'mIvMultiline'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.living_land_toolbar_back, "field 'mIvBack'", ImageView.class);
    // The share view must be a ShareImageView, as in portrait, because the fragment relies on its
    // own type.
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_living_land_toolbar_share, "field 'mIvShare'", ShareImageView.class);
    target.mLnFollow = Utils.findRequiredViewAsType(source, R.id.ln_follow, "field 'mLnFollow'", LinearLayout.class);
    target.mLnFollowed = Utils.findRequiredViewAsType(source, R.id.ln_followed, "field 'mLnFollowed'", LinearLayout.class);
    target.mTvFollowed = Utils.findRequiredViewAsType(source, R.id.tv_followed, "field 'mTvFollowed'", TextView.class);
    target.mSubscribe = Utils.findRequiredViewAsType(source, R.id.ln_subscribe, "field 'mSubscribe'", LinearLayout.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'tvSubscribe'", TextView.class);
    target.followNewLin = Utils.findRequiredViewAsType(source, R.id.follow_new_lin, "field 'followNewLin'", LinearLayout.class);
    target.lnFollowOld = Utils.findRequiredViewAsType(source, R.id.ln_follow_old, "field 'lnFollowOld'", LinearLayout.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.living_replay, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingTitleLandFragment target = this.target;
    // Nulling target first makes a repeated unbind throw instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContainer = null;
    target.mTvTitle = null;
    target.mIvSetting = null;
    target.mIvMultiline = null;
    target.mIvBack = null;
    target.mIvShare = null;
    target.mLnFollow = null;
    target.mLnFollowed = null;
    target.mTvFollowed = null;
    target.mSubscribe = null;
    target.tvSubscribe = null;
    target.followNewLin = null;
    target.lnFollowOld = null;
    target.mTvFollow = null;
    target.mTvStatus = null;
  }
}
