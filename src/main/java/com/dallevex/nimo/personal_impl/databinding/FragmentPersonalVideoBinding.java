/*
 * getRoot returns the ConstraintLayout field rootView, giving code that holds this ViewBinding the
 * layout's outermost view.
 */
package com.dallevex.nimo.personal_impl.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentPersonalVideoBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
