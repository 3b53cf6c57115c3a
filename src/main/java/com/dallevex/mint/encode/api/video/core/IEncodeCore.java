/*
 * Declares the operations of a video encoder: set a Listener, configure it with an EncodeConfig,
 * start and stop it, ask whether it is running, release it, feed frames as ByteBuffers with a
 * timestamp and a VideoCollect, and change the bitrate. Encoded output comes back through the
 * Listener, either as EncodeData or as a bare ByteBuffer.
 */
package com.dallevex.mint.encode.api.video.core;

import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.encode.api.video.EncodeConfig;
import com.dallevex.mint.encode.api.video.EncodeData;

import java.nio.ByteBuffer;

public interface IEncodeCore {


    /**
     * The encoder reports its output to this listener through two separate callbacks.
     */
    public static interface Listener {
        //编码数据回调
        public void onEncodeData(EncodeData encodeData);

        //只返回编码buffer
        public void onEncodedBuffer(ByteBuffer data);
    }


    public void setListener(IEncodeCore.Listener listener);

    // 配置视频参数参数
    public void configure(EncodeConfig cfg);

    // 编码启停控制
    public void start();

    public boolean isRunning();

    public void stop();

    public void release();

    // inject frames
    public void encodeFrame(ByteBuffer data, long ptsUsec, VideoCollect videoCollect);

    // update bitrate
    public void setBitrate(int bitrate);

}
