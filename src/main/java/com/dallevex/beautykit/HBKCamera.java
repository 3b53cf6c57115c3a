/*
 * Wraps a native camera pointer: view and projection matrices, world-screen conversion, lookAt and
 * the camera's scene node. Matrices and vectors pass to and from native code as Java objects, and
 * each call goes straight through with ptr prepended.
 */
package com.dallevex.beautykit;

/**
 * 相机类
 */
public class HBKCamera implements HBKObjectInterface {
    private long ptr = 0;

    //Constructor===========================================
    public HBKCamera(long p) {
        ptr = p;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }


    //Core Part==========================================
    public void setViewM(HBKMat4x4 matrix) {
        // The HBKMat4x4 object is handed to native code as is.
        setViewM(ptr, matrix);
    }
    private native void setViewM(long objPtr, HBKMat4x4 matrix);

    public HBKMat4x4 getViewM() {
        return getViewM(ptr);
    }
    private native HBKMat4x4 getViewM(long objPtr);

    public void setProjM(HBKMat4x4 matrix) {
        setProjM(ptr, matrix);
    }
    private native void setProjM(long objPtr, HBKMat4x4 matrix);

    public HBKMat4x4 getProjM() {
        return getProjM(ptr);
    }
    private native HBKMat4x4 getProjM(long objPtr);

    /**
     * width and height give the screen size used for the mapping; the result is returned as an
     * HVector3.
     */
    public HVector3 worldSpaceToScreen(float x, float y, float z, float width, float height) {
        return worldSpaceToScreen(ptr, x, y, z, width, height);
    }
    private native HVector3 worldSpaceToScreen(long objPtr, float x, float y, float z, float width, float height);

    public HVector3 screenToWorldSpace(float x, float y, float z, float width, float height) {
        return screenToWorldSpace(ptr, x, y, z, width, height);
    }
    private native HVector3 screenToWorldSpace(long objPtr, float x, float y, float z, float width, float height);

    public HBKSceneNode getSceneNode() {
        // Wraps the returned pointer in a new HBKSceneNode on each call.
        return new HBKSceneNode(getSceneNode(ptr));
    }
    private native long getSceneNode(long objPtr);

    /**
     * Sets the camera from eye position, target point and up vector, passed as HVector3 objects.
     */
    public void lookAt(HVector3 eye, HVector3 center, HVector3 up) {
        lookAt(ptr, eye, center, up);
    }

    private native void lookAt(long objPtr, HVector3 eye, HVector3 center, HVector3 up);

}
