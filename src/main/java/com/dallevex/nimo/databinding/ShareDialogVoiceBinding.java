/*
 * Exposes the root FrameLayout of the voice share dialog layout through getRoot, as ViewBinding
 * requires.
 */
package com.dallevex.nimo.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for share_dialog_voice.xml
 */
public final class ShareDialogVoiceBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
