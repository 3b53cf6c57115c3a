/*
 * Runs the controller overlay of a video player: it inflates a cover view with top and bottom
 * control bars, keeps the seek bars and time labels in step with playback, and shows or fades out
 * the bars when the user taps. Input reaches it by three routes: player and receiver events,
 * per-tick timer callbacks, and group values filtered by groupValueListener. All three feed
 * updateProgress, setControlsVisible and the landscape and live-room tip helpers. A main-looper
 * Handler holds the auto-hide message, the debounced seek and the tips collapse, and all three are
 * removed on unbind. ButterKnife fills the view fields in onReceiverBind and releases them in
 * onReceiverUnBind, so no view may be touched outside that window.
 */
package com.dallevex.nimo.demand.consumer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.common.widget.ShareImageView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.demand.model.TouchInfo;
import com.dallevex.nimo.demand.utils.DemandBusinessConstant;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.BaseUiConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IOnGroupValueUpdateListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.player.OnTimerUpdateListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.touch.OnTouchGestureListener;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.tracker.VideoReporter;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.SimpleLiveRoomView;
import com.calnorel.wup.nimo_buss.ThumbsUpView;

import huya.com.image.manager.ImageLoadManager;
import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.TimeUtil;

/**
 * Describe: 播放器控制界面
 */

@SuppressLint("JceGetterSetter")
public class ControllerUiConsumer extends BaseUiConsumer implements OnTimerUpdateListener, OnTouchGestureListener {


    @BindView(R.id.view_controller_top_container)
    View mTopContainer;
    @BindView(R.id.view_controller_back)
    ImageView mBackIcon;
    @BindView(R.id.view_controller_top_switch_screen)
    ImageView mSwitchScreen;
    @BindView(R.id.view_controller_top_title)
    TextView mTopTitle;
    @BindView(R.id.view_controller_bottom_container)
    View mBottomContainer;
    @BindView(R.id.view_controller_state)
    ImageView mStateIcon;
    @BindView(R.id.view_controller_bottom_more)
    ImageView mMoreIcon;
    @BindView(R.id.view_controller_bottom_current_time)
    TextView mCurrTime;
    @BindView(R.id.view_controller_bottom_total_time)
    TextView mTotalTime;
    @BindView(R.id.view_controller_top_seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.view_controller_bottom_seek_bar)
    SeekBar mBottomSeekBar;
    @BindView(R.id.tv_multiline_change)
    TextView mMultilineIcon;
    @BindView(R.id.iv_share)
    ShareImageView imv_share;
    @BindView(R.id.iv_like)
    ImageView imv_like;
    @BindView(R.id.iv_play)
    ImageView imv_play;

    @BindView(R.id.streaming_tips_panel)
    View streamingTipsPanel;
    @BindView(R.id.iv_streaming_avatar)
    ImageView ivStreamingAvatar;
    @BindView(R.id.iv_tips_arrow)
    ImageView ivTipsArrow;
    @BindView(R.id.tv_streaming_tips)
    TextView tvStreamingTips;

    /**
     * Message code for the delayed auto-hide. It lets cancelAutoHide remove only this message and
     * leave other queued work in place.
     */
    private final int hideMessageWhat = 101;
    /**
     * Set only by the streaming_tips_data group value. liveRoomView is non-null only when one of
     * the video's rooms reports live status 1, and anchorName comes from the same room.
     */
    private LiveVideoView liveVideoView;
    private SimpleLiveRoomView liveRoomView;
    private String anchorName;
    private Unbinder unbinder;

    private boolean topEnabled;                      //是否允许显示TopContainer
    /**
     * Runs on the main looper because it changes views. scheduleAutoHide sends hideMessageWhat
     * 5000 ms after the controls are shown, and the message hides them with type 2. Type 2 always
     * takes the animate branch of setControlsVisible, even when definitionEnabled is set.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == hideMessageWhat) {
                LogUtil.debugWithTag(getTag().toString(), "msg_delay_hidden...");
                setControlsVisible(2, false);
            }
        }
    };
    private boolean controlEnabled = true;           //是否允许显示Controller（默认true）
    private String durationFormat;                   //时间格式化，00:00 or 00:00:00
    private ObjectAnimator topAnimator;              //上部控制区动画
    private ObjectAnimator bottomAnimator;           //下部控制区动画
    /**
     * Position for the pending seek. It stays -1 until the first scheduleSeek call, and
     * delayedSeekRunnable does nothing while the value is negative.
     */
    private int seekTarget = -1;
    /**
     * Buffer level in percent (0 to 100) from onTimerUpdate. Both seek bars scale it by the
     * duration to get their secondary progress.
     */
    private int bufferPercent;
    /**
     * The video size is stored only when both dimensions in the bundle are non-zero, so isVertical
     * is never computed from a half-known size.
     */
    private int videoHeight;
    private int videoWidth;
    /**
     * Raw screen coordinates of the last touch-down. onEndGesture subtracts the release point from
     * them.
     */
    private float downRawX;
    private float downRawY;
    /**
     * Cleared by scheduleSeek so that timer ticks cannot drag the seek bar back while a seek is
     * pending. It is set again by player events -99015/-99014 or by the timer_update_enable group
     * value.
     */
    private boolean timerUpdateEnabled = true;
    private boolean landscape = false;
    /**
     * Holds videoHeight <= videoWidth as computed in updateVideoMode. For example, a 1920x1080
     * video gives true. It is recomputed only while not in landscape.
     */
    private boolean isVertical = true;
    private boolean liked = false;
    private boolean definitionEnabled = false;
    private boolean landRecommendShown = false;
    /**
     * streamingTipsShown marks that the tips panel has already been filled for the current data.
     * streamingTipsEnabled turns true once playback passes 80% of the duration. Both are reset on
     * each streaming_tips_data update.
     */
    private boolean streamingTipsShown = false;
    private boolean streamingTipsEnabled = false;
    private boolean isRtl = false;

