/*
 * Contract for task operations: rejoin, either as a plain call or as an Observable, and submitting
 * an activity task with a cancel flag.
 */
package com.dallevex.nimo.repository.home.model;

import com.dallevex.nimo.entity.transdown.ActivityTaskBean;
import com.dallevex.nimo.repository.home.request.ReJoinRequest;

import io.reactivex.Observable;

public interface ITaskModel {
    void rejoin(ReJoinRequest request);
    Observable rejoinObservable(ReJoinRequest request);
    Observable submitActivityTask(ActivityTaskBean bean, boolean isCancel);

}
