package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.webview.web.manager.WebPreLoadManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.component.music_impl.manager.MusicManager;
import com.dallevex.nimo.component.rank_api.IMysteryApi;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.H5BusinessMsgBean;
import com.dallevex.nimo.gift.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.impl.event.UserCardParams;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowChatRoomFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.manager.RoomManagerHelper;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoLikeProxy;
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FallGiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.JoinRoomStatusViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingAudioRoomPageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowTopViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.PickupViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceManagerViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceRoomInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.LivingEnveloperHelper;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.WorldBannerRoleAdapter;
import com.dallevex.nimo.living_room.ui.widget.WorldMarqueeView;
import com.dallevex.nimo.living_room.ui.widget.dialog.DailyRewardFragmentDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.FirstRechargePayWebDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingAudioRoomPageDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.RoomAnnouncementEditDialog;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.fallgift.FallGiftLooper;
import com.dallevex.nimo.living_room.ui.widget.fallgift.FallGiftView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoHeartLikeView;
import com.dallevex.nimo.living_room.ui.widget.voice.NiMoVoiceTopView;
import com.dallevex.nimo.living_room.ui.widget.voice.PickupEntranceView;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftRecordManager;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowFromWebEvent;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.server.EnvelopeViewModel;
import com.dallevex.nimo.usercard.AudioUserCardParams;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.worldbanner.WorldGiftEffectView;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimo_buss.FavorRsp;
import com.calnorel.wup.nimobase.RoomListUserInfo;
import com.calnorel.wup.userprivilegeteservant.UserBlockNotify;
import com.calnorel.wup.voiceroomclub.GetRoomClubInfoRsp;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.SystemUI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LivingAudioInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {

    private ShowUserInfoViewModel userInfoViewModel;
    private NiMoLivingRoomInfoViewModel livingRoomInfoViewModel;
    private FansViewModel fansViewModel;
    private EnvelopeViewModel envelopeViewModel;
    private LivingEnveloperHelper enveloperHelper;
    LivingTreasureBean treasureBean;

    LazyLoadWorker lazyLoadWorker;
    protected String roomId;
    private long roomId2;
    private LivingAudioRoomPageViewModel audioRoomPageViewModel = null;
    private VoiceManagerViewModel voiceManagerViewModel;
    private JoinRoomStatusViewModel joinRoomStatusViewModel;
    private VoiceRoomInfoViewModel voiceRoomInfoViewModel;
    private PickupViewModel pickupViewModel;
    private FallGiftViewModel fallGiftViewModel;
    private LivingShowTopViewModel topViewModel;

    private RoomManagerHelper roomManagerHelper;
    private GiftThrowViewModel giftThrowViewModel;
    private DailyRewardViewModel dailyRewardViewModel;
    private RewardReminderPop rewardReminderPop;
    private QuickChatAdapter quickChatAdapter;
    NiMoLikeProxy likeProxy;
    private Runnable delayRunnable;
    private boolean hasShownFirstPay = false;

    View fanUpgradeTipsView;
    private FallGiftLooper fallGiftLooper;


    @BindView(1979908512)
    FrameLayout giftPanel;
    @BindView(1979908243)
    FrameLayout chatRoomPanel;

    @BindView(1979909415)
    FrameLayout mBottomInfoPanel;

    @BindView(1979908556)
    WorldMarqueeView hsv_wmv;
    @BindView(1979908513)
    WorldGiftEffectView giftBannerEffectView;
    @BindView(1979908342)
    EnterRoomEffectView mEnterRoomEffectView;
    @BindView(1979908426)
    FrameLayout fltActivityWeb;
    @BindView(1979908488)
    FrameLayout fragmentPickMeWebView;
    @BindView(1979908344)
    FrameLayout envelopLayout;
    @BindView(1979908550)
    NiMoHeartLikeView mHearLikeView;

    @BindView(1979909426)
    NiMoVoiceTopView mTopView;
    @BindView(1979909212)
    View pickUpEntranceContainer;
    @BindView(1979909211)
    PickupEntranceView pickUpEntrance;
    @BindView(1979909138)
    FallGiftView fallGiftView;

    @BindView(1979909272)
    RecyclerView mRecyclerViewQuickChat;

    private long lastTimestamp;

    @Override
    protected void initViews() {
        // roomId is filled from the "from" argument, with "" as the default. It stays null when
        // there are no arguments. The follow tracking below calls "literal".equals(roomId), so a
        // null value just matches no source.
        Bundle bundle = getArguments();
        if (bundle != null){
            roomId = bundle.getString("from","");
        }

        // Audio初始化歌曲管理组件
        MusicManager.getInstance().init();
        CommonUtil.applyLayoutDirection(getView(), true);
        topViewModel = ViewModelProviders.of(this).get(LivingShowTopViewModel.class);

        // 设置房间类型
        giftBannerEffectView.setRoomType(2);
        giftBannerEffectView.setRoleAdapter(new WorldBannerRoleAdapter(roomId2, 3, getContext()));

        // Pickme 自定义webview的高度
        RelativeLayout.LayoutParams pickmeWebViewParams = (RelativeLayout.LayoutParams) fragmentPickMeWebView.getLayoutParams();
        // Positions the Pickme web view so its bottom part is 1.45 screen widths tall. For
        // example, a 1080 x 2340 screen gives 1080 * 1.45 = 1566 (the int cast truncates), so
        // topMargin = 2340 - 1566 = 774. When the width times 1.45 exceeds the height, as on a
        // wide screen, the margin comes out negative.
        pickmeWebViewParams.topMargin = CommonUtil.getScreenHeight(CommonApplication.getContext()) - (int) (CommonUtil.getScreenWidth(CommonApplication.getContext()) * 1.45F);
        RelativeLayout.LayoutParams chatRoomPanelParams = (RelativeLayout.LayoutParams) chatRoomPanel.getLayoutParams();
        // A single margin is shared by the chat panel, the activity web and the pickup entrance,
        // so all three start at the same height. For example, dimensions of 288 and 660 px plus a
        // 72 px status bar give 1020 px.
        int topMargin = ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp96) + ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp220) + SystemUI.getStatusBarHeight();
        chatRoomPanelParams.topMargin = topMargin;
        RelativeLayout.LayoutParams fltActivityWebParams = (RelativeLayout.LayoutParams) fltActivityWeb.getLayoutParams();
        fltActivityWebParams.topMargin = topMargin;
        // This container is cast only to MarginLayoutParams, so it works under any margin-aware
        // parent. The two casts above require a RelativeLayout parent and throw ClassCastException
        // otherwise.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) pickUpEntranceContainer.getLayoutParams();
        params.topMargin = topMargin;
        FragmentActivity activity = getActivity();
        if (activity != null){
            // These view models are activity-scoped and shared with the activity's other
            // fragments. GiftThrowViewModel is the exception: it is scoped to this fragment even
            // though it is created inside this block.
            fansViewModel = ViewModelProviders.of(activity).get(FansViewModel.class);
            userInfoViewModel = ViewModelProviders.of(activity).get(ShowUserInfoViewModel.class);
            livingRoomInfoViewModel = ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class);
            giftThrowViewModel = ViewModelProviders.of(this).get(GiftThrowViewModel.class);

            // LiveData replays its last value to each new observer. These activity-scoped values
            // are nulled first, so observers registered later in this method start from null
            // instead of a card left by an earlier screen.
            ShowUserInfoViewModel viewModelSafety = userInfoViewModel;
            if (viewModelSafety != null) {
                if (viewModelSafety.userInfoLiveData != null) {
                    viewModelSafety.userInfoLiveData.setValue(null);
                }

                if (viewModelSafety.userCardLiveData != null) {
                    viewModelSafety.userCardLiveData.setValue(null);
                }
            }
        }
        voiceManagerViewModel = ViewModelProviders.of(this).get(VoiceManagerViewModel.class);
        // requireActivity throws IllegalStateException when the fragment is detached, unlike the
        // null-checked block above.
        joinRoomStatusViewModel = ViewModelProviders.of(requireActivity()).get(JoinRoomStatusViewModel.class);
        voiceRoomInfoViewModel = ViewModelProviders.of(requireActivity()).get(VoiceRoomInfoViewModel.class);


        voiceManagerViewModel.getRoomClubInfoLiveData().observe(this, new Observer<GetRoomClubInfoRsp>() {
            @Override
            public void onChanged(GetRoomClubInfoRsp rsp) {
                // Club info is applied only when its owner is the current anchor. A null or
                // mismatched response triggers one more loadRoomClubInfo request, and each further
                // mismatch triggers another.
                if (rsp != null && rsp.lOwnerUid == LivingRoomManager.getInstance().getCurrentAnchorId()) {
                    LivingAudioManager.getInstance().setRoomClubInfo(rsp);
                    // Only iJoinStatus == 1 counts as joined. Every other value is treated as not
                    // joined.
                    LivingAudioInfoFragment.updateJoinStatus(LivingAudioInfoFragment.this, rsp.iJoinStatus == 1);
                } else {
                    LivingAudioInfoFragment.getVoiceManagerViewModel(LivingAudioInfoFragment.this).loadRoomClubInfo();
                }
            }
        });

        voiceRoomInfoViewModel.getCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (mTopView != null) {
                    mTopView.setMemberNum(LivingAudioInfoFragment.formatViewerCount(LivingAudioInfoFragment.this, integer));
                }
            }
        });
        voiceRoomInfoViewModel.getRoomLevel().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (mTopView != null) {
                    mTopView.setLevel(integer);
                }
            }
        });
        joinRoomStatusViewModel.getJoinRoomStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean joined) {
                LivingAudioInfoFragment.updateJoinStatus(LivingAudioInfoFragment.this, joined);
            }
        });

        roomManagerHelper = new RoomManagerHelper(userInfoViewModel);
        if(hsv_wmv!=null)
            hsv_wmv.setShow(true);
        mEnterRoomEffectView.setAnimationEnabled(true);
        lazyLoadWorker = new LazyLoadWorker();

        observeRoomManager();
        observeUserInfo();
        observeManagerViewModels();
        initBattleObserver();
        envelopeViewModel = ViewModelProviders.of(this).get(EnvelopeViewModel.class);
        enveloperHelper = new LivingEnveloperHelper();
        enveloperHelper.init(getContext(), envelopLayout, LivingRoomManager.getInstance().getCurrentRoomId(), envelopeViewModel);

        NiMoMessageBus.getInstance().getOrCreateObservable("show_pk_change_giftpub_location",Integer.class).observeEvent(this, index->{
            EventBusManager.postIfHasSubscriber(new H5BusinessMsgBean<>(2000, H5InfoUtil.buildLivingRoomInfo()));
        });

        //适配pad，刘海屏的状态栏高度
        mTopView.setPadding(0, (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp11) + StatusBarUtil.getStatusBarHeight(CommonApplication.getContext()), 0, 0);
        mTopView.setCallback(new NiMoVoiceTopView.Callback() {
            // Sends an update only when the edited text differs from the previous one. The
            // previous text must be non-null, since equals is called on it.
            private void updateAnnouncementIfChanged(String data, String data2) {
                if (!data.equals(data2)) {
                    LivingAudioInfoFragment.getVoiceManagerViewModel(LivingAudioInfoFragment.this).updateAnnouncement(data2);
                }
            }

            @Override
            protected void onRoomHeadClick(View view) {
                // Uses the activity captured when initViews ran, not a fresh getActivity() call.
                if (!CommonViewUtil.isActivityInvalid(activity)) {
                    if (LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this) == null) {
                        return;
                    }
                    LivingAudioRoomPageDialog.Companion.newInstance(LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).getId(), LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).getAnchorId())
                            .show(getChildFragmentManager(), "LivingAudioRoomPageDialog");
                }
            }

            @Override
            protected void onDiamondClick(View view) {
                LivingAudioInfoFragment.updateString(LivingAudioInfoFragment.this, "vip_tab_type");

                DataTrackerManager.getInstance().track("starshow_ranking_click", null);

                HashMap<String, String> params = new HashMap<>();
                params.put("way", "starshow");
                DataTrackerManager.getInstance().track("live_rank_enter", params);
            }

            @Override
            protected void onFollowAnchorClick(View view) {
                if (UserMgr.getInstance().hasUserInfo()) {
                    LivingAudioInfoFragment.refreshGiftState(LivingAudioInfoFragment.this);
                    // Follow clicks are tracked only for these four sources and only when the
                    // recommend type is >= 0. Other sources send no tracking event.
                    if ("banner".equals(roomId) && LivingRoomManager.getInstance().getRecommendType()>=0){
                        Map<String, String> data = new HashMap<>();
                        data.put("position", LivingRoomManager.getInstance().getRecommendType()+"");
                        DataTrackerManager.getInstance().track("usr/click/follow_frombanner",data);
                    } else if ("home_recommend_lives".equals(roomId) && LivingRoomManager.getInstance().getRecommendType()>=0){
                        Map<String, String> data = new HashMap<>();
                        data.put("position", LivingRoomManager.getInstance().getRecommendType()+"");
                        data.put("streameruid", LivingRoomManager.getInstance().getCurrentAnchorId()+"");
                        DataTrackerManager.getInstance().track("usr/click/follow_fromhot",data);
                    } else if ("game_lives_lists".equals(roomId) && LivingRoomManager.getInstance().getRecommendType()>=0){
                        Map<String, String> data = new HashMap<>();
                        data.put("position", LivingRoomManager.getInstance().getRecommendType()+"");
                        DataTrackerManager.getInstance().track("usr/click/follow_fromrecommend_games",data);
                    } else if ("home_category_lives".equals(roomId) && LivingRoomManager.getInstance().getRecommendType()>=0){
                        Map<String, String> data = new HashMap<>();
                        data.put("position", LivingRoomManager.getInstance().getRecommendType()+"");
                        data.put("streameruid", LivingRoomManager.getInstance().getCurrentAnchorId()+"");
                        data.put("countryid", RegionProvider.getCountryCode());
                        data.put("gameid", LivingRoomManager.getInstance().getGameId()+"");
                        DataTrackerManager.getInstance().track("usr/click/follow_from_homecatagory",data);
                    }
                } else {
                    ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.login_first);
                    Bundle data = new Bundle();
                    data.putInt("templateType", 3);
                    data.putString("from", "show_follow_anchor");
                    LoginUtil.openLogin(getActivity(),4001,data);
                }
            }

            @Override
            protected void onFollowPanelClick(View view, long followCount) {
                if (CommonViewUtil.isActivityInvalid(activity)) {
                    return;
                }

                if (LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this) == null) {
                    return;
                }
                LivingAudioRoomPageDialog.Companion.newInstance(LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).getId(), LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).getAnchorId())
                        .show(getChildFragmentManager(), "LivingAudioRoomPageDialog");
            }

            @Override
            protected void onJoinRoomClick(View view) {
                LivingAudioInfoFragment.callShowGoldRoulette(LivingAudioInfoFragment.this);
            }

            @Override
            protected void onRoomSetClick(View view) {
                LivingAudioInfoFragment.callDismissFirstPayDialog(LivingAudioInfoFragment.this);
            }

            @Override
            protected void onAnnouncementClick(String announcement) {
                CommonTextDialog dialog = new CommonTextDialog(requireActivity());
                String announcementTitle = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voiceroom_announcement);
                String confirm = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.feedback_confirm);
                dialog.setNegativeVisible(false)
                        .setTitleText(announcementTitle)
                        .setMessage(announcement)
                        .setPositiveText(confirm)
                        .setMessageMaxHeight(ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp103))
                        .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onPositiveClick(BaseCommonDialog dialog, View v) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClick(BaseCommonDialog dialog, View v) {
                            }
                        })
                        .show();
            }

            @Override
            protected void onEditAnnouncementClick(String previous) {
                new RoomAnnouncementEditDialog(requireContext(), previous, s2 -> updateAnnouncementIfChanged(previous, s2)).show();
            }

            @Override
            protected void onStarRankClick() {
                LivingAudioInfoFragment.handleStarRankClick(LivingAudioInfoFragment.this);
            }

            @Override
            protected void onViewerCountClick(View view) {
                LivingAudioInfoFragment.updateString(LivingAudioInfoFragment.this, "rank_tab_type");
            }

            @Override
            protected void onViewerItemClick(View view, RoomListUserInfo userInfo) {
                final ShowUserInfoViewModel viewModel = LivingAudioInfoFragment.getShowUserInfoViewModel(LivingAudioInfoFragment.this);
                viewModel.roomStateLiveData.setValue("voice_top_view");
                // For the current user, the live mystery switch is used. Every other user is
                // judged by the list entry's iMysteror flag, where 1 means mystery.
                final boolean mysteryPlayer = userInfo.iMysteror == 1;
                boolean isMyMystery;
                if (userInfo.lUserId == UserMgr.getInstance().getUid()) {
                    IMysteryApi mysteryApi = FeatureManager.getFeature(IMysteryApi.class);
                    isMyMystery = mysteryApi.isMysteryOpen();
                } else {
                    isMyMystery = mysteryPlayer;
                }
                viewModel.queryUserInfoForce(userInfo.lUserId, LivingAudioInfoFragment.getUserId(LivingAudioInfoFragment.this), isMyMystery);
            }
        });

        // Queues the voice rank page with the preload manager.
        WebPreLoadManager.INSTANCE.enqueueUrl(Constant.VOICE_RANK);

        initChildFragments();
        likeProxy = new NiMoLikeProxy(mHearLikeView);

        livingRoomInfoViewModel.currentRoomLiveData.observe(this, roomBeanData -> {
            // Null or partial room info is ignored. Everything below runs again each time a full
            // RoomBean arrives, so each step has to tolerate being repeated for the same fragment.
            if (roomBeanData == null || !roomBeanData.isFullInfo() ) return;

            hideRewardPop(null);

            LivingAudioInfoFragment.setLastTimestamp(LivingAudioInfoFragment.this, roomBeanData.getId());
            // The chat fragment is looked up by its class-name tag. It is created once and
            // re-shown for later rooms. Changing the tag here without changing it in findFragment
            // would add a second copy on every room update.
            BaseFragment fragment = findFragment(LivingShowChatRoomFragment.class.getName());
            if (fragment == null) {
                showFragment(
                        1979908243,
                        LivingShowChatRoomFragment.newInstance(3),
                        LivingShowChatRoomFragment.class.getName());
            } else {
                showOrHideFragment(fragment, LivingShowChatRoomFragment.class.getName(), true);
            }
            LivingAudioInfoFragment.setRoomInfo(LivingAudioInfoFragment.this, roomBeanData);

            // A logged-out user always sees the room as not followed, whatever the server sent.
            if (!UserMgr.getInstance().hasUserInfo()) {
                LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).setFollow(false);
            }

            LivingAudioInfoFragment.getLivingAudioRoomPageViewModel(LivingAudioInfoFragment.this).loadRoomMembers(UserMgr.getInstance().getUid(), LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).getId());
            // bindRoom always receives a non-null bean; an empty RoomBean is used when none is
            // stored.
            mTopView.bindRoom(LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this) != null ? LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this) : new RoomBean());
            LivingAudioInfoFragment.callHideUpMicGuide(LivingAudioInfoFragment.this);

            // onInit clears the state left by the previous room. onComplete then loads rank, room,
            // battle and fall-gift data for roomBeanData, the bean captured by this update.
            lazyLoadWorker.loadLazily(new LazyLoadWorker.InitCallBack() {
                @Override
                public void onInit() {
                    LivingAudioInfoFragment.getLivingShowTopViewModel(LivingAudioInfoFragment.this).clearRankText();
                    LivingAudioInfoFragment.callUpdatePickupLayout(LivingAudioInfoFragment.this);
                    LivingAudioInfoFragment.callHideGiftEffect(LivingAudioInfoFragment.this);
                    LivingAudioInfoFragment.getBattleViewModel(LivingAudioInfoFragment.this).getSwitchResult().setValue(null);
                    GiftDataListManager.getInstance().loadGiftList(roomBeanData);
                }
            }, new LazyLoadWorker.LazyCallBack() {
                @Override
                public void onComplete() {
                    LivingAudioInfoFragment.getLivingShowTopViewModel(LivingAudioInfoFragment.this).loadRankTotal(roomBeanData.getId(), roomBeanData.getAnchorId());
                    LivingAudioInfoFragment.runUpdateRoomInfo(LivingAudioInfoFragment.this, roomBeanData);
                    likeProxy.bindRoom(roomBeanData.getId(), roomBeanData.getAnchorId());
                    LivingAudioInfoFragment.runObserveVoiceRank(LivingAudioInfoFragment.this);
                    // BattleViewModel is created on first use and scoped to the activity, so other
                    // fragments of that activity share the same instance.
                    if (LivingAudioInfoFragment.getBattleViewModel(LivingAudioInfoFragment.this) == null) {
                        LivingAudioInfoFragment.setBattleViewModel(LivingAudioInfoFragment.this, ViewModelProviders.of(getActivity()).get(BattleViewModel.class));
                    }
                    LivingAudioInfoFragment.getBattleViewModel(LivingAudioInfoFragment.this).switchBattle(roomBeanData.getAnchorId(), roomBeanData.getId(), roomBeanData.getRoomType(), roomBeanData.getAnchorCountryCode(), roomBeanData.getRoomSort(), roomBeanData.getBusinessType());
                    LivingAudioInfoFragment.getFallGiftViewModel(LivingAudioInfoFragment.this).requestFallGiftStartInfo(roomBeanData.getId());
                }
            });

            // Leftover game web fragments are removed on every room change, so none of them stays
            // on screen in the new room.
            removeFragmentAsync("GoldWebFragment");  //强制清理
            removeFragmentAsync("LuTurnWebFragment");  //强制清理
            removeFragmentAsync("RouletteWebFragment");  //强制清理
            removeFragmentAsync("FishingWebFragment");  //强制清理

            LivingAudioInfoFragment.getFansViewModel(LivingAudioInfoFragment.this).loadFanIntimate(roomBeanData.getAnchorId());
            LivingAudioInfoFragment.requestUserInfoFor(LivingAudioInfoFragment.this, roomBeanData.getId());
            LivingAudioInfoFragment.refreshRoomStatus(LivingAudioInfoFragment.this);
            LivingAudioInfoFragment.onRoomLoaded(LivingAudioInfoFragment.this);
            LivingAudioInfoFragment.postMessageTo(LivingAudioInfoFragment.this, "server");
        });

        fansViewModel.badgeBaseInfoData.observe(this, badgeBaseInfoView -> {
            // Null info and status 0 are ignored; only other statuses show the badge.
            if (badgeBaseInfoView == null || badgeBaseInfoView.status == 0) return;
            LivingAudioInfoFragment.callShowBadgeView(LivingAudioInfoFragment.this, badgeBaseInfoView);
        });

        fansViewModel.dayIntimateData.observe(this, (FansDayIntimateRsp rsp) -> {
            handleFansDayIntimate(rsp);
        });

        livingRoomInfoViewModel.standbyLiveData.observeEvent(this, new Observer<UserBlockNotify>() {
            @Override
            public void onChanged(UserBlockNotify userBlockNotify) {
                // The fall-gift view is refreshed only for block status 1 on the anchor of the
                // current room.
                if (userBlockNotify != null
                        && userBlockNotify.iBlockStatus == 1
                        && LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this)!=null
                        && userBlockNotify.lAUid == LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).getAnchorId()) {
                    LivingAudioInfoFragment.callRefreshFallGiftView(LivingAudioInfoFragment.this);
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("video_stop", Boolean.class).observeEvent(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean stopped) {
                if (stopped!=null && stopped){
                    // Gift records are reset only on a true stop event; null and false do nothing.
                    GiftRecordManager.getInstance().resetRecords();
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("show_user_info_dialog", AudioUserCardParams.class).observeEvent(this, userCardParams -> {
            if (userCardParams != null) {
                long uid = userCardParams.getUid();
                // Non-positive uids are ignored. The same rule applies to the public-screen user
                // card below.
                if (uid <= 0) return;
                LivingAudioInfoFragment.runFollowUser(LivingAudioInfoFragment.this, uid, userCardParams.getFrom());
            }
        });

        // 公屏人名弹窗
        NiMoMessageBus.getInstance().getOrCreateObservable("show_public_screen_user_info_dialog", UserCardParams.class).observeEvent(this, userCardParams -> {
            if (userCardParams != null) {
                long uid = userCardParams.getUid();
                if (uid <= 0) return;
                LivingAudioInfoFragment.runFollowUser(LivingAudioInfoFragment.this, uid, userCardParams.getFrom());
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("show_user_rank", Integer.class).observeEvent(this, data -> {
            LivingAudioInfoFragment.updateString(LivingAudioInfoFragment.this, "vip_tab_type");
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("show_keyboard_showing", Boolean.class).observeEvent(this, data -> {
            if (data == null) return;
            LivingAudioInfoFragment.updateKeyboardShowing(LivingAudioInfoFragment.this, data);
            // The quick chat row is hidden while the keyboard is showing and restored when it
            // closes.
            mRecyclerViewQuickChat.setVisibility(data ? View.GONE : View.VISIBLE);
        });

        //监听web端关注主播状态下当前房间
        NiMoMessageBus.getInstance().getOrCreateObservable("updateWebFollowList",FollowFromWebEvent.class).observeEvent(this,data->{
            // Only value 1 with a non-empty anchor id is handled. If the id does not parse,
            // anchorId stays 0, so it matches only a room whose anchor id is 0.
            if(data!=null&&data.getValue()==1){
                if(TextUtils.isEmpty(data.getAnchorId())) return;
                long anchorId = 0;
                try {
                    anchorId = Long.parseLong(data.getAnchorId());
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The room bean is re-applied only for the current anchor and only when the user
                // is logged in.
                if(mTopView!=null&&LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this)!=null&&LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).getAnchorId()==anchorId && UserMgr.getInstance().hasUserInfo()) {
                    LivingAudioInfoFragment.runSetRoomBean(LivingAudioInfoFragment.this, LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this));
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("show_login_status_change", Integer.class).observeEvent(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                if (status == 1 && LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this)!=null) {
                    LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).setFollow(true);
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("open_gift_dialog", Integer.class).observeEvent(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer indexGuardian) {
                // Indexes above 1 open the panel at that index. Null, 0 and 1 open the panel at
                // its default tab.
                if (indexGuardian != null && indexGuardian > 1) {
                    openGiftPanelAtIndex(false, indexGuardian);
                } else {
                    openGiftPanel(false);
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("open_gift_dialog_by_tabtype",Integer.class).observeEvent(this,data->{
            if(data!=null){
                openGiftPanelWithCount(data);
            }
        });

        // The payload must be an int[] with at least two slots. Slot 1 is overwritten in place
        // with the bottom panel height, so the sender's array sees the new value. A payload of the
        // wrong type or too short throws, the catch below swallows it, and the event then does
        // nothing.
        NiMoMessageBus.getInstance().getOrCreateObservable("get_gift_box_location_in_window",Object.class).observeEvent(this,data->{
            try {
                int[] arr = (int[]) data;
                arr[1] = mBottomInfoPanel.getHeight();
                fallGiftView.setGiftBoxLocation(arr);
            } catch (Exception e) {

            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_gift_package", Boolean.class).observeEvent(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean needShow) {
                if (needShow != null && needShow) {
                    openGiftPanel(true);
                }
            }
        });

        topViewModel.getRankText().observe(this, data->{
            // Rank text, including the cleared value from clearRankText, is passed straight to the
            // top view.
            mTopView.setRankTotal(data);
        });

        scheduleUpMicGuide();

        NiMoMessageBus.getInstance().getOrCreateObservable("show_follow_repeat", Boolean.class).observeEvent(this, data -> {
            if (data) {
                LivingAudioInfoFragment.runUpdateRoomInfo(LivingAudioInfoFragment.this, LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this));
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("click_daily_reward", Boolean.class).observeEvent(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                DailyRewardFragmentDialog.newInstance(LivingRoomManager.getInstance().getCurrentRoomId(), LivingRoomManager.getInstance().getCurrentAnchorId(), false,1).show(getCompatFragmentManager(), DailyRewardFragmentDialog.TAG);
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("lucky_gifit_web", Integer.class).observeEvent(this, data -> {
            if (data != null) {
                if (LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this) == null) return;
                String url = H5InfoUtil.buildH5Url(Constant.LUCKY_GIFIT_URL, LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this), 2);
                LivingWebViewDialogManager.getInstance().showTransparentWebView(LivingAudioInfoFragment.this.getFragmentManager(), url, "bottom_of_more_function_tag", true);
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("click_operation_activity",Integer.class).observeEvent(this,data->{
            if(data!=null&&LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this)!=null){
                LivingAudioInfoFragment.openOperationActivity(LivingAudioInfoFragment.this, data);
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("open_web_panel",String.class).observeEvent(this,data->{
            if(!TextUtils.isEmpty(data)){
                LogUtil.info("LivingAudioInfoFragment","open web has room info :"+(LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this)!=null));
                if(LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this)==null) {
                    RoomBean roomBean = new RoomBean();
                    roomBean.setAnchorId(LivingRoomManager.getInstance().getCurrentAnchorId());
                    roomBean.setId(LivingRoomManager.getInstance().getCurrentRoomId());
                    LivingWebViewDialogManager.getInstance().showTransparentWebView(getActivity().getSupportFragmentManager(), H5InfoUtil.buildH5Url(UrlUtil.appendAppParams(data), roomBean, 2), "bottom_of_player_game_fragment", true);
                }else{
                    LivingWebViewDialogManager.getInstance().showTransparentWebView(getActivity().getSupportFragmentManager(), H5InfoUtil.buildH5Url(UrlUtil.appendAppParams(data), LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this), 2), "bottom_of_player_game_fragment", true);
                }
                // Resetting the value to an empty string makes the isEmpty guard above skip any
                // redelivery. A later URL, even the same one, is handled as a new event.
                NiMoMessageBus.getInstance().getOrCreateObservable("open_web_panel", String.class).setValue("");
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("click_fanday",Boolean.class).observeEvent(this,data->{
            LivingAudioInfoFragment.openOperationActivity(LivingAudioInfoFragment.this, 240);
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("black_card_web", Boolean.class).observeEvent(this, data -> {
            if (data != null && data && LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this) != null) {
                String url = H5InfoUtil.buildH5Url(UrlUtil.appendAppParams(Constant.BLACK_CARD_URL), LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this), 2);
                LivingWebViewDialogManager.getInstance().showTransparentWebView(LivingAudioInfoFragment.this.getFragmentManager(), url, "bottom_of_more_function_tag", true);
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("first_recharge_web", Boolean.class).observeEvent(this, (data) -> {
            try {
                if (data != null && data) {
                    try {
                        String url = UrlUtil.appendAppParams(Constant.FIRST_CHARGE_URL+"?type=2");
                        CommonExtensionsKt.showSafely(FirstRechargePayWebDialog.Companion.newInstance(url), getChildFragmentManager(), "FirstRechargePayWebDialog");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // 快捷聊天列表
        quickChatAdapter = new QuickChatAdapter(getActivity());
        // Tapping an item sends it as a chat message. For logged-in users the list is then cleared
        // through the bus, and the observer below hides the row.
        quickChatAdapter.setOnItemClickListener((view, data, pos) -> {
            BarrageViewModel barrageViewModel = ViewModelProviders.of(getActivity()).get(BarrageViewModel.class);
            barrageViewModel.sendLinkShowMessage(getContext(), data, LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).getId());
            if (UserMgr.getInstance().hasUserInfo()) {
                //message bus清除数据
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class).setValue(null);
            }
        });
        mRecyclerViewQuickChat.setAdapter(quickChatAdapter);
        mRecyclerViewQuickChat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Clears the quick chat list through the same bus path as an item tap, and only while the
        // list view and its adapter exist.
        delayRunnable = new Runnable() {
            @Override
            public void run() {
                if (mRecyclerViewQuickChat != null && LivingAudioInfoFragment.getQuickChatAdapter(LivingAudioInfoFragment.this) != null) {
                    NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class).setValue(null);
                }
            }
        };
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class).observeEvent(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(ArrayList arrayList) {
                // A null or empty list clears and hides the quick chat row. Integer.MIN_VALUE is
                // written as the manager's position in that case. A non-empty list is shown unless
                // isShowing2 reports true.
                if (arrayList != null && !arrayList.isEmpty()) {
                    LivingAudioInfoFragment.getQuickChatAdapter(LivingAudioInfoFragment.this).setData(arrayList);
                    mRecyclerViewQuickChat.setVisibility(LivingAudioInfoFragment.isShowing2(LivingAudioInfoFragment.this) ? View.GONE : View.VISIBLE);
                } else {
                    LivingAudioInfoFragment.getQuickChatAdapter(LivingAudioInfoFragment.this).clearData();
                    mRecyclerViewQuickChat.setVisibility(View.GONE);
                    QuickChatManager.getInstance().setPosition(Integer.MIN_VALUE);
                }
            }
        });

        dailyRewardViewModel = ViewModelProviders.of(getActivity()).get(DailyRewardViewModel.class);
        dailyRewardViewModel.getTreasureBeanLiveData().observe(this, new Observer<LivingTreasureBean>() {
            @Override
            public void onChanged(LivingTreasureBean bean) {
                    // The bean is stored even when it is null, and the treasure view is refreshed
                    // from the stored bean.
                    treasureBean = bean;
                    LivingAudioInfoFragment.refreshTreasureView(LivingAudioInfoFragment.this);
            }
        });

        audioRoomPageViewModel = ViewModelProviders.of(this).get(LivingAudioRoomPageViewModel.class);
        // For the follow-state result, 1 shows the up-mic guide. Any other value hides it, and 2
        // also shows tip3. Each of the three result observers refreshes the fall-gift views
        // whenever the response is non-null.
        if (audioRoomPageViewModel.getFollowStateResult() != null) {
            audioRoomPageViewModel.getFollowStateResult().observe(this, new Observer<FavorRsp>() {
                @Override
                public void onChanged(FavorRsp rsp) {
                    if (rsp != null) {
                        if (rsp.result == 1) {
                            LivingAudioInfoFragment.setUpMicGuideVisible(LivingAudioInfoFragment.this, true);
                            ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voiceroom_room_info_favourite_tip1));
                        } else {
                            LivingAudioInfoFragment.setUpMicGuideVisible(LivingAudioInfoFragment.this, false);
                            if (rsp.result == 2) {
                                ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voiceroom_room_info_favourite_tip3));
                            }
                        }
                        LivingAudioInfoFragment.runUpdateFallGiftViews(LivingAudioInfoFragment.this);
                    }
                }
            });
        }
        if (audioRoomPageViewModel.getFollowResult() != null) {
            audioRoomPageViewModel.getFollowResult().observe(this, new Observer<FavorRsp>() {
                @Override
                public void onChanged(FavorRsp rsp) {
                    if (rsp != null) {
                        // This mapping is the opposite of the follow-state observer above: result
                        // 1 hides the guide and shows tip2. Any other value shows the guide, and 2
                        // also shows tip3.
                        if (rsp.result == 1) {
                            setUpMicGuideVisible(LivingAudioInfoFragment.this, false);
                            ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voiceroom_room_info_favourite_tip2));
                        } else {
                            setUpMicGuideVisible(LivingAudioInfoFragment.this, true);
                            if (rsp.result == 2) {
                                ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voiceroom_room_info_favourite_tip3));
                            }
                        }
                        LivingAudioInfoFragment.runUpdateFallGiftViews(LivingAudioInfoFragment.this);
                    }
                }
            });
        }
        if (audioRoomPageViewModel.getUnfollowResult() != null) {
            audioRoomPageViewModel.getUnfollowResult().observe(this, new Observer<FavorRsp>() {
                @Override
                public void onChanged(FavorRsp rsp) {
                    if (rsp != null) {
                        // Unfollow result 1 shows the guide. Every other value hides it, and no
                        // toast is shown.
                        setUpMicGuideVisible(LivingAudioInfoFragment.this, rsp.result == 1);
                        LivingAudioInfoFragment.runUpdateFallGiftViews(LivingAudioInfoFragment.this);
                    }
                }
            });
        }

        hideGiftEffect();

        pickupViewModel = ViewModelProviders.of(getActivity()).get(PickupViewModel.class);
        pickupViewModel.getStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
               pickUpEntrance.setPickupStatus(integer);
            }
        });
        pickupViewModel.getSwitchOn().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean integer) {
                if (integer!=null && integer){
                    pickUpEntrance.setVisibility(View.VISIBLE);
                }else{
                    pickUpEntrance.setVisibility(View.GONE);
                }
            }
        });
        pickupViewModel.getLoading().observe(this,(data)->{
            updatePickUpEntrance(data);
        });

        fallGiftLooper = new FallGiftLooper();
        fallGiftViewModel = ViewModelProviders.of(getActivity()).get(FallGiftViewModel.class);
        observeFallGift();

        // These two checks are independent. When both hold, both dialog calls and both toasts run.
        if (LivingRoomManager.getInstance().isMainRoomVisible()) {
            LivingInputBarManager.getInstance().showLandDialog(getChildFragmentManager(), 3, false);
            if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getRoomCategory())) {
                ToastUtil.showTextToast(LivingRoomManager.getInstance().getRoomCategory(), 1);
            }
        }
        if(!TextUtils.isEmpty(LivingRoomManager.getInstance().getPageSource())){
            LivingInputBarManager.getInstance().showLandDialogInternal(getCompatFragmentManager(), 3, false, true,true);
            if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getRoomCategory())) {
                ToastUtil.showTextToast(LivingRoomManager.getInstance().getRoomCategory(), 1);
            }
        }

        // A non-zero room index opens the gift panel at that index after 2000 ms. The giftPanel
        // check skips this if the views are gone by then.
        if (LivingRoomManager.getInstance().getRoomIndex() != 0) {
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    if (giftPanel != null) {
                        openGiftPanelAtIndex(false, LivingRoomManager.getInstance().getRoomIndex());
                        if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getRoomCategory())) {
                            ToastUtil.showTextToast(LivingRoomManager.getInstance().getRoomCategory(), 1);
                        }
                    }
                }
            }, 2000L);
        }
        IMysteryApi mysteryApi = FeatureManager.getFeature(IMysteryApi.class);
        // The viewer list depends on mystery mode, so it is rebuilt whenever the switch changes.
        mysteryApi.observeMysteryOpen().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (mTopView != null) {
                    mTopView.refreshViewerList();
                }
            }
        });
    }

}
