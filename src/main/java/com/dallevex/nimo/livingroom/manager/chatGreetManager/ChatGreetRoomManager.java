/*
 * Keeps per-room chat-greeting state as a Gson-serialized ChatGreetingBean in the
 * "chat_room_greet" preferences, under the key "chat_greet_" plus the room id, and decides when
 * the greeting bar shows. Each recorder and saver reads the JSON, or starts a new bean when none
 * is stored, sets one field and writes the whole bean back. These read-modify-write steps are
 * separate, so two calls for the same room in parallel can overwrite each other. recordEnterTime
 * stamps the entry and recordWatchTime derives the watch time from it. shouldShowGreeting reads
 * these values and, when it reports, resets them.
 */
package com.dallevex.nimo.livingroom.manager.chatGreetManager;

import com.google.gson.Gson;
import com.dallevex.nimo.livingroom.bean.ChatGreetingBean;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.CommonUtil;

import java.util.HashMap;

/**
 * 对于聊天招呼条的管理
 */
public class ChatGreetRoomManager {
    /**
     * Used only for the three-day gate in shouldShowGreeting.
     */
    private static final long ONE_DAY_MS = 24L * 60 * 60 * 1000L;//1天
    private static final long ONE_MINUTE_MS = 60 * 1000L;//1分钟

    /**
     * An existing entry keeps its other fields; a new entry starts with a watch time of 0.
     */
    public static void recordEnterTime(long roomId) {
        String keyName = "chat_greet_" + roomId;
        // A missing key yields null, which isEmpty treats like an empty string.
        String chatGreenEntity = SharedPreferenceManager.ReadStringPreferences("chat_room_greet", keyName, null);
        long time = System.currentTimeMillis();
        if (CommonUtil.isEmpty(chatGreenEntity)) {
            ChatGreetingBean chatGreetingBean = new ChatGreetingBean();
            chatGreetingBean.setCurrentEnterRoomTime(time);
            chatGreetingBean.setWatchTime(0);
            String json = new Gson().toJson(chatGreetingBean, ChatGreetingBean.class);
            SharedPreferenceManager.WriteStringPreferences("chat_room_greet", keyName, json);
        } else {
            ChatGreetingBean chatGreetingBean = new Gson().fromJson(chatGreenEntity, ChatGreetingBean.class);
            chatGreetingBean.setCurrentEnterRoomTime(time);
            String json = new Gson().toJson(chatGreetingBean, ChatGreetingBean.class);
            SharedPreferenceManager.WriteStringPreferences("chat_room_greet", keyName, json);
        }
    }


    /**
     * Watch time is overwritten, not summed: entering at T and calling this at T plus 12 minutes
     * stores 720000 ms. With no stored entry it writes 0 and sets no enter time.
     */
    public static void recordWatchTime(long roomId) {
        String keyName = "chat_greet_" + roomId;
        String chatGreenEntity = SharedPreferenceManager.ReadStringPreferences("chat_room_greet", keyName, null);
        if (CommonUtil.isEmpty(chatGreenEntity)) {
            ChatGreetingBean chatGreetingBean = new ChatGreetingBean();
            chatGreetingBean.setWatchTime(0);
            String json = new Gson().toJson(chatGreetingBean, ChatGreetingBean.class);
            SharedPreferenceManager.WriteStringPreferences("chat_room_greet", keyName, json);
        } else {
            ChatGreetingBean chatGreetingBean = new Gson().fromJson(chatGreenEntity, ChatGreetingBean.class);
            long currentEnterRoomTime = chatGreetingBean.getCurrentEnterRoomTime();
            chatGreetingBean.setWatchTime(System.currentTimeMillis() - currentEnterRoomTime);
            String json = new Gson().toJson(chatGreetingBean, ChatGreetingBean.class);
            SharedPreferenceManager.WriteStringPreferences("chat_room_greet", keyName, json);
        }
    }


    /**
     * Called after a report so that the next period starts from zero.
     */
    public static void resetWatchTime(long roomId) {
        String keyName = "chat_greet_" + roomId;
        String chatGreenEntity = SharedPreferenceManager.ReadStringPreferences("chat_room_greet", keyName, null);
        if (CommonUtil.isEmpty(chatGreenEntity)) {
            ChatGreetingBean chatGreetingBean = new ChatGreetingBean();
            chatGreetingBean.setWatchTime(0);
            String json = new Gson().toJson(chatGreetingBean, ChatGreetingBean.class);
            SharedPreferenceManager.WriteStringPreferences("chat_room_greet", keyName, json);
        } else {
            ChatGreetingBean chatGreetingBean = new Gson().fromJson(chatGreenEntity, ChatGreetingBean.class);
            chatGreetingBean.setWatchTime(0);
            String json = new Gson().toJson(chatGreetingBean, ChatGreetingBean.class);
            SharedPreferenceManager.WriteStringPreferences("chat_room_greet", keyName, json);
        }
    }

