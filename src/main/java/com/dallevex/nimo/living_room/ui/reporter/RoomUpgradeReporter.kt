/*
 * Reports room stage upgrade clicks and the stage display, always sending the grade as a string
 * under the key stage.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.common.base.BaseReporter

/**
 * 房间升级
 */
object RoomUpgradeReporter : BaseReporter() {

    fun reportStageUpgrade(grade: Int) {
        clearParams()
            .putParam("stage", grade.toString())
            .report("usr/click/voiceroom/setting/stage/upgrade")
    }

    /**
     * 上报升级确认
     */
    fun reportStageUpgradeConfirm(stage: String, grade: Int) {
        clearParams()
            .putParam("type", stage)
            .putParam("stage", grade.toString())
            .report("usr/click/voiceroom/setting/stage/upgrade/comfirm")
    }

    /**
     * 上报房间当前阶级
     */
    fun reportStageShow(grade: Int) {
        // A grade of -1 sends no show event at all; any other value, including 0, is reported.
        if (grade == -1) return
        clearParams()
            .putParam("stage", grade.toString())
            .report("sys/show/voiceroom/setting/stage")
    }
}
