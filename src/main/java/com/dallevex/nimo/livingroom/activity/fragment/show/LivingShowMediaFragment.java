/*
 * Plays the show-room video stream and keeps link-mic (co-host) state in step with it.
 * initViewsAndEvents runs these steps in order: attach the shared video container, observe link
 * data, build the room, observe pull-info results, and register message-bus observers. The last of
 * these posts the first changePullStream event, which makes the view model request pull info. Each
 * pull-info result picks a resolution code and ends in startPlayVideo, which records mPullInfo and
 * drives LivingMediaSessionManager and the load monitoring. Room swipes, resolution picks,
 * websocket stream notices and app events all re-enter startPlayVideo, keeping mRoom and the
 * inherited roomId/anchorId fields in step.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.duowan.NimoStreamer.GetRoomMcInfoRsp;
import com.duowan.NimoStreamer.GetRoomMcListRsp;
import com.calnorel.wup.nimobase.GetVideoListRsp;
import com.calnorel.wup.nimobase.McUser;
import com.duowan.Nimo.NoticePresenterLinkNetworkQua;
import com.duowan.Nimo.NoticeVideoList;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.bean.LivingShowScrollBean;
import com.dallevex.nimo.livingroom.event.LinkWaitListViewEvent;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMonitorManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.status.LivingStatus;
import com.dallevex.nimo.livingroom.widget.dialog.LivingShowMultiDialog;
import com.dallevex.nimo.livingroom.widget.show.NiMoShowFullFrameLayout;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimoplayer.core.NiMoVideoViewContainer;
import com.hy.nimomediawrapper.api.AVLivePlayerManager;

import huya.com.anotation.FragmentPermission;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.entity.jce.GetPullInfoRsp;
import com.calnorel.wup.nimobase.RoomLineInfo;
import com.calnorel.wup.nimobase.WS_StreamNew;
import com.calnorel.wup.nimobase.WS_StreamStop;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import huya.com.network.api.ErrorCode;
import huya.com.nimoarch.core.ModuleCoreResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The companion $OnGrantedListener in this package casts its target to this type and calls this
 * type's camera and audio permission callbacks.
 */
@FragmentPermission
public class LivingShowMediaFragment extends LivingShowBaseMediaFragment implements NiMoShowFullFrameLayout.SizeChangedListener {
    public static final String TAG = "LivingShowMediaFragment";

    /**
     * Holds the last response given to startPlayVideo. The resolution switch, event 1035 and the
     * delayed stream restart all replay it, so it stays null until the first playable response or
     * stream notice arrives.
     */
    private GetPullInfoRsp mPullInfo;
    /**
     * Set true by a stream-new notice for the current room and cleared by a stream-stop notice for
     * it.
     */
    private boolean mRestartStream = false;
    /**
     * Copied from LivingRoomManager in prepareRoom. The first startPlayVideo call that sees it
     * true takes the first-load path (possible downgrade, timing marks, monitor resume) and then
     * clears it.
     */
    private boolean mIsFirstLoad;
    /**
     * Shared video view owned by LivingMediaSessionManager. It is re-added to this layout by
     * attachVideoView and paused or resumed with the fragment's lifecycle.
     */
    private ViewGroup mVideoContainer;
    /**
     * Current room. Replaced by the swipe handler and the roomData observer, and read when
     * exiting, auto-switching, subscribing and jumping between rooms.
     */
    private RoomBean mRoom;

    @BindView(R.id.living_show_media_container)
    NiMoShowFullFrameLayout mNiMoShowFullFrameContainer;
    @BindView(R.id.living_show_content_media_root)
    FrameLayout mShowMediaRootLayout;
    @BindView(R.id.living_show_content_media_area)
    FrameLayout mShowFullFrameLayout;
    /**
     * Becomes true once a live-inter room is reported. Together with mLinkGuideReady it makes the
     * link guide show only after both "loading finished" and "live-inter true" have arrived, in
     * either order.
     */
    private boolean mLiveInterFlag = false;
    /**
     * Cleared when loading finishes. Each new playable pull-info result resets it to true and
     * resets mLiveInterFlag to false, so the guide logic starts over for each stream.
     */
    private boolean mLinkGuideReady = true;
    /**
     * Runs the delayed restart after a stream-new notice; onDestroyView drops everything queued on
     * it.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * True until the first startPlayVideo call. If that call is not a first load, it is treated
     * like a resolution switch, so load monitoring is paused instead of resumed.
     */
    private boolean mExcludeFirstMonitor = true;

    @Override
    protected Object findMediaContainer() {
        return getMediaArea();
    }

    /**
     * Stores the room id, anchor id, room-type list, float flag and ratio strategy under fixed
     * argument keys. Renaming a key without changing the code that reads it loses that value.
     */
    public static LivingShowMediaFragment newInstance(long roomId, long uid, long type, int ratioStrategy, boolean isFloatPlaying) {
        LivingShowMediaFragment fragment = new LivingShowMediaFragment();
        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        args.putLong("anchorId", uid);
        args.putLong("room_type_list", type);
        args.putBoolean("float", isFloatPlaying);
        args.putInt("ratioStrategy", ratioStrategy);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // An empty anonymous presenter. This fragment does its work through view models, managers
        // and the message bus.
        return new AbsBasePresenter() {
        };
    }

