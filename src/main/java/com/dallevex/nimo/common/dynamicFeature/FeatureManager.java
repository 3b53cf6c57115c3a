/*
 * Singleton that wraps the Play Core SplitInstallManager to request installs of dynamic feature
 * modules and follow their progress. requestInstall and showConfirmActivity first check
 * isModuleAvailable and isInstalling. One SplitInstallListener, registered in the constructor,
 * receives every session update. It keeps the installing-module list in step, calls each module's
 * OnFeatureInstalledListener, posts FeatureInstallStateEvent progress and records tracking events.
 * A caller must call registerListener before requestInstall to hear the outcome.
 */
package com.dallevex.nimo.common.dynamicFeature;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallHelper;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.dallevex.mtp.crashreport.CrashReport;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.FeatureModule;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.FeatureInstallStateEvent;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 动态模块安装管理
 */

public class FeatureManager {

    private static final String TAG = "FeatureManager";
    /**
     * Created once from the application context and shared with FeatureDownloadConfirmActivity
     * through getSplitInstallManager.
     */
    private final SplitInstallManager splitInstallManager;
    /**
     * 记录正在安装中的module
     */
    private final List installingModules = new ArrayList<String>();
    /**
     * Holds one listener per module name, and registering again replaces the previous one. Entries
     * stay until unregisterListener removes them, because completion callbacks never remove them.
     */
    private final Map installListeners = new ConcurrentHashMap();

    /**
     * Because the listener is registered here and never removed, the manager sees every session
     * for as long as the singleton exists, independent of any screen.
     */
    private FeatureManager() {
        splitInstallManager = SplitInstallManagerFactory.create(CommonApplication.getContext());
        splitInstallManager.registerListener(new SplitInstallListener());
    }

