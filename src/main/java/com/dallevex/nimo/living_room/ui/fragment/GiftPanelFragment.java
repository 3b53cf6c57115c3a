/*
 * Runs the living-room gift panel: a ViewPager with a gift tab at index 0 and a package tab at
 * index 1, a give button, a tips area for royal and fans progress, and a combo view for repeated
 * sends. The chosen gift and count come from the GiftSelected singleton. Sends go out through the
 * GiftListener the host sets, and results come back as EventBus events that update the combo, the
 * balance and the package data. A long press starts a ProgressivePoller that keeps resending while
 * the panel is scaled away. Combo state is saved into an activity-scoped GiftThrowViewModel when
 * this panel hides or the screen mode changes, and is restored when the panel shows again.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.calnorel.wup.giftlist.ActivityGiftInfo;
import com.calnorel.wup.nimotransdown.GetIntimacyProgressBarResponse;
import com.duowan.Nimo.GetSuperFortunePoolRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FansProgressInfoEvent;
import com.dallevex.nimo.gift.event.GiftCostFailEvent;
import com.dallevex.nimo.event.GiftCostSuccessEvent;
import com.dallevex.nimo.event.GiftOtherCount;
import com.dallevex.nimo.event.GiftPayError;
import com.dallevex.nimo.event.GiftRoomChange;
import com.dallevex.nimo.event.LivingSelectedGiftCountChanged;
import com.dallevex.nimo.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.event.RoyalWealthInfoEvent;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.viewmodel.BoxGiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftPanelFansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftPanelRoyalViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.OperationActivitiesViewModel;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.BaseGiftDialog;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.GiftNewUserHelper;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.GiftTabAdapter;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment.GiftFragment;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment.GiftTipsLayout;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment.PackageFragment;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.FansProgressView;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.GiveGiftButtonView;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.RoyalProgressView;
import com.dallevex.nimo.livingroom.widget.giftsend.GiftOptimizeView;
import com.dallevex.nimo.livingroom.widget.giftsend.GiftThrowView;
import com.dallevex.nimo.livingroom.widget.giftsend.listener.IGiftButtonActionListener;
import com.dallevex.nimo.livingroom.widget.giftsend.module.GiftOptimizeHelper;
import com.dallevex.nimo.livingroom.widget.giftsend.module.ProgressivePoller;
import com.dallevex.nimo.livingroom.bean.GiftData;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.livingroom.utils.NobleVipJumpUtil;
import com.dallevex.nimo.livingroom.utils.WebJumpUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.ActivityBean;
import com.dallevex.nimo.entity.common.BadgeListRsp;
import com.dallevex.nimo.repository.living_room.bean.OperationActivitiesBean;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.repository.living_room.bean.UserRoyalUpgradeInfoRsp;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.toast.ToastCompat;

import huya.com.libcommon.utils.Constant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lifecycle order matters here. onCreate reads the arguments. onCreateView inflates, binds views
 * and wires view models and listeners. onViewCreated registers for EventBus and binds the combo
 * container, which needs the button listener built in onCreateView. onDestroyView undoes the
 * registrations.
 */
public class GiftPanelFragment extends LivingRoomBaseFragment {
    public static final String TAG = "GiftPanelFragment";
    /**
     * Static, so it is shared by every instance. Each onCreate overwrites it
     * from its arguments. getLayoutId and the tab adapter read it.
     */
    protected static int templateType = 1;
    /**
     * Used when the AB-test value for the send error limit is zero or negative. Once
     * sendErrorCount reaches the limit while the combo is showing, the poller stops the combo.
     */
    public static final int DEFAULT_SEND_ERROR_COUNT = 30;
    @BindView(R.id.give_gift_button)
    GiveGiftButtonView mGiveGiftButtonView;
    /**
     * Read from the "full_live_enter" argument. It selects the landscape layout for templateType 1
     * and the landscape button orientation. When true, the whole tips block in onCreateView is
     * skipped, so tipsLayout and newUserHelper stay null.
     */
    protected boolean isFullLiveEnter; // 全屏房间标记
    @BindView(R.id.shadow)
    ImageView shadow;
    @BindView(R.id.tv_tag)
    NiMoPagerSlidingTabStrip mTab;
    @BindView(R.id.viewpager)
    NiMoViewPager mViewPager;
    @BindView(R.id.gift_layout)
    View giftLayout;
    @BindView(R.id.rlt_gift_panel)
    RelativeLayout rltGiftPanel;
    /**
     * Set by onPageSelected: 0 for the gift tab, 1 for the package tab. refreshTips returns early
     * on page 1 unless templateType is 3. handleCostSuccess only draws combo progress on page 0.
     */
    int currentPage;
    /**
     * Assigned only in the non-full-live branch of onCreateView, so it is null in landscape
     * panels. Every use null-checks it.
     */
    GiftTipsLayout tipsLayout;
    @BindView(R.id.tips_combo)
    TextView tipsCombo;
    private IGiftButtonActionListener giftButtonActionListener;
    private GiftListener giftListener;
    private GiftThrowViewModel giftThrowViewModel;
    OperationActivitiesViewModel operationViewModel;
    /**
     * Set back to true by every cost success and to false by pay error codes 1 or 2. It is
     * reported as the "enough" flag when the combo button hides.
     */
    private boolean payRetryable = true;
    /**
     * False while a long press holds the panel collapsed, true once it is released or the combo
     * stops. animatePanel's end handler compares it with the direction just played and runs the
     * opposite animation if they differ.
     */
    boolean isSendReleased;
    /**
     * A single instance is reused for every save: saveGiftData overwrites its fields and posts the
     * same object to the view model.
     */
    private GiftData giftData = new GiftData();
    /**
     * True from the start to the end of a panel scale animation. The royal and fans observers skip
     * refreshTips while it is set, because the show animation refreshes tips when it ends.
     */
    boolean isAnimating;
    private ToastCompat royalToast;
    private BaseGiftDialog.OnDialogShowListener dialogShowListener;
    /**
     * Starts at 1. It takes iComboScore from the newest matching cost success, is set to 0 when
     * the combo button hides, and is saved as the current combo in GiftData. The combo report is
     * sent only while it is above 0.
     */
    private int lastComboScore = 1;

    private GiftTabAdapter tabAdapter;
    private GiftNewUserHelper newUserHelper;
    BoxGiftViewModel boxGiftViewModel;
    private long roomId;
    private FrameLayout throwGiftContainer;
    /**
     * The first non-zero selection only clears this flag and does not record lastGiftId, so
     * lastGiftId stays 0 until a later selection with a different id.
     */
    private boolean isFirstSelect = true;
    private long lastGiftId = 0;
    private Disposable tipsDisposable;
    /**
     * Separate from roomId: this one comes from LivingRoomManager or GiftRoomChange and is stored
     * in the saved GiftData. roomId is passed to GiftFragment and to fortune-pool requests.
     */
    private long currentRoomId;
    private ProgressivePoller progressivePoller;
    /**
     * Counts pay errors with code 4 that arrive while the combo view is showing. Every click and
     * long press sets it back to 0.
     */
    private int sendErrorCount = 0;
    private int maxSendErrorCount = 0;
    /**
     * Holds the newest cost-success timestamp seen. An older event that arrives late cannot
     * overwrite lastComboScore.
     */
    private long lastCostSuccessTime;

    private BalanceUpdateListener balanceUpdateListener;

    private boolean isFullScreen;
    private PackageViewModel packageViewModel;
    /**
     * Persisted as "gift_panel_show_times". onPanelShown adds one while it is at most 3, so the
     * stored value stops at 4. refreshTips shows the full tips once it is above 3.
     */
    private int showTimes; // 展示次数
    /**
     * A gift index waiting to be selected. -1 means none. It is handed to the tab adapter when the
     * view is created and is set back to -1 once GiftFragment applies it.
     */
    private int pendingIndex = -1;
    /**
     * When true, clicks and poller ticks send the selected package gift instead of a coin gift.
     * Package give type 1 sets it, and a restored package combo can set it. It is cleared when the
     * combo button hides or the package runs short.
     */
    private boolean isPackageGiftPending = false;

    /**
     * Kept so that onButtonHide can report the pay type, gift id and score of the last successful
     * send.
     */
    private GiftCostSuccessEvent lastCostSuccessEvent;

    @BindView(R.id.view_gift_optimize)
    GiftOptimizeView giftOptimizeView;
    Unbinder unbinder;

