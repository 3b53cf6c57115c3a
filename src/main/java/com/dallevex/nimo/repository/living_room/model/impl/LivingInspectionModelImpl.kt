/*
 * Exposes the streamer patrol recommendation operations: checking operation permission, reading
 * recommendation status, raising or lowering a streamer's recommendation score for a time range,
 * recording an operation and cancelling an operation by id. The methods keep no state and call no
 * other method of the class, so they can be called in any order. Nothing here runs a permission
 * check before a score change. Return types differ: cancelOperation2 and the two score methods
 * wrap the response in NSResponse, cancelOperation2 with nullable types at both levels, while the
 * others return the bare response.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.nimo.repository.living_room.api.LivingInspectionServiceNs
import com.dallevex.nimo.repository.living_room.model.ILivingInspectionModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.streamer_patrol_recommendation.DecreaseRecommendationScoreReq
import com.calnorel.wup.streamer_patrol_recommendation.DecreaseRecommendationScoreRsp
import com.calnorel.wup.streamer_patrol_recommendation.IncreaseRecommendationScoreReq
import com.calnorel.wup.streamer_patrol_recommendation.IncreaseRecommendationScoreRsp
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemCancelOperationReq
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemCancelOperationRsp
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemOperationRecordReq
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemOperationRecordRsp
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemPermissionReq
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemPermissionRsp
import com.calnorel.wup.streamer_patrol_recommendation.StreamerRecommendationStatusReq
import com.calnorel.wup.streamer_patrol_recommendation.StreamerRecommendationStatusRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Each method builds a fresh request with baseParam from RepositoryUtil and sends it through
 * LivingInspectionServiceNs. Work runs on Schedulers.io(), and results arrive on the main thread.
 */
class LivingInspectionModelImpl : ILivingInspectionModel {

    /**
     * Sends anchorId as streamerId to hasOperationPermission and passes the response on unread, so
     * callers must inspect it themselves.
     */
    fun hasOperationPermission2(anchorId: Long): Observable<StreamerPatrolRecommendationSystemPermissionRsp> {
        // A new request object is created on each call, so concurrent calls never share request
        // state.
        val streamerPatrolRecommendationSystemPermissionReq =
            StreamerPatrolRecommendationSystemPermissionReq()
        streamerPatrolRecommendationSystemPermissionReq.baseParam =
            RepositoryUtil.buildBaseParam()
        streamerPatrolRecommendationSystemPermissionReq.streamerId = anchorId
        return NS.get(LivingInspectionServiceNs::class.java).hasOperationPermission(
            streamerPatrolRecommendationSystemPermissionReq
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Cancels an operation by operationId alone; no streamer id is sent. The declared type allows
     * both a null NSResponse and a null body, so subscribers should check both.
     */
    fun cancelOperation2(operationId: Long)
            : Observable<NSResponse<StreamerPatrolRecommendationSystemCancelOperationRsp?>?> {
        val streamerPatrolRecommendationSystemCancelOperationReq =
            StreamerPatrolRecommendationSystemCancelOperationReq()
        streamerPatrolRecommendationSystemCancelOperationReq.baseParam =
            RepositoryUtil.buildBaseParam()
        streamerPatrolRecommendationSystemCancelOperationReq.operationId = operationId

        return NS.get(LivingInspectionServiceNs::class.java).cancelOperation(
            streamerPatrolRecommendationSystemCancelOperationReq
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Records an operation with the given operationType and position. Unlike the score methods, no
     * streamer id is set.
     */
    fun operationRecord2(operationType: Int, postion: Int)
            : Observable<StreamerPatrolRecommendationSystemOperationRecordRsp> {
        //记录运营操作
        val streamerPatrolRecommendationSystemOperationRecordReq =
            StreamerPatrolRecommendationSystemOperationRecordReq()
        streamerPatrolRecommendationSystemOperationRecordReq.baseParam =
            RepositoryUtil.buildBaseParam()
        streamerPatrolRecommendationSystemOperationRecordReq.slot = 1 //传1
        streamerPatrolRecommendationSystemOperationRecordReq.operationType =
            operationType
        streamerPatrolRecommendationSystemOperationRecordReq.position = postion
        // The record call returns a plain Observable of the response, so there is no NSResponse
        // layer to unwrap, unlike the score calls.
        return NS.get(LivingInspectionServiceNs::class.java).operationRecord(
            streamerPatrolRecommendationSystemOperationRecordReq
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Raises anchorId's recommendation score at the given slot and position, for
     * effectiveTimeRange and with a reason. All values are sent without checks, so an empty reason
     * or a zero range goes out as it is.
     */
    fun increaseRecommendationScore2(
        anchorId: Long,
        slot: Int,
        postion: Int,
        effectiveTimeRange: Int,
        reason: String
    ): Observable<NSResponse<IncreaseRecommendationScoreRsp>> {
        val streamerPatrolRecommendationSystemReq = IncreaseRecommendationScoreReq()
        streamerPatrolRecommendationSystemReq.baseParam = RepositoryUtil.buildBaseParam()
        streamerPatrolRecommendationSystemReq.streamerId = anchorId
        // The caller supplies slot here, whereas operationRecord2 always sends 1.
        streamerPatrolRecommendationSystemReq.slot = slot
        streamerPatrolRecommendationSystemReq.position = postion //位置
        streamerPatrolRecommendationSystemReq.reason = reason // 提分原因
        streamerPatrolRecommendationSystemReq.effectiveTimeRange =
            effectiveTimeRange //生效时间范围
        return NS.get(LivingInspectionServiceNs::class.java).increaseRecommendationScore(
            streamerPatrolRecommendationSystemReq
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Lowers the score by punishment scene instead of by slot and position. Like
     * increaseRecommendationScore2, it wraps the response in NSResponse and passes all fields
     * through without checks.
     */
    fun decreaseRecommendationScore2(
        anchorId: Long,
        punishmentScene: Int,
        effectiveTimeRange: Int,
        reason: String
    ): Observable<NSResponse<DecreaseRecommendationScoreRsp>> {
        val decreaseRecommendationScoreReq = DecreaseRecommendationScoreReq()
        decreaseRecommendationScoreReq.baseParam = RepositoryUtil.buildBaseParam()
        decreaseRecommendationScoreReq.streamerId = anchorId
        decreaseRecommendationScoreReq.scene = punishmentScene // 场景
        decreaseRecommendationScoreReq.reason = reason // 扣分原因
        decreaseRecommendationScoreReq.effectiveTimeRange = effectiveTimeRange //生效时间范围
        return NS.get(LivingInspectionServiceNs::class.java).decreaseRecommendationScore(
            decreaseRecommendationScoreReq
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Queries the recommendation status for anchorId and returns the bare response, not an
     * NSResponse wrapper.
     */
    fun streamerRecommendationStatus2(anchorId: Long): Observable<StreamerRecommendationStatusRsp> {
        val streamerRecommendationStatusReq = StreamerRecommendationStatusReq()
        streamerRecommendationStatusReq.baseParam = RepositoryUtil.buildBaseParam()
        streamerRecommendationStatusReq.streamerId = anchorId
        return NS.get(LivingInspectionServiceNs::class.java).streamerRecommendationStatus(
            streamerRecommendationStatusReq
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
