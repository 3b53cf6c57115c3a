/*
 * Binds a tips layout whose root is a FrameLayout containing a LinearLayout with id ll_content and
 * a TextView with id tv_text. bind finds both children under the root and throws a
 * NullPointerException naming the first id it cannot find. inflate creates the root without
 * attaching it, adds it to the parent only if asked, and then binds the new root.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LivingFloatSignActivityTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout tipsContainer;

  @NonNull
  public final TextView tipsText;

  private LivingFloatSignActivityTipsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout tipsContainer, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.tipsContainer = tipsContainer;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingFloatSignActivityTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = com.dallevex.nimo.R.id.ll_content;
      LinearLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      id = com.dallevex.nimo.R.id.tv_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout. It runs only after both children are found,
      // so a missing child is reported before a wrong root type.
      return new LivingFloatSignActivityTipsBinding((FrameLayout) rootView, tipsContainer, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LivingFloatSignActivityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply the root's layout parameters.
    // Whether the root is attached is left to attachToParent.
    View root = inflater.inflate(com.dallevex.nimo.R.layout.living_float_sign_activity_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
