/*
 * Gives one shared access point to the live room comment settings and the voice room settings. The
 * single instance is created lazily with double-checked locking on a volatile field. Both settings
 * objects are built with it, so their stored values are loaded on the first getInstance call.
 */
package com.dallevex.nimogameassist.manager.settingconfig;

public class RoomSettingManager {

    private static volatile RoomSettingManager instance;

    private CommentLocalSetting commentLocalSetting = new CommentLocalSetting();
    private VoiceRoomSetting voiceRoomSetting = new VoiceRoomSetting();

    /**
     * The volatile field together with the second null check inside the lock ensures two threads
     * racing here build only one instance.
     */
    public static RoomSettingManager getInstance() {
        if (instance == null) {
            synchronized (RoomSettingManager.class) {
                if (instance == null) {
                    instance = new RoomSettingManager();
                }
            }
        }
        return instance;
    }

    private RoomSettingManager() {
    }

    public CommentLocalSetting getCommentLocalSetting() {
        return commentLocalSetting;
    }

    public VoiceRoomSetting getVoiceRoomSetting() {
        return voiceRoomSetting;
    }

    /**
     * Message toggles end up on and voice room restrictions end up off, and each change is
     * persisted by its setter.
     */
    public void resetAllSettings() {
        commentLocalSetting.enableAllMessages();
        voiceRoomSetting.disableAllRestrictions();
    }
}
