/*
 * Keeps one shared copy of an anchor's wish tally records and passes updates to registered
 * listeners. register subscribes to the event bus and fetches the current anchor's tally. The
 * result is stored in tallyRecords and given to the wish-event listeners. When NiMoAppApi.isTv is
 * true, the ended records also go to the publish controller, so setPublishController must be
 * called before register for that step to reach it. Pushed WishNotifyEvents reach the same
 * listeners but leave tallyRecords untouched. A separate one-second timer, which callers start and
 * stop, counts down every stored record and reports the new list to the timer listeners.
 */
package com.dallevex.nimo.live_view.wishactivity.wish

import com.dallevex.mtp.utils.FP
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.event.WishNotifyEvent
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.live_api.ILiveApi
import com.dallevex.nimo.repository.living_room.model.IWishModel
import com.dallevex.nimo.repository.living_room.model.impl.WishModelImpl
import com.dallevex.nimo.utils.LogUtil
import com.duowan.NimoStreamer.ItemTallyRecord
import com.duowan.NimoStreamer.ItemTallyRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

object WishManager {

    /**
     * Receives the full tally after a fetch or a push; null means the fetch failed or the push
     * carried no records.
     */
    interface OnWishEventListener {
        fun onItemTallyUpdated(rsp: ItemTallyRsp?)
    }

    /**
     * Receives only records whose iIsEnd is 1, and only when NiMoAppApi.isTv is true.
     */
    interface OnWishPublishController {
        fun publish(tallyRecord: List<ItemTallyRecord>)
    }

    interface OnWishTallyRecordTimerListener {
        fun onTallyRecordsChanged(tallyRecords: List<ItemTallyRecord>?)
    }

    private val wishEventListeners: ArrayList<OnWishEventListener> = arrayListOf()
    private val tallyRecordTimerListeners: ArrayList<OnWishTallyRecordTimerListener> = arrayListOf()

    private var disposables: CompositeDisposable? = null
    private val wishModel: IWishModel = WishModelImpl()
    /**
     * Holds the last fetched list, which each tick replaces rather than mutates; it is null before
     * the first fetch and after destroy.
     */
    private var tallyRecords: List<ItemTallyRecord>? = null
    private var publishController: OnWishPublishController? = null

    /**
     * Each subscription to this interval starts its own count at 0 and emits once a second on the
     * main thread, so startCountDownTimer must never hold two subscriptions at once.
     */
    private var tickObservable = Observable
        .interval(1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    private var timerDisposable: Disposable? = null


    /**
     * Builds a new list from clones whose iLeftTime is one lower, so 30 becomes 29, and listeners
     * holding the previous list see it unchanged. A clone that is not an ItemTallyRecord keeps the
     * original record, and with no records the listeners get null.
     */
    private fun onCountDownTick(tick: Long) {
        val newRecords = tallyRecords?.map {
            val c = it.clone()
            if (c is ItemTallyRecord) {
                c.iLeftTime = c.iLeftTime - 1
                c
            } else {
                it
            }
        }?.toList()
        tallyRecords = newRecords
        notifyTallyRecordTimerListeners(newRecords)
        LogUtil.info("AnchorWishListContainer", "startCountDownTimer $tick")
    }

    /**
     * Creates the composite lazily because destroy sets it to null, so a later register still has
     * one to add to.
     */
    private fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables?.add(disposable)
    }

    private fun notifyEndedRecords() {
        val endedRecords = tallyRecords?.filter {
            it.iIsEnd == 1
        }

        // Nothing is published when the list is null or no record has ended.
        if (endedRecords.isNullOrEmpty()) return

        publishController?.publish(endedRecords)
    }

    private fun requestAnchorWish(anchorId: Long) {
        LogUtil.info("WishManager", "getAnchorWish $anchorId")
        val holder = (wishModel.fetchWishByAnchor(anchorId) as Observable<ItemTallyRsp>)
            .subscribe({ rsp ->
                handleAllItemTally(rsp)
            }, { e ->
                handleAllItemTallyError(e)
            })
        // Kept so that destroy can cancel a fetch that is still running.
        addDisposable(holder)
    }

    private fun handleAllItemTally(rsp: ItemTallyRsp?) {
        LogUtil.info("WishManager", "getAllItemTally $rsp")
        tallyRecords = rsp?.vRecord
        notifyWishEventListeners(rsp)
        if (NiMoAppApi.isTv) {
            notifyEndedRecords()
        }
    }

