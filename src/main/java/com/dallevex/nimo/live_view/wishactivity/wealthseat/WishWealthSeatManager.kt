/*
 * A single shared object holding the streamer's wealth seat state: the latest WealthSeatDetailInfo
 * and seat id, with registered listeners told whenever these change. init() subscribes to EventBus
 * and fetches the detail for the current anchor and room, and later push events overwrite the same
 * state. Start, end and restart go through the model and report back through the caller's
 * Consumers. Start stores the new seat id and end blanks it, and both hasSeatId() and
 * endSeatActivity() read that id. release() drops requests, state and the bus subscription, but
 * not the listeners.
 */
package com.dallevex.nimo.live_view.wishactivity.wealthseat

import android.text.TextUtils
import com.dallevex.mtp.utils.FP
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.event.WealthSeatNotifyEvent
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.live_api.ILiveApi
import com.dallevex.nimo.repository.living_room.model.IWealthSeatModel
import com.dallevex.nimo.repository.living_room.model.impl.WealthSeatModelImpl
import com.calnorel.wup.nimobase.EndWealthSeatActivityRsp
import com.calnorel.wup.nimobase.StartWealthSeatActivityRsp
import com.calnorel.wup.wealthseatservant.GetWealthSeatDetailInfoRsp
import com.calnorel.wup.wealthseatservant.WealthSeatDetailInfo
import com.calnorel.wup.wealthseatservant.WealthUserInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object WishWealthSeatManager {

    private val model: IWealthSeatModel = WealthSeatModelImpl()
    private var detailInfo: WealthSeatDetailInfo? = null
    private val listeners = ArrayList<OnWealthSeatEventListener>()
    /**
     * The id is null before any response or after release(), and an empty string after an end or a
     * clearing push; hasSeatId() treats both as no seat.
     */
    private var seatId: String? = null
    private var compositeDisposable: CompositeDisposable? = null

    fun init() {
        EventBusManager.registerSafely(this)
        fetchDetailInfo()
    }

    fun hasSeatId() : Boolean {
        return !TextUtils.isEmpty(seatId)
    }

    fun fetchDetailInfo() {
        // Both ids are read at call time, so each fetch targets whatever anchor and room ILiveApi
        // reports at that moment.
        val anchorId = FeatureManager.getFeature(ILiveApi::class.java).getAnchorId()
        val liveId = FeatureManager.getFeature(ILiveApi::class.java).getRoomId()
        val disposable = model.fetchWealthSeatByRoom(anchorId, liveId).subscribe({
            handleDetailResponse(it as GetWealthSeatDetailInfoRsp?)
        }, {
            handleDetailError(it)
        })
        addDisposable(disposable)
    }

    fun release() {
        compositeDisposable?.dispose()
        compositeDisposable = null
        detailInfo = null
        seatId = null
        EventBusManager.unregisterSafely(this)
    }

    private fun notifyUserUpdate(tUserInfo: WealthUserInfo?) {
        if (!FP.empty(listeners)) {
            listeners.forEach {
                it.onUserUpdated(tUserInfo)
            }
        }
    }

    private fun notifyDetailUpdate(wealthSeatDetailInfo: WealthSeatDetailInfo?) {
        if (!FP.empty(listeners)) {
            listeners.forEach {
                it.onDetailUpdated(wealthSeatDetailInfo)
            }
        }
    }

    private fun handleDetailResponse(rsp: GetWealthSeatDetailInfoRsp?) {
        // A null response leaves detail and seat id null, and listeners still get both callbacks,
        // each with null.
        detailInfo = rsp?.tInfo
        seatId = detailInfo?.sWealthSeatId
        notifyDetailUpdate(detailInfo)
        notifyUserUpdate(rsp?.tUserInfo)
    }

    private fun handleDetailError(e: Throwable) {
        // seatId is left unchanged here, so an earlier seat id is still seen by hasSeatId() and
        // endSeatActivity().
        detailInfo = null
        notifyDetailUpdate(null)
        notifyUserUpdate(null)
    }

    // 开启捐赠计划
    fun startSeatActivity(targetAmount: Long, onSuccess: Consumer<String>?, onError: Consumer<Throwable>?) {
        // Outside the streamer platform, the caller's onError receives an exception and no request
        // is sent.
        if (!NiMoAppApi.isTv) {
            onError?.accept(Exception("must call in Streamer Platform"))
            return
        }
        // A negative amount returns without calling either callback; zero is sent as it is.
        if (targetAmount<0) return
        addDisposable(model.fetchWealthSeatByPayNum(targetAmount).subscribe({
            handleStartResponse(onSuccess, it as StartWealthSeatActivityRsp)
        }, {
            handleStartError(onError, it)
        }))
    }

    // 重启捐赠计划
    fun restartSeat(targetAmount: Long, onSuccess: Consumer<String>?, onError: Consumer<Throwable>?) {
        // The start runs only after the end request succeeds, and an end failure goes to onError
        // with no start attempted. Without a seat id, endSeatActivity returns at once and neither
        // callback fires.
        endSeatActivity({
            startSeatActivity(targetAmount, onSuccess, onError)
        }, {
            dispatchError(onError, it)
        })
    }

    // 结束捐赠计划
    fun endSeatActivity(onSuccess: Consumer<Void>?, onError: Consumer<Throwable>?) {
        if (TextUtils.isEmpty(seatId)) return
        // seatId is a mutable property, so it is read again here, with a fallback that returns if
        // it is null.
        addDisposable(model.fetchWealthSeatById(seatId?:return).subscribe({
            handleEndResponse(onSuccess, it as EndWealthSeatActivityRsp?)
        }, {
            handleEndError(onError, it)
        }))
    }

    fun getDetailInfo(): WealthSeatDetailInfo? {
        return detailInfo
    }

    @Synchronized
    fun addListener(listener: OnWealthSeatEventListener?) {
        listener?.run {
            if (!listeners.contains(this)) {
                listeners.add(this)
            }
        }
    }

    @Synchronized
    fun removeListener(listener: OnWealthSeatEventListener?) {
        listener?.run {
            listeners.remove(this)
        }
    }

    private fun addDisposable(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

    private fun handleStartResponse(onSuccess: Consumer<String>?, rsp: StartWealthSeatActivityRsp) {
        seatId = rsp.sWealthSeatId
        onSuccess?.accept(rsp.sWealthSeatId)
    }

    private fun handleStartError(onError: Consumer<Throwable>?, e: Throwable) {
        onError?.accept(e)
    }

    private fun handleEndResponse(onSuccess: Consumer<Void>?, rsp: EndWealthSeatActivityRsp?) {
        // Setting the id to an empty string rather than null still makes hasSeatId() return false.
        seatId = ""
        onSuccess?.accept(null)
    }

    private fun handleEndError(onError: Consumer<Throwable>?, e: Throwable) {
        onError?.accept(e)
    }

    private fun dispatchError(onError: Consumer<Throwable>?, e: Throwable) {
        onError?.accept(e)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWealthSeatNotifyEvent(wealthSeatNotifyEvent: WealthSeatNotifyEvent) {
        val notify = wealthSeatNotifyEvent.getNotify()
        // Pushes never call onUserUpdated; only the detail callback runs. A type 0 or 1 push whose
        // tInfo is null leaves both detailInfo and seatId null.
        when(notify.iType) {
            0,1 -> { // update carries the current seat info
                detailInfo = notify.tInfo
                seatId = detailInfo?.sWealthSeatId
                notifyDetailUpdate(detailInfo)
            }
            else -> { // any other type clears the seat
                detailInfo = null
                seatId = ""
                notifyDetailUpdate(null)
            }
        }
    }

    interface OnWealthSeatEventListener {
        fun onUserUpdated(tUserInfo: WealthUserInfo?)
        fun onDetailUpdated(wealthSeatDetailInfo: WealthSeatDetailInfo?)
    }
}
