/*
 * Runs the portrait public chat panel of a live room: the chat list, the quick-chat row, the gift
 * panel and banner, the fan badge, the embedded web entrances and a multi-node lottery card. Room
 * switches come from LivingRoomManager's room stream and reset the presenter, ChatRoomViewModel
 * and BattleViewModel. Chat notices from EventBus are first offered to GameFollowMsgMergeManager;
 * the rest go to ChatRoomViewModel, whose LiveData feeds LivingRoomChatAdapter. Three scroll flags
 * (atBottom, isChatPinned, isScrolledAway) decide auto-scroll, the jump-to-bottom button and
 * follow merging. initViewsAndEvents must run before onFirstUserVisible and loadMoudle, because it
 * creates the adapters and view models those later steps observe.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.Nimo.EmoticonGroup;
import com.duowan.Nimo.GetEmoticonListRsp;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.websocket.bean.FirstPayGift;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.common.websocket.bean.WsMultiNodeLotteryEvent;
import com.dallevex.nimo.common.websocket.bean.notice.AbsNotice;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.activity.fragment.show.LivingShowFloatViewFragment;
import com.dallevex.nimo.livingroom.event.FloatingShowEvent;
import com.dallevex.nimo.livingroom.event.JoinFansEvent;
import com.dallevex.nimo.livingroom.event.QuickChatEvent;
import com.dallevex.nimo.livingroom.manager.LivingInputBarManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.chat.GameFollowMsgMergeManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.chatGreetManager.ChatGreetRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.presenter.impl.LivingPublicPresenterImpl;
import com.dallevex.nimo.livingroom.serviceapi.response.BadgeListRsp;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingWebRsp;
import com.dallevex.nimo.livingroom.utils.BarrageDataMgr;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.mock.RoomNoticeDataMockUtil;
import com.dallevex.nimo.livingroom.view.ILivingPublicFragmentView;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomChatAdapter;
import com.dallevex.nimo.livingroom.view.adapter.QuickChatAdapter;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.decorator.GameChatItemDecoration;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.factory.GameChatViewHolderFactory;
import com.dallevex.nimo.livingroom.viewmodel.BarrageViewModel;
import com.dallevex.nimo.livingroom.viewmodel.BattleViewModel;
import com.dallevex.nimo.livingroom.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.livingroom.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.viewmodel.GameMessageFilter;
import com.dallevex.nimo.livingroom.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;
import com.dallevex.nimo.livingroom.widget.chatVip.StickyFrameLayout;
import com.dallevex.nimo.livingroom.widget.chatVip.VipHelper;
import com.dallevex.nimo.living_room.ui.widget.dialog.GiftTreasureDialog;
import com.dallevex.nimo.livingroom.widget.dialog.JoinFansGroupDialog;
import com.dallevex.nimo.livingroom.widget.dialog.LivingShowFirstPayDialog;
import com.dallevex.nimo.livingroom.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.livingroom.widget.floating.viewholder.OperationActivitiesViewModel;
import com.dallevex.nimo.livingroom.widget.gift.GiftBannerHelper;
import com.dallevex.nimo.livingroom.widget.gift.GiftPublicBannerFragment;
import com.dallevex.nimo.livingroom.widget.giftdialog.giftFragment.GiftPanelFragment;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.payment.charge.ui.activity.UserAccountActivity;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.calnorel.wup.nimobase.GiftItem;
import com.duowan.NimoStreamer.LotteryNodeData;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;
import huya.com.libcommon.udb.bean.taf.RoomManagerNotice;
import com.dallevex.nimo.entity.jce.TDFirstPayGuideSGiftRsp;
import com.calnorel.wup.nimobase.VoteBroadData;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseFragment;
import huya.com.network.websocket.WebSocketFactory;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.messagebus.NiMoObservable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The View.OnClickListener side handles every view registered with "this". The
 * ILivingPublicFragmentView methods are presenter callbacks. The WebSocket listener is registered
 * in initViewsAndEvents and removed again in onDestroy.
 */
