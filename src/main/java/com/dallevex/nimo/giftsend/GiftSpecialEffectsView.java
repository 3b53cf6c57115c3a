/*
 * Plays a frame-by-frame gift-send effect inside an ImageView found in the layout. There are three
 * levels, and each level's frame list comes from an array resource. playLevel or setImageSource
 * first builds the per-level frame tables, then frames are decoded lazily into a shared bitmap
 * cache as they are shown, while a Handler advances frameIndex every 20 ms until the level's last
 * frame. The cache, level and frameIndex are shared by every entry point, and bitmaps are recycled
 * when the level changes or the view leaves the window.
 */
package com.dallevex.nimo.giftsend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.giftsend.module.GiftOptimizeHelper;
import com.dallevex.nimo.utils.LogUtil;

public class GiftSpecialEffectsView extends FrameLayout {

    /**
     * One array resource per level; row i of levelFrames is filled from entry i, so level values
     * used as row indices run from 0 to 2.
     */
    private static final int[] levelResIds = new int[] {
            R.array.gift_send_level1, R.array.gift_send_level2, R.array.gift_send_level3};

    private ImageView imageView;

    /**
     * Resource ids of every frame, one row per level, built by initViews.
     */
    private int[][] levelFrames = null;

    private int frameIndex = 0;

    private int level = 0;

    /**
     * Decoded frames indexed by frame number and reused across plays of the same level; sized to
     * the longest level so one array serves all levels.
     */
    private Bitmap[] frameBitmaps = null;

    private BitmapFactory.Options decodeOptions;

    /**
     * Each tick advances one frame and schedules the next before drawing. With 10 frames,
     * playLevel shows frame 0, ticks show frames 1 through 9, and the tick that reaches 10
     * schedules nothing, so a level lasts roughly 10 × 20 ms.
     */
    private Handler frameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            frameIndex++;
            int[] frames = ArrayEx.getIntRow(levelFrames, level, null);
            if (frames != null && frameIndex < frames.length) {
                frameHandler.sendEmptyMessageDelayed(0, 20);
                showCurrentFrame();
            }
        }
    };

    public GiftSpecialEffectsView(Context context) {
        super(context);
    }

    public GiftSpecialEffectsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftSpecialEffectsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initDecodeOptions() {
        if (decodeOptions == null) {
            decodeOptions = new BitmapFactory.Options();
            // RGB_565 uses two bytes per pixel with no alpha, half the memory of ARGB_8888;
            // inSampleSize 1 decodes at full size.
            decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            decodeOptions.inMutable = true;
            decodeOptions.inSampleSize = 1;
        }
    }

    private void initViews() {
        try {
            // Guarded on imageView, so the tables are built once, or built again on later calls
            // while the image view is not found.
            if (imageView == null) {
                imageView = (ImageView) findViewById(R.id.view_gift_effect_iv);
                levelFrames = new int[levelResIds.length][];
                int len = 0;
                for (int i = 0; i < levelResIds.length; i++) {
                    int[] resIds = GiftOptimizeHelper.getResourceIds(this.getContext(), ArrayEx.getInt(levelResIds, i, R.array.gift_send_level1));
                    ArrayEx.setObject(levelFrames, i, resIds);
                    if (resIds.length > len) {
                        len = resIds.length;
                    }
                }
                // For example, levels of 12, 20 and 16 frames give a 20-slot cache.
                frameBitmaps = new Bitmap[len];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void recycleBitmaps() {
        try {
            if (imageView != null) {
                // Detaches the bitmap from the ImageView before recycling so the view is not left
                // drawing a recycled bitmap.
                imageView.setImageBitmap(null);
            }
            if (frameBitmaps != null) {
                for (int i = 0; i < frameBitmaps.length; i++) {
                    Bitmap bitmap = ArrayEx.getBitmap(frameBitmaps, i, null);
                    if (bitmap != null) {
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        ArrayEx.setObject(frameBitmaps, i, null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCurrentFrame() {
        if (frameBitmaps != null) {
            Bitmap bitmap = ArrayEx.getBitmap(frameBitmaps, frameIndex, null);
            if (bitmap == null || bitmap.isRecycled()) {
                // On a cache miss, decodes this level's resource id for the current frame, with 0
                // passed as the fallback id, and stores the result for the next play.
                bitmap = GiftOptimizeHelper.decodeResource(getContext(), ArrayEx.getInt2d(levelFrames, level, frameIndex, 0), decodeOptions);
                ArrayEx.setObject(frameBitmaps, frameIndex, bitmap);
            }
            if (imageView != null && bitmap != null && !bitmap.isRecycled()) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    public void stopAnimation() {
        frameHandler.removeCallbacksAndMessages(null);
        if (levelFrames == null) return;
        try {
            // Shows frame 0 as a still image: the cached bitmap if one was decoded, otherwise the
            // first frame resource of the first level row, not of the current level.
            if (frameBitmaps == null || ArrayEx.getBitmap(frameBitmaps, 0, null) == null) {
                imageView.setImageResource(ArrayEx.getInt2d(levelFrames, 0, 0, 0));
            } else {
                Bitmap bitmap = ArrayEx.getBitmap(frameBitmaps, 0, null);
                if (bitmap != null && ! bitmap.isRecycled()) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playLevel(int level) {
        // The same level keeps its cache so replays skip decoding; a different level would
        // otherwise show stale frames from the old one.
        if (this.level != level) {
            recycleBitmaps();
        }
        initViews();
        this.level = level;
        this.frameIndex = 0;
        initDecodeOptions();
        showCurrentFrame();
        if (frameHandler != null) {
            // Clearing pending ticks first keeps a single tick chain running even when playLevel
            // is called during playback.
            frameHandler.removeCallbacksAndMessages(null);
            frameHandler.sendEmptyMessageDelayed(0, 20);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (frameHandler != null) {
                // Stops ticks before recycling so no later tick draws from a freed cache.
                frameHandler.removeCallbacksAndMessages(null);
            }
            recycleBitmaps();
            LogUtil.infoFormat("GiftSpecialEffectsView", "======%s:onDetachedFromWindow======", "GiftSpecialEffectsView");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setImageSource(int source) {
        // Shows only the first frame of a level without starting ticks. It rebuilds when the level
        // changes or frame 0 is not cached, and otherwise leaves the current image in place.
        if (this.level != source || frameBitmaps == null || ArrayEx.getBitmap(frameBitmaps, 0, null)  == null) {
            frameHandler.removeCallbacksAndMessages(null);
            initViews();
            recycleBitmaps();
            this.level = source;
            this.frameIndex = 0;
            initDecodeOptions();
            showCurrentFrame();
        } else {
            LogUtil.debugFormat("GiftSpecialEffectsView", "======%s:setImageSource======", "GiftSpecialEffectsView");
        }
    }
}
