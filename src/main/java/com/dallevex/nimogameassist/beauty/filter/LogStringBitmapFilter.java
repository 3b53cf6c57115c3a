/*
 * Overlays the text in the static LOG_TEXT on the current output texture. The text is drawn in red
 * onto a transparent bitmap the size of the output. DrawBitmapFilter turns that bitmap into a
 * texture, and MergeTextureFrameFilter combines it with the existing output; the merged texture
 * becomes this filter's output. setOutputSize must run before draw, because it creates the bitmap
 * and canvas that draw needs. Text is redrawn only when LOG_TEXT changes.
 */
package com.dallevex.nimogameassist.beauty.filter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.opengl.GLES20;

public class LogStringBitmapFilter extends BaseFilter {

    /**
     * Static, so one assignment changes the text shown by every instance.
     */
    public static String LOG_TEXT = " ";

    private MergeTextureFrameFilter mergeFilter;
    private DrawBitmapFilter drawBitmapFilter;
    private Bitmap logBitmap;
    private Paint textPaint;
    private Canvas logCanvas;
    /**
     * Last text drawn; comparing against it skips canvas work on frames where the text is
     * unchanged.
     */
    private String lastLogText;

    public LogStringBitmapFilter(Resources mRes) {
        super(mRes);
        mergeFilter = new MergeTextureFrameFilter(mRes);
        drawBitmapFilter = new DrawBitmapFilter(mRes);
        textPaint = new Paint();
        textPaint.setTextSize(50);
        textPaint.setColor(Color.RED);
    }

    public void setBitmap(Bitmap bitmap) {
        logBitmap = bitmap;
        drawBitmapFilter.setBitmap(bitmap);
    }

    public void setBitmap(Bitmap bitmap, int x, int y) {
        logBitmap = bitmap;
        drawBitmapFilter.setBitmapWithOffset(bitmap, x, y);
    }

    public void setAlpha(float scale) {
        drawBitmapFilter.setScale(scale);
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        // Each resize replaces any bitmap given through setBitmap with a new blank one of the
        // output size.
        logBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        logCanvas = new Canvas(logBitmap);
        drawBitmapFilter.setBitmap(logBitmap);
        drawBitmapFilter.setOutputSize(width, height);
        mergeFilter.setOutputSize(width, height);
    }

    @Override
    protected void onInit() {
        drawBitmapFilter.init();
        mergeFilter.init();
    }

    @Override
    protected void onBindTexture() {
    }

    @Override
    protected void onDraw() {
    }

    @Override
    public void draw() {
        init();
        if (logBitmap == null || logBitmap.isRecycled()) {
            return;
        }
        if (LOG_TEXT != null && !LOG_TEXT.equals(lastLogText) && logCanvas != null) {
            lastLogText = LOG_TEXT;
            logCanvas.save();
            logCanvas.drawColor(Color.TRANSPARENT);
            // Drawing a paint in CLEAR mode sets every pixel to transparent.
            // drawColor(TRANSPARENT) in the default blend mode would leave the old text, so CLEAR
            // is needed; SRC is then restored for the text.
            textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            logCanvas.drawPaint(textPaint);
            textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            // Text baseline sits at (200, 200) with a 50-pixel text size.
            logCanvas.drawText(lastLogText, 200, 200, textPaint);
            logCanvas.restore();
        }
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
        drawBitmapFilter.draw();
        // The current output and the text texture go into the merge; its result replaces this
        // filter's output.
        mergeFilter.setTextures(getOutputTexture(), drawBitmapFilter.getOutputTexture());
        mergeFilter.draw();
        setOutputTexture(mergeFilter.getOutputTexture());
    }

    @Override
    protected void onDestroy() {
        mergeFilter.destroy();
        drawBitmapFilter.destroy();
    }

}
