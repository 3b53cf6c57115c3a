/*
 * Contract for task network operations. requestReJoin returns nothing, fetchActivityTask reports
 * through the given subscriber, and checkExchange returns an Observable the caller must subscribe
 * to.
 */
package com.dallevex.nimo.common.task.taskapi.model;

import com.dallevex.nimo.entity.transdown.ActivityTaskBean;
import com.dallevex.nimo.common.update.serviceapi.request.ReJoinRequest;
import com.dallevex.nimo.livingroom.serviceapi.response.ActivityTaskRsp;

import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.Observable;

public interface ITaskModel {

    void requestReJoin(ReJoinRequest request);

    void fetchActivityTask(ActivityTaskBean bean, DefaultObservableSubscriber<ActivityTaskBean> subscriber);

    Observable<ActivityTaskRsp> checkExchange(ReJoinRequest request);
}
