/*
 * Binds the nine views of LivingRoomMediaInfoFragment's layout to the fields marked @BindView
 * there, and clears them in unbind(). Each lookup in the constructor throws IllegalStateException,
 * naming the field, when the id is missing from the root view or the view has another class. The
 * fields are therefore non-null once construction returns.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarView;

public class LivingRoomMediaInfoFragment_ViewBinding implements Unbinder {
  private LivingRoomMediaInfoFragment target;

  @UiThread
  public LivingRoomMediaInfoFragment_ViewBinding(LivingRoomMediaInfoFragment target, View source) {
    this.target = target;

    target.mRoomMediaInfo = Utils.findRequiredViewAsType(source, R.id.living_media_info_layout, "field 'mRoomMediaInfo'", FrameLayout.class);
    target.llt_next_live = Utils.findRequiredViewAsType(source, R.id.llt_next_live, "field 'llt_next_live'", LinearLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", AvatarView.class);
    target.txt_last_time = Utils.findRequiredViewAsType(source, R.id.txt_last_time, "field 'txt_last_time'", TextView.class);
    target.txt_room_type_name = Utils.findRequiredViewAsType(source, R.id.txt_room_type_name, "field 'txt_room_type_name'", TextView.class);
    target.txt_no_next = Utils.findRequiredViewAsType(source, R.id.txt_no_next, "field 'txt_no_next'", TextView.class);
    target.txt_next_time = Utils.findRequiredViewAsType(source, R.id.txt_next_time, "field 'txt_next_time'", TextView.class);
    target.txt_next_tips = Utils.findRequiredViewAsType(source, R.id.txt_next_tips, "field 'txt_next_tips'", TextView.class);
    target.txt_open_push = Utils.findRequiredViewAsType(source, R.id.txt_open_push, "field 'txt_open_push'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRoomMediaInfoFragment target = this.target;
    // Only one unbind() is allowed per binding. A second call sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no reference to the view hierarchy, which can then be
    // collected. These fields read null until a new binding is made.
    target.mRoomMediaInfo = null;
    target.llt_next_live = null;
    target.iv_avatar = null;
    target.txt_last_time = null;
    target.txt_room_type_name = null;
    target.txt_no_next = null;
    target.txt_next_time = null;
    target.txt_next_tips = null;
    target.txt_open_push = null;
  }
}
