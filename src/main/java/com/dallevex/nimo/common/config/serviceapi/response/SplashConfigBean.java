package com.dallevex.nimo.common.config.serviceapi.response;

import java.io.Serializable;

/**
 * Serializable splash entry with a plain default constructor. Unset ints default to 0, unset
 * strings to null, and isRequiredFirst to false.
 */
public class SplashConfigBean implements Serializable {
    /**
     * Fixed so that serialized copies stay readable after the class changes. Changing it makes
     * existing serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -6656368369934994640L;

    private int id;

    private String previewAddress;

    private String previewCoverImage;

    private String previewDownloadAddress;


    private String showTime;

    private int videoType;

    private int panoId;

    private String previewPanoAddress;

    private String previewPanoCoverImage;

    private String previewPanoDownloadAddress;

    /**
     * The accessors are isRequiredFirst/setRequiredFirst, so a bean mapper sees the property as
     * "requiredFirst".
     */
    private boolean isRequiredFirst;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPreviewAddress() {
        return previewAddress;
    }

    public void setPreviewAddress(String previewAddress) {
        this.previewAddress = previewAddress;
    }

    public String getPreviewCoverImage() {
        return previewCoverImage;
    }

    public void setPreviewCoverImage(String previewCoverImage) {
        this.previewCoverImage = previewCoverImage;
    }

    public String getPreviewDownloadAddress() {
        return previewDownloadAddress;
    }

    public void setPreviewDownloadAddress(String previewDownloadAddress) {
        this.previewDownloadAddress = previewDownloadAddress;
    }

    /**
     * showTime is kept as the raw string; no parsing happens in this class.
     */
    public String getShowTime() {
        return showTime;
    }

    public boolean isRequiredFirst() {
        return isRequiredFirst;
    }

    public void setRequiredFirst(boolean requiredFirst) {
        isRequiredFirst = requiredFirst;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }
    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getPanoId() {
        return panoId;
    }

    public void setPanoId(int panoId) {
        this.panoId = panoId;
    }

    public String getPreviewPanoAddress() {
        return previewPanoAddress;
    }

    public void setPreviewPanoAddress(String previewPanoAddress) {
        this.previewPanoAddress = previewPanoAddress;
    }

    public String getPreviewPanoCoverImage() {
        return previewPanoCoverImage;
    }

    public void setPreviewPanoCoverImage(String previewPanoCoverImage) {
        this.previewPanoCoverImage = previewPanoCoverImage;
    }

    public String getPreviewPanoDownloadAddress() {
        return previewPanoDownloadAddress;
    }

    public void setPreviewPanoDownloadAddress(String previewPanoDownloadAddress) {
        this.previewPanoDownloadAddress = previewPanoDownloadAddress;
    }
}
