/*
 * Converts a source of NSResponse into a stream of Result, so a failed call reaches the subscriber
 * as an ordinary item and not as an error. Each subscription wraps the downstream observer in a
 * ResultObserver attached to the source.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public class ResultObservable<T> extends NSObservable<Result<T>> {
    private final NSObservable source;

    public ResultObservable(NSObservable<NSResponse<T>> observable) {
        this.source = observable;
    }

    @Override
    public NSObservable setSettings(NSSettings settings) {
        // The source runs the call, so it must use the settings set on this wrapper.
        source.setSettings(settings);
        return super.setSettings(settings);
    }

    @Override protected void subscribeActual(Observer<? super Result<T>> observer) {
        source.subscribe(new ResultObserver(observer));
    }

    private static class ResultObserver<R> implements Observer<NSResponse<R>> {
        private final Observer downstream;

        ResultObserver(Observer observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onNext(NSResponse<R> response) {
            downstream.onNext(Result.ofResponse(response));
        }

        /**
         * An upstream error becomes a Result.ofError item followed by onComplete, so a timeout,
         * for example, arrives as one Result holding the timeout exception and then completion.
         */
        @Override
        public void onError(Throwable error) {
            try {
                downstream.onNext(Result.ofError(error));
            } catch (Throwable t) {
                try {
                    downstream.onError(t);
                } catch (Throwable innerError) {
                    Exceptions.throwIfFatal(innerError);
                    RxJavaPlugins.onError(new CompositeException(t, innerError));
                }
                return;
            }

            downstream.onComplete();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
