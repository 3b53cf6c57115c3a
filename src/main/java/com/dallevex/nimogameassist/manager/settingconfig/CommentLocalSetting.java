/*
 * Keeps the live room display toggles in memory and writes each change through to storage at once.
 * Four flags live in the "room_local_setting" preference file, read and written through
 * SharedPreferenceManager. The live views flag is kept apart in SharedConfig under its own literal
 * key. Each value is loaded once in the constructor. After that, the getters return the cached
 * field, which only this instance's setters change.
 */
package com.dallevex.nimogameassist.manager.settingconfig;

import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class CommentLocalSetting {

    private static final String ROOM_SETTING_SP_NAME = "room_local_setting";
    private static final String COIN_GIFT_MESSAGE_KEY = "coin_gift_message";
    private static final String GIFT_EFFECTS_KEY = "gift_effects";
    private static final String FOLLOW_LIVEROOM_MESSAGE_KEY = "follow_liveroom_message";
    private static final String ENTER_LIVEROOM_MESSAGE_KEY = "enter_liveroom_message";

    /**
     * Every getter here returns the cached field, not a fresh read from storage.
     */
    private boolean coinGiftMessage;//金币礼物通知
    public boolean getCoinGiftMessage() {
        return coinGiftMessage;
    }
    /**
     * The field is updated before the write, so a later getter sees the new value whatever the
     * storage call does. The same pattern holds for every setter in this class.
     */
    public void setCoinGiftMessage(boolean enable) {
        coinGiftMessage = enable;
        SharedPreferenceManager.putBoolean2(ROOM_SETTING_SP_NAME, COIN_GIFT_MESSAGE_KEY, enable);
    }

    private boolean giftEffects;//礼物动画
    public boolean getGiftEffects() {
        return giftEffects;
    }
    public void setGiftEffects(boolean enable) {
        giftEffects = enable;
        SharedPreferenceManager.putBoolean2(ROOM_SETTING_SP_NAME, GIFT_EFFECTS_KEY, enable);
    }

    private boolean followLiveroomMessage;//关注直播间通知
    public boolean getFollowLiveroomMessage() {
        return followLiveroomMessage;
    }
    public void setFollowLiveroomMessage(boolean enable) {
        followLiveroomMessage = enable;
        SharedPreferenceManager.putBoolean2(ROOM_SETTING_SP_NAME, FOLLOW_LIVEROOM_MESSAGE_KEY, enable);
    }

    private boolean openLiveViewsMessage;//刷新观看人数
    public boolean getOpenLiveViewsMessage() {
        return openLiveViewsMessage;
    }
    /**
     * Uses SharedConfig.commitBoolean with the key written inline rather than the room preference
     * file, so this flag is stored and read separately from the other four.
     */
    public void setOpenLiveViewsMessage(boolean enable) {
        openLiveViewsMessage = enable;
        SharedConfig.getInstance(App.getContext()).commitBoolean("open_live_views_message", enable);
    }

    private boolean enterLiveroomMessage;//进入直播间通知

    public boolean isEnterMessageOpen() {
        return enterLiveroomMessage;
    }

    public void setEnterMessageOpen(boolean enable) {
        enterLiveroomMessage = enable;
        SharedPreferenceManager.putBoolean2(ROOM_SETTING_SP_NAME, ENTER_LIVEROOM_MESSAGE_KEY, enable);
    }

    public CommentLocalSetting() {
        // The four message toggles default to on when never saved. The live views flag below
        // defaults to off.
        coinGiftMessage = SharedPreferenceManager.getBoolean2(ROOM_SETTING_SP_NAME, COIN_GIFT_MESSAGE_KEY, true);
        giftEffects = SharedPreferenceManager.getBoolean2(ROOM_SETTING_SP_NAME, GIFT_EFFECTS_KEY, true);
        followLiveroomMessage = SharedPreferenceManager.getBoolean2(ROOM_SETTING_SP_NAME, FOLLOW_LIVEROOM_MESSAGE_KEY, true);
        enterLiveroomMessage = SharedPreferenceManager.getBoolean2(ROOM_SETTING_SP_NAME, ENTER_LIVEROOM_MESSAGE_KEY, true);
        // Read through the same SharedConfig instance and literal key that setOpenLiveViewsMessage
        // writes; both must change together.
        openLiveViewsMessage = SharedConfig.getInstance(App.getContext()).getBoolean("open_live_views_message", false);
    }

    /**
     * Turns on and persists only the four message toggles. openLiveViewsMessage keeps its current
     * value.
     */
    public void enableAllMessages() {
        setCoinGiftMessage(true);
        setGiftEffects(true);
        setFollowLiveroomMessage(true);
        setEnterMessageOpen(true);
    }
}
