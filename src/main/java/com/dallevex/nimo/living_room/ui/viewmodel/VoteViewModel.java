/*
 * Drives a vote panel. It fetches a room's vote data, counts down the voting time once a second,
 * and runs a separate timer that signals when the panel should disappear. Each timer start
 * disposes both timer handles first, so no more than one timer runs at a time, and a new fetch
 * cancels the one before it. All subscriptions are also added to a CompositeDisposable that
 * onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.GetVoteDataRsp;
import com.calnorel.wup.nimobase.VoteData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class VoteViewModel extends ViewModel {
    private MutableLiveData voteDataLiveData = new MutableLiveData();
    private MutableLiveData remainingTimeLiveData = new MutableLiveData();
    private MutableLiveData disappearLiveData = new MutableLiveData();
    private Disposable queryDisposable;
    private Disposable countDownDisposable;
    private Disposable disappearDisposable;
    public boolean isVoteStarted = false;
    public long lastRemainingTime = 0;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * interval emits 0, 1, 2 and so on, one value each second. take(seconds) completes after that
     * many ticks. For example, seconds=3 emits 0, 1 and 2 and then completes at about 3 s, and
     * seconds=0 completes at once with no ticks.
     */
    private Disposable subscribeCountDown(long seconds, DisposableObserver observer) {
        return Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(seconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /**
     * takeUntil emits the matching tick and then completes, so completion comes at tick index
     * seconds. For example, seconds=2 completes after about 3 s. A negative value never matches,
     * and that timer runs until it is disposed.
     */
    public void startDisappearCountDown(long seconds) {
        LogUtil.printFormat("dq-float", "vote disappearCountDown time=%s", seconds);
        if (null != countDownDisposable && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }

        if (null != disappearDisposable && !disappearDisposable.isDisposed()) {
            disappearDisposable.dispose();
        }

        disappearDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return aLong == seconds;
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        disappearLiveData.setValue(true);
                    }
                })
                .subscribe();

        disposables.add(disappearDisposable);
    }

    /**
     * These getters hand out the mutable holders, so callers can also write to them.
     */
    public MutableLiveData getRemainingTimeLiveData() {
        return remainingTimeLiveData;
    }

    public MutableLiveData getDisappearLiveData() {
        return disappearLiveData;
    }

    public MutableLiveData getVoteDataLiveData() {
        return voteDataLiveData;
    }

    /**
     * Disposing the previous query means only the latest request can set voteDataLiveData. A reply
     * with no vbdata is posted as null.
     */
    public void queryVoteData(long roomId) {
        if (null != queryDisposable && !queryDisposable.isDisposed()) {
            queryDisposable.dispose();
        }
        LogUtil.log("VoteViewModel", "queryVoteData");

        queryDisposable = FloatingModel.fetchVoteData(roomId, new Consumer<GetVoteDataRsp>() {
            @Override
            public void accept(GetVoteDataRsp getVoteDataRsp) throws Exception {
                LogUtil.log("VoteViewModel", "queryVoteData success");
                if (null != getVoteDataRsp && null != getVoteDataRsp.vbdata) {
                    voteDataLiveData.setValue(getVoteDataRsp.vbdata);
                    // The same vote data is also stored in the shared LivingRoomManager property,
                    // where code outside this ViewModel can read it.
                    LivingRoomManager.getInstance().getVoteBroadProperty().setPropertiesValue(getVoteDataRsp.vbdata);
                    VoteData voteData = getVoteDataRsp.vbdata.votedata;
                    // The countdown starts only when bVoteStatus is false. lRemainingtime is
                    // passed on as seconds.
                    if (!voteData.bVoteStatus) {
                        startVoteCountDown(voteData.lRemainingtime);
                    }
                } else {
                    voteDataLiveData.setValue(null);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.log("VoteViewModel", "queryVoteData fail");
                voteDataLiveData.setValue(null);
            }
        });
        disposables.add(queryDisposable);
    }

    /**
     * Both timers are disposed before the range check. A negative value therefore stops any
     * running timer and posts nothing.
     */
    public void startVoteCountDown(long seconds) {
        if (null != countDownDisposable && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }

        if (null != disappearDisposable && !disappearDisposable.isDisposed()) {
            disappearDisposable.dispose();
        }

        if (seconds < 0)
            return;

        // Remaining time is posted in milliseconds. For example, seconds=3 posts 3000 now, then
        // 2000, 1000 and 0 on ticks 0 to 2, computed as (3-n-1)*1000.
        remainingTimeLiveData.setValue(seconds * 1000);
        countDownDisposable = subscribeCountDown(seconds, new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                remainingTimeLiveData.setValue((seconds - aLong - 1) * 1000);
            }

            @Override
            public void onError(Throwable e) {

            }

            // On completion, the code posts event 1033 only if the bus has a subscriber. It then
            // posts -1 as the finished marker, which comes right after 0.
            @Override
            public void onComplete() {
                EventBusManager.postIfHasSubscriber(new EventCenter(1033));
                remainingTimeLiveData.setValue((long) -1);
            }
        });

        disposables.add(countDownDisposable);

    }

    /**
     * Disposing the composite stops the query and both timers, because each was added to it.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
