package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.living_room.bean.FanRankBean;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.repository.mine.request.FanRankRequest;
import com.dallevex.nimo.repository.mine.request.RankRequest;

import io.reactivex.Observable;

/**
 * @description：直播间榜单repository层接口
 **/
public interface ILivingRoomRankModel {

    /**
     * 观众榜
     */
    Observable<RankBean> getRank(RankRequest request);

    /**
     * 主播的粉丝榜
     */
    Observable<FanRankBean> getFanRank(FanRankRequest request);

}
