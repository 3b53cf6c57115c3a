package com.dallevex.beautykit;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * A face expression, by its blend shape name.
 */
public class HBK3DFace {
    public String sBlendShapes;
}
