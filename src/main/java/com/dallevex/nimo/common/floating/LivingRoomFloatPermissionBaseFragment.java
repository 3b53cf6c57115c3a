/*
 * Base live-room fragment that, when the user leaves, either hands playback to a floating window
 * or closes the room and its media. A back press goes to exitFragment, which checks
 * isFloatingAllowed and then either starts the floating window when permission is held or asks for
 * permission with request code 10001. The answer to that request comes back through
 * onActivityResult and onOpenPermission. Along these paths the forceExitChannel flag in the shared
 * FloatExtraInfoBean is written, and doFragmentFinished reads it to decide whether to stop media.
 */
package com.dallevex.nimo.common.floating;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingPreferenceManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.floating.utils.LivingRoomType;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.status.LivingStatus;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.permission.romFloat.manager.PermissionExtraInfoManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ToastUtil;

/**
 * (基础悬浮窗权限申请)
 */

public abstract class LivingRoomFloatPermissionBaseFragment<T, P extends AbsBasePresenter<T>> extends LivingRoomBaseFragment<T, P> {

    private static final String TAG2 = "LivingRoomFloatPermissionBaseFragment";

    /**
     * startFloatingWindow sets this flag and the delayed task clears it, so if several tasks are
     * scheduled before the first one runs, only one of them starts floating video.
     */
    private boolean floatingStarted = false;

