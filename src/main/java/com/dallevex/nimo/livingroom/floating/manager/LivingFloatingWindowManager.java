/*
 * Drives one floating video window kept entirely in static fields that every caller shares.
 * initWindow reads the room mode and the video ratio, then builds params and a window manager for
 * either the any-place variant or the in-app variant, and adds a LivingGameFloatingLayout.
 * showWindow then sizes and places that window from the saved record. The size comes from the
 * display width, the mode (1, 2 or 3) and a scale level. saveWindowState steps that level and
 * saves the resulting bounds. Only some entry points are synchronized.
 */
package com.dallevex.nimo.livingroom.floating.manager;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.livingroom.floating.bean.AnyPlaceParams;
import com.dallevex.nimo.livingroom.floating.bean.InsideParams;
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatingRecordPosition;
import com.dallevex.nimo.livingroom.floating.view.LivingGameFloatingLayout;
import com.dallevex.nimo.livingroom.floating.view.base.IFloatParams;
import com.dallevex.nimo.livingroom.floating.view.base.IFloatingManager;
import com.dallevex.nimo.livingroom.floating.view.base.ILivingFloatingVideoCallback;
import com.dallevex.nimo.livingroom.floating.view.base.LivingBaseFloatingLayout;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.tracker.FloatLivingReporter;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.permission.romFloat.manager.RomPreferenceManager;
import huya.com.libcommon.utils.SystemUI;

import java.util.List;

/**
 * Description: 悬浮窗核心控制类
 */
public abstract class LivingFloatingWindowManager {

    private static final String TAG = "LivingFloatingWindowManager";

