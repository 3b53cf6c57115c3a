/*
 * A fragment that reports its attach and destroy to an optional callback. Attach is reported after
 * super.onAttach, and destroy before super.onDestroy, so destroy is seen ahead of the fragment's
 * own teardown.
 */
package com.dallevex.nimo.living_room

import android.content.Context

import androidx.fragment.app.Fragment

class ViewModelStoreFragment : Fragment() {
    private var callback: FragmentLifecycleCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback?.onFragmentAttached(this)
    }

    override fun onDestroy() {
        callback?.onFragmentDestroyed(this)
        super.onDestroy()
    }

    interface FragmentLifecycleCallback {

        fun onFragmentAttached(fragment: Fragment)

        fun onFragmentDestroyed(fragment: Fragment)
    }
}
