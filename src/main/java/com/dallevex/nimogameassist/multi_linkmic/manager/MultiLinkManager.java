/*
 * Runs multi-streamer link-mic for the local streamer as a process-wide singleton: start builds
 * the API client, the seat state controller, an event dispatcher and a session manager whose push
 * callbacks come back to this object. An outgoing invite creates a link session on demand, binds
 * its listeners and keeps the invitee in pendingUserInfos until the server's action result places
 * or drops it. An incoming invite creates the session from the inviter's session id, holds the
 * invite in inviterInfo and runs a 60-second progress timer until it is accepted, rejected,
 * cancelled or times out. Session callbacks update seats through the state controller, write
 * invite history through CacheUtils and report to UI listeners through the dispatcher. stop
 * releases the session and resets seats; destroy tears down every collaborator, so start must run
 * again before further use.
 */
package com.dallevex.nimogameassist.multi_linkmic.manager;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.duowan.NimoStreamer.LinkMicInviteConfRsp;
import com.duowan.NimoStreamer.LinkMicOnlineReq;
import com.duowan.NimoStreamer.LinkMicOnlineRsp;
import com.duowan.NimoStreamer.LinkMicSearchReq;
import com.duowan.NimoStreamer.LinkMicSearchRsp;
import com.duowan.NimoStreamer.LinkMicUserInfo;
import com.dallevex.link.bean.LinkInitParam;
import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.session.jce.RandomLinkMicMatch;
import com.dallevex.link.linklayout.LinkLayoutHelper;
import com.dallevex.link.linklayout.LinkLayoutParams;
import com.dallevex.link.mix.MixPolicyListener;
import com.dallevex.link.session.LinkSession;
import com.dallevex.link.session.LinkSessionListener;
import com.dallevex.link.session.LinkSessionMgr;
import com.dallevex.link.session.LinkSessionMgrListener;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.mint.common.utils.SystemUI;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.listener.ICloudStreamTaskResListener;
import com.dallevex.nimogameassist.agora.manager.MediaSDKManager;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.beauty.ICloudStreamTaskListener;
import com.dallevex.nimogameassist.beauty.NimoCameraMediaClient;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.definition.DefinitionInfo;
import com.dallevex.nimogameassist.core.definition.DefinitionManager;
import com.dallevex.nimogameassist.core.http.exception.TafException;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.NetworkUtil;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.manager.RoomModeManager;
import com.dallevex.nimogameassist.multi_linkmic.api.MultiLinkApi;
import com.dallevex.nimogameassist.multi_linkmic.api.MultiLinkCode;
import com.dallevex.nimogameassist.multi_linkmic.bean.IMultiLinkConst;
import com.dallevex.nimogameassist.multi_linkmic.bean.MultiLinkUserInfo;
import com.dallevex.nimogameassist.multi_linkmic.bean.SeatInfo;
import com.dallevex.nimogameassist.multi_linkmic.utils.CacheUtils;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.LanguageUtils;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimogameassist.websocket.config.api.TAFUserInfoApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 连麦管理类
 */
public class MultiLinkManager implements LinkSessionMgrListener, ICloudStreamTaskResListener, IMultiLinkConst {
    /**
     * Prefix passed to every KLog call in this class.
     */
    public static final String LOG_TAG = "MultiLinkManager ->";

    /**
     * Set by init from the parameter object's link mode and link limit values, then handed to the
     * session as the mix output width and height in buildInitParam.
     */
    private int surfaceWidth;
    private int surfaceHeight;

    /**
     * Created lazily by getInstance under a class-level lock.
     */
    private static MultiLinkManager instance;

    private Handler handler;

    private MultiLinkApi api;

    private NimoCameraMediaClient cameraClient;

    /**
     * The incoming invite being shown; non-null makes isLinking true and makes onInvite ignore
     * further invites. Changes go through setInviterInfo so listeners see them.
     */
    private MultiLinkUserInfo inviterInfo;

    /**
     * Fans state changes out to registered IMultiLinkEventListener objects; it is also attached to
     * stateController, so seat changes reach the same listeners.
     */
    private EventDispatcher eventDispatcher;

    /**
     * Subscription of the invite countdown, captured in onSubscribe; cancelInviteTimer disposes it
     * and sets it to null.
     */
    private Disposable timerDisposable;

    /**
     * Held weakly so this long-lived singleton does not keep a finished activity from being
     * collected.
     */
    private WeakReference<FragmentActivity> activityRef;

    /**
     * Cached result of isMeOwner; code that reads the field directly sees the value from the most
     * recent isMeOwner call.
     */
    private boolean isOwner;

    /**
     * Created on first addDisposable; destroy disposes it and sets it to null, so a later request
     * starts a new container.
     */
    private CompositeDisposable disposables;

    /**
     * Application resources read in init, used for toast strings.
     */
    private Resources resources;

    //MediaSDK 辅助类
    private SDKHelper sdkHelper;
    //链路业务层信息记录
    private MultiLinkStateController stateController;
    //链路控制服务
    private LinkSessionMgr sessionMgr;
    //当前链路信息 session
    private LinkSession linkSession;
    //已发出邀请、等待结果的用户，按 uid 记录
    private Map<Long, MultiLinkUserInfo> pendingUserInfos = new ConcurrentHashMap<>();

    //连麦相关弹框管理类
    private MultiLinkDialogManager dialogManager;

    /**
     * Double-checked creation. On first creation it also sets the shared layout top offset to the
     * status bar height plus 91dp in pixels, for example a 48px bar at density 2 gives 48 + 182 =
     * 230.
     */
    public static MultiLinkManager getInstance() {
        if (instance == null) {
            synchronized (MultiLinkManager.class) {
                if (instance == null) {
                    instance = new MultiLinkManager();
                    LinkLayoutHelper.topOffset = SystemUI.getStatusBarHeight()
                            + DensityUtil.dip2px(MintConfig.getInstance().getApplication(), 91);
                }
            }
        }
        return instance;
    }

