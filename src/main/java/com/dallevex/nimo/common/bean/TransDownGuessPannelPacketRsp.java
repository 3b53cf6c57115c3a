/*
 * Serializable downstream packet carrying a room's list of quiz entries, in the QueryQuizBean
 * response element type, together with the room id, a current time and a bet item string.
 */
package com.dallevex.nimo.common.bean;

import com.dallevex.nimo.entity.transdown.BaseTransDownPacketRsp;

import com.dallevex.nimo.livingroom.serviceapi.response.QueryQuizBean;

import java.io.Serializable;
import java.util.List;

public class TransDownGuessPannelPacketRsp extends BaseTransDownPacketRsp implements Serializable{
    /**
     * The list, roomId and betItem are package-private, so same-package code can reach them
     * without the accessors; only currentTime is private.
     */
    List<QueryQuizBean.DataBean.ListBean> anchorGuessList;
    long roomId;
    /**
     * A plain long with no unit fixed here; unset, it reads 0.
     */
    private long currentTime;
    String betItem;

    public String getBetItem() {
        return betItem;
    }

    public void setBetItem(String betItem) {
        this.betItem = betItem;
    }

    public List<QueryQuizBean.DataBean.ListBean> getAnchorGuessList() {
        return anchorGuessList;
    }

    public void setAnchorGuessList(List<QueryQuizBean.DataBean.ListBean> anchorGuessList) {
        this.anchorGuessList = anchorGuessList;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
