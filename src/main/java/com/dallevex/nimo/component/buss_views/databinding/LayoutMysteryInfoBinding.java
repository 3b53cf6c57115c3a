/*
 * Binds the layout_mystery_info layout with plain view binding. inflate inflates the layout
 * without attaching it, optionally adds it to the parent itself, and hands the new root to bind.
 * bind casts the root to ConstraintLayout and then looks up eight child views by ID in a fixed
 * order. The first lookup that returns null jumps out of a labeled block, and the method throws a
 * NullPointerException naming that view's resource. The root is stored twice, as rootView and as
 * container, and the private constructor is reached only after every lookup has succeeded.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.component.buss_views.R;

public final class LayoutMysteryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView nick;

  @NonNull
  public final View margin;

  /**
   * Private, so bind is the only way to get an instance, and only when all eight views were found.
   */
  private LayoutMysteryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView arrow, @NonNull AvatarView avatar,
      @NonNull ImageView background, @NonNull LinearLayout info, @NonNull TextView desc,
      @NonNull TextView detail, @NonNull TextView nick, @NonNull View margin) {
    this.rootView = rootView;
    this.container = container;
    this.arrow = arrow;
    this.avatar = avatar;
    this.background = background;
    this.info = info;
    this.desc = desc;
    this.detail = detail;
    this.nick = nick;
    this.margin = margin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMysteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, which bind needs for its
    // ConstraintLayout cast; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_mystery_info, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null here, even though it is marked Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMysteryInfoBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given root is not a ConstraintLayout.
    ConstraintLayout container = (ConstraintLayout) rootView;
            int id;
            // Each step sets id before it searches, so after a break id names the first missing
            // view. For example, if iv_arrow is found but iv_avatar_mystery is not, id is left at
            // R.id.iv_avatar_mystery and the remaining six lookups never run.
            missingId: {
            id = R.id.iv_arrow;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar_mystery;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.tv_nick_mystery;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; rootView is cast again for the
      // constructor's first argument.
      return new LayoutMysteryInfoBinding((ConstraintLayout) rootView, container, arrow, avatar,
          background, info, desc, detail, nick, margin);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // ID that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
