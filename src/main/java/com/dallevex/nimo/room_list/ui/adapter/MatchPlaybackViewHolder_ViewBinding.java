/*
 * Butter Knife binding for MatchPlaybackViewHolder. The constructor finds six views in the source
 * view: the cover image, play time, avatar, anchor, play volume and room name. It stores them in
 * the holder's fields, and unbind nulls those same fields. unbind works once; after that target is
 * null and a repeated call throws.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarView;

import huya.com.libcommon.R;

public final class MatchPlaybackViewHolder_ViewBinding implements Unbinder {
  private MatchPlaybackViewHolder target;

  @UiThread
  public MatchPlaybackViewHolder_ViewBinding(MatchPlaybackViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the holder cannot
    // be bound to a layout that lacks any of these six views.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    target.avater = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avater'", AvatarView.class);
    target.tvAnchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    target.tvPlayVolume = Utils.findRequiredViewAsType(source, R.id.tv_play_volume, "field 'tvPlayVolume'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchPlaybackViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above catches any later unbind.
    this.target = null;

    target.imgCover = null;
    target.tvPlayTime = null;
    target.avater = null;
    target.tvAnchor = null;
    target.tvPlayVolume = null;
    target.tvRoomName = null;
  }
}
