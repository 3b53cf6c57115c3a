package com.dallevex.live.utils.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * The image loading the host app hands to the live SDKs (ImageLoaderProxy holds it); each load
 * shows placeholder until the image arrives or when it fails, and tells listener the outcome.
 */
public interface IImageLoader {
    void init(Context context);

    void loadGif(Context context, int width, int height, ImageView view, Uri imagePath);

    void loadBitmap(Context context, String path, int width, int height, ImageLoaderListener listener);

    void loadTransformedImage(Context context, ImageView view, String source, int placeholder, int transform, ImageLoaderListener listener);

    void loadBitmapImage(Context context, ImageView view, String source, int placeholder, ImageLoaderListener listener);

    void loadResourceImage(Context context, ImageView view, int source, int placeholder, ImageLoaderListener listener);

    void loadCircleImage(Context context, ImageView view, String source, int placeholder, ImageLoaderListener listener);
}
