/*
 * Connects the invite-code screen's view fields to the views in its layout and clears them again.
 * The constructor looks up each view by id in `source` and assigns it to the matching field on
 * `target`. Butter Knife's `findRequiredViewAsType` throws if an id is missing or the view has
 * another type, and the field description is used in that error message.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EnterInviteCodeActivity_ViewBinding implements Unbinder {
  /**
   * Held until `unbind` runs; null afterwards marks the bindings as cleared.
   */
  private EnterInviteCodeActivity target;

  @UiThread
  public EnterInviteCodeActivity_ViewBinding(EnterInviteCodeActivity target, View source) {
    this.target = target;

    // Fills the same fields that `initViews` and the other screen methods use, so it has to run
    // before any of them.
    target.rlt_invited_code_root = Utils.findRequiredViewAsType(source, R.id.rlt_invited_code_root, "field 'rlt_invited_code_root'", RelativeLayout.class);
    target.ed_enter_inviteCode = Utils.findRequiredViewAsType(source, R.id.ed_enter_inviteCode, "field 'ed_enter_inviteCode'", EditText.class);
    target.tv_receive_reward = Utils.findRequiredViewAsType(source, R.id.tv_receive_reward, "field 'tv_receive_reward'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.rltMainReward = Utils.findRequiredViewAsType(source, R.id.rltMainReward, "field 'rltMainReward'", RelativeLayout.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tvTip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tvTip2, "field 'tvTip2'", TextView.class);
    target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tvTip3, "field 'tvTip3'", TextView.class);
    target.imv4 = Utils.findRequiredViewAsType(source, R.id.imv4, "field 'imv4'", ImageView.class);
    target.tvTip4 = Utils.findRequiredViewAsType(source, R.id.tvTip4, "field 'tvTip4'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterInviteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlt_invited_code_root = null;
    target.ed_enter_inviteCode = null;
    target.tv_receive_reward = null;
    target.tv_subtitle = null;
    target.rltMainReward = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.tvTip3 = null;
    target.imv4 = null;
    target.tvTip4 = null;
  }
}
