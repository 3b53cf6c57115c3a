package com.dallevex.nimogameassist.core.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs work on a scheduler, counts down and ends subscriptions for the streamer part.
 */
public class RxJavaUtil {

    public static Disposable runOn(Scheduler scheduler, final Runnable runnable) {
        return scheduler.scheduleDirect(runnable);
    }

    public static Disposable runOnScheduler(Scheduler scheduler, Runnable runnable) {
        return runOn(scheduler, runnable);
    }

    public static Disposable runOnMainThread(Runnable runnable) {
        return runOn(AndroidSchedulers.mainThread(), runnable);
    }

    public static Disposable runOnUiThread(Runnable runnable) {
        return runOnMainThread(runnable);
    }

    public static Disposable execute(Runnable runnable) {
        return runOnMainThread(runnable);
    }

    /**
     * Emits count, count - 1, ... 0, the first at once and then one each unit, and completes.
     */
    public static Observable<Long> countdown(final long count, TimeUnit unit) {
        return Observable.interval(0, 1, unit, Schedulers.computation())
                .take(count + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) {
                        return count - tick;
                    }
                });
    }

    public static Observable<Long> countdownSeconds(long count) {
        return countdown(count, TimeUnit.SECONDS);
    }

    /**
     * Emits the ticks 0, 1, ... count, the first at once and then one each unit, and completes.
     */
    public static Observable<Long> emitIntervals(long count, TimeUnit unit) {
        return Observable.interval(0, 1, unit, Schedulers.computation()).take(count + 1);
    }

    /**
     * Emits 0, 1, 2, ... one each period, the first after one period.
     */
    public static Observable<Long> interval(long period, TimeUnit unit) {
        return Observable.interval(period, unit);
    }

    public static boolean isNullOrDisposed(Disposable disposable) {
        return disposable == null || disposable.isDisposed();
    }

    public static boolean isDisposed(Disposable disposable) {
        return isNullOrDisposed(disposable);
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
