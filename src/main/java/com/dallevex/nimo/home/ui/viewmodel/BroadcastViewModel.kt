/*
 * Starts a meeting and loads the current user's meeting info through the LivingVoiceServiceNs
 * service, running each request on the io scheduler and delivering results on the main thread into
 * LiveData. Both requests share the loading flag and one CompositeDisposable. Each subscription is
 * added to that composite so onCleared can cancel whatever is still in flight. Callers must invoke
 * both request methods from the main thread, because onSubscribe sets loading with setValue on the
 * calling thread.
 */
package com.dallevex.nimo.home.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.LiveBroadcastProvider
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.api.LivingVoiceServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.livemeetingserverbase.BeginMeetingReq
import com.calnorel.wup.livemeetingserverbase.BeginMeetingRsp
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoReq
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoRsp
import com.calnorel.wup.livemeetingserverbase.MeetingInfo
import com.calnorel.wup.nimobase.BeginLiveReq

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BroadcastViewModel: ViewModel() {

    /**
     * Fixed room type sent as lRoomType in every begin request.
     */
    private val roomType = 420L
    private val meetingInfo = MutableLiveData<MeetingInfo>()
    val beginMeetingResult = MutableLiveData<BeginMeetingRsp>()
    val error = MutableLiveData<Throwable>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Returns the same MutableLiveData instance, so whoever reads through this getter can also
     * write to it.
     */
    val meetingInfo2 get() = meetingInfo


    private val disposables = CompositeDisposable()
    /**
     * Builds a begin request from the broadcast lcid and the current user, then posts the response
     * to beginMeetingResult or the failure to error.
     */
    fun beginMeeting2(isKickOther: Boolean) {
        val lcid = LiveBroadcastProvider.broadcastLcidData.lcid.toInt()
        val request = BeginMeetingReq().apply {
            tBeginLiveReq = BeginLiveReq().apply {
                lRoomType = roomType
                iLiveLcid = lcid
                // The request carries the flag as an int: true is sent as 1 and false as 0.
                bKickOther = if (isKickOther) 1 else 0
            }
            tUser = RepositoryUtil.buildUserId()
        }

        NS.get(LivingVoiceServiceNs::class.java).beginMeeting(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BeginMeetingRsp> {
                // Runs on the calling thread, not on the io scheduler, which is why this method
                // must be called from the main thread.
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    loading.value = true
                }

                override fun onNext(t: BeginMeetingRsp) {
                    // loading is cleared before the result is set, so observers of
                    // beginMeetingResult already see loading as false.
                    loading.value = false
                    beginMeetingResult.value = t
                }

                override fun onError(e: Throwable) {
                    error.value = e
                    loading.value = false
                }

                override fun onComplete() {}
            })
    }

    /**
     * Queries meeting info with the logged-in user's udbUserId as the anchor; on failure it only
     * clears loading.
     */
    fun fetchMeetingInfo() {
        val request = GetMeetingInfoReq().apply {
            lAnchorUID = UserMgr.getInstance().udbUserId
            tUser = RepositoryUtil.buildUserId()
        }

        NS.get(LivingVoiceServiceNs::class.java).getMeetingInfo(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<GetMeetingInfoRsp> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    // loading is shared with beginMeeting2, so while both requests are in flight
                    // it turns false as soon as either one finishes.
                    loading.value = true
                }

                override fun onNext(t: GetMeetingInfoRsp) {
                    loading.value = false
                    // A response without tInfo leaves the previously loaded meetingInfo unchanged.
                    t.tInfo?.let {
                        meetingInfo.value = t.tInfo
                    }
                }

                override fun onError(e: Throwable) {
                    loading.value = false
                }

                override fun onComplete() {}
            })
    }

    /**
     * Disposing the composite stops pending requests from delivering into LiveData after the
     * ViewModel is gone; any subscription added to it afterwards is disposed immediately.
     */
    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
