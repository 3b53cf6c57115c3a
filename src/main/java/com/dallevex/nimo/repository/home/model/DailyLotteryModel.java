/*
 * Builds the lottery requests for the home page, sends them through the NS and Retrofit service
 * interfaces, and returns Observables that run on the io scheduler. The public methods other than
 * getLotterySwitchWithTimes deliver the service reply as it comes, and getActivityReward and
 * recallNoble2 unwrap it with HttpResultFunc first. getLotterySwitchWithTimes turns the switch
 * reply into a DailyLotterySwitchDataBean. When the reply carries an order batch id, it zips that
 * bean with a times request mapped by buildSwitchData. If either source fails, it falls back to
 * the switch bean with its popup flag turned off.
 */
package com.dallevex.nimo.repository.home.model;

import android.text.TextUtils;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.api.DailyLotteryService;
import com.dallevex.nimo.repository.home.api.DailyLotteryServiceNs;
import com.dallevex.nimo.repository.home.api.DailyLotteryXyzNS;
import com.dallevex.nimo.repository.home.bean.DailyLotterySwitchDataBean;
import com.dallevex.nimo.repository.home.request.ActivityRewardRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.GetLotterySwitchReq;
import com.calnorel.wup.nimo_buss.LotterySwitchView;
import com.duowan.NimoStreamer.LotteryTimesReq;
import com.dallevex.nimo.entity.jce.LotteryTimesRsp;
import com.calnorel.wup.noble.RecallNobleReq;

