/*
 * Implements ViewBinding with a MultiUserListView root; getRoot returns that field typed as the
 * custom view, so callers need no cast.
 */
package com.dallevex.nimo.gift.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.gift.view.MultiUserListView;

public final class LivingRoomTipsAudienceListViewBinding implements ViewBinding {
  private MultiUserListView rootView;

  @Override
  public MultiUserListView getRoot() {
    return rootView;
  }
}
