/*
 * Mutable per-session state for a live broadcast: title, tags, push URL, timing counters,
 * reconnect, preview, mute, audio and stream flags, and the LivingParams video settings. Callers
 * set and read fields through plain accessors. Camera type is not stored here: it is forwarded to
 * the held LivingParams, so setParams must run before setCameraType or getCameraType. Two static
 * helpers check a definition code and a stream type without needing an instance.
 */
package com.dallevex.nimogameassist.rtmp.model;

import com.dallevex.nimogameassist.rtmp.streampush.PushStreamType;

import java.util.List;
import java.util.Map;

public class LiveConfig {

    /**
     * Starts as an empty string, so getTitle returns non-null until setTitle(null) is called.
     */
    public String title = "";         // 直播标题

    public long duration;

    private long startTime;         // 开始直播的时间

    public int mode = 0;

    /**
     * Starts null, like extras. The getter and setter pass the same reference through, so a caller
     * that edits the returned list changes this object's tags.
     */
    public List<String> tags = null;

    public Map<Long, Long> extras = null;

    private long lastUpdateTime;

    private long pingTime = 0;

    private long elapsedTime = 0;

    private String pushUrl;

    /**
     * Null until setParams is called; the camera accessors dereference it.
     */
    private LivingParams params;

    private int cacheSize = 0;

    private int retryCount = 0;

    private boolean autoReconnect = true;

    private boolean previewEnabled = true;

    private boolean muted = false;

    private int definition;

    private boolean audioEnabled = false;

    private boolean streamEnabled = false;

    private int videoWidth;

    private int videoHeight;

    public LiveConfig() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public Map<Long, Long> getExtras() {
        return extras;
    }

    public void setExtras(Map<Long, Long> extras) {
        this.extras = extras;
    }

    private boolean isCustomMode() {
        return mode == 5;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public int getDefinition() {
        return definition;
    }

    public void setPingTime(long pingTime) {
        this.pingTime = pingTime;
    }

    public long getPingTime() {
        return pingTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    /**
     * Accepts DEFINITION_CUSTOM (-1) or a code from 1 to 4. For example, DEFINITION_STANDARD (1)
     * and DEFINITION_LOW (2) return true, while DEFINITION_HIGH (0), DEFINITION_ULTRA (5) and
     * DEFINITION_SUPER (6) return false.
     */
    public static boolean isValidDefinition(int definition) {
        return definition == LivingOptions.DEFINITION_CUSTOM || (definition >= 1 && definition <= 4);
    }

    /**
     * A live push (encoded audio to the server) for every stream type but RTSP, which sends the PC
     * raw PCM.
     */
    public static boolean isLiveMode(int streamType) {
        return streamType != PushStreamType.RTSP.value();
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setParams(LivingParams params) {
        this.params = params;
    }

    public LivingParams getParams() {
        return params;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public boolean isPreviewEnabled() {
        return previewEnabled;
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    /**
     * Writes through to the held LivingParams without a null check, so it throws
     * NullPointerException if params has not been set. getCameraType has the same precondition.
     */
    public void setCameraType(LivingParams.CameraType cameraType) {
        this.params.setCameraType(cameraType);
    }

    public LivingParams.CameraType getCameraType() {
       return this.params.getCameraType();
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public boolean isStreamEnabled() {
        return streamEnabled;
    }

    public void setStreamEnabled(boolean streamEnabled) {
        this.streamEnabled = streamEnabled;
    }
}
