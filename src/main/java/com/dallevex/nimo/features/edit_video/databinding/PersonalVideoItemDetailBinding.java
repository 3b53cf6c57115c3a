/*
 * Implements ViewBinding by returning the private rootView field, typed as ConstraintLayout, from
 * getRoot.
 */
package com.dallevex.nimo.features.edit_video.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PersonalVideoItemDetailBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
