/*
 * Routes the living-room touch gestures to two horizontal sliders and to the question helper. One
 * slider moves the recommend panel and the other moves the mute/animation container, and vertical
 * scrolls rescale the media view. Callers must construct the helper and then call init(). init()
 * looks up the views, reads RTL and screen width, and builds the animation scroller and then the
 * recommend scroller, which sets translationOffset and scrollSlop. Only after that does it bind
 * the gesture callbacks, because they pass those values to the touch layout. Recommend visibility
 * is published on the message bus and mirrored in the touch layout's forced interception.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideLayout;
import com.dallevex.nimo.event.LivingShowSingleClickEvent;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoAnimationScrollerHelper;
import com.dallevex.nimo.living_room.ui.utils.show.ShowRecommendScrollerHelper;
import com.dallevex.nimo.living_room.ui.widget.ShowTouchLayout;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowLiveGesture;
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker;
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.messagebus.NiMoObservable;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.SystemUI;

public class ShowTouchHelper {

    private LivingRoomViewModel viewModel;
    private FrameLayout animationView;
    private FrameLayout recommendView;
    private NiMoAnimationScrollerHelper animationScroller;
    private ShowRecommendScrollerHelper recommendScroller;
    private ShowTouchLayout touchLayout;
    private FragmentActivity activity;
    private ShowQuestionHelper questionHelper;
    private boolean rtl;
    private int screenWidth;
    /**
     * Distance the recommend panel sits off screen when hidden, read from the dp_130 dimension in
     * initRecommendScroller; panel translations are compared against it.
     */
    private int translationOffset;
    /**
     * One tenth of translationOffset, so an offset of 390 px gives a slop of 39 px; it stays 0 if
     * the recommend view was not found.
     */
    private float scrollSlop;
    /**
     * Set by the live-end observable; while true, horizontal drags never reach the recommend
     * panel.
     */
    private boolean slideLocked;
    /**
     * Direction of the latest vertical scroll, exposed through isScrollingDown().
     */
    private boolean scrollingDown;
    private LifecycleOwner lifecycleOwner;

    /**
     * 点赞手势回调
     */
    private final NiMoShowLiveGesture.PraiseActionEvent praiseEvent = ShowTouchHelper::postSingleClickEvent;

    /**
     * 点击事件
     */
    private final NiMoShowLiveGesture.SingleTapUpEvent singleTapEvent = this::hideRecommendIfShown;
    private final NiMoShowLiveGesture.VerticalScrollEvent verticalScrollEvent = new NiMoShowLiveGesture.VerticalScrollEvent() {
        @Override
        public void onVerticalScroll(MotionEvent startEvent, MotionEvent endEvent, boolean isDown) {
            LogUtil.info("ShowTouchHelper", "ShowTouchHelper : mVerticalScrollEvent isDown: " + isDown);
            scrollingDown = isDown;
            // The media view is rescaled only while question-room touch is forced and the question
            // panel is hidden.
            if (shouldInterceptTouch()) {
                questionHelper.setMediaViewScale(isDown);
            }
        }

        @Override
        public void onVerticalMove(float distance, boolean isDown) {
            // Any vertical drag hides the recommend panel, but only when the view model reports
            // recommendations.
            if (isRecommendAvailable()) {
                applyRecommendState(false);
            }
        }
    };

    /**
     * True once the panel's translation is within the slop of zero, e.g. |translationX| of 30
     * against a slop of 39, meaning it is almost fully on screen.
     */
    private boolean isRecommendPanelNearlyShown() {
        return recommendView != null && Math.abs(recommendView.getTranslationX()) <= scrollSlop;
    }

    /**
     * 横向滑动事件
     */
    private final NiMoShowLiveGesture.HorizontalScrollEvent horizontalScrollEvent = new NiMoShowLiveGesture.HorizontalScrollEvent() {
        // These fields are a per-gesture snapshot refreshed by onHorizontalSeek; if the recommend
        // view is null they keep their previous values.
        boolean cleanFlag = false;//清屏标志位
        float finalTranslationX = 0.0f;
        long finalDuration = 500;//松手后的移动时长
        boolean hasMove = false;//推荐面板是否可见
        boolean allowMoveToRight = true;//当前是否允许拖动推荐面板

        // Returns true when a drag should move the recommend panel and false when it should go to
        // the animation scroller. In LTR with the panel resting at +translationOffset, an
        // isDown=false drag goes to the animation scroller. An isDown=true drag goes to the panel,
        // and an isDown=false drag reaches it only if the panel was visible at touch-down. RTL
        // mirrors this with isDown inverted.
        private boolean isMoveDirection(boolean isDown) {
            if (!allowMoveToRight || cleanFlag || slideLocked) {
                return false;
            }
            if (rtl) {
                if (isDown && Math.abs(finalTranslationX) == translationOffset) {
                    return false;
                } else {
                    return !isDown || hasMove;
                }
            } else {
                if (!isDown && Math.abs(finalTranslationX) == translationOffset) {
                    return false;
                } else {
                    return isDown || hasMove;
                }
            }
        }

        @Override
        public void onHorizontalScroll(MotionEvent e1, MotionEvent e2, boolean isDown) {
            // While question-room touch is forced, horizontal drags are dropped entirely.
            if (shouldInterceptTouch()) {
                return;
            }

            if (isMoveDirection(isDown)) {
                if (recommendScroller != null) {
                    recommendScroller.horizontalScroll(e1, e2, isDown);
                }

            } else {
                if (animationScroller != null) {
                    animationScroller.horizontalScroll(e1, e2, isDown);
                }
            }
        }

        @Override
        public void onHorizontalDown(MotionEvent e1) {
            // Takes the per-gesture snapshot, using the animation scroller's default release
            // duration when that scroller exists, else keeping the current duration.
            onHorizontalSeek(animationScroller != null ? (long) animationScroller.getDefaultDuration() : finalDuration);
        }

        @Override
        public void onHorizontalMove(float distance, boolean isDown) {
            if (isMoveDirection(isDown)) {
                if (recommendScroller != null) {
                    recommendScroller.stopHorizontalScroll(distance, isDown);
                }

                // Counts as a real slide only in the opening direction (isDown in LTR, not isDown
                // in RTL) and beyond the slop. With a slop of 39, a 50 px drag opens the panel and
                // a 20 px drag reports it hidden.
                boolean isSlideMove = rtl != isDown && Math.abs(distance) > scrollSlop;

                if (isSlideMove) {
                    LiveRoomRecommendDataTracker.trackMoreLiveShow("slide");
                }
                setRecommendVisible(isSlideMove);


            } else {
                if (animationScroller != null) {
                    animationScroller.stopHorizontalScroll(distance, isDown, finalDuration);
                }
            }
        }

        @Override
        public void onHorizontalSeek(Long customDuration) {
            finalDuration = customDuration;
            if (recommendView == null) {
                return;
            }
            // A missing or null clean-screen value is treated as false.
            NiMoObservable<Boolean> cleanScreenObservable = NiMoMessageBus.getInstance().getOrCreateObservable("showInfoFragment_clean", Boolean.class);
            cleanFlag = cleanScreenObservable != null && cleanScreenObservable.getValue() != null && cleanScreenObservable.getValue();
            hasMove = recommendView.getVisibility() == View.VISIBLE;
            finalTranslationX = recommendView.getTranslationX();
            allowMoveToRight = isRecommendAvailable();
        }
    };


    public ShowTouchHelper(SlideLayout slidLayout, ShowTouchLayout touchLayout, ShowQuestionHelper.IGetFunction function,
                           FragmentActivity activity, LifecycleOwner lifecycleOwner) {
        this.touchLayout = touchLayout;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        // horizontalScrollEvent is already set here because field initializers run before the
        // constructor body.
        questionHelper = new ShowQuestionHelper(activity, this, slidLayout, touchLayout, horizontalScrollEvent, function);
    }

    private void onRecommendEntryChanged(Boolean visible) {
        // Null bus values are ignored, so the panel state is left unchanged.
        if (visible != null) {
            applyRecommendState(visible);
        }
    }

    private void onLiveEnded(Boolean ended) {
        // A later false or null value unlocks sliding but does not reopen the panel.
        slideLocked = ended != null && ended;
        if (slideLocked) {
            applyRecommendState(false);
        }
    }

    private static void postSingleClickEvent() {
        EventBusManager.postIfHasSubscriber(new LivingShowSingleClickEvent());
    }

    private void hideRecommendIfShown() {
        if (isRecommendAvailable()) {
            applyRecommendState(false);
        }
    }

    private void setRecommendVisible(boolean visible) {
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_recommend_visible", Boolean.class).setValue(visible);
        if (touchLayout != null) {
            // While the panel is visible the touch layout is forced to intercept touches.
            touchLayout.setForceInterceptTouchEvent(visible);
        }
    }

    private void updateForceIntercept() {
        // Runs from the recommend scroller's listener to resync the published state with the
        // panel's actual position.
        setRecommendVisible(isRecommendPanelNearlyShown());
    }

    private void applyRecommendState(boolean visible) {
        if (recommendScroller == null) {
            return;
        }
        // The state is published only when the scroller reports that the show or hide took effect;
        // without a scroller this is a no-op.
        boolean applied = visible ? recommendScroller.show() : recommendScroller.hide();
        if (applied) {
            setRecommendVisible(visible);
        }
    }

    private void bindGestureCallbacks() {
        NiMoShowLiveGesture gesture = new NiMoShowLiveGesture();
        gesture.setHorizontalScrollListener(horizontalScrollEvent);
        gesture.setVerticalScrollListener(verticalScrollEvent);
        gesture.setPraiseListener(praiseEvent);
        gesture.setSingleTapUpListener(singleTapEvent);

        // Depends on translationOffset, so this must run after initRecommendScroller.
        touchLayout.setScreenInfo(screenWidth, translationOffset, rtl);
        touchLayout.setGestureCallBack(gesture);
    }

    private boolean isRecommendAvailable() {
        return viewModel != null && viewModel.hasShowRecommend();
    }

    public boolean isScrollingDown() {
        return scrollingDown;
    }

    public void setQuestionRoomForceTouch(boolean isForce) {
        if (touchLayout != null) {
            touchLayout.setForceQuestionRoomTouchEvent(isForce);
        }
    }

    public void replaceTouchLayout(ShowTouchLayout layout) {
        // The current touchLayout is dereferenced, so it must be non-null; the gesture callback is
        // carried over so gestures keep working on the new layout.
        layout.setScreenInfo(screenWidth, translationOffset, rtl);
        if (touchLayout.getGestureCallBack() != null) {
            layout.setGestureCallBack(touchLayout.getGestureCallBack());
        }
        touchLayout = layout;
    }

    public ShowQuestionHelper getQuestionHelper() {
        return questionHelper;
    }

    public void init() {
        // With no touch layout or activity, nothing is set up and every scroller stays null.
        if (touchLayout != null && activity != null) {
            viewModel = ViewModelProviders.of(activity).get(LivingRoomViewModel.class);
            // Resets the clean-screen flag so that the first gesture snapshot reads false.
            NiMoMessageBus.getInstance().getOrCreateObservable("showInfoFragment_clean", Boolean.class).setValue(false);
            animationView = activity.findViewById(R.id.live_room_has_video_mute_container);
            recommendView = activity.findViewById(R.id.live_room_has_video_watch_more);
            rtl = CommonUtil.isRtlLocale(activity);
            screenWidth = SystemUI.getScreenRealWidth(activity);
            initAnimationScroller();
            initRecommendScroller();
            bindGestureCallbacks();
        }
    }

    public void initRecommendScroller() {
        // translationOffset is computed even when the recommend view is missing, because
        // bindGestureCallbacks still needs it.
        translationOffset = (int) ResourceUtils.getDimension2(CommonApplication.getContext(), R.dimen.dp_130);
        int translationX = rtl ? -translationOffset : translationOffset;
        if (recommendView != null) {
            // The panel starts hidden at +offset in LTR or -offset in RTL.
            recommendView.setTranslationX(translationX);
            recommendScroller = new ShowRecommendScrollerHelper(rtl, recommendView);
            scrollSlop = translationOffset * 1.0f / 10.0f;
            recommendScroller.move(translationOffset, scrollSlop);
            recommendScroller.setListener(this::updateForceIntercept);
        }

        // Both observers are registered even without a recommend view; their handlers then do
        // nothing because recommendScroller is null.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_handle_show_recommend_entry", Boolean.class).observe(lifecycleOwner, value -> onRecommendEntryChanged(value));

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_room_live_end", Boolean.class)
                .observe(lifecycleOwner, value -> onLiveEnded(value));
    }


    public void initAnimationScroller() {
        if (animationView != null) {
            animationScroller = new NiMoAnimationScrollerHelper(rtl, animationView);
            // The animation slop is a seventh of the screen width, e.g. about 154 px on a 1080 px
            // screen.
            animationScroller.move(screenWidth, screenWidth * 1.0f / 7.0f);
        }
    }

    public boolean shouldInterceptTouch() {
        // questionHelper is always set by the constructor, so only touchLayout needs a null check.
        return touchLayout != null && touchLayout.shouldForceQuestionRoomTouch() && !questionHelper.isQuestionVisible();
    }
}
