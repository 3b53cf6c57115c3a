/*
 * Applies beauty effects to camera preview textures by driving a BKRenderWrapper pipeline and
 * feeding it detected faces. The effects are a colour filter, skin smoothing, whitening, face warp
 * and AR stickers. onInitialize builds the face detector, the wrapper, its render engine and the
 * effect objects. processImageData copies each NV21 frame, runs detection and hands the faces to
 * the wrapper, while processFrameTexture sets the input texture, requests a render and returns the
 * engine's output texture. Most setters record state and post the real effect change to the GL
 * thread through glSurfaceView.queueEvent.
 */
package com.dallevex.nimogameassist.beauty.display;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.beautykit.HBKCommonFilterEffect;
import com.dallevex.beautykit.HBKFace;
import com.dallevex.beautykit.HBKFaceWarpEffect;
import com.dallevex.beautykit.HBKOpenglesRenderEngine;
import com.dallevex.beautykit.HBKSkinGrindRenderEffect;
import com.dallevex.beautykit.HBKSkinWhiteWrapEffect;
import com.dallevex.nimogameassist.beauty.BeautySettingConfig;
import com.dallevex.nimogameassist.beauty.IBeautyHelper;
import com.dallevex.nimogameassist.beauty.camera.CameraHelper;
import com.dallevex.nimogameassist.beauty.data.BKCommon;
import com.dallevex.nimogameassist.beauty.data.BKCommonData;
import com.dallevex.nimogameassist.beauty.data.BeautyData;
import com.dallevex.nimogameassist.beauty.data.HumanFaces;
import com.dallevex.nimogameassist.beauty.model.BeautRangeModel;
import com.dallevex.nimogameassist.beauty.model.BeautyParam;
import com.dallevex.mint.common.utils.Accelerometer;
import com.dallevex.nimogameassist.common.log.LogManager;

import java.util.concurrent.LinkedBlockingQueue;

import javax.microedition.khronos.opengles.GL10;

public class BeautyKitDiasplayDoubleInput extends BaseDiasplayDoubleInput {

    private boolean initialized = false;
    private boolean detectEnabled;
    /**
     * Guards the detector's function toggles, stop and release against each other.
     */
    private final Object detectLock = new Object();
    /**
     * Held both while the sticker group is cleared and reapplied and while new faces are handed to
     * renderWrapper, so those two wrapper calls never interleave.
     */
    private final Object renderLock = new Object();
    private DetectTools detectTools;

    private BKRenderWrapper renderWrapper;
    private HBKOpenglesRenderEngine renderEngine;

    /**
     * Last value given to setSmoothLevel, on a percent scale; it is reapplied on every surface
     * resize.
     */
    private float filterStrength;
    /**
     * Sticker effect path, where null means no sticker; cancelOpenTimeout reads it when its queued
     * event runs.
     */
    private String stickerPath;
    /**
     * Last filter config path accepted by setLogTag, reloaded on surface resize.
     */
    private String effectPath;
    private BeautyData beautyData;
    /**
     * Private copy of the latest NV21 frame, reallocated whenever the expected size
     * width*height*3/2 changes, so detection can read it outside previewLock.
     */
    private byte[] frameBuffer;
    private HBKFace[] faces;
	private HBKCommonFilterEffect commonFilterEffect;
    private HBKSkinGrindRenderEffect skinGrindEffect;
	private HBKSkinWhiteWrapEffect skinWhiteEffect;
    private HBKFaceWarpEffect faceWarpEffect;

    /**
     * Passed to the detector's init as its face count limit.
     */
    private static final int MAX_FACE_COUNT = 5;
    private static final float DEFAULT_FILTER_STRENGTH = 0.6f;

    private static final float MAX_SCALE_VALUE = 1.6f;
    private static final float DEFAULT_SCALE_VALUE = 0.6f;
    private static final float DEFAULT_STRENGTH_VALUE = 0.75f;

    private static final String LOG_TAG = "BeautyKitInput";
    /**
     * Group names given to the wrapper; whitening and smoothing share the "beauty" group and are
     * ordered inside it by setRenderGroup.
     */
    private static final String BEAUTY_GROUP = "beauty";
    private static final String FILTER_GROUP = "filter";
    private static final String STICKER_GROUP = "ar";
    private static final String FACE_WARP_GROUP = "facewarp";

