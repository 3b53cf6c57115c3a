/*
 * Touch layer for a show live room that routes gestures to one of two sliding panels. Horizontal
 * swipes move either the recommend list, which rests off screen by its own width, or the room info
 * layout through an animation scroller. The choice uses a snapshot of panel state taken on touch
 * up. While the recommend panel is open the touch layout is forced to intercept every touch, and
 * the same flag is published on the "messagebus_show_recommend_visible" channel. Message bus
 * channels open or close the panel, and a live-end message closes it and stops swipes from
 * reaching it. Taps post single- and double-click events.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingShowDoubleClickEvent;
import com.dallevex.nimo.event.LivingShowSingleClickEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoAnimationScrollerHelper;
import com.dallevex.nimo.living_room.ui.utils.show.ShowRecommendScrollerHelper;
import com.dallevex.nimo.living_room.ui.widget.NimoShowTouchLayout;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowLiveGesture;
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker;
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.messagebus.NiMoObservable;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.SystemUI;

public class LivingShowTouchFragment extends LivingRoomBaseFragment {

    public static final String TAG = "LivingShowTouchFragment";

    @BindView(R.id.root_show_touch_layout)
    NimoShowTouchLayout mNimoShowTouchLayout;

    private LivingRoomViewModel roomViewModel;
    private int screenWidth;
    private FrameLayout roomInfoLayout;
    private FrameLayout recommendLayout;
    private boolean isRtl;

    private NiMoAnimationScrollerHelper animationScroller;
    private ShowRecommendScrollerHelper recommendScroller;
    private NiMoShowLiveGesture liveGesture;

    /**
     * Serves both as the off-screen translation of the recommend panel and as its scroll range.
     */
    private int recommendWidth; // 推荐列表宽度
    /**
     * One tenth of recommendWidth; for a width of 300 px this is 30 px.
     */
    private float swipeThreshold; // 滑动识别阈值
    /**
     * Set from the live-end message; while true, horizontal swipes never go to the recommend
     * scroller.
     */
    private boolean isRecommendShowing;

    public static LivingShowTouchFragment newInstance() {
        return new LivingShowTouchFragment();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initViews() {
        FragmentActivity activity = getActivity();
        // If the bound layout or the activity is null, no scroller, gesture or observer is set up.
        if (mNimoShowTouchLayout != null && activity != null) {
            // Clears the clean flag, which the horizontal listener reads to decide whether swipes
            // may reach the recommend panel.
            NiMoMessageBus.getInstance().with("showInfoFragment_clean", Boolean.class).setValue(false);
            roomViewModel = ViewModelProviders.of(activity).get(LivingRoomViewModel.class);

            // Touch events posted on "showPkTouch" are fed into this touch layout as if they had
            // landed on it.
            NiMoMessageBus.getInstance()
                    .with("showPkTouch", MotionEvent.class)
                    .observe(this, mNimoShowTouchLayout::dispatchTouchEvent);
            isRtl = CommonUtil.isLayoutRtl(activity);
            screenWidth = SystemUI.getScreenRealWidth(activity);
            // Both panels come from the activity's layout; recommendLayout is null-checked before
            // use.
            roomInfoLayout = activity.findViewById(R.id.living_show_room_info);
            recommendLayout = activity.findViewById(R.id.living_show_live_recommend);

            initAnimationScroller();
            // Must run before setup, because it is what sets recommendWidth.
            initRecommendScroller();
            mNimoShowTouchLayout.setup(screenWidth, recommendWidth, isRtl);
            bindGestureListeners(mNimoShowTouchLayout);
        }
    }

    public void initAnimationScroller() {
        animationScroller = new NiMoAnimationScrollerHelper(isRtl, roomInfoLayout);
        // Range is the screen width and the threshold one seventh of it; for 1080 px that is about
        // 154 px.
        animationScroller.setScrollRange(screenWidth, screenWidth * 1f / 7);
    }

    public void initRecommendScroller() {
        // 获取推荐列表宽度
        recommendWidth = (int) ResourceUtils.getDimension(NiMoApplication.getContext(), com.dallevex.nimo.R.dimen.nm_room_show_recommend_width);
        // Parks the panel off screen: +width in left-to-right layouts, -width in right-to-left;
        // for a width of 300 this gives 300 or -300.
        int translationX = isRtl ? -recommendWidth : recommendWidth;
        if (recommendLayout != null) {
            recommendLayout.setTranslationX(translationX);

            recommendScroller = new ShowRecommendScrollerHelper(isRtl, recommendLayout);
            swipeThreshold = recommendWidth * 1f / 10;
            recommendScroller.setScrollRange(recommendWidth, swipeThreshold);
            recommendScroller.setOnScrollEndListener(this::onRecommendMoved);
        }
        // These observers are registered even when recommendLayout is null; scrollRecommend then
        // returns early.
        NiMoMessageBus.getInstance()
                .with("messagebus_handle_show_recommend_entry", Boolean.class)
                .observe(this, this::handleRecommendEntry);

        NiMoMessageBus.getInstance()
                .with("messagebus_show_room_live_end", Boolean.class)
                .observe(this, this::onShowRoomLiveEnd);
    }

    // 处理接收到收录推荐的消息
    private void handleRecommendEntry(Boolean visible) {
        // Null is ignored; true opens the panel and false closes it.
        if (visible != null) {
            scrollRecommend(visible);
        }
    }

    // 处理主播直播结束的消息
    private void onShowRoomLiveEnd(Boolean isEnd) {
        // Only a non-null true sets the flag, and it also closes the panel.
        isRecommendShowing = isEnd != null && isEnd;
        if (isRecommendShowing) {
            scrollRecommend(false);
        }
    }

    // 当滑动推荐窗口时的回调
    private void onRecommendMoved() {
        // 推荐列表隐藏，恢复正常事件分发，即 false;
        // 推荐列表显示，拦截所有事件，不传递到子窗口，即 true;
        setForceInterceptTouch(isRecommendHidden());
    }

    private void setForceInterceptTouch(boolean forceInterceptTouch) {
        // Publishes the flag before applying it to the layout, so observers get it even if the
        // layout field is null.
        NiMoMessageBus.getInstance().with("messagebus_show_recommend_visible", Boolean.class).setValue(forceInterceptTouch);
        if (mNimoShowTouchLayout != null) {
            mNimoShowTouchLayout.setForceInterceptTouchEvent(forceInterceptTouch);
        }
    }

    // 滑动隐藏/显示推荐列表
    private void scrollRecommend(boolean open) {
        // The intercept flag changes only when open or close returns true.
        if (recommendScroller == null) return;

        boolean isOk = open ? recommendScroller.open() : recommendScroller.close();
        if (isOk) {
            setForceInterceptTouch(open);
        }
    }


    // 判断是否打开了推荐列表
    private boolean isRecommendHidden() {
        // True while the panel's translation magnitude is within swipeThreshold. With width 300
        // and threshold 30, a panel parked at 300 returns false and one at 0 returns true.
        return recommendLayout != null && Math.abs(recommendLayout.getTranslationX()) <= swipeThreshold;
    }


    private boolean isSwipeDisabled() {
        // True only when the view model exists and reports that show recommend is enabled.
        return roomViewModel != null ? roomViewModel.isShowRecommendEnabled() : false;
    }


    private void bindGestureListeners(View touchLayout) {
        liveGesture = new NiMoShowLiveGesture(getActivity());
        liveGesture.attach(touchLayout);
        liveGesture.setHorizontalScrollEvent(horizontalScrollListener); // 水平滑动事件
        liveGesture.setVerticalScrollEvent(verticalScrollListener); // 垂直滑动事件
        liveGesture.setPraiseActionEvent(this::onSingleClick);
        liveGesture.setDoubleClickActionEvent(LivingShowTouchFragment::onDoubleClick);
    }


    /**
     * Always posts the click event; closes the recommend panel first when isSwipeDisabled returns
     * true.
     */
    private void onSingleClick() {
        EventBusManager.post(new LivingShowSingleClickEvent());
        if (isSwipeDisabled()) {
            scrollRecommend(false); // 点击屏幕优先关闭推荐
        }

    }

    private static void onDoubleClick() {
        EventBusManager.post(new LivingShowDoubleClickEvent());
    }

    // 水平滑动事件监听器
    private final NiMoShowLiveGesture.HorizontalScrollEvent horizontalScrollListener = new NiMoShowLiveGesture.HorizontalScrollEvent() {

        boolean hasCleanFlag = false;
        boolean canScroll = true; // 允许滑动
        boolean wasVisible = false; // 推荐列表是否可见
        float recommendTranslationX = 0;

        @Override
        public void onTouch(boolean isUpEvent, MotionEvent motionEvent) {
            if (isUpEvent && recommendLayout != null) {
                NiMoObservable<Boolean> cleanObservable = NiMoMessageBus.getInstance().with("showInfoFragment_clean", Boolean.class);
                hasCleanFlag = cleanObservable != null && cleanObservable.getValue() != null && cleanObservable.getValue();
                wasVisible = recommendLayout.getVisibility() == View.VISIBLE;
                recommendTranslationX = recommendLayout.getTranslationX();
                canScroll = isSwipeDisabled();
            }
        }


        // Left-to-right layout: a right-to-left swipe goes to the recommend panel. A left-to-right
        // swipe goes there only if the panel was visible and not parked at exactly recommendWidth.
        // Example: with the translation at 300, width 300 and a left-to-right swipe, it returns
        // false and the animation scroller handles it. The right-to-left layout mirrors this. Any
        // clear flag blocks all of it.
        private boolean shouldDispatchRecommend(boolean isRightToLeft) {
            if (!canScroll || hasCleanFlag || isRecommendShowing) return false;

            // 断边界处理
            if (isRtl) {
                if (isRightToLeft && Math.abs(recommendTranslationX) == recommendWidth) return false;

                return !isRightToLeft || wasVisible;
            }

            if (!isRightToLeft && Math.abs(recommendTranslationX) == recommendWidth) return false;

            return isRightToLeft || wasVisible;
        }

        @Override
        public void onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, boolean isRightToLeft) {
            if (shouldDispatchRecommend(isRightToLeft)) {
                recommendScroller.onScroll(motionEvent, motionEvent1, isRightToLeft);
                return;
            }

            animationScroller.onScroll(motionEvent, motionEvent1, isRightToLeft);
        }

        @Override
        public void onScrollEnd(float factorX, boolean isRightToLeft) {
            if (shouldDispatchRecommend(isRightToLeft)) {
                recommendScroller.onScrollEnd(factorX, isRightToLeft);
                // Opening needs the swipe direction that brings the panel in, which is isRtl !=
                // isRightToLeft, and a distance over the threshold. Example: with a threshold of
                // 30, a right-to-left swipe in a left-to-right layout with factorX 45 opens the
                // panel, is tracked as "slide" and turns interception on.
                boolean isForceIntercept = isRtl != isRightToLeft && Math.abs(factorX) > swipeThreshold;
                // 判断推荐列表已打开, 则进行埋点
                if (isForceIntercept) {
                    LiveRoomRecommendDataTracker.trackOpen("slide");
                }
                setForceInterceptTouch(isForceIntercept);
                return;
            }

            // Swipes not routed to the recommend panel move the room info layout instead.
            animationScroller.onScrollEnd(factorX, isRightToLeft);
        }
    };


    // 垂直滑动事件监听器
    private final NiMoShowLiveGesture.VerticalScrollEvent verticalScrollListener = new NiMoShowLiveGesture.VerticalScrollEvent() {
        @Override
        public void onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, boolean isRightToLeft) {
        }

        @Override
        public void onScrollEnd(float factorY, boolean isRightToLeft) {
            if (isSwipeDisabled()) {
                scrollRecommend(false);
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.living_show_content_touch;
    }

    @Override
    protected boolean isBindView() {
        return true;
    }

    @Override
    protected void onStatusChanged(int status) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void onVisible() {

    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

}
