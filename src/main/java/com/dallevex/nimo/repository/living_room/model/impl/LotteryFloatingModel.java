/*
 * Sends the two lottery requests for the floating lottery view: joining a room's fans lottery and
 * querying its current event. Each request is built from the room id plus the current user id and
 * is delivered on the main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.LotteryServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.JoinFansLotteryReq;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 抽奖活动悬浮窗对应的Model
 */
public class LotteryFloatingModel {

    /**
     * 参加抽奖
     */
    public Observable joinFansLottery2(long roomId) {
        // The user id is read at call time, so subscribing after the user changes still sends the
        // earlier id.
        JoinFansLotteryReq req = new JoinFansLotteryReq();
        req.setLRoomId(roomId);
        req.setTUser(RepositoryUtil.buildUserId());
        return NS.get(LotteryServiceNs.class).joinFansLottery(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询抽奖详情
     */
    public Observable queryLotteryInfo2(long roomId) {
        QueryLotteryEventFrontReq req = new QueryLotteryEventFrontReq();
        req.setLRoomId(roomId);
        // Takes the same room id and user id as the join request, but goes through
        // queryLotteryInfo.
        req.setUser(RepositoryUtil.buildUserId());
        return NS.get(LotteryServiceNs.class).queryLotteryInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
