/*
 * A serializable data holder that gathers what a video screen needs in one object. It holds the
 * title, play URL, screenshot, stream status, counts, game type, resource id, recommended
 * resolution, a per-resolution stream list and a list of IBaseData items. It has no logic beyond
 * getters and setters. The only field that behaves differently is the transient upload flag.
 */
package com.dallevex.nimo.demand.serviceapi.response;

import java.io.Serializable;
import java.util.List;

public class DemandComposeBean implements Serializable {

    /**
     * Fixed serial version; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 3684059003230458049L;

    private String title;
    private String videoUrl;
    //截图
    private String screenShot;
    /**
     * Raw IBaseData list, so items of any IBaseData subclass, such as VideoInfoItemBean, can be
     * stored together.
     */
    private List<IBaseData> dataList;
    //该值为0，完成；1，审核；2，转码
    private int videoStreamStatus;

    /**
     * producerId, upNum and gameTypeId are longs and default to 0 when never set.
     */
    private long producerId;
    private int businessType;
    private long upNum;
    private int dotType;
    private long gameTypeId;
    private String gameTypeName;
    private String resourceId;
    private String recommendResolution;
    /**
     * Transient, so Java serialization skips it. A new instance starts true, but a deserialized
     * copy reads false, because field initializers do not run when a Serializable class is read
     * back.
     */
    private transient boolean shouldUpload = true;
    /**
     * Uses the same element type as multiResolutionVideoUrl in DemandVideoInfoBean.
     */
    private List<DemandVideoStreamBean> videoStreamBeanList;

    /**
     * Unlike shouldUpload, this flag defaults to false and is serialized normally.
     */
    private boolean shouldHideLoading;

    public List<IBaseData> getDataList() {
        return dataList;
    }

    public void setDataList(List<IBaseData> dataList) {
        this.dataList = dataList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScreenShot() {
        return screenShot;
    }

    public void setScreenShot(String screenShot) {
        this.screenShot = screenShot;
    }

    public long getProducerId() {
        return producerId;
    }

    public void setProducerId(long producerId) {
        this.producerId = producerId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Returns the stored code as is; nothing here limits it to the three values listed on the
     * field.
     */
    public int getVideoStreamStatus() {
        return videoStreamStatus;
    }

    public void setVideoStreamStatus(int videoStreamStatus) {
        this.videoStreamStatus = videoStreamStatus;
    }

    public long getGameTypeId() {
        return gameTypeId;
    }

    public void setGameTypeId(long gameTypeId) {
        this.gameTypeId = gameTypeId;
    }

    public boolean isShouldHideLoading() {
        return shouldHideLoading;
    }

    public void setShouldHideLoading(boolean shouldHideLoading) {
        this.shouldHideLoading = shouldHideLoading;
    }

    public long getUpNum() {
        return upNum;
    }

    public void setUpNum(long upNum) {
        this.upNum = upNum;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public int getDotType() {
        return dotType;
    }

    public void setDotType(int dotType) {
        this.dotType = dotType;
    }

    public String getGameTypeName() {
        return gameTypeName;
    }

    public void setGameTypeName(String gameTypeName) {
        this.gameTypeName = gameTypeName;
    }

    public String getRecommendResolution() {
        return recommendResolution;
    }

    public void setRecommendResolution(String recommendResolution) {
        this.recommendResolution = recommendResolution;
    }

    public List<DemandVideoStreamBean> getVideoStreamBeanList() {
        return videoStreamBeanList;
    }

    public void setVideoStreamBeanList(List<DemandVideoStreamBean> videoStreamBeanList) {
        this.videoStreamBeanList = videoStreamBeanList;
    }

    /**
     * Reads the transient flag, which is false rather than true after deserialization (see the
     * field).
     */
    public boolean isShouldUpload() {
        return shouldUpload;
    }

    /**
     * Only this setter or a fresh construction makes the flag true again on a deserialized copy.
     */
    public void setShouldUpload(boolean shouldUpload) {
        this.shouldUpload = shouldUpload;
    }
}
