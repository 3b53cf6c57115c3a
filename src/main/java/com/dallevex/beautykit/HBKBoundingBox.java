/*
 * Exposes a native bounding box through its pointer as min and max coordinates on the X, Y and Z
 * axes. Each getter calls native code afresh, so values are never cached in Java.
 */
package com.dallevex.beautykit;

/**
 * 包围盒
 */
public class HBKBoundingBox implements HBKObjectInterface {
    /**
     * Supplied by the caller and never changed; every getter reads through it.
     */
    private long ptr = 0;

    //Constructor===========================================
    public HBKBoundingBox(long p) {
        ptr = p;
    }
    @Override
    public long getNativePtr() {
        return ptr;
    }


    //Core Part==========================================
    public float getMinX() {
        return getMinX(ptr);
    }

    private native float getMinX(long objPtr);

    public float getMinY() {
        return getMinY(ptr);
    }

    private native float getMinY(long objPtr);

    public float getMinZ() {
        return getMinZ(ptr);
    }

    private native float getMinZ(long objPtr);

    public float getMaxX() {
        return getMaxX(ptr);
    }

    private native float getMaxX(long objPtr);

    public float getMaxY() {
        return getMaxY(ptr);
    }

    private native float getMaxY(long objPtr);

    public float getMaxZ() {
        return getMaxZ(ptr);
    }

    private native float getMaxZ(long objPtr);

}
