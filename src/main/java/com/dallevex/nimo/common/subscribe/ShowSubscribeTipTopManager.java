/*
 * Decides whether the subscribe tip may show by checking the id from
 * LivingRoomManager.getCurrentAnchorId against two comma-separated id lists kept in
 * SharedPreferences: one for clicked subscribe buttons and one for recorded top tips. The two
 * record methods append an id to their list, and canShowSubscribeTip reads both lists. It returns
 * false as soon as the current anchor id appears in either list. One lazily created instance is
 * shared through getInstance.
 */
package com.dallevex.nimo.common.subscribe;

import android.text.TextUtils;

import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class ShowSubscribeTipTopManager {

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile ShowSubscribeTipTopManager instance = null;

    private ShowSubscribeTipTopManager() {

    }

    public static ShowSubscribeTipTopManager getInstance() {
        if (instance == null) {
            synchronized (ShowSubscribeTipTopManager.class) {
                if (instance == null) {
                    instance = new ShowSubscribeTipTopManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true unless the current anchor id, as decimal text, exactly equals an entry in the
     * clicked list or the top list. Example: clicked "12,34", top empty, anchor 34 gives "34",
     * which matches, so false; anchor 56 matches neither list, so true.
     */
    public boolean canShowSubscribeTip(long subscriberId) {
        String hasClickedId = readClickedSubscribeIds();

        // An empty clicked list only moves the check on to the top list; when both lists are empty
        // the result is true.
        if (TextUtils.isEmpty(hasClickedId)) {

            String hasTopId = readTopSubscribeIds();

            if (TextUtils.isEmpty(hasTopId)) {
                return true;
            } else {

                String[] ids = hasTopId.split(",");

                for (int i = 0; i < ids.length; i ++) {
                    String currentId = LivingRoomManager.getInstance().getCurrentAnchorId() + "";
                    if (TextUtils.equals(currentId,ids[i])) {
                      return false;
                    }
                }
            }

            return true;
        } else {

            String[] ids = hasClickedId.split(",");

            for (int i = 0; i < ids.length; i ++) {
                String currentId = LivingRoomManager.getInstance().getCurrentAnchorId() + "";
                if (TextUtils.equals(currentId,ids[i])) {
                    return false;
                }
            }

            // Reached only when no entry in the clicked list matched.
            String hasTopId = readTopSubscribeIds();

            if (TextUtils.isEmpty(hasTopId)) {
                return true;
            }

            String[] idsTop = hasTopId.split(",");
            for (int i = 0; i < idsTop.length; i ++) {
                String currentId = LivingRoomManager.getInstance().getCurrentAnchorId() + "";
                if (TextUtils.equals(currentId,idsTop[i])) {
                    return false;
                }
            }


            return true;
        }
    }

    /**
     * Appends without deduplication: an empty store becomes "56", a second call with 78 gives
     * "56,78", and recording 56 again adds it again.
     */
    public void recordClickedSubscribe(long subscriberId) {
        String hasClickedId = readClickedSubscribeIds();

        if (TextUtils.isEmpty(hasClickedId)) {
            hasClickedId = subscriberId + "";
        } else {
            hasClickedId += "," + subscriberId;
        }

        writeClickedSubscribeIds(hasClickedId);
    }

    /**
     * Uses the same append rule as recordClickedSubscribe, applied to the top-tip list.
     */
    public void recordTopSubscribe(long subscriberId) {
        String hasTopId = readTopSubscribeIds();

        if (TextUtils.isEmpty(hasTopId)) {
            hasTopId = subscriberId + "";
        } else {
            hasTopId += "," + subscriberId;
        }

        writeTopSubscribeIds(hasTopId);
    }

    // 读取SharePreference中关注去点击过的subscriberId列表
    private String readClickedSubscribeIds() {
        return SharedPreferenceManager.getString("user_show_subscribe_tip", "user_has_click_subscribe_buttom", "");
    }

    /**
     * The empty default makes a list that was never written read as empty, which
     * canShowSubscribeTip treats as no match.
     */
    private String readTopSubscribeIds() {
        return SharedPreferenceManager.getString("user_show_subscribe_tip", "user_show_subscribe_tip_top", "");
    }

    // 持久化关注点击用户列表
    private void writeClickedSubscribeIds(String ids) {
        SharedPreferenceManager.putString("user_show_subscribe_tip", "user_has_click_subscribe_buttom", ids);
    }

    private void writeTopSubscribeIds(String ids) {
        SharedPreferenceManager.putString("user_show_subscribe_tip", "user_show_subscribe_tip_top", ids);
    }
}
