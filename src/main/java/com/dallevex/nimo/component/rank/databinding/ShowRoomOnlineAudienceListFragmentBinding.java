/*
 * View binding for a layout with a LinearLayout root; it stores only that root and returns it from
 * getRoot.
 */
package com.dallevex.nimo.component.rank.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShowRoomOnlineAudienceListFragmentBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
