/*
 * Binding that satisfies ViewBinding by handing back its rootView field, typed as
 * ConstraintLayout, from getRoot.
 */
package com.dallevex.nimo.personal_view.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PersonalFiveDynamicImgBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
