/*
 * Abstract data-binding class that holds final references to seven views: a button, a frame, two
 * images, a scroll view and two text views. Subclasses supply them through the constructor, and
 * the fields carry @NonNull for callers.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMixiPushRewardBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * The first three arguments go unchanged to ViewDataBinding, and the seven views are stored in
   * parameter order. The field a view lands in therefore depends only on its argument position.
   */
  protected DialogMixiPushRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, FrameLayout containerFrame, ImageView iconImage, ImageView closeImage,
      ScrollView scrollContainer, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.containerFrame = containerFrame;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