    /**
     * Rejects a null parameter; the parameter's link mode and link limit become init's width and
     * height.
     */
    public void start(MulLinkParam mulLinkParam) {
        if (mulLinkParam == null) {
            throw new IllegalArgumentException("MulLinkParam is null");
        }
        init(mulLinkParam.getActivity(), mulLinkParam.getCameraClient(), mulLinkParam.getLinkMode(), mulLinkParam.getLinkLimit());
    }

    /**
     * Throws on a null activity or camera client, but zero sizes are only logged and init carries
     * on. The dispatcher must be attached after stateController exists, and the session manager's
     * listener must be this object before any push arrives, or onInvite would be missed.
     */
    private void init(FragmentActivity activity, NimoCameraMediaClient cameraMediaClient, int width, int height) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        if (cameraMediaClient == null) {
            throw new IllegalArgumentException("CameraMediaClient is null");
        }
        if (width == 0 || height == 0) {
            KLog.error(LOG_TAG, "surfaceWidth=" + width + ",surfaceHeight=" + height);
        }
        // Application-context resources do not depend on the activity, which is held only weakly.
        resources = App.getContext().getResources();
        // 获取媒体 SDK
        sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
        activityRef = new WeakReference<>(activity);
        // The dialog manager gets the weak reference, not the activity itself.
        dialogManager = new MultiLinkDialogManager(activityRef);
        api = new MultiLinkApi();
        api.init();
        stateController = new MultiLinkStateController();
        eventDispatcher = new EventDispatcher();
        stateController.attachDispatcher(eventDispatcher);

        surfaceWidth = width;
        surfaceHeight = height;
        this.cameraClient = cameraMediaClient;

        // The manager is bound to the logged-in user's id; registering its push listener lets
        // invites arrive before any session exists.
        sessionMgr = new LinkSessionMgr(UserMgr.getInstance().getUdbUserId());
        sessionMgr.registerPushListener();
        sessionMgr.setListener(this);

        // Registration turns on the @Subscribe handlers below, which open dialogs and send
        // invites.
        EventBusUtil.register(this);

