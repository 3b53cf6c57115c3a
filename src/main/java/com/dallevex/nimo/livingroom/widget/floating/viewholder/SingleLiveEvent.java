/*
 * A MutableLiveData that delivers each set value at most once: setValue raises a pending flag, and
 * each observer wrapper must clear that flag with an atomic compare-and-set before it passes the
 * value on. An observer that attaches later gets nothing until the next setValue, and with several
 * observers only the first one notified receives the value.
 */
package com.dallevex.nimo.livingroom.widget.floating.viewholder;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, final Observer<T> observer) {

        hasActiveObservers();

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // compareAndSet lets only one wrapper claim the value, so a redelivery on
                // lifecycle changes is dropped.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override//当发生设值后，当再次观察的时候，只要没有再更新数值，就不会再执行了
    public void setValue(@Nullable T t) {
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Emits a null value to observers.
     */
    @MainThread
    public void clearValue() {
        // Goes through setValue, so null is delivered once like any other value.
        setValue(null);
    }
}
