package com.dallevex.nimo.living_room.ui.fragment.show;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.component.rank.repository.model.RealTimeViewModel;
import com.dallevex.nimo.component.rank.repository.model.ShowPage;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.ActivityWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.AirborneMainFragment;
import com.dallevex.nimo.living_room.ui.fragment.FragmentTaskFullFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingShowFirstPayDialog;
import com.dallevex.nimo.living_room.ui.fragment.WealthSeatInfoFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.livehouse.LiveHouseProgramInfoView;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LiveHouseViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowTopViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.RobStarViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowLoveViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.WatchTimeRewardViewModel;
import com.dallevex.nimo.living_room.ui.widget.doublemothtask.DoubleMonthTaskView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoMultiLinkInfoView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowTopView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.DailyTaskViewModel;
import com.dallevex.nimo.livingroom.viewmodel.GuardianViewModel;
import com.dallevex.nimo.livingroom.viewmodel.InspectionViewModel;
import com.dallevex.nimo.livingroom.viewmodel.LiveSubtitleViewModel;
import com.dallevex.nimo.livingroom.viewmodel.SendPatViewModel;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.lottery.LotteryInteractiveViewModel;
import com.dallevex.nimo.lotterybag.LotteryUiStatus;
import com.dallevex.nimo.model.AnchorStickViewModel;
import com.dallevex.nimo.pk.TeamPkResultDialog;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.widget.AnchorStickerView;
import com.calnorel.wup.linkmicserverbase.LinkMicUserInfo;
import com.calnorel.wup.liveconfigservant.GetInteractiveStickerRsp;
import com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountRsp;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.UserInfo;
import com.calnorel.wup.pkbase.TeamPKOver;
import com.calnorel.wup.sendpat.SendPatNotify;
import com.calnorel.wup.showlevelservant.GetShowLevelPanelRsp;
import com.calnorel.wup.wealthseatservant.WealthSeatDetailInfo;
import com.calnorel.wup.yellowcartservant.ShelfGoods;
import huya.com.libcommon.utils.SystemUI;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 真人秀直播间
 */

