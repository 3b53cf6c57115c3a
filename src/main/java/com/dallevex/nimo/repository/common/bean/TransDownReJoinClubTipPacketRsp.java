/*
 * Serializable push payload holding room, anchor and udbUserId values as longs. Its toString
 * prints those three plus the inherited TransType.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.transdown.BaseTransDownPacketRsp;

import java.io.Serializable;

public class TransDownReJoinClubTipPacketRsp extends BaseTransDownPacketRsp implements Serializable {

    private static final long serialVersionUID = 3386330315434235837L;

    public TransDownReJoinClubTipPacketRsp() {
    }

    /**
     * 直播间号
     */
    private long roomId;

    /**
     *  主播ID
     */
    private long anchorId;

    /**
     *  纽带UID
     */
    private long udbUserId;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    /**
     * TransType is read straight from the base class, so this compiles only while that field stays
     * visible to subclasses. For example, roomId 1, anchorId 2, udbUserId 0 and TransType "x"
     * print as TransDownReJoinClubTipPacketRsp{roomId=1, anchorId=2, udbUserId=0, TransType='x'}.
     */
    @Override
    public String toString() {
        return "TransDownReJoinClubTipPacketRsp{" +
                "roomId=" + roomId +
                ", anchorId=" + anchorId +
                ", udbUserId=" + udbUserId +
                ", TransType='" + TransType + '\'' +
                '}';
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }
}
