/*
 * Mutable bean for a video clip request: output width and height, start and end times, bitrate,
 * file and cover paths, and a mute flag, each behind a plain getter and setter pair. Nothing is
 * validated, so endTime may be set below startTime. Every field starts at 0, null or false until
 * it is set.
 */
package com.dallevex.nimo.event;

/**
 * 视频剪辑事件
 */
public class ClipVideoEvent {

    private int width;
    private int height;
    /**
     * No unit is fixed here; startTime and endTime are stored exactly as passed.
     */
    private long startTime;
    private long endTime;
    private int bitrate;
    private String filePath;
    private String coverPath;
    private boolean muted;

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

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public boolean getMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
