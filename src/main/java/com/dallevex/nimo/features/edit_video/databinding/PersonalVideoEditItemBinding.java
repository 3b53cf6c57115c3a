/*
 * Implements ViewBinding with a LinearLayout root, which getRoot returns from the rootView field.
 */
package com.dallevex.nimo.features.edit_video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class PersonalVideoEditItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
