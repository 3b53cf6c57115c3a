/*
 * A tab frame that binds two image views and switches from an animated WebP to a static icon once
 * the animation ends. OnResourceReadyCallback is an Animatable2Compat callback whose view and
 * drawable must be assigned before the drawable starts, because both callbacks dereference view
 * with !! and the end callback reads the lateinit drawable. On end it shows the static image,
 * stops the drawable if it is still running and unregisters itself, so it acts once per
 * registration.
 */
package com.dallevex.nimo.home.ui.widget

import android.graphics.drawable.Drawable
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.home.databinding.ViewLayoutHomeDynamicTabBinding
import com.dallevex.nimo.utils.LogUtil

class HomeDynamicTabView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    private val binding: ViewLayoutHomeDynamicTabBinding =
            ViewLayoutHomeDynamicTabBinding.inflate(LayoutInflater.from(context), this)

    private val logTag: String = "HomeDynamicTabView"

    private var webpDrawable: WebpDrawable? = null

    /**
     * 隐藏动图，展示静态icon
     */
    private fun showStaticIcon() {
        LogUtil.info(logTag, "iconVisible")
        // Hides the second image and shows the first; the only caller is the callback's
        // animation-end handler.
        binding.secondImageView.setGone()
        binding.firstImageView.setVisible()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        webpDrawable = null
    }

    class OnResourceReadyCallback : Animatable2Compat.AnimationCallback() {
        var view: HomeDynamicTabView? = null
        var webpUrl: String? = null
        /**
         * Must hold a WebpDrawable, since onAnimationEnd casts it and would throw otherwise.
         */
        lateinit var drawable: Drawable

        override fun onAnimationStart(drawable: Drawable?) {
            super.onAnimationStart(drawable)
            LogUtil.info(view!!.logTag, "onAnimationStart")
        }

        override fun onAnimationEnd(drawable: Drawable?) {
            super.onAnimationEnd(drawable)
            LogUtil.info(view!!.logTag, "onAnimationEnd: webpUrl=$webpUrl")
            view!!.showStaticIcon()
            // stop and detach the captured webp drawable, not the one passed in
            if ((this.drawable as WebpDrawable).isRunning) {
                (this.drawable as WebpDrawable).stop()
            }
            (this.drawable as WebpDrawable).unregisterAnimationCallback(this)
        }
    }
}
