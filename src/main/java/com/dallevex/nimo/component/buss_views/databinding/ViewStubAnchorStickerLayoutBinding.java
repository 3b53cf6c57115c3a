/*
 * The root is typed as AnchorStickerView, so getRoot returns the rootView field as that custom
 * view; no child views or factories are declared.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.widget.AnchorStickerView;

public final class ViewStubAnchorStickerLayoutBinding implements ViewBinding {
  @NonNull
  private AnchorStickerView rootView;

  @Override
  @NonNull
  public AnchorStickerView getRoot() {
    return rootView;
  }
}
