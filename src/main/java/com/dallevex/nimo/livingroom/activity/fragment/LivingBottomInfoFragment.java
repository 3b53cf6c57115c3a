/*
 * Drives the bottom bar of the portrait living room: it shows the viewer count, the selected
 * stream line name and the full-screen and report buttons, and for playback rooms it inflates a
 * ViewStub holding a seek bar, time labels and play and switch-screen buttons. initViewsAndEvents
 * wires the inputs: RxJava streams from LivingRoomManager feed the line name and room info, and
 * observers on the activity-scoped LivingPlayBackViewModel feed audience visibility, progress and
 * play state. User actions flow outward: clicks post EventBus events or start the report activity,
 * the play button updates the view model and LivingMediaSessionManager, and seek-bar releases are
 * delayed into a seekTo call. The playback views exist only after a room with isPlayback() > 0
 * arrives, so the progress and icon helpers check them for null first.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.livingroom.activity.report.LivingRoomTitleBottomReportActivity;
import com.dallevex.nimo.livingroom.bean.LivingPlaybackBean;
import com.dallevex.nimo.livingroom.event.LivingClickEvent;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.livingroom.viewmodel.LivingPlayBackViewModel;
import com.dallevex.nimoplayer.utils.TimeUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.FullScreenBean;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.eventbus.entity.FullScreenEvent;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.entity.jce.WS_RoomViewerChange;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.LanguageUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc: 显示房间信息
 * 直播间底部的房间显示
 */
public class LivingBottomInfoFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {

    public static final String TAG = "LivingBottomInfoFragment";

    @BindView(R.id.iv_audience)
    ImageView imvAudience;
    @BindView(R.id.living_bottom_container)
    RelativeLayout mBottomContainer;
    @BindView(R.id.iv_fullScreen)
    ImageView mIvScreenFull;
    @BindView(R.id.living_bottom_viewer)
    TextView mTvViewer;
    @BindView(R.id.living_port_multiline)
    TextView mLivingPortMultiline;
    @BindView(R.id.iv_living_report)
    ImageView mIvLivingReport;
    /**
     * Inflated at most once, when the first playback room arrives; until then the playback fields
     * below stay null.
     */
    @BindView(R.id.living_playback)
    ViewStub mViewStubController;

    /**
     * Local play flag, starting true; the play button re-reads the view model state into it before
     * flipping it.
     */
    private boolean playing = true;

    /**
     * Found inside the inflated playback layout; null for live rooms and before inflation.
     */
    private TextView currTimeView;
    private TextView totalTimeView;
    private SeekBar seekBar;
    private ImageView playView;
    //整个布局
    private View playbackView;
    /**
     * Set by requestGuide and cleared by SlideChangedListener, so the line-quality guide is shown
     * once per request.
     */
    private boolean pendingGuide;
    /**
     * Duration from the previous progress update; while it is 0, the next positive duration
     * triggers a new time format.
     */
    public int lastDuration;
    private ImageView switchScreenView;
    private LivingPlayBackViewModel viewModel;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_media_player_bottom;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * The loading view is attached to the normal bottom bar, not to the playback controls.
     */
    @Override
    protected View getLoadingTargetView() {
        return mBottomContainer;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }


    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * Does nothing when both values are zero or negative, so a 0/0 update keeps what is shown; for
     * example (0, 60000) still sets the max and the total label.
     */
    private void updateProgress(int curr, int total) {
        if (curr > 0 || total > 0) {
            updateSeekBar(curr, total);
            updateCurrTime(curr);
            updateTotalTime(total);
        }
    }

    private void updateCurrTime(int curr) {
        if (this.currTimeView != null) {
            // A positive time is always written; a zero is written only into an empty label, so a
            // reset never wipes a time already shown but the first draw still gets a formatted
            // zero.
            if (curr > 0) {
                this.currTimeView.setText(TimeUtil.formatTime(viewModel.playbackBean.timeFormat, curr));
            } else if (CommonUtil.isEmpty(this.currTimeView.getText().toString())) {
                this.currTimeView.setText(TimeUtil.formatTime(viewModel.playbackBean.timeFormat, curr));
            }
        }
    }

    private void updateTotalTime(int total) {
        if (this.totalTimeView != null) {
            // Totals of zero or less are ignored, so the label keeps the last positive duration.
            if (total > 0) {
                this.totalTimeView.setText(TimeUtil.formatTime(viewModel.playbackBean.timeFormat, total));
            }
        }
    }

