/*
 * Declares a data-binding base type that holds ten views of a voice rank item: three
 * ConstraintLayout containers, one FrameLayout and six ImageViews. Subclasses pass the views to
 * the protected constructor, which hands the component, root and observed-field count to
 * ViewDataBinding and then keeps each view in a final public field.
 */
package com.dallevex.nimo.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewItemVoiceRankBinding extends ViewDataBinding {
  public final ImageView badgeImage;

  public final ConstraintLayout contentContainer;

  public final ConstraintLayout infoContainer;

  public final ConstraintLayout rankContainer;

  public final FrameLayout avatarFrame;

  public final ImageView closeIcon;

  public final ImageView followIcon;

  public final ImageView giftIcon;

  public final ImageView levelIcon;

  public final ImageView topBadge;

  /**
   * The arguments are positional and share types, so a subclass that swaps two ImageView or
   * ConstraintLayout arguments still compiles but binds the wrong views.
   */
  protected ViewItemVoiceRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeImage, ConstraintLayout contentContainer, ConstraintLayout infoContainer,
      ConstraintLayout rankContainer, FrameLayout avatarFrame, ImageView closeIcon,
      ImageView followIcon, ImageView giftIcon, ImageView levelIcon, ImageView topBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.contentContainer = contentContainer;
    this.infoContainer = infoContainer;
    this.rankContainer = rankContainer;
    this.avatarFrame = avatarFrame;
    this.closeIcon = closeIcon;
    this.followIcon = followIcon;
    this.giftIcon = giftIcon;
    this.levelIcon = levelIcon;
    this.topBadge = topBadge;
  }
}
