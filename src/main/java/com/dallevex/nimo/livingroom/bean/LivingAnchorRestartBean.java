/*
 * Pairs a business type code with a flag that says whether the playback stream should be
 * refreshed; they start as 0 and false.
 */
package com.dallevex.nimo.livingroom.bean;

/**
 * 主播重启实体
 */
public class LivingAnchorRestartBean {
    /**
     * 业务类型
     */
    private int businessType;
    /**
     * 是否需要刷新播放流
     */
    private boolean refreshStream;


    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public boolean isRefreshStream() {
        return refreshStream;
    }

    public void setRefreshStream(boolean refreshStream) {
        this.refreshStream = refreshStream;
    }
}
