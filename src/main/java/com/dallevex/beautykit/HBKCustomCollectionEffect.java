package com.dallevex.beautykit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * A scripted effect (a game) with its initial parameters and custom attributes, and the stickers
 * it contains. Attributes are kept, so a getter returns what was set, or its default.
 */
public class HBKCustomCollectionEffect {

    /** The code an effect package lists for this kind of effect. */
    public static final int EFFECT_CODE = 2;

    private final List<HBKFaceStickerWrapper> effects = new ArrayList<>();
    private final Map<String, Object> initialParams = new HashMap<>();
    private final Map<String, Object> attributes = new HashMap<>();

    public static int effectCode() {
        return EFFECT_CODE;
    }

    public void addEffect(HBKFaceStickerWrapper effect) {
        effects.add(effect);
    }

    public void loadEffectConfig(String path) {
    }

    public void reset() {
        effects.clear();
        initialParams.clear();
        attributes.clear();
    }

    public void setRenderGroup(int group) {
    }

    public void setViewport(int x, int y, int width, int height) {
    }

    public void setScriptInitialStringParam(String key, String value) {
        initialParams.put(key, value);
    }

    public void setScriptInitialFloatParam(String key, float value) {
        initialParams.put(key, value);
    }

    public void setScriptInitialIntParam(String key, int value) {
        initialParams.put(key, value);
    }

    public void setScriptInitialBoolParam(String key, boolean value) {
        initialParams.put(key, value);
    }

    public void clearScriptParams() {
        initialParams.clear();
    }

    public void removeScriptCustomAttribute(String key) {
        attributes.remove(key);
    }

    public void setScriptCustomFloatAttribute(String key, float value) {
        attributes.put(key, value);
    }

    public void setScriptCustomIntAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setScriptCustomStringAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setScriptCustomBoolAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public void addString2ScriptCustomArray(String key, String value) {
        Object array = attributes.get(key);
        if (!(array instanceof List)) {
            array = new ArrayList<String>();
            attributes.put(key, array);
        }
        ((List<String>) array).add(value);
    }

    public float getScriptCustomFloatAttribute(String key, float defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Float ? (Float) value : defaultValue;
    }

    public int getScriptCustomIntAttribute(String key, int defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public boolean getScriptCustomBoolAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
