package com.dallevex.sdk.live.streamManage;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Stand-in for the stream management client of the native live media SDK (the media engine is not
 * part of this build). There is no stream server: no play info is found, room data holds no
 * streams, and every request is answered with the failure code -1.
 */
public class streamManagementClient {

    /** The reply code of a request that no server answered. */
    public static final int RES_NO_SERVER = -1;

    private final List<Handler> pushMsgHandlers = new ArrayList<>();

    public static streamManagementClient create() {
        return new streamManagementClient();
    }

    public void addPushMsgHandler(Handler handler) {
        pushMsgHandlers.add(handler);
    }

    public SMObject.PlayBackInfo getLocalPlayInfo(String streamName, int lineId, int bitRate, int codecType, int flags) {
        return null;
    }

    public SMObject.PlayBackInfo getLocalPlayInfoRand(String streamName, int lineId, int bitRate, int flags) {
        return null;
    }

    public SMObject.PlayBackInfo getPreferPlaybackInfoRand(String roomId, long uid, int lineId, int flags,
            String streamName) {
        return null;
    }

    public SMObject.StreamInfoList parseLiveStreamInfo(byte[] roomData) {
        return new SMObject.StreamInfoList();
    }

    public void joinGroup(Vector groups, ISMCallback callback) {
        fail(callback);
    }

    public void quitGroup(Vector groups, ISMCallback callback) {
        fail(callback);
    }

    public void getStreamInfoByRoom(String roomId, ISMCallback callback) {
        fail(callback);
    }

    public void getStreamInfoByRoom(String roomId, int type, ISMCallback callback) {
        fail(callback);
    }

    public void removeMediaStream(String streamName, long sequence, int streamType, ISMCallback callback) {
        fail(callback);
    }

    public void getMediaBlockThresholdInfo(ISMCallback callback) {
        fail(callback);
    }

    public void changeMediaUpStream(String roomId, String streamNames, int streamType, Map ips, int type, int lineId,
            String upUrl, Map miscInfo, ISMCallback callback) {
        fail(callback);
    }

    public void getMcStreamName(String anchorId, String streamName, int scenarioType, ISMCallback callback) {
        fail(callback);
    }

    public void getPushConf(int appId, String streamName, String codeLines, long sequence, String media, int bitRate,
            int width, int height, int role, String peerRoomId, long peerUid, int justVideo, int justAudio,
            Map extra, ISMCallback callback) {
        fail(callback);
    }

    private static void fail(ISMCallback callback) {
        if (callback != null) {
            callback.onResponse(RES_NO_SERVER, null);
        }
    }
}
