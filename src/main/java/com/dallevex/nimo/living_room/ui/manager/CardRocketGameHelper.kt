/*
 * Shows the rocket game card and opens its web panel on click. showRocketGameCard stores the URL
 * and adds the card, creating it only once. A click posts the stored URL to the landscape or
 * portrait message-bus key, chosen by isLand.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.view.View

import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardContainer
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardRocketGame
import com.dallevex.nimo.messagebus.NiMoMessageBus

/**
 * 火箭游戏卡片管理器，负责火箭游戏卡片的显示和面板弹出。
 */
class CardRocketGameHelper(
    private val fragment: LivingShowFloatViewFragment,
    private var cardContainer: ActionCardContainer,
    private val roomType: Int,
    private val isLand: Boolean,
) {

    /**
     * Holds the latest URL from showRocketGameCard; a click before any show does nothing.
     */
    private var gameUrl: String? = null

    private var rocketGameCard: ActionCardRocketGame? = null

    private fun onRocketGameCardClicked(view: View) {
        gameUrl?.let { url ->
            if (isLand) {
                NiMoMessageBus.getInstance().getOrCreateObservable(
                    KEY_OPEN_LAND_WEB_PANEL, String::class.java
                ).post(url)
            } else {
                NiMoMessageBus.getInstance().getOrCreateObservable(
                    KEY_OPEN_WEB_PANEL, String::class.java
                ).post(url)
            }
        }
    }

    private val clickListener = View.OnClickListener { onRocketGameCardClicked(it) }

    // ── show ──

    fun showRocketGameCard(gameUrl: String) {
        if (rocketGameCard == null) {
            rocketGameCard = ActionCardRocketGame(fragment.context!!).apply {
                setOnClickListener(clickListener)
            }
        }
        this.gameUrl = gameUrl
        // Always added with fromDownPack false and time 0; repeated calls reuse the card and only
        // replace the URL.
        cardContainer.addRocketGame(rocketGameCard!!, false, 0)
    }

    companion object {
        private const val KEY_OPEN_LAND_WEB_PANEL = "open_land_web_panel"
        private const val KEY_OPEN_WEB_PANEL = "open_web_panel"
    }
}
