package com.dallevex.nimo.living_room.ui.fragment.show;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.soltatia.keyboard.DisplayUtil;

import butterknife.BindView;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.component.rank_api.IMysteryApi;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ShortPlaySavePlaybackProgressEvent;
import com.dallevex.nimo.event.ShowSubscribeEvent;
import com.dallevex.nimo.gift.bean.AnchorStickerGiftData;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.live_view.wishactivity.AnchorWishContainer;
import com.dallevex.nimo.live_view.wishactivity.AnchorWishViewStubContainer;
import com.dallevex.nimo.live_view.wishactivity.heart.WishHeartManager;
import com.dallevex.nimo.live_view.wishactivity.wish.WishManager;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.fragment.ActivityWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.FragmentTaskFullFragment;
import com.dallevex.nimo.living_room.ui.fragment.GiftPublicBannerFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingGiftEffectFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.manager.TeamPkGiftAnimalHelper;
import com.dallevex.nimo.living_room.ui.manager.TurntableManager;
import com.dallevex.nimo.living_room.ui.utils.ScreenRecordHelper;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoLikeProxy;
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.WatchTimeRewardViewModel;
import com.dallevex.nimo.living_room.ui.widget.WorldBannerRoleAdapter;
import com.dallevex.nimo.living_room.ui.widget.WorldMarqueeView;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.NewSignInTipsLayout;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoHeartLikeView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowTopView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.utils.GuardianUtl;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.GuardianViewModelKt;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.lotterybag.LotteryAnimLayout;
import com.dallevex.nimo.lotterybag.LotteryInteractiveLayout;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.model.AnchorStickViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.screenrecorder.ScreenRecordManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.worldbanner.WorldGiftEffectView;
import com.calnorel.wup.guardianservant.GetGuardianPosRsp;
import com.calnorel.wup.itemtallybase.ItemTallyRsp;
import com.calnorel.wup.nimobase.RoomListUserInfo;
import com.calnorel.wup.wealthseatservant.WealthSeatDetailInfo;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fragment for the show-room overlay. It binds the top bar, quick chat, gift, lottery, wish and
 * turntable views, and routes their clicks to helpers on this class.
 */
