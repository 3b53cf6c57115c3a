/*
 * Recycles objects through a synchronized object pool, sized 10 by default. acquire returns a
 * pooled object or builds a new one with createObject, and release resets the object before
 * handing it back. Subclasses supply creation and reset.
 */
package com.dallevex.mtp.utils.pool;

public abstract class AbsPoolFactory<T> {
    private static final int DEFAULT_POOL_SIZE = 10;

    private BorrowPools.IPool<T> pool;
    protected static final String TAG = "AbsPoolFactory";

    public AbsPoolFactory() {
        pool = new BorrowPools.SynchronizedObjectPool<>(DEFAULT_POOL_SIZE);
    }

    public AbsPoolFactory(int poolSize) {
        pool = new BorrowPools.SynchronizedObjectPool<>(poolSize);
    }


    public T acquire() {
        T t = pool.acquire();
        return t == null ? createObject() : t;
    }

    public void release(T t) {
        resetObject(t);
        pool.release(t);
    }

    protected abstract T createObject();

    protected abstract void resetObject(T t);

}
