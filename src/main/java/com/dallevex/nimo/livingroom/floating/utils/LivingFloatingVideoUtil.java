/*
 * Static helpers that take the user from a floating video window or another entry point into the
 * living-room screen and prepare the stream for it. The entry calls (gotoLivingRoom,
 * gotoLivingRoomWithRoom, startLivingRoom) first refuse when the login SDK reports a forbidden SIM
 * location without an allowance. They then either ask for confirmation in a dialog, when template
 * type 3 is active and the user is on a seat, or go straight to startLivingRoomActivity. That
 * method stops short-video playback, leaves channels on a room change, stops the floating window
 * and starts the activity. State is shared through the LivingRoomManager,
 * LivingMediaSessionManager and LivingFloatingMediaManager singletons, and the entry methods are
 * synchronized on the class.
 */
package com.dallevex.nimo.livingroom.floating.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.StreamPkgCache;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.event.ShortPlayStopTabVideoEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatInteractBean;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ActivityTransitionUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.permission.romFloat.manager.RomManager;
import huya.com.libcommon.permission.romFloat.state.PermissionApplyState;

import java.util.List;

/**
 * Declared abstract and holding only static members, so it is used without instances.
 */
public abstract class LivingFloatingVideoUtil {

    /**
     * Package-private alias of startLivingRoomActivity, called from the dialog confirmation
     * callbacks below.
     */
    static void launchRoom(Context pContext, Intent intent) {
        startLivingRoomActivity(pContext, intent);
    }

    /**
     * 检查悬浮窗权限
     */
    public static boolean hasFloatPermission() {
        // Resets the shared permission dialog state to -1 before each check; the result is
        // whatever the ROM manager reports for the application context.
        PermissionApplyState.setDialogState(-1);
        boolean permission = RomManager.getInstance().checkFloatPermission(CommonApplication.getContext());
        return permission;
    }

    /**
     * 扩充自定义字段
     */
    public static void putRoomExtras(Intent pIntent, Intent pARouterIntent) {
        // If either intent is null, both are left untouched.
        if (null == pIntent || null == pARouterIntent) {
            LogUtil.info("LivingFloatingVideoUtil", "params is null!!");
            return;
        }
        // Values come from the current room bean; if none is stored, only from=float is written.
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue();
        Bundle bundle = new Bundle();
        bundle.putString("from", "float");
        if (roomBean != null) {
            // The router intent wins for the ids and the room bean supplies the default, e.g. a
            // router intent without roomId and a bean with id 42 yields roomId 42.
            bundle.putLong("roomId", pARouterIntent.getLongExtra("roomId", roomBean.getId()));
            bundle.putLong("anchorId", pARouterIntent.getLongExtra("anchorId", roomBean.getAnchorId()));
            // Fixed default cover used when the room has no screenshots; otherwise the first
            // screenshot's URL is taken.
            String screenShotUrl = "http://";
            List<HomeRoomScreenShotBean> roomScreenShots = roomBean.getRoomScreenshots();
            if (null != roomScreenShots && roomScreenShots.size() > 0) {
                screenShotUrl = roomScreenShots.get(0).getUrl();
            }

            bundle.putString("cover", screenShotUrl);
            bundle.putString("title", roomBean.getRoomTheme());

            //扩展字段
            bundle.putInt("templateType", pARouterIntent.getIntExtra("templateType", 0));
            bundle.putInt("businessType", pARouterIntent.getIntExtra("businessType", 0));
            bundle.putBoolean("followStatus", pARouterIntent.getBooleanExtra("followStatus", false));
            bundle.putLong("fanCount", pARouterIntent.getLongExtra("fanCount", 0L));
            bundle.putLong("room_type_list", pARouterIntent.getLongExtra("room_type_list", 0L));
        }

        // putExtras merges into the intent's existing extras, overwriting keys with the same name.
        pIntent.putExtras(bundle);
    }

    /**
     * Marks which floating control was pressed on the shared interact bean: 1 content, 2 full
     * screen, 3 close, each also clearing the other two flags. With several codes the last
     * recognised one wins, e.g. (1, 3) leaves only close pressed, and unknown codes are ignored. A
     * new bean is created when none is stored, and the result is written back with the second
     * argument true.
     */
    private static void setFloatingPressState(int... state) {
        int len = state.length;

        LivingFloatInteractBean interactBean = (LivingFloatInteractBean) LivingRoomManager.getInstance()
                .getFloatInteractProperty().getPropertiesValue();
        if (interactBean == null) {
            interactBean = new LivingFloatInteractBean();
        }
        for (int i = 0; i < len; i++) {
            int s = state[i];
            switch (s) {
                case 1:
                    interactBean.setFloatingClosePress(false);
                    interactBean.setFloatingContentPress(true);
                    interactBean.setFloatingFullScreenPress(false);
                    break;
                case 2:
                    interactBean.setFloatingClosePress(false);
                    interactBean.setFloatingContentPress(false);
                    interactBean.setFloatingFullScreenPress(true);
                    break;
                case 3:
                    interactBean.setFloatingClosePress(true);
                    interactBean.setFloatingContentPress(false);
                    interactBean.setFloatingFullScreenPress(false);
                    break;
                default:
                    break;
            }
        }
        LivingRoomManager.getInstance().getFloatInteractProperty().setPropertiesValue(interactBean, true);
    }

