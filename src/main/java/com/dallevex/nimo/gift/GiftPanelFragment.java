package com.dallevex.nimo.gift;

import android.animation.ObjectAnimator;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.gift.api.IGiftEvent;
import com.dallevex.nimo.gift.api.ShowHourRankEvent;
import com.dallevex.nimo.gift.api.info.BalanceType;
import com.dallevex.nimo.gift.api.info.GiftWebPageInfo;
import com.dallevex.nimo.gift.api.info.RoomInfo;
import com.dallevex.nimo.gift.bean.AnchorStickerGiftData;
import com.dallevex.nimo.gift.bean.GiftCategory;
import com.dallevex.nimo.gift.bean.GiftData;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.gift.constant.GiftConstant;
import huya.com.libcommon.utils.Constant;
import com.dallevex.nimo.gift.event.BackpackGiftTipsShowEvent;
import com.dallevex.nimo.gift.event.BackpackUpdateTextEvent;
import com.dallevex.nimo.gift.event.BackpackUseClickEvent;
import com.dallevex.nimo.gift.event.FortunePoolEvent;
import com.dallevex.nimo.gift.event.GiftCostFailEvent;
import com.dallevex.nimo.gift.event.GiftCostSuccessEvent;
import com.dallevex.nimo.gift.event.GiftOtherCount;
import com.dallevex.nimo.gift.event.GiftPackageUpdateEvent;
import com.dallevex.nimo.gift.event.GiftPayError;
import com.dallevex.nimo.gift.event.LivingShowLinkEvent;
import com.dallevex.nimo.gift.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.gift.event.RecipientChangeEvent;
import com.dallevex.nimo.gift.event.UserLevelExpChangeEvent;
import com.dallevex.nimo.gift.giftFragment.BackpackFragment;
import com.dallevex.nimo.gift.giftFragment.BackpackTipsLayout;
import com.dallevex.nimo.gift.giftFragment.CustomGiftActiveDialogFragment;
import com.dallevex.nimo.gift.giftFragment.CustomGiftActiveLandDialogFragment;
import com.dallevex.nimo.gift.giftFragment.CustomGiftFragment;
import com.dallevex.nimo.gift.giftFragment.GiftFragment;
import com.dallevex.nimo.gift.giftFragment.GiftTipsLayout;
import com.dallevex.nimo.gift.giftFragment.PackageFragment;
import com.dallevex.nimo.gift.giftFragment.PropsSelected;
import com.dallevex.nimo.gift.manager.CustomGiftSelected;
import com.dallevex.nimo.gift.manager.GiftAbTestManager;
import com.dallevex.nimo.gift.manager.GiftManager;
import com.dallevex.nimo.gift.manager.GiftSelected;
import com.dallevex.nimo.gift.model.GiftModelImpl;
import com.dallevex.nimo.gift.utils.H5InfoUtil;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.gift.utils.UrlUtil;
import com.dallevex.nimo.gift.view.GiveGiftButtonView;
import com.dallevex.nimo.gift.viewmodel.CustomGiftViewModel;
import com.dallevex.nimo.gift.viewmodel.ElfTreasureViewModel;
import com.dallevex.nimo.gift.viewmodel.FirstChargeViewModel;
import com.dallevex.nimo.gift.viewmodel.FortunePoolViewModel;
import com.dallevex.nimo.gift.viewmodel.GiftPanelRoyalViewModel;
import com.dallevex.nimo.gift.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.gift.viewmodel.PackageViewModel;
import com.dallevex.nimo.gift.viewmodel.PkRidiculeViewModel;
import com.dallevex.nimo.gift.viewmodel.RandomGiftViewModel;
import com.dallevex.nimo.gift.viewmodel.RankViewModel;
import com.dallevex.nimo.gift.viewmodel.ShowLoveViewModel;
import com.dallevex.nimo.gift.viewmodel.UserLevelViewModel;
import com.dallevex.nimo.giftsend.GiftOptimizeView;
import com.dallevex.nimo.giftsend.GiftThrowView;
import com.dallevex.nimo.giftsend.listener.IGiftButtonActionListener;
import com.dallevex.nimo.giftsend.module.GiftOptimizeHelper;
import com.dallevex.nimo.giftsend.module.ProgressivePoller;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.login.api.ui.ILoginSdkApi;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolRsp;
import com.calnorel.wup.giftlist.ActivityGiftInfo;
import com.calnorel.wup.giftlist.CustomizeGiftInfo;
import com.calnorel.wup.giftlist.CustomizeGiftNotice;
import com.calnorel.wup.giftlist.GetCustomizeGiftHistoryRsp;
import com.calnorel.wup.giftlist.GetCustomizeGiftProgressRsp;
import com.calnorel.wup.giftlist.GetRandomEffectProgressRsp;
import com.calnorel.wup.giftlist.WeekStarGiftInfo;
import com.calnorel.wup.giftreportbase.CPGiftRecord;
import com.calnorel.wup.giftwallv2.GiftWallEntryData;
import com.calnorel.wup.giftwallv2.GiftWallEntryRsp;
import com.duowan.NimoStreamer.LinkMicUserInfo;
import com.calnorel.wup.linkmicserverbase.LinkMicUserInfoChange;
import com.calnorel.wup.nimo_buss.ActivityPosition;
import com.calnorel.wup.nimobase.GiftConsumeRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.entity.jce.GiftPlay;
import com.calnorel.wup.nimobase.GiftTab;
import com.calnorel.wup.noble.GetNobleInfoRsp;
import com.calnorel.wup.noble.NobleInfo;
import com.calnorel.wup.supertreasureservant.GiftEventNotice;
import com.calnorel.wup.supertreasureservant.RoundGiftInfo;
import com.calnorel.wup.svipservant.GetSVipInfoRsp;
import com.calnorel.wup.userlevelservant.UserLevelPageInfo;
import com.calnorel.wup.virtualprops.VirtualPropsInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * DESC:礼物面板
 */
public class GiftPanelFragment extends LivingRoomBaseFragment {

    private static final String TAG = "GiftPanelFragment";

    /**
     * Static field, so every instance of this fragment shares it. It holds the value that the most
     * recently created instance read in onCreate, and the layout choice, tips setup, bus observers
     * and reporting all branch on it.
     */
    protected static int templateType = 1;
    private OnBackPressedCallback backPressedCallback;
    /**
     * Read from the full_live_enter argument. With templateType 1 it selects the landscape layout,
     * and when it is true the tips layout, the new-user helper and the elf-treasure and user-level
     * view models are never created, so every use of them is null-guarded or skipped.
     */
    protected boolean fullLiveEnter;
    private GiftListener giftListener;
    /**
     * Holds the 3-second timer started by showComboTips that hides the combo tip again; each call
     * replaces it, and onDestroyView disposes the current one.
     */
    private Disposable timerDisposable;
    /**
     * Set from the arguments and replaced in onPanelShow whenever GiftManager reports a different
     * room, which also reloads the gift wall for the new anchor.
     */
    private long roomId;
    /**
     * Gift most recently resolved by getSelectedGiftItem or by a selection callback;
     * refreshRunnable hands it to tipsLayout.updateGiftTips.
     */
    private GiftItem selectedGift;
    private FrameLayout backArrowLayout;
    private ILoginSdkApi loginSdkApi;
    private RelativeLayout giftPanelLayout;
    private GiftTabAdapter tabAdapter;
    private MagicIndicator tabIndicator;
    private CommonNavigator commonNavigator;
    private ViewPager giftPager;
    private ImageView bagsImage2;
    private ImageView bagsImage;
    private GiftTipsLayout tipsLayout;
    private BackpackTipsLayout backpackTipsLayout;
    /**
     * Cleared by pay errors with code 1 or 2 and set again by any cost success; it is only read
     * when reportGiftCombo writes the "enough" field.
     */
    private boolean canSend = true;
    private View giftLayout;
    private Fragment currentTabFragment;
    /**
     * Whole-panel selection captured by showGiftTabs before the tabs are swapped, so that
     * restoreSelectedTab can select it again afterwards.
     */
    private GiftItem savedGiftItem;
    /**
     * Becomes true when the rank result reports status 1. While it is true, refreshRunnable shows
     * the send-gift entrance and never starts the new-user tips.
     */
    private boolean hasGiftWall = false;
    /**
     * Kept so that the next touch on the combo button can report the finished combo with this
     * event's pay type and gift id.
     */
    private GiftCostSuccessEvent lastCostSuccessEvent;
    /**
     * One reused snapshot object: saveGiftData fills it and posts it to GiftThrowViewModel, and
     * handleCostSuccess stamps its change time on each accepted send.
     */
    private GiftData giftData = new GiftData();
    /**
     * Combo score from the newest accepted cost response. It is zeroed on touch-down, saved into
     * giftData, and passed to the combo view when a gift is shown.
     */
    private int comboCount = 1;
    private TextView comboTipsView;
    private GiveGiftButtonView giveGiftButton;
    /**
     * Compared in onCoinGiftSelected so that choosing a different coin gift hides a running combo
     * view; gift upgrades move it to the new gift id.
     */
    private long selectedGiftId = 0L;
    /**
     * 彩蛋礼物弹窗的“不再提示”勾选状态
     */
    private boolean isClickBox = true;

    /**
     * Counts pay errors with code 4 that arrive while the combo view is showing. The poller stops
     * sending once this reaches maxSendErrorCount, and resetComboCount sets it back to 0.
     */
    private int giftSendErrorCount = 0;

    /**
     * Loaded in onViewCreated from the gift_send_error_count config with a default of 30; a value
     * of zero or below is replaced by 30, so the cap is always positive.
     */
    private int maxSendErrorCount = 0;

    /**
     * When true, combo clicks and poller ticks send through sendPackageGiftFromHot instead of
     * sendSelectedGift. Package give type 1 sets it; touch-down and exhausted package stock clear
     * it.
     */
    private boolean isPackageCombo = false;
    /**
     * Stays null until inflateOptimizeView runs, so every use is null-guarded.
     */
    private GiftOptimizeView optimizeView;
    /**
     * Set to null once inflated, which makes inflateOptimizeView run its body only once per view.
     */
    private ViewStub optimizeStub;
    private FrameLayout throwGiftContainer;

    private GiftNavigatorAdapter navigatorAdapter;

    /**
     * Returned as-is from shouldClearViewModel.
     */
    private boolean keepPanelOpen = false;
    /**
     * Built on the first long press and reused by later ones.
     */
    private ProgressivePoller progressivePoller;
    private IGiftButtonActionListener giftButtonActionListener;

    /**
     * Activity-scoped, so other fragments in the same activity see the same throw event, which
     * carries the saved combo snapshot.
     */
    private GiftThrowViewModel giftThrowViewModel;


    /**
     * Activity-scoped; refreshOnResume and onGiftPackageUpdate request packages through it, and
     * handleCostSuccess reloads package pages through it.
     */
    private PackageViewModel packageViewModel;
    private RankViewModel rankViewModel;
    private GiftPanelRoyalViewModel royalViewModel;
    private ShowLoveViewModel showLoveViewModel;
    private RandomGiftViewModel randomGiftViewModel;
    private CustomGiftViewModel customGiftViewModel;
    private FirstChargeViewModel firstChargeViewModel;
    private ElfTreasureViewModel elfTreasureViewModel;
    private UserLevelViewModel userLevelViewModel;
    private PkRidiculeViewModel pkRidiculeViewModel;

    /**
     * Latest value pushed by fullScreenProperty; reportGiftCombo compares it with fullLiveEnter.
     */
    private boolean isFullScreen;

    /**
     * True only when the custom-gift history response holds a non-empty vHistorys list; a null
     * view model, a null value or a null list all give false. showGiftTabs passes the result to
     * the tab adapter.
     */
    private boolean hasCustomGiftHistory() {
        if (customGiftViewModel == null
                || customGiftViewModel.getHistoryLiveData().getValue() == null
                || ((GetCustomizeGiftHistoryRsp) customGiftViewModel.getHistoryLiveData().getValue()).vHistorys == null) {
            return false;
        }
        return ((GetCustomizeGiftHistoryRsp) customGiftViewModel.getHistoryLiveData().getValue()).vHistorys.size() > 0;
    }

    FortunePoolViewModel fortunePoolViewModel;

    /**
     * Last activity position whose id was above 0. A later update with id 0 or a
     * non-ActivityPosition value clears only the tips layout and leaves this field unchanged.
     */
    ActivityPosition activityPosition;

    /**
     * When it is set, getCustomParams adds anchorStickerId to every send; onDestroyView clears it.
     */
    private AnchorStickerGiftData anchorStickerData;

    /**
     * Holds the multi-send enabled flag and delay from setMultiSendMode, and is shared with
     * tipsLayout, which uses it for the same state.
     */
    private final GiftMultiSendHelper multiSendHelper = new GiftMultiSendHelper();

    /**
     * Pager index captured by showGiftTabs; restoreSelectedTab returns to it only if it is still
     * below the tab count.
     */
    private int savedTabIndex;

    /**
     * 新用户送礼提示的状态
     */
    private static final String STATE = "send_gift_new_user_tips";
    /**
     * Replaced in initView by a pool capped at 36 recycled views of type 100, which the tab
     * adapter shares across its pages; onDestroyView clears it.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    private static final int SHOW_GET_COIN_TIPS = 1;

    private static final int HIDE_GIFT_PANEL_TIPS = 2;

    /**
     * Redraws the tips and decides whether the new-user helper runs. It is posted, not called
     * directly, so it may run after the panel has been hidden, and it returns early unless the
     * panel is visible.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (giftPanelLayout == null || giftPanelLayout.getVisibility() != View.VISIBLE) {
                return;
            }
            int state = SharedPreferenceManager.getInt("living_preference", STATE, 0);
            if (tipsLayout != null) {
                // With a tips layout present, the tips are refreshed and the tab strip is shown
                // first, unless an animation is running; the new-user branch below may hide it
                // again.
                tipsLayout.updateGiftTips(selectedGift, tabSelectHelper.hasPreviousTab(), tabSelectHelper.getCurrentTab());
                tipsLayout.setSendGiftEntranceVisible(hasGiftWall);
                if (!isAnimating) {
                    setTabsVisibility(View.VISIBLE);
                }
                pauseNewUserHelper();
            }
            // The new-user branch runs when none of these hold: state above 1, template 3, more
            // than 3 panel shows, or template 2 with multi-send on. Example: state 0, showTimes 2,
            // template 1, no gift wall → the helper is scheduled and the tips are hidden.
            if (tipsLayout == null || !(state > SHOW_GET_COIN_TIPS || templateType == 3 || showTimes > 3
                    || (templateType == 2 && multiSendHelper.isEnabled()))) {
                if (state == SHOW_GET_COIN_TIPS && !hasGiftWall) {
                    setTabsVisibility(View.GONE);
                    resetNewUserTips();
                } else if (state == 0 && !hasGiftWall) {
                    showNewUserHelper();
                    setTabsVisibility(View.GONE);
                }
                return;
            }
            // Past the new-user gate, only template 3 or enabled multi-send refresh the tips a
            // second time; for example, template 1 with showTimes 4 returns here, keeping the tips
            // shown above.
            if (templateType != 3 && !multiSendHelper.isEnabled()) {
                return;
            }
            if (!isAnimating) {
                setTabsVisibility(View.VISIBLE);
            }
            tipsLayout.updateGiftTips(selectedGift, tabSelectHelper.hasPreviousTab(), tabSelectHelper.getCurrentTab());
            pauseNewUserHelper();
        }
    };

    /**
     * Set between the start and end of the panel scale animation; the LiveData callbacks skip
     * their refreshes while it is true so they do not redraw mid-animation.
     */
    boolean isAnimating;
    private GiftNewUserHelper newUserHelper;
    /**
     * Loaded from preferences in onPanelShow and incremented there until it reaches 4;
     * refreshRunnable treats any value above 3 as "stop new-user tips".
     */
    private int showTimes;

