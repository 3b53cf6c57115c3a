/*
 * Draws incoming video frames onto an Android Surface through an EGL window surface, with a
 * background colour or bitmap and a computed content viewport. setConfig must come first: it
 * stores the config that setDrawData, putFrame, setViewSize, setBackground and setZoom depend on,
 * and it creates the window surface. setViewSize then fixes the output size from which the
 * viewport and the background geometry are derived. putFrame either draws the draw data straight
 * onto the surface, or renders it into an offscreen texture sized to the draw data and then draws
 * that texture into the viewport with zoom. release frees the window surface, the framebuffer and
 * the background drawer, and drops the config.
 */
package com.dallevex.mint.client.base.video.preview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.view.Surface;

import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.draw.BitmapDraw;
import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.draw.DrawUtil;
import com.dallevex.mint.common.gles.EglCore;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gles.WindowSurface;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

public class SurfacePreview extends IPreview{
    private final static String TAG = "SurfacePreview";
    private final Surface surface;
    private final EglCore eglCore;
    private PreviewConfig config;

    private WindowSurface windowSurface;
    private float clearRed;
    private float clearGreen;
    private float clearBlue;
    private float clearAlpha;
    /* *
     * 外部可以通过{@link PreviewConfig}或者 {@link #setDrawData(DrawData)}设置
     */
    private int scaleType = 6;
    /**
     * Taken from the draw data's viewport and passed to DrawUtil.calcViewport; updateSize refuses
     * to run when scaleType is 0 and this is null.
     */
    private Rect displayRect;
    /**
     * Content area on the surface, recomputed by updateSize; it starts empty, so until a view size
     * is set glViewport receives zero width and height.
     */
    private Rect viewport = new Rect();

    /**
     * 输出视图的尺寸，用于计算视口和背景图
     */
    private int outputWidth = 0;
    private int outputHeight = 0;

    /* *
     * 内容渲染的framebuffer
     */
    private int textureId = -1;
    /**
     * With both ids at -1 no offscreen target exists, and ensureFramebuffer creates one on first
     * use.
     */
    private int framebufferId = -1;

    /**
     * Size the offscreen texture was created with, compared against the draw data size to detect
     * when the texture must be rebuilt.
     */
    private int textureWidth = 0;
    private int textureHeight = 0;

    /**
     * Draws the background bitmap; it exists only while a bitmap is set and the output size is
     * known.
     */
    private BitmapDraw bitmapDraw;

    private float zoom = 1.0f; //预览内容放大倍数

    public SurfacePreview(EglCore eglCore, Surface surface) {
        this.eglCore = eglCore;
        this.surface = surface;
    }

    @Override
    public void setConfig(PreviewConfig config) {
        // Config is stored first because setBackground and setZoom do nothing while it is null.
        // Any exception, including one from creating the WindowSurface, is logged and swallowed,
        // and putFrame then skips swapBuffers while windowSurface is null.
        try {
            this.config = config;
            if(config != null){
                setBackground(config.backgroundColor, config.backgroundBitmap);
                setZoom(config.zoom);
                if (config.drawData != null) {
                    scaleType = config.drawData.type;
                    displayRect = config.drawData.viewport;
                }
            }
            GlUtil.checkGlError("draw start5");
            windowSurface = new WindowSurface(eglCore, surface, false);
            GlUtil.checkGlError("draw start6");
        } catch (Exception e) {
            MintLog.printStackTrace(TAG, e);
        }
    }

    @Override
    public void setDrawData(DrawData drawData) {
        MintLog.info(TAG, "updateDrawData");
        if (config != null) {
            config.drawData = drawData;
            if (drawData != null) {
                scaleType = drawData.type;
                displayRect = drawData.viewport;
            }
            // Recomputes the viewport with the stored output size, because the new draw data may
            // change the scale type, the rect or the content size.
            updateSize(outputWidth, outputHeight);
        }
    }
    @Override
    public DrawData getDrawData() {
        return config != null ?config.drawData : null;
    }
    @Override
    public void release() {
        if (windowSurface != null) {
            windowSurface.release();
            windowSurface = null;
        }
        releaseFramebuffer();
        releaseBitmapDraw();
        // With config null, putFrame and setViewSize return early until setConfig is called again.
        config = null;
    }

