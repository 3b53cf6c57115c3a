package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.gift.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.giftbanner.GiftBannerHelper;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.fragment.ActivityWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.FanDayTipsFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.FanDayTipsHelper;
import com.dallevex.nimo.living_room.ui.manager.FanUpgradeTipsHelper;
import com.dallevex.nimo.living_room.ui.manager.FlowerGiftManager;
import com.dallevex.nimo.living_room.ui.manager.RoomManagerHelper;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FallGiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingAudioRoomPageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowTopViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceManagerViewModel;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.dialog.ResourceDialogFragment;
import com.dallevex.nimo.living_room.ui.widget.voice.NiMoVoiceTopView;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimo_buss.FollowStatusAndCount;
import com.calnorel.wup.nimobase.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.GetRoomAudienceListRsp;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivingAudioInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {

    @BindView(1979909426)
    NiMoVoiceTopView mTopView;
    @BindView(1979908512)
    FrameLayout      giftPanel;

    @BindView(1979908426)
    FrameLayout fltActivityWeb;


    @BindView(1979908486)
    FrameLayout     fragmentFanDayTips;
    private GiftPanelFragment giftPanelFragment;
    private ViewTooltip.TooltipView tooltipView;
    private GiftThrowViewModel      giftThrowViewModel;
    private BattleViewModel         battleViewModel;

    private RewardReminderPop rewardReminderPop;

    private RoomManagerHelper roomManagerHelper;
    private FallGiftViewModel fallGiftViewModel;

    private long roomId2;

    private long anchorUid;

    private QuickChatAdapter quickChatAdapter;

    @BindView(1979908367)
    ViewStub fan_upgrade_tips_view_stub;
    View     fanUpgradeTipsView;
    private boolean isAudioPaused = false;

    private RoomBean roomBean;
    private int firstPayGroup = 1;
    private LivingAudioRoomPageViewModel audioRoomPageViewModel = null;
    private FansViewModel fansViewModel;

    @BindView(1979910037)
    ViewStub         view_stub_blocked_mask;
    ConstraintLayout blockedMaskLayout;
    ImageView        blockedMaskCloseView;

    LivingTreasureBean treasureBean;

    private boolean hasShownFirstPay = false;
    private String  lastMessage      = "";
    private VoiceManagerViewModel voiceManagerViewModel;

    private LivingShowTopViewModel topViewModel;
    private ShowUserInfoViewModel userInfoViewModel;
    /**
     * The value is -1 until a first-pay countdown has been computed.
     */
    private long countDownMillis = -1;

    private  void observeRoomData(RoomBean roomBean) {
        // The observers are bound to this fragment's lifecycle, and each call to this method adds
        // another pair.
        topViewModel.getAudienceList(roomBean.getId()).observe(this, new Observer<GetRoomAudienceListRsp>() {
            @Override
            public void onChanged(GetRoomAudienceListRsp rsp) {
                // Responses with no user list are dropped, and the top list keeps its previous
                // content.
                if (null != rsp && null != rsp.getVUserList()) {
                    updateTopList(rsp.getVUserList());
                }
            }
        });
        topViewModel.getFollowStatus(roomBean.getAnchorId()).observe(this, new Observer<FollowStatusAndCount>() {
            @Override
            public void onChanged(FollowStatusAndCount rsp) {
                if (null != rsp) {
                    // Only followed == 1 counts as followed, and any other value is shown as not
                    // followed.
                    updateFollowState(rsp.followed == 1, rsp.fanCount);
                }
            }
        });

    }


    private boolean shouldShowUpMicGuide() {
        long showTime = SharedPreferenceManager.readLong("living_preference", "pref_key_voice_up_mic_time", 0l);
        // The window is 3 * 24 * 3600 * 1000 = 259,200,000 ms (three days), which still fits in an
        // int. The stored time defaults to 0 when never written, so a first-time user always
        // passes this check.
        if (System.currentTimeMillis() - showTime < 3 * 24 * 3600 * 1000) {
            return false;
        }
        //显示连麦引导
        return !LivingAudioManager.getInstance().isOnMic();
    }


    private void refreshVoiceManager() {

        voiceManagerViewModel.refreshManagers();
    }

    private void openActivityWeb(String url) {
        final ActivityWebFragment fragment = ActivityWebFragment.newInstance();
        fragment.setOpenDialogListener(new ActivityWebFragment.IOpenDialog() {
            @Override
            public void openPage(String activityType) {
                // Only activity type "01" triggers the room notification, and other types are
                // ignored.
                if (TextUtils.equals("01", activityType)) {
                    LivingAudioInfoFragment.this.runNotifyRoomActivity();
                }
            }

            @Override
            public void openGiftList(int position) {

                //打开送礼列表
                openGiftPanelWithCount(position);
            }

            @Override
            public void sendGift(int position) {

                //送礼
                openGiftPanelAtIndex(false, position);
            }

            @Override
            public void openLink(String webUrl, String levelFlag, String isFullScreen) {
                //打开连接地址
                if (TextUtils.equals("0", levelFlag)) {
                    callShowActivityWeb(webUrl, TextUtils.equals(isFullScreen, "0"), true);
                } else if (TextUtils.equals("1", levelFlag)) {
                    //发消息让activity打开
                    EventBusManager.post(new EventCenter<>(48, webUrl));
                } else if (TextUtils.isEmpty(levelFlag)) {
                    callShowActivityWeb(webUrl, TextUtils.equals(isFullScreen, "0"), true);
                }

            }
        });
        // The fragment is prepared and given its URL before it is attached to the container.
        fragment.prepare();
        fragment.setUrl(url);
        showChildFragment(1979908426, fragment, "ActivityWebFragment");
        fltActivityWeb.setVisibility(View.VISIBLE);

        //组织ActivityWeb显示统计数据
        HashMap<String, String> properties = new HashMap<>();
        properties.put("from", "click");
        // Every opening is reported with from=click.
        DataTrackerManager.getInstance().trackEvent("usr/click/room_sevent", properties);
    }


    /**
     * 开始礼物飞行动画
     */
    private void playFlowerGiftAnimation(long uid, GiftItem giftInfo) {
        FlowerGiftManager flowerGiftManager = FlowerGiftManager.INSTANCE;
        int[] seatLocation = flowerGiftManager.getSeatLocation(uid);
        int slot = flowerGiftManager.findSlot(uid, giftInfo);
        // A zero x coordinate means the seat has no known position, and -1 means no free slot.
        // Both cases return before any view is created.
        if (seatLocation[0] == 0 || slot == -1) {
            return;
        }
        ImageView presentView = createFlowerGiftView(giftInfo);
        if (presentView == null) {
            //降级 做的处理
            flowerGiftManager.onDegrade();
            return;
        }
        ValueAnimator valueAnimation = flowerGiftManager.createAnimator(slot);
        valueAnimation.setDuration(500);
        valueAnimation.setStartDelay(0);
        valueAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fractionTmp = animation.getAnimatedFraction();
                presentView.setAlpha(fractionTmp);
                // Alpha goes from 0 to 1 while scale goes from 0 to 2 over the 500 ms. At fraction
                // 0.5 the view is half transparent at normal size.
                presentView.setScaleX(2 * fractionTmp);
                presentView.setScaleY(2 * fractionTmp);
            }
        });
        valueAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The flight to the seat starts only after this appear step ends. It reuses the
                // same animator, seat location and slot.
                animateGiftFlightFor(valueAnimation, presentView, uid, seatLocation, slot);
            }
        });
        valueAnimation.start();
    }

    private void trackGiftClick() {

        {
            HashMap<String, String> mStringMap = new HashMap<>();
            mStringMap.put("Login", UserMgr.getInstance().isLogin() ? "login" : "not_login");
            // Landscape is reported as fullscreen and anything else as halfscreen.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //全屏
                mStringMap.put("place", "mobile_fullscreen");

            } else {
                mStringMap.put("place", "mobile_halfscreen");
            }
            DataTrackerManager.getInstance().trackEvent("room_gift_click", mStringMap);
        }

        {
            Map<String, String> params = new HashMap<>();
            params.put("type", UserMgr.getInstance().isLogin() ? "logined" : "nologin");
            // This second event always reports non_full and way=game, whatever the orientation.
            params.put("screen", "non_full");
            params.put("way", "game");
            DataTrackerManager.getInstance().trackEvent("live_gift_click", params);
        }

    }



    private void resetTopView() {
        if (mTopView != null) {
            mTopView.reset();
        }
    }

    private void updateStarRank() {
        if (mTopView != null) {
            mTopView.refreshRank(100, -1);
        }

    }

    private void showResourceDialog(String url, boolean isFullscreen, boolean showProgress) {
        FragmentActivity fragmentActivity = getActivity();
        // A finishing or invalid activity gets no dialog. canShow below adds a second gate before
        // showing.
        if (CommonViewUtil.isInvalidActivity(fragmentActivity)) {
            return;
        }
        ResourceDialogFragment resourceDialog = ResourceDialogFragment.newInstance(false, url, showProgress, isFullscreen);
        if (resourceDialog.canShow(fragmentActivity)) {
            resourceDialog.show(getChildFragmentManager(), ResourceDialogFragment.class.getName());
        }
    }





    private void scheduleFirstPayCountdown() {
        // Only guests qualify, and only when no countdown has run today and this fragment has not
        // started one yet.
        if (!UserMgr.getInstance().isLogin() && !DailyRewardViewModel.hasCountDownToday() && !hasShownFirstPay) {
            //游客、非今天倒计时的、没有弹出过弹窗的
            if (null != treasureBean) {
                ArrayList<BoxTaskUserInfo> boxTaskUserInfoList = treasureBean.getBoxTaskUserInfoList();
                if (null == boxTaskUserInfoList || boxTaskUserInfoList.size() <= 0) {
                    return;
                }
                BoxTaskUserInfo boxTaskUserInfo = boxTaskUserInfoList.get(0);
                if (null == boxTaskUserInfo) {
                    return;
                }
                // The server countdown is in seconds, so 300 s becomes 300,000 ms.
                countDownMillis = boxTaskUserInfo.iCountdownTimeS * 1000;
                // The local countdown is measured from the start time saved by
                // DailyRewardViewModel, so it carries across fragment instances.
                long shouldCountDown = System.currentTimeMillis() - DailyRewardViewModel.getCountDownStartTime();
                //按时间比较取倒计时时间
                long newCountDown = LivingConstant.COUNT_DOWN_DURATION - shouldCountDown;
                // The shorter of the two values wins, but only while the local remainder is still
                // positive. For example, a server value of 60,000 and a remainder of 20,000 gives
                // 20,000. A remainder of 0 or less leaves the server value unchanged.
                if (newCountDown > 0 && newCountDown < countDownMillis) {
                    countDownMillis = newCountDown;
                }
                if (countDownMillis > 0) {
                    // The flag is set before posting, so later calls in this fragment skip the
                    // whole block. Removing the task first keeps only one pending countdown
                    // runnable, and its first tick comes after 1 s.
                    hasShownFirstPay = true;
                    removeTask(countDownRunnable);
                    postTaskDelayed(countDownRunnable, 1000);
                }
            }
        }
    }

    private void updateRoomHeadImage() {
        if (null != roomBean) {
            List<HomeRoomScreenShotBean> screenshots = roomBean.getVoiceRoomScreenshots();
            boolean found = false;
            if (null != screenshots && screenshots.size() > 0) {
                for (HomeRoomScreenShotBean screenShotBean : screenshots) {
                    // The first screenshot with key 2 is used. lastMessage holds this image URL.
                    if (screenShotBean.getKey() == 2) {
                        lastMessage = screenShotBean.getUrl();
                        found = true;
                        break;
                    }
                }
            }
            // no key-2 screenshot: fall back to the anchor avatar
            if (!found) {
                lastMessage = roomBean.anchorAvatarUrl;
            }
            if (mTopView != null) {
                mTopView.setHeadImage(lastMessage);
            }


        }

    }


    private void hideGiftPanel() {
        // Nothing happens unless the panel is attached. Each listener of the showing state (view
        // model, message bus, banner helper) is set to false along with the hide.
        if (giftPanelFragment != null && giftPanelFragment.isAdded()) {
            if (giftThrowViewModel != null) {
                giftThrowViewModel.getGiftPanelShowing().setValue(false);
            }
            giftPanelFragment.onPanelHidden();
            // commitAllowingStateLoss lets the hide run even after the activity state is saved, at
            // the cost of the change being lost on restore.
            getCompatFragmentManager().beginTransaction().hide(giftPanelFragment).commitAllowingStateLoss();
            giftPanel.setClickable(false);
            NiMoMessageBus.getInstance().with("messagebus_gift_panel", Boolean.class).setValue(false);
            GiftBannerHelper.INSTANCE.setGiftPanelShowing(false);
        }
    }

    private void showBlockedMask() {
        if (!ABTestManager.getInstance().isBlockedMaskEnabled()) {
            return;
        }
        if (view_stub_blocked_mask != null) {
            // A ViewStub can inflate only once, so the reference is cleared at the end of this
            // block. Later calls then only make the stored mask layout visible again.
            blockedMaskLayout = (ConstraintLayout) view_stub_blocked_mask.inflate();
            // The top padding equals the status bar height, so the mask content sits below the
            // status bar.
            blockedMaskLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(CommonApplication.getContext()), 0, 0);
            blockedMaskCloseView = blockedMaskLayout.findViewById(1979908563);
            blockedMaskCloseView.setOnClickListener(this);
            blockedMaskLayout.setOnClickListener(this);
            view_stub_blocked_mask = null;
        }
        // This is reached only after a first inflate has set blockedMaskLayout, because the
        // AB-test check returns earlier otherwise.
        blockedMaskLayout.setVisibility(View.VISIBLE);
    }



    private void showFanDayTips(FansDayIntimateRsp rsp) {
        // The helper decides per room using roomId2. The room is marked shown only after the
        // fragment is actually placed.
        if (!FanDayTipsHelper.getInstance().shouldShow(roomId2, rsp)) {
            return;
        }

        // This is checked after the helper, so an invalid activity neither shows the tips nor
        // marks them shown.
        if (!CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        FanDayTipsFragment fragment = FanDayTipsFragment.newInstance(rsp);
        showChildFragment(fragmentFanDayTips.getId(), fragment, FanDayTipsFragment.Companion.getFragmentTag());
        fragmentFanDayTips.setVisibility(View.VISIBLE);

        FanDayTipsHelper.getInstance().markShown(roomId2);
    }




    /**
     * 展示老粉升级tips
     */

    private void showBadgeView(BadgeBaseInfoView badgeInfo) {
        if (!FanUpgradeTipsHelper.getInstance().shouldShow(roomId2, badgeInfo)) {
            return;
        }

        // The stub is cleared at the end of this block, so tips inflate at most once per fragment.
        // markShown is called only on this path.
        if (fan_upgrade_tips_view_stub != null) {
            fanUpgradeTipsView = fan_upgrade_tips_view_stub.inflate();
            CommonUtil.setInterceptTouch(fanUpgradeTipsView, true);
            fanUpgradeTipsView.setVisibility(View.VISIBLE);
            if(BlackCardManager.Companion.getInstance().isBlackCard() && ABTestManager.getInstance().isBlackCardFanUpgradeEnabled()){
                ViewStub newFanUpgradeTipsBlackCard = (ViewStub) fanUpgradeTipsView.findViewById(1979909179);
                View newFanUpgradeTipsBlackCardView = newFanUpgradeTipsBlackCard.inflate();
                //等级icon
                FansBadgeView oldFansBadge = newFanUpgradeTipsBlackCardView.findViewById(1979908371);
                oldFansBadge.setLeftIcon(badgeInfo.leftBadgeIconV2);
                // The view held in oldFansBadge shows level + 1 with status 1. The view in
                // newFansBadge shows the current level with its own status.
                oldFansBadge.setBadgeInfo(badgeInfo.level + 1,badgeInfo.badgeName,badgeInfo.badgeIcon,1,true);

                FansBadgeView newFansBadge = newFanUpgradeTipsBlackCardView.findViewById(1979908370);
                newFansBadge.setLeftIcon(badgeInfo.leftBadgeIconV2);
                newFansBadge.setBadgeInfo(badgeInfo.level,badgeInfo.badgeName,badgeInfo.badgeIcon,badgeInfo.status,true);
                    //等级文案
                String tips =  String.format(getString(com.dallevex.nimo.libpayment.R.string.fan_club_upgrade_3016), "Lv." + (badgeInfo.level + 1));
                TextView tipsTextView = (TextView) newFanUpgradeTipsBlackCardView.findViewById(1979909877);
                tipsTextView.setText(tips);

                newFanUpgradeTipsBlackCardView.findViewById(1979908212).setOnClickListener(this);
                newFanUpgradeTipsBlackCardView.findViewById(1979908211).setOnClickListener(this);
            }else{
                ViewStub newFanUpgradeTips = (ViewStub) fanUpgradeTipsView.findViewById(1979909263);
                View newFanUpgradeTipsView = newFanUpgradeTips.inflate();
                // The current room info property value is cast to RoomBean and read once for each
                // field.
                String anchorName = ((RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue()).getAnchorName();
                String anchorAvatar = ((RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue()).getAnchorAvatarUrl();
                if (!TextUtils.isEmpty(anchorAvatar)) {
                    ImageView fansPic = newFanUpgradeTipsView.findViewById(1979908677);
                    ImageLoadManager.getInstance().with(getContext()).url(anchorAvatar).asCircle().into(fansPic);
                }


                ImageView fansFirstChargeView = newFanUpgradeTipsView.findViewById(1979909771);
                // The badge artwork is a packaged asset with 4dp rounded corners, loaded without
                // animation.
                ImageLoadManager.getInstance().with(getContext()).url("file:///android_asset/anim/fans_first_charge/fans_first_charge.webp").dontAnimate().rectRoundCorner((int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4)).into(fansFirstChargeView);
                if (!TextUtils.isEmpty(anchorName)) {
                    TextView nameText = (TextView) newFanUpgradeTipsView.findViewById(1979909492);
                    nameText.setText(anchorName);
                }

                newFanUpgradeTipsView.findViewById(1979908210).setOnClickListener(this);
                newFanUpgradeTipsView.findViewById(1979908209).setOnClickListener(this);
                DataTrackerManager.getInstance().trackEvent("sys/pageshow/fancharge/popup", null);
            }

            fan_upgrade_tips_view_stub = null;
            FanUpgradeTipsHelper.getInstance().markShown(roomId2);
            LivingRoomDataTracker.reportFanUpgradeTipsShow(badgeInfo.level);
        }


    }


    private void showTooltip(String message, int padding) {
        // Any earlier tooltip is dismissed first, so only one is shown and tooltipView always
        // refers to the latest.
        dismissTooltip();
        tooltipView = ViewTooltip
                .on(this, fltActivityWeb)
                .color(ResourceUtils.getColor(huya.com.libcommon.R.color.color_cc000000))
                .textColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_ffffff))
                .textSize(2, 12)
                .clickToHide(false)
                .autoHide(true, padding)
                .align(ViewTooltip.ALIGN.END)
                .position(ViewTooltip.Position.TOP)
                .text(message)
                .corner(15)
                .distanceWithView(4)
                .maxWidth((int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp200))
                .onHide(new ViewTooltip.ListenerHide() {
                    @Override
                    public void onHide(View view) {

                    }
                })
                .onDisplay(new ViewTooltip.ListenerDisplay() {
                    @Override
                    public void onDisplay(View view) {
                        LogUtil.log("LivingAudioInfoFragment", "Tooltip onDisplay");
                    }
                })
                .shadow(false)
                .show();
    }

}
