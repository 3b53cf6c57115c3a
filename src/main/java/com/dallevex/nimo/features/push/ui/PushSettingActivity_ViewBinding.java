/*
 * Wires twelve ItemCellView rows from an inflated push-settings view tree onto fields of a
 * PushSettingActivity, and clears them again when unbound. The constructor runs on the UI thread
 * with the activity's root view. Unbind may then be called once, after which the activity's row
 * fields are null and must not be touched.
 */
package com.dallevex.nimo.features.push.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.features.push.R;

public final class PushSettingActivity_ViewBinding implements Unbinder {
    private PushSettingActivity target;

    @UiThread
    public PushSettingActivity_ViewBinding(PushSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not an ItemCellView.
        // So a layout edit that drops or retypes one of these rows fails at bind time, not later.
        target.itemSystemNotificationPermission = Utils.findRequiredViewAsType(source, R.id.item_system_notification_permission, "field 'itemSystemNotificationPermission'", ItemCellView.class);
        target.itemFollowingLivePush = Utils.findRequiredViewAsType(source, R.id.item_following_live, "field 'itemFollowingLivePush'", ItemCellView.class);
        target.itemInteractionPush = Utils.findRequiredViewAsType(source, R.id.item_interaction_push, "field 'itemInteractionPush'", ItemCellView.class);
        target.itemLiveRecommendPush = Utils.findRequiredViewAsType(source, R.id.item_live_recommend_push, "field 'itemLiveRecommendPush'", ItemCellView.class);
        target.itemVideoRecommendPush = Utils.findRequiredViewAsType(source, R.id.item_video_recommend_push, "field 'itemVideoRecommendPush'", ItemCellView.class);
        // This field is filled from the same_location id, and the next one from like_engagement.
        // Renaming a field or an id must keep these pairings as written.
        target.itemLocationRecommendPush = Utils.findRequiredViewAsType(source, R.id.item_same_location_push, "field 'itemLocationRecommendPush'", ItemCellView.class);
        target.itemLiveEngagementPush = Utils.findRequiredViewAsType(source, R.id.item_like_engagement_push, "field 'itemLiveEngagementPush'", ItemCellView.class);
        target.itemCommentEngagementPush = Utils.findRequiredViewAsType(source, R.id.item_comment_engagement_push, "field 'itemCommentEngagementPush'", ItemCellView.class);
        target.itemChatPush = Utils.findRequiredViewAsType(source, R.id.item_chat_push, "field 'itemChatPush'", ItemCellView.class);
        target.itemAtView = Utils.findRequiredViewAsType(source, R.id.item_at_view, "field 'itemAtView'", ItemCellView.class);
        target.itemOfficialPush = Utils.findRequiredViewAsType(source, R.id.item_official_push, "field 'itemOfficialPush'", ItemCellView.class);
        target.itemOtherPush = Utils.findRequiredViewAsType(source, R.id.item_other_push, "field 'itemOtherPush'", ItemCellView.class);
    }

    @Override
    public void unbind() {
        PushSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so a repeated unbind throws at the check above
        // instead of nulling the fields again.
        this.target = null;

        target.itemSystemNotificationPermission = null;
        target.itemFollowingLivePush = null;
        target.itemInteractionPush = null;
        target.itemLiveRecommendPush = null;
        target.itemVideoRecommendPush = null;
        target.itemLocationRecommendPush = null;
        target.itemLiveEngagementPush = null;
        target.itemCommentEngagementPush = null;
        target.itemChatPush = null;
        target.itemAtView = null;
        target.itemOfficialPush = null;
        target.itemOtherPush = null;
    }
}