    /**
     * Prepares the default target for a frame: makes the window surface current, clears it, paints
     * the background bitmap if one exists, then limits drawing to the content viewport.
     */
    private void switchToSurface() {
        if(windowSurface != null) {
            try {
                windowSurface.makeCurrent();
            } catch (Exception e) {
                MintLog.error(TAG, "switchToSurface, e=%s", e);
            }
        }
        clearScreen();
        if(hasBitmapDraw()){
            bitmapDraw.draw(config.frameRect, config.previewRect, GlUtil.IDENTITY_MATRIX);
        }
        GLES20.glViewport(viewport.left, viewport.top, viewport.width(), viewport.height());
    }

    @Override
    public void putFrame(FrameData data) {

        if (config == null || config.drawData == null) {
            MintLog.error(TAG, "put mConfig or mDrawData is null");
            return;
        }

        // The result is used only for the final texture draw in the offscreen path, but a null
        // result aborts either path.
        FullFrameRect fullFrameRect = data.pickDrawRect(config.frameRect, config.previewRect);
        if (fullFrameRect == null) {
            MintLog.error(TAG, "put drawer == null");
            return;
        }
        // Direct path: no offscreen texture is needed, so any texture left over from the other
        // path is freed before the frame's texture is drawn straight onto the surface.
        if(config.drawData.isOnlySelfTexture()){
            releaseFramebuffer();
            switchToSurface();

            config.drawData.setOnlySelfTexture(data.textureId, data.textureTarget);
            config.drawData.drawAll(config.frameRect, config.previewRect, data.transformMatrix);

        }else{
            // 先绘制到离屏framebuffer，再按视口绘制到surface
            ensureFramebuffer();
            // The offscreen pass renders every layer at draw-data resolution, for example
            // 720x1280, whatever the surface size.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
            GLES20.glViewport(0, 0, textureWidth, textureHeight);
            clearScreen();

            config.drawData.updateSelfTexture(data.textureId, data.textureTarget, data.width, data.height);
            config.drawData.drawAll(config.frameRect, config.previewRect, data.transformMatrix);

            // Back on the default framebuffer, the rendered texture is drawn into the viewport
            // with zoom, and the blended draw is used when a background bitmap is present.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            switchToSurface();
            if(hasBitmapDraw()){
                fullFrameRect.drawFrameWithBlend(textureId, zoom);
            }else{
                fullFrameRect.drawFrame(textureId, zoom);
            }
        }

        if(windowSurface != null) {
            windowSurface.swapBuffers();
        }
    }

