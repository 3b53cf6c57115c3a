/*
 * Holds the ordered list of IDraw elements for one canvas size and runs them each frame. Callers
 * feed textures in through setOnlySelfTexture or updateSelfTexture, drawAll then walks the list,
 * and releaseAll frees every element. The raw list is cast to IDraw on each walk, so it must hold
 * only IDraw elements or null.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Rect;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.List;

public class DrawData {
    public int width;
    public int height;
    public int type = 6;
    public String tag;

    public Rect viewport;
    public List draws;

    public DrawData(int width, int height, List draws) {
        this.width = width;
        this.height = height;
        this.draws = draws;
    }

    @Override
    public String toString() {
        return "DrawData";
    }

    /**
     * Draws in list order, skipping null entries and elements whose enabled flag is false.
     */
    public void drawAll(FullFrameRect drawRectOES, FullFrameRect drawRectNormal, float[] vpMatrix) {
        for (IDraw draw : (List<IDraw>) draws) {
            if (draw != null && draw.enabled) {
                draw.draw(drawRectOES, drawRectNormal, vpMatrix);
            }
        }
    }

    /**
     * True only for a list of exactly one element that is an OnlySelfTextureDraw, the shape built
     * by DrawUtil.createOnlySelfTextureData.
     */
    public boolean isOnlySelfTexture() {
        return draws != null && draws.size() == 1 && draws.get(0) instanceof OnlySelfTextureDraw;
    }

    public void releaseAll() {
        if (draws == null) {
            return;
        }
        for (IDraw draw : (List<IDraw>) draws) {
            if (draw != null) {
                draw.release();
            }
        }
    }

    /**
     * Returns the first SelfTextureDraw in list order, or null.
     */
    public SelfTextureDraw findSelfTextureDraw() {
        if (draws == null || draws.size() == 0) {
            return null;
        }
        for (IDraw draw : (List<IDraw>) draws) {
            if (draw instanceof SelfTextureDraw) {
                return (SelfTextureDraw) draw;
            }
        }
       return null;
    }

    public void setOnlySelfTexture(int texId, int textureTarget) {
        if (!isOnlySelfTexture()) {
            MintLog.error("DrawData", "setOnlySelfTexture, is not only self.");
            return;
        }

        ((OnlySelfTextureDraw) draws.get(0)).setTexture(texId, textureTarget);
    }

    /**
     * Does nothing when the list has no SelfTextureDraw.
     */
    public void updateSelfTexture(int texId, int textureTarget, int texWidth, int texHeight) {
        SelfTextureDraw selfTextureDraw = findSelfTextureDraw();
        if (selfTextureDraw != null) {
            selfTextureDraw.setSelfTexture(texId, textureTarget, texWidth, texHeight);
        }
    }
}
