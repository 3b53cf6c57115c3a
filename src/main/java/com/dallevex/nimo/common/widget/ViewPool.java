/*
 * Keeps up to maxSize released instances in a synchronized androidx pool and hands them back from
 * obtain. When the pool is empty, obtain builds a new instance through the type's public (Context)
 * constructor. recycle puts an instance back, and releases beyond capacity are dropped. maxSize
 * must be set before createPool, because capacity is fixed then.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import androidx.core.util.Pools;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

/**
 * 用Pools实现对象池
 */
public class ViewPool<T> {
    private Pools.SynchronizedPool<T> pool;
    int maxSize = 5;
    Context context;
    public ViewPool(Context context) {
        this.context = context;
        createPool();
    }

    public ViewPool(Context context, int maxSize) {
        this.context = context;
        this.maxSize = maxSize;
        createPool();
    }

    private void createPool() {
        pool = new Pools.SynchronizedPool<>(maxSize);
    }

    public T obtain(Class<T> clazz) throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        T instance = pool.acquire();
        if (instance == null) {
            instance = clazz.getConstructor(Context.class)
                    .newInstance(context);
        }
        return instance;
    }

    public void recycle(View t) {
        pool.release((T) t);
    }

}
