package com.dallevex.nimo.mine.ui.personal.weiget

/**
 * Told by PersonalAlbumItemDragCallBack when a dragged item moves from one adapter position to
 * another.
 */
interface IOnItemMoveListener {
    fun onItemMove(startPosition: Int, endPosition: Int)
}
