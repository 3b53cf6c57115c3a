package com.dallevex.nimo.living_room.ui.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.gift.bean.GiftCategory;
import com.dallevex.nimo.homepage.splash.model.AdViewModel;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.presenter.LivingPublicPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.ILivingPublicFragmentView;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.RoomBackgroundViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.DailyRewardFragmentDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.viewmodel.RechargeIncentiveViewModel;
import com.dallevex.nimo.livingroom.viewmodel.RechargeOneDiamondViewModel;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.OneDiamondEntranceSwitch;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.StringUtil;
import com.calnorel.wup.adxserver.Ad;
import com.calnorel.wup.adxserver.SlotAd;
import com.calnorel.wup.nimo_buss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.BadgeInfoView;
import com.calnorel.wup.nimo_buss.FirstChargeActiveRsp;
import com.calnorel.wup.nimobase.EmoticonGroup;
import huya.com.libcommon.utils.Constant;
import huya.com.network.websocket.WebSocketFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Chat panel of the live room. It binds the bottom bar, chat list and room background, and reacts
 * to view-model and message-bus events for fan badges, recharge tips, ads, the shop shelf and web
 * panels.
 */
public class LivingPublicFragment extends LivingRoomBaseFragment<ILivingPublicFragmentView, LivingPublicPresenterImpl>
        implements
        ILivingPublicFragmentView,
        View.OnClickListener,
        WebSocketFactory.WebSocketConnectErrorListener {

    @BindView(1979909001)
    RelativeLayout living_public_bottom;
    @BindView(1979908595)
    ImageView imv_face;

    @BindView(1979908947)
    SnapPlayRecyclerView mListView;
    @BindView(1979908232)
    TextView mBtnScrollBottom;
    @BindView(1979908710)
    ImageView iv_bg_living_room;
    @BindView(1979908348)
    TextView mEdtMsg;
    @BindView(1979909276)
    ImageView red_point;
    @BindView(1979908818)
    ImageView ivOneDiamond;
    View overlayView;
    NiMoAnimationView animationView;

    @BindView(1979909070)
    FansBadgeView llt_fbv;

    private RoomBackgroundViewModel roomBackgroundViewModel;

    View extraView;

    private AdViewModel adViewModel;

    private YellowCartViewModel yellowCartViewModel;

    @BindView(1979908754)
    ImageView ivFansGroup;

    ImageView extraImageView;

    private FansViewModel fansViewModel;

    private boolean isStateEnabled;

    private RechargeIncentiveViewModel rechargeIncentiveViewModel;

    private RechargeOneDiamondViewModel rechargeOneDiamondViewModel;

    /**
     * Wires click handlers and every observer. All view models and bound views must be set before
     * this runs, since each is dereferenced without a null check. Observers are tied to this
     * fragment's lifecycle.
     */
    private void initListener(){

        llt_fbv.setOnClickListener(this);

        ivFansGroup.setOnClickListener(this);

        imv_face.setOnClickListener(this);

        ivOneDiamond.setOnClickListener(this);

        mEdtMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(), 1, false);
                HashMap<String, String> mapSec = new HashMap<>();
                mapSec.put("screen", "non_full");
                mapSec.put("way", "game");
                DataTrackerManager.getInstance().track("live_talk_enter", mapSec);
            }
        });
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Landscape ignores chat scrolling entirely.
                if (isLandscape) {
                    return;
                }
                // Any scroll state change hides tips first. They can come back only when scrolling
                // goes idle.
                setShowingTips(LivingPublicFragment.this, false);
                if (getChatRoomViewModel(LivingPublicFragment.this) != null) {
                    getChatRoomViewModel(LivingPublicFragment.this).onChatScrollStateChanged(newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The yellow-cart state is read before tips are toggled and is passed on
                    // unchanged. On idle, tips show only while the yellow cart is inactive.
                    boolean lastStatus = isYellowCartActive(LivingPublicFragment.this);
                    setShowingTips(LivingPublicFragment.this, !isYellowCartActive(LivingPublicFragment.this));
                    applyChatRoomEnabled(LivingPublicFragment.this, lastStatus);
                }
            }
        });
        mBtnScrollBottom.setOnClickListener(this);

        fansViewModel.badgeListData.observe(this, rsp -> {
            LogUtil.debugWithTag("LivingPublicFragment", "getBadgeList============");
            if (!LivingPublicFragment.this.isAdded()) {
                return;
            }
            if (llt_fbv != null && rsp != null) {
                BadgeInfoView vBadgeInfo = rsp.wearBadgeInfo;
                // A worn badge is drawn with mode 1. The room's base badge is drawn with mode 0.
                // Otherwise the badge is reset with -1.
                if (vBadgeInfo != null && vBadgeInfo.wear != 0) {
                    llt_fbv.setLeftIcon(vBadgeInfo.leftBadgeIconV2);
                    llt_fbv.setBadge(vBadgeInfo.level, vBadgeInfo.badgeName, vBadgeInfo.badgeIcon, 1);
                    living_public_bottom.requestLayout();
                } else if (!ABTestManager.getInstance().isFansBadgeEntranceDefault() && rsp.currentRoomBadgeStatus != -1) {
                    // This reads the latest base info. If none has arrived yet, the badge is left
                    // as it was, and the badgeBaseInfoData observer fills it in later.
                    BadgeBaseInfoView badgeBaseInfoView = (BadgeBaseInfoView) getFansViewModel(this).badgeBaseInfoData.getValue();
                    if (badgeBaseInfoView != null) {
                        llt_fbv.setLeftIcon(badgeBaseInfoView.leftBadgeIconV2);
                        llt_fbv.setBadge(badgeBaseInfoView.level, badgeBaseInfoView.badgeName, badgeBaseInfoView.badgeIcon, 0);
                        living_public_bottom.requestLayout();
                    }
                } else {
                    llt_fbv.setBadge(0, "", "", -1);
                }
            }
        });

        fansViewModel.fanActivitySwitchData.observe(this, rsp -> {
            RoomBean bean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue();
            if (rsp != null && rsp.state == 1) { //开
                if (!TextUtils.isEmpty(rsp.country)) {
                    boolean show = SharedPreferenceManager.getBoolean("living_preference", "show_fan_discount_tips", true);
                    if (show && bean != null && !TextUtils.isEmpty(bean.getAnchorCountryCode())) {
                        // country is a comma-separated list matched case-insensitively against the
                        // anchor's code. Entries are not trimmed, so "ID, TH" yields " TH", which
                        // does not equal "TH".
                        String[] split = rsp.country.split(",");
                        for (String s : split) {
                            if (bean.getAnchorCountryCode().equalsIgnoreCase(s)) {
                                // 粉丝折扣提示只展示一次
                                SharedPreferenceManager.putBoolean("living_preference", "show_fan_discount_tips", false);
                                // The flag is cleared before the tip fires. The loop stops at the
                                // first match, so the tip fires at most once.
                                triggerFanTips(this);
                                break;
                            }
                        }
                    }
                }
            }
        });

        fansViewModel.badgeBaseInfoData.observe(this, rsp -> {
            if (rsp != null && rsp.status != 0 && llt_fbv != null) {
                if (!ABTestManager.getInstance().isFansBadgeEntranceDefault()) {
                    // A badge the user is wearing takes precedence, so the base badge is shown
                    // only when wear is not 1.
                    if (UserMgr.getInstance().getBadgeInfo().wear != 1) {
                        llt_fbv.setLeftIcon(rsp.leftBadgeIconV2);
                        llt_fbv.setBadge(rsp.level, rsp.badgeName, rsp.badgeIcon, 0);
                    }
                    // The stored value is the room id last passed to setLastCountdownStart, so the
                    // fans countdown starts at most once per room.
                    if (getRoomId(this) != getLastCountdownTime(this)) {
                        setLastCountdownStart(this, getRoomId(this));
                        getFansViewModel(this).startCountdown();
                    }
                }
                // Upgrade tips are offered whatever the A/B entrance setting is.
                showFanUpgradeTipsFor(this, rsp);
            }
        });

        fansViewModel.livingWebConfigData.observe(this, livingWebRsp -> {
            LogUtil.debugWithTag("LivingPublicFragment", "livingWebRsp============");
            if (!LivingPublicFragment.this.isAdded()) {
                return;
            }

            if (livingWebRsp != null && livingWebRsp.data != null && livingWebRsp.code == 200) {
                // A valid response that arrives while the overlay is visible is dropped, not
                // queued.
                if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
                    return;
                }
                onLivingWebRsp(this, livingWebRsp);
            }
        });

        fansViewModel.emoticonListData.observe(this, rsp -> {
            LogUtil.debugWithTag("LivingPublicFragment", "getUserEmoticonList============");
            if (rsp != null && rsp.vEmoticonGroup != null && rsp.vEmoticonGroup.size() > 0) {
                for (EmoticonGroup group : rsp.vEmoticonGroup) {
                    // Only the first group with iType 4 and emoticon info is used. Later groups
                    // are ignored.
                    if (group != null && group.iType == 4 && group.vEmoticonInfo != null) {
                        setStartTimeMs(this, group.getIUserLevel());
                        return;
                    }
                }
            }
        });


        fansViewModel.countdownData.observe(this, countdown -> {
            // Only an exact value of 3000 starts the animation. Values from 6000 up stop it.
            // Anything in between changes nothing.
            if (countdown == 3000) {
                animateFansGroupFor(this, true);
            } else if (countdown >= 6000L) {
                animateFansGroupFor(this, false);
            }
        });

        fansViewModel.dayIntimateData.observe(this, rsp -> {
            handleFansDayRsp(rsp);
        });

        rechargeIncentiveViewModel.getFirstChargeActiveData().observe(this, rsp -> {
            // Tips need both the strategy's approval and a pending index of 0 or 1. Any other case
            // hides them.
            if (getRechargeIncentiveViewModel(this).getTipsStrategy().canShow(rsp)
                    && (getPendingIndex(this) == 0 || getPendingIndex(this) == 1)) {
                handleFirstChargeActive(this, rsp);
            } else {
                hideFirstChargeTips(this);
            }
        });

        rechargeIncentiveViewModel.getCloseTipsData().observe(this, bCanShow -> {
            if (bCanShow != null && bCanShow) {
                hideFirstChargeTips(this);
            }
        });

        rechargeIncentiveViewModel.getFirstChargeCountdownData().observe(this, countdown -> {

            FirstChargeActiveRsp rsp = (FirstChargeActiveRsp) getRechargeIncentiveViewModel(this)
                    .getFirstChargeActiveData().getValue();
            // Zero always hides the tips. Each tick below showSecondTipsPpportunity shows them
            // again while the strategy allows.
            if (countdown == 0) {
                hideFirstChargeTips(this);
            } else if (rsp != null && countdown < rsp.showSecondTipsPpportunity
                    && getRechargeIncentiveViewModel(this).getTipsStrategy().canShow(rsp)) {
                handleFirstChargeActive(this, rsp);
            }
        });

        rechargeOneDiamondViewModel.getActivityInfo().observe(this, rsp -> {
            OneDiamondEntranceSwitch switchConfig = (OneDiamondEntranceSwitch) SwitchManager.getInstance()
                    .getConfig(OneDiamondEntranceSwitch.class);
            // The one-diamond entrance needs both activity data and the switch in state 1. A
            // missing config hides it.
            if (rsp != null && switchConfig != null && switchConfig.getState() == 1) {

                ivOneDiamond.setVisibility(View.VISIBLE);
            } else {
                ivOneDiamond.setVisibility(View.GONE);
            }
        });

        roomBackgroundViewModel.getBackgroundInfo().observe(this, rsp -> {
            long currentRoomId = LivingRoomManager.getInstance().getCurrentRoomId();
            long currentAnchorId = LivingRoomManager.getInstance().getCurrentAnchorId();
            String resolvedUrl = null;
            if (rsp != null && rsp.tRoomBackground != null) {
                // In night mode only the dark URL counts. An empty sUrlDark hides the background
                // even when sUrl is set.
                resolvedUrl = NightShiftManager.getInstance().isNightMode()
                        ? rsp.tRoomBackground.sUrlDark : rsp.tRoomBackground.sUrl;
            }
            LogUtil.infoFormat("LivingPublicFragment",
                    "roomBackground observe roomId=%s anchorId=%s rspNull=%s bgNull=%s resolvedUrl=%s currentBgVisibility=%s",
                    currentRoomId, currentAnchorId, rsp == null,
                    rsp == null || rsp.tRoomBackground == null, resolvedUrl,
                    iv_bg_living_room != null ? iv_bg_living_room.getVisibility() : -1);

            if (TextUtils.isEmpty(resolvedUrl)) {
                iv_bg_living_room.setVisibility(View.GONE);
            } else {
                iv_bg_living_room.setVisibility(View.VISIBLE);
                // resolvedUrl is assigned twice, so it is not effectively final and the lambda
                // below cannot capture it. This copy can.
                String backgroundUrl = resolvedUrl;
                ImageUtil.loadImageInto(getContext(), iv_bg_living_room, resolvedUrl,
                        ABTestManager.getInstance().isRoomBgWebpEnabled(),
                        (url, drawable) -> {
                            LogUtil.infoFormat("LivingPublicFragment",
                                    "roomBackground loadFailed roomId=%s url=%s hideBg=true",
                                    currentRoomId, backgroundUrl);
                            // A failed load hides the background instead of leaving an empty view.
                            iv_bg_living_room.setVisibility(View.GONE);
                        });

                // 背景到期后清除
                Map<String, String> extraData = rsp.tRoomBackground.mExtraData;
                if (extraData != null && extraData.containsKey("END_TIME")) {
                    // END_TIME is in seconds and is scaled to milliseconds, e.g. "100" becomes
                    // 100000. A missing or unparsable value gives 0, so checkTime is negative and
                    // no clear is scheduled.
                    long time = StringUtil.parseLongOrZero(extraData.get("END_TIME")) * 1000L;
                    long checkTime = time - System.currentTimeMillis();
                    if (checkTime > 0) {
                        postDelayedTask(() -> {
                            // Setting null sends the value back through this same observer, where
                            // the empty URL hides the background.
                            getRoomBackgroundViewModel(this).getBackgroundInfo().setValue(null);
                        }, checkTime);
                    }
                }
            }
        });

        adViewModel.gameBannerAd.observe(this, rspStringBaseRsp -> {
            LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : adFromGameRoomBanner 1");

            if (rspStringBaseRsp != null && rspStringBaseRsp.data != null) {
                LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : adFromGameRoomBanner 2");

                ArrayList<SlotAd> adList = rspStringBaseRsp.data;
                if (adList != null && adList.size() > 0) {
                    SlotAd adBannerEntryPo = adList.get(0);
                    LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : adFromGameRoomBanner 3");

                    // Only the first ad of the first slot is considered, and only when it has a
                    // non-empty image URL.
                    if (adBannerEntryPo != null && adBannerEntryPo.ads != null
                            && adBannerEntryPo.ads.size() > 0) {
                        Ad ad = adBannerEntryPo.ads.get(0);
                        LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : adFromGameRoomBanner 4");

                        if (ad != null) {
                            String imageUrl = ad.imageUrl;
                            LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : adFromGameRoomBanner 5 imageUrl : " + imageUrl);

                            if (!TextUtils.isEmpty(imageUrl)) {
                                LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : adFromGameRoomBanner 6");

                                showAdBanner(ad);
                                // The return skips the fallback below, which hides the top banner
                                // and queries the room bet.
                                return;
                            }
                        }
                    }
                }
            }

            setTopBannerVisible(this, false);
            ((LivingPublicPresenterImpl)presenter).queryRoomBet(LivingRoomManager.getInstance().getCurrentAnchorId());
        });

        yellowCartViewModel.getShelfGoodsList().observe(this, rspStringBaseRsp -> {
            // Null or an empty shelf list hides the shelf entrance.
            if (rspStringBaseRsp != null && rspStringBaseRsp.size() > 0) {
                refreshStateView(this);
            } else {
                hideShelfEntrance(this);
            }
        });

        yellowCartViewModel.getShelfStateLive().observe(this, integer -> {
            if (integer != null) {
                setYellowCartArrowPos(this, integer);
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("living_web_expand", String.class)
                .observeEvent(this, new Observer<String>() {
            @Override
            public void onChanged(String status) {
                if (status != null) {
                    // The event is ignored unless the web fragment is attached in that container.
                    LivingWebFragment webFragment = (LivingWebFragment) getChildFragmentManager().findFragmentById(1979908450);
                    if (webFragment != null) {
                        int webHeight = 0;
                        try {
                            // status carries a height. A non-numeric value falls back to -2.
                            webHeight = Integer.parseInt(status);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            webHeight = -2;
                        }
                        // Lottery state is applied before the web fragment is laid out with the
                        // same height.
                        applyLotteryState(LivingPublicFragment.this, webHeight);
                        webFragment.scheduleLayout(webHeight);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("status", "Vertical");
                        map.put("streamer", "" + getRoomId(LivingPublicFragment.this));
                        DataTrackerManager.getInstance().track("usr/click/match_info_entrance/room", map);
                    }
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_transdown_gift_red_point", Boolean.class)
                .observeEvent(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only false hides the red point. true is ignored here.
                if(aBoolean != null && !aBoolean){
                    red_point.setVisibility(View.GONE);
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("match_boost_web", Integer.class)
                .observeEvent(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The payload's value is unused. Only its presence matters, together with the room
                // being known.
                if (integer != null) {
                    if(getRoomBean(LivingPublicFragment.this) != null) {
                        updateBannerIndex(LivingPublicFragment.this, 180);
                    }
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("lucky_gifit_web", Integer.class)
                .observeEvent(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    if(getRoomBean(LivingPublicFragment.this) != null) {
                        String url = H5InfoUtil.buildH5Url(Constant.LUCKY_GIFIT_URL, getRoomBean(LivingPublicFragment.this), 2);
                        LivingWebViewDialogManager.getInstance().showTransparentWebView(getFragmentManager(), url,
                                "bottom_of_more_function_tag", true);
                    }
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("click_daily_reward", Boolean.class)
                .observeEvent(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The event payload is ignored. The dialog opens whenever room info exists.
                if (getRoomBean(LivingPublicFragment.this) != null) {
                    DailyRewardFragmentDialog.newInstance(getRoomBean(LivingPublicFragment.this).getId(),
                            getRoomBean(LivingPublicFragment.this).anchorId,
                            false ,1)
                            .show(getCompatFragmentManager(), DailyRewardFragmentDialog.TAG);
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("click_operation_activity", Integer.class)
                .observeEvent(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer actType) {
                if (actType != null && getRoomBean(LivingPublicFragment.this) != null) {
                    updateBannerIndex(LivingPublicFragment.this, actType);
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("open_web_panel", String.class)
                .observeEvent(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An empty string is treated as "nothing to open", which the reset below relies
                // on.
                if (!TextUtils.isEmpty(s) && !isWebPanelDisabled(LivingPublicFragment.this)) {
                    LogUtil.info("LivingPublicFragment", "open web has room info :" + (getRoomBean(LivingPublicFragment.this) != null));
                    if (getRoomBean(LivingPublicFragment.this) != null) {
                        String url = UrlUtil.appendAppParams(s);
                        LivingWebViewDialogManager.getInstance().showTransparentWebView(getActivity().getSupportFragmentManager(), H5InfoUtil.buildH5Url(url, getRoomBean(LivingPublicFragment.this), 2), "bottom_of_player_game_fragment", true);
                    }
                    // The value is cleared after handling, even when room info was missing, so a
                    // replayed value cannot reopen the panel. The empty-string guard stops the
                    // reset from looping.
                    NiMoMessageBus.getInstance().getOrCreateObservable("open_web_panel", String.class).setValue("");
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("click_group_up", Boolean.class)
                .observeEvent(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                updateBannerIndex(LivingPublicFragment.this, 70);
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("click_fanday", Boolean.class)
                .observeEvent(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The fan-day event is ignored in landscape.
                if (!isLandscape) {
                    updateBannerIndex(LivingPublicFragment.this, 240);
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("gift_panel_list", GiftCategory.class)
                .observeEvent(this, new Observer<GiftCategory>() {
            @Override
            public void onChanged(GiftCategory giftCategory) {
                onGiftCategoryChanged(giftCategory);
            }
        });

        // Gift tips are shown only after all listeners are in place.
        showNewGiftTips();
    }

}
