/*
 * Gate activity for launching a mini game by ID. It makes sure the dynamic feature module is
 * installed, runs the login through WxGameAppManager, opens the game, then finishes itself.
 * Install progress arrives as FeatureInstallStateEvent on the event bus, while the Play Core split
 * install listener only handles the user-confirmation step. Listeners are registered in onCreate
 * and removed in onDestroy, and one non-cancelable loading dialog is reused across the install,
 * auth and open stages. Each outcome is reported to DataTrackerManager under the gameId.
 */
package com.dallevex.nimo.wxgame;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.FeatureModule;
import com.dallevex.nimo.common.dynamicFeature.FeatureManager;
import com.dallevex.nimo.common.widget.dialog.CommonLoadingDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.FeatureInstallStateEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动微信小游戏的流程
 */
public class WxGameStartActivity extends AppCompatActivity {
    /**
     * Non-null while the dialog is in use. It is shared by every stage and dropped on dismiss or
     * finish.
     */
    private CommonLoadingDialog loadingDialog;

    private static final String TAG = "WxGameStartActivity";

    /**
     * Set once in the constructor from the module enum's name; used to request the install and to
     * match install events.
     */
    private String featureName;
    private String gameId;

    public WxGameStartActivity() {
        featureName = FeatureModule.wxminigame.name();
    }

