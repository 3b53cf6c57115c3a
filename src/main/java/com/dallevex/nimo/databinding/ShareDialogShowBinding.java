/*
 * Exposes the root RelativeLayout of the show share dialog layout through getRoot, as ViewBinding
 * requires.
 */
package com.dallevex.nimo.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for share_dialog_show.xml
 */
public final class ShareDialogShowBinding implements ViewBinding {
  @NonNull
  private RelativeLayout root;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
