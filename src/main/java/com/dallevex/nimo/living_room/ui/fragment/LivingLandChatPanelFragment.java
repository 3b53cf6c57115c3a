/*
 * Shows the live room's chat in landscape as a RecyclerView inside the mFltChat frame, fed by
 * ChatRoomViewModel LiveData and styled from barrage-chat settings read through
 * LandBarrageChatStatusHelper. initViews builds the adapter, hooks observers onto the view model,
 * several NiMoMessageBus channels and the host-room stream, then applies the current chat mode.
 * EventBus subscribers later adjust opacity, clickability, bottom margin and touch forwarding.
 * Shared fields tie these paths together: message batches and vertical scrolls refresh
 * lastInteractionTime, and timestamps from the view model's time LiveData dim the chat once the
 * idle timeout has passed.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.commons.views.widget.SpaceItemDecoration;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.RoomLandVisibilityEvent;
import com.dallevex.nimo.event.ScreenLockVisibleNodesEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.gift.api.info.PublicGiftBannerEvent;
import com.dallevex.nimo.giftbanner.GiftBannerAnimEvent;
import com.dallevex.nimo.giftbanner.GiftBannerHelper;
import com.dallevex.nimo.impl.adapter.LivingRoomChatAdapter;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.notice.AbsNotice;
import com.dallevex.nimo.impl.notice.ChatForbidBean;
import com.dallevex.nimo.impl.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.decorator.BubbleBackgroundDecorator;
import com.dallevex.nimo.living_room.ui.adapter.factory.GameChatViewHolderFactory;
import com.dallevex.nimo.living_room.ui.adapter.filter.GameLandFilter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteRootFragment;
import com.dallevex.nimo.living_room.ui.manager.FoldGameFollowMrg;
import com.dallevex.nimo.living_room.ui.viewmodel.GameMessageFilter;
import com.dallevex.nimo.living_room.ui.widget.PayChatDisplayContainer;
import com.dallevex.nimo.living_room.ui.widget.chatVip.StickyFrameLayout;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingLandChatPanelFragment extends LivingRoomNoteRootFragment {

    /**
     * Full opacity, restored when the user scrolls the list vertically in chat mode two.
     */
    private static final float NORMAL_ALPHA = 1.0f;
    /**
     * Message-bus key for the playback flag; it is read once when the host room arrives and also
     * observed, and each value hides mFltChat while playback is on and shows it otherwise.
     */
    private static final String MESSAGEBUS_LIVING_IS_PLAYBACK_STATUS = "messagebus_living_playback_status";

    @BindView(R.id.cl_landform)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.lv_content)
    SnapPlayRecyclerView mListView;
    @BindView(R.id.btn_scroll_bottom)
    TextView mBtnScrollBottom;
    @BindView(R.id.flt_chat)
    FrameLayout mFltChat;
    @BindView(R.id.sticky_vip)
    StickyFrameLayout mStickyFrameLayout;
    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.payChat_Display)
    PayChatDisplayContainer mPayChatDisplayContainer;
    GameChatViewHolderFactory viewHolderFactory;
    private ChatRoomViewModel chatViewModel;
    private LivingRoomChatAdapter chatAdapter;
    private LinearLayoutManager layoutManager;
    private GestureDetector gestureDetector;
    /**
     * Set when the fragment is shown again; while true, an idle scroll state leaves the
     * public-screen flag alone, and it is cleared once the list is seen at the bottom.
     */
    boolean skipAutoScroll;
    /**
     * Mirrors !hidden from onHiddenChanged; while false, scroll states are not forwarded, new
     * batches disable the sticky header and idle dimming is skipped.
     */
    boolean fragmentVisible = true;
    /**
     * Wall-clock millis of the last message batch or qualifying scroll; it starts at 0, so before
     * any interaction an idle check in mode two always finds the timeout passed.
     */
    private long lastInteractionTime;
    /**
     * Taken from RoomLandVisibilityEvent; while true, time ticks do not dim the chat and new
     * messages do not restore full opacity.
     */
    private boolean landVisible;
    /**
     * Last alpha applied to mFltChat; it starts at 0, so the first call with any nonzero value
     * takes effect.
     */
    private float chatAlpha;
    private BubbleBackgroundDecorator bubbleDecorator;
    /**
     * Idle timeout in seconds, multiplied by 1000 in tryAutoScroll, so 60 means 60000 ms.
     */
    private int idleTimeoutSeconds = 60;
    /**
     * Lazily computed margin; 0 means it has not been resolved yet.
     */
    private int defaultBottomMargin = 0;
    /**
     * Starts at -1 so the first call always applies, since every margin passed in is 0 or a
     * positive dimension.
     */
    private int lastBottomMargin = -1;
    private boolean playbackActive;

    /**
     * The margin is recorded only after the params were applied, so a call made while mFltChat is
     * unbound is not remembered and the next call with that value still takes effect.
     */
    private void setChatBottomMargin(int bottomMargin) {
        if (lastBottomMargin == bottomMargin) {
            return;
        }

        if (mFltChat != null) {
            // The cast holds only while mFltChat is a direct child of a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mFltChat.getLayoutParams();
            layoutParams.bottomMargin = bottomMargin;
            mFltChat.setLayoutParams(layoutParams);
            mFltChat.requestLayout();
            lastBottomMargin = bottomMargin;
        }
    }

    // Dims the chat once no interaction happened within the idle timeout
    private boolean tryAutoScroll(long currentTimeMillis) {
        // Example: with a 60 s timeout the threshold is 60000 ms; a tick at 120000 after an
        // interaction at 50000 gives 70000 elapsed, so alpha drops to 0.5 and true is returned,
        // which onRoomLandVisibilityEvent uses to decide whether to restore full opacity.
        if (fragmentVisible
                && LandBarrageChatStatusHelper.getInstance().isChatModeTwo()
                && (currentTimeMillis - lastInteractionTime) >= (idleTimeoutSeconds * 1000)) {
            setChatAlpha(0.5f);
            return true;
        }
        return false;
    }

    /**
     * Area one selects the comment-style layout, any other value the bubble layout.
     */
    private void applyChatStatus() {
        applyChatMode(LandBarrageChatStatusHelper.getInstance().isChatRoomAreaOne());
    }

    private int getDefaultBottomMargin() {
        if (defaultBottomMargin > 0) {
            return defaultBottomMargin;
        } else {
            // Reads mFltChat's context, so it needs the views bound; the result is cached only
            // when positive.
            defaultBottomMargin = (int) (0 + ResourceUtils.getDimension2(mFltChat.getContext(), R.dimen.space_10dp));
            return defaultBottomMargin;
        }
    }

    public static LivingLandChatPanelFragment newInstance() {
        return new LivingLandChatPanelFragment();
    }

    private void updateBottomMargin(boolean isShowGiftBanner) {
        // The margin changes only in landscape. With a banner shown it is the 10dp default when
        // the bubble area is area one and 0 otherwise; without a banner it is 0.
        if (isLandscape) {
            if (isShowGiftBanner) {
                final int defaultBottomMargin = getDefaultBottomMargin();
                final int bottomMargin = LandBarrageChatStatusHelper.getInstance().isChatBubbleAreaOne() ? defaultBottomMargin : 0;
                setChatBottomMargin(bottomMargin);
            } else {
                setChatBottomMargin(0);
            }
        }
    }

    private boolean isListAtBottom() {
        // Counts a partly visible final row as visible, so a row cut off at the edge still means
        // the list is at the bottom.
        final int lastPos = layoutManager.findLastVisibleItemPosition();

        // 判断是否滚动到底部
        boolean seenLastItem = lastPos == chatAdapter.getItemCount() - 1;
        // 如果消息比较少，RecyclerView会平铺在顶部
        boolean seenAllItem = lastPos == -1;
        return seenLastItem || seenAllItem;
    }

    private void refreshAdapter() {
        // Rebinds every row so rows already on screen are drawn under the current decorator mode,
        // then jumps to the newest message.
        if (chatAdapter != null) {
            chatAdapter.notifyItemRangeChanged(0, chatAdapter.getItemCount());
            chatAdapter.scrollToBottom();
        }
    }

    private void applyChatMode(boolean isModelOne) {
        // Mode one gives an opaque comment background, full alpha, no bubbles and visible sticky
        // VIP content; the other mode makes the frame transparent, turns bubbles on, hides the
        // sticky content and sets 0.6 alpha.
        if (isModelOne) {
            mFltChat.setBackgroundColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.liveroom_game_chatmode_comment_bg));
            setChatAlpha(1.0f);
            bubbleDecorator.setBubbleMode(false);
            mStickyFrameLayout.setContentVisibility(View.VISIBLE);
        } else {
            // 气泡模式
            mFltChat.setBackgroundColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.common_bg_transparent));
            bubbleDecorator.setBubbleMode(true);
            mStickyFrameLayout.setContentVisibility(View.GONE);
            setChatAlpha(0.6f);
        }
        // Runs after the decorator mode changed, so existing rows are bound again with the new
        // style.
        refreshAdapter();
    }

    @Override
    protected void onNetworkStateChanged(int status) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_land_form;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    public void setChatAlpha(float alpha) {
        // Skipped while unbound or when the value is unchanged, and chatAlpha is updated only when
        // the alpha is actually applied.
        if (mFltChat != null && alpha != chatAlpha) {
            chatAlpha = alpha;
            mFltChat.setAlpha(alpha);
        }
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    public void recordInteractionTime() {
        // Restarts the idle clock that tryAutoScroll measures against.
        lastInteractionTime = System.currentTimeMillis();
    }

    @Override
    protected void initViews() {
        viewHolderFactory = new GameChatViewHolderFactory(true);
        // 气泡背景
        bubbleDecorator = new BubbleBackgroundDecorator();
        bubbleDecorator.setStyle(idleTimeoutSeconds);
        viewHolderFactory.setDecorator(bubbleDecorator);
        mListView.setHasFixedSize(true);
        mListView.setItemViewCacheSize(5);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mListView.setLayoutManager(layoutManager);
        int itemSpace = DensityUtil.dp2px(getContext(), 5);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(itemSpace, 1);
        mListView.addItemDecoration(spaceItemDecoration);
        // With no item animator, the full-range change notifications from refreshAdapter rebind
        // rows without change animations.
        mListView.setItemAnimator(null);
        chatAdapter = new LivingRoomChatAdapter(mListView, viewHolderFactory, new FoldGameFollowMrg(), true);
        chatAdapter.setStickyListener(mStickyFrameLayout);
        chatAdapter.setStickyVisible(false);
        chatAdapter.setChatFilter(new GameLandFilter());
        mListView.setAdapter(chatAdapter);

        // Kept hidden until the host-room stream or the playback channel decides visibility.
        mFltChat.setVisibility(View.GONE);

        // The view model is scoped to the activity, so it is shared with other fragments of that
        // activity; with an invalid activity chatViewModel and all of its observers stay unset.
        if (!CommonViewUtil.isInvalidActivity(getActivity())) {
            chatViewModel = ViewModelProviders.of(getActivity()).get(ChatRoomViewModel.class);
            chatViewModel.setMessageFilter(new GameMessageFilter());
            mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Forwards each scroll state. When scrolling stops, the public-screen flag
                    // follows whether the bottom is visible, unless skipAutoScroll is set, and
                    // reaching the bottom clears skipAutoScroll.
                    if (fragmentVisible) {
                        chatViewModel.setScrollState(newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            final boolean atBottom = isListAtBottom();
                            // Example: after the fragment is shown again, a stop halfway up leaves
                            // the flag untouched; once a stop lands at the bottom, skip is
                            // cleared, and a later stop halfway up disables the public screen.
                            if (!skipAutoScroll) {
                                chatViewModel.setPublicScreenEnabled(atBottom);
                            }
                            if (atBottom) {
                                skipAutoScroll = false;
                            }
                        }
                    }
                }
            });
            chatViewModel.getMessageListData().observe(this, new Observer<List<AbsNotice<?>>>() {
                @Override
                public void onChanged(List<AbsNotice<?>> noticeList) {
                    // A null list means the chat was reset, so every row is removed.
                    if (noticeList == null) {
                        chatAdapter.clearAll();
                        return;
                    }
                    chatAdapter.setStickyEnabled(fragmentVisible);

                    boolean notified;
                    // Cached messages take priority and are added with a 0 overflow; the cache is
                    // then emptied and nulled, so the next change adds the live list with the view
                    // model's overflow count.
                    if (chatViewModel.cachedMessages != null) {
                        notified = chatAdapter.addNoticesWithLimit(chatViewModel.cachedMessages, 0);
                        chatViewModel.cachedMessages.clear();
                        chatViewModel.cachedMessages = null;
                    } else {
                        notified = chatAdapter.addNoticesWithLimit(noticeList,
                                chatViewModel.getOverflowCount());
                    }

                    // notified is the adapter's report that rows were added; it restores full
                    // opacity only while the land overlay is not visible, and it restarts the idle
                    // clock.
                    if (!landVisible && notified) {
                        setChatAlpha(1.0f);
                    }
                    if (notified) {
                        recordInteractionTime();
                    }
                }
            });
            chatViewModel.getLoadingStateData().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean show) {
                    // A null value counts as false and hides the scroll-to-bottom button.
                    if (show != null && show.booleanValue()) {
                        mBtnScrollBottom.setVisibility(View.VISIBLE);
                    } else {
                        mBtnScrollBottom.setVisibility(View.GONE);
                    }
                }
            });
            chatViewModel.getTimeLiveData().observe(this, new Observer<Long>() {
                @Override
                public void onChanged(Long aLong) {
                    // The tick carries a millis timestamp that is compared with
                    // lastInteractionTime; ticks are ignored while the land overlay is visible.
                    if (aLong != null && !landVisible) {
                        tryAutoScroll(aLong);
                    }
                }
            });

            addDisposable(LivingRoomManager.getInstance().getHostRoomProperty().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<RoomBean>() {
                        @Override
                        public void accept(RoomBean roomBean) {
                            // Reacts only to the current room: it dismisses the VIP helper, reads
                            // the latest playback flag from the bus and sets the frame's
                            // visibility, with a null flag counting as not in playback.
                            if (roomBean != null && roomBean.getId() == LivingRoomManager.getInstance().getCurrentRoomId()) {
                                mStickyFrameLayout.dismissVipHelper();
                                Boolean playbackStatus = (Boolean) NiMoMessageBus.getInstance().getOrCreateObservable(MESSAGEBUS_LIVING_IS_PLAYBACK_STATUS, Boolean.class).getValue();
                                playbackActive = playbackStatus != null && playbackStatus;
                                mFltChat.setVisibility(playbackActive ? View.GONE : View.VISIBLE);
                            }
                        }
                    }));
        }
        // Observed even when the activity was invalid, so playback changes still toggle the frame.
        NiMoMessageBus.getInstance().getOrCreateObservable(MESSAGEBUS_LIVING_IS_PLAYBACK_STATUS, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPlaybackStatus) {
                playbackActive = isPlaybackStatus;
                mFltChat.setVisibility(playbackActive ? View.GONE : View.VISIBLE);
            }
        });
        NiMoMessageBus.getInstance().getOrCreateObservable("barrage_chat_setting_clicked", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Recomputes the margin, using GiftBannerHelper's initialization state as whether
                // a banner is shown.
                updateBottomMargin(GiftBannerHelper.INSTANCE.isInitialized());
            }
        });
        NiMoMessageBus.getInstance().getOrCreateObservable("barrage_chat_mode_changed", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

                // A mode change restyles the chat first, then recomputes the margin because it
                // depends on the bubble area setting.
                applyChatStatus();
                updateBottomMargin(GiftBannerHelper.INSTANCE.isInitialized());
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_chat_list_refresh", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                try {
                    if (mListView != null && chatAdapter != null) {
                        // 刷新指定位置item
                        if (value != null && (value.intValue() >= 0 && value.intValue() < chatAdapter.getItemCount())) {
                            chatAdapter.notifyItemChanged(value.intValue());
                        }
                        LogUtil.debugWithTag("LivingLandSettingFragment", "MESSAGEBUS_LIVING_CHAT_LIST_REFRESH position: " + value);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

        // Applied after the decorator and observers exist, because applyChatMode uses
        // bubbleDecorator and refreshes the adapter.
        applyChatStatus();

        gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap leaving full screen re-enables rotation, and one entering full
                // screen disables it.
                FullScreenBean fullScreenBean = new FullScreenBean();
                if (isFullScreen()) {
                    fullScreenBean.setEnableRotate(true);
                    fullScreenBean.setFullScreen(false);
                } else {
                    fullScreenBean.setEnableRotate(false);
                    fullScreenBean.setFullScreen(true);
                }
                EventBusManager.postIfHasSubscriber(new FullScreenEvent(1001, fullScreenBean));
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only vertical movement over 1 px counts, and only in mode two does it restore
                // opacity and restart the idle clock.
                if (Math.abs(distanceY) > 1) {
                    if (LandBarrageChatStatusHelper.getInstance().isChatModeTwo()) {
                        recordInteractionTime();
                        setChatAlpha(NORMAL_ALPHA);
                    }
                }

                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                EventBusManager.postIfHasSubscriber(new SingleTapEvent(1000, Boolean.FALSE));
                return super.onSingleTapConfirmed(e);
            }
        });

        mListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector's result is returned as the listener's result; a true value would
                // keep the list from handling that event itself.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBubbleSelect(LivingClickEvent livingClickEvent) {
        // Events that arrive while the fragment is detached or carry no data are dropped.
        if (livingClickEvent == null || !isAdded()) {
            return;
        }
        if (livingClickEvent.getData() == null) {
            return;
        }
        final int code = livingClickEvent.getCode();
        // 弹幕背景、气泡设置改变
        if (1041 == code
                || 1040 == code) {
            // Outside mode two the alpha is first reset to full, then the current mode is
            // reapplied.
            if (!LandBarrageChatStatusHelper.getInstance().isChatModeTwo()) {
                setChatAlpha(1.0f);
            }
            applyChatStatus();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After rotation into landscape the margin becomes 0 until a banner event sets it again;
        // in portrait it is left unchanged.
        updateBottomMargin(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chatAdapter != null) {
            chatAdapter.clearAll();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent eventEntity) {
        // A code-8 event carrying a ChatForbidBean passes the forbidden uid to the adapter along
        // with the first and last visible positions.
        if (eventEntity.code == 8
                && eventEntity.getData() instanceof ChatForbidBean) {
            // 用户禁言
            if (chatAdapter != null && layoutManager != null) {
                chatAdapter.markUserForbidden(((ChatForbidBean) eventEntity.getData()).forbidUid, layoutManager.findFirstVisibleItemPosition(),
                        layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftBannerEvent(final GiftBannerAnimEvent giftBannerEvent) {
        if (giftBannerEvent == null) {
            return;
        }

        // Uses the animation's showing state as the banner flag.
        updateBottomMargin(giftBannerEvent.isShowing());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftBannerEventReceived(final PublicGiftBannerEvent event) {
        if (event == null) {
            return;
        }

        // A public gift banner is always treated as shown.
        updateBottomMargin(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only runs once the views and the view model exist. When the fragment is shown again,
        // rows are rebound and scrolled to the bottom, skipAutoScroll stops the next idle stop
        // from disabling the public screen, and the button is hidden.
        if (chatAdapter != null
                && chatViewModel != null
                && mBtnScrollBottom != null) {
            chatAdapter.setStickyEnabled(!hidden);
            if (!hidden) {
                refreshAdapter();
                skipAutoScroll = true;
                chatViewModel.setPublicScreenEnabled(true);
                mBtnScrollBottom.setVisibility(View.INVISIBLE);
            }
        }
        // Updated even when the guarded block was skipped.
        fragmentVisible = !hidden;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomLandVisibilityEvent(RoomLandVisibilityEvent videoListVisibilityEvent) {
        if (videoListVisibilityEvent == null) {
            return;
        }
        landVisible = (Boolean) videoListVisibilityEvent.getData();

        // Overlay shown: 0.3 alpha and not clickable when a bubble area is set, otherwise full
        // alpha and clickable. Overlay hidden: with a bubble area set, the chat dims if idle and
        // otherwise returns to full alpha; without one it is full alpha; it is clickable in both
        // cases.
        boolean chatBubbleAreaSet = LandBarrageChatStatusHelper.getInstance().isChatBubbleAreaSet();
        if (landVisible) {
            if (chatBubbleAreaSet) {
                setChatAlpha(0.3f);
                mFltChat.setClickable(false);
            } else {
                setChatAlpha(1.0f);
                mFltChat.setClickable(true);
            }
        } else {
            if (chatBubbleAreaSet) {
                if (!tryAutoScroll(System.currentTimeMillis())) {
                    setChatAlpha(1.0f);
                }
            } else {
                setChatAlpha(1.0f);
            }
            mFltChat.setClickable(true);
        }
    }

    @OnClick(R.id.btn_scroll_bottom)
    public void onViewClicked() {
        // Hides the button and turns the public screen back on so new messages follow the bottom
        // again.
        mBtnScrollBottom.setVisibility(View.INVISIBLE);
        chatViewModel.setPublicScreenEnabled(true);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screenLockVisible(ScreenLockVisibleNodesEvent screenLockVisibleNodesEvent) {
        // mFrameLayout forwards touches to the same detector only while the top nodes are visible,
        // and only once initViews has built the detector; its clickability follows the same flag.
        if (gestureDetector != null) {
            if (screenLockVisibleNodesEvent.topVisible) {
                mFrameLayout.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return gestureDetector.onTouchEvent(event);
                    }
                });
            } else {
                mFrameLayout.setOnTouchListener(null);
            }
        }
        mFrameLayout.setClickable(screenLockVisibleNodesEvent.topVisible);
    }

}
