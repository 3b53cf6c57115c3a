/*
 * Builds and drives the overlay of a show-style live room: the top bar with viewers, follow and
 * rank controls, the chat and bottom panels, the gift panel, the PK progress panel, lottery
 * dialogs and guide popups. Input arrives on three routes: LiveData from activity-scoped and
 * fragment-scoped view models, named message-bus channels, and event-bus or event-center
 * notifications. Every route updates views or the shared roomBean field. roomBean holds the
 * current room and is replaced each time the room-info LiveData emits; most handlers read it and
 * return early while it is null. initViewsAndEvents wires all observers and must run first. One
 * Handler carries the delayed guides, tips and quick-chat timeouts, and onDestroyView clears it.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.Nimo.AnchorLevelUp;
import com.duowan.Nimo.PKOver;
import com.duowan.Nimo.PKOverCountDown;
import com.duowan.Nimo.PKShowResultOver;
import com.duowan.Nimo.PKStart;
import com.duowan.Nimo.PresenterInfo;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.ShareGuideTimeConfig;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.entity.transdown.TransDownGiftsChangeRsp;
import com.dallevex.nimo.entity.transdown.TransDownPacketRsp;
import com.dallevex.nimo.common.order.ApplicationOrder;
import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.common.utils.TransDownPacketUtils;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.common.websocket.bean.LotteryStartEvent;
import com.dallevex.nimo.common.websocket.bean.LotteryWinnerEvent;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.activity.fragment.ActivityWebFragment;
import com.dallevex.nimo.livingroom.activity.fragment.FragmentTaskFullFragment;
import com.dallevex.nimo.livingroom.activity.fragment.LivingBarrageFragment;
import com.dallevex.nimo.livingroom.activity.fragment.LivingGiftEffectFragment;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.bean.FollowFromWebEvent;
import com.dallevex.nimo.repository.living_room.bean.StarRanking;
import com.dallevex.nimo.event.H5BusinessMsgBean;
import com.dallevex.nimo.livingroom.event.JoinFansEvent;
import com.dallevex.nimo.livingroom.event.LinkFragmentEvent;
import com.dallevex.nimo.livingroom.event.LivingFollowStatusEvent;
import com.dallevex.nimo.livingroom.event.LivingSequence;
import com.dallevex.nimo.livingroom.event.LivingShareEvent;
import com.dallevex.nimo.livingroom.event.LivingShowPkEvent;
import com.dallevex.nimo.livingroom.event.LivingShowSingleClickEvent;
import com.dallevex.nimo.livingroom.event.LotteryCopyBarrageEvent;
import com.dallevex.nimo.livingroom.event.QuickChatEvent;
import com.dallevex.nimo.livingroom.event.UserInfoEvent;
import com.dallevex.nimo.livingroom.manager.LivingInputBarManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.model.impl.LivingShowTopViewModel;
import com.dallevex.nimo.livingroom.model.impl.LivingStarRankViewModel;
import com.dallevex.nimo.livingroom.serviceapi.response.BadgeListRsp;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.Share.ShareRemindGuide;
import com.dallevex.nimo.livingroom.utils.SpConfig;
import com.dallevex.nimo.livingroom.utils.VideoCaptureUtil;
import com.dallevex.nimo.livingroom.utils.show.NiMoTopViewAnimationHelper;
import com.dallevex.nimo.livingroom.view.adapter.QuickChatAdapter;
import com.dallevex.nimo.livingroom.viewmodel.BarrageViewModel;
import com.dallevex.nimo.livingroom.viewmodel.BattleViewModel;
import com.dallevex.nimo.livingroom.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.viewmodel.GiftViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.livingroom.widget.LinkGuideView;
import com.dallevex.nimo.livingroom.widget.WorldGiftEffectView;
import com.dallevex.nimo.livingroom.widget.dialog.ForbidTimeDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.GiftTreasureDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.GuideAnimDialog;
import com.dallevex.nimo.livingroom.widget.dialog.JoinFansGroupDialog;
import com.dallevex.nimo.livingroom.widget.dialog.LivingRoomPublicGreenUserInfoDetailDialog;
import com.dallevex.nimo.livingroom.widget.dialog.LivingRoomShowRankDialog;
import com.dallevex.nimo.livingroom.widget.dialog.LivingRoomStartingPKDialog;
import com.dallevex.nimo.livingroom.widget.dialog.LivingStarRankDialog;
import com.dallevex.nimo.livingroom.widget.dialog.PkRankShowDialog;
import com.dallevex.nimo.livingroom.widget.dialog.ResourceDialogFragment;
import com.dallevex.nimo.livingroom.widget.dialog.WinnerDialog;
import com.dallevex.nimo.livingroom.widget.gift.GiftBannerHelper;
import com.dallevex.nimo.livingroom.widget.gift.GiftPublicBannerFragment;
import com.dallevex.nimo.livingroom.widget.giftdialog.giftFragment.GiftPanelFragment;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.livingroom.widget.lottery.LotteryDialogFragment;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.dallevex.nimo.livingroom.widget.show.NiMoHeartLikeView;
import com.dallevex.nimo.livingroom.widget.show.NiMoShowPkFollowView;
import com.dallevex.nimo.livingroom.widget.show.NiMoShowTopView;
import com.dallevex.nimo.livingroom.widget.show.like.NiMoLikeProxy;
import com.dallevex.nimo.livingroom.widget.showfollowguide.ShowFollowArrowComponent;
import com.dallevex.nimo.livingroom.widget.showfollowguide.ShowFollowBodyComponent;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.RelationOptionResponse;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.hy.nimomediawrapper.base.NiMoCaptureFrameCallback;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.LoginStateEvent;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.calnorel.wup.nimobase.FavorLiveNotice;
import com.calnorel.wup.nimobase.FavorResChg;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.LotteryEventData;
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;
import huya.com.libcommon.udb.bean.taf.RoomManagerNotice;
import com.duowan.NimoStreamer.RoomOnlineUsersChgNotice;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import com.dallevex.nimo.entity.jce.WS_RoomViewerChange;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.Lock;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.StatusBarUtil;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import huya.com.libcommon.widget.guideView.GuideBuilder;
import huya.com.libcommon.widget.guideView.GuideManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import huya.com.network.api.ErrorCode;
import huya.com.nimoarch.core.ModuleCoreResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Implements View.OnClickListener, but onClick is empty; clicks are handled through the callbacks
 * set on the top view, the PK follow view and the individual widgets.
 */
