/*
 * A LiveData that forwards each setValue to at most one observer callback: setValue raises a
 * pending flag, and the wrapping observer passes a change on only if it can atomically clear that
 * flag.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);


    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        hasActiveObservers();

        // Forward a value only once per setValue call
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // With several observers, only the first one dispatched gets the value. A
                // re-delivery after a lifecycle restart with no new setValue finds the flag false
                // and is swallowed.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        // Set before super.setValue because the dispatch inside it is synchronous and must already
        // see the flag.
        pending.set(true);
        super.setValue(value);
    }
}
