/*
 * Holds typed references to the view_account_protect_open_layout layout's five child views, found
 * by ids btn_close, btn_turn_on, iv_news, ll_content and tv_account_protect_tips. inflate adds the
 * layout to a required parent and binds against that parent, which then serves as the root. bind
 * resolves the ids one after another and throws a NullPointerException with the resource name of
 * the first id it cannot find. Fields and ids are the same as in
 * ViewAccountBindPhoneLayoutBinding; only the layout inflated differs.
 */
package com.dallevex.nimo.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewAccountProtectOpenLayoutBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind; after inflate this is the caller's parent, not a view made
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView titleTextView;

  private ViewAccountProtectOpenLayoutBinding(@NonNull View rootView,
      @NonNull ImageView imageView1, @NonNull Button actionButton, @NonNull ImageView imageView2,
      @NonNull LinearLayout linearLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.actionButton = actionButton;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountProtectOpenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the new views to it. bind then
    // searches parent's children in order, so views with these ids already inside parent would
    // match first.
    inflater.inflate(com.dallevex.nimo.mine.R.layout.view_account_protect_open_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAccountProtectOpenLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is set before each lookup, so a break leaves it naming the lookup that failed. For
    // example, if only ll_content is absent, id ends as ll_content after three successful lookups,
    // and tv_account_protect_tips is never checked.
    missingId: {
      id = com.dallevex.nimo.mine.R.id.btn_close;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.btn_turn_on;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.iv_news;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.ll_content;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.tv_account_protect_tips;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Runs only once all five lookups returned non-null, which keeps every @NonNull field true.
      return new ViewAccountProtectOpenLayoutBinding(rootView, imageView1, actionButton, imageView2,
          linearLayout, titleTextView);
    }
    // The message uses the full package:type/entry resource name, for example one ending in
    // id/iv_news when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
