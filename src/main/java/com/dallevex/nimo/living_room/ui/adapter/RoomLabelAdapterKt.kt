/*
 * Extension helpers for the voice entertainment label response. They return the level-one list as
 * is, look up the level-two list under a given level-one id, and turn either level into a
 * LabelInfo holding its id and the name as a string.
 */
package com.dallevex.nimo.living_room.ui.adapter

import com.calnorel.wup.nimo_buss.GetAnchorVoiceEntertainmentLabelRsp
import com.calnorel.wup.nimo_buss.VoiceEntertainmentLabelLevel1
import com.calnorel.wup.nimo_buss.VoiceEntertainmentLabelLevel2

fun GetAnchorVoiceEntertainmentLabelRsp.getLabelLevel1List(): java.util.ArrayList<VoiceEntertainmentLabelLevel1>? {
    return labelLevel1List
}

/**
 * Returns null when the level-one list is null or empty or no entry has this id; with duplicate
 * ids the first match wins. A match whose own level-two list is null also yields null.
 */
fun GetAnchorVoiceEntertainmentLabelRsp.getLabelLevel2List(level1Id: Int): java.util.ArrayList<VoiceEntertainmentLabelLevel2>? {
    return labelLevel1List?.takeIf { it.isNotEmpty() }?.let { list ->
        val level = list.firstOrNull { it.labelId == level1Id }
        level?.labelLevel2List
    }
}

fun VoiceEntertainmentLabelLevel1.toLabelInfo(): LabelInfo {
    return LabelInfo(labelId, labelName.toString())
}

fun VoiceEntertainmentLabelLevel2.toLabelInfo(): LabelInfo {
    return LabelInfo(labelId, labelName.toString())
}
