/*
 * Builds requests for activity-task and renew-popup calls and turns the replies into Rx streams.
 * submitActivityTask copies five fields of an ActivityTaskBean into an ActivityTaskReq and wraps
 * its string form in an HttpProxyReq. It sends that through one of two service clients chosen by
 * the flag, and maps the proxy reply back to a bean through parseTaskRsp. rejoin subscribes to the
 * renew-popup call itself and only logs the outcome, while rejoinObservable hands the
 * exchange-status stream to the caller. No state is kept between calls.
 */
package com.dallevex.nimo.repository.home.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.entity.transdown.ActivityTaskBean;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.request.ReJoinRequest;
import com.dallevex.nimo.repository.living_room.api.TaskService;
import com.dallevex.nimo.repository.living_room.api.TaskServiceNs;
import com.dallevex.nimo.repository.living_room.bean.ActivityTaskRsp;
import com.dallevex.nimo.repository.living_room.request.ActivityTaskReq;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.GetExchangeStatusReq;
import com.calnorel.wup.nimo_buss.PopupRenewWindowsReq;
import com.calnorel.wup.nimo_buss.PopupRenewWindowsRsp;
import com.calnorel.wup.nimobase.HttpProxyReq;
import com.calnorel.wup.nimobase.HttpProxyRsp;

import huya.com.network.converter.TafProxyConverGson;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

/**
 * Every stream returned here subscribes on Schedulers.io(). All except rejoinObservable also
 * deliver on the Android main thread, so callers of that one must switch threads themselves.
 */
public class TaskModelImpl implements ITaskModel {

    @Override
    public Observable submitActivityTask(ActivityTaskBean bean, boolean isUserNs) {
        ActivityTaskReq req = new ActivityTaskReq();
        req.setActivityId(bean.getActivityId());
        req.setCacheKey(bean.getCacheKey());
        req.setId(bean.getId());
        req.setTaskId(bean.getTaskId());
        req.setUdbId(bean.getUdbId());
        // The payload sent is req.toString() under a fixed proxy key, so the string form of
        // ActivityTaskReq is exactly what goes over the wire; changing that toString changes the
        // request body.
        HttpProxyReq httpProxyReq = new HttpProxyReq("rank_fragment_receive_frame", req.toString());
        // The flag picks the NS-backed TaskServiceNs client, and false picks the Retrofit
        // TaskService; both branches map the reply and set threads identically.
        if (isUserNs) {
            return NS.get(TaskServiceNs.class).receiveFrame(httpProxyReq)
                    .map(new Function<HttpProxyRsp, ActivityTaskBean>() {
                        @Override
                        public ActivityTaskBean apply(HttpProxyRsp httpProxyRsp) throws IOException {
                            return parseTaskRsp(httpProxyRsp);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return RetrofitManager.get(TaskService.class).receiveFrame(httpProxyReq)
                    .map(new Function<HttpProxyRsp, ActivityTaskBean>() {
                        @Override
                        public ActivityTaskBean apply(HttpProxyRsp httpProxyRsp) throws IOException {
                            return parseTaskRsp(httpProxyRsp);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Decodes the proxy's SRsp payload as ActivityTaskRsp JSON and unwraps its data. An
     * IOException thrown by the parser propagates out of map and reaches the subscriber as
     * onError.
     */
    private ActivityTaskBean parseTaskRsp(HttpProxyRsp httpProxyRsp) throws IOException {
        ActivityTaskRsp activityRsp = TafProxyConverGson.parseResponse(httpProxyRsp.getSRsp(), ActivityTaskRsp.class);
        if (activityRsp != null) {
            return activityRsp.getData();
        }
        return null;
    }

    @Override
    public void rejoin(ReJoinRequest request) {
        // The caller gets no result from this call: the subscription is made here, and success and
        // failure are only written to the debug log.
        PopupRenewWindowsReq req = new PopupRenewWindowsReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        NS.get(TaskServiceNs.class).popupRenewWindowsIfNecessary(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PopupRenewWindowsRsp>() {
                    @Override
                    public void accept(PopupRenewWindowsRsp popupRenewWindowsRsp) {
                        LogUtil.debugWithTag("TaskModelImpl", "popupRenewWindowsIfNecessary onComplete");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The null check guards the message lookup, so "unKnow" is logged when no
                        // throwable is supplied.
                        LogUtil.debugFormat("TaskModelImpl", "popupRenewWindowsIfNecessary onError:%s", throwable != null ? throwable.getMessage() : "unKnow");
                    }
                });
    }

    @Override
    public Observable rejoinObservable(ReJoinRequest request) {
        GetExchangeStatusReq req = new GetExchangeStatusReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        // mid is the device's Android ID, read through the application context.
        req.mid = CommonUtil.getAndroidId(AppProvider.getContext());
        return NS.get(TaskServiceNs.class).getExchangeStatus(req).subscribeOn(Schedulers.io());
    }
}
