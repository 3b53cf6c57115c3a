/*
 * Implements ViewBinding with an AudioListView root; getRoot returns the field typed as that
 * custom view instead of View.
 */
package com.dallevex.nimo.gift.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.gift.view.AudioListView;

public final class LivingRoomTipsAudioListViewBinding implements ViewBinding {
  private AudioListView rootView;

  @Override
  public AudioListView getRoot() {
    return rootView;
  }
}