import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class DailyLotteryModel {

    /**
     * Sends a switch request with a fixed activity id and device value and hands the raw
     * NSResponse to the main thread, so the caller must check its code and data itself.
     */
    public Observable getLotterySwitch() {
        GetLotterySwitchReq activityReq = new GetLotterySwitchReq();
        activityReq.setBaseParam(RepositoryUtil.buildBaseParam());
        activityReq.setActivityId(100008);
        activityReq.setCountryCode(RegionProvider.getLanguageCode());
        activityReq.setDevice(200);
        activityReq.setAppVersion(String.valueOf(AppProvider.getAppInfo().getVersionName()));
        Observable<NSResponse<LotterySwitchView>> dailySwitch = NS.get(DailyLotteryXyzNS.class).getDailyLotterySwitch(activityReq);
        return dailySwitch.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same request as getLotterySwitch, except that the caller chooses the activity id and also
     * sets a type; the reply is likewise passed on unchecked.
     */
    public Observable getLotterySwitchByActivity(int type, int activityId) {
        GetLotterySwitchReq activityReq = new GetLotterySwitchReq();
        activityReq.setBaseParam(RepositoryUtil.buildBaseParam());
        activityReq.setActivityId(activityId);
        activityReq.setType(type);
        activityReq.setCountryCode(RegionProvider.getLanguageCode());
        activityReq.setDevice(200);
        activityReq.setAppVersion(String.valueOf(AppProvider.getAppInfo().getVersionName()));
        Observable<NSResponse<LotterySwitchView>> dailySwitch = NS.get(DailyLotteryXyzNS.class).getDailyLotterySwitch(activityReq);
        return dailySwitch.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends an empty ActivityRewardRequest over Retrofit; HttpResultFunc maps the wrapped reply
     * before it reaches the main thread.
     */
    public Observable getActivityReward() {
        ActivityRewardRequest request = new ActivityRewardRequest();
        Observable lotteryReward = RetrofitManager.get(DailyLotteryService.class).loadActivityReward(request);
        return lotteryReward.subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits at most one bean: none when the switch reply is unusable, the bare switch bean when it
     * has no order batch id, and otherwise the switch bean merged with the times reply.
     */
    public Observable getLotterySwitchWithTimes() {
        GetLotterySwitchReq activityReq = new GetLotterySwitchReq();
        activityReq.setBaseParam(RepositoryUtil.buildBaseParam());
        // The activity id comes from AppConfig and is cast to Integer, so that config value must
        // hold an Integer.
        activityReq.setActivityId((Integer) AppConfig.dailyLotteryActivityId.getValue());
        activityReq.setCountryCode(RegionProvider.getLanguageCode());
        activityReq.setDevice(200);
        activityReq.setAppVersion(String.valueOf(AppProvider.getAppInfo().getVersionName()));
        Observable<DailyLotterySwitchDataBean> dailySwitch = NS.get(DailyLotteryXyzNS.class).getDailyLotterySwitch(activityReq)
                .flatMap(new Function<NSResponse<LotterySwitchView>, ObservableSource<DailyLotterySwitchDataBean>>() {
                    @Override
                    public ObservableSource apply(NSResponse<LotterySwitchView> lotterySwitchViewNSResponse) {
                        // A null reply, a non-zero code or missing data completes the stream
                        // empty, so the subscriber gets neither an item nor an error.
                        if (lotterySwitchViewNSResponse == null
                                || lotterySwitchViewNSResponse.getCode() != 0
                                || lotterySwitchViewNSResponse.getData() == null) {
                            return Observable.empty();
                        }
                        LotterySwitchView data = lotterySwitchViewNSResponse.getData();
                        DailyLotterySwitchDataBean bean = new DailyLotterySwitchDataBean();
                        bean.setStatus(data.status);
                        bean.setActivityId(String.valueOf(data.activityId));
                        bean.setOrderBatchId(data.orderBatchId);
                        bean.setDirectUrl(data.directUrl);
                        Observable<DailyLotterySwitchDataBean> switchData = Observable.just(bean);
                        // Without an order batch id no times request is made, and the times,
                        // winner count and popup flag keep the bean's defaults.
                        if (!TextUtils.isEmpty(data.getOrderBatchId())) {
                            LotteryTimesReq req = new LotteryTimesReq();
                            req.setSOrderBatchId(data.getOrderBatchId());
                            req.setTUser(RepositoryUtil.buildUserId());
                            Observable<DailyLotterySwitchDataBean> lotteryRsp = requestLotteryTimes(req);
                            // Both sources use the same bean type; the times source carries only
                            // the popup flag, times and winner count.
                            return zipSwitchDataWith(switchData, lotteryRsp);
                        }
                        return switchData;
                    }
                });
        return dailySwitch.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Zip pairs the first item of each source; lotterySwitch is a single Observable.just, so at
     * most one merged bean is emitted.
     */
    private Observable zipSwitchDataWith(Observable<DailyLotterySwitchDataBean> lotterySwitch,
                                         Observable<DailyLotterySwitchDataBean> lotteryTimes) {
        return Observable.zip(lotterySwitch, lotteryTimes, new BiFunction<DailyLotterySwitchDataBean, DailyLotterySwitchDataBean, DailyLotterySwitchDataBean>() {
            @Override
            public DailyLotterySwitchDataBean apply(DailyLotterySwitchDataBean switchDataBean, DailyLotterySwitchDataBean rspDataBean) {
                // The merged result is the switch bean changed in place; only the three
                // times-related fields are copied from the times bean.
                if (rspDataBean != null) {
                    switchDataBean.setShouldShowLottery(rspDataBean.isShouldShowLottery());
                    switchDataBean.setLotteryTimes(rspDataBean.getLotteryTimes());
                    switchDataBean.setLotteryWinnerCount(rspDataBean.getLotteryWinnerCount());
                }
                return switchDataBean;
            }
        }).onErrorReturn(new Function<Throwable, DailyLotterySwitchDataBean>() {
            @Override
            public DailyLotterySwitchDataBean apply(Throwable throwable) {
                // On an error from either source, the switch bean is read again from
                // lotterySwitch, which re-emits the same instance. It is marked with times 1 and
                // no popup, so the caller still receives switch data instead of an error.
                DailyLotterySwitchDataBean bean = (DailyLotterySwitchDataBean) lotterySwitch.blockingFirst();
                bean.setLotteryTimes(1);
                bean.setShouldShowLottery(false);
                return bean;
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Maps the times reply into a fresh bean through buildSwitchData; this is the second source
     * that zipSwitchDataWith merges.
     */
    private Observable requestLotteryTimes(LotteryTimesReq req) {
        Observable<LotteryTimesRsp> lotteryTimesRsp = NS.get(DailyLotteryServiceNs.class).getDailyLotteryTimes(req);
        return lotteryTimesRsp.map(new Function<LotteryTimesRsp, DailyLotterySwitchDataBean>() {
            @Override
            public DailyLotterySwitchDataBean apply(LotteryTimesRsp lotteryTimesRsp) {
                return buildSwitchData(lotteryTimesRsp);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //邀请贵族
    public Observable recallNoble2() {
        // Sends the recall request built from the current user id and unwraps the reply with
        // HttpResultFunc on the main thread.
        RecallNobleReq req = new RecallNobleReq(RepositoryUtil.buildUserId());
        Observable recallNoble = NS.get(DailyLotteryServiceNs.class).recallNoble(req);
        return recallNoble.subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the times part of the bean. The popup flag comes from a locally cached countdown, and
     * the counts come from the reply.
     */
    private DailyLotterySwitchDataBean buildSwitchData(LotteryTimesRsp rsp) {
        DailyLotterySwitchDataBean switchDataBean = new DailyLotterySwitchDataBean();
        Integer remainTime = CommonUtil.getIntCacheValue("lottery_remain_time_key");
        //remainTime 用于控制弹框
        if (remainTime <= 0) {
            switchDataBean.setShouldShowLottery(true);
        } else {
            switchDataBean.setShouldShowLottery(false);
        }
        // When the reply is null, times and winner count keep the bean's defaults and only a log
        // line records it.
        if (rsp != null) {
            switchDataBean.setLotteryTimes(rsp.iPrizeTimes);
            switchDataBean.setLotteryWinnerCount(rsp.iWinningCount);
            LogUtil.info("HomePageFragment", "HomePageFragment : refreshDailyLotteryView handleRsp times: " + rsp.iPrizeTimes + ", iWinningCount: " + rsp.iWinningCount);

        } else {
            LogUtil.info("HomePageFragment", "HomePageFragment : refreshDailyLotteryView handleRsp times: null");
        }
        return switchDataBean;
    }

}
