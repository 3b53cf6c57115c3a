/*
 * Base FrameLayout for the floating live-room window; a subclass supplies the template type, play
 * status, snap handling and cover view id. FloatingListener moves floatParams by each pointer
 * delta, keeps Y inside the screen and dims a cover view as the window passes the left or right
 * edge. On release, snapToBounds either pulls the window back inside, or, once half its width is
 * off screen, slides it out with slideAnimator and closes it through closeFloatingWindow. Every
 * position change is written into floatParams first and then pushed with
 * floatingManager.updateView(floatingContainer, floatParams), and the position is persisted after
 * each release.
 */
package com.dallevex.nimo.livingroom.floating.view.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.subscribe.event.CloseFloatLivingEvent;
import com.dallevex.nimo.commons.utils.NetChangeListener;
import com.dallevex.nimo.commons.utils.NetStateReceiver;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.ui.activity.SplashShowManager;
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatingRecordPosition;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingPreferenceManager;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingWindowManager;
import com.dallevex.nimo.livingroom.manager.LivingBackgroundManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.tracker.FloatLivingReporter;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.SystemUI;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播间 小窗 悬浮窗基类
 */
public abstract class LivingBaseFloatingLayout extends FrameLayout implements NetChangeListener {
    /**
     * Receives enter, move and dismiss events; the touch and snap paths call it without a null
     * check, so it must be non-null before the first touch.
     */
    protected ILivingFloatingVideoCallback videoCallback;

    /**
     * Single source of the window's position and size: moves, snaps and slide steps edit it, then
     * push it to the window.
     */
    public IFloatParams floatParams;         //小窗参数

    /**
     * Created lazily by the first animated close and reused, so its one update listener reads the
     * direction from the right field.
     */
    private ValueAnimator slideAnimator;
    private int prevRawX;  //上一次触摸点的x坐标
    private int prevRawY;

    /**
     * Not set by the constructor; it must be assigned before isShown, initCoverView or touch
     * handling run, because those use it without a null check.
     */
    public ViewGroup floatingContainer;          //悬浮窗 容器
    public IFloatingManager floatingManager;           //悬浮窗管理类

    /**
     * Only markClosed sets this; once true, moves and snaps stop pushing layout updates and stop
     * reporting moves.
     */
    private boolean closed = false;            //当前是否为关闭状态

    private boolean right = true;    //滑动关闭方向，右滑或左滑，默认右，每次进入滑动动画前更新

    private int rawX;  //当前触摸点的x坐标
    private int rawY;
    private int downX; // 点击触摸点的x坐标
    private int downY;
    private int upX; // 松开触摸点的x坐标
    private int upY;

    private View coverView;
    /**
     * True while X is more than three gapWidths past the right snap bound during a move; passed to
     * onSnapped.
     */
    private boolean snapped = false;
    /**
     * Reset on each press and set on release only when the pointer travelled far enough, so it
     * reflects only the latest gesture.
     */
    private boolean dragging;

    /**
     * Handles drag logic itself, then forwards every event to the gesture detector and returns its
     * result, so the detector alone decides whether the event is consumed.
     */
    public class FloatingListener implements OnTouchListener {
        private GestureDetector gestureDetector;

