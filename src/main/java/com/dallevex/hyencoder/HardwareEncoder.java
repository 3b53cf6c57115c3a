/*
 * Wraps an Android MediaCodec video encoder behind the IEncoder contract. configure() merges the
 * caller's settings, builds a MediaFormat from them and from the codec's own capability ranges,
 * and starts the codec, optionally exposing an input Surface. Encoded output is pulled in one of
 * two ways: by a self-reposting poll task on the handler thread in synchronous mode, or by a
 * MediaCodec.Callback bound to that handler on API 23 and up. Both paths end in
 * processOutputBuffer(), which keeps the codec-config bytes and hands each frame to the listener
 * with a DTS and delay taken from what encode() recorded. The instance lock serialises codec setup
 * and teardown against the poll task, while the class lock guards the DTS queue and input-time map
 * shared by encode() and output processing. setOpt() can change bitrate, request key frames or end
 * the input stream while running; destroy() stops the repeating tasks and finishes teardown on the
 * handler thread.
 */
package com.dallevex.hyencoder;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * Marked for API 18 (JELLY_BEAN_MR2); the asynchronous callback path is only chosen at runtime on
 * API 23 (M) and later, so older devices use the polling loop.
 */
@TargetApi(value = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class HardwareEncoder implements IEncoder {

    /**
     * Handler whose thread runs the poll loop, the stats task and the final teardown, and in async
     * mode also receives the MediaCodec callbacks.
     */
    private Handler mEncHandler;
    private HYCConfiguration mConfiguration;

    private MediaFormat mInputFormat;
    private MediaCodec mMediaCodec;
    private int mEncoderType;
    private int mCodecType;
    /**
     * Latest codec-config output (BUFFER_FLAG_CODEC_CONFIG); it is copied into every delivered
     * frame and written before each key frame in the dump.
     */
    private byte[] mParameterSet;
    private MediaCodec.BufferInfo mBufferInfo;
    private ByteBuffer[] mInputBuffers;
    private Surface mInputSurface;

    private FileDump mFileDump;
    private HYCDefine.OnInputSurfaceListener mSurfaceListener;
    /**
     * Set by setAsyncModeCallback(); when true, drainEncoder() and postDrainDecoder() do nothing
     * because output arrives through the callback instead.
     */
    private boolean mAsyncMode;
    /**
     * Dequeue timeout in microseconds, set to 10000 (10 ms) in init(); used for input dequeues and
     * for the first output dequeue of each drain.
     */
    private long mTimeoutInUs;

    //stat
    private long mInputCount;
    private long mOutputCount;
    private long mLastOutputTime;
    private long mLastStatTime;
    private long mOutputTryAgain;
    private long mOutputSize;
    /**
     * Delay in ms of the most recent output; when an output's PTS has no recorded input time, the
     * previous value is kept and reused.
     */
    private long mDelay;
    private long mTotalDelay;
    private long mMaxDelay;
    private long mAvgDelay;
    /**
     * Maps input PTS in ms to System.nanoTime() taken in encode(); entries are removed when the
     * matching output appears. Guarded by the HardwareEncoder.class lock.
     */
    private Map<Long, Long> mInputIimes = new HashMap<>();
    /**
     * FIFO of DTS values given to encode(); each non-config output takes the head, so DTS is
     * paired with outputs by arrival order, not by PTS. Guarded by the class lock.
     */
    private Queue<Long> mDtsQueue = new LinkedList<>();
    /**
     * Period in ms between stats log lines after the first one, which comes 1000 ms after
     * construction.
     */
    private long mStatInterval = 5000;
    /**
     * Counts outputs since construction; unlike mOutputCount it is never reset by printStat(), so
     * mAvgDelay averages over the encoder's whole life.
     */
    private long mTotalOutputCount;
    private String mCodecName;

    private String TAG = "Hardware";
    /**
     * Set by destroy(); stops the poll and stats tasks from reposting and makes the async callback
     * drop output.
     */
    private boolean mQuit = false;

    private HYCDefine.OnFrameListener mFrameListener;
    private HYCDefine.OnErrorListener mOnErrorListener;
    /**
     * True when this encoder created the handler thread and so may quit its looper.
     */
    private boolean mOwnsLooper = false;

    /**
     * Starts its own handler thread, which is why destroy() may later quit its looper; init()
     * stores the same handler that was just created.
     */
    public HardwareEncoder(int codecType, int encoderType) {
        HandlerThread thread = new HandlerThread("HYCEncAdr");
        thread.start();
        mEncHandler = new Handler(thread.getLooper());
        init(codecType, encoderType, mEncHandler);
        mOwnsLooper = true;
        postPrintStat();
    }

    /**
     * Uses the caller's handler; destroy() posts teardown to it but leaves its looper running.
     */
    public HardwareEncoder(int codecType, int encoderType, Handler handler) {
        init(codecType, encoderType, handler);
        postPrintStat();
    }

    /**
     * Applies to the live codec the attributes that can change after configure. setOpt() calls it
     * before merging, so the bitrate comparison sees the old stored value: stored 1000 and new 800
     * calls adjustBitRate(800), which sets 800000 bps. Force-key-frame and end-of-stream act
     * whenever their key is present, whatever its value. Other keys are only logged here, though
     * setOpt() still merges them. Always returns 0.
     */
    private int checkAttributes(HYCAttributes attr) {
        for (String key : attr.keys()) {
            switch (key) {
                case "attr_uint32_bitrate":
                    int bitrate = attr.getInt(key);
                    int currentBitRate = mConfiguration.mAttrs.getInt(key);
                    if (bitrate != currentBitRate) {
                        adjustBitRate(bitrate);
                    }
                    break;

                case "attr_uint32_forceKeyFrame":
                    requestKeyFrame();
                    break;
                // Nothing to do at once: dumpFile() reads this attribute on every frame, so the
                // merge done by setOpt() is enough.
                case "attr_uint32_enableDump":
                    break;
                case "attr_uint32_endOfInputStream":
                    signalEnd();
                    break;
                default://just update
                    HYCLog.error(TAG, "checkAttributes key=" + key +
                            " is not support change after configure");
            }
        }
        return 0;
    }

    /**
     * Builds and starts the codec, and the order matters. The codec must exist before
     * createInputFormat(), because the size clamps and profile choice query it. The callback must
     * be set before configure() for async mode, and the input surface is created between
     * configure() and start(). Returns 0 on success or when a codec already exists; on any
     * exception it releases the half-built codec and returns -1002.
     */
    private int configureMediaCodec() {

        try {
            if (mMediaCodec != null) {
                HYCLog.info(TAG, "configureMediaCodec mediaCodec != null");
                return 0;
            }

            String mime = getMime(mCodecType);
            mMediaCodec = MediaCodec.createEncoderByType(mime);
            mCodecName = mMediaCodec.getName();
            // Publishes the chosen codec's name into the attributes, so getOpt() reports which
            // encoder was picked.
            mConfiguration.mAttrs.setString("attr_string_codecName", mCodecName);
            createInputFormat();
            setAsyncModeCallback();
            HYCLog.info(TAG, "configureMediaCodec format:" + mInputFormat.toString());
            mMediaCodec.configure(mInputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            if (getColorFormat() == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
                mInputSurface = mMediaCodec.createInputSurface();
                HYCLog.info(TAG, "configureMediaCodec onInputSurfaceCreated:" + mInputSurface);
                if (mSurfaceListener != null) {
                    mSurfaceListener.onInputSurfaceCreated(mInputSurface);
                }
            }
            mBufferInfo = new MediaCodec.BufferInfo();
            mMediaCodec.start();
            // Begins the stats window at codec start, so the next kbps value covers only time the
            // codec has been running.
            mLastStatTime = System.currentTimeMillis();
            // Only takes effect in synchronous mode; postDrainDecoder() returns at once when the
            // callback is installed.
            postDrainDecoder();
            HYCLog.info(TAG, "configureMediaCodec success ");
        } catch (Exception e) {
            HYCLog.error(TAG, "configureMediaCodec failed:" + Log.getStackTraceString(e));
            try {
                if (mMediaCodec != null)
                    mMediaCodec.release();
            } catch (Exception innerException) {
                HYCLog.error(TAG, "releaseMediaCodec failed:" + Log.getStackTraceString(innerException));
            }
            mMediaCodec = null;
            return -1002;
        }

        return 0;
    }

    /**
     * Width and height are raised to the codec's minimum when smaller: a 64-pixel width on a codec
     * whose minimum is 96 becomes 96. Larger values pass through unchanged. mBitrateInKBps is
     * multiplied by 1000 for KEY_BIT_RATE, so 1500 becomes 1500000.
     */
    private void createInputFormat() {
        int keyFrameInterval = mConfiguration.mAttrs.getInt("attr_uint32_keyFrameInterval");
        String mime = getMime(mCodecType);
        mInputFormat = MediaFormat.createVideoFormat(mime
                , getLowerWidth(mConfiguration.mWidth)
                , getLowerHeight(mConfiguration.mHeight));
        mInputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, getColorFormat());
        mInputFormat.setInteger(MediaFormat.KEY_BIT_RATE, mConfiguration.mBitrateInKBps * 1000);
        mInputFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, getBitrateMode());
        mInputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mConfiguration.mFps);
        mInputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, keyFrameInterval);
        setProfileAndLevel();
    }

    /**
     * Synchronous-mode output pump: pulls each ready output buffer, hands it to
     * processOutputBuffer() and returns it to the codec. Without endOfStream it stops at the first
     * INFO_TRY_AGAIN_LATER. With endOfStream it first signals EOS, then keeps polling until a
     * buffer carries BUFFER_FLAG_END_OF_STREAM. Any throwable releases the codec and sends the
     * stack trace to the error listener.
     */
    private void drainEncoder(boolean endOfStream) {
        try {

            if (mMediaCodec == null) {
                return;
            }

            if (mAsyncMode) {
                HYCLog.info(TAG, "drainEncoder in async mode");
                return;
            }

            if (endOfStream) {
                HYCLog.info(TAG, "sending EOS to encoder");
                mMediaCodec.signalEndOfInputStream();
            }

            // The first wait uses mTimeoutInUs (10 ms); later waits in the same call drop to 1 ms,
            // so draining a backlog does not block long per buffer.
            long timeout = mTimeoutInUs;

            // Legacy buffer array indexed by the dequeued buffer index; it is refreshed on
            // INFO_OUTPUT_BUFFERS_CHANGED.
            ByteBuffer[] encoderOutputBuffers = mMediaCodec.getOutputBuffers();
            while (true) {
                int encoderStatus = mMediaCodec.dequeueOutputBuffer(mBufferInfo, timeout);
                timeout = 1000;
                if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // no output available yet
                    if (!endOfStream) {
                        break;// out of while
                    } else {
                        HYCLog.info(TAG, "no output available, spinning to await EOS");
                    }
                } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // not expected for an encoder
                    encoderOutputBuffers = mMediaCodec.getOutputBuffers();
                } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // should happen before receiving buffers, and should only happen once
                    MediaFormat newFormat = mMediaCodec.getOutputFormat();
                    HYCLog.info(TAG, "encoder output format changed: " + newFormat);
                } else if (encoderStatus < 0) {
                    Log.w(TAG, "unexpected result from encoder.dequeueOutputBuffer: " +
                            encoderStatus);
                    // let's ignore it,
                } else { // encoderStatus >= 0
                    ByteBuffer encoderOutputBuffer = encoderOutputBuffers[encoderStatus];
                    if (encoderOutputBuffer == null) {
                        throw new RuntimeException("encoderOutputBuffer " + encoderStatus +
                                " was null");
                    }

                    processOutputBuffer(encoderOutputBuffer, mBufferInfo);

                    // processOutputBuffer() has already copied the bytes out, so the buffer can go
                    // straight back to the codec.
                    mMediaCodec.releaseOutputBuffer(encoderStatus, false);

                    // mBufferInfo was filled by the dequeue above, so these are the flags of the
                    // buffer just released.
                    if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        if (!endOfStream) {
                            HYCLog.warn(TAG, "reached end of stream unexpectedly");
                            break;// out of while
                        } else {
                            HYCLog.info(TAG, "end of stream reached");
                            break;
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            HYCLog.error(TAG, "drainEncoder exception:" + Log.getStackTraceString(throwable));
            releaseMediaCodec();
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(Log.getStackTraceString(throwable));
            }
        }

    }

    /**
     * Writes output to a FileDump while attr_uint32_enableDump is 1, and closes the dump as soon
     * as the attribute holds anything else. A new dump only opens on a key frame, so every dump
     * starts with the parameter set followed by a key frame, and each later key frame is also
     * preceded by the parameter set.
     */
    private void dumpFile(byte[] frame, byte[] parameterSet, boolean isKey) {
        int enableDump = mConfiguration.mAttrs.getInt("attr_uint32_enableDump");
        if (enableDump != 1) {
            if (mFileDump != null) {
                HYCLog.info(TAG, "dumpFile stop by INT_DUMP=0");
                mFileDump.close();
                mFileDump = null;
            }
            return;
        }
        if (mFileDump == null && isKey) {
            HYCLog.info(TAG, "dumpFile start by INT_DUMP=1 isKey=true");
            mFileDump = new FileDump();
            mFileDump.init();
        }

        if (mFileDump != null) {
            if (isKey) {
                mFileDump.fillFrame(parameterSet);
            }
            mFileDump.fillFrame(frame);
        }

    }

    private void closeFileDump() {
        if (mFileDump != null) {
            mFileDump.close();
            mFileDump = null;
        }
    }

    /**
     * Maps the level attribute, written as major and minor digits (41 means 4.1), to its AVCLevel
     * constant; any value not listed, 31 included, falls back to Level 3.1.
     */
    private int getAVCLevel() {
        int level = mConfiguration.mAttrs.getInt("attr_uint32_level");
        switch (level) {
            case 10:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel1;
            case 11:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel11;
            case 12:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel12;
            case 20:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel2;
            case 21:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel21;
            case 22:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel22;
            case 30:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel3;
            case 32:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel32;
            case 40:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel4;
            case 41:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel41;
            case 42:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel42;
            case 50:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel5;
            case 51:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel51;
            case 52:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel52;
            default://3.1
                return MediaCodecInfo.CodecProfileLevel.AVCLevel31;
        }
    }

    /**
     * Maps the profile attribute: 0 Baseline, 1 Main, 3 High10, 4 High 4:2:2, 5 High 4:4:4; any
     * other value, 2 included, gives High.
     */
    private int getAVCProfile() {
        int profile = mConfiguration.mAttrs.getInt("attr_uint32_profile");

        switch (profile) {
            case 0:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
            case 1:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileMain;
            case 3:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileHigh10;
            case 4:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileHigh422;
            case 5:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileHigh444;
            default:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        }
    }

    /**
     * Maps attr_uint32_rcMode: 1 gives constant quality, 2 variable bitrate, and anything else
     * constant bitrate.
     */
    private int getBitrateMode() {
        int bitrateMode = mConfiguration.mAttrs.getInt("attr_uint32_rcMode");
        switch (bitrateMode) {
            case 1:
                return MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ;
            case 2:
                return MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR;
            default:
                return MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR;
        }
    }

    /**
     * Returns the bitrate range of the first supported type that has video capabilities; null for
     * a decoder or when no type has them.
     */
    private Range<Integer> getBitrateRange(MediaCodecInfo codecInfo) {
        if (!codecInfo.isEncoder()) {
            return null;
        }
        String[] types = codecInfo.getSupportedTypes();
        for (int j = 0; j < types.length; j++) {
            MediaCodecInfo.CodecCapabilities cap = codecInfo.getCapabilitiesForType(types[j]);
            MediaCodecInfo.VideoCapabilities capabilities = cap.getVideoCapabilities();
            if (capabilities != null) {
                return capabilities.getBitrateRange();
            } else {
                continue;
            }
        }
        return null;
    }

    /**
     * Reads the profile/level pairs the current codec advertises for this codec type's MIME; null
     * until a codec exists.
     */
    private MediaCodecInfo.CodecProfileLevel[] getCodecProfileLevel() {
        if (mMediaCodec == null) {
            return null;
        }

        MediaCodecInfo codecInfo = mMediaCodec.getCodecInfo();
        String mime = getMime(mCodecType);
        MediaCodecInfo.CodecCapabilities cap = codecInfo.getCapabilitiesForType(mime);
        MediaCodecInfo.CodecProfileLevel[] profileLevels = cap.profileLevels;
        return profileLevels;
    }

    /**
     * Translates the configured color format: 7 to semi-planar YUV420, 22 or 23 to surface input,
     * anything else to planar YUV420. The surface result decides whether configureMediaCodec()
     * creates an input surface and whether signalEnd() acts.
     */
    private int getColorFormat() {
        int ret = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
        switch (mConfiguration.mColorFormat) {
            case 7:
                ret = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
                break;
            case 22:
            case 23:
                ret = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Returns the supported height range of the first type with video capabilities; null before
     * the codec exists, in which case getLowerHeight() keeps the requested height.
     */
    private Range<Integer> getHeightRange() {
        if (mMediaCodec == null) {
            return null;
        }

        MediaCodecInfo codecInfo = mMediaCodec.getCodecInfo();
        if (!codecInfo.isEncoder()) {
            return null;
        }
        String[] types = codecInfo.getSupportedTypes();
        for (int j = 0; j < types.length; j++) {
            MediaCodecInfo.CodecCapabilities cap = codecInfo.getCapabilitiesForType(types[j]);
            MediaCodecInfo.VideoCapabilities capabilities = cap.getVideoCapabilities();
            if (capabilities != null) {
                Range<Integer> range = capabilities.getSupportedHeights();
                HYCLog.info(TAG, "getHeightRange max=" + range.getUpper() + " min=" + range.getLower());
                return range;
            }
        }

        return null;
    }

    /**
     * Only codec type 200 gets a configured level; other types return 0.
     */
    private int getLevel() {
        return mCodecType == 200 ? getAVCLevel() : 0;
    }

    /**
     * Clamps from below only: height 60 with a minimum of 64 becomes 64, while values above the
     * maximum are left as they are.
     */
    private int getLowerHeight(int inH) {
        Range<Integer> range = getHeightRange();
        if (range != null && inH < range.getLower()) {
            HYCLog.info(TAG, "getLowerHeight inH=" + inH + " lowerH=" + range.getLower());
            inH = range.getLower();
        }
        return inH;
    }

    private int getLowerWidth(int inW) {
        Range<Integer> range = getWidthRange();
        if (range != null && inW < range.getLower()) {
            HYCLog.info(TAG, "getLowerWidth inW=" + inW + " lowerW=" + range.getLower());
            inW = range.getLower();
        }
        return inW;
    }

    private static String getMime(int codecType) {
        return HYCDefine.CodecType.mine(codecType);
    }

    /**
     * Only codec type 200 gets a configured profile; the 0 returned otherwise makes
     * setProfileAndLevel() set neither key.
     */
    private int getProfile() {
        return mCodecType == 200 ? getAVCProfile() : 0;
    }

    /**
     * Returns the color formats the current codec lists for this MIME, or null when the list is
     * empty or no codec has been created.
     */
    private int[] getSupportedColorFormat() {
        if (mMediaCodec == null) {
            HYCLog.error(TAG, "mMediaCodec is null");
            return null;
        }

        MediaCodecInfo codecInfo = mMediaCodec.getCodecInfo();
        String mime = getMime(mCodecType);
        MediaCodecInfo.CodecCapabilities cap = codecInfo.getCapabilitiesForType(mime);
        int[] fmts = cap.colorFormats;
        if (fmts.length > 0) {
            return fmts;
        }
        return null;
    }

    /**
     * Same first-video-type rule as getHeightRange(), applied to widths.
     */
    private Range<Integer> getWidthRange() {

        if (mMediaCodec == null) {
            return null;
        }

        MediaCodecInfo codecInfo = mMediaCodec.getCodecInfo();
        if (!codecInfo.isEncoder()) {
            return null;
        }

        String[] types = codecInfo.getSupportedTypes();
        for (int j = 0; j < types.length; j++) {
            MediaCodecInfo.CodecCapabilities cap = codecInfo.getCapabilitiesForType(types[j]);
            MediaCodecInfo.VideoCapabilities capabilities = cap.getVideoCapabilities();
            if (capabilities != null) {
                Range<Integer> range = capabilities.getSupportedWidths();
                HYCLog.info(TAG, "getWidthRange max=" + range.getUpper() + " min=" + range.getLower());
                return range;
            }
        }

        return null;
    }

    /**
     * Shared constructor setup. It appends id() to TAG so each instance's log lines are distinct,
     * and it loads the default configuration and attributes that configure() later merges into.
     */
    private void init(int codecType, int encoderType, Handler handler) {
        TAG += id();
        mCodecType = codecType;
        mEncoderType = encoderType;
        mOutputTryAgain = 0;
        mOutputCount = 0;
        mOutputSize = 0;
        mTimeoutInUs = 10000;
        mQuit = false;
        mConfiguration = HYCConfiguration.defaultConfiguration();
        mConfiguration.mAttrs = InnerDefine.AttrUtil.defaultAttributes();
        mEncHandler = handler;
    }

    /**
     * Static check usable before construction: true when some encoder for the codec type's MIME
     * exists and is not rejected by isDisabledCodec().
     */
    public static boolean isAvailable(int codecType) {
        return isSupport(getMime(codecType));
    }

    /**
     * Rejects codec names by the listed prefixes and suffix. Any name not starting with OMX. is
     * rejected as well, so a name beginning with c2. counts as disabled.
     */
    private static boolean isDisabledCodec(String name) {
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

        return !name.startsWith("OMX.");
    }

    /**
     * Scans the codec list from the last entry to the first and stops at the first encoder that
     * handles the MIME and is not disabled.
     */
    private static boolean isSupport(String mime) {
        boolean ret = false;
        for (int i = MediaCodecList.getCodecCount() - 1; i >= 0; i--) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                continue;
            }
            if (isSupportMime(codecInfo, mime)) {
                if (isDisabledCodec(codecInfo.getName())) {
                    continue;
                }
                ret = true;
                break;
            }
        }

        return ret;
    }

    /**
     * The MIME comparison ignores case, so video/AVC matches video/avc.
     */
    private static boolean isSupportMime(MediaCodecInfo codecInfo, String mime) {
        String[] types = codecInfo.getSupportedTypes();
        for (int j = 0; j < types.length; j++) {
            if (mime.equalsIgnoreCase(types[j])) {
                return true;
            }
        }

        return false;
    }

    /**
     * True when any supported type of an encoder reports support for constant-bitrate mode.
     */
    private boolean isSupportedCBRMode(MediaCodecInfo codecInfo) {
        if (!codecInfo.isEncoder()) {
            return false;
        }

        String[] types = codecInfo.getSupportedTypes();
        for (int j = 0; j < types.length; j++) {
            MediaCodecInfo.CodecCapabilities cap = codecInfo.getCapabilitiesForType(types[j]);
            MediaCodecInfo.EncoderCapabilities capabilities = cap.getEncoderCapabilities();
            if (capabilities != null) {
                if (capabilities.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Buffer-input feed step of the poll loop. Returns -1000 without a codec, and 1 for color
     * format 22, where input comes through the surface. Otherwise it dequeues an input buffer,
     * waiting up to 10 ms, copies the picture bytes in and queues them with the PTS converted from
     * ms to µs (40 ms becomes 40000). Returns -1001 when no buffer frees up in time. Any exception
     * releases the codec, notifies the error listener and returns -1002.
     */
    private int offerEncoder() {
        try {
            if (mMediaCodec == null) {
                HYCLog.error(TAG, "offerEncoder mMediaCodec is null");
                return -1000;
            }

            if (mConfiguration.mColorFormat == 22) {
                //no picture need
                return 1;
            }

            HYCPicture picture = new HYCPicture(0, 0, 0L);
            if (picture.mData == null) {
                HYCLog.error(TAG, "offerEncoder picture.mData=null");
                return -1039;
            }

            int index = mMediaCodec.dequeueInputBuffer(mTimeoutInUs);
            if (index >= 0) {
                if (mInputBuffers == null) {
                    // Fetched once and reused for the codec's lifetime; releaseMediaCodec()
                    // clears it.
                    mInputBuffers = mMediaCodec.getInputBuffers();
                }
                ByteBuffer buffer = mInputBuffers[index];
                // clear() resets position and limit, so the copy always starts at offset 0 of the
                // codec's buffer.
                buffer.clear();
                buffer.put(picture.mData);
                mMediaCodec.queueInputBuffer(index, 0, picture.mData.length, picture.mPtsInMs * 1000, 0);
            } else {
                HYCLog.info(TAG, "offerEncoder dequeueInputBuffer fail ts:" + picture.mPtsInMs);
                return -1001;
            }

        } catch (Exception e) {
            releaseMediaCodec();
            HYCLog.error(TAG, "offerEncoder exception:" + Log.getStackTraceString(e));
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(Log.getStackTraceString(e));
            }
            return -1002;
        }

        return 0;
    }

    /**
     * Posts a task that feeds and then drains the codec under the instance lock, and reposts
     * itself straight away until destroy() sets mQuit. Holding the lock keeps configure() and
     * reset() from swapping or releasing the codec mid-step. Does nothing in async mode or without
     * a handler.
     */
    private void postDrainDecoder() {
        if (mAsyncMode) {
            HYCLog.info(TAG, "postDrainDecoder cancel for asyncMode=true");
            return;
        }
        if (mEncHandler == null) {
            HYCLog.error(TAG, "postDrainDecoder mEncHandler=null");
            return;
        }
        mEncHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (HardwareEncoder.this) {
                    offerEncoder();
                    drainEncoder(false);
                }
                if (!mQuit) {
                    mEncHandler.post(this);
                }
            }
        });
    }

    /**
     * Schedules the stats task: first run 1000 ms from now, then every mStatInterval ms until
     * mQuit is set. kbps is bytes times 8 divided by milliseconds, which equals kilobits per
     * second: 625000 bytes in 5000 ms gives 5000000 / 5000 = 1000.
     */
    private void postPrintStat() {
        if (mEncHandler == null) {
            HYCLog.error(TAG, "postPrintStat mEncHandler=null");
            return;
        }

        mEncHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                long passed = now - mLastStatTime;
                long kbps = (passed > 0) ? mOutputSize * 8 / passed : 0;
                printStat(kbps, passed, now);
                if (!mQuit) {
                    mEncHandler.postDelayed(this, mStatInterval);
                }
            }
        }, 1000);
    }

    /**
     * Logs the window figures and resets the per-window counters; the delay figures and
     * mTotalOutputCount carry over from one window to the next.
     */
    private void printStat(long kbps, long passed, long now) {
        HYCLog.info(TAG, "stat interval=" + passed + " in=" + mInputCount + " out=" + mOutputCount +
                " delay=" + mAvgDelay + ":" + mMaxDelay +
                " outSize=" + mOutputSize + " kbps=" + kbps + "(init:" + mConfiguration.mBitrateInKBps +
                ") try=" + mOutputTryAgain + " s=" + mInputIimes.size()
        );
        mOutputCount = 0;
        mOutputTryAgain = 0;
        mOutputSize = 0;
        mInputCount = 0;
        mLastStatTime = now;
    }

    /**
     * Common output handler for both modes. Empty buffers are skipped. A codec-config buffer is
     * kept as mParameterSet and not passed on. Every other buffer takes the oldest DTS from the
     * queue (0 if it is empty) and updates the stats; when a listener is set, it is also copied
     * into an HYCFrame. Exceptions are logged and the buffer is dropped.
     */
    private void processOutputBuffer(ByteBuffer outputBuffer, MediaCodec.BufferInfo bufferInfo) {

        try {
            if (outputBuffer == null || bufferInfo == null) {
                HYCLog.error(TAG, "processOutputBuffer failed outputBuffer=" + outputBuffer +
                        " info=" + bufferInfo);
                return;
            }
            if (bufferInfo.size == 0) {
                return;
            }
            // Restricts reads to the valid bytes the codec reported for this buffer.
            outputBuffer.position(bufferInfo.offset);
            outputBuffer.limit(bufferInfo.offset + bufferInfo.size);

            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                HYCLog.info(TAG, "processOutputBuffer videoParameterSet size=" + bufferInfo.size);
                mParameterSet = new byte[bufferInfo.size];
                outputBuffer.get(mParameterSet, 0, bufferInfo.size);
            } else {
                long dts = 0;
                // Same class-level lock that encode() uses, so the queue and the input-time map
                // are not changed while they are read here.
                synchronized (HardwareEncoder.class) {
                    if (!mDtsQueue.isEmpty()) {
                        Long l = mDtsQueue.poll();
                        if (l != null) {
                            dts = l.longValue();
                        } else {
                            HYCLog.error(TAG, "processOutputBuffer dtsQueue poll null size=" + mDtsQueue.size());
                        }
                    }

                    stat(bufferInfo);
                }
                if (mFrameListener != null) {
                    boolean isKey = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;

                    HYCFrame frame = new HYCFrame();
                    // Type 0 marks a key frame, 1 any other frame.
                    frame.mType = isKey ? 0 : 1;
                    frame.mCodec = mCodecType;
                    frame.mDtsInMs = dts;
                    // PTS converted from µs to ms, e.g. 1234567 becomes 1234.
                    frame.mPtsInMs = bufferInfo.presentationTimeUs / 1000;
                    // Relies on a codec-config buffer having arrived first; while mParameterSet is
                    // still null this line throws, and the catch below drops the frame.
                    frame.mParameterSet = new byte[mParameterSet.length];
                    System.arraycopy(mParameterSet, 0, frame.mParameterSet, 0, mParameterSet.length);
                    frame.mData = new byte[bufferInfo.size];
                    frame.mSize = bufferInfo.size;
                    outputBuffer.get(frame.mData, 0, frame.mSize);
                    // The delay is the value stat() left just above for this output.
                    frame.mStatAttr = new HYCAttributes().setInt("attr_uint32_framedelay", (int) mDelay);
                    mFrameListener.onFrame(frame);

                    dumpFile(frame.mData, frame.mParameterSet, isKey);
                }
            }
        } catch (Exception e) {
            HYCLog.error(TAG, "processOutputBuffer exception=" + Log.getStackTraceString(e));
        }
    }

    /**
     * If stop() throws, the error is logged and release() still runs in finally. The cached
     * surface and input buffers are cleared with the codec, so nothing keeps referring to the old
     * instance.
     */
    private void releaseMediaCodec() {
        HYCLog.info(TAG, "releaseMediaCodec " + mMediaCodec);
        if (mMediaCodec == null) {
            return;
        }

        try {
            mMediaCodec.stop();
        } catch (Throwable e) {
            HYCLog.error(TAG, "MediaCodec stop failed:" + Log.getStackTraceString(e));
        } finally {
            mMediaCodec.release();
            mMediaCodec = null;
            mInputSurface = null;
            mInputBuffers = null;
        }
    }

    /**
     * Asks the running codec for a sync (key) frame through setParameters; does nothing without a
     * codec.
     */
    private void requestKeyFrame() {
        if (mMediaCodec == null) {
            HYCLog.info(TAG, "requestKeyFrame mMediaCodec=null");
            return;
        }

        Bundle params = new Bundle();
        params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
        mMediaCodec.setParameters(params);
        HYCLog.info(TAG, "succeed to requestKeyFrame ");
    }

    /**
     * On API 23 and later, installs a MediaCodec.Callback delivered on mEncHandler and marks async
     * mode; this must run before configure(). Earlier versions stay in synchronous mode and rely
     * on the poll loop.
     */
    private void setAsyncModeCallback() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MediaCodec.Callback callback = new MediaCodec.Callback() {
                @Override
                public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
                    //just ignore
                }

                @Override
                public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
                    try {
                        // After destroy(), output is no longer processed.
                        if (mQuit) {
                            return;
                        }
                        ByteBuffer outputBuffer = codec.getOutputBuffer(index);
                        processOutputBuffer(outputBuffer, info);
                        codec.releaseOutputBuffer(index, false);
                    } catch (Exception e) {
                        HYCLog.error(TAG, "MediaCodec=" + codec + " onOutputBufferAvailable ex:" +
                                Log.getStackTraceString(e));
                    }
                }

                @Override
                public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
                    HYCLog.error(TAG, "MediaCodec=" + codec + " onError " + Log.getStackTraceString(e));
                    // On a codec error the codec is released here and the field cleared, so later
                    // feed, drain and parameter calls find no codec and return early.
                    mInputSurface = null;
                    codec.release();
                    mMediaCodec = null;
                    if (mOnErrorListener != null) {
                        mOnErrorListener.onError(Log.getStackTraceString(e));
                    }
                }

                @Override
                public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
                    HYCLog.info(TAG, "MediaCodec=" + codec + " onOutputFormatChanged fmt=" + format);
                }
            };

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mMediaCodec.setCallback(callback, mEncHandler);
            } else {
                mMediaCodec.setCallback(callback);
            }
            mAsyncMode = true;
        } else {
            mAsyncMode = false;
            HYCLog.error(TAG, "AsyncMode not support");
        }
    }

    /**
     * Changes the running codec's target bitrate in bits per second; ignored without a codec.
     */
    private void setBitrate(int bps) {
        if (mMediaCodec == null) {
            return;
        }

        Bundle params = new Bundle();
        params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bps);
        mMediaCodec.setParameters(params);
        HYCLog.info(TAG, "succeed to setBitrate(bps) " + bps);
    }

    /**
     * Sets KEY_PROFILE and KEY_LEVEL on mInputFormat, so it must run after the codec exists.
     * Scenario 1 with codec type 200 takes the codec's own best pair; otherwise the configured
     * attributes are used. The level is then capped at AVCLevel42.
     */
    private void setProfileAndLevel() {

        if (mMediaCodec == null) {
            return;
        }

        int profile;
        int level;
        if (mConfiguration.mScenario == 1 && mCodecType == 200) {
            // pick the highest supported profile up to High 4:4:4, and its highest level
            profile = 0;
            level = 0;
            try {
                MediaCodecInfo codecInfo = mMediaCodec.getCodecInfo();
                String mime = getMime(mCodecType);
                MediaCodecInfo.CodecCapabilities cap = codecInfo.getCapabilitiesForType(mime);
                MediaCodecInfo.CodecProfileLevel[] profileLevels = cap.profileLevels;
                // The CodecProfileLevel constants grow with profile and level, so numeric
                // comparison picks the highest profile not above High 4:4:4, then that profile's
                // highest level. Entries (Main, 5.2) and (High, 5.1) give High with 5.1, which the
                // cap below lowers to 4.2.
                for (MediaCodecInfo.CodecProfileLevel pl : profileLevels) {
                    if (pl.profile > MediaCodecInfo.CodecProfileLevel.AVCProfileHigh444) {
                        continue;
                    }
                    if ((profile < pl.profile) ||
                            (profile == pl.profile && level < pl.level)) {
                        profile = pl.profile;
                        level = pl.level;
                    }
                }
            } catch (Throwable e) {
                HYCLog.error(TAG, "getCodecInfo error:" + Log.getStackTraceString(e));
            }

        } else {
            profile = getProfile();
            level = getLevel();
        }

        // Profile stays 0 for codec types other than 200, or when the scan found nothing or threw;
        // in that case neither key is set.
        if (profile > 0) {
            if (level > MediaCodecInfo.CodecProfileLevel.AVCLevel42) {
                level = MediaCodecInfo.CodecProfileLevel.AVCLevel42;
            }
            mInputFormat.setInteger(MediaFormat.KEY_PROFILE, profile);
            mInputFormat.setInteger(MediaFormat.KEY_LEVEL, level);
        }
    }

    /**
     * Ends the input stream for surface input only; buffer input is skipped, because
     * signalEndOfInputStream() applies only to surface input.
     */
    private void signalEnd() {

        if (mMediaCodec == null) {
            HYCLog.info(TAG, "signalEnd mMediaCodec=null");
            return;
        }
        if (getColorFormat() != MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
            HYCLog.info(TAG, "signalEnd ignored for buffer input");
            return;
        }
        mMediaCodec.signalEndOfInputStream();
    }

    /**
     * Per-output statistics. The output's PTS in ms is looked up in mInputIimes to get the delay:
     * input at nanoTime 2000000000 and output at 2045000000 give 45 ms. The running average
     * divides total delay by outputs since construction. The caller holds the class lock.
     */
    private void stat(MediaCodec.BufferInfo bufferInfo) {
        mOutputCount++;
        mTotalOutputCount++;
        mOutputSize += bufferInfo.size;
        long now = System.nanoTime();
        Long inputTime = mInputIimes.remove(bufferInfo.presentationTimeUs / 1000);
        if (inputTime != null) {
            mDelay = (now - inputTime) / 1000000;
        }
        mTotalDelay += mDelay;
        mAvgDelay = mTotalDelay / mTotalOutputCount;
        if (mDelay > mMaxDelay) {
            mMaxDelay = mDelay;
        }
        mLastOutputTime = now;
    }

    /**
     * Fills attributes the caller left unset with scenario defaults (1 the general defaults, 2 the
     * low-delay set) before merging the configuration into mConfiguration; other scenarios merge
     * as given.
     */
    private void update(HYCConfiguration in) {

        switch (in.mScenario) {
            case 1: {
                HYCAttributes defaultAttr = InnerDefine.AttrUtil.defaultAttributes();
                in.mAttrs.updateIfAbsent(defaultAttr);
                break;
            }
            case 2:
                HYCAttributes attributes = InnerDefine.AttrUtil.lowDelayAttributes();
                in.mAttrs.updateIfAbsent(attributes);
                break;
            default:
                break;
        }

        mConfiguration.update(in);
    }

    /**
     * Takes kilobits per second: 800 becomes 800000 bps.
     */
    public void adjustBitRate(int bitrate) {
        int bps = bitrate * 1000;
        setBitrate(bps);
    }

    /**
     * Rejects color formats 3 and 7 with -1038. Otherwise it merges the settings and, under the
     * instance lock shared with the poll loop, releases any previous codec and builds a new one,
     * so configuring twice replaces the codec. Returns configureMediaCodec()'s result.
     */
    @Override
    public int configure(HYCConfiguration configuration, HYCDefine.OnInputSurfaceListener inputSurfaceListener) {
        if (configuration.mColorFormat == 3 ||
                configuration.mColorFormat == 7) {
            HYCLog.error(TAG, "configure error color format not support cfg=" + configuration +
                    " surfListener=" + inputSurfaceListener);
            return -1038;
        }
        update(configuration);
        HYCLog.info(TAG, "configure=" + configuration + " surfListener=" + inputSurfaceListener);
        mSurfaceListener = inputSurfaceListener;
        // Held against the polling loop, which uses the codec on the handler thread.
        synchronized (this) {
            releaseMediaCodec();
            int ret = configureMediaCodec();
            return ret;
        }
    }

    /**
     * Teardown: setting mQuit stops both repeating tasks and the bookkeeping is cleared at once,
     * while the codec release and dump close are posted to the handler thread. Returns 0.
     */
    @Override
    public int destroy() {
        HYCLog.info(TAG, "destroy");
        mInputFormat = null;
        mQuit = true;
        mSurfaceListener = null;
        synchronized (HardwareEncoder.class) {
            mDtsQueue.clear();
            mInputIimes.clear();
        }

        if (mEncHandler != null) {
            // quitSafely() still runs messages already due, so this final drain and release run
            // before the looper stops. The looper is quit only when this encoder created the
            // thread.
            mEncHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Sends EOS and drains the remaining output in synchronous mode; in async mode
                    // drainEncoder() returns straight away.
                    drainEncoder(true);
                    releaseMediaCodec();
                    closeFileDump();
                }
            });
            if (mOwnsLooper) {
                mEncHandler.getLooper().quitSafely();
                HYCLog.info(TAG, "destroy loop quit safely");
            }
        }
        return 0;
    }

    /**
     * Records bookkeeping for one input: the listener for later frames, the DTS in FIFO order and
     * a System.nanoTime() stamp keyed by PTS in ms. The picture data itself is not handed to the
     * codec here. Returns -1039 for a null picture and -1038 for formats 3 and 7.
     */
    @Override
    public int encode(HYCPicture picture, long dts, HYCDefine.OnFrameListener listener) {
        if (picture == null) {
            HYCLog.error(TAG, "encode picture=null listener" + listener);
            return -1039;
        }

        mFrameListener = listener;

        if (picture.mFmt == 3 ||
                picture.mFmt == 7) {
            return -1038;
        }

        mInputCount++;
        synchronized (HardwareEncoder.class) {
            mDtsQueue.offer(dts);
            // Two inputs with the same PTS in ms share one key, so only the later stamp is used
            // for their delay.
            mInputIimes.put(picture.mPtsInMs, System.nanoTime());
        }

        return 0;
    }

    @Override
    public HYCAttributes getOpt() {
        return mConfiguration.mAttrs.clone();
    }

    @Override
    public String id() {
        return "@" + hashCode();
    }

    /**
     * Prints the current window stats, drops the bookkeeping and releases the codec under the
     * instance lock; configure() must run again before the encoder produces output. The dump is
     * closed on the handler thread when there is one, and directly otherwise. Returns 0.
     */
    @Override
    public int reset() {
        HYCLog.info(TAG, "reset mConfiguration=" + mConfiguration);
        printStat();
        synchronized (HardwareEncoder.class) {
            mDtsQueue.clear();
            mInputIimes.clear();
        }
        synchronized (this) {
            releaseMediaCodec();
        }
        if (mEncHandler != null) {
            mEncHandler.post(new Runnable() {
                @Override
                public void run() {
                    closeFileDump();
                }
            });
        } else {
            closeFileDump();
        }

        return 0;
    }

    /**
     * Computes kbps the same way as the periodic stats task, but prints immediately instead of
     * waiting for the timer.
     */
    private void printStat() {
        long now = System.currentTimeMillis();
        long passed = now - mLastStatTime;
        long kbps = (passed > 0) ? mOutputSize * 8 / passed : 0;
        printStat(kbps, passed, now);
    }

    @Override
    public int setOnErrorListener(HYCDefine.OnErrorListener listener) {
        HYCLog.info(TAG, "setOnErrorListener listener=" + listener);
        mOnErrorListener = listener;
        return 0;
    }

    /**
     * Returns -1039 for null. When the attributes differ from the stored ones, live changes are
     * applied first and the values are merged afterwards. When equals() reports them the same,
     * nothing is applied, so resending an identical set does not request another key frame.
     */
    @Override
    public int setOpt(HYCAttributes attributes) {
        if (attributes == null) {
            HYCLog.error(TAG, "setOpt attr==null");
            return -1039;
        }
        HYCLog.info(TAG, "setOpt attr=" + attributes);
        if (!attributes.equals(mConfiguration.mAttrs)) {
            checkAttributes(attributes);
            mConfiguration.mAttrs.update(attributes);
            HYCLog.info(TAG, "checkAttributes changed=" + mConfiguration);
        } else {
            HYCLog.info(TAG, "checkAttributes nothing changed");
        }
        return 0;
    }

    /**
     * Version string chosen by codec type: 200 is H264, 201 is H265, and anything else is reported
     * as unknown.
     */
    @Override
    public String version() {
        String version;
        if (mCodecType == 200) {
            version = "HYCodec Android H264 Encoder v3.0";
        } else if (mCodecType == 201) {
            version = "HYCodec Android H265 Encoder v3.0";
        } else {
            version = "HYCodec unKnow";
        }
        return version;
    }

}
