/*
 * Drag-only ItemTouchHelper callback: items move in all four directions on grid layouts and only
 * up and down otherwise. Swiping is never enabled, and items of view type 2 stay fixed. Each
 * accepted move is passed as adapter positions to the listener from setMoveListener, which must
 * reorder the data.
 */
package com.dallevex.nimo.mine.ui.personal.weiget

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class PersonalAlbumItemDragCallBack : ItemTouchHelper.Callback() {

    private var moveListener: IOnItemMoveListener? = null

    fun setMoveListener(moveListener: IOnItemMoveListener?) {
        this.moveListener = moveListener
    }


    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val layoutManager = recyclerView.layoutManager
        // For example, a GridLayoutManager gives UP|DOWN|LEFT|RIGHT, while a linear manager gives
        // only UP|DOWN.
        val dragFlags = if (layoutManager is GridLayoutManager || layoutManager is StaggeredGridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }

        //类型为2的条目不可拖动
        if (viewHolder.itemViewType == 2) {
            // With no drag and no swipe flags, ItemTouchHelper never starts a gesture on this
            // holder.
            return makeMovementFlags(0, 0)
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Any throwable from the listener is caught, and the move is refused.
        try {
            var flag = false
            //不同类型的ViewHolder之间以及类型为2的条目不允许拖动
            if (viewHolder.itemViewType != 2 &&
                    target.itemViewType != 2 && viewHolder.itemViewType == target.itemViewType) {
                moveListener?.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
                flag = true
            }
            return flag
        } catch (e: Throwable) {
            //出错时不移动
        }
        return false
    }

    /**
     * Left empty because swipe flags are always 0, so no swipe is started.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }
}
