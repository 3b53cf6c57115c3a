/*
 * Abstract data-binding holder for the video detail fragment layout; it exposes the back ImageView
 * and the VideoDetailPage as final fields set by the generated implementation.
 */
package com.dallevex.nimo.component.commons.vodplayer.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.player.page.VideoDetailPage;

public abstract class FragmentLayoutVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final VideoDetailPage videoPage;

  /**
   * The back button comes before the page here, the reverse of their slot numbers.
   */
  protected FragmentLayoutVideoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, VideoDetailPage videoPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.videoPage = videoPage;
  }
}
