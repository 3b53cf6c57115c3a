package com.dallevex.mtp.utils.bind;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A value that views bind to: each bound view's {@link ViewBinder} gets the value when it binds
 * and again on every set or reset. Views are held weakly.
 */
public class DependencyProperty<T> {

    private T value;
    private final Map<Object, ViewBinder<Object, T>> binders = new WeakHashMap<>();

    public synchronized T get() {
        return value;
    }

    public void set(T value) {
        synchronized (this) {
            this.value = value;
        }
        notifyBinders();
    }

    /**
     * Back to no value (null); bound views get null.
     */
    public void reset() {
        set(null);
    }

    @SuppressWarnings("unchecked")
    public <V> void bind(V view, ViewBinder<V, T> binder) {
        T current;
        synchronized (this) {
            binders.put(view, (ViewBinder<Object, T>) (ViewBinder<?, T>) binder);
            current = value;
        }
        binder.bindView(view, current);
    }

    public synchronized void unbind(Object view) {
        binders.remove(view);
    }

    private void notifyBinders() {
        Map<Object, ViewBinder<Object, T>> snapshot;
        T current;
        synchronized (this) {
            snapshot = new WeakHashMap<>(binders);
            current = value;
        }
        for (Map.Entry<Object, ViewBinder<Object, T>> entry : snapshot.entrySet()) {
            if (entry.getKey() != null) {
                entry.getValue().bindView(entry.getKey(), current);
            }
        }
    }
}
