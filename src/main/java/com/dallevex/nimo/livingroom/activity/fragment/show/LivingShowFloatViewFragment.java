/*
 * Drives the floating widgets over a live room (lottery, vote, treasure chest, quiz, pick-me,
 * lucky gift, box gift, year-door check-in, operation banners and a web icon), showing, hiding and
 * styling them mostly from view models scoped to the host activity. onCreate reads roomType,
 * isLand and showGameTips from the arguments. initViewsAndEvents then fetches the typed layouts
 * from FloatingLayoutManager, attaches LiveData observers and subscribes to room-info changes, and
 * those changes trigger the data loads. Results come back through LiveData. EventBus pushes for
 * lottery, vote, quiz, box gift, lucky gift and check-in are routed into the same view models, so
 * loaded data and pushed data share one display path.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.duowan.Nimo.BlackWhiteListResult;
import com.duowan.Nimo.BlackWhiteListRsp;
import com.duowan.Nimo.GetLuckyPoolRsp;
import com.calnorel.wup.giftboxstruct.LuckyAwardNotice;
import com.calnorel.wup.giftboxstruct.LuckyGiftSuperScoreChangeNotice;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.YearDoorConfig;
import com.dallevex.nimo.common.SwitchConfig.business.GamingSwitchManager;
import com.dallevex.nimo.common.bean.TransDownGuessPannelPacketRsp;
import com.dallevex.nimo.common.bean.TransDownGuessRadioPacketRsp;
import com.dallevex.nimo.common.bean.TransDownGuessResultPacketRsp;
import com.dallevex.nimo.common.bean.TransDownGuessStatusPacketRsp;
import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.websocket.bean.RealTimePopularityEvent;
import com.dallevex.nimo.common.websocket.bean.SpecialBoxEvent;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.SpannedStringBuilder;
import com.dallevex.nimo.common.widget.dialog.CommonSpannedTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.event.LotteryStartEvent;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.activity.fragment.LivingPublicFragment;
import com.dallevex.nimo.livingroom.activity.fragment.LivingRoomLandRootFragment;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.repository.living_room.bean.ActivityBean;
import com.dallevex.nimo.livingroom.bean.LivingTreasureBean;
import com.dallevex.nimo.livingroom.bean.OperationActivitiesBean;
import com.dallevex.nimo.livingroom.event.BoxGiftEvent;
import com.dallevex.nimo.livingroom.event.YearDoorCheckinEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.model.impl.YearDoorViewModel;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.CheckinInfo;
import com.dallevex.nimo.livingroom.serviceapi.response.GetCheckinInfoRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingWebRsp;
import com.dallevex.nimo.repository.living_room.bean.QueryQuizBean;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.livingroom.viewmodel.BattleViewModel;
import com.dallevex.nimo.livingroom.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.widget.dialog.BoxGiftInTheDrawDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.FullScreenAndTransparentWebDialog;
import com.dallevex.nimo.livingroom.widget.dialog.QuizMainDialog;
import com.dallevex.nimo.livingroom.widget.dialog.QuizResultDialog;
import com.dallevex.nimo.livingroom.widget.dialog.ResourceDialogFragment;
import com.dallevex.nimo.livingroom.widget.floating.FloatingLayoutManager;
import com.dallevex.nimo.livingroom.widget.floating.fragment.DailyRewardFragmentDialog;
import com.dallevex.nimo.livingroom.widget.floating.helper.PickMeHelper;
import com.dallevex.nimo.livingroom.widget.floating.layout.ActivityLayout;
import com.dallevex.nimo.livingroom.widget.floating.layout.BoxGiftLayout;
import com.dallevex.nimo.livingroom.widget.floating.layout.FloatingLayoutContainer;
import com.dallevex.nimo.livingroom.widget.floating.layout.GamingLayout;
import com.dallevex.nimo.livingroom.widget.floating.layout.LotteryLayout;
import com.dallevex.nimo.livingroom.widget.floating.layout.LuckyGifitLayout;
import com.dallevex.nimo.livingroom.widget.floating.layout.PickMeLayout;
import com.dallevex.nimo.livingroom.widget.floating.layout.QuizBoxLayout;
import com.dallevex.nimo.livingroom.widget.floating.layout.TreasureChestLayout;
import com.dallevex.nimo.livingroom.widget.floating.layout.VoteLayout;
import com.dallevex.nimo.livingroom.widget.floating.layout.YearDoorLayout;
import com.dallevex.nimo.livingroom.widget.floating.viewholder.BoxGiftViewModel;
import com.dallevex.nimo.livingroom.widget.floating.viewholder.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.widget.floating.viewholder.LotteryViewModel;
import com.dallevex.nimo.livingroom.widget.floating.viewholder.OperationActivitiesViewModel;
import com.dallevex.nimo.livingroom.widget.floating.viewholder.QuizViewModel;
import com.dallevex.nimo.livingroom.widget.floating.viewholder.VoteViewModel;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.activity.MyMessageCenterActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.FullScreenBean;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.eventbus.entity.FullScreenEvent;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.UserInfo;
import com.calnorel.wup.nimobase.BGBoardcastData;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.calnorel.wup.nimobase.CheckinNotice;
import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardRsp;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.QueryBoxGiftRsp;
import com.calnorel.wup.nimobase.VoteBroadData;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.Lock;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.widget.ViewTooltip;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Behaviour depends on two flags that stay fixed for the fragment's life: roomType, where 2
 * selects show mode, and isLand. Most methods branch on them, so a show-mode instance and a
 * game-room instance set up different observers and loads.
 */
public class LivingShowFloatViewFragment extends LivingRoomNoteAnimatorFragment {

    public static final String TAG = "LivingShowFloatViewFragment";

    /**
     * Both ids stay 0 until a room bean with a new positive id is accepted. refreshPickMeState
     * tests roomId > 0 and the login observer tests anchorId > 0, so those paths do nothing before
     * then.
     */
    private long roomId;
    private long anchorId;

    /**
     * The last accepted room bean. In landscape no room subscription is made, so the
     * treasure-chest click falls back to LivingRoomManager's current value when this is still
     * null.
     */
    private RoomBean room;
    /**
     * Defaults to 1 when the argument is absent. isShowMode compares it with 2, and the tracking
     * helpers map 1 to "game" and 2 to "show".
     */
    private int roomType;        //直播间类型

    /**
     * Set once in onCreate from the arguments. It is separate from the inherited landscape flag
     * that onEventBus and onConfigurationChanged read.
     */
    boolean isLand;
    /**
     * True when LivingRoomManager's living-from value equals "float". It is only passed on to
     * loadBoxTasks.
     */
    boolean floatMode;

    /**
     * The special-activity banner. refreshOperationVisibility is the only place that makes it
     * visible; the battle, visibility and expanded observers only hide it.
     */
    @BindView(R.id.op_layout)
    FrameLayout mOperationLayout;
    /**
     * Wrapped by FloatingLayoutManager, which hands out each floating widget as a layout addressed
     * by an int type.
     */
    @BindView(R.id.container)
    FloatingLayoutContainer mFloatingLayoutContainer;
    @BindView(R.id.flt_root)
    FrameLayout mRoot;
    private PickMeHelper pickMeHelper;
    /**
     * The column of floating widgets. onFloatRootPositionChanged switches its gravity between
     * top|end and bottom|end.
     */
    @BindView(R.id.layout_func)RelativeLayout lltFloatRoot;
    /**
     * Both this flag and operationHiddenByMove are cleared when show mode switches to a new room,
     * so a move made for the previous room does not carry over.
     */
    private boolean isFloatRootMoved; // float root moved to the bottom end
    private boolean operationHiddenByMove; // operation layout hidden because the float root moved

    /**
     * Null until initViewsAndEvents runs, so showFloatLayout and hideFloatLayout do nothing before
     * then.
     */
    private FloatingLayoutManager floatingLayoutManager;
    /**
     * Every view model below comes from ViewModelProviders.of on the host activity, so other
     * fragments of the same activity share the same instances and their LiveData values.
     */
    private OperationActivitiesViewModel operationViewModel;
    private LotteryViewModel lotteryViewModel;
    private QuizViewModel quizViewModel;
    private BoxGiftViewModel boxGiftViewModel;
    private VoteViewModel voteViewModel;
    private DailyRewardViewModel dailyRewardViewModel;
    private YearDoorViewModel yearDoorViewModel;

    private PickMeLayout pickMeLayout;
    private TreasureChestLayout treasureChestLayout;
    private LotteryLayout lotteryLayout;
    private VoteLayout voteLayout;
    private QuizBoxLayout quizBoxLayout;
    /**
     * Stays null until the black/white list response grants permission. Every use null-checks it,
     * so lucky-gift pushes that arrive earlier only update the stored preference.
     */
    private LuckyGifitLayout luckyGiftLayout;
    @BindView(R.id.brazil_year_door)
    YearDoorLayout yearDoorLayout;

    @BindView(R.id.box_gift)
    BoxGiftLayout boxGiftLayout;
    @BindView(R.id.imv_web_icon)
    ImageView imv_web_icon;

    /**
     * The first entry of the latest successful check-in response. onYearDoorClick needs its
     * activity url and shows a network-error toast while it is null.
     */
    private CheckinInfo checkinInfo = null;
    private DailyRewardFragmentDialog dailyRewardDialog;

