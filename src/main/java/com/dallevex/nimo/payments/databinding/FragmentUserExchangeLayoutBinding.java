/*
 * Exposes the user exchange fragment layout through ViewBinding; getRoot returns the
 * NestedScrollView held in the private rootView field as stored.
 */
package com.dallevex.nimo.payments.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentUserExchangeLayoutBinding implements ViewBinding {
  @NonNull
  private NestedScrollView rootView;


  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
