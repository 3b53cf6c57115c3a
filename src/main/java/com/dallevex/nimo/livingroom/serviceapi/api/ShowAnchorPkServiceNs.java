/*
 * Mirrors ShowAnchorPkService for the NSApi layer. The same two PK calls, with the same request
 * and response types, go through WupProtocol to the nimoui servant, and each is named by its
 * WupFunc value instead of a URL.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.duowan.Nimo.PKFanListReq;
import com.duowan.Nimo.PKFanListRsp;
import com.duowan.Nimo.PKSummaryReq;
import com.duowan.Nimo.PKSummaryRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

import retrofit2.http.Body;

@WupServant("nimoui")
@NSApi(WupProtocol.class)
public interface ShowAnchorPkServiceNs {
    @WupFunc("getPKFanList")
    Observable<PKFanListRsp> getPKFanList(@Body PKFanListReq data);
    @WupFunc("getPKSummary")
    Observable<PKSummaryRsp> getPKSummary(@Body PKSummaryReq data);

}
