/*
 * Wraps an ad record together with its impression id so that it can sit in a list of
 * BaseBannerBean items. The constructor sets both fields, and both stay changeable through
 * setters.
 */
package com.dallevex.nimo.repository.home.bean;

import com.calnorel.wup.adxserver.Ad;

public class AdBannerBean extends BaseBannerBean {

    private Ad ad;
    private int impressionId;

    public AdBannerBean(int impressionId, Ad ad) {
        this.impressionId = impressionId;
        this.ad = ad;
    }

    public Ad getAd() {
        return ad;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    public int getImpressionId() {
        return impressionId;
    }

    public void setImpressionId(int impressionId) {
        this.impressionId = impressionId;
    }
}
