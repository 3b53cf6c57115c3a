/*
 * Fetches audience rank and fan rank data through the Retrofit RankService. It passes the caller's
 * request unchanged, runs on io and delivers results on the main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.repository.living_room.bean.FanRankBean;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomRankModel;
import com.dallevex.nimo.repository.mine.api.RankService;
import com.dallevex.nimo.repository.mine.request.FanRankRequest;
import com.dallevex.nimo.repository.mine.request.RankRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @description：直播间榜单repository层接口实现类
 **/
public class LivingRoomRankModelImpl implements ILivingRoomRankModel {

    /**
     * Looks up the service from RetrofitManager on each call instead of holding it in a field, so
     * this class keeps no state.
     */
    private RankService getRankService(){
        return RetrofitManager.get(RankService.class);
    }

    @Override
    public Observable<RankBean> getRank(RankRequest request) {
        // The service's RankBean is emitted as it comes; unlike the report and decoration models,
        // no HttpResultFunc mapping is applied here.
        return getRankService().rank(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FanRankBean> getFanRank(FanRankRequest request) {
        return getRankService().fanRank(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
