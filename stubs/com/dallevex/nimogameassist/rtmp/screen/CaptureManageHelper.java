/*
 * Stand-in for the streamer's screen-capture manager (com.dallevex.nimogameassist.rtmp.screen),
 * which drives the capture service, the camera and the encoders: a device, not rebuilt here. It
 * holds only the members that Rtmp calls; no capture ever starts.
 */
package com.dallevex.nimogameassist.rtmp.screen;

import com.dallevex.nimogameassist.core.definition.DefinitionInfo;
import com.dallevex.nimogameassist.rtmp.model.PushUrlParam;
import com.dallevex.nimogameassist.rtmp.model.StreamUserInfo;

public class CaptureManageHelper {

    /** Not started: there is no capture device here. */
    public static final int CAPTURE_UNAVAILABLE = -1;

    private DefinitionInfo definition;

    public int startCapture(PushUrlParam pushUrlParam, StreamUserInfo streamUserInfo, int resultCode, DefinitionInfo info) {
        if (info != null) {
            definition = info;
        }
        return CAPTURE_UNAVAILABLE;
    }

    public void pushDefinition(DefinitionInfo info) {
        definition = info;
    }

    public void stopAll() {
    }
}
