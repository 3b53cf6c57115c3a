/*
 * Turns an NSCall into a cold observable that runs the call synchronously on the subscribing
 * thread, emits the one NSResponse and then completes. Each subscriber gets its own clone of the
 * call and a CallDisposable, whose dispose marks it disposed and cancels that clone. Every
 * emission checks this flag first, so nothing is delivered after disposal.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public class CallExecuteObservable<T> extends NSObservable<NSResponse<T>> {
    private final NSCall call;

    public CallExecuteObservable(NSCall call) {
        this.call = call;
    }

    @Override
    protected void subscribeActual(Observer<? super NSResponse<T>> observer) {

        // Clone the call for each new observer.
        NSCall call = this.call.clone();
        CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);

        // Tells an exception thrown from onComplete, which can only go to the global RxJava
        // handler, apart from one thrown by execute or onNext, which goes to onError unless the
        // subscriber has disposed.
        boolean terminated = false;
        try {
            NSResponse<T> response = call.execute(getSettings());
            if (!disposable.isDisposed()) {
                observer.onNext(response);
            }
            if (!disposable.isDisposed()) {
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else if (!disposable.isDisposed()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }


    private static final class CallDisposable implements Disposable {
        private final NSCall call;
        private volatile boolean disposed;

        CallDisposable(NSCall call) {
            this.call = call;
        }

        @Override public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override public boolean isDisposed() {
            return disposed;
        }
    }
}
