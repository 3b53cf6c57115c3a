/*
 * Stand-in for the alpha-video effect decoder (the engine part that decodes an effect video into
 * a Surface): not rebuilt here. It decodes nothing: start reports a video error to the callback,
 * so the player stops and tells its listener.
 */
package com.duowan.kiwi.alphavideo.decoder;

import android.view.Surface;

import java.io.FileDescriptor;

public class EffectDecoder {

    public interface IVideoCallback {
        void onFrameAvailable();

        void onVideoError(Exception e);

        void onComplete();

        void onVideoConfig(int videoWidth, int videoHeight, int strideWidth, int strideHeight);
    }

    private IVideoCallback callback;

    public static EffectDecoder create() {
        return new EffectDecoder();
    }

    public void setVideoCallback(IVideoCallback callback) {
        this.callback = callback;
    }

    public void setFilePath(String path) {
    }

    public void setFileDescriptor(FileDescriptor fd, long offset, long length) {
    }

    public void setSurface(Surface surface) {
    }

    public void start() {
        if (callback != null) {
            callback.onVideoError(new Exception("no effect video decoder in this build"));
        }
    }

    public void stop() {
    }

    public void release() {
    }
}
