/*
 * Runs the per-frame beauty pipeline on the GL thread. processFrame first copies an OES camera
 * frame into an owned 2D texture. It then hands that texture to the render wrapper and redraws the
 * wrapper's output into a second owned texture. Finally it rewrites the FrameData in place and
 * passes it to the listener. AI detection callbacks are wrapped and forwarded to the render
 * wrapper on the handler's thread. The listener must be set before init, because init asks it for
 * the render wrapper. Most setters only forward to the wrapper and log or do nothing while it is
 * null.
 */
package com.dallevex.mint.filter.manager;

import android.opengl.EGLContext;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYHandInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.aidetect.api.IAiDetectManager;
import com.dallevex.mint.aidetect.api.facedetect.STFaceData;
import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.imagecollect.IImageCollect;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.logutils.TimeLog;
import com.dallevex.mint.filter.api.beatuty.BeautyKitListener;
import com.dallevex.mint.filter.api.beatuty.IBKRenderWrapper;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyFilterConfigBean;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IExpressionInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IFaceInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IGestureInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.datawrapper.ISegmentInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.game.GameControlData;
import com.dallevex.mint.filter.manager.datawrapper.ExpressionInfoWrapper;
import com.dallevex.mint.filter.manager.datawrapper.FaceInfoWrapper;
import com.dallevex.mint.filter.manager.datawrapper.GestureInfoWrapper;
import com.dallevex.mint.filter.manager.datawrapper.SegmentInfoWrapper;

import java.util.Map;

public class FilterManager implements IAiDetectManager.Listener {

    private static final String TAG = "PreprocessManager";

    /**
     * Set by init and cleared first in release. processFrame and dispatchFaceInfo return early
     * while it is null.
     */
    private PreFilterConfig config;
    protected Listener listener;

    private IBKRenderWrapper renderWrapper;

    /**
     * A value of -1 means the copy target is not created yet. initGlResources creates the texture
     * and framebuffer only when both are -1, and releaseGlTextures reassigns both from the delete
     * helpers' results.
     */
    private int srcTextureId = -1;
    private int srcFrameBufferId = -1;
    /**
     * Used as the transform of the copied 2D texture, replacing the camera matrix, which was
     * already given to the OES draw.
     */
    private float[] textureMatrix = GlHelper.createIdentityMatrix();

    private IAiDetectManager aiDetectManager;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this manager. That
     * thread must therefore have a Looper, and detection results are dispatched on it.
     */
    protected Handler handler = new Handler();

    private IImageCollect imageCollect;

    /**
     * The owned target that receives the beauty result. Like the copy target, it is created only
     * when both ids are -1.
     */
    private int beautyTextureId = -1;
    private int beautyFrameBufferId = -1;

    private TimeLog faceTimeLog = new TimeLog("FaceResult", 10000L);

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Both GL init steps need config.width and config.height and a current GL context. The image
     * collector is given the wrapper's beauty info provider, so the listener must already be set
     * for initBeautyKit to have created a wrapper.
     */
    public void init(PreFilterConfig config) {
        this.config = config;
        initGlResources();
        initBeautyKit();
        imageCollect = this.config.imageCollect;
        if (imageCollect != null)
            imageCollect.setBeautyInfoProvider(renderWrapper.getBeautyInfoProvider());
    }