    /**
     * Each tracking helper sends one event with the module name, plus the request source or error
     * text where given.
     */
    private void trackInstallRequest(String feature ,String from) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("feature", feature);
        extras.put("from", from);
        DataTrackerManager.getInstance().track("dynamic_feature_install_request", extras);
    }

    private void trackInstallSuccess(String feature) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("feature", feature);
        DataTrackerManager.getInstance().track("dynamic_feature_install_success", extras);
    }

    private void trackInstallCancel(String feature) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("feature", feature);
        DataTrackerManager.getInstance().track("dynamic_feature_install_cancel", extras);
    }

    private void trackInstallFailure(String feature, String error) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("feature", feature);
        extras.put("error", error);
        DataTrackerManager.getInstance().track("dynamic_feature_install_failed", extras);
    }

    public static FeatureManager getInstance() {
        return FeatureManager.SingletonHolder.getInstance();
    }

    /**
     * The holder's static field is initialised on first access, so the manager and its
     * SplitInstallManager are created the first time getInstance runs.
     */
    private abstract static class SingletonHolder {
        private static final FeatureManager instance = new FeatureManager();

        static FeatureManager getInstance() {
            return instance;
        }
    }

    /**
     * The Integer is the session id yielded by startInstall's task; it goes to the caller's
     * listener and is not stored.
     */
    private static void handleStartSuccess(OnSuccessListener successListener, String feature, Integer integer) {
        if (null != successListener) {
            successListener.onSuccess(integer);
        }

        LogUtil.info(TAG, "startInstall " + feature);
    }

    /**
     * A failure to start the session is passed to the caller and tracked as a failure with the
     * exception message. The installing-module list is not changed here.
     */
    private void handleStartFailure(OnFailureListener failureListener, String feature, Exception e) {
        if (null != failureListener) {
            failureListener.onFailure(e);
        }
        trackInstallFailure(feature, e.getMessage());
        LogUtil.info(TAG, "startInstall onFailure " + feature + " :" + e.getMessage());
    }



    /**
     * Collects the current thread's stack as the report extras. If reading the stack throws, the
     * list holds only that exception's message.
     */
    private static void reportInvalidModule() {
        List<String> extras = new ArrayList<String>();
        try {
            StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();
            for (StackTraceElement stackTrace : stackTraces) {
                extras.add(stackTrace.toString());
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "get stack trace error." + e.getMessage());
            extras.clear();
            extras.add(e.getMessage());
        }
        CrashReport.reportCustomError("DynamicFeatureError",
                "apkInvalid",
                "Dynamic feature module is invalid",
                extras,
                true);
    }

    /**
     * Runs the report on the IO scheduler without waiting, so isModuleAvailable returns at once.
     */
    private void scheduleValidityReport() {
        Completable completable = Completable.fromAction(() -> {
            reportInvalidModule();
        });
        completable.subscribeOn(Schedulers.io()).subscribe();
    }



    /**
     * Kept free of duplicates because a module receives several progress statuses in a row.
     */
    void markInstalling(String moduleName) {
        if (!installingModules.contains(moduleName)) {
            installingModules.add(moduleName);
        }
    }



    /**
     * remove(Object) drops the single entry and does nothing when the module was never marked.
     */
    void unmarkInstalling(String moduleName) {
        installingModules.remove(moduleName);
    }

    /**
     * Each notifier looks up the module's registered listener by name and does nothing when none
     * is registered.
     */
    private void notifyCancelled(String moduleName) {
        OnFeatureInstalledListener listener = (OnFeatureInstalledListener) installListeners.get(moduleName);
        if (null != listener) {
            listener.onCancelled();
        }
    }

    private void notifyFailed(String moduleName, int errorCode) {
        OnFeatureInstalledListener listener = (OnFeatureInstalledListener) installListeners.get(moduleName);
        if (null != listener) {
            listener.onFailed(errorCode);
        }
    }

    private void notifyInstalled(String moduleName) {
        OnFeatureInstalledListener listener = (OnFeatureInstalledListener) installListeners.get(moduleName);
        if (null != listener) {
            listener.onInstalled();
        }
    }

    /**
     * Progress goes out as an event bus event rather than to the registered listener. It is a
     * fraction from 0 to 1.
     */
    private void notifyProgress(String moduleName, int state, float progress) {
        FeatureInstallStateEvent installEvent = new FeatureInstallStateEvent();
        installEvent.moduleName = moduleName;
        installEvent.status = state;
        installEvent.progress = progress;
        EventBusManager.postIfHasSubscriber(installEvent);
    }

    /**
     * Nothing is registered when the module is already available, so such a caller never gets a
     * callback. This also holds on non-AAB builds, where isModuleAvailable returns true.
     */
    public void registerListener(FeatureModule module, OnFeatureInstalledListener featureInstalledListener) {
        if (isModuleAvailable(module.name())) {
            return;
        }
        installListeners.put(module.name(), featureInstalledListener);
    }



    public void unregisterListener(FeatureModule module) {
        installListeners.remove(module.name());
    }





    /**
     * The activity is started from the application context, so FLAG_ACTIVITY_NEW_TASK is required.
     * The call is skipped while the module is installing, which avoids a second dialog.
     */
    public void showConfirmActivity(String featureName,String confirmText) {
        if (isInstalling(featureName)) {
            return;
        }
        Intent intent = new Intent(AppProvider.getContext(), FeatureDownloadConfirmActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(FeatureDownloadConfirmActivity.KEY_FEATURE, featureName);
        intent.putExtra(FeatureDownloadConfirmActivity.KEY_CONFIRM_TEXT, confirmText);
        AppProvider.getApplication().startActivity(intent);
    }




    /**
     * Returns silently when the module is available or already installing; in those cases neither
     * callback fires and no request is tracked. Otherwise it starts a session for one module,
     * attaches the caller's callbacks to the start task and tracks the request.
     */
    public void requestInstall(String moduleName,String from, OnSuccessListener successListener, OnFailureListener failureListener) {
        if (isModuleAvailable(moduleName)) {
            return;
        }

        if (isInstalling(moduleName)) {
            return;
        }

        SplitInstallRequest request = SplitInstallRequest.newBuilder()
                .addModule(moduleName)
                .build();
        Task<Integer> startTask = splitInstallManager.startInstall(request);
        startTask.addOnSuccessListener(integer -> FeatureManager.handleStartSuccess(successListener,moduleName,integer));
        startTask.addOnFailureListener(e -> FeatureManager.this.handleStartFailure(failureListener,moduleName,e));

        // Tracked as soon as the session is submitted, before the start task succeeds or fails.
        trackInstallRequest(moduleName, from);
    }

    public SplitInstallManager getSplitInstallManager() {
        return splitInstallManager;
    }


    /**
     * Reads the manifest meta-data flag com.android.vending.splits.required. The result is true
     * when the meta-data bundle is absent or the package lookup fails. It is false when the bundle
     * exists without that key, and otherwise it is the flag's own value.
     */
    public boolean isAabPackage(Context context) {
        boolean aabPackage = true;

        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                aabPackage = metaData.getBoolean("com.android.vending.splits.required", false);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtil.error(TAG, e.getLocalizedMessage());
        }

        return aabPackage;
    }



    public boolean isInstalling(String moduleName) {
        return installingModules.contains(moduleName);
    }

    /**
     * A non-AAB build reports every module as available. An AAB build whose SplitCompatWrapper is
     * not ready reports false and schedules an error report. Otherwise the module must be
     * installed and not currently marked as installing.
     */
    public boolean isModuleAvailable(String moduleName) {
        if (!isAabPackage(AppProvider.getContext())) {
            LogUtil.info(TAG,"isAabPackage:false");
            return true;
        }

        if (!SplitCompatWrapper.isReady()) {
            // 动态模块不可用，上报异常
            scheduleValidityReport();
            return false;
        }

        boolean installed = splitInstallManager.getInstalledModules().contains(moduleName);
        boolean installing = installingModules.contains(moduleName);

        // An installed module that is still marked as installing counts as unavailable until
        // INSTALLED, CANCELED or FAILED clears the mark.
        return installed && !installing;
    }

    /**
     * Statuses are handled per module name in the session, and empty names are skipped in every
     * branch.
     */
    private class SplitInstallListener implements SplitInstallStateUpdatedListener {
        @Override
        public void onStateUpdate(SplitInstallSessionState splitInstallSessionState) {
            LogUtil.info(TAG, "module: " + splitInstallSessionState.moduleNames()
                    + " , state code:" + splitInstallSessionState.status());

            switch (splitInstallSessionState.status()) {
                // These statuses, CANCELING included, mark the module as installing, which blocks
                // new requests and confirmation screens for it.
                case SplitInstallSessionStatus.DOWNLOADING:
                case SplitInstallSessionStatus.PENDING:
                case SplitInstallSessionStatus.INSTALLING:
                case SplitInstallSessionStatus.CANCELING:
                case SplitInstallSessionStatus.DOWNLOADED:
                    Iterator iterator = splitInstallSessionState.moduleNames().iterator();
                    while (iterator.hasNext()) {
                        String moduleName = (String) iterator.next();
                        if (!TextUtils.isEmpty(moduleName)) {
                            LogUtil.info(TAG, "wait for install finish module:" + moduleName);
                            markInstalling(moduleName);
                            // The fraction of bytes downloaded, so 250 of 1000 gives 0.25. A total
                            // of 0 yields 0 instead of dividing by zero.
                            notifyProgress(moduleName, splitInstallSessionState.status(), splitInstallSessionState.totalBytesToDownload() > 0 ? splitInstallSessionState.bytesDownloaded()/(float)splitInstallSessionState.totalBytesToDownload() : 0);
                            // 发通知
                        }
                    }
                    break;
                case SplitInstallSessionStatus.CANCELED:
                    Iterator cancelIterator = splitInstallSessionState.moduleNames().iterator();
                    while (cancelIterator.hasNext()) {
                        String moduleName = (String) cancelIterator.next();

                        if (!TextUtils.isEmpty(moduleName)) {
                            LogUtil.info(TAG, "install cancel module:" + moduleName);
                            unmarkInstalling(moduleName);
                            notifyCancelled(moduleName);
                            notifyProgress(moduleName, splitInstallSessionState.status(), 0);
                            trackInstallCancel(moduleName);
                        }
                    }
                    LogUtil.info(TAG, "CANCELED");
                    break;
                case SplitInstallSessionStatus.INSTALLED:
                    // Runs once per INSTALLED update, before any module is unmarked or any
                    // listener is notified.
                    SplitCompatWrapper.install(AppProvider.getContext());
                    // The native_decoder library is loaded only on API 26 and above. Any Throwable
                    // is logged, so the per-module notifications below still run.
                    if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            SplitInstallHelper.loadLibrary(AppProvider.getContext(), "native_decoder");
                        } catch (Throwable e) {
                            LogUtil.error(TAG, "loadLibrary fail." + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    Iterator installIterator = splitInstallSessionState.moduleNames().iterator();
                    while (installIterator.hasNext()) {
                        String moduleName = (String) installIterator.next();
                        if (!TextUtils.isEmpty(moduleName)) {
                            LogUtil.info(TAG, "install success module:" + moduleName );
                            unmarkInstalling(moduleName);
                            notifyInstalled(moduleName);
                            notifyProgress(moduleName, splitInstallSessionState.status(), 1f);
                            trackInstallSuccess(moduleName);
                        }
                    }
                    LogUtil.info(TAG, "INSTALLED");
                    break;
                // The same session error code goes to the listener and, as text, to the failure
                // tracking event.
                case SplitInstallSessionStatus.FAILED:
                    Iterator failIterator = splitInstallSessionState.moduleNames().iterator();
                    while (failIterator.hasNext()) {
                        String moduleName = (String) failIterator.next();
                        if (!TextUtils.isEmpty(moduleName)) {
                            LogUtil.info(TAG, "install fail module:" + moduleName );
                            unmarkInstalling(moduleName);
                            notifyFailed(moduleName, splitInstallSessionState.errorCode());
                            notifyProgress(moduleName, splitInstallSessionState.status(), 0);
                            trackInstallFailure(moduleName, "errorCode:" + splitInstallSessionState.errorCode());
                        }
                    }
                    LogUtil.info(TAG, "FAILED");
                    break;
                // UNKNOWN and statuses without a case, such as REQUIRES_USER_CONFIRMATION, leave
                // all state unchanged here; FeatureDownloadConfirmActivity handles the
                // confirmation case.
                case SplitInstallSessionStatus.UNKNOWN:
                default:
                    break;

            }
        }
    }
}
