package com.dallevex.live.utils.image;

/**
 * The end of one image load: the loaded image, or a failure.
 */
public interface ImageLoaderListener<T> {
    void onLoadSuccess(T resource);

    void onFail();
}
