/*
 * Attaches the guide mask, the guide animation image and the guide wrapper from a root view to a
 * LandscapeGuideFragment, casting the image to ImageView, and nulls them on unbind. A missing id
 * makes the constructor throw, and unbinding twice throws.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LandscapeGuideFragment_ViewBinding implements Unbinder {
  private LandscapeGuideFragment target;

  @UiThread
  public LandscapeGuideFragment_ViewBinding(LandscapeGuideFragment target, View source) {
    this.target = target;

    target.mLandGuideMaskBgContainer = Utils.findRequiredView(source, R.id.land_guide_mask_bg, "field 'mLandGuideMaskBgContainer'");
    target.mVideoScaleGuideAnimView = Utils.findRequiredViewAsType(source, R.id.iv_video_scale_guide_anim, "field 'mVideoScaleGuideAnimView'", ImageView.class);
    target.mWrapVideoScaleGuide = Utils.findRequiredView(source, R.id.wrap_video_scale_guide, "field 'mWrapVideoScaleGuide'");
  }

  @Override
  public void unbind() {
    LandscapeGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's setMaskVisible and setGuideVisible check these fields for null, so after
    // unbind they do nothing.
    target.mLandGuideMaskBgContainer = null;
    target.mVideoScaleGuideAnimView = null;
    target.mWrapVideoScaleGuide = null;
  }
}
