package com.dallevex.nimo.living_room.ui.fragment.audio;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.component.rank.ui.viewmodel.LivingRankViewModel;
import com.dallevex.nimo.event.PickMeEndEvent;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.gift.giftFragment.GiftTipsLayout;
import com.dallevex.nimo.gift.viewmodel.PackageViewModel;
import com.dallevex.nimo.giftbanner.GiftBannerHelper;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.FragmentTaskFullFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingShowFirstPayDialog;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.viewmodel.FallGiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.fallgift.FallGiftLooper;
import com.dallevex.nimo.living_room.ui.widget.fallgift.OnFallGiftListener;
import com.dallevex.nimo.living_room.ui.widget.voice.NiMoVoiceTopView;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.usersystem.manager.UserRoyalMgr;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimorank.VoiceRankInfo;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.functions.Consumer;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingAudioInfoFragment extends LivingRoomBaseFragment
        implements View.OnClickListener {

    ////////////////////////////////////////////////////////////////
    // ↓↓ 控件 + 成员字段                                         ↓↓
    ////////////////////////////////////////////////////////////////

    @BindView(1979909021)
    RelativeLayout mInfoRootContainer;
    @BindView(1979909426)
    NiMoVoiceTopView mTopView;
    @BindView(1979908425)
    FrameLayout flowerGiftLayout;

    @BindView(1979908512)
    FrameLayout giftPanel;

    @BindView(1979908488)
    FrameLayout fragmentPickMeWebView;

    private RoomBean roomBean;
    private ShowUserInfoViewModel userInfoViewModel;
    private FansViewModel fansViewModel;

    private UserCardDialog userCardDialog;
    private BaseCommonDialog commonDialog;
    private GiftPanelFragment giftPanelFragment;
    private FragmentTaskFullFragment taskFullFragment;
    private LivingShowFirstPayDialog firstPayDialog;
    private LivingShowFirstPayDialog.IFirstPayListener firstPayListener;

    private FallGiftViewModel fallGiftViewModel;

    LivingTreasureBean treasureBean;
    private ViewTooltip.TooltipView tooltipView;
    private RewardReminderPop rewardReminderPop;
    private FallGiftLooper fallGiftLooper;

    View overlayView = null;
    private boolean hasShownFirstPay = false;
    private boolean followed = false;
    private boolean isEnvelopeShown = false;

    ////////////////////////////////////////////////////////////////
    // ↑↑ 控件 + 成员字段 段结束                                   ↑↑
    ////////////////////////////////////////////////////////////////

    static void accessPlayFlowerGiftAnimation(LivingAudioInfoFragment fragment, ValueAnimator animator, ImageView view,
            long duration, int index, View targetView) {
        fragment.playFlowerGiftAnimation(animator, view, duration, index, targetView);
    }

    /** Formats a count as plain digits below 1000, otherwise with a "k" or "m" suffix. */
    private String formatCount(int count) {
        // Negative counts show as "0" rather than with a minus sign.
        if (count < 0) {
            return "0";
        }
        // Below 1000 the number is shown in full with no suffix.
        if (count < 1000) {
            return "" + count;
        }
        if (count < 1000000) {
            // Keeps one decimal by truncating, not rounding: 1234 gives floor(12.34) = 12, then
            // 1.2, printed "1.2k"; 999999 gives "999.9k", never "1000.0k".
            double value = Math.floor(count / 100.0F) / 10.0;
            return new DecimalFormat("#.0").format(value) + "k";
        }
        // From 1,000,000 up the same truncation works on hundred-thousands: 1234567 gives
        // floor(12.34567) = 12, then 1.2, printed "1.2m"; exactly 1000000 prints "1.0m".
        double value = Math.floor(count / 100000.0F) / 10.0;
        return new DecimalFormat("#.0").format(value) + "m";
    }

    /**
     * 显示 user info card dialog（观众视角版本）。
     */
    private void showUserCardDialog(long uid, boolean roomManager, String from, boolean whisperListSender) {
        // Skips when this fragment's card is already showing.
        if (userCardDialog != null && userCardDialog.isDialogShowing()) {
            return;
        }
        // Also skips when a card with the same tag is already registered, so two cards never
        // stack.
        if (getCompatFragmentManager().findFragmentByTag(UserCardDialog.class.getName()) != null) {
            return;
        }
        userCardDialog = new UserCardDialog.AudienceUserCardBuilder(uid)
                .setAnchorId(roomBean.getAnchorId())
                .setRoomManager(roomManager)
                .setFrom(from)
                .setMysteryUser(whisperListSender)
                .build();
        userCardDialog.setForbidClickListener(new UserCardDialog.OnForbidClick() {
            @Override
            public void onForbidChat(boolean isForbid, long userId, String userName) {
                getRoomManagerHelper(LivingAudioInfoFragment.this).forbidChat(requireActivity(),
                        getRoomId(LivingAudioInfoFragment.this), isForbid, userId, userName, true);
            }

            @Override
            public void onBlock(long blockedUserId) {
                getRoomManagerHelper(LivingAudioInfoFragment.this).blockUser(requireActivity(),
                        getRoomId(LivingAudioInfoFragment.this), blockedUserId);
            }
        });

        userCardDialog.setVoiceManagerCallback(new UserCardDialog.OnVoiceManagerCallback() {
            @Override
            public void onInvite(long inviteeUid) {
                getVoiceManagerViewModel(LivingAudioInfoFragment.this)
                        .inviteToMic(inviteeUid, LivingAudioManager.getInstance().getAudioTag(), 0);
            }

            @Override
            public void onMute(long micUid, boolean isMute) {
                getVoiceManagerViewModel(LivingAudioInfoFragment.this)
                        .muteMic(micUid, false, isMute, LivingAudioManager.getInstance().getAudioTag());
            }

            @Override
            public void onKick(long micUid) {
                getVoiceManagerViewModel(LivingAudioInfoFragment.this)
                        .kickFromMic(micUid, LivingAudioManager.getInstance().getAudioTag());
            }
        });
        // Showing can throw once the activity state is saved; the error is printed and no card
        // appears.
        try {
            if (!userCardDialog.canShowDialog(getActivity())) {
                return;
            }
            userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void accessResetFlowerGift(LivingAudioInfoFragment fragment) {
        fragment.resetFlowerGift();
    }

    ////////////////////////////////////////////////////////////////
    // ↓↓ 礼物面板 段                                             ↓↓
    ////////////////////////////////////////////////////////////////

    /** 创建飞出的礼物图标 view。 */
    private ImageView createFlowerGiftView(GiftItem giftItem) {
        // Returns null when the fragment is detached or hidden or has no context, so callers must
        // check before animating.
        if (!isAdded() || !isVisible() || getContext() == null) {
            return null;
        }
        ImageView giftImage = new ImageView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp78),
                ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp78));
        params.gravity = Gravity.CENTER;
        giftImage.setLayoutParams(params);
        // The view is attached before the icon loads, so it holds a 78dp centered slot while
        // loading.
        flowerGiftLayout.addView(giftImage);
        ImageLoadManager.getInstance().with(getContext()).url(giftItem.tGiftResource.sIcon).into(giftImage);
        return giftImage;
    }

    private void updateTopList(List list) {
        NiMoVoiceTopView topView = this.mTopView;
        if (topView != null) {
            topView.setTopList(list);
        }
    }

    static void accessOnUserIdChanged(LivingAudioInfoFragment fragment, long uid) {
        fragment.onUserIdChanged(uid);
    }

    public static LivingAudioInfoFragment newInstance() {
        LivingAudioInfoFragment fragment = new LivingAudioInfoFragment();
        // An empty Bundle keeps getArguments non-null for later reads.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void updateFanCount(long fanCount) {
        RoomBean bean = roomBean;
        if (bean != null) {
            bean.setFanCount(fanCount);
        }
    }

    static String accessFormatCount(LivingAudioInfoFragment fragment, int count) {
        return fragment.formatCount(count);
    }

    private View getMicSeatView(long uid) {
        LivingAudioMcFragment fragment = getMcFragment();
        return fragment != null && fragment.isAdded() && fragment.isVisible() ? fragment.getSeatView(uid) : null;
    }

    private void updateFollowState(boolean follow, long fanCount) {
        RoomBean bean = roomBean;
        if (bean != null) {
            bean.setFollow(follow);
            roomBean.setFanCount(fanCount);
            // Fan info is refreshed after the cached bean is updated, and only while a room bean
            // is set.
            fansViewModel.refreshFansInfo(roomBean.getAnchorId(), roomBean.getTemplateType());
        }
    }

    static void accessObserveRank(LivingAudioInfoFragment fragment) {
        fragment.observeRank();
    }

    private void observeRank() {
        // Does nothing if the activity is finishing or invalid, or if no room is set. The view
        // model is activity scoped, so it is shared with other fragments of the same activity.
        if (!isFinishing() && isAdded() && !CommonViewUtil.isActivityInvalid(getActivity()) && roomBean != null) {
            LivingRankViewModel model = ViewModelProviders.of(getActivity()).get(LivingRankViewModel.class);
            model.requestVoiceRank(roomBean.getAnchorId());
            model.getVoiceRankData().observe(this, new Observer<VoiceRankInfo>() {
                @Override
                public void onChanged(VoiceRankInfo info) {
                    if (info != null) {
                        LivingAudioInfoFragment.this.mTopView.setRank(info.rank, info.rankStatus);
                    } else {
                        // When no rank data arrives, the view falls back to rank 100 with status
                        // -1.
                        LivingAudioInfoFragment.this.mTopView.setRank(100L, -1);
                    }
                }
            });
        }
    }

    private void setEnvelopeShown(boolean isEnvelopeShown) {
        // The envelope state feeds the right button, so the button is recomputed on every change.
        this.isEnvelopeShown = isEnvelopeShown;
        updateRightButton();
    }

    static void accessCheckRoomManager(LivingAudioInfoFragment fragment, Long uid, boolean refresh) {
        fragment.checkRoomManager(uid, refresh);
    }

    private void checkRoomManager(Long uid, boolean refresh) {
        if (roomBean == null) {
            return;
        }
        userInfoViewModel.checkRoomManager(uid, roomBean.getId(), refresh);
    }

    /** The anchor and room managers get the settings button; others see follow or join depending on state. */
    private void updateRightButton() {
        if (mTopView != null && roomBean != null) {
            // A logged-out user is never treated as the anchor, whatever getUserId returns.
            boolean isAnchor = UserMgr.getInstance().hasUserInfo() && UserMgr.getInstance().getUserId() == roomBean.anchorId;
            // Reads the flag written by the room-manager observer, so the result depends on that
            // check having answered.
            boolean isManager = LivingRoomManager.getInstance().isRoomManager();
            boolean followed = this.followed;
            // The anchor or a room manager always gets Set. Anyone else gets Collect until
            // followed; once followed, JoinRoom while no envelope is shown and Default while one
            // is.
            NiMoVoiceTopView.RightBtnStatus status = !isAnchor && !isManager
                    ? !followed ? NiMoVoiceTopView.RightBtnStatus.Collect
                    : !isEnvelopeShown ? NiMoVoiceTopView.RightBtnStatus.JoinRoom : NiMoVoiceTopView.RightBtnStatus.Default
                    : NiMoVoiceTopView.RightBtnStatus.Set;
            mTopView.setRightBtnStatus(status);
        }
    }

    static void accessOpenActivitySideMenu(LivingAudioInfoFragment fragment) {
        fragment.openActivitySideMenu();
    }

    private void openActivitySideMenu() {
        if (isAdded() && getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity) getActivity()).openSideMenu();
        }
    }

    private void updateViewerCount(int viewerCount) {
        NiMoVoiceTopView topView = this.mTopView;
        if (topView != null) {
            topView.setViewerCount(viewerCount);
        }
        // The count goes to both the top view and the cached room bean, each only if present.
        RoomBean bean = roomBean;
        if (bean != null) {
            bean.setViewerNum(viewerCount);
        }
    }

    static void accessHideOverlayView(LivingAudioInfoFragment fragment) {
        fragment.hideOverlayView();
    }

    private void dismissTooltip() {
        ViewTooltip.TooltipView tooltip = this.tooltipView;
        if (tooltip != null) {
            tooltip.close();
            this.tooltipView = null;
        }
    }

    private void trackTreasureShow() {
        PopupWindow reminderPop = this.rewardReminderPop;
        boolean isShowing = reminderPop != null && reminderPop.isShowing();
        LivingTreasureBean treasure = this.treasureBean;
        // Chest count is 0 when no treasure bean is set.
        LivingRoomDataTracker.trackTreasureChest(isShowing, treasure != null ? treasure.chestCount : 0, "show");
    }

    static void accessOnRoomBeanChanged(LivingAudioInfoFragment fragment, RoomBean bean) {
        fragment.onRoomBeanChanged(bean);
    }

    private void hideOverlayView() {
        View view = overlayView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    static void accessRefreshRoomBean(LivingAudioInfoFragment fragment, RoomBean bean) {
        fragment.refreshRoomBean(bean);
    }

    private void observeRoomManager() {
        userInfoViewModel.roomManagerData.observe(this, new Observer<CheckRoomManagerRsp>() {
            @Override
            public void onChanged(CheckRoomManagerRsp rsp) {
                // A null response leaves the stored manager flag as it was.
                if (rsp != null) {
                    // The flag is stored on the shared room manager singleton, which is where
                    // updateRightButton reads it.
                    LivingRoomManager.getInstance().setRoomManager(rsp.bIsManager);
                    LivingAudioInfoFragment fragment = LivingAudioInfoFragment.this;
                    if (fragment.mTopView != null && getRoomId(fragment) != null) {
                        fragment.mTopView.setAnnouncement(getRoomId(fragment).anchorAnnouncement);
                    }
                }
            }
        });
    }

    static boolean accessIsRoomReady(LivingAudioInfoFragment fragment) {
        return fragment.isRoomReady();
    }

    private void observeFallGift() {
        fallGiftViewModel.getStartInfoData().observe(this, rsp -> onFallGiftStartInfo(rsp));
        fallGiftViewModel.getAwardData().observe(this, rsp -> onFallGiftAward(rsp));
        fallGiftLooper.setOnFallGiftListener(new OnFallGiftListener() {
            @Override
            public void onAwardBoxClick(int boxIndex) {
                // The bus message starts the box animation before the award request goes out for
                // that box index.
                NiMoMessageBus.getInstance().getChannel("show_fall_gift_award_box_anim").setValue(Boolean.TRUE);
                getFallGiftViewModel(LivingAudioInfoFragment.this)
                        .requestAward(getFallGiftRoomId(LivingAudioInfoFragment.this), boxIndex);
            }
        });
    }

    static void accessHandlePendingAction(LivingAudioInfoFragment fragment) {
        fragment.handlePendingAction();
    }

    private void initFirstPayListener() {
        firstPayListener = new LivingShowFirstPayDialog.IFirstPayListener() {
            @Override
            public void onPay(GiftItem item, int count) {
                // A first-pay purchase also requires login and uses request code 4004, the same as
                // the gift panel.
                if (!UserMgr.getInstance().hasUserInfo()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "live_gift");
                    bundle.putInt("templateType", 1);
                    LoginUtil.openLoginFromFragment(LivingAudioInfoFragment.this, 4004, bundle);
                } else if (item != null) {
                    FragmentActivity activity = LivingAudioInfoFragment.this.getActivity();
                    if (activity != null && !CommonViewUtil.isActivityInvalid(activity)) {
                        ViewModelProviders.of(activity).get(GiftViewModel.class)
                                .sendFirstPayGift(activity, (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue(),
                                item, "", count, "", 0, false, null, null, null, new Consumer<String>() {
                            @Override
                            public void accept(String message) {
                                // Opens the recharge page when the gift cannot be paid for.
                                Bundle bundle = new Bundle();
                                // Group 1 reports the recharge source as "first_a", and any other
                                // group as "first_b".
                                bundle.putString("from",
                                        getFirstPayGroup(LivingAudioInfoFragment.this) == 1 ? "first_a" : "first_b");
                                bundle.putInt("businessFrom", 2);
                                // Account type is 1 for any royal level above 0, else 0.
                                bundle.putInt("accountType", UserRoyalMgr.getInstance().getRoyalLevel() <= 0 ? 0 : 1);
                                bundle.putString("resource", "charge");
                                PageFly.open(LivingAudioInfoFragment.this.getActivity(),
                                        "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                            }
                        });
                    }
                }
            }
        };
    }

    static void accessOnMessageReceived(LivingAudioInfoFragment fragment, String message) {
        fragment.onMessageReceived(message);
    }

    private void createGiftPanel() {
        // The panel is built once and then reused. Without a room bean none is built, and the show
        // path stops short.
        if (giftPanelFragment == null) {
            RoomBean bean = roomBean;
            if (bean != null) {
                giftPanelFragment = GiftPanelFragment.newInstance(bean.getId(), 3, false);
                giftPanelFragment.setGiftPanelConfig(ABTestManager.getInstance().getGiftPanelConfig());
                giftPanelFragment.setGiftListener(new GiftPanelFragment.GiftListener() {
                    @Override
                    public void onTipsAction(GiftTipsLayout.ActionType type) {}

                    @Override
                    public void onPackageGiftSend(PackageBean.DataBean.PackageGiftInfosViewsBean packageBean, HashSet set, Map map) {
                        // A package gift is sent only if it has at least one sub-package, and the
                        // business order id comes from the first one.
                        if (packageBean != null && packageBean.getSubPackageGiftViews() != null
                                && packageBean.getSubPackageGiftViews().size() > 0) {
                            ViewModelProviders.of(LivingAudioInfoFragment.this.requireActivity())
                                    .get(GiftViewModel.class)
                                    .sendPackageGift(LivingAudioInfoFragment.this.getContext(),
                                    (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue(), packageBean,
                                    PackageViewModel.getInstance().getPackageId(),
                                    ((PackageBean.DataBean.PackageGiftInfosViewsBean.SubPackageGiftViewsBean) packageBean.getSubPackageGiftViews()
                                    .get(0)).getBusinessOrderId(), set, map);
                        }
                    }

                    @Override
                    public void onGiftSend(GiftItem item, String extra, int count, int source, HashSet set, Map map) {
                        // Sending needs a logged-in user; otherwise the login page opens with
                        // request code 4004 and nothing is sent.
                        if (!UserMgr.getInstance().hasUserInfo()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "live_gift");
                            bundle.putInt("templateType", 2);
                            LoginUtil.openLoginFromFragment(LivingAudioInfoFragment.this, 4004, bundle);
                        } else {
                            // Ignores sends that follow the previous one within 50 ms.
                            long currentTimeMillis = System.currentTimeMillis();
                            FragmentActivity activity = LivingAudioInfoFragment.this.getActivity();
                            // Sends less than 50 ms after the last accepted one are dropped. The
                            // timestamp moves only when a send goes through, so a dropped tap does
                            // not extend the window.
                            if (currentTimeMillis - getLastSendGiftTime(LivingAudioInfoFragment.this) > 50L
                                    && !CommonViewUtil.isActivityInvalid(activity)) {
                                ViewModelProviders.of(activity).get(GiftViewModel.class)
                                        .sendGift(activity, (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue(),
                                        item, extra, count, source, false, set, map);
                                setLastSendGiftTime(LivingAudioInfoFragment.this, currentTimeMillis);
                            }
                        }
                    }

                    @Override
                    public void dismiss() {
                        // Closing the panel is routed back to this fragment's dismiss handling.
                        onGiftPanelDismissed(LivingAudioInfoFragment.this);
                    }
                });
            }
        }
    }

    @Override
    protected void loadData() {
        // Reserved empty handler.
    }

    @Override
    protected void onNetworkStateChanged(int netState) {
        // Reserved empty handler.
    }

    @Override
    protected void onNetworkAvailable() {
        // Reserved empty handler.
    }

    @Override
    protected int getLayoutId() {
        return 1979974021;
    }

    @Override
    protected View getLoadingTargetView() {
        return mInfoRootContainer;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    void openGiftPanel(boolean autoShow) {
        showGiftPanel(autoShow, 0, 0);
    }

    void openGiftPanelAtIndex(boolean autoShow, int tabIndex) {
        showGiftPanel(autoShow, tabIndex, 0);
    }

    void showGiftPanel(boolean autoShow, int tabIndex, int tabItemIndex) {
        // Opening the panel requires login; the login page opens with request code 4004 and the
        // panel stays closed.
        if (!UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "click_bottom_send_gift");
            bundle.putInt("templateType", 1);
            bundle.putBoolean("is_skip_welcome", true);
            bundle.putBoolean("isShowNickEditDialog", true);
            LoginUtil.openLoginFromFragment(this, 4004, bundle);
            return;
        }
        // A reused panel is pointed at the requested tab and item before it is shown again.
        if (giftPanelFragment != null) {
            giftPanelFragment.selectTab(tabIndex);
            giftPanelFragment.setTabIndexSelect(tabItemIndex);
            if (giftPanelFragment.isHidden()) {
                // A hidden panel is re-shown with commitAllowingStateLoss so the call still goes
                // through if the activity state is already saved.
                getCompatFragmentManager().beginTransaction().show(giftPanelFragment).commitAllowingStateLoss();
            } else {
                // A panel that is not hidden goes through addFragment into the gift panel
                // container under the same tag.
                addFragment(1979908512, giftPanelFragment, "GiftPanelFragment");
            }
        } else {
            createGiftPanel();
            if (giftPanelFragment != null) {
                giftPanelFragment.selectTab(tabIndex);
                giftPanelFragment.setTabIndexSelect(tabItemIndex);
                addFragment(1979908512, giftPanelFragment, "GiftPanelFragment");
            }
        }

        // These follow-up steps run only when a panel exists, so a missing room bean leaves
        // tracking and the bus untouched.
        if (giftPanelFragment != null) {
            giftPanelFragment.onPanelShow(autoShow);
            trackGiftClick();
            // A clickable container consumes touches in its area, so taps do not reach the views
            // beneath the open panel.
            giftPanel.setClickable(true);
            giftPanelFragment.restoreTabs();
            // Tells listeners on this channel that the gift panel is now open.
            NiMoMessageBus.getInstance().getTypedChannel("messagebus_gift_panel", Boolean.class).setValue(Boolean.TRUE);
            GiftBannerHelper.INSTANCE.setInitialized(true);
        }
    }

    void openGiftPanelWithCount(int tabItemIndex) {
        showGiftPanel(false, 0, tabItemIndex);
    }

    @Override
    public boolean handleKeyCode(int keyCode) {
        // Back handling runs in a fixed order. The full-screen task fragment closes first and
        // consumes the key, then the web fragment gets a chance, and only then the base class.
        Fragment fullTaskFragment = findFragment("FragmentTaskFullFragmentForFull");
        if (fullTaskFragment != null && fullTaskFragment.isAdded() && fullTaskFragment.isVisible()) {
            removeFragmentAsync("FragmentTaskFullFragmentForFull");
            return true;
        }
        if (dispatchToWebFragment(keyCode)) {
            return true;
        }
        return super.handleKeyCode(keyCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePickMePannel(PickMeEndEvent event) {
        try {
            // Runs on the main thread through EventBus, and is ignored once the fragment is
            // detached or the activity is invalid.
            if (!isAdded() || CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            // The panel closes only for an ended event while the task fragment is added and
            // visible, and the web view container is hidden along with it.
            if (taskFullFragment != null && taskFullFragment.isAdded() && taskFullFragment.isVisible() && event != null && event.isEnded()) {
                taskFullFragment.closeFragment();
                fragmentPickMeWebView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
