/*
 * Glide target that writes the loaded drawable, the placeholder on clear, or the error drawable on
 * failure into the view's background rather than into an image.
 */
package com.dallevex.nimo.player.ui

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class ViewTarget(view: View) : CustomViewTarget<View, Drawable>(view) {
    override fun onResourceCleared(placeholder: Drawable?) {
        view.background = placeholder
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?,
    ) {
        view.background = resource
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.background = errorDrawable
    }
}
