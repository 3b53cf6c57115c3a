package com.dallevex.nimogameassist.bean.splash;

import java.io.Serializable;

/**
 * A splash picture from the server's flash list, kept in "tb_flash_view" with how often it has
 * been shown and whether it was clicked.
 */
public class FlashViewInfo implements Serializable {

    private Long id;
    private Integer flashId;
    private String title;
    private String content;
    private String androidPicture;
    private String url;
    private String countryCode;
    private long startTime;
    private long endTime;
    private int showCount;
    private boolean isClick;

    public FlashViewInfo() {
    }

    public FlashViewInfo(Long id, int flashId, String title, String content, String androidPicture, String url, String countryCode, long startTime, long endTime, int showCount, boolean isClick) {
        this.id = id;
        this.flashId = flashId;
        this.title = title;
        this.content = content;
        this.androidPicture = androidPicture;
        this.url = url;
        this.countryCode = countryCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.showCount = showCount;
        this.isClick = isClick;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getFlashId() {
        return flashId;
    }

    public void setFlashId(Integer flashId) {
        this.flashId = flashId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAndroidPicture() {
        return androidPicture;
    }

    public void setAndroidPicture(String androidPicture) {
        this.androidPicture = androidPicture;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public boolean isClick() {
        return isClick;
    }

    public boolean getIsClick() {
        return isClick;
    }

    public void setClick(boolean isClick) {
        this.isClick = isClick;
    }
}
