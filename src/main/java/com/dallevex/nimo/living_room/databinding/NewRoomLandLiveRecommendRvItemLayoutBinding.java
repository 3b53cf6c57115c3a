/*
 * Holds direct, final references to the seventeen views of one recommendation list item, so code
 * can reach each view without a lookup by id. The class is abstract. A subclass finds the views
 * and passes them to the protected constructor along with the binding component, root view and
 * local field count. The constructor forwards those three values to ViewDataBinding and then
 * stores each view once.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.tagview.NewAITagLayout;
import com.dallevex.nimo.common.widget.tagview.NewEventTagLayout;
import com.dallevex.nimo.common.widget.tagview.PkTagLayout;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;

public abstract class NewRoomLandLiveRecommendRvItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final NewAITagLayout aiTagLayout;

  @NonNull
  public final NiMoAnimationView animationView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final NewEventTagLayout eventTagLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final PkTagLayout pkTagLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Parameters come in a different order from the field declarations, from nameText first to
   * coverImage last, and are matched by position only. Several share a type, such as the four
   * TextViews and the three ImageViews, so swapping two of them still compiles but wires the wrong
   * view. Values are stored exactly as received, with no null check.
   */
  protected NewRoomLandLiveRecommendRvItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameText, NiMoAnimationView animationView,
      AvatarView avatarView, RelativeLayout containerLayout, ImageView iconImage,
      ImageView badgeImage, NewEventTagLayout eventTagLayout, FrameLayout overlayFrame,
      View shadowView, PkTagLayout pkTagLayout, TextView subtitleText, FrameLayout bottomFrame,
      TextView titleText, NewAITagLayout aiTagLayout, View divider, TextView countText,
      ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.bottomFrame = bottomFrame;
    this.aiTagLayout = aiTagLayout;
    this.animationView = animationView;
    this.avatarView = avatarView;
    this.eventTagLayout = eventTagLayout;
    this.coverImage = coverImage;
    this.overlayFrame = overlayFrame;
    this.containerLayout = containerLayout;
    this.pkTagLayout = pkTagLayout;
    this.subtitleText = subtitleText;
    this.shadowView = shadowView;
    this.divider = divider;
    this.nameText = nameText;
    this.titleText = titleText;
    this.countText = countText;
    this.iconImage = iconImage;
  }
}
