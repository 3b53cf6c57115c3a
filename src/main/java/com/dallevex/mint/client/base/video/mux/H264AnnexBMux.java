/*
 * Packages H.264 encoder output as Annex B byte streams for a MediaSender. SPS and PPS arrive
 * separately and are cached; once both are held, they are joined behind 4-byte start codes and
 * sent as a type-7 header, while a header supplied by the encoder replaces that cache. Key frames
 * are prefixed with the cached header, and other frames pass through unchanged.
 */
package com.dallevex.mint.client.base.video.mux;

import com.dallevex.mint.client.base.MediaSender;
import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.Arrays;

public class H264AnnexBMux extends IVideoMux {
    private static final String TAG = "H264AnnexBMux";

    private byte[] sps;
    private byte[] pps;
    /**
     * Header prepended to key frames; null until it is built from both parameter sets or received
     * whole.
     */
    private byte[] mSpsPps;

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

    private void trySendHeader(MediaSender upload) {
        if (pps == null || sps == null) {
            return;
        }
        // Rebuilt and resent on every SPS or PPS update once both exist; a 10-byte SPS and a
        // 4-byte PPS give 4+10+4+4 = 22 bytes.
        mSpsPps = MuxUtils.concat(MuxUtils.START_CODE, sps, MuxUtils.START_CODE, pps);
        MintLog.info(TAG, "trySendHeader, mSpsPps=%s", Arrays.toString(mSpsPps));
        upload.sendVideo(mSpsPps, mSpsPps.length, 0, 0, 7, null);
    }

    @Override
    protected void sendHeader(MediaSender upload, byte[] data, long presentationTimeUs, long dts, VideoCollect videoCollect) {
        mSpsPps = new byte[data.length];
        // Copied so later writes to the caller's array cannot change the cached header.
        System.arraycopy(data, 0, mSpsPps, 0, data.length);
        MintLog.info(TAG, "hard encode, mSpsPps=%s", Arrays.toString(mSpsPps));
        upload.sendVideo(data, data.length, 0, 0, 7, videoCollect);
    }

    @Override
    protected void sendKeyFrame(MediaSender upload, byte[] data, long presentationTimeUs, long dts, VideoCollect videoCollect) {
        byte[] frame = buildPacket(true, data);
        upload.sendVideo(frame, frame.length, presentationTimeUs, dts, 4, videoCollect);
    }

    @Override
    protected void sendFrame(MediaSender upload, byte[] data, long presentationTimeUs, long dts, VideoCollect videoCollect) {
        byte[] frame = buildPacket(false, data);
        upload.sendVideo(frame, frame.length, presentationTimeUs, dts, 1, videoCollect);
    }

    private byte[] buildPacket(boolean isKeyFrame, byte[] frame) {
        byte[] packet;
        if (isKeyFrame) {
            // Without a cached header, the key frame is sent as is; with the 22-byte header, a
            // 1000-byte key frame becomes 1022 bytes.
            if (mSpsPps != null) {
                packet = MuxUtils.concat(mSpsPps, frame);
            } else {
                packet = frame;
            }
        } else {
            packet = frame;
        }
        return packet;
    }

}