    /**
     * 96dp in pixels; getFloatingWidth uses it as the base width for every mode except 1 and 2.
     */
    public static final int defaultWidthDp = DensityUtil.dip2px(CommonApplication.getContext(), 96);
    // 模式3下的悬浮窗高度
    public static final int defaultHeight = DensityUtil.dip2px(CommonApplication.getContext(), 76);
    // 悬浮窗底部边距
    public static final int bottomMargin = DensityUtil.dip2px(CommonApplication.getContext(), 48);
    // 悬浮窗到可视化窗口的边距
    public static final int edgeMargin = DensityUtil.dip2px(CommonApplication.getContext(), 16);
    // 悬浮窗到可视化窗口的边距
    public static final int gapWidth = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp6);

    public static final int bottomGap = DensityUtil.dip2px(CommonApplication.getContext(),6);

    /**
     * Smallest Y the window may take: the status bar height minus bottomGap, so the window can
     * overlap the status bar by that small gap.
     */
    public static final int topLimit = SystemUI.getStatusBarHeight() -bottomGap;
    // 默认宽高比
    private static float defaultAspectRatio = 16.0F / 9;
    // 视屏宽高比
    private static float videoAspectRatio = 16.0F / 9;

    /**
     * Computed as 60% of the display width the first time it is needed, then reused while it stays
     * above 0.
     */
    private static int widthForMode1;

    /**
     * Unlike widthForMode1, this is recomputed on every mode-2 call to getFloatingWidth, so it
     * follows the current video ratio.
     */
    private static int widthForMode2;

    private static int defaultWidth;

    /**
     * Bottom edge used by getMaxY; createFloatingWindow sets it to the display height minus
     * bottomMargin.
     */
    private static int visibleBottom = 0;

    private static LivingGameFloatingLayout floatingLayout;

    /**
     * Set true by restorePosition and false by release; hideWindow and showFloatingLayout leave it
     * unchanged.
     */
    private static boolean windowShowing;

    /**
     * Chooses between the AnyPlace and Inside params/manager pair; while true,
     * showWhenActivityChange does nothing.
     */
    private static boolean anyPlaceMode;

    /**
     * Current size step, 0 to 2 as in ScaleLevel; it is restored from the saved record and changed
     * by cycleScale.
     */
    private static int scaleLevel = 0;

    // 大/小标识
    private static boolean scaleIncreasing = true;

    public static boolean supportsRestore = false;

    public static boolean supportsResize = false;

    /**
     * Room type index read in initWindow; getFloatingWidth, calcSize and setDefaultSize all branch
     * on the values 1, 2 and 3.
     */
    private static int floatingMode;

    private static IFloatingManager floatingManager;

    private static IFloatParams floatParams;

    private static LivingBaseFloatingLayout baseFloatingLayout;

    /**
     * SMALL, NORMAL and BIG equal TYPE1, TYPE2 and TYPE3 of ScaleLevelByType, so the level stored
     * here can be passed straight to calcSize.
     */
    private interface ScaleLevel {
        int BIG = 2;
        int NORMAL = 1;
        int SMALL = 0;
    }

    private interface ScaleLevelByType {
        int NONE = -1;
        int TYPE1 = 0;
        int TYPE2 = 1;
        int TYPE3 = 2;
    }

    /**
     * 当Activity发生变化的时候，重新展示悬浮窗
     */
    public synchronized static void showWhenActivityChange() {
        // There is nothing to re-add before initWindow has built the manager, layout and params,
        // and any-place windows are never re-added here.
        if (floatingManager == null || baseFloatingLayout == null || floatParams == null || anyPlaceMode) {
            return;
        }

        if (LivingFloatingMediaManager.getInstance().isActive()) {
            try {
                LogUtil.info(TAG, "showWhenActivityChange");
                // Adds the existing layout and params again; the catch keeps a failing add from
                // propagating to the activity change.
                floatingManager.addView(baseFloatingLayout, floatParams);
                if (baseFloatingLayout instanceof LivingGameFloatingLayout) {
                    ((LivingGameFloatingLayout) baseFloatingLayout).updateLayoutForTemplate();
                }
            } catch (Exception e) {
                LogUtil.error(TAG, "low version could be exception when view is different width ViewAncestor e: " + e);
            }
        }
    }


    public static void stopVideo(boolean isFinish) {
        // A shown layout stops its own playback through unregisterNetListener; otherwise the main
        // player is paused directly.
        if (baseFloatingLayout != null && baseFloatingLayout.isShown()) {
            LogUtil.info(TAG, "stopVideo mFloatingBaseLayout not null");
            baseFloatingLayout.unregisterNetListener(isFinish);
        } else {
            LogUtil.info(TAG, "stopVideo but mFloatingBaseLayout not shown");
            LivingMediaSessionManager.getInstance().getMainPlayer().pauseStream();
        }

        // On finish the room is also torn down: the multi-line list is cleared, the websocket room
        // subscription is cancelled, and either the replay player is paused or all channels are
        // left.
        if (isFinish) {
            List multiLineList = LivingRoomManager.getInstance().getMultiLineList();
            if (multiLineList != null) {
                multiLineList.clear();
            }
            // 取消订阅房间
            RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue();
            WsSubscriber.getInstance().cancelRoomSubscribe(roomBean);

            if (LivingMediaSessionManager.getInstance().getReplayPlayer() != null) {
                LivingMediaSessionManager.getInstance().getReplayPlayer().pauseStream();
            } else {
                LivingMediaSessionManager.getInstance().leaveAllChannel();
            }
        }
    }

    /**
     * Applies the calcSize result for the new level and shifts X and Y by half of the size change,
     * so the window grows or shrinks around its centre. It then clamps X to 0..getMaxX and Y to at
     * least topLimit. Example: a width going from 400 to 600 moves X left by 100.
     */
    private static void resizeWindow(int newScaleLevel) {
        int oldWidth = floatParams.getWidth();
        int oldHeight = floatParams.getHeight();
        int[] floatingSize = calcSize(newScaleLevel);
        floatParams.setWidth(floatingSize[0]);
        floatParams.setHeight(floatingSize[1]);
        LogUtil.debugFormat(TAG, "currentWidth:%d currentHeight:%d", floatParams.getWidth(), floatParams.getHeight());
        floatParams.setX(floatParams.getX() - (floatParams.getWidth() - oldWidth) / 2);
        // 不超出屏幕右侧
        int borderX = floatParams.getX() - getMaxX();
        if (borderX > 0) {
            floatParams.setX(floatParams.getX() - borderX);
        }
        if (floatParams.getX() < 0) {
            floatParams.setX(0);
        }
        floatParams.setY(floatParams.getY() - (floatParams.getHeight() - oldHeight) / 2);
        if (floatParams.getY() < topLimit) {
            floatParams.setY(topLimit);
        }
    }

    /**
     * Clamps Y between topLimit and getMaxY only while the layout is shown, and pushes any change
     * to the window manager. Returns true only when Y was moved; X is not checked here.
     */
    public static boolean adjustPositionInBounds() {
        if (baseFloatingLayout != null && baseFloatingLayout.isShown()) {
            int borderY = getMaxY();
            if (floatParams.getY() > borderY) {
                floatParams.setY(borderY);
                floatingManager.updateView(baseFloatingLayout, floatParams);
                return true;
            } else if (floatParams.getY() < topLimit) {
                floatParams.setY(topLimit);
                floatingManager.updateView(baseFloatingLayout, floatParams);
                return true;
            }
        }
        return false;
    }

    public static int getScaleLevel() {
        return scaleLevel;
    }

    public static int getWindowType() {
        // Chooses the overlay type by API level. Up to 23 it uses TYPE_TOAST, except on API 23
        // with the ROM type compared below, which keeps TYPE_PHONE. API 24 and 25 use TYPE_PHONE,
        // and 26 and later use TYPE_APPLICATION_OVERLAY.
        int windowType = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT <= 23) {
            String romType = RomPreferenceManager.getMobileRomType();
            if (Build.VERSION.SDK_INT != 23 || !"xiaomi".equals(romType)) {
                windowType = WindowManager.LayoutParams.TYPE_TOAST;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        return windowType;
    }

    private static void cycleScale() {
        // Mode 3 windows have a fixed size and are never scaled.
        if (floatingMode == 3) {
            return;
        }
        if (scaleLevel > ScaleLevel.BIG) {
            LogUtil.debugWithTag(TAG, "mScale is more than 3");
            return;
        }

        // Resizes to the neighbouring level first, then moves scaleLevel the same way. The
        // direction flips at SMALL and at BIG, so repeated calls give the levels 0, 1, 2, 1, 0, 1.
        int newSize = 0;
        switch (scaleLevel) {
            case ScaleLevel.SMALL:
                newSize = ScaleLevel.NORMAL;
                resizeWindow(newSize);
                break;
            case ScaleLevel.NORMAL:
                newSize = ScaleLevel.SMALL;
                if (scaleIncreasing) {
                    newSize = ScaleLevel.BIG;
                }
                resizeWindow(newSize);
                break;
            case ScaleLevel.BIG:
                newSize = ScaleLevel.NORMAL;
                resizeWindow(newSize);
                break;
            default:
                break;
        }

        // The direction is decided from the old level, which matches the size already chosen in
        // the switch above.
        if (scaleLevel == ScaleLevel.SMALL) {
            scaleIncreasing = true;
        } else if (scaleLevel == ScaleLevel.BIG) {
            scaleIncreasing = false;
        }

        if (scaleIncreasing) {
            scaleLevel += 1;
        } else {
            scaleLevel -= 1;
        }
        FloatLivingReporter.INSTANCE.reportDoubleClick(scaleLevel);
    }

    private static float getFloatingWidth() {
        // Base width before scaling. Mode 1 uses 60% of the display width, mode 2 uses 28%
        // adjusted for the video ratio, and any other mode uses the 96dp default. It also fills
        // the width fields that setDefaultSize reads.
        float floatingWidth = 0;
        if (floatingMode == 1) {
            if (widthForMode1 <= 0) {
                widthForMode1 = (int) (0.60f * SystemUI.getDisplayWidth());
            }

            floatingWidth = widthForMode1;
        } else if (floatingMode == 2) {
            widthForMode2 = (int) (0.28f * SystemUI.getDisplayWidth());
            if (defaultAspectRatio != videoAspectRatio) {  //兼容16:9
                // Mode-2 height is ratio times width, so scaling the width by sqrt(default/video
                // ratio) keeps width times height equal to the 16:9 case. Example: base 300 with a
                // video ratio of 9/16 gives sqrt(90000 × 256/81), which is about 533.
                widthForMode2 = (int) Math.sqrt(widthForMode2 * widthForMode2 * defaultAspectRatio / videoAspectRatio);
            }
            floatingWidth = widthForMode2;
        } else {
            if (defaultWidth <= 0) {
                defaultWidth = defaultWidthDp;
            }
            floatingWidth = defaultWidth;
        }
        return floatingWidth;
    }

    private static int getMaxX() {
        // Largest X that keeps the whole window inside the display width.
        return SystemUI.getDisplayWidth() - floatParams.getWidth();
    }

    private static int getMaxY() {
        // Largest Y: the visible bottom minus the window height, plus bottomGap of allowed
        // overlap.
        return visibleBottom - floatParams.getHeight() + bottomGap;
    }

    /**
     * 计算悬浮窗的宽和高
     *
     * @param newScaleLevel 悬浮窗的大小
     * @return 窗口的宽度和高度
     */
    private static int[] calcSize(int newScaleLevel) {
        // Mode 3 returns the base width and 76dp with no margin. Mode 2 multiplies the base width
        // by 1.0, 1.4 or 1.8 and sets height to ratio times width. Other modes use the base width,
        // the midpoint between base and display width, or almost the full display width, with
        // height = width / (16/9).
        int width = 0;
        int height = 0;
        float floatingWidth = getFloatingWidth();

        if (floatingMode == 3) {
            width = (int) floatingWidth;
            height = defaultHeight;
            return new int[]{width, height};
        }

        float aspectRatio = videoAspectRatio;
        if (floatingMode == 2) {
            if (newScaleLevel == ScaleLevelByType.TYPE3) {
                width = (int) (1.8f * floatingWidth);
            } else if (newScaleLevel == ScaleLevelByType.TYPE2) {
                width = (int) (1.4f * floatingWidth);
            } else {
                width = (int) (1.0f * floatingWidth);
            }

            height = (int) (aspectRatio * width);
        } else {
            if (newScaleLevel == ScaleLevelByType.TYPE3) {
                width = SystemUI.getDisplayWidth() - gapWidth - edgeMargin;
            } else if (newScaleLevel == ScaleLevelByType.TYPE2) {
                width = (int) ((SystemUI.getDisplayWidth() + floatingWidth) / 2 - edgeMargin);
            } else {
                width = (int) floatingWidth;  //默认情况，不特殊处理小数
            }
            aspectRatio = defaultAspectRatio;
            height = (int) (width / aspectRatio);
        }
        // 宽度+边距
        width = width + edgeMargin;
        // 高度+边距
        height = (int) (height + edgeMargin);
        return new int[]{width, height};
    }

    /**
     * 计算悬浮窗的宽和高
     *
     * @param newScaleLevel 悬浮窗的大小 @param livingFloatingRecordPosition 历史悬浮窗信息
     * @return 窗口的宽度和高度
     */
    private static int[] calcRecordSize(LivingFloatingRecordPosition livingFloatingRecordPosition, int newScaleLevel) {
        // A saved size is reused unchanged only when both the record and the current mode are mode
        // 1; every other case is recomputed from the level.
        if (livingFloatingRecordPosition.getLivingRoomType() == floatingMode && floatingMode == 1) {

            return new int[]{livingFloatingRecordPosition.getWidth(), livingFloatingRecordPosition.getHeight()};
        }
        return calcSize(newScaleLevel);
    }

    private static int calcRestoreX(LivingFloatingRecordPosition livingFloatingRecordPosition) {
        // Records from the same mode keep their X. Otherwise, a record whose centre lay right of
        // the screen middle is shifted by its saved width minus the width its level gives now, so
        // its right edge stays put. Example: saved X 600, width 400 and new width 300 give X 700.
        int x = livingFloatingRecordPosition.getX();

        int livingRoomType = livingFloatingRecordPosition.getLivingRoomType();
        if (livingRoomType == floatingMode) {
            return x;
        }

        int recordHalfWidth = (livingFloatingRecordPosition.getWidth()) / 2;
        if (recordHalfWidth + x > SystemUI.getDisplayWidth() / 2) {
            recordHalfWidth = livingFloatingRecordPosition.getWidth() -
                    calcRecordSize(livingFloatingRecordPosition, livingFloatingRecordPosition.getCurrentType())[0];
            x += recordHalfWidth;
        }

        return x;
    }

    private static void createFloatingWindow(Context context, ILivingFloatingVideoCallback callback) {
        try {
            // Must be set before any getMaxY call; restorePosition depends on it.
            visibleBottom = SystemUI.getDisplayHeight() - bottomMargin;
            floatingLayout = new LivingGameFloatingLayout(context, floatParams, floatingMode, callback);
            baseFloatingLayout = floatingLayout;
            floatingLayout.floatingManager = floatingManager;
            floatingManager.addView(baseFloatingLayout, floatParams);
        } catch (Exception e) {
            // Clearing both layout fields makes initWindow skip the show report and makes
            // showWindow log and return.
            LogUtil.error(TAG, "initFloatingVideoWindow fail: " + e);
            floatingLayout = null;
            baseFloatingLayout = null;
        }
    }

    public static int getFloatingMode() {
        return floatingMode;
    }

    public static boolean isPlaying() {
        boolean isPlay = false;
        if (baseFloatingLayout != null) {
            isPlay = baseFloatingLayout.getPlayStatus();
        }
        return isPlay;
    }

    private static void restorePosition() {
        // Sizes the window first, because getMaxX and getMaxY depend on the new size. Without a
        // usable record the window goes to the bottom-right corner. Only the bottom bound is
        // enforced here.
        LivingFloatingRecordPosition livingFloatingRecordPosition = LivingFloatingPreferenceManager.getFloatingPositionInfo();
        applyRecordPosition(livingFloatingRecordPosition);
        if (livingFloatingRecordPosition == null || livingFloatingRecordPosition.getWidth() == 0 ||
                livingFloatingRecordPosition.getHeight() == 0) {
            floatParams.setX(getMaxX());
            floatParams.setY(getMaxY());
        } else {
            floatParams.setX(calcRestoreX(livingFloatingRecordPosition));
            floatParams.setY(livingFloatingRecordPosition.getY());
        }

        // With LEFT|TOP gravity, X and Y are offsets from the top-left corner, which is what
        // getMaxX, getMaxY and the clamps assume.
        floatParams.setGravity(Gravity.LEFT | Gravity.TOP);

        int borderY = getMaxY();
        if (floatParams.getY() > borderY) {
            floatParams.setY(borderY);
        }

        floatingManager.updateView(baseFloatingLayout, floatParams);
        windowShowing = true;
    }

    private static void switchWindowMode(Context context, boolean anyPlace) {
        // The first call creates params and a manager of the requested variant. A later switch
        // releases the current layout and copies the old params into the new type, so size and
        // position carry over. The same variant keeps both objects.
        if (floatParams == null) {
            if (anyPlace) {
                floatParams = new AnyPlaceParams();
                floatingManager = new AnyPlaceWindowManager(context);
            } else {
                floatParams = new InsideParams();
                floatingManager = new InsideWindowManager(context);
            }
        } else if (anyPlace != anyPlaceMode) {
            release();
            IFloatParams newParams;
            if (anyPlace) {
                newParams = new AnyPlaceParams();
                floatingManager = new AnyPlaceWindowManager(context);
            } else {
                newParams = new InsideParams();
                floatingManager = new InsideWindowManager(context);
            }
            newParams.copyFrom(floatParams);
            floatParams = newParams;
        }
        anyPlaceMode = anyPlace;
    }

    public static void initWindow(Context context, boolean anyPlace, ILivingFloatingVideoCallback callback) {
        LogUtil.info(TAG, "enter init Window");

        // Must be read first, because every size helper below branches on the mode.
        floatingMode = LivingRoomManager.getInstance().getRoomTypeIndex();

        // Only mode 2 uses the stream's video ratio; a ratio of 0 falls back to 16:9.
        videoAspectRatio = floatingMode != 2 ? defaultAspectRatio : (LivingMediaSessionManager
                .getInstance().getVideoRatio() == 0 ? defaultAspectRatio : LivingMediaSessionManager
                .getInstance().getVideoRatio());

        if (baseFloatingLayout != null) {
            baseFloatingLayout = floatingLayout;
        }

        // Params and manager must exist before createFloatingWindow hands them to the new layout.
        switchWindowMode(context, anyPlace);
        createFloatingWindow(context, callback);
        if (baseFloatingLayout != null) {
            FloatLivingReporter.INSTANCE.reportPopoutShow();
        }
    }

    public static boolean isWindowShowing() {
        return windowShowing;
    }

    public static void hideWindow() {
        // Only makes the view invisible; the layout stays added, and showFloatingLayout reverses
        // this.
        if (baseFloatingLayout != null) {
            baseFloatingLayout.setVisibility(View.INVISIBLE);
        }
    }

    public static void showFloatingLayout() {
        // Re-registers the network listener that stopVideo unregisters on a shown layout.
        if (baseFloatingLayout != null && !baseFloatingLayout.isShown()) {
            baseFloatingLayout.setVisibility(View.VISIBLE);
            baseFloatingLayout.registerNetListener();
        }
    }

    public static synchronized void showWindow() {
        // Needs a layout added by initWindow; size and position are restored before the layout
        // restores its own state.
        if (baseFloatingLayout == null) {
            LogUtil.error(TAG, "showWindow but floating layout was not added");
            return;
        }
        restorePosition();
        baseFloatingLayout.restoreLayout();
    }

    public static boolean isAnyPlaceMode() {
        return anyPlaceMode;
    }

    public static boolean isScaleIncreasing() {
        return scaleIncreasing;
    }

    public static boolean isFloatingShown() {
        return baseFloatingLayout != null && baseFloatingLayout.isShown();
    }

    /**
     * 释放悬窗的相关资源
     */
    public synchronized static void release() {
        // Marks the layout closed before removing it, then drops the reference. Params, manager
        // and mode flags are kept, which lets switchWindowMode copy the params after releasing.
        LogUtil.info(TAG, "enter release");
        windowShowing = false;
        if (floatingManager != null && baseFloatingLayout != null) {
            try {
                baseFloatingLayout.markClosed();
                floatingManager.removeView2(baseFloatingLayout);
            } catch (Exception e) {
                LogUtil.error(TAG, "low version could be exception when view is different width ViewAncestor e: " + e);
            }
            baseFloatingLayout = null;
        }
    }

    private static void applyRecordPosition(LivingFloatingRecordPosition livingFloatingRecordPosition) {
        // Mode 3, a missing record or a record with zero width or height get the default size.
        // Otherwise size, direction and level come from the record, so cycleScale continues from
        // the saved step.
        if (floatingMode == 3 || livingFloatingRecordPosition == null
                || livingFloatingRecordPosition.getWidth() == 0 || livingFloatingRecordPosition.getHeight() == 0) {
            setDefaultSize();
        } else {
            int[] floatingSize = calcRecordSize(livingFloatingRecordPosition, livingFloatingRecordPosition.getCurrentType());
            floatParams.setWidth(floatingSize[0]);
            floatParams.setHeight(floatingSize[1]);
            scaleIncreasing = livingFloatingRecordPosition.isBigger();
            scaleLevel = livingFloatingRecordPosition.getCurrentType();
        }
    }

    /**
     * 切换悬浮窗大小并保存悬浮窗状态
     */
    public synchronized static void saveWindowState() {
        // Order matters: the params are resized, pushed to the window, laid out and clamped before
        // saving, so the stored record matches the bounds shown on screen.
        cycleScale();
        if (baseFloatingLayout == null) {
            LogUtil.debugWithTag(TAG, "mFloatingBaseLayout is null");
            return;
        }

        floatingManager.updateView(baseFloatingLayout, floatParams);
        InsideViewAdapter.INSTANCE.requestLayoutIfAllowed(baseFloatingLayout);
        adjustPositionInBounds();
        LivingFloatingRecordPosition livingFloatingRecordPosition =
                new LivingFloatingRecordPosition(floatParams.getX(), floatParams.getY(), floatParams.getWidth(), floatParams.getHeight(), isScaleIncreasing(), getScaleLevel(), floatingMode);
        LivingFloatingPreferenceManager.saveFloatingPositionInfo(livingFloatingRecordPosition);
    }


    private static void setDefaultSize() {
        // Called for its side effect of filling widthForMode1, widthForMode2 and defaultWidth.
        // Mode 1 height is width / ratio and mode 2 height is width × ratio, both plus edgeMargin.
        // Mode 3 uses 96dp x 76dp, and any other mode leaves the params unchanged.
        getFloatingWidth();

        if (floatingMode == 1) {
            floatParams.setWidth(widthForMode1 + edgeMargin);
            // 高度+边距
            floatParams.setHeight((int) (widthForMode1 / videoAspectRatio) + edgeMargin);
        } else if (floatingMode == 2) {
            floatParams.setWidth(widthForMode2 + edgeMargin);
            // 高度+边距
            floatParams.setHeight((int) (widthForMode2 * videoAspectRatio) + edgeMargin);
        } else if (floatingMode == 3) {
            floatParams.setWidth(defaultWidth);
            floatParams.setHeight(defaultHeight);
        }
    }
}
