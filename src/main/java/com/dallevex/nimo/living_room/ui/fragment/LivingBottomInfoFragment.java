/*
 * Drives the bottom bar of a live room: a viewer count, fullscreen, report and family-call buttons
 * for live viewing, swapped for a replay controller (seek bar, times, play/pause) while the
 * message-bus playback flag is true. initViews subscribes to the host-room stream and to
 * LivingPlayBackViewModel and FamilyViewModel, both taken from the activity so their state is
 * shared with other fragments of that activity. Playback progress flows from playbackLiveData into
 * updateProgress and on to the seek bar and time labels, while user seeks flow back through a
 * delayed runnable to the replay player. A second realtime-replay seek bar is inflated from its
 * own stub only once a successful replay response arrives, and it exchanges a 0..1 position ratio
 * with the view model through playbackStateLiveData.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.soltatia.keyboard.DisplayUtil;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.FamilyCallDialogUtil;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.viewmodel.FamilyViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingPlayBackViewModel;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.RoomReplayPlayer;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingPlaybackBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.calnorel.wup.livereplayservant.GetRealtimeReplayRsp;
import com.calnorel.wup.nimobase.WS_RoomAttendeeChange;
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoRsp;

import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.TimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Has no presenter and uses EventBus, which delivers viewer-count notices to setRoomViewer; its
 * note animation is a vertical slide.
 */
public class LivingBottomInfoFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {


    @BindView(R.id.living_bottom_root)
    View livingBottomRoot;
    @BindView(R.id.bottom_container)
    RelativeLayout mBottomContainer;
    @BindView(R.id.iv_screen_full)
    ImageView mIvScreenFull;
    @BindView(R.id.tv_viewer)
    TextView mTvViewer;
    @BindView(R.id.iv_living_report)
    ImageView mIvLivingReport;
    @BindView(R.id.imv_family_call)
    ImageView imvFamilyCall;
    @BindView(R.id.view_stub_realtime_playback)
    ViewStub view_stub_realtime_playback;
    /**
     * These two stay null until initRealtimeView inflates the realtime stub; the observers check
     * realtimeSeekBar for null before touching either view.
     */
    SeekBar realtimeSeekBar;
    TextView liveButton;

    @BindView(R.id.imv_audience)
    ImageView imvAudience;

    @BindView(R.id.view_stub_controller)
    ViewStub mViewStubController;

    /**
     * Replay controller inflated by updateBottomView the first time playback mode is entered; the
     * five view fields below are looked up from it and are null until then.
     */
    private View bottomControllerView;

    private SeekBar seekBar;

    private TextView tvCurrentTime;

    private TextView tvDuration;

    private ImageView ivFullScreen;

    private ImageView ivPlayPause;

    /**
     * Local play/pause state flipped on each play-button click; it starts true, so the first click
     * pauses.
     */
    private boolean isPlaying = true;

    /**
     * A negative value means no seek is pending, and seekRunnable then does nothing.
     */
    private int seekPosition = -1;

    private boolean isPlayback;

    private LivingPlayBackViewModel playbackViewModel;

    private FamilyViewModel familyViewModel;

