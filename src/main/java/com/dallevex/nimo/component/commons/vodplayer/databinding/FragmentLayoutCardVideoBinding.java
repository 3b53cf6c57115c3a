/*
 * Abstract data-binding holder for the card video fragment layout. It exposes the CardVideoPage,
 * the cover FrameLayout and the watermark ImageView as final fields, each set once by the
 * generated implementation.
 */
package com.dallevex.nimo.component.commons.vodplayer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.player.page.CardVideoPage;

public abstract class FragmentLayoutCardVideoBinding extends ViewDataBinding {
  @NonNull
  public final CardVideoPage cardVideoPage;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final ImageView watermarkView;

  /**
   * The arguments arrive in the order the implementation reads them from slots 1, 2 and 3: page,
   * cover, watermark.
   */
  protected FragmentLayoutCardVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardVideoPage cardVideoPage, FrameLayout coverLayout,
      ImageView watermarkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardVideoPage = cardVideoPage;
    this.coverLayout = coverLayout;
    this.watermarkView = watermarkView;
  }
}
