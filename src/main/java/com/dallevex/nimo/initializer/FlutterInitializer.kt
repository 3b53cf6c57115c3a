/*
 * Sets up Flutter for the app. It provides a lazily built shared engine group, blocking or
 * asynchronous loader initialization, engine creation and preload, and syncing of language, night
 * mode and user info to the Flutter side. As an Initializer, it queues one task that starts
 * asynchronous loading. As a LoginStateObserver, it resends user info on the main thread after
 * each login state change.
 */
package com.dallevex.nimo.initializer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Trace
import androidx.annotation.MainThread
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.component.libstartup.InitExecutorService
import com.dallevex.nimo.component.libstartup.Initializer
import com.dallevex.nimo.component.libstartup.InitializerTask
import com.dallevex.nimo.flutter.FlutterEngineManager
import com.dallevex.nimo.flutter.FlutterHelper
import com.dallevex.nimo.login.LoginStateObserver
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import huya.com.libdatabase.bean.Language
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.loader.FlutterLoader

class FlutterInitializer(dependsOn: Initializer?) : Initializer(dependsOn), LoginStateObserver {

    companion object {
        const val TAG = "FlutterInitializer"

        /**
         * The group is created from the application on the first getEngineGroup call and reused
         * afterwards. Kotlin's default lazy mode synchronizes that first creation.
         */
        private val engineGroupDelegate = lazy { FlutterEngineGroup(AppProvider.getApplication()) }

        fun getEngineGroup(): FlutterEngineGroup {
            return engineGroupDelegate.value
        }

        //UI线程初始化Engine
        @JvmStatic
        @MainThread
        fun initEngine(context: Context) {
            val flutterLoader: FlutterLoader = FlutterInjector.instance().flutterLoader()
            // The initialized check makes repeat calls do nothing once the loader is ready.
            // startInitialization begins the work and the next call waits for it to finish.
            if (!flutterLoader.initialized()) {
                LogUtil.info(TAG, "Flutter initEngine")
                flutterLoader.startInitialization(context.applicationContext)

                //初始化(如果初始化未完成，该方法则会阻塞当前线程)
                flutterLoader.ensureInitializationComplete(context.applicationContext, null);
                LogUtil.info(TAG, "Flutter initEngine complete")
            }
        }

        //使用异步初始化方式
        @JvmStatic
        @MainThread
        fun initEngineAsync(context: Context, callback: Runnable? = null) {
            val flutterLoader: FlutterLoader = FlutterInjector.instance().flutterLoader()
            // When the loader is already initialized, initialization is skipped and the callback
            // runs at once.
            if (!flutterLoader.initialized()) {
                LogUtil.info(TAG, "Flutter initEngineAsync")
                flutterLoader.startInitialization(context.applicationContext)

                // The completion is delivered through a main-looper Handler, so notifyEngineReady
                // and the caller's callback run on the main thread.
                flutterLoader.ensureInitializationCompleteAsync(
                    context, null, Handler(Looper.getMainLooper())
                ) { notifyEngineReady(callback) }
            } else {
                callback?.run()
            }
        }

        private fun notifyEngineReady(callback: Runnable?) {
            LogUtil.info(TAG, "Flutter initEngineAsync complete")
            callback?.run()
        }

        @JvmStatic
        @MainThread
        fun initFlutterEngine(context: Context, engineId: String, entryPoint: String) {
            // Engine creation and registration under engineId are left to FlutterEngineManager.
            FlutterEngineManager.createEngine(context, engineId, entryPoint)
        }

        @JvmStatic
        @MainThread
        fun preLoadFlutterEngine(context: Context) {
            // Preloads an engine with id "follow_engine" and entry point "newFollow" ahead of its
            // use.
            initFlutterEngine(context, "follow_engine", "newFollow")
        }

        /**
         * 向Flutter侧同步语言、颜色模式等信息
         */
        @JvmStatic
        @MainThread
        fun syncAppInfo() {
            // The Language is built from the app language and the current language, with its
            // remaining two fields null.
            FlutterHelper.syncCurrentLanguage2(Language(LanguageUtil.getAppLanguage(), LanguageUtil.getCurrentLanguage(), null, null))
            FlutterHelper.syncCurrentAppTheme2(NightShiftManager.getInstance().isNightMode)
            FlutterHelper.syncUserInfo2(UserMgr.getInstance().userInfo)
        }
    }

    override fun init(context: Context, initService: InitExecutorService?) {
        Trace.beginSection("FlutterInitializer.init")
        super.init(context, initService)
        Trace.endSection()
    }

    override fun initialTasks(): List<InitializerTask> {
        return mutableListOf(
            object : InitializerTask(context, 1, "flutterEngineTask") {
                override fun performInit(context: Context) {
                    initEngineAsync(context)
                }
            }
        )
    }

    override fun onLoginStateChanged(state: Int) {
        // The login state value is not used; every change triggers a resync of user info. Calls
        // from the main thread sync at once, and calls from other threads are posted to the main
        // looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            FlutterHelper.syncUserInfo2(UserMgr.getInstance().userInfo)
        } else {
            Handler(Looper.getMainLooper()).post(Runnable {
                FlutterHelper.syncUserInfo2(UserMgr.getInstance().userInfo)
            })
        }
    }
}
