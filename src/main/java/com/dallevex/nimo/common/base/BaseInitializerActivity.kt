/*
 * Defers an activity's create, initView, new-intent and resume work until the app main feature
 * initializer reports completion. Each final lifecycle override first runs a prepare hook at once,
 * then registers a completion listener. That listener posts the matching Internal hook to a
 * main-looper handler. A posted hook is dropped if the activity is destroyed before it runs.
 * Subclasses supply the hooks, and for each event the prepare hook always runs before its deferred
 * counterpart.
 */
package com.dallevex.nimo.common.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Trace
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.component.libstartup.Initializer
import com.dallevex.nimo.component.libstartup.InitializerContainer
import com.dallevex.nimo.initializer.Feature

/**
 * 应用可用后才能调用到各个生命周期回调
 */
abstract class BaseInitializerActivity<T, P : AbsBasePresenter<T>> : BaseActivity<T, P>() {
    /**
     * Created lazily on first use. onDestroy also calls the getter, so a handler is created there
     * if none exists yet.
     */
    private val mainHandlerLazy: Lazy<Handler> = lazy { createMainHandler() }

    protected abstract fun onResumeInternal()
    protected abstract fun prepareResume()
    protected abstract fun onCreateInternal(savedInstanceState: Bundle?)
    protected abstract fun prepareCreate(savedInstanceState: Bundle?)
    protected abstract fun onStartInitialized()
    protected abstract fun onNewIntentInternal(intent: Intent)
    protected abstract fun prepareNewIntent(intent: Intent)

    final override fun initView() {
        runAfterInitializers {
            onStartInitialized()
        }
    }

    protected fun runAfterInitializers(callback: () -> Unit) {
        // Each call adds a separate listener, so every lifecycle event queues its own deferred
        // callback.
        InitializerContainer.getInstance()
            .getInitializer(Feature.APP_MAIN_FEATURE)
            .addInitializerCompleteListener {
                postCallback(callback, it)
            }
    }

    private fun postCallback(callback: () -> Unit, initializer: Initializer) {
        // Posting puts the callback on the main looper no matter which thread runs the completion
        // listener. The initializer argument is not used.
        getMainHandler().post {
            runCallback(callback)
        }
    }

    private fun runCallback(callback: () -> Unit) {
        // Completion can arrive after the activity has gone, so this check keeps subclass hooks
        // from running on a destroyed activity.
        if (isDestroyed) return
        callback()
    }

    protected fun getMainHandler(): Handler {
        return mainHandlerLazy.value
    }

    private fun createMainHandler(): Handler {
        // From API 28, createAsync makes messages asynchronous, so they are not held back by
        // synchronization barriers. Older versions use a plain main-looper handler.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler.createAsync(Looper.getMainLooper())
        } else {
            Handler(Looper.getMainLooper())
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When killed is set, neither prepareCreate nor the deferred onCreateInternal runs.
        if (killed) return
        prepareCreate(savedInstanceState)
        runAfterInitializers { runCreateAfterInit(savedInstanceState) }
    }

    private fun runCreateAfterInit(savedInstanceState: Bundle?) {
        Trace.beginSection("BaseInitializerActivity.onCreateAfterInitializer")
        onCreateInternal(savedInstanceState)
        Trace.endSection()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending post, so queued deferred hooks are discarded. Posts
        // that arrive later are stopped by the isDestroyed check instead.
        getMainHandler().removeCallbacksAndMessages(null)
    }

    /**
     * Unlike onCreate and onResume, this path has no killed check.
     */
    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        prepareNewIntent(intent)
        runAfterInitializers {
            runNewIntentAfterInit(intent)
        }
    }

    private fun runNewIntentAfterInit(intent: Intent) {
        onNewIntentInternal(intent)
    }

    final override fun onResume() {
        super.onResume()
        if (killed) return
        prepareResume()
        runAfterInitializers {
            onResumeAfterInit()
        }
    }

    private fun onResumeAfterInit() {
        onResumeInternal()
    }
}
