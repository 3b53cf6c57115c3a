package com.dallevex.nimoplayer.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A static registry shared by every container; a change here affects all of them.
 */
public class NiMoViewRegister {

    // video view class -> bit mask of the features it supports
    private static Map<Class, Integer> viewRegistry = new ConcurrentHashMap<>();
    static {
        viewRegistry.put(NiMoSurfaceView.class, 5);
        viewRegistry.put(NiMoGLSurfaceVideoView.class, 6);
    }

    public static Map<Class, Integer> getRegistry() {
        return viewRegistry;
    }
}
