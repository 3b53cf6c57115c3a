/*
 * Drives the video side of a show-type live room. It watches the room-info pull and sorts each
 * result into replay, offline, public, private or pay room, then starts or stops the shared main
 * player through LivingMediaSessionManager. The pendingOffline, pendingNavigation and
 * pendingRecover flags let the short-play state finish resolving before an offline or next-room
 * step runs, or let a live stream be fetched again once short play is left. Link-mic list
 * responses, PK summaries and the seat data carried in stream SEI decide the link and PK overlays.
 * Subtitle notices are queued and shown when the player's PTS or SEI-DTS reaches their interval.
 * initViews must run first, because it reads the arguments and creates the view models, player
 * bindings and observers in that order.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.player.SeiBean;
import com.dallevex.link.common.player.SeiHelper;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ShowCoverConfig;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideAction;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LinkFragmentEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.StreamTranslateContentEvent;
import com.dallevex.nimo.event.StreamTranslateEvent;
import com.dallevex.nimo.gift.GiftAnchorPkHelper;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IPtsCallBack;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.ISeiCallBack;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.MultiCode;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.RechargePanelFragment;
import com.dallevex.nimo.living_room.ui.manager.TeamPkHelper;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayMode;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomUiState;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.PayRoomViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowInviteLinkDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowMultiDialog;
import com.dallevex.nimo.living_room.ui.widget.payroom.PayRoomLevelDialog;
import com.dallevex.nimo.living_room.ui.widget.payroom.PayRoomPayDialog;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoAnchorAnimView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoPkTipsVideoView;
import com.dallevex.nimo.living_room.ui.widget.show.ShowRoomVideoContainerLayout;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingPunishmentManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LivingRoomStatus;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil;
import com.dallevex.nimo.livingroom.utils.link.ClientSeiHelper;
import com.dallevex.nimo.livingroom.utils.link.LinkConfig;
import com.dallevex.nimo.livingroom.viewmodel.LiveSubtitleViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.ShowRoomPullBean;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.dallevex.wrapper.constant.EMediaType;
import com.calnorel.wup.charmvalueservant.CharmValueRsq;
import com.calnorel.wup.entranceconfigservant.GetLiveSubtitleListRsp;
import com.calnorel.wup.entranceconfigservant.LiveSubtitleConf;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListRsp;
import com.duowan.NimoStreamer.LinkMicUserInfo;
import com.calnorel.wup.nimobase.CancelFreeEnterRoomNotice;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.calnorel.wup.nimobase.GetVideoListRsp;
import com.calnorel.wup.nimobase.LiveBeginNotice;
import com.calnorel.wup.nimobase.LiveEndNotice;
import com.calnorel.wup.nimobase.LiveRoomInfo;
import com.calnorel.wup.nimobase.MessageNotice;
import com.duowan.Nimo.NoticeVideoList;
import com.calnorel.wup.nimobase.PayViewerNotice;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import com.duowan.Nimo.PKSummaryRsp;
import com.calnorel.wup.translateservant.MpsTextDeliverNotice;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libagora.HyAgoraProxy;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.manager.land.SensorManager;
import huya.com.libmonitor.slide.ShowSlideUtil;
import huya.com.network.api.ErrorCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives three kinds of callback: video-container size changes, SEI data and PTS ticks.
 * initListener registers all three, and onDestroyView removes the player's SEI and PTS callbacks.
 */
public class LivingShowMediaFragment extends LivingShowBaseMediaFragment implements ShowRoomVideoContainerLayout.SizeChangedListener, ISeiCallBack, IPtsCallBack {

    private static final String TAG = "LivingShowMediaFragment";

    //房间基本信息
    private RoomBean roomBean;
    /**
     * Read from the "down_link" argument in initViews.
     */
    private boolean downLink;
    /**
     * When true, showStopOrNextRoom tries autoNextRoom even for the first room in the list, and
     * autoNextRoom may then wait for the room count before moving on.
     */
    private boolean fromDpLink;
    /**
     * Cleared once a pull shows the room live or replaying, so a later offline goes to the
     * next-room logic instead of opening the anchor's personal page.
     */
    private boolean jumpFromSplashClick;  //是否从启动页跳转
    /**
     * A value of 1 makes showStopOrNextRoom open the personal page with the "DynamicPage" source.
     * It is reset to 0 under the same conditions as jumpFromSplashClick.
     */
    private int offlineJumpType;//直播间跳转原因

    /**
     * Set to true by a live-begin notice for this room and back to false by a live-end notice.
     * Otherwise it only appears in the log.
     */
    private boolean restartStream = false;

    /**
     * The SEI seat payload last applied to the link layout. onSeiData compares each new payload
     * with it, so the layout is rebuilt only when the seats change. An empty value means no seat
     * layout is shown.
     */
    private String lastSeatId = "";
    /**
     * After resetLinkState, the first non-empty SEI list is dropped rather than applied.
     */
    private boolean skipFirstSei = true;
    /**
     * Timestamp of the last SEI that was accepted, used for the 500 ms throttle in onSeiData.
     */
    private long lastSeiTime = System.currentTimeMillis();

    /**
     * Activity-scoped, so the pay response is shared with any other fragment of the same activity.
     */
    private PayRoomViewModel payRoomViewModel;

    /**
     * Created by showPkTipsVideo and removed and nulled by removePkTipsView, so at most one tips
     * view sits in the media container.
     */
    private NiMoPkTipsVideoView pkTipsView;
    /**
     * Created lazily on the first host game result and kept in the media container after that.
     */
    private NiMoAnchorAnimView anchorAnimView;

    //付费房间
    private PayRoomPayDialog payDialog;

    /**
     * Set to false while the pay dialog asks for payment, and back to true once a paid room with a
     * private key starts playing. schedulePayViewerNotice does nothing while it is false.
     */
    private boolean autoNextEnabled = true;
    /**
     * Set when the next-room decision needs data that has not arrived yet (room bean or room
     * count). onRoomBeanChanged and onPendingRoomReady clear it and run showStopOrNextRoom again.
     */
    private boolean waitRoomListForAutoNextRoom;
    /**
     * Set by pay-room change events 1082 and 1083, and passed to the next pay dialog through
     * setPayingLimit.
     */
    private boolean payRoomChanged = false;

    //下播处理等待短剧状态确定
    private boolean pendingOffline = false;

    //跳转处理等待短剧状态确定
    private boolean pendingNavigation = false;

    //短剧切换回直播时，补拉直播间信息
    private boolean pendingRecover = false;

    /**
     * Created in initListener; it asks for the room pull info again. Events 1082/1083 and
     * live-begin notices post it with a delay.
     */
    private Runnable refreshRunnable;
    /**
     * Created lazily by schedulePayViewerNotice and reused, so removeTask can cancel the same
     * instance.
     */
    private Runnable payViewerRunnable;

    /**
     * Together with onPtsReceived it limits subtitle matching to about one pass per 300 units of
     * PTS.
     */
    private long lastPtsTs = 0L;//上次处理的pts时间戳
    /**
     * Kept in step by subscribeWsTopic and unsubscribeWsTopic. An empty value means no subtitle
     * topic is subscribed.
     */
    private String wsTopic = "";//字幕消息主题
    /**
     * Activity-scoped; its switch, selected configuration and item queue drive
     * refreshSubtitleSubscription and onPtsReceived.
     */
    private LiveSubtitleViewModel subtitleViewModel;//实时字幕
    /**
     * Created lazily and reused, so resetForNewRoom and onDestroyView can remove the pending
     * instance.
     */
    private Runnable subtitleRunnable;
    /**
     * Activity-scoped, shared with whatever shows the short drama. Its UI state decides whether
     * offline steps are deferred and whether the live stream is left.
     */
    private ShortPlayRoomViewModel shortPlayViewModel;
    /**
     * Set through setShortPlayShowing. While true, the rotate button stays hidden and the
     * landscape sensor stays off.
     */
    private boolean shortPlayShowing = false;

