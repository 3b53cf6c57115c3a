package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * The decode settings that a create-player request carries to the decoder thread.
 */
public class NiMoDecodeWay {
    private boolean useCache;
    private boolean avFrame;
    private boolean enableMediaCodec;
    private boolean useOpenSLES;

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setAvFrame(boolean avFrame) {
        this.avFrame = avFrame;
    }

    public void setEnableMediaCodec(boolean enableMediaCodec) {
        this.enableMediaCodec = enableMediaCodec;
    }

    public void setUseOpenSLES(boolean useOpenSLES) {
        this.useOpenSLES = useOpenSLES;
    }
}
