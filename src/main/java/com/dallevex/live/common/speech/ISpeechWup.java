package com.dallevex.live.common.speech;

import com.duowan.HYUDB.SynthesizeReq;
import com.duowan.HYUDB.SynthesizeRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

/**
 * 语音合成服务：把一句文字合成为语音数据
 */
@NSApi(WupProtocol.class)
public interface ISpeechWup {

    @WupFunc("synthesize")
    NSCall<SynthesizeRsp> synthesize(SynthesizeReq req);
}
