/*
 * Hosts a web page in a web view fragment and reports each close with a GoldSlotEvent carrying the
 * room type index, false, the current orientation and this instance's tag. A close can come from
 * the page through the registered CloseCallBack plugin, or from a key handled while the fragment
 * is shown.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.os.Bundle

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack
import com.dallevex.nimo.common.widget.WebViewFragment
import com.dallevex.nimo.event.GoldSlotEvent
import com.dallevex.nimo.livingroom.manager.LivingRoomManager

class GoldWebFragment : WebViewFragment() {

    /**
     * Sent in every GoldSlotEvent so subscribers can tell instances apart; without the argument it
     * stays "GoldWebFragment".
     */
    private var tag = "GoldWebFragment"

    override fun initViews() {
        super.initViews()
        arguments?.let {
             tag = it.getString("tag", "GoldWebFragment")
        }

        setScrollToBottom(true)
        // When webViewManager is null, neither the mode nor the close plugin is set.
        webViewManager?.apply {
            setMode(2)
            registerPlugin("CloseCallBack",object :CloseCallBack(){
                override fun onClose() {
                    EventBusManager.postIfHasSubscriber(
                            GoldSlotEvent(LivingRoomManager.getInstance().roomTypeIndex, false, isLandscape, tag))
                }
            })
        }
    }

    override fun handleKeyCode(keyCode: Int): Boolean {
        // While the fragment is added and visible, the key is consumed and becomes the close
        // event; otherwise the base class handles it.
        return if (isAdded && isVisible) {
            EventBusManager.postIfHasSubscriber(
                    GoldSlotEvent(LivingRoomManager.getInstance().roomTypeIndex, false, isLandscape, tag))
            true
        } else {
            super.handleKeyCode(keyCode)
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        fun newInstance(url: String?, tag: String?): GoldWebFragment {
            val fragment = GoldWebFragment()
            val args = Bundle()
            args.putString("url", url)
            args.putString("tag", tag)
            // This class reads only "tag" from these arguments.
            args.putBoolean("isHideBackGround", true)
            fragment.arguments = args
            return fragment
        }
    }
}
