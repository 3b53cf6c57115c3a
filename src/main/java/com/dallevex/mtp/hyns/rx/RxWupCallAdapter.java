/*
 * Adapts an NSCall into the Rx type a service method declares. adapt always starts from a
 * CallExecuteObservable, may wrap it to emit Result or body items, and then converts it to
 * Flowable, Single, Maybe or Completable, or leaves it as an Observable. The flags are checked in
 * that order, so the first true one decides the returned type.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallAdapter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.lang.reflect.Type;

public class RxWupCallAdapter<R> implements NSCallAdapter<Object, NSCall> {
    private final Type responseType;
    private final Scheduler scheduler;
    private final boolean isResult;
    private final boolean isBody;
    private final boolean isFlowable;
    private final boolean isSingle;
    private final boolean isMaybe;
    private final boolean isCompletable;

    private final boolean enabled;

    public RxWupCallAdapter(Type responseType, boolean isResult, boolean isBody,
                            boolean isFlowable, boolean isSingle, boolean isMaybe, boolean isCompletable) {
        this.responseType = responseType;
        this.scheduler = null;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
        this.enabled = false;
    }

    @Override
    public Object adapt(NSCall call) {
        CallExecuteObservable observable = new CallExecuteObservable(call);
        Observable<?> observable0 = observable;

        // isResult wins over isBody; with neither set, subscribers receive the NSResponse objects
        // themselves, and a Completable from the factory has isBody set, so its body items are
        // emitted and then dropped by ignoreElements.
        if (isResult) {
            observable0 = new ResultObservable(observable);
        } else if (isBody) {
            observable0 = new BodyObservable(observable);
        }

        if (scheduler != null) {
            observable0 = observable0.subscribeOn(scheduler);
        }

        if (isFlowable) {
            // LATEST keeps only the newest item when the consumer lags, and the source emits at
            // most one response.
            return observable0.toFlowable(BackpressureStrategy.LATEST);
        }
        if (isSingle) {
            return observable0.singleOrError();
        }
        if (isMaybe) {
            return observable0.singleElement();
        }
        if (isCompletable) {
            return observable0.ignoreElements();
        }
        return observable0;
    }
}
