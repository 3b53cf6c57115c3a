/*
 * Sends voice room analytics events from the home screen, each built with the clearParams,
 * putParam and report chain carrying a single from or tab value.
 */
package com.dallevex.nimo.app_main.reporter

import com.dallevex.nimo.common.base.BaseReporter

object HomeVoiceRoomReporter : BaseReporter() {

    // 进入自己的语音房
    fun reportEnterOwnClick(from: String) {
        clearParams()
            .putParam("from", from)
            .report("usr/click/voiceroom/enter/own")
    }

    // 点击创建语音房
    fun reportCreateClick(from: String) {
        clearParams()
            .putParam("from", from)
            .report("usr/click/voiceroom/create")
    }

    // 语音房 tab 的展示
    fun reportFollowShow(tab: String) {
        clearParams()
            .putParam("tab", tab)
            .report("follow_voiceroom_show")
    }
}
