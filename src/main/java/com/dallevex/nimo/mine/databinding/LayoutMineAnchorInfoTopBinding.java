package com.dallevex.nimo.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.nimo.common.widget.AvatarView;

public final class LayoutMineAnchorInfoTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ImageView vipIcon;

  private LayoutMineAnchorInfoTopBinding(@NonNull View rootView, @NonNull AvatarView ivAvatar,
      @NonNull ImageView levelIcon, @NonNull ImageView rankIcon, @NonNull TextView tvMe,
      @NonNull TextView tvNickName, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.levelIcon = levelIcon;
    this.rankIcon = rankIcon;
    this.tvMe = tvMe;
    this.tvNickName = tvNickName;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineAnchorInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(com.dallevex.nimo.mine.R.layout.layout_mine_anchor_info_top, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMineAnchorInfoTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.dallevex.nimo.mine.R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.rank_icon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      return new LayoutMineAnchorInfoTopBinding(rootView, ivAvatar, levelIcon, rankIcon, tvMe,
          tvNickName, vipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
