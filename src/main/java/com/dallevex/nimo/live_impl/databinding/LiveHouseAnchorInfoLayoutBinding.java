/*
 * View binding with no child view fields; getRoot returns the private rootView as it stands.
 */
package com.dallevex.nimo.live_impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveHouseAnchorInfoLayoutBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
