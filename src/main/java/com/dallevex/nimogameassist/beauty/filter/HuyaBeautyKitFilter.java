/*
 * Applies face beautification to camera frames through the beauty kit render wrapper. onRelease
 * swaps in a new face detector and builds the wrapper, render engine and effects once. It then
 * applies saved settings and default beauty values. onRelease must run before processFrame or
 * setOutputSize, because those call renderWrapper and renderEngine directly. Each processFrame
 * copies the YUV frame, detects faces, passes them to the wrapper, renders from the input texture
 * and returns the engine's output texture. frameBuffer is guarded by frameLock, detector release
 * by renderLock, and face hand-off by the wrapper's own monitor.
 */
package com.dallevex.nimogameassist.beauty.filter;

import android.content.Context;

import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.beautykit.HBKCommonFilterEffect;
import com.dallevex.beautykit.HBKFace;
import com.dallevex.beautykit.HBKFaceBeautifyWrapEffect;
import com.dallevex.beautykit.HBKFaceWarpEffect;
import com.dallevex.beautykit.HBKOpenglesRenderEngine;
import com.dallevex.beautykit.HBKOthersFilterEffect;
import com.dallevex.beautykit.HBKSkinGrindRenderEffect;
import com.dallevex.beautykit.HBKSkinWhiteWrapEffect;
import com.dallevex.nimogameassist.beauty.BeautySettingConfig;
import com.dallevex.nimogameassist.beauty.IBeautyHelper;
import com.dallevex.nimogameassist.beauty.data.BKCommonData;
import com.dallevex.nimogameassist.beauty.data.BeautyData;
import com.dallevex.nimogameassist.beauty.display.DetectTools;
import com.dallevex.nimogameassist.beauty.model.BeautyParam;
import com.dallevex.mint.common.utils.Accelerometer;
import com.dallevex.nimogameassist.core.util.SystemUtil;

/**
 * 使用beautykit实现
 */
public class HuyaBeautyKitFilter extends BaseFilter {

    /**
     * Effect handles are created by renderWrapper in onRelease and stay null until then.
     */
    private HBKSkinGrindRenderEffect skinGrindEffect;
    private HBKSkinWhiteWrapEffect skinWhiteEffect;
    private HBKCommonFilterEffect commonFilterEffect;
    private HBKOthersFilterEffect othersFilterEffect;
    private HBKFaceBeautifyWrapEffect faceBeautifyEffect;
    private HBKOpenglesRenderEngine renderEngine;
    private HBKFaceWarpEffect faceWarpEffect;
    /**
     * Last detection result; it is also handed to the wrapper under its monitor.
     */
    private HBKFace[] faces;

    private int viewHeight;
    private int viewWidth;

    private BeautyData beautyData;
    private String filterName;
    /**
     * Starts at 0.6. addDefaultBeautyParams has no FILTER_STREATH entry, so it keeps this value,
     * which setOutputSize passes back in.
     */
    private float filterStrength = 0.6f;
    private BKRenderWrapper renderWrapper;

    private DetectTools faceDetector;

    private Accelerometer accelerometer;

    /**
     * Passed to the detector's init as the face limit.
     */
    private static final int MAX_FACE_COUNT = 5;
    private static final float DEFAULT_FILTER_STRENGTH = 0.6f; //默认滤镜强度为： 0.6
    private static final float SKIN_WHITE_STRENGTH = 0.75f;
    //默认磨皮强度为：0.6
    private static final float SKIN_SMOOTH_STRENGTH = 0.6f;
    private static final float SKIN_SCALE = 1.6f;
    //默认大眼强度为：1.0
    private static final float EYE_SCALE = 1.0f;
    //默认瘦脸强度为：1.0
    private static final float FACE_SCALE = 1.0f;
    //默认嘴巴强度为：1.0
    private static final float MOUTH_SCALE = 1.0f;
    //默认瘦鼻强度为：1.0
    private static final float NOSE_SCALE = 1.0f;

