/*
 * Shows a horizontal strip of recommended live rooms at the bottom of the landscape player, which
 * the user pulls up or down with vertical drags reported over the message bus. Recommended rooms
 * arrive from LivingRoomViewModel and are loaded into mData and the adapter; the current room is
 * put first when the list lacks it. The strip's position is the container's bottom margin:
 * hiddenMargin leaves only a recommendBottomHeight band showing, 0 shows it fully, and
 * setBottomMargin is the one place that stores currentBottomMargin and derives canScroll. Whether
 * the strip shows depends on hasRecommendData, landVisible, canScroll, showRoom and channelFailed
 * together, which EventBus events, LiveData observers and configuration changes update. Tapping a
 * card switches rooms; a business type 2 card is also kept in mJumpRoomBean until an enter button,
 * the back button or rotation to portrait calls leaveRoom.
 */
package com.dallevex.nimo.livingroom.activity.fragment.landscape;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.duowan.Nimo.RoomScreenshotsView;
import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.livingroom.bean.TouchInfo;
import com.dallevex.nimo.livingroom.event.LivingEvent;
import com.dallevex.nimo.livingroom.event.RoomLandVisibilityEvent;
import com.dallevex.nimo.livingroom.event.ScreenLockVisibleNodesEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.livingroom.utils.status.LivingStatus;
import com.dallevex.nimo.livingroom.view.adapter.GameLandLiveRecommendAdapter;
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.FullScreenBean;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.eventbus.entity.FullScreenEvent;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下方的推荐
 */
public class LandBottomRecommendFragment extends LivingRoomNoteAnimatorFragment {
    public static final String TAG = "LandBottomRecommendFragment";
    /**
     * Milliseconds for a slide across the full recommendHeight; animateBottomMargin scales it by
     * the fraction of that height actually travelled.
     */
    private static final long animationDuration = 200L;

    /**
     * Set once by initHiddenMargin, from the measured recycler height or else the computed
     * container height; 0 means not yet set.
     */
    private int recommendHeight;//底部总高度
    /**
     * Read from a dimension resource in initViewsAndEvents, before initRecyclerView uses it to
     * compute hiddenMargin.
     */
    private int recommendBottomHeight;//底部没有拉动的高度

    @BindView(R.id.root_land_live_recommend)
    View mRootContainer;
    @BindView(R.id.live_recommend_container)
    View mLiveRecommendContainer;
    @BindView(R.id.land_live_recommend_touch_out_view)
    View mTouchOutContainer;
    @BindView(R.id.rv_live_recommend)
    SnapPlayRecyclerView rvLiveRecommend;
    @BindView(R.id.tv_enter_show_live)
    View mEnterShowRoomView;
    @BindView(R.id.tv_enter_show_live2)
    View mEnterShowRoomView2;
    @BindView(R.id.living_land_back)
    ImageView mIvLivingLandBack;


    /**
     * Last margin applied to the container, kept at or below 0 by setBottomMargin;
     * setRecommendVisibility(false) also sets it to -recommendHeight without touching the layout.
     */
    private int currentBottomMargin;
    /**
     * Margin of the collapsed state, e.g. recommendHeight 200 and recommendBottomHeight 40 give
     * -160, leaving a 40 px band visible.
     */
    private int hiddenMargin;
    /**
     * Last drag direction (3 or 4) seen during a gesture; applyPendingTouchDirection replays it
     * once and resets it to 0.
     */
    private int touchDirection;
    /**
     * Taps within 500 ms of the last handled tap are ignored.
     */
    private long lastClickTime;

    private LinearLayoutManager layoutManager;
    private GameLandLiveRecommendAdapter adapter;
    private LivingRoomViewModel roomViewModel;

    /**
     * Items shown in the strip; the item click listener indexes it with the adapter position.
     */
    private List<LiveRoomView> mData = new ArrayList<>();

    /**
     * True whenever the margin is not exactly hiddenMargin; it controls the recycler's scrolling
     * and several visibility decisions.
     */
    private boolean canScroll = false;

