/*
 * Passes caller-built lottery requests to LotteryServiceNs for the event list, a single event, its
 * result and the participant count. Nothing is filled in here, so callers must set every field the
 * service needs. Each call subscribes on the IO scheduler and emits on the main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.LotteryServiceNs;
import com.dallevex.nimo.repository.living_room.model.ILotteryModel;
import com.duowan.NimoStreamer.QueryEventResultReq;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;
import com.calnorel.wup.nimobase.QueryLotteryEventListReq;
import com.calnorel.wup.nimobase.QueryParticipantCountReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 抽奖活动类
 */
public class LotteryModel implements ILotteryModel {

    /**
     * Looked up on every call instead of held in a field, so the class keeps no state.
     */
    private LotteryServiceNs getService(){
        return NS.get(LotteryServiceNs.class);
    }

    public Observable queryLotteryEventList(QueryLotteryEventListReq req) {
        return getService().queryLotteryEventListFront(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Makes the same service call as LotteryFloatingModel.queryLotteryInfo2, but the request comes
     * fully built from the caller.
     */
    public Observable queryLotteryInfo2(QueryLotteryEventFrontReq req) {
        return getService().queryLotteryInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable queryLotteryResult2(QueryEventResultReq req) {
        return getService().queryLotteryResult(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable queryParticipantCount2(QueryParticipantCountReq req) {
        return getService().queryParticipantCount(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
