package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.impl.bean.ChatRoomBean;
import com.dallevex.nimo.impl.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.living_room.more_dialog.MoreFunctionViewModel;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment;
import com.dallevex.nimo.living_room.ui.manager.FanDayTipsHelper;
import com.dallevex.nimo.living_room.ui.presenter.LivingPublicPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.ILivingPublicFragmentView;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.OperationActivitiesViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.RoomBackgroundViewModel;
import com.dallevex.nimo.living_room.ui.widget.chatVip.StickyFrameLayout;
import com.dallevex.nimo.living_room.ui.widget.show.LivingRoomMoreButton;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.viewmodel.RechargeIncentiveViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimo_buss.FirstChargeActiveRsp;
import huya.com.libcommon.utils.Constant;
import huya.com.network.websocket.WebSocketFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class LivingPublicFragment extends LivingRoomBaseFragment<ILivingPublicFragmentView, LivingPublicPresenterImpl>
        implements ILivingPublicFragmentView, View.OnClickListener, WebSocketFactory.WebSocketConnectErrorListener {

    /**
     * This is a shared static [x, y] screen position. It stays {0, 0} until
     * captureGiftIconLocation runs, and each capture overwrites it for every reader.
     */
    public static final int[] giftIconLocation = new int[2];

    private BattleViewModel battleViewModel;
    private RoomBean roomBean;
    private long roomId;
    private OperationActivitiesViewModel operationActivitiesViewModel;
    private RechargeIncentiveViewModel rechargeIncentiveViewModel;
    private ChatRoomViewModel chatRoomViewModel;

    @BindView(1979908221)
    LivingRoomMoreButton mMoreFunctionBtn;

    @BindView(1979908768)
    View mGiftIcon;

    private Disposable countdownDisposable;

    @BindView(1979908426)
    FrameLayout fltActivityWeb;

    @BindView(1979908486)
    FrameLayout fragmentFanDayTips;

    @BindView(1979909440)
    StickyFrameLayout stickyFrameLayout;

    @BindView(1979909070)
    FansBadgeView llt_fbv;

    @BindView(1979908366)
    ViewStub fan_tips_view_stub;

    @BindView(1979910038)
    ViewStub view_stub_charge_incentive;

    FrameLayout activityWebContainer;

    TextView chargeIncentiveText;

    ImageView chargeIncentiveCloseView;

    View activityErrorView;

    View bubbleView;

    private Runnable pendingTipsTask;

    private LinearLayoutManager layoutManager;

    private RoomBackgroundViewModel roomBackgroundViewModel;

    private void observeViewModels() {
        // Without a chat view model no chat observers are registered, but the battle and room
        // observers below still are.
        if (chatRoomViewModel != null) {
            chatRoomViewModel.getMessageListData().observe(this, mutableAbsNoticeList -> {
                // A null list triggers the yellow cart update instead of touching the chat
                // adapter.
                if (mutableAbsNoticeList == null) {
                    triggerYellowCartUpdate(this);
                } else if (getChatRoomViewModel(this) != null) {
                    getChatAdapter(this).setNoticeList(mutableAbsNoticeList, getChatRoomViewModel(this).getOverflowCount());
                    if (isAutoPlayEnabled(this)) {
                        resetChatList();
                        setVisibleToUser(this, false);
                    }
                }
            });

            chatRoomViewModel.getLoadingStateData().observe(this, status -> {
                // A null loading state is treated as false.
                boolean enter = false;
                if (status != null) {
                    enter = status;
                }
                updateRoomState(this, enter);
            });
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The BattleViewModel is scoped to the activity, so other fragments of the same
            // activity share this instance.
            battleViewModel = ViewModelProviders.of(activity).get(BattleViewModel.class);
        }
        battleViewModel.getSwitchResult().observe(this, new Observer<BattleSwitchRsp.DataBean>() {
            @Override
            public void onChanged(final BattleSwitchRsp.DataBean dataBean) {
                // The activity web fragment is attached only when there is a link URL and the
                // operation loading flag is true. In every other case the container is hidden.
                if (dataBean != null && dataBean.getLinkUrl() != null
                        && getOperationActivitiesViewModel(LivingPublicFragment.this).getLoading().getValue() != null
                        && getOperationActivitiesViewModel(LivingPublicFragment.this).getLoading().getValue()) {
                    ActivityWebFragment activityWebFragment = ActivityWebFragment.newInstance();
                    activityWebFragment.setOpenDialogListener(new ActivityWebFragment.IOpenDialog() {
                        @Override
                        public void onOpenFragment(String dlgKey) {
                            // Only the "01" key is handled; other keys are ignored.
                            if (TextUtils.equals("01", dlgKey)) {
                                handleOpenFragment(LivingPublicFragment.this);
                            }
                        }

                        @Override
                        public void onGiftPanelOpened(int type) {
                            NiMoMessageBus.getInstance().getObservable("open_gift_dialog_by_tabtype").setValue(type);
                        }

                        @Override
                        public void onGiftPanelClosed(int id) {
                            NiMoMessageBus.getInstance().getObservable("open_gift_dialog").setValue(id);
                        }

                        @Override
                        public void onOpenDialog(String value, String flag, String data) {

                            // A flag of "0" and an empty or null flag both apply the lottery
                            // description. "1" posts event 48, and other flags do nothing here.
                            // The click is tracked for every flag.
                            if (TextUtils.equals("0", flag)) {
                                applyLotteryDesc(LivingPublicFragment.this, value);
                            } else if (TextUtils.equals("1", flag)) {
                                EventBusManager.postIfHasSubscriber(new EventCenter<String>(48, value));
                            } else if (TextUtils.isEmpty(flag)) {
                                applyLotteryDesc(LivingPublicFragment.this, value);
                            }

                            Map<String, String> params = new HashMap<>();
                            params.put("from", "click");
                            DataTrackerManager.getInstance().track("usr/click/room_sevent", params);
                        }

                    });
                    activityWebFragment.setUrl(dataBean.getLinkUrl());
                    replaceFragment(1979908426, activityWebFragment, "ActivityWebFragment");
                    // While the permission tips are shown, the mini panel starts folded.
                    if (checkPermissionTipsShown(LivingPublicFragment.this)) {
                        activityWebFragment.setMiniPanelFolded(true);
                    }
                    fltActivityWeb.setVisibility(View.VISIBLE);
                } else {
                    fltActivityWeb.setVisibility(View.GONE);
                }
            }

        });
        // A null or false loading flag hides the activity web container, even after a battle
        // switch result has shown it.
        operationActivitiesViewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean == null || !aBoolean) {
                    fltActivityWeb.setVisibility(View.GONE);
                }
            }
        });
        addDisposable(LivingRoomManager.getInstance().getHostRoomProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RoomBean>() {
                    @Override
                    public void accept(RoomBean bean) {
                        if (bean != null) {
                            // This local roomId shadows the field of the same name; the field
                            // changes only through setRoomId further down.
                            long roomId = bean.getId();
                            // Emissions for any room other than the current one are ignored, so a
                            // late update for a room already left cannot reset the chat or battle
                            // state.
                            if (roomId != LivingRoomManager.getInstance().getCurrentRoomId()) {
                                return;
                            }
                            // 仅在切换到新的当前房间时刷新
                            if (getLotteryStartTime(LivingPublicFragment.this) != roomId) {
                                // The fan bubble is hidden only when the stored value is non-zero;
                                // a zero value leaves it as it is.
                                if (bubbleView != null && getLotteryStartTime(LivingPublicFragment.this) != 0) {
                                    bubbleView.setVisibility(View.GONE);
                                }
                                if (bean.templateType == 1) {
                                    mPresenter.subscribeMessage(bean);
                                }
                                stickyFrameLayout.dismissVipHelper();
                                if (getChatRoomViewModel(LivingPublicFragment.this) != null) {
                                    getChatRoomViewModel(LivingPublicFragment.this).reset();
                                    ChatRoomBean chatRoomBean = new ChatRoomBean(bean.id, bean.templateType, bean.anchorName, bean.anchorCountryCode, bean.anchorAnnouncement, LivingRoomManager.getInstance().getMultiLineList());
                                    getChatRoomViewModel(LivingPublicFragment.this).setRoom(chatRoomBean, isRewardShownState(LivingPublicFragment.this));
                                }
                                if (getBattleViewModel(LivingPublicFragment.this) != null) {
                                    getBattleViewModel(LivingPublicFragment.this).switchBattle(bean.getAnchorId(), roomId, bean.getRoomType(), bean.getAnchorCountryCode(), bean.getRoomSort(), bean.getBusinessType());
                                }
                                setRoomBean(LivingPublicFragment.this, bean);
                                setRoomId(LivingPublicFragment.this, roomId);
                                setLastRewardTime(LivingPublicFragment.this, roomId);
                                setBannerShown(LivingPublicFragment.this, false);
                                setAdShown(LivingPublicFragment.this, false);
                                LogUtil.info("LivingPublicFragment", roomId + ",getRoomInfo subscribeMessage mFromFloat=" + isRewardShownState(LivingPublicFragment.this));
                                triggerRewardRefresh(LivingPublicFragment.this);
                                // The multi-room web page is loaded only when there is no error
                                // view or it is not showing.
                                if (activityErrorView == null || activityErrorView.getVisibility() != View.VISIBLE) {
                                    loadMultiRoomWeb(LivingPublicFragment.this);
                                }
                                triggerLotteryRefresh(LivingPublicFragment.this);
                                triggerLotteryCheck(LivingPublicFragment.this);
                                triggerFansRefresh(LivingPublicFragment.this);
                                setVisibleToUser(LivingPublicFragment.this, true);
                                applyRoomBean(LivingPublicFragment.this, roomBean);
                                if (getMultiRoomListView(LivingPublicFragment.this) != null) {
                                    getMultiRoomListView(LivingPublicFragment.this).setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }));
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_gift_switch_tab", Integer.class)
                .observeEvent(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer tabIndex) {
                        setDisplayState(LivingPublicFragment.this, tabIndex);
                        // The reward reminder is dismissed only when the banner index is 0. After
                        // any tab switch the gift panel is always told to hide.
                        boolean hasBanner = getBannerIndex(LivingPublicFragment.this) != 0;
                        if (getRewardReminderPop(LivingPublicFragment.this) != null && !hasBanner) {
                            getRewardReminderPop(LivingPublicFragment.this).setShowing(false);
                            getRewardReminderPop(LivingPublicFragment.this).dismiss();
                        }
                        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_hide_gift_panel", Boolean.class).setValue(true);
                    }
                });
    }

    /**
     * Static bridges like this give anonymous classes and other callers access to private state
     * through a fragment reference.
     */
    static LinearLayoutManager getLayoutManager(LivingPublicFragment fragment) {
        return fragment.layoutManager;
    }

    static void updateRoomState(LivingPublicFragment fragment, boolean z) {
        fragment.setScrollBottomVisible(z);
    }

    private void addFloatViewFragment() {
        // The float ad is on when "OpenRoomFloatAd" is above 0 and the AB test allows this
        // version. The default of 1 means an absent config key does not disable it.
        boolean openRoomFloatAd = DynamicConfigManager.getInstance().getInt("OpenRoomFloatAd", 1) > 0 && ABTestManager.getInstance().isVersionAllowed();
        showFragment(1979908421, LivingShowFloatViewFragment.newInstance(1, false,
                LivingRoomManager.getInstance().isChatExpanded(), LivingRoomManager.getInstance().isLandscape(), openRoomFloatAd), "LivingShowFloatViewFragment");

        // The gift banner is added only in portrait.
        if (!isLandscape) {
            addGiftBannerFragment();
        }
    }

    private void openFirstChargeDialog() {
        DataTrackerManager.getInstance().track("liveroom/bottom/tips/click", null);
        if (roomBean != null && rechargeIncentiveViewModel != null) {
            try {
                // The anchor name is URL-encoded as UTF-8. A null name makes URLEncoder throw, and
                // the catch below swallows it, so no dialog opens.
                String url = new JsUrlBuilder().startUrl(Constant.WEB_FIRST_CHARGE)
                        .append("anchorId", String.valueOf(roomBean.getAnchorId()))
                        .append("anchorNick", URLEncoder.encode(roomBean.getAnchorName(), "UTF-8"))
                        .append("chargeGroup", rechargeIncentiveViewModel.getChargeGroup())
                        .build();
                LivingWebViewDialogManager.getInstance().showChargeIncentive(getFragmentManager(), url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    static OperationActivitiesViewModel getOperationActivitiesViewModel(LivingPublicFragment fragment) {
        return fragment.operationActivitiesViewModel;
    }

    static void callStartBadgeScaleAnimation(LivingPublicFragment fragment) {
        fragment.startBadgeScaleAnimation();
    }

    private void scheduleRefresh(RoomBean roomBean) {
        // 确保只发送一个刷新消息
        if (pendingTipsTask == null) {
            pendingTipsTask = this::scheduleDelayedTasks;
        }
        // The same Runnable instance is reused so removeTask can find the earlier post. Each call
        // restarts the 180000 ms (3 minute) wait instead of adding a second run.
        removeTask(pendingTipsTask);
        postDelayedTask(pendingTipsTask, 180000L);
    }

    private void showFirstChargeTips(FirstChargeActiveRsp rsp) {
        boolean firstShow = false;

        if (view_stub_charge_incentive != null) {
            // A ViewStub can inflate only once. Nulling the field marks it as used, so later calls
            // reuse the container and only update text and visibility.
            activityWebContainer = (FrameLayout) view_stub_charge_incentive.inflate();
            view_stub_charge_incentive = null;
            chargeIncentiveText = activityWebContainer.findViewById(1979909530);
            chargeIncentiveCloseView = activityWebContainer.findViewById(1979908719);
            activityWebContainer.setOnClickListener(view -> LivingPublicFragment.this.onTipsClick(view));
            chargeIncentiveCloseView.setOnClickListener(view -> LivingPublicFragment.this.onCloseRechargeTips(view));
            firstShow = true;
        }

        boolean showSelectText = false;

        //是否处于首充激活状态
        if (rsp.activateTime != 0) {
            // The threshold is multiplied by the long 1000L, so the product is computed in long
            // and cannot overflow int. For example, 30 becomes 30000.
            if (rsp.timeDifference <= rsp.showSecondTipsPpportunity * 1000L) {
                showSelectText = true;
            }
        }
        if (showSelectText) {
            chargeIncentiveText.setText(rsp.secondTips);
        } else {
            chargeIncentiveText.setText(rsp.defaultTips);
        }

        // The 100 ms fade-in from alpha 0 runs only on first inflation or when the container is
        // hidden. Calls while it is visible just swap the text.
        if (firstShow || activityWebContainer.getVisibility() != View.VISIBLE) {
            activityWebContainer.setAlpha(0f);
            activityWebContainer.setVisibility(View.VISIBLE);
            DataTrackerManager.getInstance().track("liveroom/bottom/tips/show", null);
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(100);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float alpha = (float) animation.getAnimatedValue();
                    activityWebContainer.setAlpha(alpha);
                }
            });
            valueAnimator.start();

        }
    }

    static RechargeIncentiveViewModel getRechargeIncentiveViewModel(LivingPublicFragment fragment) {
        return fragment.rechargeIncentiveViewModel;
    }

    static void callStartRewardCountdown(LivingPublicFragment fragment) {
        fragment.startRewardCountdown();
    }

    private void captureGiftIconLocation() {
        // If the gift icon is not bound, the last stored location is kept.
        if (mGiftIcon != null) {
            mGiftIcon.getLocationOnScreen(giftIconLocation);
        }
    }

    private void showFanDayTips(FansDayIntimateRsp rsp) {
        // The tips show at most as often as FanDayTipsHelper allows for this room. markShown is
        // called only after a successful display.
        if (!FanDayTipsHelper.getInstance().shouldShow(roomId, rsp)) {
            return;
        }
        // The fragment transaction is skipped when the activity is no longer valid.
        if (!CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        FanDayTipsFragment fanDayTipsFragment = FanDayTipsFragment.newInstance(rsp);
        replaceFragment(fragmentFanDayTips.getId(), fanDayTipsFragment, FanDayTipsFragment.Companion.getTag());
        fragmentFanDayTips.setVisibility(View.VISIBLE);
        FanDayTipsHelper.getInstance().markShown(roomId);
    }

    static RoomBean getRoomBean(LivingPublicFragment fragment) {
        return fragment.roomBean;
    }

    static void callShowFirstChargeTips(LivingPublicFragment fragment, FirstChargeActiveRsp rsp) {
        fragment.showFirstChargeTips(rsp);
    }

    private void initMoreFunction() {
        // In landscape the whole setup is skipped: the button is not reset and no unread-message
        // subscription is made.
        if (CommonViewUtil.isLandscape(getActivity())) {
            return;
        }
        mMoreFunctionBtn.reset();
        MoreFunctionViewModel viewModel = ViewModelProviders.of(getActivity()).get(MoreFunctionViewModel.class);
        addDisposable(MsgCenterNotifyManager.getInstance().unreadNotification
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUnreadMessage));
        // Without a room bean the play and activity list is not requested, but the remind observer
        // is still attached.
        if (roomBean != null) {
            viewModel.requestPlayAndActivityList(roomBean.id, roomBean.roomType, true);
        }
        viewModel.getRemindLiveData().observe(this, activityPosition -> {
            onActivityPosition(activityPosition);
        });
    }

    private void showFanTips() {
        // The bubble is inflated once. Nulling the stub afterwards makes later calls no-ops, so
        // the show event is tracked only once.
        if (fan_tips_view_stub != null) {
            llt_fbv.setRedPointVisibility(View.VISIBLE);
            (bubbleView = fan_tips_view_stub.inflate()).setVisibility(View.VISIBLE);
            bubbleView.findViewById(1979908364).setOnClickListener(this);
            bubbleView.findViewById(1979908750).setOnClickListener(this);
            // Auto-mirroring flips the bubble background in right-to-left layouts.
            bubbleView.findViewById(1979908363).getBackground().setAutoMirrored(true);
            fan_tips_view_stub = null;
            DataTrackerManager.getInstance().track("liveroom/bubble/show", null);
        }
    }

    static RoomBackgroundViewModel getRoomBackgroundViewModel(LivingPublicFragment fragment) {
        return fragment.roomBackgroundViewModel;
    }

    static void callShowFanTips(LivingPublicFragment fragment) {
        fragment.showFanTips();
    }
}
