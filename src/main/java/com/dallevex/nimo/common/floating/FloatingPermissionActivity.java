/*
 * Base activity for live-room screens that can move playback into an in-app floating window and
 * tear that state down when the screen is left. Whether it takes part is decided once in onCreate:
 * a subclass must allow floating and no floating window may already be showing. If so, initViews
 * asks the media manager for overlay permission and either starts the floating player or stores
 * whether the activity should finish. The request-code-10001 result rechecks the permission. On
 * back or finish, handleLeaveToRoom runs once, hides the window and posts a leave-status event. It
 * is skipped while floatingDialogShown is true.
 */
package com.dallevex.nimo.common.floating;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.LivingStatusEvent;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.manager.PermissionExtraInfoManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingRoomType;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.livingroom.bean.UserLoginInfoBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.permission.romFloat.manager.RomManager;
import huya.com.libcommon.utils.CrashUtil;

import java.util.List;

public abstract class FloatingPermissionActivity<T,M extends AbsBasePresenter<T>> extends BaseActivity<T,M> {

    /**
     * ratioStrategy is read from extras. shouldShowFloating is a snapshot taken in onCreate.
     * leaveHandled makes the leave cleanup run at most once. floatingDialogShown is set from
     * outside through the accessors below.
     */
    protected static final String TAG = "FloatingPermissionActivity";
    protected int ratioStrategy;   //宽高比策略
    private boolean shouldShowFloating = false;
    protected String sourceFrom = "";
    private boolean leaveHandled = false;
    private boolean floatingDialogShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clears the leave-room flag for this new visit; handleLeaveToRoom sets it back to true
        // when the user leaves.
        LivingRoomManager.getInstance().getLeaveRoomProperty().setPropertiesValue(false);
        // Evaluated once and never recomputed, so initViews, onActivityResult and
        // handleLeaveToRoom all act on the state seen at creation.
        shouldShowFloating = canShowFloatingWindow();
        // Preparing also requires isFloatingEnabled; with this class's defaults both checks are
        // false, so nothing is prepared unless a subclass overrides them.
        if (shouldShowFloating && isFloatingEnabled()) {
            LivingFloatingMediaManager.getInstance().prepare();
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    protected  void initViews(){
        if (shouldShowFloating) {
            RomManager.getInstance().checkAndRecordRomInfo();
            // Passing true is the only way into tryShowFloatingInsideApp.
            tryShowFloating(true);
        }
    }

    @Override
    protected  void readExtras(Bundle extras) {
        if (null != extras) {
            // Bundle.getInt yields 0 when the key is absent.
            ratioStrategy = extras.getInt("ratioStrategy");
        } else {
            // With null extras ratioStrategy stays 0; sourceFrom is "" unless a subclass set it
            // earlier.
            LogUtil.warn(TAG, "extras is null from:%s", sourceFrom);
            CrashUtil.crashIfDebug(new RuntimeException("ParamInvalidException"), "extras can not be null!");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }



    /**
     * Example: if a floating window is already visible this returns false, so this activity
     * neither shows a second window nor runs the leave cleanup.
     */
    private boolean canShowFloatingWindow() {
        boolean isShowing = LivingFloatingMediaManager.getInstance().isFloatingShown();
        return isFloatingAllowed() && !isShowing;
    }

    /**
     * A false argument short-circuits to false with no side effects, which is how the
     * denied-permission path uses it. Otherwise the result is true whenever the inside-app attempt
     * runs.
     */
    private boolean tryShowFloating(boolean isInside) {
        if (isInside && isFloatingWindowNeeded()) {
            return tryShowFloatingInsideApp();
        }
        return false;
    }


    private void hideFloatingWindow(){
        if (LivingFloatingMediaManager.getInstance().isFloatingShown()) {
            LogUtil.error(TAG, "floating window is shown, should hide the window");
            LivingFloatingMediaManager.getInstance().closeFloatingWindow(false);
        }
    }

    /**
     * On granted permission it starts media, fires the hook and marks floating mode. On denial it
     * only records shouldFinishActivity() in the shared extra info and requests nothing itself. It
     * returns true either way.
     */
    private boolean tryShowFloatingInsideApp() {
        if (LivingFloatingMediaManager.getInstance().checkFloatingPermission()) {
            LogUtil.error(TAG, "tryShowFloatingViewInsideApp floating Permission: true");
            startFloatingMedia();
            onFloatingWindowChanged(true);
            LivingRoomManager.getInstance().setInFloatingMode(true);
        } else {
            LogUtil.error(TAG, "tryShowFloatingViewInsideApp floating Permission: false");

            PermissionExtraInfoManager.getInstance().getExtraInfo().setShouldFinishActivity(shouldFinishActivity());

        }
        return true;
    }

    /**
     * Hook for subclasses, empty here; it receives true when floating starts and false when
     * permission is denied.
     */
    public void onFloatingWindowChanged(boolean isShown) {
    }

    protected void startFloatingMedia(){
        // The intent is stored on the manager at once, but the video itself starts 500 ms later on
        // the loader manager's executor.
        Intent floatingIntent = buildFloatingIntent();
        LivingFloatingMediaManager.getInstance().setFloatingIntent(floatingIntent);
        NiMoLoaderManager.getInstance().execute(new Runnable(){
            @Override
            public void run() {
                startFloatingVideo();
            }
        },500);
    }
    private Intent buildFloatingIntent() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue();
        // "from" is always set; the room fields below are added only when a room bean exists.
        bundle.putString("from", "float");
        if (null != roomBean) {
            bundle.putString("avatar_url", roomBean.getAnchorAvatarUrl());
            bundle.putLong("roomId", roomBean.getId());
            bundle.putLong("anchorId", roomBean.getAnchorId());
            List<HomeRoomScreenShotBean> screenShotList = roomBean.getRoomScreenshots();
            // Used when the room has no screenshots; otherwise the first screenshot's URL is the
            // cover.
            String coverUrl = "http://";
            if (screenShotList != null && screenShotList.size() > 0) {
                coverUrl = screenShotList.get(0).getUrl();
            }
            bundle.putString("cover", coverUrl);
            bundle.putString("title", roomBean.getRoomTheme());
            // Game rooms give 1 and every other type gives 2. For example, living type 21 maps to
            // PK_ROOM, so the value is 2.
            bundle.putInt("ratioStrategy", getRoomType() == LivingRoomType.GAME_ROOM ? 1 : 2);
        }
        intent.putExtras(bundle);
        return intent;
    }

    private void startFloatingVideo(){
        LogUtil.error(TAG,"enter startFloatingVideoIfNecessary");
        LivingFloatingMediaManager.getInstance().startFloatingVideo(getRoomType());
    }

    public boolean isFloatingWindowNeeded() {
        // With the switch off, the session manager is not consulted at all.
        if(!LivingFloatingMediaManager.getInstance().isFloatingSwitchOn()){
            return false;
        }
        final boolean isNeedShow = LivingMediaSessionManager.getInstance().isNeedShowFloating();
        LogUtil.info(TAG, "current need show float window : isNeedShow:%b", isNeedShow);
        return isNeedShow;
    }

    /**
     * Reached only for request code 10001 and only when shouldShowFloating is true.
     */
    private void checkFloatingPermissionResult() {
        LogUtil.debug(TAG, "OnOpenPermission");
        if (LivingFloatingMediaManager.getInstance().isFloatingPermissionGranted()) {
            LogUtil.error(TAG, "checkFloatingDialogStateInside succeed to floating permission");
            // Same three steps as the granted branch of tryShowFloatingInsideApp.
            startFloatingMedia();
            onFloatingWindowChanged(true);
            LivingRoomManager.getInstance().setInFloatingMode(true);
        } else {
            LogUtil.error(TAG, "checkFloatingDialogStateInside Failed to floating permission");
            PermissionExtraInfoManager.getInstance().getExtraInfo().setApplyPermission(false);
            // With false this call returns immediately and does nothing.
            tryShowFloating(false);
            onFloatingWindowChanged(false);
            ToastUtil.showShort((NiMoApplication.getContext().getResources().getString(R.string.common_living_float_fail_tips)));
        }
    }

    @Override
    public void onBackPressed() {
        // canFinishOnBack is true by default, so the dialog-only branch is taken only when a
        // subclass returns false while the permission dialog is showing.
        boolean isFinish=canFinishOnBack();
        if (PermissionExtraInfoManager.getInstance().getExtraInfo().isShowPermissionDialog() && !isFinish) {
            PermissionExtraInfoManager.getInstance().dismissPermissionDialog();
        } else {
            // Cleanup runs before super.onBackPressed. The finish() that back usually triggers
            // then hits leaveHandled and does nothing more.
            handleLeaveToRoom();
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        handleLeaveToRoom();
        super.finish();
    }

    /**
     * Runs only if floating was in play at creation, has not run yet, and no floating dialog is
     * marked as shown. While that flag is set, leaveHandled stays false, so a later call can still
     * do the cleanup.
     */
    private void handleLeaveToRoom() {
        if (shouldShowFloating && !leaveHandled && !floatingDialogShown) {
            // Set first, so the second entry from onBackPressed followed by finish is a no-op.
            leaveHandled = true;
            hideFloatingWindow();
            LivingStatusEvent statusEvent;
            // The event code is chosen solely by the manager's isBackToRoom result: 1034 when
            // false and 1035 when true.
            if (!LivingFloatingMediaManager.getInstance().isBackToRoom()) {
                LogUtil.debug(TAG, "No leave back to room");
                statusEvent = new LivingStatusEvent(1034);
            } else {
                LogUtil.debug(TAG, "Leave back to room");
                statusEvent = new LivingStatusEvent(1035);
            }
            // The leave flag is raised and login info is cleared before the event is posted, so
            // subscribers see the updated state.
            LivingRoomManager.getInstance().getLeaveRoomProperty().setPropertiesValue(true);
            LivingRoomManager.getInstance().setUserLoginInfo((UserLoginInfoBean)null);
            EventBusManager.post(statusEvent);
        }
    }

    protected boolean canFinishOnBack(){
        return true;
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // floating permission request
            case 10001:
                if (shouldShowFloating) {
                    checkFloatingPermissionResult();
                }
                break;
        }
    }

    /**
     * Default true; its value is stored for the permission flow when overlay permission is
     * missing.
     */
    public boolean shouldFinishActivity() {
        return true;
    }

    /**
     * Defaults to false; subclasses override it to let onCreate prepare the floating media
     * manager.
     */
    protected boolean isFloatingEnabled() {
        return false;
    }

    /**
     * Defaults to false, which disables all floating handling in this class unless a subclass
     * overrides it.
     */
    protected boolean isFloatingAllowed() {
        return false;
    }


    /**
     * A null EditText is ignored. Opening makes the field focusable and focused before asking the
     * IME to show with SHOW_FORCED. Closing hides the IME through the field's window token and
     * then clears focus.
     */
    protected void setSoftInputVisible(final EditText editText, final boolean isOpen) {
        if (editText != null) {
            InputMethodManager inputMethodManager = ((InputMethodManager) NiMoApplication.getContext().getSystemService(INPUT_METHOD_SERVICE));
            if (isOpen) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            } else {
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                editText.clearFocus();
            }
        }
    }

    protected LivingRoomType getRoomType() {
        // Mapping: 1 gives GAME_ROOM, 21 gives PK_ROOM, 2 gives SHOW_ROOM, 3 gives VOICE_ROOM, and
        // any other value falls back to GAME_ROOM.
        int type = LivingMediaSessionManager.getInstance().getLivingType();
        if (type == 1) {
            return LivingRoomType.GAME_ROOM;
        } else if (type == 21) {
            return LivingRoomType.PK_ROOM;
        } else if (type == 2) {
            return LivingRoomType.SHOW_ROOM;
        } else if (type == 3) {
            return LivingRoomType.VOICE_ROOM;
        } else {
            return LivingRoomType.GAME_ROOM;
        }
    }

    public boolean getFloatingDialogShown(){
        return floatingDialogShown;
    }

    /**
     * While true, handleLeaveToRoom skips its cleanup entirely.
     */
    public void setFloatingDialogShown(boolean shown){
        floatingDialogShown=shown;
    }
}
