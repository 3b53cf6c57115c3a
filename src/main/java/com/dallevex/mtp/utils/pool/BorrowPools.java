/*
 * Fixed-capacity object pools that keep released instances for reuse instead of allocating new
 * ones. ObjectPool keeps pooled objects in an array used as a stack: release pushes at index size
 * and acquire pops from size - 1, so the last object released is the first one handed back.
 * SynchronizedObjectPool runs both calls under one private lock so the pool can be shared across
 * threads. A null from acquire means the pool is empty.
 */
package com.dallevex.mtp.utils.pool;

import android.util.Log;

public class BorrowPools {

    private static final String TAG = ObjectPool.class.getSimpleName();


    public static class SynchronizedObjectPool<T> extends ObjectPool<T> {

        /**
         * Guards acquire and release on this instance, so size and the array are never changed by
         * two threads at once.
         */
        private Object lock;

        public SynchronizedObjectPool(int maxSize) {
            super(maxSize);
            lock = new Object();
        }

        @Override
        public T acquire() {
            synchronized (lock) {
                return super.acquire();
            }
        }

        @Override
        public boolean release(T element) {
            synchronized (lock) {
                return super.release(element);
            }
        }

    }

    public static class ObjectPool<T> implements IPool<T> {

        /**
         * Slots 0 to size - 1 hold pooled objects and later slots are null. Example: with maxSize
         * 2, releasing a and then b makes acquire return b.
         */
        private final Object[] elements;

        private int size;

        public ObjectPool(int maxSize) {
            if (maxSize <= 0) {
                throw new RuntimeException("The max pool size must be > 0");
            }
            elements = new Object[maxSize];
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            if (size > 0) {
                final int lastPooledIndex = size - 1;
                T instance = (T) elements[lastPooledIndex];
                elements[lastPooledIndex] = null;
                size--;
                return instance;
            }
            return null;
        }

        @Override
        public boolean release(T element) {
            // This is an identity check over the pooled slots, so releasing the same object twice
            // throws instead of letting two callers later receive one instance.
            if (contains(element)) {
                Log.e("pool", "already in the pool");
                throw new RuntimeException("Already in the pool!");
            }
            if (size < elements.length) {
                elements[size] = element;
                size++;
                return true;
            }
            return false;
        }

        private boolean contains(T element) {
            for (int i = 0; i < size; i++) {
                if (elements[i] == element) {
                    return true;
                }
            }
            return false;
        }
    }



    public interface IPool<T> {

        /**
         * 取得对象
         * @return 如果pool中还有可用的对象，那么就返回该对象；如果没有则返null
         */
         T acquire ();


        /**
         * 释放对象，如果对象在pool中则不会释放直接抛出异常
         * @param element 待释放的对象
         * @return 如果释放成功则返回true;否则返回false
         */
         boolean release(T element);
    }
}
