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
import com.calnorel.wup.nimobase.LotteryNodeData;
import com.calnorel.wup.yellowcartservant.ShelfGoods;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;
import huya.com.network.websocket.WebSocketFactory;
import io.reactivex.disposables.Disposable;

public class LivingPublicFragment extends LivingRoomBaseFragment<ILivingPublicFragmentView, LivingPublicPresenterImpl>
        implements ILivingPublicFragmentView, View.OnClickListener, WebSocketFactory.WebSocketConnectErrorListener {
    public static final int[] giftIconLocation = new int[2];

    @BindView(1979908426)
    FrameLayout fltActivityWeb;
    @BindView(1979908595)
    ImageView imv_face;
    @BindView(1979908768)
    View mGiftIcon;
    @BindView(1979908348)
    TextView mEdtMsg;
    @BindView(1979908232)
    TextView mBtnScrollBottom;
    @BindView(1979908947)
    SnapPlayRecyclerView mListView;
    @BindView(1979908342)
    EnterRoomEffectView mEnterRoomEffectView;
    @BindView(1979909001)
    RelativeLayout living_public_bottom;
    @BindView(1979908366)
    ViewStub fan_tips_view_stub;
    @BindView(1979908367)
    ViewStub fan_upgrade_tips_view_stub;
    @BindView(1979909445)
    ViewStub followNoticeViewStub;

    @BindView(1979909070)
    FansBadgeView llt_fbv;
    @BindView(1979908754)
    ImageView ivFansGroup;
    @BindView(1979908710)
    ImageView iv_bg_living_room;
    @BindView(1979909276)
    ImageView red_point;

    @BindView(1979909272)
    RecyclerView mRecyclerViewQuickChat;
    @BindView(1979908546)
    ViewStub guide_to_show_view_stub;
    @BindView(1979908818)
    ImageView ivOneDiamond;
    @BindView(1979909194)
    PayChatDisplayContainer mPayChatDisplayContainer;
    @BindView(1979908486)
    FrameLayout fragmentFanDayTips;
    @BindView(1979908489)
    FrameLayout fragmentTaskWebView;

    @BindView(1979908905)
    NewSignInTipsLayout mNewSignInTipsLayout;

    // 广告模块
    @BindView(1979908103)
    ViewStub view_stub_ad_banner;

    @BindView(1979909034)
    LinearLayout llAdContainer;

    // 竞猜模块
    @BindView(1979908187)
    ViewStub view_stub_bet_banner;

    @BindView(1979909000)
    FrameLayout mLivingPublic;

    @BindView(1979909002)
    RelativeLayout mLivingPublicContainer;

    @BindView(1979908450)
    FrameLayout flt_living_web;

    @BindView(1979909440)
    StickyFrameLayout stickyFrameLayout;

    @BindView(1979908221)
    LivingRoomMoreButton mMoreFunctionBtn;

    // 充值激励
    @BindView(1979910038)
    ViewStub view_stub_charge_incentive;
    FrameLayout adBannerLayout;
    ImageView adBannerImage;
    ImageView adBannerCloseButton;
    TextView adBannerLabel;
    FrameLayout betBannerLayout;
    ImageView betBannerIcon;
    ImageView betBannerCloseButton;
    TextView bannerTitleText;
    FrameLayout chargeIncentiveLayout;
    TextView chargeIncentiveText;
    ImageView chargeIncentiveCloseView;
    View jumpCardView;
    @BindView(1979909176)
    NewUserTaskView newUserTaskView;

    // 黄车
    @BindView(1979910040)
    ViewStub view_stub_goods;
    @BindView(1979908892)
    ImageView iv_yellow_cart;
    View goodsContainer;
    YellowCartLayout yellowCartLayout;
    ImageView bannerImageView;

    // 拉霸分享
    @BindView(1979910054)
    ViewStub view_stub_share;
    View activityErrorView;
    View shareView;
    View shareTipsView;

    // 拉霸
    @BindView(1979910046)
    ViewStub view_stub_multi_lottery;
    FrameLayout multiLotteryLayout;
    TextView lotteryCountText;
    ImageView lotteryCloseView;
    ProgressBar progressBar;
    TextView countTextView;
    TextView followTextView;
    NiMoAnimationView animationView;
    NiMoAnimationView animationView2;
    NiMoAnimationView lotteryFailedAnim;
    TextView lotteryCoinText;

    // lottie cost gift
    @BindView(1979909136)
    ViewStub view_stub_lottie_gift;
    NiMoAnimationView enterAnimationView;

    private View fanTipsView;
    private View fanUpgradeTipsView;
    private TextView fanTipsText;
    private ImageView fanTipsImage;

    private boolean isFirstLoad = false;

    private GamePublicFilter gamePublicFilter;
    private boolean badgeAnimating;
    private boolean isGuideShown;
    private LivingRoomChatAdapter mLoopAdapter;

    private LivingShowFirstPayDialog firstPayDialog;
    private LivingShowFirstPayDialog.IFirstPayListener firstPayListener;

    private long lotteryId = -1;
    private boolean isAdShowing = false;
    private QuickChatAdapter mAdapter;
    private AdViewModel mModel;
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

    private long currentRank = -1;
    private int currentPage = 1;
    private boolean isAdShown = false;
    private boolean isBannerShown = false;
    private boolean isFirstShow = true;

    private NewUserTaskHelper.INewUserTask newUserTask = null;
    private LinearLayoutManager layoutManager;

    private boolean hasLoaded = false;
    private int bannerIndex = 0;

    private Runnable fadeRunnable;
    private Runnable pendingTipsTask;
    private long lastAdTime;
    private long lastRewardTime;
    private long lastRequestTime;
    private long lastClickTime;
    private int scrollState;
    private boolean isLotteryShowing;
    private boolean isCountDownRunning;
    private IHyAdCallBack adCallBack;

    private LotteryNodeData lotteryNode;
    private RoomBean roomBean;
    private NewUserSignTaskViewModel newUserSignTaskViewModel;
    /**
     * A reusable runnable carrying a progress value; setProgressValue returns this so the value
     * can be set and posted in one expression.
     */
    class PgbRun implements Runnable{
        int i = 0;
        public PgbRun setProgressValue(int i) {
            this.i = i;
            return this;
        }

        @Override
        public void run() {
            // progressBar is not bound by @BindView and stays null until assigned, so the update
            // is skipped until then.
            if (progressBar != null) {
                progressBar.setProgress(i);
            }
        }
    }
    /**
     * One shared instance: setting a new value before a pending post runs replaces the earlier
     * value, so the last value set wins.
     */
    private PgbRun progressRunnable = new PgbRun();
    private Disposable countdownDisposable;
    private String lotteryRules;
    private Disposable timerDisposable;
    private int nodeNum;
    private int boardcastType;
    private RewardReminderPop rewardReminderPop;
    private Runnable delayedTask;
    private Runnable goodsRefreshRunnable;
    private Runnable multiRoomRunnable = new Runnable() {
        @Override
        public void run() {
            // The reload runs only after activityErrorView has been assigned; before that the
            // runnable does nothing.
            if (activityErrorView != null) {
                LogUtil.error("LivingPublicFragment", "dealWithMultiRoomList RUN");
                activityErrorView.setVisibility(View.GONE);
                loadMultiRoomWeb(LivingPublicFragment.this);
                // The LiveData may not hold a response yet, so the cached LivingWebRsp is replayed
                // only when every level is present.
                if (getFansViewModel(LivingPublicFragment.this) != null
                        && getFansViewModel(LivingPublicFragment.this).livingWebConfigData != null
                        && getFansViewModel(LivingPublicFragment.this).livingWebConfigData.getValue() != null) {
                    onLivingWebRsp(LivingPublicFragment.this,
                            (LivingWebRsp) getFansViewModel(LivingPublicFragment.this).livingWebConfigData.getValue());
                }
                // The mic-on property is reset to false after the web content is reloaded.
                LivingRoomManager.getInstance().getMicOnProperty().setPropertiesValue(false);
            }

        }
    };
    private long countDownMillis = -1;

    // Counts down the remaining reward time once per second while no user is logged in.
    private final Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // A logged-in user ends the loop: the runnable returns without posting itself again,
            // so it only resumes if something posts it anew.
            if (UserMgr.getInstance().hasUserInfo()) {
                return;
            }
            // Each tick lowers the value read through getPendingRoomId by 1000 ms and stores it
            // back through setLastSeenTime; for example 12000 becomes 11000, and two ticks later
            // 9000 falls under the 10 s reminder threshold.
            setLastSeenTime(LivingPublicFragment.this, getPendingRoomId(LivingPublicFragment.this) - 1 * 1000);
            CountDownTimeEvent countDownTimeEvent = new CountDownTimeEvent();
            countDownTimeEvent.setCountDownTime(getPendingRoomId(LivingPublicFragment.this));
            EventBusManager.postIfHasSubscriber(countDownTimeEvent);

            // The reminder is shown only in the last 10000 ms and only in portrait; landscape
            // ticks still update the shared state below.
            if (getPendingRoomId(LivingPublicFragment.this) <= 10 * 1000L && !UserMgr.getInstance().hasUserInfo()) {
                if (!isLandscape) {
                    updateCountDownTime(LivingPublicFragment.this, getPendingRoomId(LivingPublicFragment.this));
                }
            }
            LivingConstant.elapsedTime = getPendingRoomId(LivingPublicFragment.this);
            DailyRewardViewModel.setLastCountDownTime(System.currentTimeMillis());
            // At zero or below, the finish flags are set and persisted and the runnable is not
            // reposted, so this is the only exit once counting has reached the end.
            if (getPendingRoomId(LivingPublicFragment.this) <= 0) {
                LivingConstant.isCountDownFinished = true;
                DailyRewardViewModel.saveFirstRewardCountdownFinish(true);
                return;
            }
            // The flag is cleared on every tick that keeps counting, so it is true only after the
            // final tick.
            LivingConstant.isCountDownFinished = false;
            postDelayedTask(countDownRunnable, 1000L);
        }
    };
    private long showStartTime = 0L;
    private long showEndTime = 0L;

    /**
     * Static accessors give code outside this class access to private members and methods of a
     * given fragment instance.
     */
    static int getBannerIndex(LivingPublicFragment fragment) {
        return fragment.bannerIndex;
    }

    static void callShowOperationActivity(LivingPublicFragment fragment, int i) {
        fragment.showOperationActivity(i);
    }

    private static void onLotteryTabClick(View view) {
        DataTrackerManager.getInstance().onEvent("live_lotterytab_click", null);
    }

    private void initYellowCart() {
        if(view_stub_goods != null){
            goodsContainer = view_stub_goods.inflate();
            yellowCartLayout = goodsContainer.findViewById(1979908534);
            bannerImageView = goodsContainer.findViewById(1979908770);
            yellowCartLayout.setStarShow(false);
            yellowCartLayout.setClickListener(new YellowCartLayout.ClickListener() {
                @Override
                public void onGoodsClick(ShelfGoods shelfGoods) {
                    // Taps with no goods are ignored; a logged-out user gets a login prompt
                    // instead of the purchase page.
                    if(shelfGoods == null) return;
                    if (UserMgr.getInstance().hasUserInfo()) {
                        String url = UrlUtil.appendAppParams(Constant.YELLOW_CART_GOODS_BUY);
                        url = UrlUtil.appendQueryParam(url, "goodsId", String.valueOf(shelfGoods.goodsAttr.id));
                        // The goods id is appended as a query parameter to the purchase URL, which
                        // opens in a full-screen web view.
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
                    // Closing hides the goods and forces the next load to refresh. Outside the
                    // white list it also records the close time and replays the cached list after
                    // 3600000 ms (one hour); white-listed rooms get neither.
                    goodsContainer.setVisibility(View.GONE);
                    getYellowCartViewModel(LivingPublicFragment.this).setForceRefresh(true);
                    if(!getYellowCartViewModel(LivingPublicFragment.this).isWhiteList()) YellowCartViewModel.Companion.setLastCloseTime(System.currentTimeMillis());
                    // 重新请求
                    if(!getYellowCartViewModel(LivingPublicFragment.this).isWhiteList())postDelayedTask(() -> refreshCartList(), 3600000L);
                }

                // This reuses the list already held in the LiveData and does not request a new
                // one.
                private void refreshCartList() {
                    onYellowCartListUpdate(LivingPublicFragment.this, getYellowCartViewModel(LivingPublicFragment.this).getShelfGoodsList().getValue());
                }
            });
            // ViewStub.inflate can run only once, because the stub removes itself from its parent;
            // clearing the field makes later calls skip inflation and reuse goodsContainer.
            view_stub_goods = null;
        }

        // This part runs on every call, whether or not the stub was inflated just now, so it
        // refreshes the arrow and goods from the current LiveData values.
        if(yellowCartViewModel.getShelfStateLive().getValue() != null)
            yellowCartLayout.setArrowPos(yellowCartViewModel.getShelfStateLive().getValue());
        // The container is shown only for a non-null, non-empty list; otherwise its visibility is
        // left as it was.
        if(yellowCartViewModel.getShelfGoodsList().getValue() != null && !yellowCartViewModel.getShelfGoodsList().getValue().isEmpty()){
            goodsContainer.setVisibility(View.VISIBLE);
            yellowCartLayout.setGoodsList(yellowCartViewModel.getShelfGoodsList().getValue(),yellowCartViewModel.getShuffleInterval());
        }

    }

    static RewardReminderPop getRewardReminderPop(LivingPublicFragment fragment) {
        return fragment.rewardReminderPop;
    }

    static void updateCountDownTime(LivingPublicFragment fragment, long l) {
        fragment.showRewardReminder(l);
    }

    /**
     * Runs 3000 ms after scheduleDelayedTasks: it hides the bottom panel before posting the follow
     * push.
     */
    private void startPeriodicTasks() {
        hideBottomPanel();
        postFollowPush();
    }

    private long anchorId = 0L;
    private LivingTreasureBean treasureBean;

    private void showNeighborRoomGuide(LiveRoomView roomView, int stayTime) {
        EventBusManager.postIfHasSubscriber(new EventCenter<>(14, 0));
        // The guide stays up for at least 10 seconds; for example a stayTime of 3 becomes 10, and
        // the hide runs after 10000 ms.
        if (stayTime < 10) {
            stayTime = 10;
        }
        // The stub is inflated once, and its click listener is attached only then; later calls
        // reuse jumpCardView.
        if (guide_to_show_view_stub != null) {
            jumpCardView = guide_to_show_view_stub.inflate();
            TextView roomTypeView = (TextView) jumpCardView.findViewById(1979909640);
            // Auto-mirroring flips the label background in right-to-left layouts.
            roomTypeView.getBackground().setAutoMirrored(true);
            jumpCardView.findViewById(1979908776).setOnClickListener(this);
            guide_to_show_view_stub = null;
        }
        if (jumpCardView != null) {

            jumpCardView.setVisibility(View.VISIBLE);
            TextView tv_anchor_name = jumpCardView.findViewById(1979909639);
            TextView tv_room_type = jumpCardView.findViewById(1979909640);
            ImageView iv_avatar = jumpCardView.findViewById(1979908775);
            ImageView iv_snapshot = jumpCardView.findViewById(1979908777);
            tv_anchor_name.setText(roomView.getAnchorName());
            tv_room_type.setText(roomView.getRoomTypeName());
            ImageLoadManager.getInstance()
                    .with(CommonApplication.getContext())
                    .asCircle()
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                    .url(roomView.getAnchorAvatarUrl())
                    .into(iv_avatar);
            String coverUrl = GameRoomUtils.getCoverUrl(roomView);
            // An empty cover URL falls back to the anchor avatar so the snapshot is never left
            // blank.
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

            jumpCardView.findViewById(1979908545).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    jumpCardView.setVisibility(View.GONE);
                    // The source tag names the current room's anchor, or "neighbor room" when no
                    // RoomBean is set.
                    String neighbor_room = "neighbor_room##" + (getRoomBean(LivingPublicFragment.this) != null ? getRoomBean(LivingPublicFragment.this).getAnchorName() : "neighbor room");
                    GameRoomUtils.openLivingRoom(getActivity(), roomView.getId(), roomView.getAnchorId(), roomView.getTemplateType(), neighbor_room, roomView.getMStreamPkg(), roomView.getRoomType());
                    trackPageEvent(LivingPublicFragment.this, "usr/click/jumpcard");
                }
            });
            // Any pending hide is removed first so that a hide from an earlier showing cannot cut
            // this one short.
            removeTask(hideNeighborGuideRunnable);
            postDelayedTask(hideNeighborGuideRunnable, (long) stayTime * 1000);
            anchorId = roomView.getAnchorId();
            trackSessionEvent("sys/pageshow/jumpcard");
        }
    }

    private Runnable hideNeighborGuideRunnable = new Runnable() {
        @Override
        public void run() {
           if (jumpCardView != null) {
               jumpCardView.setVisibility(View.GONE);
           }
        }
    };

    static View getFanUpgradeTipsView(LivingPublicFragment fragment) {
        return fragment.fanUpgradeTipsView;
    }

    static void callInitYellowCart2(LivingPublicFragment fragment) {
        fragment.initYellowCart2();
    }

    private void scheduleDelayedTasks() {
        // Nothing is scheduled unless the notification tips should show.
        if (shouldShowNotificationTips()) {
            showFollowNotice();
            // Each runnable is created once and reused, so repeated calls post the same instance
            // rather than new ones.
            if (delayedTask == null) {
                delayedTask = () -> startPeriodicTasks();
            }
            // startPeriodicTasks runs 3000 ms after the follow notice is shown; visible chat items
            // are refreshed after 300000 ms (five minutes).
            postDelayedTask(delayedTask, 3000);
            if (goodsRefreshRunnable == null) {
                goodsRefreshRunnable = () -> notifyVisibleChatItems();
            }
            postDelayedTask(goodsRefreshRunnable, 300000);
        }
    }

    private void showOneDiamondRecharge() {
        if (isAdded()) {
            if (CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            // The fragment tag stops a second recharge dialog from opening while one is already
            // attached.
            if (getActivity().getSupportFragmentManager().findFragmentByTag(OneDiamondRechargeFragment.class.getName()) != null) {
                return;
            }
            // The property value is unboxed, so it must be a non-null Boolean; while the live
            // stream is playing the dialog is not shown.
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

    private void handleFansDayRsp(FansDayIntimateRsp fansDayIntimateRsp) {
        // Only a non-null response with isFansDay equal to 1 shows the tips; any other value is
        // ignored.
        if (fansDayIntimateRsp != null && fansDayIntimateRsp.isFansDay == 1) {
            showFanDayTips(fansDayIntimateRsp);
        }
    }
}
