/*
 * Binds the view_show_user_title layout. inflate adds the layout under a required parent, then
 * bind looks up four child views by id and fails if any is absent. The result holds the root and
 * the four views as final fields.
 */
package com.dallevex.nimo.live_view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.nimogameassist.view.MarqueeTextView;
import com.dallevex.nimo.live_view.R;

public final class ViewShowUserTitleBinding implements ViewBinding {
  private final View rootView;

  public final LinearLayout diamondLayout;

  public final LinearLayout nameTitleLayout;

  public final MarqueeTextView marqueeTitle;

  public final TextView diamondCount;

  private ViewShowUserTitleBinding(View rootView, LinearLayout diamondLayout,
      LinearLayout nameTitleLayout, MarqueeTextView marqueeTitle, TextView diamondCount) {
    this.rootView = rootView;
    this.diamondLayout = diamondLayout;
    this.nameTitleLayout = nameTitleLayout;
    this.marqueeTitle = marqueeTitle;
    this.diamondCount = diamondCount;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewShowUserTitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The layout is inflated straight into parent, so a null parent throws NullPointerException
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, LayoutInflater attaches the layout to it, so bind searches from
    // parent and getRoot returns parent rather than the layout's own top view.
    inflater.inflate(R.layout.view_show_user_title, parent);
    return bind(parent);
  }

  public static ViewShowUserTitleBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block, id holds the first missing
    // view, checked in the order diamond, name title, marquee, count.
    missingId: {
      id = R.id.ll_diamond;
      LinearLayout diamondLayout = ViewBindings.findChildViewById(rootView, id);
      if (diamondLayout == null) {
        break missingId;
      }

      id = R.id.ll_name_title;
      LinearLayout nameTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleLayout == null) {
        break missingId;
      }

      id = R.id.marquee_title;
      MarqueeTextView marqueeTitle = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTitle == null) {
        break missingId;
      }

      id = R.id.tv_diamond_count;
      TextView diamondCount = ViewBindings.findChildViewById(rootView, id);
      if (diamondCount == null) {
        break missingId;
      }

      return new ViewShowUserTitleBinding(rootView, diamondLayout, nameTitleLayout, marqueeTitle,
          diamondCount);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
