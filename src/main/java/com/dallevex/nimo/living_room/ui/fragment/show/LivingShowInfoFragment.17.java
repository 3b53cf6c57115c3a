package com.dallevex.nimo.living_room.ui.fragment.show;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.WebViewFragment;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.viewcache.FeatureLayoutManager;
import com.dallevex.nimo.event.FansFirstChargeEvent;
import com.dallevex.nimo.event.GoldSlotEvent;
import com.dallevex.nimo.event.LivingShowSingleClickEvent;
import com.dallevex.nimo.event.LuckyClosePageEvent;
import com.dallevex.nimo.event.PkBottomChangeSizeEvent;
import com.dallevex.nimo.event.RewardToShowDailyDialogEvent;
import com.dallevex.nimo.event.ShowPkRuleEvent;
import com.dallevex.nimo.event.ShowSubscribeEvent;
import com.dallevex.nimo.event.ShowSubscribeVipDesEvent;
import com.dallevex.nimo.event.YellowCartEntranceClickEvent;
import com.dallevex.nimo.gift.api.ShowHourRankEvent;
import com.dallevex.nimo.live_view.wishactivity.heart.WishHeartManager;
import com.dallevex.nimo.living_room.ui.fragment.FragmentTaskFullFragment;
import com.dallevex.nimo.living_room.ui.fragment.GoldWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoLikeProxy;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.WatchTimeRewardViewModel;
import com.dallevex.nimo.living_room.ui.widget.realTimeRank.RealTimeRankHelper;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowTopView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.lottery.LotteryInteractiveViewModel;
import com.dallevex.nimo.lotterybag.LotteryAnimLayout;
import com.dallevex.nimo.lotterybag.LotteryInteractiveLayout;
import com.dallevex.nimo.lotterybag.LotteryUiStatus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.WS_RoomAttendeeChange;
import com.calnorel.wup.nimotransdown.GiftRankChange;
import com.calnorel.wup.sendkiss.SendKissNotice;
import com.calnorel.wup.sendpat.SendPatNotify;
import com.calnorel.wup.starlevelbase.SeniorStarTaskChgNotice;
import com.calnorel.wup.starlevelbase.StarLevelUpNotice;
import com.calnorel.wup.yellowcartservant.ShelfGoodsUpdateNotice;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the show-room panels and reacts to EventBus notices. Every subscriber runs on the main
 * thread, so the fields below are only touched from that thread.
 */