    /**
     * Group names passed to the create...WithGroupName calls; the common and other filter effects
     * share the "filter" group.
     */
    private static final String GROUP_BEAUTY = "beauty";
    private static final String GROUP_FILTER = "filter";
    private static final String GROUP_AR = "ar";
    private static final String GROUP_FACEWARP = "facewarp";

    /**
     * Guards the copy of caller frame data into frameBuffer.
     */
    protected final Object frameLock = new Object();
    /**
     * Serializes releasing the face detector between onRelease and onDestroy.
     */
    private final Object renderLock = new Object();
    private byte[] frameBuffer;

    private Context context;

    /**
     * The accelerometer starts at construction and stops only in onDestroy; detectFaces reads its
     * direction on every frame.
     */
    public HuyaBeautyKitFilter(Context context) {
        super(context.getResources());

        this.context = context;

        accelerometer = new Accelerometer(context);
        accelerometer.start();
    }

    @Override
    public void onRelease() {
        // Releases the previous detector before a fresh one replaces it, so repeated onRelease
        // calls free each old instance.
        synchronized (renderLock) {
            if (faceDetector != null) {
                faceDetector.release();
            }
        }
        faceDetector = new DetectTools();
        faceDetector.init(context.getApplicationContext(), MAX_FACE_COUNT);
        // The wrapper and effects are built only on the first call; later calls reuse them and
        // rerun only the three settings steps at the end.
        if (renderWrapper == null) {
            renderWrapper = new BKRenderWrapper(context);
            renderEngine = new HBKOpenglesRenderEngine();
            renderWrapper.setRenderEngine(renderEngine);

            renderWrapper.setEnableLogs(SystemUtil.isQaChannel());
            commonFilterEffect = renderWrapper.createCommonFilterEffectWithGroupName(GROUP_FILTER);
            othersFilterEffect = renderWrapper.createOthersFilterEffectWithGroupName(GROUP_FILTER);
            skinGrindEffect = renderWrapper.createSkinGrindRenderEffectWithGroupName(GROUP_BEAUTY);
            skinWhiteEffect = renderWrapper.createSkinWhiteWrapEffectWithGroupName(GROUP_BEAUTY);
            faceBeautifyEffect = renderWrapper.createFaceBeautifyWrapEffectWithGroupName(GROUP_BEAUTY);
            faceWarpEffect = renderWrapper.createFaceWarpEffectWithGroupName(GROUP_FACEWARP);
            //默认使用大眼效果
            faceWarpEffect.loadEffectConfig("br_facewarp/beautyFace_withBigEyes");
            skinWhiteEffect.setRenderGroup(20);
            skinGrindEffect.setRenderGroup(30);
            // applyBeautyParam looks values up in beautyData, so it must be loaded before
            // addDefaultBeautyParams runs below.
            beautyData = new BeautyData();
            beautyData.loadConfig(context);
        }
        // Saved settings apply first, then the default beauty values are written over the matching
        // items.
        prepareRender();
        applySavedSettings();
        addDefaultBeautyParams();
    }

    @Override
    protected void onInit() {
    }

    @Override
    protected void onBindTexture() {
    }

    @Override
    protected void onDraw() {
    }

    @Override
    protected void onDestroy() {
        BKRenderWrapper wrapper = renderWrapper;
        if (wrapper != null) {
            wrapper.uninit();
        }

        synchronized (renderLock) {
            faceDetector.release();
        }

        accelerometer.stop();
    }

    /**
     * 基于texture 和 buffer 渲染美颜效果
     *
     * @return 输出纹理
     */
    public int processFrame(int inputTextureId, byte[] data, int imageWidth, int imageHeight, int orientation, int rotate180, boolean mirror) {
        // Detection runs synchronously on the calling thread before rendering is requested, so
        // faces match this frame.
        detectFaces(data, imageWidth, imageHeight, orientation, rotate180, mirror);
        renderEngine.setInputTextureName(inputTextureId);
        renderWrapper.requestRender();
        return renderEngine.getOutputTextureName();
    }


