/*
 * Base activity providing shared lifecycle plumbing. onCreate registers the activity with
 * BaseAppManager and sets a white status bar, and it restarts the app from SplashActivity when the
 * user manager has no instance. onDestroy disposes Rx subscriptions, dismisses the loading dialog,
 * and removes the activity from BaseAppManager and EventBus. Each lifecycle callback is logged
 * with the concrete class name, and resume and pause drive page-time reporting. attachBaseContext
 * wraps the base context in the chosen language before resources are read.
 */
package com.dallevex.nimogameassist.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;

import androidx.appcompat.app.AppCompatActivity;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.BaseAppManager;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.report.ReportManager;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.SplashActivity;
import com.dallevex.nimogameassist.utils.LanguageUtils;
import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;

public class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Built in the field initializer with this activity, so it exists before any lifecycle
     * callback runs.
     */
    public RxPermissions permissions = new RxPermissions(this);
    /**
     * Tracks whether the activity is between onResume and onPause.
     */
    private boolean resumed = false;
    protected CompositeDisposable disposables;
    private static final String LOG_TAG = "UILog";

    public void addDisposable(Disposable disposable) {
        // Recreates the container when it is null or already disposed, because a disposed
        // CompositeDisposable disposes anything added to it immediately; null disposables are
        // ignored.
        if (RxJavaUtil.isNullOrDisposed(disposables)) {
            disposables = new CompositeDisposable();
        }

        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Level 6 and the UILog tag are shared by every lifecycle log line in this class.
        LogManager.info(6, LOG_TAG, this.getClass().getSimpleName() + " onCreate");

        // 添加到activity管理器
        BaseAppManager.getInstance().addActivity(this);

        // 初始化状态栏
        initStatusBar();
        // 用户管理未初始化时，关闭所有页面并从启动页重新启动
        if (!(this instanceof SplashActivity) && UserMgr.instanceCount == 0) {
            LogUtils.b("huehn is not activity and userMgr is 0");
            BaseAppManager.getInstance().finishAllActivities();
            startActivity(new Intent(this, SplashActivity.class));
            // Terminates the process right after requesting SplashActivity, so no subclass
            // onCreate code continues with an uninitialised user manager.
            System.exit(0);
        }
    }

    /**
     * 初始化状态栏
     */
    public void initStatusBar() {
        // Any exception from the status bar helper is printed and swallowed, so it cannot abort
        // onCreate.
        try {
            StatusBarUtil.e(this);
            StatusBarUtil.c(this, Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        LogManager.info(6, LOG_TAG, this.getClass().getSimpleName() + " onDestroy");
        super.onDestroy();

        // Disposes the subscriptions first; the field is nulled below, so an addDisposable after
        // this would build a new container.
        RxJavaUtil.dispose(disposables);

        try {
            // Failures are swallowed so the remaining cleanup below still runs.
            LoadingDialog.dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }

        BaseAppManager.getInstance().removeActivity(this);

        // Called whether or not the subclass registered.
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogManager.info(6, LOG_TAG, this.getClass().getSimpleName() + " onRestoreInstanceState");
        LogUtils.c("---lzh---onRestoreInstanceState");
        if(savedInstanceState != null) {
            // Compares the process id saved by onSaveInstanceState with the current one. A match
            // means the state was saved and restored in the same process and the method returns
            // early. A mismatch, or a missing key read as 0, means the process was recreated; for
            // example, saved 1234 against current 5678 reaches the log below.
            int pid = savedInstanceState.getInt("pid", 0);
            if(pid == Process.myPid()) {
                return;
            }
        }
        LogUtils.b("huehn livesetting onRestoreInstanceState");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogManager.info(6, LOG_TAG, this.getClass().getSimpleName() + " onSaveInstanceState");
        LogUtils.c("---lzh---onSaveInstanceState");
        outState.putInt("pid",Process.myPid());//保存当前的进程ID
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        LogManager.info(6, LOG_TAG, this.getClass().getSimpleName() + " onResume");
        resumed = true;
        // If super.onResume throws IllegalArgumentException, the framework's mCalled flag is set
        // by reflection instead of crashing, so the check that super.onResume was called does not
        // fail.
        try {
            super.onResume();
        } catch (IllegalArgumentException e) {
            markActivityCalled();
        }
        // Page-time reporting starts after super.onResume and is stopped in onPause, pairing each
        // resume with one stop.
        ReportManager.getInstance().onPageStart(this);
    }

    /**
     * Writes the private mCalled field of android.app.Activity by reflection; if the field is
     * missing or inaccessible, the error is printed and nothing is set.
     */
    private void markActivityCalled() {
        try {
            Field field = Activity.class.getDeclaredField("mCalled");
            field.setAccessible(true);
            field.setBoolean(this, true);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        LogManager.info(6, LOG_TAG, this.getClass().getSimpleName() + " onPause");
        resumed = false;
        super.onPause();
        ReportManager.getInstance().onPageStop(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogManager.info(6, LOG_TAG, this.getClass().getSimpleName() + " onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogManager.info(6, LOG_TAG, this.getClass().getSimpleName() + " onStop");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Takes the language code from LanguageUtils in the Nimo app, and otherwise from the
        // setting_language preference, falling back to the default supported locale's language;
        // the localized context is built from that code.
        super.attachBaseContext(LanguageUtils.createLocalizedContext(newBase,
                NimoAppUtil.getInstance().isNimoApp() ? LanguageUtils.getSavedLanguageCode() : SharedConfig.getInstance(App.getAppContext()).getString("setting_language", LanguageUtils.getDefaultSupportedLocale().getLanguage())));
    }

    /**
     * onActivityResult回调处理方法
     *
     * @param requestCode request code
     * @param resultCode  result code
     * @param intent      intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
