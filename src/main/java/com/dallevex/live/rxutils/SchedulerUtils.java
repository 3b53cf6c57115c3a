package com.dallevex.live.rxutils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscription runs on the scheduler from Schedulers.io(), and every emission reaches subscribers
 * on the Android main thread, so they may touch views.
 */
public abstract class SchedulerUtils {

    public static ObservableTransformer ioToMainTransformer() {
        return new ObservableTransformer<Object, Object>() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


}
