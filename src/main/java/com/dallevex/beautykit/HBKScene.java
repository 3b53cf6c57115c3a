/*
 * Wraps a native scene handle and serves as factory and lookup for scene nodes, cameras, lights,
 * planes and rays. Each method returns a new Java wrapper around the handle native code returns.
 * Creation and lookup by name or id follow the same path, so repeated calls yield distinct wrapper
 * objects that may share one native handle.
 */
package com.dallevex.beautykit;

public class HBKScene implements HBKObjectInterface {

    private long ptr = 0;

    public HBKScene(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() { return ptr; }

    /**
     * Whatever handle native code returns, including 0, is wrapped without a check.
     */
    public HBKSceneNode createSceneNode(String name){ return new HBKSceneNode(createSceneNode(ptr, name)); }

    public HBKCamera createCamera(String name){ return new HBKCamera(createCamera(ptr, name)); }

    public HBKLight createLight(String name){ return new HBKLight(createLight(ptr, name)); }

    public HBKSceneNode getRootNode(){ return new HBKSceneNode(getRootNode(ptr)); }

    public HBKCamera getCamera(String name){ return new HBKCamera(getCamera(ptr, name)); }

    public HBKLight getLight(String name){ return new HBKLight(getLight(ptr, name)); }

    /**
     * getNode wraps the result as the base HBKNode, while getSceneNode wraps a handle looked up by
     * a separate native call as HBKSceneNode.
     */
    public HBKNode getNode(String name){ return new HBKNode(getNode(ptr, name)); }

    public HBKSceneNode getSceneNode(String name){ return new HBKSceneNode(getSceneNode(ptr, name)); }

    public HBKPlane createPlane(){ return new HBKPlane(createPlane(ptr)); }

    public HBKRay createRay(){ return new HBKRay(createRay(ptr)); }

    /**
     * Planes and rays are looked up by an int id rather than a name; the id is passed through
     * unchecked.
     */
    public HBKPlane getPlane(int planeId){ return new HBKPlane(getPlane(ptr,planeId));  }

    public HBKRay getRay(int rayId){ return new HBKRay(getRay(ptr,rayId)); }

    private native long createSceneNode(long ptr, String name);
    private native long createCamera(long ptr, String name);
    private native long createLight(long ptr, String name);
    private native long getRootNode(long ptr);
    private native long getCamera(long ptr, String name);
    private native long getLight(long ptr, String name);
    private native long getNode(long ptr, String name);
    private native long getSceneNode(long ptr, String name);
    private native long createPlane(long ptr);
    private native long createRay(long ptr);
    private native long getPlane(long ptr,int planeId);
    private native long getRay(long ptr,int rayId);
}
