/*
 * Sends H.264 parameter sets as packets of their own (type 5 for SPS, 6 for PPS) and sends frames
 * after running them through a length-prefix conversion. A whole header from the encoder is split
 * back into SPS and PPS and sent the same way. Both are resent ahead of each key frame. Frame
 * bytes pass through one reused scratch buffer and are copied out on each call.
 */
package com.dallevex.mint.client.base.video.mux;

import com.dallevex.mint.client.base.MediaSender;
import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.utils.H264Helper;

import java.util.Arrays;

public class H264HuyaMux extends IVideoMux {
    private static final String TAG = "H264HuyaMux";

    private byte[] sps;
    private byte[] pps;
    private byte[] buffer = new byte[1920 * 1080 * 4];

    @Override
    protected void sendSps(MediaSender upload, byte[] data) {
        sps = data;
        // The field is updated even for null, which keeps sendSpsPps from sending until a non-null
        // value arrives.
        if (data != null) {
            upload.sendVideo(data, data.length, 0, 0, 5, null);
        }
    }

    @Override
    protected void sendPps(MediaSender upload, byte[] data) {
        pps = data;
        if (data != null) {
            upload.sendVideo(data, data.length, 0, 0, 6, null);
        }
    }

    @Override
    protected void sendHeader(MediaSender upload, byte[] data, long presentationTimeUs, long dts, VideoCollect videoCollect) {
        saveSpsAndPps(data);
        sendSpsPps(upload);
    }

    @Override
    protected void sendKeyFrame(MediaSender upload, byte[] data, long presentationTimeUs, long dts, VideoCollect videoCollect) {
        // The parameter sets go out before the frame each time; this step is skipped while either
        // one is missing.
        sendSpsPps(upload);
        byte[] frame = sliceBuffer(data);
        upload.sendVideo(frame, frame.length, presentationTimeUs, dts, 4, videoCollect);
    }

    @Override
    protected void sendFrame(MediaSender upload, byte[] data, long presentationTimeUs, long dts, VideoCollect videoCollect) {
        byte[] frame = sliceBuffer(data);
        upload.sendVideo(frame, frame.length, presentationTimeUs, dts, 1, videoCollect);
    }

    private void sendSpsPps(MediaSender upload) {
        if (sps == null || pps == null) {
            return;
        }
        upload.sendVideo(sps, sps.length, 0, 0, 5, null);
        upload.sendVideo(pps, pps.length, 0, 0, 6, null);
    }

    private byte[] sliceBuffer(byte[] data) {
        int writeLen = H264Helper.convertAnnexBToLengthPrefixed(buffer, 0, data);
        byte[] res = new byte[writeLen];
        System.arraycopy(buffer, 0, res, 0, writeLen);
        return res;
    }

    // Splits a header of the form [4-byte start code][sps][4-byte start code][pps].
    private void saveSpsAndPps(byte[] data) {
        // Taking index as the offset of the second start code, a 20-byte header with index 12
        // yields an 8-byte SPS from bytes 4-11 and a 4-byte PPS from bytes 16-19.
        int index = H264Helper.findLastLongStartCode(data);
        sps = new byte[index - 4];
        System.arraycopy(data, 4, sps, 0, sps.length);
        pps = new byte[data.length - index - 4];
        System.arraycopy(data, index + 4, pps, 0, pps.length);
        MintLog.info(TAG, "saveSpsAndPps, sps=%s, pps=%s", Arrays.toString(sps), Arrays.toString(pps));
    }

}
