/*
 * ButterKnife binding for NiMoShowPkFollowView: the constructor looks up three required child
 * views by id in the source view and writes them into the target's package-visible fields, and
 * unbind sets those fields back to null.
 */
package com.dallevex.nimo.livingroom.widget.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class NiMoShowPkFollowView_ViewBinding implements Unbinder {
  private NiMoShowPkFollowView target;

  @UiThread
  public NiMoShowPkFollowView_ViewBinding(NiMoShowPkFollowView target) {
    // The view itself is the source in which the children are looked up.
    this(target, target);
  }

  @UiThread
  public NiMoShowPkFollowView_ViewBinding(NiMoShowPkFollowView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when an id is missing or has the
    // wrong type.
    target.txt_right_anchor_name = Utils.findRequiredViewAsType(source, R.id.txt_right_anchor_name, "field 'txt_right_anchor_name'", TextView.class);
    target.txt_right_follow = Utils.findRequiredViewAsType(source, R.id.txt_right_follow, "field 'txt_right_follow'", TextView.class);
    target.imv_close_follow = Utils.findRequiredViewAsType(source, R.id.imv_close_follow, "field 'imv_close_follow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NiMoShowPkFollowView target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_right_anchor_name = null;
    target.txt_right_follow = null;
    target.imv_close_follow = null;
  }
}
