/*
 * Plain data holders for video frames. VideoSizes carries plane strides, alignments and the video,
 * surface and display geometry, and VideoData pairs a frame's bytes with its timestamp.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

public class NiMoVideoEntities {

    /**
     * Every stride and alignment field in VideoSizes starts at 64 until a caller overwrites it.
     */
    public static final int DEFAULT_BLOCK_WIDTH = 64;
    public static final int DEFAULT_BLOCK_HEIGHT = 64;

    public static class VideoSizes {
        public int yStride = DEFAULT_BLOCK_WIDTH;
        public int uStride = DEFAULT_BLOCK_WIDTH;
        public int vStride = DEFAULT_BLOCK_WIDTH;

        public int yAlign = DEFAULT_BLOCK_HEIGHT;
        public int uAlign = DEFAULT_BLOCK_HEIGHT;
        public int vAlign = DEFAULT_BLOCK_HEIGHT;

        // 视频宽度
        public int videoWidth;
        // 视频高度
        public int videoHeight;
        public int surfaceWidth;
        public int surfaceHeight;
        public int displayX;
        public int displayY;
        // 内容展示宽度
        public int displayWidth;
        // 内容展示高度
        public int displayHeight;
    }

    public static class VideoData {
        // 时间戳
        public long timestamp;
        public byte[] data;
    }
}
