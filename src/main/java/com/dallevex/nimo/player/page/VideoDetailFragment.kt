/*
 * Shows one video with a back button. newInstance stores the URL under "param_video_url".
 * initViews makes the back button finish the host activity, and hands the URL to the page's
 * loadVideo and then startPlay.
 */
package com.dallevex.nimo.player.page

import android.os.Bundle
import android.view.View
import com.dallevex.nimo.commons.base.BaseBindingFragment
import com.dallevex.nimo.component.commons.vodplayer.R
import com.dallevex.nimo.component.commons.vodplayer.databinding.FragmentLayoutVideoDetailBinding

class VideoDetailFragment: BaseBindingFragment<FragmentLayoutVideoDetailBinding>(R.layout.fragment_layout_video_detail) {

    companion object {
        fun newInstance(videoUrl: String): VideoDetailFragment {
            val frag = VideoDetailFragment()
            frag.arguments = Bundle().apply {
                putString("param_video_url", videoUrl)
            }

            return frag
        }
    }

    override fun initViews() {
        binding.backButton.setOnClickListener {
            onBackClicked(it)
        }
        // With no URL argument, neither loadVideo nor startPlay runs.
        arguments?.getString("param_video_url")?.let { url ->
            binding.videoPage.loadVideo(url)
            // Called right after loadVideo, so the primed player resumes instead of seeking to 0.
            binding.videoPage.startPlay()
        }
    }

    private fun onBackClicked(view: View) {
        // Finishes the whole host activity rather than popping this fragment; when the fragment is
        // detached, activity is null and nothing happens.
        activity?.finish()
    }
}
