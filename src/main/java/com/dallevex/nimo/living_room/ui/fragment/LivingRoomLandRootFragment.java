/*
 * Drives the landscape overlay of a live room. It hosts child fragments (title, bottom info,
 * viewer-rank entrance, float views, banners, recommendations) and registers most of them with
 * nodesHelper so they can be shown or hidden as a group. Input arrives through EventBus @Subscribe
 * handlers, message-bus observables, RxJava room properties and ViewModel LiveData. Each path ends
 * in setLandVisible/hideNodes, a show*Fragment panel method, the gift panel, or the ad banner.
 * Shared state ties these together: the single autoHideTask timer, the visible flag,
 * giftPanelFragment, rewardReminderPop with rewardPopShown/adBannerVisible, and adSdkConf.
 * initViews must run first so that child fragments exist before observers start reacting.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.CountDownTimeEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FollowLandEvent;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.GiftDialogShowEvent;
import com.dallevex.nimo.event.GoldSlotEvent;
import com.dallevex.nimo.event.HideRewardPopEvent;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.LivingSeekEvent;
import com.dallevex.nimo.event.LivingShareTipsClickEvent;
import com.dallevex.nimo.event.LivingShareTipsShowEvent;
import com.dallevex.nimo.event.RewardToShowDailyDialogEvent;
import com.dallevex.nimo.event.RoomLandVisibilityEvent;
import com.dallevex.nimo.event.ScreenLockVisibleNodesEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.event.TimerCutdownEvent;
import com.dallevex.nimo.event.VideoQualityEvent;
import com.dallevex.nimo.event.VisibleNodesEvent;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.gift.giftFragment.GiftTipsLayout;
import com.dallevex.nimo.gift.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.gift.viewmodel.PackageViewModel;
import com.dallevex.nimo.homepage.splash.model.AdViewModel;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteRootFragment;
import com.dallevex.nimo.living_room.ui.fragment.landscape.LandBottomRecommendFragment;
import com.dallevex.nimo.living_room.ui.fragment.landscape.LandLiveEndRecommendFragment;
import com.dallevex.nimo.living_room.ui.fragment.landscape.LandViewerRankEntranceFragment;
import com.dallevex.nimo.living_room.ui.fragment.landscape.LandscapeGuideFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.utils.animator.ChatRoomLandToolBarAnimator;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.widget.PayChatDisplayContainer;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.dialog.DailyRewardFragmentDialog;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.TreasureChestLayout;
import com.dallevex.nimo.livingroom.activity.fragment.LivingRoomUserReportFragment;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.adxserver.Ad;
import com.calnorel.wup.adxserver.AdRspV2;
import com.calnorel.wup.adxserver.SlotAd;
import com.duowan.NimoStreamer.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.turntableservant.TurntableExitBroadcast;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.utils.Constant;
import com.dallevex.nimo.utils.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnPlayerEventListener so that showLandAd can register this fragment on player 1 and
 * turn its playback events into the ad countdown text.
 */
public class LivingRoomLandRootFragment extends LivingRoomNoteRootFragment implements OnPlayerEventListener {
    private static final String TAG = "LivingRoomLandRootFragment";

    /**
     * Top container that hosts the gift panel and multi-line panel. It is made clickable while the
     * gift panel is shown and non-clickable when it is hidden, so touches under an open panel are
     * absorbed.
     */
    @BindView(R.id.fragment_container_top) FrameLayout mNodesContainer;
    @BindView(R.id.gift_public_banner) FrameLayout giftPublicBanner;
    @BindView(R.id.flt_activity_web) FrameLayout fltActivityWeb;
    @BindView(R.id.gold_slot_layout) FrameLayout goldSlotLayout;
    @BindView(R.id.flt_lu_turn) FrameLayout luTurnLayout;
    @BindView(R.id.gold_roulette_layout) FrameLayout goldRouletteLayout;
    @BindView(R.id.fishing_layout) FrameLayout fishingLayout;
    @BindView(R.id.cl_root_land) ConstraintLayout mLandRootContainer;
    @BindView(R.id.fragment_task_webview) FrameLayout fragmentTaskWebView;
    /**
     * Passed to ChatRoomLandToolBarAnimator together with the root layout, and also hosts the
     * landscape title fragment.
     */
    @BindView(R.id.include_adjust_container) View mAdjustContainer;
    /**
     * Shown only while the barrage chat mode is 1, both at init (updatePayChatVisibility) and on
     * every barrage_chat_mode_changed value.
     */
    @BindView(R.id.fl_pay_chat_display) PayChatDisplayContainer mPayChatDisplayContainer;
    /**
     * Inflated lazily by the first showLandAd call and then set to null, because a ViewStub can be
     * inflated only once.
     */
    @BindView(R.id.vs_ad)
    ViewStub viewStubAd;
    @BindView(R.id.fle_share_tips_land)
    TextView tvShareTipsLand;


    /**
     * Activity-scoped, so it shares treasure-box state with other fragments of the same activity;
     * set in initListener.
     */
    DailyRewardViewModel dailyRewardViewModel;
    private GiftPanelFragment giftPanelFragment;
    /**
     * Lazily created by scheduleAutoHide and set back to null by cancelAutoHideTask. The same
     * instance is reused between those points so removeRunAsync can find and drop the pending run.
     */
    private Runnable autoHideTask=null;
    /**
     * Timestamp of the last accepted gift send in milliseconds. -1 means none yet, so the first
     * send always passes the 50 ms throttle.
     */
    private long lastGiftSendTime = -1;
    private ChatRoomLandToolBarAnimator toolBarAnimator;
    private int pendingState=0;
    /**
     * Set from messagebus_land_enter_show_live. While true, togglePlayerNodes always hides and
     * showActivityWebBanner keeps the banner gone.
     */
    private boolean liveEnterShowing=false;

    private GiftThrowViewModel giftThrowViewModel;

    /**
     * Views of the inflated ad banner. They stay null until the first showLandAd call.
     */
    private View adContainerView;
    private ImageView adIconView;
    private TextView adCountdownView;
    private TextView adBrandView;
    private TextView adTitleView;

    private ActivityWebFragment activityWebFragment;
    /**
     * Mirrors the root view visibility written by setRootVisibilityState, and is saved and
     * restored across instance state. It is volatile because it is read through isLandVisible.
     */
    private volatile boolean visible;
    private RewardReminderPop rewardReminderPop;

    /**
     * Non-empty while an ad is active. setLandVisible toggles the ad container only in that state,
     * and hideAdViewState clears it.
     */
    private String adSdkConf;

    /**
     * Main-thread handler for the delayed gift-panel reopen. All of its callbacks are dropped in
     * onDestroyView.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Latest treasure data from DailyRewardViewModel. It supplies the reward pop tip text and the
     * chest count used for tracking.
     */
    LivingTreasureBean treasureBean;

    /**
     * Set once the reward countdown reaches zero or less, so that a later setLandVisible(true)
     * re-shows the pop. It is reset whenever the fullscreen property changes (for the true case
     * only when logged in).
     */
    boolean rewardPopShown = false;

