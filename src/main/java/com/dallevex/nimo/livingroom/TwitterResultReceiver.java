/*
 * Records share analytics when a Twitter tweet-composer upload-result broadcast arrives. It first
 * derives room labels from the room info and orientation held by LivingRoomManager. On an
 * upload-success action it sends a share-success event, carrying stream type, screen type and
 * share id, and a "share_twitter_click" event with result "success". On upload failure it sends
 * only the click event with result "fail". Any other action sends nothing.
 */
package com.dallevex.nimo.livingroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;

import java.util.HashMap;

public class TwitterResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String streamType = null;
        String screenType = null;
        String liveType = null;
        // With no room info, all three labels stay null and their keys are left out of both maps.
        // Business type 1 gives "game" and stream "1", with screen "2" in landscape and "1" in
        // portrait. Type 2 gives "starshow" with screen always "2". Any other type leaves all
        // three null.
        if (LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue() != null) {
            if (LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue().getBusinessType() == 1) {
                liveType = "game";
                streamType = "1";
                boolean isLandscape = LivingRoomManager.getInstance().getLandscapeProperty().getPropertiesValue();
                if (isLandscape) {
                    screenType = "2";
                } else {
                    screenType = "1";
                }
            } else if (LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue().getBusinessType() == 2) {
                liveType = "starshow";
                streamType = "2";
                screenType = "2";
            }
        }
        // Comparing from the constant side means a broadcast with a null action falls through to
        // no event instead of throwing.
        if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS".equals(intent.getAction())) {
            HashMap<String, String> map = new HashMap<>();
            HashMap<String, String> reportAttr = new HashMap<>();
            if (streamType != null) {
                reportAttr.put("livetype", streamType);
            }
            if (screenType != null) {
                reportAttr.put("screen", screenType);
            }
            reportAttr.put("shareid", "7");
            map.put("result", "success");
            if (liveType != null) {
                map.put("liveroom", liveType);
                reportAttr.put("livetype", streamType);
            }
            DataTrackerManager.getInstance().onEvent(LivingConstant.SHARE_SUCCESS_EVENT, reportAttr);

            DataTrackerManager.getInstance().onEvent("share_twitter_click", map);

        } else if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE".equals(intent.getAction())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("result", "fail");
            if (liveType != null) {
                map.put("liveroom", liveType);
            }
            DataTrackerManager.getInstance().onEvent("share_twitter_click", map);
        }
    }
}
