/*
 * Queries group-play lottery results and share rewards. Both chains map the reply through
 * HttpResultFunc, subscribe on Schedulers.io() and deliver on the main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.IGroupUpApi;
import com.dallevex.nimo.repository.living_room.api.IGroupUpResultApi;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.OpenLotteryRecordReq;
import com.calnorel.wup.nimosailactivity.QueryShareRewardReq;

import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description: 组队玩结果查询
 */
public class GroupUpModelImpl {

    /**
     * @Description: 查看组队玩结果
     */
    public Observable queryOpenLotteryRecord2(String mOrderId) {
        // Only page 1 with a page size of 50 is requested, so records past the first 50 of a batch
        // are never asked for here.
        OpenLotteryRecordReq request = new OpenLotteryRecordReq();
        request.setTUser(RepositoryUtil.buildUserId());//useid
        request.setSOrderBatchId(mOrderId);
        request.setIPageNum(1); //当前页码
        request.setIPageSize(50); //每页分页数

        return NS.get(IGroupUpResultApi.class)
                .queryOpenLotteryRecord(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The request carries only udbUserId, with no base param or user id from RepositoryUtil.
     */
    public Observable queryShareReward2(long udbUserId) {

        QueryShareRewardReq request = new QueryShareRewardReq();
        request.udbUserId = udbUserId;

        return NS.get(IGroupUpApi.class)
                .queryShareReward(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
