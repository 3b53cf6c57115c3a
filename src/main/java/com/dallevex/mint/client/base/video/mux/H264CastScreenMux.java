/*
 * Forwards H.264 encoder output to a MediaSender without changing frame bytes, tagging headers as
 * type 7, key frames as 4 and other frames as 1. SPS and PPS delivered separately are cached, and
 * once both are present they are joined behind 4-byte start codes and sent as one header. Nothing
 * else is stored, so key frames are not prefixed with parameter sets.
 */
package com.dallevex.mint.client.base.video.mux;

import com.dallevex.mint.client.base.MediaSender;
import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.Arrays;

public class H264CastScreenMux extends IVideoMux {
    private static final String TAG = "H264CastScreenMux";

    private byte[] sps;
    private byte[] pps;

    @Override
    protected void sendSps(MediaSender upload, byte[] data) {
        sps = data;
        trySendHeader(upload);
    }

    @Override
    protected void sendPps(MediaSender upload, byte[] data) {
        pps = data;
        trySendHeader(upload);
    }
    @Override
    protected void sendHeader(MediaSender upload, byte[] data, long presentationTimeUs, long dts, VideoCollect videoCollect) {
        MintLog.info(TAG, "hard encode, mSpsPps=%s", Arrays.toString(data));
        // Header timestamps are sent as zero, whatever values are passed in.
        upload.sendVideo(data, data.length, 0, 0, 7, videoCollect);
    }

    @Override
    protected void sendKeyFrame(MediaSender upload, byte[] data, long presentationTimeUs, long dts, VideoCollect videoCollect) {
        upload.sendVideo(data, data.length, presentationTimeUs, dts, 4, videoCollect);
    }

    @Override
    protected void sendFrame(MediaSender upload, byte[] data, long presentationTimeUs, long dts, VideoCollect videoCollect) {
        upload.sendVideo(data, data.length, presentationTimeUs, dts, 1, videoCollect);
    }

    /**
     * Runs after each SPS or PPS update, so the header is resent whenever either one changes after
     * both are known.
     */
    private void trySendHeader(MediaSender upload) {
        if (pps == null || sps == null) {
            return;
        }
        byte[] spsPps = MuxUtils.concat(MuxUtils.START_CODE, sps, MuxUtils.START_CODE, pps);
        MintLog.info(TAG, "trySendHeader, spsPps=%s", Arrays.toString(spsPps));
        upload.sendVideo(spsPps, spsPps.length, 0, 0, 7, null);
    }
}
