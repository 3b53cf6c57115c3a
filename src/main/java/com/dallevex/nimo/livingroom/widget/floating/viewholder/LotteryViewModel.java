/*
 * Holds the state for the floating lottery widget: it fetches the current lottery event or joins a
 * fan lottery through LotteryFloatingModel and exposes the results as LiveData, and it runs a
 * per-second countdown that, when it ends, hands over to a slower timer that signals completion.
 * The two network calls share lotteryDisposable, so starting one cancels the other while it is
 * still in flight. startCountDown begins the timer chain, and startPolling follows from its
 * completion. Every subscription is also added to one CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.livingroom.widget.floating.viewholder;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.calnorel.wup.nimobase.JoinFansLotteryRsp;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LotteryFilter;
import com.dallevex.nimo.livingroom.widget.lottery.LotteryFloatingModel;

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

public class LotteryViewModel extends ViewModel {
    /**
     * Receives the filtered event from queryLotteryEvent, or null when the response is unsupported
     * or when either request fails, so observers should treat null as no event.
     */
    MutableLiveData<LotteryEventData> lotteryEventLiveData = new MutableLiveData<>();
    MutableLiveData<JoinFansLotteryRsp> joinFansLiveData = new MutableLiveData<>();
    /**
     * Remaining milliseconds on each countdown tick, then -1 once the countdown completes.
     */
    MutableLiveData<Long> countDownLiveData = new MutableLiveData<>();
    MutableLiveData<Boolean> booleanLiveData = new MutableLiveData<>();
    MutableLiveData<Boolean> completedLiveData = new MutableLiveData<>();
    MutableLiveData<Integer> integerLiveData = new MutableLiveData<>();


    /**
     * lotteryDisposable is shared by both request methods, so only the most recent request
     * delivers a result; the two timers keep their own handles.
     */
    private Disposable lotteryDisposable, countDownDisposable, pollDisposable;

    private LotteryFloatingModel lotteryModel = new LotteryFloatingModel();
    private CompositeDisposable disposables = new CompositeDisposable();

    public void requestJoinFansLottery(long anchorId) {
        if (lotteryDisposable != null && !lotteryDisposable.isDisposed()) {
            lotteryDisposable.dispose();
        }
        lotteryDisposable = lotteryModel.joinFansLottery(anchorId, new Consumer<JoinFansLotteryRsp>() {
            @Override
            public void accept(JoinFansLotteryRsp tarsJoinFansLottery) throws Exception {
                onJoinFansResult(tarsJoinFansLottery);
            }

            public void onJoinFansResult(JoinFansLotteryRsp tarsJoinFansLottery) {
                // A null response is dropped, so joinFansLiveData keeps its previous value instead
                // of being cleared.
                if(tarsJoinFansLottery != null){
                    joinFansLiveData.setValue(tarsJoinFansLottery);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) {
                throwable.printStackTrace();
                // A failed join clears lotteryEventLiveData, not joinFansLiveData, so observers of
                // the event get the same null as for a failed query.
                lotteryEventLiveData.setValue(null);
            }
        });
        disposables.add(lotteryDisposable);
    }

    public void queryLotteryEvent(long anchorId) {
        if (lotteryDisposable != null && !lotteryDisposable.isDisposed()) {
            lotteryDisposable.dispose();
        }
        lotteryDisposable = lotteryModel.queryLotteryEventFront(anchorId, new Consumer<QueryLotteryEventFrontRsp>() {
            @Override
            public void accept(QueryLotteryEventFrontRsp tarsQueryLotteryEventFrontRsp) throws Exception {
                onQueryResult(tarsQueryLotteryEventFrontRsp);
            }

            public void onQueryResult(QueryLotteryEventFrontRsp tarsQueryLotteryEventFrontRsp) {
                // The event is published only when tData exists and LotteryFilter accepts its
                // event type and award type pair; anything else, including a null response,
                // publishes null.
                if (tarsQueryLotteryEventFrontRsp != null && tarsQueryLotteryEventFrontRsp.tData != null
                        && LotteryFilter.isSupported(tarsQueryLotteryEventFrontRsp.tData.iEventType, tarsQueryLotteryEventFrontRsp.tData.iAwardType)) {
                    // The shared LivingRoomManager property is updated before the LiveData, so
                    // code that reads the manager from an observer callback sees the same event.
                    LivingRoomManager.getInstance().getLotteryEventProperty().setPropertiesValue(tarsQueryLotteryEventFrontRsp.tData);
                    lotteryEventLiveData.setValue(tarsQueryLotteryEventFrontRsp.tData);
                } else {
                    lotteryEventLiveData.setValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) {
                throwable.printStackTrace();
                lotteryEventLiveData.setValue(null);
            }
        });
        disposables.add(lotteryDisposable);
    }

    public MutableLiveData<JoinFansLotteryRsp> getJoinFansLiveData(){
        return joinFansLiveData;
    }

    public MutableLiveData<LotteryEventData> getLotteryEventLiveData(){
        return lotteryEventLiveData;
    }

    public void startCountDown(final long seconds) {
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
        // A pending polling phase is cancelled too, so a restarted countdown is not followed by
        // the completion signal of an older one.
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
        countDownDisposable = createCountDownTimer(seconds, new DisposableObserver<Long>() {
            @Override
            public void onNext(Long value) {
                onCountDownTick(value);
            }

            public void onCountDownTick(Long value) {
                // value counts ticks from 0, so for seconds = 3 the ticks 0, 1 and 2 publish 2000,
                // 1000 and 0 milliseconds left.
                countDownLiveData.setValue((seconds - value - 1) * 1000);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // -1 marks the end of the countdown, distinct from the 0 of the final tick, and
                // then polling starts.
                countDownLiveData.setValue(-1L);
                startPolling();
            }
        });
        disposables.add(countDownDisposable);
    }

    private Disposable createCountDownTimer(long seconds, final DisposableObserver<Long> observer) {
        // take(seconds) limits the stream to that many one-second ticks and then completes; with
        // seconds = 0 it completes at once, so onComplete runs without any tick. Ticks move to the
        // main thread because setValue must run there.
        return Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .take(seconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    // 每60秒一次，第5次后通知完成
    public void startPolling(){
        if(pollDisposable != null && !pollDisposable.isDisposed()){
            pollDisposable.dispose();
        }
        // Ticks arrive at 60, 120, ... seconds with values 0 to 4; takeUntil passes the value 4
        // and then completes, so completedLiveData turns true about 300 seconds after polling
        // starts. The subscription has no consumers, so only the completion has any effect.
        pollDisposable = Observable.interval(60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return isTargetTick(aLong);
                    }

                    public boolean isTargetTick(Long aLong) throws Exception {
                        return aLong == 4;
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        completedLiveData.setValue(true);
                    }
                })
                .subscribe();
        disposables.add(pollDisposable);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            // Disposing the composite cancels any pending request and both timers.
            disposables.dispose();
        }
    }

    public MutableLiveData<Long> getCountDownLiveData() {
        return countDownLiveData;
    }

    public MutableLiveData<Boolean> getBooleanLiveData() {
        return booleanLiveData;
    }

    public MutableLiveData<Boolean> getCompletedLiveData() {
        return completedLiveData;
    }

    public MutableLiveData<Integer> getIntegerLiveData() {
        return integerLiveData;
    }
}
