/*
 * Floating-window layout for live rooms that shows either the live video or, for template type 3,
 * a rotating avatar with a watermark animation, plus close, settings and return-to-room controls.
 * The constructor stores the template type and inflates the views. A FloatWindowStatusHandler
 * placed in the content area shows playback status; it is connected at setup and disconnected in
 * markClosed. restoreLayout takes the main player's video view and attaches it to the surface
 * container through the replay player when one exists, or else through the main player, and
 * markClosed detaches it the same way. Taps on the two side touch areas either save the window
 * state or return to the room, and player state changes drive the status handler or the settings
 * callback.
 */
package com.dallevex.nimo.livingroom.floating.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.widget.NiMoFloatWindow;
import com.dallevex.nimo.commons.utils.NetStateReceiver;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingWindowManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.floating.view.base.IFloatParams;
import com.dallevex.nimo.livingroom.floating.view.base.ILivingFloatingVideoCallback;
import com.dallevex.nimo.livingroom.floating.view.base.LivingBaseFloatingLayout;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.FloatWindowStatusHandler;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.tracker.FloatLivingReporter;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

/**
 * 游戏/语音直播悬浮窗布局
 */
@SuppressLint("ViewConstructor")
public class LivingGameFloatingLayout extends LivingBaseFloatingLayout {

    private NiMoAnimationView mWaterMark;
    private FrameLayout mClSurfaceView;
    private ImageView mFloatOutSetView,//点击立即回房间
            mFloatCloseView;//点击关闭悬浮窗
    private TextView mFloatSettingView;//点击设置
    private ViewGroup mContentView;
    private ImageView mIvBg;
    private ImageView mIvAvatar;//封面
    private ImageView mIvWater;
    private ImageView mFlFloatLeftTouch, mFlFloatRightTouch;
    /**
     * Popup holding the positive and negative text buttons; each button dismisses it and sets this
     * field to null.
     */
    private NiMoFloatWindow mFloatWindow;
    /**
     * Read by every layout decision: type 1 shows the return-to-room button, and type 3 swaps the
     * video for the avatar view and the voice close button.
     */
    private int mTemplateType;
    /**
     * 悬浮窗状态管理器
     */
    private FloatWindowStatusHandler mStatusHandler;
    private View mPopupView;
    private TextView mBtnPositive;
    private ImageView mFloatVoiceCloseView;
    private View mViewBg;
    private View mRootBg;
    private TextView mBtnNegative;
    //是否需要销毁流
    private volatile boolean mIfQuitMedia;

    public LivingGameFloatingLayout(Context context, IFloatParams params, int templateType,
                                    ILivingFloatingVideoCallback callback) {
        super(context, params, callback);
        // Stored before inflating, since the cover setup builds the status handler from
        // getTemplateType() and applies the template layout; the base class cover setup runs after
        // this subclass's.
        mTemplateType = templateType;
        // add layout.
        initCoverView(context);
        super.initCoverView(context);
    }

    @Override
    public void notifyEnterLivingRoom(boolean fromFloating) {
        //取消静音
        LivingRoomManager.getInstance().setMuted(false);
        // Unmutes before handing over to the callback, then reports the full-screen popout.
        videoCallback.onEnterLivingRoom(fromFloating);
        FloatLivingReporter.INSTANCE.reportPopoutFull();
    }

