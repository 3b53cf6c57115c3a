/*
 * Binds a member list panel by finding a LinearLayout, an ImageView, a RecyclerView and two
 * TextViews by resource id. bind returns a binding only when all five are present; otherwise it
 * throws a NullPointerException naming the first id not found. inflate adds the layout's views
 * into the given parent and binds that parent, which then serves as the root.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LivingAudioPageInfoMemberListLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  private LivingAudioPageInfoMemberListLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout listContainer, @NonNull ImageView avatarImage,
      @NonNull RecyclerView memberList, @NonNull TextView emptyText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.avatarImage = avatarImage;
    this.memberList = memberList;
    this.emptyText = emptyText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingAudioPageInfoMemberListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = com.dallevex.nimo.R.id.ll_more;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // The lookups run in the order ll_more, more_img1, rv_member_list, tv_member_num, tv_more.
      // If several views are missing, only the earliest in this order is reported.
      id = com.dallevex.nimo.R.id.more_img1;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = com.dallevex.nimo.R.id.rv_member_list;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      // The field emptyText holds the view with id tv_member_num, and countText holds tv_more.
      // Match fields to ids here, not by their names.
      id = com.dallevex.nimo.R.id.tv_member_num;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = com.dallevex.nimo.R.id.tv_more;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new LivingAudioPageInfoMemberListLayoutBinding(rootView, listContainer, avatarImage,
          memberList, emptyText, countText);
    }
    // id still holds the lookup that broke out of the block, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LivingAudioPageInfoMemberListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the @NonNull parent at run time, so a null fails here with a plain message instead of
    // failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, and parent itself becomes the binding's root.
    inflater.inflate(com.dallevex.nimo.R.layout.living_audio_page_info_member_list_layout, parent);
    return bind(parent);
  }
}
