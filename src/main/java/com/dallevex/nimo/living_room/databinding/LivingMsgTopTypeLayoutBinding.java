/*
 * Binds a layout holding a CheckBox with id cb_top_msg and a TextView with id tv_guardian_num.
 * bind looks up the CheckBox first, so if both are missing the error names cb_top_msg. inflate
 * adds the layout's views into the given parent and binds that parent, which getRoot then returns.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LivingMsgTopTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvGuardianNum;

  private LivingMsgTopTypeLayoutBinding(@NonNull View rootView, @NonNull CheckBox checkBox,
      @NonNull TextView tvGuardianNum) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvGuardianNum = tvGuardianNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingMsgTopTypeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // When control leaves this block through break, id holds the last id tried, which is the one
    // whose lookup failed.
    missingId: {
      id = com.dallevex.nimo.R.id.cb_top_msg;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = com.dallevex.nimo.R.id.tv_guardian_num;
      TextView tvGuardianNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianNum == null) {
        break missingId;
      }

      return new LivingMsgTopTypeLayoutBinding(rootView, checkBox, tvGuardianNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LivingMsgTopTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the @NonNull parent at run time, because both the inflate into it and the bind of it
    // need a real ViewGroup.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(com.dallevex.nimo.R.layout.living_msg_top_type_layout, parent);
    return bind(parent);
  }
}
