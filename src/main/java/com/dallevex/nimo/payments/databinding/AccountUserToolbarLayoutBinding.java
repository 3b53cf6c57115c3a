/*
 * Exposes the account user toolbar layout through ViewBinding; getRoot returns the LinearLayout
 * held in the private rootView field.
 */
package com.dallevex.nimo.payments.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AccountUserToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;


  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
