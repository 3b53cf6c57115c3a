/*
 * Reports a loaded splash ad with its type, URL and ad data. The download time is set separately.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.adxserver.Ad;

/**
 * 闪屏广告读取完成 消息事件
 */
public class SplashAdDownloadSuccess extends EventCenter {

    /**
     * Stays 0 unless setDownloadTime is called after construction.
     */
    public long downloadTime = 0;
    public int adType;
    public String url;
    public Ad ad;

    public SplashAdDownloadSuccess(int code, int adType, String url, Ad ad) {
        super(code);
        this.adType = adType;
        this.url = url;
        this.ad = ad;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

}
