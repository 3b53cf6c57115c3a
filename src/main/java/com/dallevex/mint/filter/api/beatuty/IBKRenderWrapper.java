/*
 * Declares the control surface of a beauty render wrapper. It is initialized with a Context and a
 * BeautyFilterConfig, and a BeautyKitListener receives its lifecycle events. Setters cover filter
 * configs, per-key beauty levels, makeup levels, mirroring, effects, debug and game mode.
 * Detection results are pushed in through the face, segment and expression wrappers, while
 * detectGesture takes a gesture wrapper and returns an int. getGameControl exposes an IGameControl
 * for game scripts.
 */
package com.dallevex.mint.filter.api.beatuty;

import android.content.Context;

import com.dallevex.mint.common.imagecollect.BeautyInfoProvider;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyFilterConfigBean;
import com.dallevex.mint.filter.api.beatuty.config.BeautyFilterConfig;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IExpressionInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IFaceInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IGestureInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.datawrapper.ISegmentInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.game.IGameControl;

import java.util.Map;

public interface IBKRenderWrapper {




    void setIntensity(float intensity);

    void initialize(Context context, BeautyFilterConfig mBeautyFilterConfig);

    void setListener(BeautyKitListener listener);

    void applyFilterConfig(BeautyFilterConfigBean filterConfigBean,float effectIntensity);

    void enableBeautyKey(BeautyKey key);

    void setBeautyKeyValue(BeautyKey key,float value);

    void setEnabled(boolean enabled);

    void setMirror(boolean mirrorX, boolean mirrorY);

    void setBeautyLevels(Map<BeautyKey, Float> levelMap);

    void setRecordEnabled(boolean recordEnabled);

    void reset();

    /**
     * getFeatureValue, setRenderMode and setParamValue take bare ints, and valid values are fixed
     * by the implementation rather than by this interface.
     */
    int getFeatureValue(int feature);

    void setRenderMode(int mode);
    void setParamValue(int key,float value);
    void setMakeupLevels(Map<Integer, Float> levelMap);

    /**
     * The four parameters here carry no names, so their meaning is set only by the implementing
     * class.
     */
    void setRegionParams(int param, float param2, float param3, int param4);

    BeautyInfoProvider getBeautyInfoProvider();

    public void setDebugMode(boolean mode);

    void updateFaceInfo(IFaceInfoWrapper faceInfoWrapper);

    void updateSegmentInfo(ISegmentInfoWrapper segmentInfoWrapper);

    void loadResource(int resourceType, String imagePath, boolean isReusable);

    boolean applyMakeup(String subResourceName, float intensity, float tintColor, boolean isTextureEffect, int featureFlags);

    void loadEffect(String asset);

    void setEffectOption(String asset, int option);

    void setEffectParam(String asset, String key, float value);

    void updateExpressionInfo(IExpressionInfoWrapper expressionInfoWrapper);

    int detectGesture(IGestureInfoWrapper gestureInfoWrapper);


    IGameControl getGameControl();

    void setGameMode(boolean gameMode);
}
