/*
 * Runs the bottom bar of the show-style live room: the message entry, the send-gift and quick-gift
 * buttons, the black-card and first-charge entries, the more-functions button, the fans badge, the
 * yellow-cart button, the mic-link button and a replay controller that takes the bar's place
 * during playback. initViews wires every state source: activity-scoped ViewModels, sticky and
 * plain message-bus observables, EventBus subscriptions and the base class's onEventComing. Each
 * callback then works out button visibility again from shared fields such as roomBean,
 * eraseItemNotify, quickGiftItem and the cached charge state. Clicks do nothing until a full
 * RoomBean has arrived. Playback mode hides the bar and inflates the controller stub once, and
 * seek requests are debounced before they reach the replay player.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.NewUserTaskHelper;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.webview.web.manager.WebPreLoadManager;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LinkFragmentEvent;
import com.dallevex.nimo.event.LivingShowLinkEvent;
import com.dallevex.nimo.event.LivingShowSingleClickEvent;
import com.dallevex.nimo.event.OneDiamondDialogEvent;
import com.dallevex.nimo.event.OpenBarrageDialogEvent;
import com.dallevex.nimo.event.YellowCartEntranceClickEvent;
import com.dallevex.nimo.gift.bean.GiftCategory;
import com.dallevex.nimo.gift.manager.NewGiftIconHelper;
import com.dallevex.nimo.homepage.widget.newuser.NewUserTaskView;
import com.dallevex.nimo.im.bean.ImUnreadNotification;
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.living_room.more_dialog.LivingShowMoreDialog;
import com.dallevex.nimo.living_room.more_dialog.MoreFunctionHandler;
import com.dallevex.nimo.living_room.more_dialog.MoreFunctionRoomType;
import com.dallevex.nimo.living_room.more_dialog.MoreFunctionViewModel;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.OneDiamondRechargeFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.reporter.PkReporter;
import com.dallevex.nimo.living_room.ui.reporter.YellowCartReporter;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayMode;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomUiState;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.SendGiftGuildPop;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.GiftPanelTipsPopupWindow;
import com.dallevex.nimo.living_room.ui.widget.show.LivingRoomMoreButton;
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.RoomReplayPlayer;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.CheckRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingPlaybackBean;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.share.utils.ShareUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListRsp;
import com.calnorel.wup.linkmicserverbase.LinkMicStatusChange;
import com.calnorel.wup.nimo_buss.ActivityPosition;
import com.duowan.NimoBuss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.ChargeRsp;
import com.calnorel.wup.nimo_buss.GetBadgeInfoListRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.pkbase.PKEraseItemNotify;
import com.calnorel.wup.pkbase.PKRidiculeItem;
import com.calnorel.wup.yellowcartservant.ShelfGoods;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.TimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 秀场页面 底部登录框
 */
public class LivingShowBottomInfoFragment extends LivingRoomBaseFragment implements View.OnTouchListener, View.OnClickListener {

    /**
     * Root of the normal bottom bar; updatePlaybackControls hides it while the replay controller
     * is visible and shows it otherwise.
     */
    @BindView(R2.id.living_show_bottom_root)
    ConstraintLayout mBottomContainer;
    /**
     * Stub for the replay controller; updatePlaybackControls inflates it the first time playback
     * starts and then sets this field to null, because a ViewStub can be inflated only once.
     */
    @BindView(R2.id.living_show_playback)
    ViewStub mViewStubController;
    /**
     * Input area whose layout width is set to 126dp when the mic-link or live-house buttons take
     * space, and back to 162dp when a link ends.
     */
    @BindView(R2.id.ll_input_container)
    LinearLayout llInputContainer;
    @BindView(R2.id.mBtnBlackCard)
    ImageView mBtnBlackCard;
    @BindView(R2.id.mBtnSendGift)
    ImageView mBtnSendGift;
    @BindView(R2.id.mBtnQuickGift)
    ImageView mBtnQuickGift;
    /**
     * Frame holding the quick-gift button and its counter; hidden in live-house rooms, and
     * showPkEraseTip anchors its tooltip here only while it is visible.
     */
    @BindView(R2.id.fl_quick_gift)
    FrameLayout mFlQuickGift;
    /**
     * Counter under the quick-gift icon; shows "now/target" for an active PK erase item and is
     * hidden in every other case handled by refreshQuickGiftUI.
     */
    @BindView(R2.id.tv_quick_gift_num)
    TextView mTvQuickGiftNum;
    @BindView(R2.id.flt_more)
    LivingRoomMoreButton flt_more;
    /**
     * Red point on the send-gift button; its state is stored under "transdown_gift_red_point" so
     * it survives a new view, and clicking the button clears it.
     */
    @BindView(R2.id.red_point)
    ImageView red_point;
    @BindView(R2.id.iv_yellow_cart)
    ImageView iv_yellow_cart;
    @BindView(R2.id.iv_mic_link)
    ImageView iv_mic_link;
    @BindView(R2.id.firstChargeImg)
    ImageView firstChargeImg;
    @BindView(R2.id.imv_livehouse_share)
    ImageView imv_livehouse_share;
    /**
     * Fans badge; updateFansBadge makes it visible and clickable only after the first badge
     * response arrives.
     */
    @BindView(R2.id.llt_fbv)
    FansBadgeView llt_fbv;
    @BindView(R2.id.newUserTaskView)
    NewUserTaskView newUserTaskView;
    @BindView(R2.id.imv_heart_send)
    ImageView imv_heart_send;

    /**
     * The controller view and the four child views below stay null until the first playback
     * inflates the stub, so every method that uses them checks for null first.
     */
    private View controllerView;
    private ImageView playPauseImg;
    private SeekBar progressSeekBar;
    private TextView currentTimeText;
    private TextView totalTimeText;

    /**
     * Latest PK erase notification. When iStatus is 1 and tEraseItem is non-null, the quick-gift
     * button sends that item instead of the normal quick gift.
     */
    private PKEraseItemNotify eraseItemNotify;
    /**
     * True while the short-play state is in drama mode with a drama and an episode present; while
     * it holds, the replay controller stays hidden even if playback status is on.
     */
    private boolean shortPlayDrama;

    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private ShowUserInfoViewModel userInfoViewModel;
    private YellowCartViewModel yellowCartViewModel;
    private FansViewModel fansViewModel;
    /**
     * Gift the quick-gift button sends outside an active PK erase; set by the sticky
     * "quickGiftChange" observable and by loadQuickGiftItem.
     */
    private GiftItem quickGiftItem;
    /**
     * Set in initViews when the "from" argument equals "float".
     */
    boolean floatMode;
    SendGiftGuildPop giftGuildPop;
    /**
     * Starts at -1 so the first send always passes the 50 ms throttle in sendGift.
     */
    private long lastGiftClickTime = -1;

    /**
     * Non-null while the black-card tooltip is showing; showBlackCardTip refuses to build a second
     * one, and the dismiss callback clears it.
     */
    private ViewTooltip blackCardTooltip;
    /**
     * Created once by scheduleBlackCardTip; because it is only built while null, the delayed tip
     * is scheduled at most once per fragment instance, and onDestroyView cancels the pending run.
     */
    private Runnable blackCardTipRunnable;
    /**
     * Set from the live-end bus; while true, showBlackCardTip does nothing.
     */
    private boolean liveEnded;
    /**
     * Set only from currentRoomLiveData when a full-info room arrives; onClick, the PK tip,
     * sharing and quick-gift loading all read this copy.
     */
    private RoomBean roomBean;
    private GiftPanelTipsPopupWindow giftPanelTipsPopup; // gift panel 送心气泡
    private boolean heartGiftOpen; // 打开的礼物面板是否为送心礼物
    private NewUserTaskHelper.INewUserTask newUserTaskCallback;
    /**
     * Makes sure the charge-state and audio-slide observers are registered once, even though each
     * full-info room update calls initFirstChargeListener again.
     */
    private boolean firstChargeListenerInited;
    /**
     * Makes sure the remind observer in initMoreFunctionListener is registered once; the unread
     * subscription and the activity-list request are not limited by this flag.
     */
    private boolean moreFunctionListenerInited;
    /**
     * Unread-notification subscription; initMoreFunctionListener creates it again whenever it is
     * null or already disposed.
     */
    private io.reactivex.disposables.Disposable unreadDisposable;