    private void updateSeekBar(int curr, int total) {
        if (this.seekBar != null) {
            // Once the bar shows progress, a non-positive position is dropped entirely, including
            // the max and buffer updates below.
            if (this.seekBar.getProgress() > 0 && curr <= 0) {
                return;
            }
            this.seekBar.setMax(total);
            this.seekBar.setProgress(curr);

            //更新缓冲值
            int bufferProgress = (int) ((viewModel.playbackBean.bufferPercentage * 1.0f / 100) * total);

            setBufferProgress(bufferProgress);
        }
    }

    private void setBufferProgress(int bufferProgress) {
        this.seekBar.setSecondaryProgress(bufferProgress);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViewsAndEvents() {
        // Scoped to the activity, so this fragment shares the same view model instance with other
        // fragments of that activity.
        viewModel = ViewModelProviders.of(getActivity()).get(LivingPlayBackViewModel.class);

        // Turns the line list into the name of the first selected entry, or an empty string when
        // the list is null, empty or has no selection.
        LivingRoomManager.getInstance().getMultiLineList().map(new Function<List<LivingMultiLineBean>, String>() {
            @Override
            public String apply(List<LivingMultiLineBean> livingMultiLineBeans) throws Exception {
                String multiName = "";
                if (livingMultiLineBeans != null && livingMultiLineBeans.size() > 0) {
                    for (LivingMultiLineBean bean : livingMultiLineBeans) {
                        if (bean.isSelected()) {
                            multiName = LivingUtils.getMultiLineName(bean.getMultiCode());
                            break;
                        }
                    }
                }
                return multiName;
            }
        }).compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String multiName) throws Exception {
                        // Emissions can arrive while the fragment is not attached; they are
                        // skipped so views are not touched then.
                        if (!isAdded()) {
                            return;
                        }
                        // An empty name hides the line label instead of showing blank text.
                        if (CommonUtil.isEmpty(multiName)) {
                            mLivingPortMultiline.setVisibility(View.GONE);
                        } else {
                            mLivingPortMultiline.setVisibility(View.VISIBLE);
                            mLivingPortMultiline.setText(multiName);
                        }
                    }
                });

        // Each room emission picks playback or live layout and refreshes the viewer count shown in
        // both.
        LivingRoomManager.getInstance().getRoomInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<RoomBean>() {
                    @Override
                    public void accept(RoomBean roomBean) throws Exception {
                        if (!isAdded()) {
                            return;
                        }

                        if (roomBean == null) {
                            return;
                        }

                        // Any positive isPlayback value selects the playback controls; zero or
                        // less shows the normal bar.
                        if (roomBean.isPlayback() > 0) {
                            try {
                                // ViewStub.inflate can run only once, so inflation is guarded by
                                // playbackView and later playback emissions reuse the found views.
                                if (mViewStubController == null||playbackView ==null) {
                                    playbackView = mViewStubController.inflate();
                                    seekBar = (SeekBar) ButterKnife.findById(playbackView, R.id.living_player_seek_bar);
                                    currTimeView = (TextView) ButterKnife.findById(playbackView, R.id.living_player_text_view_curr_time);
                                    totalTimeView = (TextView) ButterKnife.findById(playbackView, R.id.living_player_text_view_total_time);
                                    switchScreenView = (ImageView) ButterKnife.findById(playbackView, R.id.living_player_image_view_switch_screen);
                                    playView = (ImageView) ButterKnife.findById(playbackView, R.id.living_land_bottom_play);
                                }
                                // The normal bar is hidden while the playback controls are in use.
                                mBottomContainer.setVisibility(View.GONE);
                                Boolean isPlaying = viewModel.playState.b();
                                // Sets the play icon from the view model's current state right
                                // away, before any playState change arrives.
                                updatePlayIcon(isPlaying);
                                playView.setVisibility(View.VISIBLE);
                                switchScreenView.setVisibility(View.VISIBLE);
                                switchScreenView.setOnClickListener(LivingBottomInfoFragment.this);
                                playView.setOnClickListener(LivingBottomInfoFragment.this);
                                seekBar.setOnSeekBarChangeListener(seekListener);
                            } catch (Exception e) {
                                // On failure the stub and its layout are forced visible when both
                                // exist; the error is only printed.
                                if (mViewStubController != null&&playbackView !=null) {
                                    mViewStubController.setVisibility(View.VISIBLE);
                                    playbackView.setVisibility(View.VISIBLE);
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Live rooms show the normal bar and hide the playback controls only
                            // if they were inflated earlier.
                            mBottomContainer.setVisibility(View.VISIBLE);
                            if (mViewStubController != null&&playbackView !=null) {
                                mViewStubController.setVisibility(View.GONE);
                                playbackView.setVisibility(View.GONE);
                            }
                        }
                        // Setting the count from room info; setRoomViewer later replaces it from
                        // socket notices.
                        mTvViewer.setText(roomBean.getViewerNum() + "");
                    }
                });

        // A null or false value hides both the audience icon and the count text together.
        viewModel.audienceVisible.a(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    imvAudience.setVisibility(View.VISIBLE);
                    mTvViewer.setVisibility(View.VISIBLE);
                } else {
                    imvAudience.setVisibility(View.GONE);
                    mTvViewer.setVisibility(View.GONE);
                }
            }

        });

        viewModel.playbackProgress.a(this, new Observer<LivingPlaybackBean>() {
            @Override
            public void onChanged(@Nullable LivingPlaybackBean dto) {
                // Progress is ignored until the playback layout has been inflated and the seek bar
                // exists.
                if (dto == null || seekBar == null) {
                    return;
                }

                // The format is recomputed on the first positive duration, when none is set, or
                // when the duration differs from the bar's max; for example a duration of 3600000
                // against a max of 0 picks a new format.
                if (lastDuration == 0 && dto.duration > 0) {
                    dto.timeFormat = TimeUtil.getTimeFormat(dto.duration);
                }

                if (dto.timeFormat == null || dto.duration != seekBar.getMax()) {
                    dto.timeFormat = TimeUtil.getTimeFormat(dto.duration);
                }

                lastDuration = dto.duration;

                // Passes the values on to updateProgress, whose rules decide which views actually
                // change.
                updateProgress(dto.curr, dto.duration);
            }

        });

        // The play icon follows every playState change, including changes made by the play button
        // below.
        viewModel.playState.b(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                updatePlayIcon(aBoolean);
            }
        });

        // Only the always-present views get listeners here; the switch-screen and play buttons get
        // theirs when the playback layout is inflated.
        mIvScreenFull.setOnClickListener(this);
        mLivingPortMultiline.setOnClickListener(this);
        mIvLivingReport.setOnClickListener(this);
    }

    /**
     * Null and false both show the play icon; only true shows the pause icon.
     */
    private void updatePlayIcon(Boolean isPlaying) {
        if (playView != null) {
            playView.setImageResource(isPlaying != null && isPlaying ? R.drawable.room_ic_pause_selector : R.drawable.room_ic_play_selector);
        }
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Base;
    }

    /**
     * Only the show animator gets a listener, so a pending guide can pop once the bar is fully
     * shown; hiding runs without callbacks.
     */
    @Override
    public Animator createVisibleAnimator(View view, boolean isVisible) {
        return isVisible ? LivingNoteVisible.createShowAnimator(view, true, new SlideChangedListener())
                : LivingNoteVisible.createHideAnimator(view, false, null);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // Anonymous presenter that adds nothing beyond the base attachView.
        return new AbsBasePresenter() {

            @Override
            public void attachView(Object o) {
                super.attachView(o);
            }
        };
    }

    /**
     * Receives visibility changes from the show animator and turns a pending guide request into a
     * one-time popup anchored on the line label.
     */
    class SlideChangedListener implements LivingNoteVisible.OnVisibleChangedListener {

        @Override
        public void onVisibleChanged(boolean isVisible) {
            if (isVisible) {
                if (pendingGuide) {
                    // Cleared before showing so later show animations do not pop the guide again.
                    pendingGuide = false;
                    // Chooses the top-left pointer background when the app language id equals
                    // "1028", and the top-middle one otherwise.
                    int layoutId = LanguageUtil.getAppLanguageId().equals("1028")
                            ? R.drawable.pop_guide_top_left : R.drawable.pop_guide_top_mid;
                    showGuidePop(mLivingPortMultiline, CommonApplication.getContext().getString(R.string.stuck_low_clarity),
                           layoutId, 45);
                    // Stores false under home_preference / first_carlton once the guide has been
                    // shown.
                    SharedPreferenceManager.WriteBooleanPreferences("home_preference", "first_carlton", false);
                }
            }

        }
    }

    /**
     * 点击事件处理
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both full-screen buttons, the portrait one and the one in the playback layout, share
            // this branch: tracking first, then a FullScreenEvent with code 1001.
            case R.id.iv_fullScreen:
            case R.id.living_player_image_view_switch_screen:
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "full_screen_button");
                DataTrackerManager.getInstance().onEvent("full_live_enter", map);

                FullScreenBean fullScreenBean = new FullScreenBean(true, true, false);
                EventBusManager.post(new FullScreenEvent(1001, fullScreenBean));
                break;
            case R.id.living_port_multiline:
                // The line label only posts a click event with code 1009; the handling is left to
                // its subscribers.
                EventBusManager.post(new LivingClickEvent(1009, 0));
                break;
            case R.id.iv_living_report:
                // When checkAccess refuses, the click ends here with no tracking event and no
                // activity start.
                if (!LivingRoomUtil.checkAccess(getContext(), "live_report", true, 51))
                    return;
                Intent intent = new Intent(getContext(), LivingRoomTitleBottomReportActivity.class);
                Map<String, String> reportMap = new HashMap<>();
                reportMap.put("screen", "non_full");
                DataTrackerManager.getInstance().onEvent("liveroom_report_click", reportMap);
                Bundle bundle = new Bundle();
                //非全屏竖屏
                bundle.putInt("CURRENT_TYPE", 2);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.living_land_bottom_play:
                // The local flag is synced with the view model and flipped, then pushed to the
                // view model and the media session so that all three agree.
                Boolean currentState = viewModel.playState.b();
                // A null state leaves the previous local value, so the flag still flips from what
                // the fragment last knew.
                if (currentState != null) {
                    playing = currentState;
                }
                playing = !playing;

                Map<String, String> m = new HashMap<>();
                // The tracked result names the new state: "continue" after resuming, "pause" after
                // pausing.
                m.put("result", playing ? "continue" : "pause");
                DataTrackerManager.getInstance().onEvent("pause_button_click", m);

                viewModel.playState.a(playing);
                if (playing) {
                    viewModel.setPlaying(true);
                    LivingMediaSessionManager.getInstance().play();
                } else {
                    viewModel.setPlaying(false);
                    LivingMediaSessionManager.getInstance().pause();
                }
                break;
        }
    }



    /**
     * Reapplies bottom bar visibility after rotation: always hidden for playback rooms, otherwise
     * shown only when mIslandScape is false.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mBottomContainer != null) {
            // Reads the room info's current properties value as a RoomBean to get the playback
            // flag.
            int isPlayback = ((RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue()).isPlayback();
            if (isPlayback > 0) {
                mBottomContainer.setVisibility(View.GONE);
            } else {
                mBottomContainer.setVisibility(!mIslandScape ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Runs on the main thread; only notices of type 4 are handled, and their WS_RoomViewerChange
     * attendee count replaces the viewer text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRoomViewer(LivingRoomStreamNotice noticeBean) {
        if (noticeBean != null && isAdded() && noticeBean.getType() == 4) {
            WS_RoomViewerChange bean = (WS_RoomViewerChange) noticeBean.getData();
            mTvViewer.setText(bean.getIAttendee() + "");
        }
    }



    /**
     * Only sets a flag; the guide appears on the next show animation through SlideChangedListener.
     */
    public void requestGuide() {
        this.pendingGuide = true;
    }


    /**
     * A value of -1 means no seek is pending, and the runnable then returns without seeking.
     */
    private int seekPosition = -1;
    private Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            if (seekPosition < 0) {
                return;
            }
            LivingMediaSessionManager.getInstance().seekTo(seekPosition);
        }
    };

    /**
     * Marks the view model progress as not updatable, stores the target and replaces any queued
     * seek with a new one after a delay of 300; two releases close together produce a single seek
     * to the later position.
     */
    private void scheduleSeek(int position) {
        viewModel.progressUpdatable = false;
        seekPosition = position;

        NiMoLoaderManager.getInstance().removeRunAsync(seekRunnable);
        NiMoLoaderManager.getInstance().execute(seekRunnable, 300);
    }

    /**
     * User drags report progress to the view model at once, while the actual seek happens only on
     * release via scheduleSeek.
     */
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Skips changes made by setProgress in updateSeekBar, so only user drags reach the
            // view model.
            if (!fromUser) {
                return;
            }
            viewModel.updateSeekProgress(progress, seekBar.getMax());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            scheduleSeek(seekBar.getProgress());
        }
    };

    /**
     * Adds nothing beyond the base onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