    /**
     * Follows setLandVisible: true while overlay nodes are shown. The ad container uses the
     * opposite value, and the reward pop is shown only while this is true.
     */
    boolean adBannerVisible = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_livingroom_root_land;
    }

    @Override
    protected void initViews() {
        // 避免空指针崩溃
        if (getCompatFragmentManager()==null) {
            LogUtil.error(TAG,"get fragment manager null");
            return;
        }
        if (getActivity() != null) {
            // Removes the status-bar top margin from the activity so the overlay can use the full
            // landscape height.
            StatusBarUtil.clearTopMargin(getActivity());
        }
        toolBarAnimator = new ChatRoomLandToolBarAnimator(mLandRootContainer,mAdjustContainer);

        addLandscapeFragments();
        addBottomInfoFragment();
        addTitleFragment();
        addShowFloatFragment();
        addFloatAdFragment();
        addViewerRankEntrance();
        registerObservers();
        registerMessageBusObservers();
        initListener();

        updatePayChatVisibility();
    }

    /**
     * Creates the gift panel once, for the current room. Its listener sends gifts through the
     * activity-scoped GiftViewModel and routes dismissal back to hideGiftPanelInternal.
     */
    private void initGiftPanel() {
        if (giftPanelFragment == null) {
            giftPanelFragment = GiftPanelFragment.newInstance(LivingRoomManager.getInstance().getCurrentRoomId(),
                    1, true);
            giftPanelFragment.setKeepPanelOpen(ABTestManager.getInstance().isClearViewModelQuickEnabled());
            giftPanelFragment.setGiftListener(new GiftPanelFragment.GiftListener() {
                @Override
                public void onAction(GiftTipsLayout.ActionType action) {

                }

                @Override
                public void sendPackageGift(PackageBean.DataBean.PackageGiftInfosViewsBean info, HashSet tagSet, Map extras) {
                    // Needs at least one sub-package view, because the business order id is taken
                    // from the first entry. Otherwise the send is silently dropped.
                    if (info!=null && info.getSubPackageGiftViews()!=null && info.getSubPackageGiftViews().size()>0) {
                        ViewModelProviders.of(requireActivity()).get(GiftViewModel.class)
                                .sendPackageGift(getContext(),
                                        LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(),
                                        info,
                                        PackageViewModel.getPackageModel().getSendAmount(),
                                        info.getSubPackageGiftViews().get(0).getBusinessOrderId(),
                                        null,
                                        extras
                                    );
                    }
                }

                @Override
                public void sendGift(GiftItem item, String giftStatus, int giftNum, int source, HashSet tagSet, Map extras) {
                    if (UserMgr.getInstance().isLogged()) {
                        // Drops sends closer than 50 ms apart. With accepted sends at t=1000 and a
                        // tap at t=1030, the difference is 30, which is ≤ 50, so it is ignored.
                        // lastGiftSendTime stays 1000, so a tap at t=1060 (difference 60) is sent.
                        long time = System.currentTimeMillis();
                        if (time - lastGiftSendTime > 50 && getActivity() != null) {
                            ViewModelProviders.of(getActivity())
                                    .get(GiftViewModel.class)
                                    .sendGiftWithSource(getContext(),
                                            LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(),
                                            item, giftStatus, giftNum, source, false, null, extras);
                            lastGiftSendTime = time;
                        }
                    } else {
                        // A logged-out user gets a toast and the login screen with request code 1
                        // and source live_gift; the gift is not sent.
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "live_gift");
                        ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.login_first);
                        LoginUtil.openLoginFromFragment(LivingRoomLandRootFragment.this, 1, bundle);
                    }
                }

                @Override
                public void dismiss() {
                    // Hides rather than removes the panel, so the same instance is reused by the
                    // next showGiftPanelInternal.
                    if (giftPanelFragment != null && giftPanelFragment.isAdded()) {
                        hideGiftPanelInternal();
                    }
                }
            });
        }
    }

    private void addBottomInfoFragment() {
        // Registering the fragment as a node lets nodesHelper show and hide it with the rest of
        // the overlay.
        LivingBottomInfoLandFragment bottomInfoFragment = new LivingBottomInfoLandFragment();
        showFragment(R.id.fragment_container_top, bottomInfoFragment, "LivingBottomInfoLandFragment");
        nodesHelper.addNode(bottomInfoFragment);
    }

    private void registerMessageBusObservers() {
        // Each observer is bound to this fragment's lifecycle, so it stops when the fragment is
        // destroyed.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_delay_auto_hide_land_view", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aVoid) {
                // Restarts the 5 s hide countdown: cancel first, then reschedule, unless a web
                // node is visible.
                cancelAutoHideTask();
                autoHideNodesIfNoWeb();
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("barrage_chat_mode_changed", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer mode) {
                autoHideNodesIfNoWeb();
                // false marks the width change as not coming from the input bar.
                updateBarrageChatMode(false);

                // 更新 PayChat 可见性
                if (mPayChatDisplayContainer != null) {
                    // 只有模式 1 才显示
                    mPayChatDisplayContainer.setVisibility(mode != 1 ? View.GONE : View.VISIBLE);
                }
            }
        });
        NiMoMessageBus.getInstance().getOrCreateObservable("barrage_chat_setting_clicked", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer mode) {
                autoHideNodesIfNoWeb();
            }
        });
        // A live-enter show hides the overlay nodes while it runs.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_land_enter_show_live", Boolean.class).observe(this, this::onLiveEnterShow);

        // The same key is also observed in registerObservers by hideLandSettingOnTouch. Direction
        // 4 is handled here, and direction 2 closes the settings panel there.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_touch_direction",Integer.class).observe(this,this::onTouchDirectionClick);
    }

    /**
     * Applies the same mode-1 rule as the barrage_chat_mode_changed observer, using the mode
     * currently held by LandBarrageChatStatusHelper.
     */
    private void updatePayChatVisibility() {
        if (mPayChatDisplayContainer != null) {
            // 只有模式 1 才显示
            int chatMode = LandBarrageChatStatusHelper.getInstance().getChatMode();
            mPayChatDisplayContainer.setVisibility( chatMode== 1 ? View.VISIBLE : View.GONE);
        }
    }
    private void addViewerRankEntrance() {
        // Created with the "game" argument and hosted in its own container, then registered as a
        // node.
        LandViewerRankEntranceFragment landViewerRankEntranceFragment = LandViewerRankEntranceFragment.newInstance("game");
        showFragment(R.id.land_viewer_rank_entrance, landViewerRankEntranceFragment, LandViewerRankEntranceFragment.TAG);
        nodesHelper.addNode(landViewerRankEntranceFragment);
    }

    private void addTitleFragment() {
        LivingTitleLandFragment titleFragment = new LivingTitleLandFragment();
        showFragment(R.id.include_adjust_container, titleFragment, "LivingTitleLandFragment");
        nodesHelper.addNode(titleFragment);
    }



    private boolean isBarrageChatShowing() {
        return LandBarrageChatStatusHelper.getInstance().isChatRoomAreaOne();
    }

    /**
     * In landscape and outside recommend mode, touch direction 2 closes the settings panel. Other
     * values and null do nothing.
     */
    private void hideLandSettingOnTouch(Integer integer) {
        //如果是推荐模式就不处理
        if(LivingRoomManager.getInstance().isRecommendEnabled()){
            return;
        }

        if(isLandscape){
            if(integer != null && integer == 2){
                showLandSettingFragment(false);
            }

        }


    }

    private void onLiveEnterShow(Boolean show) {
        // A null value counts as false. Becoming false does not re-show the nodes; they return on
        // the next toggle.
        liveEnterShowing=show!=null && show;
        if (liveEnterShowing) {
            hideNodes();
        }
    }

    private void onTouchDirectionClick(Integer integer) {
        // Acts only when the bottom recommend area is fully hidden and the direction is 4. It then
        // toggles the nodes without removing the system UI, unless recommend mode is on or the
        // overlay is not visible.
        if(LandBottomRecommendFragment.sIsFullyHidden && integer!=null && integer == 4){
            LogUtil.info(TAG,"performLandscapeClick MESSAGEBUS_LIVING_TOUCH_DIRECTION");
            if(isLandVisible()&& !LivingRoomManager.getInstance().isRecommendEnabled()){
                togglePlayerNodes(false);
            }
        }
    }

    private void onShareTipsClick(View view){
        // Hides the tip and forwards the click with the current orientation to any EventBus
        // subscriber.
        tvShareTipsLand.setVisibility(View.GONE);
        EventBusManager.postIfHasSubscriber(new LivingShareTipsClickEvent(isLandscape));
    }

    private void hideShareTips(){
        tvShareTipsLand.setVisibility(View.GONE);
    }

    /**
     * 广播接收事件
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(EventCenter eventCenter) {
        if (eventCenter == null) {
            return;
        }

        // Code 49 in landscape dismisses the reward pop first and then tracks its state, so the
        // tracked shown flag reflects the pop after the dismissal.
        if (eventCenter.getCode() == 49 && isLandscape) {
            hideRewardPop(null);
            trackRewardPopState();
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        int code = eventCenter.getCode();
        if (code == 5001) {
            // The landscape property is unboxed directly, so the gift panel and task panel open
            // only in landscape.
            if ((Boolean) LivingRoomManager.getInstance().getLandscapeProperty().getPropertiesValue()) {
                Object data = eventCenter.getData();
                if (data instanceof Integer) {
                    Integer tabPosition = (Integer) data;
                    if (tabPosition > 0) {
                        showGiftPanelAt(false, tabPosition);
                        return;
                    }
                }
                showGiftPanelDefault(false);
            }
        } else if (code == 8001) {
            if ((Boolean) LivingRoomManager.getInstance().getLandscapeProperty().getPropertiesValue()
                    && FragmentTaskManager.getInstance().shouldShowFragmentTask()) {
                // The float view is hidden first so it does not overlap the panel opened next.
                BaseFragment floatFragment = findFragment("LivingShowFloatViewFragment");
                if (floatFragment instanceof LivingShowFloatViewFragment) {
                    ((LivingShowFloatViewFragment) floatFragment).setVisible(false, true);
                }
                // The task page fills a transparent, 300 dp high fragment. replaceFragment swaps
                // out any previous task fragment in the same container.
                FragmentTaskFullFragment taskFragment = new FragmentTaskFullFragment();
                taskFragment.enableFragmentMode();
                taskFragment.setBackgroundColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_transparent));
                taskFragment.setUrl(Constant.WEB_TASK_UEL);
                taskFragment.setHeightDp(300);
                replaceFragment(R.id.fragment_task_webview, taskFragment, "FragmentTaskFullFragment");
                fragmentTaskWebView.setVisibility(View.VISIBLE);
            }
        } else if (code == 9001) {
            BaseFragment floatFragment = findFragment("LivingShowFloatViewFragment");
            if (floatFragment instanceof LivingShowFloatViewFragment) {
                ((LivingShowFloatViewFragment) floatFragment).setVisible(false, true);
            }
            // 稍后再次请求打开礼物面板
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBusManager.postIfHasSubscriber(new EventCenter<>(5001, 0));
                }
            }, 700L);
        }
    }

    /**
     * 处理playerui点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void performLandscapeClick(SingleTapEvent event) {
        LogUtil.info(TAG,"performLandscapeClick");
        if (event == null) {
            return;
        }

        if (isLandVisible()) {
            if(LivingRoomManager.getInstance().isRecommendEnabled()){
                return;
            }

            togglePlayerNodes((Boolean) event.getData());
        }
    }

    /**
     * Any visible node counts as "shown". In fullscreen, the system UI is hidden first, and with
     * removeSystemUI the nodes are just hidden. Otherwise shown nodes (or a live-enter show) are
     * hidden, and hidden nodes are shown with a 5 s auto-hide. Example: fullscreen, nothing
     * visible, removeSystemUI false gives system UI hidden, then showLandNodes(true).
     */
    public void togglePlayerNodes(boolean removeSystemUI) {
        boolean animate = nodesHelper.hasVisibleNode();

        if (LivingRoomBaseFragment.fullScreenProperty.getPropertiesValue()) {
            systemUI.hide();
            if (removeSystemUI) {
                hideNodes();
                return;
            }
        }
        LogUtil.info(TAG, "method->performOnClick isNodesVisible： "+animate);

        if (animate || liveEnterShowing) {
            hideNodes();
        } else {
            showLandNodes(true);
        }
    }

    /**
     * Portrait counterpart of addBannerRecommendFragments. It also closes the web panel, the
     * activity panel and the gift panel.
     */
    private void removeLandscapeFragments() {
        removeFragmentAsync(GiftPublicBannerFragment.TAG_LAND);
        removeFragmentAsync(LandBottomRecommendFragment.TAG);
        hideWebLandFragment();
        hideOperationActivity();
        removeGiftPanel();
    }

    private void removeGiftPanel() {
        if (giftPanelFragment != null && giftPanelFragment.isAdded()) {
            // The field is cleared so the next showGiftPanelInternal builds a fresh panel through
            // initGiftPanel.
            removeFragmentAsync("GiftPanelFragment");
            giftPanelFragment = null;
        }
    }

    /**
     * 刷新容器的状态
     * */
    public void setLandVisible(boolean bVisible) {
        // Showing is refused in recommend mode, but hiding is not. Either way, the pending
        // auto-hide is cancelled first, so callers that want auto-hide must schedule it
        // afterwards, as showLandNodes does.
        LogUtil.debugWithTag(TAG, "show: " + bVisible);

        if (LivingRoomManager.getInstance().isRecommendEnabled() && bVisible) {
            return;
        }


        cancelAutoHideTask();
        if (bVisible) {
            // Showing makes the root visible and attaches the Base nodes with animation.
            setRootVisibilityState(true);
            attachNote(LivingNoteType.Base, true, true);

            adBannerVisible = true;


            //一个可以开箱子小气泡
            if (rewardPopShown && rewardReminderPop != null && !rewardReminderPop.isShowing() ) {
                if (isLandscape && !DailyRewardViewModel.isFirstRewardCountdownFinished()) {
                    BaseFragment floatFragment = findFragment("LivingShowFloatViewFragment");
                    if (floatFragment instanceof LivingShowFloatViewFragment) {
                        LivingShowFloatViewFragment showFloatViewFragment = (LivingShowFloatViewFragment) floatFragment;
                        // Floating view 0 of the float fragment is treated as the treasure chest,
                        // and the pop is anchored to its root while that root is visible.
                        TreasureChestLayout layoutAt = (TreasureChestLayout) showFloatViewFragment.getFloatingLayoutManager().getFloatingView(0);
                        if(layoutAt.getRoot()!=null && layoutAt.getRoot().getVisibility()== View.VISIBLE){

                            int[] location = new int[2];
                            layoutAt.getRoot().getLocationOnScreen(location);
                            // Offsets are given in dp and are relative to the bottom of the chest.
                            // RTL uses 40 dp right and 45 dp up; LTR uses 190 dp left and 48 dp
                            // up. At a density of 2, LTR gives about -380 px and -96 px.
                            if (CommonUtil.isRtlLocale()) {
                                rewardReminderPop.showAsDropDown(layoutAt.getRoot(), DensityUtil.dip2px(getContext(), 40f), -DensityUtil.dip2px(getContext(), 45f));
                            } else {
                                rewardReminderPop.showAsDropDown(layoutAt.getRoot(), -DensityUtil.dip2px(getContext(), 190f), -DensityUtil.dip2px(getContext(), 48f));
                            }
                        }

                    }
                }
            }
        } else {
            adBannerVisible = false;

            if (rewardReminderPop != null) {
                if(rewardReminderPop.isShowing()){
                    rewardReminderPop.dismiss();
                }
            }


            // Hiding keeps the root visible and hides every node instead, so the root can be shown
            // again without re-attaching.
            updateNoteVisibility(false, true);
        }
        if (!LivingRoomManager.getInstance().isRecommendEnabled()) {
            // The left bar follows the overlay except in recommend mode; every call also posts
            // RoomLandVisibilityEvent 5002.
            NiMoMessageBus.getInstance().getOrCreateObservable("living_left_bar_visible", Boolean.class).postValue(bVisible);
        }

        EventBusManager.postIfHasSubscriber(new RoomLandVisibilityEvent(5002, bVisible));

        // While an ad is active, its banner takes the opposite state: it is visible when the
        // overlay nodes are hidden and gone when they are shown.
        if (adContainerView != null && !TextUtils.isEmpty(this.adSdkConf)) {
            adContainerView.setVisibility(bVisible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Visible if the flag is set or the root view is VISIBLE. Before a view exists, only the flag
     * counts. setRootVisibilityState(false) makes both false because it uses INVISIBLE.
     */
    public boolean isLandVisible() {
        View v = getView();
        if (v == null) {
            return this.visible;
        }

        return (this.visible) || ( (View.VISIBLE == v.getVisibility()));
    }

    public void showLandNodes(boolean autoHide) {
        // 显示横屏的base
        setLandVisible(true);

        if (autoHide) {
            autoHideNodesIfNoWeb();
        }
    }

    public void hideNodes() {
        setLandVisible(false);
    }

    private void addLandscapeFragments() {

        AirborneMainFragment airborneMainFragment = AirborneMainFragment.newInstance(LivingRoomManager.getInstance().getCurrentRoomId());
        airborneMainFragment.setMode(3);
        showFragment(R.id.fragment_container_airborne,airborneMainFragment,"AirborneMainFragmentLand");


        showFragment(R.id.land_follow_game_fragment,LivingFollowGameLandFragment.newInstance(),"LivingFollowGameLandFragment");

        showFragment(R.id.fragment_competition_anchor,
                LandLiveEndRecommendFragment.newInstance(),
                LandLiveEndRecommendFragment.LOG_TAG);
        //引导推荐布局
        showFragment(R.id.fragment_guide_vertical,new LandscapeGuideFragment(),
                LandscapeGuideFragment.TAG);

        addBannerRecommendFragments();

    }

    /**
     * Tag lookups keep repeated calls, such as one on each switch to landscape, from adding a
     * second banner or bottom recommend fragment. With no fragment manager, nothing is added.
     */
    private void addBannerRecommendFragments() {
        FragmentManager fragmentManager = getCompatFragmentManager();
        if (fragmentManager != null) {
            if(fragmentManager.findFragmentByTag(GiftPublicBannerFragment.TAG_LAND)==null){
                showFragment(R.id.gift_public_banner, GiftPublicBannerFragment.newInstance(1, true),
                        GiftPublicBannerFragment.TAG_LAND);
            }
            //底部推荐
            if(fragmentManager.findFragmentByTag(LandBottomRecommendFragment.TAG)==null){
                showFragment(R.id.fragment_bottom_recommend,
                        LandBottomRecommendFragment.newInstance(),
                        LandBottomRecommendFragment.TAG);
            }
        }
    }

    private void initListener() {
        // The daily reward model is activity-scoped, while GiftThrowViewModel is scoped to this
        // fragment.
        dailyRewardViewModel = ViewModelProviders.of(getActivity()).get(DailyRewardViewModel.class);
        giftThrowViewModel = ViewModelProviders.of(this).get(GiftThrowViewModel.class);

        dailyRewardViewModel.getTreasureBeanLiveData().observe(this, new Observer<LivingTreasureBean>() {
            @Override
            public void onChanged(LivingTreasureBean livingTreasureBean) {
                treasureBean = livingTreasureBean;
            }
        });


        if (getActivity() != null) {
            // Takes the first ad of the first slot and shows it only while the ad-watch A/B switch
            // is on. A video URL selects video mode. A null or empty response hides the banner
            // only if an ad is active.
            ViewModelProviders.of(getActivity())
                    .get(AdViewModel.class)
                    .tertiaryAd
                    .observe(this, new Observer<AdRspV2>() {
                        @Override
                        public void onChanged(AdRspV2 adRspV2) {
                            if (adRspV2 != null && adRspV2.getData() != null && !adRspV2.getData().isEmpty()) {
                                SlotAd slotAd = adRspV2.getData().get(0);

                                if (slotAd != null && slotAd.getAds() != null && !slotAd.getAds().isEmpty()) {
                                    Ad ad = slotAd.getAds().get(0);

                                    if (ad != null && ABTestManager.getInstance().isAdWatchTogetherEnabled()) {
                                        showLandAd(ad, !TextUtils.isEmpty(ad.getVideoUrl()));
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(adSdkConf)) {
                                    hideAdViewState();
                                }
                            }
                        }
                    });
        }
    }

    private void showLandAd(Ad ad, final boolean showVideo) {
        // Switches the barrage chat to mode 1 before the ad appears: through the settings
        // fragment's barrage click if that panel exists, otherwise by setting the area and mode
        // directly and posting mode 1, which also makes the pay-chat container visible.
        LivingLandSettingFragment fragment = (LivingLandSettingFragment) nodesHelper.findNode(getCompatFragmentManager(),
                "LivingLandSettingFragment");

        if (fragment != null) {
            // 手动触发一次选择
            fragment.triggerBarrageClick();
        } else {
            // 默认切换到模式 1
            LandBarrageChatStatusHelper.getInstance().ensureAreaForMode(1);
            NiMoMessageBus.getInstance().getObservable("barrage_chat_mode_changed").postValue(1);
            LandBarrageChatStatusHelper.getInstance().setChatMode(1);
        }

        // Player 1 reports playback progress to onPlayerEvent, which drives the countdown for
        // video ads.
        DemandPlayerManager.getInstance().getPlayerAt(1).setOnPlayerEventListener(LivingRoomLandRootFragment.this);

        if (viewStubAd != null) {
            adContainerView = viewStubAd.inflate();
            // Nulling the stub makes later ads reuse the inflated views instead of inflating
            // again.
            viewStubAd = null;

            adIconView = adContainerView.findViewById(R.id.riv_ad_icon);
            adCountdownView = adContainerView.findViewById(R.id.tv_countdown);
            adBrandView = adContainerView.findViewById(R.id.tv_brand);
            adTitleView = adContainerView.findViewById(R.id.tv_title);


            // Ad clicks are forwarded only when the parent is LivingRoomMainFragment.
            adContainerView.setOnClickListener(view -> {
                if (getParentFragment() instanceof LivingRoomMainFragment) {
                    ((LivingRoomMainFragment) getParentFragment()).clickAd();
                }
            });
        }

        // The banner starts gone while overlay nodes are shown, the same rule setLandVisible
        // applies.
        adContainerView.setVisibility(adBannerVisible ?  View.GONE: View.VISIBLE);


        adCountdownView.setText("");
        adBrandView.setText(ad.getBrand());
        adTitleView.setText(ad.getTitle());

        ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(ad.getIconUrl()).into(adIconView);

        // A non-empty value marks the ad as active for setLandVisible and the tertiary ad
        // observer.
        adSdkConf = ad.getSdkConf();

        if (!showVideo) {
            if (getActivity() != null) {
                // Static ads count down from AdViewModel. A value below zero hides the banner, so
                // for 2, 1, 0, -1 the text reads 2, 1, 0 and then the banner goes.
                ViewModelProviders.of(getActivity()).get(AdViewModel.class).getCountdown().observe(this, new Observer<Long>() {
                    @Override
                    public void onChanged(Long countdown) {
                        if (adCountdownView != null) {
                            adCountdownView.setText(String.valueOf(countdown));
                        }

                        if (countdown < 0) {
                            hideAdViewState();
                        }
                    }
                });
            }
        }
    }

    /**
     * Clearing adSdkConf stops setLandVisible from making the banner visible again.
     */
    private void hideAdViewState() {
        if (adContainerView != null) {
            adContainerView.setVisibility(View.GONE);
        }

        adSdkConf = null;
    }

    public void setRootVisibilityState(boolean visible) {
        // Both the flag and the view change only while a view exists. INVISIBLE keeps the
        // overlay's layout space.
        View contentView = getView();
        if (contentView != null) {
            this.visible = visible;
            contentView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onPlayerEvent(int i, Bundle bundle) {
        switch (i) {
            case -99019:
                if (bundle != null) {
                    int currentPosition = bundle.getInt("int_arg1");
                    int duration = bundle.getInt("int_arg2");

                    if (currentPosition > 0 && duration > 0) {
                        adCountdownView.setText(String.format("%ss", (duration - currentPosition) / 1000));
                    }
                }

                break;
            case -99016:
                hideAdViewState();
                break;
            default:
                break;
        }
    }

    /**
     * 横屏显示指定tab的礼物面板
     */
    void showGiftPanelTab(int tabPosition) {
        showGiftPanelInternal(false, 0, tabPosition);
    }

    private void showGiftPanelDefault(boolean scroll) {
        showGiftPanelInternal(scroll, 0, 0);
    }

    private void showGiftPanelAt(boolean scroll, int tabPosition) {
        showGiftPanelInternal(scroll, tabPosition, 0);
    }

    /**
     * Logged-out users are sent to login (request code 4004) instead. An existing hidden panel
     * gets its tabs selected and is shown again. An existing non-hidden panel is added again
     * without selecting tabs. A missing panel is built and then added. Every shown panel makes the
     * top container clickable and posts EventCenter 1042 true; hiding posts 1042 false.
     */
    private void showGiftPanelInternal(boolean scroll, int groupPosition, int childPosition) {
        if (!UserMgr.getInstance().isLogged()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "click_bottom_send_gift");
            bundle.putInt("templateType", 1);
            bundle.putBoolean("is_skip_welcome", true);
            LoginUtil.openLoginFromFragment(this, 4004, bundle);
            return;
        }
        if (giftPanelFragment != null) {
            if (giftPanelFragment.isHidden()) {
                giftPanelFragment.selectTab(groupPosition);
                giftPanelFragment.setTabIndexSelect(childPosition);
                getCompatFragmentManager().beginTransaction().show(giftPanelFragment).commitAllowingStateLoss();
            } else {
                addFragment(R.id.fragment_container_top, giftPanelFragment, "GiftPanelFragment");
            }
            giftPanelFragment.restoreFromTabs();
        } else {
            initGiftPanel();
            giftPanelFragment.selectTab(groupPosition);
            giftPanelFragment.setTabIndexSelect(childPosition);
            addFragment(R.id.fragment_container_top, giftPanelFragment, "GiftPanelFragment");
        }
        mNodesContainer.setClickable(true);
        giftPanelFragment.onPanelShow(scroll);
        EventBusManager.postIfHasSubscriber(new EventCenter<>(1042, true));
    }

    /**
     * Cancels the auto-hide, passes false to setVisibleForType for the given node type, and
     * reports the overlay as hidden to the left bar and to EventBus. The panel show* methods call
     * it after making their panel visible.
     */
    public void setNoteVisibility(LivingNoteType type) {
        setNoteVisibility(type, true);
    }

    public void setNoteVisibility(LivingNoteType type, boolean animate) {
        cancelAutoHideTask();
        detachNote(type, false, animate);
        NiMoMessageBus.getInstance().getOrCreateObservable("living_left_bar_visible", Boolean.class).postValue(false);
        EventBusManager.postIfHasSubscriber(new RoomLandVisibilityEvent(5002, false));
    }

    /**
     * The two tags are stored in the arguments under attachNodeTag.
     */
    public static LivingRoomLandRootFragment newInstance() {
        LivingRoomLandRootFragment fragment = new LivingRoomLandRootFragment();
        String[] attachs = new String[]{
                "LivingTitleLandFragment",
                "LivingBottomInfoLandFragment",
        };

        Bundle args = new Bundle();
        args.putStringArray("attachNodeTag", attachs);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Marks the title as pending fullscreen, shows the overlay if it or the title node is hidden,
     * and hides it after 3 s. Nothing happens in recommend mode or without a title fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerCutdownEvnet(TimerCutdownEvent event) {
        final BaseFragment f = findFragment("LivingTitleLandFragment");
        if (f instanceof LivingTitleLandFragment && !LivingRoomManager.getInstance().isRecommendEnabled()) {
            LivingTitleLandFragment titleFragment = (LivingTitleLandFragment) f;
            titleFragment.setFullScreenPending(true);

            if (!isLandVisible() || !titleFragment.isNodeVisible()) {
                setLandVisible(true);
            }

            scheduleAutoHide(3000L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showComsumer(GiftDialogShowEvent event) {
        if (systemUI != null && (isFullScreen())) {
            systemUI.hide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void visibleNodes(VisibleNodesEvent event) {
        throw null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkStateChanged(int state) {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            if (nodesHelper.hasVisibleNodeOfType(LivingNoteType.Base)) {
                autoHideNodesIfNoWeb();
            }
        }
    }

    @Override
    public void onPause() {
        // Cancelled so the hide cannot fire while paused; onResume schedules it again.
        super.onPause();
        cancelAutoHideTask();
    }

    /**
     * A visible web node keeps the overlay open, and any timer already pending is left untouched.
     * Otherwise, hiding is scheduled after 5 s.
     */
    private void autoHideNodesIfNoWeb() {
        LivingWebFragment webFragment = (LivingWebFragment) nodesHelper
                .findNode(getCompatFragmentManager(), "LivingWebFragment");

        if (webFragment != null && webFragment.isNodeVisible()) {
            return;
        }
        scheduleAutoHide(5000L);
    }

    /**
     * Drops the pending run before posting again, so only the latest delay counts. At run time,
     * the task hides nodes and the system UI only if still fullscreen.
     */
    private void scheduleAutoHide(long delay) {
        if(autoHideTask==null){
            autoHideTask= new Runnable() {
                @Override
                public void run() {
                    if ((isFullScreen())) {
                        hideNodes();
                        systemUI.hide();
                    }
                }
            };
        }

        NiMoLoaderManager.getInstance().removeRunAsync(autoHideTask);
        NiMoLoaderManager.getInstance().execute(autoHideTask, delay);

    }

    /**
     * Clearing the field makes the next scheduleAutoHide build a fresh task.
     */
    private void cancelAutoHideTask() {
        if (autoHideTask != null) {
            NiMoLoaderManager.getInstance().removeRunAsync(autoHideTask);
            autoHideTask = null;
        }
    }

    private void attachNote(LivingNoteType type, boolean isClick, boolean animate) {
        nodesHelper.setVisibleForType(type, true, animate);
    }

    private void detachNote(LivingNoteType type, boolean isClick, boolean animate) {
        nodesHelper.setVisibleForType(type, false, animate);
    }

    private void updateNoteVisibility(boolean visible, boolean animate) {
        nodesHelper.setNodesVisible(visible, animate);
    }

    /**
     * Orientation values follow Configuration: 1 is portrait and 2 is landscape. Portrait attaches
     * the Attach nodes and posts FollowLandEvent(false). Landscape shows the overlay.
     */
    private void onOrientationChanged(int orientation, boolean animate) {
        if (1 == orientation) {
            // 竖屏
            onFollowLandClick();
        } else if (2 == orientation) {
            // 横屏
            applyNodesVisibility(animate);
        }
    }

    /**
     * Without animation, only the root becomes visible and no timer starts. With animation, the
     * overlay is shown and hidden again after 2.5 s.
     */
    private void applyNodesVisibility(boolean animate) {
        if (!animate) {
            setRootVisibilityState(true);
        } else {
            setLandVisible(true);
            // 切换方向，横屏自动隐藏
            scheduleAutoHide(2500L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRewardPop(CountDownTimeEvent event) {
        LogUtil.error(TAG,"hideRewardPop---");
        if (event.getCountDownTime() > 10 * 1000) {               //领取倒计时大于10s不显示小气泡
            return;
        }
        showTreasureRewardPop(event.getCountDownTime());
    }

    /**
     * 横屏显示领取倒计时
     *
     * @param countdown
     */
    private void showTreasureRewardPop(long countdown) {
        if (!isAdded()) {
            return;
        }
        if(DailyRewardViewModel.isFirstRewardCountdownFinished()){
            return;
        }

        BaseFragment floatFragment = findFragment("LivingShowFloatViewFragment");
        if (floatFragment instanceof LivingShowFloatViewFragment) {
            LivingShowFloatViewFragment showFloatViewFragment = (LivingShowFloatViewFragment) floatFragment;
            LogUtil.error(TAG,showFloatViewFragment.getId() + " " );

            TreasureChestLayout layoutAt = (TreasureChestLayout) showFloatViewFragment.getFloatingLayoutManager().getFloatingView(0);
            if(layoutAt.getRoot()==null){
                return;
            }
            if(layoutAt.getRoot().getVisibility() != View.VISIBLE){
                return;
            }
            // A pop that is currently showing is reused. Otherwise, a new one is built with its
            // click handler, replacing any earlier hidden instance.
            if (rewardReminderPop==null || !rewardReminderPop.isShowing()) {
                rewardReminderPop = new RewardReminderPop(getContext());
                rewardReminderPop.applyTheme(true, false);

                // Tapping the countdown opens login with request code 4002 and closes the pop.
                rewardReminderPop.getCountDownText().setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "follow_anchor");
                    bundle.putInt("templateType", 1);
                    LoginUtil.openLoginFromFragment(LivingRoomLandRootFragment.this, 4002, bundle);
                    rewardReminderPop.dismiss();
                });
            }
            rewardReminderPop.setCountDown(countdown);
            // Zero or a negative countdown sets the flag that lets setLandVisible re-show the pop
            // later.
            if (countdown <= 0) {
                // 标记小气泡弹出
                rewardPopShown = true;
            }

            // The tip text uses only the first box task entry; a missing or empty list keeps the
            // previous text.
            if (treasureBean != null) {                                               //更新提示语
                ArrayList<BoxTaskUserInfo> boxTaskUserInfoList = treasureBean.getBoxTaskUserInfoList();
                if (boxTaskUserInfoList != null && boxTaskUserInfoList.size() > 0) {
                    BoxTaskUserInfo boxTaskUserInfo = boxTaskUserInfoList.get(0);
                    if (boxTaskUserInfo != null) {
                        rewardReminderPop.updateTipText(boxTaskUserInfo.iItemType, boxTaskUserInfo.iItemCount);
                    }
                }
            }

            // Each actual pop-up also records a boxguide page view with the anchor id and
            // horizontal status.
            if (!rewardReminderPop.isShowing() && isLandscape && adBannerVisible  && !DailyRewardViewModel.isFirstRewardCountdownFinished() ) {
                if (!CommonViewUtil.isActivityDestroyed(getActivity()) ) {

                    Map<String, String> map = new HashMap<>();
                    map.put("udbid", LivingRoomManager.getInstance().getCurrentAnchorId() + "");
                    map.put("status", "horizontal");
                    DataTrackerManager.getInstance().track("sys/pageshow/boxguide", map);

                    int[] location = new int[2];
                    layoutAt.getRoot().getLocationOnScreen(location);
                    if (CommonUtil.isRtlLocale()) {
                        rewardReminderPop.showAsDropDown(layoutAt.getRoot(), DensityUtil.dip2px(getContext(), 40f), -DensityUtil.dip2px(getContext(), 45f));
                    } else {
                        rewardReminderPop.showAsDropDown(layoutAt.getRoot(), -DensityUtil.dip2px(getContext(), 190f), -DensityUtil.dip2px(getContext(), 48f));
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideRewardPop(HideRewardPopEvent event) {
        if (CommonViewUtil.isActivityDestroyed(getActivity())) {
            return;
        }

        if (rewardReminderPop != null) {
            if(rewardReminderPop.isShowing()){
                rewardReminderPop.dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rewardReminderPop != null) {
            if(rewardReminderPop.isShowing()){
                rewardReminderPop.dismiss();
            }
        }

        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 追踪开箱子事件
     * */
    private void trackRewardPopState() {
        boolean shown = rewardReminderPop != null && rewardReminderPop.isShowing();

        int chestCount = 0;
        if (treasureBean != null) {
            chestCount = treasureBean.chestCount;
        }

        LivingRoomDataTracker.trackChestBox(shown, chestCount, "horizontal");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrightnessEvent(LivingSeekEvent event) {
        if (event.getCode() == 2013) {
            Window window = getActivity().getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.screenBrightness = (int) event.getData() / 100f;
                window.setAttributes(attributes);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCatonEvent(VideoQualityEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screenLockVisible(ScreenLockVisibleNodesEvent event) {
        cancelAutoHideTask();
        if (!event.topVisible) {
            togglePlayerNodes(false);
        } else {
            hideNodes();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGoldSlotFragment(GoldSlotEvent event) {
        if (event!=null && event.isLandscape()) {
            // 获取游戏对应的内容
            String tag = event.getTag();
            LogUtil.debugWithTag(TAG, "GoldSlotEvent LivingRoomLandRootFragment : showGoldSlotFragment tag : " + tag);
            BaseFragment fragment = findFragment(tag);

            if (event.isShow()) {
                if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
                    return;
                }

                if (fragment != null) {
                    showOrHideFragment(fragment, tag, true);
                } else {
                    if ("GoldWebFragment".equals(tag)) {
                        goldSlotLayout.setVisibility(View.VISIBLE);

                        // The anchor id is appended as _anchorId. The LuTurn URL carries no anchor
                        // parameter.
                        String url = new JsUrlBuilder().startUrl(Constant.GOLD_GAME).append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId())).build();
                        showFragment(R.id.gold_slot_layout, GoldWebFragment.Companion.newInstance(url,tag), tag);
                    } else if ("LuTurnWebFragment".equals(tag)) {
                        luTurnLayout.setVisibility(View.VISIBLE);
                        String url = new JsUrlBuilder().startUrl(Constant.LU_TURN_GAME).build();
                        showFragment(R.id.flt_lu_turn, GoldWebFragment.Companion.newInstance(url,tag), tag);
                    } else if ("RouletteWebFragment".equals(tag)) {
                        goldRouletteLayout.setVisibility(View.VISIBLE);

                        String url = new JsUrlBuilder().startUrl(Constant.GOLD_ROULETTE_GAME).append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId())).build();
                        showFragment(R.id.gold_roulette_layout, GoldWebFragment.Companion.newInstance(url,tag), tag);
                    } else if("FishingWebFragment".equals(tag)){
                        fishingLayout.setVisibility(View.VISIBLE);

                        String url = new JsUrlBuilder().startUrl(Constant.FISHING_GAME).append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId())).build();
                        showFragment(R.id.fishing_layout, GoldWebFragment.Companion.newInstance(url,tag), tag);

                    }
                }
            } else if (fragment != null) {
                removeFragmentAsync(tag);
                if ("GoldWebFragment".equals(tag) && goldSlotLayout != null) {
                    goldSlotLayout.setVisibility(View.GONE);
                } else if ("LuTurnWebFragment".equals(tag) && luTurnLayout != null) {
                    luTurnLayout.setVisibility(View.GONE);
                } else if ("RouletteWebFragment".equals(tag) && goldRouletteLayout != null) {
                    goldRouletteLayout.setVisibility(View.GONE);
                } else if ("FishingWebFragment".equals(tag) && fishingLayout != null){
                    fishingLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // A login clears the reward pop, whose countdown click led to login.
        hideRewardPop(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuTurnEvent(TurntableExitBroadcast event) {
        if (event == null || CommonViewUtil.isActivityDestroyed(getActivity())) {
            return;
        }

        if (!isAdded()) {
            return;
        }

        if (luTurnLayout != null && luTurnLayout.getVisibility() == View.VISIBLE) {
            showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), false, true, "LuTurnWebFragment"));
        }
    }

    private void updateBarrageChatMode(boolean frominput) {
        // Resizes the toolbar according to whether chat area one is active; frominput tells the
        // animator where the change came from.
        updateToolBarAnimation(isBarrageChatShowing(), frominput);
    }

    private void updateToolBarAnimation(boolean isCurrent, boolean frominput) {
        if (toolBarAnimator != null) {
            toolBarAnimator.updateWidth(frominput, isCurrent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBubbleSelect(LivingClickEvent event) {
        if (event != null && event.getData() != null && isAdded() && (1041==event.getCode() || 1040==event.getCode())) {
            updateToolBarAnimation(isBarrageChatShowing(), false);
        }
    }

    private void onFollowLandClick() {
        // Cancels the auto-hide and attaches the Attach nodes without animation, then posts
        // FollowLandEvent(false).
        cancelAutoHideTask();
        attachNote(LivingNoteType.Attach, false, false);
        EventBusManager.postIfHasSubscriber(new FollowLandEvent(false));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the visibility flag so onViewCreated can restore it after recreation.
        super.onSaveInstanceState(outState);
        outState.putBoolean("visible", visible);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An empty bundle is skipped, so the flag keeps its default.
        if (savedInstanceState!=null && !savedInstanceState.isEmpty()) {
            this.visible = savedInstanceState.getBoolean("visible");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLandIconClick(LivingClickEvent event) {
        if (event != null && isAdded()) {
            switch (event.getCode()) {
                case 1015:
                    showInputBar(((int) event.getData()) == 1);
                    break;
                case 1005:
                    showFullMultiLine(false);
                    showLandSettingFragment(true);
                    showUserReportFragment(false);
                    break;
                case 1009:
                    if (((int) event.getData()) == 1) {
                        showLandSettingFragment(false);
                        showMultiLineFragment(true, "full");
                    }
                    break;
                case 1006:
                    showLandSettingFragment(false);
                    showUserReportFragment(true);
                    break;
                case 2014:
                    if (((int) event.getData()) == 1) {
                        showLandSettingFragment(false);
                        showMultiLineFragment(true, "full_laggy");
                    }
                default:
                    break;
            }
        }
    }

    private void showFullMultiLine(boolean show) {
        showMultiLineFragment(show, "full");
    }

    private void addShowFloatFragment() {
        // Registered as a node so the float view hides and shows with the overlay. Other code
        // finds it by its tag.
        LivingShowFloatViewFragment showFloatFragment = LivingShowFloatViewFragment.newInstance(1, true,
                false, false, false);

        showFragment(R.id.fl_show_float_layout, showFloatFragment, "LivingShowFloatViewFragment");
        nodesHelper.addNode(showFloatFragment);
    }

    private void addFloatAdFragment() {
        // Added only when the OpenRoomFloatAd config (default 1) is positive and the
        // room-background A/B switch is on.
        int ad = DynamicConfigManager.getInstance().getInt("OpenRoomFloatAd", 1);
        if (ad > 0 && ABTestManager.getInstance().isRoomBgWebpEnabled()) {
            LivingFloatAdFragment floatAdFragment = LivingFloatAdFragment.create(true);

            showFragment(R.id.fl_ad_float_layout, floatAdFragment, "LivingFloatAdFragment");

            nodesHelper.addNode(floatAdFragment);
        }
    }

    /**
     * Shows or hides the multi-line panel. A new panel gets the channel on creation. An existing
     * one gets the new channel only while hidden, so a visible panel keeps its current channel.
     */
    private void showMultiLineFragment(final boolean showUp, String channelId) {
        cancelAutoHideTask();

        LivingMultiLineFragment fragment = (LivingMultiLineFragment) nodesHelper
                .findNode(getCompatFragmentManager(), "LivingMultiLineFragment");

        if (showUp) {
            if (fragment == null) {
                fragment = LivingMultiLineFragment.newInstance(1);
                fragment.setChannelId(channelId);
                nodesHelper.addFragment(
                        R.id.fragment_container_top,
                        getCompatFragmentManager(),
                        fragment,
                        fragment,
                        "LivingMultiLineFragment");
            } else {
                if (!fragment.isNodeVisible()) {
                    fragment.setChannelId(channelId);
                    fragment.updateNodeVisibility(true, true);
                }
            }
            setNoteVisibility(fragment.getType());
        } else if (fragment != null) {
            fragment.updateNodeVisibility(false, true);
        }
    }

    /**
     * 展示横屏Web界面
     *
     * @param openFullScreren
     * @param anim
     * @param url
     */
    private void showLivingWebLand(boolean openFullScreren, boolean anim, final String url) {
        cancelAutoHideTask();
        hideWebLandFragment();

        if (anim) {
            LivingWebFragment fragment = (LivingWebFragment) nodesHelper
                    .findNode(getCompatFragmentManager(), LivingWebLandFragment.class.getSimpleName());

            if (fragment == null) {
                fragment = LivingWebLandFragment.Companion.newInstance(false);
                fragment.setUrl(url);
                fragment.setFullScreen(openFullScreren);
                if (!openFullScreren) {
                    fragment.setFixedSize(DensityUtil.dip2px(getContext(), 370f), -1);
                }

                fragment.setOpenDialogListener(new ActivityWebFragment.IOpenDialog() {
                    @Override
                    public void onOpenDialog(String jsonParams, String url, String sid) {
                    }

                    @Override
                    public void onOpenFragment(String fragmentName) {
                        // Fragment name "01" asks for the fans-group dialog through
                        // FullScreenEvent 1001.
                        if (TextUtils.equals("01", fragmentName)) {
                            FullScreenBean ob = new FullScreenBean(false, true, false);
                            ob.setShouldShowJoinFansGroupDialog(true);
                            EventBusManager.postIfHasSubscriber(new FullScreenEvent(1001, ob));
                        }
                    }

                    @Override
                    public void onGiftPanelOpened(int groupIndex) {
                        showGiftPanelTab(groupIndex);
                    }

                    @Override
                    public void onGiftPanelClosed(int groupIndex) {
                        showGiftPanelAt(false, groupIndex);
                    }
                });

                nodesHelper.addFragmentToDefaultContainer(getCompatFragmentManager(), fragment, fragment, LivingWebLandFragment.class.getSimpleName());
            }

            setNoteVisibility(fragment.getType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showShareTips(LivingShareTipsShowEvent event){
        //显示分享的tips
        showLandNodes(true);

        tvShareTipsLand.setVisibility(View.VISIBLE);
        tvShareTipsLand.setOnClickListener(this::onShareTipsClick);


        postDelayedTask(()->{
            hideShareTips();
        }, 5000);

    }

    /**
     * 显示运营活动页面
     */
    private void showOperationActivityFragment(boolean anim, int id) {
        cancelAutoHideTask();

        LivingOperationActivityLandFragment fragment = (LivingOperationActivityLandFragment) nodesHelper
                .findNode(getCompatFragmentManager(), LivingOperationActivityLandFragment.class.getSimpleName());

        if (anim) {
            if (fragment == null) {
                fragment = new LivingOperationActivityLandFragment();
                Bundle bundle=new Bundle();
                bundle.putInt("id", id);
                fragment.setArguments(bundle);
                nodesHelper.addFragmentToDefaultContainer(getCompatFragmentManager(), fragment, fragment, LivingOperationActivityLandFragment.class.getSimpleName());
            } else {
                if (!fragment.isNodeVisible()) {
                    fragment.selectActivity(id);

                    fragment.updateNodeVisibility(true, true);
                }
            }

            setNoteVisibility(fragment.getType());
        } else if (fragment != null) {
            fragment.updateNodeVisibility(false, true);
        }
    }

    /**
     * Removes the activity panel node entirely rather than hiding it.
     */
    public void hideOperationActivity() {
        LivingOperationActivityLandFragment fragment = (LivingOperationActivityLandFragment) nodesHelper.
                findNode(getCompatFragmentManager(), LivingOperationActivityLandFragment.class.getSimpleName());

        if (fragment != null) {
            nodesHelper.removeFragmentNode(getCompatFragmentManager(), fragment, LivingOperationActivityLandFragment.class.getSimpleName());
        }
    }

    /**
     * A new quiz panel is built for the current room and anchor. An existing hidden one is just
     * made visible.
     */
    private void showQuizPanelFragment(boolean anim) {
        cancelAutoHideTask();

        QuizContentFragment fragment = (QuizContentFragment) nodesHelper
                .findNode(getCompatFragmentManager(), "QuizContentFragment");

        if (anim) {
            if (fragment == null) {
                fragment = QuizContentFragment.newInstance(1, LivingRoomManager.getInstance().getCurrentRoomId(),
                        LivingRoomManager.getInstance().getCurrentAnchorId(), true);
                nodesHelper.addFragmentToDefaultContainer(getCompatFragmentManager(), fragment, fragment, "QuizContentFragment");
            } else if (!fragment.isNodeVisible()) {
                fragment.updateNodeVisibility(true, true);
            }

            setNoteVisibility(fragment.getType());
        } else if (fragment != null) {
            fragment.updateNodeVisibility(false, true);
        }
    }

    /**
     * 展示用户投诉面板
     */
    private void showUserReportFragment(boolean anim) {
        LivingRoomUserReportFragment fragment = (LivingRoomUserReportFragment) nodesHelper
                .findNode(getCompatFragmentManager(), "LivingRoomUserReportFragment");

        if (anim) {
            if (fragment == null) {
                fragment = LivingRoomUserReportFragment.newInstance();
                nodesHelper.addFragmentToDefaultContainer(getCompatFragmentManager(), fragment, fragment, "LivingRoomUserReportFragment");
            } else if (!fragment.isNodeVisible()) {
                fragment.updateNodeVisibility(true, true);
            }
        } else if (fragment != null) {
            fragment.updateNodeVisibility(false, true);
        }
    }

    /**
     * 展示设置面板
     */
    private void showLandSettingFragment(boolean bShow) {
        cancelAutoHideTask();

        LivingLandSettingFragment landSettingFragment = (LivingLandSettingFragment) nodesHelper.findNode
                (getCompatFragmentManager(), "LivingLandSettingFragment");

        if (bShow) {
            if (landSettingFragment == null) {
                landSettingFragment = LivingLandSettingFragment.newInstance();
                nodesHelper.addFragmentToDefaultContainer(getCompatFragmentManager(), landSettingFragment, landSettingFragment, "LivingLandSettingFragment");
            } else if (!landSettingFragment.isNodeVisible()) {
                landSettingFragment.updateNodeVisibility(true, true);
            }

            setNoteVisibility(landSettingFragment.getType());
        } else if (landSettingFragment != null) {
            landSettingFragment.updateNodeVisibility(false, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rewardToLogin(RewardToShowDailyDialogEvent event) {
        if (CommonViewUtil.isActivityDestroyed(getActivity())) {
            return;
        }

        if (isLandscape) {
            BaseFragment floatFragment = findFragment("LivingShowFloatViewFragment");
            if (floatFragment instanceof LivingShowFloatViewFragment) {
                LivingShowFloatViewFragment showFloatViewFragment = (LivingShowFloatViewFragment) floatFragment;
                showFloatViewFragment.openDailyReward();
            }

        }
    }

    /**
     * Hidden during a live-enter show or when there is no landscape URL. Otherwise, a fresh web
     * fragment replaces the previous one, whose node is unregistered first. Each such update
     * records a room_sevent click with from=click.
     */
    private void showActivityWebBanner(BattleSwitchRsp.DataBean bean) {
        if (liveEnterShowing || bean == null || bean.getLinkUrlV() == null) {
            fltActivityWeb.setVisibility(View.GONE);
        } else {
            fltActivityWeb.setVisibility(View.VISIBLE);
            if (activityWebFragment != null) {
                nodesHelper.removeNode(activityWebFragment);
            }

            activityWebFragment = ActivityWebFragment.newInstance();
            activityWebFragment.setUrl(bean.getLinkUrlV());
            activityWebFragment.setCloseDisabled(true);
            activityWebFragment.setOpenDialogListener(new ActivityWebFragment.IOpenDialog() {
                @Override
                public void onOpenDialog(String jsonParams, String url, String sid) {
                    boolean isWebFullScreen= ABTestManager.getInstance().isLandWebFullScreen();
                    showLivingWebLand(isWebFullScreen,true, jsonParams);
                }

                @Override
                public void onOpenFragment(String fragmentName) {
                    if (TextUtils.equals("01", fragmentName)) {
                        FullScreenBean ob = new FullScreenBean(false, true, false);
                        ob.setShouldShowJoinFansGroupDialog(true);
                        EventBusManager.postIfHasSubscriber(new FullScreenEvent(1001, ob));
                    }
                }

                @Override
                public void onGiftPanelOpened(int groupIndex) {
                    showGiftPanelTab(groupIndex);
                }

                @Override
                public void onGiftPanelClosed(int groupIndex) {
                    showGiftPanelDefault(false);
                }
            });
            replaceFragment(R.id.flt_activity_web, activityWebFragment, "ActivityWebFragment");
            nodesHelper.addNode(activityWebFragment);

            Map<String, String> map = new HashMap<>();
            map.put("from", "click");
            DataTrackerManager.getInstance().track("usr/click/room_sevent", map);
        }
    }

    private void registerObservers() {
        // Complete room info means the share button is available, so the share tip is dropped.
        addDisposable(LivingRoomManager.getInstance().getHostRoomProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RoomBean>() {
            @Override
            public void accept(RoomBean roomBean) throws Exception {
                if (roomBean != null && roomBean.isFullInfo()) {
                    //已经出现了分享按钮，取消提示
                    tvShareTipsLand.setVisibility(View.GONE);
                }
            }
        }));

        /**
         * 横竖屏切换逻辑
         * */
        addDisposable(LivingRoomBaseFragment.fullScreenProperty.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            // Each change cancels the auto-hide. Entering fullscreen hides the system UI, restarts
            // the auto-hide, resizes the toolbar, resets the reward pop when logged in, and posts
            // visibility 5002 true. Leaving fullscreen resets the pop and closes the game panels.
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                cancelAutoHideTask();

                if (aBoolean) {
                    systemUI.hide();

                    autoHideNodesIfNoWeb();

                    updateBarrageChatMode(true);

                    if (UserMgr.getInstance().isLogged()) {
                        // 重置小气泡标记
                        rewardPopShown = false;

                        // 关闭小气泡
                        hideRewardPop(new HideRewardPopEvent());
                    }

                    EventBusManager.postIfHasSubscriber(new RoomLandVisibilityEvent(5002, true));
                } else {
                    // 重置小气泡标记
                    rewardPopShown = false;

                    // 关闭小气泡
                    hideRewardPop(new HideRewardPopEvent());
                    //关掉webView界面
                    dismissGoldSlotFragments();
                }

                // The root becomes visible in fullscreen and invisible outside it, updating the
                // visible flag.
                setRootVisibilityState(aBoolean);
            }
        }));

        NiMoMessageBus.getInstance().getOrCreateObservable("open_gift_dialog", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Gift-panel requests from the message bus are ignored until the player is ready.
                if (LivingRoomManager.getInstance().isPlayerReady()) {
                    showGiftPanelDefault(false);
                }
            }
        });


        NiMoMessageBus.getInstance().getOrCreateObservable("open_gift_dialog_by_tabtype", Integer.class).observe(this, new Observer<Integer>() {
            @Override public void onChanged(Integer groupIndex) {
                if (LivingRoomManager.getInstance().isPlayerReady() && groupIndex != null) {
                    showGiftPanelTab(groupIndex);
                }
            }
        });
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_gift_package",
                Boolean.class).observe(this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean aVoid) {
                // The package request opens the default tab with scrolling enabled.
                if (LivingRoomManager.getInstance().isPlayerReady() && aVoid != null && aVoid) {
                    showGiftPanelDefault(true);
                }
            }
        });
        NiMoMessageBus.getInstance().getOrCreateObservable("show_quiz_panel", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean shouldShow) {
                 if (shouldShow) {
                     showQuizPanelFragment(true);
                 }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("click_living_web_icon", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(final String url) {
                boolean isWebFullScreen= ABTestManager.getInstance().isLandWebFullScreen();
                showLivingWebLand(isWebFullScreen,true, url);
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("match_boost_web_land",
                Integer.class).observe(this, new Observer<Integer>() {
            @Override public void onChanged(Integer v) {
                if (v != null) {
                    // Any non-null value opens activity 180.
                    showOperationActivityFragment(true, 180);
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("click_land_daily_reward",
                Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Opens the daily reward dialog for the current room and anchor on every value.
                DailyRewardFragmentDialog.newInstance(LivingRoomManager.getInstance().getCurrentRoomId(),
                        LivingRoomManager.getInstance().getCurrentAnchorId(), true, 1)
                        .show(getCompatFragmentManager(), DailyRewardFragmentDialog.TAG);
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("click_exclusive_activity",
                Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer id) {
                showOperationActivityFragment(true, id);
            }
        });
        NiMoMessageBus.getInstance().getOrCreateObservable("open_land_web_panel", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s)) {
                    // After showing, the value is set back to empty. Because LiveData replays its
                    // last value to new observers and empty strings are ignored here, the panel
                    // does not reopen on re-subscription.
                    LivingWebViewDialogManager.getInstance().showEndOfLandWebView(getActivity().getSupportFragmentManager(), H5InfoUtil.buildH5Url(UrlUtil.appendAppParams(s), LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(), 2), "end_of_land_fragment", true);
                    NiMoMessageBus.getInstance().getOrCreateObservable("open_land_web_panel", String.class).setValue("");
                }
            }
        });

        ViewModelProviders.of(getActivity()).get(BattleViewModel.class).getSwitchResult()
                .observe(this, new Observer<BattleSwitchRsp.DataBean>() {
            @Override
            public void onChanged(BattleSwitchRsp.DataBean dataBean) {
                // Every switch result rebuilds or hides the activity banner.
                showActivityWebBanner(dataBean);
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_touch_direction", Integer.class).observe(this, this::hideLandSettingOnTouch);

        NiMoMessageBus.getInstance().getOrCreateObservable("click_fanday", Boolean.class)
                .observe(this, aBoolean -> {
                    // The fan-day click opens activity 240, only in landscape.
                    if (isLandscape) showOperationActivityFragment(true, 240);
                });
    }

    /**
     * Removes the landscape web panel node if present; showLivingWebLand calls this before adding
     * a new one.
     */
    public void hideWebLandFragment() {
        LivingWebLandFragment fragment = (LivingWebLandFragment) nodesHelper
                .findNode(getCompatFragmentManager(), LivingWebLandFragment.class.getSimpleName());

        if (fragment != null) {
            nodesHelper.removeFragmentNode(getCompatFragmentManager(), fragment, LivingWebLandFragment.class.getSimpleName());
        }
    }

    /**
     * 展示输入框
     */
    private void showInputBar(boolean animate) {
        // Opens the input dialog and hides every overlay node, reporting the overlay as hidden to
        // the left bar and to EventBus.
        cancelAutoHideTask();
        LivingInputBarManager.getInstance().showLandDialogWithRules(getCompatFragmentManager(), 1, true, animate);
        updateNoteVisibility(false, true);

        NiMoMessageBus.getInstance().getOrCreateObservable("living_left_bar_visible", Boolean.class).postValue(false);
        EventBusManager.postIfHasSubscriber(new RoomLandVisibilityEvent(5002, false));
    }

    private void hideGiftPanelInternal() {
        // Acts only on a visible panel. It disables gift throwing, resets the panel and hides it
        // (keeping the instance for reuse), then releases the top container and posts 1042 false.
        // Exceptions are printed rather than thrown.
        try {
            if (giftPanelFragment != null && giftPanelFragment.isVisible()) {
                if (giftThrowViewModel != null) {
                    giftThrowViewModel.getThrowEnabled().setValue(false);
                }
                giftPanelFragment.resetPanelState();
                getCompatFragmentManager().beginTransaction()
                        .hide(giftPanelFragment).commitAllowingStateLoss();
                mNodesContainer.setClickable(false);
                EventBusManager.postIfHasSubscriber(new EventCenter<>(1042, false));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Each visible game web fragment is closed through the same show=false event path, which
     * removes it and collapses its container.
     */
    private void dismissGoldSlotFragments() {
        Fragment goldSlotFragment = findFragment("GoldWebFragment");
        if (goldSlotFragment != null && goldSlotFragment.isAdded() && goldSlotFragment.isVisible() && goldSlotFragment instanceof GoldWebFragment) {
            showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), false, true, "GoldWebFragment"));
        }

        Fragment luTurnFragment = findFragment("LuTurnWebFragment");
        if(luTurnFragment != null && luTurnFragment.isAdded() && luTurnFragment.isVisible() && luTurnFragment instanceof GoldWebFragment) {
            showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), false, true, "LuTurnWebFragment"));
        }


        Fragment rouletteFragment = findFragment("RouletteWebFragment");
        if(rouletteFragment != null && rouletteFragment.isAdded() && rouletteFragment.isVisible() && rouletteFragment instanceof GoldWebFragment) {
            showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), false, true, "RouletteWebFragment"));
        }

        Fragment fishingFragment = findFragment("FishingWebFragment");
        if (fishingFragment != null && fishingFragment.isAdded() && fishingFragment.isVisible() && fishingFragment instanceof GoldWebFragment){
            showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), false, true, "FishingWebFragment"));
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        onOrientationChanged(newConfig.orientation, true);

        // 切换横屏礼物、引导信息
        if (isLandscape) {
            addBannerRecommendFragments();
        } else {
            removeLandscapeFragments();
            showLandSettingFragment(false);
        }

        if (giftPanelFragment != null && giftPanelFragment.isAdded()) {
            hideGiftPanelInternal();

        }
    }
}