    /**
     * Kept so closeYearDoorDialog can close the dialog when closeWebSignal emits true.
     */
    private FullScreenAndTransparentWebDialog yearDoorDialog;

    /**
     * Set after the first box-gift response. showBoxGiftAnimation slides the layout in only when
     * this is already true, so the first response just makes the layout visible, while a later
     * response that finds it hidden animates it in.
     */
    private boolean boxGiftLoaded;
    /**
     * Starts true and is replaced in initYearDoor by whether YearDoorConfig has status 1. Every
     * check-in request is gated on it.
     */
    private boolean yearDoorEnabled = true;
    /**
     * The switchOn value from the latest accepted living-web response. The note-status stream
     * shows the web icon only when this is true.
     */
    private boolean webIconSwitchOn = false;

    /*********************************
     * handle coin box guide
     *********************************/
    private boolean showGameTips;

    /**
     * Created at most once per fragment. dismissCoinGuide closes it but keeps the reference, so
     * showCoinGuide's null check stops a second tooltip. A stored preference also blocks the guide
     * in later instances.
     */
    private ViewTooltip coinGuideTooltip;

    /**
     * onCreate reads these arguments back, with defaults of 1, false and false when they are
     * absent.
     */
    public static LivingShowFloatViewFragment newInstance(int roomType, boolean isLand, boolean showGameTips) {
        LivingShowFloatViewFragment fragment = new LivingShowFloatViewFragment();
        Bundle args = new Bundle();
        args.putInt("roomType", roomType);
        args.putBoolean("isLand", isLand);
        args.putBoolean("showGameTips", showGameTips);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Relies on onCreate having set isLand, roomType and showGameTips. The layouts are fetched
     * before initLiveDataObservers because those observers and click setups dereference them; for
     * example, observeVote sets a listener on voteLayout.
     */
    @Override
    protected void initViewsAndEvents() {
        // Applies the landscape gravity and margins to the banner and the float root before any
        // widget is shown.
        if (isLand) {
            updateFloatRootLayout();
        }
        // float layout types: 20 lottery, 5 vote, 0 treasure, 4 quiz, 3 pick me
        floatingLayoutManager = new FloatingLayoutManager(mFloatingLayoutContainer);
        // The casts rely on FloatingLayoutManager returning these layout classes for the type
        // numbers listed above.
        lotteryLayout = (LotteryLayout) floatingLayoutManager.getLayout(20);
        voteLayout = (VoteLayout) floatingLayoutManager.getLayout(5);
        treasureChestLayout = (TreasureChestLayout) floatingLayoutManager.getLayout(0);
        quizBoxLayout = (QuizBoxLayout) floatingLayoutManager.getLayout(4);
        pickMeLayout = (PickMeLayout) floatingLayoutManager.getLayout(3);

        lotteryLayout.setFrom(LivingRoomManager.getInstance().getLivingFrom());
        // Computed once and passed to each layout's style method, so a layout's look never changes
        // for this instance.
        boolean showMode = isShowMode();

        lotteryLayout.updateBackground(isLand, showMode);
        voteLayout.applyStyle(isLand, showMode);
        treasureChestLayout.setupView(isLand, showMode);
        pickMeLayout.updateState(isLand, showMode);

        pickMeHelper = new PickMeHelper(this, pickMeLayout, isShowMode());
        pickMeHelper.init();

        initLiveDataObservers();

        observeLiveData();

        // This explicit registration is made only in portrait, and onDestroy unregisters under the
        // same condition so the two calls pair up.
        if (!isLand) {
            EventBusManager.register(this);
        }
        boxGiftLayout.init();
        boxGiftLayout.updateStyle(showMode, isLand);
        quizBoxLayout.updateBackground(isLand, showMode);

        // now show game card in both vertical and land
        if (GamingSwitchManager.getInstance().isGamingOpen()) {
            showFloatLayout(2);
            ((GamingLayout) floatingLayoutManager.getLayout(2)).updateBackground(isLand, showMode);
        } else {
            hideFloatLayout(2);
        }
    }

    /**
     * Forwards to pickMeHelper. In show mode every event is forwarded. In game rooms an event is
     * forwarded only when the parent fragment matches the current orientation:
     * LivingRoomLandRootFragment in landscape, LivingPublicFragment in portrait.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventCenter event) {
        if (pickMeHelper != null) {
            if (isShowMode()) {
                pickMeHelper.onEventBus(event);
            } else {
                Fragment parent = getParentFragment();
                if (landscape && parent instanceof LivingRoomLandRootFragment) {
                    pickMeHelper.onEventBus(event);
                } else if (!landscape && parent instanceof LivingPublicFragment) {
                    pickMeHelper.onEventBus(event);
                }
            }
        }
    }

    /**
     * A no-op until initViewsAndEvents has created floatingLayoutManager; the same holds for
     * showFloatLayout.
     */
    public void hideFloatLayout(int type) {
        if (floatingLayoutManager != null) {
            floatingLayoutManager.hide(type);
        }
    }

    public void showFloatLayout(int type) {
        if (floatingLayoutManager != null) {
            floatingLayoutManager.show(type);
        }
    }

    /**
     * First sets the portrait defaults (banner START, root TOP|END), then applies landscape
     * overrides. Its only caller here already checks isLand.
     */
    private void updateFloatRootLayout() {
        FrameLayout.LayoutParams opParams = (FrameLayout.LayoutParams) mOperationLayout.getLayoutParams();
        opParams.gravity = Gravity.START;

        FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) lltFloatRoot.getLayoutParams();
        rootParams.gravity = Gravity.TOP | Gravity.END;

        if (isLand) {
            opParams.gravity = Gravity.END;
            int topMargin = DensityUtil.dip2px(getContext(), 54);
            int rightMargin = DensityUtil.dip2px(getContext(), 54);
            int rootBottomMargin = DensityUtil.dip2px(getContext(), 85);

            boolean rtl = CommonUtil.isLayoutRTL();

            // setMargins takes left, top, right, bottom, so the 54dp side margin moves with layout
            // direction. In LTR the banner margins are (0, 54dp, 54dp, 0); in RTL they are (54dp,
            // 54dp, 0, 0).
            opParams.setMargins(
                    rtl ? rightMargin : 0,
                    topMargin,
                    rtl ? 0 : rightMargin,
                    0);
            // Keeps the root's existing start, top and end values and only adds the 85dp bottom
            // margin.
            rootParams.setMargins(rootParams.getMarginStart(), rootParams.topMargin,
                    rootParams.getMarginEnd(), rootBottomMargin);

        }
    }