    /**
     * Width and height in pixels of the floating rotate button.
     */
    int buttonSize = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp32);
    /**
     * End margin of the rotate button, and the gap between its bottom and the link container's
     * bottom.
     */
    int buttonMargin = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp12);

    /**
     * Created lazily in handlePrivateRoom and reused, so it can be removed as a task when the room
     * changes or the view is destroyed.
     */
    private Runnable privateRoomNoticeRunnable;

    /**
     * Non-null once the rotate button has been built in onLayoutSizeChanged. Its presence tells
     * later size changes to reuse the button instead of creating another.
     */
    private FrameLayout.LayoutParams floatingLayoutParams;

    /**
     * Wires every observer that reacts to room data. Called once from initViews, after the view
     * models it reads have been obtained.
     */
    private void observeViewModels() {
        // Scoped to the activity so the same short-play state is seen by the other fragments of
        // the room.
        shortPlayViewModel = ViewModelProviders.of(requireActivity()).get(ShortPlayRoomViewModel.class);
        // Every short-play state change gives both deferred handlers a chance to run. The offline
        // handler runs first, and when a drama takes over it also clears pendingNavigation.
        shortPlayViewModel.getUiState().observe(this, shortPlayUiState -> {
            handlePendingOfflineForShortPlay(shortPlayUiState);
            handlePendingOfflineNavigationForShortPlay(shortPlayUiState);
        });
        // Observed sticky, so the last pull result is delivered again when this observer attaches.
        roomInfoViewModel.pullInfoLiveData.observeSticky(this, (Observer<ShowRoomPullBean>) showRoomBean -> {
            if (showRoomBean == null) {
                return;
            }

            GetLiveRoomInfoRsp pullInfoRsp = showRoomBean.getPullInfoRsp();

            LogUtil.info(TAG, "mPullInfoRsp onChanged, pullInfoRsp is null: " + (null == pullInfoRsp));

            LiveRoomInfo roomInfo = null;
            if (null != pullInfoRsp) {
                roomInfo = pullInfoRsp.getTLiveRoomInfo();
            }

            GetVideoListRsp videoListRsp = null;
            if (pullInfoRsp != null) {
                videoListRsp = pullInfoRsp.getTVideoListRsp();
            }

            // Any open pay dialog is closed before the result is sorted; the pay branch builds a
            // fresh one if the room still needs payment.
            dismissPayDialog();

            //回放
            if (null != videoListRsp && null != videoListRsp.getVVedioList() && !videoListRsp.getVVedioList().isEmpty()) {
                handleReStreaming(pullInfoRsp);
                jumpFromSplashClick = false;
                offlineJumpType = 0;
            } else if (null == pullInfoRsp) {
                handleRoomOffline();
            } else if (null != roomInfo) {
                // Any non-zero live status clears the jump-source flags, so a later offline of
                // this room goes through the next-room logic.
                if (roomInfo.iLiveStatus != 0) {
                    jumpFromSplashClick = false;
                    offlineJumpType = 0;
                }

                // Trace: status 1, type 0 goes to handlePublicRoom. Status 1, type 2, privilege 0
                // goes to handlePrivateRoom, while privilege 1 counts as offline. Type 3 goes to
                // handlePayRoom. A negative type or one above 3 counts as offline, and so does
                // status 0 whatever the type.
                if (roomInfo.iLiveStatus == 0) {
                    handleRoomOffline();
                } else if (roomInfo.iLiveType == 0) {
                    handlePublicRoom(pullInfoRsp);
                } else if (roomInfo.iLiveType > 0 && roomInfo.iLiveType < 3) {
                    if (roomInfo.iPrivilege != 0) {
                        handleRoomOffline();
                    } else {
                        handlePrivateRoom(pullInfoRsp);
                    }
                } else if (roomInfo.iLiveType == 3) {
                    handlePayRoom(pullInfoRsp);
                } else {
                    handleRoomOffline();
                }
            } else {
                // A response that carries no room info is played as a public room.
                handlePublicRoom(pullInfoRsp);
            }

            // Told after sorting, so the short-play state can resolve and then trigger the
            // deferred handlers observed above.
            if (shortPlayViewModel != null) {
                shortPlayViewModel.onRoomInfoLoaded();
            }

            // Errors are checked after the branch above has already run on whatever response came
            // with them. For code 230, the server's message from the error response is shown if
            // present and the activity is closed.
            Throwable testError = showRoomBean.getThrowable();
            if (null != testError) {
                int code = ErrorCode.fromThrowable(testError);
                LogUtil.infoFormat(TAG, "Server error (%d): %s", code, testError.getMessage());
                if (code == 230) {
                    Object object = ErrorCode.getWupErrorResponse(testError);
                    if (object instanceof GetLiveRoomInfoRsp) {
                        String errMsg = ((GetLiveRoomInfoRsp) object).getSErrMsg();
                        if (!TextUtils.isEmpty(errMsg)) {
                            ToastUtil.showShortText(errMsg);
                        }
                    }
                    finishActivity();
                }
            }

            // Punishment state is applied only when the response is for the room the punishment
            // manager is currently tracking.
            if (pullInfoRsp != null && pullInfoRsp.getLRoomId() == LivingPunishmentManager.Companion.getInstance().getCurrentId()) {
                if (roomInfo != null) {
                    // The mask needs both a positive scale and positive seconds. Otherwise the
                    // flag and countdown are zeroed and the timer is cancelled. The scale is
                    // truncated to int, so 1.8 becomes 1.
                    if (roomInfo.dScale > 0 && roomInfo.iMaskSeconds > 0) {
                        LivingPunishmentManager.Companion.getInstance().getMuteFlag().setPropertiesValue((int) roomInfo.dScale, true);
                        LivingPunishmentManager.Companion.getInstance().getMuteCountdown().setPropertiesValue(roomInfo.iMaskSeconds, true);
                        LivingPunishmentManager.Companion.getInstance().startMuteCountdown(roomInfo.iMaskSeconds);
                    } else {
                        LivingPunishmentManager.Companion.getInstance().getMuteFlag().setPropertiesValue(0, true);
                        LivingPunishmentManager.Companion.getInstance().getMuteCountdown().setPropertiesValue(0, true);
                        LivingPunishmentManager.Companion.getInstance().cancelMuteTimer();
                    }
                    //禁言
                    if (roomInfo.iMuteSeconds > 0) {
                        // A positive iMuteSeconds sets the ban flag and starts the countdown. A
                        // zero or negative value cancels the timer before zeroing the countdown.
                        LivingPunishmentManager.Companion.getInstance().getBanFlag().setPropertiesValue(true, true);
                        LivingPunishmentManager.Companion.getInstance().startBanCountdown(roomInfo.iMuteSeconds);
                    } else {
                        LivingPunishmentManager.Companion.getInstance().getBanFlag().setPropertiesValue(false, true);
                        LivingPunishmentManager.Companion.getInstance().cancelBanTimer();
                        LivingPunishmentManager.Companion.getInstance().getBanCountdown().setPropertiesValue(0, true);
                    }
                }
            }
        });

        // Network quality only matters while the anchor link room status is 2. True hides the tip
        // animation; false or null shows the low-network text.
        roomInfoViewModel.networkQualityLiveData.observe(this, aBoolean -> {

            if (AnchorLinkManager.getInstance().getRoomStatus() != 2) {
                return;
            }

            if (aBoolean != null && aBoolean) {
                hidePkTipsView();
            } else {
                showNetworkLowTips();
            }

        });
        // A room count arriving can unblock a next-room decision that was waiting for it.
        roomInfoViewModel.roomCountLiveData.observe(this, (Observer<Integer>) integer -> onPendingRoomReady(integer));

        // iCode 0 means the viewer paid. The dialog is closed, pull info is asked for again, the
        // payment is tracked, a welcome toast is shown and the balance is reloaded. Any other code
        // shows the server message, or a generic retry text when that is empty.
        payRoomViewModel.getResponseLiveData().observe(this, payViewerRsp -> {
            if (payViewerRsp.iCode == 0) {
                dismissPayDialog();

                // The fresh pull is sorted again by the observer above; if the room now passes the
                // payment check, handlePayRoom starts playback.
                roomInfoViewModel.requestRoomPullInfo(anchorId, false);

                Map<String, String> map = new HashMap<>();
                if (null != roomBean) {
                    map.put("udbid", String.valueOf(roomBean.anchorId));
                    map.put("category_id", String.valueOf(roomBean.roomType));
                }
                // The cost comes from the current pull value, so it is left out when that value or
                // its room info is missing.
                if (null != roomInfoViewModel.pullInfoLiveData.getValue()
                        && null != roomInfoViewModel.pullInfoLiveData.getValue().getPullInfoRsp()
                        && null != roomInfoViewModel.pullInfoLiveData.getValue().getPullInfoRsp().getTLiveRoomInfo()) {
                    map.put("cost", String.valueOf(roomInfoViewModel.pullInfoLiveData.getValue().getPullInfoRsp().tLiveRoomInfo.lEntranceFee));
                }

                DataTrackerManager.getInstance().track("state/pay_live", map);

                ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.roomtype_paid_enter_welcome1);

                BalanceManager.getInstance().loadBalance();
            } else if (!TextUtils.isEmpty(payViewerRsp.sErrMsg)) {
                ToastUtil.showShortText(payViewerRsp.sErrMsg);
            } else {
                ToastUtil.showShortText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.try_again));
            }
        });
        // Any request failure only shows the generic retry text; the dialog stays open.
        payRoomViewModel.getErrorLiveData().observe(this, throwable -> {
            ToastUtil.showShortText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.try_again));
        });

        // A loaded subtitle list schedules a subscription refresh. Changes to the chosen
        // configuration or the switch refresh the subscription at once.
        subtitleViewModel.getLiveSubtitleRsp().observe(this, getLiveSubtitleListRsp -> onSubtitleListLoaded(getLiveSubtitleListRsp));
        subtitleViewModel.getSelectedSubtitleConf().observe(this, liveSubtitleConf -> onSubtitleConfChanged(liveSubtitleConf));
        subtitleViewModel.getSubtitleSwitch().observe(this, isChecked -> onSubtitleEnabledChanged(isChecked));

        // Observed sticky, so a status posted before this fragment bound is still applied. True
        // shows the PK tips video with the two link users' 2:3 box images, using an empty URL for
        // a missing user or box; false removes it.
        NiMoMessageBus.getInstance().with("showAnchorLinkStatus", Boolean.class).observeSticky(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isTeamPk) {
                if (isTeamPk != null && isTeamPk) {
                    LinkMicUserInfo secondLinkedUser = AnchorLinkManager.getInstance().getSecondLinkUser();
                    LinkMicUserInfo firstLinkedUser = AnchorLinkManager.getInstance().getFirstLinkUser();

                    String url1 = "";
                    if (null != firstLinkedUser && null != firstLinkedUser.tBoxInfo) {
                        url1 = firstLinkedUser.tBoxInfo.sBoxUrl_2_3;
                    }

                    String url2 = "";
                    if (null != secondLinkedUser && null != secondLinkedUser.tBoxInfo) {
                        url2 = secondLinkedUser.tBoxInfo.sBoxUrl_2_3;
                    }
                    showPkTipsVideo(url1, url2);
                } else {
                    removePkTipsView();
                }
            }
        });
    }

    /**
     * Binds the multi-line (stream quality) dialog and switching, plus room bean changes. Called
     * from initViews after observeViewModels.
     */
    private void bindMultiEvents() {
        // Only the value 1 opens the dialog. Because the observer is sticky, a value posted before
        // binding is delivered too.
        NiMoMessageBus.getInstance().with("living_show_multi_click", Integer.class).observeSticky(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer multiOnClick) {
                if (multiOnClick != null && multiOnClick == 1) {
                    LivingShowMultiDialog dialog = LivingShowMultiDialog.newInstance();
                    // The line list is read raw from the room manager's property. When it is null,
                    // the dialog opens without items.
                    List itemList = (List) LivingRoomManager.getInstance().getLivingMultiLineBeans().getPropertiesValue();
                    if (itemList != null) {
                        dialog.setItems(itemList);
                    }
                    addDialogFragmentSafely(dialog, "LivingShowMultiDialog");
                }
            }
        });
        // Marks only the bean whose code matches as selected and clears the rest. preSelected
        // records whether the chosen line was already the selected one.
        NiMoMessageBus.getInstance().with("living_show_multi_change", Integer.class).observeSticky(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer multiCode) {
                if (multiCode != null) {
                    List list = (List) LivingRoomManager.getInstance().getLivingMultiLineBeans().getPropertiesValue();
                    if (list == null) {
                        return;
                    }
                    // Trace: beans A (selected) and B; choosing B sets A false and B true with
                    // preSelected 0, so the stream restarts on B. Choosing A again gives
                    // preSelected 1 and no restart.
                    int preSelected = 0;
                    for (int i = 0; i < list.size(); i++) {
                        LivingMultiLineBean bean = (LivingMultiLineBean) list.get(i);
                        if (bean.getMultiCode() == multiCode) {
                            if (bean.isSelected()) {
                                preSelected = 1;
                            }
                            bean.setSelected(true);
                        } else {
                            bean.setSelected(false);
                        }

                        list.set(i, bean);
                    }

                    LogUtil.info("LivingShowMediaFragment", "MESSAGEBUS_LIVING_SHOW_MULTI_CHANGE set propertiesvalue ");
                    // Written back so every observer of the property sees the new selection.
                    LivingRoomManager.getInstance().getLivingMultiLineBeans().setPropertiesValue(list);

                    // Saved under key 2, the same key that getSelectedMultiCode(2) and
                    // resolveMultiCode(2) read elsewhere in this class.
                    MultiCodeUtil.saveSelectedMultiCode(2, multiCode);

                    if (preSelected == 0) {
                        // Restarts the cached room info on the new line, passing true as the
                        // playback flag, and asks the portrait parent to refresh its cover.
                        startPlayVideo(LivingRoomManager.getInstance().getLiveRoomInfo(), multiCode, true);
                        if (getParentFragment() instanceof LivingShowPortraitFragment) {
                            ((LivingShowPortraitFragment) getParentFragment()).refreshCover();
                        }
                    }
                }
            }
        });
        // Each new room bean updates the ids and may resume a waiting next-room decision.
        roomInfoViewModel.currentRoomLiveData.observe(this, (Observer<RoomBean>) bean -> onRoomBeanChanged(bean));
    }

    /**
     * Called by the portrait fragment after a background timeout: the main player's render view is
     * reset and attached to this fragment's video container again.
     */
    public void resetVideoView() {
        if (videoContainer == null) {
            return;
        }
        // The layout is reset before the player is attached again, so the old layout does not
        // carry over into the container.
        LivingMediaSessionManager.getInstance().getMainPlayer().resetVideoLayout();
        LivingMediaSessionManager.getInstance().getMainPlayer().attachTo(videoContainer);
    }

    /**
     * Background stop of the pull: the channels are left, as the game room's main fragment does.
     */
    public void onMediaPause() {
        // Leaves every channel, so both the live pull and any link session stop.
        LivingMediaSessionManager.getInstance().leaveAllChannel();
    }

    /**
     * Background re-pull: the cached room info is played again as a public room. Without cached
     * info nothing happens; the next room load starts the stream.
     */
    public void onMediaResume() {
        // Reads the response stored by the last startPlayVideo. isAdded keeps a detached fragment
        // from starting playback.
        GetLiveRoomInfoRsp rsp = LivingRoomManager.getInstance().getLiveRoomInfo();
        if (rsp != null && isAdded()) {
            handlePublicRoom(rsp);
        }
    }

    /**
     * Top-centres the video, attaches the main player and makes the container its size callback,
     * then binds the replay player to the same container. Called from initViews and from event
     * 1054.
     */
    private void initVideoView() {
        LogUtil.info(TAG, "initVideoView");
        setVideoGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        LivingMediaSessionManager.getInstance().getMainPlayer().attachTo(videoContainer);
        LivingMediaSessionManager.getInstance().getMainPlayer().setVideoSizeCallBack(videoContainer);
        bindVideoCallbacks();
    }

    /**
     * Acts only when a count has arrived and a next-room decision is waiting for one.
     */
    private void onPendingRoomReady(Integer size) {
        if (null != size && waitRoomListForAutoNextRoom) {
            waitRoomListForAutoNextRoom = false;

            showStopOrNextRoom();
        }
    }

    /**
     * Only a non-empty subtitle list schedules the subscription refresh, 2000 ms later, always
     * through the same runnable instance.
     */
    private void onSubtitleListLoaded(GetLiveSubtitleListRsp rsp) {
        if (rsp != null) {
            ArrayList<LiveSubtitleConf> vLiveSubtitleConf = rsp.vLiveSubtitleConf;
            if (vLiveSubtitleConf != null && vLiveSubtitleConf.size() > 0) {
                if (subtitleRunnable == null) {
                    subtitleRunnable = new Runnable() {
                        @Override
                        public void run() {
                            refreshSubtitleSubscription();
                        }
                    };
                }
                postDelayedTask(subtitleRunnable, 2000L);
            }
        }
    }

    /**
     * The new configuration itself is not used; refreshSubtitleSubscription reads the current
     * values from the view model.
     */
    private void onSubtitleConfChanged(LiveSubtitleConf conf) {
        refreshSubtitleSubscription();
    }

    /**
     * Like onSubtitleConfChanged, this only re-evaluates the subscription from the view model's
     * current state.
     */
    private void onSubtitleEnabledChanged(Boolean enabled) {
        refreshSubtitleSubscription();
    }

    /**
     * Skipped when the view model is missing.
     */
    private void refreshRoomInfo() {
        if (roomInfoViewModel != null) {
            roomInfoViewModel.requestRoomPullInfo(anchorId, false);
        }
    }

    /**
     * Copies the room and anchor ids, type list and template type from the new bean; a null bean
     * only clears roomBean.
     */
    private void onRoomBeanChanged(RoomBean bean) {
        roomBean = bean;
        if (roomBean != null) {
            LogUtil.info(TAG, "roomBeanMutableLiveData");
            roomId = roomBean.getId();
            anchorId = roomBean.getAnchorId();
            roomTypeList = roomBean.getRoomType();
            templateType = roomBean.getTemplateType();

            // A pay dialog built before the bean arrived gets the anchor's name and photo, but
            // only if it has no name yet.
            if (payDialog != null && payDialog.isShowing() && TextUtils.isEmpty(payDialog.getDisplayName())) {
                payDialog.setDisplayName(roomBean.anchorName);
                payDialog.setPhotoUrl(roomBean.anchorAvatarUrl);
                payDialog.refreshView();
            }

            // A next-room decision that stopped for lack of a room bean is retried now.
            if (waitRoomListForAutoNextRoom) {
                waitRoomListForAutoNextRoom = false;
                showStopOrNextRoom();
            }
        }
    }

    /**
     * A null list clears every link view. In room status 5, teamPkHelper assigns seat uids from
     * the list before the container is updated.
     */
    private void updateLinkUserList(List users) {
        if (users == null) {
            linkContainer.clearAllLinkViews();
        } else {
            if (AnchorLinkManager.getInstance().getRoomStatus() == 5) {
                teamPkHelper.assignSeatUids(users);
            }
            linkContainer.setLinkUserList(users);
        }
    }

    /**
     * Builds a pay-viewer notice from the current room bean's anchor details and posts it as room
     * message 53. Does nothing without a room bean.
     */
    private void sendPayViewerNotice() {
        if (roomBean != null) {
            PayViewerNotice payViewerNotice = new PayViewerNotice();
            UserInfo userInfo = new UserInfo();
            // The chained assignment sets both the user id and the notice's anchor id to the
            // anchor's id.
            long uid = userInfo.lUserId = roomBean.anchorId;
            userInfo.sAvatarUrl = roomBean.anchorAvatarUrl;
            userInfo.sAvatarBoxUrl = roomBean.avatarBoxUrl;
            userInfo.sDynamicAvatarBoxUrl = roomBean.dynamicAvatarBoxUrl;
            userInfo.sNickName = roomBean.anchorName;
            payViewerNotice.tUserInfo = userInfo;
            payViewerNotice.lAnchorId = uid;
            EventBusManager.postIfHasSubscriber(new LivingRoomMessageEvent<>(53, payViewerNotice));
        }
    }

    /**
     * The final offline step. It clears all three deferred flags first, so a late short-play state
     * change cannot repeat this work.
     */
    private void handleOffline() {
        LogUtil.info(TAG, "handleOffline");

        pendingOffline = false;
        pendingNavigation = false;
        pendingRecover = false;

        LivingRoomManager.getInstance().setLiveMode(-1);
        LivingRoomManager.getInstance().setLiveStatus(LivingRoomStatus.NO_LIVE);

        updateCoverVisibility(false);

        ShowSlideUtil.INSTANCE.cancelPull();

        // With a network, the offline room is handed to deleteOfflineRoom. Without one, the
        // activity shows its error view. The no-live status is reported in both cases.
        if (NetworkManager.isNetworkAvailable(getActivity())) {
            deleteOfflineRoom();
        } else {
            if (getActivity() instanceof LivingRoomActivity) {
                ((LivingRoomActivity) getActivity()).showError("");
            }
        }

        reportRoomStatus(0);
    }

    /**
     * Runs on short-play state changes. It keeps waiting while the state is null or loading, and
     * does nothing unless an offline is pending.
     */
    private void handlePendingOfflineForShortPlay(ShortPlayRoomUiState state) {
        if (!pendingOffline || state == null || state.isLoading()) {
            return;
        }

        // A drama with a current episode takes over the screen, so both pending flags are consumed
        // and the offline is dropped.
        if (state.isEnabled() && state.getDrama() != null && state.getCurrentEpisode() != null) {
            pendingOffline = false;
            pendingNavigation = false;
            LogUtil.infoFormat("ShortPlay",
                    "handlePendingOfflineForShortPlay consume by drama dramaId=%s episodeId=%s",
                    state.getDrama().getDramaId(), state.getCurrentEpisode().getEpisodeId());
            return;
        }

        LogUtil.infoFormat("ShortPlay",
                "handlePendingOfflineForShortPlay fallback to offline enabled=%s drama=%s episode=%s",
                state.isEnabled(), state.getDrama() != null, state.getCurrentEpisode() != null);
        // Once loading ends without a playable drama, the deferred offline runs now.
        handleOffline();
    }

    /**
     * Resolves a deferred next-room or stop decision set by showStopOrNextRoom or
     * deleteOfflineRoom.
     */
    private void handlePendingOfflineNavigationForShortPlay(ShortPlayRoomUiState state) {
        if (!pendingNavigation || state == null || state.isLoading()) {
            return;
        }

        if (state.isEnabled() && state.getDrama() != null && state.getCurrentEpisode() != null) {
            pendingNavigation = false;
            LogUtil.infoFormat("ShortPlay",
                    "handlePendingOfflineNavigationForShortPlay consume by drama dramaId=%s episodeId=%s",
                    state.getDrama().getDramaId(), state.getCurrentEpisode().getEpisodeId());
            return;
        }

        // Still active but not yet playable, so it keeps waiting for a later state.
        if (shortPlayViewModel != null && shortPlayViewModel.isActive()) {
            return;
        }

        pendingNavigation = false;
        LogUtil.info("ShortPlay", "handlePendingOfflineNavigationForShortPlay resume offline navigation");
        showStopOrNextRoom();
    }

    /**
     * Reopens the room by starting LivingRoomActivity with a new bundle after leaving all
     * channels. Business type 1 stays 1 and every other value becomes 2. For example, event 1016
     * passes 2, and a live-begin notice with template 3 also gives 2.
     */
    private void refreshRoom(long localAnchorId, int businessType, String from) {
        LogUtil.infoFormat("LivingShowMediaFragment", "refreshRoom localAnchorId: %s businessType:%d", "" + localAnchorId, businessType);

        LivingMediaSessionManager.getInstance().leaveAllChannel();

        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", localAnchorId);
        bundle.putInt("templateType", businessType);
        if (businessType == 1) {
            bundle.putInt("businessType", 1);
        } else {
            bundle.putInt("businessType", 2);
        }

        bundle.putString("from", from);

        Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
        intent.putExtras(bundle);
        LivingFloatingVideoUtil.gotoLivingRoom(getActivity(), intent);
    }

    /**
     * The view is detached from the media container before the reference is dropped, so
     * showPkTipsVideo can add a new one later.
     */
    private void removePkTipsView() {
        if (pkTipsView == null) {
            return;
        }
        linkContainer.getMediaContainView().removeView(pkTipsView);
        pkTipsView = null;
    }

    /**
     * Type 1 reports "live", 2 reports "replay", and any other value reports "no_live". Two
     * tracking events are sent, one per page context.
     */
    private void reportRoomStatus(int type) {
        LogUtil.infoFormat(TAG, "reportParams streamStatus:%d ", type);
        String status;
        if (type == 1) {
            status = "live";
        } else if (type == 2) {
            status = "replay";
        } else {
            status = "no_live";
        }
        Map<String, String> nonFullScreenMap = new HashMap<>();
        nonFullScreenMap.put("from", LivingRoomManager.getInstance().getNormalizedPageTag());
        nonFullScreenMap.put("status", status);// 直播状态(live=在直播,replay=重放,no_live=未开播)
        nonFullScreenMap.put("livetype", "");
        nonFullScreenMap.put("type", UserMgr.getInstance().isLogin() ? "logined" : "no_login");//登录状态(logined=已登录,no_login=未登录)
        DataTrackerManager.getInstance().track("non_full_starshow_live_enter", nonFullScreenMap);


        Map<String, String> roomStatusMap = new HashMap<>();
        roomStatusMap.put("roomid", String.valueOf(roomId));
        roomStatusMap.put("status", status);
        DataTrackerManager.getInstance().track("sys/pageshow/room_status", roomStatusMap);
    }

    /**
     * Clears the SEI memory and the link views so the next room starts with no seats. The first
     * SEI after this is skipped.
     */
    private void resetLinkState() {
        skipFirstSei = true;
        lastSeatId = null;
        if (null != linkContainer) {
            linkContainer.clearAllLinkViews();
        }
    }

    /**
     * The playback flag and no-live status are set before the short-play check, so they change
     * even when the rest is deferred.
     */
    private void handleRoomOffline() {
        NiMoMessageBus.getInstance().with("messagebus_living_playback_status", Boolean.class).post(false);

        LivingRoomManager.getInstance().setLiveMode(-1);
        LivingRoomManager.getInstance().setLiveStatus(LivingRoomStatus.NO_LIVE);

        // Only a template-2 room whose short-play view model asks to defer sets pendingOffline;
        // handlePendingOfflineForShortPlay finishes the job later.
        if (isShortPlayActive()) {
            pendingOffline = true;
            LogUtil.info("ShortPlay", "handleOffline deferred for short play resolve");
            return;
        }
        handleOffline();
    }

    /**
     * Posts the pay-viewer notice 1500 ms later, and only while auto-next is enabled.
     */
    private void schedulePayViewerNotice() {
        if (autoNextEnabled) {
            if (payViewerRunnable == null) {
                payViewerRunnable = () -> sendPayViewerNotice();
            }
            postDelayedTask(payViewerRunnable, 1500L);
        }
    }

    /**
     * Called by the parent when short play appears or goes away. Showing it stops the live stream
     * if a drama is active, hides the rotate button, turns off the sensor and leaves landscape.
     */
    public void setShortPlayShowing(boolean showing) {
        shortPlayShowing = showing;
        if (showing) {
            stopLiveStreamIfShortPlayActive("setShortPlayShowing");
            if (backgroundImageView != null) {
                backgroundImageView.setVisibility(View.GONE);
            }
            SensorManager.getInstance().disableSensor();
            if (isLandscape) {
                applyDisplayMode(false, false, false);
            }
        } else if (mediaShowing) {
            enableLandSensor();
            if (null != backgroundImageView && !isLandscape && LivingRoomManager.getInstance().getSlideDirection() == 0) {
                backgroundImageView.setVisibility(View.VISIBLE);
                // The margin is recomputed after layout so it uses the link container's final
                // bottom edge.
                postTask(() -> updateFloatingButtonMargin());
            }
        }
    }

    /**
     * True shows the anchor avatar from the host room property as the cover over the video. False
     * hides the cover and drops its bitmap.
     */
    private void updateCoverVisibility(boolean isAnchor) {
        if (isAnchor) {
            linkContainer.getMediaCoverView().setVisibility(View.VISIBLE);
            RoomBean bean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue();

            if (null != bean) {
                String url = bean.anchorAvatarUrl;
                ImageLoadManager.getInstance().with(getContext()).imageRequestUrlReplace(new ShowCoverConfig().createCoverReplace()).url(url).into(linkContainer.getMediaCoverView());
            }

        } else {
            linkContainer.getMediaCoverView().setVisibility(View.GONE);
            linkContainer.getMediaCoverView().setImageBitmap(null);
        }
    }


    /**
     * Only changes the text of an existing tips view; it never creates one.
     */
    private void showNetworkLowTips() {
        if (pkTipsView != null) {
            pkTipsView.setTipText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.users_network_low));
        }
    }

    /**
     * Decides, once a room has gone offline, whether to open the personal page, move to another
     * room or show the stopped state.
     */
    private void showStopOrNextRoom() {
        // 只要短剧处于激活状态，就延后下播/跳转处理
        if (shortPlayViewModel != null && shortPlayViewModel.isActive()) {
            pendingNavigation = true;
            LogUtil.info("ShortPlay", "showStopOrNextRoom deferred for short play resolve");
            return;
        }

        // Without a room bean the decision waits; onRoomBeanChanged or onPendingRoomReady retries
        // it.
        if (null != roomBean) {
            boolean isFirstRoom = roomBean.isFirstRoom();
            LogUtil.infoFormat(TAG, "isFirstRoom:%s; fromDpLink:", isFirstRoom, fromDpLink);

            boolean stopLive = true;
            // With a splash jump or offline jump type 1, the personal page opens with source
            // "AboutPage" or "DynamicPage" and the activity is finished. If the activity is
            // already invalid, the page still opens and nothing else is done.
            if (jumpFromSplashClick || offlineJumpType == 1) {
                String from = "AboutPage";
                if (offlineJumpType == 1) {//跳转到动态详情
                    from = "DynamicPage";
                }
                PersonalUtil.Companion.openPersonalPage(getActivity(), roomBean.anchorId, from, PersonalUtil.FromEnum.FROM_LIVE.ordinal());
                if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                    getActivity().finish();
                    return;
                }
                stopLive = false;
            } else if (!isFirstRoom || fromDpLink) {//不是第一个自动拉下一个房间
                boolean ret = autoNextRoom();
                LogUtil.infoFormat(TAG, "autoNextRoom:%s, fromDpLink:%s, waitRoomListForAutoNextRoom:%s", ret, fromDpLink, waitRoomListForAutoNextRoom);
                if (ret) {
                    stopLive = false;
                }
            }
            if (stopLive) {
                // The "1" marks the stopped state coming from this decision path; the live-end
                // notice passes "0".
                updateLivingStatus(LivingStatus.Live_Stopped, "1", false);
            }
        } else {
            waitRoomListForAutoNextRoom = true;
            LogUtil.info(TAG, "mNextRoomBean null, waitRoomListForAutoNextRoom:%s");
        }
    }

    /**
     * Posted only if some subscriber listens for the translate content.
     */
    private void emitStreamTranslateContent(String text, long duration) {
        EventBusManager.postIfHasSubscriber(
                new StreamTranslateContentEvent(text, duration));
    }

    /**
     * The response arrives through payRoomViewModel's live data, observed in observeViewModels.
     */
    private void payRoom(long anchorId, int cost) {
        payRoomViewModel.requestPayViewer(anchorId, cost);
    }

    /**
     * The reference is cleared only when the dialog was still showing.
     */
    private void dismissPayDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
            payDialog = null;
        }
    }

    /**
     * The second step of an offline with a network. While short play is active it sets
     * pendingNavigation rather than pendingOffline, so the navigation handler resumes it.
     */
    private void deleteOfflineRoom() {
        if (shortPlayViewModel != null && shortPlayViewModel.isActive()) {
            pendingNavigation = true;
            LogUtil.info("ShortPlay", "deleteOfflineRoom deferred for short play resolve");
            return;
        }

        LogUtil.info(TAG, "deleteOfflineRoom");

        // Leaves all channels before deciding what comes next, so no stale stream keeps playing.
        LivingMediaSessionManager.getInstance().leaveAllChannel();

        showStopOrNextRoom();
    }

    /**
     * Returns true when a move to another room was started, which stops the stopped-state screen.
     */
    private boolean autoNextRoom() {
        LogUtil.info(TAG, "autoNextRoom");
        //房间列表不止自己一个时，切到下一个房间
        if (roomInfoViewModel.roomLinkedList.size() > 1) {
            // Trace: a list of three rooms drops the current one and posts autoChangeRoom with the
            // removal result, leaving two.
            boolean removed = roomInfoViewModel.removeRoom(roomBean);
            NiMoMessageBus.getInstance().with("autoChangeRoom", Boolean.class).setValue(removed);
            ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.explore_outline_words);
            return true;
        } else {
            // A single-room list moves on only after a deep-link entry. An unknown count sets the
            // wait flag and returns false, a count of 0 returns false, and a positive count posts
            // a move with the AUTO_NEXT slide action.
            if (fromDpLink) {
                if (roomInfoViewModel.roomCountLiveData.getValue() == null) {
                    waitRoomListForAutoNextRoom = true;
                } else if (roomInfoViewModel.roomCountLiveData.getValue() > 0) {
                    // The next room is fetched only when the list is empty. A list holding just
                    // the current room posts the move without a fetch.
                    if (roomInfoViewModel.roomLinkedList.size() == 0) {
                        roomInfoViewModel.getNextRoomInfo(true);
                    }
                    LivingRoomManager.getInstance().setSlideAction(SlideAction.AUTO_NEXT);
                    NiMoMessageBus.getInstance().with("autoChangeRoom", Boolean.class).setValue(true);
                    ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.explore_recommand_4);
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * The local roomBean here is the host room property and shadows the field. The tracking map
     * after payDialog.show uses the field.
     */
    private void handlePayRoom(GetLiveRoomInfoRsp rsp) {
        LogUtil.info(TAG, "handlePayRoom");
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue();
        LiveRoomInfo roomInfo = rsp.getTLiveRoomInfo();
        // Only type 3 is handled; any other type leaves this method without playing.
        if (roomInfo.iLiveType == 3) {
            // A logged-out viewer gets the login flow and the room activity is finished after the
            // channels are left and the cover is shown.
            if (!UserMgr.getInstance().isLogin()) {
                LogUtil.info(TAG, "handlePayRoom not logged");
                LivingMediaSessionManager.getInstance().leaveAllChannel();

                updateCoverVisibility(true);

                LivingRoomUtil.startLoginFlow(getActivity(), "other");
                if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                    getActivity().finish();
                }
            } else if (rsp.iCode == 231) {
                LogUtil.info(TAG, "handlePayRoom level limit");
                LivingMediaSessionManager.getInstance().leaveAllChannel();

                updateCoverVisibility(true);

                BaseDialog dialog = new PayRoomLevelDialog(getActivity());
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutsideChained(false);
                dialog.setStateListener(new BaseDialog.DialogShowStateListener() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                            getActivity().finish();
                        }
                    }
                });
                dialog.show();
                LivingUtils.postLivingStatusChanged(LivingStatus.Video_Start, false, "0");
            } else if (roomInfo.lEntranceFee > 0 && roomInfo.iPrivilege != 0) {
                LogUtil.info(TAG, "handlePayRoom not paid");
                LivingMediaSessionManager.getInstance().leaveAllChannel();

                updateCoverVisibility(true);

                autoNextEnabled = false;

                payDialog = new PayRoomPayDialog(getActivity());
                payDialog.setCancelable(false);
                // Pay-room change events set this flag before the re-pull that builds this dialog.
                payDialog.setPayingLimit(payRoomChanged);
                payDialog.setDiamondCount(roomInfo.lEntranceFee);
                payDialog.setTargetUserId(anchorId);
                // The name and photo are set only when the host room bean belongs to this anchor.
                // Otherwise onRoomBeanChanged fills them in later.
                if (roomBean != null && roomBean.anchorId == anchorId) {
                    if (!TextUtils.isEmpty(roomBean.anchorAvatarUrl)) {
                        payDialog.setPhotoUrl(roomBean.anchorAvatarUrl);
                    }
                    payDialog.setDisplayName(roomBean.anchorName);
                }

                payDialog.setClickListener(new PayRoomPayDialog.ClickListener() {

                    @Override
                    public void onFirstClick(PayRoomPayDialog dialog, View v) {
                        Map<String, String> map = new HashMap<>();
                        map.put("button_name", "confirm");
                        if (roomBean != null) {
                            map.put("udbid", String.valueOf(roomBean.anchorId));
                            map.put("category_id", String.valueOf(roomBean.roomType));
                        }

                        if (null != roomInfoViewModel.pullInfoLiveData.getValue()
                                && null != roomInfoViewModel.pullInfoLiveData.getValue().getPullInfoRsp()
                                && null != roomInfoViewModel.pullInfoLiveData.getValue().getPullInfoRsp().getTLiveRoomInfo()) {
                            map.put("cost", String.valueOf(roomInfoViewModel.pullInfoLiveData.getValue().getPullInfoRsp().tLiveRoomInfo.lEntranceFee));
                        }

                        DataTrackerManager.getInstance().track("click/live_pay_popup", map);
                        // Trace: a fee of 100 with a balance of 80 opens the recharge panel. A
                        // balance of 120 sends the payment with the fee cast to int.
                        long entranceFee = roomInfo.lEntranceFee;
                        if (BalanceManager.getInstance().getDiamond() < entranceFee) {
                            RechargePanelFragment.Companion.showRechargePanel(getChildFragmentManager(), null, null);
                        } else {
                            payRoom(LivingShowMediaFragment.this.anchorId, (int) entranceFee);
                        }

                    }

                    @Override
                    public void onSecondClick(PayRoomPayDialog dialog, View v) {
                        Map<String, String> map = new HashMap<>();
                        map.put("button_name", "cancel");
                        if (roomBean != null) {
                            map.put("udbid", String.valueOf(roomBean.anchorId));
                            map.put("category_id", String.valueOf(roomBean.roomType));
                        }
                        if (null != roomInfoViewModel.pullInfoLiveData.getValue()
                                && null != roomInfoViewModel.pullInfoLiveData.getValue().getPullInfoRsp()
                                && null != roomInfoViewModel.pullInfoLiveData.getValue().getPullInfoRsp().getTLiveRoomInfo()) {
                            map.put("cost", String.valueOf(roomInfoViewModel.pullInfoLiveData.getValue().getPullInfoRsp().tLiveRoomInfo.lEntranceFee));
                        }
                        DataTrackerManager.getInstance().track("click/live_pay_popup", map);

                        // Cancelling dismisses the dialog and finishes the room activity.
                        dialog.dismiss();


                        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                            getActivity().finish();
                        }
                    }
                });
                payDialog.show();

                Map<String, String> map = new HashMap<>();
                if (this.roomBean != null) {
                    map.put("udbid", String.valueOf(this.roomBean.anchorId));
                    map.put("category_id", String.valueOf(this.roomBean.roomType));
                }
                DataTrackerManager.getInstance().track("show/live_pay_popup", map);
                // Both blocking branches post Video_Start with false and "0" while the cover stays
                // up.
                LivingUtils.postLivingStatusChanged(LivingStatus.Video_Start, false, "0");
            } else {
                // The paid case plays the stream on the saved line and removes the cover.
                LogUtil.info(TAG, "handlePayRoom paid and start play");
                LivingMediaSessionManager.getInstance().leaveAllChannel();

                if (getParentFragment() instanceof LivingShowPortraitFragment) {
                    ((LivingShowPortraitFragment) getParentFragment()).refreshCover();
                }

                // Uses the saved line code directly, where public and private rooms use
                // resolveMultiCode.
                int multiCode = MultiCodeUtil.getSelectedMultiCode(2);
                startPlayVideo(rsp, multiCode, false);

                updateCoverVisibility(false);

                // A private key moves the socket subscription to it, turns auto-next back on and
                // posts the pay-viewer notice after 1500 ms. Without a key, autoNextEnabled keeps
                // its previous value.
                if (!TextUtils.isEmpty(roomInfo.sPrivateKey)) {
                    subscribeWsPrivateKey(roomInfo.sPrivateKey);

                    autoNextEnabled = true;

                    schedulePayViewerNotice();
                }
            }
        }

    }

    /**
     * Plays a private room as a live room, reports the stream clarity and live status, and moves
     * the socket subscription to the room's private key.
     */
    private void handlePrivateRoom(GetLiveRoomInfoRsp rsp) {
        pendingRecover = false;

        LogUtil.info(TAG, "handlePrivateRoom");
        LivingMediaSessionManager.getInstance().leaveAllChannel();
        NiMoMessageBus.getInstance().with("messagebus_living_playback_status", Boolean.class).post(false);
        //开始播放的状态
        LivingRoomManager.getInstance().setLiveMode(0);
        LivingRoomManager.getInstance().setLiveStatus(LivingRoomStatus.LIVING);

        // resolveMultiCode(2) picks the line, and the tracking type is "1" only when that line is
        // 720P.
        int multiCode = MultiCodeUtil.resolveMultiCode(2);

        startPlayVideo(rsp, multiCode, false);

        HashMap<String, String> codeMap = new HashMap<>();
        codeMap.put("type", multiCode == MultiCode.CODE_720P.getValue() ? "1" : "0");
        DataTrackerManager.getInstance().track("audience/show/clarity/default", codeMap);

        reportRoomStatus(1);

        // With a private key the subscription moves to it and screen recording is turned off. A
        // system message (room message 48) is posted 1500 ms later.
        if (!TextUtils.isEmpty(rsp.getTLiveRoomInfo().sPrivateKey)) {
            subscribeWsPrivateKey(rsp.getTLiveRoomInfo().sPrivateKey);

            if (privateRoomNoticeRunnable == null) {
                privateRoomNoticeRunnable = new Runnable() {
                    @Override
                    public void run() {
                        MessageNotice messageNotice = new MessageNotice();
                        messageNotice.sContent = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.room_type_private_system_news);
                        EventBusManager.postIfHasSubscriber(
                                new LivingRoomMessageEvent<>(
                                        48,
                                        messageNotice
                                )
                        );
                    }
                };
            }
            postDelayedTask(privateRoomNoticeRunnable, 1500L);
        }
    }

    /**
     * Plays a public room and returns the socket subscription to the plain room if a private key
     * was in use.
     */
    private void handlePublicRoom(GetLiveRoomInfoRsp rsp) {
        pendingRecover = false;

        LogUtil.info(TAG, "handlePublicRoom");
        updateCoverVisibility(false);
        // The channels are left first only when a subscribe token is set; resetWsSubscription
        // below uses the same check.
        if (!TextUtils.isEmpty(WsSubscriber.getInstance().getSubscribeToken())) {
            LivingMediaSessionManager.getInstance().leaveAllChannel();
        }
        NiMoMessageBus.getInstance().with("messagebus_living_playback_status", Boolean.class).post(false);
        LivingRoomManager.getInstance().setLiveMode(0);
        LivingRoomManager.getInstance().setLiveStatus(LivingRoomStatus.LIVING);
        int multiCode = MultiCodeUtil.resolveMultiCode(2);
        startPlayVideo(rsp, multiCode, false);

        HashMap<String, String> codeMap = new HashMap<>();
        codeMap.put("type", multiCode == MultiCode.CODE_720P.getValue() ? "1" : "0");
        DataTrackerManager.getInstance().track("audience/show/clarity/default", codeMap);

        reportRoomStatus(1);
        resetWsSubscription();
    }

    /**
     * Plays the replay video list. A replay response always comes with a non-null video list here,
     * because the caller checks it first.
     */
    private void handleReStreaming(GetLiveRoomInfoRsp rsp) {
        pendingRecover = false;

        LogUtil.info(TAG, "handleReStreaming");

        updateCoverVisibility(false);
        // Any pending slide pull is cancelled before the replay starts.
        ShowSlideUtil.INSTANCE.cancelPull();

        NiMoMessageBus.getInstance().with("messagebus_living_playback_status", Boolean.class).post(true);
        LivingRoomManager.getInstance().setLiveMode(1);
        LivingRoomManager.getInstance().setLiveStatus(LivingRoomStatus.BACK_PLAY);

        GetVideoListRsp videoListRsp = rsp.getTVideoListRsp();
        int recommendCode = videoListRsp.iRecommendCode;
        // Replays start on the line the server recommends, not the saved one.
        startPlayVideo(rsp, recommendCode, false);

        reportRoomStatus(2);

        // When the "replay" switch is 1, the anchor's personal page is also opened on top of the
        // replay.
        if (ABTestManager.getInstance().getSwitchValue("replay") == 1) {
            PersonalUtil.Companion.openPersonalPage(getContext(), anchorId, roomId, PersonalUtil.FromEnum.FROM_LIVE.ordinal());
        }
    }

    /**
     * The single entry point for pulling a stream. Every room branch, line switch, background
     * re-pull and replay notice comes through here.
     */
    private void startPlayVideo(GetLiveRoomInfoRsp rsp, int multiCode, boolean isPlayback) {

        // A null response or invalid activity returns before pendingRecover is cleared, so a
        // recovery in progress stays marked.
        if (rsp == null || CommonViewUtil.isActivityInvalid(getActivity())) {
            LogUtil.info("LivingShowMediaFragment", "startPlayVideo no suitable PullInfo");
            return;
        }
        pendingRecover = false;

        LogUtil.infoFormat("LivingShowMediaFragment", "startPlayVideo multiCode=%d", multiCode);

        LivingDataSessionManager.getInstance().setSessionActive(false);
        // The response is cached before pulling. onMediaResume, startPlayDefault and line switches
        // replay this cached value.
        LivingRoomManager.getInstance().setLiveRoomInfo(rsp);
        LivingMediaSessionManager.getInstance().pullStream(rsp, multiCode, anchorId, roomId, 2, isPlayback, LivingRoomManager.getInstance().getSourceTag(), LivingRoomManager.getInstance().getNormalizedPageTag());

        // Run after the pull, so a short drama that is loading or playable stops the new live
        // stream straight away.
        stopLiveStreamIfShortPlayActive("startPlayVideo");
    }

    /**
     * Ignored while a tips view exists, so repeated true posts do not stack views. The view fills
     * the media container.
     */
    private void showPkTipsVideo(String leftBoxUrl, String rightBoxUrl) {
        if (pkTipsView != null) {
            return;
        }
        pkTipsView = new NiMoPkTipsVideoView(getContext());
        pkTipsView.loadImages(leftBoxUrl, rightBoxUrl);
        linkContainer.getMediaContainView().addView(pkTipsView, -1, -1);
    }

    private void hidePkTipsView() {
        if (pkTipsView != null) {
            pkTipsView.hideTip();
        }
    }

    /**
     * Replays the cached response on the saved line; with nothing cached, startPlayVideo returns
     * early.
     */
    private void startPlayDefault() {
        startPlayVideo(LivingRoomManager.getInstance().getLiveRoomInfo(), MultiCodeUtil.getSelectedMultiCode(2), false);
    }

    /**
     * Leaves all channels while short play is loading, or when a drama with a current episode is
     * enabled in DRAMA mode. Example: loading with no drama yet still leaves.
     */
    private void stopLiveStreamIfShortPlayActive(String from) {
        ShortPlayRoomUiState currentState = shortPlayViewModel != null ? (ShortPlayRoomUiState) shortPlayViewModel.getUiState().getValue() : null;
        if (currentState == null) {
            return;
        }

        boolean canPlayShortDrama = currentState.isEnabled()
                && currentState.getDrama() != null
                && currentState.getCurrentEpisode() != null
                && currentState.getMode() == ShortPlayMode.DRAMA;
        if (!currentState.isLoading() && !canPlayShortDrama) {
            return;
        }

        LogUtil.infoFormat("ShortPlay",
                "stopLiveStreamIfShortPlayActive from=%s loading=%s mode=%s roomId=%s anchorId=%s",
                from, currentState.isLoading(), currentState.getMode(), roomId, anchorId);
        LivingMediaSessionManager.getInstance().leaveAllChannel();
    }

    protected void stopPullStreamWithBackGroundTimeOut() {
        LogUtil.info(TAG, "stopPullStreamWithBackGroundTimeOut");
        LivingMediaSessionManager.getInstance().leaveAllChannel();
    }

    /**
     * Called when short play switches back to live. It fetches pull info again once, and the
     * result restarts the stream through the room branches.
     */
    public void tryRecoverLiveStreamForShortPlaySwitch() {
        boolean isPlaying = LivingMediaSessionManager.getInstance().isPlaying();
        int slideDirection = LivingRoomManager.getInstance().getSlideDirection();
        boolean canRequest = roomInfoViewModel != null
                && isAdded()
                && !CommonViewUtil.isActivityInvalid(getActivity());
        LogUtil.infoFormat("ShortPlay",
                "tryRecoverLiveStreamForShortPlaySwitch isPlaying=%s roomStatus=%s pendingRecover=%s canRequest=%s",
                isPlaying, slideDirection, pendingRecover, canRequest);

        // Skipped while something is playing, while a recovery is already pending, during a slide
        // (negative direction) or when the fragment cannot make the request.
        if (isPlaying || pendingRecover || slideDirection < 0 || !canRequest) {
            return;
        }

        // The flag blocks repeat requests until a room branch, startPlayVideo or handleOffline
        // clears it.
        pendingRecover = true;
        LivingMediaSessionManager.getInstance().leaveAllChannel();
        roomInfoViewModel.requestRoomPullInfo(anchorId, false);
    }

    /**
     * Only template-2 rooms can defer offline handling; the view model decides for those.
     */
    private boolean isShortPlayActive() {
        if (shortPlayViewModel == null || templateType != 2) {
            return false;
        }
        return shortPlayViewModel.shouldDeferOffline();
    }

    /**
     * A PK summary that failed on the network is asked for again by the link-state poll (15 s
     * later, while the room is still in link status 2 or 5).
     */
    private void onPkSummaryNetworkError() {
        schedulePollLinkState();
    }

    private void initData() {

        // Must follow initVideoView so the layout refresh applies to the attached container.
        LivingMediaSessionManager.getInstance().getMainPlayer().refreshVideoLayout();
    }

    /**
     * The previous topic is signalled away and the field cleared, so a second call does nothing.
     */
    private void unsubscribeWsTopic() {
        if (!TextUtils.isEmpty(wsTopic)) {
            WsSubscriber.getInstance().sendSignal(wsTopic);
            wsTopic = "";
        }
    }

    /**
     * The replay player is moved to this container and given the current scale mode, so replays
     * look like the live picture. Nothing happens if no replay player exists.
     */
    private void bindVideoCallbacks() {
        if (LivingMediaSessionManager.getInstance().getReplayPlayer() != null) {
            LivingMediaSessionManager.getInstance().getReplayPlayer().detachContainer();
            LivingMediaSessionManager.getInstance().getReplayPlayer().setScaleMode(LivingMediaSessionManager.getInstance().getScaleMode());
            LivingMediaSessionManager.getInstance().getReplayPlayer().attachContainer(videoContainer);
            LivingMediaSessionManager.getInstance().getReplayPlayer().setVideoSizeCallBack(videoContainer);
        }
    }

    /**
     * Only when a subscribe token is set: the room subscription is cancelled, the subscription key
     * is cleared with room 0, the room is pushed again and screen recording is turned back on.
     */
    private void resetWsSubscription() {
        if (!TextUtils.isEmpty(WsSubscriber.getInstance().getSubscribeToken())) {
            WsSubscriber.getInstance().cancelRoomSubscribe(roomBean);
            WsSubscriber.getInstance().setSubscription("", 0L);
            WsSubscriber.getInstance().pushRoom(roomBean);
            if (getActivity() instanceof LivingRoomActivity) {
                ((LivingRoomActivity) getActivity()).setScreenRecordEnabled(true);
            }
        }
    }

    /**
     * The old topic is dropped first, so at most one subtitle topic is subscribed. Asking for the
     * same topic again drops it and subscribes it once more.
     */
    private void subscribeWsTopic(String topic) {
        if (!TextUtils.isEmpty(wsTopic)) {
            unsubscribeWsTopic();
        }
        WsSubscriber.getInstance().sendNotice(topic);
        wsTopic = topic;
    }

    /**
     * The room subscription is rebuilt under the private key for this room id, and screen
     * recording is turned off while it is in use.
     */
    private void subscribeWsPrivateKey(String privateKey) {
        if (!TextUtils.isEmpty(privateKey)) {
            WsSubscriber.getInstance().cancelRoomSubscribe(roomBean);
            WsSubscriber.getInstance().setSubscription(privateKey, roomId);
            WsSubscriber.getInstance().pushRoom(roomBean);
            if (getActivity() instanceof LivingRoomActivity) {
                ((LivingRoomActivity) getActivity()).setScreenRecordEnabled(false);
            }
        }
    }

    // 字幕开关打开、已选字幕且不在连麦中时订阅字幕主题，否则取消订阅
    private void refreshSubtitleSubscription() {
        // Reads the switch and the selected configuration from the view model each time, so all
        // three triggers get the same result.
        if ((Boolean) subtitleViewModel.getSubtitleSwitch().getValue()
                && subtitleViewModel.getSelectedSubtitleConf().getValue() != null
                && !AudienceLinkManager.Companion.getInstance().isInLink()) {
            subscribeWsTopic(((LiveSubtitleConf) subtitleViewModel.getSelectedSubtitleConf().getValue()).sTopic);
        } else {
            unsubscribeWsTopic();
        }
    }

    /**
     * Puts the rotate button's bottom buttonMargin above the link container's bottom. Example:
     * bottom 900 px, margin 36 px, size 96 px gives a top margin of 768 px.
     */
    private void updateFloatingButtonMargin() {
        // Skipped for portrait video, during short play, or before the button and its params
        // exist.
        if (!mediaShowing || shortPlayShowing || backgroundImageView == null || floatingLayoutParams == null) {
            return;
        }
        floatingLayoutParams.topMargin = linkContainer.getBottom() - buttonMargin - buttonSize;
        backgroundImageView.setLayoutParams(floatingLayoutParams);
    }

    @Override
    public boolean isSensorEnabled() {
        // The sensor may rotate the screen only for landscape video while short play is hidden.
        return mediaShowing && !shortPlayShowing;
    }

    @Override
    protected void loadData() {
        // Nothing is loaded beyond the base class; the log only marks the first visible moment.
        super.loadData();
        LogUtil.info(TAG, "onFirstUserVisible");
    }

    @Override
    protected void onNetworkStateChanged(int newNetworkState) {

    }

    /**
     * New box images are loaded only into a tips view that already exists.
     */
    @Override
    protected void onBoxUrlsUpdated(String leftBoxUrl, String rightBoxUrl) {
        if (pkTipsView != null) {
            pkTipsView.loadImages(leftBoxUrl, rightBoxUrl);
        }
    }

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * Reads seat layout data from the stream's SEI and turns it into link views when audience link
     * or team PK is running.
     */
    @Override
    public void onSeiData(byte[] seiData) {
        // Without audience link mode and outside room statuses 5 and 6, a seat layout still shown
        // is cleared once and every later SEI is ignored.
        if (AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() == 0 && AnchorLinkManager.getInstance().getRoomStatus() != 5 && AnchorLinkManager.getInstance().getRoomStatus() != 6) {
            if (!TextUtils.isEmpty(lastSeatId)) {
                lastSeatId = "";
                onSeiChange(null);
            }

            return;
        }

        // Throttle: while a seat id is applied, an SEI arriving less than 500 ms after the last
        // accepted one is dropped. Example: last at 1000 ms and a new one at 1300 ms is dropped.
        if (System.currentTimeMillis() - lastSeiTime < 500L && !TextUtils.isEmpty(lastSeatId)) {
            LogUtil.debugWithTag("TeamPk", "onSeiData time limit");
            return;
        }
        List seiList = SeiHelper.parseHardDecodeSei(seiData);
        if (seiList != null && seiList.size() > 0) {

            // The first non-empty SEI after a reset is dropped, and its time is not recorded.
            if (skipFirstSei) {
                skipFirstSei = false;
                lastSeatId = null;
                return;
            }

            lastSeiTime = System.currentTimeMillis();
            SeiBean seiBean = (SeiBean) seiList.get(0);
            String seiClientData = seiBean.content;
            // Only the first SEI entry's content is used. The seats are parsed and applied only
            // when that content differs from the last applied one.
            if (!TextUtils.equals(lastSeatId, seiClientData)) {
                LogUtil.debugWithTag(TAG, "onSeiChange seat change\uff1a" + seiClientData);
                lastSeatId = seiClientData;
                onSeiChange(ClientSeiHelper.parseSeatInfos(seiClientData));
            }
        } else {
            LogUtil.debugWithTag(TAG, "onSeiData parse empty");
        }
    }

    /**
     * When the link channel is joined, the link views are cleared, the pull channels are left and
     * the player switch (value 1) is posted.
     */
    public void onJoinChannelSuccess2(String localUid, long elapsed) {
        LogUtil.debugWithTag(TAG, "onJoinChannelSuccess");
        linkContainer.clearAllLinkViews();
        LivingMediaSessionManager.getInstance().leaveAllChannel();
        NiMoMessageBus.getInstance().with("changePlayer", Integer.class).post(1);

        ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.viewer_connection_application_agreed);
    }

    /**
     * Prepares this fragment for another room without recreating it. It clears link state, the PK
     * tips view, the jump flags and every delayed task, so runnables from the previous room cannot
     * fire.
     */
    public void resetForNewRoom(RoomBean bean) {
        resetLinkState();
        removePkTipsView();
        roomBean = bean;
        if (bean != null) {
            roomId = bean.getId();
            anchorId = roomBean.getAnchorId();
            roomTypeList = roomBean.getRoomType();
            templateType = roomBean.getTemplateType();
        }
        fromDpLink = false;
        jumpFromSplashClick = false;
        offlineJumpType = 0;
        waitRoomListForAutoNextRoom = false;
        if (null != pollLinkStateTask) {
            removeTask(pollLinkStateTask);
        }
        if (null != refreshRunnable) {
            removeTask(refreshRunnable);
        }
        if (null != subtitleRunnable) {
            removeTask(subtitleRunnable);
        }
        if (null != privateRoomNoticeRunnable) {
            removeTask(privateRoomNoticeRunnable);
        }
        if (null != payViewerRunnable) {
            removeTask(payViewerRunnable);
        }
        setVideoGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
    }

    public void onSeiChange(List infos) {
        LogUtil.debugWithTag(TAG, "onSeiChange");
        // The list is applied through postTask, not directly from the SEI callback.
        postTask(() -> updateLinkUserList(infos));
    }

    @Override
    void onCameraStateChanged(boolean b) {

    }

    /**
     * Reacts to video-container size changes. It decides whether the video counts as landscape and
     * shows or hides the rotate button.
     */
    @Override
    public void onLayoutSizeChanged(int width, int height) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        // Ignored during a slide, which a negative direction marks.
        if (LivingRoomManager.getInstance().getSlideDirection() < 0) {
            return;
        }

        LogUtil.infoFormat(TAG, "onChangeSize width:%d height:%d", width, height);
        // While anchor link-mic is on or the viewer is in an audience link, the change is only
        // logged and the button and sensor are left as they are.
        if (null != showUserInfoViewModel && null != showUserInfoViewModel.linkMicListLiveData.getValue() && showUserInfoViewModel.linkMicListLiveData.getValue().iLinkMicType != 0) {
            LogUtil.infoFormat(TAG, "LinkMicType:%d", showUserInfoViewModel.linkMicListLiveData.getValue().iLinkMicType);
        } else if (AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() != 0) {
            LogUtil.infoFormat(TAG, "LinkMode:%d", AudienceLinkManager.Companion.getInstance().getAudienceLinkMode());
        } else {
            // Example: 1080x608 counts as landscape media, and 608x1080 hides the media view.
            mediaShowing = width > height;

            if (shortPlayShowing) {
                if (backgroundImageView != null) {
                    backgroundImageView.setVisibility(View.GONE);
                }
                SensorManager.getInstance().disableSensor();
                if (isLandscape) {
                    applyDisplayMode(false, false, false);
                }
            } else if (width > height) {
                // With the button already built it is only shown or hidden. In landscape screen
                // mode it is hidden; in portrait it shows when no slide is in progress.
                if (backgroundImageView != null && floatingLayoutParams != null) {
                    // 当处于横屏状态时
                    if (isLandscape) {
                        backgroundImageView.setVisibility(View.GONE);
                    } else {
                        if (LivingRoomManager.getInstance().getSlideDirection() == 0) {
                            backgroundImageView.setVisibility(View.VISIBLE);
                            postTask(() -> updateFloatingButtonMargin());
                        }
                    }
                } else {
                    // Built once and added to the activity content view, so it sits above the
                    // video view.
                    backgroundImageView = new ImageView(getContext());
                    backgroundImageView.setImageResource(R.drawable.ic_show_screen_rotate);

                    backgroundImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the button switches the display to landscape with the first
                            // two flags set.
                            applyDisplayMode(true, true, false);
                        }
                    });

                    floatingLayoutParams = new FrameLayout.LayoutParams(buttonSize, buttonSize);
                    floatingLayoutParams.gravity = Gravity.END | Gravity.TOP;
                    floatingLayoutParams.setMarginEnd(buttonMargin);

                    // A first margin from the current bottom. postTask below recomputes it after
                    // layout.
                    floatingLayoutParams.topMargin = linkContainer.getBottom() - buttonMargin - buttonSize;

                    // 将按钮添加到最外层的 Activity 布局中（确保它在 VideoView 之上）
                    if (getActivity() != null) {
                        ViewGroup decorView = (FrameLayout) getActivity().findViewById(android.R.id.content);
                        if (decorView != null) {
                            decorView.addView(backgroundImageView, floatingLayoutParams);
                        }
                    }

                    postTask(() -> updateFloatingButtonMargin());
                }
                // Landscape media turns the rotate sensor on, for both a new and an existing
                // button.
                enableLandSensor();
            } else {
                hideMediaView();
            }
        }


    }

    /**
     * Clears the container and binds the main and replay players to it again before a replay.
     */
    public void refreshRoomInfoForReplay() {
        videoContainer.reset();
        LivingMediaSessionManager.getInstance().getMainPlayer().attachTo(videoContainer);
        LivingMediaSessionManager.getInstance().getMainPlayer().setVideoSizeCallBack(videoContainer);
        bindVideoCallbacks();
    }

    public void rePullStreamWithBackGroundTimeOut() {
        LogUtil.info(TAG, "rePullStreamWithBackGroundTimeOut");
        // Restarts playback from the cached room info on the saved line.
        startPlayDefault();
    }

    @Override
    protected View getLoadingTargetView() {
        // No loading overlay target is used.
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // No presenter; data arrives through view models and events.
        return null;
    }

    /**
     * Reads the jump arguments, gets the activity-scoped view models, then binds the video before
     * the observers. The observers need both view models, and initData needs the attached
     * container.
     */
    @Override
    protected void initViews() {
        super.initViews();
        LogUtil.info(TAG, "initViewsAndEvents");
        Bundle arguments = getArguments();
        if (null != arguments) {
            downLink = arguments.getBoolean("down_link", false);
            fromDpLink = arguments.getBoolean("fromDpLink", false);
            jumpFromSplashClick = arguments.getBoolean("jumpFromSplashClick", false);
            offlineJumpType = arguments.getInt("offlineJumpType", 0);
        }

        payRoomViewModel = ViewModelProviders.of(getActivity()).get(PayRoomViewModel.class);
        subtitleViewModel = ViewModelProviders.of(getActivity()).get(LiveSubtitleViewModel.class);

        initVideoView();
        initData();//绑定视频view之后

        initListener();
        observeViewModels();
        bindMultiEvents();
    }

    /**
     * Only announces that the video size changed; the container handles its own layout.
     */
    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        NiMoMessageBus.getInstance().with("videoSizeChange", Boolean.class).setValue(true);

        LogUtil.infoFormat(TAG, "onVideoSize width:%d height:%d", videoWidth, videoHeight);
    }

    /**
     * Adds the link-mic, PK summary and charm observers, then registers this fragment for size,
     * SEI and PTS callbacks.
     */
    @Override
    protected void initListener() {
        super.initListener();

        showUserInfoViewModel.linkMicListLiveData.observe(this, new Observer<GetLinkMicListRsp>() {
            @Override
            public void onChanged(GetLinkMicListRsp mGetLinkMicListRsp) {
                if (!isAdded() || null == mGetLinkMicListRsp) {
                    return;
                }

                LogUtil.debugWithTag(TAG, "getLinkMicListRspLiveData iLinkMicType:" + mGetLinkMicListRsp.iLinkMicType);

                // Any link-mic type other than 0 hides the media view.
                if (mGetLinkMicListRsp.iLinkMicType != 0) {
                    hideMediaView();
                }

                LinkMicUserInfo anchorLinkMicUserInfo = null;

                // Team PK seat info and follow states are kept only for link type 6.
                if (mGetLinkMicListRsp.iLinkMicType != 6) {
                    teamPkHelper.setLinkMicPosInfo(null);
                    teamPkHelper.clearFollows();
                }

                // 嘉宾连麦（视频）
                if (mGetLinkMicListRsp.iLinkMicType == 3) {
                    // The anchor entry is found by uid. If several other users are present, the
                    // last one in the loop becomes the linked guest.
                    if (mGetLinkMicListRsp.tPosInfo != null && mGetLinkMicListRsp.tPosInfo.getMUserInfo() != null
                            && mGetLinkMicListRsp.tPosInfo.getMUserInfo().size() > 0) {
                        LinkMicUserInfo appState0LinkMicUserInfo = null;

                        for (LinkMicUserInfo mLinkMicUserinfo : mGetLinkMicListRsp.tPosInfo.getMUserInfo().values()) {
                            if (mLinkMicUserinfo.lUID == anchorId) {
                                anchorLinkMicUserInfo = mLinkMicUserinfo;
                            } else {
                                appState0LinkMicUserInfo = mLinkMicUserinfo;
                            }
                        }
                        AnchorLinkManager.getInstance().setLinkUsers(anchorLinkMicUserInfo, appState0LinkMicUserInfo);

                        // Room status becomes 1 unless it is already 2. The tips are shown and a
                        // PK summary is requested, which may change the status again.
                        if (AnchorLinkManager.getInstance().getRoomStatus() != 2) {
                            AnchorLinkManager.getInstance().setRoomStatus(1);
                        }
                        NiMoMessageBus.getInstance().with("showAnchorLinkStatus", Boolean.class).post(true);

                        roomInfoViewModel.fetchPkSummary(
                                anchorId);
                    } else {
                        NiMoMessageBus.getInstance().with("showAnchorLinkStatus", Boolean.class).post(false);
                    }
                } else if (mGetLinkMicListRsp.iLinkMicType == 5) {
                    // Audience link sets room status 4 and stores the audience info. Audience mode
                    // 3 moves the video to the top-end corner.
                    AnchorLinkManager.getInstance().setRoomStatus(4);
                    AudienceLinkManager.Companion.getInstance().setLinkMicInfo(mGetLinkMicListRsp.tAudienceInfo);
                    if (mGetLinkMicListRsp.tAudienceInfo != null) {
                        if (AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() == 3) {
                            setVideoGravity(Gravity.END | Gravity.TOP);
                        }
                        LogUtil.info("LivingShowMediaFragment", "getLinkMicListRspLiveData _kLINKMIC_AUDIENCE_NEW not null");
                        AudienceLinkManager.Companion.getInstance().setLinkMicUsers(mGetLinkMicListRsp.tAudienceInfo.mUserInfo);
                        if (null != linkContainer) {
                            linkContainer.rebindAllViews();
                        }
                        NiMoMessageBus.getInstance().with("messagebus_living_audience_link_getinfo_finished", Boolean.class).setValue(true);
                    }
                    // Any audience link mode other than 0 also loads the anchor's user info.
                    if (AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() != 0) {
                        loadAnchorUserInfo();
                    }
                } else if (mGetLinkMicListRsp.iLinkMicType == 6) {
                    // The team-PK "two" mode key makes type 6 behave like the type 3 guest link
                    // above. Any other mode is team PK.
                    if (TeamPkHelper.Companion.getTeamPkTwoKey().equals(mGetLinkMicListRsp.mpClientData.get(TeamPkHelper.Companion.getLinkModeKey()))) {
                        if (mGetLinkMicListRsp.tPosInfo != null && mGetLinkMicListRsp.tPosInfo.getMUserInfo() != null
                                && mGetLinkMicListRsp.tPosInfo.getMUserInfo().size() > 0) {
                            LinkMicUserInfo appState0LinkMicUserInfo = null;

                            for (LinkMicUserInfo mLinkMicUserinfo : mGetLinkMicListRsp.tPosInfo.getMUserInfo().values()) {
                                if (mLinkMicUserinfo.lUID == anchorId) {
                                    anchorLinkMicUserInfo = mLinkMicUserinfo;
                                } else {
                                    appState0LinkMicUserInfo = mLinkMicUserinfo;
                                }
                            }
                            AnchorLinkManager.getInstance().setLinkUsers(anchorLinkMicUserInfo, appState0LinkMicUserInfo);

                            if (AnchorLinkManager.getInstance().getRoomStatus() != 2) {
                                AnchorLinkManager.getInstance().setRoomStatus(1);
                            }
                            NiMoMessageBus.getInstance().with("showAnchorLinkStatus", Boolean.class).post(true);

                            roomInfoViewModel.fetchPkSummary(
                                    anchorId);
                        } else {
                            NiMoMessageBus.getInstance().with("showAnchorLinkStatus", Boolean.class).post(false);
                        }
                    } else {//团队pk
                        LogUtil.info("TeamPk", "getLinkMicList , getPkSummary");


                        // Team PK hides the tips, stores the seat info and refreshes the link user
                        // ids. Unless the status is already 5, it sets 6 and asks for the PK
                        // summary, which can raise it to 5.
                        NiMoMessageBus.getInstance().with("showAnchorLinkStatus", Boolean.class).post(false);
                        teamPkHelper.setLinkMicPosInfo(mGetLinkMicListRsp.tPosInfo);
                        refreshLinkUserIds(teamPkHelper.getLinkMicPosInfo());
                        if (AnchorLinkManager.getInstance().getRoomStatus() != 5) {
                            AnchorLinkManager.getInstance().setRoomStatus(6);
                            roomInfoViewModel.fetchPkSummary(anchorId);
                        }
                    }
                } else if (mGetLinkMicListRsp.iLinkMicType == 4) {
                    AnchorLinkManager.getInstance().setRoomStatus(3);
                } else {
                    // Leaving team PK (status 5 or 6) clears the link views before the status
                    // drops to 0.
                    if (AnchorLinkManager.getInstance().getRoomStatus() == 6
                            || AnchorLinkManager.getInstance().getRoomStatus() == 5) {
                        if (null != linkContainer) {
                            linkContainer.clearAllLinkViews();
                        }
                    }

                    AnchorLinkManager.getInstance().setRoomStatus(0);
                    NiMoMessageBus.getInstance().with("showAnchorLinkStatus", Boolean.class).post(false);
                }
            }
        });

        roomInfoViewModel.pkSummaryLiveData.observe(this, new Observer<PKSummaryRsp>() {
            @Override
            public void onChanged(PKSummaryRsp pkSummaryRsp) {
                // PK source type 3 puts the room in team PK status 5 and loads the team PK state.
                // Any other summary demotes status 5 to 6 and resets the helper.
                if (pkSummaryRsp == null) {
                    return;
                }
                if (pkSummaryRsp.pk != null && pkSummaryRsp.pk.iPKSourceType == 3) {
                    LogUtil.info("TeamPk", "getPkSummary success, is TeamPk");
                    AnchorLinkManager.getInstance().setRoomStatus(5);
                    teamPkHelper.setPkActive(pkSummaryRsp.isOver);
                    teamPkHelper.setTeamPkGifts(pkSummaryRsp.tTeamPKGift);
                    teamPkHelper.setPkMode(pkSummaryRsp.iTeamPKResult);

                    teamPkHelper.updateTeamPkInfo(pkSummaryRsp.tTeamPKPosInfo);
                    teamPkHelper.setLinkMicOn(false);
                    if (null != linkContainer) {
                        linkContainer.rebindAllViews();
                    }
                } else {
                    if (AnchorLinkManager.getInstance().getRoomStatus() == 5) {
                        AnchorLinkManager.getInstance().setRoomStatus(6);
                    }
                    teamPkHelper.reset();
                    LogUtil.info("TeamPk", "getPkSummary success, no TeamPk");
                    GiftAnchorPkHelper.INSTANCE.setPkTeams(pkSummaryRsp.tTeamPKPosInfo);
                }
            }
        });
        roomInfoViewModel.pkSummaryErrorLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                // Only network failures retry through the link-state poll; other errors are
                // ignored.
                if (throwable instanceof DataNetworkException) {
                    onPkSummaryNetworkError();
                }
            }
        });
        showUserInfoViewModel.charmValueLiveData.observe(this, new Observer<CharmValueRsq>() {
            @Override
            public void onChanged(CharmValueRsq mCharmValueRsq) {
                // Only responses for the current anchor update guest charm values. The container
                // refreshes when charm operations existed before or exist after, so one that just
                // disappeared is also cleared.
                if (mCharmValueRsq != null && mCharmValueRsq.lAnchorUid == anchorId) {
                    LogUtil.debugWithTag(TAG, "update CharmValue by response");

                    boolean isOldShow = AudienceLinkManager.Companion.getInstance().getCharmManager().hasOperations();
                    AudienceLinkManager.Companion.getInstance().getCharmManager().updateGuestCharmValues(mCharmValueRsq);
                    boolean isNewShow = AudienceLinkManager.Companion.getInstance().getCharmManager().hasOperations();
                    if (isOldShow || isNewShow) {
                        refreshLinkContainer();
                    }
                }
            }
        });
        // Registered here and removed in onDestroyView.
        videoContainer.setSizeChangeListener(this);
        LivingMediaSessionManager.getInstance().getMainPlayer().setSeiCallBack(this);
        LogUtil.info(TAG, "addPtsCallback");
        LivingMediaSessionManager.getInstance().getMainPlayer().setPtsCallBack(this);

        // Created only here, so the pay-room events and live-begin notices that post it need
        // initListener to have run; each use is null-checked.
        refreshRunnable = () -> refreshRoomInfo();
    }

    @Override
    protected void onAnchorGameResult(boolean isAnchor, int boxId, int winnerTeamId) {
        // Only a tips view that already exists plays the game result animation.
        if (pkTipsView != null) {
            pkTipsView.playAnimation(isAnchor, boxId, winnerTeamId);
        }
    }

    @Override
    protected void onHostGameResult(int boxId, int winnerTeamId) {
        // Created lazily, the anchor animation view then stays in the media container for later
        // results.
        if (null == anchorAnimView) {
            anchorAnimView = new NiMoAnchorAnimView(getContext());
            linkContainer.getMediaContainView().addView(anchorAnimView, -1, -1);
        }
        anchorAnimView.playTypedAnimation(boxId, winnerTeamId);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The container gets the new orientation, and the button margin is recomputed after the
        // new layout.
        if (videoContainer != null) {
            videoContainer.setLandscape(isLandscape);
        }
        postTask(() -> updateFloatingButtonMargin());
    }

    /**
     * Undoes the bindings of initViews and cancels every delayed task before the base class tears
     * down the view.
     */
    @Override
    public void onDestroyView() {
        hideMediaView();
        // Delayed work queued on the loader manager is removed too, not only the posted runnables.
        NiMoLoaderManager.getInstance().removeRunAsync(delayedTask);
        LivingMediaSessionManager.getInstance().getMainPlayer().detachContainer(videoContainer);
        LivingMediaSessionManager.getInstance().getMainPlayer().removeSeiCallBack(this);
        LogUtil.info(TAG, "removePtsCallback");
        LivingMediaSessionManager.getInstance().getMainPlayer().clearPtsCallBack();
        if (LivingMediaSessionManager.getInstance().getReplayPlayer() != null) {
            LivingMediaSessionManager.getInstance().getReplayPlayer().detachFromContainer(videoContainer);
        }
        if (null != pollLinkStateTask) {
            removeTask(pollLinkStateTask);
        }

        if (null != refreshRunnable) {
            removeTask(refreshRunnable);
        }
        if (null != subtitleRunnable) {
            removeTask(subtitleRunnable);
        }
        if (null != privateRoomNoticeRunnable) {
            removeTask(privateRoomNoticeRunnable);
        }
        if (null != payViewerRunnable) {
            removeTask(payViewerRunnable);
        }

        if (null != subtitleViewModel) {
            // Subtitle items queued for this room are dropped so they do not show in a later view.
            subtitleViewModel.getSubtitleItems().clear();
        }

        unsubscribeWsTopic();
        super.onDestroyView();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // The base class handles the event first. Nothing here runs once the fragment is detached.
        super.onEventComing(eventCenter);
        int code = eventCenter.getCode();
        if (!isAdded()) {
            return;
        }

        switch (code) {
            case 1016: // 网络改变时重新拉取房间信息
                refreshRoom(anchorId, 2, "show_network_refresh");
                break;
            case 1017:
                // Closes the room activity.
                getActivity().finish();
                break;
            case 1054:
                // Records the current room and binds the video view again.
                LivingRoomManager.getInstance().setCurrentRoom(roomId, anchorId);

                initVideoView();
                break;
            case 1056:
                // The auto-play flag is consumed once. Playback restarts only if nothing is
                // playing.
                if (LivingMediaSessionManager.getInstance().isAutoPlay()) {
                    LivingMediaSessionManager.getInstance().setAutoPlay(false);
                    if (!LivingMediaSessionManager.getInstance().isPlaying()) {
                        LivingMediaSessionManager.getInstance().leaveAllChannel();
                        startPlayDefault();
                    }
                }
                break;
            case 1082:
                LogUtil.info(TAG, "payroom change \uff1a" + code);
                // Removing the refresh and posting it again debounces bursts: events 2000 ms apart
                // trigger one pull each, while several within 2000 ms trigger one pull.
                payRoomChanged = true;

                if (refreshRunnable != null) {
                    removeTask(refreshRunnable);
                    postDelayedTask(refreshRunnable, 2000L);
                }
                break;
            case 1083:
                if (eventCenter.getData() instanceof CancelFreeEnterRoomNotice) {
                    CancelFreeEnterRoomNotice notice = (CancelFreeEnterRoomNotice) eventCenter.getData();
                    // Same debounce as 1082, but only for a notice about this room.
                    if (notice.tLiveInfo != null && notice.tLiveInfo.lRoomId == roomId) {
                        LogUtil.info(TAG, "payroom change \uff1a" + code);
                        payRoomChanged = true;

                        if (refreshRunnable != null) {
                            removeTask(refreshRunnable);
                            postDelayedTask(refreshRunnable, 2000L);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets up and joins the low-latency link channel for this room as the logged-in user, with
     * video enabled and agoraHandler receiving channel events.
     */
    protected void joinLink() {
        LogUtil.debugWithTag(TAG, "joinLink");
        HyAgoraProxy.getInstance().getConfig().setCurCodeRate(LinkConfig.timeoutMs);
        HyAgoraProxy.getInstance().getConfig().setVideoFPS(LinkConfig.maxSeats);

        HyAgoraProxy.getInstance().getHyLink().setPublisherConfig(AudienceLinkManager.Companion.getInstance().getStreamName(), HyAgoraProxy.getInstance().getConfig());
        HyAgoraProxy.getInstance().getHyLink().enableVideo(true);
        HyAgoraProxy.getInstance().getHyLink().addHandler(agoraHandler);
        HyAgoraProxy.getInstance().getHyLink().joinEx(roomId, UserMgr.getInstance().getUdbUserId(), 2, new HYInteractiveLiveProxy.OnCompletion() {
            @Override
            public void onCompletion() {
                LogUtil.debugWithTag(TAG, "joinEx onCompletion");
            }
        }, EMediaType.EMedia_LowLatency);
    }

    /**
     * Handles room stream notices on the main thread, via the greenrobot EventBus annotation.
     * Nothing happens once the fragment is detached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomStreamNotice event) {
        if (!isAdded() || event == null) {
            return;
        }
        switch (event.getType()) {
            case 6:
                LiveBeginNotice liveBeginNotice = (LiveBeginNotice) event.getData();

                if (liveBeginNotice != null && liveBeginNotice.getTLiveInfo() != null
                        && liveBeginNotice.getTLiveSet() != null) {
                    boolean sameRoomId = roomId == liveBeginNotice.getTLiveInfo().getLRoomId();
                    LogUtil.infoFormat(TAG, "LivingRoomStreamNotice.TYPE_ROOM_NEW sameRoomId:%b mRestartStream:%b", sameRoomId, restartStream);
                    // A live start for this room updates the template type. Templates 1 and 3
                    // reopen the room activity; others fetch pull info again after
                    // retryIntervalMs.
                    if (sameRoomId) {
                        int roomType = liveBeginNotice.getTLiveSet().getITemplateType();
                        templateType = roomType;
                        restartStream = true;
                        if (roomType != 1 && roomType != 3) {
                            LogUtil.infoFormat("LivingShowMediaFragment", "refreshRoom localAnchorId: %s businessType:%d", "" + anchorId, templateType);
                            postDelayedTask(refreshRunnable, retryIntervalMs);
                        } else {
                            refreshRoom(anchorId, roomType, "show_anchor_restart_live");
                        }
                    }
                }

                break;
            case 7:
                LogUtil.info(TAG, "LivingRoomStreamNotice.TYPE_PLAYCALLBACK_NOTICE:");
                NoticeVideoList playCallbackNotice = (NoticeVideoList) event.getData();
                // A replay notice for this room is played from a response built from just the room
                // id and the video list. startPlayVideo caches it as the current room info.
                if (playCallbackNotice.lRoomId == roomId) {
                    GetLiveRoomInfoRsp pullRoomInfoRsp = new GetLiveRoomInfoRsp();
                    pullRoomInfoRsp.lRoomId = roomId;
                    GetVideoListRsp videoList = new GetVideoListRsp();
                    videoList.setVVedioList(playCallbackNotice.getVVedioList());
                    videoList.setIVedoNums(playCallbackNotice.getIVedoNums());
                    pullRoomInfoRsp.setTVideoListRsp(videoList);
                    startPlayVideo(pullRoomInfoRsp, playCallbackNotice.iRecommendCode, false);
                }
                break;
            case 5:
                LiveEndNotice liveEndNotice = (LiveEndNotice) event.getData();
                if (null != liveEndNotice && null != liveEndNotice.getTLiveInfo()) {
                    long localRoomId = liveEndNotice.getTLiveInfo().getLRoomId();

                    // The punishment state is reset when the ended room is the one being tracked,
                    // even if it is not this room.
                    if (localRoomId == LivingPunishmentManager.Companion.getInstance().getCurrentId()) {
                        LivingPunishmentManager.Companion.getInstance().reset();
                    }

                    LogUtil.infoFormat(TAG, "LivingRoomStreamNotice.TYPE_ROOM_STOP roomId: %d", localRoomId);
                    if (roomId == localRoomId) {
                        dismissPayDialog();
                        restartStream = false;
                        NiMoLoaderManager.getInstance().removeRunAsync(leaveChannelTask);
                        // Any queued leave-channel task is removed, then it runs again after
                        // checkIntervalMs, so repeated end notices leave the channel once.
                        NiMoLoaderManager.getInstance().execute(leaveChannelTask, checkIntervalMs);//离开频道
                        // The stopped state is shown; the last argument is true only when this
                        // fragment is not hidden.
                        updateLivingStatus(LivingStatus.Live_Stopped, "0", !isHidden());

                        // Audience link, seat state and the socket subscription are all reset
                        // before the no-live status is set and the media view is hidden.
                        AudienceLinkManager.Companion.getInstance().releaseAll();
                        resetLinkState();
                        resetWsSubscription();

                        LivingRoomManager.getInstance().setLiveMode(-1);
                        LivingRoomManager.getInstance().setLiveStatus(LivingRoomStatus.NO_LIVE);

                        hideMediaView();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs link UI actions that the link fragments post, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkFragmentEvent(LinkFragmentEvent event) {
        int linkEventType = event.getCode();
        LogUtil.info(TAG, "onLinkFragmentEvent:" + linkEventType);

        switch (linkEventType) {
            case 101:
                // Starting a link needs a login. When the chat-room switch is off, link mode 7 is
                // blocked as well.
                if (!LivingRoomUtil.ensureLoggedIn(getContext(), "starshow", false, 4005)) {
                    return;
                }
                if (!AudienceLinkManager.Companion.getInstance().getChatRoomSwitch() && LinkConfig.mode == 7) {
                    return;
                }
                startLinkWithPermission(1000, null);
                break;
            case 105:
                requestFollowAnchor();
                break;
            case 108:
                addDialogFragmentSafely(new LinkWaitingDialogFragment(), "LinkWaitingDialogFragment");
                break;
            case 113:
                AudienceLinkManager.Companion.getInstance().cancelBeatHeart();
                // Joins the link channel only once per link session; the linkMixed flag blocks
                // repeats.
                if (AudienceLinkManager.Companion.getInstance().getLinkSession() != null && !AudienceLinkManager.Companion.getInstance().getLinkMixed()) {
                    AudienceLinkManager.Companion.getInstance().setLinkMixed(true);
                    joinLink();
                }
                break;
            case 114:
                LivingShowInviteLinkDialog inviteLinkDialog = LivingShowInviteLinkDialog.newInstance();
                LinkUser user = (LinkUser) event.getData();
                // The invite dialog opens only for an invite that comes from the current anchor.
                if (user.getUid() == LivingRoomManager.getInstance().getCurrentAnchorId()) {
                    inviteLinkDialog.setLinkUser(user);
                    addDialogFragmentSafely(inviteLinkDialog, "LivingShowInviteLinkDialog");
                    DataTrackerManager.getInstance().track("starshow_guestlive_ask_invite_show", null);
                }
                break;
            case 115:
                startLinkWithPermission(1002, (LinkUser) event.getData());
                break;
            case 116:
                startLinkWithPermission(1001, (LinkUser) event.getData());
                // Accepting starts the link and closes the waiting dialog.
                dismissFragmentByTag("LinkWaitingDialogFragment");
                break;
            case 117:
                dismissFragmentByTag("LivingShowInviteLinkDialog");
                break;
            default:
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged event) {
        if (event == null) {
            return;
        }

        if (event.status == LivingStatus.Live_Stopped) {
            LivingRoomManager.getInstance().setLiveMode(-1);
            hideMediaView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInEvent(LoginSuccessEvent event) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        if (AnchorLinkManager.getInstance().getRoomStatus() == 6 || AnchorLinkManager.getInstance().getRoomStatus() == 5) {
            if (teamPkHelper.getLinkMicPosInfo() == null) {
                return;
            }
            teamPkHelper.clearFollows();
            refreshLinkUserIds(teamPkHelper.getLinkMicPosInfo());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on a background thread. The queue is a CopyOnWriteArrayList, so onPtsReceived iterates
     * a snapshot while items are added here.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onTranslateEvent(StreamTranslateEvent event) {
        MpsTextDeliverNotice tData = event.getData();

        if (null != subtitleViewModel) {
            subtitleViewModel.getSubtitleItems().add(tData);
            // Timestamp type 0 uses the PTS interval and type 1 the SEI-DTS interval. Only these
            // two are logged.
            if (tData.eTsType == 0) {
                LogUtil.info(TAG, "onTranslateEvent pts:" + tData.tPtsInterval.lStartTs + "-" + tData.tPtsInterval.lEndTs);
            } else if (tData.eTsType == 1) {
                LogUtil.info(TAG, "onTranslateEvent sei_dts:" + tData.tSeiDtsInterval.lStartTs + "-" + tData.tSeiDtsInterval.lEndTs);
            }
        }
    }

    @Override
    public void onPtsReceived(long pts) {
        //回调次数太多，控制下判断次数
        if (pts >= lastPtsTs && pts - lastPtsTs < 300L) {
            return;
        }
        long seiDts = 0L;

        // SEI-DTS stays 0 without DTS info, so type-1 subtitles wait for a later tick.
        HYConstant.HyDtsInfo hyDtsInfo = LivingMediaSessionManager.getInstance().getMainPlayer().getDtsInfo();
        if (hyDtsInfo != null) {
            seiDts = hyDtsInfo.seiDts;
        }

        lastPtsTs = pts;

        if (subtitleViewModel != null && !subtitleViewModel.getSubtitleItems().isEmpty()) {
            CopyOnWriteArrayList<MpsTextDeliverNotice> list = subtitleViewModel.getSubtitleItems();

            for (MpsTextDeliverNotice tData : list) {
                // eTsType 时间戳类型， 0：pts 1: sei-dts
                if (tData.eTsType == 0) {
                    // The first subtitle whose interval holds the position is shown for its
                    // remaining time and removed, and the scan stops. Example: 5000-8000 at PTS
                    // 6000 shows for 2000.
                    if (tData.tPtsInterval.lStartTs <= pts && tData.tPtsInterval.lEndTs >= pts) {
                        emitStreamTranslateContent(tData.sContent, tData.tPtsInterval.lEndTs - pts);
                        list.remove(tData);
                        return;
                    } else if (tData.tPtsInterval.lEndTs < pts) {
                        LogUtil.debugWithTag(TAG, "find subtitle time pass, subtitleEndPts:" + tData.tPtsInterval.lEndTs + ",playerPts:" + pts);
                        list.remove(tData);
                    }
                } else if (tData.eTsType == 1 && seiDts > 0L) {
                    if (tData.tSeiDtsInterval.lStartTs <= seiDts && tData.tSeiDtsInterval.lEndTs >= seiDts) {
                        emitStreamTranslateContent(tData.sContent, tData.tSeiDtsInterval.lEndTs - seiDts);
                        list.remove(tData);
                        return;
                    } else if (tData.tSeiDtsInterval.lEndTs < seiDts) {
                        LogUtil.debugWithTag(TAG, "find subtitle time pass, subtitleEndSeiDts" + tData.tSeiDtsInterval.lEndTs + ",playerSeiDts:" + seiDts);
                        list.remove(tData);
                    }
                }
            }
        }
    }


    /**
     * Stores the ids and jump flags under the keys read by initViews and the base class.
     */
    public static LivingShowMediaFragment newInstance(long roomId, long anchorId, boolean downLink, boolean fromDpLink, boolean jumpFromSplashClick, int jumpType) {
        LivingShowMediaFragment fragment = new LivingShowMediaFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putBoolean("down_link", downLink);
        bundle.putBoolean("fromDpLink", fromDpLink);
        bundle.putBoolean("jumpFromSplashClick", jumpFromSplashClick);
        bundle.putInt("offlineJumpType", jumpType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The form LivingMediaManagerFragment uses: the room type list, float mode and template type
     * go under the keys that LivingShowBaseMediaFragment.initViews reads.
     */
    public static LivingShowMediaFragment newInstance(long roomId, long anchorId, long roomType, int ratioStrategy, boolean floating, int templateType) {
        LivingShowMediaFragment fragment = new LivingShowMediaFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putLong("room_type_list", roomType);
        bundle.putInt("ratioStrategy", ratioStrategy);
        bundle.putBoolean("float", floating);
        bundle.putInt("templateType", templateType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
