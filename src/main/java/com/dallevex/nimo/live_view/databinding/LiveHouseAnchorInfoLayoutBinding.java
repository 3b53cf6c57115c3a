/*
 * ViewBinding with a single View root field that getRoot returns directly.
 */
package com.dallevex.nimo.live_view.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LiveHouseAnchorInfoLayoutBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
