/*
 * Composites one bitmap onto an incoming texture. DrawBitmapFilter renders the positioned bitmap
 * into its own framebuffer. MergeTextureFrameFilter then receives the incoming texture, which the
 * caller set as this filter's output texture, together with the bitmap result, and its output
 * becomes this filter's output. draw replaces BaseFilter's sequence, so this filter never uses a
 * program of its own, and the bitmap setters forward to the inner bitmap filter.
 */
package com.dallevex.nimogameassist.beauty.filter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLES20;

public class DrawMergeTextureFilter extends BaseFilter {
    private MergeTextureFrameFilter mergeFilter;
    private DrawBitmapFilter bitmapFilter;
    /**
     * Kept only so draw can skip its work when there is no usable bitmap.
     */
    private Bitmap bitmap;
    /**
     * Boxed and null until setTimestamp is called; HandlerFilter orders filters by this value.
     */
    private Long timestamp;

    public DrawMergeTextureFilter(Resources resources) {
        super(resources);
        mergeFilter = new MergeTextureFrameFilter(resources);
        bitmapFilter = new DrawBitmapFilter(resources);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        bitmapFilter.setBitmap(bitmap);
    }

    public void setBitmapWithOffset(Bitmap bitmap, int x, int y) {
        this.bitmap = bitmap;
        bitmapFilter.setBitmapWithOffset(bitmap, x, y);
    }

    public void setViewSize(int width, int height) {
        bitmapFilter.setViewSize(width, height);
    }

    public void setScale(float scale) {
        bitmapFilter.setScale(scale);
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void setOutputSize(int width, int height) {
        // Both inner filters need the size to allocate their framebuffers.
        super.setOutputSize(width, height);
        bitmapFilter.setOutputSize(width, height);
        mergeFilter.setOutputSize(width, height);
    }

    @Override
    protected void onInit() {
        bitmapFilter.init();
        mergeFilter.init();
    }

    @Override
    public void draw() {
        // Calling init on every draw is cheap, because BaseFilter runs onInit only the first time.
        init();
        if (bitmap == null || bitmap.isRecycled()) {
            // When skipped, the output texture stays as the caller set it, so in a chain the
            // incoming texture passes through unchanged.
            return;
        }
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);

        bitmapFilter.draw();

        // getOutputTexture() here still holds the incoming texture that the caller set before
        // draw.
        mergeFilter.setTextures(getOutputTexture(), bitmapFilter.getOutputTexture());
        mergeFilter.draw();

        setOutputTexture(mergeFilter.getOutputTexture());
    }

    @Override
    protected void onBindTexture() {

    }

    @Override
    protected void onDraw() {

    }

    @Override
    protected void onDestroy() {
        // Destroying the bitmap filter also recycles the bitmap it holds.
        mergeFilter.destroy();
        bitmapFilter.destroy();
    }
}
