/*
 * Wraps the BeginLiveRsp of a successful begin-live request; handleBackgroundLive reads its push
 * addresses through getBeginLiveInfo.
 */
package com.dallevex.nimogameassist.openlive.beginlive;

import com.duowan.NimoStreamer.BeginLiveRsp;

import java.io.Serializable;

/**
 * 开播成功请求之后的返回数据
 */
public class BeginLiveParam implements Serializable {

    private BeginLiveRsp mBeginLiveInfo;

    public BeginLiveParam(BeginLiveRsp beginLiveInfo) {
        mBeginLiveInfo = beginLiveInfo;
    }

    public BeginLiveRsp getBeginLiveInfo() {
        return mBeginLiveInfo;
    }
}
