/*
 * ButterKnife binding for the follow view. The constructor looks up the name and follow text views
 * in the source view and stores them in the target's fields, requiring each to exist with the
 * right type. unbind nulls those fields and can run only once.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NiMoShowPkFollowView_ViewBinding implements Unbinder {
  private NiMoShowPkFollowView target;

  @UiThread
  public NiMoShowPkFollowView_ViewBinding(NiMoShowPkFollowView target, View source) {
    this.target = target;

    target.txt_right_anchor_name = Utils.findRequiredViewAsType(source, R.id.txt_right_anchor_name, "field 'txt_right_anchor_name'", TextView.class);
    target.txt_right_follow = Utils.findRequiredViewAsType(source, R.id.txt_right_follow, "field 'txt_right_follow'", TextView.class);
  }

  @Override
  public void unbind() {
    NiMoShowPkFollowView target = this.target;
    // Unbinding twice is an error because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_right_anchor_name = null;
    target.txt_right_follow = null;
  }
}
