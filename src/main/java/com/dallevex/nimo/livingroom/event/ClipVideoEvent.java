/*
 * Mutable description of a video clip: a video path and cover path, a start and end time, source
 * and target type codes, a quality and a saved flag. Every field is set only through setters, and
 * all values start at null, 0 or false.
 */
package com.dallevex.nimo.livingroom.event;

public class ClipVideoEvent {
    private String videoPath;
    /**
     * startTime and endTime are independent longs, and a duration is endTime minus startTime. For
     * example, 5000 and 12000 give 7000. Nothing here keeps that difference positive, so a
     * consumer must check the range itself.
     */
    private long startTime;
    private long endTime;
    private int sourceType;
    private int targetType;
    private String coverPath;
    private int quality;
    private boolean saved;

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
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

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
