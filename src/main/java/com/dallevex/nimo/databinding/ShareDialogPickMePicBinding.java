/*
 * Exposes the root RelativeLayout of the pick-me picture share dialog through getRoot, as
 * ViewBinding requires.
 */
package com.dallevex.nimo.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for share_dialog_pick_me_pic.xml
 */
public final class ShareDialogPickMePicBinding implements ViewBinding {
  @NonNull
  private RelativeLayout root;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
