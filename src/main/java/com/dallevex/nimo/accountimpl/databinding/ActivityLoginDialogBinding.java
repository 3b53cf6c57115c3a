/*
 * Satisfies ViewBinding through getRoot, which returns the LinearLayout held in the private
 * rootView field.
 */
package com.dallevex.nimo.accountimpl.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityLoginDialogBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
