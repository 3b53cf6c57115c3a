/*
 * Shows the floating entrances and action cards at the bottom of a live room, and keeps them in
 * step with the current room, template and orientation. onCreate reads the creation flags from the
 * arguments. Those flags pick the layout and decide which managers, card helpers and view models
 * initViews creates. initCardHelpers attaches the LiveData observers, and initListener then
 * subscribes to room changes, which fan queries out to all of them. Results come back through
 * those observers, which show or hide numbered slots in FloatingLayoutManager, while EventBus and
 * NiMoMessageBus carry broadcasts in and user clicks out. onDestroyView clears the layouts, the
 * popup and pending tasks.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.soltatia.keyboard.DisplayUtil;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.webview.web.manager.WebPreLoadManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.BoxGiftEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.H5SendLoveEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingRoomFloatChangeEvent;
import com.dallevex.nimo.event.LotteryStartEvent;
import com.dallevex.nimo.event.RewardToLoginEvent;
import com.dallevex.nimo.event.RoomVoteEvent;
import com.dallevex.nimo.common.websocket.bean.SpecialBoxEvent;
import com.dallevex.nimo.event.TurnOpen;
import com.dallevex.nimo.gift.api.GiftSdk;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.living_room.reward_entrance.RewardEntranceFactory;
import com.dallevex.nimo.living_room.reward_entrance.RewardEntranceViewModel;
import com.dallevex.nimo.living_room.ui.fragment.LivingFloatAdFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingPublicFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomLandRootFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.manager.BoxGiftManager;
import com.dallevex.nimo.living_room.ui.manager.CardBirthdayHelper;
import com.dallevex.nimo.living_room.ui.manager.CardHappyShakeHelper;
import com.dallevex.nimo.living_room.ui.manager.CardLuckyTurnHelper;
import com.dallevex.nimo.living_room.ui.manager.CardQuizHelper;
import com.dallevex.nimo.living_room.ui.manager.CardRobStarHelper;
import com.dallevex.nimo.living_room.ui.manager.CardRocketGameHelper;
import com.dallevex.nimo.living_room.ui.manager.CardRoomVoteHelper;
import com.dallevex.nimo.living_room.ui.manager.CardTurnHelper;
import com.dallevex.nimo.living_room.ui.manager.CardVoteHelper;
import com.dallevex.nimo.living_room.ui.manager.FamilyClumpAwardManager;
import com.dallevex.nimo.living_room.ui.manager.FortuneBagManager;
import com.dallevex.nimo.living_room.ui.manager.InteractiveGiftHandler;
import com.dallevex.nimo.living_room.ui.manager.InteractiveGiftManager;
import com.dallevex.nimo.living_room.ui.manager.LivingAutoPushManager;
import com.dallevex.nimo.living_room.ui.manager.PickMeCardHelper;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomUiState;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomViewModel;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.viewmodel.BoxGiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ExpensivePayChatViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GroupUpViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LotteryViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.OperationActivitiesViewModel;
import com.dallevex.nimo.living_room.ui.widget.GroupUpFailedDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.GroupUpEndResultDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.WinnerDialog;
import com.dallevex.nimo.living_room.ui.widget.floating.FloatingLayoutManager;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardContainer;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActivityLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.BirthdayLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.CircleScrollEntranceView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.FanDayLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.FloatSignTipsLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.FloatingLayoutContainer;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.GroupUpLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.HeartGiftLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.LotteryLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.MatchBoostLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ShortPlayFloatingLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.TreasureChestLayout;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.BirthdayViewModel;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.MixiLiveSendGiftViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.ShowDialogData;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.activityhelpservant.GetActivityHelpDataRsp;
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityPanelInfoData;
import com.calnorel.wup.familyclumpservant.ClumpActivityWinnerNotify;
import com.calnorel.wup.familyclumpservant.RoomClumpListUpdateNotify;
import com.calnorel.wup.interactivegiftservant.IGWinnerNotice;
import com.calnorel.wup.interactivegiftservant.InteractiveGiftData;
import com.calnorel.wup.nimo_buss.ActivityPosition;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimo_buss.RoomActivityListRsp;
import com.calnorel.wup.nimobase.BGBoardcastData;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.OpenLotteryPrizeRecord;
import com.calnorel.wup.nimobase.OpenLotteryRecordRsp;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.nimolottery.GetAnchorLotteryListRsp;
import com.calnorel.wup.nimosailactivity.QueryShareRewardRsp;
import com.calnorel.wup.sailregularactivityapi.BirthdayActivityEntryRsp;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 直播间底部悬浮View显示层，用来显示不同业务方的悬浮View的生命周期
 * </p>
 */

public class LivingShowFloatViewFragment extends LivingRoomNoteAnimatorFragment {
    private int templateType;//1=游戏；2=造星
    /**
     * True when the normalized page tag was "float" while onCreate ran. It is passed to every
     * loadBoxTaskInfo call and stays false when the fragment has no arguments.
     */
    boolean enteredFromFloat;
    /**
     * Orientation fixed at creation, separate from the inherited isLandscape that the event
     * routing checks. It picks the layout, stops initListener before any room binding, and changes
     * many reporting and channel choices.
     */
    boolean isLand = false;
    private boolean showGameTips = false;
    /**
     * One-shot flag. The treasure observer clears it the first time a chest bean is shown, and
     * opens the daily reward panel that one time only.
     */
    private boolean showDailyReward = false;
    private boolean needShowAdView = false;
    /**
     * Copied from the selected ActivityLayout's isMixiSign. It is reused when gift sending becomes
     * possible, so the sign tips can be evaluated again with the last selection.
     */
    private boolean activityLayoutExpanded;
    /**
     * Built lazily by showSignTips and reused afterwards. It is dismissed on non-zero view states,
     * on hiding, on configuration changes and in onDestroyView.
     */
    private PopupWindow signTipsPopup;
    /**
     * Replaced for every accepted room in the show and voice branch. Only the most recent worker
     * is cancelled in onDestroyView.
     */
    private LazyLoadWorker lazyLoadWorker;

    private DailyRewardViewModel dailyRewardViewModel;
    private BoxGiftViewModel boxGiftViewModel;
    private RewardEntranceViewModel rewardEntranceViewModel;
    private BoxGiftManager boxGiftManager;
    private InteractiveGiftManager interactiveGiftManager;
    private FamilyClumpAwardManager familyClumpAwardManager;
    private FortuneBagManager fortuneBagManager;
    private LotteryViewModel lotteryViewModel;
    private OperationActivitiesViewModel operationActivitiesViewModel;
    private GroupUpViewModel groupUpViewModel;
    private FansViewModel fansViewModel;
    private FloatingLayoutManager floatingLayoutManager;
    private TreasureChestLayout treasureChestLayout;
    private LotteryLayout lotteryLayout;
    private GroupUpLayout groupUpLayout;
    private MatchBoostLayout matchBoostLayout;
    private ViewTooltip coinBoxTooltip;
    private CardQuizHelper cardQuizHelper;
    private PickMeCardHelper pickMeCardHelper;
    private CardTurnHelper cardTurnHelper;
    private CardHappyShakeHelper cardHappyShakeHelper;
    private CardLuckyTurnHelper cardLuckyTurnHelper;
    private CardVoteHelper cardVoteHelper;
    private CardRoomVoteHelper cardRoomVoteHelper;
    private CardRobStarHelper cardRobStarHelper;
    private CardBirthdayHelper cardBirthdayHelper;
    private CardRocketGameHelper cardRocketGameHelper;
    private ShortPlayRoomViewModel shortPlayRoomViewModel;
    private ShortPlayFloatingLayout shortPlayFloatingLayout;
    private boolean shortPlayEntryShown = false;
    /**
     * Kept as a field so onDestroyView can remove the same instance that initViews posted with a
     * 2000 ms delay.
     */
    private final Runnable pickMeCheckRunnable = () -> checkEnterRoomFromPickMe();

    /**
     * Last switchOn value from the web config. The live-playing subscription shows the web icon
     * only while this is true and a stream is playing.
     */
    private boolean webIconSwitchOn = false;

    @BindView(R.id.imv_web_icon)
    ImageView imv_web_icon;

    @BindView(R.id.mainFloatingLayoutContainer)
    FloatingLayoutContainer mFloatingLayoutContainer;

    @BindView(R.id.user_treasure_layout)
    CircleScrollEntranceView boxGiftLayoutContainer;
    /**
     * Marked nullable and null-checked before use, so a layout without this id is tolerated.
     */
    @BindView(R.id.lyt_heart_gift)
    @Nullable
    HeartGiftLayout mHeartGiftLayout;

    @BindView(R.id.action_card_container)
    ActionCardContainer actionCardContainer;
    /**
     * Room currently bound. It is set by the room subscriptions in initListener, or filled from
     * the host room property by openDailyReward and onTreasureChestClick when still null. roomId
     * and anchorId stay 0 until a room is accepted, and that keeps updatePickMeCard from running.
     */
    private RoomBean roomBean;
    private FanDayLayout fanDayLayout;
    private long roomId;
    private long anchorId;

    @BindView(R.id.fl_root)
    FrameLayout mRoot;

    @BindView(R.id.cl_shop_layout_content)
    ConstraintLayout panel;

    /**
     * Nullable. initShortPlayFloating returns at once when the inflated layout lacks this
     * container.
     */
    @BindView(R.id.short_play_floating_container)
    @Nullable
    FrameLayout shortPlayFloatingContainer;

