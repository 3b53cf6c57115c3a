package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.NewUserTaskHelper;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FansFirstChargeEvent;
import com.dallevex.nimo.event.LivingCardShowHideEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.OneDiamondDialogEvent;
import com.dallevex.nimo.event.QuickChatEvent;
import com.dallevex.nimo.impl.adapter.LivingRoomChatAdapter;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.notice.ChatForbidBean;
import com.dallevex.nimo.impl.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.impl.worldmarquee.CallbackTextEffectTask;
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil;
import com.dallevex.nimo.living_room.more_dialog.GameRoomMoreDialog;
import com.dallevex.nimo.living_room.more_dialog.MoreFunctionHandler;
import com.dallevex.nimo.living_room.more_dialog.MoreFunctionRoomType;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment;
import com.dallevex.nimo.living_room.ui.manager.BarrageDataMgr;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.presenter.LivingPublicPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.ILivingPublicFragmentView;
import com.dallevex.nimo.living_room.ui.viewmodel.ExpensivePayChatViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.show.LivingRoomMoreButton;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.chatbot.ChatBotMessageNotice;
import com.calnorel.wup.nimobase.RoomManagerNotice;
import com.calnorel.wup.paychat.PayChatRichTextNotice;
import huya.com.libcommon.utils.Constant;
import huya.com.network.websocket.WebSocketFactory;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间下方公共区fragment
 */