        KLog.info(LOG_TAG, "init width= " + surfaceWidth + " height= " + surfaceHeight);
    }

    /**
     * Must run right after linkSession is assigned. It initialises the session with a media client
     * wrapping the camera client and the init parameters, and routes cloud stream task results to
     * onTaskResult while the camera client reports its tasks to sdkHelper; releaseSession clears
     * both hooks.
     */
    private void bindSessionListener() {
        linkSession.init(new AnchorLinkMediaClient(cameraClient), buildInitParam());
        sdkHelper.getListenerManager().setCloudStreamTaskResListener(this);
        cameraClient.setTaskListener(sdkHelper);

        // The mix's own preset layout and stream names are used; its render area goes to the
        // screen as the old session's layout change did.
        linkSession.setMixPolicyListener(new MixPolicyListener() {
            @Override
            public LinkLayoutParams getLayoutParams(List<LinkUser> userInfos, boolean isHorizontal) {
                return null;
            }

            @Override
            public String getOutputStreamName(List<LinkUser> requestParam, boolean horizonScreen) {
                return null;
            }

            @Override
            public String getMixStreamUrl(String sei) {
                return null;
            }

            // Volume and player events are not used by this class.
            @Override
            public void onAudioRenderVolume(long anchorUid, int volume) {
            }

            @Override
            public void onPlayEvent(long anchorUid, HYConstant.LivePlayerPlayEventType playEvent) {
            }

            @Override
            public void onMixRectChanged(Rect rect) {
                EventBusUtil.post(new EBMessage.ChangeRenderViewSize(rect));
            }
        });
        // Each callback below updates seats through stateController, and most also refresh the
        // loading state through notifyLoading(isLinking()).
        linkSession.setListener(new LinkSessionListener() {
            @Override
            public void onInviteAccepted(long uid, int opPos, Map<String, String> clientData, LinkUser linkUser) {
                // The isMeOwner call in this log line refreshes isOwner before the check below
                // reads it.
                KLog.info(LOG_TAG, "onReceiveInviteAccept uid=" + uid + " pos=" + opPos + " isMeOwner=" + isMeOwner());
                // Only the seat owner fills the seat and records the invitee, first in the recent
                // list and then in invitation history with linkStatus 0, the accepted code used
                // here (1 is rejected, 4 is timed out).
                if (isOwner) {
                    stateController.handleInviteAccept(opPos);
                    MultiLinkUserInfo userInfo = new MultiLinkUserInfo(linkUser);
                    CacheUtils.addRecentRecord(userInfo);

                    userInfo.linkStatus = 0;
                    userInfo.time = System.currentTimeMillis();
                    CacheUtils.addInvitationRecord(userInfo);
                }
                // No join toast when the user who joined is the local user.
                if (uid != UserMgr.getInstance().getUdbUserId()) {
                    ToastHelper.showShortText(String.format(resources.getString(R.string.br_multiplayer_connection_join), linkUser.getNickName()));
                }

                eventDispatcher.notifyLoading(isLinking());
            }

            @Override
            public void onInviteRejected(long inviterId, int pos, LinkUser user, String extra) {
                KLog.info(LOG_TAG, "onReceiveInviteReject uid=" + inviterId + " pos=" + pos + " isMeOwner=" + isMeOwner());
                // A reject is recorded only while the seat at pos still holds a user (uid not 0);
                // if the seat was already cleared, nothing is written or shown.
                if (isOwner && getSeat(pos).mLinkUserInfo.userInfo.getUid() != 0) {
                    stateController.handleInviteReject(pos);
                    MultiLinkUserInfo userInfo = new MultiLinkUserInfo(user);
                    userInfo.linkStatus = 1;
                    userInfo.time = System.currentTimeMillis();
                    CacheUtils.addInvitationRecord(userInfo);
                    ToastHelper.showShortText(String.format(resources.getString(R.string.br_multiplayer_connection_rejected_toast), user.getNickName()));
                }
            }

            @Override
            public void onInviteTimeout(long inviterId, int opPos, LinkUser user) {
                KLog.info(LOG_TAG, "onReceiveInviteTimeOut uid=" + inviterId + " pos=" + opPos + " isMeOwner=" + isMeOwner());
                // The owner clears the timed-out seat and logs linkStatus 4 in invitation history.
                if (isOwner) {
                    stateController.handleTimeout(opPos);

                    MultiLinkUserInfo userInfo = new MultiLinkUserInfo(user);
                    userInfo.linkStatus = 4;
                    userInfo.time = System.currentTimeMillis();
                    CacheUtils.addInvitationRecord(userInfo);

                    eventDispatcher.notifyLoading(isLinking());
                }

                //只有自己超时才去执行其他业务逻辑
                if (inviterId == UserMgr.getInstance().getUdbUserId()) {
                    setInviterInfo(null);
                    eventDispatcher.notifyLoading(isLinking());
                    //自己超时，取消等待倒计时
                    cancelInviteTimer();
                    stop();
                }
                // The pending invite entry for this uid is dropped whatever the local role.
                pendingUserInfos.remove(inviterId);
            }

            @Override
            public void onUserCancelLink(long uid, int opPos, LinkUser user) {
                KLog.info(LOG_TAG, "onReceiveCancelLink uid=" + uid + " pos=" + opPos + " isMeOwner=" + isMeOwner());
                // The seat is cleared for every role; only the owner refreshes loading first.
                stateController.handleCancelLink(opPos);
                ToastHelper.showShortText(String.format(resources.getString(R.string.br_multiplayer_connection_exit_success), user.getNickName()));
                if (isMeOwner()) {
                    eventDispatcher.notifyLoading(isLinking());
                }
                // When the local user left, the incoming invite and its countdown are cleared, but
                // the session is not stopped here.
                if (uid == UserMgr.getInstance().getUdbUserId()) {
                    setInviterInfo(null);
                    eventDispatcher.notifyLoading(isLinking());
                    cancelInviteTimer();
                }
            }

            @Override
            public void onInviteCanceled(String sessionId, long fromUid, int pos, LinkUser user) {
                KLog.info(LOG_TAG, "onReceiveCancelInvite fromUid=" + fromUid + " pos=" + pos + " isMeOwner=" + isMeOwner());
                // If the cancelled invite was addressed to the local user, the countdown is
                // stopped and the link torn down; otherwise only the owner frees the seat.
                if (user.getUid() == UserMgr.getInstance().getUdbUserId()) {
                    cancelInviteTimer();
                    stop();
                } else if (isMeOwner()) {
                    stateController.handleCancelLink(pos);
                    eventDispatcher.notifyLoading(isLinking());
                }
            }

            @Override
            public void onUserDisconnected(String sessionId, long fromUid, int pos, LinkUser user, boolean kickByServer) {
                KLog.info(LOG_TAG, "onReceiveKick fromUid=" + fromUid + " pos=" + pos + " isMeOwner=" + isMeOwner());

                // A seat at pos that holds the local user means this device was removed: it shows
                // a toast, reports the session id and stops. Any other case, including no seat at
                // pos, only clears that seat.
                SeatInfo currentSeat = stateController.getSeatByIndex(pos);
                if (currentSeat != null && currentSeat.mLinkUserInfo.userInfo.getUid() == UserMgr.getInstance().getUdbUserId()) {
                    ToastHelper.showShortText(resources.getString(R.string.br_multiplayer_connection_kicked));
                    stateController.notifyMessage(sessionId);
                    stop();
                } else {
                    stateController.handleKick(pos);
                }
            }

            @Override
            public void onHeartbeatTimeout(int pos, long userId, LinkUser linkUser) {
                // A missed heartbeat frees the seat of that position.
                stateController.handleHeartTimeout(pos);
            }

            @Override
            public void onLinkStop(String sessionId, boolean isSeatEmpty) {
                KLog.info(LOG_TAG, "onReceiveLinkSessionStop sessionId=" + sessionId + ",stopForSeatEmpty=" + isSeatEmpty);
                // isSeatEmpty true means the link ended because no seats were left, so the end
                // toast is skipped.
                if (!isSeatEmpty) {
                    ToastHelper.showShortText(resources.getString(R.string.br_multiplayer_connection_over));
                }
                stateController.notifyMessage(sessionId);
                stop();
            }

            @Override
            public void onLinkUsersChanged(List<LinkUser> users) {
                // After releaseSession sets linkSession to null, late user lists are ignored so
                // the reset seats stay empty.
                if (linkSession == null) {
                    return;
                }
                stateController.updateSeats(users);
            }

            // Client data, link options and correction events are not used by this class.
            @Override
            public void onClientDataUpdate(long uid, Map<String, String> clientData) {
            }

            @Override
            public void onLinkMicOptionUpdate(long uid, Map<String, String> clientData, Map<String, String> linkMicOption) {
            }

            @Override
            public void onCorrectJoinLink(long uid, int pos, Map<String, String> hostSeatClientData, LinkUser seatInfo) {
            }

            @Override
            public void onCorrectLeaveLink(String sessionId, long fromUid, int pos, LinkUser seatInfo, boolean kickByServer) {
            }

            @Override
            public void onActionResult(int operationType, Map<String, String> clientData, boolean isError, String msg, long uid) {
                KLog.info(LOG_TAG, "onActionResultCall action=" + operationType + " isError=" + isError + " msg=" + msg + " opUid=" + uid);
                // operationType values follow the labels on each case; codes not listed only reach
                // notifyCode at the end.
                switch (operationType) {
                    case 1: // 邀请
                        // On success the invitee recorded by inviteUser is placed at the seat it
                        // reserved. The entry is removed either way, and notifyTimer(isError, uid)
                        // reports the result to the UI, with true meaning the invite to uid
                        // failed, as inviteUser also sends.
                        if (!isError) {
                            MultiLinkUserInfo linkUserInfo = pendingUserInfos.get(uid);
                            stateController.handleInvite(linkUserInfo.pos, pendingUserInfos.get(uid));
                        }
                        pendingUserInfos.remove(uid);

                        eventDispatcher.notifyTimer(isError, uid);
                        eventDispatcher.notifyLoading(isLinking());
                        break;
                    case 5: // 取消邀请
                        if (!isError) {
                            ToastHelper.showShortText(resources.getString(R.string.br_multiplayer_connection_invite_canneled));
                        }
                        break;
                    case 2: // 接受邀请
                        // A failed accept resets the seats that acceptInvite filled early. The
                        // incoming invite is cleared in both cases, and notifyMicEnabled receives
                        // the error flag.
                        if (!isError) {
                            ToastHelper.showShortText(resources.getString(R.string.br_multiplayer_connection_join_myself));
                        } else {
                            stateController.initSeats();
                        }
                        setInviterInfo(null);
                        eventDispatcher.notifyLoading(isLinking());
                        eventDispatcher.notifyMicEnabled(isError);
                        break;
                    case 3: // 结束连麦
                        // Ending the link resets seats, clears any incoming invite and releases
                        // the session; notifyCameraEnabled receives the error flag.
                        stateController.initSeats();
                        setInviterInfo(null);
                        eventDispatcher.notifyLoading(isLinking());
                        eventDispatcher.notifyCameraEnabled(isError);
                        releaseSession();
                        break;
                    case 7: // 邀请超时
                        // Only a failed timeout action clears the pending entry and tells the UI
                        // that the invite to uid failed.
                        if (isError) {
                            eventDispatcher.notifyTimer(isError, uid);
                            eventDispatcher.notifyLoading(isLinking());
                            pendingUserInfos.remove(uid);
                        }
                        break;
                }

                // Every action result, success or error, is also passed on as a MultiLinkCode.
                eventDispatcher.notifyCode(new MultiLinkCode(msg, operationType, isError));
            }
        });
    }

    /**
     * Undoes bindSessionListener: detaches the session from the manager, drops the session
     * listener before dropping the session so no callback reaches a discarded one, and clears the
     * task hooks. The null checks let it run before any session exists and during destroy; the
     * casts pick the setter overload for a null argument.
     */
    private void releaseSession() {
        if (sessionMgr != null) {
            sessionMgr.removeLinkSession();
        }
        if (linkSession != null) {
            linkSession.setListener(null);
            linkSession = null;
        }
        if (cameraClient != null) {
            cameraClient.setTaskListener((ICloudStreamTaskListener) null);
        }
        if (sdkHelper != null && sdkHelper.getListenerManager() != null) {
            sdkHelper.getListenerManager().setCloudStreamTaskResListener((ICloudStreamTaskResListener) null);
        }
    }

    /**
     * The resolution comes from the configured show definition for the room's current orientation,
     * while the output size comes from the surface fields; landscape is the opposite of portrait.
     * The builder is finished with the local user id and access token.
     */
    private LinkInitParam buildInitParam() {
        boolean isPortraitLive = RoomModeManager.getInstance().isPortrait();
        DefinitionInfo definitionInfo = DefinitionManager.getInstance().getDefinition(String.valueOf(LiveConfigProperties.getShowDefinition()), isPortraitLive);
        return new LinkInitParam.Builder()
                .setStreamName(sdkHelper.getStreamName())
                .setMixStreamName(sdkHelper.getProxyInfo())
                .setVideoWidth(definitionInfo.getWidth())
                .setVideoHeight(definitionInfo.getHeight())
                .setBizId("nimo")
                .setAppId("nimolinkmic")
                .setLang(LanguageUtils.getLanguageId(App.getContext()))
                .setLandscape(!isPortraitLive)
                .setNickName(UserMgr.getInstance().getNickName())
                .setGuid(SystemUtil.getNsLaunchValue())
                .setUserAgent(SystemUtil.getReportChannel())
                .setOutputWidth(surfaceWidth)
                .setOutputHeight(surfaceHeight)
                .build(UserMgr.getInstance().getUdbUserId(), UserMgr.getInstance().getAccessToken());
    }

    /**
     * 请求在线主播列表
     */
    public void requestOnlineUsers(Consumer<LinkMicOnlineRsp> onSuccess, Consumer<MultiLinkCode> onError) {
        // The returned subscription is tracked so destroy can dispose it.
        addDisposable(api.requestOnline(onSuccess, onError));
    }

    /**
     * 请求主播的结果
     * 返回按钮的状态加载
     *
     * @param onSuccess 成功
     * @param onError   失败
     */
    public void loadOnlineUsers(Consumer<ArrayList<MultiLinkUserInfo>> onSuccess, Consumer<MultiLinkCode> onError) {
        // The request carries the local user; a non-zero iCode becomes a TafException handled by
        // api.handleError, and a success is converted by toUserInfos, which marks users already
        // seated.
        LinkMicOnlineReq req = new LinkMicOnlineReq();
        req.tUser = TAFUserInfoApi.getUserId();
        addDisposable(api.getService()
                .linkMicOnline(BaseConstant.WUP_BASE_URL, req)
                .flatMap(new Function<LinkMicOnlineRsp, ObservableSource<ArrayList<MultiLinkUserInfo>>>() {
                    @Override
                    public ObservableSource<ArrayList<MultiLinkUserInfo>> apply(LinkMicOnlineRsp linkMicOnlineRsp) throws Exception {
                        if (linkMicOnlineRsp.iCode != 0) {
                            return Observable.error(new TafException(linkMicOnlineRsp.sMessage, linkMicOnlineRsp.iCode));
                        }
                        return toUserInfos(linkMicOnlineRsp.vUsers);
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ArrayList<MultiLinkUserInfo>>() {
                    @Override
                    public void accept(ArrayList<MultiLinkUserInfo> userInfos) throws Exception {
                        onSuccess.accept(userInfos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        api.handleError(throwable, onError);
                    }
                }));
    }

    /**
     * 标记主播是否已被邀请
     */
    private Observable<ArrayList<MultiLinkUserInfo>> markInvited(final ArrayList<MultiLinkUserInfo> users) {
        // Runs on subscribe and sets inviteStatus to 1 on every given user whose uid matches any
        // seat's uid, changing the passed objects in place. A null or empty list emits an empty
        // list.
        return Observable.create(new ObservableOnSubscribe<ArrayList<MultiLinkUserInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<MultiLinkUserInfo>> e) throws Exception {
                ArrayList<MultiLinkUserInfo> result = new ArrayList<>();
                if (FP.isEmpty((Collection<?>) users)) {
                    e.onNext(result);
                    return;
                }
                for (MultiLinkUserInfo info : users) {
                    for (SeatInfo seatInfo : getSeats()) {
                        if (seatInfo.mLinkUserInfo.userInfo.getUid() == info.userInfo.getUid()) {
                            info.inviteStatus = 1;
                        }
                    }
                    result.add(info);
                }
                e.onNext(result);
            }
        });
    }

    /**
     * 转化数据层主播数据为业务主播数据
     */
    private Observable<ArrayList<MultiLinkUserInfo>> toUserInfos(final ArrayList<LinkMicUserInfo> rawUsers) {
        // Wraps each raw user in a MultiLinkUserInfo and sets inviteStatus to 1 when its lUID
        // matches any seat's uid, so people already on a seat show as invited. A null or empty
        // input emits an empty list.
        return Observable.create(new ObservableOnSubscribe<ArrayList<MultiLinkUserInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<MultiLinkUserInfo>> e) throws Exception {
                ArrayList<MultiLinkUserInfo> result = new ArrayList<>();
                if (FP.isEmpty((Collection<?>) rawUsers)) {
                    e.onNext(result);
                    return;
                }

                for (LinkMicUserInfo user : rawUsers) {
                    MultiLinkUserInfo multiLinkUserInfo = new MultiLinkUserInfo(user);
                    for (SeatInfo seatInfo : getSeats()) {
                        if (seatInfo.mLinkUserInfo.userInfo.getUid() == user.lUID) {
                            multiLinkUserInfo.inviteStatus = 1;
                        }
                    }
                    result.add(multiLinkUserInfo);
                }
                e.onNext(result);
            }
        });
    }

    /**
     * 请求主播的搜索结果
     *
     * @param criteria  搜索条件
     * @param onSuccess 成功
     * @param onError   失败
     */
    public void requestSearchUsers(String criteria, Consumer<LinkMicSearchRsp> onSuccess, Consumer<MultiLinkCode> onError) {
        // Delegates to the API; the subscription is tracked for destroy.
        addDisposable(api.requestSearch(criteria, onSuccess, onError));
    }

    public void searchUsers(String criteria, Consumer<ArrayList<MultiLinkUserInfo>> onSuccess, Consumer<MultiLinkCode> errorConsumer) {
        // Same pipeline as loadOnlineUsers but sends the keyword; a non-zero iCode becomes an
        // error for errorConsumer.
        LinkMicSearchReq req = new LinkMicSearchReq();
        req.tUser = TAFUserInfoApi.getUserId();
        req.sKeyword = criteria;
        addDisposable(api.getService()
                .linkMicSearch(BaseConstant.WUP_BASE_URL, req)
                .flatMap(new Function<LinkMicSearchRsp, ObservableSource<ArrayList<MultiLinkUserInfo>>>() {
                    @Override
                    public ObservableSource<ArrayList<MultiLinkUserInfo>> apply(LinkMicSearchRsp rsp) throws Exception {
                        if (rsp.iCode != 0) {
                            return Observable.error(new TafException(rsp.sMessage, rsp.iCode));
                        }
                        return toUserInfos(rsp.vUsers);
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ArrayList<MultiLinkUserInfo>>() {
                    @Override
                    public void accept(ArrayList<MultiLinkUserInfo> userInfos) throws Exception {
                        onSuccess.accept(userInfos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        api.handleError(throwable, errorConsumer);
                    }
                }));
    }

    /**
     * 按座位号请求邀请确认配置
     *
     * @param pos       座位号
     * @param onSuccess 成功
     * @param onError   失败
     */
    public void requestInviteConfirm(int pos, Consumer<LinkMicInviteConfRsp> onSuccess, Consumer<MultiLinkCode> onError) {
        // Delegates to the API with the seat number; the subscription is tracked for destroy.
        addDisposable(api.requestInviteConfirm(pos, onSuccess, onError));
    }

    /**
     * 请求邀请配置
     *
     * @param onSuccess 成功
     * @param onError   失败
     */
    public void requestInviteList(Consumer<LinkMicInviteConfRsp> onSuccess, Consumer<MultiLinkCode> onError) {
        // Delegates to the API; the subscription is tracked for destroy.
        addDisposable(api.requestInviteList(onSuccess, onError));
    }

    /**
     * 加载本地缓存，最近列表
     *
     * @param onSuccess 成功
     * @param onError   失败
     */
    public void loadCachedUsers(Consumer<ArrayList<MultiLinkUserInfo>> onSuccess,
                                Consumer<Throwable> onError) {
        // Reads the recent list from CacheUtils when subscribed and marks users already seated.
        // Errors go straight to onError, not through api.handleError as the network calls do.
        Disposable disposable = Observable
                .create(new ObservableOnSubscribe<ArrayList<MultiLinkUserInfo>>() {
                    @Override
                    public void subscribe(ObservableEmitter<ArrayList<MultiLinkUserInfo>> e) throws Exception {
                        e.onNext(CacheUtils.getRecentList());
                    }
                })
                .flatMap(new Function<ArrayList<MultiLinkUserInfo>, ObservableSource<ArrayList<MultiLinkUserInfo>>>() {
                    @Override
                    public ObservableSource<ArrayList<MultiLinkUserInfo>> apply(ArrayList<MultiLinkUserInfo> infos) throws Exception {
                        return markInvited(infos);
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ArrayList<MultiLinkUserInfo>>() {
                    @Override
                    public void accept(ArrayList<MultiLinkUserInfo> userInfos) throws Exception {
                        onSuccess.accept(userInfos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError.accept(throwable);
                    }
                });
        addDisposable(disposable);
    }

    /**
     * 邀请用户
     */
    public void inviteUser(MultiLinkUserInfo userInfo) {
        // No invite is sent while the media SDK reports an interaction as active or live;
        // notifyTimer(true, uid) tells the UI that this invite failed.
        if (sdkHelper.isInteractionActive() || sdkHelper.isInteractionLive()) {
            ToastHelper.showShortText(resources.getString(R.string.br_starshow_streamerlive_connecting_tip));
            eventDispatcher.notifyTimer(true, userInfo.userInfo.getUid());
            return;
        }

        // findEmptySeat counts from 1 and returns 0 when full, for example seat uids [123, 0, 456]
        // give 2, and [123, 456] give 0.
        int pos = findEmptySeat();
        if (pos < 1) {//        没有空座位了
            ToastHelper.showShortText(resources.getString(R.string.br_multiplayer_connection_upto4));
            eventDispatcher.notifyTimer(true, userInfo.userInfo.getUid());
        } else {
            // The reserved seat is kept on the user object, and the map entry lets onActionResult
            // place this user at that seat when the invite result arrives.
            userInfo.pos = pos;
            sendInvite(pos, userInfo.userInfo.getUid());
            pendingUserInfos.put(userInfo.userInfo.getUid(), userInfo);
        }
    }

    /**
     * The first outgoing invite creates a session at seat 0 and binds its listeners; later invites
     * reuse the same session.
     */
    private void sendInvite(int pos, long inviteUid) {
        if (linkSession == null) {
            // The session id comes with the server's answer to the first invite.
            linkSession = sessionMgr.createLinkSession("", 0);
            bindSessionListener();
        }
        KLog.info(LOG_TAG, "inviteUser, pos=" + pos + ",inviteUid=" + inviteUid);
        linkSession.inviteUser(pos, inviteUid);
    }

    /**
     * 取消邀请
     *
     * @param pos 座位号
     */
    public void cancelInvite(int pos) {
        // Without a session it only logs. The uid sent is the one held by the seat at pos.
        if (linkSession == null) {
            KLog.error(LOG_TAG, "cancelInviteUser, but mLinkSession is null");
            return;
        }
        SeatInfo seatInfo = stateController.getSeatByIndex(pos);
        linkSession.cancelInviteUser(pos, seatInfo.mLinkUserInfo.userInfo.getUid());
        KLog.info(LOG_TAG, "cancelInviteUser, pos=" + pos + ",uid=" + seatInfo.mLinkUserInfo.userInfo.getUid());
    }

    /**
     * 根据索引踢出连麦人员
     *
     * @param index 座位索引（从 1 开始）
     */
    public void kickUser(int index) {
        // Seats count from 1, as in findEmptySeat; the uid sent is the one held by that seat.
        if (linkSession == null) {
            KLog.error(LOG_TAG, "kickUsers, but mLinkSession is null");
            return;
        }
        SeatInfo seatInfo = stateController.getSeatByIndex(index);
        linkSession.kickUsers(index, seatInfo.mLinkUserInfo.userInfo.getUid());
        KLog.info(LOG_TAG, "kickUsers, pos=" + index + ",uid=" + seatInfo.mLinkUserInfo.userInfo.getUid()
                + ",nick=" + seatInfo.mLinkUserInfo.userInfo.getNickName());
    }

    /**
     * 接受连麦邀请
     *
     * @param pos       想要座位号
     * @param inviteUid 邀请者的主播udbId
     */
    public void acceptInvite(int pos, long inviteUid) {
        // Needs the incoming invite and the session that onInvite set up; otherwise it logs and
        // returns. Seats are filled before the server answers, and onActionResult resets them if
        // the accept fails.
        KLog.info(LOG_TAG, "acceptInvite, pos=" + pos + ",inviteUid=" + inviteUid);
        if (inviterInfo == null || linkSession == null) {
            KLog.error(LOG_TAG, "acceptInvite mInviterInfo or mLinkSession is null");
            return;
        }
        linkSession.acceptInvite();

        stateController.handleAccept(pos, inviteUid, inviterInfo);

        // The inviter goes to the recent list and to invited history with linkStatus 0;
        // inviterInfo stays set until the accept result clears it.
        CacheUtils.addRecentRecord(inviterInfo);

        inviterInfo.linkStatus = 0;
        inviterInfo.time = System.currentTimeMillis();
        CacheUtils.addInvitedRecord(inviterInfo);

        cancelInviteTimer();
    }

    /**
     * 拒绝连麦邀请
     *
     * @param inviteUid 邀请者的主播udbId
     * @param reason    拒绝原因
     */
    private void rejectInviteWithReason(long inviteUid, String reason) {
        // Needs the incoming invite and its session. The reject is logged in invited history with
        // linkStatus 1 and the countdown stops; inviterInfo itself is left as it is here.
        KLog.info(LOG_TAG, "rejectInvite ,inviteUid=" + inviteUid + ",reason=" + reason);
        if (inviterInfo == null || linkSession == null) {
            KLog.error(LOG_TAG, "rejectInvite mInviterInfo or mLinkSession is null");
            return;
        }
        linkSession.rejectInvite(reason);

        inviterInfo.linkStatus = 1;
        inviterInfo.time = System.currentTimeMillis();
        CacheUtils.addInvitedRecord(inviterInfo);

        cancelInviteTimer();
    }

    /**
     * 不带原因拒绝连麦邀请
     *
     * @param inviteUid 邀请者的主播udbId
     */
    public void rejectInvite(long inviteUid) {
        // Rejects with an empty reason.
        rejectInviteWithReason(inviteUid, "");
    }

    /**
     * 获取连麦位置信息
     */
    public ArrayList<SeatInfo> getSeats() {
        // The seat list is owned by stateController.
        return stateController.getSeatList();
    }

    /**
     * 我是不是座主，是的话权限操作連麦
     *
     * @return 是否是主人
     */
    public boolean isMeOwner() {
        // Compares the host seat's uid with the local user's id and caches the result in isOwner.
        isOwner = getOwnerSeat().mLinkUserInfo.userInfo.getUid() == UserMgr.getInstance().getUdbUserId();
        return isOwner;
    }

    /**
     * 获取主人连麦位置信息
     */
    public final SeatInfo getOwnerSeat() {
        return stateController.getHostSeat();
    }

    /**
     * 获取第几个连麦位置信息
     */
    public final synchronized SeatInfo getSeat(int index) {
        // Synchronized on this object, the same lock as findEmptySeat.
        return stateController.getSeatByIndex(index);
    }

    /**
     * 判断网络是否可用
     *
     * @return true网络可用 false网络不可用
     */
    private boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable(App.getContext());
    }

    /**
     * 当前链路流程界面UI展示
     * 任何连麦流程正在中
     */
    public boolean isLinking() {
        // True while a session is in link or an incoming invite is pending; this is the value sent
        // by every notifyLoading call.
        return isSessionActive() || inviterInfo != null;
    }

    /**
     * 是否连麦中
     */
    public boolean isSessionActive() {
        // False whenever no session exists, including after releaseSession.
        return linkSession != null && linkSession.isInLink();
    }

    /**
     * 返回第一个空座位号（从 1 开始），没有空座位则返回 0
     */
    private int findEmptySeat() {
        // Returns the 1-based position of the first seat whose uid is 0, scanning in list order.
        synchronized (this) {
            List<SeatInfo> seatInfos = getSeats();
            for (int i = 0; i < seatInfos.size(); i++) {
                if (seatInfos.get(i).mLinkUserInfo.userInfo.getUid() == 0L) {
                    return i + 1;
                }
            }
            return 0;
        }
    }

    /**
     * 设置邀请者信息并通知监听者
     *
     * @param info 邀请者信息，为 null 表示清除
     */
    private void setInviterInfo(MultiLinkUserInfo info) {
        // Every change is pushed to listeners, including each countdown tick, which passes the
        // same object again.
        inviterInfo = info;
        eventDispatcher.notifyUserInfo(inviterInfo);
    }

    /**
     * 关闭
     */
    public void stop() {
        // The session is released and the invite cleared before notifyLoading, so the loading
        // state reported here is false; a LinkMicSessionStop event is then posted on the bus.
        KLog.info(LOG_TAG, "stop");
        releaseSession();
        stateController.initSeats();
        cancelInviteTimer();
        setInviterInfo(null);
        eventDispatcher.notifyLoading(isLinking());
        EventBusUtil.post(new EBMessage.LinkMicSessionStop());
    }

    /**
     * 管理所有的rxjava
     *
     * @param disposable 需要统一释放的订阅
     */
    private void addDisposable(Disposable disposable) {
        // Creates the container on first use, including after destroy.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 添加事件监听器
     */
    public synchronized void addEventListener(IMultiLinkEventListener listener) {
        // Needs eventDispatcher, which exists only between init and destroy.
        eventDispatcher.addListener(listener);
    }

    /**
     * 移除事件监听器
     */
    public synchronized void removeEventListener(IMultiLinkEventListener listener) {
        eventDispatcher.removeListener(listener);
    }

    //------------------------------------回调------------------------------------------

    @Override
    public void onTaskResult(String taskId, int windowWidth, int windowHeight, Map<String, String> infos) {
        // Forwards cloud stream task results to the current session; results arriving without a
        // session are dropped.
        if (linkSession != null) {
            linkSession.onCloudStreamTaskRes(taskId, windowWidth, windowHeight, infos);
        }
    }

    /**
     * Random matching is not part of the streamer's multi-link.
     */
    @Override
    public void onRandomMatch(RandomLinkMicMatch randomLinkMicMatch) {
    }

    /**
     * The seat change that a join brings reaches the session's users callback.
     */
    @Override
    public void onJoinSuccess(LinkUser linkUser, int pos, Map<String, String> map) {
    }

    /**
     * 有人邀请我们连麦
     *
     * @param inviterInfo 邀请者
     * @param pos         邀请位置
     */
    @Override
    public synchronized void onInvite(LinkUser inviterInfo, int pos, Map<String, String> clientMap) {
        // Only one incoming invite is handled at a time; while inviterInfo is set, new invites
        // return here unhandled.
        KLog.debug(LOG_TAG, "onReceiveInvite fromUid=" + inviterInfo.getUid() + " nick=" + inviterInfo.getNickName());
        if (this.inviterInfo != null) {
            return;
        }

        if (linkSession == null) {
            KLog.info(LOG_TAG, "onReceiveInvite mLinkSession is null and init");
            // The invited user's session is the inviter's, at the offered seat.
            linkSession = sessionMgr.createLinkSession(inviterInfo.getSessionId(), pos);
            bindSessionListener();
        }
        KLog.info(LOG_TAG, "onReceiveInvite fromUid=" + inviterInfo.getUid() + ",nick=" + inviterInfo.getNickName() + ",opPos=" + pos);

        // Position, a progress of 0 and the session id are kept so acceptInvite and the countdown
        // can use them.
        this.inviterInfo = new MultiLinkUserInfo(inviterInfo);
        this.inviterInfo.pos = pos;
        this.inviterInfo.process = 0f;
        this.inviterInfo.sessionId = inviterInfo.getSessionId();
        KLog.info(LOG_TAG, "mSDKHelper.isLinkMic()=" + sdkHelper.isInteractionActive() + ",mSDKHelper.isWaitLinkMic()=" + sdkHelper.isInteractionLive());
        // While this device is already in an interaction the invite is rejected with a reason;
        // inviterInfo is assigned before the reject because rejectInviteWithReason needs it, and
        // cleared afterwards.
        if (sdkHelper.isInteractionActive() || sdkHelper.isInteractionLive()) {
            rejectInviteWithReason(inviterInfo.getUid(), resources.getString(R.string.br_starshow_streamerlive_connecting_tip));
            this.inviterInfo = null;
            return;
        }

        // The inviter becomes the host seat, the loading state is refreshed, a LinkMicInvite event
        // is posted for the UI and the countdown starts.
        stateController.updateHostInfo(this.inviterInfo);//通知触发链路，对方是主播状态
        eventDispatcher.notifyLoading(isLinking());//通知是否在连麦流程中

        EBMessage.LinkMicInvite invite = new EBMessage.LinkMicInvite(pos, this.inviterInfo);
        EventBusUtil.post(invite);

        startInviteTimer();
    }

    //----------------------------------点击操作界面弹框状态------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.InviteUserEvent inviteUserEvent) {
        // Invite requests posted on the bus are handled on the main thread through inviteUser.
        inviteUser(inviteUserEvent.mLinkMicUserInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.InviteUserSearchEvent inviteUserSearchEvent) {
        inviteUser(inviteUserSearchEvent.mLinkMicUserInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ShowAction event) {
        // The dialog handlers do nothing before init has created dialogManager.
        if (dialogManager != null) {
            dialogManager.showActionFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ShowRecord event) {
        // Switching screens dismisses the current dialog before showing the next one.
        if (dialogManager != null) {
            dialogManager.dismissInviteFragment();
        }
        if (dialogManager != null) {
            dialogManager.showRecordFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ShowSetting event) {
        if (dialogManager != null) {
            dialogManager.showSettingFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ShowInviteList event) {
        if (dialogManager != null) {
            dialogManager.showInviteForSeat(event.mSeatIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ShowSearch event) {
        if (dialogManager != null) {
            dialogManager.dismissInviteFragment();
        }

        if (dialogManager != null) {
            dialogManager.showSearchFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ShowSearchToInvite event) {
        if (dialogManager != null) {
            dialogManager.dismissSearchFragment();
        }

        if (dialogManager != null) {
            dialogManager.showInviteFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ShowInviteToAction event) {//邀请列表切换到操作断开连麦列表
        if (dialogManager != null) {
            dialogManager.dismissInviteFragment();
        }

        if (dialogManager != null) {
            dialogManager.showActionFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ShowSearchToAction event) {//搜索列表切换到操作断开连麦列表
        if (dialogManager != null) {
            dialogManager.dismissSearchFragment();
        }

        if (dialogManager != null) {
            dialogManager.showActionFragment();
        }
    }

    // 60 秒邀请倒计时，每秒更新一次进度
    private void startInviteTimer() {
        // intervalRange(1, 60, 0, 1s) emits 1 through 60, the first at once and then one per
        // second. Progress is floor(n / 60 * 100) / 100, for example n = 30 gives 0.5 and n = 60
        // gives 1.0, which sets isFinished on the last tick. The countdown does not reject the
        // invite by itself.
        Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        updateProgress(aLong);
                    }

                    private void updateProgress(Long aLong) {
                        int percent = (int) ((aLong * 1f / 60) * 100);
                        inviterInfo.process = percent * 1.0f / 100;
                        inviterInfo.isFinished = inviterInfo.process >= 1.0d;
                        setInviterInfo(inviterInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.error(LOG_TAG, e);
                    }

                    @Override
                    public void onComplete() {
                        KLog.debug(LOG_TAG, "onComplete");
                    }
                });
    }

    /**
     * Safe to call repeatedly, since the field is set to null after disposal.
     */
    private void cancelInviteTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * Cancels timers and requests, unregisters from the bus, releases the session and its manager,
     * and sets the dispatcher and state controller to null. The singleton survives, so start must
     * run again before any other call.
     */
    public void destroy() {
        cancelInviteTimer();
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }

        if (pendingUserInfos != null) {
            pendingUserInfos.clear();
        }

        EventBusUtil.unregister(this);

        if (api != null) {
            api.release();
        }
        releaseSession();

        cameraClient = null;

        if (sessionMgr != null) {
            sessionMgr.setListener(null);
            sessionMgr.release();
        }

        if (eventDispatcher != null) {
            eventDispatcher.release();
            eventDispatcher = null;
        }

        if (stateController != null) {
            stateController.reset();
            stateController = null;
        }

        if (dialogManager != null) {
            dialogManager.reset();
        }

        inviterInfo = null;

        sdkHelper = null;
        KLog.info(LOG_TAG, "destroy");
    }
}
