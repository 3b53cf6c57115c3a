package com.dallevex.nimo.living_room.ui.fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.NewUserTaskHelper;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.CountDownTimeEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.splash.model.AdViewModel;
import com.dallevex.nimo.homepage.widget.newuser.NewUserTaskView;
import com.dallevex.nimo.impl.adapter.LivingRoomChatAdapter;
import com.dallevex.nimo.impl.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.adapter.filter.GamePublicFilter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.presenter.LivingPublicPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.ILivingPublicFragmentView;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ExpensivePayChatViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.OperationActivitiesViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.RoomBackgroundViewModel;
import com.dallevex.nimo.living_room.ui.widget.PayChatDisplayContainer;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.chatVip.StickyFrameLayout;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.NewSignInTipsLayout;
import com.dallevex.nimo.living_room.ui.widget.goods.YellowCartLayout;
import com.dallevex.nimo.living_room.ui.widget.show.LivingRoomMoreButton;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.widget.dialog.LivingShowFirstPayDialog;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.RechargeIncentiveViewModel;
import com.dallevex.nimo.livingroom.viewmodel.RechargeOneDiamondViewModel;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.repository.living_room.bean.LivingWebRsp;
import com.dallevex.nimo.usertask.NewUserSignTaskViewModel;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.duowan.NimoStreamer.LotteryNodeData;
import com.calnorel.wup.yellowcartservant.ShelfGoods;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;
import huya.com.network.websocket.WebSocketFactory;
import io.reactivex.disposables.Disposable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import br.com.soltatia.keyboard.DisplayUtil;
import butterknife.OnClick;
import com.calnorel.wup.adxserver.Ad;
import com.calnorel.wup.adxserver.SlotAd;
import com.calnorel.wup.chatbot.ChatBotMessageNotice;
import com.calnorel.wup.nimo_buss.ActivityPosition;
import com.duowan.NimoBuss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.BadgeInfoView;
import com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationRsp;
import com.duowan.NimoBuss.FirstChargeActiveRsp;
import com.duowan.NimoBuss.GuildRecommendLiveRoomViewList;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.NormalMultiRoomView;
import com.calnorel.wup.nimo_buss.OfflineRecommendRsp;
import com.duowan.NimoStreamer.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.EmoticonGroup;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;
import com.duowan.NimoStreamer.RoomManagerNotice;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.dallevex.nimo.entity.jce.TDFirstPayGuideSGiftRsp;
import com.calnorel.wup.paychat.PayChatRichTextNotice;
import com.calnorel.wup.roombetservant.QueryRoomBetRsp;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.websocket.bean.FirstPayGift;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.webview.web.manager.WebPreLoadManager;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.utils.ViewUtilExtensionKt;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.CenterAlignImageSpan;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.FansFirstChargeEvent;
import com.dallevex.nimo.event.HideRewardPopEvent;
import com.dallevex.nimo.event.JoinFansEvent;
import com.dallevex.nimo.event.LivingCardShowHideEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingShareTipsClickEvent;
import com.dallevex.nimo.event.LivingShareTipsShowEvent;
import com.dallevex.nimo.event.OneDiamondDialogEvent;
import com.dallevex.nimo.event.QuickChatEvent;
import com.dallevex.nimo.event.RewardToShowDailyDialogEvent;
import com.dallevex.nimo.event.WsMultiNodeLotteryEvent;
import com.dallevex.nimo.gift.bean.GiftCategory;
import com.dallevex.nimo.gift.manager.NewGiftIconHelper;
import com.dallevex.nimo.homepage.splash.SplashAdHelper;
import com.dallevex.nimo.homepage.splash.model.AdFunction;
import com.dallevex.nimo.homepage.splash.model.AdHyReport;
import com.dallevex.nimo.im.bean.ImUnreadNotification;
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.impl.bean.ChatRoomBean;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.notice.AbsNotice;
import com.dallevex.nimo.impl.notice.ChatForbidBean;
import com.dallevex.nimo.impl.notice.FollowPushNotice;
import com.dallevex.nimo.impl.worldmarquee.CallbackTextEffectTask;
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.more_dialog.GameRoomMoreDialog;
import com.dallevex.nimo.living_room.more_dialog.MoreFunctionHandler;
import com.dallevex.nimo.living_room.more_dialog.MoreFunctionRoomType;
import com.dallevex.nimo.living_room.more_dialog.MoreFunctionViewModel;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.decorator.BubbleBackgroundDecorationGame;
import com.dallevex.nimo.living_room.ui.adapter.decorator.GameChatItemDecoration;
import com.dallevex.nimo.living_room.ui.adapter.factory.GameChatViewHolderFactory;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment;
import com.dallevex.nimo.living_room.ui.manager.BarrageDataMgr;
import com.dallevex.nimo.living_room.ui.manager.FanDayTipsHelper;
import com.dallevex.nimo.living_room.ui.manager.FanUpgradeTipsHelper;
import com.dallevex.nimo.living_room.ui.manager.FoldGameFollowMrg;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GameMessageFilter;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowLoveViewModel;
import com.dallevex.nimo.living_room.ui.widget.chatVip.VipHelper;
import com.dallevex.nimo.living_room.ui.widget.dialog.DailyRewardFragmentDialog;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.TreasureChestLayout;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.OneDiamondEntranceSwitch;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.StringUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Chat panel of the live room. It binds the bottom bar, chat list and room background, and reacts
 * to view-model and message-bus events for fan badges, recharge tips, ads, the shop shelf and web
 * panels.
 *
 * Public chat fragment of the live room. It sets up the chat list, the vote hint, the first-pay
 * guide and the offline-room recommendations, and it listens for clicks and for web socket connect
 * errors.
 *
 * 直播间下方公共区fragment
 */
