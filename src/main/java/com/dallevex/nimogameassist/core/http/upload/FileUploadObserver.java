/*
 * Adapts an RxJava DefaultObserver to upload callbacks: onNext goes to onResult, onError goes to
 * onUploadError, onComplete does nothing, and updateProgress turns byte counts into a whole
 * percentage for onProgress.
 */
package com.dallevex.nimogameassist.core.http.upload;

import io.reactivex.observers.DefaultObserver;

public abstract class FileUploadObserver<T> extends DefaultObserver<T> {

    public abstract void onProgress(int progress);

    public abstract void onResult(T t);

    public abstract void onUploadError(Throwable throwable);

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable throwable) {
        onUploadError(throwable);
    }

    /**
     * The percentage is truncated and computed in long before the int cast; 512 of 2048 bytes
     * gives 100*512/2048 = 25.
     */
    public void updateProgress(long bytesWrite, long contentLength) {
        int progress = (int) (100 * bytesWrite / contentLength);
        onProgress(progress);
    }

}
