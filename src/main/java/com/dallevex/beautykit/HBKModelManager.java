/*
 * Creates, loads and looks up models through native code, and each method returns a new HBKModel
 * around the native handle it gets back. Names, directories, vectors and sizes are forwarded
 * without validation. The manager holds no Java-side state besides its own handle.
 */
package com.dallevex.beautykit;

public class HBKModelManager implements HBKObjectInterface {
    private long ptr = 0;

    public HBKModelManager(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    public HBKModel getModel(String name) {
        // The result is never null, because whatever handle comes back, including 0, is wrapped
        // without a check.
        return new HBKModel(getModel(ptr, name));
    }

    public HBKModel createPlaneModel(String name, HVector3 center, HVector3 rightDir, HVector3 upDir, float slength) {
        // The three HVector3 objects are handed to native code as objects, not unpacked into
        // floats here.
        return new HBKModel(createPlaneModel(ptr, name, center, rightDir, upDir, slength));
    }

    public HBKModel createSkyBoxModel(String name, float slength) {
        return new HBKModel(createSkyBoxModel(ptr, name, slength));
    }

    public HBKModel createPolygonCube(String name, float slength, float cornerRadius, float cornerSlices, float xWidth, float yWidth, float zWdith) {
        // cornerSlices is a float and is forwarded as is, together with the three widths.
        return new HBKModel(createPolygonCube(ptr, name, slength, cornerRadius, cornerSlices, xWidth, yWidth, zWdith));
    }

    public HBKModel loadModel(String modelDir, String modelName) {
        // Directory and model name travel as two separate strings, and joining them is left to
        // native code.
        return new HBKModel(loadModel(ptr, modelDir, modelName));
    }

    private native long getModel(long nativePtr, String name);

    private native long loadModel(long nativePtr, String modelDir, String modelName);

    private native long createPlaneModel(long nativePtr, String name, HVector3 center, HVector3 rightDir, HVector3 upDir, float slength);

    private native long createSkyBoxModel(long nativePtr, String name, float slength);

    private native long createPolygonCube(long nativePtr, String name, float slength, float cornerRadius, float cornerSlices, float xWidth, float yWidth, float zWdith);
}
