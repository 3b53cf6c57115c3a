/*
 * Forwards scene creation, lookup and removal, each keyed by a resample path, to native code
 * through one stored handle.
 */
package com.dallevex.beautykit;

public class HBKSceneManager implements HBKObjectInterface {
    private long ptr = 0;

    public HBKSceneManager(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    public HBKScene createScene(String resamplePath) {
        return new HBKScene(createScene(ptr, resamplePath));
    }

    public void removeScene(String resamplePath) {
        removeScene(ptr, resamplePath);
    }

    /**
     * Each call wraps the returned handle in a new HBKScene, so repeated lookups give distinct
     * Java objects.
     */
    public HBKScene getScene(String resamplePath) {
        return new HBKScene(getScene(ptr, resamplePath));
    }

    private native long createScene(long ptr, String resamplePath);
    private native void removeScene(long ptr, String resamplePath);
    private native long getScene(long ptr, String resamplePath);
}
