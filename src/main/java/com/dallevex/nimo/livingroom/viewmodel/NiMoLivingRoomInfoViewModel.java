/*
 * Backs the live-room screens. Each fetch method subscribes to a repository model's Observable and
 * writes the result into a public LiveData field, or null on failure. It then adds the
 * subscription to one CompositeDisposable that onCleared disposes. Swiping between rooms uses two
 * shared structures: roomList, a flat list whose entry 0 is the room opened first, and
 * roomLinkedList, which getNextRoomInfo grows lazily from roomList through the roomListIndex
 * cursor while currentNode marks the room on screen. The current room is published only through
 * publishCurrentRoom, which also pushes it to LivingRoomManager and the main player. Playback
 * progress comes from a time proxy gated by playbackStarted, a flag driven by player-state
 * messages observed from the constructor until onCleared.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.BaseEventAction;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.StreamPkgCache;
import com.dallevex.nimo.common.utils.DoubleLinkedList;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FromTypeEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingScheduleStatusEvent;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.utils.LivingPlayCallBackTimeProxy;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.messagebus.liveEvent.NiMoMuteLiveData;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingPlaybackBean;
import com.dallevex.nimo.repository.living_room.bean.ShowRoomPullBean;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomModel;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomViewModel;
import com.dallevex.nimo.repository.living_room.model.IRecordModel;
import com.dallevex.nimo.repository.living_room.model.IShowPkModel;
import com.dallevex.nimo.repository.living_room.model.impl.GetPullInfoModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.LivingOffLineRoomImpl;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomViewModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.LivingShowPkModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.RecordModelImpl;
import com.dallevex.nimo.repository.mine.model.ChatRulesShownDataHelper;
import com.dallevex.nimo.repository.mine.model.WatchHistoryDataHelper;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.share.model.ILivingRoomShareReportModel;
import com.dallevex.nimo.share.model.impl.LivingRoomShareReportModelImpl;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.userprivilegeteservant.UserBlockNotify;
import com.calnorel.wup.airraidbase.GetAirRaidEventRsp;
import com.calnorel.wup.nimo_buss.AggregateVideosView;
import com.calnorel.wup.nimo_buss.BookRsp;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.FollowStatusAndCount;
import com.calnorel.wup.nimo_buss.FollowStatusRsp;
import com.calnorel.wup.nimo_buss.GetShowRoomRecommendRsp;
import com.calnorel.wup.nimo_buss.LiveChannelDynamicVo;
import com.calnorel.wup.nimo_buss.LiveChannelStaticVo;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wupbean.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.MatchRecommendView;
import com.calnorel.wup.nimo_buss.NextLiveNoticeRsp;
import com.calnorel.wup.nimo_buss.OfflineAnchorAssociateRecommendWithEventRsp;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.calnorel.wup.nimo_buss.ScheduleView;
import com.calnorel.wup.nimo_buss.UserRecordSwitchRsp;
import com.calnorel.wup.nimobase.GetLiveRoomInfoReq;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.calnorel.wup.nimobase.GetMessageModeRsp;
import com.calnorel.wup.nimobase.GetVoteDataRsp;
import com.calnorel.wup.nimobase.QuickChatItem;
import com.calnorel.wup.nimobase.QuickChatRsp;
import com.calnorel.wup.pkbase.DoPKRidiculeRsp;
import com.calnorel.wup.pkbase.PKEraseItemNotify;
import com.calnorel.wup.pkbase.PKRidiculeItem;
import com.duowan.Nimo.PKSummaryRsp;
import com.calnorel.wup.questionnaireservant.SubmitQuestionnaireRsp;
import com.calnorel.wup.sendkiss.CloseKissRsp;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements the proxy's time listener so that playTimeProxy can call onTimeUpdate on this
 * ViewModel; the constructor registers it and onCleared removes it.
 */
public class NiMoLivingRoomInfoViewModel extends ViewModel implements LivingPlayCallBackTimeProxy.OnTimeUpdateListener {
    /**
     * Set by fetchLiveVideoList, and set to null when that request fails.
     */
    public final MutableLiveData<LiveVideoListView> videoListLiveData = new MutableLiveData<>();
    /**
     * Set only by fetchVideoListWithData, so its results never overwrite those in
     * videoListLiveData.
     */
    public final MutableLiveData<LiveVideoListView> videoListResult = new MutableLiveData<>();
    /**
     * Holds the DiceGameRsp from fetchDiceGame, or null after an error.
     */
    public final MutableLiveData diceGameLiveData = new MutableLiveData();
    /**
     * Set to the response only when it is non-null; an error sets null, so a null success leaves
     * the previous value in place.
     */
    public final MutableLiveData aggregateVideosLiveData = new MutableLiveData<>();
    /**
     * Holds the FingerGuessingGameRsp from fetchFingerGuessingGame, or null after an error.
     */
    public final MutableLiveData fingerGuessingLiveData = new MutableLiveData();
    /**
     * 单个视频的数据
     */
    public final MutableLiveData<LiveVideoView> videoViewLiveData = new MutableLiveData<>();
    /**
     * Filled by fetchPkSummary from the summary's erase-item fields, after each successful summary
     * that still belongs to the current anchor.
     */
    public final MutableLiveData<PKEraseItemNotify> pkEraseItemLiveData = new MutableLiveData<>();
    /**
     * 直播间列表数据
     */
    public final MutableLiveData<LiveRoomListView> liveRoomListLiveData = new MutableLiveData<>();
    /**
     * Holds the CloseKissRsp from fetchCloseKiss, or null after an error.
     */
    public final MutableLiveData<CloseKissRsp> closeKissLiveData = new MutableLiveData<>();
    /**
     * 直播间的问卷
     */
    public final NiMoMuteLiveData<SubmitQuestionnaireRsp> questionnaireLiveData = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<Boolean> secondaryMuteLiveData = new NiMoMuteLiveData<>();
    /**
     * Starts as FALSE; the constructor sets this value.
     */
    public final NiMoMuteLiveData<Boolean> loadingLiveData = new NiMoMuteLiveData<>();

    /**
     * Cursor into roomList: the number of entries already turned into linked-list nodes, which is
     * also the index of the next one to link. createNextRoomNode and createPrevRoomNode share it,
     * so each entry is linked once whichever way the user swipes.
     */
    private int roomListIndex = 0;
    /**
     * True until getNextRoomInfo finds at least one node in roomLinkedList; resetRoomList sets it
     * back so the next swipe starts through takeFirstRoom.
     */
    private boolean firstRoom = true;
    public HashSet<Long> roomIdSet = new HashSet<>();
    /**
     * Every subscription made here is added to this composite. onCleared disposes it; after that,
     * RxJava disposes any disposable added to it at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private final String TAG = "NiMoLivingRoomInfoViewModel";
    /**
     * The repository models whose Observables the fetch methods subscribe to; each field is
     * created once per ViewModel.
     */
    private GetPullInfoModelImpl pullInfoModel = new GetPullInfoModelImpl();
    private IShowPkModel showPkModel = new LivingShowPkModelImpl();
    private ILivingRoomShareReportModel shareReportModel = new LivingRoomShareReportModelImpl();
    private ILivingRoomViewModel livingRoomViewModel = new LivingRoomViewModelImpl();
    private LivingOffLineRoomImpl offlineRoomModel = new LivingOffLineRoomImpl();
    private ILivingRoomModel livingRoomModel = new LivingRoomModelImpl();
    private IRecordModel recordModel = new RecordModelImpl();
    /**
     * Receives BaseEventAction(3) when the non-auto-switch path of fetchRoomDetail fails or yields
     * no room.
     */
    private MutableLiveData eventActionLiveData = new MutableLiveData();

    /**
     * Written only by publishCurrentRoom, or cleared to null by resetRoomList; roomInfo points at
     * this same object.
     */
    public final MutableLiveData<RoomBean> currentRoomLiveData = new MutableLiveData<>();
    /**
     * The number of rooms the last recommendation load appended, or 0 when it appended none.
     * resetRoomList sets it to null.
     */
    public final MutableLiveData<Integer> roomCountLiveData = new MutableLiveData<>();
    /**
     * Receives pull-info results for the current room only. A failed request posts a bean that
     * carries the Throwable and a null response.
     */
    public final NiMoMuteLiveData<ShowRoomPullBean> pullInfoLiveData = new NiMoMuteLiveData<>();
    /**
     * Posts true or false once per 8-second window of quality samples; recordNetworkQuality
     * explains the rule.
     */
    public final MutableLiveData<Boolean> networkQualityLiveData = new MutableLiveData<>();
    /**
     * Created on the first call to recordNetworkQuality; each quality sample is pushed into it.
     */
    private PublishSubject bufferSubject;
    /**
     * Created once, alongside the subject. Because it is also added to disposables, onCleared ends
     * the buffering.
     */
    private DisposableObserver netQualityObserver;
    /**
     * Flat list of candidate rooms. Entry 0 is the room opened first, updateRoomAt keeps the
     * current room there, and fetchRoomRecommendList appends recommendations behind it.
     */
    public final List<RoomBean> roomList = new ArrayList<>();
    /**
     * Rooms the user has swiped through, in screen order, built from roomList entries. The swipe
     * code treats getNext returning the head, or getPrevious returning the tail, as having reached
     * the end of the linked rooms.
     */
    public final DoubleLinkedList<RoomBean> roomLinkedList = new DoubleLinkedList<>();
    /**
     * Direction of the last getNextRoomInfo call; removeRoom reads it to decide where currentNode
     * moves.
     */
    private boolean forward;
    /**
     * Node of the room on screen; null before the first room is taken and after resetRoomList.
     */
    private DoubleLinkedList.Node currentNode;
    /**
     * Scratch node for the neighbour that getNextRoomInfo is about to move to.
     */
    private DoubleLinkedList.Node tempNode;