public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {

    public static final String TAG = "LivingShowInfoFragment";
    /**
     * Seconds the follow guide stays on screen: startGuideCountdown emits 3, 2, 1, 0 one second
     * apart and dismisses the guide at 0.
     */
    private static final long GUIDE_DELAY_SECONDS = 3;
    /**
     * 180 * 1000 = 180000 ms, so the follow prompt check runs three minutes after a room is bound,
     * if the user is still on it.
     */
    private static final long FOLLOW_PROMPT_DELAY_MS = 180 * 1000L;
    private static final long TIPS_HIDE_DELAY_MS = 5 * 1000L;

    /**
     * Created in initViewsAndEvents after the child fragments are added; bound to each new room,
     * fed like notices and own taps, and stopped in onDestroyView.
     */
    NiMoLikeProxy likeProxy;

    /**
     * Countdown animation played when a PK-over countdown arrives; cancelled and hidden on room
     * change, on PK over and in onDestroyView.
     */
    @BindView(R.id.ten_seconds_cd)
    NiMoAnimationView ten_seconds_cd;

    /**
     * Request code used only when a logged-out user tries to send a gift; the follow buttons start
     * login with request code 1 instead.
     */
    private static final int REQUEST_CODE_LOGIN = 52;

    @BindView(R.id.living_show_room_info_root)
    RelativeLayout mInfoRootContainer;
    @BindView(R.id.show_top_view)
    NiMoShowTopView mTopView;
    @BindView(R.id.chat_room_panel)
    FrameLayout chatRoomPanel;
    @BindView(R.id.show_pk_follow_view)
    NiMoShowPkFollowView show_pk_follow_view;
    @BindView(R.id.show_bottom_panel)
    FrameLayout mBottomInfoPanel;
    @BindView(R.id.anchor_pk_panel)
    FrameLayout anchor_pk_panel;
    /**
     * Inflated at most once by showTopViewFollowGuide and then set to null, because a ViewStub
     * cannot be inflated a second time.
     */
    @BindView(R.id.follow_guide_view_stub)
    ViewStub follow_guide_view_stub;
    @BindView(R.id.gift_area)
    FrameLayout giftPanel;
    @BindView(R.id.gift_banner)
    WorldGiftEffectView giftBannerEffectView;
    @BindView(R.id.hear_like_view)
    NiMoHeartLikeView mHearLikeView;
    @BindView(R.id.llt_top_tips)
    LinearLayout llt_top_tips;
    @BindView(R.id.imv_ic_result)
    ImageView imv_ic_result;
    @BindView(R.id.txt_tips)
    TextView txt_tips;
    @BindView(R.id.txt_go)
    TextView txt_go;
    @BindView(R.id.fragment_task_webview)
    FrameLayout fragmentTaskWebView;
    @BindView(R.id.flt_activity_web)
    FrameLayout fltActivityWeb;
    /**
     * Runs the two-part room reset and reload scheduled by the room-info observer.
     */
    LazyLoadWorker lazyLoadWorker;
    @BindView(R.id.recycler_view_quick_chat)
    RecyclerView mRecyclerViewQuickChat;
    @BindView(R.id.flt_gift_effect)
    FrameLayout fltGiftEffect;
    protected String fromSource;
    private RoomBean roomBean;
    /**
     * Last keyboard state from the message bus; the quick-chat observer reads it so new
     * suggestions stay hidden while the keyboard is up.
     */
    private boolean keyboardShowing = false;
    /**
     * Starts true and is toggled by onResume and onPause; decides whether a clip publish result is
     * shown at once or saved in pendingPublishStatus.
     */
    private boolean isResumed = true;
    /**
     * 0 means nothing pending, 1 a saved publish success, 2 a saved failure; onResume shows the
     * saved result and resets it to 0.
     */
    private int pendingPublishStatus = 0;
    /**
     * Built lazily once and reused by showTextDialog for every later manager-operation message.
     */
    private BaseCommonDialog textDialog;
    private BattleViewModel battleViewModel;
    /**
     * Last code received with event 1022; kept so a later 1022 event without data repeats the
     * previous code in the PK summary request.
     */
    private int pendingCode;
    private GiftPanelFragment giftPanelFragment;
    /**
     * Time of the last gift actually sent; used to drop a second send that arrives within 50 ms.
     */
    private long lastGiftClickTime;
    private NiMoTopViewAnimationHelper topViewAnimationHelper;
    /**
     * Shared by the follow prompt, the change-room guide, the tips hide and the quick-chat clear
     * task, so one removeCallbacksAndMessages(null) in onDestroyView cancels them all.
     */
    private Handler handler = new Handler();
    private GuideManager guideManager;
    /**
     * Subscription of the follow-guide countdown; disposeCountdown ends it when the guide closes
     * early or the countdown fails.
     */
    private Disposable intervalDisposable;
    private LinkGuideView linkGuideView;
    /**
     * Created on demand by either the PK summary observer or the PK start event, whichever comes
     * first, and then reused for later PK rounds.
     */
    private LivingShowPkProgressFragment pkProgressFragment;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private ShowUserInfoViewModel userInfoViewModel;
    private LivingRoomPublicGreenUserInfoDetailDialog userInfoDialog;
    private FansViewModel fansViewModel;
    /**
     * Reassigned on every scheduleChangeRoomGuide call; earlier posts stay queued on the handler,
     * and the preference check inside the runnable keeps the dialog to a single showing.
     */
    private Runnable changeRoomGuideRunnable;
    private Runnable followPromptRunnable;
    /**
     * Rank from the latest star-rank load; passed to LivingStarRankDialog and may still be null if
     * no rank has loaded.
     */
    private StarRanking starRanking;
    private LivingShowTopViewModel topViewModel;
    /**
     * Countdown for the share reminder; restarted on each room bind and cancelled in
     * onDestroyView.
     */
    private CountDownTimer shareRemindTimer;
    private ShareGuideTimeConfig shareGuideConfig;
    private QuickChatAdapter quickChatAdapter;
    /**
     * Posted on the handler by the quick-chat event so suggestions clear themselves after the
     * server-given number of seconds.
     */
    private Runnable quickChatClearTask;

    /**
     * Sets an empty Bundle so getArguments is non-null; initViewsAndEvents then reads the "from"
     * key with an empty-string default.
     */
    public static LivingShowInfoFragment newInstance() {

        Bundle args = new Bundle();

        LivingShowInfoFragment fragment = new LivingShowInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reached only from TopViewFollowGuideObserver when the relation says the user does not
     * follow; builds a highlight guide around the follow panel of the top bar. It proceeds only
     * when the activity check returns false and the follow-guide flag in SpConfig is unset.
     */
    private void showTopViewFollowGuide() {
        LogManager.d(TAG, "showTopViewFollowGuide==>call");
        if (null != mTopView && !CommonViewUtil.isValidActivity(getActivity()) && !SpConfig.isFollowGuideShown()) {
            // Init and Show the follow-guide-view.
            if (null != follow_guide_view_stub) {
                // Inflate and show the guide container once; clearing the stub reference makes
                // later calls skip this block instead of inflating again.
                followGuideView = follow_guide_view_stub.inflate();
                followGuideView.setVisibility(View.VISIBLE);
                follow_guide_view_stub = null;
            }

            FragmentActivity activity = getActivity();
            // The follow panel inside the top bar is the highlighted target of the guide.
            RelativeLayout source = (RelativeLayout) mTopView.findViewById(R.id.ll_follow_panel);
            GuideBuilder builder = new GuideBuilder();
            // Transparent overlay with no corner or padding on the highlight; autoDismiss lets a
            // touch close the guide, which then runs onDismiss.
            builder
                    .setTargetView(source)
                    .setAlpha(0)
                    .setHighTargetCorner(0)
                    .setHighTargetPaddingTop(0)
                    .setHighTargetPaddingBottom(0)
                    .setOverlayTarget(false)
                    .setOutsideTouchable(false)
                    .setAutoDismiss(true);
            builder.addComponent(new ShowFollowArrowComponent());
            builder.addComponent(new ShowFollowBodyComponent());
            builder.setOnVisibilityChangedListener(
                    new GuideBuilder.OnVisibilityChangedListener() {
                        @Override
                        public void onShown() {
                            // Tracks the impression and starts the 3-second countdown that closes
                            // the guide without user input.
                            DataTrackerManager.getInstance().onEvent(LivingConstant.FOLLOW_GUIDE_SHOW, null);
                            startGuideCountdown(GUIDE_DELAY_SECONDS);
                        }

                        @Override
                        public void onDismiss(int event) {
                            // Records that the guide has been shown under show_follow_guide_record
                            // / show_follow_guide, then hides the inflated container.
                            SharedPreferenceManager.WriteBooleanPreferences("show_follow_guide_record", "show_follow_guide", true);
                            if (null != followGuideView) {
                                followGuideView.setVisibility(View.GONE);
                                follow_guide_view_stub = null;
                            }
                            // Stops the countdown when the guide closes by touch, so the countdown
                            // does not call dismiss again afterwards.
                            disposeCountdown();
                        }
                    });

            guideManager = builder.createGuide();
            // Window-location checking is turned off before the guide is shown on the activity.
            guideManager.setShouldCheckLocInWindow(false);
            guideManager.show(activity);
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // The vertical-report observer is registered only when the fragment first becomes visible
        // to the user, not in initViewsAndEvents.
        observeVerticalReport();
    }

    /**
     * On each positive value from show_living_show_room_vertical_report, captures the current
     * video frame and posts the Bitmap to show_living_show_vertical_capture_frame. The capture
     * route depends on the changePlayer channel: value 1 uses VideoCaptureUtil, any other value
     * uses LivingMediaSessionManager.
     */
    private void observeVerticalReport() {
        NiMoMessageBus.getInstance().with("show_living_show_room_vertical_report", Integer.class).observe(this, new android.arch.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer > 0) {
                    LogManager.d(TAG, "SHOW_LIVING_SHOW_ROOM_VERTICAL_REPORT_event-call integer.intValue()=%d", integer.intValue());
                    Integer changePlayer = NiMoMessageBus.getInstance().with("changePlayer", Integer.class).getValue();
                    // changePlayer equal to 1 selects the link-player route: post
                    // LinkFragmentEvent 118 and register a frame callback; any exception here is
                    // printed and swallowed.
                    if (changePlayer != null && changePlayer == 1) {
                        try {
                            EventBusManager.post(new LinkFragmentEvent<>(118));
                            VideoCaptureUtil.getInstance().setFrameCallback(new VideoCaptureUtil.CaptureVideoFrame() {
                                @Override
                                public void onFrameCaptured(Bitmap bitmap) {
                                    LogManager.i(TAG, "声网onCaptureFrame bitmap=%b", bitmap != null);
                                    if (bitmap != null) {
                                        NiMoMessageBus.getInstance().with("show_living_show_vertical_capture_frame", Bitmap.class).postValue(bitmap);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Other route: size the capture from the default display; in portrait the
                        // height is recomputed from the width.
                        WindowManager wm = (WindowManager) NiMoApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
                        //宽高
                        int height = wm.getDefaultDisplay().getHeight();
                        int width = wm.getDefaultDisplay().getWidth();

                        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                            //竖屏（16/9 *width）
                            height = width * 9 / 16;
                        }
                        LivingMediaSessionManager.getInstance().captureFrame(width, height, new NiMoCaptureFrameCallback() {
                            @Override
                            public void onCaptureFrame(Bitmap bitmap) {
                                LogManager.i(TAG, "onCaptureFrame bitmap=%b", bitmap != null);
                                // Only this route skips a recycled bitmap; the other route checks
                                // only for null.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    NiMoMessageBus.getInstance().with("show_living_show_vertical_capture_frame", Bitmap.class).postValue(bitmap);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return mInfoRootContainer;
    }

    /**
     * Wires the whole fragment; order matters. The activity-scoped view models are fetched before
     * the observe helpers, because those helpers dereference userInfoViewModel and
     * roomInfoViewModel. The room-info observer is registered after initChildFragments and the
     * like proxy exist, because it uses both.
     */
    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // fromSource stays null when there are no arguments, but newInstance always supplies a
            // Bundle, so here it becomes "" at worst.
            fromSource = bundle.getString("from", "");
        }
        CommonUtil.setLayoutDirection(mTopView, true);
        CommonUtil.setLayoutDirection(mBottomInfoPanel, true);

        // The top view model is scoped to this fragment, while the fans, user-info and room-info
        // models are shared through the activity with sibling fragments.
        topViewModel = ViewModelProviders.of(this).get(LivingShowTopViewModel.class);

        giftBannerEffectView.setRoomType(2);
        //Room info viewmodel
        FragmentActivity activity = getActivity();
        if (activity != null) {
            fansViewModel = ViewModelProviders.of(activity).get(FansViewModel.class);
            userInfoViewModel = ViewModelProviders.of(activity).get(ShowUserInfoViewModel.class);
            roomInfoViewModel = ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class);
        }

        lazyLoadWorker = new LazyLoadWorker();

        // roomBean is still null at this point, so initGiftPanel does nothing yet; openGiftPanel
        // builds the panel later once a room is bound.
        initGiftPanel();
        observePkSummary();
        observeRoomManager();
        observeUserBarrageInfo();
        observeModuleResults();
        initBattleObserver();

        // Any value on this channel, including null, re-sends the current room info to H5 pages as
        // business message 2000.
        NiMoMessageBus.getInstance().with("show_pk_change_giftpub_location", Integer.class).observe(this, new android.arch.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer status) {
                EventBusManager.post(new H5BusinessMsgBean<>(2000, H5InfoUtil.getRoomInfo()));
            }
        });

        // 添加关注按钮事件
        show_pk_follow_view.setCallback(new NiMoShowPkFollowView.Callback() {
            @Override
            protected void onFollowClick(View view) {
                trackStarshowFollow();
                if (UserMgr.getInstance().isLoggedIn()) {
                    followPkPresenter();
                } else {
                    ToastUtil.showShort(R.string.login_first);
                    Bundle bundle = new Bundle();
                    bundle.putInt("bussiness_type", 2);
                    bundle.putString("from", "starshow");
                    LoginActivity.startForResult(getActivity(), 1, bundle);
                }
            }
        });

        // 处理顶部状态栏高度适配
        mTopView.setPadding(
                (int) getResources().getDimension(R.dimen.dp12), (int) getResources().getDimension(R.dimen.dp11) + StatusBarUtil.getStatusBarHeight(NiMoApplication.getContext()),
                (int) getResources().getDimension(R.dimen.dp12), 0);

        mTopView.setCallback(new NiMoShowTopView.Callback() {
            @Override
            protected void onViewerItemClick(View view, RoomListUserInfo info) {
                trackPersonalClick();
                showAnchorInfoDialog(info.lUserId, "from_show_top_audience", false);
            }

            @Override
            protected void onViewerCountClick(View view) {
                showRankDialog(0);
                DataTrackerManager.getInstance().onEvent("starshow_viewerlist_click", null);
            }

            // Ignored until a room is bound; each tap also queues another change-room guide check
            // 30 s later, then opens the anchor card.
            @Override
            protected void onFollowPanelClick(View view) {
                if (roomBean == null) {
                    return;
                }
                scheduleChangeRoomGuide();
                showAnchorInfoDialog(roomBean.getAnchorId(), "from_living_show_anchor", true);
            }

            @Override
            protected void onFollowAnchorClick(View view) {
                if (UserMgr.getInstance().isLoggedIn()) {
                    trackFollowClick(false);
                    followRoomAnchor();

                    if ("banner".equals(fromSource) && LivingRoomManager.getInstance().getListPosition() >= 0) {
                        Map<String, String> values = new HashMap<>();
                        values.put("position", "" + LivingRoomManager.getInstance().getListPosition());
                        DataTrackerManager.getInstance()
                                .onEvent("usr/click/follow_frombanner", values);
                    } else if ("home_recommend_lives".equals(fromSource) && LivingRoomManager.getInstance().getListPosition() >= 0) {
                        Map<String, String> values = new HashMap<>();
                        values.put("position", "" + LivingRoomManager.getInstance().getListPosition());
                        values.put("streameruid", "" + LivingRoomManager.getInstance().getStreamerUid());
                        DataTrackerManager.getInstance()
                                .onEvent("usr/click/follow_fromhot", values);
                    } else if ("game_lives_lists".equals(fromSource) && LivingRoomManager.getInstance().getListPosition() >= 0) {
                        Map<String, String> values = new HashMap<>();
                        values.put("position", "" + LivingRoomManager.getInstance().getListPosition());
                        DataTrackerManager.getInstance()
                                .onEvent("usr/click/follow_fromrecommend_games", values);
                    } else if ("home_category_lives".equals(fromSource) && LivingRoomManager.getInstance().getListPosition() >= 0) {
                        Map<String, String> values = new HashMap<>();
                        values.put("position", "" + LivingRoomManager.getInstance().getListPosition());
                        values.put("streameruid", "" + LivingRoomManager.getInstance().getStreamerUid());
                        values.put("countryid", RegionHelper.getInstance().getCountryId());
                        values.put("gameid", "" + LivingRoomManager.getInstance().getGameId());
                        DataTrackerManager.getInstance()
                                .onEvent("usr/click/follow_from_homecatagory", values);
                    }
                } else {
                    ToastUtil.showShort(R.string.login_first);
                    Bundle bundle = new Bundle();
                    bundle.putInt("bussiness_type", 2);
                    bundle.putString("from", "starshow");
                    LoginActivity.startForResult(getActivity(), 1, bundle);
                }
            }

            @Override
            protected void onCoinPanelClick(View view) {
                showRankDialog(1);
                DataTrackerManager.getInstance().onEvent("starshow_ranking_click", null);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("way", "starshow");
                DataTrackerManager.getInstance().onEvent("live_rank_enter", hashMap);
            }

            @Override
            protected void onJoinFansClick(View view) {
                showJoinFansDialog();

            }

            @Override
            protected void onStarRankClick() {
                showStarRankDialog();
            }
        });

        topViewAnimationHelper = new NiMoTopViewAnimationHelper(getActivity(), mTopView);

        initChildFragments();
        likeProxy = new NiMoLikeProxy(mHearLikeView);

        // Main room-switch path, run for every room-info emission: rebind the top bar, reset
        // per-room state, reload room data and restart the follow and share timers.
        roomInfoViewModel.roomInfo.observe(this, roomInfo -> {
            if (null == roomInfo) {
                return;
            }
            // Any positive playback value counts as a replay.
            boolean isPlayBack = roomInfo.isPlayback() > 0 ? true : false;

            // The chat room is added if missing; otherwise it is shown for live rooms and hidden
            // during playback.
            BaseFragment chatRoom = findFragmentByTag(LivingShowChatRoomFragment.class.getName());
            if (null == chatRoom) {
                addFragmentOfClass(R.id.chat_room_panel, LivingShowChatRoomFragment.class, LivingShowChatRoomFragment.class.getName());
            } else {
                showOrHideFragment(chatRoom, LivingShowChatRoomFragment.class.getName(), !isPlayBack);
            }
            mTopView.setReplayStatus(isPlayBack);

            roomBean = roomInfo;
            // A logged-out viewer is always shown as not following, whatever the room info says.
            if (!UserMgr.getInstance().isLoggedIn()) {
                roomBean.setFollow(false);
            }
            mTopView.bindRoom(roomBean != null ? roomBean : new RoomBean());

            // Follow-panel visibility and the replay redirect are refreshed only when the room
            // info asks for a full refresh.
            if (roomInfo.isShouldRefreshAll()) {
                updatePkFollowVisibility();
                checkFollowRelation(roomInfo);
            }

            // Any PK countdown animation from the previous room is cancelled and hidden.
            if (ten_seconds_cd.isAnimating()) {
                ten_seconds_cd.cancelAnimation();
            }
            ten_seconds_cd.setVisibility(View.GONE);

            // The first task clears the previous room's rank text, viewers, star rank and battle
            // entry, and starts loading the gift list. The second task requests this room's
            // totals, audience, follow data, star rank (type 2) and battle info.
            lazyLoadWorker.execute(() -> {
                topViewModel.resetRankText();
                clearTopViewInfo();
                clearTopViewRank();
                // Setting the battle value to null makes the battle observer hide the activity web
                // container.
                battleViewModel.getBattleLiveData().setValue(null);
                GiftDataListManager.getInstance().loadGiftList(roomInfo);
            }, () -> {
                topViewModel.loadRankTotal(roomInfo.getId(), roomInfo.getAnchorId());
                observeRoomData(roomInfo);
                likeProxy.bindRoom(roomInfo.getId(), roomInfo.getAnchorId());

                loadStarRank(2);

                // Normally already set by initBattleObserver; fetched again here only if still
                // null.
                if (null == battleViewModel) {
                    battleViewModel = ViewModelProviders.of(getActivity()).get(BattleViewModel.class);
                }
                battleViewModel.switchBattle(
                        roomInfo.getAnchorId(),
                        roomInfo.getId(),
                        roomInfo.getRoomType(),
                        roomInfo.getAnchorCountryCode(),
                        roomInfo.getRoomSort(),
                        roomInfo.getBusinessType());
            });
            // The PK panel from the previous room is hidden; a new summary or PK start event shows
            // it again.
            if (pkProgressFragment != null) {
                pkProgressFragment.hidePkView();
            }
            // Each room restarts the 3-minute follow prompt, re-checks the room-manager status,
            // closes the gift panel and restarts the share reminder.
            scheduleFollowGuide();
            queryUserRelation(roomInfo.getId());

            hideGiftPanel();
            scheduleShareRemind();
        });

        // Replaces roomBean with the given room without rebinding the top bar; follow visibility
        // and the replay check are refreshed only when a full refresh is requested.
        NiMoMessageBus.getInstance().with("show_room_isplay_change", RoomBean.class).observe(this, new android.arch.lifecycle.Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean r) {
                if (r != null) {
                    roomBean = r;
                    if (roomBean.isShouldRefreshAll()) {
                        updatePkFollowVisibility();
                        checkFollowRelation(roomBean);
                    }
                }
            }
        });

        // Observed with this fragment as owner, replacing an observer from an earlier view; the
        // guard still checks that the fragment is added.
        fansViewModel.badgeList.removeObservers(this);
        fansViewModel.badgeList.observe(this, (BadgeListRsp rsp) -> {
            LogManager.d(TAG, "barrageColorsRsp============");
            if (!isAdded() || mTopView == null || fansViewModel == null) {
                return;
            }

            // Only a code-200 response with data changes the button; a badge status of 0 shows the
            // join-fans entry and any other status hides it.
            if (null != rsp && rsp.data != null && rsp.code == 200) {
                mTopView.setJoinFansVisible(rsp.data.currentRoomBadgeStatus == 0);
            }
        });

        // Only positive user ids open the card, tagged as coming from the rank list.
        NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).observe(this, uid -> {
                    if (uid > 0) {
                        showAnchorInfoDialog(uid, "from_show_rank", false);
                    }
                }
        );

        NiMoMessageBus.getInstance().with("show_public_screen_user_info_dialog", Long.class).observe(
                this, (Long anchorId) -> {
                    // Null and non-positive ids are ignored; otherwise the user info is requested
                    // and the dialog opens from observeUserBarrageInfo once it arrives.
                    if (null != anchorId && anchorId > 0L) {
                        fetchRoomUserInfo(anchorId);
                    }
                }
        );

        NiMoMessageBus.getInstance().with("show_user_rank", Integer.class).observe(
                this, (Integer type) -> {
                    // The posted value is ignored; tab 1 of the rank dialog always opens.
                    showRankDialog(1);
                }
        );

        NiMoMessageBus.getInstance().with("show_keyboard_showing", Boolean.class).observe(this, (Boolean showing) -> {
            if (showing != null) {
                // The flag is stored so quick-chat updates arriving while the keyboard is open
                // stay hidden; the top bar is hidden for the same time.
                keyboardShowing = showing;
                mRecyclerViewQuickChat.setVisibility(showing ? View.GONE : View.VISIBLE);
                mTopView.setVisibility(showing ? View.GONE : View.VISIBLE);
            }
        });

        NiMoMessageBus.getInstance().with("updateWebFollowList", FollowFromWebEvent.class).observe(this, (FollowFromWebEvent event) -> {
            if(null != event){
                // Only value 1 is handled. A missing anchor id returns, and an id that fails to
                // parse leaves anchorId at 0; the relation is re-queried only when the id equals
                // the current anchor and the user is logged in.
                if (event.getValue() == 1) {
                    if (TextUtils.isEmpty(event.getAnchorId())) {
                        return;
                    }
                    long anchorId = 0;
                    try {
                        anchorId = Long.parseLong(event.getAnchorId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boolean needRefresh = mTopView != null && roomBean != null && roomBean.getAnchorId() == anchorId && UserMgr.getInstance().isLoggedIn();
                    if (needRefresh) {
                        observeFollowRelation(roomBean);
                    }
                }
            }
        });

        // Sticky, so the last posted size is applied as soon as the observer registers. Example at
        // density 1 with screen width 360 and ratio 0.5625: videoLength = 202.5, anchorSize =
        // (int) 318.5 = 318, so the PK panel's topMargin = 318 - 80 = 238.
        NiMoMessageBus.getInstance().with("videoSizeChange", Boolean.class).observeSticky(this, changed -> {
            float mRatio = LivingUtils.getVideoRatio();
            // A ratio of 0 or less leaves the layout untouched.
            if (mRatio > 0) {
                float videoLength = CommonUtil.getScreenWidth(NiMoApplication.getContext()) * mRatio;
                int anchorSize = (int) (videoLength + getContext().getResources().getDimension(R.dimen.dp116));

                int toolSize = (int) getContext().getResources().getDimension(R.dimen.dp80);
                int finalLen = (int) getContext().getResources().getDimension(R.dimen.dp154);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, finalLen);
                params.topMargin = anchorSize - toolSize;
                anchor_pk_panel.setLayoutParams(params);

                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ten_seconds_cd.getLayoutParams();
                // Centres the countdown view on the video. With the same example: (202.5 - 66) / 2
                // + 116 = 184.25, so topMargin becomes 184.
                int textHeight = (int) ((videoLength - getContext().getResources().getDimension(R.dimen.dp66)) / 2
                        + getContext().getResources().getDimension(R.dimen.dp116));
                linearParams.topMargin = textHeight;
                ten_seconds_cd.setLayoutParams(linearParams);
                updateChatRoomHeight();
                updatePkFollowVisibility();
            }
        });

        NiMoMessageBus.getInstance().with("pkVideoClickDetail", Integer.class).observe(this, position -> {
            // Only position 1, the right-hand video, opens a card, and the Lock.tryLock(1500L)
            // call gates repeated taps.
            if (null != position && position == 1 && Lock.tryLock(1500L)) {
                trackPkLiveClick();
                showAnchorDetailDialog(LivingShowLinkManager.getInstance().getRightPresenter());
            }
        });

        NiMoMessageBus.getInstance().with("showTop3Click", Integer.class).observe(this, position -> {
            PresenterInfo presenterInfo = null;
            boolean left = false;
            // 1 selects the left presenter and 2 the right one; any other position opens nothing
            // but is still tracked.
            if (position == 1) {
                presenterInfo = LivingShowLinkManager.getInstance().getLeftPresenter();
                left = true;
            } else if (position == 2) {
                presenterInfo = LivingShowLinkManager.getInstance().getRightPresenter();
            }
            if (null != presenterInfo) {
                showRoomRankDialog(left, presenterInfo.lPresenterId, presenterInfo.getSImageUrl());
            }
            DataTrackerManager.getInstance().onEvent("pk_ranking_click", null);
        });
        NiMoMessageBus.getInstance().with("showAnchorLinkStatus", Integer.class).observe(this, linkStatus -> {
            // Status 2 sets the link manager to status 1. With changePlayer equal to 1 the link
            // player is switched off and changePlayer is reset to 0; otherwise the right
            // presenter's follow state and name fill the PK follow view. Any other status resets
            // the link status to 0.
            if (linkStatus == 2) {
                LivingShowLinkManager.getInstance().setLinkStatus(1);
                Integer changePlayer = NiMoMessageBus.getInstance().with("changePlayer", Integer.class).getValue();
                if (changePlayer != null && changePlayer == 1) {
                    //change player
                    roomInfoViewModel.setLinkPlayer(false);
                    NiMoMessageBus.getInstance().with("changePlayer", Integer.class).postValue(0);
                } else {
                    PresenterInfo presenterInfo = LivingShowLinkManager.getInstance().getRightPresenter();
                    if (presenterInfo != null) {
                        observePkFollow(presenterInfo.lPresenterId);
                        show_pk_follow_view.setAnchorName(presenterInfo.sName);
                    }
                    updatePkFollowVisibility();
                }
            } else {
                LivingShowLinkManager.getInstance().setLinkStatus(0);
                updatePkFollowVisibility();
            }
        });

        txt_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping go does nothing for a logged-out user; otherwise it jumps to the anchor
                // app and tracks the click with the user id.
                if (UserMgr.getInstance().isLoggedIn()) {
                    AnchorAppJumpUtil.jumpToAnchorApp();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("uid", "" + UserMgr.getInstance().getUdbUserId());
                    DataTrackerManager.getInstance().onEvent("starroom_postsuccess_go_click", params);
                }
            }
        });

        NiMoMessageBus.getInstance().with("messagebus_upload_video_finish", Boolean.class).observe(this, success -> {
            // Null results and invalid states are dropped before anything is shown or tracked.
            if (!CommonViewUtil.isValidActivity(getActivity()) || !isAdded() || success == null) {
                return;
            }

            // While resumed the result bar is shown at once and hidden after the tips delay.
            // Otherwise success is stored as 1 and failure as 2 for onResume. Tracking runs in
            // both cases.
            if (isResumed) {
                if (success) {
                    llt_top_tips.setBackgroundColor(ResourceUtils.getColor(R.color.color_54bd81));
                    txt_tips.setText(ResourceUtils.getString(R.string.app_clip_publishsuccess));
                    txt_go.setVisibility(View.VISIBLE);
                    llt_top_tips.setVisibility(View.VISIBLE);
                    imv_ic_result.setImageDrawable(getResources().getDrawable(R.drawable.ic_success));
                    hideTipsDelayed();
                } else {
                    llt_top_tips.setBackgroundColor(ResourceUtils.getColor(R.color.color_fffa5848));
                    txt_tips.setText(ResourceUtils.getString(R.string.app_clip_publishfail));
                    txt_go.setVisibility(View.GONE);
                    llt_top_tips.setVisibility(View.VISIBLE);
                    imv_ic_result.setImageDrawable(getResources().getDrawable(R.drawable.ic_failed));
                    hideTipsDelayed();
                }
                pendingPublishStatus = 0;
            } else {
                pendingPublishStatus = success ? 1 : 2;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("status", success ? "success" : "fail");
            DataTrackerManager.getInstance().onEvent("starroom_clip_publish_status", params);
        });

        NiMoMessageBus.getInstance().with("show_login_status_change", Integer.class).observe(this, status -> {
            // Status 1 with a bound room marks the anchor followed and republishes the follow
            // status with type 1 on show_follow_status_change.
            if (status == 1 && roomBean != null) {
                roomBean.setFollow(true);
                mTopView.setFollowVisible(true);
                NiMoMessageBus.getInstance().with("show_follow_status_change", LivingFollowStatusEvent.class).setValue(
                        new LivingFollowStatusEvent(roomBean.isFollow(), roomBean.getAnchorId(), 1));

            }
        });

        // The observer is registered only while the empty-mic guide flag is unset; the flag is
        // read again inside because it may be set after registration.
        if (!SharedPreferenceManager.ReadBooleanPreferences("living_preference", "link_empty_mic_guide", false)) {
            NiMoMessageBus.getInstance().with("messagebus_empty_mic_link_guide", Integer[].class).observe(this, (Integer[] pos) -> {
                if (CommonViewUtil.isValidActivity(getActivity()) || mInfoRootContainer == null)
                    return;
                boolean empty = SharedPreferenceManager.ReadBooleanPreferences("living_preference", "link_empty_mic_guide", false);
                // pos must hold at least two values, used as the x and y passed to showAt.
                if (!empty && null != pos && pos.length > 1) {
                    linkGuideView = new LinkGuideView(getContext());
                    linkGuideView.showAt(mInfoRootContainer, pos[0], pos[1]);
                }
            });
        }

        NiMoMessageBus.getInstance().with("open_gift_dialog", Integer.class).observe(this, tab -> {
            // Tabs above 1 open that tab; 1 and below, for example 1, open tab 0 through
            // openGiftPanelDefault.
            if (tab > 1) {
                openGiftPanel(false, tab);
            } else {
                openGiftPanelDefault(false);
            }
        });

        NiMoMessageBus.getInstance().with("messagebus_show_gift_package", Boolean.class).observe(this, open -> {
            // Only an explicit true opens the panel, with first set to true.
            if (open != null && open)
                openGiftPanelDefault(true);
        });

        topViewModel.getRankTotal().observe(this, totalRank -> mTopView.setRankTotal(totalRank));
        // On first entry the change-room guide is queued once; it also re-checks the flag when it
        // fires.
        if (!SharedPreferenceManager.ReadBooleanPreferences("living_preference", "show_change_room_guide", false)) {
            scheduleChangeRoomGuide();
        }

        NiMoMessageBus.getInstance().with("show_gift_treasure", Integer.class).observe(
                this, (Integer force) -> {
                    // 1 closes the gift panel and opens the treasure dialog; any other value opens
                    // the gift panel on tab 0.
                    if (force == 1) {
                        hideGiftPanel();
                        final GiftTreasureDialog treasureDialog = new GiftTreasureDialog();
                        treasureDialog.show(getCompatFragmentManager(), "GiftTreasureDialog");
                    } else {
                        openGiftPanelDefault(false);
                    }
                }
        );

        NiMoMessageBus.getInstance().with("show_follow_repeat", Boolean.class).observe(this, isFollow -> {
            // A true value reloads audience and follow data for the current room.
            if (isFollow) {
                observeRoomData(roomBean);
            }
        });

        NiMoMessageBus.getInstance().with("lucky_gifit_web", Integer.class).observe(this, type -> {
            if (type != null && roomBean != null) {
                // The lucky-gift page receives anchor id, room id and the room's lcid as query
                // parameters and opens in a web dialog.
                String luckyGiftUrl = Constant.LUCKY_GIFIT_URL + "?_anchorId=" + roomBean.getAnchorId() + "&_roomId=" + roomBean.getId() + "&_anchorLang=" + roomBean.getLcid();
                LivingWebViewDialogManager.getInstance().showWebDialog(getCompatFragmentManager(), luckyGiftUrl, "bottom_of_player_lucky_fragment");
            }
        });

        quickChatAdapter = new QuickChatAdapter(getActivity());
        quickChatAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View itemView, String data, int position) {
                // Each tap sends the chosen phrase to the current room; for logged-in users the
                // suggestion row is then cleared through the message bus.
                ViewModelProviders.of(getActivity()).get(BarrageViewModel.class)
                        .sendQuickChat(getContext(), data, roomBean.getId());
                if (UserMgr.getInstance().isLoggedIn()) {
                    NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).setValue(null);
                }
            }
        });
        mRecyclerViewQuickChat.setAdapter(quickChatAdapter);
        mRecyclerViewQuickChat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Clearing goes through the same channel, so the observer below does the hiding and index
        // reset.
        quickChatClearTask = new Runnable() {
            @Override
            public void run() {
                if (mRecyclerViewQuickChat != null && quickChatAdapter != null) {
                    NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).setValue(null);
                }
            }
        };
        // A non-empty list fills the row, shown only if the keyboard is closed. Null or empty
        // clears the row, hides it and resets the QuickChatManager index to Integer.MIN_VALUE.
        NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).observe(this, (ArrayList bean) -> {
            if (bean != null && !bean.isEmpty()) {
                quickChatAdapter.setItems(bean);
                mRecyclerViewQuickChat.setVisibility(keyboardShowing ? View.GONE : View.VISIBLE);
            } else {
                quickChatAdapter.clearItems();
                mRecyclerViewQuickChat.setVisibility(View.GONE);
                QuickChatManager.getInstance().setCurrentIndex(Integer.MIN_VALUE);
            }
        });

        NiMoMessageBus.getInstance().with("messagebus_get_link_push_success", Integer.class).observe(this, isNotice -> {
            // Only value 1 opens the basic input bar, and only while an activity is attached.
            if (null != isNotice && 1 == isNotice) {

                LogManager.wi(TAG, "SHOW_LIVING_SHOW_CHANGE_PLAYER:  integer:" + isNotice);
                if (getActivity() != null) {
                    LivingInputBarManager.getInstance().showInputBarDialogBasic(
                            getCompatFragmentManager(), getActivity().getSupportFragmentManager());
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubscribeResult(JoinFansEvent e) {
        showJoinFansDialog();
    }

    private void showJoinFansDialog() {
        // Nothing shows if the fragment is finishing, detached, or the activity check returns
        // true; the dialog is opened with from 3.
        if (isFinishing() || !isAdded() || CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        JoinFansGroupDialog dialog = JoinFansGroupDialog.newInstance("");
        dialog.setFrom(3);
        showDialogFragment(dialog, "JoinFansGroupDialog");
    }

    /**
     * Does nothing until a room is bound; the response arrives on userInfoViewModel.userInfo and
     * is shown by observeUserBarrageInfo.
     */
    private void fetchRoomUserInfo(@NotNull Long anchorId) {
        if (roomBean == null) {
            return;
        }
        userInfoViewModel.requestUserInfo(anchorId, roomBean.getId());
    }

    /**
     * The delay comes from ShareGuideTimeConfig in minutes, for example 5 gives 5 * 60 * 1000 =
     * 300000 ms; without a config the default is 12 * 60 * 1000 = 720000 ms.
     */
    private void scheduleShareRemind() {
        if (ShareRemindGuide.shouldRemind()) {
            shareGuideConfig = SwitchManager.getInstance().getConfig(ShareGuideTimeConfig.class);
            if (shareGuideConfig != null) {
                startShareRemindTimer((long) (shareGuideConfig.getTime() * 60.0 * 1000.0));
            } else {
                startShareRemindTimer(12 * 60 * 1000L);
            }
        }
    }

    /**
     * Cancels any running timer first, so only one reminder is pending. The tick callback is
     * empty; only onFinish posts true on showShareRemind.
     */
    private void startShareRemindTimer(long timerInterval) {
        if (shareRemindTimer != null) {
            shareRemindTimer.cancel();
        }
        shareRemindTimer = new CountDownTimer(timerInterval, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                NiMoMessageBus.getInstance().with("showShareRemind", Boolean.class).setValue(true);
            }
        };
        shareRemindTimer.start();
    }

    /**
     * Stores the activity-scoped battle model and, in right-to-left layouts, aligns the activity
     * web container to the parent end.
     */
    private void initBattleObserver() {
        battleViewModel = ViewModelProviders.of(getActivity()).get(BattleViewModel.class);
        if (CommonUtil.isLayoutRTL()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fltActivityWeb.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            }
        }
        // A non-null battle shows its link page; null, as set at every room switch, hides the
        // container.
        battleViewModel.getBattleLiveData().observe(this, battleBean -> {
            if (battleBean != null) {
                String battleUrl = battleBean.getLinkUrl();
                showActivityWeb(battleUrl);
            } else {
                fltActivityWeb.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A new web fragment replaces any previous one under the same tag. Its dialog and gift
     * callbacks route to the resource dialog and to openGiftPanel with the requested tab.
     */
    private void showActivityWeb(String battleUrl) {

        ActivityWebFragment activityWebFragment = ActivityWebFragment.newInstance();
        activityWebFragment.setOpenDialogListener(new ActivityWebFragment.IOpenDialog() {
            @Override
            public void openDialog(String url) {
                showResourceDialog(url);
            }

            @Override
            public void onGiftSelected(int type) {
                openGiftPanel(false, type);
            }
        });
        activityWebFragment.disableRtl();
        activityWebFragment.setUrl(battleUrl);
        replaceFragment(R.id.flt_activity_web, activityWebFragment, "ActivityWebFragment");
        fltActivityWeb.setVisibility(View.VISIBLE);
    }

    //ResourceDialogFragment
    private void showResourceDialog(String url) {
        // Returns when the activity check reports true; the dialog shows only if
        // shouldExecuteFragmentActions allows it.
        if (CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        ResourceDialogFragment resourceDialogFragment = ResourceDialogFragment.newInstance(false, url, true);
        if (resourceDialogFragment.shouldExecuteFragmentActions(getActivity())) {
            resourceDialogFragment.show(getChildFragmentManager(), ResourceDialogFragment.class.getName());
        }

    }

    /**
     * Only replays are handled: when the "replay" A/B switch is 1, the user page URL with the room
     * id is opened in the web browser activity.
     */
    private void checkFollowRelation(@NonNull RoomBean roomInfo) {
        if (roomInfo.isPlayback() > 0) {
            if (ABTestManager.getInstance().getSwitchValue("replay") == 1) {
                if (CommonViewUtil.isValidActivity(getActivity())) {
                    return;
                }
                WebBrowserActivity.launch(getContext(), Constant.USER_PAGER_ANCHOR_URL + roomInfo.getId(), "");
            }
        }
    }

    private void updatePkFollowVisibility() {
        // The PK follow button shows only during link status 1 or 2 and publish state 3; every
        // other combination hides it.
        if ((LivingShowLinkManager.getInstance().getLinkStatus() == 1 || LivingShowLinkManager.getInstance().getLinkStatus() == 2)
                && LivingMediaSessionManager.getInstance().getPublishState() == 3) {
            show_pk_follow_view.setVisibility(View.VISIBLE);
        } else {
            show_pk_follow_view.setVisibility(View.GONE);
        }
    }

    private void initGiftPanel() {
        // Builds the panel at most once and only after a room is bound; later calls return without
        // change.
        if (giftPanelFragment == null && roomBean != null) {
            giftPanelFragment = GiftPanelFragment.newInstance(
                    roomBean.getId(), 2, false);
            giftPanelFragment.setGiftListener(new GiftPanelFragment.GiftListener() {
                @Override
                public void onPackageGiftSend(GiftItem gift, PackageBean.DataBean.PackageGiftInfosViewsBean packageList) {
                    // Package gifts send only when at least one sub-package exists; the first
                    // sub-package's business order id is used with count 1.
                    if (packageList.getSubPackageGiftViews().size() > 0) {
                        ViewModelProviders.of(getActivity()).get(GiftViewModel.class)
                                .sendGiftWithTag(getContext(), (RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue(), gift, 1,
                                        ((PackageBean.DataBean.PackageGiftInfosViewsBean.SubPackageGiftViewsBean) packageList.getSubPackageGiftViews().get(0)).getBusinessOrderId(), 1, false);
                    }
                }

                @Override
                public void onGiftSend(GiftItem item, int count) {
                    // Logged-out users are sent to login with REQUEST_CODE_LOGIN instead of
                    // sending.
                    if (!UserMgr.getInstance().isLoggedIn()) {//未登录
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "live_gift");
                        bundle.putInt("bussiness_type", 1);
                        LoginActivity.startFromFragment(LivingShowInfoFragment.this, REQUEST_CODE_LOGIN, bundle);
                    } else {
                        long now = System.currentTimeMillis();
                        FragmentActivity activity = getActivity();
                        // Drops sends within 50 ms of the last sent gift: with sends at 1000 ms
                        // and 1030 ms the second is dropped, while 1060 ms is sent because
                        // lastGiftClickTime stays at 1000.
                        if (now - lastGiftClickTime > 50 && !CommonViewUtil.isValidActivity(activity)) {
                            ViewModelProviders.of(activity).get(GiftViewModel.class)
                                    .sendGift(activity, (RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue(), item, count, false);
                            lastGiftClickTime = now;
                        }
                    }
                }

                @Override
                public void onPanelDismiss() {
                    hideGiftPanel();
                }
            });
        }
    }

    private void hideGiftPanel() {
        // Works only if the panel has been added. It hides the panel, makes the gift area
        // non-clickable, reports false on messagebus_gift_panel and disables the gift banner
        // helper.
        if (giftPanelFragment != null && giftPanelFragment.isAdded()) {
            giftPanelFragment.onButtonHidden();
            getFragmentManager().beginTransaction().hide(giftPanelFragment).commitAllowingStateLoss();

            giftPanel.setClickable(false);
            NiMoMessageBus.getInstance().with("messagebus_gift_panel", Boolean.class).setValue(false);
            GiftBannerHelper.getInstance().enabled = false;
        }
    }

    /**
     * Selects the tab first. An existing hidden panel is shown; a non-hidden one is added to the
     * gift area. Without a panel it is built, which needs a bound room. Only when a panel exists
     * is the opened state broadcast and tracked.
     */
    void openGiftPanel(boolean first, int tabType) {
        if (giftPanelFragment != null) {
            giftPanelFragment.selectPage(tabType);
            if (giftPanelFragment.isHidden()) {
                getFragmentManager().beginTransaction().show(giftPanelFragment).commitAllowingStateLoss();
            } else {
                addFragment(R.id.gift_area, giftPanelFragment, "GiftPanelFragment");
            }
        } else {
            initGiftPanel();
            if (giftPanelFragment != null) {
                giftPanelFragment.selectPage(tabType);
                addFragment(R.id.gift_area, giftPanelFragment, "GiftPanelFragment");
            }
        }

        if (giftPanelFragment != null) {
            giftPanelFragment.onPanelVisibilityChanged(first);
            trackGiftClick();

            giftPanel.setClickable(true);
            NiMoMessageBus.getInstance().with("messagebus_gift_panel", Boolean.class).setValue(true);
            GiftBannerHelper.getInstance().enabled = true;
        }
    }

    void openGiftPanelDefault(boolean first) {
        // Tab 0 is the default gift page.
        openGiftPanel(first, 0);
    }

    private void trackGiftClick() {
        HashMap<String, String> values = new HashMap<>();
        values.put("Login", UserMgr.getInstance().isLoggedIn() ? "login" : "not_login");
        // Landscape counts as full screen for the first event; the second event always reports
        // non_full.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            values.put("place", "mobile_fullscreen");
        } else {
            values.put("place", "mobile_halfscreen");
        }
        DataTrackerManager.getInstance().onEvent("room_gift_click", values);
        HashMap<String, String> params = new HashMap<>();
        params.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "nologin");
        params.put("screen", "non_full");
        params.put("way", "game");
        DataTrackerManager.getInstance().onEvent("live_gift_click", params);
    }

    private void queryUserRelation(long roomId) {
        // Despite the name, this asks whether the current user manages this room;
        // observeRoomManager stores the answer.
        userInfoViewModel.checkRoomManager(UserMgr.getInstance().getUdbUserId(), roomId);
    }

    private void observeRoomManager() {
        // Successful data updates the global room-manager flag; an error leaves the flag
        // unchanged.
        userInfoViewModel.roomManagerResult.observe(this, moduleCoreResult -> {
            if (moduleCoreResult.data != null) {
                boolean isRoomManager = moduleCoreResult.data.bIsManager;
                LivingRoomManager.getInstance().setRoomManager(isRoomManager);
            } else {
                Throwable error = moduleCoreResult.error;
            }
        });
    }

    private void loadStarRank(int anchorRankType) {
        // Skips loading when the fragment is unusable or no room is bound. Each call registers a
        // new observer on the shared star-rank LiveData.
        LivingStarRankViewModel starRankViewModel = ViewModelProviders.of(getActivity()).get(LivingStarRankViewModel.class);
        if (isFinishing() || !isAdded() || CommonViewUtil.isValidActivity(getActivity()) || roomBean == null) {
            return;
        }
        starRankViewModel.loadStarRank(roomBean.getAnchorId(), anchorRankType);
        starRankViewModel.getStarRankData().observe(this, rankData -> {
            // No data clears and hides the rank line; otherwise the rank is kept in starRanking
            // for the dialog and shown as highlighted text.
            if (null == rankData) {
                if (mTopView != null) {
                    mTopView.setStarRank(false, new SpannableString(""));
                }
                return;
            }

            starRanking = new StarRanking(rankData.getCountryCode(), rankData.getRankType(), rankData.getDays(), rankData.getRank(), anchorRankType);
            if (mTopView != null) {
                mTopView.setStarRank(true, buildRankText(starRanking));
            }
        });
    }

    private void clearTopViewRank() {
        if (null != mTopView) {
            mTopView.setStarRank(false, new SpannableString(""));
        }
    }

    /**
     * After 180 s, if the room is still not followed, registers TopViewFollowGuideObserver and
     * requests the relation; that observer marks the follow state or shows the guide.
     */
    private void scheduleFollowGuide() {
        // Clears only an earlier follow prompt; other pending runnables on the shared handler
        // are kept.
        if (followPromptRunnable != null) {
            handler.removeCallbacks(followPromptRunnable);
        }
        // Nothing is queued when the top bar is missing, the activity check returns true, or the
        // guide was already shown.
        if (null == mTopView || CommonViewUtil.isValidActivity(getActivity()) || SpConfig.isFollowGuideShown()) {
            return;
        }
        followPromptRunnable = new Runnable() {
            @Override
            public void run() {
                if (roomBean != null && !roomBean.isFollow()) {
                    userInfoViewModel.relationResult.observe(LivingShowInfoFragment.this, topViewFollowObserver);
                    userInfoViewModel.getRelation(roomBean.getAnchorId());
                }
            }
        };
        handler.postDelayed(followPromptRunnable, FOLLOW_PROMPT_DELAY_MS);
    }

    /**
     * Shows the change-room guide 30 * 1000 = 30000 ms later, and writes the flag right after
     * showing so it appears once.
     */
    private void scheduleChangeRoomGuide() {
        changeRoomGuideRunnable = new Runnable() {
            @Override
            public void run() {
                boolean guide = SharedPreferenceManager.ReadBooleanPreferences("living_preference", "show_change_room_guide", false);
                if (!guide) {
                    GuideAnimDialog guideAnimDialog = new GuideAnimDialog();
                    showDialogFragment(guideAnimDialog, GuideAnimDialog.class.getName());
                    SharedPreferenceManager.WriteBooleanPreferences("living_preference", "show_change_room_guide", true);
                }
            }
        };
        handler.postDelayed(changeRoomGuideRunnable, 30 * 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Replays a publish result that arrived while paused: 1 shows the success bar, 2 the
        // failure bar, then the pending state resets.
        if (pendingPublishStatus != 0) {
            if (pendingPublishStatus == 1) {
                llt_top_tips.setBackgroundColor(ResourceUtils.getColor(R.color.color_54bd81));
                txt_tips.setText(ResourceUtils.getString(R.string.app_clip_publishsuccess));
                txt_go.setVisibility(View.VISIBLE);
                llt_top_tips.setVisibility(View.VISIBLE);
                imv_ic_result.setImageDrawable(getResources().getDrawable(R.drawable.ic_success));
                hideTipsDelayed();
            } else {
                llt_top_tips.setBackgroundColor(ResourceUtils.getColor(R.color.color_fffa5848));
                txt_tips.setText(ResourceUtils.getString(R.string.app_clip_publishfail));
                txt_go.setVisibility(View.GONE);
                llt_top_tips.setVisibility(View.VISIBLE);
                imv_ic_result.setImageDrawable(getResources().getDrawable(R.drawable.ic_failed));
                hideTipsDelayed();
            }
            pendingPublishStatus = 0;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here until onResume, publish results are stored instead of shown.
        isResumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The empty-mic guide popup is dismissed when the fragment stops and is rebuilt only by a
        // new guide message.
        if (null != linkGuideView && linkGuideView.isShowing()) {
            linkGuideView.dismiss();
            linkGuideView = null;
        }
    }

    /**
     * Disposes any earlier countdown, then emits delaySeconds down to 0 once per second on the
     * main thread. With 3: take(4) produces 0, 1, 2, 3, mapped to 3, 2, 1, 0, and at 0 the
     * subscription is disposed and the guide dismissed with code 2. onComplete also dismisses with
     * code 2.
     */
    private void startGuideCountdown(long delaySeconds) {
        disposeCountdown();
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(delaySeconds + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                        return delaySeconds - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        intervalDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (aLong == 0) {
                            intervalDisposable.dispose();
                            guideManager.dismiss(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        disposeCountdown();
                    }

                    @Override
                    public void onComplete() {
                        disposeCountdown();
                        guideManager.dismiss(2);

                    }
                });

    }

    /**
     * Safe to call repeatedly; an already disposed or missing subscription is skipped.
     */
    private void disposeCountdown() {
        if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
        }
    }

    private void observeModuleResults() {
        // Result of forbidUserMessage: iCode 0 tracks the duration and confirms, 624 shows the
        // royal-user message, any other code or an error shows try-again.
        userInfoViewModel.forbidMessageResult.observe(this, moduleCoreResult -> {
            if (moduleCoreResult != null) {
                if (moduleCoreResult.data != null) {
                    if (moduleCoreResult.data.iCode == 0) {
                        trackNotalkSuccess(moduleCoreResult.data.lTimeS);
                        ToastUtil.show(ResourceUtils.getString(R.string.notalking_success), 1000);
                    } else if (moduleCoreResult.data.iCode == 624) {
                        ToastUtil.showLong(ResourceUtils.getString(R.string.nm_royal_notforbidden));
                    } else {
                        ToastUtil.show(ResourceUtils.getString(R.string.try_again), 1000);
                    }
                } else if (moduleCoreResult.error != null) {
                    LogManager.e(TAG, moduleCoreResult.error.getLocalizedMessage());
                    ToastUtil.show(ResourceUtils.getString(R.string.try_again), 1000);
                }
            }
        });

        // Result of muteUser, which showManagerConfirmDialog calls when granting the manager role.
        // Success tracks and shows a confirm-only dialog. Errors 616, 617 and 619 get their own
        // texts; anything else gets the generic failure text.
        userInfoViewModel.muteResult.observe(this, moduleCoreResult -> {
            if (moduleCoreResult.data != null) {
                if (moduleCoreResult.data.code == 0) {
                    if (!CommonViewUtil.isValidActivity(getActivity())) {
                        HashMap<String, String> values = new HashMap<>();
                        values.put("way", "starshow");
                        DataTrackerManager.getInstance().onEvent("live_manager_set", values);
                        String text = ResourceUtils.getString(R.string.streamer_center_addmanager_popup);
                        new CommonTextDialog(getActivity())
                                .setContent(text)
                                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                                    @Override
                                    public void onCancelClick(BaseCommonDialog dialog, View v) {

                                    }

                                    @Override
                                    public void onConfirmClick(BaseCommonDialog dialog, View v) {
                                        dialog.dismissDialog();
                                    }
                                })
                                .setCancelableOutside(false)
                                .showDialog();
                    }
                }
            } else if (moduleCoreResult.error != null) {
                String text;
                switch (ErrorCode.fromThrowable(moduleCoreResult.error)) {
                    case 616: {
                        text = ResourceUtils.getString(R.string.manager_self_text);
                        break;
                    }
                    case 617: {
                        text = ResourceUtils.getString(R.string.streamer_center_addmanager_repeat);
                        break;
                    }
                    case 619: {
                        text = ResourceUtils.getString(R.string.manager_enough_text);
                        break;
                    }
                    default: {
                        text = ResourceUtils.getString(R.string.manager_addfail_text);
                    }
                }
                showTextDialog(text);
            }
        });
        // Result of unmuteUser, sent when the manager role is removed; success and failure each
        // show one message in the shared text dialog.
        userInfoViewModel.unmuteResult.observe(this, result -> {
            if (result.data != null) {
                HashMap<String, String> values = new HashMap<>();
                values.put("way", "starshow");
                DataTrackerManager.getInstance().onEvent("live_manager_cancel", values);
                String text = ResourceUtils.getString(R.string.streamer_center_cancelmanager_popup);
                showTextDialog(text);
            } else if (result.error != null) {
                String text = ResourceUtils.getString(R.string.manager_cancelfail_text);
                showTextDialog(text);
            }
        });
    }

    private void showTextDialog(String text) {
        // The first call builds the dialog with the text. Later calls change the text only when
        // the dialog is not showing, so a call during display shows it again with the old text.
        if (textDialog == null) {
            textDialog = new CommonTextDialog(getActivity())
                    .setContent(text)
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onCancelClick(BaseCommonDialog dialog, View v) {

                        }

                        @Override
                        public void onConfirmClick(BaseCommonDialog dialog, View v) {
                            dialog.dismissDialog();
                        }
                    }).setCancelableOutside(false);
        } else if (textDialog != null && !textDialog.isDialogShowing()) {
            textDialog.setContent(text);
        }
        textDialog.showDialog();
    }

    private void trackNotalkSuccess(long notalkingTime) {
        Map<String, String> params = new HashMap<>();
        // Integer division turns seconds into whole minutes, for example 600 gives "10" and 90
        // gives "1".
        params.put("duration", String.valueOf(notalkingTime / 60));
        DataTrackerManager.getInstance().onEvent("live_notalking_completed", params);
        HashMap<String, String> values = new HashMap<>();
        // The second event records whether the operator is the anchor or a room manager.
        if (UserMgr.getInstance().isAnchor()) {
            values.put("type", "streamer");
        } else {
            values.put("type", "manager");
        }
        DataTrackerManager.getInstance().onEvent("live_notalk_success", values);
    }

    private void observeUserBarrageInfo() {
        // Opens the user card for each successful user-info response; errors are only logged.
        userInfoViewModel.userInfo.observe(this, moduleCoreResult -> {
            if (moduleCoreResult != null) {
                if (moduleCoreResult.data != null && moduleCoreResult.data.tUserInfo != null) {
                    showUserInfoDialog(moduleCoreResult.data.tUserInfo, "from_show_barrage");
                } else if (moduleCoreResult.error != null) {
                    LogManager.e(TAG, moduleCoreResult.error.getLocalizedMessage());
                }
            }
        });
    }

    private void showUserInfoDialog(UserInfo userInfo, String from) {
        // Skips if the activity check returns true, there is no user or room, or the previous card
        // is still showing.
        if (CommonViewUtil.isValidActivity(getActivity()) || userInfo == null || roomBean == null) {
            return;
        }
        if (null != userInfoDialog) {
            if (userInfoDialog.isShowing()) {
                return;
            }
        }
        // A card is created only when no fragment with that tag is found; the tracking event below
        // still fires when no card is shown.
        if (getCompatFragmentManager().findFragmentByTag(LivingRoomPublicGreenUserInfoDetailDialog.class.getName()) == null) {
            userInfoDialog = (LivingRoomPublicGreenUserInfoDetailDialog) LivingRoomPublicGreenUserInfoDetailDialog.newInstance(
                    userInfo.lUserId, roomBean.getAnchorId(), userInfo.bIsRoomManager, from);
            // The card's forbid and manager-toggle actions open the second-step dialogs of this
            // fragment.
            userInfoDialog.setOnForbidClickListener(new LivingRoomPublicGreenUserInfoDetailDialog.OnForbidClick() {
                @Override
                public void onForbidUser(long uid) {
                    showForbidTimeDialog(uid);
                }

                @Override
                public void onRoomManagerToggled(boolean roomManager, long uid, String nickName) {
                    showManagerConfirmDialog(roomManager, uid, nickName);
                }
            });
            try {
                if (userInfoDialog.shouldExecuteFragmentActions(getActivity())) {
                    userInfoDialog.show(getChildFragmentManager(), LivingAnchorInfoDetailDialogFragment.class.getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        HashMap<String, String> values = new HashMap<>();
        if (userInfo.bIsPresentner) {
            values.put("type", "streamer");
        } else if (userInfo.bIsRoomManager) {
            values.put("type", "manager");
        } else {
            values.put("type", "audience");
        }
        DataTrackerManager.getInstance().onEvent("live_userdetails_up", values);
    }

    private void dismissDialog(DialogFragment dialogFragment) {
        // Dismisses only a dialog that is currently showing; exceptions from the dismiss are
        // printed and ignored.
        try {
            if (dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                dialogFragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置房管、取消房管二级弹窗
    private void showManagerConfirmDialog(final boolean roomManager, final long operationUid, final String nickName) {
        // Granting uses the set-manager text and removing uses the cancel text, both formatted
        // with the nickname. Confirm sends muteUser or unmuteUser for the current room, and Back
        // cannot cancel the dialog.
        String confirmText = String.format(ResourceUtils.getString(R.string.manager_set_text), nickName);
        if (!roomManager) {
            confirmText = String.format(ResourceUtils.getString(R.string.manager_cancel_text), nickName);
        }
        new CommonTextDialog(getActivity())
                .setContent(confirmText)
                .setConfirmText(ResourceUtils.getString(NiMoApplication.getContext(), R.string.confirm))
                .setCancelText(ResourceUtils.getString(NiMoApplication.getContext(), R.string.cancel))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onCancelClick(BaseCommonDialog dialog, View v) {
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onConfirmClick(BaseCommonDialog dialog, View v) {
                        dialog.dismissDialog();
                        if (roomBean == null) {
                            return;
                        }
                        if (roomManager) {
                            userInfoViewModel.muteUser(roomBean.getId(), operationUid);
                        } else {
                            userInfoViewModel.unmuteUser(roomBean.getId(), operationUid);
                        }
                    }
                })
                .setCancelableOnBack(false).showDialog();
    }

    private void showForbidTimeDialog(long operationUserId) {
        // The chosen duration and user id go to forbidUserMessage for the current room; the
        // outcome appears through forbidMessageResult.
        if (CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        ForbidTimeDialog forbidDialog = new ForbidTimeDialog(getActivity());
        forbidDialog.setOnSelectListener(new ForbidTimeDialog.OnSelectListener() {
            @Override
            public void onSelected(long forbidTime, long uid) {
                if (roomBean == null) {
                    return;
                }
                userInfoViewModel.forbidUserMessage(forbidTime, roomBean.getId(), uid);
            }
        });
        forbidDialog.showForUser(operationUserId);
    }

    private void hideTipsDelayed() {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The view reference may be gone by the time the runnable fires, hence the null
                // check.
                if (llt_top_tips != null) {
                    llt_top_tips.setVisibility(View.GONE);
                }
            }
        };
        // Hides the tips bar after TIPS_HIDE_DELAY_MS (5 * 1000 = 5000 ms). It runs on the shared
        // handler, so onDestroyView can cancel it.
        handler.postDelayed(runnable, TIPS_HIDE_DELAY_MS);

    }

    private void trackStarshowFollow() {
        HashMap<String, String> map = new HashMap<>();
        map.put("way", "click");
        map.put("from", "streamerlive");
        map.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "no_login");
        // Link status 1 is recorded as connect, 2 as pk, and anything else as normal.
        if (LivingShowLinkManager.getInstance().getLinkStatus() == 1) {
            map.put("situation", "connect");
        } else if (LivingShowLinkManager.getInstance().getLinkStatus() == 2) {
            map.put("situation", "pk");
        } else {
            map.put("situation", "normal");
        }
        DataTrackerManager.getInstance().onEvent("starshow_follow_click", map);
    }

    private void trackPkLiveClick() {
        Map<String, String> map = new HashMap<>();
        // Status 0 sends the event with an empty map.
        if (LivingShowLinkManager.getInstance().getLinkStatus() == 1) {
            map.put("livetype", "connect");
        } else if (LivingShowLinkManager.getInstance().getLinkStatus() == 2) {
            map.put("livetype", "pk");
        }
        DataTrackerManager.getInstance().onEvent("starshow_live_streamerlive_streamer_click", map);
    }

    private void updateChatRoomHeight() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) chatRoomPanel.getLayoutParams();
        // The height comes from LivingUtils and is reapplied on every video size change.
        params.height = LivingUtils.getChatRoomHeight();
        chatRoomPanel.setLayoutParams(params);
    }

    private void showAnchorDetailDialog(PresenterInfo info) {
        // Proceeds only when the activity check returns true and a presenter is given, the reverse
        // of the check used in several other dialog helpers here.
        if (!CommonViewUtil.isValidActivity(getActivity()) || info == null)
            return;
        LivingAnchorInfoDetailDialogFragment anchorInfoDetailDialogFragment =
                LivingAnchorInfoDetailDialogFragment.newInstance(info.lPresenterId, "from_show_pk");

        if (anchorInfoDetailDialogFragment.shouldExecuteFragmentActions(getActivity())) {
            anchorInfoDetailDialogFragment.show(getChildFragmentManager(), LivingAnchorInfoDetailDialogFragment.class.getName());
        }
    }

    private void trackPersonalClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "guestlist");
        DataTrackerManager.getInstance().onEvent("starshow_personal_click", map);
    }

    private void observeRoomData(@NonNull RoomBean roomInfo) {
        // Loads the first audience page (index 0) into the top bar, and the anchor's follow state
        // and follower count into roomBean and the top bar.
        topViewModel.getShowRoomAudience(roomInfo.getId(), 0).observe(this, rsp -> {
            if (null != rsp && rsp.getVUserList() != null) {
                updateTopViewAudience(rsp.getVUserList());
            }
        });
        topViewModel.followUser(roomInfo.getAnchorId()).observe(this, data -> {
            if (null != data) {
                updateFollowState(data.isFollow, (long) data.followCount);
            }
        });
    }

    private void observePkSummary() {
        // A summary with iCode 0 sets link status 2, creates the PK panel if needed and shows the
        // summary; otherwise only a connect entry is tracked. Nothing happens without a bound
        // room.
        roomInfoViewModel.pkSummaryResult.observe(this, result -> {
            if (roomBean == null) {
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("from", fromSource);

            if (null != result.data && result.data.iCode == 0) {
                LivingShowLinkManager.getInstance().setLinkStatus(2);
                if (null == pkProgressFragment) {
                    pkProgressFragment = LivingShowPkProgressFragment.newInstance();

                    addFragment(R.id.anchor_pk_panel, pkProgressFragment, LivingShowPkProgressFragment.class.getName());
                }
                pkProgressFragment.showPkSummary(roomBean.getId(), roomBean.getAnchorId(), result.data);
                params.put("livetype", "pk");
            } else {
                params.put("livetype", "connect");
            }
            DataTrackerManager.getInstance().onEvent("starshow_streamerconnect_enter", params);
        });
    }

    /**
     * Asks for notification permission first, then follows. The result applies only if it names
     * the current anchor, so a late reply for an earlier room is ignored.
     */
    private void followRoomAnchor() {
        if (roomBean == null) {
            return;
        }
        checkNotificationPermission();
        topViewModel.followStar(roomBean.getAnchorId(), UserMgr.getInstance().getUdbUserId(), roomBean.getId()).observe(this, result -> {
            if (result != null && result.getAnchorId() == roomBean.getAnchorId()) {
                // Success marks the room followed and plays the +1 animation; response code 16004
                // also marks it followed and shows the followed state without the animation.
                if (result.isSuccess()) {
                    roomBean.setFollow(true);
                    updateTopViewFollow();
                } else {
                    if (!result.isSuccess() && result.getResponseCode() == 16004) {
                        roomBean.setFollow(true);
                        mTopView.setFollowVisible(true);
                    }
                }
            }
        });
    }

    private void checkNotificationPermission() {
        boolean isNotificationOn = NotificationsUtils.isNotificationEnabled((Context) getActivity());
        LogManager.d(TAG, "checkPushNoticePermission=%b", isNotificationOn);
        // Disabled notifications open the settings prompt; enabled ones are reported instead.
        if (!isNotificationOn) {
            NotificationsUtils.showOpenNotificationDialog(getActivity());
        } else {
            NotificationsUtils.reportNotificationEnabled(getActivity());
        }
    }

    private void followPkPresenter() {
        // Targets the right-hand presenter of the link; only success shows a toast, and the PK
        // follow view is updated through the follow status event.
        PresenterInfo presenterInfo = LivingShowLinkManager.getInstance().getRightPresenter();
        if (presenterInfo == null) {
            return;
        }
        topViewModel.followStar(presenterInfo.getLPresenterId(), UserMgr.getInstance().getUdbUserId(), presenterInfo.getLRoomId()).observe(this, result -> {
            if (result != null && result.isSuccess()) {
                ToastUtil.showShort(R.string.streamer_profile_follow_success);
            }
        });
    }

    private void observePkFollow(long presenterId) {
        // Hides the PK follow button when the presenter is already followed.
        topViewModel.followUser(presenterId).observe(this, data -> {
            if (null != data) {
                show_pk_follow_view.setFolowVisible(!data.isFollow);
            }
        });
    }

    private SpannableString buildRankText(StarRanking ranking) {
        if (ranking == null) {
            return new SpannableString("");
        }
        String rankText;
        // Types 3 and 4 use the new-streamer text; 1, 2 and any other type use the streamer text.
        if (ranking.rankType == 1 || ranking.rankType == 2) {
            rankText = ResourceUtils.getString(R.string.leaderboard_liveroom_streamer);
        } else if (ranking.rankType == 3 || ranking.rankType == 4) {
            rankText = ResourceUtils.getString(R.string.leaderboard_liveroom_newstreamer);
        } else {
            rankText = ResourceUtils.getString(R.string.leaderboard_liveroom_streamer);
        }
        try {
            String rank = "" + ranking.rank;
            // The rank is formatted into the text and its first occurrence is coloured. For rank
            // 12 in "No.12 streamer", start = 3 and end = 5. Any exception while formatting or
            // styling falls back to the plain formatted text.
            rankText = String.format(rankText, rank);
            SpannableString spannable = new SpannableString(rankText);
            int start = rankText.indexOf(rank);
            int end = rank.length() + start;
            // highlight the rank number inside the formatted text
            if (end > start && end <= rankText.length()) {
                spannable.setSpan(new ForegroundColorSpan(getContext().getResources()
                        .getColor(R.color.color_ffc000)), start, end, 33);
                return spannable;
            }
            return new SpannableString(rankText);
        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableString(rankText);
        }
    }

    private void showStarRankDialog() {
        if (isFinishing() || !isAdded() || CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        // roomBean is read without a null check, while starRanking may still be null if no rank
        // has loaded.
        LivingStarRankDialog starRankDialog = LivingStarRankDialog.newInstance(roomBean.getAnchorId(), starRanking);
        starRankDialog.show(getChildFragmentManager(), starRankDialog.getClass().getName());
        DataTrackerManager.getInstance().onEvent("usr/click/rank/channle", null);
    }

    private void showRankDialog(int tab) {
        // Tab 0 opens from the viewer count and tab 1 from the coin panel or the user-rank
        // message; the current viewer count is passed along.
        if (CommonViewUtil.isValidActivity(getActivity()) || roomBean == null) {
            return;
        }
        LivingRoomShowRankDialog.newInstance(roomBean.getId(), roomBean.getViewerNum(), tab)
                .show(getChildFragmentManager(), LivingRoomShowRankDialog.class.getName());
    }

    private void showAnchorInfoDialog(long uid, String from, boolean isAnchor) {
        // Returns when the activity check reports false; isAnchor tells the card whether the uid
        // is the room's anchor.
        if (!CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        LivingAnchorInfoDetailDialogFragment anchorInfoDetailDialogFragment =
                LivingAnchorInfoDetailDialogFragment.newInstanceWithAnchor(uid, from, isAnchor);
        if (anchorInfoDetailDialogFragment.shouldExecuteFragmentActions(getActivity())) {
            anchorInfoDetailDialogFragment.show(getChildFragmentManager(), LivingAnchorInfoDetailDialogFragment.class.getName());
        }
    }

    private void showRoomRankDialog(boolean left, long presenterId, String imageUrl) {
        // Left or right PK side and presenter image decide which rank list the dialog shows.
        LivingRoomShowRankDialog.newPkInstance(left, presenterId, imageUrl)
                .show(getCompatFragmentManager(), "LivingRoomShowRankDialog");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Dispatches event-center codes only while added; each branch casts getData to the type
        // that code carries.
        if (isAdded()) {
            int eventCode = eventCenter.getEventCode();
            if (eventCode == 1036) {
                FavorLiveNotice notice = (FavorLiveNotice) eventCenter.getData();
                // Ignore own like notice.
                if (notice.getTUserInfo().lUid != UserMgr.getInstance().getCurrentUserId()) {
                    likeProxy.onLikeNotice(notice);
                }
            } else if (eventCode == 1046) {
                FavorResChg notice = (FavorResChg) eventCenter.getData();
                likeProxy.updateSpecialRes(notice);
            } else if (eventCode == 6) {
                TransDownPacketRsp rsp = (TransDownPacketRsp) TransDownPacketUtils.parse(eventCenter);
                ApplicationOrder.getInstance().handleTransDownPacket(getActivity(), rsp);
            } else if (eventCode == 1022) {
                if (CommonViewUtil.isValidActivity(getActivity()) || roomBean == null) {
                    return;
                }
                if (eventCenter.getData() != null) {
                    // Only an Integer payload updates the stored code; the summary request always
                    // uses the latest stored code.
                    pendingCode = (Integer) eventCenter.getData();
                }
                roomInfoViewModel.requestPkSummary(roomBean.getId(), pendingCode);
            } else if (eventCode == 18) {
                if (CommonViewUtil.isValidActivity(getActivity()) || roomBean == null) {
                    return;
                }
                RoomManagerNotice managerNotice = (RoomManagerNotice) eventCenter.getData();
                // Notices for other rooms are ignored. If the notice names the current user, oper
                // type 1 grants and any other type revokes the manager flag. Every matching notice
                // is relayed as message event 13.
                if (managerNotice.lRoomId == roomBean.getId()) {
                    if (managerNotice.getLUid() == UserMgr.getInstance().getUdbUserId()) {
                        boolean isManager = managerNotice.iOperType == 1;
                        LivingRoomManager.getInstance().setRoomManager(isManager);
                    }
                    EventBusManager.post(new LivingRoomMessageEvent<>(13, managerNotice));
                }
            } else if (eventCode == 22) {
                TransDownGiftsChangeRsp giftsRsp = (TransDownGiftsChangeRsp) eventCenter.getData();
                // The gift total replaces the top-bar rank total as a string.
                mTopView.setRankTotal(String.valueOf(giftsRsp.getGifts()));
            } else if (eventCode == 1021) {
                // Only LotteryEventData payloads open the lottery dialog; event 1032 removes it by
                // tag.
                if (null != eventCenter.getData() && eventCenter.getData() instanceof LotteryEventData) {
                    LotteryEventData eventData = (LotteryEventData) eventCenter.getData();
                    showLotteryDialog(eventData);
                }
            } else if (eventCode == 1032) {
                removeFragmentByTag("LotteryDialogFragment");
            } else if (eventCenter.getEventCode() == 8001) {
                // Runs only while a fragment task is pending: the float view is closed, then the
                // task page opens full screen at 400 dp.
                if (FragmentTaskManager.getInstance().hasPendingTask()) {
                    BaseFragment livingShowFloatViewFragment
                            = findFragmentByTag("LivingShowFloatViewFragment");
                    if (livingShowFloatViewFragment instanceof LivingShowFloatViewFragment) {
                        ((LivingShowFloatViewFragment) livingShowFloatViewFragment).closeFloatView();
                    }
                    FragmentTaskFullFragment fragmentTaskFullFragment = new FragmentTaskFullFragment();
                    fragmentTaskFullFragment.enableCloseOnSingleTap();
                    fragmentTaskFullFragment.setHeightDp(400);
                    fragmentTaskFullFragment.enableFullScreen();
                    fragmentTaskFullFragment.setUrl(Constant.WEB_TASK_UEL);
                    replaceFragment(R.id.fragment_task_webview, fragmentTaskFullFragment, "FragmentTaskFullFragment");
                    fragmentTaskWebView.setVisibility(View.VISIBLE);
                }
            } else if (eventCode == 46) {
                // Opens the given URL in the same task container at 350 dp, replacing any page
                // already there.
                String url = (String) eventCenter.getData();
                FragmentTaskFullFragment fragmentTaskFullFragment = new FragmentTaskFullFragment();
                fragmentTaskFullFragment.enableCloseOnSingleTap();
                fragmentTaskFullFragment.enableFullScreen();
                fragmentTaskFullFragment.setHeightDp(350);
                fragmentTaskFullFragment.setUrl(url);
                replaceFragment(R.id.fragment_task_webview, fragmentTaskFullFragment, "FragmentTaskFullFragment");
                fragmentTaskWebView.setVisibility(View.VISIBLE);
            } else if (eventCode == 1038) {
                if (null == eventCenter.getData() || CommonViewUtil.isValidActivity(getActivity())) {
                    return;
                }
                // User info is fetched only while the hosting LivingRoomActivity is resumed and
                // the uid is positive.
                if (getActivity() instanceof LivingRoomActivity && ((LivingRoomActivity) getActivity()).resumed) {
                    UserInfoEvent.UserInfoData userInfo = ((UserInfoEvent) eventCenter).getData();
                    if (userInfo.uid > 0L) {
                        fetchRoomUserInfo(userInfo.uid);
                    }
                }
            } else if (eventCode == 47) {
                QuickChatEvent event = (QuickChatEvent) eventCenter.getData();
                // A non-empty list is shown, and the clear task is re-posted so it fires timestamp
                // seconds later, for example 10 gives 10000 ms.
                if (null != event.messages && !event.messages.isEmpty()) {
                    NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).setValue(event.messages);
                    handler.removeCallbacks(quickChatClearTask);
                    handler.postDelayed(quickChatClearTask, event.timestamp * 1000L);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSequenceChanged(LivingSequence sequence) {
        if (isAdded()) {
            // The activity is attached before each sequence is handed to ApplicationOrder.
            ApplicationOrder.getInstance().attachActivity(getActivity());
            ApplicationOrder.getInstance().onSequence(sequence);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRoomViewer(LivingRoomStreamNotice notice) {
        // Only type 4 notices for the room LivingRoomManager reports as current update the count;
        // onLivingRoomMessage handles the fan part of the same notice.
        if (null != notice && isAdded() && notice.getType() == 4) {
            WS_RoomViewerChange change = (WS_RoomViewerChange) notice.getData();
            if (change != null) {
                int count = change.getIAttendee();
                long roomId = change.getLRoomId();
                if (roomId == LivingRoomManager.getInstance().getRoomId()) {
                    LogManager.d("dq-viewer", "viewer roomId=%s,count=%s", roomId, count);
                    updateViewerCount(count);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingShowPk(LivingShowPkEvent livingShowPk) {
        // Handles the four PK notices; each returns early when the notice is flagged for the
        // anchor.
        if (isAdded()) {
            int pkType = livingShowPk.getType();
            LogManager.d(TAG, "onLivingShowPk2==============:" + pkType);
            switch (pkType) {
                case 9735:
                    PKStart pkStart = (PKStart) livingShowPk.getData();
                    if (pkStart.bToAnchor) {
                        return;
                    }
                    // PK start moves the link to status 2, shows the starting dialog when both
                    // presenters are known, and fills the PK panel, creating it if needed.
                    LivingShowLinkManager.getInstance().setLinkStatus(2);
                    PresenterInfo leftPresenter = LivingShowLinkManager.getInstance().getLeftPresenter();
                    PresenterInfo rightPresenter = LivingShowLinkManager.getInstance().getRightPresenter();
                    if (leftPresenter != null && rightPresenter != null) {
                        LivingRoomStartingPKDialog.newInstance(leftPresenter.sName, leftPresenter.sImageUrl, rightPresenter.sName, rightPresenter.sImageUrl)
                                .show(getChildFragmentManager(), "livingRoomStartingPKDialog");
                    }

                    if (null == pkProgressFragment) {
                        pkProgressFragment = LivingShowPkProgressFragment.newInstance();
                        addFragment(R.id.anchor_pk_panel, pkProgressFragment, LivingShowPkProgressFragment.class.getName());
                    }
                    pkProgressFragment.updatePkInfo(roomBean.getId(), roomBean.getAnchorId(), pkStart.pk);
                    break;
                case 9736:
                    PKOverCountDown pkOverCountDown = (PKOverCountDown) livingShowPk.getData();
                    if (pkOverCountDown.bToAnchor) {
                        return;
                    }
                    // The countdown plays once per PK when seconds remain and no animation is
                    // already running.
                    if (pkOverCountDown.iSeconds > 0 && !ten_seconds_cd.isAnimating()) {
                        ten_seconds_cd.setVisibility(View.VISIBLE);
                        ten_seconds_cd.playAnimation();
                    }
                    break;
                case 9737:
                    PKOver pkOver = (PKOver) livingShowPk.getData();
                    if (pkOver.bToAnchor) {
                        return;
                    }
                    // PK over drops the link back to status 1 and stops the countdown. A
                    // result-seconds value of -1 hides the panel at once; any other value shows
                    // the result.
                    LivingShowLinkManager.getInstance().setLinkStatus(1);
                    if (ten_seconds_cd.isAnimating()) {
                        ten_seconds_cd.cancelAnimation();
                    }
                    ten_seconds_cd.setVisibility(View.GONE);
                    if (null != pkProgressFragment) {
                        if (pkOver.iShowResultSeconds != -1) {
                            pkProgressFragment.showPkOver(pkOver);
                        } else {
                            pkProgressFragment.hidePkView();
                        }
                    }
                    // No rank dialog appears when the activity check returns false or the result
                    // is 3 or 4; otherwise the anchor info is requested and the PK rank dialog
                    // opens.
                    if (!CommonViewUtil.isValidActivity(getActivity()) || pkOver.iResult == 4 || pkOver.iResult == 3) {
                        return;
                    }
                    userInfoViewModel.getUserInfo(roomBean.getAnchorId());
                    PkRankShowDialog pkRankShowDialog = new PkRankShowDialog(getActivity(), pkOver, roomBean.getAnchorId());
                    if (!pkRankShowDialog.isDialogShowing()) {
                        pkRankShowDialog.showDialog();
                    }
                    break;
                case 9738:
                    PKShowResultOver pkShowResultOver = (PKShowResultOver) (livingShowPk.getData());
                    if (pkShowResultOver.bToAnchor) {
                        return;
                    }
                    // The end of the result display hides the PK panel.
                    if (null != pkProgressFragment) {
                        pkProgressFragment.hidePkView();
                    }
                    break;
            }
        }
    }

    private void trackFollowClick(boolean doubleClick) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("from", "personalcard");
        // The only caller passes false, so way is always click.
        map.put("way", doubleClick ? "doubleclick" : "click");
        map.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "no_login");
        if (LivingShowLinkManager.getInstance().getLinkStatus() == 1) {
            map.put("situation", "connect");
        } else if (LivingShowLinkManager.getInstance().getLinkStatus() == 2) {
            map.put("situation", "pk");
        } else {
            map.put("situation", "normal");
        }
        DataTrackerManager.getInstance().onEvent("starshow_follow_click", map);
    }

    @Subscribe
    public void onAudienceListChange(RoomOnlineUsersChgNotice notice) {
        if (roomBean == null || !isAdded())
            return;
        if (notice.lRoomId == roomBean.getId() && notice.getVUserList() != null) {
            updateTopViewAudience(notice.getVUserList());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatus(LivingFollowStatusEvent e) {
        if (!isAdded() || e == null || roomBean == null) {
            return;
        }
        PresenterInfo presenterInfo = LivingShowLinkManager.getInstance().getRightPresenter();
        // For the current anchor the shown count moves by one, for example 99 becomes 100 on
        // follow and 98 on unfollow. An event for the right-hand PK presenter only toggles the PK
        // follow button. The discover tracking fires only for a follow entered from discover.
        if (e.anchorId == roomBean.getAnchorId()) {
            if (e.isFollow && TextUtils.equals(LivingRoomManager.getInstance().getEnterFrom(), "discover")) {
                HashMap<String, String> map = new HashMap<>();
                map.put("from", LivingRoomManager.getInstance().getDiscoverFrom());
                map.put("loc", LivingRoomManager.getInstance().getDiscoverLoc());
                DataTrackerManager.getInstance().onEvent("live_follow_success", map);
            }
            updateFollowState(e.isFollow, (e.isFollow ? roomBean.getFanCount() + 1 : roomBean.getFanCount() - 1));
        } else if (presenterInfo != null && e.anchorId == presenterInfo.getLPresenterId()) {
            show_pk_follow_view.setFolowVisible(!e.isFollow);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomStreamNotice event) {
        if (!isAdded() || event == null || null == roomBean) {
            return;
        }

        if (event.getType() == 4) {
            WS_RoomViewerChange viewerChange = (WS_RoomViewerChange) event.getData();
            // Type 4 notices with the fans flag update the stored follower count and the top bar.
            if (viewerChange.bIfFansChange) {
                updateFans(viewerChange.getIFans());
            }
        }
    }

    @Subscribe
    public void onLoginEvent(LoginStateEvent e) {
        if (!isAdded() || roomBean == null || e == null) {
            return;
        }
        // After any login change, the room-manager status is asked again for the current room.
        queryUserRelation(roomBean.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryStart(LotteryStartEvent event) {
        if (null != event) {
            // Builds a started (status 1) lottery record from the event. A display mode of 1 skips
            // the dialog but still tracks, and roomBean is read without a null check.
            LotteryEventData eventData = new LotteryEventData();
            eventData.iEventStatus = 1;
            eventData.lCountDown = event.countDown;
            eventData.iPopularityCount = event.popularityCount;
            eventData.lRoomId = event.roomId;
            eventData.iEventType = event.eventType;
            eventData.lAnchorUid = event.anchorUid;
            eventData.iCreaterType = event.createrType;
            eventData.iGiftId = event.giftId;
            if (event.displayMode != 1)
                showLotteryDialog(eventData);

            Map<String, String> params = new HashMap<>();
            params.put("from", "" + roomBean.getAnchorId());
            // Event type 3 tracks fan-badge state and screen position; types 1, 2 and 4 map to
            // comment, share and gift, and any other type sends no type.
            if (eventData.iEventType == 3) {
                Integer isFan = NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status", Integer.class).getValue();
                params.put("type", isFan != null && isFan == 1 ? "yes" : "no");
                params.put("position", isFullScreen() ? "1" : "2");
                DataTrackerManager.getInstance().onEvent("live_prizelist_fans_autoshow", params);
            } else {
                if (eventData.iEventType == 2) {
                    params.put("type", "share");
                } else if (eventData.iEventType == 1) {
                    params.put("type", "comment");
                } else if (eventData.iEventType == 4) {
                    params.put("type", "gift");
                }
                params.put("livetype", roomBean.getRoomSort() == 1 ? "match" : "streamer");
                params.put("activity", "normal");
                DataTrackerManager.getInstance().onEvent("live_prizelist_autoshow", params);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryCopyBarrage(LotteryCopyBarrageEvent event) {
        // Only code 1019 applies. The lottery dialog is removed and the barrage text stored. The
        // input bar in mode 2 then opens, under the condition stated below.
        if (event != null && event.getEventCode() == 1019 && isAdded()) {
            removeFragmentByTag("LotteryDialogFragment");
            LivingRoomManager.getInstance().setLotteryBarrage(event.getData());
            Boolean isHidden = NiMoMessageBus.getInstance().with("showInfoFragment_clean", Boolean.class).getValue();
            Boolean isLoading = NiMoMessageBus.getInstance().with("loading", Boolean.class).getValue();

            // The input bar opens only when neither "showInfoFragment_clean" nor "loading" is true.
            if (!Boolean.TRUE.equals(isHidden) && !Boolean.TRUE.equals(isLoading))
                LivingInputBarManager.getInstance().showInputBar(getCompatFragmentManager(), 2, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        // Only event type 20 is handled, passing the AnchorLevelUp data to the top bar.
        if (event.eventType == 20) {
            mTopView.setAnchorLevelUp((AnchorLevelUp) event.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryWinner(final LotteryWinnerEvent event) {
        // Winner events for other rooms, or while no room is bound, are ignored.
        if (roomBean == null || event.data.getLRoomId() != roomBean.getId()) {
            return;
        }
        new WinnerDialog(getActivity(), event.data).setupDialog().setShareClickListener(new WinnerDialog.OnShareClickListener() {
            @Override
            public void onShareClick() {
                if (event.data != null) {

                    AwardInfo awardInfo = new AwardInfo();
                    awardInfo.setAwardAmount(event.data.lAwardAmount);
                    awardInfo.setAwardType(event.data.iAwardType);
                    awardInfo.setCustomAwardDesc(event.data.sCustomAwardDesc);

                    String awardMsg;
                    // Award type 1 shows the diamond unit and type 2 the coin unit, each joined to
                    // the amount with "*"; other types use the custom description.
                    if (event.data.iAwardType == 1) {
                        awardMsg = ResourceUtils.getString(R.string.account_unit_diamond) + "*" + event.data.lAwardAmount;
                    } else if (event.data.iAwardType == 2) {
                        awardMsg = ResourceUtils.getString(R.string.account_unit_coin) + "*" + event.data.lAwardAmount;
                    } else {
                        awardMsg = event.data.sCustomAwardDesc;
                    }

                    String content = String.format(ResourceUtils.getString(R.string.live_draw_picturecontent), awardMsg,
                            ((RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue()).getAnchorName());

                    // Sharing goes out as event 1013 with share type 4, status 2 and no popup,
                    // carrying the award details and the formatted title with the anchor name.
                    LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
                    shareEventData.setShowPopup(false);
                    shareEventData.setShareType(4);
                    shareEventData.setShareTitle(content);
                    shareEventData.setShareContent("https://www.app.example/download/app");
                    shareEventData.setAwardInfo(awardInfo);
                    shareEventData.setShareStatus(2);
                    EventBusManager.post(new LivingShareEvent(1013, shareEventData));
                }
            }
        }).showWinner();
    }

    private void showLotteryDialog(LotteryEventData eventData) {
        // Returns when the activity check reports true or the fragment is detached. The dialog
        // receives the entry source, the current room and room type 2.
        if (CommonViewUtil.isValidActivity(getActivity()) || !isAdded()) {
            return;
        }
        LotteryDialogFragment fragment = LotteryDialogFragment.newInstance(fromSource);
        fragment.setEventData(eventData);
        fragment.setRoomBean(roomBean);
        fragment.setRoomType(2);
        showDialogFragment(fragment, "LotteryDialogFragment");
    }

    private void initChildFragments() {
        // The chat room is added here once; the room-info observer then only shows or hides it by
        // tag. The gift-effect fragment is the one added only when absent.
        addFragmentOfClass(R.id.show_bottom_panel, LivingShowBottomInfoFragment.class,
                LivingShowBottomInfoFragment.class.getName());
        addFragmentOfClass(R.id.chat_room_panel, LivingShowChatRoomFragment.class,
                LivingShowChatRoomFragment.class.getName());
        addFragment(R.id.living_barrage_area,
                LivingBarrageFragment.newInstance(false), LivingBarrageFragment.class.getName());
        addFragment(R.id.float_view_area, LivingShowFloatViewFragment.newInstance(2, false,
                LivingRoomManager.getInstance().getFloatViewData()), "LivingShowFloatViewFragment");
        addFragmentIfAbsent(R.id.flt_gift_effect, LivingGiftEffectFragment.newInstance(), "LivingGiftEffectFragment");
        addFragment(R.id.gift_public_banner, GiftPublicBannerFragment.newInstance(false, false), GiftPublicBannerFragment.TAG);
    }

    @Subscribe
    public void onSingleClick(LivingShowSingleClickEvent event) {
        // A single tap on the room counts as the user's own like.
        likeProxy.onOwnLike();
    }

    private void updateTopViewAudience(@NonNull List<RoomListUserInfo> audience) {
        if (null != mTopView) {
            mTopView.setViewers(audience);
        }
    }

    private void clearTopViewInfo() {
        if (null != mTopView) {
            mTopView.clearViewers();
        }
    }

    private void updateViewerCount(int count) {
        if (null != mTopView) {
            mTopView.setViewerCount(count);
        }
        if (roomBean != null) {
            // Keeping roomBean's viewer number current makes the rank dialog open with the latest
            // count.
            roomBean.setViewerNum(count);
        }
    }

    private void observeFollowRelation(RoomBean roomInfo) {
        // Needs a room, a logged-in user and the view model. The current LiveData value is
        // captured before the request, so the observer ignores it when it is redelivered on
        // registration. The observer removes itself after the first fresh result with data.
        if (roomInfo != null && UserMgr.getInstance().isLoggedIn() && null != userInfoViewModel) {
            final ModuleCoreResult<RelationOptionResponse> previous = userInfoViewModel.relationResult.getValue();
            userInfoViewModel.getRelation(roomInfo.getAnchorId());
            userInfoViewModel.relationResult.observe(this, new Observer<ModuleCoreResult<RelationOptionResponse>>() {
                @Override
                public void onChanged(@Nullable ModuleCoreResult<RelationOptionResponse> moduleCoreResult) {
                if (moduleCoreResult != previous && moduleCoreResult != null && moduleCoreResult.data != null && moduleCoreResult.data.data != null) {
                    userInfoViewModel.relationResult.removeObserver(this);
                    if (mTopView != null) {
                        // Relationship 0 means not following; any other value marks followed and
                        // is broadcast with the raw relationship value.
                        mTopView.setFollowVisible(moduleCoreResult.data.data.relationship == 0 ? false : true);
                        EventBusManager.post(new LivingFollowStatusEvent(moduleCoreResult.data.data.relationship != 0, roomInfo.getAnchorId(), moduleCoreResult.data.data.relationship));
                    }
                }
                }
            });
        }
    }

    private void updateFollowState(boolean follow, long fanCount) {
        // Stores the follow state and count in roomBean and updates the top bar; callers must have
        // a bound room.
        roomBean.setFollow(follow);
        roomBean.setFanCount(fanCount);
        mTopView.setFollowVisibleWithExtra(follow, fanCount);
    }

    private void updateFans(long fans) {
        // Updates only the follower count; the follow state is not touched.
        roomBean.setFanCount(fans);
        mTopView.onViewerCountChanged(fans);
    }

    private void updateTopViewFollow() {
        // Only the +1 animation is played; the follow state itself is set by the caller.
        topViewAnimationHelper.playPlusOneAnimation();
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // No presenter is used; data comes from the view models and event subscriptions.
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_show_content_info;
    }

    @Override
    protected void onNetworkConnected(int netWorkConnectedType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onDestroyView() {
        // Clears every pending runnable on the shared handler, including the follow prompt,
        // guides, tips hide and quick-chat clear, then stops likes, the PK countdown and the share
        // timer.
        super.onDestroyView();
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        likeProxy.stop();
        if (ten_seconds_cd.isAnimating()) {
            ten_seconds_cd.cancelAnimation();
            ten_seconds_cd.setVisibility(View.GONE);
        }
        if (null != shareRemindTimer) {
            shareRemindTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {

    }

    View followGuideView = null;

    /**
     * A single instance, so scheduleFollowGuide can register it and onRelationResult can remove
     * that same observer.
     */
    TopViewFollowGuideObserver topViewFollowObserver = new TopViewFollowGuideObserver();

    /**
     * One-shot relation observer used by the delayed follow prompt to decide between marking the
     * room followed and showing the follow guide.
     */
    public class TopViewFollowGuideObserver implements Observer<ModuleCoreResult<RelationOptionResponse>> {

        @Override
        public void onChanged(@Nullable ModuleCoreResult<RelationOptionResponse> relationOptionResponseModuleCoreResult) {
            onRelationResult(relationOptionResponseModuleCoreResult);
        }

        public void onRelationResult(@Nullable ModuleCoreResult<RelationOptionResponse> result) {
            // Results without data, or with no bound room, leave the observer registered for the
            // next result. Relationship 1 or 2 marks the room followed; any other value marks it
            // unfollowed and shows the guide.
            if (result != null && result.data != null && result.data.data != null && roomBean != null) {
                if ((result.data.data.relationship == 1 || result.data.data.relationship == 2)) {
                    roomBean.setFollow(true);
                    mTopView.setFollowVisible(true);
                } else {
                    roomBean.setFollow(false);
                    mTopView.setFollowVisible(false);
                    showTopViewFollowGuide();
                }
                userInfoViewModel.relationResult.removeObserver(topViewFollowObserver);
            }

        }
    }
}
