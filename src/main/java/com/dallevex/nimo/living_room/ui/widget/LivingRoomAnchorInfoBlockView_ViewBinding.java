/*
 * Implements ButterKnife's Unbinder contract for a LivingRoomAnchorInfoBlockView. The constructor
 * looks up thirteen ids in the source hierarchy and assigns them to fields of the target. It uses
 * Utils.findRequiredViewAsType, which throws if a view is missing or has a different type, so the
 * inflated layout must contain all of them. unbind nulls the same fields so the target stops
 * referencing its views, and it can succeed only once.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.UnionBadgeLevelView;
import com.dallevex.nimo.common.widget.UnionBadgeView;
import com.dallevex.nimogameassist.view.MarqueeTextView;

public class LivingRoomAnchorInfoBlockView_ViewBinding implements Unbinder {
    /**
     * This holds the bound view until unbind. Null afterwards marks the binding as cleared.
     */
    private LivingRoomAnchorInfoBlockView target;

    @UiThread
    public LivingRoomAnchorInfoBlockView_ViewBinding(LivingRoomAnchorInfoBlockView target, View source) {
        this.target = target;

        // The quoted field description is only used in the exception message when the id is absent
        // or the view is of the wrong class.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", AvatarView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'mTvGameType'", TextView.class);
        target.anchorLevelView = Utils.findRequiredViewAsType(source, R.id.flt_level_data, "field 'anchorLevelView'", AnchorLevelShowTopView.class);
        target.anchorUnionView = Utils.findRequiredViewAsType(source, R.id.flt_anchor_union, "field 'anchorUnionView'", UnionBadgeView.class);
        target.unionBadgeLevelView = Utils.findRequiredViewAsType(source, R.id.union_badge_view, "field 'unionBadgeLevelView'", UnionBadgeLevelView.class);
        target.anchorInfoLayout = Utils.findRequiredViewAsType(source, R.id.anchor_info_layout, "field 'anchorInfoLayout'", RelativeLayout.class);
        target.iv_avatar_certifation = Utils.findRequiredViewAsType(source, R.id.iv_avatar_certifation, "field 'iv_avatar_certifation'", ImageView.class);
        target.llt_anchor_title = Utils.findRequiredViewAsType(source, R.id.llt_anchor_title, "field 'llt_anchor_title'", LinearLayout.class);
        target.avatarFrameLayout = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'avatarFrameLayout'", FrameLayout.class);
        target.followText = Utils.findRequiredViewAsType(source, R.id.follow_text_view, "field 'followText'", FollowText.class);
        target.imv_anchor_title = Utils.findRequiredViewAsType(source, R.id.imv_anchor_title, "field 'imv_anchor_title'", ImageView.class);
        target.txt_anchor_title = Utils.findRequiredViewAsType(source, R.id.txt_anchor_title, "field 'txt_anchor_title'", MarqueeTextView.class);

    }

    @Override
    public void unbind() {
        LivingRoomAnchorInfoBlockView target = this.target;
        // A second unbind throws here instead of silently nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer keeps the target
        // reachable.
        this.target = null;

        // Each field bound in the constructor has a matching line here. A field added above needs
        // one here too, or it keeps its view after unbind.
        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mTvGameType = null;
        target.anchorLevelView = null;
        target.anchorUnionView = null;
        target.unionBadgeLevelView = null;
        target.anchorInfoLayout = null;
        target.iv_avatar_certifation = null;
        target.llt_anchor_title = null;
        target.avatarFrameLayout = null;
        target.followText = null;
        target.imv_anchor_title = null;
        target.txt_anchor_title = null;
    }
}
