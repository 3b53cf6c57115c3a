/*
 * getRoot returns the ConstraintLayout kept in rootView, which gives ViewBinding callers the
 * outermost view of this layout.
 */
package com.dallevex.nimo.personal_impl.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentAtUserDialogBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