    /**
     * Passes the game ID under the "gameId" extra that onCreate reads back.
     */
    public static void launch(Context context, String gameId) {
        Intent intent = new Intent(context, WxGameStartActivity.class);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    /**
     * Closing the dialog here covers each branch that calls finish. The zero transition resources
     * turn off the exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
        dismissLoadingDialog();
        loadingDialog = null;

    }

    /**
     * 1005 matches the request code given to startConfirmationDialogForResult. The outcome is only
     * logged, and later progress is left to the install events.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 安装确认对话框的结果回调
        if (requestCode == 1005) {
            if (resultCode == RESULT_OK) {
                LogUtil.info(TAG, "onActivityResult: ok");
            } else {
                LogUtil.info(TAG, "onActivityResult: fail");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        if (intent != null) {
            gameId = intent.getStringExtra("gameId");
        }

        // Listeners are registered before any install or auth starts, so early callbacks reach
        // this activity.
        EventBusManager.registerSafely(this);
        FeatureManager.getInstance().getSplitInstallManager()
                .registerListener(installStateListener);
        WxGameAppManager manager = WxGameAppManager.INSTANCE;
        manager.addAuthStateListener(authStateListener);
        manager.addLaunchResultListener(launchResultListener);

        // If the module is ready, login starts. If it is neither ready nor installing, a download
        // starts. If a download is already running, the dialog shows 0 and the activity waits for
        // install events.
        if (FeatureManager.getInstance().isModuleAvailable(featureName)) {
            startAuth();
        } else {
            if (!FeatureManager.getInstance().isInstalling(featureName)) {
                startDownload(featureName);
            } else {
                showLoadingDialog(ResourceUtils.getFormattedString(R.string.minigame_loading_tips2, 0));
                LogUtil.info(TAG, featureName + " downloading");
            }
        }

        // Tracked on every create, including when gameId is empty and onStart then finishes.
        trackClick(gameId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.unregisterSafely(this);
        FeatureManager.getInstance().getSplitInstallManager()
                .unregisterListener(installStateListener);
        WxGameAppManager manager = WxGameAppManager.INSTANCE;
        manager.removeAuthStateListener(authStateListener);
        manager.removeLaunchResultListener(launchResultListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameFeatureInstallEvent(FeatureInstallStateEvent event) {
        // Events for other modules are ignored, as are statuses not handled below.
        if (event == null
                || !featureName.equals(event.moduleName)) {
            return;
        }
        int installStatus = event.status;
        LogUtil.info(TAG, featureName + " installStatus：" + installStatus);
        if (installStatus == 1) {
            LogUtil.info(TAG, featureName + " install pending");
        } else if (installStatus == 2) {
            LogUtil.info(TAG, featureName + " downloading:" + event.progress);
            // Progress is scaled to a percent: 0.456 becomes Math.round(45.6) = 46, shown with a
            // trailing "%".
            showLoadingDialog(ResourceUtils.getFormattedString(R.string.minigame_loading_tips1
                    , Math.round(event.progress * 100)) + "%");
        } else if (installStatus == 5) {
            LogUtil.info(TAG, featureName + " installed");
            // An installed module proceeds straight to login.
            startAuth();
        } else if (installStatus == 6
                || installStatus == 7
                || installStatus == 0) {
            LogUtil.info(TAG, featureName + " installStatus：FAILED or CANCELED or UNKNOWN");
            dismissLoadingDialog();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // An activity started without a game ID closes here, after onCreate has already begun the
        // install or login.
        if (TextUtils.isEmpty(gameId)) {
            finish();
        }
    }

    private final SplitInstallStateUpdatedListener installStateListener = new SplitInstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(SplitInstallSessionState state) {
            // Status 8 is logged as REQUIRES_USER_CONFIRMATION. The dialog is started from this
            // activity, and its result returns to onActivityResult with code 1005.
            if (state.status() == 8) {
                // 出现对话框等待用户确认
                try {
                    LogUtil.info(TAG, "REQUIRES_USER_CONFIRMATION");
                    FeatureManager.getInstance().getSplitInstallManager()
                            .startConfirmationDialogForResult(
                                    state,
                                    WxGameStartActivity.this,
                                    1005);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private WxGameAppManager.WxGameAuthStateListener authStateListener = new WxGameAppManager.WxGameAuthStateListener() {
        @Override
        public void onAuthStart() {

        }

        @Override
        public void onAuthResult(boolean authSucc, String errMsg) {
            if (authSucc) {
                // On success the dialog stays up while the game opens. On failure it is closed, a
                // toast is shown and the error message is tracked before finishing.
                openGame();
                trackAuthSuccess(gameId);
            } else {
                dismissLoadingDialog();
                ToastUtil.showShortText(ResourceUtils.getString2(R.string.minigame_loading_wrong_tips));
                trackAuthFailed(gameId, errMsg);
                finish();
            }
        }
    };

    private WxGameAppManager.WxGameLaunchResultListener launchResultListener = new WxGameAppManager.WxGameLaunchResultListener() {
        @Override
        public void onLaunchResult(String appId, int result) {
            // 0 counts as success; any other code is tracked as resultCode. Both paths close the
            // dialog and finish. The appId argument is not read; tracking uses this activity's
            // gameId.
            if (result != 0) {
                ToastUtil.showLongResToast(R.string.minigame_loading_wrong_tips);
                trackOpenFailed(gameId, result);
            } else {
                trackOpenSuccess(gameId);
            }
            dismissLoadingDialog();
            finish();
        }
    };

    private void startAuth() {
        LogUtil.info(TAG, "startAuth");
        showLoadingDialog(ResourceUtils.getString2(R.string.minigame_loading_tips2));
        // The result arrives through authStateListener, which opens the game or finishes.
        WxGameAppManager.wxGameLogin(this);
    }

    private void openGame() {
        LogUtil.info(TAG, "openGame");
        showLoadingDialog(ResourceUtils.getString2(R.string.minigame_loading_tips2));
        // The result arrives through launchResultListener, which always ends this activity.
        WxGameAppManager.openGame(this, gameId);
    }

    private void startDownload(String featureName) {
        LogUtil.info(TAG, featureName + " start download");
        // onSuccess only logs; progress and completion come through FeatureInstallStateEvent.
        FeatureManager.getInstance().requestInstall(featureName
                , "click"
                , new OnSuccessListener<Integer>() {
                    @Override
                    public void onSuccess(Integer state) {
                        LogUtil.info(TAG, featureName + "onSuccess:" + state);
                    }
                }
                , new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        LogUtil.info(TAG, "onFailure:" + exception.getMessage());
                        // The toast and finish are skipped if the activity is already destroyed.
                        // The split install error code is logged either way.
                        if (!CommonViewUtil.isActivityDestroyed(WxGameStartActivity.this)) {
                            ToastUtil.showShortResource(huya.com.libcommon.R.string.common_show_exception);
                            finish();
                        }
                        if (exception instanceof SplitInstallException) {
                            int errCode = ((SplitInstallException) exception).getErrorCode();
                            LogUtil.info(TAG, "SplitInstallException:" + errCode);
                        }
                    }
                });
    }

    /**
     * Creates and shows the dialog only once; later calls just replace the message, so each stage
     * can call it without stacking dialogs.
     */
    private CommonLoadingDialog showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new CommonLoadingDialog(this);
            loadingDialog.setMessage(msg);
            // Back and outside touches are turned off below, so this close button is how the user
            // leaves. It tracks a cancel and finishes.
            loadingDialog.setCloseButtonClickListener(new CommonLoadingDialog.CloseButtonClickListener() {
                @Override
                public void onClick(CommonLoadingDialog commonLoadingDialog, View view) {
                    trackOpenCancel(gameId);
                    finish();
                }
            });
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutsideChained(false);

            loadingDialog.show();
        }
        loadingDialog.showMessage(msg);
        return loadingDialog;
    }

    /**
     * The reference is cleared only when the dialog was showing; after that, the next
     * showLoadingDialog builds a fresh one.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * errMsg comes from the auth callback; HashMap accepts a null value.
     */
    private void trackAuthFailed(String appId, String errMsg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wxaAppID", appId);
        params.put("errMsg", errMsg);
        DataTrackerManager.getInstance().track("wx_mini_game_auth_failed", params);
    }

    private void trackAuthSuccess(String appId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wxaAppID", appId);
        DataTrackerManager.getInstance().track("wx_mini_game_auth_success", params);
    }

    private void trackClick(String appId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wxaAppID", appId);
        DataTrackerManager.getInstance().track("wx_mini_game_click", params);
    }

    private void trackOpenCancel(String appId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wxaAppID", appId);
        DataTrackerManager.getInstance().track("wx_mini_game_open_cancel", params);
    }

    private void trackOpenSuccess(String appId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wxaAppID", appId);
        DataTrackerManager.getInstance().track("wx_mini_game_open_success", params);
    }

    private void trackOpenFailed(
            String appId,
            int errCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wxaAppID", appId);
        // The code is stored as text, e.g. -1 becomes "-1".
        params.put("resultCode", errCode + "");
        DataTrackerManager.getInstance().track("wx_mini_game_open_failed", params);
    }
}
