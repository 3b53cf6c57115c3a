/*
 * Serializable downstream packet holding room, anchor and user ids. Its toString also prints the
 * inherited TransType.
 */
package com.dallevex.nimo.common.bean;

import com.dallevex.nimo.entity.transdown.BaseTransDownPacketRsp;

import java.io.Serializable;

public class TransDownReJoinClubTipPacketRsp extends BaseTransDownPacketRsp implements Serializable  {
    private static final long serialVersionUID = 3386330315434235837L;

    private long roomId;

    private long anchorId;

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

    @Override
    public String toString() {
        // For example, room 1, anchor 2, user 3 and TransType "t" give
        // TransDownReJoinClubTipPacketRsp{roomId=1, anchorId=2, udbUserId=3, TransType='t'}; a
        // null TransType prints as 'null'.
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
