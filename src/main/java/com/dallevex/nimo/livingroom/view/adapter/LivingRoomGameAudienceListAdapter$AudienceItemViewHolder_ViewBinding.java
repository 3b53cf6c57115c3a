/*
 * Binds the six view fields of an audience row holder to the views with matching ids in an
 * inflated row, and clears them again on unbind. The constructor looks up each id in the source
 * view, casts it to the field's declared widget type and stores the holder, so that unbind can
 * later null the same six fields. Unbind works only once, because it clears the stored holder.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;

public final class LivingRoomGameAudienceListAdapter$AudienceItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; null here means the bindings are
   * already gone.
   */
  private LivingRoomGameAudienceListAdapter.AudienceItemViewHolder target;

  @UiThread
  public LivingRoomGameAudienceListAdapter$AudienceItemViewHolder_ViewBinding(
      LivingRoomGameAudienceListAdapter.AudienceItemViewHolder target, View source) {
    this.target = target;

    // The string names the field so that a failed lookup can report which binding failed.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a repeated unbind hit the null check above.
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.gender = null;
    target.royal = null;
    target.fansBadge = null;
    target.imgSub = null;
  }
}
