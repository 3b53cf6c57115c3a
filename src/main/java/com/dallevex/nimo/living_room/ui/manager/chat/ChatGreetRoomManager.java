/*
 * Keeps per-room greeting state as a JSON ChatGreetingBean in shared preferences, under file
 * "chat_room_greet" and key "chat_greet_" plus the room id, and decides when a chat-bar greeting
 * event is reported. Each setter does a full read-modify-write: it loads the stored JSON, or
 * builds a fresh bean when nothing is stored, changes one field and writes the whole bean back.
 * recordEnterRoomTime has to run before recordWatchTime, because watch time is measured from the
 * stored entry stamp. reportChatGreetIfDue reads the accumulated fields, and when it reports it
 * clears them and stamps the report time, so the next report waits three days.
 */
package com.dallevex.nimo.living_room.ui.manager.chat;

import com.google.gson.Gson;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.repository.living_room.bean.ChatGreetingBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ChatGreetRoomManager {


    /**
     * 一分钟的毫秒数
     */
    private static final long MINUTE_MILLIS = 60 * 1000;

    /**
     * 一天的毫秒数
     */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000;


    /**
     * 进入直播间
     * 保存进入直播间的时间
     */
    public static void recordEnterRoomTime(long roomId) {
        // A missing or empty entry means the room has no record yet, so a new bean is created
        // instead of parsing.
        String info = SharedPreferenceManager.getString("chat_room_greet", "chat_greet_" + roomId, (String) null);
        if (CommonUtil.isEmpty(info)){
            ChatGreetingBean chatGreetingBean = new ChatGreetingBean();
            chatGreetingBean.setCurrentEnterRoomTime(new Date().getTime());
            // A first entry starts the accumulated watch time at zero.
            chatGreetingBean.setWatchTime(0);
            String json = new Gson().toJson(chatGreetingBean , ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId , json);
        }else {
            // An existing record keeps its watch time and flags, and only the entry stamp is
            // replaced, so re-entering overwrites the previous entry time.
            ChatGreetingBean chatGreetingBean = new Gson().fromJson(info , ChatGreetingBean.class);
            chatGreetingBean.setCurrentEnterRoomTime(new Date().getTime());
            String json = new Gson().toJson(chatGreetingBean , ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId , json);
        }
    }

    /**
     * 离开直播间
     * 记录上次停留时间
     */
    public static void recordWatchTime(long roomId) {
        // Watch time is replaced rather than added to: it is now minus the last stored entry time.
        // For example, entering at 1,000,000 ms and leaving at 1,720,000 ms stores 720,000 ms (12
        // minutes), which is above the 10-minute threshold used for reporting.
        String info = SharedPreferenceManager.getString("chat_room_greet", "chat_greet_" + roomId, (String) null);

        // With no record there is no entry stamp to measure from, so watch time is stored as zero.
        if (CommonUtil.isEmpty(info)){
            ChatGreetingBean chatGreetingBean = new ChatGreetingBean();
            chatGreetingBean.setWatchTime(0);
            String json = new Gson().toJson(chatGreetingBean , ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId , json);
        }else {
            ChatGreetingBean chatGreetingBean = new Gson().fromJson(info , ChatGreetingBean.class);
            long currentEnterRoomTime = chatGreetingBean.getCurrentEnterRoomTime();
            chatGreetingBean.setWatchTime(new Date().getTime() - currentEnterRoomTime);

            String json = new Gson().toJson(chatGreetingBean , ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId , json);
        }
    }

    /**
     * Clears only the watch time and leaves the entry stamp, the flags and the last report time as
     * they are; reportChatGreetIfDue calls it after a report.
     */
    public static void resetWatchTime(long roomId) {
        String info = SharedPreferenceManager.getString("chat_room_greet", "chat_greet_" + roomId, (String) null);
        if (CommonUtil.isEmpty(info)){
            ChatGreetingBean chatGreetingBean = new ChatGreetingBean();
            chatGreetingBean.setWatchTime(0);
            String json = new Gson().toJson(chatGreetingBean , ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId , json);
        }else {
            ChatGreetingBean chatGreetingBean = new Gson().fromJson(info , ChatGreetingBean.class);
            chatGreetingBean.setWatchTime(0);
            String json = new Gson().toJson(chatGreetingBean , ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId , json);
        }
    }

    /**
     * 记录上次Chat时间点.
     */
    public static void recordChatGreenTime(long roomId) {
        // Stamps the current time as the start of the three-day wait that reportChatGreetIfDue
        // checks.
        String info = SharedPreferenceManager.getString("chat_room_greet", "chat_greet_" + roomId, (String) null);

        if (CommonUtil.isEmpty(info)){
            ChatGreetingBean chatGreetingBean = new ChatGreetingBean();
            chatGreetingBean.setChatGreenCurrentTime(new Date().getTime());
            String json = new Gson().toJson(chatGreetingBean , ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId , json);
        }else {
            ChatGreetingBean chatGreetingBean = new Gson().fromJson(info , ChatGreetingBean.class);
            chatGreetingBean.setChatGreenCurrentTime(new Date().getTime());
            String json = new Gson().toJson(chatGreetingBean , ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId , json);
        }
    }

    /**
     * 记录本次操作中,是否有关注
     */
    public static void saveFollowStatus(long roomId , boolean isFollowed) {
        // Like the other flag setters below, this stores the flag in the room's bean without
        // touching any other field; the flag stays set until reportChatGreetIfDue clears it after
        // a report.
        String info = SharedPreferenceManager.getString("chat_room_greet", "chat_greet_" + roomId, (String) null);

        if (CommonUtil.isEmpty(info)){
            ChatGreetingBean chatGreetingBean = new ChatGreetingBean();
            chatGreetingBean.setFollowStatus(isFollowed);
            String json = new Gson().toJson(chatGreetingBean , ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId , json);
        }else {
            ChatGreetingBean chatGreetingBean = new Gson().fromJson(info , ChatGreetingBean.class);
            chatGreetingBean.setFollowStatus(isFollowed);
            String json = new Gson().toJson(chatGreetingBean , ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId , json);
        }
    }

    /**
     * 记录本次操作中,是否有打赏
     */
    public static void saveRewardMoneyStatus(long roomId , boolean isRewardMoney) {
        String info = SharedPreferenceManager.getString("chat_room_greet", "chat_greet_" + roomId, (String) null);

        if (CommonUtil.isEmpty(info)){
            ChatGreetingBean chatGreetingBean = new ChatGreetingBean();
            chatGreetingBean.setRewardMoneyStatus(isRewardMoney);
            String json = new Gson().toJson(chatGreetingBean , ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId , json);
        }else {
            ChatGreetingBean chatGreetingBean = new Gson().fromJson(info , ChatGreetingBean.class);
            chatGreetingBean.setRewardMoneyStatus(isRewardMoney);
            String json = new Gson().toJson(chatGreetingBean , ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId , json);
        }
    }

    /**
     * 记录本次操作中,是否有说话
     */
    public static void saveSpeakStatus(long roomId , boolean isSpeaked) {
        String info = SharedPreferenceManager.getString("chat_room_greet", "chat_greet_" + roomId, (String) null);

        if (CommonUtil.isEmpty(info)){
            ChatGreetingBean chatGreetingBean = new ChatGreetingBean();
            chatGreetingBean.setSpeakStatus(isSpeaked);
            String json = new Gson().toJson(chatGreetingBean , ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId , json);
        }else {
            ChatGreetingBean chatGreetingBean = new Gson().fromJson(info , ChatGreetingBean.class);
            chatGreetingBean.setSpeakStatus(isSpeaked);
            String json = new Gson().toJson(chatGreetingBean , ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId , json);
        }
    }

    /**
     * 记录是否已经进入过直播间
     */
    public static void saveFirstTimeEnter(long roomId , boolean isFirstTimeEnter) {
        // A caller can set this to mark the next check as a first visit; reportChatGreetIfDue
        // clears it on that check.
        String info = SharedPreferenceManager.getString("chat_room_greet", "chat_greet_" + roomId, (String) null);

        if (CommonUtil.isEmpty(info)){
            ChatGreetingBean chatGreetingBean = new ChatGreetingBean();
            chatGreetingBean.setFirstTimeEnter(isFirstTimeEnter);
            String json = new Gson().toJson(chatGreetingBean , ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId , json);
        }else {
            ChatGreetingBean chatGreetingBean = new Gson().fromJson(info , ChatGreetingBean.class);
            chatGreetingBean.setFirstTimeEnter(isFirstTimeEnter);
            String json = new Gson().toJson(chatGreetingBean , ChatGreetingBean.class);
            SharedPreferenceManager.putString("chat_room_greet", "chat_greet_" + roomId , json);
        }
    }

    /**
     * 距上次Chat时间点满3天,且停留Time > 10min || 关注过 || 打赏过 || 未说话 , 则进行上报
     */
    public static boolean reportChatGreetIfDue(long roomId) {
        boolean result = false;

        String info = SharedPreferenceManager.getString("chat_room_greet", "chat_greet_" + roomId, (String) null);
        // No stored record means nothing has been tracked for this room, so there is nothing to
        // report.
        if (info == null) {
            return false;
        }
        ChatGreetingBean chatGreetingBean = new Gson().fromJson(info , ChatGreetingBean.class);



        long now = new Date().getTime();



        // When the first-visit flag is set, the flag is cleared and no report is made, so the
        // first check never reports and only later checks can.
        if (chatGreetingBean.isFirstTimeEnter()){
            saveFirstTimeEnter(roomId , false);
            return false;
        }

        // Three days is 259,200,000 ms. If the last report was stamped at time T, a check at T
        // plus 2 days returns false, and a check at T plus 3 days goes on to test the conditions.
        if (now - chatGreetingBean.getChatGreenCurrentTime() >= DAY_MILLIS * 3){
            /**
             * 一次性记录多个条件。
             */
            long watchTime = chatGreetingBean.getWatchTime();
            boolean followStatus = chatGreetingBean.isFollowStatus();
            boolean rewardMoneyStatus = chatGreetingBean.isRewardMoneyStatus();
            boolean speakStatus = chatGreetingBean.isSpeakStatus();

            // Any one condition is enough. For example, exactly 600,000 ms of watch time with no
            // follow, no gift and having spoken gives false, because the time test is a strict
            // greater-than.
            if (watchTime > MINUTE_MILLIS * 10 || followStatus || rewardMoneyStatus || !speakStatus) {

                // The report is sent before the resets, so it carries the accumulated values
                // rather than the cleared ones.
                reportGreetStats(watchTime , followStatus , rewardMoneyStatus , speakStatus);
                //上报后重置状态数据
                saveFollowStatus(roomId , false);
                saveSpeakStatus(roomId , false);
                saveRewardMoneyStatus(roomId , false);
                resetWatchTime( roomId);
                recordChatGreenTime(roomId);
                result =  true;
            }else {
                result = false;
            }

        }else {
            result = false;
        }
        return result;
    }


    /**
     * Forwards the raw values to ChatDataReportManager, then sends a tracker event whose map holds
     * only the keys for conditions that held. For example, not having spoken and watching for 12
     * minutes gives {type1: nottalk, type4: watch}.
     */
    private static void reportGreetStats(long watchTime , boolean isFollowed , boolean isRewardMoneyed , boolean isSpeaked) {
        ChatDataReportManager.getInstance().report(watchTime , isFollowed , isRewardMoneyed, isSpeaked);

        Map<String, String> map = new HashMap<>();

        if (!isSpeaked){
            map.put("type1" , "nottalk");
        }

        if (isFollowed){
            map.put("type2" , "follow");
        }

        if (isRewardMoneyed){
            map.put("type3" , "gift");
        }
        if (watchTime > MINUTE_MILLIS * 10 ){
            map.put("type4" , "watch");
        }

        DataTrackerManager.getInstance().trackEvent("sys/show/chatbar/liveroom", map);
    }

}
