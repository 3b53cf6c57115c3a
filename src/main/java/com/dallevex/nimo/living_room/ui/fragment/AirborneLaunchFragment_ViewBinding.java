/*
 * Butter Knife binding for AirborneLaunchFragment: the constructor finds each of the sixteen views
 * in the inflated source view and assigns it to the matching fragment field, and unbind sets those
 * fields back to null. The two calls must come in that order and once each; the target reference
 * is the state that tells them apart.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;

public class AirborneLaunchFragment_ViewBinding implements Unbinder {
  private AirborneLaunchFragment target;

  @UiThread
  public AirborneLaunchFragment_ViewBinding(AirborneLaunchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so every id here must exist in whichever layout getLayoutId returned.
    target.flt_airborne = Utils.findRequiredViewAsType(source, R.id.flt_airborne, "field 'flt_airborne'", FrameLayout.class);
    target.rlt_float = Utils.findRequiredViewAsType(source, R.id.rlt_float, "field 'rlt_float'", RelativeLayout.class);
    target.av_float = Utils.findRequiredViewAsType(source, R.id.av_float, "field 'av_float'", AvatarView.class);
    target.txt_float_name = Utils.findRequiredViewAsType(source, R.id.txt_float_name, "field 'txt_float_name'", TextView.class);
    target.txt_float_time = Utils.findRequiredViewAsType(source, R.id.txt_float_time, "field 'txt_float_time'", TextView.class);
    target.rlt_card = Utils.findRequiredViewAsType(source, R.id.rlt_card, "field 'rlt_card'", RelativeLayout.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.anim_arrow = Utils.findRequiredViewAsType(source, R.id.anim_arrow, "field 'anim_arrow'", NiMoAnimationView.class);
    target.av_from = Utils.findRequiredViewAsType(source, R.id.av_from, "field 'av_from'", AvatarView.class);
    target.txt_from_name = Utils.findRequiredViewAsType(source, R.id.txt_from_name, "field 'txt_from_name'", TextView.class);
    target.av_to = Utils.findRequiredViewAsType(source, R.id.av_to, "field 'av_to'", AvatarView.class);
    target.txt_to_name = Utils.findRequiredViewAsType(source, R.id.txt_to_name, "field 'txt_to_name'", TextView.class);
    target.txt_slogan = Utils.findRequiredViewAsType(source, R.id.txt_slogan, "field 'txt_slogan'", TextView.class);
    target.txt_leave = Utils.findRequiredViewAsType(source, R.id.txt_leave, "field 'txt_leave'", TextView.class);
    target.txt_copy = Utils.findRequiredViewAsType(source, R.id.txt_copy, "field 'txt_copy'", TextView.class);
    target.imv_close = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    AirborneLaunchFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are reset.
    this.target = null;

    // After this the fragment's view fields are null, which onAirRaidStateChanged guards against
    // by checking txt_time.
    target.flt_airborne = null;
    target.rlt_float = null;
    target.av_float = null;
    target.txt_float_name = null;
    target.txt_float_time = null;
    target.rlt_card = null;
    target.txt_time = null;
    target.anim_arrow = null;
    target.av_from = null;
    target.txt_from_name = null;
    target.av_to = null;
    target.txt_to_name = null;
    target.txt_slogan = null;
    target.txt_leave = null;
    target.txt_copy = null;
    target.imv_close = null;
  }
}
