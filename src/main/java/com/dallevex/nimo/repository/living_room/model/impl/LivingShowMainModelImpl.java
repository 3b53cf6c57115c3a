/*
 * Fetches stream pull info for a room and hands the caller a ShowRoomPullBean even when the
 * upstream call fails. Both the NS branch and the Retrofit branch map a response into the bean,
 * and they turn an upstream error into a bean that carries the throwable. Subscribers therefore
 * check the bean's throwable or its null pull info instead of relying on onError.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.entity.jce.GetPullInfoRsp;
import com.dallevex.nimo.entity.jce.GetPushInfoReq;
import com.dallevex.nimo.repository.living_room.api.LivePullAddressService;
import com.dallevex.nimo.repository.living_room.api.LivePullAddressServiceNs;
import com.dallevex.nimo.repository.living_room.bean.ShowRoomPullBean;
import com.dallevex.nimo.repository.living_room.model.ILivingShowMainModel;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * @Desc: 直播间页面model 层
 */
public class LivingShowMainModelImpl implements ILivingShowMainModel {

    /**
     * request is final because the anonymous functions read request.lRoomId as the fallback room
     * id.
     */
    @Override
    public Observable<ShowRoomPullBean> getPullInfo2(final GetPushInfoReq request, boolean isNs) {
        if (isNs) {
            return NS.get(LivePullAddressServiceNs.class).getPullInfo(request)
                    .map(new Function<GetPullInfoRsp, ShowRoomPullBean>() {
                        @Override
                        public ShowRoomPullBean apply(GetPullInfoRsp getPullInfoRsp) throws Exception {
                            ShowRoomPullBean showRoomPullBean = new ShowRoomPullBean();
                            // The room id comes from the response's room line when there is one;
                            // if the response or its room line is null, the request's id is used.
                            // For example, a request for room 7 whose reply has no room line
                            // yields roomId 7.
                            if (null != getPullInfoRsp && null != getPullInfoRsp.getRoomLine()) {
                                showRoomPullBean.setRoomId(getPullInfoRsp.getRoomLine().getLRoomId());
                            } else {
                                showRoomPullBean.setRoomId(request.lRoomId);
                            }
                            // The raw response is kept even when its room line was missing.
                            showRoomPullBean.setPullInfoRsp(getPullInfoRsp);
                            return showRoomPullBean;
                        }
                    })
                    .onErrorReturn(new Function<Throwable, ShowRoomPullBean>() {
                        @Override
                        public ShowRoomPullBean apply(Throwable throwable) throws Exception {
                            ShowRoomPullBean showRoomPullBean = new ShowRoomPullBean();
                            showRoomPullBean.setRoomId(request.lRoomId);
                            showRoomPullBean.setThrowable(throwable);
                            // Pull info is set to null here, so an error bean is told apart from a
                            // success by a null response together with a non-null throwable.
                            showRoomPullBean.setPullInfoRsp(null);
                            return showRoomPullBean;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            // Same mapping and error handling as the NS branch, with only the service proxy
            // different; a change in one branch needs the same change in the other.
            return RetrofitManager.get(LivePullAddressService.class).getPullInfo(request)
                    .map(new Function<GetPullInfoRsp, ShowRoomPullBean>() {
                        @Override
                        public ShowRoomPullBean apply(GetPullInfoRsp getPullInfoRsp) throws Exception {
                            ShowRoomPullBean showRoomPullBean = new ShowRoomPullBean();
                            if (null != getPullInfoRsp && null != getPullInfoRsp.getRoomLine()) {
                                showRoomPullBean.setRoomId(getPullInfoRsp.getRoomLine().getLRoomId());
                            } else {
                                showRoomPullBean.setRoomId(request.lRoomId);
                            }
                            showRoomPullBean.setPullInfoRsp(getPullInfoRsp);
                            return showRoomPullBean;
                        }
                    })
                    .onErrorReturn(new Function<Throwable, ShowRoomPullBean>() {
                        @Override
                        public ShowRoomPullBean apply(Throwable throwable) throws Exception {
                            ShowRoomPullBean showRoomPullBean = new ShowRoomPullBean();
                            showRoomPullBean.setRoomId(request.lRoomId);
                            showRoomPullBean.setThrowable(throwable);
                            showRoomPullBean.setPullInfoRsp(null);
                            return showRoomPullBean;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
