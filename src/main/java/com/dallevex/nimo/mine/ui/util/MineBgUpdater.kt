/*
 * Chooses the header background by asking strategies in priority order until one handles it. The
 * SVIP and dynamic strategies keep mutable state, which updateSvipInfo and updateDynamicUrl set
 * before redrawing.
 */
package com.dallevex.nimo.mine.ui.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.calnorel.wup.svipservant.GetSVipInfoRsp

/**
 * Function: 我的背景 变更
 *
 */
class MineBgUpdater(private val context: Context, private val ivImg: ImageView, private val bgViewColor: View) {
    private val strategies = mutableListOf<MineBgStrategy>()
    private val svipStrategy: SvipMineBgStrategy = SvipMineBgStrategy(context, null)
    private val dynamicStrategy: DynamicMineBgStrategy = DynamicMineBgStrategy(context, null)
    private val defaultStrategy: DefaultMineBgStrategy = DefaultMineBgStrategy(context)

    init {
        addStrategy(defaultStrategy)
        addStrategy(svipStrategy)
        addStrategy(dynamicStrategy)
    }
    private fun addStrategy(strategy: MineBgStrategy) {
        strategies.add(strategy)
    }
    private fun updateBackground() {
        if (strategies.size > 1) {
            // Descending priority gives the order SVIP (2), DYNAMIC (1), DEFAULT (0), whatever the
            // order of the addStrategy calls.
            strategies.sortByDescending { it.priority }
        }
        for (strategy in strategies) {
            // The first true stops the loop; for example, with no SVIP info and no URL, the first
            // two strategies return false and the default draws.
            if (strategy.applyBackground(ivImg, bgViewColor))
                break
        }
    }

    fun refresh() {
        updateBackground()
    }

    fun updateDynamicUrl(bgUrl: String) {
        dynamicStrategy.dynamicBgUrl = bgUrl
        updateBackground()
    }

    fun updateSvipInfo(vipInfoRsp: GetSVipInfoRsp?) {
        svipStrategy.vipInfoRsp = vipInfoRsp
        updateBackground()
    }
}
