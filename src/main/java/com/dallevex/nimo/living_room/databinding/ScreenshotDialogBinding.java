package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.living_room.ui.widget.DragFrameLayout;

/**
 * A view binding for {@link com.dallevex.nimo.living_room.ui.widget.DragFrameLayout} instances that
 * doesn't contain any binding data.
 */
public final class ScreenshotDialogBinding implements ViewBinding {
  @NonNull
  private DragFrameLayout rootView;

  /**
   * Narrowed to DragFrameLayout so callers can use its drag behaviour without casting.
   */
  @Override
  @NonNull
  public DragFrameLayout getRoot() {
    return rootView;
  }
}
