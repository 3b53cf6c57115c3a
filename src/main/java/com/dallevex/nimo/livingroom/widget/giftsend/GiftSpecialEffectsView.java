/*
 * Plays a frame-by-frame gift effect in an ImageView found by id inside this layout, picking one
 * of three drawable-id arrays by level. startEffect loads the id table and a bitmap cache sized to
 * the longest level, shows frame 0, then a Handler advances frameIndex every 20 ms until that
 * level's row runs out. Frames are decoded on first use and kept in the shared cache, which is
 * recycled on a level change, in setImageSource and on detach. setImageSource and showFirstFrame
 * show a still frame without animating.
 */
package com.dallevex.nimo.livingroom.widget.giftsend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.ark.util.KLog;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.giftsend.module.GiftOptimizeHelper;

/**
 * 礼物特效
 */

public class GiftSpecialEffectsView extends FrameLayout {
    private static final String TAG = "GiftSpecialEffectsView";
    private static final int FRAME_DELAY_MS = 20;
    private ImageView imageView;
    /**
     * Drawable resource ids per level, with row i read from levelResIds[i]; null until loadFrames
     * runs, so no frame can be shown before then.
     */
    private int[][] frameIds = null;
    private int frameIndex = 0;
    private int level = 0;
    /**
     * One slot per frame index, shared by all levels and sized to the longest row; a slot holds
     * whichever level's bitmap was decoded there last, which is why it is emptied when the level
     * changes.
     */
    private Bitmap[] frameCache = null;
    private BitmapFactory.Options decodeOptions;

    /**
     * Created without a Looper, so it binds to the looper of the thread constructing the view;
     * each message is one tick of the animation.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Advance first, then stop once past the current row: with a 10-frame row the last
            // frame shown is index 9, and the tick that raises the index to 10 returns without
            // queueing another.
            frameIndex ++;

            int[] rows = ArrayEx.getRow(frameIds,level,null);
            if(rows == null || frameIndex >= rows.length){
                return;
            }

            // Queued before the frame is drawn, so the 20 ms gap counts from the start of this
            // tick rather than from after the decode.
            handler.sendEmptyMessageDelayed(0,FRAME_DELAY_MS);
            showCurrentFrame();
        }
    };

    /**
     * Row i of frameIds comes from entry i, so level values 0, 1 and 2 select these three arrays
     * in order.
     */
    private static final int[] levelResIds = new int[]{R.array.gift_send_level1,R.array.gift_send_level2,R.array.gift_send_level3};

    public GiftSpecialEffectsView(Context context) {
        this(context,null);
    }

    public GiftSpecialEffectsView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GiftSpecialEffectsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows frameIndex of the current level, reusing the cached bitmap while it is live and
     * otherwise decoding frameIds[level][frameIndex] with decodeOptions and storing it back; does
     * nothing until loadFrames has created the cache.
     */
    private void showCurrentFrame() {
        Bitmap bitmap = ArrayEx.getBitmap(frameCache,frameIndex,null);
        if (frameCache != null){
            if (bitmap == null || bitmap.isRecycled()){
                // 缓存中没有可用的帧时重新解码并缓存
                bitmap = GiftOptimizeHelper.decodeBitmap(getContext(),ArrayEx.getInt2D(frameIds,level, frameIndex,0),decodeOptions);
                ArrayEx.setElement(frameCache, frameIndex, bitmap);
            }
            if (imageView != null && bitmap != null && !bitmap.isRecycled()){
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * The body runs only while imageView is null: it finds the ImageView, reads each level's id
     * array and sizes frameCache to the longest row, e.g. rows of 12, 20 and 16 ids give 20 slots.
     */
    private void loadFrames(){
        try {
            if(imageView == null){
                imageView = (ImageView) findViewById(R.id.view_gift_effect_iv);
                frameIds = new int[3][];

                int framesCount = 0;
                for (int i = 0;i < levelResIds.length;i++){
                    int[] rowFrames = GiftOptimizeHelper.getResourceIds(getContext(), ArrayEx.getInt(levelResIds,i, R.array.gift_send_level1));
                    ArrayEx.setElement(frameIds, i ,rowFrames);

                    if(rowFrames.length > framesCount){
                        framesCount = rowFrames.length;
                    }
                }
                frameCache = new Bitmap[framesCount];
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The ImageView is cleared first so it no longer draws a bitmap about to be recycled, then
     * every cached slot is recycled and nulled; the array itself is kept so frames can be decoded
     * again.
     */
    private void releaseFrames(){
        try {
            if(imageView != null){
                imageView.setImageBitmap(null);
            }

            if(frameCache != null){
                for (int i = 0; i < frameCache.length; i++) {
                    Bitmap bitmap = ArrayEx.getBitmap(frameCache, i, null);
                    if(bitmap != null){
                        if(!bitmap.isRecycled()){
                            bitmap.recycle();
                        }
                        ArrayEx.setElement(frameCache, i, null);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Cached frames are dropped only when the level changes; the first frame shows at once, and
     * any pending tick is removed before the first one is queued, so a repeated call restarts the
     * animation instead of running two chains.
     */
    public void startEffect(int type){
        // resource release
        if (this.level != type){
            releaseFrames();
        }
        loadFrames();

        this.level = type;
        this.frameIndex = 0;
        // Options must exist before showCurrentFrame decodes; they are built once and reused for
        // every frame.
        initOptions();
        showCurrentFrame();
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, FRAME_DELAY_MS);
        }
    }

    /**
     * Shows frame 0 of the given level without starting the handler; returns early when that level
     * already has a bitmap in slot 0, otherwise all cached frames are released and frame 0 is
     * decoded afresh.
     */
    public void setImageSource(int level){
        if (this.level == level && frameCache != null && ArrayEx.getBitmap(frameCache,0,null) != null){
            KLog.debug(TAG,"======%s:setImageSource======",TAG);
            return;
        }
        loadFrames();
        releaseFrames();
        this.level = level;

        this.frameIndex = 0;
        initOptions();
        showCurrentFrame();
    }

    /**
     * Stops the animation, then shows the cached slot-0 bitmap if one exists, or else the first id
     * of row 0 straight from resources; returns when frames were never loaded.
     */
    public void showFirstFrame(){
        handler.removeCallbacksAndMessages(null);
        if(frameIds == null){
            return;
        }
        try {
            if( frameCache != null && ArrayEx.getBitmap(frameCache,0,null) != null ){
                Bitmap bitmap = ArrayEx.getBitmap(frameCache,0,null);
                if (bitmap != null && !bitmap.isRecycled()){
                    imageView.setImageBitmap(bitmap);
                }
            }else {
                imageView.setImageResource(ArrayEx.getInt2D(frameIds,0,0,0));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * RGB_565 uses two bytes per pixel, half of ARGB_8888, and has no alpha channel; a sample size
     * of 1 keeps full resolution.
     */
    private void initOptions(){
        if (decodeOptions == null){
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            decodeOptions.inMutable = true;
            decodeOptions.inSampleSize = 1;
        }
    }

    /**
     * Pending ticks are removed before the release so the handler does not decode new frames into
     * the cache after the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if(handler != null){
                handler.removeCallbacksAndMessages(null);
            }
            releaseFrames();
            KLog.info(TAG,"======%s:onDetachedFromWindow======",TAG);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
