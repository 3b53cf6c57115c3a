/*
 * Wraps a native scene-node handle so a node can be transformed, queried, updated and given a
 * model. Transform calls take three floats and forward them unchanged. getPosition and
 * getTransform return objects created by native code, while updateTransform passes a matrix object
 * the other way. findNode returns a new wrapper for whatever handle native code returns for the
 * name.
 */
package com.dallevex.beautykit;

public class HBKNode implements HBKObjectInterface {
    private long ptr = 0;

    public HBKNode(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    public void translate(float x, float y, float z) {
        translate(ptr, x, y, z);
    }

    public void setPosition(float x, float y, float z) {
        setPosition(ptr, x, y, z);
    }

    public void scale(float x, float y, float z) {
        scale(ptr, x, y, z);
    }

    public void setScale(float x, float y, float z) {
        setScale(ptr, x, y, z);
    }

    public void rotate(float x, float y, float z) {
        rotate(ptr, x, y, z);
    }

    public void lookAt(float x, float y, float z) {
        lookAt(ptr, x, y, z);
    }

    public HVector3 getPosition() {
        return getPosition(ptr);
    }

    public void updateTransform(HBKMat4x4 m4x4) {
        updateTransform(ptr, m4x4);
    }

    public HBKMat4x4 getTransform() {
        // The returned matrix comes from native code; nothing is cached in Java, so each call asks
        // again.
        return getTransform(ptr);
    }

    public void update() {
        update(ptr);
    }

    public HBKNode findNode(String name) {
        // Never returns null, because the returned handle is wrapped unchecked; a caller cannot
        // use a null test on the result.
        return new HBKNode(findNode(ptr, name));
    }

    public void attachModel(HBKModel model) {
        // A null model is sent as handle 0.
        attachModel(ptr, model == null ? 0:model.getNativePtr());
    }

    private native void translate(long nativePtr, float x, float y, float z);

    private native void setPosition(long nativePtr, float x, float y, float z);

    private native void scale(long nativePtr, float x, float y, float z);

    private native void setScale(long nativePtr, float x, float y, float z);

    private native void rotate(long nativePtr, float x, float y, float z);

    private native void lookAt(long nativePtr, float x, float y, float z);

    private native HVector3 getPosition(long nativePtr);

    private native void updateTransform(long nativePtr, HBKMat4x4 m4x4);

    private native HBKMat4x4 getTransform(long nativePtr);

    private native void update(long nativePtr);

    private native long findNode(long nativePtr, String name);

    private native void attachModel(long nativePtr, long model);
}
