/*
 * Shows a live room's chat list. A RecyclerView adapter renders the notices that a
 * ChatRoomViewModel emits, and the view-holder factory, item spacing and filter depend on the
 * template type. An observer on the activity's room-info LiveData stores the current RoomBean and
 * resets the view model through a lazy loader. It then restarts a set of delayed guide tasks:
 * relationship query, speak guide, voice-seat guide, notification-permission tip and anchor
 * assembly guide. Notices from EventBus, from addChatNotice and from the guides all reach the list
 * through chatRoomViewModel.onNotice. Auto-scroll is kept in step by the scroll listener, the
 * lifecycle callbacks and the jump-to-bottom button.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.BusinessExtensionsKt;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.CenterAlignImageSpan;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.commons.views.widget.SpaceItemDecoration;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.impl.adapter.LivingRoomChatAdapter;
import com.dallevex.nimo.impl.bean.ChatRoomBean;
import com.dallevex.nimo.impl.bean.FollowGuideBean;
import com.dallevex.nimo.impl.decotator.BubbleBackgroundDecoratorShow;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.factory.DecorateChatViewHolderFactory;
import com.dallevex.nimo.impl.notice.AbsNotice;
import com.dallevex.nimo.impl.notice.ChatForbidBean;
import com.dallevex.nimo.impl.notice.FollowPushNotice;
import com.dallevex.nimo.impl.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.impl.worldmarquee.CallbackTextEffectTask;
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil;
import com.dallevex.nimo.living_room.ui.adapter.decorator.AudienceShowBubbleBackDecoratorShow;
import com.dallevex.nimo.living_room.ui.adapter.factory.VoiceChatViewHolderFactory;
import com.dallevex.nimo.living_room.ui.adapter.filter.AudienceShowPublicFilter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.FoldShowEnterRoomMrg;
import com.dallevex.nimo.living_room.ui.viewmodel.ExpensivePayChatViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingAudioAssemblyViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowMessageFilter;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.PayChatDisplayContainer;
import com.dallevex.nimo.living_room.ui.widget.chatVip.LivingShowStickyFrameLayout;
import com.dallevex.nimo.living_room.ui.widget.show.FadingEdgeLayout;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.AudioAssemblyDataBean;
import com.dallevex.nimo.repository.living_room.bean.ShowRoomPullBean;
import com.dallevex.nimo.repository.living_room.bean.SpeakGuideBean;
import com.dallevex.nimo.repository.living_room.bean.WarpGuideResponse;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationRsp;
import com.calnorel.wup.nimo_buss.DeliverAnchorAnnouncementByRoomMsg;
import com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountRsp;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.calnorel.wup.paychat.PayChatRecord;
import com.calnorel.wup.paychat.PayChatRichTextNotice;
import com.calnorel.wup.voiceroomconvene.GetRoomConveneGuideRsp;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the current RoomBean plus one Runnable field per delayed guide. Each Runnable is created
 * on first use and reused, so removeTask with the same instance cancels a pending post before it
 * is posted again for a new room.
 */
public class LivingShowChatRoomFragment extends LivingRoomBaseFragment {

    private static final String TAG = "LivingShowChatRoomFragment";

    // 聊天列表额外插入的占位视图的最小高度
    private static final int FIRST_ITEM_MIN_HEIGHT = 50;
    /**
     * 5 * 24 * 60 * 60 * 1000 = 432,000,000 ms, five days. shouldShowPermissionTips compares the
     * time since the stored last display against this.
     */
    private static final long PERMISSION_GUIDE_DELAY = 5L * 24L * 60L * 60L * 1000L;


    /**
     * Passed to the adapter as its sticky listener, and cleared each time the lazy room load
     * completes.
     */
    @BindView(R.id.pay_chat_container)
    LivingShowStickyFrameLayout mPayChatContainer;
    @BindView(R.id.list_view)
    SnapPlayRecyclerView mListView;
    @BindView(R.id.btn_scroll_bottom)
    TextView mBtnScrollBottom;

    /**
     * Shown only for template 2 while the pay chat record list is non-empty; see the observer in
     * initViews.
     */
    @BindView(R.id.pay_chat_display_container)
    PayChatDisplayContainer mPayChatListContainer;

    /**
     * Inflated at most once by showFollowNotice, which then sets this field to null and uses
     * followNoticeView from then on.
     */
    @BindView(R.id.stub_follow_notice_tips)
    ViewStub followNoticeViewStub;

    @BindView(R.id.root_show_chat_container)
    View mShowRoomChatContainer;

    /**
     * Its width is set by adjustChatWidth so the chat does not run under the float panel.
     */
    @BindView(R.id.fading_edge_layout)
    FadingEdgeLayout fadingEdgeLayout;

    private View followNoticeView;


    /**
     * Created in initViews; several methods guard it against null because they can run from timers
     * or events outside the view's lifetime.
     */
    private LivingRoomChatAdapter chatAdapter;

    /**
     * Created per template in initViews and reset with the new room id on every full room update.
     */
    private AudienceShowPublicFilter publicFilter;
    /**
     * Set when a full room info arrives; the next notice list update scrolls to the bottom once.
     */
    private boolean firstListPending = true;


    /**
     * Defaults to 2 and is overwritten from the "templateType" argument. The value 3 selects the
     * voice layout: 4dp spacing, the voice view-holder factory, and the voice-seat and anchor
     * assembly guides.
     */
    private int templateType = 2;

    private LazyLoadWorker lazyLoadWorker;


