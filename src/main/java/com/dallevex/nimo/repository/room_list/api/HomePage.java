/*
 * Declares three remote calls on servant nimosailui over WupProtocol, each returning an RxJava
 * Observable.
 */
package com.dallevex.nimo.repository.room_list.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.dallevex.nimo.repository.room_list.bean.ResultRsp;
import com.calnorel.wup.cardpage.CardPageReq;
import com.calnorel.wup.cardpage.ResultRsp2;
import com.calnorel.wup.homepage.HomePageFilterReq;
import com.calnorel.wup.homepage.LabelReq;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimosailui")
public interface HomePage {

    /**
     * Replies decode into the local ResultRsp bean, whose readFrom fills code, msg and result. The
     * other two calls use ResultRsp2 from the cardpage package instead.
     */
    @WupFunc("labellist")
    Observable<ResultRsp> labellist(@Body LabelReq param);

    @WupFunc("cardPage")
    Observable<ResultRsp2> cardPage(@Body CardPageReq param);

    @WupFunc("discoveryFilterGatewayV2")
    Observable<ResultRsp2> discoveryFilterGatewayV2(@Body HomePageFilterReq param);

}
