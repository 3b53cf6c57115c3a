/*
 * View binding for the anchor-offline layout; getRoot returns the ConstraintLayout held in its
 * single private field.
 */
package com.dallevex.nimo.component.commons.vodplayer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LiveAnchorOfflineLayoutBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
