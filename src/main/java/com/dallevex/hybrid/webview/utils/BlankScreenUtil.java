package com.dallevex.hybrid.webview.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Tells whether a view shows nothing: it is drawn into a small bitmap, and a single colour over
 * the whole bitmap counts as a blank screen.
 */
public class BlankScreenUtil {

    private static final int SAMPLE_SIZE = 64;

    public boolean isViewSizeZero(View view) {
        return view == null || view.getWidth() <= 0 || view.getHeight() <= 0;
    }

    public boolean isBlankScreen(View view) {
        if (isViewSizeZero(view)) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(SAMPLE_SIZE, SAMPLE_SIZE, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.scale((float) SAMPLE_SIZE / view.getWidth(), (float) SAMPLE_SIZE / view.getHeight());
            view.draw(canvas);
            int[] pixels = new int[SAMPLE_SIZE * SAMPLE_SIZE];
            bitmap.getPixels(pixels, 0, SAMPLE_SIZE, 0, 0, SAMPLE_SIZE, SAMPLE_SIZE);
            for (int pixel : pixels) {
                if (pixel != pixels[0]) {
                    return false;
                }
            }
            return true;
        } finally {
            bitmap.recycle();
        }
    }
}
