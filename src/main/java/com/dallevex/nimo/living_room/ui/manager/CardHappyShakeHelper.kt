/*
 * Shows and hides a Happy Shake card inside the live-room card container, driven by a turntable
 * state kept in a ViewModel scoped to the activity. updateRoomInfo clears the enabled flag and
 * asks the ViewModel to fetch the state for the room. onTurntableBroadcast writes broadcast state
 * for activity type 2 into the same LiveData. observeStatus must be registered for any of these
 * values to reach showHappyShakeCard or hideHappyShakeCard, which also post a GoldSlotEvent. The
 * happyShakeCard reference is the shared state that tells show, hide and isShowing whether a card
 * currently exists.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.GoldSlotEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment
import com.dallevex.nimo.living_room.ui.viewmodel.HappyShakeViewModel
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardContainer
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardHappyShake
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.turntableservant.TurntableBroadcastNotify

/**
 * Happy Shake 功能助手类
 *
 * 管理 Happy Shake 卡片的显示、隐藏、数据跟踪和事件处理。
 */
class CardHappyShakeHelper(
    private val fragment: LivingShowFloatViewFragment,
    private var cardContainer: ActionCardContainer,
    private val roomType: Int,
    private val isLand: Boolean
) {
    private var roomId = 0L
    private var anchorId = 0L
    /**
     * Non-null only between a show and the next hide; show creates it lazily and hide nulls it, so
     * isShowing reads this reference alone.
     */
    private var happyShakeCard: ActionCardHappyShake? = null

    // Lazy 初始化 ViewModel，使用 Activity 级别作用域共享数据；Activity 不存在时为 null
    private val viewModel: HappyShakeViewModel? by lazy {
        fragment.activity?.let { activity ->
            ViewModelProviders.of(activity).get(HappyShakeViewModel::class.java)
        }
    }

    /**
     * 点击监听器
     */
    private val clickListener = View.OnClickListener {
        // Tracking runs before the login check, so clicks from logged-out users are counted too.
        trackClickEvent()

        if (UserMgr.getInstance().hasUserInfo()) {
            // Logged-in users get a GoldSlotEvent with the open flag true, posted only if
            // something is subscribed.
            EventBusManager.postIfHasSubscriber(GoldSlotEvent(roomType, true, isLand, "ShakeWebFragment"))
        } else {
            ToastUtil.showShortResource(R.string.login_first)
            val args = Bundle().apply {
                putString("from", "follow_anchor")
                putInt("templateType", 1)
                putInt("businessType", 1)
            }
            // Logged-out users see a toast and are sent to login with request code 4000 and the
            // bundle above.
            LoginUtil.openLoginFromFragment(fragment, 4000, args)
        }
    }

    /**
     * 显示 Happy Shake 卡片
     */
    private fun showHappyShakeCard(fromDownPack: Boolean, downPackTime: Long) {
        LogUtil.info(TAG, "showHappyShakeCard $fromDownPack")
        // A show event is tracked when the card is first created or whenever fromDownPack is true.
        // For example, states 1 then 2 arriving with the flag false produce a single show event.
        if (happyShakeCard == null || fromDownPack) {
            trackShowEvent()
        }
        if (happyShakeCard == null) {
            // The !! throws if the fragment has lost its context when a show state arrives.
            happyShakeCard = ActionCardHappyShake(fragment.context!!).apply {
                setOnClickListener(clickListener)
            }
        }
        // The same instance is passed to the container on every show state, along with the flag
        // and time.
        cardContainer.addHappyShake(happyShakeCard!!, fromDownPack, downPackTime)
    }

    /**
     * 隐藏 Happy Shake 卡片
     */
    private fun hideHappyShakeCard() {
        LogUtil.info(TAG, "hideHappyShakeCard")
        // Does nothing when no card exists; clearing the reference makes the next show build a new
        // card and track a new show event.
        happyShakeCard?.let {
            it.setOnClickListener(null)
            cardContainer.removeHappyShake()
            happyShakeCard = null
        }
    }

    /**
     * 点击事件数据跟踪
     */
    private fun trackClickEvent() {
        // The anchor and category keys are added only when the host room property has a value.
        val params = LinkedHashMap<String, String>().apply {
            put("game_type", "yoyo")
            val hostRoom = LivingRoomManager.getInstance().hostRoomProperty.propertiesValue
            hostRoom?.let {
                put("udbid", it.anchorId.toString())
                put("category_id", it.roomType.toString())
            }
        }
        DataTrackerManager.getInstance().track("click/Interactive_card", params)
    }

    /**
     * 展示事件数据跟踪
     */
    private fun trackShowEvent() {
        // A show event is sent only when isLand equals the player-ready flag: a landscape helper
        // reports once the player is ready, and a portrait helper reports only while it is not.
        if (isLand != LivingRoomManager.getInstance().isPlayerReady) {
            return
        }
        val params = LinkedHashMap<String, String>().apply {
            put("game_type", "yoyo")
            val hostRoom = LivingRoomManager.getInstance().hostRoomProperty.propertiesValue
            hostRoom?.let {
                put("udbid", it.anchorId.toString())
                put("category_id", it.roomType.toString())
            }
        }
        DataTrackerManager.getInstance().track("show/Interactive_card", params)
    }

    /**
     * 处理 Turntable 广播事件
     */
    fun onTurntableBroadcast(event: EventCenter<*>?) {
        if (event == null || event.data == null) {
            return
        }
        when (event.eventCode) {
            // Turntable 广播通知
            1079 -> {
                // The cast throws if code 1079 ever carries another payload type.
                val notify = event.data as TurntableBroadcastNotify
                val info = notify.tDetailInfo?.tSettingInfo
                // Only activity type 2 is handled here. The flag and time are set before the state
                // value, so the observer, which fires on that assignment, reads the new values as
                // fromDownPack true and the current time.
                if (info?.iActivityType == 2) {
                    viewModel?.setEnabled(true)
                    viewModel?.setCurrentRoomId(System.currentTimeMillis())
                    viewModel?.getTurntableState()?.value = notify.tDetailInfo.iState
                }
            }
        }
    }

    /**
     * 观察状态变化
     */
    fun observeStatus() {
        // The observer is bound to the fragment lifecycle, and each call adds another observer, so
        // this should be called once per helper.
        viewModel?.getTurntableState()?.observe(fragment, Observer {
            when (it) {
                // 状态 1、2、3 时显示卡片，其余隐藏
                1, 2, 3 -> {
                    LogUtil.info(TAG, "ViewModel show")
                    showHappyShakeCard(viewModel?.isEnabled() ?: false, viewModel?.getCurrentRoomId() ?: 0L)
                    // Every show state posts an open GoldSlotEvent, even when the card already
                    // exists; every other state posts a close one.
                    EventBusManager.postIfHasSubscriber(GoldSlotEvent(roomType, true, isLand, "ShakeWebFragment"))
                }
                else -> {
                    LogUtil.info(TAG, "ViewModel hide")
                    hideHappyShakeCard()
                    EventBusManager.postIfHasSubscriber(GoldSlotEvent(roomType, false, isLand, "ShakeWebFragment"))
                }
            }
        })
    }

    /**
     * 检查是否正在显示
     */
    fun isShowing(): Boolean {
        return happyShakeCard != null
    }

    /**
     * 更新房间信息
     */
    fun updateRoomInfo(roomId: Long, anchorId: Long) {
        this.roomId = roomId
        this.anchorId = anchorId
        // The flag is reset before the fetch, so a state coming from the fetch is shown with
        // fromDownPack false and tracks only if no card exists yet.
        viewModel?.setEnabled(false)
        viewModel?.fetchTurntableStatus(roomId)
    }

    companion object {
        private const val TAG = "CardHappyShakeHelper"
    }
}
