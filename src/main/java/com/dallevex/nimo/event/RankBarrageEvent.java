/*
 * Pairs a rank number with the rank-up data behind it, for a barrage.
 */
package com.dallevex.nimo.event;

import com.dallevex.nimo.entity.transdown.TransDownRankUpRsp;

public class RankBarrageEvent {
    public TransDownRankUpRsp rankInfo;
    public int rank;


    public RankBarrageEvent(int rank, TransDownRankUpRsp rankInfo) {
        this.rankInfo = rankInfo;
        this.rank = rank;
    }
}