    private void initBeautyKit() {
        // The wrapper is created once and then reused by later init calls, until
        // releaseGlResources drops it.
        if (renderWrapper == null) {
            if (config == null) {
                MintLog.e(TAG, "initBKBeauty, mConfig or mListener is null");
                return;
            }
            if (listener == null) {
                MintLog.e(TAG, "initBKBeauty, mConfig or mListener is null");
                return;
            }
            renderWrapper = listener.createBeautyRenderWrapper();
            renderWrapper.initialize(config.context.get(), config.renderParams);
        }

        // The beauty texture is sized config.width by config.height. processFrame later reports
        // that size as the output size of the frame.
        if (beautyTextureId == -1 && beautyFrameBufferId == -1) {
            beautyTextureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, config.width, config.height);
            beautyFrameBufferId = GlHelper.createFrameBuffer();
            GlHelper.attachTextureToFrameBuffer(GLES20.GL_FRAMEBUFFER, beautyFrameBufferId,
                    GLES20.GL_TEXTURE_2D, beautyTextureId);
        }
    }
    public void setBeautyKitListener(BeautyKitListener listener) {
        if(renderWrapper != null)
            renderWrapper.setListener(listener);
    }


    /**
     * config is nulled first, so a frame arriving during teardown returns early. Detection is then
     * detached before the GL objects and the wrapper are freed.
     */
    public void release() {
        config = null;
        stopAiDetect();
        stopImageCollect();
        releaseGlTextures();
        releaseGlResources();
    }
    private void releaseGlResources() {
        beautyTextureId = GlHelper.deleteTexture(beautyTextureId);
        beautyFrameBufferId = GlHelper.deleteFrameBuffer(beautyFrameBufferId);
        // The wrapper is reset and then dropped, so the next init builds a new one through the
        // listener.
        if(renderWrapper != null) {
            renderWrapper.reset();
            renderWrapper = null;
        }
    }

    /**
     * The enable flag is forwarded as the wrapper's game mode.
     */
    public void switchBeauty(boolean enable) {
        if (renderWrapper == null) {
            MintLog.e(TAG, "switchBeauty, mBKRenderWrapper == null");
            return;
        }
        renderWrapper.setGameMode(enable);
    }

    public void switchFilter(boolean camera, boolean game) {
        if(renderWrapper == null) {
            MintLog.e(TAG, "switchFilter, mBKRenderWrapper == null");
            return;
        }
        renderWrapper.setMirror(camera, game);
    }

    public void setDetectPaused(boolean enable) {
        if(renderWrapper != null)
            renderWrapper.setRecordEnabled(enable);
    }

    /**
     * A null config stops detection. A non-null config either re-initializes the existing detect
     * manager or creates a new one.
     */
    public void setAiDetectConfig(AiDetectConfig aiDetectConfig) {
        if (aiDetectConfig == null) {
            stopAiDetect();
        } else {
            startAiDetect(aiDetectConfig);
        }
    }

    public void setEffectResource(String path, int effectCode) {
        if(renderWrapper != null)
            renderWrapper.setEffectOption(path, effectCode);
    }

    public void setImageCollectEnabled(boolean enabled) {
        if(enabled) {
            startImageCollect();
        } else {
            stopImageCollect();
        }
    }


    /**
     * A collector that is already started is left alone and an error is logged. A null collector
     * is skipped.
     */
    private void startImageCollect() {
        if(imageCollect != null && imageCollect.isStarted()) {
            MintLog.e(TAG, "mImageCollect has already started.");
            return;
        }

        if(imageCollect != null)
            imageCollect.start();
    }
    /**
     * Stopping also drops the reference. After that, enabling collection does nothing until init
     * assigns a collector again.
     */
    private void stopImageCollect() {
        if(imageCollect == null) {
            MintLog.e(TAG, "mImageCollect has already stop.");
            return;
        }
        imageCollect.stop();
        imageCollect = null;
    }

    public void processFrame(FrameData frame) {
        if (config == null) {
            MintLog.e(TAG, "mConfig == null");
            return;
        }

        SystemClock.uptimeMillis();

        int inputTextureId = frame.textureId;
        int inputFrameBufferId = frame.frameBufferId;
        int inputTextureTarget = frame.textureTarget;
        int inputWidth = frame.width;
        int inputHeight = frame.height;
        float[] inputTextureMatrix = frame.transformMatrix;

        // Camera OES frames are first drawn into a 2D texture
        if (inputTextureTarget == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
            // The copy is drawn at config size. For example, a camera frame reported as 1280x720
            // leaves this step as a config.width by config.height 2D texture with an identity
            // matrix.
            GLES20.glViewport(0, 0, config.width, config.height);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, srcFrameBufferId);
            GlUtil.checkGlError("glBindFramebuffer m2DFrameBufferId");
            config.oesDrawer.drawFrame(frame.textureId, frame.transformMatrix, -1);
            inputTextureId = srcTextureId;
            inputFrameBufferId = srcFrameBufferId;
            inputWidth = config.width;
            inputHeight = config.height;
            inputTextureMatrix = textureMatrix;
            inputTextureTarget = GLES20.GL_TEXTURE_2D;
        }

        // The detect manager receives the id of the texture actually processed, which is the copy
        // when the input was OES.
        if (aiDetectManager != null)
            aiDetectManager.setDetectMode(inputTextureId);

        // The frame is written back so that listeners and the caller see the texture, target, size
        // and matrix that were used.
        frame.textureId = inputTextureId;
        frame.frameBufferId = inputFrameBufferId;
        frame.textureTarget = inputTextureTarget;
        frame.width = inputWidth;
        frame.height = inputHeight;
        frame.transformMatrix = inputTextureMatrix;


        if (renderWrapper != null) {
            long t0 = SystemClock.elapsedRealtime();
            // The wrapper takes the input texture id and returns the id of the texture that holds
            // its result.
            int currentTextureId = renderWrapper.getFeatureValue(frame.textureId);
            // Only the wrapper call is timed. Its elapsed milliseconds are recorded as the beauty
            // cost for this frame.
            ApmTrackerCore.getInstance().addBeautyCost(SystemClock.elapsedRealtime() - t0);
            GlUtil.checkGlError("subBeautyFace, mBKRenderWrapper.draw");

            // The wrapper's result is redrawn into the owned framebuffer with the identity matrix.
            // This way the frame always ends in beautyTextureId at config size, whatever texture
            // the wrapper returned.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, beautyFrameBufferId);
            GlUtil.checkGlError("subBeautyFace, glBindFramebuffer mBeautyFrameBufferId");
            GLES20.glViewport(0, 0, config.width, config.height);
            GlUtil.checkGlError("subBeautyFace, glViewport");
            config.textureDrawer.drawFrame(currentTextureId, GlUtil.IDENTITY_MATRIX, -1);
            GlUtil.checkGlError("subBeautyFace, drawFrame resultTextureId");
            frame.textureId = beautyTextureId;
            frame.textureTarget = GLES20.GL_TEXTURE_2D;
            frame.width = config.width;
            frame.height = config.height;
            frame.frameBufferId = beautyFrameBufferId;
            // The collector receives both the pre-beauty input texture and the wrapper's result at
            // config size.
            if(imageCollect != null)
                imageCollect.collectFrame(config.textureDrawer, inputTextureId, currentTextureId, config.width, config.height);
        }


        GlUtil.checkGlError("draw end");
        // Unbinding to the default framebuffer keeps later GL work from drawing into the owned
        // framebuffers.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);


        // The end time is stamped just before the listener runs, so the listener's own work is not
        // counted.
        if (frame.collector != null) {
            frame.collector.filterEndTime = SystemClock.uptimeMillis();
        }

        // Without a render wrapper, the frame here still points at the original texture, or at the
        // OES copy.
        if (listener != null)
            listener.onFrameProcessed(frame);
    }

    private void initGlResources() {
        if (srcTextureId == -1 && srcFrameBufferId == -1) {
            srcTextureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, config.width, config.height);
            srcFrameBufferId = GlHelper.createFrameBuffer();
            GlHelper.attachTextureToFrameBuffer(GLES20.GL_FRAMEBUFFER, srcFrameBufferId,
                    GLES20.GL_TEXTURE_2D, srcTextureId);
        }
    }
    private void releaseGlTextures() {
        srcTextureId = GlHelper.deleteTexture(srcTextureId);
        srcFrameBufferId = GlHelper.deleteFrameBuffer(srcFrameBufferId);
    }

    /**
     * An existing detect manager is re-initialized with the caller's config as given. A new
     * manager instead gets a config built with this manager's size, with the caller's fields
     * copied in.
     */
    private void startAiDetect(AiDetectConfig aiDetectConfig) {
        if (config == null || aiDetectConfig == null) {
            MintLog.e(TAG, "startAiDetect, config or mListener  is null");
            return;
        }

        if(listener == null) {
            MintLog.e(TAG, "startAiDetect, config or mListener  is null");
            return;
        }

        if(aiDetectManager != null) {
            aiDetectManager.init(aiDetectConfig);
            return;
        }

        aiDetectManager = listener.createAiDetectManager(aiDetectConfig.detectEnabled);
        // The EGL context is shared only if the newly created manager already reports that it is
        // running. Otherwise null is passed.
        EGLContext sharedContext = aiDetectManager.isRunning() ? config.eglContext : null;
        AiDetectConfig detectConfig = new AiDetectConfig(config.context.get(), sharedContext, config.width, config.height);
        detectConfig.copyFrom(aiDetectConfig);
        // The listener is set before initWithProvider, so results produced during init already
        // reach this manager.
        aiDetectManager.setListener(this);
        aiDetectManager.initWithProvider(detectConfig, listener.getDetectProvider());
    }


    /**
     * The manager is detached as listener before start is called on it, and then dropped.
     * Callbacks from that point on no longer reach this object.
     */
    private void stopAiDetect() {
        if (aiDetectManager == null) {
            MintLog.e(TAG, "ai detect has already stop.");
            return;
        }

        aiDetectManager.setListener(null);
        aiDetectManager.start();
        aiDetectManager = null;
    }

    /**
     * Supplies the detect manager, the detect provider and the render wrapper. It also receives
     * processed frames, face data and gesture results.
     */
    public interface Listener {
        void onFacialResult(int res);

        IAiDetectManager createAiDetectManager(boolean enabled);

        void onFrameProcessed(FrameData frame);

        void onFaceData(STFaceData faceInfo);

        IAiDetectManager.DetectProvider getDetectProvider();

        IBKRenderWrapper createBeautyRenderWrapper();
    }

    /**
     * This callback may run on a detection thread. Face data goes to the listener directly on that
     * thread, while the wrapped face info goes to the renderer on the handler's thread.
     */
    @Override
    public void onFaceInfo(
            HYFaceInfo[] huyaFaceInfos,
            STFaceData faceInfo,
            float[] key68Points,
            float interocular,
            float headUpAngle
    ) {
        faceTimeLog.log("onDetectResult key68Points's size=" + (key68Points != null ? key68Points.length : 0) +
                ", interocular=" + interocular +
                ", headUpAngle=" + headUpAngle);

        if (listener != null)
            listener.onFaceData(faceInfo);

        final IFaceInfoWrapper wrapper = new FaceInfoWrapper(huyaFaceInfos);
        // When the callback is already on the handler's looper, it dispatches inline, avoiding a
        // one-message delay.
        if (Looper.myLooper() != handler.getLooper())
            handler.post(
                    new Runnable() {

                        @Override
                        public void run() {
                            dispatchFaceInfo(wrapper);
                        }
                    }
            );
        else
            dispatchFaceInfo(wrapper);

    }

    @Override
    public void onHandInfo(HYHandInfo[] handInfo) {
        // The gesture info is wrapped on the calling thread. Only the dispatch moves to the
        // handler's thread.
        final IGestureInfoWrapper wrapper = new GestureInfoWrapper(handInfo);
        if (Looper.myLooper() != handler.getLooper()) {
            handler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            dispatchGestureInfo(wrapper);
                        }
                    }
            );
        } else {
            dispatchGestureInfo(wrapper);
        }
    }
    @Override
    public void onSegmentInfo(final HYSegmentInfo info) {
        // The segment info is wrapped on the calling thread and dispatched like the face info.
        final ISegmentInfoWrapper wrapper = new SegmentInfoWrapper(info);
        if (Looper.myLooper() != handler.getLooper()) {
            handler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            dispatchSegmentInfo(wrapper);
                        }
                    }
            );
        } else {
            dispatchSegmentInfo(wrapper);
        }
    }
    @Override
    public void onDetectInfo(HYDetectInfo info) {
        // The detect info is wrapped as expression info and dispatched like the others.
        final IExpressionInfoWrapper wrapper = new ExpressionInfoWrapper(info);

        if (Looper.myLooper() != handler.getLooper()) {
            handler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            dispatchExpressionInfo(wrapper);
                        }
                    }
            );
        } else {
            dispatchExpressionInfo(wrapper);
        }

    }

    private void dispatchFaceInfo(final IFaceInfoWrapper faceInfo) {
        // After release, config is null, so face info still queued on the handler is dropped.
        if (config == null) {
            Log.e(TAG, "dealDetectResult mConfig == null");
            return;
        }

        if (renderWrapper != null)
            renderWrapper.updateFaceInfo(faceInfo);
    }



    private void dispatchGestureInfo(final IGestureInfoWrapper wrapper) {
        // Invalid gesture wrappers are skipped. The wrapper's gesture result is reported to the
        // listener through onFacialResult.
        if(renderWrapper != null && wrapper.isValid()) {
            int result = renderWrapper.detectGesture(wrapper);
            if(listener != null)
                listener.onFacialResult(result);
        }
    }


    private void dispatchSegmentInfo(ISegmentInfoWrapper info) {
        if(renderWrapper != null)
            renderWrapper.updateSegmentInfo(info);
    }

    private void dispatchExpressionInfo(IExpressionInfoWrapper info) {
        if(renderWrapper != null) {
            renderWrapper.updateExpressionInfo(info);
        }
    }
    /**
     * Forwards the type, the path and the force flag to the wrapper's resource loader.
     */
    public void setEffectOption(int type, String path, boolean force) {
        if(renderWrapper != null)
            renderWrapper.loadResource(type, path, force);
    }
    public void setBeautyPath(String path) {
        if(renderWrapper != null)
            renderWrapper.loadEffect(path);
    }

    /**
     * The value is forwarded as the wrapper's render mode.
     */
    public void setFacialAlgorithm(int value) {
        if (renderWrapper == null) {
            MintLog.e(TAG, "setFacialAlgorithm, mBKRenderWrapper == null");
            return;
        }
        renderWrapper.setRenderMode(value);
    }

    /**
     * The whole map is handed to the wrapper in a single call.
     */
    public void setBeautyValues(final Map<BeautyKey, Float> beautyValueMap) {
        if (renderWrapper == null) {
            MintLog.e(TAG, "setBeautyValueMap, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setBeautyLevels(beautyValueMap);
    }

    public void setBeautyMakeupValues(final Map<Integer, Float> beautyMakeupValueMap) {
        if (renderWrapper == null) {
            MintLog.e(TAG, "setBeautyMakeupValueMap, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setMakeupLevels(beautyMakeupValueMap);
    }

    public void setThinFaceAlgorithm(BeautyKey beautyKey) {
        if (renderWrapper == null) {
            MintLog.e(TAG, "setThinFaceAlgorithm, mIRenderWrapper == null");
            return;
        }
        renderWrapper.enableBeautyKey(beautyKey);
    }

    public void setSingleBeautyValue(BeautyKey beautyKey, float value) {
        if (renderWrapper == null) {
            MintLog.e(TAG, "setSingleBeautyValue, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setBeautyKeyValue(beautyKey, value);
    }

    public void setSingleBeautyMakeupValue(int paramCode, float value) {
        if (renderWrapper == null) {
            MintLog.e(TAG, "setSingleBeautyMakeupValue, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setParamValue(paramCode, value);
    }

    public void setSingleFilterValue(BeautyFilterConfigBean bean, float val) {
        if(renderWrapper == null) {
            MintLog.e(TAG, "setSingleFilterValue, mIRenderWrapper == null");
            return;
        }
        renderWrapper.applyFilterConfig(bean, val);
    }

    public void setCurrentFilterValue(float value) {
        if(renderWrapper == null) {
            MintLog.e(TAG, "setCurrentFilterValue, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setIntensity(value);
    }

    public void setAiWidget(String path, float x, float y, boolean isXDisabled, int region) {
        if(renderWrapper == null) {
            MintLog.e(TAG, "setAIWidget, mIRenderWrapper == null");
            return;
        }
        renderWrapper.applyMakeup(path, x, y, isXDisabled, region);
    }

    /**
     * Returns null when no render wrapper exists. Otherwise it returns whatever the wrapper's game
     * control returns for the command.
     */
    public GameControlData handleGameControl(GameControlData data) {
        if(renderWrapper != null) {
            return renderWrapper.getGameControl().sendCommand(data);
        }
        return null;
    }


    /**
     * Forwards the param code, the coordinates and the region code to the wrapper.
     */
    public void setEffectParams(int paramCode, float x, float y, int regionCode) {
        if(renderWrapper != null)
            renderWrapper.setRegionParams(paramCode, x, y, regionCode);
    }

    public void setBeautyMakeupEffect(String key, String key2, float val) {
        if(renderWrapper == null) {
            MintLog.e(TAG, "setBeautyMakeupEffect, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setEffectParam(key, key2, val);
    }

    /**
     * The mirror flag is forwarded to the wrapper's setEnabled.
     */
    public void setMirror(boolean needsMirror) {
        if(renderWrapper == null) {
            MintLog.e(TAG, "setMirror, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setEnabled(needsMirror);
    }

    /**
     * The flag is forwarded to the wrapper's setDebugMode.
     */
    public void switchNewOldVersion(boolean isNew) {
        if(renderWrapper == null) {
            MintLog.e(TAG, "switchNewOldVersion, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setDebugMode(isNew);
    }

}
