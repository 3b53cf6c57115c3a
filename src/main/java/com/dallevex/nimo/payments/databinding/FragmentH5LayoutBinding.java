/*
 * Exposes the H5 fragment layout through ViewBinding; getRoot returns the RelativeLayout held in
 * the private rootView field as stored.
 */
package com.dallevex.nimo.payments.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentH5LayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;


  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
