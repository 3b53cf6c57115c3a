/*
 * Shows and hides a Lucky Turn card in the live-room card container, driven by a turntable state
 * held in an activity-scoped ViewModel. updateRoomInfo clears the enabled flag and requests the
 * state for the anchor and room. onTurntableBroadcast pushes broadcast state for activity type 1
 * into the same LiveData. observeStatus has to be registered before any of these values can create
 * or remove the card. Unlike the show and hide paths, clicks post a GoldSlotEvent or send
 * logged-out users to login.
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
import com.dallevex.nimo.living_room.ui.viewmodel.LuTurnViewModel
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardContainer
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardLuckyTurn
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.turntableservant.TurntableBroadcastNotify

/**
 * Lucky Turn 功能助手类
 *
 * 管理 Lucky Turn 卡片的显示、隐藏、数据跟踪和事件处理。
 */
class CardLuckyTurnHelper(
    private val fragment: LivingShowFloatViewFragment,
    private var cardContainer: ActionCardContainer,
    private val roomType: Int,
    private val isLand: Boolean
) {
    private var roomId = 0L
    private var anchorId = 0L
    /**
     * Non-null exactly while a card has been added and not yet removed; show creates it lazily and
     * hide clears it.
     */
    private var luckyTurnCard: ActionCardLuckyTurn? = null

    // Lazy 初始化 ViewModel，使用 Activity 级别作用域共享数据；Activity 不存在时为 null
    private val viewModel: LuTurnViewModel? by lazy {
        fragment.activity?.let { activity ->
            ViewModelProviders.of(activity).get(LuTurnViewModel::class.java)
        }
    }

    /**
     * 点击监听器
     */
    private val clickListener = View.OnClickListener {
        // Clicks are tracked before the login check, so logged-out taps count too.
        trackClickEvent()

        if (UserMgr.getInstance().hasUserInfo()) {
            EventBusManager.postIfHasSubscriber(GoldSlotEvent(roomType, true, isLand, "LuTurnWebFragment"))
        } else {
            ToastUtil.showShortResource(R.string.login_first)
            val args = Bundle().apply {
                putString("from", "follow_anchor")
                putInt("templateType", 1)
                putInt("businessType", 1)
            }
            // Logged-out users get a toast and the login screen, opened with request code 4000 and
            // the bundle above.
            LoginUtil.openLoginFromFragment(fragment, 4000, args)
        }
    }

    /**
     * 显示 Lucky Turn 卡片
     */
    private fun showLuckyTurnCard(fromDownPack: Boolean, downPackTime: Long) {
        LogUtil.info(TAG, "showLuckyTurnCard $fromDownPack")
        // Show is tracked for a newly created card or for any broadcast-driven show. With the flag
        // false, repeated states 1, 2 and 3 on an existing card track nothing more.
        if (luckyTurnCard == null || fromDownPack) {
            trackShowEvent()
        }
        if (luckyTurnCard == null) {
            // The !! throws if the fragment is detached when a show state arrives.
            luckyTurnCard = ActionCardLuckyTurn(fragment.context!!).apply {
                setOnClickListener(clickListener)
            }
        }
        cardContainer.addLuckyTurn(luckyTurnCard!!, fromDownPack, downPackTime)
    }

    /**
     * 隐藏 Lucky Turn 卡片
     */
    private fun hideLuckyTurnCard() {
        LogUtil.info(TAG, "hideLuckyTurnCard")
        // Does nothing without a card; clearing the reference means the next show creates a new
        // card and tracks again.
        luckyTurnCard?.let {
            it.setOnClickListener(null)
            cardContainer.removeLuckyTurn()
            luckyTurnCard = null
        }
    }

    /**
     * 点击事件数据跟踪
     */
    private fun trackClickEvent() {
        val params = LinkedHashMap<String, String>().apply {
            put("game_type", "lucky_turntable")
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
        // Tracking is skipped unless isLand matches the player-ready flag, so a portrait helper
        // reports only while the player is not ready.
        if (isLand != LivingRoomManager.getInstance().isPlayerReady) {
            return
        }
        val params = LinkedHashMap<String, String>().apply {
            put("game_type", "lucky_turntable")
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
                val notify = event.data as TurntableBroadcastNotify
                val info = notify.tDetailInfo?.tSettingInfo
                // Activity type 1 belongs to this card. The flag and timestamp are written before
                // the state, because the observer fires on that assignment and reads them as
                // fromDownPack and downPackTime.
                if (info?.iActivityType == 1) {
                    viewModel?.isTurntableEnabled = true
                    viewModel?.currentRoomId = System.currentTimeMillis()
                    viewModel?.turntableState?.value = notify.tDetailInfo.iState
                }
            }
        }
    }

    /**
     * 观察状态变化
     */
    fun observeStatus() {
        // The observer is tied to the fragment lifecycle; calling this twice would register two
        // observers and show or hide twice per change.
        viewModel?.turntableState?.observe(fragment, Observer {
            when (it) {
                // 状态 1、2、3 时显示卡片，其余隐藏
                1, 2, 3 -> {
                    showLuckyTurnCard(viewModel?.isTurntableEnabled ?: false, viewModel?.currentRoomId ?: 0L)
                }
                else -> {
                    hideLuckyTurnCard()
                }
            }
        })
    }

    /**
     * 更新房间信息
     */
    fun updateRoomInfo(roomId: Long, anchorId: Long) {
        this.roomId = roomId
        this.anchorId = anchorId
        // Resetting the flag first means a state returned by the request is handled as not
        // broadcast-driven.
        viewModel?.isTurntableEnabled = false
        viewModel?.requestTurntableStatus(anchorId, roomId)
    }

    companion object {
        private const val TAG = "CardLuckyTurnHelper"
    }
}
