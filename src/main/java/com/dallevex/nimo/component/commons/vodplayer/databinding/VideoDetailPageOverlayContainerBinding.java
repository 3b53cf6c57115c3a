/*
 * View binding for the video detail overlay container; getRoot returns the FrameLayout kept in its
 * only field.
 */
package com.dallevex.nimo.component.commons.vodplayer.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VideoDetailPageOverlayContainerBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootLayout;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
