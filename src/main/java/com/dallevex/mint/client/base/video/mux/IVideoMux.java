/*
 * Routes each encoded video unit by its numeric type to one of five hooks, which subclasses
 * implement to package the unit and send it through a MediaSender. Types 5 and 6 reach the SPS and
 * PPS hooks even when their bytes are null. Headers, key frames and ordinary frames are dropped
 * when their bytes are null.
 */
package com.dallevex.mint.client.base.video.mux;

import com.dallevex.mint.client.base.MediaSender;
import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.encode.api.video.EncodeData;

public abstract class IVideoMux {

    /**
     * Final, so every subclass shares this dispatch; decodeTimeUs is passed on as the dts
     * argument.
     */
    public final void uploadVideo(MediaSender upload, EncodeData data) {
        if (null == data) {
            MintLog.error(this, "uploadVideo, data is null.");
            return;
        }
        byte[] frame = data.getBytes();

        switch (data.type) {
            case 5:
                MintLog.info(this, "uploadVideo, sps frame");
                sendSps(upload, frame);
                break;
            case 6:
                MintLog.info(this, "uploadVideo, psp frame");
                sendPps(upload, frame);
                break;
            case 7:
                MintLog.info(this, "uploadVideo, header frame");
                if (frame != null) {
                    sendHeader(upload, frame, data.presentationTimeUs, data.decodeTimeUs, data.videoCollect);
                }
                break;
            // Types 0 and 4 are both treated as key frames.
            case 0:
            case 4:
                MintLog.info(this, "uploadVideo, isKeyFrame");
                if (frame != null) {
                    sendKeyFrame(upload, frame, data.presentationTimeUs, data.decodeTimeUs, data.videoCollect);
                }
                break;
            // Types 1 and 2 are both sent as ordinary frames.
            case 1:
            case 2:
                if (frame != null) {
                    sendFrame(upload, frame, data.presentationTimeUs, data.decodeTimeUs, data.videoCollect);
                }
                break;
            // Unknown types are logged and dropped without sending.
            default:
                MintLog.error(this, "uploadVideo, frameType is unknown.");
                break;
        }
    }

    /**
     * May be given null bytes, since uploadVideo does not check them for this type.
     */
    protected abstract void sendSps(MediaSender upload, byte[] data);

    protected abstract void sendPps(MediaSender upload, byte[] data);

    protected abstract void sendHeader(MediaSender upload, byte[] data, long presentationTimeUs, long dts, VideoCollect videoCollect);

    protected abstract void sendKeyFrame(MediaSender upload, byte[] data, long presentationTimeUs, long dts, VideoCollect videoCollect);

    protected abstract void sendFrame(MediaSender upload, byte[] data, long presentationTimeUs, long dts, VideoCollect videoCollect);

}