    /**
     * Last value from RoomLandVisibilityEvent; while true, drags cannot go below hiddenMargin and
     * settling stops at hiddenMargin instead of fully off-screen.
     */
    private boolean landVisible = true;
    /**
     * True only when the latest recommendation list was non-empty.
     */
    private boolean hasRecommendData = false;

    /**
     * 1-based index of the last clicked card, reused by leaveRoom for its report.
     */
    private int position;
    /**
     * True while the current or just-clicked room has business type 2; switches toggleRecommend
     * and the enter and back buttons to their show-room behaviour.
     */
    private boolean showRoom;
    private NiMoLivingRoomInfoViewModel mLivingRoomInfoViewModel;


    public static LandBottomRecommendFragment newInstance() {
        LandBottomRecommendFragment fragment = new LandBottomRecommendFragment();
        return fragment;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onNetworkConnected(int currentNetWorkType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_land_live_recommend_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must be read before initRecyclerView, because initHiddenMargin subtracts it to get
        // hiddenMargin.
        recommendBottomHeight = (int)ResourceUtils.getDimen(CommonApplication.getContext(), R.dimen.nm_room_land_recommend_bottom_height);;
        // The observers registered after this call use adapter and layoutManager, which only
        // initRecyclerView creates.
        initRecyclerView();
        bindMessageBus();
        initRoomViewModel();
        initInfoViewModel();
        bindClickListeners();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindClickListeners() {
        // Both enter buttons do the same thing: enter the pending show room with trigger "click".
        mEnterShowRoomView.setOnClickListener(v -> {
            onEnterShowClick(v);
        });

        mEnterShowRoomView2.setOnClickListener(this::onEnterShowSecondaryClick);
        mIvLivingLandBack.setOnClickListener(this::onLandBackClick);
    }

    private void onEnterShowClick(View v) {
        leaveRoom("click");
    }

    private void onEnterShowSecondaryClick(View v) {
        leaveRoom("click");
    }

    /**
     *  横屏播放端返回竖屏全屏模式 点击
     */
    private void onLandBackClick(View v) {
        // With a pending show room, back enters it; otherwise a FullScreenEvent with code 1001 and
        // FullScreenBean(false, true, false) is posted.
        if (mJumpRoomBean != null) {
            leaveRoom("back");
        }else {
            FullScreenBean fullScreenBean = new FullScreenBean(false, true, false);
            EventBusManager.post(new FullScreenEvent(1001, fullScreenBean));
        }

    }

    private void initInfoViewModel() {
        if (getActivity() != null) {
            mLivingRoomInfoViewModel = ViewModelProviders.of(getActivity())
                    .get(NiMoLivingRoomInfoViewModel.class);
            mLivingRoomInfoViewModel.roomBeanData.observe(this, (roomBean) -> {
                onRoomBeanChanged(roomBean);
            });
        }
    }

    private void onRoomBeanChanged(RoomBean roomBean) {
        if (!isAdded() || roomBean == null) {
            return;
        }
        // Business type 2 marks a show room; the new room's anchor is then highlighted in the
        // adapter.
        showRoom = roomBean.getBusinessType() == 2;
        long anchorId = roomBean.getAnchorId();
        //选中
        selectAnchor(anchorId);
    }

    // 监听直播状态
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged event) {
        // Sticky subscription, so the last posted status is also delivered when the fragment
        // registers; a failure hides the strip and drops any pending show room, while any other
        // status clears the flag.
        if (null != event && event.status == LivingStatus.Channel_Failed) {
            channelFailed = true;
            // 直播失败不显示这个View
            setRecommendVisibility(false);
            resetShowRoom();
        }
        else {
            channelFailed = false;
        }
    }

    private void selectAnchor(long anchorId) {
        if (adapter != null) {
            adapter.setSelectedAnchorId(anchorId);
        }
    }

    private void initRoomViewModel() {
        FragmentActivity activity = getActivity();
        if (activity == null){
            return;
        }
        // Reset before observing, so the strip stays hidden until a non-empty list arrives.
        hasRecommendData = false;
        roomViewModel = ViewModelProviders.of(activity).get(LivingRoomViewModel.class);
        roomViewModel.recommendRooms.observe(this, arrayList-> onRecommendListChanged(arrayList));
        roomViewModel.clickedAnchors.observe(this, ids-> onRecommendSetChanged(ids));
    }

    /**
     * Rebuilds the strip for each new list: clicked marks are cleared, mData is refilled, the
     * current room may be added at the front, and visibility is recomputed.
     */
    private void onRecommendListChanged(ArrayList<LiveRoomView> list) {
        mData.clear();
        adapter.clearClickedAnchors();
        hasRecommendData = list != null && list.size() > 0;
        if (hasRecommendData) {
            mData.addAll(list);
            LivingRoomManager manager = LivingRoomManager.getInstance();
            RoomBean roomBean = manager.getRoomInfo().getValue();
            if (roomBean != null) {
                long anchorId = roomBean.getAnchorId();
                // inList stays true only when no recommended room has the current anchor id; then
                // a card is built from the current RoomBean, put at index 0, selected and marked
                // as clicked.
                boolean inList = true;
                for (LiveRoomView liveRoomView : mData) {
                    if (liveRoomView.getAnchorId() == anchorId){
                        inList = false;
                        break;
                    }
                }
                // 当前房间不在推荐列表中时放到第一位
                if (inList) {
                    LiveRoomView liveRoomView = new LiveRoomView();
                    liveRoomView.setId(roomBean.getId());
                    liveRoomView.setAnchorId(anchorId);
                    liveRoomView.setRoomTypeName(roomBean.getRoomTypeName());
                    liveRoomView.setFanCount(roomBean.getFanCount());
                    liveRoomView.setRoomTheme(roomBean.getRoomTheme());
                    liveRoomView.setViewerNum(roomBean.getViewerNum());
                    liveRoomView.setBusinessType(roomBean.getBusinessType());
                    // A null screenshot list on the RoomBean gives an empty list on the card, not
                    // null.
                    ArrayList<RoomScreenshotsView> screenshots = new ArrayList<>();
                    if (roomBean.getRoomScreenshots() != null) {
                        for (HomeRoomScreenShotBean bean : roomBean.getRoomScreenshots()) {
                            RoomScreenshotsView view = new RoomScreenshotsView();
                            view.setScreenshotKey(bean.getKey());
                            view.setUrl(bean.getUrl());
                            screenshots.add(view);
                        }
                    }
                    liveRoomView.setRoomScreenshots(screenshots);
                    mData.add(0, liveRoomView);
                    adapter.setSelectedAnchorId(anchorId);
                    adapter.addClickedAnchor(anchorId);
                }
            }
            // With more than one item, item 1 is placed 80 dp from the start edge, so part of the
            // first card stays visible.
            int density = DensityUtil.dip2px(getContext(), 80.0F);
            if (mData.size() > 1) {
                layoutManager.scrollToPositionWithOffset(1, density);
            }
        }
        // Runs for an empty or null list as well, which empties the adapter and hides the strip.
        adapter.setItems(mData);
        refreshRecommendState();
    }

    /**
     * 已经点击过的主播
     * @param clickedAnchors 已经点击的主播
     */
    private void onRecommendSetChanged(Set<Long> clickedAnchors) {
        // Null is ignored; this path only adds marks, and only onRecommendListChanged clears them.
        if (clickedAnchors != null) {
            adapter.addClickedAnchors(clickedAnchors);
        }
    }

    /**
     * 更新bottom的状态
     */
    private void refreshRecommendState() {
        // The strip shows while landVisible or while it is pulled away from the collapsed
        // position, and in both cases only when there is data.
        if (landVisible || canScroll) {
            setRecommendVisibility(hasRecommendData);
        }
        else {
            setRecommendVisibility(false);
        }
        // Posts the collapsed band height, e.g. 40 for recommendBottomHeight 40 or -40, or 0
        // without data.
        int heightValue = hasRecommendData ? Math.abs(recommendBottomHeight) : 0;
        NiMoMessageBus.getInstance().with("messagebus_living_show_land_recommend").post(heightValue);

    }

    @Subscribe
    public void onRoomLandVisibilityEvent(RoomLandVisibilityEvent event){
        // Ignored during a show room, so landVisible keeps its old value then.
        if (null != event && !showRoom) {
            landVisible = event.getData();
            if (!hasRecommendData) {
                setRecommendVisibility(false);
                return;
            }
            // When not dragged out this shows or hides the strip, and showing also snaps it back
            // to hiddenMargin.
            applyVisibility(landVisible);
        }
    }
    //设置竖屏返回按钮显示
    private void setLandBackVisibility(boolean isIslandScape) {
        if(null != mIvLivingLandBack){
            mIvLivingLandBack.setVisibility(isIslandScape ? View.VISIBLE:View.GONE);
        }
    }

    //屏幕锁屏时在隐藏的游戏推荐
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScreenLockVisible(ScreenLockVisibleNodesEvent event){
        // Only hides; an event with visible false changes nothing here.
        if(event.visible) {
            setRecommendVisibility(false);
        }
    }

    private void setRecommendVisibility(boolean visibility) {
        if (mLiveRecommendContainer != null) {
            mLiveRecommendContainer.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        // Resetting the stored margin without changing the layout makes the next setBottomMargin
        // to any other value apply, instead of being skipped as unchanged.
        if (!visibility) {
            currentBottomMargin = -recommendHeight;
        }
        // Only with a pending show room: the first enter button follows the strip, the second
        // shows when the strip hides, and the back button follows the strip.
        if (mJumpRoomBean != null && showRoom) {
            if (mEnterShowRoomView != null) {
                mEnterShowRoomView.setVisibility(visibility ? View.VISIBLE : View.GONE);
            }
            if(mEnterShowRoomView2 != null){
                mEnterShowRoomView2.setVisibility(visibility ? View.GONE : View.VISIBLE);
            }
            setLandBackVisibility(visibility);
        }
    }

    private boolean channelFailed;
    private void trackExposure() {
        // Takes its value from LandLiveEndRecommendFragment's static flag, overwriting what
        // onMediaStatusUpdated stored.
        channelFailed = LandLiveEndRecommendFragment.channelFailed;
        //每个主播只上报一次曝光
        long anchorId = LivingRoomManager.getInstance().getAnchorId();
        // Reports all of mData once per anchor: lastAnchorId blocks repeats, and reports happen
        // only in landscape, with a positive anchor id and no channel failure.
        if (anchorId != lastAnchorId && anchorId > 0 && landscape && !channelFailed) {
            LiveRoomRecommendDataTracker.reportExposure(0, mData);
            lastAnchorId = anchorId;
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (isAdded()) {
            // Code 1000 toggles the strip; 1016 re-selects the anchor LivingRoomManager currently
            // holds.
            switch (eventCenter.getEventCode()) {
                case 1000:
                    toggleRecommend();
                    break;
                case 1016:
                    long roomId = LivingRoomManager.getInstance().getAnchorId();
                    selectAnchor(roomId);
                    break;
            }

        }
    }

    /**
     * Show-room card clicked in the strip and not yet entered; non-null only between that click
     * and leaveRoom or resetShowRoom.
     */
    private LiveRoomView mJumpRoomBean;

    private void toggleRecommend() {
        // In a show room the back button's visibility is flipped and the strip follows it;
        // otherwise a dragged-out strip is hidden and the band height re-posted.
        if (showRoom) {
            boolean hasVisible = mIvLivingLandBack != null && mIvLivingLandBack.getVisibility() == View.VISIBLE;
            boolean isVisible = !hasVisible;
            setLandBackVisibility(isVisible);
            applyVisibility(isVisible);
        }
        else {
            if (canScroll) {
                setRecommendVisibility(false);
            }
            int heightValue = hasRecommendData ? Math.abs(recommendBottomHeight) : 0;
            NiMoMessageBus.getInstance().with("messagebus_living_show_land_recommend").post(heightValue);
        }
    }

    /**
     * 当前展示切换
     * @param isShow
     */
    private void applyVisibility(boolean isShow){
        // While dragged out, visibility is left to setBottomMargin.
        if (!canScroll) {
            setRecommendVisibility(isShow);
        }
        if (isShow){
            setBottomMargin(hiddenMargin);
        }
    }

    private LinearLayoutManager addLayoutManager() {
        FragmentActivity activity = getActivity();
        if (activity == null){
            return null;
        }
        // canScrollVertically returns false, so this list never scrolls vertically; null is
        // returned without an activity.
        return new LinearLayoutManager(activity) {
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    private long lastAnchorId;

    private void initRecyclerView() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        layoutManager = addLayoutManager();
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLiveRecommend.setLayoutManager(layoutManager);
        rvLiveRecommend.setItemAnimator(null);
        // Uses the longer display side, so cards get the same size in either orientation.
        int width = Math.max(DensityUtil.getDisplayWidth(activity), DensityUtil.getDisplayHeight(activity));
        float coefficient;
        // E.g. width 2400 gives 4.6 and cards 521 × 372 px; width 1920 gives 3.8 and 505 × 360 px.
        if (width > 1920) {
            coefficient = 4.6F;
        }
        else {
            coefficient = 3.8F;
        }
        int cardWidth = (int)(width / coefficient);
        int cardHeight = (int)(cardWidth * 1.0f * 5 / 7);
        ViewGroup.LayoutParams containerParams = mLiveRecommendContainer.getLayoutParams();
        // Card height plus 20 dp; the cast requires the container's parent to be a RelativeLayout.
        int containerHeight = DensityUtil.dip2px(activity, 20.f) + cardHeight;
        ((RelativeLayout.LayoutParams) containerParams).height = containerHeight;
        adapter = new GameLandLiveRecommendAdapter(activity, cardWidth, cardHeight ,false);
        mData.clear();
        adapter.setItems(mData);
        rvLiveRecommend.setAdapter(adapter);
        rvLiveRecommend.setOnItemClickListener((v, position, recyclerAdapter) -> {
            // Ignores taps within 500 ms of the last handled one and positions past the end of
            // mData.
            if (System.currentTimeMillis() - lastClickTime < 500 || position > mData.size() - 1) {
                return;
            }
            LiveRoomView liveRoomView = mData.get(position);
            if (liveRoomView != null) {
                ImageView imageCover = (ImageView) v.findViewById(R.id.iv_live_cover);
                // The cover is captured before switching; it becomes the loading cover and, for
                // show rooms, is cached.
                Bitmap bitmap = LivingRoomUtil.getBitmap(imageCover);
                // Stored 1-based, e.g. the first card gives 1, for the click report and the later
                // enter-room report.
                this.position = position + 1;
                long roomId = liveRoomView.getId();
                long anchorId = liveRoomView.getAnchorId();
                LiveRoomRecommendDataTracker.reportClick(0, this.position, liveRoomView);
                lastClickTime = System.currentTimeMillis();
                selectAnchor(anchorId);
                adapter.addClickedAnchor(anchorId);
                // Any earlier pending show room is dropped before showRoom is set for the new
                // card.
                resetShowRoom();
                showRoom = liveRoomView.getBusinessType() == 2;
                GameRoomUtils.setLoadingCover(findFragmentByTag("LivingLoadingStatusFragment"), bitmap);

                String from;
                // A show room is kept pending in mJumpRoomBean with its enter button shown and
                // true posted; a game room posts false. Both then switch with a different source
                // label.
                if (showRoom) {
                    LivingRoomUtil.cacheCover(bitmap);
                    mEnterShowRoomView.setVisibility(View.VISIBLE);
                    mJumpRoomBean = liveRoomView;
                    NiMoMessageBus.getInstance().with("messagebus_land_enter_show_live").post(true);
                    from = "show_recommend";
                }
                else {
                    NiMoMessageBus.getInstance().with("messagebus_land_enter_show_live").post(false);
                    from = "game_recommend";
                }
                GameRoomUtils.switchRoom(getActivity(), roomId, anchorId, from);
            }
        });

        rvLiveRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each scroll state change posts a delayed auto-hide request.
                sendDelayAutoHide();
            }
        });

        // containerHeight is the fallback because the recycler may not be measured yet at this
        // point.
        initHiddenMargin(containerHeight);
    }

    /**
     * 初始化推荐栏高度和收起时的位移
     */
    private void initHiddenMargin(int containerHeight) {
        // Runs only once; after recommendHeight is set, later calls change nothing.
        if (recommendHeight <= 0) {
            recommendHeight = rvLiveRecommend.getMeasuredHeight();
            if (recommendHeight <= 0) {
                recommendHeight = containerHeight;
            }
            hiddenMargin = -(recommendHeight - recommendBottomHeight);
            // The strip starts collapsed.
            setBottomMargin(hiddenMargin);
        }
    }

    /**
     * Clears show-room state and hides both enter buttons and the back button; callers decide the
     * new showRoom value afterwards.
     */
    private void resetShowRoom() {
        showRoom = false;
        mJumpRoomBean = null;
        if (mEnterShowRoomView != null) {
            mEnterShowRoomView.setVisibility(View.GONE);
        }
        if (mEnterShowRoomView2 != null) {
            mEnterShowRoomView2.setVisibility(View.GONE);
        }
        setLandBackVisibility(false);
    }

    private void leaveRoom(String type) {
        // Enters the pending room once, with source "game_recommend", and reports the stored click
        // position and trigger ("click", "back" or "whirling"); does nothing without a pending
        // room.
        if (mJumpRoomBean != null) {
            GameRoomUtils.enterRoom(getActivity(), mJumpRoomBean.getId(), mJumpRoomBean.getAnchorId(),mJumpRoomBean.getBusinessType(), "game_recommend");
            LiveRoomRecommendDataTracker.reportEnterRoom(position, mJumpRoomBean, type);
            mJumpRoomBean = null;
        }
    }

    /**
     * message bus
     */
    private void bindMessageBus() {
        // Direction messages settle the strip, touch info drags it live, and a scale-up message
        // replays the last drag direction.
        NiMoMessageBus.getInstance().with("messagebus_living_touch_direction", Integer.class)
                .observe(this, integer -> settleByDirection(integer));

        NiMoMessageBus.getInstance().with("messagebus_living_touch_info", TouchInfo.class)
                .observe(this, touchInfo -> {
                    // Drags apply only in landscape with data; a zoom gesture or locked screen
                    // never moves the strip and only hides it when landVisible is false.
                    if (!mIslandScape || touchInfo == null || !hasRecommendData) {
                        return;
                    }
                    boolean isScreenOff = LivingRoomManager.getInstance().isScreenLocked();
                    if (touchInfo.isZoom || isScreenOff) { // 屏幕处于锁屏状态处理
                        if (!landVisible) {
                            setRecommendVisibility(false);
                        }
                        return;
                    }

                    float distanceY = touchInfo.distanceY;
                    int direction = touchInfo.moveDirection;
                    // Only directions 3 and 4 move the strip and are remembered for the later
                    // settle.
                    if (direction == 3 ||
                            direction == 4) {
                        this.touchDirection = direction;
                        onDragDistance(distanceY);
                    }
                });

        NiMoMessageBus.getInstance().with("messagebus_living_land_scale_up", Boolean.class)
                .observe(this, aBoolean -> onLandScaleUp(aBoolean));

    }


    private void onLandScaleUp(boolean isUp) {
        if (isUp) {
            applyPendingTouchDirection();
        }
    }

    private void applyPendingTouchDirection() {
        // The remembered direction is replayed once, then cleared.
        if (mIslandScape && touchDirection > 0) {
            settleByDirection(touchDirection);
            touchDirection = 0;
        }
    }

    /**
     * 根据手指拖动控制底部的位移
     * @param distanceY
     */
    private void onDragDistance(float distanceY) {
        // Adds distanceY to the stored margin, e.g. -160 + 50 = -110; with landVisible the result
        // cannot drop below hiddenMargin, and setBottomMargin caps it at 0.
        int margin =  (int)(currentBottomMargin + distanceY);
        if (landVisible && margin < hiddenMargin) {
            margin = hiddenMargin;
        }
        setBottomMargin(margin);
    }

    /**
     * 通知延迟自动隐藏横屏界面
     */
    private void sendDelayAutoHide() {
        NiMoMessageBus.getInstance().with("messagebus_delay_auto_hide_land_view", Boolean.class).post(true);
    }

    /**
     * 根据手指滑动方向结算当前状态
     * @param direction
     */
    private void settleByDirection(int direction) {
        if (!mIslandScape || !hasRecommendData || LivingRoomManager.getInstance().isScreenLocked()) {
            return;
        }

        int margin = getSettleMargin();
        // E.g. recommendHeight 200: direction 3 opens fully only when |margin| ≤ 133, so from -160
        // it settles back; direction 4 stays open only when |margin| ≤ 50.
        int currentMargin = Math.abs(currentBottomMargin);
        if (direction == 3) {
            touchDirection = direction;
            if (currentMargin <= recommendHeight * 2 / 3) {
                animateBottomMargin(currentBottomMargin, 0);
                LiveRoomRecommendDataTracker.reportSlide(true);
            }
            else {
                animateBottomMargin(currentBottomMargin, margin);
            }
        }
        else if (direction == 4) {
            touchDirection = direction;
            if (currentMargin <= recommendHeight / 4) {
                animateBottomMargin(currentBottomMargin, 0);
            }
            else {
                animateBottomMargin(currentBottomMargin, margin);
                LiveRoomRecommendDataTracker.reportSlide(false);
            }
        }
        else {
            // touchDirection only holds 3, 4 or 0, so this replay recurses at most one level.
            applyPendingTouchDirection();
        }
    }

    private int getSettleMargin() {
        // With landVisible it is hiddenMargin; otherwise 10 px beyond the full height, e.g. -210
        // for 200, so the strip is fully off-screen.
        int margin = landVisible ? hiddenMargin : (-recommendHeight - 10);
        return margin;
    }

    /**
     * 缓慢移动
     * @param start
     * @param end
     */
    private void animateBottomMargin(int start, int end) {
        // E.g. moving 100 px of a 200 px strip takes 100 ms; a zero-distance move would give 0 and
        // uses 300 ms instead.
        float percent = Math.abs(end - start) * 1.0f / recommendHeight;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        long duration = (long) (percent * animationDuration);
        duration = duration <= 0 ? 300 : duration;
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> onAnimationUpdate(animation));
        valueAnimator.start();
    }