    /**
     * Room values that a subclass keeps current; startFloatingWindow copies them into the
     * activity's intent as extras.
     */
    protected boolean followStatus = false;
    protected int fanCount = 0;
    protected long roomId;
    protected long anchorId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any floating window still on screen is hidden when this fragment is created.
        hideFloatingWindowIfShown();
    }


    @Override
    public void onResume() {
        super.onResume();
        LivingMediaSessionManager.getInstance().setForeground(true);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Foreground stays true only when floating is enabled and either a switch to floating is
        // under way or isApplyPermission is true. Every other case sets it false; for example, a
        // switch with floating disabled still sets false.
        final boolean forcePermissionSuccess = PermissionExtraInfoManager.getInstance().getFloatExtraInfoBean().isApplyPermission();
        if (LivingRoomManager.getInstance().isSwitchingToFloating() || forcePermissionSuccess) {
            if (!LivingFloatingMediaManager.getInstance().isFloatingEnabled()) {
                LivingMediaSessionManager.getInstance().setForeground(false);
            }
        } else {
            LivingMediaSessionManager.getInstance().setForeground(false);
        }
    }

    /**
     * 返回键
     */
    @Override
    public boolean onBackPress(int type) {
        LogManager.i(TAG2, "onBackPressed");
        // Passing true lets exitFragment try the floating window; the back press always returns
        // true.
        exitFragment(true);
        return true;
    }

    public void exitFragment(boolean check) {
        // With check false, isFloatingAllowed is skipped here and the fragment finishes. With
        // check true and floating allowed, tryShowFloatingViewInsideApp always returns true, so
        // the else branch runs even when it only asked for permission and the fragment stays open.
        if (!canShowFloatingOnExit(check)) {
            LogManager.i(TAG2, "enter leaveChannelPage doFragmentFinished");
            if (isFloatingAllowed()) {
                LivingRoomManager.getInstance().setFloatingMode(true);
            }

            // This runs after isFloatingAllowed, so forceExitChannel is true on this path whatever
            // that check wrote, and doFragmentFinished then stops media.
            PermissionExtraInfoManager.getInstance().getFloatExtraInfoBean().setForceExitChannel(true);
            LivingRoomManager.getInstance().setFloatingMode(false);
            doFragmentFinished();
        } else {
            LivingRoomManager.getInstance().setFloatingMode(true);
        }
    }

    private boolean canShowFloatingOnExit(boolean check) {
        return check && isFloatingAllowed() && tryShowFloatingViewInsideApp();
    }

    /**
     * With permission, it starts the floating window, clears forceExitChannel and finishes the
     * fragment. Without permission, and only for a valid activity, it records shouldFinishActivity
     * and requests permission with code 10001, which onActivityResult matches; in that case the
     * fragment is not finished.
     */
    private boolean tryShowFloatingViewInsideApp() {
        if (LivingFloatingMediaManager.getInstance().hasFloatingPermission()) {
            LogManager.i(TAG2, "tryShowFloatingViewInsideApp floating Permission: true");
            startFloatingWindow();
            PermissionExtraInfoManager.getInstance().getFloatExtraInfoBean().setForceExitChannel(false);
            doFragmentFinished();
            LivingRoomManager.getInstance().setFloatingMode(true);
        } else {
            LogManager.i(TAG2, "tryShowFloatingViewInsideApp floating Permission: false");
            if (CommonViewUtil.isValidActivity(getActivity())) {
                PermissionExtraInfoManager.getInstance().getFloatExtraInfoBean().setShouldFinishActivity(shouldFinishActivity());
                LivingFloatingMediaManager.getInstance().requestFloatingPermission(getActivity(), 10001, true, PermissionExtraInfoManager.getInstance().getFloatExtraInfoBean());
            }
        }
        return true;
    }

    // 判断当前直播间类型
    protected LivingRoomType getRoomType() {
        return LivingRoomType.GAME_ROOM;
    }

    /**
     * Writes the room extras into the activity's own intent and hands that intent with a fresh one
     * to fillFloatingIntent. It then registers the fresh intent and schedules
     * startFloatingVideoIfNecessary with delay 500. GAME_ROOM maps to ratioStrategy 1 and any
     * other room type to 2.
     */
    protected void startFloatingWindow() {
        floatingStarted = true;

        Intent curIntent = new Intent();

        final Activity activity = getActivity();
        // Without an attached activity only the flag is set and no task is scheduled.
        if (activity != null && isAdded()) {
            Intent intent = activity.getIntent();
            intent.putExtra("roomId", roomId);
            intent.putExtra("anchorId", anchorId);
            intent.putExtra("fanCount",fanCount);
            intent.putExtra("followStatus", followStatus);
            if (getRoomType() == LivingRoomType.GAME_ROOM) {
                intent.putExtra("ratioStrategy", 1);
            } else {
                intent.putExtra("ratioStrategy", 2);
            }

            LivingFloatingVideoUtil.fillFloatingIntent(curIntent, intent);
            LivingFloatingMediaManager.getInstance().setFloatingIntent(curIntent);

            NiMoLoaderManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    startFloatingVideoIfNecessary();
                }
            }, 500);
        }
    }

    private void startFloatingVideoIfNecessary() {
        LogManager.i(TAG2, "enter startFloatingVideoIfNecessary");
        if (floatingStarted) {
            floatingStarted = false;
            LivingFloatingMediaManager.getInstance().startFloatingVideo(getRoomType());
        }
    }

    /**
     * 判断悬浮窗是否需要被悬浮
     */
    public boolean isFloatingAllowed() {
        // After each call, forceExitChannel is the opposite of the returned value, so any later
        // reader of the flag sees the outcome of the latest check.
        if (!LivingFloatingMediaManager.getInstance().isFloatingEnabled()) {
            PermissionExtraInfoManager.getInstance().getFloatExtraInfoBean().setForceExitChannel(true);
            return false;
        }
        boolean isAllowed = isAlertStatusOk();
        if (isAllowed) {
            PermissionExtraInfoManager.getInstance().getFloatExtraInfoBean().setForceExitChannel(false);
        } else {
            PermissionExtraInfoManager.getInstance().getFloatExtraInfoBean().setForceExitChannel(true);
        }
        return isAllowed;
    }


    /**
     * The default is true; the value is stored in FloatExtraInfoBean before the permission request
     * is made.
     */
    public boolean shouldFinishActivity() {
        return true;
    }

    private void hideFloatingWindowIfShown() {
        if (LivingFloatingMediaManager.getInstance().isFloatingShown()) {
            LogManager.i(TAG2, "floating window is shown, should hide the window");
            LivingFloatingMediaManager.getInstance().hideFloatingWindow(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogManager.i(TAG2, "onActivityResult requestCode=%s, resultCode=%s", requestCode, resultCode);
        if (requestCode == 10001) {
            onOpenPermission();
        }
    }

    private void onOpenPermission() {
        LogManager.d(TAG2, "OnOpenPermission");
        if (LivingFloatingMediaManager.getInstance().checkFloatingPermission()) {
            LogManager.i(TAG2, "checkFloatingDialogStateInside succeed to floating permission");
            // exitFragment(true) repeats the checks; if they pass, it calls startFloatingWindow
            // again, and the floatingStarted flag lets only one of the delayed tasks start video.
            startFloatingWindow();
            exitFragment(true);
            // This runs after exitFragment, so the flag ends false whatever exitFragment wrote.
            PermissionExtraInfoManager.getInstance().getFloatExtraInfoBean().setForceExitChannel(false);
        } else {
            LogManager.i(TAG2, "checkFloatingDialogStateInside Failed to floating permission");
            PermissionExtraInfoManager.getInstance().getFloatExtraInfoBean().setForceExitChannel(true);
            // Passing false skips the floating attempt, so the fragment finishes with
            // forceExitChannel true and media stopped.
            exitFragment(false);

            ToastUtil.showShort(NiMoApplication.getContext().getResources().getString(R.string.common_living_float_fail_tips));
        }
    }


    /**
     * Returns true only for Video_Start with floating not disabled by LivingDataSessionManager and
     * a texture available; NetWorkUnavailable returns early, before the texture is queried.
     */
    protected boolean isAlertStatusOk() {
        LivingStatus livingStatus = getLivingStatus();
        LogManager.i(TAG2, "livingStatus : %s", livingStatus);
        if (livingStatus == LivingStatus.NetWorkUnavailable) {
            return false;
        }

        boolean isTextureAvailable = LivingMediaSessionManager.getInstance().isTextureAvailable();
        boolean result = false;
        if (LivingStatus.Video_Start == livingStatus
                && !LivingDataSessionManager.getInstance().isFloatingDisabled()
                && isTextureAvailable) {
            result = true;
        }
        LogManager.i(TAG2, "isAlertStatusOk:%b", result);

        return result;
    }

    @Override
    protected void doFragmentFinished() {
        try {
            // The parent's cleanup runs first, and the permission dialog is cleared before the
            // media is handled.
            super.doFragmentFinished();
            PermissionExtraInfoManager.getInstance().clearPermissionDialog();
            ViewGroup container = getContainerView();
            // When forceExitChannel is set, media is stopped and the video view is detached, and a
            // getForceCloseFrom value of 1 also turns the floating preference off. Otherwise the
            // view is only detached and media is not stopped. Any exception is printed and
            // swallowed.
            if (PermissionExtraInfoManager.getInstance().getFloatExtraInfoBean().isForceExitChannel()) {
                if (PermissionExtraInfoManager.getInstance().getFloatExtraInfoBean().getForceCloseFrom() == 1) {
                    LivingFloatingPreferenceManager.setFloatingEnabled(false);
                }
                LivingMediaSessionManager.getInstance().stopMedia();
                if (container != null) {
                    LivingMediaSessionManager.getInstance().detachVideoView(container);
                }
            } else {
                if (container != null) {
                    LivingMediaSessionManager.getInstance().detachVideoView(container);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null by default, which skips every detachVideoView call; a subclass must override it
     * for the video view to be detached.
     */
    public ViewGroup getContainerView() {
        return null;
    }

    /**
     * Feeds isAlertStatusOk, where only Video_Start can allow floating.
     */
    public abstract LivingStatus getLivingStatus();

}