    /**
     * Listeners get null, the same signal as an empty push, and tallyRecords keeps its previous
     * value.
     */
    private fun handleAllItemTallyError(e: Throwable) {
        LogUtil.info("WishManager", "getAllItemTally error ${e.message}")
        notifyWishEventListeners(null)
    }

    private fun notifyWishEventListeners(rsp: ItemTallyRsp?) {
        if (!FP.empty(wishEventListeners)) {
            for (l in wishEventListeners) {
                l.onItemTallyUpdated(rsp)
            }
        }
    }

    private fun notifyTallyRecordTimerListeners(tallyRecords: List<ItemTallyRecord>?) {
        if (!FP.empty(tallyRecordTimerListeners)) {
            for (l in tallyRecordTimerListeners) {
                l.onTallyRecordsChanged(tallyRecords)
            }
        }
    }

    @Synchronized
    fun addWishEventListener(listener: OnWishEventListener?) {
        // Null and duplicate listeners are ignored, so each listener is called once per update.
        if (null != listener && !wishEventListeners.contains(listener)) {
            wishEventListeners.add(listener)
        }
    }

    @Synchronized
    fun addTallyRecordTimerListener(listener: OnWishTallyRecordTimerListener?) {
        if (null != listener && !tallyRecordTimerListeners.contains(listener)) {
            tallyRecordTimerListeners.add(listener)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWishNotifyEvent(wishNotifyEvent: WishNotifyEvent) {
        // Only the timestamp and the records are copied into a new response, and a null or empty
        // record list is reported as null.
        val data = wishNotifyEvent.itemTallyMessage
        val records = data.vRecord
        if (records == null || records.isEmpty()) {
            notifyWishEventListeners(null)
        } else {
            val rsp = ItemTallyRsp()
            rsp.lTimestamp = data.lTimestamp
            rsp.vRecord = records
            notifyWishEventListeners(rsp)
        }
    }

    fun register() {
        EventBusManager.registerSafely(this)
        // Registers for pushes first, then fetches the tally for the anchor id that the live
        // feature reports.
        requestAnchorWish((FeatureManager.getFeature(ILiveApi::class.java) as ILiveApi).getAnchorId())
    }

    /**
     * Returns true when any stored record has iIsEnd 0, and false for a null or empty list or when
     * no record has 0.
     */
    fun hasUnfinishedWish(): Boolean {
        if (null == tallyRecords) return false

        for (i in tallyRecords!!.indices) {
            val record = tallyRecords!![i]
            if (record.iIsEnd == 0) {
                return true
            }
        }
        return false
    }

    /**
     * The listener lists are kept, so listeners added before destroy still get updates after the
     * next register.
     */
    fun destroy() {
        disposables?.let {
            it.dispose()
            disposables = null
        }

        EventBusManager.unregisterSafely(this)

        tallyRecords = null
        publishController = null
    }

    @Synchronized
    fun removeWishEventListener(listener: OnWishEventListener?) {
        if (null != listener) {
            wishEventListeners.remove(listener)
        }
    }

    @Synchronized
    fun removeTallyRecordTimerListener(listener: OnWishTallyRecordTimerListener?) {
        if (null != listener) {
            tallyRecordTimerListeners.remove(listener)
        }
    }

    fun setPublishController(controller: OnWishPublishController) {
        publishController = controller
    }

    /**
     * Disposes the subscription but keeps the reference, so startCountDownTimer sees it as
     * disposed and subscribes again.
     */
    fun stopCountDownTimer() {
        timerDisposable?.let {
            if (!it.isDisposed) {
                timerDisposable?.dispose()
            }
        }
    }

    /**
     * Subscribes only when there is no subscription or the last one is disposed, so repeated calls
     * keep a single timer; a restarted timer counts its ticks from 0 again.
     */
    fun startCountDownTimer() {
        timerDisposable?.let {
            if (it.isDisposed) {
                timerDisposable = tickObservable.subscribe { tick ->
                    onCountDownTick(tick)
                }
            }
        } ?: kotlin.run {
            timerDisposable = tickObservable.subscribe { tick ->
                onCountDownTick(tick)
            }
        }
    }
}
