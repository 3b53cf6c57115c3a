package com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor.videoPositonAdjust;

/**
 * onItemMoved fires for each drag step with isClear false and once more with isClear true when the
 * item is released.
 */
public interface ItemTouchListener {
    /**
     * 当某个Item被滑动删除时调用
     *
     * @param adapterPosition item的position
     */
    void onItemSwiped(int adapterPosition);

    /**
     * 当两个Item位置互换时被调用
     *
     * @param srcPosition    拖拽item的position
     * @param targetPosition 目标居于的item的position
     * @param isClear        是否移动动画结束
     */
    void onItemMoved(int srcPosition, int targetPosition, boolean isClear);

    /**
     * 拖拽状态改变时被调用
     *
     * @param adapterPosition item的position
     */
    void onItemSelected(int adapterPosition);
}
