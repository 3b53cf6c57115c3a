package com.dallevex.nimo.commons.views.widget;

/**
 * 拖动接口
 **/
public interface DragListener {
    /**
     * 是否支持拖动
     * @return true 支持
     */
    boolean canDrag();

    /**
     * 拖动开始
     */
    void onDragStart(float rawY);

    /**
     * 拖动移动回调
     * @param rawY 当前滑动的值
     */
    void onDragMove(float rawY);

    /**
     * 拖动结束回调
     */
    void onDragEnd();
}