    /**
     * Last host room seen, kept to spot an anchor change so clump info is fetched once per host
     * rather than on every room update.
     */
    private RoomBean room;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_living_bottom;
    }

    @Override
    protected View getLoadingTargetView() {
        return mBottomContainer;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // No presenter; data comes from the view models and managers instead.
        return null;
    }

    @Override
    protected void initViews() {
        // Pins the root to the bottom of its FrameLayout parent at full width with a fixed height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtil.a(getContext(), 38));
        params.gravity = Gravity.BOTTOM;
        livingBottomRoot.setLayoutParams(params);
        livingBottomRoot.setBackgroundResource(R.drawable.living_media_player_bottom_bg);
        // Both view models are scoped to the activity, so values set here are seen by other
        // fragments of the same activity.
        playbackViewModel = ViewModelProviders.of(getActivity()).get(LivingPlayBackViewModel.class);
        familyViewModel = ViewModelProviders.of(getActivity()).get(FamilyViewModel.class);
        // Room updates are moved to the main thread because the callback writes to views.
        addDisposable(LivingRoomManager.getInstance().getHostRoomProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RoomBean>() {
            @Override
            public void accept(RoomBean roomBean) {
                // Updates that arrive after the fragment is detached, or with no room, are
                // dropped.
                if (!isAdded() || roomBean == null) {
                    return;
                }
                // Reads the current playback flag directly so the layout matches even before the
                // sticky observer below fires; a missing value counts as live.
                Boolean playback = NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).getValue();
                isPlayback = playback != null && playback.booleanValue();
                updateBottomView();
                mTvViewer.setText(roomBean.getViewerNum() + "");
                // Example: the first update (room still null) or one whose anchor id differs from
                // the last counts as a host change; a repeat with the same anchor does not, so
                // clump info is not fetched again.
                boolean isHostChanged = room == null || room.getAnchorId() != roomBean.getAnchorId();
                room = roomBean;
                // Clump info is fetched only for rooms whose isLiveHouse is not 1.
                if (isHostChanged && roomBean.isLiveHouse != 1) {
                    familyViewModel.fetchClumpInfo(roomBean.id);
                }
            }
        }));

        // The viewer count and its icon show only while mute is true; null or false hides both.
        playbackViewModel.muteLiveData.observeSticky(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isMute) {
                if (isMute != null && isMute) {
                    imvAudience.setVisibility(View.VISIBLE);
                    mTvViewer.setVisibility(View.VISIBLE);
                } else {
                    imvAudience.setVisibility(View.GONE);
                    mTvViewer.setVisibility(View.GONE);
                }
            }
        });
        playbackViewModel.playbackLiveData.observeSticky(this, new Observer<LivingPlaybackBean>() {
            @Override
            public void onChanged(@Nullable LivingPlaybackBean livingPlaybackBean) {
                // Beans are ignored until the replay controller is inflated, because seekBar is
                // null before that.
                if (livingPlaybackBean != null && seekBar != null) {
                    if (duration == 0 && livingPlaybackBean.duration > 0) {
                        livingPlaybackBean.timeFormat = TimeUtil.getFormat(livingPlaybackBean.duration);
                    }
                    // The time format is rebuilt when none is set or when the duration no longer
                    // matches the seek bar max, e.g. a first bean with duration 3600 against a max
                    // still at its initial value.
                    if (livingPlaybackBean.timeFormat == null || livingPlaybackBean.duration != seekBar.getMax()) {
                        livingPlaybackBean.timeFormat = TimeUtil.getFormat(livingPlaybackBean.duration);
                    }
                    // Stores the duration in the public field before pushing both values to the
                    // bar and labels.
                    duration = livingPlaybackBean.duration;
                    updateProgress(livingPlaybackBean.curr, duration);
                }
            }
        });
        // visibleLiveData also carries the playing state: true shows the pause icon, anything else
        // the play icon.
        playbackViewModel.visibleLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isShow) {
                updatePlayIcon(isShow);
            }
        });
        playbackViewModel.replayResultLiveData.observe(this, new Observer<GetRealtimeReplayRsp>() {
            @Override
            public void onChanged(@Nullable GetRealtimeReplayRsp rsp) {
                // Success means code 0 and a non-empty URL; any other response hides the realtime
                // bar if it was already inflated.
                if (rsp != null && rsp.getICode() == 0 && !TextUtils.isEmpty(rsp.getSURL())) {
                    initRealtimeView();
                    // The page-show event is tracked only when the bar goes from hidden to
                    // visible, not on every successful response.
                    if (realtimeSeekBar.getVisibility() != View.VISIBLE) {
                        Map map = new HashMap();
                        map.put("roomid", "" + LivingRoomManager.getInstance().getCurrentRoomId());
                        DataTrackerManager.getInstance().track("sys/pageshow/instant_replay_progress_bar", map);
                    }
                    realtimeSeekBar.setVisibility(View.VISIBLE);
                    // Outside on-demand mode the thumb sits at the live edge (max); in on-demand
                    // mode it goes to max times the ratio, e.g. max 100 and ratio 0.4 give 40, and
                    // the live button replaces the report icon.
                    if (!LivingMediaSessionManager.getInstance().isDemand()) {
                        realtimeSeekBar.setProgress(realtimeSeekBar.getMax());
                    } else {
                        realtimeSeekBar.setProgress((int) (realtimeSeekBar.getMax() * LivingMediaSessionManager.getInstance().getRatio()));
                        liveButton.setVisibility(View.VISIBLE);
                        mIvLivingReport.setVisibility(View.INVISIBLE);
                    }
                } else if (realtimeSeekBar != null) {
                    realtimeSeekBar.setVisibility(View.INVISIBLE);
                    liveButton.setVisibility(View.INVISIBLE);
                    mIvLivingReport.setVisibility(View.VISIBLE);
                }
            }
        });
        playbackViewModel.playbackStateLiveData.observe(this, new Observer<Float>() {
            @Override
            public void onChanged(@Nullable Float ratio) {
                if (ratio != null && realtimeSeekBar != null) {
                    // A ratio of exactly 1 means live, so the live button hides and the report
                    // icon shows; any other ratio swaps them.
                    liveButton.setVisibility(ratio.floatValue() == 1 ? View.INVISIBLE : View.VISIBLE);
                    mIvLivingReport.setVisibility(ratio.floatValue() == 1 ? View.VISIBLE : View.INVISIBLE);
                    realtimeSeekBar.setProgress((int) (realtimeSeekBar.getMax() * ratio));
                }
            }
        });
        mIvScreenFull.setOnClickListener(this);
        mIvLivingReport.setOnClickListener(this);
        imvFamilyCall.setOnClickListener(this);
        familyViewModel.clumpInfo.observe(this, rsp -> updateFamilyCallVisibility(rsp));

        // Sticky, so the current flag is delivered on subscribing and the bar switches between
        // live and replay layouts on every later change.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).observeSticky(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isPlaying) {
                isPlayback = isPlaying;
                updateBottomView();
            }
        });
    }

    /**
     * A ViewStub can be inflated only once, so the field is nulled after inflating and every later
     * call returns without doing anything.
     */
    private void initRealtimeView() {
        if (view_stub_realtime_playback != null) {
            View realtimeView = view_stub_realtime_playback.inflate();
            view_stub_realtime_playback = null;
            realtimeSeekBar = realtimeView.findViewById(R.id.realtime_seek_bar);
            liveButton = realtimeView.findViewById(R.id.tv_live);
            liveButton.setOnClickListener(this::onRealtimeLiveClick);
            realtimeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Starting a drag always leaves live, so the live button replaces the report
                    // icon.
                    liveButton.setVisibility(View.VISIBLE);
                    mIvLivingReport.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Releasing the thumb at the max puts the user back on live.
                    if (seekBar.getProgress() == seekBar.getMax()) {
                        liveButton.setVisibility(View.INVISIBLE);
                        mIvLivingReport.setVisibility(View.VISIBLE);
                    }
                    // Publishes the position as a 0..1 ratio, e.g. progress 75 of max 100 gives
                    // 0.75; the playbackStateLiveData observer then applies it back to this bar.
                    playbackViewModel.playbackStateLiveData.setValue((float) seekBar.getProgress() / seekBar.getMax());
                }
            });
        }
    }

    private void onRealtimeLiveClick(View view) {
        // Jumps to live by moving the thumb to the end and publishing ratio 1.
        realtimeSeekBar.setProgress(realtimeSeekBar.getMax());
        playbackViewModel.playbackStateLiveData.setValue((float) 1);
    }


    /**
     * 家族呼叫图标的显示和隐藏
     */
    private void updateFamilyCallVisibility(GetWealthFamilyRoomClumpInfoRsp clumpInfo) {
        // The icon shows only when both the start-auth flag and the open switch are non-zero; a 0
        // in either hides it.
        if (clumpInfo.iStartClumpAuth == 0 || clumpInfo.iOpenSwitch == 0) {
            imvFamilyCall.setVisibility(View.GONE);
        } else {
            imvFamilyCall.setVisibility(View.VISIBLE);
        }
    }

    private void onFamilyCall() {
        showFamilyClumpDialog();
    }

    /**
     * Seeks the replay player to the pending position; it does nothing when no position is set or
     * no player exists.
     */
    private Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            if (seekPosition < 0) {
                return;
            }
            RoomReplayPlayer player = LivingMediaSessionManager.getInstance().getReplayPlayer();
            if (player != null) {
                player.seekTo(seekPosition);
            }
        }
    };

    /**
     * Clears liveStarted, stores the target and removes any queued run before posting a new one
     * with a delay of 300, so a quick series of releases seeks only to the last position.
     */
    private void scheduleSeek(int position) {
        playbackViewModel.liveStarted = false;
        this.seekPosition = position;
        NiMoLoaderManager.getInstance().removeRunAsync(seekRunnable);
        NiMoLoaderManager.getInstance().execute(seekRunnable, 300);
    }

    /**
     * Only drags by the user update the view model; setProgress calls from updateSeekBar pass
     * fromUser false and are ignored here.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            //设置当前播放时间
            if (fromUser) {
                playbackViewModel.updatePlaybackProgress(progress, seekBar.getMax());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The actual seek is scheduled only when the thumb is released.
            scheduleSeek(seekBar.getProgress());
        }
    };

    private void updateCurrentTime(int progress) {
        if (tvCurrentTime != null) {
            // A positive progress always updates the label; progress 0 is written only while the
            // label is still empty, so a zero tick does not wipe a shown time.
            if (progress > 0) {
                tvCurrentTime.setText(TimeUtil.getTime(playbackViewModel.playbackBean.timeFormat, progress));
            } else if (CommonUtil.isEmptyString(tvCurrentTime.getText().toString())) {
                tvCurrentTime.setText(TimeUtil.getTime(playbackViewModel.playbackBean.timeFormat, progress));
            }
        }
    }

    private void updatePlayIcon(Boolean isPlaying) {
        if (ivPlayPause != null) {
            // Null counts as not playing and shows the play icon.
            ivPlayPause.setImageResource((isPlaying != null && isPlaying) ? R.drawable.room_ic_pause_normal : R.drawable.room_ic_play_normal);
        }
    }

    private void setBufferProgress(int progress) {
        // The buffered part is drawn as the secondary progress.
        seekBar.setSecondaryProgress(progress);
    }


    private void updateSeekBar(int progress, int total) {
        if (this.seekBar != null) {
            // Once the bar has moved, a progress of 0 or less is ignored, so a reset does not snap
            // the thumb back to the start.
            if (this.seekBar.getProgress() > 0 && progress <= 0) {
                return;
            }
            this.seekBar.setMax(total);
            this.seekBar.setProgress(progress);
            // The buffer percentage is scaled to the bar range, e.g. 50 percent of a total of 2000
            // gives a secondary progress of 1000.
            long secondaryProgress = (long) (playbackViewModel.playbackBean.bufferPercentage * 1.0f / 100 * total);
            this.setBufferProgress((int) secondaryProgress);
        }
    }

    private void updateDuration(int duration) {
        // A duration of 0 or less leaves the previous label in place.
        if (this.tvDuration != null && duration > 0) {
            tvDuration.setText(TimeUtil.getTime(playbackViewModel.playbackBean.timeFormat, duration));
        }
    }

    private void showFamilyClumpDialog() {
        // The family clump web view opens only while the activity is not finished, with the
        // current room id appended to the configured start URL and a scale of 1.3.
        if (!CommonViewUtil.isActivityFinished(getActivity())) {
            LivingWebViewDialogManager.getInstance().showScaledWebView(getActivity().getSupportFragmentManager(),
                    new JsUrlBuilder().startUrl((String) AppConfig.startFamilyClump.getValue())
                            .append("_roomId", String.valueOf(LivingRoomManager.getInstance().getCurrentRoomId()))
                            .build(),
                    "family_clump_fragment",
                    1.3f
            );
        }
    }

    private void updateBottomView() {
        if (isPlayback) {
            try {
                // When both the stub and the controller exist, the views found earlier are reused;
                // otherwise the stub is inflated and its views looked up.
                if (mViewStubController != null && bottomControllerView != null) {
                } else {
                    bottomControllerView = mViewStubController.inflate();
                    seekBar = bottomControllerView.findViewById(R.id.seek_bar);
                    tvCurrentTime = bottomControllerView.findViewById(R.id.tv_time);
                    tvDuration = bottomControllerView.findViewById(R.id.tv_duration);
                    ivFullScreen = bottomControllerView.findViewById(R.id.iv_fullscreen);
                    ivPlayPause = bottomControllerView.findViewById(R.id.iv_play_pause);
                }
                // In replay mode the live bar is hidden, and listeners are set again on each call,
                // replacing the earlier ones.
                mBottomContainer.setVisibility(View.GONE);
                updatePlayIcon(playbackViewModel.visibleLiveData.getValue());
                ivPlayPause.setVisibility(View.VISIBLE);
                ivFullScreen.setVisibility(View.VISIBLE);
                ivFullScreen.setOnClickListener(this);
                ivPlayPause.setOnClickListener(this);
                seekBar.setOnSeekBarChangeListener(seekBarListener);

            } catch (Exception e) {
                // If anything above throws, the controller is forced visible only when it was
                // already inflated.
                if (mViewStubController != null && bottomControllerView != null) {
                    mViewStubController.setVisibility(View.VISIBLE);
                    bottomControllerView.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }

        } else {
            // Live mode shows the live bar and hides the replay controller if it exists.
            mBottomContainer.setVisibility(View.VISIBLE);
            if (mViewStubController != null && bottomControllerView != null) {
                mViewStubController.setVisibility(View.GONE);
                bottomControllerView.setVisibility(View.GONE);
            }
        }
    }

    private void updateProgress(int currentTime, int duration) {
        // Nothing is updated when both values are 0 or less, such as an empty bean before the
        // replay has started.
        if (currentTime > 0 || duration > 0) {
            updateSeekBar(currentTime, duration);
            updateCurrentTime(currentTime);
            updateDuration(duration);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public LivingNoteType getType() {
        return LivingNoteType.Base;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onNetworkStateChanged(int newNetworkType) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_family_call:
                // The dialog gets the latest clump info and opens the family clump web view
                // through its callback.
                FamilyCallDialogUtil.showInGameRoomCallDialog(getActivity(), familyViewModel.clumpInfo.getValue(), () -> onFamilyCall());
                break;
            case R.id.iv_fullscreen:
            // Both fullscreen buttons, in the live bar and in the replay controller, track the
            // same event and post the same fullscreen request.
            case R.id.iv_screen_full:
                Map enterFullScreenMap = new HashMap();
                enterFullScreenMap.put("type", "full_screen_button");
                DataTrackerManager.getInstance().track("full_live_enter", enterFullScreenMap);
                FullScreenBean fullScreenBean = new FullScreenBean(true, true, false);
                EventBusManager.postIfHasSubscriber(new FullScreenEvent(1001, fullScreenBean));
                break;
            case R.id.iv_living_report:
                // The report page opens only for a logged-in user; otherwise the click ends here.
                if (!LivingRoomUtil.ensureLoggedIn(getContext(), "live_report", true,
                        4005)) {
                    return;
                }
                new JsUrlBuilder()
                        .startUrl(Constant.NEW_REPORT)
                        .append("reportedUid", "" + LivingRoomManager.getInstance().getCurrentAnchorId())
                        .append("roomId", "" + LivingRoomManager.getInstance().getCurrentRoomId())
                        .gotoWebActivity(requireContext(), "");
                break;
            case R.id.iv_play_pause: {
                RoomReplayPlayer player = LivingMediaSessionManager.getInstance().getReplayPlayer();
                if (player != null) {
                    // The local state is flipped first and published to visibleLiveData, which
                    // updates the icon; the time proxy is enabled only while playing.
                    isPlaying = !isPlaying;
                    Map map = new HashMap();
                    map.put("result", isPlaying ? "continue" : "pause");
                    DataTrackerManager.getInstance().track("pause_button_click", map);
                    playbackViewModel.visibleLiveData.setValue(isPlaying);
                    if (isPlaying) {
                        playbackViewModel.setTimeProxyEnabled(true);
                        player.resume();
                    } else {
                        playbackViewModel.setTimeProxyEnabled(false);
                        player.pause();
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mBottomContainer != null) {
            // In replay mode the live bar stays hidden whatever the orientation; in live mode it
            // is hidden in landscape and shown in portrait.
            if (isPlayback) {
                mBottomContainer.setVisibility(View.GONE);
            } else {
                mBottomContainer.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRoomViewer(LivingRoomStreamNotice notice) {
        // Only notices of type 4 are handled; their data is read as a WS_RoomAttendeeChange, whose
        // attendee count replaces the viewer text.
        if (notice != null && isAdded() && notice.getType() == 4) {
            WS_RoomAttendeeChange response = (WS_RoomAttendeeChange) (notice.getData());
            mTvViewer.setText(response.getIAttendee() + "");
        }
    }

    /**
     * Last duration taken from playbackLiveData; it is 0 until the first bean arrives.
     */
    public int duration;

    @Override
    public Animator createNodeAnimator(View view, boolean b) {
        // The flag is passed straight to createVerticalSlide, choosing one of its two slide
        // directions.
        if (b) {
            return LivingNoteVisible.createVerticalSlide(view, true, null);
        } else {
            return LivingNoteVisible.createVerticalSlide(view, false, null);
        }
    }
}
