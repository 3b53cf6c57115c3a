/*
 * Binding whose getRoot returns the stored rootView field typed as a FrameLayout, as ViewBinding
 * requires.
 */
package com.dallevex.nimo.personal_view.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class UserCardBanGridViewBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
