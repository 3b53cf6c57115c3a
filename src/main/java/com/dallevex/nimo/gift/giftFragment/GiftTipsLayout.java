/*
 * A vertical strip of contextual banners sits under the gift panel and shows at most one
 * gift-specific tip for the current gift and tab. Nearly every banner lives in a ViewStub that is
 * inflated the first time it is needed; later calls only switch its visibility and rebind its
 * data. updateGiftTips is the main entry point. It hides everything, then chooses a banner from
 * the tab type, the room type and the gift's play type, and each show method wires clicks either
 * to the ActionListener or to web pages opened through GiftManager. Callers inject view models,
 * listeners, room type and noble or SVIP info through the setters. When no tab-level banner is
 * visible, refreshTipsVisibility brings up the generic entrances (gift wall, new-user lottery and
 * activity entrance).
 */
package com.dallevex.nimo.gift.giftFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.common.utils.WupParser;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.views.widget.CenterAlignImageSpan;
import com.dallevex.nimogameassist.view.MarqueeTextView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.gift.GiftAnchorPkHelper;
import com.dallevex.nimo.gift.GiftMultiSendHelper;
import com.dallevex.nimo.gift.GiftReporter;
import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.gift.api.IGiftEvent;
import com.dallevex.nimo.gift.api.info.GiftUserCardInfo;
import com.dallevex.nimo.gift.api.info.GiftWebPageInfo;
import com.dallevex.nimo.gift.api.info.RoomInfo;
import com.dallevex.nimo.gift.constant.GiftConstant;
import com.dallevex.nimo.gift.manager.GiftAbTestManager;
import com.dallevex.nimo.gift.manager.GiftManager;
import com.dallevex.nimo.gift.manager.GiftSelected;
import com.dallevex.nimo.gift.utils.H5InfoUtil;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.gift.view.AudioListView;
import com.dallevex.nimo.gift.view.DoubleMonthTaskTipsLayout;
import com.dallevex.nimo.gift.view.ElfTreasureProgressView;
import com.dallevex.nimo.gift.view.GiftTreasureDialog;
import com.dallevex.nimo.gift.view.GuardGiftTipsLayout;
import com.dallevex.nimo.gift.view.MultiUserListView;
import com.dallevex.nimo.gift.view.RoyalGiftTipsView;
import com.dallevex.nimo.gift.view.TeamPkGroupView;
import com.dallevex.nimo.gift.view.TeamPkListView;
import com.dallevex.nimo.gift.view.UpgradeGiftsLayout;
import com.dallevex.nimo.gift.view.UserLevelProgressView;
import com.dallevex.nimo.gift.viewmodel.CustomGiftViewModel;
import com.dallevex.nimo.gift.viewmodel.ElfTreasureViewModel;
import com.dallevex.nimo.gift.viewmodel.FirstChargeViewModel;
import com.dallevex.nimo.gift.viewmodel.FortunePoolViewModel;
import com.dallevex.nimo.gift.viewmodel.PackageViewModel;
import com.dallevex.nimo.gift.viewmodel.RandomGiftViewModel;
import com.dallevex.nimo.gift.viewmodel.ShowLoveViewModel;
import com.dallevex.nimo.gift.viewmodel.UserLevelViewModel;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolRsp;
import com.calnorel.wup.giftlist.ActivityGiftInfo;
import com.calnorel.wup.giftlist.GetCustomizeGiftProgressRsp;
import com.calnorel.wup.giftlist.GetRandomEffectProgressRsp;
import com.calnorel.wup.giftlist.WeekStarGiftInfo;
import com.calnorel.wup.giftreportbase.CPGiftRecord;
import com.duowan.NimoStreamer.LinkMicUserInfo;
import com.calnorel.wup.nimo_buss.ActivityPosition;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.entity.jce.GiftPlay;
import com.calnorel.wup.nimobase.GiftTab;
import com.calnorel.wup.noble.GetNobleInfoRsp;
import com.calnorel.wup.svipservant.GetSVipInfoRsp;
import com.calnorel.wup.userlevelservant.UserLevetExpAddReq;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The layout holds one ViewStub per banner kind plus a few helper objects that wrap their own
 * stubs. Visibility is the only state that moves between calls, so whoever calls updateGiftTips
 * decides which single banner is on screen.
 */
public class GiftTipsLayout extends LinearLayout {

    /**
     * Each stub field is paired with a view field. Once the stub is inflated, the view field holds
     * the result, so a null view field means that banner has never been shown and needs no hiding.
     */
    private ViewStub beanGiftStub;
    private ViewStub luckyGiftStub;
    private ViewStub guardianGiftStub;
    private View eggGiftView;
    private View luckyBoxView;
    private ViewStub diamondGiftStub;
    private ViewStub giftTreasureStub;
    private View diamondGiftView;

    /**
     * May be null. Most click handlers check it, but the two record buttons call it directly, so
     * setListener must run before those buttons can be tapped.
     */
    ActionListener listener;
    private View beanGiftView;

    private ViewStub oneDiamondIconStub;
    private ViewStub giftWallIconStub;

    private ViewStub activityGiftStub;
    private View activityGiftView;
    private View sendGiftEntranceView;
    private View newUserLotteryView;
    private View activityEntranceView;
    private ViewStub commonActivityStub;

    private ViewStub interGiftStub;
    private View interGiftView;

    private ViewStub heartGiftStub;
    private View heartGiftView;
    private ViewStub contributeGiftStub;
    private View contributeGiftView;

    private ViewStub birthdayGiftStub;
    private View anniversaryGiftView;

    private ViewStub weekStar2Stub;
    private View weekStar2View;

    private ViewStub fortuneTabStub;
    private View fortuneTabView;

    private ViewStub svipGiftStub;
    private View svipView;
    /**
     * Read only when the SVIP detail link is tapped; setSvipInfo stores it and refreshes nothing.
     */
    private GetSVipInfoRsp svipInfo;

    private ViewStub starGiftStub;
    private View starGiftView;

    private ViewStub ridiculeGiftStub;
    private View ridiculeGiftView;

    private GuardGiftTipsLayout guardGiftLayout;

    private ViewStub upgradeGiftStub;
    private UpgradeGiftsLayout upgradeGiftsLayout;

    private ViewStub doubleMonthTaskStub;
    private DoubleMonthTaskTipsLayout doubleMonthTaskLayout;

    private ViewStub envelopeGiftStub;
    private View envelopeView;

    private ViewStub familyStub;/*家族*/
    private View familyView;

    private UserLevelViewModel userLevelViewModel;
    private ViewStub userLevelStub;
    private UserLevelProgressView userLevelProgressView;

    private ElfTreasureViewModel elfTreasureViewModel;
    private ViewStub elfTreasureStub;
    private ElfTreasureProgressView elfTreasureProgressView;

    private ViewStub royalTipsStub;
    private RoyalGiftTipsView royalGiftTipsView;
    /**
     * Kept so the royal and user-level banners can be bound with it whenever they are shown,
     * including after a later setNobleInfo call.
     */
    private GetNobleInfoRsp nobleInfo;

    private ViewStub audioListStub;
    private AudioListView audioListView;

    private ViewStub audienceListStub;//观众连麦list
    private MultiUserListView audienceListView;

    private ViewStub teamPkListStub;
    private TeamPkListView teamPkListView;

    private ViewStub teamPkGroupStub;
    private TeamPkGroupView teamPkGroupView;

    /**
     * The banner container's background and top padding are cleared while the team PK group view
     * shows and restored in hideAllTips.
     */
    private FrameLayout bannerLayout;
    /**
     * Stored so it can be attached to the user-level view when that view is inflated later;
     * setUserLevelListener also pushes it to an already inflated view.
     */
    Function0 userLevelListener;
    Function1 royalTipsListener;
    /**
     * Compared against 1, 2 and 3: 3 gives the audio list precedence, 2 enables the audience list
     * and team PK views, and 1 and 2 choose the report type string.
     */
    private int roomType;

    /**
     * The helper objects below are built once in initViews around their own stubs. hideAllTips
     * calls hide on each of them without a null check, so they are expected to exist for the life
     * of the view.
     */
    private ShowLoveGiftTips showLoveTips;

    Function0 elfTreasureListener;
    /**
     * Read without a null check in showRandomGiftTips, so it must be set before a gift whose play
     * type is 19 is dispatched.
     */
    private RandomGiftViewModel randomGiftViewModel;

    private ShowWorldCupTips worldCupTips;
    private ShowCuttlefishTips cuttlefishTips;

    private RandomGiftTips randomGiftTips;
    private FortuneGiftTips fortuneGiftTips;
    private CustomGiftTips customGiftTips;
    /**
     * Read without a null check in showCustomizeTips, so it must be set before any gift with a
     * positive customize UID is dispatched.
     */
    private CustomGiftViewModel customGiftViewModel;
    /**
     * Assigned only when the diamond stub is inflated; until then setDiamondPoolNum does nothing.
     */
    private TextView diamondPoolText;
    private FortunePoolViewModel mFortunePoolViewModel;

    /**
     * Read without a null check in refreshTipsVisibility whenever the new first-recharge lottery
     * test flag is on.
     */
    private FirstChargeViewModel firstChargeViewModel;

    private OnActivityEntranceClickListener activityEntranceListener_;

    /**
     * Handed to the audience list only at the moment that list is inflated, and also consulted in
     * updateGiftTips to decide whether the list is shown.
     */
    private GiftMultiSendHelper multiSendHelper;
    private ActivityPosition activityPosition;

