package com.dallevex.nimogameassist.agora.interaction.handleframe;

import com.dallevex.wrapper.HYInteractiveLiveProxy;

/**
 * The inside source of a voice room: the SDK sends audio only, so no preview frame goes on to the
 * encoder.
 */
public class VoiceFrameSource extends InteractionFrameSource {

    public VoiceFrameSource(HYInteractiveLiveProxy proxy) {
        super(proxy);
    }

    @Override
    public boolean onFrame() {
        return false;
    }
}
