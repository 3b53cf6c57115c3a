/*
 * Wraps a native material handle and forwards every call to a native method of the same name, with
 * the handle stored at construction as the first argument. Setters pass colors, texture paths,
 * blend settings and the depth-write flag through unchanged, and getters return whatever the
 * native side reports for the matching map. No call order is enforced in Java.
 */
package com.dallevex.beautykit;

public class HBKMaterial implements HBKObjectInterface {
    /**
     * Native handle, set once by the constructor and never changed afterwards, so every call on
     * this object targets the same native material.
     */
    private long ptr = 0;

    public HBKMaterial(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    public void setDiffuseColor(HVector4 color) {
        setDiffuseColor(ptr, color);
    }

    public void setDiffuseMap(String diffuseMap) {
        setDiffuseMap(ptr, diffuseMap);
    }

    public String getDiffuseMap() {
        return getDiffuseMap(ptr);
    }

    public void setDiffuseAnimMapParameter(HBKAnimMaterialParameter parameter) {
        // A null parameter is sent as handle 0, so native code always receives a plain number.
        setDiffuseAnimMapParameter(ptr, parameter == null ? 0 : parameter.getNativePtr());
    }

    public void setNormalMap(String normalMap) {
        setNormalMap(ptr, normalMap);
    }

    public String getNormalMap() {
        return getNormalMap(ptr);
    }

    public void setReflectionMap(String reflectionMap) {
        setReflectionMap(ptr, reflectionMap);
    }

    public String getReflectionMap() {
        return getReflectionMap(ptr);
    }

    public void setMatcapDiffuseMap(String reflectionMap) {
        setMatcapDiffuseMap(ptr, reflectionMap);
    }

    public void setBlendMode(String name) {
        setBlendMode(ptr, name);
    }

    /**
     * JNI binds these private natives by class, name and parameter types, so renaming one or
     * changing its signature needs a matching change on the native side.
     */
    private native void setDiffuseColor(long nativePtr, HVector4 color);

    private native void setDiffuseMap(long nativePtr, String map);

    private native String getDiffuseMap(long nativePtr);

    private native void setDiffuseAnimMapParameter(long nativePtr, long ptr);

    private native void setNormalMap(long nativePtr, String map);

    private native String getNormalMap(long nativePtr);

    private native void setReflectionMap(long nativePtr, String name);

    private native String getReflectionMap(long nativePtr);

    private native void setMatcapDiffuseMap(long nativePtr, String name);

    private native void setBlendMode(long nativePtr, String name);

    public void setSrcBlendFactor(int factor) {
        setSrcBlendFactor(ptr, factor);
    }

    public void setDstBlendFactor(int factor) {
        setDstBlendFactor(ptr, factor);
    }

    private native void setSrcBlendFactor(long nativePtr, int factor);

    private native void setDstBlendFactor(long nativePtr, int factor);

    /**
     * The flag is an int rather than a boolean and is forwarded without conversion.
     */
    public void setEnableDepthWrite(int enable) {
        setEnableDepthWrite(ptr, enable);
    }

    private native void setEnableDepthWrite(long nativePtr, int enable);
}
