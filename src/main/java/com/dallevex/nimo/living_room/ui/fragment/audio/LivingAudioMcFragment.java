/*
 * Runs the seat grid of a voice room and keeps the user's own voice link in step with the seats
 * the server reports. initViews gets the view models, sets up the grid and the players, registers
 * every observer, and then calls loadRoomData. Fetched meeting info and pushed event 2100 both
 * pass through applyMeetingInfo, which writes the seats into the LivingAudioManager singleton. For
 * a seated user it starts the heartbeat and a token fetch that leads to joinVoiceLink; otherwise
 * it leaves the link and pulls the room stream again. Taking a seat goes from a permission request
 * to onPermissionGranted and then applyMeetingUp. Volume reports pass through mainHandler into the
 * sound bars, and releaseVoiceSession tears everything down on view destruction or a room change.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.KotlinExtensionsKt;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.GiftPanelTopEvent;
import com.dallevex.nimo.event.LivingCharmEvent;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.impl.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.IAudioCallBack;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.LivingAudioMcAdapter;
import com.dallevex.nimo.living_room.ui.fragment.RechargePanelFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.FlowerGiftManager;
import com.dallevex.nimo.living_room.ui.reporter.RoomClubJoinReporter;
import com.dallevex.nimo.living_room.ui.viewmodel.PickupViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceManagerViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.AudioInviteDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.InviteUserDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingAudioMyMcDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.VoiceManagerDialog;
import com.dallevex.nimo.living_room.ui.widget.show.ShowRoomVideoContainerLayout;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.voice.CharmManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil;
import com.dallevex.nimo.livingroom.viewmodel.LivingVoiceViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.ShowRoomPullBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.dallevex.wrapper.constant.EMediaType;
import com.calnorel.wup.charmvalueservant.CharmValueRsq;
import com.calnorel.wup.charmvalueservant.ControlCharmValueRsp;
import com.duowan.Nimo.ApplyMeetingDownRsp;
import com.duowan.NimoStreamer.ApplyMeetingUpRsp;
import com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingInvite;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.calnorel.wup.pairingv2servant.UserPairingInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingThemeInfo;
import com.duowan.Nimo.MuteMeetingUserRsp;
import com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpRsp;
import com.calnorel.wup.nimobase.GetHuyaSdkTokenRsp;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.calnorel.wup.nimobase.GetVideoListRsp;
import com.calnorel.wup.nimobase.LiveBeginNotice;
import com.calnorel.wup.nimobase.LiveEndNotice;
import com.calnorel.wup.nimobase.LiveRoomInfo;
import com.duowan.Nimo.NoticeVideoList;
import com.calnorel.wup.nimoomsapi.CheckSignAnchorRsp;
import com.calnorel.wup.pairingv2servant.PairingSuccessNotice;
import com.calnorel.wup.pairingv2servant.PairingUserInfo;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;
import com.calnorel.wup.turntableservant.TurntableBroadcastNotify;
import com.calnorel.wup.useremoticon.VoiceRoomEmojiNotice;
import com.calnorel.wup.useremoticon.VoiceRoomRandomEmojiNotice;
import com.calnorel.wup.voiceroomclub.GetRoomClubInfoRsp;
import com.calnorel.wup.voiceroomclub.JoinRoomClubRsp;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libagora.HyAgoraProxy;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.SystemUI;
import huya.com.network.api.ErrorCode;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Seat taps arrive here as the adapter's McItemCallback, in onSeatEmptyClick, onSeatUserClick,
 * onPickupClick and onLockClick. Seat, session and link state lives in the LivingAudioManager
 * singleton. This class writes it in applyMeetingInfo, leaveLink and releaseVoiceSession, and
 * reads it for its decisions everywhere else.
 */
public class LivingAudioMcFragment extends LivingRoomBaseFragment implements LivingAudioMcAdapter.McItemCallback {

    private static final String TAG = "LivingAudioMcFragment";
    /**
     * Caps how many grid positions initSeatViews caches a sound bar and uid for. Seats past the
     * eighth are not found by speaking, emoji, game, shake or charm updates.
     */
    private static final int SEAT_COUNT = 8;

    private LivingAudioMcAdapter mcAdapter;

    private MeetingInvite meetingInvite;
    private long roomId;
    private long anchorId;
    /**
     * Session of the current meeting, copied from each applied MeetingInfo and sent with every
     * seat, mute, invite and heartbeat request. It stays empty until the first applyMeetingInfo,
     * which is how that method tells its first call from later ones; releaseVoiceSession does not
     * clear it.
     */
    private String sessionId = "";
    /**
     * Seat index that onPermissionGranted applies for. Every path that requests the audio
     * permissions sets it first, together with inviteCode. A value of 10000 turns the last
     * applyMeetingUp argument into 1.
     */
    private int upIndex = 0;
    /**
     * Set only while accepting an invite (event 127). onPermissionGranted and onPermissionDenied
     * then send the answer through inviteMemberUp. Every other permission path resets it to null.
     */
    private String inviteCode = null;
    /**
     * Captured in onSubscribe so that stopHeartBeat can cancel the running heartbeat stream.
     */
    private Disposable heartBeatDisposable;
    /**
     * Sound-bar view of each grid position, filled lazily by initSeatViews. An entry stays null
     * when its grid child was missing at fill time, and updateSpeakingAnimations skips null
     * entries.
     */
    private final NiMoAnimationView[] seatAnimViews = new NiMoAnimationView[SEAT_COUNT];
    /**
     * uid of the seat at each grid position, built by initSeatViews. indexOf on this list is how
     * every uid-based event finds a seat view. Only applyMeetingInfo clears it, so it reflects the
     * seats as of the last meeting info that was applied.
     */
    private final List<Long> seatUids = new ArrayList<>();
    /**
     * Grid positions of the speakers in the latest volume message. A uid missing from seatUids
     * adds -1, which no loop index in updateSpeakingAnimations matches.
     */
    private final List<Integer> speakingIndexes = new ArrayList<>();
    /**
     * Set when a seat-up answer put the user in the host seat or on the waiting list, or when the
     * restore-heartbeat message arrives; each of these also starts the heartbeat. applyMeetingInfo
     * consumes the flag instead of starting the heartbeat a second time. releaseVoiceSession sends
     * one more applyMeetingUp while the flag is still set.
     */
    private boolean pendingSeatUp = false;
    /**
     * A single instance for the fragment's whole life. onResume installs it on the main player and
     * onStop removes it.
     */
    private final VoiceVolumnCallback volumeCallback = new VoiceVolumnCallback();
    /**
     * joinVoiceLink adds a handler only while this is null, so repeated joins without a leave
     * share one registration. leaveLink nulls it.
     */
    private VoiceLinkEvent voiceLinkEvent;
    /**
     * One shared runnable, so that applyMeetingInfo can cancel a pending delayed channel leave
     * with removeCallbacks. A new instance on each post could not be removed that way.
     */
    private final LeaveChannelRunnable leaveChannelTask = new LeaveChannelRunnable();
    /**
     * Room template, taken from the room bean or from a live-begin notice. The pull-info observer
     * plays the stream only for 2 and 3, and a live-begin notice with 1 or 2 restarts the room
     * activity.
     */
    protected int templateType = 3;
    /**
     * Read from the "float" argument; this class only logs it.
     */
    private boolean floatPlaying;
    /**
     * Kept so that a newer invite (event 2101) can dismiss the dialog still showing before it adds
     * its own.
     */
    private AudioInviteDialog audioInviteDialog;
    /**
     * Counts onStreamError calls since applyMeetingInfo last reset the count before a token fetch.
     * The first three errors retry with a new token; the fourth and every later one leave the
     * link.
     */
    private int streamErrorCount = 0;
    /**
     * Guard that makes repeated startHeartBeat calls do nothing. Only stopHeartBeat resets it, and
     * leaveLink calls stopHeartBeat.
     */
    private boolean heartBeatStarted;
    /**
     * Seat a non-admin tapped, -1 when there is none. It outlives a seat-up rejected with code
     * 1034, so that the club-join response can retry sitDownAtSeat for the same seat. Other
     * seat-up answers and every exchange answer clear it.
     */
    private int pendingSeatIndex = -1;
    /**
     * False until applyMeetingInfo has run once since creation or since the last
     * releaseVoiceSession. It gates the stream re-pull that follows a change from all seats empty
     * to an occupied seat.
     */
    private boolean seatsInitialized = false;
    private RoomBean roomBean;
    /**
     * Seat grid. Its child positions line up with LivingAudioManager seat indices, and
     * initSeatViews and every uid-based seat lookup rely on that.
     */
    @BindView(R2.id.finger_grid_mc)
    GridView grid_mc;

    @BindView(R2.id.fl_area)
    FrameLayout flt_mc;

    /**
     * Not bound from the layout; only setVideoContainer sets it. It therefore has to be set before
     * initViews, so that initGridView attaches the players to this container.
     */
    ShowRoomVideoContainerLayout videoContainer;

    /**
     * Main-looper handler that turns volume reports into sound-bar visibility. Message 1 carries
     * the link's AudioVolumeInfo array from VoiceLinkEvent, and message 2 carries the player's
     * uid-to-volume map from VoiceVolumnCallback. The handler also runs the delayed
     * leaveChannelTask and the channel leave after a join. releaseVoiceSession drops everything
     * queued on it.
     */
    private final Handler mainHandler =
    new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Builds the uid cache on demand, because volume messages can arrive before any other
            // caller has built it. The speaker list is then rebuilt from scratch for this message.
            initSeatViews();
            speakingIndexes.clear();
            switch (msg.what) {
                case 1:
                    HYInteractiveLiveProxy.AudioVolumeInfo[] volumeInfos = (HYInteractiveLiveProxy.AudioVolumeInfo[]) msg.obj;
                    for (HYInteractiveLiveProxy.AudioVolumeInfo audioVolumeInfo : volumeInfos) {
                        if (audioVolumeInfo.volume >= 1) {
                            long k = audioVolumeInfo.uid;
                            // A reported uid of 0 counts as the current user. For example, an
                            // entry {uid 0, volume 12} lights the seat whose uid equals the user's
                            // own id.
                            if (k == 0) {
                                k = UserMgr.getInstance().getUserId();
                            }
                            speakingIndexes.add(seatUids.indexOf(k));
                        }
                    }
                    break;
                case 2:
                    // Any positive volume counts as speaking. For example, {1001=0, 1002=35} marks
                    // only the seat of uid 1002.
                    Map<Long, Integer> volumes = (Map<Long, Integer>) msg.obj;
                    for (Long k : volumes.keySet()) {
                        if (volumes.get(k) > 0) {
                            speakingIndexes.add(seatUids.indexOf(k));
                        }
                    }
                    break;
            }

            // Sound bars of positions not in speakingIndexes are hidden, so a message with no
            // speakers turns every cached sound bar off.
            updateSpeakingAnimations();

