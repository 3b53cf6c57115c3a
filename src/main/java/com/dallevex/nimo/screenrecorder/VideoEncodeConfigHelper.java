/*
 * Picks a platform H.264 ("video/avc") codec and builds a VideoEncodeConfig for screen recording,
 * plus a fixed audio config. createDefaultVideoConfig first tries the requested size, rounded down
 * to each codec's alignment, across the whole codec list. If no codec accepts that size, it falls
 * back to 1080x1920, then 720x1280, then 480x720 through findVideoConfigForSize, which repeats the
 * same capability checks at a fixed size. Both paths compute bitrate and the frame-rate cap the
 * same way, and any exception yields null.
 */
package com.dallevex.nimo.screenrecorder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public abstract class VideoEncodeConfigHelper {

    /**
     * Returns a config for the first codec, in MediaCodecList order, that accepts the aligned
     * requested size. Otherwise it returns the first fallback size that fits, or null. The
     * fallback tiers depend only on destWidth, so a 900-wide request skips 1080x1920 and tries
     * 720x1280, then 480x720.
     */
    public static VideoEncodeConfig createDefaultVideoConfig(int destWidth, int destHeight , int destFrameRate) {
        try {
            MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
            MediaCodecInfo[] codecInfos = codecList.getCodecInfos();
            for (MediaCodecInfo info : codecInfos) {
                String[] types = info.getSupportedTypes();
                for (String type : types) {
                    if (type.equalsIgnoreCase("video/avc")) {
                        MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType("video/avc");
                        if (capabilities == null || capabilities.getVideoCapabilities() == null) {
                            // Skips this type entry when the codec reports no AVC video
                            // capabilities, moving on to the next type or codec.
                            continue;
                        }
                        MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
                        int maxWidth = videoCapabilities.getSupportedWidths().getUpper();
                        int maxHeight = videoCapabilities.getSupportedHeights().getUpper();
                        int width = destWidth;
                        int height = destHeight;
                        int frameRate = destFrameRate;
                        // Round the requested size down to the encoder's alignment
                        if (destWidth % videoCapabilities.getWidthAlignment() != 0) {
                            // E.g. destWidth 1081 with alignment 16 gives 1081 % 16 = 9, so width
                            // becomes 1072; already aligned values pass through unchanged.
                            width = destWidth - destWidth % videoCapabilities.getWidthAlignment();
                        }
                        if (destHeight % videoCapabilities.getHeightAlignment() != 0) {
                            height = destHeight - destHeight % videoCapabilities.getHeightAlignment();
                        }
                        // A codec that fails here falls through to the next one; the fallback
                        // tiers below run only after every codec has rejected the requested size.
                        if (maxWidth >= width && maxHeight >= height && videoCapabilities.isSizeSupported(width, height)) {
                            int frameUpper = (int)videoCapabilities.getSupportedFrameRatesFor(width, height).getUpper().doubleValue();
                            // Keeps the smaller of the codec's top rate at this size and the
                            // requested rate, and Math.min below then caps it at 25. So a request
                            // of 60 on a codec allowing 120 yields 25.
                            if (frameUpper >= frameRate) {
                                frameUpper = frameRate;
                            }
                            // Four bits per pixel, e.g. 1080 x 1920 x 4 = 8,294,400.
                            int bitrate = width * height * 4;
                            ScreenRecordLogUtil.info("ScreenRecord", "createDefaultVideoConfig Screen size supported");
                            return new VideoEncodeConfig(width, height, bitrate, Math.min(25, frameUpper), 1, info.getName(), "video/avc", null);
                        }
                    }
                }
            }
            //1080
            if (destWidth >= 1080) {
                // Fallback sizes are portrait, 1080 wide by 1920 high, whatever the requested
                // aspect ratio.
                VideoEncodeConfig config =  findVideoConfigForSize(1080, 1920, destFrameRate, codecInfos);
                if (config != null) {
                    return config;
                }
            }
            //720
            if (destWidth >= 720) {
                VideoEncodeConfig config =  findVideoConfigForSize(720, 1280, destFrameRate, codecInfos);
                if (config != null) {
                    return config;
                }
            }
            //480
            VideoEncodeConfig config =  findVideoConfigForSize(480, 720, destFrameRate, codecInfos);
            if (config == null) {
                ScreenRecordLogUtil.error("ScreenRecord", "createDefaultVideoConfig Screen size not supported");
            }
            return config;
        } catch (Exception e) {
            ScreenRecordLogUtil.error("ScreenRecord", "createDefaultVideoConfig fail:" + e);
            e.printStackTrace();
            ScreenRecordLogUtil.error("ScreenRecord", "createDefaultVideoConfig not supported");
            return null;
        }
    }

    /**
     * Repeats the first pass's AVC codec scan at a fixed size, without alignment rounding or the
     * explicit maximum width and height checks. It applies the same frame-rate cap and bitrate
     * formula, and returns null when no codec supports the size.
     */
    private static VideoEncodeConfig findVideoConfigForSize(int width, int height , int destFrameRate,MediaCodecInfo[] codecInfos) {
        int frameRate = destFrameRate;
        for (MediaCodecInfo info : codecInfos) {
            String[] types = info.getSupportedTypes();
            for (String type : types) {
                if (type.equalsIgnoreCase("video/avc")) {
                    MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType("video/avc");
                    if (capabilities == null || capabilities.getVideoCapabilities() == null) {
                        continue;
                    }
                    MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
                    if (videoCapabilities.isSizeSupported(width, height)) {
                        int frameUpper = (int)videoCapabilities.getSupportedFrameRatesFor(width, height).getUpper().doubleValue();
                        if (frameUpper >= frameRate) {
                            frameUpper = frameRate;
                        }
                        int bitrate = width * height * 4;
                        ScreenRecordLogUtil.info("ScreenRecord", "createDefaultVideoConfig Screen size supported");
                        return new VideoEncodeConfig(width, height, bitrate, Math.min(25, frameUpper), 1, info.getName(), "video/avc", null);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Every argument except audioMode is a fixed constant, with MIME type audio/mp4a-latm.
     */
    public static AudioEncodeConfig createDefaultAudioConfig(int audioMode) {
        return new AudioEncodeConfig(null, "audio/mp4a-latm", 65536, 44100, 2,1 , audioMode);
    }

}
