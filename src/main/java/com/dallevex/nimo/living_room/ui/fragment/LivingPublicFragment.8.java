package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.websocket.bean.FirstPayGift;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.HideRewardPopEvent;
import com.dallevex.nimo.event.JoinFansEvent;
import com.dallevex.nimo.homepage.splash.model.AdViewModel;
import com.dallevex.nimo.impl.adapter.LivingRoomChatAdapter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.decorator.BubbleBackgroundDecorationGame;
import com.dallevex.nimo.living_room.ui.adapter.decorator.GameChatItemDecoration;
import com.dallevex.nimo.living_room.ui.adapter.factory.GameChatViewHolderFactory;
import com.dallevex.nimo.living_room.ui.adapter.filter.GamePublicFilter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.BarrageDataMgr;
import com.dallevex.nimo.living_room.ui.manager.FoldGameFollowMrg;
import com.dallevex.nimo.living_room.ui.presenter.LivingPublicPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.ILivingPublicFragmentView;
import com.dallevex.nimo.living_room.ui.viewmodel.ExpensivePayChatViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.OperationActivitiesViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.RoomBackgroundViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowLoveViewModel;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.chatVip.StickyFrameLayout;
import com.dallevex.nimo.living_room.ui.widget.chatVip.VipHelper;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.NewSignInTipsLayout;
import com.dallevex.nimo.living_room.ui.widget.show.LivingRoomMoreButton;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.RechargeIncentiveViewModel;
import com.dallevex.nimo.livingroom.viewmodel.RechargeOneDiamondViewModel;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usertask.NewUserSignTaskViewModel;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationRsp;
import com.calnorel.wup.nimo_buss.GuildRecommendLiveRoomViewList;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.OfflineRecommendRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.nimotransdown.TDFirstPayGuideSGiftRsp;
import huya.com.libcommon.CommonApplication;
import huya.com.network.websocket.WebSocketFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Public chat fragment of the live room. It sets up the chat list, the vote hint, the first-pay
 * guide and the offline-room recommendations, and it listens for clicks and for web socket connect
 * errors.
 */