    /**
     * The three argument keys must match the ones onCreate reads back. templateType is then copied
     * into a static field shared by every instance.
     */
    public static GiftPanelFragment newInstance(long roomId, int templateType, boolean isLand) {
        GiftPanelFragment fragment = new GiftPanelFragment();
        Bundle args = new Bundle();
        args.putInt("templateType", templateType);
        args.putBoolean("full_live_enter", isLand);
        args.putLong("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getLayoutId reads templateType and isFullLiveEnter, so onCreate must have read the
        // arguments before this point.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // Only show and meeting templates (2 and 3) are mirrored for right-to-left locales. Game
        // templates keep their layout.
        if (CommonUtil.isRTL() && isShowOrMeetingType()) {
            CommonUtil.mirrorLayout(rootView, getContext(), true);
        }

        rootView.findViewById(R.id.ll_royal_entrance).setBackground(null);

        // Every @BindView field is null until this call, so nothing above it may touch mViewPager,
        // mTab or the button. The returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // Keeps up to five pages on each side attached. With the two tabs here, neither tab
        // fragment is torn down when the user switches tabs, so the isAdded checks on getItem(0)
        // and getItem(1) can find them.
        mViewPager.setOffscreenPageLimit(5);

        // pendingIndex reaches the adapter only if setPendingIndex ran before the view was
        // created. Later calls go straight to GiftFragment.
        tabAdapter = new GiftTabAdapter(getChildFragmentManager(), getActivity(), templateType, isFullLiveEnter, pendingIndex);
        // Read before any refreshTips call, because refreshTips compares it with 3.
        showTimes = SharedPreferenceManager.read("living_preference", "gift_panel_show_times", 0);
        shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (giftListener != null) {
                    giftListener.onPanelClose();
                }
            }
        });
        mViewPager.setAdapter(tabAdapter);
        mTab.setViewPager(mViewPager);
        mGiveGiftButtonView.setOrientation(false);
        mGiveGiftButtonView.setTemplateType(templateType);
        mGiveGiftButtonView.setOnPackageGiveClickListener(new GiveGiftButtonView.OnPackageGiveClickListener() {
            @Override
            public void onPackageGive(int type) {
                // Type -1 sends the package gift chosen on the bus straight to the listener. Type
                // 1 goes through sendPackageGift and also sets isPackageGiftPending, so later
                // clicks and poller ticks keep sending from the package. Any other type does
                // nothing.
                if (giftListener != null && getSelectedPackageGift() != null && type == -1) {
                    GiftItem selectedGiftItem = GiftDataListManager.getInstance().getGiftItem(getSelectedPackageGift().getGiftId());
                    giftListener.onPackageGiftSend(selectedGiftItem, getSelectedPackageGift(), GiftSelected.getInstance().getLastSelectTime());
                } else if (giftListener != null && type == 1) {
                    sendPackageGift();
                    isPackageGiftPending = true;
                }
            }
        });


        mGiveGiftButtonView.setOnActivityEntranceClickListener(new GiveGiftButtonView.OnActivityEntranceClickListener() {
            @Override
            public void onEntranceClick() {
                HashMap<String, String> params = new HashMap<>();
                params.put("from", "giftpanel");
                DataTrackerManager.getInstance().trackEvent("user/click/rechargelucky/entrance", params);
                // Any missing link in the activity chain leaves the click tracked but without
                // navigation.
                if (operationViewModel == null || operationViewModel.activityList == null || operationViewModel.activityList.getValue() == null || operationViewModel.activityList.getValue().getGiftActivity() == null) {
                    return;
                }
                jumpToActivity(operationViewModel.activityList.getValue().getGiftActivity());
            }
        });
        // Overrides the portrait orientation set a few lines earlier.
        if (isFullLiveEnter){
            mGiveGiftButtonView.setOrientation(true);
        }

        //送礼按钮切换
        NiMoMessageBus
                .getInstance()
                .with("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class)
                .observe(this, new Observer<PackageBean.DataBean.PackageGiftInfosViewsBean>() {
                    @Override
                    public void onChanged(@Nullable PackageBean.DataBean.PackageGiftInfosViewsBean bean) {
                        // A non-null package selection switches the give button to package mode. A
                        // null value switches it back.
                        mGiveGiftButtonView.updatePackageButton(bean != null);
                    }
                });
        //各种类型礼物button
        NiMoMessageBus
                .getInstance()
                .with("living_room_select_coin_gift", GiftItem.class)
                .observe(this, new Observer<GiftItem>() {
                    @Override
                    public void onChanged(@Nullable GiftItem item) {
                        if (item != null && mGiveGiftButtonView != null)
                            mGiveGiftButtonView.updateConsumeType(item);
                    }
                });
        packageViewModel = ViewModelProviders.of(this).get(PackageViewModel.class);
        //送礼个数变化显示

        NiMoMessageBus
                .getInstance()
                .with("gift_count_select", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        // The bus only signals a change. The tips are always rebuilt from the gift
                        // currently held by GiftSelected.
                        refreshTips(GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue());
                    }
                });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab 0 shows the gift fragment, hides the package fragment and rebuilds the tips.
                // Any other tab hides the tips except in meeting rooms, clears the new-package red
                // dot, shows the package fragment and clears any running combo. Either way one
                // "giftshop_tab_click" event is tracked with the tab name.
                currentPage = position;
                HashMap<String, String> params = new HashMap<>();
                if (position == 0) {
                    mViewPager.setClipChildren(false);
                    mGiveGiftButtonView.updatePackageVisibility(true, getSelectedPackageGift() != null);
                    // The casts assume the adapter puts GiftFragment at index 0 and
                    // PackageFragment at index 1. The same assumption is made everywhere getItem
                    // is used.
                    GiftFragment giftFragment = (GiftFragment) tabAdapter.getItem(0);
                    params.put("tab", "hot");
                    if (giftFragment != null && giftFragment.isAdded()) {
                        giftFragment.setRootVisible(true);
                        giftFragment.refresh();
                    }
                    PackageFragment packageFragment = (PackageFragment) tabAdapter.getItem(1);
                    if (packageFragment != null && packageFragment.isAdded()) {
                        packageFragment.setRootVisible(false);
                    }
                    refreshTips(GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue());
                } else {
                    mViewPager.setClipChildren(false);
                    if (templateType != 3) {
                        setTipsVisibility(View.GONE);
                    }
                    // Writing false here is what stops onHiddenChanged from forcing a package
                    // refresh the next time the panel is shown.
                    SharedPreferenceManager.write("living_preference", "new_package_gift", false);
                    mTab.refreshRedDot();
                    mGiveGiftButtonView.updatePackageVisibility(false, getSelectedPackageGift() != null);
                    params.put("tab", "package");
                    PackageFragment packageFragment = (PackageFragment) tabAdapter.getItem(1);
                    if (packageFragment != null && packageFragment.isAdded()) {
                        packageFragment.setRootVisible(true);
                        packageFragment.rebuildCategoryView();
                    }
                    GiftFragment giftFragment = (GiftFragment) tabAdapter.getItem(0);
                    if (giftFragment != null && giftFragment.isAdded()) {
                        giftFragment.setRootVisible(false);
                    }
                    // Clearing the combo when leaving the gift tab matches handleCostSuccess,
                    // which only draws progress on page 0.
                    hideOptimizeView(true);
                }
                DataTrackerManager.getInstance().trackEvent("giftshop_tab_click", params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initViewModels();
        registerBalanceListener();
        if (!isFullLiveEnter) {
            // Royal and fans data are fragment-scoped. Their updates refresh the tips only while
            // the panel is visible and not animating; a show animation refreshes the tips itself
            // when it ends.
            GiftPanelRoyalViewModel giftPanelRoyalViewModel = ViewModelProviders.of(GiftPanelFragment.this).get(GiftPanelRoyalViewModel.class);
            giftPanelRoyalViewModel.getRoyalUpgradeData().observe(GiftPanelFragment.this, new Observer<UserRoyalUpgradeInfoRsp>() {
                @Override
                public void onChanged(@Nullable UserRoyalUpgradeInfoRsp rsp) {
                    if (rltGiftPanel != null && rltGiftPanel.getVisibility() == View.VISIBLE && !isAnimating) {
                        refreshTips(GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue());
                    }
                }
            });
            GiftPanelFansViewModel giftPanelFansViewModel = ViewModelProviders.of(GiftPanelFragment.this).get(GiftPanelFansViewModel.class);
            giftPanelFansViewModel.getProgressLiveData().observe(GiftPanelFragment.this, new Observer<GetIntimacyProgressBarResponse>() {
                @Override
                public void onChanged(@Nullable GetIntimacyProgressBarResponse response) {
                    if (rltGiftPanel != null && rltGiftPanel.getVisibility() == View.VISIBLE && !isAnimating) {
                        refreshTips(GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue());
                    }
                }
            });

            // Activity-scoped, so badge data loaded elsewhere in the room also reaches these tips.
            ViewModelProviders.of(getActivity())
                    .get(FansViewModel.class)
                    .badgeListData
                    .observe(this, new Observer<BadgeListRsp>() {
                        @Override
                        public void onChanged(@Nullable BadgeListRsp rsp) {
                            if (tipsLayout != null) {
                                tipsLayout.setFansBadgeList(rsp);
                            }
                        }
                    });

            TextView mTextTips = rootView.findViewById(R.id.tv_tips);
            LottieAnimationView sendGiftAnimationView = rootView.findViewById(R.id.pt_tips);

            tipsLayout = rootView.findViewById(R.id.tips_view);
            tipsLayout.setRoyalViewModel(giftPanelRoyalViewModel);
            tipsLayout.setGiftPanelFansViewModel(giftPanelFansViewModel);
            tipsLayout.setRoomType(templateType);
            tipsLayout.setListener(new GiftTipsLayout.ActionListener() {
                @Override
                public void onCloseTips() {
                    if (giftListener != null) {
                        giftListener.onPanelClose();
                    }
                }

                @Override
                public void onActionClick(GiftTipsLayout.ActionType actionType, ActivityGiftInfo activityGiftInfo) {
                    if (actionType == GiftTipsLayout.ActionType.CHIPS) {
                        // CHIPS opens the fixed bean URL without closing the panel. ACTIVITY
                        // closes the panel first and needs a non-empty link.
                        WebJumpUtil.openWebPage(GiftPanelFragment.this, Constant.BEAN_GIFIT_URL, -1, "golden_bean");
                    } else if (actionType == GiftTipsLayout.ActionType.ACTIVITY) {
                        if (!TextUtils.isEmpty(activityGiftInfo.sActivityLink)) {
                            if (giftListener != null) {
                                giftListener.onPanelClose();
                            }
                            RoomBean currentRoomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getValue();
                            // iOpenStyle 1 opens a full web page and 2 opens a bottom web dialog,
                            // each with room parameters added. Any other value only closes the
                            // panel.
                            if (activityGiftInfo.iOpenStyle == 1) {
                                String url = H5InfoUtil.appendRoomParams(activityGiftInfo.sActivityLink, currentRoomBean, 1);
                                WebJumpUtil.openWebPage(GiftPanelFragment.this, url, -1, "other");
                            } else if (activityGiftInfo.iOpenStyle == 2) {
                                String url = H5InfoUtil.appendRoomParams(activityGiftInfo.sActivityLink, currentRoomBean, 2);
                                LivingWebViewDialogManager.getInstance().showWebDialog(getCompatFragmentManager(), url, "bottom_of_player_activity_gift_fragment");
                            }
                        }
                    }
                }
            });

            tipsLayout.setRoyalListener(new RoyalProgressView.FuncListener() {
                @Override
                public void onFuncClicked() {
                    if (giftListener != null) {
                        giftListener.onPanelClose();
                    }
                    NobleVipJumpUtil.jumpToNobleVip(GiftPanelFragment.this, -1, "gift_royal");
                }
            });

            tipsLayout.setFansListener(new FansProgressView.FuncListener() {
                @Override
                public void onFuncClicked() {
                    if (giftListener != null) {
                        giftListener.onPanelClose();
                    }

                    if (isAdded() && getActivity() instanceof LivingRoomActivity){
                        ((LivingRoomActivity) getActivity()).showFansClubDialog();
                    }
                }
            });

            if (CommonUtil.isRTL()) {
                // In right-to-left locales the tip text gets a mirrored nine-patch background.
                NinePatchDrawable drawable = (NinePatchDrawable) getResources().getDrawable(com.dallevex.nimo.R.drawable.bg_gift_panel_rtl_9);
                mTextTips.setBackground(drawable);
            }

            // The entrance is hidden in portrait panels. Its background was cleared for every mode
            // before ButterKnife bound the views.
            View llRoyalEntrance = rootView.findViewById(R.id.ll_royal_entrance);
            llRoyalEntrance.setVisibility(View.GONE);

            // Created only in this branch, so every new-user tip helper method is a no-op in full
            // live mode.
            newUserHelper = new GiftNewUserHelper(isFullLiveEnter,mTextTips,
                    sendGiftAnimationView,shadow, templateType);
            // Must come after tipsLayout is assigned, since the request goes through tipsLayout
            // and needs a logged-in user.
            requestRoyalUpgradeInfo();
        }
        return rootView;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        // The @Subscribe methods are served by EventBusManager.register in onViewCreated and
        // EventBusManager.unregister in onDestroyView.
        return false;
    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    /**
     * Arguments are read on every create, including a restore from saved state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, the static templateType keeps whatever value the last instance set.
        Bundle bundle = getArguments();
        if (bundle != null) {
            templateType = bundle.getInt("templateType");
            isFullLiveEnter = bundle.getBoolean("full_live_enter");
            roomId = bundle.getLong("roomId");
        }
    }

    private void initViewModels() {
        // Activity scope lets the portrait and landscape panels of one room share combo state and
        // activity data. If neither branch runs, both fields stay null, and their uses null-check
        // them.
        boxGiftViewModel = ViewModelProviders.of(this).get(BoxGiftViewModel.class);
        if (getActivity() != null && isActivityValid()) {
            giftThrowViewModel = ViewModelProviders.of(getActivity()).get(GiftThrowViewModel.class);
            operationViewModel = ViewModelProviders.of(getActivity()).get(OperationActivitiesViewModel.class);
        }else if (isActivityValid()){
            giftThrowViewModel = ViewModelProviders.of(this).get(GiftThrowViewModel.class);
            operationViewModel = ViewModelProviders.of(this).get(OperationActivitiesViewModel.class);
        }
        observeFullScreen();

        // Stored here and invoked from onPanelShown. On the first show it moves to the last tab
        // after 500 ms; with two tabs, count 2 minus 1 selects the package tab. Every show tracks
        // "giftshop_shown" with the screen mode and a type taken from templateType.
        setDialogShowListener(new BaseGiftDialog.OnDialogShowListener() {
            @Override
            public void onShow(boolean isFirst) {
                if (isFirst && tabAdapter != null && tabAdapter.getCount() > 0) {
                    mViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mViewPager != null && tabAdapter != null) {
                                mViewPager.setCurrentItem(tabAdapter.getCount() - 1);
                            }
                        }
                    }, 500);
                }
                HashMap<String, String> param = new HashMap<>();
                param.put("resource", isFullLiveEnter ? "mobile_fullscreen" : "mobile_halfscreen");
                if (templateType == 1) {
                    param.put("type", "game");
                } else if (templateType == 2 || templateType == 3) {
                    param.put("type", "show");
                }
                DataTrackerManager.getInstance().trackEvent("giftshop_shown", param);
            }

            @Override
            public void onDismiss2() {

            }
        });

        // Only a response with code 0 and pool info updates the diamond pool number. In full live
        // mode there is no tipsLayout and the value is dropped.
        boxGiftViewModel.fortunePoolData.observe(this, new Observer<GetSuperFortunePoolRsp>() {
            @Override
            public void onChanged(@Nullable GetSuperFortunePoolRsp rsp) {
                if (null != rsp && null != rsp.tPoolInfo && rsp.iCode == 0) {
                    if (tipsLayout != null){
                        tipsLayout.setDiamondPoolNum(rsp.tPoolInfo.lScore);
                    }
                }
            }
        });
        mGiveGiftButtonView.setOnGiveClickListener(new GiveGiftButtonView.OnGiveClickListener() {
            @Override
            public void onGive() {
                if (giftListener != null) {
                    // The plain give button sends the selected coin gift and count and turns off
                    // the room's gift tip flag. It does not start a combo.
                    giftListener.onGiftSend(GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue(), GiftSelected.getInstance().getSelectedNum(), GiftSelected.getInstance().getLastSelectTime());
                    LivingRoomManager.getInstance().setShowGiftTips(false);
                }
            }

            @Override
            public void onGiveCharge() {

            }
        });

        // Gift id 0 is ignored. For real gifts the tips refresh and the button becomes clickable.
        // Switching to a different gift after the first selection clears any combo shown for the
        // old gift.
        GiftSelected.getInstance().getSelectedGiftProperty().subscribe(new Consumer<GiftItem>() {
            @Override
            public void accept(GiftItem giftItem) throws Exception {
                if (giftItem.getIGiftId() != 0) {
                    if (mGiveGiftButtonView != null) {
                        refreshTips(giftItem);
                        mGiveGiftButtonView.setClickable(true);
                        if (isFirstSelect) {
                            isFirstSelect = false;
                        } else {

                            //与上一次选择的礼物id不同时，隐藏连击视图
                            if (giftItem.getIGiftId() != lastGiftId) {
                                if (giftOptimizeView != null && giftOptimizeView.isShowing()) {
                                    hideOptimizeView(true);
                                }
                                lastGiftId = giftItem.getIGiftId();
                            }

                        }

                    }
                }
            }
        });

        // Attached to the combo view in initThrowContainer, which runs after this. The callbacks
        // drive the long-press loop, single combo clicks, the release and the swap between the
        // give button and the combo button.
        giftButtonActionListener = new IGiftButtonActionListener() {
            @Override
            public void onButtonLongClick() {
                LogUtil.d(TAG, "live giftLayout onLongClick");
                resetSendErrorCount();
                LogUtil.d(TAG, "huehn send onLongClick giftErrorCount : " + sendErrorCount);
                startProgressivePoller();
                isSendReleased = false;
                animatePanel(false);
                hideNewUserTips();
            }

            @Override
            public void onButtonClick() {
                // A click sends only when the selected gift has a non-empty icon resource. The
                // first such click on the device shows the combo hint once and stores that it was
                // shown.
                if (GiftSelected.getInstance().getSelectedGiftProperty() != null && GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue() != null) {
                    if (GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue().getTGiftResource() != null && !TextUtils.isEmpty(GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue().getTGiftResource().sIcon)) {
                        if (SharedPreferenceManager.read("living_preference", "combp_gift_new_user_tips", true) && tipsCombo != null) {
                            SharedPreferenceManager.write("living_preference", "combp_gift_new_user_tips", false);
                            showComboTips();
                        }

                        resetSendErrorCount();
                        LogUtil.d(TAG, "huehn send onClick giftErrorCount : " + sendErrorCount);
                        // The combo queue is started before the send, so the progress view is
                        // running when the cost-success event arrives.
                        giftOptimizeView.startProgressiveQueue(GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue().getIGiftId(), GiftSelected.getInstance().getSelectedNum());
                        if (giftListener != null) {
                            if (isPackageGiftPending){
                                sendPackageGift();
                            }else {
                                giftListener.onGiftSend(GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue(), GiftSelected.getInstance().getSelectedNum(), GiftSelected.getInstance().getLastSelectTime());
                            }
                        }
                    }
                }
            }

            @Override
            public void onButtonRelease(boolean isReleased) {
                if (!isReleased) {
                    isSendReleased = true;
                    animatePanel(true);
                    try {
                        if (progressivePoller != null)
                            progressivePoller.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onButtonHide() {
                // Reports only when a cost success has been seen and the score is above 0. The
                // score is then zeroed so a second hide without a new send reports nothing.
                // Package mode ends with the combo.
                if (lastCostSuccessEvent != null && lastCostSuccessEvent.consumeRsp != null && lastComboScore > 0) {
                    reportComboClick(payRetryable, lastCostSuccessEvent.consumeRsp.iPayType, lastCostSuccessEvent.comboLevel, lastComboScore);
                }
                lastComboScore = 0;
                isPackageGiftPending = false;
                LogUtil.d(TAG, "onHiddenChanged giftData 5 onButtonHide island : " + isFullLiveEnter);
                LogUtil.d(TAG, "live giftLayout onButtonHide");
                if (mGiveGiftButtonView != null) {
                    mGiveGiftButtonView.showGiveButton();
                    LogUtil.d(TAG, "onHiddenChanged giftData 5 onButtonHideAnimStart island : " + isFullLiveEnter);
                }
            }

            @Override
            public void onButtonHideAnimStart() {
                LogUtil.d(TAG, "live giftLayout onButtonHideAnimStart + ");
            }

            @Override
            public void onButtonShow() {
                LogUtil.d(TAG, "live giftLayout onButtonShow");
                if (mGiveGiftButtonView != null) {
                    mGiveGiftButtonView.hideGiveButton();
                }
            }

            @Override
            public void onButtonShowAnimStart() {
            }
        };

        // Only show and meeting rooms follow room changes here. A room with id above 0 updates
        // roomId, and meeting rooms also put the anchor's seat into the tips.
        if (templateType == 2 || templateType == 3) {
            ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class).currentRoomLiveData.observe(this, new Observer<RoomBean>() {
                @Override
                public void onChanged(@Nullable RoomBean bean) {
                    if (isAdded() && null != bean && bean.getId() > 0) {
                        setRoomId(bean.getId());
                        if (templateType == 3 && tipsLayout != null) {
                            tipsLayout.showAudioSeat(bean.getAnchorId(), bean.getAnchorAvatarUrl());
                        }
                    }
                }
            });

            NiMoMessageBus.getInstance().with("messagebus_living_audio_getinfo_finished", Boolean.class).
                    observe(this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(@Nullable Boolean aBoolean) {
                            // Only a true signal loads seat data, taken from LivingAudioManager
                            // when the tips exist.
                            if (aBoolean != null && aBoolean && tipsLayout != null) {
                                tipsLayout.setAudioListData(LivingAudioManager.getInstance().getSeats());
                            }
                        }
                    });

        }


        // A gift activity shows the entrance icon with its picture. Otherwise the icon is hidden
        // with an empty URL.
        if (operationViewModel != null && operationViewModel.activityList != null) {
            operationViewModel.activityList.observe(this, new Observer<OperationActivitiesBean>() {
                @Override
                public void onChanged(@Nullable OperationActivitiesBean s) {
                    if (s != null && s.getGiftActivity() != null) {
                        updateActivityEntrance(true, s.getGiftActivity().getPicture());
                    } else {
                        updateActivityEntrance(false, "");
                    }
                }
            });
        }
    }

    private void startNewUserTips() {
        if (newUserHelper != null) {
            newUserHelper.checkAndShowTips();
        }

    }

    private void showNewUserTips() {
        if (newUserHelper != null) {
            newUserHelper.restoreTips();
        }
    }

    private void hideNewUserTips() {
        if (newUserHelper != null) {
            newUserHelper.hideTips();
        }
    }

    private void showComboTips() {
        // The hint shakes sideways: 0 to 15 dp and back over 200 ms, repeated 3 more times for
        // four runs. In right-to-left locales the offset is negative and the background is
        // swapped. A 3-second timer hides it on the main thread, and onDestroyView disposes that
        // timer.
        int transX = DensityUtil.dip2px(getContext(), 15);
        if (CommonUtil.isRTL()) {
            transX = -transX;
            tipsCombo.setBackgroundResource(com.dallevex.nimo.R.drawable.tips_combo_arb);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(tipsCombo, "translationX", 0, transX, 0);
        animator.setDuration(200);
        animator.setRepeatCount(3);
        animator.start();

        tipsDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (isAdded() && tipsCombo != null)
                            tipsCombo.setVisibility(View.GONE);
                    }
                });
        tipsCombo.setVisibility(View.VISIBLE);
    }

    private void resetSendErrorCount() {
        sendErrorCount = 0;
    }

    /**
     * Scales the panel in or out over 400 ms from its bottom corner: pivot x 1.0 is the right
     * edge, or 0 in right-to-left locales, and pivot y 1.0 is the bottom. The panel becomes
     * VISIBLE when a show starts and GONE when a hide ends. The show or hide state is posted on
     * "messagebus_gift_panel".
     */
    public void animatePanel(final boolean show) {
        RelativeLayout mGiftPanel = rltGiftPanel;
        if (mGiftPanel == null) {
            return;
        }
        // Visibility only changes at the start of a show or the end of a hide, so a request in the
        // middle of a hide is dropped here. Trace: a long press starts the hide with
        // isSendReleased false; a release 100 ms later sets it true, but animatePanel(true)
        // returns because the panel is still VISIBLE; at the end the panel goes GONE, true differs
        // from false, and the show runs.
        if ((show && mGiftPanel.getVisibility() == View.VISIBLE) || (!show && mGiftPanel.getVisibility() == View.GONE)) {
            return;
        }

        float start = show ? 0f : 1f;
        float end = show ? 1f : 0f;

        ScaleAnimation scaleAnimation = new ScaleAnimation(
                start,
                end,
                start,
                end,
                Animation.RELATIVE_TO_SELF,
                CommonUtil.isRTL() ? 0.F : 1.0F,
                Animation.RELATIVE_TO_SELF,
                1.0F);

        scaleAnimation.setDuration(400);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (rltGiftPanel != null) {
                    if (rltGiftPanel.getVisibility() == View.GONE && show) {
                        rltGiftPanel.setVisibility(View.VISIBLE);
                    }
                }

                NiMoMessageBus.getInstance().with("messagebus_gift_panel", Boolean.class).post(show);
                isAnimating = true;

                // Tips are made INVISIBLE rather than GONE while collapsing, so the layout keeps
                // its size during the scale.
                if (tipsLayout != null && !show) {
                    setTipsVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (rltGiftPanel != null) {
                    if (rltGiftPanel.getVisibility() == View.VISIBLE && !show) {
                        rltGiftPanel.setVisibility(View.GONE);
                    }
                }

                if (isSendReleased != show) {
                    animatePanel(isSendReleased);
                }

                if (show) {
                    refreshTips(GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue());
                }
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rltGiftPanel.startAnimation(scaleAnimation);
    }

    /**
     * The stage flag "send_gift_new_user_tips" picks the tip mode. With tipsLayout present and the
     * flag above 1, a meeting room, or more than 3 shows, the full tips appear. Otherwise flag 1
     * restores the new-user tip and flag 0 starts it. For example, flag 0 with 2 shows starts the
     * new-user tip and hides the tips view.
     */
    private void refreshTips(GiftItem item) {
        int ctSend = SharedPreferenceManager.read("living_preference", "send_gift_new_user_tips", 0);
        if (tipsLayout != null && (ctSend > 1 || templateType == 3 || showTimes > 3)) {
            if (currentPage == 1 && templateType != 3) {
                return;
            }
            setTipsVisibility(View.VISIBLE);
            //玩法类型为 6 的礼物需要请求奖池信息
            if (item != null && item.tGiftPlay.iPlay == 6) {
                // Uses roomId, which setRoomId keeps current for show and meeting rooms. The
                // result reaches tipsLayout through the fortunePoolData observer.
                boxGiftViewModel.requestFortunePool(roomId, item.iGiftId);
            }
            tipsLayout.updateGiftTips(item);

            hideNewUserTips();
        } else if (ctSend == 1) {
            setTipsVisibility(View.GONE);
            showNewUserTips();
        } else if (ctSend == 0) {
            startNewUserTips();
            setTipsVisibility(View.GONE);
        }
    }

    private void setTipsVisibility(int visibility) {
        if (tipsLayout != null) {
            tipsLayout.setVisibility(visibility);
        }
    }

    /**
     * The host must call this before any send is possible. Every path that sends checks for null,
     * including the callers of sendPackageGift.
     */
    public void setGiftListener(GiftListener giftListener) {
        this.giftListener = giftListener;
    }

    private void registerBalanceListener() {
        // All four balance types (diamond, second diamond, coin, chips) lead to the same button
        // refresh, and only while the activity is alive. The listener is removed in onDestroyView.
        balanceUpdateListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long diamondSum) {
                if (isActivityValid()) {
                    refreshGiveButton();
                }
            }

            @Override
            public void onRDiamondUpdated(long nDiamondSum) {
                if (isActivityValid()) {
                    refreshGiveButton();
                }
            }

            @Override
            public void onCoinUpdated(long coinSum) {
                if (isActivityValid()) {
                    refreshGiveButton();
                }
            }

            @Override
            public void onChipsUpdated(long points) {
                if (isActivityValid()) {
                    refreshGiveButton();
                }
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceUpdateListener);
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isActivityValid())
            refreshGiveButton();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d(TAG, "huehn live onStart");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftCountChanged(LivingSelectedGiftCountChanged event) {
        onSelectedCountChanged(event);
    }

    public int getLayoutId() {
        // Only game rooms (template 1) entered full screen get the landscape layout. Show and
        // meeting rooms always use the portrait one.
        if (templateType == 1 && isFullLiveEnter) {
            return R.layout.living_room_gift_dialog_land_layout;
        }
        return R.layout.living_room_gift_dialog_layout;
    }

    private boolean isActivityValid() {
        return !CommonViewUtil.isActivityInvalid(getActivity());
    }

    private void refreshGiveButton() {
        if (mGiveGiftButtonView != null) {
            mGiveGiftButtonView.updateBalance();
        }
    }

    public void setDialogShowListener(BaseGiftDialog.OnDialogShowListener listener) {
        dialogShowListener = listener;
    }

    private void updateActivityEntrance(boolean hasActivity, String iconUrl) {
        if (mGiveGiftButtonView != null) {
            mGiveGiftButtonView.showActivityIcon(hasActivity, iconUrl);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Before stage 2, a portrait send with quantity 0 and a special pay type moves the stage flag
     * to 2 and switches to the full tips. Then quantity 0 with a live activity goes through
     * handleCostSuccess. Quantity 1 does the same and then checks the package: a missing or empty
     * item, or fewer left than the selected count while package mode is on, ends package mode. For
     * example, 4 left and count 10 ends it.
     */
    protected void onGiftCostSuccess(GiftCostSuccessEvent event) {
        if (SharedPreferenceManager.read("living_preference", "send_gift_new_user_tips", 0) < 2) {
            if (!isFullLiveEnter){
                if (event.quantity == 0 && event.isSpecialPayType()) {
                    hideNewUserTips();
                    SharedPreferenceManager.write("living_preference", "send_gift_new_user_tips", 2);
                    refreshTips(GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue());
                }
            }
        }
        if (!isActivityValid() || event.quantity != 0) {
            if (event.quantity == 1) {
                if (tabAdapter != null && tabAdapter.getItem(1) != null) {
                    if (handleCostSuccess(event))
                        return;
                    // comboLevel is used as the gift id here, as in handleCostSuccess and in the
                    // combo report.
                    PackageBean.DataBean.PackageGiftInfosViewsBean bean = PackageViewModel.getPackageBeanModel().getPackageGift(event.comboLevel);
                    if (bean == null) {
                        isPackageGiftPending = false;
                    } else if (bean.getAmount() == 0) {
                        isPackageGiftPending = false;
                    } else if (bean.getAmount() < GiftSelected.getInstance().getSelectedNum() && isPackageGiftPending) {
                        isPackageGiftPending = false;
                    }
                }
            }
        } else if (handleCostSuccess(event)) {
            return;
        }

    }

    /**
     * Refreshes the balance and stamps giftData's change time. For an event matching the selected
     * gift, it keeps the newest score and, on the gift tab while the fragment is not hidden, draws
     * combo progress. It returns true only when the selected gift has no icon resource; in every
     * other case the event is also passed to PackageFragment and it returns false.
     */
    private boolean handleCostSuccess(GiftCostSuccessEvent event) {
        if (mGiveGiftButtonView != null) {
            mGiveGiftButtonView.updateBalance();
            LogUtil.d(TAG, "onGiftCostSuccess combo : " + (event.consumeRsp != null ? String.valueOf(event.consumeRsp.iComboScore) : "null") + "      isHidden() : " + isHidden());
            if (giftData != null) {
                giftData.setChangeTime(System.currentTimeMillis());
            }

            if (GiftSelected.getInstance().getSelectedGiftProperty() != null && GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue() != null && event.comboLevel == GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue().iGiftId && event.consumeRsp != null) {
                // Timestamps decide the score, not arrival order. Events stamped 100 then 90 leave
                // the score from 100. A first event always wins because the field starts at 0.
                if (lastCostSuccessTime == 0 || lastCostSuccessTime < event.timestamp) {
                    lastCostSuccessTime = event.timestamp;
                    lastComboScore = event.consumeRsp.iComboScore;
                }
                if (giftOptimizeView != null && !isHidden()) {
                    if (GiftSelected.getInstance().getSelectedGiftProperty() == null || GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue() == null
                            || GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue().getTGiftResource() == null
                            || TextUtils.isEmpty(GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue().getTGiftResource().sIcon)) {
                        return true;
                    }
                    if (currentPage == 0 && event.comboLevel == GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue().iGiftId) {
                        giftOptimizeView.showComboProgress(GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue().iGiftId, lastComboScore, event.consumeRsp.iItemCount, true);
                    }
                    LogUtil.d(TAG, "live giftLayout startProgressiveQueue 2 combo : " + lastComboScore);
                }
            }
        }
        // Every cost success reaches the package tab so it can update its own counts.
        if ((PackageFragment) tabAdapter.getItem(1) != null) {
            if (tabAdapter != null) {
                ((PackageFragment) tabAdapter.getItem(1)).onGiftCostSuccess(event);
            }
        }
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInEvent(LoginSuccessEvent event) {
        // After login the royal renewal info is fetched again for portrait panels. The package
        // list is reloaded through the activity-scoped PackageViewModel, which replaces the
        // fragment-scoped one stored in onCreateView.
        if (!CommonViewUtil.isActivityInvalid(getActivity()) && !isFullLiveEnter) {
            if (tipsLayout != null) {
                tipsLayout.getRoyalRenewUpgradeInfo();
            }
        }
        if (CommonViewUtil.isActivityAlive(getActivity())) {
            packageViewModel = ViewModelProviders.of(getActivity()).get(PackageViewModel.class);
            packageViewModel.loadGifts(isFullLiveEnter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoyalWealthInfoUpdate(RoyalWealthInfoEvent event) {
        if (tipsLayout != null && event.getWealthInfo() != null) {
            tipsLayout.updateRoyalWealth(event.getWealthInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FansProgressInfoUpdate(FansProgressInfoEvent event) {
        if (tipsLayout != null && event.getProgressInfo() != null) {
            tipsLayout.updateFansProgress(event.getProgressInfo());
        }
    }

    /**
     * A protected hook, so the balance refresh on a count change can be replaced.
     */
    protected void onSelectedCountChanged(LivingSelectedGiftCountChanged event) {
        if (null != mGiveGiftButtonView && event != null) {
            mGiveGiftButtonView.updateBalance();
        }
    }

    /**
     * The host performs every send and close. The fragment only decides when to call these,
     * passing the gift, count and the selection time from GiftSelected.
     */
    public interface GiftListener {
        void onGiftSend(GiftItem item, int giftNum, long lastTime);

        void onPackageGiftSend(GiftItem giftItem, PackageBean.DataBean.PackageGiftInfosViewsBean packageGiftInfosBean, long sendTime);

        void onPanelClose();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerBalanceListener and EventBusManager.register in onViewCreated. The tip
        // timer is disposed so it cannot touch views after unbind.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceUpdateListener);
        EventBusManager.unregister(this);
        if (tipsDisposable != null) {
            tipsDisposable.dispose();
        }
        // ButterKnife's unbind sets the bound view fields back to null, which is why callbacks
        // that can run late check mGiveGiftButtonView and giftOptimizeView.
        unbinder.unbind();
    }

    @OnClick(R.id.ll_royal_entrance)
    public void onViewClicked(View view) {
        // Closes the panel before going to the noble page, the same steps as the royal progress
        // button in the tips.
        switch (view.getId()) {
            case R.id.ll_royal_entrance:
                if (giftListener != null){
                    giftListener.onPanelClose();
                }
                NobleVipJumpUtil.jumpToNobleVip(GiftPanelFragment.this, -1, "gift_royal");
                break;
        }
    }

    /**
     * 设置roomId
     */
    public void setRoomId(long roomId) {
        // The id is stored even when GiftFragment is not attached yet. Only an attached
        // GiftFragment receives it.
        this.roomId = roomId;
        GiftFragment giftFragment = getGiftFragment();
        if (giftFragment != null){
            giftFragment.setRoomId(roomId);
        }
    }

    public GiftFragment getGiftFragment() {
        // Returns the gift tab only when the adapter has exactly two pages and the fragment is
        // attached. In every other case it returns null.
        if (tabAdapter != null && tabAdapter.getCount() == 2) {
            GiftFragment giftFragment = ((GiftFragment) tabAdapter.getItem(0));
            if (giftFragment != null && giftFragment.isAdded()) {
                return giftFragment;
            }
        }
        return null;
    }

    public void refreshPackageFragment() {
        // Rebuilds the package category view only when the package tab exists and is attached.
        if (tabAdapter != null && tabAdapter.getCount() > 1) {
            PackageFragment packageFragment = (PackageFragment) tabAdapter.getItem(1);
            if (packageFragment != null && packageFragment.isAdded()) {
                packageFragment.rebuildCategoryView();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftCostSuccess(GiftCostSuccessEvent event) {
        // The event is kept for the combo report and the pay flag reset before the shared handling
        // runs.
        lastCostSuccessEvent = event;
        payRetryable = true;
        onGiftCostSuccess(event);
    }

    /**
     * 错误码 529 时弹出皇室会员提示，其余情况刷新背包数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftCostFail(GiftCostFailEvent event) {
        // Error 529 shows the toast only while the activity is alive. Every other case, including
        // 529 with a dead activity, refreshes the package data instead.
        if (event.errorCode == 529 && !CommonViewUtil.isActivityInvalid(getActivity())) {
            showRoyalToast();
        }else {
            if (tabAdapter != null && tabAdapter.getItem(1) != null) {
                ((PackageFragment) tabAdapter.getItem(1)).refreshPackageData();
            }
        }
    }

    private void showRoyalToast() {
        // Nothing is shown unless the fragment is visible. The toast is built on the application
        // context with a 64 dp bottom offset, at the end side in full live mode and centered
        // otherwise. It is kept in a field so a rotation can cancel it.
        if (isVisible()) {
            royalToast = new ToastCompat(NiMoApplication.getContext(), new Toast(NiMoApplication.getContext()));
            int yOffset = DensityUtil.dip2px(getContext(), 64);
            LayoutInflater inflater = (LayoutInflater) NiMoApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.royal_toast_layout, null);
            royalToast.setDuration(Toast.LENGTH_SHORT);
            royalToast.setView(view);
            if (isFullLiveEnter) {
                royalToast.setGravity(Gravity.END | Gravity.BOTTOM, 0, yOffset);
            } else {
                royalToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, yOffset);
            }
            royalToast.show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // After a rotation the toast's gravity no longer fits, so its view is hidden and the toast
        // cancelled.
        super.onConfigurationChanged(newConfig);
        if (royalToast != null) {
            View view = royalToast.getView();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            royalToast.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftPayError(GiftPayError event) {
        LogUtil.d(TAG, "pay error");
        // Codes 1 and 2 mark the send as not retryable for the report. Any code except 4 stops the
        // combo at once. Code 4 only adds to the error count while the combo shows, and the poller
        // stops once the count reaches the limit: with the default 30, the poll after the
        // thirtieth such error stops it. The package tab always reloads its data.
        if (event != null && (event.getErrorCode() == 1 || event.getErrorCode() == 2)) {
            payRetryable = false;
        }
        if (event != null) {
            if (event.getErrorCode() != 4) {
                stopOptimize();
            } else {
                if (giftOptimizeView != null && giftOptimizeView.isShowing()) {
                    sendErrorCount++;
                    LogUtil.d(TAG, "huehn send giftPayError giftSendErrorCount : " + sendErrorCount);
                }
            }
        }
        if (tabAdapter != null && tabAdapter.getItem(1) != null) {
            ((PackageFragment) tabAdapter.getItem(1)).refreshPackageData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftOtherCount(GiftOtherCount event) {
        LogUtil.d(TAG, "huehn gift other count");
        // A count change reported from elsewhere ends a running combo, but only while the activity
        // is alive.
        if (isActivityValid() && giftOptimizeView != null && giftOptimizeView.isShowing()) {
            stopOptimize();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftRoomChange(GiftRoomChange event) {
        LogUtil.d(TAG, "room Change");
        if (event != null) {
            // The new id goes into the saved GiftData, so a combo saved for the old room fails
            // canShow later, and any combo on screen is cleared at once.
            currentRoomId = event.getRoomId();
            LogUtil.d(TAG, "room Change id : " + currentRoomId);
            if (giftData != null) {
                giftData.setRoomId(currentRoomId);
            }
            if (isActivityValid()) {
                if (giftOptimizeView != null && giftOptimizeView.isShowing()) {
                    hideOptimizeView(true);
                }
            }
        }
    }

    private void jumpToActivity(ActivityBean activityBean) {
        // Nothing happens with a dead activity or an empty URL. Jump 1 with redirect type 1 opens
        // the web browser page with a title, while types 2 and 3 dispatch the URL as a URI. Jump 0
        // shows a bottom web dialog. Other values do nothing.
        if (!isActivityValid()) {
            return;
        }
        if (TextUtils.isEmpty(activityBean.getRedirectUrl())) {
            return;
        }
        if (activityBean.getJump() == 1) {
            if (activityBean.getRedirectType() == 1) {//是否进入到H5页面
                new PageDispatcher.Builder()
                        .context(getContext())
                        .putString("url", activityBean.getRedirectUrl())
                        .putString("title", activityBean.getTitle())
                        .build()
                        .startActivity(WebBrowserActivity.class);
            } else if (activityBean.getRedirectType() == 2 || activityBean.getRedirectType() == 3) {
                new PageDispatcher.Builder()
                        .context(getContext())
                        .build()
                        .openUri(Uri.parse(activityBean.getRedirectUrl()));
            }
        } else if (activityBean.getJump() == 0) {
            LivingWebViewDialogManager.getInstance().showWebDialog(getCompatFragmentManager(), activityBean.getRedirectUrl(), "bottom_of_player_activity_fragment");
        }
    }

    private void requestRoyalUpgradeInfo() {
        // Needs a logged-in user and a portrait panel, since only then is tipsLayout created.
        if (UserMgr.getInstance().isLogged() && !isFullLiveEnter) {
            if (tipsLayout != null) {
                tipsLayout.getRoyalRenewUpgradeInfo();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private boolean isShowOrMeetingType() {
        return templateType == 2 || templateType == 3;
    }

    private void initThrowContainer() {
        // Game portrait panels use the throw container from a LivingPublicFragment parent when
        // there is one, and otherwise their own, with setEndTag(true) if it is a GiftThrowView.
        // Every other case uses the panel's own container. With no container the combo view is not
        // bound, but the combo restore below still runs.
        if (templateType == 1) {
            if (!isFullLiveEnter) {
                if (getActivity() != null && getParentFragment() != null && getParentFragment() instanceof LivingPublicFragment)
                    throwGiftContainer = ((LivingPublicFragment) getParentFragment()).getThrowGiftContainer();
                if (throwGiftContainer == null) {
                    throwGiftContainer = giftLayout.findViewById(R.id.view_throw_gift_container);
                    if (throwGiftContainer != null && throwGiftContainer instanceof GiftThrowView) {
                        ((GiftThrowView) throwGiftContainer).setEndTag(true);
                    }
                }
            } else {
                throwGiftContainer = giftLayout.findViewById(R.id.view_throw_gift_container);
            }
        } else {
            throwGiftContainer = giftLayout.findViewById(R.id.view_throw_gift_container);
        }

        if (throwGiftContainer != null) {

            giftOptimizeView.bindContainer(throwGiftContainer, isFullLiveEnter);
            giftOptimizeView.setIGiftButtonActionListener(giftButtonActionListener);
        }
        refreshOptimizeState();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration must come before anything that relies on EventBus events, and pairs with
        // the unregister in onDestroyView.
        EventBusManager.register(this);
        currentRoomId = LivingRoomManager.getInstance().getRoomId();
        // A config value of 0 or below falls back to 30, so the error limit is always positive.
        maxSendErrorCount = ABTestManager.getInstance().getConfigIntWithDefault("gift_send_error_count", DEFAULT_SEND_ERROR_COUNT);
        LogUtil.d(TAG, "huehn send giftSendErrorCountSre : " + maxSendErrorCount);
        if (maxSendErrorCount <= 0) {
            maxSendErrorCount = DEFAULT_SEND_ERROR_COUNT;
        }
        // Runs after onCreateView's initViewModels, so the button listener and giftThrowViewModel
        // already exist when the combo is bound and restored.
        initThrowContainer();
        LogUtil.d(TAG, "huehn live onViewCreated");
    }

    private void startProgressivePoller() {
        // Built once and reused by every long press. The four ProgressParam entries pair intervals
        // from GiftOptimizeHelper with counts 3, 5 and 8, and Integer.MAX_VALUE for the last
        // interval. start is called again on each long press.
        if (progressivePoller == null) {
            progressivePoller = new ProgressivePoller() {
                @Override
                protected void onPoll(int cycle, int timeMills) {
                    // Each tick advances the combo progress first. Without a network the combo
                    // stops instead of sending.
                    if (giftOptimizeView != null) {
                        giftOptimizeView.refreshProgress();
                    }
                    LogUtil.d(TAG, "huehn network : " + NetworkUtils.isNetworkAvailable());
                    if (NetworkUtils.isNetworkAvailable()) {
                        LogUtil.d(TAG, "huehn send onPoll giftSendErrorCount : " + sendErrorCount + "      giftSendErrorCountSre : " + maxSendErrorCount);
                        // The error limit stops only a combo that is showing. If the combo view is
                        // hidden, ticks keep sending.
                        if (sendErrorCount >= maxSendErrorCount) {
                            if (giftOptimizeView != null && giftOptimizeView.isShowing()) {
                                stopOptimize();
                                return;
                            }
                        }
                        if (giftListener != null) {
                            if (isPackageGiftPending){
                                sendPackageGift();
                            }else {
                                giftListener.onGiftSend(GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue(), GiftSelected.getInstance().getSelectedNum(), GiftSelected.getInstance().getLastSelectTime());
                            }
                        }
                        // Like a single click, the queue only advances for a selected gift with a
                        // non-empty icon. The send above happens either way.
                        if (GiftSelected.getInstance().getSelectedGiftProperty() != null && GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue() != null) {
                            if (GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue().getTGiftResource() != null && !TextUtils.isEmpty(GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue().getTGiftResource().sIcon)) {
                                giftOptimizeView.startProgressiveQueue(GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue().getIGiftId(), GiftSelected.getInstance().getSelectedNum());
                                LogUtil.d(TAG, "live giftLayout startProgressiveQueue 1");
                            }
                        }
                    } else {
                        stopOptimize();
                    }
                }
            };
            progressivePoller.addParam(new ProgressivePoller.ProgressParam(GiftOptimizeHelper.firstInterval, 3));
            progressivePoller.addParam(new ProgressivePoller.ProgressParam(GiftOptimizeHelper.secondInterval, 5));
            progressivePoller.addParam(new ProgressivePoller.ProgressParam(GiftOptimizeHelper.thirdInterval, 8));
            progressivePoller.addParam(new ProgressivePoller.ProgressParam(GiftOptimizeHelper.getLastInterval(), Integer.MAX_VALUE));
        }
        progressivePoller.start();
    }

    private void sendPackageGift(){
        // Records the selected count in the shared package model, then looks up the package entry
        // for the selected gift, which may be null, and sends both. It needs a selected gift and a
        // non-null giftListener.
        GiftItem selectedGiftItem = GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue();
        PackageViewModel.getPackageBeanModel().setSendCount(GiftSelected.getInstance().getSelectedNum());
        final PackageBean.DataBean.PackageGiftInfosViewsBean infosViewsBean = PackageViewModel.getPackageBeanModel().getPackageGift(selectedGiftItem.getIGiftId());
        giftListener.onPackageGiftSend(selectedGiftItem, infosViewsBean, GiftSelected.getInstance().getLastSelectTime());
    }

    private void stopOptimize() {
        // isSendReleased is set before the show animation, so its end handler does not collapse
        // the panel again. Then the poller stops.
        LogUtil.d(TAG, "stopOptimizeAction");
        if (isActivityValid()) {
            if (giftOptimizeView != null) {
                giftOptimizeView.clear();
            }
        }
        isSendReleased = true;
        animatePanel(true);
        if (progressivePoller != null) {
            progressivePoller.stop();
        }
    }

    private void hideOptimizeView(boolean isClear) {
        // true clears the combo entirely; false only hides its combo count. Exceptions from the
        // view are logged and ignored.
        LogUtil.d(TAG, "hideOptimizeView 1");
        try {
            if (isActivityValid() && giftOptimizeView != null) {
                LogUtil.d(TAG, "hideOptimizeView 2");
                if (isClear) {
                    giftOptimizeView.clear();
                } else {
                    giftOptimizeView.setComboVisible(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkNotice(LivingVoiceFragmentEvent event) {
        int position = event.getPosition();
        // Only meeting rooms use this event, and only at position 2100, where the item is cast to
        // MeetingInfo and its seats fill the tips.
        if (position == 2100 && templateType == 3) {
            if (tipsLayout != null) {
                MeetingInfo meetingInfo = (MeetingInfo) event.getItem();
                ArrayList<MeetingSeat> vSeat = meetingInfo.getVSeat();
                tipsLayout.setAudioListData(vSeat);
            }
        }
    }


    private void refreshOptimizeState() {
        // Restores a combo saved by the other screen-mode panel of the same activity. A dead
        // activity or a missing saved or selected gift clears the combo. A saved game combo for
        // this room and gift, from a panel in the other screen mode, is restored when still
        // showing and young enough. Otherwise it is cleared. When canShow or the mode check fails,
        // nothing changes.
        if (giftThrowViewModel != null && giftThrowViewModel.getGiftLiveData() != null) {
            GiftData giftValueData = giftThrowViewModel.getGiftLiveData().getValue();
            if (!isActivityValid()) {
                hideOptimizeView(true);
            } else if (giftValueData != null && GiftSelected.getInstance().getSelectedGiftProperty() != null && GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue() != null) {
                if (giftValueData.canShow(LivingRoomManager.getInstance().getRoomId(), GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue().iGiftId)
                        && giftValueData.isGame() && giftValueData.isLand() != isFullLiveEnter) {
                    long diffTime = (System.currentTimeMillis() - giftValueData.getChangeTime()) / 1000;
                    //按每秒 18 度估算已走过的进度角度
                    int time = (int) ((1L + diffTime) * 18L + giftValueData.getPastAngle());
                    LogUtil.d(TAG, "onHiddenChanged giftData 1 is time : " + time + "      diffTime : " + diffTime + "      past : " + giftValueData.getPastAngle() + "      island : " + isFullLiveEnter);
                    if (time >= 345) {
                        LogUtil.d(TAG, "onHiddenChanged giftData 1 is land : " + isFullLiveEnter);
                        hideOptimizeView(true);
                        return;
                    } else if (giftValueData.isShowing() && giftOptimizeView != null) {
                        LogUtil.d(TAG, "onHiddenChanged giftData 2 is land : " + isFullLiveEnter);
                        // Package mode follows the saved combo, so later ticks send from the
                        // package if the saved one did.
                        isPackageGiftPending = giftValueData.isPackageCombo();
                        giftOptimizeView.restoreCombo(false, giftValueData.getGiftId(), giftValueData.getNowCombo(), giftValueData.getCount(), giftValueData.getNowCombo() > 0);
                        if (time > 0 && giftOptimizeView.getmProgressView() != null) {
                            LogUtil.d(TAG, "onHiddenChanged giftData 3 is land : " + isFullLiveEnter);
                            giftOptimizeView.getmProgressView().setProgressAngle(time);
                        }
                        if (mGiveGiftButtonView != null) {
                            mGiveGiftButtonView.hideGiveButton();
                        }
                    } else {
                        hideOptimizeView(true);
                    }
                } else {
                    LogUtil.d(TAG, "onHiddenChanged giftData 4 is land : " + isFullLiveEnter);
                }
            } else {
                hideOptimizeView(true);
            }
        }
    }

    private void saveGiftData() {
        // Snapshots the combo for the other panel: gift, progress angle, score, room, time,
        // whether it shows, game or not, screen mode, count, user and package mode. postValue
        // delivers it later on the main thread, not during this call.
        if (giftData != null && giftThrowViewModel != null) {
            if (giftOptimizeView != null && GiftSelected.getInstance().getSelectedGiftProperty() != null && GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue() != null) {
                giftData.setGiftId(GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue().iGiftId);
                if (giftOptimizeView.getmProgressView() != null) {
                    giftData.setPastAngle((long) giftOptimizeView.getmProgressView().getNowPastAngle());
                }
                giftData.setNowCombo(lastComboScore);
                giftData.setRoomId(currentRoomId);
                giftData.setChangeTime(System.currentTimeMillis());
                giftData.setShowing(giftOptimizeView.isShowing());
                giftData.setGame(templateType == 1);
                giftData.setLand(isFullLiveEnter);
                giftData.setCount(GiftSelected.getInstance().getSelectedNum());
                giftData.setUserUdbId(UserMgr.getInstance().getUdbId());
                giftData.setPackageCombo(isPackageGiftPending);
                if (giftThrowViewModel.getGiftLiveData() != null) {
                    giftThrowViewModel.getGiftLiveData().postValue(giftData);
                }
            }
        }

    }

    private void observeFullScreen() {
        // Each emission records the screen state. When it differs from this panel's mode, this
        // panel's combo is saved. When it matches and a combo is showing, the combo is rebuilt
        // from the saved data.
        addDisposable(fullScreenObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                LogUtil.d(TAG, "huehn initFullScreen isFullScreen : " + aBoolean + "      isLand : " + isFullLiveEnter);
                if (aBoolean != null) {
                    isFullScreen = aBoolean;
                    if (aBoolean != isFullLiveEnter) {
                        saveGiftData();
                    } else {
                        if (giftOptimizeView != null && giftOptimizeView.isShowing()) {
                            refreshOptimizeState();
                        }
                    }
                }
            }
        }));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && null != tabAdapter && tabAdapter.getCount() == 2) {
            PackageFragment packageFragment = (PackageFragment) tabAdapter.getItem(1);
            if (packageFragment != null && packageFragment.isAdded()) {
                packageFragment.setPackageEnabled(isFullLiveEnter);
            }

            GiftFragment giftFragment = (GiftFragment) tabAdapter.getItem(0);
            if (giftFragment != null && giftFragment.isAdded()) {
                giftFragment.refresh();
            }
        }
        if (!hidden)
            currentRoomId = LivingRoomManager.getInstance().getRoomId();

        LogUtil.d(TAG, "onHiddenChanged hidden : " + hidden + "      roomId : " + currentRoomId);
        if (hidden) {
            saveGiftData();
        }
        if (!hidden) {
            refreshOptimizeState();
            if (SharedPreferenceManager.read("living_preference", "new_package_gift", false)) {
                if (tabAdapter != null && tabAdapter.getCount() == 2) {
                    tabAdapter.notifyDataSetChanged();
                    PackageFragment packageFragment = (PackageFragment) tabAdapter.getItem(1);
                    if (packageFragment != null && packageFragment.isAdded()) {
                        packageFragment.setPendingRefresh(true);
                        packageFragment.refresh();
                    }
                    // The red dot is cleared only when the package tab is already current.
                    // Otherwise onPageSelected clears it when the user opens the tab.
                    if (currentPage == 1) {
                        SharedPreferenceManager.write("living_preference", "new_package_gift", false);
                        mTab.refreshRedDot();
                    }
                }
            }

        }
    }

    public PackageBean.DataBean.PackageGiftInfosViewsBean getSelectedPackageGift() {
        // Reads the last value posted on the package-selection bus, but only while the package tab
        // is attached. Otherwise it returns null.
        if (tabAdapter != null && tabAdapter.getItem(1).isAdded()) {
            return NiMoMessageBus
                    .getInstance()
                    .with("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class)
                    .getValue();
        }
        return null;
    }

    public void onPanelShown(boolean isFirst) {
        if (dialogShowListener != null) {
            dialogShowListener.onShow(isFirst);
        }
        // Trace: a stored count of 3 passes the check and becomes 4. From then on the check fails,
        // so refreshTips always sees more than 3 shows. Full live panels never count.
        if (showTimes <= 3 && !isFullLiveEnter) {
            showTimes++;
            SharedPreferenceManager.write("living_preference", "gift_panel_show_times", showTimes);
        }
        refreshTips(GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue());
    }

    public void setPendingIndex(int pendingIndex) {
        // Only indexes above 0 apply. The index is sent to an attached GiftFragment at once and
        // then reset to -1; otherwise it waits for the tab adapter.
        if (pendingIndex > 0) {
            this.pendingIndex = pendingIndex;
            GiftFragment giftFragment = getGiftFragment();
            if (giftFragment != null) {
                giftFragment.selectGift(this.pendingIndex);
                this.pendingIndex = -1;
            }
        }
    }


    public void resetGiftState() {
        // Runs the dismiss callback and hides new-user tips, asks for a fresh gift list for the
        // current anchor and room type, and resets the shared package page and category to 0.
        if (dialogShowListener != null) {
            dialogShowListener.onDismiss2();
            hideNewUserTips();
        }

        RoomBean bean = LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();
        if (getActivity() != null && bean != null) {
            ViewModelProviders.of(getActivity()).get(GiftViewModel.class).requestGiftList(bean.anchorId, bean.roomType);
        }

        PackageViewModel.getPackageBeanModel().setPageIndex(0);
        PackageViewModel.getPackageBeanModel().setCategoryIndex(0);
    }

    private void reportComboClick(boolean enough, int giftResult, int giftId, int giftNum) {
        // Skipped when the screen state differs from this panel's mode, except in show rooms
        // (template 2). Pay type 1002 reports result "2" and every other type reports "1". Meeting
        // rooms send no type. Numbers are formatted with Locale.US so the digits stay ASCII.
        if (templateType != 2 && isFullScreen != isFullLiveEnter) {
            LogUtil.d(TAG, "huehn reportLongComboClick isLand : " + isFullLiveEnter);
            return;
        }
        try {
            if (giftData != null) {
                HashMap<String, String> params = new HashMap<>();
                params.put("enough", enough ? "enough" : "not_enough");
                params.put("place", isFullScreen ? "mobile_fullscreen" : "mobile_halfscreen");
                if (giftResult == 1002) {
                    params.put("result", "2");
                } else if (giftResult == 1003) {
                    params.put("result", "1");
                } else {
                    params.put("result", "1");
                }

                if (templateType == 1) {
                    params.put("type", "game");
                } else if (templateType == 2) {
                    params.put("type", "show");
                }
                params.put("gift", String.format(Locale.US, "%d", giftId));
                params.put("number", String.format(Locale.US, "%d", giftNum));
                DataTrackerManager.getInstance().trackEvent("giftshop_combo_click", params);
                LogUtil.d(TAG, "huehn reportLongComboClick enough : " + enough + "      result : " + giftResult + "      place : " + params.get("place") + "      type : " + params.get("type") + "      gift : " + giftId + "      combo : " + giftNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {
        // Only logs; the views are set up in onCreateView.
        LogUtil.d(TAG, "huehn live initViewsAndEvents");
    }

    protected int getContentViewLayoutId() {
        // Returns the same layout that onCreateView inflates.
        return getLayoutId();
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onEventComing(EventCenter center) {
        // Event code 9001 switches the pager to the gift tab. Other codes are ignored.
        if (center == null) {
            return;
        }
        if (center.getEventCode() == 9001) {
            LogUtil.d("dq-box", "DAILY_GIFT_ICON_CLICK");
            if (mViewPager != null) {
                mViewPager.setCurrentItem(0);
            }
        }
    }
}
