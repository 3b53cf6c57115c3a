/*
 * Returns the RelativeLayout held in rootView from getRoot, giving ViewBinding callers the
 * outermost view of this layout.
 */
package com.dallevex.nimo.personal_impl.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutBlockListItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
