/*
 * Turns raw touches on the live-video surface into tap, double-tap, drag and pinch-zoom signals,
 * which it posts on the message bus and event bus. In landscape, handleTouchEvent tracks pointers
 * itself: one finger past the touch slop becomes a drag that streams per-move deltas and then one
 * direction on release, two fingers drive a multiplicative zoom clamped between 1 and MAX_SCALE,
 * and a release without a drag is counted as a single or double tap. Otherwise events go to a
 * GestureDetector whose listener maps confirmed single taps and double taps to the same actions.
 * Scale fields persist across move events and are reset on configuration changes, scale-mode
 * messages and channel start. All delayed work runs on one main-thread handler, which is cleared
 * in onDestroyView.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.bean.TouchInfo;
import com.dallevex.nimo.livingroom.event.LivingEvent;
import com.dallevex.nimo.livingroom.event.SingleTapEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.statistics.LandDataTrackerHelper;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.manager.status.LivingSpHelper;
import com.dallevex.nimo.livingroom.utils.status.LivingStatus;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.FullScreenBean;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.eventbus.entity.FullScreenEvent;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.SystemUI;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomTouchFragment extends LivingRoomBaseFragment {

    public static final String LOG_TAG = LivingRoomTouchFragment.class.getSimpleName()+"-dq-touch-";

    /**
     * Upper clamp for scale in handlePinchScale; the lower clamp is DEFAULT_SCALE.
     */
    private static final float MAX_SCALE = 5.0f;

    // 移动方向
    private static final int MOVE_DIRECTION_NONE = 0;
    /**
     * Codes returned by computeMoveDirection and posted on the bus; left and right swap when the
     * layout is RTL.
     */
    private static final int MOVE_DIRECTION_LEFT = 1;
    private static final int MOVE_DIRECTION_RIGHT = 2;
    private static final int MOVE_DIRECTION_UP = 3;
    private static final int MOVE_DIRECTION_DOWN = 4;

    private GestureDetector gestureDetector = null;

    private boolean isPinching;
    private boolean is16V9Screen;
    private boolean isLiveActive;
    private boolean isDragging;
    private int touchSlop;
    private boolean isLayoutRtl = false;
    /**
     * Set on every configuration change; ACTION_UP within 1000 ms of it is ignored.
     */
    private long lastConfigTime = 0;
    private long lastTapTime;
    private float startRawY;
    private float startRawX;
    private float currentRawX;
    private float currentRawY;
    private float previousRawY = 0;
    private float previousRawX = 0;
    /**
     * Finger spread from the previous pinch move; 0 makes handlePinchScale take a fresh baseline
     * instead of scaling.
     */
    private float lastPinchDistance = -1;
    private float pinchFocusX = 0;
    private float pinchFocusY = 0;
    /**
     * Live zoom factor; lastScale is its value at the last finger lift (for zoom-in/out tracking),
     * sentScale the last value posted, so unchanged scales are not re-posted.
     */
    private float scale = DEFAULT_SCALE;
    private float lastScale = DEFAULT_SCALE;
    private float sentScale = DEFAULT_SCALE;

    /**
     * Taps counted by onTapDetected and cleared by singleTapRunnable, by a double tap or by a
     * pinch move.
     */
    private int tapCount = 0;

    @BindView(R.id.living_touch_view)
    View mLivingTouchRootContainer;

    @BindView(R.id.tv_live_scale_tips)
    TextView tvLiveScaleTips;
    /**
     * Runs the single-tap, single-tap re-enable and hide-tips runnables.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    public static LivingRoomTouchFragment newInstance() {
        return new LivingRoomTouchFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_room_touch;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mLivingTouchRootContainer;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViewsAndEvents() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        initScreenInfo(activity);

        gestureDetector = new GestureDetector(activity, new ClickGestureListener());

        // In landscape every event is consumed here. Otherwise long press is switched back on in
        // full screen, because onDoubleTapEvent turns it off during a double tap, and the
        // detector's result decides consumption.
        mLivingTouchRootContainer.setOnTouchListener((v, event) -> {
            if (mIslandScape) {
                handleTouchEvent(event);
                return true;
            }
            if (isFullScreen() && null != gestureDetector && !gestureDetector.isLongpressEnabled()) {
                gestureDetector.setIsLongpressEnabled(true);
            }
            return dispatchGestureEvent(event);
        });

        // Both observers are registered with this fragment as owner.
        NiMoMessageBus.getInstance().with("messagebus_land_enter_show_live", Boolean.class)
                .observe(this, this::setLandEnterShowing);

        NiMoMessageBus.getInstance().with("messagebus_living_video_scale_mode", Integer.class)
                .observe(this, this::onScaleModeChanged);
    }

    private boolean landEnterShowing = false;

    private void setLandEnterShowing(Boolean isShowing) {
        // Null counts as not showing, which also avoids unboxing a null Boolean.
        landEnterShowing = null != isShowing && isShowing;
    }

    /**
     * 初始化屏幕信息
     */
    private void initScreenInfo(FragmentActivity activity) {
        // 初始化是否是RTL
        isLayoutRtl = CommonUtil.isLayoutRTL(activity);
        // 设置屏幕模式，16:9 还是 18：9
        is16V9Screen = SystemUI.is16V9Screen(activity);
        // 初始化touchSlop
        ViewConfiguration configuration = ViewConfiguration.get(activity);
        // Density-scaled pixel distance under which movement still counts as a tap.
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * The mode value is ignored; any change resets zoom.
     */
    private void onScaleModeChanged(int mode) {
        resetScaleState();
    }

    /**
     * 播放状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged onLivingStatusChanged) {
        if (null == onLivingStatusChanged) {
            return;
        }
        LivingStatus livingStatus = onLivingStatusChanged.status;
        // Only loading and stopped disable pinch zoom; every other status enables it.
        isLiveActive = !(livingStatus == LivingStatus.Video_Loading || livingStatus == LivingStatus.Live_Stopped);

        // 再次开播时，回归到正常状态
        if (livingStatus == LivingStatus.Channel_Starting) {
            resetScaleState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 方向变化时记录时间，避免触摸位置触发手势放大缩小
        resetScaleState();
        // Recorded after the reset so that ACTION_UP can ignore lifts from the rotation itself.
        lastConfigTime = System.currentTimeMillis();
    }

    /**
     * 重置缩放状态
     */
    private void resetScaleState() {
        scale = DEFAULT_SCALE;
        lastScale = DEFAULT_SCALE;
        sentScale = DEFAULT_SCALE;
        // Keeps the tracked percentage consistent with DEFAULT_SCALE.
        scalePercent = (int) (100);
        // Zero forces handlePinchScale to re-baseline before scaling again.
        lastPinchDistance = 0f;
        isPinching = false;
        hideScaleTips();
    }

    /**
     * 隐藏缩放提示
     */
    private void hideScaleTips() {
        if (tvLiveScaleTips != null) {
            tvLiveScaleTips.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否在touchSlop范围内，避免把拖动的未知识别为点击事件
     */
    private boolean isWithinTouchSlop() {
        // Both axes must stay within the slop; with slop 24, a move of (10, 30) fails on Y.
        return Math.abs(startRawX - currentRawX) <= touchSlop
                && Math.abs(startRawY - currentRawY) <= touchSlop;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void handleTouchEvent(MotionEvent event){

        int action = event.getAction();
        // Masking strips the pointer-index bits, so the second finger's down and up match the
        // POINTER cases below.
        int mask =mIslandScape?action & MotionEvent.ACTION_MASK:action;
        switch (mask) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // canTouch was fixed at ACTION_DOWN; only a second finger arriving starts a pinch.
                if (canTouch && event.getPointerCount() == 2) {

                    // When scale is still 1 this may jump straight to an automatic zoom; its
                    // return value is unused.
                    enableAutoZoom();

                    recordPinchFocus(event);

                    isDragging = false;
                    // Restarts the two-move baseline count in handlePinchScale.
                    pinchCount = 0;
                    float scaleChange = getPinchDistance(event);

                    if (lastPinchDistance > 0) {
                        lastPinchDistance = scaleChange;
                    }

                    // The same key gets false when a pinch starts and true when a finger lifts.
                    NiMoMessageBus.getInstance().get("messagebus_living_land_scale_up").post(false);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if(canTouch){

                    NiMoMessageBus.getInstance().get("messagebus_living_land_scale_up").post(true);

                    handler.removeCallbacks(hideTipsRunnable);
                    // Tips stay visible for 1000 ms after a lift; any further two-finger move
                    // cancels this.
                    handler.postDelayed(hideTipsRunnable,1000);

                    // Compared with the scale at the previous lift; for example, 1.0 to 1.8 is
                    // tracked as zoom in with "180%".
                    boolean isZoomIn=(scale>lastScale);

                    if (isPinching &&
                            lastScale != scale) {
                        LandDataTrackerHelper.trackScale(isZoomIn ? 1 : 2, scalePercent + "%");
                    }

                    // Updated even when unchanged, so the next lift compares with this pinch's
                    // result.
                    lastScale = scale;
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // Evaluated once per gesture, when the first finger goes down.
                canTouch=canHandleTouch();
                startRawX = event.getRawX();
                startRawY = event.getRawY();
                isDragging = false;
                // Android reports ACTION_DOWN with one pointer, so this clears isPinching for each
                // new gesture.
                isPinching = event.getPointerCount() == 2;
                break;
            case MotionEvent.ACTION_UP:
                // Lifts within a second of a configuration change, and lifts ending a pinch, do
                // nothing; isDragging then keeps its value until the next ACTION_DOWN.
                boolean canMove=System.currentTimeMillis() - lastConfigTime >= 1000;
                if (!canMove||isPinching) {
                    return;
                }
                if (isDragging) {
                    if(canTouch){
                        // Uses total displacement from the start point, so positive X means the
                        // finger moved left.
                        sendTouchDirection((int) (startRawX-event.getRawX()),(int) (startRawY-event.getRawY()));
                    }

                } else {
                    // Tap detection runs even when canTouch is false.
                    onTapDetected();
                }
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if(canTouch)
                {
                    int pointerCount = event.getPointerCount();
                    // Once a gesture has pinched, the remaining finger no longer drags.
                    if (pointerCount == 1 && !isPinching) {
                        handleDrag(event);
                    } else if (pointerCount == 2) {
                        isDragging = false; // 在执行缩放时不能同时进行拖动

                        handler.removeCallbacks(hideTipsRunnable);

                        // Keeps a pinch from counting toward a double tap.
                        tapCount = 0;

                        handlePinchScale(event);
                    }
                }
                break;
        }
    }

    /**
     * 自动放大状态：16:9屏幕开启弹幕，或非16:9屏幕开启相应设置时，双指按下会自动放大
     */
    private boolean autoScaling;
    /**
     * Counts second-finger downs while already zoomed; restoreAutoScale only snaps back to 1 while
     * this is at most 1.
     */
    private int scaleStep;

    /**
     * Applies only at exactly 1x: a 16:9 screen with barrage on jumps to 1.5, and another screen
     * with the setting on jumps to 1.3 with barrage or 1.2 without. It returns true only when a
     * jump happened.
     */
    private boolean enableAutoZoom() {
        if (scale == DEFAULT_SCALE) {
            scaleStep = 0;

            boolean isBarrageOpen = LandBarrageChatStatusHelper.getInstance().isBarrageOpen();
            // 16:9屏幕开启弹幕时放大
            if (is16V9Screen && isBarrageOpen) {
                scale = 1.5f;
                // The auto value is kept so that restoreAutoScale can measure the 0.2 overshoot
                // from it.
                baseScale = scale;
                autoScaling = true;
                return true;
            }

            boolean isSPOpen = LivingSpHelper.getInstance().isSpOpen();
            // 非16:9屏幕下放大
            if (!is16V9Screen && isSPOpen) {
                scale = isBarrageOpen ? 1.3f : 1.2f;
                baseScale = scale;
                autoScaling = true;
                return true;
            }
        } else {
            scaleStep++;
        }

        return false;
    }

    /**
     * Runs on each scaling pinch move. With baseScale 1.5, zooming past 1.7 ends auto mode and
     * keeps the scale, while zooming out with scaleStep still at most 1 drops straight to 1.
     */
    private void restoreAutoScale(boolean isZoomIn) {
        // 1、放大超过自动放大值0.2后，自动放大效果失效
        if (isZoomIn &&
                autoScaling &&
                scale > (double) (baseScale + 0.2)) {
            autoScaling = false;
            return;
        }

        // 2、缩小时，达到正常缩放值后，自动放大效果自动失效；若期间发生过放大和缩小操作，还是按照正常的缩放逻辑执行
        if (autoScaling &&
                !isZoomIn &&
                scaleStep <= 1) {
            scale = DEFAULT_SCALE;
            autoScaling = false;
        }
    }

    /**
     * The first tap schedules a single tap for 300 ms later. A second tap within 300 ms toggles
     * full screen and blocks single taps for 1000 ms.
     */
    private void onTapDetected() {

        if (isDragging)return;

        tapCount++;

        if (tapCount == 1) {
            lastTapTime = System.currentTimeMillis();
            // 触发单击操作
            handler.removeCallbacks(singleTapRunnable);
            handler.postDelayed(singleTapRunnable, 300); 

        } 
        else if(tapCount == 2   && System.currentTimeMillis() - lastTapTime < 300 ){
                // Returning here leaves tapCount at 2, so the pending single-tap runnable only
                // resets the count.
                if (landEnterShowing) return;
                // 触发双击操作
                toggleFullScreen();
                tapCount = 0;

                singleTapAllowed=false;
                handler.removeCallbacks(enableSingleTapRunnable);
                handler.postDelayed(enableSingleTapRunnable, 1000);
        }
    }

    private boolean singleTapAllowed=true;

    private void allowSingleTap() {
        singleTapAllowed = true;
    }

    /**
     * Fires 300 ms after the first tap; if a second tap came, tapCount is no longer 1 and nothing
     * is sent, but the count is always cleared.
     */
    private final Runnable singleTapRunnable = () -> {
        if (tapCount == 1 && singleTapAllowed) {
            onSingleTap();
        }

        tapCount = 0;
    };

    private final Runnable enableSingleTapRunnable = this::allowSingleTap;

    private float baseScale = DEFAULT_SCALE;

    /**
     * Raw screen coordinates of the first pointer, later posted as the zoom focus.
     */
    private void recordPinchFocus(MotionEvent event) {
        pinchFocusX = event.getRawX();
        pinchFocusY = event.getRawY();
    }

    /**
     * 重置缩放状态
     */
    private void resetPinchState() {
        // Leaves scale untouched; only the pinch flag and the tips are cleared.
        isPinching = false;
        hideScaleTips();
    }

    /**
     * 是否有放大情况
     */
    private boolean isZoomed() {
        return scale > DEFAULT_SCALE;
    }

    private int scalePercent = 100;

    /**
     * Serves as both the 1x baseline and the minimum zoom.
     */
    private static float DEFAULT_SCALE=1.0f;

    private boolean canTouch=true;

    /**
     * True only in landscape when not in watching-and-control mode.
     */
    private boolean canHandleTouch(){
        boolean isWatchingAndControl=LivingRoomManager.getInstance().isWatchingAndControl();
        if(!isWatchingAndControl&&landscape)  {
            return true;
        }
        return false;
    }

    /**
     * 处理双指缩放手势
     */
    private void handlePinchScale(MotionEvent event) {

        // Android N 以下不支持双指缩放
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        // 需要在开播时才可以进行放大缩小操作
        if (!isLiveActive) {
            return;
        }
      
        // Uses view-relative coordinates of the first two pointers; the same formula as
        // getPinchDistance.
        float xDistance = event.getX(0) - event.getX(1);
        float yDistance = event.getY(0) - event.getY(1);
        float tempDistance = (float) Math.sqrt(xDistance * xDistance + yDistance * yDistance);
        // A zero spread cannot serve as a ratio denominator.
        if (tempDistance == 0) {
            return;
        }

        isPinching = true;

        // 基于之前的缩放进行再次缩放时, 需要至少经过3次事件循环后才修正缩放倍数
        if (lastPinchDistance == 0 || pinchCount < 2) {
            // With pinchCount 0 and 1 only the spread is stored, so scaling starts on the third
            // move; a zero baseline after a reset behaves the same way.
            ++pinchCount;
            lastPinchDistance = tempDistance;
            return;
        }

        // For example, a spread going from 200 to 220 gives 1.1, turning scale 1.5 into 1.65.
        float scaleChange = tempDistance / lastPinchDistance;
        scale = scale * scaleChange;
        scale = Math.max(DEFAULT_SCALE, Math.min(scale, MAX_SCALE)); // 限制缩放倍数
        // A ratio of exactly 1 counts as zooming in.
        restoreAutoScale(scaleChange >= 1.0f);
        if (scale <= 1.02D) {
            // 如果1毫发都没有放大, 回到1倍的缩放
            scale = DEFAULT_SCALE;
        }

        updateScaleTips();

        // Posted only on change, with the pinch focus and the current finger offsets.
        if (scale != sentScale) {
            TouchInfo touchInfo = new TouchInfo(scale);
            touchInfo.rawX = pinchFocusX;
            touchInfo.rawY = pinchFocusY;
            touchInfo.distanceX = xDistance;
            touchInfo.distanceY = yDistance;

            NiMoMessageBus.getInstance().get("messagebus_living_land_scale_info").post(touchInfo);
        }

        sentScale = scale;

        ++pinchCount;
        lastPinchDistance = tempDistance;
    }

    private int pinchCount = 0;

    /**
     * 更新缩放提示文本
     */
    private void updateScaleTips() {
        if (tvLiveScaleTips == null) {
            return;
        }

        // Truncated, not rounded: a scale of 1.657 shows "165%".
        scalePercent = (int) (scale * 100);
        String scaleText = scalePercent + "%";
        tvLiveScaleTips.setVisibility(View.VISIBLE);
        tvLiveScaleTips.setText(scaleText);
    }

    /**
     * Posted 1000 ms after a finger lifts in a pinch.
     */
    private final Runnable hideTipsRunnable=()->resetPinchState();

    /**
     * 获取双指之间的距离
     */
    private float getPinchDistance(MotionEvent event) {
        // With one pointer there is no second index to read, so the spread is 0.
        if (event.getPointerCount() == 1) {
            return 0f;
        }
        float xDistance = event.getX(0) - event.getX(1);
        float yDistance = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(xDistance * xDistance + yDistance * yDistance);
    }

    /**
     * 处理单指拖动手势
     */
    private void handleDrag(MotionEvent event) {
        currentRawX = event.getRawX();
        currentRawY = event.getRawY();
        // The move that first leaves the slop only sets isDragging; deltas start on the next move.
        if (!isDragging) {
            isDragging = !isWithinTouchSlop();
        } else {
            // The direction is taken from the start point, while the delta is taken from the
            // previous move.
            int moveDirection = computeMoveDirection((int) (startRawX - currentRawX), (int) (startRawY - currentRawY));
            float moveDistanceX = previousRawX - currentRawX;
            float moveDistanceY = previousRawY - currentRawY;

            sendTouchInfo(moveDistanceX, moveDistanceY, moveDirection);
        }

        // Stored on every move, including pre-drag ones, so the first delta is measured from the
        // move that crossed the slop.
        previousRawX = currentRawX;
        previousRawY = currentRawY;
    }

    /**
     * 将TouchInfo对象通过bus发出
     */
    private void sendTouchInfo(float moveDistanceX, float moveDistanceY, int moveDirection) {
        TouchInfo touchInfo = new TouchInfo(moveDistanceX, moveDistanceY);
        // Receivers get the zoom state with each drag delta.
        touchInfo.scaleRatio = scale;
        touchInfo.isZoom = isZoomed();
        touchInfo.moveDirection = moveDirection;

        NiMoMessageBus.getInstance().get("messagebus_living_touch_info").post(touchInfo);
    }

    /**
     * 只发出当前点和起始点的方向，放大情况下不触发左右切换
     */
    private void sendTouchDirection(float directionX,float directionY) {
        int touchDirection = computeMoveDirection(directionX, directionY);
        // While zoomed, left and right swipes are dropped; up, down and none are still posted.
        if (!isZoomed() || (touchDirection != MOVE_DIRECTION_LEFT && touchDirection != MOVE_DIRECTION_RIGHT)) {
            NiMoMessageBus.getInstance().get("messagebus_living_touch_direction").post(touchDirection);
        }
    }

    /**
     * 计算当前移动的方向
     */
    private int computeMoveDirection(float distanceX, float distanceY) {
        // Ties count as horizontal. With slop 24, (30, -10) gives LEFT (RIGHT under RTL), (10, 5)
        // gives UP even below the slop, and (0, 0) gives NONE.
        boolean isHorizontalMove = Math.abs(distanceX) >= Math.abs(distanceY) && Math.abs(distanceX) > touchSlop;
        if (distanceX > 0 && isHorizontalMove) {
            return isLayoutRtl ? MOVE_DIRECTION_RIGHT : MOVE_DIRECTION_LEFT;
        } else if (distanceX < 0 && isHorizontalMove) {
            return isLayoutRtl ? MOVE_DIRECTION_LEFT : MOVE_DIRECTION_RIGHT;
        } else if (distanceY > 0 && !isHorizontalMove) {
            return MOVE_DIRECTION_UP;
        } else if (distanceY < 0 && !isHorizontalMove) {
            return MOVE_DIRECTION_DOWN;
        } else {
            return MOVE_DIRECTION_NONE;
        }
    }

    /**
     * 手势分发操作
     */
    private boolean dispatchGestureEvent(MotionEvent event) {
         // Used only outside landscape; the detector's result becomes the touch listener's return
         // value.
         return gestureDetector.onTouchEvent(event);
    }

    /**
     * 手势监听
     */
    private class ClickGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Called once the detector rules out a double tap.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            LogManager.d(LOG_TAG, "onSingleTapConfirmed ");
            onSingleTap();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            LogManager.d(LOG_TAG, "onDoubleTap  was call");
            toggleFullScreen();
            return super.onDoubleTap(event);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent event) {
            if (MotionEvent.ACTION_DOWN == event.getAction()) {
                // Long press is off while the second tap is down and back on for its moves and
                // release.
                gestureDetector.setIsLongpressEnabled(false);
            } else {
                gestureDetector.setIsLongpressEnabled(true);
            }
            return super.onDoubleTapEvent(event);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onDown(MotionEvent event) {
            // Returning true on down lets the view keep receiving the rest of the gesture.
            return true;
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Scrolls are consumed with no action.
            return true;
        }

    }


    /**
     * 单击事件
     */
    private void onSingleTap() {
        EventBusManager.post(new SingleTapEvent(1000,false));
    }

    /**
     * 双击-进入或者退出全屏操作
     */
    private void toggleFullScreen() {
        FullScreenBean fullScreenBean = new FullScreenBean();
        String eventStr = "";
        // Picks the opposite of the current state; rotation is enabled only when leaving full
        // screen.
        if (isFullScreen()) {
            fullScreenBean.setEnableRotate(true);
            fullScreenBean.setFullScreen(false);
            eventStr = "non_full_live_enter";
        } else {
            fullScreenBean.setEnableRotate(false);
            fullScreenBean.setFullScreen(true);
            eventStr = "full_live_enter";
        }
        EventBusManager.post(new FullScreenEvent(1001, fullScreenBean));

        HashMap<String, String> map = new HashMap<>();
        map.put("type", "double_click");
        // Tracked under the enter or exit event name with type double_click.
        DataTrackerManager.getInstance().onEvent(eventStr, map);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending runnable so that none touches views after they are gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onNetworkConnected(int netState) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }
}
