/*
 * Kuikly render view backed by a Lottie animation view. The page sets src and loop through setProp
 * and drives playback with play and stop through call. Any other prop falls through to Kuikly's
 * common prop handling. Looping is infinite until a loop prop says otherwise.
 */
package com.dallevex.nimo.jalderel

import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.tencent.kuikly.core.render.android.IKuiklyRenderViewExport
import com.tencent.kuikly.core.render.android.css.ktx.setCommonProp
import com.tencent.kuikly.core.render.android.export.KuiklyRenderCallback
import java.io.File

class KRLottieView(context: Context) : LottieAnimationView(context), IKuiklyRenderViewExport {

    companion object

    private var sourcePath: String = ""

    init {
        repeatCount = LottieDrawable.INFINITE
    }

    override fun view(): View = this

    override fun onDestroy() {
        cancelAnimation()
    }

    override fun setProp(propKey: String, propValue: Any): Boolean {
        return when (propKey) {
            "src" -> {
                // A non-string value becomes an empty path, which applySource ignores, so the
                // current animation stays.
                sourcePath = (propValue as? String).orEmpty()
                applySource()
                true
            }
            "loop" -> {
                // A false loop value sets zero repeats, so the animation plays once.
                setRepeatCount(
                    if (toBooleanValue(propValue)) 
                        LottieDrawable.INFINITE 
                    else 
                        0
                )
                true
            }
            else -> setCommonProp(propKey, propValue)
        }
    }

    override fun call(method: String, params: String?, callback: KuiklyRenderCallback?): Any? {
        when (method) {
            "play" -> {
                // The isAnimating checks keep play from restarting a running animation and keep
                // stop from acting on an idle one.
                if (!isAnimating) {
                    playAnimation()
                }
            }
            "stop" -> {
                if (isAnimating) {
                    cancelAnimation()
                }
            }
            else -> {
                // Ignore unknown call
            }
        }
        return null
    }

    private fun applySource() {
        if (sourcePath.isEmpty()) {
            return
        }
        when {
            sourcePath.startsWith("http://") || sourcePath.startsWith("https://") -> {
                setAnimationFromUrl(sourcePath)
            }
            sourcePath.startsWith("assets://") -> {
                setAnimation(sourcePath.substring("assets://".length))
            }
            else -> {
                val file = File(sourcePath)
                if (file.exists() && file.isFile) {
                    val json = file.readText()
                    if (json.isNotEmpty()) {
                        // An empty file is skipped and leaves the current animation in place.
                        setAnimationFromJson(json, null)
                    }
                } else {
                    setAnimation(sourcePath)
                }
            }
        }
    }

    /**
     * Examples: true, 1, 2.7 (truncated to 2), "1" and "true" give true; 0.5, "0", "abc" and null
     * give false.
     */
    private fun toBooleanValue(propValue: Any?): Boolean {
        return when (propValue) {
            is Boolean -> propValue
            is Int -> propValue != 0
            is Number -> propValue.toInt() != 0
            is String -> propValue.toBoolean() || ((propValue.toIntOrNull() ?: 0) != 0)
            else -> false
        }
    }
}
