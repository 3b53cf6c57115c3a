/*
 * Exposes a native scene node to Java: every transform, lookup, model and render-flag call passes
 * the stored handle to a matching private native method. Getters for transform and position return
 * objects built by native code. findNode and getAttachModel wrap returned handles in new HBKNode
 * or HBKModel objects. The handle is also given to the HBKNode constructor, but the overrides here
 * use this class's own copy.
 */
package com.dallevex.beautykit;

public class HBKSceneNode extends HBKNode {
    /**
     * Set once by the constructor and passed as the first argument of every native call in this
     * class.
     */
    private long ptr = 0;

    public HBKSceneNode(long ptr) {
        super(ptr);
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    @Override
    public void updateTransform(HBKMat4x4 matrix) {
        updateTransform(ptr, matrix);
    }

    @Override
    public HBKMat4x4 getTransform() {
        return getTransform(ptr);
    }

    @Override
    public void translate(float x, float y, float z) {
        translate(ptr, x, y, z);
    }

    @Override
    public void setPosition(float x, float y, float z) {
        setPosition(ptr, x, y, z);
    }

    @Override
    public void scale(float x, float y, float z) {
        scale(ptr, x, y, z);
    }

    @Override
    public void setScale(float x, float y, float z) {
        setScale(ptr, x, y, z);
    }

    @Override
    public void rotate(float x, float y, float z) {
        rotate(ptr, x, y, z);
    }

    @Override
    public void lookAt(float x, float y, float z) {
        lookAt(ptr, x, y, z);
    }

    @Override
    public HVector3 getPosition() {
        return getPosition(ptr);
    }

    @Override
    public HBKNode findNode(String nodeName) {
        // The returned handle is wrapped without a check, as a plain HBKNode rather than an
        // HBKSceneNode, so calls on the result use HBKNode's own methods.
        return new HBKNode(findNode(ptr, nodeName));
    }

    @Override
    public void attachModel(HBKModel model) {
        // A null model is sent to native as handle 0 instead of being dereferenced, so passing
        // null does not throw here.
        attachModel(ptr, model == null ? 0 : model.getNativePtr());
    }

    public HBKModel getAttachModel() {
        return new HBKModel(getAttachModel(ptr));
    }

    @Override
    public void update() {
        update(ptr);
    }

    public void setEnableCastShadow(boolean receive) {
        setEnableCastShadow(ptr, receive);
    }

    public void setEnableReceiveShadow(boolean castShadow) {
        setEnableReceiveShadow(ptr, castShadow);
    }

    public void setVisible(boolean visible) {
        setVisible(ptr, visible);
    }

    public void setApplyLight(boolean apply) {
        setApplyLight(ptr, apply);
    }

    private native void setApplyLight(long ptr, boolean apply);
    private native void setVisible(long ptr, boolean visible);
    private native void setEnableCastShadow(long ptr, boolean receive);
    private native void setEnableReceiveShadow(long ptr, boolean castShadow);
    private native void updateTransform(long ptr, HBKMat4x4 matrix);
    private native HBKMat4x4 getTransform(long ptr);
    private native void translate(long ptr, float x, float y, float z);
    private native void setPosition(long ptr, float x, float y, float z);
    private native void scale(long ptr, float x, float y, float z);
    private native void setScale(long ptr, float x, float y, float z);
    private native void rotate(long ptr, float x, float y, float z);
    private native void lookAt(long ptr, float x, float y, float z);
    private native HVector3 getPosition(long ptr);
    private native long findNode(long ptr, String nodeName);
    private native void attachModel(long ptr, long modelPtr);
    private native long getAttachModel(long ptr);
    private native void update(long ptr);
}
