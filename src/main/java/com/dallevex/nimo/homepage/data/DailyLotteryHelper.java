/*
 * Requests an activity reward draw by sending a new ActivityRewardRequest to DailyLotteryService
 * and returns the response as an Observable.
 */
package com.dallevex.nimo.homepage.data;

import com.dallevex.nimo.homepage.data.request.ActivityRewardRequest;
import com.dallevex.nimo.homepage.data.response.ActivityRewardResponse;
import com.dallevex.nimo.homepage.data.server.DailyLotteryService;

import huya.com.libcommon.model.BaseModel;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class DailyLotteryHelper extends BaseModel implements IDailyLottery {

    @Override
    public Observable<ActivityRewardResponse> drawReward() {
        ActivityRewardRequest activityRewardRequest = new ActivityRewardRequest();
        // The call starts on an io thread, the raw result passes through HttpResultFunc, and
        // applySchedulers sets the threads the caller observes on.
        return RetrofitManager.getInstance().get(DailyLotteryService.class).loadActivityReward(activityRewardRequest)
                .subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<ActivityRewardResponse>())
                .compose(RxThreadComposeUtil.<ActivityRewardResponse>applySchedulers());
    }
}
