/*
 * Sets up a MediaCodec H.264 encoder whose input surface is wrapped in an EGL WindowSurface, so
 * frames drawn with GL are encoded without any CPU copy. It then drains the encoded output as
 * Annex B or as 4-byte length-prefixed NAL units. The expected order of calls is optional
 * selectEncoder, then startEncoding, then for each frame GL drawing followed by onInputFrame and
 * one or more dequeueFrame calls, and finally stopEncoding. onInputFrame and dequeueFrame share
 * timestampQueue, which pairs each submitted frame's time with the output frame it produced.
 * codecName and encoderApiLevel are static, so every instance sees the values written by the last
 * encoder selection or start.
 */
package com.dallevex.nimogameassist.rtmp.capture.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;
import android.util.Range;
import android.view.Surface;

import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.mint.common.gles.EglCore;
import com.dallevex.mint.common.gles.WindowSurface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

/**
 * 对视频进行硬编码相关操作。
 * 实现思路：MediaCodec内部会有一个surface，然后将其与egl绑定，生成的egl上的纹理以rgb的格式丢到surface中，从而达到MediaCodec将rgb数据
 * 直接转换为h264的目的。纹理数据有EGL内部处理。通过外部映射到MediaCodec内部的surface达到这一的目的。
 */
public class VideoHardEncoder {
    private static final String TAG = "ScreenCapture";

    /**
     * Formats pickColorFormat accepts; it returns the first entry of the codec's own list that
     * appears here.
     */
    static int[] SUPPORTED_COLOR_FORMATS = {
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
    };

    /**
     * Returned by dequeueFrame when the drained buffer held codec configuration (SPS/PPS) instead
     * of a frame.
     */
    public static final int STATUS_OK = 0;
    //传入内存太小，无法保存一帧数据
    public static final int STATUS_BUFFER_TOO_SMALL = -4;
    //编码器不存在或出错
    public static final int STATUS_NO_OUTPUT = -2;
    //暂无可读取的帧，请重新尝试调用dequeueFrame
    public static final int STATUS_TRY_AGAIN = -3;

    /**
     * Chosen by getBitrateControlMethod from the static codecName alone.
     */
    public enum BitrateControllMethod {
        //控码方式未知
        UNKNOWN,
        //通过修改timestamp方式控码
        ADJUST_TIMESTAMP,
        //通过修改framerate方式控码
        ADJUST_FRAMERATE
    }

    private MediaCodec codec;
    private Surface inputSurface = null;
    private int width;
    private int height;
    private int frameRate;
    private int bitrate;
    /**
     * Copied from the last codec-config output buffer; sps and pps are its two halves, split at
     * the last start code.
     */
    private byte[] configData = null;
    private byte[] sps = null;
    private byte[] pps = null;

    /**
     * Milliseconds; ptsMs comes from the codec output, dtsMs from the queued input time of the
     * same frame.
     */
    private long ptsMs = 0;
    private long dtsMs = 0;
    /**
     * Receives one millisecond timestamp per onInputFrame call, and dequeueFrame removes one per
     * non-config output frame, so the two stay in step only while each swap yields one encoded
     * frame.
     */
    private Queue<Long> timestampQueue;
    /**
     * When false, dequeueFrame adds 500 ms to every ptsMs.
     */
    private boolean adjustTimestamp = false;
    private int sourceFrameRate;
    /**
     * Set to 21 only when findHardwareEncoder returns a codec; otherwise it keeps its previous
     * value.
     */
    static int encoderApiLevel;
    /**
     * Written by selectEncoder and again by startEncoding with the name of the codec actually
     * created by type, which can differ from the selected one.
     */
    static String codecName;
    private String mimeType = "";
    private WindowSurface windowSurface;

    VideoHardEncoder() {
        mimeType = "video/avc";
    }

    /**
     * Before any selection or start, codecName is null and the result is UNKNOWN.
     */
    public BitrateControllMethod getBitrateControlMethod() {
        if (codecName == null) {
            return BitrateControllMethod.UNKNOWN;
        }

        // Both sides are lower-cased, so the prefix match ignores case.
        if (codecName.toLowerCase().startsWith("OMX.qcom.".toLowerCase())) {
            return BitrateControllMethod.ADJUST_TIMESTAMP;
        }
        return BitrateControllMethod.ADJUST_FRAMERATE;
    }


