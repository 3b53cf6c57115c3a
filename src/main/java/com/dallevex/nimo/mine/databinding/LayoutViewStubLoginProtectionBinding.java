/*
 * Meets ViewBinding by having getRoot return the rootView field, declared as
 * AccountProtectOpenLayout so callers get that type without a cast.
 */
package com.dallevex.nimo.mine.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.mine.ui.widget.AccountProtectOpenLayout;

public final class LayoutViewStubLoginProtectionBinding implements ViewBinding {
  @NonNull
  private AccountProtectOpenLayout rootView;

  @Override
  @NonNull
  public AccountProtectOpenLayout getRoot() {
    return rootView;
  }
}
