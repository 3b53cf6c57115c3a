package com.dallevex.nimo.living_room.ui.fragment.show;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.businesscard.FollowAndFansViewModel;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.gift.bean.GiftCategory;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.fragment.ActivityWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.FragmentTaskFullFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayMode;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomUiState;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.WatchTimeRewardViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.ResourceDialogFragment;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowTopView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LivingRoomStatus;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.lotterybag.LotteryInteractiveLayout;
import com.dallevex.nimo.lotterybag.LotteryUiStatus;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.widget.AnchorStickerView;
import com.calnorel.wup.nimobase.BoxTaskUserInfo;
import com.calnorel.wup.sendkiss.KissGiftInfo;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import java.util.ArrayList;
import java.util.List;

public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {
    private static final String SHORT_PLAY_TAG = "ShortPlay";

    @BindView(1979909021)
    ConstraintLayout mInfoRootContainer;
    @BindView(1979909426)
    NiMoShowTopView mTopView;
    @BindView(1979909272)
    RecyclerView mRecyclerViewQuickChat;
    @BindView(1979908922)
    LotteryInteractiveLayout luckyLotteryEntrance;
    @BindView(1979909414)
    FrameLayout shortPlaySwitchContainer;
    AnchorStickerView anchorStickerView;
    @BindView(1979908342)
    EnterRoomEffectView mEnterRoomEffectView;
    private long countdownMs;
    private LivingTreasureBean treasureBean;
    private FollowAndFansViewModel followAndFansViewModel;
    private BattleViewModel battleViewModel;
    private KissGiftInfo kissGiftInfo;
    private boolean isBottomPanelVisible = false;
    private boolean floatViewReady = false;
    private RoomBean roomBean;
    private ShowUserInfoViewModel showUserInfoViewModel;
    private LivingShowPkProgressFragment pkProgressFragment;
    private QuickChatAdapter quickChatAdapter;
    private YellowCartViewModel yellowCartViewModel;
    private long roomId;
    private long anchorUid;

    // Set while a global layout pass is awaited before initialising the short play switch card
    private boolean isShortPlayCardScheduled = false;
    private View shortPlaySwitchCard;
    private FragmentTaskFullFragment taskFullFragment;
    private WatchTimeRewardViewModel watchTimeRewardViewModel;

    /**
     * Any layout change of an attached view re-runs the chat width adjustment; the view id is
     * passed only as the reason text.
     */
    private final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            notifyChatRoomFloat("layoutChange:" + v.getId());
        }
    };

    private final Runnable countdownRunnable;

    private static void showVoiceOffToast(View v) {
        ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.pk_viewer_voice_off));
    }

    private void attachLayoutListener(View v) {
        if (v == null) return;
        // Removing first keeps a single registration, so repeated calls never make one layout
        // change trigger several chat width adjustments.
        v.removeOnLayoutChangeListener(layoutChangeListener);
        v.addOnLayoutChangeListener(layoutChangeListener);
    }

    private boolean isViewVisible(View v) {
        // A VISIBLE view that has not been laid out yet, with zero height, counts as not visible.
        return v != null && v.getVisibility() == View.VISIBLE && v.getHeight() > 0;
    }

    private void resetTopView() {
        if (mTopView != null) {
            mTopView.refreshInfo();
        }
    }

    private void showResourceDialog(String noticeBoard) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) return;
        ResourceDialogFragment fragment = ResourceDialogFragment.newInstance(false, noticeBoard, true);
        fragment.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
            @Override
            public void onOpenFragment(String name) {
                // Only the name "01" opens the fans list; other names are ignored.
                if (TextUtils.equals("01", name)) {
                    showFansListActivity();
                }
            }

            @Override
            public void onGiftPanelOpened(int tab) {
                openGiftPanelWithType(tab);
            }

            @Override
            public void onGiftPanelClosed(int tab) {
                showGiftPanelWithTab(false, tab);
            }

            @Override
            public void onOpenDialog(String url, String type, String msg) {
                // Only type "1" posts the URL event; other types are ignored.
                if (TextUtils.equals("1", type)) {
                    EventBusManager.postIfHasSubscriber(new EventCenter<>(48, url));
                }
            }
        });
        if (fragment.canShowDialog(getActivity())) {
            fragment.show(getChildFragmentManager(), ResourceDialogFragment.class.getName());
        }
    }

    private void setFollowState(boolean isFans) {
        if (mTopView != null) {
            mTopView.setFollowState(isFans);
        }
        if (followAndFansViewModel != null) {
            followAndFansViewModel.getFansFlag().setValue(isFans);
        }
    }

    private void setSubscribeState(boolean isSubscribe) {
        if (mTopView != null) {
            mTopView.setSubscribeState(isSubscribe);
        }
        if (followAndFansViewModel != null) {
            followAndFansViewModel.getFollowFlag().setValue(isSubscribe);
        }
    }

    private void setTopViewList(List list) {
        if (mTopView != null) {
            mTopView.setTopUsers(list);
        }
    }

    private void refreshLotteryEntrance(View giftBtn) {
        if (luckyLotteryEntrance != null) {
            LotteryUiStatus uiStatus = luckyLotteryEntrance.getUiStatus();
            // Running opens the detail dialog, Complete and Finish open the result dialog for
            // their lottery id, and any other state does nothing.
            if (uiStatus instanceof LotteryUiStatus.Running) {
                showLotteryDetailDialog(2);
            } else if (uiStatus instanceof LotteryUiStatus.Complete) {
                showLotteryResultDialog(((LotteryUiStatus.Complete) uiStatus).getLotteryId(), 2);
            } else if (uiStatus instanceof LotteryUiStatus.Finish) {
                showLotteryResultDialog(((LotteryUiStatus.Finish) uiStatus).getLotteryId(), 2);
            }
        }
    }

    private void requestShowUserInfo(long anchorId) {
        // showUserInfoViewModel must already be set; it is not null-checked here.
        showUserInfoViewModel.queryCheckRoomManager(0, UserMgr.getInstance().getUdbUserId(), anchorId);
    }

    private void clearQuickChatMessages() {
        // Setting null on the quick chat observable clears its messages, and only once both the
        // list view and adapter exist.
        if (mRecyclerViewQuickChat != null && quickChatAdapter != null) {
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class).setValue(null);
        }
    }

    private void showManagerDialog(boolean isSet, long uid, String name) {
        String setText = String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.manager_set_text), name);
        // Adding a manager reuses the set text; removing uses the cancel text, both formatted with
        // the user's name.
        String saveText = !isSet
                ? String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.manager_cancel_text), name)
                : setText;

        new CommonTextDialog(getActivity())
                .setMessage(saveText)
                .setPositiveText(ResourceUtils.getStringFrom(CommonApplication.getContext(), com.dallevex.nimo.libpayment.R.string.confirm))
                .setNegativeText(ResourceUtils.getStringFrom(CommonApplication.getContext(), com.dallevex.nimo.libpayment.R.string.cancel))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        // roomBean can be null by the time confirm is tapped; then the dialog just
                        // closes and no request is sent.
                        if (roomBean == null) return;
                        if (isSet) {
                            showUserInfoViewModel.addRoomManager(0, roomBean.getId(), uid);
                        } else {
                            showUserInfoViewModel.removeRoomManager(0, roomBean.getId(), uid);
                        }
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutsideChained(false)
                .show();
    }

    private void showFloatView() {
        // At most one float view fragment is added under this tag.
        if (hasFragment("LivingShowFloatViewFragment")) {
            return;
        }
        // The float ad needs the dynamic config value above zero, with 1 passed as the default,
        // and an allowed AB test version.
        boolean showFloatAd = DynamicConfigManager.getInstance().getInt("OpenRoomFloatAd", 1) > 0 && ABTestManager.getInstance().isVersionAllowed();
        showFragment(1979908423,
                LivingShowFloatViewFragment.newInstance(2, false, LivingRoomManager.getInstance().isChatExpanded(), LivingRoomManager.getInstance().isLandscape(), showFloatAd),
                "LivingShowFloatViewFragment");
    }

    private void updateFanCount(long fanCount) {
        if (roomBean != null) {
            roomBean.setFanCount(fanCount);
        }
    }

    private void updateLivingState(int isLiving) {
        // The bottom offset is updated first, then the treasure box refresh is posted so it runs
        // later.
        LivingUtils.setBottomOffset(isLiving);
        postTreasureUpdate();
    }

    private void updateCountdownState(List countdowns) {
        // yellowCartViewModel must already be set; it is not null-checked here.
        boolean forceRefresh = yellowCartViewModel.isForceRefresh();
        boolean whiteList = yellowCartViewModel.isWhiteList();
        // Whitelisted users see it unless forced; others only once an hour has passed
        boolean shouldShow = (whiteList && !forceRefresh)
                || (!whiteList && System.currentTimeMillis() - YellowCartViewModel.Companion.getLastHideTime() > 3600000L);
        // A null or empty list hides the yellow cart whatever the whitelist state.
        if (countdowns != null && !countdowns.isEmpty() && shouldShow) {
            initGoodsView();
        } else {
            hideYellowCart();
        }
    }

    private void updateStickers(ArrayList stickers) {
        if (anchorStickerView != null) {
            // Falls back to anchor id 0 when no room bean is set.
            anchorStickerView.setStickers(roomBean != null ? roomBean.anchorId : 0L, stickers);
        }
    }

    private void onGiftCategoryChanged(GiftCategory category) {
        if (category != null) {
            // A non-null category hides the sticker view if it is showing; a null category leaves
            // it as is.
            if (anchorStickerView != null && anchorStickerView.getVisibility() == View.VISIBLE) {
                anchorStickerView.hide();
            }
        }
    }

    private void postNotifyChatRoom(String reason) {
        // Deferred through postTask; notifyChatRoomFloat rechecks activity and fragment state when
        // it finally runs.
        postTask(() -> notifyChatRoomFloat(reason));
    }

    private void notifyChatRoomFloat(String reason) {
        // Does nothing unless the activity is valid, this fragment is added, and both the float
        // view and chat room fragments exist with the expected types.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) return;
        BaseFragment floatFragment = findFragment("LivingShowFloatViewFragment");
        BaseFragment chatRoomFragment = findFragment(LivingShowChatRoomFragment.class.getName());
        if (floatFragment == null) {
            return;
        }
        if (!(floatFragment instanceof LivingShowFloatViewFragment)) {
            return;
        }

        if (!(chatRoomFragment instanceof LivingShowChatRoomFragment)) {
            return;
        }
        LivingShowChatRoomFragment livingShowChatRoomFragment = (LivingShowChatRoomFragment) chatRoomFragment;
        livingShowChatRoomFragment.adjustChatWidth(floatFragment, reason);
    }

    private void postTreasureUpdate() {
        postTask(() -> updateTreasureBox());
    }

    private void refreshWatchTimeReward() {
        if (watchTimeRewardViewModel != null) {
            // The new-user watch is finished only when a room bean is known, using its anchor id.
            if (this.roomBean != null) {
                watchTimeRewardViewModel.finishNewUserWatch(this.roomBean.anchorId);
            }
        }
    }

    private void scheduleCountdown() {
        // No countdown is scheduled once user info exists or the first reward countdown has
        // already finished.
        if (UserMgr.getInstance().hasUserInfo() || DailyRewardViewModel.isFirstRewardCountdownFinished()) {
            return;
        }

        if (treasureBean == null) {
            return;
        }

        ArrayList<BoxTaskUserInfo> boxTaskUserInfoList = treasureBean.getBoxTaskUserInfoList();
        if (boxTaskUserInfoList == null || boxTaskUserInfoList.size() <= 0) {
            return;
        }

        // Only the first box task drives the countdown; a null first entry stops scheduling even
        // if later entries exist.
        BoxTaskUserInfo boxTaskUserInfo = boxTaskUserInfoList.get(0);
        if (boxTaskUserInfo == null) {
            return;
        }

        // Converts the box countdown from seconds to milliseconds; the long literal keeps the
        // product in long arithmetic, so 90 seconds gives 90000 ms.
        countdownMs = boxTaskUserInfo.iCountdownTimeS * 1000L;

        // Time elapsed since the last recorded daily reward countdown. When it exceeds the daily
        // reward length, value is zero or negative and the box countdown is kept unchanged.
        long backgroundTime = System.currentTimeMillis() - DailyRewardViewModel.getLastCountDownTime();
        // For example, if 20000 ms of the daily reward remain and the box asks for 60000 ms,
        // countdownMs becomes 20000.
        long value = LivingConstant.DAILY_REWARD_COUNTDOWN_MS - backgroundTime;

        // Use the remaining daily reward time when it ends before the box countdown
        if (value > 0L && value < countdownMs) {
            countdownMs = value;
        }

        if (countdownMs > 0L) {
            // Removing before posting keeps at most one pending countdown tick; the first tick
            // runs one second later.
            removeTask(countdownRunnable);
            postDelayedTask(countdownRunnable, 1000L);
        }
    }

    private void scheduleInitShortPlaySwitchCard() {
        if (shortPlaySwitchCard != null || isShortPlayCardScheduled) {
            return;
        }
        View rootContainer = mInfoRootContainer;
        if (rootContainer == null) {
            return;
        }
        // The flag is set before the listener is added, so repeated calls before the next layout
        // pass register no second listener.
        isShortPlayCardScheduled = true;
        rootContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View container = mInfoRootContainer;
                if (container == null) {
                    isShortPlayCardScheduled = false;
                    return;
                }
                ViewTreeObserver viewTreeObserver = container.getViewTreeObserver();
                // Removing from an observer that is no longer alive throws IllegalStateException,
                // so removal is skipped in that case.
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                // Cleared on every path, including a missing container, so a later call can
                // schedule again.
                isShortPlayCardScheduled = false;
                LogUtil.infoFormat(SHORT_PLAY_TAG, "scheduleInitShortPlaySwitchCard onGlobalLayout roomId=%s", roomId);
                // Runs after a layout pass of the root container, and at most once per scheduling,
                // because the listener removed itself above.
                initShortPlaySwitchCard();
            }
        });
    }

    private void bindShortPlaySwitchCard(ShortPlayRoomUiState state) {
        // Binding is a no-op until the switch card has been created and the container is bound.
        if (shortPlaySwitchContainer == null || shortPlaySwitchCard == null) {
            return;
        }

        if (state == null) {
            LogUtil.infoFormat(SHORT_PLAY_TAG, "bindShortPlaySwitchCard skip roomId=%s reason=state_null", roomId);
            shortPlaySwitchContainer.setVisibility(View.GONE);
            return;
        }
        LivingRoomStatus status = (LivingRoomStatus) LivingRoomManager.getInstance().getLivingStatus().getPropertiesValue();
        // The card is shown only while the room is live or in replay; any other status hides it.
        boolean showByStatus = status == LivingRoomStatus.LIVING || status == LivingRoomStatus.BACK_PLAY;
        if (!showByStatus) {
            LogUtil.infoFormat(SHORT_PLAY_TAG,
                    "bindShortPlaySwitchCard hide roomId=%s reason=not_live_not_replay status=%s anchorLiving=%s mode=%s showLeftSwitchCard=%s",
                    roomId, status.name(), state.isAnchorLiving(), state.getMode(), state.isShowLeftSwitchCard());
            shortPlaySwitchContainer.setVisibility(View.GONE);
            return;
        }

        if (state.getDrama() == null) {
            LogUtil.infoFormat(SHORT_PLAY_TAG, "bindShortPlaySwitchCard hide roomId=%s reason=no_drama anchorLiving=%s enabled=%s mode=%s hasVisitedDrama=%s showLeftSwitchCard=%s",
                    roomId, state.isAnchorLiving(), state.isEnabled(), state.getMode(), state.isHasVisitedDrama(), state.isShowLeftSwitchCard());
            shortPlaySwitchContainer.setVisibility(View.GONE);
            return;
        }
        if (!state.isAnchorLiving()) {
            LogUtil.infoFormat(SHORT_PLAY_TAG,
                    "bindShortPlaySwitchCard hide roomId=%s reason=anchor_offline anchorLiving=%s roomContentActive=%s mode=%s hasVisitedDrama=%s showLeftSwitchCard=%s",
                    roomId, state.isAnchorLiving(), state.isRoomContentActive(), state.getMode(), state.isHasVisitedDrama(), state.isShowLeftSwitchCard());
            shortPlaySwitchContainer.setVisibility(View.GONE);
            return;
        }

        // Drama playback counts only when it is enabled, in drama mode, and has both a drama and a
        // current episode.
        boolean showDramaNow = state.isEnabled() && state.getMode() == ShortPlayMode.DRAMA
                && state.getDrama() != null && state.getCurrentEpisode() != null;
        // The card needs active room content plus either the left switch card flag or drama
        // playback in progress.
        boolean finalShow = state.isRoomContentActive() && (state.isShowLeftSwitchCard() || showDramaNow);
        // The label depends only on whether drama mode is enabled, not on whether an episode is
        // present.
        String dramaText = state.isEnabled() && state.getMode() == ShortPlayMode.DRAMA
                ? ResourceUtils.getString(1980039171)
                : ResourceUtils.getString(1980039170);
        LogUtil.infoFormat(SHORT_PLAY_TAG,
                "bindShortPlaySwitchCard roomId=%s anchorLiving=%s enabled=%s mode=%s hasVisitedDrama=%s showLeftSwitchCard=%s showDramaNow=%s finalShow=%s dramaId=%s episodeIndex=%s label=%s",
                roomId,
                state.isAnchorLiving(),
                state.isEnabled(),
                state.getMode(),
                state.isHasVisitedDrama(),
                state.isShowLeftSwitchCard(),
                showDramaNow,
                finalShow,
                state.getDrama().getDramaId(),
                state.getCurrentEpisode() != null ? state.getCurrentEpisode().getEpisodeIndex() : -1,
                dramaText);

        shortPlaySwitchContainer.setVisibility(finalShow ? View.VISIBLE : View.GONE);
        if (!finalShow) {
            // Resetting the offset while hidden means the next show starts from zero before
            // adjustSwitchContainerTranslation applies a new one.
            shortPlaySwitchContainer.setTranslationY(0f);
            return;
        }
        // Raised above its siblings in the root container before the translation is adjusted.
        shortPlaySwitchContainer.bringToFront();
        adjustSwitchContainerTranslation("bind");

        // In enabled drama mode the card shows the anchor's avatar and name unselected; otherwise
        // it shows the drama cover and title with the selected mark.
        if (state.isEnabled() && state.getMode() == ShortPlayMode.DRAMA) {
            bindSwitchCardItem(shortPlaySwitchCard,
                    state.getAnchorAvatar(),
                    state.getAnchorName(),
                    dramaText,
                    false);
        } else {
            bindSwitchCardItem(shortPlaySwitchCard,
                    state.getDrama().getCoverUrl(),
                    state.getDrama().getTitle(),
                    dramaText,
                    true);
        }

    }

    private void bindSwitchCardItem(View itemView, String avatarUrl, String name, String dramaText, boolean selected) {
        if (itemView == null) {
            return;
        }

        ImageView avatarView = (ImageView) itemView.findViewById(1979908857);
        ImageView selectedMark = (ImageView) itemView.findViewById(1979908858);
        TextView nameView = (TextView) itemView.findViewById(1979909831);
        TextView dramaView = (TextView) itemView.findViewById(1979909830);

        // An empty name falls back to the label text.
        nameView.setText(TextUtils.isEmpty(name) ? dramaText : name);
        nameView.setVisibility(View.GONE);
        dramaView.setText(dramaText);
        selectedMark.setVisibility(selected ? View.VISIBLE : View.GONE);
        // An empty URL sets the placeholder directly instead of starting an image load.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoadManager.getInstance()
                    .with(itemView.getContext())
                    .url(avatarUrl)
                    .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar)
                    .into(avatarView);
        } else {
            avatarView.setImageResource(huya.com.libcommon.R.drawable.place_holder_avatar);
        }

    }

    private void stopEnterRoomEffect() {
        if (mEnterRoomEffectView != null) {
            mEnterRoomEffectView.stopEffect();
        }
    }

    private void toggleDelayedTask(boolean enter) {
        if (enter) {
            // Any pending refresh is removed first, so entering again restarts the delay rather
            // than queueing a second run.
            removeTask(anchorRefreshRunnable);
            // The delay comes from the AB test configuration.
            postDelayedTask(anchorRefreshRunnable, ABTestManager.getInstance().getShowSendPatTime());
        } else {
            removeTask(anchorRefreshRunnable);
        }
    }
}
