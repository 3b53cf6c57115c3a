/*
 * Holds a single live-room entry from search results, with anchor and room ids, the room title,
 * popularity, screenshots, labels and display flags. It extends BaseSearchBean, and its fields map
 * to response keys by name. Its accessors are mostly plain get/set pairs. The exceptions are
 * isLottery and isPk, which turn stored ints into booleans, and setLottery and
 * getmStreamPkg/setmStreamPkg, whose names differ from the usual bean pattern.
 */
package com.dallevex.nimo.repository.search.bean;

import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;

import java.util.ArrayList;
import java.util.List;

public class SearchRoomBean extends BaseSearchBean {

    private long anchorId;
    private long roomId;
    private String roomTheme;
    private String anchorName;
    private String roomTypeStr;
    private int popularity;
    /**
     * The list fields start as empty ArrayLists, so their getters return non-null until a setter
     * passes null or a deserializer writes null.
     */
    private List<String> roomScreenshotsArray = new ArrayList<>();
    private long lcid;
    private long roomType;
    /**
     * Stored as an int and exposed only through the boolean isLottery; there is no int getter.
     */
    private int isLottery;
    /**
     * Read only through isPk, which treats 1 as true.
     */
    private int microPKStatus;
    private String lcidText;
    /**
     * Both label lists are returned as the live list objects, so a caller that changes a returned
     * list changes this bean.
     */
    private List<AnchorLabelBean> anchorLabels = new ArrayList<>();
    private List<CoverLabelBean> coverLabels = new ArrayList<>();
    private int superscriptType;
    private String superscriptText;
    private int templateType;
    private String mStreamPkg;
    private int businessType;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public long getRoomType() {
        return roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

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
     * Only the value 1 gives true. For example, 0, 2 or -1 all give false.
     */
    public boolean isLottery() {
        return isLottery == 1;
    }

    /**
     * Stores the raw int unchanged, so a value of 2 is kept but isLottery then reports false.
     */
    public void setLottery(int lottery) {
        isLottery = lottery;
    }

    /**
     * Like isLottery, this returns true only when microPKStatus is exactly 1.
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

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    /**
     * The field name mStreamPkg gives the lowercase "m" in getmStreamPkg and setmStreamPkg;
     * callers must use these exact names.
     */
    public String getmStreamPkg() {
        return mStreamPkg;
    }

    public void setmStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }
}
