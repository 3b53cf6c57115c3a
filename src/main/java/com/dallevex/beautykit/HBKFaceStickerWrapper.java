package com.dallevex.beautykit;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * A face sticker loaded from an effect config; it keeps its animation listeners by name.
 */
public class HBKFaceStickerWrapper {

    private final Map<String, HBKCallback1> animationListeners = new HashMap<>();

    public void activate() {
    }

    public void reset() {
    }

    public void loadEffectConfig(String path) {
    }

    public void setAnimationListener(String name, HBKCallback1 callback) {
        animationListeners.put(name, callback);
    }
}