    @Override
    protected void loadData() {
        // roomBean is often still null at this point, and then nothing is loaded; the sticky
        // "quickGiftChange" observer supplies the item later.
        loadQuickGiftItem();//秒礼物信息缓存
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNetworkStateChanged(int networkState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_show_room_bottom_info;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {

        // Restores the send-gift red point saved by event code 45; the default false keeps it
        // hidden on first use.
        if (SharedPreferenceManager.getBoolean("living_preference", "transdown_gift_red_point", false)) {
            red_point.setVisibility(View.VISIBLE);
        }
        //快速礼物
        NiMoMessageBus.getInstance().getOrCreateObservable("quickGiftChange", GiftItem.class).observeSticky(this, new Observer<GiftItem>() {
            @Override
            public void onChanged(GiftItem giftItem) {
                quickGiftItem = giftItem;
                refreshQuickGiftUI();
            }
        });

        Bundle args = getArguments();
        if (args != null) {
            // The default "" keeps equals() from running on null when the "from" key is missing.
            floatMode = args.getString("from", "").equals("float");
        }

        // Activity-scoped, so this fragment shares room state with the other fragments of the same
        // activity.
        roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        roomInfoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(RoomBean bean) {
                // Partial room beans are ignored; only a full-info bean sets roomBean and changes
                // the layout.
                if (bean != null && bean.isFullInfo()) {
                    // Each full room update resets the replay toggle to playing, which matches the
                    // pause icon that updatePlaybackControls sets by default.
                    playing = true;
                    // Replays the current playback status, because that value may have been posted
                    // before room info arrived and would not trigger the observer again.
                    updatePlaybackControls(NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).getValue());
                    roomBean = bean;

                    // In a live-house room, the share and heart buttons replace the new-user task,
                    // the yellow cart and the quick gift, and the input shrinks to 126dp. Other
                    // rooms register the charge and more-function listeners, which guard against
                    // registering twice.
                    if (roomBean.isLiveHouse == 1) {
                        imv_livehouse_share.setVisibility(View.VISIBLE);
                        if (newUserTaskView != null) {
                            newUserTaskView.setVisibility(View.GONE);
                        }
                        iv_yellow_cart.setVisibility(View.GONE);
                        mFlQuickGift.setVisibility(View.GONE);
                        imv_heart_send.setVisibility(View.VISIBLE);
                        if (llInputContainer != null && llInputContainer.getLayoutParams() != null) {
                            llInputContainer.getLayoutParams().width = DensityUtil.dpToPx(getContext(), 126);
                        }
                    } else {
                        initFirstChargeListener();
                        initMoreFunctionListener();
                    }

                }
            }
        });

        roomInfoViewModel.pkEraseItemLiveData.observe(this, new Observer<PKEraseItemNotify>() {
            @Override
            public void onChanged(PKEraseItemNotify pkEraseItemNotify) {
                // Computed from the previous notification, before the field is replaced. The tip
                // runs only when the previous one was not an active erase: previous null and new
                // iStatus 1 shows the tip, while two active notifications in a row do not show it
                // again.
                boolean showLaser = eraseItemNotify != null && eraseItemNotify.iStatus == 1 && eraseItemNotify.tEraseItem != null;
                eraseItemNotify = pkEraseItemNotify;
                // Passing null makes updateQuickFunButtons read the cached charge state from
                // BlackCardManager.
                updateQuickFunButtons(null);
                refreshQuickGiftUI();
                if (!showLaser) {
                    showPkEraseTip();
                }
            }
        });

        userInfoViewModel = ViewModelProviders.of(getActivity()).get(ShowUserInfoViewModel.class);
        userInfoViewModel.linkMicListLiveData.observe(this, new Observer<GetLinkMicListRsp>() {
            @Override
            public void onChanged(GetLinkMicListRsp rsp) {
                if (null != rsp) {
                    // Only link type 5 shows the mic button here; a null response or any other
                    // type leaves the button as it is rather than hiding it.
                    if (5 == rsp.iLinkMicType) {
                        iv_mic_link.setVisibility(View.VISIBLE);
                        if (null != llInputContainer && null != llInputContainer.getLayoutParams()) {
                            llInputContainer.getLayoutParams().width = DensityUtil.dpToPx(getContext(), 126);
                        }
                    }
                }
            }
        });

        yellowCartViewModel = ViewModelProviders.of(getActivity()).get(YellowCartViewModel.class);
        yellowCartViewModel.getShelfGoodsList().observe(this, new Observer<List<ShelfGoods>>() {
            @Override
            public void onChanged(List<ShelfGoods> goodsList) {
                // A null or empty shelf list hides the cart, which may let the new-user task
                // appear again.
                if (goodsList != null && !goodsList.isEmpty()) {
                    showYellowCart();
                } else {
                    hideYellowCart();
                }
            }
        });

