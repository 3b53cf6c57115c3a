/*
 * Drives a lottery panel through LiveData: it fetches the current lottery event, submits a join,
 * runs a per-second countdown and then a timeout watch. requestLottery and joinFansLottery share
 * one in-flight slot, so starting either cancels whichever of the two is still pending.
 * startCountDown cancels any running timeout watch, and its completion starts a fresh one, so the
 * two timers run one after the other rather than together. Every subscription is also collected in
 * a composite that is disposed when the ViewModel is cleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.impl.util.LotteryFilter;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.living_room.model.impl.LotteryFloatingModel;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.JoinFansLotteryRsp;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class LotteryViewModel  extends ViewModel {

    MutableLiveData<LotteryEventData> lotteryEvent = new MutableLiveData<>();
    MutableLiveData<JoinFansLotteryRsp> joinResult = new MutableLiveData<>();
    MutableLiveData<Long> countDown = new MutableLiveData<>();
    MutableLiveData<Boolean> loading = new MutableLiveData<>();
    MutableLiveData<Boolean> timeout = new MutableLiveData<>();
    private LotteryFloatingModel model = new LotteryFloatingModel();
    private CompositeDisposable disposables = new CompositeDisposable();
    private Disposable lotteryDisposable;
    private Disposable countDownDisposable;
    private Disposable timeoutDisposable;

    /**
     * Emits ticks 0 to seconds-1, one per second, delivered on the main thread; with seconds 0 it
     * completes at once without any tick.
     */
    private Disposable startTimer(long seconds, DisposableObserver disposableObserver){
        return Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(seconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
    }

    public void startTimeoutTimer(){
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
        // 每 60 秒一次，第 5 次后超时
        timeoutDisposable = Observable.interval(60L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long value) {
                        // takeUntil passes the matching tick and then completes, so ticks 0 to 4
                        // are emitted and completion fires about 300 seconds after the call.
                        return value == 4L;
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        // Runs on the main thread because observeOn comes earlier in the chain;
                        // nothing in this class sets timeout back to false.
                        timeout.setValue(true);
                    }
                })
                .subscribe();
        disposables.add(timeoutDisposable);
    }


    public MutableLiveData<Long> getCountDown() {
        return countDown;
    }

    public MutableLiveData<Boolean> getTimeout() {
        return timeout;
    }

    public MutableLiveData<JoinFansLotteryRsp> getJoinResult() {
        return joinResult;
    }

    public void requestLottery(long activityId){
        // Disposing here also cancels a pending joinFansLottery, since both methods keep their
        // subscription in lotteryDisposable.
        if (lotteryDisposable != null && !lotteryDisposable.isDisposed()) {
            lotteryDisposable.dispose();
        }
        LogUtil.log("LotteryViewModel","getLottery");
        lotteryDisposable = model.queryLotteryInfo2(activityId)
                .subscribe(new Consumer<QueryLotteryEventFrontRsp>() {
                    @Override
                    public void accept(QueryLotteryEventFrontRsp queryLotteryEventFrontRsp) throws Exception {
                        LogUtil.log("LotteryViewModel","getLottery success");
                        // Only an event whose event type and award type pass LotteryFilter is
                        // accepted; a null response, a missing tData or an invalid pair all
                        // publish null.
                        if (null != queryLotteryEventFrontRsp && queryLotteryEventFrontRsp.tData != null && LotteryFilter.isValidLotteryPair(queryLotteryEventFrontRsp.tData.iEventType, queryLotteryEventFrontRsp.tData.iAwardType)) {
                            // The shared lottery property is updated before the LiveData, so
                            // observers reacting to lotteryEvent already find it set.
                            LivingRoomManager.getInstance().getLotteryProperty().setPropertiesValue(queryLotteryEventFrontRsp.tData);
                            lotteryEvent.setValue(queryLotteryEventFrontRsp.tData);
                        } else {
                            lotteryEvent.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.log("LotteryViewModel","getLottery fail:" + throwable.getMessage());
                        throwable.printStackTrace();
                        lotteryEvent.setValue(null);
                    }
                });
        disposables.add(lotteryDisposable);
    }

    public MutableLiveData<LotteryEventData> getLotteryEvent() {
        return lotteryEvent;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public void joinFansLottery(long activityId) {
        // Cancels a pending requestLottery as well, as the two share lotteryDisposable.
        if (lotteryDisposable != null && !lotteryDisposable.isDisposed()) {
            lotteryDisposable.dispose();
        }
        lotteryDisposable = model.joinFansLottery2(activityId)
                .subscribe(new Consumer<JoinFansLotteryRsp>() {
            @Override
            public void accept(JoinFansLotteryRsp rsp) throws Exception {
                // A null response leaves joinResult unchanged, while a failure posts null, so null
                // reaches observers only on error.
                if (null != rsp) {
                    joinResult.setValue(rsp);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
                joinResult.setValue(null);
            }
        });

        disposables.add(lotteryDisposable);
    }

    public void startCountDown(long seconds){
        // Negative durations are ignored and leave any running countdown and timeout watch in
        // place; zero still runs and completes at once.
        if (seconds < 0) {
            return;
        }
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
        // The timeout watch is stopped while a countdown runs; onComplete restarts it.
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
        countDownDisposable = startTimer(seconds,new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                // Publishes the remaining milliseconds after each tick: for seconds 3, ticks 0, 1
                // and 2 give 2000, 1000 and 0.
                countDown.setValue((seconds - aLong - 1) * 1000);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // -1 marks the end of the countdown, distinct from the 0 sent on the last tick.
                countDown.setValue(-1L);
                startTimeoutTimer();
            }
        });
        disposables.add(countDownDisposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing the composite cancels any query, join, countdown or timeout subscription still
        // running.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
