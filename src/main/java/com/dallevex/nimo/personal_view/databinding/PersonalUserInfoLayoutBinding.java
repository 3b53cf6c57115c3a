/*
 * Binding whose root is an ExpandTextView; getRoot returns the rootView field with that type,
 * fulfilling ViewBinding.
 */
package com.dallevex.nimo.personal_view.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.commons.views.widget.ExpandTextView;

public final class PersonalUserInfoLayoutBinding implements ViewBinding {
  private ExpandTextView rootView;

  @Override
  public ExpandTextView getRoot() {
    return rootView;
  }

}
