/*
 * Drives a beautykit BKRenderWrapper through the IBKRenderWrapper interface. initialize builds the
 * renderer and an OpenGL ES engine and, when config.openDefaultEffect is set, a fixed set of skin,
 * face-warp, filter, makeup, body and face-sticker effects; later calls tune, toggle or swap those
 * effects. Each frame, callers hand AI results (faces, hands, segmentation, 3D faces) in through
 * BeautyKitAiAdapter, and getFeatureValue renders an input texture id and returns the engine's
 * output id. Filter and makeup calls go through currentFilterEffect and currentMakeupEffect, which
 * applyMakeup can point at effects found inside a loaded widget and later back at the defaults.
 * reset tears the renderer down so initialize can build it again.
 */
package com.dallevex.mint.filter.beauty;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;

import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.beautykit.HBK3DFace;
import com.dallevex.beautykit.HBKBodyWarpEffect;
import com.dallevex.beautykit.HBKCallback1;
import com.dallevex.beautykit.HBKColorFilterAdjustEffect;
import com.dallevex.beautykit.HBKCommon;
import com.dallevex.beautykit.HBKCommonFilterEffect;
import com.dallevex.beautykit.HBKCustomCollectionEffect;
import com.dallevex.beautykit.HBKFace;
import com.dallevex.beautykit.HBKFaceBeautifyWrapEffect;
import com.dallevex.beautykit.HBKFaceStickerWrapper;
import com.dallevex.beautykit.HBKFaceWarpEffect;
import com.dallevex.beautykit.HBKHandInfo;
import com.dallevex.beautykit.HBKImageInfo;
import com.dallevex.beautykit.HBKMakeupEffect;
import com.dallevex.beautykit.HBKOpenglesRenderEngine;
import com.dallevex.beautykit.HBKSceneAREffect;
import com.dallevex.beautykit.HBKSkinGrindRenderEffect;
import com.dallevex.beautykit.HBKSkinWhiteWrapEffect;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.imagecollect.BeautyInfoProvider;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.utils.FileUtil;
import com.dallevex.mint.common.utils.JsonUtils;
import com.dallevex.mint.common.utils.SystemUI;
import com.dallevex.mint.filter.api.beatuty.BeautyKitListener;
import com.dallevex.mint.filter.api.beatuty.IBKRenderWrapper;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyFilterConfigBean;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyMakeups;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyNewConfig;
import com.dallevex.mint.filter.api.beatuty.config.BeautyFilterConfig;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IExpressionInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IFaceInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IGestureInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.datawrapper.ISegmentInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.game.IGameControl;
import com.dallevex.mint.filter.beauty.aiwidget.AiWidgetHelper;
import com.dallevex.mint.filter.beauty.game.GameControl;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * renderWrapper is null before initialize and after reset, and that null is what many methods
 * check before touching the renderer or its effects.
 */
public class BKRenderWrapperImpl implements IBKRenderWrapper {

    private static final String logTag = "BKRenderWrapperImpl";
    private BKRenderWrapper renderWrapper;
    private HBKOpenglesRenderEngine renderEngine;
    private BeautyKitListener listener;

    /**
     * Group names passed to the renderer: the default group holds the built-in effects, each
     * gesture apply clears the gesture group first, and the ai_widget and ai_faceu_group names get
     * a numeric index appended, so index 2 gives "ai_widget2".
     */
    private static final String defaultGroupName = "default";
    private static final String gestureGroupName = "gesture_detect";
    private static final String aiWidgetGroupName = "ai_widget";
    private static final String faceuGroupName = "ai_faceu_group";
    private static final String gameGroupName = "ai_game_group";
    private static final String musicGroupName = "ai_music_group";

    /**
     * Maps a hand gesture id to the effect path shown for it; loadResource creates it on the first
     * non-empty load and detectGesture reads it every frame, treating null as "nothing mapped".
     */
    private SparseArray<String> gestureEffectPaths;
    /**
     * Gesture id from the latest frame that had at least one hand, 0 until then. detectGesture
     * uses it to reapply an effect only when the gesture changes, and loadResource uses it to swap
     * the effect currently on screen.
     */
    private int lastGesture = 0;
    /**
     * Scene AR effect picked from the entries of the last widget applied by applyMakeup; a later
     * applyMakeup call with isUse false resets it instead of clearing the whole group.
     */
    private HBKSceneAREffect mSceneAREffect = null;

    private BeautyFilterConfig config;
    private HBKSkinWhiteWrapEffect skinWhiteEffect;
    private HBKSkinGrindRenderEffect skinGrindEffect;
    private HBKFaceWarpEffect faceWarpEffect;
    private HBKFaceBeautifyWrapEffect faceBeautifyEffect;
    private HBKColorFilterAdjustEffect colorFilterAdjustEffect;

    /**
     * The built-in filter is created once in initialize; currentFilterEffect starts as the same
     * object and applyMakeup can switch it to a filter found inside a widget, so every strength or
     * path change goes to whichever one is current.
     */
    private HBKCommonFilterEffect defaultFilterEffect;
    private HBKCommonFilterEffect currentFilterEffect;
    /**
     * Last filter applied through applyFilter and the strength last set, kept so setMirror can
     * restore the filter and the info provider can report it; filterValue stays 0 until a filter
     * or intensity is set.
     */
    private BeautyFilterConfigBean filterConfigBean;
    private float filterValue;

    /**
     * Same pattern as the filter pair: currentMakeupEffect is either the default makeup effect or
     * one found inside a widget, and setParamValue writes to it.
     */
    private HBKMakeupEffect defaultMakeupEffect;
    private HBKMakeupEffect currentMakeupEffect;
    private HBKBodyWarpEffect bodyWarpEffect;
    private HBKCustomCollectionEffect gameCollectionEffect;
    private GameControl gameControl;
    private String aiWidgetPath;
    /**
     * Created on demand by loadEffect in its own music group and dropped by reset.
     */
    private HBKFaceStickerWrapper musicStickerWrapper;

    /**
     * One sticker wrapper per slot index from 0 to config.faceStickerCount - 1, filled by
     * createFaceStickers; setEffectOption ignores a slot index that has no entry.
     */
    private SparseArray<HBKFaceStickerWrapper> faceStickerWrappers = new SparseArray<>();

    /**
     * Returns the same GameControl on every call once it exists; the first call needs an
     * initialized renderer.
     */
    @Override
    public IGameControl getGameControl() {
        return createGameControl();
    }

    @Override
    public void setListener(BeautyKitListener listener) {
        this.listener = listener;
    }

