package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

import android.view.View;

/**
 * The view a player draws its video into.
 */
public interface IRender {
    View getRenderView();

    boolean isReleased();

    void release();

    void setRenderCallback(IRenderCallback callback);

    void setVideoRotation(int degree);

    void updateVideoSize(int videoWidth, int videoHeight);

    void updateVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    void updateAspectRatio(AspectRatio aspectRatio);

    interface IRenderCallback {
        void onSurfaceCreated(IRenderHolder holder, int width, int height);
    }

    interface IRenderHolder {
        void bindPlayer(IPlayer player);
    }
}
