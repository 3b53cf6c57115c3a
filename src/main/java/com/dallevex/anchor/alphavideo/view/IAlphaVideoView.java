package com.dallevex.anchor.alphavideo.view;

import android.view.View;

import com.dallevex.anchor.alphavideo.player.PlayerListener;

/**
 * A view that plays an alpha video.
 */
public interface IAlphaVideoView {

    View getView();

    void setLoopCount(int loopCount);

    void setPlayerListener(PlayerListener listener);
}