        // Switches between the normal bar and the replay controller each time playback status
        // changes.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                updatePlaybackControls(visible);
            }
        });

        ShortPlayRoomViewModel shortPlayViewModel = ViewModelProviders.of(getActivity()).get(ShortPlayRoomViewModel.class);
        shortPlayViewModel.getUiStateLiveData().observe(this, new Observer<ShortPlayRoomUiState>() {
            @Override
            public void onChanged(ShortPlayRoomUiState state) {
                // Drama mode needs every part at once: the state enabled, a drama, a current
                // episode and mode DRAMA; any null part counts as not drama.
                boolean currentShowDrama = state != null && state.isEnabled() && state.getDrama() != null
                        && state.getCurrentEpisode() != null && state.getMode() == ShortPlayMode.DRAMA;
                // Unchanged values are ignored, so the controller is only re-laid out when drama
                // mode actually flips.
                if (shortPlayDrama == currentShowDrama) {
                    return;
                }
                shortPlayDrama = currentShowDrama;
                LogUtil.infoFormat("ShortPlay", "shortPlay playback controller visibility showDrama=%s", currentShowDrama);
                updatePlaybackControls(NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).getValue());
            }
        });

        fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        fansViewModel.badgeListData.observe(this, rsp -> updateFansBadge(rsp));

        // The default true shows the more-button red point until the user opens the more dialog,
        // which stores false.
        if (SharedPreferenceManager.getBoolean("living_preference", "living_show_more_red_point", true)) {
            flt_more.setRedPointVisible(true);
        }

        roomInfoViewModel.playbackProgressLiveData.observe(this, new Observer<LivingPlaybackBean>() {
            @Override
            public void onChanged(LivingPlaybackBean bean) {
                if (bean != null && progressSeekBar != null) {
                    // The time format is worked out again when it is missing or when the duration
                    // differs from the seek bar's current max; for example, a max of 0 before
                    // playback and a duration of 120000 makes it recompute.
                    if (bean.timeFormat == null || bean.duration != progressSeekBar.getMax()) {
                        bean.timeFormat = TimeUtil.getFormat(bean.duration);
                    }
                    updatePlaybackProgress(bean.curr, bean.duration, bean.forceUpdate);
                }
            }
        });

        // These touch listeners only give scale feedback; onTouch returns false, so the clicks
        // bound through ButterKnife still fire. flt_more's id is not in the onTouch switch, so it
        // is not scaled.
        mBtnQuickGift.setOnTouchListener(this);
        mBtnSendGift.setOnTouchListener(this);
        flt_more.setOnTouchListener(this);

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_show_send_gift", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the value 1 shows the send-gift guide; null or any other value dismisses a
                // guide that is showing.
                if (integer != null && integer == 1) {
                    LogUtil.info("LivingShowBottomInfoFragment", "MESSAGEBUS_LIVING_SHOW_SEND_GIFT:  integer:" + integer);
                    showSendGiftGuide();
                } else {
                    dismissGuildPopup();
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_show_more_guide_tips", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showMoreGuideTips) {

                // Checked now and again inside the delayed runnable, because the fragment can
                // detach during the one-second wait.
                if (CommonViewUtil.isActivityUnavailable(getActivity()) || !isAdded()) {
                    return;
                }

                flt_more.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (CommonViewUtil.isActivityUnavailable(getActivity()) || !isAdded()) {
                            return;
                        }

                        ViewTooltip.of(flt_more)
                                .backgroundColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_cc000000))
                                .textColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_ffffff))
                                .textSize(TypedValue.COMPLEX_UNIT_SP, 13)
                                .autoHide(true, 3000)
                                .clickToHide(true)
                                .align(ViewTooltip.ALIGN.CENTER)
                                .position(ViewTooltip.Position.TOP)
                                .text(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.dice_tip))
                                .cornerRadius(15)
                                .maxLines(4)
                                .animated(false)
                                .show();
                        // Records under "living_show_more_guide_tips" that the dice tip was shown;
                        // this observer does not read that flag before showing it.
                        SharedPreferenceManager.putBoolean("living_preference", "living_show_more_guide_tips", true);
                    }
                }, 1000);
            }
        });

        // Null counts as not ended; see onRoomLiveEnd.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_room_live_end", Boolean.class).observe(this, liveEnd -> onRoomLiveEnd(liveEnd));
        // A non-null gift category triggers another new-gift check, which the 24-hour window
        // throttles.
        NiMoMessageBus.getInstance().getOrCreateObservable("gift_panel_list", GiftCategory.class).observe(this, giftCategory -> onGiftCategory(giftCategory));
        // Tries the new-gift tooltip once per view; showNewGiftTips returns at once if a tip was
        // shown within the last 24 hours.
        showNewGiftTips();
        giftPanelTipsPopup = new GiftPanelTipsPopupWindow(getActivity());
        initNewUserTask();
        NiMoMessageBus.getInstance().getOrCreateObservable("open_gift_dialog", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer autoSendId) {
                // True only when the id posted to "open_gift_dialog" equals the value returned by
                // getHeartGiftCount; null gives false. Only that case sends the loveheart click
                // event.
                heartGiftOpen = autoSendId != null && autoSendId == GiftDataListManager.getInstance().getHeartGiftCount();
                LogUtil.debugWithTag("LivingShowBottomInfoFragment", "received open gift dialog event ============");
                if (heartGiftOpen) {
                    Map<String, String> map = new HashMap<>();
                    map.put("scene_", "loveheart");
                    DataTrackerManager.getInstance().track("room_gift_click", map);
                }
                // When the stored flags say the heart tip is no longer needed, any showing heart
                // popup is closed as soon as a gift dialog opens.
                if (!checkHeartGiftTips() && giftPanelTipsPopup != null) {
                    giftPanelTipsPopup.dismiss();
                }
            }
        });
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_gift_panel", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean show) {
                // Waits 500 ms and reads the preferences inside the delayed task, so writes made
                // while the panel closes are seen.
                postDelayedTask(() -> {
                    boolean needShowHeartGiftPanelPop = checkHeartGiftTips();
                    LogUtil.info("LivingShowBottomInfoFragment", "showGiftPanel:" + show + ", need show heart gift panel pop:" + needShowHeartGiftPanelPop);
                    // 关闭礼物面板，且打开的是送心礼物面板
                    if (show != null && !show && heartGiftOpen && needShowHeartGiftPanelPop) {
                        giftPanelTipsPopup.show(mBtnSendGift, true);
                        SharedPreferenceManager.putBoolean("heart_preference", "key_heart_gift_shown_close_gift_panel_tips", true);
                    }
                }, 500);
            }
        });
    }

    /**
     * Returns true only when the open-panel flag is set and the tip has not been shown yet. The
     * local heartGiftOpen hides the field and holds the stored flag instead.
     */
    private boolean checkHeartGiftTips() {
        boolean isShowHeartGiftTips = SharedPreferenceManager.getBoolean("heart_preference", "key_heart_gift_shown_close_gift_panel_tips", false);
        boolean heartGiftOpen = SharedPreferenceManager.getBoolean("heart_preference", "key_heart_gift_open_gift_panel", false);
        return !isShowHeartGiftTips && heartGiftOpen;
    }

    private void updateFansBadge(GetBadgeInfoListRsp rsp) {
        // A detached fragment or a null response leaves the badge as it is.
        if (!isAdded()) {
            return;
        }
        if (null == llt_fbv || null == rsp) {
            return;
        }

        // Three cases: a worn badge (wear != 0) shows that badge with state 1. Otherwise, when the
        // entrance A/B test is not the default and the room status is not -1, the base badge from
        // the ViewModel shows with state 0, and nothing changes if that is null. Otherwise the
        // badge is cleared with state -1.
        if (null != rsp.wearBadgeInfo && rsp.wearBadgeInfo.wear != 0) {//已经戴了粉丝牌并展示
            llt_fbv.setLeftIcon(rsp.wearBadgeInfo.leftBadgeIconV2);
            llt_fbv.setBadge(rsp.wearBadgeInfo.level, rsp.wearBadgeInfo.badgeName, rsp.wearBadgeInfo.badgeIcon, 1);
        } else if (!ABTestManager.getInstance().isFansBadgeEntranceDefault() && rsp.currentRoomBadgeStatus != -1) {//显示默认牌
            BadgeBaseInfoView badgeBaseInfo = (BadgeBaseInfoView) fansViewModel.badgeBaseInfoData.getValue();
            if (null != badgeBaseInfo) {
                llt_fbv.setLeftIcon(badgeBaseInfo.leftBadgeIconV2);
                llt_fbv.setBadge(badgeBaseInfo.level, badgeBaseInfo.badgeName, badgeBaseInfo.badgeIcon, 0);
            }
        } else {//隐藏状态
            llt_fbv.setBadge(0, "", "", -1);
        }

        // The click listener and visibility are set on every response, including the cleared case,
        // so the entry stays visible after the first response.
        llt_fbv.setOnClickListener(LivingShowBottomInfoFragment.this);
        llt_fbv.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {
        Activity activity = getActivity();
        // Events arriving while the activity is gone or the fragment is detached are dropped.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && !CommonViewUtil.isActivityUnavailable(activity) && isAdded()) {
            int eventCode = eventCenter.getCode();
            switch (eventCode) {
                // These three codes share the gift-dialog path. An Integer payload above zero
                // preselects that type, while a non-Integer, zero or negative payload opens with
                // 0. For example, data 12 calls openGiftDialog(12) and data "x" calls
                // openGiftDialog(0).
                case 5001:
                case 9001:
                case 5006: {
                    Object object = eventCenter.getData();
                    Integer type = 0;
                    if (object instanceof Integer) {
                        type = (Integer) object;
                    }
                    if (type > 0) {
                        openGiftDialog(type);
                    } else {
                        openGiftDialog(0);
                    }
                }
                break;
                // Code 45 shows the red point and saves it so that initViews restores it on the
                // next view.
                case 45: {
                    red_point.setVisibility(View.VISIBLE);
                    SharedPreferenceManager.putBoolean("living_preference", "transdown_gift_red_point", true);
                }
                break;
            }
        }
    }

    private void hideMoreRedDot() {
        flt_more.applyLiveState();
    }

    private void onRoomLiveEnd(final Boolean liveEnd) {
        // A null value counts as not ended.
        liveEnded = liveEnd != null && liveEnd;
    }

    private void onGiftCategory(final GiftCategory giftCategory) {
        if (giftCategory != null) {
            showNewGiftTips();
        }
    }

    private void onBlackCardTipClick(View view) {
        // Builds the black-card page from the current host room, opens it as a transparent web
        // dialog, then closes the tooltip so the two do not overlap.
        RoomBean bean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        String url = H5InfoUtil.buildH5Url(UrlUtil.appendAppParams(Constant.BLACK_CARD_URL), bean, 2);
        LivingWebViewDialogManager.getInstance().showTransparentWebView(getCompatFragmentManager(), url, "bottom_vote_for_next_time", false);
        if (blackCardTooltip != null) blackCardTooltip.dismiss();
    }

    private void onBlackCardTipDismiss(View view) {
        // Clearing the field lets a later showBlackCardTip build a new tooltip, and the header
        // hidden while the tooltip was up comes back.
        blackCardTooltip = null;
        LivingRoomManager.getInstance().setHeaderHidden(false);
    }

    private void showBlackCardTip() {
        // Skipped when the UI is gone, the anchor button is missing, a tooltip is already up, or
        // the live has ended.
        if (CommonViewUtil.isActivityUnavailable(getActivity()) || !isAdded() || mBtnBlackCard == null || blackCardTooltip != null || liveEnded) {
            return;
        }

        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_black_card_tip, null, false);
        // A click on the custom item opens the black-card page; the tooltip also hides itself
        // after 5 seconds or on a click.
        customView.findViewById(R.id.itlBlackCard).setOnClickListener(this::onBlackCardTipClick);

        blackCardTooltip = ViewTooltip.of(mBtnBlackCard)
                .autoHide(true, 5000)
                .clickToHide(true)
                .align(ViewTooltip.ALIGN.END)
                .padding(0, 0, 0, 0)
                .position(ViewTooltip.Position.TOP)
                .backgroundColor(ResourceUtils.getColor(huya.com.libcommon.R.color.common_bg_popup))
                .textColor(Color.WHITE)
                .cornerRadius(DensityUtil.dpToPx(getActivity(), 24))
                .customView(customView)
                .animated(true)
                .onDismiss(this::onBlackCardTipDismiss);

        blackCardTooltip.show();
        // After showing, writes false to the flag stored under "pref_key_float_tip_time".
        SharedPreferenceManager.putBoolean("living_preference", "pref_key_float_tip_time", false);
        // The header stays hidden while the tooltip is up; onBlackCardTipDismiss shows it again.
        LivingRoomManager.getInstance().setHeaderHidden(true);
    }

    private void onYellowCartClick(View view) {
        // Notifies any subscribers first, then opens the goods list as a full-screen web dialog
        // and reports the click.
        EventBusManager.postIfHasSubscriber(new YellowCartEntranceClickEvent());
        String url = UrlUtil.appendAppParams(Constant.YELLOW_CART_GOODS_LIST);
        LivingWebViewDialogManager.getInstance().showFullScreenWebView(getActivity().getSupportFragmentManager(), url, "yellow_cart_full_screen_web_view_fragment", true);
        YellowCartReporter.INSTANCE.reportEntranceClick();
    }

    @BindView(R2.id.imv_more)
    ImageView imv_more;

    private void showYellowCart() {
        // The yellow cart and the new-user task never show together; showing the cart hides the
        // task.
        if (newUserTaskView.getVisibility() == View.VISIBLE) {
            newUserTaskView.setVisibility(View.GONE);
        }
        iv_yellow_cart.setVisibility(View.VISIBLE);
        iv_yellow_cart.setOnClickListener(this::onYellowCartClick);
        // Posted, so the position is measured after layout has placed the cart that just became
        // visible.
        postTask(this::updateYellowCartPosition);
        YellowCartReporter.INSTANCE.reportEntranceShow();
    }

    private void updateYellowCartPosition() {
        if (iv_yellow_cart.getVisibility() == View.VISIBLE) {
            int[] pos = new int[2];
            iv_yellow_cart.getLocationOnScreen(pos);
            // Publishes the cart's horizontal center on screen; for example, left 900 and width 96
            // gives 900 + 48 = 948.
            yellowCartViewModel.getShelfStateLive().setValue(pos[0] + iv_yellow_cart.getWidth() / 2);
        }
    }

    private void hideYellowCart() {
        iv_yellow_cart.setVisibility(View.GONE);
        // With the cart gone, the new-user task may show again, depending on the A/B test.
        updateNewUserTaskVisibility();
    }

    private void showPkEraseTip() {
        // The tip needs an active erase item whose owner (lUID) is the current anchor, plus a
        // loaded roomBean; anything else does nothing.
        if (roomBean != null && eraseItemNotify != null && eraseItemNotify.tEraseItem != null && eraseItemNotify.iStatus == 1 && eraseItemNotify.lUID == roomBean.anchorId) {
            // Closes the send-gift guide first, so the two popups never stack.
            dismissGuildPopup();
            View customView = LayoutInflater.from(getActivity()).inflate(R.layout.living_room_pk_lasertip, null, false);
            ((TextView) customView.findViewById(R.id.mTvQuickGiftPkName)).setText(roomBean.anchorName);
            ImageLoadManager.getInstance().with(getContext()).url(roomBean.anchorAvatarUrl).asCircle().into((ImageView) customView.findViewById(R.id.mIvQuickGiftPkIcon));
            ImageLoadManager.getInstance().with(getContext()).url(eraseItemNotify.tEraseItem.sIcon).into((ImageView) customView.findViewById(R.id.mIvQuickGiftLaserIcon));
            // The tooltip shows only while the quick-gift frame is visible, but the effects report
            // below is sent either way.
            if (mFlQuickGift.getVisibility() == View.VISIBLE) {
                ViewTooltip.of(mFlQuickGift)
                        .autoHide(true, 2000)
                        .clickToHide(true)
                        .padding(0, 0, 0, 0)
                        .position(ViewTooltip.Position.TOP)
                        .backgroundColor(ResourceUtils.getColor(huya.com.libcommon.R.color.common_bg_popup))
                        .textColor(Color.WHITE)
                        .cornerRadius(DensityUtil.dpToPx(getActivity(), 12))
                        .customView(customView)
                        .animated(false)
                        .show();
            }
            PkReporter.INSTANCE.reportEffectsGiftShow(eraseItemNotify.tEraseItem.iItemID + "");
        }
    }

    private void updateCurrentTime(int time) {
        if (currentTimeText != null) {
            // A positive time is always written. Zero or negative is written only when the text is
            // empty, so the first 0 fills the label and later zero updates do not overwrite a
            // shown time.
            if (time > 0) {
                currentTimeText.setText(TimeUtil.getTime(roomInfoViewModel.playbackBean.timeFormat, time));
            } else if (CommonUtil.isEmptyString(currentTimeText.getText().toString())) {
                currentTimeText.setText(TimeUtil.getTime(roomInfoViewModel.playbackBean.timeFormat, time));
            }
        }
    }

    private void updateProgress(int position, int duration, boolean force) {
        if (progressSeekBar != null) {
            // Ignores a drop back to zero: if the bar already has progress above 0 and the new
            // position is 0 or less, nothing changes unless forced. For example, progress 5000,
            // position 0 and force false keeps 5000.
            boolean skipUpdate = progressSeekBar != null && progressSeekBar.getProgress() > 0 && position <= 0;
            if (!skipUpdate || force) {
                progressSeekBar.setMax(duration);
                progressSeekBar.setProgress(position);
                // Buffered progress is bufferPercentage/100 of the duration; for example, 40
                // percent of 200000 gives 80000.
                updateSecondaryProgress((int) (roomInfoViewModel.playbackBean.bufferPercentage * 1.0f / 100 * duration));
            }
        }
    }

    private void updateSecondaryProgress(int position) {
        progressSeekBar.setSecondaryProgress(position);
    }

    private void updatePlaybackControls(Boolean visible) {
        // A null status counts as not playing.
        boolean s = visible != null && visible;
        // 短剧模式下不显示回放控制条
        if(s && shortPlayDrama){
            roomInfoViewModel.playbackStarted = false;
            mBottomContainer.setVisibility(View.VISIBLE);
            if (controllerView != null) {
                controllerView.setVisibility(View.GONE);
            }
            return;
        }
        roomInfoViewModel.playbackStarted = s;
        if (s) {
            // Resets the ViewModel's progress to 0 of 0 before the controller shows.
            roomInfoViewModel.updatePlaybackProgress(0, 0);
            mBottomContainer.setVisibility(View.GONE);
            if (mViewStubController != null) {
                // Inflated only on the first playback; setting the stub to null prevents a second
                // inflate, and controllerView keeps the result.
                controllerView = mViewStubController.inflate();
                mViewStubController = null;
            }
            if (controllerView != null) {
                controllerView.setVisibility(View.VISIBLE);
                // The child views are looked up and the listeners attached again each time
                // playback shows, so the fields always point into the current controller.
                progressSeekBar = controllerView.findViewById(R.id.mSeekBar);
                currentTimeText = controllerView.findViewById(R.id.mCurrentTime);
                totalTimeText = controllerView.findViewById(R.id.mTotalTime);
                playPauseImg = controllerView.findViewById(R.id.mPlayPauseBtn);
                playPauseImg.setVisibility(View.VISIBLE);
                //默认play
                playPauseImg.setImageResource(com.dallevex.nimo.libpayment.R.drawable.room_ic_pause_normal);
                playPauseImg.setOnClickListener(playPauseClickListener);
                progressSeekBar.setOnSeekBarChangeListener(seekBarListener);
            }
        } else {
            mBottomContainer.setVisibility(View.VISIBLE);
            if (controllerView != null) {
                controllerView.setVisibility(View.GONE);
            }
        }
    }

    private void updatePlaybackProgress(int position, int duration, boolean force) {
        // An update with position 0, duration 0 and no force is dropped, so a reset does not clear
        // the labels.
        if (position > 0 || duration > 0 || force) {
            updateProgress(position, duration, force);
            updateCurrentTime(position);
            updateTotalTime(duration);
        }
    }

    private void updateTotalTime(int duration) {
        // Only positive durations are written, so a zero duration keeps the last total shown.
        if (totalTimeText != null && duration > 0) {
            totalTimeText.setText(TimeUtil.getTime(roomInfoViewModel.playbackBean.timeFormat, duration));
        }
    }

    private void scheduleBlackCardTip() {
        // Schedules the tip once, 180 * 1000 = 180000 ms (three minutes) later, through the
        // loader; the runnable checks again whether it can show when it runs.
        if (blackCardTipRunnable == null) {
            blackCardTipRunnable = () -> showBlackCardTip();
            NiMoLoaderManager.getInstance().execute(blackCardTipRunnable, 180 * 1000);
        }
    }

    private void onAudioSlideTouch(Boolean isTouching) {
        // Touching the audio slider closes the black-card tooltip; null or false does nothing.
        if (isTouching != null && isTouching && blackCardTooltip != null) {
            blackCardTooltip.dismiss();
        }
    }

    private void initFirstChargeListener() {
        // Later calls return here, so the observers below are registered once.
        if (firstChargeListenerInited) {
            return;
        }
        firstChargeListenerInited = true;
        BlackCardManager.Companion.getInstance().getChargeState().observe(this, new Observer<ChargeRsp>() {
            @Override
            public void onChanged(ChargeRsp rsp) {
                updateQuickFunButtons(rsp);
            }
        });

        // The cast picks the Observer overload for the method reference.
        NiMoMessageBus.getInstance().getOrCreateObservable("show_audio_slide_touch", Boolean.class).observe(this, (Observer<Boolean>) this::onAudioSlideTouch);
    }

    private void initMoreFunctionListener() {
        if (CommonViewUtil.isActivityUnavailable(getActivity())) {
            return;
        }

        MoreFunctionViewModel model = ViewModelProviders.of(getActivity()).get(MoreFunctionViewModel.class);
        // onDestroyView disposes it, so a new view subscribes again.
        if (unreadDisposable == null || unreadDisposable.isDisposed()) {
            unreadDisposable = MsgCenterNotifyManager.getInstance().unreadNotification
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(imUnreadNotification -> onUnreadMessage(imUnreadNotification));
            this.addDisposable(unreadDisposable);
        }

        // Requested on every call, that is, on each full-info room update and after login, even
        // after the observer below is registered.
        if (roomBean != null) {
            model.requestPlayAndActivityList(roomBean.id, roomBean.roomType, true);
        }

        // Everything after this line runs once per fragment instance.
        if (moreFunctionListenerInited) {
            return;
        }
        moreFunctionListenerInited = true;
        model.getRemindLiveData().observe(this, new Observer<ActivityPosition>() {
            @Override
            public void onChanged(ActivityPosition activityPosition) {
                if (isAdded()) {
                    // Null remind values are ignored, as are values arriving while detached.
                    if (activityPosition != null) {
                        flt_more.handleNoticePlay(activityPosition);
                    }
                }
            }
        });
    }

    private void onUnreadMessage(ImUnreadNotification imUnreadNotification) {
        // Only a notification that reports unread messages starts the message animation on the
        // more button.
        if (imUnreadNotification != null && imUnreadNotification.hasUnread()) {
            flt_more.showMoreNewFunctionAnimation(null, com.dallevex.nimo.libpayment.R.drawable.ic_show_room_more_message_big, true, 1);
        }
    }

    /**
     * Visibility priority: the first-charge entry when firstCharge == 0; then the quick gift when
     * an active erase item with an icon belongs to the current anchor; then all three hidden when
     * currentMonthCharge == 0; otherwise the quick gift. A null charge state also shows the quick
     * gift.
     */
    private void updateQuickFunButtons(ChargeRsp chargeRsp) {
        if (chargeRsp == null) {
            // A null argument means the cached value from BlackCardManager is used; it can still
            // be null.
            chargeRsp = BlackCardManager.Companion.getInstance().getChargeState().getValue();
        }

        // An exception is printed and swallowed, leaving whatever visibility had been set before
        // it was thrown.
        try {

            if (chargeRsp != null && chargeRsp.firstCharge == 0) {
                LogUtil.info("LivingShowBottomInfoFragment", "LivingShowBottomInfoFragment : takeQuickFunButton chargeRsp.currentMonthCharge: " + chargeRsp.currentMonthCharge);
                mBtnQuickGift.setVisibility(View.GONE);
                mBtnBlackCard.setVisibility(View.GONE);
                firstChargeImg.setVisibility(View.VISIBLE);

                DataTrackerManager.getInstance().track("sys/firstcharge/show/liveshow/entrance", null);

                return;
            }

            if(eraseItemNotify != null && eraseItemNotify.iStatus == 1 && eraseItemNotify.tEraseItem != null && !TextUtils.isEmpty(eraseItemNotify.tEraseItem.sIcon)){
                if(roomBean != null && roomBean.anchorId == eraseItemNotify.lUID){
                    mBtnQuickGift.setVisibility(View.VISIBLE);
                    mBtnBlackCard.setVisibility(View.GONE);
                    firstChargeImg.setVisibility(View.GONE);
                    return;
                }
            }

            if (chargeRsp != null) {
                LogUtil.info("LivingShowBottomInfoFragment", "LivingShowBottomInfoFragment : takeQuickFunButton 1 firstCharge : " + chargeRsp.firstCharge + ", chargeRsp.currentMonthCharge: " + chargeRsp.currentMonthCharge);
                if (chargeRsp.currentMonthCharge == 0) {
                    mBtnQuickGift.setVisibility(View.GONE);
                    mBtnBlackCard.setVisibility(View.GONE);
                    firstChargeImg.setVisibility(View.GONE);

                    // The black-card tip is scheduled only when the manager allows it, and
                    // scheduleBlackCardTip itself runs once.
                    if (BlackCardManager.Companion.getInstance().shouldShowFloatTip()) {
                        scheduleBlackCardTip();
                    }

                    DataTrackerManager.getInstance().track("user/card/show/liveshow", null);

                    return;
                } else {
                    mBtnQuickGift.setVisibility(View.VISIBLE);
                    mBtnBlackCard.setVisibility(View.GONE);
                    firstChargeImg.setVisibility(View.GONE);
                }
            } else {
                mBtnQuickGift.setVisibility(View.VISIBLE);
                mBtnBlackCard.setVisibility(View.GONE);
                firstChargeImg.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(final LoginSuccessEvent loginSuccessEvent) {
        // After login the unread subscription and the activity-list request run again with the new
        // user; two seconds later the more button applies its live state.
        initMoreFunctionListener();
        postDelayedTask(this::hideMoreRedDot, 2000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneDiamondDialogEvent(OneDiamondDialogEvent oneDiamondDialogEvent) {
        Map<String, String> map = new HashMap<>();
        map.put("from", "userbehavior");
        DataTrackerManager.getInstance().track("user/click/firstrecharge/automatic/entrance", map);
        // Sends the tracking event, then opens the one-diamond dialog unless one is already shown.
        showOneDiamondRecharge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenInputDialogEvent(OpenBarrageDialogEvent openBarrageDialogEvent) {
        LogUtil.info("LivingShowBottomInfoFragment", "\u9001\u5fc3\u6c14\u6ce1\u6253\u5f00\u53d1\u8a00\u9762\u677f");
        // Opens the same input dialog as the message entry.
        LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(), 2, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkNotice(LivingShowLinkEvent showLinkEvent) {
        int type = showLinkEvent.getType();
        // Only type 2205 is handled, and only for the current room with link type 5. Status 1
        // shows a toast and the mic button and narrows the input to 126dp; any other status hides
        // the button and sets the input to 162dp.
        if (type == 2205) {
            LinkMicStatusChange linkMicStatusChange = (LinkMicStatusChange) showLinkEvent.getData();
            if (linkMicStatusChange.lRoomID == LivingRoomManager.getInstance().getCurrentRoomId()) {
                if (linkMicStatusChange.iLinkMicType == 5) {
                    if (linkMicStatusChange.iStatus == 1) {
                        ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.viewer_connection_start_toast);
                        iv_mic_link.setVisibility(View.VISIBLE);
                        if (null != llInputContainer && null != llInputContainer.getLayoutParams()) {
                            llInputContainer.getLayoutParams().width = DensityUtil.dpToPx(getContext(), 126);
                        }
                    } else {
                        iv_mic_link.setVisibility(View.GONE);
                        if (null != llInputContainer && null != llInputContainer.getLayoutParams()) {
                            llInputContainer.getLayoutParams().width = DensityUtil.dpToPx(getContext(), 162);
                        }
                    }
                }
            }
        }
    }

    private void showSendGiftGuide() {
        if (!isAdded() || CommonViewUtil.isActivityUnavailable(getActivity())) {
            return;
        }

        // A popup that is already showing is reused; otherwise a new one is built.
        if (giftGuildPop == null || !giftGuildPop.isShowing()) {
            giftGuildPop = new SendGiftGuildPop(getContext());
        }

        if (mBottomContainer == null) {
            return;
        }

        // Shown one second later; the runnable checks attachment again because the fragment can
        // detach in between.
        mBottomContainer.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!isAdded() || CommonViewUtil.isActivityUnavailable(getActivity())) {
                    return;
                }

                // The popup needs the host room for the anchor name, so it is skipped when no host
                // room is set.
                if (LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue() == null) {
                    return;
                }

                RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
                if (roomInfoViewModel != null) {
                    // The guide is skipped while the room's loading flag is true.
                    if (roomInfoViewModel.loadingLiveData.getValue() != null
                            && (Boolean) roomInfoViewModel.loadingLiveData.getValue()) {
                        LogUtil.info("LivingShowInfoFragment", "LivingShowInfoFragment : pk mBottomContainer question is showing");
                        return;
                    }
                }

                giftGuildPop.showAtTop(mBtnSendGift, roomBean.getAnchorName());
            }
        }, 1000);
    }

    private void dismissGuildPopup() {
        FragmentActivity activity = getActivity();
        // Returns when there is no activity, or when a BaseActivity reports itself unavailable.
        if (activity == null || (activity instanceof BaseActivity && CommonViewUtil.isActivityUnavailable(getActivity()))) {
            return;
        }
        if (giftGuildPop != null && giftGuildPop.isShowing()) {
            giftGuildPop.dismiss();
        }
    }

    private void showRoomActivityMenu() {
        // Opens the fans-club dialog only when attached to a LivingRoomActivity.
        if (isAdded() && getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity) getActivity()).showFansClubDialog();
        }
    }

    private void postSingleClickEvent() {
        EventBusManager.postIfHasSubscriber(new LivingShowSingleClickEvent());
    }

    private void showOneDiamondRecharge() {
        if (CommonViewUtil.isActivityUnavailable(getActivity())) {
            return;
        }
        // The tag lookup keeps a second dialog from opening while one is already added.
        if (getActivity().getSupportFragmentManager().findFragmentByTag(OneDiamondRechargeFragment.class.getName()) != null) {
            return;
        }
        new OneDiamondRechargeFragment().show(getActivity().getSupportFragmentManager(), OneDiamondRechargeFragment.class.getName());
    }

    private void shareLivingRoom() {
        // Builds the share payload with fixed type, position and count, and the room URL made from
        // the base URL and the current room id.
        LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
        shareEventData.setShareSuccess(false);
        shareEventData.setShareType(6);
        shareEventData.setPlatform(ShareUtil.getLiveRoomShareContent());
        shareEventData.setSource(LivingConstant.roomBaseUrl + LivingRoomManager.getInstance().getCurrentRoomId());
        shareEventData.setPosition(2);
        shareEventData.setCount(4);
        if (roomBean != null) {
            // For these two lcid values a deep link is added, with the room id put in place of
            // "{ROOM_ID}".
            if ("1066".equalsIgnoreCase(roomBean.getLcid()) || "1057".equalsIgnoreCase(roomBean.getLcid())) {
                LivingShareEvent.AfDpData afDpData = new LivingShareEvent.AfDpData();
                String url = UrlUtil.appendAppParams(Constant.SHARE_AD_URL);
                afDpData.setDeepLink(url.replace("{ROOM_ID}", roomBean.id + ""));
                shareEventData.setDeepLinkData(afDpData);
            }
        }
        // Screenshots come from the host room property, not from roomBean; the first screenshot's
        // URL becomes the content when it is non-empty.
        RoomBean shareBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        List<HomeRoomScreenShotBean> screenshotList = shareBean.getRoomScreenshots();
        if (screenshotList != null && screenshotList.size() > 0 && !CommonUtil.isEmptyString(screenshotList.get(0).getUrl())) {
            shareEventData.setContent(screenshotList.get(0).getUrl());
        }

        EventBusManager.postIfHasSubscriber(new LivingShareEvent(1013, shareEventData));
    }

    private void sendGift(GiftItem giftItem, int count, String businessId, int businessType, boolean isQuick) {
        // Logged-out users get the login screen with request code 4004 instead of a gift;
        // quick-gift clicks from logged-out users are also tracked.
        if (!UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("businessType", 2);

            LoginUtil.openLoginFromFragment(this, 4004, bundle);
            if(isQuick){
                Map<String, String> map = new HashMap<>();
                map.put("type", "no_login");
                DataTrackerManager.getInstance().track("starshow_quickgift_click", map);
            }

        } else {
            long now = System.currentTimeMillis();
            // Drops sends within 50 ms of the last successful send: with the last send at 1000, a
            // click at 1040 is dropped and one at 1051 passes.
            if ((now - lastGiftClickTime) <= 50) {
                return;
            }
            if (getActivity() == null) {
                return;
            }
            // Sends only when the host room matches. lastGiftClickTime updates only after a send,
            // so a failed room check does not start the throttle.
            if (CheckRoomUtil.checkRoomMatches((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue())) {
                // The target room comes from currentRoomLiveData; sendGiftWithType receives the
                // count, the business id and type, and the quick flag.
                ViewModelProviders.of(getActivity()).get(GiftViewModel.class).sendGiftWithType(getActivity(), (RoomBean) ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class).currentRoomLiveData.getValue(), giftItem, "", count, businessId, businessType, isQuick, null, null);
                lastGiftClickTime = now;
            }
        }
    }

    private void sendGift(GiftItem quickGiftItem, int count, boolean isQuick) {
        // Shorthand with an empty business id and business type 0.
        sendGift(quickGiftItem, count, "", 0, isQuick);
    }

    @Override
    @OnClick({R.id.tv_message, R2.id.mBtnQuickGift, R2.id.mBtnBlackCard, R2.id.mBtnSendGift, R2.id.flt_more, R2.id.firstChargeImg,
            R2.id.llt_fbv, R2.id.imv_livehouse_share, R2.id.imv_heart_send, R2.id.iv_mic_link})
    public void onClick(View v) {
        // All clicks are ignored until a full-info room has arrived.
        if (roomBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.mBtnBlackCard:
                NiMoMessageBus.getInstance().getOrCreateObservable("black_card_web", Boolean.class).post(Boolean.TRUE);
                DataTrackerManager.getInstance().track("user/card/click/liveshow", null);
                break;
            case R.id.tv_message:
                LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(), 2, false);
                DataTrackerManager.getInstance().track("starshow_talk_enter", null);
                Map<String, String> map = new HashMap<>();
                map.put("way", "starshow");
                DataTrackerManager.getInstance().track("live_talk_enter", map);
                break;
            case R.id.mBtnSendGift:
                // A new gift picked through the new-gift tooltip is opened preselected once, and
                // then cleared.
                GiftItem item = NewGiftIconHelper.getInstance().getCurrentGift();
                if (item != null) {
                    NewGiftIconHelper.getInstance().setCurrentGift(null);
                    openGiftDialog(item.iGiftId);
                } else {
                    openGiftDialog(0);
                }
                // Opening the panel clears the red point and its stored flag.
                red_point.setVisibility(View.GONE);
                SharedPreferenceManager.putBoolean("living_preference", "transdown_gift_red_point", false);
                break;
            case R.id.imv_heart_send:
                postSingleClickEvent();
                break;
            case R.id.mBtnQuickGift:
                //如果是pk状态的话这里就是发送特效礼物 非pk状态就是发送正常的快捷礼物
                if(eraseItemNotify != null && eraseItemNotify.iStatus == 1 && eraseItemNotify.tEraseItem != null){
                    sendQuickGift(eraseItemNotify.tEraseItem);
                }else if (quickGiftItem != null) {
                    sendGift(quickGiftItem, 1, true);
                }
                break;
            case R.id.flt_more:
                MoreFunctionHandler.reportCenterEntranceClick(MoreFunctionRoomType.ShowRoom.INSTANCE);
                LivingShowMoreDialog livingShowMoreDialog = LivingShowMoreDialog.newInstance();
                livingShowMoreDialog.setRoomBean(roomBean);
                addDialogFragmentSafely(livingShowMoreDialog, "LivingShowMoreDialog");
                // Resets the more button and stores that the red point has been seen, so initViews
                // stops showing it.
                flt_more.reset();
                SharedPreferenceManager.putBoolean("living_preference", "living_show_more_red_point", false);
                break;
            case R.id.firstChargeImg:
                NiMoMessageBus.getInstance().getOrCreateObservable("first_recharge_web", Boolean.class).post(Boolean.TRUE);
                DataTrackerManager.getInstance().track("usr/firstcharge/click/liveshow/entrance", null);
                Map<String, String> firstChargeParam = new HashMap<>();
                firstChargeParam.put("from", "bottomentrance");
                DataTrackerManager.getInstance().track("user/click/firstrecharge/permanent/entrance", firstChargeParam);
                break;
            case R.id.llt_fbv:
                showRoomActivityMenu();
                llt_fbv.setRedPointVisibility(View.GONE);
                Map<String, String> params = new HashMap<>();
                params.put("user_id", String.valueOf(roomBean.anchorId));
                // The status is "1" only when the user's badge wear value is 1.
                params.put("status", UserMgr.getInstance().getBadgeInfo().wear == 1 ? "1" : "0");
                DataTrackerManager.getInstance().track("usr/click/showroom_fansclub", params);
                break;
            case R.id.imv_livehouse_share:
                shareLivingRoom();
                break;
            case R.id.iv_mic_link:
                // Resets the user count before the link UI opens.
                AudienceLinkManager.Companion.getInstance().setUserCount(0);
                // Inside a link, the operation dialog opens. Otherwise event 101 is posted when
                // auto up-mic is on, and 108 when it is off.
                if (AudienceLinkManager.Companion.getInstance().isInLink()) {
                    LinkOperationDialogFragment dialogFragment = new LinkOperationDialogFragment();
                    addDialogFragmentSafely(dialogFragment, "LinkOperationDialogFragment");
                } else {
                    if (AudienceLinkManager.Companion.getInstance().isAutoUpMic()) {//自动上麦
                        EventBusManager.postIfHasSubscriber(new LinkFragmentEvent<GetLinkMicListRsp>(101));
                    } else {
                        EventBusManager.postIfHasSubscriber(new LinkFragmentEvent<GetLinkMicListRsp>(108));
                    }
                }
                break;
            default:

                break;
        }
    }

    /**
     * Toggles the shared playing flag and pauses or resumes the replay player, updating
     * playbackStarted and the icon to match; it does nothing when there is no player.
     */
    private View.OnClickListener playPauseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.mPlayPauseBtn) {
                RoomReplayPlayer player = LivingMediaSessionManager.getInstance().getReplayPlayer();
                if (player != null) {
                    playing = !playing;
                    if (playing) {
                        roomInfoViewModel.playbackStarted = true;
                        player.resume();
                    } else {
                        roomInfoViewModel.playbackStarted = false;
                        player.pause();
                    }
                    playPauseImg.setImageResource(playing ? com.dallevex.nimo.libpayment.R.drawable.room_ic_pause_normal :
                            com.dallevex.nimo.libpayment.R.drawable.room_ic_play_normal);
                }
            }
        }
    };
    private int seekPosition = -1;
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags update the ViewModel's progress, so the labels follow the finger;
            // the seek itself happens on release.
            if (fromUser) {
                roomInfoViewModel.updatePlaybackProgress(progress, seekBar.getMax());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek runs when the finger is released, using the bar's final progress.
            seekPlayback(seekBar.getProgress());
        }
    };

    /**
     * Seeks to the last stored position; a negative value means no seek is pending.
     */
    private Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            if (seekPosition < 0) {
                return;
            }
            RoomReplayPlayer player = LivingMediaSessionManager.getInstance().getReplayPlayer();
            if (player != null) {
                player.seekTo(seekPosition);
            }

        }
    };

    /**
     * Shared by the play/pause toggle; the room-info observer resets it to true.
     */
    private boolean playing = true;

    private void seekPlayback(int position) {
        // Marks playback as not started during the seek. Removing the pending runnable before
        // posting a new one 300 ms later means that of several quick releases, only the last one
        // seeks.
        roomInfoViewModel.playbackStarted = false;
        seekPosition = position;
        NiMoLoaderManager.getInstance().removeRunAsync(seekRunnable);
        NiMoLoaderManager.getInstance().execute(seekRunnable, 300);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the new-user task listener under the same tag that initNewUserTask registered it
        // with.
        NewUserTaskHelper.INSTANCE.removeListener("LivingShowBottomInfoFragment");
        if (giftGuildPop != null && giftGuildPop.isShowing()) {
            giftGuildPop.dismiss();
        }

        // Cancels a pending black-card tip. The runnable field stays set, so this instance never
        // schedules it again.
        if (blackCardTipRunnable != null) {
            NiMoLoaderManager.getInstance().removeRunAsync(blackCardTipRunnable);
        }
    }

    private void openGiftDialog(final int autoSendType) {
        Map<String, String> map = new HashMap<>();
        // Tracked before the login check, so both logged-in and logged-out taps are counted.
        map.put("type", UserMgr.getInstance().hasUserInfo() ? "logined" : "nologin");
        map.put("screen", "full");
        map.put("way", "starshow");
        DataTrackerManager.getInstance().track("live_gift_click", map);
        if (!UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "click_bottom_send_gift");
            bundle.putInt("templateType", 1);
            bundle.putBoolean("is_skip_welcome", true);
            bundle.putBoolean("isShowNickEditDialog", true);
            // Logged-out users get the login screen. Logged-in users set "open_gift_dialog", which
            // this fragment also observes to handle heart-gift tracking.
            LoginUtil.openLoginFromFragment(this, 4004, bundle);
        } else {
            NiMoMessageBus.getInstance().getObservable("open_gift_dialog").setValue(autoSendType);
        }
    }

    private void loadQuickGiftItem() {
        // Loads only for a room with a positive id; otherwise the field is left as it is.
        if (roomBean != null && roomBean.getId() > 0) {
            quickGiftItem = GiftDataListManager.getInstance().getQuickGiftItem(roomBean.getId());
        }
    }

    private void refreshQuickGiftUI() {
        ChargeRsp chargeRsp = BlackCardManager.Companion.getInstance().getChargeState().getValue();
        // The first-charge state takes priority: it shows the first-charge entry and hides the
        // quick gift and its counter.
        if (chargeRsp != null && chargeRsp.firstCharge == 0) {
            LogUtil.info("LivingShowBottomInfoFragment", "LivingShowBottomInfoFragment : refreshQuickGiftUI firstCharge");
            firstChargeImg.setVisibility(View.VISIBLE);
            mBtnQuickGift.setVisibility(View.GONE);
            mTvQuickGiftNum.setVisibility(View.GONE);
            return;
        }
        // During an active erase item, the counter shows progress as "now/target" (for example
        // "3/10") and the icon switches to the erase item; the button's visibility is left as it
        // is.
        if(eraseItemNotify != null && eraseItemNotify.iStatus == 1 && eraseItemNotify.tEraseItem != null && !TextUtils.isEmpty(eraseItemNotify.tEraseItem.sIcon)){
            mTvQuickGiftNum.setVisibility(View.VISIBLE);
            mTvQuickGiftNum.setText(eraseItemNotify.iNowNum + "/" + eraseItemNotify.iTargetNum);
            ImageLoadManager.getInstance().with(getContext()).url(eraseItemNotify.tEraseItem.sIcon).into(mBtnQuickGift);
            return;
        }
        // A normal quick gift uses its resource icon, or the default drawable when the icon string
        // is empty, and makes the button visible.
        if (quickGiftItem != null && quickGiftItem.getTGiftResource() != null) {
            mTvQuickGiftNum.setVisibility(View.GONE);
            if (!CommonUtil.isEmptyString(quickGiftItem.getTGiftResource().sIcon)) {
                ImageLoadManager.getInstance().with(getContext()).url(quickGiftItem.getTGiftResource().sIcon).into(mBtnQuickGift);
            } else {
                ImageLoadManager.getInstance().with(getContext()).res(com.dallevex.nimo.libpayment.R.drawable.living_show_bottom_quick_gift).into(mBtnQuickGift);
            }
            mBtnQuickGift.setVisibility(View.VISIBLE);
        } else {
            mTvQuickGiftNum.setVisibility(View.GONE);
            ImageLoadManager.getInstance().with(getContext()).res(com.dallevex.nimo.libpayment.R.drawable.living_show_bottom_quick_gift).into(mBtnQuickGift);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Shrinks to 0.75 on touch down and restores on up or cancel; returning false lets click
        // handling go on.
        switch (v.getId()) {
            case R.id.mBtnSendGift:
            case R.id.mBtnQuickGift:
            case R.id.firstChargeImg:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setScaleX(0.75f);
                    v.setScaleY(0.75f);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.setScaleX(1f);
                    v.setScaleY(1f);
                }
                break;
        }
        return false;
    }

    private void initNewUserTask() {
        // Visibility is set first; the task page is preloaded only when the A/B test enables the
        // task in this room type.
        updateNewUserTaskVisibility();
        if (newUserTaskView != null && ABTestManager.getInstance().isNewTaskLiveShow()) {
            WebPreLoadManager.INSTANCE.enqueueUrl((String) AppConfig.newTaskUrl.getValue());
        }
        newUserTaskCallback = new NewUserTaskHelper.INewUserTask() {
            @Override
            public void onTaskChanged(int icon, String url) {
                if (newUserTaskView != null) {
                    newUserTaskView.updateEntrance(url, icon, 4);
                }
            }
        };
        // Registered under the fragment's tag; onDestroyView removes it under the same tag.
        NewUserTaskHelper.INSTANCE.addListener("LivingShowBottomInfoFragment", newUserTaskCallback);
    }

    private void updateNewUserTaskVisibility() {
        if (newUserTaskView == null) {
            return;
        }
        // The task shows only when the A/B test enables it and the yellow cart is not visible.
        if (ABTestManager.getInstance().isNewTaskLiveShow()) {
            //黄车显示的时候 不显示新手任务
            if (iv_yellow_cart.getVisibility() != View.VISIBLE) {
                newUserTaskView.setVisibility(View.VISIBLE);
            } else {
                newUserTaskView.setVisibility(View.GONE);
            }
        } else {
            newUserTaskView.setVisibility(View.GONE);
        }
    }

    private void showNewGiftTips() {
        // Skipped within 24 hours of the last tip (24 * 60 * 60 * 1000 = 86400000 ms); the default
        // 0 lets the first check pass.
        long time = SharedPreferenceManager.getLong("living_preference", "new_gift_tips_time", 0);
        if (System.currentTimeMillis() - time < 24 * 60 * 60 * 1000) {
            return;
        }

        // A tooltip is built only when the helper finds a new gift that has a resource.
        GiftItem gift = NewGiftIconHelper.getInstance().findAnyNewGift();
        if (gift != null && gift.tGiftResource != null) {
            View customView = LayoutInflater.from(getActivity()).inflate(com.dallevex.nimo.libpayment.R.layout.new_gift_tips_popup, null, false);
            ImageLoadManager.getInstance().with(getContext()).url(gift.tGiftResource.sIcon).into((ImageView) customView.findViewById(huya.com.network.R.id.iv_icon));
            ViewTooltip tooltip = ViewTooltip.of(mBtnSendGift)
                    .autoHide(true, 5000)
                    .clickToHide(true)
                    .padding(0, 0, 0, 0)
                    .position(ViewTooltip.Position.TOP)
                    .backgroundColor(ResourceUtils.getColor(huya.com.libcommon.R.color.white))
                    .textColor(Color.WHITE)
                    .cornerRadius(DensityUtil.dpToPx(getActivity(), 12))
                    .customView(customView)
                    .animated(true);

            tooltip.show();
            // Remembered so that the send-gift button opens this gift, or a click on the tip
            // itself does.
            NewGiftIconHelper.getInstance().setCurrentGift(gift);
            customView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewGiftIconHelper.getInstance().setCurrentGift(null);
                    openGiftDialog(gift.iGiftId);
                    tooltip.dismiss();
                }
            });
            // The timestamp is saved only when a tip was actually shown, so a check that finds no
            // new gift does not start the 24-hour window.
            SharedPreferenceManager.putLong("living_preference", "new_gift_tips_time", System.currentTimeMillis());
        }
    }

    private void sendQuickGift(final PKRidiculeItem itemInfo) {
        // 只有登录后才能赠送礼物
        if (!UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("businessType", 2);
            LoginUtil.openLoginFromFragment(this, 4004, bundle);
        } else {
            // 检测房间ID是否一致
            RoomBean roomBean = this.roomBean;
            // Uses a local copy of the field; a missing room or a room mismatch returns silently.
            if (roomBean == null || !CheckRoomUtil.checkRoomMatches(roomBean)) {
                return;
            }
            //赠送pk特效礼物
            PkReporter.INSTANCE.reportEffectsGiftClick(itemInfo.iItemID + "");
            // Sends the erase item to the current anchor with the flag set to true.
            roomInfoViewModel.sendPkRidicule(this.roomBean.anchorId, itemInfo, true);
        }
    }

}
