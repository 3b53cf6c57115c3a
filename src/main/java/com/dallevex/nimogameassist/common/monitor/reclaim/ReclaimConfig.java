/*
 * Persists a few flags about the last live session through SharedConfig. ReclaimReportHelper reads
 * them on a later start to decide whether the previous session's end should be reported, and how.
 * Each accessor fetches the SharedConfig instance afresh and reads or writes one key.
 */
package com.dallevex.nimogameassist.common.monitor.reclaim;

import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;

/**
 * Class: 中台监控 Sp 数据
 */
public class ReclaimConfig {
    /**
     * These strings are the stored key names. Renaming one leaves earlier saved values unread, and
     * the getters then fall back to their defaults.
     */
    public static final String KEY_LAST_LIVE_TYPE = "lastLiveType";
    public static final String KEY_OPEN_VOICE = "openVoice";
    public static final String KEY_LAST_LIVE_STATE = "lastLiveState";

    public static final String KEY_RECLAIM_CRASH = "ReclaimCrash";

    public static SharedConfig getSharedConfig() {
        return SharedConfig.getInstance(App.getContext());
    }

    public static void setReclaimCrash(boolean reclaim) {
        getSharedConfig().applyBoolean(KEY_RECLAIM_CRASH, reclaim);
    }

    public static boolean isReclaimCrash() {
        return getSharedConfig().getBoolean(KEY_RECLAIM_CRASH, false);
    }


    public static void setLastLiveType(int liveType) {
        getSharedConfig().applyInt(KEY_LAST_LIVE_TYPE, liveType);
    }

    public static int getLastLiveType() {
        // Defaults to -1 when nothing was saved, which ReclaimReportHelper maps to LiveType.NONE,
        // so no reclaim report is sent.
        return getSharedConfig().getInt(KEY_LAST_LIVE_TYPE, -1);
    }

    public static void setLastLiveState(boolean lastLiveState){
        getSharedConfig().applyBoolean(KEY_LAST_LIVE_STATE, lastLiveState);
    }

    public static boolean isLastLiveState() {
        return getSharedConfig().getBoolean(KEY_LAST_LIVE_STATE, false);
    }


    public static void setOpenVoice(boolean isOpenVoice) {
        getSharedConfig().applyBoolean(KEY_OPEN_VOICE, isOpenVoice);
    }

    public static boolean isOpenVoice() {
        return getSharedConfig().getBoolean(KEY_OPEN_VOICE, false);
    }
}