        public FloatingListener(GestureDetector gestureDetector){
            this.gestureDetector = gestureDetector;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dragging = false;
                        prevRawX = (int) event.getRawX();
                        prevRawY = (int) event.getRawY();
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //移动悬浮窗 (当前触摸点x - 上一次触摸点x得到位移)
                        rawX = (int) event.getRawX();
                        rawY = (int) event.getRawY();
                        // Moves by the delta since the last event, e.g. prevRawX 100 and rawX 130
                        // move X from 50 to 80.
                        floatParams.setX(floatParams.getX() + rawX - prevRawX);
                        floatParams.setY(floatParams.getY() + rawY - prevRawY);

                        if (floatParams.getY() < LivingFloatingWindowManager.topLimit) {
                            floatParams.setY(LivingFloatingWindowManager.topLimit);
                        }

                        // Keeps the bottom on screen, e.g. display height 2000 and window height
                        // 300 cap Y at 1700.
                        if (floatParams.getY() > (SystemUI.getDisplayHeight()  - floatParams.getHeight())) {
                            floatParams.setY(SystemUI.getDisplayHeight()  - floatParams.getHeight());
                        }

                        // The threshold is displayWidth - width + 3 * gapWidth, e.g. 1080 - 400 +
                        // 30 = 710.
                        if (floatParams.getX() > SystemUI.getDisplayWidth()  - floatParams.getWidth() +
                                LivingFloatingWindowManager.gapWidth + 2 * LivingFloatingWindowManager.gapWidth) {
                            snapped = true;
                        } else {
                            snapped = false;
                        }

                        // Template type 3 never shows the edge cover while dragging.
                        if (getTemplateType() != 3) {
                            handleEdgeDrag(v.getWidth() + LivingFloatingWindowManager.edgeMargin);
                        }

                        if (!isClosed()) {
                            floatingManager.updateView(floatingContainer, floatParams);
                        }
                        // 记录本次触摸点的X，Y坐标
                        prevRawX = rawX;
                        prevRawY = rawY;
                        break;
                    case MotionEvent.ACTION_UP:
                        upX = (int) event.getRawX();
                        upY = (int) event.getRawY();

                        //松手后贴靠左右边缘，超出一半宽度时滑动关闭
                        snapToBounds(true);
                        // Counts as a move when either axis travelled at least 3 * density pixels,
                        // e.g. 9 px at density 3; a shorter travel is left to the gesture detector
                        // as a tap.
                        if (!closed && (Math.abs(downX - upX) >= SystemUI.getDisplayDensity() * 3 || Math.abs(downY - upY) >= SystemUI.getDisplayDensity() * 3) ) {
                            dragging = true;
                            videoCallback.onFloatingMoved();
                        }
                        //记住位置信息
                        LogUtil.debugWithTag(LivingBaseFloatingLayout.class.getSimpleName(), "slider close start remember position");
                        // Runs even when snapToBounds has just started a slide close, so the last
                        // dragged position is saved as well.
                        persistPosition();
                        FloatLivingReporter.INSTANCE.reportPopoutMove();
                        break;

                }
                return gestureDetector.onTouchEvent(event);
            } catch (Exception e) {
                LogUtil.errorFormat(LivingBaseFloatingLayout.class.getSimpleName(),
                        "onTouchEvent failed", e);
                LogUtil.error(LivingBaseFloatingLayout.class.getSimpleName(), "onTouchEventFailed");
            }

