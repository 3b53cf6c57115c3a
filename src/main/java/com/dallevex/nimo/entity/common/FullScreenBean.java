/*
 * Holds mutable flags for the full-screen and rotation state and for which prompts should show,
 * plus a VIP level. The three-argument constructor sets only the full-screen, rotate and first-in
 * flags, leaving every prompt flag false and the level at 0. The no-argument constructor leaves
 * all fields at these defaults. No method links one field to another.
 */
package com.dallevex.nimo.entity.common;

public class FullScreenBean {
    private boolean fullScreen;//是否进入全屏互动
    private boolean enableRotate;//是否可以切换横竖屏幕
    /**
     * Read by isFirstIn and written by setFirstIn, so the accessor names drop the "is" prefix used
     * by the field.
     */
    private boolean isFirstIn;

    private boolean shouldShowExpression;//是否应该显示表情键盘
    private boolean shouldShowJoinFansGroupDialog;//是否应该显示加入风团dialog
    private boolean shouldShowSubscribe;//是否应该显示订阅提示
    private boolean shouldShowSubscribeVip;//是否应该显示订阅vip提示
    private int vipLevelNum = 0;//订阅vip大于0时需要显示

    public FullScreenBean(boolean fullScreen, boolean enableRotate, boolean isFirstIn) {
        this.fullScreen = fullScreen;
        this.enableRotate = enableRotate;
        this.isFirstIn = isFirstIn;
    }

    /**
     * All flags start false and vipLevelNum starts at 0.
     */
    public FullScreenBean() {

    }

    /**
     * Returns the stored level as it is. setVipLevelNum changes it without touching
     * shouldShowSubscribeVip.
     */
    public int getVipLevelNum() {
        return vipLevelNum;
    }

    public boolean isEnableRotate() {
        return enableRotate;
    }

    public boolean isFirstIn() {
        return isFirstIn;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isShouldShowExpression() {
        return shouldShowExpression;
    }

    public boolean isShouldShowJoinFansGroupDialog() {
        return shouldShowJoinFansGroupDialog;
    }

    public boolean isShouldShowSubscribe() {
        return shouldShowSubscribe;
    }

    public boolean isShouldShowSubscribeVip() {
        return shouldShowSubscribeVip;
    }

    public void setEnableRotate(boolean enableRotate) {
        this.enableRotate = enableRotate;
    }

    public void setFirstIn(boolean firstIn) {
        isFirstIn = firstIn;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setShouldShowExpression(boolean shouldShowExpression) {
        this.shouldShowExpression = shouldShowExpression;
    }

    public void setShouldShowJoinFansGroupDialog(boolean shouldShowJoinFansGroupDialog) {
        this.shouldShowJoinFansGroupDialog = shouldShowJoinFansGroupDialog;
    }

    public void setShouldShowSubscribe(boolean shouldShowSubscribe) {
        this.shouldShowSubscribe = shouldShowSubscribe;
    }

    public void setShouldShowSubscribeVip(boolean shouldShowSubscribeVip) {
        this.shouldShowSubscribeVip = shouldShowSubscribeVip;
    }

    /**
     * Stores any int, including zero or negative values, with no check.
     */
    public void setVipLevelNum(int vipLevelNum) {
        this.vipLevelNum = vipLevelNum;
    }
}
