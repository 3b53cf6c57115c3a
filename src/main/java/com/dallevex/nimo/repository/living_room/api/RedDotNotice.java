/*
 * Declares two red-dot notice calls on the "nimojavaui" servant rather than "nimoui": one reports
 * a red-dot read, the other fetches notice data for web.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.OperateRedDotResultRsp;
import com.calnorel.wup.nimo_buss.RedDotNoticeRspForWeb;
import com.calnorel.wup.nimo_buss.RedDotReadCallbackParam;
import com.calnorel.wup.nimo_buss.RedDotReadForWebRequestParam;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimojavaui")
public interface RedDotNotice {
    @WupFunc("redDotReadCallback")
    Observable<OperateRedDotResultRsp> redDotReadCallback(@Body RedDotReadCallbackParam reqParam);

    @WupFunc("getRedDotNoticeForWebRsp")
    Observable<RedDotNoticeRspForWeb> getRedDotNoticeForWebRsp(@Body RedDotReadForWebRequestParam reqParam);
}
