/*
 * Base activity that routes FlutterActivity's provideFlutterEngine to the subclass's createEngine,
 * so each subclass supplies its own engine. After creation it sets the translucent status bar
 * flag. It logs pauses and passes itself to FlutterUtil.handlePostResume after each resume.
 */
package com.dallevex.nimo.flutter.common

import android.content.Context
import android.os.Bundle
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.flutter.utils.FlutterUtil
import com.dallevex.nimo.utils.LogUtil
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

abstract class BaseFlutterActivity : FlutterActivity() {
    private val javaClass: String = "javaClass"

    abstract fun createEngine(): FlutterEngine

    override fun provideFlutterEngine(context: Context): FlutterEngine? {
		return createEngine()
	}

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
}
