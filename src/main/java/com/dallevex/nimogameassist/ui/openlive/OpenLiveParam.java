/*
 * Serializable wrapper holding one GetPushUrlRsp for passing launch data.
 */
package com.dallevex.nimogameassist.ui.openlive;

import com.duowan.NimoStreamer.GetPushUrlRsp;

import java.io.Serializable;

public class OpenLiveParam implements Serializable {

    public GetPushUrlRsp getPushUrlRsp;
}
