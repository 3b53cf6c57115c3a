/*
 * Mutable holder for one screen recording: title, start time, duration, file path, file name and
 * an int type. Each value has a plain getter and setter with no validation.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

public class NiMoRecordInfo {
    private String title;       // 录屏的标题
    private long startTime;     // 录屏的开始时间
    private long duration;      // 录屏的时长
    /**
     * filePath is the complete path and fileName is only the name. They are stored apart and this
     * class does not keep them consistent with each other.
     */
    private String filePath;    // 录屏文件的完整路径
    private int type;
    private String fileName;    // 录屏文件的名字

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
