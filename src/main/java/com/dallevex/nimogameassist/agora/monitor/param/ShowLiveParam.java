/*
 * Plain bean holding one live session's room, title, session, type, cover and stream settings.
 * Setters do no checks, so an unset int reads 0 and an unset String reads null.
 */
package com.dallevex.nimogameassist.agora.monitor.param;

import com.dallevex.nimogameassist.common.monitor.param.Param;

public class ShowLiveParam extends Param {

    /**
     * Stored here, not in Param: the overridden getRoomId and setRoomId read and write this field,
     * so callers that use those accessors see this value.
     */
    private String roomId;
    private String liveTitle;
    private String sessionId;
    private int liveType;

    /**
     * Cover, video size, bitrate, fps, stream URL and start time are stored as given. No range,
     * unit or consistency check is made between them.
     */
    private String coverUrl;
    private int width;
    private int height;
    private int bitrate;
    private int fps;
    private String streamUrl;
    private long startTime;

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
