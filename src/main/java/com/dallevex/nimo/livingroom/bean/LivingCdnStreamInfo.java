/*
 * Bundles the pull details for one room's stream: room and anchor ids, a multi code, CDN line
 * info, room line info, an FLV URL and the pull-info response. It only stores references, and each
 * getter returns the same object that was set, so a change made through one holder reaches every
 * caller that shares it.
 */
package com.dallevex.nimo.livingroom.bean;

import huya.com.libcommon.udb.bean.taf.CodeLineInfo2;
import com.dallevex.nimo.entity.jce.GetPullInfoRsp;
import com.calnorel.wup.nimobase.RoomLineInfo;

/**
 * 直播间拉流信息
 */
public class LivingCdnStreamInfo {
    /**
     * Starts at 0, and the object fields start at null until set, so callers must handle missing
     * line and response data.
     */
    private int multiCode;
    private long roomId;
    private CodeLineInfo2 cdnInfo;
    private long anchorId;
    private RoomLineInfo roomLineInfo;
    private String flvUrl;
    private GetPullInfoRsp getPullInfoRsp;


    public GetPullInfoRsp getGetPullInfoRsp() {
        return getPullInfoRsp;
    }

    public void setGetPullInfoRsp(GetPullInfoRsp getPullInfoRsp) {
        this.getPullInfoRsp = getPullInfoRsp;
    }

    public int getMultiCode() {
        return multiCode;
    }

    public void setMultiCode(int multiCode) {
        this.multiCode = multiCode;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public CodeLineInfo2 getCdnInfo() {
        return cdnInfo;
    }

    public void setCdnInfo(CodeLineInfo2 cdnInfo) {
        this.cdnInfo = cdnInfo;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public RoomLineInfo getRoomLineInfo() {
        return roomLineInfo;
    }

    public void setRoomLineInfo(RoomLineInfo roomLineInfo) {
        this.roomLineInfo = roomLineInfo;
    }

    public String getFlvUrl() {
        return flvUrl;
    }

    public void setFlvUrl(String flvUrl) {
        this.flvUrl = flvUrl;
    }
}
