/*
 * Pools raw ArrayList instances. Each new list is logged under the "pool" tag, so the log shows
 * when the pool had nothing to give. Released lists are cleared, so acquired lists start empty.
 */
package com.dallevex.mtp.utils.pool;

import android.util.Log;

import java.util.ArrayList;

public class ArrayListPoolFactory extends AbsPoolFactory<ArrayList> {

    public ArrayListPoolFactory() {
    }

    public ArrayListPoolFactory(int poolSize) {
        super(poolSize);
    }

    @Override
    protected ArrayList createObject() {

        Log.d("pool", "createObject new ArrayList()");
        return new ArrayList<>();

    }

    @Override
    protected void resetObject(ArrayList list) {
        if (list != null) {
            list.clear();
        }
    }
}
