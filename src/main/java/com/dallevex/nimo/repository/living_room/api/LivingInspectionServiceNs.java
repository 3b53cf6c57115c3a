/*
 * Remote calls for a patrol system on streamers: checking operation permission, raising or
 * lowering a recommendation score, cancelling an operation, reading the operation record and
 * reading a streamer's recommendation status. Every call goes to the servant named on the
 * interface and takes its request as the body. The three calls that change a score or cancel an
 * operation return their response inside NSResponse, while the other three return the response
 * type directly, so callers handle two result shapes.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.streamer_patrol_recommendation.DecreaseRecommendationScoreReq;
import com.calnorel.wup.streamer_patrol_recommendation.DecreaseRecommendationScoreRsp;
import com.calnorel.wup.streamer_patrol_recommendation.IncreaseRecommendationScoreReq;
import com.calnorel.wup.streamer_patrol_recommendation.IncreaseRecommendationScoreRsp;
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemCancelOperationReq;
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemCancelOperationRsp;
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemOperationRecordReq;
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemOperationRecordRsp;
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemPermissionReq;
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemPermissionRsp;
import com.calnorel.wup.streamer_patrol_recommendation.StreamerRecommendationStatusReq;
import com.calnorel.wup.streamer_patrol_recommendation.StreamerRecommendationStatusRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

// 巡检系统
@NSApi(WupProtocol.class)
@WupServant(value = "xyzui")
public interface LivingInspectionServiceNs {

    /**
     * Wrapped in NSResponse, like the two score calls, so subscribers get the wrapper rather than
     * the bare response.
     */
    @WupFunc("cancelOperation")
    Observable<NSResponse<StreamerPatrolRecommendationSystemCancelOperationRsp>> cancelOperation(@Body StreamerPatrolRecommendationSystemCancelOperationReq req);

    /**
     * Decrease and increase are separate functions with separate request types, rather than one
     * call with a signed amount.
     */
    @WupFunc("decreaseRecommendationScore")
    Observable<NSResponse<DecreaseRecommendationScoreRsp>> decreaseRecommendationScore(@Body DecreaseRecommendationScoreReq req);

    /**
     * Returns the bare response, as do operationRecord and streamerRecommendationStatus.
     */
    @WupFunc("hasOperationPermission")
    Observable<StreamerPatrolRecommendationSystemPermissionRsp> hasOperationPermission(@Body StreamerPatrolRecommendationSystemPermissionReq req);

    @WupFunc("increaseRecommendationScore")
    Observable<NSResponse<IncreaseRecommendationScoreRsp>> increaseRecommendationScore(@Body IncreaseRecommendationScoreReq req);

    @WupFunc("operationRecord")
    Observable<StreamerPatrolRecommendationSystemOperationRecordRsp> operationRecord(@Body StreamerPatrolRecommendationSystemOperationRecordReq req);

    @WupFunc("streamerRecommendationStatus")
    Observable<StreamerRecommendationStatusRsp> streamerRecommendationStatus(@Body StreamerRecommendationStatusReq req);
}
