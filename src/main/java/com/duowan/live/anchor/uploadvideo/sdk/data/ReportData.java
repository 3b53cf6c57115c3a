/*
 * Keeps one report string in a shared instance created lazily by getInstance under a class lock.
 * Callers read and replace the string through getData and setData.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

/**
 * 上报数据
 */
public class ReportData {

    private static ReportData instance;
    public static ReportData getInstance() {
        if (instance == null) {
            synchronized (ReportData.class) {
                if(instance == null) {
                    instance = new ReportData();
                }
            }
        }
        return instance;
    }

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
