/*
 * Rank barrage payload holding a rank-up record, a rank-top record or both. The single-record
 * constructors leave the other record null, and the two-record constructor leaves rankType at 0.
 */
package com.dallevex.nimo.common.websocket.bean;

import com.dallevex.nimo.common.bean.TransDownRankTopRsp;
import com.dallevex.nimo.entity.transdown.TransDownRankUpRsp;

public class RankBarrageEvent {

    public int rankType;
    public TransDownRankUpRsp upRank;   // 变化粉丝信息
    public TransDownRankTopRsp topRank; // 超越粉丝信息

    public RankBarrageEvent(int type, TransDownRankUpRsp upRank) {
        this.upRank = upRank;
        this.rankType = type;
    }

    public RankBarrageEvent(int type, TransDownRankTopRsp topRank) {
        this.rankType = type;
        this.topRank = topRank;
    }

    public RankBarrageEvent(TransDownRankUpRsp upRank, TransDownRankTopRsp topRank) {
        this.upRank = upRank;
        this.topRank = topRank;
    }
}
