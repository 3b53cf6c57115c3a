package com.dallevex.sdk.newapi.internal;

import com.dallevex.sdk.newapi.IUserLoginSession;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the login session of the native live media SDK (the media engine is not part of
 * this build). No server is reached: it keeps the settings it is given, knows no dynamic
 * configuration and reports no HEVC decoding.
 */
public class UserLoginSessionImpl implements IUserLoginSession {

    private final long uid;
    private final Map<Integer, Integer> sessionConfig = new HashMap<>();
    private final Set<Integer> cancelledCallbacks = new HashSet<>();
    private Map pvAbTestConfig = new HashMap();
    private long liveRoomAnchorUid;

    public UserLoginSessionImpl(long uid) {
        this.uid = uid;
    }

    @Override
    public long getUid() {
        return uid;
    }

    @Override
    public String getDynamicConfig(String key) {
        return null;
    }

    @Override
    public synchronized void setSessionConfig(int key, int value) {
        sessionConfig.put(key, value);
    }

    @Override
    public int queryHevcSupport(int bitrate) {
        return 0;
    }

    @Override
    public void onJoinLiveRoom(long anchorUid) {
        liveRoomAnchorUid = anchorUid;
    }

    @Override
    public void onLeaveLiveRoom(long anchorUid) {
        if (liveRoomAnchorUid == anchorUid) {
            liveRoomAnchorUid = 0;
        }
    }

    @Override
    public void updatePvAbTestConfig(Map config) {
        pvAbTestConfig = config;
    }

    /** Stops (or, with cancel false, resumes) the callbacks of a message type. */
    public synchronized void cancelMessageCallback(int messageType, boolean cancel) {
        if (cancel) {
            cancelledCallbacks.add(messageType);
        } else {
            cancelledCallbacks.remove(messageType);
        }
    }
}
