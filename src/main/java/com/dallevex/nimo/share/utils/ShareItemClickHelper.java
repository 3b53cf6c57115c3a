package com.dallevex.nimo.share.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.share.entity.ShareItem;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.HashMap;
import java.util.List;

/**
 * 对分享列表中按最近点击进行排序
 */


public abstract class ShareItemClickHelper {


    /**
     * Maps a ShareItem id to its last click time in milliseconds. Stays null until
     * sortByRecentClick first loads it.
     */
    private static HashMap<Integer, Long> clickTimes; //记录item最近的点击时间
    /**
     * Preference key of the loaded map; a different key on the next sort forces a reload.
     */
    private static String clickTimesKey;
    private static final Gson gson = new Gson();

    public static void recordClick(int id) {
        // Replaces any earlier time for the id, so only the latest click counts. Saving the whole
        // map as JSON needs sortByRecentClick to have run first, since the map starts null.
        clickTimes.put(id, System.currentTimeMillis());
        String s = gson.toJson(clickTimes, new TypeToken<HashMap<Long, Long>>() {
        }.getType());
        SharedPreferenceManager.putString("share_preference",
                "share_item_click_time" + UserMgr.getInstance().getUdbUserId(), s);
    }

    /**
     * 比较时间，更新位置
     */
    private static void bubbleRecentItem(List<ShareItem> lists, int lastPosition) {
        if (lastPosition + 1 < lists.size()) { // 排除边界条件
            long maxTime = 0l;
            int latestIdx = lastPosition;
            for (int i = lastPosition; i < lists.size(); i++) {
                Long val = clickTimes.get(lists.get(i).id);
                // Strictly greater, so never-clicked items stay put and among equal times the
                // first found stays ahead.
                if (val != null && val > maxTime) {
                    maxTime = val;
                    latestIdx = i;
                }
            }
            if (latestIdx != lastPosition) {
                lists.add(lastPosition, lists.remove(latestIdx));
            }
        }
    }


    public static List<ShareItem> sortByRecentClick(List<ShareItem> shareItems) {
        if (shareItems != null && !shareItems.isEmpty()) {
            // Loaded on first use and again whenever the current user id changes, so the stored
            // map of the current user is used.
            String key = "share_item_click_time" + UserMgr.getInstance().getUdbUserId();
            if (clickTimes == null || !key.equals(clickTimesKey)) {
                clickTimesKey = key;
                String s = SharedPreferenceManager.getString("share_preference", key, "");
                if (TextUtils.isEmpty(s)) {
                    clickTimes = new HashMap<>();
                } else {
                    clickTimes = gson.fromJson(s, new TypeToken<HashMap<Integer, Long>>() {
                    }.getType());
                }
            }
            // Each pass moves the newest remaining clicked item to position i; e.g. A (never
            // clicked), B (time 5), C (time 9) becomes C, A, B, then C, B, A. The list is
            // reordered in place and returned.
            for (int i = 0; i < shareItems.size(); i++) {
                bubbleRecentItem(shareItems, i);
            }
        }
        return shareItems;
    }
}