    private LinkedBlockingQueue<HumanFaces> faceQueue = new LinkedBlockingQueue<>();

    public BeautyKitDiasplayDoubleInput(Context context, GLSurfaceView glSurfaceView) {
        super(context, glSurfaceView);
    }

    /**
     * A new detector is made on every call, but the wrapper, engine, effects and beauty config are
     * built only while renderWrapper is still null.
     */
    @Override
    protected void onInitialize() {
        detectTools = new DetectTools();
        detectTools.init(context.getApplicationContext(),MAX_FACE_COUNT);

        if (renderWrapper == null) {
            renderWrapper = new BKRenderWrapper(context);
            renderEngine = new HBKOpenglesRenderEngine();
            renderWrapper.setRenderEngine(renderEngine);
            //创建滤镜效果
            commonFilterEffect = renderWrapper.createCommonFilterEffectWithGroupName(FILTER_GROUP);
            //创建磨皮效果
            skinGrindEffect = renderWrapper.createSkinGrindRenderEffectWithGroupName(BEAUTY_GROUP);
            //创建美白效果
            skinWhiteEffect = renderWrapper.createSkinWhiteWrapEffectWithGroupName(BEAUTY_GROUP);
            //创建美型效果
            faceWarpEffect = renderWrapper.createFaceWarpEffectWithGroupName(FACE_WARP_GROUP);
            faceWarpEffect.loadEffectConfig("br_facewarp/beautyFace_withBigEyes");
            //渲染美白 排序
            skinWhiteEffect.setRenderGroup(20);
            //渲染磨皮 排序
            skinGrindEffect.setRenderGroup(30);
            // beautyData maps a BeautyIndex to its item param in applyFaceParam.
            beautyData = new BeautyData();
            beautyData.loadConfig(context);
            LogManager.error(Log.WARN, LOG_TAG, "mBKRenderWrapper init");
        }
        initPreviewTexture();
        // Reads the stored skinwhite filter path from BeautySettingConfig and, when present, hands
        // it to setLogTag, which loads it into the common filter on the GL thread.
        releasePreviewTexture();
    }

    /**
     * Pushes the current image size to the wrapper before the renderer is built; if the wrapper
     * does not exist yet, the size is not set here.
     */
    @Override
    protected IGlRender createGlRender() {
        if (renderWrapper != null) {
            renderWrapper.setTextureSize(imageWidth, imageHeight);
        }
        return new BaseGLRender();
    }

    private void initPreviewTexture() {

    }

    private void releasePreviewTexture() {
        BeautySettingConfig.Filter skinwhite = BeautySettingConfig.getInstance(context).getFilter("skinwhite");
        if (skinwhite != null && skinwhite.localPath != null) {
            setLogTag(skinwhite.localPath);
        }
    }

    private void startFrameCheck() {

    }

    /**
     * Returns the input texture unchanged when the wrapper or engine is null, which is the case
     * before initialization and after release. Otherwise the render of all effect groups is
     * bracketed by renderMonitor timing calls.
     */
    @Override
    protected int processFrameTexture(int textureName) {
        if (renderWrapper == null || renderEngine == null) {
            return textureName;
        }
        renderEngine.setInputTextureName(textureName);

        if (renderMonitor != null) {
            renderMonitor.startBeauty();
        }

        if (renderWrapper != null) {
            //渲染特效
            renderWrapper.requestRender();
        }

        int outPutTextureName = renderEngine.getOutputTextureName();

        if (renderMonitor != null) {
            renderMonitor.endBeauty();
        }
        return outPutTextureName;
    }

    /**
     * After a size change the display rect covers the whole surface, and the last filter path and
     * strength are applied again; setLogTag ignores a null path.
     */
    @Override
    protected void onSurfaceResized(GL10 gl, int width, int height) {
        if (renderWrapper != null) {
            renderWrapper.setDisPlayRect(0, 0, width, height);
        }
        startFrameCheck();
        setLogTag(effectPath);
        setSmoothLevel(filterStrength);
    }

