/*
 * Exposes the views of one page layout as public final fields, so callers reach its banner,
 * frames, images, text views, linear layouts and custom widgets without looking them up. A
 * concrete subclass calls the protected constructor once, handing the base class its binding
 * component, root view and local field count, and passing every view reference, which then stays
 * fixed.
 */
package com.dallevex.nimo.personal_impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.businesscard.view.BusinessFansClubLayout;
import com.dallevex.nimo.businesscard.view.BusinessGiftWallLayout;
import com.dallevex.nimo.businesscard.view.SimpleRoundTextLayout;
import com.dallevex.nimo.common.widget.UnionBadgeView;
import com.dallevex.nimogameassist.view.MarqueeTextView;
import com.dallevex.nimo.commons.views.widget.banner.Banner;
import com.dallevex.nimo.userinfo.NewVipIdView;

public abstract class FragmentPageBusinessBinding extends ViewDataBinding {
  public final Banner banner;

  public final FrameLayout frameLayout;

  public final UnionBadgeView unionBadge;

  public final FrameLayout avatarFrame;

  public final FrameLayout badgeFrame;

  public final BusinessFansClubLayout fansClubLayout;

  public final BusinessGiftWallLayout giftWallLayout;

  public final TextView infoText;

  public final ImageView avatarImage;

  public final ImageView levelImage;

  public final ImageView rankImage;

  public final ImageView badgeImage;

  public final LinearLayout leftLayout;

  public final LinearLayout centerLayout;

  public final LinearLayout rightLayout;

  public final TextView nameText;

  public final SimpleRoundTextLayout roundTextLayout;

  public final MarqueeTextView marqueeText;

  public final View dividerView;

  public final View footerView;

  public final NewVipIdView vipIdView;

  /**
   * Views arrive by position, so swapping two arguments of the same type still compiles but wires
   * the wrong view. For example, the four ImageView slots avatarImage, levelImage, rankImage and
   * badgeImage run in that order, as do the three LinearLayout slots leftLayout, centerLayout and
   * rightLayout.
   */
  protected FragmentPageBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, FrameLayout frameLayout, UnionBadgeView unionBadge, FrameLayout avatarFrame,
      FrameLayout badgeFrame, BusinessFansClubLayout fansClubLayout,
      BusinessGiftWallLayout giftWallLayout, TextView infoText, ImageView avatarImage,
      ImageView levelImage, ImageView rankImage, ImageView badgeImage, LinearLayout leftLayout,
      LinearLayout centerLayout, LinearLayout rightLayout, TextView nameText,
      SimpleRoundTextLayout roundTextLayout, MarqueeTextView marqueeText, View dividerView,
      View footerView, NewVipIdView vipIdView) {
    // Java requires the superclass constructor to run before any field is set, so ViewDataBinding
    // receives the root view and local field count first.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment keeps the caller's reference as given, so later changes made through these
    // fields act on the live views in the layout.
    this.banner = banner;
    this.frameLayout = frameLayout;
    this.unionBadge = unionBadge;
    this.avatarFrame = avatarFrame;
    this.badgeFrame = badgeFrame;
    this.fansClubLayout = fansClubLayout;
    this.giftWallLayout = giftWallLayout;
    this.infoText = infoText;
    this.avatarImage = avatarImage;
    this.levelImage = levelImage;
    this.rankImage = rankImage;
    this.badgeImage = badgeImage;
    this.leftLayout = leftLayout;
    this.centerLayout = centerLayout;
    this.rightLayout = rightLayout;
    this.nameText = nameText;
    this.roundTextLayout = roundTextLayout;
    this.marqueeText = marqueeText;
    this.dividerView = dividerView;
    this.footerView = footerView;
    this.vipIdView = vipIdView;
  }
}
