/*
 * Runs the crop screen's player controls: a play/pause button, a progress bar, a draggable seek
 * bar, time labels and a VideoCropView. initView finds the views and installs the click and seek
 * listeners. initData then registers the player state callback, calls setLivewindowRatio, fills in
 * the duration and resets the shown time to 0. Player state changes are posted to m_handler, where
 * they swap the button icon and go to the HyVideoPlayListener. User drags on the seek bar go out
 * through VideoProgressListener and do not seek directly.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.duowan.live.anchor.uploadvideo.sdk.utils.SuperFastClickListener;
import com.duowan.live.anchor.uploadvideo.sdk.utils.TimeFormatUtil;
import com.duowan.live.anchor.uploadvideo.sdk.view.widget.CustomSeekBar;
import com.duowan.live.anchor.uploadvideo.sdk.view.widget.CustomVideoSeekBar;
import com.duowan.live.anchor.uploadvideo.sdk.view.widget.VideoCropView;
import com.duowan.live.anchor.videoedit.impl.R;
import com.duowan.live.one.module.report.Report;
import com.dallevex.svkit.edit.SvPlayContextStateCallBack;
import com.dallevex.svkit.edit.SvPlayerTextureWindow;

/**
 * 视频裁剪 fragment
 */
public class HyVideoCropFragment extends BaseTextureVideoFragment {
    private VideoCropView mViewCrop;

    /*播放设置*/
    private RelativeLayout mPlayerRl;
    private RelativeLayout mPlayerLayout;
    private SvPlayerTextureWindow mLiveWindow;
    private LinearLayout mPlayBarLayout;
    private ImageView mPlayImage;
    private TextView mCurrentPlaytime;
    private CustomVideoSeekBar mPlayProgressBar;
    private CustomSeekBar mPlaySeekBar;
    private TextView mTotalDuration;
    private VideoProgressListener mVideoProgressListener;

    /**
     * Crop range used by the play button; it is played only when out is above in and in is not
     * negative.
     */
    private long mVideoPlayIn = 0;
    private long mVideoPlayOut = 0;

    /**
     * Play state captured when a seek-bar drag starts and reported to the progress listener when
     * it ends.
     */
    private boolean isPlaying;

    /**
     * The icon swap and the listener call are posted to m_handler so they run on the main thread
     * whatever thread reports the state.
     */
    private SvPlayContextStateCallBack svPlayContextStateCallBack = new SvPlayContextStateCallBack() {
        @Override
        public void onStateChanged(final int state) {
            m_handler.post(new Runnable() {
                @Override
                public void run() {
                    // 3 为播放中状态
                    if (state == 3) {
                        mPlayImage.setImageResource(R.drawable.ve_video_pause);
                    } else {
                        mPlayImage.setImageResource(R.drawable.ve_video_play);
                    }
                    if (mVideoPlayListener != null) {
                        mVideoPlayListener.onPlayingChanged(state == 3);
                    }
                }
            });
        }
    };

    public VideoCropView getViewCrop() {
        return mViewCrop;
    }

    public void setVideoProgressListener(VideoProgressListener l) {
        this.mVideoProgressListener = l;
    }

    public void initStateListener() {
        // Does nothing until a player context has been supplied.
        if (mPlayerContext == null) {
            return;
        }
        mPlayerContext.setPlayContextStateCallBack(svPlayContextStateCallBack);
    }

    @Override
    public void updateCurPlayTime(long time) {
        // The time is cast to int for both bars, whose maximum updateTotalDurationText sets from
        // the duration in the same units.
        mCurrentPlaytime.setText(TimeFormatUtil.formatTime(time));
        mPlayProgressBar.setProgress((int) time);
        mPlaySeekBar.setProgress((int) time);
    }

    public void updateTotalDurationText() {
        // Without a timeline, the label and the bar maxima keep their previous values.
        if (mTimeline != null) {
            mTotalDuration.setText(TimeFormatUtil.formatTime(getDuration()));
            mPlaySeekBar.setMax((int) getDuration());
            mPlayProgressBar.setMax((int) getDuration());
        }
    }

