/*
 * Keeps one view for a shared-element transition behind a SoftReference. The view can be reclaimed
 * under memory pressure, so getSharedElementView may return null even after rememberSharedElement
 * has been called.
 */
package com.dallevex.nimo.utils

import android.view.View
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import java.lang.ref.SoftReference

object ActivityTransitionUtil {

    private var sharedElementView: SoftReference<View?>? = null

    fun getSharedElementView(): View? {
        return sharedElementView?.get()
    }

    fun hasSharedElementView(): Boolean {
        return getSharedElementView() != null
    }

    fun rememberSharedElement(sharedElementView: View?) {
        // When the dynamic config value enable_shared_element_enter is 0 or less, the call does
        // nothing and any earlier view stays remembered.
        if (DynamicConfigManager.getInstance().getInt("enable_shared_element_enter", 1) > 0) {
            this.sharedElementView?.clear()
            this.sharedElementView = SoftReference(sharedElementView)
        }
    }

}
