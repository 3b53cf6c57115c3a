/*
 * Binds the views of the living_pay_chat_guardian_item layout, whose children are inflated
 * directly into a caller-supplied parent rather than under a root of their own. inflate fills
 * parent and then calls bind on that same parent, so the binding's root is the parent group
 * itself. bind looks up seven children by id in a fixed order and hands them to the private
 * constructor. It fails with a NullPointerException naming the first missing id.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.widget.guard.GuardianAvatar;

/**
 * 守护付费公屏
 */
public final class LivingPayChatGuardianItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GuardianAvatar avatar;

  @NonNull
  public final ImageView avatarFrame;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  private LivingPayChatGuardianItemBinding(@NonNull View rootView, @NonNull ImageView avatarFrame,
      @NonNull ImageView badgeIcon, @NonNull TextView nameText, @NonNull TextView levelText,
      @NonNull TextView valueText, @NonNull GuardianAvatar avatar,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.badgeIcon = badgeIcon;
    this.nameText = nameText;
    this.levelText = levelText;
    this.valueText = valueText;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingPayChatGuardianItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation: without a parent there is nowhere for the
    // layout's children to go, so a null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are inflated straight into parent, which then serves as the root.
    inflater.inflate(R.layout.living_pay_chat_guardian_item, parent);
    // Each call adds another set of the layout's children to parent, so inflating twice into the
    // same parent leaves both sets in it.
    return bind(parent);
  }

  @NonNull
  public static LivingPayChatGuardianItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.avatar_frame;
      ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.avatar;
      GuardianAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.view_header;
      // The lookup is generic, so a view of another type under view_header fails with
      // ClassCastException at this assignment rather than through the missing-id path.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new LivingPayChatGuardianItemBinding(rootView, avatarFrame, badgeIcon, nameText,
          levelText, valueText, avatar, contentLayout);
    }
    // getResourceName turns the failed id into its full resource name for the message. For
    // example, if badge_icon is absent, avatar_frame has already passed, and the message ends with
    // the resource name of badge_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
