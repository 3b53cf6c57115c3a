package com.dallevex.nimo.share.event;

/**
 * Posted on the bus (code 1022) after a share, so the room reports which share it was.
 */
public class ShareReportData {
    private final int shareType;
    private final int shareCount;

    public ShareReportData(int shareType, int shareCount) {
        this.shareType = shareType;
        this.shareCount = shareCount;
    }

    public int getShareType() {
        return shareType;
    }

    public int getShareCount() {
        return shareCount;
    }
}
