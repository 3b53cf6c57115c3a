/*
 * Wires a NiMoVoiceTopView to the views of its layout and later releases them. The constructor
 * finds each view by resource ID inside the given source view and writes it into a field of the
 * target. unbind clears those same fields so the target no longer holds the view tree. A binding
 * is meant to be built once and unbound once, because a second unbind throws.
 */
package com.dallevex.nimo.living_room.ui.widget.voice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.living_room.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NiMoVoiceTopView_ViewBinding implements Unbinder {
    /**
     * Holds the bound view only from construction until unbind; null afterwards marks the binding
     * as cleared.
     */
    private NiMoVoiceTopView target;

    /**
     * Runs on the UI thread. Every lookup is required: a missing ID or a view of another type
     * makes the call throw, and the quoted field name in each call is the text used in that error.
     * A throw stops binding part way, so fields assigned earlier stay set and later ones stay
     * unset.
     */
    @UiThread
    public NiMoVoiceTopView_ViewBinding(NiMoVoiceTopView target, View source) {
        this.target = target;

        target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
        target.mViewerList = Utils.findRequiredViewAsType(source, R.id.viewer_list, "field 'mViewerList'", RecyclerView.class);
        target.mTvViewerCount = Utils.findRequiredViewAsType(source, R.id.tv_viewer_count, "field 'mTvViewerCount'", TextView.class);
        target.mTvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'mTvAnchorName'", TextView.class);
        target.mIvFollowAnchor = Utils.findRequiredViewAsType(source, R.id.iv_follow_anchor, "field 'mIvFollowAnchor'", ImageView.class);
        target.mIvRoomSet = Utils.findRequiredViewAsType(source, R.id.iv_room_set, "field 'mIvRoomSet'", ImageView.class);
        target.mIvJoinRoom = Utils.findRequiredViewAsType(source, R.id.iv_join_room, "field 'mIvJoinRoom'", ImageView.class);
        target.llRoomInfo = Utils.findRequiredViewAsType(source, R.id.llRoomInfo, "field 'llRoomInfo'", LinearLayout.class);
        target.roomHeadImage = Utils.findRequiredViewAsType(source, R.id.room_head_image, "field 'roomHeadImage'", ImageView.class);
        target.rlt_rcy = Utils.findRequiredViewAsType(source, R.id.rlt_rcy, "field 'rlt_rcy'", FrameLayout.class);
        target.mDiamondPanel = Utils.findRequiredViewAsType(source, R.id.diamond_panel, "field 'mDiamondPanel'", LinearLayout.class);
        // Looked up without a type check, so this field gets a plain View; viewStub at the end is
        // bound the same way.
        target.mAnnouncementLayout = Utils.findRequiredView(source, R.id.announcement_layout, "field 'mAnnouncementLayout'");
        target.mFollowPanel = Utils.findRequiredViewAsType(source, R.id.follow_panel, "field 'mFollowPanel'", ConstraintLayout.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.starRankLayout = Utils.findRequiredViewAsType(source, R.id.star_rank_layout, "field 'starRankLayout'", LinearLayout.class);
        target.starText = Utils.findRequiredViewAsType(source, R.id.star_text, "field 'starText'", TextView.class);
        target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.announcement, "field 'tvAnnouncement'", TextView.class);
        target.tvEditAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_edit_announcement, "field 'tvEditAnnouncement'", TextView.class);
        target.flButton = Utils.findRequiredViewAsType(source, R.id.fl_btn, "field 'flButton'", FrameLayout.class);
        target.tvLevelNum = Utils.findRequiredViewAsType(source, R.id.tv_level_num, "field 'tvLevelNum'", TextView.class);
        target.flLevel = Utils.findRequiredViewAsType(source, R.id.fl_level, "field 'flLevel'", FrameLayout.class);
        target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.member_num, "field 'tvMemberNum'", TextView.class);
        target.viewStub = Utils.findRequiredView(source, R.id.view_stub, "field 'viewStub'");
    }

    @Override
    public void unbind() {
        // The target is copied into a local before the field is nulled, so the method can still
        // clear the view's fields after the binding is marked cleared.
        NiMoVoiceTopView target = this.target;
        // A second call fails here instead of quietly doing nothing, which exposes double
        // unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same 23 fields the constructor filled, in the same order, so the view keeps no
        // reference to the old hierarchy.
        target.mTvCoin = null;
        target.mViewerList = null;
        target.mTvViewerCount = null;
        target.mTvAnchorName = null;
        target.mIvFollowAnchor = null;
        target.mIvRoomSet = null;
        target.mIvJoinRoom = null;
        target.llRoomInfo = null;
        target.roomHeadImage = null;
        target.rlt_rcy = null;
        target.mDiamondPanel = null;
        target.mAnnouncementLayout = null;
        target.mFollowPanel = null;
        target.imgClose = null;
        target.starRankLayout = null;
        target.starText = null;
        target.tvAnnouncement = null;
        target.tvEditAnnouncement = null;
        target.flButton = null;
        target.tvLevelNum = null;
        target.flLevel = null;
        target.tvMemberNum = null;
        target.viewStub = null;
    }
}
