package com.dallevex.nimo.repository.home.bean;

import com.duowan.NimoBuss.SubGameItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A recommended section of the home page: its column (title, logo, jump type, sub games) and its rooms; position is its index among the sections.
 */
public class RecommendDataBean {

    private int id;
    private String jumpType;
    private String logo;
    private String title;
    private int templateType;
    private int businessType;
    private ArrayList<SubGameItem> subGameItemList;
    private List<RoomBean> liveRoomList;
    private int position;
    private boolean hot;
    private int sort;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public ArrayList<SubGameItem> getSubGameItemList() {
        return subGameItemList;
    }

    public void setSubGameItemList(ArrayList<SubGameItem> subGameItemList) {
        this.subGameItemList = subGameItemList;
    }

    public List<RoomBean> getLiveRoomList() {
        return liveRoomList;
    }

    public void setLiveRoomList(List<RoomBean> liveRoomList) {
        this.liveRoomList = liveRoomList;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Whether this is the hot section, whose "more" opens the hot tab.
     */
    public boolean isHot() {
        return hot;
    }
}