    public void setAnchorStickerData(AnchorStickerGiftData anchorStickerData) {
        this.anchorStickerData = anchorStickerData;
    }

    /**
     * 礼物面板回调
     */
    public interface GiftListener {
        /**
         * giftIndex carries the show type: GiftSelected's selected index for normal sends, or 13
         * for custom-gift sends.
         */
        void sendGift(GiftItem giftItem, String name, int comboCount, int giftIndex, HashSet userIds, Map customMap);

        /**
         * customMap is null for the package-tab give (type 0) and built by getCustomParams for the
         * hot-tab and custom routes.
         */
        void sendPackageGift(PackageBean.DataBean.PackageGiftInfosViewsBean packageGiftInfos, HashSet userIds, Map customMap);

        /**
         * Only the RECORD_FANS and RECORD_GIFT tip actions are forwarded here, each followed by
         * dismiss.
         */
        void onAction(GiftTipsLayout.ActionType actionType);

        /**
         * Invoked for back presses, taps on the shadow view, and before opening most web pages or
         * dialogs from the panel.
         */
        void dismiss();
    }

    /**
     * Filled from the cost event's count field, which this class compares with gift ids
     * throughout.
     */
    long lastGiftId;
    /**
     * Only an event with a newer timestamp may replace comboCount. For example, if a response
     * stamped 100 is handled before a late one stamped 90, the late one is ignored.
     */
    private long lastComboTimestamp;
    /**
     * Tab id the last send came from, or -1 for package-tab and custom sends;
     * onGiftCostSuccessHandle stores it in preferences with the gift id.
     */
    int sendFromTabId;

