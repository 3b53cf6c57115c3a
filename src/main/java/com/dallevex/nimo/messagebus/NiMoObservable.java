/*
 * The contract for a bus event: lifecycle-bound and forever observation, sticky and event-style
 * variants, and several ways to set a value, including delayed and main-thread posting.
 * NiMoMessageBus hands out implementations by event name.
 */
package com.dallevex.nimo.messagebus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public interface NiMoObservable<T> {
    void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer);

    /** The same as observe, under the name some callers use. */
    default void subscribe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        observe(owner, observer);
    }
    void observeForever(@NonNull Observer<? super T> observer);
    void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer);
    void observeEvent(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer);
    void postValue(T value);
    void setValue(T value);
    /**
     * In the bus implementation, delay is in milliseconds because it is passed to
     * Handler.postDelayed.
     */
    void postValueDelayed(T value, long delay);
    void post(T value);
    T getValue();
    void removeObserver(@NonNull final Observer<? super T> observer);
}
