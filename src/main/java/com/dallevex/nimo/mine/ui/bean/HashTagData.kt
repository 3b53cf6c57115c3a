/*
 * Pairs a community hashtag view, possibly null, with a mutable selection flag.
 */
package com.dallevex.nimo.mine.ui.bean

import com.calnorel.wup.nimo_buss.CommunityHashTagView

data class HashTagData(
    val data: CommunityHashTagView?,
    var isSelected: Boolean
)