    /**
     * The three argument keys written here are the ones onCreate reads back after every creation
     * or re-creation.
     */
    public static GiftPanelFragment newInstance(long roomId, final int type, boolean fullLiveEnter) {
        GiftPanelFragment fragment = new GiftPanelFragment();
        Bundle args = new Bundle();
        args.putInt("templateType", type);
        args.putBoolean("full_live_enter", fullLiveEnter);
        args.putLong("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Most view models are activity-scoped so other components share their data; royal,
     * elf-treasure and user-level ones are scoped to this fragment. The first loads start here:
     * gift wall, noble and SVIP info, custom-gift history, lottery status and packages.
     */
    private void initViewModels() {
        rankViewModel = ViewModelProviders.of(getActivity()).get(RankViewModel.class);
        rankViewModel.loadGiftWall(GiftManager.Companion.getInstance().getAnchorId());
        royalViewModel = ViewModelProviders.of(this).get(GiftPanelRoyalViewModel.class);
        royalViewModel.loadNobleInfo();
        royalViewModel.loadSVipInfo();
        packageViewModel = ViewModelProviders.of(getActivity()).get(PackageViewModel.class);
        showLoveViewModel = ViewModelProviders.of(getActivity()).get(ShowLoveViewModel.class);
        randomGiftViewModel = ViewModelProviders.of(getActivity()).get(RandomGiftViewModel.class);
        customGiftViewModel = ViewModelProviders.of(getActivity()).get(CustomGiftViewModel.class);
        firstChargeViewModel = ViewModelProviders.of(getActivity()).get(FirstChargeViewModel.class);
        fortunePoolViewModel = ViewModelProviders.of(getActivity()).get(FortunePoolViewModel.class);
        customGiftViewModel.queryGiftHistory(GiftManager.Companion.getInstance().getRoomInfo().anchorId);
        firstChargeViewModel.fetchLotteryStatus();
        // initView already creates this when the activity is present, so it is only fetched here
        // if that step was skipped.
        if (giftThrowViewModel == null) {
            giftThrowViewModel = ViewModelProviders.of(getActivity()).get(GiftThrowViewModel.class);
        }
        pkRidiculeViewModel = ViewModelProviders.of(getActivity()).get(PkRidiculeViewModel.class);
        ViewModelProviders.of(getActivity()).get(PackageViewModel.class).requestPackages();
        if (!fullLiveEnter) {
            // Created only for portrait entry; observeViewModels uses the same condition, so these
            // two are never read when null.
            elfTreasureViewModel = ViewModelProviders.of(this).get(ElfTreasureViewModel.class);
            userLevelViewModel = ViewModelProviders.of(this).get(UserLevelViewModel.class);
        }
    }

    /**
     * Wires LiveData to the panel with the fragment as lifecycle owner. The tips-related part
     * needs the tips layout from initView and the portrait-only view models from initViewModels.
     */
    private void observeViewModels() {

        royalViewModel.getNobleInfoLiveData().observe(this, this::onNobleInfo);
        royalViewModel.getSVipInfoLiveData().observe(this, this::onSVipInfo);

        rankViewModel.rankResult.observe(this, new Observer<GiftWallEntryRsp>() {
            @Override
            public void onChanged(GiftWallEntryRsp giftWallEntryRsp) {
                if (giftWallEntryRsp != null) {
                    GiftWallEntryData data = giftWallEntryRsp.data;
                    if (data != null) {
                        // Updated only when the response carries data, so an empty response keeps
                        // the previous flag.
                        hasGiftWall = data.status == 1;
                    }
                }
            }
        });

        if (!fullLiveEnter) {

            tipsLayout.setGiftPanelUserLevelViewModel(userLevelViewModel);

            tipsLayout.setGiftPanelElfTreasureViewModel(elfTreasureViewModel);

            tipsLayout.setShowLoveGiftViewModel(showLoveViewModel);

            tipsLayout.setFirstChargeViewModel(firstChargeViewModel);
            tipsLayout.setRandomGiftViewModel(randomGiftViewModel);
            tipsLayout.setCustomGiftViewModel(customGiftViewModel);
            tipsLayout.setFortuneGiftViewModel(fortunePoolViewModel);
            // Applies any text already held so the tips layout has it at once, without waiting for
            // the observer below to deliver it.
            if (!TextUtils.isEmpty((CharSequence) showLoveViewModel.getCpStateLiveData().getValue())) {
                tipsLayout.setShowLoveCustomText((String) showLoveViewModel.getCpStateLiveData().getValue());
            }
            userLevelViewModel.getLevelPageData().observe(this, this::onUserLevelInfo);

            elfTreasureViewModel.getRoundInfoLiveData().observe(this, this::onRoundGiftInfo);
            randomGiftViewModel.getProgressLiveData().observe(this, this::onRandomEffectProgress);

            customGiftViewModel.getProgressLiveData().observe(this, this::onCustomGiftProgress);

            fortunePoolViewModel.fortunePoolLiveData.observe(this, (Observer<GetSuperFortunePoolRsp>) this::onFortunePoolRsp);

            showLoveViewModel.getCpStateLiveData().observe(this, this::onShowLoveCustomText);
            showLoveViewModel.getCpRecordLiveData().observe(this, this::onShowLoveGiftRecord);
            // For play type 14 gifts, the value picks an entry from the gift's vSelectNum: 0 takes
            // the first, 1 or 2 the second, 3 the third, and only if the list is long enough.
            // Example: list [1, 10, 99] and value 2 → the selected number becomes 10.
            showLoveViewModel.getCpLiveData().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    tipsLayout.setShowLoveGiftId(integer);
                    GiftItem tempGiftItem = getSelectedGiftItem();
                    if (tempGiftItem != null) {
                        if (tempGiftItem.tGiftPlay != null && tempGiftItem.tGiftPlay.iPlay == 14) {
                            int giftNum = tempGiftItem.getVSelectNum() == null ? 0 : tempGiftItem.getVSelectNum().size();
                            if (integer == 0 && giftNum > 0) {
                                GiftSelected.getInstance().setGiftNumber(tempGiftItem.iGiftId, (Integer) tempGiftItem.getVSelectNum().get(0));
                                giveGiftButton.refreshButtons();
                            } else if (integer == 1 || integer == 2) {
                                if (giftNum > 1) {
                                    GiftSelected.getInstance().setGiftNumber(tempGiftItem.iGiftId, (Integer) tempGiftItem.getVSelectNum().get(1));
                                    giveGiftButton.refreshButtons();
                                }
                            } else if (integer == 3) {
                                if (giftNum > 2) {
                                    GiftSelected.getInstance().setGiftNumber(tempGiftItem.iGiftId, (Integer) tempGiftItem.getVSelectNum().get(2));
                                    giveGiftButton.refreshButtons();
                                }
                            }
                        }
                    }

                }
            });

            // Seeds the selection once everything is wired, so the first tips refresh already sees
            // the loaded data.
            selectedGift = getSelectedGiftItem();
            applyGiftItem(selectedGift);
            refreshGiftSelection();

        }

    }

    /**
     * Does nothing when there is no tips layout, as in landscape entry. For templates other than
     * 1, showing the tips squares the panel corners and hiding them restores a 12dp radius;
     * showing the tips always hides the backpack tips.
     */
    private void setTabsVisibility(int visibility) {
        if (tipsLayout != null) {
            if (templateType != 1) {
                if (visibility == View.VISIBLE) {
                    CommonExtensionsKt.setExtendedRoundCorners(giftPanelLayout, 0);
                } else {
                    CommonExtensionsKt.setExtendedRoundCorners(giftPanelLayout, ResourceUtils.getDimensionPixelSizeFrom(ComponentFeatureManager.getContext(), R.dimen.dp12));
                }
            }
            tipsLayout.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                backpackTipsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Left empty: the views are built in initView(View), called from onCreateView.
     */
    @Override
    protected void initViews() {
    }

    @Override
    protected void onNetworkStateChanged(int netType) {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayoutId() {
        return getLayoutId2();
    }

    /**
     * Returning null means the base class gets no loading-target view.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Codes 1 and 2 clear canSend. Code 4 does not stop a visible combo and only counts toward the
     * error cap; every other code stops the combo view and the poller. The package page is
     * refreshed even for a null event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftPayError(GiftPayError event) {
        if (event != null) {
            LogUtil.debugWithTag(TAG, "pay error: " + event.getCode());
            if (event.getCode() == 1 || event.getCode() == 2) {
                canSend = false;
            }
            if (event.getCode() != 4) {
                stopOptimizeView();
            } else if (optimizeView != null && optimizeView.isGiftVisible()) {
                giftSendErrorCount += 1;
                LogUtil.debugWithTag(TAG, "giftPayError giftSendErrorCount : " + giftSendErrorCount);
            }
        }

        if (tabAdapter != null && tabAdapter.getPackageFragment() != null) {
            tabAdapter.getPackageFragment().refreshPackage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftCostSuccess(GiftCostSuccessEvent giftCostSuccessEvent) {
        LogUtil.info(TAG, "GiftCostSuccessEvent");
        // Remembered for the next touch-down report before anything else runs.
        lastCostSuccessEvent = giftCostSuccessEvent;
        canSend = true;
        onGiftCostSuccessHandle(giftCostSuccessEvent);
    }

    /**
     * Handles a confirmed send: it may end the new-user tips, caches the gift and tab, reloads
     * data for the still-selected gift, and routes by the event's position to handleCostSuccess or
     * the package-combo check.
     */
    protected void onGiftCostSuccessHandle(GiftCostSuccessEvent giftCostSuccessEvent) {
        int giftState = SharedPreferenceManager.getInt("living_preference", STATE, 0);

        // The first special-pay-type success from position 0 in portrait, while the tip state is
        // still below 2, ends the new-user tips for good by storing HIDE_GIFT_PANEL_TIPS.
        if (giftState < GiftPanelFragment.HIDE_GIFT_PANEL_TIPS && !fullLiveEnter && giftCostSuccessEvent.position == 0
                && giftCostSuccessEvent.isSpecialPayType()) {
            pauseNewUserHelper();
            SharedPreferenceManager.putInt("living_preference", STATE, GiftPanelFragment.HIDE_GIFT_PANEL_TIPS);
            selectedGift = getSelectedGiftItem();
            refreshGiftSelection();
        }

        // 记录 发送礼物的 giftId 如果 giftId 合法 (>0) 将其缓存，否则不缓存
        long giftId = giftCostSuccessEvent.count;
        lastGiftId = giftId;
        // Only a positive id is cached, so a zero or negative count leaves the previous cached
        // gift and tab in place.
        if (giftId > 0) {
            SharedPreferenceManager.putLong("living_preference", "messagebus_gift_select", giftId);
            SharedPreferenceManager.putInt("living_preference", "messagebus_gift_from_tabid_send", sendFromTabId);

        }
        GiftItem giftItem = (GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue();
        // applyGiftItem runs again only if the sent gift is still the selected one, refreshing its
        // play-type data after the send.
        if (giftItem != null && giftItem.iGiftId == lastGiftId) {
            applyGiftItem(giftItem);
        }

        int position = giftCostSuccessEvent.position;
        // Positions 3 and 6 always take the combo path; position 0 takes it only outside
        // multi-window.
        if ((isNotInMultiWindow() && position == 0) || position == 3 || position == 6) {
            handleCostSuccess(giftCostSuccessEvent);
        } else if (position == 1 && tabAdapter != null) {
            // For position 1, a true result means the selected gift has no usable icon, and
            // nothing further is done.
            if (handleCostSuccess(giftCostSuccessEvent)) {
                return;
            }
            PackageBean.DataBean.PackageGiftInfosViewsBean packageGiftInfos = PackageViewModel.getPackageModel().findPackageGift(giftCostSuccessEvent.count);
            if (packageGiftInfos == null) {
                isPackageCombo = false;
            } else {
                // Ends the package combo when the gift is gone or out of stock, or when fewer
                // remain than the selected number. Example: 3 left with 5 selected → later sends
                // use the normal route.
                if (packageGiftInfos.getAmount() == 0) {
                    isPackageCombo = false;
                } else if (packageGiftInfos.getAmount() < GiftSelected.getInstance().getSelectedNumber()) {
                    if (isPackageCombo) {
                        isPackageCombo = false;
                    }
                }
            }
        }
    }

    /**
     * The base class asks this to decide whether to clear the view model; it simply returns
     * keepPanelOpen.
     */
    @Override
    protected boolean shouldClearViewModel() {
        return keepPanelOpen;
    }

    /**
     * Also registered as the login-success callback. Level tips refresh only outside multi-window
     * in portrait, while split screen always re-requests packages.
     */
    public void refreshOnResume() {
        if (!CommonViewUtil.isMultiWindow(getActivity())) {
            if (!fullLiveEnter) {
                if (tipsLayout != null) {
                    tipsLayout.refreshUserLevelTips();
                }
            }
        }
        if (CommonViewUtil.isSplitScreen(getActivity())) {
            packageViewModel = ViewModelProviders.of(getActivity()).get(PackageViewModel.class);
            packageViewModel.requestPackages();
        }
    }

    /**
     * Refreshes balances and, when the event matches the selected gift and has a response, updates
     * the combo and may show the combo view. Returns true only when the selected gift lacks an
     * icon; for position 1 it also reloads the package page with the remaining count.
     */
    private boolean handleCostSuccess(GiftCostSuccessEvent giftCostSuccessEvent) {
        if (giveGiftButton != null) {
            giveGiftButton.refreshBalances();
            LogUtil.info(TAG, "onGiftCostSuccess combo : " + (giftCostSuccessEvent.rsp != null ? String.valueOf(giftCostSuccessEvent.rsp.iComboScore) : "null") + "      isHidden() : " + isHidden() + "event.giftId=" + giftCostSuccessEvent.count);

            if (giftData != null) {
                giftData.setChangeTime(System.currentTimeMillis());
            }
            GiftConsumeRsp rsp;
            if (GiftSelected.getInstance().getSelectedProperty() != null
                    && GiftSelected.getInstance().getSelectedProperty().getPropertiesValue() != null
                    && giftCostSuccessEvent.count == ((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue()).iGiftId
                    && (rsp = giftCostSuccessEvent.rsp) != null) {
                // A timestamp of 0 means no combo has been recorded yet, so the first response is
                // always taken.
                if (lastComboTimestamp == 0 || lastComboTimestamp < giftCostSuccessEvent.timestamp) {
                    lastComboTimestamp = giftCostSuccessEvent.timestamp;
                    comboCount = rsp.iComboScore;
                }
                // The combo view is inflated lazily here, on the first accepted send.
                inflateOptimizeView();
                if (optimizeView != null && !isHidden()) {
                    // A selected gift without a resource or icon cannot be drawn in the combo
                    // view, so the caller is told to stop.
                    if (GiftSelected.getInstance().getSelectedProperty() == null
                            || GiftSelected.getInstance().getSelectedProperty().getPropertiesValue() == null
                            || ((GiftItem) GiftSelected.getInstance()
                            .getSelectedProperty()
                            .getPropertiesValue())
                            .getTGiftResource() == null
                            || ((GiftItem) GiftSelected.getInstance()
                            .getSelectedProperty()
                            .getPropertiesValue())
                            .getTGiftResource() != null && TextUtils.isEmpty(((GiftItem) GiftSelected.getInstance()
                            .getSelectedProperty()
                            .getPropertiesValue())
                            .getTGiftResource().sIcon)) {
                        LogUtil.warn(TAG, "getTGiftResource or icon is null.");
                        return true;
                    }
                    // The combo view is shown and the panel shrinks only if
                    // tabSelectHelper.hasNextTab() holds, the tab is not backpack, the template is
                    // not 3, and multi-send cannot serve the current recipient count.
                    if (tabSelectHelper.hasNextTab() && !(currentTabFragment instanceof BackpackFragment) && templateType != 3
                            && !multiSendHelper.canSendMulti(GiftSelected.getInstance().getSelectedUserCount())) {
                        if (giftCostSuccessEvent.count == ((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue()).iGiftId) {
                            if (optimizeView != null) {
                                optimizeView.showGift(((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue()).iGiftId, comboCount, giftCostSuccessEvent.rsp.iItemCount, true);
                            }
                            animateGiftLayout(false);
                        } else {
                            LogUtil.info(TAG, "giftId different " + giftCostSuccessEvent.count + "  " + ((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue()).iGiftId);
                        }
                    }

                    LogUtil.debugWithTag(TAG, "live giftLayout startProgressiveQueue 2 combo : " + comboCount);
                }
            } else {
                LogUtil.error(TAG, "giftId different");
                if (GiftSelected.getInstance().getSelectedProperty() != null) {
                    LogUtil.info(TAG, "select giftId=" + GiftSelected.getInstance().getSelectedProperty().getPropertiesValue());
                }

            }
        }
        // Package sends report the remaining count, and the package page is reloaded with it even
        // when the gift-id match above failed.
        if (tabAdapter != null && giftCostSuccessEvent.position == 1) {
            if (packageViewModel != null && giftCostSuccessEvent.rsp != null) {
                packageViewModel.loadPackagePage(giftCostSuccessEvent.count, giftCostSuccessEvent.rsp.iBPGiftRemainCount);
            }
        }
        return false;
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are kept across re-creation, so they are read every time.
        Bundle bundle = getArguments();
        // A missing bundle leaves the static templateType as the last instance set it and the
        // other two fields at their defaults.
        if (bundle != null) {
            templateType = bundle.getInt("templateType");
            fullLiveEnter = bundle.getBoolean("full_live_enter");
            roomId = bundle.getLong("roomId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated directly with getLayoutId2, which also backs getLayoutId.
        View view = inflater.inflate(getLayoutId2(), container, false);
        loginSdkApi = (ILoginSdkApi) FeatureManager.getFeature(ILoginSdkApi.class);

        // Must come first: it creates tipsLayout, tabAdapter, the pager and the combo listener
        // that every later step uses.
        initView(view);

        initViewModels();

        observeViewModels();

        observeMessageBus();

        subscribeFullScreen();

        bindManagerCallbacks();

        return view;
    }

    /**
     * The landscape layout is used only for template 1 entered in landscape; every other
     * combination gets the portrait layout.
     */
    public int getLayoutId2() {
        if (templateType == 1 && fullLiveEnter) {
            return R.layout.living_room_gift_dialog_land_layout;
        } else {
            return R.layout.living_room_gift_dialog_layout;
        }
    }

    /**
     * Clears the singleton callbacks set in bindManagerCallbacks so the managers stop calling into
     * this fragment after its view is gone, and disposes the combo-tip timer.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PropsSelected.Companion.getInstance().clearSelection();
        GiftManager.Companion.getInstance().setBalanceUpdateListener(null);
        GiftManager.Companion.getInstance().setActivityPositionUpdateListener(null);
        GiftManager.Companion.getInstance().setLoginSuccessListener(null);
        GiftAnchorPkHelper.INSTANCE.setStatusCallback(null);
        setAnchorStickerData(null);
        if (recycledViewPool != null) {
            recycledViewPool.clear();
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * Subscribes to the named message-bus channels with the fragment as lifecycle owner; each
     * channel's observer updates the selection or the tips.
     */
    private void observeMessageBus() {
        // 接收tab 列表数据更新通知
        NiMoMessageBus.getInstance().getOrCreateObservable("gift_panel_list", GiftCategory.class)
                .observe(this, (Observer<GiftCategory>) this::onGiftCategory);

        NiMoMessageBus.getInstance().getOrCreateObservable("gift_panel_update_gift", GiftCategory.class)
                .observe(this, (Observer<GiftCategory>) this::onGiftCategoryUpdate);

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class)
                .observe(this, new Observer<PackageBean.DataBean.PackageGiftInfosViewsBean>() {
                    @Override
                    public void onChanged(PackageBean.DataBean.PackageGiftInfosViewsBean packageGiftInfos) {
                        // Package selections are ignored while the adapter is in category mode.
                        if (!tabAdapter.isCategoryMode()) {
                            giveGiftButton.refreshButtons();
                            if (packageGiftInfos != null) {
                                GiftItem giftItem = GiftManager.Companion.getInstance().getGiftItem(packageGiftInfos.getGiftId());
                                int index = giftPager.getCurrentItem();
                                GiftTab tab = tabAdapter.getTab(index);

                                // Selects the matching catalog gift with the current tab and the
                                // existing selected index, then refreshes as any other selection
                                // does.
                                GiftSelected.getInstance().selectGift(giftItem, templateType, GiftSelected.getInstance().getSelectedIndex(), tab);
                                selectedGift = giftItem;
                                applyGiftItem(selectedGift);
                                refreshGiftSelection();

                            }
                            // A cleared package selection hides the activity tips and the tab
                            // strip.
                            if (packageGiftInfos == null && tipsLayout != null) {
                                tipsLayout.hideActivityGiftTips();
                                setTabsVisibility(View.GONE);
                            }
                        }

                    }
                });

        NiMoMessageBus.getInstance().getOrCreateObservable("living_room_select_coin_gift", GiftItem.class)
                .observe(this, (Observer<GiftItem>) this::onCoinGiftSelected);

        // 监听背包礼物被选中
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_package_props_select", VirtualPropsInfo.class)
                .observe(this, (Observer<VirtualPropsInfo>) this::onPropsSelected);
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_custom_gift_select", CustomizeGiftInfo.class)
                .observe(this, (Observer<CustomizeGiftInfo>) this::onCustomGiftInfoSelected);

        NiMoMessageBus.getInstance().getOrCreateObservable("living_room_gift_mark_old", Boolean.class)
                .observe(this, (Observer<Boolean>) this::onGiftMarkOld);

        NiMoMessageBus.getInstance().getOrCreateObservable("gift_count_select", Boolean.class)
                .observe(this, (Observer<Boolean>) this::onGiftCountSelected);
        // Audio-list and audience-link updates matter only to templates 2 and 3.
        if (templateType == 2 || templateType == 3) {
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_audio_getinfo_finished", Boolean.class)
                    .observe(this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            if (aBoolean != null && aBoolean && tipsLayout != null) {
                                tipsLayout.showEmptyAudioList();
                            }
                        }
                    });
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_audience_link_getinfo_finished", Boolean.class)
                    .observe(this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            if (aBoolean != null && aBoolean && tipsLayout != null) {
                                tipsLayout.setAudienceLinkUserList(getAudienceLinkMap());
                            }
                        }
                    });
        }
    }

    /**
     * Full-screen changes are observed on the main thread, and the subscription is added through
     * addDisposable.
     */
    private void subscribeFullScreen() {
        addDisposable(LivingRoomBaseFragment.fullScreenProperty
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFullScreenChanged));
    }

    /**
     * Registers the panel on the gift manager and the PK helper; onDestroyView sets each of these
     * callbacks back to null.
     */
    private void bindManagerCallbacks() {
        // 余额更新
        GiftManager.Companion.getInstance().setBalanceUpdateListener(this::onBalanceChanged);
        // 活动位更新
        GiftManager.Companion.getInstance().setActivityPositionUpdateListener(this::onActivityPositionChanged);
        GiftManager.Companion.getInstance().setLoginSuccessListener(this::refreshOnResume);
        GiftAnchorPkHelper.INSTANCE.setStatusCallback(new GiftAnchorPkHelper.RoomStatusChangeCallback() {
            @Override
            public void onSeatsChanged() {
                // Both PK callbacks act only while the panel is visible to the user.
                if (isVisibleToUser && tipsLayout != null) {
                    tipsLayout.stopTeamPk();
                }
            }

            @Override
            public void onStatusChanged() {
                if (isVisibleToUser && bagsImage2 != null) {
                    // A room status change drops the selection and resets to the first tab of a
                    // freshly loaded category, with the send button back on page 1.
                    GiftSelected.getInstance().clearSelection();
                    bagsImage2.setVisibility(View.VISIBLE);
                    backArrowLayout.setVisibility(View.GONE);
                    tabAdapter.setCategory(GiftManager.Companion.getInstance().getGiftCategory(roomId));
                    commonNavigator.notifyDataSetChanged();
                    commonNavigator.onPageSelected(0);
                    giftPager.setCurrentItem(0);
                    if (tabAdapter.getCount() > 0) {
                        setCurrentFragment(tabAdapter.getItem(0));
                    }
                    giveGiftButton.setCurrentPage(1);
                }
            }
        });
    }

    /**
     * FCoin changes refresh the coin tips; any other balance type refreshes the send button
     * balances.
     */
    private void onBalanceChanged(BalanceType type, long value) {
        if (type == BalanceType.FCoin) {
            refreshTipsCoins();
        } else {
            refreshBalances();
        }
    }

    /**
     * Tells the event handler where the panel top is; each send path calls this first, using the
     * bottom of the shadow view.
     */
    private void setGiftPanelTopValue(int h) {
        IGiftEvent eventHandler = GiftManager.Companion.getInstance().getGiftEvent();
        if (eventHandler != null) {
            eventHandler.setGiftPanelTop(h);
        }
    }

    /**
     * 活动位更新
     */
    private void onActivityPositionChanged(Object obj) {
        // Only a real position with a positive id is kept and shown; anything else clears the tips
        // entry.
        if (obj instanceof ActivityPosition && ((ActivityPosition) obj).getId() > 0) {
            activityPosition = (ActivityPosition) obj;
            setActivityPosition(activityPosition);
        } else {
            setActivityPosition(null);
        }
    }

    /**
     * When the new state matches this panel's orientation and the combo view is up, progress is
     * restored; on a mismatch the combo state is saved to the shared view model instead.
     */
    private void onFullScreenChanged(Boolean isFullScreen) {
        LogUtil.debugWithTag(TAG, "alex initFullScreen isFullScreen : " + isFullScreen + "      isLand : " + fullLiveEnter);
        if (isFullScreen != null) {
            this.isFullScreen = isFullScreen;
            if (isFullScreen == fullLiveEnter) {
                if (optimizeView != null && optimizeView.isGiftVisible()) {
                    checkOptimizeProgress();
                }
            } else {
                saveGiftData();
            }
        }
    }

    /**
     * Restores a combo saved by a panel of the other orientation. The ring angle is (elapsed whole
     * seconds + 1) × 18 plus the saved angle. Example: saved 200, 5.4 s elapsed → 6 × 18 + 200 =
     * 308, which is shown; after 8 s it is 362, which is at least 345, so the view is hidden.
     */
    private void checkOptimizeProgress() {
        if (giftThrowViewModel != null && giftThrowViewModel.getThrowEvent() != null) {
            GiftData giftData = (GiftData) giftThrowViewModel.getThrowEvent().getValue();
            if (isNotInMultiWindow() &&
                    giftData != null && GiftSelected.getInstance().getSelectedProperty() != null
                    && GiftSelected.getInstance().getSelectedProperty().getPropertiesValue() != null) {
                // Needs data for this room and the selected gift, game mode, and an opposite saved
                // orientation; otherwise only a log line is written.
                if (giftData.canShow(GiftManager.Companion.getInstance().getRoomId(),
                        ((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue()).iGiftId)
                        && giftData.isGame() && giftData.isLand() != fullLiveEnter) {
                    long diffTime = (System.currentTimeMillis() - giftData.getChangeTime()) / 1000;
                    long times = diffTime + 1;
                    int angle = (int) ((times) * 18 + giftData.getPastAngle());
                    LogUtil.debugWithTag(TAG, "onHiddenChanged giftData 1 is time : " + angle + "      diffTime : " + diffTime + "      past : "
                            + giftData.getPastAngle() + "      island : " + fullLiveEnter);
                    if (angle >= 345) {

                        LogUtil.debugWithTag(TAG, "onHiddenChanged giftData 1 is land : " + fullLiveEnter);
                        hideOptimizeView(true);
                    } else {
                        if (giftData.isShowing()) {
                            LogUtil.debugWithTag(TAG, "onHiddenChanged giftData 2 is land : " + fullLiveEnter);
                            // The saved package route is carried over so continued sends use the
                            // same path.
                            isPackageCombo = giftData.isPackageCombo();
                            inflateOptimizeView();
                            if (optimizeView != null) {
                                optimizeView.showForNewState(false,
                                        giftData.getGiftId(), giftData.getNowCombo(), giftData.getCount(), giftData.getNowCombo() > 0);
                                if (angle > 0 && optimizeView.getmProgressView() != null) {
                                    LogUtil.debugWithTag(TAG, "onHiddenChanged giftData 3 is land : " + fullLiveEnter);
                                    optimizeView.getmProgressView().setPastAngle(angle);
                                }
                            }
                            if (giveGiftButton != null) {
                                giveGiftButton.refreshButtons();
                            }
                        } else {
                            hideOptimizeView(true);
                        }
                    }
                } else {
                    LogUtil.debugWithTag(TAG, "onHiddenChanged giftData 4 is land : " + fullLiveEnter);
                }
            } else {
                // Multi-window, no saved data or no selection all end with the combo view hidden.
                hideOptimizeView(true);
            }
        }

    }

    private boolean isNotInMultiWindow() {
        return !CommonViewUtil.isMultiWindow(getActivity());
    }

    /**
     * Every caller in this class passes true. Nothing happens in multi-window, and any exception
     * thrown by the view is caught and printed.
     */
    private void hideOptimizeView(boolean isHide) {
        LogUtil.debugWithTag(TAG, "hideOptimizeView 1");
        try {
            if (isNotInMultiWindow() && optimizeView != null) {
                LogUtil.debugWithTag(TAG, "hideOptimizeView 2");

                if (isHide) {
                    optimizeView.hideGift();
                } else {
                    optimizeView.setGiftHidden(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the GiftSelected gift with its name, number, recipients and selected index as show
     * type; nothing is sent without a listener or a selected gift.
     */
    private void sendSelectedGift() {
        int bottom = bagsImage.getBottom();
        setGiftPanelTopValue(bottom);

        if (GiftSelected.getInstance().getSelectedProperty() == null) {
            LogUtil.info(TAG, "gift intercept sendGiftToView: selectedGift is null");
            return;
        }

        GiftItem giftItem = (GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue();
        if (giftListener != null && giftItem != null) {
            int index = GiftSelected.getInstance().getSelectedIndex();
            sendGiftWithEggCheck(giftItem, GiftSelected.getInstance().getGiftName(giftItem.iGiftId),
                    GiftSelected.getInstance().getSelectedNumber(), GiftSelected.getInstance().getSelectedUserIds(), index);
        }
    }


    /**
     * Acts only on play type 27 gifts. Without user info it opens login with from=other and stops;
     * otherwise it asks the view model to run the ridicule for the anchor.
     */
    private void handlePkRidicule() {

        if (pkRidiculeViewModel == null) {
            return;
        }

        GiftItem giftItem = (GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue();
        if (giftItem == null) {
            return;
        }

        GiftPlay giftPlay = giftItem.tGiftPlay;
        if (giftPlay == null) {
            return;
        }

        if (giftPlay.iPlay != 27) {
            return;
        }

        if (!UserMgr.getInstance().hasUserInfo()) {
            Bundle loginExtraData = new Bundle();
            loginExtraData.putString("from", "other");
            GiftManager.Companion.getInstance().launchLoginFromFragment(this, -1, loginExtraData);
            return;
        }

        pkRidiculeViewModel.doPkRidicule(GiftManager.Companion.getInstance().getAnchorId(), giftItem);

    }


    /**
     * Uses the count kept by CustomGiftSelected rather than GiftSelected's number, and always
     * sends with show type 13.
     */
    private void sendCustomGiftSelected() {
        int bottom = bagsImage.getBottom();
        setGiftPanelTopValue(bottom);

        CustomGiftSelected instance = CustomGiftSelected.Companion.getInstance();
        CustomizeGiftInfo info = instance.getSelectedGift();
        if (info != null) {
            GiftManager giftManager = GiftManager.Companion.getInstance();
            GiftItem giftInfo = giftManager.getGiftItem(info.iGiftID);

            if (giftListener != null && giftInfo != null) {
                sendGiftWithEggCheck(giftInfo, GiftSelected.getInstance().getGiftName(giftInfo.iGiftId),
                        instance.getGiftCount(giftInfo.iGiftId), GiftSelected.getInstance().getSelectedUserIds(), 13);
            }
        }
    }

    /**
     * The send amount must be set on the package model before the package entry is looked up and
     * sent. Callers check giftListener before calling this.
     */
    private void sendPackageGiftFromCustom() {
        CustomGiftSelected instance = CustomGiftSelected.Companion.getInstance();
        CustomizeGiftInfo info = instance.getSelectedGift();
        if (info != null) {
            PackageViewModel.getPackageModel().setSendAmount(instance.getGiftCount(info.iGiftID));
            PackageBean.DataBean.PackageGiftInfosViewsBean packageGift = PackageViewModel.getPackageModel().findPackageGift(info.iGiftID);
            GiftItem giftItem = GiftManager.Companion.getInstance().getGiftItem(info.iGiftID);
            giftListener.sendPackageGift(packageGift, GiftSelected.getInstance().getSelectedUserIds(), getCustomParams(giftItem));
        }
    }

    /**
     * Sends the selected catalog gift from the package stock, with GiftSelected's number as the
     * amount; both the hot-tab give and package combos come through here.
     */
    private void sendPackageGiftFromHot() {
        if (GiftSelected.getInstance().getSelectedProperty() == null) {
            LogUtil.info(TAG, "gift intercept sendPackageGiftFromHot: selectedGift is null");
            return;
        }

        GiftItem giftItem = (GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue();
        if (giftItem != null) {
            PackageViewModel.getPackageModel().setSendAmount(GiftSelected.getInstance().getSelectedNumber());
            PackageBean.DataBean.PackageGiftInfosViewsBean packageGift = PackageViewModel.getPackageModel().findPackageGift(giftItem.getIGiftId());
            giftListener.sendPackageGift(packageGift, GiftSelected.getInstance().getSelectedUserIds(), getCustomParams(giftItem));
        }
    }

    private void setCurrentFragment(Fragment currentTabFragment) {
        this.currentTabFragment = currentTabFragment;
    }

    /**
     * Shakes the tip sideways by 15dp (mirrored, with its own background, in RTL): 200 ms per
     * swing with 3 repeats, so 4 swings or 800 ms. It is hidden again 3 s later if still attached.
     */
    private void showComboTips() {
        if (comboTipsView == null) {
            return;
        }
        int offset = DensityUtil.dpToPx(getContext(), 15.0F);
        if (CommonUtil.isRtlLocale(ComponentFeatureManager.getContext())) {
            offset = -offset;
            comboTipsView.setBackgroundResource(R.drawable.tips_combo_arb);
        }
        final ObjectAnimator animator = ObjectAnimator.ofFloat(comboTipsView, "translationX", new float[]{0.0F, offset, 0.0F});
        animator.setDuration(200L);
        animator.setRepeatCount(3);
        animator.start();
        timerDisposable = Observable.timer(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (isAdded() && comboTipsView != null) {
                            comboTipsView.setVisibility(View.GONE);
                        }
                    }
                });
        comboTipsView.setVisibility(View.VISIBLE);
    }

    /**
     * Play types 2 and 8 ask for confirmation first, unless the per-gift preference says the
     * dialog was turned off; all other gifts are sent at once.
     */
    private void sendGiftWithEggCheck(GiftItem giftItem, String comboId, int comboCount, HashSet receiverId, int showType) {
        GiftPlay giftPlay = giftItem.tGiftPlay;
        if (giftPlay != null && (giftPlay.iPlay == 2 || giftPlay.iPlay == 8)) {
            LogUtil.info(TAG, "GiftPanelFragment : sendGiftToView showEggGiftDialog");
            // The preference defaults to true, so the dialog shows until the user confirms once
            // with the box checked.
            if (!SharedPreferenceManager.getBoolean("living_preference",
                    giftItem.getIGiftId() + "_living_room_gift_egg_dialog",
                    Boolean.TRUE)) {
                LogUtil.info(TAG, "GiftPanelFragment : sendGiftToView showEggGiftDialog never show, id: " + giftItem.getIGiftId());
                giftListener.sendGift(giftItem, comboId, comboCount, showType, receiverId, getCustomParams(giftItem));
                return;
            }
            showEggGiftDialog(giftItem, new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onPositiveClick(BaseCommonDialog dialog, View view) {
                    LogUtil.info(TAG, "GiftPanelFragment : sendGiftToView showEggGiftDialog send gift 2, isClickBox: " + isClickBox);
                    // Confirming with the box checked stores false for this gift, so later sends
                    // of it skip the dialog.
                    if (isClickBox) {
                        SharedPreferenceManager.putBoolean("living_preference",
                                giftItem.getIGiftId() + "_living_room_gift_egg_dialog", Boolean.FALSE);
                        isClickBox = false;
                    }
                    dialog.dismiss();
                    giftListener.sendGift(giftItem, comboId, comboCount, showType, receiverId, getCustomParams(giftItem));
                }

                @Override
                public void onNegativeClick(BaseCommonDialog dialog, View view) {
                    // Cancelling closes the dialog and sends nothing.
                    LogUtil.info(TAG, "GiftPanelFragment : sendGiftToView showEggGiftDialog dismiss 1");
                    dialog.dismiss();

                }
            }, new BaseCommonDialog.DialogCheckBoxListener() {
                @Override
                public void onCheckChanged(boolean isChecked) {
                    isClickBox = isChecked;
                }
            });
        } else {
            giftListener.sendGift(giftItem, comboId, comboCount, showType, receiverId, getCustomParams(giftItem));
        }
    }

    /**
     * The message shows the exchange money truncated to an int, so 9.99 becomes "9"; the box
     * starts checked and taps outside do not close the dialog.
     */
    private void showEggGiftDialog(GiftItem giftItem, BaseCommonDialog.DialogButtonClickListener listener,
                                   BaseCommonDialog.DialogCheckBoxListener checkListener) {
        if (giftItem == null) {
            return;
        }
        String dollars;
        try {
            int doubleNum = (int) giftItem.dExchangeMoney;
            dollars = String.valueOf(doubleNum);
        } catch (Exception e) {
            e.printStackTrace();
            dollars = "";
        }
        String message =
                CommonExtensionsKt.formatSafely(getContext().getResources().getString(R.string.egg_gift_rules_tips2),
                        dollars);
        String buy = getContext().getResources().getString(R.string.egg_gift_rules_tips3);
        String cancel = getContext().getResources().getString(R.string.egg_gift_rules_tips4);
        String check = getContext().getResources().getString(R.string.egg_gift_rules_tips5);
        new CommonTextDialog(requireActivity())
                .setMessage(message)
                .setPositiveText(buy)
                .setNegativeText(cancel)
                .setCheckBoxVisible(true)
                .setCheckBoxText(check)
                .setCheckBoxListener(checkListener)
                .setChecked(true)
                .setButtonClickListener(listener)
                .setCanceledOnTouchOutsideChained(false)
                .show();
    }

    public void setKeepPanelOpen(boolean keepPanelOpen) {
        this.keepPanelOpen = keepPanelOpen;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Code 9001 jumps to the first tab, 3010 pushes the round info into the elf-treasure view
     * model, and 9100 reloads noble info; other codes are ignored.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter == null) {
            return;
        }
        int code = eventCenter.getCode();
        if (code == 9001) {
            LogUtil.debugWithTag("dq-box", "DAILY_GIFT_ICON_CLICK");
            if (giftPager != null) {
                giftPager.setCurrentItem(0);
            }
        } else if (code == 3010) {
            GiftEventNotice roundElfTreasureInfo = (GiftEventNotice) eventCenter.getData();
            if (roundElfTreasureInfo != null && roundElfTreasureInfo.tRoundInfo != null && elfTreasureViewModel != null) {
                elfTreasureViewModel.getRoundInfoLiveData().setValue(roundElfTreasureInfo.tRoundInfo);
            }
        } else if (code == 9100) {
            NobleInfo nobleInfo = (NobleInfo) eventCenter.getData();
            LogUtil.info(TAG, "GiftPanelFragment : onEventComing NobleInfo");
            if (nobleInfo != null && royalViewModel != null) {
                royalViewModel.loadNobleInfo();
            }
        }
    }

    /**
     * Only fortune gifts (play types 6 and 23) are re-applied, which reloads their pool data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fortunePoolUpdate(FortunePoolEvent fortunePoolEvent) {
        GiftItem tempGiftItem = (GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue();
        if (tempGiftItem != null) {
            if (tempGiftItem.tGiftPlay != null && (tempGiftItem.tGiftPlay.iPlay == 6
                    || tempGiftItem.tGiftPlay.iPlay == 23)) {
                applyGiftItem(tempGiftItem);
            }
        }
    }

    /**
     * Packages are re-requested only in split screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftPackageUpdate(GiftPackageUpdateEvent event) {
        if (CommonViewUtil.isSplitScreen(getActivity())) {
            if (packageViewModel != null) {
                packageViewModel.requestPackages();
            }
        }
    }

    /**
     * Any recipient change hides a running combo view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecipientChange(RecipientChangeEvent event) {
        hideOptimizeView(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedPropsEvent(BackpackUpdateTextEvent event) {
        giveGiftButton.refreshButtons();
    }

    /**
     * Applies the same corner rule as setTabsVisibility, for any template: squared while the
     * backpack tips show, 12dp otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBackpackTipsEvent(BackpackGiftTipsShowEvent event) {
        if (event.getShow()) {
            CommonExtensionsKt.setExtendedRoundCorners(giftPanelLayout, 0);
        } else {
            CommonExtensionsKt.setExtendedRoundCorners(giftPanelLayout, ResourceUtils.getDimensionPixelSizeFrom(ComponentFeatureManager.getContext(), R.dimen.dp12));
        }
    }

    /**
     * Only notices with source 1 that match the gift in the current progress response are applied.
     * The response is updated in place and set again, so the progress observer runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void customGiftInfoUpdate(CustomizeGiftNotice event) {
        if (event.tGiftInfo != null && event.iFromSource == 1) {
            if (customGiftViewModel == null) {
                return;
            }
            GetCustomizeGiftProgressRsp rsp = (GetCustomizeGiftProgressRsp) customGiftViewModel.getProgressLiveData().getValue();
            if (rsp != null && rsp.tGiftInfo != null && rsp.tGiftInfo.iGiftID == event.tGiftInfo.iGiftID) {
                rsp.tGiftInfo = event.tGiftInfo;
                rsp.iNowPeriod = event.iNowPeriod;
                rsp.lEndTimestamp = event.lEndTimestamp;
                rsp.lRemainSec = event.lRemainSec;
                rsp.iTargetPeriod = event.iTargetPeriod;
                customGiftViewModel.getProgressLiveData().setValue(rsp);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkNotice(LivingVoiceFragmentEvent event) {
        // Only type 2100 in template 3 rooms shows the empty audio list.
        if (event.getType() == 2100 && templateType == 3) {
            if (tipsLayout != null) {
                tipsLayout.showEmptyAudioList();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudienceLinkNotice(LivingShowLinkEvent event) {
        // Type 2207 payloads are link-mic changes; only link type 5 for this room in template 2
        // refreshes the audience list.
        if (event.getType() == 2207) {
            LinkMicUserInfoChange change = (LinkMicUserInfoChange) event.getPayload();
            if (change.lRoomID == roomId && change.iLinkMicType == 5 && templateType == 2) {
                if (tipsLayout != null) {
                    tipsLayout.setAudienceLinkUserList(getAudienceLinkMap());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftCostFail(GiftCostFailEvent fail) {
        if (tabAdapter != null && tabAdapter.getPackageFragment() != null) {
            tabAdapter.getPackageFragment().refreshPackage();
        }
        // Error code 537 opens the guardian page after the package refresh.
        if (fail != null && fail.errorCode == 537) {
            openGuardianPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftOtherCount(GiftOtherCount event) {
        LogUtil.debugWithTag(TAG, "alex gift other count");
        // Another count stops only a combo that is currently visible, and only outside
        // multi-window.
        if (isNotInMultiWindow() && optimizeView != null && optimizeView.isGiftVisible()) {
            stopOptimizeView();
        }
    }

    /**
     * Inflates the combo stub once, looks up the combo views, and binds the throw container plus
     * the combo button listener. It does nothing before the view exists.
     */
    public void inflateOptimizeView() {
        if (optimizeStub == null || getView() == null) {
            return;
        }
        optimizeStub.inflate();
        optimizeStub = null;
        giftLayout = getView().findViewById(R.id.gift_layout);
        optimizeView = (GiftOptimizeView) getView().findViewById(R.id.view_gift_optimize);
        comboTipsView = (TextView) getView().findViewById(R.id.tips_combo);
        if (templateType == 1) {
            if (!fullLiveEnter) {
                // Portrait game rooms keep a container found earlier and mark it as the end of the
                // throw when it is a GiftThrowView.
                if (throwGiftContainer == null) {
                    throwGiftContainer = (FrameLayout) giftLayout.findViewById(R.id.view_throw_gift_container);
                    if (throwGiftContainer != null && throwGiftContainer instanceof GiftThrowView) {
                        ((GiftThrowView) throwGiftContainer).setEndTag(true);
                    }
                }
            } else {
                throwGiftContainer = (FrameLayout) giftLayout.findViewById(R.id.view_throw_gift_container);
            }
        } else {
            throwGiftContainer = (FrameLayout) giftLayout.findViewById(R.id.view_throw_gift_container);
        }
        // Without a container the combo view is neither bound nor given the button listener.
        if (throwGiftContainer != null) {
            optimizeView.bindThrowView(throwGiftContainer, fullLiveEnter);
            optimizeView.setIGiftButtonActionListener(giftButtonActionListener);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both values come from the config; bindPhoneAbTest defaults to 1, which puts the
        // bind-phone check on normal gives instead of package gives and recharge.
        maxSendErrorCount = GiftAbTestManager.getConfigInt("gift_send_error_count", 30);
        bindPhoneAbTest = GiftAbTestManager.getConfigInt("ab_bind_phone_country_sendgift", 1);
        if (maxSendErrorCount <= 0) {
            maxSendErrorCount = 30;
        }
        // Restores any combo saved before this view existed.
        checkOptimizeProgress();
    }



    /**
     * 重置状态
     */
    public void resetPanelState() {
        if (backPressedCallback != null) {
            backPressedCallback.setEnabled(false);
        }

        pauseNewUserHelper();
        RoomInfo roomInfo = GiftManager.Companion.getInstance().getRoomInfo();
        new GiftModelImpl().reportGiftPanelDismiss(roomInfo.anchorId, roomInfo.roomType);
        GiftSelected.getInstance().setSelectedId(-1L);
        if (templateType == 2) {
            GiftSelected.getInstance().setSelectedUser(0L);
        }
        GiftSelected.getInstance().setSelectedFrom(0);
        PackageViewModel.getPackageModel().setSelectedIndex(0);
        setMultiSendMode(false, 0L);
        // Tells listeners of the combo channel that no combo is active.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_gift_combo", Boolean.class).setValue(Boolean.FALSE);
    }

    public void setGiftListener(GiftListener giftListener) {
        this.giftListener = giftListener;
    }

    public void setMultiSendMode(boolean isMultiSend, long delay) {
        multiSendHelper.setEnabled(isMultiSend);
        multiSendHelper.setDelay(delay);
    }

    /**
     * Gift ids of 0 or below are ignored.
     */
    public void setTabIndexSelect(int giftId) {
        if (giftId > 0 && tabSelectHelper != null) {
            tabSelectHelper.setPackageGiftId(giftId);
        }
    }

    public void selectTab(int giftId) {
        // 接收外部传进来的礼物数据
        if (giftId > 0 && tabSelectHelper != null) {
            tabSelectHelper.setSelectGiftId(giftId);
        }
    }

    /**
     * Removing before posting collapses several triggers in one frame into a single refresh.
     */
    private void refreshGiftSelection() {
        removeTask(refreshRunnable);
        postTask(refreshRunnable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void royalWealthInfoUpdate(UserLevelExpChangeEvent event) {
        // Forwards a level experience gain to the tips when it carries a response.
        if (tipsLayout != null && event.getRsp() != null) {
            tipsLayout.onUserLevelExpAdd(event.getRsp());
        }
    }

    /**
     * Closes the panel first; the level page opens only if the fragment is still added and user
     * info exists. The [NiMoId] placeholder is replaced by the user id.
     */
    private Unit openUserLevel() {
        if (giftListener != null) {
            giftListener.dismiss();
        }
        if (isAdded() && UserMgr.getInstance().hasUserInfo()) {
            String userLevelUrl = GiftConstant.viewerLevelUrl;
            userLevelUrl = UrlUtil.appendCommonParams(userLevelUrl);
            userLevelUrl = userLevelUrl.replace("[NiMoId]", String.valueOf(UserMgr.getInstance().getUserId()));

            GiftManager.Companion.getInstance().showWebPage(
                    new GiftWebPageInfo(getContext(), userLevelUrl, ""));
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds _tab only for a positive tab position, always _source=1, then room params, and opens
     * the page in a corner dialog.
     */
    private Unit openRoyalTips(Integer tabPosition) {
        String royal_url = GiftConstant.royalUrl;
        JsUrlBuilder builder = new JsUrlBuilder().startUrl(royal_url);
        if (tabPosition != null && tabPosition > 0) {
            builder.append("_tab", String.valueOf(tabPosition));
        }
        builder.append("_source", "1");
        royal_url = H5InfoUtil.appendRoomParams(builder.build(), 2);
        GiftWebPageInfo pageInfo = new GiftWebPageInfo(getCompatFragmentManager(), royal_url, "CornerWebDialog");
        pageInfo.cornerType = true;
        GiftManager.Companion.getInstance().showWebPage(pageInfo);
        return null;
    }

    /**
     * Closes the panel first and opens the elf-treasure page only when the fragment is added and
     * user info exists.
     */
    private Unit openElfTreasure() {

        if (giftListener != null) {
            giftListener.dismiss();
        }
        if (isAdded() && UserMgr.getInstance().hasUserInfo()) {
            String elfTreasureUrl = GiftConstant.oneDollarActivityUrl;
            elfTreasureUrl = H5InfoUtil.appendRoomParams(elfTreasureUrl, 2);
            GiftManager.Companion.getInstance().showWebPage(
                    new GiftWebPageInfo(getCompatFragmentManager(), elfTreasureUrl, "bottom_of_more_function_tag"));
        }
        return Unit.INSTANCE;
    }

    /**
     * The click is always reported, but a page opens only if a position with a positive id has
     * been received.
     */
    private void onActivityEntranceClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "giftpanel");
        DataReportManager.getInstance().reportEvent("user/click/rechargelucky/entrance", map);
        if (activityPosition != null && activityPosition.getId() > 0L) {
            openActivityPosition(activityPosition);
        }
    }

    /**
     * Does nothing in multi-window or for an empty URL. Jump 1 with redirect 1 opens a page, jump
     * 1 with redirect 2 or 3 goes to the parsed URI, and jump 0 opens a bottom web fragment.
     */
    private void openActivityPosition(ActivityPosition position) {
        if (!isNotInMultiWindow()) {
            return;
        }
        if (TextUtils.isEmpty(position.getRedirectUrl())) {
            return;
        }
        if (position.getJump() == 1) {
            if (position.getRedirect() == 1) {
                String url = H5InfoUtil.appendRoomParams(position.getRedirectUrl(), 1);
                GiftWebPageInfo pageInfo = new GiftWebPageInfo(getContext(), url, position.getTitle());
                GiftManager.Companion.getInstance().showWebPage(pageInfo);
            } else if (position.getRedirect() == 2 || position.getRedirect() == 3) {
                IGiftEvent eventHandler = GiftManager.Companion.getInstance().getGiftEvent();
                if (eventHandler != null) {
                    eventHandler.gotoPageDispatcher(requireContext(), Uri.parse(position.getRedirectUrl()));
                }
            }
        } else if (position.getJump() == 0) {
            String url = H5InfoUtil.appendRoomParams(position.getRedirectUrl(), 2);
            GiftManager.Companion.getInstance().showWebPage(
                    new GiftWebPageInfo(getCompatFragmentManager(), url, "bottom_of_player_activity_fragment"));
        }
    }

    /**
     * Appends the live-room page type and the anchor id as the guarded uid, then opens the page
     * full screen and transparent.
     */
    private void openGuardianPage() {
        String guardianUrl = UrlUtil.appendCommonParams(GiftConstant.guardianUrl);
        String pageUrl = guardianUrl + "&_pageType=app-live-room&_guardedUid=" + GiftManager.Companion.getInstance().getAnchorId();
        GiftWebPageInfo pageInfo = new GiftWebPageInfo(getParentFragmentManager(), pageUrl, "full_screen_web_view_fragment");
        pageInfo.fullScreen = true;
        pageInfo.transparent = true;
        GiftManager.Companion.getInstance().showWebPage(pageInfo);
    }

    /**
     * The new-user helper exists only in portrait, so these wrappers do nothing in landscape.
     */
    private void showNewUserHelper() {
        if (newUserHelper != null) {
            newUserHelper.scheduleShow();
        }
    }

    private void resetNewUserTips() {
        if (newUserHelper != null) {
            newUserHelper.restoreState();
        }
    }

    private void pauseNewUserHelper() {
        if (newUserHelper != null) {
            newUserHelper.hideTips();
        }
    }

    private void refreshTipsCoins() {
        if (tipsLayout != null) {
            tipsLayout.refreshWorldCupTips();
        }
    }

    /**
     * Stops the audio list and then refreshes the audience list.
     */
    private void refreshTipsLayout() {
        if (tipsLayout != null) {
            tipsLayout.stopAudioList();
            tipsLayout.refreshAudienceList();
        }
    }

    private void setActivityPosition(ActivityPosition bean) {
        if (tipsLayout != null) {
            tipsLayout.setActivityPosition(bean);
        }
    }


    /**
     * The send button is refreshed even when the selection was cleared.
     */
    private void onPropsSelected(VirtualPropsInfo info) {
        if (info != null) {
            showBackpackTips(info);
        }
        if (giveGiftButton != null) {
            giveGiftButton.refreshButtons();
        }
    }

    /**
     * A different gift hides a visible combo view first, so the old gift's progress is not shown
     * for the new one.
     */
    private void onCoinGiftSelected(GiftItem giftItem) {
        if (giftItem == null) {
            return;
        }
        //当选择gift和以前不相同，需要隐藏珠子进度条
        if (giftItem.getIGiftId() != selectedGiftId
                && optimizeView != null &&
                optimizeView.isGiftVisible()) {
            hideOptimizeView(true);
        }
        selectedGift = giftItem;
        selectedGiftId = selectedGift.getIGiftId();
        applyGiftItem(selectedGift);
        refreshGiftSelection();
        if (giveGiftButton != null) {
            giveGiftButton.refreshButtons();
        }
    }

    /**
     * Like the other progress callbacks, this runs only while the panel is visible and not
     * animating, and only when the selected gift has a positive customize uid.
     */
    private void onCustomGiftProgress(GetCustomizeGiftProgressRsp rsp) {
        if (giftPanelLayout != null && giftPanelLayout.getVisibility() == View.VISIBLE && !isAnimating) {
            GiftItem tempGiftItem = getSelectedGiftItem();
            if (tempGiftItem != null) {
                if (tempGiftItem.lCustomizeUID > 0) {
                    selectedGift = tempGiftItem;
                    refreshGiftSelection();
                }
            }
        }
    }

    /**
     * Refreshes only when the selected gift is play type 19.
     */
    private void onRandomEffectProgress(GetRandomEffectProgressRsp rsp) {
        if (giftPanelLayout != null && giftPanelLayout.getVisibility() == View.VISIBLE && !isAnimating) {
            GiftItem tempGiftItem = getSelectedGiftItem();
            if (tempGiftItem != null) {
                if (tempGiftItem.tGiftPlay != null && tempGiftItem.tGiftPlay.iPlay == 19) {
                    selectedGift = tempGiftItem;
                    refreshGiftSelection();
                }
            }
        }
    }

    /**
     * Accepts only a successful response (code 0) with pool info whose props id equals the
     * selected gift.
     */
    private void onFortunePoolRsp(GetSuperFortunePoolRsp poolRsp) {
        if (poolRsp != null && poolRsp.tPoolInfo != null && poolRsp.iCode == 0) {
            GiftItem tempGiftItem = getSelectedGiftItem();
            if (tempGiftItem != null && tempGiftItem.iGiftId == poolRsp.iPropsId) {
                selectedGift = tempGiftItem;
                refreshGiftSelection();
            }
        }
    }

    /**
     * getGiftItem may not find the id; applyGiftItem tolerates null, and the tips refresh still
     * runs.
     */
    private void onCustomGiftInfoSelected(CustomizeGiftInfo giftInfo) {
        if (giftInfo != null) {
            GiftManager giftManager = GiftManager.Companion.getInstance();
            selectedGift = giftManager.getGiftItem(giftInfo.iGiftID);

            applyGiftItem(selectedGift);
            refreshGiftSelection();
        }
        if (giveGiftButton != null) {
            giveGiftButton.refreshButtons();
        }
    }

    private void onSVipInfo(GetSVipInfoRsp rsp) {
        if (rsp != null && tipsLayout != null) {
            LogUtil.info(TAG, "GiftPanelFragment : getSVipInfoRsp");
            tipsLayout.setSvipInfo(rsp);
        }
    }

    private void onNobleInfo(GetNobleInfoRsp rsp) {
        if (rsp != null && tipsLayout != null) {
            LogUtil.info(TAG, "GiftPanelFragment : getNobleInfoRsp");
            tipsLayout.setNobleInfo(rsp);
        }
    }

    /**
     * This observer is registered only in portrait, where the tips layout exists.
     */
    private void onShowLoveCustomText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tipsLayout.setShowLoveCustomText(text);
        }
    }

    /**
     * The record always reaches the tips; the refresh runs only for a visible, settled panel
     * showing a play type 14 gift.
     */
    private void onShowLoveGiftRecord(CPGiftRecord giftRecordRsp) {
        tipsLayout.setShowLoveGiftRecord(giftRecordRsp);
        if (giftPanelLayout != null && giftPanelLayout.getVisibility() == View.VISIBLE && !isAnimating) {
            GiftItem tempGiftItem = getSelectedGiftItem();
            if (tempGiftItem != null) {
                if (tempGiftItem.tGiftPlay != null && tempGiftItem.tGiftPlay.iPlay == 14) {
                    selectedGift = tempGiftItem;
                    refreshGiftSelection();
                }
            }
        }
    }

    /**
     * Refreshes only for play type 11 gifts.
     */
    private void onRoundGiftInfo(RoundGiftInfo roundGiftInfo) {
        if (giftPanelLayout != null && giftPanelLayout.getVisibility() == View.VISIBLE && !isAnimating) {
            GiftItem tempGiftItem = getSelectedGiftItem();
            if (tempGiftItem != null) {
                if (tempGiftItem.tGiftPlay != null && tempGiftItem.tGiftPlay.iPlay == 11) {
                    selectedGift = tempGiftItem;
                    refreshGiftSelection();
                }
            }
        }

    }

    /**
     * Scales the panel in (true) or out (false) over 400 ms, anchored at the bottom right, or
     * bottom left in RTL. It returns at once if the panel is missing, already animating, or
     * already in the target state. Every caller in this class passes false.
     */
    private void animateGiftLayout(boolean anim) {
        if (giftPanelLayout == null) {
            return;
        }

        if (isAnimating) {
            return;
        }

        if (anim && giftPanelLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        if (!anim && giftPanelLayout.getVisibility() == View.GONE) {
            return;
        }


        Animation animation;
        float from = anim ? 0F : 1F;
        float to = anim ? 1F : 0F;
        animation = new ScaleAnimation(
                from, to,
                from, to,
                Animation.RELATIVE_TO_SELF,
                CommonUtil.isRtlLocale(ComponentFeatureManager.getContext()) ? 0.0f : 1.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(400L);
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // A growing panel is made visible before the animation runs, and the new
                // visibility is published on the bus.
                if (giftPanelLayout != null && giftPanelLayout.getVisibility() == View.GONE && anim) {
                    giftPanelLayout.setVisibility(View.VISIBLE);
                }
                //通知礼物面板显隐
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_gift_panel", Boolean.class).setValue(anim);
                isAnimating = true;
                if (tipsLayout != null && !anim) {
                    setTabsVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The hidden state is applied only when the shrink ends; a grow re-reads the
                // selection instead.
                if (giftPanelLayout != null && giftPanelLayout.getVisibility() == View.VISIBLE && !anim) {
                    giftPanelLayout.setVisibility(View.GONE);
                }
                if (anim) {
                    selectedGift = getSelectedGiftItem();
                    refreshGiftSelection();
                } else {
                    setTabsVisibility(View.INVISIBLE);
                }
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        animation.setAnimationListener(animationListener);
        giftPanelLayout.startAnimation(animation);
    }


    /**
     * Ignored while the backpack tab is current, and only handled when the panel is visible and
     * not animating.
     */
    private void onUserLevelInfo(UserLevelPageInfo info) {
        if (giftPanelLayout != null && giftPanelLayout.getVisibility() == View.VISIBLE && !isAnimating) {
            if (tabAdapter != null && giftPager != null && (tabAdapter.getCount() > giftPager.getCurrentItem()) && (tabAdapter.getItem(giftPager.getCurrentItem()) instanceof BackpackFragment)) {
                // 背包面板不刷新
                LogUtil.info(TAG, "cur tab is backpack, ignore!");
                return;
            }
            selectedGift = getSelectedGiftItem();
            refreshGiftSelection();
        }
    }

    /**
     * Only applies in category mode: it replaces the tabs, returns to the first page, reloads the
     * saved selection and puts the send button on page 1.
     */
    private void onGiftCategory(GiftCategory category) {
        if (category != null && tabAdapter.isCategoryMode()) {
            tabAdapter.setCategory(category);
            commonNavigator.notifyDataSetChanged();
            if (tabAdapter.getCount() > 0) {
                giftPager.setCurrentItem(0);
            }
            tabSelectHelper.loadSelection();
            giveGiftButton.setCurrentPage(1);
        }
    }

    /**
     * Swaps a selected gift for its upgraded version without a new selection event. The selected
     * number is carried over and the combo view icon updated (empty if the new gift has none); the
     * tab lists update either way.
     */
    private void onGiftCategoryUpdate(GiftCategory category) {
        if (category != null) {
            GiftItem originGift = category.upgradeInfo.getOldGiftItem();
            GiftItem targetGift = category.upgradeInfo.getNewGiftItem();

            GiftItem currentGift = (GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue();

            // 若有选中礼物，则更新为升级后的礼物
            if (currentGift != null) {
                // 此处重新设置为选中
                selectedGiftId = targetGift.iGiftId;
                GiftSelected.getInstance().selectGiftSilently(targetGift, templateType, GiftSelected.getInstance().getSelectedIndex());
                // 同步已选中的数量
                GiftSelected.getInstance().syncSelectedNumber(originGift, targetGift);
                // 更新面板的发送按钮
                if (giveGiftButton != null) {
                    giveGiftButton.refreshButtons();
                }
                // 更新礼物优化控件
                String iconUrl = targetGift.getTGiftResource() != null && targetGift.getTGiftResource().sIcon != null
                        ? targetGift.getTGiftResource().sIcon : "";
                if (optimizeView != null) {
                    optimizeView.updateGift(targetGift.iGiftId, iconUrl);
                }
                LogUtil.infoFormat("UpGrade_Gift", "update selected gift[%s] to new gift id[%s]", currentGift.iGiftId, targetGift.iGiftId);
            }
            // 更新当前显示的gift
            tabAdapter.updateGiftLists(category);
        }
    }

    /**
     * Clears the new marks on all tab titles when the value is true.
     */
    private void onGiftMarkOld(Boolean isClick) {
        if (isClick) {
            LogUtil.debugWithTag(TAG, "LIVING_ROOM_GIFT_MARK_OLD");
            navigatorAdapter.markAllOld();
        }
    }

    /**
     * Re-reads the selection after a count change so the tips match.
     */
    private void onGiftCountSelected(Boolean isSelect) {
        selectedGift = (GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue();
        refreshGiftSelection();
    }

    /**
     * Finds the views and builds the pager, tab navigator, back handling and the send-button and
     * combo listeners; in portrait it also sets up the tips layout and the new-user helper.
     */
    private void initView(View view) {
        tabIndicator = (MagicIndicator) view.findViewById(R.id.tv_tag);
        bagsImage2 = (ImageView) view.findViewById(R.id.bags_layout);
        backArrowLayout = (FrameLayout) view.findViewById(R.id.back_arrow_layout);
        giftPanelLayout = (RelativeLayout) view.findViewById(R.id.rlt_gift_panel);
        giftPager = (ViewPager) view.findViewById(R.id.vp_gift_page);
        giveGiftButton = (GiveGiftButtonView) view.findViewById(R.id.give_gift_button);
        bagsImage = (ImageView) view.findViewById(R.id.shadow);
        optimizeStub = (ViewStub) view.findViewById(R.id.stub_optimize);
        bagsImage2.setOnClickListener(this::onBagsClick);
        backArrowLayout.setOnClickListener(this::onBackArrowClick);
        // Keeps up to 3 pages on each side of the current one alive.
        giftPager.setOffscreenPageLimit(3);
        recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(100, 36);
        tabAdapter = new GiftTabAdapter(getContext(), getCompatFragmentManager(), templateType, fullLiveEnter, roomId, recycledViewPool);
        bagsImage.setOnClickListener(this::onShadowClick);
        // Starts enabled and is bound to the view lifecycle; onPanelShow enables it and
        // resetPanelState disables it.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (giftListener != null) {
                    giftListener.dismiss();
                }
            }
        };
        if (getActivity() != null) {
            if (giftThrowViewModel == null) {
                giftThrowViewModel = ViewModelProviders.of(getActivity()).get(GiftThrowViewModel.class);
            }
            if (giftThrowViewModel != null) {
                // Announces that the panel is showing through the shared throw view model.
                giftThrowViewModel.getPanelShowEvent().setValue(Boolean.TRUE);
            }
            getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        }
        giftPager.setAdapter(tabAdapter);
        ViewPagerHelper.bind(tabIndicator, giftPager);
        navigatorAdapter = new GiftNavigatorAdapter(tabAdapter, giftPager);
        giveGiftButton.setCurrentPage(1);
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setSkimOver(false);
        commonNavigator.setReselectWhenLayout(false);
        commonNavigator.setAdapter(navigatorAdapter);
        tabIndicator.setNavigator(commonNavigator);
        // The helper needs the adapter and pager before it can apply a pending tab.
        tabSelectHelper.bindAdapter(tabAdapter, giftPager);
        tabSelectHelper.selectPendingTab();
        // The bag button appears 250 ms after setup.
        postDelayedTask(this::showBagsImage, 250L);
        giveGiftButton.setOrientation(fullLiveEnter);
        giveGiftButton.setTemplateType(templateType);
        giveGiftButton.showExchangeGuide();
        giveGiftButton.setOnPackageGiveClickListener(new GiveGiftButtonView.OnPackageGiveClickListener() {
            @Override
            public void onPackageGive(int type) {
                setGiftPanelTopValue(bagsImage.getBottom());
                if (giftListener == null) {
                    LogUtil.error(TAG, "onPackageGiveClick has not mGiftListener");
                    return;
                }
                // When bindPhoneAbTest is not 1, package sends must pass the bind-phone dialog
                // first; normal gives are checked only when it is 1.
                if (bindPhoneAbTest != 1 && loginSdkApi != null
                        && !loginSdkApi.bindPhoneDialog(getActivity(), loginSdkApi.getBindPhoneFrom("send package"),
                        loginSdkApi.checkGoToBindPhone(loginSdkApi.getBindPhoneFrom("send package")))) {
                    LogUtil.info(TAG, "GiftPanelFragment send gift: onPackageGiveClick isRun false");
                    return;
                }
                // Type 0 sends the package-tab selection with no custom params, type 1 sends the
                // hot-tab gift from stock and starts a package combo, and type 2 sends the custom
                // gift from stock.
                if (type == 0) {
                    if (getSelectedPackageBean() != null) {
                        giftListener.sendPackageGift(getSelectedPackageBean(), GiftSelected.getInstance().getSelectedUserIds(), null);
                        sendFromTabId = -1;
                    }
                } else if (type == 1) {
                    sendPackageGiftFromHot();
                    isPackageCombo = true;
                    if (giftPager != null) {
                        int currentItem = giftPager.getCurrentItem();
                        if (currentItem >= 0) {
                            sendFromTabId = tabAdapter.getTabId(currentItem);
                        }
                    }
                } else if (type == 2) {
                    sendPackageGiftFromCustom();
                    sendFromTabId = -1;
                }
            }

            @Override
            public void onActivateCustomGift() {
                if (giftListener != null) {
                    giftListener.dismiss();
                }
                // App mode 3 closes the panel without opening the activation dialog.
                if (NiMoAppApi.getAppMode() == 3) {
                    return;
                }
                if (fullLiveEnter) {
                    new CustomGiftActiveLandDialogFragment()
                            .show(getActivity().getSupportFragmentManager(), "CustomGiftActiveLandDialogFragment");
                } else {
                    new CustomGiftActiveDialogFragment()
                            .show(getActivity().getSupportFragmentManager(), "CustomGiftActiveDialogFragment");
                }
            }

            @Override
            public void onPkRidicule() {
                if (giftListener != null) {
                    giftListener.dismiss();
                }
                // App mode 3 closes the panel without running the ridicule.
                if (NiMoAppApi.getAppMode() == 3) {
                    return;
                }
                handlePkRidicule();
            }

            @Override
            public void onPropsGive() {
                // Using props is passed to the backpack tab through the event bus.
                if (currentTabFragment instanceof BackpackFragment) {
                    EventBusManager.post(new BackpackUseClickEvent());
                }
            }
        });
        giveGiftButton.setOnDiamondEntranceClickListener(this::openRechargePanel);
        giftPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reports the tab and picks the send button page: 3 for backpack, 2 for package, 1
                // for gift, 4 for custom. Other page types keep the current button page.
                HashMap<String, String> map = new HashMap<>();
                tabAdapter.notifyFragmentSelected(position);
                Fragment item = tabAdapter.getItem(position);
                setCurrentFragment(item);
                boolean isPackage = item instanceof PackageFragment;
                if (isPackage) {
                    // Opening the package tab clears the new-package flag and hides any combo
                    // view.
                    SharedPreferenceManager.putBoolean("living_preference", "new_package_gift", Boolean.FALSE);
                    map.put("tab", "package");
                    hideOptimizeView(true);
                } else {
                    map.put("tab", "hot");
                }
                if (item instanceof BackpackFragment) {
                    if (tipsLayout != null) {
                        tipsLayout.setVisibility(View.GONE);
                    }
                    setBackpackTipsVisibility(View.VISIBLE);
                    giveGiftButton.setCurrentPage(3);
                } else {
                    setBackpackTipsVisibility(View.GONE);
                    setTabsVisibility(View.VISIBLE);
                    selectedGift = getSelectedGiftItem();
                    refreshGiftSelection();
                    if (isPackage) {
                        giveGiftButton.setCurrentPage(2);
                    } else if (item instanceof GiftFragment) {
                        giveGiftButton.setCurrentPage(1);
                    } else if (item instanceof CustomGiftFragment) {
                        giveGiftButton.setCurrentPage(4);
                    }
                }
                DataReportManager.getInstance().reportEvent("giftshop_tab_click", map);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        giveGiftButton.setOnGiveClickListener(new GiveGiftButtonView.OnGiveClickListener() {
            @Override
            public void onGive() {
                // With bindPhoneAbTest 1, a normal give needs the bind-phone dialog to pass first.
                if (bindPhoneAbTest == 1 && loginSdkApi != null
                        && !loginSdkApi.bindPhoneDialog(getActivity(), loginSdkApi.getBindPhoneFrom("send gift"),
                        loginSdkApi.checkGoToBindPhone(loginSdkApi.getBindPhoneFrom("send gift")))) {
                    LogUtil.info(TAG, "GiftPanelFragment send gift : mGiveGiftButtonView onGiveClick isRun false");
                    return;
                }
                if (giftListener != null) {
                    sendSelectedGift();
                }
                // The tab id is recorded even when no listener was set.
                if (giftPager != null) {
                    int currentItem = giftPager.getCurrentItem();
                    if (currentItem >= 0) {
                        sendFromTabId = tabAdapter.getTabId(currentItem);
                    }
                }
            }

            @Override
            public void onGiveCustom() {
                if (giftListener != null) {
                    sendCustomGiftSelected();
                }
            }
        });
        // Drives the combo button after the first send; inflateOptimizeView attaches it to the
        // combo view.
        giftButtonActionListener = new IGiftButtonActionListener() {
            @Override
            public void onTouchDown() {
                // Reports the combo that just ended, then zeroes the count so the next press
                // starts fresh.
                if (lastCostSuccessEvent != null && lastCostSuccessEvent.rsp != null && comboCount > 0) {
                    reportGiftCombo(canSend, lastCostSuccessEvent.rsp.iPayType, lastCostSuccessEvent.count, comboCount);
                }
                comboCount = 0;
                isPackageCombo = false;
                if (giveGiftButton != null) {
                    giveGiftButton.refreshButtons();
                }
            }

            @Override
            public void onPressStateChanged(boolean isShowing) {
                try {
                    // The poller stops once the button is no longer shown as pressed.
                    if (!isShowing && progressivePoller != null) {
                        progressivePoller.stop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRelease() {
                LogUtil.debugWithTag(TAG, "live giftLayout onButtonHideAnimStart + ");
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onHoldStart() {
                LogUtil.debugWithTag(TAG, "live giftLayout onButtonShow");
                if (giveGiftButton != null) {
                    giveGiftButton.refreshButtons();
                }
            }

            @Override
            public void onClick() {
                // Reduces to: a selected gift with a resource and a non-empty icon; anything else
                // is only logged.
                if (GiftSelected.getInstance().getSelectedProperty() != null
                        && GiftSelected.getInstance().getSelectedProperty().getPropertiesValue() != null
                        && ((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue()).getTGiftResource() != null
                        && (((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue()).getTGiftResource() == null
                        || !TextUtils.isEmpty(((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue()).getTGiftResource().sIcon))) {
                    animateGiftLayout(false);
                    // The combo tip plays once per install, the first time this path runs.
                    if (SharedPreferenceManager.getBoolean("living_preference", "combp_gift_new_user_tips", Boolean.TRUE)) {
                        SharedPreferenceManager.putBoolean("living_preference", "combp_gift_new_user_tips", Boolean.FALSE);
                        showComboTips();
                    }
                    resetComboCount();
                    LogUtil.debugWithTag(TAG, "alex send onClick giftErrorCount : " + giftSendErrorCount);
                    if (optimizeView != null) {
                        optimizeView.playThrowGift(((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue()).getIGiftId(),
                                GiftSelected.getInstance().getSelectedNumber());
                    }
                    if (giftListener != null) {
                        // The package route is kept during a package combo so stock, not balance,
                        // is spent.
                        if (isPackageCombo) {
                            sendPackageGiftFromHot();
                        } else {
                            sendSelectedGift();
                        }
                    }
                    return;
                }
                LogUtil.info(TAG, "gift intercept comboClick: selected gift invalid");
            }

            @Override
            public void onLongClick() {
                LogUtil.debugWithTag(TAG, "live giftLayout onLongClick");
                resetComboCount();
                LogUtil.debugWithTag(TAG, "alex send onLongClick giftErrorCount : " + giftSendErrorCount);
                // A long press starts repeated sends through the poller and shrinks the panel.
                startProgressivePoller();
                animateGiftLayout(false);
                pauseNewUserHelper();
            }
        };
        // Tips, backpack tips and the new-user helper exist only in portrait.
        if (!fullLiveEnter) {
            TextView newUserTipsView = (TextView) view.findViewById(R.id.tv_tips);
            LottieAnimationView newUserLottieView = (LottieAnimationView) view.findViewById(R.id.pt_tips);
            backpackTipsLayout = (BackpackTipsLayout) view.findViewById(R.id.backpack_gift_tips);
            tipsLayout = (GiftTipsLayout) view.findViewById(R.id.tips_view);
            if (activityPosition != null) {
                tipsLayout.setActivityPosition(activityPosition);
            }
            tipsLayout.setRoomType(templateType);
            tipsLayout.setGiftMultiSendHelper(multiSendHelper);
            // Maps each tip action to a page, a login prompt or a forwarded call; most
            // page-opening actions close the panel first.
            tipsLayout.setListener(new GiftTipsLayout.ActionListener() {
                @Override
                public void onAction(GiftTipsLayout.ActionType type, JceStruct struct) {
                    if (type == GiftTipsLayout.ActionType.CHIPS) {
                        // The bean page needs login; otherwise login opens with from=golden_bean.
                        if (UserMgr.getInstance().hasUserInfo()) {
                            GiftManager.Companion.getInstance()
                                    .showWebPage(new GiftWebPageInfo(getContext(), Constant.BEAN_GIFIT_URL, ""));
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "golden_bean");
                            GiftManager.Companion.getInstance().launchLoginFromFragment(GiftPanelFragment.this, -1, bundle);
                        }
                    } else if (type == GiftTipsLayout.ActionType.FAMILY) {
                        if (giftListener != null) {
                            giftListener.dismiss();
                        }
                        String familyUrl = H5InfoUtil.appendRoomParams(GiftConstant.familyUrl, 2);
                        GiftManager.Companion.getInstance()
                                .showWebPage(new GiftWebPageInfo(getCompatFragmentManager(), familyUrl,
                                        "bottom_of_player_family_gift_fragment"));
                    } else if (type == GiftTipsLayout.ActionType.ACTIVITY) {
                        ActivityGiftInfo info = (ActivityGiftInfo) struct;
                        if (!TextUtils.isEmpty(info.sActivityLink)) {
                            if (giftListener != null) {
                                giftListener.dismiss();
                            }
                            int openStyle = info.iOpenStyle;
                            // Style 1 opens a full page and needs login; style 2 opens a bottom
                            // web fragment without that check.
                            if (openStyle == 1) {
                                String activityUrl = H5InfoUtil.appendRoomParams(info.sActivityLink, 1);
                                if (UserMgr.getInstance().hasUserInfo()) {
                                    GiftManager.Companion.getInstance()
                                            .showWebPage(new GiftWebPageInfo(getContext(), activityUrl, ""));
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("from", "other");
                                    GiftManager.Companion.getInstance().launchLoginFromFragment(GiftPanelFragment.this, -1, bundle);
                                }
                            } else if (openStyle == 2) {
                                String activityUrl = H5InfoUtil.appendRoomParams(info.sActivityLink, 2);
                                GiftManager.Companion.getInstance()
                                        .showWebPage(new GiftWebPageInfo(getCompatFragmentManager(), activityUrl,
                                                "bottom_of_player_activity_gift_fragment"));
                            }
                        }
                    } else if (type == GiftTipsLayout.ActionType.WEEK_STAR) {
                        // With a week-star struct the user goes to that star's room; without one,
                        // the weekly-star page opens with this room's anchor, room, language and
                        // country.
                        if (struct != null) {
                            WeekStarGiftInfo info = (WeekStarGiftInfo) struct;
                            IGiftEvent eventHandler = GiftManager.Companion.getInstance().getGiftEvent();
                            if (eventHandler != null) {
                                eventHandler.gotoLivingRoom(requireContext(), info.lWeekStarNimoId,
                                        info.lWeekStarUid, "weekStar");
                            }
                            GiftReporter.INSTANCE.reportGiftBoardClick();
                            if (giftListener != null) {
                                giftListener.dismiss();
                            }
                        } else {
                            IGiftEvent giftEvent = GiftManager.Companion.getInstance().getGiftEvent();
                            RoomInfo roomInfo = giftEvent != null ? giftEvent.getRoomInfo() : null;
                            if (roomInfo != null) {
                                String weekStarUrl = new JsUrlBuilder().startUrl(GiftConstant.weeklyStarUrl)
                                        .append("_anchorId", "" + roomInfo.anchorId)
                                        .append("_roomId", "" + roomInfo.id)
                                        .append("_anchorLang", "" + roomInfo.lcid)
                                        .append("_anchorCountryCode", "" + roomInfo.anchorCountryCode)
                                        .build();
                                GiftWebPageInfo pageInfo = new GiftWebPageInfo(((FragmentActivity) getContext())
                                        .getSupportFragmentManager(), weekStarUrl, "bottom_of_more_function_tag");
                                pageInfo.transparent = true;
                                GiftManager.Companion.getInstance().showWebPage(pageInfo);
                            }
                            GiftReporter.INSTANCE.reportButtonClick();
                        }
                    } else if (type == GiftTipsLayout.ActionType.INTER_GIFT) {
                        // The exchange amount is truncated to an int; a struct of any other type
                        // leaves it empty.
                        String exchangeGem = "";
                        try {
                            if (struct instanceof GiftItem) {
                                exchangeGem = String.valueOf((int) ((GiftItem) struct).dExchangeMoney);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String interGiftUrl = UrlUtil.appendCommonParams(GiftConstant.interactiveGiftRuleUrl);
                        interGiftUrl = interGiftUrl.replace("[RoomId]", String.valueOf(GiftManager.Companion.getInstance().getRoomId()))
                                .replace("[AnchorUid]", String.valueOf(GiftManager.Companion.getInstance().getAnchorId()))
                                .replace("[exchangeGem]", exchangeGem);
                        GiftManager.Companion.getInstance()
                                .showWebPage(new GiftWebPageInfo(getCompatFragmentManager(), interGiftUrl));
                    } else if (type == GiftTipsLayout.ActionType.FIRST_CHARGE) {
                        String firstChargeUrl = H5InfoUtil.appendRoomParams(UrlUtil.appendCommonParams(GiftConstant.oneDiamondTurntableUrl), 2);
                        GiftManager.Companion.getInstance()
                                .showWebPage(new GiftWebPageInfo(getCompatFragmentManager(), firstChargeUrl,
                                        "bottom_of_more_function_tag"));
                    } else if (type == GiftTipsLayout.ActionType.GUARDIAN) {
                        openGuardianPage();
                    } else if (type == GiftTipsLayout.ActionType.GIFT_WALL) {
                        JsUrlBuilder builder = new JsUrlBuilder().startUrl(GiftConstant.giftWallUrl);
                        String giftWallUrl = builder.append("_anchorId", String.valueOf(GiftManager.Companion.getInstance().getAnchorId()))
                                .append("from_", "live_sendgift").build();
                        GiftManager.Companion.getInstance()
                                .showWebPage(new GiftWebPageInfo(getCompatFragmentManager(), giftWallUrl,
                                        "bottom_of_gift_wall_tag"));
                    } else if (type == GiftTipsLayout.ActionType.UPGRADE_GIFT) {
                        ActivityGiftInfo info = (ActivityGiftInfo) struct;
                        if (!TextUtils.isEmpty(info.sActivityLink)) {
                            if (giftListener != null) {
                                giftListener.dismiss();
                            }
                            String upgradeUrl = H5InfoUtil.appendRoomParams(info.sActivityLink, 2);
                            GiftManager.Companion.getInstance()
                                    .showWebPage(new GiftWebPageInfo(getCompatFragmentManager(), upgradeUrl,
                                            "bottom_of_player_activity_gift_fragment"));
                        }
                    } else if (type != GiftTipsLayout.ActionType.RECORD_FANS
                            && type != GiftTipsLayout.ActionType.RECORD_GIFT) {
                        if (type == GiftTipsLayout.ActionType.DOUBLE_MONTH_TASK) {
                            EventBusManager.post(new ShowHourRankEvent(false));
                        }
                    } else if (giftListener != null) {
                        giftListener.onAction(type);
                        giftListener.dismiss();
                    }
                }

                @Override
                public void dismiss() {
                    if (giftListener != null) {
                        giftListener.dismiss();
                    }
                }
            });
            tipsLayout.setUserLevelListener(this::openUserLevel);
            tipsLayout.setElfTreasureListener(this::openElfTreasure);
            tipsLayout.setRoyalTipsListener(this::openRoyalTips);
            tipsLayout.setOnActivityEntranceClickListener(this::onActivityEntranceClick);
            if (CommonUtil.isRtlLocale(ComponentFeatureManager.getContext())) {
                newUserTipsView.setBackground((NinePatchDrawable) getResources().getDrawable(R.drawable.bg_gift_panel_rtl_9));
            }
            newUserHelper = new GiftNewUserHelper(fullLiveEnter, newUserTipsView, newUserLottieView, bagsImage, templateType);
            // Template 3 rooms show the audio list with the anchor's id and avatar.
            if (templateType == 3 && tipsLayout != null) {
                RoomInfo roomInfo = GiftManager.Companion.getInstance().getRoomInfo();
                tipsLayout.showAudioList(roomInfo.anchorId, roomInfo.anchorAvatarUrl);
            }
            // Template 2 with multi-send lists the current link-mic audience.
            if (templateType == 2 && multiSendHelper.isEnabled()) {
                if (tipsLayout != null) {
                    tipsLayout.setAudienceLinkUserList(getAudienceLinkMap());
                }
            }
        }
    }

    /**
     * Instance initializers run before onCreateView, so this is ready whenever initView binds it.
     */
    private final GiftTabSelectHelper tabSelectHelper = new GiftTabSelectHelper();

    @Override
    public void onResume() {
        super.onResume();
        // Balances refresh on resume only outside multi-window.
        if (isNotInMultiWindow()) {
            refreshBalances();
        }
    }

    private void refreshBalances() {
        if (giveGiftButton != null) {
            giveGiftButton.refreshBalances();
        }
    }

    /**
     * On show it updates the backpack orientation, restores combo progress, refreshes packages
     * flagged as new, and fills an empty tab set from cache or a data request. On hide it saves
     * combo state and stops the panel animation.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (tabAdapter != null) {
                if (tabAdapter.getCount() > 1) {
                    BackpackFragment backpackFragment = tabAdapter.getBackpackFragment();
                    if (backpackFragment != null) {
                        backpackFragment.setLand(fullLiveEnter);
                    }
                }
            }
        }
        LogUtil.debugWithTag(TAG, "onHiddenChanged hidden : " + hidden);
        if (hidden) {
            saveGiftData();
            if (giftPanelLayout != null) {
                giftPanelLayout.clearAnimation();
            }
        }

        if (giveGiftButton != null) {
            if (hidden) {
                giveGiftButton.dismissTooltip();
            } else {
                giveGiftButton.showExchangeGuide();
            }
        }

        if (!hidden) {
            checkOptimizeProgress();
            boolean result = SharedPreferenceManager.getBoolean("living_preference",
                    "new_package_gift", Boolean.FALSE);
            if (result && tabAdapter != null && tabAdapter.getCount() > 1) {
                PackageFragment fragment = tabAdapter.getPackageFragment();
                if (fragment != null && fragment.isAdded()) {
                    fragment.setPendingRefresh(true);
                    fragment.refreshIfPending();
                }
                // The new-package flag is cleared here only when tabSelectHelper.hasPreviousTab()
                // is true; otherwise the package tab clears it when selected.
                if (tabSelectHelper.hasPreviousTab()) {
                    SharedPreferenceManager.putBoolean("living_preference", "new_package_gift", Boolean.FALSE);
                }
            }

            if (tabAdapter != null && tabAdapter.getCount() == 0 && commonNavigator != null) {
                GiftCategory data = GiftManager.Companion.getInstance().getGiftCategory(roomId);
                if (data != null) {
                    tabAdapter.setCategory(data);
                    giveGiftButton.setCurrentPage(1);
                    commonNavigator.notifyDataSetChanged();
                } else {
                    // Gift data is requested only when this panel's room is the manager's current
                    // room.
                    if (GiftManager.Companion.getInstance().getRoomId() == roomId) {
                        GiftManager.Companion.getInstance().requestGiftData();
                    }
                }
            }

        }
        // The visible tab page is told about the hidden change directly, for any index inside the
        // adapter's range.
        if (giftPager != null && tabAdapter != null) {
            int currentPos = giftPager.getCurrentItem();
            if (currentPos > -1 && currentPos < tabAdapter.getCount()) {
                Fragment fragment = tabAdapter.getItem(currentPos);
                fragment.onHiddenChanged(hidden);
            }
        }

    }



    /**
     * Loaded in onViewCreated; 1 gates normal gives, while any other value gates package gives and
     * recharge.
     */
    private int bindPhoneAbTest;

    /**
     * 保存当前选中礼物的连击状态
     */
    private void saveGiftData() {
        if (giftData != null &&
                giftThrowViewModel != null &&
                optimizeView != null &&
                GiftSelected.getInstance().getSelectedProperty() != null &&
                GiftSelected.getInstance().getSelectedProperty().getPropertiesValue() != null) {
            giftData.setGiftId(((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue()).iGiftId);
            if (optimizeView.getmProgressView() != null) {
                giftData.setPastAngle((long) optimizeView.getmProgressView().getNowPastAngle());
            }
            giftData.setNowCombo(comboCount);
            giftData.setRoomId(GiftManager.Companion.getInstance().getRoomId());
            giftData.setChangeTime(System.currentTimeMillis());
            giftData.setShowing(optimizeView.isGiftVisible());
            giftData.setGame(templateType == 1);
            giftData.setLand(fullLiveEnter);
            giftData.setCount(GiftSelected.getInstance().getSelectedNumber());
            giftData.setUserUdbId(UserMgr.getInstance().getUdbUserId());
            giftData.setPackageCombo(isPackageCombo);
            if (giftThrowViewModel.getThrowEvent() != null) {
                giftThrowViewModel.getThrowEvent().postValue(giftData);
            }
        }

    }

    /**
     * Despite the name, this resets only the send error counter. comboCount is unchanged here; it
     * is zeroed in onTouchDown.
     */
    private void resetComboCount() {
        giftSendErrorCount = 0;
    }

    /**
     * Hides the combo view outside multi-window and stops the poller in every case, which ends
     * automatic resends.
     */
    private void stopOptimizeView() {
        LogUtil.debugWithTag(TAG, "stopOptimizeAction");
        if (isNotInMultiWindow() && optimizeView != null) {
            optimizeView.hideGift();
        }
        if (progressivePoller != null) {
            progressivePoller.stop();
        }

    }

    /**
     * Each tick checks the network and the error cap, sends through the current route, then plays
     * the throw animation if the gift has an icon. Four stages are added in order, the last with a
     * count of Integer.MAX_VALUE.
     */
    private void startProgressivePoller() {
        // The poller and its callback are built once and reused by later long presses. stop()
        // comes from stopOptimizeView, or from onPressStateChanged once the button is no longer pressed.
        if (progressivePoller == null) {
            progressivePoller = new ProgressivePoller() {
                @Override
                protected void onProgress(int total, int progress) {
                    if (NetworkUtils.isNetworkAvailable()) {
                        // The cap counts code-4 pay errors; reaching it while the combo shows
                        // stops the poller.
                        if (giftSendErrorCount >= maxSendErrorCount && optimizeView != null
                                && optimizeView.isGiftVisible()) {
                            stopOptimizeView();
                            return;
                        }
                        // The send happens before the icon checks below, so a gift without an icon
                        // is still sent but not animated.
                        if (giftListener != null) {
                            if (isPackageCombo) {
                                sendPackageGiftFromHot();
                            } else {
                                sendSelectedGift();
                            }
                        }
                        if (GiftSelected.getInstance().getSelectedProperty() == null ||
                                GiftSelected.getInstance().getSelectedProperty().getPropertiesValue() == null) {
                            return;
                        }
                        if (((GiftItem) GiftSelected.getInstance()
                                .getSelectedProperty()
                                .getPropertiesValue())
                                .getTGiftResource() == null) {
                            return;
                        } else if (((GiftItem) GiftSelected.getInstance()
                                .getSelectedProperty()
                                .getPropertiesValue())
                                .getTGiftResource() != null && TextUtils.isEmpty(((GiftItem) GiftSelected.getInstance()
                                .getSelectedProperty()
                                .getPropertiesValue())
                                .getTGiftResource().sIcon)) {
                            return;
                        }
                        if (optimizeView != null) {
                            optimizeView.playThrowGift(((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue()).getIGiftId(), GiftSelected.getInstance().getSelectedNumber());
                        }
                    } else {
                        stopOptimizeView();
                    }
                }
            };
            progressivePoller.addParam(new ProgressivePoller.ProgressParam(GiftOptimizeHelper.durationLong, 3));
            progressivePoller.addParam(new ProgressivePoller.ProgressParam(GiftOptimizeHelper.durationMedium, 5));
            progressivePoller.addParam(new ProgressivePoller.ProgressParam(GiftOptimizeHelper.durationShort, 8));
            progressivePoller.addParam(new ProgressivePoller.ProgressParam(GiftOptimizeHelper.getFrameInterval(), Integer.MAX_VALUE));

        }
        progressivePoller.start();
    }

    /**
     * 当前选中的gift
     */
    private void applyGiftItem(GiftItem selectedGiftItem) {
        if (selectedGiftItem == null) {
            return;
        }
        if (selectedGiftItem.tGiftPlay != null && selectedGiftItem.tGiftPlay.iPlay == 14 && showLoveViewModel != null) {
            showLoveViewModel.queryCpRecord(selectedGiftItem.iGiftId, GiftManager.Companion.getInstance().getAnchorId());
        }

        if (selectedGiftItem.tGiftPlay != null && selectedGiftItem.tGiftPlay.iPlay == 19 && randomGiftViewModel != null) {
            randomGiftViewModel.loadProgress(selectedGiftItem.iGiftId);
        }

        if (selectedGiftItem.tGiftPlay != null && selectedGiftItem.tGiftPlay.iPlay == 11 && elfTreasureViewModel != null) {
            elfTreasureViewModel.fetchRoundInfo();
        }

        if (selectedGiftItem.lCustomizeUID > 0 && customGiftViewModel != null) {
            customGiftViewModel.queryGiftProgress(selectedGiftItem.iGiftId);
        }

        if (selectedGiftItem.tGiftPlay != null && (selectedGiftItem.tGiftPlay.iPlay == 6 || selectedGiftItem.tGiftPlay.iPlay == 23) && fortunePoolViewModel != null) {
            fortunePoolViewModel.loadFortunePool(roomId, selectedGiftItem.iGiftId);
        }
    }

    private void showBackpackTips(VirtualPropsInfo info) {
        if (backpackTipsLayout != null) {
            backpackTipsLayout.showTips(info);
        }
    }

    private void setBackpackTipsVisibility(int visibility) {
        if (backpackTipsLayout != null) {
            backpackTipsLayout.setVisibility(visibility);
        }
    }

    /**
     * Tapping the shadow view closes the panel.
     */
    private void onShadowClick(View view) {
        if (giftListener != null) {
            giftListener.dismiss();
        }
    }

    private void onBackArrowClick(View view) {
        restoreGiftPanel();
    }

    private void onBagsClick(View view) {
        showGiftTabs();
    }

    /**
     * When bindPhoneAbTest is not 1, the bind-phone dialog must pass first; then the panel closes
     * and the recharge panel opens.
     */
    private void openRechargePanel() {
        boolean goSuccess = true;
        if (bindPhoneAbTest != 1) {
            if (loginSdkApi != null) {
                goSuccess = loginSdkApi.bindPhoneDialog(getActivity(), loginSdkApi.getBindPhoneFrom("send gift diamond"), loginSdkApi.checkGoToBindPhone(loginSdkApi.getBindPhoneFrom("send gift diamond")));
            }
            if (!goSuccess) {
                LogUtil.info(TAG, "GiftPanelFragment send gift: mGiveGiftButtonView isRun false");
                return;
            }
        }
        if (giftListener != null) {
            giftListener.dismiss();
        }
        IGiftEvent eventHandler = GiftManager.Companion.getInstance().getGiftEvent();
        if (eventHandler != null) {
            eventHandler.showRechargePanel();
        }

    }

    /**
     * 从背包礼物tab 过来
     */
    public void showGiftTabs() {

        if (bagsImage2 != null) {
            bagsImage2.setVisibility(View.GONE);
            backArrowLayout.setVisibility(View.VISIBLE);
            // 保存选中 tab 索引 和 整个礼物面板选中的礼物
            savedTabIndex = giftPager.getCurrentItem();
            savedGiftItem = (GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue();

            // A fresh navigator adapter is created because the tab set changed.
            tabAdapter.setCustomCategory(hasCustomGiftHistory());
            commonNavigator.setAdapter(new GiftNavigatorAdapter(tabAdapter, giftPager));
            commonNavigator.onPageSelected(0);
            giftPager.setCurrentItem(0);
            if (tabAdapter.getCount() > 0) {
                setCurrentFragment(tabAdapter.getItem(0));
            }
            hideOptimizeView(true);

            giveGiftButton.setCurrentPage(2);
        }
    }

    /**
     * Public alias used by the back-arrow click.
     */
    public void restoreGiftPanel() {
        restoreTabs();
    }

    public void restoreFromTabs() {
        restoreTabs();
        // Coming back to a previous tab also refreshes the package page if it is added.
        if (tabAdapter != null && tabAdapter.getCount() > 1 && tabSelectHelper.hasPreviousTab()) {
            // 往上一次的标签退,需要刷新背包
            PackageFragment packageFragment = tabAdapter.getPackageFragment();
            if (packageFragment != null && packageFragment.isAdded()) {
                packageFragment.refreshPackage();
            }
        }
    }

    /**
     * Reloads the room's gift category only when the adapter is not in category mode, then
     * restores the saved tab and gift with the send button on page 1.
     */
    public void restoreTabs() {
        if (bagsImage2 != null) {
            bagsImage2.setVisibility(View.VISIBLE);
            backArrowLayout.setVisibility(View.GONE);
            if (tabAdapter != null && !tabAdapter.isCategoryMode()) {
                tabAdapter.setCategory(GiftManager.Companion.getInstance().getGiftCategory(roomId));
                commonNavigator.setAdapter(new GiftNavigatorAdapter(tabAdapter, giftPager));
                commonNavigator.onPageSelected(0);
                giftPager.setCurrentItem(0);
                if (tabAdapter.getCount() > 0) {
                    setCurrentFragment(tabAdapter.getItem(0));
                }
                restoreSelectedTab();
                giveGiftButton.setCurrentPage(1);
            }
        }
    }

    /**
     * Reselects the saved gift, using the first page's tab, then jumps to the saved index if it
     * still exists. Example: saved index 4 with only 3 tabs → the pager stays on page 0.
     */
    private void restoreSelectedTab() {
        if (savedGiftItem != null) {
            int currentIndex = giftPager.getCurrentItem();
            GiftTab giftTab = tabAdapter.getTab(currentIndex);

            GiftSelected.getInstance().selectGift(savedGiftItem, templateType, GiftSelected.getInstance().getSelectedIndex(), giftTab);

            if (savedTabIndex < tabAdapter.getCount()) {
                giftPager.setCurrentItem(savedTabIndex);
                tabAdapter.findFragmentForGift(savedGiftItem.getIGiftId());
            }
        }
    }

    /**
     * Builds extra send parameters. A play type 14 gift with a positive CP value adds
     * LoveContentId, and value 3 also adds LoveContent; an anchor sticker adds its id. Example:
     * value 3 and text "hi" → LoveContentId "3", LoveContent "hi".
     */
    private Map getCustomParams(GiftItem tempGiftItem) {
        Map customMap = new HashMap<>();
        if (tempGiftItem != null) {
            if (tempGiftItem.tGiftPlay != null && tempGiftItem.tGiftPlay.iPlay == 14) {
                if (showLoveViewModel != null) {
                    String content;
                    Integer contentId = (Integer) showLoveViewModel.getCpLiveData().getValue();
                    if (contentId != null && contentId > 0) {
                        content = String.valueOf(contentId);
                        customMap.put("LoveContentId", "" + content);
                        if (contentId == 3) {
                            String loveContent = (String) showLoveViewModel.getCpStateLiveData().getValue();
                            customMap.put("LoveContent", loveContent != null ? loveContent : "");
                        }
                    }
                }
            }
        }
        if (anchorStickerData != null) {
            customMap.put("anchorStickerId", String.valueOf(anchorStickerData.getGiftId()));
        }
        return customMap;
    }

    /**
     * Returns null, so no presenter is created.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * 礼物面板展示时调用
     */
    public void onPanelShow(boolean isMatch) {
        if (tabSelectHelper != null) {
            if (isMatch) {
                tabSelectHelper.selectLastTab();
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        GiftPanelFragment.this.showGiftTabs();
                    }
                }, 300L);
                reportGiftShopShown();
            } else {
                tabSelectHelper.selectPendingTab();
            }
            refreshTipsLayout();
        }

        if (backPressedCallback != null) {
            backPressedCallback.setEnabled(true);
        }

        showTimes = SharedPreferenceManager.getInt("living_preference", "gift_panel_show_times", 0);
        // Counts portrait shows only while the count is 3 or less, so it stops at 4: 0→1, 1→2,
        // 2→3, 3→4. At 4, refreshRunnable's "more than 3" check is true.
        if (showTimes <= 3 && !fullLiveEnter) {
            SharedPreferenceManager.putInt("living_preference", "gift_panel_show_times", ++showTimes);
        }
        selectedGift = getSelectedGiftItem();
        applyGiftItem(selectedGift);
        refreshGiftSelection();

        if (templateType == 2 &&
                multiSendHelper.isEnabled() &&
                tipsLayout != null) {
            tipsLayout.setAudienceLinkUserList(getAudienceLinkMap());
        }

        if (giftPanelLayout != null &&
                giftPanelLayout.getVisibility() == View.GONE) {
            giftPanelLayout.setVisibility(View.VISIBLE);
        }

        // When multi-send can serve the selected recipients, the single-target combo view is
        // hidden.
        if (multiSendHelper.canSendMulti(GiftSelected.getInstance().getSelectedUserCount())) {
            hideOptimizeView(true);
        }

        if (tipsLayout != null) {
            tipsLayout.reportNewUserLottery();
        }
        if (GiftManager.Companion.getInstance().getRoomId() != roomId) {
            roomId = GiftManager.Companion.getInstance().getRoomId();
            if (rankViewModel != null) {
                rankViewModel.loadGiftWall(GiftManager.Companion.getInstance().getAnchorId());
            }
        }
    }

    /**
     * Copies the handler's link-mic users in iteration order, skipping null values; with no
     * handler or map the result is empty.
     */
    private LinkedHashMap getAudienceLinkMap() {
        IGiftEvent eventHandler = GiftManager.Companion.getInstance().getGiftEvent();
        LinkedHashMap<Integer, LinkMicUserInfo> linkingUserMap = new LinkedHashMap<>();
        if (eventHandler != null && eventHandler.getLinkingUserInfoMap() != null) {
            for (Map.Entry<Integer, LinkMicUserInfo> entry : eventHandler.getLinkingUserInfoMap().entrySet()) {
                if (entry.getValue() != null) {
                    linkingUserMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return linkingUserMap;
    }

    private void showBagsImage() {
        if (bagsImage2 != null) {
            bagsImage2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Skipped unless the template is 2 or the full-screen state matches the panel's orientation.
     * Return code 1002 reports result 2 and any other code reports 1; template 3 gets no type
     * field.
     */
    private void reportGiftCombo(boolean result, int retCode, int giftId, int count) {
        if (templateType != 2 && isFullScreen != fullLiveEnter) {
            return;
        }
        try {
            if (giftData != null) {
                Map<String, String> map = new HashMap<>();
                map.put("enough", result ? "enough" : "not_enough");
                map.put("place", isFullScreen ? "mobile_fullscreen" : "mobile_halfscreen");
                if (retCode == 1002) {
                    map.put("result", "2");
                } else if (retCode == 1003) {
                    map.put("result", "1");
                } else {
                    map.put("result", "1");
                }
                if (templateType == 1) {
                    map.put("type", "game");
                } else if (templateType == 2) {
                    map.put("type", "show");
                }
                // Locale.US keeps the digits ASCII whatever the device locale is.
                map.put("gift", String.format(Locale.US, "%d", giftId));
                map.put("number", String.format(Locale.US, "%d", count));
                DataReportManager.getInstance().reportEvent("giftshop_combo_click", map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Templates 2 and 3 are both reported as show, and template 1 as game.
     */
    private void reportGiftShopShown() {
        Map<String, String> map = new HashMap<>();
        map.put("resource", fullLiveEnter ? "mobile_fullscreen" : "mobile_halfscreen");
        if (templateType == 1) {
            map.put("type", "game");
        } else if (templateType == 2 || templateType == 3) {
            map.put("type", "show");
        }
        DataReportManager.getInstance().reportEvent("giftshop_shown", map);
    }

    /**
     * Custom tabs resolve through CustomGiftSelected and package tabs through the package model;
     * any other tab, or a custom or package tab with nothing selected, falls back to GiftSelected.
     */
    private GiftItem getSelectedGiftItem() {
        Fragment currentFragment = currentTabFragment;
        if (currentFragment instanceof CustomGiftFragment) {
            CustomGiftSelected instance = CustomGiftSelected.Companion.getInstance();
            CustomizeGiftInfo info = instance.getSelectedGift();
            if (info != null) {
                GiftItem giftItem = GiftManager.Companion.getInstance().getGiftItem(info.iGiftID);
                return giftItem;
            }
        } else if (currentFragment instanceof PackageFragment) {
            PackageBean.DataBean.PackageGiftInfosViewsBean packageGiftInfos = PackageViewModel.getPackageModel().getSelectedPackageGift();
            if (packageGiftInfos != null) {
                GiftItem giftItem = GiftManager.Companion.getInstance().getGiftItem(packageGiftInfos.getGiftId());
                return giftItem;
            }
        }

        return (GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue();
    }

    /**
     * Returns the last value on the package-selection channel, but only while the package fragment
     * exists and is added; otherwise it returns null.
     */
    public PackageBean.DataBean.PackageGiftInfosViewsBean getSelectedPackageBean() {
        if (tabAdapter != null
                && tabAdapter.getPackageFragment() != null
                && tabAdapter.getPackageFragment().isAdded()) {
            return (PackageBean.DataBean.PackageGiftInfosViewsBean) NiMoMessageBus.getInstance()
                    .getOrCreateObservable("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class)
                    .getValue();
        }

        return null;
    }
}