    /**
     * All three constructors delegate to initViews, so inflation-time and code-time construction
     * build the same tree.
     */
    public GiftTipsLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public GiftTipsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GiftTipsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the shared layout into this view and caches every stub. The helper objects are
     * created here too, which is why hideAllTips can call them unconditionally.
     */
    private void initViews(Context context) {
        View.inflate(context, R.layout.living_room_gift_tips_layout, this);
        setOrientation(LinearLayout.VERTICAL);
        // Clipping is disabled on both children and padding so banner content can draw outside its
        // own bounds.
        setClipChildren(false);
        setClipToPadding(false);

        bannerLayout = (FrameLayout) findViewById(R.id.fl_banner);
        upgradeGiftStub = (ViewStub) findViewById(R.id.view_stub_upgrade_gift);
        beanGiftStub = (ViewStub) findViewById(R.id.view_stub_bean_gift);
        guardianGiftStub = (ViewStub) findViewById(R.id.view_stub_guardian_gift);
        luckyGiftStub = (ViewStub) findViewById(R.id.view_stub_lucky_gift);
        diamondGiftStub = (ViewStub) findViewById(R.id.view_stub_diamond_gift);
        giftTreasureStub = (ViewStub) findViewById(R.id.view_stub_gift_treasure);
        activityGiftStub = (ViewStub) findViewById(R.id.view_stub_activity_gift);
        interGiftStub = (ViewStub) findViewById(R.id.view_stub_inter_gift_tips);
        starGiftStub = (ViewStub) findViewById(R.id.view_stub_star_gift_tips);
        weekStar2Stub = (ViewStub) findViewById(R.id.view_stub_week_star2);
        oneDiamondIconStub = (ViewStub) findViewById(R.id.view_stub_one_diamond_icon);
        commonActivityStub = (ViewStub) findViewById(R.id.view_stub_common_activity);
        giftWallIconStub = (ViewStub) findViewById(R.id.view_stub_gift_wall_icon);
        familyStub = (ViewStub) findViewById(R.id.view_stub_tips_family);
        audioListStub = (ViewStub) findViewById(R.id.view_stub_audio_list_view);
        audienceListStub = (ViewStub) findViewById(R.id.view_stub_audience_list_view);
        teamPkListStub = (ViewStub) findViewById(R.id.view_stub_team_pk_list_view);
        teamPkGroupStub = (ViewStub) findViewById(R.id.view_stub_team_pk_group_view);
        royalTipsStub = (ViewStub) findViewById(R.id.view_stub_royal_tips);
        userLevelStub = (ViewStub) findViewById(R.id.view_stub_user_level);
        elfTreasureStub = (ViewStub) findViewById(R.id.view_stub_elf_treasure);
        svipGiftStub = (ViewStub) findViewById(R.id.view_stub_svip_gift);
        heartGiftStub = (ViewStub) findViewById(R.id.view_stub_heart_gift);
        contributeGiftStub = (ViewStub) findViewById(R.id.view_stub_contribute_gift);
        birthdayGiftStub = (ViewStub) findViewById(R.id.view_stub_birthday_gift);
        fortuneTabStub = (ViewStub) findViewById(R.id.view_stub_fortune_tab);
        ridiculeGiftStub = (ViewStub) findViewById(R.id.view_stub_ridicule_gift);
        envelopeGiftStub = (ViewStub) findViewById(R.id.view_stub_envelope_gift);
        doubleMonthTaskStub = (ViewStub) findViewById(R.id.view_stub_double_month_task_gift);

        // Each helper receives its stub directly and decides on its own when to inflate it; this
        // class only calls show, hide and setters on it.
        showLoveTips = new ShowLoveGiftTips((ViewStub) findViewById(R.id.view_stub_tips_show_love));
        worldCupTips = new ShowWorldCupTips((ViewStub) findViewById(R.id.view_stub_world_cup));
        cuttlefishTips = new ShowCuttlefishTips((ViewStub) findViewById(R.id.view_stub_lucky_cuttlefish));
        randomGiftTips = new RandomGiftTips((ViewStub) findViewById(R.id.view_stub_random_gift));
        customGiftTips = new CustomGiftTips((ViewStub) findViewById(R.id.view_stub_customize_gift));
        fortuneGiftTips = new FortuneGiftTips((ViewStub) findViewById(R.id.view_stub_fortune_gift));

        bannerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
//                防止穿透
            }
        });
        // The record row is made visible and wired only when the device type is 3; on any other
        // device type it keeps its layout visibility and has no click listeners.
        if (NiMoAppApi.getDeviceType() == 3) {
            findViewById(R.id.layout_record_for_streamer).setVisibility(VISIBLE);

            findViewById(R.id.iv_record_fans).setOnClickListener(this::onRecordFansClick);
            findViewById(R.id.iv_record_gift).setOnClickListener(this::onRecordGiftClick);
        }
    }

    /**
     * Sends RECORD_FANS with no payload. It does not call dismiss, unlike most entrance clicks.
     */
    private void onRecordFansClick(View view) {
        listener.onAction(ActionType.RECORD_FANS, null);
    }

    private void onRecordGiftClick(View view) {
        listener.onAction(ActionType.RECORD_GIFT, null);
    }

    /**
     * Chooses and shows at most one gift banner. It starts by hiding every banner, then checks
     * tab-type banners, the audio list and team PK views, and finally walks a priority chain on
     * the gift fields. Early returns skip the treasure visibility event and the generic-entrance
     * refresh at the end, so those run only when the gift chain is reached with a non-null gift.
     */
    public void updateGiftTips(GiftItem gift, boolean fromNumberPanel, GiftTab tab) {
        hideAllTips();

        // True only when the given tab has the same id as the globally selected tab. For example,
        // if tab 12 is passed while tab 12 is selected, the tab-type banners below are skipped and
        // the gift chain decides instead.
        boolean selectTab = tab != null && GiftSelected.getInstance().getSelectedTab() != null && tab.iTabId == GiftSelected.getInstance().getSelectedTab().iTabId;

        // A tab of type 4 that is not the selected tab shows only the world cup banner; the
        // generic entrances are hidden explicitly because hideAllTips does not touch the lottery
        // view.
        if (tab != null && tab.iTabType == 4 && !selectTab) {
            setSendGiftEntranceVisible(false);
            setNewUserLotteryVisible(false);

            worldCupTips.show(tab);
            return;
        }

        // In room type 3, once the audio list has been inflated it is the only thing shown, and it
        // returns before the tab-type 5, 6 and 7 checks, so those banners never appear there.
        if (audioListView != null && roomType == 3) {
            audioListView.setVisibility(VISIBLE);
            return;
        }

        // Tab types 5 and 6 share one banner view; only the images, colours and texts differ
        // between the birthday and anniversary versions.
        if (tab != null && (tab.iTabType == 5 || tab.iTabType == 6) && !selectTab) {

            setSendGiftEntranceVisible(false);
            setNewUserLotteryVisible(false);

            if (tab.iTabType == 5) {
                showBirthdayTips(tab);
            } else {
                showAnniversaryTips(tab);
            }
            return;
        }

        // A tab of type 7 shows the fortune tab banner with its background image and link.
        if (tab != null && tab.iTabType == 7 && !selectTab) {

            setSendGiftEntranceVisible(false);
            setNewUserLotteryVisible(false);

            showFortuneTab(tab);
            return;
        }

        // The audience list is shown without returning, so a gift banner from the chain below can
        // appear alongside it.
        if (audienceListView != null && roomType == 2 && multiSendHelper != null && multiSendHelper.isEnabled()) {
            audienceListView.setVisibility(VISIBLE);
        }

        // Applies only to cross-room gifts in room type 2 while the PK helper reports state two or
        // five.
        if (roomType == 2 && gift != null && gift.iCrossRoom == 1 && GiftAnchorPkHelper.INSTANCE.isStateTwoOrFive()) {
            // In state five a gift with play type 26 shows the group view and returns, which also
            // skips the visibility event and the entrance refresh at the end.
            if (GiftAnchorPkHelper.INSTANCE.isStateFive() && gift.tGiftPlay != null && gift.tGiftPlay.iPlay == 26) {
                showTeamPkGroup();
                return;
            }

            // The team PK list appears only when the user holds none of this gift in the package,
            // for example an amount of 0 for the selected gift id. Execution continues, so a gift
            // banner can also show.
            if (PackageViewModel.getPackageModel().getAmountByGiftId(gift.getIGiftId()) == 0) {
                showTeamPkList();
            }
        }

        // heartId stays 0 when no gift event is registered, and the heart branch below also
        // requires heartId greater than 0, so no gift can match it in that case.
        IGiftEvent event = GiftManager.Companion.getInstance().getGiftEvent();
        int heartId = 0;
        if (event != null) {
            heartId = event.getHeartGiftId();
        }
        // A null gift leaves every gift banner hidden and also skips the event post and the
        // entrance refresh.
        if (gift != null) {
            boolean goldBeanGameEnable = event != null && event.isGoldBeanGameEnable();

            GiftPlay tGiftPlay = gift.tGiftPlay;
            // The first matching condition wins. For example, a gift whose play type is 6 but
            // whose customize UID is positive shows the custom tips, not the diamond pool, because
            // the UID check comes earlier.
            if (tGiftPlay != null && tGiftPlay.iPlay == 28) {
                showEnvelopeTips(gift);
            } else if (tGiftPlay != null && tGiftPlay.iPlay == 19) {
                showRandomGiftTips(gift);
            } else if (gift.lCustomizeUID > 0) {
                showCustomizeTips(gift);
            } else if (gift.lTitleUID > 0) {
                showContributeTips(gift);
            } else if (gift.mExtraData != null && gift.mExtraData.containsKey(2)) {
                showStarGiftTips(gift);
            } else if (tGiftPlay != null && tGiftPlay.iPlay == 9) {
                // Passes only the icon URL; tGiftResource is dereferenced without a check here, as
                // it is in several other branches.
                showWeekStar2Tips(gift.tGiftResource.sIcon);
            } else if (gift.iCostBean > 0 && goldBeanGameEnable) {
                showBeanGiftTips();
            } else if (tGiftPlay != null && tGiftPlay.iPlay == 2) {
                showEggGiftTips(gift);
            } else if (tGiftPlay != null && tGiftPlay.iPlay == 3) {
                showLuckyBoxTips(gift);
            } else if (tGiftPlay != null && tGiftPlay.iPlay == 6) {
                showDiamondPoolTips(gift);
            } else if (tGiftPlay != null && tGiftPlay.iPlay == 8) {
                showInterGiftTips(gift);
            } else if (tGiftPlay != null && tGiftPlay.iPlay == 10) {
                showFamilyTips();
            } else if (tGiftPlay != null && tGiftPlay.iPlay == 11) {
                showElfTreasureTips(gift);
            } else if (tGiftPlay != null && tGiftPlay.iPlay == 5) {
                // Uses the most recent noble info stored by setNobleInfo, which may still be null.
                showRoyalTips(gift, nobleInfo);
            } else if (tGiftPlay != null && tGiftPlay.iPlay == 14) {
                showShowLoveTips(gift);
            } else if (tGiftPlay != null && tGiftPlay.iPlay == 16) {
                showCuttlefishTips(gift);
            } else if (tGiftPlay != null && tGiftPlay.iPlay == 18) {
                showUpgradeGiftTips(gift);
            } else if (tGiftPlay != null && tGiftPlay.iPlay == 17) {
                showGuardGiftTips(gift);
            } else if (tGiftPlay != null && tGiftPlay.iPlay == 25) {
                showDoubleMonthTips(gift);
            } else if (tGiftPlay != null && tGiftPlay.iPlay == 20) {
                showSvipGiftTips();
            } else if (tGiftPlay != null && tGiftPlay.iPlay == 23) {
                showFortunePoolTips(gift);
            } else if (tGiftPlay != null && tGiftPlay.iPlay == 27) {
                showRidiculeGiftTips(gift);
            } else if (tGiftPlay != null && gift.iGiftId == heartId && heartId > 0) {
                showHeartGiftTips(gift);
            } else if (gift.mExtraData != null && gift.mExtraData.containsKey(1)) {
                showActivityTips(gift.mExtraData.get(1), gift.getSGiftDesc());
            } else if (userLevelTipsEnabled) {
                showUserLevelTips(gift, fromNumberPanel);
            }
            // tells listeners whether the treasure gift tips are showing
            EventBusManager.post(new EventCenter<>(1045,
                    eggGiftView != null && eggGiftView.getVisibility() == VISIBLE));

            // The generic entrances are refreshed only when none of the three tab-level banners
            // checked by hasNoActiveTips is visible.
            if (hasNoActiveTips()) {
                refreshTipsVisibility();
            }
        }
    }

    /**
     * Hides only the activity banner and leaves every other banner as it is.
     */
    public void hideActivityGiftTips() {
        if (activityGiftView != null) {
            activityGiftView.setVisibility(GONE);
        }
    }

    /**
     * Implemented by the host. onAction receives the action kind and an optional payload, and
     * dismiss is called before actions that lead away from the gift panel.
     */
    public interface ActionListener {
        void onAction(ActionType action, JceStruct data);

        void dismiss();
    }

    /**
     * The constants are the action kinds sent through ActionListener.onAction by the click
     * handlers in this class.
     */
    public enum ActionType {
        CHIPS,
        ACTIVITY,
        WEEK_STAR,
        INTER_GIFT,
        FAMILY,
        FIRST_CHARGE,
        GIFT_WALL,
        GUARDIAN,
        UPGRADE_GIFT,
        SVIP, RECORD_FANS, RECORD_GIFT,
        FORTUNE_GIFT,
        DOUBLE_MONTH_TASK
    }

    /**
     * Package-private so code in the same package can suppress the user-level fallback; it
     * defaults to enabled.
     */
    boolean userLevelTipsEnabled = true;

    /**
     * Does nothing until refreshTipsVisibility has inflated the entrance. A request to show it is
     * ignored while a tab-level banner is visible, but hiding is always honoured. The show event
     * is reported on each successful show.
     */
    public void setSendGiftEntranceVisible(boolean visible) {
        if (sendGiftEntranceView == null) {
            return;
        }
        if (visible && !hasNoActiveTips()) {
            return;
        }
        sendGiftEntranceView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Text direction is reapplied for the current locale on every call, whether the entrance
        // is being shown or hidden.
        CommonUtil.setTextDirectionForLocale((TextView) sendGiftEntranceView.findViewById(R.id.tv_text));
        if (visible) {
            DataReportManager.getInstance().reportEvent("show/send_gift_entrance", null);
        }
    }

    /**
     * Follows the same rules as the gift wall entrance: nothing happens before inflation, and
     * showing is blocked while a tab-level banner is visible.
     */
    public void setNewUserLotteryVisible(boolean visible) {
        if (newUserLotteryView == null) {
            return;
        }
        if (visible && !hasNoActiveTips()) {
            return;
        }
        newUserLotteryView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Has no effect until setAudienceLinkUserList has inflated the list.
     */
    public void refreshAudienceList() {
        if (audienceListView != null) {
            audienceListView.refresh();
        }
    }

    /**
     * Forwards directly to the view model, so setGiftPanelUserLevelViewModel must have been called
     * first.
     */
    public void onUserLevelExpAdd(UserLevetExpAddReq data) {
        userLevelViewModel.applyExpAdd(data);
    }

    /**
     * Stores the position and redraws the activity entrance immediately, which does nothing if the
     * entrance has not been inflated yet.
     */
    public void setActivityPosition(ActivityPosition _activityPosition) {
        this.activityPosition = _activityPosition;

        refreshActivityEntrance();
    }

    public void refreshWorldCupTips() {
        if (worldCupTips != null) {
            worldCupTips.refreshCoinText();
        }
    }

    /**
     * The info is pushed only to banners that are currently visible; hidden ones pick up the
     * stored value the next time they are bound.
     */
    public void setNobleInfo(GetNobleInfoRsp nobleInfo) {
        this.nobleInfo = nobleInfo;
        if (userLevelProgressView != null && userLevelProgressView.getVisibility() == VISIBLE) {
            userLevelProgressView.setNobleInfo(nobleInfo);
        }
        if (royalGiftTipsView != null && royalGiftTipsView.getVisibility() == VISIBLE) {
            royalGiftTipsView.refresh(nobleInfo);
        }
    }

    public void setSvipInfo(GetSVipInfoRsp svipInfo) {
        this.svipInfo = svipInfo;
    }

    /**
     * The four show-love setters forward to the helper without checking whether its banner is
     * showing.
     */
    public void setShowLoveCustomText(String text) {
        showLoveTips.setCustomTipsText(text);
    }

    public void setShowLoveGiftId(int giftId) {
        showLoveTips.setSelectedIndicator(giftId);
    }

    public void setShowLoveGiftRecord(CPGiftRecord giftRecord) {
        showLoveTips.setCpGift(giftRecord);
    }

    public void setShowLoveGiftViewModel(ShowLoveViewModel giftViewModel) {
        showLoveTips.setViewModel(giftViewModel);
    }

    /**
     * Requests a reload only for a logged-in user when the view model has been set; nothing is
     * rebound here.
     */
    public void refreshUserLevelTips() {
        if (UserMgr.getInstance().isLogin() && userLevelViewModel != null) {
            userLevelViewModel.loadUserLevel(UserMgr.getInstance().getUserId());
        }
    }

    /**
     * Resets the selection on the audio list without changing its visibility.
     */
    public void stopAudioList() {
        if (audioListView != null) {
            audioListView.resetSelection();
        }
    }

    /**
     * Reports the lottery impression only while the lottery entrance is visible.
     */
    public void reportNewUserLottery() {
        if (newUserLotteryView != null && newUserLotteryView.getVisibility() == VISIBLE) {
            DataReportManager.getInstance().reportEvent("sys/show/giftbox_newuser_lottery", null);
        }
    }

    /**
     * Refreshes both PK views if they exist, without changing their visibility.
     */
    public void stopTeamPk() {
        if (teamPkListView != null) {
            teamPkListView.refreshUsers();
        }
        if (teamPkGroupView != null) {
            teamPkGroupView.refresh();
        }
    }

    /**
     * Inflates the audio list on first use and updates its seat info. It never changes visibility
     * itself; updateGiftTips does that for room type 3.
     */
    public void showAudioList(long rank, String rankStr) {
        if (audioListStub != null && audioListStub.getParent() instanceof ViewGroup) {
            audioListView = (AudioListView) audioListStub.inflate();
        }
        if (audioListView != null) {
            audioListView.setSeatInfo(rank, rankStr);
        }
    }

    /**
     * Inflates on first use and refreshes the seats without any rank data.
     */
    public void showEmptyAudioList() {
        if (audioListStub != null && audioListStub.getParent() instanceof ViewGroup) {
            audioListView = (AudioListView) audioListStub.inflate();
        }
        if (audioListView != null) {
            audioListView.refreshSeats();
        }
    }

    /**
     * Shows the group view and strips the banner container's background and padding; hideAllTips
     * restores both the next time it runs.
     */
    public void showTeamPkGroup() {
        if (teamPkGroupStub != null && teamPkGroupStub.getParent() instanceof ViewGroup) {
            teamPkGroupView = (TeamPkGroupView) teamPkGroupStub.inflate();
        }
        if (teamPkGroupView != null) {
            teamPkGroupView.refresh();
            teamPkGroupView.setVisibility(VISIBLE);

            if (bannerLayout != null) {
                bannerLayout.setBackgroundResource(0);
                bannerLayout.setPadding(0, 0, 0, 0);
            }
        }
    }


    /**
     * Inflates on first use, refreshes the user list and makes it visible; unlike the group view,
     * it leaves the banner container's styling alone.
     */
    public void showTeamPkList() {

        if (teamPkListStub != null && teamPkListStub.getParent() instanceof ViewGroup) {
            teamPkListView = (TeamPkListView) teamPkListStub.inflate();
        }

        if (teamPkListView != null) {
            teamPkListView.refreshUsers();
            teamPkListView.setVisibility(VISIBLE);
        }
    }

    /**
     * The multi-send helper is attached only at inflation, so setGiftMultiSendHelper must run
     * before the first call; a helper set later is not forwarded to the list.
     */
    public void setAudienceLinkUserList(LinkedHashMap<Integer, LinkMicUserInfo> map) {
        if (audienceListStub != null && audienceListStub.getParent() instanceof ViewGroup) {
            audienceListView = (MultiUserListView) audienceListStub.inflate();
            audienceListView.setGiftMultiSendHelper(multiSendHelper);
        }
        if (audienceListView != null) {
            audienceListView.setData(map);
            audienceListView.refresh();
        }
    }

    /**
     * Sets every inflated banner to GONE and calls hide on each helper. Views never inflated are
     * skipped by their null checks, while the helpers must already exist.
     */
    private void hideAllTips() {
        if (eggGiftView != null) {
            eggGiftView.setVisibility(GONE);
        }

        if (luckyBoxView != null) {
            luckyBoxView.setVisibility(GONE);
        }

        if (diamondGiftView != null) {
            diamondGiftView.setVisibility(GONE);
        }
        if (audioListView != null) {
            audioListView.setVisibility(GONE);
        }

        if (audienceListView != null) {
            audienceListView.setVisibility(GONE);
        }

        if (teamPkListView != null) {
            teamPkListView.setVisibility(GONE);
        }

        // The banner styling is restored whenever the group view has ever been inflated, even if
        // it was already hidden, so the container always returns to the shadow background with a
        // 6dp top padding.
        if (teamPkGroupView != null) {
            teamPkGroupView.setVisibility(GONE);
            if (bannerLayout != null) {
                bannerLayout.setBackgroundResource(R.drawable.bg_gift_tips_shadow);
                bannerLayout.setPadding(0, ResourceUtils.getDimenPx(R.dimen.dp6), 0, 0);
            }
        }


        if (beanGiftView != null) {
            beanGiftView.setVisibility(GONE);
        }

        if (activityGiftView != null) {
            activityGiftView.setVisibility(GONE);
        }

        if (starGiftView != null) {
            starGiftView.setVisibility(GONE);
        }

        if (interGiftView != null) {
            interGiftView.setVisibility(GONE);
        }

        if (weekStar2View != null) {
            weekStar2View.setVisibility(GONE);
        }

        if (familyView != null) {
            familyView.setVisibility(GONE);
        }

        if (userLevelProgressView != null) {
            userLevelProgressView.setVisibility(GONE);
        }

        if (elfTreasureProgressView != null) {
            elfTreasureProgressView.setVisibility(GONE);
        }

        if (royalGiftTipsView != null) {
            royalGiftTipsView.setVisibility(GONE);
        }

        // The generic entrances are hidden here as well, and only refreshTipsVisibility or
        // refreshActivityEntrance can bring them back.
        if (sendGiftEntranceView != null) {
            sendGiftEntranceView.setVisibility(GONE);
        }
        if (activityEntranceView != null) {
            activityEntranceView.setVisibility(GONE);
        }

        if (guardGiftLayout != null) {
            guardGiftLayout.setVisibility(GONE);
        }

        if (upgradeGiftsLayout != null) {
            upgradeGiftsLayout.setVisibility(GONE);
        }

        if (svipView != null) {
            svipView.setVisibility(GONE);
        }

        if (heartGiftView != null) {
            heartGiftView.setVisibility(GONE);
        }

        if (contributeGiftView != null) {
            contributeGiftView.setVisibility(GONE);
        }

        if (anniversaryGiftView != null) {
            anniversaryGiftView.setVisibility(GONE);
        }

        if (fortuneTabView != null) {
            fortuneTabView.setVisibility(GONE);
        }

        if (ridiculeGiftView != null) {
            ridiculeGiftView.setVisibility(GONE);
        }

        if (doubleMonthTaskLayout != null) {
            doubleMonthTaskLayout.setVisibility(GONE);
        }

        if (envelopeView != null) {
            envelopeView.setVisibility(GONE);
        }

        showLoveTips.hide();
        cuttlefishTips.hide();
        randomGiftTips.hide();
        worldCupTips.hide();
        customGiftTips.hide();
        fortuneGiftTips.hide();
    }

    /**
     * The chips click is attached only at inflation because it does not depend on the gift.
     */
    private void showBeanGiftTips() {
        if (beanGiftStub != null && beanGiftStub.getParent() instanceof ViewGroup) {
            beanGiftView = beanGiftStub.inflate();
            beanGiftView.findViewById(R.id.txt_bean_detail).setOnClickListener(this::onChipsClick);

        }

        if (beanGiftView != null) {
            beanGiftView.setVisibility(VISIBLE);
        }
    }

    /**
     * The "go" button is wired once at inflation, while the tip text is re-formatted with the
     * current gift name on every show.
     */
    private void showLuckyBoxTips(GiftItem gift) {
        //幸运宝箱
        if (luckyGiftStub != null && luckyGiftStub.getParent() instanceof ViewGroup) {
            luckyBoxView = luckyGiftStub.inflate();
            luckyBoxView.findViewById(R.id.txt_go).setOnClickListener(this::onLuckyBoxClick);
        }

        if (luckyBoxView != null) {
            luckyBoxView.setVisibility(VISIBLE);
            TextView textView = (TextView) luckyBoxView.findViewById(R.id.txt_tips);
            textView.setText(String.format(ResourceUtils.getString(R.string.luckybox_banner_tips), gift.sGiftName));
        }
    }

    /**
     * The exchange money is truncated to an integer for the rule text; for example, 99.9 becomes
     * "99". The detail click is rebound on every show so that it refers to the current gift.
     */
    private void showEggGiftTips(GiftItem gift) {
        if (giftTreasureStub != null && giftTreasureStub.getParent() instanceof ViewGroup) {
            eggGiftView = giftTreasureStub.inflate();
        }

        if (eggGiftView != null) {
            String money = "";
            try {
                int intMoney = (int) gift.dExchangeMoney;
                money = String.valueOf(intMoney);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String tips = CommonExtensionsKt.formatSafely(ResourceUtils.getString(R.string.egg_gift_rules4), money);
            ((TextView) eggGiftView.findViewById(R.id.tv_title)).setText(tips);

            eggGiftView.setVisibility(VISIBLE);
            eggGiftView.findViewById(R.id.tv_treasure_detail).setOnClickListener(view -> onTreasureDetailClick(gift, view));

        }

        // The luxury impression is reported even when the view could not be inflated.
        reportLuxuryInfoShown(gift);

    }

    /**
     * Uses the same integer conversion of the exchange money as the treasure banner but a
     * different rule string. The whole banner is clickable and bound to the current gift.
     */
    private void showInterGiftTips(GiftItem gift) {
        if (interGiftStub != null && interGiftStub.getParent() instanceof ViewGroup) {
            interGiftView = interGiftStub.inflate();
        }

        if (interGiftView != null) {
            interGiftView.setVisibility(VISIBLE);
            interGiftView.setOnClickListener(view -> onInterGiftClick(gift, view));

            String money = "";
            try {
                int intMoney = (int) gift.dExchangeMoney;
                money = String.valueOf(intMoney);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String tips = CommonExtensionsKt.formatSafely(ResourceUtils.getString(R.string.egg_gift_rules3), money);
            ((TextView) interGiftView.findViewById(R.id.tv_title)).setText(tips);
        }
    }

    /**
     * The details callback is replaced on each show so that it carries the current gift.
     */
    private void showShowLoveTips(GiftItem gift) {
        showLoveTips.setDetailsJumper(() -> {
            onInterGiftAction(gift);
            return Unit.INSTANCE;
        });
        showLoveTips.show();
    }

    /**
     * Dismisses the panel first, then sends ACTIVITY with the parsed activity info when that info
     * has a non-empty link; otherwise it sends INTER_GIFT with no payload.
     */
    private Unit onInterGiftAction(GiftItem gift) {
        if (listener != null) {
            listener.dismiss();

            JceStruct data = null;

            if (gift.mExtraData != null) {
                byte[] array = gift.mExtraData.get(1);
                if (array != null) {
                    data = WupParser.parseStruct(ActivityGiftInfo.class, array);
                }
            }


            if (data instanceof ActivityGiftInfo && !TextUtils.isEmpty(((ActivityGiftInfo) data).sActivityLink)) {
                listener.onAction(ActionType.ACTIVITY, data);
            } else {
                listener.onAction(ActionType.INTER_GIFT, null);
            }
        }

        return null;
    }

    /**
     * Parses activity info from extra-data key 1 when present. With no parsable info, the helper
     * gets empty banner and URL strings and a false open-style flag, but it still shows the gift
     * icon and description.
     */
    private void showCuttlefishTips(GiftItem gift) {
        JceStruct data = null;
        if (gift.mExtraData != null) {
            byte[] array = gift.mExtraData.get(1);
            if (array != null) {
                data = WupParser.parseStruct(ActivityGiftInfo.class, array);
            }
        }

        if (data instanceof ActivityGiftInfo) {
            ActivityGiftInfo activityData = ((ActivityGiftInfo) data);
            String url = "";

            if (!TextUtils.isEmpty(activityData.sActivityLink)) {
                // Room parameters are appended only to a non-empty link; the second argument is 1
                // when the open style is 1 and 2 otherwise.
                url = H5InfoUtil.appendRoomParams(activityData.sActivityLink,
                        activityData.iOpenStyle == 1 ? 1 : 2);
            }

            cuttlefishTips.show(gift.tGiftResource.sIcon, activityData.sAppBanner, gift.getSGiftDesc(),
                    url, activityData.iOpenStyle == 1, () -> {
                        if (listener != null) {
                            listener.dismiss();
                        }
                        return Unit.INSTANCE;
                    });
        } else {
            cuttlefishTips.show(gift.tGiftResource.sIcon, "", gift.getSGiftDesc(),
                    "", false, () -> {
                        if (listener != null) {
                            listener.dismiss();
                        }
                        return Unit.INSTANCE;
                    });
        }

    }

    /**
     * The pool amount is updated only when the cached fortune pool response belongs to this gift
     * id; otherwise the text keeps whatever it last showed.
     */
    private void showDiamondPoolTips(GiftItem gift) {
        if (diamondGiftStub != null && diamondGiftStub.getParent() instanceof ViewGroup) {
            diamondGiftView = diamondGiftStub.inflate();
            diamondPoolText = diamondGiftView.findViewById(R.id.txt_diamond_tips);

            diamondGiftView.findViewById(R.id.txt_go).setOnClickListener(this::onLuckyBannerClick);
        }

        if (diamondGiftView != null) {
            if (mFortunePoolViewModel != null && mFortunePoolViewModel.fortunePoolLiveData.getValue() != null) {
                GetSuperFortunePoolRsp fortune = mFortunePoolViewModel.fortunePoolLiveData.getValue();
                if (fortune.iPropsId == gift.iGiftId) {
                    setDiamondPoolNum(fortune.tPoolInfo.lScore);
                }
            }

            diamondGiftView.setVisibility(VISIBLE);
            DataReportManager.getInstance().reportEvent("sys/show/luckgiftbanner/liveroom", null);
        }

    }

    /**
     * Builds the text tip1 + "[" + pool label + " - " + count + "]" and places a 14dp diamond icon
     * over the hyphen. After " - " is appended, length minus 2 indexes the "-", so the span covers
     * exactly that one character; for example, in "Tip[Pool - " of length 11 the span covers index
     * 9 to 10.
     */
    public void setDiamondPoolNum(long num) {
        if (diamondPoolText != null) {
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.ic_account_unit_diamond);
            drawable.setBounds(0, 0, DensityUtil.dpToPx(ComponentFeatureManager.getAppContext(), 14.0f), DensityUtil.dpToPx(ComponentFeatureManager.getAppContext(), 14.0f));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(ResourceUtils.getString(R.string.luckygift_tip1));
            spannableStringBuilder.append('[');
            spannableStringBuilder.append(ResourceUtils.getString(R.string.luckygift_diamondpool));
            spannableStringBuilder.append(" - ");
            spannableStringBuilder.setSpan(new CenterAlignImageSpan(drawable), spannableStringBuilder.length() - 2, spannableStringBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.append(NumberConvertUtil.formatCountWithBillionPlus(num));
            spannableStringBuilder.append(']');
            diamondPoolText.setText(spannableStringBuilder);
        }
    }

    /**
     * The fortune helper is shown only when the cached pool response's props id equals this gift's
     * id; any other gift hides it explicitly.
     */
    private void showFortunePoolTips(GiftItem gift) {
        if (fortuneGiftTips != null && mFortunePoolViewModel != null) {
            GetSuperFortunePoolRsp fortune = mFortunePoolViewModel.fortunePoolLiveData.getValue();
            if (fortune != null && fortune.iPropsId == gift.iGiftId) {
                fortuneGiftTips.show(gift, fortune);
            } else {
                fortuneGiftTips.hide();
            }
        }
    }

    /**
     * Rounded corners are applied once at inflation. Each show requests guardian info using the
     * gift's guardian level, its id and the current anchor id; the play object is non-null here
     * because dispatch matched its play type.
     */
    private void showGuardGiftTips(GiftItem gift) {
        if (guardianGiftStub != null && guardianGiftStub.getParent() instanceof ViewGroup) {
            guardGiftLayout = (GuardGiftTipsLayout) guardianGiftStub.inflate();
            CommonExtensionsKt.setRoundCorners(guardGiftLayout, ResourceUtils.getContextDimenPx(getContext(), R.dimen.dp12));
        }

        if (guardGiftLayout != null) {
            guardGiftLayout.setVisibility(VISIBLE);
            guardGiftLayout.requestGuardianInfo(gift.tGiftPlay.iGuardianLevel, gift.iGiftId, GiftManager.Companion.getInstance().getAnchorId());
            guardGiftLayout.setOnClickListener(this::onGuardianClick);
        }

    }

    /**
     * The royal listener is attached only at inflation, and setRoyalTipsListener does not reach
     * this view afterwards, so that listener must be set before the first royal gift is shown.
     */
    private void showRoyalTips(GiftItem gift, GetNobleInfoRsp nobleInfo) {
        if (royalTipsStub != null && royalTipsStub.getParent() instanceof ViewGroup) {
            royalGiftTipsView = (RoyalGiftTipsView) royalTipsStub.inflate();
            if (royalTipsListener != null) {
                royalGiftTipsView.setListener(royalTipsListener);
            }
        }

        if (royalGiftTipsView != null) {
            royalGiftTipsView.setVisibility(VISIBLE);
            royalGiftTipsView.bind(gift, nobleInfo);
        }

    }

    /**
     * The detail click is rebound on every show so that it carries the current gift before upgrade
     * progress is requested for that gift id.
     */
    private void showUpgradeGiftTips(GiftItem gift) {
        if (upgradeGiftStub != null && upgradeGiftStub.getParent() instanceof ViewGroup) {
            upgradeGiftsLayout = (UpgradeGiftsLayout) upgradeGiftStub.inflate();
        }

        if (upgradeGiftsLayout != null) {
            upgradeGiftsLayout.setDetailClick(view -> onUpgradeDetailClick(gift, view));
        }

        if (upgradeGiftsLayout != null) {
            upgradeGiftsLayout.requestUpgradeProgress(gift.iGiftId);
            upgradeGiftsLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * When the gift's activity info has a link, it appends the gift id as a query parameter, using
     * "&" if the link already has a "?" and "?" otherwise. For example, "page" with id 7 becomes
     * "page?_giftId=7" and "page?a=1" becomes "page?a=1&_giftId=7". Without such info, the payload
     * sent is null.
     */
    private void onUpgradeDetailClick(GiftItem gift, View view) {
        if (listener != null) {

            JceStruct data = null;

            if (gift.mExtraData != null) {
                byte[] array = gift.mExtraData.get(1);
                if (array != null) {
                    data = WupParser.parseStruct(ActivityGiftInfo.class, array);
                }
            }

            if (data instanceof ActivityGiftInfo && !TextUtils.isEmpty(((ActivityGiftInfo) data).sActivityLink)) {
                String link = ((ActivityGiftInfo) data).sActivityLink;
                if (link.contains("?")) {
                    link += "&_giftId=" + gift.iGiftId;
                } else {
                    link += "?_giftId=" + gift.iGiftId;
                }
                ((ActivityGiftInfo) data).sActivityLink = link;
            }

            listener.onAction(ActionType.UPGRADE_GIFT, data);
        }
    }

    /**
     * Rounded corners are set once at inflation, unlock status is loaded from the gift's
     * tournament level, and the activate button is rewired on each show.
     */
    private void showDoubleMonthTips(GiftItem gift) {
        if (doubleMonthTaskStub != null && doubleMonthTaskStub.getParent() instanceof ViewGroup) {
            doubleMonthTaskLayout = (DoubleMonthTaskTipsLayout) doubleMonthTaskStub.inflate();
            CommonExtensionsKt.setRoundCorners(doubleMonthTaskLayout, ResourceUtils.getContextDimenPx(getContext(), R.dimen.dp12));
        }

        if (doubleMonthTaskLayout != null) {
            doubleMonthTaskLayout.setVisibility(VISIBLE);
            doubleMonthTaskLayout.loadUnlockStatus(gift.tGiftPlay.iAnchorTurnamentLevel);
            doubleMonthTaskLayout.getBinding().activateButton.setOnClickListener(this::onDoubleMonthTaskClick);
        }
    }

    /**
     * Sends the action without dismissing the panel first.
     */
    private void onDoubleMonthTaskClick(View view) {

        if (listener != null) {
            listener.onAction(ActionType.DOUBLE_MONTH_TASK, null);
        }
    }

    /**
     * Used for tab type 7. The background image is replaced only when the tab supplies a non-empty
     * URL, so otherwise the previous or layout image remains.
     */
    private void showFortuneTab(GiftTab tab) {
        if (fortuneTabStub != null && fortuneTabStub.getParent() instanceof ViewGroup) {
            fortuneTabView = fortuneTabStub.inflate();
            CommonExtensionsKt.setRoundCorners(fortuneTabView.findViewById(R.id.iv_bg),
                    ResourceUtils.getContextDimenPx(getContext(), R.dimen.dp12));
        }

        if (fortuneTabView != null) {
            fortuneTabView.setVisibility(VISIBLE);

            if (!TextUtils.isEmpty(tab.sBackground)) {
                ImageLoadManager.getInstance().with(getContext())
                        .url(tab.sBackground)
                        .into((ImageView) fortuneTabView.findViewById(R.id.iv_bg));
            }

            fortuneTabView.findViewById(R.id.txt_go).setOnClickListener(this::onCustomTagClick);
        }
    }

    /**
     * Opens the general fortune gift page with room parameters. It casts the context to
     * FragmentActivity, so the view must be hosted by one.
     */
    private void onCustomTagClick(View view) {

        String url = H5InfoUtil.appendRoomParams(GiftConstant.generalFortuneGiftUrl, 2);
        GiftManager.Companion.getInstance().showWebPage(new GiftWebPageInfo((
                (FragmentActivity) getContext()).getSupportFragmentManager(),
                url,
                "bottom_of_gift_custom_tag"));

    }

    /**
     * Birthday and anniversary share one stub and one view field, so each method rewrites every
     * image, text, colour and click target to overwrite whatever the other set.
     */
    private void showBirthdayTips(GiftTab tab) {
        if (birthdayGiftStub != null && birthdayGiftStub.getParent() instanceof ViewGroup) {
            anniversaryGiftView = birthdayGiftStub.inflate();
        }

        if (anniversaryGiftView != null) {
            ((ImageView) anniversaryGiftView.findViewById(R.id.iv_bg)).setImageResource(R.drawable.gift_tips_birthday);
            ((ImageView) anniversaryGiftView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.bg_birthday_gift_left);
            ((ImageView) anniversaryGiftView.findViewById(R.id.iv_bg_right)).setImageResource(R.drawable.bg_birthday_gift_right);
            ((TextView) anniversaryGiftView.findViewById(R.id.tv_tips)).setText(tab.sDescription);
            ((TextView) anniversaryGiftView.findViewById(R.id.tv_detail)).setTextColor(Color.parseColor("#FF966AFF"));
            ((TextView) anniversaryGiftView.findViewById(R.id.tv_detail)).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The target URL is read from the tab captured at bind time, so the listener
                    // keeps pointing at the tab that was current when it was set.
                    String url = H5InfoUtil.appendRoomParams(tab.getSGotoURL(), 2);
                    GiftManager.Companion.getInstance().showWebPage(new GiftWebPageInfo((
                            (FragmentActivity) getContext()).getSupportFragmentManager(),
                            url,
                            "bottom_of_player_activity_gift_fragment"));
                }
            });
            anniversaryGiftView.setVisibility(VISIBLE);
        }
    }

    /**
     * Mirrors the birthday banner with anniversary drawables and a different link colour; the web
     * page source tag is the same.
     */
    private void showAnniversaryTips(GiftTab tab) {
        if (birthdayGiftStub != null && birthdayGiftStub.getParent() instanceof ViewGroup) {
            anniversaryGiftView = birthdayGiftStub.inflate();
        }

        if (anniversaryGiftView != null) {
            ((ImageView) anniversaryGiftView.findViewById(R.id.iv_bg)).setImageResource(R.drawable.gift_tips_anniversary);
            ((ImageView) anniversaryGiftView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.bg_anniversary_gift_left);
            ((ImageView) anniversaryGiftView.findViewById(R.id.iv_bg_right)).setImageResource(R.drawable.bg_anniversary_gift_right);
            ((TextView) anniversaryGiftView.findViewById(R.id.tv_tips)).setText(tab.sDescription);
            ((TextView) anniversaryGiftView.findViewById(R.id.tv_detail)).setTextColor(Color.parseColor("#FF7569FF"));
            ((TextView) anniversaryGiftView.findViewById(R.id.tv_detail)).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = H5InfoUtil.appendRoomParams(tab.getSGotoURL(), 2);
                    GiftManager.Companion.getInstance().showWebPage(new GiftWebPageInfo((
                            (FragmentActivity) getContext()).getSupportFragmentManager(),
                            url,
                            "bottom_of_player_activity_gift_fragment"));
                }
            });
            anniversaryGiftView.setVisibility(VISIBLE);
        }
    }

    /**
     * Shown only when the first progress entry belongs to this gift id; any other gift, or missing
     * or empty progress, leaves the helper hidden. The rule click is bound only when the gift's
     * activity info has a non-empty link.
     */
    private void showRandomGiftTips(GiftItem gift) {

        GetRandomEffectProgressRsp data = randomGiftViewModel.getProgressLiveData().getValue();
        if (data != null && data.vProgress != null && data.vProgress.size() > 0 && data.vProgress.get(0).iGiftID == gift.iGiftId) {
            randomGiftTips.show();
            randomGiftTips.updateProgress(gift.iGiftId, data);


            JceStruct struct = null;
            byte[] bs = gift.mExtraData != null ? gift.mExtraData.get(1) : null;
            if (bs != null) {
                struct = WupParser.parseStruct(ActivityGiftInfo.class, bs);
            }

            if (struct instanceof ActivityGiftInfo && !TextUtils.isEmpty(((ActivityGiftInfo) struct).sActivityLink)) {
                JceStruct giftInfo = struct;
                randomGiftTips.setRuleClickListener(view -> onActivityBannerClick(giftInfo, view));
            }
        }

    }

    /**
     * The click listener is attached once at inflation because the family action carries no gift
     * data.
     */
    private void showFamilyTips() {
        if (familyStub != null && familyStub.getParent() instanceof ViewGroup) {
            familyView = familyStub.inflate();
            familyView.setOnClickListener(this::onFamilyClick);
        }

        if (familyView != null) {
            familyView.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the gift description and icon, hides the detail text, and sets a no-op click listener
     * so taps on the banner are consumed.
     */
    private void showRidiculeGiftTips(GiftItem gift) {
        if (ridiculeGiftStub != null && ridiculeGiftStub.getParent() instanceof ViewGroup) {
            ridiculeGiftView = ridiculeGiftStub.inflate();
            CommonExtensionsKt.setRoundCorners(ridiculeGiftView, ResourceUtils.getContextDimenPx(getContext(), R.dimen.dp12));
        }

        if (ridiculeGiftView != null) {
            ridiculeGiftView.setVisibility(VISIBLE);
            TextView textView = ridiculeGiftView.findViewById(R.id.tv_tips);
            TextView textViewDetail = ridiculeGiftView.findViewById(R.id.tv_detail);
            ImageView imageView = ridiculeGiftView.findViewById(R.id.iv_icon);
            textViewDetail.setVisibility(GONE);
            textView.setText(gift.sGiftDesc);
            ImageLoadManager.getInstance().with(getContext()).url(gift.tGiftResource.sIcon).into(imageView);
            ridiculeGiftView.setOnClickListener(GiftTipsLayout::onTipsPlaceholderClick);
        }
    }

    private static void onTipsPlaceholderClick(View view) {
    }

    /**
     * The shown text is looked up in the gift's description map using the room's lcid, and the
     * same text is reported as the title id. With a null or empty map, the text keeps its previous
     * value and nothing is reported.
     */
    private void showHeartGiftTips(GiftItem gift) {
        if (heartGiftStub != null && heartGiftStub.getParent() instanceof ViewGroup) {
            heartGiftView = heartGiftStub.inflate();
            CommonExtensionsKt.setRoundCorners(heartGiftView, ResourceUtils.getDimenPx(R.dimen.dp12));
        }

        if (heartGiftView != null) {
            heartGiftView.setVisibility(VISIBLE);

            TextView textView = heartGiftView.findViewById(R.id.tv_tips);
            textView.findViewById(R.id.tv_tips).setOnClickListener(view -> onHeartTipsClick(view));

            Map<String, String> tipsUrl = gift.getMGiftShowDescription();
            if (tipsUrl != null && !tipsUrl.isEmpty()) {
                String url = tipsUrl.get(GiftManager.Companion.getInstance().getRoomInfo().lcid);
                textView.setText(url);
                HashMap<String, String> map = new HashMap<>();
                map.put("title_id_", url);
                DataReportManager.getInstance().reportEvent("show/gift_panel_guide_title", map);
            }
        }
    }

    private static void onHeartTipsClick(View view) {

        LogUtil.info("GiftTipsLayout", "click heart gift tips");
    }

    /**
     * Runs only for a logged-in user with a positive id. With cached level data and a non-null
     * gift, it binds that data; otherwise it triggers a load and shows nothing on this call.
     */
    private void showUserLevelTips(GiftItem gift, boolean fromNumberPanel) {
        if (UserMgr.getInstance().isLogin() && UserMgr.getInstance().getUserId() > 0) {

            if (userLevelStub != null && userLevelStub.getParent() instanceof ViewGroup) {
                userLevelProgressView = (UserLevelProgressView) userLevelStub.inflate();
                // Both listeners are attached only at inflation; their setters also push them to
                // the view if it already exists.
                if (userLevelListener != null) {
                    userLevelProgressView.setListener(userLevelListener);
                }
                if (royalTipsListener != null) {
                    userLevelProgressView.setRoyalListener(royalTipsListener);
                }
            }

            if (userLevelProgressView != null && userLevelViewModel != null) {

                if (userLevelViewModel.getLevelPageData().getValue() != null && gift != null) {
                    userLevelProgressView.setNobleInfo(nobleInfo);
                    // The count comes from the package's send amount when the call came from the
                    // number panel, and from the globally selected number otherwise.
                    int giftCount = fromNumberPanel ? PackageViewModel.getPackageModel().getSendAmount() : GiftSelected.getInstance().getSelectedNumber();
                    userLevelProgressView.bindData(userLevelViewModel.getLevelPageData().getValue(), gift, giftCount);
                } else {
                    userLevelViewModel.loadUserLevel(UserMgr.getInstance().getUserId());
                }
            }
        }
    }

    /**
     * Requires a logged-in user with a positive id and an enabled view model. With cached round
     * info, it binds using the selected count; otherwise it only asks the view model to fetch
     * round info.
     */
    private void showElfTreasureTips(GiftItem gift) {

        if (UserMgr.getInstance().isLogin() && UserMgr.getInstance().getUserId() > 0) {

            if (elfTreasureViewModel != null && elfTreasureViewModel.isEnabled()) {
                if (elfTreasureStub != null && elfTreasureStub.getParent() instanceof ViewGroup) {
                    elfTreasureProgressView = (ElfTreasureProgressView) elfTreasureStub.inflate();
                    if (elfTreasureListener != null) {
                        elfTreasureProgressView.setListener(elfTreasureListener);
                    }
                }

                if (elfTreasureProgressView != null) {
                    if (elfTreasureViewModel.getRoundInfoLiveData().getValue() != null && gift != null) {
                        elfTreasureProgressView.bindRoundGift(elfTreasureViewModel.getRoundInfoLiveData().getValue(), gift, GiftSelected.getInstance().getSelectedNumber());
                    } else {
                        elfTreasureViewModel.fetchRoundInfo();
                    }
                }
            }
        }
    }

    /**
     * The custom helper is shown only once progress data has been loaded; with no data, nothing is
     * shown.
     */
    private void showCustomizeTips(GiftItem gift) {
        GetCustomizeGiftProgressRsp data = customGiftViewModel.getProgressLiveData().getValue();

        if (data != null) {
            customGiftTips.show(gift, data);
        }
    }

    /**
     * Loads the title owner's avatar as a circle and highlights the nickname in the formatted
     * text. For example, with text "Named by Ann" and nickname "Ann", index 9 is found and the
     * span covers characters 9 to 12. The avatar, tip and detail views all open the same user
     * card.
     */
    private void showContributeTips(GiftItem gift) {
        if (contributeGiftStub != null && contributeGiftStub.getParent() instanceof ViewGroup) {
            contributeGiftView = contributeGiftStub.inflate();
        }

        if (contributeGiftView != null) {
            contributeGiftView.setVisibility(VISIBLE);

            ImageView avatarView = (ImageView) contributeGiftView.findViewById(R.id.iv_icon);
            TextView tipsView = (TextView) contributeGiftView.findViewById(R.id.tv_tips);
            TextView detailView = (TextView) contributeGiftView.findViewById(R.id.tv_detail);
            ImageLoadManager.getInstance().with(getContext()).url(gift.sTitleAvatar).asCircle().into(avatarView);

            String text = ResourceUtils.formatString(R.string.gift_named, gift.sTitleNick);
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            if (!TextUtils.isEmpty(gift.sTitleNick)) {
                int index = text.indexOf(gift.sTitleNick);
                if (index >= 0) {
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF72D5C")),
                            index, index + gift.sTitleNick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tipsView.setText(builder);

            OnClickListener clickListener = view -> onUserTitleClick(gift, view);
            avatarView.setOnClickListener(clickListener);
            tipsView.setOnClickListener(clickListener);
            detailView.setOnClickListener(clickListener);
        }
    }

    /**
     * The red bag type decides between two styles. Type 2 gets the fan background, icon, text and
     * colour, and any other value gets the default set, so every show rewrites all four.
     */
    private void showEnvelopeTips(GiftItem gift) {
        if (envelopeGiftStub != null && envelopeGiftStub.getParent() instanceof ViewGroup) {
            envelopeView = envelopeGiftStub.inflate();
            CommonExtensionsKt.setRoundCorners(envelopeView, ResourceUtils.getContextDimenPx(getContext(), R.dimen.dp12));
        }

        if (envelopeView != null) {
            envelopeView.setVisibility(VISIBLE);

            ConstraintLayout envelopeLayout = envelopeView.findViewById(R.id.envelope_view);
            ImageView redBagView = envelopeView.findViewById(R.id.iv_red_bag);
            TextView tipsView = envelopeView.findViewById(R.id.tv_tips);
            // red bag type 2 uses the fan style
            if (gift.tGiftPlay.iRedBagType == 2) {
                envelopeLayout.setBackgroundResource(R.drawable.bg_envelope_fans_gift_tips);
                redBagView.setImageResource(R.drawable.ic_gift_tips_fan_red_bag);
                tipsView.setText(R.string.super_gift_fan_name_tips);
                tipsView.setTextColor(ResourceUtils.getColor(R.color.color_FFFFFC));
            } else {
                envelopeLayout.setBackgroundResource(R.drawable.bg_envelope_gift_tips);
                redBagView.setImageResource(R.drawable.ic_gift_tips_red_bag);
                tipsView.setText(R.string.super_gift_name_tips);
                tipsView.setTextColor(ResourceUtils.getColor(R.color.color_FFF9D4));
            }
            envelopeView.setOnClickListener(GiftTipsLayout::onEnvelopeGiftClick);
        }
    }

    /**
     * Opens the user card only when the gift has a positive title UID and a gift event is
     * registered; otherwise the click does nothing.
     */
    private void onUserTitleClick(GiftItem gift, View view) {

        if (gift.lTitleUID > 0) {
            IGiftEvent event = GiftManager.Companion.getInstance().getGiftEvent();
            if (event != null) {
                event.showUserCardDialog(new GiftUserCardInfo(getContext(), gift.lTitleUID, "from_gift_panel_tips"));
            }

        }
    }

    public void setRandomGiftViewModel(RandomGiftViewModel data) {
        this.randomGiftViewModel = data;

    }

    /**
     * Dismisses the panel before sending CHIPS.
     */
    private void onChipsClick(View view) {

        if (listener != null) {
            listener.dismiss();
            listener.onAction(ActionType.CHIPS, null);
        }
    }

    /**
     * Opens the treasure rules dialog for this gift id in the host activity's fragment manager and
     * reports the click.
     */
    private void onTreasureDetailClick(GiftItem gift, View view) {

        GiftTreasureDialog dialog = new GiftTreasureDialog();
        dialog.showGiftRules(gift.iGiftId);
        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "GiftTreasureDialog");

        DataReportManager.getInstance().reportEvent("giftshop_luxury_detail_click", null);
    }

    /**
     * Sends the activity info captured when the rule listener was bound; it does not dismiss the
     * panel.
     */
    private void onActivityBannerClick(JceStruct giftInfo, View view) {
        if (listener != null) {
            listener.onAction(ActionType.ACTIVITY, giftInfo);
        }
    }

    private void onGuardianClick(View view) {
        if (listener != null) {
            listener.onAction(ActionType.GUARDIAN, null);
        }
    }

    private void onFamilyClick(View view) {

        if (listener != null) {
            listener.onAction(ActionType.FAMILY, null);
        }
    }

    /**
     * Same choice as onInterGiftAction, except that the fallback INTER_GIFT carries the gift
     * itself as payload and a floating-tips click is reported afterwards.
     */
    private void onInterGiftClick(GiftItem gift, View view) {
        if (listener != null) {
            listener.dismiss();

            JceStruct data = null;

            if (gift.mExtraData != null) {
                byte[] array = gift.mExtraData.get(1);
                if (array != null) {
                    data = WupParser.parseStruct(ActivityGiftInfo.class, array);
                }
            }
            if (data instanceof ActivityGiftInfo && !TextUtils.isEmpty(((ActivityGiftInfo) data).sActivityLink)) {
                listener.onAction(ActionType.ACTIVITY, data);
            } else {
                listener.onAction(ActionType.INTER_GIFT, gift);
            }
            DataReportManager.getInstance().reportEvent("user/click/giftpanel/floatingtips", null);
        }
    }

    private static void onEnvelopeGiftClick(View view) {

    }

    /**
     * Inflates the gift wall entrance and the activity entrance on first use. It shows the lottery
     * entrance only when the test flag is on and the lottery status is 1 or 2, and hides it
     * otherwise. The lottery impression is reported here only at inflation; reportNewUserLottery
     * handles later impressions.
     */
    private void refreshTipsVisibility() {
        if (giftWallIconStub != null && giftWallIconStub.getParent() instanceof ViewGroup) {
            sendGiftEntranceView = giftWallIconStub.inflate();
            sendGiftEntranceView.setOnClickListener(v -> onGiftWallClick(v));
        }

        // The lottery status is read from live data three times, so the view model must have been
        // set whenever the test flag is on.
        if (GiftAbTestManager.isNewFirstRechargeOneDiamondLottery() && firstChargeViewModel.getLotteryStatusLiveData().getValue() != null
                && (firstChargeViewModel.getLotteryStatusLiveData().getValue().getStatus() == 1
                || firstChargeViewModel.getLotteryStatusLiveData().getValue().getStatus() == 2)) {
            if (oneDiamondIconStub != null && oneDiamondIconStub.getParent() instanceof ViewGroup) {
                newUserLotteryView = oneDiamondIconStub.inflate();
                newUserLotteryView.setOnClickListener(v -> onFirstChargeClick(v));
                DataReportManager.getInstance().reportEvent("sys/show/giftbox_newuser_lottery", null);
            }
            newUserLotteryView.setVisibility(VISIBLE);
        } else {
            if (newUserLotteryView != null) {
                newUserLotteryView.setVisibility(GONE);
            }
        }


        if (commonActivityStub != null && commonActivityStub.getParent() instanceof ViewGroup) {
            activityEntranceView = commonActivityStub.inflate();
            // The click is forwarded to the activity entrance listener if one has been set; it
            // neither dismisses the panel nor goes through ActionListener.
            activityEntranceView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (activityEntranceListener_ != null) {
                        activityEntranceListener_.onActivityEntranceClick();
                    }
                }
            });
        }
        // Called last so the entrance just inflated above is filled and made visible or hidden in
        // the same pass.
        refreshActivityEntrance();
    }

    /**
     * Dismisses the panel, sends FIRST_CHARGE and reports the click, all only when a listener is
     * set.
     */
    private void onFirstChargeClick(View view) {
        if (listener != null) {
            listener.dismiss();
            listener.onAction(ActionType.FIRST_CHARGE, null);

            DataReportManager.getInstance().reportEvent("usr/click/giftbox_newuser_lottery", null);
        }
    }

    /**
     * Dismisses the panel, sends GIFT_WALL and reports the entrance click, all only when a
     * listener is set.
     */
    private void onGiftWallClick(View view) {
        if (listener != null) {
            listener.dismiss();
            listener.onAction(ActionType.GIFT_WALL, null);

            DataReportManager.getInstance().reportEvent("click/send_gift_entrance", null);
        }
    }

    /**
     * Makes the banner visible before looking up its children, so if a child is missing the banner
     * still shows without icon, texts or click.
     */
    private void showWeekStar2Tips(String icon) {
        if (weekStar2Stub != null && weekStar2Stub.getParent() instanceof ViewGroup) {
            weekStar2View = weekStar2Stub.inflate();
        }

        if (weekStar2View == null) return;

        weekStar2View.setVisibility(VISIBLE);
        MarqueeTextView tipsView = (MarqueeTextView) weekStar2View.findViewById(R.id.week_star_2_tips);
        TextView detailView = (TextView) weekStar2View.findViewById(R.id.week_star_2_detail);
        ImageView giftIconView = (ImageView) weekStar2View.findViewById(R.id.iv_gift);

        if (detailView == null || tipsView == null || giftIconView == null) return;

        ImageLoadManager.getInstance().with(getContext())
                .url(icon)
                .into(giftIconView);

        tipsView.setText(ResourceUtils.getString(R.string.giftstar_giftboard_tips));
        detailView.setText(ResourceUtils.getString(R.string.luckybox_banner_check));

        detailView.setOnClickListener(view -> onGiftGuideClick(view));
    }


    /**
     * Does nothing unless the bytes parse into activity info. It uses the banner image from that
     * info when non-empty and falls back to a bundled background otherwise, and the click sends
     * the parsed info as ACTIVITY.
     */
    private void showActivityTips(byte[] bytes, String desc) {

        if (bytes != null) {
            JceStruct data = WupParser.parseStruct(ActivityGiftInfo.class, bytes);
            if (data instanceof ActivityGiftInfo) {
                if (activityGiftStub != null && activityGiftStub.getParent() instanceof ViewGroup) {
                    activityGiftView = activityGiftStub.inflate();
                    CommonExtensionsKt.setRoundCorners(activityGiftView,
                            ResourceUtils.getContextDimenPx(getContext(), R.dimen.dp12));
                }

                if (activityGiftView != null) {
                    activityGiftView.setVisibility(VISIBLE);

                    TextView tips = (TextView) activityGiftView.findViewById(R.id.txt_activity_tips);
                    ImageView bg = (ImageView) activityGiftView.findViewById(R.id.iv_bg);
                    tips.setText(desc);
                    String url = ((ActivityGiftInfo) data).sAppBanner;
                    if (!TextUtils.isEmpty(url)) {
                        ImageLoadManager.getInstance().with(getContext()).url(url).into(bg);
                    } else {
                        bg.setImageResource(R.drawable.activity_gift_tip_bg);
                    }

                    activityGiftView.setOnClickListener(view -> onActivityClick(data, view));
                }
            }
        }

    }

    /**
     * Extra-data key 2 is present because dispatch checked containsKey, but the banner becomes
     * visible only when it parses into week star info with a non-empty name; otherwise it stays
     * hidden from hideAllTips.
     */
    private void showStarGiftTips(GiftItem gift) {

        if (starGiftStub != null && starGiftStub.getParent() instanceof ViewGroup) {
            starGiftView = starGiftStub.inflate();
        }

        if (starGiftView != null) {
            starGiftView.setOnClickListener(view -> onWeekStarClick(view));

            AvatarView avatarView = (AvatarView) starGiftView.findViewById(R.id.avatar);
            TextView nameView = (TextView) starGiftView.findViewById(R.id.star_head_name);
            ImageView imageView = (ImageView) starGiftView.findViewById(R.id.star_tips_gift);

            byte[] array = gift.mExtraData.get(2);
            String icon = gift.tGiftResource.sIcon;
            if (array != null) {
                JceStruct data = WupParser.parseStruct(WeekStarGiftInfo.class, array);
                if (data instanceof WeekStarGiftInfo && !TextUtils.isEmpty(((WeekStarGiftInfo) data).sWeekStarName)) {
                    WeekStarGiftInfo info = (WeekStarGiftInfo) data;
                    ImageLoadManager.getInstance().with(getContext()).url(icon).into(imageView);
                    avatarView.setAvatar(info.sWeekStarAvatar);
                    nameView.setText(info.sWeekStarName);
                    starGiftView.setVisibility(VISIBLE);
                    LogUtil.error("Xel.", "showWeekStarTips2");
                    avatarView.setOnClickListener(view -> onWeekStarAvatarClick(data, view));
                }
            }
        }
    }

    /**
     * Sends WEEK_STAR with the parsed week star info so the host can act on that star; it does not
     * dismiss the panel.
     */
    private void onWeekStarAvatarClick(JceStruct data, View view) {
        if (listener != null) {
            listener.onAction(ActionType.WEEK_STAR, (WeekStarGiftInfo) data);
        }
    }

    /**
     * A tap on the banner body, outside the avatar, dismisses the panel and sends WEEK_STAR
     * without a payload.
     */
    private void onWeekStarClick(View view) {
        if (listener != null) {
            listener.dismiss();
            listener.onAction(ActionType.WEEK_STAR, null);
        }
    }

    /**
     * Rounded corners are applied once at inflation, and the detail click is reattached on every
     * show.
     */
    private void showSvipGiftTips() {
        if (svipGiftStub != null && svipGiftStub.getParent() instanceof ViewGroup) {
            svipView = svipGiftStub.inflate();
            CommonExtensionsKt.setRoundCorners(svipView, ResourceUtils.getContextDimenPx(getContext(), R.dimen.dp12));
        }

        if (svipView != null) {
            svipView.setVisibility(VISIBLE);

            svipView.findViewById(R.id.tv_detail).setOnClickListener(view -> onSvipDetailClick(view));
        }
    }

    /**
     * Must be called before the audience list is first inflated, because the helper is handed to
     * the list only at that point.
     */
    public void setGiftMultiSendHelper(GiftMultiSendHelper helper) {
        this.multiSendHelper = helper;
    }

    /**
     * A missing SVIP response or an empty jump link shows an error toast; otherwise the link is
     * opened with room parameters in a web page.
     */
    private void onSvipDetailClick(View view) {

        if (svipInfo == null || TextUtils.isEmpty(svipInfo.sJumpLink)) {
            ToastUtil.showShortResource(R.string.svipgift_errortips);
        } else {
            String link = H5InfoUtil.appendRoomParams(svipInfo.sJumpLink, 2);
            GiftManager.Companion.getInstance().showWebPage(new GiftWebPageInfo((
                    (FragmentActivity) getContext()).getSupportFragmentManager(),
                    link,
                    "bottom_of_player_web_svip"));
        }
    }

    /**
     * Builds the weekly star URL from the room's anchor id, room id, language and country code,
     * and opens it as a transparent page. Without room info no page opens, but the button click is
     * still reported.
     */
    private void onGiftGuideClick(View view) {
        GiftManager.Companion companion = GiftManager.Companion;
        IGiftEvent event = companion.getInstance().getGiftEvent();
        RoomInfo roomInfo = event != null ? event.getRoomInfo() : null;
        if (roomInfo != null) {
            String url = new JsUrlBuilder()
                    .startUrl(GiftConstant.weeklyStarUrl)
                    .append("_anchorId", roomInfo.anchorId + "")
                    .append("_roomId", roomInfo.id + "")
                    .append("_anchorLang", roomInfo.lcid + "")
                    .append("_anchorCountryCode", roomInfo.anchorCountryCode + "")
                    .build();
            GiftWebPageInfo pageInfo = new GiftWebPageInfo(((FragmentActivity) getContext()).getSupportFragmentManager(), url, "bottom_of_more_function_tag");
            pageInfo.transparent = true;
            companion.getInstance().showWebPage(pageInfo);
        }
        GiftReporter.INSTANCE.reportButtonClick();
    }

    /**
     * Dismisses the panel if possible, then opens the lucky gift page transparently with room
     * parameters and reports the click.
     */
    private void onLuckyBannerClick(View view) {
        if (listener != null) {
            listener.dismiss();
        }
        String url = H5InfoUtil.appendRoomParams(GiftConstant.luckyGiftUrl, 2);
        GiftWebPageInfo pageInfo = new GiftWebPageInfo((
                (FragmentActivity) getContext()).getSupportFragmentManager(),
                url,
                "bottom_of_more_function_tag");
        pageInfo.transparent = true;
        GiftManager.Companion.getInstance().showWebPage(pageInfo);
        DataReportManager.getInstance().reportEvent("usr/click/luckgiftbanner/liveroom", null);
    }

    /**
     * Same flow as the lucky banner but with the bean box lottery URL and a different report
     * event.
     */
    private void onLuckyBoxClick(View view) {
        if (listener != null) {
            listener.dismiss();
        }

        String url = H5InfoUtil.appendRoomParams(GiftConstant.beanBoxLotteryUrl, 2);
        GiftWebPageInfo pageInfo = new GiftWebPageInfo((
                (FragmentActivity) getContext()).getSupportFragmentManager(),
                url,
                "bottom_of_more_function_tag");
        pageInfo.transparent = true;
        GiftManager.Companion.getInstance().showWebPage(pageInfo);
        DataReportManager.getInstance().reportEvent("usr/click/luckybox/view", null);
    }

    private void onActivityClick(JceStruct data, View view) {
        if (listener != null) {
            listener.onAction(ActionType.ACTIVITY, data);
        }
    }

    /**
     * The type parameter is "game" for room type 1 and "show" for room type 2; any other room type
     * sends only the gift id.
     */
    private void reportLuxuryInfoShown(GiftItem gift) {
        HashMap<String, String> map = new HashMap<>();

        map.put("giftid", String.valueOf(gift.iGiftId));
        if (roomType == 1) {
            map.put("type", "game");
        } else if (roomType == 2) {
            map.put("type", "show");
        }
        DataReportManager.getInstance().reportEvent("giftshop_luxury_info_shown", map);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setFirstChargeViewModel(FirstChargeViewModel model) {
        this.firstChargeViewModel = model;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    /**
     * Stores the listener and also applies it to the user-level view if that view already exists,
     * so the order relative to inflation does not matter here.
     */
    public void setUserLevelListener(Function0<Unit> listener) {
        this.userLevelListener = listener;
        if (userLevelProgressView != null) {
            userLevelProgressView.setListener(listener);
        }
    }

    /**
     * Reaches only the user-level view; an already inflated royal view keeps the listener it was
     * given at inflation.
     */
    public void setRoyalTipsListener(Function1<? super Integer, Unit> listener) {
        this.royalTipsListener = listener;
        if (userLevelProgressView != null) {
            userLevelProgressView.setRoyalListener(listener);
        }

    }

    public void setGiftPanelUserLevelViewModel(UserLevelViewModel viewModel) {
        this.userLevelViewModel = viewModel;
    }

    /**
     * Stores the listener and applies it to the elf treasure view if it has already been inflated.
     */
    public void setElfTreasureListener(Function0<Unit> listener) {
        this.elfTreasureListener = listener;
        if (elfTreasureProgressView != null) {
            elfTreasureProgressView.setListener(listener);
        }
    }

    public void setGiftPanelElfTreasureViewModel(ElfTreasureViewModel viewModel) {
        this.elfTreasureViewModel = viewModel;
    }

    /**
     * Shows the entrance only when a position is set and no tab-level banner is visible; otherwise
     * it hides it. Images are reloaded only when the displayed title is empty or differs from the
     * position title, so a repeated call with the same title only toggles visibility.
     */
    public void refreshActivityEntrance() {
        if (activityEntranceView == null) return;
        if (activityPosition != null && hasNoActiveTips()) {
            TextView text = activityEntranceView.findViewById(R.id.tv_activity_title);
            ImageView iconView = activityEntranceView.findViewById(R.id.iv_icon);
            ImageView imgView = activityEntranceView.findViewById(R.id.iv_bg);

            if (TextUtils.isEmpty(text.getText()) || !text.getText().equals(activityPosition.title)) {
                text.setText(activityPosition.title);
                if (!TextUtils.isEmpty(activityPosition.getPicture())) {
                    ImageLoadManager.getInstance().with(getContext())
                            .url(activityPosition.getPicture())
                            .into(imgView);
                }

                if (!TextUtils.isEmpty(activityPosition.getIconUrl())) {
                    ImageLoadManager.getInstance().with(getContext())
                            .url(activityPosition.getIconUrl())
                            .into(iconView);
                }
            }

            activityEntranceView.setVisibility(VISIBLE);
        } else {
            activityEntranceView.setVisibility(GONE);
        }

    }

    public void setCustomGiftViewModel(CustomGiftViewModel customGiftViewModel) {
        this.customGiftViewModel = customGiftViewModel;
    }

    public void setFortuneGiftViewModel(FortunePoolViewModel viewModel) {
        this.mFortunePoolViewModel = viewModel;

    }

    public void setOnActivityEntranceClickListener(OnActivityEntranceClickListener listener) {
        this.activityEntranceListener_ = listener;
    }

    /**
     * Implemented by the host; called with no arguments when the activity entrance is tapped.
     */
    public interface OnActivityEntranceClickListener {
        void onActivityEntranceClick();
    }

    /**
     * True unless the world cup banner, the show-love banner or the shared birthday and
     * anniversary view is visible; other gift banners are not considered. The generic entrances
     * use it to avoid appearing over those tab-level banners.
     */
    private boolean hasNoActiveTips() {
        return !((worldCupTips != null && worldCupTips.isShowing()) ||
                (showLoveTips != null && showLoveTips.isShowing()) ||
                (anniversaryGiftView != null && anniversaryGiftView.getVisibility() == View.VISIBLE));
    }
}
