/*
 * Hands out drawables per resource id, keyed by the id as a string, reusing one that is still
 * reachable and loading through ContextCompat otherwise.
 */
package com.dallevex.nimo.commons.views.widget

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

/**
 * Caches drawables by resource id, held through weak references.
 */
object UserLevelDrawableCache {

    private val drawableCache = mutableMapOf<String, WeakReference<Drawable?>>()

    fun getCachedDrawable(context: Context, resId: Int): Drawable? {
        // After a drawable is collected, get() returns null, so it is reloaded and its entry
        // replaced.
        return (drawableCache[resId.toString()]?.get() ?: ContextCompat.getDrawable(
            context,
            resId
        ).also { drawable ->
            drawableCache[resId.toString()] = WeakReference(drawable)
        })
    }

}
