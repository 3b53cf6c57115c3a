/*
 * Serializable bundle describing one demand video: its play address, cover, title, producing
 * anchor, like count, stream status, game details, a list of stream variants and a list of
 * business items typed by IBaseData. Every accessor reads or writes a single field without copying
 * or checking, so list getters hand back the same list object the caller set. Only shouldUpload is
 * left out of Java serialization, and it starts out true.
 */
package com.dallevex.nimo.repository.demand.response;

import java.io.Serializable;
import java.util.List;

public class DemandComposeBean implements Serializable {

    /**
     * Java serialization compares this id when loading, so changing it makes instances written
     * with the old id fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3684059003230458049L;
    private String videoUrl;    //视频地址
    private String screenShot;  //封面
    private String title;
    private long producerId;    //在直播间主播ID
    private int businessType;
    private String resourceId;   //视频剪辑视频id
    private long upNum;     //点赞数
    private int videoStreamStatus;
    private int dotType;
    private long gameTypeId;
    private boolean shouldHideLoading; //视频播放页面喂入数据后不显示loading

    private int templateType;

    private String gameTypeName; // 游戏名称

    private String recommendResolution; //推荐清晰度

    /**
     * Elements are typed only as IBaseData, so the list can mix item types such as anchor and
     * video items, and a reader must check each element's type before casting.
     */
    private List<IBaseData> dataList; //业务数据

    private List<DemandVideoStreamBean> videoStreamBeanList;

    /**
     * Transient, so it is not written; after Java deserialization it is false, because the
     * initializers of a Serializable class do not run on that path, and the true default holds
     * only for objects built with new.
     */
    private transient boolean shouldUpload = true;

    private int cdnFlag;

    private String anchorName;//主播名



    /**
     * Returns the stored list itself, which is null until a list is set; changes made through it
     * are seen by this bean.
     */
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

    public boolean isShouldUpload() {
        return shouldUpload;
    }

    public void setShouldUpload(boolean shouldUpload) {
        this.shouldUpload = shouldUpload;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public int getCdnFlag() {
        return cdnFlag;
    }

    public void setCdnFlag(int cdnFlag) {
        this.cdnFlag = cdnFlag;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }
}
