/*
 * Binds the views of the living_new_user_sign_in_tips layout to typed fields. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind resolves each required child
 * by id and passes them to the private constructor. The root LinearLayout is exposed both through
 * getRoot and as the public container field, so callers reach the same object either way.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.nimo.living_room.R;

public final class LivingNewUserSignInTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private LivingNewUserSignInTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout container,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingNewUserSignInTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, so attaching happens once
    // below. Parent is still passed so the root's layout parameters can be resolved against it.
    View root = inflater.inflate(R.layout.living_new_user_sign_in_tips, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivingNewUserSignInTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // container is not looked up by id: it is the root cast to LinearLayout. A root of any other
      // type fails here with ClassCastException rather than with the missing-id error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new LivingNewUserSignInTipsBinding((LinearLayout) rootView, icon, contentLayout,
          container, titleText, subtitleText);
    }
    // id still holds the last id tried, so the message names the first required view that was
    // absent. For example, if content_layout is missing, the icon lookup has already succeeded and
    // the resource name of content_layout is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
