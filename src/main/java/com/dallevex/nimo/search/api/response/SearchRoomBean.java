/*
 * Holds one room result from search: anchor and room ids, theme, anchor name, popularity, language
 * fields, screenshots, labels and superscript data, read and written through plain accessors. Two
 * int fields are exposed as booleans, with isLottery() and isPk() true only when the stored value
 * is 1. The list fields start empty, but their setters can replace them with null. Since it
 * extends BaseSearchBean, each room also carries a code and message.
 */
package com.dallevex.nimo.search.api.response;

import com.dallevex.nimo.homepage.data.bean.AnchorLabelBean;
import com.dallevex.nimo.homepage.data.bean.CoverLabelBean;

import java.util.ArrayList;
import java.util.List;

public class SearchRoomBean extends BaseSearchBean {
    private int businessType;
    private long anchorId;
    private long roomId;
    private String roomTheme;
    private String anchorName;
    private int popularity;
    private String roomTypeStr;
    private long lcid;
    /**
     * Stored as the raw int; only the value 1 reads as true through isLottery().
     */
    private int isLottery;
    /**
     * Starts as an empty list, so the getter returns a non-null list unless the setter stores
     * null.
     */
    private List<String> roomScreenshotsArray = new ArrayList<>();
    private int microPKStatus;
    private List<AnchorLabelBean> anchorLabels = new ArrayList<>();
    private List<CoverLabelBean> coverLabels = new ArrayList<>();
    /**
     * Kept beside the numeric lcid; nothing here keeps the two in step.
     */
    private String lcidText;
    private int superscriptType;
    private String superscriptText; //超级标签内容
    /**
     * A long, separate from the string roomTypeStr; the two are set independently.
     */
    private long roomType;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public long getRoomType(){return roomType;}

    public void setRoomType(long roomType){this.roomType=roomType;}

    public String getLcidText() {
        return lcidText;
    }


    public void setLcidText(String lcidText) {
        this.lcidText = lcidText;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public String getRoomTypeStr() {
        return roomTypeStr;
    }

    public void setRoomTypeStr(String roomTypeStr) {
        this.roomTypeStr = roomTypeStr;
    }

    public List<String> getRoomScreenshotsArray() {
        return roomScreenshotsArray;
    }

    public void setRoomScreenshotsArray(List<String> roomScreenshotsArray) {
        this.roomScreenshotsArray = roomScreenshotsArray;
    }

    public long getLcid() {
        return lcid;
    }

    public void setLcid(long lcid) {
        this.lcid = lcid;
    }

    /**
     * Only 1 counts as true; 0, 2 and -1 all give false.
     */
    public boolean isLottery() {
        return isLottery == 1;
    }

    /**
     * Takes the raw int, so any value other than 1, such as 2, is stored but still reads as false.
     */
    public void setLottery(int lottery) {
        isLottery = lottery;
    }

    /**
     * Reads microPKStatus, which has no plain getter; status 1 gives true, and any other value
     * gives false.
     */
    public boolean isPk() {
        return microPKStatus == 1;
    }

    public void setMicroPKStatus(int microPKStatus) {
        this.microPKStatus = microPKStatus;
    }

    public List<AnchorLabelBean> getAnchorLabels() {
        return anchorLabels;
    }

    public void setAnchorLabels(List<AnchorLabelBean> anchorLabels) {
        this.anchorLabels = anchorLabels;
    }

    public List<CoverLabelBean> getCoverLabels() {
        return coverLabels;
    }

    public void setCoverLabels(List<CoverLabelBean> coverLabels) {
        this.coverLabels = coverLabels;
    }

    public int getSuperscriptType() {
        return superscriptType;
    }

    public void setSuperscriptType(int superscriptType) {
        this.superscriptType = superscriptType;
    }

    public String getSuperscriptText() {
        return superscriptText;
    }

    public void setSuperscriptText(String superscriptText) {
        this.superscriptText = superscriptText;
    }
}
