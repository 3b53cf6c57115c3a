/*
 * Sends H.264 encoder output after running frames through
 * H264Helper.convertAnnexBToLengthPrefixed. SPS and PPS are cached; once both are held, a 4-byte
 * length-prefixed form is stored as avccHeader, while a start-code form is sent as a type-7
 * header. Encoder-supplied headers are stored converted but sent with their original bytes. Every
 * frame goes through one reused scratch buffer before sending.
 */
package com.dallevex.mint.client.base.video.mux;

import com.dallevex.mint.client.base.MediaSender;
import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.utils.H264Helper;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class H264AvccMux extends IVideoMux {
    private static final String TAG = "H264AvccMux";

    private byte[] avccHeader;
    private byte[] sps;
    private byte[] pps;
    /**
     * Scratch space of 1920*1080*4 = 8,294,400 bytes shared by every conversion; each result is
     * copied out before the next call reuses it.
     */
    private byte[] buffer = new byte[1920 * 1080 * 4];
    /**
     * Width of each big-endian length prefix, which trySendHeader builds with ByteBuffer.putInt.
     */
    private static final int NAL_LENGTH_SIZE = 4;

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
        // For example, a 10-byte SPS gets the prefix bytes 0,0,0,10.
        byte[] spsSize = ByteBuffer.allocate(NAL_LENGTH_SIZE).putInt(sps.length).array();
        byte[] ppsSize = ByteBuffer.allocate(NAL_LENGTH_SIZE).putInt(pps.length).array();
        avccHeader = MuxUtils.concat(spsSize, sps, ppsSize, pps);
        MintLog.info(TAG, "trySendHeader, mSpsPps=%s", Arrays.toString(avccHeader));
        // The receiver gets start codes here, not length prefixes.
        byte[] spsPps = MuxUtils.concat(MuxUtils.START_CODE, sps, MuxUtils.START_CODE, pps);
        MintLog.info(TAG, "trySendHeader, avccHeader=%s", Arrays.toString(spsPps));
        upload.sendVideo(spsPps, spsPps.length, 0, 0, 7, null);
    }

    @Override
    protected void sendHeader(MediaSender upload, byte[] data, long presentationTimeUs, long dts, VideoCollect videoCollect) {
        // The converted header is kept, while the original bytes are sent with the frame's
        // timestamps.
        avccHeader = sliceBuffer(data);
        upload.sendVideo(data, data.length, presentationTimeUs, dts, 7, videoCollect);
    }

    @Override
    protected void sendKeyFrame(MediaSender upload, byte[] data, long presentationTimeUs, long dts, VideoCollect videoCollect) {
        byte[] frame = buildPacket(false, data);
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
            if (avccHeader != null) {
                int writeLen = H264Helper.convertAnnexBToLengthPrefixed(buffer, 0, avccHeader);
                writeLen += H264Helper.convertAnnexBToLengthPrefixed(buffer, 0, frame);
                packet = new byte[writeLen];
                System.arraycopy(buffer, 0, packet, 0, writeLen);
            } else {
                packet = sliceBuffer(frame);
            }
        } else {
            packet = sliceBuffer(frame);
        }
        return packet;
    }

    /**
     * Copies exactly writeLen bytes out of the shared buffer, so the returned array stays valid
     * after later conversions.
     */
    private byte[] sliceBuffer(byte[] data) {
        int writeLen = H264Helper.convertAnnexBToLengthPrefixed(buffer, 0, data);
        byte[] frame = new byte[writeLen];
        System.arraycopy(buffer, 0, frame, 0, writeLen);
        return frame;
    }

}
