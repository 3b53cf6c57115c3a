/*
 * Carries one page of live room listings: the rooms, paging control, business and template type,
 * game name, recommend region and top PK room pairs. Every field is reached through plain getters
 * and setters with no checks. The page index and the load-more flag are local bookkeeping, not
 * response data.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;
import java.util.List;

public class RoomListBean implements Serializable {
    private static final long serialVersionUID = -5377707206308964021L;
    /**
     * This field is transient, so Java serialization and Gson's default parsing both skip it. It
     * holds a value only after setPageIndex is called, and reads 0 on a parsed or deserialized
     * object.
     */
    private transient int mPageIndex;
    private int businessType;
    private int templateType;
    private String gameName;
    private String recommendRegion;
    private List<RoomBean> liveRoomViewList;
    /**
     * Paging state sent with the list; it stays null if the response omits it.
     */
    private RoomPageController pageControlView;
    /**
     * Each entry pairs two rooms with their PK scores.
     */
    private List<TopPkRoomBean>  topPkRoomBeanList;
    /**
     * Also transient, so it reads false on any freshly parsed or deserialized object until
     * setLoadMore is called.
     */
    private transient boolean mLoadMore;

    public int getBusinessType() {
        return businessType;
    }

    public String getGameName() {
        return gameName;
    }

    public List<RoomBean> getLiveRoomViewList() {
        return liveRoomViewList;
    }

    public RoomPageController getPageControlView() {
        return pageControlView;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    public String getRecommendRegion() {
        return recommendRegion;
    }

    public int getTemplateType() {
        return templateType;
    }

    public List<TopPkRoomBean> getTopPkRoomBeanList() {
        return topPkRoomBeanList;
    }

    public boolean isLoadMore() {
        return mLoadMore;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setLiveRoomViewList(List<RoomBean> liveRoomViewList) {
        this.liveRoomViewList = liveRoomViewList;
    }

    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
    }

    public void setPageControlView(RoomPageController pageControlView) {
        this.pageControlView = pageControlView;
    }

    public void setPageIndex(int pageIndex) {
        mPageIndex = pageIndex;
    }

    public void setRecommendRegion(String recommendRegion) {
        this.recommendRegion = recommendRegion;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setTopPkRoomBeanList(
        List<TopPkRoomBean> topPkRoomBeanList) {
        this.topPkRoomBeanList = topPkRoomBeanList;
    }
}