public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {
    @BindView(1979909272)
    RecyclerView mRecyclerViewQuickChat;
    @BindView(1979908266)
    ViewGroup clt_activity_container;
    @BindView(1979908426)
    FrameLayout fltActivityWeb;
    @BindView(1979908512)
    FrameLayout giftPanel;
    @BindView(1979908382)
    LotteryAnimLayout mFlAnim;
    @BindView(1979909416)
    FrameLayout dailyTaskWebView;
    @BindView(1979908488)
    FrameLayout fragmentPickMeWebView;
    @BindView(1979908425)
    FrameLayout flowerGiftLayout;
    @BindView(1979909415)
    FrameLayout mBottomInfoPanel;
    @BindView(1979908550)
    NiMoHeartLikeView mHearLikeView;
    @BindView(1979908618)
    ImageView imv_mute;
    @BindView(1979910036)
    ViewStub view_stub_anchor_wish;
    @BindView(1979908513)
    WorldGiftEffectView giftBannerEffectView;
    @BindView(1979908922)
    LotteryInteractiveLayout luckyLotteryEntrance;
    @BindView(1979908342)
    EnterRoomEffectView mEnterRoomEffectView;
    @BindView(1979908556)
    WorldMarqueeView hsv_wmv;
    @BindView(1979909426)
    NiMoShowTopView mTopView;
    @BindView(1979908905)
    NewSignInTipsLayout newSignInTipsLayout;
    @BindView(1979910075)
    ViewStub vsTurntable;

    private TurntableManager turntableManager;

    private QuickChatAdapter quickChatAdapter;
    private RoomBean roomBean;
    AnchorWishViewStubContainer anchorWishContainer;
    private NiMoLikeProxy likeProxy;

    /**
     * When true, restoreRoomState shows the subscribe prompt again.
     */
    private boolean isCountdownRunning ;
    private long countdownMs;
    //主播表情贴图数据
    private AnchorStickerGiftData anchorStickerGiftData = null;
    private boolean chatHidden = false;
    private AnchorStickViewModel anchorStickViewModel;
    private TeamPkGiftAnimalHelper teamPkGiftHelper;
    private WatchTimeRewardViewModel watchTimeRewardViewModel;
    private ShowUserInfoViewModel showUserInfoViewModel;
    private ScreenRecordManager.ScreenRecordListener screenRecordListener;
    private WishManager.OnWishEventListener wishEventListener;

    /**
     * Builds all views bound at creation time. Work that can wait is deferred: initDelayedViews
     * runs one second after this method returns.
     */
    private void initViews() {
        CommonUtil.adaptLayout(mTopView,true);
        CommonUtil.adaptLayout(mBottomInfoPanel,true);
        CommonUtil.adaptLayout(giftPanel,true);
        CommonUtil.adaptLayout(clt_activity_container,true);
        CommonUtil.adaptLayout(fltActivityWeb,true);
        CommonUtil.adaptLayout(mFlAnim,true);
        mEnterRoomEffectView.setLandscape(false);
        scheduleInitShortPlaySwitchCard();
        CommonUtil.adaptLayout(newSignInTipsLayout,true);

        // The room type 2 set here matches the role adapter below and the 2 passed to
        // GiftPublicBannerFragment and the input bar dialogs.
        giftBannerEffectView.setRoomType(2);
        giftBannerEffectView.setRoleAdapter(new WorldBannerRoleAdapter(LivingRoomManager.getInstance().getRoomId(), 2, getContext()));

        ((ConstraintLayout.LayoutParams) fragmentPickMeWebView.getLayoutParams()).topMargin = CommonUtil.getScreenHeight(CommonApplication.getContext()) - (int) (CommonUtil.getScreenWidth(CommonApplication.getContext()) * 1.45f);
        if (hsv_wmv != null) {
            hsv_wmv.setShow(true);
        }
        if (luckyLotteryEntrance != null) {
            // The 6 is in dp and is converted to pixels for the current display before the margin
            // is applied.
            CommonExtensionsKt.updateMargin(luckyLotteryEntrance, DisplayUtil.a(getContext(), 6f));
        }

        imv_mute.setOnClickListener(v -> showVoiceOffToast(v));
        // The top padding equals the status bar height, so the top bar content starts below it.
        // Left and right padding are 12dp each.
        mTopView.setPadding((int) getResources().getDimension(huya.com.libcommon.R.dimen.dp12), StatusBarUtil.getStatusBarHeight(CommonApplication.getContext()), (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp12), 0);

        mTopView.setCallback(new NiMoShowTopView.Callback() {
            @Override
            protected void onInfoClick() {
                // No guardian view model means the click does nothing.
                if (LivingShowInfoFragment.getGuardianViewModel(LivingShowInfoFragment.this) == null) {
                    return;
                }

                boolean isMeYourGuardian = false;
                // Until guardian position data has arrived, getValue() is null and the user is
                // treated as not a guardian. They then get the page for opening a guardianship.
                GetGuardianPosRsp value = (GetGuardianPosRsp) LivingShowInfoFragment.getGuardianViewModel(LivingShowInfoFragment.this)
                        .getGuardianPosData().getValue();
                if (value != null) {
                    isMeYourGuardian = GuardianViewModelKt.isMyGuardian(value);
                }

                String url;
                long pid = LivingRoomManager.getInstance().getAnchorId();
                if (isMeYourGuardian) {
                    url = GuardianUtl.INSTANCE.getGuardianUrl(pid, "live", true, false);
                } else {
                    url = GuardianUtl.INSTANCE.getOpenGuardianUrl(pid, "live", true, false);
                }

                LivingWebViewDialogManager.getInstance()
                        .showFullScreenWebView(LivingShowInfoFragment.this.getFragmentManager(), url, "full_screen_web_view_fragment", true);

            }

            @Override
            protected void onMonthTaskClick() {
                LivingShowInfoFragment.openTaskPanel(LivingShowInfoFragment.this, false);
            }

            @Override
            protected void onDailyTaskClick() {
                // Any exception while building the URL or attaching the fragment is printed, and
                // the task panel stays hidden.
                try {
                    String url = new JsUrlBuilder().startUrl(Constant.DAILY_TASK_LINK).append("_anchorId", "" + LivingRoomManager.getInstance().getAnchorId())
                            .append("_roomId", "" + LivingRoomManager.getInstance().getRoomId())
                            .build();
                    FragmentTaskFullFragment fragmentTaskFullFragment = new FragmentTaskFullFragment();
                    fragmentTaskFullFragment.enableFullScreen();
                    fragmentTaskFullFragment.setHeight(450);
                    fragmentTaskFullFragment.hideTitle();
                    fragmentTaskFullFragment.setUrl(url);
                    fragmentTaskFullFragment.setMarginTop(0);
                    fragmentTaskFullFragment.setOpenDialogListener(new ActivityWebFragment.IOpenDialog() {
                        @Override
                        public void onOpenFragment(String url) {
                        }

                        @Override
                        public void onGiftPanelOpened(int tabType) {
                            NiMoMessageBus.getInstance().with("open_gift_dialog_by_tabtype").setValue(tabType);
                        }

                        @Override
                        public void onGiftPanelClosed(int i) {
                            EventBusManager.postIfHasSubscriber(new EventCenter<>(5001, Integer.valueOf(i)));
                        }

                        @Override
                        public void onOpenDialog(String title, String url, String params) {
                        }
                    });
                    // 1979909416 is the same id bound to dailyTaskWebView. The task page therefore
                    // replaces whatever is in that frame, and only then is the frame made visible.
                    LivingShowInfoFragment.this.replaceFragment(1979909416, fragmentTaskFullFragment, "DailyHelper");
                    LivingShowInfoFragment.this.dailyTaskWebView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onAvatarClick(View view) {
                LivingShowInfoFragment.showRoomContent(LivingShowInfoFragment.this, LivingRoomUtil.ContentType.LIVE);
            }

            @Override
            protected void onFollowClick(View view) {
                // With no room loaded, the follow click is ignored and no event is posted.
                if (LivingShowInfoFragment.getRoomBean(LivingShowInfoFragment.this) == null) return;
                // Playback progress is saved before any of the navigation branches below runs.
                EventBusManager.postIfHasSubscriber(new ShortPlaySavePlaybackProgressEvent("anchorAvatarClick"));
                // The live-house check comes first, so a live-house room never reaches the
                // category 185 branch.
                if (LivingShowInfoFragment.getRoomBean(LivingShowInfoFragment.this).isLiveHouse == 1) {
                    LivingShowInfoFragment.openLiveHouseInfo(LivingShowInfoFragment.this);
                } else if (LivingRoomManager.getInstance().getCategoryId() == 185L) {
                    // For category 185, a logged-out user is sent to login with request code 4035
                    // instead of the anchor page.
                    if (!UserMgr.getInstance().isLogin()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("templateType", 2);
                        bundle.putInt("businessType", 2);
                        bundle.putString("from", "starshow");
                        LoginUtil.openLogin(LivingShowInfoFragment.this.getActivity(), 4035, bundle);
                    } else {
                        LivingShowInfoFragment.openShortPlayAnchor(LivingShowInfoFragment.this);
                    }
                } else {
                    // On the anchor path, the mystery flag passed is always false.
                    LivingShowInfoFragment.refreshPkState(LivingShowInfoFragment.this, LivingShowInfoFragment.getRoomBean(LivingShowInfoFragment.this).getAnchorId(), "from_living_show_anchor", true, false);
                }

            }

            @Override
            protected void onNoticeClick(View view) {
                LivingShowInfoFragment.forwardCloseRoom(LivingShowInfoFragment.this);
            }

            @Override
            protected void onAnchorDailyTaskClick() {
                Map<String, String> map = new HashMap<>();
                map.put("udbid", "" + LivingRoomManager.getInstance().getAnchorId());
                map.put("category_id", "" + LivingRoomManager.getInstance().getCategoryId());
                DataTrackerManager.getInstance().track("click/liveroom_dailytask_level", map);
                String url = new JsUrlBuilder().startUrl(Constant.NEW_DAILY_TASK)
                        .append("_roomId", String.valueOf(LivingShowInfoFragment.getRoomId(LivingShowInfoFragment.this)))
                        .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getAnchorId())).build();

                EventBusManager.postIfHasSubscriber(new EventCenter<>(48, url));
            }

            @Override
            protected void onShareClick(View view) {
                LivingShowInfoFragment.dispatchGc(LivingShowInfoFragment.this, "online_tab_type");
                DataTrackerManager.getInstance().track("starshow_viewerlist_click", null);
            }

            @Override
            protected void onUserClick(View view, RoomListUserInfo userInfo) {
                LivingShowInfoFragment.dispatchOverState(LivingShowInfoFragment.this);
                // Only iMysteror == 1 counts as mysterious. Every other value shows the user
                // normally.
                boolean isMysterious = userInfo.iMysteror == 1;
                // for the current user, the mystery state comes from the local mystery switch
                boolean showMysterious = userInfo.lUserId == UserMgr.getInstance().getUserId()
                        ? ((IMysteryApi) FeatureManager.getFeature(IMysteryApi.class)).isMysteryOpen() : isMysterious;
                LivingShowInfoFragment.refreshPkState(LivingShowInfoFragment.this, userInfo.lUserId, "from_show_top_audience", false, showMysterious);
            }
        });

        likeProxy = new NiMoLikeProxy(mHearLikeView);
        quickChatAdapter = new QuickChatAdapter(getActivity());
        quickChatAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String item, int position) {
                // Quick chat items are not sent until a room is loaded.
                if (LivingShowInfoFragment.getRoomBean(LivingShowInfoFragment.this) == null) return;

                ViewModelProviders.of(LivingShowInfoFragment.this.getActivity()).get(BarrageViewModel.class)
                        .sendBarrage(LivingShowInfoFragment.this.getContext(), item, LivingShowInfoFragment.getRoomBean(LivingShowInfoFragment.this).getId());
                // After a send, null is posted to the quick chat channel, but only for logged-in
                // users.
                if (UserMgr.getInstance().isLogin()) {
                    NiMoMessageBus.getInstance().withType("messagebus_living_quick_chat", ArrayList.class)
                            .setValue(null);
                }
            }
        });
        mRecyclerViewQuickChat.setAdapter(quickChatAdapter);
        mRecyclerViewQuickChat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // The anchor id comes from roomBean when it is set, otherwise from LivingRoomManager. The
        // room id always comes from LivingRoomManager.
        turntableManager = new TurntableManager(this, vsTurntable, roomBean != null ? roomBean.anchorId :
                LivingRoomManager.getInstance().getAnchorId(), LivingRoomManager.getInstance().getRoomId());
        luckyLotteryEntrance.setOnClickListener(view -> {
            refreshLotteryEntrance(view);
        });
        teamPkGiftHelper = new TeamPkGiftAnimalHelper(this, flowerGiftLayout);
        // Runs one second after initViews, not during the first layout.
        postDelayedTask(() -> initDelayedViews(), 1000L);
    }


    /**
     * The listener is detached before stop() and then cleared, so a second call skips the removal
     * but still calls stop(). The finished file is reported only when finish is true and an output
     * path exists.
     */
    private void stopScreenRecord(boolean finish) {
        if (screenRecordListener != null) {
            ScreenRecordManager.getInstance().removeListener(screenRecordListener);
            screenRecordListener = null;
        }
        ScreenRecordManager.getInstance().stop();
        if (finish && !TextUtils.isEmpty(ScreenRecordManager.getInstance().getOutputPath())) {
            ScreenRecordHelper.INSTANCE.notifyFinished(new File(ScreenRecordManager.getInstance().getOutputPath()));
        }
    }

    /**
     * Static accessors like this one let code outside the instance set private state or call
     * private handlers.
     */
    static void setAnchorStickerGiftData(LivingShowInfoFragment fragment, AnchorStickerGiftData data) {
        fragment.anchorStickerGiftData = data;
    }

    static void accessHandleText(LivingShowInfoFragment fragment, String text) {
        fragment.handleText(text);
    }

    /**
     * Reapplies room state carried by LivingRoomManager. The branches are not exclusive, so the
     * enter toast is shown once for each branch that applies.
     */
    private void restoreRoomState() {
        if (isCountdownRunning) {
            shouldShowSubscribe(new ShowSubscribeEvent());
        }
        //打开键盘
        if (LivingRoomManager.getInstance().isOpenInputBar()) {
            // The input dialog opens only in portrait. The enter toast below is shown in either
            // orientation.
            if (!CommonViewUtil.isLandscape(getActivity())) {
                LivingInputBarManager.getInstance().showLandDialog(getChildFragmentManager(), 2, false);
            }
            if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getEnterToast())) {
                ToastUtil.showTextToast(LivingRoomManager.getInstance().getEnterToast(), 1);
            }
        }
        // Preset input text opens the dialog through the internal variant with the compat fragment
        // manager, also only in portrait.
        if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getPresetInputText())) {
            if (!CommonViewUtil.isLandscape(getActivity())) {
                LivingInputBarManager.getInstance().showLandDialogInternal(getCompatFragmentManager(), 2, false, true, true);
            }
            if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getEnterToast())) {
                ToastUtil.showTextToast(LivingRoomManager.getInstance().getEnterToast(), 1);
            }
        }
        // A tab type of 0 means no gift panel. Any other value opens the panel on that tab after
        // two seconds, together with the enter toast.
        if (LivingRoomManager.getInstance().getGiftTabType() != 0) {
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    LivingShowInfoFragment.this.showGiftPanelWithTab(false, LivingRoomManager.getInstance().getGiftTabType());
                    if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getEnterToast())) {
                        ToastUtil.showTextToast(LivingRoomManager.getInstance().getEnterToast(), 1);
                    }
                }
            }, 2000L);
        }
    }

    /**
     * Creates the wish container over its ViewStub and registers a listener on the WishManager
     * singleton. That listener stays registered until unregisterWishListener runs.
     */
    private void initWishContainer() {
        anchorWishContainer = new AnchorWishViewStubContainer(view_stub_anchor_wish);
        anchorWishContainer.setOnTallyRecordClickListener(new AnchorWishContainer.OnTallyRecordClickListener() {
            @Override
            public void onTallyRecordClick(int i) {
                Map<String, String> map = new HashMap<>();
                map.put("anchorId", "" + LivingRoomManager.getInstance().getAnchorId());
                DataTrackerManager.getInstance().track("usr/wish/click", map);

                String url = new JsUrlBuilder().startUrl((String) AppConfig.WISH_RECORD_URL.getValue())
                        .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getAnchorId())).build();
                LivingWebViewDialogManager.getInstance().showBottomWebView(LivingShowInfoFragment.this.getCompatFragmentManager(), url, "bottom_of_anchor_wish_tag");
            }
        });
        anchorWishContainer.setOnWealthSeatClickListener(new AnchorWishContainer.OnWealthSeatClickListener() {
            @Override
            public void onWealthSeatClick(int index, WealthSeatDetailInfo seatInfo) {
                LivingShowInfoFragment.dispatchNc(LivingShowInfoFragment.this, seatInfo);
                DataTrackerManager.getInstance().track("usr/click/superseat/liveroom", null);
            }
        });
        anchorWishContainer.setOnHeartClickListener(new AnchorWishContainer.OnHeartClickListener() {
            @Override
            public void onHeartClick(int position, int roomType) {
                WishHeartManager.INSTANCE.fetchHeartStatus(new Function1<Long, Unit>() {

                    @Override
                    public Unit invoke(Long heartCount) {
                        // The heart count returned by fetchHeartStatus is inserted into the toast
                        // text.
                        ToastUtil.showShortTextAlias(LivingShowInfoFragment.this.getString(com.dallevex.nimo.libpayment.R.string.new_send_heart5, heartCount.toString()));
                        return null;
                    }
                });

                Map<String, String> map = new HashMap<>();
                map.put("udbid_", "" + LivingRoomManager.getInstance().getAnchorId());
                // The room type is read from the current room bean value and sent under
                // category_id_.
                map.put("category_id_", "" + ((RoomBean) LivingRoomManager.getInstance().getRoomBeanData().getValue()).getRoomType());
                DataTrackerManager.getInstance().track("click/wish_loveheart", map);
            }
        });
        wishEventListener = new WishManager.OnWishEventListener() {
            @Override
            public void onWishEvent(ItemTallyRsp curTally) {
                LivingShowInfoFragment.dispatchItemTally(LivingShowInfoFragment.this, curTally);
            }
        };
        WishManager.INSTANCE.addWishEventListener(wishEventListener);
    }

    /**
     * Assumes initWishContainer has already run, because anchorWishContainer is released without a
     * null check. The WishManager listener is removed only if it was created.
     */
    private void unregisterWishListener() {
        anchorWishContainer.release();
        if (wishEventListener != null) {
            WishManager.INSTANCE.removeWishEventListener(wishEventListener);
        }
    }

    static void setCountdownMs(LivingShowInfoFragment fragment, long countdownMs) {
        fragment.countdownMs = countdownMs;
    }

    static void accessHandleType(LivingShowInfoFragment fragment, int type) {
        fragment.handleType(type);
    }

    /**
     * 1979909415 is the id bound to mBottomInfoPanel, so the bottom info fragment lives in that
     * panel. Room views, observers and the default mode are set up only after the three child
     * fragments are added.
     */
    private void initChildFragments() {
        addChildFragment(1979909415, new LivingShowBottomInfoFragment(), "LivingShowBottomInfoFragment");
        addChildFragment(1979908443, LivingGiftEffectFragment.newInstance(), "LivingGiftEffectFragment");
        addChildFragment(1979908525, GiftPublicBannerFragment.newInstance(2, false), GiftPublicBannerFragment.TAG);
        prepareRoomViews();
        setupObservers();
        updateMode("default");
    }

    /**
     * Does nothing when there is no room bean, when the user is logged out, or when the view model
     * has not been created yet.
     */
    private void requestAnchorUserInfo(RoomBean bean) {
        if (bean != null && UserMgr.getInstance().isLogin()) {
            ShowUserInfoViewModel model = showUserInfoViewModel;
            if (model != null) {
                model.requestUserInfo(bean.getAnchorId());
            }
        }
    }

    /**
     * Requests stickers only for a loaded room. anchorStickViewModel must already exist when a
     * room is set.
     */
    private void refreshAnchorSticker() {
        RoomBean bean = roomBean;
        if (bean != null) {
            anchorStickViewModel.requestAnchorSticker(bean.anchorId);
        }
    }

    static void setChatHidden(LivingShowInfoFragment fragment, boolean hidden) {
        fragment.chatHidden = hidden;
    }

    static void accessHandleSwitch(LivingShowInfoFragment fragment, boolean enabled) {
        fragment.handleSwitch(enabled);
    }

}
