/*
 * Decides whether to show an update prompt for the app. check skips Nimo builds, fetches update
 * info for the device language, and then applies its rules on the main thread. Missing data, or
 * operation code 0 or 1, means skip. For a silent check, any code other than 3 is also skipped
 * unless the five-day interval has passed and the version is newer than the last one recorded. A
 * shown dialog reports the user's choice through ICheckAppVersion, and both throttles are kept in
 * the "check_app_version" shared preferences.
 */
package com.dallevex.nimogameassist.version;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dallevex.nimogameassist.bean.response.UpdateVersionInfoRsp;
import com.dallevex.nimogameassist.core.BaseAppManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.utils.SystemUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CheckAppVersion {

    private static final String PREFS_NAME = "check_app_version";
    private static final String TIME_KEY = "check_version_time_key";
    private static final String LAST_VERSION_KEY = "check_last_version_key";

    // 更新弹窗检测间隔:5天
    private static final long CHECK_INTERVAL_MS = 1000 * 60 * 60 * 24 * 5;

    /**
     * 检测app版本更新
     *
     * @param context  上下文
     * @param isSilent 是否静默检测:静默检测时按检测间隔和上次提示的版本控制是否弹窗
     * @param listener 检测完结果返回
     */
    public static void check(Context context, boolean isSilent, ICheckAppVersion listener) {
        if (NimoAppUtil.getInstance().isNimoApp()) { // Nimo App 不做版本更新检测
            return;
        }

        // Called for its side effect: on the very first check it stores the current time, which
        // later due checks count from; its result is ignored here.
        isCheckDue();

        UpdateVersionApi.fetchUpdateInfo(SystemUtil.getLanguageCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateVersionInfoRsp>() {
                    @Override
                    public void accept(UpdateVersionInfoRsp rsp) throws Exception {
                        if (rsp == null || rsp.getData() == null) {
                            if (listener != null) {
                                listener.onUpdateSkipped();
                            }
                            return;
                        }

                        // Codes 0 and 1 never prompt, whether the check is silent or not.
                        if (rsp.getData().getOperationCode() == 1) {
                            if (listener != null) {
                                listener.onUpdateSkipped();
                            }
                            return;
                        }

                        if (rsp.getData().getOperationCode() == 0) {
                            if (listener != null) {
                                listener.onUpdateSkipped();
                            }
                            return;
                        }


                        // isCheckDue runs first, so it is evaluated even for a non-silent check;
                        // code 3 prompts regardless of the interval.
                        if (!isCheckDue() && isSilent && rsp.getData().getOperationCode() != 3) {
                            // 静默检测且未到检测间隔时忽略这次提示
                            if (listener != null) {
                                listener.onUpdateSkipped();
                            }
                            return;
                        }

                        // isNewVersionCode is evaluated before isSilent, so a newer version is
                        // recorded even on a non-silent check. E.g. with 120 stored and a response
                        // of 125, 125 is stored and the prompt shows; a later silent check with
                        // 125 is skipped unless the code is 3.
                        if (!isNewVersionCode(rsp.getData().getVersionCode().intValue()) && isSilent
                                && rsp.getData().getOperationCode() != 3) {
                            // 静默检测且版本号不比上次提示的新时忽略
                            if (listener != null) {
                                listener.onUpdateSkipped();
                            }
                            return;
                        }

                        // 弹出更新提示
                        Activity activity = BaseAppManager.getInstance().getTopActivity();
                        // Without a top activity, no dialog is shown and neither listener callback
                        // fires.
                        if (activity != null) {
                            DialogBuild.with(activity)
                                    .setType(4)
                                    .setData(rsp.getData())
                                    .setCancelListener(new BaseDialog.OnDialogClickListener() {
                                        @Override
                                        public void onClick(BaseDialog dialog, View v) {
                                            if (listener != null) {
                                                listener.onUpdateSkipped();
                                            }
                                        }
                                    })
                                    .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                                        @Override
                                        public void onClick(BaseDialog dialog, View v) {
                                            if (listener != null) {
                                                listener.onUpdateConfirmed();
                                            }
                                        }
                                    })
                                    .show();
                        }

                    }
                }, new Consumer<Throwable>() {
                    // Network and parsing errors both count as a skipped update.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (listener != null) {
                            listener.onUpdateSkipped();
                        }
                        throwable.printStackTrace();
                    }
                });


    }

    /**
     * 获取是否是新的版本
     *
     * @param versionCode 版本号
     * @return 新版本true;否则false
     */
    private static boolean isNewVersionCode(long versionCode) {
        // 0 is the default when nothing is stored, so any positive version counts as new the first
        // time. Only a strictly higher version replaces the stored one.
        long lastVersionCode = SharedPreferenceManager.getLong(PREFS_NAME, LAST_VERSION_KEY, 0L);
        if (versionCode > lastVersionCode) {
            SharedPreferenceManager.putLong(PREFS_NAME, LAST_VERSION_KEY, versionCode);
            return true;
        }
        return false;
    }

    /**
     * 检测是否到检测时间
     *
     * @return 是否到检测时间
     */
    private static boolean isCheckDue() {
        // 获取存储的时间点，为空时记录当前时间
        long lastCheckTime = SharedPreferenceManager.getLong(PREFS_NAME, TIME_KEY, -1L);
        // -1 marks that no time is stored yet; the first call stores the current time and returns
        // false. The time is written only in that case, so once more than five days have passed
        // since it, every later call returns true.
        if (lastCheckTime == -1L) {
            // 保存当前检测时间
            SharedPreferenceManager.putLong(PREFS_NAME, TIME_KEY, System.currentTimeMillis());

        } else if (System.currentTimeMillis() - lastCheckTime > CHECK_INTERVAL_MS) {
            return true;
        }
        return false;
    }

    /**
     * Callbacks run on the main thread, either from the dialog buttons or from the skip paths in
     * check.
     */
    public interface ICheckAppVersion {
        void onUpdateConfirmed();

        void onUpdateSkipped();
    }
}