    /**
     * Case-insensitive exact match against each declared MIME type; an encoder that declares no
     * types gives false.
     */
    private static boolean supportsMimeType(MediaCodecInfo codecInfo, String mimeType) {

        String[] types = codecInfo.getSupportedTypes();
        boolean result = false;
        for (int i = 0; i < types.length; ++i) {
            if (mimeType.equalsIgnoreCase(types[i])) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Encoders whose names start with one of these prefixes are preferred over any other hardware
     * encoder.
     */
    private static final String[] encoderPrefixWhitelist = {
            "OMX.IMG.",
            "OMX.Exynos.AVC.Encoder",
            "OMX.qcom."
    };
    private static final String[] encoderPrefixBlacklist = {
    };

    /**
     * Returns the chosen encoder name, or null, and sets encoderApiLevel to 21 whenever it returns
     * a name.
     */
    private static String findHardwareEncoder(String mimeType, boolean build21) {

        // Below API 17 no search is done.
        if (android.os.Build.VERSION.SDK_INT < 17) {
            return null;
        }

        List<MediaCodecInfo> hardwareCodecInfos = new ArrayList<>();
        // The list is walked from the highest index down, so hardwareCodecInfos holds encoders in
        // reverse list order.
        for (int i = MediaCodecList.getCodecCount() - 1; i >= 0; i--) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                continue;
            }

            if (supportsMimeType(codecInfo, mimeType) && !isSoftwareCodec(codecInfo.getName())) {
                hardwareCodecInfos.add(codecInfo);
            }
        }

        // The first collected encoder that matches a whitelist prefix wins; with an empty
        // blacklist the blacklist loop never skips anything.
        for (MediaCodecInfo hardwareCodecInfo : hardwareCodecInfos) {
            //检查是否在黑名单
            int j;
            for (j = 0; j < encoderPrefixBlacklist.length; j++) {
                if (hardwareCodecInfo.getName().startsWith(encoderPrefixBlacklist[j])) {
                    break;
                }
            }
            if (j < encoderPrefixBlacklist.length) {
                continue;
            }

            //check if is in whitelist and not in blacklist
            int i;
            for (i = 0; i < encoderPrefixWhitelist.length; i++) {
                if (hardwareCodecInfo.getName().startsWith(encoderPrefixWhitelist[i])) {
                    encoderApiLevel = 21;
                    return hardwareCodecInfo.getName();
                }
            }
        }

        // Without a whitelist match, a false build21 gives up instead of taking the fallback
        // below.
        if (!build21) {
            return null;
        }

        //默认选最后一个
        if (hardwareCodecInfos.size() == 0) {
            return null;
        } else {
            // The last collected entry is the hardware encoder with the lowest list index, e.g.
            // hardware encoders at indexes 1 and 4 are collected as [4, 1] and 1 is picked.
            MediaCodecInfo codecInfo = hardwareCodecInfos.get(hardwareCodecInfos.size() - 1);
            encoderApiLevel = 21;
            return codecInfo.getName();
        }
    }

    /**
     * Names with the listed software prefixes or the ".sw.dec" suffix count as software, and so
     * does any name not starting with "OMX.", e.g. "c2.x.avc.encoder" gives true.
     */
    private static boolean isSoftwareCodec(String name) {
        if (name.startsWith("OMX.google.")) {
            return true;
        }

        if (name.startsWith("OMX.PV.")) {
            return true;
        }

        if (name.startsWith("OMX.ittiam")) {
            return true;
        }

        if (name.endsWith(".sw.dec")) {
            return true;
        }

        if (name.startsWith("OMX.")) {
            return false;
        }
        return true;
    }

    /**
     * Only the width picks the output size, e.g. 1000 gives 960x544 and 1500 also gives 960x544;
     * every int falls in one branch, so the result is true.
     */
    private boolean chooseResolution(int width, int height) {
        if (width < 480) {
            this.width = 400;
            this.height = 300;

        } else if (width < 800) {
            this.width = 640;
            this.height = 368;
        } else if (width < 960) {
            this.width = 864;
            this.height = 480;
        } else if (width < 1024) {
            this.width = 960;
            this.height = 544;
        } else if (width < 1280) {
            this.width = 960;
            this.height = 544;
        } else if (width < 1440) {
            this.width = 1280;
            this.height = 720;
        } else if (width < 1920) {
            this.width = 960;
            this.height = 544;
        } else if (width >= 1920) {
            this.width = 1920;
            this.height = 1080;
        } else {
            return false;
        }
        return true;
    }

