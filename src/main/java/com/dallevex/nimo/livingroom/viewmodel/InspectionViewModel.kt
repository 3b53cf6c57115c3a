/*
 * Runs the room's recommendation and inspection panel: permission check, overall status, increase
 * and decrease record lists, score submissions, revocation and operation detail. Each method
 * subscribes to a LivingInspectionModelImpl stream and writes either the result or null into its
 * own LiveData. Submit, revoke and detail failures also show the error message as a short toast.
 * The permission state lives in the companion object, so every instance shares it within the
 * process, and setPermissionPending lets outside code force the server to be asked again.
 */
package com.dallevex.nimo.livingroom.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.living_room.model.impl.LivingInspectionModelImpl
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemOperationRecordRsp
import com.calnorel.wup.streamer_patrol_recommendation.StreamerRecommendationStatusRsp

class InspectionViewModel : BaseViewModel() {
    private val logTag: String = "InspectionViewModel"
    /**
     * Created on first use, so the model is built only once a request is made.
     */
    private val inspectionModel: LivingInspectionModelImpl by lazy {
        LivingInspectionModelImpl()
    }

    companion object {
        /**
         * 当前是否有推荐操作权限
         */
        private var hasOperationPermission = false

        /**
         * 当前用户是否还需要再次请求操作权限
         */
        private var permissionPending = true

        /**
         * Setting true makes the next checkOperationPermission ask the server even after an
         * earlier denial.
         */
        fun setPermissionPending(pending: Boolean) {
            permissionPending = pending
        }
    }

    /**
     * Each LiveData below is created on the first read of its public getter, so screens that never
     * observe one never allocate it.
     */
    private val permissionLazy = lazy {
        MutableLiveData<Boolean>()
    }
    private val recommendationStatusLazy = lazy {
        MutableLiveData<StreamerRecommendationStatusRsp?>()
    }
    private val increaseRecordLazy = lazy {
        MutableLiveData<StreamerPatrolRecommendationSystemOperationRecordRsp?>()
    }
    private val decreaseRecordLazy = lazy {
        MutableLiveData<StreamerPatrolRecommendationSystemOperationRecordRsp?>()
    }
    private val operationResultLazy = lazy {
        MutableLiveData<NSResponse<*>?>()
    }
    private val punishResultLazy = lazy {
        MutableLiveData<NSResponse<*>?>()
    }
    private val operationDetailLazy = lazy {
        MutableLiveData<NSResponse<*>?>()
    }
    private val revokeResultLazy = lazy {
        MutableLiveData<NSResponse<*>?>()
    }

    /**
     * Lazy.value returns the same instance on every read, so observers and writers share one
     * LiveData.
     */
    val permissionLive: MutableLiveData<Boolean>
        get() = permissionLazy.value

    val recommendationStatusLive: MutableLiveData<StreamerRecommendationStatusRsp?>
        get() = recommendationStatusLazy.value

    val increaseRecordLive: MutableLiveData<StreamerPatrolRecommendationSystemOperationRecordRsp?>
        get() = increaseRecordLazy.value

    val decreaseRecordLive: MutableLiveData<StreamerPatrolRecommendationSystemOperationRecordRsp?>
        get() = decreaseRecordLazy.value

    val operationResultLive: MutableLiveData<NSResponse<*>?>
        get() = operationResultLazy.value

    val punishResultLive: MutableLiveData<NSResponse<*>?>
        get() = punishResultLazy.value

    val operationDetailLive: MutableLiveData<NSResponse<*>?>
        get() = operationDetailLazy.value

    val revokeResultLive: MutableLiveData<NSResponse<*>?>
        get() = revokeResultLazy.value

    /**
     * Puts the model's response for operationId into operationDetailLive. On error it sets null
     * and toasts the throwable's message.
     */
    fun fetchOperationDetail(operationId: Long) {
        inspectionModel.cancelOperation2(operationId)
            .subscribe({
                operationDetailLive.value = it
            }, {
                operationDetailLive.value = null
                ToastUtil.showShortText(it.message)
            }).let { addDisposable(it) }
    }

