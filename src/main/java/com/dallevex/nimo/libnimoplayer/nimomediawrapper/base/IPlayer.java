package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

import android.view.View;

/**
 * A player that a render can bind its view to.
 */
public interface IPlayer {
    IPlayer getInternalPlayer();

    void bindVideoView(View view);
}
