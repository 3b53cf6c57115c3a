/*
 * Declares the discovery home-page calls: each method sends one request struct as its Retrofit
 * @Body and returns an RxJava Observable of ResultRsp. The annotations tie the interface to the
 * nimosailui servant and each method to the function name it carries.
 */
package com.dallevex.nimo.discovery.model;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.dallevex.nimo.discovery.model.serviceapi.request.HomePageFilterReq;
import com.dallevex.nimo.discovery.model.serviceapi.request.HomePageReq;
import com.dallevex.nimo.discovery.model.serviceapi.request.LabelReq;
import com.dallevex.nimo.discovery.model.serviceapi.response.ResultRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimosailui")
public interface HomePage {

    /**
     * The V1 and V2 variants take the same request type and differ only in the function name they
     * target.
     */
    @WupFunc("homepageV1")
    Observable<ResultRsp> homepageV1(@Body HomePageReq req);

    @WupFunc("homepageV2")
    Observable<ResultRsp> homepageV2(@Body HomePageReq req);

    @WupFunc("homepageFilterV1")
    Observable<ResultRsp> homepageFilterV1(@Body HomePageFilterReq req);

    @WupFunc("homepageFilterV2")
    Observable<ResultRsp> homepageFilterV2(@Body HomePageFilterReq req);

    @WupFunc("labellist")
    Observable<ResultRsp> labellist(@Body LabelReq req);
}
