/*
 * Declares a data-binding base type that holds one VoiceRankBannerContainer, which subclasses
 * supply when they are built.
 */
package com.dallevex.nimo.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.home.ui.widget.VoiceRankBannerContainer;

public abstract class LayoutItemVoiceRankBannerBinding extends ViewDataBinding {
  public final VoiceRankBannerContainer bannerContainer;

  /**
   * Forwards the binding component, root view and observed-field count to ViewDataBinding, then
   * stores the container passed in.
   */
  protected LayoutItemVoiceRankBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VoiceRankBannerContainer bannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
  }
}
