/*
 * Reads and writes the meeting theme of an anchor's room through VoiceManagerService. Both
 * requests run on the io scheduler and deliver on the main thread. Each registers its Disposable
 * in the shared disposables container the moment it subscribes, so onCleared can cancel any call
 * still in flight. Reads land in themeLiveData and writes in setThemeLiveData. On failure either
 * one is set to null and a retry toast is shown, so observers must read null as a failed request
 * rather than an empty theme.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.repository.living_room.api.VoiceManagerService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.livemeetingserverbase.GetMeetingThemeReq
import com.calnorel.wup.livemeetingserverbase.GetMeetingThemeRsp
import com.calnorel.wup.livemeetingserverbase.MeetingThemeInfo
import com.calnorel.wup.livemeetingserverbase.SetMeetingThemeReq
import com.calnorel.wup.livemeetingserverbase.SetMeetingThemeRsp

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RoomThemeViewModel : ViewModel() {
    ///theme
    val themeLiveData = MutableLiveData<GetMeetingThemeRsp>()
    /**
     * Receives the server's reply to setMeetingTheme2, or null when the call failed.
     */
    val setThemeLiveData = MutableLiveData<SetMeetingThemeRsp>()

    /**
     * Shared by both requests. Once onCleared disposes it, it stays disposed, and RxJava disposes
     * any Disposable added afterwards at once, so a request started after clearing delivers
     * nothing.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    fun fetchMeetingTheme(anchorId: Long) {
        val param: GetMeetingThemeReq =
            GetMeetingThemeReq().apply {
                lAnchorUID = anchorId
                tUser = RepositoryUtil.buildUserId()
            }

        val call = NS.get(VoiceManagerService::class.java)
        call.getMeetingTheme(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<GetMeetingThemeRsp> {
                // Registering in onSubscribe, before any result arrives, lets onCleared cancel the
                // call even while the response is still pending.
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: GetMeetingThemeRsp) {
                    themeLiveData.value = t
                }

                override fun onError(e: Throwable) {
                    // Null is posted so observers can tell a failed load apart from a stale
                    // earlier theme; the toast is shown as well.
                    themeLiveData.value = null
                    ToastUtil.showShortText(ResourceUtils.getString(R.string.try_again))
                }

                override fun onComplete() {}
            })
    }

    /**
     * Sends themeInfo as the anchor's new theme. The outcome is reported only through
     * setThemeLiveData, never returned to the caller.
     */
    fun setMeetingTheme2(anchorId: Long, themeInfo: MeetingThemeInfo) {
        val param: SetMeetingThemeReq = SetMeetingThemeReq()
            .apply {
                lAnchorUID = anchorId
                tUser = RepositoryUtil.buildUserId()
                tTheme = themeInfo
            }

        val call = NS.get(VoiceManagerService::class.java)
        call.setMeetingTheme(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<SetMeetingThemeRsp> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: SetMeetingThemeRsp) {
                    setThemeLiveData.value = t
                }


                override fun onError(e: Throwable) {
                    ToastUtil.showShortText(ResourceUtils.getString(R.string.try_again))
                    setThemeLiveData.value = null
                }

                override fun onComplete() {}
            })
    }

    /**
     * Disposing every pending theme call here stops callbacks from writing LiveData or showing
     * toasts after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