    @Override
    public void setOutputSize(int width, int height) {
        // Needs renderWrapper, so it only works after onRelease has run.
        viewHeight = height;
        viewWidth = width;
        renderWrapper.setDisPlayRect(0, 0, width, height);
        renderWrapper.setTextureSize(viewWidth, viewHeight);
        updateDisplay();
        // Re-applies the stored filter name and strength after a resize; a null name is ignored by
        // setFilterName.
        setFilterName(filterName);
        setFilterStrength(filterStrength);
    }


    /**
     * Values are on a 0–100 scale: SMOOTH and WHITE 100 become intensity 1.0, BIG_EYE and
     * THIN_FACE 50 become 0.5.
     */
    private void addDefaultBeautyParams() {
        applyBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.SMOOTH, 100));//磨皮
        applyBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.WHITE, 100));//美白
        applyBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.BIG_EYE, 50));//大眼
        applyBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.THIN_FACE, 50)); //瘦脸
    }

    private void applyBeautyParam(BeautyParam param) {
        // Scales 0–100 down to 0–1, e.g. 60 → 0.6.
        float v = param.value / 100.0f;
        // Filter strength is kept in this class rather than in beautyData.
        if (param.beautyIndex == IBeautyHelper.BeautyIndex.FILTER_STREATH) {
            setFilterStrength(v);
            return;
        }
        BKCommonData.ItemParam itemParam = beautyData.findParam(param);
        // An index beautyData has no item for is ignored silently.
        if (null == itemParam)
            return;
        // Writes straight into the item held by beautyData, so later reads of that item see the
        // new intensity.
        itemParam.intensity = v;
    }

    public void setFilterStrength(float strength) {
        filterStrength = strength;
    }

    /**
     * 拷贝 YUV 帧数据并检测人脸
     */
    protected void detectFaces(byte[] data, int imageWidth, int imageHeight, int orientation, int rotate180, boolean mirror) {
        // A YUV 4:2:0 frame is a full-size Y plane plus two quarter-size chroma planes, e.g.
        // 1280×720 → 921600 + 460800 = 1382400 bytes.
        int lengthExpected = imageWidth * imageHeight * 3 / 2;
        synchronized (frameLock) {
            // Frames whose byte count does not match the stated size are dropped with no
            // detection.
            if (data == null || data.length != lengthExpected) {
                return;
            }
            // The buffer is reused while the resolution is unchanged and reallocated when it
            // changes. Detection then reads this private copy outside the lock.
            if (frameBuffer == null || frameBuffer.length != lengthExpected) {
                frameBuffer = new byte[lengthExpected];
            }
            if (frameBuffer.length >= data.length) {
                System.arraycopy(data, 0, frameBuffer, 0, data.length);
            }
        }

        if (lengthExpected > frameBuffer.length) {
            return;
        }

        // Only the value 1 means rotated; any other value means not rotated.
        boolean isRotate180 = rotate180 == 1;
        // Device orientation from the running accelerometer, passed to detection with the camera
        // orientation.
        int direction = Accelerometer.getDirection();
        faces = faceDetector.detect(frameBuffer, imageWidth, imageHeight, direction, isRotate180, orientation, mirror);
        //保存检测结果
        synchronized (renderWrapper) {
            renderWrapper.setFaces(faces);
        }
    }

    private void prepareRender() {
    }

    /**
     * 初始化设置
     */
    private void applySavedSettings() {
        // The "skinwhite" and "sofina" entries are applied in that order; a missing entry or one
        // with a null localPath is skipped.
        BeautySettingConfig.Filter skinwhite = BeautySettingConfig.getInstance(context).getFilter("skinwhite"); //美白类型
        if (skinwhite != null && skinwhite.localPath != null) {
            applySetting(skinwhite.localPath);
        }
        BeautySettingConfig.Filter sofina = BeautySettingConfig.getInstance(context).getFilter("sofina");
        if (sofina != null && sofina.localPath != null) {
            applySetting(sofina.localPath);
        }

    }

    private void updateDisplay() {
    }


    private void applySetting(String path) {
    }

    public void setFilterName(String name) {
        // A null name keeps the previous filter, which lets setOutputSize pass filterName back in
        // before any name is set.
        if (name == null) {
            return;
        }
        filterName = name;
    }

}
