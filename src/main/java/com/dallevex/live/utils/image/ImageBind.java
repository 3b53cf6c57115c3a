package com.dallevex.live.utils.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Static image loading for the SDKs' views, through the loader ImageLoaderProxy holds. A load with
 * no placeholder of its own shows the default set by setDefaultImages.
 */
public class ImageBind {

    private static int sDefaultImage;
    private static int sDefaultErrorImage;

    /** The placeholders for loads that name none: while loading, and when a load fails. */
    public static void setDefaultImages(int defaultImage, int errorImage) {
        sDefaultImage = defaultImage;
        sDefaultErrorImage = errorImage;
    }

    public static void displayImage(ImageView view, String url) {
        displayImage(view, url, sDefaultImage);
    }

    public static void displayImage(ImageView view, String url, int placeholder) {
        IImageLoader loader = ImageLoaderProxy.getInstance().getImageLoader();
        if (loader != null && view != null) {
            loader.loadBitmapImage(view.getContext(), view, url, placeholder != 0 ? placeholder : sDefaultErrorImage, null);
        }
    }

    public static void load(ImageView view, String url, int placeholder) {
        displayImage(view, url, placeholder);
    }

    public static void loadImage(ImageView view, String url, int placeholder) {
        displayImage(view, url, placeholder);
    }

    public static void loadGif(Context context, int width, int height, ImageView view, Uri uri) {
        IImageLoader loader = ImageLoaderProxy.getInstance().getImageLoader();
        if (loader != null) {
            loader.loadGif(context, width, height, view, uri);
        }
    }

    /** Loads path as a bitmap of at most width x height and hands it to listener. */
    public static void loadBitmap(Context context, String path, int width, int height, ImageLoaderListener listener) {
        IImageLoader loader = ImageLoaderProxy.getInstance().getImageLoader();
        if (loader != null) {
            loader.loadBitmap(context, path, width, height, listener);
        } else if (listener != null) {
            listener.onFail();
        }
    }
}