public class LivingPublicFragment extends LivingRoomBaseFragment<ILivingPublicFragmentView, LivingPublicPresenterImpl>
        implements ILivingPublicFragmentView, View.OnClickListener, WebSocketFactory.WebSocketConnectErrorListener {

    /**
     * Static, so every instance shares it. captureGiftIconLocation writes the gift icon's
     * on-screen x into index 0 and its y into index 1, and the array keeps the last captured
     * position until the next capture overwrites it.
     */
    public static final int[] giftIconLocation = new int[2];

    /**
     * Holds the ActivityWebFragment that a battle switch result with a link puts in. A result
     * without a link hides it, and so does the operation-activities loading flag turning false or
     * null.
     */
    @BindView(R.id.flt_activity_web)
    FrameLayout fltActivityWeb;
    @BindView(R.id.imv_face)
    ImageView imv_face;
    /**
     * Made INVISIBLE while the lottie gift animation in showLottieGift plays and VISIBLE again
     * when it ends. The new-gift tooltip anchors to it, and captureGiftIconLocation reads its
     * screen position.
     */
    @BindView(R.id.iv_gift)
    View mGiftIcon;
    @BindView(R.id.et_msg)
    TextView mEdtMsg;
    /**
     * Only updateRoomState makes it visible, driven by the chat view model's loading state.
     * setChatAtBottom(true), resetChatList and a configuration change hide it. Its click returns
     * the list to the bottom.
     */
    @BindView(R.id.btn_scroll_bottom)
    TextView mBtnScrollBottom;
    /**
     * The chat list. initViews gives it layoutManager and chatAdapter, and the scroll listener in
     * initListener decides whether new messages keep scrolling it down.
     */
    @BindView(R.id.list_view)
    SnapPlayRecyclerView mListView;
    @BindView(R.id.enter_effect_view)
    EnterRoomEffectView mEnterRoomEffectView;
    @BindView(R.id.living_public_bottom)
    RelativeLayout living_public_bottom;
    /**
     * Every ViewStub field in this class is inflated at most once. The method that inflates it
     * sets the field to null, and later calls reuse the view kept in a separate field.
     */
    @BindView(R.id.fan_tips_view_stub)
    ViewStub fan_tips_view_stub;
    @BindView(R.id.fan_upgrade_tips_view_stub)
    ViewStub fan_upgrade_tips_view_stub;
    @BindView(R.id.stub_follow_notice_tips)
    ViewStub followNoticeViewStub;

    /**
     * Fan badge entry. The badge observers in initListener fill it from the worn badge, the
     * current room's badge or an empty badge, and animateFansGroup flips it with ivFansGroup.
     */
    @BindView(R.id.llt_fbv)
    FansBadgeView llt_fbv;
    @BindView(R.id.iv_fans_group_badge)
    ImageView ivFansGroup;
    /**
     * Room background image. It is shown only while roomBackgroundViewModel supplies a non-empty
     * URL, and it is hidden again if that URL fails to load.
     */
    @BindView(R.id.iv_bg_living_room)
    ImageView iv_bg_living_room;
    /**
     * Gift red point. Its state is persisted under transdown_gift_red_point so that initViews can
     * restore it, and presentClick clears it both on screen and in preferences.
     */
    @BindView(R.id.red_point)
    ImageView red_point;

    /**
     * Horizontal quick-chat suggestions. setupQuickChat fills them from
     * messagebus_living_quick_chat and keeps them hidden while the keyboard is showing.
     */
    @BindView(R.id.recycler_view_quick_chat)
    RecyclerView mRecyclerViewQuickChat;
    @BindView(R.id.guide_to_show_view_stub)
    ViewStub guide_to_show_view_stub;
    /**
     * One-diamond recharge entry. It is visible only when RechargeOneDiamondViewModel has activity
     * info and the OneDiamondEntranceSwitch state is 1, and its click opens
     * OneDiamondRechargeFragment through showOneDiamondRecharge.
     */
    @BindView(R.id.iv_one_diamond)
    ImageView ivOneDiamond;
    @BindView(R.id.pay_chat_display_container)
    PayChatDisplayContainer mPayChatDisplayContainer;
    /**
     * Container that showFanDayTips puts FanDayTipsFragment into and then shows.
     */
    @BindView(R.id.fragment_fan_day_tips)
    FrameLayout fragmentFanDayTips;
    /**
     * Container for the FragmentTaskFullFragment that event 8001 opens while the player is not
     * full screen.
     */
    @BindView(R.id.fragment_task_webview)
    FrameLayout fragmentTaskWebView;

    /**
     * Sign-in tip. NewUserSignTaskViewModel's tip state shows or hides it, and its confirm button
     * asks LivingRoomActivity to run the new-user check-in.
     */
    @BindView(R.id.land_new_sign_in_tips_layout)
    NewSignInTipsLayout mNewSignInTipsLayout;

    // 广告模块
    @BindView(R.id.ad_banner_layout)
    ViewStub view_stub_ad_banner;

    /**
     * adjustBannerTopMargin sets its top margin from DisplayUtil.b of 61 while either banner is
     * visible, and from DisplayUtil.b of 10 otherwise.
     */
    @BindView(R.id.ll_ad_container)
    LinearLayout llAdContainer;

    // 竞猜模块
    @BindView(R.id.bet_banner_layout)
    ViewStub view_stub_bet_banner;

    /**
     * updateTopMargin changes its top margin as the living web page opens, closes or reports a new
     * height.
     */
    @BindView(R.id.living_public)
    FrameLayout mLivingPublic;

    /**
     * isSpaceInsufficient measures its height, and it is the view the base class uses as the
     * loading target.
     */
    @BindView(R.id.living_public_container)
    RelativeLayout mLivingPublicContainer;

    /**
     * Holds a LivingWebFragment showing either the multi-room page or the web config page.
     * showLivingWebFragment shows it and hideLivingWebFragment removes the fragment and hides it.
     */
    @BindView(R.id.flt_living_web)
    FrameLayout flt_living_web;

    /**
     * Serves as the chat adapter's sticky listener. Changes in the VIP running state move the
     * enter-room effect, and the VIP helper is dismissed on every room switch.
     */
    @BindView(R.id.sticky_flt)
    StickyFrameLayout stickyFrameLayout;

    /**
     * More-function button. It plays activity-position notices, animates on unread messages, and
     * is reset on click, on initMoreFunction and two seconds after login.
     */
    @BindView(R.id.btn_more_function)
    LivingRoomMoreButton mMoreFunctionBtn;

    // 充值激励
    @BindView(R.id.view_stub_charge_incentive)
    ViewStub view_stub_charge_incentive;
    /**
     * The four ad banner fields are assigned when showAdBanner inflates view_stub_ad_banner and
     * stay null until then. setTopBannerVisibility, postAdRefresh and adjustBannerTopMargin all
     * check for null first.
     */
    FrameLayout adBannerLayout;
    ImageView adBannerImage;
    ImageView adBannerCloseButton;
    TextView adBannerLabel;
    /**
     * The bet banner fields are assigned when onRoomBetLoaded inflates view_stub_bet_banner.
     * bannerTitleText shows the countdown from startBetCountdown.
     */
    FrameLayout betBannerLayout;
    ImageView betBannerIcon;
    ImageView betBannerCloseButton;
    TextView bannerTitleText;
    FrameLayout chargeIncentiveLayout;
    /**
     * chargeIncentiveText and chargeIncentiveCloseView are looked up inside activityWebContainer
     * when showFirstChargeTips inflates the charge-incentive stub.
     */
    TextView chargeIncentiveText;
    ImageView chargeIncentiveCloseView;
    /**
     * Neighbor-room card, inflated in showNeighborRoomGuide. While it is visible,
     * onMediaStatusUpdated asks for no new recommendation, and onDestroy tracks a close.
     */
    View jumpCardView;
    /**
     * updateNewUserTaskVisibility shows it only when the new-task AB switch is on and the yellow
     * cart icon is not visible. The listener from registerNewUserTask updates its entrance.
     */
    @BindView(R.id.new_user_task_view)
    NewUserTaskView newUserTaskView;

    // 黄车
    @BindView(R.id.view_stub_goods)
    ViewStub view_stub_goods;
    /**
     * Yellow cart icon. It is shown by showYellowCartIcon when the shelf list is non-empty and
     * hidden by hideYellowCart, and its x center feeds the shelf arrow.
     */
    @BindView(R.id.iv_yellow_cart)
    ImageView iv_yellow_cart;
    /**
     * Goods shelf view, inflated in initYellowCart. yellowCartLayout and bannerImageView, its
     * close button, are found inside it.
     */
    View goodsContainer;
    YellowCartLayout yellowCartLayout;
    ImageView bannerImageView;

    // 拉霸分享
    @BindView(R.id.view_stub_share)
    ViewStub view_stub_share;
    /**
     * After inflateMultiLotteryView this is the same view as multiLotteryView. multiRoomRunnable
     * and onActivityError hide it and put the multi-room web page back.
     */
    View activityErrorView;
    View shareView;
    /**
     * Share tip, inflated by showShareTips. Tapping it posts a LivingShareTipsClickEvent, and its
     * close image only hides it.
     */
    View shareTipsView;

    // 拉霸
    @BindView(R.id.view_stub_multi_lottery)
    ViewStub view_stub_multi_lottery;
    FrameLayout multiLotteryLayout;
    TextView lotteryCountText;
    ImageView lotteryCloseView;
    /**
     * progressBar, lotteryCountText and countTextView belong to the lottery view and are null
     * until inflateMultiLotteryView runs. Every lottery method calls that first.
     */
    ProgressBar progressBar;
    TextView countTextView;
    TextView followTextView;
    /**
     * animationView plays while a lottery runs, lotteryFailedAnim on failure and
     * enterAnimationView on success. animationView2 is the separate lottie gift view from
     * showLottieGift.
     */
    NiMoAnimationView animationView;
    NiMoAnimationView animationView2;
    NiMoAnimationView lotteryFailedAnim;
    TextView lotteryCoinText;

    // lottie cost gift
    @BindView(R.id.lottie_gift)
    ViewStub view_stub_lottie_gift;
    /**
     * Bound to anim_progress_finish in inflateMultiLotteryView, not to view_stub_lottie_gift.
     * showLotteryWon plays it.
     */
    NiMoAnimationView enterAnimationView;

    private View fanTipsView;
    private View fanUpgradeTipsView;
    private TextView fanTipsText;
    private ImageView fanTipsImage;

    /**
     * Holds the last keyboard-showing flag from show_keyboard_showing. While it is true, newly
     * arriving quick chats stay hidden.
     */
    private boolean isFirstLoad = false;

    /**
     * The chat filter that initViews gives to chatAdapter.
     */
    private GamePublicFilter gamePublicFilter;
    /**
     * Set to true through setChestGuideHidden at both the start and the end of
     * playFansBadgeAnimation.
     */
    private boolean badgeAnimating;
    private boolean isGuideShown;
    private LivingRoomChatAdapter mLoopAdapter;

    /**
     * The first-pay dialog last created by firstGift. firstGift checks it to avoid showing a
     * second one, and onConfigurationChanged dismisses it.
     */
    private LivingShowFirstPayDialog firstPayDialog;
    /**
     * Created in initViews and handed to each first-pay dialog. It either asks a logged-out user
     * to log in or sends the gift.
     */
    private LivingShowFirstPayDialog.IFirstPayListener firstPayListener;

    /**
     * Holds the time in milliseconds of the last first-pay gift send, written through
     * setPendingTimeMs. It starts at -1, so the first send always passes the 50 ms gap check.
     */
    private long lotteryId = -1L;
    /**
     * While true, requests on open_web_panel are ignored and their value is left as it is.
     */
    private boolean isAdShowing = false;
    private QuickChatAdapter mAdapter;
    private AdViewModel mModel;
    /**
     * Most view models come from ViewModelProviders.of(activity) in initViews, so other fragments
     * of the same activity share them. chatRoomViewModel and dailyRewardViewModel are fetched in
     * loadData, and battleViewModel in observeViewModels.
     */
    private YellowCartViewModel yellowCartViewModel;
    private BattleViewModel battleViewModel;
    private ChatRoomViewModel chatRoomViewModel;
    private RoomBackgroundViewModel roomBackgroundViewModel;
    private OperationActivitiesViewModel operationActivitiesViewModel;
    private RechargeIncentiveViewModel rechargeIncentiveViewModel;
    private RechargeOneDiamondViewModel rechargeOneDiamondViewModel;
    private ExpensivePayChatViewModel expensivePayChatViewModel;
    private DailyRewardViewModel dailyRewardViewModel;
    private FansViewModel fansViewModel;

    /**
     * Level of the fans emoticon group, written by setStartTimeMs. The emoji click reports it as
     * the rank when the level property is 3, and it stays -1 until an emoticon list arrives.
     */
    private long currentRank = -1;

    /**
     * Set to 1 or 2 by firstGift from the kNMGuideUserFirstPayUIKey switch. It picks between the
     * "first_a" and "first_b" sources and between the two show events.
     */
    private int currentPage = 1;
    /**
     * isAdShown is true while flt_living_web holds the web config page, and isBannerShown while it
     * holds the multi-room page. handleLivingWebRsp with its switch off removes the page only when
     * isBannerShown is false.
     */
    private boolean isAdShown = false;
    private boolean isBannerShown = false;
    private boolean isFirstShow = true;

    /**
     * Registered under the key "LivingPublicFragment" in registerNewUserTask and removed under the
     * same key in onDestroyView.
     */
    private NewUserTaskHelper.INewUserTask newUserTask = null;
    /**
     * Vertical manager created in initViews. isChatAtBottom, the chat-scroll subscriber and the
     * forbid marking in onEventMainThread all read positions from it.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Set once startRewardCountdown posts countDownRunnable. Later treasure updates then do not
     * start a second countdown, since nothing in this class clears it.
     */
    private boolean hasLoaded = false;
    /**
     * Gift panel tab from messagebus_gift_switch_tab, written through setDisplayState.
     */
    private int bannerIndex = 0;

    /**
     * Clears the quick-chat list. Event 47 reposts it after the given number of seconds, removing
     * any earlier post first, so only the newest timeout runs.
     */
    private Runnable fadeRunnable;
    /**
     * Runs scheduleDelayedTasks 180000 ms after each room switch, through scheduleRefresh.
     * resumePendingTasks removes it once notifications are enabled.
     */
    private Runnable pendingTipsTask;
    private long lastAdTime;
    /**
     * Holds the id of the room the host-room subscriber last applied, not a time. It is 0 before
     * the first room, which lets that subscriber tell whether an earlier room's fan bubble needs
     * hiding.
     */
    private long lastRewardTime;
    private long lastRequestTime;
    private long lastClickTime;
    private int scrollState;
    private boolean isLotteryShowing;
    private boolean isCountDownRunning;
    /**
     * Recreated on every click of the ad banner, with the current room and anchor ids, and passed
     * to clickAd2.
     */
    private IHyAdCallBack adCallBack;

    /**
     * The node that showLottery last displayed. Its lAimCount is the target that
     * updateLotteryProgress divides by, and broadcast progress is applied only while it is
     * non-null.
     */
    private LotteryNodeData lotteryNode;
    /**
     * Current room, set by the host-room subscriber. It feeds loadMultiRoomList, the follow notice
     * avatar, the first-charge URL and the more-function dialog.
     */
    private RoomBean roomBean;
    private NewUserSignTaskViewModel newUserSignTaskViewModel;

    /**
     * Carries a progress value into a Runnable so that progressBar.post can apply it on a later
     * message. There is only one instance, progressRunnable, so when two posts are pending both
     * apply the last value set.
     */
    class PgbRun implements Runnable {
        int progress = 0;

        public PgbRun setProgressValue(int val) {
            progress = val;
            return this;
        }

        /**
         * progressBar is null-checked because the post may run after the field was last assigned.
         */
        @Override
        public void run() {
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }
        }
    }
    private PgbRun progressRunnable = new PgbRun();
    /**
     * Bet banner countdown from startBetCountdown. It is disposed before a new countdown starts
     * and in onDestroyView.
     */
    private Disposable countdownDisposable;
    /**
     * Tracking label set by showLottery: "views", "follow" or "talk", or the gift names for
     * conditions 3 and 4. It is sent as "rules" with the lottery result events.
     */
    private String lotteryRules;
    /**
     * Lottery countdown from startCountdownTimer, stored by its onSubscribe. The win and fail
     * paths, onActivityError and onDestroyView dispose it.
     */
    private Disposable timerDisposable;
    /**
     * Node count from the last lottery response or type-1 broadcast, tracked as "nodeset".
     */
    private int nodeNum;
    /**
     * Broadcast type of the previous WsMultiNodeLotteryEvent for this room. A type-3 event that
     * follows a type 4 counts as a success without looking at its status.
     */
    private int boardcastType;
    private RewardReminderPop rewardReminderPop;
    /**
     * Runs startPeriodicTasks 3000 ms after showFollowNotice. It is created once and reused, and
     * resumePendingTasks removes it.
     */
    private Runnable delayedTask;
    /**
     * Runs notifyVisibleChatItems, which removes the chat's special notice, 300000 ms after the
     * follow notice. resumePendingTasks removes it and does the removal at once.
     */
    private Runnable goodsRefreshRunnable;
    /**
     * Posted 300000 ms after a lottery success through scheduleWebTimeout, or 30000 ms after a
     * failure. It swaps the lottery view back for the web page, and showLottery and
     * onActivityError remove it.
     */
    private Runnable multiRoomRunnable = new Runnable() {
        @Override
        public void run() {
            if (activityErrorView != null) {
                LogUtil.error("LivingPublicFragment", "dealWithMultiRoomList RUN");
                activityErrorView.setVisibility(View.GONE);
                // The multi-room page loads first and the web config is applied after it. A config
                // whose switch is on then replaces it in flt_living_web, because the last
                // replaceFragment wins.
                loadMultiRoomWeb(LivingPublicFragment.this);
                if (LivingPublicFragment.this.fansViewModel != null
                        && LivingPublicFragment.this.fansViewModel.livingWebConfigData != null
                        && LivingPublicFragment.this.fansViewModel.livingWebConfigData.getValue() != null) {
                    handleLivingWebRsp(LivingPublicFragment.this,
                            (LivingWebRsp) LivingPublicFragment.this.fansViewModel.livingWebConfigData.getValue());
                }
                // The mic-on property is cleared whenever the lottery view gives way to the web
                // page.
                LivingRoomManager.getInstance().getMicOnProperty().setPropertiesValue(false);
            }

        }
    };

    /**
     * Remaining reward countdown in milliseconds. It is -1 until startRewardCountdown sets it.
     * getPendingRoomId reads this value and setLastSeenTime writes it.
     */
    private long countDownMillis = -1L;

    // Counts down the remaining reward time once per second while no user is logged in.
    private final Runnable countDownRunnable = new Runnable() {
        // Once a user is logged in the runnable returns without rescheduling, and because
        // hasLoaded stays true, startRewardCountdown does not post it again.
        @Override
        public void run() {
            if (UserMgr.getInstance().hasUserInfo()) {
                return;
            }
            // Each tick takes 1000 ms off the remaining time. For example 5000 becomes 4000, and
            // that value goes out in the CountDownTimeEvent.
            setLastSeenTime(LivingPublicFragment.this, getPendingRoomId(LivingPublicFragment.this) - 1 * 1000);
            CountDownTimeEvent countDownTimeEvent = new CountDownTimeEvent();
            countDownTimeEvent.setCountDownTime(getPendingRoomId(LivingPublicFragment.this));
            EventBusManager.postIfHasSubscriber(countDownTimeEvent);

            // The reminder pop is offered only in the last 10 seconds and only in portrait. A tick
            // that reaches 10000 ms is the first to call updateCountDownTime.
            if (getPendingRoomId(LivingPublicFragment.this) <= 10 * 1000L && !UserMgr.getInstance().hasUserInfo()) {
                if (!isLandscape) {
                    updateCountDownTime(LivingPublicFragment.this, getPendingRoomId(LivingPublicFragment.this));
                }
            }
            // The remaining time and the wall-clock time of this tick are saved so that
            // startRewardCountdown can resume later: remaining equals elapsedTime minus the time
            // since the last tick.
            LivingConstant.elapsedTime = getPendingRoomId(LivingPublicFragment.this);
            DailyRewardViewModel.setLastCountDownTime(System.currentTimeMillis());
            // At zero or below the finish is persisted and the chain stops. A positive value marks
            // the countdown as running and schedules the next tick one second later.
            if (getPendingRoomId(LivingPublicFragment.this) <= 0) {
                LivingConstant.isFirstBoxCountDownEnd = true;
                DailyRewardViewModel.saveFirstRewardCountdownFinish(true);
                return;
            }
            LivingConstant.isFirstBoxCountDownEnd = false;
            postDelayedTask(countDownRunnable, 1000L);
        }
    };
    private long showStartTime = 0L;
    private long showEndTime = 0L;

    /**
     * The static helpers from here on forward to private fields and methods. Each takes the
     * fragment explicitly so the anonymous classes below can use them. This one returns
     * fansCountdownRoomId.
     */
    static long getLastCountdownTime(LivingPublicFragment fragment) {
        return fragment.fansCountdownRoomId;
    }

    /**
     * Stores the room whose fans countdown has started, so the badge-base observer starts it at
     * most once per room.
     */
    static void setLastCountdownStart(LivingPublicFragment fragment, long roomId) {
        fragment.fansCountdownRoomId = roomId;
    }

    static int getBannerIndex(LivingPublicFragment fragment) {
        return fragment.bannerIndex;
    }

    static void callShowOperationActivity(LivingPublicFragment fragment, int i) {
        fragment.showOperationActivity(i);
    }

    /**
     * Tracks a tap anywhere on the lottery view. inflateMultiLotteryView installs it as the view's
     * click listener.
     */
    private static void onLotteryTabClick(View view) {
        DataTrackerManager.getInstance().onEvent("live_lotterytab_click", null);
    }

    /**
     * Inflates the goods shelf on the first call only, then applies the arrow position and, for a
     * non-empty list, shows the container. Only dispatchYellowCartState calls it, after deciding
     * the shelf may show.
     */
    private void initYellowCart() {
        if(view_stub_goods != null){
            goodsContainer = view_stub_goods.inflate();
            yellowCartLayout = goodsContainer.findViewById(R.id.goods_tips);
            bannerImageView = goodsContainer.findViewById(R.id.iv_goods_close);
            yellowCartLayout.setStarShow(false);
            yellowCartLayout.setClickListener(new YellowCartLayout.ClickListener() {
                @Override
                public void onGoodsClick(ShelfGoods shelfGoods) {
                    // A null item is ignored.
                    if(shelfGoods == null) return;
                    // A logged-in user gets a full-screen buy page with goodsId added to the URL.
                    // Anyone else gets a toast and the login page with request code 4000.
                    if (UserMgr.getInstance().hasUserInfo()) {
                        String url = UrlUtil.appendAppParams(Constant.YELLOW_CART_GOODS_BUY);
                        url = UrlUtil.appendQueryParam(url, "goodsId", String.valueOf(shelfGoods.goodsAttr.id));
                        LivingWebViewDialogManager.getInstance().showFullScreenWebView(getActivity().getSupportFragmentManager(), url, "yellow_cart_full_screen_web_view_fragment", true);
                    } else {
                        ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.login_first);
                        Bundle bundle = new Bundle();
                        bundle.putString("from","other");
                        bundle.putInt("templateType",1);
                        bundle.putInt("businessType",1);
                        LoginUtil.openLogin(getActivity(),4000,bundle);
                    }
                }
            });
            bannerImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Closing sets force refresh, which keeps a whitelisted room's shelf from
                    // reappearing in dispatchYellowCartState. For other rooms it records the close
                    // time and checks the list again one hour (3600000 ms) later.
                    goodsContainer.setVisibility(View.GONE);
                    LivingPublicFragment.this.yellowCartViewModel.setForceRefresh(true);
                    if(!LivingPublicFragment.this.yellowCartViewModel.isWhiteList()) YellowCartViewModel.Companion.setLastCloseTime(System.currentTimeMillis());
                    // 重新请求
                    if(!LivingPublicFragment.this.yellowCartViewModel.isWhiteList())postDelayedTask(() -> refreshCartList(), 3600000L);
                }

                private void refreshCartList() {
                    // Re-runs the show-or-hide decision with the view model's current list. That
                    // decision shows the shelf again only if more than an hour has passed since
                    // the recorded close.
                    dispatchYellowCartState(LivingPublicFragment.this, LivingPublicFragment.this.yellowCartViewModel.getShelfGoodsList().getValue());
                }
            });
            // Nulled so the stub is inflated only once. Later calls skip to the refresh below.
            view_stub_goods = null;
        }

        // The shelf state holds the icon's x center from updateYellowCartPosition, and the arrow
        // points at it.
        if(yellowCartViewModel.getShelfStateLive().getValue() != null)
            yellowCartLayout.setArrowPos(((Number) yellowCartViewModel.getShelfStateLive().getValue()).floatValue());
        // The list and the shuffle interval go to the layout only when the list is non-empty. An
        // empty list leaves the container as it was.
        if(yellowCartViewModel.getShelfGoodsList().getValue() != null && !yellowCartViewModel.getShelfGoodsList().getValue().isEmpty()){
            goodsContainer.setVisibility(View.VISIBLE);
            yellowCartLayout.setGoodsList(yellowCartViewModel.getShelfGoodsList().getValue(),yellowCartViewModel.getShuffleInterval());
        }

    }

    static RewardReminderPop getRewardReminderPop(LivingPublicFragment fragment) {
        return fragment.rewardReminderPop;
    }

    /**
     * Called by countDownRunnable with the remaining milliseconds.
     */
    static void updateCountDownTime(LivingPublicFragment fragment, long l) {
        fragment.showRewardReminderPop(l);
    }

    /**
     * Runs 3000 ms after the follow notice appears. It hides that notice and then puts a
     * FollowPushNotice with the anchor's avatar into the chat.
     */
    private void startPeriodicTasks() {
        LivingPublicFragment.hideBottomPanel(LivingPublicFragment.this);
        postFollowPush();
    }

    private long anchorId = 0L;
    private LivingTreasureBean treasureBean;

    /**
     * Shows the neighbor-room card for a recommended room and hides it after stayTime seconds,
     * with a floor of 10. An expireTimes of 4 therefore keeps it for 10 s, and one of 30 keeps it
     * for 30 s.
     */
    private void showNeighborRoomGuide(LiveRoomView roomView, int stayTime) {
        // EventCenter code 14 with 0 goes out before the card shows. onLiveRoomView posts the same
        // code with 1.
        EventBusManager.postIfHasSubscriber(new EventCenter<>(14, 0));
        if (stayTime < 10) {
            stayTime = 10;
        }
        // The close button is wired once, when the stub inflates. Later calls only rebind content.
        if (guide_to_show_view_stub != null) {
            jumpCardView = guide_to_show_view_stub.inflate();
            TextView roomTypeView = (TextView) jumpCardView.findViewById(R.id.tv_guide_to_show_tag);
            roomTypeView.getBackground().setAutoMirrored(true);
            jumpCardView.findViewById(R.id.iv_guide_to_show_close).setOnClickListener(this);
            guide_to_show_view_stub = null;
        }
        if (jumpCardView != null) {

            jumpCardView.setVisibility(View.VISIBLE);
            TextView tv_anchor_name = jumpCardView.findViewById(R.id.tv_guide_to_show_nick);
            TextView tv_room_type = jumpCardView.findViewById(R.id.tv_guide_to_show_tag);
            ImageView iv_avatar = jumpCardView.findViewById(R.id.iv_guide_to_show_avatar);
            ImageView iv_snapshot = jumpCardView.findViewById(R.id.iv_guide_to_show_cover);
            tv_anchor_name.setText(roomView.getAnchorName());
            tv_room_type.setText(roomView.getRoomTypeName());
            ImageLoadManager.getInstance()
                    .with(CommonApplication.getContext())
                    .asCircle()
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                    .url(roomView.getAnchorAvatarUrl())
                    .into(iv_avatar);
            // The cover falls back to the anchor avatar when the room has no cover URL.
            String coverUrl = GameRoomUtils.getCoverUrl(roomView);
            if (TextUtils.isEmpty(coverUrl)) {
                coverUrl = roomView.getAnchorAvatarUrl();
            }
            ImageLoadManager.getInstance()
                    .with(CommonApplication.getContext())
                    .dontAnimate()
                    .imageRequestUrlReplace(new ImageRequestUrlReplaceImpl().setWidth(90).setHeight(160))
                    .rectRoundCorner((int) ResourceUtils.getDimension2(CommonApplication.getContext(), huya.com.libcommon.R.dimen.dp4))
                    .url(coverUrl)
                    .into(iv_snapshot);

            jumpCardView.findViewById(R.id.guide_to_show_layout).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    jumpCardView.setVisibility(View.GONE);
                    // The source label is "neighbor_room##" followed by the current room's anchor
                    // name, or by "neighbor room" when there is no room yet.
                    String neighbor_room = "neighbor_room##" + (getRoomBean(LivingPublicFragment.this) != null ? getRoomBean(LivingPublicFragment.this).getAnchorName() : "neighbor room");
                    GameRoomUtils.openLivingRoom(getActivity(), roomView.getId(), roomView.getAnchorId(), roomView.getTemplateType(), neighbor_room, roomView.getMStreamPkg(), roomView.getRoomType());
                    trackPageEvent(LivingPublicFragment.this, "usr/click/jumpcard");
                }
            });
            // The pending hide is removed before a new one is posted, so a repeated call restarts
            // the timer instead of leaving two hides queued.
            removeTask(hideNeighborGuideRunnable);
            postDelayedTask(hideNeighborGuideRunnable, (long) stayTime * 1000);
            // Kept as uid1 for the jump-card tracking in trackSessionEvent.
            anchorId = roomView.getAnchorId();
            trackSessionEvent("sys/pageshow/jumpcard");
        }
    }

    /**
     * Hides the neighbor-room card when stayTime runs out. It does nothing if the card was never
     * inflated.
     */
    private Runnable hideNeighborGuideRunnable = new Runnable() {
        @Override
        public void run() {
           if (jumpCardView != null) {
               jumpCardView.setVisibility(View.GONE);
           }
        }
    };

    /**
     * Returns bottomBarView, the fan-upgrade tips view. The host-room subscriber hides it on every
     * room switch.
     */
    static View getFanUpgradeTipsView(LivingPublicFragment fragment) {
        return fragment.bottomBarView;
    }

    /**
     * Runs 180000 ms after a room switch, through pendingTipsTask. It does anything only when
     * shouldShowNotificationTips allows it, and showFollowNotice records the show time, so the
     * next tip waits another five days.
     */
    private void scheduleDelayedTasks() {
        if (shouldShowNotificationTips()) {
            showFollowNotice();
            if (delayedTask == null) {
                delayedTask = () -> startPeriodicTasks();
            }
            // startPeriodicTasks runs 3000 ms after the follow notice is shown; the first special
            // notice is removed after 300000 ms (five minutes).
            postDelayedTask(delayedTask, 3000);
            if (goodsRefreshRunnable == null) {
                goodsRefreshRunnable = () -> notifyVisibleChatItems();
            }
            postDelayedTask(goodsRefreshRunnable, 300000);
        }
    }

    /**
     * Opens OneDiamondRechargeFragment only while attached with a valid activity, when none is
     * already shown under its class-name tag, and when the live-playing property is false.
     */
    private void showOneDiamondRecharge() {
        if (isAdded()) {
            if (CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            if (getActivity().getSupportFragmentManager().findFragmentByTag(OneDiamondRechargeFragment.class.getName()) != null) {
                return;
            }
            boolean isPlaying = (boolean) LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue();
            if(isPlaying) return;
            OneDiamondRechargeFragment livingOneDiamondChatDialog = new OneDiamondRechargeFragment();
            livingOneDiamondChatDialog.show(getActivity().getSupportFragmentManager(), OneDiamondRechargeFragment.class.getName());
        }
    }

    static Disposable getTimerDisposable(LivingPublicFragment fragment) {
        return fragment.timerDisposable;
    }

    static void trackPageEvent(LivingPublicFragment fragment, String s) {
        fragment.trackSessionEvent(s);
    }

    /**
     * Fan-day tips show only for a response whose isFansDay is 1. A null response or any other
     * value shows nothing.
     */
    private void handleFansDayRsp(FansDayIntimateRsp fansDayIntimateRsp) {
        if (fansDayIntimateRsp != null && fansDayIntimateRsp.isFansDay == 1) {
            showFanDayTips(fansDayIntimateRsp);
        }
    }

    /**
     * Current room id. It is set in initViews, by the host-room subscriber and by events 1018 and
     * 1031, and lottery responses and broadcasts for any other room are dropped.
     */
    private long roomId;
    /** The room whose fans countdown was started last; the countdown starts at most once per room. */
    private long fansCountdownRoomId;
    private long liveId;

    private int pageIndex;

    /**
     * Starts true and is set to true again on each room switch. The next message-list update then
     * scrolls the chat to the bottom once and clears it.
     */
    private boolean isVisibleToUser2 = true;

    /**
     * Sent as "session" by trackSessionEvent.
     */
    private long sessionId = 0L;
    /**
     * Anchor of the host room when the last offline recommendation arrived. onMediaStatusUpdated
     * asks again only once the host room's anchor differs from it.
     */
    private long currentAnchorId = 0L;
    /**
     * firstGift shows the first-pay guide only while this is false.
     */
    private boolean firstPayGuideShown;
    /**
     * True when the room was entered from "float", set in onCreate. loadRoomData then skips
     * resetting and querying the lottery, and the flag is passed to setRoom on every room switch.
     */
    private boolean isDataLoaded2;
    /**
     * Mirrors the full-screen property. While it is true, each update of that property dismisses
     * the reward reminder.
     */
    private boolean isInBackground;

    /**
     * Posted 500 ms after a configuration change. It scrolls the chat to the bottom only in
     * portrait.
     */
    private void refreshWhenVisible() {
        if (!isLandscape) {
            resetChatList();
        }

    }

    /**
     * postAdRefresh follows the change so that adjustBannerTopMargin reads the new visibility on a
     * later message. Nothing happens before the banner is inflated.
     */
    private void setTopBannerVisibility(boolean isVisible) {
        View view = adBannerLayout;
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            postAdRefresh();
        }
    }

    /**
     * Same as setTopBannerVisibility, for the bet banner.
     */
    private void setBottomBannerVisibility(boolean isVisible) {
        View view = betBannerLayout;
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            postAdRefresh();
        }
    }

    /**
     * Shows "remaining time" text counting down from seconds. The first tick comes after one
     * second and take(seconds) stops the stream. With seconds 3 the ticks 0, 1 and 2 give 2, 1 and
     * 0, so the text shows 2 and then 1 and keeps 1.
     */
    private void startBetCountdown(long seconds) {
        // Any running countdown is disposed first, so a new bet response replaces it instead of
        // running two.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        countdownDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(seconds)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Math.max keeps the value from going negative. Zero is not displayed.
                        final long currentCount = Math.max(seconds - (aLong + 1L), 0L);
                        if (currentCount > 0L) {
                            TextView view = bannerTitleText;
                            if (view != null) {
                                view.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.event_gameroom_bet_countdown)
                                        + TimeUtils.formatHoursMinutesSeconds(currentCount));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds the gift banner fragment only when none exists under its tag, so repeated portrait
     * changes do not stack copies.
     */
    private void addGiftBannerFragment() {
        String tag = GiftPublicBannerFragment.TAG;
        if (findFragment(tag) == null) {
            showFragment(R.id.gift_public_banner, GiftPublicBannerFragment.newInstance(1, false), tag);
        }

    }

    /**
     * A null category from gift_panel_list is ignored. Any other category tries the new-gift tip,
     * which limits itself to once a day.
     */
    private void onGiftCategoryChanged(GiftCategory category) {
        if (category != null) {
            showNewGiftTips();
        }
    }

    /**
     * Adds a LivingOperationActivityFragment without a container, with the page id under "id".
     * Nothing is added while one is already present under its simple-name tag, and
     * commitAllowingStateLoss lets this run after state has been saved.
     */
    private void showOperationActivity(int pageId) {
        if (!CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }

        if (getActivity().getSupportFragmentManager().findFragmentByTag(LivingOperationActivityFragment.class.getSimpleName()) == null) {
            Fragment fragment = new LivingOperationActivityFragment();
            Bundle args = new Bundle();
            args.putInt("id", pageId);
            fragment.setArguments(args);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(fragment, LivingOperationActivityFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    /**
     * Shows or refreshes the reward reminder below the treasure chest. It needs the fragment
     * attached, portrait, gift tab 0, and the float fragment's floating view 0 present and
     * visible.
     */
    private void showRewardReminderPop(long countdown) {
        if (isAdded() && !isLandscape && bannerIndex == 0) {
            BaseFragment fragment = findFragment("LivingShowFloatViewFragment");
            if (fragment instanceof LivingShowFloatViewFragment) {
                TreasureChestLayout layout = (TreasureChestLayout) ((LivingShowFloatViewFragment) fragment)
                        .getFloatingLayoutManager().getFloatingView(0);
                if (layout.getRoot() != null && layout.getRoot().getVisibility() == View.VISIBLE) {
                    RewardReminderPop pop = rewardReminderPop;
                    // A new pop is built whenever none exists or the old one has closed. Its tap
                    // asks for login with request code 4002 and then dismisses the pop.
                    if (pop == null || !pop.isShowing()) {
                        rewardReminderPop = new RewardReminderPop(getContext());
                        rewardReminderPop.applyTheme(false, false);
                        rewardReminderPop.getCountDownText().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "follow_anchor");
                                bundle.putInt("templateType", 1);
                                LoginUtil.startLoginForResult(LivingPublicFragment.this, 4002, bundle);
                                LivingPublicFragment.getRewardReminderPop(LivingPublicFragment.this).dismiss();
                            }
                        });
                    }
                    // The tip text comes from the first box task's item type and count. With no
                    // treasure bean or an empty list, the previous text stays.
                    LivingTreasureBean bean = treasureBean;
                    if (bean != null) {
                        ArrayList<BoxTaskUserInfo> boxTaskUserInfoList = bean.getBoxTaskUserInfoList();
                        if (boxTaskUserInfoList != null && boxTaskUserInfoList.size() > 0) {
                            BoxTaskUserInfo info = boxTaskUserInfoList.get(0);
                            if (info != null) {
                                rewardReminderPop.updateTipText(info.iItemType, info.iItemCount);
                            }
                        }
                    }
                    // The countdown is updated on every tick, even while the pop is already open.
                    rewardReminderPop.setCountDown(countdown);
                    // The page-show event is tracked only when the pop actually opens. It stays
                    // closed while the pop is already showing, once the first reward countdown has
                    // finished, or in landscape.
                    if (!rewardReminderPop.isShowing() && !DailyRewardViewModel.isFirstRewardCountdownFinished()
                            && !CommonViewUtil.isScreenLandscape(getActivity())) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("udbid", "" + LivingRoomManager.getInstance().getAnchorId());
                        map.put("status", "vertical");
                        DataTrackerManager.getInstance().onEvent("sys/pageshow/boxguide", map);
                        int[] location = new int[2];
                        layout.getRoot().getLocationOnScreen(location);
                        // In RTL layouts the pop goes right 40dp and up 45dp from the chest.
                        // Otherwise it goes left 190dp and up 48dp.
                        if (CommonUtil.isLayoutRTL()) {
                            rewardReminderPop.showAsDropDown(layout.getRoot(), DensityUtil.dip2px(getContext(), 40.0F),
                                    -DensityUtil.dip2px(getContext(), 45.0F));
                        } else {
                            rewardReminderPop.showAsDropDown(layout.getRoot(), -DensityUtil.dip2px(getContext(), 190.0F),
                                    -DensityUtil.dip2px(getContext(), 48.0F));
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards an activity-position notice to the more button only while attached. Null positions
     * are dropped.
     */
    private void onActivityPositionUpdate(ActivityPosition position) {
        if (isAdded() && position != null) {
            mMoreFunctionBtn.handleNoticePlay(position);
        }
    }

    /**
     * Shows the yellow cart icon and wires its click, which hides the shelf and opens the full
     * goods list page. Non-whitelisted rooms re-run the shelf decision one hour later.
     */
    private void showYellowCartIcon() {
        iv_yellow_cart.setVisibility(View.VISIBLE);
        iv_yellow_cart.setOnClickListener(new View.OnClickListener() {
            private void refreshGoodsReminder() {
                LivingPublicFragment fragment = LivingPublicFragment.this;
                LivingPublicFragment.dispatchYellowCartState(fragment,
                        (List) fragment.yellowCartViewModel.getShelfGoodsList().getValue());
            }

            @Override
            public void onClick(View view) {
                LivingPublicFragment.onYellowCartClicked(LivingPublicFragment.this);
                if (!yellowCartViewModel.isWhiteList()) {
                    // re-check the goods list after one hour
                    postDelayedTask(() -> refreshGoodsReminder(), 3600000L);
                }
                String url = UrlUtil.getFullUrl(Constant.YELLOW_CART_GOODS_LIST);
                LivingWebViewDialogManager.getInstance()
                        .showFullScreenWebView(getActivity().getSupportFragmentManager(), url,
                        "yellow_cart_full_screen_web_view_fragment", true);
            }
        });
        // The new-user task entry hides while the cart icon is visible, so its visibility is
        // recomputed here.
        updateNewUserTaskVisibility();
        // Posted so the icon has been laid out before its screen position is read.
        postTask(this::updateYellowCartPosition);
    }

    /**
     * A null state counts as "not showing". The gift panel is reopened only if this handler hid
     * it, as tracked by the view model's loveVisible flag.
     */
    private static void onShowLoveStateChanged(ShowLoveViewModel model, Boolean show) {
        // A true value marks the love view visible and hides the gift panel. A later false or null
        // reopens the gift dialog on tab 0, but only if this handler had marked it visible.
        if (show != null && show) {
            model.setLoveVisible(true);
            NiMoMessageBus.getInstance().with("messagebus_hide_gift_panel", Boolean.class).setValue(Boolean.TRUE);
        } else if (model.isLoveVisible()) {
            model.setLoveVisible(false);
            NiMoMessageBus.getInstance().getObservable("open_gift_dialog").setValue(0);
        }
    }

    /**
     * Counts down on the lottery timer once per second. interval starts at once and take(seconds +
     * 1) with the map gives seconds down to 0, so 3 shows 3, 2, 1 and 0.
     */
    private void startCountdownTimer(long seconds) {
        // A countdown that is still running is disposed before a new lottery node starts its own.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(seconds + 1L)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        // 计算剩余时间。
                        return seconds - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is stored here rather than from the return value,
                        // because subscribe with an Observer returns nothing.
                        LivingPublicFragment.setTimerDisposable(LivingPublicFragment.this, d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        setCountdownText(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        if (LivingPublicFragment.getTimerDisposable(LivingPublicFragment.this) != null
                                && !LivingPublicFragment.getTimerDisposable(LivingPublicFragment.this).isDisposed()) {
                            LivingPublicFragment.getTimerDisposable(LivingPublicFragment.this).dispose();
                        }
                    }
                });
    }

    /**
     * "uid" is the anchor recorded by onOfflineRecommend, "uid1" the neighbor room's anchor and
     * "uid2" the logged-in user.
     */
    private void trackSessionEvent(String eventId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("session", String.valueOf(sessionId));
        map.put("uid", String.valueOf(currentAnchorId));
        map.put("uid1", String.valueOf(anchorId));
        map.put("uid2", String.valueOf(UserMgr.getInstance().getUserId()));
        DataTrackerManager.getInstance().onEvent(eventId, map);
    }

    /**
     * Posted 700 ms after event 9001. onEventComing treats code 5001 with data 0 as a plain
     * gift-button press when the other conditions hold.
     */
    private static void postEventCenter() {
        EventBusManager.post(new EventCenter<>(5001, Integer.valueOf(0)));
    }

    private void resetMoreButton() {
        mMoreFunctionBtn.reset();
    }

    /**
     * Does nothing until initYellowCart has created the layout.
     */
    private void setYellowCartArrowPos(int pos) {
        YellowCartLayout layout = yellowCartLayout;
        if (layout != null) {
            layout.setArrowPos(pos);
        }
    }

    /**
     * countTextView exists only after inflateMultiLotteryView. Every caller either runs after
     * showLottery has inflated the view or calls inflateMultiLotteryView itself.
     */
    private void setCountdownText(long seconds) {
        countTextView.setText(TimeUtils.formatHoursMinutesSeconds(seconds));
    }

    /**
     * The follow notice's click: it opens the push settings page by class name and tracks the
     * anchor and room type.
     */
    private void onOpenBroadcastGuide(View view) {
        PageFly.startPage(getContext(), "com.dallevex.nimo.features.push.ui.PushSettingActivity");
        HashMap<String, String> traceMap = new HashMap<>();
        traceMap.put("udbid", "" + LivingRoomManager.getInstance().getAnchorId());
        traceMap.put("category_id", "" + LivingRoomManager.getInstance().getRoomType());
        DataTrackerManager.getInstance().onEvent("click/open_live_broadcast_guide", traceMap);
    }

    /**
     * Applies only to views with RelativeLayout params. The top margin is DisplayUtil.b of the
     * given value with the current context.
     */
    private void setViewTopMargin(View view, int topMarginDp) {
        if (view != null && getContext() != null && view.getLayoutParams() != null
                && view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = DisplayUtil.b(getContext(), topMarginDp);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * The event carries the current orientation.
     */
    private void onShareTipsClick(View view) {
        shareTipsView.setVisibility(View.GONE);
        EventBusManager.post(new LivingShareTipsClickEvent(isLandscape));
    }

    private void onDismissShareTips(View view) {
        shareTipsView.setVisibility(View.GONE);
    }

    private void onHideBottomBanner(View view) {
        setBottomBannerVisibility(false);
    }

    /**
     * Marks the incentive helper as closed, tracks the close and hides the charge-incentive view.
     */
    private void onCloseRechargeTips(View view) {
        RechargeIncentiveViewModel model = rechargeIncentiveViewModel;
        if (model != null) {
            model.getHelper().setHasClosed(true);
        }
        DataTrackerManager.getInstance().onEvent("liveroom/bottom/tips/close", null);
        hideLotteryContainer();
    }

    private void onOpenMoreGift(View view) {
        openFirstChargeDialog();
    }

    /**
     * Notices arriving while detached are dropped.
     */
    private void onNotice(AbsNotice notice) {
        if (isAdded()) {
            sendNotice(notice);
        }
    }

    /**
     * Only a notification that reports unread items animates the more button, using the message
     * icon.
     */
    private void onUnreadMessage(ImUnreadNotification notification) {
        if (notification != null && notification.hasUnread()) {
            mMoreFunctionBtn.showMoreNewFunctionAnimation(null,
                    com.dallevex.nimo.libpayment.R.drawable.ic_show_room_more_message_big, true, 1);
        }
    }

    /**
     * The bet banner's click opens the response's redirect URL in a transparent web dialog.
     */
    private void onBetRedirect(QueryRoomBetRsp queryRoomBetRsp, View view) {
        LivingWebViewDialogManager.getInstance().showTransparentWebView(getCompatFragmentManager(),
                queryRoomBetRsp.redirectUrl, "QueryRoomBetRsp", true);
    }

    /**
     * Tracks whether the reminder pop is open and the chest count, which is 0 without a treasure
     * bean.
     */
    private void trackRewardReminder() {
        final boolean isOpen = rewardReminderPop != null && rewardReminderPop.isShowing();
        final int boxCount = treasureBean != null ? treasureBean.chestCount : 0;
        LivingRoomDataTracker.trackChestBox(isOpen, boxCount, "vertical");
    }

    /**
     * Counts the banner area as used when the ad banner or the bet banner is visible. In that case
     * the float view shows only if there is room, and llAdContainer gets the larger top margin.
     */
    private void adjustBannerTopMargin() {
        FrameLayout topLayout = adBannerLayout;
        boolean bannerVisible;
        if (topLayout == null || !ViewUtilExtensionKt.isVisible(topLayout)) {
            FrameLayout betLayout = betBannerLayout;
            bannerVisible = betLayout != null && ViewUtilExtensionKt.isVisible(betLayout);
        } else {
            bannerVisible = true;
        }
        LogUtil.log("LivingPublicFragment", "adjustBannerTopMargin:" + bannerVisible);
        if (bannerVisible) {
            LivingShowFloatViewFragment fragment = (LivingShowFloatViewFragment) findFragment("LivingShowFloatViewFragment");
            if (fragment != null) {
                // With a banner showing, the float fragment hides when betting and the ad icon
                // cannot both fit.
                fragment.setVisible(!isSpaceInsufficient(), true);
            }
            setViewTopMargin(llAdContainer, 61);
        } else {
            LivingShowFloatViewFragment fragment = (LivingShowFloatViewFragment) findFragment("LivingShowFloatViewFragment");
            if (fragment != null) {
                fragment.setVisible(true, true);
            }
            setViewTopMargin(llAdContainer, 10);
        }
    }

    /**
     * Stores the icon's horizontal center as the shelf arrow position. A left edge of 900 px and a
     * width of 60 px give 930. The method then re-runs the show-or-hide decision.
     */
    private void updateYellowCartPosition() {
        if (iv_yellow_cart.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            iv_yellow_cart.getLocationOnScreen(location);
            yellowCartViewModel.getShelfStateLive().setValue(location[0] + iv_yellow_cart.getWidth() / 2);
            dispatchYellowCartState((List) yellowCartViewModel.getShelfGoodsList().getValue());
        }
    }

    // true when betting and the ad icon are both shown and the container is too short for them
    private boolean isSpaceInsufficient() {
        // Without a context the space counts as sufficient. Otherwise the container height minus
        // DisplayUtil.b of 100 is compared with DisplayUtil.b of 390.
        Context context = getContext();
        if (context == null) {
            return false;
        }
        boolean showBetting = isBettingViewShowing();
        boolean showAdIcon = findFragment("LivingFloatAdFragment") != null;
        int containerHeight = mLivingPublicContainer.getHeight() - DisplayUtil.b(context, 100);
        int minAllowHeight = DisplayUtil.b(context, 390);
        boolean canNotShowInScreen = containerHeight < minAllowHeight;
        LogUtil.logFormat("LivingPublicFragment",
                "showBetting=%s, showAdIcon=%s, canNotShowInScreen=%s containerHeight=%s minAllowHeight=%s,",
                showBetting, showAdIcon, canNotShowInScreen, containerHeight, minAllowHeight);
        return showBetting && showAdIcon && canNotShowInScreen;
    }

    /**
     * Observes the chat and related view models and adds the float view fragment. Unless the room
     * was entered from the floating player, it also resets the lottery-showing flag and queries
     * the lottery for roomId.
     */
    private void loadRoomData() {
        observeViewModels();
        addFloatViewFragment();
        if (!isDataLoaded2) {
            LivingRoomManager.getInstance().getLotteryShowingProperty().setPropertiesValue(Boolean.FALSE);
            ((LivingPublicPresenterImpl) presenter).queryMultiNodeLottery(roomId);
        }
    }

    /**
     * False when the float fragment is missing or of another type.
     */
    private boolean isBettingViewShowing() {
        BaseFragment fragment = findFragment("LivingShowFloatViewFragment");
        if (fragment instanceof LivingShowFloatViewFragment) {
            return ((LivingShowFloatViewFragment) fragment).isActionCardShowing();
        }
        return false;
    }

    private LivingRoomChatAdapter adapter;
    /**
     * True when the fragment was created from a deep link. It lets tryOpenRecommendRoom jump
     * straight to a room, and onOfflineRecommend clears it after the first response.
     */
    private boolean isAnimating;

    FrameLayout collapsibleContainer;


    static void setTreasureBean(LivingPublicFragment fragment, LivingTreasureBean bean) {
        fragment.treasureBean = bean;
    }

    /**
     * Reports the ad's exposure on the view, and then a show with the room and anchor ids. A null
     * ad or view does nothing.
     */
    private void bindAdView(Ad ad, View view) {
        if (ad != null && view != null) {
            String adToken = ad.id;
            SplashAdHelper.getInstance().exposureAd2(ad.sdkConf, view);
            AdHyReport.INSTANCE.reportShow(adToken, "gamebanner", "0", "huya", String.valueOf(LivingRoomManager.getInstance().getRoomId()), String.valueOf(LivingRoomManager.getInstance().getAnchorId()), null);
        }
    }


    /**
     * The flag is read back in onCreate to set isAnimating.
     */
    public static LivingPublicFragment newInstance(boolean fromDpLink) {
        LivingPublicFragment fragment = new LivingPublicFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromDpLink", fromDpLink);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Posted so that it runs after the host-room subscriber has finished. It opens the daily
     * reward dialog once, then clears the manager's flag so the next room switch does not open it
     * again unless the flag is set anew.
     */
    private void showDailyReward() {
        postTask(new Runnable() {
            @Override
            public void run() {
                if (LivingPublicFragment.getRoomBean(LivingPublicFragment.this) != null && LivingRoomManager.getInstance().isShowDailyReward()) {
                    DailyRewardFragmentDialog.newInstance(
                            LivingPublicFragment.getRoomBean(LivingPublicFragment.this).getId(),
                            LivingPublicFragment.getRoomBean(LivingPublicFragment.this).anchorId,
                            false,
                            1
                    ).show(getCompatFragmentManager(),
                            DailyRewardFragmentDialog.TAG);
                    LivingRoomManager.getInstance().setShowDailyReward(false);
                }
            }
        });
    }

    /**
     * Does nothing when neither banner exists. Otherwise the margin adjustment is posted so it
     * reads the visibility just set.
     */
    private void postAdRefresh() {
        if (adBannerLayout == null && betBannerLayout == null) {
            return;
        }
        postTask(this::adjustBannerTopMargin);
    }

    /**
     * Handles a type-3 broadcast whose status is neither 3 nor 4. It puts the web page back at
     * once and removes the pending multiRoomRunnable so the swap does not run a second time.
     */
    private void onActivityError() {
        if (activityErrorView != null) {
            LogUtil.error("LivingPublicFragment", "dealWithMultiRoomList setActivityError");
            activityErrorView.setVisibility(View.GONE);
            loadMultiRoomList();
            if (fansViewModel != null && fansViewModel.livingWebConfigData != null && fansViewModel.livingWebConfigData.getValue() != null) {
                handleLivingWebRsp((LivingWebRsp) fansViewModel.livingWebConfigData.getValue());
            }
            removeTask(multiRoomRunnable);
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }


    /**
     * 更新新人签到任务委托条目状态
     */
    private void registerNewUserTask() {
        // The entry's visibility is set first. Then the new-task URL is queued for preloading when
        // the entry exists and the AB switch is on, and a listener is registered that forwards
        // each task change to the entry.
        updateNewUserTaskVisibility();
        if (newUserTaskView != null && ABTestManager.getInstance().isNewTaskLiveShow()) {
            WebPreLoadManager.INSTANCE.enqueueUrl((String) AppConfig.newTaskUrl.get());
        }
        newUserTask = new NewUserTaskHelper.INewUserTask() {
            @Override
            public void onTaskChanged(int state, String title) {
                if (newUserTaskView != null) {
                    newUserTaskView.updateEntrance(title, state, 0x00000004);
                }
            }
        };
        NewUserTaskHelper.INSTANCE.addListener("LivingPublicFragment", newUserTask);
    }

    /**
     * Lets the battle observer fold the activity web panel whenever the notification tip would be
     * shown.
     */
    static boolean checkShowCondition(LivingPublicFragment fragment) {
        return fragment.shouldShowNotificationTips();
    }


    /**
     * 是否显示通知提醒
     */
    private boolean shouldShowNotificationTips() {
        // All four gates must pass: a live activity, the tips switch on, notifications disabled,
        // and at least five days since showFollowNotice last stored its time. A default of 0 lets
        // the first tip through, while a tip shown four days ago blocks it.
        if (!CommonViewUtil.isActivityAlive(getActivity())) {
            return false;
        }

        if (!(Boolean) LivingRoomManager.getInstance().getNoticeTipsSwitch().getPropertiesValue()) {
            return false;
        }
        if (NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
            return false;
        }
        // 5天
        final long s = 1000L * 60 * 60 * 24 * 5;

        long lastShowTime = SharedPreferenceManager.getLong("living_preference", "notice_permission_chat_tips_time", 0L);
        return System.currentTimeMillis() - lastShowTime >= s;
    }

    /**
     * Posts EventCenter code 59 with the text, unless the activity is finishing.
     */
    private void postNotificationEvent(String s) {
        if (!CommonViewUtil.isActivityFinished(getActivity())) {
            EventBusManager.post(new EventCenter<>(59, s));
        }
    }

    static void updateEnterRoomEffectMargin(LivingPublicFragment fragment, boolean showNotification) {
        fragment.updateEnterRoomEffectMargin(showNotification);
    }

    /**
     * The enter-room effect sits 50dp from the top while a VIP effect runs and 20dp otherwise, so
     * the two do not overlap.
     */
    private void updateEnterRoomEffectMargin(boolean showNotification) {
        if (mEnterRoomEffectView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEnterRoomEffectView.getLayoutParams();
            if (layoutParams != null) {
                int top = DensityUtil.dip2px(getContext(), (showNotification ? 50 : 20));  // DpToPx
                layoutParams.setMargins(0, top, 0, 0);
                mEnterRoomEffectView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Shows a tooltip above the gift icon for one new gift, at most once every 24 hours. The time
     * is recorded only when a tip is actually shown, so a day without new gifts does not use up
     * the allowance.
     */
    private void showNewGiftTips() {
        long previousTime = SharedPreferenceManager.getLong("living_preference", "new_gift_tips_time", 0L);
        if (System.currentTimeMillis() - previousTime < 1000L * 60 * 60 * 24) {
            return;
        }

        GiftItem giftItem = NewGiftIconHelper.getInstance().findAnyNewGift();
        if (giftItem != null && giftItem.tGiftResource != null) {
            View parent = LayoutInflater.from(getActivity()).inflate(2131493343, null, false);
            ImageView iv_icon = parent.findViewById(huya.com.network.R.id.iv_icon);
            ImageLoadManager.getInstance().with(getContext()).url(giftItem.tGiftResource.sIcon).into(iv_icon);

            // The tooltip hides itself after 5 seconds or on a tap.
            final ViewTooltip viewTooltip = ViewTooltip.on(mGiftIcon)
                    .autoHide(true, 5 * 1000)
                    .clickToHide(true)
                    .padding(0, 0, 0, 0)
                    .position(ViewTooltip.Position.TOP)
                    .color(ResourceUtils.getColor(huya.com.libcommon.R.color.white))
                    .textColor(-1)
                    .corner(DensityUtil.dip2px(getActivity(), 12))
                    .customView(parent)
                    .withShadow(true);
            viewTooltip.show();
            // The gift is also kept as the current gift, so pressing the gift button opens it even
            // if the tooltip was ignored.
            NewGiftIconHelper.getInstance().setCurrentGift(giftItem);


            // Tapping the tooltip opens the gift dialog at this gift and clears the current gift.
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewGiftIconHelper.getInstance().setCurrentGift(null);
                    NiMoMessageBus.getInstance().with("open_gift_dialog").setValue(giftItem.iGiftId);
                    viewTooltip.close();
                }
            });
            SharedPreferenceManager.putLong("living_preference", "new_gift_tips_time", System.currentTimeMillis());
        }
    }

    /**
     * Returns countDownMillis, the remaining reward countdown.
     */
    static long getPendingRoomId(LivingPublicFragment fragment) {
        return fragment.countDownMillis;
    }

    static void setTimerDisposable(LivingPublicFragment fragment, Disposable value) {
        fragment.timerDisposable = value;
    }

    /**
     * Forwards the room badge status to updateRechargeIncentive.
     */
    static void edgeRecommend(LivingPublicFragment fragment, final int times) {
        fragment.updateRechargeIncentive(times);
    }

    static void loadMultiRoomWeb(LivingPublicFragment fragment) {
        fragment.loadMultiRoomList();
    }

    static void dispatchYellowCartState(LivingPublicFragment fragment, List list) {
        fragment.dispatchYellowCartState(list);
    }

    static void showGameBannerAd(LivingPublicFragment fragment, int i, Ad ad) {
        fragment.showGameBannerAd(i, ad);
    }

    static void handleLivingWebRsp(LivingPublicFragment fragment, LivingWebRsp rsp) {
        fragment.handleLivingWebRsp(rsp);
    }

    /**
     * Asks LivingRoomActivity to refresh pay chat.
     */
    static void runPendingAction(LivingPublicFragment fragment) {
        fragment.refreshActivity();
    }

    static int getPageIndex(LivingPublicFragment fragment) {
        return fragment.pageIndex;
    }

    static void onContainerCollapsed(LivingPublicFragment fragment) {
        fragment.onContainerCollapsed();
    }

    static int getCurrentPage(LivingPublicFragment fragment) {
        return fragment.currentPage;
    }

    static void hideYellowCart(LivingPublicFragment fragment) {
        fragment.hideYellowCart();
    }

    static boolean isVisibleToUser2(LivingPublicFragment fragment) {
        return fragment.isVisibleToUser2;
    }

    static void hideBottomPanel(LivingPublicFragment fragment) {
        fragment.hideBottomPanel();
    }

    static boolean isFirstPayGuideShown(LivingPublicFragment fragment) {
        return fragment.firstPayGuideShown;
    }

    /**
     * Restarts the 180-second wait for the notification tip. The room bean is handed on to
     * scheduleRefresh.
     */
    static void applyRoomBean(LivingPublicFragment fragment, RoomBean bean) {
        fragment.scheduleRefresh(bean);
    }

    /**
     * Writes countDownMillis.
     */
    static void setLastSeenTime(LivingPublicFragment fragment, long countDownMillis) {
        fragment.countDownMillis = countDownMillis;
    }

    /**
     * Hides the goods shelf when the cart icon is tapped.
     */
    static void onYellowCartClicked(LivingPublicFragment fragment) {
        fragment.hideGoodsContainer();
    }

    /**
     * Whether the user has scrolled the chat away from its last message; the chat-scroll property
     * does not pull the list down while this is set.
     */
    static void setShowingTips(LivingPublicFragment fragment, boolean scrolledAway) {
        // The chat-scroll subscriber in loadData reads this through isLotteryActiveState.
        fragment.isStateEnabled = scrolledAway;
    }

    /**
     * Returns the scrolled-away flag, isStateEnabled.
     */
    static boolean isLotteryActiveState(LivingPublicFragment fragment) {
        return fragment.isStateEnabled;
    }

    static void showFanUpgradeTipsFor(LivingPublicFragment fragment, BadgeBaseInfoView badgeInfo) {
        fragment.showFanUpgradeTips(badgeInfo);
    }

    /**
     * The fans emoticon level is what the emoji click reports as its rank.
     */
    static void setStartTimeMs(LivingPublicFragment fragment, int userLevel) {
        // Called by the emoticon-list observer with the fans group's user level.
        fragment.currentRank = userLevel;
    }

    static void animateFansGroupFor(LivingPublicFragment fragment, boolean show) {
        fragment.animateFansGroup(show);
    }

    /**
     * Hides activityWebContainer, the charge-incentive view.
     */
    static void hideFirstChargeTips(LivingPublicFragment fragment) {
        fragment.hideLotteryContainer();
    }

    static void setTopBannerVisible(LivingPublicFragment fragment, boolean visible) {
        fragment.setTopBannerVisibility(visible);
    }

    /**
     * Shows the yellow cart icon.
     */
    static void refreshStateView(LivingPublicFragment fragment) {
        fragment.showYellowCartIcon();
    }

    /**
     * Writes badgeAnimating.
     */
    static void setChestGuideHidden(LivingPublicFragment fragment, boolean animating) {
        fragment.badgeAnimating = animating;
    }

    /**
     * Writes isVisibleToUser2.
     */
    static void setVisibleToUser(LivingPublicFragment fragment, boolean firstListPending) {
        fragment.isVisibleToUser2 = firstListPending;
    }

    /**
     * Opens the fans club panel through the activity.
     */
    static void handleOpenFragment(LivingPublicFragment fragment) {
        fragment.notifyLivingRoomActivity();
    }

    /**
     * The gift panel's tab; the reward reminder shows only on tab 0.
     */
    static void setDisplayState(LivingPublicFragment fragment, int tabIndex) {
        // The gift-tab observer calls this before deciding whether to dismiss the reward reminder.
        fragment.bannerIndex = tabIndex;
    }

    /**
     * Returns isInBackground, the last full-screen value.
     */
    static boolean isTaskRunning(LivingPublicFragment fragment) {
        return fragment.isInBackground;
    }

    /**
     * Writes lotteryId, the time of the last first-pay gift send.
     */
    static void setPendingTimeMs(LivingPublicFragment fragment, long sendTimeMs) {
        fragment.lotteryId = sendTimeMs;
    }

    /**
     * Hides the notification-permission tip that showFollowNotice put up.
     */
    private void hideBottomPanel() {
        // adBannerView is the follow-notice view. It is null until showFollowNotice inflates it.
        if (adBannerView != null) {
            adBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides collapsibleContainer when it exists. animateCollapse calls this near the end of the
     * animation and again at its end.
     */
    private void onContainerCollapsed() {
        if (collapsibleContainer != null) {
            collapsibleContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the click through the ad SDK on adBannerLayout. The index argument is not used here.
     */
    private void showGameBannerAd(int i, Ad ad) {
        adCallBack = AdFunction.INSTANCE.createCallback("game banner", ad, "gamebanner", getContext(),
                String.valueOf(LivingRoomManager.getInstance().getRoomId()),
                String.valueOf(LivingRoomManager.getInstance().getAnchorId()));
        SplashAdHelper.getInstance().clickAd2(ad.sdkConf, adBannerLayout, null, null, adCallBack);
    }

    /**
     * Empties the chat and hides the scroll button. The message-list observer calls it when the
     * list resets to null.
     */
    private void clearChatMessages() {
        chatAdapter.clearAll();
        setScrollBottomVisible(false);
    }

    /**
     * With the switch on, it shows the config page, marks isAdShown, tracks the entrance, and
     * posts the schedule URL on messagebus_living_anchor_tab_web_switch, or an empty string when
     * scheduling is off. With the switch off, the page is removed only if the multi-room page is
     * not what is showing.
     */
    private void handleLivingWebRsp(LivingWebRsp webConfig) {
        if (webConfig.data != null && webConfig.data.switchOn) {
            String webUrl = UrlUtil.formatUrl(webConfig.data.url);
            isAdShown = true;
            isBannerShown = false;
            showLivingWebFragment(webUrl);
            HashMap<String, String> map = new HashMap<>();
            map.put("status", "Vertical");
            map.put("streamer", roomId + "");
            DataTrackerManager.getInstance().track("sys/pageshow/match_info_entrance/room", map);
            if (webConfig.data.scheduleSwitchOn) {
                String scheduleJumpUrl = UrlUtil.formatUrl(webConfig.data.scheduleJumpUrl);
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_anchor_tab_web_switch", String.class).post(scheduleJumpUrl);
            } else {
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_anchor_tab_web_switch", String.class).post("");
            }
        } else {
            if (!isBannerShown) {
                hideLivingWebFragment();
            }
        }
    }

    /**
     * Builds the multi-room page URL when the room has multi-room entries and shows it. The
     * placeholders [lang], [theme] and [roomId] are replaced, for example with "en", "2" in night
     * mode ("1" by day) and "123". Without entries the web area is hidden.
     */
    private void loadMultiRoomList() {
        RoomBean bean = roomBean;
        if (bean != null) {
            ArrayList<NormalMultiRoomView> normalMultiRoomList = bean.normalMultiRoomList;
            if (normalMultiRoomList != null && normalMultiRoomList.size() > 0) {
                isBannerShown = true;
                isAdShown = false;
                String template = Constant.MULTI_LIVE_ROOM;
                boolean isNightMode = NightShiftManager.getInstance().isNightMode();
                String language = LanguageUtil.getAppLanguage();
                String theme = isNightMode ? "2" : "1";
                String url = template.replace("[lang]", language).replace("[theme]", theme).replace("[roomId]", "" + roomId);
                LogUtil.error("LivingPublicFragment", "URL: " + url);
                showLivingWebFragment(url);
                return;
            }
        }
        hideLivingWebFragment();
    }

    private void resumePendingTasks() {
        //检查是否使用了推送权限
        if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            // Once notifications are on, for example after the push settings page opened from the
            // follow notice, the tip is hidden and its pending timers are removed.
            hideBottomPanel();
            if (pendingTipsTask != null) {
                removeTask(pendingTipsTask);
            }
            if (delayedTask != null || goodsRefreshRunnable != null) {
                if (delayedTask != null) {
                    removeTask(delayedTask);
                }

                // A pending special-notice removal is carried out at once instead of waiting out
                // the five minutes.
                if (goodsRefreshRunnable != null) {
                    removeTask(goodsRefreshRunnable);
                    // Removes the first special notice in the chat list.
                    notifyVisibleChatItems();
                }
            }
        }
    }

    /**
     * Removes the chat's special notice. The chat adapter is null-checked because this can run
     * from a timer.
     */
    private void notifyVisibleChatItems() {
        if (chatAdapter != null) {
            chatAdapter.removeSpecialNotice();
        }
    }

    /**
     * Decides whether the shelf may show. A whitelisted room shows unless force refresh is set,
     * and any other room shows only when more than 3600000 ms have passed since the last close:
     * closed 30 minutes ago it stays hidden, closed 61 minutes ago it shows.
     */
    private void dispatchYellowCartState(List<?> cartList) {
        boolean isForceRefresh = yellowCartViewModel.isForceRefresh();
        boolean isWhiteList = yellowCartViewModel.isWhiteList();
        boolean shouldRefresh = isWhiteList && !isForceRefresh ||
                !isWhiteList && System.currentTimeMillis() - YellowCartViewModel.Companion.getLastCloseTime() > 3600000L;
        if (cartList != null && !cartList.isEmpty() && shouldRefresh) {
            initYellowCart();
        } else {
            // hideYellowCart also hides the icon and goes through hideGoodsContainer. Once the
            // shelf exists, that sets force refresh and, for a room that is not whitelisted,
            // records the close time again.
            hideYellowCart();
        }
    }

    /**
     * Asks the fans view model for this room's web config. The answer arrives in the
     * livingWebConfigData observer.
     */
    private void refreshFansData() {
        fansViewModel.loadLivingWebConfig(roomId);
    }

    /**
     * Mode 2 gives a top margin of dp18 and -1 gives 0. Anything else gives dp80, including 1 from
     * showLivingWebFragment and -2 from a height that did not parse.
     */
    private void updateTopMargin(int i) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLivingPublic.getLayoutParams();
        int topMargin = Float.valueOf(ResourceUtils.getDimension(CommonApplication.getContext(), huya.com.libcommon.R.dimen.dp80)).intValue();
        if (i == 2) {
            topMargin = Float.valueOf(ResourceUtils.getDimension(CommonApplication.getContext(), huya.com.libcommon.R.dimen.dp18)).intValue();
        } else if (i == -1) {
            topMargin = 0;
        }
        params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin);
        mLivingPublic.setLayoutParams(params);
    }

    /**
     * Clears both page flags, drops the margin to 0, and removes the fragment asynchronously by
     * tag before hiding the container.
     */
    private void hideLivingWebFragment() {
        isAdShown = false;
        isBannerShown = false;
        updateTopMargin(-1);
        removeFragmentAsync("LivingWebFragment");
        flt_living_web.setVisibility(View.GONE);
    }


    /**
     * Posts a message event with code 58 carrying the anchor's avatar, or an empty string when
     * there is no room yet.
     */
    private void postFollowPush() {
        String url = roomBean != null ? roomBean.anchorAvatarUrl : "";
        onNotice(new LivingRoomMessageEvent<>(58, new FollowPushNotice(url)));
    }

    // Shrinks the container's width to zero, then restores it once the animation ends
    private void animateCollapse() {
        // The width is read once, before the animation, and written back at the end, so the
        // container keeps its full width for the next show.
        ViewGroup.LayoutParams params = collapsibleContainer.getLayoutParams();
        int width = collapsibleContainer.getMeasuredWidth();
        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F).setDuration(300L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                params.width = (int) (width * fraction);
                collapsibleContainer.setLayoutParams(params);
                // After 250 ms of the 300 ms run, the container is already hidden while it is
                // still shrinking.
                if (animation.getCurrentPlayTime() >= 250L) {
                    LivingPublicFragment.onContainerCollapsed(LivingPublicFragment.this);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LivingPublicFragment.onContainerCollapsed(LivingPublicFragment.this);
                params.width = width;
                collapsibleContainer.setLayoutParams(params);
            }
        });
        animator.start();
    }

    /**
     * Shown only when the new-task AB switch is on and the yellow cart icon is not visible.
     * Otherwise it is GONE.
     */
    private void updateNewUserTaskVisibility() {
        if (newUserTaskView != null) {
            if (ABTestManager.getInstance().isNewTaskLiveShow()) {
                if (iv_yellow_cart.getVisibility() != View.VISIBLE) {
                    newUserTaskView.setVisibility(View.VISIBLE);
                } else {
                    newUserTaskView.setVisibility(View.GONE);
                }
            } else {
                newUserTaskView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Plays the lottie gift animation over the gift icon. The stub inflates on the first call.
     * When isgone is true, the red point is shown at the end and persisted.
     */
    private void showLottieGift(boolean isgone) {
        if (view_stub_lottie_gift != null) {
            animationView2 = (NiMoAnimationView) view_stub_lottie_gift.inflate();
            view_stub_lottie_gift = null;
        }
        animationView2.setVisibility(View.VISIBLE);
        // Listeners from earlier plays are removed first, so only this call's end handler runs.
        animationView2.removeAllAnimatorListeners();
        animationView2.addAnimatorListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                mGiftIcon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mGiftIcon.setVisibility(View.VISIBLE);
                animationView2.setVisibility(View.GONE);
                if (isgone) {
                    red_point.setVisibility(View.VISIBLE);
                    SharedPreferenceManager.putBoolean("living_preference",
                            "transdown_gift_red_point", true);
                }
            }
        });
        animationView2.setRepeatCount(0);
        animationView2.playAnimation();
    }


    /**
     * Puts the web page back five minutes (300000 ms) after a lottery success.
     */
    private void scheduleWebTimeout() {
        postDelayedTask(multiRoomRunnable, 300000L);
    }

    /**
     * Jumps straight to the recommended room only when entered by deep link, with a previous room
     * id above 0 and the offline-recommend strategy "3". The true result tells onOfflineRecommend
     * not to show the card or dialog.
     */
    private boolean tryOpenRecommendRoom(LiveRoomView liveRoomview) {
        if (!isAnimating) return false;
        if (LivingRoomManager.getInstance().getPreviousRoomId() <= 0L
                || !"3".equals(ABTestManager.getInstance().getOnelinkOfflineRecommendStrategy())) {
            return false;
        }
        // The room is opened through the floating-video helper, with the extras LivingRoomActivity
        // reads.
        RoomBean roomBean = GameRoomUtils.liveRoomViewToRoomBean(liveRoomview);
        if (roomBean != null) {
            Intent intent = new Intent();
            intent.setClassName(getActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
            intent.putExtra("from", "off_recommend");
            intent.putExtra("roomId", roomBean.getId());
            intent.putExtra("anchorId", roomBean.getAnchorId());
            intent.putExtra("room_type_list", roomBean.getRoomType());
            intent.putExtra("templateType", roomBean.getTemplateType());
            LivingFloatingVideoUtil.gotoLivingRoomWithRoom(getActivity(), intent, roomBean);
            LogUtil.info("LivingPublicFragment", "dpLinkToRecommendRoom");
            return true;
        }
        return false;
    }

    /**
     * While this view exists and is visible, web config responses are ignored.
     */
    View overlayView;

    View extraView;

    private AdViewModel adViewModel;

    ImageView extraImageView;

    /**
     * The scrolled-away flag. While it is true, the chat-scroll property does not pull the list
     * down.
     */
    private boolean isStateEnabled;

    /**
     * Wires clicks, the chat scroll listener and every observer for fans, recharge, background,
     * ads, shelf and message-bus channels. It reads view models that initViews assigns just before
     * calling it.
     */
    private void initListener(){

        llt_fbv.setOnClickListener(this);

        ivFansGroup.setOnClickListener(this);

        imv_face.setOnClickListener(this);

        ivOneDiamond.setOnClickListener(this);

        // The input field only opens the input dialog and tracks the entry.
        mEdtMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(), 1, false);
                HashMap<String, String> mapSec = new HashMap<>();
                mapSec.put("screen", "non_full");
                mapSec.put("way", "game");
                DataTrackerManager.getInstance().track("live_talk_enter", mapSec);
            }
        });
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (isLandscape) {
                    return;
                }
                // Any scroll state change clears the scrolled-away flag first. It is set again only
                // when scrolling goes idle away from the last message.
                setShowingTips(LivingPublicFragment.this, false);
                // The view model gets every scroll state change as well.
                if (LivingPublicFragment.this.chatRoomViewModel != null) {
                    LivingPublicFragment.this.chatRoomViewModel.setScrollState(newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // On idle, a list resting on its last message turns auto-scroll back on; one
                    // resting elsewhere counts as scrolled away.
                    boolean lastStatus = accessIsChatAtBottom(LivingPublicFragment.this);
                    // When the list rests on its last message, setChatAtBottom(true) turns
                    // auto-scroll back on and hides the button. Resting elsewhere turns
                    // auto-scroll off.
                    setShowingTips(LivingPublicFragment.this, !accessIsChatAtBottom(LivingPublicFragment.this));
                    accessSetChatAtBottom(LivingPublicFragment.this, lastStatus);
                }
            }
        });
        mBtnScrollBottom.setOnClickListener(this);

        // Observer results are dropped once the fragment is detached.
        fansViewModel.badgeListData.observe(this, rsp -> {
            LogUtil.debugWithTag("LivingPublicFragment", "getBadgeList============");
            if (!LivingPublicFragment.this.isAdded()) {
                return;
            }
            // A worn badge (wear not 0) is shown with status 1. Otherwise, when the fans-badge AB
            // switch is not default and the room badge status is not -1, the room's base badge is
            // shown with status 0. In any other case the badge is cleared to level 0 with status
            // -1.
            if (llt_fbv != null && rsp != null) {
                BadgeInfoView vBadgeInfo = rsp.wearBadgeInfo;
                if (vBadgeInfo != null && vBadgeInfo.wear != 0) {
                    llt_fbv.setLeftIcon(vBadgeInfo.leftBadgeIconV2);
                    llt_fbv.setBadge(vBadgeInfo.level, vBadgeInfo.badgeName, vBadgeInfo.badgeIcon, 1);
                    living_public_bottom.requestLayout();
                } else if (!ABTestManager.getInstance().isFansBadgeEntranceDefault() && rsp.currentRoomBadgeStatus != -1) {
                    BadgeBaseInfoView badgeBaseInfoView = (BadgeBaseInfoView) LivingPublicFragment.this.fansViewModel.badgeBaseInfoData.getValue();
                    if (badgeBaseInfoView != null) {
                        llt_fbv.setLeftIcon(badgeBaseInfoView.leftBadgeIconV2);
                        llt_fbv.setBadge(badgeBaseInfoView.level, badgeBaseInfoView.badgeName, badgeBaseInfoView.badgeIcon, 0);
                        living_public_bottom.requestLayout();
                    }
                } else {
                    llt_fbv.setBadge(0, "", "", -1);
                }
            }
        });

        // With state 1 and a country list, the fan-discount tip shows once if the anchor's country
        // code matches an entry, ignoring case. "ID,TH" against an anchor code "th" matches. The
        // preference is cleared before showing, so later rooms skip it.
        fansViewModel.fanActivitySwitchData.observe(this, rsp -> {
            RoomBean bean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue();
            if (rsp != null && rsp.state == 1) { //开
                if (!TextUtils.isEmpty(rsp.country)) {
                    boolean show = SharedPreferenceManager.getBoolean("living_preference", "show_fan_discount_tips", true);
                    if (show && bean != null && !TextUtils.isEmpty(bean.getAnchorCountryCode())) {
                        String[] split = rsp.country.split(",");
                        for (String s : split) {
                            if (bean.getAnchorCountryCode().equalsIgnoreCase(s)) {
                                // 粉丝折扣提示只展示一次
                                SharedPreferenceManager.putBoolean("living_preference", "show_fan_discount_tips", false);
                                callShowFanTips(this);
                                break;
                            }
                        }
                    }
                }
            }
        });

        // Responses with status 0 are ignored. When the badge AB switch is not default, the room
        // badge replaces the entry unless the user wears a badge, and the fans countdown starts
        // once for each new room. The upgrade tips are tried either way.
        fansViewModel.badgeBaseInfoData.observe(this, rsp -> {
            if (rsp != null && rsp.status != 0 && llt_fbv != null) {
                if (!ABTestManager.getInstance().isFansBadgeEntranceDefault()) {
                    if (UserMgr.getInstance().getBadgeInfo().wear != 1) {
                        llt_fbv.setLeftIcon(rsp.leftBadgeIconV2);
                        llt_fbv.setBadge(rsp.level, rsp.badgeName, rsp.badgeIcon, 0);
                    }
                    if (LivingPublicFragment.this.roomId != getLastCountdownTime(this)) {
                        setLastCountdownStart(this, LivingPublicFragment.this.roomId);
                        LivingPublicFragment.this.fansViewModel.startCountdown();
                    }
                }
                showFanUpgradeTipsFor(this, rsp);
            }
        });

        fansViewModel.livingWebConfigData.observe(this, livingWebRsp -> {
            LogUtil.debugWithTag("LivingPublicFragment", "livingWebRsp============");
            if (!LivingPublicFragment.this.isAdded()) {
                return;
            }

            // Only code 200 responses that carry data are applied.
            if (livingWebRsp != null && livingWebRsp.data != null && livingWebRsp.code == 200) {
                if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
                    return;
                }
                handleLivingWebRsp(this, livingWebRsp);
            }
        });

        // The first group of type 4 that has emoticon info gives the level. The loop returns at
        // that group, so later groups do not override it.
        fansViewModel.emoticonListData.observe(this, rsp -> {
            LogUtil.debugWithTag("LivingPublicFragment", "getUserEmoticonList============");
            if (rsp != null && rsp.vEmoticonGroup != null && rsp.vEmoticonGroup.size() > 0) {
                for (EmoticonGroup group : rsp.vEmoticonGroup) {
                    if (group != null && group.iType == 4 && group.vEmoticonInfo != null) {
                        setStartTimeMs(this, group.getIUserLevel());
                        return;
                    }
                }
            }
        });


        // Exactly 3000 flips the entry to the fans group icon, and 6000 or more flips it back.
        // Values in between change nothing.
        fansViewModel.countdownData.observe(this, countdown -> {
            if (countdown == 3000) {
                animateFansGroupFor(this, true);
            } else if (countdown >= 6000L) {
                animateFansGroupFor(this, false);
            }
        });

        fansViewModel.dayIntimateData.observe(this, rsp -> {
            handleFansDayRsp(rsp);
        });

        // The incentive tip shows only when the helper allows it and pageIndex is 0 or 1.
        // pageIndex comes from messagebus_current_room_badge_status.
        rechargeIncentiveViewModel.getIncentiveData().observe(this, rsp -> {
            if (getRechargeIncentiveViewModel(this).getHelper().shouldShowGuide(rsp)
                    && (getPageIndex(this) == 0 || getPageIndex(this) == 1)) {
                callShowFirstChargeTips(this, rsp);
            } else {
                hideFirstChargeTips(this);
            }
        });

        // Once the user has charged, the tip is hidden.
        rechargeIncentiveViewModel.getChargedData().observe(this, bCanShow -> {
            if (bCanShow != null && bCanShow) {
                hideFirstChargeTips(this);
            }
        });

        // Zero hides the tip. Below showSecondTipsPpportunity it is shown again, which lets
        // showFirstChargeTips switch to the second text.
        rechargeIncentiveViewModel.getCountdownData().observe(this, countdown -> {

            FirstChargeActiveRsp rsp = (FirstChargeActiveRsp) getRechargeIncentiveViewModel(this)
                    .getIncentiveData().getValue();
            if (countdown == 0) {
                hideFirstChargeTips(this);
            } else if (rsp != null && countdown < rsp.showSecondTipsPpportunity
                    && getRechargeIncentiveViewModel(this).getHelper().shouldShowGuide(rsp)) {
                callShowFirstChargeTips(this, rsp);
            }
        });

        rechargeOneDiamondViewModel.getActivityInfo().observe(this, rsp -> {
            OneDiamondEntranceSwitch switchConfig = (OneDiamondEntranceSwitch) SwitchManager.getInstance()
                    .getConfig(OneDiamondEntranceSwitch.class);
            if (rsp != null && switchConfig != null && switchConfig.getState() == 1) {

                ivOneDiamond.setVisibility(View.VISIBLE);
            } else {
                ivOneDiamond.setVisibility(View.GONE);
            }
        });

        // The night-mode URL is taken in night mode and the day URL otherwise. An empty result
        // hides the background, and so does a failed load.
        roomBackgroundViewModel.getBackgroundInfo().observe(this, rsp -> {
            long currentRoomId = LivingRoomManager.getInstance().getCurrentRoomId();
            long currentAnchorId = LivingRoomManager.getInstance().getCurrentAnchorId();
            String resolvedUrl = null;
            if (rsp != null && rsp.tRoomBackground != null) {
                resolvedUrl = NightShiftManager.getInstance().isNightMode()
                        ? rsp.tRoomBackground.sUrlDark : rsp.tRoomBackground.sUrl;
            }
            LogUtil.infoFormat("LivingPublicFragment",
                    "roomBackground observe roomId=%s anchorId=%s rspNull=%s bgNull=%s resolvedUrl=%s currentBgVisibility=%s",
                    currentRoomId, currentAnchorId, rsp == null,
                    rsp == null || rsp.tRoomBackground == null, resolvedUrl,
                    iv_bg_living_room != null ? iv_bg_living_room.getVisibility() : -1);

            if (TextUtils.isEmpty(resolvedUrl)) {
                iv_bg_living_room.setVisibility(View.GONE);
            } else {
                iv_bg_living_room.setVisibility(View.VISIBLE);
                String backgroundUrl = resolvedUrl;
                ImageUtil.loadImageInto(getContext(), iv_bg_living_room, resolvedUrl,
                        ABTestManager.getInstance().isRoomBgWebpEnabled(),
                        (url, drawable) -> {
                            LogUtil.infoFormat("LivingPublicFragment",
                                    "roomBackground loadFailed roomId=%s url=%s hideBg=true",
                                    currentRoomId, backgroundUrl);
                            iv_bg_living_room.setVisibility(View.GONE);
                        });

                // 背景到期后清除
                Map<String, String> extraData = rsp.tRoomBackground.mExtraData;
                // END_TIME is read as seconds and turned into milliseconds. When it lies in the
                // future, clearing the live data is posted for that moment, which runs this
                // observer again and hides the image. An END_TIME 120 seconds ahead posts the
                // clear after about 120000 ms, while a past or unparsable value posts nothing.
                if (extraData != null && extraData.containsKey("END_TIME")) {
                    long time = StringUtil.parseLongOrZero(extraData.get("END_TIME")) * 1000L;
                    long checkTime = time - System.currentTimeMillis();
                    if (checkTime > 0) {
                        postDelayedTask(() -> {
                            getRoomBackgroundViewModel(this).getBackgroundInfo().setValue(null);
                        }, checkTime);
                    }
                }
            }
        });

        adViewModel.gameBannerAd.observe(this, rspStringBaseRsp -> {
            LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : adFromGameRoomBanner 1");

            // Only the first ad of the first slot is considered, and only if it has an image URL.
            if (rspStringBaseRsp != null && rspStringBaseRsp.data != null) {
                LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : adFromGameRoomBanner 2");

                ArrayList<SlotAd> adList = rspStringBaseRsp.data;
                if (adList != null && adList.size() > 0) {
                    SlotAd adBannerEntryPo = adList.get(0);
                    LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : adFromGameRoomBanner 3");

                    if (adBannerEntryPo != null && adBannerEntryPo.ads != null
                            && adBannerEntryPo.ads.size() > 0) {
                        Ad ad = adBannerEntryPo.ads.get(0);
                        LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : adFromGameRoomBanner 4");

                        if (ad != null) {
                            String imageUrl = ad.imageUrl;
                            LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : adFromGameRoomBanner 5 imageUrl : " + imageUrl);

                            if (!TextUtils.isEmpty(imageUrl)) {
                                LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : adFromGameRoomBanner 6");

                                showAdBanner(ad);
                                return;
                            }
                        }
                    }
                }
            }

            // Any other response hides the ad banner and queries the room bet for the current
            // anchor, so the bet banner is sought only when no ad is shown.
            setTopBannerVisible(this, false);
            ((LivingPublicPresenterImpl)presenter).queryRoomBet(LivingRoomManager.getInstance().getCurrentAnchorId());
        });

        yellowCartViewModel.getShelfGoodsList().observe(this, rspStringBaseRsp -> {
            // A non-empty shelf shows the cart icon. An empty or null one hides icon and shelf.
            if (rspStringBaseRsp != null && rspStringBaseRsp.size() > 0) {
                refreshStateView(this);
            } else {
                hideYellowCart(this);
            }
        });

        yellowCartViewModel.getShelfStateLive().observe(this, integer -> {
            if (integer != null) {
                LivingPublicFragment.this.setYellowCartArrowPos(((Number) integer).intValue());
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("living_web_expand", String.class)
                .observeEvent(this, new Observer<String>() {
            @Override
            public void onChanged(String status) {
                if (status != null) {
                    // The value is the web page's requested height. Non-numeric text becomes -2,
                    // which gives the dp80 margin. Nothing happens unless a web fragment sits in
                    // flt_living_web.
                    LivingWebFragment webFragment = (LivingWebFragment) getChildFragmentManager().findFragmentById(R.id.flt_living_web);
                    if (webFragment != null) {
                        int webHeight = 0;
                        try {
                            webHeight = Integer.parseInt(status);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            webHeight = -2;
                        }
                        accessUpdateTopMargin(LivingPublicFragment.this, webHeight);
                        webFragment.scheduleLayout(webHeight);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("status", "Vertical");
                        map.put("streamer", "" + LivingPublicFragment.this.roomId);
                        DataTrackerManager.getInstance().track("usr/click/match_info_entrance/room", map);
                    }
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_transdown_gift_red_point", Boolean.class)
                .observeEvent(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only false hides the red point. True or null leave it as it is.
                if(aBoolean != null && !aBoolean){
                    red_point.setVisibility(View.GONE);
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("match_boost_web", Integer.class)
                .observeEvent(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    if(getRoomBean(LivingPublicFragment.this) != null) {
                        // Opens operation page 180, but only once a room is known.
                        callShowOperationActivity(LivingPublicFragment.this, 180);
                    }
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("lucky_gifit_web", Integer.class)
                .observeEvent(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    if(getRoomBean(LivingPublicFragment.this) != null) {
                        // The lucky-gift page URL is built with the current room's info and opened
                        // in a transparent web dialog.
                        String url = H5InfoUtil.buildH5Url(Constant.LUCKY_GIFIT_URL, getRoomBean(LivingPublicFragment.this), 2);
                        LivingWebViewDialogManager.getInstance().showTransparentWebView(getFragmentManager(), url,
                                "bottom_of_more_function_tag", true);
                    }
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("click_daily_reward", Boolean.class)
                .observeEvent(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The payload is not read. Any value opens the daily reward dialog once a room is
                // known.
                if (getRoomBean(LivingPublicFragment.this) != null) {
                    DailyRewardFragmentDialog.newInstance(getRoomBean(LivingPublicFragment.this).getId(),
                            getRoomBean(LivingPublicFragment.this).anchorId,
                            false ,1)
                            .show(getCompatFragmentManager(), DailyRewardFragmentDialog.TAG);
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("click_operation_activity", Integer.class)
                .observeEvent(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer actType) {
                if (actType != null && getRoomBean(LivingPublicFragment.this) != null) {
                    callShowOperationActivity(LivingPublicFragment.this, actType);
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("open_web_panel", String.class)
                .observeEvent(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Empty URLs and requests made while an ad is showing are ignored.
                if (!TextUtils.isEmpty(s) && !accessAdShowing(LivingPublicFragment.this)) {
                    LogUtil.info("LivingPublicFragment", "open web has room info :" + (getRoomBean(LivingPublicFragment.this) != null));
                    if (getRoomBean(LivingPublicFragment.this) != null) {
                        String url = UrlUtil.appendAppParams(s);
                        LivingWebViewDialogManager.getInstance().showTransparentWebView(getActivity().getSupportFragmentManager(), H5InfoUtil.buildH5Url(url, getRoomBean(LivingPublicFragment.this), 2), "bottom_of_player_game_fragment", true);
                    }
                    // The channel is reset to an empty string after handling, so a re-delivered
                    // value does not open the panel twice. This happens even when no room was
                    // known.
                    NiMoMessageBus.getInstance().getOrCreateObservable("open_web_panel", String.class).setValue("");
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("click_group_up", Boolean.class)
                .observeEvent(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Opens operation page 70 for any value.
                callShowOperationActivity(LivingPublicFragment.this, 70);
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("click_fanday", Boolean.class)
                .observeEvent(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Opens operation page 240, in portrait only.
                if (!isLandscape) {
                    callShowOperationActivity(LivingPublicFragment.this, 240);
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("gift_panel_list", GiftCategory.class)
                .observeEvent(this, new Observer<GiftCategory>() {
            @Override
            public void onChanged(GiftCategory giftCategory) {
                onGiftCategoryChanged(giftCategory);
            }
        });

        // Tried once at setup, subject to the once-a-day limit.
        showNewGiftTips();
    }

    private QuickChatAdapter quickChatAdapter;
    /**
     * Chat adapter created in initViews. The message-list observer fills it and onDestroyView
     * clears it.
     */
    private LivingRoomChatAdapter chatAdapter;

    private boolean isDataLoaded;
    private boolean isDataRequested;

    /**
     * multiLotteryView and the lottery fields below it are looked up in inflateMultiLotteryView.
     * adContainer is the progress frame whose background turns to the failed style on a loss.
     */
    View multiLotteryView;
    FrameLayout adContainer;
    TextView lotteryConditionText;
    TextView awardTextView;

    ImageView lotteryIcon;

    FrameLayout lotteryContainer;

    static long accessLotteryId(LivingPublicFragment fragment) {
        return fragment.lotteryId;
    }

    static void accessInitMoreFunction(LivingPublicFragment fragment) {
        fragment.initMoreFunction();
    }

    /**
     * Tells the activity web fragment whether to fold its mini panel. Nothing happens when it is
     * missing.
     */
    private void notifyActivityWebVisibility(boolean visible) {
        BaseFragment fragment = findFragment("ActivityWebFragment");
        if (fragment instanceof ActivityWebFragment) {
            ((ActivityWebFragment) fragment).setMiniPanelFolded(visible);
        }
    }

    /**
     * Turns auto-scroll on or off in the chat view model. Only true touches the scroll button,
     * hiding it.
     */
    private void setChatAtBottom(boolean atBottom) {
        ChatRoomViewModel chatRoomViewModel = this.chatRoomViewModel;
        if (chatRoomViewModel != null) {
            chatRoomViewModel.setAutoScrollEnabled(atBottom);
        }
        if (atBottom) {
            setScrollBottomVisible(false);
        }
    }

    static long accessLastAdTime(LivingPublicFragment fragment) {
        return fragment.lastAdTime;
    }

    /**
     * Used by the scroll listener. See isChatAtBottom for the rule.
     */
    static boolean accessIsChatAtBottom(LivingPublicFragment fragment) {
        return fragment.isChatAtBottom();
    }

    private void refreshActivity() {
        if (isAdded() && getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity) getActivity()).refreshPayChat();
        }
    }

    /**
     * Replaces any page in flt_living_web with the given URL and shows the container. The
     * operation loading flag is cleared only for the web config page, and that also hides
     * fltActivityWeb through its observer.
     */
    private void showLivingWebFragment(String url) {
        LivingWebFragment fragment = LivingWebFragment.newInstance(false);
        fragment.setUrl(url);
        fragment.setFullScreen(false);
        replaceFragment(R.id.flt_living_web, fragment, "LivingWebFragment");
        flt_living_web.setVisibility(View.VISIBLE);
        if (isAdShown) operationActivitiesViewModel.getLoading().setValue(Boolean.FALSE);
        updateTopMargin(1);
    }

    static LivingRoomChatAdapter accessChatAdapter(LivingPublicFragment fragment) {
        return fragment.chatAdapter;
    }

    static void accessUpdateTopMargin(LivingPublicFragment fragment, int margin) {
        fragment.updateTopMargin(margin);
    }

    /**
     * Statuses 0 and 1 request the incentive for the current room, creating the view model if it
     * is still null. Any other status hides the tip.
     */
    private void updateRechargeIncentive(int status) {
        if (status == 0 || status == 1) {
            if (rechargeIncentiveViewModel == null) {
                rechargeIncentiveViewModel = ViewModelProviders.of(getActivity()).get(RechargeIncentiveViewModel.class);
            }
            rechargeIncentiveViewModel.requestIncentive(LivingRoomManager.getInstance().getRoomId(), false);
        } else {
            hideLotteryContainer();
        }
    }

    /**
     * Stops the countdown and restyles the lottery view as failed while keeping the current
     * progress. The web page is scheduled to come back after 30 seconds.
     */
    private void showLotteryFailed() {
        inflateMultiLotteryView();
        if (timerDisposable != null && !timerDisposable.isDisposed())
            timerDisposable.dispose();

        // The current progress is read before the drawable is swapped. The bar is then set to 1,
        // the max to 100, and the saved value is restored.
        int currentProgress = progressBar.getProgress();

        ClipDrawable clipDrawable = new ClipDrawable(getResources().getDrawable(2131235568), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(clipDrawable);
        progressBar.setProgress(1);
        progressBar.setMax(100);
        progressBar.setProgress(currentProgress);

        adContainer.setBackground(getResources().getDrawable(com.dallevex.nimo.libpayment.R.drawable.lottery_pg_failed_bg));
        lotteryCountText.setTextColor(getResources().getColor(huya.com.libcommon.R.color.color_959595));
        countTextView.setTextColor(getResources().getColor(huya.com.libcommon.R.color.color_959595));

        countTextView.setText(getResources().getString(com.dallevex.nimo.libpayment.R.string.living_lottery_result2));

        animationView.cancelAnimation();
        animationView.setVisibility(View.GONE);
        enterAnimationView.setVisibility(View.GONE);

        lotteryFailedAnim.setVisibility(View.VISIBLE);
        lotteryFailedAnim.playAnimation();
        postDelayedTask(multiRoomRunnable, 30 * 1000L);
    }

    static QuickChatAdapter accessQuickChatAdapter(LivingPublicFragment fragment) {
        return fragment.quickChatAdapter;
    }

    static void accessPostNotificationEvent(LivingPublicFragment fragment, String text) {
        fragment.postNotificationEvent(text);
    }

    /**
     * Fills the bar to 100, shows the target as the count and plays the success animation. A live
     * update posts the fill through progressRunnable, while a broadcast sets it directly.
     */
    private void showLotteryWon(long aimCount, boolean isLiving) {
        inflateMultiLotteryView();
        if (timerDisposable != null && !timerDisposable.isDisposed()) timerDisposable.dispose();

        countTextView.setText(getResources().getString(com.dallevex.nimo.libpayment.R.string.living_lottery_result1));
        if (isLiving) {
            progressBar.post(progressRunnable.setProgressValue(100));
        } else {
            progressBar.setProgress(100);
        }
        lotteryCountText.setText("" + aimCount);
        animationView.cancelAnimation();
        animationView.setVisibility(View.GONE);
        lotteryFailedAnim.setVisibility(View.GONE);
        enterAnimationView.setVisibility(View.VISIBLE);
        enterAnimationView.playAnimation();
    }

    static BattleViewModel accessBattleViewModel(LivingPublicFragment fragment) {
        return fragment.battleViewModel;
    }

    static void accessShowLottieGift(LivingPublicFragment fragment, boolean visible) {
        fragment.showLottieGift(visible);
    }

    /**
     * activityWebContainer is the inflated charge-incentive view, so this hides the incentive tip.
     * It does nothing before the first show.
     */
    private void hideLotteryContainer() {
        View view = activityWebContainer;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a lottery node. The condition decides the rules label and the description, and the
     * award type decides the icon and amount text. A condition outside 1 to 5 or an award type
     * outside 1 to 3 returns before the view is shown, although the showing flag and the cancelled
     * web timer are already set by then.
     */
    private void showLottery(LotteryNodeData node) {
        if (node == null) {
            return;
        }
        inflateMultiLotteryView();
        LivingRoomManager.getInstance().getLotteryShowingProperty().setPropertiesValue(Boolean.TRUE);
        operationActivitiesViewModel.getLoading().setValue(Boolean.FALSE);
        removeTask(multiRoomRunnable);
        this.lotteryNode = node;

        String conditionText;
        int lotteryCond = node.iLotteryCond;
        // Each description puts the subject and the target count in color #ffc000. Condition 2
        // with a target of 50 reads as followers with 50.
        if (lotteryCond == 1) {
            lotteryRules = "views";
            conditionText = String.format(getResources().getString(com.dallevex.nimo.libpayment.R.string.living_lottery_text1),
                    "<font color='#ffc000'>"
                            + getResources().getString(com.dallevex.nimo.libpayment.R.string.living_lottery_viewer) + "</font>",
                    "<font color='#ffc000'>" + node.lAimCount + "</font>");
        } else if (lotteryCond == 2) {
            lotteryRules = "follow";
            conditionText = String.format(getResources().getString(com.dallevex.nimo.libpayment.R.string.living_lottery_text1),
                    "<font color='#ffc000'>"
                            + getResources().getString(com.dallevex.nimo.libpayment.R.string.living_lottery_follower) + "</font>",
                    "<font color='#ffc000'>" + node.lAimCount + "</font>");
        } else if (lotteryCond == 3 || lotteryCond == 4) {
            lotteryRules = node.sGiftNames;
            conditionText = String.format(getResources().getString(com.dallevex.nimo.libpayment.R.string.living_lottery_text2),
                    "<font color='#ffc000'>" + node.sGiftNames + "</font>",
                    "<font color='#ffc000'>" + node.lAimCount + "</font>");
        } else if (lotteryCond == 5) {
            lotteryRules = "talk";
            conditionText = String.format(getResources().getString(com.dallevex.nimo.libpayment.R.string.living_lottery_text1),
                    "<font color='#ffc000'>"
                            + getResources().getString(com.dallevex.nimo.libpayment.R.string.living_lottery_talker) + "</font>",
                    "<font color='#ffc000'>" + node.lAimCount + "</font>");
        } else {
            return;
        }

        int awardType = node.iAwardType;
        if (awardType == 1) {
            awardTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(2131234993), null, null, null);
            awardTextView.setText("*" + node.lAwardAmount);
        } else if (awardType == 2) {
            awardTextView.setCompoundDrawablesWithIntrinsicBounds(getResources()
                    .getDrawable(com.dallevex.nimo.libpayment.R.drawable.lottery_gold_icon), null, null, null);
            awardTextView.setText("*" + node.lAwardAmount);
        } else if (awardType == 3) {
            awardTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // Type 3 shows the custom description followed by " *" and the amount, with no icon.
            awardTextView.setText(node.sCustomAwardDesc + " *" + node.lAwardAmount);
        } else {
            return;
        }

        lotteryConditionText.setText(Html.fromHtml(conditionText));
        LogUtil.log("LivingPublicFragment", "resetLivingWebViewShowing rlt_multi_lottery visbile");
        multiLotteryView.setVisibility(View.VISIBLE);
        // The lottery replaces the web page, so the web area is removed while the lottery shows.
        hideLivingWebFragment();
        lotteryFailedAnim.setVisibility(View.GONE);
        enterAnimationView.setVisibility(View.GONE);
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();

        ClipDrawable clipDrawable = new ClipDrawable(getResources().getDrawable(2131235567), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(clipDrawable);
        adContainer.setBackground(getResources().getDrawable(com.dallevex.nimo.libpayment.R.drawable.lottery_pg_bg));
        lotteryCountText.setTextColor(getResources().getColor(huya.com.libcommon.R.color.color_ff6a3a0c));
        countTextView.setTextColor(getResources().getColor(huya.com.libcommon.R.color.color_ff6a3a0c));

        // The countdown text is set at once and the timer then counts down from the same value. A
        // countdown of zero or less leaves the timer alone.
        long countDown = node.lCountDown;
        if (countDown > 0L) {
            setCountdownText(countDown);
            startCountdownTimer(node.lCountDown);
        }
        // Progress is posted through progressRunnable here because the view may just have been
        // inflated.
        updateLotteryProgress(node, true);
    }

    static boolean accessAdShowing(LivingPublicFragment fragment) {
        return fragment.isAdShowing;
    }

    static void accessRefreshFansData(LivingPublicFragment fragment) {
        fragment.refreshFansData();
    }

    /**
     * Hides the lottery view for event 1031 when it exists.
     */
    private void hideActivityErrorView() {
        View view = activityErrorView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * A negative count shows 0. A count at or above the target of the shown node counts as a win.
     * Otherwise the percentage is count * 100 / target, so 30 of 120 gives 25. A target of 0
     * always takes the win path, so the division never divides by 0.
     */
    private void updateLotteryProgress(LotteryNodeData data, boolean animate) {
        long addCount = data.lAddCount;
        if (addCount < 0L) {
            lotteryCountText.setText("0");
            if (animate) {
                progressBar.post(progressRunnable.setProgressValue(0));
            } else {
                progressBar.setProgress(0);
            }
        } else {
            long aimCount = lotteryNode.lAimCount;
            if (addCount >= aimCount) {
                showLotteryWon(aimCount, animate);
            } else {
                int progress = (int) (addCount * 100L / aimCount);
                lotteryCountText.setText("" + data.lAddCount);
                if (animate) {
                    progressBar.post(progressRunnable.setProgressValue(progress));
                } else {
                    progressBar.setProgress(progress);
                }
            }
        }
    }

    static ChatRoomViewModel accessChatRoomViewModel(LivingPublicFragment fragment) {
        return fragment.chatRoomViewModel;
    }

    static void accessClearChatList(LivingPublicFragment fragment) {
        fragment.clearChatMessages();
    }

    /**
     * Sets force refresh and, for a room that is not whitelisted, records the close time, so
     * dispatchYellowCartState keeps the shelf hidden for an hour. It does nothing before the shelf
     * is inflated.
     */
    private void hideGoodsContainer() {
        if (goodsContainer != null) {
            yellowCartViewModel.setForceRefresh(true);
            if (!yellowCartViewModel.isWhiteList()) {
                YellowCartViewModel.Companion.setLastCloseTime(System.currentTimeMillis());
            }
            goodsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE rather than GONE, so the button's space in the layout stays reserved.
     */
    private void setScrollBottomVisible(boolean visible) {
        View mBtnScrollBottom = this.mBtnScrollBottom;
        if (mBtnScrollBottom != null) {
            mBtnScrollBottom.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    static FansViewModel accessFansViewModel(LivingPublicFragment fragment) {
        return fragment.fansViewModel;
    }

    static void accessHideLivingWebFragment(LivingPublicFragment fragment) {
        fragment.hideLivingWebFragment();
    }

    /**
     * Hides the icon first so the new-user entry can take its place, then the shelf.
     */
    private void hideYellowCart() {
        iv_yellow_cart.setVisibility(View.GONE);
        updateNewUserTaskVisibility();
        hideGoodsContainer();
    }

    /**
     * Pulses the fan badge over 450 ms. Nothing plays while isAnimating is set.
     */
    private void playFansBadgeAnimation() {
        if (isAnimating) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 0.3F).setDuration(450L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Scales the badge up to 1.15 during the first half, then back down to 1.0
                float value = (Float) animation.getAnimatedValue();
                // Examples of the scale: 0.1 gives 1.1, 0.15 gives 1.15, 0.2 gives 1.3 - 0.2 =
                // 1.1, and 0.3 gives 1.0.
                float base;
                if (value <= 0.15F) {
                    base = 1.0F;
                } else {
                    value = -value;
                    base = 1.3F;
                }
                float scale = value + base;
                LivingPublicFragment.this.llt_fbv.setScaleX(scale);
                LivingPublicFragment.this.llt_fbv.setScaleY(scale);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                LivingPublicFragment.setChestGuideHidden(LivingPublicFragment.this, true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                LivingPublicFragment.setChestGuideHidden(LivingPublicFragment.this, true);
            }
        });
        animator.start();
    }

    static boolean accessDataLoaded(LivingPublicFragment fragment) {
        return fragment.isDataLoaded2;
    }

    static void accessShowDailyReward(LivingPublicFragment fragment) {
        fragment.showDailyReward();
    }

    /**
     * Inflates the lottery view once and keeps it as both multiLotteryView and activityErrorView.
     * The rules icon opens the explanation dialog through onClick.
     */
    private void inflateMultiLotteryView() {
        ViewStub view_stub_multi_lottery = this.view_stub_multi_lottery;
        if (view_stub_multi_lottery != null) {
            View view = multiLotteryView = activityErrorView = view_stub_multi_lottery.inflate();
            this.view_stub_multi_lottery = null;
            adContainer = (FrameLayout) view.findViewById(R.id.flt_lottery_progress);
            lotteryConditionText = (TextView) multiLotteryView.findViewById(R.id.txt_lottery_description);
            lotteryIcon = (ImageView) multiLotteryView.findViewById(R.id.imv_lottery_tips);
            progressBar = (ProgressBar) multiLotteryView.findViewById(R.id.pgb_lottery);
            lotteryCountText = (TextView) multiLotteryView.findViewById(R.id.txt_lottery_progress);
            countTextView = (TextView) multiLotteryView.findViewById(R.id.txt_lottery_timer);
            animationView = (NiMoAnimationView) multiLotteryView.findViewById(R.id.anim_progress_loading);
            enterAnimationView = (NiMoAnimationView) multiLotteryView.findViewById(R.id.anim_progress_finish);
            lotteryFailedAnim = (NiMoAnimationView) multiLotteryView.findViewById(R.id.anim_progress_failed);
            awardTextView = (TextView) multiLotteryView.findViewById(R.id.txt_reward_num);
            multiLotteryView.setOnClickListener(v -> onLotteryTabClick(v));
            lotteryIcon.setOnClickListener(this);
        }
    }

    /**
     * Starts the logged-out reward countdown from the first box task. It skips when a user is
     * logged in, when the first countdown has finished, when one has already started, or when
     * there is no treasure data.
     */
    private void startRewardCountdown() {
        if (UserMgr.getInstance().hasUserInfo() || DailyRewardViewModel.isFirstRewardCountdownFinished() || hasLoaded) {
            return;
        }
        if (treasureBean == null) {
            return;
        }
        ArrayList<BoxTaskUserInfo> list = treasureBean.getBoxTaskUserInfoList();
        if (list == null || list.size() <= 0) return;

        BoxTaskUserInfo info = list.get(0);
        if (info == null) return;
        // The task gives seconds, and the value is converted to milliseconds.
        countDownMillis = info.iCountdownTimeS * 1000;

        long lastCountDownTime = DailyRewardViewModel.getLastCountDownTime();
        long localCountDown = System.currentTimeMillis() - lastCountDownTime;
        long countDownDiff = LivingConstant.elapsedTime - localCountDown;
        // A saved countdown resumes where it left off. With a task of 60000 ms, an elapsedTime of
        // 40000 saved 5000 ms ago gives 35000. A result that is not positive, or not below the
        // task value, keeps the full task time.
        if (countDownDiff > 0 && countDownDiff < countDownMillis) {
            countDownMillis = countDownDiff;
        }
        // The first tick runs one second later. The runnable is removed first so it cannot be
        // queued twice.
        if (countDownMillis > 0) {
            hasLoaded = true;
            removeTask(countDownRunnable);
            postDelayedTask(countDownRunnable, 1000L);
        }
    }

    static long accessLastRewardTime(LivingPublicFragment fragment) {
        return fragment.lastRewardTime;
    }

    static void accessSetChatAtBottom(LivingPublicFragment fragment, boolean atBottom) {
        fragment.setChatAtBottom(atBottom);
    }

    /**
     * The charge-incentive view, inflated in showFirstChargeTips.
     */
    FrameLayout activityWebContainer;

    /**
     * Fan-discount tip bubble, inflated by showFanTips. The fan entry, its OK button and a switch
     * to a later room hide it.
     */
    View bubbleView;

    /**
     * Connects the chat view model's list and loading state, the battle switch, the operation
     * loading flag, host-room changes and the gift tab channel. loadRoomData calls it.
     */
    private void observeViewModels() {
        if (chatRoomViewModel != null) {
            chatRoomViewModel.getMessageListData().observe(this, mutableAbsNoticeList -> {
                // A null list means the room's chat was reset, so the adapter is emptied.
                if (mutableAbsNoticeList == null) {
                    accessClearChatList(this);
                } else if (LivingPublicFragment.this.chatRoomViewModel != null) {
                    // Notices are added subject to the view model's overflow count. After a room
                    // switch the first update also scrolls to the bottom and clears the pending
                    // flag.
                    LivingPublicFragment.this.chatAdapter.addNoticesWithLimit((List) mutableAbsNoticeList, LivingPublicFragment.this.chatRoomViewModel.getOverflowCount());
                    if (isVisibleToUser2(this)) {
                        resetChatList();
                        setVisibleToUser(this, false);
                    }
                }
            });

            // A null state counts as false. The state decides whether the scroll button shows.
            chatRoomViewModel.getLoadingStateData().observe(this, status -> {
                boolean enter = false;
                if (status != null) {
                    enter = (Boolean) status;
                }
                updateRoomState(this, enter);
            });
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            battleViewModel = ViewModelProviders.of(activity).get(BattleViewModel.class);
        }
        battleViewModel.getSwitchResult().observe(this, new Observer<BattleSwitchRsp.DataBean>() {
            @Override
            public void onChanged(final BattleSwitchRsp.DataBean dataBean) {
                // The activity web page opens only when the battle result has a link and the
                // operation loading flag is true.
                if (dataBean != null && dataBean.getLinkUrl() != null
                        && getOperationActivitiesViewModel(LivingPublicFragment.this).getLoading().getValue() != null
                        && (Boolean) getOperationActivitiesViewModel(LivingPublicFragment.this).getLoading().getValue()) {
                    ActivityWebFragment activityWebFragment = ActivityWebFragment.newInstance();
                    activityWebFragment.setOpenDialogListener(new ActivityWebFragment.IOpenDialog() {
                        @Override
                        public void onOpenFragment(String dlgKey) {
                            // Dialog key "01" opens the fans club.
                            if (TextUtils.equals("01", dlgKey)) {
                                handleOpenFragment(LivingPublicFragment.this);
                            }
                        }

                        @Override
                        public void onGiftPanelOpened(int type) {
                            NiMoMessageBus.getInstance().getObservable("open_gift_dialog_by_tabtype").setValue(type);
                        }

                        @Override
                        public void onGiftPanelClosed(int id) {
                            NiMoMessageBus.getInstance().getObservable("open_gift_dialog").setValue(id);
                        }

                        @Override
                        public void onOpenDialog(String value, String flag, String data) {

                            // Flag "0" or an empty flag posts the notification event, and "1"
                            // posts EventCenter code 48. A click is tracked whatever the flag.
                            if (TextUtils.equals("0", flag)) {
                                accessPostNotificationEvent(LivingPublicFragment.this, value);
                            } else if (TextUtils.equals("1", flag)) {
                                EventBusManager.postIfHasSubscriber(new EventCenter<String>(48, value));
                            } else if (TextUtils.isEmpty(flag)) {
                                accessPostNotificationEvent(LivingPublicFragment.this, value);
                            }

                            Map<String, String> params = new HashMap<>();
                            params.put("from", "click");
                            DataTrackerManager.getInstance().track("usr/click/room_sevent", params);
                        }

                    });
                    activityWebFragment.setUrl(dataBean.getLinkUrl());
                    replaceFragment(R.id.flt_activity_web, activityWebFragment, "ActivityWebFragment");
                    // The panel starts folded while the notification tip may be showing.
                    if (checkShowCondition(LivingPublicFragment.this)) {
                        activityWebFragment.setMiniPanelFolded(true);
                    }
                    fltActivityWeb.setVisibility(View.VISIBLE);
                } else {
                    fltActivityWeb.setVisibility(View.GONE);
                }
            }

        });
        operationActivitiesViewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Null or false hides the activity web container.
                if (aBoolean == null || !aBoolean) {
                    fltActivityWeb.setVisibility(View.GONE);
                }
            }
        });
        addDisposable(LivingRoomManager.getInstance().getHostRoomProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RoomBean>() {
                    @Override
                    public void accept(RoomBean bean) {
                        // Updates for a room other than the manager's current room are ignored.
                        if (bean != null) {
                            long roomId = bean.getId();
                            if (roomId != LivingRoomManager.getInstance().getCurrentRoomId()) {
                                return;
                            }
                            // 仅在切换到新的当前房间时刷新
                            if (accessLastRewardTime(LivingPublicFragment.this) != roomId) {
                                // The fan bubble of the previous room is hidden. The check on 0
                                // skips this for the first room.
                                if (bubbleView != null && accessLastRewardTime(LivingPublicFragment.this) != 0) {
                                    bubbleView.setVisibility(View.GONE);
                                }
                                if (bean.templateType == 1) {
                                    ((LivingPublicPresenterImpl) presenter).subscribeMessage(bean);
                                }
                                stickyFrameLayout.dismissVipHelper();
                                // The chat is reset before it is bound to the new room, so old
                                // messages do not carry over.
                                if (LivingPublicFragment.this.chatRoomViewModel != null) {
                                    LivingPublicFragment.this.chatRoomViewModel.reset();
                                    ChatRoomBean chatRoomBean = new ChatRoomBean(bean.id, bean.templateType, bean.anchorName, bean.anchorCountryCode, bean.anchorAnnouncement, LivingRoomManager.getInstance().getMultiLineList());
                                    LivingPublicFragment.this.chatRoomViewModel.setRoom(chatRoomBean, accessDataLoaded(LivingPublicFragment.this));
                                }
                                if (LivingPublicFragment.this.battleViewModel != null) {
                                    LivingPublicFragment.this.battleViewModel.switchBattle(bean.getAnchorId(), roomId, bean.getRoomType(), bean.getAnchorCountryCode(), bean.getRoomSort(), bean.getBusinessType());
                                }
                                // The room fields are set before the daily reward, multi-room,
                                // more-function and fans steps below, because those read roomBean
                                // and roomId.
                                LivingPublicFragment.this.roomBean = bean;
                                LivingPublicFragment.this.roomId = roomId;
                                LivingPublicFragment.this.lastRewardTime = roomId;
                                LivingPublicFragment.this.isBannerShown = false;
                                LivingPublicFragment.this.isAdShown = false;
                                LogUtil.info("LivingPublicFragment", roomId + ",getRoomInfo subscribeMessage mFromFloat=" + accessDataLoaded(LivingPublicFragment.this));
                                accessShowDailyReward(LivingPublicFragment.this);
                                // The multi-room page is not loaded while the lottery view is
                                // visible. The lottery's own timers bring it back later.
                                if (activityErrorView == null || activityErrorView.getVisibility() != View.VISIBLE) {
                                    loadMultiRoomWeb(LivingPublicFragment.this);
                                }
                                accessInitMoreFunction(LivingPublicFragment.this);
                                runPendingAction(LivingPublicFragment.this);
                                accessRefreshFansData(LivingPublicFragment.this);
                                // The pending-scroll flag is set so the new room's first messages
                                // scroll to the bottom, and the notification-tip timer restarts.
                                setVisibleToUser(LivingPublicFragment.this, true);
                                applyRoomBean(LivingPublicFragment.this, roomBean);
                                if (getFanUpgradeTipsView(LivingPublicFragment.this) != null) {
                                    getFanUpgradeTipsView(LivingPublicFragment.this).setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }));
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_gift_switch_tab", Integer.class)
                .observeEvent(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer tabIndex) {
                        setDisplayState(LivingPublicFragment.this, tabIndex);
                        // The reward reminder is dismissed when the banner index is not 0. After
                        // any tab switch the gift panel is always told to hide.
                        boolean hasBanner = getBannerIndex(LivingPublicFragment.this) != 0;
                        if (getRewardReminderPop(LivingPublicFragment.this) != null && hasBanner) {
                            getRewardReminderPop(LivingPublicFragment.this).setContentVisible(false);
                            getRewardReminderPop(LivingPublicFragment.this).dismiss();
                        }
                        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_hide_gift_panel", Boolean.class).setValue(true);
                    }
                });
    }

    static LinearLayoutManager getLayoutManager(LivingPublicFragment fragment) {
        return fragment.layoutManager;
    }

    static void updateRoomState(LivingPublicFragment fragment, boolean z) {
        fragment.setScrollBottomVisible(z);
    }

    /**
     * The float ad is offered when the dynamic config OpenRoomFloatAd is above 0 (default 1) and
     * the version is allowed. The gift banner is added only in portrait.
     */
    private void addFloatViewFragment() {
        boolean openRoomFloatAd = DynamicConfigManager.getInstance().getInt("OpenRoomFloatAd", 1) > 0 && ABTestManager.getInstance().isVersionAllowed();
        showFragment(R.id.float_area, LivingShowFloatViewFragment.newInstance(1, false,
                LivingRoomManager.getInstance().isChatExpanded(), LivingRoomManager.getInstance().isLandscape(), openRoomFloatAd), "LivingShowFloatViewFragment");

        if (!isLandscape) {
            addGiftBannerFragment();
        }
    }

    /**
     * Opens the first-charge page with the anchor's id, the URL-encoded anchor name and the
     * recharge package. It does nothing without a room or view model, and any exception while
     * building the URL is only printed.
     */
    private void openFirstChargeDialog() {
        DataTrackerManager.getInstance().track("liveroom/bottom/tips/click", null);
        if (roomBean != null && rechargeIncentiveViewModel != null) {
            try {
                String url = new JsUrlBuilder().startUrl(Constant.WEB_FIRST_CHARGE)
                        .append("anchorId", String.valueOf(roomBean.getAnchorId()))
                        .append("anchorNick", URLEncoder.encode(roomBean.getAnchorName(), "UTF-8"))
                        .append("chargeGroup", rechargeIncentiveViewModel.getRechargePackage())
                        .build();
                LivingWebViewDialogManager.getInstance().showChargeIncentive(getFragmentManager(), url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    static OperationActivitiesViewModel getOperationActivitiesViewModel(LivingPublicFragment fragment) {
        return fragment.operationActivitiesViewModel;
    }

    private void scheduleRefresh(RoomBean roomBean) {
        // 确保只发送一个刷新消息
        if (pendingTipsTask == null) {
            // The same runnable is reused, removed and posted again for 180000 ms (three minutes),
            // so rapid room switches keep pushing the tip back.
            pendingTipsTask = this::scheduleDelayedTasks;
        }
        removeTask(pendingTipsTask);
        postDelayedTask(pendingTipsTask, 180000L);
    }

    /**
     * Inflates the tip on the first call and wires its open and close actions.
     */
    private void showFirstChargeTips(FirstChargeActiveRsp rsp) {
        boolean firstShow = false;

        if (view_stub_charge_incentive != null) {
            activityWebContainer = (FrameLayout) view_stub_charge_incentive.inflate();
            view_stub_charge_incentive = null;
            chargeIncentiveText = activityWebContainer.findViewById(R.id.tv_charge_incentive);
            chargeIncentiveCloseView = activityWebContainer.findViewById(R.id.iv_charge_incentive_close);
            activityWebContainer.setOnClickListener(view -> LivingPublicFragment.this.onOpenMoreGift(view));
            chargeIncentiveCloseView.setOnClickListener(view -> LivingPublicFragment.this.onCloseRechargeTips(view));
            firstShow = true;
        }

        boolean showSelectText = false;

        //是否处于首充激活状态
        if (rsp.activateTime != 0) {
            // The second text is used once the first charge is active and the time difference is
            // within the second-tips threshold in seconds. A threshold of 30 allows up to 30000
            // ms.
            if (rsp.timeDifference <= rsp.showSecondTipsPpportunity * 1000L) {
                showSelectText = true;
            }
        }
        if (showSelectText) {
            chargeIncentiveText.setText(rsp.secondTips);
        } else {
            chargeIncentiveText.setText(rsp.defaultTips);
        }

        // The 100 ms fade-in and the show event happen only on the first show or when the tip was
        // hidden. An already visible tip just gets its text updated.
        if (firstShow || activityWebContainer.getVisibility() != View.VISIBLE) {
            activityWebContainer.setAlpha(0f);
            activityWebContainer.setVisibility(View.VISIBLE);
            DataTrackerManager.getInstance().track("liveroom/bottom/tips/show", null);
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(100);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float alpha = (float) animation.getAnimatedValue();
                    activityWebContainer.setAlpha(alpha);
                }
            });
            valueAnimator.start();

        }
    }

    static RechargeIncentiveViewModel getRechargeIncentiveViewModel(LivingPublicFragment fragment) {
        return fragment.rechargeIncentiveViewModel;
    }

    static void callStartRewardCountdown(LivingPublicFragment fragment) {
        fragment.startRewardCountdown();
    }

    /**
     * Called from onCreate and on event 49. The gift icon is null-checked.
     */
    private void captureGiftIconLocation() {
        if (mGiftIcon != null) {
            mGiftIcon.getLocationOnScreen(giftIconLocation);
        }
    }

    /**
     * The tips show only when FanDayTipsHelper allows them for this room and the activity is
     * valid. The room is then marked as shown.
     */
    private void showFanDayTips(FansDayIntimateRsp rsp) {
        if (!FanDayTipsHelper.getInstance().shouldShow(roomId, rsp)) {
            return;
        }
        if (!CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        FanDayTipsFragment fanDayTipsFragment = FanDayTipsFragment.newInstance(rsp);
        replaceFragment(fragmentFanDayTips.getId(), fanDayTipsFragment, FanDayTipsFragment.Companion.getTAG());
        fragmentFanDayTips.setVisibility(View.VISIBLE);
        FanDayTipsHelper.getInstance().markShown(roomId);
    }

    static RoomBean getRoomBean(LivingPublicFragment fragment) {
        return fragment.roomBean;
    }

    static void callShowFirstChargeTips(LivingPublicFragment fragment, FirstChargeActiveRsp rsp) {
        fragment.showFirstChargeTips(rsp);
    }

    /**
     * Landscape is skipped. Otherwise the button is reset, the view model is asked for the room's
     * play and activity list, and both unread notifications and reminders feed the button.
     */
    private void initMoreFunction() {
        if (CommonViewUtil.isLandscape(getActivity())) {
            return;
        }
        mMoreFunctionBtn.reset();
        MoreFunctionViewModel viewModel = ViewModelProviders.of(getActivity()).get(MoreFunctionViewModel.class);
        addDisposable(MsgCenterNotifyManager.getInstance().unreadNotification
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUnreadMessage));
        if (roomBean != null) {
            viewModel.requestPlayAndActivityList(roomBean.id, roomBean.roomType, true);
        }
        viewModel.getRemindLiveData().observe(this, activityPosition -> {
            onActivityPositionUpdate(activityPosition);
        });
    }

    /**
     * The tip bubble is inflated and shown only the first time, together with the entry's red
     * point.
     */
    private void showFanTips() {
        if (fan_tips_view_stub != null) {
            llt_fbv.setRedPointVisibility(View.VISIBLE);
            (bubbleView = fan_tips_view_stub.inflate()).setVisibility(View.VISIBLE);
            bubbleView.findViewById(R.id.fan_tips_ok).setOnClickListener(this);
            bubbleView.findViewById(R.id.iv_fan_tips_close).setOnClickListener(this);
            bubbleView.findViewById(R.id.fan_tips_layout).getBackground().setAutoMirrored(true);
            fan_tips_view_stub = null;
            DataTrackerManager.getInstance().track("liveroom/bubble/show", null);
        }
    }

    static RoomBackgroundViewModel getRoomBackgroundViewModel(LivingPublicFragment fragment) {
        return fragment.roomBackgroundViewModel;
    }

    static void callShowFanTips(LivingPublicFragment fragment) {
        fragment.showFanTips();
    }

    /**
     * The follow-notice view, inflated by showFollowNotice and hidden by hideBottomPanel.
     */
    private View adBannerView;

    /**
     * The fan-upgrade tips view, inflated by showFanUpgradeTips. Its buttons and every room switch
     * hide it.
     */
    private View bottomBarView;

    /**
     * Sets up the quick-chat row. Tapping a suggestion sends it as a comment, and for a logged-in
     * user the list is then cleared. fadeRunnable clears the list the same way when event 47's
     * timeout ends.
     */
    private void setupQuickChat() {
        quickChatAdapter = new QuickChatAdapter(getActivity());
        quickChatAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String data, int position) {
                BarrageViewModel barrageViewModel = ViewModelProviders.of(getActivity()).get(BarrageViewModel.class);
                barrageViewModel.sendCommentMessage(getContext(), data, roomId);
                if (UserMgr.getInstance().hasUserInfo()) {
                    NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class).setValue(null);
                }
            }
        });
        if (NightShiftManager.getInstance().isNightMode()) {
            quickChatAdapter.setBackgroundRes(2131232150);
        }
        mRecyclerViewQuickChat.setAdapter(quickChatAdapter);
        mRecyclerViewQuickChat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        fadeRunnable = () -> {
            if (mRecyclerViewQuickChat != null && LivingPublicFragment.this.quickChatAdapter != null) {
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class).setValue(null);
            }
        };
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class)
                .observe(this, quickChats -> {
                    // A non-empty list shows unless the keyboard is showing. An empty or null list
                    // hides the row and resets the manager's position to Integer.MIN_VALUE.
                    if (quickChats != null && !quickChats.isEmpty()) {
                        LivingPublicFragment.this.quickChatAdapter.setData(quickChats);
                        mRecyclerViewQuickChat.setVisibility(isFirstLoad ? View.GONE : View.VISIBLE);
                    } else {
                        LivingPublicFragment.this.quickChatAdapter.clearData();
                        mRecyclerViewQuickChat.setVisibility(View.GONE);
                        QuickChatManager.getInstance().setPosition(Integer.MIN_VALUE);
                    }
                });
        // The keyboard state is kept in isFirstLoad so that lists arriving later follow it too.
        NiMoMessageBus.getInstance().getOrCreateObservable("show_keyboard_showing", Boolean.class).observe(this, isKeyboardShowing -> {
            if (isKeyboardShowing != null) {
                LivingPublicFragment.this.isFirstLoad = isKeyboardShowing;
                mRecyclerViewQuickChat.setVisibility(isKeyboardShowing ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Hands a notice to the chat view model. Nothing happens before the view model exists or for a
     * null notice.
     */
    public void sendNotice(AbsNotice notice) {
        if (chatRoomViewModel != null && notice != null) {
            chatRoomViewModel.onNotice(notice);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_public_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return mLivingPublicContainer;
    }

    @Override
    protected void onNetworkStateChanged(int networkState) {}

    @Override
    protected void onNetworkAvailable() {}

    /**
     * Saves a copy of the adapter's notices into the view model's cachedMessages.
     */
    public void syncChatAdapterState() {
        if (chatRoomViewModel != null) {
            if(chatAdapter != null){
                chatRoomViewModel.cachedMessages = chatAdapter.copyNotices();
            }
        }
    }

    /**
     * True when the last visible row is the final item, or when nothing is visible (-1). With 20
     * items, a last visible position of 19 is true and 17 is false.
     */
    private boolean isChatAtBottom() {
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        return lastVisiblePosition == chatAdapter.getItemCount()-1 || lastVisiblePosition == -1;
    }

    /**
     * Shows the fan-upgrade tip once per room, when FanUpgradeTipsHelper allows it and the stub is
     * still there. The tip marks the room as shown and tracks the badge level.
     */
    private void showFanUpgradeTips(BadgeBaseInfoView badgeInfoInfoView) {
        if(!FanUpgradeTipsHelper.getInstance().shouldShow(roomId,badgeInfoInfoView)){
            return;
        }
        if(fan_upgrade_tips_view_stub != null){
            bottomBarView = fan_upgrade_tips_view_stub.inflate();
            bottomBarView.setVisibility(View.VISIBLE);
            // Either the current/next badge pair or, while the user has not first-charged and the
            // feature is on, the first-charge guide with the anchor's avatar
            if(BlackCardManager.Companion.getInstance().isFirstCharge() || !ABTestManager.getInstance().isFansFirstChargeFeatureEnabled()){
                ViewStub dobuleBadgeInfoStub = bottomBarView.findViewById(R.id.normal_upgrade_tips);
                View doubleBadgeInfoViewStubCon = dobuleBadgeInfoStub.inflate();
                FansBadgeView mFansNextBadgeView = doubleBadgeInfoViewStubCon.findViewById(R.id.fbv_update_to);
                mFansNextBadgeView.setLeftIcon(badgeInfoInfoView.leftBadgeIconV2);
                // The upgrade target is the next level: level 4 shows Lv.5 in both the badge and
                // the description.
                mFansNextBadgeView.bindBadge(badgeInfoInfoView.level+1,badgeInfoInfoView.badgeName,badgeInfoInfoView.badgeIcon,1,true);
                FansBadgeView mFansBadgeView = doubleBadgeInfoViewStubCon.findViewById(R.id.fbv_current);
                mFansBadgeView.setLeftIcon(badgeInfoInfoView.leftBadgeIconV2);
                mFansBadgeView.bindBadge(badgeInfoInfoView.level,badgeInfoInfoView.badgeName,badgeInfoInfoView.badgeIcon,badgeInfoInfoView.status,true);
                String fan_club_upgrade_3016 = getString(com.dallevex.nimo.libpayment.R.string.fan_club_upgrade_3016);
                String fansBadgeTitle = "Lv."+(badgeInfoInfoView.level+1);
                String  fanUpgradeDescription  = String.format(fan_club_upgrade_3016,fansBadgeTitle);
                TextView upgradeDescription = doubleBadgeInfoViewStubCon.findViewById(R.id.tv_update_content);
                upgradeDescription.setText(fanUpgradeDescription);
                doubleBadgeInfoViewStubCon.findViewById(R.id.btn_fan_update_ok).setOnClickListener(this);
                doubleBadgeInfoViewStubCon.findViewById(R.id.btn_fan_update_close).setOnClickListener(this);
            }else{
                ViewStub firstChargeViewStub= bottomBarView.findViewById(R.id.recharge_upgrade_tips);
                View firstChargeView = firstChargeViewStub.inflate();
                // The host room's anchor name and avatar fill the first-charge guide. Each one is
                // applied only when it is non-empty.
                String anchorName = ((RoomBean)LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).getAnchorName();
                String anchorAvatar = ((RoomBean)LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).getAnchorAvatarUrl();
                if(!TextUtils.isEmpty(anchorAvatar)){
                    ImageView avatarImageView = firstChargeView.findViewById(R.id.iv_anchor_avatar);
                    ImageLoadManager.getInstance().with(getContext()).url(anchorAvatar).asCircle().into(avatarImageView);
                }
                ImageView titleImageView = firstChargeView.findViewById(R.id.tv_recharge);
                ImageLoadManager.getInstance().with(getContext()).url("file:///android_asset/anim/fans_first_charge/fans_first_charge.webp").dontAnimate().rectRoundCorner((int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4)).into(titleImageView);
                if(!TextUtils.isEmpty(anchorName)){
                    TextView boldDesc = firstChargeView.findViewById(R.id.tv_anchor);
                    boldDesc.setText(anchorName);
                }
                firstChargeView.findViewById(R.id.btn_fan_recharge_update_ok).setOnClickListener(this);
                firstChargeView.findViewById(R.id.btn_fan_recharge_update_close).setOnClickListener(this);
                DataTrackerManager.getInstance().track("sys/pageshow/fancharge/popup",null);
            }
            fan_upgrade_tips_view_stub = null;
            FanUpgradeTipsHelper.getInstance().markShown(roomId);
            LivingRoomDataTracker.trackFanBubbleSee(badgeInfoInfoView.level);
        }

    }

    /**
     * Flips between the fan badge and the fans group icon. This needs badge info with
     * showActivityTaskPage 2 and a level view. With show true, llt_fbv turns away from 0 to 90
     * degrees over 200 ms, the visibilities swap and the group icon loads, and then ivFansGroup
     * turns in from 90 to 0.
     */
    private void animateFansGroup(final boolean show) {
        if (fansViewModel == null) {
            fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        }
        BadgeBaseInfoView badgeBaseInfoView = fansViewModel.badgeBaseInfoData.getValue();
        if (badgeBaseInfoView == null) {
            return;
        }
        if (badgeBaseInfoView.showActivityTaskPage != 2) {
            return;
        }
        if (badgeBaseInfoView.fanClubLevelView == null) {
            return;
        }
        final BadgeBaseInfoView info = badgeBaseInfoView;
        View in = (show ? llt_fbv : ivFansGroup);
        View out = (show ? ivFansGroup : llt_fbv);

        final ObjectAnimator inAnimator;
        final ObjectAnimator outAnimator;
        outAnimator = ObjectAnimator.ofFloat(in, View.ROTATION_Y, 0f, 90f).setDuration(200);
        inAnimator = ObjectAnimator.ofFloat(out, View.ROTATION_Y, 90f, 0f).setDuration(200);
        outAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                llt_fbv.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
                ivFansGroup.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                if (show) {
                    ImageLoadManager.getInstance().with(getContext()).url(info.fanClubLevelView.icon)
                            .into(ivFansGroup);
                }
                inAnimator.start();
            }
        });
        outAnimator.start();
    }

    /**
     * Asks LivingRoomActivity to show its follow dialog. onOfflineRecommend posts this 800 ms
     * after a recent-page offline response.
     */
    private void hideActivityChrome() {
        if (getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity)getActivity()).showFollowDialog(true);
        }
    }

    /**
     * Shows the notification-permission tip, reusing the view after the first inflation. It tracks
     * the show and stores the time that shouldShowNotificationTips measures its five days from.
     */
    private void showFollowNotice() {
        if(adBannerView!=null){
            adBannerView.setVisibility(View.VISIBLE);
        }else if(followNoticeViewStub != null){
            adBannerView = followNoticeViewStub.inflate();
            followNoticeViewStub = null;
            adBannerView.setVisibility(View.VISIBLE);
            TextView followTips = adBannerView.findViewById(R.id.tv_tips);
            ImageView anchorAvatar = adBannerView.findViewById(R.id.iv_avatar);
            if (roomBean != null){
                ImageLoadManager.getInstance().with(getContext()).url(roomBean.anchorAvatarUrl).into(anchorAvatar);
            }
            Drawable drawable = getResources().getDrawable(huya.com.libcommon.R.drawable.living_assembly_go_icon);
            drawable.setBounds(0, 0, ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp16), ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp16));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.not_open_notification_bubble_tips1));
            // A space and a placeholder character are appended, and the image span covers only
            // that last character, so the arrow icon appears after the text.
            spannableStringBuilder.append(' ').append('-');
            CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
            spannableStringBuilder.setSpan(span, spannableStringBuilder.length()-1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            followTips.setText(spannableStringBuilder);
            adBannerView.setOnClickListener(this::onOpenBroadcastGuide);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("udbid", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId()));
        params.put("category_id", String.valueOf(LivingRoomManager.getInstance().getRoomType()));
        DataTrackerManager.getInstance().track("show/open_live_broadcast_guide", params);
        SharedPreferenceManager.putLong("living_preference", "notice_permission_chat_tips_time", System.currentTimeMillis());
    }

    /**
     * Posts EventCenter code 14 with 1, then asks LivingRoomActivity to consider its
     * push-recommend dialog for the room and offset.
     */
    @Override
    public void onLiveRoomView(LiveRoomView ddUserLiveRoomView, int offset) {
        EventBusManager.postIfHasSubscriber(new EventCenter<>(14, 1));

        if (isAdded()) {
            if (getActivity() instanceof LivingRoomActivity) {
                ((LivingRoomActivity) getActivity()).tryShowPushRecommendRoomDialog(ddUserLiveRoomView, offset);
            }
        }

    }

    /**
     * Subscribes to the full-screen, unread-count and chat-scroll properties, fetches the chat
     * view model with the game message filter, posts loadRoomData, and starts the reward countdown
     * whenever treasure data arrives.
     */
    @Override
    protected void loadData() {

        addDisposable(fullScreenProperty.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean inBackground) throws Exception {
                if (inBackground != null) {
                    LivingPublicFragment.this.isInBackground = inBackground;
                }
                if (isAdded() && LivingPublicFragment.isTaskRunning(LivingPublicFragment.this)) {
                    hideRewardPop(new HideRewardPopEvent());
                }
            }
        }));
        FragmentActivity activity = getActivity();

        addDisposable(LivingRoomManager.getInstance().getUnreadCountProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer unreadCount) throws Exception {
                // An unread count of 0 is consumed by setting it to -1, so it triggers only once.
                // It then opens the gift dialog as the gift button would.
                if (unreadCount == 0 && isAdded()) {
                    LivingRoomManager.getInstance().setUnreadCount(-1);
                    presentClick();
                }
            }
        }));


        // Scrolls the chat list to its last message
        addDisposable(LivingRoomManager.getInstance().getChatScrollProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isDraw) throws Exception {
                // Auto-scroll is skipped while the user has scrolled away, while the player is full
                // screen, and once the fragment is detached.
                if (!LivingPublicFragment.isLotteryActiveState(LivingPublicFragment.this)
                        && !(Boolean) fullScreenProperty.getPropertiesValue() && isAdded()) {
                    // Math.max keeps an empty list at position 0 instead of -1. With 12 items the
                    // list scrolls to 11.
                    int position = Math.max(LivingPublicFragment.this.chatAdapter.getItemCount() - 1, 0);
                    LivingPublicFragment.getLayoutManager(LivingPublicFragment.this).scrollToPositionWithOffset(position, 0);
                }
            }
        }));


        if (!CommonViewUtil.isActivityDestroyed(activity)) {
            chatRoomViewModel = ViewModelProviders.of(activity).get(ChatRoomViewModel.class);
            chatRoomViewModel.setMessageFilter(new GameMessageFilter());
        }

        // Posted, so it runs after the view model above is assigned and this method has returned.
        postTask(() -> loadRoomData());

        if (activity != null) {
            dailyRewardViewModel = ViewModelProviders.of(getActivity()).get(DailyRewardViewModel.class);
            dailyRewardViewModel.getTreasureBeanLiveData().observe(this, new Observer<LivingTreasureBean>() {
                @Override
                public void onChanged(LivingTreasureBean livingTreasureBean) {
                    LivingPublicFragment.setTreasureBean(LivingPublicFragment.this, livingTreasureBean);
                    LivingPublicFragment.callStartRewardCountdown(LivingPublicFragment.this);
                }
            });
        }
    }

    /**
     * Inflates the bet banner once, shows it, loads the icon and starts the countdown.
     * Milliseconds become whole seconds: 90500 ms gives 90.
     */
    @Override
    public void onRoomBetLoaded(QueryRoomBetRsp queryRoomBetRsp) {
        if (view_stub_bet_banner != null) {
            betBannerLayout = (FrameLayout) view_stub_bet_banner.inflate();
            betBannerIcon = betBannerLayout.findViewById(R.id.bet_banner_image);
            betBannerCloseButton = betBannerLayout.findViewById(R.id.bet_banner_close_image);
            bannerTitleText = betBannerLayout.findViewById(R.id.bet_banner_left_time);
            view_stub_bet_banner = null;
        }
        if (betBannerLayout != null) {
            setBottomBannerVisibility(true);
            ImageLoadManager.getInstance().with(getContext()).url(queryRoomBetRsp.icon).into(betBannerIcon);
            startBetCountdown(queryRoomBetRsp.leftDrawTime / 1000L);
            betBannerLayout.setOnClickListener(iv -> onBetRedirect(queryRoomBetRsp, iv));
            betBannerCloseButton.setOnClickListener(iv -> {
                onHideBottomBanner(iv);
            });

        }
    }

    TextView textView;
    private long lastTimeMs;
    private long currentLiveId = 0L;


    /**
     * Records the host room's live and anchor, then uses the guild list when it has rooms, the
     * first general recommendation when not on the recent page, or the follow dialog otherwise. It
     * always ends by clearing isAnimating and the pending room id, so any direct jump happens only
     * for the first response.
     */
    @Override
    public void onOfflineRecommend(OfflineRecommendRsp rsp) {
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        if (roomBean != null) {
            currentLiveId = roomBean.getLiveId();
            currentAnchorId = roomBean.getAnchorId();
        }
        if (rsp != null) {
            GuildRecommendLiveRoomViewList
                    recommendLiveRoomViewList = rsp.getGuildRecommendLiveRoomViewList();
            LiveRoomListView
                    recommends = rsp.getRecommends();
            if (recommendLiveRoomViewList != null && recommendLiveRoomViewList.getLiveRoomViewList() != null && !recommendLiveRoomViewList.getLiveRoomViewList().isEmpty()) {
                // pick a room by the current time
                int position = (int) (System.currentTimeMillis() % recommendLiveRoomViewList.getLiveRoomViewList().size());
                // The index is the current time in milliseconds modulo the list size. At 10000 ms
                // with 3 rooms the index is 1.
                LiveRoomView liveRoomView = recommendLiveRoomViewList.getLiveRoomViewList().get(position);
                if (!tryOpenRecommendRoom(liveRoomView)) {
                    showNeighborRoomGuide(liveRoomView, recommendLiveRoomViewList.getExpireTimes());
                }
            } else {
                if (!LivingRoomManager.getInstance().isRecentPage()) {
                    if (recommends != null && recommends.getLiveRoomViewList() != null && !recommends.getLiveRoomViewList().isEmpty()) {
                        if (!tryOpenRecommendRoom(recommends.getLiveRoomViewList().get(0))) {
                            onLiveRoomView(recommends.getLiveRoomViewList().get(0), rsp.getRecommendType());
                        }
                    }
                } else {
                    // On the recent page, the follow dialog is shown after 800 ms unless the
                    // music-broadcast property is true.
                    Boolean isMusicBroadcast = (Boolean) LivingRoomManager.getInstance().getMusicBroadcastProperty().getPropertiesValue();
                    if (!isMusicBroadcast) {
                        postDelayedTask(() -> hideActivityChrome(), 800);
                    }
                }
            }
        }
        isAnimating = false;
        LivingRoomManager.getInstance().setPendingRoomId(0);
    }

    @Override
    public boolean handleKeyCode(int keyCode) {
        return super.handleKeyCode(keyCode);
    }

    @Override
    public LivingPublicPresenterImpl createPresenter() {
        return new LivingPublicPresenterImpl();
    }

    /**
     * Restores the red point, posts quick-chat setup, binds the chat list and adapter, and obtains
     * the activity-scoped view models before initListener uses them. It also registers for web
     * socket connect errors and for the gift, chat-refresh and badge-status channels.
     */
    @Override
    protected void initViews() {
        boolean isShow = SharedPreferenceManager.getBoolean("living_preference", "transdown_gift_red_point", false);
        if (isShow) {
            red_point.setVisibility(View.VISIBLE);
        }
        postTask(() -> setupQuickChat());

        roomId = LivingRoomManager.getInstance().getCurrentRoomId();

        // Rows keep no item animator and up to 5 cached views. Spacing comes from
        // GameChatItemDecoration with an 8dp gap.
        mListView.setHasFixedSize(true);
        mListView.setItemViewCacheSize(5);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(layoutManager);
        mListView.addItemDecoration(new GameChatItemDecoration(DensityUtil.dip2px(getContext(), 8f), LinearLayout.VERTICAL, true));
        mListView.setItemAnimator(null);
        GameChatViewHolderFactory factory = new GameChatViewHolderFactory(false);

        BubbleBackgroundDecorationGame decoration = new BubbleBackgroundDecorationGame();
        factory.setDecorator(decoration);

        chatAdapter = new LivingRoomChatAdapter(mListView, factory, new FoldGameFollowMrg(), true);
        gamePublicFilter = new GamePublicFilter();
        chatAdapter.setStickyListener(stickyFrameLayout);
        chatAdapter.setChatFilter(gamePublicFilter);
        // VIP effect changes post EventCenter code 40 and move the enter-room effect to 50dp or
        // 20dp.
        stickyFrameLayout.setVipRunningListener(new VipHelper.VipRunningListener() {
            @Override
            public void onRunningChanged(boolean running) {
                EventBusManager.postIfHasSubscriber(new EventCenter<>(40, running));
                LivingPublicFragment.updateEnterRoomEffectMargin(LivingPublicFragment.this, running);
            }
        });
        if (NightShiftManager.getInstance().isNightMode()) {
            imv_face.setImageDrawable(ResourceUtils.getDrawableFrom(CommonApplication.getContext(), R.drawable.ic_livingroom_expression_night));
        } else {
            imv_face.setImageDrawable(ResourceUtils.getDrawableFrom(CommonApplication.getContext(), R.drawable.ic_livingroom_expression_day));
        }

        // The badge entry starts empty until a badge response arrives.
        llt_fbv.setBadge(0, "", "", -1);
        mListView.setAdapter(chatAdapter);
        mEnterRoomEffectView.setAnimationEnabled(false);

        mMoreFunctionBtn.setOnClickListener(this);
        registerNewUserTask();

        // Posted so the icon has been laid out. Its window x goes into LivingConstant.retryCount
        // and its y into LivingConstant.failureCount.
        mGiftIcon.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                mGiftIcon.getLocationInWindow(location);
                LivingConstant.retryCount = location[0];
                LivingConstant.failureCount = location[1];
            }
        });

        CommonUtil.setTextDirectionForLocale(mEdtMsg);
        addDisposable(LivingRoomManager.getInstance().getVoteBroadProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VoteBroadData>() {
            @Override
            public void accept(VoteBroadData voteBroadData) {
                // An ongoing vote with topics shows the first guide for fewer than 3 topics and
                // the second guide otherwise. An ended vote, a vote without topics or no vote
                // restores the default hint.
                if (null != voteBroadData && null != voteBroadData.getVotedata() && !voteBroadData.getVotedata().bVoteStatus) {
                    if (voteBroadData.getVotedata().mVoteTopic != null) {
                        mEdtMsg.setHint(voteBroadData.getVotedata().mVoteTopic.size() < 3 ? R.string.vote_sendguide1 : R.string.vote_sendguide2);
                        return;
                    }
                }
                mEdtMsg.setHint(R.string.post_comment);
            }
        }));


        rechargeIncentiveViewModel = ViewModelProviders.of(getActivity()).get(RechargeIncentiveViewModel.class);

        rechargeOneDiamondViewModel = ViewModelProviders.of(getActivity()).get(RechargeOneDiamondViewModel.class);

        fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);

        operationActivitiesViewModel = ViewModelProviders.of(getActivity()).get(OperationActivitiesViewModel.class);

        roomBackgroundViewModel = ViewModelProviders.of(getActivity()).get(RoomBackgroundViewModel.class);

        expensivePayChatViewModel = ViewModelProviders.of(getActivity()).get(ExpensivePayChatViewModel.class);

        adViewModel = ViewModelProviders.of(getActivity()).get(AdViewModel.class);

        newUserSignTaskViewModel = ViewModelProviders.of(requireActivity()).get(NewUserSignTaskViewModel.class);

        yellowCartViewModel = ViewModelProviders.of(getActivity()).get(YellowCartViewModel.class);

        mNewSignInTipsLayout.applyTheme(NightShiftManager.getInstance().isNightMode());

        mNewSignInTipsLayout.setOnConfirmListener(new NewSignInTipsLayout.OnConfirmListener() {
            @Override
            public void onConfirm() {
                FragmentActivity context = getActivity();
                if (context instanceof LivingRoomActivity) {
                    ((LivingRoomActivity) context).doNewUserCheckIn();
                }
            }
        });
        newUserSignTaskViewModel.getTipsState().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    mNewSignInTipsLayout.setVisibility(View.VISIBLE);
                } else {
                    mNewSignInTipsLayout.setVisibility(View.GONE);
                }
            }
        });
        // Starts the sign-in tip timer after the observer above is in place.
        newUserSignTaskViewModel.startTipTimer();
        initListener();
        // Unregistered in onDestroy.
        WebSocketFactory.getInstance().registerWebSocketConnectErrorListener(this);
        // Barrage data is released here when the view is built, and reset in onDestroyView.
        BarrageDataMgr.getInstance().release();
        // A new fans gift plays the lottie gift and leaves the red point on.
        NiMoMessageBus.getInstance().with("messagebus_living_fans_new_gift", Boolean.class)
                .observe(this, new androidx.lifecycle.Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        LivingPublicFragment.accessShowLottieGift(LivingPublicFragment.this, true);
                    }
                });
        // Only indexes inside the adapter are refreshed. Any exception from the adapter is printed
        // and swallowed.
        NiMoMessageBus.getInstance().with("messagebus_living_chat_list_refresh", Integer.class)
                .observe(this, new androidx.lifecycle.Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        try {
                            if (mListView != null && LivingPublicFragment.this.chatAdapter != null) {
                                // Only indexes from 0 to itemCount-1 are refreshed. Negative
                                // values and null are ignored.
                                if (integer != null && integer >= 0 && integer < LivingPublicFragment.this.chatAdapter.getItemCount()) {
                                    LivingPublicFragment.this.chatAdapter.notifyItemChanged(integer);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Stores the status as pageIndex, which the incentive observer checks, and requests or
        // hides the charge incentive.
        NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status", Integer.class)
                .observe(this, new androidx.lifecycle.Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        LivingPublicFragment.this.pageIndex = integer;
                        LivingPublicFragment.edgeRecommend(LivingPublicFragment.this, integer);
                    }
                });
        firstPayListener = new LivingShowFirstPayDialog.IFirstPayListener() {
            @Override
            public void onFirstPay(GiftItem giftItem, int firstPayCount) {
                // A logged-out user is sent to login with request code 4004 instead of sending.
                if (!UserMgr.getInstance().isLogged()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "live_gift");
                    bundle.putInt("templateType", 1);
                    LoginUtil.openLoginFromFragment(LivingPublicFragment.this, 4004, bundle);
                } else {
                    if (null != giftItem) {
                        long currentTimeMs = System.currentTimeMillis();
                        FragmentActivity activity = getActivity();
                        if (null == activity) {
                            return;
                        }
                        // A gift is sent only when more than 50 ms have passed since the last send
                        // and the activity is still valid. With that value at
                        // 1000, a tap at 1040 is skipped and one at 1051 is sent.
                        if (currentTimeMs - LivingPublicFragment.this.lotteryId > 50 && !CommonViewUtil.isActivityInvalid(activity)) {
                            GiftViewModel giftViewModel = ViewModelProviders.of(activity).get(GiftViewModel.class);
                            // Sends the first-pay gift for the host room. The callback opens the
                            // account page with source "first_a" or "first_b", following
                            // currentPage.
                            giftViewModel.sendGiftInternal(activity, (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(), giftItem, "", firstPayCount, "", 0, false, null, null, null, new Consumer<String>() {
                                @Override
                                public void accept(String s) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("from", LivingPublicFragment.getCurrentPage(LivingPublicFragment.this) == 1 ? "first_a" : "first_b");
                                    bundle.putInt("businessFrom", 1);
                                    bundle.putString("resource", "charge");
                                    PageFly.startPageWithExtras(getActivity(), "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                                }
                            });
                            // The send time is stored only when a send went out, so the 50 ms gap
                            // is measured from the last real send.
                            LivingPublicFragment.setPendingTimeMs(LivingPublicFragment.this, currentTimeMs);
                        }
                    }

                }
            }
        };

        BlackCardManager.Companion.getInstance().getBlackCardState()
                .observe(this, new androidx.lifecycle.Observer<BlackCardSubscribeRelationRsp>() {
                    @Override
                    public void onChanged(BlackCardSubscribeRelationRsp rsp) {

                        // Any non-null black card state lets the manager decide whether to show
                        // its tip.
                        if (rsp != null) {
                            BlackCardManager.Companion.getInstance().checkAndShowTip();
                        }
                    }
                });
        ShowLoveViewModel model = ViewModelProviders.of(getActivity()).get(ShowLoveViewModel.class);
        model.getLoveLiveData().observe(this, b -> {
            onShowLoveStateChanged(model, (Boolean) b);
        });

    }

    /**
     * Scrolls the adapter to its end and turns auto-scroll back on, which also hides the scroll
     * button.
     */
    public void resetChatList() {
        if (chatAdapter != null) {
            chatAdapter.scrollToBottom();
        }
        setChatAtBottom(true);
    }

    /**
     * Shows the first-pay guide for the AB groups 1 and 2 only. It requires a valid activity, no
     * guide already showing, visibility, a TDFirstPayGuideSGiftRsp payload and the current room.
     * The show event is tracked even when the gift id is unknown and no dialog opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void firstGift(FirstPayGift firstPayGift) {
        LogUtil.log("LivingPublicFragment", "huehn firstGift from public");
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            LogUtil.log("LivingPublicFragment", "huehn firstGift from public activity null");
            return;
        }
        if (null != firstPayDialog && firstPayDialog.isAdded() && firstPayDialog.isVisible()) {
            LogUtil.log("LivingPublicFragment", "huehn firstGift from public has show");
            return;
        }
        if (ABTestManager.getInstance().getSwitchValue("kNMGuideUserFirstPayUIKey") == 1) {
            LogUtil.log("LivingPublicFragment", "huehn firstGift from public group 1");
            currentPage = 1;
        } else if (ABTestManager.getInstance().getSwitchValue("kNMGuideUserFirstPayUIKey") == 2) {
            LogUtil.log("LivingPublicFragment", "huehn firstGift from public group 2");
            currentPage = 2;
        } else {
            LogUtil.log("LivingPublicFragment", "huehn firstGift from public group other : " + ABTestManager.getInstance().getSwitchValue("kNMGuideUserFirstPayUIKey"));
            return;
        }
        if (!firstPayGuideShown && isVisible() && null != firstPayGift && null != firstPayGift.getData() && firstPayGift.getData() instanceof TDFirstPayGuideSGiftRsp) {
            LogUtil.log("LivingPublicFragment", "huehn firstGift from public in");
            TDFirstPayGuideSGiftRsp data = (TDFirstPayGuideSGiftRsp) firstPayGift.getData();
            int iGiftId = data.getGiftId();
            // A guide meant for another room is dropped.
            if (LivingRoomManager.getInstance().getCurrentRoomId() != data.getLRoomId()) {
                LogUtil.log("LivingPublicFragment", "huehn firstGift roomId diff");
                return;
            }
            GiftItem giftItem = GiftDataListManager
                    .getInstance()
                    .getGiftItem(iGiftId);
            if (null != giftItem) {
                firstPayDialog = LivingShowFirstPayDialog.newInstance(giftItem, 1, currentPage, false);
                firstPayDialog.setPayListener(firstPayListener);
                addDialogFragmentSafely(firstPayDialog, "LivingShowFirstPayDialog");
            }
            if (currentPage == 1) {
                DataTrackerManager.getInstance().track("sys/show/firstpaya/liveroom", null);
            } else if (currentPage == 2) {
                DataTrackerManager.getInstance().track("sys/show/firstpayb/liveroom", null);
            }
        }
    }

    /**
     * The fans badge and the fans prompts open the room's fans club panel, which the activity shows.
     */
    private void notifyLivingRoomActivity() {
        if (isAdded() && getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity) getActivity()).showFansClubDialog();
        }
    }

    /**
     * A join-fans event opens the fans club panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubscribeResult(JoinFansEvent event) {
        notifyLivingRoomActivity();
    }

    /**
     * The event argument is not read, so several callers pass null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideRewardPop(HideRewardPopEvent event) {
        if (null != rewardReminderPop && rewardReminderPop.isShowing()) {
            rewardReminderPop.dismiss();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Hides both banners. Each hide queues a margin re-check.
     */
    public void resetRoomViews() {
        setBottomBannerVisibility(false);
        setTopBannerVisibility(false);
    }

    /**
     * Reads the deep-link flag into isAnimating and marks an entry from the floating player in
     * isDataLoaded2. After a state restore, any GiftPanelFragment is removed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            isAnimating = getArguments().getBoolean("fromDpLink", false);
            isDataLoaded2 = "float".equals(LivingRoomManager.getInstance().getEnterFrom());
        }
        LandBarrageChatStatusHelper.getInstance().loadSettings();

        if(savedInstanceState != null){
            removeFragment("GiftPanelFragment");
        }

        captureGiftIconLocation();
    }

    /**
     * Routes clicks from the bound views and from views wired in the inflate methods, which all
     * use this fragment as listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both fan entries open the fans club and clear the entry's red point and the tip
            // bubble.
            case R.id.iv_fans_group_badge:
                notifyLivingRoomActivity();
                llt_fbv.setRedPointVisibility(View.GONE);
                if (bubbleView != null) {
                    bubbleView.setVisibility(View.GONE);
                }
                break;
            case R.id.llt_fbv:
                notifyLivingRoomActivity();
                llt_fbv.setRedPointVisibility(View.GONE);
                if (bubbleView != null) {
                    bubbleView.setVisibility(View.GONE);
                }
                break;
            // bubbleView is non-null here, because these buttons exist only inside it.
            case R.id.fan_tips_ok:
                bubbleView.setVisibility(View.GONE);
                notifyLivingRoomActivity();
                llt_fbv.setRedPointVisibility(View.GONE);
                DataTrackerManager.getInstance().track("liveroom/bubble/click", null);
                break;
            case R.id.iv_fan_tips_close:
                bubbleView.setVisibility(View.GONE);
                break;
            case R.id.btn_scroll_bottom:
                setChatAtBottom(true);
                break;
            // Opens the more-function dialog for the current room and resets the button's notice
            // animation.
            case R.id.btn_more_function:
                MoreFunctionHandler.reportCenterEntranceClick(MoreFunctionRoomType.GameRoom.INSTANCE);
                GameRoomMoreDialog dialog = GameRoomMoreDialog.newInstance();
                dialog.setRoomBean(roomBean);
                addDialogFragmentSafely(dialog, "GameRoomMoreDialog");
                mMoreFunctionBtn.reset();
                break;
            case R.id.iv_guide_to_show_close:
                jumpCardView.setVisibility(View.GONE);
                trackSessionEvent("usr/click/jumpcard/close");
                break;
            case R.id.imv_face:
                LivingInputBarManager.getInstance().showLandDialogWithRules(getCompatFragmentManager(), 1, false, true);
                HashMap<String, String> action_range = new HashMap<>();
                // The rank is the fans emoticon level for level property 3, "0" for 2 and "no" for
                // 1. Any other value tracks without a rank.
                if(LivingRoomManager.getInstance().getLevelProperty().getPropertiesValue() == 3){
                    action_range.put("rank", "" + currentRank);
                } else if (LivingRoomManager.getInstance().getLevelProperty().getPropertiesValue() == 2) {
                    action_range.put("rank", "0");
                } else if (LivingRoomManager.getInstance().getLevelProperty().getPropertiesValue() == 1) {
                    action_range.put("rank", "no");
                }
                DataTrackerManager.getInstance().track("usr/click/v-emoji/liveroom", action_range);
                DataTrackerManager.getInstance().track("usr/click/emoji/entrance", null);
                break;
            case R.id.imv_lottery_tips:
                CommonImageDialog model = new CommonImageDialog(getActivity());
                model.setNegativeVisible(false)
                        .setPositiveText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.invitecode_enter_sure))
                        .setMessage(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.live_multinode_draw_explain))
                        .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onPositiveClick(BaseCommonDialog dialog, View view) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClick(BaseCommonDialog dialog, View view) {

                            }
                        })
                        .show();

                DataTrackerManager.getInstance().track("live_lotterytab_rulesclick", null);
                break;
            // Both first-charge guide buttons hide the tip. Only the confirm button posts
            // FansFirstChargeEvent.
            case R.id.btn_fan_recharge_update_ok:
                bottomBarView.setVisibility(View.GONE);
                EventBusManager.postIfHasSubscriber(new FansFirstChargeEvent());
                DataTrackerManager.getInstance().track("usr/click/fancharge/popup/get", null);
                break;
            case R.id.btn_fan_recharge_update_close:
                bottomBarView.setVisibility(View.GONE);
                DataTrackerManager.getInstance().track("usr/click/fancharge/popup/close", null);
                break;
            // The upgrade buttons track the current badge level from the fans view model.
            case R.id.btn_fan_update_ok:
                bottomBarView.setVisibility(View.GONE);
                notifyLivingRoomActivity();
                LivingRoomDataTracker.trackFanJoinUpgradeClick(fansViewModel.badgeBaseInfoData.getValue().level);
                break;
            case R.id.btn_fan_update_close:
                bottomBarView.setVisibility(View.GONE);
                LivingRoomDataTracker.trackFanJoinCloseClick(fansViewModel.badgeBaseInfoData.getValue().level);
                break;
            case R.id.iv_one_diamond:
                showOneDiamondRecharge();
                break;
            default:
                break;

        }
    }

    /**
     * Sticky, so the last status event posted is also delivered when this subscriber registers. A
     * failed channel or line asks for an offline recommendation, and any other status hides a
     * visible neighbor card or, for a deep-link slide, asks for one with the pending room.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged livingStateUpdateBean) {
        if (livingStateUpdateBean != null) {
            LivingStatus livingStatus = livingStateUpdateBean.status;
            if (livingStatus == LivingStatus.Channel_Failed || livingStatus == LivingStatus.GetLineFailed) {
                // Recommendation pages do not ask again.
                if ("game_recommend".equals(LivingRoomManager.getInstance().getCurrentPageTag())
                    || "off_recommend".equals(LivingRoomManager.getInstance().getCurrentPageTag())) {
                    return;
                }

                RoomBean roomBean = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
                if (roomBean == null || presenter == null) {
                    return;
                }
                if (jumpCardView != null && jumpCardView.getVisibility() == View.VISIBLE) {
                    return;
                }
                // Asks only once the anchor differs from the one handled by the last
                // recommendation. The pending room id replaces the room type for a deep-link
                // entry, and a pending room change selects the game-specific query.
                if(currentAnchorId != roomBean.getAnchorId()) {
                    long gameId = roomBean.getRoomType();
                    if (isAnimating && LivingRoomManager.getInstance().getPendingRoomId() > 0) {
                        gameId = LivingRoomManager.getInstance().getPendingRoomId();
                    }
                    if (LivingRoomManager.getInstance().isPendingRoomChange()) {
                        ((LivingPublicPresenterImpl) presenter).loadGameOfflineRecommend(gameId, roomBean.getId(), roomBean.getAnchorId(), isAnimating);
                    } else {
                        ((LivingPublicPresenterImpl) presenter).loadOfflineRecommend(gameId, roomBean.getId(), roomBean.getAnchorId(), isAnimating);
                    }
                }
            } else {
                if (jumpCardView != null && jumpCardView.getVisibility() == View.VISIBLE) {
                    jumpCardView.setVisibility(View.GONE);
                } else if (isAnimating && LivingRoomManager.getInstance().getPendingRoomId() > 0 && "3".equals(ABTestManager.getInstance().getOnelinkOfflineRecommendStrategy())
                        && LivingRoomManager.getInstance().getSlideDirection() == 1) {
                    RoomBean roomBean = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
                    if (roomBean == null || presenter == null) {
                        return;
                    }
                    ((LivingPublicPresenterImpl) presenter).loadOfflineRecommend(LivingRoomManager.getInstance().getPendingRoomId(), roomBean.getId(),
                            roomBean.getAnchorId(), isAnimating);
                }
            }
        }
    }

    /**
     * On each web socket open, the host room's messages are subscribed again.
     */
    @Override
    public void onOpen() {
        LogUtil.debugWithTag("LivingPublicFragment", "webSocket onOpen");
        if (presenter != null) {
            RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue();
            ((LivingPublicPresenterImpl) presenter).subscribeMessage(roomBean);
        }
    }

    @Override
    public void onClosed() {
        LogUtil.debugWithTag("LivingPublicFragment", "webSocket onClosed");
    }

    @Override
    public void onInit() {
        LogUtil.debugWithTag("LivingPublicFragment", "webSocket onInit");
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.debugWithTag("LivingPublicFragment", "webSocket onError");
    }

    /**
     * Dismisses the first-pay dialog and hides the scroll button. In portrait the chat refreshes
     * after 500 ms and the gift banner is added, and in landscape the banner is removed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            if (firstPayDialog  != null && firstPayDialog .isAdded()){
                LogUtil.debugWithTag("LivingPublicFragment", "huehn firstGift onConfigurationChanged");
                firstPayDialog .dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setScrollBottomVisible(false);
        if (!isLandscape) {
            postDelayedTask(() -> refreshWhenVisible(), 500L);
        }
        if (!isLandscape) {
            addGiftBannerFragment();
        } else {
            removeFragmentAsync(GiftPublicBannerFragment.TAG);
        }
    }

    /**
     * A card show or hide re-checks the banner margins and folds or unfolds the activity web
     * panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingCardShowHideEvent(LivingCardShowHideEvent event) {
        LogUtil.infoFormat("LivingPublicFragment", "onLivingCardShowHideEvent=%s", event);
        postAdRefresh();
        notifyActivityWebVisibility(event.getShow());
    }

    /**
     * After login the reminder pop closes, the more-function data reloads, and the button resets
     * two seconds later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        hideRewardPop(null);

        initMoreFunction();
        postDelayedTask(() -> resetMoreButton(), 2000L);
    }

    /**
     * Event 49 in portrait dismisses the reminder and tracks the chest state. onEventComing
     * captures the gift icon position for the same code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(EventCenter event){
        if (event == null) return;
        if (event.getCode() == 49 && !isLandscape) {
            hideRewardPop(null);
            trackRewardReminder();
        }
    }

    /**
     * Runs only while the activity is alive, not finishing, not in picture-in-picture, and this
     * fragment is attached. The code then picks the action, and 5001 and 5006 open the gift panel
     * only when this fragment is visible to the user and the panel is not already open.
     */
    @Override
    protected void onEventComing(EventCenter center) {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && !CommonViewUtil.isInPipMode(activity)
                && isAdded()) {
            int code = center.getCode();
            if (code == 1017) {
                activity.onBackPressed();
            } else if (code == 1018) {
                // Events 1018 and 1031 carry a new room id. 1031 also hides the lottery view,
                // clears the room-change flag and queries the lottery.
                roomId = (Long) center.getData();
                refreshFansData();
            } else if (code == 1031) {
                roomId = (Long) center.getData();
                hideActivityErrorView();
                LivingRoomManager.getInstance().getRoomChangeProperty().setPropertiesValue(Boolean.FALSE);
                ((LivingPublicPresenterImpl) presenter).queryMultiNodeLottery(roomId);
            } else if (code != 5001 && code != 5006) {
                if (code == 18) {
                    RoomManagerNotice notice = (RoomManagerNotice) center.getData();
                    // A manager notice for this room updates the manager flag only when it targets
                    // the current user (operation 1 grants the role) and then posts EventCenter
                    // code 80. It is forwarded to the chat as code 13 either way.
                    if (notice.lRoomId == roomId) {
                        if (notice.getLUid() == UserMgr.getInstance().getUserId()) {
                            boolean isRoomManager = notice.iOperType == 1;
                            LivingRoomManager.getInstance().setRoomManager(isRoomManager);
                            EventBusManager.postIfHasSubscriber(new EventCenter<>(80));
                        }
                        EventBusManager.postIfHasSubscriber(new LivingRoomMessageEvent<>(13, notice));
                    }
                } else if (code == 66) {
                    ChatBotMessageNotice notice = (ChatBotMessageNotice) center.getData();
                    if (notice.lRoomId == roomId) {
                        EventBusManager.postIfHasSubscriber(new LivingRoomMessageEvent<>(36, notice));
                    }
                } else if (code == 8001) {
                    // The task page opens only when the player is not full screen and the task
                    // manager allows it. The float view hides first.
                    if (!(Boolean) LivingRoomBaseFragment.fullScreenProperty.getPropertiesValue()
                            && FragmentTaskManager.getInstance().shouldShowFragmentTask()) {
                        BaseFragment fragment = findFragment("LivingShowFloatViewFragment");
                        if (fragment instanceof LivingShowFloatViewFragment) {
                            ((LivingShowFloatViewFragment) fragment).setVisible(false, true);
                        }
                        FragmentTaskFullFragment taskFragment = new FragmentTaskFullFragment();
                        taskFragment.enableCloseOnSingleTap();
                        taskFragment.enableFragmentMode();
                        taskFragment.setUrl(Constant.WEB_TASK_UEL);
                        replaceFragment(R.id.fragment_task_webview, taskFragment, "FragmentTaskFullFragment");
                        fragmentTaskWebView.setVisibility(View.VISIBLE);
                    }
                } else if (code == 47) {
                    QuickChatEvent event = (QuickChatEvent) center.getData();
                    ArrayList messages = event.messages;
                    // event.userId is the number of seconds before fadeRunnable clears the list. A
                    // value of 5 clears it after 5000 ms.
                    if (messages != null && !messages.isEmpty() && fadeRunnable != null) {
                        NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).setValue(event.messages);
                        removeTask(fadeRunnable);
                        // the quick chat list is shown for the given number of seconds
                        postDelayedTask(fadeRunnable, event.userId * 1000L);
                    }
                } else if (code == 45) {
                    red_point.setVisibility(View.VISIBLE);
                    SharedPreferenceManager.write("living_preference", "transdown_gift_red_point", Boolean.TRUE);
                } else if (code == 50) {
                    showLottieGift(false);
                } else if (code == 49) {
                    captureGiftIconLocation();
                } else if (code == 9001) {
                    BaseFragment fragment = findFragment("LivingShowFloatViewFragment");
                    if (fragment instanceof LivingShowFloatViewFragment) {
                        ((LivingShowFloatViewFragment) fragment).setVisible(false, true);
                    }
                    postDelayedTask(() -> postEventCenter(), 700L);
                }
            } else if (getUserVisibleHint() && !(Boolean) LivingRoomManager.getInstance().getGiftPanelProperty().getPropertiesValue()) {
                Object data = center.getData();
                // A positive integer opens the gift dialog at that gift id. Any other data acts as
                // a press of the gift button.
                if (data instanceof Integer && ((Integer) data).intValue() > 0) {
                    NiMoMessageBus.getInstance().with("open_gift_dialog").setValue((Integer) center.getData());
                } else {
                    presentClick();
                }
            }
        }
    }

    /**
     * Every message goes to the chat first. Code 44 rich pay chat is rendered at 20dp for source 1
     * and 14dp otherwise and recorded, and code 8 forbid removes the user's pay-chat records.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        onNotice(event);
        if (expensivePayChatViewModel != null) {
            int code = event.code;
            if (code == 44) {
                if (event.getData() instanceof PayChatRichTextNotice) {
                    PayChatRichTextNotice notice = (PayChatRichTextNotice) event.getData();
                    if (notice.tRichTextItem != null) {
                        int textSize = DensityUtil.dip2px(getContext(), notice.iSource == 1 ? 20.0F : 14.0F);
                        PushRichTextUtil.getInstance().runTaskAsync(new CallbackTextEffectTask(notice.tRichTextItem.tList, textSize));
                        expensivePayChatViewModel.appendNewPayChatRecord(notice);
                    }
                }
            } else if (code == 8 && event.getData() instanceof ChatForbidBean) {
                expensivePayChatViewModel.removeRecordsByUid(((ChatForbidBean) event.getData()).forbidUid);
            }
        }
        // For a forbid, only the rows currently visible are passed to the adapter for marking.
        if (event.code == 8 && event.getData() instanceof ChatForbidBean) {
            if (chatAdapter != null && layoutManager != null) {
                chatAdapter.markUserForbidden(((ChatForbidBean) event.getData()).forbidUid,
                        layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    /**
     * The automatic entrance shows the same recharge fragment, with the same guards as the click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneDiamondDialogEvent(OneDiamondDialogEvent event) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "userbehavior");
        // This path tracks an automatic entrance; the click on R.id.iv_one_diamond opens the same recharge
        // without this event.
        DataTrackerManager.getInstance().track("user/click/firstrecharge/automatic/entrance", map);
        showOneDiamondRecharge();
    }

    /**
     * In picture-in-picture mode the enter-room effect's animation is cleared on pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (CommonViewUtil.isInPipMode(getActivity())) {
            if (mEnterRoomEffectView != null) {
                mEnterRoomEffectView.clearAnimation();
            }
        }
    }

    /**
     * A neighbor card still visible when the fragment is destroyed is tracked as a close.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        WebSocketFactory.getInstance().unRegisterWebSocketConnectErrorListener(this);
        View jumpView = jumpCardView;
        if (jumpView != null && jumpView.getVisibility() == View.VISIBLE) {
            trackSessionEvent("usr/click/liveroom/close");
        }
    }

    /**
     * Dismisses the reminder pop and stops the effect before super.onDestroyView. Afterwards it
     * keeps a copy of the notices in picture-in-picture mode, disposes both countdowns, releases
     * the chat view model and clears the adapter.
     */
    @Override
    public void onDestroyView() {
        if (rewardReminderPop != null && rewardReminderPop.isShowing()) {
            rewardReminderPop.dismiss();
        }

        if (mEnterRoomEffectView != null) {
            mEnterRoomEffectView.clearAnimation();
        }
        super.onDestroyView();
        NewUserTaskHelper.INSTANCE.removeListener("LivingPublicFragment");
        boolean isPip = LivingRoomManager.getInstance().isPipMode();

        if (isPip && chatAdapter != null) {
            LivingRoomManager.getInstance().setPipNotices(chatAdapter.copyNotices());
        }
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        if (!isPip) {
            DataTrackerManager.getInstance().resume();
        }
        if (chatRoomViewModel != null) {
            chatRoomViewModel.release();
        }
        if (chatAdapter != null) {
            chatAdapter.clearAll();
        }
        BarrageDataMgr.getInstance().reset();
    }

    /**
     * The share tip's text and close image, set in showShareTips.
     */
    private TextView adTitleText;
    private ImageView adImage;
    /**
     * Sequence id of the lottery on screen. It is set by onMultiNodeLottery and by type-1
     * broadcasts, and types 2 to 4 apply only when their id matches.
     */
    private long anchorIdCache;

    /**
     * Auto-scroll turns back on and tips that are no longer needed are dropped now that
     * notifications may have been enabled.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (chatRoomViewModel != null) {
            chatRoomViewModel.setAutoScrollEnabled(true);
        }
        resumePendingTasks();
    }

    /**
     * Auto-scroll turns off while the fragment is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (chatRoomViewModel != null) {
            chatRoomViewModel.setAutoScrollEnabled(false);
        }
    }

    /**
     * Opens the gift dialog at the pending new gift, or on tab 0 when there is none, and clears
     * the pending gift. The red point is cleared on screen, on the bus and in preferences.
     */
    @OnClick(R.id.iv_gift)
    void presentClick() {
        GiftItem currentItem = NewGiftIconHelper.getInstance().getCurrentGift();
        if (currentItem != null) {
            NewGiftIconHelper.getInstance().setCurrentGift(null);
            NiMoMessageBus.getInstance().getObservable("open_gift_dialog").setValue(currentItem.iGiftId);
        } else {
            NiMoMessageBus.getInstance().getObservable("open_gift_dialog").setValue(0);
        }
        red_point.setVisibility(View.GONE);
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_transdown_gift_red_point", Boolean.class).setValue(false);
        SharedPreferenceManager.putBoolean("living_preference", "transdown_gift_red_point", false);
    }

    /**
     * Shows a lottery answer only for a valid activity, an attached fragment, the current room and
     * error code 0. It caches the sequence id and node count and tracks both show and click.
     */
    @Override
    public void onMultiNodeLottery(QueryMultiNodeLotteryRsp rsp) {
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        if (isAdded() && rsp != null && roomId == rsp.lRoomId) {
            if (rsp.iErrorCode == 0) {
                anchorIdCache = rsp.lSeqId;
                nodeNum = rsp.iNodeNum;
                LotteryNodeData data = rsp.tLotteryNode;
                showLottery(data);
                RoomBean bean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue();
                if (bean != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("sourse", bean.getAnchorId() + "");
                    DataTrackerManager.getInstance().track("live_lottery_show", params);

                    HashMap<String, String> params1 = new HashMap<>();
                    params1.put("from", LivingRoomManager.getInstance().getNormalizedPageTag());
                    params1.put("sourse", bean.getAnchorId() + "");
                    DataTrackerManager.getInstance().track("live_lottery_click", params1);
                }
            }

        }
    }

    /**
     * In portrait, opens the daily reward through the float view fragment. Nothing happens in
     * landscape or with an invalid activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rewardToLogin(RewardToShowDailyDialogEvent event) {
        if (CommonViewUtil.isInvalidActivity(getActivity()) || isLandscape) {
            return;
        }
        BaseFragment fragment = findFragment("LivingShowFloatViewFragment");
        if (fragment instanceof LivingShowFloatViewFragment) {
            ((LivingShowFloatViewFragment) fragment).openDailyReward();
        }
    }

    /**
     * Inflates the banner once, then shows it for a non-null ad. An image URL loads and reports
     * exposure, and the label follows the AB switch.
     */
    public void showAdBanner(final Ad ad) {
        if (view_stub_ad_banner != null) {
            adBannerLayout = (FrameLayout) view_stub_ad_banner.inflate();
            adBannerImage = (ImageView) adBannerLayout.findViewById(R.id.ad_banner_image);
            adBannerCloseButton = (ImageView) adBannerLayout.findViewById(R.id.ad_banner_close_image);
            adBannerLabel = (TextView) adBannerLayout.findViewById(R.id.ad_banner_text);
            view_stub_ad_banner = null;
        }
        if (ad == null || adBannerLayout == null || adBannerImage == null) {
            return;
        }
        setTopBannerVisibility(true);

        String url = ad.imageUrl;
        if (!TextUtils.isEmpty(url)) {
            ImageLoadManager.getInstance().with(getContext()).url(url).into(adBannerImage);
            bindAdView(ad, adBannerImage);
        }

        if (ABTestManager.getInstance().isAdGameBannerLabelShow()) {
            adBannerLabel.setVisibility(View.VISIBLE);
        } else {
            adBannerLabel.setVisibility(View.GONE);
        }

        adBannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivingPublicFragment.showGameBannerAd(LivingPublicFragment.this, 0, ad);
            }
        });

        // Closing hides the banner and tells the ad SDK the ad was skipped.
        adBannerCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivingPublicFragment.setTopBannerVisible(LivingPublicFragment.this, false);
                SplashAdHelper.getInstance().skipAd2(ad.sdkConf);
            }
        });
    }

    /**
     * Inflates the share tip once, wiring its tap and close actions and indenting the first line
     * of its text by dp24. Later events only show it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showShareTips(LivingShareTipsShowEvent event) {
        if (view_stub_share != null) {
            shareTipsView = view_stub_share.inflate();
            adImage = (ImageView) shareTipsView.findViewById(R.id.iv_share_close);
            adTitleText = (TextView) shareTipsView.findViewById(R.id.tv_share_tips);
            view_stub_share = null;
            shareTipsView.setOnClickListener(view -> onShareTipsClick(view));
            adImage.setOnClickListener(view -> onDismissShareTips(view));

            SpannableString spannableString = new SpannableString(adTitleText.getText());
            spannableString.setSpan(new LeadingMarginSpan.Standard(ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp24), 0), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            adTitleText.setText(spannableString);

        }
        if (shareTipsView != null) {
            shareTipsView.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Handles lottery broadcasts for the current room. Type 1 starts or refreshes a node, 2
     * updates progress without animation, 3 ends the lottery, and 4 marks a win. The type is
     * stored at the end for the next event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WsMultiNodeLotteryEvent event) {
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        if (isAdded() && roomId == event.broadcastData.lRoomId) {
            LotteryNodeData data;
            switch (event.broadcastData.eBoardcastType) {
                case 1:
                    // The show event is tracked only when the sequence id is new, so repeats of
                    // the same lottery are not counted again.
                    if (anchorIdCache != event.broadcastData.lSeqId) {
                        anchorIdCache = event.broadcastData.lSeqId;
                        RoomBean bean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue();
                        if (bean != null) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("sourse", bean.getAnchorId() + "");
                            DataTrackerManager.getInstance().track("live_lottery_show", params);
                        }
                    }
                    nodeNum = event.broadcastData.iNodeNum;
                    data = event.broadcastData.tBoardcastData;
                    showLottery(data);
                    break;
                case 2:
                    // Progress needs a matching sequence and a node already shown, because its
                    // target comes from lotteryNode.
                    if (anchorIdCache == event.broadcastData.lSeqId && lotteryNode != null) {
                        data = event.broadcastData.tBoardcastData;
                        updateLotteryProgress(data, false);
                    }
                    break;
                case 3:
                    if (anchorIdCache == event.broadcastData.lSeqId) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("rules", lotteryRules);
                        // A previous win means success, and the web page returns after five
                        // minutes. Otherwise status 3 is success, status 4 is failure, and any
                        // other status puts the web page back at once.
                        if (boardcastType == 4) {
                            scheduleWebTimeout();

                            DataTrackerManager.getInstance().track("live_lotterytab_success", params);
                        } else {
                            if (event.broadcastData.iEventStatus == 3) {
                                scheduleWebTimeout();
                                DataTrackerManager.getInstance().track("live_lotterytab_success", params);
                            } else if (event.broadcastData.iEventStatus == 4) {
                                showLotteryFailed();
                                DataTrackerManager.getInstance().track("live_lotterytab_fail", params);
                                HashMap<String, String> map = new HashMap<>();
                                map.put("rules", lotteryRules);
                                if (lotteryNode != null) {
                                    map.put("nodeset", nodeNum + "");
                                    map.put("unnode", lotteryNode.iNodeId + "");
                                }
                                DataTrackerManager.getInstance().track("live_signellottery_fail", map);
                            } else {
                                onActivityError();
                            }
                        }
                    }
                    break;
                case 4:
                    if (anchorIdCache == event.broadcastData.lSeqId) {
                        data = event.broadcastData.tBoardcastData;
                        // A win without data shows a target of 0.
                        if (data != null)
                            showLotteryWon(data.lAimCount, false);
                        else showLotteryWon(0L, false);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("rules", lotteryRules);
                        if (lotteryNode != null) {
                            params.put("nodeset", nodeNum + "");
                            params.put("node", lotteryNode.iNodeId + "");
                        }
                        DataTrackerManager.getInstance().track("live_signellottery_success", params);
                    }
                    break;
                default:
                    break;
            }
            // Stored even for events whose sequence id did not match.
            boardcastType = event.broadcastData.eBoardcastType;
        }
    }
}
