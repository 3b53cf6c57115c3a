/*
 * Holds one process-wide ViewModelStore, created on the first getViewModelStore call. It is
 * emptied when DestroyedCallback sees the destruction of a fragment whose tag equals
 * proxyFragmentTag.
 */
package com.dallevex.nimo.living_room

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStore

import com.dallevex.nimo.utils.LogUtil

object LivingRoomViewModelProvider {
    private val proxyFragmentTag = "LivingRoomViewModelProxyFragment"

    /**
     * NONE skips locking, so the first access must come from a single thread.
     */
    private val viewModelStoreLazy by lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelStore()
    }

    var proxyFragment: Fragment? = null
        private set

    fun getViewModelStore():ViewModelStore = viewModelStoreLazy

    class DestroyedCallback : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            LogUtil.info("LivingRoomViewModelProvider", "onFragmentDestroyed $f")
            if (f.tag == proxyFragmentTag) {
                // clear empties the same store instance, and the lazy keeps returning that
                // instance afterwards.
                viewModelStoreLazy.clear()
            }
            super.onFragmentDestroyed(fm, f)
        }
    }
}
