/*
 * Backs the room's more-functions dialog by sending three independent requests and publishing
 * their results through lazily created LiveData holders that the UI observes. The play and
 * activity response is rewritten in place before it is published: its remind flags are adjusted
 * using click records kept in SharedPreferenceManager. When asked, that same step also picks one
 * item for remindLiveData. Only the remind pick uses postValue; every other write uses setValue,
 * which LiveData requires on the main thread. markActivityClicked and clearPlayRemind change the
 * lists already published and then assign them again, so observers are notified.
 */
package com.dallevex.nimo.living_room.more_dialog

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.commons.utils.isToday
import com.dallevex.nimo.repository.living_room.api.GamePanelServiceNs
import com.dallevex.nimo.repository.living_room.api.PlayAndActivityService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.gamehallbase.GetFunnyGameNoticeReq
import com.calnorel.wup.gamehallbase.GetFunnyGameNoticeRsp
import com.calnorel.wup.gamehallbase.FunnyGameNotice
import com.calnorel.wup.gamehallbase.GetGameHallEntranceReq
import com.calnorel.wup.gamehallbase.GetGameHallEntranceRsp
import com.calnorel.wup.nimo_buss.ActivityPosition
import com.calnorel.wup.nimo_buss.PlayAndActivityListParam
import com.calnorel.wup.nimo_buss.PlayAndActivityListView
import huya.com.network.rx.HttpResultFunc
import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlin.LazyThreadSafetyMode

class MoreFunctionViewModel : BaseViewModel() {

    /**
     * The lazy holders use no locking, so the first access must not race across threads; whichever
     * comes first, an observer or a callback, creates the holder.
     */
    val activityListLiveData by lazy(LazyThreadSafetyMode.NONE) {
        createActivityListLiveData()
    }
    val playListLiveData by lazy(LazyThreadSafetyMode.NONE) {
        createPlayListLiveData()
    }
    val entranceLiveData by lazy(LazyThreadSafetyMode.NONE) {
        createEntranceLiveData()
    }
    val remindLiveData by lazy(LazyThreadSafetyMode.NONE) {
        createRemindLiveData()
    }
    val funnyNoticeLiveData by lazy(LazyThreadSafetyMode.NONE) {
        createFunnyNoticeLiveData()
    }


    /**
     * Any failure, including a non-zero iCode, leaves entranceLiveData at null rather than an old
     * value.
     */
    fun requestGameHallEntrance(roomId: Long){
        val request = GetGameHallEntranceReq()
        request.tUser = RepositoryUtil.buildUserId()
        request.lRoomID = roomId

        val observable = NS.get(GamePanelServiceNs::class.java).getGameHallEntrance(request)

        subscribeWithCallbacks(observable, this::onGameHallEntranceResult,
            this::onGameHallEntranceError)
    }

    /**
     * A non-zero iCode is treated like a transport error, so observers never see vInfos from a
     * rejected response.
     */
    private fun onGameHallEntranceResult(rsp: GetGameHallEntranceRsp?) {
        if (rsp == null || rsp.iCode != 0) {
            entranceLiveData.value = null
            return
        }
        entranceLiveData.value = rsp.vInfos
    }

    private fun onGameHallEntranceError(e: Throwable?) {
        entranceLiveData.value = null
        LogUtil.info(TAG, "error ${e?.localizedMessage}")
    }