    /**
     * Records path as the current filter, reports its last segment as the filter name and loads it
     * into the common filter on the GL thread. The reported segment keeps its leading slash, so
     * "filters/warm" is reported as "/warm", while a path with no slash is reported whole.
     */
    @Override
    public void setLogTag(final String path) {
        if (null == path) {
            return;
        }

        effectPath = path;
        int startIndex = path.lastIndexOf("/");
        String filterName = startIndex != -1 ? path.substring(startIndex) : path;
        reportData.getBeautyEffect().getFilterName().setValue("" + filterName);
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                Log.e("Filter", "switchEffect effectPath=" + path);
                LogManager.error(Log.WARN, LOG_TAG, "switchEffect effectPath=" + path);
                if (commonFilterEffect != null) {
                    commonFilterEffect.loadEffectConfig(path);
                }
            }
        });
    }

    /**
     * A null path removes the sticker. While paused only the field changes, and the wrapper is
     * updated later by resume.
     */
    @Override
    public void setStickerPath(String path) {
        if (path == null && stickerPath == null) {
            // 如果要关闭的时候是已关闭的状态，那么什么都不需要做
            return;
        }
        this.stickerPath = path;
        if (paused) {
            // the sticker is applied again on resume
            return;
        }
        cancelOpenTimeout();
    }

    /**
     * Clears the "ar" group and, if stickerPath is set, applies that path there with 1000 as the
     * third argument. Because stickerPath is read when the event runs, the latest path wins when
     * several calls are queued.
     */
    private void cancelOpenTimeout() {
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                synchronized (renderLock) {
                    if (renderWrapper != null) {
                        renderWrapper.clearEffectGroup(STICKER_GROUP);
                        if (stickerPath != null) {
                            LogManager.error(Log.WARN, LOG_TAG, "setStickerPath path=" + stickerPath);
                            renderWrapper.applyEffect(stickerPath, STICKER_GROUP, 1000);
                        } else {
                            LogManager.error(Log.WARN, LOG_TAG, "setStickerPath clearEffectGroup");
                        }
                    }
                }
            }
        });
    }

    /**
     * value is stored and reported as given, but the filter receives value/100, so 60 becomes a
     * strength of 0.6.
     */
    @Override
    public void setSmoothLevel(final float value) {
        filterStrength = value;
        reportData.getBeautyEffect().getFilterStreath().setValue("" + value);
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                Log.e("Filter", "switchEffect value=" + value);
                if (commonFilterEffect != null) {
                    commonFilterEffect.setStrength(value / 100);
                }
            }
        });
    }

    /**
     * Loads the item's config into the effect named by itemParam.effect on the GL thread. Other
     * effect kinds are ignored, and nothing is queued before the wrapper exists.
     */
    public void loadItemEffect(final BKCommonData.ItemParam itemParam) {
        if (itemParam == null || renderWrapper == null) {
            return;
        }

        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                switch (itemParam.effect) {
                    case HBKEffectSkinGrind:
                        skinGrindEffect.loadEffectConfig(itemParam.effectPath);
                        break;
					case HBKEffectCommonFilter:
						commonFilterEffect.loadEffectConfig(itemParam.effectPath);
						break;
					case HBKEffectSkinWhite:
						skinWhiteEffect.loadEffectConfig(itemParam.effectPath);
						break;
                }
            }
        });
    }

    /**
     * Frames are dropped unless their length is exactly width*height*3/2; for 1280x720 that is
     * 1382400 bytes. The copy is made under previewLock, and detection then uses device direction,
     * camera angle and which camera is in use.
     */
    @Override
    protected void processImageData(byte[] data) {

        if (bypassBeauty) {
            return;
        }

        // NV21 frame: width * height * 3 / 2 bytes
        synchronized (previewLock) {
            if (data == null || data.length != imageHeight * imageWidth * 3 / 2) {
                return;
            }

            if (frameBuffer == null || frameBuffer.length != imageHeight * imageWidth * 3 / 2) {
                frameBuffer = new byte[imageWidth * imageHeight * 3 / 2];
            }
            int bytesLength = frameBuffer.length;
            if (bytesLength >= data.length) {
                System.arraycopy(data, 0, frameBuffer, 0, data.length);
            }
        }
        // Guards against the image size changing after the lock is released, which would leave
        // frameBuffer smaller than the dimensions handed to the detector.
        if (imageHeight * imageWidth * 3 / 2 > frameBuffer.length) {
            return;
        }

        boolean isFrontCaemra = CameraHelper.getInstance().isCurrentFront();

        int yaw = Accelerometer.getDirection();
        int cameraOrientation = cameraAngle;
        if (renderMonitor != null) {
            renderMonitor.startFaceDetect();
        }

        faces = detectTools.detectFaces(frameBuffer, imageWidth, imageHeight, yaw, isFrontCaemra, cameraOrientation);

        if (renderMonitor != null) {
            renderMonitor.endFaceDetect();
        }


        // Faces are not passed on while the camera is switching or paused, so the wrapper keeps
        // the last faces it was given.
        if (!cameraSwitching && !paused) {
            synchronized (renderLock) {
                //将人脸数据传给渲染SDK
                if (renderWrapper != null) {
                    renderWrapper.setFaces(faces);
                }
            }
        }
    }

    /**
     * Returns the render SDK's version name, or an empty string before initialization or after
     * release.
     */
    @Override
    protected String getExtraInfo() {
        if (renderWrapper != null) {
            return renderWrapper.getSDKVersionName();
        }
        return "";
    }

    /**
     * Turns eyeball centre detection on or off in the detector, under detectLock.
     */
    public void setEyeballCenterDetect(boolean eyeballCenterDetect) {
        synchronized (detectLock) {
            if (eyeballCenterDetect) {
                detectTools.enableFunction(HYDetectCommonNative.DetectFunction.EYEBALL_CENTER_DETECT);
            } else {
                detectTools.disableFunction(HYDetectCommonNative.DetectFunction.EYEBALL_CENTER_DETECT);
            }
        }
    }

    public void setEyeballContourDetect(boolean eyeballContourDetect) {
        synchronized (detectLock) {
            if (eyeballContourDetect) {
                detectTools.enableFunction(HYDetectCommonNative.DetectFunction.EYEBALL_CONTOUR_DETECT);
            } else {
                detectTools.disableFunction(HYDetectCommonNative.DetectFunction.EYEBALL_CONTOUR_DETECT);
            }
        }
    }

    /**
     * Stores param under its beautyIndex, replacing any different instance. It is applied only
     * when its index differs from NONE's index, so a NONE param is stored but has no effect.
     */
    @Override
    public void applyBeautyParam(BeautyParam param) {
        if (param == null) {
            return;
        }

        BeautyParam temp = beautyParams.get(param.beautyIndex);
        if (temp == null || temp != param) {
            beautyParams.put(param.beautyIndex, param);
        }
        if (param.beautyIndex.index != IBeautyHelper.BeautyIndex.NONE.index) {
            applyParam(param);
            startFrameCheck();
        }
    }

    /**
     * Only HBKEffectCommonFilter entries in clearEffects do anything, and they reset the common
     * filter on the caller's thread; other entries are ignored.
     */
    public void resetItemEffect(BKCommonData.ItemParam paramItem) {
        if (null == renderWrapper) {
            return;
        }

        if (paramItem.clearEffects != null) {
            for (int i = 0; i < paramItem.clearEffects.size(); i++) {
                switch (paramItem.clearEffects.get(i)) {
                    case HBKEffectCommonFilter:
                        commonFilterEffect.reset();
                        break;
                }
            }
        }
    }

    /**
     * Sets the intensity directly on the matching effect, on the caller's thread, skipping effects
     * that are still null.
     */
    public void setItemIntensity(BKCommonData.ItemParam paramItem, float intensity) {
        if (paramItem == null) {
            return;
        }

        switch (paramItem.effect) {
            case HBKEffectSkinGrind://调整磨皮强度
                if (skinGrindEffect != null) {
                    skinGrindEffect.setOpacityValue(intensity);
                }
                break;
            case HBKEffectCommonFilter://调整Filter强度。
                if (commonFilterEffect != null) {
                    commonFilterEffect.setStrength(intensity);
                }
                break;
			case HBKEffectSkinWhite://调整美白强度
				if (skinWhiteEffect != null) {
					skinWhiteEffect.setWhitenessIntensity(intensity);
				}
				break;
            case HBKEffectFacialWarp://美型
                // Relies on the face-warp sub-effects following HBKSubFaceWarpTypeStart in the
                // same order as HBKFaceWarpType, so the first sub-effect after that marker maps to
                // index 0.
                int index = paramItem.subEffect.ordinal() - BKCommon.HBKSubEffects.HBKSubFaceWarpTypeStart.ordinal() - 1;
                HBKFaceWarpEffect.HBKFaceWarpType faceWarpType = HBKFaceWarpEffect.HBKFaceWarpType.values()[index];
                if (faceWarpEffect != null) {
                    faceWarpEffect.setEffectIntensity(faceWarpType, intensity);
                }
                break;
        }
    }

    /**
     * Puts one value on big eye, thin nose, thin face and small mouth in a single GL-thread event.
     */
    private void applyFaceShape(final float value) {
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                applyFaceParam(IBeautyHelper.BeautyIndex.BIG_EYE,value);
                applyFaceParam(IBeautyHelper.BeautyIndex.THIN_NOSE,value);
                applyFaceParam(IBeautyHelper.BeautyIndex.THIN_FACE,value);
                applyFaceParam(IBeautyHelper.BeautyIndex.SMALL_MOUTH,value);
            }
        });
    }

    /**
     * Indexes that have no item param in beautyData are ignored; otherwise the value is stored on
     * the item and applied.
     */
    private void applyFaceParam(IBeautyHelper.BeautyIndex beautyIndex, float value) {
        BeautRangeModel beautRangeModel = beautyRangeMap.get(beautyIndex);
        BKCommonData.ItemParam paramItem = beautyData.findParamByIndex(beautyIndex);
        if (paramItem != null) {
            // With no configured range the value is used as is; with min 0.2 and max 0.8, a value
            // of 0.25 becomes 0.2 + 0.6 * 0.25 = 0.35.
            if (beautRangeModel != null) {
                // map the 0..1 value into the configured range
                value = beautRangeModel.getMin() + (beautRangeModel.getMax() - beautRangeModel.getMin()) * value;
            }
            paramItem.intensity = value;
            setItemIntensity(paramItem, value);
        }
    }

    /**
     * param.value is on a percent scale, so 40 gives 0.4. FILTER_STREATH passes the raw value to
     * setSmoothLevel, which divides by 100 itself. RE_TOUCH spreads the scaled value over four
     * face-shape indexes, and any other index applies it to its own item on the GL thread.
     */
    private void applyParam(final BeautyParam param) {
        final float value = (float) param.value / 100;
        reportData.applyBeautyParam(param);
        if (param.beautyIndex == IBeautyHelper.BeautyIndex.FILTER_STREATH) {
            setSmoothLevel((float) param.value);
        } else if (param.beautyIndex == IBeautyHelper.BeautyIndex.RE_TOUCH) {
            applyFaceShape( value);
        } else {
            glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    applyFaceParam(param.beautyIndex, value);
                }
            });
        }
    }

    @Override
    protected void onReleaseHook() {

    }

    /**
     * Stops the detector under detectLock; a null detector is skipped.
     */
    @Override
    protected void onCameraPaused() {
        synchronized (detectLock) {
            if (detectTools != null) {
                detectTools.stop();
            }
        }
    }

    @Override
    protected void onResumeHook() {

    }

    /**
     * The wrapper and engine are torn down and nulled on the GL thread, after which
     * processFrameTexture passes frames straight through. The detector is released at once on the
     * calling thread.
     */
    @Override
    public void release() {
        super.release();

        LogManager.error(Log.WARN, LOG_TAG, "mBKRenderWrapper onDestroy");
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                LogManager.error(Log.WARN, LOG_TAG, "mBKRenderWrapper uninit");
                if (renderWrapper != null) {
                    renderWrapper.uninit();
                    renderWrapper = null;
                }
                if (renderEngine != null) {
                    renderEngine.release();
                    renderEngine = null;
                }
            }
        });

        synchronized (detectLock) {
            detectTools.release();
        }
    }

    /**
     * Applies the current sticker state again after the base resume.
     */
    @Override
    public void resume() {
        super.resume();
        cancelOpenTimeout();
    }

    /**
     * cameraId is not used; this behaves like resume().
     */
    @Override
    public void resumeCamera(int cameraId) {
        super.resume();
        cancelOpenTimeout();
    }

    @Override
    public void pause() {
        super.pause();
    }
}
