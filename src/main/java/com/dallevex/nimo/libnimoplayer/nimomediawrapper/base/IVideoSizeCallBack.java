/*
 * Single-method callback given the new width and height when the video size changes.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

public interface IVideoSizeCallBack {
    void onVideoSizeChanged(int nWidth, int nHeight);
}