    public final MutableLiveData roomAggregateVideosLiveData = new MutableLiveData<>();
    /**
     * Set only when the first entry of the response matches the anchor that was asked for; see
     * fetchFollowStatus.
     */
    public final MutableLiveData<FollowStatusAndCount> followStatusLiveData = new MutableLiveData<>();

    /**
     * Receives the full RoomBean built by fetchRoomDetail with isAutoSwitch true, or null when
     * that load fails.
     */
    public MutableLiveData<RoomBean> nextRoomLiveData = new MutableLiveData<>();

    public final MutableLiveData<PKSummaryRsp> pkSummaryLiveData = new MutableLiveData<>();

    /**
     * Holds the last PK summary error; a later successful summary resets it to null.
     */
    public final MutableLiveData<Throwable> pkSummaryErrorLiveData = new MutableLiveData<>();
    public final WatchHistoryDataHelper watchHistoryHelper = new WatchHistoryDataHelper();

    /**
     * A single instance, changed in place and posted again on every update, so observers always
     * get the same object.
     */
    public LivingPlaybackBean playbackBean = new LivingPlaybackBean();
    /**
     * Calls back onTimeUpdate on this ViewModel; setTimeProxyEnabled switches its timer on and
     * off.
     */
    private LivingPlayCallBackTimeProxy playTimeProxy = new LivingPlayCallBackTimeProxy(1000);
    /**
     * Gates onTimeUpdate. It is set true by a live or video start state, or by requestRoomPullInfo
     * for a scroll room that is already playing.
     */
    public boolean playbackStarted;
    /**
     * Posted by onTimeUpdate with forceUpdate false, and by updatePlaybackProgress with
     * forceUpdate true.
     */
    public final NiMoMuteLiveData<LivingPlaybackBean> playbackProgressLiveData = new NiMoMuteLiveData<>();
    public final MutableLiveData<NextLiveNoticeRsp> nextLiveNoticeLiveData = new MutableLiveData<>();
    /**
     * 1 when the notice has a positive timestamp, and 2 otherwise, including a null response or a
     * failed request.
     */
    public final MutableLiveData<Integer> nextLiveNoticeStatusLiveData = new MutableLiveData<>();
    public final MutableLiveData<ScheduleView> scheduleLiveData = new MutableLiveData<>();
    /**
     * Shared by queryBookStatus, bookLive and cancelBook; whichever response arrives last wins.
     */
    public final MutableLiveData<BookRsp> bookLiveData = new MutableLiveData<>();
    /**
     * The response's matchRecommendView field, or null when that field, the response or the
     * request is missing.
     */
    public final MutableLiveData<MatchRecommendView> matchRecommendLiveData = new MutableLiveData<>();
    /** The last close of the offline ad video, by room and anchor; read before the ad is shown again. */
    public final MutableLiveData<com.dallevex.nimo.entity.common.LivingRoomAdVideoStatus> adVideoStatusLiveData = new MutableLiveData<>();
    public final MutableLiveData<OfflineAnchorAssociateRecommendWithEventRsp> offlineRecommendLiveData = new MutableLiveData<>();
    /**
     * Set only for a response with iCode 0 and a non-null tEvent; errors leave the previous value.
     */
    public final MutableLiveData airRaidLiveData = new MutableLiveData<>();
    //投票
    public final MutableLiveData voteLiveData = new MutableLiveData<>();
    //是否支持开启录制
    public final MutableLiveData recordSwitchLiveData = new MutableLiveData(Boolean.TRUE);
    public final MutableLiveData screenshotLiveData = new MutableLiveData<>();
    public final MutableLiveData giftLiveData = new MutableLiveData();
    /**
     * The last watch-history report. It is also added to disposables, and cancelHistoryRecord can
     * cancel it on its own.
     */
    private Disposable historyDisposable;
    /**
     * clearLiveData resets it to null.
     */
    public final NiMoMuteLiveData<UserBlockNotify> standbyLiveData = new NiMoMuteLiveData<>();
    /**
     * TRUE while a show room should ask before it closes on back press; the room screen sets it
     * back to FALSE once the prompt is shown.
     */
    public final MutableLiveData<Boolean> showRoomClose = new MutableLiveData<>();
    /**
     * The room screens' name for the current room; the same LiveData.
     */
    public final MutableLiveData<RoomBean> roomInfo = currentRoomLiveData;
    /**
     * Set to true when a questionnaire notice for the current room arrives.
     */
    public final MutableLiveData<Boolean> questionnaireReceivedLiveData = new MutableLiveData<>();
    /**
     * Kept in a field so onCleared can remove the same instance; an observeForever observer has no
     * lifecycle to remove it.
     */
    private Observer livingStatusObserver;

    /**
     * Registers this object with the time proxy and subscribes, with no lifecycle owner, to
     * player-state changes. Those changes drive the proxy and the playbackStarted flag.
     */
    public NiMoLivingRoomInfoViewModel() {
        playTimeProxy.setOnTimeUpdateListener(this);
        loadingLiveData.setValue(Boolean.FALSE);
        livingStatusObserver = new Observer<LivingEvent.OnLivingStatusChanged>() {
            @Override
            public void onChanged(LivingEvent.OnLivingStatusChanged onLivingStatusChanged) {
                // Stopped and failure states send one player event code to the proxy, and start
                // states another after marking playback as started. Loading states send a third;
                // each event comes with a pooled bundle.
                if (onLivingStatusChanged != null) {
                    if (onLivingStatusChanged.status.equals(LivingStatus.Live_Stopped) || onLivingStatusChanged.status.equals(LivingStatus.GetLineFailed) || onLivingStatusChanged.status.equals(LivingStatus.Channel_Failed)) {
                        playTimeProxy.onPlayerEvent(-99016, NiMoBundlePool.obtain());
                    } else if (onLivingStatusChanged.status.equals(LivingStatus.Live_Start) || onLivingStatusChanged.status.equals(LivingStatus.Video_Start)) {
                        playbackStarted = true;
                        playTimeProxy.onPlayerEvent(-99011, NiMoBundlePool.obtain());
                    } else if (onLivingStatusChanged.status.equals(LivingStatus.Video_Loading) || onLivingStatusChanged.status.equals(LivingStatus.Video_Loading_Slow)) {
                        playTimeProxy.onPlayerEvent(-99010, NiMoBundlePool.obtain());
                    }
                }
            }
        };
        // observeForever keeps this ViewModel referenced by the message bus until onCleared calls
        // removeObserver.
        NiMoMessageBus.getInstance().getOrCreateObservable("living_player_state_change", LivingEvent.OnLivingStatusChanged.class).observeForever(livingStatusObserver);
    }

    public MutableLiveData getEventActionLiveData() {
        return eventActionLiveData;
    }

