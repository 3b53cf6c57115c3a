/*
 * Implements ViewBinding with a plain TextView as the root, returned from the rootView field by
 * getRoot.
 */
package com.dallevex.nimo.accountimpl.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemChooseAreaKeyBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }

}
