package com.dallevex.sdk.live;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the core of the native live media SDK (the media engine is not part of this build).
 * No engine runs: it knows no server configuration, gives each stream name a stable id, keeps the
 * audio settings it is given and logs the requests and messages it would pass to the engine.
 */
public class HYMedia {

    private static final String TAG = "HYMedia";

    private static final HYMedia INSTANCE = new HYMedia();

    private final Map<String, Long> streamIds = new HashMap<>();
    private long nextStreamId = 1;
    private boolean denoise;
    private int aecType;
    private boolean playbackAudioRecording;

    public static HYMedia getInstance() {
        return INSTANCE;
    }

    public int getAppId() {
        return 0;
    }

    /** The server's value for the key, or null while there is none. */
    public String getSdkConfig(String key) {
        return null;
    }

    /** The id of the stream; the same name and type always get the same id. */
    public synchronized long generateStreamId(String streamName, int type) {
        String key = type + "/" + streamName;
        Long id = streamIds.get(key);
        if (id == null) {
            id = nextStreamId++;
            streamIds.put(key, id);
        }
        return id;
    }

    public void requestMethod(YCMediaRequest.YCMethodRequest request) {
        YCLog.info(TAG, "requestMethod " + (request == null ? null : request.getTag()));
    }

    public void sendMessage(int what, Object message) {
        YCLog.info(TAG, "sendMessage " + what);
    }

    public void SetDenoise(boolean enabled) {
        denoise = enabled;
    }

    public void SetAecType(int type) {
        aecType = type;
    }

    public void StartPlaybackAudioRecord() {
        playbackAudioRecording = true;
    }

    public void StopPlaybackAudioRecord() {
        playbackAudioRecording = false;
    }

    public void ReconnectOTGAudioDevice() {
    }
}
