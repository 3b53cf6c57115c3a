/*
 * Holds the current value of each beauty setting behind a list of slider items. resetItems builds
 * the list, and each item pairs a label with the ordinal of a BKRenderParams value. getValue and
 * setValue take a list position, turn the stored ordinal back into that enum, and read or write
 * the matching float. Some values are plain fields here; the rest live in one shared
 * HBKFacialWarpParam. currentParam records which of the two smoothing settings was touched last,
 * and getCurrentValue returns that setting's value.
 */
package com.dallevex.nimogameassist.beauty.data;

import com.dallevex.beautykit.BKRenderWrapper;

import java.util.ArrayList;

public class BKBeautyData {

    /**
     * One slider entry. name is its label, paramType stores BKRenderParams.ordinal() rather than
     * the enum, and index repeats the entry's position in items. As a non-static inner class, each
     * instance is tied to an enclosing BKBeautyData.
     */
    public class ItemParam {
        public String name;
        public int paramType;
        public int index;
    }

    /**
     * Public and mutable. getValue and setValue index into it directly, so reordering it changes
     * which setting a position controls.
     */
    public ArrayList<ItemParam> items = new ArrayList<>();

    /**
     * Defaults are opacity 0.5, skinGrind 0.0, whiteness and the colour settings 0.5, and thinBody
     * 0.0. Only opacity, skinGrind and whiteness are private, so the other settings can also be
     * changed directly, without going through setValue.
     */
    private float opacity = 0.5f;
    private float skinGrind = 0.0f;
    private float whiteness = 0.5f;
    public float contrast = 0.5f;
    public float saturation = 0.5f;
    public float hue = 0.5f;
    public float temperature = 0.5f;
    public float balance = 0.5f;
    public float thinBody = 0.0f;
    /**
     * Starts at kOpacity and is only ever set to kOpacity or kSkinGrindStrength1, by getValue and
     * setValue.
     */
    private BKRenderWrapper.BKRenderParams currentParam = BKRenderWrapper.BKRenderParams.kOpacity;

    /**
     * Shared holder for the facial warp values; getValue and setValue map most face and eye
     * settings onto its single-letter fields.
     */
    private BKRenderWrapper.HBKFacialWarpParam facialWarpParam = new BKRenderWrapper.HBKFacialWarpParam();

    /**
     * Sets the warp object's a field to false, then fills the default items into the list, which
     * starts empty.
     */
    public BKBeautyData() {
        facialWarpParam.a = false;
        resetItems();
    }

    /**
     * Adds twenty default items at positions 0 to 19, each index matching its position, but only
     * when the list is empty. On a list that already has entries it does nothing, so it never
     * restores a changed list. In the defaults, position 1 is kOpacity, position 2 is
     * kSkinGrindStrength1 and position 19 is kThinBody.
     */
    public void resetItems() {
        if (items == null || items.isEmpty()) {
            ItemParam ip = new ItemParam();
            ip.index = 0;
            ip.name = "美白";
            ip.paramType = BKRenderWrapper.BKRenderParams.kWhiteness2.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 1;
            ip.name = "磨皮1";
            ip.paramType = BKRenderWrapper.BKRenderParams.kOpacity.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 2;
            ip.name = "磨皮2";
            ip.paramType = BKRenderWrapper.BKRenderParams.kSkinGrindStrength1.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 3;
            ip.name = "大眼";
            ip.paramType = BKRenderWrapper.BKRenderParams.kLocalEnlargeEyesIntensity.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 4;
            ip.name = "瘦脸";
            ip.paramType = BKRenderWrapper.BKRenderParams.kThinFace.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 5;
            ip.name = "削脸";
            ip.paramType = BKRenderWrapper.BKRenderParams.kCutFace.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 6;
            ip.name = "小脸";
            ip.paramType = BKRenderWrapper.BKRenderParams.kSmallFace.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 7;
            ip.name = "下巴";
            ip.paramType = BKRenderWrapper.BKRenderParams.kScaleChin.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 8;
            ip.name = "缩鼻";
            ip.paramType = BKRenderWrapper.BKRenderParams.kLocalThinNoseIntensity.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 9;
            ip.name = "亮眼";
            ip.paramType = BKRenderWrapper.BKRenderParams.kBrightEye.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 10;
            ip.name = "眼距";
            ip.paramType = BKRenderWrapper.BKRenderParams.kLocalEyeDistanceIntensity.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 11;
            ip.name = "眼角";
            ip.paramType = BKRenderWrapper.BKRenderParams.kLocalEyeRotationIntensity.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 12;
            ip.name = "嘴型";
            ip.paramType = BKRenderWrapper.BKRenderParams.kLocalMouthShapeIntensity.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 13;
            ip.name = "长鼻";
            ip.paramType = BKRenderWrapper.BKRenderParams.kLocalElongateNoseIntensity.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 14;
            ip.name = "对比度";
            ip.paramType = BKRenderWrapper.BKRenderParams.kContrast.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 15;
            ip.name = "色相";
            ip.paramType = BKRenderWrapper.BKRenderParams.kHue.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 16;
            ip.name = "饱和度";
            ip.paramType = BKRenderWrapper.BKRenderParams.kSaturation.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 17;
            ip.name = "白平衡";
            ip.paramType = BKRenderWrapper.BKRenderParams.kBalance.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 18;
            ip.name = "色温";
            ip.paramType = BKRenderWrapper.BKRenderParams.kTemperature.ordinal();
            items.add(ip);
            ip = new ItemParam();
            ip.index = 19;
            ip.name = "瘦身";
            ip.paramType = BKRenderWrapper.BKRenderParams.kThinBody.ordinal();
            items.add(ip);
        }
    }