    @Override
    public void initCoverView(Context context) {
        // Inflates the floating content into this view, then the status layout into the central
        // content container that is later given to the status handler.
        floatingContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_floating_content_view,
                this);
        mIvBg = floatingContainer.findViewById(R.id.iv_bg);
        mIvAvatar = floatingContainer.findViewById(R.id.iv_avatar);
        mWaterMark = floatingContainer.findViewById(R.id.living_game_watermark);
        mIvWater = floatingContainer.findViewById(R.id.iv_water);
        mViewBg = floatingContainer.findViewById(R.id.view_bg);
        mRootBg = floatingContainer.findViewById(R.id.root_bg);
        mClSurfaceView = floatingContainer.findViewById(R.id.cl_surfaceView);
        mContentView = floatingContainer.findViewById(R.id.fl_content_view); // 中间内容视图(用于显示状态View)
        LayoutInflater.from(context).inflate(R.layout.v_living_floating_layout_status, mContentView);
        mFlFloatLeftTouch = floatingContainer.findViewById(R.id.fl_float_left_touch);
        mFlFloatRightTouch = floatingContainer.findViewById(R.id.fl_float_right_touch);
        mFloatCloseView = floatingContainer.findViewById(R.id.float_close_view);
        mFloatSettingView = floatingContainer.findViewById(R.id.float_setting_view);
        mFloatOutSetView = floatingContainer.findViewById(R.id.float_out_set_view);
        mFloatVoiceCloseView = floatingContainer.findViewById(R.id.float_voice_close_view);
        // The settings popup window and its view are built on the application context, not on the
        // layout's context.
        mFloatWindow = new NiMoFloatWindow(CommonApplication.getContext());
        mPopupView = View.inflate(CommonApplication.getContext(), R.layout.layout_popup_text, null);
        mBtnPositive = mPopupView.findViewById(R.id.btn_positive);
        mBtnNegative = mPopupView.findViewById(R.id.btn_negative);
        mFloatWindow.setView(mPopupView);

        // Each touch area gets its own GestureDetector, because a detector keeps tap state for the
        // event stream it is fed.
        GestureDetector gestureDetector = new GestureDetector(CommonApplication.getContext(),
                new FloatingOnGestureListener());
        mFlFloatLeftTouch.setOnTouchListener(new FloatingListener(gestureDetector));
        GestureDetector gestureDetector1 = new GestureDetector(CommonApplication.getContext(),
                new FloatingOnGestureListener());
        mFlFloatRightTouch.setOnTouchListener(new FloatingListener(gestureDetector1));

