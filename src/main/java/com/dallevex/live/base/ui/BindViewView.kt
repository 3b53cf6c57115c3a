/*
 * Finds a descendant of the owner view by ID anew on every invoke.
 */
package com.dallevex.live.base.ui

import android.view.View
import androidx.annotation.IdRes

private class BindViewView(private val owner: View, @IdRes private val idRes: Int) : Function0<View> {
    override fun invoke(): View {
        return owner.findViewById(idRes)
    }
}
