/*
 * Holds typed references to the seven child views of the layout_upgrade_gifts layout. inflate adds
 * the layout's views directly under the given parent and then binds against that parent, so the
 * parent becomes the binding's root. bind looks up each child by id in a fixed order and stops at
 * the first one it cannot find, throwing a NullPointerException that names that resource. A
 * returned binding therefore has every field non-null.
 */
package com.dallevex.nimo.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar;
import com.dallevex.nimogameassist.view.MarqueeTextView;
import com.dallevex.nimo.gift.R;

/**
 * @description : 礼物升级layout
 */
public final class LayoutUpgradeGiftsBinding implements ViewBinding {
  /**
   * The view handed to bind; after inflate, this is the parent container, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextRoundCornerProgressBar progressView;

  @NonNull
  public final MarqueeTextView tvContent;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View viewDiv;

  private LayoutUpgradeGiftsBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llContent, @NonNull TextRoundCornerProgressBar progressView,
      @NonNull MarqueeTextView tvContent, @NonNull TextView tvDetails, @NonNull TextView tvNum,
      @NonNull View viewDiv) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.progressView = progressView;
    this.tvContent = tvContent;
    this.tvDetails = tvDetails;
    this.tvNum = tvNum;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpgradeGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, and inflating into a parent needs one, so
    // null is rejected up front with the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form with a non-null root attaches the new views to parent; its return
    // value is not needed.
    inflater.inflate(R.layout.layout_upgrade_gifts, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUpgradeGiftsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, with id still holding the
    // view that was missing.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.progress_view;
      TextRoundCornerProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MarqueeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new LayoutUpgradeGiftsBinding(rootView, ivIcon, llContent, progressView, tvContent,
          tvDetails, tvNum, viewDiv);
    }
    // getResourceName returns the package:type/entry form; if tv_num is absent, for example, the
    // message ends with ":id/tv_num" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
