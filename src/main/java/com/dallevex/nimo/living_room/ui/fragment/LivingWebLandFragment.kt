/*
 * Runs the web panel in the landscape live room, where closing it and its hide animation go
 * through the parent LivingRoomLandRootFragment when that is the host. Both a close request and
 * the end of a hide report ask the parent to hide this fragment, and only without that parent does
 * closing fall back to LivingWebFragment. The panel slides in and out sideways, and only the hide
 * animation is given this fragment as its visibility listener.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.animation.Animator
import android.os.Bundle
import android.view.View
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible

class LivingWebLandFragment : LivingWebFragment(), LivingNoteVisible.OnVisibleChangedListener {


    override fun onVisibleChanged(visible: Boolean) {
        // Only a hide is acted on; being shown needs no call to the parent.
        if(!visible && parentFragment is LivingRoomLandRootFragment) {
            (parentFragment as LivingRoomLandRootFragment).hideWebLandFragment()
        }
    }

    override fun closeWebFragment() {
        if(parentFragment is LivingRoomLandRootFragment) {
            (parentFragment as LivingRoomLandRootFragment).hideWebLandFragment()
        } else {
            super.closeWebFragment()
        }
    }

    companion object {
        fun newInstance(needLazyLoad: Boolean): LivingWebLandFragment {
            val fragment = LivingWebLandFragment()
            val bundle = Bundle()
            // The flag is stored under "need_lazy_load" in the arguments.
            bundle.putBoolean("need_lazy_load", needLazyLoad)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun createNodeAnimator(target: View, visible: Boolean): Animator {
        return if (visible) {
            LivingNoteVisible.createHorizontalSlide(target, true, null)
        } else {
            LivingNoteVisible.createHorizontalSlide(target, false, this)
        }
    }

}
