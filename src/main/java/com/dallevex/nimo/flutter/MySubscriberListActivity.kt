/*
 * Flutter fragment activity showing the "mySubscriberList" entry point on the
 * "my_subscriber_list_engine" engine, which it gets from FlutterEngineManager when the base class
 * asks for one. On destroy it asks FlutterEngineManager for the engine again with the same id and
 * entry point. It destroys that engine, with any error swallowed by runCatching, and then removes
 * the id.
 */
package com.dallevex.nimo.flutter

import android.os.Bundle
import com.dallevex.nimo.flutter.common.BaseFlutterFragmentActivity
import huya.com.libcommon.CommonApplication
import io.flutter.embedding.engine.FlutterEngine

class MySubscriberListActivity : BaseFlutterFragmentActivity() {

    companion object {
        private const val ENGINE_ID = "my_subscriber_list_engine"
        private const val ENTRY_POINT = "mySubscriberList"
    }

    override fun createEngine(): FlutterEngine {
        return FlutterEngineManager.createEngine(
            CommonApplication.getContext(),
            ENGINE_ID,
            ENTRY_POINT
        )!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        FlutterEngineManager.createEngine(CommonApplication.getContext(),
            ENGINE_ID,
            ENTRY_POINT)?.let { engine -> runCatching { engine.destroy() } }
        FlutterEngineManager.removeEngine(ENGINE_ID)
    }
}
