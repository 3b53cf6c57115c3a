/*
 * Gathers the home page data: banners, recommended game categories, ad slots, an area code, top
 * tabs and recommendation data, with plain getters and setters. Only setTopTagList changes what it
 * is given.
 */
package com.dallevex.nimo.repository.home.bean;

import android.util.SparseArray;

import com.calnorel.wup.nimo_buss.TopTabView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页数据数据结构
 */

public class HomeDataBean implements Serializable {
    private static final long serialVersionUID = -6546338658791018689L;
    private List<BaseBannerBean> bannerList;
    private List<RecommendGameBean> gameCategoryList;
    private List<HomeAdsBean> homeAdsBeanList;
    private String areaCode;
    private List<TopTabView> TopTagList;
    /**
     * Recommendation data is stored in a SparseArray, so each entry is keyed by an int.
     */
    private SparseArray<RecommendDataBean> recommendDataBeans;

    public String getAreaCode() {
        return areaCode;
    }

    public List<BaseBannerBean> getBannerList() {
        return bannerList;
    }

    public List<RecommendGameBean> getGameCategoryList() {
        return gameCategoryList;
    }

    public List<HomeAdsBean> getHomeAdsBeanList() {
        return homeAdsBeanList;
    }

    public SparseArray<RecommendDataBean> getRecommendDataBeans() {
        return recommendDataBeans;
    }

    public List<TopTabView> getTopTagList() {
        return TopTagList;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBannerList(List<BaseBannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setGameCategoryList(List<RecommendGameBean> gameCategoryList) {
        this.gameCategoryList = gameCategoryList;
    }

    public void setHomeAdsBeanList(List<HomeAdsBean> homeAdsBeanList) {
        this.homeAdsBeanList = homeAdsBeanList;
    }

    public void setRecommendDataBeans(SparseArray<RecommendDataBean> recommendDataBeans) {
        this.recommendDataBeans = recommendDataBeans;
    }

    public void setTopTagList(List<TopTabView> TopTagList) {
        // A null list is replaced with a new empty ArrayList. Once the setter has run,
        // getTopTagList never returns null, but before any call it returns null.
        if (TopTagList!= null) {
            this.TopTagList = TopTagList;
        } else {
            this.TopTagList = new ArrayList<>();
        }
    }
}
