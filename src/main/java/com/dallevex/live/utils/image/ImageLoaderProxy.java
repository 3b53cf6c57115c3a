package com.dallevex.live.utils.image;

import android.content.Context;

/**
 * Holds the image loader the host app handed in; ImageBind loads through it. With none set, loads
 * are skipped.
 */
public class ImageLoaderProxy {

    private static final ImageLoaderProxy sInstance = new ImageLoaderProxy();

    private IImageLoader mImageLoader;
    private Context mContext;

    public static ImageLoaderProxy getInstance() {
        return sInstance;
    }

    public void setImageLoader(IImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public IImageLoader getImageLoader() {
        return mImageLoader;
    }

    public Context getContext() {
        return mContext;
    }

    public void init(Context context) {
        mContext = context;
        if (mImageLoader != null) {
            mImageLoader.init(context);
        }
    }
}