    /**
     * Caches the RTL flag and the system touch slop, which getSwipeDirection uses to mirror and
     * filter horizontal swipes.
     */
    public ControllerUiConsumer(Context context) {
        super(context);
        isRtl = CommonUtil.isRtlLocale(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // Must run before any view field is used. mSeekBar gets its listener only after this
        // injection.
        unbinder = ButterKnife.bind(this, getView());

        mSeekBar.setOnSeekBarChangeListener(seekBarListener);
        // Paired with the unregister call in onReceiverUnBind. Without that pairing, the listener
        // would keep firing on unbound views.
        getGroupValue().registerOnGroupValueUpdateListener(groupValueListener);
    }

    @Override
    public int getCoverLevel() {
        return levelMedium(1);
    }

    @Override
    public View onCreateCoverView(Context context, ViewGroup parent) {
        return View.inflate(context, R.layout.general_controller_view, null);
    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();

        // On each attach, the title is read again from the group's data_source. A null source
        // clears the title.
        updateTitle((DataSource) getGroupValue().get("data_source"));

        // Defaults to false when the key is absent. In that case toggleTopContainer hides the top
        // bar at once, with no animation.
        topEnabled = getGroupValue().getBoolean("controller_top_enable", false);
        if (!topEnabled) {
            toggleTopContainer(false);
        }

        //初始化是否允许显示屏幕切换
        setScreenSwitchVisible(getGroupValue().getBoolean("screen_switch_enable", true));
    }

    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();

        // Detaching hides both bars and the state icon immediately, without animating.
        // cancelAutoHide then stops a pending hide from firing after detach.
        mTopContainer.setVisibility(View.GONE);
        mBottomContainer.setVisibility(View.GONE);
        mStateIcon.setVisibility(View.GONE);
        // Mirrors the false post that toggleBottomContainer makes on hide. It is sent only for
        // vertical video.
        if (isVertical)
            NiMoMessageBus.getInstance().with("messagebus_land_recommend_show", Boolean.class).post(false);
        cancelAutoHide();
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        // Animators are cancelled and stripped of listeners first, because their callbacks set the
        // visibility of views that unbind releases. removeCallbacksAndMessages(null) also clears
        // anything the earlier targeted removals missed.
        cancelTopAnimator();
        cancelBottomAnimator();
        getGroupValue().unregisterOnGroupValueUpdateListener(groupValueListener);
        cancelAutoHide();
        handler.removeCallbacks(delayedSeekRunnable);
        handler.removeCallbacks(streamingTipsHideRunnable);
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    public void onErrorEvent(int what, Bundle bundle) {

    }

    @Override
    public void onReceiverEvent(int what, Bundle bundle) {
        switch (what) {
            case -1008:
                // Stores the definition flag. setControlsVisible reads it to turn type-1 hides
                // into a single group-value write.
                definitionEnabled = bundle.getBoolean("definition", false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerEvent(int what, Bundle bundle) {
        switch (what) {
            // These two events turn timer-driven progress updates back on after scheduleSeek
            // turned them off.
            case -99015:
            case -99014:
                timerUpdateEnabled = true;
                break;
            case -99001:
                //重置播放
                bufferPercent = 0;
                durationFormat = null;
                updateProgress(0, 0);
                setBottomSeekBarVisible(true);
                DataSource dataSource = (DataSource) bundle.getSerializable("serializable_data");
                getGroupValue().putObject("data_source", dataSource);
                updateTitle(dataSource);
                break;
            case -99018:
            case -99017:
                // After the size update, the tracking event fires only when isVertical is false.
                // In landscape, updateVideoMode returns early, so the isVertical read here may
                // still hold the value from before rotation.
                updateVideoSize(bundle);
                if (!isVertical) {
                    DataTrackerManager.getInstance().track("sys/show/vertical_video/full_screen", null);
                }
                break;
            case -99031:
                // State 4 selects the state icon and state 3 deselects it. Any other value leaves
                // it unchanged. onViewClick reads this selection to choose between pause and
                // resume.
                int state = bundle.getInt("int_data");
                if (state == 4) {
                    mStateIcon.setSelected(true);
                } else if (state == 3) {
                    mStateIcon.setSelected(false);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public Bundle onPrivateEvent(int event, Bundle bundle) {
        switch (event) {
            // Event -201 carries the position in int_arg1 and the duration in int_arg2. A null
            // bundle is ignored, and the method returns null for every event.
            case -201:
                if (bundle != null) {
                    updateProgress(bundle.getInt("int_arg1"),
                            bundle.getInt("int_arg2"));
                }
            default:
                break;
        }
        return null;
    }

    /*****************************************  进度信息处理  *****************************************/
    private void setTopTitleText(String title) {
        mTopTitle.setText(title);
    }

    /**
     * 设置TopContainer显示或隐藏
     *
     * @param show true-显示，false-隐藏
     */
    private void toggleTopContainer(final boolean show) {
        // When the top bar is disabled, it is hidden at once and mStateIcon is left untouched. No
        // animator is created.
        if (!topEnabled) {
            mTopContainer.setVisibility(View.GONE);
            return;
        }
        // Any running fade is cleared and cancelled before a new one starts, so two animators
        // never change the same alpha at once. cancelTopAnimator also removes the old listeners.
        mTopContainer.clearAnimation();
        cancelTopAnimator();
        // Fades alpha from 0 to 1 on show, or from 1 to 0 on hide, over 300 ms.
        topAnimator = ObjectAnimator.ofFloat(mTopContainer, "alpha", show ? 0.0f : 1.0f, show ? 1.0f : 0.0f).setDuration(300);
        topAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The state icon copies the top bar's alpha on every frame, so the two fade as
                // one.
                mStateIcon.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        topAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Views are set GONE only once a hide has finished and set VISIBLE as soon as a
                // show starts. This keeps them on screen for the whole fade in either direction.
                if (!show) {
                    mTopContainer.setVisibility(View.GONE);
                    mStateIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (show) {
                    mStateIcon.setVisibility(View.VISIBLE);
                    mTopContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        topAnimator.start();
    }

    /**
     * 设置BottomContainer显示或隐藏
     *
     * @param show true-显示，false-隐藏
     */
    private void toggleBottomContainer(final boolean show) {
        // Same cancel-then-recreate order as the top bar, so a quick show after a hide replaces
        // the animation instead of stacking a second one.
        mBottomContainer.clearAnimation();
        cancelBottomAnimator();
        bottomAnimator = ObjectAnimator.ofFloat(mBottomContainer, "alpha", show ? 0.0f : 1.0f, show ? 1.0f : 0.0f).setDuration(300);
        // The land-recommend bus gets true on show and false on hide, posted before the fade
        // starts. It is sent only for vertical video.
        if (show) {
            if (isVertical)
                NiMoMessageBus.getInstance().with("messagebus_land_recommend_show", Boolean.class).post(true);
        } else {
            if (isVertical)
                NiMoMessageBus.getInstance().with("messagebus_land_recommend_show", Boolean.class).post(false);
        }
        bottomAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!show) {
                    mBottomContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (show) {
                    mBottomContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        bottomAnimator.start();
        // The thin bottom seek bar is visible exactly when the bottom bar is hidden, so one
        // progress indicator is always on screen.
        setBottomSeekBarVisible(!show);
    }

    /**
     * 更新顶部进度信息
     *
     * @param position 当前播放时长
     * @param duration 总时长
     */
    private void updateTopProgress(int position, int duration) {
        // setMax is called only when the duration changes, which avoids resetting the bar on every
        // tick.
        if (mSeekBar.getMax() != duration) {
            mSeekBar.setMax(duration);
        }
        mSeekBar.setProgress(position);

        // The buffer is scaled into seek-bar units. For example, 40% of a 120000 duration gives a
        // secondary progress of 48000.
        int secondaryProgress = (int) ((bufferPercent / 100.0f) * duration);
        setSeekBarSecondaryProgress(secondaryProgress);
    }

    /**
     * 更新底部进度信息
     *
     * @param position 当前播放时长
     * @param duration 总时长
     */
    private void updateBottomProgress(int position, int duration) {
        if (mBottomSeekBar.getMax() != duration) {
            mBottomSeekBar.setMax(duration);
        }
        mBottomSeekBar.setProgress(position);

        // Same buffer scaling as the top bar, so both bars show the same buffered span.
        float v = (bufferPercent / 100.0f) * duration;
        int secondaryProgress = (int) v;
        mBottomSeekBar.setSecondaryProgress(secondaryProgress);
    }

    /**
     * 设置屏幕切换按钮显示或隐藏
     *
     * @param show true-显示，false-隐藏
     */
    private void setScreenSwitchVisible(boolean show) {
        mSwitchScreen.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置底部进度条显示或隐藏
     *
     * @param show true-显示，false-隐藏
     */
    private void setBottomSeekBarVisible(boolean show) {
        mBottomSeekBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置二级进度
     *
     * @param secondaryProgress 二级进度
     */
    private void setSeekBarSecondaryProgress(int secondaryProgress) {
        mSeekBar.setSecondaryProgress(secondaryProgress);
    }

    /**
     * 设置当前位置的时间
     *
     * @param time 当前播放时间
     */
    private void setCurrentTimeText(int time) {
        // Uses the pattern that onTimerUpdate picks from the duration, so the current-time and
        // total-time labels share one format.
        mCurrTime.setText(TimeUtil.formatWithPattern(durationFormat, time));
    }

    /**
     * 设置总时间
     *
     * @param totalTime 总播放时间
     */
    private void setTotalTimeText(int totalTime) {
        mTotalTime.setText(TimeUtil.formatWithPattern(durationFormat, totalTime));
    }

    /**
     * 更直播间信息
     */
    private void updateStreamingTips() {
        // The panel shows only when three conditions hold: the tips are enabled (playback past
        // 80%), a live room is known, and the screen is in landscape. Otherwise it is set
        // INVISIBLE, which keeps its layout space.
        if (streamingTipsEnabled && liveRoomView != null && landscape) {
            streamingTipsPanel.setVisibility(View.VISIBLE);
            // Filled only on the first pass for the current data. Later progress ticks just keep
            // it visible, and streamingTipsHideRunnable shrinks it 3000 ms later.
            if (!streamingTipsShown) {
                ImageLoadManager.getInstance().with(getContext()).url(liveRoomView.getAnchorAvatarUrl())
                        .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                        .into(ivStreamingAvatar);
                // Restores full scale and alpha, which undoes the shrunken state left by an
                // earlier streamingTipsHideRunnable.
                streamingTipsPanel.setScaleX(1f);
                streamingTipsPanel.setScaleY(1f);
                streamingTipsPanel.setAlpha(1f);
                ivTipsArrow.setVisibility(View.VISIBLE);
                tvStreamingTips.setVisibility(View.VISIBLE);
                // Under an RTL locale the arrow is turned 180 degrees so it points the mirrored
                // way.
                if (CommonUtil.isRtlLocale()) {
                    ivTipsArrow.setRotation(180);
                } else {
                    ivTipsArrow.setRotation(0);
                }
                tvStreamingTips.setText(ResourceUtils.getFormattedString(R.string.inlive_popup, anchorName));
                if (handler != null) {
                    handler.postDelayed(streamingTipsHideRunnable, 3000L);
                }
                if (liveVideoView != null) {
                    VideoReporter.Companion.reportPopUpShow(liveVideoView);
                }
            }
            // Set after the first fill, so the avatar load, hide timer and report happen once per
            // streaming_tips_data update.
            streamingTipsShown = true;
        } else {
            streamingTipsPanel.setVisibility(View.INVISIBLE);
        }
    }

    public void setMultilineText(String text) {
        mMultilineIcon.setText(text);
    }

    /**
     * 取消TopContainer动画及监听
     */
    private void cancelTopAnimator() {
        if (topAnimator != null) {
            topAnimator.cancel();
            topAnimator.removeAllListeners();
            topAnimator.removeAllUpdateListeners();
        }
    }

    /**
     * 取消BottomContainer动画及监听
     */
    private void cancelBottomAnimator() {
        if (bottomAnimator != null) {
            bottomAnimator.cancel();
            bottomAnimator.removeAllListeners();
            bottomAnimator.removeAllUpdateListeners();
        }
    }

    /**
     * 更新视频宽高信息
     *
     * @param bundle 视频宽高bundle
     */
    private void updateVideoSize(Bundle bundle) {
        // A null bundle or a zero dimension leaves the stored size and isVertical unchanged.
        if (bundle != null) {
            int videoWidth = bundle.getInt("int_arg1");
            int videoHeight = bundle.getInt("int_arg2");
            LogUtil.info("ControllerUiConsumer", "ControllerUiConsumer : updateMode videoWidth : " + videoWidth + ", videoHeight: " + videoHeight);

            if (videoHeight != 0 && videoWidth != 0) {
                this.videoHeight = videoHeight;
                this.videoWidth = videoWidth;
                updateVideoMode();
            }
        }
    }

    /**
     * 设置是否允许显示Controller
     *
     * @param enable Controller是否允许显示
     */
    private void setControlEnabled(boolean enable) {
        // When false, showControlsIfEnabled, single tap and double tap all do nothing. It is
        // driven by the complete_show group value.
        controlEnabled = enable;
    }

    /*****************************************  内部监听  *****************************************/

    //获取滑动方向，只有水平滑动距离超过touchSlop才算左右滑动
    private int touchSlop;
    /**
     * x and y are the down point minus the release point, so a positive x means the finger moved
     * left. A move counts as horizontal only if |x| >= |y| and |x| exceeds touchSlop. Horizontal
     * results are 1 or 2, swapped under RTL; vertical results are 3 for upward and 4 for downward;
     * a zero move returns 0. Example with slop 16: x=40, y=10 gives 1 in LTR; x=10, y=5 gives 3.
     */
    private int getSwipeDirection(float x, float y) {
        boolean horizontal = Math.abs(x) >= Math.abs(y) && (Math.abs(x) > touchSlop);
        if (x > 0 && horizontal) {
            //左
            if (isRtl) {
                return 2;
            }
            return 1;
        } else if (x < 0 && horizontal) {
            //右
            if (isRtl) {
                return 1;
            }
            return 2;
        } else if (y > 0 && !horizontal) {
            //上
            return 3;
        } else if (y < 0 && !horizontal) {
            //下
            return 4;
        }
        return 0;
    }

    /**
     * 判断Controller是否正在显示
     *
     * @return true-正在显示，false-未显示
     */
    private boolean isControlsVisible() {
        // Judged by the bottom bar alone, because the top bar can be disabled and stay GONE while
        // the controls are shown.
        return mBottomContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * 取消Controller自动隐藏
     */
    private void cancelAutoHide() {
        handler.removeMessages(hideMessageWhat);
    }

    /**
     * Controller自动隐藏
     */
    private void scheduleAutoHide() {
        // Restarts the 5000 ms timer, so each new show pushes the hide back instead of queueing a
        // second message.
        cancelAutoHide();
        handler.sendEmptyMessageDelayed(hideMessageWhat, 5000);
    }

    /**
     * Debounces seeks by 300 ms: a later call replaces a pending one. Timer updates stay off until
     * a player event or group value turns them back on.
     */
    private void scheduleSeek(int seekTo) {
        timerUpdateEnabled = false;
        seekTarget = seekTo;
        handler.removeCallbacks(delayedSeekRunnable);
        handler.postDelayed(delayedSeekRunnable, 300);
    }


    /**
     * Only changes to the keys in this list reach onValueUpdate.
     */
    private IOnGroupValueUpdateListener groupValueListener = new IOnGroupValueUpdateListener() {
        @Override
        public String[] filterKeys() {
            return new String[]{
                    "complete_show", "timer_update_enable", "data_source",
                    "isLandscape", "controller_top_enable", "business_data",
                    "should_upload", "like_status", "like_action", "land_recommend_show",
                    "streaming_tips_data"
            };
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            if (key.equals("complete_show")) {
                // A true value hides the controls with type 1 and blocks them from showing. A
                // false value re-enables them without showing them.
                boolean show = (boolean) value;
                if (show)
                    setControlsVisible(1, false);
                setControlEnabled(!show);
            } else if (key.equals("controller_top_enable")) {
                topEnabled = (boolean) value;
                if (!topEnabled) {
                    toggleTopContainer(false);
                }
            } else if (key.equals("isLandscape")) {
                // updateVideoMode runs first and returns early in landscape, so isVertical keeps
                // its portrait value. Then the landscape-only widgets switch, the controls toggle
                // (hiding them if they were visible), and the tips panel is reevaluated.
                landscape = (boolean) value;
                updateVideoMode();
                updateLandscapeUi(landscape);
                showControlsIfEnabled();
                updateStreamingTips();
            } else if (key.equals("like_status")) {
                liked = (boolean) value;
                imv_like.setImageResource(liked ? R.drawable.ic_video_like_red : R.drawable.ic_video_like_white);
            } else if (key.equals("like_action")) {
                ThumbsUpView thumbsUpView = (ThumbsUpView) value;
                // The like icon turns red when isFavor equals 1 and white otherwise.
                liked = thumbsUpView.isFavor == 1;
                imv_like.setImageResource(liked ? R.drawable.ic_video_like_red : R.drawable.ic_video_like_white);
            } else if (key.equals("land_recommend_show")) {
                // Whatever the value, the controls are hidden with type 1. While the flag is true,
                // single and double taps are ignored.
                landRecommendShown = (Boolean) value;
                setControlsVisible(1, false);
            } else if (key.equals("timer_update_enable")) {
                timerUpdateEnabled = (boolean) value;
            } else if (key.equals("data_source")) {
                DataSource dataSource = (DataSource) value;
                updateTitle(dataSource);
                Bundle bundle = NiMoBundlePool.obtain();
                bundle.putString("live_mode", dataSource.getTag());
                // Forwards the source's tag as live_mode to the receiver named
                // upload_data_consumer under event -204.
                notifyReceiverPrivateEvent("upload_data_consumer", -204, bundle);
            } else if (key.equals("business_data")) {
                notifyReceiverPrivateEvent("upload_data_consumer", -203, null);
            } else if (key.equals("should_upload")) {
                Bundle bundle = NiMoBundlePool.obtain();
                bundle.putBoolean("bool_data", false);
                notifyReceiverPrivateEvent("upload_data_consumer", -205, bundle);
            } else if (key.equals("streaming_tips_data")) {
                if (value != null) {
                    liveVideoView = (LiveVideoView) value;
                    // The online live room is preferred, with the author's room as fallback.
                    // Either counts only when its live status is 1. With neither, liveRoomView is
                    // null and the tips panel stays hidden.
                    if (liveVideoView.getOnlineLiveRoomInfo() != null && liveVideoView.getOnlineLiveRoomInfo().getLiveStreamStatus() == 1) {
                        liveRoomView = liveVideoView.getOnlineLiveRoomInfo();
                        anchorName = liveVideoView.getAnchorName();
                    } else if (liveVideoView.getAuthorLiveRoomInfo() != null && liveVideoView.getAuthorLiveRoomInfo().getLiveStreamStatus() == 1) {
                        liveRoomView = liveVideoView.getAuthorLiveRoomInfo();
                        anchorName = liveVideoView.getAuthor();
                    } else {
                        liveRoomView = null;
                        anchorName = "";
                    }
                } else {
                    liveVideoView = null;
                    liveRoomView = null;
                }
                // Resetting both flags means the panel for the new data appears only after
                // playback passes 80% again and is then filled afresh.
                streamingTipsShown = false;
                streamingTipsEnabled = false;
                updateStreamingTips();
            }
        }
    };

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags update the labels live; programmatic setProgress calls are ignored
            // here. The state icon is hidden during the drag.
            if (fromUser) {
                mStateIcon.setVisibility(View.GONE);
                updateProgress(progress, seekBar.getMax());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // A max of 0 means no duration is known yet, so no seek is requested.
            if (seekBar.getMax() > 0) {
                scheduleSeek(seekBar.getProgress());
            }
        }
    };

    private Runnable delayedSeekRunnable = new Runnable() {
        @Override
        public void run() {
            if (seekTarget < 0) {
                return;
            }
            Bundle args = NiMoBundlePool.obtain();
            // The seek position is in the same units as the seek bar's progress and is passed
            // under int_data.
            args.putInt("int_data", seekTarget);
            requestSeek(args);
        }
    };

    /**
     * 收起直播间提示浮窗
     */
    private final Runnable streamingTipsHideRunnable = new Runnable() {
        @Override
        public void run() {
            // Hides the text and arrow, then shrinks the panel to 0.696 scale and 0.6 alpha. The
            // pivot is the bottom right in LTR and the bottom left in RTL. The panel stays visible
            // and clickable, and onViewClick reports whether its scaleX is below 1.
            if (streamingTipsPanel != null) {
                tvStreamingTips.setVisibility(View.INVISIBLE);
                ivTipsArrow.setVisibility(View.INVISIBLE);
                if (CommonUtil.isRtlLocale()) {
                    streamingTipsPanel.setPivotX(0);
                } else {
                    streamingTipsPanel.setPivotX(streamingTipsPanel.getWidth());
                }
                streamingTipsPanel.setPivotY(streamingTipsPanel.getHeight());
                streamingTipsPanel.setScaleX(0.696f);
                streamingTipsPanel.setScaleY(0.696f);
                streamingTipsPanel.setAlpha(0.6f);
            }
        }
    };


    /*****************************************  业务  *****************************************/

    /**
     * 竖屏还是全屏模式的切换
     */
    private void updateVideoMode() {
        // Skipped in landscape so that the orientation change does not recompute isVertical. The
        // result is posted on the message bus.
        if (landscape)
            return;
        isVertical = videoHeight <= videoWidth;
        NiMoMessageBus.getInstance().with("messagebus_video_mode_game", Boolean.class).post(isVertical);
    }

    /**
     * 界面显示
     */
    private void showControlsIfEnabled() {
        // Calls toggleControls rather than forcing a show, so controls that are already visible
        // get hidden.
        if (!controlEnabled)
            return;
        toggleControls(1);
    }

    /**
     * 更新进度及控制栏
     *
     * @param position 当前位置
     * @param duration 总时长
     */
    private void updateProgress(int position, int duration) {
        // The autoplay branch acts at most once, because it turns autoplay off. Example: position
        // 48000 with duration 60000 gives 80, which meets the threshold. If the controls are
        // disabled at that moment, the method returns early and skips the bar updates for that
        // tick.
        if (!liked && DemandPlayerManager.getInstance().isAutoPlay()) {
            if ((position > 0 && duration > 0) && ((position * 100) / duration) >= 80) {
                DemandPlayerManager.getInstance().setAutoPlay(false);
                if (!controlEnabled) {
                    return;
                }
                DemandBusinessConstant.enabled = true;
                if (landscape) {
                    toggleControls(1);
                } else { //竖屏推送 显示引导动画
                    NiMoMessageBus.getInstance().with("messagebus_like_guide_anim", Integer.class).post(1);
                }
            }
        }

        // Same 80% threshold. Once set, the flag stays true until the next streaming_tips_data
        // update resets it.
        if (position > 0 && duration > 0 && ((position * 100) / duration) >= 80) {
            streamingTipsEnabled = true;
        }

        updateTopProgress(position, duration);
        updateBottomProgress(position, duration);
        setCurrentTimeText(position);
        setTotalTimeText(duration);
        updateStreamingTips();
    }

    /**
     * 更新Title
     *
     * @param data datasource
     */
    private void updateTitle(DataSource data) {
        // Falls back to getData when the title is empty. If both are empty, the previous text
        // stays. A null source clears the title.
        if (data != null) {
            String title = data.getTitle();
            if (!TextUtils.isEmpty(title)) {
                setTopTitleText(title);
            } else {
                title = data.getData();
                if (!TextUtils.isEmpty(title)) {
                    setTopTitleText(title);
                }
            }
        } else {
            setTopTitleText("");
        }
    }

    private void updateLandscapeUi(boolean landscape) {
        // Refreshes the title, then shows the play, like, multiline and title widgets only in
        // landscape. The switch-screen icon swaps to match.
        updateTitle((DataSource) getGroupValue().get("data_source"));
        mSwitchScreen.setImageResource(landscape ? R.drawable.icon_video_full_screen_off : R.drawable.icon_video_full_screen);
        mMultilineIcon.setVisibility(landscape ? View.VISIBLE : View.GONE);

        imv_play.setVisibility(landscape ? View.VISIBLE : View.GONE);
        imv_like.setVisibility(landscape ? View.VISIBLE : View.GONE);
        mTopTitle.setVisibility(landscape ? View.VISIBLE : View.GONE);
    }

    private void toggleControls(int type) {
        // Flips the controls between shown and hidden, based on the bottom bar's visibility.
        if (isControlsVisible()) {
            setControlsVisible(type, false);
        } else {
            setControlsVisible(type, true);
        }
    }

    /**
     * 设置控制栏的显示和隐藏
     *
     * @param type 隐藏类型
     * @param show true-显示，false-隐藏
     */
    private void setControlsVisible(int type, boolean show) {
        // Showing restarts auto-hide. The share icon is reset when the top seek bar's progress is
        // below 5000; otherwise it starts its carousel.
        if (show) {
            scheduleAutoHide();
            if (mSeekBar.getProgress() < 5 * 1000) {
                imv_share.resetState();
            } else {
                imv_share.startCarousel(11);
            }
            //显示后跑马灯分享动画
            NiMoMessageBus.getInstance().with("messagebus_demand_share_show", Integer.class).post(1);
        } else {
            cancelAutoHide();
        }
        Bundle bundle = NiMoBundlePool.obtain();
        bundle.putBoolean("bool_data", show);
        bundle.putInt("controller_hide_type", type);
        // A type-1 call while definitionEnabled only writes definition=false to the group: no 1004
        // event fires and neither bar animates. Every other call sends 1004 with show and type,
        // then fades both bars.
        if (type == 1 && definitionEnabled) {
            getGroupValue().putBoolean("definition", false);
        } else {
            notifyReceiverEvent(1004, bundle);
            toggleTopContainer(show);
            toggleBottomContainer(show);
        }
    }

    private float[] aspectRatios = new float[]{0.56666666F, 0.5625F};

    /***** UIOperation & UIAction ****/

    @OnClick(
            {
                    R.id.view_controller_back, R.id.view_controller_bottom_more,
                    R.id.tv_multiline_change,
                    R.id.view_controller_top_switch_screen, R.id.view_controller_state,
                    R.id.iv_like, R.id.iv_share, R.id.iv_play, R.id.streaming_tips_panel
            })
    public void onViewClick(View view) {
        // One ButterKnife click handler serves every listed id and dispatches on the view id.
        boolean play;
        switch (view.getId()) {
            case R.id.view_controller_top_switch_screen:
                // Sends landWay 2, while a double tap sends landWay 1 with the same event -1002.
                // This lets the receiver tell the two sources apart. live_mode carries isVertical.
                Bundle landWay = NiMoBundlePool.obtain();
                landWay.putBoolean("live_mode", isVertical);

                landWay.putInt("landWay", 2);
                notifyReceiverEvent(-1002, landWay);
                break;
            case R.id.view_controller_bottom_more:
            case R.id.tv_multiline_change:
                // Hides the controls with type 3 before opening the menu. The multiline flag tells
                // the menu which of the two views was tapped.
                setControlsVisible(3, false);
                Bundle more = NiMoBundlePool.obtain();
                more.putBoolean(DemandBusinessConstant.fullScreenKey, getGroupValue().getBooleanValue("isLandscape"));
                more.putBoolean(DemandBusinessConstant.multilineKey, view.getId() == R.id.tv_multiline_change);
                more.putInt("more_click", 3);
                notifyReceiverEvent(-1006, more);
                break;
            case R.id.view_controller_back:
                notifyReceiverEvent(-1000, null);
                break;
            case R.id.view_controller_state:
            case R.id.iv_play:
                // A selected state icon leads to a pause request, an unselected one to a resume
                // request. The event reports the selection as it was before the click, and then
                // the icon's selection is flipped.
                play = mStateIcon.isSelected();
                Bundle playStatus = NiMoBundlePool.obtain();
                playStatus.putBoolean("play_status", play);
                if (play) {
                    requestPause(null);
                } else {
                    requestResume(null);
                }
                notifyReceiverEvent(-1005, playStatus);
                mStateIcon.setSelected(!play);
                imv_play.setImageResource(play ? R.drawable.room_ic_pause_normal : R.drawable.room_ic_play_normal);
                break;
            case R.id.iv_like:
                //点赞
                NiMoMessageBus.getInstance().with("messagebus_demand_like", Integer.class).post(1);
                break;
            case R.id.iv_share:
                //分享
                NiMoMessageBus.getInstance().with("messagebus_demand_share", Integer.class).post(1);
                break;
            case R.id.streaming_tips_panel:
                //跳转直播间
                NiMoMessageBus.getInstance().with("messagebus_video_streaming_jump", SimpleLiveRoomView.class).post(liveRoomView);
                if (liveVideoView != null && streamingTipsPanel != null) {
                    VideoReporter.Companion.reportPopUpClick(liveVideoView, streamingTipsPanel.getScaleX() < 1f);
                }
                break;
            default:
                break;
        }
    }

    /********* 手势 *********/

    @Override
    public void onSingleTapConfirmed(MotionEvent event) {
        // Single taps are ignored when the controls are disabled or the land recommendation is
        // showing.
        if (!controlEnabled)
            return;

        if (landRecommendShown)
            return;

        toggleControls(1);
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
        // Double taps are also blocked when the group's only_back_show flag is set, which is read
        // into farFarNoBack.
        boolean farFarNoBack = getGroupValue().getBoolean("only_back_show", false);
        if (!controlEnabled || farFarNoBack)
            return;

        if (landRecommendShown)
            return;
        Bundle landWay = NiMoBundlePool.obtain();
        landWay.putInt("landWay", 1);
        landWay.putBoolean("live_mode", isVertical);
        notifyReceiverEvent(-1002, landWay);
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    }

    @Override
    public void onDown(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
    }

    @Override
    public void onEndGesture(MotionEvent event) {
        // Down point minus release point, truncated to whole pixels. For example, a finger moving
        // from y=800 to y=650 gives distanceY=150, an upward swipe.
        int distanceX = (int) (downRawX - event.getRawX());
        int distanceY = (int) (downRawY - event.getRawY());

        int swipeDirection = getSwipeDirection(distanceX, distanceY);

        // Horizontal swipes are dropped here. A vertical move of at least 90 px on vertical video
        // is posted as a TouchInfo, with getSwipeDirection's result stored in pointerIndex.
        if (swipeDirection != 1
                && swipeDirection != 2) {
            if (Math.abs(distanceY) >= 90 && isVertical) {
                LogUtil.debugWithTag("ControllerUiConsumer", "onEndGesture swipeDirection=" + swipeDirection + ",2distanceX=" + distanceX + ",2distanceY=" + distanceY);
                TouchInfo info = new TouchInfo(distanceX, distanceY);
                info.pointerIndex = swipeDirection;

                NiMoMessageBus.getInstance().with("messagebus_land_touch_info", TouchInfo.class).post(info);
            }
        }
    }

    @Override
    public void onTimerUpdate(int position, int duration, int percent) {
        // Ticks are ignored while a seek is pending.
        if (!timerUpdateEnabled)
            return;
        // The pattern is recomputed when it is unset or when the duration differs from the top
        // bar's max. This check runs before updateProgress sets the new max.
        if (durationFormat == null || duration != mSeekBar.getMax()) {
            durationFormat = TimeUtil.getFormatPattern(duration);
        }
        // Stored before updateProgress so the secondary progress uses this tick's buffer level.
        bufferPercent = percent;
        updateProgress(position, duration);

        // Every accepted tick reports play_time to upload_data_consumer under event -202.
        Bundle bundle = NiMoBundlePool.obtain();
        bundle.putInt("play_time", position);
        notifyReceiverPrivateEvent("upload_data_consumer", -202, bundle);
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {

    }
}