    /**
     * Stores the time that shouldShowGreeting's three-day check measures from.
     */
    public static void recordChatGreenTime(long roomId) {
        String keyName = "chat_greet_" + roomId;
        String chatGreenEntity = SharedPreferenceManager.ReadStringPreferences("chat_room_greet", keyName, null);
        if (CommonUtil.isEmpty(chatGreenEntity)) {
            ChatGreetingBean chatGreetingBean = new ChatGreetingBean();
            chatGreetingBean.setChatGreenCurrentTime(System.currentTimeMillis());
            String json = new Gson().toJson(chatGreetingBean, ChatGreetingBean.class);
            SharedPreferenceManager.WriteStringPreferences("chat_room_greet", keyName, json);
        } else {
            ChatGreetingBean chatGreetingBean = new Gson().fromJson(chatGreenEntity, ChatGreetingBean.class);
            chatGreetingBean.setChatGreenCurrentTime(System.currentTimeMillis());
            String json = new Gson().toJson(chatGreetingBean, ChatGreetingBean.class);
            SharedPreferenceManager.WriteStringPreferences("chat_room_greet", keyName, json);
        }
    }


    /**
     * This and the savers below each overwrite only their own field and keep the rest.
     */
    public static void saveFollowStatus(long roomId, boolean status) {
        String keyName = "chat_greet_" + roomId;
        String chatGreenEntity = SharedPreferenceManager.ReadStringPreferences("chat_room_greet", keyName, null);
        if (CommonUtil.isEmpty(chatGreenEntity)) {
            ChatGreetingBean chatGreetingBean = new ChatGreetingBean();
            chatGreetingBean.setFollowStatus(status);
            String json = new Gson().toJson(chatGreetingBean, ChatGreetingBean.class);
            SharedPreferenceManager.WriteStringPreferences("chat_room_greet", keyName, json);
        } else {
            ChatGreetingBean chatGreetingBean = new Gson().fromJson(chatGreenEntity, ChatGreetingBean.class);
            chatGreetingBean.setFollowStatus(status);
            String json = new Gson().toJson(chatGreetingBean, ChatGreetingBean.class);
            SharedPreferenceManager.WriteStringPreferences("chat_room_greet", keyName, json);
        }
    }

    public static void saveRewardMoneyStatus(long roomId, boolean status) {
        String keyName = "chat_greet_" + roomId;
        String chatGreenEntity = SharedPreferenceManager.ReadStringPreferences("chat_room_greet", keyName, null);
        if (CommonUtil.isEmpty(chatGreenEntity)) {
            ChatGreetingBean chatGreetingBean = new ChatGreetingBean();
            chatGreetingBean.setRewardMoneyStatus(status);
            String json = new Gson().toJson(chatGreetingBean, ChatGreetingBean.class);
            SharedPreferenceManager.WriteStringPreferences("chat_room_greet", keyName, json);
        } else {
            ChatGreetingBean chatGreetingBean = new Gson().fromJson(chatGreenEntity, ChatGreetingBean.class);
            chatGreetingBean.setRewardMoneyStatus(status);
            String json = new Gson().toJson(chatGreetingBean, ChatGreetingBean.class);
            SharedPreferenceManager.WriteStringPreferences("chat_room_greet", keyName, json);
        }
    }


    public static void saveSpeakStatus(long roomId, boolean status) {
        String keyName = "chat_greet_" + roomId;
        String chatGreenEntity = SharedPreferenceManager.ReadStringPreferences("chat_room_greet", keyName, null);
        if (CommonUtil.isEmpty(chatGreenEntity)) {
            ChatGreetingBean chatGreetingBean = new ChatGreetingBean();
            chatGreetingBean.setSpeakStatus(status);
            String json = new Gson().toJson(chatGreetingBean, ChatGreetingBean.class);
            SharedPreferenceManager.WriteStringPreferences("chat_room_greet", keyName, json);
        } else {
            ChatGreetingBean chatGreetingBean = new Gson().fromJson(chatGreenEntity, ChatGreetingBean.class);
            chatGreetingBean.setSpeakStatus(status);
            String json = new Gson().toJson(chatGreetingBean, ChatGreetingBean.class);
            SharedPreferenceManager.WriteStringPreferences("chat_room_greet", keyName, json);
        }
    }

