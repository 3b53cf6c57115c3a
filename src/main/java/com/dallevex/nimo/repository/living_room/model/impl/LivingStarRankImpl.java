/*
 * Requests a star rank list for a star id and type through the Retrofit StarRankService. It
 * unwraps the reply with HttpResultFunc and delivers it on the main thread after running on io.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.repository.living_room.api.StarRankService;
import com.dallevex.nimo.repository.living_room.bean.StarRankListResponse;
import com.dallevex.nimo.repository.living_room.model.ILivingStarModel;
import com.dallevex.nimo.repository.living_room.request.StarRankListRequest;

import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * store：直播间主播星座榜请求层
 */

public class LivingStarRankImpl implements ILivingStarModel {

    @Override
    public Observable<StarRankListResponse> getStarRank2(long starId, int type) {
        // Both arguments go straight into the request constructor; no range check is done here.
        StarRankListRequest rankListRequest = new StarRankListRequest(starId, type);
        return RetrofitManager.get(StarRankService.class).getStarRank(rankListRequest)
                .map(new HttpResultFunc<StarRankListResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
