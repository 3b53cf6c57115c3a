/*
 * Keeps the viewer connected on mic with the streamer inside a show room. initViews joins the
 * monitoring collector's channel, puts a full-size anchor render view under the other media views,
 * and adds the viewer's own tile, which publishes the mic through HyAgoraProxy. It then wires
 * observers and reports a viewer metric. AudienceLinkManager calls back with preview-rect,
 * seat-list and stream-start changes. These are posted onto the fragment's task queue, and the
 * last two reveal the anchor view and cancel a delayed failure toast. EventBus link events switch
 * mute, camera or audio mode, flip the camera or leave the mic. onDestroyView removes the views
 * and stops the session and publishing.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.Manifest;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.duowan.monitor.utility.StringUtil;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LinkFragmentEvent;
import com.dallevex.nimo.living_room.ui.widget.show.LinkLocalVideoView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowLinkFullFrameLayout;
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.link.LinkConfig;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListRsp;
import com.calnorel.wup.nimobase.LiveEndNotice;
import com.calnorel.wup.nimobase.McUser;

import huya.com.libagora.HyAgoraProxy;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libmonitor.LivingMonitorManager;
import huya.com.libmonitor.NiMoMonitorManager;
import huya.com.libmonitor.show.AgoraVideoCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingShowLinkerFragment extends LivingShowBaseMediaFragment implements AudienceLinkManager.IMixStreamListener{
    private final static String TAG = "LivingShowLinkerFragment";

    /**
     * The viewer's own tile; non-null from addVideoView until downMic clears it, so every use
     * checks it for null.
     */
    private LinkLocalVideoView localVideoView;
    /** Bound by LivingShowLinkerFragment_ViewBinding from the media layout. */
    FrameLayout mRootContainer;
    FrameLayout mContainerView;
    /**
     * Created in addBigAnchor; showVideoStart, scheduleStartFailure and the keyboard observer use
     * it without a null check, so they rely on addBigAnchor having run with a context.
     */
    private NiMoShowLinkFullFrameLayout bigAnchorView;

    /**
     * Pending "play fail" toast task; set by scheduleStartFailure and cleared by showVideoStart
     * once video starts.
     */
    private Runnable startFailRunnable = null;



    /**
     * Order matters here: the tile is added first, then agoraHandler is registered before
     * publishing starts, and interactive mode is turned on last. onDestroyView reverses these
     * steps.
     */
    private void addVideoView() {
        LogUtil.info(TAG, "addVideoView");
        addMediaView(localVideoView = new LinkLocalVideoView(getContext()));
        localVideoView.setZOrderMediaOverlay(true);
        // Tapping the viewer's own tile opens the link operation dialog.
        localVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLinkOperationDialog();
            }
        });
        HyAgoraProxy.getInstance().getHyLink().addHandler(agoraHandler);
        HyAgoraProxy.getInstance().getHyLink().startPublishMic(new HYInteractiveLiveProxy.OnCompletion() {
            @Override
            public void onCompletion() {
                LogUtil.info(TAG, "startPublish onCompletion");
            }
        });
        HyAgoraProxy.getInstance().getHyLink().enableInteractiveMode(true);
    }

    /**
     * Leaves the mic: the local tile is paused, destroyed, removed and nulled, so later events
     * skip it.
     */
    private void downMic() {
        LogUtil.info("LivingShowLinkerFragment", "downMc:==========");
        if (null != localVideoView) {
            localVideoView.onPause();
            localVideoView.onDestroy();
            removeMediaView(localVideoView);
            localVideoView = null;
        }
        // The link start time is reset to the current time when the viewer goes off mic.
        AudienceLinkManager.Companion.getInstance().setLinkStartTime(System.currentTimeMillis());

        // Setting null is ignored by the link-mic-list observer in initListener, so clearing does
        // not repost Video_Start.
        showUserInfoViewModel.linkMicListLiveData.setValue(null);
        NiMoMessageBus.getInstance().with("changePlayer", Integer.class).post(0);
    }


    /**
     * The ids are passed through the argument bundle under the keys "roomId" and "anchorId".
     */
    public static LivingShowLinkerFragment newInstance(long roomId, long anchorId) {
        LivingShowLinkerFragment livingShowLinkerFragment = new LivingShowLinkerFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        livingShowLinkerFragment.setArguments(bundle);
        return livingShowLinkerFragment;
    }
    /**
     * Exits early when the fragment has no context, leaving bigAnchorView null. This is registered
     * as the mix-stream listener before the render view is bound, so callbacks that fire during
     * binding reach this fragment.
     */
    private void addBigAnchor() {
        LogUtil.info(TAG, "addBigAnchor");

        if (null == getContext()) {
            return;
        }

        AudienceLinkManager.Companion.getInstance().setMixStreamListener(this);
        bigAnchorView =  new NiMoShowLinkFullFrameLayout(getContext());
        AudienceLinkManager.Companion.getInstance().bindRenderView(bigAnchorView);

        // Index 0 puts the anchor video beneath every other child of the media container, at full
        // size.
        linkContainer.getMediaContainView().addView(bigAnchorView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The view has not been measured yet at this point, so the logged height and width are
        // typically 0.
        LogUtil.info(TAG, "addBigAnchor:" + roomId + " " + anchorId + " height:"
                + bigAnchorView.getMeasuredHeight() + " width:" + bigAnchorView.getMeasuredWidth());


        // The size is taken from the rect edges: a rect (0, 0, 720, 1280) gives 720 wide by 1280
        // high.
        Rect previewRect = AudienceLinkManager.Companion.getInstance().getPreviewRect();
        if(previewRect != null){
            videoContainer.onVideoSizeChanged(previewRect.right - previewRect.left,previewRect.bottom - previewRect.top);
        }
        // The anchor view stays invisible until the stream starts or the failure toast fires.
        scheduleStartFailure();
    }

    /**
     * Nothing is joined unless a collector is registered under "AgoraVideoCollector"; its handler
     * is added to the link before it joins the channel.
     */
    private void joinAgoraChannel() {
        AgoraVideoCollector mAgoraCollector = (AgoraVideoCollector) NiMoMonitorManager.getInstance().
                getMonitorCollector("AgoraVideoCollector");
        if (mAgoraCollector != null) {
            HyAgoraProxy.getInstance().getHyLink().addHandler(mAgoraCollector.getHandler());
            mAgoraCollector.joinChannel();
        }

    }

    /**
     * Builds the viewer metric: the uid is 0 when no user is signed in, the country falls back to
     * "other" when the language code is empty, and the stream type is always "0".
     */
    private void reportViewerMetrics() {
        Map<String , String > params = new HashMap<>();
        params.put("room_id" , "" + roomId);
        params.put("viewer_uid" , "" + (UserMgr.getInstance().hasUserInfo() ? UserMgr.getInstance().getUdbUserId() : 0L));
        params.put("device_id" ,  CommonUtil.getAndroidId(CommonApplication.getContext()));

        String countryCode = RegionProvider.getLanguageCode();
        params.put("country_flg" ,  StringUtil.isEmpty(countryCode) ? "other" : countryCode);

        params.put("stream_type" ,  "0");
        params.put("network" , "" + NetworkManager.getNetworkType(CommonApplication.getContext()));

        // Sent to LivingMonitorManager as metric type 3.
        LivingMonitorManager.getInstance().reportMetric(params , 3);

    }
    private void initPlayerView() {
        LogUtil.info(TAG, "initPlayerView");

        // cameraEnabled must be set before initMyView, which uses it to decide whether the camera
        // opens.
        cameraEnabled = AudienceLinkManager.Companion.getInstance().getSessionReady();

        addBigAnchor();
        initMyView();
        // Applies a seat list that is already known; later changes arrive through
        // onSeatListChange.
        if(AudienceLinkManager.Companion.getInstance().getSeatList() != null){
            linkContainer.setLinkUserList(AudienceLinkManager.Companion.getInstance().getSeatList());
        }
    }

    private void refreshLinkUsers(){
        showVideoStart();//收到了message，则说明开播了。
        if(AudienceLinkManager.Companion.getInstance().getSeatList() != null){
            linkContainer.setLinkUserList(AudienceLinkManager.Companion.getInstance().getSeatList());
        }
    }
    /**
     * Besides resizing, posts true on "videoSizeChange" so other listeners can react to the new
     * size.
     */
    private void applyVideoSize(Rect previewRect) {
        if (previewRect != null) {
            videoContainer.onVideoSizeChanged(previewRect.right - previewRect.left,previewRect.bottom - previewRect.top);
            NiMoMessageBus.getInstance().with("videoSizeChange", Boolean.class).post(true);
        }
    }

    /**
     * Any seat-list update also counts as proof that the stream started.
     */
    private void updateLinkUserList(ArrayList userList){
        showVideoStart();
        linkContainer.setLinkUserList(userList);
    }

    @Override
    protected void onLoginStateChanged() {
        super.onLoginStateChanged();
    }

    /**
     * Left empty, so network state changes have no effect on the link here.
     */
    @Override
    protected void onNetworkStateChanged(int networkState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * The requested state is overridden to off while the session is not ready. For example,
     * cameraEnabled false with isOpen true stores camera off and shows the avatar.
     */
    @Override
    void onCameraStateChanged(boolean isOpen) {
        if(!cameraEnabled){
            isOpen = false;
        }

        AudienceLinkManager.Companion.getInstance().setCameraOption(isOpen);

        if (null != localVideoView) {
            if(!isOpen){
                // The camera-off tile shows the user's avatar; getUserInfo() is dereferenced, so
                // this path expects a signed-in user.
                localVideoView.setAvatar(UserMgr.getInstance().getUserInfo().avatarUrl);

            }
            localVideoView.setUseCamera(isOpen);
        }
    }

    /**
     * The camera opens only when the session is ready and video linking is allowed; the microphone
     * is always switched on.
     */
    protected void initMyView() {
        LogUtil.info(TAG, "initMyView");
        addVideoView();
        onCameraStateChanged( cameraEnabled && AudienceLinkManager.Companion.getInstance().isVideoLinkAllowed());
        AudienceLinkManager.Companion.getInstance().setMicrophoneOption(true);
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * A userId of 0 is treated as the local user. The wave starts only when the volume is positive
     * and the microphone is on.
     */
    public void onLinkedUserChanged(long userId, int vol) {
        if(localVideoView != null){
            if(userId == UserMgr.getInstance().getUdbUserId() || userId == 0){
                if(vol > 0){
                    if(AudienceLinkManager.Companion.getInstance().getMicrophoneOn()){
                        localVideoView.startVolumeWave();
                    }
                }
            }
        }
    }

    @Override
    public void onPreviewRectChange(Rect previewRect) {
        // Callbacks that arrive after the fragment is detached are dropped; the rest run later
        // through postTask.
        if(isAdded()){
            postTask(()->{
                applyVideoSize(previewRect);
            });
        }
    }

    @Override
    public void onSeatListChange(ArrayList seatInfo) {
        LogUtil.info("LivingShowLinkerFragment", "onSeiSeatChange");
        if(isAdded()){
            postTask(()->{
                updateLinkUserList(seatInfo);
            });
        }


    }

    /**
     * initListener must follow initPlayerView, because the keyboard observer uses the
     * bigAnchorView that initPlayerView creates.
     */
    @Override
    protected void initViews() {
        super.initViews();
        joinAgoraChannel();
        initPlayerView();
        initListener();
        reportViewerMetrics();
    }

    @Override
    protected void onLinkUserInfoChanged() {

        if(localVideoView != null && AudienceLinkManager.Companion.getInstance().getMicrophoneOn()){
            localVideoView.startVolumeWave();
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        // A null value counts as keyboard hidden; the anchor view gets step 1 when the keyboard
        // shows and step 2 when it hides.
        NiMoMessageBus.getInstance().with("show_keyboard_showing", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                boolean showing = o != null && o;
                bigAnchorView.setShowSoftKeyboardStep(showing ? 1 : 2);
            }
        });

        showUserInfoViewModel.linkMicListLiveData.observe(this, new Observer<GetLinkMicListRsp>() {
            @Override
            public void onChanged(GetLinkMicListRsp getLinkMicListRsp) {
                if(getLinkMicListRsp == null)
                    return;
                // Only type 1 responses that carry MC info with a positive room id are checked.
                if( 1 == getLinkMicListRsp. iLinkMicType && getLinkMicListRsp.tMCInfo != null && getLinkMicListRsp.tMCInfo.lRoomId > 0){
                    LogUtil.info(TAG, "roomMcInfo onChanged");

                    ArrayList<McUser> mcUsers = getLinkMicListRsp.tMCInfo.vUserList;
                    if(mcUsers != null){
                        for (McUser mcUser: mcUsers) {
                            // If the current user is in the MC user list, Video_Start is posted
                            // once and the loop stops.
                            if(mcUser.lUid == UserMgr.getInstance().getUdbUserId()){
                                LivingUtils.postLivingStatusChanged(LivingStatus.Video_Start , false , "0" );
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onVideoStreamStart() {
        if(isAdded()) {
            postTask(() -> {
                refreshLinkUsers();
            });
        }
    }

    /**
     * Makes the anchor visible and cancels the pending failure toast; calling it again only resets
     * visibility.
     */
    private void showVideoStart() {

        LogUtil.debugWithTag(TAG, "videoStart");
        bigAnchorView.setVisibility(View.VISIBLE);
        if (null != startFailRunnable) {
            removeTask(startFailRunnable);
            startFailRunnable = null;
        }
    }

    private void scheduleStartFailure() {
        bigAnchorView.setVisibility(View.INVISIBLE);
        startFailRunnable = () -> showPlayFailToast();
        // The toast fires after LinkConfig.durationMs unless showVideoStart removes the task
        // first.
        postDelayedTask(startFailRunnable, LinkConfig.durationMs);
    }

    private static void showPlayFailToast() {
        ToastUtil.showShortText( "Play streamer's Live fail");
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Order of teardown: the views are removed, the link session stops, interactive mode is turned
     * off, publishing stops, the link is cleared, and the monitor leaves the channel.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.info(TAG, "onDestroyView");
        if(bigAnchorView != null){
            linkContainer.getMediaContainView().removeView(bigAnchorView);
        }
        if (null != localVideoView) {
            localVideoView.onDestroy();
            removeMediaView(localVideoView);
        }
        AudienceLinkManager.Companion.getInstance().stopLinkSession();
        HyAgoraProxy.getInstance().getHyLink().enableInteractiveMode(false);
        HyAgoraProxy.getInstance().getHyLink().stopPublish();
        HyAgoraProxy.getInstance().clearHyLink();
        AgoraVideoCollector monitor = (AgoraVideoCollector) NiMoMonitorManager.getInstance().getMonitorCollector("AgoraVideoCollector");
        if (monitor != null) {
            monitor.leaveChannel();
        }

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkFragmentEvent(LinkFragmentEvent event) {
        if (isAdded()) {
            int eventCode = event.getCode();
            LogUtil.info(TAG ,"onLinkFragmentEvent:"+eventCode);
            switch (eventCode) {
                case 107:
                    AudienceLinkManager.Companion.getInstance().setMicrophoneOption(true);
                    HyAgoraProxy.getInstance().getHyLink().muteLocalAudio(false);
                    if (null != localVideoView) {
                        localVideoView.setShowMute(false);
                    }

                    break;
                case 106:
                    AudienceLinkManager.Companion.getInstance().setMicrophoneOption(false);
                    HyAgoraProxy.getInstance().getHyLink().muteLocalAudio(true);
                    if (null != localVideoView) {
                        localVideoView.setShowMute(true);
                    }
                    break;
                case 102:
                    // When video linking is not allowed, the user sees a ban toast and the camera
                    // is forced off.
                    if(!AudienceLinkManager.Companion.getInstance().isVideoLinkAllowed()){
                        ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.viewer_connection_viewer_banned_video);
                        onCameraStateChanged(false);
                    }
                    break;

                case 104:
                    // If the session is not ready, the camera permission is requested instead of
                    // switching modes; otherwise the camera opens only if video linking is
                    // allowed.
                    if(!cameraEnabled){
                        PermissionCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA});
                    }else {
                        onCameraStateChanged(AudienceLinkManager.Companion.getInstance().isVideoLinkAllowed());
                    }
                    {
                        // Both mode switches send the same tracking event, with model "video" or
                        // "sound".
                        Map<String ,String> params = new HashMap<>();
                        params.put("model" , "video");
                        DataTrackerManager.getInstance().track("starshow_guestlive_model_switch" , params);
                    }

                    break;
                case 103:
                    // Audio mode just turns the camera off; the microphone state stays as it was.
                    onCameraStateChanged(false);
                    {
                        Map<String ,String> params = new HashMap<>();
                        params.put("model" , "sound");
                        DataTrackerManager.getInstance().track("starshow_guestlive_model_switch" , params);
                    }

                    break;
                case 126:
                    if (null!=localVideoView){
                        localVideoView.changeCamera();
                    }
                    break;

                case 109:
                    downMic();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomStreamNotice eventCode) {
        if (isAdded()) {
            if (eventCode != null) {
                switch (eventCode.getType()) {
                    // Type 5 is a room-stop notice, acted on only when its room id equals this
                    // fragment's roomId.
                    case 5:
                        LogUtil.info("LivingShowLinkerFragment", "LivingRoomStreamNotice.TYPE_ROOM_STOP");
                        LiveEndNotice liveEndNotice = (LiveEndNotice)eventCode.getData();
                        if(liveEndNotice != null && liveEndNotice.getTLiveInfo() != null){
                            long rid = liveEndNotice.getTLiveInfo().getLRoomId();
                            if(this.roomId ==  rid ){
                                // Each task is removed before it is scheduled again, so repeated
                                // stop notices do not queue duplicates. The channel is left after
                                // checkIntervalMs and the link stops after 500 ms.
                                NiMoLoaderManager.getInstance().removeRunAsync(leaveChannelTask);
                                NiMoLoaderManager.getInstance().execute(leaveChannelTask, this.checkIntervalMs);

                                downMic();

                                NiMoLoaderManager.getInstance().removeRunAsync(stopLinkTask);
                                NiMoLoaderManager.getInstance().execute(stopLinkTask, 500L);

                            }
                        }

                        break;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != localVideoView) {
            localVideoView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != localVideoView) {
            localVideoView.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guide-tips message is posted each time the fragment starts while the preference flag
        // is false, which is also its default.
        if(!SharedPreferenceManager.getBoolean("living_preference" , "living_show_more_guide_tips" , false)){
            NiMoMessageBus.getInstance().with("messagebus_living_show_more_guide_tips", Boolean.class).post(true);
        }
    }
}
