/*
 * Mutable holder of the settings a preview renderer applies: draw data, the two frame rects it
 * draws with, background colour and bitmap, and zoom. Its fields are public, and a renderer may
 * write new values back into them.
 */
package com.dallevex.mint.client.base.video.preview;

import android.graphics.Bitmap;

import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.gles.FullFrameRect;

public class PreviewConfig {

    public FullFrameRect frameRect;
    public FullFrameRect previewRect;
    public int backgroundColor; // 背景颜色
    public Bitmap backgroundBitmap; //背景图资源
    public DrawData drawData;
    public float zoom = 1.0f; //预览内容放大倍数


    /**
     * Leaves backgroundColor at 0, backgroundBitmap null and zoom at 1.0.
     */
    public PreviewConfig(DrawData drawData, FullFrameRect frameRect, FullFrameRect previewRect){
        this.drawData = drawData;
        this.frameRect = frameRect;
        this.previewRect = previewRect;
    }

    public PreviewConfig(DrawData drawData, FullFrameRect frameRect, FullFrameRect previewRect, int backgroundColor,Bitmap backgroundBitmap, float zoom) {
        this.drawData = drawData;
        this.frameRect = frameRect;
        this.previewRect = previewRect;
        this.backgroundColor = backgroundColor;
        this.backgroundBitmap = backgroundBitmap;
        this.zoom = zoom;
    }
}
