/*
 * Keeps a sorted list of reward entrances for a living room and fills it from several remote
 * services: lottery, family clump, interactive gift and box gift. Each result either adds or
 * updates the entrance of one activity type, or removes entrances of that type. After each add or
 * remove, a one-second ticker runs while the list is non-empty and is disposed when the list
 * empties or the view model is cleared. Each tick republishes the entrances with leftTimeSecond
 * lowered by one. Box gift award and history results go out through their own LiveData, and a
 * successful award query leads to a fresh box gift query, which may then fetch the room history.
 */
package com.dallevex.nimo.living_room.reward_entrance

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.living_room.ui.manager.InteractiveGiftHandler
import com.dallevex.nimo.living_room.ui.manager.LivingAutoPushManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.living_room.api.BoxGiftServiceNs
import com.dallevex.nimo.repository.living_room.api.FamilyClumpAwardServiceNs
import com.dallevex.nimo.repository.living_room.api.InteractiveGiftServiceNs
import com.dallevex.nimo.repository.living_room.model.impl.FortuneBagModelImpl
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.boxgift.BoxGiftDetailInfo
import com.calnorel.wup.boxgift.GetBoxGiftRoomHistoryDataReq
import com.calnorel.wup.familyclumpservant.GetRoomFamilyClumpInfoListReq
import com.calnorel.wup.interactivegiftservant.GetInteractiveGiftDataReq
import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardReq
import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardRsp
import com.calnorel.wup.nimobase.QueryBoxGiftReq
import huya.com.network.rx.HttpResultFunc
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RewardEntranceViewModel : BaseViewModel() {
    private val fortuneBagModel = FortuneBagModelImpl()
    /**
     * The interval is cold, so each subscribe starts its own count from zero. Ticks arrive on the
     * main thread, where setting LiveData.value is allowed.
     */
    private val ticker = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    private var refreshSubscription: Disposable? = null
    /**
     * The lazy value is built without locking. It starts as an empty list, and every assignment in
     * this class derives from the current list through a null-safe chain, so none of them makes
     * the value null.
     */
    val rewardEntrances:MutableLiveData<MutableList<RewardEntranceWrapper>?> by lazy(LazyThreadSafetyMode.NONE) { createRewardEntrancesLiveData() }

    val boxGiftAwardResult: MutableLiveData<GetBoxGiftAwardRsp?> = BaseViewModel.SingleLiveEvent()

    val boxGiftHistoryData = MutableLiveData<BoxGiftDetailInfo?>()

    val interactiveGiftLoading by lazy(LazyThreadSafetyMode.NONE) { createLoadingLiveData() }

    private fun scheduleRefresh() {
        // The guard keeps at most one tick subscription alive. A subscription that cancelRefresh
        // has disposed counts as absent, so a new one can be started.
        if (refreshSubscription == null || refreshSubscription?.isDisposed == true) {
            refreshSubscription = ticker.subscribe {
                // Each tick publishes copies, so observers get a new list object every second. For
                // example, leftTimeSecond goes from 10 to 9. Nothing here stops it at zero.
                rewardEntrances.value = rewardEntrances.value?.map { it.copy().apply { leftTimeSecond-- } }?.toMutableList()
            }
        }
    }

    private fun cancelRefresh() {
        // After dispose the field keeps the disposed handle instead of being reset to null.
        if (refreshSubscription != null && refreshSubscription?.isDisposed == false) {
            refreshSubscription?.dispose()
        }
    }

    fun appendOrUpdateRewardEntrance(rewardEntrance: RewardEntranceWrapper) {
        //如果已经存在同一种类型，更新信息；不存在，添加
        rewardEntrances.value?.find { it.activityType == rewardEntrance.activityType }?:rewardEntrances.value?.add(rewardEntrance)
        // sortBy reorders the current list in place, and map then builds a new one. The entry with
        // the incoming type is copied and updated from the incoming entrance, which means it is
        // updated from itself when it was just added. The loading animation is set only for type 4
        // with status 4: redPointNumber 1 gives true, 0 gives false. Entries that are not active
        // are filtered out afterwards, so an update can drop its own entry.
        rewardEntrances.value = rewardEntrances.value?.apply { sortBy { it.activityType } }?.map {
            if (it.activityType == rewardEntrance.activityType) {
                it.copy().updateFrom(rewardEntrance).apply {
                    playLoadingAnimation = activityType == 4 && status == 4 && redPointNumber > 0
                }
            }else{
                it
            }
        }?.filter { it.isEntranceActive() }?.toMutableList()
        LogUtil.debugWithTag("RewardEntranceContainer", "RewardEntrance appendNewRewardEntrance: $rewardEntrance")


        // Emptiness is checked after filtering, so an update that leaves no active entrance stops
        // the ticker.
        if ((rewardEntrances.value?.size?:0) > 0) {
            scheduleRefresh()
        }else{
            cancelRefresh()
        }
    }

    fun clearEntrances() {
        // The ticker is not cancelled here. It keeps mapping the empty list to new empty lists
        // until a later add or remove cancels it.
        rewardEntrances.value = mutableListOf()
        boxGiftAwardResult.value = null
    }

    fun fetchFortuneBag(udbUserId: Long, anchorId: Long) {
        fortuneBagModel
                .getAnchorLotteryList2(udbUserId, anchorId)
                .subscribeWithCallbacks({
                    // entrance type 2: lottery list, type 1: activity lottery list
                    if (it?.iCode == 0) {
                        // Only the first element of each list becomes an entrance: the lottery
                        // list gives type 2 and the activity lottery list gives type 1. A non-zero
                        // iCode or a failed call removes both types.
                        if (it.lotteryList != null && it.lotteryList.size > 0) {
                            appendOrUpdateRewardEntrance(RewardEntranceFactory.fromLotteryInfo(it.lotteryList[0]))
                        } else {
                            removeEntrancesOfType(2)
                        }
                        if (it.activityLotteryList != null && it.activityLotteryList.size > 0) {
                            appendOrUpdateRewardEntrance(RewardEntranceFactory.fromLotteryInfo(it.activityLotteryList[0]))
                        } else {
                            removeEntrancesOfType(1)
                        }
                    } else {
                        removeEntrancesOfType(2)
                        removeEntrancesOfType(1)
                    }
                }, {
                    LogUtil.info("InteractiveGiftViewModel", "fetch getAnchorLotteryList error Rsp:Throwable ${it?.message}")
                    removeEntrancesOfType(2)
                    removeEntrancesOfType(1)
                })
    }

    fun fetchFamilyClumpInfo(roomId: Long) {
        val request = GetRoomFamilyClumpInfoListReq()
        request.setTUserId(RepositoryUtil.buildUserId())
        request.setLRoomId(roomId)
        request.setIClumpType(2)
        val model = NS.get(FamilyClumpAwardServiceNs::class.java)
        model.getRoomFamilyClumpInfoList(request)
                .map(HttpResultFunc())
                .subscribeWithCallbacks({
                    // The whole vInfo list is turned into one type-5 entrance. A null or empty
                    // list, or an error, removes type 5.
                    if (it?.vInfo != null && it.vInfo.isNotEmpty()) {
                        LogUtil.info("FamilyClumpAwardViewModel", "enter room fetch interactive gift Rsp:${it?.vInfo?.size}")
                        appendOrUpdateRewardEntrance(RewardEntranceFactory.fromClumpInfos(it.vInfo))
                    } else {
                        removeEntrancesOfType(5)
                    }
                }, {
                    removeEntrancesOfType(5)
                    LogUtil.info("FamilyClumpAwardViewModel", "fetch interactive gift error Rsp:Throwable ${it?.message}")
                })
    }

    fun fetchInteractiveGift(roomId: Long, isFromPush: Boolean) {
        val request = GetInteractiveGiftDataReq()
        request.setTUserId(RepositoryUtil.buildUserId())
        request.setLRoomId(roomId)
        // The source type is 1 when the fetch comes from a push and 0 otherwise.
        request.setIReqSourceType(if (isFromPush) 1 else 0)
        NS.get(InteractiveGiftServiceNs::class.java)
                .getInteractiveGiftData(request)
                .map(HttpResultFunc())
                .subscribeWithCallbacks({
                    LogUtil.info("InteractiveGiftViewModel", "enter room fetch interactive gift Rsp:$it")
                    // The loading flag becomes true only when data is present. On error, type 4 is
                    // removed but the loading flag keeps its earlier value.
                    if (it?.iErrCode == 0 && it.tData != null) {
                        interactiveGiftLoading.value = true
                        appendOrUpdateRewardEntrance(RewardEntranceFactory.fromInteractiveGiftRsp(it))
                    } else {
                        interactiveGiftLoading.value = false
                        removeEntrancesOfType(4)
                    }
                }, {
                    LogUtil.info("InteractiveGiftViewModel", "fetch interactive gift error Rsp:Throwable ${it?.message}")
                    removeEntrancesOfType(4)
                })
    }

    fun fetchBoxGiftAward() {
        val request = GetBoxGiftAwardReq()
        // The room id is read from LivingRoomManager at call time. The same call is made again for
        // the follow-up query below.
        request.setLRoomId(LivingRoomManager.getInstance().getCurrentRoomId())
        request.setTUserId(RepositoryUtil.buildUserId())
        NS.get(BoxGiftServiceNs::class.java)
            .getBoxGiftAward(request)
            .map(HttpResultFunc())
            .subscribeWithCallbacks({
                // The result is published before its code is checked, even when it is null. Code 0
                // or 1602 re-queries the box gift, which refreshes the type-3 entrance.
                boxGiftAwardResult.value = it
                it?.also { rsp ->
                    LogUtil.info("BoxGiftViewModel", "reactRsp:${rsp.iCode}")
                    if (rsp.iCode == 0 || rsp.iCode == 1602) {
                        queryBoxGift(LivingRoomManager.getInstance().getCurrentRoomId())
                    }
                }
            }, {
                boxGiftAwardResult.value = null
                LogUtil.info("BoxGiftViewModel", "getBoxGiftAward error:${it?.localizedMessage}")
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the ticker stops it from setting LiveData after the view model is cleared.
        cancelRefresh()
    }

    fun checkInteractiveGiftHandler() {
        rewardEntrances.value?.find { it.activityType == 4  }?.also {
            // && binds tighter than ||, so the page opens for status 2, for status 3, or for
            // status 4 with more than one red point. Status 4 with one red point does not open it.
            if (it.status == 2 || it.status == 3 ||
                it.status == 4 && it.redPointNumber > 1) {
                InteractiveGiftHandler.openInteractiveGiftPage()
            }
        }
    }

    fun queryBoxGift(roomId: Long) {
        val request = QueryBoxGiftReq()
        request.setTUserId(RepositoryUtil.buildUserId())
        request.setLRoomId(roomId)
        NS.get(BoxGiftServiceNs::class.java)
            .queryBoxGiftEvent(request)
            .map(HttpResultFunc())
            .subscribeWithCallbacks({
                LogUtil.info("BoxGiftViewModel", "queryBoxGiftEvent:${it?.iCode}")
                // On code 0 the type-3 entrance is updated, and the history is fetched only when
                // iStatus is 4 and the auto toast type applies. On a non-zero code, type 3 is
                // removed and the history is fetched whenever the auto toast type applies. A
                // failed call removes type 3 and fetches nothing.
                if (it?.iCode == 0) {
                    appendOrUpdateRewardEntrance(RewardEntranceFactory.fromQueryBoxGift(it))
                    if (it.iStatus == 4 && LivingAutoPushManager.isAutoToastType()) {
                        fetchBoxGiftRoomHistory(roomId)
                    }
                } else {
                    removeEntrancesOfType(3)
                    if (LivingAutoPushManager.isAutoToastType()) {
                        fetchBoxGiftRoomHistory(roomId)
                    }
                }
            }, {
                LogUtil.info("BoxGiftViewModel", "queryBoxGiftEvent:Throwable")
                removeEntrancesOfType(3)
            })
    }

    fun removeEntrancesOfType(entranceType: Int) {
        // filterNot always builds a new list, so observers are notified even when nothing was
        // removed.
        rewardEntrances.value = rewardEntrances.value?.filterNot { it.activityType == entranceType }?.toMutableList()
        if ((rewardEntrances.value?.size?:0) > 0) {
            scheduleRefresh()
        }else{
            cancelRefresh()
        }
    }

    private fun fetchBoxGiftRoomHistory(roomId:Long) {
        val request = GetBoxGiftRoomHistoryDataReq(RepositoryUtil.buildUserId(), roomId, 0)
        NS.get(BoxGiftServiceNs::class.java)
            .getBoxGiftRoomHistoryData(request)
            .subscribeWithCallbacks({
                // Only the first detail entry is published. A null or empty response publishes
                // null.
                it?.vDetailInfo?.takeIf { it.size>0 }?.also {
                    boxGiftHistoryData.value = it[0]
                }?: let {
                    boxGiftHistoryData.value = null
                }

                // This runs on both success and failure, after boxGiftHistoryData has been set.
                LivingAutoPushManager.onRoomChanged(0L)
            }, {
                boxGiftHistoryData.value = null
                LivingAutoPushManager.onRoomChanged(0L)
                it?.printStackTrace()
            })
    }

    private fun createLoadingLiveData() = MutableLiveData<Boolean>()

    private fun createRewardEntrancesLiveData() = MutableLiveData<MutableList<RewardEntranceWrapper>?>().apply {
        value = mutableListOf()
    }
}
