/*
 * Manages the rob-star card in the floating ActionCardContainer from the activity-scoped
 * RobStarViewModel. handleEvent forwards RobGiftPanelRsp pushes to the view model.
 * observeRobStarStatus maps each status to showing, delayed hiding or hiding the card, and may
 * also post the panel URL. Clicking the card records a click and posts the same URL through the
 * event bus, and setRoomAndAnchor asks the view model for rob gift data.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment
import com.dallevex.nimo.living_room.ui.viewmodel.RobStarViewModel
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardContainer
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardRobStar
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.weekrank.RobGiftPanelRsp

import huya.com.libcommon.utils.Constant

/**
 * 抢周星卡片管理器，负责 rob star 卡片的显示、隐藏、事件处理和 URL 推送。
 */
class CardRobStarHelper(
    private val fragment: LivingShowFloatViewFragment,
    private var cardContainer: ActionCardContainer,
    private val roomType: Int,
    private val isLand: Boolean,
) {

    private var roomId = 0L
    private var anchorId = 0L

    /**
     * Created on the first show and reused until hideRobStarCard nulls it; it also hosts the
     * delayed-hide runnable.
     */
    private var robStarCard: ActionCardRobStar? = null

    /**
     * Resolved once; a null result from a missing activity is kept, and every view-model call
     * below then does nothing.
     */
    private val robStarViewModel by lazy {
        createRobStarViewModel()
    }

    @JvmName("robStarViewModelOrNull")
    private fun getRobStarViewModel(): RobStarViewModel? = robStarViewModel

    private fun onRobStarCardClicked(view: View) {
        trackRobStarClick()
        postRobStarPanelUrl()
    }

    private val clickListener = View.OnClickListener { onRobStarCardClicked(it) }

    /**
     * A single Runnable instance, so removeCallbacks can cancel a pending hide before a new one is
     * scheduled.
     */
    private val delayedHide = Runnable { hideRobStarCard() }

    // ── show / hide ──

    private fun showRobStarCard(fromDownPack: Boolean, downPackTime: Long) {
        LogUtil.info(TAG, "showRobStarCard highPriority:$fromDownPack")
        // A show event is recorded for a new card or for a high-priority re-add.
        if (robStarCard == null || fromDownPack) {
            trackRobStarShow()
        }
        if (robStarCard == null) {
            robStarCard = ActionCardRobStar(fragment.context!!).apply {
                setOnClickListener(clickListener)
            }
        }
        // Re-added on every show, so the container gets the current priority and update time.
        cardContainer.addRobStar(robStarCard!!, fromDownPack, downPackTime)
    }

    private fun hideRobStarCard() {
        LogUtil.info(TAG, "hideRobStarCard")
        if (robStarCard != null) {
            robStarCard!!.setOnClickListener(null)
            cardContainer.removeRobStar()
            robStarCard = null
        }
    }

    // ── handleEvent (RobGiftPanel push) ──

    fun handleEvent(event: EventCenter<*>?) {
        // Only code 3018 with data is handled; the payload is cast to RobGiftPanelRsp.
        if (event != null && event.data != null && event.code == 3018) {
            val robGiftPanelRsp = event.data as RobGiftPanelRsp
            LogUtil.info(TAG, "handleEvent status:${robGiftPanelRsp.status}")
            getRobStarViewModel()?.updateRobPanel(robGiftPanelRsp)
        }
    }

    // ── observe status ──

    fun observeRobStarStatus() {
        // Besides updating the card, the panel URL is posted for status -1 and any positive
        // status, for 0 only when isRobWeekStarEnabled, and never below -1. Example: status 2 with
        // robPending true schedules a hide in 10 s and posts the URL.
        getRobStarViewModel()?.status?.observe(fragment) { status ->
            onRobStarStatusChanged(status)
            if (status >= -1) {
                if (status != 0) {
                    postRobStarPanelUrl()
                } else if (ABTestManager.getInstance().isRobWeekStarEnabled) {
                    postRobStarPanelUrl()
                }
            }
        }
    }

    private fun onRobStarStatusChanged(status: Int) {
        // Status -1 or 0 cancels any pending hide and shows the card, using robPending as
        // priority. Any other status hides it after 10000 ms when robPending is true, or at once
        // otherwise. With no card, the delayed hide is not scheduled.
        if (status == -1 || status == 0) {
            robStarCard?.removeCallbacks(delayedHide)
            val highPriority = getRobStarViewModel()?.robPending ?: false
            showRobStarCard(highPriority, getRobStarViewModel()?.lastUpdateTime ?: 0L)
        } else if (getRobStarViewModel()?.robPending == true) {
            robStarCard?.removeCallbacks(delayedHide)
            robStarCard?.postDelayed(
                delayedHide,
                10000
            )
        } else {
            hideRobStarCard()
        }
    }

    // ── setRoomAndAnchor ──

    fun setRoomAndAnchor(roomId: Long, anchorId: Long) {
        this.roomId = roomId
        this.anchorId = anchorId
        // The roomType == 2 check is passed as the flag; the same check sets _isShow in the URL.
        getRobStarViewModel()?.requestRobGift(anchorId, roomType == 2)
    }

    // ── URL 推送 ──

    private fun postRobStarPanelUrl() {
        // Builds the week rob-star URL with the current room id, _from 2, and _isShow 1 only for
        // roomType 2, then posts it as event code 48 through postIfHasSubscriber.
        val url = JsUrlBuilder()
            .startUrl(Constant.WEEK_ROB_STAR)
            .append("_anchorId", LivingRoomManager.getInstance().getCurrentRoomId().toString())
            .append("_from", "2")
            .append("_isShow", if (roomType == 2) "1" else "0")
            .build()
        EventBusManager.postIfHasSubscriber(EventCenter<Any>(48, url))
    }

    // ── 统计 ──

    private fun trackRobStarClick() {
        val map = mutableMapOf<String, String>(
            "game_type" to "week_star_gift"
        )
        val roomBean = LivingRoomManager.getInstance().getHostRoomProperty()
            .propertiesValue
        if (roomBean != null) {
            map["udbid"] = roomBean.anchorId.toString()
            map["category_id"] = roomBean.roomType.toString()
        }
        DataTrackerManager.getInstance().track("click/Interactive_card", map)
    }

    private fun trackRobStarShow() {
        // Show events are recorded only when isLand matches isPlayerReady().
        if (isLand != LivingRoomManager.getInstance().isPlayerReady()) {
            return
        }
        val map = mutableMapOf<String, String>(
            "game_type" to "week_star_gift"
        )
        val roomBean = LivingRoomManager.getInstance().getHostRoomProperty()
            .propertiesValue
        if (roomBean != null) {
            map["udbid"] = roomBean.anchorId.toString()
            map["category_id"] = roomBean.roomType.toString()
        }
        DataTrackerManager.getInstance().track("show/Interactive_card", map)
    }

    // ── factory ──

    private fun createRobStarViewModel(): RobStarViewModel? {
        // Activity-scoped view model; null when the fragment has no activity.
        return fragment.activity?.run {
            ViewModelProviders.of(this)[RobStarViewModel::class.java]
        }
    }

    companion object {
        private const val TAG = "CardRobStarHelper"
    }
}
