/*
 * Binds a sign-in tip layout by inflating it into a required parent and then finding five child
 * views in a fixed order. When all five are found it returns a binding that holds them; when any
 * is missing it throws with that view's resource name. The parent is the binding's root.
 */
package com.dallevex.nimo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import huya.com.libcommon.R;

public final class LayoutNewUserSignInTipBinding implements ViewBinding {
  private final View rootView;

  /**
   * Bound to R.id.fl_name.
   */
  public final FrameLayout contentFrame;

  /**
   * Bound to R.id.iv_gift.
   */
  public final ImageView firstIcon;

  /**
   * Bound to R.id.iv_icon.
   */
  public final ImageView secondIcon;

  /**
   * Bound to R.id.iv_right_start.
   */
  public final ImageView thirdIcon;

  /**
   * Bound to R.id.tv_name.
   */
  public final TextView tipText;

  private LayoutNewUserSignInTipBinding(View rootView,
      FrameLayout contentFrame, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, TextView tipText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.tipText = tipText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutNewUserSignInTipBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is needed because the layout is attached to it and bind then searches the parent
    // for the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent in this two-argument inflate attaches the inflated views to it.
    inflater.inflate(R.layout.layout_new_user_sign_in_tip, parent);
    return bind(parent);
  }

  public static LayoutNewUserSignInTipBinding bind(View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // A failed lookup breaks out here, skipping the return and reaching the error below.
    missingId: {
      id = R.id.fl_name;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_start;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new LayoutNewUserSignInTipBinding(rootView, contentFrame, firstIcon, secondIcon,
          thirdIcon, tipText);
    }
    // For example, if fl_name and iv_gift resolve but iv_icon does not, id still holds iv_icon,
    // and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
