package com.duowan.kiwi.alphavideo.player;

import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.kiwi.alphavideo.gles.ScaleType;

/**
 * Playback contract for alpha-channel animations. In AnimationPlayer, setHandler,
 * setSurfaceTexture, setRenderThread, setRunning, pause and onDetachedFromWindow do nothing, and
 * the input texture is fixed at construction.
 */
public interface IAnimationPlayer {
    void setHandler(Handler mhandler);

    /**
     * 设置路径
     *
     * @param videoUrl 路径
     */
    void setFilePath(String videoUrl);

    /**
     * 是否正在工作
     *
     * @param isRunning 是否运行
     */
    void setRunning(boolean isRunning);

    /**
     * @param surfaceTexture 传入的surfaceTexture
     */
    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    /**
     * 设置缩放方式
     *
     * @param scaleType 缩放类型
     */
    void setScaleType(ScaleType scaleType);

    /**
     * 设置线程
     *
     * @param handlerThread 线程
     */
    void setRenderThread(HandlerThread handlerThread);

    /**
     * 设置状态回调
     *
     * @param callback 回调
     */
    void setStateListener(IStateListener callback);

    /**
     * 设置assets包路径
     *
     * @param assets     资源管理器
     * @param assetsPath 路径
     */
    void setAssetSource(AssetManager assets, String assetsPath);

    /**
     * 是否循环播放
     *
     * @param looping   是否循环播放
     * @param loopCount 循环次数
     */
    void setLooping(boolean looping, int loopCount);

    /**
     * 设置尺寸
     *
     * @param width  宽
     * @param height 高
     */
    void setVideoSize(int width, int height);

    /**
     * 重置参数
     */
    void reset();

    /**
     * 开始播放
     */
    void start();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 释放
     */
    void release();

    /**
     * 释放资源
     */
    void unbindResources();

    /**
     * 设置暂停
     *
     * @param isPaused 是否暂停
     */
    void setPaused(boolean isPaused);

    /**
     * 暂停渲染
     */
    void pause();

    /**
     * AnimationPlayer leaves this empty; release performs the cleanup.
     */
    void onDetachedFromWindow();
}
