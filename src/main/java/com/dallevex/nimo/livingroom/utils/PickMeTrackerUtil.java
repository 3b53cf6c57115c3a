/*
 * Sends analytics events for a pick-me flow through DataTrackerManager. Every event map starts
 * from buildBaseParams, which records the stream type of the current room, and event-specific
 * fields are added on top. Every event then goes through track, which drops it when the name is
 * empty or the map is null or empty.
 */
package com.dallevex.nimo.livingroom.utils;

import android.text.TextUtils;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LogUtil;

import java.util.HashMap;

public abstract class PickMeTrackerUtil {
    public static void track(String event,HashMap params){
        // Maps built from buildBaseParams always hold streamtype_, so in this class only an empty
        // event name could block sending.
        if(!TextUtils.isEmpty(event) && params != null && params.size() != 0){
            DataTrackerManager.getInstance().track(event,params);
        }
    }

    public static HashMap buildBaseParams(){
        String streamType;
        // Room type index 2 is tagged "liveshow"; every other index, including unknown ones, is
        // tagged "game".
        if(LivingRoomManager.getInstance().getRoomTypeIndex() == 2){
            streamType = "liveshow";
        }else {
            streamType = "game";
        }
        HashMap<String,String> params = new HashMap<>();
        params.put("streamtype_",streamType);
        LogUtil.debugWithTag("pick-me","streamType ="+streamType);
        return params;
    }

    public static void trackPickMeResult(String userType,boolean agentSetting,int newFollowNum,int taskNum){

        HashMap baseParams = buildBaseParams();
        baseParams.put("usertype",userType);
        // The ternary mixes the String "1" with the int 0, but String.valueOf gives "1" or "0"
        // either way.
        baseParams.put("agentsetting",String.valueOf(agentSetting ? "1":0));
        baseParams.put("udbid",String.valueOf(UserMgr.getInstance().getUdbUserId()));
        baseParams.put("new_follow_num",String.valueOf(newFollowNum));
        baseParams.put("task_num",String.valueOf(taskNum));
        track("sys/show/pickme_result",baseParams);
    }

    public static void trackFanClubGuideShow(){
        track("sys/show/pickme_fanclubguide",buildBaseParams());
    }

    public static void trackSubscribeShow(){
        track("sys/show/pickme_subscribe",buildBaseParams());
    }

    public static void trackContactClick(String userType){
        HashMap baseParams = buildBaseParams();
        baseParams.put("usertype",userType);
        track("usr/click/contact/pickme_result",baseParams);
    }

    public static void trackFanClubGuideClick(){
        HashMap baseParams = buildBaseParams();
        track("usr/click/send/pickme_fanclubguide",baseParams);
    }

}
