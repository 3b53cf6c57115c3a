package com.dallevex.anchor.alphavideo.player;

/**
 * 加载文件回调
 */
public interface VideoCallback {

    /**
     * 视频分辨率回调
     * @param width 视频宽度
     * @param height 视频高度
     */
    public void onVideoSizeChanged(int width, int height);
}
