/*
 * Decides whether a level-panel response may show the task view. Only code 0 qualifies, and a
 * missing panel still counts as showable.
 */
@file:JvmName("RealTimeViewModelKt")

package com.dallevex.nimo.component.rank.repository.model

import com.calnorel.wup.showlevelservant.GetShowLevelPanelRsp

// 面板类型为 1 或 0 时不展示任务面板
fun GetShowLevelPanelRsp.isShowablePanel(): Boolean {
    if (this.code != 0) return false
    val panel = this.showLevelActPanel
    if (null != panel &&
        (panel.panelType == 1 || panel.panelType == 0)
    ) return false
    return true
}
