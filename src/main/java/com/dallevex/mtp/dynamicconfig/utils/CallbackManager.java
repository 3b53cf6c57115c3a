/*
 * Keeps callbacks in a list without duplicates (matched by equals), in insertion order; add,
 * remove and forEach lock on the instance.
 */
package com.dallevex.mtp.dynamicconfig.utils;

import java.util.ArrayList;

public class CallbackManager<T> {

    private ArrayList items = new ArrayList();

    public synchronized void add(T t) {
        if (!contains(t)) {
            items.add(t);
        }
    }

    public boolean contains(T t) {
        return items.contains(t);
    }

    public synchronized boolean remove(T t) {
        return items.remove(t);
    }

    public synchronized void forEach(TraversalCallback traversalCallback) {
        // Size is read once before the loop, and the loop runs under the same lock as add and
        // remove, so the list cannot change during the walk.
        int size = items.size();
        for (int i = 0; i < size; i++) {
            traversalCallback.accept(items.get(i));
        }
    }

    public interface TraversalCallback<T> {
        void accept(T t);

    }
}
