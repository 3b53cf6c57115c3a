package com.dallevex.sdk.newapi;

import java.util.Map;

/**
 * Stand-in for the login session of the native live media SDK (the media engine is not part of
 * this build): the user, the dynamic configuration the server sent and the per-session settings.
 */
public interface IUserLoginSession {

    long getUid();

    /** The server's value for the key, or null when it sent none. */
    String getDynamicConfig(String key);

    void setSessionConfig(int key, int value);

    /** How far the device decodes HEVC at the given bitrate: 0 not at all, 2 fully. */
    int queryHevcSupport(int bitrate);

    void onJoinLiveRoom(long anchorUid);

    void onLeaveLiveRoom(long anchorUid);

    void updatePvAbTestConfig(Map config);
}
