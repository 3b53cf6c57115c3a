/*
 * Exposes the account gemstone item layout through ViewBinding; getRoot returns the RelativeLayout
 * held in the private rootView field.
 */
package com.dallevex.nimo.payments.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AccountGemstoneItemLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;


  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
