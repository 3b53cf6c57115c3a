/*
 * Extends the generic player error view with an offline state. An offline error clears the view
 * and inflates the offline layout set in XML. It then hands the inflated root to the caller's
 * setup callback, or fills in a default icon and cover image. Any other error type goes to the
 * parent class.
 */
package com.dallevex.nimo.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.dallevex.nimo.common.config.imageurlreplace.ShowCoverConfig
import com.dallevex.nimo.component.commons.vodplayer.R

import huya.com.image.manager.ImageLoadManager

class LivePlayerErrorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : PlayerErrorView(context, attrs, defStyle) {

    /**
     * 流异常和下线的布局
     */
    private val streamErrorLayout: Int
    private val offlineLayout: Int

    /**
     * Layouts come from XML attributes, and -1 marks an attribute that was not set.
     */
    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.LivePlayerErrorView)
        streamErrorLayout = arr.getResourceId(R.styleable.LivePlayerErrorView_stream_error_layout,-1)
        offlineLayout = arr.getResourceId(R.styleable.LivePlayerErrorView_offline_layout,-1)
        arr.recycle()
    }

    override fun showError(errorType: ErrorType, errorMsg: String) {
        if (errorType is LivePlayerErrorType.OfflineError) {
            removeAllViews()
            // With no offline layout configured, the view is simply left empty.
            if (offlineLayout != -1) {
                val root = View.inflate(context, offlineLayout, this)
                // invoke returns Unit, so the default setup below runs only when no initView
                // callback was given.
                errorType.initView?.invoke(root) ?: run {
                    val container = root.findViewById<View>(R.id.offline_ui)
                    val notice = root.findViewById<ImageView>(R.id.offline_icon)
                    ImageLoadManager.getInstance().with(context).res(R.drawable.streamer_offline_switcher).into(notice)
                    // The cover is loaded only when a URL was supplied; otherwise only the offline
                    // icon is set.
                    errorType.coverUrl?.let {
                        Glide.with(context)
                                .load(ShowCoverConfig().replaceCover(it, 10))
                                .into(ViewTarget(container))
                                .a()
                    }
                }
            }
        } else {
            super.showError(errorType, errorMsg)
        }
    }
}
