/*
 * Carries the home page response lists and moves them to and from the Jce stream form, using
 * numbers 0 to 6 in the same order in writeTo and readFrom. For each list field, readFrom hands
 * the stream a static sample list; each sample is built on first use and shared by all instances.
 * equals and hashCode cover all seven fields, while the constructors and setters cover only the
 * first six. adsEntityList is filled only by readFrom or direct field access, and is read through
 * its getter.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.nimo_buss.BannerView;
import com.calnorel.wup.nimo_buss.AdsEntity;
import com.calnorel.wup.nimo_buss.TopTabView;

public class HomePageForAppView extends JceStruct implements Cloneable {

    public ArrayList<BannerView> bannerViewList = null;
    public ArrayList<RecommendGameEntity> gameDetailList = null;
    public ArrayList<RecommendModuleView> recommendModuleViewList = null;
    public int LCID = 0;
    public ArrayList<TopTabView> topTabList = null;
    public String regionCode = "";
    public ArrayList<AdsEntity> adsEntityList = null;
    /**
     * Static and shared by every instance; it is declared up here, while the other sample lists
     * sit just after writeTo.
     */
    static ArrayList<AdsEntity> cache_adsEntityList;

    /**
     * Each field's initializer value is passed back through its setter, so the first six fields
     * end as null lists, LCID 0 and an empty regionCode, and adsEntityList stays null.
     */
    public HomePageForAppView() {
        setBannerViewList(this.bannerViewList);
        setGameDetailList(this.gameDetailList);
        setRecommendModuleViewList(this.recommendModuleViewList);
        setLCID(this.LCID);
        setTopTabList(this.topTabList);
        setRegionCode(this.regionCode);
    }

    /**
     * The lists are stored by reference, not copied, and adsEntityList is not a parameter, so it
     * stays null.
     */
    public HomePageForAppView(ArrayList<BannerView> bannerViewList2, ArrayList<RecommendGameEntity> gameDetailList2, ArrayList<RecommendModuleView> recommendModuleViewList2, int LCID2, ArrayList<TopTabView> topTabList2, String regionCode2) {
        setBannerViewList(bannerViewList2);
        setGameDetailList(gameDetailList2);
        setRecommendModuleViewList(recommendModuleViewList2);
        setLCID(LCID2);
        setTopTabList(topTabList2);
        setRegionCode(regionCode2);
    }

    public ArrayList<BannerView> getBannerViewList() {
        return this.bannerViewList;
    }

    public void setBannerViewList(ArrayList<BannerView> arrayList) {
        this.bannerViewList = arrayList;
    }

    public ArrayList<RecommendGameEntity> getGameDetailList() {
        return this.gameDetailList;
    }

    public void setGameDetailList(ArrayList<RecommendGameEntity> arrayList) {
        this.gameDetailList = arrayList;
    }

    public ArrayList<RecommendModuleView> getRecommendModuleViewList() {
        return this.recommendModuleViewList;
    }

    public void setRecommendModuleViewList(ArrayList<RecommendModuleView> arrayList) {
        this.recommendModuleViewList = arrayList;
    }

    public int getLCID() {
        return this.LCID;
    }

    public void setLCID(int LCID2) {
        this.LCID = LCID2;
    }

    public ArrayList<TopTabView> getTopTabList() {
        return this.topTabList;
    }

    public void setTopTabList(ArrayList<TopTabView> arrayList) {
        this.topTabList = arrayList;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setRegionCode(String regionCode2) {
        this.regionCode = regionCode2;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller alter what writeTo
     * emits at number 6.
     */
    public ArrayList<AdsEntity> getAdsEntityList() {
        return this.adsEntityList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing with getClass means a subclass instance never equals a HomePageForAppView.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HomePageForAppView homePageForAppView = (HomePageForAppView) o;
        // The && chain stops at the first mismatch; adsEntityList is checked last, so it decides
        // only when the other six fields agree.
        if (JceUtil.a((Object) this.bannerViewList, (Object) homePageForAppView.bannerViewList) && JceUtil.a((Object) this.gameDetailList, (Object) homePageForAppView.gameDetailList) && JceUtil.a((Object) this.recommendModuleViewList, (Object) homePageForAppView.recommendModuleViewList) && JceUtil.a(this.LCID, homePageForAppView.LCID) && JceUtil.a((Object) this.topTabList, (Object) homePageForAppView.topTabList) && JceUtil.a((Object) this.regionCode, (Object) homePageForAppView.regionCode) && JceUtil.a(this.adsEntityList, homePageForAppView.adsEntityList)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The entries follow the same order as equals, and Arrays.hashCode weights each entry by
        // its position, so reordering them changes every hash value.
        return Arrays.hashCode(new int[]{JceUtil.a((Object) this.bannerViewList), JceUtil.a((Object) this.gameDetailList), JceUtil.a((Object) this.recommendModuleViewList), JceUtil.a(this.LCID), JceUtil.a((Object) this.topTabList), JceUtil.a((Object) this.regionCode), JceUtil.a(this.adsEntityList)});
    }

    @Override
    public Object clone() {
        // Returns null if the superclass clone throws CloneNotSupportedException.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each list and regionCode is written only when non-null, while LCID is always written;
        // with the constructor defaults, only numbers 3 and 5 appear.
        if (this.bannerViewList != null) {
            jceOutputStream.a(this.bannerViewList, 0);
        }
        if (this.gameDetailList != null) {
            jceOutputStream.a(this.gameDetailList, 1);
        }
        if (this.recommendModuleViewList != null) {
            jceOutputStream.a(this.recommendModuleViewList, 2);
        }
        jceOutputStream.a(this.LCID, 3);
        if (this.topTabList != null) {
            jceOutputStream.a(this.topTabList, 4);
        }
        if (this.regionCode != null) {
            jceOutputStream.c(this.regionCode, 5);
        }
        if (this.adsEntityList != null) {
            jceOutputStream.a(this.adsEntityList, 6);
        }
    }

    /**
     * This and the three sample lists below are static and shared by every instance; readFrom
     * builds each one once and reuses it afterwards.
     */
    static ArrayList<BannerView> cache_bannerViewList;

    static ArrayList<RecommendGameEntity> cache_gameDetailList;

    static ArrayList<RecommendModuleView> cache_recommendModuleViewList;

    static ArrayList<TopTabView> cache_topTabList;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each sample list gets one fresh element of its element type and is then kept, so later
        // reads reuse both the list and that element.
        if (cache_bannerViewList == null) {
            cache_bannerViewList = new ArrayList<>();
            cache_bannerViewList.add(new BannerView());
        }
        // The result replaces bannerViewList. Numbers 0 to 6 here must match those used in
        // writeTo.
        setBannerViewList((ArrayList) jceInputStream.a((Object) cache_bannerViewList, 0, false));
        if (cache_gameDetailList == null) {
            cache_gameDetailList = new ArrayList<>();
            cache_gameDetailList.add(new RecommendGameEntity());
        }
        setGameDetailList((ArrayList) jceInputStream.a((Object) cache_gameDetailList, 1, false));
        if (cache_recommendModuleViewList == null) {
            cache_recommendModuleViewList = new ArrayList<>();
            cache_recommendModuleViewList.add(new RecommendModuleView());
        }
        setRecommendModuleViewList((ArrayList) jceInputStream.a((Object) cache_recommendModuleViewList, 2, false));
        // LCID passes its current value along with number 3, while regionCode at number 5 passes
        // only the number and false.
        setLCID(jceInputStream.a(this.LCID, 3, false));
        if (cache_topTabList == null) {
            cache_topTabList = new ArrayList<>();
            cache_topTabList.add(new TopTabView());
        }
        setTopTabList((ArrayList) jceInputStream.a((Object) cache_topTabList, 4, false));
        setRegionCode(jceInputStream.a(5, false));
        if (cache_adsEntityList == null) {
            cache_adsEntityList = new ArrayList<>();
            cache_adsEntityList.add(new AdsEntity());
        }
        // Assigned directly because there is no setter; the cast is unchecked, so the element type
        // is not verified here.
        this.adsEntityList = (ArrayList<AdsEntity>) jceInputStream.a((Object) cache_adsEntityList, 6, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // The labels follow numbers 0 to 6 in order and are literal strings, so they must be
        // edited by hand when a field is renamed.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.bannerViewList, "bannerViewList");
        jceDisplayer.a(this.gameDetailList, "gameDetailList");
        jceDisplayer.a(this.recommendModuleViewList, "recommendModuleViewList");
        jceDisplayer.a(this.LCID, "LCID");
        jceDisplayer.a(this.topTabList, "topTabList");
        jceDisplayer.a(this.regionCode, "regionCode");
        jceDisplayer.a(this.adsEntityList, "adsEntityList");
    }

    public String className() {
        return "NimoBuss.HomePageForAppView";
    }

    public String fullClassName() {
        // Fixed strings that do not follow this class's package, so a move or rename leaves them
        // as they are.
        return "com.duowan.NimoBuss.HomePageForAppView";
    }
}
