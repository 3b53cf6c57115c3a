/*
 * Binds the views of a level panel layout to typed fields by looking each one up by resource id
 * under a given root. bind checks seven ids in a fixed order and builds the binding only when
 * every lookup succeeds. The first missing id ends the search and is reported by name in a
 * NullPointerException. inflate puts the layout's views directly into a caller's parent and then
 * binds that parent, so the parent becomes the view that getRoot returns.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar;

public final class LivingAudioPageInfoLevelLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Looked up under id iv_level. Like every field here, it is non-null once bind returns, because
   * bind throws rather than build a binding with a view missing.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextRoundCornerProgressBar progressBar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private LivingAudioPageInfoLevelLayoutBinding(@NonNull View rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull TextRoundCornerProgressBar progressBar, @NonNull RelativeLayout container,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.progressBar = progressBar;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingAudioPageInfoLevelLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Each failed check breaks out of this labelled block and skips the return. Control then
    // reaches the throw below, with id still holding the failing value. For example, if
    // tv_cur_level is absent, the first four lookups succeed and the exception names tv_cur_level.
    missingId: {
      id = com.dallevex.nimo.R.id.iv_level;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = com.dallevex.nimo.R.id.iv_more;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = com.dallevex.nimo.R.id.progress_view;
      TextRoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.dallevex.nimo.R.id.rl_progress;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.dallevex.nimo.R.id.tv_cur_level;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.dallevex.nimo.R.id.tv_next_level_exp_need;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = com.dallevex.nimo.R.id.tv_tip_level;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new LivingAudioPageInfoLevelLayoutBinding(rootView, firstImage, secondImage,
          progressBar, container, titleText, subtitleText, valueText);
    }
    // Turns the numeric id into its resource name, so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LivingAudioPageInfoLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the @NonNull parent at run time, because the annotation alone lets a null through.
    // Both the inflate and the bind below need a real ViewGroup.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater attaches the inflated views to parent, so bind then
    // searches parent's subtree.
    inflater.inflate(com.dallevex.nimo.R.layout.living_audio_page_info_level_layout, parent);
    return bind(parent);
  }
}