    /**
     * 根据动画执行来改变位置
     * @param animation
     */
    private void onAnimationUpdate(ValueAnimator animation) {
        // Each frame goes through setBottomMargin, so canScroll and exposure follow the animation.
        setBottomMargin((Integer) animation.getAnimatedValue());
    }

    /**
     * 设置底部位移
     * @param margin
     */
    private void setBottomMargin(int margin) {
        // Positive margins are capped at 0, the fully shown position.
        margin = margin > 0 ? 0 : margin;

        // Visibility is refreshed on every call, even when the margin is unchanged.
        setRecommendVisibility(hasRecommendData);
        // An unchanged margin skips the layout, canScroll and exposure updates below.
        if (mLiveRecommendContainer == null || currentBottomMargin == margin) {
            return;
        }
        ViewGroup.LayoutParams containerParams = mLiveRecommendContainer.getLayoutParams();
        ((RelativeLayout.LayoutParams) containerParams).bottomMargin = margin;
        mLiveRecommendContainer.requestLayout();
        currentBottomMargin = margin;

        //唯一设置可以滑动的地方
        canScroll = currentBottomMargin != hiddenMargin;
        if (rvLiveRecommend != null) {
            rvLiveRecommend.setCanScroll(canScroll);
        }
        // Reaching 0, the fully shown position, attempts an exposure report.
        if (margin == 0) {
            trackExposure();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape, any pending show room is dropped and visibility recomputed; otherwise
        // false is posted and any pending show room is entered with trigger "whirling".
        if (landscape) {
            resetShowRoom();
            refreshRecommendState();
        } else {
            NiMoMessageBus.getInstance().with("messagebus_land_enter_show_live").post(false);
            leaveRoom("whirling");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public LivingNoteType getNoteType() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }
}
