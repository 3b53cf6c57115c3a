/*
 * Holds a MoreFunctionGridView from the module's widget package in a private field and returns it
 * from getRoot as the binding's root.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.living_room.ui.widget.MoreFunctionGridView;

public final class MoreFunctionDialogGridViewLayoutBinding implements ViewBinding {
  private MoreFunctionGridView rootView;

  @Override
  @NonNull
  public MoreFunctionGridView getRoot() {
    return rootView;
  }

}
