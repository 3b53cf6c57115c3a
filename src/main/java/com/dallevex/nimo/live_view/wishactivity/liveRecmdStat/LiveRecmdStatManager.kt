/*
 * A single shared object that passes recommendation stats to registered listeners from two
 * sources: a one-shot network fetch and EventBus notifications. register() subscribes it to the
 * bus, and fetchStat() queries the model and forwards only successful responses. An end event
 * pushes null so listeners can clear their display. release() disposes pending requests and
 * unsubscribes, but keeps the listener list, so views must remove themselves.
 */
package com.dallevex.nimo.live_view.wishactivity.liveRecmdStat

import com.dallevex.mtp.utils.FP
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.event.LiveRecmdStatEndNotifyEvent
import com.dallevex.nimo.event.LiveRecmdStatNotifyEvent
import com.dallevex.nimo.repository.living_room.model.ILiveRecmdPVStatModel
import com.dallevex.nimo.repository.living_room.model.impl.LiveRecmdPVStatModelImpl
import com.calnorel.wup.liveRecmdPVStatServant.GetLiveRecmdPVStatRsp
import com.calnorel.wup.liveRecmdPVStatServant.LiveRecmdPVStat
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object LiveRecmdStatManager {
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Listeners keep insertion order and hold no duplicates; adding and removing are synchronized
     * on this object.
     */
    private val listeners = ArrayList<OnLiveRecmdPVStatEventListener>()
    private var model: ILiveRecmdPVStatModel = LiveRecmdPVStatModelImpl()

    fun register() {
        EventBusManager.registerSafely(this)
    }

    fun fetchStat() {
        // The subscription is stored so that release() can cancel a request that is still in
        // flight.
        val disposable = model.fetchLiveRecmdPvStat().subscribe({
            handleStatResponse(it as GetLiveRecmdPVStatRsp?)
        }, {
            // errors are ignored
        })
        addDisposable(disposable)
    }

    fun release() {
        compositeDisposable?.dispose()
        compositeDisposable = null
        EventBusManager.unregisterSafely(this)
    }

    private fun addDisposable(disposable: Disposable) {
        // release() disposes the composite and then nulls it, so a fresh one is created here; a
        // disposed composite would dispose anything added to it at once.
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

    private fun notifyListeners(liveRecmdPVStat: LiveRecmdPVStat?) {
        if (!FP.empty(listeners)) {
            listeners.forEach {
                it.onPVStatChanged(liveRecmdPVStat)
            }
        }
    }

    private fun handleStatResponse(rsp: GetLiveRecmdPVStatRsp?) {
        rsp?.run {
            // Only iCode 0 counts as success; any other code, or a null response, reaches no
            // listener.
            if (iCode == 0) {
                notifyListeners(tStat)
            }
        }
    }

    interface OnLiveRecmdPVStatEventListener {
        fun onPVStatChanged(liveRecmdPVStat: LiveRecmdPVStat?)
    }

    @Synchronized
    fun addListener(listener: OnLiveRecmdPVStatEventListener?) {
        listener?.run {
            if (!listeners.contains(this)) {
                listeners.add(this)
            }
        }
    }

    @Synchronized
    fun removeListener(listener: OnLiveRecmdPVStatEventListener?) {
        listener?.run {
            listeners.remove(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRecmdStatEndNotifyEvent(liveRecmdStatEndNotifyEvent: LiveRecmdStatEndNotifyEvent) {
        // Null tells listeners that the stat has ended.
        notifyListeners(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRecmdStatNotifyEvent(liveRecmdStatNotifyEvent: LiveRecmdStatNotifyEvent) {
        notifyListeners(liveRecmdStatNotifyEvent.getStat())
    }
}
