/*
 * Holds a decoded animation for Glide and hands out playable drawables. Each call to get builds a
 * fresh drawable over the source drawable's frame sequence, sets the stored speed on it and
 * records it. recycle stops and destroys the source and every recorded drawable. The size reported
 * to Glide estimates all frames held at full size.
 */
package huya.com.image.loader;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.dallevex.fastermill.FrameEngineSequenceDrawable;

public class GlideGifResource implements Resource<FrameEngineSequenceDrawable> {

    private FrameEngineSequenceDrawable sourceDrawable;
    /**
     * Holds the drawable from the latest get call, and the list below keeps all of them.
     */
    private FrameEngineSequenceDrawable decodedDrawable;
    private final List<FrameEngineSequenceDrawable> decodedDrawables = new ArrayList<>();
    private BitmapPool bitmapPool;
    private float speed;

    public GlideGifResource(FrameEngineSequenceDrawable sourceDrawable, BitmapPool bitmapPool, float speed) {
        this.sourceDrawable = sourceDrawable;
        this.bitmapPool = bitmapPool;
        this.speed = speed;
    }

    @NonNull
    @Override
    public Class getResourceClass() {
        return FrameEngineSequenceDrawable.class;
    }

    @Override
    public int getSize() {
        // Casting the first factor makes the product a long, so large animations do not overflow
        // an int. For example, 100 by 50 pixels times 4 bytes times 10 frames gives 200000.
        long size = (long) sourceDrawable.getIntrinsicHeight() * sourceDrawable.getIntrinsicWidth() * 4 * sourceDrawable.getFrameSequence().getFrameCount();
        // The estimate is clamped because Glide expects the size as an int.
        return (int) Math.min(size, Integer.MAX_VALUE);
    }

    @Override
    public void recycle() {
        if (null != sourceDrawable) {
            sourceDrawable.stop();
            sourceDrawable.destroy();
        }
        for (FrameEngineSequenceDrawable drawable : decodedDrawables) {
            drawable.stop();
            drawable.destroy();
        }
        // Clearing the list drops destroyed drawables, so a later recycle does not destroy them
        // again.
        decodedDrawables.clear();
    }

    @NonNull
    @Override
    public FrameEngineSequenceDrawable get() {
        try {
            // Each call creates a new drawable; all of them are kept so recycle() reaches every one.
            decodedDrawable = new FrameEngineSequenceDrawable(sourceDrawable.getFrameSequence(), new FrameEngineSequenceDrawable.BitmapProvider() {
                @Override
                public Bitmap acquireBitmap(int minWidth, int minHeight) {
                    return bitmapPool.get(minWidth, minHeight, Bitmap.Config.ARGB_8888);
                }

                @Override
                public void releaseBitmap(Bitmap bitmap) {
                    bitmapPool.put(bitmap);
                }
            });
            decodedDrawables.add(decodedDrawable);
            // Only these new drawables get the speed; sourceDrawable keeps its own.
            decodedDrawable.setSpeed(speed);
            return decodedDrawable;
        } catch (Exception e) {
            e.printStackTrace();
            // If construction fails, the source drawable is returned without the stored speed
            // applied.
            return sourceDrawable;
        }
    }
}
