/*
 * Computes how tall the live room's chat area should be from the screen size, the video aspect
 * ratio and layout offsets, and holds the small shared state those calculations read.
 * getChatRoomHeight and getVideoRatio both branch on whether AudienceLinkManager has a link
 * session, so both see the same link state. The normal-room height also reads bottomOffset and
 * pkProcessLocation, which other code sets through the setters here before asking for a height.
 * The class also finds the label of the selected entry in the room's multi-line list, marks
 * entries selected by label and writes the list back, and posts living-status change events.
 */
package com.dallevex.nimo.livingroom.utils;

import android.text.TextUtils;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.VideoSizeMode;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.utils.SystemUI;

import java.util.List;

public abstract class LivingUtils {
    /**
     * Both paddings are resolved once, when the class is loaded, from the application context, so
     * they keep the values of that moment.
     */
    public static final int smallPadding = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp28);
    public static final int largePadding = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp52);
    /**
     * Written only through setBottomOffset. It is subtracted in the horizontal formula, and
     * together with pkProcessLocation it decides which formula getChatRoomHeightNormal uses.
     */
    private static int bottomOffset;
    private static int pkProcessLocation;

    /**
     * Uses the linked layout whenever a link session exists, otherwise the normal layout.
     * getVideoRatio makes the same check, so the ratio used inside matches the branch chosen here.
     */
    public static int getChatRoomHeight() {
        if (AudienceLinkManager.Companion.getInstance().getLinkSession() != null) {
            return getLinkedChatRoomHeight();
        } else {
            return getChatRoomHeightNormal();
        }
    }

    /**
     * A ratio above 1 returns the dp200 floor at once. Otherwise the video fills the screen width,
     * and in link mode 9 the chat gets the space left below it.
     */
    private static int getLinkedChatRoomHeight() {
        float videoRatio = getVideoRatio();
        int minChatRoomHeight = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp200);;
        if (videoRatio > 1) {
            return minChatRoomHeight;
        }
        int screenHeight = CommonUtil.getScreenHeight(CommonApplication.getContext());
        // Despite its name, this holds the video height, which is screen width times the
        // height-over-width ratio.
        float screenWidth = CommonUtil.getScreenWidth(CommonApplication.getContext()) * videoRatio;
        int giftBtnHeight = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp68);

        //连麦模式为 9 时，聊天区高度 = 屏幕高度 - 视频高度 - 顶部区域 - 底部按钮 - 间距
        int linkedChatHeight = 0;
        // Example for mode 9: a 2000 px screen that is 1000 px wide with ratio 0.5625 gives a
        // 562.5 px video. With top 264, gift button 204 and gap 30, the chat height is
        // (int)(1437.5 - 264 - 204 - 30) = 939.
        if (AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() == 9) {
            int linkedContainerTop = (int) (
                    (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp36) +
                            (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp28) +
                            SystemUI.getStatusBarHeight()
            );

            float linkedContainerHeight = screenHeight - screenWidth;
            linkedChatHeight = (int) (linkedContainerHeight - linkedContainerTop - giftBtnHeight - (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp10));
        } else {
            linkedChatHeight = minChatRoomHeight;
        }
        return linkedChatHeight;
    }

    /**
     * Starts from 30% of the screen height, or from dp200 when the screen height is 0 or less.
     * That value is returned for ratios above 1, and for any mode other than HORIZONTAL or OTHER.
     */
    private static int getChatRoomHeightNormal() {
        float videoRatio = getVideoRatio();
        int screenHeight = CommonUtil.getScreenHeight(CommonApplication.getContext());
        int minChatRoomHeight = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp200);
        int normalChatRoomHeight = minChatRoomHeight;
        if (screenHeight > 0) {
            normalChatRoomHeight = (int) (screenHeight * 0.3);
        }
        LogUtil.info("LivingUtils", "LivingUtils : getChatRoomHeightNormal normalHeight: " + normalChatRoomHeight + ", dp200 : " + minChatRoomHeight + ", videoRatio : " + videoRatio + ", pkProcessLocation : " + pkProcessLocation);
        if (videoRatio > 1) {
            return normalChatRoomHeight;
        }
        float screenWidth = CommonUtil.getScreenWidth(CommonApplication.getContext()) * videoRatio;
        int giftBtnHeight = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp68);
        VideoSizeMode videoSizeType = LivingMediaSessionManager.getInstance().getVideoSizeMode();
        if (videoSizeType == VideoSizeMode.HORIZONTAL || videoSizeType == VideoSizeMode.OTHER) {
            int rankViewHeight = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp108) + SystemUI.getStatusBarHeight();
            // When both values are positive, the status bar height is taken off pkProcessLocation
            // first, and the chat gets the rest of the screen minus the gift button and a dp10
            // gap. Example: 2000 - (1200 - 72) - 204 - 30 = 638.
            if (bottomOffset > 0 && pkProcessLocation > 0) {
                normalChatRoomHeight = screenHeight - (pkProcessLocation - SystemUI.getStatusBarHeight()) - giftBtnHeight - (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp10);
                LogUtil.info("LivingUtils", "LivingUtils : getChatRoomHeightNormal 1: " + normalChatRoomHeight);
            } else {
                // Without a PK position, the video height, the rank area, bottomOffset, the gift
                // button and the gap are all subtracted from the screen height.
                normalChatRoomHeight = (int) (screenHeight - rankViewHeight - screenWidth - bottomOffset - giftBtnHeight - (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp10));
                LogUtil.info("LivingUtils", "LivingUtils : getChatRoomHeightNormal 1: " + normalChatRoomHeight);
            }
        } else {
            LogUtil.info("LivingUtils", "LivingUtils : getChatRoomHeightNormal 2: " + normalChatRoomHeight);
        }
        return normalChatRoomHeight;
    }


    /**
     * 返回选中项的清晰度名称，为空时返回默认文案
     */
    public static String getSelectedResolutionName() {
        // The unchecked cast expects the room property to hold LivingMultiLineBean items. An empty
        // label, meaning no entry is selected or its label is empty, falls back to a fixed string
        // resource.
        String label = getResolutionText((List<LivingMultiLineBean>) LivingRoomManager.getInstance().getLivingMultiLineBeans().getPropertiesValue());
        if (TextUtils.isEmpty(label)) {
            return CommonApplication.getContext().getResources().getString(2131823134);
        }
        return label;
    }

    /**
     * 返回列表中选中项的清晰度名称
     */
    public static String getResolutionText(List<LivingMultiLineBean> livingMultiLineBeans) {
        // Returns the label of the first selected entry. A null or empty list, or a list with
        // nothing selected, yields an empty string.
        if (livingMultiLineBeans != null && livingMultiLineBeans.size() > 0) {
            for (LivingMultiLineBean bean : livingMultiLineBeans) {
                if (bean.isSelected()) {
                    return getResolutionLabel(bean);
                }
            }
        }
        return "";
    }

    public static String getResolutionLabel(LivingMultiLineBean bean) {
        // The Resolution's displayName is preferred. When the Resolution is null or its name is
        // empty, MultiCodeUtil's localized name for the code is used. updateSelectedMultiLine
        // matches against this same label.
        if (bean.getResolution() != null && !TextUtils.isEmpty(bean.getResolution().displayName)) {
            return bean.getResolution().displayName;
        } else {
            return MultiCodeUtil.getMultiCodeName(bean.getMultiCode());
        }
    }

    public static int getBottomOffset() {
        return bottomOffset;
    }

    public static int getPkProcessLocation() {
        return pkProcessLocation;
    }

    public static float getVideoRatio() {
        // Callers multiply the screen width by this value to get the video height, so it acts as
        // height over width. Values above 1 mean the video is taller than it is wide.
        if (AudienceLinkManager.Companion.getInstance().getLinkSession() != null) {
            return getLinkedVideoRatio();
        } else {
            return getLocalVideoRatio();
        }
    }

    private static float getLinkedVideoRatio() {
        return AudienceLinkManager.Companion.getInstance().getPreviewAspectRatio();
    }

    /**
     * The session ratio is inverted, and the inverted value is kept only for HORIZONTAL, for
     * VERTICAL when it is at most 0.6166667 or within 0.18 of 1, and for OTHER when it is within
     * 0.18 of 1. Every other case uses 1, and the result is inverted back.
     */
    private static float getLocalVideoRatio() {
        VideoSizeMode videoSizeMode = LivingMediaSessionManager.getInstance().getVideoSizeMode();
        float videoRatio = LivingMediaSessionManager.getInstance().getVideoRatio();
        videoRatio = 1 / videoRatio;
        // 按视频方向决定使用实际比例还是 1：1
        float videoRatioTemp = 1.0f;
        if (videoSizeMode == VideoSizeMode.HORIZONTAL) {
            videoRatioTemp = videoRatio;
        } else if (videoSizeMode == VideoSizeMode.VERTICAL) {
            // Example: a VERTICAL session ratio of 2.0 inverts to 0.5, which passes, so 2.0 is
            // returned. A ratio of 1.5 inverts to about 0.667, fails both tests, and gives 1.0.
            if (videoRatio <= 0.6166667f || Math.abs(videoRatio - 1) < 0.18) {
                videoRatioTemp = videoRatio;
            }
        } else if (videoSizeMode == VideoSizeMode.OTHER) {
            if (Math.abs(videoRatio - 1) < 0.18) {
                videoRatioTemp = videoRatio;
            }
        }
        return 1 / videoRatioTemp;
    }

    public static void postLivingStatusChanged(LivingStatus livingStatus, boolean isSticky, String resolution) {
        // Both paths build the same OnLivingStatusChanged event; isSticky only chooses between
        // postEvent and postIfHasSubscriber.
        if (isSticky) {
            EventBusManager.postEvent(new LivingEvent.OnLivingStatusChanged(livingStatus, resolution));
        } else {
            EventBusManager.postIfHasSubscriber(new LivingEvent.OnLivingStatusChanged(livingStatus, resolution));
        }
    }

    public static void setBottomOffset(int bottomOffset) {
        LivingUtils.bottomOffset = bottomOffset;
    }

    public static void setPkProcessLocation(int location) {
        pkProcessLocation = location;
        LogUtil.info("LivingUtils", "LivingUtils : setPkProcessLocation pkProcessLocation: " + pkProcessLocation);
    }

    /**
     * 设置清晰度选择列表的选择项
     */
    public static void updateSelectedMultiLine(String resolution) {
        // Every entry whose label equals resolution is selected and all others are cleared, so no
        // entry or several entries can end up selected. A null resolution clears them all. The
        // list is written back with setPropertiesValue(..., true). A null or empty list is left
        // untouched and nothing is written.
        List<LivingMultiLineBean> livingMultiLineBeans = (List<LivingMultiLineBean>) LivingRoomManager.getInstance().getLivingMultiLineBeans().getPropertiesValue();;
        if (livingMultiLineBeans != null && livingMultiLineBeans.size() > 0) {
            for (LivingMultiLineBean bean : livingMultiLineBeans) {
                String label = getResolutionLabel(bean);
                if (label.equals(resolution)) {
                    bean.setSelected(true);
                } else {
                    bean.setSelected(false);
                }
            }
            LogUtil.info("LivingUtils", "updateSelectMultiLineBean set propertiesvalue ");
            LivingRoomManager.getInstance().getLivingMultiLineBeans().setPropertiesValue(livingMultiLineBeans, true);
        }
    }

    private static int enterGuideState;
    private static int chatGuideState;

    public static void setEnterGuideState(int state) {
        enterGuideState = state;
    }

    public static void setChatGuideState(int state) {
        chatGuideState = state;
    }
}
