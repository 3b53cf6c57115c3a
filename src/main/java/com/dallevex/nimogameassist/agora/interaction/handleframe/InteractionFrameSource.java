package com.dallevex.nimogameassist.agora.interaction.handleframe;

import com.dallevex.wrapper.HYInteractiveLiveProxy;

/**
 * Where an interaction's frames go. ShowInteraction keeps one source per FrameSouceMode, starts
 * the current interaction's source, and hands it to the SDK's VideoSource, which passes on each
 * preview frame.
 */
public abstract class InteractionFrameSource {
    protected HYInteractiveLiveProxy proxy;
    protected boolean started = false;

    public InteractionFrameSource(HYInteractiveLiveProxy proxy) {
        this.proxy = proxy;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void release() {
        started = false;
        proxy = null;
    }

    /**
     * Called for each preview frame; true when this source sends the frame on to the encoder.
     */
    public abstract boolean onFrame();
}
