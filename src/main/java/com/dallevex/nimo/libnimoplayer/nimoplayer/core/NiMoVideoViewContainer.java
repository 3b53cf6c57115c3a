/*
 * A black, screen-on FrameLayout that hosts one video view, chosen from NiMoViewRegister by
 * whether its feature value is supported under the current play config's decode way and prepare
 * flag. refreshVideoView replaces the view when the current one's feature is no longer usable. The
 * new view is built reflectively through its Context constructor, initialized with the config's
 * scale type and the last known container size, and added centered at MATCH_PARENT.
 * setPlayerConfig must be called before refreshVideoView, because every feature check reads
 * playerConfig.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Set;

public class NiMoVideoViewContainer extends FrameLayout {
    private INiMoVideoView videoView;
    //parent size
    private int parentWidth, parentHeight;
    private NiMoPlayConfigManager playerConfig;

    public NiMoVideoViewContainer(Context context) {
        this(context, null);
    }

    private void changeVideoView() {
        NiMoLogManager.logInfo("NiMoVideoViewContainer", "changeVideoView");
        // The old view's render agent is released before the replacement is built.
        removeVideoView();
        createVideoView();
    }

    private void createVideoView() {
        final Map featureMap = NiMoViewRegister.getRegistry();
        INiMoVideoView candidate = null;
        final Set<Map.Entry> entries = featureMap.entrySet();
        NiMoLogManager.logInfoFormat("NiMoVideoViewContainer", "createVideoView  childCount:%d", getChildCount());
        // 选用第一个满足当前配置的videoView
        for (Map.Entry entry : entries) {
            final Class wrapper = (Class) entry.getKey();
            int feature = (int) entry.getValue();
            NiMoLogManager.logInfoFormat("NiMoVideoViewContainer", "feature %s: %d", wrapper.getSimpleName(), feature);

            if (isFeatureUsable(feature)) {
                try {
                    Constructor constructor = wrapper.getConstructor(Context.class);
                    candidate = (INiMoVideoView) constructor.newInstance(getContext());
                } catch (Exception e) {
                    NiMoLogManager.logError("NiMoVideoViewContainer", "videoView not match");
                }
                NiMoLogManager.logInfoFormat("NiMoVideoViewContainer", "choose videoView %s", wrapper.getSimpleName());
                // The loop stops at the first usable entry even when construction failed.
                // candidate then stays null, and no view is added.
                break;
            }
        }
        if (candidate != null) {
            videoView = candidate;
            initVideoView();
            LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            addView(videoView.getRealView(), layoutParams);
        }
    }

    private boolean hasValidVideoView2() {
        return videoView != null && videoView instanceof INiMoVideoView;
    }

    private void applyContainerStyle() {
        setKeepScreenOn(true);
        setBackgroundColor(Color.BLACK);
    }

    private void initVideoView() {
        NiMoLogManager.logInfo("NiMoVideoViewContainer", "initVideoView");
        // init runs before setParentSize. For NiMoSurfaceView this registers callbacks and ratios
        // before the parent size posts a relayout.
        videoView.init();
        videoView.setVideoScaleType(playerConfig.getScaleType());
        videoView.setParentSize(parentWidth, parentHeight);
    }

    public static boolean isFeatureSupported(int feature, NiMoPlayConfigManager mMPlayerConfig) {
        NiMoLogManager.logInfoFormat("NiMoVideoViewContainer", "supportDecoderType:%b  supportCaptureFrame:%b", NiMoFeatureUtil.supportsDecoderType(feature, mMPlayerConfig.getDecodeWay()), NiMoFeatureUtil.supportsCaptureFrame(feature, mMPlayerConfig.isPrepareEnabled()));
        // Both the decoder type and the capture-frame check must pass.
        return NiMoFeatureUtil.supportsDecoderType(feature, mMPlayerConfig.getDecodeWay()) &&
                NiMoFeatureUtil.supportsCaptureFrame(feature, mMPlayerConfig.isPrepareEnabled());
    }

    private boolean isFeatureUsable(int feature) {
        return isFeatureSupported(feature, playerConfig);
    }

    /**
     * Finds the registry value for the current view's exact class. With no view, or an
     * unregistered class, it returns 0, which needsVideoViewChange then checks like any other
     * value.
     */
    private int getSupportFeature() {
        int currentFeature = 0;

        if (videoView != null) {
            final Map map = NiMoViewRegister.getRegistry();
            final Set<Map.Entry> entries = map.entrySet();
            for (Map.Entry entry : entries) {
                Class codeClass = (Class) entry.getKey();
                if (videoView.getClass() == codeClass) {
                    currentFeature = (Integer) entry.getValue();
                    break;
                }
            }
        }
        return currentFeature;
    }

    private void removeVideoView() {
        NiMoLogManager.logInfo("NiMoVideoViewContainer", "removeVideoView success");
        try {
            // Releases the agent, removes all children and clears the reference. An exception is
            // printed, and the view may stay in place.
            if ((videoView != null && videoView instanceof INiMoVideoView)) {
                videoView.releaseRenderAgent();
                removeAllViews();
                videoView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when no video view exists.
     */
    public NiMoBaseRenderAgent getRenderAgent() {
        return videoView != null ? videoView.getRenderAgent() : null;
    }

    public void refreshVideoView() {
        if (needsVideoViewChange()) {
            changeVideoView();
        }
    }

    public boolean needsVideoViewChange() {
        // True when there is no view as well, provided feature 0 fails the check.
        return !isFeatureUsable(getSupportFeature());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        NiMoLogManager.logInfoFormat("NiMoVideoViewContainer", "onSizeChanged(%d, %d, %d, %d)", w, h, oldw, oldh);
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored so that a view created later receives the size through initVideoView.
        parentWidth = w;
        parentHeight = h;
        if (videoView != null) {
            videoView.setParentSize(w, h);
        }
    }

    public void setPlayerConfig(NiMoPlayConfigManager playerConfig) {
        this.playerConfig = playerConfig;
    }

    public void setRenderLifeCycleCallBack(IRenderLifeCycleCallback callback) {
        // Without a view the callback is dropped with a warning, so call this after
        // refreshVideoView.
        if (hasValidVideoView2()) {
            videoView.setLifeCycleCallback(callback);
        } else {
            NiMoLogManager.logWarn("NiMoVideoViewContainer", "! hasValidVideoView()");
        }
    }

    public void setVideoScaleType(NiMoImage.ScaleType scaleType) {
        if (videoView != null) {
            videoView.setVideoScaleType(scaleType);
        }
    }

    public NiMoVideoViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NiMoVideoViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Applies the black background and keeps the screen on.
        applyContainerStyle();
    }
}
