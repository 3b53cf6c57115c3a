/*
 * Exposes the root as a plain View rather than a layout subclass, so getRoot callers get only View
 * methods.
 */
package com.dallevex.nimo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for share_im_layout.xml
 */
public final class ShareImLayoutBinding implements ViewBinding {
  @NonNull
  private View root;

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
