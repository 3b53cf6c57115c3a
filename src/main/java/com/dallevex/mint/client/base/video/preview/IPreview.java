/*
 * Abstract contract for a preview renderer. Callers set a config, draw data, view size, background
 * and zoom on it, push frames through putFrame, and call release to free what it holds.
 */
package com.dallevex.mint.client.base.video.preview;

import android.graphics.Bitmap;

import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.draw.DrawData;

/**
 * 预览渲染器抽象
 */

abstract public class IPreview {
    /**
     * try apply config
     */
    abstract public void setConfig(PreviewConfig config);
    abstract public void setDrawData(DrawData drawData);
    abstract public DrawData getDrawData();
    abstract public void release();
    abstract public void putFrame(FrameData data);
    abstract public void setViewSize(int width, int height);
    abstract public void setBackground(int color, Bitmap bitmap);
    abstract public void setZoom(float zoom);
}
