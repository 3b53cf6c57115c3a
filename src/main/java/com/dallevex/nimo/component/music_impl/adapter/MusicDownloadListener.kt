/*
 * Connects one track's download callbacks to the adapter's shared state. Progress is recorded per
 * URI in the downloading map and sent to whichever row holder is registered for that URI. When the
 * download ends, the progress entry is removed, and the button is either reset or the track is
 * recorded as downloaded.
 */
package com.dallevex.nimo.component.music_impl.adapter

import com.dallevex.nimo.component.music_impl.bean.LocalMusicInfo
import com.dallevex.nimo.component.music_impl.manager.MusicManager
import huya.com.network.download.DownloadListener

class MusicDownloadListener(private val info: LocalMusicInfo,
                            private val downloadingMap: MutableMap<String, Int>,
                            private val downloadedMap: MutableMap<String, LocalMusicInfo>,
                            private val holdersMap: MutableMap<String, RecommendMusicListAdapter.RecommendViewHolder>) : DownloadListener {

    override fun onError(errorCode: Int) {
        // back to the not-downloaded state
        holdersMap[info.uri]?.downloadButton?.state = 0
        downloadingMap.remove(info.uri)
    }

    /**
     * Holder lookups are null-safe, so a track with no bound row still has its progress recorded.
     */
    override fun onProgress(progress: Int) {
        downloadingMap[info.uri] = progress
        holdersMap[info.uri]?.downloadButton?.progress = progress
    }

    override fun onSuccess() {
        holdersMap[info.uri]?.downloadButton?.state = 2
        downloadingMap.remove(info.uri)
        downloadedMap[info.uri] = info
        MusicManager.getInstance().markMusicDownloaded(info)
                .doAfterNext {
                    MusicManager.getInstance().addToPlayList(info)
                }.subscribe()
    }
}
