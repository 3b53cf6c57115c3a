/*
 * Exposes the diamond user account fragment layout through ViewBinding; getRoot returns the
 * FrameLayout held in the private rootView field.
 */
package com.dallevex.nimo.payments.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentUserAccountLayoutDiamondBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;


  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
