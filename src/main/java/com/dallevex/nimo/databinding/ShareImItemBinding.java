/*
 * Exposes the root RelativeLayout of the IM share item layout through getRoot, as ViewBinding
 * requires.
 */
package com.dallevex.nimo.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for share_im_item.xml
 */
public final class ShareImItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout root;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
