/*
 * Fragment-activity counterpart of BaseFlutterActivity, hosted by FlutterFragmentActivity. It
 * applies the translucent status bar flag after creation, logs pauses and calls
 * FlutterUtil.handlePostResume after each resume. It takes its engine from the subclass's
 * createEngine through provideFlutterEngine.
 */
package com.dallevex.nimo.flutter.common

import android.content.Context
import android.os.Bundle
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.flutter.utils.FlutterUtil
import com.dallevex.nimo.utils.LogUtil
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine

abstract class BaseFlutterFragmentActivity : FlutterFragmentActivity() {
    private val javaClass: String = "javaClass"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucentFlag(this, true)
    }

    override fun onPause() {
        super.onPause()
        LogUtil.debug("onPause")
    }

    override fun onPostResume() {
        super.onPostResume()
        FlutterUtil.handlePostResume(this);
    }

    abstract fun createEngine(): FlutterEngine

    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        return createEngine()
    }

}
