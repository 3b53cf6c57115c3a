package com.dallevex.mint.encode.api.video;

import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.encode.api.video.core.IEncodeCore;

/**
 * A video encoder, made by the app for the video stream.
 */
public interface IVideoEncoder {

    interface Listener {
        void onEncodedData(EncodeData encodeData);

        IEncodeCore createEncodeCore(boolean videoAsync, boolean needSyncEncode);
    }

    void setListener(Listener listener);

    void configure(EncodeConfig config);

    void start();

    void stop();

    void encodeFrame(FrameData frameData);

    void setBitrate(int bitrate);
}
