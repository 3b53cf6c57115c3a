/*
 * Binds the six annotated view fields of LivingRoomAnchorInfoBlockView to children of a source
 * view, and clears them again on unbind.
 */
package com.dallevex.nimo.livingroom.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarView;

public class LivingRoomAnchorInfoBlockView_ViewBinding implements Unbinder {

    private LivingRoomAnchorInfoBlockView target;

    @UiThread
    public LivingRoomAnchorInfoBlockView_ViewBinding(LivingRoomAnchorInfoBlockView target) {
        // Uses the target itself as the view to search, as when a custom view binds its own
        // children.
        this(target, target);
    }

    @UiThread
    public LivingRoomAnchorInfoBlockView_ViewBinding(LivingRoomAnchorInfoBlockView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or the view has another type; the
        // quoted field name is used in that error.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", AvatarView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'mTvGameType'", TextView.class);
        target.anchorLevelView = Utils.findRequiredViewAsType(source, R.id.flt_level_data, "field 'anchorLevelView'", AnchorLevelShowTopView.class);
        target.anchorUnionView = Utils.findRequiredViewAsType(source, R.id.flt_anchor_union, "field 'anchorUnionView'", AnchorUnionView.class);
        target.iv_avatar_certifation = Utils.findRequiredViewAsType(source,R.id.iv_avatar_certifation,"field 'iv_avatar_certifation'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target reference is cleared before the fields, so a second unbind finds null and
        // throws instead of clearing twice.
        LivingRoomAnchorInfoBlockView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mTvGameType = null;
        target.anchorLevelView = null;
        target.anchorUnionView = null;
        target.iv_avatar_certifation = null;
    }
}
