package com.dallevex.beautykit;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native beauty kit's renderer (the hybeautykit library, not part of this build).
 * It hands out the effect objects by group and keeps the faces, hands and sizes it is given;
 * without the native engine nothing is drawn and effect packages carry no effects.
 */
public class BKRenderWrapper {

    /** The adjustable parameters, by the ordinal the engine takes. */
    public enum BKRenderParams {
        kOpacity,
        kSkinGrindStrength1,
        kWhiteness2,
        kContrast,
        kTemperature,
        kHue,
        kBalance,
        kSaturation,
        kThinBody,
        kScaleChin,
        kThinFace,
        kSmallFace,
        kCutFace,
        kBrightEye,
        kLocalMouthShapeIntensity,
        kLocalEyeDistanceIntensity,
        kLocalEyeRotationIntensity,
        kLocalThinNoseIntensity,
        kLocalElongateNoseIntensity,
        kLocalEnlargeEyesIntensity,
        kLocalEyebrowPositionIntensity,
        kLocalEyebrowThicknessIntensity,
        kLocalEyebrowShapeIntensity,
        kLocalEyebrowRotationIntensity,
        kLocalEyebrowExchangeIntensity
    }

    /**
     * The face warp values. a switches the warp on; b to l are the local intensities (mouth shape,
     * eye distance, eye rotation, thin nose, elongate nose, enlarge eyes, then eyebrow position,
     * thickness, shape, rotation and exchange); m to q are thin face, scale chin, small face, cut
     * face and bright eye.
     */
    public static class HBKFacialWarpParam {
        public boolean a;
        public float b;
        public float c;
        public float d;
        public float e;
        public float f;
        public float g;
        public float h;
        public float i;
        public float j;
        public float k;
        public float l;
        public float m;
        public float n;
        public float o;
        public float p;
        public float q;
    }

    /** What an effect package holds: the codes of its effects and the AI features it needs. */
    public static class EffectPackageInfo {

        private final List<Integer> effectCodeList;

        private final int aiFeaturesRequired;

        public EffectPackageInfo(List<Integer> effectCodeList, int aiFeaturesRequired) {
            this.effectCodeList = effectCodeList;
            this.aiFeaturesRequired = aiFeaturesRequired;
        }

        public List<Integer> getEffectCodeList() {
            return effectCodeList;
        }

        public int getAiFeaturesRequired() {
            return aiFeaturesRequired;
        }
    }

    private final Context context;

    private final Map<String, List<Object>> groups = new HashMap<>();

    private HBKOpenglesRenderEngine renderEngine;

    private HBKFace[] faces;

    private HBKHandInfo[] handInfos;

    private HBK3DFace[] faces3D;

    private HBKImageInfo bodySegmentInfo;

    private int textureWidth;

    private int textureHeight;

    public BKRenderWrapper(Context context) {
        this.context = context;
    }

    /** Without the native engine no package can be read, so it lists no effects. */
    public static EffectPackageInfo resolveEffectPackageInfo(String path) {
        return new EffectPackageInfo(Collections.<Integer>emptyList(), 0);
    }

    public String getSDKVersionName() {
        return "";
    }

    public void setEnableLogs(boolean enable) {
    }

    public void setRenderEngine(HBKOpenglesRenderEngine renderEngine) {
        this.renderEngine = renderEngine;
    }

    public void setTextureSize(int width, int height) {
        textureWidth = width;
        textureHeight = height;
    }

    public void setDisPlayRect(int left, int top, int width, int height) {
    }

    public void setInputTextureTransform(float[] transform) {
    }

    public void setStickerTransform(String transform) {
    }

    public void setFaces(HBKFace[] faces) {
        this.faces = faces;
    }

    public void setHandInfo(HBKHandInfo[] handInfos) {
        this.handInfos = handInfos;
    }

    public void set3DFace(HBK3DFace[] faces3D) {
        this.faces3D = faces3D;
    }

    public void setBodySegmentInfo(HBKImageInfo info) {
        this.bodySegmentInfo = info;
    }

    public void requestRender() {
    }

    public void onTouchBegin(float x, float y, int pointerId) {
    }

    public void onTouchMove(float x, float y, int pointerId) {
    }

    public void onTouchEnd(float x, float y, int pointerId) {
    }

    /** Applies an effect package to a group and returns the entry names it added: none here. */
    public List<String> applyEffect(String path, String groupName, int level) {
        return new ArrayList<>();
    }

    public void clearEffectGroup(String groupName) {
        groups.remove(groupName);
    }

    public void uninit() {
        groups.clear();
        faces = null;
        handInfos = null;
        faces3D = null;
        bodySegmentInfo = null;
        renderEngine = null;
    }

    private <T> T add(String groupName, T effect) {
        List<Object> group = groups.get(groupName);
        if (group == null) {
            group = new ArrayList<>();
            groups.put(groupName, group);
        }
        group.add(effect);
        return effect;
    }

    public HBKSkinWhiteWrapEffect createSkinWhiteWrapEffectWithGroupName(String groupName) {
        return add(groupName, new HBKSkinWhiteWrapEffect(0));
    }

    public HBKSkinGrindRenderEffect createSkinGrindRenderEffectWithGroupName(String groupName) {
        return add(groupName, new HBKSkinGrindRenderEffect(0));
    }

    public HBKFaceWarpEffect createFaceWarpEffectWithGroupName(String groupName) {
        return add(groupName, new HBKFaceWarpEffect());
    }

    public HBKFaceBeautifyWrapEffect createFaceBeautifyWrapEffectWithGroupName(String groupName) {
        return add(groupName, new HBKFaceBeautifyWrapEffect());
    }

    public HBKCommonFilterEffect createCommonFilterEffectWithGroupName(String groupName) {
        return add(groupName, new HBKCommonFilterEffect());
    }

    public HBKOthersFilterEffect createOthersFilterEffectWithGroupName(String groupName) {
        return add(groupName, new HBKOthersFilterEffect(0));
    }

    public HBKMakeupEffect createMakeupEffectWithGroupName(String groupName) {
        return add(groupName, new HBKMakeupEffect(0));
    }

    public HBKBodyWarpEffect createBodyWarpEffectWithGroupName(String groupName) {
        return add(groupName, new HBKBodyWarpEffect(0));
    }

    public HBKColorFilterAdjustEffect createColorFilterAdjustEffectWithGroupName(String groupName) {
        return add(groupName, new HBKColorFilterAdjustEffect());
    }

    public HBKFaceStickerWrapper createFaceStickerWrapperWithGroupName(String groupName) {
        return add(groupName, new HBKFaceStickerWrapper());
    }

    public HBKCustomCollectionEffect createCustomCollectionEffectWithGroupName(String groupName) {
        return add(groupName, new HBKCustomCollectionEffect());
    }

    /** The effects that applyEffect added under an entry name: none here. */
    public HBKCommonFilterEffect commonFilterEffectWithEntryName(String entryName) {
        return null;
    }

    public HBKMakeupEffect makeupEffectWithEntryName(String entryName) {
        return null;
    }

    public HBKSceneAREffect sceneAREffectWithEntryName(String entryName) {
        return null;
    }
}
