/*
 * Hooks a render pipeline calls to time its render, beauty and face-detect stages, either as
 * start/end pairs around the work or by reporting an already measured duration in milliseconds,
 * plus pause, resume and audio-statistics callbacks.
 */
package com.dallevex.nimogameassist.common.monitor.liveinfo;

import com.dallevex.mint.common.apm.IMonitorTracker;
import com.dallevex.mint.common.apm.data.IAudioStatisticsProvider;

public interface IRenderMonitor extends IMonitorTracker {
    /**
     * 开始渲染
     */
    void startRender();

    /**
     * 渲染结束
     */
    void endRender();

    /**
     * 开始美颜计算
     */
    void startBeauty();

    /**
     * 美颜结束
     */
    void endBeauty();

    /**
     * 开始人脸识别
     */
    void startFaceDetect();

    /**
     * 人脸识别结束
     */
    void endFaceDetect();

    void onPause();

    void onResume();

    void onAudioStatistics(IAudioStatisticsProvider audioStatistics);

    void reportAudioTime(long timeMs);

    void reportBeautyTime(long timeMs);

    void reportFaceDetectTime(long timeMs);

    void reportElapsedTime(long timeMs);
}
