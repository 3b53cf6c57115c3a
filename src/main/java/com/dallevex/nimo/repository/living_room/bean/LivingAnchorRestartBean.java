/*
 * Carries a business type and a flag for refreshing the stream. They read 0 and false until the
 * setters are called.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class LivingAnchorRestartBean {

    /**
     * 是否需要重新刷新流
     */
    private boolean refreshStream;

    private int businessType;


    public int getBusinessType() {
        return businessType;
    }

    public boolean isRefreshStream() {
        return refreshStream;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setRefreshStream(boolean refreshStream) {
        this.refreshStream = refreshStream;
    }
}
