/*
 * Implements the SDK image-loader interface on top of Glide. Most loads start from the Context
 * passed with the call, but loadBitmap uses the one stored by init. Every load that takes a
 * listener wraps it through loadListener. The transformed-image path hands its int code to
 * GlideTransformForSdk, and the circle path uses GlideCircleTransform.
 */
package com.dallevex.nimo.features.edit_video.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.live.utils.image.IImageLoader;
import com.dallevex.nimogameassist.utils.GlideCircleTransform;
import com.dallevex.live.utils.image.IconListLoader;
import com.dallevex.live.utils.image.ImageLoaderListener;

/**
 * IImageLoader backed by Glide. Each load reports to the listener passed with that call, even
 * while other loads are still in flight.
 */
public class GlideImageLoaderForSdk implements IImageLoader {
    /**
     * Set only by init and read only by loadBitmap, so init has to run before any loadBitmap call.
     */
    private Context context;

    @Override
    public void loadGif(Context context, int type, int scale, ImageView view, Uri imagePath) {
        // override receives type as the target width and scale as the target height, in pixels,
        // and HIGH priority moves this GIF ahead of normal-priority requests.
        Glide.with(context)
                .asGif()
                .load(imagePath)
                .override(type, scale)
                .priority(Priority.HIGH)
                .into(view);
    }

    /**
     * The bitmap is requested at width by height with fitCenter. It is not placed into any view,
     * so the caller receives it only through the listener.
     */
    @Override
    public void loadBitmap(Context context, String path, int width, int height, ImageLoaderListener listener) {
        // Loads through the context given to init(), not the one passed in
        Glide.with(this.context)
                .asBitmap()
                .load(path)
                .fitCenter()
                .listener(loadListener(listener))
                .into(width, height);
    }

    /**
     * The listener may be null, so each callback checks it first. Returning false from both
     * callbacks lets Glide carry on with its default handling, such as setting the resource or
     * error drawable on the target.
     */
    private RequestListener loadListener(final ImageLoaderListener listener) {
        return new RequestListener() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
            if (listener != null) {
                listener.onFail();
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            if (listener != null) {
                listener.onLoadSuccess(resource);
            }
            return false;
        }
    };
    }

    private SimpleTarget readyTarget = new SimpleTarget<Bitmap>(80, 80) {
        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            getIconListLoader(GlideImageLoaderForSdk.this);
        }
    };

    private IconListLoader getIconListLoader(GlideImageLoaderForSdk paramIconListLoader) {
        return null;
    }

    /**
     * The transform code goes to GlideTransformForSdk, where 1, 2 and 3 choose a bitmap operation
     * and any other value leaves the image unchanged. The placeholder also serves as the error
     * image.
     */
    @Override
    public void loadTransformedImage(Context context, ImageView view, String source, int placeholder, int transform, final ImageLoaderListener listener) {
        Glide.with(context)
                .load(source)
                .transform(new GlideTransformForSdk(context, transform))
                .placeholder(placeholder)
                .error(placeholder)
                .listener(loadListener(listener))
                .into(view);
    }

    @Override
    public void loadBitmapImage(Context context, ImageView view, String source, int placeholder, final ImageLoaderListener listener) {
        // The same placeholder covers both loading and failure, and dontAnimate below shows the
        // bitmap without a fade-in.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context)
                .asBitmap()
                .apply(requestOptions.dontAnimate())
                .load(source)
                .listener(loadListener(listener))
                .into(view);
    }

    @Override
    public void loadResourceImage(Context context, ImageView view, int source, int placeholder, final ImageLoaderListener listener) {
        // Only an error image is set here, so nothing is drawn while the resource id is loading.
        RequestOptions requestOptions = new RequestOptions()
                .error(placeholder);
        Glide.with(context)
                .load(source)
                .apply(requestOptions.dontAnimate())
                .listener(loadListener(listener))
                .into(view);
    }

    @Override
    public void loadCircleImage(Context context, ImageView view, String source, int placeholder, final ImageLoaderListener listener) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder);
        // A new circle transform is built for each call and applied through the request options.
        GlideCircleTransform glideCircleTransform = new GlideCircleTransform(context);
        Glide.with(context)
                .load(source)
                .apply(requestOptions.transform(glideCircleTransform))
                .listener(loadListener(listener))
                .into(view);
    }

    /**
     * Stores the context that loadBitmap will use later, and a second call replaces the first.
     */
    @Override
    public void init(Context context) {
        this.context = context;
    }
}
