/*
 * Loads the first-charge incentive package for the current anchor and runs its countdown.
 * requestIncentive goes on only if the user has not charged, is logged in and belongs to an A, B,
 * C or D package group, and no room switch is flagged. It also needs an anchor other than the last
 * one answered, unless checkInLive is set. It then asks the model with that group and a language
 * id. A new, different response is published to incentiveData, and if it has milliseconds left it
 * starts a one-second countdown that publishes seconds left to countdownData and writes
 * milliseconds back into the published response.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.RechargeIncentiveHelper;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.model.IChargeIncentiveModel;
import com.dallevex.nimo.repository.living_room.model.impl.ChargeIncentiveModelImpl;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.duowan.NimoBuss.FirstChargeActiveRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RechargeIncentiveViewModel extends ViewModel {

    //上次获取礼包数据的主播id
    private long lastAnchorId;

    //直播间礼包（A/B）的数据
    private MutableLiveData<FirstChargeActiveRsp> incentiveData = new MutableLiveData<>();

    //直播间礼包（A/B）的倒计时
    private MutableLiveData<Long> countdownData = new MutableLiveData<>();

    //刷新页面，是否变成购买完成状态
    private MutableLiveData<Boolean> chargedData;

    //直播间礼包（A/B）的倒计时rxjava任务
    private Disposable countdownDisposable;

    //直播间礼包（A/B）的帮助类
    private RechargeIncentiveHelper helper;

    //数据请求
    private IChargeIncentiveModel incentiveModel;

    private CompositeDisposable compositeDisposable;

    public RechargeIncentiveViewModel() {
        // -1 marks that no countdown has run yet; a running countdown posts values from timeSec
        // down to 0.
        countdownData.setValue(-1L);
        chargedData = new MutableLiveData<>();
        helper = new RechargeIncentiveHelper();
        incentiveModel = new ChargeIncentiveModelImpl();
        compositeDisposable = new CompositeDisposable();
        // Read from the helper only here; this class does not post to chargedData again.
        chargedData.setValue(helper.getHasCharged());
    }

    /**
     * 开启倒计时
     * @param timeSec 倒计时秒数
     */
    private void startCountdown(long timeSec) {
        // Only one countdown runs at a time: starting a new one disposes the old one first, so two
        // timers never post to countdownData together.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // The full value is posted at once, a second before the first tick arrives.
        countdownData.setValue(timeSec);
        // interval emits 0, 1, 2… once per second, and take(timeSec) stops after timeSec ticks.
        // For timeSec=3 it shows 3 at once, then 2, 1, 0 at seconds 1–3, then 0 on completion. If
        // timeSec is 0 it completes at once.
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(timeSec)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Ticks count from 0, so tick n leaves timeSec - n - 1 seconds; Math.max
                        // keeps the value from going below 0.
                        long leftTime = Math.max(timeSec - aLong - 1, 0);
                        countdownData.setValue(leftTime);
                        if (incentiveData.getValue() != null) {
                            // Writes the remaining time in milliseconds into the response object
                            // held by incentiveData; changing a field does not notify observers,
                            // who see it only when they next read the value.
                            incentiveData.getValue().timeDifference = leftTime * 1000;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Posts 0 again on completion, which is the only value after the start
                        // when timeSec is 0.
                        countdownData.setValue(0L);
                        if (incentiveData.getValue() != null) {
                            incentiveData.getValue().timeDifference = 0L;
                        }
                    }
                });
        compositeDisposable.add(countdownDisposable);
    }

    private void stopCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * The group is read from the AB switch on every call; requestIncentive only goes on for A, B,
     * C or D, compared ignoring case.
     */
    public String getRechargePackage() {
        String rechargePackage = ABTestManager.getInstance().getRechargeRewardPackage();
        return rechargePackage;
    }

    public MutableLiveData<FirstChargeActiveRsp> getIncentiveData() {
        return incentiveData;
    }

    public MutableLiveData<Long> getCountdownData() {
        return countdownData;
    }

    public MutableLiveData<Boolean> getChargedData() {
        return chargedData;
    }

    public RechargeIncentiveHelper getHelper() {
        return helper;
    }

    /**
     * 获取礼包（A/B）数据，并执行相关逻辑
     */
    public void requestIncentive(long anchorId, boolean checkInLive) {
        //已是购买完成状态，直接返回
        if (helper.getHasCharged()) {
            return;
        }

        if (!UserMgr.getInstance().hasUserInfo()) {
            return;
        }
        // lastAnchorId is set only when a response arrives, so a second call for the same anchor
        // before that still sends a request; checkInLive always allows a repeat.
        if (!checkInLive && lastAnchorId == anchorId) {
            return;
        }


        //仅A/B/C/D分组才请求礼包数据
        String rechargeRewardPackage = getRechargePackage();
        // Any other group stops here; a null group would throw at the first equalsIgnoreCase.
        if ((!rechargeRewardPackage.equalsIgnoreCase("A")) && (!rechargeRewardPackage.equalsIgnoreCase("B")) && (!rechargeRewardPackage.equalsIgnoreCase("C")) && (!rechargeRewardPackage.equalsIgnoreCase("D"))) {
            return;
        }

        // While a room switch is flagged, no request goes out; a successful response below clears
        // the flag.
        if (LivingRoomManager.getInstance().isRoomSwitching()) {
            return;
        }

        long lcid;
        // The current language must parse as a long; anything else falls back to the fixed id
        // below.
        try {
            lcid = Long.valueOf(LanguageUtil.getCurrentLanguage());
        } catch (Exception e) {
            lcid = Long.valueOf("1033");
        }

        Disposable disposable = incentiveModel.getChargeIncentive(anchorId, rechargeRewardPackage, lcid, checkInLive)
                .subscribe(new Consumer<NSResponse<FirstChargeActiveRsp>>() {
                    @Override
                    public void accept(NSResponse<FirstChargeActiveRsp> rsp) throws Exception {
                        LogUtil.info("ChargeIncentiveViewModel", "getChargeIncentiveInfo success");
                        if (rsp != null) {
                            // Recorded before the code check, so even an error response stops
                            // repeat requests for this anchor unless checkInLive is set.
                            lastAnchorId = anchorId;
                            FirstChargeActiveRsp firstChargeActiveRsp = rsp.getData();
                            if (firstChargeActiveRsp == null || rsp.getCode() != 0) {
                                // These four codes set the room-switch flag, which blocks later
                                // requests at the check above; any non-zero code or missing data
                                // posts null.
                                if (rsp.getCode() == 12032 || rsp.getCode() == 12033 || rsp.getCode() == 12034 || rsp.getCode() == 12035) {
                                    LivingRoomManager.getInstance().setRoomSwitching(true);
                                }
                                incentiveData.setValue(null);
                                return;
                            }
                            LogUtil.debugWithTag("ChargeIncentiveViewModel", "getChargeIncentiveInfo success:" + firstChargeActiveRsp.toString());
                            LivingRoomManager.getInstance().setRoomSwitching(false);
                            // Relies on FirstChargeActiveRsp.equals: an equal response leaves
                            // incentiveData and any running countdown untouched.
                            if (!firstChargeActiveRsp.equals(incentiveData.getValue())) {
                                incentiveData.setValue(firstChargeActiveRsp);
                                if (firstChargeActiveRsp.timeDifference > 0) {
                                    // timeDifference is in milliseconds and integer division drops
                                    // the remainder, so 4500 ms starts a 4-second countdown, while
                                    // anything under 1000 ms starts one that ends at once.
                                    startCountdown(firstChargeActiveRsp.timeDifference / 1000);
                                }
                            }
                        } else {
                            incentiveData.setValue(null);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request only logs; incentiveData, lastAnchorId and the
                        // countdown stay as they were.
                        LogUtil.info("ChargeIncentiveViewModel", "getChargeIncentiveInfo fail");
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the countdown and then every request, so no timer tick or response posts after
        // clearing.
        stopCountdown();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
