/*
 * Exposes the root ConstraintLayout of the share download dialog through getRoot, as the
 * ViewBinding interface requires.
 */
package com.dallevex.nimo.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for share_download_dialog.xml
 */
public final class ShareDownloadDialogBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
