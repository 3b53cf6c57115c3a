/*
 * Binds 14 views of RoomUpgradeActivity from the source view: three images, six TextViews, and a
 * root plus five room layouts held as plain View. unbind sets the same 14 fields back to null.
 */
package com.dallevex.nimo.living_room.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class RoomUpgradeActivity_ViewBinding implements Unbinder {
  private RoomUpgradeActivity target;

  @UiThread
  public RoomUpgradeActivity_ViewBinding(RoomUpgradeActivity target, View source) {
    this.target = target;

    target.ivContentBg = Utils.findRequiredViewAsType(source, R.id.iv_content_bg, "field 'ivContentBg'", ImageView.class);
    target.ivManager = Utils.findRequiredViewAsType(source, R.id.iv_manager, "field 'ivManager'", ImageView.class);
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", ImageView.class);
    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvMemberDes = Utils.findRequiredViewAsType(source, R.id.tv_member_des, "field 'tvMemberDes'", TextView.class);
    target.tvManagerDes = Utils.findRequiredViewAsType(source, R.id.tv_manager_des, "field 'tvManagerDes'", TextView.class);
    // tv_title is cast to TextView, so the activity's tvTitle field must accept a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The root and the five lay_room_N ids, N from 1 to 5, map one to one onto layRoot and
    // layRoom1 through layRoom5, with no type cast.
    target.layRoot = Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
    target.layRoom1 = Utils.findRequiredView(source, R.id.lay_room_1, "field 'layRoom1'");
    target.layRoom2 = Utils.findRequiredView(source, R.id.lay_room_2, "field 'layRoom2'");
    target.layRoom3 = Utils.findRequiredView(source, R.id.lay_room_3, "field 'layRoom3'");
    target.layRoom4 = Utils.findRequiredView(source, R.id.lay_room_4, "field 'layRoom4'");
    target.layRoom5 = Utils.findRequiredView(source, R.id.lay_room_5, "field 'layRoom5'");
  }

  @Override
  public void unbind() {
    RoomUpgradeActivity target = this.target;
    // this.target is nulled before the fields, so a repeated unbind throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order, so the activity keeps no view
    // references once unbound.
    target.ivContentBg = null;
    target.ivManager = null;
    target.ivMember = null;
    target.tvUpgrade = null;
    target.tvHint = null;
    target.tvMemberDes = null;
    target.tvManagerDes = null;
    target.tvTitle = null;
    target.layRoot = null;
    target.layRoom1 = null;
    target.layRoom2 = null;
    target.layRoom3 = null;
    target.layRoom4 = null;
    target.layRoom5 = null;
  }
}