    /**
     * Packs the five creation flags into arguments so they survive recreation. onCreate reads them
     * back under the same keys, defaulting templateType to 1 and the booleans to false when a key
     * is missing.
     */
    public static LivingShowFloatViewFragment newInstance(int templateType, boolean isLand, boolean showGameTips, boolean showDailyReward, boolean needShowAdView) {
        LivingShowFloatViewFragment fragment = new LivingShowFloatViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("templateType", templateType);
        bundle.putBoolean("isLand", isLand);
        bundle.putBoolean("showGameTips", showGameTips);
        bundle.putBoolean("showDailyReward", showDailyReward);
        bundle.putBoolean("needShowAdView", needShowAdView);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Template wins over orientation: templateType 3 and templateType 2 each pick their own layout
     * whatever isLand is, and only other values choose between land and default. For example,
     * templateType 2 with isLand true still gets the show layout. This relies on onCreate having
     * read the arguments before the view is inflated.
     */
    @Override
    protected int getLayoutId() {
        return isVoiceTemplate() ? R.layout.fragment_float_height_layout_voice :
                isShowTemplate() ? R.layout.fragment_float_height_layout_show :
                        isLand ? R.layout.fragment_float_height_layout_land : R.layout.fragment_float_height_layout_default;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    /**
     * Builds the collaborators for the template, wires the lottery and treasure slots, then runs
     * initCardHelpers before initListener. That order matters: the room subscriptions in
     * initListener call lotteryViewModel, dailyRewardViewModel, groupUpViewModel and
     * operationActivitiesViewModel without null checks, and only initCardHelpers creates them.
     */
    @Override
    protected void initViews() {
        // Show and voice templates share this compact-style flag, which is passed to every manager
        // and most card helpers.
        boolean isShowTemp = isShowTemplate() || isVoiceTemplate();
        boxGiftViewModel = ViewModelProviders.of(getActivity()).get(BoxGiftViewModel.class);
        // The show template routes box gifts, interactive gifts and clumps through
        // RewardEntranceViewModel. Every other template instead gets three managers on the shared
        // box gift container. Only one of the two paths exists, which is why later calls
        // null-check both.
        if (isShowTemplate()) {
            rewardEntranceViewModel = ViewModelProviders.of(getActivity()).get(RewardEntranceViewModel.class);
        } else {
            boxGiftManager = new BoxGiftManager(this, boxGiftLayoutContainer, isShowTemp, isLand);
            interactiveGiftManager = new InteractiveGiftManager(this, boxGiftLayoutContainer, isShowTemp, isLand);
            familyClumpAwardManager = new FamilyClumpAwardManager(this, boxGiftLayoutContainer, isShowTemp, isLand);
        }
        // The fortune bag manager exists only for templateType 1, so refreshFortuneBag and event
        // 1081 do nothing in other templates.
        if (isGameTemplate()) {
            fortuneBagManager = new FortuneBagManager(this, boxGiftLayoutContainer, isShowTemp, isLand);
        }

        floatingLayoutManager = new FloatingLayoutManager(mFloatingLayoutContainer, templateType);
        // When the selected slot is an ActivityLayout, its isMixiSign flag decides whether sign
        // tips are shown or dismissed. Other selections change nothing here.
        floatingLayoutManager.setListener(new FloatingLayoutManager.FloatLayoutListener() {
            @Override
            public void onLayoutSelected(int floatingId, View layout) {
                if (layout instanceof ActivityLayout) {
                    activityLayoutExpanded = ((ActivityLayout) layout).isMixiSign;
                    updateSignTips(mFloatingLayoutContainer, activityLayoutExpanded);
                }
            }
        });
        cardQuizHelper = new CardQuizHelper(this, actionCardContainer, templateType, isLand);
        pickMeCardHelper = new PickMeCardHelper(this, actionCardContainer, isShowTemp, isLand);
        cardTurnHelper = new CardTurnHelper(this, actionCardContainer, isLand);
        cardHappyShakeHelper = new CardHappyShakeHelper(this, actionCardContainer, templateType, isLand);
        cardBirthdayHelper = new CardBirthdayHelper(this, actionCardContainer, isLand);
        cardLuckyTurnHelper = new CardLuckyTurnHelper(this, actionCardContainer, templateType, isLand);
        cardVoteHelper = new CardVoteHelper(this, actionCardContainer, templateType, isLand);
        cardRoomVoteHelper = new CardRoomVoteHelper(this, actionCardContainer, templateType, isLand);
        cardRobStarHelper = new CardRobStarHelper(this, actionCardContainer, templateType, isLand);
        cardRocketGameHelper = new CardRocketGameHelper(this, actionCardContainer, templateType, isLand);

        // Slot 120 holds the lottery view, cast to LotteryLayout. The same id is used for show and
        // hide, and it is the one id that gets kind "lottery" in reportSpecialActivity.
        lotteryLayout = (LotteryLayout) floatingLayoutManager.getFloatingView(120);
        lotteryLayout.setFrom(LivingRoomManager.getInstance().getNormalizedPageTag());
        lotteryLayout.setLayoutStyle(isLand, templateType);
        lotteryLayout.setClickListener(new LotteryLayout.ClickListener() {
            @Override
            public void onClick() {
                reportSpecialActivityClick(120);
            }
        });

        // Slot 0 holds the treasure chest. In the show template it is hidden at once, although the
        // daily reward observer calls showFloatingLayout(0) again whenever a bean arrives and the
        // A/B version check passes.
        treasureChestLayout = (TreasureChestLayout) floatingLayoutManager.getFloatingView(0);
        // set style after object creation
        treasureChestLayout.setupView(isLand, templateType);
        if (isShowTemplate()) {
            treasureChestLayout.setVisibility(View.GONE);
            floatingLayoutManager.hideFloatingLayout(0);
        }

        // Checks for a pickme entry after 2000 ms. onDestroyView removes the task if the view goes
        // first.
        postDelayedTask(pickMeCheckRunnable, 2000L);

        initCardHelpers();
        initListener();

        // Landscape creation restyles the panel once, and nothing here reverts it.
        if (isLand) {
            CommonUtil.applyLandStyle(panel, true);
        }

        // Posted rather than run inline, so the ad fragment is shown after initViews has returned.
        if (needShowAdView) {
            postTask(() -> showFloatAdFragmentDefault());
        }
        // Each time gift sending turns true, sign tips are evaluated again with the last selection
        // flag. False values are ignored.
        ViewModelProviders.of(requireActivity()).get(MixiLiveSendGiftViewModel.class).getCanSendGift().observe(this, canSend -> {
            if (canSend) {
                updateSignTips(mFloatingLayoutContainer, activityLayoutExpanded);
            }
        });
        // Runs last, and returns early when the layout has no short play container.
        initShortPlayFloating();
    }

    /**
     * Game template first gets the web icon config and live-state subscriptions. Landscape
     * instances then stop. Portrait instances bind rooms either from the host room property
     * (templates other than 2 and 3) or from currentRoomLiveData (templates 2 and 3).
     */
    private void initListener() {
        if (templateType == 1) {
            ViewModelProviders.of(getActivity()).get(FansViewModel.class).livingWebConfigData.observe(this, livingWebRsp -> {
                LogUtil.debugWithTag("LivingShowFloatViewFragment", "livingWebRsp============");
                // Only code 200 responses that carry data, and only while attached, are applied.
                // Any other response leaves the icon as it was.
                if (isAdded() && livingWebRsp != null && livingWebRsp.data != null && livingWebRsp.code == 200) {
                    webIconSwitchOn = livingWebRsp.data.switchOn;
                    if (livingWebRsp.data.switchOn) {
                        ImageLoadManager.getInstance().with(getContext())
                                .url(livingWebRsp.data.appInnerImg)
                                .error(huya.com.libcommon.R.drawable.place_holder_avatar)
                                .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar)
                                .into(imv_web_icon);
                        imv_web_icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Builds the panel URL and hands it to listeners on
                                // click_living_web_icon, then tracks the click with status
                                // Horizontal and the bound room id.
                                String url = UrlUtil.appendAppParams(livingWebRsp.data.url) + "&expand=1";
                                NiMoMessageBus.getInstance().getOrCreateObservable("click_living_web_icon", String.class).post(url);
                                Map<String, String> params = new HashMap<>();
                                params.put("status", "Horizontal");
                                params.put("streamer", roomId + "");
                                DataTrackerManager.getInstance().track("usr/click/match_info_entrance/room", params);
                            }
                        });
                        // Only landscape instances show the icon at once and report its exposure.
                        // In portrait, visibility is left to the live-playing subscription below.
                        if (isLand) {
                            setWebIconVisible(true);
                            Map<String, String> params = new HashMap<>();
                            params.put("status", "Horizontal");
                            params.put("streamer", roomId + "");
                            DataTrackerManager.getInstance().track("sys/pageshow/match_info_entrance/room", params);
                        }
                    } else {
                        setWebIconVisible(false);
                    }
                }
            });
            // Re-evaluates visibility on every live-playing change: the icon shows only while
            // playing with switchOn true. For example, switch on but stream stopped gives GONE.
            addDisposable(LivingRoomManager.getInstance().getLivePlayingProperty().subscribe(result -> {
                boolean visible = false;
                if (result) {//直播时才需要显示图标
                    visible = webIconSwitchOn && templateType == 1;//开关开时并且是游戏模板时
                }
                setWebIconVisible(visible);
            }));
        }
        // Landscape instances return here, so they never bind a room, and roomId and anchorId stay
        // 0 in them.
        if (isLand) {
            return;
        }
        boolean isShowTemp = isShowTemplate() || isVoiceTemplate();
        if (!isShowTemp) {
            // Accepts a room only if its id is positive, differs from the room already bound, and
            // equals LivingRoomManager's current room id. Repeated emissions of one room therefore
            // do not query again. For example, with 10 bound, an emission of 10 is ignored, while
            // 11 rebinds when 11 is current.
            addDisposable(LivingRoomManager.getInstance().getHostRoomProperty().subscribe(roomBean -> {
                if (roomBean != null && roomBean.getId() != roomId && roomBean.getId() > 0 && roomBean.getId() == LivingRoomManager.getInstance().getCurrentRoomId()) {
                    this.roomBean = roomBean;
                    roomId = this.roomBean.getId();
                    anchorId = this.roomBean.getAnchorId();
                    // Fans the new room out to every collaborator. The null checks cover those
                    // that exist only for some templates; the four view models used unguarded
                    // below are always set by initCardHelpers.
                    if (boxGiftViewModel != null) {
                        boxGiftViewModel.queryBoxGift(roomId);
                        if (!isLand) {
                            boxGiftViewModel.requestMatchBoost(roomId);
                        }
                    }
                    if (interactiveGiftManager != null) {
                        interactiveGiftManager.fetchGiftData(roomId, LivingAutoPushManager.INSTANCE.isServiceType67());
                    }
                    if (rewardEntranceViewModel != null) {
                        rewardEntranceViewModel.queryBoxGift(roomId);
                        rewardEntranceViewModel.fetchInteractiveGift(roomId, LivingAutoPushManager.INSTANCE.isServiceType67());
                        rewardEntranceViewModel.fetchFamilyClumpInfo(roomId);
                    }
                    if (familyClumpAwardManager != null) {
                        familyClumpAwardManager.requestClumpData(roomId);
                    }
                    if (fortuneBagManager != null) {
                        fortuneBagManager.refreshLottery(UserMgr.getInstance().getUdbUserId(), anchorId);
                    }
                    lotteryViewModel.requestLottery(roomId);
                    dailyRewardViewModel.loadBoxTaskInfo(roomId, anchorId, enteredFromFloat);
                    if (cardVoteHelper != null) {
                        cardVoteHelper.bindRoom(roomId, anchorId);
                    }
                    if (cardRoomVoteHelper != null) {
                        cardRoomVoteHelper.bindRoom(roomId, anchorId);
                    }
                    if (cardQuizHelper != null) {
                        cardQuizHelper.setRoomAndAnchor(roomId, anchorId);
                    }
                    if (cardHappyShakeHelper != null) {
                        cardHappyShakeHelper.updateRoomInfo(roomId, anchorId);
                    }
                    if (cardLuckyTurnHelper != null) {
                        cardLuckyTurnHelper.updateRoomInfo(roomId, anchorId);
                    }
                    if (cardBirthdayHelper != null) {
                        cardBirthdayHelper.bindRoom(roomId, anchorId);
                    }
                    // Needs roomId already updated, because updatePickMeCard skips ids of 0 or
                    // less.
                    updatePickMeCard();
                    groupUpViewModel.loadShareReward(anchorId);
                    operationActivitiesViewModel.loadOperationActivities(this.roomBean.getRoomType(),
                            RegionProvider.getLanguageCode(), LanguageUtil.getCurrentLanguage(), RegionProvider.getRegionCodeAsInt(), this.roomBean.getId());
                    operationActivitiesViewModel.queryBirthdayEntry2(this.roomBean.anchorId);
                }
            }));
            // Any non-zero view state hides the coin box tooltip (when tips are on) and the sign
            // tips popup. This matches canShowSignTipsPopup, which only allows the popup at state
            // 0.
            addDisposable(LivingRoomManager.getInstance().getViewStateProperty().
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(state -> {
                        if (isAdded() && state != null && ((Integer) state).intValue() != 0) {
                            if (showGameTips) {
                                hideCoinBoxTooltip();
                            }
                            if (signTipsPopup != null && signTipsPopup.isShowing()) {
                                signTipsPopup.dismiss();
                            }
                        }
                    }));
        } else {
            // Show and voice templates bind from currentRoomLiveData and accept only full-info
            // rooms with a positive id. Unlike the host room path, the same room arriving again is
            // processed again.
            ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class).currentRoomLiveData.observe(this, roomBean -> {
                if (roomBean != null && roomBean.isFullInfo() && roomBean.getId() > 0) {
                    this.roomBean = roomBean;
                    roomId = this.roomBean.getId();
                    anchorId = this.roomBean.getAnchorId();
                    // A new worker is created per accepted room. onInit hides the root and clears
                    // stale entrances; onComplete issues the room queries and makes the root
                    // visible again.
                    lazyLoadWorker = new LazyLoadWorker();
                    lazyLoadWorker.loadLazily(new LazyLoadWorker.InitCallBack() {
                        @Override
                        public void onInit() {
                            //清除上一个主播的礼物
                            mRoot.setVisibility(View.INVISIBLE);
                            if (rewardEntranceViewModel != null) {
                                rewardEntranceViewModel.clearEntrances();
                            }
                        }
                    }, new LazyLoadWorker.LazyCallBack() {
                        @Override
                        public void onComplete() {
                            if (rewardEntranceViewModel != null) {
                                rewardEntranceViewModel.queryBoxGift(roomId);
                                rewardEntranceViewModel.fetchInteractiveGift(roomId, LivingAutoPushManager.INSTANCE.isServiceType67());
                                rewardEntranceViewModel.fetchFamilyClumpInfo(roomId);
                                rewardEntranceViewModel.fetchFortuneBag(UserMgr.getInstance().getUdbUserId(), anchorId);
                            }
                            if (boxGiftViewModel != null) {
                                boxGiftViewModel.queryBoxGift(roomId);
                            }
                            if (interactiveGiftManager != null) {
                                interactiveGiftManager.fetchGiftData(roomId, LivingAutoPushManager.INSTANCE.isServiceType67());
                            }
                            if (familyClumpAwardManager != null) {
                                familyClumpAwardManager.requestClumpData(roomId);
                            }
                            lotteryViewModel.requestLottery(roomId);
                            dailyRewardViewModel.loadBoxTaskInfo(roomId, anchorId, enteredFromFloat);
                            if (cardRoomVoteHelper != null) {
                                cardRoomVoteHelper.bindRoom(roomId, anchorId);
                            }
                            if (cardQuizHelper != null) {
                                cardQuizHelper.setRoomAndAnchor(roomId, anchorId);
                            }
                            if (cardHappyShakeHelper != null) {
                                cardHappyShakeHelper.updateRoomInfo(roomId, anchorId);
                            }
                            if (cardLuckyTurnHelper != null) {
                                cardLuckyTurnHelper.updateRoomInfo(roomId, anchorId);
                            }
                            if (cardBirthdayHelper != null) {
                                cardBirthdayHelper.bindRoom(roomId, anchorId);
                            }
                            operationActivitiesViewModel.loadOperationActivities(LivingShowFloatViewFragment.this.roomBean.getRoomType(),
                                    RegionProvider.getLanguageCode(), LanguageUtil.getCurrentLanguage(), RegionProvider.getRegionCodeAsInt(), LivingShowFloatViewFragment.this.roomBean.getId());
                            operationActivitiesViewModel.queryBirthdayEntry2(LivingShowFloatViewFragment.this.roomBean.anchorId);
                            updatePickMeCard();
                            mRoot.setVisibility(View.VISIBLE);
                            if (cardRobStarHelper != null) {
                                cardRobStarHelper.setRoomAndAnchor(roomId, anchorId);
                            }
                            // After 500 ms the float change is posted, but only if the activity is
                            // still valid and the fragment still attached, since the delayed task
                            // can outlive both.
                            postDelayedTask(new Runnable() {
                                @Override
                                public void run() {
                                    if (!CommonViewUtil.isActivityInvalid(getActivity()) && isAdded()) {
                                        EventBusManager.postIfHasSubscriber(new LivingRoomFloatChangeEvent("float change default"));
                                    }
                                }
                            }, 500L);
                        }
                    });
                }
            });
            // The coin box guide follows playback: it shows on video_start and hides on video_stop
            // or start_show_touch. Null or false posts are ignored.
            if (showGameTips) {
                NiMoMessageBus.getInstance().getOrCreateObservable("video_start", Boolean.class).observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean != null && aBoolean)
                            showCoinBoxGuide();
                    }
                });

                NiMoMessageBus.getInstance().getOrCreateObservable("video_stop", Boolean.class).observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean != null && aBoolean)
                            hideCoinBoxTooltip();
                    }
                });

                NiMoMessageBus.getInstance().getOrCreateObservable("start_show_touch", Boolean.class).observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean != null && aBoolean)
                            hideCoinBoxTooltip();
                    }
                });
            }
        }

    }

    private void setWebIconVisible(boolean visible) {
        if (imv_web_icon != null) {
            imv_web_icon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Template checks compare templateType with 1, 3 and 2. A fragment created without arguments
     * keeps 0 and matches none of them, so it gets the default or land layout and is reported with
     * type show.
     */
    private boolean isGameTemplate() {
        return templateType == 1;
    }

    private boolean isVoiceTemplate() {
        return templateType == 3;
    }

    private boolean isShowTemplate() {
        return templateType == 2;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Sends broadcast EventCenter events to the card helpers. With data it then handles the
     * group-up and lottery-list codes; without data it handles the pickme and interactive-gift
     * codes. Each helper call uses the same gate: show and voice templates always forward, and
     * other templates forward only when landscape with a LivingRoomLandRootFragment parent or
     * portrait with a LivingPublicFragment parent.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter == null) {
            return;
        }
        if (cardQuizHelper != null) {
            if (isShowTemplate() || isVoiceTemplate()) {
                cardQuizHelper.handleEvent(eventCenter);
            } else {
                Fragment fragment = getParentFragment();
                if (isLandscape && fragment instanceof LivingRoomLandRootFragment) {
                    cardQuizHelper.handleEvent(eventCenter);
                } else if (!isLandscape && fragment instanceof LivingPublicFragment) {
                    cardQuizHelper.handleEvent(eventCenter);
                }
            }
        }
        if (cardHappyShakeHelper != null) {
            if (isShowTemplate() || isVoiceTemplate()) {
                cardHappyShakeHelper.onTurntableBroadcast(eventCenter);
            } else {
                Fragment fragment = getParentFragment();
                if (isLandscape && fragment instanceof LivingRoomLandRootFragment) {
                    cardHappyShakeHelper.onTurntableBroadcast(eventCenter);
                } else if (!isLandscape && fragment instanceof LivingPublicFragment) {
                    cardHappyShakeHelper.onTurntableBroadcast(eventCenter);
                }
            }
        }
        if (cardLuckyTurnHelper != null) {
            if (isShowTemplate() || isVoiceTemplate()) {
                cardLuckyTurnHelper.onTurntableBroadcast(eventCenter);
            } else {
                Fragment fragment = getParentFragment();
                if (isLandscape && fragment instanceof LivingRoomLandRootFragment) {
                    cardLuckyTurnHelper.onTurntableBroadcast(eventCenter);
                } else if (!isLandscape && fragment instanceof LivingPublicFragment) {
                    cardLuckyTurnHelper.onTurntableBroadcast(eventCenter);
                }
            }
        }
        if (cardRobStarHelper != null) {
            if (isShowTemplate() || isVoiceTemplate()) {
                cardRobStarHelper.handleEvent(eventCenter);
            } else {
                Fragment fragment = getParentFragment();
                if (isLandscape && fragment instanceof LivingRoomLandRootFragment) {
                    cardRobStarHelper.handleEvent(eventCenter);
                } else if (!isLandscape && fragment instanceof LivingPublicFragment) {
                    cardRobStarHelper.handleEvent(eventCenter);
                }
            }
        }
        // Birthday events also go through handleBirthdayEvent under the same gate, which may
        // schedule a delayed refresh.
        if (cardBirthdayHelper != null) {
            if (isShowTemplate() || isVoiceTemplate()) {
                cardBirthdayHelper.onEventReceived(eventCenter);
                handleBirthdayEvent(eventCenter);
            } else {
                Fragment fragment = getParentFragment();
                if (isLandscape && fragment instanceof LivingRoomLandRootFragment) {
                    cardBirthdayHelper.onEventReceived(eventCenter);
                    handleBirthdayEvent(eventCenter);
                } else if (!isLandscape && fragment instanceof LivingPublicFragment) {
                    cardBirthdayHelper.onEventReceived(eventCenter);
                    handleBirthdayEvent(eventCenter);
                }
            }
        }
        // Codes are tested in this order and at most one branch runs. Codes 60 to 62 are ignored
        // in landscape instances.
        if (eventCenter.getData() != null) {
            // Code 60 applies a lottery record only while no result is settled: the countdown
            // resets, the record is stored, and the result dialog is tried as a non-click.
            if (eventCenter.getCode() == 60 && !isLand && groupUpViewModel != null && !groupUpViewModel.isRewardSettled()) {
                groupUpViewModel.resetCountdown();
                OpenLotteryRecordRsp openLotteryRecordRsp = (OpenLotteryRecordRsp) eventCenter.getData();
                groupUpViewModel.setOpenLotteryRecord(openLotteryRecordRsp);
                tryShowGroupUpResult(false);
            } else if (eventCenter.getCode() == 61 && !isLand) {
                if (groupUpViewModel != null) {
                    QueryShareRewardRsp queryShareRewardRsp = (QueryShareRewardRsp) eventCenter.getData();
                    // Status 1 first triggers the group-up click path, then stores the reward,
                    // which drives the slot 70 observer.
                    if (queryShareRewardRsp.status == 1) {
                        notifyGroupUpClicked();
                    }
                    groupUpViewModel.setShareReward(queryShareRewardRsp);
                }
            } else if (eventCenter.getCode() == 62 && !isLand) {
                if (groupUpViewModel != null) {
                    QueryShareRewardRsp queryShareRewardRsp = (QueryShareRewardRsp) eventCenter.getData();
                    groupUpViewModel.updateShareReward(queryShareRewardRsp);
                }
            } else if (eventCenter.getCode() == 1081 && fortuneBagManager != null) {
                GetAnchorLotteryListRsp getAnchorLotteryListRsp = (GetAnchorLotteryListRsp) eventCenter.getData();
                fortuneBagManager.handleLotteryList(getAnchorLotteryListRsp);
            }
        } else {
            // Data-less events are handled only when the live-playing flag equals isLand;
            // otherwise the method returns here.
            boolean isCurrentLiving = (boolean) LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue();
            if (isCurrentLiving != isLand) {
                return;
            }
            switch (eventCenter.getCode()) {
                // 1051 forwards a pickme click, and 1057 asks both gift paths to re-check
                // interactive gifts. Other codes do nothing here.
                case 1051:
                    if (pickMeCardHelper != null) {
                        LogUtil.infoFormat("PickMeChain", "EVENT_LIVING_CHAT_PICK_ME_CLICKED handleClickedPickMe isLand=%s", isLandscape);
                        pickMeCardHelper.handleCardClick();
                    }
                    break;
                case 1057:
                    if (interactiveGiftManager != null) {
                        interactiveGiftManager.checkAndShowGift();
                    }
                    if (rewardEntranceViewModel != null) {
                        rewardEntranceViewModel.checkInteractiveGiftHandler();
                    }
                    break;
            }
        }
    }

    /**
     * Only code 1090 with a panel-info payload whose activityStatusChange is 1 triggers
     * refreshRoomDependents. It runs after a random delay of 0 to 4999 ms; for example, nextInt
     * returning 1234 runs it 1.234 s later.
     */
    private void handleBirthdayEvent(EventCenter eventCenter) {
        if (eventCenter.getCode() == 1090 && eventCenter.getData() instanceof BirthdayActivityPanelInfoData) {
            BirthdayActivityPanelInfoData data = (BirthdayActivityPanelInfoData) eventCenter.getData();
            if (data != null && data.activityStatusChange == 1) {
                postDelayedTask(() -> refreshRoomDependents(), new Random().nextInt(5000));
            }
        }
    }

    /**
     * Releases what is tied to the view: floating layouts, the sign tips popup, the pending pickme
     * check and the latest lazy worker.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (floatingLayoutManager != null) {
            floatingLayoutManager.clearAllLayouts();
        }
        if (signTipsPopup != null && signTipsPopup.isShowing()) {
            signTipsPopup.dismiss();
        }
        removeTask(pickMeCheckRunnable);
        if (lazyLoadWorker != null) {
            lazyLoadWorker.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Show and voice templates always allow the popup and landscape never does. Other portrait
     * instances allow it only while the view state property reads 0.
     */
    private boolean canShowSignTipsPopup() {
        if (isShowTemplate() || isVoiceTemplate()) {
            return true;
        } else if (isLand) {
            return false;
        } else {
            return ((Integer) LivingRoomManager.getInstance().getViewStateProperty().getPropertiesValue()).intValue() == 0;
        }
    }

    private static void onSignTipsClick(View v) {
    }

    /**
     * Refetches birthday panel info for the bound anchorId. When a host room exists, it also
     * refetches pay-chat info and the gift list. A detached fragment returns first, since the view
     * model lookups need an activity.
     */
    private void refreshRoomDependents() {
        if (getActivity() == null) {
            return;
        }
        ViewModelProviders.of(getActivity()).get(BirthdayViewModel.class).fetchPanelInfo(anchorId);
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        if (roomBean != null) {
            ViewModelProviders.of(getActivity()).get(ExpensivePayChatViewModel.class).getPayChatInfo(roomBean);
            GiftDataListManager.getInstance().loadGiftList(roomBean);
        }
    }

    /**
     * Two paths. Landscape game instances toggle an inline FloatSignTipsLayout found in the root
     * view and return. All others use a lazily built PopupWindow anchored to the floating
     * container. Showing either one sets sign_in_activity_tips, so updateSignTips will not show it
     * again.
     */
    private void showSignTips(boolean isLandscape) {
        if (isLand && isGameTemplate()) {
            if (rootView != null) {
                FloatSignTipsLayout signTipsLayout = rootView.findViewById(R.id.float_sign_tips_layout);
                if (signTipsLayout != null) {
                    if (isLandscape) {
                        signTipsLayout.setVisibility(View.VISIBLE);
                        SharedPreferenceManager.putBoolean("living_preference", "sign_in_activity_tips", Boolean.TRUE);
                    } else {
                        signTipsLayout.setVisibility(View.GONE);
                    }
                }
            }
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (mFloatingLayoutContainer == null) {
            return;
        }
        if (isLandscape) {
            // The popup and its content view are built once and reused for the rest of the
            // fragment's life.
            if (signTipsPopup == null) {
                FloatSignTipsLayout signTipsLayout = new FloatSignTipsLayout(mFloatingLayoutContainer.getContext());
                signTipsPopup = new PopupWindow(signTipsLayout);
                signTipsPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                signTipsPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                signTipsPopup.setOutsideTouchable(false);
                signTipsPopup.setElevation(DisplayUtil.a(activity, 10.0F));
                signTipsLayout.setOnClickListener(LivingShowFloatViewFragment::onSignTipsClick);
            }


            // Shown only when not already showing and when canShowSignTipsPopup allows it. The
            // negative y offset lifts it above the anchor, by dp108 for multi-line content or dp96
            // otherwise, and RTL shifts it left by dp60.
            if (!signTipsPopup.isShowing() && canShowSignTipsPopup()) {
                int yOff = -(((FloatSignTipsLayout) signTipsPopup.getContentView()).isMultiLine() ?
                        ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp108) : ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp96));
                if (CommonUtil.isRtl()) {
                    signTipsPopup.showAsDropDown(mFloatingLayoutContainer, -ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp60), yOff);
                } else {
                    signTipsPopup.showAsDropDown(mFloatingLayoutContainer, 0, yOff);
                }


                // The flag is written only when the popup really appeared, so a blocked attempt
                // can try again later.
                SharedPreferenceManager.putBoolean("living_preference", "sign_in_activity_tips", Boolean.TRUE);
            }
        } else {
            if (signTipsPopup != null && signTipsPopup.isShowing()) {
                signTipsPopup.dismiss();
            }
        }
    }

    /**
     * Shows a tooltip beside the treasure chest at most once per install, through coin_box_guide.
     * It also shows at most once per instance, because coinBoxTooltip is never reset after
     * closing.
     */
    private void showCoinBoxGuide() {
        boolean hasShowCoinBoxGuide = SharedPreferenceManager.getBoolean("living_preference", "coin_box_guide", Boolean.FALSE);
        if (!showGameTips || treasureChestLayout == null || coinBoxTooltip != null || hasShowCoinBoxGuide) {
            return;
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_living_tips, null, false);
        TextView tips = view.findViewById(R.id.tips);
        tips.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.view_5min_get));
        // Closes by itself after 10000 ms or on click. The side follows layout direction: RIGHT in
        // RTL, LEFT otherwise.
        coinBoxTooltip = ViewTooltip.on(treasureChestLayout)
                .autoHide(true, 10000L)
                .clickToHide(true)
                .align(ViewTooltip.ALIGN.END)
                .padding(0, 0, 0, 0)
                .arrowWidth(0).arrowHeight(0)
                .withShadow(true)
                .position(CommonUtil.isRtl() ? ViewTooltip.Position.RIGHT : ViewTooltip.Position.LEFT)
                .color(-1)
                .customView(view)
                .animated(false);

        coinBoxTooltip.show();
        // Marked as shown right after show(), not when the user dismisses it.
        SharedPreferenceManager.putBoolean("living_preference", "coin_box_guide", Boolean.TRUE);
    }

    private void hideCoinBoxTooltip() {
        if (coinBoxTooltip != null) {
            coinBoxTooltip.close();
        }
    }

    /**
     * Countdown text is applied only while the current treasure bean reports chestCount 0. With
     * chestCount 1 the tick is ignored, and with no bean yet it is ignored too.
     */
    private void updateTreasureCountdown(String timeStr) {
        LivingTreasureBean livingTreasureBean = (LivingTreasureBean) dailyRewardViewModel.getTreasureBeanLiveData().getValue();
        if (livingTreasureBean != null && livingTreasureBean.chestCount == 0) {
            if (treasureChestLayout != null) {
                treasureChestLayout.setTimeCountdown(timeStr);
            }
        }
    }

    /**
     * Adds a ShortPlayFloatingLayout to the container and binds it to ShortPlayRoomViewModel. UI
     * state drives visibility and content, and a non-empty floating entry URL opens the short play
     * web view. The container starts visible only in the show template, until the first state
     * arrives.
     */
    private void initShortPlayFloating() {
        FragmentActivity activity = getActivity();
        if (activity == null || shortPlayFloatingContainer == null) {
            return;
        }
        shortPlayRoomViewModel = ViewModelProviders.of(activity).get(ShortPlayRoomViewModel.class);
        shortPlayFloatingLayout = new ShortPlayFloatingLayout(activity);
        shortPlayFloatingContainer.addView(shortPlayFloatingLayout);
        shortPlayFloatingContainer.setVisibility(isShowTemplate() ? View.VISIBLE : View.GONE);
        if (shortPlayFloatingLayout != null) {
            shortPlayFloatingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataTrackerManager.getInstance().track("click/skit_float", null);
                    if (shortPlayRoomViewModel != null) {
                        shortPlayRoomViewModel.onFloatingEntryClick();
                    }
                }
            });
        }
        shortPlayRoomViewModel.getUiState().observe(this, new Observer<ShortPlayRoomUiState>() {
            @Override
            public void onChanged(ShortPlayRoomUiState state) {
                bindShortPlayState(state);
            }
        });
        shortPlayRoomViewModel.getFloatingEntryUrl().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // Skipped once state is saved, since committing a dialog then would fail. The URL
                // is cleared only after a successful open.
                if (!TextUtils.isEmpty(url) && !getChildFragmentManager().isStateSaved()) {
                    // Any short play dialog already open anywhere in the fragment trees is removed
                    // first.
                    dismissShortPlayDialogs("open_floating_entry");
                    // The URL is assembled in steps: app params first, then _anchorId and _roomId
                    // only if missing, then page=list every time. For example, a URL already
                    // holding _roomId keeps that value and gains only _anchorId and page.
                    String appUrl = UrlUtil.appendAppParams(url);
                    String withAnchor = appendParamIfAbsent(appUrl, "_anchorId",
                            String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId()));
                    String finalUrl = UrlUtil.appendParam(appendParamIfAbsent(withAnchor, "_roomId",
                            String.valueOf(LivingRoomManager.getInstance().getCurrentRoomId())), "page", "list");
                    LogUtil.infoFormat("ShortPlay", "open floating shortPlay webView url=%s", finalUrl);
                    LivingWebViewDialogManager.getInstance()
                            .showScaledWebView(getChildFragmentManager(), finalUrl, "anchor-short-drama", 1.777777F);
                    shortPlayRoomViewModel.clearFloatingEntryUrl();
                }
            }
        });
    }

    /**
     * Returns url unchanged when url or key is empty, or when the query already has a non-empty
     * value for key. An empty value counts as missing, so the new pair is appended.
     */
    private String appendParamIfAbsent(String url, String key, String value) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            if (!TextUtils.isEmpty(Uri.parse(url).getQueryParameter(key))) {
                return url;
            }
            url = UrlUtil.appendParam(url, key, value);
        }
        return url;
    }

    /**
     * Removes the tagged dialog only when this manager really holds a fragment with that tag, and
     * logs the reason.
     */
    private void dismissShortPlayDialog(FragmentManager manager, String tag, String reason) {
        if (manager != null && manager.findFragmentByTag(tag) != null) {
            LogUtil.infoFormat("ShortPlay", "dismiss short play webView reason=%s tag=%s", reason, tag);
            LivingWebViewDialogManager.getInstance().removeDialogFragment(manager, tag);
        }
    }

    /**
     * Walks a FragmentManager tree depth-first, removing the three short play dialog tags at each
     * level. Pending transactions run before the children are scanned, so removals have taken
     * effect. The child list is copied so changes during recursion do not disturb the loop.
     */
    private void dismissShortPlayDialogsRecursively(FragmentManager manager, String reason) {
        if (manager == null) {
            return;
        }
        dismissShortPlayDialog(manager, "anchor-short-drama", reason);
        dismissShortPlayDialog(manager, "bottom_short_play_unlock", reason);
        dismissShortPlayDialog(manager, "bottom_short_play_floating_entry", reason);
        executePendingSafely(manager, reason);
        // 子 FragmentManager 中的弹窗也需要关闭
        for (Fragment fragment : new ArrayList<>(manager.getFragments())) {
            if (fragment != null) {
                dismissShortPlayDialogsRecursively(fragment.getChildFragmentManager(), reason);
            }
        }
    }

    /**
     * Covers both the activity's tree and this fragment's own child tree, so dialogs are found
     * whichever manager was used to show them.
     */
    private void dismissShortPlayDialogs(String reason) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            dismissShortPlayDialogsRecursively(activity.getSupportFragmentManager(), reason);
        }
        dismissShortPlayDialogsRecursively(getChildFragmentManager(), reason);
    }

    /**
     * Failures are logged instead of thrown, for example when the manager is already executing
     * transactions.
     */
    private void executePendingSafely(FragmentManager manager, String reason) {
        try {
            manager.executePendingTransactions();
        } catch (Exception e) {
            LogUtil.warnFormat("ShortPlay", "execute short play webView dismiss transactions failed reason=%s e=%s", reason, e);
        }
    }

    /**
     * With a drama, visibility follows isShowRightFloatingEntry and the card shows cover and name.
     * Without one, the same flag (false for a null state) decides. A visible card then shows the
     * host anchor's avatar, or an empty URL when no host room exists, with the short play tab
     * text.
     */
    private void bindShortPlayState(ShortPlayRoomUiState state) {
        if (state != null && state.getDrama() != null) {
            boolean drawerShowing = state.isShowRightFloatingEntry();
            if (shortPlayFloatingContainer != null) {
                shortPlayFloatingContainer.setVisibility(drawerShowing ? View.VISIBLE : View.GONE);
            }
            LogUtil.infoFormat("LivingShowFloatViewFragment", "bindShortPlayCards drama showRightFloatingEntry=%s dramaId=%s", drawerShowing, state.getDrama().getDramaId());
            if (shortPlayFloatingLayout != null) {
                shortPlayFloatingLayout.bindData(state.getDrama().getCoverUrl(), state.getDrama().getDramaName(), ResourceUtils.getString(R.string.homepage_short_play_tab));
            }
            reportSkitFloatShow(drawerShowing);
        } else {
            boolean visible = state != null && state.isShowRightFloatingEntry();
            if (shortPlayFloatingContainer != null) {
                shortPlayFloatingContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
            if (shortPlayFloatingLayout != null && visible) {
                RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
                String anchorAvatar = roomBean != null ? roomBean.getAnchorAvatarUrl() : "";
                String placeholder = ResourceUtils.getString(R.string.homepage_short_play_tab);
                shortPlayFloatingLayout.bindData(anchorAvatar, placeholder, placeholder);
            }
            LogUtil.infoFormat("LivingShowFloatViewFragment", "bindShortPlayCards noDrama showRightFloatingEntry=%s isStarShow=%s", visible, isShowTemplate());
            reportSkitFloatShow(visible);
        }
    }

    /**
     * Tracks show/skit_float only on hidden-to-visible transitions. For example, states visible,
     * visible, hidden, visible report twice.
     */
    private void reportSkitFloatShow(boolean visible) {
        if (visible && !shortPlayEntryShown) {
            DataTrackerManager.getInstance().track("show/skit_float", null);
            LogUtil.info("ShortPlay", "report short play entry show show/skit_float");
        }
        shortPlayEntryShown = visible;
    }

    /**
     * Requests a pickme refresh only once a positive room id is bound.
     */
    private void updatePickMeCard() {
        if (pickMeCardHelper != null && roomId > 0) {
            pickMeCardHelper.sendPickMeClick(false);
        }
    }

    /**
     * Runs 2000 ms after initViews. A page tag equal to pickme, in any letter case, clicks the
     * card automatically once the helper is ready.
     */
    private void checkEnterRoomFromPickMe() {
        String tag = LivingRoomManager.getInstance().getNormalizedPageTag();
        LogUtil.infoFormat("dq-float", "enterRoomFrom=%s", tag);
        if ("pickme".equalsIgnoreCase(tag)) {
            if (pickMeCardHelper != null) {
                pickMeCardHelper.clickCardWhenReady();
            }
        }
    }

    /**
     * A true flag passes two filters before showing: gift sending explicitly disabled (FALSE, not
     * null) blocks it, and so does sign_in_activity_tips already being set. A false flag goes
     * straight to showSignTips, which hides the tips. The view argument is not read.
     */
    private void updateSignTips(View v, boolean isLandscape) {
        LogUtil.debugFormat("LivingShowFloatViewFragment", "showOrHideSignFloatTips: select=%s", isLandscape);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (isLandscape) {
            MixiLiveSendGiftViewModel mixiLiveSendGiftViewModel = ViewModelProviders.of(activity)
                    .get(MixiLiveSendGiftViewModel.class);
            if (Boolean.FALSE.equals(mixiLiveSendGiftViewModel.getGiftEnabledFlag().getValue())) {
                return;
            }
            if (SharedPreferenceManager.getBoolean("living_preference", "sign_in_activity_tips", Boolean.FALSE)) {
                LogUtil.debugWithTag("LivingShowFloatViewFragment", "has shown!");
                return;
            }
        }
        showSignTips(isLandscape);
    }

    /**
     * Hiding this fragment also dismisses the sign tips popup, since a PopupWindow lives in its
     * own window and does not hide with the fragment's views.
     */
    @Override
    public void dismissGuideIfHidden(boolean hidden) {
        super.dismissGuideIfHidden(hidden);
        if (hidden) {
            if (signTipsPopup != null && signTipsPopup.isShowing()) {
                signTipsPopup.dismiss();
            }
        }
    }

    /**
     * Every configuration change dismisses the daily reward and the sign tips popup. When
     * isLandscape is false after super runs, full-screen flows left pending by pickme, interactive
     * gifts or the clump page resume through their static flags. The pickme UI is refreshed in
     * both orientations.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        dismissDailyReward();

        if (pickMeCardHelper != null) {
            if (!isLandscape) {
                if (PickMeCardHelper.pendingFullScreen) {
                    pickMeCardHelper.handleCardClick();
                }
            }
            pickMeCardHelper.refreshUiStatus();
        }
        if (interactiveGiftManager != null) {
            if (!isLandscape) {
                if (InteractiveGiftManager.isFullScreenGift) {
                    interactiveGiftManager.showGiftFullScreen();
                }
            }
        }
        if (familyClumpAwardManager != null) {
            if (!isLandscape) {
                if (FamilyClumpAwardManager.isFullScreenOpened) {
                    familyClumpAwardManager.openClumpPage();
                }
            }
        }
        if (signTipsPopup != null && signTipsPopup.isShowing()) {
            signTipsPopup.dismiss();
        }
    }

    /**
     * Sticky, so the last living status posted before registration is delivered at once. It goes
     * to the turn card without the orientation gate.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged statusChanged) {
        if (cardTurnHelper != null) {
            cardTurnHelper.handleLivingStatusChanged(statusChanged);
        }
    }

    public boolean isHappyShakeShowing() {
        return cardHappyShakeHelper != null && cardHappyShakeHelper.isShowing();
    }

    /**
     * True only when the container is visible and holds at least one card.
     */
    public boolean isActionCardShowing() {
        return actionCardContainer != null && actionCardContainer.getVisibility() == View.VISIBLE && actionCardContainer.hasCards();
    }

    /**
     * Shows the clump winner dialog only to a logged-in user whose current room matches the
     * notice's room id. The family name is formatted into the message, and both close and OK just
     * dismiss.
     */
    private void showFamilyClumpWinDialog(ClumpActivityWinnerNotify data) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) return;

        if (UserMgr.getInstance().hasUserInfo() &&
                LivingRoomManager.getInstance().getCurrentRoomId() == data.lRoomId) {
            String userSetValue = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.common_family_4008);
            String format = String.format(userSetValue, data.sFamilyName);
            CommonTextDialog dialog = new CommonTextDialog(getActivity());
            dialog.setTitleText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.common_family_4015))
                    .setMessage(format)
                    .setNegativeVisible(false)
                    .setCloseVisible(true)
                    .setCloseClickListener(LivingShowFloatViewFragment::dismissDialog);
            dialog.setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onPositiveClick(BaseCommonDialog dialog, View v) {
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick(BaseCommonDialog dialog, View v) {

                }
            }).setPositiveText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.sensitive_ok));
            dialog.show();
        }
    }

    private static void dismissDialog(BaseCommonDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Does nothing before the view exists or when the layout lacks fl_float_ad. Otherwise it makes
     * the host visible and shows the fragment under the LivingFloatAdFragment tag.
     */
    public void showFloatAd(LivingFloatAdFragment fragment) {
        if (rootView == null) {
            return;
        }
        View floatAdRoot = rootView.findViewById(R.id.fl_float_ad);
        if (floatAdRoot != null) {
            floatAdRoot.setVisibility(View.VISIBLE);
            showFragment(R.id.fl_float_ad, fragment, "LivingFloatAdFragment");
        }
    }

    /**
     * Applies the same orientation and parent gate as onEventComing to pickme events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventCenter eventCenter) {
        if (pickMeCardHelper != null) {
            if (isShowTemplate() || isVoiceTemplate()) {
                pickMeCardHelper.onEventBus(eventCenter);
            } else {
                Fragment fragment = getParentFragment();
                if (isLandscape && fragment instanceof LivingRoomLandRootFragment) {
                    pickMeCardHelper.onEventBus(eventCenter);
                } else if (!isLandscape && fragment instanceof LivingPublicFragment) {
                    pickMeCardHelper.onEventBus(eventCenter);
                }
            }
        }
    }

    /**
     * Vote broadcasts reach the vote helper under the same gate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoteEvent(EventCenter<VoteBroadData> eventCenter) {
        if (cardVoteHelper != null) {
            if (isShowTemplate() || isVoiceTemplate()) {
                cardVoteHelper.onVoteEvent(eventCenter);
            } else {
                Fragment fragment = getParentFragment();
                if (isLandscape && fragment instanceof LivingRoomLandRootFragment) {
                    cardVoteHelper.onVoteEvent(eventCenter);
                } else if (!isLandscape && fragment instanceof LivingPublicFragment) {
                    cardVoteHelper.onVoteEvent(eventCenter);
                }
            }
        }
    }

    /**
     * Turn-open events reach the turn card under the same gate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTurnOpenEvent(TurnOpen open) {
        if (cardTurnHelper != null) {
            if (isShowTemplate() || isVoiceTemplate()) {
                cardTurnHelper.handleTurnOpenEvent(open);
            } else {
                Fragment fragment = getParentFragment();
                if (isLandscape && fragment instanceof LivingRoomLandRootFragment) {
                    cardTurnHelper.handleTurnOpenEvent(open);
                } else if (!isLandscape && fragment instanceof LivingPublicFragment) {
                    cardTurnHelper.handleTurnOpenEvent(open);
                }
            }
        }
    }

    /**
     * Events without data are dropped before the gate is checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomVoteEvent(RoomVoteEvent open) {
        if (cardRoomVoteHelper != null && open.getData() != null) {
            if (isShowTemplate() || isVoiceTemplate()) {
                cardRoomVoteHelper.handlePanelResponse(open.getData());
            } else {
                Fragment fragment = getParentFragment();
                if (isLandscape && fragment instanceof LivingRoomLandRootFragment) {
                    cardRoomVoteHelper.handlePanelResponse(open.getData());
                } else if (!isLandscape && fragment instanceof LivingPublicFragment) {
                    cardRoomVoteHelper.handlePanelResponse(open.getData());
                }
            }
        }
    }

    /**
     * Lets a web page trigger the heart gift click. It is ignored when the layout has no heart
     * view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5SendLoveEvent(H5SendLoveEvent event) {
        if (mHeartGiftLayout != null) {
            mHeartGiftLayout.performHeartClick();
        }
    }

    /**
     * Only code 5004 carrying a SpecialBoxEvent, in a game template, reaches the daily reward view
     * model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpecialBoxEvent(EventCenter eventCenter) {
        if (eventCenter != null && eventCenter.getCode() == 5004 && eventCenter.getData() instanceof SpecialBoxEvent && isGameTemplate()) {
            LogUtil.info("DailyRewardFragmentDialog", "DailyRewardFragmentDialog mTreasureBean 5");
            dailyRewardViewModel.onSpecialBoxEvent((SpecialBoxEvent) eventCenter.getData());
        }
    }

    /**
     * Code 17 turns off quick chat, clears the title, and replaces room info with a fresh
     * LotteryEventData holding default field values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryEnd(EventCenter<BSLotteryEndBoardcast> eventCenter) {
        if (eventCenter != null) {
            if (eventCenter.getCode() == 17) {
                LivingRoomManager.getInstance().getQuickChatEnabledProperty().setPropertiesValue(Boolean.FALSE);
                LivingRoomManager.getInstance().getTitleProperty().setPropertiesValue("");
                LivingRoomManager.getInstance().getRoomInfoProperty().setPropertiesValue(new LotteryEventData());
            }
        }
    }

    /**
     * Rebuilds a LotteryEventData with status 1 from the start event, publishes it as room info,
     * and feeds it to the lottery LiveData. The lottery observer then decides slot 120 and starts
     * the countdown, because the status is 1. The view model is looked up here if still null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryStart(LotteryStartEvent event) {
        if (event != null) {
            LotteryEventData data = new LotteryEventData();
            data.iEventStatus = 1;
            data.lCountDown = event.countDown;
            data.iPopularityCount = event.popularityCount;
            data.lRoomId = event.roomId;
            data.iEventType = event.eventType;
            data.lAnchorUid = event.anchorUid;
            data.iCreaterType = event.createrType;
            data.sBulletContent = event.bulletContent;
            data.iGiftId = event.giftId;
            LivingRoomManager.getInstance().getRoomInfoProperty().setPropertiesValue(data);
            if (lotteryViewModel == null) {
                lotteryViewModel = ViewModelProviders.of(getActivity()).get(LotteryViewModel.class);
            }
            lotteryViewModel.getLotteryEvent().setValue(data);
        }
    }

    /**
     * Dispatches by gift type: 9900 box gifts, 11100 interactive gift data, 11101 interactive gift
     * wins, 11801 clump list updates and 11802 clump winner notices. Each payload is cast to its
     * matching type. Updates go to both the manager path and the reward entrance path where each
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBoxGiftEvent(BoxGiftEvent event) {
        if (event != null) {
            if (event.getGiftType() == 9900) {
                // Box broadcasts always reach boxGiftViewModel, which initViews sets. In the show
                // template they also become a reward entrance.
                BGBoardcastData boardcastData = (BGBoardcastData) event.getPayload();
                boxGiftViewModel.onBroadcast(boardcastData);

                if (rewardEntranceViewModel != null) {
                    rewardEntranceViewModel.appendOrUpdateRewardEntrance(RewardEntranceFactory.INSTANCE.fromBoardcastData(boardcastData));
                }
            } else if (event.getGiftType() == 11100) { // 互动礼物
                InteractiveGiftData interactiveGiftData = (InteractiveGiftData) (event.getPayload());
                LogUtil.info("LivingShowFloatViewFragment", "receive interactive gift info:" + interactiveGiftData.toString());
                if (interactiveGiftManager != null) {
                    interactiveGiftManager.onGiftDataReceived(interactiveGiftData);
                }
                if (rewardEntranceViewModel != null) {
                    rewardEntranceViewModel.appendOrUpdateRewardEntrance(RewardEntranceFactory.INSTANCE.fromInteractiveGiftData(interactiveGiftData));
                }
            } else if (event.getGiftType() == 11101) {
                // The win notice is handed over with the currently bound roomBean.
                IGWinnerNotice igWinnerNotice = (IGWinnerNotice) (event.getPayload());
                LogUtil.info("LivingShowFloatViewFragment", "receive interactive gift win: " + igWinnerNotice.toString());
                InteractiveGiftHandler.Companion.handleWinInteractiveGift(getActivity(), igWinnerNotice, roomBean);
            } else if (event.getGiftType() == 11801) { // 家族礼物
                RoomClumpListUpdateNotify clumpListUpdateNotify = (RoomClumpListUpdateNotify) event.getPayload();
                if (familyClumpAwardManager != null && clumpListUpdateNotify != null) {
                    LogUtil.info("LivingShowFloatViewFragment", "receive family clump award: " + clumpListUpdateNotify.sClumpId);
                    familyClumpAwardManager.postFilteredClumps(clumpListUpdateNotify.vInfo);
                }
                if (rewardEntranceViewModel != null && clumpListUpdateNotify != null) {
                    rewardEntranceViewModel.appendOrUpdateRewardEntrance(
                            RewardEntranceFactory.INSTANCE.fromClumpInfos(clumpListUpdateNotify.vInfo)
                    );
                }
            } else if (event.getGiftType() == 11802) {
                ClumpActivityWinnerNotify activityWinnerNotify = (ClumpActivityWinnerNotify) (event.getPayload());
                // The winner dialog needs the live-playing flag to equal isLand, the same rule
                // onEventComing applies to data-less events.
                if (activityWinnerNotify != null && ((Boolean) LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue()).booleanValue() == isLand) {
                    LogUtil.info("LivingShowFloatViewFragment", "receive win family clump award: name--" + activityWinnerNotify.sFamilyName + " num--" + activityWinnerNotify.tFCAwardInfo.iAwardNum);
                    showFamilyClumpWinDialog(activityWinnerNotify);
                }
            }
        }
    }

    /**
     * Reads the creation flags before the view is built, so getLayoutId and initViews see them.
     * Without arguments every flag keeps its field default, including templateType 0.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            templateType = bundle.getInt("templateType", 1);
            isLand = bundle.getBoolean("isLand", false);
            showGameTips = bundle.getBoolean("showGameTips", false);
            showDailyReward = bundle.getBoolean("showDailyReward", false);
            // Taken from the page tag at creation time, not from the arguments.
            enteredFromFloat = "float".equals(LivingRoomManager.getInstance().getNormalizedPageTag());
            needShowAdView = bundle.getBoolean("needShowAdView", false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 活动入口曝光上报
     */
    private void reportActivityShow(ActivityPosition position, boolean isSpecial) {
        // Skipped until a room is bound. type is game, voice, or show for any other template, and
        // position is the layout state of the entry's floating slot.
        if (roomBean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(roomBean.anchorId));
        if (isGameTemplate()) {
            params.put("type", "game");
        } else if (isVoiceTemplate()) {
            params.put("type", "voice");
        } else {
            params.put("type", "show");
        }
        params.put("status", isLand ? "full" : "common");
        params.put("kind", isSpecial ? "special" : "normal");
        params.put("position", floatingLayoutManager.getLayoutState(position.getFloatingId()));
        params.put("activityID", String.valueOf(position.getId()));
        DataTrackerManager.getInstance().track("sys/pageshow/special_activity", params);
    }

    /**
     * 活动入口点击上报
     */
    private void reportActivityClick(ActivityPosition position, boolean isSpecial) {
        // Sends the same fields as the exposure report, under the click event name.
        if (roomBean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(roomBean.anchorId));
        if (isGameTemplate()) {
            params.put("type", "game");
        } else if (isVoiceTemplate()) {
            params.put("type", "voice");
        } else {
            params.put("type", "show");
        }
        params.put("status", isLand ? "full" : "common");
        params.put("kind", isSpecial ? "special" : "normal");
        params.put("position", floatingLayoutManager.getLayoutState(position.getFloatingId()));
        params.put("activityID", String.valueOf(position.getId()));
        DataTrackerManager.getInstance().track("usr/click/special_activity", params);
    }

    /**
     * 运营活动 icon show 上报
     */
    private void reportActivityListShow(List<ActivityPosition> activityPositionList) {
        // Reuses one params map: types is set for each position that has an activity type and
        // removed otherwise, so a value never carries over to the next report. Positions with id 0
        // are not reported; for example, ids 5, 0, 7 send two events.
        Map<String, String> params = new HashMap<>();
        params.put("status", isLand ? "full" : "half");
        for (int i = 0; i < activityPositionList.size(); i++) {
            if (activityPositionList.get(i).getId() != 0) {
                // 只上报有活动的 banner 位置的show
                if (!CommonUtil.isEmpty(activityPositionList.get(i).getActivityType())) {
                    params.put("types", activityPositionList.get(i).getActivityType());
                } else {
                    params.remove("types");
                }

                DataTrackerManager.getInstance().track("usr/show/live/operation/icon", params);

            }
        }
    }

    /**
     * 运营活动 icon click 上报
     */
    private void reportActivityTap(ActivityPosition position) {
        // Click report for operation icons. types is included only when the position has an
        // activity type.
        Map<String, String> params = new HashMap<>();
        params.put("status", isLand ? "full" : "half");
        if (!CommonUtil.isEmpty(position.getActivityType())) {
            params.put("types", position.getActivityType());
        }
        DataTrackerManager.getInstance().track("usr/click/live/operation/icon", params);
    }


    /**
     * 运营活动 icon 跳转
     */
    private void handleActivityJump(ActivityPosition position) {
        // Reports the tap, then branches on jump. Jump 1 opens the redirect URL, enriched with
        // room data when a room is bound: as a browser page for redirect 1, or as a URI for
        // redirect 2 and 5. Jump 0 posts the slot click. Jump 3 with redirect 1 opens the web
        // panel for the orientation. Any other jump or redirect value only reports.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        reportActivityTap(position);
        if (position.getJump() == 1) {
            String url = position.getRedirectUrl();
            if (roomBean != null && !TextUtils.isEmpty(position.getRedirectUrl())) {
                url = H5InfoUtil.buildH5Url(position.getRedirectUrl(), roomBean, 1);
            }
            if (position.getRedirect() == 1) {
                new PageDispatcher.Builder()
                        .setContext(getActivity())
                        .withString("url", !TextUtils.isEmpty(url) ? url : "")
                        .withString("title", position.getTitle())
                        .build()
                        .openPage(WebBrowserActivity.class);
                // The opened URL is marked for the web view collector.
                NiMoWebViewCollectorHelper.markPending(url);
            } else if (position.getRedirect() == 2 || position.getRedirect() == 5) {
                new PageDispatcher.Builder()
                        .setContext(getActivity())
                        .build()
                        .launchUri(Uri.parse(TextUtils.isEmpty(url) ? "" : url));
            }
        } else if (position.getJump() == 0) {
            clickOperationActivity(position.getFloatingId());
        } else if (position.getJump() == 3) {
            if (position.getRedirect() == 1) {
                // 进入活动中心H5
                if (CommonViewUtil.isActivityInvalid(getActivity())) {
                    return;
                }
                String url = position.getRedirectUrl();
                if (roomBean != null && !TextUtils.isEmpty(position.getRedirectUrl())) {
                    url = H5InfoUtil.buildH5Url(position.getRedirectUrl(), roomBean, 1);
                }
                if (isLand) {
                    NiMoMessageBus.getInstance().getOrCreateObservable("open_land_web_panel", String.class).post(url);
                } else {
                    NiMoMessageBus.getInstance().getOrCreateObservable("open_web_panel", String.class).post(url);
                }
            }
        }
    }

    /**
     * Exposure and click entry points share reportSpecialActivity and differ only in the event
     * name.
     */
    public void reportSpecialActivityShow(int floatingLayout) {
        reportSpecialActivity(floatingLayout, false);
    }

    public void reportSpecialActivityClick(int floatingLayout) {
        reportSpecialActivity(floatingLayout, true);
    }

    /**
     * Unlike reportActivityShow it sends no activity id, and kind is set only for slot 120.
     */
    private void reportSpecialActivity(int floatingId, boolean isClick) {
        if (roomBean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(roomBean.anchorId));
        if (isGameTemplate()) {
            params.put("type", "game");
        } else if (isVoiceTemplate()) {
            params.put("type", "voice");
        } else {
            params.put("type", "show");
        }
        params.put("status", isLand ? "full" : "common");
        if (floatingId == 120) {
            params.put("kind", "lottery");
        }
        params.put("position", floatingLayoutManager.getLayoutState(floatingId));
        DataTrackerManager.getInstance().track(isClick ? "usr/click/special_activity" : "sys/pageshow/special_activity", params);
    }

    public FloatingLayoutManager getFloatingLayoutManager() {
        return floatingLayoutManager;
    }

    /**
     * Landscape and portrait post the slot id on different channels.
     */
    private void clickOperationActivity(int floatingId) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        if (isLand) {
            NiMoMessageBus.getInstance().getOrCreateObservable("click_exclusive_activity", Integer.class).post(floatingId);
        } else {
            NiMoMessageBus.getInstance().getOrCreateObservable("click_operation_activity", Integer.class).post(floatingId);
        }
    }

    public void hideFloatingLayout(int floatLayoutType) {
        if (floatingLayoutManager != null) {
            floatingLayoutManager.hideFloatingLayout(floatLayoutType);
        }
    }

    public void showFloatingLayout(int floatLayoutType) {
        if (floatingLayoutManager != null) {
            floatingLayoutManager.showFloatingLayout(floatLayoutType);
        }
    }

    /**
     * Attaches observers and view models in a fixed order. groupUpViewModel, lotteryViewModel,
     * dailyRewardViewModel and operationActivitiesViewModel are created here, and initListener and
     * the event handlers use them unguarded afterwards. Vote cards are observed only in game
     * templates.
     */
    private void initCardHelpers() {
        refreshPickMeCard();
        initMatchBoostObservers();
        initLotteryObservers();
        refreshBoxGiftManager();
        refreshInteractiveGift();
        refreshClumpAward();
        refreshFortuneBag();
        refreshQuizCard();
        initDailyRewardObservers();
        initOperationObservers();
        observeLivingState();
        if (isGameTemplate()) {
            refreshVoteCard();
        }
        refreshRoomVoteCard();
        initGroupUpObservers();
        refreshLuckyTurnCard();
        refreshHappyShakeCard();
        refreshTurnCard();
        initFansObservers();
        refreshRobStarCard();
        refreshBirthdayCard();
    }

    /**
     * Rob star status is observed only in show and voice templates, although the helper is created
     * for all.
     */
    private void refreshRobStarCard() {
        if (isShowTemplate() || isVoiceTemplate()) {
            if (cardRobStarHelper != null) {
                cardRobStarHelper.observeRobStarStatus();
            }
        }
    }

    private void refreshBirthdayCard() {
        if (cardBirthdayHelper != null) {
            cardBirthdayHelper.observeData();
        }
    }

    private void refreshLuckyTurnCard() {
        if (cardLuckyTurnHelper != null) {
            cardLuckyTurnHelper.observeStatus();
        }
    }

    private void refreshHappyShakeCard() {
        if (cardHappyShakeHelper != null) {
            cardHappyShakeHelper.observeStatus();
        }
    }

    private void refreshVoteCard() {
        if (cardVoteHelper != null) {
            cardVoteHelper.observeVoteData();
        }
    }

    private void refreshTurnCard() {
        if (cardTurnHelper != null) {
            cardTurnHelper.observeTurnData();
        }
    }

    private void refreshRoomVoteCard() {
        if (cardRoomVoteHelper != null) {
            cardRoomVoteHelper.observeVoteData();
        }
    }

    /**
     * Slot 70 follows the share reward status: 1 or 2 shows it, and anything else, including null,
     * hides it. The layout is fetched, wired and tracked only on its first appearance. Countdown
     * and progress ticks apply only while it is visible.
     */
    private void initGroupUpObservers() {
        groupUpViewModel = ViewModelProviders.of(getActivity()).get(GroupUpViewModel.class);
        groupUpViewModel.getShareRewardLiveDataField().observe(this, new Observer<QueryShareRewardRsp>() {
            @Override
            public void onChanged(QueryShareRewardRsp queryShareRewardRsp) {
                if (queryShareRewardRsp != null && queryShareRewardRsp.status > 0 && queryShareRewardRsp.status < 3) {
                    if (groupUpLayout == null) {
                        DataTrackerManager.getInstance().track("sys/show/groupup_icon", null);
                        groupUpLayout = (GroupUpLayout) floatingLayoutManager.getFloatingView(70);
                        groupUpLayout.setRoomInfo(isLand, templateType);
                        groupUpLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DataTrackerManager.getInstance().track("usr/click/groupup_icon", null);
                                // A click first tries the result dialog. If nothing was shown, the
                                // group-up panel is requested instead.
                                if (!tryShowGroupUpResult(true)) {
                                    notifyGroupUpClicked();
                                }
                            }
                        });
                    }
                    if (groupUpLayout != null) {
                        floatingLayoutManager.showFloatingLayout(70);
                    }
                } else {
                    floatingLayoutManager.hideFloatingLayout(70);
                }
            }
        });
        groupUpViewModel.getCountdownLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                if (groupUpLayout != null && groupUpLayout.getVisibility() == View.VISIBLE) {
                    groupUpLayout.setCountdownText(aLong);
                }
            }
        });
        groupUpViewModel.getProgressLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (groupUpLayout != null && groupUpLayout.getVisibility() == View.VISIBLE) {
                    groupUpLayout.setProgress(integer);
                }
            }
        });
    }

    /**
     * Portrait instances always try; landscape ones only on a click with no result settled. With a
     * record, it marks the result settled, then shows the fail dialog for result type 1, the
     * winner dialog when a prize record matches the user id, or else the lose dialog, and returns
     * true. Without a record but with status 2, it queries the record and returns false so the
     * caller falls back. Each dialog clears the settled flag on dismiss.
     */
    private boolean tryShowGroupUpResult(boolean isClick) {
        if (groupUpViewModel != null && (!isLand || (isClick && !groupUpViewModel.isRewardSettled()))) {
            OpenLotteryRecordRsp rsp = groupUpViewModel.getOpenLotteryRecord();
            if (rsp != null) {
                groupUpViewModel.setRewardSettled(true);
                ArrayList<OpenLotteryPrizeRecord> vPrizeRecord = rsp.getVPrizeRecord();
                if (rsp.iResultType == 1) {
                    showGroupUpFailDialog();
                } else {
                    if (vPrizeRecord != null) {
                        for (int i = 0; i < vPrizeRecord.size(); i++) {
                            OpenLotteryPrizeRecord record = vPrizeRecord.get(i);
                            // For example, with prize records for users 4 and 9 and current user
                            // 9, the winner dialog opens for the second record and the method
                            // returns at once.
                            if (record.getLUid() == UserMgr.getInstance().getUdbUserId()) {
                                showWinnerDialog(record, rsp.lLeftTime);
                                return true;
                            }
                        }
                    }
                    showGroupUpLoseDialog(rsp, rsp.lLeftTime);
                }
                return true;
            } else {
                if (groupUpViewModel.getShareRewardLiveDataField() != null && groupUpViewModel.getShareRewardLiveDataField().getValue() != null) {
                    QueryShareRewardRsp queryShareRewardRsp = (QueryShareRewardRsp) groupUpViewModel.getShareRewardLiveDataField().getValue();
                    if (queryShareRewardRsp.status == 2) {
                        groupUpViewModel.queryOpenLotteryRecord();
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * left_time is the record's lLeftTime written as a decimal string.
     */
    private void reportGroupUpResult(String state, String leftTime) {
        Map<String, String> params = new HashMap<>();
        params.put("state", state);
        params.put("left_time", leftTime);
        DataTrackerManager.getInstance().track("sys/show/groupup_success_popup", params);
    }

    private void showGroupUpLoseDialog(OpenLotteryRecordRsp openLotteryRecordRsp, long leftTime) {
        reportGroupUpResult("notwin_gift", String.valueOf(leftTime));
        GroupUpEndResultDialog groupUpEndResultDialog = new GroupUpEndResultDialog(getActivity(), openLotteryRecordRsp);
        groupUpEndResultDialog.setStateListener(new BaseDialog.DialogShowStateListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                if (groupUpViewModel != null) {
                    groupUpViewModel.setRewardSettled(false);
                }
            }
        }).show();
    }

    private void showGroupUpFailDialog() {
        DataTrackerManager.getInstance().track("sys/show/groupup_fail_popup", null);
        GroupUpFailedDialog failedDialog = new GroupUpFailedDialog(getActivity());
        failedDialog.setStateListener(new BaseDialog.DialogShowStateListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                if (groupUpViewModel != null) {
                    groupUpViewModel.setRewardSettled(false);
                }
            }
        }).show();
    }

    private void showWinnerDialog(OpenLotteryPrizeRecord openLotteryPrizeRecord, long leftTime) {
        reportGroupUpResult("win_gift", String.valueOf(leftTime));
        WinnerDialog dialog = new WinnerDialog(getContext(), openLotteryPrizeRecord);
        dialog.show4().setOnDismissListener(new WinnerDialog.OnDismissListener() {
            @Override
            public void onDismiss2() {
                if (groupUpViewModel != null) {
                    groupUpViewModel.setRewardSettled(false);
                }
            }
        }).setOnShareClickListener(new WinnerDialog.OnShareClickListener() {
            @Override
            public void onShareClick() {
                DataTrackerManager.getInstance().track("usr/click/groupup_success_popup_share", null);
                // The share payload uses the current room's URL, share type 16 and source 6, plus
                // the first host room screenshot when its URL is non-empty.
                LivingShareEvent.ShareEventData data = new LivingShareEvent.ShareEventData();
                data.setLand(isLand);
                data.setShareType(16);
                data.setTitle(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.groupup_17));
                data.setShareUrl(LivingConstant.roomBaseUrl + LivingRoomManager.getInstance().getCurrentRoomId());
                data.setTemplateType(templateType);
                data.setFrom(6);
                List<HomeRoomScreenShotBean> roomScreenshots = ((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty()
                        .getPropertiesValue()).getRoomScreenshots();
                if (roomScreenshots != null && roomScreenshots.size() > 0
                        && !CommonUtil.isEmpty(roomScreenshots.get(0).getUrl())) {
                    data.setImageUrl(roomScreenshots.get(0).getUrl());
                }
                EventBusManager.postIfHasSubscriber(new LivingShareEvent(1013, data));
            }
        }).show();
    }

    /**
     * Landscape first posts FullScreenEvent 1001, then every orientation sends click_group_up.
     */
    private void notifyGroupUpClicked() {
        if (isLand) {
            EventBusManager.postIfHasSubscriber(new FullScreenEvent(1001, new FullScreenBean(false, true, false)));
        }
        NiMoMessageBus.getInstance().getOrCreateObservable("click_group_up", Boolean.class).post(Boolean.TRUE);
    }

    private void initFansObservers() {
        fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        fansViewModel.dayIntimateData.observe(this, new Observer<FansDayIntimateRsp>() {
            @Override
            public void onChanged(FansDayIntimateRsp rsp) {
                updateFanDay(rsp);
            }
        });
    }

    /**
     * Slot 240 is shown only when isFansDay is 1. The layout is fetched, styled and wired once.
     */
    private void updateFanDay(FansDayIntimateRsp rsp) {
        if (rsp != null && rsp.isFansDay == 1) {
            if (fanDayLayout == null) {
                fanDayLayout = (FanDayLayout) floatingLayoutManager.getFloatingView(240);
                fanDayLayout.setStyle(isLand, isShowTemplate() || isVoiceTemplate());
                fanDayLayout.setOnClickListener(LivingShowFloatViewFragment::onFanDayClick);
            }
            floatingLayoutManager.showFloatingLayout(240);
        } else {
            floatingLayoutManager.hideFloatingLayout(240);
        }
    }

    private static void onFanDayClick(View view) {
        NiMoMessageBus.getInstance().getOrCreateObservable("click_fanday", Boolean.class).post(Boolean.TRUE);
    }

    private void refreshQuizCard() {
        if (cardQuizHelper != null) {
            cardQuizHelper.observeQuizList();
        }
    }

    private void refreshFortuneBag() {
        if (fortuneBagManager != null) {
            fortuneBagManager.observeData();
        }
    }

    private void refreshClumpAward() {
        if (familyClumpAwardManager != null) {
            familyClumpAwardManager.observeClumpData();
        }
    }

    private void refreshInteractiveGift() {
        if (interactiveGiftManager != null) {
            interactiveGiftManager.observeViewModel();
        }
    }

    /**
     * Called from initViews before any room is bound, so the room id passed here is 0.
     */
    private void refreshBoxGiftManager() {
        if (boxGiftManager != null) {
            boxGiftManager.bindRoom(templateType, roomId);
        }
    }

    private void refreshPickMeCard() {
        if (pickMeCardHelper != null) {
            pickMeCardHelper.bindViewModel();
        }
    }

    /**
     * Slot 180 is shown only when both the match id and round id are positive. The layout is
     * recast, styled and given a click listener on every qualifying emission, and clicks go to the
     * land or portrait web channel.
     */
    private void initMatchBoostObservers() {
        if (boxGiftViewModel == null) {
            boxGiftViewModel = ViewModelProviders.of(getActivity()).get(BoxGiftViewModel.class);
        }
        boxGiftViewModel.matchBoostLiveData.observe(this, new Observer<GetActivityHelpDataRsp>() {
            @Override
            public void onChanged(GetActivityHelpDataRsp getActivityHelpDataRsp) {
                if (getActivityHelpDataRsp != null && getActivityHelpDataRsp.lMatchId > 0 && getActivityHelpDataRsp.lRoundId > 0) {
                    showFloatingLayout(180);
                    matchBoostLayout = (MatchBoostLayout) floatingLayoutManager.getFloatingView(180);
                    matchBoostLayout.setStyleType(isLand);
                    matchBoostLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isLand) {
                                NiMoMessageBus.getInstance().getOrCreateObservable("match_boost_web_land", Integer.class).post(1);
                            } else {
                                NiMoMessageBus.getInstance().getOrCreateObservable("match_boost_web", Integer.class).post(1);
                            }
                        }
                    });
                } else {
                    hideFloatingLayout(180);
                }
            }
        });
    }

    /**
     * Wires the lottery slot. Events decide visibility through updateEvent; countdown ticks show
     * as minutes and seconds while positive; a timeout posts event 1032 and re-evaluates with
     * null; loading resets the hint.
     */
    private void initLotteryObservers() {
        lotteryViewModel = ViewModelProviders.of(getActivity()).get(LotteryViewModel.class);
        lotteryViewModel.getLotteryEvent().observe(this, new Observer<LotteryEventData>() {
            @Override
            public void onChanged(LotteryEventData lotteryEventData) {
                if (lotteryLayout != null && lotteryLayout.updateEvent(lotteryEventData)) {
                    showFloatingLayout(120);
                    reportSpecialActivityShow(120);
                    // Only an active event (status 1) starts the countdown, using its lCountDown
                    // as given.
                    if (lotteryEventData != null && lotteryEventData.iEventStatus == 1) {
                        lotteryViewModel.startCountDown(lotteryEventData.lCountDown);
                    }
                } else {
                    hideFloatingLayout(120);
                }
            }
        });
        lotteryViewModel.getCountDown().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                if (lotteryLayout != null) {
                    if (aLong > 0) {
                        lotteryLayout.setCountDownText(TimeUtils.formatMinutesSecondsUtc(aLong));
                    } else {
                        lotteryLayout.setEndedText();
                    }
                }
            }
        });
        lotteryViewModel.getTimeout().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean timeout) {
                if (timeout && lotteryLayout != null) {
                    EventBusManager.postIfHasSubscriber(new EventCenter<>(1032));
                    if (lotteryLayout.updateEvent(null)) {
                        showFloatingLayout(120);
                        reportSpecialActivityShow(120);
                    } else {
                        hideFloatingLayout(120);
                    }
                }
            }
        });
        lotteryViewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (lotteryLayout != null) {
                    lotteryLayout.updateHintState(false);
                }
            }
        });
    }

    /**
     * Chest clicks open the daily reward. Each bean update shows or hides slot 0, pushes the bean
     * into the layout, and tracks a box exposure. Countdown text flows through
     * updateTreasureCountdown.
     */
    private void initDailyRewardObservers() {
        if (treasureChestLayout != null) {
            treasureChestLayout.setOnClickListener(LivingShowFloatViewFragment.this::onTreasureChestClick);
        }
        dailyRewardViewModel = ViewModelProviders.of(getActivity()).get(DailyRewardViewModel.class);
        dailyRewardViewModel.getTreasureBeanLiveData().observe(this, new Observer<LivingTreasureBean>() {
            @Override
            public void onChanged(LivingTreasureBean treasureBean) {
                if (treasureChestLayout == null) {
                    return;
                }
                if (treasureBean == null || !ABTestManager.getInstance().isVersionAllowed()) {
                    hideFloatingLayout(0);
                } else {
                    showFloatingLayout(0);
                    treasureChestLayout.setLivingTreasureBean(treasureBean);
                    treasureChestLayout.refreshChestState();
                    if (showDailyReward) {
                        showDailyReward = false;
                        openDailyReward();
                        LivingRoomManager.getInstance().setLandscape(false);
                    }
                    HashMap<String, String> params = new HashMap<>();
                    params.put("udbid", "" + LivingRoomManager.getInstance().getCurrentAnchorId());
                    params.put("login", UserMgr.getInstance().hasUserInfo() ? "1" : "0");
                    params.put("get", treasureBean.chestCount > 0 ? "1" : "0");
                    // status is show for the show template, otherwise horizontal or vertical from
                    // isLand.
                    params.put("status", isShowTemplate() ? "show" : isLand ? "horizontal" : "vertical");
                    DataTrackerManager.getInstance().track("sys/pageshow/box", params);
                }

            }
        });
        dailyRewardViewModel.getCountDownTextLiveData().observe(this, timeStr -> updateTreasureCountdown((String) timeStr));
    }

    /**
     * Always posts event 49 first. When the login A/B switch is on and nobody is logged in, it
     * asks for login with 4003 and stops. Otherwise it opens the daily reward and closes the coin
     * box tooltip.
     */
    private void onTreasureChestClick(View v) {
        boolean treasureLoginTest = ABTestManager.getInstance().isTreasureBoxLoginEnabled();

        EventBusManager.postIfHasSubscriber(new EventCenter<>(49));

        if (treasureLoginTest && !UserMgr.getInstance().hasUserInfo()) {
            EventBusManager.postIfHasSubscriber(new RewardToLoginEvent(4003));
            return;
        }

        if (roomBean == null && isLand) {
            roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        }

        openDailyReward();
        hideCoinBoxTooltip();

    }

    /**
     * Turns the activity list into slots. Map key 3 goes to GiftSdk, the first entry of key 4
     * becomes sign-in slot 80, key 16 fills slots from 280, key 1 fills slots from 300, and the
     * first entry of key 1000 may open a web panel. A null response only clears the gift
     * positions.
     */
    private void initOperationObservers() {
        operationActivitiesViewModel = ViewModelProviders.of(requireActivity()).get(OperationActivitiesViewModel.class);
        operationActivitiesViewModel.activityList.observe(this, new Observer<RoomActivityListRsp>() {
            @Override
            public void onChanged(RoomActivityListRsp rsp) {
                if (rsp == null) {
                    GiftSdk.onActivityPositionUpdated(null);
                } else {
                    List<ActivityPosition> giftList = rsp.getPositionListMap().get(3);
                    List<ActivityPosition> topList = rsp.getPositionListMap().get(1);
                    List<ActivityPosition> bottomList = rsp.getPositionListMap().get(4);
                    List<ActivityPosition> popupList = rsp.getPositionListMap().get(1000);
                    List<ActivityPosition> bottomPollList = rsp.getPositionListMap().get(16);
                    //粉条活动预拉取
                    if (giftList != null) {
                        GiftSdk.onActivityPositionUpdated(giftList);
                    }
                    ActivityPosition bottomSigninActivity = null;
                    if (bottomList != null && bottomList.size() > 0) {
                        bottomSigninActivity = bottomList.get(0);
                    }
                    if (bottomSigninActivity != null && bottomSigninActivity.getId() > 0) {
                        bottomSigninActivity.setFloatingId(80);
                        ActivityLayout activityLayout = (ActivityLayout) floatingLayoutManager.getFloatingView(80);
                        activityLayout.bind(bottomSigninActivity,
                                isLand || isShowTemplate() || isVoiceTemplate(),
                                new ActivityLayout.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, Object object) {
                                        if (object instanceof ActivityPosition) {
                                            // 进入签到H5页面
                                            ActivityPosition position = (ActivityPosition) object;
                                            reportActivityClick(position, true);
                                            handleActivityJump(position);
                                        }
                                    }
                                });
                        reportActivityShow(bottomSigninActivity, true);
                        showFloatingLayout(80); // 签到活动不设置倒计时
                    }
                    // Only slot 280 is hidden before refilling. For example, a list of a, an id-0
                    // entry and c shows slots 280 and 282 and skips 281.
                    floatingLayoutManager.hideFloatingLayout(280);
                    if (bottomPollList != null && bottomPollList.size() > 0) {
                        for (int i = 0; i < bottomPollList.size(); i++) {
                            ActivityPosition position = bottomPollList.get(i);
                            if (position.getId() == 0) {
                                continue;
                            }
                            int index = i + 280;
                            ActivityLayout activityLayout = (ActivityLayout) floatingLayoutManager.getFloatingView(index);
                            position.setFloatingId(index);
                            activityLayout.bind(position, isLand || isShowTemplate() || isVoiceTemplate(), new ActivityLayout.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, Object object) {
                                    if (object instanceof ActivityPosition) {
                                        ActivityPosition position = (ActivityPosition) object;
                                        reportActivityClick(position, false);
                                        // When gift sending is possible, the click opens gift
                                        // selection instead of jumping.
                                        if (getActivity() != null) {
                                            MixiLiveSendGiftViewModel mixiGiftViewModel = ViewModelProviders.of(getActivity()).get(MixiLiveSendGiftViewModel.class);
                                            if (mixiGiftViewModel.getCanSendGift().getValue() != null && mixiGiftViewModel.getCanSendGift().getValue()) {
                                                mixiGiftViewModel.getGiftSelection().setValue(new ShowDialogData(true));
                                                return;
                                            }
                                            handleActivityJump(position);
                                        }
                                    }
                                }
                            });
                            // A positive countDown is formatted as time of day; zero or less
                            // clears the text.
                            long countDown = position.countDown;
                            if (countDown > 0) {
                                activityLayout.setCountdownText(TimeUtils.formatTimeOfDayUtc(countDown));
                            } else {
                                activityLayout.setCountdownText("");
                            }
                            reportActivityShow(position, false);
                            showFloatingLayout(index);
                        }
                    }

                    if (topList != null && topList.size() > 0) {
                        reportActivityListShow(topList);
                        for (int i = 0; i < topList.size(); i++) {
                            ActivityPosition position = topList.get(i);
                            if (position.getId() == 0) {
                                continue;
                            }
                            int index = i + 300;
                            ActivityLayout activityLayout = (ActivityLayout) floatingLayoutManager.getFloatingView(index);
                            position.setFloatingId(index);
                            activityLayout.bind(position, isLand || isShowTemplate() || isVoiceTemplate(), new ActivityLayout.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, Object object) {
                                    if (object instanceof ActivityPosition) {
                                        ActivityPosition position = (ActivityPosition) object;
                                        reportActivityClick(position, false);

                                        handleActivityJump(position);
                                    }
                                }
                            });
                            long countDown = position.countDown;
                            if (countDown > 0) {
                                activityLayout.setCountdownText(TimeUtils.formatTimeOfDayUtc(countDown));
                            } else {
                                activityLayout.setCountdownText("");
                            }
                            reportActivityShow(position, false);
                            showFloatingLayout(index);
                            // Each shown top entry's redirect URL is queued for web preloading.
                            WebPreLoadManager.INSTANCE.enqueueUrl(position.redirectUrl);
                        }
                    }
                    if (popupList != null && popupList.size() > 0) {
                        ActivityPosition position = popupList.get(0);
                        if (position != null && !TextUtils.isEmpty(position.redirectUrl)) {
                            // The popup opens once per room: the stored value is compared with
                            // roomId and replaced by it, so a later list for the same room does
                            // not open it again. For example, stored 0 and room 42 opens the popup
                            // and stores 42.
                            if (operationActivitiesViewModel.getPollInterval() != roomId) {
                                operationActivitiesViewModel.setPollInterval(roomId);
                                openWebPanel(position.redirectUrl);
                                // When the popup's channel equals the configured rocket game
                                // channel, the rocket card is shown too.
                                if (position.gameChannelId == ((Integer) AppConfig.rocketGameChannelId.get()).intValue()) {
                                    cardRocketGameHelper.showRocketGameCard(position.redirectUrl);
                                }
                            }

                        }
                    }
                }
            }
        });
        // Slot 1 shows the birthday entry when code is 0 and status is 1. Clicks post slot 1
        // through clickOperationActivity.
        operationActivitiesViewModel.birthdayEntry.observe(this, new Observer<BirthdayActivityEntryRsp>() {
            @Override
            public void onChanged(BirthdayActivityEntryRsp response) {
                if (response != null && response.code == 0 && response.status == 1) {
                    BirthdayLayout birthdayLayout = (BirthdayLayout) floatingLayoutManager.getFloatingView(1);
                    birthdayLayout.updateState(isLand, isShowTemplate() || isVoiceTemplate());
                    birthdayLayout.setOnClickListener(v -> clickOperationActivity(1));
                    showFloatingLayout(1);
                } else {
                    hideFloatingLayout(1);
                }
            }
        });
    }

    /**
     * Every live-playing change makes the manager refresh all its layouts.
     */
    private void observeLivingState() {
        addDisposable(LivingRoomManager
                .getInstance()
                .getLivePlayingProperty()
                .subscribe(result -> {
                    if (floatingLayoutManager != null) {
                        floatingLayoutManager.refreshLayouts();
                    }
                }));
    }

    /**
     * Stops when the activity is invalid or the slide direction reads -1. Otherwise it posts to
     * the land or portrait web panel channel.
     */
    private void openWebPanel(String url) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        int slideDirection = LivingRoomManager.getInstance().getSlideDirection();
        if (slideDirection == -1) return;

        if (isLand) {
            NiMoMessageBus.getInstance().getOrCreateObservable("open_land_web_panel", String.class).post(url);
        } else {
            NiMoMessageBus.getInstance().getOrCreateObservable("open_web_panel", String.class).post(url);
        }
    }

    public void dismissDailyReward() {
        NiMoMessageBus.getInstance().getOrCreateObservable("dismiss_daily_reward", Boolean.class).post(Boolean.TRUE);
    }

    /**
     * Fills roomBean from the host room when it is missing, then posts the open request on the
     * land or portrait channel.
     */
    public void openDailyReward() {
        if (roomBean == null) {
            roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        }
        if (isLand) {
            NiMoMessageBus.getInstance().getOrCreateObservable("click_land_daily_reward", Boolean.class).post(Boolean.TRUE);
        } else {
            NiMoMessageBus.getInstance().getOrCreateObservable("click_daily_reward", Boolean.class).post(Boolean.TRUE);
        }
    }

    public View getPanel() {
        return panel;
    }

    /**
     * Shows or hides the ad host. Does nothing before the view exists or when the layout lacks it.
     */
    public void setFloatAdVisible(boolean visible) {
        if (rootView == null) {
            return;
        }
        View floatAd = rootView.findViewById(R.id.fl_float_ad);
        if (floatAd != null) {
            floatAd.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void showFloatAdFragmentDefault() {
        showFloatAd(LivingFloatAdFragment.create(false));
    }

    /**
     * After the node animation, the coin guide is considered only for a visible chest in a
     * portrait game-template instance with tips enabled.
     */
    @Override
    protected void onNodeAnimationEnd() {
        if (treasureChestLayout != null && treasureChestLayout.getVisibility() == View.VISIBLE && !isLand && templateType == 1 && showGameTips) {
            showCoinBoxGuide();
        }
    }

    @Override
    public Animator createNodeAnimator(View dismissNode, boolean show) {
        // Both branches call createHorizontalSlide and differ only in the show flag they pass on.
        return show ? LivingNoteVisible.createHorizontalSlide(dismissNode, true, null) : LivingNoteVisible.createHorizontalSlide(dismissNode, false, null);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public LivingNoteType getType() {
        return LivingNoteType.Base;
    }
}
