/*
 * Controls a native light through a stored handle: type, color and strength, specular degree, and
 * placement by position, target and up vector. It also sets shadow casting and the shadow
 * technique. It implements the object interface rather than the effect interface, so this class
 * defines no name, lifecycle or trigger methods. Each setter forwards directly to a native
 * overload that takes the handle first.
 */
package com.dallevex.beautykit;

import androidx.annotation.NonNull;

public class HBKLight implements HBKObjectInterface
{
    /**
     * Native handle passed to every native call; it is assigned only in the constructor.
     */
    private long ptr = 0;
    public HBKLight(long ptr)
    {
        this.ptr = ptr;
    }

    /**
     *  获取当前 HBKLight 的 native 端对象实例指针, 用于 native 端设置对象
     */
    @Override
    public long getNativePtr()
    {
        return ptr;
    }

    public void setLightType(int type)
    {
        setLightType(this.ptr, type);
    }

    /**
     * Strength is sent together with the color here, while setLightStrength sends it on its own;
     * both reach the same native object.
     */
    public void setColor(float r, float g, float b, float strength)
    {
        setColor(this.ptr, r, g, b, strength);
    }

    public void setspecularDegree(float degree)
    {
        setspecularDegree(this.ptr, degree);
    }

    /**
     * Sends the three vectors as objects in one call, whereas setPosition, setTarget and setUp
     * send the same three parts as separate floats.
     */
    public void lookAt(@NonNull HVector3 position, @NonNull HVector3 lookTarget, @NonNull HVector3 upVector)
    {
        lookAt(this.ptr, position, lookTarget, upVector);
    }

    public void setPosition(float x, float y, float z)
    {
        setPosition(this.ptr, x, y, z);
    }

    public void setTarget(float x, float y, float z)
    {
        setTarget(this.ptr, x, y, z);
    }

    public void setUp(float x, float y, float z)
    {
        setUp(this.ptr, x, y, z);
    }

    public void setEnableCastShadow(boolean enable)
    {
        setEnableCastShadow(this.ptr, enable);
    }

    public void setLightStrength(float lightStrength)
    {
        setLightStrength(this.ptr, lightStrength);
    }

    /**
     * Like setLightType, the type int is forwarded raw; no enum in this class defines its values.
     */
    public void setShadowTechnique(int type)
    {
        setShadowTechnique(this.ptr, type);
    }

    private native void setLightType(long ptr, int type);
    private native void setColor(long ptr, float r, float g, float b, float strength);
    private native void setspecularDegree(long ptr, float degree);
    private native void lookAt(long ptr, @NonNull HVector3 position, @NonNull HVector3 lookTarget, @NonNull HVector3 upVector);
    private native void setPosition(long ptr, float x, float y, float z);
    private native void setTarget(long ptr, float x, float y, float z);
    private native void setUp(long ptr, float x, float y, float z);
    private native void setEnableCastShadow(long ptr, boolean enable);
    private native void setLightStrength(long ptr, float lightStrength);
    private native void setShadowTechnique(long ptr, int type);
}
