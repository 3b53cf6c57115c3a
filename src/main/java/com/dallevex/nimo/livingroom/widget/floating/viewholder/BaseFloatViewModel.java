/*
 * Base view model that runs two kinds of timer for floating widgets and hands their results to
 * subclasses. One is a per-second countdown delivered through onCountdownTick, and the other is a
 * one-shot delay delivered through onTimerFinished. Starting either one first cancels both, so at
 * most one of them is running at a time. Every subscription is also added to a shared
 * CompositeDisposable, which is disposed in onCleared.
 */
package com.dallevex.nimo.livingroom.widget.floating.viewholder;

import huya.com.nimoarch.base.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class BaseFloatViewModel extends BaseViewModel {

    private Disposable timerDisposable;
    private Disposable countdownDisposable;

    protected long countdownSeconds;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Ticks arrive once a second on the main thread, carrying the remaining time in milliseconds.
     * For seconds = 3, ticks 0, 1 and 2 give 2000, 1000 and 0, and then completion sends -1 as the
     * end marker. For seconds = 0, only -1 is sent.
     */
    protected void startCountdown(final long seconds) {
        cancelTimers();
        countdownDisposable = subscribeInterval(seconds, new DisposableObserver<Long>() {
            @Override
            public void onNext(Long tick) {
                onCountdownTick((seconds - tick - 1) * 1000);
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onComplete() {
                onCountdownTick(-1);
            }
        });

        disposables.add(countdownDisposable);
    }

    /**
     * take(seconds) limits the stream to one emission per second of the countdown, and observeOn
     * moves delivery to the main thread.
     */
    private Disposable subscribeInterval(long seconds, DisposableObserver<Long> observer) {
        return Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(seconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }



    /**
     * Emits once after the given number of seconds and calls onTimerFinished on the main thread.
     */
    protected void startTimer(long seconds) {
        cancelTimers();

        timerDisposable = Observable.timer(seconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onTimerFinished();
                    }
                });

        disposables.add(timerDisposable);
    }

    /**
     * Null or already disposed handles are skipped, so calling this with nothing running does
     * nothing.
     */
    protected void cancelTimers() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

        if(countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Ends every timer started through this class when the view model is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    abstract void onTimerFinished();
    abstract void onCountdownTick(long milliseconds);


}
