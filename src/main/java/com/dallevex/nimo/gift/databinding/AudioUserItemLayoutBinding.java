/*
 * Minimal ViewBinding that exposes its private RelativeLayout field through getRoot() with the
 * narrowed return type.
 */
package com.dallevex.nimo.gift.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class AudioUserItemLayoutBinding implements ViewBinding {
  private RelativeLayout root;

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
