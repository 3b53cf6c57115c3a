package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * Told when the hardware-decoded frames start to render, or fail to.
 */
public interface IOMXOffScreenRenderListener {
    void renderError();

    void renderStart(long pts);
}
