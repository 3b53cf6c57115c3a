/*
 * Shows an anchor's received heart total in a clickable container, fetching it from the
 * heart-status model and keeping it current through event bus pushes. The count lives in a
 * companion field shared by every instance, so a view that is newly built or reattached redraws
 * the last known value before any fetch returns. A fetch starts at construction, on each click and
 * on reattach after a detach. Each attach registers with the event bus and logs a show event, and
 * each detach unregisters and drops pending fetches.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.RefreshAnchorHeartCountEvent
import com.dallevex.nimo.event.SendAnchorHeartCountNotifyEvent
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.living_room.model.impl.SendHeartModelImpl
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil

import io.reactivex.disposables.CompositeDisposable

import com.dallevex.nimo.libpayment.R

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnchorWishHeartCountContainer : ConstraintLayout {

    private var heartCountView: TextView? = null

    /**
     * Holds the in-flight fetch subscriptions. Clearing it on detach means results that arrive
     * after detach are dropped.
     */
    private var disposables = CompositeDisposable()

    /**
     * Set on detach because clearing may have dropped a pending fetch, so the next attach fetches
     * once and resets it. It stays false for the first attach because the constructor has already
     * fetched.
     */
    private var refetchOnAttach = false

    companion object {
        /**
         * Shared by all instances. Every fetch result and pushed event overwrites it, and every
         * instance renders it.
         */
        private var anchorHeartCount: Int = 0
    }


    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }


    private fun initViews() {
        // Inflating with this as root attaches the layout and returns this container, so the
        // findViewById and click listener inside apply act on the container itself.
        LayoutInflater.from(context)
            .inflate(R.layout.anchor_wish_heart_count_container_layout, this).apply {
                heartCountView = findViewById(R.id.heart_count_number)
                // A click fetches with toast tips enabled and logs a click tracking event with the
                // anchor id and room type.
                setOnClickListener{
                    requestHeartCount(true)
                    val map =
                        hashMapOf<String, String>()
                    map["udbid_"] = LivingRoomManager.getInstance().getAnchorId().toString()
                    map["category_id_"] =
                        "${LivingRoomManager.getInstance().getRoomInfo().value.roomType}"
                    DataTrackerManager.getInstance().onEvent(
                        "click/wish_loveheart",
                        map
                    )
                }
            }
        requestHeartCount(false)
    }

    /**
     * Abbreviates counts. Values 0..999 print as is, 1000..999949 print in thousands with one
     * decimal (1234 -> "1.2k"), and larger values print in millions (2500000 -> "2.5m"). The k
     * range stops at 999949 because 999950/1000 would round to "1000.0k", so that value becomes
     * "1.0m" instead. Negative values reach else and print unchanged. The decimal separator
     * follows the default locale.
     */
    fun format(value: Int): String {
        return when (value) {
            in 0..999 -> {
                value.toString()
            }

            in 1000..999949 -> {
                "%.1fk".format(value.toDouble() / 1000)
            }

            in 999950..Int.MAX_VALUE -> {
                "%.1fm".format(value.toDouble() / 1_000_000)
            }

            else -> {
                value.toString()
            }
        }
    }

    private fun updateHeartCountView() {
        heartCountView?.text = format(anchorHeartCount)
    }

    /**
     * Each call adds a new subscription, and a null result is ignored. The error toast shows
     * whatever the flag, but the attendee toast needs both the flag and a positive
     * lMaxHeartAttendee.
     */
    fun requestHeartCount(anchorHeartCountToastTips: Boolean) {
        disposables.add(SendHeartModelImpl.instance().getSendHeartStatus(LivingRoomManager.getInstance().getAnchorId())
            .subscribe({
                it?.let {
                    anchorHeartCount = it.iAnchorHeartCount
                    updateHeartCountView()
                    if (it.lMaxHeartAttendee > 0 && anchorHeartCountToastTips)
                        ToastUtil.showToast(
                            context.getString(
                                R.string.new_send_heart5,
                                it.lMaxHeartAttendee.toString()
                            )
                        )
                    LogUtil.debug("AnchorWishHeartCountContainer", "lMaxHeartAttendee count: ${it.lMaxHeartAttendee}")
                }
            }, {
                ToastUtil.showToastRes(R.string.viewer_connection_application_toast3)
                LogUtil.debug("AnchorWishHeartCountContainer", "getSendHeartStatus ${it.message}")
            }))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with unregister in onDetachedFromWindow, so pushed events reach only attached
        // instances.
        EventBusManager.register(this)
        if (refetchOnAttach) {
            refetchOnAttach = false
            requestHeartCount(false)
        }
        // Redraws from the shared count, which another instance or an event may have changed while
        // this view was detached.
        updateHeartCountView()
        val map = hashMapOf<String, String>()
        map["udbid_"] = LivingRoomManager.getInstance().getAnchorId().toString()
        map["category_id_"] =
            "${LivingRoomManager.getInstance().getRoomInfo().value.roomType}"
        DataTrackerManager.getInstance().onEvent("show/wish_loveheart", map)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusManager.unregister(this)
        // clear() rather than dispose() keeps the composite usable for fetches after reattach.
        disposables.clear()
        refetchOnAttach = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * Both handlers run on the main thread and overwrite the shared count with the pushed value,
     * so no fetch is needed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshAnchorHeartCountEvent(event: RefreshAnchorHeartCountEvent) {
        LogUtil.debug("AnchorWishHeartCountContainer", "刷新主播获心总数:=${event.heartCount}")
        anchorHeartCount = event.heartCount
        updateHeartCountView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendHeartCountStatusNotify(event: SendAnchorHeartCountNotifyEvent) {
        LogUtil.debug(
            "AnchorWishHeartCountContainer",
            "当前主播获得心数:=${event.data.iAnchorHeartCount}"
        )
        anchorHeartCount = event.data.iAnchorHeartCount
        updateHeartCountView()
    }
}