    /**
     * A null forRemind is treated the same as false: the lists are still adjusted, but no item is
     * posted to remindLiveData.
     */
    fun requestPlayAndActivityList(roomId: Long, gameType: Long, forRemind : Boolean?){
        val param = PlayAndActivityListParam()
        param.baseParam = RepositoryUtil.buildBaseParam()
        val language = LanguageUtil.getCurrentLanguage()
        param.language = language
        param.gameType = gameType
        param.roomId = roomId
        param.regionCode = RegionProvider.getCountryCode()
        param.countryCode = RegionProvider.getLanguageCode()
        // toInt throws on non-numeric text, so an unparsable lcid falls back to 1033 instead of
        // failing the request.
        param.lcid = kotlin.runCatching {  RegionProvider.getLcid().toInt()  }.getOrDefault(1033)
        param.pushDeviceType = 1


        // Runs on every parsed response before subscribers see it. For plays, a remindType of 1
        // becomes 0 once a click flag is stored under the item's id. For activities with strategy
        // 2, a stored click flag writes the current time under a second preference file and sets
        // strategy 3. For strategy 1, only a click time from today sets 3, so a daily reminder
        // returns on a later day.
        val function: (PlayAndActivityListView) -> ObservableSource<PlayAndActivityListView> = {
            val playList: ArrayList<ActivityPosition>? = it.playList
            val activityList: ArrayList<ActivityPosition>? = it.activityList

            playList?.forEach { playItem ->
                if (playItem.remindType == 1 && SharedPreferenceManager.getBoolean("living_preference", "${playItem.id}", false)) {
                    // When the user has clicked on play, close the prompt
                    playItem.remindType = 0
                }
            }

            activityList?.forEach { activityItem ->
                if (activityItem.remindStrategy == 2) {
                    if (SharedPreferenceManager.getBoolean("living_preference", "${activityItem.id}", false)) {
                        // Activity clicked
                        SharedPreferenceManager.putLong("living_more_function_preference", "${activityItem.id}", System.currentTimeMillis())
                        LogUtil.debugWithTag(TAG, "${activityItem.title} activity had clicked.")

                        activityItem.remindStrategy = 3
                    }
                } else if (activityItem.remindStrategy == 1) {
                    // Check if clicked in today
                    val clickedTime = SharedPreferenceManager.getLong("living_more_function_preference", "${activityItem.id}", 0)
                    val preParseClicked = clickedTime.toLong()
                    LogUtil.debugWithTag(TAG, "${activityItem.title} activity had clicked in today : ${preParseClicked.isToday()}")
                    // A missing record reads as 0, and the > 0 check rejects it before isToday is
                    // consulted.
                    if (preParseClicked > 0 && preParseClicked.isToday()) {
                        activityItem.remindStrategy = 3
                    }
                }
            }

            val remindPlay: ActivityPosition? = it.activityList?.firstOrNull { item ->
                item.remindType == 1 && item.remindStrategy == 2
            }
            val todayRemindPlay: ActivityPosition? = it.activityList?.firstOrNull { item ->
                item.remindType == 1 && item.remindStrategy == 1
            }
            if (forRemind == true) {
                // The candidates are computed after the rewrites above, so clicked items are
                // already excluded. A null side counts as weight 0 and ties go to the activity:
                // weights 5 and 5 give a difference of 0, which picks remindPlay, while 3 against
                // 7 picks liveRemind.
                val liveRemind = it.playList?.firstOrNull { play ->
                    play.remindType == 1
                }
                // 取权重大的那个
                var position: ActivityPosition? = if ((remindPlay?.weight ?: 0) - (liveRemind?.weight ?: 0) >= 0) {  remindPlay  } else {  liveRemind  }

                // Today's reminder is used only when the weight comparison produced null.
                position = position ?: todayRemindPlay

                // postValue can be called from any thread, unlike the setValue writes in the
                // callbacks.
                remindLiveData.postValue(position)
                LogUtil.info(TAG, "needRemind play/activity title:${position?.title} id:${position?.id} iconUrl:${position?.iconUrl}")

                // 在自动弹窗的时候， 排在首个的是更加位置
                if (todayRemindPlay != null && position == todayRemindPlay) {
                    // Moves the chosen daily item to the front of the same list that
                    // onPlayAndActivitySuccess will publish.
                    activityList?.apply {
                        remove(todayRemindPlay)
                        add(0, todayRemindPlay)
                    }
                }


            }

            Observable.just(it)
        }
        // An error from the request or from HttpResultFunc skips the flatMap step and goes
        // straight to onPlayAndActivityError.
        val observable = NS.get(PlayAndActivityService::class.java).getPlayAndActivityList(param)
            .map(HttpResultFunc())
            .flatMap(function)
        subscribeWithCallbacks(observable, this::onPlayAndActivitySuccess, this::onPlayAndActivityError)
    }

