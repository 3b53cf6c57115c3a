/*
 * Sends follow, unfollow and follow-failure tracking events for live rooms, posts, videos and
 * streamer cards. Each report builds string maps from the current LivingRoomManager state and the
 * content type, then passes them to DataTrackerManager. A successful follow sends both
 * "live_follow_click" and "live_follow_success", while an unfollow or a failure sends only
 * "live_follow_click". The content id comes from the current room for live content, from the
 * static post id set through setPostId for posts, and from the default demand player's business
 * data for videos. In a game room, a successful follow consumes the pending click position held by
 * LivingGameRoomFollowType.
 */
package com.dallevex.nimo.livingroom.utils;

import android.text.TextUtils;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.calnorel.wup.nimo_buss.LiveVideoView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class FollowReporter {

    /**
     * Last value given to setPostId, used as the id for POST content; null until set.
     */
    private static String postId;

    public static void reportFollow(String from, LivingRoomUtil.ContentType contentType) {
        // Streamer card follows use the scene "streamercard"; every other type reuses from as the
        // scene.
        reportFollowWithScene(from, contentType == LivingRoomUtil.ContentType.ANCHOR_CARD ? "streamercard" : from, contentType);
    }

    public static void reportFollowWithScene(String from, String scene, LivingRoomUtil.ContentType contentType) {
        Map<String, String> properties = new HashMap<>();
        Map<String, String> mapScene = new HashMap<>();
        // Room fields are added only for LIVE and ANCHOR_CARD content; "screen" is added only when
        // the room type index is 1 (mapped to "game" by getLiveWay), as "full" or "non_full" from
        // the live playing property.
        if (contentType == LivingRoomUtil.ContentType.LIVE || contentType == LivingRoomUtil.ContentType.ANCHOR_CARD) {
            mapScene.put("datasource", LivingRoomManager.getInstance().getRoomTag());
            mapScene.put("category_id", String.valueOf(LivingRoomManager.getInstance().getPendingAnchorId()));
            mapScene.put("stream_uid", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId()));
            properties.put("way",getLiveWay());
            mapScene.put("way",getLiveWay());
            if(LivingRoomManager.getInstance().getRoomTypeIndex() == 1){
                properties.put("screen", LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue() ? "full" : "non_full");//点击时播放器显示状态
                mapScene.put("screen", LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue() ? "full" : "non_full");
            }
        }
        properties.put("type", "login");
        properties.put("result", "follow");
        properties.put("from", from);
        properties.put("feedback", "follow_success");
        String contentTypeName = "";
        // The click event labels cards "anchor_card", while the success map below takes
        // getContentTypeName, which gives "streamercard".
        if (contentType == LivingRoomUtil.ContentType.ANCHOR_CARD) {
            contentTypeName = "anchor_card";
            properties.put("content", contentTypeName);
        } else {
            properties.put("content", getContentTypeName(contentType));
        }
        properties.put("id", getContentId(contentType));

        mapScene.put("scene", scene);
        mapScene.put("content", getContentTypeName(contentType));
        mapScene.put("id", getContentId(contentType));

        // For a live room on the "discover" page, "loc" gets the multi-line count as text; the
        // "from" set here is replaced by the current page tag just before the success event is
        // sent.
        if (contentType == LivingRoomUtil.ContentType.LIVE && TextUtils.equals(LivingRoomManager.getInstance().getNormalizedPageTag(), "discover")) {
            mapScene.put("from", LivingRoomManager.getInstance().getLastKeyword());
            mapScene.put("loc", LivingRoomManager.getInstance().getMultiLineCount() + "");
        }
        // Position is reported only for a live game room while still inside it and with a pending
        // type; consuming clears the pending flag, so one click position is reported once.
        if (contentType == LivingRoomUtil.ContentType.LIVE && LivingRoomManager.getInstance().getRoomTypeIndex() == 1 &&
                                    !LivingRoomManager.getInstance().isOutsideLivingRoom() && LivingGameRoomFollowType.hasPendingType) {
            mapScene.put("type", "login");
            mapScene.put("result", "follow");
            String nowType = LivingGameRoomFollowType.consumeFollowType(true);
            properties.put("position", nowType);
            mapScene.put("position", nowType);
        }
        // The click and success events use separate maps, so later changes to mapScene do not
        // reach this event.
        DataTrackerManager.getInstance().track("live_follow_click", properties);
        mapScene.put("from", LivingRoomManager.getInstance().getCurrentPageTag());
        DataTrackerManager.getInstance().track("live_follow_success", mapScene);
    }

    public static void reportUnfollow(String from, LivingRoomUtil.ContentType contentType) {
        Map<String, String> properties = new HashMap<>();
        if (contentType == LivingRoomUtil.ContentType.LIVE) {
            properties.put("way",getLiveWay());
            if(LivingRoomManager.getInstance().getRoomTypeIndex() == 1){
                properties.put("screen", LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue() ? "full" : "non_full");
            }
        }

        properties.put("result", "unfollow");
        properties.put("from", from);
        properties.put("content",getContentTypeName(contentType));
        properties.put("id", getContentId(contentType));
        DataTrackerManager.getInstance().track("live_follow_click", properties);
    }

    public static void reportFollowFailure(int error, String from, LivingRoomUtil.ContentType contentType) {
        String feedback = "";
        // Error code to feedback: 16004 gives "follow_repeat", 50003 gives "network_anomaly", and
        // any other, for example 12345, gives "other[12345]"; Locale.ENGLISH keeps the digits
        // ASCII.
        if (error == 16004) {
            feedback = "follow_repeat";
        } else if (error == 50003) {
            feedback = "network_anomaly";
        } else {
            feedback = String.format(Locale.ENGLISH, "other[%d]", error);
        }

        Map<String, String> properties = new HashMap<>();
        if (contentType == LivingRoomUtil.ContentType.LIVE) {
            properties.put("way",getLiveWay());
            if(LivingRoomManager.getInstance().getRoomTypeIndex() == 1){
                properties.put("screen", LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue() ? "full" : "non_full");
            }
        }
        properties.put("type", "login");
        properties.put("result", "follow");
        properties.put("from", from);
        properties.put("feedback", feedback);
        properties.put("content", getContentTypeName(contentType));
        properties.put("id", getContentId(contentType));
        DataTrackerManager.getInstance().track("live_follow_click", properties);
    }

    /**
     * Returns an empty string for null or any unlisted type.
     */
    private static String getContentTypeName(LivingRoomUtil.ContentType contentType) {
        if (contentType == LivingRoomUtil.ContentType.LIVE) {
            return "live";
        } else if (contentType == LivingRoomUtil.ContentType.POST) {
            return "post";
        } else if (contentType == LivingRoomUtil.ContentType.VIDEO) {
            return "video";
        }else if (contentType == LivingRoomUtil.ContentType.ANCHOR_CARD) {
            return "streamercard";
        }
        return "";
    }

    private static String getContentId(LivingRoomUtil.ContentType contentType) {

        if (contentType == LivingRoomUtil.ContentType.LIVE) {
            // Live content uses the current room id as text.
            return String.valueOf(LivingRoomManager.getInstance().getCurrentRoomId());
        } else if (contentType == LivingRoomUtil.ContentType.POST) {
            return postId;
        } else if (contentType == LivingRoomUtil.ContentType.VIDEO) {
            // Read from the "business_data" group value of the default player; an empty
            // string when either is missing.
            if (DemandPlayerManager.getInstance().getDefaultPlayer().getGroupValue() != null) {
                LiveVideoView videoView = (LiveVideoView) DemandPlayerManager.getInstance().getDefaultPlayer().getGroupValue().get("business_data");
                if (videoView != null) {
                    return videoView.getResourceId();
                }
            }
            return "";

        } else {
            return "";
        }
    }

    /**
     * Room type index 1, 2 and 3 map to "game", "starshow" and "voice"; any other index gives
     * "other".
     */
    private static String getLiveWay() {
        if (LivingRoomManager.getInstance().getRoomTypeIndex() == 1) {
            return "game";
        } else if (LivingRoomManager.getInstance().getRoomTypeIndex() == 2) {
            return "starshow";
        } else if (LivingRoomManager.getInstance().getRoomTypeIndex() == 3) {
            return "voice";
        }
        return "other";
    }

    public static void setPostId(String postId) {
        FollowReporter.postId = postId;
    }
}
