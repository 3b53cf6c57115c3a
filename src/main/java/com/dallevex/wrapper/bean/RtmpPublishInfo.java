package com.dallevex.wrapper.bean;

import android.text.TextUtils;

import java.util.Vector;

/**
 * The RTMP upstream of a publish: the server's base URL, the addresses it offers for it, the
 * stream name and its parameters. buildPublishUrl joins them into the URL that the publisher
 * opens: "rtmp://host/app/stream?param", with the first offered address in place of the host.
 */
public class RtmpPublishInfo {
    public String rtmpUrl = "";
    public Vector urlList = new Vector();
    public int streamType;
    public String transferParams = "";
    private String streamName = "";
    private String rtmpParam = "";
    private String publishUrl = "";

    public void buildPublishUrl() {
        String base = rtmpUrl == null ? "" : rtmpUrl;
        if (!urlList.isEmpty()) {
            int hostStart = base.indexOf("://");
            hostStart = hostStart < 0 ? 0 : hostStart + 3;
            int hostEnd = base.indexOf('/', hostStart);
            hostEnd = hostEnd < 0 ? base.length() : hostEnd;
            base = base.substring(0, hostStart) + urlList.firstElement() + base.substring(hostEnd);
        }
        StringBuilder url = new StringBuilder(base);
        if (!TextUtils.isEmpty(streamName)) {
            if (url.length() > 0 && url.charAt(url.length() - 1) != '/') {
                url.append('/');
            }
            url.append(streamName);
        }
        if (!TextUtils.isEmpty(rtmpParam)) {
            url.append(rtmpParam.startsWith("?") ? "" : "?").append(rtmpParam);
        }
        publishUrl = url.toString();
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    /** The parameters are also what a cloud transfer of the stream passes on. */
    public void setRtmpParam(String rtmpParam) {
        this.rtmpParam = rtmpParam;
        this.transferParams = rtmpParam;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public void setUrlList(Vector urlList) {
        this.urlList = urlList == null ? new Vector() : new Vector(urlList);
    }

    public void clearUrlList() {
        urlList.clear();
    }
}
