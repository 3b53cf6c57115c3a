/*
 * Loads the beauty effect configuration from the app's assets and indexes it so an
 * IBeautyHelper.BeautyIndex can be turned into the matching BKCommonData.ItemParam. The
 * constructor fixes which effect and sub-effect each of eight indices refers to. loadConfig must
 * run before lookups, since until then effectMap is empty and every lookup returns null. A lookup
 * goes from index to ParamKey, then to the effect's inner map, then to the sub-effect's item.
 */
package com.dallevex.nimogameassist.beauty.data;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.nimogameassist.beauty.IBeautyHelper;
import com.dallevex.nimogameassist.beauty.model.BeautyParam;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class BeautyData {

    /**
     * Effect and sub-effect pair, used only as a value in keyMap and never as a map key.
     */
    class ParamKey {
        BKCommon.HBKEffects effect;
        BKCommon.HBKSubEffects subEffect;

        ParamKey(BKCommon.HBKEffects effect, BKCommon.HBKSubEffects subEffect) {
            this.effect = effect;
            this.subEffect = subEffect;
        }
    }

    private BKCommonData commonData;

    /**
     * Two-level index built by loadConfig: the outer key is the effect and the inner key the
     * sub-effect; a later config entry with the same pair replaces the earlier one.
     */
    private Map<BKCommon.HBKEffects, Map<BKCommon.HBKSubEffects, BKCommonData.ItemParam>> effectMap = new HashMap<>();
    private Map<IBeautyHelper.BeautyIndex, ParamKey> keyMap = new HashMap<>();

    public BeautyData() {
        initKeyMap();
    }

    /**
     * If the asset cannot be read, readAssetText returns an empty string, parsing it fails inside
     * BKCommonData, items stays empty and so do the maps, so every lookup returns null.
     */
    public void loadConfig(Context context) {
        String config = readAssetText(context, "br_beauty_effects_config.json");
        commonData = new BKCommonData(config);

        if (commonData.items == null) {
            return;
        }

        for (BKCommonData.ItemParam item : commonData.items) {
            Map<BKCommon.HBKSubEffects, BKCommonData.ItemParam> param = effectMap.get(item.effect);
            if (param == null) {
                param = new HashMap<>();
                effectMap.put(item.effect, param);
            }

            // Items with a null sub-effect are filed under HBKSubEffectNone, the sub-effect that
            // initKeyMap uses for RUDDY, SMOOTH and WHITE.
            if (item.subEffect == null) {
                item.subEffect = BKCommon.HBKSubEffects.HBKSubEffectNone;
            }

            param.put(item.subEffect, item);
        }
    }

    /**
     * Lines are joined with no separator, which leaves JSON parseable; on IOException the text
     * read so far, possibly empty, is returned.
     */
    public String readAssetText(Context context, String name) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(name)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Same lookup as findParamByIndex, starting from the beautyIndex carried by info; returns null
     * at any missing step.
     */
    public BKCommonData.ItemParam findParam(BeautyParam info) {
        if (info == null) {
            return null;
        }

        ParamKey key = keyMap.get(info.beautyIndex);
        if (key == null) {
            return null;
        }

        Map<BKCommon.HBKSubEffects, BKCommonData.ItemParam> param = effectMap.get(key.effect);
        if (param == null || key.subEffect == null) {
            return null;
        }

        return param.get(key.subEffect);
    }

    /**
     * Example: BIG_EYE maps to HBKEffectFacialWarp with HBKSubFaceWarpTypeEnlargeEyes, so the
     * result is the config entry whose effectName and subEffectName are those two names, or null
     * if the config had none.
     */
    public BKCommonData.ItemParam findParamByIndex(IBeautyHelper.BeautyIndex index) {
        if (index == null) {
            return null;
        }

        ParamKey key = keyMap.get(index);
        if (key == null) {
            return null;
        }

        Map<BKCommon.HBKSubEffects, BKCommonData.ItemParam> param = effectMap.get(key.effect);
        if (param == null || key.subEffect == null) {
            return null;
        }

        return param.get(key.subEffect);
    }

    /**
     * Only eight indices are mapped, and any other index makes lookups return null; the first
     * three use HBKSubEffectNone, while the five face-shape ones share HBKEffectFacialWarp and
     * differ only by sub-effect.
     */
    private void initKeyMap() {
        ParamKey key1 = new ParamKey(BKCommon.HBKEffects.HBKEffectColorAdjust, BKCommon.HBKSubEffects.HBKSubEffectNone);
        keyMap.put(IBeautyHelper.BeautyIndex.RUDDY, key1);

        ParamKey key2 = new ParamKey(BKCommon.HBKEffects.HBKEffectSkinGrind, BKCommon.HBKSubEffects.HBKSubEffectNone);
        keyMap.put(IBeautyHelper.BeautyIndex.SMOOTH, key2);

        ParamKey key3 = new ParamKey(BKCommon.HBKEffects.HBKEffectSkinWhite, BKCommon.HBKSubEffects.HBKSubEffectNone);
        keyMap.put(IBeautyHelper.BeautyIndex.WHITE, key3);

        ParamKey key4 = new ParamKey(BKCommon.HBKEffects.HBKEffectFacialWarp, BKCommon.HBKSubEffects.HBKSubFaceWarpTypeEnlargeEyes);
        keyMap.put(IBeautyHelper.BeautyIndex.BIG_EYE, key4);

        ParamKey key5 = new ParamKey(BKCommon.HBKEffects.HBKEffectFacialWarp, BKCommon.HBKSubEffects.HBKSubFaceWarpTypeThinFace);
        keyMap.put(IBeautyHelper.BeautyIndex.THIN_FACE, key5);

        ParamKey key6 = new ParamKey(BKCommon.HBKEffects.HBKEffectFacialWarp, BKCommon.HBKSubEffects.HBKSubFaceWarpTypeSmallFace);
        keyMap.put(IBeautyHelper.BeautyIndex.SMALL_FACE, key6);

        ParamKey key7 = new ParamKey(BKCommon.HBKEffects.HBKEffectFacialWarp, BKCommon.HBKSubEffects.HBKSubFaceWarpTypeThinNose);
        keyMap.put(IBeautyHelper.BeautyIndex.THIN_NOSE, key7);

        ParamKey key8 = new ParamKey(BKCommon.HBKEffects.HBKEffectFacialWarp, BKCommon.HBKSubEffects.HBKSubFaceWarpTypeMouthShape);
        keyMap.put(IBeautyHelper.BeautyIndex.SMALL_MOUTH, key8);
    }
}
