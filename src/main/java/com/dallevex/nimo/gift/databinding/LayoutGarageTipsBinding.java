/*
 * Binds a LinearLayout root that holds an icon ImageView and a text TextView. inflate builds the
 * view without attaching it and adds it to the parent only on request. bind then checks both
 * children in order and fails on the first one missing.
 */
package com.dallevex.nimo.gift.databinding;

import com.dallevex.nimo.gift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutGarageTipsBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView icon;

  public final TextView text;

  private LayoutGarageTipsBinding(LinearLayout root, ImageView icon,
      TextView text) {
    this.root = root;
    this.icon = icon;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static LayoutGarageTipsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params only; the explicit addView below keeps the
    // returned root the inflated view rather than parent.
    View root = inflater.inflate(R.layout.layout_garage_tips, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutGarageTipsBinding bind(View rootView) {
    // a missing view leaves the block with its id for the error message
    int id;
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (icon == null) {
        id = R.id.iv_icon;
        break missingId;
      }
      // Checked after iv_icon, so when both views are missing the error names iv_icon.
      TextView text = ViewBindings.findChildViewById(rootView, R.id.tv_text);
      if (text == null) {
        id = R.id.tv_text;
        break missingId;
      }
      return new LayoutGarageTipsBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
