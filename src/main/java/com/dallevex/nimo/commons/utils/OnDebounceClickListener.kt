package com.dallevex.nimo.commons.utils

import android.view.View

// Ignores clicks that arrive within [duration] milliseconds of the last accepted click
abstract class OnDebounceClickListener(private val duration: Long) : View.OnClickListener {
    /**
     * Starting at zero lets the first click through.
     */
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        // A click exactly duration ms after the last accepted one is also dropped.
        if (System.currentTimeMillis() - lastClickTime <= duration) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        onDebouncedClick(v)
    }

    abstract fun onDebouncedClick(v: View?)
}