            return false;
        }
    }

    /**
     * 拖拽到左右边缘时更新暗色层
     */
    protected void handleEdgeDrag(int width) {
        // width here is the view width plus edgeMargin; the offset passed on is the positive
        // number of pixels past the left or right edge.
        int rightEdge = SystemUI.getDisplayWidth() - width;
        int x = floatParams.getX();
        if (x < 0) {
            onSnapped(true, snapped);
            updateEdgeAlpha(-x, width);
        } else if (x > rightEdge) {
            updateEdgeAlpha(x - rightEdge, width);
        } else {
            hideCover();
        }
    }

    /**
     * Closes as type 2, then saves the position as it stands at that moment, i.e. the slid-out X.
     */
    private void slideCloseFloating() {
        // 2：滑动关闭
        closeFloatingWindow(2);
        LivingFloatingPreferenceManager.saveFloatingPositionInfo(
                new LivingFloatingRecordPosition(
                        floatParams.getX(),
                        floatParams.getY(),
                        floatParams.getWidth(),
                        floatParams.getHeight(),
                        LivingFloatingWindowManager.isScaleIncreasing(),
                        LivingFloatingWindowManager.getScaleLevel(),
                        LivingFloatingWindowManager.getFloatingMode()));

        LogUtil.debugWithTag(LivingBaseFloatingLayout.class.getSimpleName(), "slider close close");
    }

    /**
     * Returns duration / 300 * (0.5 * width) * ratio, e.g. width 400, duration 150 and ratio 0.5
     * give 150 / 300 * 200 * 0.5 = 50 px.
     */
    private float calcFlingDistance(long duration, float ratio) {
        float totalDistance = 0.5f * floatParams.getWidth();
        float slideAnimatorTotalTime = 300f;    //平滑切换动画时长
        float currentDistance = duration * 1.0f / slideAnimatorTotalTime * totalDistance;
        float distance = currentDistance / 1.0f * ratio;
        return distance;
    }

    /**
     * 左右隐藏动画，定时移动
     */
    private void moveByAnimatedValue(boolean isRight, Object value, long duration) {
        // The animated value is parsed from its string form; any parse or layout failure closes
        // the window at once instead of leaving it half slid.
        String xString = value.toString();
        try {
            Float ratio = Float.valueOf(xString);
            if (ratio == null) {
                ratio = 1f;
            }

            // The distance is added to the current X on every frame, so the movement builds up
            // across frames as the animated value rises toward 1.
            float moveDistance = calcFlingDistance(duration, ratio);
            if (isRight) {
                floatParams.setX((int) (floatParams.getX() + moveDistance));
            } else {
                floatParams.setX((int) (floatParams.getX() - moveDistance));
            }

            updateFloatingLayout();
            // The final frame reaches value 1 and closes the window; a zero duration reaches it on
            // the first frame.
            if (ratio >= 1f) {
                slideCloseFloating();
            }
        } catch (Exception e) {
            slideCloseFloating();
        }
    }

    /**
     * 校正悬浮窗X坐标，不越过左右边界
     */
    private void clampToHorizontalBounds() {
        // Limits X to 0..displayWidth - width + gapWidth, e.g. 1080 - 400 + 10 = 690, so the right
        // edge may sit gapWidth pixels past the screen.
        int gapWidth = LivingFloatingWindowManager.gapWidth;
        if (floatParams.getX() < 0) {
            floatParams.setX(0);
        } else if (floatParams.getX() > SystemUI.getDisplayWidth() - floatParams.getWidth() + gapWidth) {
            floatParams.setX(SystemUI.getDisplayWidth() - floatParams.getWidth() + gapWidth);
        }
        updateFloatingLayout();
    }

    /**
     * Unmutes and zeroes the daily reward countdown; it runs only when closing also leaves the
     * room.
     */
    private void resetRoomState() {
        LivingRoomManager.getInstance().setMuted(false);
        DailyRewardViewModel.setLastCountDownTime(0);
    }

    /**
     * 位置改变后持久化存储
     */
    private void persistPosition() {
        // The record also stores the current scale direction, scale level and floating mode from
        // LivingFloatingWindowManager, so a later restore can reproduce the size as well as the
        // place.
        LivingFloatingPreferenceManager.saveFloatingPositionInfo(new
                LivingFloatingRecordPosition(
                floatParams.getX(),
                floatParams.getY(),
                floatParams.getWidth(),
                floatParams.getHeight(),
                LivingFloatingWindowManager.isScaleIncreasing(),
                LivingFloatingWindowManager.getScaleLevel(),
                LivingFloatingWindowManager.getFloatingMode()));
    }

    /**
     * 根据当前位移，更新左右边缘的暗色层  x > ViewWidth * 2 / 3 不变，low = 0.7
     * ViewWidth * 2 / 3 > x > ViewWidth / 2 线性增加， high = 0.7, low = 0
     * ViewWidth / 2 > x > 0，不变，low = 0
     */
    private void updateEdgeAlpha(int offset, int width) {
        // With width 300, an offset under 150 hides the cover, over 200 gives alpha 0.7, and 175
        // gives (175 - 150) / 50 = 0.5, i.e. 0.35.
        onSnapped(false, snapped);
        if (offset < width*0.5f) {
            hideCover();
        } else if (offset > width * (2f/3f)) {
            if (coverView != null) {
                coverView.setAlpha(0.7f);
                coverView.setVisibility(View.VISIBLE);
            }
        } else {
            float alpha = (offset - width*0.5f) / (width * (2f/3f - 0.5f));
            if (alpha < 0) {
                alpha = 0;
            } else if (alpha  > 1) {
                alpha = 1;
            }
            if (coverView != null) {
                coverView.setAlpha(0.7f * alpha);
                coverView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only stores the params and callback; container, manager and cover view are wired up later.
     */
    public LivingBaseFloatingLayout(Context context, IFloatParams floatParams, ILivingFloatingVideoCallback callback) {
        super(context);
        this.floatParams = floatParams;
        this.videoCallback = callback;
    }

    /**
     * Type 1 is tracked as "game" and any other type as "starshow"; type 3 also skips the edge
     * cover while dragging.
     */
    public abstract int getTemplateType();

    public abstract boolean getPlayStatus();

    /**
     * Visibility comes from floatingContainer, not from this view.
     */
    @Override
    public boolean isShown() {
        return floatingContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * 关闭悬浮窗
     * @param type 关闭类型：2为滑动，其余为点击
     */
    public void closeFloatingWindow(int type) {
        LogUtil.info("LivingBaseFloatingLayout", "closeFloatingWindow");
        // When either restore or resize support is on, playback stops without leaving the room and
        // both flags are cleared; otherwise playback stops fully and room state is reset at the
        // end.
        boolean shouldExitRoom = true;
        //设置当前小窗顺回大窗
        if (LivingFloatingWindowManager.supportsRestore || LivingFloatingWindowManager.supportsResize) {
            LivingFloatingMediaManager.getInstance().stop(false);
            LivingFloatingMediaManager.getInstance().setStreamPaused(false);
            if (LivingFloatingWindowManager.supportsRestore) {
                LivingFloatingWindowManager.supportsRestore = false;
            }
            if (LivingFloatingWindowManager.supportsResize) {
                LivingFloatingWindowManager.supportsResize = false;
            }
            shouldExitRoom = false;
        } else {
            LivingFloatingMediaManager.getInstance().stop(true);
            shouldExitRoom = true;
        }

        EventBusManager.postIfHasSubscriber(new CloseFloatLivingEvent(1));
        LivingBackgroundManager.getInstance().removeNotification();

        Map<String, String> params = new HashMap<>();
        if (type == 2) {
            params.put("type", "slide");
        } else {
            params.put("type", "click");
        }
        params.put("way", getTemplateType() == 1 ? "game" : "starshow");

        DataTrackerManager.getInstance().track("live_float_close", params);

        // The close prompt flag is written only while it still needs showing.
        if (LivingFloatingPreferenceManager.isNeedShowFloatingClosePrompt()) {
            LivingFloatingPreferenceManager.saveShowFloatingClosePrompt();
        }
        FloatLivingReporter.INSTANCE.reportPopoutClose(type == 2);

        DataTrackerManager.getInstance().resume();
        if (shouldExitRoom) {
            resetRoomState();
            LivingRoomManager.getInstance().clearRoomInfo();
        }
    }

    /**
     * 偏移动画
     * */
    public boolean animateToEdge(boolean isRight, int offset, boolean isClick) {
        LogUtil.info("LivingBaseFloatingLayout", "close floating isRight: " + isRight);
        //滑出超过一半宽度时关闭悬浮窗
        right = isRight;
        // Returns true only when at least half the width is off screen and the close path is
        // taken; otherwise the caller clamps the window back.
        if (offset >= 0.5f * floatParams.getWidth()) {
            if (isClick) {
                if (slideAnimator == null) {
                    slideAnimator = ValueAnimator.ofFloat(0, 1);
                    slideAnimator.setInterpolator(new AccelerateInterpolator());
                    slideAnimator.setRepeatCount(0);
                    slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            moveByAnimatedValue(right, animation.getAnimatedValue(), animation.getDuration());
                        }
                    });
                }
                float totalDistance = 0.5f * floatParams.getWidth(); //滑动剩余距离
                float slideAnimatorTotalTime = 300f;    //平滑切换动画时长
                float currentDistance = offset - 0.5f * floatParams.getWidth(); //起始位置到偏移量（滑出一半开始算）
                float ratio = currentDistance / totalDistance;
                // Duration shrinks with how far past half the window already is, e.g. width 400
                // and offset 300 give ratio 0.5 and 150 ms; an offset of the full width or more
                // gives 0.
                long duration = (long)(slideAnimatorTotalTime * (1 - ratio));
                LogUtil.debugWithTag(LivingBaseFloatingLayout.class.getSimpleName(), "duration : " + duration);
                slideAnimator.setDuration(duration < 0 ? 0 : duration);
                slideAnimator.start();
            } else {
                // Without isClick the window closes at once, with no slide.
                slideCloseFloating();
            }
            return true;
        }

        return false;
    }

    /**
     * 判断是否边缘贴靠
     */
    public void snapToBounds(boolean isClick) {
        // The touch path always calls this with isClick true, so a release beyond half the width
        // animates the slide out.
        int gapWidth = LivingFloatingWindowManager.gapWidth;
        //左侧越界的位置退回至左边缘
        if (floatParams.getX() < 0) {
            boolean animate = animateToEdge(false, -floatParams.getX(), isClick);
            if (!animate) {
                floatParams.setX(0);
                onSnapped(true, snapped);
                hideCover();
            }
        }
        //右侧越界的位置退回至右边缘
        else if (floatParams.getX() > SystemUI.getDisplayWidth() - floatParams.getWidth() + gapWidth) {
            // Overflow past the right bound, which itself allows gapWidth past the screen edge.
            int value = floatParams.getX() - (SystemUI.getDisplayWidth() - floatParams.getWidth() + gapWidth);
            boolean animate = animateToEdge(true, value, isClick);
            if (!animate) {
                floatParams.setX(SystemUI.getDisplayWidth() - floatParams.getWidth() + gapWidth);
                onSnapped(true, snapped);
                hideCover();
            }
        }

        if (!isClosed()) {
            // The bottom limit here allows edgeMargin past the screen, looser than the limit used
            // while dragging.
            int maxY = SystemUI.getDisplayHeight() - floatParams.getHeight() + LivingFloatingWindowManager.edgeMargin;
            if (floatParams.getY() > maxY) {
                floatParams.setY(maxY);
            }
            floatingManager.updateView(floatingContainer, floatParams);
            // Reported on every release that leaves the window open, even with no movement.
            videoCallback.onFloatingMoved();
        }
    }

    /**
     * isRight and snapped are passed through as the callers compute them; the drag and release
     * paths decide what each means.
     */
    public abstract void onSnapped(boolean isRight, boolean snapped);

    public boolean isClosed() {
        return closed;
    }

    public void markClosed() {
        closed = true;
    }

    public void hideCover() {
        if (coverView != null) {
            coverView.setAlpha(0);
            coverView.setVisibility(View.GONE);
        }
    }

    /**
     * -1 means no cover view; subclasses return their cover id to enable edge dimming.
     */
    @IdRes
    public int getCoverResId() {
        return -1;
    }

    /**
     * Needs floatingContainer to be inflated already; it does nothing if the id is -1.
     */
    protected void initCoverView(Context context) {
        if (getCoverResId() != -1) {
            coverView = floatingContainer.findViewById(getCoverResId());
        }
    }

    /**
     * Ignored when the container is not visible; otherwise the splash is marked dismissed before
     * the callback runs.
     */
    public void returnLivingRoom(boolean isModeChanged) {
        LogUtil.infoFormat(LivingBaseFloatingLayout.class.getSimpleName(),
                "enter returnLivingRoom, isFullScreen %s", isModeChanged);
        // 校验当前浮窗的显示状态
        if (!isShown()) {
            LogUtil.info(LivingBaseFloatingLayout.class.getSimpleName(), "view is invisible");
            return;
        }
        SplashShowManager.INSTANCE.setSplashDismissed(true);
        notifyEnterLivingRoom(isModeChanged);
    }

    protected void notifyEnterLivingRoom(boolean isModeChanged) {
        if (videoCallback != null) {
            videoCallback.onEnterLivingRoom(isModeChanged);
        }
    }

    /**
     * Network callbacks are left for subclasses to override.
     */
    @Override
    public void onNetTypeChanged(int type) {
    }

    @Override
    public void onNetConnected() {
    }

    public void onRecycle() {
    }

    public void onPlayerStateChanged(int state) {
    }

    public boolean isDragging() {
        return dragging;
    }

    /**
     * Hides any leftover cover, pulls X back within the horizontal bounds, then resumes network
     * listening.
     */
    public void restoreLayout() {
        //每次强制归位至左右边缘
        hideCover();
        clampToHorizontalBounds();
        registerNetListener();
    }

    /**
     * Unlike the touch path, this tolerates a missing manager or container and only logs.
     */
    public void updateFloatingLayout() {
        if (floatingManager != null && floatingContainer != null) {
            floatingManager.updateView(floatingContainer, floatParams);
        } else {
            LogUtil.debugWithTag(LivingBaseFloatingLayout.class.getSimpleName(), "updateFloatingLayout");
        }
    }

    /**
     * Adds this listener before registering the receiver, so the first network callback reaches
     * it.
     */
    public void registerNetListener() {
        NetStateReceiver.addListener(this);
        NetStateReceiver.register(CommonApplication.getContext());
    }

    /**
     * Always hides the window and removes this listener; the flag decides only whether the shared
     * receiver is unregistered too.
     */
    public void unregisterNetListener(boolean unregister) {
        LivingFloatingWindowManager.hideWindow();
        NetStateReceiver.removeListener(this);
        if (unregister) {
            NetStateReceiver.unregister(CommonApplication.getContext());
        }
    }
}
