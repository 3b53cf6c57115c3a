/*
 * Decodes animated image data for Glide into a FrameEngineSequenceDrawable. decode turns an
 * InputStream or ByteBuffer source into a FrameEngineSequence and reads a speed factor from the
 * request options, using the option key that ImageLoadManager registered first. It then builds a
 * drawable whose frame bitmaps are taken from and given back to the shared BitmapPool, and wraps
 * that drawable in a GlideGifResource.
 */
package huya.com.image.loader;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.dallevex.fastermill.FrameEngineSequence;
import com.dallevex.fastermill.FrameEngineSequenceDrawable;

import huya.com.image.manager.ImageLoadManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

public class GlideGifDecode<T> implements ResourceDecoder<T, FrameEngineSequenceDrawable> {

    /**
     * Each drawable's bitmap provider uses this pool, and the resource receives it too, so frame
     * buffers are reused across decodes.
     */
    private BitmapPool bitmapPool;

    public GlideGifDecode(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Nullable
    @Override
    public Resource<FrameEngineSequenceDrawable> decode(@NonNull T source, int width, int height, @NonNull Options options) throws IOException {
        FrameEngineSequence decodeEngineSequence;
        if (source instanceof InputStream) {
            decodeEngineSequence = FrameEngineSequence.decodeStream((InputStream) source);
        } else if (source instanceof ByteBuffer) {
            decodeEngineSequence = FrameEngineSequence.decodeByteBuffer((ByteBuffer) source);
        } else {
            // Any other source type leaves the sequence null, so decode returns null instead of
            // throwing.
            decodeEngineSequence = null;
        }
        if (decodeEngineSequence != null) {
            Iterator<Map.Entry<String, Option<Float>>> it = ImageLoadManager.getInstance().getMapOptions().entrySet().iterator();
            // Only the first registered option is read.
            float sampleSpeedFactor = 0;
            // When ImageLoadManager has registered no option, the factor stays 0 and is passed on
            // as 0.
            if (it.hasNext()) {
                Map.Entry<String, Option<Float>> entry = it.next();
                sampleSpeedFactor = options.get(entry.getValue());
            }

            FrameEngineSequenceDrawable drawable = new FrameEngineSequenceDrawable(decodeEngineSequence, new FrameEngineSequenceDrawable.BitmapProvider() {
                @Override
                public Bitmap acquireBitmap(int minWidth, int minHeight) {
                    // Frames are requested as ARGB_8888, which matches the four bytes per pixel
                    // that GlideGifResource counts in getSize.
                    return bitmapPool.get(minWidth, minHeight, Bitmap.Config.ARGB_8888);
                }

                @Override
                public void releaseBitmap(Bitmap bitmap) {
                    bitmapPool.put(bitmap);
                }
            });
            // This drawable becomes the resource's source drawable, and the resource builds its
            // playable drawables from its frame sequence.
            return new GlideGifResource(drawable, bitmapPool, sampleSpeedFactor);
        } else {
            return null;
        }
    }

    @Override
    public boolean handles(@NonNull T source, @NonNull Options options) {
        // Every source is accepted, so decode also runs for types it cannot read, and those yield
        // null.
        return true;
    }
}
