/*
 * Shows the guard ranking web page for the current anchor inside a child web fragment. The first
 * load happens lazily through loadData. After that, a page reload runs whenever the shared
 * room-info LiveData reports a room with full info. Each load replaces the child fragment in
 * fl_contain, so loads never stack up.
 */
package com.dallevex.nimo.living_room.ui.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.commons.base.BaseBindingFragment
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.databinding.FragmentGameTabGuradBinding
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.GuardianUtl
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.utils.LogUtil

class LivingGameGuardFragment : BaseBindingFragment<FragmentGameTabGuradBinding>(R.layout.fragment_game_tab_gurad) {

    companion object {
        @JvmStatic
        fun create() : LivingGameGuardFragment {
            return LivingGameGuardFragment()
        }
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }
    override fun initViews() {
        activity?.let {
            ViewModelProviders.of(it)[NiMoLivingRoomInfoViewModel::class.java].currentRoomLiveData.observe(this, Observer {
                // Before the first lazy load, loadData handles showing the page, so the observer
                // reacts only once data has loaded. It also ignores rooms that lack full info.
                if (isDataLoaded && null != it && it.isFullInfo) {
                    postTask { showWebPage() }
                }
            })
        }
    }

    override fun loadData() {
        showWebPage()
    }


    private fun showWebPage() {
        // The anchor is read when the call is made, so a reload after a room change uses the new
        // anchor.
        val anchorId = LivingRoomManager.getInstance().currentAnchorId
        LogUtil.info("LivingGameGuardFragment","anchorUdbId=$anchorId id=${LivingRoomManager.getInstance().currentAnchorId}")
        context?.let {
            try{
                val guardReportUrl = GuardianUtl.buildGuardRankUrl(anchorId, null, true, true)
                val gameTabWebFragment = GameTabWebFullFragment().apply {
                    markPageReady()
                    setUrl(guardReportUrl)
                    setFullScreenMode()
                    // Of these callbacks, only onOpenDialog does anything: it forwards the url as
                    // an EventCenter event with code 48.
                    setOpenDialogListener(object : ActivityWebFragment.IOpenDialog {
                        override fun onGiftPanelClosed(giftId: Int) {
                        }

                        override fun onOpenFragment(type: String?) {
                        }

                        override fun onOpenDialog(url: String?, type: String?, mask: String?) {
                            EventBusManager.postIfHasSubscriber(EventCenter<String>(48, url))
                        }
                        override fun onGiftPanelOpened(tabType: Int) {
                        }
                    })
                }

                // Replacing under a fixed tag swaps out the previous page. commitAllowingStateLoss
                // lets the swap go through even after the state has been saved. Any exception is
                // swallowed, and the container keeps its previous content.
                childFragmentManager.beginTransaction()
                        .replace(R.id.fl_contain, gameTabWebFragment, "LivingGameGuardFragment")
                        .commitAllowingStateLoss()
            }catch (ignored : Throwable){
            }
        }
    }
}
