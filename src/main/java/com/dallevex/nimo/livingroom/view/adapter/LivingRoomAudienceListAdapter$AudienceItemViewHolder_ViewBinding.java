/*
 * Wires the views of an audience row holder. The constructor looks up five required views by id in
 * the row and stores them in the holder's fields, and unbind clears those fields and the link to
 * the holder. Calling unbind a second time throws IllegalStateException, because the first call
 * already nulled the target.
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

public final class LivingRoomAudienceListAdapter$AudienceItemViewHolder_ViewBinding implements Unbinder {
    private LivingRoomAudienceListAdapter.AudienceItemViewHolder target;

    @UiThread
    public LivingRoomAudienceListAdapter$AudienceItemViewHolder_ViewBinding(LivingRoomAudienceListAdapter.AudienceItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the inflated layout or the view
        // is not of the given class. The quoted text names the field in that error.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_audience_avatar, "field 'avatar'", AvatarView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_audience_name, "field 'name'", TextView.class);
        target.gender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'gender'", ImageView.class);
        target.royal = Utils.findRequiredViewAsType(source, R.id.iv_royal, "field 'royal'", ImageView.class);
        target.fansBadge = Utils.findRequiredViewAsType(source, R.id.llt_fbv, "field 'fansBadge'", FansBadgeView.class);
    }

    @Override
    public void unbind() {
        LivingRoomAudienceListAdapter.AudienceItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.name = null;
        target.gender = null;
        target.royal = null;
        target.fansBadge = null;
    }
}