public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {

    @BindView(R.id.mtop_view)
    NiMoShowTopView mTopView;

    private AnchorStickViewModel anchorStickViewModel;

    @BindView(R.id.fragment_wealth_seat_info)
    FrameLayout fragmentWealthSeatInfo;

    @BindView(R.id.flt_activity_web)
    FrameLayout fltActivityWeb;

    @BindView(R.id.view_stub_multi_link_info_view)
    ViewStub view_stub_multi_link_info_view;

    @BindView(R.id.view_stub_send_pat_guide)
    ViewStub view_stub_send_pat_guide;

    NiMoMultiLinkInfoView multiLinkInfoView;

    AnchorStickerView anchorStickerView;

    LiveHouseProgramInfoView liveHouseProgramInfoView;

    private SendPatNotify sendPatNotify;

    private ShowUserInfoViewModel showUserInfoViewModel;

    private LivingShowTopViewModel topViewModel;

    private FansViewModel fansViewModel;

    private DailyRewardViewModel dailyRewardViewModel;

    private DailyTaskViewModel dailyTaskViewModel;

    private LiveHouseViewModel liveHouseViewModel;

    private GuardianViewModel guardianViewModel;

    private WatchTimeRewardViewModel watchTimeRewardViewModel;

    private RobStarViewModel robStarViewModel;

    private RealTimeViewModel realTimeViewModel;

    private InspectionViewModel inspectionViewModel;

    private ShowLoveViewModel showLoveViewModel;

    private SendPatViewModel sendPatViewModel;

    private BattleViewModel battleViewModel;

    private LiveSubtitleViewModel liveSubtitleViewModel;

    private YellowCartViewModel yellowCartViewModel;

    private LotteryInteractiveViewModel lotteryViewModel;

    private RoomBean roomBean;

    private FragmentTaskFullFragment taskFullFragment2;

    private LivingShowFirstPayDialog.IFirstPayListener firstPayListener;

    private boolean firstPayShown = false;

    FrameLayout floatingContainer;

    NiMoAnimationView effectAnimationView;

    TextView pkTipView;

    /**
     * Package-level static accessors that let other classes reach this fragment's private state
     * and handlers.
     */
    static RobStarViewModel getRobStarViewModel(LivingShowInfoFragment fragment) {
        return fragment.robStarViewModel;
    }

    static void forwardLinkMicUser(LivingShowInfoFragment fragment, LinkMicUserInfo info) {
        fragment.openLinkMicUser(info);
    }

    static SendPatViewModel getSendPatViewModel(LivingShowInfoFragment fragment) {
        return fragment.sendPatViewModel;
    }

    static void forwardStickerList(LivingShowInfoFragment fragment, boolean isFullScreen, ArrayList stickerList) {
        fragment.applyStickerList(isFullScreen, stickerList);
    }

    static boolean isFirstPayShown(LivingShowInfoFragment fragment) {
        return fragment.firstPayShown;
    }

    static void forwardDeferredUpdate(LivingShowInfoFragment fragment) {
        fragment.handleDeferredUpdate();
    }

    static ShowUserInfoViewModel getShowUserInfoViewModel(LivingShowInfoFragment fragment) {
        return fragment.showUserInfoViewModel;
    }

    static void forwardDeferredRefresh(LivingShowInfoFragment fragment) {
        fragment.handleDeferredRefresh();
    }

    /**
     * Call only after every view model field is assigned, since each observer dereferences its
     * field directly. Observers are bound to the fragment's lifecycle, so updates arrive only
     * while it is at least started. Manager events are hooked first and the remaining view models
     * last.
     */
    private void observeViewModels() {
        observeManagerEvents();
        fansViewModel.badgeListData.observe(this, rsp -> {
            handleBadgeInfo(rsp);
        });
        fansViewModel.badgeBaseInfoData.observe(this, view -> {
            handleFanBadge(view);
        });
        fansViewModel.dayIntimateData.observe(this, this::showFansDayIfNeeded);
        guardianViewModel.getGuardianListLive().observe(this, rsp -> {
            showGuardianInfo(rsp);
        });
        topViewModel.getRankText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                mTopView.setRankTotal(title);
            }
        });

        dailyRewardViewModel.getTreasureBeanLiveData().observe(this, treasureBean -> {
            setTreasureBean(treasureBean);
        });
        dailyTaskViewModel.getStarLevelLive().observe(this, rsp -> {
            handleStarLevel(rsp);
        });
        dailyTaskViewModel.getDailyTaskLive().observe(this, rsp -> {
            handleStarTask(rsp);
        });

        watchTimeRewardViewModel.getNewUserWatchLiveData().observe(this, rsp -> {
            handleNewUserWatch(rsp);
        });

        watchTimeRewardViewModel.getFinishResultLiveData().observe(this, rsp -> {
            handleFinishNewUserWatch(rsp);
        });

        robStarViewModel.getAnchorGiftInfo().observe(this, rsp -> {
            showTopGiftRank(rsp);
        });

        realTimeViewModel.getRankLiveData().observe(this, bean -> {
            updateRankBean(bean);
        });

        realTimeViewModel.getLevelPanelLiveData().observe(this, new Observer<GetShowLevelPanelRsp>() {
            @Override
            public void onChanged(GetShowLevelPanelRsp showLevelPanelRsp) {
                // Maps panelType to a month-task state. Type 1, any unlisted type, a null response
                // and a null panel all give NO_SHOW; types 4, 5 and 6 share LEVEL_UP. For example,
                // 5 gives LEVEL_UP and 8 gives NO_SHOW. The response is still passed on even when
                // null.
                DoubleMonthTaskView.Status status = DoubleMonthTaskView.Status.NO_SHOW;
                if (showLevelPanelRsp != null && showLevelPanelRsp.showLevelActPanel != null) {
                    int panelType = showLevelPanelRsp.showLevelActPanel.panelType;
                    if (panelType == 1) {
                        status = DoubleMonthTaskView.Status.NO_SHOW;
                    } else if (panelType == 2) {
                        status = DoubleMonthTaskView.Status.INIT;
                    } else if (panelType == 3) {
                        status = DoubleMonthTaskView.Status.NORMAL;
                    } else if (panelType == 4 || panelType == 5 || panelType == 6) {
                        status = DoubleMonthTaskView.Status.LEVEL_UP;
                    } else if (panelType == 7) {
                        status = DoubleMonthTaskView.Status.FULL_LEVEL;
                    }
                }
                mTopView.updateMonthTask(status, showLevelPanelRsp);
            }
        });

        realTimeViewModel.getPageLiveData().observe(this, new Observer<ShowPage>() {
            @Override
            public void onChanged(ShowPage page) {
                mTopView.updateRankFlip(page);
            }
        });

        showUserInfoViewModel.fanCountLiveData.observe(this, new Observer<GetRelationShipAndFanCountRsp>() {
            @Override
            public void onChanged(GetRelationShipAndFanCountRsp rsp) {
                if (rsp != null && mTopView != null) {
                    // Any nonzero relationship counts as following. The raw relationship value is
                    // still passed on in the event.
                    updateFollowState(LivingShowInfoFragment.this, rsp.relationship != 0);
                    LivingRoomManager.getInstance().getAutoPlayState().setPropertiesValue(rsp.relationship != 0);
                    EventBusManager.postIfHasSubscriber(new LivingFollowStatusEvent(getRoomBean(LivingShowInfoFragment.this).getAnchorId(), rsp.relationship));
                }
            }
        });

        anchorStickViewModel.getInteractiveStickerData().observe(this, new Observer<GetInteractiveStickerRsp>() {
            @Override
            public void onChanged(GetInteractiveStickerRsp rsp) {
                if (rsp != null) {
                    // A null response is ignored. Interactive stickers are always applied in the
                    // non-full-screen layout.
                    applyStickerList(false, rsp.vINStickerList);
                }
            }
        });

        showUserInfoViewModel.linkMicListLiveData.observe(this, rsp -> {
            updateLinkMicUsers(rsp);
        });

        liveHouseViewModel.getDirectorShowLiveData().observe(this, rsp -> {
            updateProgramInfo(rsp);
        });

        inspectionViewModel.getPermissionLive().observe(this, pkEnable -> {
            onPkStateChanged(pkEnable);
        });

        showLoveViewModel.getLoveLiveData().observe(this, isAdmin -> {
            handleAdminState(isAdmin);
        });

        showUserInfoViewModel.userInfoLiveData.observe(this, new Observer<GetUserInfoRsp>() {
            @Override
            public void onChanged(GetUserInfoRsp rsp) {
                if (rsp != null && rsp.tUserInfo != null) {
                    UserInfo userInfo = rsp.tUserInfo;
                    // Only iIsMysteryMan equal to 1 marks the user as a mystery user.
                    handleUserInfo(LivingShowInfoFragment.this, userInfo, "from_show_barrage", (userInfo.iIsMysteryMan == 1));
                }
            }
        });

        battleViewModel.getSwitchResult().observe(this, new Observer<BattleSwitchRsp.DataBean>() {
            @Override
            public void onChanged(BattleSwitchRsp.DataBean dataBean) {
                // The web container is hidden when there is no link, no room bean, incomplete room
                // info, or the room is a live house. The null check has to come before isFullInfo.
                if (dataBean == null || dataBean.getLinkUrl() == null || getRoomBean(LivingShowInfoFragment.this) == null || !getRoomBean(LivingShowInfoFragment.this).isFullInfo() || getRoomBean(LivingShowInfoFragment.this).isLiveHouse == 1) {
                    fltActivityWeb.setVisibility(View.GONE);
                } else {
                    handleStringUpdate(LivingShowInfoFragment.this, dataBean.getLinkUrl());
                }
            }
        });

        lotteryViewModel.getStatusLiveData().observe(this, new Observer<LotteryUiStatus>() {
            @Override
            public void onChanged(LotteryUiStatus uiStatus) {
                forwardLotteryStatus(LivingShowInfoFragment.this, uiStatus);
            }
        });
        // Issued after the status observer is attached, so the result reaches it.
        lotteryViewModel.requestGiftLuckyBag(LivingRoomManager.getInstance().getCurrentRoomId());

        yellowCartViewModel.getShelfGoodsList().observe(this, new Observer<List<ShelfGoods>>() {
            @Override
            public void onChanged(List shelfGoodList) {
                forwardChannelList(LivingShowInfoFragment.this, shelfGoodList);
            }
        });

        yellowCartViewModel.getShelfStateLive().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer shelfState) {
                // Null shelf states are dropped instead of being forwarded.
                if (shelfState != null) {
                    forwardInt(LivingShowInfoFragment.this, shelfState);
                }
            }
        });

        observeRemainingViewModels();
    }

    private void showActivityWeb(String url) {
        ActivityWebFragment activityWebFragment = ActivityWebFragment.newInstance();
        activityWebFragment.setOpenDialogListener(new ActivityWebFragment.IOpenDialog() {
            @Override
            public void onOpenFragment(String url) {
                // Only the exact value "01" closes the room. Any other value is ignored.
                if (TextUtils.equals("01", url)) {
                    forwardCloseRoom(LivingShowInfoFragment.this);
                }
            }

            @Override
            public void onGiftPanelOpened(int tabPosition) {
                openGiftPanelWithType(tabPosition);
            }

            @Override
            public void onGiftPanelClosed(int type) {
                showGiftPanelWithTab(false, type);
            }

            @Override
            public void onOpenDialog(String enterUrl, String type, String value) {
                // Type "0" and an empty or null type both open the URL directly. Type "1" posts
                // the URL as event 48. Any other type does nothing.
                if (TextUtils.equals("0", type)) {
                    forwardOpenUrl(LivingShowInfoFragment.this, enterUrl);
                } else if (TextUtils.equals("1", type)) {
                    EventBusManager.postIfHasSubscriber(new EventCenter<Object>(48, enterUrl));
                } else if (TextUtils.isEmpty(type)) {
                    forwardOpenUrl(LivingShowInfoFragment.this, enterUrl);
                }
            }
        });
        // The fragment is configured before it is placed in the container, and the container is
        // made visible only after the replace.
        activityWebFragment.markFixedSize();
        activityWebFragment.setUrl(url);
        replaceFragment(R.id.flt_activity_web, activityWebFragment, "ActivityWebFragment");
        fltActivityWeb.setVisibility(View.VISIBLE);

        Map<String, String> map = new HashMap<>();
        map.put("from", "click");
        DataTrackerManager.getInstance().track("usr/click/room_sevent", map);
    }

    private void showSendPatGuide(SendPatNotify sendPatNotify) {
        // A ViewStub can be inflated only once, so the stub field is cleared and later calls reuse
        // the cached views.
        if (view_stub_send_pat_guide != null) {
            floatingContainer = (FrameLayout) view_stub_send_pat_guide.inflate();
            view_stub_send_pat_guide = null;
            pkTipView = floatingContainer.findViewById(R.id.tv_pk_tips);
            effectAnimationView = floatingContainer.findViewById(R.id.pk_tip_animator);
        }
        // While an animation is running, a new notify is dropped rather than restarting it. The
        // notify is stored only when it actually plays.
        if (effectAnimationView != null && !effectAnimationView.isAnimating() && floatingContainer != null && pkTipView != null && effectAnimationView != null) {
            floatingContainer.setVisibility(View.VISIBLE);
            pkTipView.setVisibility(View.VISIBLE);
            effectAnimationView.setVisibility(View.VISIBLE);

            Context context = getContext();
            if (pkTipView != null) {
                // A logged-out user gets the plain guide text. If user info is present, the block
                // below replaces it with the personalised text.
                if (!UserMgr.getInstance().isLogged()) {
                    if (context != null) {
                        pkTipView.setText(context.getResources().getString(com.dallevex.nimo.libpayment.R.string.liveshow_follow_guide11));
                    }
                }

                if (UserMgr.getInstance().getUserInfo() != null) {
                    if (context != null) {
                        String userNickName = UserMgr.getInstance().getUserInfo().nickName;
                        // A null nickname becomes empty so that format and indexOf below do not
                        // receive null.
                        if (userNickName == null) {
                            userNickName = "";
                        }
                        try {
                            String format = String.format(context.getResources().getString(com.dallevex.nimo.libpayment.R.string.liveshow_follow_guide2), userNickName);

                            // Only the nickname is highlighted. For a format of "Hi %s!" and the
                            // nickname "Ann", the text is "Hi Ann!", i is 3 and i2 is 6. If the
                            // formatted text does not contain the nickname, i is -1 and setSpan
                            // throws; the catch then leaves the earlier text in place.
                            int i = format.indexOf(userNickName);
                            int i2 = i + userNickName.length();
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, huya.com.libcommon.R.color.color_FFE14D)), i, i2, 18);
                            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), i, i2, 18);
                            pkTipView.setText(spannableStringBuilder);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            this.sendPatNotify = sendPatNotify;
            // Old listeners are cleared first so that repeated shows do not stack callbacks on the
            // same view.
            effectAnimationView.removeAllAnimatorListeners();
            effectAnimationView.removeAllUpdateListeners();
            effectAnimationView.addAnimatorUpdateListener(animation -> animatePkTipAlpha(animation));
            effectAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                // A normal end hides only the container. A cancel also hides the tip and the
                // animation view.
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (floatingContainer != null) {
                        floatingContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    if (pkTipView != null) {
                        pkTipView.setVisibility(View.GONE);
                        if (effectAnimationView != null) {
                            effectAnimationView.setVisibility(View.GONE);
                        }
                        if (floatingContainer != null) {
                            floatingContainer.setVisibility(View.GONE);
                        }
                    }
                }
            });
            effectAnimationView.playAnimation();
        }
    }

    private void inflateMultiLink() {
        // Inflated once, the same way as the send-pat guide. The top margin adds the status bar
        // height and dp5 to the first dimension.
        if (view_stub_multi_link_info_view != null) {
            multiLinkInfoView = (NiMoMultiLinkInfoView) view_stub_multi_link_info_view.inflate();
            view_stub_multi_link_info_view = null;
            int marginTop = ResourceUtils.getDimensionPixelSize(2131169375) + SystemUI.getStatusBarHeight() + ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp5);
            setViewTopMargin(multiLinkInfoView, marginTop);
            attachLayoutListener(multiLinkInfoView);
            adjustSwitchContainerTranslation("inflateMultiLink");
        }
    }

    private void layoutViews() {
        attachLayoutListener(multiLinkInfoView);
        attachLayoutListener(anchorStickerView);
    }

    private void initFirstPayListener() {
        firstPayListener = new LivingShowFirstPayDialog.IFirstPayListener() {
            @Override
            public void onFirstPay(GiftItem giftItem, int sendGitNum) {
                // A logged-out user is sent to login with request code 4004 and no gift is sent. A
                // null gift is also ignored.
                if (!UserMgr.getInstance().isLogged()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "live_gift");
                    bundle.putInt("templateType", 1);
                    LoginUtil.openLoginFromFragment(LivingShowInfoFragment.this, 4004, bundle);
                    return;
                }
                if (giftItem == null) {
                    return;
                }
                FragmentActivity sendGiftActivity = LivingShowInfoFragment.this.getActivity();
                // The GiftViewModel is scoped to the activity, so the gift is sent only while that
                // activity exists and is not destroyed.
                if (sendGiftActivity != null && !CommonViewUtil.isActivityDestroyed(sendGiftActivity)) {
                    GiftViewModel giftViewModel = ViewModelProviders.of(sendGiftActivity).get(GiftViewModel.class);
                    giftViewModel.sendGiftInternal(
                            sendGiftActivity
                            , (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(), giftItem, "", sendGitNum, "", 0, false, null, null, null,
                            new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    Bundle bundle = new Bundle();
                                    // Display type 1 is tracked as "first_a"; every other value is
                                    // tracked as "first_b".
                                    bundle.putString("from", getDisplayType(LivingShowInfoFragment.this) == 1 ? "first_a" : "first_b");
                                    bundle.putInt("businessFrom", 2);
                                    bundle.putString("resource", "charge");
                                    PageFly.startPageWithExtras(LivingShowInfoFragment.this.getActivity(), "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                                }
                            });
                }
            }
        };
    }

    private void showUserCard(long anchorId) {
        UserCardDialog userCardDialog = new UserCardDialog.AudienceUserCardBuilder(anchorId).setFrom("from_real_time_top5").build();
        // Shown only when the dialog accepts the current activity. It uses the child fragment
        // manager so that it belongs to this fragment.
        if (userCardDialog.canShowDialog(getActivity())) {
            userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    private void showTeamPkResult(TeamPKOver over) {
        LogUtil.info("TeamPk", "showTeamPkResult:" + over.iResult);
        // The result dialog is skipped when there is no room bean or the fragment has no activity.
        if (roomBean != null && getActivity() != null) {
            TeamPkResultDialog dialog = new TeamPkResultDialog(getActivity(), over, roomBean.anchorId);
            dialog.show();
        }
    }

    private void showAirborneMain() {
        AirborneMainFragment airborneMainFragment = AirborneMainFragment.newInstance(LivingRoomManager.getInstance().getCurrentRoomId());
        airborneMainFragment.setMode(2);
        showFragment(R.id.fl_task_fragment, airborneMainFragment, "AirborneMainFragment");
    }

    private void showWealthSeatInfo(WealthSeatDetailInfo wealthSeatDetailInfo) {
        // Nothing is shown without a valid activity. The container is made visible only after the
        // fragment has been placed in it.
        if (CommonViewUtil.isValidActivity(getActivity())) {
            WealthSeatInfoFragment wealthSeatInfoFragment = WealthSeatInfoFragment.newInstance();
            wealthSeatInfoFragment.setSeatDetailInfo(wealthSeatDetailInfo);
            replaceFragment(fragmentWealthSeatInfo.getId(), wealthSeatInfoFragment, WealthSeatInfoFragment.Companion.getFragmentTag());
            fragmentWealthSeatInfo.setVisibility(View.VISIBLE);
        }
    }

}
