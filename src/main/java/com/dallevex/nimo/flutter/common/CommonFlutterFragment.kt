/*
 * FlutterFragment base that makes sure its cached engine exists before attaching and forwards
 * host-activity callbacks that arrive over EventBus. createFragmentWithEntryPoint stores the Dart
 * entry point in the fragment arguments. onAttach reads that entry point and, if
 * FlutterEngineCache has no engine for the cached engine id, asks FlutterInitializer to create
 * one. The fragment receives ActivityMethodEvent only between onCreate, which registers it, and
 * onDestroy, which unregisters it.
 */
package com.dallevex.nimo.flutter.common

import android.content.Context
import android.os.Bundle
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.event.ActivityMethodEvent
import com.dallevex.nimo.initializer.FlutterInitializer
import com.dallevex.nimo.utils.LogUtil
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngineCache
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class CommonFlutterFragment : BaseFlutterFragment() {

    /**
     * Starts as the class name; prepareEngine replaces it with the engine id, so logs from
     * onCreate onward are tagged per engine.
     */
    private var logTag = "CommonFlutterFragment"


    private fun prepareEngine(context: Context, engineId: String?, entryPoint: String) {
        if (null != engineId) {
            logTag = engineId
            // An engine that is already cached is reused as is, and the entry point argument has
            // no effect.
            if (FlutterEngineCache.getInstance().get(engineId) == null) {
                FlutterInitializer.initFlutterEngine(context, engineId, entryPoint)
            }
        }
    }

    private fun getEntryPoint(): String {
        // Falls back to "main" when the arguments are null or hold no entry point.
        return arguments?.getString("flutter_entryPoint", "main") ?: "main"
    }

    override fun onAttach(context: Context) {
        // This must run before super.onAttach, which looks up the cached engine id in
        // FlutterEngineCache.
        prepareEngine(context, cachedEngineId, getEntryPoint())
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusManager.registerSafely(this)
        LogUtil.debugWithTag(logTag, "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.debugWithTag(logTag, "onDestroy")
        EventBusManager.unregisterSafely(this)
    }

    override fun onPause() {
        super.onPause()
        LogUtil.debugWithTag(logTag, "onPause")
    }

    override fun onResume() {
        super.onResume()
        LogUtil.debugWithTag(logTag, "onResume")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtil.debugWithTag(logTag, "isVisibleToUser:$isVisibleToUser")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityCalledEvent(event: ActivityMethodEvent) {
        LogUtil.debugWithTag(logTag, "onActivityCalledEvent:$event")
        // Each tag calls the matching FlutterFragment callback on the main thread, and unknown
        // tags are ignored. "onPostPause" maps to onPause, and resultCode is passed as the
        // permission request code.
        when (event.tag) {
            "onRequestPermissionsResult" -> {
                onRequestPermissionsResult(
                    event.resultCode,
                    event.permissions,
                    event.grantResults
                )
            }
            "onBackPressed" -> {
                onBackPressed()
            }
            "onNewIntent" -> {
                onNewIntent(event.intent)
            }
            "onUserLeaveHint" -> {
                onUserLeaveHint()
            }
            "onPostResume" -> {
                onPostResume()
            }
            "onTrimMemory" -> {
                onTrimMemory(event.requestCode)
            }
            "onPostPause" -> {
                onPause();
            }
        }

    }

    companion object {

        fun createFragmentWithEntryPoint(
            subclass: Class<out FlutterFragment>,
            engineId: String,
            dartEntrypointFunctionName: String
        ): FlutterFragment {
            // build() has already set the arguments bundle, and this adds the entry point to it.
            // For example, the follow stub passes "follow_engine" and "newFollow". onAttach then
            // creates that engine with "newFollow" if it is not cached, and logs under
            // "follow_engine".
            return BaseFlutterFragment.createCachedFragment(subclass, engineId).apply {
                arguments?.putString(
                    "flutter_entryPoint",
                    dartEntrypointFunctionName
                )
            }
        }
    }
}
