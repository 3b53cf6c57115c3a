package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.component.rank.ui.dialog.LivingRoomShowRankDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.RoomSettingActivity;
import com.dallevex.nimo.living_room.ui.fragment.GiftPublicBannerFragment;
import com.dallevex.nimo.living_room.ui.fragment.GoldWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingGiftEffectFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingOperationActivityFragment;
import com.dallevex.nimo.living_room.ui.fragment.LotteryDialogFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowChatRoomFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment;
import com.dallevex.nimo.living_room.ui.manager.FlowerGiftManager;
import com.dallevex.nimo.living_room.ui.manager.FlowerLocationBean;
import com.dallevex.nimo.living_room.ui.manager.FlowerWaitQueueBean;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingAudioRoomPageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.PickupViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.LivingEnveloperHelper;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingStarRankDialog;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.TreasureChestLayout;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.worldbanner.WorldGiftBannerEvent;
import com.calnorel.wup.nimobase.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.UserInfo;
import com.calnorel.wup.voiceroomclub.GetRoomClubInfoRsp;
import huya.com.libcommon.utils.Constant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LivingAudioInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {

    @BindView(R.id.info_root_layout)
    RelativeLayout mInfoRootContainer;

    @BindView(R.id.vs_up_mic_guide)
    ViewStub viewStubUpMicGuide;

    private long roomId2;

    protected String roomId;
    private long anchorUid;
    private RoomBean roomBean;
    private boolean isAudioPaused = false;
    private ShowUserInfoViewModel userInfoViewModel;
    private BaseCommonDialog commonDialog;
    private LivingEnveloperHelper enveloperHelper;

    LivingTreasureBean treasureBean;
    private RewardReminderPop rewardReminderPop;

    private LivingShowFloatViewFragment floatViewFragment;

    View overlayView = null;
    private BattleViewModel battleViewModel;
    private LivingAudioRoomPageViewModel audioRoomPageViewModel = null;
    private PickupViewModel pickupViewModel;
    private boolean followed = false;

    /**
     * These static helpers let other classes in the package set private state and call private
     * methods on a given instance.
     */
    static void setFollowed(LivingAudioInfoFragment fragment, boolean followed) {
        fragment.followed = followed;
    }

    static void setAnchorUid(LivingAudioInfoFragment fragment, long anchorUid) {
        fragment.anchorUid = anchorUid;
    }

    static void setBattleViewModel(LivingAudioInfoFragment fragment, BattleViewModel battleViewModel) {
        fragment.battleViewModel = battleViewModel;
    }

    static void setRoomBean(LivingAudioInfoFragment fragment, RoomBean roomBean) {
        fragment.roomBean = roomBean;
    }

    static void setRoomId2(LivingAudioInfoFragment fragment, long roomId2) {
        fragment.roomId2 = roomId2;
    }

    static void setAudioPaused(LivingAudioInfoFragment fragment, boolean isAudioPaused) {
        fragment.isAudioPaused = isAudioPaused;
    }

    static void callUpdateView(LivingAudioInfoFragment fragment) {
        fragment.updateView();
    }

    static void callPostMessageTo(LivingAudioInfoFragment fragment, String msg) {
        fragment.postMessageTo(msg);
    }

    static void callRequestUserInfo(LivingAudioInfoFragment fragment, long id) {
        fragment.requestUserInfo(id);
    }

    static void callRefreshPageData(LivingAudioInfoFragment fragment) {
        fragment.refreshPageData();
    }

    static void callAnimateFlyingGift(LivingAudioInfoFragment fragment, ValueAnimator flightAnimator, ImageView giftIcon,
                                      long uid, int[] raiseLocation, int index) {
        fragment.animateFlyingGift(flightAnimator, giftIcon, uid, raiseLocation, index);
    }

    private void initChildFragments() {

        LivingAudioBottomInfoFragment bottomInfoFragment = new LivingAudioBottomInfoFragment();
        showFragment(R.id.info_bottom_container, bottomInfoFragment, LivingAudioBottomInfoFragment.class.getName());

        LivingShowChatRoomFragment chatRoomFragment = LivingShowChatRoomFragment.newInstance(3);
        showFragment(R.id.info_chat_container, chatRoomFragment, LivingShowChatRoomFragment.class.getName());

        // Chat expansion and orientation are read once, when the child fragment is created.
        floatViewFragment = LivingShowFloatViewFragment.newInstance(3, false, LivingRoomManager.getInstance().isChatExpanded()
                , LivingRoomManager.getInstance().isLandscape(),false);
        showFragment(R.id.info_float_view_container, floatViewFragment, "LivingShowFloatViewFragment");

        LivingGiftEffectFragment giftEffectFragment = LivingGiftEffectFragment.newInstance();
        showFragment(R.id.info_gift_animation_container, giftEffectFragment, "LivingGiftEffectFragment");

        GiftPublicBannerFragment publicBannerFragment = GiftPublicBannerFragment.newInstance(3, false);
        showFragment(R.id.info_public_banner, publicBannerFragment, GiftPublicBannerFragment.TAG);
    }

    private void showJoinRoomDialog() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentActivity activity = getActivity();

        if(activity == null){
            LogUtil.warn("LivingAudioInfoFragment", "showJoinRoomDialog activity is null, return");
            return;
        }


        // A missing club info is treated as a zero join fee and a non-VIP user; only join status 1
        // counts as VIP.
        GetRoomClubInfoRsp clubInfo = LivingAudioManager.getInstance().getRoomClubInfo();

        long joinFee = clubInfo != null ? clubInfo.iJoinFee : 0;

        boolean isVip = clubInfo != null && clubInfo.iJoinStatus == 1;

        CharSequence joinText = JoinRoomDialogHelperKt.buildJoinText(isVip, joinFee);

        // A null room bean or theme becomes an empty theme string.
        String roomTheme = roomBean != null && roomBean.roomTheme != null ? roomBean.roomTheme : "";

        JoinRoomDialogHelperKt.showJoinDialog(this, fragmentManager, activity, joinFee, joinText, roomTheme, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Joining is skipped silently when the voice manager view model is unavailable.
                // The Function0<Unit> result is returned as null from Java.
                if (getVoiceManagerViewModel(LivingAudioInfoFragment.this) != null) {
                    getVoiceManagerViewModel(LivingAudioInfoFragment.this).joinRoom();
                }

                return null;
            }
        });

    }


    /**
     * Forwarding is deferred through postTask rather than run inline.
     */
    private void postMessageTo(String msg) {
        postTask(() -> {
            forwardToChatRoom(msg);
        });
    }

    private void showLotteryDialog(LotteryEventData event) {
        if (CommonViewUtil.isActivityDestroyed(getActivity()) || !isAdded()) {
            return;
        }

        LotteryDialogFragment fragment = LotteryDialogFragment.newInstance(roomId);
        fragment.setEventData(event);
        fragment.setRoomBean(roomBean);
        fragment.setEntryType(2);

        addDialogFragmentSafely(fragment, "LotteryDialogFragment");
    }


    private void requestUserInfo(long id) {
        userInfoViewModel.queryCheckRoomManager(1, UserMgr.getInstance().getUdbUserId(), id);
    }


    /**
     * One dialog instance is reused. While it is already showing, the new message is dropped and
     * the current text stays; it is only replaced when the dialog is hidden.
     */
    private void showManagerToast(String message) {
        if (commonDialog == null) {
            commonDialog = new CommonTextDialog(getActivity())
                    .setMessage(message)
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog baseCommonDialog, View v) {
                            baseCommonDialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog baseCommonDialog, View v) {

                        }
                    })
                    .setNegativeVisible(false);
        } else {
            if (!commonDialog.isShowing()) {
                commonDialog.setMessage(message);
            }
        }

        commonDialog.show();
    }



    private void trackGiftBannerShown(WorldGiftBannerEvent event) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("from", "show");
        extra.put("giftid", String.valueOf(event.propsItem.iGiftId));
        // The type key is added only when isPlay is 0.
        if (event.isPlay == 0) {
            extra.put("type", "1");
        }
        DataTrackerManager.getInstance().track("giftbanner_shown", extra);
    }

    private void showOperationActivity(int groupId) {
        if (!CommonViewUtil.isActivityAlive(getActivity())) {
            return;
        }

        // The dialog lives in the activity's fragment manager. A tag lookup there keeps a second
        // copy from stacking while one is already attached.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(LivingOperationActivityFragment.class.getSimpleName());

        if (fragment != null) {
            return;
        }

        LivingOperationActivityFragment dialog = new LivingOperationActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", groupId);
        dialog.setArguments(bundle);

        dialog.show(getActivity().getSupportFragmentManager(), LivingOperationActivityFragment.class.getSimpleName());
    }




    /**
     * Does nothing until both the room bean and the page view model are set.
     */
    private void refreshPageData() {
        if (roomBean != null) {
            if (audioRoomPageViewModel != null) {
                audioRoomPageViewModel.queryFollowState(UserMgr.getInstance().getUdbUserId(), roomBean.getId());
            }
        }
    }

    private void refreshGiftState() {
        hideGiftPanel();
    }


    /**
     * Nothing is shown without a live activity, a user and a room bean. In the tracking type,
     * streamer takes precedence over manager.
     */
    private void showUserDetail(final UserInfo user, String from, boolean isMysteryMan
    ) {
        if (CommonViewUtil.isActivityDestroyed(getActivity()) || user == null || roomBean == null) {
            return;
        }

        showUserCardDialog(user.lUserId, user.bIsRoomManager, from, isMysteryMan);

        HashMap<String, String> extra = new HashMap<>();
        if (user.bIsPresentner) {
            extra.put("type", "streamer");
        } else if (user.bIsRoomManager) {
            extra.put("type", "manager");
        } else {
            extra.put("type", "audience");
        }
        DataTrackerManager.getInstance().track("live_userdetails_up", extra);
    }

    /**
     * Offers the key code to the first visible, added web fragment among the four tags, in this
     * fixed order. Returns true only if a GoldWebFragment consumed it; a fragment under one of
     * these tags that is not a GoldWebFragment is passed over.
     */
    private boolean dispatchToWebFragment(int keyCode) {
        Fragment fragment = findFragment("GoldWebFragment");
        if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
            if (fragment instanceof GoldWebFragment) {
                ((GoldWebFragment) fragment).handleKeyCode(keyCode);
                return true;
            }
        }

        fragment = findFragment("LuTurnWebFragment");
        if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
            if (fragment instanceof GoldWebFragment) {
                ((GoldWebFragment) fragment).handleKeyCode(keyCode);
                return true;
            }
        }

        fragment = findFragment("RouletteWebFragment");
        if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
            if (fragment instanceof GoldWebFragment) {
                ((GoldWebFragment) fragment).handleKeyCode(keyCode);
                return true;
            }
        }

        fragment = findFragment("FishingWebFragment");
        if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
            if (fragment instanceof GoldWebFragment) {
                ((GoldWebFragment) fragment).handleKeyCode(keyCode);
                return true;
            }
        }

        return false;
    }



    private void showRankDialog(String keys) {
        if (CommonViewUtil.isActivityDestroyed(getActivity()) || roomBean == null) {
            return;
        }
        LivingRoomShowRankDialog rankDialog = LivingRoomShowRankDialog.newInstance(keys);
        rankDialog.show(getChildFragmentManager(), LivingRoomShowRankDialog.class.getName());
    }




    /**
     * Flies a gift icon from its raise position toward the mic seat of uid, then hands off to the
     * fade-out step. The animator is reused between gifts, so listeners from the previous run are
     * removed first; otherwise old callbacks would fire again and move the wrong views.
     */
    private void animateFlyingGift(ValueAnimator flightAnimator,
                                   ImageView giftIcon,
                                   long uid,
                                   int[] raiseLocation,
                                   int index) {
        FlowerLocationBean offset = new FlowerLocationBean(0.0f, 0.0f);
        View receiverView = findMicSeatView(uid);
        flightAnimator.removeAllUpdateListeners();
        flightAnimator.removeAllListeners();
        flightAnimator.setDuration(500L);
        flightAnimator.setStartDelay(300L);
        flightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                giftIcon.setScaleX(1.0f);
                giftIcon.setScaleY(1.0f);
                // The offset is measured when the animation starts, after the 300 ms delay, so it
                // uses the icon's on-screen position at that moment rather than at scheduling
                // time.
                int[] giftIconOnScreen = new int[2];
                giftIcon.getLocationOnScreen(giftIconOnScreen);
                offset.setMoveX(raiseLocation[0] - giftIconOnScreen[0]);
                offset.setMoveY(raiseLocation[1] - giftIconOnScreen[1]);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The animator and slot index are passed on so the same animator drives the
                // fade-out and the slot can be released at the end.
                callAnimateRemoveView(LivingAudioInfoFragment.this, flightAnimator, giftIcon, uid, index, receiverView);
            }
        });
        flightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ratePercent = animation.getAnimatedFraction();
                // Scale shrinks linearly from 2.0 at fraction 0 to 0.7 at fraction 1 (2 - 1.3 ×
                // 1).
                float scale = (float) (2 - 1.3 * ratePercent);
                giftIcon.setScaleX(scale);
                giftIcon.setScaleY(scale);
                giftIcon.setTranslationX(offset.getMoveX() * ratePercent);
                giftIcon.setTranslationY(offset.getMoveY() * ratePercent);
                // The duration check keeps the division below finite. Receiver alpha is play time
                // × 3 / duration, so with 500 ms it reaches 1.0 at about 167 ms and keeps rising
                // past 1 after that.
                if (receiverView != null && animation.getDuration() > 0) {
                    receiverView.setVisibility(View.VISIBLE);
                    float ratePercent1 = animation.getCurrentPlayTime() * 3f / animation.getDuration();
                    receiverView.setAlpha(ratePercent1);
                }
            }
        });
        flightAnimator.start();
    }

    private void showRewardReminder(long l2) {
        if (!isAdded()) {
            return;
        }

        // Does nothing unless the float view fragment is attached and the treasure chest root, the
        // layout at index 0, is visible, because the popup is anchored to that root.
        Fragment fragment = findFragment("LivingShowFloatViewFragment");
        if (!(fragment instanceof LivingShowFloatViewFragment)) {
            return;
        }

        LivingShowFloatViewFragment parent = (LivingShowFloatViewFragment) fragment;

        LogUtil.error("LivingAudioInfoFragment", parent.getId() + " ");
        TreasureChestLayout view = (TreasureChestLayout) parent.getFloatingLayoutManager().getLayout(0);

        if (view.getRoot() == null || view.getRoot().getVisibility() != View.VISIBLE) {
            return;
        }

        // A new popup is built only when none exists or the old one is not showing, so a visible
        // popup just has its countdown and text refreshed.
        if (rewardReminderPop == null || !rewardReminderPop.isShowing()) {
            rewardReminderPop = new RewardReminderPop(getContext());

            rewardReminderPop.applyTheme(false, true);
            rewardReminderPop.getCountDownText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle param = new Bundle();
                    param.putString("from", "follow_anchor");
                    param.putInt("templateType", 1);
                    // Tapping the countdown opens login with request code 4002 and closes the
                    // popup.
                    LoginUtil.openLoginFromFragment(LivingAudioInfoFragment.this,
                            4002, param);


                    getRewardReminderPop(LivingAudioInfoFragment.this).dismiss();
                }
            });
        }

        rewardReminderPop.setCountDown(l2);
        if (treasureBean != null) {
            ArrayList<BoxTaskUserInfo> list = treasureBean.getBoxTaskUserInfoList();
            // The tip text comes only from the first box task entry; an empty or null list leaves
            // the previous text.
            if (list != null && list.size() > 0) {
                BoxTaskUserInfo task = list.get(0);
                if (task != null) {
                    rewardReminderPop.updateTipText(task.iItemType, task.iItemCount);
                }
            }
        }

        // Tracking and showing happen only when the popup is not already up and the first reward
        // countdown has not finished. Horizontal offsets are mirrored for RTL layouts.
        if (!rewardReminderPop.isShowing() && !DailyRewardViewModel.isFirstRewardCountdownFinished() && !CommonViewUtil.isActivityDestroyed(getActivity())) {
            HashMap<String, String> extra = new HashMap<>();
            extra.put("udbid", "" + LivingRoomManager.getInstance().getCurrentAnchorId());
            extra.put("status", "vertical");
            DataTrackerManager.getInstance().track("sys/pageshow/boxguide", extra);

            int[] point = new int[2];
            view.getRoot().getLocationOnScreen(point);
            if(CommonUtil.isRtlLocale()){
                rewardReminderPop.showAsDropDown(view.getRoot(), DensityUtil.dip2px(getContext(), 40), -DensityUtil.dip2px(getContext(), 45));
            }else{
                rewardReminderPop.showAsDropDown(view.getRoot(), -DensityUtil.dip2px(getContext(), 190), -DensityUtil.dip2px(getContext(), 48));
            }
        }
    }

    /**
     * Fades the gift and the receiver view out together over 300 ms after a 600 ms hold. It reuses
     * the animator, so the earlier listeners are cleared first.
     */
    private void animateRemoveView(ValueAnimator overlayAnimatorOut, ImageView giftOverlayView, long uid, int index, View receiverView) {
        overlayAnimatorOut.removeAllUpdateListeners();
        overlayAnimatorOut.removeAllListeners();
        overlayAnimatorOut.setDuration(300L);
        overlayAnimatorOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ratePercent = animation.getAnimatedFraction();
                giftOverlayView.setAlpha(1 - ratePercent);
                if (receiverView != null) {
                    receiverView.setAlpha(1 - ratePercent);
                }
            }
        });
        overlayAnimatorOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The overlay is removed only after the fade completes. Releasing slot index then
                // polls the next queued gift, so queued gifts for a slot play one after another; a
                // null poll means the queue is empty.
                mInfoRootContainer.removeView(giftOverlayView);
                FlowerWaitQueueBean queueItem = FlowerGiftManager.instance.releaseAndPoll(index);
                if (queueItem != null) {
                    handleGiftItem(LivingAudioInfoFragment.this, queueItem.getUid(), queueItem.getGiftItem());
                }
            }
        });
        overlayAnimatorOut.setStartDelay(600L);
        overlayAnimatorOut.start();
    }

    private void openRoomSetting() {
        // A local copy keeps the null check and the reads below on the same bean.
        RoomBean roomBean = this.roomBean;
        if (roomBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getContext(), RoomSettingActivity.class);
        // The host flag needs a logged-in user whose id equals the room's anchor id.
        boolean isAnchor = UserMgr.getInstance().hasUserInfo()
                && UserMgr.getInstance().getUdbUserId() == roomBean.anchorId;
        bundle.putBoolean("isRoomHost", isAnchor);
        bundle.putLong("anchorId", roomBean.anchorId);
        bundle.putString("loading_pic_url", roomBean.anchorAvatarUrl);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void observeUserInfo() {
        userInfoViewModel.userInfoRsp.observe(this, new Observer<GetUserInfoRsp>() {
            @Override
            public void onChanged(GetUserInfoRsp rsp) {
                // The source is consumed once. It defaults to from_show_barrage when empty and is
                // reset to null afterwards, so a later response without a new source falls back to
                // the default.
                if (rsp != null && rsp.tUserInfo != null) {
                    String from = (String) getUserInfoViewModel(LivingAudioInfoFragment.this).fromSource.getValue();
                    String source = TextUtils.isEmpty(from) ? "from_show_barrage" : from;
                    UserInfo user = rsp.tUserInfo;
                    callShowUserDetail(LivingAudioInfoFragment.this, user, source, user.iIsMysteryMan == 1);
                    getUserInfoViewModel(LivingAudioInfoFragment.this).fromSource.setValue(null);
                }
            }
        });
    }

    private void trackNoTalkingCompleted(long duration) {
        Map<String, String> extra = new HashMap<>();
        // The duration is reported in whole minutes by integer division, e.g. 125 becomes "2". Any
        // non-anchor is reported as manager.
        extra.put("duration", String.valueOf(duration / 60L));
        DataTrackerManager.getInstance().track("live_notalking_completed", extra);
        HashMap<String, String> typeExtra = new HashMap<>();
        if (UserMgr.getInstance().isAnchor()) {
            typeExtra.put("type", "streamer");
        } else {
            typeExtra.put("type", "manager");
        }
        DataTrackerManager.getInstance().track("live_notalk_success", typeExtra);
    }

    private void showStarRank() {
        if (isFinishing() || !isAdded()) {
            return;
        }
        if(CommonViewUtil.isActivityDestroyed(getActivity())){
            return;
        }
        if (roomBean != null) {
            String code = roomBean.anchorCountryCode;
            // An empty country code leaves the base rank URL unchanged; otherwise the code is
            // appended as the only query parameter before the app parameters are added.
            String url = TextUtils.isEmpty(code) ? Constant.VOICE_RANK : Constant.VOICE_RANK + "?_anchorCountryCode=" + code;
            SafeDialogFragment dialog = LivingStarRankDialog.newInstance(UrlUtil.appendAppParams(url));
            dialog.show(getChildFragmentManager(), dialog.getClass().getName());
        }
    }



    /**
     * Looks in the parent's child fragment manager, not this fragment's. Returns null when there
     * is no parent, or the fragment is missing, not added or not visible.
     */
    private LivingAudioMcFragment findMcFragment() {
        Fragment fragment = null;
        if (getParentFragment() != null) {
            fragment = getParentFragment().getChildFragmentManager().findFragmentByTag("LivingAudioMcFragment");
        }

        if (fragment instanceof LivingAudioMcFragment) {
            if (!fragment.isAdded() || !fragment.isVisible()) {
                return null;
            }

            LivingAudioMcFragment mcFragment = (LivingAudioMcFragment) fragment;
            return mcFragment;
        }

        return null;
    }

    /**
     * 展示上麦引导
     */
    private void showUpMicGuide() {
        if (viewStubUpMicGuide != null) {
            // The guide time is stored in epoch milliseconds before inflating.
            SharedPreferenceManager.putLong("living_preference", "pref_key_voice_up_mic_guide_time", System.currentTimeMillis());

            overlayView = viewStubUpMicGuide.inflate();
            // hide the guide again after five seconds
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    callHideUpMicGuide(LivingAudioInfoFragment.this);
                }
            }, 5000);
        }
    }
}
