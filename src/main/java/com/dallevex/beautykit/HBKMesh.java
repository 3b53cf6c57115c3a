/*
 * Thin wrapper around a native mesh handle whose only query, the name, is answered by native code.
 */
package com.dallevex.beautykit;

public class HBKMesh implements HBKObjectInterface {
    private long ptr = 0;

    public HBKMesh(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    public String getName() {
        return getName(ptr);
    }

    private native String getName(long ptr);
}
