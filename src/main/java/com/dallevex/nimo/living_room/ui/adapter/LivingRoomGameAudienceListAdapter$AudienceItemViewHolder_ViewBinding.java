/*
 * Binds and releases the six view fields of an audience list row holder: the constructor looks
 * each one up by id in the inflated row and assigns it to the holder, and unbind clears them and
 * detaches the holder.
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

public final class LivingRoomGameAudienceListAdapter$AudienceItemViewHolder_ViewBinding implements Unbinder {
  private LivingRoomGameAudienceListAdapter.AudienceItemViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is absent or the view has another
   * type, so the row layout must contain all six ids.
   */
  public LivingRoomGameAudienceListAdapter$AudienceItemViewHolder_ViewBinding(
      LivingRoomGameAudienceListAdapter.AudienceItemViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_audience_avatar, "field 'avatar'", AvatarView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_audience_name, "field 'name'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'gender'", ImageView.class);
    target.royal = Utils.findRequiredViewAsType(source, R.id.iv_royal, "field 'royal'", ImageView.class);
    target.fansBadge = Utils.findRequiredViewAsType(source, R.id.llt_fbv, "field 'fansBadge'", FansBadgeView.class);
    target.imgSub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'imgSub'", ImageView.class);
  }

  @Override
  public void unbind() {
    LivingRoomGameAudienceListAdapter.AudienceItemViewHolder target = this.target;
    // The target is cleared right after this check, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.gender = null;
    target.royal = null;
    target.fansBadge = null;
    target.imgSub = null;
  }
}
