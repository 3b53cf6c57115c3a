/*
 * Turns raw touches on the live-room root view into swipe, tap, double-tap and pinch-zoom signals,
 * which it posts on the message bus and EventBus. In landscape, handleTouchAction tracks each
 * gesture by hand. One finger goes to handleMove and dispatchSwipe, or to the timed tap counter in
 * handleTap; two fingers go to handlePinchScale, which multiplies currentScale by the change in
 * finger span. In other orientations a GestureDetector with ClickGestureListener reports single
 * and double taps instead. The scale fields are shared across gestures and cleared by resetScale,
 * while main-looper Handler runnables finish delayed single taps, re-enable tapping and end the
 * scaling state.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LandDataTrackerHelper;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.manager.status.LivingSpHelper;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.TouchInfo;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.utils.SystemUI;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomTouchFragment extends LivingRoomBaseFragment {

    private static final String TAG = "LivingRoomTouchFragment";
    private GestureDetector gestureDetector = null;

    private static float baseScale = 1F;//默认倍率
    private boolean isScaling;//判断是否本次是缩放
    private boolean isLiveActive;
    /**
     * Zoom factor applied by pinches, kept between baseScale and 5; values above baseScale make
     * isZoomed true, which blocks horizontal swipes and is sent with every move.
     */
    private float currentScale = baseScale;
    private int touchSlop;
    /**
     * Set once a one-finger move leaves the touch slop box around the down point; it decides at
     * ACTION_UP between a swipe and a tap.
     */
    private boolean isMoved;
    private boolean isZoomed() {
        return currentScale > baseScale;
    }
    /**
     * Down coordinates are the origin for total swipe distance, while lastRawX and lastRawY hold
     * the previous move so postTouchInfo gets per-frame deltas.
     */
    private float downRawX;
    private float downRawY;
    private float currentRawX;
    private float currentRawY;
    @BindView(R.id.living_touch_root)
    View mLivingTouchRootContainer;

    @BindView(R.id.tvLiveScaleTips)
    TextView tvLiveScaleTips;

    //用于代替onSingleTap和双击
    private long lastTapTime = 0;
    /**
     * Counts taps in the current 300 ms window; cleared by singleTapRunnable, by a recognised
     * double tap, and by any two-finger move.
     */
    private int tapCount = 0;
    /**
     * Scale at the end of the previous pinch, compared at ACTION_POINTER_UP to report whether this
     * pinch zoomed in or out.
     */
    private float previousScale = currentScale;

    /**
     * Main-looper handler that owns the delayed tap, tap-unlock and scale-reset runnables;
     * onDestroyView clears it.
     */
    private Handler handler8 = new Handler(Looper.getMainLooper());
    private boolean isLargeScreen = false;
    /**
     * Time of the last configuration change, used to ignore an ACTION_UP arriving within one
     * second after rotation.
     */
    private long lastConfigChangeTime = 0;
    //记录上一次移动的x和y
    private float lastRawX = 0, lastRawY = 0;

    private boolean tapEnabled = true;  // 控制单击事件是否允许
    private boolean touchAllowed = true; // 控制是否允许触摸事件处理


    /**
     * Finger span from the previous pinch move; starts at -1, resetScale sets it to 0, and
     * handlePinchScale overwrites it on every move with a non-zero span.
     */
    private float lastPinchSpan = -1;
    //双指按下时的位置（rawX，rawY）
    private float pinchRawX = 0, pinchRawY = 0;
    private boolean is16v9Screen; // 是否是 16:9 比例的屏幕
    private boolean restoreScalePending; // 是否需要恢复渲染
    private float restoreScale = baseScale; // 要恢复的渲染比例


    public static LivingRoomTouchFragment newInstance() {
        return new LivingRoomTouchFragment();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_living_touch;
    }

    @Override
    protected View getLoadingTargetView() {
        return mLivingTouchRootContainer;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Last scale posted on the scale-info channel, so an unchanged scale is not posted again.
     */
    private float reportedScale = currentScale;

    /**
     * Integer percent shown in the tip and sent to tracking, e.g. a scale of 1.37 gives 137.
     */
    private int scalePercent = 100;//渲染倍率值
    /**
     * Set from the land-enter-show message; while true a second tap inside the window does not
     * toggle full screen.
     */
    private boolean doubleTapDisabled = false;

    @Override
    protected void initViews() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        initScreenState(activity);
        gestureDetector = new GestureDetector(activity, new ClickGestureListener());


        // The root view's touches all go through onRootTouch.
        mLivingTouchRootContainer.setOnTouchListener((v1, event) -> onRootTouch(v1, event));

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_land_enter_show_live", Boolean.class)
                .observe(this, (Observer<Boolean>) this::onLandEnterShow);

        // Any scale-mode value resets zoom; the mode number itself is not used.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_video_scale_mode", Integer.class)
                .observe(this, (Observer<Integer>) this::onScaleModeChanged);
    }

    /**
     * Returns true in landscape so every event is consumed; otherwise returns whatever the
     * GestureDetector reports.
     */
    private boolean onRootTouch(View v1, MotionEvent event) {
        // 横屏时自行处理触摸事件，其余交给 GestureDetector
        if (isLandscape) {
            handleTouchAction(event);
        } else {
            // Long press is re-enabled in full screen because onDoubleTapEvent turns it off on a
            // double tap's down event.
            if (isFullScreen() && gestureDetector!=null && !gestureDetector.isLongpressEnabled()){
                gestureDetector.setIsLongpressEnabled(true);
            }
           return onGestureTouch(event);
        }
        return true;
    }

    private boolean onGestureTouch(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private void onLandEnterShow(Boolean show) {
        doubleTapDisabled = show != null && show;


    }

    /**
     * Counts two-finger starts that happen while already zoomed; 0 or 1 lets a zoom-out snap back
     * to base through updateScaleRestore.
     */
    private int scaleStableCount = 0;

    private void onScaleModeChanged(int mode) {
        resetScale();
    }


    /**
     * Moves seen in the current pinch; the first two only seed lastPinchSpan so the first ratio
     * comes from two real spans.
     */
    private int pinchEventCount = 0;

    /**
     * 处理触摸事件
     *
     * @param event
     */
    private void handleTouchAction(MotionEvent event) {
        int action = event.getAction();
        if (isLandscape) {
            // Masking strips the pointer index bits so ACTION_POINTER_DOWN and ACTION_POINTER_UP
            // match the cases below.
            action = action & MotionEvent.ACTION_MASK;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 在触摸开始时动态判断是否允许触摸事件处理
                touchAllowed = shouldHandleTouch();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                lastRawX = downRawX;
                lastRawY = downRawY;
                isMoved = false;
                isScaling = event.getPointerCount() == 2;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (touchAllowed&& event.getPointerCount() == 2) {
                    // May jump the scale to a preset before the pinch begins (see needResetScale),
                    // so the first reported scale already includes it.
                    needResetScale();
                    recordPinchPosition(event);

                    // 重置移动标志
                    isMoved = false;
                    pinchEventCount = 0;
                    float span = getPinchSpan(event);
                    // The stored span is only replaced when it is already positive; at -1 or 0 it
                    // stays as is until handlePinchScale sets it.
                    if (lastPinchSpan > 0) {
                        lastPinchSpan = span;
                    }
                    // false is posted when two fingers land and true when one lifts, bracketing
                    // the pinch for listeners.
                    NiMoMessageBus.getInstance().getObservable("messagebus_living_land_scale_up")
                            .post(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!touchAllowed) {
                    break;
                }

                int pointerCount = event.getPointerCount();

                // One finger after a pinch is not treated as a drag, because isScaling stays true
                // until resetScaleRunnable runs.
                if (pointerCount == 1 && !isScaling) {
                    handleMove(event);
                } else if (pointerCount == 2) {
                    isMoved = false; // 设置移动状态为 false
                    // A pinch in progress cancels any pending scale reset and any partly counted
                    // tap.
                    handler8.removeCallbacks(resetScaleRunnable);
                    tapCount = 0;
                    handlePinchScale(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (touchAllowed) {
                    handler8.removeCallbacks(resetScaleRunnable);
                    // isScaling and the scale tip are cleared one second after a finger lifts
                    // unless another pinch move cancels this.
                    handler8.postDelayed(resetScaleRunnable, 1000);
                    boolean isScaleUp = currentScale > previousScale;
                    NiMoMessageBus.getInstance().getObservable("messagebus_living_land_scale_up")
                            .post(true);
                    // Tracking runs only when the scale changed, with 1 for zoom in and 2 for zoom
                    // out plus the percent text.
                    if (isScaling && previousScale != currentScale) {
                        LandDataTrackerHelper.trackZoomSlip(isScaleUp ? 1 : 2, scalePercent + "%");
                    }
                    previousScale = currentScale;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 屏幕方向刚改变时忽略抬起事件
                if (System.currentTimeMillis() - lastConfigChangeTime < 1000 || isScaling) {
                    return;
                }

                if (isMoved) {
                    if (touchAllowed) {
                        // Distances are down minus up, so a finger moving left gives a positive X.
                        dispatchSwipe((int) (downRawX - event.getRawX()), (int) (downRawY - event.getRawY()));
                    }
                } else {
                    // handleTap runs even when touchAllowed is false, so taps work while swipes
                    // and pinches are off.
                    handleTap();
                }
                isMoved = false;
                break;
        }
    }

    private void handlePinchScale(MotionEvent event) {
        // Pinch zoom works only on API 24 and above, and only while isLiveActive is true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isLiveActive) {
            return;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        float span = (float) Math.sqrt(dx * dx + dy * dy);
        if (span == 0) {
            return;
        }
        isScaling = true;
        // Example: with lastPinchSpan 200 and a new span of 220, the ratio is 1.1 and a scale of
        // 1.0 becomes 1.1, shown as 110%.
        if (lastPinchSpan != 0 && pinchEventCount >= 2) {
            float ratio = span / lastPinchSpan;
            currentScale *= ratio;
            currentScale = Math.max(baseScale, Math.min(currentScale, 5.0f));

            updateScaleRestore(ratio >= 1.0);
            // Scales up to 1.02 snap back to base so a nearly closed pinch lands exactly on 100%.
            if (currentScale <= 1.02) {
                currentScale = baseScale;
            }

            updateScaleTips();

            if (currentScale != reportedScale) {
                TouchInfo touchInfo = new TouchInfo(currentScale);
                touchInfo.rawX = pinchRawX;
                touchInfo.rawY = pinchRawY;
                touchInfo.distanceX = dx;
                touchInfo.distanceY = dy;
                // The pinch start point and the current finger deltas are sent with the new scale.
                NiMoMessageBus.getInstance().getObservable("messagebus_living_land_scale_info").post(touchInfo);
            }
            reportedScale = currentScale;
        }
        pinchEventCount++;
        lastPinchSpan = span;
    }

    private void updateScaleRestore(boolean isZoomIn) {
        // While a preset from needResetScale is pending, zooming in more than 0.2 past it keeps
        // the scale. Zooming out when scaleStableCount is 0 or 1 drops straight to base, e.g. a
        // 1.5 preset pinched down goes to 1.0.
        if (isZoomIn && restoreScalePending && currentScale > restoreScale + 0.2) {
            restoreScalePending = false;
        } else if (restoreScalePending && !isZoomIn && scaleStableCount <= 1) {
            currentScale = baseScale; // 恢复到原始状态
            restoreScalePending = false;
        }
    }

    private void recordPinchPosition(MotionEvent event) {
        pinchRawX = event.getRawX();
        pinchRawY = event.getRawY();
    }

    private float getPinchSpan(MotionEvent event) {
        // A single pointer has no span, so 0 is returned instead of reading a second index.
        if (event.getPointerCount() == 1) {
            return 0;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private boolean shouldHandleTouch() {
        return  !LivingRoomManager.getInstance().isRecommendEnabled()&&isLandscape;
    }

    private void toggleFullScreen() {
        FullScreenBean fullScreenBean = new FullScreenBean();
        // Double tap in full screen leaves it and enables rotation; otherwise it enters full
        // screen, disables rotation and tracks the entry as a double click.
        if (isFullScreen()) {
            fullScreenBean.setEnableRotate(true);
            fullScreenBean.setFullScreen(false);
        } else {
            fullScreenBean.setEnableRotate(false);
            fullScreenBean.setFullScreen(true);
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "double_click");
            DataTrackerManager.getInstance().track("full_live_enter", map);
        }
        EventBusManager.postIfHasSubscriber(new FullScreenEvent(1001, fullScreenBean));
    }

    private void initScreenState(FragmentActivity activity) {
        // isLargeScreen holds the RTL-locale result and swaps the horizontal swipe codes 1 and 2
        // in calcSwipeDirection.
        isLargeScreen = CommonUtil.isRtlLocale(activity);
        is16v9Screen = SystemUI.is16V9Screen(activity);
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    private final Runnable singleTapRunnable = new Runnable() {
        @Override
        public void run() {
            // Fires TIME_THRESHOLD after the first tap; a second tap or a double-tap lock stops
            // the single-tap event.
            if (tapCount == 1 && tapEnabled) {
                postSingleTapEvent();
            }
            tapCount = 0;
        }
    };

    private void handleTap() {
        // Custom double-tap detection used in landscape: the first tap schedules the single-tap
        // runnable, and a second tap within 300 ms toggles full screen and blocks single taps for
        // one second.
        if (!isMoved) {
            tapCount++;
            // 如果是第一次点击，记录时间并延迟处理
            if (tapCount == 1) {
                lastTapTime = System.currentTimeMillis();
                handler8.removeCallbacks(singleTapRunnable);  // 防止积压Runnable
                handler8.postDelayed(singleTapRunnable, TIME_THRESHOLD);
            } else if (tapCount == 2) {
                // 第二次点击，检查是否在延迟时间内
                if (System.currentTimeMillis() - lastTapTime < TIME_THRESHOLD && !doubleTapDisabled) {
                    toggleFullScreen();
                    tapCount = 0;  // 重置 tapCount
                    tapEnabled = false;  // 暂时禁用单击
                    handler8.removeCallbacks(enableTapRunnable);
                    handler8.postDelayed(enableTapRunnable, ENABLE_DELAY);  // 设置定时器重新启用单击
                }
            }
        }
    }

    private final Runnable enableTapRunnable = this::resetTapLock;

    private static final int TIME_THRESHOLD = 300; // 时间阈值，单位为毫秒
    private static final int ENABLE_DELAY = 1000; // 重新启用单击的延迟时间

    private void postSingleTapEvent() {
        EventBusManager.postIfHasSubscriber(new SingleTapEvent(1000, false));
    }

    /**
     * Called when a second finger lands. If already zoomed, only scaleStableCount goes up. At
     * base, it may start at a preset: 1.5 on a 16:9 screen with chat area one, or 1.3 or 1.2 on
     * other screens in display mode one, and it marks that preset as pending.
     */
    private void needResetScale() {
        if (currentScale != baseScale) {
            scaleStableCount++;
            return;
        }

        scaleStableCount = 0;

        boolean isAreaOne = LandBarrageChatStatusHelper.getInstance().isChatRoomAreaOne();
        // 来自 16:9 比例的屏幕，且聊天为模式一时，渲染比例调整为 1.5 倍
        if (is16v9Screen && isAreaOne) {
            currentScale = 1.5f;
            restoreScale = 1.5f;
            restoreScalePending = true;
            return;
        }

        boolean aspectRatioMode = LivingSpHelper.getInstance().isDisplayModeOne();
        if (!is16v9Screen && aspectRatioMode) {
            currentScale = isAreaOne ? 1.3f : 1.2f;
            restoreScale = currentScale;
            restoreScalePending = true;
        }
    }

    private void handleMove(MotionEvent event) {
        currentRawX = event.getRawX();
        currentRawY = event.getRawY();

        if (!isMoved) {
            // Once a move leaves the slop box, isMoved stays true for the rest of the gesture even
            // if the finger comes back.
            isMoved = !isTapLike();
        }

        if (isMoved) {
            int distanceX = (int) (downRawX - currentRawX);
            int distanceY = (int) (downRawY - currentRawY);
            int direction = calcSwipeDirection(distanceX, distanceY);
            // Direction uses total distance from the down point, but the posted deltas are only
            // since the last move.
            postTouchInfo(lastRawX - currentRawX, lastRawY - currentRawY, direction);
        }

        // 更新上一帧的位置
        lastRawX = currentRawX;
        lastRawY = currentRawY;
    }

    private boolean isTapLike() {
        return Math.abs(downRawX - currentRawX) <= touchSlop && Math.abs(downRawY - currentRawY) <= touchSlop;
    }

    private void dispatchSwipe(float distanceX, float distanceY) {
        int direction = calcSwipeDirection(distanceX, distanceY);
        // While zoomed, horizontal swipes are dropped because one-finger moves are sent as pan
        // data instead.
        if (isZoomed() && (direction == 1 || direction == 2)) {
            return;
        }

        LogUtil.debugWithTag(TAG,   "swipeDirection=" + direction + ",2distanceX=" + distanceX + ",2distanceY=" + distanceY);

        NiMoMessageBus.getInstance().getObservable("messagebus_living_touch_direction").post(direction);
    }

    private int calcSwipeDirection(float distanceX, float distanceY) {
        // Example with touchSlop 24: distanceX 50 and distanceY 10 is horizontal and positive, so
        // 1 (2 when isLargeScreen). distanceX 5 and distanceY -40 gives 4. Horizontal moves inside
        // the slop give 0.
        boolean isHorizontalDirection = Math.abs(distanceX) >= Math.abs(distanceY) && Math.abs(distanceX) > touchSlop;
        if (distanceX > 0 && isHorizontalDirection) {
            return isLargeScreen ? 2 : 1;
        } else if (distanceX < 0 && isHorizontalDirection) {
            return isLargeScreen ? 1 : 2;
        } else if (distanceY > 0 && !isHorizontalDirection) {
            return 3;
        } else if (distanceY < 0 && !isHorizontalDirection) {
            return 4;
        } else {
            return 0;
        }
    }

    @Override
    public void onNetworkAvailable() {

    }

    @Override
    public void onNetworkStateChanged(int status) {

    }

    private void postTouchInfo(float distanceX, float distanceY, int direction) {
        TouchInfo touchInfo = new TouchInfo(distanceX, distanceY);
        touchInfo.scaleRatio = currentScale;
        touchInfo.isZoom = isZoomed();
        touchInfo.moveDirection = direction;
        NiMoMessageBus.getInstance().getObservable("messagebus_living_touch_info").post(touchInfo);
    }

    private void hideScaleTips() {
        if (tvLiveScaleTips != null)
            tvLiveScaleTips.setVisibility(View.GONE);
    }

    private void updateScaleTips() {
        if (tvLiveScaleTips == null) {
            return;
        }
        // Truncates, so 1.999 shows as 199%.
        scalePercent = (int) (currentScale * 100);
        final String scalePercentText = scalePercent + "%";
        tvLiveScaleTips.setVisibility(View.VISIBLE);
        tvLiveScaleTips.setText(scalePercentText);
    }

    private void resetScale() {
        // Returns every scale field to base and hides the tip; lastPinchSpan becomes 0 here rather
        // than -1.
        currentScale = baseScale;
        previousScale = baseScale;
        reportedScale = baseScale;
        scalePercent = 100;
        lastPinchSpan = 0;
        isScaling = false;
        hideScaleTips();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        resetScale();
        lastConfigChangeTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every pending runnable so no tap or reset callback runs after the view is gone.
        handler8.removeCallbacksAndMessages(null);
    }

    /**
     * Sticky subscription, so the latest living status is also delivered when the fragment
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged livingStatusChanged) {
        if (livingStatusChanged == null) {
            return;
        }

        LivingStatus livingStatus = livingStatusChanged.status;

        // Pinch zoom is off only while the video is loading or the live has stopped.
        isLiveActive = livingStatus != LivingStatus.Video_Loading && livingStatus != LivingStatus.Live_Stopped;

        if (livingStatus == LivingStatus.Channel_Starting) {
            resetScale();
        }

    }

    private final Runnable resetScaleRunnable = this::resetScaleState;

    private void resetScaleState() {
        isScaling = false;
        hideScaleTips();
    }

    private void resetTapLock() {
        tapEnabled = true;
    }


    private class ClickGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            LogUtil.debugWithTag(TAG,  "onSingleTapConfirmed ");
            postSingleTapEvent();
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            LogUtil.debugWithTag(TAG,  "onDoubleTap  was call");
            toggleFullScreen();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            // Long press is turned off on the double tap's down event and back on for its later
            // events.
            gestureDetector.setIsLongpressEnabled(MotionEvent.ACTION_DOWN!=e.getAction());
            return super.onDoubleTapEvent(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

}
