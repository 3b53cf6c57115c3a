package com.dallevex.nimo.messagebus.liveEvent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * LiveData for events. observe and observeForever hand an observer only the values set after it
 * started observing; observeSticky also hands it the last value set before. As with LiveData, an
 * observer bound to an owner is told only while the owner is at least started, and is removed when
 * the owner is destroyed.
 */
public class NiMoLiveEvent<T> extends MutableLiveData<T> {

    private int version = 0;
    private final Map<Observer<? super T>, Observer<? super T>> wrappers = new HashMap<>();

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer, false));
    }

    /** The same as observe: only the values set after the observer started. */
    public void observeEvent(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        observe(owner, observer);
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer, false));
    }

    public void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer, true));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<? super T> wrapper = wrappers.remove(observer);
        if (wrapper == null) {
            // LiveData removes the wrapper itself when its owner is destroyed.
            wrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    /**
     * The least state an owner must be in for its observers to be told.
     */
    @NonNull
    protected Lifecycle.State observerActiveLevel() {
        return Lifecycle.State.STARTED;
    }

    private Observer<? super T> wrap(final Observer<? super T> observer, boolean sticky) {
        final int startVersion = sticky ? -1 : version;
        Observer<T> wrapper = value -> {
            if (version > startVersion) {
                observer.onChanged(value);
            }
        };
        wrappers.put(observer, wrapper);
        return wrapper;
    }
}
