/*
 * Same as BindViewFragment but for AndroidX fragments. It resolves the view by ID inside the
 * fragment's root view on each invoke.
 */
package com.dallevex.live.base.ui

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

private class BindViewSupportFragment(private val fragment: Fragment, @IdRes private val idRes: Int) : Function0<View> {
    override fun invoke(): View {
        val view : View? = fragment.view
        if (view != null) {
            return view.findViewById(idRes)
        } else {
            // This is reached whenever fragment.view is null, such as before onCreateView returns
            // or after the view is destroyed.
            throw NullPointerException("must call after fragment onViewCreate")
        }
    }
}