    /**
     * A null payload keeps both lists at their previous values.
     */
    private fun onPlayAndActivitySuccess(it: PlayAndActivityListView?) {
        if (it == null) {
            return
        }
        activityListLiveData.value = it.activityList
        playListLiveData.value = it.playList
    }

    /**
     * Only the remind holder is cleared here; the lists keep whatever they last showed.
     */
    private fun onPlayAndActivityError(e: Throwable?) {
        remindLiveData.value = null
        LogUtil.info(TAG, "error ${e?.localizedMessage}")
    }

    fun requestFunnyGameNotice(){
        val request = GetFunnyGameNoticeReq()
        request.tUser = RepositoryUtil.buildUserId()

        val observable = NS.get(GamePanelServiceNs::class.java).getFunnyGameNotice(request)

        subscribeWithCallbacks(
            observable, this::onFunnyGameNoticeResult,
            this::onFunnyGameNoticeError)
    }

    /**
     * Same rule as the entrance result: a null response or a non-zero iCode publishes null.
     */
    private fun onFunnyGameNoticeResult(rsp: GetFunnyGameNoticeRsp?) {
        if (rsp == null || rsp.iCode != 0) {
            funnyNoticeLiveData.value = null
            return
        }
        funnyNoticeLiveData.value = rsp.vNotice
    }

    private fun onFunnyGameNoticeError(e: Throwable?) {
        funnyNoticeLiveData.value = null
        LogUtil.info(TAG, "getFunnyGameNotice error ${e?.localizedMessage}")
    }

    /**
     * funnyNoticeLiveData is not reset here; its request carries no room id.
     */
    fun resetRoomLiveData(){
        LogUtil.debugWithTag(TAG,"resetRoomLiveData called.")
        activityListLiveData.value = null
        playListLiveData.value = null
        remindLiveData.value = null
        entranceLiveData.value = null
    }

    /**
     * The same list is assigned again only to notify observers. An id with no match still triggers
     * a notification, but nothing changes.
     */
    fun markActivityClicked(id: Long) {
        activityListLiveData.value?.find { it.id == id }?.apply {
            remindStrategy = 3
        }
        activityListLiveData.value = activityListLiveData.value
    }

    /**
     * Follows the pattern of markActivityClicked, but for plays: a remindType of 0 hides the badge
     * in the adapter.
     */
    fun clearPlayRemind(id: Long) {
        playListLiveData.value?.find { it.id == id }?.apply {
            remindType = 0
        }
        playListLiveData.value = playListLiveData.value
    }

    private fun createActivityListLiveData(): MutableLiveData<ArrayList<ActivityPosition>?> {
        return MutableLiveData<ArrayList<ActivityPosition>?>()
    }

    private fun createPlayListLiveData(): MutableLiveData<ArrayList<ActivityPosition>?> {
        return MutableLiveData<ArrayList<ActivityPosition>?>()
    }

    /**
     * Typed as Any, so observers must cast the vInfos value themselves.
     */
    private fun createEntranceLiveData(): MutableLiveData<Any> {
        return MutableLiveData<Any>()
    }

    private fun createRemindLiveData(): MutableLiveData<ActivityPosition> {
        return MutableLiveData<ActivityPosition>()
    }

    private fun createFunnyNoticeLiveData(): MutableLiveData<ArrayList<FunnyGameNotice>?> {
        return MutableLiveData<ArrayList<FunnyGameNotice>?>()
    }

    companion object {
        private const val TAG = "MoreFunctionViewModel"
    }
}
