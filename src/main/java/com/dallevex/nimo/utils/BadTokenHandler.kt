/*
 * Runs a block once the anchor view has a window token: right away if it already has one,
 * otherwise on its next attach, after which the one-shot listener removes itself. A null anchor
 * drops the block without running it.
 */
package com.dallevex.nimo.utils

import android.view.View

object BadTokenHandler {

    fun runWhenWindowAttached(anchorView: View?, showBlock: () -> Unit) {
        if (anchorView == null) {
            return
        }
        if (anchorView.windowToken != null) {
            showBlock()
        } else {
            anchorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    showBlock()
                    v.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

}
