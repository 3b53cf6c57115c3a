/*
 * Implements ViewBinding with a FrameLayout root, which getRoot returns from the rootView field.
 */
package com.dallevex.nimo.features.edit_video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class PersonalVideoTagItemBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
