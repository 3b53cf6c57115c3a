/*
 * Keeps one process-wide list of decoders and returns a decoder for a requested type and
 * hard-decode setting, always marked used. Before each search it closes and drops every decoder
 * whose used flag is false. It then scans the remaining decoders for a free one that matches both
 * settings, and builds and records a new decoder when none is found.
 */
package com.dallevex.sdk.live.video.deprecate.media.decoder;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;

public class DecoderPool {
    private final static String TAG = Decoder.TAG;


    private static ArrayList<Decoder> mDecoderList = new ArrayList<Decoder>();

    public static Decoder createDecoderIfNeed(int decoderType, boolean enableHardDecode) {
        YCLog.info(TAG, "createDecoderIfNeed %d %b", decoderType, enableHardDecode);

        Decoder decoder = findAvailableDecoder(decoderType, enableHardDecode);
        if (decoder != null) {
            decoder.setUsed(true);
            return decoder;
        }


        // Type 0 builds a HYDecoder and type 3 a GPUDecoder; the new decoder gets the hard-decode
        // setting, is marked used and is appended to the shared list.
        switch (decoderType) {
            case 0:
                decoder = new HYDecoder();
                break;
            case 3:
                decoder = new GPUDecoder();
                break;
        }

        YCLog.info(TAG, "createDecoder");
        decoder.setEnableHardDecode(enableHardDecode);
        decoder.setUsed(true);
        mDecoderList.add(decoder);

        return decoder;
    }


    private static Decoder findAvailableDecoder(int decoderType, boolean enableHardDecode) {
        removeUnusedDecoder();
        Integer size = mDecoderList.size();
        YCLog.info(TAG, "DecoderPool size:%d", size);

        for (int i = 0; i < size; i++) {
            Decoder decoder = mDecoderList.get(i);
            if (!decoder.isUsed() && decoderType == decoder.getDecoderType() && enableHardDecode == decoder.isEnableHardDecode()) {
                return decoder;
            }
        }
        return null;
    }

    private static void removeUnusedDecoder() {
        // Walks from the end so that removing an entry does not shift the indices still to be
        // visited.
        for (int i = mDecoderList.size() - 1; i >= 0; i--) {
            Decoder decoder = mDecoderList.get(i);
            if (!decoder.isUsed()) {
                decoder.closeDecoder();
                mDecoderList.remove(decoder);
            }
        }
    }

}
