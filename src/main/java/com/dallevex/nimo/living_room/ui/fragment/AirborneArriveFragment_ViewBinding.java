/*
 * Binds the nineteen views of the airborne arrival panel by id. The constructor stores each view
 * in the matching fragment field, and each lookup fails if the view is missing or of the wrong
 * type. Both layouts chosen by the fragment must therefore contain every id. unbind nulls all the
 * fields so that the fragment no longer holds views after teardown.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;

public class AirborneArriveFragment_ViewBinding implements Unbinder {

  private AirborneArriveFragment target;

  @UiThread
  public AirborneArriveFragment_ViewBinding(AirborneArriveFragment target, View source) {
    // The target is kept so that unbind can later clear the same fragment's fields.
    this.target = target;

    // These are the outer panel and the arrived group, whose container flt_anim_arrived fades and
    // slides in.
    target.flt_arrive = Utils
        .findRequiredViewAsType(source, R.id.flt_arrive, "field 'flt_arrive'", FrameLayout.class);

    target.flt_anim_arrived = Utils
        .findRequiredViewAsType(source, R.id.flt_anim_arrived, "field 'flt_anim_arrived'", FrameLayout.class);

    target.rlt_arrived = Utils
        .findRequiredViewAsType(source, R.id.rlt_arrived, "field 'rlt_arrived'", RelativeLayout.class);

    // These are the two parachute images plus the avatar and texts of the arrived view.
    target.imv_left_parachute = Utils.findRequiredViewAsType(source, R.id.imv_left_parachute, "field 'imv_left_parachute'", ImageView.class);

    target.imv_right_parachute = Utils.findRequiredViewAsType(source, R.id.imv_right_parachute, "field 'imv_right_parachute'", ImageView.class);

    target.av_arrived = Utils.findRequiredViewAsType(source, R.id.av_arrived, "field 'av_arrived'", AvatarView.class);

    target.txt_arrived_name = Utils.findRequiredViewAsType(source, R.id.txt_arrived_name, "field 'txt_arrived_name'", TextView.class);

    target.txt_arrived_tips = Utils.findRequiredViewAsType(source, R.id.txt_arrived_tips, "field 'txt_arrived_tips'", TextView.class);

    // This is the arriving group: the moving parachute icon and the progress bar it drives.
    target.rlt_arriving = Utils
        .findRequiredViewAsType(source, R.id.rlt_arriving, "field 'rlt_arriving'", RelativeLayout.class);

    target.imv_parachute = Utils.findRequiredViewAsType(source, R.id.imv_parachute, "field 'imv_parachute'", ImageView.class);
    target.pgb_time = Utils
        .findRequiredViewAsType(source, R.id.pgb_time, "field 'pgb_time'", ProgressBar.class);

    // The looping arrow plays between the sender and receiver avatars and their name labels.
    target.anim_arrow = Utils
        .findRequiredViewAsType(source, R.id.anim_arrow, "field 'anim_arrow'", NiMoAnimationView.class);

    target.av_from = Utils.findRequiredViewAsType(source, R.id.av_from, "field 'av_from'", AvatarView.class);

    target.txt_from_name = Utils.findRequiredViewAsType(source, R.id.txt_from_name, "field 'txt_from_name'", TextView.class);
    target.av_to = Utils.findRequiredViewAsType(source, R.id.av_to, "field 'av_to'", AvatarView.class);

    target.txt_to_name = Utils.findRequiredViewAsType(source, R.id.txt_to_name, "field 'txt_to_name'", TextView.class);

    target.txt_arrive_tips = Utils.findRequiredViewAsType(source, R.id.txt_arrive_tips, "field 'txt_arrive_tips'", TextView.class);

    // This is the tips text and the close button, whose click posts the close-panel message.
    target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);

    target.imv_close = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imv_close'", ImageView.class);
  }

  @Override
  public void unbind() {

    // Calling unbind twice throws, because target is nulled on the first call.
    AirborneArriveFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field bound in the constructor is cleared here in turn, so a field added there must
    // also be nulled here.
    target.flt_arrive = null;
    target.flt_anim_arrived = null;
    target.rlt_arrived = null;
    target.imv_left_parachute = null;
    target.imv_right_parachute = null;
    target.av_arrived = null;
    target.txt_arrived_name = null;
    target.txt_arrived_tips = null;
    target.rlt_arriving = null;
    target.imv_parachute = null;
    target.pgb_time = null;
    target.anim_arrow = null;
    target.av_from = null;
    target.txt_from_name = null;
    target.av_to = null;
    target.txt_to_name = null;
    target.txt_arrive_tips = null;
    target.txt_tips = null;
    target.imv_close = null;
  }
}