    /**
     * Calls findHardwareEncoder with build21 true, so any hardware H.264 encoder is accepted when
     * no whitelist prefix matches.
     */
    public boolean selectEncoder() {
        codecName = findHardwareEncoder(mimeType, true);
        return !(codecName == null);
    }

    public static String getCodecName() {
        return codecName;
    }

    /**
     * Returns 0 when none of the codec's color formats is listed in SUPPORTED_COLOR_FORMATS.
     */
    private int pickColorFormat(MediaCodecInfo codecInfo) {
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
        for (int colorFormat : capabilities.colorFormats) {
            for (int i = 0; i < SUPPORTED_COLOR_FORMATS.length; i++) {
                if (SUPPORTED_COLOR_FORMATS[i] == colorFormat) {
                    return colorFormat;
                }
            }
        }
        return 0;
    }

    /**
     * The bitrate argument is in kilobit units, which createFormat multiplies by 1024; eglCore
     * must be the GL context used for drawing, because the encoder surface is made current on it.
     */
    public void startEncoding(EglCore eglCore, int width, int height, int frameRate, int bitrate, int sourceFrameRate, boolean adjustTimestamp) throws IOException {

        // A second start while a codec exists is ignored. Exceptions in this method are logged and
        // rethrown as IOException after the partial setup is released.
        if (codec != null) {
            LogManager.warn(4, TAG, "Encoder is exist.");
            return;
        }

        // Set before the try, so the value is kept even when setup fails.
        this.adjustTimestamp = adjustTimestamp;
        try {
            this.sourceFrameRate = sourceFrameRate;
            codec = MediaCodec.createEncoderByType(mimeType);
            // Overwrites the name from selectEncoder, so getBitrateControlMethod reflects the
            // encoder actually running.
            codecName = codec.getName();
            MediaFormat mediaFormat = createFormat(width, height, frameRate, bitrate);

            //针对vivo x5 pro机型特殊处理
            if (Build.MODEL.startsWith("vivo X5Pro")) {
                //当前是vivo x5 pro机型，视频分辨率设置为 400 * 300
                LogManager.info(4, TAG, "Current device is " + Build.MODEL);
                // Here the format from createFormat is replaced entirely; KEY_FRAME_RATE reuses
                // the value createFormat stored in this.frameRate.
                if (width > height) {
                    this.width = 400;
                    this.height = 300;
                } else {
                    this.width = 300;
                    this.height = 400;
                }
                this.bitrate = 1024000;
                mediaFormat = MediaFormat.createVideoFormat(mimeType, this.width, this.height);
                mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, this.bitrate);
                mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, this.frameRate);
                mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
                mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
            }

            try {
                MediaCodecInfo codecInfo = codec.getCodecInfo();
                MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
                MediaCodecInfo.CodecProfileLevel[] profileLevels = capabilities.profileLevels;
                int maxProfile = 0;
                int maxLevel = 0;
                // Profiles above 64 are skipped; among the rest the highest profile wins, and for
                // equal profiles the highest level, e.g. entries (8,512), (8,2048) and (2,4096)
                // give profile 8, level 2048.
                for (MediaCodecInfo.CodecProfileLevel profileLevel : profileLevels) {
                    if (profileLevel.profile > 64) {
                        continue;
                    }
                    if (maxProfile < profileLevel.profile) {
                        maxProfile = profileLevel.profile;
                        maxLevel = profileLevel.level;
                    } else if (maxProfile == profileLevel.profile && maxLevel < profileLevel.level) {
                        maxProfile = profileLevel.profile;
                        maxLevel = profileLevel.level;
                    }
                }
                this.profile = maxProfile;
                this.profileLevel = maxLevel;
                // Profile and level are only added when some profile was found, and the level is
                // capped at 8192.
                if (profile > 0) {
                    this.profileLevel = profileLevel <= 8192 ? profileLevel : 8192;
                    mediaFormat.setInteger(MediaFormat.KEY_PROFILE, profile);
                    mediaFormat.setInteger(MediaFormat.KEY_LEVEL, this.profileLevel);
                }
            } catch (Throwable th) {
                LogManager.error(4, TAG, "getCodecInfo error " + th.getMessage());
            }
            // createInputSurface must follow configure and precede start, so this order cannot
            // change.
            codec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            inputSurface = codec.createInputSurface();
            if (!inputSurface.isValid()) {
                LogManager.error(4, TAG, " Encode input surface is not valid.");
            }
            // Wrapping the codec surface in an EGL window surface and making it current sends
            // later GL draws into the encoder.
            windowSurface = new WindowSurface(eglCore, inputSurface, true);
            windowSurface.makeCurrent();

