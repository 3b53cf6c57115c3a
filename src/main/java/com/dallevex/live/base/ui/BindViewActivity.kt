/*
 * Looks up a view by ID in the activity each time it is invoked.
 */
package com.dallevex.live.base.ui

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

private class BindViewActivity(private val activity: Activity, @IdRes private val idRes: Int) : Function0<View> {
    override fun invoke(): View {
        return activity.findViewById(idRes)
    }
}
