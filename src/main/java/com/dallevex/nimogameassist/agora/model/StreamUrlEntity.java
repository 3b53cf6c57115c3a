/*
 * Plain holder for one push-stream target: primary and backup server addresses, the stream name,
 * and int protocol and priority codes, all set and read through getters and setters with no
 * checks.
 */
package com.dallevex.nimogameassist.agora.model;

public class StreamUrlEntity {
    //推流服务的地址
    private String url;
    //推流备服务的地址
    private String backupUrl;
    //流名
    private String streamName;

    /**
     * Both int fields read as 0 until they are set.
     */
    private int protocol;

    private int priority;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBackupUrl() {
        return backupUrl;
    }

    public void setBackupUrl(String backupUrl) {
        this.backupUrl = backupUrl;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
