/*
 * Switches one tab's custom view between two children: iconView, which Glide fills with the
 * animated WebP, and animView, which holds the static icon. Despite the names, showWebp makes
 * iconView visible and showIcon makes animView visible. playWebpAnim loads the static icon into
 * the hidden animView, then plays the WebP once and switches back when it ends or fails to load.
 * finishAnim stops the animation early and shows the static icon.
 */
package com.dallevex.nimo.home.ui.bottomtab

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayout
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.utils.LogUtil
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class DynamicTabWebpController(private val tab: TabLayout.Tab) {

    private val tag = "HomeDynamicTabView"

    /**
     * Looked up on first use. The !! throws if the tab has no custom view at that point.
     */
    private val animView by lazy {
        val anim = tab.customView!!.findViewById<NiMoAnimationView>(R.id.anim_view)
        anim
    }

    private val iconView by lazy {
        val icon = tab.customView!!.findViewById<ImageView>(R.id.icon)
        icon
    }

    /**
     * Set only when this instance's load succeeds, so on a new controller finishAnim has nothing
     * to stop.
     */
    private var drawable: WebpDrawable? = null

    fun showIcon() {
        LogUtil.info(tag, "iconVisible")
        iconView.setGone()
        animView.setVisible()
    }

    fun playWebpAnim(webpUrl: String?, iconUrl: String?) {

        if (webpUrl == null) {
            return
        }

        if (iconUrl == null) {
            return
        }

        LogUtil.info(tag, "playWebpAnim: webPUrl=$webpUrl, iconUrl=$iconUrl")
        // The static icon loads into animView while it is hidden, so it is ready when the
        // animation ends. An empty URL keeps whatever animView showed before.
        if (iconUrl.isNotEmpty()) {
            animView.setGone()
            ImageLoadManager.getInstance().with(animView.context).url(iconUrl).into(animView)
        }

        // With the memory cache skipped, each call gets a drawable that is not shared with an
        // earlier load.
        Glide.with(iconView.context)
            .asDrawable()
            .load(webpUrl)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    showIcon()
                    // Returning false lets Glide carry on with its normal failure handling after
                    // the static icon is shown.
                    return false
                }

                override fun onResourceReady(webpDrawable: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    if (webpDrawable is WebpDrawable) {
                        showWebp()
                        LogUtil.info(tag, "new drawable=$webpDrawable")
                        drawable = webpDrawable

                        // 只播放一次
                        webpDrawable.setLoopCount(1)

                        //清空回调，防止多次重复回调
                        webpDrawable.clearAnimationCallbacks()
                        //WebpDrawable start
                        webpDrawable.start()
                        webpDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable) {
                                super.onAnimationEnd(drawable)

                                LogUtil.info(tag, "onAnimationEnd: webpUrl=$webpUrl")
                                // Goes back to the static icon once the single loop finishes.
                                showIcon()

                                if (webpDrawable.isRunning) {
                                    //could be running if user has added a loop count
                                    webpDrawable.stop()
                                }
                                //注意：移除回调
                                webpDrawable.unregisterAnimationCallback(this)
                            }

                            override fun onAnimationStart(drawable: Drawable) {
                                super.onAnimationStart(drawable)

                                LogUtil.info(tag, "onAnimationStart")
                            }
                        })
                    } else {
                        // Any other drawable type is not animated, so the static icon is shown.
                        showIcon()
                    }
                    // Returning false lets Glide set the drawable into iconView as usual.
                    return false
                }
            })
            .skipMemoryCache(true)
            .into(iconView)
    }

    fun finishAnim(iconUrl: String?) {
        LogUtil.info(tag, "finish drawable=$drawable")
        showIcon()
        drawable?.stop()
        // Clearing the callbacks stops a pending onAnimationEnd from switching the views again
        // later.
        drawable?.clearAnimationCallbacks()
        // A null or empty URL leaves the static icon as it was.
        if (iconUrl?.isNotEmpty() == true) {
            ImageLoadManager.getInstance().with(animView.context).url(iconUrl).into(animView)
        }
    }

    fun showWebp() {
        LogUtil.info(tag, "webPVisible")
        iconView.setVisible()
        animView.setGone()
        if (animView.isAnimating) {
            animView.cancelAnimation()
        }
    }
}