    private void clearScreen(){
        GLES20.glClearColor(clearRed, clearGreen, clearBlue, clearAlpha);
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void setViewSize(int width, int height) {
        if(config == null || config.drawData == null){
            MintLog.error(TAG, "mDrawData == null");
            return;
        }
        // When the size is unchanged, the viewport and background recalculation is skipped.
        if (outputWidth != width || outputHeight != height) {
            updateSize(width, height);
        }
    }

    @Override
    public void setBackground(int color, Bitmap bitmap) {
        if(config != null){
            config.backgroundColor = color;
            config.backgroundBitmap = bitmap;
            // A background bitmap is painted after clearing, so the clear colour is fully
            // transparent. Otherwise each 0-255 channel is scaled to 0-1; for example, 0xFF336699
            // gives red 0.2, green 0.4, blue 0.6 and alpha 1.0.
            if(bitmap != null){
                clearRed = 0;
                clearGreen = 0;
                clearBlue = 0;
                clearAlpha = 0;
            }else{
                clearRed = Color.red(color) * 1f / 255f;
                clearGreen = Color.green(color) * 1f / 255f;
                clearBlue = Color.blue(color) * 1f / 255f;
                clearAlpha = Color.alpha(color) * 1f / 255f;
            }

            updateBitmapDraw();
        }
    }
    @Override
    public void setZoom(float zoom) {
        // Ignored until a config exists.
        if(config != null){
            config.zoom = zoom;
            this.zoom = zoom;
        }

    }
    private void updateSize(int outputWidth, int outputHeight) {

        // Stored before the null checks so that later calls, such as setDrawData, reuse the latest
        // size.
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;

        if (config == null || config.drawData == null) {
            MintLog.error(TAG, "updateSizeImpl outputSize is null");
            return;
        }

        // Local content size taken from the draw data; it shadows the fields that hold the
        // offscreen texture size.
        int textureWidth = config.drawData.width;
        int textureHeight = config.drawData.height;

        if(scaleType == 0 && displayRect == null){
            MintLog.error(TAG, "mast set putRect in DrawScaleType.FIT_RECT mode");
            return;
        }

        // DrawUtil.calcViewport places the content inside the output using scaleType and
        // displayRect. The background geometry depends on the same output size, so it is refreshed
        // as well.
        viewport = DrawUtil.calcViewport(outputWidth, outputHeight, textureWidth, textureHeight,
                scaleType, displayRect);
        updateBitmapDraw();
        MintLog.info(TAG, "glViewport viewportWidth=%d, viewportHeight=%d, deltaX=%d, deltaY=%d", viewport.width(), viewport.height(), viewport.left, viewport.top);
    }

    private void createFramebuffer(){
        textureWidth = config.drawData.width;
        textureHeight = config.drawData.height;
        textureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, config.drawData.width, config.drawData.height);
        framebufferId = GlHelper.createFramebuffer();
        GlHelper.bindFramebufferTexture(GLES20.GL_FRAMEBUFFER, framebufferId, GLES20.GL_TEXTURE_2D, textureId);
    }

    private void ensureFramebuffer(){
        // Rebuilds the offscreen target when the draw data size changes, since the texture is
        // allocated at a fixed size.
        if(textureId == -1 && framebufferId == -1){
            createFramebuffer();
        }else if(textureWidth != config.drawData.width || textureHeight != config.drawData.height){
            releaseFramebuffer();
            createFramebuffer();
        }
    }

    private void releaseFramebuffer(){
        // Stores the ids GlHelper returns, which ensureFramebuffer compares with -1.
        textureId = GlHelper.releaseTexture(textureId);
        framebufferId = GlHelper.releaseFramebuffer(framebufferId);
    }

    private void updateBitmapDraw(){
        // Geometry needs the output size, so nothing happens before setViewSize; setBackground and
        // updateSize call this again later.
        if(outputWidth == 0 || outputHeight == 0){
            return;
        }

        Bitmap bitmap = config != null? config.backgroundBitmap : null;
        if(bitmap != null){
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            Rect frameRect = new Rect(0, 0, outputWidth, outputHeight);
            Rect previewRect = GlHelper.getCropRect(outputWidth, outputHeight, bitmapWidth, bitmapHeight);
            // Reuses an existing drawer and only updates its geometry; the crop rect from GlHelper
            // is passed as its preview rect.
            if(bitmapDraw == null){
                bitmapDraw = new BitmapDraw(outputWidth, outputHeight, frameRect, new RectF(previewRect));
            }else{
                bitmapDraw.updateGeometry(outputWidth, outputHeight, frameRect, new RectF(previewRect));
            }
            bitmapDraw.setBitmap(bitmap);
        }else{
            releaseBitmapDraw();
        }
    }

    private boolean hasBitmapDraw(){
        return bitmapDraw != null;
    }

    private void releaseBitmapDraw(){
        if(bitmapDraw !=null){
            bitmapDraw.release();
            bitmapDraw = null;
        }
    }

}