    /**
     * Copies each label into a new array in list order, giving twenty labels after the defaults.
     * It returns null only when items has been set to null.
     */
    public String[] getItemNames() {
        if (items != null) {
            String[] itemNames = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                itemNames[i] = items.get(i).name;
            }
            return itemNames;
        }
        return null;
    }

    /**
     * Resolves position, then stored ordinal, then enum value, and returns the matching float. A
     * position outside the list throws IndexOutOfBoundsException, and an ordinal outside the enum
     * throws ArrayIndexOutOfBoundsException. For the two smoothing settings, reading also moves
     * currentParam. Example: getValue(1) on the defaults finds kOpacity, sets currentParam to
     * kOpacity and returns 0.5. getValue(2) then switches currentParam to kSkinGrindStrength1 and
     * returns 0.0.
     */
    public float getValue(int index) {
        ItemParam ip = items.get(index);
        BKRenderWrapper.BKRenderParams paramType = BKRenderWrapper.BKRenderParams.values()[ip.paramType];
        switch (paramType) {
            case kOpacity:
                currentParam = BKRenderWrapper.BKRenderParams.kOpacity;
                return opacity;
            case kSkinGrindStrength1:
                currentParam = BKRenderWrapper.BKRenderParams.kSkinGrindStrength1;
                return skinGrind;
            case kWhiteness2:
                return whiteness;
            case kContrast:
                return contrast;
            case kTemperature:
                return temperature;
            case kHue:
                return hue;
            case kBalance:
                return balance;
            case kSaturation:
                return saturation;
            case kThinBody:
                return thinBody;
            // Face and eye settings are read from facialWarpParam, each from the same
            // single-letter field that setValue writes for that setting.
            case kScaleChin:
                return facialWarpParam.n;
            case kThinFace:
                return facialWarpParam.m;
            case kSmallFace:
                return facialWarpParam.o;
            case kCutFace:
                return facialWarpParam.p;
            case kBrightEye:
                return facialWarpParam.q;
            case kLocalMouthShapeIntensity:
                return facialWarpParam.b;
            case kLocalEyeDistanceIntensity:
                return facialWarpParam.c;
            case kLocalEyeRotationIntensity:
                return facialWarpParam.d;
            case kLocalThinNoseIntensity:
                return facialWarpParam.e;
            case kLocalElongateNoseIntensity:
                return facialWarpParam.f;
            case kLocalEnlargeEyesIntensity:
                return facialWarpParam.g;
            // The eyebrow settings have no entry among the defaults from resetItems, so these
            // cases are reached only if items is given such entries.
            case kLocalEyebrowPositionIntensity:
                return facialWarpParam.h;
            case kLocalEyebrowThicknessIntensity:
                return facialWarpParam.i;
            case kLocalEyebrowShapeIntensity:
                return facialWarpParam.j;
            case kLocalEyebrowRotationIntensity:
                return facialWarpParam.k;
            case kLocalEyebrowExchangeIntensity:
                return facialWarpParam.l;
            // Any other BKRenderParams value reads as 0.0.
            default:
                return 0.0f;
        }
    }

    /**
     * Uses the same position-to-enum lookup, with the same exceptions, as getValue. Each case
     * stores value in the field getValue reads for that setting, so a getValue at the same
     * position returns what was just set. The smoothing cases also make that setting current:
     * setValue(2, 0.8f) on the defaults stores skinGrind 0.8, and getCurrentValue then returns
     * 0.8. No range check is applied.
     */
    public void setValue(int index, float value) {
        ItemParam ip = items.get(index);
        BKRenderWrapper.BKRenderParams paramType = BKRenderWrapper.BKRenderParams.values()[ip.paramType];
        switch (paramType) {
            case kOpacity:
                opacity = value;
                currentParam = BKRenderWrapper.BKRenderParams.kOpacity;
                break;
            case kSkinGrindStrength1:
                skinGrind = value;
                currentParam = BKRenderWrapper.BKRenderParams.kSkinGrindStrength1;
                break;
            case kWhiteness2:
                whiteness = value;
                break;
            case kContrast:
                contrast = value;
                break;
            case kTemperature:
                temperature = value;
                break;
            case kHue:
                hue = value;
                break;
            case kBalance:
                balance = value;
                break;
            case kSaturation:
                saturation = value;
                break;
            case kScaleChin:
                facialWarpParam.n = value;
                break;
            case kThinFace:
                facialWarpParam.m = value;
                break;
            case kSmallFace:
                facialWarpParam.o = value;
                break;
            case kCutFace:
                facialWarpParam.p = value;
                break;
            case kBrightEye:
                facialWarpParam.q = value;
                break;
            // thinBody is kept in its own field, not in facialWarpParam, matching getValue.
            case kThinBody:
                thinBody = value;
                break;
            case kLocalMouthShapeIntensity:
                facialWarpParam.b = value;
                break;
            case kLocalEyeDistanceIntensity:
                facialWarpParam.c = value;
                break;
            case kLocalEyeRotationIntensity:
                facialWarpParam.d = value;
                break;
            case kLocalThinNoseIntensity:
                facialWarpParam.e = value;
                break;
            case kLocalElongateNoseIntensity:
                facialWarpParam.f = value;
                break;
            case kLocalEnlargeEyesIntensity:
                facialWarpParam.g = value;
                break;
            case kLocalEyebrowPositionIntensity:
                facialWarpParam.h = value;
                break;
            case kLocalEyebrowThicknessIntensity:
                facialWarpParam.i = value;
                break;
            case kLocalEyebrowShapeIntensity:
                facialWarpParam.j = value;
                break;
            case kLocalEyebrowRotationIntensity:
                facialWarpParam.k = value;
                break;
            // After this case runs, getCurrentValue returns this same value, and any earlier
            // opacity value is overwritten.
            case kLocalEyebrowExchangeIntensity:
                facialWarpParam.l = value;
                // also applies the value as the opacity setting
                opacity = value;
                currentParam = BKRenderWrapper.BKRenderParams.kOpacity;
                break;
            // Unhandled types are ignored, leaving all stored values unchanged.
            default:
                break;
        }
    }

    /**
     * Returns the live object, not a copy, so a caller's changes show up in getValue and in later
     * calls.
     */
    public BKRenderWrapper.HBKFacialWarpParam getFacialWarpParam() {
        return facialWarpParam;
    }

    public BKRenderWrapper.BKRenderParams getCurrentParam() {
        return currentParam;
    }

    /**
     * Because currentParam only ever holds kOpacity or kSkinGrindStrength1, this returns whichever
     * smoothing value was last read or written through getValue or setValue. With fresh defaults
     * it returns opacity, which is 0.5.
     */
    public float getCurrentValue() {
        switch (currentParam) {
            case kOpacity:
                return opacity;
            case kSkinGrindStrength1:
                return skinGrind;
            default:
                return 0.0f;
        }
    }

    /**
     * whiteness is private, so outside this class it can be read only here or through getValue.
     */
    public float getWhiteness() {
        return whiteness;
    }
}
