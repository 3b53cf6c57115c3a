/*
 * Live rank response that also holds a RankBean prefilled with a data object and an empty rank
 * list, so new instances never hold null there.
 */
package com.dallevex.nimo.mine.ui.personal.bean;

import com.dallevex.nimo.component.rank.repository.bean.RankBean;
import com.calnorel.wup.nimorank.CurrentLiveRankRsp;

import java.util.ArrayList;

public class CurrentRankBean extends CurrentLiveRankRsp {

    public RankBean rankBean;

    public CurrentRankBean() {
        this.rankBean = new RankBean();
        this.rankBean.data = new RankBean.Data();
        this.rankBean.data.setRanks(new ArrayList<>());
    }
}
