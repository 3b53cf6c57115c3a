package com.dallevex.nimogameassist.agora.model;

/**
 * A rectangle as fractions of its parent. MicPosRects copies the fields in place.
 */
public class MicItemPosRect {
    float x;
    float y;
    float w;
    float h;

    public MicItemPosRect(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getW() {
        return w;
    }

    public float getH() {
        return h;
    }
}
