/*
 * Unwraps each NSResponse that a source NSObservable emits into its payload and forwards that
 * payload to the subscriber. Settings set on this wrapper are pushed down to the source, because
 * the source is the one that executes the call. Subscribing attaches a BodyObserver to the source,
 * which passes subscription, completion and errors through to the downstream observer.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public class BodyObservable<T> extends NSObservable<T> {
    private final NSObservable source;

    BodyObservable(NSObservable<NSResponse<T>> observable) {
        this.source = observable;
        // Starts in sync with the source's current settings, and because setSettings is overridden
        // this also writes them back to the source.
        setSettings(observable.getSettings());
    }

    @Override
    public NSObservable setSettings(NSSettings settings) {
        source.setSettings(settings);
        return super.setSettings(settings);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new BodyObserver<T>(observer));
    }

    private static class BodyObserver<R> implements Observer<NSResponse<R>> {
        private final Observer<? super R> downstream;
        private boolean failed;

        BodyObserver(Observer<? super R> observer) {
            this.downstream = observer;
        }

        @Override
        public void onNext(NSResponse<R> response) {
            downstream.onNext(response.getData());
        }

        @Override
        public void onComplete() {
            if (!failed) {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (!failed) {
                downstream.onError(t);
            } else {
                Throwable broken = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
                broken.initCause(t);
                RxJavaPlugins.onError(broken);
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The upstream disposable reaches the subscriber unchanged, so disposing it there
            // cancels the source's call.
            downstream.onSubscribe(disposable);
        }
    }
}
