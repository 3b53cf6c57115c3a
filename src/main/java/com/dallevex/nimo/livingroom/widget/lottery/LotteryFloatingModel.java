/*
 * Sends two lottery requests for a room, a front-info query and a join of the fans lottery, each
 * built with the room id and the current request user id. Each method picks its transport from the
 * flag taf_signal_gray_release: value 1 uses the LotteryServiceNs service from NS, and any other
 * value uses the Retrofit LotteryService. Both paths subscribe on the IO scheduler and deliver
 * onSuccess or onError on the Android main thread. The returned Disposable is how the caller
 * cancels the request.
 */
package com.dallevex.nimo.livingroom.widget.lottery;

import com.duowan.Nimo.JoinFansLotteryReq;
import com.calnorel.wup.nimobase.JoinFansLotteryRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.serviceapi.api.LotteryService;
import com.dallevex.nimo.livingroom.serviceapi.api.LotteryServiceNs;

import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LotteryFloatingModel {

    /**
     * 获取官方抽奖指示信息（Taf）
     */
    public Disposable queryLottery(long lRoomId, Consumer<QueryLotteryEventFrontRsp> onSuccess, Consumer<Throwable> onError) {
        QueryLotteryEventFrontReq queryLotteryEventFrontReq = new QueryLotteryEventFrontReq();
        queryLotteryEventFrontReq.setLRoomId(lRoomId);
        queryLotteryEventFrontReq.setUser(UdbUtil.createRequestUserId());

        // The flag is read on each call, so a change takes effect from the next request.
        if (ABTestManager.a().b("taf_signal_gray_release") == 1) {
            return NS.get(LotteryServiceNs.class).queryLotteryInfo(queryLotteryEventFrontReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onSuccess, onError);
        }

        // Fallback path for any flag value other than 1, with the same scheduling as the path
        // above.
        return RetrofitManager.getInstance().get(LotteryService.class)
                .queryLotteryInfo(queryLotteryEventFrontReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * Same flow as queryLottery, but the request carries the user through setTUser and the
     * response is a JoinFansLotteryRsp.
     */
    public Disposable joinFansLottery2(long lRoomId, Consumer<JoinFansLotteryRsp> onSuccess, Consumer<Throwable> onError) {
        JoinFansLotteryReq joinFansLotteryReq = new JoinFansLotteryReq();
        joinFansLotteryReq.setLRoomId(lRoomId);
        joinFansLotteryReq.setTUser(UdbUtil.createRequestUserId());

        if (ABTestManager.a().b("taf_signal_gray_release") == 1) {
            return NS.get(LotteryServiceNs.class).joinFansLottery(joinFansLotteryReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onSuccess, onError);
        }

        return RetrofitManager.getInstance().get(LotteryService.class)
                .joinFansLottery(joinFansLotteryReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