public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {

    private static final String TAG = "LivingShowInfoFragment";
    private RealTimeRankHelper realTimeRankHelper;
    private boolean abTestEnabled = true;
    private BaseCommonDialog commonDialog;

    /**
     * Time of the last anchor-restart notice that was acted on. It works with
     * anchorRestartIntervalMs to drop a burst of repeats.
     */
    private long lastAnchorRestartTime = 0;
    private long anchorRestartIntervalMs = 1000;

    private YellowCartViewModel yellowCartViewModel;

    private FansViewModel fansViewModel;

    private RoomBean roomBean;

    private NiMoLikeProxy likeProxy;

    @BindView(1979908376)
    FrameLayout firstFansChargeContainer;
    @BindView(1979908380)
    FrameLayout fishingLayout;
    @BindView(1979908532)
    FrameLayout goldRouletteLayout;
    @BindView(1979908530)
    FrameLayout goldSlotLayout;
    @BindView(1979909140)
    FrameLayout luTurnLayout;
    @BindView(1979908922)
    LotteryInteractiveLayout luckyLotteryEntrance;
    @BindView(1979908382)
    LotteryAnimLayout mFlAnim;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHourRankEvent(ShowHourRankEvent event) {
        switchHourRank(event.isHourRank());
    }

    private FragmentTaskFullFragment taskFullFragment2;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowKissGiftEvent(SendKissNotice notice) {
        if (notice != null) {
            LogUtil.info(TAG, "LivingShowInfoFragment : onShowKissGiftEvent size: " + (notice.vInfos != null ? notice.vInfos.size() : "null") + ", notice roomId: " + notice.lRoomID + ", now roomId: " + (roomBean != null ? roomBean.id : "null"));
            // Both room id and anchor id must match the current room. A notice for another room is
            // logged and dropped.
            if (roomBean != null && notice.lRoomID == roomBean.id && notice.lAnchorUID == roomBean.anchorId) {
                showKissGuide(notice);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSendPatEvent(SendPatNotify notify) {
        LogUtil.info(TAG, "LivingShowInfoFragment : onShowSendPatEvent 1");
        if (!WatchTimeRewardViewModel.Companion.isSendPatEnabled()) {
            return;
        }
        if (notify != null) {
            // Only the anchor id is checked here, not the room id.
            if (roomBean == null || notify.lAnchorUID != roomBean.anchorId) return;
            showSendPatGuide(notify);
        }
    }

    @BindView(1979909426)
    NiMoShowTopView mTopView;

    private LotteryInteractiveViewModel lotteryViewModel;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleClick(LivingShowSingleClickEvent event) {
        likeProxy.handleSingleClick();

        // A single tap also closes the first-charge panel. Its container is hidden and the
        // fragment is removed under the tag used in showFansFirstChargeFragment.
        if (firstFansChargeContainer.getVisibility() == View.VISIBLE) {
            firstFansChargeContainer.setVisibility(View.GONE);
            removeFragmentAsync("firstFansChargeContainer");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pre-inflates the feature container once the base view setup has finished.
        FeatureLayoutManager.INSTANCE.preInflateContainer("LivingRoomFeatureResIdContainer");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYellowCartEntranceClick(YellowCartEntranceClickEvent clickEvent) {
        hideYellowCart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYellowCartGoodsUpdate(ShelfGoodsUpdateNotice notice) {
        if (yellowCartViewModel != null) {
            // nextInt(2000) gives a delay of 0 to 1999 ms. Each notice schedules its own delayed
            // refresh, so a quick run of notices gives one refresh per notice.
            postDelayedTask(() -> refreshCartShelf(), new Random().nextInt(2000));
        }
    }

    /**
     * Sticky, so the most recent size event is delivered again when this subscriber registers,
     * even if it was posted earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void pkBottomChangeSizeEvent(PkBottomChangeSizeEvent event) {
        if (event != null) {
            int originPKProcessLocation = LivingUtils.getPkProcessLocation();
            int bottomOffset = LivingUtils.getBottomOffset();
            LogUtil.info(TAG, "LivingShowInfoFragment : pkBottomChangeSizeEvent event: " + event.getPkProcessLocation());
            // The location is stored and the treasure position is reposted only when an offset
            // exists and the new location is positive and differs from the stored one. Repeats of
            // the same value are ignored.
            if (bottomOffset > 0 && originPKProcessLocation != event.getPkProcessLocation() && event.getPkProcessLocation() > 0) {
                LivingUtils.setPkProcessLocation(event.getPkProcessLocation());
                postTreasureUpdate();
            }
        }
    }

    @Override
    protected boolean shouldClearViewModel() {
        // Whether view models are cleared is decided by the AB test switch.
        return ABTestManager.getInstance().isClearViewModelQuickEnabled();
    }

    @Override
    protected void clearFragmentState() {
        super.clearFragmentState();
        // Drops pending handler callbacks, such as delayed cart refreshes, so they do not run
        // after the state is cleared.
        clearHandlerCallbacks();
    }

    /**
     * 实时接收排行发生变化消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void realTimeNotice(GiftRankChange change) {
        LogUtil.debugWithTag(TAG, "giftRankChange=" + change);
        // Skipped when the activity is gone, the fragment is detached, the top view is unbound, no
        // room is set, or the room has isLiveHouse == 1.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded() || mTopView == null
                || roomBean == null || roomBean.isLiveHouse == 1) {
            return;
        }
        if (realTimeRankHelper != null) {
            if (change != null) {
                LogUtil.info("RealTimeRankHelper", "RealTimeRankHelper notice : bCd: " + change.beforeCountdown + ", aCd: " + change.afterCountdown + ", fACd" + change.finishAfterCountdown);
                realTimeRankHelper.onGiftRankChange(change);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rewardToLogin(RewardToShowDailyDialogEvent rewardToShowDailyDialogEvent) {
        if (CommonViewUtil.isActivityInvalid(getActivity()))
            return;
        BaseFragment livingShowFloatViewFragment =
                findFragment("LivingShowFloatViewFragment");
        if (livingShowFloatViewFragment instanceof LivingShowFloatViewFragment) {
            ((LivingShowFloatViewFragment) livingShowFloatViewFragment).openDailyReward();
        }
    }

    /**
     * 房间在线人数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRoomViewer(LivingRoomStreamNotice notice) {
        if (notice == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }

        // Types other than 4, 5 and 6 are ignored.
        switch (notice.getType()) {
            case 4:
                // A type 4 notice carries a WS_RoomAttendeeChange payload.
                WS_RoomAttendeeChange content = (WS_RoomAttendeeChange) notice.getData();
                if (content != null) {
                    int viewer = content.getIAttendee();
                    long roomId = content.getLRoomId();
                    // A viewer count for any room other than the current one is ignored.
                    if (roomId == LivingRoomManager.getInstance().getCurrentRoomId()) {
                        LogUtil.debugFormat("dq-viewer", "viewer roomId=%s,count=%s", roomId, viewer);
                        updateViewerCount(viewer);
                    }
                }
                break;
            case 5:
                WishHeartManager.INSTANCE.stopCountdown();
                break;
            case 6:
                // The timestamp moves only when a notice is handled, not when one is dropped. With
                // notices at 10000, 10600 and 11100 ms, the second is dropped (600 < 1000) and the
                // third runs (1100 >= 1000).
                if (System.currentTimeMillis() - lastAnchorRestartTime < anchorRestartIntervalMs) {
                    LogUtil.debugWithTag(TAG, "两次接收到主播重新上播事件间隔小于 1秒，忽略");
                    return;
                }
                WishHeartManager.INSTANCE.handleSendHeartStatus();
                lastAnchorRestartTime = System.currentTimeMillis();
                break;
        }
    }

    /**
     * PK 规则
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shouldShowPKRule(ShowPkRuleEvent event) {
        if (isAdded()) {
            WebBrowserActivity.startWebBrowser(getActivity(), event.getRuleText(), "");
        }
    }

    /**
     * 订阅主播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shouldShowSubscribe(ShowSubscribeEvent event) {
        // Runs only while attached, because the dialog needs this fragment's manager.
        if (isAdded()) {
            String anchorName = "";
            String anchorImage = "";
            try {
                // Names and avatar URLs are encoded so characters like '&' or spaces cannot split
                // the query string. If encoding throws, the value stays empty.
                anchorName = URLEncoder.encode(LivingRoomManager.getInstance().getHostRoomProperty().getValue().getAnchorName(), "utf-8");
                anchorImage = URLEncoder.encode(LivingRoomManager.getInstance().getHostRoomProperty().getValue().getAnchorAvatarUrl(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The room and anchor ids come from the manager, not from the event.
            String webUrl = Constant.WEB_SUBSCRIBE + "?_roomId="
                    + LivingRoomManager.getInstance().getCurrentRoomId()
                    + "&_anchorId="
                    + LivingRoomManager.getInstance().getCurrentAnchorId()
                    + "&_anchorNickName="
                    + anchorName
                    + "&_anchorImage="
                    + anchorImage;
            LivingWebViewDialogManager.getInstance().showSubscription(getCompatFragmentManager(), webUrl);
        }
    }

    /**
     * 订阅主播vip 说明
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shouldShowSubscribeVip(ShowSubscribeVipDesEvent event) {
        if (isAdded()) {
            WebBrowserActivity.startWebBrowser(getActivity(), Constant.WEB_SUBCRIBE_DESCRIPTION, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseLuckyPageAnim(LuckyClosePageEvent event) {
        LogUtil.info(TAG, "showCloseLuckyPageAnim: event=" + event);
        try {
            // Percentages are turned into screen pixels. For example, xPercent 50 on a 1080 px
            // wide screen gives curX 540.
            float x = event.getXPercent() / 100f;
            float y = event.getYPercent() / 100f;
            int curX = (int) (CommonUtil.getScreenWidth(CommonApplication.getContext()) * x);
            int curY = (int) (CommonUtil.getScreenHeight(CommonApplication.getContext()) * y);
            // When the lottery status is NoActivity, there is no entrance to fly the bag to, so no
            // animation runs.
            if (lotteryViewModel != null && lotteryViewModel.getStatusLiveData().getValue() instanceof LotteryUiStatus.NoActivity) {
                LogUtil.error(TAG, "cur status is NoActivity, return!");
                return;
            }
            if (mFlAnim != null)
                mFlAnim.showFlyingBag(luckyLotteryEntrance.getBagView(), curX, curY);
        } catch (Exception e) {
            LogUtil.error(TAG, "showCloseLuckyPageAnim error: e=" + e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFansFirstChargeFragment(FansFirstChargeEvent event) {
        if (event == null) return;
        firstFansChargeContainer.setVisibility(View.VISIBLE);
        // The container id is the one bound to firstFansChargeContainer. The tag must stay equal
        // to the one removed in onSingleClick.
        showFragment(1979908376,
                WebViewFragment.newInstanceHideBackground(new JsUrlBuilder()
                        .startUrl(Constant.FANS_FIRST_CHARGE)
                        .build(), true, 2),
                "firstFansChargeContainer");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGoldSlotFragment(GoldSlotEvent event) {
        // An event already marked handled is ignored. The tag both names the fragment and selects
        // its container.
        if (event == null || event.isHandled()) return;
        String fragmentId = event.getTag();
        LogUtil.debugWithTag(TAG, "GoldSlotEvent LivingShowInfoFragment : showGoldSlotFragment tag : " + fragmentId);
        Fragment fragment = findFragment(fragmentId);
        if (event.isShow()) {
            // A fragment that is already added and visible is left alone.
            if (fragment != null && fragment.isAdded() && fragment.isVisible()) return;
            if (fragment != null) {
                // An existing but hidden fragment is shown again rather than created anew.
                showOrHideFragment(fragment, fragmentId, true);
            } else {
                // Each known tag has its own container. The id passed to showFragment matches that
                // container's binding, and the container is made visible before the fragment is
                // added. An unknown tag does nothing.
                if ("GoldWebFragment".equals(fragmentId)) {
                    goldSlotLayout.setVisibility(View.VISIBLE);
                    String uri = new JsUrlBuilder()
                            .startUrl(Constant.GOLD_GAME)
                            .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId()))
                            .build();
                    showFragment(1979908530, GoldWebFragment.Companion.newInstance(uri, fragmentId), fragmentId);
                } else if ("LuTurnWebFragment".equals(fragmentId)) {
                    luTurnLayout.setVisibility(View.VISIBLE);
                    String uri = new JsUrlBuilder()
                            .startUrl(Constant.LU_TURN_GAME)
                            .build();
                    showFragment(1979909140, GoldWebFragment.Companion.newInstance(uri, fragmentId), fragmentId);
                } else if ("RouletteWebFragment".equals(fragmentId)) {
                    goldRouletteLayout.setVisibility(View.VISIBLE);
                    String uri = new JsUrlBuilder()
                            .startUrl(Constant.GOLD_ROULETTE_GAME)
                            .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId()))
                            .build();
                    showFragment(1979908532, GoldWebFragment.Companion.newInstance(uri, fragmentId), fragmentId);
                } else if ("FishingWebFragment".equals(fragmentId)) {
                    fishingLayout.setVisibility(View.VISIBLE);
                    String uri = new JsUrlBuilder()
                            .startUrl(Constant.FISHING_GAME)
                            .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId()))
                            .build();
                    showFragment(1979908380, GoldWebFragment.Companion.newInstance(uri, fragmentId), fragmentId);
                }
            }
        } else if (fragment != null) {
            // Hiding only happens when a fragment with that tag exists. After removal, only the
            // container that matches the tag is hidden.
            removeFragmentAsync(fragmentId);
            if ("GoldWebFragment".equals(fragmentId) && goldSlotLayout != null) {
                goldSlotLayout.setVisibility(View.GONE);
                return;
            }
            if ("LuTurnWebFragment".equals(fragmentId) && luTurnLayout != null) {
                luTurnLayout.setVisibility(View.GONE);
                return;
            }
            if ("RouletteWebFragment".equals(fragmentId) && goldRouletteLayout != null) {
                goldRouletteLayout.setVisibility(View.GONE);
                return;
            }
            if ("FishingWebFragment".equals(fragmentId) && fishingLayout != null) {
                fishingLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 星级升级通知，交给日常任务处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void starLevelUpNotice(StarLevelUpNotice starLevelUpNotice) {
        LogUtil.debugWithTag(TAG, "LivingShowInfoFragment : starLevelUpNotice isDailyTaskOpen : " + abTestEnabled);
        // Both star-level handlers are gated by this flag.
        if (abTestEnabled) {
            if (CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            if (isAdded()) {
                // Forwarded to the daily helper only when the notice, the top view and the helper
                // all exist.
                if (starLevelUpNotice != null && mTopView != null && mTopView.getDailyHelper() != null)
                    mTopView.getDailyHelper().onStarLevelUp(starLevelUpNotice);
            }
        }
    }


    /**
     * 高级星级任务进度变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void starStarTaskChgNotice(SeniorStarTaskChgNotice seniorStarTaskChgNotice) {
        LogUtil.debugWithTag(TAG, "LivingShowInfoFragment : starStarTaskChgNotice isDailyTaskOpen : " + abTestEnabled);
        if (abTestEnabled) {
            if (CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            if (isAdded()) {
                if (seniorStarTaskChgNotice != null && mTopView != null && mTopView.getDailyHelper() != null)
                    mTopView.getDailyHelper().onStarTaskChange(seniorStarTaskChgNotice.lUid, seniorStarTaskChgNotice.tTaskDetail);
            }
        }

    }
}
