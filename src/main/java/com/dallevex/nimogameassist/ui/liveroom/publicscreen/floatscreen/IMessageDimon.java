/*
 * Declares one callback that receives a decoded packet along with its viewer uid and result.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.floatscreen;

import com.dallevex.nimogameassist.websocket.handler.Result;

public interface IMessageDimon {

    void onPacket(long iViewerUid, Object content, Result result);


}
