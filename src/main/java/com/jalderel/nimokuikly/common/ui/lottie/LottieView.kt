/*
 * Declarative view that sends play and stop commands, each with an empty string argument, to a
 * native view named KRLottieView. addLottieView lets any container add one as a child, set up by a
 * builder lambda.
 */
package com.jalderel.nimokuikly.common.ui.lottie

import com.tencent.kuikly.core.base.DeclarativeBaseView
import com.tencent.kuikly.core.base.RenderView
import com.tencent.kuikly.core.base.ViewContainer

class LottieView : DeclarativeBaseView<LottieAttr, LottieEvent>() {
    override fun createAttr(): LottieAttr = LottieAttr()

    fun play() {
        performTaskWhenRenderViewDidLoad {
            // The safe call makes this a no-op when no render view exists when the task runs.
            renderView?.callMethod("play", "")
        }
    }

    fun stop() {
        performTaskWhenRenderViewDidLoad {
            renderView?.callMethod("stop", "")
        }
    }

    override fun createEvent(): LottieEvent = LottieEvent()

    override fun viewName(): String = "KRLottieView"

    companion object
}

fun ViewContainer<*, *>.addLottieView(init: LottieView.() -> Unit) {
    addChild(LottieView(), init)
}
