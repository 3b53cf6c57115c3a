/*
 * Holds a plain View as the root of a view binding and returns it from getRoot.
 */
package com.dallevex.nimo.component.commons.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CommonNoAutoLoadingLayoutBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }

}