    /**
     * Stores the flag that shouldShowGreeting checks first.
     */
    public static void saveFirstTimeEnter(long roomId, boolean status) {
        String keyName = "chat_greet_" + roomId;
        String chatGreenEntity = SharedPreferenceManager.ReadStringPreferences("chat_room_greet", keyName, null);
        if (CommonUtil.isEmpty(chatGreenEntity)) {
            ChatGreetingBean chatGreetingBean = new ChatGreetingBean();
            chatGreetingBean.setFirstTimeEnter(status);
            String json = new Gson().toJson(chatGreetingBean, ChatGreetingBean.class);
            SharedPreferenceManager.WriteStringPreferences("chat_room_greet", keyName, json);
        } else {
            ChatGreetingBean chatGreetingBean = new Gson().fromJson(chatGreenEntity, ChatGreetingBean.class);
            chatGreetingBean.setFirstTimeEnter(status);
            String json = new Gson().toJson(chatGreetingBean, ChatGreetingBean.class);
            SharedPreferenceManager.WriteStringPreferences("chat_room_greet", keyName, json);
        }
    }


    /**
     * Returns true only on the path that also reports and resets the stored state.
     */
    public static boolean shouldShowGreeting(long roomId) {
        String keyName = "chat_greet_" + roomId;
        String chatGreenEntity = SharedPreferenceManager.ReadStringPreferences("chat_room_greet", keyName, null);
        // With no stored entry it returns false and writes nothing.
        if (chatGreenEntity == null) {
            return false;
        }
        // Read once; the saves below rewrite the preference, but this local copy is not reread.
        ChatGreetingBean chatGreetingBean = new Gson().fromJson(chatGreenEntity, ChatGreetingBean.class);
        long currentTime = System.currentTimeMillis();

        //首次进房不上报
        boolean firstTimeEnter = chatGreetingBean.isFirstTimeEnter();
        // The first entry uses up the flag: this call returns false and clears it, so a later call
        // goes on to the checks.
        if (firstTimeEnter) {
            saveFirstTimeEnter(roomId, false);
            return false;
        }

        //判断，如果持续3天以上才执行下面的逻辑， 如果低于3天，不做任何处理.
        long chatGreenCurrentTime = chatGreetingBean.getChatGreenCurrentTime();
        // If the last greeting time was 2 days ago this returns false; at 3 days or more the
        // checks continue.
        if (currentTime - chatGreenCurrentTime < ONE_DAY_MS * 3) {
            return false;
        }

        // Any one of these values qualifies. For example, 5 minutes watched, no follow, no gift
        // and having spoken gives false. Not having spoken counts as a reason to report.
        long watchTime = chatGreetingBean.getWatchTime();
        boolean followStatus = chatGreetingBean.isFollowStatus();
        boolean rewardMoneyStatus = chatGreetingBean.isRewardMoneyStatus();
        boolean speakStatus = chatGreetingBean.isSpeakStatus();

        //观看超过10分钟、已关注、已送礼或未发言，满足其一就需要上报
        if (watchTime > 10 * ONE_MINUTE_MS ||
                followStatus ||
                rewardMoneyStatus ||
                !speakStatus) {
            //1.上报招呼条数据
            reportGreeting(watchTime, followStatus, rewardMoneyStatus, speakStatus);

            //2.保存当前 关注，礼物赠送。发言的状态 为false
            saveFollowStatus(roomId, false);
            // Each save is its own read and write of the preference entry.
            saveSpeakStatus(roomId, false);
            saveRewardMoneyStatus(roomId, false);

            //3.时长清零
            resetWatchTime(roomId);
            // Restarts the three-day window from now.
            recordChatGreenTime(roomId);
            return true;
        }

        return false;
    }

    /**
     * Copies the values into ChatDataReportManager, then sends the exposure event with one key for
     * each condition that holds. Not having spoken plus 12 minutes watched sends only type1 and
     * type4. The caller's condition ensures at least one key is present.
     */
    private static void reportGreeting(long watchTime, boolean followStatus, boolean rewardMoneyStatus, boolean speakStatus) {
        ChatDataReportManager.getInstance().updateReport(watchTime, followStatus, rewardMoneyStatus, speakStatus);
        HashMap<String, String> hashMap = new HashMap<>();
        if (!speakStatus) {
            hashMap.put("type1", "nottalk");
        }
        if (followStatus) {
            hashMap.put("type2", "follow");
        }
        if (rewardMoneyStatus) {
            hashMap.put("type3", "gift");
        }
        if (watchTime > 10 * ONE_MINUTE_MS) {
            hashMap.put("type4", "watch");
        }
        //聊天招呼条曝光
        DataTrackerManager.getInstance().onEvent("sys/show/chatbar/liveroom", hashMap);
    }

}
