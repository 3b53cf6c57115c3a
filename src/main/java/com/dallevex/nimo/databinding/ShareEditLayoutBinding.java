/*
 * Exposes the root ConstraintLayout of the share edit layout through getRoot, as the ViewBinding
 * interface requires.
 */
package com.dallevex.nimo.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for share_edit_layout.xml
 */
public final class ShareEditLayoutBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
