package com.dallevex.anchor.alphavideo.player;

import android.view.Surface;

/**
 * Plays an alpha video into a Surface.
 */
public interface IAlphaVideoPlayer {

    void init(Surface surface);

    void updateSize(int surfaceWidth, int surfaceHeight);

    void setLoopCount(int loopCount);

    void setListener(PlayerListener listener);

    void release();
}
