/*
 * An AdapterViewFlipper that joins the shared TimerSyncer while it is attached to a window. On
 * attach it registers and requests a sync, and on detach it unregisters and stops. Each sync
 * restarts flipping, so all registered flippers restart their cycles in the same main-thread pass.
 */
package com.dallevex.nimo.usertask

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterViewFlipper
import com.dallevex.nimo.utils.LogUtil

class SyncedFlipper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : AdapterViewFlipper(context, attrs), ISyncer {

    /**
     * Never changed, so every attach registers the view.
     */
    private var syncEnabled = true

    override fun sync() {
        LogUtil.debugWithTag("TaskFlipper", "ring this=${hashCode()}")
        // handle-sync
        stopFlipping()
        startFlipping()
    }

    fun enableSync(isEnable: Boolean) {
        if (isEnable) {TimerSyncer.addSyncer(this) } else {TimerSyncer.removeSyncer(this)}
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (syncEnabled) {enableSync(true)}
        TimerSyncer.requestSync()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        enableSync(false)
        stopFlipping()
    }

}
