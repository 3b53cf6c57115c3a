/*
 * Looks up a live channel by alias or numeric room id, and picks a room from a list of streamers
 * by asking which rooms are online. Results are posted to LiveData. Every query does its network
 * work on the io scheduler and delivers on the main thread. Each subscription goes into one
 * CompositeDisposable that is disposed in onCleared. Both channel lookups write the same
 * channelInfoLiveData and errorLiveData, so when queries overlap, the response that arrives last
 * is the value observers end with.
 */
package com.dallevex.nimo.app_main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.home.api.RoomOnLineStatusService
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceNew
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.livecacheservant.BatchRoomOnlineReq
import com.calnorel.wup.livecacheservant.BatchRoomOnlineRsp
import com.calnorel.wup.nimo_buss.LiveChannelStaticVo
import com.calnorel.wup.nimo_buss.LiveChannelToCParam
import com.calnorel.wup.nimo_buss.StreamerIdInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.random.Random

class QueryRoomInfoViewModel : ViewModel() {

    val channelInfoLiveData = MutableLiveData<LiveChannelStaticVo?>()
    val errorLiveData = MutableLiveData<Throwable?>()
    val matchRoomLiveData = MutableLiveData<MatchRoom?>()

    /**
     * Disposing this in onCleared stops pending callbacks from posting into LiveData after the
     * ViewModel is gone.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Alias and room-id lookups call the same endpoint, differing only in the parameter field set
     * and the searchType value.
     */
    fun queryByAlias(alias: String) {
        val param = LiveChannelToCParam()
        param.aliase = alias
        param.searchType = 3

        val disposable = NS.get(LivingRoomServiceNew::class.java)
            .liveChannelStatic(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                channelInfoLiveData.value = it
            }, Consumer {
                errorLiveData.value = it
            })
        disposables.add(disposable)
    }

    fun queryByRoomId(roomId: String) {
        val realRoomId: Long
        // A non-numeric or out-of-range id such as "12a" throws here and the method returns
        // without posting to either LiveData.
        try {
            realRoomId = java.lang.Long.parseLong(roomId)
        } catch (e: Exception) {
            return
        }

        val param = LiveChannelToCParam()
        param.channelId = realRoomId
        param.searchType = 1

        val disposable = NS.get(LivingRoomServiceNew::class.java)
            .liveChannelStatic(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                channelInfoLiveData.value = it
            }, Consumer {
                errorLiveData.value = it
            })
        disposables.add(disposable)
    }

    fun queryOnlineStatus(streamerIds: MutableList<StreamerIdInfo>) {
        // An empty list posts nothing; this also guarantees index 0 exists for the fallback below.
        if (streamerIds.isEmpty()) return
        val req = BatchRoomOnlineReq()
        req.tUser = RepositoryUtil.buildUserId()
        val ids = ArrayList<Long>()
        for (streamerIdInfo in streamerIds) {
            ids.add(streamerIdInfo.roomId)
        }
        // The ids are sent in random order; the chosen online room follows the iteration order of
        // the returned map, not the order of streamerIds.
        ids.shuffle(Random)
        req.vRoomId = ids
        val disposable = NS.get(RoomOnLineStatusService::class.java)
            .getRoomsIsOnlineBatch(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { rsp: BatchRoomOnlineRsp? ->
                val onlineList = ArrayList<StreamerIdInfo>()
                // A null response or null map leaves onlineList empty, which falls through to the
                // offline fallback.
                if (rsp != null) {
                    val map: Map<Long?, Int?>? = rsp.mRoomsIsOnline
                    map?.forEach {
                        // A value of 1 marks the room as online
                        if (it.value == 1) {
                            // When several entries share a roomId, only the first matching one is
                            // used.
                            val streamerIdInfo = streamerIds.firstOrNull { id ->
                                id.roomId == it.key
                            }
                            if (streamerIdInfo != null) {
                                onlineList.add(streamerIdInfo)
                            }
                        }
                    }
                }
                // Example: for streamers A and B, a response {A:0, B:1} posts MatchRoom(B, online
                // = true); an empty response posts MatchRoom(A, online = false).
                if (onlineList.size > 0) {
                    val first = onlineList.toList()[0]
                    matchRoomLiveData.value = MatchRoom(first.roomId, first.uid, true)
                } else {
                    val first = streamerIds.toList()[0]
                    matchRoomLiveData.value = MatchRoom(first.roomId, first.uid, false)
                }
            }, Consumer {
                // Request errors post null here rather than going to errorLiveData.
                matchRoomLiveData.value = null
            })
        disposables.add(disposable)
    }

    /**
     * anchorId is filled from StreamerIdInfo.uid.
     */
    data class MatchRoom(var roomId: Long, var anchorId: Long, var online: Boolean)
}
