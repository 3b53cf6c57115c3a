package com.dallevex.nimo.living_room.ui.fragment.show;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.ui.fragment.FanDayTipsFragment;
import com.dallevex.nimo.living_room.ui.fragment.GoldWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.livehouse.LiveHouseProgramInfoView;
import com.dallevex.nimo.living_room.ui.manager.FanDayTipsHelper;
import com.dallevex.nimo.living_room.ui.manager.FanUpgradeTipsHelper;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowTopViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowLoveViewModel;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.realTimeRank.RealTimeRankHelper;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoMultiLinkInfoView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowPkFollowView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowTopView;
import com.dallevex.nimo.livingroom.bean.GiftRankBean;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.DailyTaskViewModel;
import com.dallevex.nimo.livingroom.viewmodel.GuardianViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.model.AnchorStickViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.usercard.ui.UserCardBanTimeDialog;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.widget.AnchorStickerView;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListRsp;
import com.calnorel.wup.linkmicserverbase.LinkMicUserInfo;
import com.calnorel.wup.nimo_buss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimo_buss.GetBadgeInfoListRsp;
import com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowRsp;
import com.calnorel.wup.weekrank.AnchorGiftInfoRsp;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import java.util.HashMap;
import java.util.Map;

public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {

    @BindView(1979909426)
    NiMoShowTopView mTopView;
    @BindView(1979909021)
    ConstraintLayout mInfoRootContainer;
    @BindView(1979908486)
    FrameLayout fragmentFanDayTips; // 采用fragment方式实现零星小Tips提示
    @BindView(1979908367)
    ViewStub fan_upgrade_tips_view_stub;

    private long roomId;
    private int displayType = 1;
    private boolean chatHidden = false;
    NiMoMultiLinkInfoView multiLinkInfoView;
    private RoomBean roomBean;
    private ShowLoveViewModel showLoveViewModel;
    NiMoShowPkFollowView pkFollowView;
    private RewardReminderPop rewardReminderPop;
    private LivingTreasureBean treasureBean;

    private DailyTaskViewModel dailyTaskViewModel;
    private RealTimeRankHelper realTimeRankHelper;
    private BattleViewModel battleViewModel;
    @BindView(1979909414)
    FrameLayout shortPlaySwitchContainer;

    private GuardianViewModel guardianViewModel;
    private FansViewModel fansViewModel;
    private LivingShowTopViewModel topViewModel;
    LiveHouseProgramInfoView liveHouseProgramInfoView;
    private AnchorStickViewModel anchorStickViewModel;

    private long countdownMs;
    View bottomDividerView;
    AnchorStickerView anchorStickerView;


    public static LivingShowInfoFragment newInstance(boolean nowScheduleLive) {
        LivingShowInfoFragment fragment = new LivingShowInfoFragment();
        Bundle args = new Bundle();
        // Read back under the same key; renaming it here breaks the lookup.
        args.putBoolean("living_show_subscribe", nowScheduleLive);
        fragment.setArguments(args);
        return fragment;
    }

    private void showChatRoomFragment() {
        // The chat fragment is created once under its class name; later calls only show or hide it
        // according to chatHidden.
        BaseFragment fragment = findFragment(LivingShowChatRoomFragment.class.getName());
        if (fragment == null) {
            showFragment(1979908243, new LivingShowChatRoomFragment(), LivingShowChatRoomFragment.class.getName());
        } else {
            showOrHideFragment(fragment, LivingShowChatRoomFragment.class.getName(), !chatHidden);
        }
    }

    private void refreshAnchorName() {
        if (pkFollowView == null) {
            return;
        }
        // If anchor link exists, update the PK follow view with anchor name
        LinkMicUserInfo secondLinkUser = AnchorLinkManager.getInstance().getSecondLinkUser();
        String anchorName = secondLinkUser != null ? secondLinkUser.sNickName : "";

        pkFollowView.setAnchorName(anchorName);
    }

    private void updateRankBean(GiftRankBean rankBean) {
        // Rank updates are dropped while the fragment is detached or the room info is incomplete;
        // they are not queued for later.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }
        if (realTimeRankHelper == null) {
            return;
        }
        RoomBean value = roomBean;
        if (value == null || !value.isFullInfo()) {
            return;
        }

        realTimeRankHelper.onRankResponse(true, rankBean);
    }

    private void showFanUpgradeTips(BadgeBaseInfoView badgeBaseInfo) {
        // 检查是否应该显示
        if (!FanUpgradeTipsHelper.getInstance().shouldShow(roomId, badgeBaseInfo)) {
            return;
        }

        if (fan_upgrade_tips_view_stub != null) {
            bottomDividerView = fan_upgrade_tips_view_stub.inflate();
            CommonUtil.applyLayoutDirection(bottomDividerView, true);
            bottomDividerView.setVisibility(View.VISIBLE);
            if (BlackCardManager.Companion.getInstance().isFirstCharge() && ABTestManager.getInstance().isFansFirstChargeFeatureEnabled()) {
                // Only one of the two inner stubs is ever inflated, because the outer layout
                // containing them is inflated just once.
                View view = ((ViewStub) bottomDividerView.findViewById(1979909179)).inflate();
                FansBadgeView badgeView = (FansBadgeView) view.findViewById(1979908371);
                badgeView.setLeftIcon(badgeBaseInfo.leftBadgeIconV2);
                // The first badge previews the next level with a fixed status of 1; for a current
                // level of 3 it shows 4, next to the current badge in the second view.
                badgeView.bindBadge(badgeBaseInfo.level+1, badgeBaseInfo.badgeName, badgeBaseInfo.badgeIcon, 1, true);
                FansBadgeView badgeView2 = (FansBadgeView) view.findViewById(1979908370);
                badgeView2.setLeftIcon(badgeBaseInfo.leftBadgeIconV2);
                badgeView2.bindBadge(badgeBaseInfo.level, badgeBaseInfo.badgeName, badgeBaseInfo.badgeIcon, badgeBaseInfo.status, true);
                // For level 3 this yields "Lv.4", which is substituted into the upgrade string.
                String levelText = "Lv." + (badgeBaseInfo.level + 1);
                TextView textView = (TextView) view.findViewById(1979909877);
                String content = String.format(getString(com.dallevex.nimo.libpayment.R.string.fan_club_upgrade_3016), levelText);
                textView.setText(content);
                view.findViewById(1979908212).setOnClickListener(this);
                view.findViewById(1979908211).setOnClickListener(this);
            } else {
                View view = ((ViewStub) bottomDividerView.findViewById(1979909263)).inflate();
                String anchorName = ((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).getAnchorName();
                String anchorAvatar = ((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).getAnchorAvatarUrl();
                if (!TextUtils.isEmpty(anchorAvatar)) {
                    ImageView avatarImageView = (ImageView) view.findViewById(1979908677);
                    ImageLoadManager.getInstance().with(getContext()).url(anchorAvatar).asCircle().into(avatarImageView);
                }
                ImageView contentImageView = (ImageView) view.findViewById(1979909771);
                ImageLoadManager.getInstance().with(getContext()).url("file:///android_asset/anim/fans_first_charge/fans_first_charge.webp")
                        .dontAnimate()
                        .rectRoundCorner((int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4)).into(contentImageView);
                if (!TextUtils.isEmpty(anchorName)) {
                    TextView textView = (TextView) view.findViewById(1979909492);
                    textView.setText(anchorName);
                }
                //按钮点击事件
                view.findViewById(1979908210).setOnClickListener(this);
                view.findViewById(1979908209).setOnClickListener(this);
                // The popup exposure event is sent only for this branch, not for the level upgrade
                // branch.
                DataTrackerManager.getInstance().track("sys/pageshow/fancharge/popup", null);
            }
            // A ViewStub can inflate only once; a second inflate() throws IllegalStateException
            // because the stub has already left its parent. Clearing the field makes the null
            // check above skip every later call, so the tips appear at most once per view.
            fan_upgrade_tips_view_stub = null;
            // Recorded only after the layout is really inflated, so a call that finds the stub
            // already gone does not count as a showing.
            FanUpgradeTipsHelper.getInstance().markShown(roomId);
            // 数据统计：回血气泡曝光
            LivingRoomDataTracker.trackFanBubbleSee(badgeBaseInfo.level);
        }
    }

    private void ensureSwitchContainerOnTop() {
        if (mInfoRootContainer == null || shortPlaySwitchContainer == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) shortPlaySwitchContainer.getParent();
        // Only reorders when the container is a direct child of the root; otherwise the index
        // calls would refer to the wrong parent.
        if (parent != mInfoRootContainer) {
            return;
        }
        // Children are drawn in index order, so the last child is painted above its siblings.
        int currentIndex = mInfoRootContainer.indexOfChild(shortPlaySwitchContainer);
        if (currentIndex == mInfoRootContainer.getChildCount() - 1) {
            return;
        }
        // Removing and re-adding with the same layout params moves the view to the last index and
        // keeps its constraints; do nothing when it is already last.
        ViewGroup.LayoutParams layoutParams = shortPlaySwitchContainer.getLayoutParams();
        mInfoRootContainer.removeView(shortPlaySwitchContainer);
        mInfoRootContainer.addView(shortPlaySwitchContainer, layoutParams);
        LogUtil.infoFormat("ShortPlay", "ensureShortPlaySwitchContainerOnTopLayer roomId=%s moveIndex from=%s to=%s",
                roomId, currentIndex, mInfoRootContainer.indexOfChild(shortPlaySwitchContainer));
    }

    private void updateProgramInfo(LiveHouseDirectorShowRsp rsp) {

        // Only the first show item is displayed; a null or empty list hides the program view.
        if (rsp != null && rsp.vShowItem != null && rsp.vShowItem.size() > 0) {
            showLiveHouseInfo(rsp.vShowItem.get(0));
        } else {
            if (liveHouseProgramInfoView != null) {
                liveHouseProgramInfoView.setVisibility(View.GONE);
            }
        }
    }

    private void updateLinkMicUsers(GetLinkMicListRsp rsp) {
        // Only link type 4 with info present inflates the multi link view. Any other response
        // clears the users of an existing view and never inflates it.
        if (rsp != null && rsp.iLinkMicType == 4 && rsp.getTInfo() != null) {
            inflateMultiLink();

            if (multiLinkInfoView != null) {
                multiLinkInfoView.updateUsers(rsp.getTInfo().getVUsers());
            }
        } else if (multiLinkInfoView != null) {
            multiLinkInfoView.updateUsers(null);
        }
    }

    private void showBanTimeDialog(long uid) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        UserCardBanTimeDialog banTimeDialog = new UserCardBanTimeDialog(getActivity());
        banTimeDialog.setOnClickListener(new UserCardBanTimeDialog.IOnClickListener() {
            @Override
            public void onConfirm(long minute, long hours) {
                // The room is read again at confirm time, because the dialog can be confirmed
                // after the room data has changed.
                if (roomBean == null) {
                    return;
                }
                showUserInfoViewModel.banUser(roomBean.anchorId, hours, roomBean.getId(), minute);
            }

            @Override
            public void onTimeSelected(long minute, long hours) {
                //ignore
            }
        });
        banTimeDialog.showForUser(uid);
    }

    private void handleAdminState(Boolean isManager) {

        // A null Boolean counts as not a manager.
        if (isManager != null && isManager) {
            showLoveViewModel.setLoveVisible(true);
            showLoveLayout();
        } else if (showLoveViewModel.isLoveVisible()) {
            showLoveViewModel.setLoveVisible(false);
            updateLoveLayout(false);
        }
    }

    private void showFanDayTips(FansDayIntimateRsp dayIntimateRsp){
        // 检查是否应该显示
        if (!FanDayTipsHelper.getInstance().shouldShow(roomId, dayIntimateRsp)) {
            return;
        }

        if (!CommonViewUtil.isActivityValid(getActivity())) return;

        FanDayTipsFragment fragment = FanDayTipsFragment.newInstance(dayIntimateRsp);
        // Replacing into the same container means a later tip takes the place of the earlier one
        // instead of stacking.
        replaceFragment(fragmentFanDayTips.getId(), fragment, FanDayTipsFragment.Companion.getFragmentTag());
        fragmentFanDayTips.setVisibility(View.VISIBLE);
        FanDayTipsHelper.getInstance().markShown(roomId);
    }

    private void updateViewerCount(int count) {
        if (mTopView != null) {
            mTopView.setViewerCount(count);
        }
        // 同步更新原始房间数据中的人气，保证状态一致
        if (roomBean != null) {
            roomBean.setViewerNum(count);
        }
    }

    private void observeRelationShip(long anchorId, long liveId) {
        topViewModel.queryFollowResult(anchorId, liveId, LivingRoomUtil.ContentType.LIVE)
                .observe(this, followResult -> {
                    if (followResult == null) return;
                    if (followResult.isSuccess()) {
                        if (liveHouseProgramInfoView != null) {
                            // Any relationship value above zero is treated as following.
                            liveHouseProgramInfoView.updateFollowState(followResult.getRelationShip() > 0);
                        }
                    }
                });

    }

    private void followAnchorLinkMic() {
        LinkMicUserInfo linkMicUserInfo = AnchorLinkManager.getInstance().getSecondLinkUser();

        if (linkMicUserInfo == null) {
            return;
        }

        topViewModel.queryFollowResult(linkMicUserInfo.lUID, linkMicUserInfo.lRoomID, LivingRoomUtil.ContentType.LIVE)
                .observe(this, result -> {
                    if (result == null) return;
                    if (result.isSuccess()) {
                        ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.streamer_profile_follow_success);
                    }
                });

    }


    // 更新榜单数据
    private void showTopGiftRank(AnchorGiftInfoRsp giftInfoRsp) {
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }
        if (mTopView == null) {
            return;
        }
        RoomBean value = roomBean;
        // The star level is never updated for a live house room.
        if (value == null || !value.isFullInfo() || value.isLiveHouse == 1) {
            return;
        }

        mTopView.updateStarLevel(giftInfoRsp);
    }

    private void setViewTopMargin(View view, int topMargin) {

        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Only an actual change reassigns the params, which avoids an extra layout pass.
            if (marginLayoutParams.topMargin != topMargin) {
                marginLayoutParams.topMargin = topMargin;
                view.setLayoutParams(marginLayoutParams);
            }
        }

    }

    private void handleFanBadge(BadgeBaseInfoView badgeBaseInfo) {

        if (badgeBaseInfo == null) {
            return;
        }

        // A badge with status 0 never triggers the upgrade tips.
        if (badgeBaseInfo.status == 0) {
            return;
        }
        showFanUpgradeTips(badgeBaseInfo);
    }

    private void handleBadgeInfo(GetBadgeInfoListRsp rsp){
        if (!isAdded() || mTopView == null || fansViewModel == null) {
            return;
        }
        if (rsp != null) {
            // The follow state is derived from the badge status of the current room; a null
            // response leaves it unchanged.
            setFollowState(rsp.currentRoomBadgeStatus == 0);
        }
    }

    private void trackNoTalkCompleted(long lastTime) {
        Map<String, String> paramsDTD = new HashMap<>();
        // Integer division truncates, so 150 becomes "2".
        paramsDTD.put("duration", String.valueOf(lastTime / 60));
        DataTrackerManager.getInstance().track("live_notalking_completed", paramsDTD);

        Map<String, String> paramsDTD2 = new HashMap<>();
        // Any caller who is not the anchor is reported as a manager.
        if (UserMgr.getInstance().isAnchor()) {
            paramsDTD2.put("type", "streamer");
        } else {
            paramsDTD2.put("type", "manager");
        }
        DataTrackerManager.getInstance().track("live_notalk_success", paramsDTD2);
    }

    // 短剧切换卡片不能被上方内容遮挡，必要时向下平移
    private void adjustSwitchContainerTranslation(String stickerJson) {

        if(shortPlaySwitchContainer == null) return;

        // getTop() ignores translationY, so this is the untranslated layout position. Zero or less
        // means the view has no position yet and nothing is adjusted.
        int originalCardBottom = shortPlaySwitchContainer.getTop();
        if(originalCardBottom <= 0) return;

        // Pushes the card down to a dp8 gap below the occupied area and never moves it up. For
        // example, with an occupied bottom of 300px, dp8 of 24px and a card top of 280px, the card
        // moves down 44px; with a card top of 400px it stays at 0.
        float desiredTranslation = Math.max(0, getOccupiedBottom() + ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp8) - originalCardBottom);

        // Skips the setter when the value is unchanged to avoid a needless redraw.
        if(shortPlaySwitchContainer.getTranslationY() != desiredTranslation) {
            shortPlaySwitchContainer.setTranslationY(desiredTranslation);
        }
    }

    /**
     * Returns 0 when the sticker is hidden, and the sticker's visible bottom when its list is
     * hidden.
     */
    private int computeStickerOffset() {
        if (!isViewVisible(anchorStickerView)) {
            return 0;
        }

        View recyclerView = anchorStickerView.findViewById(com.dallevex.nimo.libpayment.R.id.sticker_recycler);

        if (!isViewVisible(recyclerView)) {
            return getVisibleBottom(anchorStickerView);

        } else {
            // getBottom() is relative to the recycler's own parent; adding the sticker's top gives
            // a position in the sticker's parent only when the recycler is a direct child of the
            // sticker view.
            return anchorStickerView.getTop() + recyclerView.getBottom();
        }
    }

    private void postDeferredRefresh() {
        postTask(() -> updateAnimationPosition());
    }

    // 把事件交给当前可见的游戏网页浮层，已处理时返回 true
    private boolean dispatchToGoldWebFragment(int code) {
        Fragment goldFragment = findFragment("GoldWebFragment");
        if (goldFragment != null && goldFragment.isAdded() && goldFragment.isVisible() && goldFragment instanceof GoldWebFragment) {
            ((GoldWebFragment) goldFragment).dispatch(code);
            return true;
        }
        Fragment luTurnFragment = findFragment("LuTurnWebFragment");
        if (luTurnFragment != null && luTurnFragment.isAdded() && luTurnFragment.isVisible() && luTurnFragment instanceof GoldWebFragment) {
            ((GoldWebFragment) luTurnFragment).dispatch(code);
            return true;
        }
        Fragment rouletteFragment = findFragment("RouletteWebFragment");
        if (rouletteFragment != null && rouletteFragment.isAdded() && rouletteFragment.isVisible() && rouletteFragment instanceof GoldWebFragment) {
            ((GoldWebFragment) rouletteFragment).dispatch(code);
            return true;
        }
        Fragment fishingFragment = findFragment("FishingWebFragment");
        if (fishingFragment != null && fishingFragment.isAdded() && fishingFragment.isVisible() && fishingFragment instanceof GoldWebFragment) {
            ((GoldWebFragment) fishingFragment).dispatch(code);
            return true;
        }
        return false;
    }

    private boolean isDailyHelperVisible() {
        Fragment fragment = findFragment("DailyHelper");
        return fragment != null && fragment.isAdded() && fragment.isVisible();
    }

    private void handleEntryRequest(Boolean show) {
        // Only true triggers a refresh; false leaves the entry as it is.
        if (show) {
            updateEntry(true);
        }
    }

    private void trackTreasureState() {
        PopupWindow popupWindow = rewardReminderPop;
        // A missing popup counts as not showing, and a missing treasure bean reports zero chests.
        boolean showing = popupWindow != null && popupWindow.isShowing();
        LivingTreasureBean bean = treasureBean;
        LivingRoomDataTracker.trackTreasureExposure(showing, bean != null ? bean.chestCount : 0, "show");
    }
}