    /**
     * 获取是否拥有推荐操作权限
     */
    fun checkOperationPermission() {
        // A request is skipped only after an earlier successful check denied permission.
        // pending=true asks the server, and pending=false with permission granted asks again.
        // postValue delivers asynchronously and may be called from any thread.
        if (!permissionPending && !hasOperationPermission) {
            permissionLive.postValue(false)
            return
        }
        val anchorId = LivingRoomManager.getInstance().currentAnchorId
        inspectionModel.hasOperationPermission2(anchorId)
            .subscribe({
                // Only permission == 1 grants. Any other value stores false.
                hasOperationPermission = it.permission == 1
                permissionLive.value = hasOperationPermission
                // Cleared only on success, so after an error pending keeps its old value and a
                // later call retries.
                permissionPending = false
            }, {
                LogUtil.error(logTag, "hasOperationPermission error: ${it.message}")
                // An error also resets the shared flag. If pending is already false, later calls
                // then answer false without asking.
                hasOperationPermission = false
                permissionLive.value = false
            }).let { addDisposable(it) }
    }

    /**
     * 惩罚提交
     */
    fun submitPunishment(anchorId: Long, punishmentScene: Int, effectiveTimeRange: Int, reason: String) {
        // Arguments are passed through unchanged, and the raw NSResponse is published for the
        // caller to inspect.
        inspectionModel.decreaseRecommendationScore2(anchorId, punishmentScene, effectiveTimeRange, reason)
            .subscribe({
                punishResultLive.value = it
            }, {
                punishResultLive.value = null
                ToastUtil.showShortText(it.message)
            }).let { addDisposable(it) }
    }

    /**
     * 获取惩罚历史列表
     */
    fun fetchDecreaseRecords() {
        // Uses the same call as fetchIncreaseRecords, but with 2 and a fixed second argument of 0.
        inspectionModel.operationRecord2(2, 0)
            .subscribe({
                decreaseRecordLive.value = it
            }, {
                LogUtil.error(logTag, "getDecreaseRecordList error: ${it.message}")
                decreaseRecordLive.value = null
            }).let { addDisposable(it) }
    }

    /**
     * 获取操作历史列表
     */
    fun fetchIncreaseRecords(pos: Int) {
        // pos goes straight through as the second argument. Each response replaces the previous
        // value rather than being appended.
        inspectionModel.operationRecord2(1, pos)
            .subscribe({
                increaseRecordLive.value = it
            }, {
                LogUtil.error(logTag, "getIncreaseRecordList error: ${it.message}")
                increaseRecordLive.value = null
            }).let { addDisposable(it) }
    }

    /**
     * 获取巡检、推荐操作后整体状态
     */
    fun fetchRecommendationStatus() {
        // Uses the room's current anchor, unlike the submit methods, which take anchorId as a
        // parameter.
        val anchorId = LivingRoomManager.getInstance().currentAnchorId
        inspectionModel.streamerRecommendationStatus2(anchorId)
            .subscribe({
                recommendationStatusLive.value = it
            }, {
                LogUtil.error(logTag, "streamerRecommendationStatus error: ${it.message}")
                recommendationStatusLive.value = null
            }).let { addDisposable(it) }
    }

    /**
     * 推荐操作提交
     */
    fun submitOperation(anchorId: Long, slot: Int, postion: Int, effectiveTimeRange: Int, reason: String) {
        // Arguments go to the model in this order, and the raw response is published to
        // operationResultLive.
        inspectionModel.increaseRecommendationScore2(anchorId, slot, postion, effectiveTimeRange, reason)
            .subscribe({
                operationResultLive.value = it
            }, {
                operationResultLive.value = null
                ToastUtil.showShortText(it.message)
            }).let { addDisposable(it) }
    }

    /**
     * 撤销操作
     */
    fun revokeOperation(operationId: Long) {
        // On success the response goes to revokeResultLive. On error it sets null and toasts the
        // message.
        inspectionModel.cancelOperation2(operationId)
            .subscribe({
                revokeResultLive.value = it
            }, {
                revokeResultLive.value = null
                ToastUtil.showShortText(it.message)
            }).let { addDisposable(it) }
    }
}
