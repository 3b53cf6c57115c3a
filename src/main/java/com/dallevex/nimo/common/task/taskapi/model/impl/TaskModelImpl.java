/*
 * Implements ITaskModel with Retrofit services and RxJava chains, using the scheduler composition
 * from RxThreadComposeUtil. fetchActivityTask picks one of two transports by an A/B switch, and
 * both feed a shared parser that unwraps the response data.
 */
package com.dallevex.nimo.common.task.taskapi.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.entity.transdown.ActivityTaskBean;
import com.dallevex.nimo.common.task.taskapi.api.TaskService;
import com.dallevex.nimo.common.task.taskapi.api.TaskServiceNs;
import com.dallevex.nimo.common.task.taskapi.model.ITaskModel;
import com.dallevex.nimo.common.update.serviceapi.request.ReJoinRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.ActivityTaskReq;
import com.dallevex.nimo.livingroom.serviceapi.response.ActivityTaskRsp;

import huya.com.libcommon.log.LogManager;
import com.calnorel.wup.nimobase.HttpProxyReq;
import com.calnorel.wup.nimobase.HttpProxyRsp;
import huya.com.network.converter.TafProxyConverGson;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.IOException;

public class TaskModelImpl implements ITaskModel {
    private static final String TAG = "TaskModelImpl";
    /**
     * Fire-and-forget call. The Disposable is not kept, so the request cannot be cancelled, and
     * errors are only logged, never reported to callers.
     */
    @Override
    public void requestReJoin(ReJoinRequest request) {
        RetrofitManager.getInstance()
                .get(TaskService.class)
                .getReJoin(request)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        LogManager.d(TAG, "onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs "unKnow" when the throwable is null.
                        LogManager.d(TAG, "onError:%s", e != null ? e.getMessage() : "unKnow");
                    }
                });
    }

    /**
     * Copies five ids from bean into an ActivityTaskReq. The request's toString() form becomes the
     * proxy payload, sent under the key "rank_fragment_receive_frame".
     */
    @Override
    public void fetchActivityTask(ActivityTaskBean bean, DefaultObservableSubscriber<ActivityTaskBean> subscriber) {
        ActivityTaskReq req = new ActivityTaskReq();
        req.setActivityId(bean.getActivityId());
        req.setCacheKey(bean.getCacheKey());
        req.setId(bean.getId());
        req.setTaskId(bean.getTaskId());
        req.setUdbId(bean.getUdbId());

        HttpProxyReq proxyReq = new HttpProxyReq("rank_fragment_receive_frame",req.toString());

        // Only switch value 1 takes the NS path. Any other value, including 0, uses the Retrofit
        // TaskService path. Both paths map and deliver to the same subscriber.
        if (ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1) {
            NS.get(TaskServiceNs.class)
                    .receiveFrame(proxyReq)
                    .map(new Function<HttpProxyRsp, ActivityTaskBean>() {
                        @Override
                        public ActivityTaskBean apply(HttpProxyRsp httpProxyRsp) throws Exception {
                            return parseActivityTask(httpProxyRsp);
                        }
                    })
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);
        } else {
            RetrofitManager.getInstance()
                    .get(TaskService.class)
                    .receiveFrame(proxyReq)
                    .map(new Function<HttpProxyRsp, ActivityTaskBean>() {
                        @Override
                        public ActivityTaskBean apply(HttpProxyRsp httpProxyRsp) throws Exception {
                            return parseActivityTask(httpProxyRsp);
                        }
                    })
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);
        }
    }

    /**
     * Parses the proxy response's getSRsp() into ActivityTaskRsp and returns its data, or null
     * when parsing yields null. A null return from an RxJava 2 map mapper is signalled to the
     * subscriber's onError, and so is a thrown IOException.
     */
    private ActivityTaskBean parseActivityTask(HttpProxyRsp httpProxyRsp) throws IOException {
        ActivityTaskRsp rsp = TafProxyConverGson.parseResponse(httpProxyRsp.getSRsp(), ActivityTaskRsp.class);
        ActivityTaskBean bean = null;
        if (rsp != null) {
            bean = rsp.getData();
        }
        return bean;
    }

    /**
     * Returns the chain without subscribing, so no request is sent until the caller subscribes.
     */
    @Override
    public Observable<ActivityTaskRsp> checkExchange(ReJoinRequest request) {
        return RetrofitManager.getInstance()
                .get(TaskService.class)
                .isExchange(request)
                .compose(RxThreadComposeUtil.applySchedulers());
    }
}
