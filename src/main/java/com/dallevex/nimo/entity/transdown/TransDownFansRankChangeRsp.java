package com.dallevex.nimo.entity.transdown;

import com.dallevex.nimo.repository.living_room.bean.RanksBean;

import java.io.Serializable;
import java.util.List;

public class TransDownFansRankChangeRsp extends BaseTransDownPacketRsp implements Serializable {

    long roomId;
    List<RanksBean> ranks;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public List<RanksBean> getRanks() {
        return ranks;
    }

    public void setRanks(List<RanksBean> ranks) {
        this.ranks = ranks;
    }
}
