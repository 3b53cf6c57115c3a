/*
 * On each invoke, finds a view by ID inside the framework fragment's root view, and fails while
 * that root view is null.
 */
package com.dallevex.live.base.ui

import android.app.Fragment
import android.view.View
import androidx.annotation.IdRes

private class BindViewFragment(private val fragment: Fragment, @IdRes private val idRes: Int) : Function0<View> {
    override fun invoke(): View {
        val view : View? = fragment.view
        if (view != null) {
            return view.findViewById(idRes)
        } else {
            // This happens before the fragment has created its view or after it is destroyed,
            // because fragment.view is null then.
            throw NullPointerException("must call after fragment onViewCreate")
        }
    }
}
