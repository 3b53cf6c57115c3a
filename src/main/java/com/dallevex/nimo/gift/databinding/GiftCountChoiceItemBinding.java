/*
 * ViewBinding whose root field is typed as a TextView and returned as-is by getRoot().
 */
package com.dallevex.nimo.gift.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class GiftCountChoiceItemBinding implements ViewBinding {
  private TextView root;

  @Override
  public TextView getRoot() {
    return root;
  }
}