    /**
     * Builds a RoomBean from the argument-backed fields and hands it to the view model. It must
     * run before registerMessageBusObservers posts the first changePullStream, so that mRoom and
     * mIsFirstLoad are set when the first pull-info result arrives. Video-load monitoring starts
     * here and is restarted in startPlayVideo if playback fails to start.
     */
    private void prepareRoom() {
        RoomBean room = new RoomBean();
        this.mRoom = room;
        room.setRoomType(roomTypeList);
        room.setId(roomId);
        room.setAnchorId(anchorId);
        room.setFloating(floating);

        roomInfoViewModel.initRoom(room);

        mIsFirstLoad = LivingRoomManager.getInstance().isFirstLoad();
        LivingMonitorManager.getInstance().startVideoLoadMonitoring(true);
        LivingMonitorManager.getInstance().updatePullStreamState(2, true);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_show_content_media;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        LogManager.wi(TAG, "onFirstUserVisible mFloatPlaying: " + floating);
        if (floating) {
            mPullInfo = LivingRoomManager.getInstance().getPullInfo();
            if (mPullInfo == null) {
                LivingRoomUtil.setLiving(false);
            }
            requestRoomData();
        } else {
            LivingRoomUtil.setMultiCode(0);
            LivingRoomUtil.setMultiLines(new ArrayList<>());
            LivingRoomUtil.setLiving(true);
            LivingRoomUtil.setLiveInter(true);
        }
    }

    /**
     * Both requests use the current roomId. The results arrive through the roomMcInfoData and
     * roomMcListData observers in observeLinkEvents.
     */
    private void requestRoomData() {
        requestMcInfo();
        requestMcList();
    }