    /**
     * The error consumer is empty, so a failed request leaves airRaidLiveData unchanged.
     */
    public void fetchAirRaidEvent(long roomId) {
        Disposable disposable = livingRoomModel.getRoomAdmins(roomId).subscribe(new Consumer<GetAirRaidEventRsp>() {
            @Override
            public void accept(GetAirRaidEventRsp getAirRaidEventRsp) {
                if (null != getAirRaidEventRsp && getAirRaidEventRsp.iCode == 0 && getAirRaidEventRsp.tEvent != null) {
                    airRaidLiveData.setValue(getAirRaidEventRsp);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

            }
        });
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * 获取首次房间信息
     *
     * @param next 当前划屏方向，true为下一个，false为上一个
     * @return
     */
    private RoomBean takeFirstRoom(boolean next) {
        // Takes roomList[roomListIndex] as a node, appended at the end for a forward swipe or
        // inserted at the front otherwise, and moves the cursor on. For example, with
        // roomList=[A,B] and index 0, a forward call links A, the index becomes 1, A is marked as
        // the first room and currentNode becomes A. currentNode moves only when a room value comes
        // back.
        DoubleLinkedList.Node node =
                next ? createNextRoomNode() : createPrevRoomNode();
        RoomBean value = (RoomBean) roomLinkedList.getValue(node);
        if (null != value) {
            value.setFirstRoom(true);
            currentNode = node;
        }
        return value;
    }

    /**
     * Turns the chat message-mode response into LivingRoomManager properties, then posts the
     * resulting mode code as event 3006. The local named viewerCount holds that code.
     */
    private static void applyMessageMode(GetMessageModeRsp getMessageModeRsp) {
        LogUtil.info("dq-chat", "getMessageModeRsp=%s" + getMessageModeRsp);
        // The pending count is cleared first and set to iModeLimitValue only for switch 3, so no
        // other mode keeps a value from before.
        LivingRoomManager.getInstance().getPendingCountProperty().setPropertiesValue(0);
        // Example: iSlowModeTimeS=10 with iChatModeSwitch=0 gives 2. iChatModeSwitch=2 gives 3
        // whatever the slow mode, and it copies iModeLimitValue into the coin property. A null or
        // failed response posts 0 and leaves the other properties as they were.
        int viewerCount = 0;
        if (null != getMessageModeRsp && getMessageModeRsp.iCode == 0) {

            viewerCount = getMessageModeRsp.iSlowModeTimeS > 0 ? 2 : 0;
            if (getMessageModeRsp.iChatModeSwitch == 1) {
                viewerCount = 1;
            } else if (getMessageModeRsp.iChatModeSwitch == 2) {
                viewerCount = 3;
            } else if (getMessageModeRsp.iChatModeSwitch == 3) {
                LivingRoomManager.getInstance().getPendingCountProperty().setPropertiesValue(getMessageModeRsp.iModeLimitValue);
                viewerCount = 4;
            }

            LivingRoomManager.getInstance().getRankProperty().setPropertiesValue(getMessageModeRsp.iSlowModeTimeS);
            if (getMessageModeRsp.iChatModeSwitch == 2) {
                LivingRoomManager.getInstance().getCoinProperty().setPropertiesValue(Long.valueOf(getMessageModeRsp.iModeLimitValue));
            } else {
                LivingRoomManager.getInstance().getCoinProperty().setPropertiesValue(Long.valueOf(0));
            }
            LivingRoomManager.getInstance().getMainCountProperty().setPropertiesValue(getMessageModeRsp.iNoLimitRoom);
        }
        LivingRoomManager.getInstance().getViewerCountProperty().setPropertiesValue(viewerCount);
        EventBusManager.postIfHasSubscriber(new EventCenter<>(3006, viewerCount));
    }

    private void handleRecordSwitch(UserRecordSwitchRsp rsp) {
        // A null response counts as enabled; only an explicit switch value of 0 disables
        // recording.
        if (rsp != null && rsp.getUserRecordSwitch() == 0) {
            recordSwitchLiveData.postValue(false);
        } else {
            recordSwitchLiveData.postValue(true);
        }
    }

    /**
     * A failed lookup falls back to the default TRUE.
     */
    private void handleRecordSwitchError(Throwable throwable) {
        recordSwitchLiveData.postValue(true);
    }

    private void handleVideoListForAgg(LiveVideoListView rsp) {
        LogUtil.error(TAG, "videoListForAgg2 acept");
        // Only the first video of the list is kept; an empty or missing list clears the LiveData.
        if (null != rsp && rsp.liveVideoViewList != null && !rsp.liveVideoViewList.isEmpty()) {
            LiveVideoView value = rsp.liveVideoViewList.get(0);
            videoViewLiveData.setValue(value);
        } else {
            videoViewLiveData.setValue(null);
        }
    }

    private void handleVideoListForAggError(Throwable throwable) {
        videoViewLiveData.setValue(null);
        LogUtil.error(TAG, "videoListForAgg occur error:" + throwable);
    }

    private void handleNextLiveNotice(NextLiveNoticeRsp rsp) {
        if (null != rsp && rsp.nextLiveNoticeTimestamp > 0) {
            nextLiveNoticeStatusLiveData.setValue(1);
        } else {
            nextLiveNoticeStatusLiveData.setValue(2);
        }
    }

    /**
     * The request's result, or null on error, goes to fingerGuessingLiveData.
     */
    public void fetchFingerGuessingGame(long roomId) {
        LogUtil.debugWithTag(TAG, "fingerGuessingGame time:" + System.currentTimeMillis());
        Disposable fingerGuessingGameDisposable = livingRoomViewModel.clearRoomView(roomId).subscribe(new Consumer<FingerGuessingGameRsp>() {
            @Override
            public void accept(FingerGuessingGameRsp fingerGuessingGameRsp) {
                fingerGuessingLiveData.setValue(fingerGuessingGameRsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                fingerGuessingLiveData.setValue(null);
            }
        });
        disposables.add(fingerGuessingGameDisposable);
    }

    /**
     * The single place that changes the current room. It sets the LiveData, stores whether chat
     * rules show for the room (chatRuleStatus == 1) and pushes the bean to LivingRoomManager. For
     * a positive id it also syncs the main player's room context. roomBean must be non-null, and
     * setValue requires the main thread.
     */
    private void publishCurrentRoom(RoomBean roomBean) {
        currentRoomLiveData.setValue(roomBean);
        ChatRulesShownDataHelper.updateChatRulesShown(roomBean.id, roomBean.chatRuleStatus == 1);
        LivingRoomManager.getInstance().getHostRoomProperty().setPropertiesValue(roomBean, true);
        if (roomBean.getId() > 0) {
            LivingMediaSessionManager.getInstance().getMainPlayer().syncRoomContext(roomBean.getId(), "roomBean_update");
            LogUtil.infoFormat(TAG,
                    "sync mainPlayer roomId from roomBean roomId=%s anchorId=%s templateType=%s liveStreamStatus=%s",
                    roomBean.getId(), roomBean.getAnchorId(), roomBean.getTemplateType(), roomBean.getLiveStreamStatus());
        }
    }

    /**
     * Static helper so the anonymous subscriber in fetchRoomDetail can reach the private
     * onCurrentRoomChanged.
     */
    static void dispatchRoomBean(NiMoLivingRoomInfoViewModel NiMoLivingRoomInfoViewModel, RoomBean roomBean) {
        NiMoLivingRoomInfoViewModel.onCurrentRoomChanged(roomBean);
    }

    private void onCurrentRoomChanged(RoomBean roomBean) {
        // Drops detail that arrives for a room that is no longer current, such as after the user
        // moved on while the request was in flight.
        if (roomBean.getId() != LivingRoomManager.getInstance().getCurrentRoomId()) {
            return;
        }
        updateRoomAt(0, roomBean);
    }


    /**
     * Called here only with pos 0. If roomList is empty, the bean is appended and published.
     */
    private void updateRoomAt(int pos, RoomBean roomBean) {
        if (roomList.size() >= 1) {
            RoomBean temp = roomList.get(pos);
            // Entry pos already carries data when it has an anchor name or a country code. The
            // bean is then looked up by id and published. If found later in the list it is swapped
            // to the front, and if not found it is inserted at the front. For roomList=[A,B,C] and
            // an update for C's id, the list becomes [C,B,A], with the stored C object kept and
            // the new bean only published.
            if (!(CommonUtil.isEmptyString(temp.getAnchorName()) && CommonUtil.isEmptyString(temp.getAnchorCountryCode()))) {
                int index = -1;
                for (int i = 0; i < roomList.size(); i++) {
                    RoomBean item = roomList.get(i);
                    if (roomBean.getId() == item.getId()) {
                        index = i;
                        LogUtil.info(TAG, "roomBeanMutableLiveData 2");
                        publishCurrentRoom(roomBean);
                        break;
                    }
                }
                if (index > 0) {
                    Collections.swap(roomList, 0, index);
                }
                if (index < 0) {
                    roomList.add(0, roomBean);
                    LogUtil.info(TAG, "roomBeanMutableLiveData 3");
                    publishCurrentRoom(roomBean);
                }
            } else {
                // Entry pos is a placeholder with neither name nor country code. It is filled
                // field by field instead of replaced, so linked-list nodes that hold this same
                // object see the new data.
                RoomBean bean = roomList.get(pos);
                bean.setAnchorId(roomBean.getAnchorId());
                bean.setId(roomBean.getId());
                bean.setLiveId(roomBean.getLiveId());
                bean.setRoomType(roomBean.getRoomType());
                bean.setAnchorAnnouncement(roomBean.getAnchorAnnouncement());
                bean.setAnchorCountryCode(roomBean.getAnchorCountryCode());
                bean.setAvatarBoxUrl(roomBean.getAvatarBoxUrl());
                bean.setAnchorAvatarUrl(roomBean.getAnchorAvatarUrl());
                bean.setRoomScreenshots(roomBean.getRoomScreenshots());
                bean.setVoiceRoomScreenshots(roomBean.getVoiceRoomScreenshots());
                bean.setDynamicAvatarBoxUrl(roomBean.getDynamicAvatarBoxUrl());
                bean.setAnchorName(roomBean.getAnchorName());
                bean.setUserTitleData(roomBean.getUserTitleData());
                bean.setRoomSort(roomBean.getRoomSort());
                bean.setTemplateType(roomBean.getTemplateType());
                bean.setBusinessType(roomBean.getBusinessType());
                bean.setEndLiveTime(roomBean.getEndLiveTime());
                bean.setCoverStyle(roomBean.getCoverStyle());
                bean.setLcid(roomBean.getLcid());
                bean.setFollow(roomBean.isFollow());
                bean.setHot(roomBean.isHot());
                bean.setFanCount(roomBean.getFanCount());
                bean.setLiveStreamStatus(roomBean.getLiveStreamStatus());
                bean.setViewerNum(roomBean.getViewerNum());
                bean.setRoomTheme(roomBean.getRoomTheme());
                bean.setRoomTypeName(roomBean.getRoomTypeName());
                bean.setLcidText(roomBean.getLcidText());
                bean.setmStreamPkg(roomBean.getmStreamPkg());
                bean.setChatRuleStatus(roomBean.chatRuleStatus);
                bean.setChatRuleText(roomBean.chatRuleText);
                bean.setIsLiveHouse(roomBean.getIsLiveHouse());
                bean.setIsBlocked(roomBean.getIsBlocked());
                bean.setFullInfo(roomBean.isFullInfo());
                LogUtil.info(TAG, "roomBeanMutableLiveData");
                publishCurrentRoom(bean);
            }
        } else {
            roomList.add(roomBean);
            publishCurrentRoom(roomBean);
        }
    }

    /**
     * 加载直播平铺列表数据
     */
    public void fetchLiveRoomList(long toRoom, long anchorId) {
        Disposable offlineRoomDisposable = offlineRoomModel.getGameRoomRecommend2(toRoom, anchorId).subscribe(new Consumer<LiveRoomListView>() {
            @Override
            public void accept(LiveRoomListView getRoomListRsp) {
                liveRoomListLiveData.setValue(getRoomListRsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                liveRoomListLiveData.setValue(null);
            }
        });
        if (null != disposables) {
            disposables.add(offlineRoomDisposable);
        }
    }

    /**
     * Both LiveData are cleared together on a null response or a failure, so observers never see a
     * match recommendation from an earlier anchor.
     */
    public void fetchAssociateRecommend(long curAnchorId, long countryCode, long languageCode) {
        Disposable offlineRoomDisposable = livingRoomViewModel.getRoomViewDetail(curAnchorId, countryCode, languageCode)
                .subscribe(new Consumer<OfflineAnchorAssociateRecommendWithEventRsp>() {
                    @Override
                    public void accept(OfflineAnchorAssociateRecommendWithEventRsp offlineAnchorAssociateRecommendWithEventRsp) {
                        if (null != offlineAnchorAssociateRecommendWithEventRsp) {
                            if (offlineAnchorAssociateRecommendWithEventRsp.matchRecommendView != null) {
                                matchRecommendLiveData.setValue(offlineAnchorAssociateRecommendWithEventRsp.matchRecommendView);
                            } else {
                                matchRecommendLiveData.setValue(null);
                            }
                            offlineRecommendLiveData.setValue(offlineAnchorAssociateRecommendWithEventRsp);
                        } else {
                            offlineRecommendLiveData.setValue(null);
                            matchRecommendLiveData.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();

                        matchRecommendLiveData.setValue(null);
                        offlineRecommendLiveData.setValue(null);
                    }
                });
        disposables.add(offlineRoomDisposable);
    }

    public void fetchMessageMode(RoomBean roomBean) {
        // Resets the mode code before the request so the previous room's mode is not shown while
        // loading; it stays 0 when there is no valid room id.
        LivingRoomManager.getInstance().getViewerCountProperty().setPropertiesValue(0);
        long roomId = 0;
        if (roomBean != null) {
            // A null bean falls back to LivingRoomManager's current room id.
            roomId = roomBean.getId();
        } else {
            roomId = LivingRoomManager.getInstance().getCurrentRoomId();
        }
        if (roomId <= 0) {
            return;
        }
        Disposable disposable = livingRoomModel.subscribeLivingRoom(roomId,
                getMessageModeRsp -> {
                    applyMessageMode((GetMessageModeRsp) getMessageModeRsp);
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LivingRoomManager.getInstance().getViewerCountProperty().setPropertiesValue(0);
                        LivingRoomManager.getInstance().getPendingCountProperty().setPropertiesValue(0);
                        LivingRoomManager.getInstance().getRankProperty().setPropertiesValue(0);
                        LivingRoomManager.getInstance().getCoinProperty().setPropertiesValue(0L);
                    }
                });
        // subscribeLivingRoom may hand back null, hence the extra check before adding.
        if (null != disposable && disposables != null) {
            disposables.add(disposable);
        }
    }


    /**
     * 加载直播间的下一场直播信息
     *
     * @param roomId
     */
    public void fetchNextLiveNotice(long roomId) {
        Disposable nextLiveNoticeDisposable = livingRoomViewModel.getRoomViewCount(roomId).subscribe(
                new Consumer<NextLiveNoticeRsp>() {
                    @Override
                    public void accept(NextLiveNoticeRsp nextLiveNoticeRsp) {
                        nextLiveNoticeLiveData.setValue(nextLiveNoticeRsp);
                        dispatchNextLiveNotice(NiMoLivingRoomInfoViewModel.this, nextLiveNoticeRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        nextLiveNoticeLiveData.setValue(null);
                        dispatchNextLiveNotice(NiMoLivingRoomInfoViewModel.this, null);
                    }
                });
        disposables.add(nextLiveNoticeDisposable);
    }

    /**
     * Static helper so the anonymous consumers can reach the private handleNextLiveNotice.
     */
    static void dispatchNextLiveNotice(NiMoLivingRoomInfoViewModel livingRoomInfoViewModel, NextLiveNoticeRsp nextLiveNoticeRsp) {
        livingRoomInfoViewModel.handleNextLiveNotice(nextLiveNoticeRsp);
    }

    /**
     * Only the first FollowStatusAndCount is looked at. It is published only when its anchorId
     * equals the one requested, and a mismatch or null entry sets null. A null or empty response
     * leaves the LiveData unchanged.
     */
    public void fetchFollowStatus(long anchorId) {
        Disposable followStatusDisposable = livingRoomModel.getRoomTitle(anchorId).subscribe(new Consumer<FollowStatusRsp>() {
            public void accept(FollowStatusRsp followStatusRsp) {
                if (followStatusRsp != null && followStatusRsp.followStatusAndConts != null && !followStatusRsp.followStatusAndConts.isEmpty()) {
                    FollowStatusAndCount followStatusAndCount = followStatusRsp.followStatusAndConts.get(0);
                    if (followStatusAndCount != null) {
                        if (followStatusAndCount.anchorId == anchorId) {
                            LogUtil.info(TAG, "followStatusAndCount=" + followStatusAndCount);
                            followStatusLiveData.setValue(followStatusAndCount);
                            return;
                        }
                        LogUtil.warnFormat(TAG, "followStatusAndCount[%s] is not null, but anchorId=%s not found!", followStatusAndCount, anchorId);
                        followStatusLiveData.setValue(null);
                        return;
                    }
                    LogUtil.warn(TAG, "followStatusAndCount is not null");
                    followStatusLiveData.setValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) {
                LogUtil.info(TAG, "throwable");
                followStatusLiveData.setValue(null);
            }
        });
        if (disposables != null) {
            disposables.add(followStatusDisposable);
        }
    }

    /**
     * Pushes one quality sample. The subject and its observer are created on the first call only,
     * and later calls just feed the 8000 ms buffer. Each window is delivered as a list on the main
     * thread.
     */
    public void recordNetworkQuality(int quality) {

        if (bufferSubject == null) {
            bufferSubject = PublishSubject.create();
        }

        if (netQualityObserver == null) {
            netQualityObserver = new DisposableObserver<List<Integer>>() {
                @Override
                public void onNext(List<Integer> integers) {
                    int size = integers.size();
                    LogUtil.infoFormat(TAG, "calculateNetWorkQuality Size:%d", size);
                    // hasPush stays true only when every sample in the window is below 5. Any
                    // sample of 5 or more makes the window's average decide: [2,6,3] averages 3.67
                    // and posts true, while [6,7] averages 6.5 and posts false.
                    boolean hasPush = true;
                    double qualityAdded = 0;
                    for (Integer quality : integers) {
                        if (quality >= 5) {
                            hasPush = false;
                        }
                        qualityAdded += quality;
                    }

                    // The divisor guard keeps an empty window from producing NaN; an empty window
                    // has hasPush true and posts true anyway.
                    qualityAdded /= (integers.size() > 0 ? integers.size() : 1);
                    if (!hasPush) {
                        if (qualityAdded < 5) {
                            networkQualityLiveData.setValue(true);
                        } else {
                            networkQualityLiveData.setValue(false);
                        }
                    } else {
                        networkQualityLiveData.setValue(true);
                    }
                }

                @Override
                public void onComplete() {
                    LogUtil.info(TAG, "onComplete");
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.infoFormat(TAG, "onError:%s", e != null ? e.getMessage() : "unKnown");
                }
            };
            bufferSubject.buffer(8000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(netQualityObserver);
            disposables.add(netQualityObserver);
        }

        bufferSubject.onNext(quality);
    }


    /**
     * Sets videoListLiveData to the response, or to null after an error.
     */
    public void fetchLiveVideoList(long roomId, int streamerType, ArrayList tabList) {
        Disposable videoListDisposable = livingRoomModel.updateRoomTags(roomId, streamerType, tabList)
                .subscribe(new Consumer<LiveVideoListView>() {
                    @Override
                    public void accept(LiveVideoListView liveVideoListView) {
                        videoListLiveData.setValue(liveVideoListView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        videoListLiveData.setValue(null);
                    }
                });
        disposables.add(videoListDisposable);
    }

    /**
     * Sets videoListResult to the response, or to null after an error.
     */
    public void fetchVideoListWithData(long lid1, int lid2, int vid, byte[] byteString) {
        Disposable videoListDisposable = livingRoomModel.uploadRoomCover(lid1, lid2, vid, byteString)
                .subscribe(new Consumer<LiveVideoListView>() {
                    @Override
                    public void accept(LiveVideoListView liveVideoListView) {
                        videoListResult.setValue(liveVideoListView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        videoListResult.setValue(null);
                    }
                });
        disposables.add(videoListDisposable);
    }

    /**
     * Defaults to the auto-switch path, which delivers through nextRoomLiveData.
     */
    public void fetchRoomDetail(long roomId, long anchorId) {
        fetchRoomDetail(roomId, anchorId, true);
    }

    public void fetchRoomDetail(long roomId, long anchorId, boolean isAutoSwitch) {
        // zip pairs the first emission of the two requests, dynamic then static, and fails as a
        // whole when either fails. The BiFunction merges them into one RoomBean marked as full
        // info.
        Disposable roomDetailDisposable = Observable.zip(
                livingRoomModel.getRoomMemberInfo(roomId, anchorId),
                livingRoomModel.getRoomFollowStatus(roomId, anchorId),
                new BiFunction<LiveChannelDynamicVo, LiveChannelStaticVo, RoomBean>() {
                    @Override
                    public RoomBean apply(LiveChannelDynamicVo liveChannelDynamicVo, LiveChannelStaticVo liveChannelStaticVo) {
                        RoomBean roomBean = new RoomBean();
                        roomBean.mStreamPkg = liveChannelDynamicVo.mStreamPkg;
                        roomBean.viewerNum = liveChannelDynamicVo.viewerNum;
                        roomBean.fanCount = liveChannelDynamicVo.fanCount;
                        roomBean.follow = liveChannelDynamicVo.isFollow;
                        roomBean.isLottery = liveChannelDynamicVo.isLottery;
                        roomBean.microPKStatus = liveChannelDynamicVo.microPKStatus;
                        roomBean.isGuessing = liveChannelDynamicVo.isGuessing;

                        roomBean.normalMultiRoomList = liveChannelStaticVo.normalMultiRoomList;
                        roomBean.roomTheme = liveChannelStaticVo.roomTheme;
                        roomBean.roomType = liveChannelStaticVo.roomType;
                        roomBean.roomTypeName = liveChannelStaticVo.roomTypeName;
                        roomBean.roomSort = liveChannelStaticVo.roomSort;
                        roomBean.eventId = liveChannelStaticVo.eventId;
                        roomBean.subRoomSort = liveChannelStaticVo.subRoomSort;
                        roomBean.businessType = liveChannelStaticVo.businessType;
                        roomBean.templateType = liveChannelStaticVo.templateType;
                        roomBean.anchorName = liveChannelStaticVo.anchorName;

                        // userTitleData is copied only when present, so the RoomBean default is
                        // kept otherwise.
                        if (null != liveChannelDynamicVo.userTitleData) {
                            roomBean.userTitleData = liveChannelDynamicVo.userTitleData;
                        }

                        roomBean.anchorAvatarUrl = liveChannelStaticVo.anchorAvatarUrl;
                        roomBean.avatarBoxUrl = liveChannelStaticVo.avatarBoxUrl;
                        roomBean.dynamicAvatarBoxUrl = liveChannelStaticVo.dynamicAvatarBoxUrl;
                        roomBean.authenticatedAnchor = liveChannelStaticVo.authenticatedAnchor;
                        roomBean.anchorAnnouncement = liveChannelStaticVo.anchorAnnouncement;
                        roomBean.anchorCountryCode = liveChannelStaticVo.anchorCountryCode;
                        roomBean.anchorId = liveChannelStaticVo.anchorId;

                        roomBean.id = liveChannelStaticVo.channelId;
                        roomBean.liveId = liveChannelStaticVo.liveId;
                        roomBean.userId = liveChannelStaticVo.userNimoId;

                        roomBean.lcidText = liveChannelStaticVo.lcidText;
                        // lcid arrives as a number and RoomBean stores it as text.
                        roomBean.lcid = String.valueOf(liveChannelStaticVo.lcid);
                        roomBean.endLiveTime = liveChannelStaticVo.endLiveTime;

                        roomBean.createdTime = liveChannelStaticVo.createdTime;
                        roomBean.updatedTime = liveChannelStaticVo.updatedTime;

                        roomBean.liveStreamStatus = liveChannelStaticVo.liveStreamStatus;
                        roomBean.chatRuleStatus = liveChannelStaticVo.chatRuleStatus;
                        roomBean.chatRuleText = liveChannelStaticVo.chatRuleText;
                        roomBean.isLiveHouse = liveChannelStaticVo.isLiveHouse;
                        roomBean.isBlocked = liveChannelStaticVo.blockCurrentUser;

                        // The stream package is cached by room id only when both are usable.
                        if (roomBean.getId() > 0 && !TextUtils.isEmpty(roomBean.getmStreamPkg())) {
                            StreamPkgCache.Companion.getInstance().cacheStreamPkg(roomBean.getId(), roomBean.getmStreamPkg());
                        }

                        ArrayList<HomeRoomScreenShotBean> screenShotsArray = new ArrayList<>();
                        // 依次取静态房间截图、秀场截图、动态房间截图中第一组非空的
                        if (liveChannelStaticVo.roomScreenshots != null && liveChannelStaticVo.roomScreenshots.size() > 0) {
                            for (int i = 0; i < liveChannelStaticVo.roomScreenshots.size(); i++) {
                                RoomScreenshotsView roomScreenshotsView = liveChannelStaticVo.roomScreenshots.get(i);
                                HomeRoomScreenShotBean roomScreenShotBean = new HomeRoomScreenShotBean();
                                roomScreenShotBean.setKey(roomScreenshotsView.screenshotKey);
                                roomScreenShotBean.setUrl(roomScreenshotsView.url);
                                screenShotsArray.add(roomScreenShotBean);
                            }
                        } else if (liveChannelStaticVo.showScreenshots != null && liveChannelStaticVo.showScreenshots.size() > 0) {
                            for (int i = 0; i < liveChannelStaticVo.showScreenshots.size(); i++) {
                                RoomScreenshotsView roomScreenshotsView = liveChannelStaticVo.showScreenshots.get(i);
                                HomeRoomScreenShotBean roomScreenShotBean = new HomeRoomScreenShotBean();
                                roomScreenShotBean.setKey(roomScreenshotsView.screenshotKey);
                                roomScreenShotBean.setUrl(roomScreenshotsView.url);
                                screenShotsArray.add(roomScreenShotBean);
                            }

                        } else if (liveChannelDynamicVo.roomScreenshots != null && liveChannelDynamicVo.roomScreenshots.size() > 0) {
                            for (int i = 0; i < liveChannelDynamicVo.roomScreenshots.size(); i++) {
                                RoomScreenshotsView roomScreenshotsView = liveChannelDynamicVo.roomScreenshots.get(i);
                                HomeRoomScreenShotBean roomScreenShotBean = new HomeRoomScreenShotBean();
                                roomScreenShotBean.setKey(roomScreenshotsView.screenshotKey);
                                roomScreenShotBean.setUrl(roomScreenshotsView.url);
                                screenShotsArray.add(roomScreenShotBean);
                            }
                        }

                        roomBean.roomScreenshots = screenShotsArray;

                        // Voice screenshots come only from the static data; the list is left empty
                        // when there are none.
                        ArrayList<HomeRoomScreenShotBean> voiceRoomArray = new ArrayList<>();
                        if (liveChannelStaticVo.voiceScreenshots != null && liveChannelStaticVo.voiceScreenshots.size() > 0) {
                            for (int i = 0; i < liveChannelStaticVo.voiceScreenshots.size(); i++) {
                                RoomScreenshotsView roomScreenshotsView = liveChannelStaticVo.voiceScreenshots.get(i);
                                HomeRoomScreenShotBean roomScreenShotBean = new HomeRoomScreenShotBean();
                                roomScreenShotBean.setKey(roomScreenshotsView.screenshotKey);
                                roomScreenShotBean.setUrl(roomScreenshotsView.url);
                                voiceRoomArray.add(roomScreenShotBean);
                            }
                        }

                        roomBean.setVoiceRoomScreenshots(voiceRoomArray);
                        //单独增加信息全备标记。
                        roomBean.setFullInfo(true);
                        return roomBean;

                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RoomBean>() {
            public void accept(RoomBean roomBean) {
                // Auto-switch results go straight to nextRoomLiveData. Otherwise the bean updates
                // the current room through dispatchRoomBean, which ignores it unless it is still
                // the current room, and a null bean raises event action 3.
                if (isAutoSwitch) {
                    nextRoomLiveData.setValue(roomBean);
                } else {
                    if (null == roomBean) {
                        eventActionLiveDataOf(NiMoLivingRoomInfoViewModel.this).setValue(new BaseEventAction(3));
                    } else {
                        dispatchRoomBean(NiMoLivingRoomInfoViewModel.this, roomBean);
                    }

                }
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) {
                if (isAutoSwitch) {
                    nextRoomLiveData.setValue(null);
                } else {
                    eventActionLiveDataOf(NiMoLivingRoomInfoViewModel.this).setValue(new BaseEventAction(3));
                }
            }
        });
        if (disposables != null) {
            disposables.add(roomDetailDisposable);
        }
    }

    /**
     * Static accessor for eventActionLiveData used from the anonymous subscribers above.
     */
    static MutableLiveData eventActionLiveDataOf(NiMoLivingRoomInfoViewModel NiMoLivingRoomInfoViewModel) {
        return NiMoLivingRoomInfoViewModel.eventActionLiveData;
    }

    /**
     * The non-auto-switch detail load; switchRoom uses it to complete a partial bean.
     */
    public void loadRoomDetailBrief(long roomId, long anchorId) {
        fetchRoomDetail(roomId, anchorId, false);
    }

    /**
     * Requests recommendations with the fixed arguments 50 and 2. Each card contributes the
     * RoomBean converted from its first LiveRoomView, and null cards or cards without rooms are
     * skipped.
     */
    public void fetchRoomRecommendList(long roomId, long anchorId) {
        LogUtil.info(TAG, "getRoomRecommendList");
        Disposable disposable = livingRoomViewModel.getRoomViewRank(roomId, anchorId, 50, 2)
                .map(new Function<GetShowRoomRecommendRsp, ArrayList<RoomBean>>() {
                    @Override
                    public ArrayList<RoomBean> apply(GetShowRoomRecommendRsp getShowRoomRecommendRsp) {
                        ArrayList<RoomBean> cardArrayList = new ArrayList<>();

                        if (getShowRoomRecommendRsp.getDataList() != null && getShowRoomRecommendRsp.getDataList().getCardList() != null) {

                            List<Card> cardList = getShowRoomRecommendRsp.getDataList().getCardList();
                            for (Card card : cardList) {
                                if (card != null) {
                                    List<LiveRoomView> cardData = card.getLiveRoomView();
                                    if (cardData != null && !cardData.isEmpty()) {
                                        RoomBean roomBean = GameRoomUtils.liveRoomViewToRoomBean(cardData.get(0));
                                        cardArrayList.add(roomBean);
                                    }
                                }
                            }
                        }
                        return cardArrayList;
                    }
                }).subscribe(new Consumer<ArrayList<RoomBean>>() {
                    @Override
                    public void accept(ArrayList<RoomBean> roomBeans) {

                        // Rooms are appended behind the current room without checking for ids
                        // already in roomList, and the count posted is the number just appended.
                        if (null != roomBeans && !roomBeans.isEmpty()) {
                            LogUtil.info(TAG, "getRoomRecommendList size: " + roomBeans.size());
                            roomList.addAll(roomBeans);
                            roomCountLiveData.setValue(roomBeans.size());
                        } else {
                            roomCountLiveData.setValue(0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // An error posts 0 only when roomList holds at most one room, that is,
                        // nothing beyond the current room to swipe to.
                        if (null == roomList || roomList.size() <= 1) {
                            roomCountLiveData.setValue(0);
                        }
                    }
                });
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * 获取某主播录制开关
     *
     * @param anchorID
     */
    public void fetchRecordSwitch(long anchorID) {
        // Both outcomes go through the handlers above: the result of handleRecordSwitch or the
        // default TRUE.
        Disposable disposable = recordModel.fetchRecordByAnchor(anchorID)
                .subscribe(this::handleRecordSwitch, this::handleRecordSwitchError);
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * 获取投票数据
     *
     * @param roomId
     */
    public void fetchVoteData(long roomId) {
        // Posts vbdata, or null for a null response or an error.
        disposables.add(livingRoomViewModel.getRoomViewConfig(roomId).subscribe(new Consumer<GetVoteDataRsp>() {
            @Override
            public void accept(GetVoteDataRsp getVoteDataRsp) {
                if (getVoteDataRsp != null) {
                    voteLiveData.setValue(getVoteDataRsp.vbdata);
                } else {
                    voteLiveData.setValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                voteLiveData.setValue(null);
            }
        }));
    }

    /**
     * 获取当前主播集锦
     *
     * @param roomId
     * @param anchorId
     */
    public void fetchAggregateVideos(long roomId, long anchorId) {

        // Asks for the anchor's aggregate videos with the fixed arguments 120 and 1.
        Disposable disposable = livingRoomModel.getRoomGiftRank(roomId, anchorId, 120, 1)
                .subscribe(new Consumer<AggregateVideosView>() {
                    @Override
                    public void accept(AggregateVideosView aggregateVideosView) {
                        if (null != aggregateVideosView) {
                            aggregateVideosLiveData.setValue(aggregateVideosView);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        aggregateVideosLiveData.setValue(null);
                    }
                });
        if (null != disposables) {
            disposables.add(disposable);
        }
    }

    /**
     * The success path checks the room id that the response reports, while the error path checks
     * the request's lPid with the current-anchor test. A late answer for a room the user has left
     * is dropped either way.
     */
    public void fetchPullInfo(GetLiveRoomInfoReq getLiveRoomInfoReq) {
        Disposable roomDetailDisposable = pullInfoModel.getPullInfo(getLiveRoomInfoReq)
                .map(new Function<GetLiveRoomInfoRsp, ShowRoomPullBean>() {
                    @Override
                    public ShowRoomPullBean apply(GetLiveRoomInfoRsp getLiveRoomInfoRsp) {
                        ShowRoomPullBean showRoomPullBean = new ShowRoomPullBean();
                        showRoomPullBean.setRoomId(getLiveRoomInfoRsp.getLRoomId());
                        showRoomPullBean.setPullInfoRsp(getLiveRoomInfoRsp);
                        return showRoomPullBean;
                    }
                })
                .subscribe(new Consumer<ShowRoomPullBean>() {
                    @Override
                    public void accept(ShowRoomPullBean showRoomPullBean) {
                        if (CheckRoomUtil.isNotCurrentRoom(showRoomPullBean.getRoomId())) {
                            return;
                        }
                        pullInfoLiveData.setValue(showRoomPullBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                        if (CheckRoomUtil.isNotCurrentAnchor(getLiveRoomInfoReq.lPid)) {
                            return;
                        }
                        ShowRoomPullBean showRoomPullBean = new ShowRoomPullBean();
                        showRoomPullBean.setThrowable(throwable);
                        showRoomPullBean.setPullInfoRsp(null);
                        pullInfoLiveData.setValue(showRoomPullBean);
                    }
                });
        disposables.add(roomDetailDisposable);
    }

    /**
     * Sends the app's current language together with the given languageCode.
     */
    public void fetchSchedule(long anchorId, long countryCode, String languageCode) {
        Disposable disposable = livingRoomViewModel.recordRoomView(anchorId, countryCode, LanguageUtil.getCurrentLanguage(), languageCode)
                .subscribe(new Consumer<ScheduleView>() {
                    @Override
                    public void accept(ScheduleView scheduleView) {
                        scheduleLiveData.setValue(scheduleView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        scheduleLiveData.setValue(null);
                    }
                });
        disposables.add(disposable);
    }


    /**
     * Returns (templateType, avatar url) for the previous (-1), current (0) or next (1) room, and
     * links the first room if nothing is linked yet. When nothing is found it returns (-1, "").
     */
    public Pair getAnchorAvatarPair(int index) {
        if (null == currentNode) {
            takeFirstRoom(true);
        }
        String avatarUrl = null;
        int templateType = -1;
        if (null != currentNode) {
            if (index == -1 && roomLinkedList != null) {
                DoubleLinkedList.Node node = roomLinkedList.getPrevious(currentNode);
                // A neighbour that wraps to the tail (or, for the next room, to the head) is used
                // only once every roomList entry has been linked, so the wrapped node really is
                // the neighbour.
                if ((node != roomLinkedList.getTail()) || (node == roomLinkedList.getTail() && null != roomList && roomList.size() > 0 && roomList.size() < roomListIndex + 1)) {
                    RoomBean bean = (RoomBean) roomLinkedList.getValue(node);
                    if (null != bean && bean.getAnchorAvatarUrl() != null) {
                        avatarUrl = bean.getAnchorAvatarUrl();
                        templateType = bean.getTemplateType();
                    }
                }
            } else if (index == 0 && null != currentNode.value && ((RoomBean) currentNode.value).getAnchorAvatarUrl() != null) {
                avatarUrl = ((RoomBean) currentNode.value).getAnchorAvatarUrl();
                templateType = ((RoomBean) currentNode.value).getTemplateType();
            } else if (index == 1 && roomLinkedList != null) {
                DoubleLinkedList.Node node = roomLinkedList.getNext(currentNode);
                if ((node != roomLinkedList.getHead()) || (node == roomLinkedList.getHead() && null != roomList && roomList.size() > 0 && roomList.size() < roomListIndex + 1)) {
                    RoomBean bean = (RoomBean) roomLinkedList.getValue(node);
                    if (null != bean && bean.getAnchorAvatarUrl() != null) {
                        avatarUrl = bean.getAnchorAvatarUrl();
                        templateType = bean.getTemplateType();
                    }
                }
            }
        }
        // The fallback is roomList[roomListIndex], the next unlinked room. Example:
        // roomList=[A,B,C], only A linked and the index at 1; when getNext(A) returns the head, 3
        // < 2 is false and B's avatar is returned. An index of 0 with no current avatar also ends
        // here.
        if (avatarUrl == null) {
            if (null != roomList && roomList.size() > 0 && roomList.size() >= roomListIndex + 1) {
                RoomBean bean = roomList.get(roomListIndex);
                if (null != bean && bean.getAnchorAvatarUrl() != null) {
                    avatarUrl = bean.getAnchorAvatarUrl();
                    templateType = bean.getTemplateType();
                }
            }
        }
        return avatarUrl == null ? Pair.create(templateType, "") : Pair.create(templateType, avatarUrl);
    }

    /**
     * Sets diceGameLiveData to the response, or to null after an error.
     */
    public void fetchDiceGame(long roomId) {

        Disposable disposable = livingRoomViewModel.getRoomViewStatus(roomId).subscribe(new Consumer<DiceGameRsp>() {
            @Override
            public void accept(DiceGameRsp diceGameRsp) {
                diceGameLiveData.setValue(diceGameRsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                diceGameLiveData.setValue(null);
            }
        });
        disposables.add(disposable);
    }

    /**
     * setRoomInfo runs before the detail request, and the partial bean is published at once with
     * fullInfo false. loadRoomDetailBrief's result then replaces it, but only while its id matches
     * LivingRoomManager's current room id.
     */
    public void switchRoom(RoomBean roomBean) {
        if (roomBean == null) {
            return;
        }
        long roomId = roomBean.getId();
        long anchorId = roomBean.getAnchorId();
        LivingRoomManager.getInstance().setRoomInfo(roomId, anchorId);
        roomBean.setFullInfo(false);
        publishCurrentRoom(roomBean);
        loadRoomDetailBrief(roomId, anchorId);
    }

    /**
     * Beans reached by swiping are treated as complete, so no detail request follows.
     */
    public void switchRoomByScroll(RoomBean roomBean) {
        if (roomBean != null) {
            LogUtil.info(TAG, "localSwitchRoomByScroll");
            LivingRoomManager.getInstance().setRoomInfo(roomBean.getId(), roomBean.getAnchorId());
            roomBean.setFullInfo(true);
            publishCurrentRoom(roomBean);
        }
    }

    /**
     * A "show_slide" entrance is passed to the report as a flag. Each call replaces
     * historyDisposable, so cancelHistoryRecord reaches only the latest report.
     */
    public void recordWatchHistory(RoomBean bean, String entrance) {
        historyDisposable = watchHistoryHelper.reportWatchHistory(bean, UserMgr.getInstance().getUdbUserId(), TextUtils.equals(entrance, "show_slide"));
        if (null != disposables) {
            disposables.add(historyDisposable);
        }
    }

    /**
     * Sets bookLiveData to the response, or to null after an error.
     */
    public void queryBookStatus(long roomId, long anchorId) {
        disposables.add(
                livingRoomViewModel
                        .getRoomViewers(roomId, anchorId)
                        .subscribe(new Consumer<BookRsp>() {
                            @Override
                            public void accept(BookRsp bookRsp) {
                                bookLiveData.setValue(bookRsp);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                bookLiveData.setValue(null);
                            }
                        })
        );
    }

    /**
     * Restores the swipe state to empty, with forward true and firstRoom true, so the next
     * getNextRoomInfo starts over through takeFirstRoom. It calls setValue, so it must run on the
     * main thread.
     */
    public void resetRoomList() {
        roomListIndex = 0;
        forward = true;
        currentNode = null;
        tempNode = null;
        if (null != roomList) {
            roomList.clear();
        }
        if (null != roomLinkedList) {
            roomLinkedList.clear();
        }
        if (null != currentRoomLiveData) {
            currentRoomLiveData.setValue(null);
        }
        if (null != roomCountLiveData) {
            roomCountLiveData.setValue(null);
        }
        firstRoom = true;
    }

    /**
     * Works only on an empty roomList; otherwise the existing first room is kept. resetRoomList
     * runs first, so currentRoomLiveData is also cleared.
     */
    public void addFirstRoom(RoomBean bean) {
        LogUtil.info(TAG, "addFirstRoom");
        if (null == roomList) {
            return;
        }
        if (roomList.size() > 0) {
            return;
        }

        resetRoomList();
        roomList.add(0, bean);
    }

    /**
     * Clears the room-specific LiveData so a new room does not show a previous room's PK, notice,
     * booking or standby state.
     */
    public void clearLiveData() {
        pkSummaryLiveData.setValue(null);
        pkSummaryErrorLiveData.setValue(null);
        nextLiveNoticeLiveData.setValue(null);
        bookLiveData.setValue(null);
        standbyLiveData.setValue(null);
    }

    /**
     * roomId is sent as the request's lPid; ids of 0 or less send nothing. Recently installed
     * users get a NEW_INSTALL_DAY entry in mUserData.
     */
    public void requestRoomPullInfo(long roomId, boolean isScrollRoom) {
        LogUtil.info(TAG, "sendPullInfoRequest");
        if (roomId > 0) {
            LogUtil.infoFormat(TAG, "Current anchorId:%d Floating:%b", roomId, isScrollRoom);
            GetLiveRoomInfoReq getLiveRoomInfoReq = new GetLiveRoomInfoReq();
            getLiveRoomInfoReq.lPid = roomId;
            getLiveRoomInfoReq.tUser = RepositoryUtil.buildUserId();
            if (ScoreUtils.isFirstInstallRecent()) {
                Map<String, String> mUserData = new HashMap<>();
                mUserData.put("NEW_INSTALL_DAY", "1");
                getLiveRoomInfoReq.mUserData = mUserData;
            }
            fetchPullInfo(getLiveRoomInfoReq);
            // A scroll room that is already playing, with slide direction 1, gets a playback
            // status message. It is also marked as started, so onTimeUpdate posts progress without
            // waiting for a new start state.
            if (isScrollRoom && LivingMediaSessionManager.getInstance().isPlaying() && LivingRoomManager.getInstance().getSlideDirection() == 1) {
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).post(Boolean.TRUE);
                playbackStarted = true;
            }
        }
    }

    /**
     * Ignored until playbackStarted is true; timer updates carry forceUpdate false.
     */
    @Override
    public void onTimeUpdate(int curr, int duration, int bufferPercentage) {
        if (!playbackStarted) return;
        playbackBean.curr = curr;
        playbackBean.bufferPercentage = bufferPercentage;
        playbackBean.duration = duration;
        playbackBean.forceUpdate = false;
        playbackProgressLiveData.setValue(playbackBean);
    }

    /**
     * A manual position change: marked forceUpdate, posted even before playback starts, and
     * bufferPercentage is left as it was.
     */
    public void updatePlaybackProgress(int curr, int duration) {
        if (playbackBean != null) {
            playbackBean.curr = curr;
            playbackBean.duration = duration;
            playbackBean.forceUpdate = true;
            playbackProgressLiveData.setValue(playbackBean);
        }
    }

    /**
     * Only anchorId and the current language reach the request; the result goes through
     * handleVideoListForAgg.
     */
    public void fetchVideoListForAgg(long roomId, long anchorId) {
        Disposable disposable = ((Observable<LiveVideoListView>) livingRoomModel.setRoomTitle(anchorId, LanguageUtil.getCurrentLanguage()))
                .subscribe(this::handleVideoListForAgg, this::handleVideoListForAggError);
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Uses the first item whose getICD() is -1 and whose chat list is non-empty. With no such
     * item, or on an error, the quick-chat list is set to null.
     */
    public void sendQuickChatList(RoomBean roomBean, long sourceId) {
        Disposable subscribe = livingRoomModel.setRoomPassword(sourceId, roomBean.getLcid(), roomBean.getRoomType(), roomBean.getAnchorCountryCode()).subscribe(new Consumer<QuickChatRsp>() {
            public void accept(QuickChatRsp quickChatRsp) {
                ArrayList<QuickChatItem> quickChatItemArrayList = quickChatRsp.getVQuickChatItem();
                if (quickChatItemArrayList != null && !quickChatItemArrayList.isEmpty()) {
                    for (QuickChatItem quickChatItem : quickChatItemArrayList) {
                        if (quickChatItem.getICD() == -1 && quickChatItem.getVQuickChat() != null && !quickChatItem.getVQuickChat().isEmpty()) {
                            QuickChatManager.getInstance().setChatList(quickChatItem.getVQuickChat());
                            return;
                        }
                    }
                }
                QuickChatManager.getInstance().setChatList(null);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) {
                QuickChatManager.getInstance().setChatList(null);
            }
        });
        if (disposables != null) {
            disposables.add(subscribe);
        }
    }

    /**
     * Returns the linked neighbour at offset -1 or 1 under the same wrap rule as
     * getAnchorAvatarPair. Any other offset, or a missing neighbour, falls back to
     * roomList[roomListIndex], and the result is null when that cursor is past the end.
     */
    public RoomBean getRoomBeanByOffset(int offset) {
        if (null == roomLinkedList) {
            return null;
        }
        RoomBean value = null;
        if (null == currentNode) {
            takeFirstRoom(true);
        }
        if (null != currentNode) {
            if (offset == -1) {
                DoubleLinkedList.Node node = roomLinkedList.getPrevious(currentNode);
                if ((node != roomLinkedList.getTail()) || (node == roomLinkedList.getTail() && null != roomList && roomList.size() > 0 && roomList.size() < roomListIndex + 1)) {
                    value = (RoomBean) roomLinkedList.getValue(node);
                }
            } else if (offset == 1) {
                DoubleLinkedList.Node node = roomLinkedList.getNext(currentNode);
                if ((node != roomLinkedList.getHead()) || (node == roomLinkedList.getHead() && null != roomList && roomList.size() > 0 && roomList.size() < roomListIndex + 1)) {
                    value = (RoomBean) roomLinkedList.getValue(node);
                }
            }
            if (value == null) {
                if (null != roomList && roomList.size() > 0 && roomList.size() >= roomListIndex + 1) {
                    value = roomList.get(roomListIndex);
                }

            }
        }
        return value;
    }

    /**
     * Appends roomList[roomListIndex] to the end of the linked list and moves the cursor; null
     * once every entry is linked. Example: roomList=[A,B,C] with index 1 links B at the end and
     * leaves the index at 2.
     */
    public DoubleLinkedList.Node createNextRoomNode() {
        if (null != roomList && roomList.size() > roomListIndex) {
            RoomBean bean = roomList.get(roomListIndex);
            roomListIndex += 1;
            return roomLinkedList.add(bean);
        }
        return null;
    }

    /**
     * The share report's result is not used; the call only sends it.
     */
    public void reportShare(long roomId, int shareType, int shareChannel) {
        Disposable disposable = shareReportModel.reportShare2(roomId, shareType, shareChannel)
                .subscribe();
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Like createNextRoomNode, but the room is inserted at the front for backward swipes. It
     * advances the same cursor.
     */
    public DoubleLinkedList.Node createPrevRoomNode() {
        if (null != roomList && roomList.size() > roomListIndex) {
            RoomBean bean = roomList.get(roomListIndex);
            roomListIndex += 1;
            return roomLinkedList.insertAt(0, bean);
        }
        return null;

    }

    /**
     * 提交问卷请求
     *
     * @param anchorId
     * @param surveyId
     * @param answers
     */
    public void submitQuestionnaire(long anchorId, int surveyId, ArrayList answers) {
        Disposable disposable = livingRoomModel.updateRoomSettings(anchorId, surveyId, answers)
                .subscribe(new Consumer<SubmitQuestionnaireRsp>() {
                    @Override
                    public void accept(SubmitQuestionnaireRsp submitQuestionnaireRsp) {

                        // A response for an anchor the user has already left is dropped.
                        if (CheckRoomUtil.isNotCurrentAnchor(anchorId)) {
                            return;
                        }

                        // The failure toast appears only for a non-zero code when answers were
                        // given. The response is published either way, and a failed request
                        // publishes null.
                        if (submitQuestionnaireRsp.iCode != 0 && answers != null && !answers.isEmpty()) {
                            ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.livestream_survey5));
                        }
                        questionnaireLiveData.setValue(submitQuestionnaireRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        questionnaireLiveData.setValue(null);
                        if (null != answers && !answers.isEmpty())
                            ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.livestream_survey5));
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Moves currentNode one room in the given direction and returns that room. At the end of the
     * linked rooms it links a new room from roomList; once roomList is used up it takes the
     * wrapped node.
     */
    public RoomBean getNextRoomInfo(boolean forward) {
        LogUtil.info(TAG, "getNextRoomInfo");
        this.forward = forward;
        // firstRoom becomes false as soon as any node exists, so only the very first call goes
        // through takeFirstRoom.
        if (roomLinkedList.size() > 0) {
            firstRoom = false;
        }

        RoomBean targetRoom = null;
        if (firstRoom) {
            targetRoom = takeFirstRoom(forward);
        } else {

            // Example with roomList=[A,B,C]: the first forward call gives A. Another forward call
            // finds the head, links B and moves to B. Going back then gives A; if the previous of
            // A is the tail, C is linked at the front. Going back once more, nothing is left to
            // link and the wrapped node is returned.
            if (forward) {
                tempNode = roomLinkedList.getNext(currentNode);
                if (tempNode == roomLinkedList.getHead()) {
                    DoubleLinkedList.Node node = createNextRoomNode();
                    if (node == null) {
                        targetRoom = (RoomBean) roomLinkedList.getValue(tempNode);
                        if (targetRoom != null) {
                            targetRoom.setFirstRoom(false);
                            currentNode = tempNode;
                        }
                    } else {
                        targetRoom = (RoomBean) roomLinkedList.getValue(node);
                        if (targetRoom != null) {
                            targetRoom.setFirstRoom(false);
                            currentNode = node;
                        }
                    }
                } else {
                    targetRoom = (RoomBean) roomLinkedList.getValue(tempNode);
                    if (targetRoom != null) {
                        targetRoom.setFirstRoom(false);
                        currentNode = tempNode;
                    }
                }
            } else {
                tempNode = roomLinkedList.getPrevious(currentNode);
                if (tempNode == roomLinkedList.getTail()) {
                    DoubleLinkedList.Node node = createPrevRoomNode();
                    if (node != null) {
                        targetRoom = (RoomBean) roomLinkedList.getValue(node);
                        if (targetRoom != null) {
                            targetRoom.setFirstRoom(false);
                            currentNode = node;
                        }
                    } else {
                        targetRoom = (RoomBean) roomLinkedList.getValue(tempNode);
                        if (targetRoom != null) {
                            targetRoom.setFirstRoom(false);
                            currentNode = tempNode;
                        }
                    }
                } else {
                    targetRoom = (RoomBean) roomLinkedList.getValue(tempNode);
                    if (targetRoom != null) {
                        targetRoom.setFirstRoom(false);
                        currentNode = tempNode;
                    }
                }
            }
        }

        return targetRoom;
    }

    /**
     * Removes the room from the linked list and points currentNode at the removed node's neighbour
     * opposite the last direction. The next swipe in that direction then lands on the room after
     * the removed one. The result is always the last direction, and a room not in the list changes
     * nothing.
     */
    public boolean removeRoom(RoomBean room) {
        if (null != roomLinkedList) {
            int index = roomLinkedList.indexOf(room);
            if (index >= 0) {
                DoubleLinkedList.Node clearNode = roomLinkedList.getNode(index);
                if (forward) {
                    currentNode = clearNode.prev;
                } else {
                    currentNode = clearNode.next;
                }
                roomLinkedList.removeAt(index);
            } else {
                return forward;
            }
        }
        return forward;
    }

    /**
     * Disposes all subscriptions first, so no callback writes LiveData afterwards. It then stops
     * the proxy timer, detaches the listener and removes the forever observer registered in the
     * constructor.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        LogUtil.debugWithTag("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment getRoomInfo remove");
        if (null != disposables) {
            disposables.dispose();
        }
        setTimeProxyEnabled(false);
        if (null != playTimeProxy) playTimeProxy.setOnTimeUpdateListener(null);
        NiMoMessageBus.getInstance().getOrCreateObservable("living_player_state_change", LivingEvent.OnLivingStatusChanged.class).removeObserver(livingStatusObserver);
    }

    public void setTimeProxyEnabled(boolean enabled) {
        if (null != playTimeProxy) playTimeProxy.setTimerEnabled(enabled);
    }

    /**
     * Posts a LivingScheduleStatusEvent with the server's bookStatus, or 1 when the response is
     * null; an error only clears bookLiveData.
     */
    public void bookLive(long anchorId, long roomId) {
        disposables.add(livingRoomViewModel
                .getRoomView(anchorId, roomId)
                .subscribe(new Consumer<BookRsp>() {
                    @Override
                    public void accept(BookRsp bookRsp) {
                        bookLiveData.setValue(bookRsp);
                        EventBusManager.postIfHasSubscriber(new LivingScheduleStatusEvent(anchorId, bookRsp != null ? bookRsp.bookStatus : 1));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        bookLiveData.setValue(null);
                    }
                })
        );
    }

    /**
     * Same as bookLive, but the fallback status for a null response is 0.
     */
    public void cancelBook(long anchorId, long roomId) {
        disposables.add(livingRoomViewModel
                .getRoomViewHistory(anchorId, roomId)
                .subscribe(new Consumer<BookRsp>() {
                    @Override
                    public void accept(BookRsp bookRsp) {
                        bookLiveData.setValue(bookRsp);
                        EventBusManager.postIfHasSubscriber(new LivingScheduleStatusEvent(anchorId, bookRsp != null ? bookRsp.bookStatus : 0));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        bookLiveData.setValue(null);
                    }
                })
        );
    }

    /**
     * Cancels only a report still in flight.
     */
    public void cancelHistoryRecord() {
        if (historyDisposable != null && !historyDisposable.isDisposed()) {
            historyDisposable.dispose();
        }
    }

    /**
     * Sets closeKissLiveData to the response, or to null after an error.
     */
    public void fetchCloseKiss(long anchorId) {
        disposables.add(livingRoomModel
                .getRoomOnlineCount(anchorId)
                .subscribe(new Consumer<CloseKissRsp>() {
                    @Override
                    public void accept(CloseKissRsp closeKissRsp) {
                        closeKissLiveData.setValue(closeKissRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        closeKissLiveData.setValue(null);
                        throwable.printStackTrace();
                    }
                })
        );
    }

    /**
     * Sending to oneself, when anchorId equals the logged-in user id, is refused with a toast
     * before any request is made.
     */
    public void sendPkRidicule(long anchorId, PKRidiculeItem item, boolean isFreeEmoji) {
        if (anchorId == UserMgr.getInstance().getUdbUserId()) {
            ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voice_send_himself));
            return;
        }
        Disposable disposable = showPkModel.sendPkRidicule(anchorId, item)
                .subscribe(new Consumer<DoPKRidiculeRsp>() {
                    @Override
                    public void accept(DoPKRidiculeRsp doPKRidiculeRsp) {
                        // The balance is reloaded on every success, even when the user has left
                        // the anchor, because the spend has already happened.
                        BalanceManager.getInstance().loadBalance();

                        if (CheckRoomUtil.isNotCurrentAnchor(anchorId)) {
                            return;
                        }

                        if (isFreeEmoji) {
                            HashMap map = new HashMap();
                            map.put("gift_id", "" + item.iItemID);
                            DataTrackerManager.getInstance().track("state/effects_gift", map);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (CheckRoomUtil.isNotCurrentAnchor(anchorId)) {
                            return;
                        }
                        int errorCode = ErrorCode.fromThrowable(throwable);
                        LogUtil.error(TAG, "doPKRidiculeRsp code:" + errorCode);
                        // 503 is the code this method treats as insufficient balance: it shows
                        // that toast and posts event 3007 with the ridicule source.
                        if (errorCode == 503) {
                            ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.gift_payrespcode_notenoughmoney));
                            EventBusManager.postIfHasSubscriber(new EventCenter<>(3007, new FromTypeEvent(2, "living_show_pk_ridicule")));
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * A successful summary for the current anchor clears the error LiveData and rebuilds
     * pkEraseItemLiveData. Errors are posted without the anchor check.
     */
    public void fetchPkSummary(long lUid) {
        Disposable pkSummaryDisposable = showPkModel.getPkStatus(lUid)
                .subscribe(new Consumer<PKSummaryRsp>() {
                    @Override
                    public void accept(PKSummaryRsp getPKSummaryListRsp) {
                        if (CheckRoomUtil.isNotCurrentAnchor(lUid)) {
                            return;
                        }

                        LogUtil.info("TeamPk", "getPkSummary success");
                        pkSummaryLiveData.setValue(getPKSummaryListRsp);
                        pkSummaryErrorLiveData.setValue(null);
                        PKEraseItemNotify item = new PKEraseItemNotify();
                        item.tEraseItem = getPKSummaryListRsp.tEraseItem;
                        item.iStatus = getPKSummaryListRsp.iShowEraseItem;
                        if (null != getPKSummaryListRsp.tEraseItemNotify) {
                            item.iNowNum = getPKSummaryListRsp.tEraseItemNotify.iNowNum;
                            item.iTargetNum = getPKSummaryListRsp.tEraseItemNotify.iTargetNum;
                        } else {
                            // Without an erase-item notify, progress defaults to 0 of 10.
                            item.iNowNum = 0;
                            item.iTargetNum = 10;
                        }
                        item.lUID = lUid;
                        pkEraseItemLiveData.setValue(item);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.info("TeamPk", "getPkSummary error," + throwable.getMessage());
                        pkSummaryErrorLiveData.setValue(throwable);
                    }
                });
        disposables.add(pkSummaryDisposable);
    }

    /**
     * True once the room's stream has started playing (the playbackStarted flag).
     */
    public boolean isStreamStarted() {
        return playbackStarted;
    }
}
