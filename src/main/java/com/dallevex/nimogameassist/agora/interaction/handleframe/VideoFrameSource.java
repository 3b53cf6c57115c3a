package com.dallevex.nimogameassist.agora.interaction.handleframe;

import com.dallevex.wrapper.HYInteractiveLiveProxy;

/**
 * The external (camera) source: while started, each preview frame goes on to the encoder.
 */
public class VideoFrameSource extends InteractionFrameSource {

    public VideoFrameSource(HYInteractiveLiveProxy proxy) {
        super(proxy);
    }

    @Override
    public boolean onFrame() {
        return started && proxy != null;
    }
}
