/*
 * Receives the Twitter tweet composer's upload broadcasts and reports how the share went through
 * DataReportManager. It first reads the current room from LiveFeatureSdk to fill the live type,
 * room kind and screen values. On success it sends two events, one built from the ids map and one
 * from the values map. On failure it sends only the result event, and any other action reports
 * nothing.
 */
package com.dallevex.nimo.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.live_api.LiveFeatureSdk;

import java.util.HashMap;

public class TwitterResultReceiver  extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A fixed share id sent with every success event.
        String shareId = "7";
        String liveRoom = null;
        String livetyp = null;
        String screen = null;
        // Only liveType values 1 and 2 fill the room fields. Otherwise they stay null and are left out of
        // both reports.
        if (LiveFeatureSdk.getRoomInfoLiveData().getValue() != null) {
            if (LiveFeatureSdk.getRoomInfoLiveData().getValue().liveType==1){
                livetyp = "1";
                liveRoom = "game";
                // For live type 1 the screen value is "2" in full screen and "1" otherwise. For
                // live type 2 it is always "2".
                screen = LiveFeatureSdk.isRoomFullScreen()?"2":"1";
            }else if(LiveFeatureSdk.getRoomInfoLiveData().getValue().liveType==2){
                livetyp = "2";
                liveRoom = "starshow";
                screen = "2";
            }
        }
        if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS".equals(intent.getAction())) {
            HashMap<String, String> values = new HashMap<>();
            HashMap<String,String> ids = new HashMap<>();
            if (livetyp != null) {
                ids.put("livetype",livetyp);
            }
            if(screen != null){
                ids.put("screen",screen);
            }
            ids.put("shareid",shareId);
            values.put("result", "success");
            if (liveRoom != null){
                values.put("liveroom", liveRoom);
                // liveRoom and livetyp are set together, so this put stores the same livetype
                // value that the earlier check already added.
                ids.put("livetype",livetyp);
            }
            DataReportManager.getInstance().reportEvent("usr/click/share/success", ids);
            DataReportManager.getInstance().reportEvent("share_twitter_click", values);
        } else if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE".equals(intent.getAction())) {
            // Failure events carry only the result and, when it is known, the liveroom value.
            HashMap<String, String> values = new HashMap<>();
            values.put("result", "fail");
            if (liveRoom != null){
                values.put("liveroom", liveRoom);
            }
            DataReportManager.getInstance().reportEvent("share_twitter_click", values);
        }
    }
}