        // The regular close button and the voice close button both close the window with code 1.
        mFloatCloseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.info("LivingGameFloatingLayout", "enter onClick, quit");
                closeFloatingWindow(1);
            }
        });

        mFloatVoiceCloseView.setOnClickListener(this::onQuitClick);

        mFloatSettingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingsPopup();
            }
        });

        mFloatOutSetView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyEnterLivingRoom(true);
            }
        });

        // Positive dismisses and drops the popup if present, records its click event and opens the
        // settings page; negative records its event and dismisses only when the popup still
        // exists.
        mBtnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFloatWindow != null) {
                    mFloatWindow.dismiss();
                    mFloatWindow = null;
                }
                DataTrackerManager.getInstance().onEvent("live_float_popup_set_click", null);
                LivingFloatingVideoUtil.openSettings(CommonApplication.getContext());
            }
        });

        mBtnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFloatWindow != null) {
                    DataTrackerManager.getInstance().onEvent("live_float_popup_cancel_click", null);
                    mFloatWindow.dismiss();
                    mFloatWindow = null;
                }
            }
        });

        //初始化悬浮窗状态管理器
        mStatusHandler = new FloatWindowStatusHandler(mContentView, getTemplateType());
        mStatusHandler.connect();

        //保持屏幕常亮
        setKeepScreenOn(true);
        // Applies the template-specific visibility once all views are bound.
        updateLayoutForTemplate();
    }

    private void onQuitClick(View view) {
        LogUtil.info("LivingGameFloatingLayout", "enter onClick, quit");
        closeFloatingWindow(1);
    }

    /**
     * Picks the night or day drawables for the voice close button and the background from the
     * night-shift manager.
     */
    private void updateNightModeIcons() {
        if (NightShiftManager.getInstance().isNightMode()) {
            mFloatVoiceCloseView.setImageResource(R.drawable.ic_floating_voice_close_night);
            mIvBg.setBackgroundResource(R.drawable.bg_floating_voice_night);
        } else {
            mIvBg.setBackgroundResource(R.drawable.ic_bg_floating_voice);
            mFloatVoiceCloseView.setImageResource(R.drawable.ic_floating_voice_close);
        }

    }

    /**
     * Undoes the setup: unmutes, disconnects the status handler and cancels its timeout, then
     * detaches the surface container from the replay player if one exists, or else from the main
     * player, matching how restoreLayout attached it.
     */
    @Override
    public void markClosed() {
        //取消静音
        LivingRoomManager.getInstance().setMuted(false);
        //清除状态管理器
        mStatusHandler.disconnect();

        //恢复管理器状态
        mStatusHandler.cancelTimeout();

        //移除视频容器
        if (mClSurfaceView != null) {
            if (LivingMediaSessionManager.getInstance().getReplayPlayer() != null) {
                LivingMediaSessionManager.getInstance().getReplayPlayer().detachFromContainer(mClSurfaceView);
            } else {
                LivingMediaSessionManager.getInstance().getMainPlayer().detachContainer(mClSurfaceView);
            }
        }
    }

    @Override
    public void restoreLayout() {
        super.restoreLayout();

        // Only template type 1 shows the return-to-room button.
        if (mTemplateType == 1) {
            mFloatOutSetView.setVisibility(VISIBLE);
        } else {
            mFloatOutSetView.setVisibility(GONE);
        }
        // The visibility, status and picture-in-picture updates are wrapped so that a failure is
        // logged and the restore still goes on to reattach the video.
        try {
            floatingContainer.setVisibility(VISIBLE);
            //更新状态管理器为开始播放视频
            mStatusHandler.showVideoPlaying();
            LivingMediaSessionManager.getInstance().getMainPlayer().setPictureInPicture(true);
        } catch (Exception e) {
            LogUtil.error("LivingGameFloatingLayout", "mFloatRootLayout setVisibility fail！");
        }
        // Cleared on every restore; unregisterNetListener sets it again when the media must be
        // quit.
        mIfQuitMedia = false;

        //重新挂载视频
        if (mTemplateType != 3) {
            LogUtil.info("LivingGameFloatingLayout", "initVideoView");

            // Skipped for template 3, whose video container stays invisible. The main player's
            // video view is reused: a replay player is detached from its old container, given that
            // view and attached here, otherwise the main player takes the view and attaches.
            HYMVideoLayout videoView = LivingMediaSessionManager.getInstance().getMainPlayer().getVideoView();
            // Below API 26 the view is marked as a media overlay to set the Z order of its
            // surface.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                videoView.setZOrderMediaOverlay(true);
            }
            if (LivingMediaSessionManager.getInstance().getReplayPlayer() != null) {
                LivingMediaSessionManager.getInstance().getReplayPlayer().detachContainer();
                LivingMediaSessionManager.getInstance().getReplayPlayer().setVideoView(videoView);
                LivingMediaSessionManager.getInstance().getReplayPlayer().attachContainer(mClSurfaceView);
            } else {
                LivingMediaSessionManager.getInstance().getMainPlayer().setVideoView(videoView);
                LivingMediaSessionManager.getInstance().getMainPlayer().attachTo(mClSurfaceView);
            }
        }
        // The callback is told only after the video has been reattached.
        videoCallback.onLayoutRestored();
    }

    @Override
    public void unregisterNetListener(boolean needQuitMedia) {
        // Turns off picture-in-picture on every call and marks the media for quitting only when
        // asked; a false argument leaves an earlier true in place.
        super.unregisterNetListener(needQuitMedia);
        LogUtil.info("LivingGameFloatingLayout", "enter stopVideo, needQuitMedia=" + needQuitMedia);
        LivingMediaSessionManager.getInstance().getMainPlayer().setPictureInPicture(false);
        if (needQuitMedia) {
            mIfQuitMedia = true;
        }
    }

    /**
     * 视频窗口状态
     */
    @Override
    public void onSnapped(boolean show, boolean slideRight) {
        // A snap to the right shows or hides the controls according to show, and any other snap
        // shows them. E.g. show=false with slideRight=true hides the close button, and for
        // template 1 also the return button. Template 3 always ends with the close button GONE.
        LogUtil.debugFormat("LivingGameFloatingLayout", "updateLayoutStatus: show:%b slideRight:%b", show, slideRight);
        if (slideRight) {
            if (mTemplateType == 1) {
                mFloatOutSetView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            }
            mFloatCloseView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        } else {
            if (mTemplateType == 1) {
                mFloatOutSetView.setVisibility(View.VISIBLE);
            }
            mFloatCloseView.setVisibility(View.VISIBLE);
        }
        if (mTemplateType == 3) {
            mFloatCloseView.setVisibility(GONE);
        }
    }

    /**
     * Only forwards to the callback's settings handler; the local popup window is not shown here.
     */
    public void showSettingsPopup() {
        videoCallback.onSettingClick();
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
    }

    /**
     * 根据不同的直播模板来展示不同的UI类型
     */
    public void updateLayoutForTemplate() {
        // Night icons are refreshed and the status handler receives the display mode before the
        // views switch.
        updateNightModeIcons();
        if (mStatusHandler != null) {
            mStatusHandler.setDisplayMode(mTemplateType);
        }
        // Template 3: the avatar spins around its centre once every 7000 ms without end (a repeat
        // count of -1 repeats indefinitely), the background and watermark views show, and the
        // video container becomes INVISIBLE so it keeps its size.
        if (mTemplateType == 3) {
            // 旋转动画
            RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator lin = new LinearInterpolator();
            anim.setInterpolator(lin);
            anim.setDuration(7000);
            anim.setRepeatCount(-1);
            mIvAvatar.startAnimation(anim);
            mViewBg.setVisibility(View.VISIBLE);
            mIvBg.setVisibility(View.VISIBLE);
            mIvAvatar.setVisibility(View.VISIBLE);
            mFloatCloseView.setVisibility(View.GONE);
            mFloatVoiceCloseView.setVisibility(View.VISIBLE);
            //音频隐藏视频View
            mClSurfaceView.setVisibility(View.INVISIBLE);
            mWaterMark.setVisibility(View.VISIBLE);
            mIvWater.setVisibility(View.VISIBLE);
            mWaterMark.playAnimation();
            RoomBean currentRoomBean = (RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue();
            // The avatar image loads only when a room bean is stored; otherwise the circle
            // placeholder is not applied either.
            if (currentRoomBean != null) {
                ImageLoadManager.getInstance().with(CommonApplication.getContext())
                        .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                        .asCircle()
                        .url(LivingRoomUtil.getRoomCoverUrl(currentRoomBean))
                        .into(mIvAvatar);
            }
            mRootBg.setBackgroundResource(huya.com.libcommon.R.color.color_transparent);
        } else {
            // Other templates stop the spin and the watermark animation, restore the framed
            // background and show the video container.
            mFloatCloseView.setVisibility(View.VISIBLE);
            mFloatVoiceCloseView.setVisibility(View.GONE);
            mIvAvatar.clearAnimation();
            mRootBg.setBackgroundResource(android.R.drawable.dialog_holo_light_frame);
            mViewBg.setVisibility(View.GONE);
            mWaterMark.pauseAnimation();
            mWaterMark.setVisibility(View.GONE);
            mIvWater.setVisibility(View.GONE);
            mIvBg.setVisibility(View.GONE);
            mIvAvatar.setVisibility(View.GONE);
            //视频显示正常View
            mClSurfaceView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayerStateChanged(int state) {
        super.onPlayerStateChanged(state);
        //更新状态管理器
        boolean isPlaying = getPlayStatus();
        // While playing, the status handler shows playback; when not playing, the settings
        // callback fires only if the network state receiver flags a change.
        if (isPlaying) {
            mStatusHandler.showVideoPlaying();
        } else {
            if (NetStateReceiver.stateChanged) {
                showSettingsPopup();
            }
        }
    }

    @Override
    public boolean getPlayStatus() {
        return LivingMediaSessionManager.getInstance().isPlaying();
    }

    @Override
    public int getTemplateType() {
        return mTemplateType;
    }

    /**
     * Changes only the stored type; updateLayoutForTemplate must be called to apply it to the
     * views.
     */
    public void setTemplateType(int templateType) {
        this.mTemplateType = templateType;
    }

    @Override
    public int getCoverResId() {
        return R.id.vs_cover_root;
    }

    /**
     * Taps are ignored while the window is being dragged; otherwise a double tap saves the window
     * state and a confirmed single tap returns to the room with false.
     */
    class FloatingOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!isDragging()) {
                LivingFloatingWindowManager.saveWindowState();
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (!isDragging()) {
                returnLivingRoom(false);
            }
            return super.onSingleTapConfirmed(e);
        }
    }

}
