/*
 * Binds a layout made of a ConstraintLayout, three ImageViews and two TextViews, all found by id
 * under one root view. inflate adds the layout's views to a caller's parent and passes that parent
 * to bind. bind looks up each child in a fixed order and either builds the binding or throws an
 * exception naming the first id it could not find.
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

public final class LivingShowGuardPayChatLayoutBinding implements ViewBinding {
  /**
   * This is the view given to bind; after inflate it is the caller's parent, not a view made by
   * the inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Private, so instances come only from bind, which has already found every child view before
   * calling this.
   */
  private LivingShowGuardPayChatLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.layout = layout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingShowGuardPayChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.living_show_guard_pay_chat_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LivingShowGuardPayChatLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one that is missing.
    int id;
    // Each lookup sets id first, so after a break id still names the missing view. For example, if
    // layout is found but first_image is not, the message names first_image.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only when all six lookups have returned a view.
      return new LivingShowGuardPayChatLayoutBinding(rootView, layout, firstImage, secondImage,
          thirdImage, firstText, secondText);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
