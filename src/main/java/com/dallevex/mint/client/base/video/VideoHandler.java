/*
 * Drives a video pipeline on one Looper thread, where most requests arrive as Messages that
 * handleMessage routes by their what code. startStream builds an EglCore with a 1x1 offscreen
 * surface and two FullFrameRect drawers, which most components share. It then starts the capture
 * picked by the live mode kept in mVideoConfig.width. Frames go from the capture through an
 * optional drop-rate policy and the FilterManager, then the dual-camera and mirror managers, and
 * split into a preview path and an encode path; the encode path passes a frame-rate policy before
 * the encoder. stopStream releases these parts but keeps the EglCore, which only releaseEglCore
 * frees.
 */
package com.dallevex.mint.client.base.video;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.opengl.EGLSurface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.dallevex.anchor.cherry.theme.ThemeConfig;
import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.aidetect.api.IAiDetectManager;
import com.dallevex.mint.aidetect.api.facedetect.STFaceData;
import com.dallevex.mint.capture.EmptyCapture;
import com.dallevex.mint.capture.api.CaptureError;
import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.capture.api.video.camera.CameraParamListener;
import com.dallevex.mint.capture.api.video.camera.DualCameraConfig;
import com.dallevex.mint.capture.api.video.camera.ICameraCapture;
import com.dallevex.mint.capture.api.video.screen.ProjectionCaptureConfig;
import com.dallevex.mint.capture.api.video.virtual2d.Virtual2DConfig;
import com.dallevex.mint.capture.api.video.virtual3d.Virtual3DConfig;
import com.dallevex.mint.capture.bitmap.BitmapCapture;
import com.dallevex.mint.capture.bitmap.BitmapCaptureConfig;
import com.dallevex.mint.client.base.video.cover.CoverData;
import com.dallevex.mint.client.base.video.cover.selfcover.SelfCoverMgr;
import com.dallevex.mint.client.base.video.dualcamera.DualCameraImageManager;
import com.dallevex.mint.client.base.video.dualcamera.DualCameraManagerConfig;
import com.dallevex.mint.client.base.video.frameRatePolicy.DropFrameRatePolicy;
import com.dallevex.mint.client.base.video.frameRatePolicy.DropFrameRatePolicyConfig;
import com.dallevex.mint.client.base.video.frameRatePolicy.FrameRatePolicyConfig;
import com.dallevex.mint.client.base.video.frameRatePolicy.FrameRatePolicyFactory;
import com.dallevex.mint.client.base.video.frameRatePolicy.IFrameRatePolicy;
import com.dallevex.mint.client.base.video.mirror.MirrorConfig;
import com.dallevex.mint.client.base.video.mirror.MirrorManager;
import com.dallevex.mint.client.base.video.preview.IPreview;
import com.dallevex.mint.client.base.video.preview.PreviewConfig;
import com.dallevex.mint.client.base.video.preview.SurfacePreview;
import com.dallevex.mint.client.base.video.theme.ThemeTemplateManager;
import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.capability.CountFrameTimeLog;
import com.dallevex.mint.common.data.DualFrameData;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.draw.DrawUtil;
import com.dallevex.mint.common.draw.aibeauty.AIBeautyHardData;
import com.dallevex.mint.common.draw.aibeauty.AIBeautySoftData;
import com.dallevex.mint.common.draw.link.LinkHardData;
import com.dallevex.mint.common.draw.link.LinkSoftData;
import com.dallevex.mint.common.gles.EglCore;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.Texture2dProgram;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.utils.BitmapUtils;
import com.dallevex.mint.encode.api.video.EncodeConfig;
import com.dallevex.mint.encode.api.video.EncodeData;
import com.dallevex.mint.encode.api.video.IVideoEncoder;
import com.dallevex.mint.encode.api.video.VideoEncodeConfig;
import com.dallevex.mint.encode.api.video.core.IEncodeCore;
import com.dallevex.mint.filter.api.beatuty.BeautyKitListener;
import com.dallevex.mint.filter.api.beatuty.IBKRenderWrapper;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyFilterConfigBean;
import com.dallevex.mint.filter.api.beatuty.config.BeautyFilterConfig;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;
import com.dallevex.mint.filter.api.beatuty.game.GameControlData;
import com.dallevex.mint.filter.manager.FilterManager;
import com.dallevex.mint.filter.manager.PreFilterConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the capture, dual-camera, frame-rate, mirror, encoder and filter listener interfaces
 * so each component can call back into this handler, which forwards the frame or event to the next
 * stage or to the outer Listener.
 */
