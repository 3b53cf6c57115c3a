package com.dallevex.hyencoder;

import android.view.Surface;

/**
 * Codec types and the callbacks of an encoder.
 */
public class HYCDefine {

    public static class CodecType {
        public static final int H264 = 200;
        public static final int H265 = 201;

        /** The MIME type of a codec type; null for an unknown one. */
        public static String mine(int codecType) {
            switch (codecType) {
                case H264:
                    return "video/avc";
                case H265:
                    return "video/hevc";
                default:
                    return null;
            }
        }
    }

    public interface OnInputSurfaceListener {
        void onInputSurfaceCreated(Surface surface);
    }

    public interface OnFrameListener {
        void onFrame(HYCFrame frame);
    }

    public interface OnErrorListener {
        void onError(String error);
    }
}
