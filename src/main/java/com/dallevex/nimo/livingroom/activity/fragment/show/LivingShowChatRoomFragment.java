/*
 * Runs the show live room's chat list, a RecyclerView fed by a fragment-scoped ChatRoomViewModel
 * whose message LiveData drives adapter updates and auto-scroll. A room arriving from the
 * activity-scoped room-info LiveData resets the view model, enters the room and schedules two
 * delayed prompts: a relation check after 30 seconds that can insert a follow guide, and a speak
 * guide after 60 seconds. Notices from the event bus, the mock source and these prompts go first
 * to the activity-scoped merge manager and reach the view model only if it declines them. Scroll
 * gestures toggle scrollPaused, which sets the adapter's force limit, the top fading-edge size and
 * whether the jump-to-bottom button may show. onDestroyView hands the current notices back,
 * releases the collaborators and cancels every pending task.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.common.websocket.bean.notice.AbsNotice;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.bean.FollowGuideBean;
import com.dallevex.nimo.livingroom.bean.SpeakGuideBean;
import com.dallevex.nimo.livingroom.event.LivingFollowStatusEvent;
import com.dallevex.nimo.livingroom.manager.chat.ShowEnterRoomMsgMergeManager;
import com.dallevex.nimo.livingroom.serviceapi.response.WarpGuideResponse;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.mock.RoomNoticeDataMockUtil;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomChatAdapter;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.decorator.BubbleBackgroundDecoratorShow;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.factory.ShowChatViewHolderFactory;
import com.dallevex.nimo.livingroom.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.ShowMessageFilter;
import com.dallevex.nimo.livingroom.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.show.FadingEdgeLayout;
import com.dallevex.nimo.usersystem.bean.RelationOptionResponse;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.commons.views.widget.SpaceItemDecoration;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingShowChatRoomFragment extends LivingRoomBaseFragment {

    private static final String TAG = "LivingShowChatRoomFragment";
    /**
     * Delay before the speak guide; 60 * 1000 ms is one minute, posted on handler.
     */
    private static final long SPEAK_GUIDE_DELAY_MS = 60 * 1000;
    /**
     * Delay in seconds before the follow relation is fetched for the current anchor.
     */
    private static final long RELATION_CHECK_DELAY_SECONDS = 30;
    @BindView(R.id.btn_scroll_bottom) TextView mBtnScrollBottom;
    @BindView(R.id.root_show_chat_container) View mShowRoomChatContainer;
    @BindView(R.id.list_view) SnapPlayRecyclerView mListView;
    @BindView(R.id.ll_chat_body) View mChatListContainer;
    @BindView(R.id.fading_edge_layout) FadingEdgeLayout fadingEdgeLayout;

    private RoomBean roomBean;
    private LinearLayoutManager layoutManager;
    private LivingRoomChatAdapter adapter;
    /**
     * Becomes true on any scroll state change or when the bottom animation ends, and false on a
     * room change or a cleared list; it changes only while an adapter exists.
     */
    private boolean scrollPaused = false;
    private ChatRoomViewModel chatViewModel;
    /**
     * Created when the fragment is constructed and bound to that thread's Looper; it only carries
     * the speak-guide runnable, so clearing all of its messages is safe.
     */
    private Handler handler = new Handler();
    /**
     * True until the first message batch after a room change, which triggers the delayed bottom
     * scroll; the room observer sets it back to true.
     */
    private boolean isFirstLoad = true;
    private ShowEnterRoomMsgMergeManager mergeManager;
    private ShowUserInfoViewModel userInfoViewModel;
    private BubbleBackgroundDecoratorShow bubbleDecorator;
    /**
     * Holds the pending relation-check timer so a new room or onDestroyView can dispose it.
     */
    private Disposable disposable;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViewsAndEvents() {
        layoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        mListView.setLayoutManager(layoutManager);
        mListView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getContext(), 4), OrientationHelper.VERTICAL));
        // With no item animator, inserts and notifyItemChanged refreshes redraw immediately, which
        // keeps the frequent position jumps during animated scrolling steady.
        mListView.setItemAnimator(null);
        ShowChatViewHolderFactory factory = new ShowChatViewHolderFactory();
        bubbleDecorator = new BubbleBackgroundDecoratorShow();
        factory.setDecorator(bubbleDecorator);
        adapter = new LivingRoomChatAdapter(mListView, factory,false);
        mListView.setAdapter(adapter);
        mListView.setForceInterceptTouchEvent(true);
        // Starts with the small 1 dp top fade because the list is not yet paused.
        updateFadingEdge(false);
        FragmentActivity activity = getActivity();
        // These view models are activity-scoped and so shared with other fragments of the same
        // activity; without an activity none is created and observeRoomInfo is skipped.
        if (activity != null) {
            mergeManager = ViewModelProviders.of(activity).get(ShowEnterRoomMsgMergeManager.class);
            mergeManager.bindShowRoom(this, adapter);
            userInfoViewModel = ViewModelProviders.of(activity).get(ShowUserInfoViewModel.class);
            observeRoomInfo(activity);
        }
        // Fragment-scoped, so message state ends with this fragment rather than with the activity.
        chatViewModel = ViewModelProviders.of(this).get(ChatRoomViewModel.class);
        chatViewModel.setMessageFilter(new ShowMessageFilter());
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (chatViewModel != null) {
                    // The raw scroll state is forwarded so the view model can hold back display
                    // while the user drags or the list settles.
                    chatViewModel.setDisplayLock(newState);
                }
                // When the list comes to rest, auto-scroll resumes only if the last item is on
                // screen; resting mid-list turns it off.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    boolean isLastItem = isLastItemVisible();
                    updateChatState(isLastItem);
                }
                // Any scroll state change, idle included, pauses scrolling once; only the room
                // observer or clearChatList unpause it.
                if (!scrollPaused) {
                    setScrollPaused(true);
                }
            }
        });
        RelativeLayout footLayout = new RelativeLayout(getContext());
        // The 50-pixel minimum height leaves space below the last message.
        footLayout.setMinimumHeight(50);
        footLayout.setBackgroundColor(ResourceUtils.getColor(R.color.common_btn_color_red));
        mListView.addFooterView(footLayout);
        NiMoMessageBus.getInstance().with("messagebus_living_chat_list_refresh", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                try {
                    if (mListView != null && adapter != null) {
                        // Out-of-range positions are ignored: with 10 items a refresh for 10 or -1
                        // changes nothing, while 9 rebinds the last row.
                        if (integer != null && integer >= 0 && integer < adapter.getItemCount()) {
                            adapter.notifyItemChanged(integer);
                        }
                        LogManager.d(TAG, "MESSAGEBUS_LIVING_CHAT_LIST_REFRESH position: " + integer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // start observe live data
        chatViewModel.getMessagesLiveData().observe(this, new Observer<List<AbsNotice>>() {
            @Override
            public void onChanged(@Nullable List<AbsNotice> notices) {
                if (notices == null) {
                    // A null list means the view model dropped its messages, so the adapter is
                    // emptied and the scroll state reset.
                    clearChatList();
                } else if (chatViewModel != null) {
                    boolean smoothScroll = chatViewModel.getAutoScroll();
                    // On the first batch the bottom scroll is deferred to scheduleScrollToBottom
                    // and this insert runs without smooth scrolling, so a full backlog does not
                    // animate in item by item.
                    if (isFirstLoad) {
                        scheduleScrollToBottom();
                        isFirstLoad = false;
                        smoothScroll = false;
                    }
                    updateChatState(smoothScroll);
                    // The overflow count lets the adapter trim old messages along with this batch.
                    adapter.addMessages(notices, chatViewModel.getOverflowCount(), smoothScroll);
                }
            }
        });
        chatViewModel.getNewMessageHintData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean boolShowScrollBtn) {
                boolean visible = boolShowScrollBtn != null && boolShowScrollBtn;
                // The new-message button appears only when the view model reports unseen messages
                // and the user has scrolled, so it stays hidden while the list follows the bottom.
                setScrollButtonVisible(scrollPaused && visible);
            }
        });
        // Asks the list's parent not to intercept touch events, so the chat list keeps its
        // gestures.
        mListView.getParent().requestDisallowInterceptTouchEvent(true);

        userInfoViewModel.warpGuideResult.observe(this, new Observer<WarpGuideResponse<RelationOptionResponse>>() {
            @Override
            public void onChanged(@Nullable WarpGuideResponse<RelationOptionResponse> response) {
                if (response != null && response.data != null && response.data.data != null) {
                    // Responses for a different anchor are stale results from an earlier room and
                    // are dropped so they cannot change the current room's follow state.
                    if (roomBean == null || roomBean.getAnchorId() != response.anchorId) {
                        return;
                    }
                    // Relationship values 1 and 2 mark the room followed; any other value marks it
                    // unfollowed, records the guide event and inserts a type-18 follow-guide
                    // notice built from the room's ids and avatar.
                    if (response.data.data.relationship == 1 || response.data.data.relationship == 2) {
                        roomBean.setFollow(true);
                    } else {
                        roomBean.setFollow(false);
                        FollowGuideBean bean = new FollowGuideBean(roomBean.getId(), roomBean.getAnchorId(),
                                roomBean.getAnchorAvatarUrl(), 0);
                        //记录
                        DataTrackerManager.getInstance().onEvent(LivingConstant.FOLLOW_GUIDE_SHOW_EVENT, null);
                        handleNotice(new LivingRoomMessageEvent(18, bean));
                    }

                }
            }
        });
    }

    /**
     * Code for mocking room notices.
     */
    @SuppressWarnings("unused")
    private void startMockNotices() {
        // Sends each mocked notice through onNoticeReceived, the same path as live notices.
        RoomNoticeDataMockUtil.getInstance().setListener((array, notice) -> onNoticeReceived(array, notice));
    }

    /**
     * Receiver for mocking room notices.
     */
    @SuppressWarnings("unused")
    private void onNoticeReceived(List array, AbsNotice notice) {
        handleNotice(notice);
    }

    /**
     * Acts only during the first load; removing before posting means repeated calls within 500 ms
     * lead to a single scroll.
     */
    private void scheduleScrollToBottom() {
        if (!isFirstLoad || mListView == null) {
            return;
        }
        mListView.removeCallbacks(scrollToBottomTask);
        mListView.postDelayed(scrollToBottomTask, 500);
    }

    private final Runnable scrollToBottomTask = () -> scrollToBottomAnimated();

    /**
     * Turns auto-scroll on, then animates positions from 0 to the last index over one second; with
     * 20 items it steps 0..19, while a single item (pos 0) is skipped because it is already on
     * screen.
     */
    private void scrollToBottomAnimated() {
        updateChatState(true);
        if (!CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        checkAutoScroll();
        // Quits after checkAutoScroll if the list, the adapter or any items are missing, so
        // nothing is animated over an empty list.
        if (mListView == null || adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        final int pos = adapter.getItemCount() - 1;
        if (pos > 0) {
            ValueAnimator valueAnim = ValueAnimator.ofInt(0, pos);
            valueAnim.setDuration(1000);
            valueAnim.addUpdateListener(animation -> onScrollAnimationUpdate(pos, animation));
            valueAnim.start();
        }
    }

    private void onScrollAnimationUpdate(int pos, ValueAnimator valueAnimator) {
        // Every animation frame jumps to the animated index; only the final value, equal to pos,
        // pauses scrolling and sets auto-scroll, so the end state is "at bottom, force limit on".
        int animPos = (int) valueAnimator.getAnimatedValue();
        mListView.scrollToPosition(animPos);
        if (animPos == pos) {
            setScrollPaused(true);
            updateChatState(true);
        }
    }

    private void checkAutoScroll() {
        // Runs before the bottom animation: if scrolling is not paused but the first visible item
        // is past index 0, the user has already moved off the top, so scrolling is paused.
        if (scrollPaused || layoutManager == null) {
            return;
        }
        boolean beyondFirstPos = layoutManager.findFirstVisibleItemPosition() > 0;
        if (beyondFirstPos) {
            setScrollPaused(true);
        }
    }

    /**
     * Updates the adapter's force limit and the top fading edge.
     */
    private void setScrollPaused(boolean paused) {
        // scrollPaused follows the adapter's force limit only when an adapter exists; the fading
        // edge is updated in both cases.
        if (adapter != null) {
            adapter.setForceLimit(paused);
            scrollPaused = paused;
        }
        updateFadingEdge(paused);
    }

    private void observeRoomInfo(FragmentActivity activity) {
        // b is the room LiveData on the activity-scoped room-info view model; each non-null room
        // restarts this fragment's per-room state.
        ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class)
                .b.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean roomBean) {
                if (roomBean == null) {
                    return;
                }
                LivingShowChatRoomFragment.this.roomBean = roomBean;

                // Room state is reset in the init callback and enterRoom runs in the lazy
                // callback, which reads the roomBean field when it runs, so it uses the most
                // recently stored room.
                new LazyLoadWorker().load(new LazyLoadWorker.InitCallBack() {
                    @Override
                    public void onInit() {
                        if (chatViewModel != null) {
                            chatViewModel.resetRoomState();
                        }
                    }
                }, new LazyLoadWorker.LazyCallBack() {
                    @Override
                    public void onLazyLoad() {
                        if (chatViewModel != null) {
                            chatViewModel.enterRoom(LivingShowChatRoomFragment.this.roomBean,
                                    LivingShowChatRoomFragment.this.roomBean.isFloating());
                        }
                    }
                });

                // A logged-out user is treated as not following until the relation check says
                // otherwise.
                if (!UserMgr.getInstance().isLoggedIn()) {
                    LivingShowChatRoomFragment.this.roomBean.setFollow(false);
                }
                scheduleRelationCheck(LivingShowChatRoomFragment.this.roomBean);
                scheduleSpeakGuide(LivingShowChatRoomFragment.this.roomBean);
                // Setting isFirstLoad back to true lets the new room's first batch scroll to the
                // bottom again, and unpausing restores the small fade and lifts the force limit.
                isFirstLoad = true;
                setScrollPaused(false);
            }
        });
    }

    /**
     * 更新聊天弹幕上下渐变蒙层
     */
    private int currentGradientSize = -1;

    private void updateFadingEdge(boolean show) {
        // A paused list gets a 12 dp top fade and an unpaused one 1 dp; an unchanged size, a
        // missing layout or a detached fragment returns early.
        int gradientSize = show ? 12 : 1;
        if (currentGradientSize == gradientSize || fadingEdgeLayout == null || getActivity() == null) {
            return;
        }
        int shadowWidth = DensityUtil.dip2px(getActivity(), gradientSize);
        // Only the top edge fades; the bottom, left and right get size 0.
        fadingEdgeLayout.setFadeEdges(true, false, false, false);
        fadingEdgeLayout.setFadeSizes(shadowWidth, 0, 0, 0);
        fadingEdgeLayout.setGradientSizeTop(gradientSize);
        currentGradientSize = gradientSize;
    }

    /**
     * Clears the chat list and resets the scroll state.
     */
    private void clearChatList() {
        adapter.clearMessages();
        setScrollPaused(false);
        setScrollButtonVisible(false);
    }


    private void scheduleSpeakGuide(final RoomBean room) {
        // Every pending handler message is cleared first, so only the latest room's guide stays
        // scheduled.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 60 seconds the guide is recorded and, with a room, inserted as a type-19
                // notice, but only if the user has not sent a message of their own.
                if (!isChatRoomReady()) {
                    //记录
                    DataTrackerManager.getInstance().onEvent(LivingConstant.SPEAK_GUIDE_SHOW_EVENT, null);
                    if (room != null) {
                        SpeakGuideBean bean = new SpeakGuideBean(room.getId(), room.getAnchorId());
                        handleNotice(new LivingRoomMessageEvent(19, bean));
                    }
                }
            }
        }, SPEAK_GUIDE_DELAY_MS);
    }

    /**
     * Whether the user has already sent a message in this room.
     */
    private boolean isChatRoomReady() {
        return chatViewModel != null && chatViewModel.ownMessageSent;
    }

    /**
     * 取消主播关系检查
     */
    public void cancelRelationCheck() {
        if (disposable != null) {
            // Disposing an already finished or disposed timer has no effect, so this may be called
            // repeatedly.
            disposable.dispose();
        }
    }

    /**
     * 延时检查主播的关系
     *
     * @param room 当前房间
     */
    private void scheduleRelationCheck(final RoomBean room) {
        cancelRelationCheck();
        // Waits 30 seconds on the io scheduler, then calls getWarpGuide on the main thread; the
        // result returns through the warpGuideResult observer in initViewsAndEvents.
        disposable = Observable.timer(RELATION_CHECK_DELAY_SECONDS, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (room != null && userInfoViewModel != null) {
                            userInfoViewModel.getWarpGuide(room.getAnchorId());
                        }
                    }
                });
    }

    /**
     * Forwards follow status changes over the message bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatus(LivingFollowStatusEvent event) {
        // Dropped when detached or before any room has loaded, so listeners only hear of changes
        // made in a loaded room.
        if (!isAdded() || event == null || roomBean == null) {
            return;
        }
        NiMoMessageBus.getInstance().with("show_follow_status_change", LivingFollowStatusEvent.class).post(event);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true because this fragment declares @Subscribe handlers for follow-status and
        // room message events.
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_show_chat_room;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (chatViewModel != null) {
            // Polling runs from onResume to onStop, so it continues while the fragment is paused
            // but still visible.
            chatViewModel.setPolling(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (chatViewModel != null) {
            chatViewModel.setPolling(false);
        }
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    private boolean isLastItemVisible() {
        int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
        // NO_POSITION, reported when nothing is laid out, counts as being at the bottom, so an
        // empty list keeps auto-scroll on.
        return lastVisiblePos == adapter.getItemCount() - 1 || lastVisiblePos == RecyclerView.NO_POSITION;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        handleNotice(event);
    }

    // Notices not taken by the merge manager go to the chat list
    private void handleNotice(AbsNotice notice) {
        // Notices arriving after the fragment has detached are dropped rather than queued.
        if (!isAdded()) return;
        if (mergeManager == null || !mergeManager.submitNotice(notice)) {
            addNotice(notice);
        }
    }

    public void addNotice(AbsNotice notice) {
        // Null notices are ignored; accepted ones go through the view model and reach the adapter
        // through the message LiveData.
        if (chatViewModel != null && notice != null) {
            chatViewModel.onNewMessage(notice);
        }
    }

    /**
     * Enabling scroll also hides the jump button; disabling leaves it to the new-message hint
     * observer.
     */
    private void updateChatState(boolean scroll) {
        if (chatViewModel != null) {
            chatViewModel.setAutoScroll(scroll);
        }
        if (scroll) {
            setScrollButtonVisible(false);
        }
    }

    private void setScrollButtonVisible(boolean visible) {
        if (mBtnScrollBottom != null) {
            // INVISIBLE keeps the button's layout space, so hiding it does not shift nearby views.
            mBtnScrollBottom.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @OnClick({R.id.btn_scroll_bottom})
    public void onViewClicked() {
        // Turns auto-scroll back on before scrolling, so messages that arrive during the scroll
        // keep following the bottom.
        updateChatState(true);
        if (mListView != null && adapter != null && adapter.getItemCount() > 0) {
            mListView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (chatViewModel != null) {
            if (adapter != null) {
                // The current notices go back to the view model before release, so they are
                // available to it before it is torn down.
                chatViewModel.sendMessages(adapter.getNotices());
            }
            chatViewModel.release();
        }
        if (mergeManager != null) {
            mergeManager.release();
        }
        // Cancels the speak guide, the bottom-scroll runnable and the relation timer, so none of
        // them runs against a destroyed view.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mListView != null) {
            mListView.removeCallbacks(scrollToBottomTask);
        }
        cancelRelationCheck();
    }
}