            // Other listeners get the same grid positions through event 1071.
            EventBusManager.post(new LivingVoiceFragmentEvent<>(1071, speakingIndexes));
        }
    };

    private LivingVoiceViewModel voiceViewModel;
    private ShowUserInfoViewModel showUserInfoViewModel;
    private VoiceManagerViewModel voiceManagerViewModel;
    private PickupViewModel pickupViewModel;
    protected NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private HYMVideoLayout videoLayout;

    /**
     * initViews reads these arguments back. The boolean is stored under "float" and ends up in
     * floatPlaying.
     */
    public static LivingAudioMcFragment newInstance(long roomId, long anchorId, boolean needRegisterDispatcher) {
        LivingAudioMcFragment fragment = new LivingAudioMcFragment();
        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        args.putLong("anchorId", anchorId);
        args.putBoolean("float", needRegisterDispatcher);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null response leaves the sign-anchor flag unchanged. Otherwise the flag becomes true only
     * when iIsSignAnchor is 1.
     */
    private static void onSignAnchorChecked(CheckSignAnchorRsp rsp) {
        if (rsp != null) {
            LivingAudioManager.getInstance().setSignAnchor(rsp.iIsSignAnchor == 1);
        }
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // No presenter; all requests go through the view models set up in initViews.
        return null;
    }

    @Override
    protected boolean isNetworkListenerEnabled() {
        return true;
    }

    @Override
    protected void loadData() {
        super.loadData();
        LogUtil.info(TAG, "onFirstUserVisible mFloatPlaying: " + floatPlaying);
        // Reports Video_Start only if the main player is already playing when the base class loads
        // data.
        postTask(() -> reportVideoStartIfPlaying());
    }

    /**
     * Ignores null. When the anchor differs, releaseVoiceSession runs before the fields are
     * overwritten, so its seat-down request still carries the old anchorId and sessionId. With
     * shouldReload false, the new room loads at once: adapter refresh, video layout reset, then
     * the room requests. With true, only the fields change.
     */
    public void setRoomBean(RoomBean roomBean, boolean shouldReload) {
        if (roomBean == null) {
            return;
        }
        if (roomBean.getAnchorId() != anchorId) {
            releaseVoiceSession();
        }
        this.roomBean = roomBean;
        roomId = roomBean.getId();
        anchorId = roomBean.getAnchorId();
        templateType = roomBean.getTemplateType();
        if (!shouldReload) {
            if (mcAdapter != null) {
                mcAdapter.notifyDataSetChanged();
            }
            resetMediaSession();
            loadRoomData();
        }
    }

    private void reportVideoStart() {
        // joinVoiceLink posts the same status with "0" once the link is up; this path always sends
        // "1".
        LivingUtils.postLivingStatusChanged(LivingStatus.Video_Start, false, "1");
    }

    private void reportVideoStartIfPlaying() {
        if (LivingMediaSessionManager.getInstance().isPlaying()) {
            reportVideoStart();
        }
    }

    private void resetMediaSession() {
        LivingMediaSessionManager.getInstance().getMainPlayer().resetVideoLayout();
    }

    @Override
    protected void initViews() {
        // Resets the shared seat state before anything in this view is built on it.
        LivingAudioManager.getInstance().setSeats(null, null);

        Bundle arguments = getArguments();
        if (arguments != null) {
            roomId = arguments.getLong("roomId");
            anchorId = arguments.getLong("anchorId");
            floatPlaying = arguments.getBoolean("float", false);
        }

        // The voice and voice-manager view models are scoped to this fragment. Room info, user
        // info and pickup are scoped to the activity, so they share state with anything else in
        // the activity that asks for them.
        voiceViewModel = ViewModelProviders.of(this).get(LivingVoiceViewModel.class);
        roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        showUserInfoViewModel = ViewModelProviders.of(requireActivity()).get(ShowUserInfoViewModel.class);
        voiceManagerViewModel = ViewModelProviders.of(this).get(VoiceManagerViewModel.class);
        pickupViewModel = ViewModelProviders.of(getActivity()).get(PickupViewModel.class);
        // The order matters: the grid and its adapter must exist before initListener, because
        // several observers call mcAdapter without a null check. loadRoomData comes last, so its
        // answers find their observers already registered.
        resetMediaSession();
        initGridView();
        initListener();
        loadRoomData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.livingroom_audio_mc_fragment;
    }

    @Override
    protected void onNetworkStateChanged(int state) {
        loadRoomData();
    }

    @Override
    protected View getLoadingTargetView() {
        return flt_mc;
    }


    @Override
    protected void onNetworkAvailable() {
    }

    private void initGridView() {
        // The top margin is dp96 plus the status bar height. For example, on a 3x screen with a 24
        // dp status bar it is 288 px + 72 px = 360 px.
        int statusBarHeight = SystemUI.getStatusBarHeight();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) grid_mc.getLayoutParams();
        layoutParams.topMargin = ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp96) + statusBarHeight;
        grid_mc.setLayoutParams(layoutParams);
        mcAdapter = new LivingAudioMcAdapter(getContext());
        mcAdapter.setCallback(this);
        grid_mc.setAdapter(mcAdapter);
        CommonUtil.setScrollEnabled(grid_mc, true);
        // The main player's video view is hidden, but the player is still attached to
        // videoContainer. When a replay player exists, it is detached, given a freshly created
        // video layout and attached to the same container. resetVideoLayout repeats these steps.
        videoLayout = LivingMediaSessionManager.getInstance().getMainPlayer().getVideoView();
        videoLayout.setVisibility(View.GONE);
        LivingMediaSessionManager.getInstance().getMainPlayer().attachTo(videoContainer);
        if (LivingMediaSessionManager.getInstance().getReplayPlayer() != null) {
            LivingMediaSessionManager.getInstance().getReplayPlayer().detachContainer();
            LivingMediaSessionManager.getInstance().getReplayPlayer().setVideoView(LivingMediaSessionManager.getInstance().createVideoLayout());
            LivingMediaSessionManager.getInstance().getReplayPlayer().attachContainer(videoContainer);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the seat, the link, the heartbeat and the queued handler work before the base
        // class tears the view down.
        releaseVoiceSession();
        super.onDestroyView();
    }

    /**
     * Sends four independent requests keyed by anchorId. Each answer comes back through its own
     * observer in initListener, and the meeting-info answer is the one that drives
     * applyMeetingInfo.
     */
    private void loadRoomData() {
        voiceViewModel.loadMeetingInfo(anchorId);
        voiceViewModel.loadCharmValue(anchorId);
        voiceViewModel.checkSignAnchor();
        pickupViewModel.getPairingRoomInfo2(anchorId);
    }

    /**
     * Forwards the player's mixed volume map as message 2, at most once per 500 ms. It does
     * nothing while the voice link is active, because VoiceLinkEvent then reports volumes as
     * message 1. For example, with callbacks at 1000, 1300 and 1550 ms, the first passes, 1300 is
     * dropped (300 ms later) and 1550 passes (550 ms later).
     */
    class VoiceVolumnCallback implements IAudioCallBack {
        long lastCallbackTime;

        @Override
        public void onMixAudioVolume(Map map) {
            if (LivingAudioManager.getInstance().isVoiceActive()) {
                return;
            }
            if (map == null) {
                return;
            }
            if (lastCallbackTime <= 0
                || System.currentTimeMillis() - lastCallbackTime >= 500L) {
                lastCallbackTime = System.currentTimeMillis();
                Message message = new Message();
                message.what = 2;
                message.obj = map;
                mainHandler.sendMessage(message);
            }
        }
    }

    /**
     * Static, so the queued task keeps no reference to the fragment. It only asks the media
     * session manager to leave every channel.
     */
    static class LeaveChannelRunnable implements Runnable {
        @Override
        public void run() {
            LivingMediaSessionManager.getInstance().leaveAllChannel();
        }
    }

    /**
     * Callbacks from the voice link, registered by joinVoiceLink. Most of them only log.
     * onStreamError drives the retries, and onVolumeIndication feeds the speaking animations.
     */
    class VoiceLinkEvent extends HYInteractiveLiveProxy.EventHandler {

        long lastVolumeTime;

        @Override
        public void onJoinChannelSuccess(String channelStr, long uid) {
            super.onJoinChannelSuccess(channelStr, uid);
            LogUtil.info(TAG, "onJoinChannelSuccess uid" + uid);
        }

        @Override
        public void onLeaveChannel() {
            super.onLeaveChannel();
            LogUtil.info(TAG, "onLeaveChannel");
        }

        @Override
        public void onPlayerLinkStatus(final HYInteractiveLiveProxy.PlayerLinkStatus pStatus) {
            super.onPlayerLinkStatus(pStatus);
            LogUtil.info(TAG, "onPlayerLinkStatus PlayerLinkStatus: " + pStatus.name());
        }

        @Override
        public void onPublishLinkStatus(final HYInteractiveLiveProxy.PublishLinkStatus pStatus, final HYInteractiveLiveProxy.PublishSuccessStatus sStatus) {
            super.onPublishLinkStatus(pStatus, sStatus);
            LogUtil.info(TAG, "onPublishLinkStatus PublishLinkStatus: " + pStatus.name());
        }

        @Override
        public void onStreamError(long uid, int errorCode) {
            super.onStreamError(uid, errorCode);
            LogUtil.infoFormat(TAG, "onStreamError roomId:%d,errorCode:%d", uid, errorCode);
            // Errors 1 to 3 fetch a new SDK token, and a successful fetch joins again through
            // joinVoiceLink. The fourth error (count 4 > 3) and every later one before a reset
            // leave the link, pull the room stream instead and show a generic error toast. Only
            // applyMeetingInfo resets the count.
            streamErrorCount++;
            if (streamErrorCount > 3) {
                leaveLink();
                rePullStream();
                ToastUtil.showShortMessage(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.unknown_error_tips_text));
            } else {
                voiceViewModel.fetchSdkToken();
            }
        }

        @Override
        public void onUserJoined(long uid) {
            super.onUserJoined(uid);
            LogUtil.info(TAG, "onUserJoined uid:" + uid);
        }

        @Override
        public void onUserOffline(long uid) {
            super.onUserOffline(uid);
            LogUtil.info(TAG, "onUserOffline uid:" + uid);
        }

        @Override
        public void onVolumeIndication(HYInteractiveLiveProxy.AudioVolumeInfo[] speakers, int totalVolume) {
            super.onVolumeIndication(speakers, totalVolume);
            // Same 500 ms throttle as VoiceVolumnCallback. lastVolumeTime belongs to this handler
            // instance, and joinVoiceLink creates a fresh instance for the first join after each
            // leave, so that join starts unthrottled.
            if (lastVolumeTime > 0 && System.currentTimeMillis() - lastVolumeTime < 500L) {
                return;
            }
            lastVolumeTime = System.currentTimeMillis();
            Message message = new Message();
            message.what = 1;
            message.obj = speakers;
            mainHandler.sendMessage(message);
        }
    }

    private void handleVoiceManagerAction(long uid) {
        // Invites uid to seat index 0, the same index that showInviteUserDialog(-1) produces.
        voiceManagerViewModel.inviteUser(uid, sessionId, 0);
    }

    /**
     * seatIndex is a grid position, and the invite carries seatIndex + 1. For example, grid seat 2
     * invites to index 3, and -1 (event 138) invites to index 0.
     */
    private void showInviteUserDialog(final int seatIndex) {
        InviteUserDialog inviteUserDialog = new InviteUserDialog().setOnUserSelected(new Function1<Long, Unit>() {
            @Override
            public Unit invoke(Long aLong) {
                // Picking oneself never sends an invite. A seated user leaves the seat; anyone
                // else asks to go up through event 130. Only this branch closes the dialog.
                if (aLong == UserMgr.getInstance().getUserId()) {
                    if (LivingAudioManager.getInstance().isUserSeated(aLong)) {
                        voiceViewModel.applyMeetingDown(anchorId, sessionId);
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("way", "audience_join");
                        DataTrackerManager.getInstance().onEvent("usr/click/voiceroom/on_mic", map);
                        EventBusManager.post(new LivingVoiceFragmentEvent<>(130));
                    }
                    dismissFragmentByTag("InviteUserDialog");
                } else {
                    voiceManagerViewModel.inviteUser(aLong, sessionId, seatIndex + 1);
                }
                return null;
            }
        });
        addDialogFragmentSafely(inviteUserDialog, "InviteUserDialog");
    }

    /**
     * Shown only while the room-club test is enabled. A fee of 999999 or more drops the stored
     * club info and shows nothing. A fee of 0 shows the free text. A fee of, say, 50 fills the
     * first placeholder of the fee string with "50" and colors that part.
     */
    private void showJoinFeeDialog() {
        if (!ABTestManager.getInstance().isRoomClubEnabled()) {
            return;
        }
        int iJoinFee = LivingAudioManager.getInstance().getRoomClubInfo().iJoinFee;
        if (iJoinFee >= 999999) {
            LivingAudioManager.getInstance().setRoomClubInfo(null);
            return;
        }
        String feeText = "" + iJoinFee;
        SpannableStringBuilder spannableStringBuilder = new TextHelper.SpannableBuilderPartMode(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voiceroom_mic_member_free)).build();
        if (LivingAudioManager.getInstance().getRoomClubInfo().iJoinFee > 0) {
            spannableStringBuilder =
            new TextHelper.SpannableBuilderPartMode(TextHelper.replaceFirstPlaceholder(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voiceroom_mic_member_fee), feeText)).foregroundColorPart(feeText, ResourceUtils.getColor(huya.com.libcommon.R.color.color_622DF7)).build();
        }
        SpannableStringBuilder finalSpannableStringBuilder = spannableStringBuilder;
        new CommonTextDialog(requireActivity()).setMessage(finalSpannableStringBuilder).setPositiveText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voiceroom_mic_member_confirm)).setNegativeText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voiceroom_mic_member_cancel))
            .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onPositiveClick(BaseCommonDialog baseCommonDialog, View view) {
                    KotlinExtensionsKt.runIfFragmentAdded(LivingAudioMcFragment.this, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // The club join is sent only when checkBalanceAndShowRecharge returns
                            // true for the fee. The confirm report and the dismiss happen either
                            // way.
                            if (RechargePanelFragment.Companion.checkBalanceAndShowRecharge(LivingAudioManager.getInstance().getRoomClubInfo().iJoinFee, getChildFragmentManager(), "" + LivingRoomManager.getInstance().getAnchorId(), "116")) {
                                voiceManagerViewModel.joinRoomClub();
                            }
                            RoomClubJoinReporter.INSTANCE.reportMemberJoinConfirm("join");
                            baseCommonDialog.dismiss();
                            return null;
                        }
                    });
                }

                @Override
                public void onNegativeClick(BaseCommonDialog baseCommonDialog, View view) {
                    RoomClubJoinReporter.INSTANCE.reportMemberJoinConfirm("cancel");
                    baseCommonDialog.dismiss();
                }
            }).show();
    }

    /**
     * Relays the pickup switch to the "voiceCoupleCover" bus and to the adapter's pickup mode.
     * When the switch is on, the tips dialog appears unless TimeUtils.isSameDay accepts the stored
     * timestamp. The timestamp is rewritten right after the dialog shows, which limits it to one
     * showing per day.
     */
    private void onCoupleCoverChanged(Boolean aBoolean) {
        if (aBoolean) {
            NiMoMessageBus.getInstance().with("voiceCoupleCover", Boolean.class).post(true);
            if (!TimeUtils.isSameDay(SharedPreferenceManager.getLong("living_preference", "pref_key_voice_pair_tips_time", 0L))
                && !CommonViewUtil.isActivityInvalid(getActivity())) {
                new CouplePairTipsDialog(getActivity()).show();
                SharedPreferenceManager.putLong("living_preference",
                    "pref_key_voice_pair_tips_time", System.currentTimeMillis());
            }
        } else {
            NiMoMessageBus.getInstance().with("voiceCoupleCover", Boolean.class).post(false);
        }
        if (mcAdapter != null) {
            mcAdapter.setPickupMode(aBoolean != null && aBoolean);
            mcAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs for each new pairing-info map. It passes the map and the current picked uid, or -1 when
     * there is none, to the adapter.
     */
    private void refreshCharmValues(Map<Long, UserPairingInfo> pickupMics) {
        if (mcAdapter != null) {
            mcAdapter.setPickedUid(pickupViewModel.getPickedUid().getValue() != null ? pickupViewModel.getPickedUid().getValue() : -1);
            mcAdapter.setPairingInfoMap(pickupMics);
            mcAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Counterpart of refreshCharmValues for a change of picked uid. It passes the new uid, or -1
     * for null, together with the latest pairing map.
     */
    private void refreshPickupUser(Long aLong) {
        if (mcAdapter != null) {
            mcAdapter.setPickedUid(aLong != null ? aLong : -1);
            mcAdapter.setPairingInfoMap(pickupViewModel.getUserInfo().getValue());
            mcAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fed by the activity's current-room LiveData. Unlike setRoomBean, it compares room ids rather
     * than anchors, releases only when a previous bean exists, and never reloads data.
     */
    private void applyRoomBean(RoomBean roomBean) {
        if (roomBean != null) {
            if (this.roomBean != null && this.roomBean.getId() != roomBean.getId()) {
                releaseVoiceSession();
            }
            roomId = roomBean.getId();
            anchorId = roomBean.getAnchorId();
            templateType = roomBean.getTemplateType();
            this.roomBean = roomBean;
        }
    }

    private void leaveLink() {
        // The heartbeat stops first, so no further heartbeat goes out for the seat being left.
        // Clearing the active flag lets VoiceVolumnCallback forward player volumes again. Audio is
        // then switched off, the link left and cleared, and the handler dropped.
        stopHeartBeat();
        LivingAudioManager.getInstance().setVoiceActive(false);
        HyAgoraProxy.getInstance().getHyLink().enableAudio(false);
        HyAgoraProxy.getInstance().getHyLink().leave();
        HyAgoraProxy.getInstance().clearHyLink();
        voiceLinkEvent = null;
        LogUtil.info(TAG, "leave link");
    }

    private void rePullStream() {
        // Replays the live-room info that startPlayVideo last stored, with a code from
        // resolveMultiCode(3).
        GetLiveRoomInfoRsp getLiveRoomInfoRsp = LivingRoomManager.getInstance().getLiveRoomInfo();
        int getVideoListCode = MultiCodeUtil.resolveMultiCode(3);
        startPlayVideo(getLiveRoomInfoRsp, getVideoListCode);
    }

    /**
     * Leaves every channel, then reopens the room activity with the current roomId and the given
     * anchor, template type and source. A live-begin notice with template 1 or 2 uses this.
     */
    private void restartRoomActivity(long localAnchorId, int businessType, String from) {
        LogUtil.infoFormat(TAG, "refreshRoom newIntent localAnchorId: %s businessType:%d", "" + localAnchorId, businessType);
        LivingMediaSessionManager.getInstance().leaveAllChannel();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", localAnchorId);
        bundle.putInt("templateType", businessType);
        bundle.putString("from", from);
        Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
        intent.putExtras(bundle);
        LivingFloatingVideoUtil.gotoLivingRoom(getActivity(), intent);
    }

    /**
     * Maps 1 to "live", 2 to "replay" and any other value to "no_live", then sends two tracking
     * events with it. The pull-info observer passes 2 when a video list came back, 1 when it did
     * not, and 0 for other templates.
     */
    private void reportRoomStatus(int streamStatus) {
        LogUtil.infoFormat(TAG, "reportParams streamStatus:%d ", streamStatus);
        String status;
        if (streamStatus == 1) {
            status = "live";
        } else if (streamStatus == 2) {
            status = "replay";
        } else {
            status = "no_live";
        }
        Map<String, String> map = new HashMap<>();
        map.put("from", LivingRoomManager.getInstance().getPageSource());
        map.put("status", status);
        map.put("livetype", "");
        map.put("type", UserMgr.getInstance().isLogin() ? "logined" : "no_login");
        DataTrackerManager.getInstance().onEvent("non_full_starshow_live_enter", map);
        Map<String, String> statusMap = new HashMap<>();
        statusMap.put("roomid", String.valueOf(roomId));
        statusMap.put("status", status);
        DataTrackerManager.getInstance().onEvent("sys/pageshow/room_status", statusMap);
    }

    private void playEmojiAnimation(long uid, String animUrl) {
        initSeatViews();
        // A uid that is not on a cached seat, or whose position is beyond the current grid
        // children, ends the call.
        int index = seatUids.indexOf(uid);
        if (0 > index || index >= grid_mc.getChildCount()) {
            return;
        }
        View seatView = grid_mc.getChildAt(index);
        if (seatView == null) {
            return;
        }
        ImageView emojiView = (ImageView) seatView.findViewById(R.id.iv_gif);
        // Clearing the view first hides anything still showing from an earlier emoji or game.
        emojiView.setImageResource(0);
        emojiView.setVisibility(View.GONE);
        Glide.with(this).asDrawable().load(animUrl).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Only a WebpDrawable makes the view visible. It plays once, callbacks from
                // earlier use are cleared first, and the end callback hides the view and
                // unregisters itself. Returning false lets Glide set the result into the view in
                // every case; a non-WebP result is set but the view stays hidden.
                if (resource instanceof WebpDrawable) {
                    WebpDrawable webpDrawable = (WebpDrawable) resource;
                    webpDrawable.setLoopCount(1);
                    webpDrawable.clearAnimationCallbacks();
                    webpDrawable.start();
                    emojiView.setVisibility(View.VISIBLE);
                    webpDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                        @Override
                        public void onAnimationEnd(Drawable drawable) {
                            super.onAnimationEnd(drawable);
                            emojiView.setImageResource(0);
                            emojiView.setVisibility(View.GONE);
                            webpDrawable.unregisterAnimationCallback(this);
                        }
                    });
                }
                return false;
            }
        }).into(emojiView);
    }

    private void playGameAnimation(long uid, int animCode, int gameType) {
        int animResId = 0;
        // Resource names depend on the game: 2 gives "anim_boxing_" + code, 3 gives "anim_dice_" +
        // code, and 4 always uses "anim_living_num_game". getIdentifier returns 0 for a missing
        // name, and any other game type leaves 0, so nothing plays in either case.
        if (gameType == 2) {
            animResId = AppProvider.getContext().getResources().getIdentifier("anim_boxing_" + animCode, "drawable", AppProvider.getPackageName2());
        } else if (gameType == 3) {
            animResId = AppProvider.getContext().getResources().getIdentifier("anim_dice_" + animCode, "drawable", AppProvider.getPackageName2());
        } else if (gameType == 4) {
            animResId = AppProvider.getContext().getResources().getIdentifier("anim_living_num_game", "drawable", AppProvider.getPackageName2());
        }
        if (animResId <= 0) {
            return;
        }
        initSeatViews();
        int index = seatUids.indexOf(uid);
        if (0 > index || index >= grid_mc.getChildCount()) {
            return;
        }
        View seatView = grid_mc.getChildAt(index);
        if (seatView == null) {
            return;
        }
        LinearLayout layoutGameNum = seatView.findViewById(R.id.ll_game_num);
        // The digit row stays hidden while the animation plays; for gameType 4 only, it pops in at
        // the animation's end and is hidden again 2.4 s later (WebpRequestListener).
        layoutGameNum.setVisibility(View.GONE);
        if (gameType == 4) {
            ImageView ivNum1 = seatView.findViewById(R.id.iv_num_1);
            ImageView ivNum2 = seatView.findViewById(R.id.iv_num_2);
            int num1 = 0, num2 = 0;
            // Game 4 turns the code into two digit images. 7 gives icon_num_game_0 and
            // icon_num_game_7; 42 gives icon_num_game_4 and icon_num_game_2. For 100 and above
            // only the first two digits are used. A negative code takes the first branch, and its
            // name lookup fails.
            if (animCode < 10) {
                num1 = AppProvider.getContext().getResources().getIdentifier("icon_num_game_0", "drawable", AppProvider.getPackageName2());
                num2 = AppProvider.getContext().getResources().getIdentifier("icon_num_game_" + animCode, "drawable", AppProvider.getPackageName2());
            } else {
                char num1Char = String.valueOf(animCode).charAt(0);
                char num2Char = String.valueOf(animCode).charAt(1);
                num1 = AppProvider.getContext().getResources().getIdentifier("icon_num_game_" + num1Char, "drawable", AppProvider.getPackageName2());
                num2 = AppProvider.getContext().getResources().getIdentifier("icon_num_game_" + num2Char, "drawable", AppProvider.getPackageName2());
            }
            // If either digit image is missing, the call ends before anything plays, and the digit
            // row stays hidden.
            if (num1 <= 0 || num2 <= 0) {
                return;
            }
            ivNum1.setImageResource(num1);
            ivNum2.setImageResource(num2);
        }
        ImageView emojiView = (ImageView) seatView.findViewById(R.id.iv_gif);
        emojiView.setImageResource(0);
        emojiView.setVisibility(View.GONE);
        Glide.with(this).asDrawable().load(animResId).addListener(new WebpRequestListener(this, emojiView, gameType, layoutGameNum)).into(emojiView);
    }

    /**
     * Waits 4 s, then shows the win or out badge on the seat for 3 s. The seat view is looked up
     * now, so if the seats change during the wait, the badge still lands on the view found at call
     * time.
     */
    private void showShakeResult(long uid, boolean isWin) {
        initSeatViews();
        int index = seatUids.indexOf(uid);
        if (0 > index || index >= grid_mc.getChildCount()) {
            return;
        }
        View seatView = grid_mc.getChildAt(index);
        if (seatView == null) {
            return;
        }
        FrameLayout shakeLayout = seatView.findViewById(R.id.rl_shake);
        ImageView shakeImage = seatView.findViewById(R.id.iv_shake);
        postDelayedTask(new Runnable() {
            @Override
            public void run() {
                // show the result for 3 seconds
                if (shakeLayout != null) {
                    shakeLayout.setVisibility(View.VISIBLE);
                    if (isWin) {
                        shakeImage.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_shake_win);
                    } else {
                        shakeImage.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_shake_out);
                    }
                    shakeLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (shakeLayout != null) {
                                shakeLayout.setVisibility(View.GONE);
                            }
                        }
                    }, 3000);
                }
            }
        }, 4000);
    }

    /**
     * Writes each guest's formatted charm value into that guest's seat. When hat info is present,
     * a non-empty hat URL that differs from the one CharmManager holds is loaded and popped in. An
     * empty URL, while a hat is held and its view is visible, fades the hat out. The comparison
     * reads CharmManager's previous hat info, which is why event 2104 calls this before
     * updateHatInfo.
     */
    private void updateCharmValues(final CharmValueRsq rsq) {
        initSeatViews();
        if (rsq.mGuestCharmValue != null) {
            CharmManager charmManager = LivingAudioManager.getInstance().getCharmManager();
            for (final Map.Entry<Long, Long> entry : rsq.mGuestCharmValue.entrySet()) {
                int index = seatUids.indexOf(entry.getKey());
                if (0 > index || index >= grid_mc.getChildCount()) {
                    continue;
                }
                View seatView = grid_mc.getChildAt(index);
                if (seatView == null) {
                    continue;
                }
                final ImageView hatView = seatView.findViewById(R.id.iv_hat);
                TextView charmValueView = seatView.findViewById(R.id.tv_charm_value);
                charmValueView.setText(NumberConvertUtil.formatCount(entry.getValue()));
                if (rsq.mHatInfo != null) {
                    String url = rsq.mHatInfo.get(entry.getKey());
                    if (!TextUtils.isEmpty(url) && !url.equals(charmManager.getHatInfo(entry.getKey()))) {
                        ImageLoadManager.getInstance().with(CommonApplication.getContext())
                            .url(url).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        hatView.setImageBitmap(bitmap);
                                    }
                                    toggleViewAnimation(true, hatView);
                                }

                                @Override
                                public void onFail(String errorMsg, Drawable errorDrawable) {
                                }
                            });
                    } else if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(charmManager.getHatInfo(entry.getKey())) && hatView.getVisibility() == View.VISIBLE) {
                        toggleViewAnimation(false, hatView);
                    }
                }
            }
        }
    }

    private void updateSpeakingAnimations() {
        // Walks all SEAT_COUNT slots. A null slot, with no cached view, is skipped.
        for (int i = 0; i < seatAnimViews.length; i++) {
            NiMoAnimationView m = seatAnimViews[i];
            if (m != null) {
                m.setVisibility(speakingIndexes.contains(i) ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Single entry point for new seat data, both from the meeting-info answer and from event 2100.
     * The old state is sampled before the manager is overwritten. On the first call sessionId is
     * empty, so both samples stay false.
     */
    private void applyMeetingInfo(final MeetingInfo info) {
        boolean needRePullStream = false;
        boolean wasAtSeat = false;
        if (!TextUtils.isEmpty(sessionId)) {
            needRePullStream = LivingAudioManager.getInstance().isAllSeatEmpty();
            wasAtSeat = LivingAudioManager.getInstance().isOnAnySeat();
        }
        // From here on the manager holds the new seats, so each isOnAnySeat below reads the new
        // state, while wasAtSeat and needRePullStream keep the old one.
        sessionId = info.sSessionID;
        LivingAudioManager.getInstance().setSessionId(sessionId);
        LivingAudioManager.getInstance().setSeats(info.vSeat, info.tHostSeat);
        LivingAudioManager.getInstance().updateRoomStatus(info.tRoomInfo);
        boolean rePulled = false;
        // Seated but not linked: start the heartbeat unless a seat-up path already did so
        // (pendingSeatUp is consumed instead), reset the error count and fetch a token, whose
        // success joins the link. Seated and linked: only the local mute follows the seat, muted
        // for mic status 1 or 2.
        if (LivingAudioManager.getInstance().isOnAnySeat()) {
            LogUtil.info(TAG, "isAtSeat");
            MeetingSeat seat = LivingAudioManager.getInstance().getMySeat();
            if (!LivingAudioManager.getInstance().isVoiceActive()) {
                LogUtil.info(TAG, "isAtSeat but not linking");
                if (pendingSeatUp) {
                    pendingSeatUp = false;
                } else {
                    startHeartBeat();
                }
                streamErrorCount = 0;
                voiceViewModel.fetchSdkToken();
            } else {
                LogUtil.info(TAG, "isAtSeat and linking");
                HyAgoraProxy.getInstance().getHyLink().muteLocalAudio(seat.iMicStatus == 1 || seat.iMicStatus == 2);
            }
            if (seat != null) {
                if (!LivingAudioManager.getInstance().isCurrentSeatMine() && seat.iMicStatus == 1 && seat != LivingAudioManager.getInstance().getCurrentSeat()) {
                    ToastUtil.showShort(com.dallevex.nimo.libpayment.R.string.voice_anchor_banned);
                }
                // Copies the seat's mic status into the manager and announces it with event 134.
                LivingAudioManager.getInstance().setVoiceState(seat.iMicStatus);
                EventBusManager.post(new LivingVoiceFragmentEvent<>(134));
            }
        } else if (LivingAudioManager.getInstance().isVoiceActive()) {
            LogUtil.info(TAG, "not at seat but is linking");
            leaveLink();
            if (!LivingAudioManager.getInstance().isAllSeatEmpty()) {
                LogUtil.info(TAG, "leaveLink and needRePullStream");
                LogUtil.info(TAG, "seats change and rePullStream");
                LivingMediaSessionManager.getInstance().leaveAllChannel();
                rePullStream();
                rePulled = true;
            }
        }

        // Second re-pull path for a listener who is not seated. It fires after the first call when
        // the seats went from all empty to occupied, or when the user was seated before, is not
        // now, and others still sit. For example, a user moved off seat 3 while linked is handled
        // by the branch above, which sets rePulled, so this block is skipped.
        if (!rePulled && ((seatsInitialized && needRePullStream && !LivingAudioManager.getInstance().isAllSeatEmpty() && !LivingAudioManager.getInstance().isOnAnySeat()) || (wasAtSeat && !LivingAudioManager.getInstance().isOnAnySeat() && !LivingAudioManager.getInstance().isAllSeatEmpty()))) {
            LogUtil.info(TAG, "seats change and rePullStream");
            LivingMediaSessionManager.getInstance().leaveAllChannel();
            rePullStream();
        }
        // With every seat empty, Video_Start is reported and all channels are left 10 s later,
        // unless a call in between finds an occupied seat and cancels the task.
        if (LivingAudioManager.getInstance().isAllSeatEmpty()) {
            LogUtil.info(TAG, "nobody in seat, leaveChannel");
            reportVideoStart();

            mainHandler.postDelayed(leaveChannelTask, 10000);
        } else {
            mainHandler.removeCallbacks(leaveChannelTask);
        }
        // Rebuilds the uid cache from the new seats, pairing them with the grid children present
        // at this moment.
        if (mcAdapter != null) {
            mcAdapter.notifyDataSetChanged();
            seatUids.clear();
            initSeatViews();
        }

        // Turns the pickup UI on, and resets the picked uid to -1 for anyone who is not seated.
        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            ViewModelProviders.of(getActivity()).get(PickupViewModel.class).getShowSwitch().setValue(true);
            if (!LivingAudioManager.getInstance().isOnAnySeat()) {
                ViewModelProviders.of(getActivity()).get(PickupViewModel.class).getPickedUid().setValue(-1L);
            }
        }
        // Seat positions may have changed, so the flower-gift locations are recomputed from the
        // grid.
        refreshFlowerGift();
        if (!seatsInitialized) {
            seatsInitialized = true;
        }
    }

    /**
     * A combined 1 s fade and scale. Showing sets alpha and scale to 0 and makes the view visible
     * before starting. Hiding makes the view gone at the end and then restores alpha and scale to
     * 1, so the next show starts from the same values.
     */
    private void toggleViewAnimation(final boolean isShow, final View view) {
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator animator1 = null;
        ObjectAnimator animator2 = null;
        ObjectAnimator animator3 = null;
        if (isShow) {
            view.setAlpha(0.0f);
            view.setScaleX(0.0f);
            view.setScaleY(0.0f);
            view.setVisibility(View.VISIBLE);
            animator1 = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
            animator2 = ObjectAnimator.ofFloat(view, "scaleX", 0, 1);
            animator3 = ObjectAnimator.ofFloat(view, "scaleY", 0, 1);
        } else {
            animator1 = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
            animator2 = ObjectAnimator.ofFloat(view, "scaleX", 1, 0);
            animator3 = ObjectAnimator.ofFloat(view, "scaleY", 1, 0);
        }

        animSet.playTogether(animator1, animator2, animator3);
        animSet.setDuration(1000);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                if (!isShow) {
                    view.setVisibility(View.GONE);
                    view.setAlpha(1.0f);
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                }
            }
        });
        animSet.start();
    }

    /**
     * A 400 ms scale-up from 0 with no fade; alpha is left as it is.
     */
    void popInView(View view) {
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator animator2 = null;
        ObjectAnimator animator3 = null;

        view.setScaleX(0.0f);
        view.setScaleY(0.0f);
        view.setVisibility(View.VISIBLE);
        animator2 = ObjectAnimator.ofFloat(view, "scaleX", 0, 1);
        animator3 = ObjectAnimator.ofFloat(view, "scaleY", 0, 1);

        animSet.playTogether(animator2, animator3);
        animSet.setDuration(400);
        animSet.start();
    }

    /**
     * Returns the iv_anim view of the seat holding uid. It returns null when the uid is not in the
     * cache or when its grid child is missing.
     */
    public View findSeatView(long uid) {
        initSeatViews();
        int index = seatUids.indexOf(uid);
        if (0 > index || index >= grid_mc.getChildCount()) {
            return null;
        }
        View seatView = grid_mc.getChildAt(index);
        if (seatView == null) {
            return null;
        }
        return seatView.findViewById(R.id.iv_anim);
    }

    /**
     * Fills the cache only while it is empty, pairing seat i with grid child i while i stays below
     * the seat count, SEAT_COUNT and the child count. If the grid has no children yet, nothing is
     * added and the next caller tries again. Once filled, the cache stays until applyMeetingInfo
     * clears it.
     */
    private void initSeatViews() {
        if (seatUids.size() == 0) {
            for (int i = 0; i < LivingAudioManager.getInstance().getSeats().size(); i++) {
                if (i >= seatAnimViews.length) {
                    break;
                }
                MeetingSeat seat = LivingAudioManager.getInstance().getSeats().get(i);
                if (i < grid_mc.getChildCount()) {
                    View seatView = grid_mc.getChildAt(i);
                    if (seatView == null) {
                        continue;
                    }
                    seatAnimViews[i] = (NiMoAnimationView) seatView.findViewById(R.id.iv_sound_bar);
                    seatUids.add(seat.lUID);
                }
            }
        }
    }

    private void showConfirmDialog(String msg) {
        // A single-button dialog; both callbacks only dismiss it.
        new CommonTextDialog(requireActivity())
                .setMessage(msg)
                .setPositiveText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.confirm))
                .setNegativeVisible(false)
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog baseCommonDialog, View view) {
                        baseCommonDialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog baseCommonDialog, View view) {
                        baseCommonDialog.dismiss();
                    }
                }).show();
    }

    private void showUserInfo(long uid, String from) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        // Sets the source tag on the shared view model before the query goes out.
        showUserInfoViewModel.defaultLiveData.setValue(from);
        showUserInfoViewModel.queryUserInfo(uid, roomId);
    }

    private void initListener() {
        // A true value marks a pending seat-up and starts the heartbeat, just as a successful
        // host-seat or waiting-list seat-up does.
        NiMoMessageBus.getInstance().with("messagebus_living_audio_restore_heartbeat", Boolean.class).observeSticky(this, aBoolean -> {
            if (aBoolean) {
                pendingSeatUp = true;
                startHeartBeat();
            }
        });

        // Stores the charm values and hats in CharmManager, then redraws every seat through the
        // adapter. Pushed updates (event 2104) take the per-view path in updateCharmValues
        // instead.
        voiceViewModel.charmValueData.observe(this, new Observer<CharmValueRsq>() {
            @Override
            public void onChanged(CharmValueRsq rsq) {
                if (rsq != null) {
                    LivingAudioManager.getInstance().getCharmManager().updateGuestCharmValues(rsq);
                    LivingAudioManager.getInstance().getCharmManager().updateHatInfo(rsq);
                    mcAdapter.notifyDataSetChanged();
                }
            }
        });

        voiceManagerViewModel.getRoomClubInfoLiveData().observe(this, new Observer<GetRoomClubInfoRsp>() {
            @Override
            public void onChanged(GetRoomClubInfoRsp rsp) {
                // Club info is kept only for the current anchor's club. Any other owner, or null,
                // clears it, and kept info immediately offers the join-fee dialog.
                if (rsp == null || rsp.lOwnerUid != LivingRoomManager.getInstance().getAnchorId()) {
                    LivingAudioManager.getInstance().setRoomClubInfo(null);
                } else {
                    LivingAudioManager.getInstance().setRoomClubInfo(rsp);
                    showJoinFeeDialog();
                }
            }
        });

        // On success with tInfo, the theme is published and the seats are applied. If the viewer
        // is the anchor, with a non-empty session and an empty host seat, taking the host seat is
        // scheduled 1 s later. An empty session ID is handled as an offline room. Failure codes
        // show the server message, and every outcome ends with an adapter refresh.
        voiceViewModel.meetingInfoData.observe(this, new Observer<GetMeetingInfoRsp>() {
            private void sitDownHostSeatTask() {
                sitDownHostSeat();
            }

            @Override
            public void onChanged(GetMeetingInfoRsp getMeetingInfoRsp) {
                if (getMeetingInfoRsp != null) {
                    LogUtil.info(TAG, "getMeetingInfoRsp code:" + getMeetingInfoRsp.iCode);
                    if (getMeetingInfoRsp.iCode == 0) {
                        if (getMeetingInfoRsp.tInfo != null) {
                            if (getMeetingInfoRsp.tInfo.tRoomInfo != null) {
                                NiMoMessageBus.getInstance().with("voiceThemeCover", MeetingThemeInfo.class).post(getMeetingInfoRsp.tInfo.tRoomInfo.tTheme);
                            }

                            applyMeetingInfo(getMeetingInfoRsp.tInfo);
                            if (UserMgr.getInstance().getUserId() == anchorId) {
                                if (!TextUtils.isEmpty(getMeetingInfoRsp.tInfo.sSessionID)
                                    && LivingAudioManager.getInstance().isHostSeatEmpty()) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("way", "host");
                                    DataTrackerManager.getInstance().onEvent("usr/click/voiceroom/on_mic", map);
                                    postDelayedTask(() -> sitDownHostSeatTask(), 1000);
                                }
                            }

                            // Announces that the meeting-info load finished once the seats are
                            // applied, even when the session turns out to be empty.
                            NiMoMessageBus.getInstance().with("messagebus_living_audio_getinfo_finished", Boolean.class).setValue(true);

                            if (TextUtils.isEmpty(getMeetingInfoRsp.tInfo.sSessionID)) {
                                LogUtil.info(TAG, "getMeetingInfoRsp return sSessionID is empty");
                                handleOfflineRoom();
                            }

                        }
                    } else {
                        if (!TextUtils.isEmpty(getMeetingInfoRsp.sMessage)) {
                            ToastUtil.showShortMessage(getMeetingInfoRsp.sMessage);
                        }
                    }
                } else {
                    LogUtil.info(TAG, "getMeetingInfoRsp\uff1a\u670d\u52a1\u5668\u63a5\u53e3\u5f02\u5e38");
                }
                if (mcAdapter != null) {
                    mcAdapter.notifyDataSetChanged();
                }
            }
        });

        voiceViewModel.applyMeetingUpData.observe(this, new Observer<ApplyMeetingUpRsp>() {
            @Override
            public void onChanged(ApplyMeetingUpRsp applyMeetingUpRsp) {
                if (applyMeetingUpRsp != null) {
                    LogUtil.info(TAG, "applyMeetingUpRsp code:" + applyMeetingUpRsp.iCode);
                    // pendingSeatIndex survives only code 1034, which opens the join-fee dialog
                    // while room club is enabled. The club-join response then retries that seat.
                    if (applyMeetingUpRsp.iCode != 1034) {
                        pendingSeatIndex = -1;
                    }
                    // Success marks speaking as allowed and stores the time. A host seat or a
                    // waiting-list place sets pendingSeatUp and starts the heartbeat. A plain seat
                    // gets its heartbeat later from applyMeetingInfo, once the seat shows up
                    // there.
                    if (applyMeetingUpRsp.iCode == 0) {
                        LivingAudioManager.getInstance().setSpeakingEnabled(true);
                        SharedPreferenceManager.putLong("living_preference", "pref_key_voice_up_mic_time", System.currentTimeMillis());
                        if (applyMeetingUpRsp.iHostSeat == 1) {
                            pendingSeatUp = true;
                            startHeartBeat();
                        } else {
                            if (applyMeetingUpRsp.iBeInWaitinglist > 0) {
                                pendingSeatUp = true;
                                startHeartBeat();
                                ToastUtil.showShort(com.dallevex.nimo.libpayment.R.string.voice_entered_room);
                            }
                        }
                    } else if (ABTestManager.getInstance().isRoomClubEnabled() && applyMeetingUpRsp.iCode == 1034) {
                        showJoinFeeDialog();
                    } else if (applyMeetingUpRsp.iCode == 2213) {
                        // Codes 2213 and 2214 both show the remaining ban time, cast from long to
                        // int seconds.
                        showConfirmDialog(TimeUtils.formatVoiceBanToast((int) applyMeetingUpRsp.lBannedRemainSeconds));
                    } else if (applyMeetingUpRsp.iCode == 2214) {
                        showConfirmDialog(TimeUtils.formatVoiceBanToast((int) applyMeetingUpRsp.lBannedRemainSeconds));
                    } else {
                        if (!TextUtils.isEmpty(applyMeetingUpRsp.sMessage)) {
                            ToastUtil.showShortMessage(applyMeetingUpRsp.sMessage);
                        }
                    }
                    // Event 140 goes out here only for a direct seat (code 0, not waiting).
                    // joinVoiceLink posts 140 again once the link is up.
                    if (applyMeetingUpRsp.iCode == 0 && applyMeetingUpRsp.iBeInWaitinglist == 0) {
                        EventBusManager.post(new LivingVoiceFragmentEvent<>(140));
                    }
                }
            }
        });

        voiceViewModel.applyMeetingUpErrorData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (throwable != null) {
                    LogUtil.info(TAG, "applyMeetingUpRsp\uff1a\u670d\u52a1\u5668\u63a5\u53e3\u5f02\u5e38");

                    // A failed request posts 141, as a denied permission does.
                    EventBusManager.post(new LivingVoiceFragmentEvent<>(141));
                }
            }
        });

        voiceViewModel.sdkTokenData.observe(this, new Observer<GetHuyaSdkTokenRsp>() {
            @Override
            public void onChanged(GetHuyaSdkTokenRsp getHuyaSdkTokenRsp) {
                if (getHuyaSdkTokenRsp != null) {
                    LogUtil.info(TAG, "huyaSdkTokenRsp not null");
                    if (getHuyaSdkTokenRsp.iCode == 0) {
                        // A successful token fetch is the only place in this class that calls
                        // joinVoiceLink.
                        joinVoiceLink();
                    } else {
                        if (!TextUtils.isEmpty(getHuyaSdkTokenRsp.sMessage)) {
                            ToastUtil.showShortMessage(getHuyaSdkTokenRsp.sMessage);
                        }
                    }
                } else {
                    LogUtil.info(TAG, "huyaSdkTokenRsp\uff1a\u670d\u52a1\u5668\u63a5\u53e3\u5f02\u5e38");
                }
            }
        });

        voiceManagerViewModel.getJoinRoomClubLiveData().observe(this, new Observer<JoinRoomClubRsp>() {
            @Override
            public void onChanged(JoinRoomClubRsp joinRoomClubRsp) {
                // After a club join, retries the seat remembered from the rejected tap and clears
                // it. A join response with no pending seat does nothing.
                if (joinRoomClubRsp != null && pendingSeatIndex != -1) {
                    sitDownAtSeat(pendingSeatIndex);
                    pendingSeatIndex = -1;
                }
            }
        });

        voiceViewModel.inviteResponseData.observe(this, new Observer<ResponseInviteMeetingUpRsp>() {
            @Override
            public void onChanged(ResponseInviteMeetingUpRsp responseInviteMeetingUpRsp) {
                if (responseInviteMeetingUpRsp != null) {
                    LogUtil.info(TAG, "responseInviteMeetingUpRsp code:" + responseInviteMeetingUpRsp.iCode);
                    if (responseInviteMeetingUpRsp.iCode != 0) {
                        if (!TextUtils.isEmpty(responseInviteMeetingUpRsp.sMessage)) {
                            ToastUtil.showShortMessage(responseInviteMeetingUpRsp.sMessage);
                        }
                    }
                } else {
                    LogUtil.info(TAG, "responseInviteMeetingUpRsp\uff1a\u670d\u52a1\u5668\u63a5\u53e3\u5f02\u5e38");
                }
            }
        });

        voiceViewModel.exchangeSeatData.observe(this, new Observer<ExchangeMeetingSeatRsp>() {
            @Override
            public void onChanged(ExchangeMeetingSeatRsp exchangeMeetingSeatRsp) {
                if (exchangeMeetingSeatRsp != null) {
                    LogUtil.info(TAG, "exchangeMeetingSeatRsp code:" + exchangeMeetingSeatRsp.iCode);
                    // Any exchange answer ends the pending seat, successful or not.
                    pendingSeatIndex = -1;
                    if (exchangeMeetingSeatRsp.iCode != 0) {
                        if (!TextUtils.isEmpty(exchangeMeetingSeatRsp.sMessage)) {
                            ToastUtil.showShortMessage(exchangeMeetingSeatRsp.sMessage);
                        }
                    }
                } else {
                    LogUtil.info(TAG, "exchangeMeetingSeatRsp\uff1a\u670d\u52a1\u5668\u63a5\u53e3\u5f02\u5e38");
                }
            }
        });

        voiceViewModel.applyMeetingDownData.observe(this, new Observer<ApplyMeetingDownRsp>() {
            @Override
            public void onChanged(ApplyMeetingDownRsp applyMeetingDownRsp) {
                if (applyMeetingDownRsp != null) {
                    LogUtil.info(TAG, "applyMeetingDownRsp code:" + applyMeetingDownRsp.iCode);
                    if (applyMeetingDownRsp.iCode == 0) {
                        // A confirmed seat-down tears down the link right away.
                        leaveLink();
                    } else {
                        if (!TextUtils.isEmpty(applyMeetingDownRsp.sMessage)) {
                            ToastUtil.showShortMessage(applyMeetingDownRsp.sMessage);
                        }
                    }
                } else {
                    LogUtil.info(TAG, "applyMeetingDownRsp\uff1a\u670d\u52a1\u5668\u63a5\u53e3\u5f02\u5e38");
                }
            }
        });

        voiceViewModel.heartBeatData.observe(this, new Observer<MeetingHeartBeatRsp>() {
            @Override
            public void onChanged(MeetingHeartBeatRsp meetingHeartBeatRsp) {
                if (meetingHeartBeatRsp != null) {
                    LogUtil.info(TAG, "meetingHeartBeatRsp code:" + meetingHeartBeatRsp.iCode);
                    if (meetingHeartBeatRsp.iCode == 0) {
                        // A heartbeat answer without meeting info, or with an error code, reloads
                        // all room data so the seats are refreshed from the server. The server
                        // message is shown if there is one.
                        if (meetingHeartBeatRsp.tInfo == null) {
                            loadRoomData();
                            if (!TextUtils.isEmpty(meetingHeartBeatRsp.sMessage)) {
                                ToastUtil.showShortMessage(meetingHeartBeatRsp.sMessage);
                            }
                        }
                    } else {
                        loadRoomData();
                        if (!TextUtils.isEmpty(meetingHeartBeatRsp.sMessage)) {
                            ToastUtil.showShortMessage(meetingHeartBeatRsp.sMessage);
                        }
                    }
                } else {
                    LogUtil.info(TAG, "meetingHeartBeatRsp\uff1a\u670d\u52a1\u5668\u63a5\u53e3\u5f02\u5e38");
                }
                if (mcAdapter != null) {
                    mcAdapter.notifyDataSetChanged();
                }
            }
        });

        voiceViewModel.muteUserData.observe(this, new Observer<MuteMeetingUserRsp>() {
            @Override
            public void onChanged(MuteMeetingUserRsp muteMeetingUserRsp) {
                if (muteMeetingUserRsp != null) {
                    LogUtil.info(TAG, "muteMeetingUserRsp code:" + muteMeetingUserRsp.iCode);
                    if (muteMeetingUserRsp.iCode != 0) {
                        if (!TextUtils.isEmpty(muteMeetingUserRsp.sMessage)) {
                            ToastUtil.showShortMessage(muteMeetingUserRsp.sMessage);
                        }
                    }
                } else {
                    LogUtil.info(TAG, "switchMyVoiceRsp\uff1a\u670d\u52a1\u5668\u63a5\u53e3\u5f02\u5e38");
                }
            }
        });

        voiceViewModel.controlCharmValueData.observe(this, new Observer<ControlCharmValueRsp>() {
            @Override
            public void onChanged(ControlCharmValueRsp controlCharmValueRsp) {
                if (controlCharmValueRsp != null) {
                    if (controlCharmValueRsp.iCode != 0) {
                        if (!TextUtils.isEmpty(controlCharmValueRsp.sErrMsg)) {
                            ToastUtil.showShortMessage(controlCharmValueRsp.sErrMsg);
                            // After the toast, the error response is replaced with null, so the
                            // LiveData no longer holds it; the resulting null delivery is ignored
                            // by the check above. Charm values are reloaded for every non-null
                            // response.
                            voiceViewModel.controlCharmValueData.setValue(null);
                        }
                    }
                    voiceViewModel.loadCharmValue(anchorId);
                }
            }
        });

        pickupViewModel.getSwitchOn().observe(this, this::onCoupleCoverChanged);
        pickupViewModel.getUserInfo().observe(this, this::refreshCharmValues);
        pickupViewModel.getStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A null status counts as 0.
                mcAdapter.setPickupType(integer != null ? integer : 0);
                mcAdapter.notifyDataSetChanged();
            }
        });

        pickupViewModel.getPickedUid().observe(this, this::refreshPickupUser);


        roomInfoViewModel.currentRoomLiveData.observe(this, this::applyRoomBean);

        // Every pull result first reports Video_Start. A missing response, iLiveStatus 0, a
        // non-zero iPrivilege, or the error message "202" is only logged, plus an error screen
        // when the network is down. The playback logic below still runs in those cases.
        roomInfoViewModel.pullInfoLiveData.observeEvent(this, new Observer<ShowRoomPullBean>() {
            @Override
            public void onChanged(ShowRoomPullBean showRoomPullBean) {
                if (showRoomPullBean == null) {
                    return;
                }
                reportVideoStart();
                GetLiveRoomInfoRsp pullInfoRsp = showRoomPullBean.getPullInfoRsp();
                LogUtil.info(TAG, "mPullInfoRsp onChanged, pullInfoRsp is null: " + (pullInfoRsp == null));
                final LiveRoomInfo roomInfo = pullInfoRsp != null ? pullInfoRsp.getTLiveRoomInfo() : null;

                if (pullInfoRsp == null
                    || (roomInfo != null && (roomInfo.iLiveStatus == 0 || roomInfo.iPrivilege != 0))
                    || (showRoomPullBean.getThrowable() != null && TextUtils.equals(showRoomPullBean.getThrowable().getMessage(), "202"))) {
                    LogUtil.infoFormat(TAG, "The Server return null ,Fail:%s", showRoomPullBean.getThrowable() != null ? showRoomPullBean.getThrowable().getMessage() : "unknown");
                    if (!NetworkManager.isNetworkAvailable(getActivity())) {
                        if (getActivity() instanceof LivingRoomActivity) {
                            ((LivingRoomActivity) getActivity()).showError("");
                        }
                    }
                }

                // For templates 2 and 3, the stream plays unless the user is linked on a seat. A
                // returned video list supplies its recommend code and reports status 2; otherwise
                // the code comes from resolveMultiCode(3) and the status is 1. Any other template
                // reports 0 and is handled as an offline room.
                if (templateType == 2 || templateType == 3) {
                    if (LivingAudioManager.getInstance().isVoiceActive()) {
                        return;
                    }
                    boolean hasVideoList = pullInfoRsp != null && pullInfoRsp.getTVideoListRsp() != null;
                    int getVideoListCode;
                    if (hasVideoList) {
                        getVideoListCode = pullInfoRsp.getTVideoListRsp().iRecommendCode;
                    } else {
                        getVideoListCode = MultiCodeUtil.resolveMultiCode(3);
                    }
                    startPlayVideo(pullInfoRsp, getVideoListCode);
                    reportRoomStatus(hasVideoList ? 2 : 1);
                } else {
                    reportRoomStatus(0);
                    LogUtil.infoFormat(TAG, "current get pull info code:%d isShow:%b", ErrorCode.fromThrowable(showRoomPullBean.getThrowable()), Boolean.FALSE);
                    handleOfflineRoom();
                }
            }
        });

        voiceViewModel.checkSignAnchorData.observe(this, LivingAudioMcFragment::onSignAnchorChecked);
    }

    /**
     * Leaves every channel, then moves on to the next room when this is not the first room and
     * another room exists. In every other case, including when no room bean is set, it reports
     * Live_Stopped.
     */
    private void handleOfflineRoom() {
        LogUtil.info(TAG, "deleteOfflineRoom");
        LivingMediaSessionManager.getInstance().leaveAllChannel();
        if (roomBean != null) {
            boolean isFirstRoom = roomBean.isFirstRoom();
            LogUtil.infoFormat(TAG, "isFirstRoom:%s", isFirstRoom);
            if (!isFirstRoom) {
                boolean success = autoNextRoom();
                if (success) {
                    return;
                }
            }
        }
        reportLiveStopped();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The volume callback is installed on every resume and removed on every stop.
        LivingMediaSessionManager.getInstance().getMainPlayer().setAudioCallBack(volumeCallback);
    }

    @Override
    public void onStop() {
        super.onStop();
        LivingMediaSessionManager.getInstance().getMainPlayer().clearAudioCallBack();
    }

    public void onBackgroundRePullTimeout() {
        LogUtil.info(TAG, "rePullStreamWithBackGroundTimeOut");
    }

    private void reportLiveStopped() {
        LivingUtils.postLivingStatusChanged(LivingStatus.Live_Stopped,false,"1");
    }

    public void onBackgroundStopTimeout() {
        LogUtil.info(TAG, "stopPullStreamWithBackGroundTimeOut");
    }

    /**
     * Admins and the anchor: seat 0 sits them in the host seat at once, and other seats open the
     * manager dialog (0 invites, 1 sits, 2 locks). Others cannot take seat 0. For any other seat
     * the tap is stored in pendingSeatIndex before sitting, so that a club-fee rejection can retry
     * it.
     */
    @Override
    public void onSeatEmptyClick(final int seat) {
        if (LivingRoomManager.getInstance().isRoomAdmin() || UserMgr.getInstance().getUserId() == anchorId) {
            if (seat == 0) {
                Map<String, String> map = new HashMap<>();
                map.put("way", "seat");
                DataTrackerManager.getInstance().onEvent("usr/click/voiceroom/on_mic", map);
                sitDownHostSeat();
            } else {
                VoiceManagerDialog voiceManagerDialog = new VoiceManagerDialog(requireContext(), false, false);
                voiceManagerDialog.setCallback(new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer integer) {
                        switch (integer) {
                            case 0:
                                Map<String, String> map = new HashMap<>();
                                map.put("role", (LivingRoomManager.getInstance().getAnchorId() == UserMgr.getInstance().getUserId() ? "host" : "admin"));
                                DataTrackerManager.getInstance().onEvent("usr/click/voiceroom/seat/invite", map);
                                showInviteUserDialog(seat);
                                break;
                            case 1:
                                sitDownAtSeat(seat);
                                break;
                            case 2:
                                // The lock target index is seat + 1; for example, grid seat 4
                                // locks index 5.
                                voiceManagerViewModel.lockSeat(false, true, sessionId, seat == 0 ? 10000 : seat + 1);
                                break;
                            default:
                                break;
                        }
                        return null;
                    }
                });
                voiceManagerDialog.show();
            }
        } else {
            if (seat == 0) {
                ToastUtil.showShort(com.dallevex.nimo.libpayment.R.string.voiceroom_sit_nopower);
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("way", "seat");
                DataTrackerManager.getInstance().onEvent("usr/click/voiceroom/on_mic", map);
                EventBusManager.post(new EventCenter<>(1074));
                pendingSeatIndex = seat;
                sitDownAtSeat(seat);
            }
        }
    }

    @Override
    public void onSeatUserClick(MeetingSeat meetingSeat, final int seat) {
        // A null seat gives uid 0. Tapping one's own seat opens the personal mic dialog; any other
        // uid opens the user card with source "voice_mc".
        Long uid = meetingSeat != null ? meetingSeat.getLUID() : 0;
        if (uid == UserMgr.getInstance().getUserId()) {
            addDialogFragmentSafely(LivingAudioMyMcDialog.newInstance(), "LivingAudioMyMcDialog");
        } else {
            showUserInfo(uid, "voice_mc");
        }
    }

    @Override
    public void onPickupClick(final MeetingSeat meetingSeat, final int seat, final boolean isPickup) {
        if (pickupViewModel != null && pickupViewModel.getStatus().getValue() != null) {
            if (pickupViewModel.getStatus().getValue() == 2) {
                pickupViewModel.pickUpPair2(anchorId, isPickup ? -1 : meetingSeat.lUID);
            } else if (pickupViewModel.getStatus().getValue() == 3) {
                pickupViewModel.publishPairingResults2(anchorId, meetingSeat.lUID);
            }
        }
    }

    @Override
    public void onLockClick(final int seat) {
        // Menu for a locked seat, for admins and the anchor, told whether this is the host seat.
        // Option 0 invites, and option 3 sends lockSeat with false as the second flag. The host
        // seat maps to 10000 and every other seat to seat + 1 (seat 2 gives 3). Other users get a
        // no-power toast for seat 0 and a locked toast for any other seat.
        if (LivingRoomManager.getInstance().isRoomAdmin() || UserMgr.getInstance().getUserId() == anchorId) {
            VoiceManagerDialog voiceManagerDialog = new VoiceManagerDialog(requireContext(), true, seat == 0);
            voiceManagerDialog.setCallback(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    switch (integer) {
                        case 0:
                            Map<String, String> map = new HashMap<>();
                            map.put("role", (LivingRoomManager.getInstance().getAnchorId() == UserMgr.getInstance().getUserId() ? "host" : "admin"));
                            DataTrackerManager.getInstance().onEvent("usr/click/voiceroom/seat/invite", map);
                            showInviteUserDialog(seat);
                            break;
                        case 3:
                            voiceManagerViewModel.lockSeat(false, false, sessionId, seat == 0 ? 10000 : seat + 1);
                            break;
                        default:
                            break;
                    }
                    return null;
                }
            });
            voiceManagerDialog.show();
        } else {
            if (seat == 0) {
                ToastUtil.showShort(com.dallevex.nimo.libpayment.R.string.voiceroom_sit_nopower);
            } else {
                ToastUtil.showShort(com.dallevex.nimo.libpayment.R.string.voice_seat_locked);
            }
        }
    }

    /**
     * Repeats initGridView's player placement. It does nothing until initGridView has stored
     * videoLayout.
     */
    public void resetVideoLayout() {
        if (videoLayout != null) {
            videoLayout.setVisibility(View.GONE);
            LivingMediaSessionManager.getInstance().getMainPlayer().attachTo(videoContainer);
            if (LivingMediaSessionManager.getInstance().getReplayPlayer() != null) {
                LivingMediaSessionManager.getInstance().getReplayPlayer().detachContainer();
                LivingMediaSessionManager.getInstance().getReplayPlayer().setVideoView(LivingMediaSessionManager.getInstance().createVideoLayout());
                LivingMediaSessionManager.getInstance().getReplayPlayer().attachContainer(videoContainer);
            }
        }
    }

    /**
     * Runs with upIndex and inviteCode as the requesting path left them. A pending invite is
     * accepted first, then the seat-up request goes out with upIndex. For example, sitDownHostSeat
     * with no current seat sets 10000, so the last flag is 1; event 130 sets 0, so the flag is 0.
     */
    protected void onPermissionGranted() {
        LogUtil.info(TAG, "permission granted");
        if (!TextUtils.isEmpty(inviteCode)) {
            voiceViewModel.inviteMemberUp(anchorId, sessionId, inviteCode, true);
        }
        boolean isHost = upIndex == 10000;
        LogUtil.info(TAG, "upIndex :" + upIndex + ",needHostSeat:" + (isHost ? 1 : 0));
        voiceViewModel.applyMeetingUp(anchorId, sessionId, 0, upIndex, RetrofitManager.getSGUID(), inviteCode, isHost ? 1 : 0);
    }

    protected void onPermissionDenied() {
        LogUtil.info(TAG, "permission onDenied");
        // Declines a pending invite, shows the recording-permission message and posts 141.
        if (!TextUtils.isEmpty(inviteCode)) {
            voiceViewModel.inviteMemberUp(anchorId, sessionId, inviteCode, false);
        }
        ToastUtil.showLong(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.starshow_powerrequire_recordios));
        EventBusManager.post(new LivingVoiceFragmentEvent<>(141));
    }

    protected void onPermissionRationale() {
        LogUtil.info(TAG, "permission onShowRationale");
    }

    protected void onPermissionNeverAsk() {
        // A permanent refusal shows a toast and posts 141 without answering any invite.
        LogUtil.info(TAG, "permission onNeverAsk");
        ToastUtil.showShortMessage(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.guestlive_power_toast));
        EventBusManager.post(new LivingVoiceFragmentEvent<>(141));
    }

    /**
     * Reads getCurrentSeat first. Already on a seat (isOnSeat): exchange the user's seat index for
     * that seat's uid and index, or for -1 and 10000 when the seat is null. Not seated: apply for
     * that seat's index, or 10000, through the permission flow, with any invite code cleared.
     */
    private void sitDownHostSeat() {
        LogUtil.info(TAG, "sitDownHostSeat");
        MeetingSeat m = LivingAudioManager.getInstance().getCurrentSeat();

        if (LivingAudioManager.getInstance().isOnSeat()) {
            voiceViewModel.exchangeSeat(anchorId, sessionId, UserMgr.getInstance().getUserId(), LivingAudioManager.getInstance().getMySeat().iIndex, m == null ? -1 : m.lUID, m == null ? 10000 : m.iIndex);
        } else {
            upIndex = m != null ? m.iIndex : 10000;
            inviteCode = null;
            PermissionCompat.requestPermissions(this,
                new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS});
        }
    }

    private void sitDownAtSeat(int index) {
        // Out-of-range indices are ignored. A seated user swaps with whoever holds that index. A
        // logged-out user is sent to login with request 4007 and the call ends. Otherwise the
        // seat's own iIndex, not the grid position, becomes upIndex before the permission request.
        if (index < LivingAudioManager.getInstance().getSeats().size()) {
            MeetingSeat m = LivingAudioManager.getInstance().getSeats().get(index);
            if (LivingAudioManager.getInstance().isOnAnySeat()) {
                voiceViewModel.exchangeSeat(anchorId, sessionId, UserMgr.getInstance().getUserId(), LivingAudioManager.getInstance().getMySeat().iIndex, m.lUID, m.getIIndex());
            } else {
                if (!UserMgr.getInstance().isLogin()) {
                    ToastUtil.showShort(com.dallevex.nimo.libpayment.R.string.login_first);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "audio_link");
                    bundle.putInt("templateType", 3);
                    LoginUtil.startLoginForResult(this, 4007, bundle);
                    return;
                }
                upIndex = m.getIIndex();
                inviteCode = null;
                PermissionCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS});
            }
        }
    }

    private boolean autoNextRoom() {
        LogUtil.info(TAG, "autoNextRoom");
        // Returns true whenever the room list has more than one entry, whatever removeRoom
        // reports; that result is only posted on "autoChangeRoom". With one room or none, it
        // returns false and removes nothing.
        if (roomInfoViewModel.roomLinkedList.size() > 1) {
            boolean switched = this.roomInfoViewModel.removeRoom(roomBean);
            NiMoMessageBus.getInstance().with("autoChangeRoom",Boolean.class).setValue(switched);
            return true;
        }
        return false;
    }

    /**
     * Installs an event handler unless one is already installed since the last leave, then joins
     * the channel for roomId as the current user.
     * setLinking(true) runs only in onCompletion, so until then applyMeetingInfo still treats the
     * user as seated but not linked.
     */
    public void joinVoiceLink() {
        // The publisher config is set before every join, including a retry that reuses the
        // existing handler.
        HyAgoraProxy.getInstance().getHyLink().setPublisherConfig(null,  HyAgoraProxy.getInstance().getAudioConfig());
        if (voiceLinkEvent == null) {
            voiceLinkEvent = new VoiceLinkEvent();
            HyAgoraProxy.getInstance().getHyLink().addHandler(voiceLinkEvent);
        }

        // Joins room roomId as the current user with the MultiVoice media type. Everything after
        // the join waits for onCompletion.
        HyAgoraProxy.getInstance().getHyLink().joinEx(roomId, UserMgr.getInstance().getUserId(), 2, new HYInteractiveLiveProxy.OnCompletion() {
            @Override
            public void onCompletion() {
                // The channel leave is posted to the main looper, while the link setup below runs
                // on whatever thread calls onCompletion.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LivingMediaSessionManager.getInstance().leaveAllChannel();
                    }
                });

                HyAgoraProxy.getInstance().getHyLink().enableVideo(false);

                HyAgoraProxy.getInstance().getHyLink().enableAudio(true);
                MeetingSeat m = LivingAudioManager.getInstance().getMySeat();
                // The local mic starts muted for mic status 1 or 2, the same rule applyMeetingInfo
                // uses for a linked seat.
                if (m != null && (m.iMicStatus == 1 || m.iMicStatus == 2)) {
                    HyAgoraProxy.getInstance().getHyLink().muteLocalAudio(true);
                }
                // Only now does the manager report the link as active, which turns
                // VoiceVolumnCallback off and makes the pull-info observer skip playback.
                LivingAudioManager.getInstance().setVoiceActive(true);
                LivingUtils.postLivingStatusChanged(LivingStatus.Video_Start, false, "0");
                EventBusManager.post(new LivingVoiceFragmentEvent<>(140));
                LogUtil.info(TAG, "join onCompletion");
            }
        }, EMediaType.EMedia_MultiVoice);
    }

    private void startHeartBeat() {
        if (heartBeatStarted) {
            return;
        }
        heartBeatStarted = true;
        // startWith(1L) sends the first heartbeat at once, and interval adds one every 10 s after
        // that. Ticks are observed on the main thread, where the view model is called. An error or
        // a completion of the stream leaves the link and pulls the room stream again.
        Observable.interval(10, TimeUnit.SECONDS).startWith(1L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new io.reactivex.Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    heartBeatDisposable = d;
                }

                @Override
                public void onNext(Long aLong) {
                    voiceViewModel.sendHeartBeat(anchorId, sessionId);
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.error(TAG, "heartBeat Error");
                    leaveLink();
                    rePullStream();
                }

                @Override
                public void onComplete() {
                    leaveLink();
                    rePullStream();
                }
            });
    }

    private void stopHeartBeat() {
        // Clears the guard even when nothing was subscribed, so the next startHeartBeat always
        // subscribes again.
        heartBeatStarted = false;
        if (heartBeatDisposable != null && !heartBeatDisposable.isDisposed()) {
            heartBeatDisposable.dispose();
        }
    }

    public void setVideoContainer(ShowRoomVideoContainerLayout videoContainer) {
        this.videoContainer = videoContainer;
    }

    /**
     * Acts only while the activity is valid. It marks the data session inactive, stores the info
     * as the room's live info, and pulls the stream for anchorId and roomId. The stored info is
     * what rePullStream replays later.
     */
    private void startPlayVideo(GetLiveRoomInfoRsp pullInfoRsp, int multiCode) {
        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            LogUtil.infoFormat(TAG, "startPlayVideo multiCode=%d", multiCode);
            LivingDataSessionManager.getInstance().setSessionActive(false);
            LivingRoomManager.getInstance().setLiveRoomInfo(pullInfoRsp);
            LivingMediaSessionManager.getInstance().pullStream(pullInfoRsp, multiCode, anchorId, roomId, 3,
                false,
                LivingRoomManager.getInstance().getPlaySource(), LivingRoomManager.getInstance().getPageSource());
        } else {
            LogUtil.info(TAG, "startPlayVideo no suitable PullInfo");
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomStreamNotice eventCenter) {
        // Ignored once the fragment is no longer added, or when there is no event.
        if (!isAdded() || eventCenter == null) {
            return;
        }
        switch (eventCenter.getType()) {
            case 6:
                LiveBeginNotice liveBeginNotice = (LiveBeginNotice) eventCenter.getData();
                if (liveBeginNotice == null || liveBeginNotice.getTLiveInfo() == null || liveBeginNotice.getTLiveSet() == null) {
                    return;
                }
                // Only a live start in this room matters. Templates 1 and 2 restart the room
                // activity. Other templates retry playback after 2 s, using an info object that
                // carries only roomId; the retry is skipped if the fragment is gone or the user is
                // on a seat.
                boolean sameRoomId = roomId == liveBeginNotice.getTLiveInfo().getLRoomId();
                LogUtil.infoFormat(TAG, "LivingRoomStreamNotice.TYPE_ROOM_NEW sameRoomId:%b", sameRoomId);
                if (sameRoomId) {
                    templateType = liveBeginNotice.getTLiveSet().getITemplateType();
                    if (templateType == 1 || templateType == 2) {
                        restartRoomActivity(anchorId, templateType, "show_anchor_restart_live");
                    } else {
                        LogUtil.infoFormat(TAG, "room_new rePull localAnchorId: %s businessType:%d", anchorId + "", templateType);
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded()) {
                                    rlf:
                                    {
                                        if (LivingAudioManager.getInstance().isOnAnySeat()) {
                                            break rlf;
                                        }
                                        GetLiveRoomInfoRsp getLiveRoomInfoRsp = new GetLiveRoomInfoRsp();
                                        getLiveRoomInfoRsp.lRoomId = roomId;

                                        LivingMediaSessionManager.getInstance().leaveAllChannel();
                                        int getVideoListCode = MultiCodeUtil.resolveMultiCode(3);
                                        startPlayVideo(getLiveRoomInfoRsp, getVideoListCode);
                                    }
                                }
                            }
                        }, 2_000);
                    }
                }
                break;
            case 5:
                LiveEndNotice liveEndNotice = (LiveEndNotice) eventCenter.getData();
                if (liveEndNotice != null && liveEndNotice.getTLiveInfo() != null) {
                    LogUtil.info(TAG, "LivingRoomStreamNotice.TYPE_ROOM_STOP");
                    // A live end tears down playback only when no seat is occupied; with someone
                    // seated, nothing happens here.
                    if (LivingAudioManager.getInstance().isAllSeatEmpty()) {
                        LogUtil.info(TAG, "isAllSeatEmpty");
                        reportVideoStart();
                        LivingMediaSessionManager.getInstance().leaveAllChannel();
                    }
                }
                break;
            case 7:
                LogUtil.info(TAG, "LivingRoomStreamNotice.TYPE_PLAYCALLBACK_NOTICE:");
                NoticeVideoList videoListNotice = (NoticeVideoList) eventCenter.getData();
                // A pushed video list for this room is wrapped in a fresh room info and played
                // with the list's own recommend code.
                if (videoListNotice.lRoomId == roomId) {
                    GetLiveRoomInfoRsp getLiveRoomInfoRsp = new GetLiveRoomInfoRsp();
                    getLiveRoomInfoRsp.lRoomId = roomId;
                    GetVideoListRsp getVideoListRsp = new GetVideoListRsp();
                    getVideoListRsp.setVVedioList(videoListNotice.getVVedioList());
                    getVideoListRsp.setIVedoNums(videoListNotice.getIVedoNums());
                    getLiveRoomInfoRsp.setTVideoListRsp(getVideoListRsp);
                    startPlayVideo(getLiveRoomInfoRsp, videoListNotice.iRecommendCode);
                }
                break;
            default:
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkNotice(LivingVoiceFragmentEvent eventCenter) {
        // Dispatches voice-room commands and pushes by numeric type. Each branch casts the event
        // data to the type it expects.
        int type = (int) eventCenter.getType();
        LogUtil.info(TAG, "Notice=========event type:" + type);
        switch (type) {
            case 138:
                // -1 makes the invite index 0 in showInviteUserDialog.
                showInviteUserDialog(-1);
                break;
            case 128:
                // Decline (128) and accept (127) both use the invite saved by event 2101.
                // Accepting copies the invite's code and index, then goes through the permission
                // flow.
                if (meetingInvite != null) {
                    voiceViewModel.inviteMemberUp(anchorId, sessionId, meetingInvite.sInviteCode, false);
                }
                break;
            case 127:
                if (meetingInvite != null) {
                    inviteCode = meetingInvite.sInviteCode;
                    upIndex = meetingInvite.iIndex;
                }
                PermissionCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS});
                break;
            case 131:
                voiceViewModel.applyMeetingDown(anchorId, sessionId);
                break;
            case 130:
                // Ignored when the user is already seated; otherwise applies for index 0 with no
                // invite.
                if (!LivingAudioManager.getInstance().isOnAnySeat()) {
                    upIndex = 0;
                    inviteCode = null;
                    PermissionCompat.requestPermissions(this,
                        new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS});
                }
                break;
            case 132:
                // Events 132 and 133 set the user's own mute flag to false and to true.
                voiceViewModel.muteMember(anchorId, sessionId, UserMgr.getInstance().getUserId(), false);
                break;
            case 133:
                voiceViewModel.muteMember(anchorId, sessionId, UserMgr.getInstance().getUserId(), true);
                break;
            case 129:
                // The same request releaseVoiceSession sends while pendingSeatUp is set.
                voiceViewModel.applyMeetingUp(anchorId, sessionId, 1, 0, RetrofitManager.getSGUID(), null, 0);
                break;
            case 139:
                Long uid = (Long) eventCenter.getData();
                if (uid != null) {
                    handleVoiceManagerAction(uid);
                }
                break;
            case 12401:
                PairingSuccessNotice pairingSuccess = (PairingSuccessNotice) eventCenter.getData();
                if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                    // Needs at least two pairing users. The user with iSex 1 goes in the first
                    // slot; otherwise the two are swapped.
                    if (pairingSuccess.vPairUserInfo != null && pairingSuccess.vPairUserInfo.size() > 1) {
                        PairingUserInfo firstUser = pairingSuccess.vPairUserInfo.get(0);
                        PairingUserInfo secondUser = pairingSuccess.vPairUserInfo.get(1);
                        CouplePairResultDialog couplePairResultDialog = new CouplePairResultDialog(getActivity());
                        if (firstUser.iSex == 1) {
                            couplePairResultDialog.setFirstName(firstUser.sNickName);
                            couplePairResultDialog.setFirstAvatarUrl(firstUser.sAvatarUrl);
                            couplePairResultDialog.setSecondName(secondUser.sNickName);
                            couplePairResultDialog.setSecondAvatarUrl(secondUser.sAvatarUrl);
                        } else {
                            couplePairResultDialog.setFirstName(secondUser.sNickName);
                            couplePairResultDialog.setFirstAvatarUrl(secondUser.sAvatarUrl);
                            couplePairResultDialog.setSecondName(firstUser.sNickName);
                            couplePairResultDialog.setSecondAvatarUrl(firstUser.sAvatarUrl);
                        }
                        couplePairResultDialog.show();
                    }
                }
                break;
            case 2108:
                MeetingThemeInfo getMeetingThemeInfoRsp = (MeetingThemeInfo) eventCenter.getData();
                NiMoMessageBus.getInstance().with("voiceThemeCover", MeetingThemeInfo.class).post(getMeetingThemeInfoRsp);
                break;
            case 2100:
                // Pushed meeting info takes the same path as fetched info, then is forwarded as
                // the gift module's event class of the same name.
                applyMeetingInfo((MeetingInfo) eventCenter.getData());
                EventBusManager.post(new com.dallevex.nimo.gift.event.LivingVoiceFragmentEvent<>(2100, eventCenter.getData()));
                break;
            case 2103:
                leaveLink();
                ToastUtil.showShort(com.dallevex.nimo.libpayment.R.string.voice_admin_been_kicked);
                break;
            case 2104:
                CharmValueRsq rsq = (CharmValueRsq) eventCenter.getData();
                // updateCharmValues has to run before CharmManager's hat info is updated, because
                // it compares the new hat URLs with the stored ones.
                updateCharmValues(rsq);
                LivingAudioManager.getInstance().getCharmManager().updateGuestCharmValues(rsq);
                LivingAudioManager.getInstance().getCharmManager().updateHatInfo(rsq);
                break;
            case 2101:
                // A new invite replaces any visible invite dialog; a null invite only closes the
                // old one.
                meetingInvite = (MeetingInvite) eventCenter.getData();
                if (audioInviteDialog != null && audioInviteDialog.isVisible()) {
                    audioInviteDialog.dismissAllowingStateLoss();
                }
                if (meetingInvite != null) {
                    audioInviteDialog = AudioInviteDialog.newInstanceWithAnchor(meetingInvite.getSAnchorNickname(), meetingInvite.getIWaitingNum());
                    addDialogFragmentSafely(audioInviteDialog, "AudioInviteDialog");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean shouldClearViewModel() {
        return ABTestManager.getInstance().isClearViewModelQuickEnabled();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftPanelTop(GiftPanelTopEvent event) {
        FlowerGiftManager.INSTANCE.setSeatOffset(event.getTop());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCharmOperate(LivingCharmEvent charmEvent) {
        switch (charmEvent.getType()) {
            case 1073:
                // 1073 toggles: it sends 1 when CharmManager has no operations, and 0 otherwise.
                // 1072 sends 2 only after the reset dialog is confirmed.
                voiceViewModel.controlCharmValue(anchorId, !LivingAudioManager.getInstance().getCharmManager().hasOperations() ? 1 : 0);
                break;
            case 1072:
                new CommonTextDialog(getActivity()).setMessage(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voiceroom_calculator_reset_tips))
                        .setNegativeVisible(true).setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog baseCommonDialog, View view) {
                        voiceViewModel.controlCharmValue(anchorId, 2);
                        baseCommonDialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog baseCommonDialog, View view) {
                        baseCommonDialog.dismiss();
                    }
                }).setCanceledOnTouchOutsideChained(true).show();
                break;
        }
    }

    @Override
    protected void onEventComing(EventCenter baseEvent) {
        int eventType = baseEvent.getEventCode();
        if (!isAdded()) {
            return;
        }
        switch (eventType) {
            case 1056:
                // Auto-play is handled once: the flag is cleared, and if nothing is playing and
                // the user is not seated, the stream is pulled again.
                if (LivingMediaSessionManager.getInstance().isAutoPlay()) {
                    LivingMediaSessionManager.getInstance().setAutoPlay(false);
                    if (!LivingMediaSessionManager.getInstance().isPlaying() && !LivingAudioManager.getInstance().isOnAnySeat()) {
                        LivingMediaSessionManager.getInstance().leaveAllChannel();
                        rePullStream();
                    }
                }
                break;
            case 1017:
                getActivity().finish();
                break;
            case 1079:
                TurntableBroadcastNotify turntableBroadcastNotify = (TurntableBroadcastNotify) baseEvent.getData();
                // Acts only on turntable activity type 2, in state 2, with a round index inside
                // the round list. Each such notice marks the current round's loser as out; on the
                // last round the winner is shown as well. For example, with 3 rounds and index 2,
                // the loser and then the winner get badges.
                if (turntableBroadcastNotify != null && turntableBroadcastNotify.tDetailInfo != null && turntableBroadcastNotify.tDetailInfo.tSettingInfo != null
                        && turntableBroadcastNotify.tDetailInfo.tSettingInfo.iActivityType == 2
                        && turntableBroadcastNotify.tDetailInfo.vRoundInfo != null) {
                    if (turntableBroadcastNotify.tDetailInfo.iState == 2
                            && turntableBroadcastNotify.tDetailInfo.iCurrentRoundIndex < turntableBroadcastNotify.tDetailInfo.vRoundInfo.size()) {
                        showShakeResult(turntableBroadcastNotify.tDetailInfo.vRoundInfo.get(turntableBroadcastNotify.tDetailInfo.iCurrentRoundIndex).tDisuseUser.lUid, false);
                        if (turntableBroadcastNotify.tDetailInfo.iCurrentRoundIndex == turntableBroadcastNotify.tDetailInfo.vRoundInfo.size() - 1) {
                            showShakeResult(turntableBroadcastNotify.tDetailInfo.tWinnerInfo.lUid, true);
                        }
                    }
                }
                break;
            case 1053:
                FingerGuessingGameRsp fingerGuessingGameRsp = (FingerGuessingGameRsp) baseEvent.getData();
                // Finger guessing plays as game 2, dice as game 3, and the random emoji as game 4
                // with its random code.
                playGameAnimation(fingerGuessingGameRsp.lUID, fingerGuessingGameRsp.iValue, 2);
                break;
            case 1052:
                DiceGameRsp diceGameRsp = (DiceGameRsp) baseEvent.getData();
                playGameAnimation(diceGameRsp.lUID, diceGameRsp.iValue, 3);
                break;
            case 1077:
                VoiceRoomRandomEmojiNotice voiceRoomRandomEmojiNotice = (VoiceRoomRandomEmojiNotice) baseEvent.getData();
                playGameAnimation(voiceRoomRandomEmojiNotice.lUid, voiceRoomRandomEmojiNotice.iRandomCode, 4);
                break;
            case 1065:
                VoiceRoomEmojiNotice voiceRoomEmojiNotice = (VoiceRoomEmojiNotice) baseEvent.getData();
                playEmojiAnimation(voiceRoomEmojiNotice.lUid, voiceRoomEmojiNotice.tConfig.sAppDynamicUrl);
                break;
            default:
                break;
        }
    }

    public void refreshFlowerGift() {
        FlowerGiftManager.INSTANCE.updateLocations(grid_mc);
    }

    /**
     * Full teardown on view destruction and room change. The seat-down and pending seat-up
     * requests go out while sessionId still holds the old session. Then speaking is disabled, the
     * link is left, and the shared seat state is cleared. Every queued handler task is dropped,
     * including volume messages and a pending channel leave, and the view-model LiveData is reset.
     * seatsInitialized is cleared so that the next meeting info cannot trigger the
     * all-empty-to-occupied re-pull.
     */
    private void releaseVoiceSession() {
        if (LivingAudioManager.getInstance().isOnAnySeat()) {
            voiceViewModel.applyMeetingDown(anchorId, sessionId);
        }
        if (pendingSeatUp) {
            voiceViewModel.applyMeetingUp(anchorId, sessionId, 1, 0, RetrofitManager.getSGUID(), null, 0);
            pendingSeatUp = false;
        }
        LivingAudioManager.getInstance().setSpeakingEnabled(false);
        leaveLink();
        LivingAudioManager.getInstance().setSignAnchor(false);
        LivingAudioManager.getInstance().setSeats(null, null);
        mainHandler.removeCallbacksAndMessages(null);
        if (voiceManagerViewModel != null) {
            voiceManagerViewModel.clearLiveData();
        }
        if (voiceViewModel != null) {
            voiceViewModel.resetLiveData();
        }
        seatsInitialized = false;
    }
}
