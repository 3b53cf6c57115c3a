/*
 * Flutter activity running the "myBackpack" entry point on the engine that FlutterEngineManager
 * returns for "my_backpack_engine". A null engine throws at the !! assertion. RuntimeExceptions
 * from super.onDestroy are logged and swallowed.
 */
package com.dallevex.nimo.flutter

import com.dallevex.nimo.flutter.common.BaseFlutterActivity
import com.dallevex.nimo.utils.LogUtil
import huya.com.libcommon.CommonApplication
import io.flutter.embedding.engine.FlutterEngine

class MyBackpackFlutterActivity : BaseFlutterActivity() {

    override fun createEngine(): FlutterEngine {
        return FlutterEngineManager.createEngine(
            CommonApplication.getContext(),
            "my_backpack_engine",
            "myBackpack"
        )!!
    }

    override fun onDestroy() {
        try {
            super.onDestroy()
        } catch (e: RuntimeException) {
            e.printStackTrace()
            LogUtil.error("MyBackpackFlutterActivity", "MyBackpackFlutterActivity : onDestroy e: ${e.message}")
        }
    }
}
