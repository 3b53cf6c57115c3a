/*
 * Stand-in for com.rxjava.rxlife.RxLife (the RxLife library, which Maven Central does not serve).
 * The code calls it by short names: a binds to a view, b to a lifecycle owner.
 */
package com.rxjava.rxlife;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Binds an Observable to the life of a view or a lifecycle owner. */
public final class RxLife {

    private RxLife() {
    }

    /** Ends the Observable when the view is detached from its window. */
    public static <T> ObservableConverter<T, ObservableLife<T>> a(final View view) {
        Observable<Object> end = Observable.create(emitter -> {
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    emitter.onNext(v);
                }
            };
            view.addOnAttachStateChangeListener(listener);
            emitter.setCancellable(() -> view.removeOnAttachStateChangeListener(listener));
        });
        return upstream -> new ObservableLife<>(upstream, end);
    }

    /** Ends the Observable when the owner's lifecycle is destroyed. */
    public static <T> ObservableConverter<T, ObservableLife<T>> b(final LifecycleOwner owner) {
        Observable<Object> end = Observable.create(emitter -> {
            Lifecycle lifecycle = owner.getLifecycle();
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        }).subscribeOn(AndroidSchedulers.mainThread());
        return upstream -> new ObservableLife<>(upstream, end);
    }
}
