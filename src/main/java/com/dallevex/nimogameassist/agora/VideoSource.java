package com.dallevex.nimogameassist.agora;

import com.dallevex.nimogameassist.agora.interaction.handleframe.InteractionFrameSource;
import com.dallevex.nimogameassist.agora.monitor.BaseHYMonitorEventHandler;
import com.dallevex.nimogameassist.beauty.IBeautyControl;

/**
 * Receives every preview frame from the beauty pipeline and hands it to the current interaction's
 * frame source. The monitor handler counts each captured frame (onStop) and each frame sent on to
 * the encoder (onStart).
 */
public class VideoSource implements IBeautyControl.OnEveryFrameListener {

    private InteractionFrameSource frameSource;

    private BaseHYMonitorEventHandler monitorEventHandler;

    public void setFrameSource(InteractionFrameSource frameSource) {
        this.frameSource = frameSource;
    }

    public void setMonitorEventHandler(BaseHYMonitorEventHandler monitorEventHandler) {
        this.monitorEventHandler = monitorEventHandler;
    }

    @Override
    public void onEveryFrame() {
        BaseHYMonitorEventHandler handler = monitorEventHandler;
        if (handler != null) {
            handler.onStop();
        }
        InteractionFrameSource source = frameSource;
        if (source != null && source.onFrame() && handler != null) {
            handler.onStart();
        }
    }

    public void release() {
        frameSource = null;
        monitorEventHandler = null;
    }
}
