/*
 * Declares the view references for a dialog layout as nineteen public final fields. They cover two
 * ConstraintLayouts, three LinearLayouts, an avatar, six ImageViews, a RecyclerView, two
 * TextViews, two plain Views, an EdgeTransparentView and a NimoNoScrollViewPager. A subclass
 * resolves every view and passes them all through the single protected constructor. That
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * assigns each field once. Because the fields are public and final, callers read views straight
 * from the binding and never look them up by id.
 */
package com.dallevex.nimo.personal_impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.widget.EdgeTransparentView;
import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager;
import com.dallevex.nimo.livingroom.widget.guard.GuardianAvatar;

public abstract class DialogShowBusinessCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout percentLayout;

  /**
   * In DialogShowBusinessCardBindingImpl this field receives the root view from array slot 0, and
   * its tag is reset there afterwards.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EdgeTransparentView edgeView;

  @NonNull
  public final GuardianAvatar guardianAvatar;

  @NonNull
  public final ImageView boxAvatarIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final TextView followText;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView personalHomeIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final NimoNoScrollViewPager fragmentPager;

  /**
   * Parameters are matched only by position. Several share a type (six ImageViews, three
   * LinearLayouts), so swapping two of them at the call site still compiles and assigns views to
   * the wrong fields.
   */
  protected DialogShowBusinessCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout percentLayout, ConstraintLayout rootLayout,
      EdgeTransparentView edgeView, GuardianAvatar guardianAvatar, ImageView boxAvatarIcon,
      ImageView closeIcon, ImageView followIcon, LinearLayout bottomLayout,
      LinearLayout cardLayout, LinearLayout followLayout, RecyclerView optionsList,
      TextView followText, ImageView likeIcon, TextView likeCountText, ImageView messageIcon,
      ImageView personalHomeIcon, View dividerView, View bottomDividerView,
      NimoNoScrollViewPager fragmentPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.percentLayout = percentLayout;
    this.rootLayout = rootLayout;
    this.edgeView = edgeView;
    this.guardianAvatar = guardianAvatar;
    this.boxAvatarIcon = boxAvatarIcon;
    this.closeIcon = closeIcon;
    this.followIcon = followIcon;
    this.bottomLayout = bottomLayout;
    this.cardLayout = cardLayout;
    this.followLayout = followLayout;
    this.optionsList = optionsList;
    this.followText = followText;
    this.likeIcon = likeIcon;
    this.likeCountText = likeCountText;
    this.messageIcon = messageIcon;
    this.personalHomeIcon = personalHomeIcon;
    this.dividerView = dividerView;
    this.bottomDividerView = bottomDividerView;
    this.fragmentPager = fragmentPager;
  }
}
