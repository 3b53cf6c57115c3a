/*
 * Callback for reporting a collected falling gift by its id.
 */
package com.dallevex.nimo.living_room.ui.widget.fallgift

interface OnFallGiftListener {

    /**
     * 礼物被收集
     */
    fun onGiftCollected(giftId: Int)
}
