/*
 * Returns the RelativeLayout kept in rootView from getRoot, the only method ViewBinding asks this
 * binding for.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class NmRoomPickMeWinnerItemLayoutBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
