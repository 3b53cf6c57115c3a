package com.dallevex.hybrid.floatwindow;

/**
 * 悬浮窗状态变化(显示、隐藏、移动)的监听, 按需覆写
 */
public class ViewStateListenerAdapter {

    public void onViewStateChanged() {
    }
}