    /**
     * Builds only when no renderer exists, so a second call just replaces the stored config and
     * changes nothing else; reset must run first to rebuild with new settings. The default effects
     * are created only when config.openDefaultEffect is true, and setDebugMode, setGameMode and
     * applyMakeup check that same flag before touching them.
     */
    @Override
    public void initialize(Context context, BeautyFilterConfig config) {
        this.config = config;
        if (null == renderWrapper) {
            MintLog.i(logTag, logTag + " initBKBeauty w:%d, h:%d, openDefaultEffect:%b", config.width, config.height, config.openDefaultEffect);
            renderWrapper = new BKRenderWrapper(MintConfig.getInstance().getApplication());
            renderWrapper.setEnableLogs(config.enableLogs);
            renderEngine = new HBKOpenglesRenderEngine();
            renderWrapper.setRenderEngine(renderEngine);
            renderWrapper.setTextureSize(config.width, config.height);
            // With openDefaultEffect false only the bare renderer and engine exist, so the sticker
            // slots, texture transform, display rect and mirror are not set in this call.
            if (config.openDefaultEffect) {
                skinWhiteEffect = renderWrapper.createSkinWhiteWrapEffectWithGroupName(defaultGroupName);
                skinGrindEffect = renderWrapper.createSkinGrindRenderEffectWithGroupName(defaultGroupName);
                faceWarpEffect = renderWrapper.createFaceWarpEffectWithGroupName(defaultGroupName);
                // Landmark display is switched only when MintConfig reports debug mode.
                if (MintConfig.getInstance().isDebugMode()) {
                    faceWarpEffect.setShowLandmarks(config.showLandmarks); //debug
                }
                faceBeautifyEffect = renderWrapper.createFaceBeautifyWrapEffectWithGroupName(defaultGroupName);
                defaultFilterEffect = renderWrapper.createCommonFilterEffectWithGroupName(defaultGroupName);
                currentFilterEffect = defaultFilterEffect;
                defaultMakeupEffect = renderWrapper.createMakeupEffectWithGroupName(defaultGroupName);
                currentMakeupEffect = defaultMakeupEffect;
                bodyWarpEffect = renderWrapper.createBodyWarpEffectWithGroupName(defaultGroupName);
                // Sticker slots are built before the render groups below; createFaceStickers
                // assigns its own group number to each slot's collection effect.
                createFaceStickers();
                // Each built-in effect gets its own render group number. currentFilterEffect and
                // currentMakeupEffect are still the same objects as their defaults here, so their
                // two calls set the same number again.
                skinWhiteEffect.setRenderGroup(30);
                skinGrindEffect.setRenderGroup(10);
                faceWarpEffect.setRenderGroup(50);
                faceBeautifyEffect.setRenderGroup(20);
                defaultFilterEffect.setRenderGroup(90);
                currentFilterEffect.setRenderGroup(90);
                defaultMakeupEffect.setRenderGroup(40);
                currentMakeupEffect.setRenderGroup(40);

                // beautyNewConfig is filled in before setDebugMode because the normal-mode path of
                // applyFaceWarpConfig reads its fields, and with a null object it would log an
                // error and skip the per-part values.
                if (null == config.beautyNewConfig) {
                    config.beautyNewConfig = new BeautyNewConfig();
                }

                // Applies HD or normal mode and loads the face-warp config; it must come after the
                // effects above, since setDebugMode uses faceBeautifyEffect, skinGrindEffect and
                // faceWarpEffect without null checks.
                setDebugMode(config.hdMode);// 设置美颜模式

                renderWrapper.setInputTextureTransform(textureTransform);
                //setDisPlayRect
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    int width = SystemUI.getScreenWidth(activity);
                    int height = SystemUI.getScreenHeight(activity);
                    if (width > 0 && height > 0) {
                        // Taking the smaller of the two scales keeps the rect inside the texture
                        // on both axes.
                        float displayScale = Math.min(config.width / (float) width, config.height / (float) height);
                        Point disPlayRect = new Point((int) (width * displayScale), (int) (height * displayScale));
                        int left = (config.width - disPlayRect.x) / 2;
                        int top = (config.height - disPlayRect.y) / 2;
                        int rectWidth = disPlayRect.x;
                        int rectHeight = disPlayRect.y;
                        renderWrapper.setDisPlayRect(left, top, rectWidth, rectHeight);
                        MintLog.i(logTag, "setDisPlayRect %d, %d, %d, %d", left, top, rectWidth, rectHeight);
                    }
                }
                // Applies the mirror state already held in config. setEnabled also stores it once
                // config exists.
                setEnabled(this.config.mirror);
            }
        }
    }

    /**
     * Rebuilds the sticker slot table from config.faceStickerCount, clearing earlier entries
     * first. Slot i gets a sticker wrapper and a collection effect both in group "ai_faceu_group"
     * + i, so slot 0 uses "ai_faceu_group0"; the collection spans the whole texture and holds the
     * wrapper, and the wrapper is what setEffectOption loads into. A count of 0 or less leaves the
     * table empty.
     */
    private void createFaceStickers() {
        faceStickerWrappers.clear();
        for (int i = 0; i < this.config.faceStickerCount; i++) {
            HBKFaceStickerWrapper wrapper = renderWrapper.createFaceStickerWrapperWithGroupName(faceuGroupName + i);
            HBKCustomCollectionEffect collectionEffect = renderWrapper.createCustomCollectionEffectWithGroupName(faceuGroupName + i);
            collectionEffect.setViewport(0, 0, this.config.width, this.config.height);
            collectionEffect.setRenderGroup(129);
            collectionEffect.addEffect(wrapper);
            faceStickerWrappers.put(i, wrapper);
        }
    }


    /**
     * Tears down the renderer and engine and drops the music sticker, game collection, game
     * control and color adjust references, so their next use creates them again. The default-group
     * effect fields, sticker slots and gesture map keep their references, while renderWrapper
     * becomes null so initialize builds new ones. The listener receives onInitialized here and is
     * then cleared, so setListener must be called again for any later callbacks.
     */
    @Override
    public void reset() {
        MintLog.i(logTag, logTag + " stopBKBeauty");
        if (null != renderWrapper) {
            renderWrapper.uninit();
            renderWrapper = null;
        }

        if (null != renderEngine) {
            renderEngine.release();
            renderEngine = null;
        }

        musicStickerWrapper = null;
        gameCollectionEffect = null;
        gameControl = null;
        colorFilterAdjustEffect = null;

        if (null != listener) {
            listener.onInitialized();
        }

        listener = null;
    }

    /**
     * Renders one frame: the caller's texture id becomes the engine input, requestRender runs the
     * effect chain and the engine's output id is returned. Without a renderer the input id comes
     * back unchanged, so the caller can draw whatever id is returned. Once a game control exists
     * and reports loaded, listener.onStart fires on every rendered frame, not once.
     */
    @Override
    public int getFeatureValue(int textureId) {
        if (null != renderWrapper) {
            renderEngine.setInputTextureName(textureId);
            renderWrapper.requestRender();
            if (null != listener && null != gameControl && gameControl.isLoaded()) {
                listener.onStart();
            }
            return renderEngine.getOutputTextureName();
        }
        return textureId;
    }

    /**
     * Converts the face results through BeautyKitAiAdapter and hands them to the renderer; they
     * are dropped while no renderer exists.
     */
    @Override
    public void updateFaceInfo(IFaceInfoWrapper faceInfoWrapper) {
        if (null != renderWrapper) {
            HBKFace[] hbkFaces = BeautyKitAiAdapter.toHBKFaces(faceInfoWrapper);
            renderWrapper.setFaces(hbkFaces);
        }
    }

    /**
     * Only the first hand's gesture decides the effect. If the map holds a non-empty path for it,
     * the gesture group is cleared and the path applied only when the gesture differs from the
     * last frame, while hand info is passed on every such frame; otherwise the group is cleared.
     * Example with map {3: p}: gesture 3 after 0 applies p, a second 3 only updates hand info,
     * then 5 clears the group. Returns the gesture, or 0 with no renderer or no hand.
     */
    @Override
    public int detectGesture(IGestureInfoWrapper gestureInfoWrapper) {
        if (null != renderWrapper) {
            HBKHandInfo[] hbkHandInfos = BeautyKitAiAdapter.toHBKHandInfos(gestureInfoWrapper);
            if (null != hbkHandInfos && hbkHandInfos.length > 0) {
                int gesture = hbkHandInfos[0].hand_gesture;
                String effectPath = null;
                if (null != gestureEffectPaths) {
                    effectPath = gestureEffectPaths.get(gesture);
                }

                if (!TextUtils.isEmpty(effectPath)) {
                    if (lastGesture != gesture) {
                        renderWrapper.clearEffectGroup(gestureGroupName);
                        renderWrapper.applyEffect(effectPath, gestureGroupName, 130);
                    }
                    renderWrapper.setHandInfo(hbkHandInfos);
                } else {
                    renderWrapper.clearEffectGroup(gestureGroupName);
                }
                // Updated even when no effect is mapped, so coming back to a mapped gesture after
                // an unmapped one applies its effect again.
                lastGesture = gesture;
                return gesture;
            }
        }
        return 0;
    }

    /**
     * Edits the gesture map. An empty path or key 0 clears the gesture group and the whole map.
     * Otherwise isClear false stores the path and, if that key is the gesture currently seen,
     * swaps its effect in at once; isClear true removes the key and clears the group only when the
     * map becomes empty. Removing the key of the gesture on screen while others remain leaves its
     * effect until the next detectGesture call that sees a hand.
     */
    @Override
    public void loadResource(int gestureKey, String effectPath, boolean isClear) {
        if (null == renderWrapper) {
            return;
        }
        if (TextUtils.isEmpty(effectPath) || gestureKey == 0) {
            MintLog.i(logTag, "setAiGesture effectPath is null");
            renderWrapper.clearEffectGroup(gestureGroupName);
            if (null != gestureEffectPaths)
                gestureEffectPaths.clear();
            return;
        }
        if (null == gestureEffectPaths)
            gestureEffectPaths = new SparseArray<>();

        if (!isClear) {
            // lastGesture starts at 0 and key 0 returned above, so this matches only after
            // detectGesture has seen this gesture.
            if (gestureKey == lastGesture) {
                renderWrapper.clearEffectGroup(gestureGroupName);
                renderWrapper.applyEffect(effectPath, gestureGroupName, 130);
            }
            gestureEffectPaths.put(gestureKey, effectPath);
        } else {
            gestureEffectPaths.remove(gestureKey);
            if (gestureEffectPaths.size() == 0) {
                renderWrapper.clearEffectGroup(gestureGroupName);
            }
        }
        MintLog.i(logTag, "setAiGesture effectPath : %s,isClear: %b，gestureKey：%s", effectPath, isClear, gestureKey);
    }

    @Override
    public void updateSegmentInfo(ISegmentInfoWrapper segmentInfoWrapper) {
        if (null != renderWrapper) {
            HBKImageInfo hbkImageInfo = BeautyKitAiAdapter.toHBKImageInfo(segmentInfoWrapper);
            renderWrapper.setBodySegmentInfo(hbkImageInfo);
        }
    }

    @Override
    public void updateExpressionInfo(IExpressionInfoWrapper expressionInfoWrapper) {
        if (null != renderWrapper) {
            HBK3DFace[] hbk3DFaces = BeautyKitAiAdapter.toHBK3DFaces(expressionInfoWrapper);
            renderWrapper.set3DFace(hbk3DFaces);
        }
    }

    /**
     * Loads an effect config into sticker slot pos and registers an animation callback keyed by
     * the slot number as a string; a pos with no slot, such as one outside 0 to faceStickerCount -
     * 1 or any pos before initialize, does nothing. When that animation reports the end state the
     * key is parsed back to an int, so listener.onError receives the slot index, e.g. 1 for slot
     * 1. Each call registers a new callback under the same key.
     */
    @Override
    public void setEffectOption(String effectPath, final int pos) {
        MintLog.i(logTag, "effectPath=" + effectPath + ",pos=" + pos);
        if (faceStickerWrappers != null && faceStickerWrappers.get(pos) != null) {
            HBKFaceStickerWrapper wrapper = faceStickerWrappers.get(pos);
            wrapper.loadEffectConfig(effectPath);
            wrapper.setAnimationListener(String.valueOf(pos), new HBKCallback1() {
                @Override
                public void hbkcallback(String id, int state) {
                    // The end state is matched by enum ordinal, so the int given to hbkcallback
                    // has to follow HBKSceneAnimationState's declaration order.
                    if (state == HBKCommon.HBKSceneAnimationState.HBKAnimEnd.ordinal() && listener != null) {
                        listener.onError(Integer.parseInt(id));
                    }
                }
            });
        }
    }

    /**
     * Six-value transform handed to setInputTextureTransform in initialize; it is static and
     * shared by every instance, so it must not be changed in place.
     */
    private static final float[] textureTransform = new float[]{1.0f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f};

    /**
     * 设置前后置摄像头是否翻转
     */
    @Override
    public void setEnabled(boolean isMirror) {
        // The mirror flag is stored even without a renderer, as long as config exists.
        if (null != config) {
            config.mirror = isMirror;
        }
        if (null == renderWrapper) {
            MintLog.e(logTag, "setMirror, mBKRenderWrapper == null");
            return;
        }
        // The two sticker transforms are sixteen comma-separated values that differ only in the
        // first one, -1 when mirrored and 1 otherwise.
        if (isMirror) {
            renderWrapper.setStickerTransform("-1,0,0,0,0,1,0,0,0,0,1,0,0,0,0,1");
        } else {
            renderWrapper.setStickerTransform("1,0,0,0,0,1,0,0,0,0,1,0,0,0,0,1");
        }
    }

    /**
     * Reports live beauty values as strings. The getters that read the renderer, an effect or the
     * filter bean return an empty string when that object is absent, e.g. before initialize or
     * when openDefaultEffect was false. isHdMode reads config directly, so it needs initialize to
     * have stored one; getBeautyConfigJson returns null on any failure, a null config included.
     */
    private BeautyInfoProvider infoProvider = new BeautyInfoProvider() {
        @Override
        public boolean isHdMode() {
            return config.hdMode;
        }

        @Override
        public String getSdkVersion() {
            if (null != renderWrapper) {
                return String.valueOf(renderWrapper.getSDKVersionName());
            }
            return "";
        }

        @Override
        public String getWhitenessIntensity() {
            if (null != skinWhiteEffect) {
                return String.valueOf(skinWhiteEffect.getWhitenessIntensity());
            }
            return "";
        }

        @Override
        public String getOpacityValue() {
            if (null != skinGrindEffect) {
                return String.valueOf(skinGrindEffect.getOpacityValue());
            }
            return "";
        }


        @Override
        public String getStyleId() {
            if (null != filterConfigBean) {
                return filterConfigBean.getId();
            }
            return "";
        }

        @Override
        public String getFilterValue() {
            // Returns the last strength stored by applyFilter or setIntensity, including the
            // setIntensity call inside applyMakeup; "0.0" before any of them.
            return String.valueOf(filterValue);
        }

        // Each face-warp getter reads the effect's current intensity for one HBKFaceWarpType at
        // call time, so it follows later changes without caching.
        @Override
        public String getCutFaceIntensity() {
            if (null != faceWarpEffect) {
                return String.valueOf(faceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeCutFace));
            }
            return "";
        }

        @Override
        public String getSmallFaceIntensity() {
            if (null != faceWarpEffect) {
                return String.valueOf(faceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeSmallFace));
            }
            return "";
        }

        @Override
        public String getThinFaceIntensity() {
            if (null != faceWarpEffect) {
                return String.valueOf(faceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeThinFace));
            }
            return "";
        }

        @Override
        public String getThinNoseIntensity() {
            if (null != faceWarpEffect) {
                return String.valueOf(faceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeThinNose));
            }
            return "";
        }

        @Override
        public String getEnlargeEyesIntensity() {
            if (null != faceWarpEffect) {
                return String.valueOf(faceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeEnlargeEyes));
            }
            return "";
        }

        @Override
        public String getBrightEyeIntensity() {
            if (null != faceWarpEffect) {
                return String.valueOf(faceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeBrightEye));
            }
            return "";
        }

        @Override
        public String getScaleChinIntensity() {
            if (null != faceWarpEffect) {
                return String.valueOf(faceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeScaleChin));
            }
            return "";
        }

        @Override
        public String getEyeDistanceIntensity() {
            if (null != faceWarpEffect) {
                return String.valueOf(faceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeEyeDistance));
            }
            return "";
        }

        @Override
        public String getEyeRotationIntensity() {
            if (null != faceWarpEffect) {
                return String.valueOf(faceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeEyeRotation));
            }
            return "";
        }

        @Override
        public String getMouthShapeIntensity() {
            if (null != faceWarpEffect) {
                return String.valueOf(faceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeMouthShape));
            }
            return "";
        }

        @Override
        public String getElongateNoseIntensity() {
            if (null != faceWarpEffect) {
                return String.valueOf(faceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeElongateNose));
            }
            return "";
        }

        @Override
        public String getForeHeadIntensity() {
            if (null != faceWarpEffect) {
                return String.valueOf(faceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeForeHead));
            }
            return "";
        }

        // Serialises beautyNewConfig to a JSON string with JsonUtils.toJson2 and parses it back
        // into a JSONObject; a null beautyNewConfig or any exception gives null.
        @Override
        public JSONObject getBeautyConfigJson() {
            try {
                if (null != config.beautyNewConfig) {
                    return new JSONObject(JsonUtils.toJson2(config.beautyNewConfig));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };

    /**
     * Returns the one provider held by this object; it reads fields when its getters run, so
     * values follow later changes.
     */
    @Override
    public BeautyInfoProvider getBeautyInfoProvider() {
        return infoProvider;
    }

    /**
     * Switches between the HD and normal beauty setups and stores the choice in config. Does
     * nothing when openDefaultEffect is false, and otherwise needs config and the default effects,
     * which initialize creates before calling this. HD activates the face beautify effect and uses
     * grind type 3; normal resets it and uses type 1. Either way the face-warp config is then
     * reloaded for the chosen mode.
     */
    @Override
    public void setDebugMode(boolean isHdMode) {
        if (!config.openDefaultEffect) return;
        config.hdMode = isHdMode;
        if (isHdMode) {
            faceBeautifyEffect.activate();
            skinGrindEffect.setType(HBKSkinGrindRenderEffect.HBKSkinGrindRenderType.HBKSkinGrindRenderType3);
        } else {
            faceBeautifyEffect.reset();
            skinGrindEffect.setType(HBKSkinGrindRenderEffect.HBKSkinGrindRenderType.HBKSkinGrindRenderType1);
        }
        // The path is picked from the mode just stored, so the HD path goes with HD mode and the
        // normal path with normal mode.
        String currentEffectConfigPath = config.hdMode ? config.hdEffectConfigPath : config.normalEffectConfigPath;
        applyFaceWarpConfig(config.beautyNewConfig, config.useNetworkConfig, currentEffectConfigPath, isHdMode);
    }

    /**
     * Loads the face-warp base config: the network file when isUseNetworkConfig is set and the
     * file exists, otherwise config.defaultBeautyKey's effect path through enableBeautyKey. Only
     * normal mode then writes the per-part intensities from beautyNewConfig and the color
     * adjustments; HD mode stops after the load and does not push them. The per-part values are
     * written after the base load within the same call.
     */
    private void applyFaceWarpConfig(BeautyNewConfig beautyNewConfig, boolean isUseNetworkConfig, String effectConfigPath, boolean isHdMode) {
        if (isHdMode) {
            MintLog.i(logTag, "HD模式 美颜参数更新动态配置");
            // The network path is used only if FileUtil reports the file exists; otherwise the
            // default key is tried instead.
            if (isUseNetworkConfig && FileUtil.isFileExists(effectConfigPath)) {//是动态配置先
                faceWarpEffect.loadEffectConfig(effectConfigPath);
                MintLog.i(logTag, "hd mode use network config");
            } else {
                enableBeautyKey(this.config.defaultBeautyKey);
                MintLog.i(logTag, "hd mode use local config");
            }
        } else {
            MintLog.i(logTag, "非HD模式 美颜参数更新动态配置");
            if (isUseNetworkConfig && FileUtil.isFileExists(effectConfigPath)) {//是动态配置先,需判断path路径
                faceWarpEffect.loadEffectConfig(effectConfigPath);
                MintLog.i(logTag, "normal mode use network config");
            } else {
                enableBeautyKey(this.config.defaultBeautyKey);
                MintLog.i(logTag, "normal mode use local config");
            }
            // With no config object only the base load above happens; the per-part and color
            // values are skipped.
            if (null == beautyNewConfig) {
                MintLog.e(logTag, "setConfig, BeautyNewConfig is null");
                return;
            }

            // Each BeautyNewConfig field is written to the face-warp type of the matching name,
            // one call per part, so a new field needs its own line here.
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeBoneRadius, beautyNewConfig.boneRadius);//下颌角半径
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeBoneRang, beautyNewConfig.boneRang);//下颌角范围
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeBoneStrength, beautyNewConfig.boneStrength);//下颌角做大值
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeChinRadius, beautyNewConfig.chinRadius);//下巴收缩半径
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeChinRang, beautyNewConfig.chinRang);//下巴收缩范围
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeChinStrength, beautyNewConfig.chinStrength);//下巴收缩最大值
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeEyeLength, beautyNewConfig.eyeLength);//眼睛拉长
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeEyeRadius, beautyNewConfig.eyeRadius);//眼睛放大半径
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeFaceRadius, beautyNewConfig.faceRadius);//瘦脸半径
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeFaceRang, beautyNewConfig.faceRang);//瘦脸范围
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeFaceStrength, beautyNewConfig.faceStrength);//瘦脸程度
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeLeftBone, beautyNewConfig.leftBone);//下颌角左
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeLeftChin, beautyNewConfig.leftChin);//下巴收缩左
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeLeftFace, beautyNewConfig.leftFace);//瘦脸左
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeNose, beautyNewConfig.nose);//瘦鼻
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeRightBone, beautyNewConfig.rightBone);//下颌角右
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeRightChin, beautyNewConfig.rightChin);//下巴收缩右
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeRightFace, beautyNewConfig.rightFace);//瘦脸右
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeMiddleChinRang, beautyNewConfig.middleChinRang);
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeMiddleChinStrength, beautyNewConfig.middleChinStrength);
            faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeMiddleChinRadius, beautyNewConfig.middleChinRadius);

            // The color adjust effect is created on first need in the default group and reused
            // afterwards. When colorAdjustEnabled is false nothing is created or changed, so an
            // existing one keeps its last values; reset drops the reference, so the next enabled
            // call creates a new one.
            if (beautyNewConfig.colorAdjustEnabled) {
                if (null == colorFilterAdjustEffect) {
                    colorFilterAdjustEffect = renderWrapper.createColorFilterAdjustEffectWithGroupName(defaultGroupName);
                }
                colorFilterAdjustEffect.setEffectIntensity(HBKColorFilterAdjustEffect.HBKColorAdjustType.HBKColorAdjustTypeContrast, beautyNewConfig.contrast);//对比度
                colorFilterAdjustEffect.setEffectIntensity(HBKColorFilterAdjustEffect.HBKColorAdjustType.HBKColorAdjustTypeHue, beautyNewConfig.hue);//色调
                colorFilterAdjustEffect.setEffectIntensity(HBKColorFilterAdjustEffect.HBKColorAdjustType.HBKColorAdjustTypeSaturation, beautyNewConfig.saturation);//饱和度
                colorFilterAdjustEffect.setEffectIntensity(HBKColorFilterAdjustEffect.HBKColorAdjustType.HBKColorAdjustTypeBalance, beautyNewConfig.balance);
                colorFilterAdjustEffect.setEffectIntensity(HBKColorFilterAdjustEffect.HBKColorAdjustType.HBKColorAdjustTypeTemperature, beautyNewConfig.temperature);//色温
            }
        }
    }

    /**
     * With modeOn true, activates skin white, skin grind, face warp, the current filter and body
     * warp; false resets those five. The face beautify and makeup effects are not touched. Needs a
     * renderer and openDefaultEffect, since the five effect fields are used without null checks.
     */
    @Override
    public void setGameMode(boolean modeOn) {
        if (null == renderWrapper) {
            MintLog.e(logTag, "switchBeauty, mBKRenderWrapper == null");
            return;
        }
        if (!config.openDefaultEffect) return;
        if (modeOn) {
            skinWhiteEffect.activate();
            skinGrindEffect.activate();
            faceWarpEffect.activate();
            // currentFilterEffect may be a widget's filter rather than the default one, depending
            // on the last applyMakeup call.
            currentFilterEffect.activate();
            bodyWarpEffect.activate();
        } else {
            skinWhiteEffect.reset();
            skinGrindEffect.reset();
            faceWarpEffect.reset();
            currentFilterEffect.reset();
            bodyWarpEffect.reset();
        }
    }

    /**
     * Only the value 1 turns pure mesh mode on; any other value turns it off.
     */
    @Override
    public void setRenderMode(int facialAlgorithm) {
        if (null == renderWrapper || faceWarpEffect == null) {
            MintLog.e(logTag, "setFacialAlgorithm, mBKRenderWrapper||mFaceWarpEffect == null");
            return;
        }
        MintLog.i(logTag, "setFacialAlgorithm, facialAlgorithm=%d", facialAlgorithm);
        faceWarpEffect.setUsePureMeshEffect(facialAlgorithm == 1);
    }

    /**
     * Toggles only the face-warp effect. It checks faceWarpEffect rather than renderWrapper, and
     * reset does not clear that field.
     */
    @Override
    public void setRecordEnabled(boolean isOpen) {
        if (null == faceWarpEffect) return;
        if (isOpen) {
            faceWarpEffect.activate();
        } else {
            faceWarpEffect.reset();
        }
    }

    /**
     * Loads the key's effect file into face warp with the same loadEffectConfig call used for
     * network files; a null key, an empty path or a missing face-warp effect only logs an error.
     */
    @Override
    public void enableBeautyKey(BeautyKey key) {
        if (faceWarpEffect != null && key != null && !TextUtils.isEmpty(key.getEffectPath())) {
            String effectPath = key.getEffectPath();
            faceWarpEffect.loadEffectConfig(effectPath);
            MintLog.i(logTag, "setThinFaceAlgorithm, BeautyKey:" + key.value() + ",effectPath=" + effectPath);
        } else {
            MintLog.e(logTag, "setThinFaceAlgorithm, mFaceWarpEffect or key == null");
        }
    }

    /**
     * Turns the current filter on or off. Turning it on with useCurrentFilterSetting true reloads
     * the last filter path from filterConfigBean at the stored filterValue; with false, or with no
     * filter applied yet, it only activates. Turning it off resets the current filter but keeps
     * filterConfigBean and filterValue for a later restore.
     */
    @Override
    public void setMirror(boolean isOn, boolean useCurrentFilterSetting) {
        if (null == renderWrapper || currentFilterEffect == null) {
            MintLog.e(logTag, "switchFilter, mBKRenderWrapper || mCommonFilterEffect == null");
            return;
        }
        MintLog.i(logTag, "switchFilter, isOn=%b", isOn);
        if (isOn) {
            currentFilterEffect.activate();
            // 恢复之前的滤镜
            if (null != filterConfigBean && useCurrentFilterSetting) {
                String path = filterConfigBean.getFilePath();
                if (!TextUtils.isEmpty(path)) {
                    directSetFilter(path, filterValue);
                }
            }
        } else {
            currentFilterEffect.reset();
        }
    }

    /**
     * Public entry that forwards to applyFilter.
     */
    @Override
    public void applyFilterConfig(BeautyFilterConfigBean filterConfig, float filterIntensity) {
        applyFilter(filterConfig, filterIntensity);
    }

    /**
     * Loads a filter file into the current filter and sets its strength, then records the bean and
     * strength. filterConfig must not be null. An empty file path, no renderer or no current
     * filter leaves both the effect and the recorded values unchanged, so the info provider keeps
     * reporting the previous filter.
     */
    private void applyFilter(BeautyFilterConfigBean filterConfig, float filterIntensity) {
        if (null == renderWrapper || currentFilterEffect == null) {
            return;
        }
        String filterPath = filterConfig.getFilePath();
        if (TextUtils.isEmpty(filterPath)) {
            return;
        }

        currentFilterEffect.loadEffectConfig(filterPath);
        currentFilterEffect.setStrength(filterIntensity);

        filterConfigBean = filterConfig;
        filterValue = filterIntensity;
        MintLog.i(logTag, "setFilter BKRenderWrapper.switchEffect:" + filterPath + ",mCurrentFilterValue:" + filterValue);
    }

    /**
     * Changes only the strength of the current filter and records it, so a later setMirror(true,
     * true) restores this strength; the file and filterConfigBean stay as they were. Runs without
     * a renderer as long as a current filter object exists.
     */
    @Override
    public void setIntensity(float currentFilterIntensity) {
        if (null != currentFilterEffect) {
            currentFilterEffect.setStrength(currentFilterIntensity);
            filterValue = currentFilterIntensity;
            MintLog.i(logTag, "setCurrentFilterValue=" + currentFilterIntensity);
        }
    }

    /**
     * Reloads a filter without touching filterConfigBean or filterValue; setMirror uses it to
     * restore values that are already recorded.
     */
    private void directSetFilter(String filterPath, float filterValue) {
        if (null == currentFilterEffect) {
            MintLog.e(logTag, "directSetFilter, mCommonFilterEffect == null");
            return;
        }
        currentFilterEffect.loadEffectConfig(filterPath);
        currentFilterEffect.setStrength(filterValue);
    }

    /**
     * Applies each entry through setBeautyKeyValue in the map's iteration order; keys the switch
     * does not handle are skipped. The map must not be null.
     */
    @Override
    public void setBeautyLevels(Map<BeautyKey, Float> beautyMap) {
        if (null == renderWrapper) {
            MintLog.e(logTag, "setBeautyValueMap, mBKRenderWrapper == null");
            return;
        }
        for (Map.Entry<BeautyKey, Float> entry : beautyMap.entrySet()) {
            setBeautyKeyValue(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Maps each BeautyKey to one effect type and sets its intensity, skipping quietly when the
     * target effect does not exist; keys with no case here change nothing. The key must not be
     * null, since a switch on a null enum throws.
     */
    @Override
    public void setBeautyKeyValue(BeautyKey key, float value) {
        if (null == renderWrapper) {
            MintLog.e(logTag, "setSingleBeautyValue, mBKRenderWrapper == null");
            return;
        }
        Log.i(logTag, String.format(Locale.US, "setSingleBeautyValue, key=%s, value=%.2f", key, value));
        switch (key) {
            case WHITE:
                if (null != skinWhiteEffect) {
                    skinWhiteEffect.setWhitenessIntensity(value);
                }
                break;
            case DERMADRASION:
                if (null != skinGrindEffect) {
                    skinGrindEffect.setOpacityValue(value);
                }
                break;
            case BIG_EYE:
                if (null != faceWarpEffect) {
                    faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeEnlargeEyes, value);
                }
                break;
            // All five thin-face keys write the same ThinFace intensity, so whichever is set last
            // wins. Example: THIN_FACE 0.8 then THIN_FACE_NATURAL 0.3 leaves 0.3.
            case THIN_FACE:
            case THIN_FACE_NATURAL:
            case THIN_FACE_ROUND_FACE:
            case THIN_FACE_LONG_FACE:
            case THIN_FACE_OVAL_FACE:
                if (null != faceWarpEffect) {
                    faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeThinFace, value);
                }
                break;
            case SHAVED_FACE:
                if (null != faceWarpEffect) {
                    faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeCutFace, value);
                }
                break;
            case SMALL_FACE:
                if (null != faceWarpEffect) {
                    faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeSmallFace, value);
                }
                break;
            case FACE_CHIN:
                if (null != faceWarpEffect) {
                    faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeScaleChin, value);
                }
                break;
            case THIN_NOSE:
                if (null != faceWarpEffect) {
                    faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeThinNose, value);
                }
                break;
            case BRIGHT_EYE:
                if (null != faceWarpEffect) {
                    faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeBrightEye, value);
                }
                break;
            case EYE_DISTANCE:
                if (null != faceWarpEffect) {
                    faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeEyeDistance, value);
                }
                break;
            case EYE_ANGLE:
                if (null != faceWarpEffect) {
                    faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeEyeRotation, value);
                }
                break;
            case MONTH_FRAME:
                if (null != faceWarpEffect) {
                    faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeMouthShape, value);
                }
                break;
            case LONG_NOSE:
                if (null != faceWarpEffect) {
                    faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeElongateNose, value);
                }
                break;
            case HAIR_LINE:
                if (null != faceWarpEffect) {
                    faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeForeHead, value);
                }
                break;
            case CHEEKBONE:
                if (null != faceWarpEffect) {
                    faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeCheekbone, value);
                }
                break;
            // These three keys go to the face beautify effect, which setDebugMode activates only
            // in HD mode and resets otherwise.
            case SHARPNESS_INTENSITY:
                if (null != faceBeautifyEffect) {
                    faceBeautifyEffect.setEffectIntensity(HBKFaceBeautifyWrapEffect.HBKFaceBeautifyEffect.HBKFaceBeautifyEffectSharpness, value);
                }
                break;
            case BLACK_EYE:
                if (null != faceBeautifyEffect) {
                    faceBeautifyEffect.setEffectIntensity(HBKFaceBeautifyWrapEffect.HBKFaceBeautifyEffect.HBKFaceBeautifyEffectDarkCircle, value);
                }
                break;
            case DECREE:
                if (null != faceBeautifyEffect) {
                    faceBeautifyEffect.setEffectIntensity(HBKFaceBeautifyWrapEffect.HBKFaceBeautifyEffect.HBKFaceBeautifyEffectNasolabialFolds, value);
                }
                break;
            case LOWER_JAW_BONE:
                if (null != faceWarpEffect) {
                    faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeLowerjawbone, value);
                }
                break;
            case SHRINKING: {
                if (null != faceWarpEffect) {
                    faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeMoveMouth, value);
                }
            }
            break;
            case LONG_NOSE_V2:
                if (null != faceWarpEffect) {
                    faceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeMoveNose, value);
                }
                break;
            // Body thinning goes to the body warp effect, which setGameMode activates and resets
            // along with the skin and face effects.
            case THIN_BODY:
                if (null != bodyWarpEffect) {
                    bodyWarpEffect.setEffectIntensity(HBKBodyWarpEffect.HBKBodyWarpType.HBKBodyWarpTypeThinBody, value);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads a makeup file into the current makeup effect and gives every part from
     * BeautyMakeups.getMakeupKeys the same paramValue. Only whether unloadPath is empty matters: a
     * non-empty one resets the effect first, and its content is not used. An empty effectPath
     * resets the effect and loads nothing. Example: paramValue 0.6 with a non-empty effectPath
     * sets each listed part to 0.6 through setParamValue.
     */
    @Override
    public void setEffectParam(String unloadPath, String effectPath, float paramValue) {
        if (null == renderWrapper || currentMakeupEffect == null) {
            return;
        }
        if (!TextUtils.isEmpty(unloadPath)) {
            currentMakeupEffect.reset();
        }

        if (!TextUtils.isEmpty(effectPath)) {
            currentMakeupEffect.activate();
            currentMakeupEffect.loadEffectConfig(effectPath);

            for (Integer key : BeautyMakeups.getMakeupKeys()) {
                setParamValue(key, paramValue);
                MintLog.i(logTag, "setBeautyMakeupEffect->setSingleBeautyMakeupValue the id is : " + effectPath + ",value=" + paramValue);
            }
        } else {
            currentMakeupEffect.reset();
        }
    }

    /**
     * Sets each makeup part from the map through setParamValue; keys outside 0 to 8 are ignored
     * there.
     */
    @Override
    public void setMakeupLevels(Map<Integer, Float> skinMakeupMap) {
        if (null == renderWrapper) {
            MintLog.e(logTag, "setBeautyMakeupValueMap, mBKRenderWrapper == null");
            return;
        }
        for (Map.Entry<Integer, Float> entry : skinMakeupMap.entrySet()) {
            setParamValue(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Maps integer keys 0 to 8 to makeup parts in a fixed order, blusher first and brow last, on
     * whichever makeup effect is current; other keys change nothing. Only the current makeup
     * effect is checked, not the renderer.
     */
    @Override
    public void setParamValue(int key, float value) {
        if (null == currentMakeupEffect) {
            MintLog.e(logTag, "setSingleBeautyMakeupValue, mHBKMakeupEffect == null");
            return;
        }
        Log.i(logTag, String.format(Locale.US, "setSingleBeautyMakeupValue, key=%d, value=%.2f", key, value));
        switch (key) {
            case 0:
                currentMakeupEffect.setIntensity(HBKMakeupEffect.HBKMakeupPart.HBKMakeupPartBlusher, value);
                break;
            case 1:
                currentMakeupEffect.setIntensity(HBKMakeupEffect.HBKMakeupPart.HBKMakeupPartEyeShadows, value);
                break;
            case 2:
                currentMakeupEffect.setIntensity(HBKMakeupEffect.HBKMakeupPart.HBKMakeupPartEyeLines, value);
                break;
            case 3:
                currentMakeupEffect.setIntensity(HBKMakeupEffect.HBKMakeupPart.HBKMakeupPartEyeLashes, value);
                break;
            case 4:
                currentMakeupEffect.setIntensity(HBKMakeupEffect.HBKMakeupPart.HBKMakeupPartCons, value);
                break;
            case 5:
                currentMakeupEffect.setIntensity(HBKMakeupEffect.HBKMakeupPart.HBKMakeupPartWhitenTeeth, value);
                break;
            case 6:
                currentMakeupEffect.setIntensity(HBKMakeupEffect.HBKMakeupPart.HBKMakeupPartColorLip, value);
                break;
            case 7:
                currentMakeupEffect.setIntensity(HBKMakeupEffect.HBKMakeupPart.HBKMakeupPartShadowTexture, value);
                break;
            case 8:
                currentMakeupEffect.setIntensity(HBKMakeupEffect.HBKMakeupPart.HBKMakeupPartBrow, value);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps a single sticker wrapper in the music group. The first call creates it and each later
     * call resets it before loading. A non-empty path activates and loads it; an empty path on a
     * later call leaves it just reset with nothing loaded, and an empty path on the first call
     * only creates it.
     */
    @Override
    public void loadEffect(String effectPath) {
        if (null == renderWrapper) {
            MintLog.e(logTag, "setAiMusicEffect, mBKRenderWrapper == null");
            return;
        }

        if (musicStickerWrapper == null) {
            musicStickerWrapper = renderWrapper.createFaceStickerWrapperWithGroupName(musicGroupName);
        } else {
            musicStickerWrapper.reset();
        }

        if (!TextUtils.isEmpty(effectPath)) {
            musicStickerWrapper.activate();
            musicStickerWrapper.loadEffectConfig(effectPath);
        }
    }

    /**
     * Loads a widget effect into group "ai_widget" + index (index 2 gives "ai_widget2") and points
     * the current filter and makeup at what the widget contains. isUse true clears that group
     * first; isUse false resets only the last scene AR effect. An empty path with isUse true
     * clears and returns filter and makeup to the defaults. Returns false only with no renderer or
     * with openDefaultEffect false; every call that returns true fires listener.onStop when a
     * listener is set.
     */
    @Override
    public boolean applyMakeup(String path, float filterIntensity, float makeupIntensity, boolean isUse, int index) {
        if (null == renderWrapper) {
            MintLog.e(logTag, "setAIWidget, mBKRenderWrapper == null");
            return false;
        }
        if (!config.openDefaultEffect) return false;
        MintLog.i(logTag, "setAIWidget-> path:" + path + ",clearLast:" + isUse);
        // The scene AR reference is dropped when clearing with no new path, so a later isUse false
        // call has nothing to reset.
        if (isUse && TextUtils.isEmpty(path)) {
            mSceneAREffect = null;
        }
        if (isUse) {
            renderWrapper.clearEffectGroup(aiWidgetGroupName + index);
        } else {
            if (null != mSceneAREffect) {
                mSceneAREffect.reset();
            }
        }
        if (!TextUtils.isEmpty(path)) {
            aiWidgetPath = path;
            // The effect level comes from HBKEffectLevel for this path and is passed with the
            // group to applyEffect, whose returned entry names are searched below for scene AR,
            // filter and makeup effects.
            int hbkEffectLevel = HBKEffectLevel.getEffectLevel(path);
            List<String> entryNameList = renderWrapper.applyEffect(path, aiWidgetGroupName + index, hbkEffectLevel);
            MintLog.i(logTag, "setAIWidget->switchEffect path:%s, hbkEffectLevel:%d", aiWidgetPath, hbkEffectLevel);
            // Keeps the first entry that is a scene AR effect; if entries exist and none is one,
            // mSceneAREffect ends null, while an empty entry list leaves it as it was.
            for (String entryName : entryNameList) {
                mSceneAREffect = renderWrapper.sceneAREffectWithEntryName(entryName);
                if (null != mSceneAREffect) {
                    break;
                }
            }

            // When AiWidgetHelper reports a filter in the path and an entry provides one, the
            // default filter is reset and the widget's filter becomes current at filterIntensity,
            // which also updates filterValue. Otherwise the default filter is activated and made
            // current again.
            if (AiWidgetHelper.containsCommonFilterEffect(path)) {
                HBKCommonFilterEffect filterEffect = null;
                for (String entryName : entryNameList) {
                    filterEffect = renderWrapper.commonFilterEffectWithEntryName(entryName);
                    if (filterEffect != null) {
                        break;
                    }
                }

                if (filterEffect != null) {
                    defaultFilterEffect.reset();
                    currentFilterEffect = filterEffect;
                    setIntensity(filterIntensity);
                } else {
                    defaultFilterEffect.activate();
                    currentFilterEffect = defaultFilterEffect;
                }

            } else {
                defaultFilterEffect.activate();
                currentFilterEffect = defaultFilterEffect;
            }

            // Makeup follows the filter rule with two differences: the first lookup by group name
            // is kept only when the entry list is empty, and when no makeup is found the current
            // makeup stays as it was instead of returning to the default. Found makeup gets
            // makeupIntensity on every part key.
            if (AiWidgetHelper.containsMakeupEffect(path)) {
                HBKMakeupEffect makeupEffect = renderWrapper.makeupEffectWithEntryName(aiWidgetGroupName + index);
                for (String entryName : entryNameList) {
                    makeupEffect = renderWrapper.makeupEffectWithEntryName(entryName);
                    if (makeupEffect != null) {
                        break;
                    }
                }
                if (makeupEffect != null) {
                    defaultMakeupEffect.reset();
                    currentMakeupEffect = makeupEffect;

                    for (Integer key : BeautyMakeups.getMakeupKeys()) {
                        setParamValue(key, makeupIntensity);
                    }

                }
            } else {
                defaultMakeupEffect.activate();
                currentMakeupEffect = defaultMakeupEffect;
            }

        }
        // The block above is skipped for an empty path, so clearing with no path always ends on
        // the default filter and makeup.
        if (isUse && TextUtils.isEmpty(path)) {//需要清理并且path为空时才进入
            MintLog.i(logTag, "switch to default common filter and makeup.");
            defaultFilterEffect.activate();
            currentFilterEffect = defaultFilterEffect;
            defaultMakeupEffect.activate();
            currentMakeupEffect = defaultMakeupEffect;
        }
        if (null != listener) {
            listener.onStop();
        }
        return true;
    }


    /**
     * Creates the game collection effect in its own group with render group 230 on the first call
     * and wraps it in a GameControl; later calls return the same control until reset drops it. The
     * first call needs renderWrapper to be non-null.
     */
    public GameControl createGameControl() {
        if (gameCollectionEffect == null) {
            gameCollectionEffect = renderWrapper.createCustomCollectionEffectWithGroupName(gameGroupName);
            gameCollectionEffect.setRenderGroup(230);
            gameControl = new GameControl(gameCollectionEffect);
        }
        return gameControl;
    }


    /**
     * Forwards a touch to the renderer. x and y are taken as fractions of the texture size and
     * scaled to pixels, e.g. x 0.5 with width 720 gives 360. Down begins a touch, move moves it,
     * and up and cancel both end it; other action types, such as pointer down, are ignored.
     * pointId is passed through unchanged.
     */
    @Override
    public void setRegionParams(int touchType, float x, float y, int pointId) {
        if (renderWrapper != null && config != null) {
            x = x * config.width;
            y = y * config.height;
            if (MintConfig.getInstance().isDebugMode()) {
                MintLog.i("bbb", "doGameTouch: pointerId=%d,x=%s,y=%s", pointId, x, y);
            }
            switch (touchType) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    renderWrapper.onTouchEnd(x, y, pointId);
                    break;
                case MotionEvent.ACTION_DOWN:
                    renderWrapper.onTouchBegin(x, y, pointId);
                    break;
                case MotionEvent.ACTION_MOVE:
                    renderWrapper.onTouchMove(x, y, pointId);
                    break;
            }
        } else {
            MintLog.e(logTag, "RenderWrapper==null or Config==null");
        }
    }
}