public class LivingPublicFragment extends LivingRoomBaseFragment<ILivingPublicFragmentView, LivingPublicPresenterImpl>
        implements ILivingPublicFragmentView, View.OnClickListener, WebSocketFactory.WebSocketConnectErrorListener {

    @BindView(1979909070) FansBadgeView llt_fbv;
    @BindView(1979909276) ImageView red_point;

    private LinearLayoutManager layoutManager;
    private LivingRoomChatAdapter chatAdapter;

    View bubbleView;
    View bottomBarView;

    View jumpCardView;
    ImageView bannerImageView;
    FrameLayout activityWebContainer;

    @BindView(1979908221) LivingRoomMoreButton mMoreFunctionBtn;
    @BindView(1979908489) FrameLayout fragmentTaskWebView;
    @BindView(1979908342) EnterRoomEffectView mEnterRoomEffectView;

    private boolean isDataLoaded2;
    private Runnable fadeRunnable;
    private FansViewModel fansViewModel;
    private ExpensivePayChatViewModel expensivePayChatViewModel;
    private ChatRoomViewModel chatRoomViewModel;
    private long currentRank = -1L;
    private long currentAnchorId = 0L;

    private boolean isAnimating;

    private RewardReminderPop rewardReminderPop;

    private RoomBean roomBean;
    private long roomId;
    private Disposable timerDisposable;
    private Disposable countdownDisposable;
    private LivingShowFirstPayDialog firstPayDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            // isAnimating reflects the "fromDpLink" argument; both flags keep their defaults when
            // no arguments are given.
            isAnimating = getArguments().getBoolean("fromDpLink", false);
            isDataLoaded2 = "float".equals(LivingRoomManager.getInstance().getEnterFrom());
        }
        LandBarrageChatStatusHelper.getInstance().loadSettings();

        // On recreation the framework restores child fragments, so a restored gift panel is
        // removed rather than shown again.
        if(savedInstanceState != null){
            removeFragment("GiftPanelFragment");
        }

        captureGiftIconLocation();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 1979908754:
                notifyLivingRoomActivity();
                llt_fbv.setRedPointVisibility(View.GONE);
                if (bubbleView != null) {
                    bubbleView.setVisibility(View.GONE);
                }
                break;
            case 1979909070:
                notifyLivingRoomActivity();
                llt_fbv.setRedPointVisibility(View.GONE);
                if (bubbleView != null) {
                    bubbleView.setVisibility(View.GONE);
                }
                break;
            case 1979908364:
                bubbleView.setVisibility(View.GONE);
                notifyLivingRoomActivity();
                llt_fbv.setRedPointVisibility(View.GONE);
                DataTrackerManager.getInstance().track("liveroom/bubble/click", null);
                break;
            case 1979908750:
                bubbleView.setVisibility(View.GONE);
                break;
            case 1979908232:
                setChatRoomEnabled(true);
                break;
            case 1979908221:
                MoreFunctionHandler.reportCenterEntranceClick(MoreFunctionRoomType.GameRoom.INSTANCE);
                GameRoomMoreDialog dialog = GameRoomMoreDialog.newInstance();
                dialog.setRoomBean(roomBean);
                addDialogFragmentSafely(dialog, "GameRoomMoreDialog");
                // The button is reset after the dialog is added, so it returns to its default
                // state once the dialog opens.
                mMoreFunctionBtn.reset();
                break;
            case 1979908776:
                jumpCardView.setVisibility(View.GONE);
                trackSessionEvent("usr/click/jumpcard/close");
                break;
            case 1979908595:
                LivingInputBarManager.getInstance().showLandDialogWithRules(getCompatFragmentManager(), 1, false, true);
                HashMap<String, String> action_range = new HashMap<>();
                // The rank sent depends on the level property: 3 sends currentRank (-1 until it is
                // set), 2 sends "0", 1 sends "no"; any other value tracks an empty map.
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
            case 1979908612:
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
            case 1979908210:
                bottomBarView.setVisibility(View.GONE);
                EventBusManager.postIfHasSubscriber(new FansFirstChargeEvent());
                DataTrackerManager.getInstance().track("usr/click/fancharge/popup/get", null);
                break;
            case 1979908209:
                bottomBarView.setVisibility(View.GONE);
                DataTrackerManager.getInstance().track("usr/click/fancharge/popup/close", null);
                break;
            case 1979908212:
                bottomBarView.setVisibility(View.GONE);
                notifyLivingRoomActivity();
                LivingRoomDataTracker.trackFanJoinUpgradeClick(fansViewModel.badgeBaseInfoData.getValue().level);
                break;
            case 1979908211:
                bottomBarView.setVisibility(View.GONE);
                LivingRoomDataTracker.trackFanJoinCloseClick(fansViewModel.badgeBaseInfoData.getValue().level);
                break;
            case 1979908818:
                showOneDiamondRecharge();
                break;
            default:
                break;

        }
    }

    /**
     * Sticky subscription: the last status posted before registration is delivered at once, so a
     * room that already failed still gets its offline recommendation.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged livingStateUpdateBean) {
        if (livingStateUpdateBean != null) {
            LivingStatus livingStatus = livingStateUpdateBean.livingStatus;
            if (livingStatus == LivingStatus.Channel_Failed || livingStatus == LivingStatus.GetLineFailed) {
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
                // The recommendation loads only when the host room's anchor differs from
                // currentAnchorId, so repeated failure events for the same anchor do not reload
                // it.
                if(currentAnchorId != roomBean.getAnchorId()) {
                    long gameId = roomBean.getRoomType();
                    // When entered from a deep link with a pending room id above 0, that pending
                    // id is passed as the first argument instead of the room type.
                    if (isAnimating && LivingRoomManager.getInstance().getPendingRoomId() > 0) {
                        gameId = LivingRoomManager.getInstance().getPendingRoomId();
                    }
                    // A pending room change selects the game-level recommendation; otherwise the
                    // regular offline recommendation is loaded.
                    if (LivingRoomManager.getInstance().isPendingRoomChange()) {
                        ((LivingPublicPresenterImpl) presenter).loadGameOfflineRecommend(gameId, roomBean.getId(), roomBean.getAnchorId(), isAnimating);
                    } else {
                        ((LivingPublicPresenterImpl) presenter).loadOfflineRecommend(gameId, roomBean.getId(), roomBean.getAnchorId(), isAnimating);
                    }
                }
            } else {
                // Any non-failure status first hides a visible jump card; only when none is shown
                // can the strategy "3" / slide direction 1 path load a recommendation.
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

    @Override
    public void onOpen() {
        LogUtil.debugWithTag("LivingPublicFragment", "webSocket onOpen");
        // A reopened web socket triggers a fallback recommendation for the current host room.
        if (presenter != null) {
            RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue();
            ((LivingPublicPresenterImpl) presenter).fallbackRecommend(roomBean);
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            // The first-pay dialog is dismissed on rotation with state loss allowed, so a
            // dismissal after state is saved does not throw; any exception is only logged.
            if (firstPayDialog  != null && firstPayDialog .isAdded()){
                LogUtil.debugWithTag("LivingPublicFragment", "huehn firstGift onConfigurationChanged");
                firstPayDialog .dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setScrollBottomVisible(false);
        if (!isLandscape) {
            // In portrait the list refreshes 500 ms later and the gift banner is added; landscape
            // removes the banner.
            postDelayedTask(() -> refreshWhenVisible(), 500L);
        }
        if (!isLandscape) {
            addGiftBannerFragment();
        } else {
            removeFragmentAsync(GiftPublicBannerFragment.TAG);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingCardShowHideEvent(LivingCardShowHideEvent event) {
        LogUtil.infoFormat("LivingPublicFragment", "onLivingCardShowHideEvent=%s", event);
        postAdRefresh();
        setActivityWebVisible(event.isShow());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        hideRewardPop(null);

        initMoreFunction();
        // The more button is reset 2 s after the more functions are rebuilt for the new login.
        postDelayedTask(() -> resetMoreButton(), 2000L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(EventCenter event){
        if (event == null) return;
        // Code 49 is also handled in onEventComing, which recaptures the gift icon location; here
        // it only hides the reward pop in portrait.
        if (event.getCode() == 49 && !isLandscape) {
            hideRewardPop(null);
            trackRewardReminder();
        }
    }

    @Override
    protected void onEventComing(EventCenter center) {
        FragmentActivity activity = getActivity();
        // Events are ignored while the activity is finishing, destroyed or in picture-in-picture
        // mode, or while this fragment is detached.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && !CommonViewUtil.isInPipMode(activity)
                && isAdded()) {
            int code = center.getCode();
            if (code == 1017) {
                activity.onBackPressed();
            } else if (code == 1018) {
                roomId = (Long) center.getData();
                onRoomChanged();
            } else if (code == 1031) {
                roomId = (Long) center.getData();
                resetRoomState();
                LivingRoomManager.getInstance().getRoomChangeProperty().setPropertiesValue(Boolean.FALSE);
                ((LivingPublicPresenterImpl) presenter).getChatList(roomId);
            } else if (code != 5001 && code != 5006) {
                if (code == 18) {
                    RoomManagerNotice notice = (RoomManagerNotice) center.getData();
                    // Notices for any other room are dropped. The manager flag changes only when
                    // the notice targets the current user, but the message is forwarded for every
                    // user in this room.
                    if (notice.lRoomId == roomId) {
                        if (notice.getLUid() == UserMgr.getInstance().getUserId()) {
                            // Only operation type 1 grants the role; any other value revokes it.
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
                    // The task page is opened only outside full screen and once the task manager
                    // is ready; the float view is hidden first so it does not cover the page.
                    if (!(Boolean) LivingRoomBaseFragment.fullScreenProperty.getPropertiesValue()
                            && FragmentTaskManager.getInstance().isTaskReady()) {
                        BaseFragment fragment = findFragment("LivingShowFloatViewFragment");
                        if (fragment instanceof LivingShowFloatViewFragment) {
                            ((LivingShowFloatViewFragment) fragment).hideFloatView();
                        }
                        FragmentTaskFullFragment taskFragment = new FragmentTaskFullFragment();
                        taskFragment.enableCloseOnSingleTap();
                        taskFragment.enableFragmentMode();
                        taskFragment.setUrl(Constant.WEB_TASK_UEL);
                        replaceFragment(1979908489, taskFragment, "FragmentTaskFullFragment");
                        fragmentTaskWebView.setVisibility(View.VISIBLE);
                    }
                } else if (code == 47) {
                    QuickChatEvent event = (QuickChatEvent) center.getData();
                    ArrayList messages = event.messages;
                    // Nothing happens without messages or a fade runnable.
                    if (messages != null && !messages.isEmpty() && fadeRunnable != null) {
                        NiMoMessageBus.getInstance().withType("messagebus_living_quick_chat", ArrayList.class).setValue(event.messages);
                        // The pending fade is removed before reposting, so each new batch restarts
                        // the timer rather than being cut short by an earlier one.
                        removeDelayedTask(fadeRunnable);
                        // the quick chat list is shown for the given number of seconds
                        postDelayedTask(fadeRunnable, event.durationSeconds * 1000L);
                    }
                } else if (code == 45) {
                    red_point.setVisibility(View.VISIBLE);
                    // The red point flag is also written to preferences, so the point can persist
                    // beyond this fragment.
                    SharedPreferenceManager.write("living_preference", "transdown_gift_red_point", Boolean.TRUE);
                } else if (code == 50) {
                    updatePanelState(false);
                } else if (code == 49) {
                    captureGiftIconLocation();
                } else if (code == 9001) {
                    BaseFragment fragment = findFragment("LivingShowFloatViewFragment");
                    if (fragment instanceof LivingShowFloatViewFragment) {
                        ((LivingShowFloatViewFragment) fragment).hideFloatView();
                    }
                    // afterFloatViewHidden runs 700 ms later, giving the float view time to hide.
                    postDelayedTask(() -> afterFloatViewHidden(), 700L);
                }
            } else if (getUserVisibleHint() && !(Boolean) LivingRoomManager.getInstance().getGiftPanelProperty().getPropertiesValue()) {
                Object data = center.getData();
                // A positive Integer payload is passed on to the gift dialog; anything else,
                // including 0 or null, falls back to the default present click.
                if (data instanceof Integer && ((Integer) data).intValue() > 0) {
                    NiMoMessageBus.getInstance().with("open_gift_dialog").setValue((Integer) center.getData());
                } else {
                    presentClick();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        // Every message reaches onNoticeReceived first, whatever its code.
        onNoticeReceived(event);
        if (expensivePayChatViewModel != null) {
            int code = event.code;
            if (code == 44) {
                if (event.getData() instanceof PayChatRichTextNotice) {
                    PayChatRichTextNotice notice = (PayChatRichTextNotice) event.getData();
                    if (notice.tRichTextItem != null) {
                        // Rich text from source 1 is drawn at 20 dp, all others at 14 dp; the size
                        // is converted to pixels before the effect task is queued.
                        int textSize = DensityUtil.dip2px(getContext(), notice.iSource == 1 ? 20.0F : 14.0F);
                        PushRichTextUtil.getInstance().addTask(new CallbackTextEffectTask(notice.tRichTextItem.tList, textSize));
                        expensivePayChatViewModel.addPayChatNotice(notice);
                    }
                }
            } else if (code == 8 && event.getData() instanceof ChatForbidBean) {
                expensivePayChatViewModel.onUserForbidden(((ChatForbidBean) event.getData()).uid);
            }
        }
        // The adapter marks the forbidden user even when the pay chat view model is absent; the
        // current visible item range is passed along with the uid.
        if (event.code == 8 && event.getData() instanceof ChatForbidBean) {
            if (chatAdapter != null && layoutManager != null) {
                chatAdapter.markUserForbidden(((ChatForbidBean) event.getData()).uid,
                        layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneDiamondDialogEvent(OneDiamondDialogEvent event) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "userbehavior");
        // This path tracks an automatic entrance; the click on 1979908818 opens the same recharge
        // without this event.
        DataTrackerManager.getInstance().track("user/click/firstrecharge/automatic/entrance", map);
        showOneDiamondRecharge();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The entrance effect is paused only in picture-in-picture mode, where the fragment stays
        // visible while paused.
        if (CommonViewUtil.isInPipMode(getActivity())) {
            if (mEnterRoomEffectView != null) {
                mEnterRoomEffectView.pauseEffect();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WebSocketFactory.getInstance().unRegisterWebSocketConnectErrorListener(this);
        View jumpView = jumpCardView;
        // A jump card still visible at destruction is tracked as a close.
        if (jumpView != null && jumpView.getVisibility() == View.VISIBLE) {
            trackSessionEvent("usr/click/liveroom/close");
        }
    }

    @Override
    public void onDestroyView() {
        // The reward pop is dismissed before super.onDestroyView so it is not left attached to a
        // removed window.
        if (rewardReminderPop != null && rewardReminderPop.isShowing()) {
            rewardReminderPop.dismiss();
        }

        if (mEnterRoomEffectView != null) {
            mEnterRoomEffectView.clearAnimation();
        }
        super.onDestroyView();
        NewUserTaskHelper.INSTANCE.removeListener("LivingPublicFragment");
        boolean isPip = LivingRoomManager.getInstance().isPipMode();

        // Notices are copied into the manager before clearAll below wipes the adapter, so in
        // picture-in-picture mode the chat survives the view teardown; reversing these steps would
        // hand over an empty list.
        if (isPip && chatAdapter != null) {
            LivingRoomManager.getInstance().setPipNotices(chatAdapter.copyNotices());
        }
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // The tracker resumes only when not entering picture-in-picture mode.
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

}
