/*
 * Exposes the bonus marquee item layout through ViewBinding; getRoot returns the TextView held in
 * the private rootView field.
 */
package com.dallevex.nimo.payments.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBonusMarquessBinding implements ViewBinding {
  @NonNull
  private TextView rootView;


  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }
}
