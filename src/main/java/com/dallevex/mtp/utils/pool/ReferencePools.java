/*
 * Reference-counted object reuse: a ReuseablePool is prefilled from a factory, and obtain hands
 * out a pooled object with its count set to 1. Each object returns itself to its pool when release
 * brings the count to 0. Example: obtain gives 1, retain raises it to 2, and two releases bring it
 * to 0, at which point the object is recycled. obtain returns null once the pool is empty rather
 * than creating more.
 */
package com.dallevex.mtp.utils.pool;

import java.util.Vector;

public class ReferencePools {

    public interface ReuseablePoolFactory {
        Reuseable create();
    }

    abstract public class Reuseable {
        private int refCount = 0;
        private ReuseablePool pool = null;

        public synchronized void retain() {
            ++refCount;
        }

        public synchronized void release() {
            --refCount;
            if(refCount == 0) {
                pool.recycle(this);
            }
        }
    }

    public static class ReuseablePool {

        private int capacity = 0;
        private Vector<Reuseable> objects = new Vector<>();
        private ReuseablePoolFactory factory = null;

        public ReuseablePool(ReuseablePoolFactory factory) {
            this.factory = factory;
        }

        public synchronized void recycle(Reuseable obj) {
            // Only objects whose pool field points to this pool are accepted, and only prefill
            // sets that link.
            if(obj != null && obj.pool == this) {
                objects.add(obj);
            }
        }

        public synchronized Reuseable obtain() {
            if(objects.size() == 0) {
                return null;
            }
            int lastIndex = objects.size() - 1;
            Reuseable obj = objects.get(lastIndex);
            obj.refCount = 1;
            objects.remove(obj);

            return obj;
        }

        public void prefill(int capacity) {
            this.capacity = capacity;
            for(int i = 0; i < capacity; ++i) {
                Reuseable obj = factory.create();
                obj.pool = this;
                objects.add(obj);
            }
        }
    }
}
