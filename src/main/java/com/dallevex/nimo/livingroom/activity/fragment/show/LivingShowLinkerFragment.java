/*
 * Runs the viewer's side of a show-room link-mic session. It shows the main anchor's remote video
 * at full size and places up to two other linked users in mic slots. It also adds the viewer's own
 * camera or avatar view and publishes the local stream. initViewsAndEvents drives setup in a fixed
 * order, reading shared link state from the LivingShowLinkManager singleton. Server replies,
 * message-bus values, EventBus events and offline callbacks can each end the link through downMc,
 * which tears down the local view and posts to "changePlayer". onDestroyView releases the remote
 * views and the link proxy.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.arch.lifecycle.Observer;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.duowan.NimoStreamer.GetRoomMcInfoRsp;
import com.duowan.Nimo.GetRoomPushUrlRsp;
import com.calnorel.wup.nimobase.McUser;
import com.duowan.Nimo.RequestStopMCRsp;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.livingroom.bean.LinkMicPosRectsInfo;
import com.dallevex.nimo.livingroom.event.LinkFragmentEvent;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMicPosManager;
import com.dallevex.nimo.livingroom.manager.LivingMonitorManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.VideoCaptureUtil;
import com.dallevex.nimo.livingroom.utils.status.LivingStatus;
import com.dallevex.nimo.livingroom.widget.dialog.LivingShowLinkDialog;
import com.dallevex.nimo.livingroom.widget.show.LinkLocalVideoView;
import com.dallevex.nimo.livingroom.widget.show.NiMoShowLinkFullFrameLayout;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import huya.com.anotation.FragmentPermission;
import huya.com.libagora.HyAgoraProxy;
import huya.com.libagora.IRenderListener;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.permission.PermissionCompat;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.calnorel.wup.nimobase.WS_StreamStop;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libmonitor.NiMoMonitorManager;
import huya.com.libmonitor.show.AgoraVideoCollector;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import huya.com.nimoarch.core.ModuleCoreResult;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@FragmentPermission
public class LivingShowLinkerFragment extends LivingShowBaseMediaFragment implements HYInteractiveLiveProxy.OnSnapshotListener, IRenderListener {

    public static final String TAG6 = "LivingShowLinkerFragment";

    /**
     * Mic slot the local view occupies. It starts at 1 and is overwritten from the push-URL reply
     * in startLinkerStream. It chooses the slot for addLinkView and removeLinkView, and the mic
     * mode for type 103 and 104 events.
     */
    private int micIndex = 1;

    /**
     * Null until addVideoView runs, and null again after downMc; the lifecycle and volume paths
     * check for null before using it.
     */
    private LinkLocalVideoView localVideoView;


    private NiMoShowLinkFullFrameLayout bigAnchorView;

    /**
     * One-shot flag, so only the first onRenderFirstFrameEnd reports Video_Start.
     */
    private boolean firstFramePending = true;

    @BindView(R.id.living_show_agora_root)
    FrameLayout mRootContainer;

    @BindView(R.id.living_show_agora_media)
    FrameLayout mContainerView;

    // picture number of the next snapshot
    private int snapshotIndex = 1;

    /**
     * Makes onRemoteVideoStateUpdated ignore the anchor's first state-1 report; later state-1
     * reports mark Video_Start.
     */
    private boolean  skipFirstRemoteVideo = true;

    /**
     * Stores both ids in the argument bundle under "roomId" and "anchorId", so they survive the
     * platform re-creating the fragment.
     */
    public static LivingShowLinkerFragment newInstance(long roomId, long anchorUId) {
        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        args.putLong("anchorId", anchorUId);
        LivingShowLinkerFragment fragment = new LivingShowLinkerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootContainer;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Without valid link info nothing is joined or built: a server-error toast is shown and
        // the activity is finished. The early return keeps later setup from reading missing link
        // data.
        if (!LivingShowLinkManager.getInstance().isLinkInfoValid()) {
            ToastUtil.showLong(ResourceUtils.getString(R.string.server_error_tips_text));
            getActivity().finish();
            return;
        }
        NiMoMessageBus.getInstance().with("living_show_multi_played", Integer.class).setValue(Integer.valueOf(-1));
        // initPlayerView creates localVideoView and bigAnchorView before observeLinkEvents wires
        // them up (render listener, click handler, keyboard step). Swapping these calls would
        // leave the local view without its listeners.
        joinAgoraChannel();
        initPlayerView();
        observeLinkEvents();
        reportViewerInfo();
    }

    @Override
    public void onAgoraConnectionChanged(int state, int reason) {
        super.onAgoraConnectionChanged(state, reason);
        // Any state other than 3 puts the room back into loading. State 3 posts 1 to
        // "show_link_reconnected", whose observer then re-requests the room's mic info.
        if (state != 3) {
            LivingUtils.updateLivingStatus(LivingStatus.Video_Loading, false, "0");
        } else {
            NiMoMessageBus.getInstance().with("show_link_reconnected", Integer.class).postValue(Integer.valueOf(1));
        }
    }

    @Override
    public void onVolumeIndicated(HYInteractiveLiveProxy.AudioVolumeInfo[] speakers, int totalVolume) {
        super.onVolumeIndicated(speakers, totalVolume);
        if (localVideoView != null) {
            // For each speaker entry with uid 0 and a volume above 0, the local view reacts. It
            // shows the volume indicator when the camera is in use, or plays the wave animation
            // over the avatar otherwise.
            for (HYInteractiveLiveProxy.AudioVolumeInfo volumeInfo : speakers) {
                LogManager.wi(TAG6, "speaker uid:" + volumeInfo.speaker.getUid() + ", volume:" + volumeInfo.volume);
                if (volumeInfo.speaker.getUid() == 0 && volumeInfo.volume > 0) {
                    if (LivingShowLinkManager.getInstance().isUseCamera()) {
                        localVideoView.setShowVolume(true);
                    } else {
                        localVideoView.startVolumeWaveAnimator();
                    }
                }
            }
        }
    }

    @Override
    protected void onRemoteVideoStateUpdated(long uid, int state) {
        LogManager.wi(TAG6, "onRemoteVideoStateChanged:" + uid + " " + state);
        // Only the main anchor's video state changes the room status; state reports for other uids
        // are only logged.
        if (uid == anchorId) {
            if (state == 2) {
                LivingUtils.updateLivingStatus(LivingStatus.Video_Loading, false, "0");
            } else if (state == 1) {
                // 大主播视频开始播放, 隐藏掉loading_icon
                if (skipFirstRemoteVideo) {
                    skipFirstRemoteVideo = false;
                    return;
                }
                LivingUtils.updateLivingStatus(LivingStatus.Video_Start, false, "0");
            }
        }
    }

    @Override
    public void onRemoteUserVideoReady(long uid) {
        if (uid == anchorId) {
            LivingUtils.updateLivingStatus(LivingStatus.Video_Start, false, "0");
        }
    }

    @Override
    public void onChannelJoined(String channel, long uid) {
        LogManager.wi(TAG6, "LivingRoom-->onJoinChannelSuccess, uid = %s", String.valueOf(uid));
    }

    @Override
    public void onRemoteUserJoined(long uid) {
        LogManager.wi(TAG6, "LivingRoom-->onUserJoined, uid = %s", String.valueOf(uid));
    }

    @Override
    public void onRemoteUserOffline(long uid) {
        LogManager.wi(TAG6, "LivingRoom-->onUserOffline, uid = %s", String.valueOf(uid));
        // The link ends when either the main anchor or the logged-in user leaves the channel; any
        // other uid going offline is only logged.
        if (uid == anchorId) {
            downMc();
        } else if (uid == UserMgr.getInstance().getUdbUserId()) {
            downMc();
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
    }

    private void joinAgoraChannel() {
        // The collector is looked up by name and may be absent, in which case the join report is
        // skipped.
        AgoraVideoCollector videoCollector = (AgoraVideoCollector) NiMoMonitorManager
                .getInstance().getMonitorCollector("AgoraVideoCollector");
        if (videoCollector != null) {
            videoCollector.joinChannel();
        }
    }

    /**
     * Builds the viewer-side stream report. For example, a logged-out viewer whose region code is
     * empty sends viewer_uid "0" and country_flg "other".
     */
    private void reportViewerInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("room_id", roomId + "");
        long uid = 0;
        if (UserMgr.getInstance().isLoggedIn()) {
            uid = UserMgr.getInstance().getUdbUserId();
        }
        map.put("viewer_uid", uid + "");
        String deviceId = CommonUtil.getAndroidId(CommonApplication.getContext());
        map.put("device_id", deviceId);
        String country = RegionHelper.getInstance().getCurrentRegion().getRegionCode();
        if (StringUtil.isEmpty(country)) {
            country = "other";
        }
        map.put("country_flg", country);
        map.put("stream_type", "0");
        map.put("network", NetworkManager.getAPNTypeName(CommonApplication.getContext()));
        LivingMonitorManager.getInstance().startVideoStream(map, 3);
    }

    private void initPlayerView() {
        LogManager.wi(TAG6, "initPlayerView");
        // The main anchor view goes in first, at index 0 of the container, so later link views sit
        // above it.
        addBigAnchor();
        // The viewer's own entry is skipped. With one user only that user is checked; with more,
        // only the first two entries are read, so the list [self, A, B] adds just A.
        if (LivingShowLinkManager.getInstance().mcUsers.size() == 1) {
            McUser mcUser = LivingShowLinkManager.getInstance().mcUsers.get(0);
            if (mcUser.lUid != UserMgr.getInstance().getUdbUserId()) {
                onSmallAnchorAdded(mcUser.lUid, mcUser.sName, mcUser.iIndex, mcUser.iType);
            }
        } else if (LivingShowLinkManager.getInstance().mcUsers.size() > 1) {
            for (int i = 0; i < 2; i++) {
                McUser mcUser = LivingShowLinkManager.getInstance().mcUsers.get(i);
                if (mcUser.lUid != UserMgr.getInstance().getUdbUserId()) {
                    onSmallAnchorAdded(mcUser.lUid, mcUser.sName, mcUser.iIndex, mcUser.iType);
                }
            }
        }
        // The grant state is copied before startLinkerStream, so setCameraLinkEnabled, reached
        // through addMyself, already knows whether the camera may be used.
        cameraGranted = LivingShowLinkManager.getInstance().isCameraGranted();
        startLinkerStream();
    }

    @Override
    protected void startLinkerStream() {
        LogManager.wi(TAG6, "initMyView");
        // Reads the push-URL reply held by the manager and expects it to be set. Its mic box
        // layout is registered for the room, and its iIndex picks the slot before addMyself places
        // the local view.
        GetRoomPushUrlRsp rsp = LivingShowLinkManager.getInstance().pushUrlInfo;
        LivingMicPosManager.getInstance().updateMicPos(rsp.lRoomId, rsp.vShowMicBox);
        micIndex = rsp.iIndex;
        addMyself();
    }

    @Override
    protected void observeLinkEvents() {
        super.observeLinkEvents();
        NiMoMessageBus.getInstance().with("show_link_reconnected", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer isReconnected) {
                // Only the value 1, which onAgoraConnectionChanged posts on state 3, triggers a
                // fresh mic-info request.
                if (isReconnected == 1) {
                    showLinkViewModel.requestRoomMcInfo(roomId);
                }
            }
        });
        NiMoMessageBus.getInstance().with("show_keyboard_showing", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isShowing) {
                // Maps keyboard visibility to a step: true gives 1, while false or null gives 2.
                bigAnchorView.setShowSoftKeyboardStep(isShowing != null && isShowing ? 1 : 2);
            }
        });
        showLinkViewModel.roomMcInfo.observe(this, new Observer<ModuleCoreResult<GetRoomMcInfoRsp>>() {
            @Override
            public void onChanged(@Nullable ModuleCoreResult<GetRoomMcInfoRsp> roomMcInfoRsp) {
                // The user stays linked only if the reply lists the logged-in user. A null result,
                // null data, a null user list or a list without that uid all lead to downMc. For
                // example, a reply listing only guest A tears down the local view.
                boolean isMcContains = false;
                if (roomMcInfoRsp != null && roomMcInfoRsp.data != null) {
                    GetRoomMcInfoRsp mcInfoRsp = roomMcInfoRsp.data;
                    LogManager.wi(TAG6, "roomMcInfo onChanged");
                    // The reply is stored in the manager before the check, so later readers such
                    // as addMyself see the latest mic info even when the user is removed.
                    LivingShowLinkManager.getInstance().roomMcInfo = mcInfoRsp;
                    if (mcInfoRsp.vUserList != null) {
                        for (McUser user : mcInfoRsp.vUserList) {
                            if (user.lUid == UserMgr.getInstance().getUdbUserId()) {
                                // 我在麦上, 我要显示成直播状态
                                isMcContains = true;
                                LivingUtils.updateLivingStatus(LivingStatus.Video_Start, false, "0");
                                break;
                            }
                        }
                    }
                }
                // roomMcInfo 不包括我, 我还在麦上, 我要下麦,
                if (!isMcContains) {
                    downMc();
                }
            }
        });
        showLinkViewModel.stopMcResult.observe(this, new Observer<ModuleCoreResult<RequestStopMCRsp>>() {
            @Override
            public void onChanged(@Nullable ModuleCoreResult<RequestStopMCRsp> rsp) {
                LogManager.wi(TAG6, "requestDownMc============");
            }
        });
        // Listeners are attached only if the local view exists, which initPlayerView ensures
        // during first setup.
        if (localVideoView != null) {
            localVideoView.setRenderListener(this);
            localVideoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LivingShowLinkDialog dialog =
                            LivingShowLinkDialog.newInstance();
                    showDialogFragment(dialog, "LivingShowLinkDialog");
                }
            });
        }
    }

    // 取消麦序
    private void cancelMcRequest() {
        showLinkViewModel.cancelMc(roomId);
    }

    // 主动请求下麦
    private void requestDownMc() {
        showLinkViewModel.requestStopMc(roomId);
    }

    /**
     * Sends the mic type for this room to the server; the voice switch (event 103) sends 3 and the
     * video switch (event 104) sends 4.
     */
    private void updateMicIndex(int iType) {
        showLinkViewModel.switchMcType(roomId, iType);
    }

    /**
     * Delivered on the main thread. Type 5 is logged as room stop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomStreamNotice streamNotice) {
        // Events arriving while the fragment is not added are dropped, as are null notices and any
        // type other than 5.
        if (!isAdded()) return;
        if (streamNotice == null) return;
        if (streamNotice.getType() == 5) {
            LogManager.wi(TAG6, "LivingRoomStreamNotice.TYPE_ROOM_STOP");
            // For type 5 the payload is cast to WS_StreamStop. The room is marked stopped in the
            // session manager even when the notice names another room id.
            WS_StreamStop stop = (WS_StreamStop) streamNotice.getData();
            LivingDataSessionManager.getInstance().setRoomStopped(true);
            long roomId = stop.getLRoomId();
            if (this.roomId == roomId) {
                // Any queued mediaSessionRunnable is removed before it is scheduled again after
                // retryIntervalMs, then the link is torn down.
                NiMoLoaderManager.getInstance().removeRunAsync(mediaSessionRunnable);
                NiMoLoaderManager.getInstance().execute(mediaSessionRunnable, retryIntervalMs);
                downMc();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkFragmentEvent(LinkFragmentEvent event) {
        if (!isAdded()) return;
        int type = event.getType();

        LogManager.wi(TAG6, "onLinkFragmentEvent:" + type);

        switch (type) {
            case 102:
                // 主动关闭连麦
                LivingShowLinkManager.getInstance().reset();
                cancelMcRequest();
                downMc();
                break;
            case 103:
                // 切换到语音连麦
                setCameraLinkEnabled(false);
                // micIndex 1 maps to the first mic slot and 2 to the second. Any other value
                // leaves the mic mode unchanged, while the server still receives type 3.
                if (micIndex == 1) {
                    setMicMode(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_FIRST_MIC, LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_AUDIO_MODE);
                } else if (micIndex == 2) {
                    setMicMode(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_SECOND_MIC, LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_AUDIO_MODE);
                }
                updateMicIndex(3);
                Map<String, String> map = new HashMap<>();
                map.put("model", "sound");
                DataTrackerManager.getInstance().onEvent("starshow_guestlive_model_switch", map);
                break;
            case 104:
                // Without camera permission the request goes to PermissionCompat, and the outcome
                // returns through LivingShowLinkerFragment$OnGrantedListener to onCameraGranted
                // and its sibling callbacks. The type-4 update and the video mic mode below are
                // sent either way.
                if (!cameraGranted) {
                    PermissionCompat.requestPermission(this, new String[]{"android.permission.CAMERA"});
                } else {
                    setCameraLinkEnabled(true);
                }
                updateMicIndex(4);
                Map<String, String> vmap = new HashMap<>();
                vmap.put("model", "video");
                DataTrackerManager.getInstance().onEvent("starshow_guestlive_model_switch", vmap);
                if (micIndex == 1) {
                    setMicMode(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_FIRST_MIC, LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_VIDEO_MODE);
                } else if (micIndex == 2) {
                    setMicMode(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_SECOND_MIC, LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_VIDEO_MODE);
                }
                break;
            case 126:
                localVideoView.changeCamera();
                break;
            case 109:
                downMc();
                break;
            case 118:
                // The local frame is captured as the bottom overlay first. The remote snapshots
                // requested next arrive later in onSnapshot.
                VideoCaptureUtil.getInstance().setBottomOverlay(localVideoView.captureFrame());

                // 连麦的第一张图从1开始
                snapshotIndex = 1;

                // With two linked users, the other guest is whichever of the first two entries is
                // not the logged-in user, so both the anchor and that guest are snapshotted.
                // Otherwise only the anchor is.
                if (LivingShowLinkManager.getInstance().mcUsers.size() == 2) {

                    // 我占一张图片的位置
                    snapshotIndex++;

                    HyAgoraProxy.getInstance().getHyLink().takeSnapshot(anchorId, this);
                    LogManager.wi(TAG6, "click:==========mAnchorId:" + anchorId);
                    // 获取另外一个主播的uid
                    McUser mcUser;

                    if (LivingShowLinkManager.getInstance().mcUsers.get(0).lUid == UserMgr.getInstance().getUdbUserId()) {
                        mcUser = LivingShowLinkManager.getInstance().mcUsers.get(1);
                    } else {
                        mcUser = LivingShowLinkManager.getInstance().mcUsers.get(0);
                    }
                    LogManager.wi(TAG6, "click:==========mcUid:" + mcUser.lUid);
                    HyAgoraProxy.getInstance().getHyLink().takeSnapshot(mcUser.lUid, this);
                } else {
                    HyAgoraProxy.getInstance().getHyLink().takeSnapshot(anchorId, this);
                }
                break;
        }
    }

    @Override
    public void onSnapshot(long uid, Bitmap bitmap) {
        LogManager.wi(TAG6, "onSnapshot:==========picNum:" + snapshotIndex);
        if (bitmap != null) {
            LogManager.wi(TAG6, "onSnapshot:==========");
            // The frame is tagged with snapshotIndex as it stands when the callback runs, and
            // flagged by whether it came from the main anchor; null bitmaps are skipped.
            VideoCaptureUtil.getInstance().addFrame(bitmap, snapshotIndex, uid == anchorId);
        }
    }

    @Override
    void setCameraLinkEnabled(boolean enabled) {
        // Without permission the camera is never enabled. For example, a type-104 event before the
        // grant still ends with the avatar shown.
        if (!cameraGranted) {
            enabled = false;
        }
        LivingShowLinkManager.getInstance().setUseCamera(enabled);
        if (!enabled) {
            localVideoView.setAvatar(UserMgr.getInstance().getUserInfo().avatarUrl);
        }

        localVideoView.setUseCamera(enabled);
    }

    private void downMc() {
        LogManager.wi(TAG6, "downMc:==========");

        // The null check lets downMc run more than once. The local view is paused, destroyed,
        // removed from its slot and cleared only on the first call, while the linking flag and the
        // "changePlayer" post repeat on every call.
        if (localVideoView != null) {
            localVideoView.onPause();
            localVideoView.onDestroy();
            removeLinkView(micIndex, localVideoView);
            localVideoView = null;
        }

        roomInfoViewModel.setLinking(false);

        NiMoMessageBus.getInstance().with("changePlayer", Integer.class).postValue(Integer.valueOf(0));
    }


    private void addMyself() {
        addVideoView();
        GetRoomMcInfoRsp rsp = LivingShowLinkManager.getInstance().roomMcInfo;
        // A null mic-info reply, or any iType other than 2, starts with the camera on;
        // setCameraLinkEnabled still forces it off when permission is missing.
        if (rsp != null && rsp.iType == 2) {
            LogManager.wi(TAG6, "addMyself useCamera:%b", false);
            setCameraLinkEnabled(false);
        } else {
            LogManager.wi(TAG6, "addMyself useCamera:%b", true);
            setCameraLinkEnabled(true);
        }
    }

    private void addVideoView() {
        LogManager.wi(TAG6, "addVideoView");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        localVideoView = new LinkLocalVideoView(getContext());
        localVideoView.setLayoutParams(params);
        localVideoView.setVideoSize(1280, 720);
        // The local video is set up and placed in its slot before publishing starts. micIndex must
        // already come from startLinkerStream so addLinkView picks the right slot.
        HyAgoraProxy.getInstance().getHyLink().setupLocalVideo();
        // 把自己的浮窗加到视频流的图层上
        addLinkView(micIndex, localVideoView);
        localVideoView.setZOrderMediaOverlay(true);
        HyAgoraProxy.getInstance().getHyLink().startPublish(new HYInteractiveLiveProxy.OnCompletion() {
            @Override
            public void onCompletion() {
                LogManager.wi(TAG6, "startPublish onCompletion");
            }
        });
    }


    private void addBigAnchor() {
        LogManager.wi(TAG6, "addBigAnchor");
        // Without a context the anchor view is not created and bigAnchorView stays null.
        if (getContext() != null) {
            bigAnchorView = new NiMoShowLinkFullFrameLayout(getContext());
            // The full-size anchor view stays below media overlays, while addVideoView raises the
            // local view with setZOrderMediaOverlay(true).
            bigAnchorView.setZOrderMediaOverlay(false);
            bigAnchorView.setZOrderOnTop(false);
            // Remote video is set up before the view joins the container, and attached to it
            // afterwards.
            HyAgoraProxy.getInstance().getHyLink().setupRemoteVideo(roomId, anchorId, false);
            mContainerView.addView(bigAnchorView, 0);
            LogManager.wi(TAG6, "addBigAnchor:" + roomId + " " + anchorId + " height:"
                    + bigAnchorView.getMeasuredHeight() + " width:" +
                    bigAnchorView.getMeasuredWidth());
            HyAgoraProxy.getInstance().getHyLink().attachRemoteVideo(roomId, anchorId, getContext(), bigAnchorView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lifecycle calls reach the local view only while it is linked, since downMc sets it to
        // null.
        if (localVideoView != null) {
            localVideoView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (localVideoView != null) {
            localVideoView.onPause();
        }
    }

    @Override
    public void onRenderFirstFrameStart() {

    }

    @Override
    public void onRenderFirstFrameEnd() {
        // Reports Video_Start once, on the first rendered local frame; later frames change
        // nothing.
        if (firstFramePending) {
            LivingUtils.updateLivingStatus(LivingStatus.Video_Start, false, "0");
            firstFramePending = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogManager.wi(TAG6, "onDestroyView");
        // Teardown order: request the push URL, then detach the main anchor view. Next, each
        // remote guest is detached, and only then is clearHyLink called, so every detach still has
        // a link to call on.
        requestRoomPushUrl();
        if (bigAnchorView != null) {
            HyAgoraProxy.getInstance().getHyLink().detachRemoteVideo(roomId, anchorId, bigAnchorView);
            if (mContainerView != null) {
                mContainerView.removeView(bigAnchorView);
            }
        }

        for (McUser user : LivingShowLinkManager.getInstance().mcUsers) {
            if (user.lUid != UserMgr.getInstance().getUdbUserId()) {
                // iIndex 1 maps to firstVideoLayout; any other index, for example 2, maps to
                // secondVideoLayout.
                HyAgoraProxy.getInstance().getHyLink().detachRemoteVideo(roomId, user.lUid, user.iIndex == 1 ? firstVideoLayout : secondVideoLayout);
            }
        }
        HyAgoraProxy.getInstance().clearHyLink();

        // Finally releases the slot views, the stream monitoring and the room's mic positions
        // registered in startLinkerStream.
        clearLinkViews();

        LivingMonitorManager.getInstance().stopVideoStream(false);

        LivingMicPosManager.getInstance().clearMicPos(roomId);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_show_linker_media;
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
}