    /**
     * A null value or 1 puts the root back at top|end. Any other value moves it to bottom|end and
     * hides the banner if it was visible. requestLayout runs only when the gravity actually
     * changes. Example: 3 moves the root down and hides a visible banner; a later null moves it up
     * and calls refreshOperationVisibility instead of forcing the banner visible.
     */
    public void onFloatRootPositionChanged(@Nullable Integer gravityType) {
        FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) lltFloatRoot.getLayoutParams();
        if (rootParams != null) {
            if (gravityType != null && gravityType != 1) {
                if (rootParams.gravity != (Gravity.BOTTOM | Gravity.END)) {
                    rootParams.gravity = Gravity.BOTTOM | Gravity.END;
                    lltFloatRoot.requestLayout();
                }
                if (mOperationLayout.getVisibility() == View.VISIBLE) {
                    mOperationLayout.setVisibility(View.GONE);
                    operationHiddenByMove = true;
                }
                isFloatRootMoved = true;
            } else {
                if (rootParams.gravity != (Gravity.TOP | Gravity.END)) {
                    rootParams.gravity = Gravity.TOP | Gravity.END;
                    lltFloatRoot.requestLayout();
                }
                // Only restores the banner when this method hid it, so a banner hidden for another
                // reason is not brought back.
                if (operationHiddenByMove) {
                    refreshOperationVisibility();
                    operationHiddenByMove = false;
                }
                isFloatRootMoved = false;
            }
        }
    }

    /**
     * Checks in order: landscape hides it; a battle switch state of 2 hides it; an operation
     * visibility value that is not true hides it; otherwise it is shown. When operationViewModel
     * is null, the third check is skipped and the banner becomes visible.
     */
    public void refreshOperationVisibility() {
        if (isLand) {
            mOperationLayout.setVisibility(View.GONE);
            return;
        }

        if (ViewModelProviders.of(requireActivity()).get(BattleViewModel.class).getSwitchState() == 2) {
            mOperationLayout.setVisibility(View.GONE);
            return;
        }

        if (operationViewModel != null && (operationViewModel.getVisibleLiveData().getValue() == null
                || !operationViewModel.getVisibleLiveData().getValue())) {
            mOperationLayout.setVisibility(View.GONE);
            return;
        }
        mOperationLayout.setVisibility(View.VISIBLE);
    }

    @SuppressLint("CheckResult")
    private void observeLiveData() {
        // The lucky-gift red-point preference moves 0 → 1 on an award notice for this user and 1 →
        // 2 here, after the lucky-gift web view closes. Setup shows the red point only while the
        // value is 1.
        NiMoMessageBus.getInstance().with("lucky_gifit_web_close", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (luckyGiftLayout != null && UserMgr.getInstance().isLogin() && luckyGiftLayout.hasRedPoint()) {
                    SharedPreferenceManager.WriteIntPreferences("living_preference", "lucky_gift_red_point_guide_" + UserMgr.getInstance().getUserId(), 2);
                    luckyGiftLayout.setRedPointIcon(R.drawable.drawable_red_dp6_point, false);
                }
            }
        });

        // The web icon exists only for roomType 1. A response is used only when the fragment is
        // added, data is present and code is 200.
        if (roomType == 1) {
            ViewModelProviders.of(getActivity())
                .get(FansViewModel.class).livingWebLiveData.observe(this, new Observer<LivingWebRsp>() {
                @Override
                public void onChanged(@Nullable final LivingWebRsp rsp) {
                    LogManager.d(TAG, "livingWebRsp============");
                    if (isAdded() && rsp != null && rsp.data != null && rsp.code == 200) {
                        webIconSwitchOn = rsp.data.switchOn;
                        if (rsp.data.switchOn) {
                            ImageLoadManager.getInstance().with(getContext()).url(rsp.data.appInnerImg).
                                error(R.drawable.place_holder_avatar).placeHolder(R.drawable.place_holder_avatar).into(imv_web_icon);
                            // The click posts the response url on "click_living_web_icon" for
                            // another component to open, then records a click event.
                            imv_web_icon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NiMoMessageBus.getInstance().with("click_living_web_icon", String.class).postValue(rsp.data.url);
                                    HashMap<String, String> valuesMap = new HashMap<>();
                                    valuesMap.put("status", "Horizontal");
                                    valuesMap.put("streamer", "" + roomId);
                                    DataTrackerManager.getInstance().onEvent("usr/click/match_info_entrance/room", valuesMap);
                                }
                            });

                            // In landscape the icon is shown right away with a page-show event. In
                            // portrait its visibility is left to the note-status stream below.
                            if (isLand) {
                                imv_web_icon.setVisibility(View.VISIBLE);
                                HashMap<String, String> valuesMap = new HashMap<>();
                                valuesMap.put("status", "Horizontal");
                                valuesMap.put("streamer", "" + roomId);
                                DataTrackerManager.getInstance().onEvent("sys/pageshow/match_info_entrance/room", valuesMap);
                            }
                        } else {
                            imv_web_icon.setVisibility(View.GONE);
                        }
                    }
                }
            });

            // Bound until DESTROY. The icon is visible only when the note status is true, the
            // switch is on and roomType is 1; any other combination hides it.
            LivingRoomManager.getInstance().getNoteStatus().compose(rxFragmentLifeManager.<Boolean>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean && webIconSwitchOn && roomType == 1) {
                        imv_web_icon.setVisibility(View.VISIBLE);
                    } else {
                        imv_web_icon.setVisibility(View.GONE);
                    }
                }
            });
        }
        // In landscape none of the room subscriptions below are made, so roomId, anchorId and room
        // are not set by this fragment.
        if (isLand) {
            return;
        }

        // Show mode takes room changes from NiMoLivingRoomInfoViewModel's LiveData. Game rooms use
        // LivingRoomManager's Rx stream in the else branch.
        if (isShowMode()) {
            ViewModelProviders.of(getActivity())
                    .get(NiMoLivingRoomInfoViewModel.class).roomBeanLiveData.observe(this, new Observer<RoomBean>() {
                @Override
                public void onChanged(@Nullable RoomBean roomBean) {
                    // Ignores null beans, repeats of the current id and ids ≤ 0. Example:
                    // emissions with ids 0, 123, 123 and 456 trigger loads twice, for 123 and then
                    // 456.
                    if (roomBean != null && roomBean.getId() != roomId) {
                        if (roomBean.getId() > 0) {
                            isFloatRootMoved = false;
                            operationHiddenByMove = false;
                            room = roomBean;
                            roomId = room.getId();
                            anchorId = room.getAnchorId();

                            // onInit makes the root INVISIBLE, which keeps its space in the
                            // layout. onLazyLoad then issues every query and shows the root again,
                            // so widgets from the previous room are not visible while new data
                            // loads.
                            new LazyLoadWorker().load(new LazyLoadWorker.InitCallBack() {
                                @Override
                                public void onInit() {
                                    mRoot.setVisibility(View.INVISIBLE);
                                }
                            }, new LazyLoadWorker.LazyCallBack() {
                                @Override
                                public void onLazyLoad() {
                                    if (boxGiftViewModel != null) {
                                        // 10008 is the same id that the black/white list observer
                                        // in observeBoxGift later looks up in the response map.
                                        boxGiftViewModel.queryLuckyFloatSwitch(10008L, (int) room.getRoomType(), room.getLcid(),
                                                anchorId, room.getAnchorCountryCode());
                                        boxGiftViewModel.queryBoxGift(roomId);
                                    }
                                    // Vote data is not loaded here because observeVote, which
                                    // creates voteViewModel, runs only outside show mode.
                                    lotteryViewModel.queryLotteryEvent(roomId);
                                    dailyRewardViewModel.loadBoxTasks(roomId, anchorId, floatMode);
                                    quizViewModel.loadQuiz(anchorId, roomId);
                                    if (yearDoorViewModel != null && yearDoorEnabled) {
                                        yearDoorViewModel.requestCheckinInfo(anchorId);
                                    }
                                    operationViewModel.loadActivities(room.getRoomType(), RegionHelper.getInstance().getCurrentRegion().getRegionCode(), LanguageUtil.getAppLanguageId(), RegionHelper.getInstance().getCurrentRegion().getFinalLan());
                                    refreshPickMeState();
                                    mRoot.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                }
            });

            // The coin guide is shown when video starts and dismissed when video stops or a show
            // touch starts. Each signal acts only on a non-null true value.
            if (showGameTips) {
                NiMoMessageBus.getInstance().with("video_start", Boolean.class).observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean start) {
                        if (start != null && start) {
                            showCoinGuide();
                        }
                    }
                });

                NiMoMessageBus.getInstance().with("video_stop", Boolean.class).observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean stop) {
                        if (stop != null && stop) {
                            dismissCoinGuide();
                        }
                    }
                });

                NiMoMessageBus.getInstance().with("start_show_touch", Boolean.class).observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean start) {
                        if (start != null && start) {
                            dismissCoinGuide();
                        }
                    }
                });
            }
        } else {
            // Bound until DESTROY. It uses the same filter on id as show mode, but loads run
            // immediately without LazyLoadWorker and also include vote data.
            LivingRoomManager.getInstance().getRoomInfo().compose(rxFragmentLifeManager
                    .<RoomBean>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Consumer<RoomBean>() {
                @Override
                public void accept(RoomBean roomBean) {
                    if (roomBean != null && roomBean.getId() != roomId) {
                        if (roomBean.getId() > 0) {
                            room = roomBean;
                            roomId = room.getId();
                            anchorId = room.getAnchorId();

                            if (boxGiftViewModel != null) {
                                boxGiftViewModel.queryLuckyFloatSwitch(10008L, (int) room.getRoomType(),
                                        room.getLcid(), anchorId, room.getAnchorCountryCode());
                                boxGiftViewModel.queryBoxGift(roomId);
                            }
                            lotteryViewModel.queryLotteryEvent(roomId);
                            dailyRewardViewModel.loadBoxTasks(roomId, anchorId, floatMode);
                            voteViewModel.loadVoteData(roomId);
                            quizViewModel.loadQuiz(anchorId, roomId);
                            if (yearDoorViewModel != null && yearDoorEnabled) {
                                yearDoorViewModel.requestCheckinInfo(anchorId);
                            }
                            refreshPickMeState();
                            operationViewModel.loadActivities(room.getRoomType(), RegionHelper.getInstance().getCurrentRegion().getRegionCode(), LanguageUtil.getAppLanguageId(),
                                    RegionHelper.getInstance().getCurrentRegion().getFinalLan());

                        }
                    }
                }
            });

            // Any non-null, non-zero video state dismisses the coin guide. Updates are moved to
            // the main thread and ignored once the fragment is detached.
            if (showGameTips) {
                LivingRoomManager.getInstance().getVideoState().compose(rxFragmentLifeManager
                    .<Integer>bindUntilEvent(FragmentEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer status) throws Exception {
                            if (!isAdded()) {
                                return;
                            }
                            if (status == null || status == 0) {
                                return;
                            }
                            dismissCoinGuide();
                        }
                    });
            }
        }
    }

    /**
     * Resets the pick-me award state to false, but only after a room id has been accepted.
     */
    private void refreshPickMeState() {
        if (pickMeHelper != null && roomId > 0) {
            pickMeHelper.setAwardState(false);
        }
    }

    /**
     * Order matters: initOperationActivities must set operationViewModel before
     * observeBattleAndOperation, which observes its visibility only when it is non-null.
     * observeBoxGift and observeBoxGiftLayout each create boxGiftViewModel if needed, so either
     * can run first.
     */
    private void initLiveDataObservers() {
        observeBoxGift();
        observeLottery();
        observeBoxGiftLayout();
        observeQuiz();
        initDailyReward();
        initOperationActivities();
        subscribeCloseSignal();
        initYearDoor();
        observeBattleAndOperation();

        if (!isShowMode()) {
            observeVote();
        }
    }

    @SuppressLint("CheckResult")
    private void subscribeCloseSignal() {
        // closeWebSignal is inherited. Only a true value closes the year-door dialog, and the
        // subscription ends at DESTROY.
        closeWebSignal
                .compose(rxFragmentLifeManager.<Boolean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(flag -> closeWebOnSignal(flag));
    }

    private void closeWebOnSignal(Boolean flag) throws Exception{
        if (flag != null && flag) {
            closeYearDoorDialog();
        }
    }

    /**
     * The view model is fetched even when the layout is absent, so requestCheckinInfo calls from
     * room loads still happen. Status 1 enables the door and, in portrait, the check-in observer.
     * Any other status or a null config disables and hides it.
     */
    private void initYearDoor() {
        if (getActivity() == null) {
            return;
        }
        yearDoorViewModel = ViewModelProviders.of(getActivity()).get(YearDoorViewModel.class);

        if (yearDoorLayout == null) {
            return;
        }
        YearDoorConfig brazilYearDoor = SwitchManager.getInstance().getConfig(YearDoorConfig.class);
        if (brazilYearDoor != null && brazilYearDoor.getStatus() == 1) {
            yearDoorEnabled = true;
            if (!isLand) {
                observeYearDoorCheckin();
            }
        } else {
            yearDoorEnabled = false;
            setYearDoorVisible(false);
        }

        yearDoorLayout.setOnClickListener(this::onYearDoorClick);

        // After a login-state change, waits 1000 ms and requests check-in info again. The request
        // uses anchorId as it is when the runnable runs, and is skipped if the year door has since
        // been disabled.
        NiMoMessageBus.getInstance().with("login_state", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo userInfo) {
                LogManager.d(TAG, "kovan onChanged update anchorId : " + anchorId);
                // Requires CommonViewUtil.isValidActivity to return false for the host activity,
                // along with an added fragment and a positive anchorId.
                if (yearDoorLayout != null && userInfo != null
                        && !CommonViewUtil.isValidActivity(getActivity())
                        && isAdded() && anchorId > 0) {
                    yearDoorLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (yearDoorViewModel != null && yearDoorEnabled) {
                                yearDoorViewModel.requestCheckinInfo(anchorId);
                            }
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Landscape clicks are ignored, and the click is dropped when Lock.tryLock(1000) refuses.
     * Every click that passes the lock records the click event, including the one that ends in the
     * error toast.
     */
    private void onYearDoorClick(View view) {
        if (isLand) {
            return;
        }
        if (!Lock.tryLock(1000)) {
            return;
        }
        if (checkinInfo != null && !TextUtils.isEmpty(checkinInfo.getSActivityUrl())) {
            // The built url opens in a full-screen web dialog. The dialog is kept in
            // yearDoorDialog so the close signal can reach it.
            String yearUrl = UrlUtil.buildUrl(checkinInfo.sActivityUrl, false);
            yearDoorDialog = FullScreenAndTransparentWebDialog.newInstance(roomId, yearUrl);
            yearDoorDialog.show(getChildFragmentManager(), yearDoorDialog.getClass().getName());
            LogManager.d(TAG, "kovan yearUrl : " + yearUrl);
        } else {
            ToastHelper.showToast(getResources().getString(R.string.network_error), Toast.LENGTH_SHORT);
        }

        DataTrackerManager.getInstance().onEvent("usr/click/bryear/live", null);
    }

    /**
     * Returns early when the fragment is finishing or not added, or when
     * CommonViewUtil.isValidActivity returns true. It is only called in portrait.
     */
    private void observeYearDoorCheckin() {
        if (isFinishing() || !isAdded() || CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        if (yearDoorViewModel != null) {
            yearDoorViewModel.getCheckinInfoData().observe(this, new Observer<GetCheckinInfoRsp>() {
                @Override
                public void onChanged(@Nullable GetCheckinInfoRsp checkinInfoRsp) {
                    // Needs iCode 0 and a non-null list. Only the first entry is used, and an
                    // empty list changes nothing.
                    if (checkinInfoRsp != null && checkinInfoRsp.iCode == 0 && checkinInfoRsp.vCheckinInfo != null) {
                        if (checkinInfoRsp.vCheckinInfo.size() > 0) {
                           CheckinInfo bean =  checkinInfoRsp.vCheckinInfo.get(0);
                            if (bean == null || isLand) {
                                LogManager.d(TAG, "kovan initListener getYearDoorCheckinInfo status checkinInfo : " + bean
                                        + "      isLand : " + isLand);
                                return;
                            }
                            checkinInfo = bean;
                            setYearDoorVisible(!isLand);
                            // iIsCheckin 0 shows the badge with count "1" and records a show
                            // event. Any other value clears the badge.
                            if (bean.iIsCheckin == 0) {
                                setYearDoorCheckin(true, "1");
                                DataTrackerManager.getInstance().onEvent("sys/show/bryear/live", null);
                            } else {
                                setYearDoorCheckin(false, "");
                            }
                            LogManager.d(TAG, "kovan initListener getYearDoorCheckinInfo status : " + bean.iIsCheckin
                                    + "       url : " + bean.sActivityUrl + "      id : " + bean.iActivityID);
                        }
                    } else {
                        LogManager.d(TAG, "kovan initListener getYearDoorCheckinInfo null");
                    }
                }
            });
        }
    }

    private void setYearDoorVisible(boolean visible) {
        if (yearDoorLayout == null) {
            return;
        }
        if (visible) {
            yearDoorLayout.setVisibility(View.VISIBLE);
        } else {
            yearDoorLayout.setVisibility(View.GONE);
        }
    }

    private void setYearDoorCheckin(boolean checkin, String count) {
        if (yearDoorLayout == null) {
            return;
        }
        yearDoorLayout.setYearCount(checkin, count);
    }

    /**
     * Closes only an added, visible dialog. An exception from close is printed and dropped, so it
     * does not reach the close-signal subscription.
     */
    private void closeYearDoorDialog() {
        if (yearDoorDialog != null && yearDoorDialog.isAdded() && yearDoorDialog.isVisible()) {
            try {
                yearDoorDialog.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The lucky-pool observer re-styles the lucky-gift layout, passing iStatus == 2 as the last
     * flag. The black/white list observer decides whether layout type 1 exists at all.
     */
    private void observeBoxGift() {
        if (boxGiftViewModel == null) {
            boxGiftViewModel = ViewModelProviders.of(getActivity()).get(BoxGiftViewModel.class);
        }

        boxGiftViewModel.luckyPoolLiveData.observe(this, new Observer<GetLuckyPoolRsp>() {
            @Override
            public void onChanged(@Nullable GetLuckyPoolRsp getLuckyPoolRsp) {
                if (luckyGiftLayout != null && getLuckyPoolRsp != null) {
                    luckyGiftLayout.updateBackground(isLand, isShowMode(), getLuckyPoolRsp.iStatus == 2);
                }
            }
        });


        boxGiftViewModel.blackWhiteLiveData.observe(this, new Observer<BlackWhiteListRsp>() {
            @Override
            public void onChanged(@Nullable BlackWhiteListRsp rsp) {
                if(rsp != null && rsp.mIsInList != null) {
                    // Looks up the entry keyed 10008. A missing entry, a denied permission or a
                    // null response hides type 1.
                    BlackWhiteListResult blackWhiteListResult = rsp.mIsInList.get(Long.parseLong("10008"));
                    if (blackWhiteListResult != null && blackWhiteListResult.bHasPermission) {
                        // Each permitted response requests the lucky pool, shows type 1,
                        // re-fetches the layout, resets its red point and click listener, and
                        // records a shown event, so repeated responses repeat all of this.
                        boxGiftViewModel.getLuckyPool(roomId);

                        showFloatLayout(1);
                        luckyGiftLayout = (LuckyGifitLayout) floatingLayoutManager.getLayout(1);
                        if (luckyGiftLayout != null) {
                            luckyGiftLayout.updateBackground(isLand, isShowMode(), false);

                            if (UserMgr.getInstance().isLogin()) {
                                // The red point is shown only when the stored value is exactly 1;
                                // see the value steps in the lucky-gift web-close observer.
                                int guide = SharedPreferenceManager.ReadIntPreferences("living_preference", "lucky_gift_red_point_guide_" + UserMgr.getInstance().getUserId(), 0);
                                luckyGiftLayout.setRedPointIcon(R.drawable.drawable_red_dp6_point, guide == 1);
                            } else {
                                luckyGiftLayout.setRedPointIcon(R.drawable.drawable_red_dp6_point, false);
                            }

                            luckyGiftLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // In landscape a FullScreenEvent with code 1001 is posted
                                    // before the lucky-gift web view is requested.
                                    if (isLand) {
                                        FullScreenBean bean = new FullScreenBean(false, true, false);
                                        EventBusManager.post(new FullScreenEvent(1001,bean));
                                    }
                                    NiMoMessageBus.getInstance().with("lucky_gifit_web", Integer.class).postValue(0);

                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("status", UserMgr.getInstance().isLogin() ? "login": "not_login");
                                    map.put("type", isShowMode() ? "show" : "game");
                                    DataTrackerManager.getInstance().onEvent("usr/click/luckybox",map);
                                }
                            });
                        }

                        DataTrackerManager.getInstance().onEvent("sys/shown/luckybox", null);
                    } else {
                        hideFloatLayout(1);
                    }
                } else {
                    hideFloatLayout(1);
                }
            }
        });
    }

    /**
     * A click resumes the quiz countdown. In landscape it then asks for the quiz panel through the
     * message bus; in portrait it opens QuizMainDialog with the current room and anchor.
     */
    private void observeQuiz() {
        quizViewModel = ViewModelProviders.of(getActivity()).get(QuizViewModel.class);

        if (quizBoxLayout != null) {
            quizBoxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (quizViewModel != null) {
                        quizViewModel.resumeCountDown();
                    }
                    if (isLand) {
                        NiMoMessageBus.getInstance().with("show_quiz_panel", Boolean.class).setValue(true);
                    } else {
                        QuizMainDialog.newInstance(roomType, roomId, anchorId).
                                show(getChildFragmentManager(), "QuizMainDialog");
                    }
                    HashMap<String, String> valuesMap = new HashMap<>();
                    valuesMap.put("place", isLand ? "full" : "half");
                    valuesMap.put("status", UserMgr.getInstance().isLogin() ? "login" : "not_login");
                    DataTrackerManager.getInstance().onEvent("interactbet_click", valuesMap);
                }
            });
        }

        quizViewModel.getQuizListLiveData().observe(this, new Observer<List<QueryQuizBean.DataBean.ListBean>>() {
            @Override
            public void onChanged(@Nullable List<QueryQuizBean.DataBean.ListBean> listBeans) {
                if (quizBoxLayout != null) {
                    // A non-empty list shows type 4 and records a shown event. A null or empty
                    // list hides it.
                    if (listBeans != null && !listBeans.isEmpty()) {
                        showFloatLayout(4);
                        HashMap<String, String> valuesMap = new HashMap<>();
                        valuesMap.put("place", isLand ? "full" : "half");
                        DataTrackerManager.getInstance().onEvent("interactbet_shown", valuesMap);
                    } else {
                        hideFloatLayout(4);
                    }
                }
            }
        });
    }

    private void observeBoxGiftLayout() {
        if (boxGiftViewModel == null) {
            boxGiftViewModel = ViewModelProviders.of(getActivity()).get(BoxGiftViewModel.class);
        }

        boxGiftViewModel.getBoxGiftLiveData().observe(this, new Observer<QueryBoxGiftRsp>() {
            @Override
            public void onChanged(@Nullable QueryBoxGiftRsp queryBoxGiftRsp) {
                // A null response hides the layout. Otherwise showBoxGiftAnimation runs while the
                // layout may still be hidden, since it checks visibility, and only then is the
                // layout made visible and bound.
                if (boxGiftLayout != null) {
                    if (queryBoxGiftRsp != null) {
                        showBoxGiftAnimation();
                        boxGiftLayout.setVisibility(View.VISIBLE);
                        boxGiftLayout.bindBoxGift(queryBoxGiftRsp);
                    } else {
                        boxGiftLayout.setVisibility(View.GONE);
                    }
                }
                boxGiftLoaded = true;
            }
        });

        boxGiftViewModel.getAwardLiveData().observe(this, new Observer<GetBoxGiftAwardRsp>() {
            @Override
            public void onChanged(@Nullable GetBoxGiftAwardRsp rsp) {
                if (boxGiftLayout != null && rsp != null) {
                    // iCode 0 starts the progress display. Every non-null result, success or not,
                    // goes to handleBoxGiftAward.
                    if (rsp.iCode == 0) {
                        boxGiftLayout.startProgress();
                    }
                    handleBoxGiftAward(rsp);
                }
            }
        });

        boxGiftViewModel.getCountdownLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long second) {
                if (boxGiftLayout != null) {
                    boxGiftLayout.setCountDownText(second);
                }
            }
        });

        boxGiftViewModel.getFinishLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean end) {
                // Only a true value hides the layout.
                if (end) {
                    if (boxGiftLayout != null) {
                        boxGiftLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        boxGiftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users claim the award. Others go to login with the "coin_tab" token.
                // The click is tracked in both cases.
                if (UserMgr.getInstance().isLogin()) {
                    boxGiftViewModel.getBoxAward(isLand);
                } else {
                    openLogin("coin_tab");
                }
                trackBoxGiftClick();
            }
        });
    }

    private void observeBattleAndOperation() {
        // A battle state of 2 hides the banner. Nothing here shows it again;
        // refreshOperationVisibility re-checks BattleViewModel's switch state when it runs.
        ViewModelProviders.of(getActivity()).get(BattleViewModel.class)
                .getBattleLiveData().observe(this, new Observer<BattleSwitchRsp.DataBean>() {
            @Override
            public void onChanged(@Nullable BattleSwitchRsp.DataBean dataBean) {
                if (dataBean != null && dataBean.getState() == 2) {
                    mOperationLayout.setVisibility(View.GONE);
                }
            }
        });

        if (operationViewModel != null) {
            operationViewModel.getVisibleLiveData().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean visible) {
                    if ((visible == null || !visible) && mOperationLayout != null) {
                        mOperationLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Passes the token as "from" and roomType as "bussiness_type", and starts LoginActivity with
     * code 3.
     */
    public void openLogin(String token) {
        Bundle bundle = new Bundle();
        bundle.putString("from", token);
        bundle.putInt("bussiness_type", roomType);
        LoginActivity.startFromActivity(getActivity(), 3, bundle);
    }

    /**
     * Reads the current box-gift value. Nothing is tracked while it is null. roomType values other
     * than 1 or 2 leave out "type", and iStatus values other than 2 ("count") or 3 ("receive")
     * leave out "status".
     */
    private void trackBoxGiftClick() {
        QueryBoxGiftRsp rsp = boxGiftViewModel.getBoxGiftLiveData().getValue();
        if (rsp != null) {
            HashMap<String, String> map = new HashMap<>();
            if (roomType == 1) {
                map.put("type", "game");
            } else if (roomType == 2){
                map.put("type", "show");
            }
            map.put("place", isLand ? "mobile_fullscreen" : "mobile_halfscreen");
            map.put("giftid", String.valueOf(rsp.iGiftId));
            if (rsp.iStatus == 2) {
                map.put("status", "count");
            } else if (rsp.iStatus == 3) {
                map.put("status", "receive");
            }
            DataTrackerManager.getInstance().onEvent("luxurygift_box_click", map);
        }
    }

    /**
     * Two independent checks: a shown event fires when the layout is not yet visible and roomId is
     * set; the slide-in runs when the layout is not yet visible and a response was already loaded.
     */
    private void showBoxGiftAnimation() {
        if (boxGiftLayout.getVisibility() != View.VISIBLE && roomId != 0l) {
            HashMap<String, String> map = new HashMap<>();
            if (roomType == 1) {
                map.put("type", "game");
            } else if (roomType == 2){
                map.put("type", "show");
            }
            map.put("place", isLand ? "mobile_fullscreen" : "mobile_halfscreen");
            map.put("room", String.valueOf(roomId));
            DataTrackerManager.getInstance().onEvent("luxurygift_box_shown", map);
        }

        if (boxGiftLayout.getVisibility() != View.VISIBLE && boxGiftLoaded) {
            // Counters are hidden during the slide and shown again by showCountDown when the
            // animation ends.
            boxGiftLayout.hideCounters();

            int width = getView().getWidth();
            int screenHeight = getView().getHeight();
            float[] alpha = {0.3f, 1};
            // Example with a 1080×1920 fragment view: X starts at -540, and Y starts at +960 in
            // show mode or -960 in game rooms. Both animate to 0 while alpha goes from 0.3 to 1.
            int trans = isShowMode() ? screenHeight : -screenHeight;
            trans = trans / 2;
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(boxGiftLayout, "translationX", -width / 2, 0);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(boxGiftLayout, "translationY", trans, 0);
            ObjectAnimator anim3 = ObjectAnimator.ofFloat(boxGiftLayout, "alpha", alpha[0], alpha[1]);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(anim1, anim2, anim3);
            anim1.setDuration(300);
            set.start();
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (boxGiftLayout != null) {
                        boxGiftLayout.showCountDown();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    /**
     * Runs only outside show mode, so voteViewModel stays null in show mode and onVoteEvent
     * ignores pushes there.
     */
    private void observeVote() {
        voteViewModel = ViewModelProviders.of(getActivity()).get(VoteViewModel.class);

        voteViewModel.getVoteData().observe(this, new Observer<VoteBroadData>() {
            @Override
            public void onChanged(@Nullable VoteBroadData broadData) {
                if (voteLayout != null) {
                    // A vote is shown while it is still running (bVoteStatus false) or after it
                    // ends with a show time left (lshowtime > 0). Otherwise type 5 is hidden.
                    if (broadData != null && (!broadData.votedata.bVoteStatus || broadData.votedata.lshowtime > 0)){
                        showFloatLayout(5);
                        voteLayout.showVote(roomId);
                        if (!broadData.votedata.bVoteStatus) {
                            voteViewModel.startCountdown(broadData.votedata.lRemainingtime);
                        } else if (broadData.votedata.lshowtime > 0) {
                            voteLayout.setCountdownText(ResourceUtils.getString(R.string.steamer_votetalk_end));
                            // lshowtime is multiplied by 1000 before waitUntilEnd, so a show time
                            // of 5 waits 5000.
                            voteViewModel.waitUntilEnd(broadData.votedata.lshowtime * 1000);
                        }
                    } else {
                        hideFloatLayout(5);
                    }
                }
            }
        });

        voteViewModel.getRemainingTime().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long time) {
                if (voteLayout != null) {
                    voteLayout.setCountdownText(time.longValue());
                }
            }
        });

        voteViewModel.getVoteEnded().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean end) {
                if (end && voteLayout != null) {
                    hideFloatLayout(5);
                }
            }
        });

        // Any change of the vote-visible value clears the red point. The vote click below sets it
        // to true, so opening the vote clears the point through this observer.
        voteViewModel.getVoteVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean visible) {
                if (voteLayout != null) {
                    voteLayout.setRedPointVisible(false);
                }
            }
        });

        voteLayout.setClickListener(new VoteLayout.ClickListener() {
            @Override
            public void onVoteClick() {
                voteViewModel.getVoteVisible().setValue(true);
            }
        });
    }

    private void observeLottery() {
        lotteryViewModel = ViewModelProviders.of(getActivity()).get(LotteryViewModel.class);

        lotteryViewModel.getLotteryEventLiveData().observe(this, new Observer<LotteryEventData>() {
            @Override
            public void onChanged(@Nullable LotteryEventData lotteryEventData) {
                // handleLotteryData decides whether the lottery has something to show. When it
                // does and the event status is 1, the countdown starts from lCountDown.
                if (lotteryLayout != null && lotteryLayout.handleLotteryData(lotteryEventData)) {
                    showFloatLayout(20);
                    if (lotteryEventData != null && lotteryEventData.iEventStatus == 1) {
                        lotteryViewModel.startCountDown(lotteryEventData.lCountDown);
                    }
                } else {
                    hideFloatLayout(20);
                }
            }
        });

        lotteryViewModel.getCountDownLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long second) {
                if (lotteryLayout != null) {
                    // Positive seconds update the countdown text; zero or less switches to the end
                    // display.
                    if (second > 0) {
                        lotteryLayout.setCountDownText(second);
                    } else {
                        lotteryLayout.showEnd();
                    }
                }
            }
        });

        lotteryViewModel.getCompletedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean broad) {
                // On completion, posts EventCenter code 1032 and re-runs handleLotteryData with
                // null to decide whether the layout stays.
                if (broad && lotteryLayout != null) {
                    EventBusManager.post(new EventCenter<>(1032));
                    if (lotteryLayout.handleLotteryData(null)) {
                        showFloatLayout(20);
                    } else {
                        hideFloatLayout(20);
                    }
                }
            }
        });

        lotteryViewModel.getBooleanLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean bech) {
                if (lotteryLayout != null) {
                    lotteryLayout.setRedPointVisible(false);
                }
            }
        });

        lotteryViewModel.getIntegerLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer number) {
                if (lotteryLayout != null) {
                    lotteryLayout.setPersonNum(number);
                }
            }
        });
    }

    private void initDailyReward() {
        if (treasureChestLayout != null) {
            treasureChestLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In landscape room is never set by a subscription, so the click takes
                    // LivingRoomManager's current room. With no room, no dialog opens, but the
                    // coin guide is still dismissed.
                    if (room == null && isLand) {
                        room = LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();
                    }
                    if (room != null) {
                        dailyRewardDialog = DailyRewardFragmentDialog.newInstance(room.getId(), room.getAnchorId(), isLand);
                        dailyRewardDialog.show(getChildFragmentManager(), "DailyRewardFragmentDialog");
                    }
                    dismissCoinGuide();
                }
            });
        }
        dailyRewardViewModel = ViewModelProviders.of(getActivity()).get(DailyRewardViewModel.class);
        dailyRewardViewModel.getTreasureLiveData().observe(this, new Observer<LivingTreasureBean>() {
            @Override
            public void onChanged(@Nullable LivingTreasureBean bean) {
                if (treasureChestLayout != null) {
                    // A bean shows type 0 and refreshes the chest state and special-box tips. Null
                    // hides it.
                    if (bean != null) {
                        showFloatLayout(0);
                        treasureChestLayout.setLivingTreasureBean(bean);
                        treasureChestLayout.updateChestState();
                        treasureChestLayout.showSpecialBoxTips(bean.hasSpecialBox, roomId);
                    } else {
                        hideFloatLayout(0);
                    }
                }
            }
        });

        dailyRewardViewModel.getCountdownText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                LivingTreasureBean bean = dailyRewardViewModel.getTreasureLiveData().getValue();
                // The countdown text is applied only while the chest count is 0.
                if (bean != null && bean.chestCount == 0) {
                    if (treasureChestLayout != null) {
                        treasureChestLayout.setTimeCountdown(s);
                    }
                }
            }
        });
    }

    private void initOperationActivities() {
        operationViewModel = ViewModelProviders.of(requireActivity()).get(OperationActivitiesViewModel.class);

        ImageView opImage = mOperationLayout.findViewById(R.id.op_image);
        ImageView closeBtn = mOperationLayout.findViewById(R.id.close_btn);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setExpanded(true) makes the expanded observer at the end of this method hide the
                // banner.
                operationViewModel.setExpanded(true);
            }
        });

        operationViewModel.activitiesLiveData.observe(this, new Observer<OperationActivitiesBean>() {
            @Override
            public void onChanged(@Nullable OperationActivitiesBean rsp) {
                if (rsp != null) {
                    ActivityBean bean = rsp.getSpecialActivity();
                    if (bean != null) {
                        trackActivityShow(bean);
                        // While the float root sits at the bottom, the banner stays hidden and is
                        // marked as hidden by the move, so moving the root back up restores it
                        // through refreshOperationVisibility.
                        if (isFloatRootMoved) {
                            mOperationLayout.setVisibility(View.GONE);
                            operationHiddenByMove = true;
                        } else {
                            refreshOperationVisibility();
                            operationHiddenByMove = false;
                        }

                        ImageLoadManager.getInstance().with(getContext()).url(bean.getPicture()).
                                error(R.drawable.place_holder_avatar).into(opImage);
                        opImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onActivityClick(bean);
                            }
                        });
                    }

                    if (rsp.getNormalActivityList() != null && rsp.getNormalActivityList().size() > 0) {
                        trackActivitiesShow(rsp.getNormalActivityList());
                        // normal activity layouts start at type 6
                        for (int i = 0; i < rsp.getNormalActivityList().size(); i++) {
                            // Example: three normal activities bind and show layout types 6, 7 and
                            // 8. The compact flag passed to each is isLand || isShowMode().
                            ActivityLayout layout = (ActivityLayout) floatingLayoutManager.getLayout(6 + i);
                            layout.bindActivity(rsp.getNormalActivityList().get(i), isLand || isShowMode(), new ActivityLayout.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, Object event) {
                                    if (event instanceof ActivityBean) {
                                        onActivityClick((ActivityBean) event);
                                    }
                                }
                            });
                            showFloatLayout(6 + i);
                        }
                    }
                }
            }
        });

        operationViewModel.getExpandedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean condense) {
                if (condense != null && condense && mOperationLayout != null) {
                    mOperationLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sends one shown event, with "types" included only when the activity type is not empty.
     */
    private void trackActivityShow(ActivityBean bean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", isLand ? "full" : "half");
        if (!CommonUtil.isEmpty(bean.getActivityType())) {
            map.put("types", bean.getActivityType());
        }
        DataTrackerManager.getInstance().onEvent(LivingConstant.OPERATION_ACTIVITY_SHOWN, map);
    }

    private void trackActivitiesShow(List<ActivityBean> beans) {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", isLand ? "full" : "half");
        // One event is sent per activity. The same map is reused, so "types" is removed for an
        // activity without a type.
        for (int i = 0; i < beans.size(); i++) {
            if (!CommonUtil.isEmpty(beans.get(i).getActivityType())) {
                map.put("types", beans.get(i).getActivityType());
            } else {
                map.remove("types");
            }
            DataTrackerManager.getInstance().onEvent(LivingConstant.OPERATION_ACTIVITY_SHOWN, map);
        }
    }

    /**
     * Returns early when CommonViewUtil.isValidActivity returns true. jump 1 with redirectType 1
     * opens WebBrowserActivity with the url and title. jump 1 with redirectType 2 opens the url as
     * a uri. jump 0 opens the resource dialog. Other values are only tracked.
     */
    private void onActivityClick(ActivityBean bean) {
        if (CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        trackActivityClick(bean);
        if (bean.getJump() == 1) {
            if (bean.getRedirectType() == 1) {
                new PageDispatcher.Builder().with(getActivity())
                        .putString("url", bean.getRedirectUrl())
                        .putString("title", bean.getTitle())
                        .build().startActivity(WebBrowserActivity.class);
            } else if (bean.getRedirectType() == 2) {
                new PageDispatcher.Builder().with(getActivity())
                        .build().openUri(Uri.parse(bean.getRedirectUrl()));
            }
        } else if (bean.getJump() == 0) {
            showResourceDialog(bean);
        }
    }

    private void trackActivityClick(ActivityBean bean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", isLand ? "full" : "half");
        if (!CommonUtil.isEmpty(bean.getActivityType())) {
            map.put("types", bean.getActivityType());
        }
        DataTrackerManager.getInstance().onEvent(LivingConstant.OPERATION_ACTIVITY_CLICK, map);
    }

    private void showResourceDialog(ActivityBean bean) {
        if (CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        // The dialog is shown only when shouldExecuteFragmentActions approves the current
        // activity.
        ResourceDialogFragment fragment = ResourceDialogFragment.newInstance(isLand, bean.getRedirectUrl());
        if (fragment.shouldExecuteFragmentActions(getActivity())) {
            fragment.show(getChildFragmentManager(), ResourceDialogFragment.class.getName());
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // Show mode inflates the show layout and game rooms the game layout. Every @BindView id
        // used here must exist in both.
        return isShowMode() ? R.layout.living_show_float_view_area : R.layout.living_game_float_view_area;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Handles only type 10000 with CheckinNotice data while a user is logged in. The notice must
     * be for the current user, and a year-door layout that is not visible ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYearDoorCheckinEvent(YearDoorCheckinEvent yearDoorCheckinEvent) {
        if (CommonViewUtil.isValidActivity(getActivity()) || !isAdded() || yearDoorCheckinEvent == null || yearDoorCheckinEvent.getData() == null) {
            return;
        }
        LogManager.d(TAG, "kovan initListener onYearDoorCheckinEvent yearDoorCheckinEvent : " + yearDoorCheckinEvent.getType());
        if (yearDoorCheckinEvent.getType() == 10000) {
            if (yearDoorCheckinEvent.getData() instanceof CheckinNotice) {
                CheckinNotice info = (CheckinNotice) yearDoorCheckinEvent.getData();
                if (isLand && yearDoorLayout == null || yearDoorLayout.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (!UserMgr.getInstance().isLogin()) {
                    return;
                }
                if (info.lUid != UserMgr.getInstance().getUserId()) {
                    return;
                }

                // iIsCheckin 1 clears the badge. Any other value shows it with count "1".
                setYearDoorCheckin(info.iIsCheckin == 0, info.iIsCheckin == 1 ? "" : "1");
                LogManager.d(TAG, "kovan initListener onYearDoorCheckinEvent yearDoorCheckinEvent isCheckout : " + info.iIsCheckin);
            }
        }
    }

    /**
     * On success, reward type 1 shows a toast. Types 2 and 4 show a dialog with only a cancel
     * button. Type 3 shows a dialog whose confirm button opens MyMessageCenterActivity. Other
     * types only record the success event.
     */
    private void handleBoxGiftAward(GetBoxGiftAwardRsp rsp) {
        int code = rsp.iCode;
        if (code == 0) {
            String name = rsp.sSenderName;
            int rewardType = rsp.iAwardType;

            trackBoxGiftSuccess(rsp.iAwardId, rsp.iGiftId, rewardType);

            // 成功
            if (rewardType == 1) {
                String info = ResourceUtils.getString(R.string.biggift_collect_coin_info);
                SpannableString spanned = new SpannedStringBuilder().with(getContext())
                        .setFormat(info).setFirstArg(name).setFirstArgColor(R.color.color_ff1e1e1e)
                        .setSecondArg(rsp.getSAwardNameLang()).setSecondArgColor(R.color.common_btn_color_yellow).setArgCount(2).build();
                ToastUtil.customShow(spanned);
            } else if (rewardType == 2) {
                String info = ResourceUtils.getString(R.string.biggift_collect_diamond_info);
                SpannableString spanned = new SpannedStringBuilder().with(getContext()).setFormat(info).setFirstArg(name)
                        .setFirstArgColor(R.color.common_text_color_dark_grey).setSecondArg(rsp.getSAwardNameLang())
                        .setSecondArgColor(R.color.common_text_color_blue).setArgCount(2).setBold(true).build();
                new CommonSpannedTextDialog(getActivity())
                        .setContent(spanned)
                        .setConfirmVisible(false)
                        .setOnButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onConfirmClick(BaseCommonDialog commonDialog, View view) {

                            }

                            @Override
                            public void onCancelClick(BaseCommonDialog commonDialog, View view) {
                                commonDialog.dismissDialog();
                            }
                        }).setCancelText(ResourceUtils.getString(R.string.biggift_point_info_know)).showDialog();
            } else if (rewardType == 4) {
                String info = ResourceUtils.getString(R.string.biggift_collect_diamond_info);
                SpannableString spanned = new SpannedStringBuilder().with(getContext()).setFormat(info).setFirstArg(name)
                        .setFirstArgColor(R.color.common_text_color_dark_grey).setSecondArg(rsp.sAwardNameLang)
                        .setSecondArgColor(R.color.common_text_color_blue).setArgCount(2).setBold(true).build();
                new CommonSpannedTextDialog(getActivity())
                        .setContent(spanned)
                        .setConfirmVisible(false)
                        .setOnButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onConfirmClick(BaseCommonDialog commonDialog, View view) {

                            }

                            @Override
                            public void onCancelClick(BaseCommonDialog commonDialog, View view) {
                                commonDialog.dismissDialog();
                            }
                        }).setCancelText(ResourceUtils.getString(R.string.biggift_point_info_know)).showDialog();
            } else if (rewardType == 3) {
                String info = ResourceUtils.getString(R.string.biggift_collect_point_info);
                SpannableString spanned = new SpannedStringBuilder().with(getContext())
                        .setFormat(info).setFirstArg(name).setFirstArgColor(R.color.common_text_color_blue)
                        .setSecondArg(rsp.sAwardNameLang).setSecondArgColor(R.color.common_text_color_dark_grey)
                        .setArgCount(2).setBold(true).build();
                new CommonSpannedTextDialog(getActivity())
                        .setContent(spanned)
                        .setConfirmText(ResourceUtils.getString(R.string.biggift_point_info_look))
                        .setCancelText(ResourceUtils.getString(R.string.biggift_point_info_know))
                        .setOnButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onConfirmClick(BaseCommonDialog commonDialog, View view) {
                                DataTrackerManager.getInstance().onEvent("card_pops_look_click", null);
                                Intent intent = new Intent(getContext(), MyMessageCenterActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancelClick(BaseCommonDialog commonDialog, View view) {
                                commonDialog.dismissDialog();
                            }
                        }).showDialog();
            }
        } else if (code != 1604 && (boxGiftViewModel.getBoxGiftLiveData().getValue() == null
                || boxGiftViewModel.getBoxGiftLiveData().getValue().iStatus != 2)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("reason", String.valueOf(code));
            DataTrackerManager.getInstance().onEvent("luxurygift_box_fail", map);

            String info = ResourceUtils.getString(R.string.biggift_collect_nothing_info);
            SpannableString spanned = new SpannableString(info);
            ToastUtil.customShow(spanned);
        } else {
            QueryBoxGiftRsp rsp2 = boxGiftViewModel.getBoxGiftLiveData().getValue();
            if (rsp2 != null && rsp2.iStatus == 2) {
                BoxGiftInTheDrawDialog.newInstance(rsp2.sNickName, rsp2.sAvatarUrl).
                        show(getCompatFragmentManager(), "BoxGiftInTheDrawDialog");
            }
        }
    }

    /**
     * Maps reward types to tracking values: 1→"1", 2→"2", 4→"3", 3→"4". Other types send no
     * "type".
     */
    private void trackBoxGiftSuccess(int awardId, int giftId, int type) {
        HashMap<String, String> map = new HashMap<>();
        if (type == 1 || type == 2) {
            map.put("type", String.valueOf(type));
        } else if (type == 4) {
            map.put("type", "3");
        } else if (type == 3) {
            map.put("type", "4");
        }

        map.put("rewardID", String.valueOf(awardId));
        map.put("giftid", String.valueOf(giftId));
        DataTrackerManager.getInstance().onEvent("luxurygift_box_success", map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a running lottery (status 1) from the event and stores it in LivingRoomManager before
     * pushing it through the same LiveData path as loaded lotteries. This subscriber has no thread
     * mode, and LiveData.setValue must be called on the main thread.
     */
    @Subscribe
    public void onLotteryStart(LotteryStartEvent event) {
        if (event != null) {
            LotteryEventData eventData = new LotteryEventData();
            eventData.iEventStatus = 1;
            eventData.lCountDown = event.countDown;
            eventData.iPopularityCount = event.popularityCount;
            eventData.lRoomId = event.roomId;
            eventData.iEventType = event.eventType;
            eventData.lAnchorUid = event.anchorUid;
            eventData.iCreaterType = event.createrType;
            eventData.sBulletContent = event.bulletContent;
            eventData.iGiftId = event.giftId;

            LivingRoomManager.getInstance().getLotteryEvent().setPropertiesValue(eventData);
            if (lotteryViewModel == null) {
                lotteryViewModel = ViewModelProviders.of(getActivity()).get(LotteryViewModel.class);
            }
            lotteryViewModel.getLotteryEventLiveData().setValue(eventData);
        }
    }

    @Subscribe
    public void onLotteryEnd(EventCenter<BSLotteryEndBoardcast> event) {
        // Code 17 resets LivingRoomManager's running flag and text, and stores an empty
        // LotteryEventData.
        if (event != null && event.getEventCode() == 17) {
            LivingRoomManager.getInstance().getLotteryRunning().setPropertiesValue(false);
            LivingRoomManager.getInstance().getLotteryText().setPropertiesValue("");
            LivingRoomManager.getInstance().getLotteryEvent().setPropertiesValue(new LotteryEventData());
        }
    }

    @Subscribe
    public void onLotteryPopularityEvent(RealTimePopularityEvent realTimePopularityEvent) {
        if (realTimePopularityEvent != null) {
            // Relies on observeLottery having created lotteryViewModel. initViewsAndEvents sets up
            // the observers before its own EventBus registration.
            lotteryViewModel.getIntegerLiveData().setValue(realTimePopularityEvent.popularity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoteEvent(EventCenter<VoteBroadData> voteEvent) {
        if (voteEvent != null && voteEvent.getData() != null && voteViewModel != null) {
            // Codes 7001 and 7002 both replace the vote data. observeVote then decides whether to
            // show, count down or hide.
            if (voteEvent.getEventCode() == 7001) {
                voteViewModel.getVoteData().setValue(voteEvent.getData());
            } else if (voteEvent.getEventCode() == 7002) {
                voteViewModel.getVoteData().setValue(voteEvent.getData());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpecialBoxEvent(EventCenter event) {
        // Only code 5004 carrying SpecialBoxEvent data is handled, and only outside show mode.
        if (event != null && event.getEventCode() == 5004 && event.getData() instanceof SpecialBoxEvent) {
            if (!isShowMode()) {
                dailyRewardViewModel.onSpecialBox((SpecialBoxEvent) event.getData());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBoxGiftEvent(BoxGiftEvent event) {
        // Type 9900 data is cast to BGBoardcastData and passed to the box-gift view model.
        if (event != null && event.getType() == 9900) {
            BGBoardcastData data = (BGBoardcastData) event.getData();
            boxGiftViewModel.onBroadcast(data);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter deviceEvent) {
        if (deviceEvent == null || deviceEvent.getData() == null) {
            return;
        }

        // Dispatches by event code, casting the data to the matching quiz or lucky-gift packet
        // type. Events with null data are dropped first.
        if (deviceEvent.getEventCode() == 26) {
            TransDownGuessStatusPacketRsp status = (TransDownGuessStatusPacketRsp) deviceEvent.getData();
            if (quizViewModel != null) {
                quizViewModel.onGuessStatus(status);
            }
        } else if (deviceEvent.getEventCode() == 27) {
            TransDownGuessRadioPacketRsp oddsRsp = (TransDownGuessRadioPacketRsp) deviceEvent.getData();
            if (quizViewModel != null) {
                quizViewModel.onGuessOdds(oddsRsp);
            }
        } else if (deviceEvent.getEventCode() == 28) {
            TransDownGuessResultPacketRsp resultRsp = (TransDownGuessResultPacketRsp) deviceEvent.getData();
            // The balance is reloaded for every quiz result. The result dialog appears, and the
            // countdown stops, only for a non-empty result list for this room.
            BalanceManager.getInstance().loadBalance(UserMgr.getInstance().getUserInfo());
            if (quizViewModel != null) {
                if (resultRsp.getResultList() != null && resultRsp.getResultList().size() > 0 && roomId == resultRsp.getRoomId()) {
                    QuizResultDialog.newInstance(resultRsp).show(getChildFragmentManager(), "QuizResultDialog");
                    quizViewModel.stopCountDown();
                }
            }
        } else if (deviceEvent.getEventCode() == 31) {
            TransDownGuessPannelPacketRsp pannelPacketRsp = (TransDownGuessPannelPacketRsp) deviceEvent.getData();
            if (quizViewModel != null) {
                // The quiz list is refreshed only when the panel packet is for this room and
                // carries at least one guess.
                if (pannelPacketRsp.getAnchorGuessList() != null && pannelPacketRsp.getAnchorGuessList().size() > 0 && roomId == pannelPacketRsp.getRoomId()) {
                    quizViewModel.refreshQuizList(pannelPacketRsp.getAnchorGuessList(), pannelPacketRsp.getCurrentTime());
                }
            }
        } else if (deviceEvent.getEventCode() == 42) {
            LuckyAwardNotice notice = (LuckyAwardNotice) deviceEvent.getData();
            // Award notices for other users are ignored.
            if (notice.lUid != UserMgr.getInstance().getUserId()) {
                return;
            }

            int guide = SharedPreferenceManager.ReadIntPreferences("living_preference", "lucky_gift_red_point_guide_" + UserMgr.getInstance().getUserId(), 0);
            // A stored value of 0 shows the red point and stores 1. A value of 1 just shows it
            // again. A value of 2, written after the web view closed, leaves it hidden.
            if (guide == 0 || guide == 1) {
                if (luckyGiftLayout != null) {
                    luckyGiftLayout.setRedPointIcon(R.drawable.drawable_red_dp6_point, true);
                }
                if (guide == 0) {
                    SharedPreferenceManager.WriteIntPreferences("living_preference", "lucky_gift_red_point_guide_" + UserMgr.getInstance().getUserId(), 1);
                }
            }
        } else if (deviceEvent.getEventCode() == 43) {// LuckyGiftSuperScoreChange
            LuckyGiftSuperScoreChangeNotice notice = (LuckyGiftSuperScoreChangeNotice) deviceEvent.getData();
            if (luckyGiftLayout != null) {
                luckyGiftLayout.updateBackground(isLand, isShowMode(), notice.iNewStatus == 2);
            }
        }
    }

    // coin guide utils
    private void showCoinGuide() {
        // Shows at most once per install: the preference flag is written as soon as the tooltip is
        // shown. The tooltip hides itself after 10000 ms or on click, and sits on the side chosen
        // by layout direction.
        boolean coinGuideShown = SharedPreferenceManager.ReadBooleanPreferences("living_preference", "coin_box_guide", false);
        if (showGameTips && treasureChestLayout != null && coinGuideTooltip == null && !coinGuideShown) {
            View coinGuideTips = LayoutInflater.from(getContext()).inflate(R.layout.treasure_new_user_tips, null, false);
            TextView tvContent = coinGuideTips.findViewById(R.id.tv_content);
            tvContent.setText(ResourceUtils.getString(R.string.view_5min_get));
            coinGuideTooltip = ViewTooltip.on(treasureChestLayout)
                    .autoHide(true, 10000)
                    .clickToHide(true)
                    .align(ViewTooltip.ALIGN.END)
                    .padding(0, 0, 0, 0)
                    .arrowHeight(0)
                    .arrowWidth(0)
                    .transparent(true)
                    .position(CommonUtil.isLayoutRTL() ? ViewTooltip.Position.RIGHT : ViewTooltip.Position.LEFT)
                    .textColor(Color.WHITE)
                    .customView(coinGuideTips)
                    .withShadow(false);
            coinGuideTooltip.show();
            SharedPreferenceManager.WriteBooleanPreferences("living_preference", "coin_box_guide", true);
        }
    }

    private void dismissCoinGuide() {
        // close is called without clearing the field, so showCoinGuide's null check still blocks a
        // new tooltip.
        if (coinGuideTooltip != null) {
            coinGuideTooltip.close();
        }
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Base;
    }

    /**
     * Chooses the show animator when the note becomes visible and the hide animator otherwise.
     */
    @Override
    public Animator createNoteAnimator(View view, boolean visible) {
        if (visible) {
            return LivingNoteVisible.createShowAnimator(view, true, null);
        } else {
            return LivingNoteVisible.createHideAnimator(view, false, null);
        }
    }

    @Override
    protected void onNodeAnimationEnd() {
        // After the note animation, the coin guide is offered only in portrait game rooms with
        // tips enabled while the treasure chest is visible.
        if (treasureChestLayout != null && treasureChestLayout.getVisibility() == View.VISIBLE && !isLand) {
            if (roomType == 1 && showGameTips) {
                showCoinGuide();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the portrait-only registration in initViewsAndEvents.
        if (!isLand) {
            EventBusManager.unregister(this);
        }
    }

    private boolean isShowMode() {
        return roomType == 2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The defaults apply to missing keys. floatMode is computed only when arguments exist,
            // and stays false otherwise.
            roomType = args.getInt("roomType", 1);
            isLand = args.getBoolean("isLand", false);
            showGameTips = args.getBoolean("showGameTips", false);
            floatMode = "float".equals(LivingRoomManager.getInstance().getLivingFrom());
        }
    }

    @Override
    public void onNoteVisibilityChanged(boolean visible, boolean animated) {
        // Always passes animated = false to the base class, whatever the caller asked for.
        super.onNoteVisibilityChanged(visible, false);
    }

    public void dismissDailyReward() {
        // Dismisses only a dialog that is currently visible.
        if (dailyRewardDialog != null && dailyRewardDialog.isVisible()) {
            dailyRewardDialog.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dismissDailyReward();
        // After a change to portrait, if PickMeHelper's static shownFullScreen flag is set, the
        // helper's click handler runs again. The daily-reward dialog is dismissed on every
        // configuration change.
        if (!landscape && pickMeHelper != null && PickMeHelper.shownFullScreen) {
            pickMeHelper.onPickMeClicked();
        }
    }

}
