/*
 * Turns touches on the show room's touch layout into swipes, taps and double taps. A horizontal
 * swipe either slides the recommend panel, which starts off-screen to the right in LTR and to the
 * left in RTL, or is passed to the room-info animation helper; the choice uses state captured at
 * touch down. The panel's open state is published on "messagebus_show_recommend_visible" and
 * passed to the layout's force-intercept setting. Bus messages, single taps and vertical drags can
 * close the panel. Setup runs in initViewsAndEvents and looks up the room-info and recommend views
 * by ID on the activity.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.NimoShowTouchLayout;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.event.LivingShowDoubleClickEvent;
import com.dallevex.nimo.livingroom.event.LivingShowSingleClickEvent;
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker;
import com.dallevex.nimo.livingroom.utils.show.NiMoAnimationScrollerHelper;
import com.dallevex.nimo.livingroom.utils.show.ShowRecommendScrollerHelper;
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel;
import com.dallevex.nimo.livingroom.widget.show.NiMoShowLiveGesture;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.SystemUI;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.messagebus.NiMoObservable;

public class LivingShowTouchFragment extends LivingRoomBaseFragment {

    private NiMoAnimationScrollerHelper animationHelper;
    private ShowRecommendScrollerHelper recommendHelper;
    private NiMoShowLiveGesture gesture;
    private LivingRoomViewModel roomViewModel;
    private FrameLayout roomInfoView;
    private FrameLayout recommendView;
    /**
     * One tenth of the recommend width. It is the distance a drag must pass to count as opening
     * the panel, and the translation tolerance for treating the panel as open.
     */
    private float slideThreshold;
    private int screenWidth;
    /**
     * Panel width in pixels, set in initRecommendHelper; setSplitParams reads it afterwards.
     */
    private int recommendWidth;
    private boolean isRtl;
    /**
     * True after a live-end message carrying true. While set, swipes never move the panel.
     */
    private boolean entryHidden;
    public static final String TAG = "LivingShowTouchFragment";

    @BindView(R.id.root_show_touch_layout)
    NimoShowTouchLayout mNimoShowTouchLayout;

    public static LivingShowTouchFragment newInstance() {
        return new LivingShowTouchFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initViewsAndEvents() {
        FragmentActivity mActivity = getActivity();
        // Returns before any helper is created when the layout is unbound or the fragment is
        // detached.
        if (null == mNimoShowTouchLayout || null == mActivity){
            return;
        }
        // Resets the clean flag so touch-down reads false until something else sets it.
        NiMoMessageBus.getInstance().with("showInfoFragment_clean", Boolean.class).setValue(false);
        // Activity-scoped, so this fragment shares the view model instance with other fragments of
        // the same activity.
        roomViewModel = ViewModelProviders.of(mActivity).get(LivingRoomViewModel.class);

        // Touch events posted on "showPkTouch" are replayed into the touch layout as if they had
        // hit it directly.
        NiMoMessageBus.getInstance().with("showPkTouch", MotionEvent.class).observe(this, mNimoShowTouchLayout::dispatchTouchEvent);

        /**
         * 检查当前是否 RTL 布局
         */
        isRtl = CommonUtil.isLayoutRTL(mActivity);

        /**
         * 查询屏幕宽度
         */
        screenWidth = SystemUI.getScreenRealWidth(mActivity);

        /**
         * 设置房间信息面板
         */
        roomInfoView = ButterKnife.findById(mActivity, R.id.living_show_room_info);

        /**
         * 设置推荐窗口
         */
        recommendView = ButterKnife.findById(mActivity, R.id.living_show_live_recommend);

        // Order matters: initRecommendHelper sets recommendWidth before setSplitParams uses it.
        initAnimationHelper();
        initRecommendHelper();
        mNimoShowTouchLayout.setSplitParams(screenWidth, recommendWidth, isRtl);

        attachGesture(mNimoShowTouchLayout);

    }

    public void initAnimationHelper() {
        animationHelper = new NiMoAnimationScrollerHelper(isRtl, roomInfoView);
        // Moves across the full screen width with a threshold of one seventh; a 1080 px screen
        // gives about 154.3 px.
        animationHelper.setMoveValues(screenWidth, screenWidth * 1.0f / 7);
    }

    public void initRecommendHelper() {
        recommendWidth = (int) ResourceUtils.getDimen(NiMoApplication.getContext(), R.dimen.nm_room_show_recommend_width);
        // Starts the panel off-screen: a positive translation of one width pushes it right in LTR,
        // and a negative one pushes it left in RTL.
        int startTranslation = recommendWidth;
        if (isRtl) {
            startTranslation = -recommendWidth;
        }

        if (recommendView != null) {
            recommendView.setTranslationX(startTranslation);
            recommendHelper = new ShowRecommendScrollerHelper(isRtl, recommendView);
            // For a 300 px panel the threshold is 30 px.
            slideThreshold = recommendWidth * 1.0f / 10;
            recommendHelper.setMoveValues(recommendWidth, slideThreshold);
            // When a slide settles, the published state is synced to where the panel actually
            // stopped.
            recommendHelper.setEndListener(() -> {
                onRecommendSettled();
            });
        }

        // Both observers are tied to this fragment's lifecycle.
        NiMoMessageBus.getInstance().with("messagebus_handle_show_recommend_entry", Boolean.class).observe(this, (visible) -> {
            onRecommendEntryChanged(visible);
        });
        NiMoMessageBus.getInstance().with("messagebus_show_room_live_end", Boolean.class).observe(this, (visible) -> {
            onShowRoomLiveEnd(visible);
        });
    }

    // region 推荐区域展示相关

    private void onRecommendEntryChanged(Boolean show) {
        // A null message is ignored.
        if (show != null) {
            toggleRecommend(show);
        }
    }

    private void onShowRoomLiveEnd(Boolean hide) {
        // Null or false clears the flag, but only true closes the panel.
        entryHidden = hide != null && hide;
        if (entryHidden) {
            toggleRecommend(false);
        }
    }

    /**
     * 推荐列表滑动结束后，根据当前位置同步可见状态
     */
    private void onRecommendSettled() {
        setRecommendVisible(isRecommendVisible());
    }

    private void setRecommendVisible(boolean visible) {
        // Publishes the state, and also sets the layout's force-intercept to the same value when
        // the layout is bound.
        NiMoMessageBus.getInstance().with("messagebus_show_recommend_visible", Boolean.class).setValue(visible);
        if (null != mNimoShowTouchLayout) {
            mNimoShowTouchLayout.setForceInterceptTouchEvent(visible);
        }
    }

    /**
     * 切换推荐的开关状态
     *
     * @param show true 展开推荐列表
     */
    private void toggleRecommend(boolean show) {
        if (recommendHelper == null) {
            return;
        }
        // Publishes only when the helper reports a change, so repeated close requests do not
        // republish.
        boolean partialChange = show ? recommendHelper.show() : recommendHelper.hide();
        if (partialChange) {
            setRecommendVisible(show);
        }
    }

    /**
     * 判断推荐窗口是否处于展开位置
     */
    private boolean isRecommendVisible() {
        // Open means within the threshold of zero translation. With width 300 and threshold 30, a
        // translation of 25 is open and 31 is not.
        return recommendView != null && Math.abs(recommendView.getTranslationX()) <= slideThreshold;
    }
    //endregion

    private boolean isSidePanelOpen() {
        return roomViewModel != null && roomViewModel.isSidePanelOpen();
    }


    private void attachGesture(View mainView) {

        gesture = new NiMoShowLiveGesture(getActivity());
        gesture.bindTouchListener(mainView);

        // 水平滑动
        gesture.setHorizontalScrollListener(horizontalScrollEvent);

        // 设置垂直滑动监听
        gesture.setVerticalScrollListener(verticalScrollEvent);

        // 设置点赞监听
        gesture.setPraiseListener(this::onSingleClick);

        // 设置双击点赞监听
        gesture.setDoubleClickListener(LivingShowTouchFragment::onDoubleClick);
    }

    /**
     * 处理点赞
     */
    private void onSingleClick() {
        EventBusManager.post(new LivingShowSingleClickEvent());
        // Every tap posts the single-click event, and it also closes the panel while the view
        // model reports the side panel open.
        if (isSidePanelOpen()) {
            // 如果右侧面板打开，点击时，关闭右侧面板
            toggleRecommend(false);
        }
    }

    private static void onDoubleClick() {
        EventBusManager.post(new LivingShowDoubleClickEvent());
    }


    private final NiMoShowLiveGesture.HorizontalScrollEvent horizontalScrollEvent = new NiMoShowLiveGesture.HorizontalScrollEvent() {

        // Snapshot taken at touch down, so every callback of one gesture makes the same choice.
        boolean hasCleanInfo = false;
        boolean canSlide = true;
        boolean wasRecommendVisible = false;
        float startTranslation = 0f;

        @Override
        public void onTouchStateChanged(boolean actionDown, MotionEvent event) {
            if (actionDown && recommendView != null) {
                NiMoObservable observable = NiMoMessageBus.getInstance().with("showInfoFragment_clean", Boolean.class);
                // Counts as cleaned only when the bus holds a non-null true.
                hasCleanInfo = observable != null && observable.getValue() != null && (Boolean) observable.getValue();
                // Taken from the view's visibility, not from its translation.
                wasRecommendVisible = recommendView.getVisibility() == View.VISIBLE;
                startTranslation = recommendView.getTranslationX();
                canSlide = !isSidePanelOpen();
            }
        }

        /**
         *
         * @param isRightToLeft 方向
         * @return true = 执行推荐列表滑动, 否需要展示动画
         */
        private boolean shouldHandleScroll(boolean isRightToLeft) {
            // Example in LTR with a 300 px panel closed at translation 300: a left-to-right swipe
            // returns false and goes to the animation helper, and a right-to-left swipe returns
            // true and slides the panel. Once the panel is visible, swipes in either direction go
            // to the panel; RTL mirrors this.
            if (!canSlide || hasCleanInfo || entryHidden)  {
                return false;
            }
            if (isRtl) {
                if(isRightToLeft && Math.abs(startTranslation) == recommendWidth ){
                    return false;
                }
                return !isRightToLeft || wasRecommendVisible;
            } else {
                if(!isRightToLeft && Math.abs(startTranslation) == recommendWidth){
                    return false;
                }
                return isRightToLeft || wasRecommendVisible;
            }
        }

        @Override
        public void onHorizontalScroll(MotionEvent motionEventBegin, MotionEvent motionEventEnd, boolean isRightToLeft) {
            if (shouldHandleScroll(isRightToLeft)) {
                // recommendHelper is null when the recommend view was not found, so this path
                // relies on that view existing.
                recommendHelper.onHorizontalScroll(motionEventBegin, motionEventEnd, isRightToLeft);
            } else {
                animationHelper.onHorizontalScroll(motionEventBegin, motionEventEnd, isRightToLeft);
            }
        }

        @Override
        public void onHorizontalDrag(float pixelX, boolean isRightToLeft) {
            if (shouldHandleScroll(isRightToLeft)) {
                recommendHelper.onStopHorizontalScroll(pixelX, isRightToLeft);
                boolean openDrawer = false;
                // A drag opens the panel only when it moves into the screen from the panel's side,
                // farther than the threshold. In LTR a right-to-left drag of 45 px against a 30 px
                // threshold opens the panel and reports "slide"; any other drag publishes closed.
                if (isRtl != isRightToLeft && Math.abs(pixelX) > slideThreshold) {
                    openDrawer = true;
                }
                if (openDrawer) {
                    LiveRoomRecommendDataTracker.reportRecommendOpen("slide");
                }
                setRecommendVisible(openDrawer);
            } else {
                // Drags that are not handled as panel drags finish the room-info animation
                // instead.
                animationHelper.onStopHorizontalScroll2(pixelX, isRightToLeft);
            }
        }
    };


    private final NiMoShowLiveGesture.VerticalScrollEvent verticalScrollEvent = new NiMoShowLiveGesture.VerticalScrollEvent() {

        @Override
        public void onVerticalScroll(MotionEvent motionEventBegin, MotionEvent motionEventEnd, boolean isTopToBottom) {
        }

        @Override
        public void onVerticalDrag(float pixelY, boolean isRightToLeft) {

            // Vertical scrolls are ignored; a vertical drag only closes the panel while the side
            // panel is open.
            if (isSidePanelOpen()) {
                // 垂直滑动时，如果侧边面板打开，关闭侧边面板
                toggleRecommend(false);
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_show_content_touch;
    }

    @Override
    protected void onNetworkConnected(int type) {}

    @Override
    protected void onNetworkDisConnected() {}

    @Override
    protected void onEventComing(EventCenter eventCenter) {}

    @Override
    protected View getLoadingTargetView() {return null;}

    @Override
    public AbsBasePresenter createPresenter() {
        // Returns null, so this fragment has no presenter.
        return null;
    }

    @Override
    protected void onFirstUserVisible() {}

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
}
