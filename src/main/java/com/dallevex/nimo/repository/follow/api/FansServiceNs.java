/*
 * Declares one remote call on the nimojavaui servant over the WUP protocol: getIntimacyProgressBar
 * sends the given parameter object as the request body and returns an Observable of the response.
 */
package com.dallevex.nimo.repository.follow.api;

import com.duowan.Nimo.GetIntimacyProgressBarParam;
import com.calnorel.wup.nimotransdown.GetIntimacyProgressBarResponse;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Description：视频粉丝服务
 */
@NSApi(value = WupProtocol.class)
@WupServant(value = "nimojavaui")
public interface FansServiceNs {

    @WupFunc(value = "getIntimacyProgressBar")
    Observable<GetIntimacyProgressBarResponse> getIntimacyProgressBar(@Body GetIntimacyProgressBarParam request);
}
