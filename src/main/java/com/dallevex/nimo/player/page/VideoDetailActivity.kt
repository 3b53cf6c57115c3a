/*
 * Opens a screen for one video. start packs the video and thumbnail URLs into the launching Intent
 * under the "parma_" keys. initView reads them back and puts a VideoDetailFragment for the video
 * URL into cl_root.
 */
package com.dallevex.nimo.player.page

import android.content.Context
import android.content.Intent
import com.dallevex.nimo.commons.base.BaseBindingActivityKt
import com.dallevex.nimo.component.commons.vodplayer.R
import com.dallevex.nimo.component.commons.vodplayer.databinding.ActivityVideoDetailBinding

class VideoDetailActivity: BaseBindingActivityKt<ActivityVideoDetailBinding>(R.layout.activity_video_detail) {

    companion object {
        @JvmStatic
        fun start(context: Context, videoUrl: String, thumbUrl: String) {
            context.startActivity(Intent(context, VideoDetailActivity::class.java).apply {
                putExtra("parma_video_url", videoUrl)
                putExtra("parma_thumb_url", thumbUrl)
            })
        }
    }

    override fun initView() {
        intent?.apply {
            // A missing extra becomes an empty string, so the fragment is still created.
            val videoUrl = getStringExtra("parma_video_url") ?: ""
            val thumbUrl = getStringExtra("parma_thumb_url")

            // commitAllowingStateLoss lets the replace run even after the activity state was
            // saved, so it may not be restored later.
            supportFragmentManager.let { fm ->
                fm.beginTransaction().replace(R.id.cl_root, VideoDetailFragment.newInstance(videoUrl)).commitAllowingStateLoss()
            }
        }
    }
}