    /**
     * These fields stay null until the matching schedule method first runs, which is why the
     * cancel paths check them before calling removeTask.
     */
    private Runnable recommendCheckRunnable;
    private Runnable talkGuideRunnable;
    private Runnable anchorAssemblyRunnable;
    private Runnable voiceGuideRunnable;
    private Runnable permissionGuideRunnable;
    private Runnable followPushRunnable;
    private Runnable refreshVisibleRunnable;

    private LinearLayoutManager layoutManager;
    private BubbleBackgroundDecoratorShow bubbleDecorator;
    private ChatRoomViewModel chatRoomViewModel;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private LivingAudioAssemblyViewModel audioAssemblyViewModel;
    private ExpensivePayChatViewModel payChatViewModel;
    private ShowUserInfoViewModel userInfoViewModel;
    private RoomBean roomBean;

    /**
     * When true, addChatNotice drops every notice. Notices sent through showNotice (EventBus
     * events and the built-in guides) do not check it.
     */
    private boolean filterAllMessages = false;

    /**
     * Returns true when the last item is visible or the list has no visible item.
     */
    private boolean isLastItemVisible() {
        // With 10 items and a last visible position of 9 this gives true. The value -1 comes back
        // when no row is laid out, so an empty list also counts as being at the bottom.
        int lastVisibleItemPosition =layoutManager.findLastVisibleItemPosition();
        return lastVisibleItemPosition == chatAdapter.getItemCount() - 1||lastVisibleItemPosition == -1;
    }

    /**
     * Runs 3 s after the permission tip appears: the tip is hidden and the follow-push notice
     * takes its place in the chat.
     */
    private void hideTipsAndShowFollowPush() {
        hideFollowNotice();
        showFollowPush();
    }


    /**
     * Run by permissionGuideRunnable 3 minutes after each full room update. Both follow-up tasks
     * are posted only when the tip is actually shown.
     */
    private void showPermissionGuideIfNeeded() {
        if (shouldShowPermissionTips()) {
            showFollowNotice();
            // 引导去开启通知权限
            // 3秒后 隐藏提示，插入一条关注引导消息
            if (followPushRunnable == null) {
                followPushRunnable = this::hideTipsAndShowFollowPush;
            }
            postDelayedTask(followPushRunnable, 3000);

            // After 5 minutes the first special notice is removed.
            if (refreshVisibleRunnable == null) {
                refreshVisibleRunnable = this::refreshVisibleChatItems;
            }
            // 5 * 60 * 1000 = 300,000 ms. resumeGuideTimers can cancel this and remove the notice
            // at once if notifications become enabled.
            postDelayedTask(refreshVisibleRunnable, 5 * 60 * 1000);
        }
    }

    /**
     * Click handler of the inflated tip. It opens the push settings page by class name through
     * PageFly and tracks the click with the same parameter keys as the show event in
     * showFollowNotice.
     */
    private void openLiveBroadcastGuide(View view) {
        PageFly.startPage(getContext(),"com.dallevex.nimo.features.push.ui.PushSettingActivity");
        HashMap<String, String> params = new HashMap<>();
        params.put("udbid", LivingRoomManager.getInstance().getCurrentAnchorId() + "");
        params.put("category_id", LivingRoomManager.getInstance().getPendingAnchorId() + "");
        DataTrackerManager.getInstance().track("click/open_live_broadcast_guide", params);
    }

    private void refreshVisibleChatItems() {
        if (chatAdapter != null) {
            // Removes the first special notice in the chat list, visible or not.
            chatAdapter.removeSpecialNotice();
        }
    }

    /**
     * Guarded because the filter exists only after initViews.
     */
    private void updatePublicFilter(long roomId) {
        if (null != publicFilter) {
            publicFilter.resetForRoom(roomId);
        }
    }

    /**
     * Runs when the message list LiveData emits null. It needs chatAdapter, which initViews
     * creates before it registers that observer.
     */
    private void clearChatList( ) {
        chatAdapter.clearAll();
        setScrollBottomVisible(false);

    }

    /**
     * A notice built here (follow push, speak guide, follow guide, ...) goes into the chat list
     * through the view model, as the public fragment's sendNotice does.
     */
    private void showNotice(com.dallevex.nimo.impl.notice.AbsNotice notice) {
        // Every notice the fragment builds itself, and every EventBus message, goes through here.
        // Null notices and a missing view model are ignored.
        if (chatRoomViewModel != null && notice != null) {
            chatRoomViewModel.onNotice(notice);
        }
    }

    /**
     * Inserts a type 58 notice; the avatar URL falls back to an empty string when no room has
     * arrived yet.
     */
    private void showFollowPush() {
        String anchorAvatarUrl = roomBean != null ? roomBean.anchorAvatarUrl : "";
        showNotice(new LivingRoomMessageEvent<>(58, new FollowPushNotice(anchorAvatarUrl)));
    }

    /**
     * Passes the auto-scroll flag to the view model and hides the jump-to-bottom button when enabled.
     */

    private void setAutoScrollEnabled(boolean enabled) {
        // Turning auto-scroll off does not show the button; it is shown only by the loading-state
        // observer.
        if (chatRoomViewModel != null) {
            chatRoomViewModel.setAutoScrollEnabled(enabled);
        }
        if (enabled) {
            setScrollBottomVisible(false);
        }
    }

