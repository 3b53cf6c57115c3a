/*
 * Exposes the root LinearLayout of the short-link loading dialog layout through getRoot, as the
 * ViewBinding interface requires.
 */
package com.dallevex.nimo.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for dialog_short_link_loading_layout.xml
 */
public final class DialogShortLinkLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
