/*
 * Runs the gift panel of a live room: it shows a two-tab pager (gift list and package), a give
 * button, and banners and first-use tips for the selected gift. Sends go out through a
 * GiftListener supplied by the host, and a press on the give button starts a ProgressivePoller
 * that keeps re-sending the selected gift as a combo while GiftOptimizeView shows the progress.
 * EventBus results for cost success, pay errors, room changes and other counts feed the combo
 * count, the error counter and the stop logic. Combo state is stored into an activity-scoped
 * GiftThrowViewModel when this panel hides or the screen mode changes. The panel built for the
 * other orientation reads it back and restores it.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.giftFragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.livingroom.activity.fragment.LivingPublicFragment;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.event.GiftCostFailEvent;
import com.dallevex.nimo.livingroom.event.GiftCostSuccessEvent;
import com.dallevex.nimo.livingroom.event.GiftOtherCount;
import com.dallevex.nimo.livingroom.event.GiftPayError;
import com.dallevex.nimo.livingroom.event.GiftRoomChange;
import com.dallevex.nimo.livingroom.event.LivingSelectedGiftCountChanged;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.livingroom.utils.NobleVipJumpUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.livingroom.widget.NiMoViewPager;
import com.dallevex.nimo.livingroom.widget.floating.viewholder.BoxGiftViewModel;
import com.dallevex.nimo.livingroom.widget.gift.GiftBannerHelper;
import com.dallevex.nimo.livingroom.widget.giftdialog.BaseGiftDialog;
import com.dallevex.nimo.livingroom.widget.giftdialog.GiftTabAdapter;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.livingroom.widget.giftdialog.view.GiveGiftButtonView;
import com.dallevex.nimo.livingroom.widget.giftsend.GiftOptimizeView;
import com.dallevex.nimo.livingroom.widget.giftsend.GiftThrowView;
import com.dallevex.nimo.livingroom.widget.giftsend.listener.IGiftButtonActionListener;
import com.dallevex.nimo.livingroom.widget.giftsend.module.GiftData;
import com.dallevex.nimo.livingroom.widget.giftsend.module.GiftOptimizeHelper;
import com.dallevex.nimo.livingroom.widget.giftsend.module.ProgressivePoller;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.FullScreenBean;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.eventbus.entity.FullScreenEvent;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftPanelFragment extends LivingRoomBaseFragment {


    /**
     * Fallback for the consecutive pay-error limit, used when the config value is missing or not
     * positive.
     */
    public static final int DEFAULT_ERROR_LIMIT = 30;
    public static final String TAG = "GiftPanelFragment";
    /**
     * Static, so it holds whatever the most recently created instance read from its arguments in
     * onCreate, and every instance's layout and tracking choices see that value: 1 is treated as
     * game, 2 as show.
     */
    protected static int businessType = 1;
    private GiftListener giftListener;
    private GiftTabAdapter tabAdapter;

    @BindView(R.id.tv_tag)
    NiMoPagerSlidingTabStrip mTab;
    @BindView(R.id.viewpager)
    NiMoViewPager mViewPager;
    @BindView(R.id.give_gift_button)
    GiveGiftButtonView mGiveGiftButtonView;
    Unbinder unbinder;

    @BindView(R.id.rlt_lucky_gift)
    RelativeLayout rlt_lucky_gift;
    @BindView(R.id.tips_combo)
    TextView tipsCombo;
    @BindView(R.id.llt_gift_treasure)
    ConstraintLayout mGiftTreasureIntro;
    @BindView(R.id.view_gift_optimize)
    GiftOptimizeView giftOptimizeView;
    @BindView(R.id.rlt_gift_panel)
    RelativeLayout rltGiftPanel;
    @BindView(R.id.shadow)
    ImageView shadow;

    TextView tvTips;
    LottieAnimationView tipsAnimation;
    @BindView(R.id.gift_layout)
    View giftLayout;

    private FrameLayout throwContainer;
    private ProgressivePoller progressivePoller;
    private GiftThrowViewModel giftThrowViewModel;
    private IGiftButtonActionListener buttonActionListener;

    private BalanceUpdateListener balanceListener;

    private BaseGiftDialog.OnDialogShowListener dialogShowListener;
    @BindView(R.id.txt_tips)
    TextView txt_tips;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    private long roomId;
    /**
     * Passed to the combo-click report as "enough". It is cleared by pay errors with code 1 or 2
     * and set again by each cost success.
     */
    private boolean lastPaySucceeded = true;
    /**
     * Snapshot of the combo state that saveGiftData fills in and posts to giftThrowViewModel, so
     * the panel for the other orientation can restore it.
     */
    private GiftData giftData = new GiftData();
    /**
     * Room id from the last room-change event or from LivingRoomManager on show. It is written
     * into the saved snapshot, and it is separate from roomId, which is forwarded to the gift tab.
     */
    private long currentRoomId;
    /**
     * Last full-screen flag received in observeFullScreen; compared with fullLiveEnter to tell
     * whether this panel matches the current screen mode.
     */
    private boolean isFullScreen;
    protected boolean fullLiveEnter;
    /**
     * Lets the first non-zero gift emission update the banner without hiding a running combo view.
     */
    private boolean firstSelection = true;
    /**
     * Highest combo score reported by cost successes for the selected gift. onGiftSend resets it
     * to 0, so one combo run is reported only once.
     */
    private int comboCount = 1;
    /**
     * Id of the gift last seen after the first selection; a different id hides a showing combo
     * view.
     */
    private long lastGiftId = 0L;
    private Disposable tipsDisposable;
    /**
     * Index of the selected tab; 0 is the gift tab and any other index is the package tab. Combo
     * view updates only happen on 0.
     */
    int pageIndex;
    /**
     * True once the combo has stopped or the press was released. setPanelShown compares it with
     * the finished animation to correct the panel's final visibility.
     */
    boolean optimizeStopped;

    BoxGiftViewModel boxGiftViewModel;

    /**
     * Factory that puts the arguments into a Bundle. The keys, including the spelling
     * "bussiness_type", must match the ones read in onCreate.
     */
    public static GiftPanelFragment newInstance(long roomId, int businessType, boolean isLand) {
        GiftPanelFragment fragment = new GiftPanelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bussiness_type", businessType);
        bundle.putBoolean("full_live_enter", isLand);
        bundle.putLong("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, because getLayoutId and the tab adapter
        // depend on businessType and fullLiveEnter.
        Bundle bundle = getArguments();
        if (bundle != null) {
            businessType = bundle.getInt("bussiness_type");
            fullLiveEnter = bundle.getBoolean("full_live_enter");
            roomId = bundle.getLong("roomId");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getLayoutId picks the landscape layout only for a game room entered in full screen.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Only show-type rooms in a right-to-left locale get the extra layout-direction call on
        // the root view.
        if(CommonUtil.isLayoutRTL() && isShowType()){
            CommonUtil.setLayoutDirection(view, getContext(),true);
        }
        unbinder = ButterKnife.bind(this, view);
        // Keeps up to five pages on each side alive, so both tab fragments stay created and can be
        // cast and refreshed from getItem below.
        mViewPager.setOffscreenPageLimit(5);
        // pendingPosition carries a gift position requested by selectPage before the gift tab
        // existed; it is -1 when nothing is pending.
        tabAdapter = new GiftTabAdapter(getChildFragmentManager(), getActivity(), businessType, fullLiveEnter, pendingPosition);
        // Tapping the dimmed shadow area outside the panel asks the host to dismiss it.
        shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(giftListener != null){
                    giftListener.onPanelDismiss();
                }
            }
        });
        mViewPager.setAdapter(tabAdapter);
        mTab.setViewPager(mViewPager);
        // Starts in portrait mode and switches to landscape only when the panel was created for
        // full-screen entry.
        mGiveGiftButtonView.setOrientation(false);
        mGiveGiftButtonView.setBusinessType(businessType);
        if (fullLiveEnter) {
            mGiveGiftButtonView.setOrientation(true);
        }
        mGiveGiftButtonView.setOnPackageGiveClickListener(new GiveGiftButtonView.OnPackageGiveClickListener() {
            @Override
            public void onPackageGive() {
                // The package fragment publishes its selection on a message-bus channel. The
                // matching GiftItem is looked up by id so the listener gets both the catalogue
                // item and the package entry.
                if (giftListener != null && getSelectedPackageGift() != null) {
                    GiftItem giftInfoBean = GiftDataListManager.getInstance().getGiftById(getSelectedPackageGift().getGiftId());
                    giftListener.onPackageGiftSend(giftInfoBean, getSelectedPackageGift());
                }
            }
        });
        // Observed with this fragment as lifecycle owner, so the give button's enabled state
        // follows the package selection only while the fragment is active. A null value disables
        // it.
        NiMoMessageBus.getInstance().with("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class)
                .observe(this, new Observer<PackageBean.DataBean.PackageGiftInfosViewsBean>() {
                    @Override
                    public void onChanged(@Nullable PackageBean.DataBean.PackageGiftInfosViewsBean packageGiftInfosViewsBean) {
                        mGiveGiftButtonView.setPackageButtonEnabled(packageGiftInfosViewsBean != null);
                    }
                });
        // A non-null flag toggles whether the give button shows a price; null emissions are
        // ignored.
        NiMoMessageBus.getInstance().with("living_room_select_coin_gift", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean showCoin) {
                if (showCoin != null) {
                    if(mGiveGiftButtonView != null){
                        mGiveGiftButtonView.updatePriceVisibility(showCoin);
                    }
                }
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
                Map<String, String> params = new HashMap<>();
                if (position == 0) {
                    // Gift tab: child clipping is turned off so page content may draw past its
                    // bounds, and the banner is rebuilt for the gift currently selected.
                    mViewPager.setClipChildren(false);
                    mGiveGiftButtonView.setPackageMode(true, getSelectedPackageGift() != null);
                    GiftFragment giftFragment = (GiftFragment) tabAdapter.getItem(0);
                    params.put("tab", "hot");
                    if (giftFragment != null && giftFragment.isAdded()) {
                        giftFragment.refreshOnVisible();
                    }
                    updateTreasureBanner((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue(), false);
                } else {
                    // Package tab: banners are force-hidden, the new-package tip is cleared for
                    // good and any running combo view is hidden, since combos only run on the gift
                    // tab.
                    mViewPager.setClipChildren(true);
                    updateTreasureBanner(null, true);
                    SharedPreferenceManager.WriteBooleanPreferences("living_preference", "new_package_gift", false);
                    mTab.hideNewTip();
                    mGiveGiftButtonView.setPackageMode(false, getSelectedPackageGift() != null);
                    params.put("tab", "package");
                    PackageFragment packageFragment = (PackageFragment) tabAdapter.getItem(1);
                    if (packageFragment != null && packageFragment.isAdded()) {
                        packageFragment.refreshCategory();
                    }
                    hideOptimizeView(true);
                }
                DataTrackerManager.getInstance().onEvent("giftshop_tab_click", params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // initEvents needs the bound views, so it must run after ButterKnife.bind; the balance
        // listener registered next is removed in onDestroyView.
        initEvents();
        registerBalanceListener();

        // Show-type rooms restyle the panel and tab strip with dark colours and hide the view_3
        // divider.
        if (isShowType()) {
            rltGiftPanel.setBackgroundColor(ResourceUtils.getColor(R.color.color_262626));
            mTab.setDividerColor(ResourceUtils.getColor(R.color.common_color_00000000));
            mTab.setBackgroundResource(R.color.black_transparency_00_percent);
            mTab.setTabBackground(R.color.common_color_00000000);
            mTab.setUnderlineColor(ResourceUtils.getColor(R.color.common_bg_divider));
            mTab.setIndicatorColor(ResourceUtils.getColor(R.color.color_ffffffff));
            view.findViewById(R.id.view_3).setVisibility(View.INVISIBLE);
        }
        // The first-use send tip views exist only in the half-screen layout, so tvTips and
        // tipsAnimation stay null in full screen, and every tip method checks for that.
        if (!fullLiveEnter) {
            tvTips = (TextView) view.findViewById(R.id.tv_tips);
            tipsAnimation = (LottieAnimationView) view.findViewById(R.id.pt_tips);
            if(CommonUtil.isLayoutRTL()){
                NinePatchDrawable drawable = (NinePatchDrawable) getResources().getDrawable(R.drawable.bg_gift_panel_rtl_9);
                tvTips.setBackground(drawable);
            }
        }

        // Night mode forces a white tab indicator whatever room type was styled above.
        if (NightShiftManager.getInstance().isNightMode()) {
            mTab.setIndicatorColor(ResourceUtils.getColor(R.color.color_ffffffff));
        }
        return view;
    }

    private void initEvents() {
        // The throw view model is scoped to the activity when possible, so the portrait and
        // landscape panels share one instance and can hand over combo state.
        boxGiftViewModel = ViewModelProviders.of(this).get(BoxGiftViewModel.class);
        if (getActivity() != null && isActivityValid()) {
            giftThrowViewModel = ViewModelProviders.of(getActivity()).get(GiftThrowViewModel.class);
        } else if (isActivityValid()) {
            giftThrowViewModel = ViewModelProviders.of(this).get(GiftThrowViewModel.class);
        }
        observeFullScreen();
        // On show, a portrait panel jumps to the last tab, and the panel impression is reported
        // with screen mode and room type.
        setDialogShowListener(new BaseGiftDialog.OnDialogShowListener() {
            @Override
            public void onShown(boolean portrait) {
                if (portrait && tabAdapter != null && tabAdapter.getCount() > 0) {
                    mViewPager.setCurrentItem(tabAdapter.getCount() - 1);
                }
                Map<String, String> properties = new HashMap<>();
                properties.put("resource", fullLiveEnter ? "mobile_fullscreen" : "mobile_halfscreen");

                if (businessType == 1) {
                    properties.put("type", "game");
                } else if (businessType == 2) {
                    properties.put("type", "show");
                }

                DataTrackerManager.getInstance().onEvent("giftshop_shown", properties);
            }

            @Override
            public void onDismissed() {

            }
        });
        // The plain give button sends the selected gift and count once through the host listener
        // and then clears the room manager's send-gift state.
        mGiveGiftButtonView.setOnGiveClickListener(new GiveGiftButtonView.OnGiveClickListener() {
            @Override
            public void onGive() {
                if (giftListener != null) {
                    giftListener.onGiftSend((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue(), GiftSelected.getInstance().getSelectedCount());
                    LivingRoomManager.getInstance().setSendGiftState(false);
                }
            }

            @Override
            public void onGiveSecondary() {

            }
        });

        // Every change of the selected gift refreshes the banner and re-enables the give button. A
        // gift id of 0 is ignored. After the first emission, switching to a different gift hides a
        // running combo view. Example: first gift 101 is skipped, a second emission of 101 hides
        // it because lastGiftId is still 0 and then sets it to 101, and a later 101 leaves the
        // view alone.
        GiftSelected.getInstance().getGiftProperty().subscribe(new Consumer<GiftItem>() {
            @Override
            public void accept(GiftItem giftItem) throws Exception {
                if (giftItem.getIGiftId() != 0 && mGiveGiftButtonView != null) {
                    updateTreasureBanner(giftItem, false);
                    mGiveGiftButtonView.setClickable(true);
                    if (firstSelection) {
                        firstSelection = false;
                        return;
                    }
                    if (giftItem.getIGiftId() != lastGiftId) {
                        if (giftOptimizeView != null && giftOptimizeView.isShowing()) {
                            hideOptimizeView(true);
                        }
                        lastGiftId = giftItem.getIGiftId();
                    }
                }
            }
        });

        // Callbacks from GiftOptimizeView that drive the combo: a click starts the repeat loop,
        // long press sends one gift and queues progress, and release stops the loop.
        buttonActionListener = new IGiftButtonActionListener() {
            @Override
            public void onGiftClick() {
                LogManager.d(TAG, "live giftLayout onLongClick");
                resetErrorCount();
                LogManager.d(TAG, "huehn send onLongClick giftErrorCount : " + giftErrorCount);
                startProgressivePoll();
                optimizeStopped = false;
                setPanelShown(false);
                hideTips();
            }

            @Override
            public void onGiftComboEnd() {
                LogManager.d(TAG, "live giftLayout onButtonShow");
                if (mGiveGiftButtonView != null) {
                    mGiveGiftButtonView.hideGiveButton();
                }
            }

            @Override
            public void onGiftCancel() {
                LogManager.d(TAG, "live giftLayout onButtonHideAnimStart + ");
            }

            @Override
            public void onGiftLongPress() {
                if (GiftSelected.getInstance().getGiftProperty() == null || GiftSelected.getInstance().getGiftProperty().getPropertiesValue() == null
                        || ((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue()).getTGiftResource() == null
                        || (((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue())
                        .getTGiftResource() != null && TextUtils.isEmpty(((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue())
                        .getTGiftResource().sIcon))) {
                    return;
                }
                if (SharedPreferenceManager.ReadBooleanPreferences("living_preference", "combp_gift_new_user_tips", true)) {
                    if(tipsCombo != null){
                        SharedPreferenceManager.WriteBooleanPreferences("living_preference", "combp_gift_new_user_tips", false);
                        showComboTips();
                    }
                }
                resetErrorCount();
                LogManager.d(TAG, "huehn send onClick giftErrorCount : " + giftErrorCount);
                giftOptimizeView.startProgressiveQueue(((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue()).getIGiftId(), GiftSelected.getInstance().getSelectedCount());
                if (giftListener != null) {
                    giftListener.onGiftSend((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue(), GiftSelected.getInstance().getSelectedCount());
                }
            }

            @Override
            public void onGiftSend() {
                if (lastCostSuccessEvent != null && lastCostSuccessEvent.consumeRsp != null && comboCount > 0) {
                    reportLongComboClick(lastPaySucceeded, lastCostSuccessEvent.consumeRsp.iPayType, lastCostSuccessEvent.comboCount, comboCount);
                }
                comboCount = 0;
                LogManager.d(TAG, "onHiddenChanged giftData 5 onButtonHide island : " + fullLiveEnter);

                LogManager.d(TAG, "live giftLayout onButtonHide");
                if (mGiveGiftButtonView != null) {
                    mGiveGiftButtonView.showGiveButton();
                    LogManager.d(TAG, "onHiddenChanged giftData 5 onButtonHideAnimStart island : " + fullLiveEnter);
                }
            }

            @Override
            public void onGiftPressChanged(boolean isPressed) {
                if (!isPressed) {
                    optimizeStopped = true;
                    setPanelShown(true);
                    try {
                        if (progressivePoller != null) {
                            progressivePoller.stop();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onGiftHide() {
            }
        };

        // Forwards each valid room id (greater than 0) from the room-info view model to the gift
        // tab through setRoomId.
        ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class)
                .roomInfoData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean result) {
                if (isAdded() && result != null&&result.getId()>0) {
                    setRoomId(result.getId());
                }
            }
        });

    }

    /**
     * Shakes the combo tip sideways by 15dp, mirrored in right-to-left layouts. A repeat count of
     * 3 gives four 200 ms passes, and a 3 second timer then hides the tip if the fragment is still
     * added.
     */
    private void showComboTips() {
        int translateX = DensityUtil.dip2px(getContext(),15);
        if(CommonUtil.isLayoutRTL()){
            translateX = -translateX;
            tipsCombo.setBackgroundResource(R.drawable.tips_combo_arb);
        }
        ObjectAnimator comboAnimator = ObjectAnimator.ofFloat(tipsCombo, "translationX", 0, translateX, 0);
        comboAnimator.setDuration(200);
        comboAnimator.setRepeatCount(3);
        comboAnimator.start();
        // Kept so onDestroyView can dispose the pending hide timer.
        tipsDisposable = Observable.timer(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if(isAdded() && tipsCombo != null){
                    tipsCombo.setVisibility(View.GONE);
                }
            }
        });
        tipsCombo.setVisibility(View.VISIBLE);

    }

    /**
     * Counts pay errors with code 4 while the combo view is showing; the poller stops the combo
     * once it reaches giftSendErrorLimit.
     */
    private int giftErrorCount = 0;
    private int giftSendErrorLimit = 0;

    private void resetErrorCount() {
        giftErrorCount = 0;
    }

    /**
     * 礼物栏显隐
     */
    public void setPanelShown(final boolean shown) {
        if (rltGiftPanel == null) {
            return;
        }
        // Returns early when the panel is already in the requested state, so repeated calls don't
        // restart the animation.
        if ((shown && rltGiftPanel.getVisibility() == View.VISIBLE) || (!shown && rltGiftPanel.getVisibility() == View.GONE)) {
            return;
        }
        float start = shown ? 0 : 1f;
        float end = shown ? 1f : 0f;
        // Scales from or to zero around the bottom edge, at the right corner for left-to-right and
        // the left corner for right-to-left, over 400 ms.
        ScaleAnimation animation = new ScaleAnimation(start, end, start, end
                , Animation.RELATIVE_TO_SELF, CommonUtil.isLayoutRTL() ? 0f : 1f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(400);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The panel is made visible when a show starts and gone when a hide ends, so it
                // stays on screen for the whole animation. The new state is published on the
                // message bus at the start.
                if (rltGiftPanel != null && rltGiftPanel.getVisibility() == View.GONE && shown) {
                    rltGiftPanel.setVisibility(View.VISIBLE);
                }
                NiMoMessageBus.getInstance().with("messagebus_gift_panel", Boolean.class).setValue(shown);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (rltGiftPanel != null && rltGiftPanel.getVisibility() == View.VISIBLE && !shown) {
                    rltGiftPanel.setVisibility(View.GONE);
                }
                // Brings the panel in line with optimizeStopped if it changed during the
                // animation. Example: a hide starts as a combo begins; the release calls
                // setPanelShown(true), which returns early because the panel is still VISIBLE; at
                // the end of the hide the panel is GONE and optimizeStopped is true, so a show
                // starts here.
                if (optimizeStopped != shown) {
                    setPanelShown(optimizeStopped);
                }
                if (shown) {
                    showTipsAnimation();
                    updateTreasureBanner((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue(), false);
                } else {
                    if (mGiftTreasureIntro != null && mGiftTreasureIntro.getVisibility() == View.VISIBLE) {
                        mGiftTreasureIntro.setVisibility(View.GONE);
                    }
                    if (rlt_lucky_gift != null && rlt_lucky_gift.getVisibility() == View.VISIBLE) {
                        rlt_lucky_gift.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rltGiftPanel.startAnimation(animation);    //rltGiftPanel整体显隐

        // The same animation is run on whichever banner is visible so it scales along with the
        // panel.
        if (mGiftTreasureIntro != null && mGiftTreasureIntro.getVisibility() == View.VISIBLE) {
            mGiftTreasureIntro.startAnimation(animation);
        }
        if (rlt_lucky_gift != null && rlt_lucky_gift.getVisibility() == View.VISIBLE) {
            rlt_lucky_gift.startAnimation(animation);
        }
    }

    /**
     * Both banners are reset first. Then, unless force-hidden, iPlay 2 shows the treasure intro
     * and iPlay 3 shows the lucky-box banner with the gift name. Either one hides the first-use
     * tips.
     */
    private void updateTreasureBanner(final GiftItem giftItem, boolean isForceHide) {
        mGiftTreasureIntro.setVisibility(View.GONE);
        rlt_lucky_gift.setVisibility(View.GONE);
        showTipsAnimation();
        if (isForceHide) {
            return;
        }
        if (giftItem != null && giftItem.getTGiftPlay() != null && giftItem.getTGiftPlay().iPlay == 2) {
            hideTips();
            mGiftTreasureIntro.setVisibility(View.VISIBLE);
            reportLuxuryInfoShown(giftItem);
        }

        if (giftItem != null && giftItem.getTGiftPlay() != null && giftItem.getTGiftPlay().iPlay == 3) {
            hideTips();
            rlt_lucky_gift.setVisibility(View.VISIBLE);
            txt_tips.setText(String.format(ResourceUtils.getString(R.string.luckybox_banner_tips), giftItem.sGiftName));

        }
        boolean mGiftTreasureIntroVisible = false;
        if (mGiftTreasureIntro != null && mGiftTreasureIntro.getVisibility() == View.VISIBLE) {
            mGiftTreasureIntroVisible = true;
        }

        // Posts the treasure-intro visibility under event code 1045 and mirrors it into
        // GiftBannerHelper's comboEnabled, including when the banners were force-hidden.
        EventBusManager.post(new EventCenter<>(1045, mGiftTreasureIntroVisible));

        GiftBannerHelper.getInstance().comboEnabled = mGiftTreasureIntroVisible;
    }

    /**
     * Reports the luxury banner impression with the gift id and the room type taken from the
     * shared static businessType.
     */
    private void reportLuxuryInfoShown(GiftItem item) {
        Map<String, String> map = new HashMap<>();
        map.put("giftid", String.valueOf(item.iGiftId));

        if (GiftPanelFragment.businessType == 1) {
            map.put("type", "game");
        } else if (GiftPanelFragment.businessType == 2) {
            map.put("type", "show");
        }

        DataTrackerManager.getInstance().onEvent("giftshop_luxury_info_shown", map);

    }

    public void setDialogShowListener(BaseGiftDialog.OnDialogShowListener dialogShowListener) {
        this.dialogShowListener = dialogShowListener;
    }

    /**
     * Any diamond, R-diamond or coin balance change refreshes the give button while the activity
     * is valid.
     */
    private void registerBalanceListener() {
        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long balance) {
                if (isActivityValid()) {
                    refreshGiveButton();
                }
            }

            @Override
            public void onRDiamondUpdated(long balance) {
                if (isActivityValid()) {
                    refreshGiveButton();
                }
            }

            @Override
            public void onCoinUpdated(long coin) {
                if (isActivityValid()) {
                    refreshGiveButton();
                }
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    protected int getContentViewLayoutID() {
        return getLayoutId();
    }

    @Override
    protected void initViewsAndEvents() {
        LogManager.d(TAG, "huehn live initViewsAndEvents");
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onNetworkConnected(int type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance may have changed while the fragment was paused.
        if (isActivityValid()) {
            refreshGiveButton();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogManager.d(TAG, "huehn live onStart");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter event) {
    }

    /**
     * Delivered on the main thread after onViewCreated registers this fragment with the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftCountChanged(LivingSelectedGiftCountChanged giftCount) {
        onGiftCountChanged(giftCount);
    }

    private void refreshGiveButton() {
        if (mGiveGiftButtonView != null) {
            mGiveGiftButtonView.refreshBalance();
        }
    }

    /**
     * The first-use send tip is dismissed for good, with the preference set to 2, after the first
     * successful send in half screen with amount 0 and a special pay type. Amount 0 then updates
     * the gift-tab combo, and amount 1 routes the event to the package tab.
     */
    protected void onGiftCostSuccess(GiftCostSuccessEvent costEvent) {
        if (SharedPreferenceManager.ReadIntPreferences("living_preference", "send_gift_new_user_tips", 0) == 0
                && !fullLiveEnter && costEvent.amount == 0 && costEvent.isSpecialPayType()) {
            hideTips();
            SharedPreferenceManager.WriteIntPreferences("living_preference", "send_gift_new_user_tips", 2);
        }
        if (isActivityValid() && costEvent.amount == 0) {
            if (mGiveGiftButtonView != null) {
                mGiveGiftButtonView.refreshBalance();
                LogManager.d(TAG, "onGiftCostSuccess combo : " + (costEvent.consumeRsp != null ? String.valueOf(costEvent.consumeRsp.iComboScore) : "null") + "      isHidden() : " + isHidden());
                if (giftData != null) {
                    // Stamping the change time keeps the snapshot age that refreshOptimizeState
                    // measures close to the last successful send.
                    giftData.setChangeTime(System.currentTimeMillis());
                }
                // The event's comboCount field is compared with the selected gift's iGiftId, so
                // only results for the gift now selected update the combo.
                if (GiftSelected.getInstance().getGiftProperty() != null && GiftSelected.getInstance().getGiftProperty().getPropertiesValue() != null &&
                        costEvent.comboCount == ((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue()).iGiftId && costEvent != null && costEvent.consumeRsp != null) {
                    // Keeps the highest score seen in this run. Example: scores 3, 5, then a late
                    // 4 leave comboCount at 5.
                    if (comboCount < costEvent.consumeRsp.iComboScore) {
                        comboCount = costEvent.consumeRsp.iComboScore;
                    }

                    if (giftOptimizeView != null && !isHidden()) {
                        if (GiftSelected.getInstance().getGiftProperty() == null || GiftSelected.getInstance().getGiftProperty().getPropertiesValue() == null
                                || ((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue()).getTGiftResource() == null
                                || (((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue())
                                .getTGiftResource() != null && TextUtils.isEmpty(((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue())
                                .getTGiftResource().sIcon))) {
                            return;
                        }
                        // The combo view is only updated while the gift tab is selected.
                        if (pageIndex == 0) {
                            if (costEvent.comboCount == ((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue()).iGiftId) {
                                giftOptimizeView.updateCombo(((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue()).iGiftId, comboCount, costEvent.consumeRsp.iItemCount, true);
                            }
                        }
                        LogManager.d(TAG, "live giftLayout startProgressiveQueue 2 combom : " + comboCount);
                    }
                }

            }
        } else if (costEvent.amount == 1 && tabAdapter != null && tabAdapter.getItem(1) != null) {
            ((PackageFragment) tabAdapter.getItem(1)).consumeGift(costEvent);
        }
    }

    /**
     * Waits for the tip animation view to be laid out before playing it, so its size is known. It
     * is skipped in full screen, when a treasure or lucky banner is shown, and once the tip has
     * been dismissed.
     */
    private void showGiftTipsOnLayout() {
        if (fullLiveEnter) {
            return;
        }
        GiftItem giftItem = (GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue();
        if (giftItem != null && giftItem.getTGiftPlay() != null &&
                (giftItem.getTGiftPlay().iPlay == 2 || giftItem.getTGiftPlay().iPlay == 3)) {
            return;
        }
        if (tvTips != null && tipsAnimation != null && shadow != null) {
            final int sendTips = SharedPreferenceManager.ReadIntPreferences("living_preference", "send_gift_new_user_tips", 0);
            if (sendTips == 0) {
                tipsAnimation.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        playTipsAnimation(sendTips);
                        // The listener removes itself, so the animation is started only once per
                        // call.
                        tipsAnimation.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }

    /**
     * Shows the first-use tip in its finished state (progress 1) without animating, and dims the
     * shadow in non-show rooms.
     */
    private void showTipsAnimation() {
        if (fullLiveEnter) {
            return;
        }
        int value = SharedPreferenceManager.ReadIntPreferences("living_preference", "send_gift_new_user_tips", 0);
        if (value == 0 && tvTips != null && tipsAnimation != null && shadow != null) {
            tvTips.setVisibility(View.VISIBLE);
            tipsAnimation.setVisibility(View.VISIBLE);
            tipsAnimation.setProgress(1f);
            if (!isShowType()) {
                shadow.setBackgroundResource(R.color.color_a6000000);
            }
        }
    }

    private void playTipsAnimation(final int sendTips) {
        if (tvTips != null && tipsAnimation != null && shadow != null) {
            // A one-element array so the listener can change this flag; it makes the text reveal
            // run only once.
            final boolean[] animated = new boolean[]{false};
            tvTips.setVisibility(View.INVISIBLE);
            tipsAnimation.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // After 23% of the Lottie animation the text appears, swinging from 25 to -3
                    // to 0 degrees around its left edge (mirrored for right-to-left) with a
                    // bounce, while sliding up by its own height over 1800 ms.
                    if (animation.getAnimatedFraction() > 0.23 && !animated[0]) {
                        animated[0] = true;
                        tvTips.setVisibility(View.VISIBLE);
                        tvTips.setPivotY(tvTips.getHeight() / 2);

                        ObjectAnimator scaleAnimator = null;
                        if(CommonUtil.isLayoutRTL()){
                            tvTips.setPivotX(tvTips.getMeasuredWidth());
                            scaleAnimator = ObjectAnimator.ofFloat(tvTips, "rotation", -25, 3, 0);

                        } else {
                            tvTips.setPivotX(0);
                            scaleAnimator = ObjectAnimator.ofFloat(tvTips, "rotation", 25, -3, 0);
                        }
                        scaleAnimator.setDuration(1800);
                        scaleAnimator.setRepeatCount(0);
                        BounceInterpolator bounceInterpolator = new BounceInterpolator();
                        scaleAnimator.setInterpolator(bounceInterpolator);


                        ObjectAnimator translationY = ObjectAnimator.ofFloat(tvTips, "translationY", tvTips.getHeight(), 0);

                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(scaleAnimator, translationY);
                        animatorSet.start();
                    }
                    // Pauses near the end, at 98%, so the last frame stays on screen.
                    if (animation.getAnimatedFraction() >= 0.98) {
                        tipsAnimation.pauseAnimation();
                    }
                }
            });
            if (!isShowType()) {
                shadow.setBackgroundResource(R.color.color_a6000000);
            }
            tipsAnimation.setVisibility(View.VISIBLE);
            tipsAnimation.playAnimation();
        }
    }

    /**
     * Restores a transparent shadow along with hiding the tip views. In full screen it does
     * nothing, since those views were never looked up.
     */
    private void hideTips() {
        if (fullLiveEnter) {
            return;
        }
        if (tvTips != null) {
            tvTips.setVisibility(View.GONE);
        }
        if (tipsAnimation != null) {
            tipsAnimation.setVisibility(View.GONE);
        }
        if (shadow != null) {
            shadow.setBackgroundResource(R.color.br_common_transparent);
        }
    }

    protected void onGiftCountChanged(LivingSelectedGiftCountChanged giftCount) {
        if (mGiveGiftButtonView != null && giftCount != null) {
            mGiveGiftButtonView.refreshBalance();
        }
    }

    public void setGiftListener(GiftListener listener) {
        giftListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the balance listener added in registerBalanceListener and the EventBus
        // registration made in onViewCreated.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
        EventBusManager.unregister(this);
        if (tipsDisposable != null) {
            tipsDisposable.dispose();
        }
        // Unbinding last releases the bound views after the listeners that use them are removed.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_royal_entrance, R.id.tv_detail, R.id.txt_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The detail link opens the treasure description, passing 2 for full screen and 1
            // otherwise.
            case R.id.tv_detail:
                int type = fullLiveEnter ? 2 : 1;
                NiMoMessageBus.getInstance().with("show_gift_treasure", Integer.class).setValue(type);
                DataTrackerManager.getInstance().onEvent("giftshop_luxury_detail_click", null);
                break;
            case R.id.ll_royal_entrance:
                if (giftListener != null) {
                    giftListener.onPanelDismiss();
                }
                NobleVipJumpUtil.jump(this, -1, "gift_royal");
                break;
            // The lucky-box link dismisses the panel, leaves full screen first when in landscape,
            // then asks for the lucky-gift web page.
            case R.id.txt_go:
                if (giftListener != null) {
                    giftListener.onPanelDismiss();
                }
                if (fullLiveEnter) {
                    FullScreenBean fullScreenBean = new FullScreenBean(false, true, false);
                    EventBusManager.post(new FullScreenEvent(1001, fullScreenBean));
                }
                NiMoMessageBus.getInstance().with("lucky_gifit_web", Integer.class).postValue(0);
                DataTrackerManager.getInstance().onEvent("usr/click/luckybox/view", null);
                break;
        }

    }

    /**
     * Also forwards the id to the gift tab, but only once that fragment is added; otherwise only
     * this field is updated.
     */
    public void setRoomId(long roomId) {
        this.roomId = roomId;
        GiftFragment giftFragment = getGiftFragment();
        if (giftFragment != null) {
            giftFragment.setRoomId(roomId);
        }
    }

    private GiftCostSuccessEvent lastCostSuccessEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftCostSuccess(GiftCostSuccessEvent costEvent) {
        // Stored for the combo-click report in onGiftSend, together with a reset of the
        // pay-success flag.
        lastCostSuccessEvent = costEvent;
        lastPaySucceeded = true;
        onGiftCostSuccess(costEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftCostFail(GiftCostFailEvent failEvent) {
        if (tabAdapter != null && tabAdapter.getItem(1) != null) {
            ((PackageFragment) tabAdapter.getItem(1)).loadPackages();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftPayError(GiftPayError error) {
        LogManager.d(TAG, "pay error");
        if (error != null && (error.getCode() == 1 || error.getCode() == 2)) {
            lastPaySucceeded = false;
        }
        if (error != null) {
            if (error.getCode() != 4) {
                stopOptimize();
            } else {
                if (giftOptimizeView != null && giftOptimizeView.isShowing()) {
                    giftErrorCount++;
                    LogManager.d(TAG, "huehn send giftPayError giftSendErrorCount : " + giftErrorCount);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftOtherCount(GiftOtherCount giftOtherCount) {
        LogManager.d(TAG, "huehn gift other count");
        if (isActivityValid()) {
            if (giftOptimizeView != null && giftOptimizeView.isShowing()) {
                stopOptimize();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftRoomChange(GiftRoomChange roomChange) {
        LogManager.d(TAG, "room Change");
        if (roomChange != null) {
            currentRoomId = roomChange.getRoomId();
            LogManager.d(TAG, "room Change id : " + currentRoomId);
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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private boolean isShowType() {
        return businessType == 2;
    }

    /**
     * Picks the view the combo animation is thrown into. A half-screen game panel prefers the
     * parent LivingPublicFragment's main container and falls back to its own, marking a
     * GiftThrowView fallback with the end tag. All other cases use the panel's own container.
     */
    private void initThrowContainer() {
        if (businessType == 1) {
            if (!fullLiveEnter) {

                if (getActivity() != null && getParentFragment() != null &&
                        getParentFragment() instanceof LivingPublicFragment) {
                    throwContainer = ((LivingPublicFragment) getParentFragment()).getMainContainer();
                }
                if (throwContainer == null) {
                    throwContainer = (FrameLayout) giftLayout.findViewById(R.id.view_throw_gift_container);
                    if (throwContainer != null && throwContainer instanceof GiftThrowView) {
                        ((GiftThrowView) throwContainer).setEndTag(true);
                    }
                }
            } else {
                throwContainer = (FrameLayout) giftLayout
                        .findViewById(R.id.view_throw_gift_container);
            }
        } else {
            throwContainer = (FrameLayout) giftLayout.findViewById(R.id.view_throw_gift_container);
        }
        // Without a container the combo view is neither bound nor given the button listener, so
        // combos cannot start.
        if (throwContainer != null) {
            giftOptimizeView.bindContainer(throwContainer, fullLiveEnter);
            giftOptimizeView.setIGiftButtonActionListener(buttonActionListener);
        }
        refreshOptimizeState();
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView; the bus subscribers above start receiving
        // from here on.
        EventBusManager.register(this);
        currentRoomId = LivingRoomManager.getInstance().getRoomId();
        // A config value of 0 or less falls back to DEFAULT_ERROR_LIMIT, so the error check never
        // stops a combo at zero errors.
        giftSendErrorLimit = ABTestManager.getInstance().getConfigIntWithDefault("gift_send_error_count", DEFAULT_ERROR_LIMIT);
        LogManager.d(TAG, "huehn send giftSendErrorCountSre : " + giftSendErrorLimit);
        if(giftSendErrorLimit<=0){
            giftSendErrorLimit = DEFAULT_ERROR_LIMIT;
        }
        // Runs after the error limit is set, and ends by restoring any combo state saved by the
        // other orientation.
        initThrowContainer();
        LogManager.d(TAG, "huehn live onViewCreated");
    }

    private void startProgressivePoll() {
        // The poller is built once and reused; each later combo just calls start again.
        if (progressivePoller == null) {
            progressivePoller = new ProgressivePoller() {
                @Override
                protected void onProgress(int progress, int total) {
                    if (giftOptimizeView != null) {
                        giftOptimizeView.release();
                    }
                    LogManager.d(TAG, "huehn network : " + NetworkUtils.isNetworkAvailable());
                    if (NetworkUtils.isNetworkAvailable()) {
                        LogManager.d(TAG, "huehn send onPoll giftSendErrorCount : " + giftErrorCount + "      giftSendErrorCountSre : " + giftSendErrorLimit);
                        if (giftErrorCount >= giftSendErrorLimit) {
                            if (giftOptimizeView != null && giftOptimizeView.isShowing()) {
                                stopOptimize();
                                return;
                            }
                        }
                        if (giftListener != null) {
                            giftListener.onGiftSend((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue(), GiftSelected.getInstance().getSelectedCount());
                        }

                        if (GiftSelected.getInstance().getGiftProperty() == null || GiftSelected.getInstance().getGiftProperty().getPropertiesValue() == null
                                || ((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue()).getTGiftResource() == null
                                || (((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue())
                                .getTGiftResource() != null && TextUtils.isEmpty(((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue())
                                .getTGiftResource().sIcon))) {
                            return;
                        }
                        giftOptimizeView.startProgressiveQueue(((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue()).getIGiftId(), GiftSelected.getInstance().getSelectedCount());
                        LogManager.d(TAG, "live giftLayout startProgressiveQueue 1");
                    } else {
                        stopOptimize();
                    }
                }
            };
            // Each param pairs an interval constant with a count, 3, 5 and 8 for the three levels.
            // The frame-interval stage has a count of Integer.MAX_VALUE.
            progressivePoller.addParam(new ProgressivePoller.ProgressParam(GiftOptimizeHelper.INTERVAL_LEVEL1, 3));
            progressivePoller.addParam(new ProgressivePoller.ProgressParam(GiftOptimizeHelper.INTERVAL_LEVEL2, 5));
            progressivePoller.addParam(new ProgressivePoller.ProgressParam(GiftOptimizeHelper.INTERVAL_LEVEL3, 8));
            progressivePoller.addParam(new ProgressivePoller.ProgressParam(GiftOptimizeHelper.getFrameInterval(), Integer.MAX_VALUE));
        }
        progressivePoller.start();
    }

    /**
     * Hides the combo gift and shows the panel again. optimizeStopped is set before setPanelShown
     * so an animation still running settles on shown.
     */
    private void stopOptimize() {
        LogManager.d(TAG, "stopOptimizeAction");
        if (isActivityValid()) {
            if (giftOptimizeView != null) {
                giftOptimizeView.hideGift();
            }
        }
        optimizeStopped = true;
        setPanelShown(true);
        if (progressivePoller != null) {
            progressivePoller.stop();
        }
    }

    /**
     * A forced hide calls hideGift, otherwise only visibility is turned off. Exceptions are caught
     * so callers inside listeners keep running.
     */
    private void hideOptimizeView(boolean isForceHide) {
        LogManager.d(TAG, "hideOptimizeView 1");
        try {
            if (isActivityValid() && giftOptimizeView != null) {
                LogManager.d(TAG, "hideOptimizeView 2");
                if (isForceHide) {
                    giftOptimizeView.hideGift();
                } else {
                    giftOptimizeView.updateVisibility(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden && tabAdapter != null){
            if(tabAdapter.getCount() == 2){
                PackageFragment packageFragment = (PackageFragment) tabAdapter.getItem(1);
                if(packageFragment != null && packageFragment.isAdded()){
                    packageFragment.refreshPackages(fullLiveEnter);
                }
                GiftFragment giftFragment = (GiftFragment) tabAdapter.getItem(0);
                if(giftFragment != null && giftFragment.isAdded()){
                    giftFragment.refreshOnVisible();
                }
            }
        }
        if (!hidden) {
            currentRoomId = LivingRoomManager.getInstance().getRoomId();
        }
        LogManager.d(TAG, "onHiddenChanged hidden : " + hidden + "      roomId : " + currentRoomId);
        if (hidden) {
            saveGiftData();
        }

        if (!hidden) {
            refreshOptimizeState();
            // A new-package flag forces the package tab to reload. The flag and its tab tip are
            // cleared only if the package tab is the one showing.
            if (SharedPreferenceManager.ReadBooleanPreferences("living_preference", "new_package_gift", false)) {
                if (tabAdapter != null&&tabAdapter.getCount() == 2) {
                    tabAdapter.notifyDataSetChanged();
                    PackageFragment packageFragment = (PackageFragment) tabAdapter.getItem(1);
                    if (packageFragment != null && packageFragment.isAdded()) {
                        packageFragment.setPendingRefresh(true);
                        packageFragment.refreshOnVisible();
                    }
                    if (pageIndex == 1) {
                        SharedPreferenceManager.WriteBooleanPreferences("living_preference", "new_package_gift", false);
                        mTab.hideNewTip();
                    }
                }
            }
        }

    }

    /**
     * Returns null until the adapter has both tabs and the gift fragment is added, so callers must
     * handle null.
     */
    public GiftFragment getGiftFragment() {
        if (tabAdapter != null) {
            if (tabAdapter.getCount() == 2) {
                GiftFragment giftFragment = (GiftFragment) tabAdapter.getItem(0);
                if (giftFragment != null && giftFragment.isAdded()) {
                    return giftFragment;
                }
            }
        }
        return null;
    }

    /**
     * Captures gift id, progress angle, combo, count, room, screen mode and user into the shared
     * GiftData. It is posted to the activity-scoped LiveData, so the value arrives on the main
     * thread later, not at once.
     */
    private void saveGiftData() {
        if (giftData != null && giftThrowViewModel != null && giftOptimizeView != null &&
                GiftSelected.getInstance().getGiftProperty() != null && GiftSelected.getInstance().getGiftProperty().getPropertiesValue() != null) {
            giftData.setGiftId(((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue()).iGiftId);
            if (giftOptimizeView.getmProgressView() != null) {
                giftData.setPastAngle((long) giftOptimizeView.getmProgressView().getNowPastAngle());
            }
            giftData.setNowCombo(comboCount);
            giftData.setRoomId(currentRoomId);
            giftData.setChangeTime(System.currentTimeMillis());
            giftData.setShowing(giftOptimizeView.isShowing());
            giftData.setGame(businessType == 1);
            giftData.setLand(fullLiveEnter);
            giftData.setCount(GiftSelected.getInstance().getSelectedCount());
            giftData.setUserUdbId(UserMgr.getInstance().getUdbUserId());
            if (giftThrowViewModel.getGiftLiveData() != null) {
                giftThrowViewModel.getGiftLiveData().postValue(giftData);
            }

        }
    }

    public void onPanelVisibilityChanged(boolean onLayout) {
        if (dialogShowListener != null) {
            dialogShowListener.onShown(onLayout);
        }
        showGiftTipsOnLayout();
    }


    /**
     * Hides the combo view when there is no saved state, no selected gift or no valid activity.
     */
    private void refreshOptimizeState() {

        if (giftThrowViewModel == null || giftThrowViewModel.getGiftLiveData() == null) {
            return;
        }
        GiftData giftDataTemp = (GiftData) giftThrowViewModel.getGiftLiveData().getValue();
        if (!isActivityValid() || giftDataTemp == null || GiftSelected.getInstance().getGiftProperty() == null
                || GiftSelected.getInstance().getGiftProperty().getPropertiesValue() == null) {
            hideOptimizeView(true);
            return;
        }

        // restore the combo state saved by the panel of the other orientation
        if (giftDataTemp.canShow(LivingRoomManager.getInstance().getRoomId(), ((GiftItem) GiftSelected.getInstance().getGiftProperty().getPropertiesValue()).iGiftId)
                && giftDataTemp.isGame() && giftDataTemp.isLand() != fullLiveEnter) {
            long currentTime = System.currentTimeMillis();
            long diffTime = (currentTime - giftDataTemp.getChangeTime()) / 1000;
            // Adds 18 per elapsed second, plus one, to the saved angle. Example: saved angle 100
            // and 5 seconds elapsed give 18*6+100 = 208, so the combo resumes at 208. A saved
            // angle of 300 after 2 seconds gives 354, which is at least 345, so the combo is
            // hidden.
            int currentTime1 = (int) ((18 * (diffTime + 1)) + giftDataTemp.getPastAngle());
            LogManager.d(TAG, "onHiddenChanged giftData 1 is time : " + currentTime1 + "      diffTime : " + diffTime + "      past : " + giftDataTemp.getPastAngle() + "      island : " + fullLiveEnter);
            if (currentTime1 >= 345) {
                LogManager.d(TAG, "onHiddenChanged giftData 1 is land : " + fullLiveEnter);
                hideOptimizeView(true);
                return;
            }
            if (giftDataTemp.isShowing() && giftOptimizeView != null) {
                LogManager.d(TAG, "onHiddenChanged giftData 2 is land : " + fullLiveEnter);
                int nowCombo = giftDataTemp.getNowCombo();
                // The combo is rebuilt with the saved gift, combo and count, and the give button
                // is hidden because the combo view takes its place.
                giftOptimizeView.restoreState(false, giftDataTemp.getGiftId(), nowCombo, giftDataTemp.getCount(), nowCombo > 0);
                if (currentTime1 > 0 && giftOptimizeView.getmProgressView() != null) {
                    LogManager.d(TAG, "onHiddenChanged giftData 3 is land : " + fullLiveEnter);
                    giftOptimizeView.getmProgressView().setProgressAngle(currentTime1);
                }
                if (mGiveGiftButtonView != null) {
                    mGiveGiftButtonView.hideGiveButton();
                }
            } else {
                hideOptimizeView(true);
            }
        } else {
            LogManager.d(TAG, "onHiddenChanged giftData 4 is land : " + fullLiveEnter);
        }
    }

    /**
     * Reacts to screen-mode changes until the fragment is destroyed. A mode that no longer matches
     * this panel saves its combo state, and a matching mode with a showing combo re-applies the
     * saved state.
     */
    private void observeFullScreen() {
        fullScreen.observeOn(AndroidSchedulers.mainThread())
                .compose(rxFragmentLifeManager.<Boolean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isFullScreen) throws Exception {
                        LogManager.d(TAG, "huehn initFullScreen isFullScreen : " + isFullScreen + "      isLand : " + fullLiveEnter);
                        if (isFullScreen != null) {
                            GiftPanelFragment.this.isFullScreen = isFullScreen;
                            if (isFullScreen != fullLiveEnter) {
                                saveGiftData();
                            } else {
                                if (giftOptimizeView != null && giftOptimizeView.isShowing()) {
                                    refreshOptimizeState();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Reads the last value on the package-selection channel, but only once the package tab
     * fragment is added; otherwise it returns null.
     */
    public PackageBean.DataBean.PackageGiftInfosViewsBean getSelectedPackageGift() {
        if (tabAdapter != null && tabAdapter.getItem(1).isAdded()) {
            return (PackageBean.DataBean.PackageGiftInfosViewsBean) NiMoMessageBus.getInstance().with("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class).getValue();
        }
        return null;
    }

    public interface GiftListener {
        void onGiftSend(GiftItem gift, int count);

        void onPackageGiftSend(GiftItem gift, PackageBean.DataBean.PackageGiftInfosViewsBean packageGiftInfosViewsBean);

        void onPanelDismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Only a game room entered in full screen uses the landscape layout; show rooms use the
     * default layout in both modes.
     */
    public int getLayoutId() {

        if (businessType == 1 && fullLiveEnter) {
            return R.layout.living_room_gift_dialog_land_layout;
        }
        return R.layout.living_room_gift_dialog_layout;
    }

    private boolean isActivityValid() {
        return CommonViewUtil.isValidActivity(getActivity());
    }

    /**
     * Positions of 0 or less are ignored. If the gift tab isn't ready yet, the position is kept
     * and handed to the tab adapter when the view is created.
     */
    public void selectPage(int position) {
        if (position > 0) {
            pendingPosition = position;
            GiftFragment giftFragment = getGiftFragment();
            if (giftFragment != null) {
                giftFragment.selectGift(position);
                pendingPosition = -1;
            }
        }
    }

    private int pendingPosition = -1;

    /**
     * Tips are hidden only when a dialog-show listener is set, which initEvents always installs.
     */
    public void onButtonHidden() {
        if (dialogShowListener != null) {
            dialogShowListener.onDismissed();
            hideTips();
        }
    }

    /**
     * For non-show rooms, nothing is reported while the full-screen flag differs from this panel's
     * orientation, so only the panel matching the current mode reports. Pay type 1002 maps to
     * result "2", and every other value maps to "1".
     */
    private void reportLongComboClick(boolean isEnough, int payResult, int giftId, int combom) {
        if (businessType != 2) {
            if (isFullScreen != fullLiveEnter) {
                LogManager.d(TAG, "huehn reportLongComboClick isLand : " + fullLiveEnter);
                return;
            }
        }
        try {
            if (giftData != null) {
                Map<String, String> map = new HashMap<>();
                map.put("enough", isEnough ? "enough" : "not_enough");
                map.put("place", isFullScreen ? "mobile_fullscreen" : "mobile_halfscreen");
                if (payResult == 1002) {
                    map.put("result", "2");
                } else if (payResult == 1003) {
                    map.put("result", "1");
                } else {
                    map.put("result", "1");
                }
                if (businessType == 1) {
                    map.put("type", "game");
                } else if (businessType == 2) {
                    map.put("type", "show");
                }
                // Locale.US keeps the digits ASCII whatever the device locale.
                map.put("gift", String.format(Locale.US, "%d", giftId));
                map.put("number", String.format(Locale.US, "%d", combom));
                DataTrackerManager.getInstance().onEvent("giftshop_combo_click", map);
                LogManager.d(TAG, "huehn reportLongComboClick enough : " + isEnough + "      result : " + payResult + "      place : " + map.get("place") + "      type : " + map.get("type") + "      gift : " + giftId + "      combom : " + combom);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