public class LivingPublicFragment extends LivingRoomBaseFragment
        implements View.OnClickListener, ILivingPublicFragmentView, WebSocketFactory.WebSocketConnectErrorListener {

    private static final String TAG = "LivingPublicFragment";
    private static final String FROM_KEY = "from";
    /**
     * Set in onCreate from the parent LivingRoomMainFragment's gift throw view; it stays null when
     * the parent is some other fragment or there is no parent.
     */
    private FrameLayout mainContainer;
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. Its visible
     * LiveData gates the battle web panel and is forced to false when a lottery card or the living
     * web shows. It is assigned in initViewsAndEvents, and observeLiveData dereferences it, so
     * that order must hold.
     */
    private OperationActivitiesViewModel operationViewModel;

    /**
     * The bundle is empty but not null; onCreate reads float mode only when getArguments() is
     * non-null, so instances built here always take that path.
     */
    public static LivingPublicFragment newInstance() {
        LivingPublicFragment fragment = new LivingPublicFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returned through createPresenter. The rest of the class casts presenter to
     * LivingPublicPresenterImpl, so an override must keep returning that type or those casts
     * throw.
     */
    public LivingPublicPresenterImpl newPresenter() {
        return new LivingPublicPresenterImpl();
    }

    public void onSelected() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_room_public_fragment;
    }

    private BattleViewModel battleViewModel;
    private GameFollowMsgMergeManager gameFollowMsgMergeManager;
    /**
     * Last state written by setAtBottom, exposed through isAtBottom.
     */
    private boolean atBottom;
    /**
     * True while the match-info LivingWebFragment is shown; showLottery then keeps the lottery
     * card hidden, because both would use the same space above the chat.
     */
    private boolean isLivingWebShown;
    /**
     * Null until the first accepted room; handleRoomChanged uses that to decide whether the
     * presenter must refresh before showRoom. Also feeds the lucky-gift URL.
     */
    private RoomBean currentRoom;
    /**
     * Id of the last room handled, so repeated emissions of the same room from the room stream are
     * ignored.
     */
    private long lastRoomId;
    /**
     * Created once and reused, so rotating back to portrait re-adds the same banner instance
     * rather than building a new one.
     */
    private GiftPublicBannerFragment giftBannerFragment;
    /**
     * Built in bindClickAndScrollEvents and scheduled by event 47 to clear the quick-chat row
     * after its display time.
     */
    private Runnable quickChatRunnable;

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Float mode is true only when LivingRoomManager reports the entry source "float"; it later
     * disables barrage state and skips the online-count load.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isFloatMode = "float".equals(LivingRoomManager.getInstance().getFrom());
        }
        LandBarrageChatStatusHelper.getInstance().init();

        // instanceof already rejects null, so this only picks up the throw view when hosted
        // directly inside LivingRoomMainFragment.
        if (getParentFragment() != null && getParentFragment() instanceof LivingRoomMainFragment) {
            mainContainer = ((LivingRoomMainFragment) getParentFragment()).getGiftThrowView();
        }

        // After recreation giftPanelFragment starts out null and initGiftPanel builds a new panel,
        // so any GiftPanelFragment the framework restored under that tag is removed here so it
        // does not sit beside the new one.
        if (savedInstanceState != null) {
            removeFragmentForce("GiftPanelFragment");
        }

    }

    public FrameLayout getMainContainer() {
        return mainContainer;
    }

    /**
     * On rotation, any open gift panel and first-pay dialog are closed and the jump button is
     * hidden. The gift banner is then re-added for portrait or removed for landscape.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (null != giftPanelFragment && giftPanelFragment.isAdded()) {
            hideGiftPanel();
        }
        // Dismissing can throw in some fragment states; the exception is only printed so the rest
        // of the rotation handling still runs.
        try {
            if (null != firstPayDialog && firstPayDialog.isAdded()) {
                LogManager.d("LivingPublicFragment", "jdoe firstGift onConfigurationChanged");
                firstPayDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setScrollBottomVisible(false); //配置变更时，该按钮保持隐藏的状态
        if (!landscape) {
            // The 500 ms delay lets the new layout settle first. scrollToLatestIfActive checks
            // landscape again when it fires, so rotating back to landscape inside that window
            // skips the scroll.
            mainHandler.postDelayed(() -> scrollToLatestIfActive(), 500L);
        }
        if (!landscape) {
            showGiftBanner();
        } else {
            removeFragment(GiftPublicBannerFragment.TAG);
        }
    }

    private void scrollToLatestIfActive() {
        if (!landscape) {
            scrollToLatest();
        }
    }

    /**
     * Hides the panel rather than removing it, so showGiftPanelAt can bring it back through its
     * isHidden branch. It only acts while the panel is visible. It also broadcasts the closed
     * state on EventBus (FloatingShowEvent 5005) and on the "messagebus_gift_panel" bus, and stops
     * the container from taking clicks.
     */
    private void hideGiftPanel() {
        if (null != giftPanelFragment && giftPanelFragment.isVisible()) {
            giftPanelFragment.onButtonHidden();
            getFragmentManager().beginTransaction()
                    .hide(giftPanelFragment)
                    .commitAllowingStateLoss();
            EventBusManager.post(new FloatingShowEvent(5005, false));
            giftPanel.setClickable(false);
            NiMoMessageBus.getInstance().with("messagebus_gift_panel", Boolean.class).post(false);
            GiftBannerHelper.getInstance().enabled = false;
        }
    }

    /**
     * Runs once when the fragment first becomes visible to the user. Each subscription here is
     * bound to DESTROY, so it outlives view recreation but ends with the fragment.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onFirstUserVisible() {
        if (isFloatMode) {
            BarrageDataMgr.getInstance().getStateProperty().setPropertiesValue(false);
        }
        // fullScreen emits the busy state; isBusy blocks the first-pay dialog, and leaving busy
        // (false) snaps the chat to the newest message.
        fullScreen.compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean busy) throws Exception {
                        handleBusyState(busy);
                    }

                    private void handleBusyState(Boolean busy) {
                        if (busy != null) {
                            isBusy = busy;
                        }

                        if (isAdded() && !busy) {
                            scrollToLatest();
                        }
                    }
                });
        FragmentActivity activity = getActivity();
        LivingRoomManager.getInstance().getComboCountProperty().compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer giftAmount) throws Exception {
                        handleZeroEvent(giftAmount);
                    }

                    // A combo count of zero ends a gift combo. The shared count is moved to -1
                    // before the panel is reopened, so the finished combo no longer reads as zero.
                    private void handleZeroEvent(Integer giftAmount) {
                        //连击结束
                        if (giftAmount == 0 && isAdded()) {
                            LivingRoomManager.getInstance().setComboCount(-1);
                            presentClick();
                        }
                    }
                });

        LivingRoomManager.getInstance().getScrollToBottomProperty().compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        handleScrollFlag(aBoolean);
                    }

                    // Scrolls only when the user has not scrolled away and the room is not full
                    // screen. Math.max keeps the target at 0 on an empty adapter instead of -1.
                    private void handleScrollFlag(Boolean aBoolean) throws Exception {
                        if (!isScrolledAway && !fullScreen.getPropertiesValue() && isAdded()) {
                            int position = Math.max(chatAdapter.getItemCount() - 1, 0);
                            chatLayoutManager.scrollToPositionWithOffset(position, 0);
                        }
                    }
                });

        // The view model is created only when CommonViewUtil.isValidActivity returns false.
        // Otherwise chatRoomViewModel stays null, and the uses elsewhere check it for null.
        if (!CommonViewUtil.isValidActivity(activity)) {
            chatRoomViewModel = ViewModelProviders.of(activity).get(ChatRoomViewModel.class);
            chatRoomViewModel.setMessageFilter(new GameMessageFilter());
        }

        startLazyTimer();
        if (activity != null) {
            // Activity-scoped merge manager bound to this fragment and the chat adapter; released
            // in onDestroyView.
            gameFollowMsgMergeManager = ViewModelProviders.of(activity).get(GameFollowMsgMergeManager.class);
            gameFollowMsgMergeManager.bindPublicFragment(this, chatAdapter);
        }
    }

    /**
     * Besides scrolling the adapter, setAtBottom(true) turns on view-model auto-scroll, hides the
     * jump button and turns off follow merging.
     */
    public void scrollToLatest() {
        if (chatAdapter != null) {
            chatAdapter.scrollToLatest();
        }
        setAtBottom(true);
    }

    /**
     * Value of the dynamic config key "PullDelayTime", defaulting to 0 when the key is absent.
     */
    @Override
    protected int lazyLoadTime() {
        return DynamicConfigManager.getInstance().getInt("PullDelayTime", 0);
    }

    /**
     * observeLiveData needs operationViewModel, which initViewsAndEvents sets, so this must not
     * run before view setup. Lottery reset and the online-count load happen only outside float
     * mode.
     */
    @Override
    protected void loadMoudle() {
        observeLiveData();
        initFloatFragments();
        requestFansInfo();
        if (!isFloatMode) {
            LivingRoomManager.getInstance().getLotteryShowingProperty().setPropertiesValue(false);
            ((LivingPublicPresenterImpl) presenter).loadOnlineCount(roomId);
        }
    }

    /**
     * A reusable Runnable that carries the progress value to apply. One shared instance is posted,
     * so two posts before it runs both apply the later value: withProgress(40) and then
     * withProgress(100) leave the bar at 100 twice.
     */
    class PgbRun implements Runnable {
        int progress = 0;

        public PgbRun withProgress(int progress) {
            this.progress = progress;
            return this;
        }

        @Override
        public void run() {
            // The bar can be unbound by the time a posted run executes, hence the null check.
            if (pgb_lottery != null) {
                pgb_lottery.setProgress(progress);
            }
        }
    }

    /**
     * Connects the mock notice util to the live path; only the notice it marks as shown goes
     * through handleNotice.
     */
    private void subscribeMockNotices() {
        RoomNoticeDataMockUtil.getInstance().setListener((notices, showedNotice) -> onMockNotice(notices, showedNotice));
    }

    /**
     * The full notice list is ignored; only showedNotice, which may be null, is forwarded.
     */
    private void onMockNotice(List<AbsNotice> notices, @Nullable AbsNotice showedNotice) {
        handleNotice(showedNotice);
    }

    /**
     * Adds the float view fragment (first argument 1, second false) with the manager's stored
     * float data, then the gift banner.
     */
    private void initFloatFragments() {
        addFragment(R.id.float_area, LivingShowFloatViewFragment.newInstance(1, false, LivingRoomManager.getInstance().getFloatViewData()), "LivingShowFloatViewFragment");
        showGiftBanner();
    }

    private void showGiftBanner() {
        if (giftBannerFragment == null) {
            giftBannerFragment = GiftPublicBannerFragment.newInstance(true, false);
        }
        addFragment(R.id.gift_public_banner, giftBannerFragment, GiftPublicBannerFragment.TAG);
    }

    /**
     * Wires the chat, battle, operation and room streams. The room stream is what starts chat for
     * a room, so enterRoom happens only after this has run.
     */
    @SuppressLint("CheckResult")
    private void observeLiveData() {
        if (chatRoomViewModel != null) {
            chatRoomViewModel.getMessagesLiveData().observe(this, new Observer<List<AbsNotice>>() {
                @Override
                public void onChanged(@Nullable List<AbsNotice> notices) {
                    handleNotices(notices);
                }

                // A null list is the view model's signal that the chat is empty. Otherwise the
                // pinned state is checked first, then the batch is added with the view model's
                // overflow count and auto-scroll flag.
                private void handleNotices(List<AbsNotice> notices) {
                    if (notices == null) {
                        onChatEmpty();
                    } else {
                        checkChatIndicator();
                        if (chatRoomViewModel != null) {
                            boolean atBottom = chatRoomViewModel.getAutoScroll();
                            chatAdapter.addMessages(notices, chatRoomViewModel.getOverflowCount(), atBottom);
                        }
                    }
                }
            });

            chatRoomViewModel.getNewMessageHintData().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean aBoolean) {
                    handleHintFlag(aBoolean);
                }

                // The jump-to-bottom button shows only when the view model reports new messages
                // and the chat is pinned; a null hint counts as false.
                private void handleHintFlag(Boolean hint) {
                    boolean show = hint != null && hint;
                    show = show && isChatPinned;
                    setScrollBottomVisible(show);
                }
            });
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            battleViewModel = ViewModelProviders.of(activity).get(BattleViewModel.class);
        }
        battleViewModel.getBattleLiveData().observe(LivingPublicFragment.this, new Observer<BattleSwitchRsp.DataBean>() {
            @Override
            public void onChanged(@Nullable BattleSwitchRsp.DataBean dataBean) {
                handleBattle(dataBean);
            }

            // The activity web panel appears only when battle data exists and the operation view
            // model currently reports visible. The replaced ActivityWebFragment can open the
            // full-screen web or open the gift panel at a given page.
            private void handleBattle(@Nullable BattleSwitchRsp.DataBean dataBean) {
                if (dataBean != null && operationViewModel.getVisibleLiveData().getValue() != null
                        && operationViewModel.getVisibleLiveData().getValue()) {
                    ActivityWebFragment fragment = ActivityWebFragment.newInstance();
                    fragment.setOpenDialogListener(new ActivityWebFragment.IOpenDialog() {
                        @Override
                        public void openDialog(String url) {
                            showFullActivityWeb(url);
                        }

                        @Override
                        public void onGiftSelected(int position) {
                            showGiftPanelAt(false, position);
                        }
                    });
                    fragment.setUrl(dataBean.getLinkUrl());
                    replaceFragment(R.id.flt_activity_web, fragment, "ActivityWebFragment");
                    fltActivityWeb.setVisibility(View.VISIBLE);
                } else {
                    fltActivityWeb.setVisibility(View.GONE);
                }
            }
        });

        operationViewModel.getVisibleLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean visible) {
                handleActivityVisible(visible);
            }

            // This only hides the panel. Becoming visible again does not re-show it; that waits
            // for the next battle emission.
            private void handleActivityVisible(@Nullable Boolean visible) {
                if (visible == null || !visible) {
                    fltActivityWeb.setVisibility(View.GONE);
                }
            }
        });
        //观察房间数据的变化
        LivingRoomManager.getInstance().getRoomInfo().observeOn(AndroidSchedulers.mainThread())
                .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<RoomBean>() {
                    @Override
                    public void accept(RoomBean roomBean) throws Exception {
                        handleRoomChanged(roomBean);
                    }

                    // A room is handled only when its id matches the manager's current room and
                    // differs from lastRoomId. Example: room 100 arrives with lastRoomId 0 and is
                    // handled; a second 100 is ignored; a 200 that arrives while the manager still
                    // holds 100 is also ignored.
                    private void handleRoomChanged(RoomBean roomBean) {
                        if (roomBean != null) {
                            long id = roomBean.getId();
                            long lRoomId = LivingRoomManager.getInstance().getRoomId();
                            if (id == lRoomId && lastRoomId != id) {
                                if (currentRoom == null) {
                                    ((LivingPublicPresenterImpl) presenter).showRoom(roomBean);
                                } else {
                                    ((LivingPublicPresenterImpl) presenter).refresh();
                                    ((LivingPublicPresenterImpl) presenter).showRoom(roomBean);
                                }

                                // Drops any sticky VIP item left over from the previous room
                                // before chat restarts.
                                stickyFrameLayout.clearSticky();

                                if (chatRoomViewModel != null) {
                                    chatRoomViewModel.enterRoom(roomBean, isFloatMode);
                                }

                                if (battleViewModel != null) {
                                    battleViewModel.switchBattle(roomBean.getAnchorId(), id, roomBean.getRoomType(),
                                            roomBean.getAnchorCountryCode(), roomBean.getRoomSort(), roomBean.getBusinessType());
                                }

                                // The three fields are updated last, so the checks above see the
                                // previous room's state while it is being replaced.
                                currentRoom = roomBean;
                                roomId = id;
                                lastRoomId = id;
                            }
                        }
                    }
                });

        // Uses the manager's room id as it is when observation starts, which may come before the
        // room stream delivers its first room.
        ChatGreetRoomManager.recordEnterTime(LivingRoomManager.getInstance().getRoomId());
    }

    /**
     * Pins the chat once the first fully visible item is past index 0, meaning the list is no
     * longer at its top. Example: 3 pins it; 0 or -1 (nothing fully visible) leaves it as it is.
     * Once pinned, it stays pinned until onChatEmpty.
     */
    private void checkChatIndicator() {
        if (!isChatPinned && chatLayoutManager != null) {
            int firstVisible = chatLayoutManager.findFirstCompletelyVisibleItemPosition();
            boolean show = firstVisible > 0;
            if (show) {
                setChatPinned(true);
            }
        }
    }

    /**
     * Resets everything tied to existing messages: adapter contents, the pinned limit and the jump
     * button.
     */
    private void onChatEmpty() {
        chatAdapter.clearMessages();
        setChatPinned(false);
        setScrollBottomVisible(false);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the button keeps its layout space.
     */
    private void setScrollBottomVisible(boolean visible) {
        if (mBtnScrollBottom != null) {
            mBtnScrollBottom.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Runs only when CommonViewUtil.isValidActivity returns false. The back-stack entry lets Back
     * close the full-screen web, and commitAllowingStateLoss avoids an exception if state is
     * already saved.
     */
    private void showFullActivityWeb(String url) {
        if (!CommonViewUtil.isValidActivity(getActivity())) {
            ActivityWebFullFragment fragment = new ActivityWebFullFragment();
            fragment.enableCloseOnTap();
            fragment.setUrl(url);
            fragment.enableImmersive();
            fltFullActivityWeb.setVisibility(View.VISIBLE);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.full_activity_fragment, fragment, "ActivityWebFullFragment");
            transaction.addToBackStack("ActivityWebFullFragment");
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Handler callbacks are cleared first because the lottery-hide, quick-chat and delayed-scroll
     * runnables all touch views that are about to be unbound.
     */
    @Override
    public void onDestroyView() {
        if (gameFollowMsgMergeManager != null) {
            gameFollowMsgMergeManager.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        // When the manager keeps the room alive, the current notices are saved so chat can be
        // restored. Only when the room is left are tracking, the presenter and the chat view model
        // shut down.
        boolean isOnRoom = LivingRoomManager.getInstance().isRetainingRoom();
        if (isOnRoom) {
            if (chatAdapter != null) {
                LivingRoomManager.getInstance().saveChatNotices(chatAdapter.getNotices());
            }
        }

        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        if (!isOnRoom) {
            DataTrackerManager.getInstance().channelEndUp();
            ((LivingPublicPresenterImpl) presenter).refresh();

            if (chatRoomViewModel != null) {
                chatRoomViewModel.release();
            }
        }

        BarrageDataMgr.getInstance().detach();
    }

    @Override
    protected View getLoadingTargetView() {
        return mLivingPublicContainer;
    }

    /**
     * Bound to the main looper and shared by the delayed scroll, the lottery hide and the
     * quick-chat clear; all three are dropped in onDestroyView.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written only through setChatPinned. It gates the new-message hint and tells the adapter to
     * enforce its limit.
     */
    private boolean isChatPinned = false;


    /**
     * Updated from the "show_keyboard_showing" bus; the quick-chat row stays hidden while it is
     * true.
     */
    private boolean isKeyboardShowing = false;
    /**
     * A/B group, 1 or 2, set in firstGift. It picks the dialog variant, the shown event, and the
     * "first_a" or "first_b" source passed to the recharge screen.
     */
    private int firstPayGroup = 1;

    /**
     * Builds the views and listeners that later steps rely on: the chat adapter, the quick-chat
     * adapter, fansViewModel, operationViewModel and the gift panel.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initViewsAndEvents() {
        // Restores the gift red point persisted by event 45; presentClick clears the same
        // preference.
        if (SharedPreferenceManager.ReadBooleanPreferences("living_preference", "transdown_gift_red_point", false)) {
            red_point.setVisibility(View.VISIBLE);
        }

        quickChatAdapter = new QuickChatAdapter(getActivity());
        quickChatAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String data, int position) {
                // After a quick chat is sent by a logged-in user, null is posted to the quick-chat
                // bus; handleQuickChat treats null as empty and hides the row.
                ViewModelProviders.of(getActivity()).get(BarrageViewModel.class).sendQuickChat(getContext(), data, roomId);

                if (UserMgr.getInstance().isLoggedIn()) {
                    ((NiMoObservable<ArrayList>) NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class)).post(null);
                }
            }
        });
        if (NightShiftManager.getInstance().isNightMode()) {
            quickChatAdapter.setItemBackgroundRes(R.drawable.bg_vip_up_level_fast_speak_black);
        }
        mRecyclerViewQuickChat.setAdapter(quickChatAdapter);
        mRecyclerViewQuickChat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Read before initGiftPanel, which passes roomId into the panel.
        roomId = LivingRoomManager.getInstance().getRoomId();

        chatLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(chatLayoutManager);
        int padding = DensityUtil.dip2px(getContext(), 8F);
        GameChatItemDecoration itemDecoration = new GameChatItemDecoration(padding, 1, true);
        mListView.addItemDecoration(itemDecoration);
        // With no item animator, notifyItemChanged and inserts redraw without animations.
        mListView.setItemAnimator(null);
        chatAdapter = new LivingRoomChatAdapter(mListView, new GameChatViewHolderFactory(), true);
        chatAdapter.setStickyListener(stickyFrameLayout);
        // While a VIP entrance runs, EventCenter code 40 carries the running flag and the enter
        // effect is pushed lower.
        stickyFrameLayout.setVipRunningListener(new VipHelper.VipRunningListener() {
            @Override
            public void onRunningChanged(boolean isRunning) {
                EventBusManager.post(new EventCenter<>(40, isRunning));
                adjustEnterEffectMargin(isRunning);
            }
        });

        if (NightShiftManager.getInstance().isNightMode()) {
            imv_face.setImageDrawable(ResourceUtils.getDrawable(NiMoApplication.getContext(), R.drawable.ic_livingroom_expression_night));
        } else {
            imv_face.setImageDrawable(ResourceUtils.getDrawable(NiMoApplication.getContext(), R.drawable.ic_livingroom_expression_day));
        }

        mListView.setAdapter(chatAdapter);
        rlt_multi_lottery.setOnClickListener(this);
        imv_lottery_tips.setOnClickListener(this);
        CommonUtil.setTextViewRTL(mEdtMsg);

        LivingRoomManager.getInstance().d().compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VoteBroadData>() {
                    @Override
                    public void accept(VoteBroadData voteBroadData) throws Exception {
                        handleVoteData(voteBroadData);
                    }

                    // Shows the vote prompt only when vote data exists and bVoteStatus is false. A
                    // null item or a true status falls back to the normal comment hint.
                    private void handleVoteData(VoteBroadData voteBroadData) throws Exception {
                        if (voteBroadData != null
                                && voteBroadData.getVotedata() != null
                                && !voteBroadData.getVotedata().bVoteStatus) {
                            mEdtMsg.setHint(R.string.liveroom_votetalk_number);
                        } else {
                            mEdtMsg.setHint(R.string.post_comment);
                        }
                    }
                });

        //设置fans group listener
        fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        // Both view models are fetched here, before bindClickAndScrollEvents observes
        // fansViewModel and before loadMoudle reaches observeLiveData.
        operationViewModel = ViewModelProviders.of(getActivity()).get(OperationActivitiesViewModel.class);

        initGiftPanel();

        bindClickAndScrollEvents();
        WebSocketFactory.getInstance().registerWebSocketConnectErrorListener(this);

        // Paired with detach in onDestroyView.
        BarrageDataMgr.getInstance().attach();

        NiMoMessageBus.getInstance().with("messagebus_living_chat_list_refresh", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer position) {
                handleRefresh(position);
            }

            // Only positions 0 up to itemCount - 1 are refreshed. Failures in the adapter are only
            // printed.
            private void handleRefresh(@Nullable Integer position) {
                try {
                    if (mListView != null && chatAdapter != null
                            && position != null && position >= 0 && position < chatAdapter.getItemCount()) {
                        chatAdapter.notifyItemChanged(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        NiMoMessageBus.getInstance().with("show_gift_treasure", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                handleTreasure(integer);
            }

            // Ignored in full screen. A value of 1 swaps the gift panel for the treasure dialog;
            // any other value, null included, opens the gift panel at page 0.
            private void handleTreasure(@Nullable Integer integer) {
                if (isFullScreen()) {
                    return;
                }
                if (integer != null && integer == 1) {
                    hideGiftPanel();
                    new GiftTreasureDialog().show(getCompatFragmentManager(), "GiftTreasureDialog");
                } else {
                    presentClick();
                }
            }
        });

        // Guests are sent to login with request code 52 and a null gift is dropped. Sends share
        // the 50 ms debounce in lastGiftClickTime with onGiftSend: taps 30 ms apart send once. The
        // first tap always passes, since the field starts at -1.
        firstPayListener = new LivingShowFirstPayDialog.IFirstPayListener() {
            @Override
            public void onFirstPay(GiftItem gift, int comboCount) {
                if (!UserMgr.getInstance().isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "live_gift");
                    bundle.putInt("bussiness_type", 1);
                    LoginActivity.startFromFragment(LivingPublicFragment.this, 52, bundle);
                    return;
                }
                if (gift == null) {
                    return;
                }
                long nowMilliSecond = System.currentTimeMillis();
                FragmentActivity activity = getActivity();
                // Sends only when CommonViewUtil.isValidActivity returns false. The callback opens
                // the recharge screen with the source that matches firstPayGroup.
                if (activity != null && nowMilliSecond - lastGiftClickTime > 50 && !CommonViewUtil.isValidActivity(activity)) {
                    ViewModelProviders.of(activity).get(GiftViewModel.class).sendGiftWithCallbacks(activity, (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue(), gift, comboCount, "", 0, false, null,
                            new Consumer() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    handleSendResult((String) o);
                                }

                                private void handleSendResult(String s) throws Exception {
                                    UserAccountActivity.start(getActivity(), firstPayGroup == 1 ? "first_a" : "first_b", 1);

                                }
                            });
                    lastGiftClickTime = nowMilliSecond;
                }
            }
        };

    }

    private LivingShowFirstPayDialog.IFirstPayListener firstPayListener;

    /**
     * The top margin is 50 dp while a VIP entrance runs and 20 dp otherwise, keeping the enter
     * effect clear of the VIP item.
     */
    private void adjustEnterEffectMargin(boolean isRunning) {
        if (mEnterRoomEffectView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mEnterRoomEffectView.getLayoutParams();
            if (params != null) {
                params.setMargins(0, DensityUtil.dip2px(getContext(), isRunning ? 50F : 20F), 0, 0);
            }
        }
    }

    /**
     * Holds the ActivityWebFragment. Its visibility is driven by the battle and
     * operation-visibility observers.
     */
    @BindView(R.id.flt_activity_web)
    FrameLayout fltActivityWeb;

    @BindView(R.id.full_activity_fragment)
    FrameLayout fltFullActivityWeb;

    //多节点抽奖
    @BindView(R.id.flt_lottery_progress)
    FrameLayout flt_lottery_progress;
    /**
     * Root of the lottery card. showLottery shows it and hideLottery or hideLotteryRunnable hide
     * it, and the living web hides it whenever the web is switched on.
     */
    @BindView(R.id.rlt_multi_lottery)
    RelativeLayout rlt_multi_lottery;
    @BindView(R.id.anim_progress_failed)
    NiMoAnimationView anim_progress_failed;
    @BindView(R.id.anim_progress_finish)
    NiMoAnimationView anim_progress_finish;
    @BindView(R.id.anim_progress_loading)
    NiMoAnimationView anim_progress_loading;
    @BindView(R.id.txt_lottery_description)
    TextView txt_lottery_description;
    @BindView(R.id.txt_reward_num)
    TextView txt_reward_num;
    /**
     * Progress from 0 to 100 percent of the node's target count, computed in
     * updateLotteryProgress.
     */
    @BindView(R.id.pgb_lottery)
    ProgressBar pgb_lottery;
    @BindView(R.id.txt_lottery_progress)
    TextView txt_lottery_progress;
    @BindView(R.id.txt_lottery_timer)
    TextView txt_lottery_timer;
    @BindView(R.id.imv_lottery_tips)
    ImageView imv_lottery_tips;

    @BindView(R.id.red_point)
    ImageView red_point;

    //粉丝牌控件
    @BindView(R.id.llt_fbv)
    FansBadgeView llt_fbv;
    @BindView(R.id.fragment_task_webview)
    FrameLayout fragmentTaskWebView;

    @BindView(R.id.iv_gift)
    ImageView mBtnPresent;
    @BindView(R.id.btn_scroll_bottom)
    TextView mBtnScrollBottom;
    /**
     * A TextView rather than an input field; tapping it opens the input bar dialog.
     */
    @BindView(R.id.et_msg)
    TextView mEdtMsg;
    @BindView(R.id.imv_face)
    ImageView imv_face;

    /**
     * A JoinFansEvent from EventBus opens the same dialog as tapping the fan badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubscribeResult(JoinFansEvent notice) {
        showJoinFansDialog();
    }

    /**
     * Gives up when the activity is finishing, when the fragment is not attached, or when
     * CommonViewUtil.isValidActivity returns true.
     */
    private void showJoinFansDialog() {
        if (isFinishing() || !isAdded()) {
            return;
        }

        if (CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }

        JoinFansGroupDialog joinFansGroupDialog = JoinFansGroupDialog.newInstance("");
        showDialogFragment(joinFansGroupDialog, "JoinFansGroupDialog");
    }

    /**
     * The single PgbRun shared by every posted progress update.
     */
    private PgbRun progressRunnable = new PgbRun();

    /**
     * Hides the card and clears the manager's lottery-showing flag. It is posted 30 s after a
     * failure or 5 min after a success, and cancelled when a new lottery shows or hideLottery
     * runs.
     */
    private Runnable hideLotteryRunnable = new Runnable() {
        @Override
        public void run() {
            if (rlt_multi_lottery != null) {
                rlt_multi_lottery.setVisibility(View.GONE);
                LivingRoomManager.getInstance().getLotteryShowingProperty().setPropertiesValue(false);
            }
        }
    };

    /**
     * With no adapter yet, this does nothing, and the flag is not changed either.
     */
    private void setChatPinned(boolean pinned) {
        if (chatAdapter != null) {
            chatAdapter.setForceLimit(pinned);
            isChatPinned = pinned;
        }
    }

    private void bindClickAndScrollEvents() {
        llt_fbv.setOnClickListener(this);
        imv_face.setOnClickListener(this);
        // Opens the basic input bar and tracks a non-full-screen chat entry.
        mEdtMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivingInputBarManager.getInstance().showInputBarDialogBasic(getCompatFragmentManager(), 1, false);
                HashMap<String, String> param = new HashMap<>();
                param.put("screen", "non_full");
                param.put("way", "game");
                DataTrackerManager.getInstance().onEvent("live_talk_enter", param);
            }
        });

        // Portrait only. Every state change clears isScrolledAway and passes the state to the view
        // model's display lock. Idle recomputes the bottom state; dragging or settling turns
        // follow merging on. Any scroll pins the chat.
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (!landscape) {
                    isScrolledAway = false;
                    if (chatRoomViewModel != null) {
                        chatRoomViewModel.setDisplayLock(newState);
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        boolean atBottom = isLastItemVisible();
                        isScrolledAway = !isLastItemVisible();
                        setAtBottom(atBottom);
                    } else {
                        setFollowMergeEnabled(true);
                    }

                    if (!isChatPinned) {
                        setChatPinned(true);
                    }
                }
            }
        });

        mBtnScrollBottom.setOnClickListener(this);

        fansViewModel.badgeList.observe(this, new Observer<BadgeListRsp>() {
            @Override
            public void onChanged(@Nullable BadgeListRsp badgeListRsp) {
                handleBadgeList(badgeListRsp);
            }

            // Only a code 200 response with data updates the badge. With no worn badge, level 0
            // and an empty name are shown.
            private void handleBadgeList(@Nullable BadgeListRsp badgeListRsp) {
                LogManager.d(TAG, "getBadgeList============");
                if (isAdded() && llt_fbv != null && badgeListRsp != null && badgeListRsp.data != null && badgeListRsp.code == 200) {
                    if (badgeListRsp.data.wearBadgeInfo == null) {
                        llt_fbv.setBadge(0, "", 1);
                    } else {
                        llt_fbv.setBadge(badgeListRsp.data.wearBadgeInfo.level, badgeListRsp.data.wearBadgeInfo.badgeName, 1);
                    }
                }
            }
        });
        fansViewModel.livingWebConfig.observe(this, new Observer<LivingWebRsp>() {
            @Override
            public void onChanged(@Nullable LivingWebRsp livingWebRsp) {
                handleLivingWeb(livingWebRsp);
            }

            // With switchOn, the match-info web replaces operation activities and the lottery
            // card, and the chat gets a dp80 top margin. With it off, the web is removed and the
            // margin goes back to 0. The URL gets the app language appended.
            private void handleLivingWeb(@Nullable LivingWebRsp livingWebRsp) {
                LogManager.d(TAG, "livingWebRsp============");
                if (isAdded() && livingWebRsp != null && livingWebRsp.data != null && livingWebRsp.code == 200) {
                    if (livingWebRsp.data.switchOn) {
                        operationViewModel.getVisibleLiveData().setValue(false);
                        LivingWebFragment livingWebFragment = LivingWebFragment.newInstance();
                        livingWebFragment.setUrl(UrlUtil.buildUrl(livingWebRsp.data.url
                                , false) + "&_lang=" + LanguageUtil.getAppLanguageId());
                        livingWebFragment.setInline(false);
                        replaceFragment(R.id.flt_living_web, livingWebFragment, "LivingWebFragment");
                        isLivingWebShown = true;
                        rlt_multi_lottery.setVisibility(View.GONE);
                        setLivingPublicMargin(false);

                        HashMap<String, String> param = new HashMap<>();
                        param.put("status", "Vertical");
                        param.put("streamer", roomId + "");
                        DataTrackerManager.getInstance().onEvent("sys/pageshow/match_info_entrance/room", param);
                    } else {
                        isLivingWebShown = false;
                        setLivingPublicMargin(true);
                        removeFragment("LivingWebFragment");
                    }
                }
            }
        });

        fansViewModel.emoticonList.observe(this, new Observer<GetEmoticonListRsp>() {
            @Override
            public void onChanged(@Nullable GetEmoticonListRsp getEmoticonListRsp) {
                handleEmoticon(getEmoticonListRsp);
            }

            // Keeps the user level of the group returned by get(4); imv_face clicks report it as
            // "rank" when the ARPU type is 3.
            private void handleEmoticon(@Nullable GetEmoticonListRsp getEmoticonListRsp) {
                LogManager.d(TAG, "livingWebRsp============");
                if (getEmoticonListRsp != null && getEmoticonListRsp.mEmoticonGroup != null
                        && getEmoticonListRsp.mEmoticonGroup.size() > 0 && getEmoticonListRsp.mEmoticonGroup.get(4) != null && getEmoticonListRsp.mEmoticonGroup.get(4).vEmoticonInfo != null) {

                    EmoticonGroup emoticonGroup = getEmoticonListRsp.mEmoticonGroup.get(4);
                    if (emoticonGroup != null) {
                        emoticonUserLevel = emoticonGroup.getIUserLevel();
                    }

                }
            }
        });

        NiMoMessageBus.getInstance().with("messagebus_show_gift_package", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                handlePackage(aBoolean);
            }

            // Only true opens the panel, and it does so with the dark-mode flag set.
            private void handlePackage(@Nullable Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    showGiftPanel(true);
                }
            }
        });

        NiMoMessageBus.getInstance().with("living_web_expand", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                handleWebExpand(s);
            }

            // "0" collapses the living web and any other string expands it. Tracking fires only
            // when the fragment exists in flt_living_web.
            private void handleWebExpand(@Nullable String s) {
                if (s != null) {
                    LivingWebFragment livingWebFragment = (LivingWebFragment) getChildFragmentManager().findFragmentById(R.id.flt_living_web);
                    if (livingWebFragment != null) {
                        livingWebFragment.animateExpand(!"0".equals(s));

                        HashMap<String, String> param = new HashMap<>();
                        param.put("status", "Vertical");
                        param.put("streamer", roomId + "");
                        DataTrackerManager.getInstance().onEvent("usr/click/match_info_entrance/room", param);
                    }
                }
            }
        });


        NiMoMessageBus.getInstance().with("messagebus_transdown_gift_red_point", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                handleRedPoint(aBoolean);
            }

            // Only false hides the red point; showing it again is handled by event 45.
            private void handleRedPoint(@Nullable Boolean aBoolean) {
                if (aBoolean != null && !aBoolean) {
                    red_point.setVisibility(View.GONE);
                }
            }
        });


        NiMoMessageBus.getInstance().with("lucky_gifit_web", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                handleLucky(integer);
            }

            // Needs a current room. Any non-null value opens the lucky-gift dialog with a URL
            // built from the anchor id, room id and room language id.
            private void handleLucky(@Nullable Integer integer) {
                if (integer != null && currentRoom != null) {
                    String url = Constant.LUCKY_GIFIT_URL + "?_anchorId=" + currentRoom.getAnchorId() + "&_roomId=" + currentRoom.getId() + "&_anchorLang=" + currentRoom.getLcid();
                    LivingWebViewDialogManager.getInstance().showDialog(getCompatFragmentManager(), url, "bottom_of_player_lucky_fragment");
                }
            }
        });

        // Clears the row through the bus rather than directly, so clearing goes through
        // handleQuickChat, the single place that also resets QuickChatManager.
        quickChatRunnable = new Runnable() {
            @Override
            public void run() {
                if (mRecyclerViewQuickChat != null && quickChatAdapter != null) {
                    ((NiMoObservable<ArrayList>) NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class)).post(null);
                }
            }
        };

        NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).observe(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(@Nullable ArrayList arrayList) {
                handleQuickChat(arrayList);
            }

            // A non-empty list fills the row, which stays hidden while the keyboard shows. Null or
            // empty clears the items and hides the row, and sets the current quick-chat id to
            // Integer.MIN_VALUE.
            private void handleQuickChat(@Nullable ArrayList arrayList) {
                if (arrayList != null && !arrayList.isEmpty()) {
                    quickChatAdapter.setItems(arrayList);
                    mRecyclerViewQuickChat.setVisibility(isKeyboardShowing ? View.GONE : View.VISIBLE);
                } else {
                    quickChatAdapter.clearItems();
                    mRecyclerViewQuickChat.setVisibility(View.GONE);
                    QuickChatManager.getInstance().setCurrentId(Integer.MIN_VALUE);
                }
            }
        });

        NiMoMessageBus.getInstance().with("show_keyboard_showing", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                handleKeyboard(aBoolean);
            }

            private void handleKeyboard(@Nullable Boolean aBoolean) {
                if (aBoolean != null) {
                    isKeyboardShowing = aBoolean;
                    mRecyclerViewQuickChat.setVisibility(isKeyboardShowing ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * true hides the jump button, but false does not show it; the hint observer decides that.
     * Follow merging is on exactly when not at the bottom.
     */
    private void setAtBottom(boolean atBottom) {
        this.atBottom = atBottom;
        if (chatRoomViewModel != null) {
            chatRoomViewModel.setAutoScroll(atBottom);
        }
        if (atBottom) {
            setScrollBottomVisible(false);
        }
        setFollowMergeEnabled(!atBottom);
    }

    /**
     * True when the last laid-out item is the adapter's last, or when nothing is laid out (-1).
     * Example: with 20 items, position 19 gives true and 15 gives false.
     */
    private boolean isLastItemVisible() {
        int lastVisiblePos = chatLayoutManager.findLastVisibleItemPosition();
        return lastVisiblePos == (chatAdapter.getItemCount() - 1) || lastVisiblePos == -1;
    }

    @Override
    public boolean onBackPress(int backType) {
        return super.onBackPress(backType);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_scroll_bottom: {
                // Only sets the at-bottom state and auto-scroll; it does not call scrollToLatest
                // itself.
                setAtBottom(true);
                break;
            }
            case R.id.imv_face: {
                LivingInputBarManager.getInstance().showInputBarDialog(getCompatFragmentManager(), 1, false, true);

                HashMap<String, String> param = new HashMap<>();
                // The rank depends on the ARPU type: 3 reports emoticonUserLevel (-1 until
                // emoticons load), 2 reports "0", 1 reports "no", and any other value adds no rank
                // key.
                if ((int) LivingRoomManager.getInstance().getArpuTypeProperty().getPropertiesValue() == 3) {
                    param.put("rank", emoticonUserLevel + "");
                } else if ((int) LivingRoomManager.getInstance().getArpuTypeProperty().getPropertiesValue() == 2) {
                    param.put("rank", "0");
                } else if ((int) LivingRoomManager.getInstance().getArpuTypeProperty().getPropertiesValue() == 1) {
                    param.put("rank", "no");
                }
                DataTrackerManager.getInstance().onEvent(LivingConstant.EXPRESSION_CLICK_EVENT, param);
                break;
            }
            case R.id.imv_lottery_tips: {
                // The rules dialog closes only from its confirm button; outside taps and cancel do
                // nothing.
                new CommonImageDialog(getActivity())
                        .setCancelOutside(false)
                        .setConfirmText(ResourceUtils.getString(R.string.invitecode_enter_sure))
                        .setContent(ResourceUtils.getString(R.string.live_multinode_draw_explain))
                        .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onConfirmClick(BaseCommonDialog dialog, View view) {
                                dialog.dismissDialog();
                            }

                            @Override
                            public void onCancelClick(BaseCommonDialog dialog, View view) {

                            }
                        })
                        .showDialog();
                DataTrackerManager.getInstance().onEvent("live_lotterytab_rulesclick", null);
                break;
            }
            case R.id.llt_fbv: {
                showJoinFansDialog();

                HashMap<String, String> param = new HashMap<>();
                // Type "1" when the user wears a badge, otherwise "2".
                param.put("type", UserMgr.getInstance().getBadgeInfo().wear ? "1" : "2");
                DataTrackerManager.getInstance().onEvent("live_fan_click", param);
                break;
            }
            case R.id.rlt_multi_lottery: {
                // The click is tracked only while the card is visible.
                if (rlt_multi_lottery.getVisibility() == View.VISIBLE) {
                    DataTrackerManager.getInstance().onEvent("live_lotterytab_click", null);
                }
                break;
            }
            default: {
                break;

            }
        }
    }

    @Override
    public void showPublicMessages(List<String> messages) {
        // Presenter callback; the messages are stored in the shared manager rather than shown
        // here.
        LivingRoomManager.getInstance().setPublicMessages(messages);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent notice) {
        // Live chat notices from EventBus take the same merge-then-show path as mock notices.
        handleNotice(notice);
    }

    private LivingShowFirstPayDialog firstPayDialog;

    /**
     * Checks run in this order: the CommonViewUtil.isValidActivity test, an already-visible
     * dialog, the A/B group (only 1 or 2 continue), the busy or hidden state, then the payload
     * type and room. The group is stored before the busy check, so firstPayGroup can change even
     * when nothing is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void firstGift(FirstPayGift notice) {
        LogManager.d(TAG, "jdoe firstGift from public");
        if (CommonViewUtil.isValidActivity(getActivity())) {
            LogManager.d(TAG, "jdoe firstGift from public activity null");
            return;
        }

        if (null != firstPayDialog && firstPayDialog.isAdded() && firstPayDialog.isVisible()) {
            LogManager.d(TAG, "jdoe firstGift from public has show");
            return;
        }
        if (ABTestManager.getInstance().getGroup("kNMGuideUserFirstPayUIKey") == 1) {
            LogManager.d(TAG, "jdoe firstGift from public group 1");
            firstPayGroup = 1;
        } else if (ABTestManager.getInstance().getGroup("kNMGuideUserFirstPayUIKey") == 2) {
            LogManager.d(TAG, "jdoe firstGift from public group 2");
            firstPayGroup = 2;
        } else {
            LogManager.d(TAG, "jdoe firstGift from public group other : " + ABTestManager.getInstance().getGroup("kNMGuideUserFirstPayUIKey"));
            return;
        }
        if (isBusy || !isVisible()) {
            return;
        }
        if (null != notice && null != notice.getData() && notice.getData() instanceof TDFirstPayGuideSGiftRsp) {
            LogManager.d(TAG, "jdoe firstGift from public in");
            TDFirstPayGuideSGiftRsp rsp = (TDFirstPayGuideSGiftRsp) notice.getData();
            int giftId = rsp.getGiftId();
            // This local shadows the roomId field and holds the manager's current room.
            long roomId = LivingRoomManager.getInstance().getRoomId();
            if (roomId == rsp.getLRoomId()) {
                GiftItem giftItem = GiftDataListManager.getInstance().getGiftById(giftId);
                // The gift must be in the local gift list for the dialog to open, yet the shown
                // event is tracked either way.
                if (null != giftItem) {
                    firstPayDialog = LivingShowFirstPayDialog.newInstance(giftItem, 1, firstPayGroup, false);
                    firstPayDialog.setListener(firstPayListener);
                    showDialogFragment(firstPayDialog, "LivingShowFirstPayDialog");
                }
                if (firstPayGroup == 1) {
                    DataTrackerManager.getInstance().onEvent("sys/show/firstpaya/liveroom", null);
                } else if (firstPayGroup == 2) {
                    DataTrackerManager.getInstance().onEvent("sys/show/firstpayb/liveroom", null);

                }
            } else {
                LogManager.d(TAG, "jdoe firstGift roomId diff");
            }
        }

    }

    /**
     * Dropped when the fragment is detached; the merge manager may absorb a notice, in which case
     * it never reaches the view model.
     */
    private void handleNotice(AbsNotice notice) {
        if (!isAdded() || (gameFollowMsgMergeManager != null && gameFollowMsgMergeManager.mergeNotice(notice))) {
            return;
        }

        showNotice(notice);
    }

    /**
     * Public entry that goes straight to the view model, skipping the merge step.
     */
    public void showNotice(AbsNotice notice) {
        if (chatRoomViewModel != null && notice != null) {
            chatRoomViewModel.onNewMessage(notice);
        }
    }

    private void setFollowMergeEnabled(boolean enabled) {
        if (gameFollowMsgMergeManager != null) {
            gameFollowMsgMergeManager.setMergeActive(enabled);
        }
    }

    public boolean isAtBottom() {
        return atBottom;
    }

    /**
     * Only events for this room pass, after the activity and attachment checks. Type 1 starts or
     * refreshes a lottery (tracked once per new sequence id). Type 2 updates progress. Type 3 ends
     * it. Type 4 shows the result. Types 2 to 4 act only for the current sequence id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WsMultiNodeLotteryEvent lotteryEvent) {
        if (CommonViewUtil.isValidActivity(getActivity()) || !isAdded()) {
            return;
        }

        if (roomId != lotteryEvent.boardcastData.lRoomId) {
            return;
        }

        switch (lotteryEvent.boardcastData.eBoardcastType) {
            case 1: {
                if (lastSeqId != lotteryEvent.boardcastData.lSeqId) {
                    lastSeqId = lotteryEvent.boardcastData.lSeqId;
                    RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getValue();
                    if (roomBean != null) {
                        HashMap<String, String> param = new HashMap<>();
                        param.put("sourse", roomBean.getAnchorId() + "");
                        DataTrackerManager.getInstance().onEvent("live_lottery_show", param);
                    }
                }
                lotteryNodeNum = lotteryEvent.boardcastData.iNodeNum;
                showLottery(lotteryEvent.boardcastData.tBoardcastData);
                break;
            }

            case 2: {
                // Progress needs a node from an earlier type 1 or from showMultiNodeLottery,
                // because updateLotteryProgress reads lotteryNode.
                if (lastSeqId == lotteryEvent.boardcastData.lSeqId && lotteryNode != null) {
                    updateLotteryProgress(lotteryEvent.boardcastData.tBoardcastData, false);
                }

                break;
            }
            case 3: {
                if (lastSeqId == lotteryEvent.boardcastData.lSeqId) {
                    HashMap<String, String> param = new HashMap<>();
                    param.put("rules", lotteryRules);

                    // A type 3 that follows a type 4 counts as a success whatever its status.
                    // Otherwise status 3 is a success with a 5-minute hide, status 4 is a failure,
                    // and any other status hides the card at once.
                    if (lastBoardcastType == 4) {
                        scheduleLotteryHide();
                        DataTrackerManager.getInstance().onEvent("live_lotterytab_success", param);
                    } else if (lotteryEvent.boardcastData.iEventStatus == 3) {
                        scheduleLotteryHide();
                        DataTrackerManager.getInstance().onEvent("live_lotterytab_success", param);
                    } else if (lotteryEvent.boardcastData.iEventStatus == 4) {
                        showLotteryFailed();
                        DataTrackerManager.getInstance().onEvent("live_lotterytab_fail", param);

                        HashMap<String, String> param1 = new HashMap<>();
                        param1.put("rules", lotteryRules);
                        if (lotteryNode != null) {
                            param1.put("nodeset", lotteryNodeNum + "");
                            param1.put("unnode", lotteryNode.iNodeId + "");
                        }
                        DataTrackerManager.getInstance().onEvent("live_signellottery_fail", param1);
                    } else {
                        hideLottery();
                    }
                }
                break;
            }
            case 4: {
                if (lastSeqId == lotteryEvent.boardcastData.lSeqId) {
                    if (lotteryEvent.boardcastData.tBoardcastData != null) {
                        // With no node data the result shows a count of 0.
                        showLotteryResult(lotteryEvent.boardcastData.tBoardcastData.lAimCount, false);
                    } else {
                        showLotteryResult(0, false);
                    }
                    HashMap<String, String> param = new HashMap<>();
                    param.put("rules", lotteryRules);
                    if (lotteryNode != null) {
                        param.put("nodeset", lotteryNodeNum + "");
                        param.put("node", lotteryNode.iNodeId + "");
                    }
                    DataTrackerManager.getInstance().onEvent("live_signellottery_success", param);
                }
                break;
            }
            default:
                break;
        }

        // Recorded for every event that passes the filters, including unknown types, so the next
        // type 3 compares against it.
        lastBoardcastType = lotteryEvent.boardcastData.eBoardcastType;

    }

    /**
     * A null node does nothing. The showing flag and the operation hide are set before the
     * condition and award switches, so an unknown condition or award type returns after those
     * flags are set but before any card view changes.
     */
    private void showLottery(LotteryNodeData data) {
        if (data == null) {
            return;
        }

        LivingRoomManager.getInstance().getLotteryShowingProperty().setPropertiesValue(true);
        operationViewModel.getVisibleLiveData().setValue(false);

        String str = "";
        // Cancels a pending hide from an earlier lottery so it cannot close this new card.
        mainHandler.removeCallbacks(hideLotteryRunnable);
        lotteryNode = data;
        // Maps the condition to a tracking label and description: 1 viewers, 2 followers, 3 and 4
        // the gift names, 5 talkers. The highlighted parts are wrapped in font tags for
        // Html.fromHtml.
        switch (data.iLotteryCond) {
            case 1: {
                lotteryRules = "views";
                str = String.format(getResources().getString(R.string.living_lottery_text1)
                        , "<font color='#ffc000'>" + getResources().getString(R.string.living_lottery_viewer) + "</font>"
                        , "<font color='#ffc000'>" + data.lAimCount + "</font>");
                break;
            }
            case 2: {
                lotteryRules = "follow";
                str = String.format(getResources().getString(R.string.living_lottery_text1)
                        , "<font color='#ffc000'>" + getResources().getString(R.string.living_lottery_follower) + "</font>"
                        , "<font color='#ffc000'>" + data.lAimCount + "</font>");
                break;
            }
            case 3:
            case 4: {
                lotteryRules = data.sGiftNames;
                str = String.format(getResources().getString(R.string.living_lottery_text2)
                        , "<font color='#ffc000'>" + data.sGiftNames + "</font>"
                        , "<font color='#ffc000'>" + data.lAimCount + "</font>");
                break;
            }
            case 5: {
                lotteryRules = "talk";
                str = String.format(getResources().getString(R.string.living_lottery_text1)
                        , "<font color='#ffc000'>" + getResources().getString(R.string.living_lottery_talker) + "</font>"
                        , "<font color='#ffc000'>" + data.lAimCount + "</font>");
                break;
            }
            default: {
                return;
            }
        }

        // Award 1 shows a diamond icon and 2 a gold icon, both as "*amount" (amount 50 gives
        // "*50"). Award 3 shows the custom description before " *amount" with no icon.
        switch (data.iAwardType) {
            case 1: {
                txt_reward_num.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.lottery_diamond_icon), null, null, null);
                txt_reward_num.setText("*" + data.lAwardAmount);
                break;
            }
            case 2: {
                txt_reward_num.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.lottery_gold_icon), null, null, null);
                txt_reward_num.setText("*" + data.lAwardAmount);
                break;
            }
            case 3: {
                txt_reward_num.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                txt_reward_num.setText(data.sCustomAwardDesc + " *" + data.lAwardAmount);
                break;
            }
            default:
                return;
        }

        txt_lottery_description.setText(Html.fromHtml(str));

        if (isLivingWebShown) {
            rlt_multi_lottery.setVisibility(View.GONE);
        } else {
            rlt_multi_lottery.setVisibility(View.VISIBLE);
        }
        anim_progress_failed.setVisibility(View.GONE);
        anim_progress_finish.setVisibility(View.GONE);
        anim_progress_loading.setVisibility(View.VISIBLE);
        anim_progress_loading.playAnimation();
        // A fresh orange drawable and colours are set each time, because showLotteryFailed swaps
        // in gray ones.
        ClipDrawable clipDrawable = new ClipDrawable(getResources().getDrawable(R.drawable.progress_multi_node_lottery), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        pgb_lottery.setProgressDrawable(clipDrawable);
        flt_lottery_progress.setBackground(getResources().getDrawable(R.drawable.lottery_pg_bg));
        txt_lottery_progress.setTextColor(getResources().getColor(R.color.color_ff6a3a0c));
        txt_lottery_timer.setTextColor(getResources().getColor(R.color.color_ff6a3a0c));

        // The countdown runs only for a positive value; otherwise the timer text is left as it
        // was.
        if (data.lCountDown > 0) {
            updateCountdownText(data.lCountDown);
            startCountdown(data.lCountDown);
        }
        updateLotteryProgress(data, true);
    }

    /**
     * Formats seconds as [h:]mm:ss with no padding on hours. Example: 3725 gives 1, 2 and 5, shown
     * as "1:02:05"; 59 gives "00:59"; 0 gives "00:00".
     */
    private void updateCountdownText(long countdown) {
        long hour = countdown / 3600;
        long minute = countdown / 60 % 60;
        long second = countdown % 60;

        String str = "";
        if (hour > 0) {
            str = hour + ":";
        }
        if (minute > 9) {
            str += minute + ":";
        } else if (minute > 0 && minute < 10) {
            str += "0" + minute + ":";
        } else {
            str += "00:";
        }

        if (second > 9) {
            str += second;
        } else if (second > 0 && second < 10) {
            str += "0" + second;
        } else {
            str += "00";
        }
        txt_lottery_timer.setText(str);
    }

    /**
     * Compares against lotteryNode's target, not the passed data's. A negative count shows 0, and
     * reaching the target shows the result. Otherwise the percent is truncated: 37 of 150 gives
     * 3700 / 150 = 24.
     */
    private void updateLotteryProgress(LotteryNodeData data, boolean isAnimation) {
        if (data.lAddCount < 0) {
            txt_lottery_progress.setText("0");
            if (isAnimation) {
                pgb_lottery.post(progressRunnable.withProgress(0));
            } else {
                pgb_lottery.setProgress(0);
            }
        } else {
            if (data.lAddCount >= lotteryNode.lAimCount) {
                showLotteryResult(lotteryNode.lAimCount, isAnimation);
            } else {
                // This branch runs only when 0 <= lAddCount < lAimCount, so the divisor is
                // positive here.
                int progress = (int) (data.lAddCount * 100 / lotteryNode.lAimCount);
                txt_lottery_progress.setText(data.lAddCount + "");
                if (isAnimation) {
                    pgb_lottery.post(progressRunnable.withProgress(progress));
                } else {
                    pgb_lottery.setProgress(progress);
                }
            }
        }
    }

    /**
     * Keeps the current progress but repaints it gray, then hides the card after 30 s.
     */
    private void showLotteryFailed() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        int progress = pgb_lottery.getProgress();
        ClipDrawable clipDrawable = new ClipDrawable(getResources().getDrawable(R.drawable.progress_multi_node_lottery_gray), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        pgb_lottery.setProgressDrawable(clipDrawable);

        // ProgressBar ignores setProgress with an unchanged value, so moving to 1 first makes
        // restoring the saved progress a real change that applies to the new drawable.
        pgb_lottery.setProgress(1);
        pgb_lottery.setMax(100);
        pgb_lottery.setProgress(progress);
        flt_lottery_progress.setBackground(getResources().getDrawable(R.drawable.lottery_pg_failed_bg));
        txt_lottery_progress.setTextColor(getResources().getColor(R.color.color_959595));
        txt_lottery_timer.setTextColor(getResources().getColor(R.color.color_959595));
        txt_lottery_timer.setText(getResources().getString(R.string.living_lottery_result2));

        anim_progress_loading.cancelAnimation();
        anim_progress_loading.setVisibility(View.GONE);
        anim_progress_finish.setVisibility(View.GONE);
        anim_progress_failed.setVisibility(View.VISIBLE);
        anim_progress_failed.playAnimation();
        mainHandler.postDelayed(hideLotteryRunnable, 30 * 1000);
    }

    /**
     * Stops the countdown and fills the bar. Hiding is left to a later type 3 event or the pending
     * runnable.
     */
    private void showLotteryResult(long currentPlayers, boolean isAnimation) {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        txt_lottery_timer.setText(getResources().getString(R.string.living_lottery_result1));

        if (isAnimation) {
            pgb_lottery.post(progressRunnable.withProgress(100));
        } else {
            pgb_lottery.setProgress(100);
        }
        txt_lottery_progress.setText(currentPlayers + "");

        anim_progress_loading.cancelAnimation();
        anim_progress_loading.setVisibility(View.GONE);
        anim_progress_failed.setVisibility(View.GONE);
        anim_progress_finish.setVisibility(View.VISIBLE);
        anim_progress_finish.playAnimation();
    }

    /**
     * 5 * 60 * 1000 ms, which is five minutes.
     */
    private void scheduleLotteryHide() {
        mainHandler.postDelayed(hideLotteryRunnable, 5 * 60 * 1000);
    }

    /**
     * Cancels the pending hide and the countdown too, but leaves the manager's lottery-showing
     * flag; callers such as event 1031 clear it.
     */
    private void hideLottery() {
        if (rlt_multi_lottery != null) {
            rlt_multi_lottery.setVisibility(View.GONE);
            mainHandler.removeCallbacks(hideLotteryRunnable);
        }

        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    private Disposable countdownDisposable;

    /**
     * Only one countdown runs at a time. interval emits 0, 1, 2 and so on, and take(countdown + 1)
     * with countdown - n gives countdown down to 0; for 3 that is 3, 2, 1, 0, the first at once.
     * The disposable comes from onSubscribe so other paths can stop it.
     */
    private void startCountdown(long countdown) {

        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(1 + countdown)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return countdown - aLong;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        updateCountdown(aLong);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                            countdownDisposable.dispose();
                        }
                    }

                    private void updateCountdown(Long aLong) {
                        updateCountdownText(aLong);
                        LogManager.d(TAG, "=================" + aLong);
                    }
                });
    }

    /**
     * 多节点抽奖达成条件
     */
    private String lotteryRules;
    /**
     * 进行中多节点抽奖节点
     */
    private LotteryNodeData lotteryNode;
    /**
     * 进行中多节点抽奖总节点数
     */
    private int lotteryNodeNum;

    /**
     * 多节点抽奖序列号
     */
    private long lastSeqId = 0;
    /**
     * Previous broadcast type for this fragment, read by the type 3 branch.
     */
    private int lastBoardcastType;

    /**
     * Created once by initGiftPanel and then hidden and shown, not removed.
     */
    private GiftPanelFragment giftPanelFragment;
    /**
     * Mirrors fullScreen; while true, the first-pay dialog is skipped.
     */
    private boolean isBusy;
    private boolean isFloatMode;
    private ChatRoomViewModel chatRoomViewModel;

    /**
     * Set at scroll idle when the last item is not visible. While true, the scroll-to-bottom
     * property no longer moves the list.
     */
    private boolean isScrolledAway = false;

    @BindView(R.id.living_public)
    FrameLayout mLivingPublic;

    @BindView(R.id.living_public_container)
    LivingKeyBoardRelativeLayout mLivingPublicContainer;

    @BindView(R.id.enter_effect_view)
    EnterRoomEffectView mEnterRoomEffectView;

    @BindView(R.id.recycler_view_quick_chat)
    RecyclerView mRecyclerViewQuickChat;
    private QuickChatAdapter quickChatAdapter;

    @BindView(R.id.list_view)
    SnapPlayRecyclerView mListView;

    @BindView(R.id.sticky_flt)
    StickyFrameLayout stickyFrameLayout;

    private LivingRoomChatAdapter chatAdapter;
    /**
     * Starts from the manager in initViewsAndEvents and is then changed by the room stream and by
     * events 1018 and 1031. Lottery events and manager notices are filtered against it.
     */
    private long roomId;

    private LinearLayoutManager chatLayoutManager;
    /**
     * Shared 50 ms debounce for panel gifts and first-pay gifts; -1 lets the first send through.
     */
    private long lastGiftClickTime = -1l;
    private FansViewModel fansViewModel;

    @BindView(R.id.gift_area)
    FrameLayout giftPanel;

    /**
     * -1 until the emoticon list arrives.
     */
    private long emoticonUserLevel = -1L;

    private void requestFansInfo() {
        fansViewModel.loadRoomData(roomId);
    }

    /**
     * Skips events when the activity is gone or finishing, when CommonViewUtil.isValidActivity
     * returns true, or when the fragment is detached, then dispatches on the event code.
     */
    @Override
    protected void onEventComing(EventCenter center) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (CommonViewUtil.isValidActivity(activity) || !isAdded()) {
            return;
        }
        int eventCode = center.getEventCode();
        if (eventCode == 1016) {
            roomId = LivingRoomManager.getInstance().getRoomId();
            RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getValue();
            ((LivingPublicPresenterImpl) presenter).refresh();
            ((LivingPublicPresenterImpl) presenter).showRoom(roomBean);
        } else if (eventCode == 1017) {
            activity.onBackPressed();
        } else if (eventCode == 1018) {
            // Events 1018 and 1031 carry the new room id as a Long in their data.
            roomId = (Long) center.getData();
            requestFansInfo();
        } else if (eventCode == 1031) {
            roomId = (Long) center.getData();
            hideLottery();
            LivingRoomManager.getInstance().getLotteryShowingProperty().setPropertiesValue(false);
            ((LivingPublicPresenterImpl) presenter).loadOnlineCount(roomId);
        } else if (eventCode == 5001) {
            // Opens the panel only when the user can see this fragment and the panel is not
            // locked. A positive integer picks that page; anything else opens page 0 through
            // presentClick.
            if (getUserVisibleHint() && !(Boolean) LivingRoomManager.getInstance().getGiftPanelLockedProperty().getPropertiesValue()) {
                Object data = center.getData();
                if (data instanceof Integer && (Integer) data > 0) {
                    showGiftPanelAt(false, (Integer) center.getData());
                } else {
                    presentClick();
                }
            }
        } else if (eventCode == 18) {
            RoomManagerNotice managerNotice = (RoomManagerNotice) center.getData();
            // A manager change for this room updates the current user's own manager flag
            // (operation type 1 means granted). It is then reposted as chat message type 13, which
            // comes back through onEventMainThread into the chat.
            if (managerNotice.lRoomId == roomId) {
                if (managerNotice.getLUid() == UserMgr.getInstance().getUserId()) {
                    LivingRoomManager.getInstance().setRoomManager(managerNotice.iOperType == 1);
                }
                EventBusManager.post(new LivingRoomMessageEvent<>(13, managerNotice));
            }
        } else if (eventCode == 8001) {
            // Opens the task web only outside full screen and when tasks are enabled, hiding the
            // float view first. Event 46 opens any given URL in the same container without these
            // checks.
            if (!fullScreen.getPropertiesValue() && FragmentTaskManager.getInstance().isTaskEnabled()) {
                BaseFragment floatFragment = findFragmentByTag("LivingShowFloatViewFragment");
                if (floatFragment instanceof LivingShowFloatViewFragment) {
                    ((LivingShowFloatViewFragment) floatFragment).hideFloatView();
                }
                FragmentTaskFullFragment taskFragment = new FragmentTaskFullFragment();
                taskFragment.enableCloseOnTap();
                taskFragment.enableImmersive();
                taskFragment.setUrl(Constant.WEB_TASK_UEL);
                replaceFragment(R.id.fragment_task_webview, taskFragment, "FragmentTaskFullFragment");
                fragmentTaskWebView.setVisibility(View.VISIBLE);
            }
        } else if (eventCode == 46) {
            String url = (String) center.getData();
            FragmentTaskFullFragment taskFragment = new FragmentTaskFullFragment();
            taskFragment.enableCloseOnTap();
            taskFragment.enableImmersive();
            taskFragment.setUrl(url);
            replaceFragment(R.id.fragment_task_webview, taskFragment, "FragmentTaskFullFragment");
            fragmentTaskWebView.setVisibility(View.VISIBLE);
        } else if (eventCode == 47) {
            QuickChatEvent quickChatEvent = (QuickChatEvent) center.getData();
            if (quickChatEvent.chatList != null && !quickChatEvent.chatList.isEmpty()) {
                // Clears any earlier timer so the new list gets its full display time. Example:
                // showSeconds 8 clears the row after 8000 ms.
                NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).post(quickChatEvent.chatList);
                //到时后清空快捷评论
                mainHandler.removeCallbacks(quickChatRunnable);
                mainHandler.postDelayed(quickChatRunnable, quickChatEvent.showSeconds * 1000L);
            }
        } else if (eventCode == 45) {
            red_point.setVisibility(View.VISIBLE);
            SharedPreferenceManager.WriteBooleanPreferences("living_preference", "transdown_gift_red_point", true);
        }
    }

    private void initGiftPanel() {
        if (null == giftPanelFragment) {
            giftPanelFragment = GiftPanelFragment.newInstance(roomId, 1, false);
            giftPanelFragment.setGiftListener(new GiftPanelFragment.GiftListener() {
                @Override
                public void onPackageGiftSend(GiftItem data, PackageBean.DataBean.PackageGiftInfosViewsBean bean) {
                    // A package gift is sent only when there is a sub-package, using the first
                    // one's business order id.
                    if (bean.getSubPackageGiftViews().size() > 0) {
                        ViewModelProviders.of(getActivity()).get(GiftViewModel.class).sendGiftWithTag(getContext(), (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue(), data, 1,
                                bean.getSubPackageGiftViews().get(0).getBusinessOrderId(), 1, false);
                    }
                }

                @Override
                public void onGiftSend(GiftItem gift, int giftAmount) {
                    // Guests go to login with request code 52, as in firstPayListener.
                    if (!UserMgr.getInstance().isLoggedIn()) {
                        //未登录
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "live_gift");
                        bundle.putInt("bussiness_type", 1);
                        LoginActivity.startFromFragment(LivingPublicFragment.this, 52, bundle);
                        return;
                    }
                    long nowMilliSecond = System.currentTimeMillis();
                    FragmentActivity activity = getActivity();
                    if (nowMilliSecond - lastGiftClickTime > 50 && !CommonViewUtil.isValidActivity(activity)) {
                        ViewModelProviders.of(activity).get(GiftViewModel.class).sendGift(activity, (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue(),
                                gift, giftAmount, false);
                        lastGiftClickTime = nowMilliSecond;
                    }
                }

                @Override
                public void onPanelDismiss() {
                    if (null != giftPanelFragment && giftPanelFragment.isAdded())
                        hideGiftPanel();
                }
            });
        }
    }

    /**
     * Opens page 0 without dark mode, and clears the red point in the view, on the bus and in
     * preferences, so the next launch does not restore it.
     */
    @OnClick(R.id.iv_gift)
    void presentClick() {
        showGiftPanel(false);
        red_point.setVisibility(View.GONE);
        NiMoMessageBus.getInstance().with("messagebus_transdown_gift_red_point", Boolean.class).post(false);
        SharedPreferenceManager.WriteBooleanPreferences("living_preference", "transdown_gift_red_point", false);
    }

    /**
     * The page is selected before the panel shows. A hidden panel is shown again; one not hidden
     * is added, which covers the first open. Afterwards the open state is broadcast, the banner
     * helper enabled, the panel told it is visible, and the click tracked.
     */
    private void showGiftPanelAt(boolean defaultDarkMode, int index) {
        if (giftPanelFragment != null) {
            giftPanelFragment.selectPage(index);
            if (giftPanelFragment.isHidden()) {
                getFragmentManager().beginTransaction().show(giftPanelFragment).commitAllowingStateLoss();
            } else {
                addFragment(R.id.gift_area
                        , giftPanelFragment, "GiftPanelFragment");
            }
        } else {
            initGiftPanel();
            giftPanelFragment.selectPage(index);
            addFragment(R.id.gift_area
                    , giftPanelFragment, "GiftPanelFragment");
        }
        NiMoMessageBus.getInstance().with("messagebus_gift_panel", Boolean.class).post(true);
        GiftBannerHelper.getInstance().enabled = true;

        giftPanelFragment.onPanelVisibilityChanged(defaultDarkMode);
        EventBusManager.post(new FloatingShowEvent(5005, true));
        trackGiftClick();
        giftPanel.setClickable(true);
    }

    private void showGiftPanel(boolean defaultDarkMode) {
        showGiftPanelAt(defaultDarkMode, 0);
    }

    /**
     * The place is taken from the current orientation, so the same click reports fullscreen in
     * landscape and halfscreen in portrait.
     */
    private void trackGiftClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Login", UserMgr.getInstance().isLoggedIn() ? "login" : "not_login");
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            map.put("place", "mobile_fullscreen");
        } else {
            //竖屏
            map.put("place", "mobile_halfscreen");
        }
        DataTrackerManager.getInstance().onEvent("room_gift_click", map);

        //埋点
        HashMap<String, String> param = new HashMap<>();
        param.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "nologin");
        param.put("screen", "non_full");
        param.put("way", "game");
        DataTrackerManager.getInstance().onEvent("live_gift_click", param);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Chat polling runs from onResume to onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (chatRoomViewModel != null) {
            chatRoomViewModel.setPolling(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (chatRoomViewModel != null) {
            chatRoomViewModel.setPolling(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WebSocketFactory.getInstance().unRegisterWebSocketConnectErrorListener(this);
    }

    /**
     * Presenter reply to the lottery query. Only a zero-error reply for this room is used. Its
     * sequence id is adopted so later broadcasts with that id update this card; both show and
     * click events are tracked.
     */
    @Override
    public void showMultiNodeLottery(QueryMultiNodeLotteryRsp rsp) {
        if (CommonViewUtil.isValidActivity(getActivity()) || !isAdded()) {
            return;
        }

        if (rsp == null || roomId != rsp.lRoomId || rsp.iErrorCode != 0) {
            return;
        }

        lastSeqId = rsp.lSeqId;
        lotteryNodeNum = rsp.iNodeNum;
        showLottery(rsp.tLotteryNode);

        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getValue();
        if (roomBean != null) {
            HashMap<String, String> param = new HashMap<>();
            param.put("sourse", roomBean.getAnchorId() + "");
            DataTrackerManager.getInstance().onEvent("live_lottery_show", param);

            HashMap<String, String> param1 = new HashMap<>();
            param1.put("from", LivingRoomManager.getInstance().getFrom());
            param1.put("sourse", roomBean.getAnchorId() + "");
            DataTrackerManager.getInstance().onEvent("live_lottery_click", param1);
        }


    }

    @Override
    public void onError(Throwable error) {
        LogManager.d(TAG, "webSocket onError");
    }

    @Override
    public void onInit() {
        LogManager.d(TAG, "webSocket onInit");
    }

    /**
     * When the socket reopens, the current room is shown again through the presenter.
     */
    @Override
    public void onOpen() {
        LogManager.d(TAG, "webSocket onOpen");
        if (null != presenter) {
            RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getValue();
            ((LivingPublicPresenterImpl) presenter).showRoom(roomBean);
        }
    }

    @Override
    public void onClosed() {
        LogManager.d(TAG, "webSocket onClosed");
    }

    /**
     * Only the top margin changes: dp80 (truncated to int) when called with false, 0 when called
     * with true.
     */
    private void setLivingPublicMargin(boolean hasLivingWeb) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mLivingPublic.getLayoutParams();
        int webHeight = Float.valueOf(ResourceUtils.getDimen(NiMoApplication.getContext(), R.dimen.dp80)).intValue();
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, hasLivingWeb ? 0 : webHeight, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        mLivingPublic.setLayoutParams(marginLayoutParams);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
