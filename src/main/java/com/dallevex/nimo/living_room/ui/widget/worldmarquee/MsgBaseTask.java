/*
 * Base for tasks that download the images a notice needs before it is shown. run() has the
 * subclass fill urlQueue and then starts a chain: dispatchNext polls one URL and calls loadImage,
 * and loadImage calls dispatchNext again after a cache hit, a failed load or a finished load. URLs
 * are therefore fetched strictly one after another. The subclass publishes the notice once the
 * queue is empty, and the images are shared through BitmapPoolUtil keyed by URL.
 */
package com.dallevex.nimo.living_room.ui.widget.worldmarquee;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.utils.BitmapPoolUtil;

import java.util.LinkedList;

public abstract class MsgBaseTask<T> implements Runnable {

    T notice;
    /**
     * Filled once by prepareUrls and drained one entry per dispatchNext call.
     */
    LinkedList<String> urlQueue = new LinkedList<>();

    /**
     * Target height in pixels for cached bitmaps; 0 keeps the original size.
     */
    private int imageSize;

    MsgBaseTask(T notice, int imageSize) {
        this.notice = notice;
        this.imageSize = imageSize;
    }

    @Override
    public void run() {
        prepareUrls();
        dispatchNext();
    }

    protected abstract void prepareUrls();

    protected abstract void dispatchNext();

    void loadImage(final String url) {
        Bitmap cacheBitmap = BitmapPoolUtil.getInstance().getBitmap(url);
        // A usable cached bitmap skips the download and moves straight to the next URL, calling
        // dispatchNext on this same call stack.
        if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
            dispatchNext();
        } else {
            RequestBuilder<Bitmap> builder = Glide.with(NiMoApplication.getContext())
                    .asBitmap()
                    .load(url)
                    .listener(new RequestListener<Bitmap>() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // A failed download still advances the chain, so the notice is
                            // published even without this picture.
                            dispatchNext();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource != null) {
                                if (imageSize == 0) {
                                    BitmapPoolUtil.getInstance().putBitmap(url, resource);
                                } else {
                                    // scale to the requested height
                                    float scale = imageSize / (float) resource.getHeight();
                                    // Scaling both axes by the same factor keeps the aspect ratio:
                                    // a 90x60 bitmap with imageSize 40 gets scale 0.667 and
                                    // becomes 60x40.
                                    Matrix matrix = new Matrix();
                                    matrix.postScale(scale, scale);

                                    Bitmap dst = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                                    if (dst != null) {
                                        BitmapPoolUtil.getInstance().putBitmap(url, dst);
                                    }
                                }
                            }
                            dispatchNext();
                            return false;
                        }
                    });
            // The request asks for imageSize in both dimensions, or the source size when imageSize
            // is 0.
            int targetSize = imageSize == 0 ? Target.SIZE_ORIGINAL : imageSize;
            builder.into(targetSize, targetSize);
        }
    }
}
