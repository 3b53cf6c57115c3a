/*
 * Holds one process-wide LivingParams used for the custom definition. It is created lazily with a
 * 720x1280, 2000*1000 bitrate default, and callers can replace it. LivingOptions clones it
 * whenever DEFINITION_CUSTOM is requested.
 */
package com.dallevex.nimogameassist.rtmp.model;

public class LiveCustomOptions {

    private LivingParams params;

    private static LiveCustomOptions instance;

    private LiveCustomOptions() {
        params = createDefaultParams();
    }

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static LiveCustomOptions getInstance() {
        if (instance == null) {
            instance = new LiveCustomOptions();
        }
        return instance;
    }

    public static LivingParams createDefaultParams() {
        return new LivingParams.Builder()
                .definition(LivingOptions.DEFINITION_HIGH)
                .resolution(LivingOptions.RESOLUTION_HIGH)
                .videoWidth(720)
                .videoHeight(1280)
                .videoFrameRate(LivingOptions.FRAME_RATE)
                .videoBitrate(2000*1000)
                .maxVideoBitrate(2000*1000)
                .minVideoBitrate(1500*1000)
                .build();
    }

    public void setParams(LivingParams params) {
        // Null is ignored, so getParams keeps returning a usable object for LivingOptions to
        // clone.
        if (params != null) {
            this.params = params;
        }
    }

    public LivingParams getParams() {
        return params;
    }
}
