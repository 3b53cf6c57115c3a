/*
 * Exposes an OpenLiveBtnLayout widget as the root view through the ViewBinding getRoot contract.
 */
package com.dallevex.nimo.home.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.home.ui.widget.OpenLiveBtnLayout;

public final class LayoutOpenLiveBtnStubBinding implements ViewBinding {
  private OpenLiveBtnLayout rootView;

  @Override
  public OpenLiveBtnLayout getRoot() {
    return rootView;
  }
}
