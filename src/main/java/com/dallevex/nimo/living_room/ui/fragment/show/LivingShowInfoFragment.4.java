package com.dallevex.nimo.living_room.ui.fragment.show;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.component.rank.repository.model.RealTimeViewModel;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.gift.bean.AnchorStickerGiftData;
import com.dallevex.nimo.gift.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.giftbanner.GiftBannerHelper;
import com.dallevex.nimo.living_room.ui.fragment.ActivityWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.FragmentTaskFullFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.reporter.PkReporter;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.dialog.TeamPkStartDialog;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.TreasureChestLayout;
import com.dallevex.nimo.living_room.ui.widget.realTimeRank.RealTimeRankHelper;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingPunishmentManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.BoxTaskUserInfo;
import com.calnorel.wup.pkbase.PKSummaryRsp;
import com.calnorel.wup.pkbase.TeamPKStart;
import huya.com.libcommon.utils.Constant;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener{

    @BindView(R.id.imv_mute)
    ImageView imv_mute;
    @BindView(R.id.fll_gift_panel)
    FrameLayout giftPanel;
    @BindView(R.id.fll_real_time_web_view)
    FrameLayout realTimeWebView;

    private LivingShowPkProgressFragment pkProgressFragment;

    private RoomBean roomBean;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private LivingTreasureBean treasureBean;
    private BaseCommonDialog commonDialog;

    private FragmentTaskFullFragment taskFullFragment2;
    private RewardReminderPop rewardReminderPop;

    protected String fromSource;
    private GiftPanelFragment giftPanelFragment;
    private GiftThrowViewModel giftThrowViewModel;

    private RealTimeRankHelper realTimeRankHelper;
    private RealTimeViewModel realTimeViewModel;

    private AnchorStickerGiftData anchorStickerGiftData = null;

    private void observePunishmentState() {
        addDisposable(LivingPunishmentManager.Companion.getInstance().getMuteFlag().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {

                // Events are ignored when the punishment manager's id is not the current room's
                // id, so state left over from another room never changes this room's UI.
                if (LivingPunishmentManager.Companion.getInstance().getCurrentId() != LivingRoomManager.getInstance().getCurrentRoomId()) {
                    return;
                }

                // A ban counts only while its flag is set and its countdown is still above zero. A
                // flag without time left does not restrict.
                boolean isOriginalBan = LivingPunishmentManager.Companion.getInstance().getBanFlag().getPropertiesValue()
                        && LivingPunishmentManager.Companion.getInstance().getBanCountdown().getPropertiesValue() > 0;

                // A mute counts only when the emitted value and the mute countdown are both above
                // zero.
                boolean isOriginalMute = integer > 0 && LivingPunishmentManager.Companion.getInstance().getMuteCountdown().getPropertiesValue() > 0;

                updatePunishmentState(isOriginalBan || isOriginalMute);
            }
        }));
        // Each stream recomputes both ban and mute from the current values, so whichever one fires
        // last gives the combined state.
        addDisposable(LivingPunishmentManager.Companion.getInstance().getBanFlag().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (LivingPunishmentManager.Companion.getInstance().getCurrentId() != LivingRoomManager.getInstance().getCurrentRoomId()) {
                    return;
                }
                boolean isOriginalBan = aBoolean
                        && LivingPunishmentManager.Companion.getInstance().getBanCountdown().getPropertiesValue() > 0;
                boolean isOriginalMute = LivingPunishmentManager.Companion.getInstance().getMuteFlag().getPropertiesValue() > 0
                        && LivingPunishmentManager.Companion.getInstance().getMuteCountdown().getPropertiesValue() > 0;
                updatePunishmentState(isOriginalBan || isOriginalMute);
            }
        }));
    }

    private void showRealTimeRank(boolean isRankTab) {
        try {
            // An already visible rank page is left as it is and is not reloaded.
            Fragment rewardFragment = findFragment("RealTimeRankHelper");
            if (rewardFragment != null && rewardFragment.isAdded() && rewardFragment.isVisible()) {
                return;
            }
            // isRankTab selects the "hourRank" label. Otherwise the page opens on "honorRank".
            String isRank = isRankTab ? "hourRank": "honorRank";
            String initUrl = new JsUrlBuilder().startUrl(Constant.REAL_TIME_URL)
                    .append("_anchorId", ""+LivingRoomManager.getInstance().getCurrentAnchorId())
                    .append("_roomId", ""+ LivingRoomManager.getInstance().getCurrentRoomId())
                    .append("label", isRank)
                    .build();
            FragmentTaskFullFragment fragment = new FragmentTaskFullFragment();
            fragment.enableCloseOnSingleTap();
            fragment.setHeightDp(450);
            fragment.enableFragmentMode();
            fragment.setUrl(initUrl);
            fragment.setBackgroundColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_transparent));
            fragment.setBackgroundRes(0);
            fragment.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                @Override
                public void onOpenFragment(String action) {
                }

                @Override
                public void onOpenDialog(String action, String uid, String chatAllowed) {
                }

                @Override
                public void onGiftPanelOpened(int giftNum) {
                    openGiftPanelWithType(giftNum);
                }

                @Override
                public void onGiftPanelClosed(int seat) {
                    EventBusManager.postIfHasSubscriber(new EventCenter<>(5001, seat));
                }
            });
            replaceFragment(R.id.fll_real_time_web_view, fragment, "RealTimeRankHelper");
            realTimeWebView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTeamPkStart(TeamPKStart start) {
        // The start dialog is skipped for an invalid activity. The progress fragment below is
        // still created and updated.
        if (!CommonViewUtil.isInvalidActivity(getActivity())) {
            TeamPkStartDialog.Companion.newInstance(start.tTeamPKPosInfo, LivingRoomManager.getInstance().getCurrentAnchorId()).show(getChildFragmentManager(), "livingRoomStartingPKDialog");
        }
        // The progress fragment is created once and reused until a null summary clears it.
        if (pkProgressFragment == null) {

            pkProgressFragment = LivingShowPkProgressFragment.newInstance();
            replaceFragment(R.id.fll_pk_progress, pkProgressFragment, LivingShowPkProgressFragment.class.getName());
        }
        // roomBean is dereferenced without a null check here, so this must not run before roomBean
        // is set.
        pkProgressFragment.onTeamPkStart(roomBean.getId(), roomBean.getAnchorId(), start);
        updateLivingState(LivingUtils.LARGE_PADDING);
    }

    private void observePkSummary() {
        roomInfoViewModel.pkSummaryLiveData.observe(this, new Observer<PKSummaryRsp>() {
            @Override
            public void onChanged(PKSummaryRsp pkSummaryRsp) {
                // A null summary or a missing roomBean tears the PK UI down: the progress fragment
                // is removed and the padding is reset to 0.
                boolean isAnchor = roomBean != null;
                if (pkSummaryRsp == null || !isAnchor) {
                    updateMatchPkView(false);
                    if (pkProgressFragment != null) {
                        removeFragmentAsync(LivingShowPkProgressFragment.class.getName());
                        pkProgressFragment = null;
                    }
                    updateLivingState(0);
                    return;
                }
                // The entry is reported before the iCode check so failed summaries are reported as
                // well. A nonzero iCode then leaves the current PK views as they are.
                PkReporter.INSTANCE.reportStreamerConnectEnter(fromSource, pkSummaryRsp.iCode == 0);
                if (pkSummaryRsp.iCode != 0) {
                    return;
                }
                // source type 3 is a team PK
                if (pkSummaryRsp.pk != null && pkSummaryRsp.pk.iPKSourceType == 3) {

                    // A team PK is applied only when this room's anchor appears in the team
                    // positions.
                    if (!updatePkPosCheck(pkSummaryRsp.tTeamPKPosInfo, roomBean.anchorId)) {
                        LogUtil.warn("LivingShowInfoFragment", "pkSummaryRsp anchor not in team");
                        return;
                    }
                    imv_mute.setVisibility(View.GONE);
                    AnchorLinkManager.getInstance().setRoomStatus(5);
                    updateLivingState(LivingUtils.LARGE_PADDING);
                } else {
                    // For a non-team PK, a summary whose sides are both different from this room's
                    // anchor belongs to another pairing and is dropped. A summary with no pk is
                    // dropped too.
                    if (pkSummaryRsp.pk == null || (roomBean.anchorId != pkSummaryRsp.pk.lFrom && roomBean.anchorId != pkSummaryRsp.pk.lTo)) {
                        LogUtil.debugWithTag("LivingShowInfoFragment", "pkSummaryRsp arrive late");
                        return;
                    }
                    // The mute icon reflects the opponent's side. When this anchor is lFrom, the
                    // "mute" key is read from mToClientData, otherwise from mFromClientData. Only
                    // the string "1" shows the icon.
                    if (roomBean.anchorId == pkSummaryRsp.pk.lFrom) {
                        if (pkSummaryRsp.mToClientData != null && "1".equals(pkSummaryRsp.mToClientData.get("mute"))) {
                            imv_mute.setVisibility(View.VISIBLE);
                        } else {
                            imv_mute.setVisibility(View.GONE);
                        }
                    } else {
                        if (pkSummaryRsp.mFromClientData != null && "1".equals(pkSummaryRsp.mFromClientData.get("mute"))) {
                            imv_mute.setVisibility(View.VISIBLE);
                        } else {
                            imv_mute.setVisibility(View.GONE);
                        }
                    }
                    AnchorLinkManager.getInstance().setRoomStatus(2);
                    updateLivingState(LivingUtils.SMALL_PADDING);
                }

                if (pkProgressFragment == null) {
                    pkProgressFragment = LivingShowPkProgressFragment.newInstance();
                    replaceFragment(R.id.fll_pk_progress, pkProgressFragment, LivingShowPkProgressFragment.class.getName());
                }

                pkProgressFragment.onPkSummary(roomBean.getId(), roomBean.getAnchorId(), pkSummaryRsp);
                // The match view is highlighted only when presents exists and iHighLightStatus is
                // 1.
                updateMatchPkView(pkSummaryRsp.presents != null && pkSummaryRsp.presents.iHighLightStatus == 1);
            }

        });
        roomInfoViewModel.pkSummaryErrorLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                // A null error carries nothing to report.
                if (throwable == null) {
                    return;
                }
                PkReporter.INSTANCE.reportStreamerConnectEnter(fromSource, false);
            }
        });

    }

    private void showRewardReminder(long countDown) {
        // Lookups below use the child fragments, so a detached fragment returns early.
        if (!isAdded()) return;
        BaseFragment fragment = findFragment("LivingShowFloatViewFragment");
        if (fragment instanceof LivingShowFloatViewFragment) {
            LivingShowFloatViewFragment floatViewFragment = (LivingShowFloatViewFragment) fragment;
            LogUtil.error("LivingShowInfoFragment", floatViewFragment.getId() + " ");
            // The layout at index 0 is cast to TreasureChestLayout. The reminder appears only
            // while that chest's root view is visible.
            TreasureChestLayout treasureChestLayout = (TreasureChestLayout) floatViewFragment.getFloatingLayoutManager().findLayout(0);
            if (treasureChestLayout.getRoot() == null || treasureChestLayout.getRoot().getVisibility() != View.VISIBLE) {
                return;
            }
            // A reminder that is already showing is reused, so a new countdown updates it in place
            // instead of stacking popups.
            if (rewardReminderPop == null || !rewardReminderPop.isShowing()) {
                rewardReminderPop = new RewardReminderPop(getContext());
                rewardReminderPop.applyTheme(false, true);
                rewardReminderPop.getCountDownText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "follow_anchor");
                        bundle.putInt("templateType", 1);
                        bundle.putInt("businessType", 1);
                        LoginUtil.openLoginFromFragment(LivingShowInfoFragment.this, 4002, bundle);
                        rewardReminderPop.dismiss();
                    }
                });
            }
            rewardReminderPop.setCountDown(countDown);
            if (treasureBean != null) {

                ArrayList<BoxTaskUserInfo> boxInfoList = treasureBean.getBoxTaskUserInfoList();
                if (boxInfoList != null && boxInfoList.size() > 0) {
                    // Only the first box task item feeds the tip text. An empty or null list
                    // leaves the text unchanged.
                    BoxTaskUserInfo rewardItem = boxInfoList.get(0);
                    if (rewardItem != null) {
                        rewardReminderPop.updateTipText(rewardItem.iItemType, rewardItem.iItemCount);
                    }
                }
            }

            // The page-show event is tracked only when the popup is not yet showing, the first
            // reward countdown has not finished, and the activity is still valid.
            if (!rewardReminderPop.isShowing() && !DailyRewardViewModel.isFirstRewardCountdownFinished() && !CommonViewUtil.isInvalidActivity(getActivity())) {

                Map<String, String> maps = new HashMap<>();
                maps.put("udbid", "" + LivingRoomManager.getInstance().getCurrentAnchorId());
                maps.put("status", "vertical");
                DataTrackerManager.getInstance().track("sys/pageshow/boxguide", maps);

                int[] location = new int[2];
                treasureChestLayout.getRoot().getLocationOnScreen(location);

            }
        }
    }

    private void hideGiftPanel() {
        if (giftPanelFragment != null && giftPanelFragment.isAdded()) {
            if (giftThrowViewModel != null) {
                giftThrowViewModel.getThrowEnabled().setValue(false);
            }
            giftPanelFragment.resetPanelState();
            // commitAllowingStateLoss lets the hide run after state is saved. The hide may then be
            // missing after a restore.
            getCompatFragmentManager()
                    .beginTransaction()
                    .hide(giftPanelFragment)
                    .commitAllowingStateLoss();
            // The container stops consuming clicks once the panel is hidden.
            giftPanel.setClickable(false);
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_gift_panel", Boolean.class).setValue(false);
            GiftBannerHelper.INSTANCE.setInitialized(false);

            // Sticker data is cleared in the panel and here, so the next opening starts without
            // it.
            giftPanelFragment.setAnchorStickerData(null);
            anchorStickerGiftData = null;
        }
    }
}
