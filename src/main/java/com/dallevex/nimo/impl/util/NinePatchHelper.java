/*
 * Turns a bitmap that carries nine-patch chunk data into a NinePatchDrawable and sets it as a view
 * background. setNinePatchBackground first looks the URL up in the shared BitmapPoolUtil cache,
 * and on a hit it builds the drawable at once. On a miss, Glide fetches the file, the bitmap is
 * decoded and stored under the URL so later calls hit the cache, and the drawable is built through
 * the same createNinePatchDrawable path.
 */
package com.dallevex.nimo.impl.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;

public abstract class NinePatchHelper {

    //从Bitmap创建NinePatchDrawable
    public static NinePatchDrawable createNinePatchDrawable(final Context context, Bitmap bitmap) {
        try {
            //get NinePatch
            byte[] chunk = bitmap.getNinePatchChunk();
            // Returns null when the bitmap has no chunk or Android does not recognise it as a
            // nine-patch chunk, so callers must check the result.
            if (chunk == null || !NinePatch.isNinePatchChunk(chunk)) {
                return null;
            }
            NinePatchChunk ninePatchChunk = NinePatchChunk.parseChunk(chunk);
            // The raw chunk goes to the drawable unchanged; parseChunk supplies only the padding,
            // and an empty Rect is used when the chunk's first byte is 0.
            NinePatchDrawable ninePatchDrawable = new NinePatchDrawable(context.getResources(), bitmap, chunk, ninePatchChunk != null ? ninePatchChunk.padding : new Rect(), null);
            return ninePatchDrawable;
        } catch (Exception e) {
            // Any exception, such as one from a null bitmap, is logged and turned into a null
            // return.
            LogUtil.error("NinePatchHelper", e.getMessage());
        }
        return null;
    }

    public static void setNinePatchBackground(final String url, final View view) {
        Bitmap bitmap = BitmapPoolUtil.getInstance().get(url);
        if (bitmap == null || bitmap.isRecycled()) {
            // preload() only fetches the file; the background is set from the listener callback.
            Glide.with(view.getContext()).asFile().load(url).addListener(
                    new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            LogUtil.error("NinePatchHelper", "NinePatchDrawable onLoadFailed");
                            // Returning false lets Glide carry on with its normal failure
                            // handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                FileInputStream in = new FileInputStream(resource);
                                Bitmap tmp;
                                try {
                                    tmp = BitmapFactory.decodeStream(in);
                                } finally {
                                    // The stream is closed even when decoding throws.
                                    in.close();
                                }
                                BitmapPoolUtil.getInstance().put(url, tmp);
                                NinePatchDrawable ninePatchDrawable = createNinePatchDrawable(view.getContext(), tmp);
                                if (ninePatchDrawable != null) {
                                    view.setBackground(ninePatchDrawable);
                                } else {
                                    LogUtil.error("NinePatchHelper", "NinePatchDrawable onResourceReady null");
                                }
                            } catch (Exception e) {
                                LogUtil.error("NinePatchHelper", "NinePatchDrawable onResourceReady Exception  :" + e.getMessage());
                            }
                            // Returning true tells Glide the listener has handled the resource, so
                            // the preload target is not notified.
                            return true;
                        }
                    }
            ).preload();
        } else {
            NinePatchDrawable ninePatchDrawable = createNinePatchDrawable(view.getContext(), bitmap);
            if (ninePatchDrawable != null) {
                view.setBackground(ninePatchDrawable);
            } else {
                LogUtil.error("NinePatchHelper", "NinePatchDrawable null");
            }
        }
    }
}
