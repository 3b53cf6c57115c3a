/*
 * Wraps one Rx stream returned by a module implementation and runs it once on the io scheduler,
 * delivering results on the Android main thread. enqueue or enqueueWithLoading subscribes
 * according to the stream's runtime type and turns each value or error into a ModuleCoreResult for
 * the callback. Start and end go to a BaseLoading when one is given, otherwise to the callback's
 * onStart and onEnd. The subscription is kept so cancel2 can dispose it, and the completed and
 * cancelled flags feed isFinished, which ModuleCoreDelegate uses to prune its call list.
 */
package huya.com.nimoarch.core;

import huya.com.nimoarch.base.BaseLoading;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

/**
 * process call
 */
public class ModuleCoreCall<T> {
    /**
     * Null until an enqueue method stores it; dispatchResult drops results while it is null.
     */
    private ModuleCoreCallBack<T> callback;
    private Object result;
    /**
     * Volatile since it is set in observer callbacks on the main thread and read by isFinished
     * from any thread.
     */
    private volatile boolean completed = false;
    private volatile boolean cancelled = false;
    /**
     * Guarded by synchronized(this); a second enqueue throws even when the first returned without
     * subscribing.
     */
    private boolean enqueued = false;
    /**
     * Disposable for Observable, Single and Maybe, Subscription for Flowable; null until
     * onSubscribe runs.
     */
    private Object subscription;
    private BaseLoading loading;

    public void setResult(Object result) {
        this.result = result;

    }

    /**
     * Marks the call cancelled first so dispatchResult drops anything still in flight; before
     * onSubscribe there is nothing to dispose, and a later enqueue then returns without
     * subscribing.
     */
    public void cancel2() {
        this.cancelled = true;

        if (subscription instanceof Disposable) {
            ((Disposable) subscription).dispose();
        } else if (subscription instanceof Subscription) {
            ((Subscription) subscription).cancel();
        }
    }

    /**
     * is completed or cancelled
     */
    public boolean isFinished() {
        return completed || cancelled;

    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * put call in queue waiting to running, this method not blocks
     */
    public void enqueue(ModuleCoreCallBack<T> callback) {
        synchronized (this) {
            if (enqueued) {
                throw new IllegalStateException("The Same ModuleCall can only enqueu one Time");
            }
            enqueued = true;
        }

        // With no stream, or once cancelled, this returns quietly: no callback is stored or
        // invoked.
        if (cancelled || completed || result == null) {
            return;
        }
        this.callback = callback;

        if (result instanceof Observable) {
            subscribeObservable((Observable<T>) result);
        } else if (result instanceof Single) {
            subscribeSingle((Single<T>) result);
        } else if (result instanceof Flowable) {
            subscribeFlowable((Flowable<T>) result);
        } else {
            // Any stream not matched above is cast to Maybe; NiMoModuleManager only admits
            // implementations declaring one of these four types.
            subscribeMaybe((Maybe<T>) result);
        }

    }

    /**
     * Like enqueue, but start and end go to loading as showLoading(null) and hideLoading, so the
     * callback's onStart and onEnd are not called.
     */
    public void enqueueWithLoading(BaseLoading loading, ModuleCoreCallBack<T> callback) {

        synchronized (this) {
            if (enqueued) {
                throw new IllegalStateException("The Same ModuleCall can only enqueu one Time");
            }
            enqueued = true;
        }


        if (cancelled || completed) {
            return;
        }
        this.callback = callback;
        this.loading = loading;
        if (result == null) {
            return;
        }
        if (result instanceof Observable) {
            subscribeObservable((Observable<T>) result);
        } else if (result instanceof Single) {
            subscribeSingle((Single<T>) result);
        } else if (result instanceof Flowable) {
            subscribeFlowable((Flowable<T>) result);
        } else {
            subscribeMaybe((Maybe<T>) result);
        }
    }

    private void subscribeObservable(Observable<T> observable) {
        // Upstream work runs on the io scheduler while values, errors and completion are delivered
        // on the Android main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        subscription = d;
                        notifyStart();
                    }

                    @Override
                    public void onNext(@NonNull T value) {
                        // An Observable may emit many values, so onResult can run several times
                        // before the end notification.
                        ModuleCoreResult<T> result = new ModuleCoreResult<>(value, null);
                        dispatchResult(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ModuleCoreResult<T> result = new ModuleCoreResult<>(null, e);
                        dispatchResult(result);
                        notifyEnd();
                        // completed is set after notifyEnd, so isFinished is still false while end
                        // callbacks run.
                        completed = true;
                    }

                    @Override
                    public void onComplete() {
                        // Normal completion yields no ModuleCoreResult, only the end notification.
                        notifyEnd();
                        completed = true;
                    }
                });
    }

    private void subscribeSingle(Single<T> single) {
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<T>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                subscription = d;
                notifyStart();
            }

            @Override
            public void onSuccess(@NonNull T value) {
                // A Single delivers one value, so success both dispatches it and ends the call.
                ModuleCoreResult<T> result = new ModuleCoreResult<>(value, null);
                dispatchResult(result);
                notifyEnd();
                completed = true;
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ModuleCoreResult<T> result = new ModuleCoreResult<>(null, e);
                dispatchResult(result);
                notifyEnd();
                completed = true;
            }

        });
    }

    private void subscribeFlowable(Flowable<T> flowable) {
        flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FlowableSubscriber<T>() {

            @Override
            public void onSubscribe(@NonNull Subscription s) {
                subscription = s;
                notifyStart();
                // Requests an unbounded amount, so this subscriber never limits the Flowable
                // through backpressure.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(T value) {
                ModuleCoreResult<T> result = new ModuleCoreResult<>(value, null);
                dispatchResult(result);
            }

            @Override
            public void onError(Throwable t) {
                ModuleCoreResult<T> result = new ModuleCoreResult<>(null, t);
                dispatchResult(result);
                notifyEnd();
                completed = true;
            }

            @Override
            public void onComplete() {
                notifyEnd();
                completed = true;
            }

        });

    }


    private void subscribeMaybe(Maybe<T> maybe) {
        maybe.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MaybeObserver<T>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                subscription = d;
                notifyStart();
            }

            @Override
            public void onSuccess(@NonNull T value) {
                ModuleCoreResult<T> result = new ModuleCoreResult<>(value, null);
                dispatchResult(result);
                notifyEnd();
                completed = true;
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ModuleCoreResult<T> result = new ModuleCoreResult<>(null, e);
                dispatchResult(result);
                notifyEnd();
                completed = true;
            }

            @Override
            public void onComplete() {
                // A Maybe that completes empty gives the callback no result, only the end
                // notification.
                notifyEnd();
                completed = true;
            }
        });
    }


    private void dispatchResult(ModuleCoreResult<T> result) {
        // Results arriving after cancel2 are discarded even if the stream has not stopped yet.
        if (callback == null || this.cancelled) {
            return;
        }
        callback.onResult(result);
    }

    private void notifyStart() {
        // A loading target takes precedence; the callback's onStart is then skipped.
        if (loading != null) {
            loading.showLoading(null);
        } else if (callback != null) {
            callback.onStart();
        }
    }

    private void notifyEnd() {
        if (loading != null) {
            loading.hideLoading();
        } else if (callback != null) {
            callback.onEnd();
        }

    }


}
