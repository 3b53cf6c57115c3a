/*
 * Shows a one-time guide with a mask over the landscape video and removes it again. On Android 7.0
 * or later a configuration change triggers showGuideIfNeeded. In landscape that shows the guide,
 * stores a shown flag in preferences, and posts true to the auto-hide delay channel, followed by
 * false 5 seconds later. The guide is hidden in portrait, when the scale-up channel reports false
 * in landscape, or on a tap or click more than 1500 ms after the last landscape rotation. Pending
 * delayed work is cancelled before each new show and when the view is destroyed.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.image.manager.ImageLoadManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 引导界面
 */
public class LandscapeGuideFragment extends LivingRoomNoteAnimatorFragment {

    public static final String TAG = "LandscapeGuideFragment";
    /**
     * Time of the last configuration change seen in landscape. A value of 0 means none yet, and
     * hideGuideIfIdle then never hides.
     */
    private long lastInteractionTime = 0;
    /**
     * Built on the main looper, so the delayed callback runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts as the stored flag and turns true after the first show, so later rotations do not
     * show the guide again.
     */
    private boolean guideShown;
    /**
     * Not assigned anywhere else in this class. When true, it bypasses the stored flag in
     * initViews, shouldShowGuide and showGuideIfNeeded.
     */
    private boolean forceShowGuide = false;

    @BindView(R.id.land_guide_mask_bg)
    View mLandGuideMaskBgContainer;
    @BindView(R.id.iv_video_scale_guide_anim)
    ImageView mVideoScaleGuideAnimView;
    @BindView(R.id.wrap_video_scale_guide)
    View mWrapVideoScaleGuide;

    /**
     * After the delay this only posts false to end the auto-hide delay; it does not change the
     * guide's visibility.
     */
    private final Runnable hideGuideRunnable = () -> cancelAutoHideDelay();

    @Override
    protected int getLayoutId() {
        return com.dallevex.nimo.R.layout.fragment_game_land_guide_chat;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        guideShown = shouldShowGuide();
        // Once the guide is recorded as shown, the scale channel is not observed at all.
        if (!guideShown||forceShowGuide) {
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_land_scale_up",
                    Boolean.class).observe(this, this::onLandScaleChanged);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 横屏时记录屏幕旋转的时间
        if (isLandscape) {
            lastInteractionTime = System.currentTimeMillis();
        }
        // Removes any callback still pending from an earlier show before showGuideIfNeeded may
        // schedule a new one.
        cancelScheduledHide();
        // Android 7.0 及以上在屏幕旋转后尝试展示引导界面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            showGuideIfNeeded();
        }
    }

    @Override
    public LivingNoteType getType() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 取消计划中的延迟任务
        cancelScheduledHide();
        // Also drops any other messages queued on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 横屏时收到 {@link LivingClickEvent} 尝试隐藏引导界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingClickEvent(LivingClickEvent event) {
        if(isLandscape){
            hideGuideIfIdle();
        }
    }

    /**
     * 收到 {@link SingleTapEvent} 尝试隐藏引导界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleTapEvent(SingleTapEvent event) {
        hideGuideIfIdle();
    }

    @Override
    protected void onNetworkStateChanged(int state) {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }

    /**
     * 横屏且距上次屏幕旋转超过1500毫秒时隐藏引导界面
     */
    private void hideGuideIfIdle() {
        // Example: with a rotation recorded at t=0, a tap at 1000 ms leaves the guide in place,
        // while a tap at 2000 ms hides it.
        if (isLandscape && lastInteractionTime > 0 && (System.currentTimeMillis() - lastInteractionTime > 1500)) {
            hideGuide();
        }
    }

    /**
     * 显示或隐藏遮罩
     */
    private void setMaskVisible(boolean visible) {
        if (mLandGuideMaskBgContainer != null) {
            mLandGuideMaskBgContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示引导界面
     */
    private void showGuideIfNeeded() {
        if (isLandscape) {
            if (forceShowGuide || (!guideShown && mVideoScaleGuideAnimView != null)) {
                // 展示引导界面
                this.scheduleAutoHide();
                setGuideVisible(true);
                setMaskVisible(true);
                ImageLoadManager.getInstance().with(getContext()).res(2131235327).into(mVideoScaleGuideAnimView);
                // Persisting the flag makes shouldShowGuide return true for later instances, which
                // then skip the scale observer.
                SharedPreferenceManager.putBoolean("preference_setting", "hasShowLiveVideoScaleGuide", Boolean.TRUE);
                guideShown = true;
            }
        }else{
            hideGuide();
        }
    }

    /**
     * 处理播放器缩放状态
     *
     * @param isScaleUp 是否处于放大状态
     */
    private void onLandScaleChanged(boolean isScaleUp) {
        // 横屏且未放大时隐藏引导界面
        if (isLandscape && !isScaleUp) {
            hideGuide();
        }
    }

    /**
     * 隐藏引导界面
     */
    private void hideGuide() {
        setGuideVisible(false);
        setMaskVisible(false);
    }

    /**
     * 判断引导界面是否已经展示过
     *
     * @return 强制展示时返回 false，否则返回记录的展示状态
     */
    private boolean shouldShowGuide() {
        if (forceShowGuide) {
            // A forced show reports not-yet-shown, so initViews still observes scaling.
            return false;
        }
        return SharedPreferenceManager.getBoolean("preference_setting", "hasShowLiveVideoScaleGuide", Boolean.FALSE);
    }

    /**
     * 通过消息通道结束对横屏控件自动隐藏的延迟
     */
    private static void cancelAutoHideDelay() {
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_delay_auto_hide_land_view", Boolean.class).post(Boolean.FALSE);
    }

    /**
     * 通过消息通道延迟横屏控件的自动隐藏，5秒后结束延迟
     */
    private void scheduleAutoHide() {
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_delay_auto_hide_land_view", Boolean.class).post(Boolean.TRUE);
        handler.postDelayed(hideGuideRunnable, 5000);
    }

    /**
     * 取消计划执行的任务
     */
    private void cancelScheduledHide() {
        if (handler != null) {
            handler.removeCallbacks(hideGuideRunnable);
        }
    }

    /**
     * 设置引导界面的显示和隐藏
     */
    private void setGuideVisible(boolean visible) {
        if (mWrapVideoScaleGuide != null) {
            mWrapVideoScaleGuide.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

}
