/*
 * Implements ViewBinding with a getRoot method that returns the rootView field as a plain View.
 */
package com.dallevex.nimo.personal_view.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutUserSvipCardBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }

}
