/*
 * Binds LandscapeGuideFragment's mask, chat-tip container, tip text, scale hint wrapper and hint
 * image from its inflated layout, and clears them on unbind. Lookups are required, so a missing ID
 * or a mismatched type throws an exception naming the field; three of the views are plain Views
 * with no type check.
 */
package com.dallevex.nimo.livingroom.activity.fragment.landscape;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LandscapeGuideFragment_ViewBinding implements Unbinder {
  private LandscapeGuideFragment target;

  @UiThread
  public LandscapeGuideFragment_ViewBinding(LandscapeGuideFragment target, View source) {
    this.target = target;

    target.mLandGuideMaskBgContainer = Utils.findRequiredView(source, R.id.land_guide_mask_bg, "field 'mLandGuideMaskBgContainer'");
    target.mLandChatGuideContainer = Utils.findRequiredView(source, R.id.land_chat_guide_container, "field 'mLandChatGuideContainer'");
    target.mTvLandGuideTips = Utils.findRequiredViewAsType(source, R.id.tv_land_guide_tips, "field 'mTvLandGuideTips'", TextView.class);
    target.mVideoScaleGuideAnimView = Utils.findRequiredViewAsType(source, R.id.iv_video_scale_guide_anim, "field 'mVideoScaleGuideAnimView'", ImageView.class);
    target.mWrapVideoScaleGuide = Utils.findRequiredView(source, R.id.wrap_video_scale_guide, "field 'mWrapVideoScaleGuide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LandscapeGuideFragment target = this.target;
    // Unbinding twice throws because target was already cleared; after unbind, the fragment's null
    // checks skip these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLandGuideMaskBgContainer = null;
    target.mLandChatGuideContainer = null;
    target.mTvLandGuideTips = null;
    target.mVideoScaleGuideAnimView = null;
    target.mWrapVideoScaleGuide = null;
  }
}
