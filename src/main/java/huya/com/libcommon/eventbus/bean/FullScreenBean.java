/*
 * Mutable holder of five boolean display flags for a live room view: full-screen state, whether
 * rotation is enabled, first entry, and whether to show the subscribe or the member subscribe
 * prompt. Every flag defaults to false, and only the first three can be set through the
 * constructor.
 */
package huya.com.libcommon.eventbus.bean;

public class FullScreenBean {

    /**
     * 横竖屏切换
     */
    private boolean fullScreen;
    /**
     * 屏幕方向转动控制
     */
    private boolean enableRotate;

    /**
     * 是第一次进入直播间
     */
    private boolean isFirstIn;

    /**
     * 是否需要弹出订阅
     */
    private boolean shouldShowSubscribe;

    /**
     * 是否需要弹出会员订阅
     */
    private boolean shouldShowSubscribeVip;

    /**
     * The two subscribe flags stay false here and need their setters.
     */
    public FullScreenBean(boolean fullScreen, boolean enableRotate, boolean firstIn) {
        this.fullScreen = fullScreen;
        this.enableRotate = enableRotate;
        isFirstIn = firstIn;
    }

    /**
     * Leaves all five flags false until the setters are called.
     */
    public FullScreenBean() {
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isEnableRotate() {
        return enableRotate;
    }

    public void setEnableRotate(boolean enableRotate) {
        this.enableRotate = enableRotate;
    }

    public boolean isFirstIn() {
        return isFirstIn;
    }

    public void setFirstIn(boolean firstIn) {
        isFirstIn = firstIn;
    }

    public boolean isShouldShowSubscribe() {
        return shouldShowSubscribe;
    }

    public void setShouldShowSubscribe(boolean shouldShowSubscribe) {
        this.shouldShowSubscribe = shouldShowSubscribe;
    }

    public boolean isShouldShowSubscribeVip() {
        return shouldShowSubscribeVip;
    }

    public void setShouldShowSubscribeVip(boolean shouldShowSubscribeVip) {
        this.shouldShowSubscribeVip = shouldShowSubscribeVip;
    }
}
