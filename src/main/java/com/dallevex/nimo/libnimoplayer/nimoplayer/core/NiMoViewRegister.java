package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A static registry mapping video view classes to feature ints, seeded with two classes. The
 * container reads it to choose and identify views.
 */
public abstract class NiMoViewRegister {
    private static Map viewRegistry = new ConcurrentHashMap();

    static {
        viewRegistry.put(NiMoSurfaceView.class, 5);
        viewRegistry.put(NiMoGLSurfaceVideoView.class, 6);
    }

    public static Map getRegistry() {
        return viewRegistry;
    }
}
