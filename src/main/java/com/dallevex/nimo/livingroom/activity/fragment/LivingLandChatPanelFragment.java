/*
 * Shows the live-room chat list as a panel over the landscape player and keeps its look in step
 * with room state, panel settings and user activity. Messages, the new-message hint and a periodic
 * tick come from the activity-scoped ChatRoomViewModel, and the list's scroll state is sent back
 * to it to control auto-scroll. lastInteractionTime, chatAlpha, isLandVisible and isVisibleToUser
 * are shared by the observers and the EventBus handlers: they decide when the panel is shown at
 * full opacity and when it dims after a period with no activity. Gift banner events move the
 * panel's bottom margin up or down. Touches on the list, and on the frame layout while its
 * screen-lock event is visible, go to one GestureDetector that posts full-screen and single-tap
 * events. initViewsAndEvents must run before any handler that uses bubbleDecorator or
 * gestureDetector.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.PublicGiftBannerEvent;
import com.dallevex.nimo.common.websocket.bean.notice.AbsNotice;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteRootFragment;
import com.dallevex.nimo.livingroom.event.GiftBannerAnimEvent;
import com.dallevex.nimo.livingroom.event.LivingClickEvent;
import com.dallevex.nimo.livingroom.event.RoomLandVisibilityEvent;
import com.dallevex.nimo.livingroom.event.ScreenLockVisibleNodesEvent;
import com.dallevex.nimo.livingroom.event.SingleTapEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomChatAdapter;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.adapterFilter.GameLandFilter;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.decorator.BubbleBackgroundDecorator;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.decorator.GameChatItemDecoration;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.factory.GameChatViewHolderFactory;
import com.dallevex.nimo.livingroom.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.livingroom.viewmodel.GameMessageFilter;
import com.dallevex.nimo.livingroom.widget.chatVip.StickyFrameLayout;
import com.dallevex.nimo.livingroom.widget.chatVip.StickyNoticeListener;
import com.dallevex.nimo.livingroom.widget.gift.GiftBannerHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.FullScreenBean;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.eventbus.entity.FullScreenEvent;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingLandChatPanelFragment extends LivingRoomNoteRootFragment {
    public static final String LOG_TAG = "LivingLandSettingFragment";

    @BindView(R.id.ctl_root)
    ConstraintLayout mConstraintLayout;

    @BindView(R.id.list_view)
    SnapPlayRecyclerView mListView;

    @BindView(R.id.btn_scroll_bottom)
    TextView mBtnScrollBottom;

    @BindView(R.id.flt_chat)
    FrameLayout mFltChat;

    @BindView(R.id.sticky_flt)
    StickyFrameLayout mStickyFrameLayout;
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;

    /**
     * Shares bubbleDecorator with the adapter's rows, so a change in bubble mode shows up once the
     * rows are rebound.
     */
    GameChatViewHolderFactory viewHolderFactory;

    private BubbleBackgroundDecorator bubbleDecorator;
    private LivingRoomChatAdapter chatAdapter;
    private LinearLayoutManager layoutManager;

    private ChatRoomViewModel chatRoomViewModel;

    private boolean isLandVisible;
    /**
     * Idle threshold in seconds, also given to the bubble decorator. shouldAutoHide turns it into
     * 60 * 1000 = 60000 ms.
     */
    private int autoHideSeconds = 60;

    /**
     * Wall-clock milliseconds of the last message change or vertical drag. It starts at 0, so
     * before any interaction the first idle check already passes the threshold.
     */
    private long lastInteractionTime;
    /**
     * Last alpha applied to mFltChat. It starts at 0, so the first call with any non-zero alpha is
     * applied.
     */
    private float chatAlpha;
    /**
     * Set each time the panel is shown. While it is set, scroll-idle events do not overwrite the
     * forced auto-scroll, and it clears only once the list stops at the bottom.
     */
    boolean autoScrollPending;
    /**
     * Changed only in onHiddenChanged and false until then. While false, scroll states are
     * ignored, adapter redraws stay disabled and shouldAutoHide never dims the panel.
     */
    boolean isVisibleToUser;

    /**
     * 0 means the banner height has not been read yet.
     */
    private int cachedGiftBannerHeight = 0;

    /**
     * Set from the current room's playback flag. In playback the chat container is hidden.
     */
    private boolean isPlayback;

    public static LivingLandChatPanelFragment newInstance() {
        LivingLandChatPanelFragment fragment = new LivingLandChatPanelFragment();
        return fragment;
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    protected void initViewsAndEvents() {


        viewHolderFactory = new GameChatViewHolderFactory();

        bubbleDecorator = new BubbleBackgroundDecorator();
        // The decorator receives the same seconds value that shouldAutoHide uses as its idle
        // threshold.
        bubbleDecorator.setMode(autoHideSeconds);
        viewHolderFactory.setDecorator(bubbleDecorator);


        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(layoutManager);

        // 8 dp converted to pixels, for example 16 px at density 2.0.
        int padding = DensityUtil.dip2px(getContext(), 8);
        GameChatItemDecoration decoration = new GameChatItemDecoration(padding, 1, false);
        mListView.addItemDecoration(decoration);
        // With no item animator, rows refreshed by notifyItemChanged or notifyItemRangeChanged
        // redraw in place without animating.
        mListView.setItemAnimator(null);

        chatAdapter = new LivingRoomChatAdapter(mListView, viewHolderFactory, true);
        chatAdapter.setStickyListener((StickyNoticeListener) mStickyFrameLayout);
        chatAdapter.setSimpleMode(false);
        chatAdapter.setMessageFilter(new GameLandFilter());

        mListView.setAdapter(chatAdapter);


        // The view model, the scroll listener, these three observers and the room subscription are
        // set up only while the activity is valid. Otherwise chatRoomViewModel stays null.
        if (CommonViewUtil.isValidActivity(getActivity())) {

            // Scoped to the activity, so other fragments in the same activity get this same
            // instance and its message stream.
            chatRoomViewModel = ViewModelProviders.of(getActivity()).get(ChatRoomViewModel.class);
            chatRoomViewModel.setMessageFilter(new GameMessageFilter());



            mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (isVisibleToUser) {
                        // Every raw scroll state is passed on, not only idle, so the view model
                        // knows when the user is touching or flinging the list.
                        chatRoomViewModel.setDisplayLock(newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Example: the list holds 50 rows, was just shown, and the user flings
                            // to row 30. The list is not at the bottom, but autoScrollPending is
                            // still true, so auto-scroll stays on. Once the list comes to rest at
                            // row 49, the pending flag clears.
                            boolean autoScroll = isAtBottom();
                            if (!autoScrollPending) {
                                chatRoomViewModel.setAutoScroll(autoScroll);
                            }
                            if (autoScroll) {
                                autoScrollPending = false;
                            }
                        }

                    }
                }
            });

            chatRoomViewModel.getMessagesLiveData().observe(this, new Observer<List<AbsNotice>>() {


                @Override
                public void onChanged(@Nullable List<AbsNotice> absNotices) {

                    // A null list means no messages, so the adapter is emptied.
                    if (absNotices == null) {
                        chatAdapter.clearMessages();

                    } else {
                        // While the panel is hidden the adapter takes the data without redrawing.
                        // onHiddenChanged rebinds every row when the panel is shown again.
                        chatAdapter.setNotifyEnabled(isVisibleToUser);

                        // addMessages reports whether the visible data changed. It uses the view
                        // model's overflow count and current auto-scroll setting.
                        boolean dataChanged = chatAdapter.addMessages(absNotices, chatRoomViewModel.getOverflowCount(), chatRoomViewModel.getAutoScroll());

                        // When the player controls are hidden, a real change in messages brings
                        // the panel back to full opacity and resets the idle timer.
                        if (!isLandVisible && dataChanged) {
                            setChatAlpha(1.0f);
                        }
                        if (dataChanged) {
                            recordInteractionTime();
                        }
                    }

                }
            });
            chatRoomViewModel.getNewMessageHintData().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean aBoolean) {
                    // A null value is treated as false, which hides the button.
                    if (aBoolean != null && aBoolean) {
                        mBtnScrollBottom.setVisibility(View.VISIBLE);
                    } else {
                        mBtnScrollBottom.setVisibility(View.GONE);
                    }
                }
            });

            chatRoomViewModel.getTickLiveData().observe(this, new Observer<Long>() {
                @Override
                public void onChanged(@Nullable Long aLong) {
                    // The tick value is used as "now" and compared against lastInteractionTime.
                    // The check runs only while the player controls are hidden.
                    if (aLong != null && !isLandVisible) {
                        shouldAutoHide(aLong);
                    }
                }
            });

            // Handled on the main thread and disposed at DESTROY. Updates for any room other than
            // the current one are ignored.
            LivingRoomManager.getInstance().getRoomObservable().observeOn(AndroidSchedulers.mainThread())
                    .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Consumer<RoomBean>() {
                        @Override
                        public void accept(RoomBean roomBean) {
                            if (roomBean != null && roomBean.getId() == LivingRoomManager.getInstance().getRoomId()) {
                                isPlayback = roomBean.isPlayback() > 0;
                                mStickyFrameLayout.clearSticky();
                                // Clearing the sticky notice first stops one room's notice from
                                // staying on screen in the next room.
                                mFltChat.setVisibility(isPlayback ? View.GONE : View.VISIBLE);
                            }
                        }
                    });
        }


        NiMoMessageBus.getInstance().with("barrage_chat_setting_clicked", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Re-applies the banner offset using the helper's current sendCountEnabled flag,
                // because the offset setting may have just changed.
                applyBannerOffset(GiftBannerHelper.getInstance().sendCountEnabled);
            }
        });

        NiMoMessageBus.getInstance().with("barrage_chat_mode_changed", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer barrageModeChanged) {
                // The chat mode is refreshed before the offset so the new background and alpha are
                // in place first.
                refreshBarrageMode();
                applyBannerOffset(GiftBannerHelper.getInstance().sendCountEnabled);
            }
        });
        NiMoMessageBus.getInstance().with("messagebus_living_chat_list_refresh", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable final Integer position) {
                try {
                    if (mListView != null && chatAdapter != null) {
                        // A null, negative or out-of-range position is ignored. The log line is
                        // still written.
                        if (position != null && position >= 0 && position < chatAdapter.getItemCount()) {
                            chatAdapter.notifyItemChanged(position);
                        }
                        LogManager.d(LOG_TAG, "MESSAGEBUS_LIVING_CHAT_LIST_REFRESH position: " + position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Applies the saved chat mode at startup. This needs bubbleDecorator, which is created
        // above.
        refreshBarrageMode();
        gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                FullScreenBean fullScreenBean = new FullScreenBean();
                // Toggles the view: from full screen it asks to exit with rotation allowed,
                // otherwise it asks for full screen with rotation locked.
                if (isFullScreen()) {
                    fullScreenBean.setEnableRotate(true);
                    fullScreenBean.setFullScreen(false);
                } else {
                    fullScreenBean.setEnableRotate(false);
                    fullScreenBean.setFullScreen(true);
                }
                EventBusManager.post(new FullScreenEvent(1001, fullScreenBean));
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                EventBusManager.post(new SingleTapEvent(1000, false));
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only a vertical drag of more than 1 px counts as activity, and only when
                // adaptive alpha is on. It then resets the idle timer and restores full opacity.
                if (Math.abs(distanceY) > 1) {
                    if (LandBarrageChatStatusHelper.getInstance().isAdaptiveAlphaEnabled()) {
                        recordInteractionTime();
                        setChatAlpha(1);
                    }
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
        // The touch is consumed only when the detector reports it handled. Otherwise the list
        // still gets it and scrolls normally.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * Resets the idle timer that shouldAutoHide and the tick observer measure against.
     */
    public void recordInteractionTime() {
        lastInteractionTime = System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftBannerEventReceived(PublicGiftBannerEvent event) {
        if (event == null) return;
        // Any public gift banner is treated as showing, so the panel moves up by the banner height
        // if that offset is enabled.
        applyBannerOffset(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a rotation or other configuration change, the margin goes back to 0 until the next
        // banner event.
        applyBannerOffset(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftBannerEvent(GiftBannerAnimEvent event) {
        if (event == null) return;
        // The event's data is read as the banner's shown state: true raises the panel, false
        // lowers it.
        Boolean state = (Boolean) event.getData();
        applyBannerOffset(state);
    }

    /**
     * 应用礼物横条对聊天面板的底部偏移。
     */
    private void applyBannerOffset(boolean state) {
        // Nothing changes while isPanelActive is false, and currentBottomMargin keeps its old
        // value.
        if (!isPanelActive) {
            return;
        }
        if (state) {
            int height = getGiftBannerHeight();
            // The margin is the banner height only when the helper enables the offset, and 0
            // otherwise.
            setBottomMargin(!LandBarrageChatStatusHelper.getInstance().isGiftBannerOffsetEnabled() ? 0 : height);
        }
        else {
            setBottomMargin(0);
        }
    }

    private int getGiftBannerHeight() {
        if (cachedGiftBannerHeight > 0) return cachedGiftBannerHeight;

        // The dimension is read once, cast to whole pixels and then reused. A result of 0 is not
        // cached, so it is read again next time.
        cachedGiftBannerHeight = (int) (ResourceUtils.getDimen(mFltChat.getContext(), R.dimen.dp_room_gift_banner_item_height) + 0);
        return cachedGiftBannerHeight;
    }

    /**
     * -1 is never a real margin, so the first call always applies, even a call with 0.
     */
    private int currentBottomMargin = -1;
    private void setBottomMargin(int height) {
        if (currentBottomMargin == height) {
            return;
        }
        // If the view is gone, currentBottomMargin is left alone so a later call with the same
        // height still applies.
        if (mFltChat != null) {

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mFltChat.getLayoutParams();
            layoutParams.bottomMargin = height;

            mFltChat.setLayoutParams(layoutParams);
            mFltChat.requestLayout();
            currentBottomMargin = height;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBubbleSelect(LivingClickEvent event) {
        if (event != null && isAdded() && event.getData() != null) {

            int eventCode = event.getEventCode();
            // Only event codes 1040 and 1041 are handled. When adaptive alpha is off, the panel
            // returns to full opacity before the mode refresh. That refresh may then set it to 0.6
            // if the chat background is off.
            if (1041 == eventCode || 1040 == eventCode) {

                if(!LandBarrageChatStatusHelper.getInstance().isAdaptiveAlphaEnabled()){
                    setChatAlpha(1);
                }

                refreshBarrageMode();

            }
        }
    }

    public void setChatAlpha(float alpha) {

        // The equality check skips repeated setAlpha calls for the same value.
        if (mFltChat != null && alpha != chatAlpha) {
            chatAlpha = alpha;
            mFltChat.setAlpha(alpha);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomLandVisibilityEvent(RoomLandVisibilityEvent event) {
        if (event != null) {

            // Example: the controls hide while auto-hide and adaptive alpha are both on, the panel
            // is visible, and the last activity was 90 s ago. shouldAutoHide then sets alpha to
            // 0.5 and the panel stays dimmed. With 10 s of idle time it returns false and alpha
            // goes to 1.
            isLandVisible = event.getData();

            boolean autoHideStatus = LandBarrageChatStatusHelper.getInstance().isAutoHideOn();

            if (isLandVisible) {
                if (autoHideStatus) {
                    setChatAlpha(0.3f);
                    // While the controls are shown with auto-hide on, the panel dims to 0.3 and
                    // stops taking clicks.
                    mFltChat.setClickable(false);
                } else {
                    setChatAlpha(1);
                    mFltChat.setClickable(true);

                }
            } else {

                if (autoHideStatus) {
                    long cacheTime = System.currentTimeMillis();

                    boolean autoHide = shouldAutoHide(cacheTime);
                    if (!autoHide) {
                        setChatAlpha(1);

                    }

                } else {
                    setChatAlpha(1.0f);

                }
                // Once the controls are hidden, the panel takes clicks again whatever the
                // auto-hide setting is.
                mFltChat.setClickable(true);

            }

        }
    }

    /**
     * Null until initViewsAndEvents creates it.
     */
    private GestureDetector gestureDetector;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScreenLockVisible(ScreenLockVisibleNodesEvent event) {
        if (gestureDetector != null) {

            // While visible, touches on the frame layout reach the same detector as the list, so
            // double-tap and single-tap also work there.
            if (event.visible) {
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
        // Clickability follows the event even if the detector does not exist yet.
        mFrameLayout.setClickable(event.visible);


    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }


    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void onNetworkConnected(int netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_room_chat_land;
    }


    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    private boolean isAtBottom() {
        int last = layoutManager.findLastVisibleItemPosition();
        // An empty or not yet laid out list (NO_POSITION) counts as at the bottom. With 20 rows,
        // the list is at the bottom only when row 19 is the last one visible.
        return last == chatAdapter.getItemCount() - 1 || last == RecyclerView.NO_POSITION;
    }

    private void refreshBarrageMode() {
        // true means the solid background mode and false means the bubble mode.
        boolean currentMode = LandBarrageChatStatusHelper.getInstance().isChatBackgroundEnabled();

        applyChatMode(currentMode);
    }

    @OnClick(R.id.btn_scroll_bottom)
    public void onViewClicked() {
        // The button hides right away. Auto-scroll is then turned back on through the view model.
        mBtnScrollBottom.setVisibility(View.INVISIBLE);
        chatRoomViewModel.setAutoScroll(true);
    }

    private void applyChatMode(boolean start) {
        // Solid mode: dark opaque background, full opacity, no bubbles and the sticky notice
        // shown. Bubble mode: transparent background, bubbles, sticky notice hidden and alpha 0.6.
        if (start) {
            mFltChat.setBackgroundColor(ResourceUtils.getColor(R.color.color_ff1e1e1e));
            setChatAlpha(1.0f);
            bubbleDecorator.setBubbleMode(false);
            mStickyFrameLayout.setContentVisibility(View.VISIBLE);
        } else {
            mFltChat.setBackgroundColor(ResourceUtils.getColor(R.color.common_bg_transparent));
            bubbleDecorator.setBubbleMode(true);
            mStickyFrameLayout.setContentVisibility(View.GONE);
            setChatAlpha(0.6f);
        }
        // Rows are rebound so they pick up the decorator's new bubble mode.
        refreshChatList();
    }

    private void refreshChatList() {
        if (chatAdapter != null) {
            // Rebinds every row. This calls the adapter's own recordInteractionTime, which does
            // not touch this fragment's idle timer.
            chatAdapter.notifyItemRangeChanged(0, chatAdapter.getItemCount());
            chatAdapter.recordInteractionTime();

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        if (chatAdapter != null && chatRoomViewModel != null && mBtnScrollBottom != null) {
            // Redraws follow visibility. On show, all rows are rebound, auto-scroll is forced on
            // with autoScrollPending guarding it, and the hint button is hidden.
            chatAdapter.setNotifyEnabled(!hidden);
            if (!hidden) {
                refreshChatList();
                autoScrollPending = true;
                chatRoomViewModel.setAutoScroll(true);
                mBtnScrollBottom.setVisibility(View.INVISIBLE);

            }
        }
        // Updated even when the views or view model are missing, so the scroll listener and idle
        // check still see the right visibility.
        isVisibleToUser = !hidden;

    }

    /**
     * 超过无操作时长后降低聊天面板透明度
     *
     * @param time 当前时间
     * @return 是否已降低透明度
     */
    private boolean shouldAutoHide(long time) {
        if (isVisibleToUser && LandBarrageChatStatusHelper.getInstance().isAdaptiveAlphaEnabled()) {

            // Example: lastInteractionTime is 10000 and time is 75000. The gap is 65000, which is
            // at least 60000, so alpha becomes 0.5 and the method returns true.
            if (time - lastInteractionTime >= autoHideSeconds * 1000) {
                setChatAlpha(0.5f);
                return true;
            }

        }
        return false;
    }
}
