/*
 * getRoot hands back the rootView field, typed as ConstraintLayout, as the root view of this
 * ViewBinding.
 */
package com.dallevex.nimo.features.edit_video.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 发布视频与编辑视频ActivityBinding
 */
public final class ActivityPersonalPostVideoEditBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