            // Created fresh on every start, so timestamps from a previous session are discarded.
            timestampQueue = new LinkedList<>();
            bufferInfo = new MediaCodec.BufferInfo();

            ptsMs = 0;
            dtsMs = 0;

            // Started last, after the input surface and the output bookkeeping exist.
            codec.start();

            LogManager.error(4, TAG, "Start video hard encode.");

        } catch (Exception ex) {
            // Resources are released in the reverse order of creation before the exception is
            // rethrown.
            LogManager.error(4, TAG, "Start video hard encode failed, msg:" + ex.getMessage());
            if (windowSurface != null) {
                windowSurface.release();
                windowSurface = null;
            }
            if (inputSurface != null) {
                inputSurface.release();
                inputSurface = null;
            }
            if (codec != null) {
                codec.release();
                codec = null;
            }
            throw new IOException("Start video hard encode failed", ex);
        }
    }

    int profileLevel;
    int profile;

    /**
     * 更新码率方法
     */
    private void updateBitrate() {
        // Compared with this.bitrate, which after createFormat is in bits per second, e.g. 2000
        // kbit becomes 2048000.
        int new_bitrate = DynamicBitrate.getInstance().getSuggestedBitrate();
        // setParameters is only called when the suggestion differs, so repeated dequeueFrame calls
        // do not reconfigure the codec.
        if (new_bitrate != this.bitrate) {
            Bundle bitrate = new Bundle();
            bitrate.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, new_bitrate);
            codec.setParameters(bitrate);
            LogManager.error(4, TAG, "updateBitrate old:" + this.bitrate + " new:" + new_bitrate);
            this.bitrate = new_bitrate;
            DynamicBitrate.getInstance().getStatistics().setEncoderBitrate(new_bitrate);
        }
    }

    /**
     * Stores frameRate and a clamped bitrate, fills this.width and this.height via
     * chooseResolution, and builds a surface-input CBR format from them.
     */
    private MediaFormat createFormat(int width, int height, int frameRate, int bitrate) {
        this.frameRate = frameRate;
        this.bitrate = bitrate;

        int numCodecs = MediaCodecList.getCodecCount();
        MediaCodecInfo avcCodecInfo = null;

        //查找h.264对应的编码器
        for (int i = 0; i < numCodecs && avcCodecInfo == null; i++) {
            // Takes the first encoder in list order that declares the exact MIME type; this may be
            // a different codec from the one created in startEncoding.
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();
            boolean found = false;
            for (int j = 0; j < types.length && !found; j++) {
                if (types[j].equals(mimeType)) {
                    LogManager.info(4, TAG,
                            String.format(Locale.US, "find the %s encoder.", mimeType));
                    found = true;
                }
            }

            if (!found) {
                continue;
            }
            avcCodecInfo = codecInfo;
        }

        LogManager.info(4, TAG,
                "Found " + (avcCodecInfo != null ? avcCodecInfo.getName() : "null") + " supporting " + mimeType);

        MediaCodecInfo.CodecCapabilities codecCapabilities = avcCodecInfo.getCapabilitiesForType(mimeType);

        codecCapabilities.getEncoderCapabilities();

        //设置码率
        MediaCodecInfo.VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();
        Range<Integer> bitrates = videoCapabilities.getBitrateRange();
        //默认已经是单位k了
        int maxReqestBitrate = bitrate * 1024;
        // A requested bitrate outside the supported range is moved to the nearer end, e.g. 2048000
        // against an upper limit of 1500000 becomes 1500000.
        this.bitrate = maxReqestBitrate;
        if (!bitrates.contains(this.bitrate)) {
            if (bitrates.getLower() > this.bitrate) {
                this.bitrate = bitrates.getLower();
            } else {
                this.bitrate = bitrates.getUpper();
            }
        }
        LogManager.info(4, TAG, "support bitrate is " + this.bitrate);

        //设置分辨率
        if (width > height) {
            // The longer side is always passed first, so this.width and this.height are landscape
            // here and swapped later for portrait input.
            chooseResolution(width, height);
        } else {
            chooseResolution(height, width);
        }

        // This check uses the requested width and height, not the size chooseResolution just
        // picked.
        boolean supported = videoCapabilities.areSizeAndRateSupported(width, height, frameRate);
        if (!supported) {
            LogManager.warn(4, TAG, "current device is not support width:" +
                    width + " height:" + height + " fps:" + frameRate + ". Start to change.");

            // whRatio is computed but only the long side drives the search below.
            Double whRatio = 1.0;
            int requestWidth = width;
            int requestHeight = height;
            if (width > height) {
                whRatio = (double) width * 1.0 / height;
            } else {
                whRatio = (double) height * 1.0 / width;
                requestWidth = height;
                requestHeight = width;
            }

            //逐步缩小长边，直到找到编码器支持的分辨率
            while (requestWidth > 0) {
                // Each pass picks a size for the current long side and then lowers it by 10, e.g.
                // 1920 gives 1920x1080, then 1910 gives 960x544, and so on until a size is
                // supported or the value drops to zero.
                if (!chooseResolution(requestWidth, requestHeight)) {
                    break;
                }
                requestWidth = requestWidth - 10;
                if (videoCapabilities.areSizeAndRateSupported(this.width, this.height, this.frameRate)) {
                    LogManager.info(4, TAG, "find suitable size width:" + this.width + " height:" + this.height);
                    break;
                }
            }
        } else {
            LogManager.info(4, TAG, "current device is support width:" +
                    this.width + " height:" + this.height + " fps:" + this.frameRate);
            // this.frameRate already holds this value from the start of the method.
            this.frameRate = frameRate;
        }

        LogManager.info(4, TAG, "support width:" + this.width + " height:" + this.height + " fps:" + this.frameRate);

        // Portrait requests get the landscape size swapped, e.g. 720x1280 gives
        // chooseResolution(1280, 720), which is 1280x720, stored as 720x1280.
        if (width < height) {
            int temp = this.width;
            this.width = this.height;
            this.height = temp;
        }
        MediaFormat videoFormat = MediaFormat.createVideoFormat(mimeType, this.width, this.height);

        videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, this.bitrate);
        videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, this.frameRate);
        // Surface color format matches the input surface created in startEncoding.
        videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3);
        videoFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        return videoFormat;
    }

    /**
     * Needs a started encoder; the viewport uses the chosen encoder size, so GL output is scaled
     * to the encoded resolution rather than to the source size.
     */
    public void applyViewport() {
        windowSurface.makeCurrent();
        GLES20.glViewport(0, 0, width, height);
    }

    /**
     * A call without a running codec only logs; configData, sps and pps keep their last values
     * after stopping.
     */
    public void stopEncoding() throws IOException {

        if (codec == null) {
            LogManager.warn(4, TAG, " mediacodec is null, can not stop.");
            return;
        }

        // The EGL surface is released before the codec's input surface it wraps.
        if (windowSurface != null) {
            windowSurface.release();
            windowSurface = null;
        }

        ptsMs = 0;
        dtsMs = 0;

        // A failed stop is only logged; the finally block still releases the codec and the input
        // surface.
        try {
            codec.stop();
        } catch (Throwable ex) {
            LogManager.error(4, TAG, "Stop hard encode failed, msg:" + ex.getMessage());
        } finally {
            codec.release();
            codec = null;
            if (inputSurface != null) {
                inputSurface.release();
            }
            inputSurface = null;
            LogManager.info(4, TAG, "Stop video hard encode.");
        }
    }

    /**
     * 获得保存sps,pps的内存，如果还没有sps,pps，将返回null
     */
    public byte[] getConfigData() {
        return configData;
    }

    /**
     * 将配置数据（sps, pps）拷贝到提供的数组中。
     * 当sps,pps还没有的时候，该方法将返回0（表示配置数据不存在），数组空间不足时返回-1，其他时候将返回配置数据的长度。
     */
    public int copyConfigData(byte[] outBuffer, int bufferSize) {
        // Returns 0 until the codec has emitted its config buffer, which happens on the first
        // dequeueFrame that drains it.
        if (configData == null) {
            return 0;
        }

        int length = configData.length;

        // A null buffer with size 0 only asks for the length, so the caller can allocate exactly
        // that much.
        if (outBuffer == null && bufferSize == 0) {
            return length;
        }

        if (bufferSize < 0 || bufferSize < length) {
            return -1;
        }

        if (length > 0) {
            System.arraycopy(configData, 0, outBuffer, 0, length);
            return length;
        }
        return 0;

    }

    /**
     * pts is in nanoseconds as EGL presentation time expects, and divided by 1000000 it gives
     * milliseconds; swapBuffers submits the drawn frame to the encoder.
     */
    public void onInputFrame(long pts) {
        timestampQueue.offer(pts / 1000000);
        windowSurface.setPresentationTime(pts);
        windowSurface.swapBuffers();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }


    /**
     * Scans backward from length minus 4 and returns the highest offset where 00 00 00 01 or 00 00
     * 01 begins, or -1; for a 00 00 00 01 at offset 14 the three-byte pattern at 15 is met first,
     * so 15 is returned.
     */
    private int findLastStartCode(byte[] bytes) {
        int len = bytes.length - 4;
        for (int i = len; i >= 0; i--) {
            if (bytes[i] == 0x00 && bytes[i + 1] == 0x00 && bytes[i + 2] == 0x00 && bytes[i + 3] == 0x01) {
                return i;
            }

            if (bytes[i] == 0x00 && bytes[i + 1] == 0x00 && bytes[i + 2] == 0x01) {
                return i;
            }
        }
        return -1;
    }

    public byte[] getSps() {
        return sps;
    }

    public byte[] getPps() {
        return pps;
    }


    /**
     * Only four-byte start codes are matched; input.length is returned when none follow, which
     * lets the caller treat the end of the array as the end of the last NAL.
     */
    private int findNextStartCode(byte[] input, int from) {
        for (int i = from; i < input.length - 3; i++) {
            if (input[i] == 0x00 && input[i + 1] == 0x00 && input[i + 2] == 0x00 && input[i + 3] == 0x01) {
                return i;
            }
        }
        return input.length;
    }

    /**
     * 把起始码分隔的nal单元改写成4字节长度前缀的形式，写到output的offset处，返回写入的字节数
     */
    private int packNalUnits(byte[] output, int max, int offset, byte[] input) {
        // Each step skips the zero bytes and the 01 of a start code, measures up to the next
        // four-byte code, and writes a big-endian length followed by the payload. For 00 00 00 01
        // + 6 bytes + 00 00 00 01 + 3 bytes (17 bytes), it writes 00 00 00 06 + 6 bytes, then 00
        // 00 00 03 + 3 bytes, and returns 17.
        int written = 0;
        int index = findNextStartCode(input, 0);
        while (true) {
            //跳过起始码
            if (index < input.length && input[index++] == 0x00) {
                continue;
            }
            // Input without any four-byte start code starts with index equal to its length, so 0
            // is returned.
            if (index == input.length) {
                return written;
            }
            int next = findNextStartCode(input, index);
            int nalLength = next - index;
            // ByteBuffer is big-endian by default, so the most significant length byte is written
            // first.
            byte[] nalSize = ByteBuffer.allocate(4).putInt(nalLength).array();
            //写入nal的长度
            output[offset + written++] = nalSize[0];
            output[offset + written++] = nalSize[1];
            output[offset + written++] = nalSize[2];
            output[offset + written++] = nalSize[3];

            //写入nal实际数据
            System.arraycopy(input, index, output, offset + written, nalLength);
            written += nalLength;
            index = next;
        }
    }


    public long getPtsMs() {
        return ptsMs;
    }

    public long getDtsMs() {
        return dtsMs;
    }

    /**
     * Reused for every dequeueOutputBuffer call and created in startEncoding.
     */
    private MediaCodec.BufferInfo bufferInfo = null;

    /**
     * 读取出编码好的h264并返回
     * keyframe[0]： 关键帧标记
     */
    public int dequeueFrame(long timeoutUs, byte[] outFrame, int maxSize, boolean needAnnexb, boolean[] keyframe) {
        // Returns a byte count of data written into outFrame or one of the STATUS_ values;
        // keyframe[0] is only set when a frame was read.
        if (codec == null) {
            return STATUS_NO_OUTPUT;
        }

        // The bitrate is refreshed on every drain attempt, before the output buffer is requested.
        updateBitrate();

        // A non-negative status is an output buffer index, which must be released below.
        int status = codec.dequeueOutputBuffer(bufferInfo, timeoutUs);

        if (status == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            LogManager.info(4, TAG, "Video format is changed.");
            return STATUS_TRY_AGAIN;
        }

        if (status == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            return STATUS_TRY_AGAIN;
        }

        if (status == MediaCodec.INFO_TRY_AGAIN_LATER) {
            return STATUS_TRY_AGAIN;
        }

        // Any other negative code means nothing usable came from the codec.
        if (status < 0) {
            return STATUS_NO_OUTPUT;
        }

        int result = STATUS_TRY_AGAIN;
        int outIndex = 0;
        // Config buffers refresh configData, sps and pps; size is then zeroed so the frame branch
        // is skipped and STATUS_OK is returned.
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            ByteBuffer data = codec.getOutputBuffer(status);
            configData = new byte[bufferInfo.size];
            data.get(configData);

            // If no start code is found, the index becomes 0, so sps is empty and pps holds all
            // the config bytes.
            int lastSps = Math.max(findLastStartCode(configData), 0);
            sps = new byte[lastSps];
            pps = new byte[configData.length - lastSps];
            System.arraycopy(configData, 0, sps, 0, lastSps);
            System.arraycopy(configData, lastSps, pps, 0, pps.length);
            bufferInfo.size = 0;
            result = STATUS_OK;
        }

        if (bufferInfo.size != 0) {
            ByteBuffer data = null;
            try {
                // On OutOfMemoryError the call is retried once after requesting GC; a second
                // failure propagates to the caller.
                data = codec.getOutputBuffer(status);
            } catch (OutOfMemoryError memoryErr) {
                LogManager.error(4, "VideoHardEncoder", "Create video memory failed.");
                System.gc();
                data = codec.getOutputBuffer(status);
            }

            byte[] frame;
            try {
                frame = new byte[bufferInfo.size];
            } catch (OutOfMemoryError memoryErr) {
                LogManager.error(4, "VideoHardEncoder", "Create video memory failed.");
                System.gc();
                frame = new byte[bufferInfo.size];
            }
            data.get(frame);

            // presentationTimeUs is in microseconds; e.g. 2000000 gives 2000 ms, or 2500 ms when
            // adjustTimestamp is false.
            ptsMs = bufferInfo.presentationTimeUs / 1000;
            // Takes the time queued by the matching onInputFrame call, in submission order.
            dtsMs = timestampQueue.poll();
            if (!adjustTimestamp) {
                ptsMs += 500;
            }

            //byte[4]: nal类型，5为关键帧
            boolean isFrame = (frame[4] & 31) == 5;
            // Byte 4 is the NAL header after a four-byte start code, and its low five bits give
            // the type.
            keyframe[0] = isFrame;
            if (isFrame) {
                // Keyframes are sent with the config data in front, so the size check covers both;
                // the length-prefixed form is the same size as long as every start code has four
                // bytes.
                if ((configData.length + frame.length) <= maxSize) {
                    if (needAnnexb) {
                        System.arraycopy(configData, 0, outFrame, outIndex, configData.length);
                        outIndex += configData.length;

                        System.arraycopy(frame, 0, outFrame, outIndex, frame.length);
                        outIndex += frame.length;
                    } else {
                        // Config data and frame are packed one after the other, so each NAL gets
                        // its own length prefix.
                        outIndex += packNalUnits(outFrame, maxSize, outIndex, configData);
                        outIndex += packNalUnits(outFrame, maxSize, outIndex, frame);
                    }
                    result = outIndex;
                } else {
                    LogManager.warn(4, TAG,
                            "Out frame length is not enough, need " +
                                    (configData.length + frame.length) +
                                    ", but only have " + maxSize);
                    //不可以返回配置数据
                    result = STATUS_BUFFER_TOO_SMALL;
                }
            } else {
                // Non-keyframes are written from offset 0, without config data.
                if (frame.length <= maxSize) {
                    if (needAnnexb) {
                        System.arraycopy(frame, 0, outFrame, 0, frame.length);
                        result = frame.length;
                    } else {
                        result = packNalUnits(outFrame, maxSize, 0, frame);
                    }
                } else {
                    LogManager.warn(4, TAG, "Video out frame length is not enough, need " +
                            frame.length + ", but only have " + maxSize);
                    result = STATUS_BUFFER_TOO_SMALL;
                }
            }

        }
        // Released for every buffer index, including config buffers and empty ones, which return
        // STATUS_TRY_AGAIN.
        codec.releaseOutputBuffer(status, false);
        return result;
    }
}
