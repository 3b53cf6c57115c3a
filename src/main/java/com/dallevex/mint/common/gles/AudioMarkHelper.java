/*
 * Draws a watermark bitmap from the app assets as a small overlay in one corner of the output. The
 * texture is loaded on first use. The overlay rectangle is computed once, while markWidth is still
 * 0, from the real screen size, the output size and whether the source is rotated. release frees
 * the texture and zeroes the size, so the next draw reloads and lays out again. GL calls need the
 * GL context current.
 */
package com.dallevex.mint.common.gles;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dallevex.mint.common.gpuImage.OpenGlUtils;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

import java.io.IOException;
import java.io.InputStream;

public class AudioMarkHelper {

    private final static String TAG = "WaterMarkHelper";

    private Context context;
    private float[] mvpMatrix = new float[16];
    private int textureId = -1;
    private int bitmapWidth = 0;
    private int bitmapHeight = 0;

    private int markX;
    private int markY;
    private int markWidth;
    private int markHeight;


    /**
     * Starts from the identity, then negates Y and shifts it up by 1, so y' = 1 - y.
     */
    public AudioMarkHelper(Context context) {
        this.context = context;
        Matrix.setIdentityM(mvpMatrix, 0);
        mvpMatrix[5] = -1.0f;
        mvpMatrix[13] = 1.0f;

    }

    public void draw(FullFrameRect textRect, final int width, final int height, boolean sourceRotate) {
        final int textureId = getTextureId();
        if (textureId == -1) {
            return;
        }

        // The layout is computed only on the first draw after construction or release; later size
        // changes are ignored until then.
        if (markWidth == 0) {
            computeLayout(width, height, sourceRotate);
        }

        // The viewport shrinks to the mark rectangle, so the full-quad draw fills just that
        // corner.
        GLES20.glViewport(markX, markY, markWidth, markHeight);
        textRect.drawTexture(textureId, mvpMatrix, -1);
    }

    protected int getTextureId() {
        // A missing or undecodable asset returns -1 without caching anything, so every draw tries
        // the load again.
        if (textureId == -1) {
            final Bitmap bitmap = loadAssetBitmap(getAssetName());
            if (bitmap == null) {
                MintLog.e(TAG, "getTextureId bitmap == null");
                return -1;
            }
            // The bitmap size is kept because computeLayout uses it to preserve the aspect ratio.
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();

            textureId = OpenGlUtils.loadTexture(bitmap, textureId, true);
        }
        return textureId;
    }

    private String getAssetName() {
        return "live_audio_close_water.png";
    }

    private Bitmap loadAssetBitmap(final String name) {
        return decodeAsset(this.context, name);
    }

    private void computeLayout(int displayWidth, int displayHeight, boolean sourceRotate) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            point.x = displayMetrics.widthPixels;
            point.y = displayMetrics.heightPixels;
            // Puts the screen size in landscape order, with x as the long side. If WindowManager
            // is null, point stays at 0,0.
            if (point.x < point.y) {
                int tmp = point.x;
                point.x = point.y;
                point.y = tmp;
            }
        }
        // Landscape output: the mark is 12% of the width, and its height follows the bitmap
        // aspect. A 1920x1080 output with a 200x100 bitmap gives 230x115.
        if (displayWidth > displayHeight) {
            markWidth = (int) (displayWidth * 0.12f);
            markHeight = markWidth * bitmapHeight / bitmapWidth;

            // Uses the larger of the screen-to-output ratios. With a 2400x1080 screen and a
            // 1920x1080 output, the ratio is 1.25, so markX is 1920 - 230 - 10 dp.
            float widthRatio = point.x * 1.0f / (displayWidth * 1.0f);
            float heightRatio = point.y * 1.0f / (displayHeight * 1.0f);
            if (widthRatio < heightRatio) {
                widthRatio = point.y * 1.0f / (displayHeight * 1.0f);
            }
            markX = (int) (point.x / widthRatio - markWidth - dpToPx(10f));
            // Y runs bottom-up here, so a rotated source puts the mark near the top; otherwise it
            // sits 10 dp above the bottom.
            if(sourceRotate){
                markY = (int) (point.y / widthRatio - markHeight - dpToPx(10f));
            } else {
                markY = dpToPx(10f);
            }

        } else {
            // Portrait output: the mark is 32% of the width, and the screen's short and long sides
            // are set against the output width and height.
            markWidth = (int) (displayWidth * 0.32f);
            markHeight = markWidth * bitmapHeight / bitmapWidth;

            float widthRatio = point.y * 1.0f / (displayWidth * 1.0f);
            float heightRatio = point.x * 1.0f / (displayHeight * 1.0f);
            if (widthRatio < heightRatio) {
                widthRatio = point.x * 1.0f / (displayHeight * 1.0f);
            }
            markX = (int) (point.y / widthRatio - markWidth - dpToPx(10f));
            markY = (int) (point.y / widthRatio - markHeight - dpToPx(10f));

            markX = (int) (point.y / widthRatio - markWidth - dpToPx(10f));
            // Here a rotated source measures from point.x, the screen's long side, so the mark
            // lands near the top in portrait.
            if(sourceRotate){
                markY = (int) (point.x / widthRatio - markHeight - dpToPx(10f));
            } else {
                markY = dpToPx(10f);
            }
        }
    }

    /**
     * Returns null when the asset cannot be opened. The stream is closed in finally whether or not
     * decoding succeeds.
     */
    private Bitmap decodeAsset(Context ctx, String path) {
        InputStream is = null;
        try {
            AssetManager assetManager = ctx.getAssets();
            is = assetManager.open(path);
        } catch (IOException e) {
        }
        if (is == null) {
            return null;
        }
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try {
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
        return bitmap;
    }

    /**
     * Rounds to the nearest pixel using the screen density, so 10 dp at density 3 gives 30 px.
     */
    public int dpToPx(float dpValue) {
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }

    public void release() {
        // The id returned by GlHelper.releaseTexture replaces the old one, and zeroing markWidth
        // makes the next draw recompute the layout.
        this.textureId = GlHelper.releaseTexture(this.textureId);
        this.markWidth = 0;
        this.markHeight = 0;
    }
}
