/*
 * Drives a new-user watch-time reward: it fetches the reward state for an anchor, reports the
 * watch as finished, claims the reward, and sends a hello to the current anchor with tracking on
 * success. The three reward calls build a request from the anchor ID plus the user ID and Android
 * ID, and they run on io and deliver on the main thread. Every call is tracked in one
 * CompositeDisposable that onCleared disposes. Results go to three nullable LiveData fields, where
 * null marks a failure or a reset. A static companion flag records whether a reward is available,
 * and a stored preference flag, once set, stops requestNewUserWatch from fetching.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.api.SayHelloService
import com.dallevex.nimo.repository.living_room.api.WatchTimeRewardService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.newuseractivityservant.FinishNewUserWatchReq
import com.calnorel.wup.newuseractivityservant.FinishNewUserWatchRsp
import com.calnorel.wup.newuseractivityservant.GetNewUserWatchReq
import com.calnorel.wup.newuseractivityservant.GetNewUserWatchRsp
import com.calnorel.wup.newuseractivityservant.RecvNewUserWatchRewardReq
import com.calnorel.wup.newuseractivityservant.RecvNewUserWatchRewardRsp
import com.calnorel.wup.sayhellobase.SayHelloReq
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class WatchTimeRewardViewModel : ViewModel() {
    companion object {
        /**
         * Lives in the companion, so it is shared by all instances and outlives onCleared; only
         * requestNewUserWatch's callbacks and reset change it.
         */
        private var rewardAvailable = false

        fun isRewardAvailable(): Boolean {
            return rewardAvailable
        }

        /**
         * Reads a stored flag that defaults to false; once markCountDownShown stores true, it
         * reads true from then on.
         */
        fun isCountDownShown(): Boolean {
            return SharedPreferenceManager.getBoolean("living_preference", "watch_time_count_down_60s", false)
        }

        fun markCountDownShown() {
            SharedPreferenceManager.putBoolean("living_preference", "watch_time_count_down_60s", true)
        }
    }

    private var disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    val newUserWatchLiveData = MutableLiveData<GetNewUserWatchRsp?>()
    val finishResultLiveData = MutableLiveData<FinishNewUserWatchRsp?>()
    val recvRewardResultLiveData = MutableLiveData<RecvNewUserWatchRewardRsp?>()

    /**
     * Starts as an empty string and becomes null when the response or the current language's entry
     * is missing.
     */
    private var buttonText: String? = ""
    val buttonTextValue: String?
        get() = buttonText

    fun requestNewUserWatch(anchorUid: Long) {
        // After the count-down flag is set, no request is made and the LiveData keep their current
        // values.
        if (isCountDownShown()) {
            return
        }

        val req = GetNewUserWatchReq()
        req.lAnchorUid = anchorUid
        req.tUser = RepositoryUtil.buildUserId()
        req.sMid = CommonUtil.getAndroidId()

        disposables.add((NS.get(WatchTimeRewardService::class.java) as WatchTimeRewardService).getNewUserWatch(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // buttonText is set before the LiveData write, so observers that read
                    // buttonTextValue inside their callback already see the new text.
                    buttonText = it?.mButtonContent?.get(LanguageUtil.getCurrentLanguage())
                    newUserWatchLiveData.value = it
                    // A status of 0 or 1 marks the reward available; any other status, a null
                    // response or an error clears the flag.
                    rewardAvailable = (it?.iStatus == 1 || it?.iStatus == 0)
                }, {
                    newUserWatchLiveData.value = null
                    rewardAvailable = false
                }))
    }

    fun finishNewUserWatch2(anchorUid: Long) {
        val req = FinishNewUserWatchReq()
        req.lAnchorUid = anchorUid
        req.tUser = RepositoryUtil.buildUserId()
        req.sMid = CommonUtil.getAndroidId()

        disposables.add((NS.get(WatchTimeRewardService::class.java) as WatchTimeRewardService).finishNewUserWatch(req)
                .retry(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    finishResultLiveData.value = it
                }, {
                    finishResultLiveData.value = null
                }))
    }

    fun receiveNewUserReward(anchorUid: Long) {
        val req = RecvNewUserWatchRewardReq()
        req.lAnchorUid = anchorUid
        req.tUser = RepositoryUtil.buildUserId()
        req.sMid = CommonUtil.getAndroidId()

        disposables.add((NS.get(WatchTimeRewardService::class.java) as WatchTimeRewardService)
                .recvNewUserWatchReward(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    recvRewardResultLiveData.value = it
                }, {
                    recvRewardResultLiveData.value = null
                    // Unlike the other reward calls, a failed claim also shows a retry toast
                    // besides writing null.
                    ToastUtil.showShortResource(R.string.try_again)
                }))
    }

    /**
     * Clears all three results and the static availability flag, but leaves buttonText and the
     * count-down preference untouched.
     */
    fun reset() {
        newUserWatchLiveData.value = null
        finishResultLiveData.value = null
        recvRewardResultLiveData.value = null
        rewardAvailable = false
    }

    /**
     * 向当前主播打招呼，成功时上报打点
     */
    fun sayHelloToAnchor2(){
        var req = SayHelloReq()
        // The anchor comes from LivingRoomManager rather than from a parameter.
        req.lAnchorUID = LivingRoomManager.getInstance().getCurrentAnchorId()
        req.tUser = RepositoryUtil.buildUserId()
        disposables.add((NS.get(SayHelloService::class.java) as SayHelloService).sayHelloToAnchor(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only a response code of 0 is tracked; other codes are ignored without
                    // notice, and errors show a generic toast.
                    if(it.iCode  == 0){
                        val trackParams = HashMap<String, String?>()
                        trackParams["type"] = "new_rewards"
                        trackParams["way"] = "game"
                        // fan is "1" when the badge's wear field is 1 and "2" otherwise.
                        trackParams["fan"] = if (UserMgr.getInstance().getBadgeInfo().wear == 1) "1" else "2"
                        trackParams["effect"] = UserMgr.getInstance().getAwardStatus().toString()
                        trackParams["from"] = LivingRoomManager.getInstance().getNormalizedPageTag()
                        trackParams["datasource"] = LivingRoomManager.getInstance().getRoomTag()
                        trackParams["category_id"] = LivingRoomManager.getInstance().getPendingRoomId().toString() + ""
                        trackParams["stream_uid"] = LivingRoomManager.getInstance().getCurrentAnchorId().toString() + ""
                        trackParams["from"] = LivingRoomManager.getInstance().getCurrentPageTag()
                        DataTrackerManager.getInstance().onEvent("live_talk_success", trackParams)
                        LogUtil.debugWithTag("LivingRoomSayHelloViewHolder", "say hello success")
                    }
                },{
                    ToastUtil.showShortResource(R.string.unknown_error_tips_text)
                }))

    }


}
