package com.dallevex.hybrid.floatwindow;

/**
 * 一个悬浮窗: 由 {@link FloatWindow} 按 tag 创建和查找
 */
public interface IFloatWindow {

    void show();

    void hide();

    boolean isShowing();
}
