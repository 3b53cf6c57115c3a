/*
 * Fetches stream pull info for a room over the Retrofit LivePullAddressService and wraps the
 * outcome in a ShowRoomPullBean tagged with the request's room id. Because onErrorReturn turns any
 * error into a bean, the returned Observable emits a bean instead of signalling onError. Callers
 * tell success from failure by a null pullInfoRsp and the stored throwable.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.nimo.livingroom.bean.ShowRoomPullBean;
import com.dallevex.nimo.livingroom.serviceapi.api.LivePullAddressService;

import com.dallevex.nimo.entity.jce.GetPullInfoRsp;
import com.duowan.NimoStreamer.GetPushInfoReq;
import huya.com.network.manager.RetrofitManager;
import huya.com.nimoarch.base.BaseModuleImpl;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class LivingShowMainModelImpl extends BaseModuleImpl {

    /**
     * Both callbacks read req.lRoomId when they run, so the bean carries whatever room id req
     * holds when the response or error arrives.
     */
    public Observable<ShowRoomPullBean> getPullInfo3(final GetPushInfoReq req) {
        return RetrofitManager.getInstance().get(LivePullAddressService.class).getPullInfo(req)
                .map(new Function<GetPullInfoRsp, ShowRoomPullBean>() {
                    @Override
                    public ShowRoomPullBean apply(GetPullInfoRsp getPullInfoRsp) throws Exception {
                        ShowRoomPullBean bean = new ShowRoomPullBean();
                        bean.setRoomId(req.lRoomId);
                        bean.setPullInfoRsp(getPullInfoRsp);
                        return bean;
                    }
                }).onErrorReturn(new Function<Throwable, ShowRoomPullBean>() {
                    @Override
                    public ShowRoomPullBean apply(Throwable throwable) throws Exception {
                        ShowRoomPullBean bean = new ShowRoomPullBean();
                        bean.setRoomId(req.lRoomId);
                        bean.setThrowable(throwable);
                        bean.setPullInfoRsp(null);
                        return bean;
                    }
                });
    }
}
