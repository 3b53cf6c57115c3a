/*
 * Keeps the two voice room restrictions, locking all seats and muting all guests. They are cached
 * in fields, stored in the "voice_room_setting" preference file, and default to off when never
 * saved. Setters update the field first and then persist it.
 */
package com.dallevex.nimogameassist.manager.settingconfig;

import com.dallevex.nimo.utils.SharedPreferenceManager;

public class VoiceRoomSetting {

    private static final String VOICE_ROOM_SP_NAME = "voice_room_setting";
    private static final String LOCK_ALL_SEATE_KEY = "lock_all_seate";
    private static final String MUTE_ALL_GUEST_KEY = "mute_all_guest";

    private boolean lockAllSeate;
    public boolean getLockAllSeate() {
        return lockAllSeate;
    }
    public void setLockAllSeate(boolean enable) {
        lockAllSeate = enable;
        SharedPreferenceManager.putBoolean2(VOICE_ROOM_SP_NAME, LOCK_ALL_SEATE_KEY, enable);
    }

    private boolean muteAllGuest;
    public boolean getMuteAllGuest() {
        return muteAllGuest;
    }
    public void setMuteAllGuest(boolean enable) {
        muteAllGuest = enable;
        SharedPreferenceManager.putBoolean2(VOICE_ROOM_SP_NAME, MUTE_ALL_GUEST_KEY, enable);
    }

    public VoiceRoomSetting() {
        lockAllSeate = SharedPreferenceManager.getBoolean2(VOICE_ROOM_SP_NAME, LOCK_ALL_SEATE_KEY, false);
        muteAllGuest = SharedPreferenceManager.getBoolean2(VOICE_ROOM_SP_NAME, MUTE_ALL_GUEST_KEY, false);
    }

    /**
     * Clears both restrictions through their setters, so the false values are stored as well as
     * cached.
     */
    public void disableAllRestrictions() {
        setMuteAllGuest(false);
        setLockAllSeate(false);
    }
}
