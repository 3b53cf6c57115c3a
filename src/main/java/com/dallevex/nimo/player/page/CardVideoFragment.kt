/*
 * Shows one CardVideoPage for a URL passed in the fragment arguments. newInstance stores the URL
 * under "param_url", and initViews reads it back. It then links the page's status callbacks to the
 * cover layout and loads and starts the video. The cover stays up until the page reports playing,
 * and comes back on error.
 */
package com.dallevex.nimo.player.page

import android.os.Bundle
import com.dallevex.nimo.commons.base.BaseBindingFragment
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.component.commons.vodplayer.R
import com.dallevex.nimo.component.commons.vodplayer.databinding.FragmentLayoutCardVideoBinding

class CardVideoFragment: BaseBindingFragment<FragmentLayoutCardVideoBinding>(R.layout.fragment_layout_card_video) {

    companion object {

        fun newInstance(url: String): CardVideoFragment {
            val args = Bundle().apply {
                putString("param_url", url)
            }

            val fragment = CardVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var url: String? = ""

    override fun initViews() {
        url = arguments?.getString("param_url")
        // With no argument, url is null and nothing is wired or loaded.
        url?.let { cardVideoPageUrl ->
            binding.cardVideoPage.statusViewCallback = object : CardVideoPage.StatusViewCallback {
                override fun onPlaying() {
                    binding.coverLayout.setGone()
                }

                override fun onError() {
                    binding.coverLayout.setVisible()
                }
            }
            binding.cardVideoPage.loadUrl(cardVideoPageUrl)
            // loadUrl has already primed the player, so this resumes rather than seeking to 0.
            binding.cardVideoPage.startPlayback()
        }
    }
}
