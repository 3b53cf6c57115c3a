/*
 * Wires an audience row's five child views into the fields of its AudienceItemViewHolder and
 * releases them again. The constructor finds each view in source by id through
 * Utils.findRequiredViewAsType, which checks presence and type, so a layout lacking one of these
 * ids fails at bind time rather than later.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;

public final class LivingRoomAudienceListAdapter$AudienceItemViewHolder_ViewBinding implements Unbinder {
  private LivingRoomAudienceListAdapter.AudienceItemViewHolder target;

  public LivingRoomAudienceListAdapter$AudienceItemViewHolder_ViewBinding(
      LivingRoomAudienceListAdapter.AudienceItemViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_audience_avatar, "field 'avatar'", AvatarView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_audience_name, "field 'name'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'gender'", ImageView.class);
    target.royal = Utils.findRequiredViewAsType(source, R.id.iv_royal, "field 'royal'", ImageView.class);
    target.fansBadge = Utils.findRequiredViewAsType(source, R.id.llt_fbv, "field 'fansBadge'", FansBadgeView.class);
  }

  @Override
  public void unbind() {
    LivingRoomAudienceListAdapter.AudienceItemViewHolder target = this.target;
    // Clearing the stored target before nulling the fields makes a second unbind call throw here
    // instead of passing silently; every field is then set to null so the holder keeps no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.gender = null;
    target.royal = null;
    target.fansBadge = null;
  }
}
