/*
 * Fills the voice rank banner carousel from a rank entry response and starts auto play. On a click
 * it opens a full-screen web page for the clicked rank and records a tracking event.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.home.databinding.LayoutItemVoiceRankBannerBinding
import com.dallevex.nimo.router.PageFly
import com.calnorel.wup.nimorank.VoiceRankDetailInfo
import com.calnorel.wup.nimorank.VoiceRankEntryRsp
import huya.com.libcommon.utils.Constant

class VoiceRankBannerViewHolder(private val context: Context, private val binding: LayoutItemVoiceRankBannerBinding) : RecyclerView.ViewHolder(binding.root) {

    fun getContext() = context

    fun bindRankList(voiceRankEntryRsp: VoiceRankEntryRsp?) {
        val list = ArrayList<VoiceRankDetailInfo>()
        voiceRankEntryRsp?.data?.rankList?.let {
            list.addAll(it)
        }
        // A null or empty response returns early, leaving any earlier banners, playback and
        // listener in place.
        if (list.isEmpty()) {
            return
        }
        binding.bannerContainer.setBannerData(list)
        // setAutoPlay reads the adapter's page count, so it runs after setBannerData has handed
        // this list to the adapter.
        binding.bannerContainer.setAutoPlay(true)
        binding.bannerContainer.setOnBannerClickListener(object : VoiceRankBannerContainer.OnItemViewClickListener {
            override fun onBannerClick(which: Int, banner: VoiceRankDetailInfo) {
                // The clicked index is sent as the _tab query value, and the same index is passed
                // to trackClick.
                val url = JsUrlBuilder().startUrl(Constant.VOICE_RANK_OUT).append("_tab", which.toString()).build()
                val bundle = Bundle()
                bundle.putString("url", url)
                bundle.putBoolean("isFullScreen", true)
                PageFly.startPageWithExtras(context, "com.dallevex.nimo.common.webview.WebBrowserActivity", bundle)
                trackClick(which)
            }
        })
    }

    private fun trackClick(rankType: Int) {
        // Reverses the first three indices for tracking: 0 becomes 3, 1 becomes 2 and 2 becomes 1.
        // Any other index is recorded as 0.
        var vIntRankType = 0
        when (rankType) {
            0 -> vIntRankType = 3
            1 -> vIntRankType = 2
            2 -> vIntRankType = 1
        }
        val map = ArrayMap<String, String>()
        map["rank_type_"] = vIntRankType.toString()
        DataTrackerManager.getInstance().track("click/voice_rank_entrance", map)
    }

}