    /**
     * 跳转普通设置
     */
    public static void openSettings(Context context) {
        // Opens the settings page by class name through PageFly with hiddenNightMode=true.
        Bundle bundle = new Bundle();
        bundle.putBoolean("hiddenNightMode", true);
        PageFly.startPageWithExtras(context, "com.dallevex.nimo.mine.ui.SettingActivity", bundle);
    }

    /**
     * 点击入口检测，语音房上麦时先弹窗确认
     */
    public static synchronized void gotoLivingRoom(Context context, Intent intent) {
        // A forbidden SIM location blocks entry unless the login SDK also reports an allowance; in
        // that case a toast is shown and nothing launches.
        boolean bool = LoginSdk.instance.isSimLocationForbidden();
        boolean hasWhiteList = LoginSdk.instance.isSimLocationAllowed();
        if (bool && !hasWhiteList) {
            LogUtil.warn("LivingFloatingVideoUtil", "gotoLivingRoom, SimLocationForbidden ——> return");
            ToastUtil.showLongResToast(R.string.not_allow_tip);
            return;
        }
        // The confirmation dialog needs an Activity; with any other context the room launches
        // without asking, even when the seat check passes.
        if (isVoiceRoomActive()
                && context instanceof Activity) { //先检查是否是语音房，有个暂离麦
            CommonTextDialog dialog = new CommonTextDialog((Activity) context);
            dialog.setMessage(ResourceUtils.getString2(R.string.voiceroom_onmic_leave_popup))
                    .setPositiveVisible(true).setNegativeVisible(true);
            dialog.setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onPositiveClick(BaseCommonDialog dialog, View v) {
                    dialog.dismiss();
                    // The room launches only on the positive button; the negative button just
                    // dismisses.
                    launchRoom(context, intent);
                }

                @Override
                public void onNegativeClick(BaseCommonDialog dialog, View v) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            startLivingRoomActivity(context, intent);
        }
    }

    /**
     * 点击入口检测，语音房上麦时先弹窗确认，并启动媒体流
     */
    public static synchronized void gotoLivingRoomWithRoom(Context context, Intent intent, RoomBean currentRoomBean) {
        boolean bool = LoginSdk.instance.isSimLocationForbidden();
        boolean hasWhiteList = LoginSdk.instance.isSimLocationAllowed();
        if (bool && !hasWhiteList) {
            LogUtil.warn("LivingFloatingVideoUtil", "gotoLivingRoom, SimLocationForbidden ——> return");
            ToastUtil.showLongResToast(R.string.not_allow_tip);
            return;
        }
        if (isVoiceRoomActive()
                && context instanceof Activity) { //先检查是否是语音房，有个暂离麦
            CommonTextDialog dialog = new CommonTextDialog((Activity) context);
            dialog.setMessage(ResourceUtils.getString2(R.string.voiceroom_onmic_leave_popup))
                    .setPositiveVisible(true).setNegativeVisible(true);
            dialog.setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onPositiveClick(BaseCommonDialog dialog, View v) {
                    dialog.dismiss();
                    // The from extra is read before launching and passed to the media session; it
                    // is empty when the intent has no extras.
                    String from = intent.getExtras() != null ? intent.getExtras().getString("from") : "";

                    // The activity is started before startMediaSession, so the room-change check
                    // inside startLivingRoomActivity compares against the room held before
                    // setRoomInfo switches it.
                    launchRoom(context, intent);
                    startMediaSession(currentRoomBean, true, from);
                }

                @Override
                public void onNegativeClick(BaseCommonDialog dialog, View v) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            String from = intent.getExtras() != null ? intent.getExtras().getString("from") : "";
            startLivingRoomActivity(context, intent);
            startMediaSession(currentRoomBean, true, from);
        }
    }