    private void observeStreamData() {

        // Receives results of requestPullInfo, sent by the changePullStream handler for the first
        // room and for every swipe.
        roomInfoViewModel.pullInfoResult.observeResult(this, new Observer<ModuleCoreResult<GetPullInfoRsp>>() {
            @Override
            public void onChanged(@Nullable ModuleCoreResult<GetPullInfoRsp> getPullInfoRspModuleCoreResult) {

                if (getPullInfoRspModuleCoreResult == null) {
                    return;
                }
                GetPullInfoRsp rsp = getPullInfoRspModuleCoreResult.data;

                // A result counts as usable only if it has data with a room line, a code other
                // than 202, and no error whose message is "202". Anything else is handled as error
                // 202: for example, a code-202 response goes to onPlayError(false, 202), which may
                // auto-switch to the next room.
                if (null != rsp && null != rsp.getRoomLine() && rsp.getCode() != 202 && !(getPullInfoRspModuleCoreResult.error != null && TextUtils.equals(getPullInfoRspModuleCoreResult.error.getMessage(), "202"))) {
                    LogManager.wi(TAG, "mPullInfoRsp onChanged: ");

                    // Only business type 2 starts playback. Any other type reports status 0 and
                    // goes to onPlayError with the code derived from the result's error.
                    boolean isLivingNow = rsp.getRoomLine().iBusinessType == 2;

                    if (isLivingNow) {
                        RoomLineInfo roomLineInfo = getPullInfoRspModuleCoreResult.data.getRoomLine();

                        LivingRoomUtil.setLiveInter(roomLineInfo.bIfLiveInter);
                        NiMoMessageBus.get().with("messagebus_if_live_inter", Boolean.class).postEvent(roomLineInfo.bIfLiveInter);

                        mLinkGuideReady = true;
                        mLiveInterFlag = false;

                        //在不移除连麦列表数据的情况下，重新拉取一次新的连麦列表数据
                        if (roomLineInfo.bIfLiveInter && rsp.code != 204) {
                            // In replay (code 204), or when the room is not live-inter, the else
                            // branch runs. It empties both link lists and posts list event 122 so
                            // the list view redraws as empty.
                            requestRoomData();
                        } else {
                            LivingShowLinkManager.getInstance().waitUserList.clear();
                            LivingShowLinkManager.getInstance().linkUserList.clear();
                            EventBusManager.post(new LinkWaitListViewEvent<>(122));
                        }
                        LivingRoomUtil.setMultiLines(LivingUtils.getMultiLines(rsp.getRoomLine()));

                        //roomLineInfo.iRecommendCode   为默认的多分辨率code
                        int defaultCode;
                        // Replay (code 204) uses the playback data's recommended code. Otherwise a
                        // stored choice from 2 to 6 is matched against the room's lines and the
                        // network code. Anything else, including the stored default of -1 when
                        // nothing was saved, falls back to the room line's recommendation. For
                        // example, a stored 7 is out of range, so the recommended code is used.
                        if (rsp.code == 204) {
                            defaultCode = rsp.playblackvideodata.iRecommendCode;
                        } else {
                            int selectedMultiCode = SharedPreferenceManager.ReadIntPreferences("living_room_selected_multi_code", "living_room_selected_multi_code", -1);
                            if (selectedMultiCode >= 2 && selectedMultiCode <= 6) {
                                LogManager.wi("selectMulticode2", "之前选择的分辨率：" + selectedMultiCode + " 本直播间支持的清晰度："
                                        + roomLineInfo.getVCodeLines2().toString() + " 网络状态的清晰度：" + LivingRoomUtil.getNetworkMultiCode());
                                defaultCode = LivingRoomUtil.matchMultiCode(selectedMultiCode, LivingUtils.getCodeLines(roomLineInfo), LivingRoomUtil.getNetworkMultiCode());
                            } else {
                                defaultCode = roomLineInfo.getIRecommendCode();
                            }
                        }

                        // The default-clarity event is tracked only for live-inter rooms that are
                        // not in replay: type 1 when the chosen code is 2, and 0 for any other
                        // code.
                        if (roomLineInfo.bIfLiveInter && rsp.code != 204) {
                            int clarityType = defaultCode == 2 ? 1 : 0;
                            Map<String, String> map = new HashMap<>();
                            map.put("type", "" + clarityType);
                            DataTrackerManager.getInstance().onEvent("audience/show/clarity/default", map);
                        }
                        // Passing updateRoomState true lets startPlayVideo set play mode and the
                        // living flag from code 204. The status reported afterwards is 2 for
                        // replay and 1 for live.
                        startPlayVideo(rsp, defaultCode, "show", false, true, false, false);
                        reportStreamStatus(rsp.code == 204 ? 2 : 1);
                    } else {
                        reportStreamStatus(0);
                        int errorCode = ErrorCode.fromThrowable(getPullInfoRspModuleCoreResult.error);
                        LogManager.wi(TAG, "current get pull info code:%d isShow:%b", errorCode, false);
                        onPlayError(false, errorCode);
                    }
                } else {
                    LogManager.wi(TAG, "The Server return null ,Fail:%s", getPullInfoRspModuleCoreResult.error != null ? getPullInfoRspModuleCoreResult.error.getMessage() : "unknown");
                    onPlayError(false, 202);
                }
            }
        });

        // Acts only while the session's stream mode is 3. true disables linking; false shows the
        // low-network label.
        roomInfoViewModel.networkQualityData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isAvailable) {
                if (LivingMediaSessionManager.getInstance().getStreamMode() != 3) {
                    return;
                }
                if (isAvailable) {
                    setLinkEnabled(false);
                } else {
                    setLinkLabel(1, ResourceUtils.getString(R.string.users_network_low));
                }
            }
        });
    }

    /**
     * Playback is stopped first in every case. With no mRoom, or when it is the first room, the
     * room is marked stopped. Otherwise it is marked stopped only when shouldAutoNextRoom declines
     * to move on.
     */
    private void onPlayError(boolean isShow, int errorCode) {
        LogManager.wi(TAG, "isShow:%s  errorCode:%s", isShow, errorCode);
        LivingMediaSessionManager.getInstance().stopPlay();

        boolean exitRoom = true;
        if (mRoom != null) {
            boolean isFirstRoom = mRoom.isFirstRoom();
            if (isFirstRoom) {
                exitRoom = true;
                LogManager.wi(TAG, "isFirstRoom:%s", isFirstRoom);
            } else {
                exitRoom = !shouldAutoNextRoom(isShow, errorCode);
            }
        }
        if (exitRoom) {
            LivingUtils.updateLivingStatus(LivingStatus.Live_Stopped, false, "1");
        }
    }

    /**
     * Every call in this file passes isShow false, so the switch condition always passes and the
     * decision rests on the room list having more than one entry. When it switches, it posts
     * whether a next room was found on autoChangeRoom and returns true, which suppresses the stop
     * status.
     */
    private boolean shouldAutoNextRoom(boolean isShow, int errorCode) {
        LogManager.wi(TAG, "autoNextRoom:%s");
        if (errorCode == 202 || !isShow) {
            if (roomInfoViewModel.roomListData.getCount() > 1) {
                boolean exist = roomInfoViewModel.switchToNextRoom(this.mRoom);
                NiMoMessageBus.get().with("autoChangeRoom", Boolean.class).setEvent(exist);
                return true;
            }
        }
        return false;
    }

    /**
     * Maps mode 1 to "live", 2 to "replay" and anything else to "no_live". The same status and
     * entry source are then sent as two tracking events.
     */
    private void reportStreamStatus(int currentStreamMode) {
        LogManager.wi(TAG, "reportParams streamStatus:%d ", currentStreamMode);

        String eventAction = "no_live";
        if (1 == currentStreamMode) {
            eventAction = "live";
        } else if (2 == currentStreamMode) {
            eventAction = "replay";
        }

        Map<String, String> maps = new HashMap<>();
        maps.put("from", LivingRoomManager.getInstance().getFrom());
        maps.put("status", eventAction);
        maps.put("livetype", "");
        maps.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "no_login");
        DataTrackerManager.getInstance().onEvent("non_full_starshow_live_enter", maps);

        Map<String, String> showMaps = new HashMap<>();
        showMaps.put("from", LivingRoomManager.getInstance().getFrom());
        showMaps.put("status", eventAction);
        showMaps.put("way", "starshow");
        DataTrackerManager.getInstance().onEvent("non_full_live_enter", showMaps);
    }

    /**
     * The two guide observers are registered only while the guide preference is still false. Each
     * observer re-reads the preference, because the guide may be marked as shown after
     * registration.
     */
    private void registerMessageBusObservers() {

        if (!SharedPreferenceManager.ReadBooleanPreferences("living_preference", "link_empty_mic_guide", false)) {
            NiMoMessageBus.get().with("loading", Boolean.class).observe(this, new Observer<Boolean>() {

                @Override
                public void onChanged(@Nullable Boolean isLoading) {
                    boolean isGuide = SharedPreferenceManager.ReadBooleanPreferences("living_preference", "link_empty_mic_guide", false);
                    LogManager.wi(TAG, "SHOW_ROOM_LOADING:" + "  isGuide:" + isGuide);
                    if (isLoading != null && !isLoading && !isGuide) {
                        mLinkGuideReady = false;
                        if (mLiveInterFlag) {
                            linkViewContainer.showLinkGuide();
                        }
                    }
                }
            });

            NiMoMessageBus.get().with("messagebus_if_live_inter", Boolean.class).observe(this, new Observer<Boolean>() {

                @Override
                public void onChanged(@Nullable Boolean isLiveInter) {
                    boolean isShowNew2 = SharedPreferenceManager.ReadBooleanPreferences("living_preference", "link_empty_mic_guide", false);
                    LogManager.wi(TAG, "MESSAGEBUS_IF_LIVE_INTER:" + "  isShowNew2:" + isShowNew2);
                    if (!isShowNew2 && isLiveInter != null && isLiveInter) {
                        mLiveInterFlag = true;
                        if (!mLinkGuideReady) {
                            linkViewContainer.showLinkGuide();
                        }
                    }
                }
            });
        }

        // Any positive value stops playback; onChannelJoined posts 1 here when the user joins a
        // channel without a link session.
        NiMoMessageBus.get().with("changePlayer", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null && integer > 0) {
                    LogManager.wi(TAG, "SHOW_LIVING_SHOW_CHANGE_PLAYER:" + "  integer:" + integer);
                    LivingMediaSessionManager.getInstance().stopPlay();
                }
            }
        });

        // Fires for the initial load and for every vertical swipe. It picks the next room from the
        // list by scroll direction, or falls back to the current roomData when there is no list.
        // It then syncs the id fields before requesting pull info, because later steps compare
        // against those fields.
        NiMoMessageBus.get().with("changePullStream", LivingShowScrollBean.class).observe(this, new Observer<LivingShowScrollBean>() {
            @Override
            public void onChanged(@Nullable LivingShowScrollBean scrollBean) {

                // Skips events that arrive while the fragment is detached, because the view model
                // and views may no longer apply.
                if (!isAdded()) {
                    return;
                }

                boolean isUp = scrollBean.isUpScroll();
                int pagePosition = scrollBean.getPagePosition();

                LogManager.wi(TAG, "current scroll orientation is up:%b position:%d", isUp, pagePosition);

                if (roomInfoViewModel.hasRoomList()) {
                    mRoom = roomInfoViewModel.getNextRoom(isUp);
                    LogManager.wi(TAG, "getNextRoomInfo refreshRoom:%b", roomInfoViewModel.hasRoomList());
                } else {
                    mRoom = roomInfoViewModel.roomData.getValue();
                }

                LogManager.wi(TAG, "sendPullInfoRequest");
                syncRoomFields();
                roomInfoViewModel.requestPullInfo(mRoom);
            }
        });

        NiMoMessageBus.get().with("living_show_multi_click", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer click) {

                if (null != click && click == 1) {

                    LivingShowMultiDialog livingMultiDialog = LivingShowMultiDialog.newInstance();
                    List<LivingMultiLineBean> multiList = LivingRoomManager.getInstance().getMultiLineProperty().getPropertiesValue();
                    if (null != multiList) {
                        livingMultiDialog.setMultiLines(multiList);
                    }
                    showDialogFragment(livingMultiDialog, "LivingShowMultiDialog");
                }
            }
        });

        NiMoMessageBus.get().with("living_show_multi_change", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer multiCode) {

                if (multiCode != null) {

                    //更新多分辨率的选中状态
                    List<LivingMultiLineBean> multiList = LivingRoomManager.getInstance().getMultiLineProperty().getPropertiesValue();
                    boolean duplicateClick = false;
                    for (int i = 0; i < multiList.size(); i++) {
                        LivingMultiLineBean multi = multiList.get(i);
                        if (multi.getMultiCode() == multiCode) {
                            if (multi.isSelected()) {
                                //说明两次点击选的是同一个
                                duplicateClick = true;
                            }
                            multi.setSelected(true);
                        } else {
                            multi.setSelected(false);
                        }
                        multiList.set(i, multi);
                    }

                    LogManager.wi(TAG, "MESSAGEBUS_LIVING_SHOW_MULTI_CHANGE set propertiesvalue ");
                    LivingRoomManager.getInstance().getMultiLineProperty().setPropertiesValue(multiList);

                    SharedPreferenceManager.WriteIntPreferences("living_room_selected_multi_code", "living_room_selected_multi_code", multiCode);
                    //只有当和原先选拔的分辨率不一样才请求拉流
                    if (!duplicateClick) {
                        startPlayVideo(mPullInfo, multiCode, "", false, false, true, true);
                    }
                }
            }
        });


        NiMoMessageBus.get().with("show_pk_anchor_network_quality", NoticePresenterLinkNetworkQua.class).observe(this, new Observer<NoticePresenterLinkNetworkQua>() {
            @Override
            public void onChanged(@Nullable NoticePresenterLinkNetworkQua presenterLinkNetworkQua) {
                // Falls back to the argument roomId before any room has been resolved. Notices for
                // another room are dropped.
                long currentRoomId = mRoom == null ? roomId : mRoom.getId();
                if (presenterLinkNetworkQua != null) {
                    if (presenterLinkNetworkQua.lRoomIdX != currentRoomId) {
                        return;
                    }
                    int iQuaY = presenterLinkNetworkQua.iQuaY;
                    roomInfoViewModel.updateLinkNetworkQuality(iQuaY);
                }
            }
        });

        NiMoMessageBus.get().with("show_keyboard_showing", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isShowKeyBoard) {
                // Step 1 means the keyboard is showing. A null or false value gives step 2.
                mNiMoShowFullFrameContainer.setShowSoftKeyboardStep(isShowKeyBoard != null && isShowKeyBoard ? 1 : 2);
            }
        });

        // 上面注册完监听，下面就发送第一次切换的信息
        LogManager.wi(TAG, getId() + " SHOW_CHANGE_PULL_STREAM");
        // Posted only after every observer above is registered; this event is what triggers the
        // first pull-info request.
        NiMoMessageBus.get().with("changePullStream", LivingShowScrollBean.class).setEvent(new LivingShowScrollBean(20000, true, true));

        // The roomData observer is attached last, so later room updates from the view model keep
        // mRoom and the id fields in step.
        observeRoomBean();
    }


    /**
     * Copies the room's id, anchor and type into the inherited fields used by requests,
     * startPlayVideo and websocket room checks. It does nothing when mRoom is null.
     */
    private void syncRoomFields() {
        if (mRoom != null) {
            roomId = mRoom.getId();
            anchorId = mRoom.getAnchorId();
            roomTypeList = mRoom.getRoomType();
        }
    }

    private void observeRoomBean() {
        roomInfoViewModel.roomData.observe(this, LivingShowMediaFragment.this::updateRoom);
    }

    private void updateRoom(RoomBean room) {
        this.mRoom = room;
        syncRoomFields();
    }

    /**
     * Handles websocket stream notices: type 5 is stream stop, type 6 is a new stream, and type 7
     * is a playback video list. The first two compare against the roomId field, so it must already
     * be synced to the current room.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLivingRoomMessage(LivingRoomStreamNotice livingRoomStreamNotice) {
        if (!isAdded()) {
            return;
        }
        if (null == livingRoomStreamNotice) {
            return;
        }

        switch (livingRoomStreamNotice.getType()) {
            case 5:
                LogManager.wi(TAG, "LivingRoomStreamNotice.TYPE_ROOM_STOP");
                WS_StreamStop wsStreamStop = (WS_StreamStop) livingRoomStreamNotice.getData();

                // The stopped flag is set for any stop notice. The retry and the stopped status
                // only apply when the notice's room matches.
                LivingDataSessionManager.getInstance().setStreamStopped(true);
                long lRoomId = wsStreamStop.getLRoomId();
                if (roomId == lRoomId) {
                    mRestartStream = false;
                    // Any queued media-session retry is removed before a new one is scheduled
                    // after retryIntervalMs, so repeated stop notices leave one pending retry.
                    NiMoLoaderManager.getInstance().removeRunAsync(mediaSessionRunnable);
                    NiMoLoaderManager.getInstance().execute(mediaSessionRunnable, this.retryIntervalMs);
                    LivingUtils.updateLivingStatus(LivingStatus.Live_Stopped, false, "0");

                }
                break;

            case 6:
                WS_StreamNew wsStreamNew = (WS_StreamNew) livingRoomStreamNotice.getData();
                LivingDataSessionManager.getInstance().setStreamStopped(false);

                boolean sameRoomId = (this.roomId == wsStreamNew.lRoomId);
                LogManager.wi(TAG, "LivingRoomStreamNotice.TYPE_ROOM_NEW sameRoomId:%b mRestartStream:%b", sameRoomId, mRestartStream);
                if (sameRoomId) {
                    RoomLineInfo roomLineInfo = wsStreamNew.getRoomLine();
                    // A new-stream notice without a room line is ignored completely, leaving
                    // anchorId and the stream mode untouched.
                    if (roomLineInfo == null) {
                        return;
                    }

                    anchorId = roomLineInfo.lUid;
                    streamMode = roomLineInfo.iBusinessType;
                    mRestartStream = true;

                    // Business type 1 is not played in this fragment; the room is reopened through
                    // jumpToRoom and the notice handling stops here.
                    if (streamMode == 1) {
                        jumpToRoom(this.anchorId, streamMode, "show_anchor_restart_live");
                        return;
                    }

                    // Builds a minimal pull-info response with code 0 from the notice's room line,
                    // so startPlayVideo treats it as live and replays the same object later.
                    mPullInfo = new GetPullInfoRsp();
                    mPullInfo.code = 0;
                    mPullInfo.setRoomLine(roomLineInfo);

                    LivingRoomUtil.setLiveInter(roomLineInfo.bIfLiveInter);
                    NiMoMessageBus.get().with("messagebus_if_live_inter", Boolean.class).postEvent(roomLineInfo.bIfLiveInter);

                    if (!roomLineInfo.bIfLiveInter) {
                        LivingShowLinkManager.getInstance().waitUserList.clear();
                        LivingShowLinkManager.getInstance().linkUserList.clear();
                        EventBusManager.post(new LinkWaitListViewEvent<>(122));
                    }
                    int multiCode = roomLineInfo.getIRecommendCode();

                    String multiCodeString = this.anchorId + "";
                    LogManager.wi(TAG, "refreshRoom localAnchorId: %s businessType:%d downloadMultiCode:%d", multiCodeString, streamMode, multiCode);

                    final int downloadMultiCode = multiCode == LivingConstant.DEFAULT_MULTI_CODE ? LivingConstant.DEFAULT_MULTI_CODE : multiCode;

                    // The restart waits pollIntervalMs on the main thread. It re-checks isAdded,
                    // and onDestroyView clears the handler so it never runs after the view is
                    // destroyed.
                    mMainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                startPlayVideo(mPullInfo, downloadMultiCode, "", false, false, false, false);
                            }
                        }
                    }, (long) pollIntervalMs);
                }
                break;
            case 7:
                LogManager.wi(TAG, "LivingRoomStreamNotice.TYPE_PLAYCALLBACK_NOTICE:");
                // Playback notices are used only for rooms whose sort value is 1. This
                // dereferences mRoom, so it must be set before such a notice arrives.
                if (mRoom.getRoomSort() != 1) {
                    LogManager.wi(TAG, "LivingRoomStreamNotice.TYPE_PLAYCALLBACK_NOTICE: is not competition room");
                    return;
                }
                NoticeVideoList videoListInfo = (NoticeVideoList) livingRoomStreamNotice.getData();
                if (videoListInfo.lRoomId == roomId) {
                    // Builds a code-204 replay response from the notice's video list. Live-inter
                    // is switched off and the link lists are emptied, matching the replay path of
                    // the pull-info observer.
                    GetPullInfoRsp getPullInfoRsp = new GetPullInfoRsp();
                    LivingRoomUtil.setLiveInter(false);
                    getPullInfoRsp.code = 204;

                    GetVideoListRsp getVideoListRsp = new GetVideoListRsp();
                    getVideoListRsp.setVVedioList(videoListInfo.getVVedioList());
                    getVideoListRsp.setIVedoNums(videoListInfo.getIVedoNums());

                    getPullInfoRsp.setPlayblackvideodata(getVideoListRsp);
                    this.startPlayVideo(getPullInfoRsp, videoListInfo.iRecommendCode, "", false, false, false, false);

                    LivingShowLinkManager.getInstance().waitUserList.clear();
                    LivingShowLinkManager.getInstance().linkUserList.clear();
                    EventBusManager.post(new LinkWaitListViewEvent<>(122));
                }
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mShowMediaRootLayout;
    }

    @Override
    protected void onNetworkConnected(int type)  {
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * The order matters: the view must be attached and the room built before pull-info observers
     * exist, and registerMessageBusObservers must come last because it fires the first pull
     * request.
     */
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        LogManager.wi(TAG, "initViewsAndEvents");
        attachVideoView();
        observeLinkEvents();
        prepareRoom();
        observeStreamData();
        registerMessageBusObservers();
    }

    /**
     * Adds the session's shared container at index 0, behind the other children of the media area,
     * filling it. ViewGroup.addView throws if the view still has a parent, so a re-attach after
     * events 1034 or 1035 expects the container to have been detached first.
     */
    private void attachVideoView() {
        mVideoContainer = LivingMediaSessionManager.getInstance().getVideoContainer();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LivingMediaSessionManager.getInstance().setVideoContainer(mVideoContainer);
        mShowFullFrameLayout.addView(mVideoContainer, 0, params);
    }

    @Override
    void setCameraLinkEnabled(boolean enabled) {
    }

    @Override
    protected void observeLinkEvents() {
        super.observeLinkEvents();

        // Stores the room's link info and replaces the linked-user list. If the current user is
        // already linked, the apply state is reset and the pending link request is cancelled.
        showLinkViewModel.roomMcInfoData.observe(this, new Observer<ModuleCoreResult<GetRoomMcInfoRsp>>() {
            @Override
            public void onChanged(@Nullable ModuleCoreResult<GetRoomMcInfoRsp> roomMcInfoRsp) {
                if (roomMcInfoRsp == null) {
                    return;
                }
                if (roomMcInfoRsp.data != null) {
                    LogManager.wi(TAG, "roomMcInfo onChanged:");

                    GetRoomMcInfoRsp infoRsp = roomMcInfoRsp.data;
                    LivingShowLinkManager.getInstance().roomMcInfo = infoRsp;
                    if (null != infoRsp.vUserList) {
                        LivingShowLinkManager.getInstance().linkUserList.clear();
                        LivingShowLinkManager.getInstance().linkUserList.addAll(infoRsp.vUserList);
                        for (McUser user : infoRsp.vUserList) {
                            if (user.lUid == UserMgr.getInstance().getUdbUserId()) {
                                LivingShowLinkManager.getInstance().resetApplyState();
                                requestLinkCancel();
                                break;
                            }
                        }
                    }

                    // Show state 2 posts linking status 2, updates the link label and fetches the
                    // anchor's link info. Any other state sends the connect-entry tracking event
                    // and posts status 1.
                    if (infoRsp.iShowState == 2) {//连麦中
                        NiMoMessageBus.get().with("showAnchorLinkStatus", Integer.class).postEvent(2);
                        //连麦中修改UI
                        LivingShowLinkManager.getInstance().setLinkInfo(roomMcInfoRsp.data.tInfo);
                        setLinkLabel(1, "");
                        roomInfoViewModel.requestAnchorLinkInfo(anchorId);

                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("from", LivingRoomManager.getInstance().getFrom());
                        map.put("livetype", "normal");
                        DataTrackerManager.getInstance().onEvent("starshow_streamerconnect_enter", map);
                        NiMoMessageBus.get().with("showAnchorLinkStatus", Integer.class).postEvent(1);
                    }

                    // A waiting flag also resets the apply state, independently of the linked-user
                    // check above.
                    if (roomMcInfoRsp.data.bIsWait) {
                        LivingShowLinkManager.getInstance().resetApplyState();
                    }

                } else if (roomMcInfoRsp.error != null) {
                    LogManager.wi(TAG, roomMcInfoRsp.error.getLocalizedMessage());
                }
            }
        });

        // Replaces the waiting list with the response's users and posts list event 122. This
        // expects vUserList to be non-null whenever data is present.
        showLinkViewModel.roomMcListData.observe(this, new Observer<ModuleCoreResult<GetRoomMcListRsp>>() {
            @Override
            public void onChanged(@Nullable ModuleCoreResult<GetRoomMcListRsp> roomMcListRsp) {
                if (roomMcListRsp == null) {
                    return;
                }
                if (roomMcListRsp.data != null) {
                    LivingShowLinkManager.getInstance().waitUserList.clear();
                    LivingShowLinkManager.getInstance().waitUserList.addAll(roomMcListRsp.data.vUserList);
                    EventBusManager.post(new LinkWaitListViewEvent<>(122));
                } else if (roomMcListRsp.error != null) {
                    LogManager.wi(TAG, roomMcListRsp.error.getLocalizedMessage());
                }
            }
        });
        // Size changes of the full-frame container are routed to onSizeChange.
        mNiMoShowFullFrameContainer.setSizeChangeListener(this);
    }

    @Override
    protected void startLinkerStream() {
    }

    /**
     * App-wide events are ignored while the fragment is detached. 1016 reopens the room with
     * business type 2, 1017 finishes the activity, and 1034 and 1035 re-attach the video and
     * resubscribe the room. 1035 also refreshes the room and replays the last pull info at the
     * default code.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();
        if (!isAdded()) {
            return;
        }
        switch (eventCode) {
            case 1016:
                // 刷新界面
                jumpToRoom(this.anchorId, 2, "show_network_refresh");
                break;
            case 1017:
                getActivity().finish();
                break;
            case 1034:
                attachVideoView();
                WsSubscriber.getInstance().subscribeRoom(mRoom);
                break;
            case 1035:
                attachVideoView();
                WsSubscriber.getInstance().subscribeRoom(mRoom);
                roomInfoViewModel.refreshRoom(mRoom);
                startPlayVideo(mPullInfo, LivingConstant.DEFAULT_MULTI_CODE, "", false, false, false, false);
                break;
            default:
                break;
        }
    }

    protected FrameLayout getMediaArea() {
        return mShowFullFrameLayout;
    }

    // 播放视频
    private void startPlayVideo(GetPullInfoRsp msg, int multiCode, String from, boolean useCache, boolean updateRoomState, boolean restartPlayer, boolean isMultiSwitch) {

        // With a null response, only a log line is written; mPullInfo and all session state keep
        // their previous values.
        if (msg != null) {
            mPullInfo = msg;

            // Only the pull-info observer passes true. Code 204 switches the view model to play
            // mode 1 and clears the living flag; any other code sets mode 0 and living.
            if (updateRoomState) {
                if (mPullInfo.code == 204) {
                    roomInfoViewModel.setPlayMode(1);
                    LivingRoomUtil.setLiving(false);
                } else {
                    roomInfoViewModel.setPlayMode(0);
                    LivingRoomUtil.setLiving(true);
                }
            }

            // Posted and stored before the first-load downgrade below. After a downgrade these
            // hold the requested code while startPlay receives DEFAULT_MULTI_CODE.
            NiMoMessageBus.get().with("living_show_multi_played", Integer.class).setEvent(multiCode);

            // 更新多码率
            LivingRoomUtil.setMultiCode(multiCode);

            LogManager.wi(TAG, "startPlayVideo multiCode=%d", multiCode);

            LivingDataSessionManager.getInstance().setPlayFailed(false);
            LivingDataSessionManager.getInstance().setStreamStopped(false);

            LivingRoomManager.getInstance().getPlayingProperty().setPropertiesValue(true);

            // Read before startPlay runs, so the session can compare the previous stream mode with
            // the new one.
            int preStreamMode = LivingMediaSessionManager.getInstance().getStreamMode();

            LivingRoomManager.getInstance().setPullInfo(mPullInfo);

            // The previous room line is captured before being cleared. The first-load branch uses
            // it to decide whether to set a business begin time.
            RoomLineInfo oldRoomLineInfo = LivingRoomManager.getInstance().getRoomLineInfo();
            LivingRoomManager.getInstance().setRoomLineInfo(null);
            // 判断是否需要刷新页面
            if (LivingRoomManager.getInstance().getRoomId() != roomId
                    || LivingRoomManager.getInstance().getAnchorId() != anchorId) {
                // Room info is dropped only when the manager's stored ids differ from this
                // fragment's, for example after swiping to another room.
                LivingRoomManager.getInstance().setRoomInfo(null);

                LivingRoomManager.getInstance().setRoomAndAnchorId(roomId, anchorId);
            }

            // 是否需要切换到低清晰度
            if (mIsFirstLoad) {
                // Downgrades to DEFAULT_MULTI_CODE only when the user has not picked a code in
                // this session and the session manager judges the previous and new stream infos to
                // need it.
                if (!LivingRoomManager.getInstance().isMultiCodeSelected()
                        && LivingMediaSessionManager.shouldDowngradeMultiCode(LivingRoomManager.getInstance().getPreviousStreamInfo(),
                        mPullInfo)) {
                    LogManager.wi(TAG, "reset multiCode:" + LivingConstant.DEFAULT_MULTI_CODE);
                    multiCode = LivingConstant.DEFAULT_MULTI_CODE;
                }

                // A business begin time is recorded only if the previous room line listed code
                // lines; otherwise it is reset to 0.
                if (oldRoomLineInfo != null && oldRoomLineInfo.getVCodeLines2() != null && oldRoomLineInfo.getVCodeLines2().size() > 0) {
                    LogManager.wi("setUIBeginTime", "setBusinessBeginTime 3");
                    AVLivePlayerManager.getInstance().setBusinessBeginTime(System.currentTimeMillis());
                } else {
                    AVLivePlayerManager.getInstance().setBusinessBeginTime(0L);
                }

                LogManager.wi("setUIBeginTime", "setUIBeginTime 4");
                AVLivePlayerManager.getInstance().setUIBeginTime(true, System.currentTimeMillis());
                LivingMonitorManager.getInstance().resumeVideoLoadMonitoring(true);

                // Both flags clear here, so every later call takes the else branch.
                mIsFirstLoad = false;

                mExcludeFirstMonitor = false;

            } else {
                // Every later play resets the business time and marks a new UI start.
                AVLivePlayerManager.getInstance().setUIBeginTime(true, System.currentTimeMillis());
                AVLivePlayerManager.getInstance().setBusinessBeginTime(0L);
                // Only the first call of this fragment can reach here with the flag set. That
                // happens when playback starts without a first load (for example, floating
                // playback), and the call is then treated as a resolution switch.
                if(mExcludeFirstMonitor){
                    mExcludeFirstMonitor = false;
                    isMultiSwitch = true;
                }

                // Resolution switches pause load monitoring so their reload is excluded; any other
                // restart resumes it.
                if (isMultiSwitch) {
                    LogManager.wi("setUIBeginTime", "exclude true");
                    LivingMonitorManager.getInstance().pauseVideoLoadMonitoring(true);
                } else {
                    LogManager.wi("setUIBeginTime", "exclude false");
                    LivingMonitorManager.getInstance().resumeVideoLoadMonitoring(true);
                }
            }

            // When startPlay returns false, monitoring is started again with pull-stream state 2,
            // the same setup prepareRoom performs, so the next play attempt is measured.
            if (!LivingMediaSessionManager.getInstance().startPlay(mPullInfo, multiCode, anchorId, roomId, preStreamMode, restartPlayer, from, useCache)) {
                LivingMonitorManager.getInstance().startVideoLoadMonitoring(true);
                LivingMonitorManager.getInstance().updatePullStreamState(2, true);
            }
        } else {
            LogManager.wi(TAG, "startPlayVideo no suitable PullInfo");
        }
    }

    /**
     * Reopens the living-room activity for the given anchor, preferring mRoom's id over the
     * argument roomId. It goes through the floating-video helper rather than starting the activity
     * directly.
     */
    private void jumpToRoom(long localAnchorId, int businessType, String from) {
        LogManager.wi(TAG, "refreshRoom localAnchorId: %s businessType:%d", "" + localAnchorId, businessType);

        Bundle bundle = new Bundle();
        bundle.putLong("roomId", mRoom != null ? mRoom.getId() : roomId);
        bundle.putLong("anchorId", localAnchorId);
        bundle.putInt("bussiness_type", businessType);
        bundle.putString("from", from);
        Intent mainIntent = new Intent(getActivity(), LivingRoomActivity.class);
        mainIntent.putExtras(bundle);
        LivingFloatingVideoUtil.startLivingRoom(getActivity(), mainIntent);
    }

    @Override
    public void onResume() {
        // Only a NiMoVideoViewContainer is resumed; any other container view is left alone. The
        // resume happens before the superclass runs.
        if (mVideoContainer instanceof NiMoVideoViewContainer) {
            ((NiMoVideoViewContainer) mVideoContainer).resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses the player view before the superclass pause, mirroring onResume.
        if (mVideoContainer instanceof NiMoVideoViewContainer) {
            ((NiMoVideoViewContainer) mVideoContainer).pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Removes the pending loader task and every queued handler callback, including the delayed
        // restart from a stream-new notice, before the view goes away.
        NiMoLoaderManager.getInstance().removeRunAsync(pendingRunnable);

        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroyView();
    }

    @Override
    public void onSizeChange(int width, int height) {
        // Re-lays out the media view for the new size and tells listeners through videoSizeChange.
        updateMediaView();
        NiMoMessageBus.get().with("videoSizeChange", Boolean.class).setEvent(true);
        LogManager.wi(TAG, "onChangeSize width:%d height:%d", width, height);
    }

    @Override
    public void onChannelJoined(String channelName, long uid) {
        super.onChannelJoined(channelName, uid);

        // Acts only when the current user joins and no link session exists. It refreshes the room,
        // stops stream pulling and posts changePlayer 1, which stops playback through the observer
        // above.
        if (uid == UserMgr.getInstance().getUdbUserId()) {//自己进入channel
            if (LivingShowLinkManager.getInstance().getLinkSession() == null) {
                roomInfoViewModel.refreshRoom(mRoom);
                roomInfoViewModel.setPullingStream(false);
                NiMoMessageBus.get().with("changePlayer", Integer.class).postEvent(1);
            }
        }
    }

    @Override
    public void onRemoteUserVideoReady(long uid) {
    }

    @Override
    public void onRemoteUserOffline(long uid) {
        // Only the current user's own offline event triggers a new push-address request; other
        // users are ignored.
        if (uid == UserMgr.getInstance().getUdbUserId()) {
            requestRoomPushUrl();
        }
    }

    private void requestMcInfo() {
        // Uses the inherited roomId, so syncRoomFields must have run for the current room.
        showLinkViewModel.requestMcInfo(roomId);
    }

    private void requestMcList() {
        showLinkViewModel.requestMcList(roomId);
    }
}
