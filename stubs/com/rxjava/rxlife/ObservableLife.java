/*
 * Stand-in for com.rxjava.rxlife.ObservableLife (the RxLife library, which Maven Central does not serve).
 * The code subscribes by the short name a.
 */
package com.rxjava.rxlife;

import io.reactivex.Observable;
import io.reactivex.Observer;

/** An Observable that ends when the view or lifecycle it is bound to ends. */
public final class ObservableLife<T> {

    private final Observable<T> upstream;

    ObservableLife(Observable<T> upstream, Observable<Object> end) {
        this.upstream = upstream.takeUntil(end);
    }

    /** Subscribes the observer. */
    public void a(Observer<? super T> observer) {
        upstream.subscribe(observer);
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.subscribe(observer);
    }
}