    /**
     * Builds an explicit intent for the living-room activity by class name with from, roomId,
     * anchorId and templateType extras, then passes it through gotoLivingRoom's checks.
     */
    public static synchronized void startLivingRoom(Context context, long anchorId, long roomId, int templateType,
                                                    String from) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putInt("templateType", templateType);
        intent.putExtras(bundle);
        LivingFloatingVideoUtil.gotoLivingRoom(context, intent);
    }

    /**
     * True only when a room bean is stored, its templateType is 3 and the audio manager reports
     * the user on a seat.
     */
    private static synchronized boolean isVoiceRoomActive() {
        return LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue() != null &&
                ((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).templateType == 3 &&
                LivingAudioManager.getInstance().isOnSeat();
    }

    /**
     * 启动媒体流
     */
    public static synchronized void startMediaSession(RoomBean roomBean, boolean isFromClipOrHistory, String pFrom) {
        // A null room bean is a no-op.
        if (roomBean == null) {
            return;
        }
        int templateType = roomBean.getTemplateType();
        long anchorId = roomBean.getAnchorId();
        long roomId = roomBean.getId();
        int multiCode = MultiCodeUtil.resolveMultiCode(roomBean.templateType);
        String streamPayKey = roomBean.getmStreamPkg();
        // An empty stream package on the bean falls back to the cache lookup by room id.
        if (TextUtils.isEmpty(streamPayKey)) {
            streamPayKey = StreamPkgCache.Companion.getInstance().findStreamPkg(roomId);
        }
        // Room info, stream package and cleared extra data are stored on the room manager before
        // the stream starts.
        LivingRoomManager.getInstance().setRoomInfo(roomId, anchorId);
        LivingRoomManager.getInstance().setStreamPkg(streamPayKey);
        LivingRoomManager.getInstance().setExtraData(null);

        // Template types other than 1, 2 and 3 are passed to the stream as 0, e.g. templateType 7
        // starts the main stream with 0 and templateType 2 with 2. The multi code is still derived
        // from the bean's raw templateType.
        if (templateType != 1 && templateType != 2 && templateType != 3) {
            LivingMediaSessionManager.getInstance().startMainStream(multiCode, anchorId, roomId, 0, false,
                    isFromClipOrHistory, streamPayKey, pFrom);
        } else {
            LivingMediaSessionManager.getInstance().startMainStream(multiCode, anchorId, roomId, templateType, false,
                    isFromClipOrHistory, streamPayKey, pFrom);
        }

    }

    private static synchronized void startLivingRoomActivity(Context context, Intent intent) {
        //通知短视频停止播放

        EventBusManager.post(new ShortPlayStopTabVideoEvent("gotoLivingRoom"));

        // Floating state is read before anything is stopped, because stop() below is called only
        // when it was active.
        boolean isFloatingActive = LivingFloatingMediaManager.getInstance().isActive();
        String from = intent.getExtras() != null ? intent.getExtras().getString("from") : "";
        LivingRoomManager.getInstance().setSourceTag(from);

        // Unless coming from the floating window, a different room or anchor (a missing extra
        // reads as -1) makes all media channels leave first.
        if (!"float".equals(from)) {
            if (LivingRoomManager.getInstance().getRoomId() != intent.getLongExtra("roomId", -1L) || LivingRoomManager.getInstance().getAnchorId() != intent.getLongExtra("anchorId", -1L)) {
                LivingMediaSessionManager.getInstance().leaveAllChannel();
            }
        }
        LivingDataSessionManager.getInstance().setSessionActive(false);

        LogUtil.info("LivingFloatingVideoUtil",
                "gotoLivingRoom, from:" + context + " " + intent.getComponent() + " " + isFloatingActive + " " + from);
        if (isFloatingActive) {
            // Records a content press (code 1) on the interact bean before the floating window is
            // stopped.
            setFloatingPressState(1);

            // Arriving from the floating window passes false to stop() and other sources pass
            // true; the UI begin time is reset only for non-float sources here, and on every
            // launch when no floating window was active.
            boolean isStopFloating = !"float".equals(from);
            if (!"float".equals(from)) {
                LivingMediaSessionManager.getInstance().getMainPlayer().setUiBeginTime(System.currentTimeMillis());
            }
            LivingFloatingMediaManager.getInstance().stop(isStopFloating);

        } else {
            LivingMediaSessionManager.getInstance().getMainPlayer().setUiBeginTime(System.currentTimeMillis());
        }
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; with an
        // Activity, a registered shared element view triggers a scene transition named
        // liveSharedImage.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (ActivityTransitionUtil.INSTANCE.hasSharedElementView()) {
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context,
                    ActivityTransitionUtil.INSTANCE.getSharedElementView(), "liveSharedImage").toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Adds orientation and floatPlaying to the intent's existing extras, or to a new bundle when
     * it has none; a null intent is ignored.
     */
    public static void putFloatingState(Intent intent, boolean isDefaultOrientation, boolean isFloatingPlay) {

        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putBoolean("orientation", isDefaultOrientation);
            bundle.putBoolean("floatPlaying", isFloatingPlay);
            intent.putExtras(bundle);
        }
    }

    /**
     * Points the intent at the same living-room activity class name used by startLivingRoom.
     */
    public static void setLivingRoomClassName(Context context, Intent intent) {
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
    }
}
