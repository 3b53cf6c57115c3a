/*
 * Connects the dialog's @BindView fields to its inflated layout. The constructor finds each id in
 * the source view and assigns it to the matching field. unbind clears all of them and can succeed
 * only once.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;

public class LivingRoomStartingPKDialog_ViewBinding implements Unbinder {
  private LivingRoomStartingPKDialog target;

  @UiThread
  public LivingRoomStartingPKDialog_ViewBinding(LivingRoomStartingPKDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type. The
    // quoted field name is used in that error message.
    target.tvPlace1 = Utils.findRequiredViewAsType(source, R.id.tv_place1, "field 'tvPlace1'", LinearLayout.class);
    target.tvPlace1Shadow = Utils.findRequiredViewAsType(source, R.id.tv_place1_shadow, "field 'tvPlace1Shadow'", TextView.class);
    target.mCrown = Utils.findRequiredViewAsType(source, R.id.tv_crown, "field 'mCrown'", NiMoAnimationView.class);
    target.tvPlace2 = Utils.findRequiredViewAsType(source, R.id.tv_place2, "field 'tvPlace2'", LinearLayout.class);
    target.tvPlace2Shadow = Utils.findRequiredViewAsType(source, R.id.tv_place2_shadow, "field 'tvPlace2Shadow'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.ivAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar1, "field 'ivAvatar1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRoomStartingPKDialog target = this.target;
    // target is nulled below, so a second unbind throws here. The dialog calls unbind only from
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the dialog's references to the view hierarchy. Dialog code that
    // reads them afterwards gets null.
    target.tvPlace1 = null;
    target.tvPlace1Shadow = null;
    target.mCrown = null;
    target.tvPlace2 = null;
    target.tvPlace2Shadow = null;
    target.root = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvName1 = null;
    target.ivAvatar1 = null;
  }
}
