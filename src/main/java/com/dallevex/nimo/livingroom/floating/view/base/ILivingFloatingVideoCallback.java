/*
 * Callbacks the floating live-room window raises: entering the room, dismissal, moves, layout
 * restore and settings clicks.
 */
package com.dallevex.nimo.livingroom.floating.view.base;

public interface ILivingFloatingVideoCallback {

    /**
     * 进入直播间
     * @param isModeChanged 视频流是否切换
     */
    void onEnterLivingRoom(boolean isModeChanged);

    /**
     * 关闭浮窗
     */
    void onFloatingDismissed();

    /**
     * 浮窗被移动
     */
    void onFloatingMoved();

    /**
     * 浮窗布局恢复
     */
    void onLayoutRestored();

    /**
     * 点击设置
     */
    void onSettingClick();

}
