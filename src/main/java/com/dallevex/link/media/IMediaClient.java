package com.dallevex.link.media;

import android.os.Handler;

import com.dallevex.mint.common.draw.DrawData;

import java.util.Map;

/**
 * <pre>
 * 媒体客户端, 接收连麦的软件数据、硬件数据和绘制数据
 * </pre>
 */
public interface IMediaClient {
    /**
     * 更新配置.
     */
    void setConfig(String key, Map attrs);

    /**
     * 加入软件数据.
     */
    void onSoftData(long linkFrame, int width, int height, int size, int[] planeStride, int[] planeOffset, byte[] bytes, String template);

    /**
     * 更新软硬件数据.
     */
    void updateDrawData(DrawData previewDrawData, DrawData streamDrawData);

    /**
     * 清除数据.
     */
    void clearData();

    /**
     * 处理一帧数据
     */
    int onFrameData(long frameIndex, int texture, int width, int height, byte[] data);

    /**
     * 加入硬件数据.
     */
    void onHardData(long linkFrame, int anchor, int left, int top, int width, int height, String template);

    /**
     * 准备.
     */
    void prepare();

    /**
     * 流信息.
     */
    void onStreamInfo(String stream, String token, String avInfo, String streamInfo);

    /**
     * 获取处理线程的Handler.
     */
    Handler getHandler();
}
