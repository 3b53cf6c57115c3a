/*
 * Holds a level with its text; collectTexts maps a list of these to their texts, keeping the
 * order.
 */
package com.dallevex.nimo.im.bean

data class StrangerLevelBean(val level: Int, val text: String)

fun collectTexts(strangerLevelList: List<StrangerLevelBean>): List<String> =
    ArrayList<String>(strangerLevelList.size).apply {
        strangerLevelList.forEach { add(it.text) }
    }
