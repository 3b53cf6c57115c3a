/*
 * Binding whose getRoot returns the stored rootView field typed as a LinearLayout, as ViewBinding
 * requires.
 */
package com.dallevex.nimo.personal_view.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class PersonalDynamicBottomViewBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