public class VideoHandler extends Handler implements IVideoCapture.Listener, DualCameraImageManager.Listener, IFrameRatePolicy.Listener,
        MirrorManager.Listener, IVideoEncoder.Listener, FilterManager.Listener {

    /**
     * Message codes for handleMessage, grouped by hundreds: 1 to 12 for stream, preview and encode
     * lifecycle, 101 to 108 and 110 to 112 for camera, dual camera and picture, 2xx for preview
     * and filter settings, 3xx for link overlays, 40x for encoder and rate, 5xx for AI beauty and
     * 60x for virtual capture. The switch matches raw values, so a new code must not reuse one
     * from another group.
     */
    static final int MSG_SET_CONSTRUCTION_PROVIDER = 1;
    static final int MSG_SET_VIDEO_CONFIG = 2;
    static final int MSG_QUIT_LOOPER = 3;
    static final int MSG_STOP_STREAM = 4;
    static final int MSG_SET_SURFACE = 5;
    static final int MSG_UPDATE_PREVIEW_SIZE = 6;
    static final int MSG_STOP_PREVIEW = 7;
    static final int MSG_START_ENCODE = 8;
    static final int MSG_STOP_ENCODE = 9;
    static final int MSG_SWITCH_LIVE_MODE = 10;
    static final int MSG_SET_DRAW_FRAME_LISTENER = 11;
    static final int MSG_TAKE_SHOT = 12;

    static final int MSG_SWITCH_DUAL_CAMERA = 110;
    static final int MSG_SET_DUAL_CAMERA_RECT = 111;
    static final int MSG_SWITCH_PICTURE_BACKGROUND = 112;

    static final int MSG_SET_MIRROR_MODE = 201;
    static final int MSG_SET_BITMAP = 202;
    static final int MSG_UPDATE_DRAW_DATA = 203;
    static final int MSG_SET_PREVIEW_BACKGROUND = 204;
    static final int MSG_SET_FLOAT_VALUE = 205;
    static final int MSG_UPDATE_SELF_COVER = 206;
    static final int MSG_SET_BEAUTY_ENABLED = 207;
    static final int MSG_SET_AI_DETECT_CONFIG = 208;
    static final int MSG_SET_ENABLE_FILTER = 209;
    static final int MSG_SET_THEME_CONFIG = 210;

    /**
     * Each of these codes reaches the FilterManager method chosen in handleMessage rather than one
     * implied by its name; for example MSG_SET_FILTER_TOGGLE installs the BeautyKitListener and
     * MSG_SET_FILTER_FLAG calls switchBeauty.
     */
    static final int MSG_SET_FILTER_TOGGLE = 219;
    static final int MSG_SET_FILTER_OPTION = 222;
    static final int MSG_SET_FILTER_FLAG = 223;
    static final int MSG_SET_FILTER_LEVEL = 224;
    static final int MSG_SET_FILTER_FLAG_B = 225;
    static final int MSG_APPLY_BEAUTY_KEY = 226;
    static final int MSG_APPLY_BEAUTY_MAP = 227;
    static final int MSG_APPLY_BEAUTY_KEY_FLOAT = 228;
    static final int MSG_APPLY_FILTER_PAIR = 229;
    static final int MSG_APPLY_INT_MAP = 230;
    static final int MSG_APPLY_BOOL_PAIR = 231;
    static final int MSG_APPLY_BEAUTY_FILTER = 232;
    static final int MSG_APPLY_FLOAT = 233;
    static final int MSG_APPLY_FILTER_PARAMS = 234;
    static final int MSG_APPLY_FILTER_INT_BOOL = 235;
    static final int MSG_APPLY_STRING_INT = 236;
    static final int MSG_SET_FILTER_STRING = 237;
    static final int MSG_APPLY_GAME_CONTROL = 238;
    static final int MSG_APPLY_FILTER_FOUR = 239;

    /**
     * Drops both link caches and resets the pending soft-frame counter; the draw codes 301 and 302
     * are declared privately near the link helpers.
     */
    static final int MSG_CLEAR_LINK_CACHE = 303;

    /**
     * obj is an Object[] holding the stream id as a long and the Bitmap to attach to the preview
     * draw data.
     */
    static final int MSG_DRAW_BITMAP = 305;

    /**
     * MSG_SET_ENCODER_PARAM carries an Integer in obj that goes to the encoder's setBitrate;
     * MSG_FLUSH_ENCODER restarts the running encoder with its saved settings.
     */
    static final int MSG_SET_ENCODER_PARAM = 401;
    static final int MSG_FLUSH_ENCODER = 402;

    /**
     * The new rate travels in arg1, not in obj.
     */
    static final int MSG_SET_FRAME_RATE = 403;

    /**
     * obj is the AIBeautyCallback; codes 501 to 503 are declared next to the AI beauty helpers.
     */
    static final int MSG_SET_AI_BEAUTY_CALLBACK = 504;

    /**
     * obj layouts: 602 takes Object[]{int, String, int}, 603 a String[] that may be null, and 604
     * a String model path.
     */
    static final int MSG_SET_VIRTUAL_CONFIG = 602;
    static final int MSG_SET_VIRTUAL_STRINGS = 603;
    static final int MSG_SET_VIRTUAL_SCENE = 604;

    private static final String TAG = "VideoHandler";

    private static final int DEFAULT_COUNT = 0;

    /**
     * Passed to stopStream and invoked after the capture, preview and GL surfaces are released but
     * before mVideoConfig is released; passing one also makes stopStream clear mListener.
     */
    public interface StreamReleaseListener {
        void onStreamReleased();
    }

    /**
     * Receives stream results and errors; startStream takes it from VideoConfig.listener.
     * onNativeHandle carries the EGL context handle, onError gets the type and code pairs sent by
     * notifyCameraError, and onEncoded gets each encoded packet.
     */
    public interface Listener {
        void onError(int type, int code, String msg);

        void onNativeHandle(long handle);

        void onFaceData(STFaceData stFaceData);

        void onCaptureError(CaptureError captureError);

        void onCameraParam(CameraParam cameraParam);

        void onEncoded(EncodeData encodeData);

        void onFrameIntEvent(int frameIntEvent);

        void onPreviewStopped();
    }

    /**
     * One-shot receiver of a Bitmap read from the next preview frame at the size given to
     * requestTakeShot.
     */
    public interface TakeShotCallback {
        boolean onShot(Bitmap bitmap);
    }

    /**
     * Factory for the pluggable parts; set it with MSG_SET_CONSTRUCTION_PROVIDER before
     * MSG_SET_VIDEO_CONFIG, because every capture starter except the empty and picture modes logs
     * and returns when it is null. The call sites pass these kinds to createCapture: 0 camera, 1
     * virtual 2D, 2 virtual 3D, 3 screen projection, 4 bitmap (voice chat) and 5 video file.
     */
    public interface ConstructionProvider {

        IVideoCapture createCapture(int type, String cameraName);

        IVideoEncoder createVideoEncoder(int encoderType);

        IEncodeCore createEncodeCore(boolean videoAsync, boolean needSyncEncode);

        IBKRenderWrapper createBKRenderWrapper();

        BeautyFilterConfig createBeautyFilterConfig(int cameraType);

        IAiDetectManager.DetectProvider createDetectProvider();

        IAiDetectManager createAiDetectManager(boolean beautyEnable);
    }

    /**
     * Fired once from onEncodeFrame, for the first frame on the encode path after it is set, with
     * that frame's timestamp divided by 1,000,000.
     */
    public interface AIBeautyCallback {
        void onBeautyResult(long pts);
    }

    /**
     * Sees the texture of every frame on the preview path through onDrawPreview, and of every
     * frame that passes the encode-side rate policy through onDrawEncode.
     */
    public interface DrawFrameListener {
        int onDrawPreview(int textureId, int width, int height, long pts);
        int onDrawEncode(int textureId, int width, int height, long pts);
    }

    /**
     * Replaced by each startStream and cleared only by a stopStream that receives a release
     * listener.
     */
    private Listener mListener;
    private DrawFrameListener mDrawFrameListener;
    /**
     * Non-null while a shot is pending; onPreviewFrame consumes it once and clears it.
     */
    private TakeShotCallback mTakeShotCallback;
    private int mShotWidth;
    private int mShotHeight;

    private ConstructionProvider mConstructionProvider;

    /**
     * Created on the first startStream and kept across stopStream, so a later stream reuses the
     * same EGL context; only releaseEglCore frees it.
     */
    private EglCore mEglCore;
    /**
     * The 1x1 offscreen surface that gives the context a current surface when no preview or
     * encoder surface is bound.
     */
    private EGLSurface mEglSurface;
    private VideoConfig mVideoConfig;

    /**
     * External-OES and 2D texture drawers handed into most capture, filter, mirror, preview and
     * encoder configs; they are built in startStream after the offscreen surface is current and
     * released in stopStream.
     */
    private FullFrameRect mFrameRectExt;
    private FullFrameRect mFrameRect2d;

    private IVideoCapture mCapture;
    private MirrorManager mMirrorManager;
    private FilterManager mFilterManager;
    /**
     * When false, frames skip the FilterManager and go straight to onFrameProcessed; startStream
     * sets it from the config and MSG_SET_ENABLE_FILTER changes it while running.
     */
    private boolean mEnableFilterManager = true;
    private CountFrameTimeLog mCountFrameTimeLog = new CountFrameTimeLog("Camera/CameraCapture", 10000L);
    private DualCameraImageManager mDualCameraImageManager;
    /**
     * Encode-side rate policy made by FrameRatePolicyFactory from outputUrl; when it is null,
     * encode frames go straight to onFrame.
     */
    private IFrameRatePolicy mFrameRatePolicy;
    private IPreview mPreview;
    private ThemeTemplateManager mThemeTemplateManager;
    private SelfCoverMgr mSelfCoverMgr;
    private IVideoEncoder mVideoEncoder;
    private VideoEncodeConfig mVideoEncodeConfig;
    private BeautyKitListener mBeautyKitListener;

    /**
     * Capture-side policy started by onStateChanged only when the capture reports more fps than
     * mVideoConfig.orientation and hardware encode is on; it thins single-camera frames before
     * filtering.
     */
    private IFrameRatePolicy mDropFrameRatePolicy;

    /**
     * Fallback source that repeats one image so the encode path keeps receiving frames while the
     * camera is paused or stopped; the first frame from the main capture in onFrame2 stops it.
     */
    private BitmapCapture mBitmapCapture;

    /**
     * Soft link frames keyed by srcId; they are written by cacheLinkSoftData and drawn on this
     * thread, and every access holds mLinkSoftLock.
     */
    private Map<Long, LinkSoftData> mLinkSoftDataMap;
    private final Object mLinkSoftLock = new Object();
    /**
     * Count of soft-link draws queued but not yet run; cacheLinkSoftData drops new data once it is
     * above 200.
     */
    private int mLinkFrameCount = 0;

    /**
     * Hard link layout per srcId, built by cacheLinkHardData and drawn at once; clearLinkCache
     * clears it under the soft lock.
     */
    private Map<Long, LinkHardData> mLinkHardDataMap;

    /**
     * One slot each for the latest AI beauty image and layout; the soft slot is updated in place
     * under mAiBeautyLock.
     */
    private AIBeautySoftData mAiBeautySoftData;
    private AIBeautyHardData mAiBeautyHardData;
    private final Object mAiBeautyLock = new Object();

    private AIBeautyCallback mAiBeautyCallback;

    /**
     * Set by stopPreview in every mode except voice chat; while true, onFrame2 and the virtual
     * dispatch methods drop frames. startStream and startPreview clear it.
     */
    private boolean mInBackground = false;
    private static final int MAX_SKIP_FRAMES = 10;
    /**
     * onFrameProcessed drops frames until this reaches MAX_SKIP_FRAMES: openCamera sets 5, so 5
     * frames are dropped (5, 6, 7, 8, 9), and switchCamera sets 0, so 10 are dropped. The drop
     * only happens with the filter manager on and enableFlash set.
     */
    private int mSkipFrameCount = MAX_SKIP_FRAMES;

    private VirtualCallback mVirtualCallback;

    /**
     * Set to false by startStream and to true by startPreview and stopPreview. startPreview
     * restarts the camera or virtual capture only when it is true, so the first preview of a fresh
     * stream leaves the capture that startLiveCapture just opened alone.
     */
    private volatile boolean mStreamActive;

    /**
     * The Looper given here is the video thread that isVideoThread checks against.
     */
    VideoHandler(Looper looper) {
        super(looper);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setDrawFrameListener(DrawFrameListener drawFrameListener) {
        mDrawFrameListener = drawFrameListener;
    }

    /**
     * Only stores the request; the read happens on the next onPreviewFrame, and a second request
     * before then replaces the first.
     */
    protected void requestTakeShot(int width, int height, TakeShotCallback callback) {
        mTakeShotCallback = callback;
        mShotWidth = width;
        mShotHeight = height;
    }

    /**
     * Runs on the looper thread. obj is cast to the type each code expects; codes whose value is
     * primitive unbox it, so a null obj there throws, while MSG_SET_VIRTUAL_STRINGS checks for
     * null first. Codes not listed fall through the switch untouched.
     */
    @Override
    public void handleMessage(Message msg) {
        Object obj = msg.obj;
        int arg1 = msg.arg1;
        int arg2 = msg.arg2;
        switch (msg.what) {
            case VideoHandler.MSG_SET_CONSTRUCTION_PROVIDER:
                setConstructionProvider((ConstructionProvider) obj);
                break;

            case VideoHandler.MSG_SET_VIDEO_CONFIG:
                startStream((VideoConfig) obj);
                break;
            // Clears the provider and beauty listener, then quits this handler's looper, since
            // messages run on it; messages still queued are discarded by the quit.
            case VideoHandler.MSG_QUIT_LOOPER:
                mConstructionProvider = null;
                mBeautyKitListener = null;
                Looper.myLooper().quit();
                MintLog.info(TAG, "VideoHandler quit looper.");
                break;
            // A stop sent by message passes no release listener, so mListener stays set.
            case VideoHandler.MSG_STOP_STREAM:
                stopStream(null);
                break;
            case VideoHandler.MSG_SET_SURFACE:
                startPreview((Surface) obj);
                break;
            case VideoHandler.MSG_UPDATE_PREVIEW_SIZE:
                updatePreviewSize(msg.arg1, msg.arg2);
                break;
            case VideoHandler.MSG_STOP_PREVIEW:
                stopPreview();
                break;
            case VideoHandler.MSG_START_ENCODE:
                startEncode((VideoEncodeConfig) obj);
                break;
            case VideoHandler.MSG_STOP_ENCODE:
                stopEncode();
                break;
            case VideoHandler.MSG_SWITCH_LIVE_MODE:
                switchLiveMode((Integer) obj);
                break;
            case VideoHandler.MSG_SET_DRAW_FRAME_LISTENER:
                setDrawFrameListener((DrawFrameListener) obj);
                break;
            // obj is Object[]{width, height, callback}.
            case VideoHandler.MSG_TAKE_SHOT: {
                Object[] shotArgs = (Object[]) obj;
                requestTakeShot((Integer) shotArgs[0], (Integer) shotArgs[1], (TakeShotCallback) shotArgs[2]);
                break;
            }

            case VideoHandler.MSG_REFRESH_CAPTURE:
                refreshCapture(arg1);
                break;

            case VideoHandler.MSG_SWITCH_CAMERA:
                switchCamera();
                break;
            case VideoHandler.MSG_SET_ZOOM:
                setZoom((Float) obj);
                break;
            case VideoHandler.MSG_SET_FLASH:
                setFlash((Boolean) obj);
                break;
            case VideoHandler.MSG_SET_FOCUS_MODE:
                setCameraIntParam((Integer) obj);
                break;
            case VideoHandler.MSG_SET_CAMERA_PARAM_LISTENER:
                setCameraParamListener((CameraParamListener) obj);
                break;
            case VideoHandler.MSG_SET_CAMERA_PARAMS:
                setCameraParams((Map<CameraParam.SetType, String>) obj);
                break;
            case VideoHandler.MSG_CHECK_CAMERA:
                checkCameraImpl();
                break;

            case VideoHandler.MSG_SWITCH_DUAL_CAMERA:
                switchDualCamera((boolean) msg.obj);
                break;
            case VideoHandler.MSG_SET_DUAL_CAMERA_RECT:
                setDualCameraRect((RectF) msg.obj);
                break;
            case VideoHandler.MSG_SWITCH_PICTURE_BACKGROUND:
                switchPictureLiveBackground((String) msg.obj);
                break;

            case VideoHandler.MSG_SET_MIRROR_MODE:
                setMirrorMode((int) obj);
                break;
            case VideoHandler.MSG_SET_BITMAP:
                setBitmapSource((Bitmap) msg.obj);
                break;
            // obj is Object[]{watermark draw data for the preview, overlay draw data for the
            // encoder}.
            case VideoHandler.MSG_UPDATE_DRAW_DATA:
                Object[] objects = (Object[]) obj;
                updateDrawData((DrawData) objects[0], (DrawData) objects[1]);
                break;
            // obj is Object[]{colour string or null, logo bitmap}.
            case VideoHandler.MSG_SET_PREVIEW_BACKGROUND:
                objects = (Object[]) obj;
                setPreviewBackground((String) objects[0], (Bitmap) objects[1]);
                break;
            case VideoHandler.MSG_SET_FLOAT_VALUE:
                setPreviewAlpha((float) obj);
                break;
            case VideoHandler.MSG_UPDATE_SELF_COVER:
                objects = (Object[]) obj;
                updateSelfCover((int) objects[0], (CoverData) objects[1]);
                break;
            case VideoHandler.MSG_SET_BEAUTY_ENABLED:
                setBeautyEnabled((boolean) obj);
                break;
            case VideoHandler.MSG_SET_AI_DETECT_CONFIG:
                setAiDetectConfig((AiDetectConfig) obj);
                break;
            case VideoHandler.MSG_SET_ENABLE_FILTER:
                setEnableFilterManager((boolean) obj);
                break;
            case VideoHandler.MSG_SET_THEME_CONFIG:
                setThemeConfig((ThemeConfig) obj);
                break;

            case VideoHandler.MSG_DRAW_LINK_SOFT:
                drawLinkSoft();
                break;

            case VideoHandler.MSG_DRAW_LINK_HARD:
                drawLinkHard();
                break;

            case VideoHandler.MSG_CLEAR_LINK_CACHE:
                clearLinkCache();
                break;

            case VideoHandler.MSG_SET_ENCODER_PARAM:
                setEncoderParam((Integer) obj);
                break;
            case VideoHandler.MSG_FLUSH_ENCODER:
                flushEncoder();
                break;

            case VideoHandler.MSG_SET_FRAME_RATE:
                setFrameRate(arg1);
                break;

            case VideoHandler.MSG_DRAW_AI_BEAUTY:
                drawAiBeautySoft();
                break;
            case VideoHandler.MSG_DRAW_AI_HARD:
                drawAiBeautyHard();
                break;
            case VideoHandler.MSG_CLEAR_AI_BEAUTY:
                clearAiBeautyData();
                break;
            case VideoHandler.MSG_SET_AI_BEAUTY_CALLBACK:
                setAiBeautyCallback((AIBeautyCallback) msg.obj);
                break;
            case VideoHandler.MSG_SET_FILTER_TOGGLE:
                setBeautyKitListener((BeautyKitListener) obj);
                break;
            case VideoHandler.MSG_SET_FILTER_OPTION:
                setFilterOption((boolean) msg.obj);
                break;
            case VideoHandler.MSG_SET_FILTER_FLAG:
                setFilterToggle((boolean) msg.obj);
                break;
            case VideoHandler.MSG_SET_FILTER_LEVEL:
                setFilterLevel((int) msg.obj);
                break;
            case VideoHandler.MSG_SET_FILTER_FLAG_B:
                setFilterFlagB((boolean) obj);
                break;
            case VideoHandler.MSG_APPLY_BEAUTY_KEY:
                applyBeautyKey(msg);
                break;
            case VideoHandler.MSG_APPLY_BEAUTY_MAP:
                applyBeautyMap((Map<BeautyKey, Float>) msg.obj);
                break;
            case VideoHandler.MSG_APPLY_BEAUTY_KEY_FLOAT:
                applyBeautyKeyFloat(msg);
                break;
            case VideoHandler.MSG_APPLY_FILTER_PAIR:
                applyFilterPair(msg);
                break;
            case VideoHandler.MSG_APPLY_INT_MAP:
                applyIntMap((Map<Integer, Float>) msg.obj);
                break;
            case VideoHandler.MSG_APPLY_BOOL_PAIR:
                objects = (Object[]) obj;
                setFilterBoolPair((Boolean) objects[0], (Boolean) objects[1]);
                break;
            case VideoHandler.MSG_APPLY_BEAUTY_FILTER:
                applyBeautyFilterConfig(msg);
                break;
            case VideoHandler.MSG_APPLY_FLOAT:
                applyFloatValue(msg);
                break;
            case VideoHandler.MSG_APPLY_FILTER_PARAMS:
                objects = (Object[]) obj;
                // Unboxed in order as String, float, float, boolean, int.
                applyFilterParams((String) objects[0], (float) objects[1], (float) objects[2], (boolean) objects[3], (int) objects[4]);
                break;
            case VideoHandler.MSG_APPLY_FILTER_INT_BOOL:
                applyFilterIntBool(msg);
                break;
            case VideoHandler.MSG_APPLY_STRING_INT:
                objects = (Object[]) obj;
                applyFilterString((String) objects[0], (int) objects[1]);
                break;

            case VideoHandler.MSG_DRAW_BITMAP:
                objects = (Object[]) obj;
                drawBitmapOverlay((long) objects[0], (Bitmap) objects[1]);
                break;
            case VideoHandler.MSG_SET_FILTER_STRING:
                setFilterString((String) obj);
                break;
            case VideoHandler.MSG_APPLY_GAME_CONTROL:
                applyGameControl((GameControlData) obj);
                break;
            case VideoHandler.MSG_APPLY_FILTER_FOUR:
                objects = (Object[]) obj;
                applyFilterFour((int) objects[0], (float) objects[1], (float) objects[2], (int) objects[3]);
                break;

            case VideoHandler.MSG_SET_VIRTUAL_CONFIG:
                objects = (Object[]) obj;
                setVirtualConfig((int) objects[0], (String) objects[1], (int) objects[2]);
                break;

            case VideoHandler.MSG_SET_VIRTUAL_STRINGS:
                if (obj != null) {
                    setVirtualStrings((String[]) obj);
                }
                break;
            case VideoHandler.MSG_SET_VIRTUAL_SCENE:
                setVirtualScene((String) msg.obj);
                break;
        }
    }

    /**
     * Ignored until a FilterManager exists, so a path sent before camera, video-file or screen
     * capture starts is lost.
     */
    private void setFilterString(String obj) {
        if (mFilterManager != null) {
            mFilterManager.setBeautyPath(obj);
        }
    }

    private void setConstructionProvider(ConstructionProvider constructionProvider) {
        mConstructionProvider = constructionProvider;
    }

    /**
     * True only on the handler's own looper thread; onFrame2 uses it to reject frames delivered
     * elsewhere.
     */
    private boolean isVideoThread() {
        return Looper.myLooper() == getLooper();
    }

    /**
     * Builds everything for a new config. Order matters: the offscreen surface is made current
     * before the FullFrameRect drawers are built, and both exist before startLiveCapture hands
     * them to the capture and filter. A null config returns after any earlier stream is stopped,
     * so nothing runs afterwards.
     */
    private void startStream(VideoConfig videoConfig) {
        // Marks the next startPreview as the first of this stream, so it does not restart the
        // capture opened below.
        mStreamActive = false;
        // A running stream is torn down first; its EglCore survives stopStream and is reused
        // below.
        if (mEglCore != null) {
            MintLog.info(TAG, "bug startStream mEglCore != null should stop stream first");
            stopStream(null);
        }
        if (videoConfig == null) {
            MintLog.e(TAG, "startStream, videoConfig == null");
            return;
        }
        mEnableFilterManager = videoConfig.enableFilterManager;
        MintLog.info(TAG, "startStream, enableFilterManager=" + mEnableFilterManager);
        mVideoConfig = videoConfig;
        mInBackground = false;
        // Set before the capture starts, so callbacks raised while starting reach the new
        // listener.
        setListener(videoConfig.listener);

        if (mEglCore == null) {
            mEglCore = new EglCore(null, 1, "VideoHandler");
        }
        // The surface only gives the context something current; frames live in textures, so 1x1 is
        // enough.
        mEglSurface = mEglCore.createOffscreenSurface(1, 1);
        // Despite its name, unbindEglSurface makes the offscreen surface current.
        unbindEglSurface();

        mFrameRectExt = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        mFrameRect2d = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));

        startLiveCapture();

        // EGLContext.getNativeHandle exists from API 21, so older devices get no onNativeHandle
        // call.
        if (Build.VERSION.SDK_INT >= 21) {
            Listener listener = mListener;
            if (listener != null) {
                listener.onNativeHandle(mEglCore.getEGLContext().getNativeHandle());
            }
        }
    }

    /**
     * Releases roughly in reverse order of creation: watermark draw data, bitmap fallback,
     * encode-side policy, encoder, preview, managers, filter, drop policy, capture, dual-camera
     * manager and drawers, then the offscreen surface. Listeners are detached before each stop or
     * release so late callbacks do not reach this handler. The EglCore is kept for the next
     * startStream.
     */
    void stopStream(StreamReleaseListener streamReleaseListener) {
        MintLog.info(TAG, "stopStream start");
        if (mVideoConfig != null && mVideoConfig.watermarkDraw != null) {
            mVideoConfig.watermarkDraw.releaseAll();
        }
        stopBitmapCapture();

        if (mFrameRatePolicy != null) {
            mFrameRatePolicy.setListener(null);
            mFrameRatePolicy.stop();
            mFrameRatePolicy = null;
        }

        if (mVideoEncoder != null) {
            mVideoEncoder.setListener(null);
            mVideoEncoder.stop();
            mVideoEncoder = null;
        }

        if (mPreview != null) {
            mPreview.release();
            mPreview = null;
        }

        if (mMirrorManager != null) {
            mMirrorManager.setListener(null);
            mMirrorManager.release();
            mMirrorManager = null;
        }

        if (mThemeTemplateManager != null) {
            mThemeTemplateManager.release();
            mThemeTemplateManager = null;
        }

        if (mSelfCoverMgr != null) {
            mSelfCoverMgr.releaseAll();
            mSelfCoverMgr = null;
        }

        if (mFilterManager != null) {
            mFilterManager.release();
            mFilterManager = null;
        }

        stopFrameRatePolicy();

        stopCapture();

        stopDualCameraImageManager();

        // The drawers are released while the offscreen surface is still current; the surface goes
        // only afterwards.
        if (mFrameRectExt != null) {
            mFrameRectExt.release(false);
            mFrameRectExt = null;
        }

        if (mFrameRect2d != null) {
            mFrameRect2d.release(false);
            mFrameRect2d = null;
        }

        // makeNothingCurrent detaches the surface so it is not current when releaseSurface
        // destroys it.
        if (mEglCore != null && mEglSurface != null) {
            mEglCore.makeNothingCurrent();
            mEglCore.releaseSurface(mEglSurface);
            mEglSurface = null;
        }
        MintLog.info(TAG, "stopStream end");

        // Only a stop with a release listener clears mListener; MSG_STOP_STREAM passes null and
        // keeps it.
        if (streamReleaseListener != null) {
            streamReleaseListener.onStreamReleased();
            mListener = null;
        }
        mDrawFrameListener = null;

        // The config goes last because the steps above still read it.
        if (mVideoConfig != null) {
            mVideoConfig.release();
            mVideoConfig = null;
        }
    }

    /**
     * Frees the EGL context that stopStream keeps; call it after stopStream, once no surface or
     * drawer uses the context.
     */
    void releaseEglCore() {
        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
    }

    /**
     * Makes the offscreen surface current again; the preview and encode paths call it after
     * drawing so the next GL work on this thread targets this surface. Failures are printed and
     * otherwise ignored.
     */
    private void unbindEglSurface() {
        if (mEglCore != null && mEglSurface != null) {
            try {
                mEglCore.makeCurrent(mEglSurface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tests the mode in mVideoConfig.width against each LiveMode predicate in order and starts the
     * first match; a mode that matches none starts no capture.
     */
    private void startLiveCapture() {
        if (mVideoConfig == null) {
            MintLog.e(TAG, "startLiveModeCapture, videoConfig == null");
            return;
        }
        ApmTrackerCore.getInstance().onCaptureStart();
        int liveMode = mVideoConfig.width;
        MintLog.info(TAG, "startLiveModeCapture liveMode=%d", liveMode);
        if (LiveMode.isEmptyMode(liveMode)) {
            startEmptyCapture();
        } else if (LiveMode.isCameraMode(liveMode)) {
            startCameraCapture();
        } else if (LiveMode.isVoiceChatMode(liveMode)) {
            startBitmapCapture();
        } else if (LiveMode.isVideoFileMode(liveMode)) {
            startVideoFileCapture();
        } else if (LiveMode.isPictureMode(liveMode)) {
            startPictureLiveCapture();
        } else if (LiveMode.isScreenRecordMode(liveMode)) {
            startScreenRecordCapture();
        } else if (LiveMode.isVirtual2DMode(liveMode)) {
            startVirtual2DCapture();
        } else if (LiveMode.isVirtual3DMode(liveMode)) {
            startVirtual3DCapture();
        }
    }

    /**
     * Built directly without the ConstructionProvider, on this looper, with this handler as its
     * listener; no filter, mirror or rate policy is created, so its frames go straight to preview
     * and encode.
     */
    private void startEmptyCapture() {
        EmptyCapture imageCapture = new EmptyCapture(Looper.myLooper());
        imageCapture.setListener(VideoHandler.this);
        imageCapture.init(new IVideoCapture.VideoCaptureConfig(mVideoConfig.appContext, mVideoConfig.height, mVideoConfig.fps, mVideoConfig.orientation));
        mCapture = imageCapture;
    }

    //创建Camera 视频采集器
    private void startCameraCapture() {
        // The FilterManager is created before the camera opens so camera frames find it; camera
        // mode also gets a MirrorManager, a SelfCoverMgr and an encode-side rate policy.
        if (mConstructionProvider == null) {
            MintLog.e(TAG, "startCameraCapture mConstructionProvider is null");
            return;
        }
        createPreFilter();
        openCamera();
        mMirrorManager = new MirrorManager(true);
        mMirrorManager.setListener(this);
        MirrorConfig mirrorConfig = new MirrorConfig(mVideoConfig.height, mVideoConfig.fps, mVideoConfig.maxFrames, mFrameRectExt, mFrameRect2d);
        mMirrorManager.configure(mirrorConfig);
        mSelfCoverMgr = new SelfCoverMgr();

        // The policy kind comes from outputUrl; it passes the frames it keeps to onFrame.
        mFrameRatePolicy = FrameRatePolicyFactory.create(mVideoConfig.outputUrl);
        mFrameRatePolicy.setListener(this);
        mFrameRatePolicy.start(new FrameRatePolicyConfig(mVideoConfig.orientation));
    }

    /**
     * Opens the camera capture, reports the open through onError and arms the first 3000 ms
     * running check.
     */
    private void openCamera() {
        // Five warm-up frames will be dropped: the counter climbs from 5 to MAX_SKIP_FRAMES (10).
        mSkipFrameCount = 5;
        if (mConstructionProvider == null) {
            MintLog.e(TAG, "startCameraCapture mConstructionProvider is null");
            return;
        }
        // While paused, the bitmap fallback starts first so the encoder is fed until the camera
        // delivers; onFrame2 stops it on the first camera frame.
        if (mVideoConfig.isPaused) {
            startBitmapEncodeCapture();
        }
        mCapture = mConstructionProvider.createCapture(0, mVideoConfig.tag);
        mCapture.setListener(VideoHandler.this);
        mCapture.init(createCameraConfig(false));
        // 定时检查相机是否正常出帧
        mCameraFailCount = 0;
        scheduleCameraCheck();

        // Reports type 0 with code 1001 through Listener.onError after the open request;
        // switchCamera reports code 1003 the same way.
        notifyCameraError(0, 1001, "");
    }

    /**
     * Single mode fills a CameraConfig from the capture size, facing and flags in mVideoConfig;
     * dual mode returns a DualCameraConfig with no auto-focus argument, and switchDualCamera then
     * adds the secondary camera's config.
     */
    private CameraConfig createCameraConfig(boolean isDualCamera) {
        if (!isDualCamera) {
            CameraConfig cameraConfig = new CameraConfig(mVideoConfig.appContext, mVideoConfig.frameRate, mVideoConfig.captureWidth, mVideoConfig.captureHeight, mVideoConfig.orientation, mVideoConfig.autoFocus, mVideoConfig.imageCollector, mFrameRectExt, mFrameRect2d);
            cameraConfig.autoFocus = mVideoConfig.flipHorizontal;
            cameraConfig.stabilization = mVideoConfig.enableAudio;
            cameraConfig.flashEnabled = mVideoConfig.enableFilter;
            cameraConfig.mirror = mVideoConfig.enableStabilization;
            cameraConfig.noiseReduction = mVideoConfig.enableVideo;
            return cameraConfig;
        } else {
            DualCameraConfig dualCameraConfig = new DualCameraConfig(mVideoConfig.appContext, mVideoConfig.frameRate, mVideoConfig.height, mVideoConfig.fps, mVideoConfig.orientation, null, mVideoConfig.imageCollector, mFrameRectExt, mFrameRect2d);
            return dualCameraConfig;
        }
    }


    /**
     * Builds the FilterManager for camera, video-file and screen modes and needs the EglCore from
     * startStream for its context. Without a provider config it falls back to a disabled
     * BeautyFilterConfig, so frames still pass through with beauty off. With one, needRotate is
     * true when mVideoConfig.maxFrames, where setMirrorMode stores the mirror type, is above 0.
     */
    private void createPreFilter() {
        if (mConstructionProvider == null) {
            MintLog.e(TAG, "createPreFilter mConstructionProvider is null");
            return;
        }
        BeautyFilterConfig beautyFilterConfig = mConstructionProvider.createBeautyFilterConfig(0);
        PreFilterConfig preFilterConfig = null;
        if (beautyFilterConfig == null) {
            beautyFilterConfig = new BeautyFilterConfig();
            beautyFilterConfig.enable = false;
            beautyFilterConfig.width = mVideoConfig.height;
            beautyFilterConfig.height = mVideoConfig.fps;
            preFilterConfig = new PreFilterConfig(mVideoConfig.appContext, mEglCore.getEGLContext(), mVideoConfig.height, mVideoConfig.fps, beautyFilterConfig, mFrameRectExt, mFrameRect2d);
        } else {
            boolean needRotate = mVideoConfig.maxFrames > 0;
            beautyFilterConfig.width = mVideoConfig.height;
            beautyFilterConfig.height = mVideoConfig.fps;
            beautyFilterConfig.needRotate = needRotate;
            preFilterConfig = new PreFilterConfig(mVideoConfig.appContext, mEglCore.getEGLContext(), mVideoConfig.height, mVideoConfig.fps, mFrameRectExt, mFrameRect2d, needRotate, beautyFilterConfig, mVideoConfig.imageCollector);
        }

        mFilterManager = new FilterManager();
        mFilterManager.setListener(this);
        mFilterManager.init(preFilterConfig);
        // Reapplies a BeautyKitListener sent earlier by MSG_SET_FILTER_TOGGLE, which survives
        // filter rebuilds because it is kept in mBeautyKitListener.
        mFilterManager.setBeautyKitListener(mBeautyKitListener);
    }

    /**
     * Replaces any running drop policy with one built from mVideoConfig.orientation and the
     * reported rate, whose frames go straight to dispatchFrameToFilter.
     */
    private void startDropFrameRatePolicy(int frameRate) {
        MintLog.info(TAG, "startDropFrameRatePolicy");
        if (mDropFrameRatePolicy != null) {
            mDropFrameRatePolicy.stop();
        }
        mDropFrameRatePolicy = new DropFrameRatePolicy();
        mDropFrameRatePolicy.setListener(new IFrameRatePolicy.Listener() {
            @Override
            public void onFrame(FrameData dualFrameData) {
                dispatchFrameToFilter(dualFrameData);
            }
        });

        mDropFrameRatePolicy.start(new DropFrameRatePolicyConfig(mVideoConfig.orientation, frameRate));
    }

    /**
     * Stops only the capture-side drop policy; the encode-side mFrameRatePolicy is left running.
     */
    private void stopFrameRatePolicy() {
        if (mDropFrameRatePolicy != null) {
            mDropFrameRatePolicy.setListener(null);
            mDropFrameRatePolicy.stop();
            mDropFrameRatePolicy = null;
        }
    }

    /**
     * Voice-chat mode takes capture kind 4 as a BitmapCapture showing watermarkBitmap, with no
     * filter, mirror, cover or rate policy, so each frame goes from onFrame2 through
     * onFrameProcessed and onFrameResult straight to preview and encode.
     */
    private void startBitmapCapture() {
        if (mConstructionProvider == null) {
            MintLog.e(TAG, "startVoiceChatCapture mConstructionProvider is null");
            return;
        }
        BitmapCapture imageCapture = (BitmapCapture) mConstructionProvider.createCapture(4, "0");
        imageCapture.setListener(VideoHandler.this);
        imageCapture.setBitmap(mVideoConfig.watermarkBitmap);
        BitmapCaptureConfig config = new BitmapCaptureConfig(mVideoConfig.appContext, mVideoConfig.height, mVideoConfig.fps, mVideoConfig.orientation, mFrameRectExt, mFrameRect2d);
        imageCapture.init(config);
        mCapture = imageCapture;
    }

    //视频文件上播
    private void startVideoFileCapture() {
        // Same chain as camera mode but uses capture kind 5 sized by captureWidth and
        // captureHeight, with no running check or warm-up drop.
        if (mConstructionProvider == null) {
            MintLog.e(TAG, "startVideoFileCapture mConstructionProvider is null");
            return;
        }
        createPreFilter();
        mCapture = mConstructionProvider.createCapture(5, "0");
        mCapture.setListener(VideoHandler.this);
        mCapture.init(new IVideoCapture.VideoCaptureConfig(mVideoConfig.appContext, mVideoConfig.captureWidth, mVideoConfig.captureHeight, mVideoConfig.orientation, mFrameRectExt, mFrameRect2d));

        mMirrorManager = new MirrorManager(true);
        mMirrorManager.setListener(this);
        MirrorConfig mirrorConfig = new MirrorConfig(mVideoConfig.height, mVideoConfig.fps, mVideoConfig.maxFrames, mFrameRectExt, mFrameRect2d);
        mMirrorManager.configure(mirrorConfig);
        mSelfCoverMgr = new SelfCoverMgr();
        mFrameRatePolicy = FrameRatePolicyFactory.create(mVideoConfig.outputUrl);
        mFrameRatePolicy.setListener(this);
        mFrameRatePolicy.start(new FrameRatePolicyConfig(mVideoConfig.orientation));
    }

    /**
     * Picture mode reads the image path from mVideoConfig.cameraName; an empty path or missing
     * file returns before anything is built. A BitmapCapture on this looper repeats the image, and
     * a CameraParam whose zoomRange is null goes to the listener. Exceptions from decoding, init
     * or the listener call are logged and leave mCapture unset, while the mirror and cover
     * managers built above remain.
     */
    private void startPictureLiveCapture() {
        if (TextUtils.isEmpty(mVideoConfig.cameraName)) {
            MintLog.e(TAG, "startPictureLiveCapture, picture is null");
            return;
        }
        File file = new File(mVideoConfig.cameraName);
        if (!file.exists()) {
            MintLog.e(TAG, "startPictureLiveCapture, file not exist");
            return;
        }
        mMirrorManager = new MirrorManager(true);
        mMirrorManager.setListener(this);
        MirrorConfig mirrorConfig = new MirrorConfig(mVideoConfig.height, mVideoConfig.fps, mVideoConfig.maxFrames, mFrameRectExt, mFrameRect2d);
        mMirrorManager.configure(mirrorConfig);
        mSelfCoverMgr = new SelfCoverMgr();

        BitmapCapture imageCapture = new BitmapCapture(Looper.myLooper());
        imageCapture.setListener(this);
        try {
            // decodeFile returns null for an unreadable image, and that null is passed on as is.
            Bitmap bitmap = BitmapFactory.decodeFile(mVideoConfig.cameraName);
            imageCapture.setBitmap(bitmap);
            BitmapCaptureConfig config = new BitmapCaptureConfig(mVideoConfig.appContext, mVideoConfig.height, mVideoConfig.fps, mVideoConfig.orientation, mFrameRectExt, mFrameRect2d);

            imageCapture.init(config);
            mCapture = imageCapture;
            CameraParam param=  new CameraParam();
            param.zoomRange = null;
            mListener.onCameraParam(param);
        } catch (Exception e) {
            MintLog.e(TAG, "startPictureLiveCapture:" + e.getMessage());
        }
    }

    /**
     * An empty path leaves picture mode for mode 0. In mode 6 with a BitmapCapture, only the image
     * is swapped without rebuilding anything. In any other mode it switches to mode 6, which
     * rebuilds the capture from the stored path. With no capture or config it tries a fresh
     * picture capture instead.
     */
    private void switchPictureLiveBackground(String imagePath) {
        if (mCapture == null || mVideoConfig == null) {
            MintLog.e(TAG, "switchPictureLiveBackground failed: capture or videoConfig is null");
            startPictureLiveCapture();
            return;
        }

        if (TextUtils.isEmpty(imagePath)) {
            // 没有图片时切回模式0
            if (mVideoConfig.width != 0) {
                switchLiveMode(0);
            }
            return;
        }
        // Stored before either branch, so switchLiveMode(6) reads the new path in
        // startPictureLiveCapture.
        mVideoConfig.cameraName = imagePath;
        // Mode 6 is the value this method treats as picture mode.
        if (mVideoConfig.width == 6 && mCapture instanceof BitmapCapture) {
            File file = new File(imagePath);
            if (!file.exists()) {
                MintLog.e(TAG, "switchPictureLiveBackground, file not exist");
                return;
            }
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                ((BitmapCapture) mCapture).changeBitmap(bitmap);
            } catch (Exception e) {
                MintLog.e(TAG, "switchPictureLiveBackground:" + e.getMessage());
            }
        } else {
            switchLiveMode(6);
        }
    }

    /**
     * Screen projection mode; a missing launchIntent is only logged and the capture is still built
     * with it. Only this mode creates a ThemeTemplateManager, sized from the projection config, so
     * shouldSkipEncode returns false in every other mode.
     */
    private void startScreenRecordCapture() {
        if (mConstructionProvider == null) {
            MintLog.e(TAG, "startScreenRecordCapture mConstructionProvider is null");
            return;
        }
        if (mVideoConfig.launchIntent == null) {
            MintLog.e(TAG, "startScreenRecordCapture resultData is null...");
        }

        createPreFilter();

        MintLog.info(TAG, "startScreenRecordCapture start...");

        mCapture = mConstructionProvider.createCapture(3, "0");
        mCapture.setListener(VideoHandler.this);
        ProjectionCaptureConfig projectionCaptureConfig = new ProjectionCaptureConfig(mVideoConfig.appContext, mFrameRectExt, mFrameRect2d, mVideoConfig.height,
                mVideoConfig.fps, mVideoConfig.orientation, mVideoConfig.cameraFacing, mVideoConfig.launchIntent);
        mCapture.init(projectionCaptureConfig);

        mFrameRatePolicy = FrameRatePolicyFactory.create(mVideoConfig.outputUrl);
        mFrameRatePolicy.setListener(this);
        mFrameRatePolicy.start(new FrameRatePolicyConfig(mVideoConfig.orientation));

        mSelfCoverMgr = new SelfCoverMgr();

        mThemeTemplateManager = new ThemeTemplateManager();
        mThemeTemplateManager.setSize(projectionCaptureConfig.width, projectionCaptureConfig.height);

        mMirrorManager = new MirrorManager(false);
        mMirrorManager.setListener(this);
        MirrorConfig mirrorConfig = new MirrorConfig(mVideoConfig.height, mVideoConfig.fps, mVideoConfig.maxFrames, mFrameRectExt, mFrameRect2d);
        mMirrorManager.configure(mirrorConfig);
        MintLog.info(TAG, "startScreenRecordCapture start finish...");
    }

    /**
     * 用一张图片持续产生帧，用于预览和编码
     */
    private void startBitmapEncodeCapture() {
        // Returns at once when a fallback already exists, so repeated calls keep one source.
        if (mBitmapCapture != null) {
            return;
        }
        if (mVideoConfig == null) {
            MintLog.e(TAG, "startBitmapEncodeCapture, videoConfig == null");
            return;
        }
        Bitmap bitmap = null;
        // An image named by streamId is loaded through BitmapUtils; otherwise the watermark bitmap
        // is reused, which may be null.
        if (! TextUtils.isEmpty(mVideoConfig.streamId)) {
            bitmap = BitmapUtils.loadBitmap(MintConfig.getInstance().getApplication(), mVideoConfig.streamId);
        } else {
            bitmap = mVideoConfig.watermarkBitmap;
        }
        mBitmapCapture = new BitmapCapture(Looper.myLooper());
        mBitmapCapture.setBitmap(bitmap);
        // Every fallback frame goes to the encode path, and to the preview only while the config
        // is paused; error, parameter and state callbacks are ignored.
        mBitmapCapture.setListener(new IVideoCapture.Listener() {
            @Override
            public void onFrame2(FrameData frameData) {
                if (mVideoConfig != null && mVideoConfig.isPaused) {
                    VideoHandler.this.onPreviewFrame(frameData);
                }
                VideoHandler.this.onEncodeFrame(frameData);
            }

            @Override
            public void onError(CaptureError captureError) {
            }

            @Override
            public void onCameraParam(CameraParam cameraParam) {
            }

            @Override
            public void onStateChanged(int i) {
            }
        });
        BitmapCaptureConfig config = new BitmapCaptureConfig(mVideoConfig.appContext, mVideoConfig.height, mVideoConfig.fps, mVideoConfig.orientation, mFrameRectExt, mFrameRect2d);
        mBitmapCapture.init(config);
    }

    /**
     * The listener is detached before release so no more fallback frames reach this handler.
     */
    private void stopBitmapCapture() {
        if (mBitmapCapture != null) {
            mBitmapCapture.setListener(null);
            mBitmapCapture.release();
            mBitmapCapture = null;
        }
    }

    /**
     * Used by switchLiveMode to drop everything tied to the current mode; it keeps the EGL
     * objects, preview, encoder, mVideoConfig and the bitmap fallback, so preview and encode carry
     * on with the next mode's frames.
     */
    private void releaseCaptureResources() {
        stopCapture();
        if (mFilterManager != null) {
            mFilterManager.release();
            mFilterManager = null;
        }
        if (mMirrorManager != null) {
            mMirrorManager.release();
            mMirrorManager = null;
        }
        if (mSelfCoverMgr != null) {
            mSelfCoverMgr.releaseAll();
            mSelfCoverMgr = null;
        }
        if (mThemeTemplateManager != null) {
            mThemeTemplateManager.release();
            mThemeTemplateManager = null;
        }
        if (mFrameRatePolicy != null) {
            mFrameRatePolicy.stop();
            mFrameRatePolicy = null;
        }
        stopDualCameraImageManager();
        stopFrameRatePolicy();
    }

    /**
     * Cancels any queued camera check first, so none is left for the released capture.
     */
    private void stopCapture() {
        removeMessages(MSG_CHECK_CAMERA);
        if (mCapture != null) {
            mCapture.release();
            mCapture = null;
        }
    }

    /**
     * Binds a SurfacePreview to the given Surface and restores preview settings from mVideoConfig;
     * while a preview exists, a second call is ignored until stopPreview runs.
     */
    private void startPreview(Surface surface) {
        MintLog.info(TAG, "startPreview");
        if (mPreview != null) {
            MintLog.e(TAG, "startPreview, mPreview has already start.");
            return;
        }
        if (mVideoConfig == null) {
            MintLog.e(TAG, "startPreview, videoConfig == null");
            return;
        }
        long start = SystemClock.uptimeMillis();
        // True only after stopPreview, which stopped the capture; it is restarted here. On the
        // first preview after startStream the flag is false and the capture already runs.
        if (mStreamActive) {
            if (mCapture instanceof ICameraCapture) {
                if (mVideoConfig.isPaused) {
                    startBitmapEncodeCapture();
                }
                ((ICameraCapture) mCapture).setFlashMode(mVideoConfig.frameRate);
                ((ICameraCapture) mCapture).startPreview();
                // The restarted camera gets a fresh failure count and a new 3000 ms check.
                mCameraFailCount = 0;
                scheduleCameraCheck();
            } else if (LiveMode.isVirtual2DMode(mVideoConfig.width)) {
                if (mVirtualCallback != null) {
                    mVirtualCallback.onVirtual2DConfig(mCapture, createVirtual2DConfig());
                }
            } else if (LiveMode.isVirtual3DMode(mVideoConfig.width)) {
                if (mVirtualCallback != null) {
                    mVirtualCallback.onVirtual2DConfig(mCapture, (Virtual2DConfig) null);
                }
            }
        }
        mStreamActive = true;
        Log.i(TAG, "restartCamera time=" + (SystemClock.uptimeMillis() - start));

        // The preview uses the same EglCore, so it draws in the context that holds the capture and
        // filter textures.
        mPreview = new SurfacePreview(mEglCore, surface);
        DrawData previewDrawData;
        // The watermark layout takes the place of the plain self-texture layout when one is set;
        // updateDrawData keeps the preview in step later.
        if (mVideoConfig.watermarkDraw != null) {
            previewDrawData = mVideoConfig.watermarkDraw;
        } else {
            previewDrawData = DrawUtil.createOnlySelfTextureData(mVideoConfig.height, mVideoConfig.fps);
        }
        // watermarkX carries the colour stored by setPreviewBackground and zoomLevel the alpha
        // stored by setPreviewAlpha, so a rebuilt preview keeps both.
        PreviewConfig previewConfig = new PreviewConfig(previewDrawData, mFrameRectExt, mFrameRect2d, mVideoConfig.watermarkX,
                mVideoConfig.logoBitmap, mVideoConfig.zoomLevel);
        mPreview.setConfig(previewConfig);
        mInBackground = false;
    }

    /**
     * Besides resizing the preview, this calls start on the capture, so capture begins once the
     * view has a size; refreshCapture does the same start without resizing.
     */
    private void updatePreviewSize(int previewWidth, int previewHeight) {
        MintLog.info(TAG, "updatePreviewSize");
        if (mPreview != null) {
            mPreview.setViewSize(previewWidth, previewHeight);
        }
        if (mCapture != null) {
            mCapture.start();
        }
    }

    /**
     * Keeps the stream but drops the preview and the capture-side drop policy, and outside voice
     * chat stops the camera or notifies the virtual callback. mStreamActive is set so the next
     * startPreview restarts the capture. When encoding is wanted, the bitmap fallback keeps the
     * encode path fed.
     */
    private void stopPreview() {
        MintLog.info(TAG, "stopPreview");
        mStreamActive = true;
        if (mPreview != null) {
            // Voice chat keeps receiving frames without a preview; other modes drop frames in
            // onFrame2 from here on.
            if (! LiveMode.isVoiceChatMode(mVideoConfig.width)) {
                mInBackground = true;
            }
            mPreview.release();
            mPreview = null;
        }
        // Only a later onStateChanged starts a new drop policy.
        stopFrameRatePolicy();

        if (mVideoConfig != null && !LiveMode.isVoiceChatMode(mVideoConfig.width)) {
            long start = SystemClock.uptimeMillis();
            if (mCapture instanceof ICameraCapture) {
                removeMessages(MSG_CHECK_CAMERA);
                // The camera is released but mCapture keeps the object, and startPreview later
                // calls startPreview on that same object.
                mCapture.release();
            } else if (LiveMode.isVirtual2DMode(mVideoConfig.width) || LiveMode.isVirtual3DMode(mVideoConfig.width)) {
                if (mVirtualCallback != null) {
                    mVirtualCallback.onCaptureStopped(mCapture);
                }
            }
            Log.i(TAG, "stopCamera time=" + (SystemClock.uptimeMillis() - start));

            if (needsEncoderAfterPreview()) {
                startBitmapEncodeCapture();
            }
        }

        if (mListener != null) {
            mListener.onPreviewStopped();
        }
    }

    /**
     * Encoding is wanted when an encoder runs now or the config enables encode.
     */
    private boolean needsEncoderAfterPreview() {
        return mVideoEncoder != null || mVideoConfig.enableEncode;
    }

    /**
     * Creates an encoder from the provider and configures it with the shared EglCore and drawers.
     * A null encode config or video config reports onEncodeFail; a running encoder makes this a
     * no-op without a failure report. If configure throws, mVideoEncoder goes back to null so a
     * later start can try again.
     */
    private void startEncode(VideoEncodeConfig videoEncodeConfig) {
        ApmTrackerCore.getInstance().onEncodeStart();
        if (videoEncodeConfig == null) {
            MintLog.e(TAG, "startEncode, videoEncodeConfig == null");
            ApmTrackerCore.getInstance().onEncodeFail();
            return;
        }
        if (mVideoConfig == null) {
            MintLog.e(TAG, "startEncode, videoConfig == null");
            ApmTrackerCore.getInstance().onEncodeFail();
            return;
        }
        if (mVideoEncoder != null) {
            MintLog.e(TAG, "startEncode, mVideoEncoder has been started.");
            return;
        }
        MintLog.info(TAG, "startEncode %s, %d, %d ", videoEncodeConfig.encoderType, mVideoConfig.height, mVideoConfig.fps);
        // Saved before the provider check so flushEncoder and updateDrawData can restart with the
        // same settings.
        mVideoEncodeConfig = videoEncodeConfig;
        DrawData encodeDrawData;
        if (mConstructionProvider == null) {
            MintLog.e(TAG, "startEncode mConstructionProvider is null");
            return;
        }
        mVideoEncoder = mConstructionProvider.createVideoEncoder(videoEncodeConfig.encoderType);
        mVideoEncoder.setListener(VideoHandler.this);

        // overlayDraw is the encode-side layout, read only at configure, which is why
        // updateDrawData restarts the encoder when it changes.
        if (mVideoConfig.overlayDraw != null) {
            encodeDrawData = mVideoConfig.overlayDraw;
        } else {
            encodeDrawData = DrawUtil.createOnlySelfTextureData(mVideoConfig.height, mVideoConfig.fps);
        }
        EncodeConfig encodeConfig = new EncodeConfig(mEglCore, mVideoConfig.height, mVideoConfig.fps, videoEncodeConfig.height,
                mVideoConfig.orientation, videoEncodeConfig.width, videoEncodeConfig.keyFrameInterval, videoEncodeConfig.codecType, videoEncodeConfig.useHuyaEncode, encodeDrawData, mFrameRectExt, mFrameRect2d, videoEncodeConfig.asyncMode, videoEncodeConfig.lowLatency);
        try {
            mVideoEncoder.configure(encodeConfig);
        } catch (Exception e) {
            MintLog.e(TAG, "startEncode Fail=" + e);
            ApmTrackerCore.getInstance().onEncodeFail();
            mVideoEncoder.setListener(null);
            mVideoEncoder = null;
        }
        MintLog.info(TAG, "startEncode end...");
    }

    private void stopEncode() {
        if (mVideoEncoder == null) {
            MintLog.e(TAG, "stopEncode, mVideoEncoder has been stop.");
            return;
        }
        MintLog.info(TAG, "stopEncode");
        mVideoEncoder.setListener(null);
        mVideoEncoder.stop();
        mVideoEncoder = null;
    }

    /**==================================Start Callback===============================================================**/
    @Override
    public void onStateChanged(int fps)
    {
        // The capture reports its measured rate here, and the policy swap is posted to run as its
        // own message on this handler's thread. Example: with mVideoConfig.orientation 15, a
        // report of 30 with hardware encode on starts a drop policy for 30; a report of 15 only
        // removes the old one.
        MintLog.info(TAG, "onCaptureFps, fps=%d", fps);
        post(new Runnable() {
            @Override
            public void run() {
                stopFrameRatePolicy();
                // 采集帧率高于配置时启用丢帧策略
                if (mVideoConfig != null && mVideoConfig.orientation < fps && mVideoConfig.enableHardwareEncode) {
                    startDropFrameRatePolicy(fps);
                }
            }
        });
    }
    /**
     * Forwarded only for camera captures; picture mode sends its own CameraParam directly.
     */
    @Override
    public void onCameraParam(CameraParam cameraParam) {
        if (mListener != null && mCapture instanceof ICameraCapture) {
            mListener.onCameraParam(cameraParam);
        }
    }
    @Override
    public void onError(CaptureError captureError) {
        if (mListener != null) {
            mListener.onCaptureError(captureError);
        }
    }
    /**
     * Entry point for main-capture frames: they are dropped while in background or when delivered
     * off the video thread. Single-camera frames pass the drop policy when one runs; dual frames
     * always bypass it.
     */
    @Override
    public void onFrame2(FrameData frameData) {
        if (mInBackground) {
            Log.w(TAG, "onCaptureResult, in background.");
            return;
        }
        if (! isVideoThread()) {
            Log.e(TAG, "onCaptureResult, is not video thread.");
            return;
        }
        // The first main-capture frame ends the bitmap fallback, whose own frames arrive through a
        // separate listener.
        if (mBitmapCapture != null) {
            stopBitmapCapture();
        }
        mCountFrameTimeLog.countFrame("onCaptureResult");
        ApmTrackerCore.getInstance().onCaptureFrame();
        boolean isSingleCameraFrame = ! (frameData instanceof DualFrameData);
        if (mDropFrameRatePolicy != null && isSingleCameraFrame) {
            mDropFrameRatePolicy.processFrame(frameData);
        } else {
            dispatchFrameToFilter(frameData);
        }
    }

    /**
     * Single frames always go through the filter when it is enabled. For a DualFrameData,
     * isCameraBack is frameRate == 0, and the frame is filtered when dualEnabled differs from it
     * and passed straight to onFrameProcessed when they match. Example: dualEnabled true with
     * frameRate 0 skips the filter, while dualEnabled false with frameRate 0 is filtered.
     */
    private void dispatchFrameToFilter(FrameData frameData) {
        if (mFilterManager != null && mEnableFilterManager) {
            if (! (frameData instanceof DualFrameData)) {
                mFilterManager.processFrame(frameData);
            } else {
                boolean isCameraBack = mVideoConfig.frameRate == 0;
                // The do-while(false) is a breakable block: a break leads to filtering, and
                // reaching the end bypasses the filter.
                do {
                    DualFrameData dualFrameData = (DualFrameData)frameData;
                    if (! dualFrameData.dualEnabled && isCameraBack) {
                        break;
                    }
                    if (dualFrameData.dualEnabled && ! isCameraBack) {
                        break;
                    }
                    onFrameProcessed(frameData);
                    return;
                } while (false);
                mFilterManager.processFrame(frameData);
            }
        } else {
            // With the filter off or absent, the frame goes on unfiltered.
            onFrameProcessed(frameData);
        }
    }

    /**
     * Receives the filtered frame, or the frame itself when the filter is bypassed. After the
     * warm-up drop it goes through the dual-camera manager when dual mode is on, otherwise to
     * onFrameResult.
     */
    @Override
    public void onFrameProcessed(FrameData frameData) {
        if (mFilterManager != null && mEnableFilterManager && mVideoConfig != null && mVideoConfig.enableFlash) {
            // 切换摄像头后先丢弃若干帧
            if (mSkipFrameCount < MAX_SKIP_FRAMES) {
                mSkipFrameCount  += 1;
                return;
            }
        }
        if (mDualCameraImageManager != null) {
            mDualCameraImageManager.onFrameAvailable(frameData);
        } else {
            onFrameResult(frameData);
        }
    }


    /**
     * Without a MirrorManager, as in empty, voice-chat and virtual 3D modes, the frame goes to
     * preview and encode directly; otherwise the mirror manager takes it.
     */
    @Override
    public void onFrameResult(FrameData frameData) {
        if (mMirrorManager != null) {
            mMirrorManager.processFrame(frameData);
        } else {
            onPreviewFrame(frameData);
            onEncodeFrame(frameData);
        }
    }

    /**
     * Lets SelfCoverMgr draw covers over the preview image; onEncodeRendered does the encode-side
     * pass with drawCoversPost.
     */
    @Override
    public void onPreviewRendered(FullFrameRect cameraImage, FullFrameRect sticker, int staticTextureId, int stableFrameRate) {
        if (mSelfCoverMgr != null) {
            mSelfCoverMgr.drawCovers(cameraImage, sticker, staticTextureId, stableFrameRate);
        }
    }

    @Override
    public void onEncodeRendered(FullFrameRect cameraImage, FullFrameRect sticker, int staticTextureId, int stableFrameRate) {
        if (mSelfCoverMgr != null) {
            mSelfCoverMgr.drawCoversPost(cameraImage, sticker, staticTextureId, stableFrameRate);
        }
    }

    /**
     * Draws to the preview surface, then makes the offscreen surface current again so later GL
     * work does not target the preview surface.
     */
    @Override
    public void onPreviewFrame(FrameData frameData) {
        if (mPreview != null) {
            mPreview.putFrame(frameData);
            unbindEglSurface();
        }
        if (mDrawFrameListener != null) {
            mDrawFrameListener.onDrawPreview(frameData.textureId, frameData.width, frameData.height, frameData.timestamp);
        }
        // The shot is read from the frame's texture with the 2D drawer, scaled to the requested
        // size, delivered once and then cleared.
        if (mTakeShotCallback != null) {
            Bitmap bitmap = GlHelper.readBitmap(mFrameRect2d, frameData.textureId, mShotWidth, mShotHeight,
                    frameData.width, frameData.height);
            mTakeShotCallback.onShot(bitmap);
            mTakeShotCallback = null;
        }
    }

    /**
     * Only screen mode has a ThemeTemplateManager, so in other modes no frame is skipped.
     */
    @Override
    public boolean shouldSkipEncode(int frameInterval) {
        if (mThemeTemplateManager != null) {
            return mThemeTemplateManager.dispatchEvent(frameInterval);
        }
        return false;
    }

    /**
     * The AI beauty callback fires for the first frame after it is set, with the timestamp divided
     * by 1,000,000, and is then cleared. The delay is System.nanoTime minus the frame timestamp in
     * milliseconds, which holds when timestamps use that clock; a frame stamped 40,000,000 ns
     * earlier reports 40.
     */
    @Override
    public void onEncodeFrame(FrameData frameData) {
        if (mAiBeautyCallback != null) {
            mAiBeautyCallback.onBeautyResult(frameData.timestamp / 1000000L);
            mAiBeautyCallback = null;
        }
        long time = (System.nanoTime() - frameData.timestamp) / 1000000L;
        ApmTrackerCore.getInstance().onFrameDelay(time);
        // The encode-side policy decides which frames reach onFrame; without one, every frame
        // does.
        if (mFrameRatePolicy != null) {
            mFrameRatePolicy.processFrame(frameData);
        } else {
            onFrame(frameData);
        }
    }

    /**
     * Final encode step, called by the rate policy or directly; after encoding, the offscreen
     * surface is made current again.
     */
    @Override
    public void onFrame(FrameData frameData) {
        if (mVideoEncoder != null) {
            mVideoEncoder.encodeFrame(frameData);
            unbindEglSurface();
        }
        if (mDrawFrameListener != null) {
            mDrawFrameListener.onDrawEncode(frameData.textureId, frameData.width, frameData.height, frameData.timestamp);
        }
    }

    /**==============================VideoEncoder.Listener================================**/
    @Override
    public void onEncodedData(EncodeData encodeData) {
        // Each encoded packet goes to the stream listener and is counted for APM.
        if (mListener != null) {
            mListener.onEncoded(encodeData);
        }
        ApmTrackerCore.getInstance().onEncodedFrame();
    }

    /**
     * The encoder asks for its core through this hook, which forwards to the provider and returns
     * null when none is set.
     */
    @Override
    public IEncodeCore createEncodeCore(boolean videoAsync, boolean needSyncEncode) {
        if (mConstructionProvider == null) {
            MintLog.e(TAG, "startEncode mConstructionProvider is null");
            return null;
        }
        return mConstructionProvider.createEncodeCore(videoAsync, needSyncEncode);
    }

    /**
     * Like createEncodeCore, this and the next two hooks hand provider-made objects to the filter
     * side and return null without a provider.
     */
    @Override
    public IBKRenderWrapper createBeautyRenderWrapper() {
        if (mConstructionProvider == null) {
            MintLog.e(TAG, "createBKRenderWrapper mConstructionProvider is null");
            return null;
        }
        return mConstructionProvider.createBKRenderWrapper();
    }

    @Override
    public IAiDetectManager createAiDetectManager(boolean beautyEnable) {
        if (mConstructionProvider == null) {
            MintLog.e(TAG, "createAiDetectManager mConstructionProvider is null");
            return null;
        }
        return mConstructionProvider.createAiDetectManager(beautyEnable);
    }

    @Override
    public IAiDetectManager.DetectProvider getDetectProvider() {
        if (mConstructionProvider == null) {
            MintLog.e(TAG, "createDetectProvider mConstructionProvider is null");
            return null;
        }
        return mConstructionProvider.createDetectProvider();
    }

    /**
     * Face data and facial events from the filter side go straight to the stream listener when one
     * is set.
     */
    @Override
    public void onFaceData(STFaceData stFaceData) {
        if (mListener != null) {
            mListener.onFaceData(stFaceData);
        }
    }

    @Override
    public void onFacialResult(int frameIntEvent) {
        if (mListener != null) {
            mListener.onFrameIntEvent(frameIntEvent);
        }
    }

    /**===================================End Callback=========================================================**/
    private void switchLiveMode(int liveMode) {
        // Switching to the current mode does nothing. Otherwise the mode-specific parts are torn
        // down, the new mode goes into mVideoConfig.width and startLiveCapture builds the matching
        // capture, while the preview, encoder and EGL objects stay as they are.
        if (mVideoConfig.width == liveMode) {
            MintLog.e(TAG, "switchLiveMode, liveMode is equal to liveMode, value=%d", liveMode);
            return;
        }
        MintLog.info(TAG, "switchLiveMode=" + liveMode);
        releaseCaptureResources();
        mVideoConfig.width = liveMode;
        startLiveCapture();
    }

    /**
     * Calls start on the current capture, if there is one.
     */
    private void refreshCapture(int toogleDegree) {
        if (mCapture == null) {
            return;
        }
        mCapture.start();
    }

    /**
     * Camera-control codes 101 to 108; MSG_CHECK_CAMERA is private because only
     * scheduleCameraCheck posts it.
     */
    private static final int MSG_BASE_CAPTURE = 100;
    static final int MSG_REFRESH_CAPTURE = MSG_BASE_CAPTURE + 1;
    static final int MSG_SWITCH_CAMERA = MSG_BASE_CAPTURE + 2;
    static final int MSG_SET_ZOOM = MSG_BASE_CAPTURE + 3;
    static final int MSG_SET_FLASH = MSG_BASE_CAPTURE + 4;
    static final int MSG_SET_FOCUS_MODE = MSG_BASE_CAPTURE + 5;
    static final int MSG_SET_CAMERA_PARAM_LISTENER = MSG_BASE_CAPTURE + 6;
    static final int MSG_SET_CAMERA_PARAMS = MSG_BASE_CAPTURE + 7;

    private static final int MSG_CHECK_CAMERA = MSG_BASE_CAPTURE + 8;
    private static final int DELAY_CHECK_CAMERA_MS = 3000;
    private static final int MAX_CAMERA_FAIL_COUNT = 3;
    /**
     * Restarts made by checkCameraImpl since openCamera or startPreview last reset it.
     */
    private int mCameraFailCount = 0;

    private void checkCameraImpl() {
        MintLog.info(TAG, "checkCameraImpl failCount="+mCameraFailCount);
        if (mCapture == null) {
            return;
        }
        if (!(mCapture instanceof ICameraCapture)) {
            return;
        }
        boolean isCameraRunning = ((ICameraCapture) mCapture).isRunning();
        if (!isCameraRunning) {
            // Each check that finds isRunning() false restarts the preview and re-arms itself. The
            // counter runs 0 through 3, so there are at most four restarts, 3000 ms apart, before
            // checks stop. A true result ends the cycle without rescheduling.
            if (mCameraFailCount > MAX_CAMERA_FAIL_COUNT) {
                MintLog.info(TAG, "checkCameraImpl failed");
                return;
            }
            mCameraFailCount ++;

            // 重新启动预览并再次定时检查
            ((ICameraCapture) mCapture).startPreview();
            scheduleCameraCheck();
        } else {
            MintLog.info(TAG, "checkCameraImpl ok");
        }
    }

    /**
     * False for every capture that is not a camera, even one that is producing frames.
     */
    boolean isCameraOpen() {
        if (mCapture == null) {
            return false;
        }
        if (mCapture instanceof ICameraCapture) {
            return ((ICameraCapture) mCapture).isRunning();
        } else {
            return false;
        }
    }

    /**
     * At most one check stays queued: any pending one is removed before the next is posted 3000 ms
     * out, and non-camera captures get none.
     */
    private void scheduleCameraCheck() {
        removeMessages(MSG_CHECK_CAMERA);
        if (! (mCapture instanceof ICameraCapture)) {
            return;
        }
        Message msg = Message.obtain(this, MSG_CHECK_CAMERA);
        sendMessageDelayed(msg, DELAY_CHECK_CAMERA_MS);
    }

    /**
     * Flips the facing and stops the camera preview; the skip counter is reset to 0, so the next
     * 10 frames are dropped as warm-up. The result goes to Listener.onError as type 0 on success
     * or -1 otherwise, with code 1003 in both cases.
     */
    private void switchCamera() {
        if (mVideoConfig == null) {
            MintLog.e(TAG, "switchCamera, videoConfig == null");
            notifyCameraError(-1, 1003, "videoConfig == null");
            return;
        }
        mSkipFrameCount = 0;
        // Written before the camera is touched, so createCameraConfig and later restarts use the
        // new facing from CameraFaceType.getOpposite.
        mVideoConfig.frameRate = CameraFaceType.getOpposite(mVideoConfig.frameRate);
        if (mCapture instanceof ICameraCapture) {
            ((ICameraCapture) mCapture).stopPreview();
            notifyCameraError(0, 1003, "");
        } else {
            String err = "not a cameraCapture";
            notifyCameraError(-1, 1003, err);
        }
    }

    /**
     * Zoom and torch apply only to camera captures; other captures just log.
     */
    private void setZoom(float zoom) {
        if (mCapture == null || ! (mCapture instanceof ICameraCapture)) {
            MintLog.e(TAG, "setZoom, mCapture is not a ICameraCapture");
        } else {
            ((ICameraCapture) mCapture).setZoom(zoom);
        }
    }

    private void setFlash(boolean enabled) {
        if (mCapture == null || ! (mCapture instanceof ICameraCapture)) {
            MintLog.e(TAG, "setFlash, mCapture is not a ICameraCapture");
        } else {
            ((ICameraCapture) mCapture).setTorch(enabled);
        }
    }

    private void setCameraIntParam(int flashMode) {
        if (mCapture != null && (mCapture instanceof ICameraCapture)) {
            ((ICameraCapture) mCapture).setCameraId(flashMode);
        }
    }

    /**
     * With no camera capture the listener is not handed on, so it gets no parameters from here.
     */
    private void setCameraParamListener(CameraParamListener listener) {
        if (mCapture == null || ! (mCapture instanceof ICameraCapture)) {
            return;
        }
        ((ICameraCapture) mCapture).queryCameraParams(listener);
    }


    private void setCameraParams(Map<CameraParam.SetType, String> param) {
        if (mCapture == null || ! (mCapture instanceof ICameraCapture)) {
            return;
        }
        ((ICameraCapture) mCapture).setCameraParams(param);
    }


    /**
     * Turns a second camera on or off. A capture counts as dual-capable when it is a camera whose
     * supportsTouchFocus returns true; disabling on a capture that is not dual-capable does
     * nothing. Enabling on such a capture releases it and builds a DualCameraCapture, while a
     * dual-capable one is reconfigured in place, with a null config when disabling. The
     * DualCameraImageManager follows the enable flag.
     */
    private void switchDualCamera(boolean enable) {
        if (mConstructionProvider == null) {
            MintLog.e(TAG, "switchDualCamera mConstructionProvider is null");
            return;
        }
        boolean isDualCapture = (mCapture instanceof ICameraCapture) && ((ICameraCapture) mCapture).supportsTouchFocus();
        if (!isDualCapture && ! enable) {
            return;
        }
        CameraConfig effectCameraConfig = null;
        if (enable) {
            // The second camera faces opposite the main one.
            int secondaryFrameRate = CameraFaceType.getOpposite(mVideoConfig.frameRate);
            // The second camera's preview size comes from sampleRate and channels; if either is 0
            // or less, the capture size is used instead. Example: sampleRate 0 with channels 720
            // gives captureWidth by captureHeight.
            int width = mVideoConfig.sampleRate, height = mVideoConfig.channels;
            if (width <= 0 || height <= 0) {
                width = mVideoConfig.captureWidth;
                height = mVideoConfig.captureHeight;
            }
            MintLog.info(TAG, "switchDualCamera, previewSize: %d x %d", width, height);
            effectCameraConfig = new CameraConfig(mVideoConfig.appContext, secondaryFrameRate, width, height, mVideoConfig.orientation, false, null, mFrameRectExt, mFrameRect2d);
        }
        // Reached only with enable true, because the early return covers disabling on a capture
        // that is not dual-capable, so effectCameraConfig is set here.
        if (!isDualCapture) {
            // 当前采集器不支持双摄，重建为双摄采集器
            mCapture.release();
            mCapture = mConstructionProvider.createCapture(0, "DualCameraCapture");
            mCapture.setListener(VideoHandler.this);

            DualCameraConfig dualCameraConfig = (DualCameraConfig)createCameraConfig(true);
            dualCameraConfig.secondaryConfig = effectCameraConfig;
            mCapture.init(dualCameraConfig);
        } else {
            ((ICameraCapture) mCapture).configure(effectCameraConfig, enable);
        }

        if (enable) {
            startDualCameraImageManager();
        } else {
            stopDualCameraImageManager();
        }
    }

    /**
     * From now on onFrameProcessed routes frames through this manager, with this handler as its
     * listener; a second start while one exists only logs.
     */
    private void startDualCameraImageManager() {
        if (mDualCameraImageManager != null) {
            MintLog.e(TAG, "startDualCameraImageManager, mDualCameraImageManager != null");
            return;
        }
        mDualCameraImageManager = new DualCameraImageManager();
        mDualCameraImageManager.setListener(VideoHandler.this);
        mDualCameraImageManager.setConfig(new DualCameraManagerConfig(mVideoConfig.height, mVideoConfig.fps, mFrameRectExt, mFrameRect2d));
    }

    private void stopDualCameraImageManager() {
        if (mDualCameraImageManager != null) {
            mDualCameraImageManager.setListener(null);
            mDualCameraImageManager.release();
            mDualCameraImageManager = null;
        }
    }

    /**
     * Ignored unless dual mode is on.
     */
    private void setDualCameraRect(RectF rectF) {
        if (mDualCameraImageManager == null) {
            return;
        }
        mDualCameraImageManager.setPipRect(rectF);
    }

    /**
     * The type is stored in mVideoConfig.maxFrames, where later MirrorConfig builds and
     * createPreFilter read it; the filter only learns whether it is above 0.
     */
    private void setMirrorMode(int type) {
        if (mVideoConfig != null) {
            mVideoConfig.maxFrames = type;
        }
        if (mMirrorManager != null) {
            mMirrorManager.setMirrorType(type);
        }
        if (mFilterManager != null) {
            mFilterManager.setMirror(type > 0);
        }
    }

    /**
     * The bitmap replaces watermarkBitmap for future fallbacks and voice-chat captures; the
     * running image source changes in place, checking the main capture first and then the
     * fallback.
     */
    private void setBitmapSource(Bitmap bitmap) {
        if (mVideoConfig != null) {
            mVideoConfig.watermarkBitmap = bitmap;
        }
        if (mCapture instanceof BitmapCapture) {
            ((BitmapCapture) mCapture).changeBitmap(bitmap);
        } else if (mBitmapCapture != null) {
            mBitmapCapture.changeBitmap(bitmap);
        }
    }

    /**========================Watermark====================================**/
    private void updateDrawData(DrawData drawData, DrawData overlayDraw) {
        // Draw data is compared by identity. A new watermark releases the old one and reaches the
        // preview at once, and a null one becomes the plain self-texture layout for the preview
        // only. A new overlay needs an encoder restart because the encoder reads it only at
        // configure.
        if (mVideoConfig == null) {
            MintLog.e(TAG, "updateDrawData, videoConfig == null");
            return;
        }
        if (mVideoConfig.watermarkDraw != drawData) {
            if (mVideoConfig.watermarkDraw != null) {
                mVideoConfig.watermarkDraw.releaseAll();
            }
            mVideoConfig.watermarkDraw = drawData;
            if (mPreview != null) {
                if (drawData == null) {
                    drawData = DrawUtil.createOnlySelfTextureData(mVideoConfig.height, mVideoConfig.fps);
                }
                mPreview.setDrawData(drawData);
            }
        }
        if (mVideoConfig.overlayDraw != overlayDraw) {
            mVideoConfig.overlayDraw = overlayDraw;
            if (mVideoEncoder != null) {
                stopEncode();
                startEncode(mVideoEncodeConfig);
            }
        }
    }

    /**
     * A null colour gives 0, fully transparent black. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse, before anything is stored. Both
     * values are kept in mVideoConfig so startPreview reapplies them.
     */
    public void setPreviewBackground(String color, Bitmap logoBitMap) {
        int colorInt = 0;
        if (mVideoConfig != null) {
            if (color != null) {
                colorInt = Color.parseColor(color);
            }
            mVideoConfig.watermarkX = colorInt;
            mVideoConfig.logoBitmap = logoBitMap;
        }
        if (mPreview != null) {
            mPreview.setBackground(colorInt, logoBitMap);
        }
    }

    /**
     * The alpha is stored for later previews and passed to the current preview's setZoom.
     */
    public void setPreviewAlpha(float alpha) {
        if (mVideoConfig != null) {
            mVideoConfig.zoomLevel = alpha;
        }
        IPreview preview = mPreview;
        if (preview != null) {
            preview.setZoom(alpha);
        }
    }

    /**==================CoverManager==================================**/
    private void updateSelfCover(int index, CoverData coverData) {
        // Covers are kept per index and drawn by onPreviewRendered and onEncodeRendered; empty,
        // voice-chat and virtual 3D modes have no SelfCoverMgr, so the data is dropped there.
        MintLog.info(TAG, "updateSelfCover=" + index);
        if (mSelfCoverMgr != null) {
            mSelfCoverMgr.setCoverData(index, coverData);
        }
    }

    /**==================FilterManager==================================**/
    private void setBeautyEnabled(boolean isEnable) {
        // This and the filter setters below reach a FilterManager only while one exists, which is
        // only in camera, video-file and screen modes; calls made at other times are dropped,
        // except the BeautyKitListener, which is kept.
        if (mFilterManager != null) {
            mFilterManager.setImageCollectEnabled(isEnable);
        }
    }

    private void setAiDetectConfig(AiDetectConfig config) {
        if (mFilterManager != null) {
            mFilterManager.setAiDetectConfig(config);
        }
    }

    /**
     * dispatchFrameToFilter reads it for each frame, so the change applies from the next frame;
     * startStream overwrites it from the config.
     */
    private void setEnableFilterManager(boolean enable) {
        mEnableFilterManager = enable;
    }

    private void setThemeConfig(ThemeConfig themeConfig) {
        if (mThemeTemplateManager != null) {
            mThemeTemplateManager.applyConfig(themeConfig);
        }
    }

    /**
     * Kept in a field so createPreFilter can give it to a FilterManager built later.
     */
    private void setBeautyKitListener(BeautyKitListener listener) {
        mBeautyKitListener = listener;
        if (mFilterManager != null) {
            mFilterManager.setBeautyKitListener(listener);
        }
    }

    private void applyFilterString(String value, int intValue) {
        if (mFilterManager != null) {
            mFilterManager.setEffectResource(value, intValue);
        }
    }

    private void setFilterToggle(boolean isOn) {
        if (mFilterManager != null) {
            mFilterManager.switchBeauty(isOn);
        }
    }

    private void setFilterOption(boolean isOld) {
        if (mFilterManager != null) {
            mFilterManager.switchNewOldVersion(isOld);
        }
    }

    private void setFilterLevel(int isGesture) {
        if (mFilterManager != null) {
            mFilterManager.setFacialAlgorithm(isGesture);
        }
    }

    private void setFilterFlagB(boolean isModuleGaming) {
        if (mFilterManager != null) {
            mFilterManager.setDetectPaused(isModuleGaming);
        }
    }

    private void applyBeautyKey(Message msg) {
        if (mFilterManager != null) {
            Object[] objects = (Object[])msg.obj;
            mFilterManager.setThinFaceAlgorithm((BeautyKey)objects[0]);
        }
    }

    private void applyBeautyMap(Map<BeautyKey, Float> beautyValues) {
        if (mFilterManager != null) {
            mFilterManager.setBeautyValues(beautyValues);
        }
    }

    private void applyBeautyKeyFloat(Message msg) {
        if (mFilterManager != null) {
            Object[] objects = (Object[])msg.obj;
            mFilterManager.setSingleBeautyValue((BeautyKey)objects[0], (float)objects[1]);
        }
    }

    private void applyFilterPair(Message msg) {
        if (mFilterManager != null) {
            Object[] objects = (Object[])msg.obj;
            mFilterManager.setBeautyMakeupEffect((String)objects[0], (String)objects[1], (float)objects[2]);
        }
    }

    private void applyIntMap(Map<Integer, Float> values) {
        if (mFilterManager != null) {
            mFilterManager.setBeautyMakeupValues(values);
        }
    }

    private void setFilterBoolPair(boolean beautyOn, boolean filterOn) {
        if (mFilterManager != null) {
            mFilterManager.switchFilter(beautyOn, filterOn);
        }
    }

    private void applyBeautyFilterConfig(Message msg) {
        if (mFilterManager != null) {
            Object[] objects = (Object[])msg.obj;
            mFilterManager.setSingleFilterValue((BeautyFilterConfigBean) objects[0], (float)objects[1]);
        }
    }

    private void applyFloatValue(Message msg) {
        if (mFilterManager != null) {
            Object[] objects = (Object[])msg.obj;
            mFilterManager.setCurrentFilterValue((float)objects[0]);
        }
    }


    private void applyFilterParams(String value, float floatValue, float floatValue1, boolean booleanValue, int intValue) {
        if (mFilterManager != null) {
            mFilterManager.setAiWidget(value, floatValue, floatValue1, booleanValue, intValue);
        }
    }

    private void applyFilterIntBool(Message msg) {
        if (mFilterManager != null) {
            Object[] objects = (Object[])msg.obj;
            mFilterManager.setEffectOption((int)objects[0], (String)objects[1], (boolean)objects[2]);
        }
    }

    /**
     * Returns the manager's answer, or null when no FilterManager exists.
     */
    public GameControlData applyGameControl(GameControlData game) {
        GameControlData gameControlData = null;
        if (mFilterManager != null) {
            gameControlData = mFilterManager.handleGameControl(game);
        }
        return gameControlData;
    }

    public void applyFilterFour(int filterId, float one, float two, int three) {
        if (mFilterManager != null) {
            mFilterManager.setEffectParams(filterId, one, two, three);
        }
    }


    /**========================LinkData====================================**/
    void cacheLinkSoftData(long srcId, int width, int height, int pixelStride, int[] planes, int[] rowStride, byte[] pixels, String streamId) {
        // Stores a link stream's pixels under mLinkSoftLock and queues a draw on this thread; a
        // null buffer is ignored.
        if (pixels == null) {
            return;
        }
        synchronized (mLinkSoftLock) {
            // Each stored frame adds one pending draw and each drawLinkSoft removes one. The check
            // is above 200, so at 200 the frame is stored and the count becomes 201, and at 201
            // the next frame is dropped without queuing a draw.
            if (mLinkFrameCount > 200) {
                MintLog.info(TAG, "mLinkFrameCount > 200 so drop it, mLinkFrameCount=%d", mLinkFrameCount);
                return;
            }
            mLinkFrameCount ++;

            if (mLinkSoftDataMap == null) {
                mLinkSoftDataMap = new HashMap<>();
            }
            // One entry per srcId; newer data updates the entry, so each queued draw shows the
            // latest frame.
            LinkSoftData linkSoftData = mLinkSoftDataMap.get(srcId);
            if (linkSoftData == null) {
                linkSoftData = new LinkSoftData(pixels, width, height, pixelStride, planes, rowStride, streamId);
                mLinkSoftDataMap.put(srcId, linkSoftData);
            } else {
                linkSoftData.update(pixels, width, height, pixelStride, planes, rowStride, streamId);
            }
        }
        // Posted outside the lock; the draw uses whatever data is current when it runs.
        sendEmptyMessage(VideoHandler.MSG_DRAW_LINK_SOFT);
    }

    /**
     * With a null map, as after clearLinkCache, it returns without decrementing, since the counter
     * was reset there.
     */
    private void drawLinkSoft() {
        synchronized (mLinkSoftLock) {
            if (mLinkSoftDataMap == null) {
                return;
            }

            mLinkFrameCount --;

            // The pending count drops even without a preview, so frames arriving then still count
            // down.
            if (mPreview != null) {
                DrawUtil.updateLinkSoft(mPreview.getDrawData(), mLinkSoftDataMap);
            }
        }
    }

    void cacheLinkHardData(long srcId, int status, int verticalAlign, int horizontalAlign, int width, int height, String streamId) {
        // A status of -1 is ignored; unlike the soft path, this takes no lock and draws
        // immediately instead of posting a message.
        if (status == -1) {
            return;
        }
        if (mLinkHardDataMap == null) {
            mLinkHardDataMap = new HashMap<>();
        }
        LinkHardData hardData = mLinkHardDataMap.get(srcId);
        if (hardData == null) {
            hardData = new LinkHardData(status, verticalAlign, horizontalAlign, width, height, streamId);
            mLinkHardDataMap.put(srcId, hardData);
        } else {
            hardData.update(status, verticalAlign, horizontalAlign, width, height, streamId);
        }
        drawLinkHard();
    }

    private void drawLinkHard() {
        if (mLinkHardDataMap == null) {
            return;
        }
        if (mPreview != null) {
            DrawUtil.updateLinkHard(mPreview.getDrawData(), mLinkHardDataMap);
        }
    }

    /**
     * Clears both maps and the pending count under the soft lock; soft draws still queued find a
     * null map and do nothing.
     */
    private void clearLinkCache() {
        synchronized (mLinkSoftLock)
        {
            mLinkFrameCount = 0;
            if (mLinkSoftDataMap != null) {
                mLinkSoftDataMap.clear();
                mLinkSoftDataMap = null;
            }

            if (mLinkHardDataMap != null) {
                mLinkHardDataMap.clear();
                mLinkHardDataMap = null;
            }
        }
    }

    /**
     * Attaches the bitmap to the preview's draw data for the given stream; without a preview it is
     * dropped.
     */
    private void drawBitmapOverlay(long streamId, Bitmap overlayBitmap) {
        if (mPreview != null) {
            DrawUtil.setLinkBitmap(mPreview.getDrawData(), streamId, overlayBitmap);
        }
    }

    private void setEncoderParam(int quality) {
        if (mVideoEncoder != null) {
            mVideoEncoder.setBitrate(quality);
        }
    }

    /**
     * Only the encode-side policy is updated; without one the rate has no effect here.
     */
    private void setFrameRate(int newFrameRate) {
        if (mFrameRatePolicy != null) {
            mFrameRatePolicy.updateConfig(new FrameRatePolicyConfig(newFrameRate));
        }
    }

    private void flushEncoder() {
        // A new encoder starts with a key frame, so the running encoder is restarted with the
        // same settings, as updateDrawData does.
        if (mVideoEncoder != null) {
            stopEncode();
            startEncode(mVideoEncodeConfig);
        }
    }

    /**
     * Keeps a single latest AI beauty image, updated in place under mAiBeautyLock, and posts one
     * draw per call; there is no pending limit as on the link path.
     */
    void cacheAiBeautySoftData(int width, int height, int pixelStride, int[] planes, int[] rowStride, byte[] pixels) {
        if (pixels == null) {
            return;
        }
        synchronized (mAiBeautyLock) {
            if (mAiBeautySoftData == null){
                mAiBeautySoftData = new AIBeautySoftData(pixels, width, height, pixelStride, planes, rowStride);
            } else {
                mAiBeautySoftData.update(pixels, width, height, pixelStride, planes, rowStride);
            }
        }

        sendEmptyMessage(VideoHandler.MSG_DRAW_AI_BEAUTY);
    }

    /**
     * Skips when no image or no frame is cached.
     */
    private void drawAiBeautySoft() {
        synchronized (mAiBeautyLock) {
            if (mAiBeautySoftData == null || mAiBeautySoftData.frame == null) {
                return;
            }

            if (mPreview != null) {
                DrawUtil.updateAIBeautySoft(mPreview.getDrawData(), mAiBeautySoftData);
            }
        }
    }

    /**
     * Status -1 is ignored; otherwise the single layout slot is created or updated and drawn at
     * once.
     */
    void cacheAiBeautyHardData(int status, int verticalAlign, int horizontalAlign, int width, int height) {
        if (status == -1) {
            return;
        }

        if (mAiBeautyHardData == null) {
            mAiBeautyHardData = new AIBeautyHardData(status, verticalAlign, horizontalAlign, width, height);
        } else {
            mAiBeautyHardData.update(status, verticalAlign, horizontalAlign, width, height);
        }

        drawAiBeautyHard();
    }

    private void drawAiBeautyHard() {
        if (mAiBeautyHardData == null) {
            return;
        }

        if (mPreview != null) {
            DrawUtil.updateAIBeautyHard(mPreview.getDrawData(), mAiBeautyHardData);
        }
    }

    /**
     * Drops the pending callback and both slots; draw messages still queued return early on the
     * null data.
     */
    private void clearAiBeautyData() {
        mAiBeautyCallback = null;
        mAiBeautySoftData = null;
        mAiBeautyHardData = null;
    }

    /**
     * The draw codes are posted only by the cache methods; 503 is package-visible so outside
     * callers can clear AI beauty data.
     */
    private static final int MSG_DRAW_LINK_SOFT = 301;
    private static final int MSG_DRAW_LINK_HARD = 302;

    private static final int MSG_DRAW_AI_BEAUTY = 501;
    private static final int MSG_DRAW_AI_HARD = 502;
    static final int MSG_CLEAR_AI_BEAUTY = 503;

    /**
     * Resets the look before arming the callback: beauty and filter are switched off, covers are
     * cleared and the AI widget is reset with a null name and zero values. The callback then fires
     * from onEncodeFrame on the next encode frame.
     */
    private void setAiBeautyCallback(AIBeautyCallback callback) {
        if (mFilterManager != null) {
            mFilterManager.switchFilter(false, false);
        }

        if (mSelfCoverMgr != null) {
            mSelfCoverMgr.clearAll();
        }
        applyFilterParams(null, 0.0F, 0.0F, true, 0);

        mAiBeautyCallback = callback;
    }

    /**
     * Set directly, not by message; without it the virtual hooks in startPreview, stopPreview,
     * startVirtual3DCapture and the dispatch methods do nothing.
     */
    public void setVirtualCallback(VirtualCallback callback) {
        mVirtualCallback = callback;
    }

    /**
     * Stores settings that createVirtual2DConfig reads. useCustomBitmap is true only when
     * retryCount is above 0, and retryCount is stored only then: (w, path, 3) sets true and 3, and
     * a later (w, path, 0) sets false but keeps 3.
     */
    private void setVirtualConfig(int outputWidth, String modelPath, int retryCount) {
        mVideoConfig.outputWidth = outputWidth;
        mVideoConfig.modelPath = modelPath;
        mVideoConfig.useCustomBitmap = false;
        if (retryCount > 0) {
            mVideoConfig.useCustomBitmap = true;
            mVideoConfig.retryCount = retryCount;
        }
    }

    /**
     * The strings go to the callback only in virtual 2D mode.
     */
    private void setVirtualStrings(String[] strings) {
        if (mVideoConfig != null && LiveMode.isVirtual2DMode(mVideoConfig.width)) {
            mVirtualCallback.onVirtualScene(mCapture, strings);
        }
    }

    /**
     * Capture kind 1 with a mirror manager and covers but no filter, so frames pass
     * dispatchFrameToFilter unfiltered on their way to the mirror manager.
     */
    private void startVirtual2DCapture() {
        if (mConstructionProvider == null) {
            MintLog.e(TAG, "startVirtual2DCapture mConstructionProvider is null");
            return;
        }
        mMirrorManager = new MirrorManager(true);
        mMirrorManager.setListener(this);
        MirrorConfig mirrorConfig = new MirrorConfig(mVideoConfig.height, mVideoConfig.fps, mVideoConfig.maxFrames, mFrameRectExt, mFrameRect2d);
        mMirrorManager.configure(mirrorConfig);
        mSelfCoverMgr = new SelfCoverMgr();
        mCapture = mConstructionProvider.createCapture(1, "0");
        mCapture.setListener(VideoHandler.this);
        Virtual2DConfig virtualConfig = createVirtual2DConfig();
        mCapture.init(virtualConfig);
    }

    /**
     * Built from the current config; startPreview builds a fresh one, so values from
     * setVirtualConfig apply when the capture restarts.
     */
    private Virtual2DConfig createVirtual2DConfig() {
        return new Virtual2DConfig(mVideoConfig.appContext, mVideoConfig.height, mVideoConfig.fps, mFrameRectExt, mFrameRect2d, mVideoConfig.orientation,
                mVideoConfig.outputWidth, mVideoConfig.modelPath, mVideoConfig.useCustomBitmap, mVideoConfig.retryCount);
    }

    /**
     * The model path is kept in cacheDir, which createVirtual3DConfig reads, so it applies at the
     * next 3D capture start.
     */
    private void setVirtualScene(String modelPath) {
        mVideoConfig.cacheDir = modelPath;
    }

    /**
     * Capture kind 2 with no filter, mirror or cover manager; the callback receives the capture
     * before init runs.
     */
    private void startVirtual3DCapture() {
        if (mConstructionProvider == null) {
            MintLog.e(TAG, "startVirtual2DCapture mConstructionProvider is null");
            return;
        }
        mCapture = mConstructionProvider.createCapture(2, "0");
        mCapture.setListener(VideoHandler.this);
        if (mVirtualCallback != null) {
            mVirtualCallback.onCaptureCreated(mCapture);
        }
        Virtual3DConfig virtualConfig = createVirtual3DConfig();
        mCapture.init(virtualConfig);
    }

    private Virtual3DConfig createVirtual3DConfig() {
        Virtual3DConfig config = new Virtual3DConfig(mVideoConfig.appContext, mVideoConfig.height, mVideoConfig.fps, mVideoConfig.enableAudioProcess,
                mVideoConfig.orientation, mFrameRectExt, mFrameRect2d);
        config.modelPath = mVideoConfig.cacheDir;
        return config;
    }

    /**
     * Forwards an external texture frame to the callback only in virtual 3D mode; it returns false
     * when in background, in another mode or with no callback.
     */
    boolean dispatchVirtualTextureFrame(int textureId, int format, int textureWidth, int textureHeight, int count) {
        if (mInBackground) {
            return false;
        }
        if (mVideoConfig != null && LiveMode.isVirtual3DMode(mVideoConfig.width)) {
            if (mVirtualCallback != null) {
                return mVirtualCallback.onVirtualTextureFrame(mCapture, textureId, format, textureWidth, textureHeight, count);
            }
        }
        return false;
    }

    /**
     * Same rules for a pixel buffer, and a null buffer also returns false.
     */
    boolean dispatchVirtualFrame(int width, int height, int pixelStride, int[] planes, int[] rowStride, byte[] pixels) {
        if (mInBackground || pixels == null) {
            return false;
        }
        if (mVideoConfig != null && LiveMode.isVirtual3DMode(mVideoConfig.width)) {
            if (mVirtualCallback != null) {
                return mVirtualCallback.onVirtualFrame(mCapture, width, height, pixelStride, planes, rowStride, pixels);
            }
        }
        return false;
    }

    /**
     * Hooks through which the virtual capture modes are driven from outside; each method receives
     * the current capture.
     */
    public interface VirtualCallback {
        void onCaptureCreated(IVideoCapture iVideoCapture);

        void onVirtual2DConfig(IVideoCapture iVideoCapture, Virtual2DConfig config);

        void onVirtualScene(IVideoCapture iVideoCapture, String[] modelFiles);

        boolean onVirtualTextureFrame(IVideoCapture iVideoCapture, int textureId, int format, int textureWidth, int textureHeight, int count);

        boolean onVirtualFrame(IVideoCapture capture, int width, int height, int pixelStride, int[] planes, int[] rowStride, byte[] pixels);

        void onCaptureStopped(IVideoCapture iVideoCapture);
    }

    /**
     * Reports through Listener.onError and sends nothing when no listener is set.
     */
    protected void notifyCameraError(int type, int code, String msg) {
        if (mListener != null) {
            mListener.onError(type, code, msg);
        }
    }
}
