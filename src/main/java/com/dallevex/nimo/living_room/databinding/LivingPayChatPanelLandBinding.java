/*
 * A ViewBinding whose getRoot hands back the View stored in rootView; no child fields, inflate or
 * bind are declared.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingPayChatPanelLandBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
