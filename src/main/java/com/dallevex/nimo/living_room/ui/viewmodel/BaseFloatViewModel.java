/*
 * Base for ViewModels that need a one-shot delay and a per-second countdown, both delivered on the
 * main thread. startTimer calls onCountdownFinished once after the delay. startCountdown calls
 * onCountdownTick with the remaining milliseconds each second, then -1 when it completes. Each
 * start cancels both running timers first, so only the latest one fires. All subscriptions are
 * disposed in onCleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class BaseFloatViewModel extends ViewModel {
    private Disposable timerDisposable;
    private Disposable intervalDisposable;
    private CompositeDisposable disposables = new CompositeDisposable();
    protected long eventId;

    /**
     * Emits 0, 1, 2 and so on, one value per second, and completes after durationSeconds values. A
     * duration of 0 completes at once.
     */
    private Disposable subscribeInterval(long durationSeconds, DisposableObserver observer) {
        return Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(durationSeconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    protected void startTimer(long seconds) {
        cancelTimers();
        Disposable disposable = Observable.timer(seconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        onCountdownFinished();
                    }
                });
        timerDisposable = disposable;
        disposables.add(disposable);
    }

    /**
     * 取消计时器
     */
    protected void cancelTimers() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
        }
    }

    protected void startCountdown(long seconds) {
        cancelTimers();

        Disposable disposable = subscribeInterval(seconds, new DisposableObserver<Long>() {

            @Override
            public void onNext(Long aLong) {
                // Remaining time in milliseconds after this tick: for seconds = 3, aLong runs 0,
                // 1, 2 and the ticks are 2000, 1000, 0.
                onCountdownTick((seconds - aLong - 1) * 1000);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // -1 marks completion, so subclasses can tell the end apart from the last 0 tick.
                onCountdownTick(-1);
            }

        });

        intervalDisposable = disposable;
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    protected abstract void onCountdownTick(long countdown);

    protected abstract void onCountdownFinished();
}
