/*
 * Holds the state of a room vote as LiveData for the UI. loadVoteData fetches the vote and
 * publishes it to voteData and to LivingRoomManager's vote data property. When the vote status
 * flag is false, it also starts a per-second countdown. The countdown writes the remaining
 * milliseconds to remainingTime, and on finishing it posts event code 1033 and writes -1.
 * waitUntilEnd is a separate timer that sets voteEnded after a given number of seconds. Every
 * subscription is added to one CompositeDisposable, which onCleared disposes.
 */
package com.dallevex.nimo.livingroom.widget.floating.viewholder;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.widget.floating.FloatingModel;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.calnorel.wup.nimobase.GetVoteDataRsp;
import com.calnorel.wup.nimobase.VoteBroadData;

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
    private MutableLiveData<VoteBroadData> voteData = new MutableLiveData<>();
    private MutableLiveData<Long> remainingTime = new MutableLiveData<>();
    private MutableLiveData<Boolean> voteEnded = new MutableLiveData<>();
    private MutableLiveData<Boolean> voteVisible = new MutableLiveData<>();

    private Disposable voteDataSubscription;
    private Disposable countdownSubscription;
    private Disposable pollSubscription;
    private CompositeDisposable disposables = new CompositeDisposable();

    public void loadVoteData(long roomId) {
        // A repeated call cancels the request still in flight, so only the latest call's answer
        // reaches voteData.
        if(voteDataSubscription != null && !voteDataSubscription.isDisposed()){
            voteDataSubscription.dispose();
        }
        voteDataSubscription = FloatingModel.requestVoteData(roomId, new Consumer<GetVoteDataRsp>() {
            @Override
            public void accept(GetVoteDataRsp rsp) {
                // A missing response or missing vbdata leaves voteData null, the same as a failed
                // request, so observers must treat null as "no vote".
                if(rsp != null && rsp.vbdata != null){
                    voteData.setValue(rsp.vbdata);
                    LivingRoomManager.getInstance().getVoteDataProperty().setPropertiesValue(rsp.vbdata);
                    // lRemainingtime is passed as seconds; startCountdown converts it to
                    // milliseconds.
                    if(!rsp.vbdata.votedata.bVoteStatus) {
                        startCountdown(rsp.vbdata.votedata.lRemainingtime);
                    }
                } else {
                    voteData.setValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                voteData.setValue(null);
            }
        }) ;

        disposables.add(voteDataSubscription);
    }

    /**
     * Restarts the countdown from seconds. It stops any running countdown and any waitUntilEnd
     * timer, publishes the full time at once, then one second less on each tick. For seconds = 3
     * the values are 3000, 2000, 1000, 0, and then -1 on completion.
     */
    public void startCountdown(final long seconds) {
        if(countdownSubscription != null && !countdownSubscription.isDisposed()){
            countdownSubscription.dispose();
        }
        if(pollSubscription != null && !pollSubscription.isDisposed()){
            pollSubscription.dispose();
        }

        // Published before the first tick, which only arrives one second later.
        remainingTime.setValue(seconds * 1000);

        countdownSubscription = startTicker(seconds, new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                remainingTime.setValue((seconds - aLong - 1) * 1000);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Completion fires only after every tick has been emitted, not when a restart or
                // onCleared disposes the subscription.
                EventBusManager.post(new EventCenter<>(1033));
                remainingTime.setValue(-1L);
            }
        });
        disposables.add(countdownSubscription);
    }

    /**
     * Emits tick indices 0 to seconds - 1, one per second, and delivers them on the main thread,
     * where LiveData.setValue must run. When seconds is 0, take(0) completes at once.
     */
    private Disposable startTicker(long seconds, DisposableObserver<Long> observer){
        return Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(seconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /**
     * Sets voteEnded to true after seconds + 1 ticks, because takeUntil passes the tick whose
     * index equals seconds and then completes. For seconds = 5, indices 0 to 5 are emitted and
     * voteEnded is set about six seconds after the call. A later startCountdown cancels this
     * timer.
     */
    public void waitUntilEnd(final long seconds){
        if(pollSubscription != null && !pollSubscription.isDisposed()){
            pollSubscription.dispose();
        }
        pollSubscription = Observable.interval(1, TimeUnit.SECONDS)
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
                        voteEnded.setValue(true);
                    }
                }).subscribe();

        disposables.add(pollSubscription);
    }

    public MutableLiveData<VoteBroadData> getVoteData() {
        return voteData;
    }

    public MutableLiveData<Long> getRemainingTime() {
        return remainingTime;
    }

    public MutableLiveData<Boolean> getVoteEnded() {
        return voteEnded;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            // Disposing the composite also disposes every subscription added to it, stopping the
            // request and both timers.
            disposables.dispose();
        }
    }

    public MutableLiveData<Boolean> getVoteVisible() {
        return voteVisible;
    }
}
