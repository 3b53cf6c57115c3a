/*
 * Reports two level-center entrance events, a click and a show, each by calling clearParams on the
 * BaseReporter and then reporting its own path.
 */
package com.dallevex.nimo.mine.ui.reporter

import com.dallevex.nimo.common.base.BaseReporter

object MineReporter : BaseReporter() {

    /**
     * 等级中心入口点击上报
     */
    fun reportPersonalEntranceClick() {
        clearParams()
            .report("usr/click/userlevel/personal-entrance")
    }

    /**
     * 等级中心入口展现上报
     */
    fun reportPersonalEntranceShow() {
        clearParams()
            .report("sys/show/userlevel/personal-entrance")
    }
}
