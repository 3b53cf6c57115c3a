/*
 * Sets up RecyclerView drag and swipe for the clip list and forwards the results to an
 * ItemTouchListener. A long press starts a drag. Grids can drag in all four directions and have no
 * swipe, while other layouts drag along the start–end axis and swipe up or down, fading the row as
 * it moves. Each step of a drag reports a move with isClear false, and when the gesture settles a
 * final move is reported with isClear true.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor.videoPositonAdjust;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private ItemTouchListener listener;

    public ItemTouchHelperCallback(ItemTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Full opacity: the starting point of the swipe fade and the value restored in clearView.
     */
    private float defaultAlpha = 1f;

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    /**
     * 获取移动方向信息和滑动删除方向信息
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 多列展示
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager
            || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) { // 多列展示
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            // 左右拖动/上下滑动删除
            return makeMovementFlags(ItemTouchHelper.START | ItemTouchHelper.END, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        }
    }

    /**
     * 移动过程中
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Rows of different view types are never swapped; returning false leaves the dragged row
        // where it is.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // isClear false marks a swap that happens while the drag is still running.
        listener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition(),false);
        return true;
    }

    /**
     * 滑动删除时调用的
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 选中Item的时候
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // 选中状态
            if (listener != null){
                // Reported when a drag or a swipe starts; the idle state, where viewHolder can be
                // null, is skipped.
                listener.onItemSelected(viewHolder.getAdapterPosition());
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // 计算透明度 公式 default = 1- abs(dy/ (int)height)
            float alpha = defaultAlpha - Math.abs(dY) / (int) viewHolder.itemView.getHeight();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationY(dY);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * 我们手指松开的时，滑动结果动画已经结束后回调这个方法
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores opacity after a swipe fade, then reports the end of the gesture with the
        // current and old positions and isClear true.
        viewHolder.itemView.setAlpha(defaultAlpha);
        if (listener != null){
            listener.onItemMoved(viewHolder.getAdapterPosition(),viewHolder.getOldPosition(),true);
        }
    }
}
