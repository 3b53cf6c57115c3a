/*
 * Binds a user-title layout to typed references: two LinearLayouts, a MarqueeTextView and a
 * TextView. inflate inflates the layout into the given parent and then calls bind on that parent,
 * so the child lookups search the parent's subtree. bind either returns an instance with all four
 * views present or throws.
 */
package com.dallevex.nimo.live_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.nimogameassist.view.MarqueeTextView;
import com.dallevex.nimo.live_impl.R;

public final class ViewShowUserTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llNameTitle;

  @NonNull
  public final MarqueeTextView marqueeTitle;

  @NonNull
  public final TextView tvDiamondCount;

  /**
   * Private so that instances come only from bind, after every child view has been found.
   */
  private ViewShowUserTitleBinding(@NonNull View rootView, @NonNull LinearLayout llDiamond,
      @NonNull LinearLayout llNameTitle, @NonNull MarqueeTextView marqueeTitle,
      @NonNull TextView tvDiamondCount) {
    this.rootView = rootView;
    this.llDiamond = llDiamond;
    this.llNameTitle = llNameTitle;
    this.marqueeTitle = marqueeTitle;
    this.tvDiamondCount = tvDiamondCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowUserTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it, which is why bind then
    // receives parent itself.
    inflater.inflate(R.layout.view_show_user_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewShowUserTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Labeled block: a null lookup breaks out with id still holding the failed view's id, and
    // reaching the end returns the binding. For example, if ll_diamond is found but ll_name_title
    // is not, id is R.id.ll_name_title and the message names that resource.
    missingId: {
      id = R.id.ll_diamond;
      LinearLayout llDiamond = ViewBindings.findChildViewById(rootView, id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.ll_name_title;
      LinearLayout llNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (llNameTitle == null) {
        break missingId;
      }

      id = R.id.marquee_title;
      MarqueeTextView marqueeTitle = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTitle == null) {
        break missingId;
      }

      id = R.id.tv_diamond_count;
      TextView tvDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondCount == null) {
        break missingId;
      }

      return new ViewShowUserTitleBinding(rootView, llDiamond, llNameTitle, marqueeTitle,
          tvDiamondCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