    @Override
    protected void initView(View v) {
        mPlayerRl = (RelativeLayout) v.findViewById(R.id.player_rl);
        mPlayerLayout = (RelativeLayout) v.findViewById(R.id.player_layout);
        mLiveWindow = (SvPlayerTextureWindow) v.findViewById(R.id.liveWindow);
        mPlayBarLayout = (LinearLayout) v.findViewById(R.id.playBarLayout);
        mPlayImage = (ImageView) v.findViewById(R.id.playImage);
        mCurrentPlaytime = (TextView) v.findViewById(R.id.currentPlaytime);
        mPlayProgressBar = (CustomVideoSeekBar) v.findViewById(R.id.play_progressBar);
        mPlaySeekBar = (CustomSeekBar) v.findViewById(R.id.play_seekBar);
        mTotalDuration = (TextView) v.findViewById(R.id.totalDuration);
        mViewCrop = (VideoCropView) v.findViewById(R.id.view_crop);

        // Listeners are installed only after the views they touch have been found.
        controllerOperation();
    }

    private void controllerOperation() {
        mPlayImage.setOnClickListener(new SuperFastClickListener() {
            @Override
            public void onFastClick(View v) {
                if (isPlaying()) {
                    stopEngine();
                    /**
                     * @ modulename:videoedit
                     * @ action:暂停 {
                     * @ who:
                     * @ do:点击/视频编辑/暂停视频
                     * @ obj:
                     * }
                     */
                    Report.reportEvent("click/videoedit/stop", "点击/视频编辑/暂停视频");
                } else {
                    // Plays the crop range when it is valid. Otherwise, for example with both
                    // values at their initial 0, playback resumes from the current position, or
                    // restarts from 0 once the position has reached the end.
                    if (mVideoPlayOut > mVideoPlayIn && mVideoPlayIn >= 0) {
                        playVideo(mVideoPlayIn, mVideoPlayOut);
                    } else {
                        if (mPlayerContext != null && mTimeline != null) {
                            long start = getCurrentPosition();
                            long end = getDuration();
                            if (start >= end) {
                                playVideo();
                            } else {
                                playVideo(start, end);
                            }
                        } else {
                            // With no player or timeline the click does nothing and no play event
                            // is reported.
                            return;
                        }
                    }
                    /**
                     * @ modulename:videoedit
                     * @ action:播放 {
                     * @ who:
                     * @ do:手游/点击/视频编辑/播放视频
                     * @ obj:
                     * }
                     */
                    Report.reportEvent("click/videoedit/play", "手游/点击/视频编辑/播放视频");
                }
            }
        });

        mPlaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are forwarded, so the setProgress calls in updateCurPlayTime
                // don't echo back to the listener.
                if (fromUser) {
                    // Keeps the display bar in step with the drag.
                    mPlayProgressBar.setProgress(progress);
                    if (mVideoProgressListener != null) {
                        mVideoProgressListener.onProgressChanged(progress);
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Remembered so the listener can be told whether playback was running before the
                // drag.
                isPlaying = isPlaying();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mVideoProgressListener != null) {
                    mVideoProgressListener.onPlayStateChanged(isPlaying);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Registers the state callback first, then sizes and binds the window, then sets the
        // duration label and bar maxima before resetting the current time to 0.
        initStateListener();
        setLivewindowRatio();
        updateTotalDurationText();
        updateCurPlayTime(0);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_hy_video_crop;
    }

    @Override
    protected int getPlayerViewId() {
        return R.id.liveWindow;
    }

    @Override
    protected int getSurfaceViewId() {
        // The same view id serves as both the player view and the surface view.
        return R.id.liveWindow;
    }

    @Override
    protected int getVideoCropViewId() {
        return R.id.view_crop;
    }
}
