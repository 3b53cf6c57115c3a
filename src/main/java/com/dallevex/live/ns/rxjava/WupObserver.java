/*
 * Serves as a base Observer in which every callback does nothing except onError, so subclasses
 * override only what they need.
 */
package com.dallevex.live.ns.rxjava;

import com.duowan.auk.util.L;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class WupObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        // Only the error's toString goes to L.error, so the stack trace is not passed on.
        L.error(e.toString());
    }

    @Override
    public void onComplete() {
    }
}