public class LivingPublicFragment extends LivingRoomBaseFragment<ILivingPublicFragmentView, LivingPublicPresenterImpl> implements
        ILivingPublicFragmentView, View.OnClickListener, WebSocketFactory.WebSocketConnectErrorListener {

    private LivingShowFirstPayDialog.IFirstPayListener firstPayListener;
    private FansViewModel fansViewModel;
    TextView textView;
    private OperationActivitiesViewModel operationActivitiesViewModel;
    NiMoAnimationView animationView;
    private RechargeIncentiveViewModel rechargeIncentiveViewModel;
    private RechargeOneDiamondViewModel rechargeOneDiamondViewModel;
    private NewUserSignTaskViewModel newUserSignTaskViewModel;
    private LivingRoomChatAdapter chatAdapter;
    private GamePublicFilter gamePublicFilter;
    private RewardReminderPop rewardReminderPop;
    private long roomId;
    private long lastTimeMs;
    private LinearLayoutManager layoutManager;
    @BindView(1979908595)
    ImageView imv_face;
    private boolean isAnimating;
    @BindView(1979909070)
    FansBadgeView llt_fbv;
    @BindView(1979908348)
    TextView mEdtMsg;
    @BindView(1979908342)
    EnterRoomEffectView mEnterRoomEffectView;
    @BindView(1979908768)
    View mGiftIcon;
    @BindView(1979908947)
    SnapPlayRecyclerView mListView;
    @BindView(1979908221)
    LivingRoomMoreButton mMoreFunctionBtn;
    @BindView(1979908905)
    NewSignInTipsLayout mNewSignInTipsLayout;
    private boolean firstPayGuideShown;
    @BindView(R.id.red_point)
    ImageView red_point;
    @BindView(R.id.stickyFrameLayout)
    StickyFrameLayout stickyFrameLayout;
    private RoomBackgroundViewModel roomBackgroundViewModel;
    private ExpensivePayChatViewModel expensivePayChatViewModel;
    private AdViewModel adViewModel;
    private YellowCartViewModel yellowCartViewModel;
    private LivingShowFirstPayDialog firstPayDialog;
    /**
     * Only 1 or 2 are ever assigned here, taken from the kNMGuideUserFirstPayUIKey switch in
     * firstGift.
     */
    private int currentPage = 1;
    /**
     * Both ids keep their last values when the host room property is null.
     */
    private long currentLiveId = 0L;
    private long currentAnchorId = 0L;


    /**
     * Handles an offline recommendation. The guild list wins when it is non-empty. Otherwise the
     * first general recommendation is used, but only outside the recent page. On the recent page
     * the activity chrome is hidden instead. isAnimating and the pending room id are reset on
     * every call, even when rsp is null.
     */
    @Override
    public void onOfflineRecommend(OfflineRecommendRsp rsp) {
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        if (roomBean != null) {
            currentLiveId = roomBean.getLiveId();
            currentAnchorId = roomBean.getAnchorId();
        }
        if (rsp != null) {
            GuildRecommendLiveRoomViewList
                    recommendLiveRoomViewList = rsp.getGuildRecommendLiveRoomViewList();
            LiveRoomListView
                    recommends = rsp.getRecommends();
            if (recommendLiveRoomViewList != null && recommendLiveRoomViewList.getLiveRoomViewList() != null && !recommendLiveRoomViewList.getLiveRoomViewList().isEmpty()) {
                // pick a room by the current time
                int position = (int) (System.currentTimeMillis() % recommendLiveRoomViewList.getLiveRoomViewList().size());
                // The remainder always falls in 0..size-1, so the int cast cannot overflow. For
                // example, 10007 ms with 4 rooms gives index 3.
                LiveRoomView liveRoomView = recommendLiveRoomViewList.getLiveRoomViewList().get(position);
                // When the room cannot be opened directly, a neighbor-room guide is shown, limited
                // by the list's expire times.
                if (!tryOpenRecommendRoom(liveRoomView)) {
                    showNeighborRoomGuide(liveRoomView, recommendLiveRoomViewList.getExpireTimes());
                }
            } else {
                if (!LivingRoomManager.getInstance().isRecentPage()) {
                    if (recommends != null && recommends.getLiveRoomViewList() != null && !recommends.getLiveRoomViewList().isEmpty()) {
                        if (!tryOpenRecommendRoom(recommends.getLiveRoomViewList().get(0))) {
                            // This falls back to the generic room view, tagged with the response's
                            // recommend type.
                            onLiveRoomView(recommends.getLiveRoomViewList().get(0), rsp.getRecommendType());
                        }
                    }
                } else {
                    Boolean isMusicBroadcast = (Boolean) LivingRoomManager.getInstance().getMusicBroadcastProperty().getPropertiesValue();
                    if (!isMusicBroadcast) {
                        // The 800 ms delay applies only when the room is not a music broadcast.
                        postDelayedTask(() -> hideActivityChrome(), 800);
                    }
                }
            }
        }
        isAnimating = false;
        // 0 clears the pending room, so a later call cannot act on this one.
        LivingRoomManager.getInstance().setPendingRoomId(0);
    }

    @Override
    public boolean handleKeyCode(int keyCode) {
        return super.handleKeyCode(keyCode);
    }

    @Override
    public LivingPublicPresenterImpl createPresenter() {
        return new LivingPublicPresenterImpl();
    }

    @Override
    protected void initViews() {
        // The red point is only ever shown here, never hidden. The preference defaults to false.
        boolean isShow = SharedPreferenceManager.getBoolean("living_preference", "transdown_gift_red_point", false);
        if (isShow) {
            red_point.setVisibility(View.VISIBLE);
        }
        // Quick chat setup is posted, so it runs after initViews returns.
        postTask(() -> setupQuickChat());

        roomId = LivingRoomManager.getInstance().getCurrentRoomId();

        mListView.setHasFixedSize(true);
        mListView.setItemViewCacheSize(5);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(layoutManager);
        mListView.addItemDecoration(new GameChatItemDecoration(DensityUtil.dip2px(getContext(), 8f), LinearLayout.VERTICAL, true));
        // A null animator turns off change animations, so repeated notifyItemChanged calls rebind
        // in place.
        mListView.setItemAnimator(null);
        GameChatViewHolderFactory factory = new GameChatViewHolderFactory(false);

        BubbleBackgroundDecorationGame decoration = new BubbleBackgroundDecorationGame();
        factory.setDecorator(decoration);

        chatAdapter = new LivingRoomChatAdapter(mListView, factory, new FoldGameFollowMrg(), true);
        gamePublicFilter = new GamePublicFilter();
        // Sticky handling and the filter are attached before the adapter is set on the list.
        chatAdapter.setStickyListener(stickyFrameLayout);
        chatAdapter.setChatFilter(gamePublicFilter);
        stickyFrameLayout.setVipRunningListener(new VipHelper.VipRunningListener() {
            @Override
            public void onRunningChanged(boolean running) {
                // The running state is broadcast first, then the enter-room effect margin is
                // adjusted to match.
                EventBusManager.postIfHasSubscriber(new EventCenter<>(40, running));
                LivingPublicFragment.setEnterRoomEffectMargin(LivingPublicFragment.this, running);
            }
        });
        if (NightShiftManager.getInstance().isNightMode()) {
            imv_face.setImageDrawable(ResourceUtils.getDrawableFrom(CommonApplication.getContext(), R.drawable.ic_livingroom_expression_night));
        } else {
            imv_face.setImageDrawable(ResourceUtils.getDrawableFrom(CommonApplication.getContext(), R.drawable.ic_livingroom_expression_day));
        }

        // The badge starts empty and is filled in later by badge events.
        llt_fbv.setBadge(0, "", "", -1);
        mListView.setAdapter(chatAdapter);
        mEnterRoomEffectView.setAnimationEnabled(false);

        mMoreFunctionBtn.setOnClickListener(this);
        registerNewUserTask();

        // Posted so the icon has been laid out before its window position is read. x goes to
        // LivingConstant.retryCount and y to LivingConstant.failureCount.
        mGiftIcon.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                mGiftIcon.getLocationInWindow(location);
                LivingConstant.retryCount = location[0];
                LivingConstant.failureCount = location[1];
            }
        });

        CommonUtil.setTextDirectionForLocale(mEdtMsg);
        // The result is observed on the main thread because the callback writes to mEdtMsg.
        addDisposable(LivingRoomManager.getInstance().getVoteBroadProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VoteBroadData>() {
            @Override
            public void accept(VoteBroadData voteBroadData) {
                if (null != voteBroadData && null != voteBroadData.getVotedata() && !voteBroadData.getVotedata().bVoteStatus) {
                    if (voteBroadData.getVotedata().mVoteTopic != null) {
                        // This applies only to an open vote that has topics. Fewer than 3 topics
                        // selects vote_sendguide1, so 2 topics gives guide1 and 3 gives guide2.
                        mEdtMsg.setText(voteBroadData.getVotedata().mVoteTopic.size() < 3 ? R.string.vote_sendguide1 : R.string.vote_sendguide2);
                        return;
                    }
                }
                // Reached when there is no vote data, the vote is closed, or there are no topics.
                mEdtMsg.setHint(R.string.post_comment);
            }
        }));


        // These view models are scoped to the activity, so other fragments of the same activity
        // share their state.
        rechargeIncentiveViewModel = ViewModelProviders.of(getActivity()).get(RechargeIncentiveViewModel.class);

        rechargeOneDiamondViewModel = ViewModelProviders.of(getActivity()).get(RechargeOneDiamondViewModel.class);

        fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);

        operationActivitiesViewModel = ViewModelProviders.of(getActivity()).get(OperationActivitiesViewModel.class);

        roomBackgroundViewModel = ViewModelProviders.of(getActivity()).get(RoomBackgroundViewModel.class);

        expensivePayChatViewModel = ViewModelProviders.of(getActivity()).get(ExpensivePayChatViewModel.class);

        adViewModel = ViewModelProviders.of(getActivity()).get(AdViewModel.class);

        newUserSignTaskViewModel = ViewModelProviders.of(requireActivity()).get(NewUserSignTaskViewModel.class);

        yellowCartViewModel = ViewModelProviders.of(getActivity()).get(YellowCartViewModel.class);

        mNewSignInTipsLayout.applyTheme(NightShiftManager.getInstance().isNightMode());

        mNewSignInTipsLayout.setOnConfirmListener(new NewSignInTipsLayout.OnConfirmListener() {
            @Override
            public void onConfirm() {
                FragmentActivity context = getActivity();
                if (context instanceof LivingRoomActivity) {
                    ((LivingRoomActivity) context).doNewUserCheckIn();
                }
            }
        });
        // This observer follows the fragment's lifecycle and stops delivering once the fragment is
        // destroyed.
        newUserSignTaskViewModel.getTipsState().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    mNewSignInTipsLayout.setVisibility(View.VISIBLE);
                } else {
                    mNewSignInTipsLayout.setVisibility(View.GONE);
                }
            }
        });
        // The tip timer starts only after the visibility observer is attached.
        newUserSignTaskViewModel.startTipTimer();
        initListener();
        WebSocketFactory.getInstance().registerWebSocketConnectErrorListener(this);
        BarrageDataMgr.getInstance().init();
        NiMoMessageBus.getInstance().with("messagebus_living_fans_new_gift", Boolean.class)
                .observe(this, new androidx.lifecycle.Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        LivingPublicFragment.applyFlagState(LivingPublicFragment.this, true);
                    }
                });
        NiMoMessageBus.getInstance().with("messagebus_living_chat_list_refresh", Integer.class)
                .observe(this, new androidx.lifecycle.Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        try {
                            if (mListView != null && LivingPublicFragment.getChatAdapter(LivingPublicFragment.this) != null) {
                                // Only indexes from 1 to itemCount-1 are refreshed. Index 0,
                                // negative values and null are ignored.
                                if (integer != null && integer > 0 && integer < LivingPublicFragment.getChatAdapter(LivingPublicFragment.this).getItemCount()) {
                                    LivingPublicFragment.getChatAdapter(LivingPublicFragment.this).notifyItemChanged(integer);
                                }
                            }
                        } catch (Exception e) {
                            // Errors from the refresh are logged and swallowed, so a bad index
                            // never ends the observer.
                            e.printStackTrace();
                        }
                    }
                });
        NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status", Integer.class)
                .observe(this, new androidx.lifecycle.Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // The page index is stored before the badge status is dispatched, in that
                        // order.
                        LivingPublicFragment.setPageIndex(LivingPublicFragment.this, integer);
                        LivingPublicFragment.dispatchBadgeStatus(LivingPublicFragment.this, integer);
                    }
                });
        firstPayListener = new LivingShowFirstPayDialog.IFirstPayListener() {
            @Override
            public void onFirstPay(GiftItem giftItem, int firstPayCount) {
                // A guest is sent to login with the "live_gift" source, and no gift is sent.
                if (!UserMgr.getInstance().isLogged()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "live_gift");
                    bundle.putInt("templateType", 1);
                    LoginUtil.openLoginFromFragment(LivingPublicFragment.this, 4004, bundle);
                } else {
                    if (null != giftItem) {
                        long currentTimeMs = System.currentTimeMillis();
                        FragmentActivity activity = getActivity();
                        if (null == activity) {
                            return;
                        }
                        // A gift is sent only when more than 50 ms have passed since the value
                        // from getLotteryId and the activity is still valid. With that value at
                        // 1000, a tap at 1040 is skipped and one at 1051 is sent.
                        if (currentTimeMs - LivingPublicFragment.getLotteryId(LivingPublicFragment.this) > 50 && !CommonViewUtil.isActivityInvalid(activity)) {
                            GiftViewModel giftViewModel = ViewModelProviders.of(activity).get(GiftViewModel.class);
                            giftViewModel.sendGiftInternal(activity, (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(), giftItem, "", firstPayCount, "", 0, false, null, null, null, new Consumer<String>() {
                                @Override
                                public void accept(String s) {
                                    Bundle bundle = new Bundle();
                                    // Room tab index 1 maps to "first_a". Every other index maps
                                    // to "first_b".
                                    bundle.putString("from", LivingPublicFragment.getRoomTabIndex(LivingPublicFragment.this) == 1 ? "first_a" : "first_b");
                                    bundle.putInt("businessFrom", 1);
                                    bundle.putString("resource", "charge");
                                    PageFly.startPageWithExtras(getActivity(), "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                                }
                            });
                            // The send time is recorded through setPendingTimeMs for the next
                            // throttle check.
                            LivingPublicFragment.setPendingTimeMs(LivingPublicFragment.this, currentTimeMs);
                        }
                    }

                }
            }
        };

        BlackCardManager.Companion.getInstance().getSubscribeRelationLiveData()
                .observe(this, new androidx.lifecycle.Observer<BlackCardSubscribeRelationRsp>() {
                    @Override
                    public void onChanged(BlackCardSubscribeRelationRsp rsp) {

                        // A null response shows no tip.
                        if (rsp != null) {
                            BlackCardManager.Companion.getInstance().checkAndShowTip();
                        }
                    }
                });
        ShowLoveViewModel model = ViewModelProviders.of(getActivity()).get(ShowLoveViewModel.class);
        model.getLoveLiveData().observe(this, b -> {
            handleGiftPanelVisibility(model, b);
        });

    }

    public void resetChatList() {
        if (chatAdapter != null) {
            chatAdapter.scrollToBottom();
        }
        // The chat room is re-enabled even when the adapter is null.
        setChatRoomEnabled(true);
    }

    /**
     * EventBus delivers this on the main thread. The checks run in this order: a valid activity,
     * no dialog already visible, an A/B group of 1 or 2, then the payload and the room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void firstGift(FirstPayGift firstPayGift) {
        LogUtil.log("LivingPublicFragment", "huehn firstGift from public");
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            LogUtil.log("LivingPublicFragment", "huehn firstGift from public activity null");
            return;
        }
        if (null != firstPayDialog && firstPayDialog.isAdded() && firstPayDialog.isVisible()) {
            LogUtil.log("LivingPublicFragment", "huehn firstGift from public has show");
            return;
        }
        // Only switch values 1 and 2 pick a page. Any other value logs and returns without showing
        // a dialog.
        if (ABTestManager.getInstance().getSwitchValue("kNMGuideUserFirstPayUIKey") == 1) {
            LogUtil.log("LivingPublicFragment", "huehn firstGift from public group 1");
            currentPage = 1;
        } else if (ABTestManager.getInstance().getSwitchValue("kNMGuideUserFirstPayUIKey") == 2) {
            LogUtil.log("LivingPublicFragment", "huehn firstGift from public group 2");
            currentPage = 2;
        } else {
            LogUtil.log("LivingPublicFragment", "huehn firstGift from public group other : " + ABTestManager.getInstance().getSwitchValue("kNMGuideUserFirstPayUIKey"));
            return;
        }
        if (!firstPayGuideShown && isVisible() && null != firstPayGift && null != firstPayGift.getData() && firstPayGift.getData() instanceof TDFirstPayGuideSGiftRsp) {
            LogUtil.log("LivingPublicFragment", "huehn firstGift from public in");
            TDFirstPayGuideSGiftRsp data = (TDFirstPayGuideSGiftRsp) firstPayGift.getData();
            int iGiftId = data.getGiftId();
            // A guide pushed for a different room is dropped.
            if (LivingRoomManager.getInstance().getCurrentRoomId() != data.getLRoomId()) {
                LogUtil.log("LivingPublicFragment", "huehn firstGift roomId diff");
                return;
            }
            GiftItem giftItem = GiftDataListManager
                    .getInstance()
                    .getGiftItem(iGiftId);
            // No dialog is added when the gift id is unknown locally.
            if (null != giftItem) {
                firstPayDialog = LivingShowFirstPayDialog.newInstance(giftItem, 1, currentPage, false);
                firstPayDialog.setPayListener(firstPayListener);
                addDialogFragmentSafely(firstPayDialog, "LivingShowFirstPayDialog");
            }
            // The show event is tracked whether or not a dialog was added.
            if (currentPage == 1) {
                DataTrackerManager.getInstance().track("sys/show/firstpaya/liveroom", null);
            } else if (currentPage == 2) {
                DataTrackerManager.getInstance().track("sys/show/firstpayb/liveroom", null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubscribeResult(JoinFansEvent event) {
        notifyLivingRoomActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideRewardPop(HideRewardPopEvent event) {
        // The pop is dismissed only while it is showing, so repeated events do nothing.
        if (null != rewardReminderPop && rewardReminderPop.isShowing()) {
            rewardReminderPop.dismiss();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Both banners are hidden, so a new room starts without either.
     */
    public void resetRoomViews() {
        setBottomBannerVisibility(false);
        setTopBannerVisibility(false);
    }
}