    private void setScrollBottomVisible(boolean visible) {
        if (mBtnScrollBottom != null) {
            // INVISIBLE rather than GONE keeps the button's layout space, so nearby views do not
            // move when it toggles.
            mBtnScrollBottom.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The first call inflates and fills the tip, and later calls only make it visible again. Each
     * call tracks a show event and stores the current time, which restarts the five-day window in
     * shouldShowPermissionTips.
     */
    private void showFollowNotice() {
        if (followNoticeView != null) {
            followNoticeView.setVisibility(View.VISIBLE);
        } else {
            if (followNoticeViewStub != null) {
                followNoticeView = followNoticeViewStub.inflate();
                // A ViewStub can be inflated only once, because inflating removes it from its
                // parent. Clearing the field keeps a later call from reaching inflate again.
                followNoticeViewStub = null;
                followNoticeView.setVisibility(View.VISIBLE);

                TextView tvNoticeInfo = followNoticeView.findViewById(R.id.tv_tips);
                ImageView ivAvatar = followNoticeView.findViewById(R.id.iv_avatar);

                if (roomBean != null) {
                    ImageLoadManager.getInstance().with(getContext()).url(roomBean.anchorAvatarUrl).into(ivAvatar);
                }

                // An image span draws using the drawable's bounds, so they are set to a 16dp
                // square before the span is built.
                Drawable drawable = getResources().getDrawable(huya.com.libcommon.R.drawable.living_assembly_go_icon);
                drawable.setBounds(0, 0, ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp16),
                        ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp16));

                String tips = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.not_open_notification_bubble_tips1);
                // The text becomes the tip, a space and a '-'. The span below covers only that
                // last character, from length - 1 to length, so the '-' is drawn as the centered
                // icon after a gap.
                SpannableStringBuilder ss = new SpannableStringBuilder(tips);
                ss.append(' ');
                ss.append('-');

                ss.setSpan(new CenterAlignImageSpan(drawable), ss.length() - 1, ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tvNoticeInfo.setText(ss);

                followNoticeView.setOnClickListener(this::openLiveBroadcastGuide);
            }
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("udbid", LivingRoomManager.getInstance().getCurrentAnchorId() + "");
        params.put("category_id", LivingRoomManager.getInstance().getPendingAnchorId() + "");
        DataTrackerManager.getInstance().track("show/open_live_broadcast_guide", params);

        // This timestamp is what shouldShowPermissionTips reads; 0 is used when nothing has been
        // stored yet.
        SharedPreferenceManager.putLong("living_preference", "notice_permission_chat_tips_time", System.currentTimeMillis());

    }

    /**
     * The template type travels as a fragment argument so it is still there when the fragment is
     * recreated; initViews reads it with a default of 2.
     */
    public static LivingShowChatRoomFragment newInstance(int templateType) {
        LivingShowChatRoomFragment fragment = new LivingShowChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("templateType", templateType);
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * Used once after each full room update: it jumps to the last item, then enables auto-scroll,
     * which also hides the jump-to-bottom button.
     */
    private void resetChatList() {
        if (chatAdapter != null) {
            chatAdapter.scrollToBottom();
        }
        setAutoScrollEnabled(true);
    }



    private void hideFollowNotice() {
        if (followNoticeView != null) {
            followNoticeView.setVisibility(View.GONE);
        }
    }


    /**
     * Always cancels a pending run first. It posts again only when the signed-in user is this
     * room's anchor and the template is 3, after 3 * 60 * 1000 = 180,000 ms. The runnable checks
     * the activity and fragment state again, because either may be gone by then.
     */
    private void initAnchorAssembly() {
        if (anchorAssemblyRunnable != null) {
            LogUtil.debugWithTag(TAG, "LivingShowChatRoomFragment : initAnchorAssembly init remove runnable");
            removeTask(anchorAssemblyRunnable);
        }
        boolean isAnchor = roomBean != null && roomBean.anchorId == UserMgr.getInstance().getUdbUserId();
        if (!isAnchor || templateType != 3) {
            LogUtil.debugWithTag(TAG, "LivingShowChatRoomFragment : initAnchorAssembly init return");
            return;
        }
        if (anchorAssemblyRunnable == null) {
            anchorAssemblyRunnable = new Runnable() {
                @Override
                public void run() {
                    LogUtil.debugWithTag(TAG, "LivingShowChatRoomFragment : initAnchorAssembly post in");
                    boolean shouldLoad = !CommonViewUtil.isInvalidActivity(getActivity()) && isAdded() && audioAssemblyViewModel != null && roomBean != null;
                    if (shouldLoad) {
                        audioAssemblyViewModel.loadGuide(roomBean.anchorId);
                    }
                }
            };
        }
        postDelayedTask(anchorAssemblyRunnable, 3 * 60 * 1000);
    }

    /**
     * After 30,000 ms it asks for the relationship and fan count of the room's anchor. The reply
     * reaches the relationFanLiveData observer in initViews, which may insert a follow guide.
     */
    private void scheduleRecommendRefresh(RoomBean room) {
        if (recommendCheckRunnable == null) {
            recommendCheckRunnable = new Runnable() {
                @Override
                public void run() {
                    // No query is made when roomIdSet is null, or when it already contains the
                    // current room id.
                    if (roomBean != null && userInfoViewModel != null && !(roomInfoViewModel == null || roomInfoViewModel.roomIdSet == null) && !roomInfoViewModel.roomIdSet.contains(roomBean.id))
                        userInfoViewModel.queryRelationShipAndFanCount(roomBean.getAnchorId());
                }
            };
        }
        removeTask(recommendCheckRunnable);
        postDelayedTask(recommendCheckRunnable, 30 * 1000);

    }

    /**
     * Re-arms the permission tip 3 * 60 * 1000 = 180,000 ms after each full room update,
     * cancelling the one for the previous room.
     */
    private void schedulePermissionRefresh(RoomBean room) {
        if (permissionGuideRunnable == null) {
            permissionGuideRunnable = this::showPermissionGuideIfNeeded;
        }
        removeTask(permissionGuideRunnable);
        postDelayedTask(permissionGuideRunnable, 3 * 60 * 1000);
    }

    private void observeRoomInfo(FragmentActivity activity) {
        // The LiveData is activity-scoped, so every fragment of the activity sees the same room.
        // Rooms without full info are ignored.
        ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class).currentRoomLiveData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(RoomBean room) {
                if (room != null && room.isFullInfo()) {
                    roomBean = room;
                    WsSubscriber.getInstance().pushRoom(roomBean);
                    if (lazyLoadWorker != null) {
                        // onInit resets the view model. onComplete reads roomBean when it runs, so
                        // it uses the latest room. If the anchor name is empty it returns early
                        // and setRoom is not called for that update.
                        lazyLoadWorker.loadLazily(new LazyLoadWorker.InitCallBack() {
                            @Override
                            public void onInit() {
                                if (chatRoomViewModel != null) {
                                    chatRoomViewModel.reset();
                                }
                            }
                        }, new LazyLoadWorker.LazyCallBack() {
                            @Override
                            public void onComplete() {
                                if (mPayChatContainer != null) {
                                    mPayChatContainer.clearAll();
                                }
                                if (chatRoomViewModel != null && roomBean != null) {
                                    if (CommonUtil.isEmptyString(roomBean.getAnchorName())) {
                                        return;
                                    }
                                    ChatRoomBean bean = new ChatRoomBean(
                                            roomBean.id,
                                            roomBean.templateType,
                                            roomBean.anchorName,
                                            roomBean.anchorCountryCode,
                                            roomBean.anchorAnnouncement,
                                            LivingRoomManager.getInstance().getMultiLineList());
                                    // The second argument is true only when the normalized page
                                    // tag is exactly "float".
                                    chatRoomViewModel.setRoom(bean, "float".equals(LivingRoomManager.getInstance().getNormalizedPageTag()));
                                }
                            }
                        });
                    }
                    // A guest has no follow relation, so the flag is forced false whatever the
                    // room data says.
                    if (!UserMgr.getInstance().hasUserInfo()) {
                        roomBean.setFollow(false);
                    }
                    // The calls below restart every guide timer for the new room. Each one removes
                    // its pending task first, so timers from the previous room do not fire into
                    // this one.
                    updatePublicFilter(roomBean.getId());
                    scheduleRecommendRefresh(roomBean);
                    scheduleTalkGuideRefresh(roomBean);
                    scheduleVoiceGuideRefresh(roomBean);
                    schedulePermissionRefresh(roomBean);
                    initAnchorAssembly();
                    firstListPending = true;
                }
            }
        });

    }

    /**
     * Posts the speak guide 60,000 ms after the room update. When it fires it does nothing if the
     * view model has reported new messages or a type 19 notice is already present.
     */
    private void scheduleTalkGuideRefresh(RoomBean room) {
        if (talkGuideRunnable == null) {
            talkGuideRunnable = new Runnable() {
                @Override
                public void run() {
                    // 如果一分钟内没新消息，则弹出文案引导
                    if (isChatRoomFlagSet() || BusinessExtensionsKt.hasMessageOfType(19)) {
                        return;
                    }
                    DataTrackerManager.getInstance().track("starshow_live_talkguide_show", null);
                    if (roomBean != null) {
                        SpeakGuideBean bean = new SpeakGuideBean(roomBean.getId(), roomBean.getAnchorId());
                        showNotice(new LivingRoomMessageEvent<>(19, bean));
                    }
                }
            };
        }

        removeTask(talkGuideRunnable);
        postDelayedTask(talkGuideRunnable, 60 * 1000);
    }

    // 语音房间在 8 秒后尝试插入一条上麦气泡引导
    private void scheduleVoiceGuideRefresh(RoomBean room) {
        // The cancel comes before the template check, so moving from a voice room to another
        // template also drops a guide still pending for the voice room.
        removeTask(voiceGuideRunnable);
        if (room.getTemplateType() != 3) {
            return;
        }
        if (voiceGuideRunnable == null) {
            voiceGuideRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!canShowBubbleGuide()) {
                        return;
                    }
                    if (BusinessExtensionsKt.hasMessageOfType(42)) {
                        return;
                    }
                    if (roomBean != null) {
                        showNotice(new LivingRoomMessageEvent<>(42, null));
                    }

                }
            };
        }
        // 8 * 1000 = 8,000 ms; canShowBubbleGuide and the type 42 check run only when it fires.
        postDelayedTask(voiceGuideRunnable, 8 * 1000);
    }


    @Override
    protected void onNetworkStateChanged(int state) {
    }

    @Override
    protected void onNetworkAvailable() {

    }
    @Override
    protected void loadData() {

    }
    /**
     * Acts only while the room is muted: it removes type 41 events and saves the rest as the
     * multi-line list, which the next room load passes into ChatRoomBean. Every element must be a
     * LivingRoomMessageEvent or the cast throws.
     */
    public void filterHiddenEvents(List events) {
        boolean muted = LivingRoomManager.getInstance().isMuted();
        if (!muted) {
            return;
        }
        Iterator<?> iterator = events.iterator();
        while (iterator.hasNext()) {
            LivingRoomMessageEvent liveData = (LivingRoomMessageEvent) iterator.next();
            if (liveData.getMessageType() == 41) {
                iterator.remove();
            }
        }
        LivingRoomManager.getInstance().setMultiLineList(events);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_show_chat_room;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }



    /**
     * Sets up the adapter, list, and view models needed to render the show room chat panel.
     */
    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read before anything else in this method, because spacing, the factory, the
            // decorator and the filter all depend on it.
            templateType = bundle.getInt("templateType", 2);
        }

        lazyLoadWorker = new LazyLoadWorker(0);
        mListView.setItemViewCacheSize(5);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mListView.setLayoutManager(layoutManager);
        if(templateType == 3) {
            // Voice rooms (template 3) use 4dp between items; other templates use 6dp.
            mListView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getContext(), 4.0F), 1));
        } else {
            mListView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getContext(), 6.0F), 1));
        }
        // With no item animator, notifyItemChanged rebinds a row in place without the default
        // change animation.
        mListView.setItemAnimator(null);

        DecorateChatViewHolderFactory decorateChatViewHolderFactory = templateType == 3 ? new VoiceChatViewHolderFactory() : new AudienceShowChatViewHolderFactory();
        bubbleDecorator = new AudienceShowBubbleBackDecoratorShow(templateType);
        decorateChatViewHolderFactory.setChatViewDecorator(bubbleDecorator);

        // The adapter gets the filter and the sticky listener before it is attached to the list,
        // so the first bind already uses them.
        chatAdapter = new LivingRoomChatAdapter(mListView, decorateChatViewHolderFactory, new FoldShowEnterRoomMrg(templateType), false);
        publicFilter = new AudienceShowPublicFilter(templateType);
        chatAdapter.setChatFilter(publicFilter);
        chatAdapter.setStickyListener(mPayChatContainer);
        mListView.setAdapter(chatAdapter);
        mListView.setForceInterceptTouchEvent(true);


        FragmentActivity activity = getActivity();
        if (activity != null) {
            userInfoViewModel = ViewModelProviders.of(activity).get(ShowUserInfoViewModel.class);
            // Room info is observed only when an activity is available. The relationship view
            // model is activity-scoped and shared with other fragments.
            observeRoomInfo(activity);
        }
        // Fragment-scoped, unlike the activity-scoped view models around it, so each instance of
        // this fragment has its own message list.
        chatRoomViewModel = ViewModelProviders.of(this).get(ChatRoomViewModel.class);
        ShowMessageFilter messageFilter = new ShowMessageFilter();
        chatRoomViewModel.setMessageFilter(messageFilter);
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Every scroll state is passed to the view model. When the list stops, auto-scroll
            // follows isLastItemVisible: stopping away from the bottom turns it off.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (chatRoomViewModel != null) {
                    chatRoomViewModel.setScrollState(newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动结束时，停在底部则恢复自动滚动。
                    boolean autoScrollEnabled = LivingShowChatRoomFragment.this.isLastItemVisible();
                    setAutoScrollEnabled(autoScrollEnabled);
                }
            }
        });

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        // setMinimumHeight takes pixels, so the extra row is at least 50 px tall whatever the
        // density.
        relativeLayout.setMinimumHeight(FIRST_ITEM_MIN_HEIGHT);
        relativeLayout.setBackgroundColor(ResourceUtils.getColor(huya.com.libcommon.R.color.common_btn_color_red));
        mListView.addExtraView(relativeLayout);

        audioAssemblyViewModel = ViewModelProviders.of(this).get(LivingAudioAssemblyViewModel.class);
        payChatViewModel = ViewModelProviders.of(getActivity()).get(ExpensivePayChatViewModel.class);

        payChatViewModel.getPayChatRecords().observe(this, new Observer<List<PayChatRecord>>() {
            @Override
            public void onChanged(List<PayChatRecord> payChatRecords) {
                // Example: template 2 with 3 records shows the container; template 3, or an empty
                // or null list, hides it.
                if (templateType == 2 && payChatRecords != null && payChatRecords.size() > 0) {
                    mPayChatListContainer.setVisibility(View.VISIBLE);
                } else {
                    mPayChatListContainer.setVisibility(View.GONE);
                }
            }
        });

        if (audioAssemblyViewModel.getGuideLiveData() != null) {
            audioAssemblyViewModel.getGuideLiveData().observe(this, new Observer<GetRoomConveneGuideRsp>() {
                @Override
                public void onChanged(GetRoomConveneGuideRsp guideRsp) {
                    boolean valid = !CommonViewUtil.isInvalidActivity(getActivity()) && isAdded() && guideRsp != null;
                    if (!valid) {
                        return;
                    }
                    // The guide is shown only when the reply's owner is the signed-in user, who is
                    // also this room's anchor, in template 3 with status 1. The notice carries
                    // empty content text, and a null avatar becomes an empty string.
                    boolean validGuide = roomBean != null && guideRsp.lOwnerUid == UserMgr.getInstance().getUdbUserId();
                    boolean ownerValid = validGuide && roomBean.anchorId == UserMgr.getInstance().getUdbUserId() && templateType == 3;
                    if (ownerValid) {
                        if(guideRsp.iStatus == 1) {
                            String contentText = "";
                            AudioAssemblyDataBean audioAssemblyDataBean = new AudioAssemblyDataBean(roomBean.id, roomBean.anchorId, 3, contentText, roomBean.anchorAvatarUrl == null ? "" : roomBean.anchorAvatarUrl);
                            showNotice(new LivingRoomMessageEvent<>(47, audioAssemblyDataBean));
                        }

                    }
                }
            });
        }

        roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        GetLiveRoomInfoRsp pullRoomRsp = null;
        // LiveData delivers its stored value only once this fragment is started. Computing the
        // flag here already covers notices that arrive before then.
        if(roomInfoViewModel.pullInfoLiveData.getValue() != null && roomInfoViewModel.pullInfoLiveData.getValue().getPullInfoRsp() != null) {
            pullRoomRsp = (GetLiveRoomInfoRsp) roomInfoViewModel.pullInfoLiveData.getValue().getPullInfoRsp();
            // True when the live type is 3 with a nonzero privilege, or when the response code is
            // 231. Type 3 with privilege 0 and code 0 gives false.
            filterAllMessages = (pullRoomRsp.getTLiveRoomInfo() != null && pullRoomRsp.getTLiveRoomInfo().iLiveType == 3
                    && (pullRoomRsp.getTLiveRoomInfo().iPrivilege != 0)) || pullRoomRsp.getICode() == 231;

        }else {
            filterAllMessages = false;
        }

        roomInfoViewModel.pullInfoLiveData.observe(this, new Observer<ShowRoomPullBean>() {
                    @Override
                    public void onChanged(ShowRoomPullBean showRoomPullBean) {
                        // Recomputed with the same rule on every pull; a null bean or a null
                        // response clears the flag.
                        if(showRoomPullBean != null && showRoomPullBean.getPullInfoRsp() != null) {
                            GetLiveRoomInfoRsp temPullRoomRsp = (GetLiveRoomInfoRsp) showRoomPullBean.getPullInfoRsp();
                            filterAllMessages = (temPullRoomRsp.getTLiveRoomInfo() != null && temPullRoomRsp.getTLiveRoomInfo().iLiveType == 3
                                    && (temPullRoomRsp.getTLiveRoomInfo().iPrivilege != 0)) || temPullRoomRsp.getICode() == 231;
                        }else {
                            filterAllMessages = false;
                        }
                    }
                });

        //处理聊天列表刷新
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_chat_list_refresh", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                try {
                    if (mListView == null || chatAdapter == null) return;
                    // Negative positions and anything at or past the item count are ignored, so
                    // only one in-range item is rebound. Exceptions are printed and not rethrown.
                    if (position != null && position >= 0 && position < chatAdapter.getItemCount()) {
                        // 位置合法时只刷新命中的单条聊天项。
                        chatAdapter.notifyItemChanged(position);
                    }
                    LogUtil.debugWithTag(TAG, "MESSAGEBUS_LIVING_CHAT_LIST_REFRESH position: " + position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        chatRoomViewModel.getMessageListData().observe(this, new Observer<List<AbsNotice>>() {
            @Override
            public void onChanged(List<AbsNotice> notices) {
                // A null list clears the adapter and hides the button. A non-null list is handed
                // over with the view model's overflow count, which bounds how many items the
                // adapter keeps. The first emission after a room update also scrolls to the
                // bottom.
                if (notices == null) {
                    clearChatList();
                } else if (chatRoomViewModel != null) {
                    chatAdapter.addNoticesWithLimit(notices, chatRoomViewModel.getOverflowCount());
                    if (firstListPending) {
                        resetChatList();
                        firstListPending = false;
                    }
                }
            }
        });

        chatRoomViewModel.getLoadingStateData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                // A null value counts as false, so the button is hidden until the view model
                // reports true.
                boolean show = visible != null && visible;
                setScrollBottomVisible(show);
            }
        });

        mListView.getParent().requestDisallowInterceptTouchEvent(true);

        userInfoViewModel.relationFanLiveData.observe(this, new Observer<WarpGuideResponse<GetRelationShipAndFanCountRsp>>() {
            @Override
            public void onChanged(WarpGuideResponse<GetRelationShipAndFanCountRsp> response) {
                // Replies for another anchor are ignored, since the room may have changed since
                // the query. Relationship 1 or 2 counts as following. Any other value clears the
                // follow flag and inserts one type 18 follow guide if none is present yet.
                boolean validResponse = response != null && response.data != null && roomBean != null;
                if (!validResponse) {
                    return;
                }
                if (roomBean.getAnchorId() != response.anchorId) {
                    return;
                }
                boolean parallel = response.data.relationship == 1 || response.data.relationship == 2;
                if (!parallel) {
                    roomBean.setFollow(false);
                    if (!BusinessExtensionsKt.hasMessageOfType(18)) {
                        FollowGuideBean bean = new FollowGuideBean(roomBean.getId(), roomBean.getAnchorId(), roomBean.getAnchorAvatarUrl(),
                                0);
                        DataTrackerManager.getInstance().track("starshow_live_followguide1_show", null);
                        showNotice(new LivingRoomMessageEvent<>(18, bean));
                    }
                } else {
                    roomBean.setFollow(true);
                }
            }
        });

        //黑卡相关观察者
        BlackCardManager.Companion.getInstance().getBlackCardState().observe(this, new Observer<BlackCardSubscribeRelationRsp>() {
            @Override
            public void onChanged(BlackCardSubscribeRelationRsp relationRsp) {
                if(relationRsp != null){
                    // A non-null relation reply only triggers the manager's own tip check; this
                    // fragment keeps no black card state.
                    BlackCardManager.Companion.getInstance().checkAndShowTip();
                }
            }
        });
    }

    /**
     * Public entry for notices from outside the fragment. Unlike showNotice, it drops everything
     * while filterAllMessages is set.
     */
    public void addChatNotice(AbsNotice notice) {
        if(filterAllMessages) {
            LogUtil.info("LivingShowChatRoomFragment", "filterAllMsg");
            return;
        }
        if (chatRoomViewModel != null && notice != null) {
            chatRoomViewModel.onNotice(notice);
        }
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    public void adjustChatWidth(BaseFragment fragment, String from) {

        // Works only in portrait, after the container has been measured. The default width is
        // 78.9% of the container, for example 789 px for a 1000 px container.
        if ((mShowRoomChatContainer != null && mShowRoomChatContainer.getWidth() > 0) && (fadingEdgeLayout != null) && !isLandscape) {
            ViewGroup.LayoutParams params = fadingEdgeLayout.getLayoutParams();
            int defaultWidth = (int) (mShowRoomChatContainer.getWidth() * 0.789F);

            if (fragment instanceof LivingShowFloatViewFragment) {
                View view = ((LivingShowFloatViewFragment) fragment).getPanel();
                if (view == null) {
                    params.width = defaultWidth;
                    LogUtil.info(TAG, "LivingShowChatRoomFragment : adjustWidth mShowRoomChatContainer return 3");
                    return;
                }
                if (view.getWidth() > 0) {
                    // Example: panel 200 px, end padding 10 px, dp10 = 30 px gives w = 240. With a
                    // 20 px start margin in a 1000 px container, the new width is 1000 - 20 - 240
                    // = 740. A negative result falls back to the default.
                    int w = view.getWidth() + view.getPaddingEnd() + ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp10);
                    // This cast expects the fading layout's parent to be a ConstraintLayout.
                    ConstraintLayout.LayoutParams cLayoutParams = (ConstraintLayout.LayoutParams) fadingEdgeLayout.getLayoutParams();
                    int marginStart = cLayoutParams.getMarginStart();
                    int newWidth = mShowRoomChatContainer.getWidth() - marginStart - w;
                    if (newWidth < 0) {
                        newWidth = defaultWidth;
                        LogUtil.info(TAG, "LivingShowChatRoomFragment : adjustWidth too long");
                    }
                    LogUtil.info(TAG, "LivingShowChatRoomFragment : adjustWidth newWidth: " + newWidth + ", floatWidth: " + w + ", from: " + from);
                    params.width = newWidth;
                } else {
                    LogUtil.info(TAG, "LivingShowChatRoomFragment : adjustWidth floatViewFragment width is 0, defaultWidth: " + defaultWidth);
                    params.width = defaultWidth;
                }
                fadingEdgeLayout.setLayoutParams(params);
                fadingEdgeLayout.requestLayout();

            } else {
                params.width = defaultWidth;
                LogUtil.info(TAG, "LivingShowChatRoomFragment : adjustWidth mShowRoomChatContainer return 2");
            }
        } else {
            LogUtil.info(TAG, "adjustWidth Landscape:" + isLandscape + ", mShowRoomChatContainer: " + mShowRoomChatContainer + ", fadingEdgeLayout: " + fadingEdgeLayout);
        }

    }

    private boolean shouldShowPermissionTips() {
        // The auto-play property is read as a Boolean and unboxed, so it must hold a non-null
        // Boolean. onFollowStatus sets it from the follow status.
        boolean isAutoPlay = (Boolean) LivingRoomManager.getInstance().getAutoPlayState().getPropertiesValue();
        if (!isAutoPlay) {
            return false;
        }
        NotificationManagerCompat notification = NotificationManagerCompat.from(getContext());
        if (!notification.areNotificationsEnabled()) {
            long lastDisplayTime = SharedPreferenceManager.getLong("living_preference", "notice_permission_chat_tips_time", 0L);
            // With no stored time the default 0 makes the difference larger than five days, so the
            // first time always passes.
            if (System.currentTimeMillis() - lastDisplayTime >= PERMISSION_GUIDE_DELAY) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on every resume. Once notifications are on, for example after a return from the
     * settings page, it hides the tip and cancels all pending permission tasks. It also removes
     * the special notice now instead of waiting for the five-minute task.
     */
    private void resumeGuideTimers() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(getContext());
        if (notification.areNotificationsEnabled()) {
            // 通知已开启时，隐藏提示并取消相关定时任务
            hideFollowNotice();
            if (permissionGuideRunnable != null) {
                removeTask(permissionGuideRunnable);
            }
            if (followPushRunnable != null || refreshVisibleRunnable != null) {
                if (followPushRunnable != null) {
                    removeTask(followPushRunnable);
                }
                if (refreshVisibleRunnable != null) {
                    removeTask(refreshVisibleRunnable);
                    refreshVisibleChatItems();
                }
            }
        }
    }

    private boolean isChatRoomFlagSet() {
        // Reads the view model's hasNewMessage flag; a missing view model counts as no new
        // messages.
        return chatRoomViewModel != null && chatRoomViewModel.hasNewMessage;
    }

    /**
     * The seat guide appears only for a viewer who is not the current anchor and is not
     * live-playing. The room must be a voice room, or not yet known, and the viewer must not be on
     * any seat or under mic control.
     */
    private boolean canShowBubbleGuide() {
        if (LivingRoomManager.getInstance().isLivePlaying()) {
            return false;
        }
        if (LivingRoomManager.getInstance().getCurrentAnchorId() == UserMgr.getInstance().getUdbUserId()) {
            return false;
        }
        if (roomBean != null && roomBean.getTemplateType() != 3) {
            return false;
        }
        return !LivingAudioManager.getInstance().isOnAnySeat() && !LivingAudioManager.getInstance().isMicControlled();
    }


    @Override
    public void onDestroyView() {
        // Before release, the adapter's notices are copied and passed through filterHiddenEvents,
        // which saves them as the multi-line list only while muted. Then the view model is
        // released, the lazy load is cancelled and the adapter is emptied.
        super.onDestroyView();
        if (chatRoomViewModel != null) {
            LivingRoomChatAdapter adapter = chatAdapter;
            if (adapter != null) {
                List items = adapter.copyNotices();
                filterHiddenEvents(items);
            }
            chatRoomViewModel.release();
        }
        if (lazyLoadWorker != null) {
            lazyLoadWorker.cancel();
        }
        if (chatAdapter != null) {
            chatAdapter.clearAll();
        }
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Events can arrive after the fragment is detached, so those are dropped before any view
        // or room state is used.
        if (!isAdded()) {
            return;
        }
        int code = eventCenter.getCode();
        if (code == 70) {
            DeliverAnchorAnnouncementByRoomMsg msg = (DeliverAnchorAnnouncementByRoomMsg) eventCenter.getData();
            // Code 70 data must be an announcement message. It is shown as a type 39 notice only
            // when it targets the current voice room (template 3) and has text.
            if (roomBean != null && msg.channelId == roomBean.id && roomBean.templateType == 3 && !TextUtils.isEmpty(msg.anchorAnnouncement)) {
                showNotice(new LivingRoomMessageEvent<>(39, msg.anchorAnnouncement));
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        showNotice(event);
        if (payChatViewModel != null) {
            int messageType = event.messageType;
            if (messageType == 44) {
                if (event.getData() instanceof PayChatRichTextNotice) {
                    PayChatRichTextNotice payChatRichTextNotice = (PayChatRichTextNotice) event.getData();
                    if (payChatRichTextNotice.tRichTextItem != null) {
                        int start_x = DensityUtil.dip2px(getContext(), payChatRichTextNotice.iSource == 1 ? 20.0F : 14.0F);
                        CallbackTextEffectTask pushRichTextEx = new CallbackTextEffectTask(payChatRichTextNotice.tRichTextItem.tList, start_x);
                        PushRichTextUtil.getInstance().runTaskAsync(pushRichTextEx);
                        payChatViewModel.appendNewPayChatRecord(payChatRichTextNotice);
                    }
                }
            } else if(messageType == 8 && event.getData() instanceof ChatForbidBean) {
                payChatViewModel.removeRecordsByUid(((ChatForbidBean)event.getData()).forbidUid);
            }
        }
        // The forbidden user is also marked in the adapter; only the visible range is passed,
        // presumably for rebinding those rows.
        if (event.messageType == 8 && event.getData() instanceof ChatForbidBean) {
            if (chatAdapter != null && layoutManager != null) {
                chatAdapter.markUserForbidden(
                        ((ChatForbidBean) event.getData()).forbidUid,
                        layoutManager.findFirstVisibleItemPosition(),
                        layoutManager.findLastVisibleItemPosition()
                );
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatus(LivingFollowStatusEvent event) {
        // Only handled while attached, with a room loaded, for the current anchor, and after the
        // adapter exists.
        if (!isAdded() || event == null || roomBean == null || event.anchorUid != LivingRoomManager.getInstance().getCurrentAnchorId() || chatAdapter == null) {
            return;
        }
        // A nonzero status stores true in the auto-play property, which shouldShowPermissionTips
        // requires before it shows the permission tip.
        LivingRoomManager.getInstance().getAutoPlayState().setPropertiesValue(event.status != 0);
        // 存在关注相关类型的消息时，刷新可见区域
        int pos18 = chatAdapter.indexOfType(18);
        int pos51 = chatAdapter.indexOfType(51);
        int pos57 = chatAdapter.indexOfType(57);
        boolean shouldRefresh = pos18 >= 0 || pos51 >= 0 || pos57 >= 0;
        if (shouldRefresh) {
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // Rebinds only the visible rows, and only if any type 18, 51 or 57 notice exists.
            // Example: first 3 and last 9 give notifyItemRangeChanged(3, 7).
            chatAdapter.notifyItemRangeChanged(firstVisibleItem, lastVisibleItem - firstVisibleItem + 1);
        }
    }

    @Override
    public void onResume() {
        // Auto-scroll is turned on every time the fragment resumes, whatever the scroll position
        // was when it stopped.
        super.onResume();
        if (chatRoomViewModel != null) {
            chatRoomViewModel.setAutoScrollEnabled(true);
        }
        resumeGuideTimers();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Auto-scroll is turned on in onResume but off only in onStop, so a paused but still
        // visible fragment keeps scrolling to new messages.
        if (chatRoomViewModel != null) {
            chatRoomViewModel.setAutoScrollEnabled(false);
        }
    }

    /**
     * Re-enables auto-scroll and hides the button; scrolling to the bottom is then left to the
     * view model's auto-scroll handling.
     */
    @OnClick(R.id.btn_scroll_bottom)
    public void onViewClicked() {
        setAutoScrollEnabled(true);
    }
    /**
     * Whether view models are cleared quickly follows the A/B test switch.
     */
    @Override
    protected boolean shouldClearViewModel() {
        return ABTestManager.getInstance().isClearViewModelQuickEnabled();
    }
}
