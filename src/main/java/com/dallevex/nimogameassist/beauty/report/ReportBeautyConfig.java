package com.dallevex.nimogameassist.beauty.report;

/**
 * What the beauty report is tagged with: the anchor, device, live session and video settings,
 * and how often it is sent.
 */
public class ReportBeautyConfig {
    public long uid;
    public long reportInterval;
    public String accountName;
    public String dirPath;
    public String deviceName;
    public String language;
    public String systemVersion;
    public long liveTimestamp;
    public String showTimeVersion;
    public int videoWidth;
    public int videoHeight;
    public int videoFrameRate;
    public int videoBitrate;
}
