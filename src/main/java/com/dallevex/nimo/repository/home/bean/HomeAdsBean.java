/*
 * Holds one ad slot entry: the space type, slot id and the list positions where it shows.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 广告的数据结构
 */

public class HomeAdsBean implements Serializable{

    public int adsSpaceType ; //广告位类型
    public String adsSoltId ; //广告id
    public ArrayList<Integer> adsPosition ; //广告app展示的位置

    /**
     * New instances start with type 0 and an empty slot id. adsPosition stays null until set, so
     * callers of getAdsPosition must allow for null.
     */
    public HomeAdsBean(){
        adsSpaceType = 0;
        adsSoltId = "";
        adsPosition = null;
    }

    public ArrayList<Integer> getAdsPosition() {
        return adsPosition;
    }

    public String getAdsSoltId() {
        return adsSoltId;
    }

    public int getAdsSpaceType() {
        return adsSpaceType;
    }

    public void setAdsPosition(ArrayList<Integer> adsPosition) {
        this.adsPosition = adsPosition;
    }

    public void setAdsSoltId(String adsSoltId) {
        this.adsSoltId = adsSoltId;
    }

    public void setAdsSpaceType(int adsSpaceType) {
        this.adsSpaceType = adsSpaceType;
    }
}
