/*
 * Binds the nimo_show_guardian_avatar layout, which is inflated directly into a required parent
 * view. inflate rejects a null parent, inflates into it, and passes the parent to bind, so the
 * parent is what getRoot returns. bind looks up the avatar image, its border image and the
 * guardian money text in that order. It builds the binding only when all three are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.nimo.component.buss_views.R;

public final class NimoShowGuardianAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBorder;

  @NonNull
  public final TextView tvGuardianMoney;

  /**
   * Private, so instances come only from bind with all three views non-null.
   */
  private NimoShowGuardianAvatarBinding(@NonNull View rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarBorder, @NonNull TextView guardianMoney) {
    this.rootView = rootView;
    this.ivAvatar = avatar;
    this.ivAvatarBorder = avatarBorder;
    this.tvGuardianMoney = guardianMoney;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NimoShowGuardianAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null check makes a missing parent fail with a clear message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates and attaches into parent; binding then works on parent, not on the layout's own
    // root.
    inflater.inflate(R.layout.nimo_show_guardian_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static NimoShowGuardianAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; for example, if iv_avatar exists but iv_avatar_border does
    // not, id ends at R.id.iv_avatar_border and tv_guardian_money is never searched.
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_border;
      ImageView avatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.tv_guardian_money;
      TextView guardianMoney = ViewBindings.findChildViewById(rootView, id);
      if (guardianMoney == null) {
        break missingId;
      }

      // Reached only after all three lookups have returned a view.
      return new NimoShowGuardianAvatarBinding(rootView, avatar, avatarBorder, guardianMoney);
    }
    // Converts the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
