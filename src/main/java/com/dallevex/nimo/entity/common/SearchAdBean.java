package com.dallevex.nimo.entity.common;

import com.calnorel.wup.adxserver.Ad;
import com.calnorel.wup.tafsearchuimodel.SearchHotVo;

/**
 * An ad placed among the hot search words: the list holds SearchHotVo items, and this one carries
 * the ad shown in its slot.
 */
public class SearchAdBean extends SearchHotVo {
    private Ad ad;

    public SearchAdBean(Ad ad) {
        this.ad = ad;
    }

    public Ad getAd() {
        return ad;
    }
}
